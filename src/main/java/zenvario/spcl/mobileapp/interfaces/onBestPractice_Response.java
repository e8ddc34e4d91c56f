/*
 * Callback receiving only a String response, with no success flag.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface onBestPractice_Response {
    public void onIssue_BestPractice(String response);
}
