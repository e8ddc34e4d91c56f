/*
 * Single callback delivering a success flag and a response String.
 */
package zenvario.spcl.mobileapp.interfaces.action_inspection;

public interface PresidedBy_Interface {

    void presidedByResponse(boolean isSuccess,String response);

}
