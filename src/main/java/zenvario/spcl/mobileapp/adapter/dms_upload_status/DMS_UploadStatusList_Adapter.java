/*
 * Shows document upload records as cards, with document number, file name, size, date, uploader, a
 * status badge and a progress bar styled from the record's upload status string.
 * onCreateViewHolder reads the global theme colour into a shared field just before building each
 * holder, and the holder's constructor uses that field to tint the document number and the retry
 * icon. onBindViewHolder first restores each holder to its saved defaults and then applies exactly
 * one status branch. Tapping the retry icon reports the bound row position to the ClickOnItem
 * callback given to the constructor.
 */
package zenvario.spcl.mobileapp.adapter.dms_upload_status;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.dms.Datum;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class DMS_UploadStatusList_Adapter extends RecyclerView.Adapter<DMS_UploadStatusList_Adapter.MyViewHolder> {


    private Context mContext;
    private ArrayList<Datum> list_Data;
    /**
     * Theme colour string from globalTheme(), parsed with Color.parseColor by MyViewHolder's
     * constructor; it is refreshed in onCreateViewHolder before each holder is created.
     */
    private String colorTheme;
    /**
     * Receives the row position when a row's retry icon is tapped.
     */
    private ClickOnItem clickOnItem;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public DMS_UploadStatusList_Adapter(Context mContext, ArrayList<Datum> list_Data, ClickOnItem clickOnItem) {
        this.mContext = mContext;
        this.list_Data = list_Data;
        this.clickOnItem = clickOnItem;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A helper is built from the parent's context on every holder creation, and fontTheme()
        // runs before the row is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        // With a null root the row is not attached here, and the XML root's layout_ attributes are
        // not applied; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dms_upload_status_adapter_lay, null, false);
        // This must stay before the holder is constructed on the next line, because the
        // constructor parses colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new MyViewHolder(view);
    }

    /**
     * Callback for the retry icon; the position passed is the one captured when the row was bound.
     */
    public interface ClickOnItem {
        void clickonUpload(int position);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // getUploadStatus() must be non-null, because every status branch below calls
        // equalsIgnoreCase on it.
        final Datum data_list = list_Data.get(position);


        holder.txt_uploadStatus_doc_no.setText(data_list.getDocumentNumber());
        holder.txt_uploadStatus_File_Name.setText(data_list.getAttachmentFileName());
        holder.txt_fileSize.setText(data_list.getFileSizeInString());
        holder.txt_uploadStatus_updated_on.setText(data_list.getCreatedDate());
        holder.txt_noAccess_updated_by.setText(data_list.getUploadedBy());
        // The same status string fills both txt_uploadStatus and the badge text txt_status.
        holder.txt_uploadStatus.setText(data_list.getUploadStatus());
        holder.txt_status.setText(data_list.getUploadStatus());

        // The lambda captures this bind's position, and each rebind replaces the listener, so a
        // recycled holder reports its current row.
        holder.btnUploadFile.setOnClickListener(view -> {
            clickOnItem.clickonUpload(position);
        });

        // Holders are recycled, so the badge colours, background and retry visibility are first
        // reset to the values captured in the holder constructor; without this, a row last styled
        // as cancelled would keep its white text and visible retry icon under a new status.
        holder.txt_progress.setVisibility(View.VISIBLE);
        holder.btnUploadFile.setVisibility(View.GONE);
        holder.txt_status.setTextColor(holder.defaultStatusTextColors);
        holder.lin_status.setBackground(holder.defaultStatusBackground);

        // Statuses match as whole strings with case ignored, so "upload completed" also lands
        // here; any unmatched text falls to the final else.
        if (data_list.getUploadStatus().equalsIgnoreCase("Upload Completed")) {

            // Completed: open-coloured badge, green bar tint, and the label fixed at "100%
            // Completed".
            holder.txt_status.setTextColor(ContextCompat.getColor(mContext, R.color.open_color));
            holder.lin_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_open_status));
            holder.progressBar.setProgress(0);
            holder.txt_progress.setText("100% Completed");
            holder.progressBar.getProgressDrawable().setColorFilter(ResourcesCompat.getColor(mContext.getResources(), R.color.bar_green, null), PorterDuff.Mode.SRC_OVER);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.txt_progress.setVisibility(View.VISIBLE);


        } else if (
                data_list.getUploadStatus().equalsIgnoreCase("Upload Cancelled") || data_list.getUploadStatus().equalsIgnoreCase("Cancelled")  //upload cancelled
        ) {
            // Cancelled, written either "Upload Cancelled" or "Cancelled": white badge text on the
            // cancelled background, label "Failed", red bar, retry icon shown.
            holder.txt_status.setTextColor(
                    ContextCompat.getColor(mContext, R.color.white));
            holder.lin_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_upload_cancelled_status));
            holder.txt_progress.setText("Failed");
            holder.progressBar.setProgress(0);
            holder.progressBar.getProgressDrawable().setColorFilter(ResourcesCompat.getColor(mContext.getResources(), R.color.bar_red, null), PorterDuff.Mode.SRC_OVER);
            holder.btnUploadFile.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.txt_progress.setVisibility(View.VISIBLE);

        } else if (data_list.getUploadStatus().equalsIgnoreCase("Upload Failed") ||
                data_list.getUploadStatus().equalsIgnoreCase("Scan Failed")) {  //upload failed
            // Upload or scan failure: ongoing-style badge, label "Failed", red bar tint, retry
            // icon shown.
            holder.txt_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_ongoing));
            holder.lin_status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_space_ongoing));
            holder.txt_progress.setText("Failed");
            holder.progressBar.setProgress(0);
            holder.progressBar.getProgressDrawable().setColorFilter(ResourcesCompat.getColor(mContext.getResources(), R.color.bar_red, null), PorterDuff.Mode.SRC_OVER);
            holder.btnUploadFile.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.txt_progress.setVisibility(View.VISIBLE);

        } else if (data_list.getUploadStatus().equalsIgnoreCase("Upload In-Progress")) {  //upload in progress
            // The label shows the percentage as returned, while the bar gets intValue(), which
            // drops any fraction; for example, 37.5 shows "37.5%" and sets the bar to 37.
            holder.txt_progress.setText(data_list.getUploadPercentage() + "%");
            holder.progressBar.setProgress(data_list.getUploadPercentage().intValue());
            holder.progressBar.getProgressDrawable().setColorFilter(ResourcesCompat.getColor(mContext.getResources(), R.color.bar_blue, null), PorterDuff.Mode.SRC_OVER);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.txt_progress.setVisibility(View.VISIBLE);
        } else if (data_list.getUploadStatus().equalsIgnoreCase("Scan In - Progress")
                || data_list.getUploadStatus().equalsIgnoreCase("Scan Completed")) {  //scan in progress or done
            // Scan states set 40% on the label and bar but then hide both, so only the badge is
            // visible.
            holder.txt_progress.setText("40%");
            holder.progressBar.setProgress(40);
            holder.progressBar.getProgressDrawable().setColorFilter(ResourcesCompat.getColor(mContext.getResources(), R.color.bar_green, null), PorterDuff.Mode.SRC_OVER);
            holder.progressBar.setVisibility(View.GONE);
            holder.txt_progress.setVisibility(View.GONE);
        } else if (data_list.getUploadStatus().equalsIgnoreCase("Preparing For Scan")
                || data_list.getUploadStatus().equalsIgnoreCase("To Be Scan")) {
            // Pre-scan states get "10%" and a gray tint, but both views are hidden, so only the
            // badge shows.
            holder.txt_progress.setText("10%");
            holder.progressBar.getProgressDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_OVER);
            holder.progressBar.setVisibility(View.GONE);
            holder.txt_progress.setVisibility(View.GONE);
        }

        else {
            // Any other status: the label reads "0%" with a red tint, the label stays visible from
            // the reset, and the bar keeps whatever visibility it last had.
            holder.txt_progress.setText("0%");
            holder.progressBar.getProgressDrawable().setColorFilter(ResourcesCompat.getColor(mContext.getResources(), R.color.bar_red, null), PorterDuff.Mode.SRC_OVER);
        }

        // Bar thickness and label size are adjusted only on API levels 21, 23 and 24; other levels
        // keep the layout's defaults.
        if (Build.VERSION.SDK_INT==21){
            holder.progressBar.setScaleY(1.5f);
        }
        if (Build.VERSION.SDK_INT==24){
            holder.progressBar.setScaleY(4f);
            holder.txt_progress.setTextSize(12);
        }
        if (Build.VERSION.SDK_INT==23){
            holder.progressBar.setScaleY(3.2f);
            holder.txt_progress.setTextSize(12);
        }
    }


    @Override
    public int getItemCount() {
        return list_Data.size();
    }

    /**
     * Inner (non-static) class, so its constructor can read the adapter's colorTheme.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_uploadStatus_doc_no;
        TextView txt_uploadStatus_File_Name;
        TextView txt_fileSize;
        TextView txt_uploadStatus_updated_on;
        TextView txt_noAccess_updated_by;
        TextView txt_uploadStatus;
        ProgressBar progressBar;
        TextView txt_progress;
        TextView txt_status;
        LinearLayout lin_status;
        ImageView btnUploadFile;
        ColorStateList defaultStatusTextColors;
        Drawable defaultStatusBackground;


        public MyViewHolder(@NonNull View view) {
            super(view);

            btnUploadFile = view.findViewById(R.id.btnUploadFile);
            // The retry icon starts hidden, and each bind sets it again.
            btnUploadFile.setVisibility(View.GONE);
            txt_uploadStatus_doc_no = view.findViewById(R.id.txt_uploadStatus_doc_no);
            txt_uploadStatus_File_Name = view.findViewById(R.id.txt_uploadStatus_File_Name);
            txt_fileSize = view.findViewById(R.id.txt_fileSize);
            txt_uploadStatus_updated_on = view.findViewById(R.id.txt_uploadStatus_updated_on);
            txt_noAccess_updated_by = view.findViewById(R.id.txt_noAccess_updated_by);
            txt_uploadStatus = view.findViewById(R.id.txt_uploadStatus);
            progressBar = view.findViewById(R.id.progressBar);
            txt_progress = view.findViewById(R.id.txt_progress);
            txt_status = view.findViewById(R.id.txt_status);
            lin_status = view.findViewById(R.id.lin_status);
            // The XML default colours and background are captured before any bind changes them;
            // the reset step in onBindViewHolder restores these.
            defaultStatusTextColors = txt_status.getTextColors();
            defaultStatusBackground = lin_status.getBackground();

            // The theme tint is applied once per holder, not on each bind.
            txt_uploadStatus_doc_no.setTextColor(Color.parseColor(colorTheme));
            btnUploadFile.setColorFilter(Color.parseColor(colorTheme));
        }
    }
}
