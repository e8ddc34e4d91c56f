/*
 * Shows the previous-inspection details of a safety inspection being created, and opens the
 * observation search or the inspection update screen. The details come from one shared inspection
 * observer model held by the application object. onCreateView registers this fragment with that
 * model, and onDestroyView removes it again. Tapping the open-observation count builds search
 * criteria from stored login values and opens the observation list on top of this screen. When the
 * async inspection fetch finishes, onViewedInspection shows the server message and, on success,
 * opens the update screen with the returned data.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.safety.inspection.view.View_Inspection_Async;
import zenvario.spcl.mobileapp.fragments.inspection.safety.search.Internal_Observations_ListFragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.Update_Create_Safety_Inspection_MainFragment;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.model.SD_Internal_Observation_Search_Criteria_Model;
import zenvario.spcl.mobileapp.model.SD_Internal_Observation_View_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.SD_CreateInspectionObserverModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class InspectionFragment extends Fragment implements Observer, View.OnClickListener, OnViewedInspection {
    /**
     * Manager of the host activity, looked up in onCreateView.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds the most recent transaction started by onClick or onViewedInspection; each one is
     * committed straight away.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Preferences holding the logged-in user's USERID, ROLEID and DEPTID, read when the search
     * criteria are built.
     */
    private SharedPreferences sharedPreferences;
    //Declaration of Universal Functions
    private SPCL_UniversalFunctions spcl_universalFunctions;

    //Declaration of Application class
    private SPCL_Application spcl_application;
    /**
     * Host activity, set in onAttach; the fetch callback and the cancel dialog use it to reach the
     * fragment manager and back navigation.
     */
    private AppCompatActivity activity;
    private View view;

    //Declaration of Global Theme
    private String colorTheme;
    /**
     * Label and current-observation value views that sit beside the custom text views below.
     */
    private TextView textView_Inspection_HSE_Officer_Label,textView_Open_Current_Observation_Value;

    //Declaring Observer Instance Object
    private SD_CreateInspectionObserverModel sd_createInspectionObserverModel;

    //Components
    private CustomTextView customTextViewOpenObservation, customTextViewPreviousInspectionDate, customTextViewInspectionFrequency,customTextViewInspectionType, customTextViewInspectionBy, customTextViewManagerEngg;

    /**
     * Rebuilt from scratch on each tap of the open-observation count, then handed to the list
     * fragment as a serializable argument.
     */
    private SD_Internal_Observation_Search_Criteria_Model sd_internal_observation_search_criteria_model;

    /**
     * Passed as the request to the specific-inspection fetch in callToGetDetails.
     */
    private SD_Internal_Observation_View_Model sd_internal_observation_view_model;

    /**
     * This class never adds to these four lists, so they go into the search criteria exactly as
     * they stand.
     */
    ArrayList<String> regionsStringArrayList = new ArrayList<>();
    ArrayList<String> projectsStringArrayList = new ArrayList<>();
    ArrayList<String> observationTypeStringArrayList = new ArrayList<>();
    ArrayList<String> statusStringArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Initialize the Universal Functions Instance
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflated before anything else, because initializeUI looks up every view through this
        // field.
        view = inflater.inflate(R.layout.fragment_sd_cardview_safety_inspection, container, false);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        textView_Inspection_HSE_Officer_Label = (TextView) view.findViewById(R.id.textView_Inspection_HSE_Officer_Label);
        // Replaces whatever label text the layout holds with the manager/engineer title.
        textView_Inspection_HSE_Officer_Label.setText("HSE Manager/Engineer");
        sd_createInspectionObserverModel = spcl_application.getSd_createInspectionObserverModel();
        // Registering here is paired with deleteObserver in onDestroyView, so the long-lived
        // application model stops holding this fragment once its view is gone.
        sd_createInspectionObserverModel.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Must run after the model is fetched above, because it reads the model's stored values
        // straight into the views.
        initializeUI();
        colorTheme = spcl_universalFunctions.globalTheme();
        // setCompoundDrawableTintList exists only from API 23 (M) on, so older devices keep the
        // drawable's default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The theme string must be in a form Color.parseColor accepts, or this line throws
            // IllegalArgumentException.
            customTextViewPreviousInspectionDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        return view;
    }

    /**
     * Binds the detail views and fills them from the shared model, so values saved earlier
     * reappear when the view is rebuilt.
     */
    private void initializeUI(){
        customTextViewOpenObservation = (CustomTextView) view.findViewById(R.id.textView_Open_Observation_Value);
        customTextViewPreviousInspectionDate = (CustomTextView) view.findViewById(R.id.textView_Previous_Inspection_Date_Value);
        customTextViewInspectionFrequency = (CustomTextView) view.findViewById(R.id.textView_Inspection_Frequency_Value);
        customTextViewInspectionBy = (CustomTextView) view.findViewById(R.id.textView_Inspection_By_Value);
        customTextViewManagerEngg = (CustomTextView) view.findViewById(R.id.textView_Inspection_Engg_Manager_Value);
        customTextViewInspectionType = (CustomTextView) view.findViewById(R.id.textView_Inspection_NameValue);

        textView_Open_Current_Observation_Value = (TextView) view.findViewById(R.id.textView_Open_Current_Observation_Value);

        // For a list of 3 observations this writes an underlined "3".
        if (sd_createInspectionObserverModel!=null){
            if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList()!=null){
                customTextViewOpenObservation.setText(Html.fromHtml("<u>"+sd_createInspectionObserverModel.getInspection_observation_modelArrayList().size()+"</u>"));
            }
        }

        // Overwrites the text set just above with the stored count, which setUserVisibleHint saved
        // as plain text such as "3".
        customTextViewOpenObservation.setText(sd_createInspectionObserverModel.getOpenObservationCount());
        // Makes the count tappable; the tap is handled in onClick.
        customTextViewOpenObservation.setOnClickListener(this);
        customTextViewPreviousInspectionDate.setText(sd_createInspectionObserverModel.getPreviousInspectionDate());
        customTextViewInspectionType.setText(sd_createInspectionObserverModel.getPreviousInspectionTypeName());
        customTextViewInspectionBy.setText(sd_createInspectionObserverModel.getPreviousInspectionByName());
        customTextViewInspectionFrequency.setText(sd_createInspectionObserverModel.getPreviousInspectionFrequency());
        customTextViewManagerEngg.setText(sd_createInspectionObserverModel.getPreviousQAQCManagerEngg());

        // The current-observation value always starts at "0" when the view is built.
        textView_Open_Current_Observation_Value.setText("0");
    }

    @Override
    public void update(Observable observable, Object o) {
    }

    @Override
    public void onClick(View v) {
        // Only the open-observation count is wired to this listener, so this check is the only
        // branch.
        if (v.getId()==R.id.textView_Open_Observation_Value){

            sd_internal_observation_search_criteria_model = new SD_Internal_Observation_Search_Criteria_Model();
            // A missing preference becomes an empty string rather than null.
            sd_internal_observation_search_criteria_model.setUserID(sharedPreferences.getString("USERID", ""));
            sd_internal_observation_search_criteria_model.setRoleID(sharedPreferences.getString("ROLEID", ""));
            sd_internal_observation_search_criteria_model.setDepartmentID(sharedPreferences.getString("DEPTID", ""));
            sd_internal_observation_search_criteria_model.setDepartment("HSE");
            // Marks the search as launched from this screen rather than from the inspection
            // search.
            sd_internal_observation_search_criteria_model.setFromInspectionSearch(false);
            sd_internal_observation_search_criteria_model.setRegions(regionsStringArrayList);
            sd_internal_observation_search_criteria_model.setProjects(projectsStringArrayList);
            sd_internal_observation_search_criteria_model.setObservationTypes(observationTypeStringArrayList);
            sd_internal_observation_search_criteria_model.setObservationStartDate("");
            // The end date is today, written as two-digit day and month and a four-digit year
            // separated by slashes, and the start date is left empty.
            sd_internal_observation_search_criteria_model.setObservationEndDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
            sd_internal_observation_search_criteria_model.setDescription("");
            sd_internal_observation_search_criteria_model.setObservationNumber("");
            sd_internal_observation_search_criteria_model.setStatuss(statusStringArrayList);

            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("searchObject", sd_internal_observation_search_criteria_model);
            Internal_Observations_ListFragment sd_search_observations_search_list_fragment = new Internal_Observations_ListFragment();
            sd_search_observations_search_list_fragment.setArguments(bundle1);
            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Uses add rather than replace, so this fragment stays underneath the list. The same
            // string resource serves as both the tag and the back-stack name.
            fragmentTransaction.add(R.id.body_container, sd_search_observations_search_list_fragment, getResources().getString(R.string.sd_search_observations_search_list_title_label));
            // Putting the transaction on the back stack lets the back button return to this
            // screen.
            fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_search_observations_search_list_title_label));
            fragmentTransaction.commit();

        }
    }

    /**
     * When the fragment becomes hidden, this recomputes the open count from the model's
     * observation list and saves it back to the model.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) { // fragment is no longer visible
            if (sd_createInspectionObserverModel!=null){
                if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList()!=null){
                    // Assumes onCreateView has already bound this view.
                    customTextViewOpenObservation.setText(Html.fromHtml("<u>"+sd_createInspectionObserverModel.getInspection_observation_modelArrayList().size()+"</u>"));
                    // The text of the Spanned "<u>3</u>" is just "3", so the model stores the bare
                    // number that initializeUI later displays.
                    sd_createInspectionObserverModel.setOpenObservationCount(customTextViewOpenObservation.getText().toString().trim());
                }
            }
        }
    }

    //Rest Api Call to Get Details
    private void callToGetDetails() {
        //Launch Loader
        spcl_universalFunctions.showSpaceLoader(getContext());
        //Fetch Specific Inspection
        new View_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), sd_internal_observation_view_model, this);
    }

    /**
     * Callback from View_Inspection_Async. The loader is hidden first, so it closes even when
     * parsing fails below.
     */
    @Override
    public void onViewedInspection(boolean isSuccess, String message) {
        //Close Loader
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            // The message must be a JSON object. Its "Message" field is shown as a toast whether
            // or not the call succeeded.
            JSONObject jsonObject = new JSONObject(message);
            new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
            if (isSuccess) {
                Bundle bundle = new Bundle();
                // The "Data" object is passed on as a JSON string under the key "data"; if it is
                // missing, JSONException skips the navigation.
                bundle.putString("data", jsonObject.getJSONObject("Data").toString());
                Update_Create_Safety_Inspection_MainFragment nestedFragment = new Update_Create_Safety_Inspection_MainFragment();
                nestedFragment.setArguments(bundle);
                // Relies on onAttach having set activity, because this runs as a callback rather
                // than from a view event.
                fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.body_container, nestedFragment, getResources().getString(R.string.sd_independent_observations_closure_header_label));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                fragmentTransaction.commit();
            }
        }catch (JSONException ex){
            // Parse errors are only printed, so the user sees no navigation and no toast.
            ex.printStackTrace();
        }
    }

    /**
     * Asks the user to confirm cancelling. Yes goes back through the host activity; No only closes
     * the dialog.
     */
    private void callToCloseDialog() {

        //Declaring Alert Dialog Builder Instance
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        //Setting up Message and Title for the Dialog
        alertDialogBuilder.setMessage(getResources().getString(R.string.cancel_dialog_message)).setTitle("Warning");

        //When Yes Button is clicked
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        //Calling Activity On Back Pressed
                        activity.onBackPressed();

                    }
                });

        //When No Button is clicked
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing leaves the user on the current screen.
                        dialog.dismiss();
                    }
                });

        //Creating an Alert Dialog using Builder Above
        AlertDialog alertDialog = alertDialogBuilder.create();

        //Displaying the Alert Dialog
        alertDialog.show();

        //Changing Positive Button Color to Global Theme
        alertDialog.getButton(android.app.Dialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));

        //Changing Negative Button Color to Global Theme
        alertDialog.getButton(android.app.Dialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    @Override
    public void onDestroyView() {
        // Removes the observer before the view is torn down, matching addObserver in onCreateView.
        sd_createInspectionObserverModel.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host only when it is an Activity. The cast then needs it to be an
        // AppCompatActivity, or it throws ClassCastException.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    public void setValue() {
        // Writes a fixed line to standard output and changes no state.
        System.out.println("The Value is set in the method ");
    }
}
