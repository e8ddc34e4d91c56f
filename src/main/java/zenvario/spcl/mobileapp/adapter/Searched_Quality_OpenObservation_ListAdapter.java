/*
 * Binds a list of open-observation records to cards in a RecyclerView, filling in date, number,
 * type, description and the raised-by, action-by and escalated-to names. onCreateViewHolder reads
 * the theme colour that the holder constructor then applies, so each holder is built after that
 * colour is read. Tapping a card hands position, type and inspection id to the supplied click
 * listener and copies the chosen observation's details into shared static fields of Constants. A
 * read-more label opens the full description in a dialog, and an escalation icon appears only for
 * rows that carry an escalated-to observation number.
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
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.OpenObservationFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.OpenObservation_DetailsModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class Searched_Quality_OpenObservation_ListAdapter extends RecyclerView.Adapter<Searched_Quality_OpenObservation_ListAdapter.DataObjectHolder> {
    /**
     * Held by reference as given to the constructor; getItemCount and every bind read it directly,
     * so adapter positions index straight into it.
     */
    private List<OpenObservation_DetailsModel> openobservationArrayList;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private long mLastClickTime = 0;
    /**
     * The hosting fragment, whose child fragment manager shows the read-more dialog.
     */
    private OpenObservationFragment mContext;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * Plain context, used only to show the escalation toast.
     */
    private Context context;
    /**
     * Theme colour string filled in by onCreateViewHolder and parsed by each new holder;
     * Color.parseColor throws IllegalArgumentException for a string it does not recognise as a
     * colour.
     */
    private String colorTheme;

    private FragmentManager fragmentManager;


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new helper is built for each view holder from the parent's context, and fontTheme is
        // applied before the layout is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_observation_cardlayout, parent, false);

        // Must be assigned before the holder is constructed on the next line, because the
        // DataObjectHolder constructor parses it to tint the number, the read-more label and the
        // card icon.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    public Searched_Quality_OpenObservation_ListAdapter(OpenObservationFragment mContext, Context context, List<OpenObservation_DetailsModel> observation_detailsModelList, OnRecylerViewClickable onRecylerViewClickable) {
        this.mContext = mContext;
        this.context = context;
        this.openobservationArrayList = observation_detailsModelList;
        this.onRecylerViewClickable = onRecylerViewClickable;

    }


    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        // Built on every bind from the static user name fields joined by one space, and captured
        // by the escalation click listener below; for example first name A and last name B give "A
        // B".
        String loginUser = Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME;

        holder.textView_ObservationDate_Value.setText(openobservationArrayList.get(position).getObservationDate());
        holder.textView_Observation_Number.setText(openobservationArrayList.get(position).getObservationNumber());
        holder.textView_ObservationType.setText(openobservationArrayList.get(position).getObservationType());

        holder.textView_Description.setText(openobservationArrayList.get(position).getObservationDescription());
        holder.textView_RaisedBy_Value.setText(openobservationArrayList.get(position).getObservationRaisedByName());
        holder.textView_ActionBy_Value.setText(openobservationArrayList.get(position).getObservationActionByName());
        holder.textView_EscalatedTo_Value.setText(openobservationArrayList.get(position).getObservationEscalatedTo());


        // The listener captures the bind-time position, so on click it reads whichever list item
        // sits at that index then.
        holder.Observation_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener is told first, and then the selection is copied into Constants;
                // ObservationTypeName and isMainObservationType both receive the observation type,
                // and initFirstTime is set to true on every tap.
                onRecylerViewClickable.onRecyclerItemClicked(position, openobservationArrayList.get(position).getObservationType(), openobservationArrayList.get(position).getInspectionId());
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
                // The dialog gets the full description under key "text" and a fixed title under
                // "Title", uses the MyTheme style, and is shown with tag "Check" in the fragment's
                // child fragment manager, which requires mContext to be attached when the label is
                // tapped.
                ReadMoreDialog fragment = new ReadMoreDialog();
                Bundle args = new Bundle();
                args.putString("text", openobservationArrayList.get(position).getObservationDescription());
                args.putString("Title", "Observation Description");
                fragment.setArguments(args);
                fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);

                fragment.show(mContext.getChildFragmentManager(), "Check");
            }
        });

        // The escalation icon is shown only when the escalated-to number is non-null and is not
        // the literal text null in any case, so "NULL" also hides it. Both branches set visibility
        // because a recycled holder would otherwise keep the previous row's state.
        String escalatedTo = openobservationArrayList.get(position).getEscalatedToObservationNumber();
        if (escalatedTo != null && !escalatedTo.equalsIgnoreCase("null")) {
            holder.Escalated_view.setVisibility(View.VISIBLE);
            holder.Escalated_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the escalation icon only shows the logged-in user's name, built at
                    // bind time, as a toast.
                    GlobalToast galtost = new GlobalToast();
                    galtost.showToastMessage(context, loginUser);


                }
            });

        } else {
            holder.Escalated_view.setVisibility(View.GONE);
        }


    }

    @Override

    public int getItemCount() {
        // Reads the list given to the constructor; a null list makes this throw
        // NullPointerException.
        return openobservationArrayList.size();


    }


    /**
     * Caches the card's views; the label text views are looked up but not changed in this class.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textView_ObservationDate_Value, textView_Observation_Number, textView_ObservationType, textView_Description, textView_RaisedBy_Value, textView_ActionBy_Value, textView_EscalatedTo_Value, textView_readMore_label;
        CardView cardView_Open_Observation;
        ImageView Observation_view, Escalated_view;


        TextView textView_ObservationDate_label, textView_ObservationType_label, textView_Description_label, textView_RaisedBy_label, textView_ActionBy_label;



        public DataObjectHolder(View itemView) {
            super(itemView);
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
            textView_ObservationDate_label = itemView.findViewById(R.id.textView_ObservationDate_label);
            textView_ObservationType_label = itemView.findViewById(R.id.textView_ObservationType_label);
            textView_Description_label = itemView.findViewById(R.id.textView_Description_label);
            textView_RaisedBy_label = itemView.findViewById(R.id.textView_RaisedBy_label);
            textView_ActionBy_label = itemView.findViewById(R.id.textView_ActionBy_label);

            // colorTheme is read from the enclosing adapter instance, which onCreateViewHolder
            // sets just before constructing this holder.
            textView_Observation_Number.setTextColor(Color.parseColor(colorTheme));
            textView_readMore_label.setTextColor(Color.parseColor(colorTheme));
            Observation_view.setColorFilter(Color.parseColor(colorTheme));


        }
    }

}
