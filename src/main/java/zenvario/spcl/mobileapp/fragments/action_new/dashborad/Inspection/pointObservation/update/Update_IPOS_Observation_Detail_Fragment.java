/*
 * Lets a user edit where an inspection point was found, its defect, its probable root cause and
 * who it is issued to. It reads and writes the shared point model held by the application object.
 * Stored IDs are shown as names by scanning local database lists. New values come from dropdown
 * dialogs that answer through onActivityResult by request code. Category (HSE) or construction
 * activity (Quality) filters defects, and the defect filters root causes, so each upstream pick
 * clears the ones below it. Next validates and moves on; Back, Done and the back key may first ask
 * to discard.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SD_WalkRootCauseAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.InspectionPointObservation;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.ConstructionActivityDropDownFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.DefectDropDownFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.LocationDropDownFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.RootCauseDropDownFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.SubLocationDropDownFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListWithOutHeaderFragment;
import zenvario.spcl.mobileapp.fragments.spinner.CategoryListFragment;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.CategoryDetail;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.SD_CreateInspectionObserverModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Registered as an Observer on five application-wide models in onCreateView and removed from all
 * five in onDestroyView. It also hands itself to the discard bottom sheet as its
 * Transaction_interface, and the sheet answers through discardTransaction.
 */
public class Update_IPOS_Observation_Detail_Fragment extends Fragment implements View.OnClickListener, Observer, Transaction_interface {

    /**
     * Set to the activity's support fragment manager in onCreateView and set again in the
     * back-key, back-arrow and Done handlers. Several Risk branches of updatedNavigation build
     * their remove transaction from this field rather than fetching a manager locally.
     */
    private FragmentManager fragmentManager;
    private View view;
    private SPCL_Application spcl_application;
    private CreateInternalObservationModel createInternalObservationModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Bundle bundle;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private CustomTextView textView_Status, textview_subactivity_Label, textView_Construction_Activity_Label, textView_root_cause_Label, textView_Category_Label, textViewCategory;
    private CustomTextView customTextViewDefecteLabel, root_cause_lbl, textView_defect_Label, textView_IssuedTo_Label;
    private CustomTextView textView_IssuedTo;
    /**
     * init binds customCategoryDesc and textView_closed_Observation_Value to the same EditText.
     * Locking, enabling or filling either name therefore changes the one category description
     * field the user sees.
     */
    private EditText textView_sub_Activity_Value, textView_closed_Observation_Value, customCategoryDesc, edt_root_cause_desp, customrootcause;
    private CustomTextView customTextViewObservationDetails;
    private CustomTextView customTextViewLocation;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private TextInputEditText customEditTextDescription;
    TextInputEditText customEditTextOtherRootCause, customEditTextOtherRootCauseDescription;
    private EditText customEditTextLocationDetails;
    private RelativeLayout rlTopMain;
    private Inspection_Observation_Model inspection_observation_model;
    private ImageView img_Back;
    private ImageView img_Done;
    private LinearLayout rlLocation, ll_category, ll_category_desp, ll_construction, ll_subactivity, rlLIssuedTo;
    AppCompatTextView locationDetailsTextCount, rootCauseTextCount, categoryTextCount;
    private AppCompatEditText etLocationDetails, etRootCauseDesc;
    AppCompatTextView locationDetailsReadMore, rootCauseReadMore, categoryReadMore;
    private CustomTextView textView_Construction_Activity_Value, textView_defect_Value, textView_root_cause_Value, textview_subLocation;
    private CustomTextView textView_Category_Value;
    private RelativeLayout rl_next, rlTop;
    private CustomTextView txt_next, textView_Title;
    private CustomTextView txtview_back;
    private RelativeLayout imageView_Previous;
    private String colorTheme;
    /**
     * function_name comes from the action request model. It decides which section onCreateView
     * shows (HSE shows category, Quality shows construction activity) and which step
     * updatedNavigation opens next.
     */
    String function_name, project_ID;
    String funtion_ID;
    private String DefectId;
    private String constructionActivityId;
    private String typeID;
    public static boolean defectIDFlag;
    public static boolean constrActFlag;
    /**
     * Sent to the location, sub-location and defect dropdowns under the key selecteLocationfalg,
     * and set to false after every location result in onActivityResult.
     */
    boolean SelectLocationFlag = false;
    private CustomTextView Close_Observation_lbl;
    private Context context = getActivity();
    private MPOS_Create_Issue_Model create_issue_model;
    /**
     * The point being edited, shared through SPCL_Application. Every dropdown pick and every
     * keystroke in the watched EditTexts is written straight into it. The Bundles handed to the
     * next fragments are empty, so this object is where the edits made on this screen are kept.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private SD_CreateInspectionObserverModel sd_createInspectionObserverModel;
    /**
     * Replaced in onCreateView by the list the database returns for HSE root causes.
     */
    private ArrayList<RootCauseDetails> sd_walkRootCauseDetailsArrayList = new ArrayList<>();
    private SD_WalkRootCauseAdapter sd_walkRootCauseAdapter;
    private int selectedRootCausePosition = 0;
    private long mLastClickTime = 0;

    /**
     * Builds the screen in a fixed order: bind views, choose the HSE or Quality section, decide
     * the issued-to row, fill values from the model, attach text watchers, theme, lock or unlock
     * fields, then title, status line and back handling. Reordering matters: watchers attached
     * before showModelData would write the loaded text back into the model, trimmed for
     * sub-activity and root cause description.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The universal-functions helper is created first because init uses it to add the
        // required-field asterisks to labels, and the theme colour and background come from it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflated without a parent, so layout attributes that need a parent are not resolved
        // here; the returned view is attached by the fragment container.
        view = inflater.inflate(R.layout.fragment_inspection_observation_detail, null);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Each of these five models gets this fragment as an Observer. onDestroyView removes all
        // five, so any registration added here needs a matching removal there.
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        createInternalObservationModel.addObserver(this);
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        sd_createInspectionObserverModel = spcl_application.getSd_createInspectionObserverModel();
        sd_createInspectionObserverModel.addObserver(this);
        create_issue_model = spcl_application.getMpos_create_issue_model();
        create_issue_model.addObserver(this);
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);
        // The activity's manager is used rather than the child manager because the next steps are
        // placed into the activity's fl_actionInspection container.
        this.fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // A colour string that applyTheme later passes to Color.parseColor for the title, status,
        // Next text and the two header icons.
        colorTheme = spcl_universalFunctions.globalTheme();
        // init binds every view field. rlTop on the next line and every method called below depend
        // on it having run first.
        init(view);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // function name, function ID and project ID are read once here. The location and defect
        // pickers read the project and function IDs from the model again when tapped.
        function_name = actionRequestDetails_model.getFunctionName();
        funtion_ID = actionRequestDetails_model.getFunctionId();
        project_ID = actionRequestDetails_model.getProjectId();
        // The cast relies on the database handler returning an ArrayList at runtime; any other
        // List type would throw ClassCastException. The same holds for each database list cast in
        // this class.
        sd_walkRootCauseDetailsArrayList = (ArrayList<RootCauseDetails>) spcl_databaseHandler.getAllRootCauses("HSE");
        // These two views are looked up here rather than in init, after init has already run, so
        // both IDs must exist in fragment_inspection_observation_detail.
        customTextViewObservationDetails = view.findViewById(R.id.textView_Observation_Details_Label);
        categoryTextCount = view.findViewById(R.id.categoryTextCount);
        imageView_Previous.setVisibility(View.VISIBLE);

        // All four optional sections start hidden. If the function name is null or is neither HSE
        // nor Quality, none of them is shown, and the Next button's checks then find nothing
        // visible, so tapping Next does nothing.
        ll_category_desp.setVisibility(View.GONE);
        ll_category.setVisibility(View.GONE);
        ll_subactivity.setVisibility(View.GONE);
        ll_construction.setVisibility(View.GONE);

        // HSE points use a category plus its free-text description. The comparison ignores case,
        // so hse matches as well.
        if (function_name != null) {
            if (function_name.equalsIgnoreCase("HSE")) {
                ll_category_desp.setVisibility(View.VISIBLE);
                ll_category.setVisibility(View.VISIBLE);

            }
        }


        // Quality points use a construction activity with a sub-activity text instead of a
        // category. A name cannot equal both HSE and Quality, so at most one of the two sections
        // is visible.
        if (function_name != null) {
            if (function_name.equalsIgnoreCase("Quality")) {
                ll_subactivity.setVisibility(View.VISIBLE);
                ll_construction.setVisibility(View.VISIBLE);
            }
        }

        // showHideFields runs before the validators can be used because the issued-to row's
        // visibility decides whether an issued-to name is required. showModelData also sets the
        // Other flags that make the description fields mandatory, so it must run before any Next
        // tap.
        showHideFields();
        showModelData();
        textChangeListner();
        onClickListner();
        applyTheme(colorTheme);
        /*If No Action is Taken*/
        if (Constants.NoActionFlag) {


            // Applies to inspection-type points, or to any point whose meeting is ongoing.
            // getMeetingType is dereferenced without a null check, as is getMeetingStatus when the
            // first test fails, so they must be non-null whenever the no-action flag is set.
            if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Inspection") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")) {
                // A user who did not raise the point gets every field greyed out, with no pickers
                // opening and no typing.
                if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() == false) {
                    // For the picker views setClickable(false) is enough to stop the dialog
                    // opening. The EditTexts are also disabled so they refuse input, and all get
                    // the readonly colour.
                    customTextViewLocation.setClickable(false);
                    customTextViewLocation.setTextColor(getResources().getColor(R.color.readonly_color));

                    textview_subLocation.setClickable(false);
                    textview_subLocation.setTextColor(getResources().getColor(R.color.readonly_color));

                    etLocationDetails.setClickable(false);
                    etLocationDetails.setEnabled(false);
                    etLocationDetails.setTextColor(getResources().getColor(R.color.readonly_color));

                    textView_sub_Activity_Value.setClickable(false);
                    textView_sub_Activity_Value.setEnabled(false);
                    textView_sub_Activity_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                    textView_Category_Value.setClickable(false);
                    textView_Category_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                    textView_closed_Observation_Value.setClickable(false);
                    textView_closed_Observation_Value.setEnabled(false);
                    textView_closed_Observation_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                    textView_defect_Value.setClickable(false);
                    textView_defect_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                    textView_root_cause_Value.setClickable(false);
                    textView_root_cause_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                    etRootCauseDesc.setClickable(false);
                    etRootCauseDesc.setEnabled(false);
                    etRootCauseDesc.setTextColor(getResources().getColor(R.color.readonly_color));

                    textView_Construction_Activity_Value.setClickable(false);
                    textView_Construction_Activity_Value.setEnabled(false);
                    textView_Construction_Activity_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                    textView_IssuedTo.setClickable(false);
                    textView_IssuedTo.setEnabled(false);
                    textView_IssuedTo.setTextColor(getResources().getColor(R.color.readonly_color));

                } else {
                    // For the raiser, the fields are locked when the raiser is also the current
                    // action-by person, compared ignoring case. Example: raised by SITE01 and
                    // current action-by site01 locks everything.
                    if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                        customTextViewLocation.setClickable(false);
                        customTextViewLocation.setTextColor(getResources().getColor(R.color.readonly_color));

                        textview_subLocation.setClickable(false);
                        textview_subLocation.setTextColor(getResources().getColor(R.color.readonly_color));

                        etLocationDetails.setClickable(false);
                        etLocationDetails.setEnabled(false);
                        etLocationDetails.setTextColor(getResources().getColor(R.color.readonly_color));

                        textView_sub_Activity_Value.setClickable(false);
                        textView_sub_Activity_Value.setEnabled(false);
                        textView_sub_Activity_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                        textView_Category_Value.setClickable(false);
                        textView_Category_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                        textView_closed_Observation_Value.setClickable(false);
                        textView_closed_Observation_Value.setEnabled(false);
                        textView_closed_Observation_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                        textView_defect_Value.setClickable(false);
                        textView_defect_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                        textView_root_cause_Value.setClickable(false);
                        textView_root_cause_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                        etRootCauseDesc.setClickable(false);
                        etRootCauseDesc.setEnabled(false);
                        etRootCauseDesc.setTextColor(getResources().getColor(R.color.readonly_color));

                        textView_Construction_Activity_Value.setClickable(false);
                        textView_Construction_Activity_Value.setEnabled(false);
                        textView_Construction_Activity_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                        textView_IssuedTo.setClickable(false);
                        textView_IssuedTo.setEnabled(false);
                        textView_IssuedTo.setTextColor(getResources().getColor(R.color.readonly_color));
                    }
                    // A Resolved point is locked for the raiser as well. This check runs after the
                    // one above, so either condition alone is enough to lock the fields.
                    if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {

                        customTextViewLocation.setClickable(false);
                        customTextViewLocation.setTextColor(getResources().getColor(R.color.readonly_color));

                        textview_subLocation.setClickable(false);
                        textview_subLocation.setTextColor(getResources().getColor(R.color.readonly_color));

                        etLocationDetails.setClickable(false);
                        etLocationDetails.setEnabled(false);
                        etLocationDetails.setTextColor(getResources().getColor(R.color.readonly_color));

                        textView_sub_Activity_Value.setClickable(false);
                        textView_sub_Activity_Value.setEnabled(false);
                        textView_sub_Activity_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                        textView_Category_Value.setClickable(false);
                        textView_Category_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                        textView_closed_Observation_Value.setClickable(false);
                        textView_closed_Observation_Value.setEnabled(false);
                        textView_closed_Observation_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                        textView_defect_Value.setClickable(false);
                        textView_defect_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                        textView_root_cause_Value.setClickable(false);
                        textView_root_cause_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                        etRootCauseDesc.setClickable(false);
                        etRootCauseDesc.setEnabled(false);
                        etRootCauseDesc.setTextColor(getResources().getColor(R.color.readonly_color));

                        textView_Construction_Activity_Value.setClickable(false);
                        textView_Construction_Activity_Value.setEnabled(false);
                        textView_Construction_Activity_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                        textView_IssuedTo.setClickable(false);
                        textView_IssuedTo.setEnabled(false);
                        textView_IssuedTo.setTextColor(getResources().getColor(R.color.readonly_color));
                    }
                }
            }

        } else {
            // Without the no-action flag, editability comes only from the point's edit flag.
            getAccess();
        }
        // addTitle uses the point model fetched above without a null check, and the observation
        // types from the database.
        addTitle();
        view.findViewById(R.id.cardView_redirect).setVisibility(View.GONE);
        // Example: point 12 with status Open shows Point No: 12 Status: Open.
        textView_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() + " " + "Status: " + saerch_issue_deatils_point.getPointStatus());
        // The root view takes focus so that its OnKeyListener receives the hardware back key.
        // Without focus the key event would not reach this listener.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up half of the back key is handled, so one press acts once.
                // Returning true stops the activity from also treating it as a back press.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // When Constants.checkForDialog is set, the user is asked to confirm in a
                    // bottom sheet. The sheet receives this fragment as its Transaction_interface,
                    // through which discardTransaction is reached.
                    if (Constants.checkForDialog) {
                        IPO_Discard_Transaction_Bottomsheet iPO_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Observation_Detail_Fragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        iPO_discard_transaction_bottomsheet.setArguments(bundle);
                        iPO_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                    } else {
                        // When this screen was opened from the inspection point list, a single
                        // back-stack pop returns there.
                        if (Constants.isClickFromInspecionPO) {
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            // Otherwise the first update step is rebuilt. The steps are: pop the
                            // named ActionInspection_POST_SCREEN entry inclusively, pop once more
                            // immediately, commit this fragment's removal, queue another pop, and
                            // add a fresh Update_IPOS_First_Page to fl_actionInspection under the
                            // back-stack name back. popBackStack only queues its work while
                            // popBackStackImmediate runs at once, so changing the order changes
                            // which entries are removed.
                            Update_IPOS_First_Page update_IPOS_First_page = new Update_IPOS_First_Page();
                            Bundle bundle = new Bundle();
                            update_IPOS_First_page.setArguments(bundle);
                            fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                            fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                            fragmentTransaction.commit();
                            fragmentManager.popBackStack();
                            fragmentManager.beginTransaction().add(R.id.fl_actionInspection, update_IPOS_First_page).addToBackStack("back").commit();

                        }
                    }
                    return true;
                }
                // Other keys, and the key-down half of back, fall through to normal handling.
                return false;
            }
        });

        // The back arrow has the same two outcomes as the hardware back key. It never takes the
        // single-pop shortcut for the inspection point list, and rebuilds the first step whenever
        // no discard prompt is needed.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet iPO_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Observation_Detail_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    iPO_discard_transaction_bottomsheet.setArguments(bundle);
                    iPO_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    Update_IPOS_First_Page update_IPOS_First_page = new Update_IPOS_First_Page();
                    Bundle bundle = new Bundle();
                    update_IPOS_First_page.setArguments(bundle);
                    fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                    fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    fragmentManager.beginTransaction().add(R.id.fl_actionInspection, update_IPOS_First_page).addToBackStack("back").commit();
                }
            }
        });
        return view;
    }

    private void handleBackPressed() {
        Update_IPOS_First_Page update_IPOS_First_page = new Update_IPOS_First_Page();
        Bundle bundle = new Bundle();
        update_IPOS_First_page.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_IPOS_First_page).addToBackStack("back").commit();

    }

    /**
     * colorTheme must be a string Color.parseColor accepts, such as #1E88E5 or a named colour like
     * red. Anything else throws IllegalArgumentException while the screen is being built.
     */
    private void applyTheme(String colorTheme) {
        txt_next.setTextColor(Color.parseColor(colorTheme));
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        img_Done.setColorFilter(Color.parseColor(colorTheme));
    }


    /**
     * Wires every tap on this screen. Dropdowns are started with setTargetFragment and a request
     * code so their choice arrives in onActivityResult here: 103 location, 106 category, 107
     * issued to, 109 root cause, 110 sub-location, 115 construction activity and 116 defect.
     */
    private void onClickListner() {
        // Previous returns to the observation info step. This fragment is removed, a pop is
        // queued, and the info fragment is added under the back-stack name back. Its Bundle is
        // empty, so nothing passes through arguments; edits travel only through the shared models.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Update_IPOS_Observation_Info_Fragment fragment = new Update_IPOS_Observation_Info_Fragment();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
            }
        });

        // Shows the whole category description in a full-screen dialog, taken from the text
        // currently in the field rather than from the model.
        categoryReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle b = new Bundle();
                b.putString("text", customCategoryDesc.getText().toString());
                b.putString("title", "Category Description");
                readMoreDialog.setArguments(b);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");
            }
        });

        // The section checks here mirror the tail of updatedNavigation, which repeats them after
        // checking defect and root cause. Only one of the two sections can be visible, so each tap
        // calls updatedNavigation at most once.
        rl_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_category.getVisibility() == View.VISIBLE) {
                    // With category Other the description is required. This length test does not
                    // trim, so a description of only spaces passes. Otherwise a category name must
                    // be shown.
                    if (isCatagoryOther) {
                        if (isCatagoryOther && customCategoryDesc.getText().toString().length() > 0) {
                            updatedNavigation();
                        } else {
                            showToast("Category Description is required field");
                        }
                    } else {
                        if (textView_Category_Value.getText().toString().length() > 0) {
                            updatedNavigation();
                        } else {
                            showToast("Category is required field");
                        }
                    }
                }
                // With construction activity Other the sub-activity text is required, and it is
                // trimmed, so three spaces count as empty. Otherwise a construction activity must
                // be chosen.
                if (ll_construction.getVisibility() == View.VISIBLE) {
                    if (isConstructionActivityOther) {
                        if (isConstructionActivityOther && textView_sub_Activity_Value.getText().toString().trim().length() > 0) {
                            updatedNavigation();
                        } else {
                            showToast("Sub-activity is required field");
                        }
                    } else {
                        if (textView_Construction_Activity_Value.getText().toString().trim().length() > 0) {
                            updatedNavigation();
                        } else {
                            showToast("Construction activity is required field");
                        }
                    }
                }
            }
        });
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Update_IPOS_Observation_Info_Fragment fragment = new Update_IPOS_Observation_Info_Fragment();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
            }
        });
        // Location picker. The project ID arrives as a list written as text. Stripping brackets
        // and whitespace and splitting on commas gives the projects, and only the first is sent.
        // Example: [12, 15] becomes 12,15, then 12 and 15, and 12 is sent. A bare 7 is sent as 7,
        // and an empty string yields one empty item. getProjectId must not be null.
        customTextViewLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = actionRequestDetails_model.getProjectId();
                str = str.replaceAll("[\\[\\]\\s]", "");
                String split[] = str.split(",");
                List<String> arrayList = new ArrayList<>();
                for (String item : split) {
                    arrayList.add(item);
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", "Location");
                // The dialog gets one project ID as text, the first of the list, so points spread
                // over several projects list only the first project's locations.
                bundle.putString("projectID", arrayList.get(0));
                bundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
                LocationDropDownFragment locationDropDownFragment = new LocationDropDownFragment();
                locationDropDownFragment.setArguments(bundle);
                // Request code 103 routes the chosen location name and ID back to
                // onActivityResult.
                locationDropDownFragment.setTargetFragment(Update_IPOS_Observation_Detail_Fragment.this, 103);
                locationDropDownFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                locationDropDownFragment.show(getFragmentManager(), "Select Location");
            }
        });
        // Sub-locations belong to a location, so this picker opens only when a location ID above
        // zero is stored. With none, the tap does nothing and shows no message.
        textview_subLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saerch_issue_deatils_point.getProjectLocationId() > 0) {

                    Bundle bundle = new Bundle();
                    bundle.putString("title", "SubLocation");
                    bundle.putString("locationID", String.valueOf(saerch_issue_deatils_point.getProjectLocationId()));
                    bundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
                    SubLocationDropDownFragment subLocationDropDownFragment = new SubLocationDropDownFragment();
                    subLocationDropDownFragment.setArguments(bundle);
                    subLocationDropDownFragment.setTargetFragment(Update_IPOS_Observation_Detail_Fragment.this, 110);
                    subLocationDropDownFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    subLocationDropDownFragment.show(getFragmentManager(), "Select Sublocation");
                }
            }
        });
        // Construction activity picker. Its result (115) clears the defect and root cause, because
        // defects are listed per activity.
        textView_Construction_Activity_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstructionActivityDropDownFragment constructionActivityDropDownFragment = new ConstructionActivityDropDownFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", "Select Construction Activity");
                constructionActivityDropDownFragment.setArguments(bundle);
                constructionActivityDropDownFragment.setTargetFragment(Update_IPOS_Observation_Detail_Fragment.this, 115);
                constructionActivityDropDownFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                constructionActivityDropDownFragment.show(getFragmentManager(), "Select Construction Activity");
            }
        });
        // Root causes are listed per defect, so the picker needs a stored defect ID. Zero means
        // none has been picked, and a toast asks for one.
        textView_root_cause_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saerch_issue_deatils_point.getDefectId() != 0) {
                    RootCauseDropDownFragment rootCauseDropDownFragment = new RootCauseDropDownFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Select Root Cause");
                    bundle.putString("defectID", String.valueOf(saerch_issue_deatils_point.getDefectId()));
                    rootCauseDropDownFragment.setArguments(bundle);
                    rootCauseDropDownFragment.setTargetFragment(Update_IPOS_Observation_Detail_Fragment.this, 109);
                    rootCauseDropDownFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    rootCauseDropDownFragment.show(getFragmentManager(), "Select Root Cause");
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(requireContext(), "Please select Defect first");
                }
            }
        });
        // Defect picker. When the construction section is shown (Quality) the list is filtered by
        // the construction activity; otherwise (HSE) it is filtered by the category. Both are sent
        // under the key categoryID. functionID is the first entry of the function ID list, parsed
        // the same way as the project ID for locations.
        textView_defect_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (ll_construction.getVisibility() == View.VISIBLE) {
                    // A null construction activity ID means none is stored yet, so a toast asks
                    // for one first.
                    if (saerch_issue_deatils_point.getConstructionActivityID() != null) {
                        String str = actionRequestDetails_model.getFunctionId();
                        str = str.replaceAll("[\\[\\]\\s]", "");
                        String split[] = str.split(",");
                        List<String> arrayList = new ArrayList<>();
                        for (String item : split) {
                            arrayList.add(item);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "Defect");
                        bundle.putString("functionID", arrayList.get(0));
                        bundle.putString("functionName", function_name);
                        bundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
                        // The construction activity ID is sent as the category filter for Quality
                        // defects.
                        bundle.putString("categoryID", String.valueOf(saerch_issue_deatils_point.getConstructionActivityID()));
                        DefectDropDownFragment defectDropDownFragment = new DefectDropDownFragment();
                        defectDropDownFragment.setArguments(bundle);
                        defectDropDownFragment.setTargetFragment(Update_IPOS_Observation_Detail_Fragment.this, 116);
                        defectDropDownFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        defectDropDownFragment.show(getFragmentManager(), "Select Defect");
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(requireContext(), "Please select Construction Activity First");
                    }
                } else {
                    // HSE path: a category must be chosen first, otherwise a toast asks for it.
                    if (saerch_issue_deatils_point.getCategoryID() != null) {
                        String str = actionRequestDetails_model.getFunctionId();
                        str = str.replaceAll("[\\[\\]\\s]", "");
                        String split[] = str.split(",");
                        List<String> arrayList = new ArrayList<>();
                        for (String item : split) {
                            arrayList.add(item);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "Defect");
                        bundle.putString("functionID", arrayList.get(0));
                        bundle.putString("functionName", function_name);
                        bundle.putBoolean("selecteLocationfalg", SelectLocationFlag);

                        bundle.putString("categoryID", saerch_issue_deatils_point.getCategoryID());
                        DefectDropDownFragment defectDropDownFragment = new DefectDropDownFragment();
                        defectDropDownFragment.setArguments(bundle);
                        defectDropDownFragment.setTargetFragment(Update_IPOS_Observation_Detail_Fragment.this, 116);
                        defectDropDownFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        defectDropDownFragment.show(getFragmentManager(), "Select Defect");
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(requireContext(), "Please select Category First");
                    }
                }


            }
        });

        // The issued-to picker opens only when checkConnection reports a connection. Without one
        // the tap has no visible effect from this code.
        textView_IssuedTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPCL_UniversalFunctions.checkConnection(getActivity())) {
                    ActionByListWithOutHeaderFragment actionByListWithOutHeaderFragment = new ActionByListWithOutHeaderFragment();
                    actionByListWithOutHeaderFragment.setTargetFragment(Update_IPOS_Observation_Detail_Fragment.this, 107);
                    actionByListWithOutHeaderFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    actionByListWithOutHeaderFragment.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                }
            }
        });

        // Category picker. Its result (106) clears the defect and root cause, which depend on the
        // category.
        textView_Category_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CategoryListFragment categoryListFragment = new CategoryListFragment();
                Bundle b = new Bundle();
                b.putString("title", "Select Category");
                categoryListFragment.setArguments(b);
                categoryListFragment.setTargetFragment(Update_IPOS_Observation_Detail_Fragment.this, 106);
                categoryListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                categoryListFragment.show(getFragmentManager(), getResources().getString(R.string.category_list_screen_name));
            }
        });

        // The two read-more dialogs show the full current text of the location details and root
        // cause description fields.
        locationDetailsReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", etLocationDetails.getText().toString());
                bundle.putString("title", "Location Details");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");
            }
        });
        rootCauseReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", etRootCauseDesc.getText().toString());
                bundle.putString("title", "Probable Root Cause Description");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");
            }
        });
        // Done acts like the back arrow. It does not validate or save here; it only prompts to
        // discard or rebuilds the first step.
        img_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet iPO_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Observation_Detail_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    iPO_discard_transaction_bottomsheet.setArguments(bundle);
                    iPO_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    Update_IPOS_First_Page update_IPOS_First_page = new Update_IPOS_First_Page();
                    Bundle bundle = new Bundle();
                    update_IPOS_First_page.setArguments(bundle);
                    fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                    fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    fragmentManager.beginTransaction().add(R.id.fl_actionInspection, update_IPOS_First_page).addToBackStack("back").commit();
                }
            }
        });
    }

    /**
     * Validates in a fixed order and stops at the first gap with a toast: defect, root cause, and
     * root cause description if the root cause is Other. Then the construction section if shown,
     * then the category section if shown, then issued-to when that row is shown. The next step is
     * Action_By for Quality with action needed, Raised_By for Quality without it, and Risk
     * otherwise. Every leaf repeats this choice, so a change to the flow must be made in each
     * copy.
     */
    private void updatedNavigation() {
        if (textView_defect_Value.getText().toString().trim().length() > 0) {
            if (textView_root_cause_Value.getText().toString().trim().length() > 0) {
                // Both halves under this test run the same section checks. This half also requires
                // the root cause description, trimmed, for an Other root cause.
                if (isRootCauseOther) {
                    if (etRootCauseDesc.getText().toString().trim().length() > 0) {
                        // The construction section is shown only for Quality, so in this block
                        // function_name matched Quality ignoring case. The QUALITY tests inside
                        // therefore choose Action_By or Raised_By, except under a locale whose
                        // upper-casing of i differs.
                        if (ll_construction.getVisibility() == View.VISIBLE) {
                            if (isConstructionActivityOther) {
                                if (isConstructionActivityOther && textView_sub_Activity_Value.getText().toString().length() > 0) {
                                    if (textView_Construction_Activity_Value.getText().toString().trim().length() > 0) {
                                        // The issued-to row is visible only for SWN observation
                                        // types (see showHideFields). When it is hidden, no
                                        // issued-to name is required.
                                        if (rlLIssuedTo.getVisibility() == View.VISIBLE) {

                                            if (textView_IssuedTo.getText().toString().trim().length() > 0) {

                                                // isActionNeeded on the shared point picks between
                                                // the action-by and raised-by steps. Each branch
                                                // removes this fragment, queues a pop and adds the
                                                // next step to fl_actionInspection under back, with
                                                // an empty Bundle.
                                                if (function_name.toUpperCase().equals("QUALITY")) {
                                                    if (saerch_issue_deatils_point.isActionNeeded()) {
                                                        Update_IPOS_Action_By_Fragment fragment = new Update_IPOS_Action_By_Fragment();
                                                        Bundle bundle = new Bundle();
                                                        fragment.setArguments(bundle);
                                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                        fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                        fragmentTransaction.commit();
                                                        fragmentManager.popBackStack();
                                                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                                    } else {
                                                        Update_IPOS_Raised_By_Fragment fragment = new Update_IPOS_Raised_By_Fragment();
                                                        Bundle bundle = new Bundle();
                                                        fragment.setArguments(bundle);
                                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                        fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                        fragmentTransaction.commit();
                                                        fragmentManager.popBackStack();
                                                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                                    }
                                                } else {
                                                    // Risk step for any other function. This remove is
                                                    // built from the fragmentManager field set in
                                                    // onCreateView.
                                                    Update_IPOS_Risk_Fragment fragment = new Update_IPOS_Risk_Fragment();
                                                    Bundle bundle = new Bundle();
                                                    fragment.setArguments(bundle);
                                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                    fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                    fragmentTransaction.commit();
                                                    fragmentManager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                                }
                                            } else {
                                                showToast("Issued to is required field");
                                            }

                                        } else {

                                            // Example: a Quality point with construction activity
                                            // Other, sub-activity Scaffold, defect and root cause
                                            // set, and a non-SWN type. The issued-to row is
                                            // hidden, so this branch runs and isActionNeeded picks
                                            // the step.
                                            if (function_name.toUpperCase().equals("QUALITY")) {
                                                if (saerch_issue_deatils_point.isActionNeeded()) {
                                                    Update_IPOS_Action_By_Fragment fragment = new Update_IPOS_Action_By_Fragment();
                                                    Bundle bundle = new Bundle();
                                                    fragment.setArguments(bundle);
                                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                    fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                    fragmentTransaction.commit();
                                                    fragmentManager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                                } else {
                                                    Update_IPOS_Raised_By_Fragment fragment = new Update_IPOS_Raised_By_Fragment();
                                                    Bundle bundle = new Bundle();
                                                    fragment.setArguments(bundle);
                                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                    fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                    fragmentTransaction.commit();
                                                    fragmentManager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                                }
                                            } else {
                                                Update_IPOS_Risk_Fragment fragment = new Update_IPOS_Risk_Fragment();
                                                Bundle bundle = new Bundle();
                                                fragment.setArguments(bundle);
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                fragmentTransaction.commit();
                                                fragmentManager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                            }
                                        }
                                    } else {
                                        showToast("Construction activity is required field");
                                    }
                                } else {
                                    showToast("Sub-activity is required field");
                                }
                            } else {
                                // Construction activity not Other: only the activity name is
                                // required, and the sub-activity may stay empty.
                                if (textView_Construction_Activity_Value.getText().toString().trim().length() > 0) {
                                    if (rlLIssuedTo.getVisibility() == View.VISIBLE) {

                                        if (textView_IssuedTo.getText().toString().trim().length() > 0) {

                                            if (function_name.toUpperCase().equals("QUALITY")) {
                                                if (saerch_issue_deatils_point.isActionNeeded()) {
                                                    Update_IPOS_Action_By_Fragment fragment = new Update_IPOS_Action_By_Fragment();
                                                    Bundle bundle = new Bundle();
                                                    fragment.setArguments(bundle);
                                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                    fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                    fragmentTransaction.commit();
                                                    fragmentManager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                                } else {
                                                    Update_IPOS_Raised_By_Fragment fragment = new Update_IPOS_Raised_By_Fragment();
                                                    Bundle bundle = new Bundle();
                                                    fragment.setArguments(bundle);
                                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                    fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                    fragmentTransaction.commit();
                                                    fragmentManager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                                }
                                            } else {
                                                Update_IPOS_Risk_Fragment fragment = new Update_IPOS_Risk_Fragment();
                                                Bundle bundle = new Bundle();
                                                fragment.setArguments(bundle);
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                fragmentTransaction.commit();
                                                fragmentManager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            showToast("Issued to is required field");
                                        }

                                    } else {

                                        // Same destination choice when no issued-to name is
                                        // needed.
                                        if (function_name.toUpperCase().equals("QUALITY")) {
                                            if (saerch_issue_deatils_point.isActionNeeded()) {
                                                Update_IPOS_Action_By_Fragment fragment = new Update_IPOS_Action_By_Fragment();
                                                Bundle bundle = new Bundle();
                                                fragment.setArguments(bundle);
                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                fragmentTransaction.commit();
                                                fragmentManager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                            } else {
                                                Update_IPOS_Raised_By_Fragment fragment = new Update_IPOS_Raised_By_Fragment();
                                                Bundle bundle = new Bundle();
                                                fragment.setArguments(bundle);
                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                fragmentTransaction.commit();
                                                fragmentManager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            Update_IPOS_Risk_Fragment fragment = new Update_IPOS_Risk_Fragment();
                                            Bundle bundle = new Bundle();
                                            fragment.setArguments(bundle);
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                            fragmentTransaction.commit();
                                            fragmentManager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                        }
                                    }
                                } else {
                                    showToast("Construction activity is required field");
                                }
                            }
                        }

                        // The category section is shown only for HSE. There function_name is HSE
                        // ignoring case, so the QUALITY tests inside are false and a valid entry
                        // leads to the Risk step.
                        if (ll_category.getVisibility() == View.VISIBLE) {
                            if (isCatagoryOther) {
                                // The description length is not trimmed, unlike the category name
                                // check just below. Example: a description of two spaces passes,
                                // while an empty one shows the toast.
                                if (isCatagoryOther && customCategoryDesc.getText().toString().length() > 0) {
                                    if (textView_Category_Value.getText().toString().trim().length() > 0) {
                                        if (rlLIssuedTo.getVisibility() == View.VISIBLE) {

                                            if (textView_IssuedTo.getText().toString().trim().length() > 0) {

                                                // Example: an HSE point with category Other,
                                                // description Trip hazard, type SWN and an issued-to
                                                // name. Every check passes and the Risk step opens.
                                                if (function_name.toUpperCase().equals("QUALITY")) {
                                                    if (saerch_issue_deatils_point.isActionNeeded()) {
                                                        Update_IPOS_Action_By_Fragment fragment = new Update_IPOS_Action_By_Fragment();
                                                        Bundle bundle = new Bundle();
                                                        fragment.setArguments(bundle);
                                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                        fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                        fragmentTransaction.commit();
                                                        fragmentManager.popBackStack();
                                                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                                    } else {
                                                        Update_IPOS_Raised_By_Fragment fragment = new Update_IPOS_Raised_By_Fragment();
                                                        Bundle bundle = new Bundle();
                                                        fragment.setArguments(bundle);
                                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                        fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                        fragmentTransaction.commit();
                                                        fragmentManager.popBackStack();
                                                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                                    }
                                                } else {
                                                    Update_IPOS_Risk_Fragment fragment = new Update_IPOS_Risk_Fragment();
                                                    Bundle bundle = new Bundle();
                                                    fragment.setArguments(bundle);
                                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                    fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                    fragmentTransaction.commit();
                                                    fragmentManager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                                }
                                            } else {
                                                showToast("Issued to is required field");
                                            }

                                        } else {

                                            if (function_name.toUpperCase().equals("QUALITY")) {
                                                if (saerch_issue_deatils_point.isActionNeeded()) {
                                                    Update_IPOS_Action_By_Fragment fragment = new Update_IPOS_Action_By_Fragment();
                                                    Bundle bundle = new Bundle();
                                                    fragment.setArguments(bundle);
                                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                    fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                    fragmentTransaction.commit();
                                                    fragmentManager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                                } else {
                                                    Update_IPOS_Raised_By_Fragment fragment = new Update_IPOS_Raised_By_Fragment();
                                                    Bundle bundle = new Bundle();
                                                    fragment.setArguments(bundle);
                                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                    fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                    fragmentTransaction.commit();
                                                    fragmentManager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                                }
                                            } else {
                                                Update_IPOS_Risk_Fragment fragment = new Update_IPOS_Risk_Fragment();
                                                Bundle bundle = new Bundle();
                                                fragment.setArguments(bundle);
                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                fragmentTransaction.commit();
                                                fragmentManager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                            }
                                        }
                                    } else {
                                        showToast("Category is required field");
                                    }
                                } else {
                                    showToast("Category Description is required field");
                                }
                            } else {
                                // Category not Other: only a category name is required, and the
                                // description may stay empty.
                                if (textView_Category_Value.getText().toString().trim().length() > 0) {
                                    if (rlLIssuedTo.getVisibility() == View.VISIBLE) {

                                        if (textView_IssuedTo.getText().toString().trim().length() > 0) {

                                            if (function_name.toUpperCase().equals("QUALITY")) {
                                                if (saerch_issue_deatils_point.isActionNeeded()) {
                                                    Update_IPOS_Action_By_Fragment fragment = new Update_IPOS_Action_By_Fragment();
                                                    Bundle bundle = new Bundle();
                                                    fragment.setArguments(bundle);
                                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                    fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                    fragmentTransaction.commit();
                                                    fragmentManager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                                } else {
                                                    Update_IPOS_Raised_By_Fragment fragment = new Update_IPOS_Raised_By_Fragment();
                                                    Bundle bundle = new Bundle();
                                                    fragment.setArguments(bundle);
                                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                    fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                    fragmentTransaction.commit();
                                                    fragmentManager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                                }
                                            } else {
                                                Update_IPOS_Risk_Fragment fragment = new Update_IPOS_Risk_Fragment();
                                                Bundle bundle = new Bundle();
                                                fragment.setArguments(bundle);
                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                fragmentTransaction.commit();
                                                fragmentManager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            showToast("Issued to is required field");
                                        }

                                    } else {

                                        // Issued-to row hidden, so the step is chosen without
                                        // checking for a name.
                                        if (function_name.toUpperCase().equals("QUALITY")) {
                                            if (saerch_issue_deatils_point.isActionNeeded()) {
                                                Update_IPOS_Action_By_Fragment fragment = new Update_IPOS_Action_By_Fragment();
                                                Bundle bundle = new Bundle();
                                                fragment.setArguments(bundle);
                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                fragmentTransaction.commit();
                                                fragmentManager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                            } else {
                                                Update_IPOS_Raised_By_Fragment fragment = new Update_IPOS_Raised_By_Fragment();
                                                Bundle bundle = new Bundle();
                                                fragment.setArguments(bundle);
                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                fragmentTransaction.commit();
                                                fragmentManager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            Update_IPOS_Risk_Fragment fragment = new Update_IPOS_Risk_Fragment();
                                            Bundle bundle = new Bundle();
                                            fragment.setArguments(bundle);
                                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                            fragmentTransaction.commit();
                                            fragmentManager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                        }
                                    }
                                } else {
                                    showToast("Category is required field");
                                }
                            }
                        }
                    } else {
                        // Reached when the root cause is Other but its description is empty after
                        // trimming.
                        showToast("Probable Root Cause Description is required field");
                    }
                } else {
                    if (ll_construction.getVisibility() == View.VISIBLE) {
                        if (isConstructionActivityOther) {
                            if (isConstructionActivityOther && textView_sub_Activity_Value.getText().toString().trim().length() > 0) {
                                if (textView_Construction_Activity_Value.getText().toString().trim().length() > 0) {
                                    if (rlLIssuedTo.getVisibility() == View.VISIBLE) {

                                        if (textView_IssuedTo.getText().toString().trim().length() > 0) {

                                            if (function_name.toUpperCase().equals("QUALITY")) {
                                                if (saerch_issue_deatils_point.isActionNeeded()) {
                                                    Update_IPOS_Action_By_Fragment fragment = new Update_IPOS_Action_By_Fragment();
                                                    Bundle bundle = new Bundle();
                                                    fragment.setArguments(bundle);
                                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                    fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                    fragmentTransaction.commit();
                                                    fragmentManager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                                } else {
                                                    Update_IPOS_Raised_By_Fragment fragment = new Update_IPOS_Raised_By_Fragment();
                                                    Bundle bundle = new Bundle();
                                                    fragment.setArguments(bundle);
                                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                    fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                    fragmentTransaction.commit();
                                                    fragmentManager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                                }
                                            } else {
                                                Update_IPOS_Risk_Fragment fragment = new Update_IPOS_Risk_Fragment();
                                                Bundle bundle = new Bundle();
                                                fragment.setArguments(bundle);
                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                fragmentTransaction.commit();
                                                fragmentManager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            showToast("Issued to is required field");
                                        }

                                    } else {
                                        // Issued-to row hidden on the Quality path without a root
                                        // cause description.
                                        if (function_name.toUpperCase().equals("QUALITY")) {
                                            if (saerch_issue_deatils_point.isActionNeeded()) {
                                                Update_IPOS_Action_By_Fragment fragment = new Update_IPOS_Action_By_Fragment();
                                                Bundle bundle = new Bundle();
                                                fragment.setArguments(bundle);
                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                fragmentTransaction.commit();
                                                fragmentManager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                            } else {
                                                Update_IPOS_Raised_By_Fragment fragment = new Update_IPOS_Raised_By_Fragment();
                                                Bundle bundle = new Bundle();
                                                fragment.setArguments(bundle);
                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                fragmentTransaction.commit();
                                                fragmentManager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            Update_IPOS_Risk_Fragment fragment = new Update_IPOS_Risk_Fragment();
                                            Bundle bundle = new Bundle();
                                            fragment.setArguments(bundle);
                                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                            fragmentTransaction.commit();
                                            fragmentManager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                        }
                                    }
                                } else {
                                    showToast("Construction activity is required field");
                                }
                            } else {
                                showToast("Sub-activity is required field");
                            }
                        } else {
                            // Construction activity not Other on this path: the activity name
                            // alone is required.
                            if (textView_Construction_Activity_Value.getText().toString().trim().length() > 0) {
                                if (rlLIssuedTo.getVisibility() == View.VISIBLE) {

                                    if (textView_IssuedTo.getText().toString().trim().length() > 0) {

                                        if (function_name.toUpperCase().equals("QUALITY")) {
                                            if (saerch_issue_deatils_point.isActionNeeded()) {
                                                Update_IPOS_Action_By_Fragment fragment = new Update_IPOS_Action_By_Fragment();
                                                Bundle bundle = new Bundle();
                                                fragment.setArguments(bundle);
                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                fragmentTransaction.commit();
                                                fragmentManager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                            } else {
                                                Update_IPOS_Raised_By_Fragment fragment = new Update_IPOS_Raised_By_Fragment();
                                                Bundle bundle = new Bundle();
                                                fragment.setArguments(bundle);
                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                fragmentTransaction.commit();
                                                fragmentManager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            Update_IPOS_Risk_Fragment fragment = new Update_IPOS_Risk_Fragment();
                                            Bundle bundle = new Bundle();
                                            fragment.setArguments(bundle);
                                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                            fragmentTransaction.commit();
                                            fragmentManager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                        }
                                    } else {
                                        showToast("Issued to is required field");
                                    }

                                } else {

                                    if (function_name.toUpperCase().equals("QUALITY")) {
                                        if (saerch_issue_deatils_point.isActionNeeded()) {
                                            Update_IPOS_Action_By_Fragment fragment = new Update_IPOS_Action_By_Fragment();
                                            Bundle bundle = new Bundle();
                                            fragment.setArguments(bundle);
                                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                            fragmentTransaction.commit();
                                            fragmentManager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                        } else {
                                            Update_IPOS_Raised_By_Fragment fragment = new Update_IPOS_Raised_By_Fragment();
                                            Bundle bundle = new Bundle();
                                            fragment.setArguments(bundle);
                                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                            fragmentTransaction.commit();
                                            fragmentManager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                        }
                                    } else {
                                        Update_IPOS_Risk_Fragment fragment = new Update_IPOS_Risk_Fragment();
                                        Bundle bundle = new Bundle();
                                        fragment.setArguments(bundle);
                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                        fragmentTransaction.commit();
                                        fragmentManager.popBackStack();
                                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                    }
                                }
                            } else {
                                showToast("Construction activity is required field");
                            }
                        }
                    }

                    // Category checks for the non-Other root cause path, identical to those above.
                    if (ll_category.getVisibility() == View.VISIBLE) {
                        if (isCatagoryOther) {
                            if (isCatagoryOther && customCategoryDesc.getText().toString().length() > 0) {
                                if (textView_Category_Value.getText().toString().trim().length() > 0) {
                                    if (rlLIssuedTo.getVisibility() == View.VISIBLE) {

                                        if (textView_IssuedTo.getText().toString().trim().length() > 0) {

                                            if (function_name.toUpperCase().equals("QUALITY")) {
                                                if (saerch_issue_deatils_point.isActionNeeded()) {
                                                    Update_IPOS_Action_By_Fragment fragment = new Update_IPOS_Action_By_Fragment();
                                                    Bundle bundle = new Bundle();
                                                    fragment.setArguments(bundle);
                                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                    fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                    fragmentTransaction.commit();
                                                    fragmentManager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                                } else {
                                                    Update_IPOS_Raised_By_Fragment fragment = new Update_IPOS_Raised_By_Fragment();
                                                    Bundle bundle = new Bundle();
                                                    fragment.setArguments(bundle);
                                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                    fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                    fragmentTransaction.commit();
                                                    fragmentManager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                                }
                                            } else {
                                                Update_IPOS_Risk_Fragment fragment = new Update_IPOS_Risk_Fragment();
                                                Bundle bundle = new Bundle();
                                                fragment.setArguments(bundle);
                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                fragmentTransaction.commit();
                                                fragmentManager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            showToast("Issued to is required field");
                                        }

                                    } else {

                                        if (function_name.toUpperCase().equals("QUALITY")) {
                                            if (saerch_issue_deatils_point.isActionNeeded()) {
                                                Update_IPOS_Action_By_Fragment fragment = new Update_IPOS_Action_By_Fragment();
                                                Bundle bundle = new Bundle();
                                                fragment.setArguments(bundle);
                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                fragmentTransaction.commit();
                                                fragmentManager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                            } else {
                                                Update_IPOS_Raised_By_Fragment fragment = new Update_IPOS_Raised_By_Fragment();
                                                Bundle bundle = new Bundle();
                                                fragment.setArguments(bundle);
                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                fragmentTransaction.commit();
                                                fragmentManager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            Update_IPOS_Risk_Fragment fragment = new Update_IPOS_Risk_Fragment();
                                            Bundle bundle = new Bundle();
                                            fragment.setArguments(bundle);
                                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                            fragmentTransaction.commit();
                                            fragmentManager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                        }
                                    }
                                } else {
                                    showToast("Category is required field");
                                }
                            } else {
                                showToast("Category Description is required field");
                            }
                        } else {
                            // Category not Other: the category name is required, trimmed, before
                            // the issued-to check.
                            if (textView_Category_Value.getText().toString().trim().length() > 0) {
                                if (rlLIssuedTo.getVisibility() == View.VISIBLE) {

                                    if (textView_IssuedTo.getText().toString().trim().length() > 0) {

                                        if (function_name.toUpperCase().equals("QUALITY")) {
                                            if (saerch_issue_deatils_point.isActionNeeded()) {
                                                Update_IPOS_Action_By_Fragment fragment = new Update_IPOS_Action_By_Fragment();
                                                Bundle bundle = new Bundle();
                                                fragment.setArguments(bundle);
                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                fragmentTransaction.commit();
                                                fragmentManager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                            } else {
                                                Update_IPOS_Raised_By_Fragment fragment = new Update_IPOS_Raised_By_Fragment();
                                                Bundle bundle = new Bundle();
                                                fragment.setArguments(bundle);
                                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                                fragmentTransaction.commit();
                                                fragmentManager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            Update_IPOS_Risk_Fragment fragment = new Update_IPOS_Risk_Fragment();
                                            Bundle bundle = new Bundle();
                                            fragment.setArguments(bundle);
                                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                            fragmentTransaction.commit();
                                            fragmentManager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                        }
                                    } else {
                                        showToast("Issued to is required field");
                                    }

                                } else {

                                    if (function_name.toUpperCase().equals("QUALITY")) {
                                        if (saerch_issue_deatils_point.isActionNeeded()) {
                                            Update_IPOS_Action_By_Fragment fragment = new Update_IPOS_Action_By_Fragment();
                                            Bundle bundle = new Bundle();
                                            fragment.setArguments(bundle);
                                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                            fragmentTransaction.commit();
                                            fragmentManager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                        } else {
                                            Update_IPOS_Raised_By_Fragment fragment = new Update_IPOS_Raised_By_Fragment();
                                            Bundle bundle = new Bundle();
                                            fragment.setArguments(bundle);
                                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                            fragmentTransaction.commit();
                                            fragmentManager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                        }
                                    } else {
                                        Update_IPOS_Risk_Fragment fragment = new Update_IPOS_Risk_Fragment();
                                        Bundle bundle = new Bundle();
                                        fragment.setArguments(bundle);
                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
                                        fragmentTransaction.commit();
                                        fragmentManager.popBackStack();
                                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                                    }
                                }
                            } else {
                                showToast("Category is required field");
                            }
                        }
                    }
                }
            } else {
                // Reached when the root cause name is empty after trimming while a defect is
                // shown.
                showToast("Probable Root Cause is required field.");
            }
        } else {
            // Defect is the first check, so a missing defect is reported before any other missing
            // field.
            showToast("Defect is required field");
        }

    }

    private void showToast(String msg) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), msg);
    }

    /**
     * Keeps the shared point in step with what is typed. Each watcher writes on every change, so
     * the model holds the latest text even if the user leaves without pressing Next. A
     * programmatic setText here also fires its watcher.
     */
    private void textChangeListner() {

        etLocationDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stored as typed, untrimmed. The counter shows the raw length over 100; for
                // example, 37 characters gives 37/100.
                saerch_issue_deatils_point.setLocationDetails(editable.toString());
                locationDetailsTextCount.setText(editable.toString().length() + "/100");
            }
        });
        textView_sub_Activity_Value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Sub-activity is stored trimmed, so leading and trailing spaces never reach the
                // model.
                saerch_issue_deatils_point.setSubActivity(editable.toString().trim());

            }
        });
        etRootCauseDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stored trimmed, and the counter also counts trimmed text, so two spaces, leak
                // and two spaces shows 4/250.
                saerch_issue_deatils_point.setOtherRootCause(editable.toString().trim());
                rootCauseTextCount.setText(etRootCauseDesc.getText().toString().trim().length() + "/250");
            }
        });
        customCategoryDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The category description is stored as typed, spaces included, and the counter
                // counts them; a space followed by ab shows 3/250.
                saerch_issue_deatils_point.setOtherCategoryActivityDescription(editable.toString());
                categoryTextCount.setText(editable.toString().length() + "/250");
            }
        });
    }

    /**
     * Binds every view field from the inflated layout and marks the mandatory labels. It must run
     * before any other method here touches a view.
     */
    private void init(View view) {
        // customTextViewDefecteLabel and textView_defect_Label are both bound to
        // textView_defect_Label.
        customTextViewDefecteLabel = view.findViewById(R.id.textView_defect_Label);
        rlLocation = view.findViewById(R.id.rlLocation);
        rlTopMain = view.findViewById(R.id.rlTopMain);
        img_Back = view.findViewById(R.id.img_Back);
        rlLIssuedTo = view.findViewById(R.id.rlLIssuedTo);
        textView_IssuedTo = view.findViewById(R.id.textView_IssuedTo);
        customTextViewLocation = view.findViewById(R.id.textView_Location);
        textview_subLocation = view.findViewById(R.id.textview_subLocation);
        etLocationDetails = view.findViewById(R.id.etLocation);
        etRootCauseDesc = view.findViewById(R.id.etRootCauseDesc);
        locationDetailsTextCount = view.findViewById(R.id.locationDetailsTextCount);
        rootCauseTextCount = view.findViewById(R.id.rootCauseTextCount);
        locationDetailsReadMore = view.findViewById(R.id.locationDetailsReadMore);
        rootCauseReadMore = view.findViewById(R.id.rootCauseReadMore);
        customCategoryDesc = view.findViewById(R.id.textView_closed_Observation_Value);
        textViewCategory = view.findViewById(R.id.textViewCategory);
        textView_IssuedTo_Label = view.findViewById(R.id.textView_IssuedTo_Label);
        Close_Observation_lbl = view.findViewById(R.id.Close_Observation_lbl);
        rlTop = view.findViewById(R.id.rlTop);
        categoryReadMore = view.findViewById(R.id.categoryReadMore);
        rl_next = view.findViewById(R.id.rl_next);
        imageView_Previous = view.findViewById(R.id.imageView_Previous);
        textView_Status = view.findViewById(R.id.textView_Status);
        textView_Construction_Activity_Value = view.findViewById(R.id.textView_Construction_Activity_Value);
        textView_Category_Value = view.findViewById(R.id.textView_Category_Value);
        textView_sub_Activity_Value = view.findViewById(R.id.textView_subActivity_Value);
        textView_closed_Observation_Value = view.findViewById(R.id.textView_closed_Observation_Value);
        textView_root_cause_Value = view.findViewById(R.id.textView_root_cause_Value);
        textView_defect_Value = view.findViewById(R.id.textView_defect_Value);

        ll_category_desp = view.findViewById(R.id.ll_category_desp);
        ll_category = view.findViewById(R.id.ll_category);
        ll_construction = view.findViewById(R.id.ll_construction);
        ll_subactivity = view.findViewById(R.id.ll_subactivity);
        txt_next = view.findViewById(R.id.txt_next);
        textView_Title = view.findViewById(R.id.textView_Title);
        txtview_back = view.findViewById(R.id.txtview_back);
        textView_Category_Label = view.findViewById(R.id.textView_Category_Label);
        textView_Construction_Activity_Label = view.findViewById(R.id.textView_Construction_Activity_Label);
        textView_defect_Label = view.findViewById(R.id.textView_defect_Label);
        textView_root_cause_Label = view.findViewById(R.id.textView_root_cause_Label);
        root_cause_lbl = view.findViewById(R.id.root_cause_lbl);
        // Category, root cause, construction activity, defect and issued-to labels are marked
        // required here. The sub-activity, category description and root cause description labels
        // get their mark later, only when an Other value makes them required.
        textView_Category_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Category_Label.getText().toString().trim()));
        textView_root_cause_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_root_cause_Label.getText().toString().trim()));
        textView_Construction_Activity_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Construction_Activity_Label.getText().toString()));
        textView_defect_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_defect_Label.getText().toString()));
        textView_IssuedTo_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_IssuedTo_Label.getText().toString()));
        // The sub-activity label is bound after the asterisk calls. showModelData and
        // onActivityResult rewrite it when the construction activity is or is not Other.
        textview_subactivity_Label = view.findViewById(R.id.textView_sub_Activity_Label);
        img_Done = view.findViewById(R.id.img_Done);

    }

    /**
     * Used when the no-action flag is off. The point's edit flag makes the fields editable with
     * black text, or read-only with the readonly colour. A null point leaves the fields as they
     * are.
     */
    private void getAccess() {
        if (saerch_issue_deatils_point != null) {
            if (saerch_issue_deatils_point.isTemp_isEditOrNot()) {
                // Picker views are made clickable and EditTexts enabled. The construction activity
                // value is not touched in this branch and stays clickable from the listener
                // onClickListner gave it.
                customTextViewLocation.setClickable(true);
                customTextViewLocation.setTextColor(getResources().getColor(R.color.black));

                textview_subLocation.setClickable(true);
                textview_subLocation.setTextColor(getResources().getColor(R.color.black));

                etLocationDetails.setClickable(true);
                etLocationDetails.setEnabled(true);
                etLocationDetails.setTextColor(getResources().getColor(R.color.black));

                textView_sub_Activity_Value.setClickable(true);
                textView_sub_Activity_Value.setEnabled(true);
                textView_sub_Activity_Value.setTextColor(getResources().getColor(R.color.black));

                textView_Category_Value.setClickable(true);
                textView_Category_Value.setTextColor(getResources().getColor(R.color.black));

                textView_closed_Observation_Value.setClickable(true);
                textView_closed_Observation_Value.setEnabled(true);
                textView_closed_Observation_Value.setTextColor(getResources().getColor(R.color.black));

                textView_defect_Value.setClickable(true);
                textView_defect_Value.setTextColor(getResources().getColor(R.color.black));

                textView_root_cause_Value.setClickable(true);
                textView_root_cause_Value.setTextColor(getResources().getColor(R.color.black));

                etRootCauseDesc.setClickable(true);
                etRootCauseDesc.setEnabled(true);
                etRootCauseDesc.setTextColor(getResources().getColor(R.color.black));

                textView_IssuedTo.setClickable(true);
                textView_IssuedTo.setEnabled(true);
                textView_IssuedTo.setTextColor(getResources().getColor(R.color.black));

            } else {


                // Read-only: picker taps are ignored, EditTexts refuse input, and every field
                // including construction activity gets the readonly colour.
                customTextViewLocation.setClickable(false);
                customTextViewLocation.setTextColor(getResources().getColor(R.color.readonly_color));

                textview_subLocation.setClickable(false);
                textview_subLocation.setTextColor(getResources().getColor(R.color.readonly_color));

                etLocationDetails.setClickable(false);
                etLocationDetails.setEnabled(false);
                etLocationDetails.setTextColor(getResources().getColor(R.color.readonly_color));

                textView_sub_Activity_Value.setClickable(false);
                textView_sub_Activity_Value.setEnabled(false);
                textView_sub_Activity_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                textView_Category_Value.setClickable(false);
                textView_Category_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                textView_closed_Observation_Value.setClickable(false);
                textView_closed_Observation_Value.setEnabled(false);
                textView_closed_Observation_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                textView_defect_Value.setClickable(false);
                textView_defect_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                textView_root_cause_Value.setClickable(false);
                textView_root_cause_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                etRootCauseDesc.setClickable(false);
                etRootCauseDesc.setEnabled(false);
                etRootCauseDesc.setTextColor(getResources().getColor(R.color.readonly_color));

                textView_Construction_Activity_Value.setClickable(false);
                textView_Construction_Activity_Value.setEnabled(false);
                textView_Construction_Activity_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                textView_IssuedTo.setClickable(false);
                textView_IssuedTo.setEnabled(false);
                textView_IssuedTo.setTextColor(getResources().getColor(R.color.readonly_color));

            }
        }
    }

    /**
     * Copies the point into the fields. Stored IDs become names by scanning whole database lists
     * for the matching row. If several rows match, the last one wins; with no match, the field
     * keeps the text it already had. Some stored strings may be the literal text null, which is
     * treated as absent.
     */
    private void showModelData() {
        if (saerch_issue_deatils_point != null) {

            // Skips both a real null and the literal text null, so the field is never filled with
            // the word null.
            if (saerch_issue_deatils_point.getLocationDetails() != null && !saerch_issue_deatils_point.getLocationDetails().equals("null")) {
                etLocationDetails.setText(saerch_issue_deatils_point.getLocationDetails());
            }

            // This write does not filter the text null. The same view is set again below through
            // checkNotNullValue, which leaves an empty field instead.
            if (saerch_issue_deatils_point.getOtherCategoryActivityDescription() != null) {
                textView_closed_Observation_Value.setText(saerch_issue_deatils_point.getOtherCategoryActivityDescription());

            }

            if (saerch_issue_deatils_point.getSubActivity() != null && !saerch_issue_deatils_point.getSubActivity().equals("null")) {
                textView_sub_Activity_Value.setText(saerch_issue_deatils_point.getSubActivity());
            }

            // Counter for the location details text, for example 0/100 when nothing is stored.
            locationDetailsTextCount.setText(etLocationDetails.getText().toString().length() + "/100");


            // Location IDs are ints on the point and strings in the database, so the int is turned
            // into decimal text before comparing. Example: 42 matches a row with ID 42 but not one
            // stored as 042.
            if (saerch_issue_deatils_point.getProjectLocationId() != 0) {

                ArrayList<SD_LocationDetails> modelDatabaseModelArrayList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
                for (int i = 0; i < modelDatabaseModelArrayList.size(); i++) {
                    String s = String.valueOf(saerch_issue_deatils_point.getProjectLocationId());
                    if (modelDatabaseModelArrayList.get(i).getLocationID().equals(s)) {
                        customTextViewLocation.setText(modelDatabaseModelArrayList.get(i).getLocationName());
                    }

                }
            }

            // Sub-location keys are compared as long values.
            if (saerch_issue_deatils_point.getProjectSubLocationId() != 0) {
                ArrayList<AssignmentBasedUser> subLocationListArrayList = (ArrayList<AssignmentBasedUser>) spcl_databaseHandler.getSubLocationListFromDatabase();
                for (int i = 0; i < subLocationListArrayList.size(); i++) {
                    if (subLocationListArrayList.get(i).getKey() == Long.valueOf(saerch_issue_deatils_point.getProjectSubLocationId()).longValue()) {
                        textview_subLocation.setText(subLocationListArrayList.get(i).getValue());
                    }
                }
            }


            // Sub-activity is set again through checkNotNullValue, so a stored empty string or the
            // text null becomes an empty field.
            if (saerch_issue_deatils_point.getSubActivity() != null) {
                textView_sub_Activity_Value.setText(checkNotNullValue(saerch_issue_deatils_point.getSubActivity()));
            }


            if (saerch_issue_deatils_point.getCategoryID() != null) {

                ArrayList<CategoryDetail> categoryDetails = (ArrayList<CategoryDetail>) spcl_databaseHandler.getAllCategory();
                for (int i = 0; i < categoryDetails.size(); i++) {

                    // A category whose name is Other, ignoring case, sets isCatagoryOther and
                    // appends the required mark to the description label's current text.
                    if (categoryDetails.get(i).getCategoryID().equals(saerch_issue_deatils_point.getCategoryID())) {
                        textView_Category_Value.setText(categoryDetails.get(i).getCategoryName());

                        if (categoryDetails.get(i).getCategoryName().toString().toUpperCase().equalsIgnoreCase("OTHER")) {
                            isCatagoryOther = true;
                            Close_Observation_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(Close_Observation_lbl.getText().toString()));
                        }

                    }
                }
            }

            if (saerch_issue_deatils_point.getOtherCategoryActivityDescription() != null) {
                customCategoryDesc.setText(checkNotNullValue(saerch_issue_deatils_point.getOtherCategoryActivityDescription()));
                // The category description counter counts the shown text; for example, 120
                // characters gives 120/250.
                categoryTextCount.setText(customCategoryDesc.getText().toString().length() + "/250");
            }

            if (saerch_issue_deatils_point.getConstructionActivityID() != null) {
                ArrayList<QD_CC_ConstructionActivityModel> modelArrayList = (ArrayList<QD_CC_ConstructionActivityModel>) spcl_databaseHandler.getAllConstructionActivity();
                for (int i = 0; i < modelArrayList.size(); i++) {
                    // An Other construction activity makes Sub-Activity required and sets
                    // isConstructionActivityOther.
                    if (saerch_issue_deatils_point.getConstructionActivityID().equals(modelArrayList.get(i).getConstructionActivityID())) {
                        textView_Construction_Activity_Value.setText(modelArrayList.get(i).getConstructionActivityName());

                        if (modelArrayList.get(i).getConstructionActivityName().toUpperCase().equals("OTHER")) {
                            textview_subactivity_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk("Sub-Activity"));
                            isConstructionActivityOther = true;
                        }
                    }
                }
            }

            // Defect ID 0 means none is chosen. HSE and Quality defects come from different
            // tables, and any function name other than HSE, ignoring case, reads the Quality
            // table. Both return SD_LocationDetails rows whose ID and name getters carry the
            // defect's ID and name. A null function name leaves the defect field unfilled.
            if (saerch_issue_deatils_point.getDefectId() != 0) {
                String s = String.valueOf(saerch_issue_deatils_point.getDefectId());
                if (function_name != null) {
                    if (function_name.toUpperCase().equalsIgnoreCase("HSE")) {
                        ArrayList<SD_LocationDetails> modelDatabaseModelArrayList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllHSEDefects();
                        for (int i = 0; i < modelDatabaseModelArrayList.size(); i++) {

                            if (modelDatabaseModelArrayList.get(i).getLocationID().equals(s)) {
                                textView_defect_Value.setText(modelDatabaseModelArrayList.get(i).getLocationName());
                            }
                        }
                    } else {
                        ArrayList<SD_LocationDetails> modelDatabaseModelArrayList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllQualityDefects();
                        for (int i = 0; i < modelDatabaseModelArrayList.size(); i++) {

                            if (modelDatabaseModelArrayList.get(i).getLocationID().equals(s)) {
                                textView_defect_Value.setText(modelDatabaseModelArrayList.get(i).getLocationName());
                            }
                        }
                    }
                }
            }

            // Issued-to is shown from the stored name, not looked up by ID.
            if (saerch_issue_deatils_point.getSWN_IssuedToName() != null) {
                textView_IssuedTo.setText(saerch_issue_deatils_point.getSWN_IssuedToName());
            }

            // Root cause IDs are compared ignoring case. An Other root cause sets isRootCauseOther
            // and marks the description label required.
            if (saerch_issue_deatils_point.getRootCauseID() != null) {
                ArrayList<RootCauseDetails> rootCauseDetails = (ArrayList<RootCauseDetails>) spcl_databaseHandler.getRootCauseDetails();

                for (int i = 0; i < rootCauseDetails.size(); i++) {
                    if (rootCauseDetails.get(i).getRootCauseID().equalsIgnoreCase(saerch_issue_deatils_point.getRootCauseID())) {
                        textView_root_cause_Value.setText(rootCauseDetails.get(i).getRootCauseName());
                        rootCauseTextCount.setText(textView_root_cause_Value.getText().toString().trim().length() + "/250");
                        if (rootCauseDetails.get(i).getRootCauseName().toString().toUpperCase().equalsIgnoreCase("OTHER")) {
                            isRootCauseOther = true;
                            root_cause_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk("Probable Root Cause Description"));
                        }

                    }
                }
            }
            // The root cause description is filled after the root cause name, skipping the literal
            // text null.
            if (saerch_issue_deatils_point.getOtherRootCause() != null && !saerch_issue_deatils_point.getOtherRootCause().equals("null")) {
                etRootCauseDesc.setText(saerch_issue_deatils_point.getOtherRootCause());
            }

            // The construction activity name is looked up again, this time matching the ID
            // ignoring case, so an ID stored as ab12 still finds a row with AB12.
            if (saerch_issue_deatils_point.getConstructionActivityID() != null) {
                ArrayList<QD_CC_ConstructionActivityModel> modelArrayList = (ArrayList<QD_CC_ConstructionActivityModel>) spcl_databaseHandler.getAllConstructionActivity();
                for (int i = 0; i < modelArrayList.size(); i++) {
                    if (modelArrayList.get(i).getConstructionActivityID().equalsIgnoreCase(saerch_issue_deatils_point.getConstructionActivityID())) {
                        textView_Construction_Activity_Value.setText(modelArrayList.get(i).getConstructionActivityName());
                    }
                }
            }

        }
    }

    /**
     * Turns a possibly missing string into display text. Null, empty, or the text null in any case
     * gives an empty string; anything else is returned unchanged. Example: NULL gives an empty
     * string, Pipe gives Pipe.
     */
    private String checkNotNullValue(String construction_activity_value) {
        if (construction_activity_value != null && construction_activity_value.length() > 0 && !construction_activity_value.equalsIgnoreCase("null")) {
            return construction_activity_value;
        }
        return "";
    }

    /**
     * Shows the issued-to row only for observation types whose constant is SWN, ignoring case. A
     * null point, type ID 0 or any other type leaves the row as the layout set it, and the
     * validators skip the issued-to check while it is hidden.
     */
    private void showHideFields() {
        if (saerch_issue_deatils_point != null) {
            if (saerch_issue_deatils_point.getObservationTypeId() != 0) {
                ArrayList<UserGroups> userGroupsArrayList = (ArrayList<UserGroups>) spcl_databaseHandler.getMeetingTypeInspectionObservationType();
                for (int i = 0; i < userGroupsArrayList.size(); i++) {
                    // The point's type ID is compared numerically with each type key from the
                    // database, and only a match whose constant is SWN shows the row.
                    if (saerch_issue_deatils_point.getObservationTypeId() == userGroupsArrayList.get(i).getKey() && userGroupsArrayList.get(i).getValueConstant().equalsIgnoreCase("SWN")) {
                        rlLIssuedTo.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Sets the heading from the observation type's constant: SWN, SOSR and NC each get their own
     * title, and any other type keeps the layout's title. Each key becomes an int through its
     * decimal text, which throws NumberFormatException for a key outside int range.
     */
    private void addTitle() {
        ArrayList<UserGroups> userGroupsArrayList = (ArrayList<UserGroups>) spcl_databaseHandler.getMeetingTypeInspectionObservationType();
        for (int i = 0; i < userGroupsArrayList.size(); i++) {
            if (saerch_issue_deatils_point.getObservationTypeId() == Integer.parseInt(String.valueOf(userGroupsArrayList.get(i).getKey()))) {
                String obserName = userGroupsArrayList.get(i).getValueConstant();
                // The three constants are distinct, so at most one of these writes sets the title
                // for a matching type.
                if (obserName.equalsIgnoreCase("SWN")) {
                    textView_Title.setText("Observation Details :" + "SWN");
                } else if (obserName.equalsIgnoreCase("SOSR")) {
                    textView_Title.setText("Observation Details :" + "SOSR");
                }
                if (obserName.equalsIgnoreCase("NC")) {
                    textView_Title.setText("Observation Details :" + "NC");
                }
            }
        }
    }

    @Override
    public void update(Observable o, final Object arg) {

    }

    private void clearData() {
        createInternalObservationModel.setBestPracticeDescription(null);
        createInternalObservationModel.setBestPracticeLevelID(null);
        createInternalObservationModel.setBestPracticeStatusId(null);
        createInternalObservationModel.setBestPracticeApprovedBy(null);
        createInternalObservationModel.setBestPracticesStatusName(null);
        createInternalObservationModel.setBestPracticeLevelName(null);
        createInternalObservationModel.setBestPracticeApprovedOn(null);
    }

    /**
     * Constants.checkIssue is cleared every time this step returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        Constants.checkIssue = false;
    }

    /**
     * Removes this fragment from the five models it registered on in onCreateView.
     */
    @Override
    public void onDestroyView() {
        createInternalObservationModel.deleteObserver(this);
        actionRequestDetails_model.deleteObserver(this);
        sd_createInspectionObserverModel.deleteObserver(this);
        create_issue_model.deleteObserver(this);
        saerch_issue_deatils_point.deleteObserver(this);
        super.onDestroyView();
    }

    private boolean isRootCauseOther = false;
    private boolean isConstructionActivityOther = false;
    private boolean isCatagoryOther = false;

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_next:

                break;
        }
    }

    /**
     * Receives dropdown results by request code and writes each choice to both the field and the
     * shared point. data must not be null for any of these codes. Picking a category or
     * construction activity clears defect and root cause, and picking a defect clears root cause,
     * because each list depends on the one above it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 103:
                // Starts at 0 so that an empty result stores location 0 on the point.
                String locationId = "0";
                // No name returned: the field shows its prompt, and both the internal observation
                // model and the point get location 0.
                if (TextUtils.isEmpty(data.getStringExtra("locationName"))) {
                    customTextViewLocation.setText("Select Location");
                    createInternalObservationModel.setLocationID("0");
                } else {
                    customTextViewLocation.setText(data.getStringExtra("locationName"));
                    // locationIds must parse as an int. For example 17 gives 17, while a
                    // non-numeric or empty value throws NumberFormatException.
                    saerch_issue_deatils_point.setProjectLocationId(Integer.parseInt(data.getStringExtra("locationIds")));
                    if (saerch_issue_deatils_point != null)
                        locationId = data.getStringExtra("locationIds");
                }
                // Stores either 0 or the returned ID; for a returned ID this repeats the value set
                // just above.
                if (saerch_issue_deatils_point != null)
                    saerch_issue_deatils_point.setProjectLocationId(Integer.parseInt(locationId));
                SelectLocationFlag = false;
                break;

            case 106:
                // A new category invalidates the stored defect and root cause, so both are cleared
                // in the fields and on the point.
                textView_Category_Value.setText(data.getStringExtra("categoryName"));
                saerch_issue_deatils_point.setCategoryID(data.getStringExtra("categoryID"));
                textView_defect_Value.setText("");
                saerch_issue_deatils_point.setDefectId(0);

                textView_root_cause_Value.setText("");
                saerch_issue_deatils_point.setRootCauseID(null);

                // Other makes the description required, and any other category makes it optional.
                // The description is emptied in both cases, and its watcher then stores an empty
                // description on the point.
                if (textView_Category_Value.getText().toString().trim().toUpperCase().equalsIgnoreCase("OTHER")) {
                    isCatagoryOther = true;
                    Close_Observation_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk("Category Description"));
                    customCategoryDesc.setText("");
                } else {
                    isCatagoryOther = false;
                    Close_Observation_lbl.setText("Category Description");
                    customCategoryDesc.setText("");
                }
                break;
            case 107:
                // Checks the connection again; without one the returned pick is dropped.
                if (SPCL_UniversalFunctions.checkConnection(getActivity())) {
                    // employeeID must parse as an int and is stored through setIssueId, so 305
                    // gives 305. The action-by object must be present because its name is logged.
                    ActionByDetail actionByDetails = (ActionByDetail) data.getSerializableExtra("object_Action");
                    String employeeName = (String) data.getSerializableExtra("employeeName");
                    String employeeID = (String) data.getSerializableExtra("employeeID");

                    Log.d("ActionByName", "onActivityResult: " + actionByDetails.getActionByName());
                    Log.d("EmpName", "onActivityResult: " + employeeName);
                    textView_IssuedTo.setText(employeeName);
                    saerch_issue_deatils_point.setIssueId(Integer.parseInt(employeeID));
                    saerch_issue_deatils_point.setSWN_IssuedToName(employeeName);
                }
                break;
            case 109:
                textView_root_cause_Value.setText(data.getStringExtra("rootCauseName"));
                saerch_issue_deatils_point.setRootCauseID(data.getStringExtra("rootCauseID"));
                // The description is emptied either way, and its watcher then stores an empty
                // description on the point.
                if (textView_root_cause_Value.getText().toString().trim().toUpperCase().equalsIgnoreCase("OTHER")) {
                    isRootCauseOther = true;
                    root_cause_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk("Probable Root Cause Description"));
                    etRootCauseDesc.setText("");
                } else {
                    isRootCauseOther = false;
                    root_cause_lbl.setText("Probable Root Cause Description");
                    etRootCauseDesc.setText("");
                }

                break;
            case 110:
                textview_subLocation.setText(data.getStringExtra("subLocationName"));
                // subLocationID must parse as an int.
                saerch_issue_deatils_point.setProjectSubLocationId(Integer.parseInt(data.getStringExtra("subLocationID")));
                break;
            case 115:
                textView_Construction_Activity_Value.setText(data.getStringExtra("constructionActivityName"));
                saerch_issue_deatils_point.setConstructionActivityID(data.getStringExtra("constructionActivityID"));
                textView_defect_Value.setText("");
                saerch_issue_deatils_point.setDefectId(0);

                textView_root_cause_Value.setText("");
                saerch_issue_deatils_point.setRootCauseID(null);

                // Other makes Sub-Activity required. The sub-activity text is emptied either way,
                // and its watcher stores the empty text on the point.
                if (textView_Construction_Activity_Value.getText().toString().trim().toUpperCase().equals("OTHER")) {
                    textview_subactivity_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk("Sub-Activity"));
                    textView_sub_Activity_Value.setText("");
                    isConstructionActivityOther = true;
                } else {
                    textview_subactivity_Label.setText("Sub-Activity");
                    textView_sub_Activity_Value.setText("");
                    isConstructionActivityOther = false;
                }
                break;
            case 116:
                textView_defect_Value.setText(data.getStringExtra("DefectName"));
                // DefectID must parse as an int. The root cause is cleared because root causes are
                // listed per defect.
                saerch_issue_deatils_point.setDefectId(Integer.parseInt(data.getStringExtra("DefectID")));

                textView_root_cause_Value.setText("");
                saerch_issue_deatils_point.setRootCauseID(null);
                break;
        }

    }

    /**
     * Called by IPO_Discard_Transaction_Bottomsheet through Transaction_interface.
     */
    @Override
    public void discardTransaction(boolean isDiscard) {
        // A point opened from the landing page hands over to the activity's own back handling.
        if (saerch_issue_deatils_point.isLandingPage()) {
            getActivity().onBackPressed();
        } else {
            // Otherwise this fragment is removed, a pop is queued, and InspectionPointObservation
            // is added to fl_actionInspection with type 0. It receives the last response kept in
            // Constants.API_RESPONSE under successResponse and goes on the back stack under
            // ActionInspection_dashboard.
            String typeId = "0";
            InspectionPointObservation inspectionPointObservation = new InspectionPointObservation(typeId);
            Bundle bundle = new Bundle();
            bundle.putString("successResponse", Constants.API_RESPONSE);
            inspectionPointObservation.setArguments(bundle);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(Update_IPOS_Observation_Detail_Fragment.this);
            fragmentTransaction.commit();
            fragmentManager.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, inspectionPointObservation).addToBackStack("ActionInspection_dashboard").commit();
        }
    }
}
