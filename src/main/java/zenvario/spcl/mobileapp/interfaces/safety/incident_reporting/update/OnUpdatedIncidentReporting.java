/*
 * Callback receiving the success flag of an update and its serialized string result.
 */
package zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.update;

public interface OnUpdatedIncidentReporting {

    void onUpdatedIncidentReporting(boolean isSuccessful, String serializedBestPracticesLevelData);
}
