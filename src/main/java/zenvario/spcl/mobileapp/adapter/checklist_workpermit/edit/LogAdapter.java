/*
 * Shows a read-only list of submission log entries in a RecyclerView, one row per
 * CHKWPSubmissionLogDtoListModel. Binding copies the event, acting user, date string and remark
 * into four text views; no click handling is set up. Each new holder rebuilds the helper and the
 * database handler before its row is inflated. Because rows are inflated without a parent, the
 * holder sets full-width layout parameters itself.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.CHKWPSubmissionLogDtoListModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.ApproveRejectSubmissionReviwerData;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class LogAdapter extends RecyclerView.Adapter<LogAdapter.ChcekListViewHolder> {

    private List<CHKWPSubmissionLogDtoListModel> approveRejectProcessUserDataMoList;
    private Context context;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private int selectedItem = -1;
    private ApproveRejectSubmissionReviwerData approveRejectSubmissionReviwerData;

    public LogAdapter(Context context, List<CHKWPSubmissionLogDtoListModel> approveRejectProcessUserDataMoList, ApproveRejectSubmissionReviwerData approveRejectSubmissionReviwerData) {
        this.approveRejectProcessUserDataMoList = approveRejectProcessUserDataMoList;
        this.context = context;
        this.approveRejectSubmissionReviwerData = approveRejectSubmissionReviwerData;
    }

    @NonNull
    @Override
    public LogAdapter.ChcekListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Runs for every holder created: the helper is rebuilt from the parent's context,
        // fontTheme is called, globalTheme is stored, and a new database handler is made from the
        // adapter's context.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_databaseHandler = new SPCL_DatabaseHandler(context);

        // With a null parent the row root's XML layout parameters are dropped, which is why the
        // holder constructor sets its own.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_workpermit_log_item, null);

        return new ChcekListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LogAdapter.ChcekListViewHolder holder, final int position) {

        CHKWPSubmissionLogDtoListModel log = approveRejectProcessUserDataMoList.get(position);

        // String.valueOf turns the event into text whatever its type; a null reference shows as
        // the text "null".
        String event = String.valueOf(log.getEvent());

        holder.tvStatus.setText(event);
        // These values go to setText as they are, with no null or blank check.
        holder.tvActionBy.setText(log.getActionByUser());
        holder.tvDateTime.setText(log.getActionDatestr());
        holder.tvRemark.setText(log.getRemark());

    }

    @Override
    public int getItemCount() {
        return approveRejectProcessUserDataMoList.size();
    }


    public class ChcekListViewHolder extends RecyclerView.ViewHolder {

        CustomTextView tvStatus;
        CustomTextView tvActionBy;
        CustomTextView tvDateTime;
        CustomTextView tvRemark;


        public ChcekListViewHolder(@NonNull View itemView) {
            super(itemView);

            // Gives the row full width and content height, in place of the parameters lost by
            // inflating without a parent.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvActionBy = itemView.findViewById(R.id.tvActionBy);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            tvRemark = itemView.findViewById(R.id.tvRemark);

        }
    }

}
