/*
 * Shows a dialog that asks for a line of text. Pressing Done with non-blank input sends the
 * trimmed text to the target fragment through its onActivityResult, with the extra key
 * "textonimage", result code 100 and the request code given when the target was set; blank input
 * sends nothing. The caller must call setTargetFragment before showing the dialog, as Done calls
 * getTargetFragment directly.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create;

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

// 	 This dialog box asks for the text to be placed on an image
public class Create_Quality_Internal_Observation_ImageOnTextDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // 		 Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View dialogView= inflater.inflate(R.layout.custom_dialog_for_image_on_text, null);

        builder.setView(dialogView);


        final CustomEditText textContent = (CustomEditText) dialogView.findViewById(R.id.add_text_on_image);
        builder.setTitle("");
        builder.setMessage("");


        builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Trimming first means whitespace-only input counts as blank; for example "  hi  "
                // is sent as "hi", while "   " sends nothing.
                if (textContent.getText().toString().trim().equals("") || textContent.getText().toString().trim().isEmpty()) {
                } else {

                    Intent intent = new Intent();

                    intent.putExtra("textonimage", textContent.getText().toString().trim());
                    // Result code 100 is fixed here, so the receiver must tell this dialog's
                    // result apart by its request code.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 100, intent);

                    dismiss();

                }

            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();

            }
        });

//                Create the AlertDialog object and return it
        return builder.create();

    }


    /**
     * Uses getDialog() for its context and inflater, so it can only run while this fragment's
     * dialog exists; it opens a separate dialog built from the same layout.
     */
    private void displayTextBox() {

        AlertDialog.Builder builder_failed_msg = new AlertDialog.Builder(getDialog().getContext());

        LayoutInflater inflater = getDialog().getLayoutInflater();

        View dialogView= inflater.inflate(R.layout.custom_dialog_for_image_on_text, null);

        builder_failed_msg.setView(dialogView);


        final CustomEditText textContent = (CustomEditText) dialogView.findViewById(R.id.add_text_on_image);
        builder_failed_msg.setTitle("");
        builder_failed_msg.setMessage("");


        builder_failed_msg.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                String text = textContent.getText().toString().trim();
                if (text.equals("") || text.isEmpty()) {
                }

            }
        });

        builder_failed_msg.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton)
            {
                dialog.dismiss();
            }
        });

        builder_failed_msg.create().show();

    }

}
