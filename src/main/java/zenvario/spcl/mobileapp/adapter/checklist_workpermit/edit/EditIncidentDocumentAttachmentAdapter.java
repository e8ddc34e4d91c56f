/*
 * Shows document attachments in a RecyclerView, one row per
 * SD_Best_Practices_Document_Attachments_Model. Each row shows the description and then either the
 * preview image view or the file name, chosen by isImageFile. Tapping a row shows a toast with a
 * non-blank description and then passes the position, file name and attachment ID to the
 * OnRecylerViewClickable given to the constructor. The adapter keeps the caller's list reference,
 * so the row count always follows that list's current size.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class EditIncidentDocumentAttachmentAdapter extends RecyclerView.Adapter<EditIncidentDocumentAttachmentAdapter.DataObjectHolder> {


    private Context mContext;
    /**
     * The empty list set here is replaced by the constructor argument; a null argument makes
     * getItemCount throw on the first layout.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> incidentDocumentArrayList = new ArrayList<>();
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    public EditIncidentDocumentAttachmentAdapter(Context context, ArrayList<SD_Best_Practices_Document_Attachments_Model> actionPlanArrayList, OnRecylerViewClickable onRecylerViewClickable) {

        this.mContext = context;
        this.incidentDocumentArrayList = actionPlanArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;

    }


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A new helper is built from the parent's context for every holder created; fontTheme runs
        // before the row is inflated, and globalTheme's result is kept in colorTheme.
        spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());
        spcl_universalFunctions.fontTheme();

        // The parent is passed so the row's XML layout parameters resolve, with attachToRoot false
        // because RecyclerView adds the row itself.
        View itemView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.sd_observations_attachments_item, viewGroup, false);
        colorTheme = spcl_universalFunctions.globalTheme();

        return new DataObjectHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        // The click listener reads this copy of the bind position.
        int pos = position;
        holder.customTextViewDescription.setText(incidentDocumentArrayList.get(position).getDescription());

        // Only visibility changes here: image files hide the file name and show the preview view,
        // and other files show their file name as text.
        if (incidentDocumentArrayList.get(position).isImageFile()) {
            holder.customTextViewFileName.setVisibility(View.GONE);
            holder.imageViewFile.setVisibility(View.VISIBLE);

        } else {
            holder.customTextViewFileName.setVisibility(View.VISIBLE);
            holder.imageViewFile.setVisibility(View.GONE);

            holder.customTextViewFileName.setText(incidentDocumentArrayList.get(position).getFileName());
        }

        holder.relativeLayoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is skipped when the description is empty or only whitespace, e.g. "
                // ", but the click is still reported below.
                if (!incidentDocumentArrayList.get(pos).getDescription().trim().isEmpty()) {

                    new GlobalToast().showToastMessage(v.getContext(), incidentDocumentArrayList.get(pos).getDescription());
                }
                // The attachment ID goes through String.valueOf, so the listener always receives
                // it as text.
                onRecylerViewClickable.onRecyclerItemClicked(pos, incidentDocumentArrayList.get(pos).getFileName(), String.valueOf(incidentDocumentArrayList.get(pos).getAttachmentID()));
            }
        });


    }

    @Override
    public int getItemCount() {
        return incidentDocumentArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {


        public RelativeLayout relativeLayoutMain;
        public CustomTextView customTextViewFileName, customTextViewDescription;
        public ImageView imageViewFile;


        /**
         * As a non-static inner class, the holder can reach the adapter's mContext and replaces it
         * with the row's context.
         */
        public DataObjectHolder(View itemView) {
            super(itemView);

            mContext = itemView.getContext();
            relativeLayoutMain = (RelativeLayout) itemView.findViewById(R.id.rlMain);
            customTextViewFileName = (CustomTextView) itemView.findViewById(R.id.textView_File_Name);
            customTextViewDescription = (CustomTextView) itemView.findViewById(R.id.textView_Description);
            imageViewFile = (ImageView) itemView.findViewById(R.id.imageView_Preview);

        }

    }
}
