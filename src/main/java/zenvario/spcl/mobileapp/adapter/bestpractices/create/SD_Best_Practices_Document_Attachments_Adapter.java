/*
 * Shows a best-practice record's document attachments as RecyclerView rows, with the description
 * on every row. An image-type attachment shows the preview ImageView in place of the file name;
 * any other attachment shows its file name as text. Tapping a row toasts a non-blank description,
 * then reports the position, file name and attachment id to the OnRecylerViewClickable passed to
 * the constructor.
 */
package zenvario.spcl.mobileapp.adapter.bestpractices.create;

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

public class SD_Best_Practices_Document_Attachments_Adapter extends RecyclerView.Adapter<SD_Best_Practices_Document_Attachments_Adapter.DataObjectHolder> {
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeLayoutMain;
        public CustomTextView customTextViewFileName;
        public CustomTextView customTextViewDescription;
        private ImageView imageViewFile;

        /**
         * Each new holder overwrites the adapter's mContext with the row view's context. After the
         * first create, the field no longer holds the context passed to the constructor.
         */
        public DataObjectHolder(View view) {
            super(view);
            mContext = view.getContext();
            relativeLayoutMain = (RelativeLayout) view.findViewById(R.id.rlMain);
            customTextViewFileName = (CustomTextView) view
                    .findViewById(R.id.textView_File_Name);
            customTextViewDescription = (CustomTextView) view
                    .findViewById(R.id.textView_Description);
            imageViewFile = (ImageView) view
                    .findViewById(R.id.imageView_Preview);
        }

    }
    /**
     * The caller's list, kept by reference; positions and the item count come straight from it.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> originalSD_Best_Practices_Document_Attachments_ModelArrayList;
    private Context mContext;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private OnRecylerViewClickable onRecylerViewClickable;

    public SD_Best_Practices_Document_Attachments_Adapter(Context context, ArrayList<SD_Best_Practices_Document_Attachments_Model> originalSD_Best_Practices_Document_Attachments_ModelArrayList, OnRecylerViewClickable onRecylerViewClickable) {
        mContext = context;
        this.originalSD_Best_Practices_Document_Attachments_ModelArrayList = originalSD_Best_Practices_Document_Attachments_ModelArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        // Inflating against the parent with attach set to false gives the row the RecyclerView's
        // layout params while leaving the actual attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_observations_attachments_item,
                        parent, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        DataObjectHolder dash = new DataObjectHolder(view);
        return dash;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.customTextViewDescription.setText(originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).getDescription());
        // isImageFile chooses which of the two views is visible. Both visibilities are set in each
        // branch because holders are reused and would otherwise keep the previous row's state. The
        // image branch sets no bitmap on imageViewFile here.
        if (originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).isImageFile()) {
            holder.customTextViewFileName.setVisibility(View.GONE);
            holder.imageViewFile.setVisibility(View.VISIBLE);
        } else {
            holder.customTextViewFileName.setVisibility(View.VISIBLE);
            holder.imageViewFile.setVisibility(View.GONE);
            holder.customTextViewFileName.setText(originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).getFileName());
        }

        holder.relativeLayoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of trim, a description made only of spaces shows no toast, but the click
                // is still reported below. A null description would throw before the callback is
                // reached.
                if (!originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).getDescription().trim().isEmpty())
                    new GlobalToast().showToastMessage(v.getContext(), originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).getDescription());
                // String.valueOf turns the attachment id into text, so an id of 42 reaches the
                // callback as "42". The position is the one captured when this row was bound.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).getFileName(), String.valueOf(originalSD_Best_Practices_Document_Attachments_ModelArrayList.get(position).getAttachmentID()));
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return originalSD_Best_Practices_Document_Attachments_ModelArrayList.size();
    }

}
