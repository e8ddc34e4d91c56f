/*
 * Callback reporting a quality checklist creation as a created flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.checklist.create;

public interface OnCreatedChecklist {
    void onCreatedChecklist(boolean isCreated, String message);
}
