/*
 * Confirmation sheet for discarding a point closure, built on the shared
 * discard_transaction_bottomsheet layout with heading and title from the arguments. It opens fully
 * expanded and is tinted with the global theme colour. Cancel only dismisses. Yes sets flag and
 * updateOrCreateRefracePoint to false on a new CheckBoxAvailability, clears
 * Constants.checkForDialog, dismisses, and then triggers the hosting activity's back press.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets;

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
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Discard_Point_Closure_Bottomsheet extends BottomSheetDialogFragment {


    TextView txt_title;
    TextView txt_heading;
    AppCompatButton txt_yes;
    TextView txt_cancel;
    String colorTheme;
    private Context context = getActivity();
    SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Defaults to "0" and is overwritten only when the arguments include "redirection".
     */
    String redirect="0";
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
    public void onCreate(Bundle savedInstanceState) {
        // The font theme is applied before super.onCreate, and setStyle is called before the
        // dialog exists so the BottomSheetDialog style takes effect.
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the expanded state once the dialog is shown, so the sheet does not open at its peek
        // height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                BottomSheetBehavior.from(d.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
        View view = inflater.inflate(R.layout.discard_transaction_bottomsheet, container, false);
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        colorTheme=spcl_universalFunctions.globalTheme();
        txt_title=view.findViewById(R.id.txt_title);
        txt_heading=view.findViewById(R.id.txt_heading);
        txt_yes=view.findViewById(R.id.txt_yes);
        txt_cancel=view.findViewById(R.id.txt_cancel);
        // Both buttons use the theme colour through Color.parseColor, which throws on a string
        // that is not a valid colour.
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        // Null arguments leave the layout's own texts in place, and missing keys produce empty
        // text.
        Bundle args = getArguments();
        if (args != null) {
            String heading = args.getString("Heading");
            String title = args.getString("Title");
            if (args.containsKey("redirection")) {
                redirect=args.getString("redirection");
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
            public void onClick(View v) {

                // The two fields are cleared on a new CheckBoxAvailability instance before the
                // flag, dismiss and back press steps.
                CheckBoxAvailability checkBoxAvailability=new CheckBoxAvailability();
                checkBoxAvailability.flag=false;
                checkBoxAvailability.updateOrCreateRefracePoint=false;
                Constants.checkForDialog =false;
                dismiss();
                // Dismiss comes first, so the sheet is on its way out before the activity handles
                // the back press with checkForDialog already false.
                getActivity().onBackPressed();

            }
        });



        return view;

    }
}
