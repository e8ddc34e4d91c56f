/*
 * Callback returning a success flag, response, type tag, list position and a list of GetGUIDModel
 * entries.
 */
package zenvario.spcl.mobileapp.interfaces;

import zenvario.spcl.mobileapp.model.GetGUIDModel;

import java.util.ArrayList;

public interface OnGenericCall {
    void onGenericCall(boolean isSuccess, String response, String type, int position, ArrayList<GetGUIDModel> phGUID);
}
