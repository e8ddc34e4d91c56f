/*
 * Binds a list of MeetingData records into RecyclerView rows, each showing the meeting
 * identifiers, category, type, topic, open-point count, the presiding value, a formatted date and
 * a colour-coded status badge. onCreateViewHolder inflates the row layout and fills the shared
 * helper and theme-colour fields. onBindViewHolder then reads those fields, so every bind depends
 * on at least one create having run first. Tapping a row passes the record's type, its position,
 * its meeting id and its editable flag to the MeetingSearchResult_Interface callback given to the
 * constructor.
 */
package zenvario.spcl.mobileapp.adapter.action_new;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.todos.modelclass.MeetingData;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingSearchResult_Interface;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Objects;

public class MeetingListAdaptor extends RecyclerView.Adapter<MeetingListAdaptor.ViewHolder> {
    Context mContext;
    /**
     * Holds the caller's list itself, not a copy. getItemCount and each bind read it live, so
     * changes the caller makes show up after the usual RecyclerView notify calls.
     */
    ArrayList<MeetingData> listDeatilsArrayList;
    /**
     * Theme colour string from globalTheme. It is written in onCreateViewHolder and parsed with
     * Color.parseColor on every bind, so it must be a form parseColor accepts, such as a #RRGGBB
     * value, or binding throws IllegalArgumentException.
     */
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private MeetingSearchResult_Interface meetingSearchResult_interface;

    /**
     * Caches the row's child views once per inflated layout, so rebinding a recycled row needs no
     * further findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mMetingId, mCategory, mType, mTopic, mPresdiedBy, mStartDateTime, mStatus,mSubType,
                txtview_CreatedBy, mTextPreditedby,textView_openpoints,txt_status;
        LinearLayout lin_status,lin_type;
        RelativeLayout llfooter;
        ImageView imgExpand;
        TextView mCategory_Type;

        public ViewHolder(View itemView) {
            super(itemView);
            mMetingId = (TextView) itemView.findViewById(R.id.txtview_Metting_Id);
            mCategory = (TextView) itemView.findViewById(R.id.txtview_Category);
            mType = (TextView) itemView.findViewById(R.id.txtview_Type);
            mTopic = (TextView) itemView.findViewById(R.id.txtview_Topic);
            mPresdiedBy = (TextView) itemView.findViewById(R.id.txtview_Raised_by_Name);
            mStartDateTime = (TextView) itemView.findViewById(R.id.txtview_dateTime);
            mStatus = (TextView) itemView.findViewById(R.id.txtview_Status);
            llfooter = (RelativeLayout) itemView.findViewById(R.id.rlFooter);
            mTextPreditedby = (TextView) itemView.findViewById(R.id.issuestatus);
            txt_status = (TextView) itemView.findViewById(R.id.txt_status);
            lin_status = (LinearLayout) itemView.findViewById(R.id.lin_status);
            mSubType = (TextView) itemView.findViewById(R.id.txtview_SubType);
            textView_openpoints = (TextView) itemView.findViewById(R.id.textView_openpoints);
            lin_type = (LinearLayout) itemView.findViewById(R.id.lin_type);
            mCategory_Type = (TextView) itemView.findViewById(R.id.txt_type);
        }
    }

    public MeetingListAdaptor(Context context, ArrayList<MeetingData> list,MeetingSearchResult_Interface meetingSearchResult_interface) {
        mContext = context;
        listDeatilsArrayList = list;
        this.meetingSearchResult_interface = meetingSearchResult_interface;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The helper is rebuilt for each new holder from the parent's context. The theme colour
        // kept alongside it is the one every later bind uses, and Convert_date in the bind also
        // goes through this helper.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View v = LayoutInflater.from(mContext).inflate(R.layout.action_inspection_meeting_item, null);
        colorTheme = spcl_universalFunctions.globalTheme();
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MeetingData meetingData = listDeatilsArrayList.get(position);

        holder.mMetingId.setText(meetingData.getmMetingId());

        holder.mCategory.setText(meetingData.getmCategory());

        holder.mType.setText(meetingData.getmType());

        holder.mTopic.setText(meetingData.getmTopic());

        holder.textView_openpoints.setText(meetingData.getOpenPointsCount());

        String supervisor = meetingData.getmPresdiedBy();

        // Objects.equals does not throw on a real null supervisor. Only the literal text "null"
        // coming from the data is replaced by a single space; a real null goes straight to
        // setText.
        if (Objects.equals(supervisor, "null")) {
            holder.mStatus.setText(" ");
        } else {
            holder.mStatus.setText(supervisor);

        }

        holder.mSubType.setText(meetingData.getmSubType());

        holder.mMetingId.setTextColor(Color.parseColor(colorTheme));

        holder.mStartDateTime.setText(spcl_universalFunctions.Convert_date(meetingData.getmDate()));

        // Status matching ignores case, so "ONGOING" and "Ongoing" take the same branch, and the
        // stored text is shown as given. Completed reuses the light green background of Scheduled,
        // while Cancelled and Closed share red text on the cancelled background. getmStatus must
        // not return null here, since equalsIgnoreCase is called on it.
        if (meetingData.getmStatus().equalsIgnoreCase("Scheduled")) {
            holder.txt_status.setText(meetingData.getmStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(mContext,R.color.color_scheduled));
            holder.lin_status.setBackground(ContextCompat.getDrawable(mContext,R.drawable.background_space_light_green));
        }else if (meetingData.getmStatus().equalsIgnoreCase("Draft")) {

            holder.txt_status.setText(meetingData.getmStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(mContext,R.color.color_draft));
            holder.lin_status.setBackground(ContextCompat.getDrawable(mContext,R.drawable.background_space_light_blue));

        }
        else if (meetingData.getmStatus().equalsIgnoreCase("Ongoing")) {

            holder.txt_status.setText(meetingData.getmStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(mContext,R.color.color_ongoing));
            holder.lin_status.setBackground(ContextCompat.getDrawable(mContext,R.drawable.background_space_ongoing));

        }
        else if (meetingData.getmStatus().equalsIgnoreCase("Completed")) {
            holder.txt_status.setText(meetingData.getmStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(mContext,R.color.open_color));
            holder.lin_status.setBackground(ContextCompat.getDrawable(mContext,R.drawable.background_space_light_green));

        }
        else if (meetingData.getmStatus().equalsIgnoreCase("Cancelled")) {

            holder.txt_status.setText(meetingData.getmStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(mContext,R.color.red));
            holder.lin_status.setBackground(ContextCompat.getDrawable(mContext,R.drawable.background_space_cancelled));

        }
        else if (meetingData.getmStatus().equalsIgnoreCase("Closed")) {

            holder.txt_status.setText(meetingData.getmStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(mContext,R.color.red));
            holder.lin_status.setBackground(ContextCompat.getDrawable(mContext,R.drawable.background_space_cancelled));

        }


        // The listener captures this bind's position and record. When tapped, it reads the type
        // and editable flag again from the list at that position, but takes the meeting id from
        // the captured record.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                meetingSearchResult_interface.onClickMeeting(listDeatilsArrayList.get(position).getmType(),position,meetingData.getMeeting_Id(),listDeatilsArrayList.get(position).isEditable());

            }
        });



        // Any type other than "Meeting" in some letter case, for example "Inspection" or an empty
        // string, gets the "I" badge on the inspection background. A null type would throw here.
        if (meetingData.getmType().equalsIgnoreCase("Meeting")){

            holder.lin_type.setBackground(ContextCompat.getDrawable(mContext,R.drawable.meeting_bagraund_icon));
            holder.mCategory_Type.setText("M");
        }
        else{

            holder.lin_type.setBackground(ContextCompat.getDrawable(mContext,R.drawable.background_inspection_icon));
            holder.mCategory_Type.setText("I");
            holder.mCategory_Type.setAllCaps(true);

        }



    }

    @Override
    public int getItemCount() {
        // Row count follows the held list's current size, so an empty list shows no rows.
        return listDeatilsArrayList.size();
    }

    public String CheckNull(String value) {
        return value;
    }

}
