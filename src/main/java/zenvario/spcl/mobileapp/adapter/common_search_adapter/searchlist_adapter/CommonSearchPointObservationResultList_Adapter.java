/*
 * Binds a list of point-observation search results to cards in a RecyclerView and forwards a tap
 * on a card to a CommonSearchResultClick callback. onCreateViewHolder builds an
 * SPCL_UniversalFunctions helper, applies its font theme, inflates the row layout and reads the
 * theme colour into colorTheme. The ViewHolder constructor then uses that colour to tint the point
 * number, so it must be set before the holder is built. onBindViewHolder copies the model's text
 * fields into the row. It also picks which type and observation icons to show from the meeting
 * type, informative flag and observation type, and styles the status badge from the point status.
 */
package zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchResultClick;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchPointObservationResultList_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CommonSearchPointObservationResultList_Adapter extends RecyclerView.Adapter<CommonSearchPointObservationResultList_Adapter.CommonSearchPointObservationResultList_ViewHolder> {
    Context context;
    /**
     * Holds the caller's list itself, because the constructor replaces this empty list with the
     * argument; changes the caller makes to that list are what getItemCount and onBindViewHolder
     * see.
     */
    ArrayList<CommonSearchPointObservationResultList_Model> searchResultModule_array = new ArrayList<>();
    CommonSearchResultClick commonSearchResultClick;
    /**
     * Created afresh in each onCreateViewHolder call and used only there to apply the font theme
     * and read the theme colour.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Shared between onCreateViewHolder, which writes it, and the inner ViewHolder constructor,
     * which reads it through the outer instance; it stays null until the first holder is created.
     */
    private String colorTheme;

    public CommonSearchPointObservationResultList_Adapter(Context context, ArrayList<CommonSearchPointObservationResultList_Model> searchResultModule_array, CommonSearchResultClick commonSearchResultClick) {
        this.context = context;
        this.searchResultModule_array = searchResultModule_array;
        this.commonSearchResultClick= commonSearchResultClick;
    }

    @NonNull
    @Override
    public CommonSearchPointObservationResultList_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new helper is built for every holder RecyclerView creates, and fontTheme() runs each
        // time before the row is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_search_point_observation_result_list,parent,false);
        // Must be assigned before the next line builds the holder, since the holder's constructor
        // passes this string to Color.parseColor, which throws IllegalArgumentException for a
        // string it cannot parse as a colour.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new CommonSearchPointObservationResultList_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonSearchPointObservationResultList_ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Each text view receives the matching getter's value for this position; the list is
        // indexed directly, so position must be within its size.
        holder.textViewPointNumber.setText(searchResultModule_array.get(position).getPointNumber());
        holder.textViewPointDiscussedValue.setText(searchResultModule_array.get(position).getPointDiscussed());
        holder.textViewCreatedDateValue.setText(searchResultModule_array.get(position).getCreatedDate());
        holder.textViewCreatedDateStrValue.setText(searchResultModule_array.get(position).getCreatedDateStr());

        holder.textViewResolutionDateValue.setText(searchResultModule_array.get(position).getResolutionDateStr());
        holder.textViewResolutionDateStrValue.setText(searchResultModule_array.get(position).getResolutionDateStr());
        holder.textViewRaisedByNameValue.setText(searchResultModule_array.get(position).getRaisedByName());
        holder.textViewResoulvedByNameValue.setText(searchResultModule_array.get(position).getResoulvedByName());
        holder.textViewPriorityValue.setText(searchResultModule_array.get(position).getPriority());

//        ******************Meeting Icon****************************
        String meetingType = searchResultModule_array.get(position).getMeetingType();
        // For "Meeting", the icon row and meeting icon are shown, every other type and observation
        // icon is hidden, and the informative icon is shown only when isInfomativePoint() is true.
        if(meetingType.equals("Meeting")){
            if(searchResultModule_array.get(position).isInfomativePoint()==true){
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.meetingIcon.setVisibility(View.VISIBLE);
                holder.informativeIcon.setVisibility(View.VISIBLE);
                holder.auditIcon.setVisibility(View.GONE);
                holder.trainingIcon.setVisibility(View.GONE);
                holder.sosr.setVisibility(View.GONE);
                holder.nc.setVisibility(View.GONE);
                holder.swn.setVisibility(View.GONE);
                holder.bestp.setVisibility(View.GONE);
            }else {
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.meetingIcon.setVisibility(View.VISIBLE);
                holder.informativeIcon.setVisibility(View.GONE);
                holder.auditIcon.setVisibility(View.GONE);
                holder.trainingIcon.setVisibility(View.GONE);
                holder.sosr.setVisibility(View.GONE);
                holder.nc.setVisibility(View.GONE);
                holder.swn.setVisibility(View.GONE);
                holder.bestp.setVisibility(View.GONE);
            }
        } else if (meetingType.equals("Audit")) {
            if(searchResultModule_array.get(position).isInfomativePoint()==true){
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.auditIcon.setVisibility(View.VISIBLE);
                holder.meetingIcon.setVisibility(View.GONE);
                holder.trainingIcon.setVisibility(View.GONE);
                holder.informativeIcon.setVisibility(View.VISIBLE);
                holder.sosr.setVisibility(View.GONE);
                holder.nc.setVisibility(View.GONE);
                holder.swn.setVisibility(View.GONE);
                holder.bestp.setVisibility(View.GONE);
            }else {
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.auditIcon.setVisibility(View.VISIBLE);
                holder.informativeIcon.setVisibility(View.GONE);
                holder.meetingIcon.setVisibility(View.GONE);
                holder.trainingIcon.setVisibility(View.GONE);
                holder.sosr.setVisibility(View.GONE);
                holder.nc.setVisibility(View.GONE);
                holder.swn.setVisibility(View.GONE);
                holder.bestp.setVisibility(View.GONE);
            }
        }else if (meetingType.equals("Training")) {
            if(searchResultModule_array.get(position).isInfomativePoint()==true){
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.trainingIcon.setVisibility(View.VISIBLE);
                holder.informativeIcon.setVisibility(View.VISIBLE);
                holder.meetingIcon.setVisibility(View.GONE);
                holder.auditIcon.setVisibility(View.GONE);
                holder.sosr.setVisibility(View.GONE);
                holder.nc.setVisibility(View.GONE);
                holder.swn.setVisibility(View.GONE);
                holder.bestp.setVisibility(View.GONE);
            } else {
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.trainingIcon.setVisibility(View.VISIBLE);
                holder.informativeIcon.setVisibility(View.GONE);
                holder.meetingIcon.setVisibility(View.GONE);
                holder.auditIcon.setVisibility(View.GONE);
                holder.sosr.setVisibility(View.GONE);
                holder.nc.setVisibility(View.GONE);
                holder.swn.setVisibility(View.GONE);
                holder.bestp.setVisibility(View.GONE);
            }
        } else if (meetingType.equals("Inspection")) {
            if(searchResultModule_array.get(position).isInfomativePoint()==true){
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.trainingIcon.setVisibility(View.GONE);
                holder.informativeIcon.setVisibility(View.VISIBLE);
                holder.meetingIcon.setVisibility(View.GONE);
                holder.auditIcon.setVisibility(View.GONE);
                holder.sosr.setVisibility(View.GONE);
                holder.nc.setVisibility(View.GONE);
                holder.swn.setVisibility(View.GONE);
                holder.bestp.setVisibility(View.GONE);
                // Each test compares the full label case-insensitively, so "best practice (bp)"
                // shows bestp, while a shorter value such as "BP" matches none and leaves all four
                // hidden; getObservationType() must not be null.
                if (searchResultModule_array.get(position).getObservationType().equalsIgnoreCase("Best Practice (BP)")) {
                    holder.bestp.setVisibility(View.VISIBLE);
                }
                if (searchResultModule_array.get(position).getObservationType().equalsIgnoreCase("Site Observation And Surveillance Report (SOSR)")) {
                    holder.sosr.setVisibility(View.VISIBLE);
                }
                if (searchResultModule_array.get(position).getObservationType().equalsIgnoreCase("Stop Work Notification (SWN)")) {
                    holder.swn.setVisibility(View.VISIBLE);
                }
                if(searchResultModule_array.get(position).getObservationType().equalsIgnoreCase("Non Conformity (NC)")){
                    holder.nc.setVisibility(View.VISIBLE);
                }
            } else {
                holder.meetingll.setVisibility(View.VISIBLE);
                holder.trainingIcon.setVisibility(View.GONE);
                holder.informativeIcon.setVisibility(View.GONE);
                holder.meetingIcon.setVisibility(View.GONE);
                holder.auditIcon.setVisibility(View.GONE);
                holder.sosr.setVisibility(View.GONE);
                holder.nc.setVisibility(View.GONE);
                holder.swn.setVisibility(View.GONE);
                holder.bestp.setVisibility(View.GONE);
                if (searchResultModule_array.get(position).getObservationType().equalsIgnoreCase("Best Practice (BP)")) {
                    holder.bestp.setVisibility(View.VISIBLE);
                }
                if (searchResultModule_array.get(position).getObservationType().equalsIgnoreCase("Site Observation And Surveillance Report (SOSR)")) {
                    holder.sosr.setVisibility(View.VISIBLE);
                }
                if (searchResultModule_array.get(position).getObservationType().equalsIgnoreCase("Stop Work Notification (SWN)")) {
                    holder.swn.setVisibility(View.VISIBLE);
                }
                if(searchResultModule_array.get(position).getObservationType().equalsIgnoreCase("Non Conformity (NC)")){
                    holder.nc.setVisibility(View.VISIBLE);
                }
            }
        }else {
            holder.meetingll.setVisibility(View.GONE);
            holder.meetingIcon.setVisibility(View.GONE);
            holder.auditIcon.setVisibility(View.GONE);
            holder.trainingIcon.setVisibility(View.GONE);
            holder.informativeIcon.setVisibility(View.GONE);
        }

        // Only a status equal to "Open", ignoring case, gets the open colour and background; every
        // other value, whether "Closed", "Ongoing" or empty, gets the ongoing colour and
        // background. The status text is shown unchanged in both cases.
        if(searchResultModule_array.get(position).getPointStatus().equalsIgnoreCase("Open")){
            holder.textViewPointStatusValue.setText(searchResultModule_array.get(position).getPointStatus());
            holder.textViewPointStatusValue.setTextColor(ContextCompat.getColor(context,R.color.open_color));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context,R.drawable.background_open_status));

        }
        else {
            holder.textViewPointStatusValue.setText(searchResultModule_array.get(position).getPointStatus());
            holder.textViewPointStatusValue.setTextColor(ContextCompat.getColor(context,R.color.color_ongoing));
            holder.lin_status.setBackground(ContextCompat.getDrawable(context,R.drawable.background_space_ongoing));
        }

        // The listener is replaced on every bind and reports the position value this bind
        // received, reading the model at that index when the card is tapped.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the action point id and point number as strings, an empty string in the
                // third text argument, and the model's allow-to-redirect flag so the callback can
                // decide whether to open the point.
                commonSearchResultClick.onSearchResultClick(position, String.valueOf(searchResultModule_array.get(position).getActionPointId()),
                        String.valueOf(searchResultModule_array.get(position).getPointNumber()), "",
                        searchResultModule_array.get(position).isAllowToRedirect());
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it reflects the list's current size at
        // the time RecyclerView asks.
        return searchResultModule_array.size();
    }

    /**
     * Looks up every view of the row once when the holder is created, so that onBindViewHolder
     * only sets values on the views.
     */
    public class CommonSearchPointObservationResultList_ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The meeting, audit, training and four observation icons are all TextViews; only the
         * informative icon is an ImageView.
         */
        private TextView
                textViewPointNumber,
                textViewPointDiscussedValue,
                textViewCreatedDateValue,
                textViewCreatedDateStrValue,
                textViewResolutionDateValue,
                textViewResolutionDateStrValue,
                textViewRaisedByNameValue,
                textViewResoulvedByNameValue,
                textViewPriorityValue,
                textViewPointStatusValue,meetingIcon,auditIcon,trainingIcon,swn,bestp,nc,sosr;
        LinearLayout lin_status,meetingll;
        CardView card;
        private ImageView informativeIcon;

        public CommonSearchPointObservationResultList_ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewPointNumber = itemView.findViewById(R.id.textViewPointNumber);
            textViewPointDiscussedValue = itemView.findViewById(R.id.textViewPointDiscussedValue);
            textViewCreatedDateValue = itemView.findViewById(R.id.textViewCreatedDateValue);
            textViewCreatedDateStrValue = itemView.findViewById(R.id.textViewCreatedDateStrValue);
            textViewResolutionDateValue = itemView.findViewById(R.id.textViewResolutionDateValue);
            textViewResolutionDateStrValue = itemView.findViewById(R.id.textViewResolutionDateStrValue);
            textViewRaisedByNameValue = itemView.findViewById(R.id.textViewRaisedByNameValue);
            textViewResoulvedByNameValue = itemView.findViewById(R.id.textViewResoulvedByNameValue);
            textViewPriorityValue = itemView.findViewById(R.id.textViewPriorityValue);
            textViewPointStatusValue = itemView.findViewById(R.id.textViewPointStatusValue);
            lin_status = itemView.findViewById(R.id.lin_status);
            card = itemView.findViewById(R.id.card);
            meetingIcon = itemView.findViewById(R.id.meeting_icon);
            auditIcon = itemView.findViewById(R.id.audit_icon);
            trainingIcon = itemView.findViewById(R.id.training_icon);
            informativeIcon = itemView.findViewById(R.id.informative_icon);
            meetingll = itemView.findViewById(R.id.meetingll);
            swn = itemView.findViewById(R.id.swn);
            bestp = itemView.findViewById(R.id.bestp);
            nc = itemView.findViewById(R.id.nc);
            sosr = itemView.findViewById(R.id.sosr);
            // Reads the outer adapter's colorTheme, which onCreateViewHolder sets just before
            // constructing this holder.
            textViewPointNumber.setTextColor(Color.parseColor(colorTheme));



        }
    }


}
