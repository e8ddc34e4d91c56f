/*
 * Callback returning a success flag and the fetched list as a serialized string.
 */
package zenvario.spcl.mobileapp.interfaces.safety.work_permit.search;

public interface OnFetchedListWorkPermit {

    void onFetchedListWorkPermit(boolean isSuccessful, String serializedBestPracticesLevelData);
}
