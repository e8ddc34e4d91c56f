/*
 * Callback reporting whether creation succeeded, passing an input JSON string with it.
 */
package zenvario.spcl.mobileapp.interfaces.safety.checklist.create;

public interface OnCreatedChecklist {

    void onCreatedChecklist(boolean isSuccessful, String inputJsonString);
}
