/*
 * Provides a dialog in which the user types text to be placed on an image and hands that text back
 * to the fragment that opened it. onCreateDialog builds an AlertDialog around a layout containing
 * one edit field, with Done and Cancel buttons. Done trims the input and, if anything remains,
 * calls the target fragment's onActivityResult directly with the stored request code, result code
 * 100 and the text under the "textonimage" extra. A target fragment must therefore be set with
 * setTargetFragment before the dialog is shown. displayTextBox builds a second, similar alert from
 * this dialog's own context and shows it.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;

public class Update_Quality_Internal_Observation_ImageOnTextDialog extends
        DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // onCreateDialog runs while the fragment is attached, so getActivity is available to build
        // the dialog.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
                getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_dialog_for_image_on_text,
                null);

        // Pass null as the parent view because its going in the alertDialog
        // layout
        alertBuilder.setView(dialogView);
        // Declared final so the anonymous click listener can read the field.
        final CustomEditText regulatoryDialogText = (CustomEditText) dialogView
                .findViewById(R.id.add_text_on_image);

        alertBuilder.setTitle("");

        // Set the dialog message
        alertBuilder.setMessage("");

        alertBuilder.setPositiveButton("Done",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Trimming makes whitespace-only input count as empty: "  " becomes "", so
                        // nothing is sent to the target.
                        String textOnImage = regulatoryDialogText.getText()
                                .toString().trim();

                        if (textOnImage.equals("") || textOnImage.isEmpty()) {
                        } else {

                            Intent i = new Intent();
                            i.putExtra("textonimage", regulatoryDialogText
                                    .getText().toString().trim());
                            // The result goes straight to the target fragment rather than through
                            // the activity, using result code 100 instead of RESULT_OK; the
                            // receiver must check for 100 together with the request code given to
                            // setTargetFragment.
                            getTargetFragment().onActivityResult(
                                    getTargetRequestCode(), 100, i);

                            dismiss();

                        }

                    }
                });
        alertBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        return alertBuilder.create();
    }

    private void displayTextBox() {

        // Uses getDialog(), so this is only valid while this fragment's dialog exists, i.e. after
        // onCreateDialog has run.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getDialog()
                .getContext());

        // Get the layout inflater
        LayoutInflater inflater = getDialog().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_dialog_for_image_on_text,
                null);

        // Pass null as the parent view because its going in the alertDialog
        // layout
        alertBuilder.setView(dialogView);
        final CustomEditText regulatoryDialogText = (CustomEditText) dialogView
                .findViewById(R.id.add_text_on_image);

        alertBuilder.setTitle("");
        // Set the dialog message
        alertBuilder.setMessage("");

        alertBuilder.setPositiveButton("Done",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String textOnImage = regulatoryDialogText.getText()
                                .toString().trim();

                        if (textOnImage.equals("") || textOnImage.isEmpty()) {
                        } else {

                        }

                    }
                });

        alertBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // Shown directly with show() instead of through the fragment manager, so it is not
        // recreated after a configuration change.
        AlertDialog alert1 = alertBuilder.create();
        alert1.show();
    }
}
