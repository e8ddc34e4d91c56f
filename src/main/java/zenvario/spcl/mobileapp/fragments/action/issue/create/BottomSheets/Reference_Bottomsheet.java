/*
 * Shows a confirmation bottom sheet whose title and heading come from its arguments. Cancel only
 * dismisses the sheet. Confirm clears two static flags on CheckBoxAvailability, starts
 * ActionModuleBaseActivity with "pass_value" set to "0", finishes the host activity and then
 * dismisses. Both buttons take the global theme color when the view is built.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.ActionModuleBaseActivity;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Reference_Bottomsheet extends BottomSheetDialogFragment {
    /**
     * Overwritten with the attached context in onAttach.
     */
    private Context context = getActivity();
    TextView txt_title, txt_heading, txt_cancel;
    SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * redirect defaults to "0" and is replaced only when the arguments hold "redirection".
     */
    String colorTheme, redirect = "0";
    AppCompatButton txt_yes;

    public Reference_Bottomsheet() {
    }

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
        // The font theme and style are set before the dialog is created, because DialogFragment
        // applies the style when it builds the dialog.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Registered before the first show so the sheet opens fully expanded.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Open the sheet fully expanded once it is shown
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
        View view = inflater.inflate(R.layout.discard_transaction_bottomsheet, container, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        colorTheme = spcl_universalFunctions.globalTheme();
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_heading = (TextView) view.findViewById(R.id.txt_heading);
        txt_yes = (AppCompatButton) view.findViewById(R.id.txt_yes);
        txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);

        // parseColor throws on a theme string it cannot parse, so a bad value fails the view
        // build.
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        String value, title;
        Bundle arguments = this.getArguments();
        // With no arguments, the title and heading keep the layout's own text. A missing "Title"
        // or "Heading" key yields null, which setText shows as empty text.
        if (arguments != null) {
            value = arguments.getString("Heading");
            title = arguments.getString("Title");

            if (arguments.containsKey("redirection")) {
                redirect = arguments.getString("redirection");
            }
            txt_title.setText(title);
            txt_heading.setText(value);
        }


        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Reference_Bottomsheet.this.dismiss();
            }
        });
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CheckBoxAvailability();
                // Both static flags are reset to false before the next screen starts.
                CheckBoxAvailability.flag = false;
                CheckBoxAvailability.updateOrCreateRefracePoint =false;
                Intent intent = new Intent(getContext(), ActionModuleBaseActivity.class);
                intent.putExtra(("pass_value"), "0");
                startActivity(intent);
                // Finishing the host activity after starting ActionModuleBaseActivity means back
                // from the new screen does not return here.
                getActivity().finish();
                Reference_Bottomsheet.this.dismiss();
            }
        });
        return view;
    }
}
