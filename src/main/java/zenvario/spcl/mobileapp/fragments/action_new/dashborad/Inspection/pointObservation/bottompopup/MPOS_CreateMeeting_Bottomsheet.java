/*
 * Bottom sheet that asks whether to start or schedule a meeting. It relabels its buttons to
 * "SCHEDULE" and "START", shows and tints the close icon, and uses the argument text or a default
 * prompt. SCHEDULE calls discardCreateMeeting(true), START calls discardCreateMeeting(false), and
 * the close icon only dismisses. The callback is set only by the constructor; onAttach updates
 * only the stored context. When shown, the sheet opens fully expanded.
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
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingCreate_Interface;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class MPOS_CreateMeeting_Bottomsheet extends BottomSheetDialogFragment {
    TextView txt_title,txt_heading,txt_cancel;
    AppCompatButton txt_yes;
    SPCL_UniversalFunctions spcl_universalFunctions;
    String colorTheme;
    String redirect="0";
    ImageView img_close;
    Update_Issue_Point_Closure update_issue_point_closure;

    /**
     * This is the only constructor and the only place that sets transaction_interface.
     */
    public MPOS_CreateMeeting_Bottomsheet(Context context, MeetingCreate_Interface transaction_interface){
        this.transaction_interface=transaction_interface;
        this.context=context;
    }
    String yesValue="";

    private MeetingCreate_Interface transaction_interface;
    private Context context;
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
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL,R.style.BottomSheetDialog);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once the dialog is shown, the material library's design_bottom_sheet container is forced
        // to the expanded state instead of its peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog dialog1 = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = dialog1.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });


        // Uses the same layout as the best-practice sheet, which provides img_close.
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
        // setColorFilter tints the close icon with the theme colour, matching the yes background
        // and cancel text.
        img_close.setColorFilter(Color.parseColor(colorTheme));

        // These fixed labels override the layout text, and no argument can change them.
        txt_yes.setText("SCHEDULE");
        txt_cancel.setText("START");
        img_close.setVisibility(View.VISIBLE);

        Bundle bundle = this.getArguments();

        // Default texts appear only when there are no arguments at all. A bundle without "Title"
        // or "Heading" leaves those views empty instead of showing the defaults.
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
        }else{
            txt_title.setText("Confirm");
            txt_heading.setText("Do you want to Start or Schedule Meeting?");
        }

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // START reports false and SCHEDULE reports true, each after dismissing the sheet.
                transaction_interface.discardCreateMeeting(false);
            }
        });
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                transaction_interface.discardCreateMeeting(true);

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
