/*
 * Shows a confirmation bottom sheet with a title and heading from the fragment arguments and
 * theme-coloured yes and cancel controls. The sheet is forced fully expanded once shown. Cancel
 * dismisses the sheet. Yes clears the shared Constants.checkForDialog flag, dismisses the sheet
 * and then triggers the activity's back handling. The flag is cleared first, so anything that
 * reacts to that back press already sees false.
 */
package zenvario.spcl.mobileapp.fragments.dms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Close_Transaction_BottomSheet extends BottomSheetDialogFragment
{

    /**
     * getActivity() returns null while the fragment is not yet attached, so this starts as null
     * until onAttach assigns the real context.
     */
    private Context context = getActivity();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    String redirect = "0";
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // setStyle must be called in onCreate, before the dialog is created, or the
        // BottomSheetDialog style would not apply to it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Registered here because the Material sheet container is only findable once the dialog is
        // shown.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                // Expands the sheet fully on show so the buttons are not hidden below the
                // collapsed peek height.
                BottomSheetBehavior.from(bottomSheet)
                        .setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());


        View v = inflater.inflate(R.layout.discard_transaction_bottomsheet, container, false);

        txt_title = (TextView) v.findViewById(R.id.txt_title);
        txt_heading = (TextView) v.findViewById(R.id.txt_heading);
        txt_yes = (AppCompatButton) v.findViewById(R.id.txt_yes);
        txt_cancel = (TextView) v.findViewById(R.id.txt_cancel);
        // An invalid or null theme string makes Color.parseColor throw, so this view cannot be
        // built without a valid colour.
        colorTheme = spcl_universalFunctions.globalTheme();
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        Bundle bundle = getArguments();
        // With no arguments the layout's default texts stay and redirect keeps its default "0".
        if (bundle != null) {

            String heading = bundle.getString("Heading");
            String title = bundle.getString("Title");

            if(bundle.containsKey("redirection"))
            {
                redirect= bundle.getString("redirection");
            }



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
            public void onClick(View v)
            {
                    // Cleared before dismiss and the back press, so code run by onBackPressed
                    // reads the flag as false.
                    Constants.checkForDialog = false;
                    dismiss();
                    // getActivity() is still non-null here because dismiss does not detach the
                    // fragment synchronously, and the back press then runs the activity's normal
                    // back handling.
                    getActivity().onBackPressed();
            }
        });



        return v;
    }

    TextView txt_heading;
    TextView txt_title;
    AppCompatButton txt_yes;
    TextView txt_cancel;


}
