/*
 * Callback reporting whether creation succeeded and passing an input JSON string with it.
 */
package zenvario.spcl.mobileapp.interfaces.safety.work_permit.create;

public interface OnCreatedWorkPermit {

    void onCreatedWorkPermit(boolean isSuccessful, String inputJsonString);
}
