/*
 * Group result callbacks in which both success and error pass a flag with a String, not a JSON
 * object.
 */
package zenvario.spcl.mobileapp.adapter.notification.Interfaces;

public interface Notification_Group_Interface {
        void ongroupSuccess(boolean validateSuccess, String errorMsg);
        void ongroupError(boolean validateError , String errorMsg);
    }
