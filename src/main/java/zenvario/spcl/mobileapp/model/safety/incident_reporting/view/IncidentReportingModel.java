/*
 * Empty class that declares no fields or methods.
 */
package zenvario.spcl.mobileapp.model.safety.incident_reporting.view;

public class IncidentReportingModel {
}
