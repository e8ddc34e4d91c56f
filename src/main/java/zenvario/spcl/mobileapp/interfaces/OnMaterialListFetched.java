/*
 * Callback handing over a success flag and a raw String response.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnMaterialListFetched {
    void onMaterialListFetched(boolean isSuccess, String response);
}
