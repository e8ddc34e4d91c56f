/*
 * One callback giving a success flag and a download link string.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface Download_Attchment_Link {

    public void getAttchmentLink(boolean isSuccess,String downloadLink);
}
