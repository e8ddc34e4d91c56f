/*
 * Declares an empty public class with no fields or methods.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.APIAsync;

public class Submit_Incident_Reporting_Async {
}
