package zenvario.spcl.mobileapp.adapter.todos;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.todos.modelclass.MeetingData;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class TodoMeetingListAdaptor extends RecyclerView.Adapter<TodoMeetingListAdaptor.ViewHolder> {

    Context mContext;
    /**
     * The caller's list is stored by reference; getItemCount and binding read it directly, with no
     * copy.
     */
    ArrayList<MeetingData> listDeatilsArrayList;
    /**
     * Set during onCreateViewHolder and parsed during binding, so it has a value by the time any
     * row is bound.
     */
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public TodoMeetingListAdaptor(Context mContext, final ArrayList<MeetingData> listDeatilsArrayList) {
        this.mContext = mContext;
        this.listDeatilsArrayList = listDeatilsArrayList;
    }

    @NonNull
    @Override
    public TodoMeetingListAdaptor.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        // Inflating against the parent with attachToRoot false gives the row layout parameters
        // from the RecyclerView, while leaving the actual attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.todo_meeting_item, parent, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TodoMeetingListAdaptor.ViewHolder holder, int position) {
        MeetingData meetingData = listDeatilsArrayList.get(position);

        holder.mMetingId.setText(meetingData.getmMetingId());
        holder.mCategory.setText(meetingData.getmCategory());
        holder.mType.setText(meetingData.getmType());
        holder.mTopic.setText(meetingData.getmTopic());
        // The presiding-by view shows getCreatedBy, while mStatus shows getmPresdiedBy; the status
        // string itself is written only to txt_status.
        holder.mPresdiedBy.setText(meetingData.getCreatedBy());
        // Date and time are joined with one space: a date D and time "10:00" display as "D 10:00".
        holder.mStartDateTime.setText(meetingData.getmDate() + " " + meetingData.getmTime());
        holder.mStatus.setText(meetingData.getmPresdiedBy());
        holder.mSubType.setText(meetingData.getmSubType());


        holder.mMetingId.setTextColor(Color.parseColor(colorTheme));

        // Only Meeting (badge M) and Inspection (badge I) set the badge, compared ignoring case;
        // any other type leaves txt_type with the text from the row's previous item.
        if (meetingData.getmType().equalsIgnoreCase("Meeting")) {
            holder.txt_type.setText("M");
        } else if (meetingData.getmType().equalsIgnoreCase("Inspection")) {
            {
                holder.txt_type.setText("I");
            }
        }

        // Both views are reset to visible first so that a recycled row that was last Scheduled
        // does not stay hidden; only the Scheduled branch hides them again.
        holder.mStatus.setVisibility(View.VISIBLE);
        holder.mTextPreditedby.setVisibility(View.VISIBLE);
        // Each matched status sets the text, text colour and background together; for any other
        // status none of the three is touched on this bind.
        if (meetingData.getmStatus().equalsIgnoreCase("Scheduled")) {
            holder.mStatus.setVisibility(View.GONE);
            holder.mTextPreditedby.setVisibility(View.GONE);
            holder.txt_status.setText(meetingData.getmStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_scheduled));
            holder.lin_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_space_light_green));

        } else if (meetingData.getmStatus().equalsIgnoreCase("Draft")) {
            holder.txt_status.setText(meetingData.getmStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_draft));
            holder.lin_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_space_light_blue));

        } else if (meetingData.getmStatus().equalsIgnoreCase("Ongoing")) {
            holder.txt_status.setText(meetingData.getmStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_ongoing));
            holder.lin_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_space_ongoing));
        }
    }


    @Override
    public int getItemCount() {
        return listDeatilsArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mMetingId, mCategory, mType, mPresdiedBy, mTopic,
                mStartDateTime, mStatus, txt_status, mTextPreditedby,
                txtview_CreatedBy, txt_type, mSubType;
        RelativeLayout llfooter;
        LinearLayout lin_status;
        ImageView imgExpand;

        /**
         * Some field names differ from their ids: mPresdiedBy binds txtview_Raised_by_Name and
         * mTextPreditedby binds issuestatus.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mMetingId = (TextView) itemView.findViewById(R.id.txtview_Metting_Id);
            mCategory = (TextView) itemView.findViewById(R.id.txtview_Category);
            mType = (TextView) itemView.findViewById(R.id.txtview_Type);
            mTopic = (TextView) itemView.findViewById(R.id.txtview_Topic);
            mPresdiedBy = (TextView) itemView.findViewById(R.id.txtview_Raised_by_Name);
            mStartDateTime = (TextView) itemView.findViewById(R.id.txtview_dateTime);
            mStatus = (TextView) itemView.findViewById(R.id.txtview_Status);
            txt_type = (TextView) itemView.findViewById(R.id.txt_type);
            llfooter = (RelativeLayout) itemView.findViewById(R.id.rlFooter);
            mTextPreditedby = (TextView) itemView.findViewById(R.id.issuestatus);
            txt_status = (TextView) itemView.findViewById(R.id.txt_status);
            lin_status = (LinearLayout) itemView.findViewById(R.id.lin_status);
            mSubType = (TextView) itemView.findViewById(R.id.txtview_SubType);

        }
    }
}
