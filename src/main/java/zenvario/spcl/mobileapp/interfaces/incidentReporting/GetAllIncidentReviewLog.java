/*
 * One callback delivering a success flag and a message string.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

public interface GetAllIncidentReviewLog {

    void getAllIncidentReviewLog(boolean isSuccess, String message);


}
