/*
 * Single callback delivering a success flag and a String response.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface onIssuefetchDeatils {

    void getDeatils(boolean isSuccess, String response);
}
