/*
 * Shows an incident's review log as a list of cards with status, acting user, date and time, and
 * remark, taken in order from each ReviewLogModel. onCreateViewHolder reads the theme colour
 * before building the holder, and the holder's constructor uses that colour for the status label
 * and value. The date-time string is displayed exactly as the model returns it.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.searchAdapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.incidentReporting.search.ReviewLogModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class IncidentLogAdapter extends
        RecyclerView.Adapter<IncidentLogAdapter.ReviewLogViewHolder> {

    private ArrayList<ReviewLogModel> reviewLogList;
    private Context context;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private String colorTheme;

    public IncidentLogAdapter(ArrayList<ReviewLogModel> reviewLogList,
                              Context context) {
        this.reviewLogList = reviewLogList;
        this.context = context;

    }

    @NonNull
    @Override
    public ReviewLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View itemView;

        // The row is inflated with a null parent, so the holder constructor sets match-parent
        // width and wrap-content height itself.
        itemView = LayoutInflater.from(context).inflate(R.layout.incident_reported_log_item, null);

        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        // This is set before the holder is built because the holder's constructor parses this
        // colour and would fail on null.
        colorTheme = spcl_universalFunctions.globalTheme();

        spcl_databaseHandler = new SPCL_DatabaseHandler(context);

        return new ReviewLogViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewLogViewHolder holder, int position) {
        ReviewLogModel reviewLogModel = reviewLogList.get(position);

        holder.textViewStatusValue.setText(reviewLogModel.getStatus());
        holder.textViewActionByValue.setText(reviewLogModel.getActionByUser());


        // The value is shown as stored, with no reformatting.
        String etDateTimeOne = reviewLogModel.getActionDateTime();
        holder.textVieDateAndTimeValue.setText(etDateTimeOne);

        holder.textViewRemarkValue.setText(reviewLogModel.getRemark());

    }


    /**
     * Parses input of the form yyyy-MM-dd'T'HH:mm:ss.SSS and rewrites it as yyyy-MM-dd HH:mm:ss,
     * dropping the 'T' separator and the milliseconds. Both patterns use the default locale. If
     * parsing throws ParseException, the input string is returned unchanged.
     */
    private String getDateTime(String dateTime) {
        String formattedDateString = null;
        try {
            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
            Date date = originalFormat.parse(dateTime);

            SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            formattedDateString = targetFormat.format(date);

            System.out.println("Original Date String: " + dateTime);
            System.out.println("Formatted Date String: " + formattedDateString);
        } catch (ParseException e) {
            e.printStackTrace();
            formattedDateString = dateTime;
        }

        return formattedDateString;
    }

    @Override
    public int getItemCount() {
        return reviewLogList.size();
    }

    public class ReviewLogViewHolder extends RecyclerView.ViewHolder {
        TextView statusLabel;
        TextView textViewStatusValue;
        TextView textViewActionByValue;
        TextView textVieDateAndTimeValue;
        TextView textViewRemarkValue;

        public ReviewLogViewHolder(@NonNull View view) {
            super(view);

            // Layout parameters are set here because the row was inflated with a null parent and
            // carries none. itemView below is the same view that was passed to super.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            statusLabel = itemView.findViewById(R.id.status_label);
            // colorTheme must already be set by onCreateViewHolder, or Color.parseColor fails.
            statusLabel.setTextColor(Color.parseColor(colorTheme));

            textViewStatusValue = itemView.findViewById(R.id.textView_status_value);
            textViewStatusValue.setTextColor(Color.parseColor(colorTheme));

            textViewActionByValue = itemView.findViewById(R.id.textView_action_by_Value);
            textVieDateAndTimeValue = itemView.findViewById(R.id.date_and_time_value);

            textViewRemarkValue = itemView.findViewById(R.id.remark_Value);
        }
    }
}
