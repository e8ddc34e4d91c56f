/*
 * One callback reporting a success flag and a message after sharing.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface ShareWithPost {
    void onShareWithSuccessful(boolean isSuccess, String message);
}
