package zenvario.spcl.mobileapp.adapter.notification;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.NotificationInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PriorityInterface;
import zenvario.spcl.mobileapp.adapter.notification.Interfaces.PrirityCountInterface;
import zenvario.spcl.mobileapp.adapter.notification.model.PriorityCount_Model;
import zenvario.spcl.mobileapp.adapter.notification.model.PriorityModel;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.dms.DMS_Main_Buttons;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.notificationi.GetSmartNotificationPriorityClickInterface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Notification.NotificationModel;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.model.dms.Upload_File;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notification list screen. It receives the full-list, priority-count, priority-filtered and DMS
 * document responses through the callback interfaces it implements, and it hosts the filter bottom
 * sheet.
 */
public class NotificationListFragment extends Fragment implements NotificationInterface, OnRecylerViewClickable, Notification_page_sync, PrirityCountInterface, GetSmartNotificationPriorityClickInterface, View.OnClickListener, PriorityInterface, OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, SmartNotificationListMainAdapter.OnItemClickListener, SmartNotificationListMainAdapter.OnclickNotification, Observer, MeetingDetails_Interface {
    private ArrayList<PriorityModel> priorityArrayList = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ArrayList<NotificationModel> allnotificationList = new ArrayList<>();
    private SmartNotificationListMainAdapter new_notifications_adapter;
    private ArrayList<NotificationModel> prioritynotificationList = new ArrayList<>();
    private PriorityCount_Model priorityCount_model;
    String colorTheme;
    ArrayList<NotificationModel> UnreadAArrayList;
    ArrayList<NotificationModel> readArrayList;
    int selected = 0;

    /**
     * Animates v from its current measured height down to 0 by rewriting its layout height on
     * every frame. The view stays in the layout at zero height rather than being hidden. If v has
     * not been measured yet, prevHeight is 0 and nothing visibly changes. For example, with a
     * measured height of 300 and a duration of 250, the height decelerates from 300 to 0 over 250
     * ms.
     */
    public static void collapse(final View v, int duration, int targetHeight) {
        int prevHeight = v.getMeasuredHeight();

        ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // requestLayout() is needed each frame because changing the layout params alone
                // does not make the parent measure and position the view again.
                v.getLayoutParams().height = (int) animation.getAnimatedValue();
                v.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.filter_option_item_layout);
        FrameLayout bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // Forcing the expanded state shows both switches at once, without the user dragging the
        // sheet up.
        BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
        this.colorTheme = spcl_universalFunctions.globalTheme();
        new SPCL_UniversalFunctions(getContext()).fontTheme();
        LinearLayout viewAllLayout = bottomSheetInternal.findViewById(R.id.ll_view_all);
        LinearLayout groupLayout = bottomSheetInternal.findViewById(R.id.ll_group);
        SwitchCompat groupToggleSwitch = bottomSheetInternal.findViewById(R.id.switchToGroupViewSwitch);
        SwitchCompat readNotificationToggle = bottomSheetInternal.findViewById(R.id.unreadNotificationSwitch);
        TextView groupView = bottomSheetInternal.findViewById(R.id.switchToGroupView);
        TextView  viewAllView = bottomSheetInternal.findViewById(R.id.viewAllUnreadNotificationView);
        // The switch is set before its listener is attached below, so restoring the saved state
        // here does not fire the listener and trigger an extra getNotification() reload.
        readNotificationToggle.setChecked(Constants.VIEW_READ_ALL_NOTIFICATION);
        // Color.parseColor throws IllegalArgumentException if globalTheme() returns text that is
        // not a color string.
        groupToggleSwitch.getThumbDrawable().setTint(Color.parseColor(colorTheme));
        readNotificationToggle.getThumbDrawable().setTint(Color.parseColor(colorTheme));
        groupToggleSwitch.getThumbDrawable().setTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        TextView titleText = bottomSheetInternal.findViewById(R.id.txt_title);
        titleText.setTextColor(Color.parseColor(colorTheme));

        groupToggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The priority selection is reset on every toggle, in either direction.
                Constants.PrioritySelected = 0;

                // Checking the switch swaps this fragment out of body_container for the grouped
                // view in one transaction. Because it is added to the back stack, Back restores
                // this list.
                if (isChecked) {
                    NotificationRedirectionFragment newFragment = new NotificationRedirectionFragment();
                    FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.body_container, newFragment);
                    transaction.remove(NotificationListFragment.this);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    // Unchecking the switch only dismisses the sheet and leaves this global flag
                    // as it was.
                    Constants.VIEW_GROUP_NOTIFICATION = true;
                    bottomSheetDialog.dismiss();

                } else {
                    bottomSheetDialog.dismiss();
                }
            }
        });


        // The label offers the opposite of the current mode. While all notifications are shown it
        // offers unread only, and the other way round.
        if (readNotificationToggle.isChecked()) {
            viewAllView.setText("View unread Notifications");
        } else {
            viewAllView.setText("View all Notifications");

        }


        // The choice is kept in a global Constants flag, then the list is fetched again so
        // onSuccess filters against the new mode.
        readNotificationToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    Constants.VIEW_READ_ALL_NOTIFICATION = true;
                    bottomSheetDialog.dismiss();
                } else {
                    Constants.VIEW_READ_ALL_NOTIFICATION = false;
                    bottomSheetDialog.dismiss();

                }
                getNotification();
            }
        });



        bottomSheetDialog.show();

    }


    /**
     * Handles the full-list response. The loader is hidden first so it clears whether or not
     * success is true. When success is false nothing else happens.
     */
    @Override
    public void onSuccess(boolean success, JSONObject response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());

        if (success) {

            try {
                JSONArray datajsarray = response.getJSONArray("Data");
                // TOTAL_NOTIFICATION is used as a 0/1 flag for whether the server sent any
                // notifications, not as a count.
                if (datajsarray.length() == 0) {
                    toastMsg("No notifications available");
                    Constants.TOTAL_NOTIFICATION = 0;
                } else {
                    Constants.TOTAL_NOTIFICATION = 1;
                }
                // The list is cleared before refilling so repeated loads do not duplicate entries.
                allnotificationList.clear();
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, -7);
                Date sevenDaysAgo = calendar.getTime();
                // This try wraps the whole loop, so one entry with a missing key or an unparseable
                // CreatedOn ends the loop. Entries parsed before it stay in allnotificationList
                // and the later ones are skipped.
                try {

                    for (int x = 0; x < datajsarray.length(); x++) {
                        JSONObject jsonObject2 = datajsarray.getJSONObject(x);
                        String createdDateString = jsonObject2.getString("CreatedOn");
                        // The pattern has no zone field, so CreatedOn is read in the device's
                        // default time zone. parse() only needs a matching prefix, so trailing
                        // text after the seconds is ignored.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                        Date createdDate = dateFormat.parse(createdDateString);


                        NotificationModel model = new NotificationModel();
                        // Extract values from the JSON object and set them to the model
                        model.setNotificationId(String.valueOf(jsonObject2.getInt("NotificationId")));
                        model.setDepartmentName(jsonObject2.getString("DepartmentName"));
                        model.setNotificationText(jsonObject2.getString("NotificationText"));
                        model.setPriorityName(jsonObject2.getString("PriorityName"));
                        model.setNotificationTitle(jsonObject2.getString("NotificationTitle"));
                        model.setParentID(jsonObject2.getString("ParentModuleId"));
                        model.setModuleId(jsonObject2.getString("ModuleId"));
                        model.setCreatedUserInitials(jsonObject2.getString("CreatedUserInitials"));
                        model.setNotificationType(jsonObject2.getString("NotificationType"));
                        model.setAllowedRedirect(jsonObject2.getBoolean("IsAllowedRedirect"));

                        SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        String dateString = dateFormat2.format(createdDate);
                        model.setCreatedOnDate(dateString);
                        System.out.println("Date: " + dateString);

                        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm a", Locale.getDefault());
                        String timeString = timeFormat.format(createdDate);
                        model.setCreatedOnTime(timeString);
                        System.out.println("Time: " + timeString);

                        model.setPriorityId(jsonObject2.getInt("PriorityId"));
                        model.setNotificationRecipientId(jsonObject2.getInt("NotificationRecipientId"));
                        boolean ifread = jsonObject2.getBoolean("IsRead");
                        model.setRead(ifread);
                        model.setTotalNotification(jsonObject2.getInt("TotalNotification"));
                        allnotificationList.add(model);


                    }
                } catch (ParseException | JSONException e) {
                    e.printStackTrace();
                }
                // This assigns the same list object, not a copy, so readArrayList and
                // allnotificationList always show the same contents until one of them is
                // reassigned.
                readArrayList = allnotificationList;

                // Unread entries are appended to UnreadAArrayList. The toast checks below use its
                // size.
                for (int i = 0; i < allnotificationList.size(); i++) {
                    if (allnotificationList.get(i).isRead() ==false) {
                        UnreadAArrayList.add(allnotificationList.get(i));
                    }
                }
                // The empty-response case already toasted above. These checks cover a non-empty
                // response where the view chosen by VIEW_READ_ALL_NOTIFICATION still has nothing
                // to show.
                if (Constants.TOTAL_NOTIFICATION != 0) {
                    if (UnreadAArrayList.size() < 1 && !Constants.VIEW_READ_ALL_NOTIFICATION)
                        toastMsg("No Notification available");
                    if (readArrayList.size() < 1 && Constants.VIEW_READ_ALL_NOTIFICATION)
                        toastMsg("No Notification available");}
                initializeAdapter(getTotalNotifications(allnotificationList)); // show totalNotificationsList

                new_notifications_adapter.notifyDataSetChanged();

                // A nonzero selected means a priority filter is active, so it is applied again to
                // the freshly loaded list. 0 leaves the full list showing.
                if (selected != 0) {
                    getnewPriorityList(selected);
                }
            } catch (JSONException e) {
                // A response without a Data array is rethrown unchecked, which ends the app rather
                // than showing a message.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onError(boolean success, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        toastMsg(message);
    }

    /**
     * The counts are read twice: as parsed strings for priorityCount_model and with getInt for the
     * list. Both forms accept numeric or numeric-text values.
     */
    @Override
    public void onPriorityCountSuccess(boolean success, JSONObject response) {
        if (success) {
            try {
                JSONObject obj = response.getJSONObject("Data");
                priorityCount_model.setCriticalCount(Integer.parseInt(obj.getString("CriticalCount")));
                priorityCount_model.setHighCount(Integer.parseInt(obj.getString("HighCount")));
                priorityCount_model.setMediumCount(Integer.parseInt(obj.getString("MediumCount")));
                priorityCount_model.setLowCount(Integer.parseInt(obj.getString("LowCount")));
                setData();
                priorityArrayList.clear();

                // The list is always rebuilt in the fixed order Critical, High, Medium, Low, so
                // positions 0 to 3 map to those priorities.
                PriorityModel model1 = new PriorityModel();
                model1.setName("Critical");
                model1.setCount(String.valueOf(obj.getInt("CriticalCount")));
                priorityArrayList.add(model1);
                PriorityModel model2 = new PriorityModel();
                model2.setName("High");
                model2.setCount(String.valueOf(obj.getInt("HighCount")));
                priorityArrayList.add(model2);
                PriorityModel model3 = new PriorityModel();
                model3.setName("Medium");
                model3.setCount(String.valueOf(obj.getInt("MediumCount")));
                priorityArrayList.add(model3);
                PriorityModel model4 = new PriorityModel();
                model4.setName("Low");
                model4.setCount(String.valueOf(obj.getInt("LowCount")));
                priorityArrayList.add(model4);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onPriorityCountError(boolean success, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        toastMsg(message);
    }

    /**
     * Handles a priority-filtered response. It parses into prioritynotificationList, separate from
     * allnotificationList, and the adapter is given only the unread entries.
     */
    @Override
    public void onPrioritySuccess(boolean success, JSONObject response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (success) {

            try {
                JSONArray datajsarray = response.getJSONArray("Data");

                if (datajsarray.length() == 0) {
                    toastMsg("No notifications available");
                    Constants.TOTAL_NOTIFICATION = 0;

                } else {
                    Constants.TOTAL_NOTIFICATION = 1;

                }
                prioritynotificationList.clear();
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, -7);
                Date sevenDaysAgo = calendar.getTime();
                for (int x = 0; x < datajsarray.length(); x++) {
                    JSONObject jsonObject2 = datajsarray.getJSONObject(x);
                    NotificationModel model = new NotificationModel();
                    model.setNotificationId(String.valueOf(jsonObject2.getInt("NotificationId")));
                    model.setDepartmentName(jsonObject2.getString("DepartmentName"));
                    model.setNotificationText(jsonObject2.getString("NotificationText"));
                    model.setNotificationTitle(jsonObject2.getString("NotificationTitle"));
                    model.setPriorityName(jsonObject2.getString("PriorityName"));
                    model.setParentID(jsonObject2.getString("ParentModuleId"));
                    model.setModuleId(jsonObject2.getString("ModuleId"));
                    model.setCreatedUserInitials(jsonObject2.getString("CreatedUserInitials"));
                    model.setNotificationType(jsonObject2.getString("NotificationType"));
                    model.setAllowedRedirect(jsonObject2.getBoolean("IsAllowedRedirect"));
                    String createdDateString = jsonObject2.getString("CreatedOn");
                    // Unlike the full-list handler, a date parse failure is caught per entry here.
                    // The entry is still added, only without its created date and time.
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                        Date createdDate = dateFormat.parse(createdDateString);

                        SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        String dateString = dateFormat2.format(createdDate);
                        model.setCreatedOnDate(dateString);
                        System.out.println("Date: " + dateString);

                        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm a", Locale.getDefault());
                        String timeString = timeFormat.format(createdDate);
                        model.setCreatedOnTime(timeString);
                        System.out.println("Time: " + timeString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // parseInt on the string form accepts both numeric and numeric-text JSON
                    // values. Text that is not an integer throws NumberFormatException, which the
                    // JSONException handlers below do not catch.
                    model.setPriorityId(Integer.parseInt(jsonObject2.getString("PriorityId")));
                    model.setNotificationRecipientId(Integer.parseInt(jsonObject2.getString("NotificationRecipientId")));
                    boolean ifread = jsonObject2.getBoolean("IsRead");
                    model.setRead(ifread);
                    model.setTotalNotification(Integer.parseInt(jsonObject2.getString("TotalNotification")));
                    prioritynotificationList.add(model);
                }

                // A new local list is created for each response, so unread entries from earlier
                // calls never carry over.
                ArrayList<NotificationModel> UnreadArrayList = new ArrayList<>();
                readArrayList = prioritynotificationList;
                for (int i = 0; i < prioritynotificationList.size(); i++) {
                    if (prioritynotificationList.get(i).isRead() ==false) {
                        UnreadArrayList.add(prioritynotificationList.get(i));
                    }
                }
                if (Constants.TOTAL_NOTIFICATION != 0) {
                    if (UnreadArrayList.size() < 1 && !Constants.VIEW_READ_ALL_NOTIFICATION)
                        toastMsg("No Notification available");
                    if (readArrayList.size() < 1 && Constants.VIEW_READ_ALL_NOTIFICATION)
                        toastMsg("No Notification available");}

                initializeAdapter(getUnreadNotifications(prioritynotificationList));

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }


        }
    }

    @Override
    public void onPriorityError(boolean success, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        toastMsg(message);
    }


    /**
     * Handles the DMS document response. Message is shown in both branches. Any exception, such as
     * a missing key, is logged and swallowed, so the document screen simply does not open.
     */
    @Override
    public void getResponce(boolean success, String response) {
        try {

            if (success) {
                JSONObject obj = new JSONObject(response);
                Boolean WasSuccessful = obj.getBoolean("WasSuccessful");
                String message = obj.getString("Message");
                toastMsg(message);
                // When WasSuccessful is false, a token-invalid message logs the user out instead
                // of staying on this screen.
                if (WasSuccessful) {
                    DMS_Details details = new DMS_Details();
                    JSONObject data = obj.getJSONObject("Data");
                    details.setDocumentMasterId(data.getString("DocumentMasterId"));
                    JSONObject jsonObject = data.getJSONObject("DocumentDetails");

                    // DocumentDetails is fetched before the file list but read only after it, so a
                    // missing DocumentDetails fails before any file is parsed.
                    JSONObject jsonObject1 = data.getJSONObject("UploadedFile");
                    JSONArray jsonArray = jsonObject1.getJSONArray("SearchData");
                    ArrayList<Upload_File> list_upload_file = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Upload_File upload_file = new Upload_File();
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        upload_file.setAttachmentId(jsonObject2.getString("AttachmentId"));
                        upload_file.setComments(jsonObject2.getString("comments"));
                        upload_file.setDocumentId(jsonObject2.getString("DocumentId"));
                        upload_file.setDocumentNumber(jsonObject2.getString("DocumentNumber"));
                        upload_file.setErrorNotes(jsonObject2.getString("ErrorNotes"));
                        upload_file.setFileId(jsonObject2.getString("FileId"));
                        upload_file.setFileName(jsonObject2.getString("FileName"));
                        upload_file.setFileSize(jsonObject2.getString("FileSize"));
                        upload_file.setFileVersion(jsonObject2.getInt("FileVersion"));
                        upload_file.setRemarks(jsonObject2.getString("Remarks"));
                        upload_file.setUploadedBy(jsonObject2.getString("UploadedBy"));
                        upload_file.setUploadedByUserId(jsonObject2.getString("UploadedByUserId"));
                        upload_file.setUploadedOn(jsonObject2.getString("UploadedOn"));
                        upload_file.setUploadedOnDateString(jsonObject2.getString("UploadedOnDateString"));
                        list_upload_file.add(upload_file);
                    }

                    details.setList_UploadFile(list_upload_file);
                    details.setAddKeyword(jsonObject.getBoolean("AddKeyword"));
                    details.setContentInformation(jsonObject.getString("ContentInformation"));
                    details.setDocumentDateString(jsonObject.getString("DocumentDateString"));
                    details.setDocumentId(jsonObject.getString("DocumentId"));
                    details.setDocumentNumber(jsonObject.getString("DocumentNumber"));
                    details.setDownload(jsonObject.getBoolean("Download"));
                    details.setDownloadHistory(jsonObject.getBoolean("DownloadHistory"));
                    details.setEdit(jsonObject.getBoolean("Edit"));
                    details.setLevelId(jsonObject.getString("levelId"));
                    details.setLevelName(jsonObject.getString("LevelsString"));
                    details.setRemoveKeyword(jsonObject.getBoolean("RemoveKeyword"));
                    details.setRevokeShare(jsonObject.getBoolean("RevokeShare"));
                    details.setShare(jsonObject.getBoolean("Share"));
                    details.setSharedWithRestricteduser(jsonObject.getBoolean("SharedWithRestricteduser"));
                    details.setUpload(jsonObject.getBoolean("Upload"));
                    details.setTitle(jsonObject.getString("Title"));
                    details.setUploadedBy(jsonObject.getString("UploadedBy"));
                    details.setUploadedByName(jsonObject.getString("UploadedByName"));
                    details.setUploadedOnDateString(jsonObject.getString("UploadedOnDateString"));
                    details.setUploadedOnTimeString(jsonObject.getString("UploadedOnTimeString"));
                    details.setLastUpdatedBy(jsonObject.getString("LastUpdatedBy"));
                    details.setLastUpdatedByName(jsonObject.getString("LastUpdatedByName"));
                    details.setLastUpdatedOnDateString(jsonObject.getString("LastUpdatedOnDateString"));
                    details.setLastUpdatedOnTimeString(jsonObject.getString("LastUpdatedOnTimeString"));
                    details.setView(jsonObject.getBoolean("View"));
                    details.setProcessRequest(jsonObject.getBoolean("ProcessRequest"));
                    details.setNoAccess(jsonObject.getBoolean("NoAccess"));

                    ArrayList<String> MasterKeywords = new ArrayList<String>();
                    JSONArray jsonArrayKeyword = jsonObject.getJSONArray("MasterKeywords");
                    for (int i = 0; i < jsonArrayKeyword.length(); i++) {
                        MasterKeywords.add(jsonArrayKeyword.getString(i));
                    }
                    details.setMasterKeywords(MasterKeywords);

                    ArrayList<String> CustomKeywords = new ArrayList<String>();
                    JSONArray jsonArrayCustomKeywords = jsonObject.getJSONArray("CustomKeywords");
                    for (int i = 0; i < jsonArrayCustomKeywords.length(); i++) {
                        CustomKeywords.add(jsonArrayCustomKeywords.getString(i));
                    }
                    details.setCustomKeywords(CustomKeywords);

                    // These five arrays are stored as raw JSONArray values rather than being
                    // converted to lists.
                    JSONArray Verticals = jsonObject.getJSONArray("Verticals");
                    JSONArray Regions = jsonObject.getJSONArray("Regions");
                    JSONArray Projects = jsonObject.getJSONArray("Projects");
                    JSONArray Functions = jsonObject.getJSONArray("Functions");
                    JSONArray Positions = jsonObject.getJSONArray("Positions");

                    details.setSelected_Vertical(Verticals);
                    details.setSelected_Function(Functions);
                    details.setSelected_Region(Regions);
                    details.setSelected_Project(Projects);
                    details.setSelected_Position(Positions);
                    Edit_Document_Information(details);
                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } else {
                // A failed call is still expected to carry the same WasSuccessful and Message
                // envelope. If the body is not JSON, the catch below swallows the error.
                JSONObject obj = new JSONObject(response);
                Boolean WasSuccessful = obj.getBoolean("WasSuccessful");
                String message = obj.getString("Message");
                toastMsg(message);
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The details object travels through the application object, not the intent, so only a string
     * extra is put in the intent. getActivity() is null when the fragment is detached, so this
     * must run while it is attached.
     */
    private void Edit_Document_Information(DMS_Details details) {
        Intent intent = new Intent(getActivity(), DMS_Main_Buttons.class);
        ((SPCL_Application) getActivity().getApplication()).setDms_details(details);
        intent.putExtra("notify", "notify");
        startActivity(intent);
    }

}
