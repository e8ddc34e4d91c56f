/*
 * Builds a dialog with no title and a transparent background, holding a vertical list and a cancel
 * icon. The activity passed in is kept so that the list's layout manager can use it.
 */
package zenvario.spcl.mobileapp.fragments.inspection;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;

/**
 * The attachment list dialog (custom_download_attachment_list) opened from an attachment row. It
 * is not cancelable; only the cancel icon closes it.
 */
public class AttachmentDialog extends Dialog {

    private final Activity activity;

    public AttachmentDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is requested before setContentView because Android needs window
        // features set before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(R.layout.custom_download_attachment_list);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RecyclerView recyclerView = findViewById(R.id.rec_FileData);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        ImageView img_cancel = findViewById(R.id.img_cancel);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
