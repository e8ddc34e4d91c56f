/*
 * Two callbacks, each pairing a boolean flag with a String.
 */
package zenvario.spcl.mobileapp.interfaces.action_inspection;

public interface Notes_Interface {

    void updateNotes(boolean isSuccess,String response);

    void onError(boolean isFail,String error);
}
