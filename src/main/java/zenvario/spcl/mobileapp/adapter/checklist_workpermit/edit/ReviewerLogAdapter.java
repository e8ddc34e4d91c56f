/*
 * Shows the reviewer chain of a submission in a RecyclerView, one row per ReviwerDataModel. Each
 * row shows stage, level, function and position, plus a status line made from the status and
 * reviewer user name. Rows are inflated without a parent, so the holder sets full-width layout
 * parameters itself. Binding only fills text; no click handling is set up.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.members.CheckListMembersAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.ReviwerDataModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class ReviewerLogAdapter extends RecyclerView.Adapter<ReviewerLogAdapter.ChcekListViewHolder> {

    private List<ReviwerDataModel> membersList;
    private Context context;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    boolean isFieldEditable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CheckListMembersAdapter.OnMemberRemoved onMemberRemoved;
    private String colorTheme;


    public ReviewerLogAdapter(Context context, List<ReviwerDataModel> membersList) {
        this.membersList = membersList;
        this.context = context;
    }

    @NonNull
    @Override
    public ReviewerLogAdapter.ChcekListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Runs for every holder created, rebuilding the helper, theme value and database handler
        // before the row is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_databaseHandler = new SPCL_DatabaseHandler(context);

        // Inflating with a null parent drops the XML layout parameters; the holder constructor
        // replaces them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_reviewer_log, null);

        return new ChcekListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ReviewerLogAdapter.ChcekListViewHolder holder, final int position) {
        final ReviwerDataModel member = membersList.get(position);

        // String.valueOf turns the stage into text whatever its type, so a numeric stage such as 2
        // shows as "2".
        String stg = String.valueOf(member.getStage());

        holder.tvStageValue.setText(stg);
        holder.tvLevelValue.setText(member.getLevelName());
        holder.tvFunctionValue.setText(member.getFunctionName());
        holder.tvPositionValue.setText(member.getPositionName());
        // A status that is null or the literal text "null" counts as missing. Otherwise status and
        // user name are joined with no separator, e.g. "Approved" and "user1" give
        // "Approveduser1".
        if(member.getStatus() != null && !member.getStatus().equals("null")) {
            holder.tvReviewerStatusValue.setText(member.getStatus() + member.getReviewerUserName());
        } else {
            // Holders are recycled, so the text has to be cleared here, or a row with no status
            // would keep another row's status.
            holder.tvReviewerStatusValue.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return membersList.size();
    }


    public class ChcekListViewHolder extends RecyclerView.ViewHolder {

        CustomTextView tvStageValue;
        CustomTextView tvLevelValue;
        CustomTextView tvFunctionValue;
        CustomTextView tvPositionValue;
        CustomTextView tvReviewerStatusValue;


        public ChcekListViewHolder(@NonNull View itemView) {
            super(itemView);

            // Full width and content height, since inflating without a parent left the row with no
            // layout parameters.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            tvStageValue = itemView.findViewById(R.id.tvStageValue);
            tvLevelValue = itemView.findViewById(R.id.tvLevelValue);
            tvFunctionValue = itemView.findViewById(R.id.tvFunctionValue);
            tvPositionValue = itemView.findViewById(R.id.tvPositionValue);
            tvReviewerStatusValue = itemView.findViewById(R.id.tvReviewerStatusValue);

        }
    }

}
