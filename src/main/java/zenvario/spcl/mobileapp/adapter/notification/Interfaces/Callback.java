/*
 * No-argument callback an implementer runs once some work has completed.
 */
package zenvario.spcl.mobileapp.adapter.notification.Interfaces;

public interface Callback {
    void onComplete();
}
