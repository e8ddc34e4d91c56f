/*
 * Single callback reporting an HSE inspection view as a fetched flag plus message.
 */
package zenvario.spcl.mobileapp.interfaces.notificationi;

public interface GetInspectionHse {
    void onViewedInspectionHSE(boolean isFetched, String message);
}
