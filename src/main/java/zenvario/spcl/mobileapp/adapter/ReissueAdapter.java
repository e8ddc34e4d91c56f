/*
 * Binds a list of WorkPermitDetail records into reissue_search_item cards in a RecyclerView,
 * filling each card's project and date and giving it a spinner of fixed choices. The constructor
 * fills typeList with four fixed SampleSearchDetail entries before any view exists. Each
 * DataObjectHolder then builds a SampleSearch_SpinnerAdapter over that same list and stores it in
 * the adapter-wide typeAdapter field, which onBindViewHolder attaches to the card's spinner. The
 * holder needs mContext and typeList to be set before it is built, and the constructor sets both
 * before the RecyclerView can ask for holders.
 */
package zenvario.spcl.mobileapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SampleSearchDetail;
import zenvario.spcl.mobileapp.model.WorkPermitDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class ReissueAdapter extends RecyclerView.Adapter<ReissueAdapter.DataObjectHolder> {
    private FragmentActivity mContext = null;
    private OnRecylerViewClickable onRecylerViewClickable;
    private List<WorkPermitDetail> inspectionArrayList;
    private FragmentManager fragmentManager;
    private long mLastClickTime = 0;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Shared by every row's spinner and filled once by addType in the constructor, so all rows
     * offer the same entries.
     */
    ArrayList<SampleSearchDetail> typeList = new ArrayList<>();
    /**
     * Replaced each time a holder is created, so each bind attaches whichever instance the most
     * recently created holder built.
     */
    SampleSearch_SpinnerAdapter typeAdapter;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewNumber;
        TextView textViewProject;
        TextView textViewType;
        Spinner spinnerSSE;
        TextView textViewDateTime;
        TextView textViewStatus;
        CardView cardViewInspection;

        /**
         * Views are looked up once per inflated row and then reused each time the row is rebound.
         */
        public DataObjectHolder(View itemView) {
            super(itemView);
            textViewNumber = (TextView) itemView.findViewById(R.id.textView_Number_Value);
            textViewProject = (TextView) itemView.findViewById(R.id.textView_Project_Value);

            textViewType = (TextView) itemView.findViewById(R.id.textView_Type_Value);
            spinnerSSE = (Spinner) itemView.findViewById(R.id.spinner_SSE);

            textViewDateTime = (TextView) itemView.findViewById(R.id.textView_Date_Value);
            textViewStatus = (TextView) itemView.findViewById(R.id.textView_Status_Value);
            cardViewInspection = (CardView) itemView.findViewById(R.id.cardView_Inspection);

            // Uses mContext, the activity given to the adapter's constructor, rather than the
            // context of the row's parent view.
            typeAdapter = new SampleSearch_SpinnerAdapter(mContext, R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, typeList);
        }


    }

    public ReissueAdapter(FragmentActivity context, List<WorkPermitDetail> inspectionArrayList, OnRecylerViewClickable onRecylerViewClickable) {
        this.mContext = context;
        this.inspectionArrayList = inspectionArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        addType();
    }


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Recreated for each new holder, and fontTheme is called before the row is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reissue_search_item, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        holder.textViewProject.setText(inspectionArrayList.get(position).getProject());
        // Concatenating with an empty string turns the date into text whatever its type; a null
        // date would show as the word null.
        holder.textViewDateTime.setText("" + inspectionArrayList.get(position).getDate());

        holder.spinnerSSE.setAdapter(typeAdapter);

    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, which is stored as a reference, so changes
        // made to it elsewhere appear after a notify call.
        return inspectionArrayList.size();
    }

    /**
     * Appends four entries with IDs "1" to "4" in that order; it runs only from the constructor,
     * and any further call would append the same entries again.
     */
    private void addType() {
        SampleSearchDetail sample = new SampleSearchDetail();
        sample.setCategoryID("1");
        sample.setCategoryName("A. B. Demo");
        typeList.add(sample);

        sample = new SampleSearchDetail();
        sample.setCategoryID("2");
        sample.setCategoryName("Kiran");
        typeList.add(sample);

        sample = new SampleSearchDetail();
        sample.setCategoryID("3");
        sample.setCategoryName("Naveen");
        typeList.add(sample);

        sample = new SampleSearchDetail();
        sample.setCategoryID("4");
        sample.setCategoryName("Suresh");
        typeList.add(sample);
    }
}
