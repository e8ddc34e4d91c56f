/*
 * Two callbacks splitting outcomes: success delivers a JSONObject, failure an error String.
 */
package zenvario.spcl.mobileapp.interfaces.action_inspection;

import org.json.JSONObject;

public interface Dasboard_Interface {

    void ondashboardSuccess(boolean isSuccess, JSONObject response);

    void ondashboradError(boolean isFail, String error);
}
