/*
 * Shows checklist attachments as rows with a file name, a description and a download icon tinted
 * in the global theme colour, and reports download taps to a listener. The list passed to the
 * constructor is used directly as the data source, so the owner's changes to it are what the rows
 * display. onCreateViewHolder reads the theme colour into a field before building each holder, and
 * the holder constructor reads that field and the adapter's context to tint its icon.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.draft;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CheckListAttachementAdapter extends RecyclerView.Adapter<CheckListAttachementAdapter.AttachmentViewHolder>
{
    Context context;
    ArrayList<ChecklistAttachmentModel> documentList= new ArrayList<>();
    OnRecylerViewClickable listner;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    /**
     * The given list replaces the empty list made at field initialisation, and the listener
     * receives every download tap.
     */
    public CheckListAttachementAdapter(Context context, OnRecylerViewClickable listner, ArrayList<ChecklistAttachmentModel> documentList)
    {
        this.listner=listner;
        this.documentList = documentList;
        this.context = context;
    }



    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hse_quaility_attachment_layout, parent, false);
        // colorTheme has to be assigned before the holder is created, because the
        // AttachmentViewHolder constructor reads it for Color.parseColor.
        colorTheme=spcl_universalFunctions.globalTheme();
        return new AttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, final int position) {
        ChecklistAttachmentModel model = documentList.get(position);
        holder.txt_fileName.setText(model.getAttachmentFileName());
        holder.textView_Description.setText(model.getAttachmentDescription());
        holder.downloadFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the bound position, the file path and the attachment id as
                // text, so an id of 42 arrives as "42".
                listner.onRecyclerItemClicked(position, model.getFilePath(),"" + model.getAttachmentId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return documentList.size();
    }

    public class AttachmentViewHolder extends RecyclerView.ViewHolder{
        TextView txt_fileName,textView_Description;
        ImageView downloadFile;



        public AttachmentViewHolder(View itemView) {
            super(itemView);
            txt_fileName = itemView.findViewById(R.id.txt_fileName);
            textView_Description=itemView.findViewById(R.id.textView_Description);
            downloadFile = itemView.findViewById(R.id.downloadFile);

            // The tint is applied once, when the holder is created, not on every bind. A recycled
            // row therefore keeps the colour it was built with. DrawableCompat.wrap lets the tint
            // work on older API levels.
            Drawable DrawableFile = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_download_1, null);
            Drawable wrappedId = DrawableCompat.wrap(DrawableFile);
            DrawableCompat.setTint(wrappedId, Color.parseColor(colorTheme));
            downloadFile.setImageDrawable(wrappedId);

        }
    }
}
