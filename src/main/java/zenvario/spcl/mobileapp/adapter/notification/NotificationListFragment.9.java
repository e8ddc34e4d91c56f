package zenvario.spcl.mobileapp.adapter.notification;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.NotificationInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PriorityInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PrirityCountInterface;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.notificationi.GetSmartNotificationPriorityClickInterface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.Observable;
import java.util.Observer;
import org.json.JSONObject;

public class NotificationListFragment extends Fragment implements NotificationInterface, OnRecylerViewClickable
        , Notification_page_sync, PrirityCountInterface, GetSmartNotificationPriorityClickInterface, View.OnClickListener, PriorityInterface,
        OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, list_Serach_Issue, Closure_Remark_Interface
        , OnViewedQualityObservation, SmartNotificationListMainAdapter.OnItemClickListener,
        SmartNotificationListMainAdapter.OnclickNotification, Observer, MeetingDetails_Interface {
        /**
         * Must be set before getMeeting_Error runs, because that method calls it with no null
         * check and would throw a NullPointerException.
         */
        private SPCL_UniversalFunctions spcl_universalFunctions;

    @Override
    public void Closure_Remark_Interface(boolean isFetched, String Message) {

    }

    @Override
    public void getNotificationCount(JSONObject object) {

    }

    /**
     * Any meeting error ends the loading state and shows the message as a toast. The isError flag
     * is never read, so the toast appears whether it is true or false.
     */
    @Override
    public void getMeeting_Error(boolean isError, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        GlobalToast globalToast = new GlobalToast();
        // getContext() returns null once the fragment is detached from its activity, so a late
        // error callback passes null here.
        globalToast.showToastMessage(getContext(), message);
    }

    @Override
    public void onClickNotification(int position) {

    }

    /**
     * Observer notifications are accepted but ignored, including the source and the argument.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void updatePriority() {

    }

    @Override
    public void getNotiAlllist(boolean isFetched, String strResponse) {

    }

    @Override
    public void getNotiData(JSONObject jsonObject) {

    }
}
