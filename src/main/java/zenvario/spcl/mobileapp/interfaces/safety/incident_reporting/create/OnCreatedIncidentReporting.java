/*
 * Callback reporting creation success and handing an input JSON string to the implementer.
 */
package zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.create;

public interface OnCreatedIncidentReporting {

    void onCreatedIncidentReporting(boolean isSuccessful, String inputJsonString);
}
