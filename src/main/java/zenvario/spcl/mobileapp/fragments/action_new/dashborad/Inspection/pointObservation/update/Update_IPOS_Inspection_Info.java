/*
 * Opening page of the point-update flow: shows inspection details (region, project, number, type,
 * start date) from the application's ActionRequestDetails_Model and the point's number and status
 * from the shared Saerch_Issue_Deatils_Point. The Next button moves to the observation info step.
 * The hardware back key, the back arrow and the done icon share one exit path. When
 * Constants.checkForDialog is set, that path shows a discard-confirmation bottom sheet, which
 * reports back through discardTransaction. Otherwise it unwinds the back stack and adds
 * Update_IPOS_First_Page. discardTransaction either lets the activity handle back or returns to
 * the InspectionPointObservation dashboard.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.InspectionPointObservation;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Objects;

/**
 * Implements Transaction_interface so the discard bottom sheet can call discardTransaction on this
 * fragment.
 */
public class Update_IPOS_Inspection_Info extends Fragment implements Transaction_interface {

    View view;

    SPCL_Application spcl_application;
    SPCL_UniversalFunctions spcl_universalFunctions;
    ActionRequestDetails_Model actionRequestDetails_model;
    Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    /**
     * Starts as the parent fragment manager (set in initView); the exit handlers reassign it to
     * the activity's support fragment manager.
     */
    FragmentManager fragmentManager;
    ImageView img_Back_add_meeting, img_Done;
    String colorTheme;
    /**
     * Reassigned on every Next click with the arguments for the observation step.
     */
    Bundle bundle;
    com.rey.material.widget.RelativeLayout rlTop;
    CustomTextView textView_Title_add, txt_next, textView_Status,
            insepction_no_va, inspection_type_value, inspectio_d_v, project_value, region_value,
            txt_sum_info;
    private RelativeLayout rl_next,imageView_Previous,rlTopMain;

    public Update_IPOS_Inspection_Info() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        colorTheme = spcl_universalFunctions.globalTheme();

        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Both models come from the application object, so they hold whatever earlier screens
        // stored there; setData tolerates either being null.
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();

        view = inflater.inflate(R.layout.update_ipos_insp_info, container, false);

        initView(view);

        // The header background comes from the global theme drawable, while setTheme tints text
        // and icons with the theme colour.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        setTheme(colorTheme);
        setData();
        listener();

        // The root view must be focusable in touch mode and hold focus, otherwise its key listener
        // never receives the BACK key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK ) {
                    // Acting only on ACTION_UP runs the exit once per press; the matching
                    // ACTION_DOWN returns false and passes on.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // The same branch appears in the back-arrow and done handlers, so a change
                        // to the exit behaviour must be made in all three places.
                        if (Constants.checkForDialog) {

                            IPO_Discard_Transaction_Bottomsheet visitFilterBottomSheet  =
                                    new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Inspection_Info.this);

                            Bundle bundle = new Bundle();
                            // The bottom sheet receives its texts through these two argument keys.
                            bundle.putString("Heading","Do you want to discard the transaction?");
                            bundle.putString("Title","Warning");
                            visitFilterBottomSheet.setArguments(bundle);
                            // Shown on the child fragment manager, so the sheet belongs to this
                            // fragment and is removed along with it.
                            visitFilterBottomSheet.show(Update_IPOS_Inspection_Info.this.getChildFragmentManager(),"");

                        } else {
                            Update_IPOS_First_Page update_ipos_fragment = new Update_IPOS_First_Page();
                            Bundle bundle = new Bundle();
                            update_ipos_fragment.setArguments(bundle);
                            fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.remove(Update_IPOS_Inspection_Info.this);
                            // A flag value of 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so
                            // the entry named "ActionInspection_POST_SCREEN" and everything above
                            // it is popped.
                            fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                            // popBackStackImmediate runs pending work synchronously, so the
                            // inclusive pop above takes effect before this fragment's removal is
                            // committed.
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                            transaction.commit();
                            fragmentManager.popBackStack();
                            FragmentTransaction transaction2 = fragmentManager.beginTransaction();
                            // The first page is added with a fresh, empty Bundle, so it starts
                            // without arguments from this screen.
                            transaction2.add(R.id.fl_actionInspection, update_ipos_fragment);
                            transaction2.addToBackStack("back");
                            transaction2.commit();
                        }

                        // Returning true consumes the release so the activity does not also handle
                        // back.
                        return true;
                    }
                    else {
                        return false; // pass on to be processed as normal
                    }
                }
                return false;
            }
        });
        return view;
    }

    private void initView(View view) {
        txt_sum_info = view.findViewById(R.id.txt_sum_info);
        textView_Status = view.findViewById(R.id.textView_Status);
        region_value = view.findViewById(R.id.region_value);
        project_value = view.findViewById(R.id.project_value);
        inspectio_d_v = view.findViewById(R.id.inspectio_d_v);
        insepction_no_va = view.findViewById(R.id.insepction_no_va);
        inspection_type_value = view.findViewById(R.id.inspection_type_value);
        textView_Title_add = view.findViewById(R.id.textView_Title_add);
        rlTop = view.findViewById(R.id.rlTop);
        imageView_Previous = view.findViewById(R.id.imageView_Previous);
        rl_next = view.findViewById(R.id.rl_next);
        img_Back_add_meeting = view.findViewById(R.id.img_Back_add_meeting);
        txt_next = view.findViewById(R.id.txt_next);
        img_Done = view.findViewById(R.id.img_Done);
        // Used by the Next handler; the exit paths do not rely on this value because they replace
        // it first.
        fragmentManager = getFragmentManager();
    }

    /**
     * Each Color.parseColor call throws IllegalArgumentException on an invalid theme string.
     */
    private void setTheme(String colorTheme) {

        img_Back_add_meeting.setColorFilter(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));
        textView_Title_add.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        img_Done.setColorFilter(Color.parseColor(colorTheme));
        txt_sum_info.setTextColor(Color.parseColor(colorTheme));

    }

    /**
     * Fields are filled only when the request model exists, and the greyed colour marks them as
     * non-editable. A start date equal to the literal text "null" shows a blank and keeps the
     * default colour. Objects.equals also copes with a real null, which goes to the else branch
     * and sets null text.
     */
    private void setData() {
        if(actionRequestDetails_model != null)
        {
            region_value.setText(actionRequestDetails_model.getRegionName());
            region_value.setTextColor(Color.parseColor("#C2C2C2"));
            project_value.setText(actionRequestDetails_model.getProjectName());
            project_value.setTextColor(Color.parseColor("#C2C2C2"));
            insepction_no_va.setText(actionRequestDetails_model.getMeetingNumber());
            insepction_no_va.setTextColor(Color.parseColor("#C2C2C2"));
            inspection_type_value.setText(actionRequestDetails_model.getSubTypeName());
            inspection_type_value.setTextColor(Color.parseColor("#C2C2C2"));
            String StartDate = actionRequestDetails_model.getStartedDate();
            if(Objects.equals(StartDate, "null")){
                inspectio_d_v.setText(" ");
            }
            else
            {
                inspectio_d_v.setText(StartDate);
                inspectio_d_v.setTextColor(Color.parseColor("#C2C2C2"));
            }
            if(saerch_issue_deatils_point != null) {
                // The status line is concatenated, e.g. point number 12 and status "Open" give
                // "Point No: 12 Status: Open"; this runs only when the request model is also
                // non-null.
                textView_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() +" Status: "+saerch_issue_deatils_point.getPointStatus());
            }
        }
    }

    private void listener() {
        rl_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The observation step is told through its arguments that this is the suggestion
                // variant of type "SWN".
                Update_IPOS_Observation_Info_Fragment firstFragment_Ins = new Update_IPOS_Observation_Info_Fragment();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                bundle = new Bundle();
                bundle.putBoolean("ActionSuggestion", true);
                bundle.putString("type","SWN");
                firstFragment_Ins.setArguments(bundle);
                fragmentTransaction.remove(Update_IPOS_Inspection_Info.this);
                // Two asynchronous pops are queued before the transaction commits, so they run
                // first and clear two back-stack entries below the new fragment.
                fragmentManager.popBackStack();
                fragmentManager.popBackStack();
                // The tag "UpdateTag_Observation" lets other code look this fragment up by tag;
                // the back-stack entry itself is unnamed.
                fragmentTransaction.add(R.id.fl_actionInspection,firstFragment_Ins,"UpdateTag_Observation");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        //Clese Action Inspection Pages
        img_Back_add_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit logic as the hardware back key in onCreateView: confirm through the
                // bottom sheet if the flag is set, otherwise unwind to Update_IPOS_First_Page.
                if (Constants.checkForDialog) {

                    IPO_Discard_Transaction_Bottomsheet visitFilterBottomSheet  =
                            new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Inspection_Info.this);

                    Bundle bundle = new Bundle();
                    bundle.putString("Heading","Do you want to discard the transaction?");
                    bundle.putString("Title","Warning");
                    visitFilterBottomSheet.setArguments(bundle);
                    visitFilterBottomSheet.show(Update_IPOS_Inspection_Info.this.getChildFragmentManager(),"");

                } else {
                    Update_IPOS_First_Page update_ipos_fragment = new Update_IPOS_First_Page();
                    Bundle bundle = new Bundle();
                    update_ipos_fragment.setArguments(bundle);
                    fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(Update_IPOS_Inspection_Info.this);
                    fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                    transaction.commit();
                    fragmentManager.popBackStack();
                    FragmentTransaction transaction2 = fragmentManager.beginTransaction();
                    transaction2.add(R.id.fl_actionInspection, update_ipos_fragment);
                    transaction2.addToBackStack("back");
                    transaction2.commit();
                }
            }
        });

        // The done icon performs exactly the same exit as the back arrow rather than saving
        // anything.
        img_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.checkForDialog) {

                    IPO_Discard_Transaction_Bottomsheet visitFilterBottomSheet  =
                            new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Inspection_Info.this);

                    Bundle bundle = new Bundle();
                    bundle.putString("Heading","Do you want to discard the transaction?");
                    bundle.putString("Title","Warning");
                    visitFilterBottomSheet.setArguments(bundle);
                    visitFilterBottomSheet.show(Update_IPOS_Inspection_Info.this.getChildFragmentManager(),"");

                } else {
                    Update_IPOS_First_Page update_ipos_fragment = new Update_IPOS_First_Page();
                    Bundle bundle = new Bundle();
                    update_ipos_fragment.setArguments(bundle);
                    fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(Update_IPOS_Inspection_Info.this);
                    fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                    transaction.commit();
                    fragmentManager.popBackStack();
                    FragmentTransaction transaction2 = fragmentManager.beginTransaction();
                    transaction2.add(R.id.fl_actionInspection, update_ipos_fragment);
                    transaction2.addToBackStack("back");
                    transaction2.commit();
                }
            }
        });
    }

    /**
     * Called from the discard bottom sheet. When the point was opened from the landing page, the
     * activity's normal back handling takes over. Otherwise this fragment is replaced by the point
     * observation dashboard. That dashboard receives the last API response under "successResponse"
     * and is recorded under "ActionInspection_dashboard", so later inclusive pops by that name can
     * return to it.
     */
    @Override
    public void discardTransaction(boolean isOkClick) {
        if (saerch_issue_deatils_point.isLandingPage()) {
            getActivity().onBackPressed();
        }
        else {
            // The dashboard is constructed with the string argument "0".
            InspectionPointObservation inspectionPointObservation = new
                    InspectionPointObservation("0") ;
            Bundle bundle = new Bundle();
            bundle.putString("successResponse", Constants.API_RESPONSE);
            inspectionPointObservation.setArguments(bundle);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(Update_IPOS_Inspection_Info.this);
            fragmentTransaction.commit();
            fragmentManager.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, inspectionPointObservation).addToBackStack("ActionInspection_dashboard").commit();
        }
    }
}
