/*
 * Callback passing a success flag together with the fetched list serialized as a string.
 */
package zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.search;

public interface OnFetchedListIncidentReporting {

    void onFetchedListIncidentReporting(boolean isSuccessful, String serializedBestPracticesLevelData);
}
