/*
 * Single-method callback through which an implementer receives an integer id.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident;

public interface CheckBoxInterface {

    void checkId(int id);

}
