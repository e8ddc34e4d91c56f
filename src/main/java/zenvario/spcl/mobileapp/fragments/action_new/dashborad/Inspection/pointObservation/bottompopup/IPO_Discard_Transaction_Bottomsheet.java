/*
 * Confirmation bottom sheet with yes and cancel buttons, where only yes reports back. Yes calls
 * discardTransaction(true) on a Transaction_interface, and cancel only dismisses. The callback
 * comes from the constructor; otherwise onAttach takes it from the parent fragment and then from
 * the host activity. The yes label can be replaced by yesValue. The cancel label is set from the
 * arguments when they contain "isInspection". When shown, the sheet opens fully expanded.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup;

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
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class IPO_Discard_Transaction_Bottomsheet extends BottomSheetDialogFragment {
    TextView txt_title,txt_heading,txt_cancel;
    AppCompatButton txt_yes;
    SPCL_UniversalFunctions spcl_universalFunctions;
    String colorTheme;
    String redirect="0";

    public IPO_Discard_Transaction_Bottomsheet(){
    }

    public IPO_Discard_Transaction_Bottomsheet(Context context, Transaction_interface transaction_interface){
        this.transaction_interface=transaction_interface;
        this.context=context;
    }
    String yesValue="";
    /**
     * yesValue replaces the yes button text in onCreateView unless it is null or blank.
     */
    public IPO_Discard_Transaction_Bottomsheet(Context context, Transaction_interface transaction_interface,String yesValue){
        this.transaction_interface=transaction_interface;
        this.context=context;
        this.yesValue= yesValue;
    }

    private Transaction_interface transaction_interface;
    private Context context;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Lookup order is the constructor callback, then the parent fragment, then the activity
        // context. If none of them implements Transaction_interface, the field stays null and yes
        // only dismisses.
        if(transaction_interface==null){
            if(getParentFragment() instanceof Transaction_interface){
                transaction_interface=(Transaction_interface) getParentFragment();
            }else if(context instanceof Transaction_interface){
                transaction_interface=(Transaction_interface) context;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        // Called in onCreate because the dialog is created afterwards and takes its style from
        // this call.
        setStyle(DialogFragment.STYLE_NORMAL,R.style.BottomSheetDialog);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After the dialog is shown, the material library's design_bottom_sheet container is
        // forced to the expanded state instead of its peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog dialog1 = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = dialog1.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });


        View view = inflater.inflate(R.layout.discard_transaction_bottomsheet, container, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        colorTheme=spcl_universalFunctions.globalTheme();
        txt_title = view.findViewById(R.id.txt_title);
        txt_heading = view.findViewById(R.id.txt_heading);
        txt_yes = view.findViewById(R.id.txt_yes);
        txt_cancel = view.findViewById(R.id.txt_cancel);
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        // A blank value keeps the layout's own label. For example, "Discard" replaces the text,
        // while "  " trims to length 0 and leaves it unchanged.
        if(yesValue!=null && yesValue.trim().length()>0){
            txt_yes.setText(yesValue);
        }

        Bundle bundle = this.getArguments();

        if(bundle!=null)
        {
            String title = bundle.getString("Heading");
            String failure = bundle.getString("Title");
            // If "isInspection" is true, cancel takes its text from "buttonName", which shows as
            // empty when that key is missing. If it is false, cancel gets a fixed literal label.
            // If the key is absent, the layout's label stays.
            if(bundle.containsKey("isInspection"))
            {
                if(bundle.getBoolean("isInspection")){
                    String buttonName = bundle.getString("buttonName");
                    txt_cancel.setText(buttonName);
                }else{
                    txt_cancel.setText("Cancle");
                }
            }
            if(bundle.containsKey("redirection"))
            {
                redirect = bundle.getString("redirection");
            }
            // "Title" fills txt_title and "Heading" fills txt_heading. A missing key shows as
            // empty text.
            txt_title.setText(failure);
            txt_heading.setText(title);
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
                dismiss();
                    // The callback can be null when no source supplied one in the constructor or
                    // onAttach; in that case the tap only closes the sheet.
                    if(transaction_interface!=null){
                        transaction_interface.discardTransaction(true);
                    }
            }
        });
        return view;
    }
}
