/*
 * Callback that returns a success flag and list data serialized as one string.
 */
package zenvario.spcl.mobileapp.interfaces.safety.checklist.search;

public interface OnFetchedListChecklist {

    void onFetchedListChecklist(boolean isSuccessful, String serializedBestPracticesLevelData);
}
