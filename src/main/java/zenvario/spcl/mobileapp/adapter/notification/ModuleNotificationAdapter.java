/*
 * Shows notifications from a list of ModuleList_Model rows as cards that expand when tapped, and
 * marks unread ones as read on the server. When the adapter is built, it loads the priority
 * id-to-name pairs from the database once, and each bind uses them to pick the row's badge
 * background. Which row is expanded is held in the static Constants.currentReadNotification, which
 * every bind and click reads and writes. Tapping an unread row shows a loader and sends encrypted
 * ids through NotificationReadUnreadStatus. That class calls back into ReadStatusChanged, which
 * hides the loader, informs the listener and broadcasts the new unread count.
 */
package zenvario.spcl.mobileapp.adapter.notification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.notification.model.ModuleList_Model;
import zenvario.spcl.mobileapp.async.notification.NotificationReadUnreadStatus;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.interfaces.notificationi.interface_Read_UnreadStatus;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_Page_Data;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.new_home_page.Notifications.Notifications_Module_Array;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

/**
 * Implementing interface_Read_UnreadStatus lets this adapter be passed straight to
 * NotificationReadUnreadStatus as the receiver of the read-status result.
 */
public class ModuleNotificationAdapter extends RecyclerView.Adapter<ModuleNotificationAdapter.DataObjectHolder> implements interface_Read_UnreadStatus {
    ArrayList<Notifications_Module_Array> notificationsArrays = new ArrayList<>();
    /**
     * Read flag of the clicked row, sampled when the click happens and before the row is marked
     * read locally.
     */
    boolean isRead_notification;
    ArrayList<ModuleList_Model> arrayList;
    /**
     * Reused on every bind to hold the current row's parsed read flag, so it is only meaningful
     * during that bind.
     */
    boolean isRead = false;
    /**
     * One field shared by all rows; a bind only ever sets it to true, and the click handler
     * reassigns it from the clicked row.
     */
    boolean isgeneral = false;
    int selected = 0;
    private Context mContext;
    /**
     * Index of the row whose read request is pending. Only one index is kept, so the callback
     * updates whichever row was clicked last.
     */
    private int selected_position;
    private OnRecylerViewClickable onRecylerViewClickable;
    private OngroupclickNotification onclickNotification;
    public interface OngroupclickNotification {
        abstract void onClickNotification(int Position);
    }
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Guard flag checked by loadMoreData; callers can also set it through setLoading.
     */
    private boolean isLoading = false;
    Notification_page_sync notification_page_sync;
    private NotificationUpdateListener listener;
    int PriorityID;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Pairs of priority id (key) and priority name (value), read from the database once in the
     * constructor and never refreshed afterwards.
     */
    ArrayList<AssignmentBasedUser> priorityValuesList = new ArrayList<>();

    /**
     * Called from ReadStatusChanged with the priority id of the row whose read status was just
     * confirmed.
     */
    public interface NotificationUpdateListener {
        void onNotificationClicked(int priorityId);
    }

    /**
     * The list is kept by reference, so addItems and the read-flag updates change the caller's own
     * list. The priority lookup runs on whatever thread constructs the adapter.
     */
    public ModuleNotificationAdapter(Context mContext, ArrayList<ModuleList_Model> arrayList, OnRecylerViewClickable onRecylerViewClickable, Notification_page_sync notification_page_sync, NotificationUpdateListener listener, int priorityId) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.notification_page_sync = notification_page_sync;
        this.listener = listener;
        this.PriorityID = priorityId;
        spcl_universalFunctions = new SPCL_UniversalFunctions(mContext);
        spcl_databaseHandler = new SPCL_DatabaseHandler(this.mContext);
        priorityValuesList = spcl_databaseHandler.getNotificationPriorityDatabaseUpdated();
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching to RecyclerView; every row uses this
        // single layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_group_item_new, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, @SuppressLint("RecyclerView") int position) {
        // Binding resets the recycled holder to the collapsed layout, then expands it only if this
        // position is the stored expanded index. The description is normalised and parsed as HTML
        // before use.
        String notificID1 = arrayList.get(position).getNotf_id();
        notificID1.replaceAll("\n", "").replaceAll("\r", "").trim();
        String notificDescription = arrayList.get(position).getMsg();
        // Putting the CRLF alternative first makes a "\r\n" pair count as one break, not two. For
        // example, " a \r\n b" becomes the lines " a " and " b", which are trimmed and joined as
        // "a\nb".
        String lines[] = notificDescription.split("\r\n|[\r\n]");
        StringBuilder modifiedDescription = new StringBuilder();
        for (String line : lines) {
            modifiedDescription.append(line.trim()).append("\n");
        }
        // Text made only of line breaks splits to no lines, so the builder may be empty and is
        // then left as "".
        if (modifiedDescription.length() > 0) {
            // Removes the "\n" that the loop appends after the last line.
            modifiedDescription.deleteCharAt(modifiedDescription.length() - 1);
        }
        String formattedDescription = modifiedDescription.toString();
        String des = formattedDescription;
        Spanned spannedDes;
        // The flag-taking overload of Html.fromHtml exists from API 24; older devices use the
        // single-argument form. As HTML, plain newlines collapse to spaces, so only markup such as
        // <br> produces visible breaks.
        if (Build.VERSION.SDK_INT >= 24) {
            spannedDes = Html.fromHtml(des, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spannedDes = Html.fromHtml(des);
        }
        String notificationTitle = arrayList.get(position).getNotificationTitle();
        // The title is treated as missing when it is null, empty or the literal text "null" in any
        // case. The fallback is the normalised description as a plain String, so any HTML tags
        // show as text.
        if (notificationTitle != null && notificationTitle.length() > 0 && !notificationTitle.equalsIgnoreCase("null")) {
            holder.txtTitle.setText(notificationTitle);
        } else {
            holder.txtTitle.setText((des));
        }
        holder.txtDate.setText(arrayList.get(position).getCreatedOnDate());
        holder.txtTime.setText(arrayList.get(position).getCreatedOnTime());

        String intials = arrayList.get(position).getCreatedUser();
        // An empty creator value shows a fixed two-letter placeholder instead.
        if (intials.length() < 1) {
            holder.txt_initials.setText("KL");
        } else {
            holder.txt_initials.setText(String.valueOf(arrayList.get(position).getCreatedUser()));
        }
        // Both date rows are always filled; the expanded state decides which one is visible.
        holder.txtDate1.setText(arrayList.get(position).getCreatedOnDate());
        holder.txtTime1.setText(arrayList.get(position).getCreatedOnTime());
        // Boolean.parseBoolean returns true only for "true", ignoring case; null or any other text
        // counts as unread.
        isRead = Boolean.parseBoolean(arrayList.get(position).getIsRead());
        int id = arrayList.get(position).getPriorityID();

        // Finds this row's priority id in the lookup and sets one of four drawables by name,
        // choosing the read or unread variant. If no entry matches, or the name is not one of the
        // four, no background is set here.
        for (int i = 0; i < priorityValuesList.size(); i++) {
            if (priorityValuesList.get(i).getKey() == id) {
                if (priorityValuesList.get(i).getValue().equalsIgnoreCase("Critical")) {
                    if (isRead) {
                        holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_red_white));
                    } else {
                        holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_shape_red));
                    }
                }
                if (priorityValuesList.get(i).getValue().equalsIgnoreCase("High")) {
                    if (isRead) {
                        holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_high_white));
                    } else {
                        holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_high));
                    }
                }
                if (priorityValuesList.get(i).getValue().equalsIgnoreCase("Medium")) {
                    if (isRead) {
                        holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_medium_white));
                    } else {
                        holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_medium));
                    }
                }
                if (priorityValuesList.get(i).getValue().equalsIgnoreCase("Low")) {
                    if (isRead) {
                        holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_low_white));
                    } else {
                        holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_low));
                    }
                }
            }
        }

        String departmentName = arrayList.get(position).getDepartmentName();
        if (arrayList.get(position).getDepartmentName().equalsIgnoreCase("GENERAL")) {
            isgeneral = true;
        }
        ModuleList_Model moduleListModel = arrayList.get(position);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // These resets are needed because holders are recycled; without them, a row could keep an
        // earlier row's expanded layout.
        holder.ll_projectInformation.setVisibility(View.GONE);
        holder.ll_date1.setVisibility(View.GONE);
        holder.ll_date.setVisibility(View.VISIBLE);

        // -1 means no row is expanded.
        if (Constants.currentReadNotification != -1) {

            if (Constants.currentReadNotification == position) {
                holder.ll_projectInformation.setVisibility(View.VISIBLE);
                holder.ll_date.setVisibility(View.GONE);
                holder.ll_date1.setVisibility(View.VISIBLE);
                holder.projectDescription.setText(spannedDes);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a rebind of the previously expanded row. The rebind runs on a later
                // layout pass, after this handler has changed the stored index, so that row binds
                // collapsed.
                if (Constants.currentReadNotification != -1 && Constants.currentReadNotification != position) {
                    notifyItemChanged(Constants.currentReadNotification);
                }
                if (Constants.currentReadNotification == position) {
                    notifyItemChanged(Constants.currentReadNotification);
                }
                isRead_notification = Boolean.parseBoolean(arrayList.get(position).getIsRead());
                // Worked trace for an unread, non-general row that starts collapsed. First click:
                // the request is sent, the index is set to this position, the row is marked read,
                // and the toggle below expands it. Second click: the row is now read, so the index
                // is set to -1, and the toggle collapses the row and calls getNotiClickData.
                if (isRead_notification) {
                    Constants.currentReadNotification = -1;
                } else {
                    // The loader is hidden in ReadStatusChanged once the request answers.
                    spcl_universalFunctions.showSpaceLoader(mContext);

                    SharedPreferences spEditor = mContext.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                    String USERID = spEditor.getString("USERID", "");
                    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(mContext);
                    // Both the notification id and the user id are passed through getEncryptedID
                    // before being sent.
                    String encrypted_notf_id = spcl_universalFunctions.getEncryptedID(arrayList.get(position).getNotf_id());
                    String encrypted_USERID = spcl_universalFunctions.getEncryptedID(USERID);
                    // ReadStatusChanged applies its result to the row at this index, the row that
                    // was clicked.
                    selected_position = position;
                    new NotificationReadUnreadStatus().UpdateNotificationStatus(mContext, encrypted_notf_id, encrypted_USERID, ModuleNotificationAdapter.this);
                    // The row is marked read locally before the server answers; ReadStatusChanged
                    // later overwrites the flag with the returned status.
                    Constants.currentReadNotification = position;
                    arrayList.get(position).setIsRead(String.valueOf(true));
                    // The rebind happens later, so the visibility checks below still see the
                    // holder's state from before this click.
                    notifyItemChanged(position);
                }
                // isgeneral reflects whether the clicked row's department is GENERAL.
                isgeneral = arrayList.get(position).getDepartmentName().equalsIgnoreCase("GENERAL");
                // General rows only toggle expansion in place. Other rows call
                // notification_page_sync.getNotiClickData with the row's action, module ids,
                // department and title when an expanded row is collapsed.
                if (isgeneral) {
                    if (holder.ll_projectInformation.getVisibility() == View.VISIBLE) {
                        holder.ll_projectInformation.setVisibility(View.GONE);
                        holder.ll_date1.setVisibility(View.GONE);
                        holder.ll_date.setVisibility(View.VISIBLE);
                        // This is the only branch that sets the initials view's visibility.
                        holder.txt_initials.setVisibility(View.VISIBLE);
                        Constants.currentReadNotification = -1;
                    } else {
                        holder.ll_projectInformation.setVisibility(View.VISIBLE);
                        holder.ll_date.setVisibility(View.GONE);
                        holder.ll_date1.setVisibility(View.VISIBLE);
                        holder.projectDescription.setText(spannedDes);
                        Constants.currentReadNotification = position;
                    }

                } else {
                    if (holder.ll_projectInformation.getVisibility() == View.VISIBLE) {
                        holder.ll_projectInformation.setVisibility(View.GONE);
                        holder.ll_date1.setVisibility(View.GONE);
                        holder.ll_date.setVisibility(View.VISIBLE);
                        Constants.currentReadNotification = -1;
                        notification_page_sync.getNotiClickData(position, arrayList.get(position).getAction(), arrayList.get(position).getModuleId(), arrayList.get(position).getParentModuleId(), arrayList.get(position).getDepartmentName(), arrayList.get(position).getNotificationTitle(), "");
                    } else {
                        Constants.currentReadNotification = position;
                        holder.ll_projectInformation.setVisibility(View.VISIBLE);
                        holder.ll_date.setVisibility(View.GONE);
                        holder.ll_date1.setVisibility(View.VISIBLE);
                        // This sets the parsed Spanned, as the bind path and the general
                        // branch do.
                        holder.projectDescription.setText(spannedDes);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, so items appended by addItems count at
        // once.
        return arrayList.size();
    }

    @Override
    public void ReadStatusChanged(boolean status, int item_count) {
        // The steps run in this order: hide the loader, store the server's status on the pending
        // row, report its priority id, then broadcast the count. The row's view is not rebound
        // here, so the stored status shows on that row's next bind.
        spcl_universalFunctions.hideSpaceLoader(mContext);
        arrayList.get(selected_position).setIsRead(String.valueOf(status));
        listener.onNotificationClicked(arrayList.get(selected_position).getPriorityID());
        // Local broadcast carrying the count in the "Count" extra, delivered only to receivers
        // registered in this app process.
        Intent i = new Intent("space_app_notification_count_broadcast");
        i.putExtra("Count", item_count);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(i);
    }

    /**
     * Looks up each row's child views once per inflated layout, so binds can reuse them without
     * further searches.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtDate, txtTime, txt_initials, projectDescription, txtDate1, txtTime1;
        ConstraintLayout const_main;
        LinearLayout li_not_list, ll_projectInformation, ll_date, ll_date1;
        private CardView cardView;
        private CustomTextView txtNotificationExpandView, txtNotificationCollapseView;

        public DataObjectHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);
            txt_initials = (TextView) itemView.findViewById(R.id.txt_initials);
            const_main = (ConstraintLayout) itemView.findViewById(R.id.const_main);
            li_not_list = (LinearLayout) itemView.findViewById(R.id.li_not_list);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            ll_projectInformation = (LinearLayout) itemView.findViewById(R.id.ll_projectInformation);
            projectDescription = itemView.findViewById(R.id.projectDescription);
            txtNotificationExpandView = (CustomTextView) itemView.findViewById(R.id.txt_notification_expand_view);
            txtNotificationCollapseView = (CustomTextView) itemView.findViewById(R.id.txt_notification_collapse_view);
            ll_date = (LinearLayout) itemView.findViewById(R.id.ll_date);
            ll_date1 = (LinearLayout) itemView.findViewById(R.id.ll_date1);
            txtDate1 = (TextView) itemView.findViewById(R.id.txtDate1);
            txtTime1 = (TextView) itemView.findViewById(R.id.txtTime1);

        }
    }

    public void OnClickItem(OngroupclickNotification onclickNotification) {
        // Stores the group-click callback for this adapter.
        this.onclickNotification = onclickNotification;
    }

    // Appends the given items to the list and refreshes it
    public void addItems(ArrayList<ModuleList_Model> newItems) {
        // A null list is replaced with an empty one so that appending can still work.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        arrayList.addAll(newItems);
        // Refreshes every row, so the stored expanded index is reapplied to all rows.
        notifyDataSetChanged();
    }

    public void callNotificationsAPI(int offset) {
        String Encrypted_USER_ID = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        new Notification_Page_Data();
    }

    public void loadMoreData() {
        // Returns at once while a load is flagged. The flag is cleared before this method returns,
        // so only an outside setLoading(true) keeps later calls out.
        if (isLoading) return;
        isLoading = true;
        int currentSize = getItemCount();
        int newSize = Math.min(currentSize + 20, arrayList.size());
        notifyItemRangeInserted(currentSize, newSize - currentSize);
        isLoading = false;
    }

    /**
     * Lets a caller check whether a load is flagged before asking for more data.
     */
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Lets a caller flag or clear a load so that loadMoreData skips or runs.
     */
    public void setLoading(boolean loading) {
        this.isLoading = loading;
    }
}
