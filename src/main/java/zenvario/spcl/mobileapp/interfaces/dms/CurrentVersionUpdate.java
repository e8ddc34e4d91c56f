/*
 * One callback passing two strings, a revNo and a version.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface CurrentVersionUpdate {
    void currentVersionUpdated(String revNo,String version);

}
