/*
 * Shows notifications in a RecyclerView, each row with a title, date and time, a priority badge
 * whose background depends on priority and read state, and a module icon chosen from the
 * department name. Tapping an unread row marks it read locally at once and sends encrypted
 * notification and user IDs through NotificationReadUnreadStatus, with this adapter as the
 * callback. ReadStatusChanged then applies the result to the tapped row and broadcasts a count
 * locally. The theme color loaded in onCreateViewHolder is what onBindViewHolder tints icons with,
 * and the isgeneral flag decides whether taps also expand a row's project details.
 */
package zenvario.spcl.mobileapp.adapter.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.notification.NotificationReadUnreadStatus;
import zenvario.spcl.mobileapp.interfaces.notificationi.interface_Read_UnreadStatus;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Notification.NotificationModel;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.new_home_page.Notifications.Notifications_Module_Array;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class AllNotificationAdapter extends RecyclerView.Adapter<AllNotificationAdapter.DataObjectHolder>
        implements interface_Read_UnreadStatus {
    private Context mContext;
    private OnItemClickListener listener;
    private OnclickNotification onclickNotification;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    ArrayList<NotificationModel> arrayList;
    /**
     * Per-position state shared between binding, the click listener and the read-status callback
     * lives in the fields below rather than in each holder.
     */
    ArrayList<Notifications_Module_Array> notificationsArrays = new ArrayList<>();
    String color = null;
    private int selected_position;
    private int tapped_position;
    boolean isRead = false;
    private String  colorTheme;
    Notification_page_sync notification_page_sync;

    boolean isgeneral = false;

    public AllNotificationAdapter(Context context, ArrayList<NotificationModel> arrayList,
                                  OnRecylerViewClickable onRecyclerViewClickable,
                                  Notification_page_sync notification_page_sync) {
        this.mContext = context;
        this.arrayList = arrayList;
        this.onRecylerViewClickable = onRecyclerViewClickable;
        this.notification_page_sync = notification_page_sync;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_list_main_item, parent, false);
        // The theme color is reloaded each time a holder is created; onBindViewHolder reads
        // colorTheme, so binding relies on at least one holder having been created first, which
        // RecyclerView does before any bind.
        spcl_universalFunctions = new SPCL_UniversalFunctions(mContext);
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        DataObjectHolder dataObjectHolder = new DataObjectHolder(v);
        return dataObjectHolder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // The text is flattened to one line: for "Line one\r\n  Line  two ", removing \n and \r
        // gives "Line one  Line  two ", trimming drops the trailing space, and collapsing
        // whitespace yields "Line one Line two". Words split only by a newline are joined with no
        // space.
        String notificationtext = arrayList.get(position).getNotificationText();
        notificationtext = notificationtext.replaceAll("\n", "");
        notificationtext = notificationtext.replaceAll("\r", "");
        notificationtext = notificationtext.trim();
        notificationtext = notificationtext.replaceAll("\\s+", " ");
        final String descriptionText = notificationtext;
        holder.txtTitle.setText(arrayList.get(position).getNotificationTitle());
        holder.txtDate.setText(arrayList.get(position).getCreatedOnDate());
        holder.txtTime.setText(arrayList.get(position).getCreatedOnTime());
        holder.txtDate1.setText(arrayList.get(position).getCreatedOnDate());
        holder.txtTime1.setText(arrayList.get(position).getCreatedOnTime());
        // The tag holds the model last bound to this holder, compared by identity. A recycled
        // holder showing a different item is reset to the collapsed layout; rebinding the same
        // item, as after notifyDataSetChanged, keeps its expanded or collapsed state.
        if (holder.itemView.getTag() != arrayList.get(position)) {
            holder.ll_projectInformation.setVisibility(View.GONE);
            holder.ll_date1.setVisibility(View.GONE);
            holder.ll_date.setVisibility(View.VISIBLE);
            holder.itemView.setTag(arrayList.get(position));
        }
        // Priority is matched case-insensitively; read rows get one drawable and unread rows
        // another. Any other priority leaves whatever background the recycled view already had.
        String priorityName = arrayList.get(position).getPriorityName();
        if (priorityName.equalsIgnoreCase("Critical")) {
            if (arrayList.get(position).isRead()) {
                holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_red_white));
            } else {
                holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_shape_red));
            }
        } else if (priorityName.equalsIgnoreCase("High")) {
            if (arrayList.get(position).isRead()) {
                holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_high_white));
            } else {
                holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_high));
            }
        } else if (priorityName.equalsIgnoreCase("Medium")) {
            if (arrayList.get(position).isRead()) {
                holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_medium_white));
            } else {
                holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_medium));
            }
        } else if (priorityName.equalsIgnoreCase("Low")) {
            if (arrayList.get(position).isRead()) {
                holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_low_white));
            } else {
                holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_low));
            }
        }


        // Department names map case-insensitively to module icons; CM and CMS share one icon and
        // every unmatched name falls back to the generic notification icon.
        String departmentName = arrayList.get(position).getDepartmentName();
        if (departmentName.equalsIgnoreCase("Action")) {
            holder.txt_initials.setImageResource(R.drawable.ic_action);
        } else if (departmentName.equalsIgnoreCase("DMS")) {
            holder.txt_initials.setImageResource(R.drawable.ic_dms);
        } else if (departmentName.equalsIgnoreCase("HSE")) {
            holder.txt_initials.setImageResource(R.drawable.ic_hse_1);
        } else if (departmentName.equalsIgnoreCase("Quality")) {
            holder.txt_initials.setImageResource(R.drawable.ic_quality);
        } else if (departmentName.equalsIgnoreCase("Spark")) {
            holder.txt_initials.setImageResource(R.drawable.ic_spark_2);
        } else if (departmentName.equalsIgnoreCase("Checklist / Work Permit")) {
            holder.txt_initials.setImageResource(R.drawable.ic_checklist_1);
        } else if (departmentName.equalsIgnoreCase("Business Development")) {
            holder.txt_initials.setImageResource(R.drawable.icon_business_development);
        } else if (departmentName.equalsIgnoreCase("CM") || departmentName.equalsIgnoreCase("CMS")) {
            holder.txt_initials.setImageResource(R.drawable.add_circle);
        } else {
            holder.txt_initials.setImageResource(R.drawable.notification);
        }

        // Color.parseColor throws IllegalArgumentException if the stored theme string is not a
        // color it can parse.
        holder.txt_initials.setColorFilter(Color.parseColor(colorTheme));
        setBorderColor(holder.txt_initials, ContextCompat.getColor(mContext, R.color.login_disable));

        // Once a notification from an unknown module is bound, the flag stays set
        if (!(departmentName.equalsIgnoreCase("Action") ||
                departmentName.equalsIgnoreCase("DMS") ||
                departmentName.equalsIgnoreCase("HSE") ||
                departmentName.equalsIgnoreCase("Quality") ||
                departmentName.equalsIgnoreCase("Spark") ||
                departmentName.equalsIgnoreCase("CM") ||
                departmentName.equalsIgnoreCase("CMS") ||
                departmentName.equalsIgnoreCase("Business Development") ||
                departmentName.equalsIgnoreCase("Checklist / Work Permit"))) {
            isgeneral = true;
        }

        // Records the last bound position; ReadStatusChanged writes to the tapped index instead.
        selected_position = position;
        isRead = arrayList.get(position).isRead();
        // The listener captures this binding's position and holder, so a tap acts on the row as it
        // was when last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // updatePriority runs on every tap, read or unread, before any read-status
                // handling.
                if (listener != null) {
                    listener.updatePriority();
                }

                // Only unread rows trigger the request, so tapping an already read row sends
                // nothing.
                if (!Boolean.valueOf(arrayList.get(position).isRead())) {
                    // The user ID comes from shared preferences, with an empty string when none is
                    // stored.
                    String sharedUserID = mContext.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString("USERID", "");
                    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(mContext);
                    String notificationID = spcl_universalFunctions.getEncryptedID(String.valueOf(arrayList.get(position).getNotificationId()));
                    String userID = spcl_universalFunctions.getEncryptedID(sharedUserID);
                    // api hit against notification
                    tapped_position = position;
                    NotificationReadUnreadStatus notificationReadUnreadStatus = new NotificationReadUnreadStatus();
                    notificationReadUnreadStatus.UpdateNotificationStatus(mContext, notificationID, userID, AllNotificationAdapter.this);
                    // The row is marked read locally without waiting for the callback;
                    // notifyDataSetChanged rebinds it so the badge switches to the read drawable
                    // at once.
                    arrayList.get(position).setRead(true);
                    notifyDataSetChanged();
                }

                // Expansion only happens when isgeneral is set. Each tap toggles between the
                // collapsed layout, showing ll_date, and the expanded one, showing
                // ll_projectInformation and ll_date1, and fills in the description only on
                // expanding.
                if (isgeneral) {


                    if (holder.ll_projectInformation.getVisibility() == View.VISIBLE) {

                        holder.ll_projectInformation.setVisibility(View.GONE);
                        holder.ll_date1.setVisibility(View.GONE);
                        holder.ll_date.setVisibility(View.VISIBLE);
                    } else {
                        holder.ll_projectInformation.setVisibility(View.VISIBLE);
                        holder.ll_date.setVisibility(View.GONE);
                        holder.ll_date1.setVisibility(View.VISIBLE);
                        holder.projectDescription.setText(descriptionText);
                    }

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void ReadStatusChanged(boolean is_read_Status, int count) {
        // Applies the returned read state to tapped_position, then broadcasts the count passed
        // by the callback.
        arrayList.get(tapped_position).setRead(is_read_Status);
        // Any receiver registered with LocalBroadcastManager for this action gets the count under
        // the "Count" extra.
        Intent intent = new Intent("space_app_notification_count_broadcast");
        intent.putExtra("Count", count);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        notifyDataSetChanged();
    }

    public interface OnclickNotification {
        void onClickNotification(int position);
    }


    /**
     * Looks up each row's views once when the holder is created, so binding does not repeat
     * findViewById calls.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtDate, txtTime, txtDate1, txtTime1, projectDescription;
        LinearLayout cardViewLayout, lin_name, li_not_list;
        LinearLayout cardViewProjectLayout, ll_projectInformation, ll_date, ll_date1;
        private CardView cardView;
        private ImageView txt_initials;
        private CustomTextView txtNotificationExpandView, txtNotificationCollapseView;

        public DataObjectHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtTime = itemView.findViewById(R.id.txtTime);
            txt_initials = itemView.findViewById(R.id.ImageViewModuleIcon);
            lin_name = itemView.findViewById(R.id.lin_name);
            li_not_list = itemView.findViewById(R.id.li_not_list);
            cardView = itemView.findViewById(R.id.cardView);
            ll_projectInformation = itemView.findViewById(R.id.ll_projectInformation);
            cardViewProjectLayout = itemView.findViewById(R.id.cardViewProjectLayout);
            projectDescription = itemView.findViewById(R.id.projectDescription);
            txtNotificationExpandView = (CustomTextView) itemView.findViewById(R.id.txt_notification_expand_view);
            txtNotificationCollapseView = (CustomTextView) itemView.findViewById(R.id.txt_notification_collapse_view);
            ll_date = itemView.findViewById(R.id.ll_date);
            ll_date1 = itemView.findViewById(R.id.ll_date1);
            txtDate1 = itemView.findViewById(R.id.txtDate1);
            txtTime1 = itemView.findViewById(R.id.txtTime1);
        }
    }

    /**
     * Set through setOnItemClickListener; when none is set, taps skip the updatePriority call.
     */
    public interface OnItemClickListener {
        void updatePriority();
    }

    /**
     * Expects the view's background to be a GradientDrawable and redraws its outline as a 2 pixel
     * stroke in the given color. A null background is skipped, and any other drawable type makes
     * the cast throw ClassCastException.
     */
    public void setBorderColor(View view, int color) {
        final GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
        if (gradientDrawable != null) {
            gradientDrawable.setStroke(2, color);
        }
    }


}
