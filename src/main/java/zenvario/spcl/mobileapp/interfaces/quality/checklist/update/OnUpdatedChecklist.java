/*
 * Callback reporting a quality checklist update as an updated flag and message.
 */
package zenvario.spcl.mobileapp.interfaces.quality.checklist.update;

public interface OnUpdatedChecklist {
    void onUpdatedChecklist(boolean isUpdated, String message);
}
