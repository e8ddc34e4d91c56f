/*
 * Shows a confirmation bottom sheet whose yes button closes the host activity and whose cancel
 * button only dismisses the sheet. The heading and title texts come from the fragment arguments.
 * Both buttons take the theme colour from SPCL_UniversalFunctions. Once the dialog is shown, the
 * sheet is forced fully open.
 */
package zenvario.spcl.mobileapp.fragments.inspection;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Common_Back_Bottomsheet extends BottomSheetDialogFragment {

    TextView txt_title, txt_cancel, txt_heading;
    AppCompatButton txt_yes;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Context context = getActivity();
    /**
     * Stays "0" unless the arguments carry a "redirection" key; the yes handler only prints it.
     */
    String redirect="0";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Replaces the value captured when the fragment was constructed with the context it is
        // actually attached to.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        // setStyle must run before the fragment framework builds the dialog in onCreateDialog,
        // which comes after onCreate, so calling it here applies the BottomSheetDialog style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() already exists when a dialog fragment reaches onCreateView. On show, the
        // listener finds the material design_bottom_sheet container and sets its behaviour to
        // STATE_EXPANDED so the sheet does not open collapsed.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        View view = inflater.inflate(R.layout.discard_transaction_bottomsheet, container, false);
        txt_title = view.findViewById(R.id.txt_title);
        txt_heading = view.findViewById(R.id.txt_heading);
        txt_yes = view.findViewById(R.id.txt_yes);
        txt_cancel = view.findViewById(R.id.txt_cancel);
        colorTheme = spcl_universalFunctions.globalTheme();
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // on a string it cannot read, so the theme value must be in that form.
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        Bundle bundle = getArguments();
        // Without arguments the texts keep what the layout gives them; a missing Heading or Title
        // key yields null, which setText shows as empty.
        if (bundle != null) {
            String heading = bundle.getString("Heading");
            String title = bundle.getString("Title");
           if (bundle.containsKey("redirection")){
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
            public void onClick(View v) {
                System.out.println("redirect:::"+redirect);
                try {
                    // Finishes the whole activity behind the sheet, not just the sheet. A failure
                    // here, such as getActivity() returning null after detach, is logged instead
                    // of thrown.
                    getActivity().finish();
                }catch (Exception e){
                    Log.e("ErrorCloseTrans",e.toString());
                }
            }
        });
        return view;
    }
}
