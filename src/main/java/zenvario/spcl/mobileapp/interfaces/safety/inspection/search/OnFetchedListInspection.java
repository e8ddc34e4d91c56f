/*
 * Callback returning a success flag and the fetched list as a serialized string.
 */
package zenvario.spcl.mobileapp.interfaces.safety.inspection.search;

public interface OnFetchedListInspection {

    void onFetchedListInspection(boolean isSuccessful, String serializedBestPracticesLevelData);
}
