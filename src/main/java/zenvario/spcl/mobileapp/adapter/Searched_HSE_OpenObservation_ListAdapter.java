/*
 * Shows open HSE observations as cards in a RecyclerView, one per OpenObservation_DetailsModel.
 * onCreateViewHolder sets colorTheme before the DataObjectHolder constructor tints the number, the
 * read-more label and the view icon with it. onBindViewHolder fills seven text fields and attaches
 * three click handlers. The view icon calls the OnRecylerViewClickable callback and then stores
 * the chosen observation in static Constants fields. The read-more label opens a ReadMoreDialog
 * through the hosting fragment's child FragmentManager, and the escalation icon is shown only
 * where the raised-by name contains the login name.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.inspection.safety.create.create.OpenObservationFragmentForHSE;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.OpenObservation_DetailsModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Searched_HSE_OpenObservation_ListAdapter extends RecyclerView.Adapter<Searched_HSE_OpenObservation_ListAdapter.DataObjectHolder> {
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private OnRecylerViewClickable onRecylerViewClickable;
    private OpenObservationFragmentForHSE mContext;
    private Context context;
    private FragmentManager fragmentManager;
    private String colorTheme;
    private List<OpenObservation_DetailsModel> openobservationArrayList;
    private long mLastClickTime = 0;

    /**
     * Inner class, so its constructor can read the adapter's colorTheme, which has to be set
     * before any holder is constructed.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        CardView cardView_Open_Observation;
        TextView textView_Observation_label, textView_ObservationDate_Value, textView_Observation_Number, textView_ObservationType,
                textView_Description, textView_RaisedBy_Value, textView_ActionBy_Value, textView_EscalatedTo_Value, textView_readMore_label;
        ImageView Observation_view, Escalated_view;

        public DataObjectHolder(View itemView) {
            super(itemView);
            textView_Observation_label = itemView.findViewById(R.id.textView_Observation_label);
            textView_ObservationDate_Value = itemView.findViewById(R.id.textView_ObservationDate_Value);
            textView_Observation_Number = itemView.findViewById(R.id.textView_Observation_Number);
            textView_ObservationType = itemView.findViewById(R.id.textView_ObservationType);
            textView_Description = itemView.findViewById(R.id.textView_Description);
            textView_RaisedBy_Value = itemView.findViewById(R.id.textView_RaisedBy_Value);
            textView_ActionBy_Value = itemView.findViewById(R.id.textView_ActionBy_Value);
            textView_EscalatedTo_Value = itemView.findViewById(R.id.textView_EscalatedTo_Value);
            textView_readMore_label = itemView.findViewById(R.id.textView_readMore_label);


            cardView_Open_Observation = itemView.findViewById(R.id.cardView_Open_Observation);
            Observation_view = itemView.findViewById(R.id.Observation_view);
            Escalated_view = itemView.findViewById(R.id.Escalated_view);

            // Three views take the theme colour, once per holder; the escalation icon is not
            // tinted and keeps its colour from the layout.
            textView_Observation_Number.setTextColor(Color.parseColor(colorTheme));
            textView_readMore_label.setTextColor(Color.parseColor(colorTheme));
            Observation_view.setColorFilter(Color.parseColor(colorTheme));

        }

    }

    public Searched_HSE_OpenObservation_ListAdapter(OpenObservationFragmentForHSE mContext, Context context, List<OpenObservation_DetailsModel> openobservationArrayList, OnRecylerViewClickable onReccylerViewClickable) {
        this.mContext = mContext;
        this.context = context;
        this.openobservationArrayList = openobservationArrayList;
        this.onRecylerViewClickable = onReccylerViewClickable;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_observation_cardlayout, parent, false);
        // Assigned before the holder on the next line is built, since that constructor parses
        // colorTheme; moving it later would leave it null for the first holder.
        colorTheme = spcl_universalFunctions.globalTheme();
        Searched_HSE_OpenObservation_ListAdapter.DataObjectHolder dataObjectHolder = new Searched_HSE_OpenObservation_ListAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(Searched_HSE_OpenObservation_ListAdapter.DataObjectHolder holder, final int position) {
        // The login name is rebuilt on every bind from the static first and last names joined by
        // one space. For example, first name "X" and last name "Y" give "X Y".
        final String loginUser = Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME;
        holder.textView_ObservationDate_Value.setText(openobservationArrayList.get(position).getObservationDate());
        holder.textView_Observation_Number.setText(openobservationArrayList.get(position).getObservationNumber());
        holder.textView_ObservationType.setText(openobservationArrayList.get(position).getObservationType());
        holder.textView_Description.setText(openobservationArrayList.get(position).getObservationDescription());
        holder.textView_RaisedBy_Value.setText(openobservationArrayList.get(position).getObservationRaisedByName());
        holder.textView_ActionBy_Value.setText(openobservationArrayList.get(position).getObservationActionByName());
        holder.textView_EscalatedTo_Value.setText(openobservationArrayList.get(position).getObservationEscalatedTo());

        holder.Observation_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback receives the observation type as its text argument and the
                // inspection id, not the observation's own id. It runs before the Constants fields
                // below are written, so anything it reads from them synchronously still holds the
                // previously selected observation.
                onRecylerViewClickable.onRecyclerItemClicked(position, openobservationArrayList.get(position).getObservationType(), openobservationArrayList.get(position).getInspectionId());
                // These static fields carry the selected observation's id, number, list position,
                // type name and type id to whatever reads them next. ObservationTypeName and
                // isMainObservationType get the same type string, and initFirstTime is set to true
                // on every selection.
                Constants.ObservationID = openobservationArrayList.get(position).getObservationId();
                Constants.ObservationNumber = openobservationArrayList.get(position).getObservationNumber();
                Constants.PositionOfObservation = position;
                Constants.ObservationTypeName = openobservationArrayList.get(position).getObservationType();
                Constants.isMainObservationType = openobservationArrayList.get(position).getObservationType();
                Constants.ObservationTypeId = openobservationArrayList.get(position).getObservationTypeId();
                Constants.initFirstTime = true;
            }
        });
        holder.textView_readMore_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment dialogFragment = new ReadMoreDialog();
                // Pass the full description and the dialog title as arguments.
                Bundle args = new Bundle();
                args.putString("text", openobservationArrayList.get(position).getObservationDescription());
                args.putString("Title", "Observation Description");
                dialogFragment.setArguments(args);

                // theme starts at 0 and is then replaced by R.style.MyTheme, so the dialog opens
                // with STYLE_NORMAL and that theme.
                int style = DialogFragment.STYLE_NORMAL, theme = 0;
                theme = R.style.MyTheme;
                dialogFragment.setStyle(style, theme);
                // Goes through the hosting fragment's child FragmentManager, so mContext must
                // still be attached when the label is tapped; "Check" is the tag the dialog is
                // added under.
                dialogFragment.show(mContext.getChildFragmentManager(), "Check");
            }
        });
        // Only the user who raised the observation sees the escalation icon.
        if (openobservationArrayList.get(position).getObservationRaisedByName().contains(loginUser)) {
            // Reached when the raised-by name contains the login name as a substring, so a
            // raised-by value of "X Y (Site)" matches a login name of "X Y" as well as an exact "X
            // Y" does.
            holder.Escalated_view.setVisibility(View.VISIBLE);
            holder.Escalated_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast shows the login name built at the start of this bind.
                    new GlobalToast().showToastMessage(context, loginUser);
                }
            });
        } else {
            // Both branches set visibility because holders are recycled; without GONE here, a card
            // reused from one of the user's own observations would keep showing the icon and its
            // listener.
            holder.Escalated_view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the caller's list on each call, so rows added or removed there count
        // once the adapter is notified.
        return openobservationArrayList.size();
    }
}
