/*
 * Callback reporting a boolean outcome together with a String response.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnImageUpload {
    void onImageUpload(boolean isSuccess, String response);
}
