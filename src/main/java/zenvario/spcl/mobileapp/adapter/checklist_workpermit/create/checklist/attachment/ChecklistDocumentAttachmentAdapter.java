/*
 * Shows a checklist's document attachments as a RecyclerView list, one row per
 * DocumentAttachmentModel, with its description and either a preview image view or the file name.
 * The adapter reads the list it was given directly, so changes the caller makes to that list
 * appear once the caller notifies the adapter. A tap on a row does something only while the static
 * CheckBoxAvailability.flag is false. The tap toasts a non-blank description, then passes the
 * row's position, Base64 content and file name to the OnRecylerViewClickable listener, which
 * decides how the file is opened.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.attachment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.DocumentAttachmentModel;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class ChecklistDocumentAttachmentAdapter extends RecyclerView.Adapter<ChecklistDocumentAttachmentAdapter.DataObjectHolder> {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Context mContext;
    /**
     * Held by reference, not copied; every bind and getItemCount read it, so removing items
     * without notifying the adapter can make get(position) go out of range.
     */
    private ArrayList<DocumentAttachmentModel> originalSD_Best_Practices_Document_Attachments_ModelArrayList;

    /**
     * Receives every accepted row tap; onClick calls it with no null check, so it must be
     * supplied.
     */
    private OnRecylerViewClickable onRecylerViewClickable;
    private String colorTheme;

    public ChecklistDocumentAttachmentAdapter(Context mContext, ArrayList<DocumentAttachmentModel> originalSD_Best_Practices_Document_Attachments_ModelArrayList, OnRecylerViewClickable onRecylerViewClickable) {
        this.mContext = mContext;
        this.originalSD_Best_Practices_Document_Attachments_ModelArrayList = originalSD_Best_Practices_Document_Attachments_ModelArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    @Override
    public ChecklistDocumentAttachmentAdapter.DataObjectHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each new holder recreates the helper from the parent's context, applies fontTheme and
        // refreshes colorTheme from globalTheme.
        spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sd_observations_attachments_item, viewGroup, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        return new ChecklistDocumentAttachmentAdapter.DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        holder.customTextViewDescription.setText(originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).getDescription());

        // Both branches set both views' visibility because holders are recycled; setting only one
        // would leave an earlier row's state on the other view.
        if (originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).isImageFile()) {
            holder.customTextViewFileName.setVisibility(View.GONE);
            holder.imageViewFile.setVisibility(View.VISIBLE);
        } else {
            holder.customTextViewFileName.setVisibility(View.VISIBLE);
            holder.imageViewFile.setVisibility(View.GONE);
            holder.customTextViewFileName.setText(originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).getFileName());
        }


        // The listener captures the position passed to this bind, so a tap uses the index the row
        // had when it was last bound.
        holder.relativeLayoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While CheckBoxAvailability.flag is true, taps are ignored entirely: no toast and
                // no callback.
                if (!CheckBoxAvailability.flag) {

                    // Blank descriptions such as "  " trim to empty and skip the toast, but the
                    // callback below still fires.
                    if (!originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).getDescription().trim().isEmpty()) {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(v.getContext(), originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).getDescription());
                    }

                    onRecylerViewClickable.onRecyclerItemClicked(position, originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).getFileBase64(), originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).getFileName());
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return originalSD_Best_Practices_Document_Attachments_ModelArrayList.size();
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeLayoutMain;
        public CustomTextView customTextViewFileName, customTextViewDescription;
        private ImageView imageViewFile;

        public DataObjectHolder(View itemView) {
            super(itemView);

            // Each holder built replaces the adapter's mContext with its item view's context.
            mContext = itemView.getContext();
            relativeLayoutMain = itemView.findViewById(R.id.rlMain);
            customTextViewFileName = itemView.findViewById(R.id.textView_File_Name);
            customTextViewDescription = itemView.findViewById(R.id.textView_Description);
            imageViewFile = itemView.findViewById(R.id.imageView_Preview);
        }
    }
}
