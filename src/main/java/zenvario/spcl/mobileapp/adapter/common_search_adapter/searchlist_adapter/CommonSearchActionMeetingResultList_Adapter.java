/*
 * Shows one card per action-meeting search result, fills its text fields from the model, and
 * styles the status badge by the meeting status. The theme colour is read before each holder is
 * created, because the holder's constructor uses it to colour the meeting number. Tapping a card
 * sends the row's position, its meeting id as text and its redirect flag to the click callback,
 * with two empty strings in the other parameters.
 */
package zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchResultClick;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchActionMeetingResultList_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CommonSearchActionMeetingResultList_Adapter extends RecyclerView.Adapter<CommonSearchActionMeetingResultList_Adapter.CommonSearchActionMeetingResultList_ViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter shows and
     * counts that list directly.
     */
    ArrayList<CommonSearchActionMeetingResultList_Model> searchResultModule_array = new ArrayList<>();
    CommonSearchResultClick commonSearchResultClick;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Set in onCreateViewHolder and parsed by each holder's constructor as a colour string.
     */
    private String colorTheme;

    public CommonSearchActionMeetingResultList_Adapter(Context context, ArrayList<CommonSearchActionMeetingResultList_Model> searchResultModule_array, CommonSearchResultClick commonSearchResultClick) {
        this.context = context;
        this.searchResultModule_array = searchResultModule_array;
        this.commonSearchResultClick = commonSearchResultClick;
    }

    @NonNull
    @Override
    public CommonSearchActionMeetingResultList_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The theme helper is built from the adapter's context rather than the parent's, and a new
        // one is made for each holder.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_search_action_meeting_result_list, parent, false);
        // This must come before the holder is constructed on the next line, because that
        // constructor parses the value.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new CommonSearchActionMeetingResultList_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonSearchActionMeetingResultList_ViewHolder holder, final int position) {

        // Every plain text field is overwritten on each bind, so a recycled card keeps none of a
        // previous row's values in these views.
        holder.textViewMeetingNumber.setText(searchResultModule_array.get(position).getMeetingNumber());
        holder. textViewSubTypeValue.setText(searchResultModule_array.get(position).getSubType());
        holder. textViewCategoryValue.setText(searchResultModule_array.get(position).getCategory());
        holder. textViewRequestByNameValue.setText(searchResultModule_array.get(position).getRequestByName());
        holder.  textViewScheduleStartDateTimeValue.setText(searchResultModule_array.get(position).getScheduleStartDateTime());
        holder. textViewScheduleStartDateTimeStrValue.setText(searchResultModule_array.get(position).getScheduleStartDateTimeStr());
        // The value is turned into a string first, so setText always receives text whatever type
        // the getter returns.
        holder. textViewOpenPointsValue.setText(String.valueOf(searchResultModule_array.get(position).getOpenPoints()));

        // Statuses are matched ignoring case, in separate if blocks, and each match sets the
        // status text, its colour and the badge background. A status outside the listed values
        // leaves those three as the recycled card last had them.
        if(searchResultModule_array.get(position).getMeetingStatus().equalsIgnoreCase("Scheduled")){
            holder. textViewMeetingStatusValue.setText(searchResultModule_array.get(position).getMeetingStatus());
            holder.textViewMeetingStatusValue.setTextColor(ContextCompat.getColor(context, R.color.color_scheduled));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_light_green));
        }
        if(searchResultModule_array.get(position).getMeetingStatus().equalsIgnoreCase("Draft")){
            holder. textViewMeetingStatusValue.setText(searchResultModule_array.get(position).getMeetingStatus());
            holder.textViewMeetingStatusValue.setTextColor(ContextCompat.getColor(context, R.color.color_draft));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_light_blue));
        }

        if(searchResultModule_array.get(position).getMeetingStatus().equalsIgnoreCase("Ongoing")){
            holder. textViewMeetingStatusValue.setText(searchResultModule_array.get(position).getMeetingStatus());
            holder.textViewMeetingStatusValue.setTextColor(ContextCompat.getColor(context, R.color.color_ongoing));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_ongoing));
        }
        if(searchResultModule_array.get(position).getMeetingStatus().equalsIgnoreCase("Open")){
            holder. textViewMeetingStatusValue.setText(searchResultModule_array.get(position).getMeetingStatus());
            holder.textViewMeetingStatusValue.setTextColor(ContextCompat.getColor(context, R.color.open_color));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_open_status));
        }
        // Completed uses the same colour and background as Open.
        if(searchResultModule_array.get(position).getMeetingStatus().equalsIgnoreCase("Completed")){
            holder. textViewMeetingStatusValue.setText(searchResultModule_array.get(position).getMeetingStatus());
            holder.textViewMeetingStatusValue.setTextColor(ContextCompat.getColor(context, R.color.open_color));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_open_status));
        }
        // Closed reuses the ongoing text colour, with its own closed background.
        if(searchResultModule_array.get(position).getMeetingStatus().equalsIgnoreCase("Closed")){
            holder. textViewMeetingStatusValue.setText(searchResultModule_array.get(position).getMeetingStatus());
            holder.textViewMeetingStatusValue.setTextColor(ContextCompat.getColor(context, R.color.color_ongoing));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_closed));
        }
        // Both spellings are accepted. For example, "CANCELLED" and "canceled" both get the draft
        // colour and the cancelled background.
        if(searchResultModule_array.get(position).getMeetingStatus().equalsIgnoreCase("Canceled") || searchResultModule_array.get(position).getMeetingStatus().equalsIgnoreCase("Cancelled")){
            holder. textViewMeetingStatusValue.setText(searchResultModule_array.get(position).getMeetingStatus());
            holder.textViewMeetingStatusValue.setTextColor(ContextCompat.getColor(context, R.color.color_draft));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context, R.drawable.background_space_cancelled));
        }
        // A new listener is set on every bind, and it captures the position as it was at this
        // bind.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The meeting id is passed to the callback as a string, and the two empty strings
                // fill parameters this list leaves blank.
                commonSearchResultClick.onSearchResultClick(position, String.valueOf(searchResultModule_array.get(position).getActionMeetingId()),"","",searchResultModule_array.get(position).isAllowToRedirect());

            }
        });
    }
    @Override
    public int getItemCount() {
        return searchResultModule_array.size();
    }

    /**
     * Each card's views are looked up once, when its holder is created, and are reused on every
     * later bind.
     */
    public class CommonSearchActionMeetingResultList_ViewHolder extends RecyclerView.ViewHolder {

        TextView textViewMeetingNumber;
        TextView textViewSubTypeValue;
        TextView textViewCategoryValue;
        TextView textViewRequestByNameValue;
        TextView textViewScheduleStartDateTimeValue;
        TextView textViewScheduleStartDateTimeStrValue;
        TextView textViewMeetingStatusValue;
        TextView textViewOpenPointsValue;
        LinearLayout lin_status;
        CardView card;

        public CommonSearchActionMeetingResultList_ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewMeetingNumber = itemView.findViewById(R.id.textViewMeetingNumber);
            textViewSubTypeValue = itemView.findViewById(R.id.textViewSubTypeValue);
            textViewCategoryValue = itemView.findViewById(R.id.textViewCategoryValue);
            textViewRequestByNameValue = itemView.findViewById(R.id.textViewRequestByNameValue);
            textViewScheduleStartDateTimeValue = itemView.findViewById(R.id.textViewScheduleStartDateTimeValue);
            textViewScheduleStartDateTimeStrValue = itemView.findViewById(R.id.textViewScheduleStartDateTimeStrValue);
            textViewMeetingStatusValue = itemView.findViewById(R.id.textViewMeetingStatusValue);
            textViewOpenPointsValue = itemView.findViewById(R.id.textViewOpenPointsValue);
            lin_status = itemView.findViewById(R.id.lin_status);
            card = itemView.findViewById(R.id.card);

            // Only the meeting number takes the theme colour; the status colours are set per row
            // during bind.
            textViewMeetingNumber.setTextColor(Color.parseColor(colorTheme));
        }
    }
}
