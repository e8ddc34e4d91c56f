/*
 * Single callback carrying a success flag and raw string response.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnCloseObservations {
    void onCloseObservations(boolean isSuccess, String response);
}
