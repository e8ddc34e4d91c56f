/*
 * Callback that hands a single region ID string to whichever object implements it.
 */
package zenvario.spcl.mobileapp.listeners;

public interface IDemoListener {
    void onGetvalue(String regionId);
}
