/*
 * Lists document attachments, each row showing its description and, depending on the item, either
 * an image view or the file name. Tapping a row shows the description as a toast when it is not
 * blank. It then passes the row position, file name and attachment id to the click listener. The
 * constructor keeps the caller's list, not a copy.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.editIncidentAdapter;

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
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> incidentDocumentArrayList = new ArrayList<>();
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    public EditIncidentDocumentAttachmentAdapter(Context mContext,
                                                 ArrayList<SD_Best_Practices_Document_Attachments_Model> incidentDocumentArrayList,
                                                 OnRecylerViewClickable onRecylerViewClickable) {
        this.mContext = mContext;
        this.incidentDocumentArrayList = incidentDocumentArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_incident_attachments_item, parent, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder,
                                 final int position) {
        // Description is set on every bind, so a recycled row never keeps the previous item's
        // text.
        holder.customTextViewDescription.setText(incidentDocumentArrayList.get(position).getDescription());

        // Both branches set the visibility of both views, so a recycled row that switches between
        // image and non-image items shows only the right one.
        if (incidentDocumentArrayList.get(position).isImageFile()) {
            //show image view
            holder.customTextViewFileName.setVisibility(View.GONE);
            holder.imageViewFile.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewFile.setVisibility(View.GONE);
            holder.customTextViewFileName.setVisibility(View.VISIBLE);
            holder.customTextViewFileName.setText(incidentDocumentArrayList.get(position).getFileName());
        }
        holder.relativeLayoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDescription must not return null, since trim is called on it; a description
                // of only spaces counts as blank and shows no toast.
                if (!incidentDocumentArrayList.get(position).getDescription().trim().isEmpty()) {
                    new GlobalToast().showToastMessage(v.getContext(), incidentDocumentArrayList.get(position).getDescription());
                }
                // The listener is called whether or not a toast was shown, with the numeric
                // attachment id turned into a string for the third argument.
                onRecylerViewClickable.onRecyclerItemClicked(position, incidentDocumentArrayList.get(position).getFileName(),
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
        public CustomTextView customTextViewFileName, customTextViewDescription;
        public ImageView imageViewFile;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // The adapter's context is replaced by the item view's context.
            mContext = itemView.getContext();
            relativeLayoutMain = itemView.findViewById(R.id.rlMain);
            customTextViewFileName = (CustomTextView) itemView.findViewById(R.id.textView_File_Name);
            customTextViewDescription = (CustomTextView) itemView.findViewById(R.id.textView_Description);
            imageViewFile = (ImageView) itemView.findViewById(R.id.imageView_Preview);
        }
    }
}
