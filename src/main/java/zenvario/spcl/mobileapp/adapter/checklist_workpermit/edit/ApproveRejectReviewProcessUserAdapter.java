/*
 * Lists review process stages, showing the stage, level, function, position and remark of each,
 * with a radio button that lets one row be chosen. The chosen row is held as an index in
 * selectedItem. Tapping a radio stores that index, redraws every row so only that row stays
 * checked, and passes the row's submission review process id and stage to the
 * ApproveRejectSubmissionReviwerData callback.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.edit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.ApproveRejectProcessUserDataMo;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.ApproveRejectSubmissionReviwerData;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class ApproveRejectReviewProcessUserAdapter extends RecyclerView.Adapter<ApproveRejectReviewProcessUserAdapter.ChcekListViewHolder> {

    private Context context;
    private List<ApproveRejectProcessUserDataMo> incidentActionArrayList;

    private String colorTheme;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ApproveRejectSubmissionReviwerData approveRejectSubmissionReviwerData;

    /**
     * Position of the chosen row. The value -1 matches no position, so no radio is checked until
     * the first tap.
     */
    private int selectedItem = -1;

    public ApproveRejectReviewProcessUserAdapter(Context context, List<ApproveRejectProcessUserDataMo> mData, ApproveRejectSubmissionReviwerData approveRejectSubmissionReviwerData) {
        this.incidentActionArrayList = mData;
        this.context = context;
        this.approveRejectSubmissionReviwerData = approveRejectSubmissionReviwerData;
    }

    @Override
    public ChcekListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        // This theme colour string is later parsed with Color.parseColor to tint each radio button
        // during binding.
        this.colorTheme = spcl_universalFunctions.globalTheme();

        spcl_databaseHandler = new SPCL_DatabaseHandler(context);

        // The view is inflated without a parent, so the root's layout parameters from the XML are
        // not applied; the holder sets them itself.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_approve_reject_item, null);
        ChcekListViewHolder mh = new ChcekListViewHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(ChcekListViewHolder viewHolder, final int i) {

        final ApproveRejectProcessUserDataMo reviwerDataModel = incidentActionArrayList.get(i);

        viewHolder.tvStageValue.setText(String.valueOf(reviwerDataModel.getStage()));
        viewHolder.tvLevelValue.setText(reviwerDataModel.getLevelName());
        viewHolder.tvFunctionValue.setText(reviwerDataModel.getFunctionName());
        viewHolder.tvPositionValue.setText(reviwerDataModel.getPositionName());
        // The checked state is recomputed on every bind from selectedItem, so a recycled view does
        // not keep the check of the row it showed before.
        viewHolder.radio_selection.setChecked(i == selectedItem);
        CompoundButtonCompat.setButtonTintList(viewHolder.radio_selection, ColorStateList.valueOf(Color.parseColor(colorTheme)));

        // A null remark clears the text, so a recycled row does not keep the previous item's
        // status.
        if (reviwerDataModel.getRemark() != null) {
            viewHolder.tvReviewerStatusValue.setText(reviwerDataModel.getRemark());
        } else {
            viewHolder.tvReviewerStatusValue.setText("");
        }

        viewHolder.radio_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The full redraw after storing the index unchecks the row chosen before. For
                // example, with row 2 checked, tapping row 5 sets selectedItem to 5, and rebinding
                // leaves only row 5 checked.
                selectedItem = i;
                notifyDataSetChanged();

                approveRejectSubmissionReviwerData.onApproveRejectSubmissionReviwerData(
                        reviwerDataModel.getSubmissionReviewProcessId(),reviwerDataModel.getStage()
                );

            }
        });

    }

    @Override
    public int getItemCount() {
        return incidentActionArrayList.size();
    }

    public class ChcekListViewHolder extends RecyclerView.ViewHolder {

        CustomTextView tvStageValue;
        CustomTextView tvLevelValue;
        CustomTextView tvFunctionValue;
        CustomTextView tvPositionValue;
        CustomTextView tvReviewerStatusValue;
        LinearLayout llMainLayout;
        CardView cardView_Observation_Log;

        RadioButton radio_selection;

        public ChcekListViewHolder(final View listItemView) {
            super(listItemView);
            // Width matches the parent and height wraps the content, replacing the parameters lost
            // by inflating without a parent.
            listItemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //get view elements
            tvStageValue = (CustomTextView) listItemView.findViewById(R.id.tvStageValue);
            tvLevelValue = (CustomTextView) listItemView.findViewById(R.id.tvLevelValue);
            tvFunctionValue = (CustomTextView) listItemView.findViewById(R.id.tvFunctionValue);
            tvPositionValue = (CustomTextView) listItemView.findViewById(R.id.tvPositionValue);
            tvReviewerStatusValue = (CustomTextView) listItemView.findViewById(R.id.tvReviewerStatusValue);

            llMainLayout = listItemView.findViewById(R.id.llMainLayout);
            cardView_Observation_Log = listItemView.findViewById(R.id.cardView_Observation_Log);
            radio_selection = listItemView.findViewById(R.id.radio_selection);

        }

    }

}
