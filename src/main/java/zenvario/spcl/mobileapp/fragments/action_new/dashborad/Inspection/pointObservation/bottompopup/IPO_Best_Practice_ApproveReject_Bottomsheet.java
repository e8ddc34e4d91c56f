/*
 * Two-choice confirmation bottom sheet. It shows a heading and title from its arguments and
 * reports the user's choice to a BestPractice_ApproveReject_Interface, together with the
 * Update_Issue_Point_Closure it was given. Yes calls discardTransaction(true, closure), Cancel
 * calls it with false, and the close icon only dismisses. The callback comes from the constructor
 * or, after recreation, from the parent fragment in onAttach. The closure survives recreation
 * through the saved-state bundle under "closure". When shown, the sheet opens fully expanded.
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
import com.rey.material.widget.ImageView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import zenvario.spcl.mobileapp.interfaces.action_inspection.BestPractice_ApproveReject_Interface;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class IPO_Best_Practice_ApproveReject_Bottomsheet extends BottomSheetDialogFragment {
    TextView txt_title,txt_heading,txt_cancel;
    AppCompatButton txt_yes;
    SPCL_UniversalFunctions spcl_universalFunctions;
    String colorTheme;
    String redirect="0";
    ImageView img_close;
    Update_Issue_Point_Closure update_issue_point_closure;

    /**
     * Used when the sheet is recreated: onAttach takes the host fragment as the callback and
     * onCreate restores the closure.
     */
    public IPO_Best_Practice_ApproveReject_Bottomsheet(){
    }

    public IPO_Best_Practice_ApproveReject_Bottomsheet(Context context, BestPractice_ApproveReject_Interface transaction_interface){
        this.transaction_interface=transaction_interface;
        this.context=context;
    }
    String yesValue="";
    /**
     * Values passed here live only in fields, so they are lost when the framework recreates the
     * sheet. onAttach and onCreate restore the callback and the closure in that case.
     */
    public IPO_Best_Practice_ApproveReject_Bottomsheet(Context context, BestPractice_ApproveReject_Interface transaction_interface, String yesValue, Update_Issue_Point_Closure update_issue_point_closure){
        this.transaction_interface=transaction_interface;
        this.context=context;
        this.yesValue= yesValue;
        this.update_issue_point_closure=update_issue_point_closure;
    }

    private BestPractice_ApproveReject_Interface transaction_interface;
    private Context context;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The parent fragment is used only when no callback is set yet, so a callback from the
        // constructor takes priority. If neither source gives one, the field stays null.
        if(transaction_interface==null && getParentFragment() instanceof BestPractice_ApproveReject_Interface){
            transaction_interface=(BestPractice_ApproveReject_Interface) getParentFragment();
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
        // savedInstanceState is null on first creation, so the closure from the constructor is
        // kept. After recreation it is replaced with the saved copy.
        if(savedInstanceState!=null){
            update_issue_point_closure=(Update_Issue_Point_Closure) savedInstanceState.getSerializable("closure");
        }
        // setStyle has to be called in onCreate, because the dialog is built after onCreate and
        // reads the style when it is created.
        setStyle(DialogFragment.STYLE_NORMAL,R.style.BottomSheetDialog);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the restore in onCreate under the same "closure" key; a null closure is
        // saved and restored as null.
        outState.putSerializable("closure",update_issue_point_closure);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listener runs once the dialog is shown. It looks up the material library's
        // design_bottom_sheet container and forces it to the expanded state, so the sheet does not
        // stop at its peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog dialog1 = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = dialog1.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });


        View view = inflater.inflate(R.layout.discard_transaction_bottomsheet_bestpractice, container, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        colorTheme=spcl_universalFunctions.globalTheme();
        txt_title = view.findViewById(R.id.txt_title);
        txt_heading = view.findViewById(R.id.txt_heading);
        txt_yes = view.findViewById(R.id.txt_yes);
        txt_cancel = view.findViewById(R.id.txt_cancel);
        img_close = view.findViewById(R.id.img_close);
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        // "Heading" fills txt_heading and "Title" fills txt_title. A missing key yields null,
        // which the TextView shows as empty text.
        Bundle bundle = this.getArguments();

        if(bundle!=null)
        {
            String title = bundle.getString("Heading");
            String failure = bundle.getString("Title");
            if(bundle.containsKey("redirection"))
            {
                redirect = bundle.getString("redirection");
            }
            txt_title.setText(failure);
            txt_heading.setText(title);
        }

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the callback runs, so the callback sees the sheet
                // already closing.
                dismiss();
                transaction_interface.discardTransaction(false,update_issue_point_closure);
            }
        });
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                    transaction_interface.discardTransaction(true,update_issue_point_closure);

            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }
}
