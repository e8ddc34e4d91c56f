/*
 * Lists hand-skill training records as cards in a RecyclerView, one per HandSkillTrainingDetail in
 * the caller's ArrayList. onBindViewHolder puts region, project, training type, date and attendees
 * into the card. It also sends a card tap to the OnRecylerViewClickable callback with the
 * position, training type and training id. This adapter applies no theme colour, so a holder needs
 * no setup before it is constructed.
 */
package zenvario.spcl.mobileapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.space.handskilltraining.search.HSTSearchListScreen;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.HandSkillTrainingDetail;

import java.util.ArrayList;

public class Searched_HandSkillTraining_ListAdapter extends RecyclerView.Adapter<Searched_HandSkillTraining_ListAdapter.DataObjectHolder>{
    private HSTSearchListScreen mContext;
    private ArrayList<HandSkillTrainingDetail> inspectionArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;

    /**
     * Finds the five text views and the card once per inflated layout, so each bind reuses them
     * instead of searching the view tree again.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewRegion;
        TextView textViewProject;
        TextView textViewType;
        TextView textViewTrainingDate;
        TextView textViewPersonAttended;
        CardView cardViewObservation;
        CheckBox checkBoxClose;


        public DataObjectHolder(View itemView) {
            super(itemView);
            textViewRegion = itemView.findViewById(R.id.textView_Region_Value);
            textViewProject = itemView.findViewById(R.id.textView_Project_Value);
            textViewType = itemView.findViewById(R.id.textView_Training_Type);
            textViewTrainingDate = itemView.findViewById(R.id.textView_Date_Value);
            textViewPersonAttended = itemView.findViewById(R.id.textView_Person_Attended);
            cardViewObservation = itemView.findViewById(R.id.hstCardView);

        }
    }

    /**
     * Keeps the caller's ArrayList itself, not a copy, so its current contents decide what is
     * shown.
     */
    public Searched_HandSkillTraining_ListAdapter(HSTSearchListScreen mContext, ArrayList<HandSkillTrainingDetail> inspectionArrayList, OnRecylerViewClickable onRecylerViewClickable) {
        this.mContext = mContext;
        this.inspectionArrayList = inspectionArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    @Override
    public Searched_HandSkillTraining_ListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_cardview_hst_search_list_item, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        // The empty-string prefix turns the region into a String whatever type the getter returns;
        // a null region shows as the text "null".
        holder.textViewRegion.setText(""+inspectionArrayList.get(position).getRegion());
        holder.textViewProject.setText(inspectionArrayList.get(position).getProject());
        holder.textViewType.setText(inspectionArrayList.get(position).getTrainingType());
        holder.textViewTrainingDate.setText(inspectionArrayList.get(position).getTrainingDate());
        holder.textViewPersonAttended.setText(inspectionArrayList.get(position).getPersonAttended());
        // The callback gets the training type as its text argument and getTrainingID as the id,
        // both taken from the row at the position bound here.
        holder.cardViewObservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position, inspectionArrayList.get(position).getTrainingType(), inspectionArrayList.get(position).getTrainingID());

            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no card is bound.
        return inspectionArrayList.size();
    }
}
