/*
 * Single-method callback delivering a success flag and a serialized string after viewing.
 */
package zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.view;

public interface OnViewedIncidentReporting {

    void onViewedIncidentReproting(boolean isSuccessful, String serializedBestPracticesLevelData);
}
