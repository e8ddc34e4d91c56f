/*
 * Binds a list of Attachment_Model_Class items into rows of the attach_file layout, showing each
 * file's name and description. Image and PDF rows start DownloadFileService when the whole row is
 * tapped. Other types show a download icon that starts the same service with the item's file path.
 * A read-more tap opens ReadMoreDialog on the FragmentManager given to the constructor. The theme
 * colour is read in onCreateViewHolder and then applied by the ViewHolder constructor as each row
 * is built.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.services.DownloadFileService;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Attachment_Dialog_Adapter extends RecyclerView.Adapter<Attachment_Dialog_Adapter.ViewHolder> {

    private Context context;
    private ArrayList<Attachment_Model_Class> listData;
    /**
     * Recreated on every onCreateViewHolder; it supplies the theme colour string that the
     * ViewHolder constructor parses.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Used only to show ReadMoreDialog from a row's read-more tap.
     */
    FragmentManager frg;
    /**
     * Assigned just before each ViewHolder is built, because the inner ViewHolder constructor
     * reads it; it must be a string Color.parseColor accepts, such as "#1E88E5".
     */
    private String colorTheme;

    /**
     * Keeps the caller's list reference, so later changes to that list reach the rows only after
     * the caller notifies the adapter.
     */
    public Attachment_Dialog_Adapter(Context context, ArrayList<Attachment_Model_Class> listData, FragmentManager frg) {
        this.context = context;
        this.listData = listData;
        this.frg = frg;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Order matters: colorTheme has to be assigned before new ViewHolder(view), since that
        // constructor parses it to tint its views.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        // Inflated with a null parent, so the RecyclerView does not apply layout params from the
        // row's root element.
        View view = LayoutInflater.from(context).inflate(R.layout.attach_file, null);
        colorTheme = spcl_universalFunctions.globalTheme();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Rows are recycled, so every listener and visibility below is set again on each bind
        // rather than kept from a previous item.
        final Attachment_Model_Class attachment = listData.get(position);
        holder.textView_Attach_File_Name.setText(attachment.getAttachmentFileName());
        holder.textView_Desc_File_Name.setText(attachment.getAttachmentDescription());

        // The match is case-insensitive and includes the dot: ".JPG" or ".Pdf" take this branch,
        // while ".docx" goes to the else branch. getFileExtension must not return null here.
        if (attachment.getFileExtension().equalsIgnoreCase(".png") ||
                attachment.getFileExtension().equalsIgnoreCase(".jpg") ||
                attachment.getFileExtension().equalsIgnoreCase(".jpeg") ||
                attachment.getFileExtension().equalsIgnoreCase(".PNG") ||
                attachment.getFileExtension().equalsIgnoreCase(".JPG") ||
                attachment.getFileExtension().equalsIgnoreCase(".JPEG") ||
                attachment.getFileExtension().equalsIgnoreCase(".PDF") ||
                attachment.getFileExtension().equalsIgnoreCase(".pdf")){
            // For these types the icon is hidden and the whole row starts the download, passing
            // the item's file path under the "url" key.
            holder.img_download.setVisibility(View.GONE);
            holder.lin_attach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DownloadFileService.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", attachment.getFilePath());
                    intent.putExtras(mBundle);
                    context.startService(intent);
                }
            });
        }else {

            // Clearing the row listener stops a recycled row that last showed an image or PDF from
            // still downloading on a row tap; here only the icon does.
            holder.lin_attach.setOnClickListener(null);
            holder.img_download.setVisibility(View.VISIBLE);
            holder.img_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DownloadFileService.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", attachment.getFilePath());
                    intent.putExtras(mBundle);
                    context.startService(intent);
                }
            });
        }


        // A tap on a row whose description is null or "" does nothing.
        holder.textView_Desc_read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(attachment.getAttachmentDescription())){
                    ReadMoreDialog dialog = new ReadMoreDialog();
                    Bundle extras = new Bundle();
                    extras.putString("text", attachment.getAttachmentDescription());
                    extras.putString("Title","Attachment Description:");
                    dialog.setArguments(extras);
                    // Shown on the constructor's FragmentManager with the tag "Check" and a fixed
                    // title.
                    dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialog.show(frg,"Check");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list size at call time, so it follows the caller's list as it changes.
        return listData.size();
    }

    /**
     * Inner rather than static, because its constructor reads the adapter's colorTheme and
     * context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextView textView_Attach_File_Name,textView_Desc_File_Name;
        private CustomTextView textView_Desc_read_more,textView_Date_time,textView_root_cause_details;
        ImageView img_download;
        LinearLayout lin_attach;

        public ViewHolder(View itemView) {
            super(itemView);
            textView_Attach_File_Name = itemView.findViewById(R.id.textView_Attach_File_Name);
            textView_Desc_File_Name = itemView.findViewById(R.id.textView_Desc_File_Name);
            textView_Desc_read_more = itemView.findViewById(R.id.textView_Desc_read_more);
            textView_Date_time = itemView.findViewById(R.id.textView_Date_time);
            textView_root_cause_details = itemView.findViewById(R.id.textView_root_cause_details);
            img_download = itemView.findViewById(R.id.img_download);
            lin_attach = itemView.findViewById(R.id.lin_attach);

            // The date, root-cause and read-more text views are only coloured here;
            // onBindViewHolder never sets their text.
            textView_Date_time.setTextColor(Color.parseColor(colorTheme));
            textView_root_cause_details.setTextColor(Color.parseColor(colorTheme));
            textView_Desc_read_more.setTextColor(Color.parseColor(colorTheme));

            // Each row creates and tints its own vector icon once, when the row is built, so
            // binding never has to recolour it.
            Drawable icon_download = DrawableCompat.wrap(VectorDrawableCompat.create(context.getResources(),
                    R.drawable.ic_download_1, null));
            DrawableCompat.setTint(icon_download, Color.parseColor(colorTheme));
            img_download.setImageDrawable(icon_download);
        }
    }
}
