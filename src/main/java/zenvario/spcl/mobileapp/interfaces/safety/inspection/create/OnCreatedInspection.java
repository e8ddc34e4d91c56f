/*
 * Callback reporting whether creation succeeded, with an input JSON string passed alongside.
 */
package zenvario.spcl.mobileapp.interfaces.safety.inspection.create;

public interface OnCreatedInspection {

    void onCreatedInspection(boolean isSuccessful, String inputJsonString);
}
