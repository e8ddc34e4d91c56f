/*
 * onSuccess passes a flag, a message and a reportid string; onError passes a flag and a message.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

public interface GetAccessComm_Serach_Incident {
    void onSuccess(boolean isSuccess, String message, String reportid);
    void onError(boolean isError, String message);
}
