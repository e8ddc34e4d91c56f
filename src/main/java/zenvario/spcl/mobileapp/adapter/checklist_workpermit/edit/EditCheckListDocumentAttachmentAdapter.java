/*
 * Shows document attachments, each with its description and either its file name or a preview
 * image, depending on whether the attachment is an image file. Tapping a row shows the description
 * as a toast when it is not blank. It then reports the row's position, file name and attachment
 * id, as a string, to the OnRecylerViewClickable listener. The adapter holds the caller's list
 * directly, so the caller's changes appear once the adapter is notified.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.edit;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class EditCheckListDocumentAttachmentAdapter extends RecyclerView.Adapter<EditCheckListDocumentAttachmentAdapter.DataObjectHolder> {

    private Context mContext;
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> incidentDocumentArrayList = new ArrayList<>();
    private OnRecylerViewClickable onRecylerViewClickable;
    private String colorTheme;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    public EditCheckListDocumentAttachmentAdapter(Context mContext,
                                                  ArrayList<SD_Best_Practices_Document_Attachments_Model> incidentDocumentArrayList,
                                                  OnRecylerViewClickable onRecylerViewClickable) {
        this.mContext = mContext;
        this.incidentDocumentArrayList = incidentDocumentArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_observations_attachments_item, parent, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, final int position) {
        holder.customTextViewDescription.setText(incidentDocumentArrayList.get(position).getDescription());

        // Image attachments hide the file name and show the preview view, and other files do the
        // reverse. Both branches set both visibilities, so a recycled row does not carry over the
        // previous item's state.
        if (incidentDocumentArrayList.get(position).isImageFile()) {
            holder.customTextViewFileName.setVisibility(View.GONE);
            holder.imageViewFile.setVisibility(View.VISIBLE);
        } else {
            holder.customTextViewFileName.setVisibility(View.VISIBLE);
            holder.imageViewFile.setVisibility(View.GONE);
            holder.customTextViewFileName.setText(incidentDocumentArrayList.get(position).getFileName());
        }

        // Reads the item's fields here so that each one can be written to the log under its own
        // tag.
        String fileName    = incidentDocumentArrayList.get(position).getFileName();
        String fileUrl     = incidentDocumentArrayList.get(position).getFileUrl();
        String description = incidentDocumentArrayList.get(position).getDescription();
        String fileBase64  = incidentDocumentArrayList.get(position).getFileBase64();
        String GUID        = incidentDocumentArrayList.get(position).getGUID();

        Log.e("isImageFile",  "" + description);
        Log.e("fileName",     "" + fileName);
        Log.e("fileUrl",      "" + fileUrl);
        Log.e("description",  "" + description);
        Log.e("fileBase64",   "" + fileBase64);
        Log.e("GUID",  "" + GUID);

        holder.relativeLayoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description is trimmed first, so a description made only of spaces produces
                // no toast; the listener is called either way.
                if (!incidentDocumentArrayList.get(position).getDescription().trim().isEmpty()) {
                    new GlobalToast().showToastMessage(v.getContext(),
                            incidentDocumentArrayList.get(position).getDescription());
                }
                // The attachment id is passed as text through String.valueOf to fit the listener's
                // string parameter.
                onRecylerViewClickable.onRecyclerItemClicked(position,
                        incidentDocumentArrayList.get(position).getFileName(),
                        String.valueOf(incidentDocumentArrayList.get(position).getAttachmentID()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return incidentDocumentArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public RelativeLayout relativeLayoutMain;
        public CustomTextView customTextViewFileName;
        public CustomTextView customTextViewDescription;
        public ImageView imageViewFile;

        public DataObjectHolder(@NonNull View itemView) {
            super(itemView);
            // Overwrites the adapter's context with the item view's context.
            mContext = itemView.getContext();

            relativeLayoutMain = (RelativeLayout) itemView.findViewById(R.id.rlMain);

            customTextViewFileName = (CustomTextView) itemView.findViewById(R.id.textView_File_Name);
            customTextViewDescription = (CustomTextView) itemView.findViewById(R.id.textView_Description);
            imageViewFile = (ImageView) itemView.findViewById(R.id.imageView_Preview);
        }
    }
}
