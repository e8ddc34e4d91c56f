/*
 * Shows a confirmation bottom sheet whose title and heading come from the fragment arguments, with
 * a yes button and a cancel label in the app's theme colour. When shown, the sheet opens fully
 * expanded. Cancel only dismisses the sheet. Yes pops the activity's fragment back stack down to
 * and including the entry named "Dms_Button_Search", the name DMS_Button_Fragment gives to every
 * screen it opens, which returns the user to that button screen.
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
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Cancel_Keyword_BottomSheet extends BottomSheetDialogFragment
{

    /**
     * Evaluated when the fragment object is built, before it is attached, so getActivity() gives
     * null here; onAttach replaces it with the real context.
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
        // Built before super.onCreate, and setStyle below must also run in onCreate, because the
        // dialog takes its style when it is created after this method.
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
        // The listener waits until the dialog is shown, because only then does the Material sheet
        // container with the id design_bottom_sheet exist to be found.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                // Forces the fully expanded state so the whole confirmation is visible at once
                // instead of stopping at the collapsed peek height.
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
        // Color.parseColor throws on a null or unparseable theme string, so the yes button and
        // cancel label cannot be tinted without a valid value.
        colorTheme = spcl_universalFunctions.globalTheme();
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        Bundle bundle = getArguments();
        // Without arguments the title and heading keep the layout's own text and redirect stays
        // "0".
        if (bundle != null) {

            String heading = bundle.getString("Heading");
            String title = bundle.getString("Title");

            if(bundle.containsKey("redirection"))
            {
                // Set only when the key is present; otherwise the default "0" remains.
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
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    // POP_BACK_STACK_INCLUSIVE removes the newest "Dms_Button_Search" entry and
                    // every entry above it, synchronously; if no entry has that name, nothing is
                    // popped.
                    fm.popBackStackImmediate("Dms_Button_Search",FragmentManager.POP_BACK_STACK_INCLUSIVE);

            }
        });



        return v;
    }

    TextView txt_heading;
    TextView txt_title;
    AppCompatButton txt_yes;
    TextView txt_cancel;


}
