package zenvario.spcl.mobileapp.util.commonsearch;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.Constants;

/**
 * The warning an edit screen shows when the user leaves it (back key, back arrow, cancel).
 * Confirming clears Constants.checkForDialog and hands the back press to the host activity,
 * which then leaves the screen without asking again (back to the common search when it was
 * opened from there).
 */
public class CommonSearchBackBottomSheet {

    public static void showCommonSearchBottomSheet(Context context, final Activity activity) {
        if (context == null || activity == null) return;
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.discard_transaction_bottomsheet);
        ((TextView) dialog.findViewById(R.id.txt_title)).setText("Warning");
        ((TextView) dialog.findViewById(R.id.txt_heading)).setText("Do you want to discard the transaction?");
        dialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.txt_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.checkForDialog = false;
                dialog.dismiss();
                activity.onBackPressed();
            }
        });
        dialog.show();
    }
}
