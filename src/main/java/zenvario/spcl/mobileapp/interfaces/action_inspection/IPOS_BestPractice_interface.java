/*
 * Callback pair: success gets a flag and String, error gets only a String.
 */
package zenvario.spcl.mobileapp.interfaces.action_inspection;

public interface IPOS_BestPractice_interface {
    void onSuccess(boolean isSuccess,String response);

    void onError(String error);

}
