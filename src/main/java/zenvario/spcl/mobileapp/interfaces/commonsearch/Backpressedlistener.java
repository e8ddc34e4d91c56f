/*
 * Declares one no-argument callback, onBackPressed, for implementers to supply.
 */
package zenvario.spcl.mobileapp.interfaces.commonsearch;

public interface Backpressedlistener {
    void onBackPressed();
}
