/*
 * Binds a list of NotificationModel items to RecyclerView rows. Each row shows a title, date and
 * time, a badge background chosen by priority and read state, and a department icon tinted with
 * the theme color. Which row is expanded is held in the static Constants.POSITION. The row bound
 * at that position opens and sets it back to -1, so the value is used for one bind only. Clicking
 * an unread row sends a read update through NotificationReadUnreadStatus and marks the item read
 * locally. Its ReadStatusChanged callback then broadcasts the new count and tells
 * onRecylerViewClickable. GENERAL rows toggle open and closed in place, while other rows open on
 * the first click and hand their data to the OnItemClickListener on the second.
 */
package zenvario.spcl.mobileapp.adapter.notification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class SmartNotificationListMainAdapter extends RecyclerView.Adapter<SmartNotificationListMainAdapter.DataObjectHolder>implements
        interface_Read_UnreadStatus
{

    private Context mContext;

    ArrayList<Notifications_Module_Array> notificationsArrays = new ArrayList<>();
    ArrayList<NotificationModel> arrayList;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme color string, read from SPCL_UniversalFunctions in onCreateViewHolder and parsed for
     * every icon tint in onBindViewHolder.
     */
    private String colorTheme;
    private OnItemClickListener listener;
    private OnclickNotification onclickNotification;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * Row whose read update is in flight, set just before the request so ReadStatusChanged updates
     * the same item.
     */
    private int selected_position;
    String color = null;
    boolean isRead = false;
    boolean isgeneral = false;
    Notification_page_sync notification_page_sync;

    /**
     * The list is kept by reference, not copied, so getItemCount and every bind see later changes
     * made to it by the caller.
     */
    public SmartNotificationListMainAdapter(Context context, ArrayList<NotificationModel> arrayList, OnRecylerViewClickable onRecylerViewClickable,Notification_page_sync notification_page_sync) {
        this.mContext = context;
        this.arrayList = arrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.notification_page_sync= notification_page_sync;
    }

    /**
     * Each new holder builds a fresh SPCL_UniversalFunctions, applies the font theme and refreshes
     * colorTheme before any row is bound.
     */
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_list_item_new, parent, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(mContext);
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(DataObjectHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The split pattern tries "\r\n" before a lone "\r" or "\n", so a CRLF pair counts as one
        // break. For example " Hi \r\n there " splits to " Hi " and " there " and is rebuilt as
        // "Hi\nthere" once the last newline is cut. A null text throws here.
        String notify_title = arrayList.get(position).getNotificationText();
        // Trim every line of the notification text
        String[] lines = notify_title.split("\r\n|[\r\n]");
        StringBuilder notifyTitle = new StringBuilder();
        for (String line : lines) {
            notifyTitle.append(line.trim()).append("\n");
        }
        // Drops the trailing "\n" added after the last line. Text made only of line breaks splits
        // to no lines, so the builder may be empty and is then left as "".
        if (notifyTitle.length() > 0) {
            notifyTitle.deleteCharAt(notifyTitle.length() - 1);
        }
        String projectDetailsText = notifyTitle.toString();
        Spanned projectDetails;
        // The flag form of Html.fromHtml exists from API 24; older devices use the single-argument
        // form. HTML parsing treats the joined "\n" breaks as whitespace.
        if (Build.VERSION.SDK_INT >= 24) {
            projectDetails = Html.fromHtml(projectDetailsText, Html.FROM_HTML_MODE_LEGACY);
        } else {
            projectDetails = Html.fromHtml(projectDetailsText);
        }
        Log.d("EEEEEEEEEE", String.valueOf(projectDetails));
        // Views are recycled, so every bind first resets the row to its collapsed layout, with
        // date line ll_date showing and ll_date1 hidden.
        holder.ll_projectInformation.setVisibility(View.GONE);
        holder.ll_date1.setVisibility(View.GONE);
        holder.ll_date.setVisibility(View.VISIBLE);
        // Only the row whose index equals Constants.POSITION opens. Resetting it to -1 means a
        // later rebind of that row draws it collapsed unless a click sets it again.
        if (Constants.POSITION != -1) {

            if (Constants.POSITION == position) {
                Constants.POSITION = -1;
                holder.ll_projectInformation.setVisibility(View.VISIBLE);
                holder.ll_date.setVisibility(View.GONE);
                holder.ll_date1.setVisibility(View.VISIBLE);
                holder.projectDescription.setText(projectDetails);
            }

        }

        String title = arrayList.get(position).getNotificationTitle();
        // A missing, empty or literal "null" title falls back to the trimmed notification text.
        if (title!=null && title.length()>0 && !title.equalsIgnoreCase("null")){
            holder.txtTitle.setText(title);
        }else {
            holder.txtTitle.setText(projectDetailsText);
        }
        holder.txtDate.setText(arrayList.get(position).getCreatedOnDate());
        holder.txtTime.setText(arrayList.get(position).getCreatedOnTime());
        holder.txtDate1.setText(arrayList.get(position).getCreatedOnDate());
        holder.txtTime1.setText(arrayList.get(position).getCreatedOnTime());
        // Four priorities each pick a filled badge for unread and a white one for read. A null
        // priority throws, and any other value keeps the background the recycled view already had.
        String priorty = arrayList.get(position).getPriorityName();
        if (priorty.equalsIgnoreCase("Critical")) {
            if (arrayList.get(position).isRead())
                holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_red_white));
            else
                holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_shape_red));

        } else if (priorty.equalsIgnoreCase("High")) {
            if (arrayList.get(position).isRead())
                holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_high_white));
            else
                holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_high));

        } else if (priorty.equalsIgnoreCase("Medium")) {
            if (arrayList.get(position).isRead())
                holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_medium_white));
            else
                holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_medium));

        } else if (priorty.equalsIgnoreCase("Low")) {
            if (arrayList.get(position).isRead())
                holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_low_white));
            else
                holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_low));

        }

        // The department name picks the module icon, with add_circle for any name not matched. A
        // null name throws.
        String departmentName = arrayList.get(position).getDepartmentName();
        if (departmentName.equalsIgnoreCase("Action")) {
            holder.txt_initials.setImageResource(R.drawable.ic_action);

        } else if (departmentName.equalsIgnoreCase("DMS")) {
            holder.txt_initials.setImageResource(R.drawable.ic_dms);
        } else if (departmentName.equalsIgnoreCase("HSE")) {


            holder.txt_initials.setImageResource(R.drawable.ic_hse_1);
        } else if (departmentName.equalsIgnoreCase("Quality")) {
            holder.txt_initials.setImageResource(R.drawable.ic_quality);
        } else if (departmentName.equalsIgnoreCase("Spark") || departmentName.equalsIgnoreCase("spark")) {
            holder.txt_initials.setImageResource(R.drawable.ic_spark_2);
        } else if (departmentName.equalsIgnoreCase("Checklist / Work Permit")) {
            holder.txt_initials.setImageResource(R.drawable.ic_checklist_1);
        } else if (departmentName.equalsIgnoreCase("Business Development") || departmentName.equalsIgnoreCase("BMS")) {
            holder.txt_initials.setImageResource(R.drawable.icon_business_development);
        } else if (departmentName.equalsIgnoreCase("CM") || departmentName.equalsIgnoreCase("CMS")) {
            holder.txt_initials.setImageResource(R.drawable.cms_icon);
        } else if (departmentName.equalsIgnoreCase("GENERAL")) {
            holder.txt_initials.setImageResource(R.drawable.general_notification_icon);
        } else if (departmentName.equalsIgnoreCase("Incident")) {
            holder.txt_initials.setImageResource(R.drawable.ic_ir_1);
        } else {
            holder.txt_initials.setImageResource(R.drawable.add_circle);

        }

        // Color.parseColor throws IllegalArgumentException when colorTheme is not a color string
        // it accepts.
        holder.txt_initials.setColorFilter(Color.parseColor(colorTheme));


        // The icon background must be a GradientDrawable or be null. Any other drawable type fails
        // the cast inside setBorderColor.
        setBorderColor(holder.txt_initials, ContextCompat.getColor(mContext, R.color.login_disable));
        isRead = arrayList.get(position).isRead();
        // The listener captures the bound position. Every click ends in notifyDataSetChanged,
        // which rebinds all rows and so renews these captured indexes.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String departmentName = arrayList.get(position).getDepartmentName();

                isgeneral = arrayList.get(position).getDepartmentName().equalsIgnoreCase("GENERAL");
                // Unread path: selected_position is set before the async request so the callback
                // finds the row. The item is marked read at once, and Constants.POSITION makes the
                // rebind draw it expanded.
                if (Boolean.valueOf(arrayList.get(position).isRead()) == false) {
                    SharedPreferences prefs = mContext.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                    String emmpID = prefs.getString("USERID", "");
                    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(mContext);
                    String notiid = spcl_universalFunctions.getEncryptedID(String.valueOf(arrayList.get(position).getNotificationId()));
                    String ERM = spcl_universalFunctions.getEncryptedID(emmpID);
                    selected_position = position;
                    new NotificationReadUnreadStatus().UpdateNotificationStatus(mContext, notiid, ERM, SmartNotificationListMainAdapter.this);
                    arrayList.get(position).setRead(true);
                    Constants.POSITION = position;
                    notifyDataSetChanged();

                }
                // notifyDataSetChanged above does not rebind at once, so the visibility checks
                // below still see the row as it was before this click.
                if (isgeneral) {
                    // General notifications only expand or collapse in place
                    if (holder.ll_projectInformation.getVisibility() == View.VISIBLE) {
                        Constants.POSITION = -1;
                        holder.ll_projectInformation.setVisibility(View.GONE);
                        holder.ll_date1.setVisibility(View.GONE);
                        holder.ll_date.setVisibility(View.VISIBLE);
                        notifyDataSetChanged();
                    } else {
                        Constants.POSITION = position;
                        holder.ll_projectInformation.setVisibility(View.VISIBLE);
                        holder.ll_date.setVisibility(View.GONE);
                        holder.ll_date1.setVisibility(View.VISIBLE);
                        holder.projectDescription.setText(projectDetailsText);
                        notifyDataSetChanged();
                    }
                } else if (holder.ll_projectInformation.getVisibility() == View.VISIBLE) {
                    if (listener != null) {
                        listener.onItemClick(position, arrayList.get(position).getDepartmentName(),
                                arrayList.get(position).getModuleId(),
                                arrayList.get(position).getParentID(),
                                arrayList.get(position).getDepartmentName(),
                                arrayList.get(position).getNotificationTitle(),
                                arrayList.get(position).getNotificationType()
                        );
                        holder.ll_projectInformation.setVisibility(View.GONE);
                        holder.ll_date1.setVisibility(View.GONE);
                        holder.ll_date.setVisibility(View.VISIBLE);
                        Constants.POSITION = -1;
                        notifyDataSetChanged();
                    }
                } else {
                    holder.ll_projectInformation.setVisibility(View.VISIBLE);
                    holder.ll_date.setVisibility(View.GONE);
                    holder.ll_date1.setVisibility(View.VISIBLE);
                    // The raw string is shown until the rebind that notifyDataSetChanged brings;
                    // that rebind finds Constants.POSITION at this row and sets the parsed text.
                    holder.projectDescription.setText(projectDetailsText);
                    Constants.POSITION = position;

                    notifyDataSetChanged();
                }
            }


        });
    }

    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    /**
     * Callback from the read-status request. It records the status on the pending row and
     * broadcasts cnt under "Count" for the unread counter, then reports the row with the codes "1"
     * and "2".
     */
    @Override
    public void ReadStatusChanged(boolean status, int cnt) {
        arrayList.get(selected_position).setRead(status);
        Intent intent = new Intent("space_app_notification_count_broadcast");
        intent.putExtra("Count", cnt);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        onRecylerViewClickable.onRecyclerItemClicked(selected_position, "1", "2");
    }

    /**
     * Caches the row views. ll_date holds the date and time shown while collapsed, and ll_date1
     * holds the copy shown while expanded.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private CustomTextView txtNotificationExpandView, txtNotificationCollapseView;
        TextView txtTitle, txtDate, txtTime;

        private ImageView txt_initials;
        private CardView cardView;
        ConstraintLayout const_main;
        LinearLayout li_not_list;
        LinearLayout cardViewLayout, cardViewProjectLayout;
        LinearLayout ll_projectInformation;
        LinearLayout ll_date, ll_date1;
        TextView projectDescription;
        TextView txtDate1;
        TextView txtTime1;

        public DataObjectHolder(@NonNull View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtDate = view.findViewById(R.id.txtDate);
            txtTime = view.findViewById(R.id.txtTime);
            txt_initials = view.findViewById(R.id.ImageViewModuleIcon);
            const_main = view.findViewById(R.id.const_main);
            li_not_list = view.findViewById(R.id.li_not_list);
            cardView = view.findViewById(R.id.cardView);
            ll_projectInformation = view.findViewById(R.id.ll_projectInformation);


            projectDescription = view.findViewById(R.id.projectDescription);
            txtNotificationExpandView = view.findViewById(R.id.txt_notification_expand_view);
            txtNotificationCollapseView = view.findViewById(R.id.txt_notification_collapse_view);
            ll_date = view.findViewById(R.id.ll_date);
            ll_date1 = view.findViewById(R.id.ll_date1);
            txtDate1 = view.findViewById(R.id.txtDate1);
            txtTime1 = view.findViewById(R.id.txtTime1);
        }
    }

    /**
     * Sets a 2 px stroke on the view's GradientDrawable background. A view with no background is
     * skipped.
     */
    public void setBorderColor(View view, int color) {
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        if (drawable != null) {
            drawable.setStroke(2, color);
        }
    }


    /**
     * For onItemClick, the adapter passes the department name as both departmentName and
     * departmentLabel.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String departmentName, String moduleID, String parentID, String departmentLabel, String notificationTitle, String notificationType);

        void updatePriority();
    }

    public interface OnclickNotification {
        void onClickNotification(int pos);
    }
}
