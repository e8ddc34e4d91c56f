/*
 * Shows a confirmation bottom sheet that opens fully expanded. It takes its heading and title text
 * from the fragment arguments and tints its confirm and cancel controls with the app's theme
 * colour. Both controls close the sheet, and the confirm handler wraps its dismissal in a try
 * block that swallows any exception.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Close_TransactionObservation extends BottomSheetDialogFragment {
    /**
     * Holds the "redirection" argument when the bundle carries one and keeps "0" otherwise.
     */
    String redirect="0";

    TextView txt_cancel,txt_heading,txt_title;
    AppCompatButton txt_yes;

    private Context context = getActivity();
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private String colorTheme;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces the field's initial value with the context the framework supplies on attach.
        this.context= context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The font theme is applied before super.onCreate, and the sheet style is set after it but
        // before the dialog is built, so the style takes effect on the dialog.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        super.onCreate(savedInstanceState);
        setStyle(0,R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The listener is attached here because the dialog already exists when the view is
        // created. When the sheet shows, it is forced into STATE_EXPANDED so the whole layout
        // appears at once rather than at a partial peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });


        spcl_universalFunctions= new SPCL_UniversalFunctions(getActivity());
        View view = inflater.inflate(R.layout.discard_transaction_bottomsheet, container, false);

        txt_title = view.findViewById(R.id.txt_title);
        txt_heading=view.findViewById(R.id.txt_heading);
        txt_yes=view.findViewById(R.id.txt_yes);
        txt_cancel=view.findViewById(R.id.txt_cancel);

        // globalTheme must return a string Color.parseColor accepts, such as "#RRGGBB"; an
        // unparseable value throws IllegalArgumentException and aborts view creation.
        colorTheme = spcl_universalFunctions.globalTheme();

        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));


        Bundle oBundle = getArguments();
        // Without arguments the two text views keep the layout's text; a bundle missing "Heading"
        // or "Title" yields null, which setText shows as empty text.
        if (oBundle != null) {
            String heading = oBundle.getString("Heading");
            String title = oBundle.getString("Title");
            // The key is read only when present, so a bundle without it leaves redirect at "0".
            if (oBundle.containsKey("redirection"))
            redirect = oBundle.getString("redirection");

            txt_title.setText(title);
            txt_heading.setText(heading);
        }

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    dismiss();

                    dismiss();

                } catch (Exception e) {
                }
            }
        });

        return view;
    }


}
