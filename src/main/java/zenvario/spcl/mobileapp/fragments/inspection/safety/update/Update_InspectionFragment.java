/*
 * Shows a read-only summary of the previous inspection, filled from the `SD_UpdateInspectionModel`
 * held by the application. The fragment registers as an `Observer` on that shared model in
 * `onCreateView` and removes itself in `onDestroyView`, but its `update` does nothing. Tapping the
 * open-observation count builds an `SD_Internal_Observation_View_Model` request, shows a loader
 * and calls `View_Inspection_Async`. Its callback `onViewedInspection` hides the loader, toasts
 * the server message and, on success, pushes `Update_Create_Safety_Inspection_MainFragment` with
 * the returned "Data" JSON.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.safety.inspection.view.View_Inspection_Async;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.model.SD_Internal_Observation_View_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class Update_InspectionFragment extends Fragment implements Observer, View.OnClickListener,OnViewedInspection {

    FragmentManager fragmentManager;
    /**
     * Holds the transaction built in `onViewedInspection`; it is reassigned on every successful
     * response.
     */
    FragmentTransaction fragmentTransaction;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private View view;
    private LinearLayout linearLayoutMain;
    private CustomTextView customTextViewOpenObservation,customTextViewManagerEngg,customTextViewPreviousInspectionDate,customTextViewInspectionType,customTextViewInspectionBy,customTextViewInspectionFrequency;
    private TextView textViewPreviousInspection,textView_Inspection_HSE_Officer_Label;
    private SPCL_Application spcl_application;
    private SD_UpdateInspectionModel sd_updateInspectionModel;
    /**
     * Rebuilt on each tap of the open-observation count and handed to the async call, so each
     * request starts from fresh field values.
     */
    private SD_Internal_Observation_View_Model sd_internal_observation_view_model;
    private SharedPreferences sharedPreferences;

    /**
     * Read once in `onCreateView` and passed to `Color.parseColor`, so it must be a colour string
     * that method accepts, such as "#RRGGBB"; otherwise `applyTheme` throws
     * `IllegalArgumentException`.
     */
    private String colorTheme;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view=inflater.inflate(R.layout.fragment_sd_cardview_safety_inspection, container, false);
        spcl_application=(SPCL_Application)getActivity().getApplication();
        sd_updateInspectionModel=spcl_application.getSd_updateInspectionModel();
        // Paired with `deleteObserver` in `onDestroyView`; without that removal, the
        // application-wide model would keep a reference to this fragment after its view is
        // destroyed.
        sd_updateInspectionModel.addObserver(Update_InspectionFragment.this);
        sharedPreferences=getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Must run before `applyTheme`, because `applyTheme` uses `textViewPreviousInspection` and
        // `customTextViewPreviousInspectionDate`, which are only bound here.
        initializeUI();
        colorTheme=spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }



    /**
     * Binds the card's views and copies each previous-inspection field from the shared model into
     * them; the model must already be filled before this fragment's view is created.
     */
    private void initializeUI()
    {
        linearLayoutMain=view.findViewById(R.id.rlCardMain);
        customTextViewOpenObservation= view.findViewById(R.id.textView_Open_Observation_Value);
        customTextViewOpenObservation.setOnClickListener(this);
        customTextViewPreviousInspectionDate=view.findViewById(R.id.textView_Previous_Inspection_Date_Value);
        customTextViewInspectionFrequency=view.findViewById(R.id.textView_Inspection_Frequency_Value);
        customTextViewInspectionBy=view.findViewById(R.id.textView_Inspection_By_Value);
        customTextViewManagerEngg=view.findViewById(R.id.textView_Inspection_Engg_Manager_Value);
        customTextViewInspectionType=view.findViewById(R.id.textView_Inspection_NameValue);
        textViewPreviousInspection=view.findViewById(R.id.textViewPreviousInspection);
        textView_Inspection_HSE_Officer_Label=view.findViewById(R.id.textView_Inspection_HSE_Officer_Label);
        textView_Inspection_HSE_Officer_Label.setText("HSE Manager/Engineer");

        if (sd_updateInspectionModel!=null && sd_updateInspectionModel.getInspection_observation_modelArrayList()!=null)
        {
            // Wrapping the number in <u> tags renders it underlined, marking the count as
            // tappable.
            customTextViewOpenObservation.setText(Html.fromHtml("<u>"+sd_updateInspectionModel.getInspection_observation_modelArrayList().size()+"</u>"));
        }
        // Sets the count from the model's open-observation value, replacing whatever the
        // underlined list size above put there.
        customTextViewOpenObservation.setText(sd_updateInspectionModel.getOpenObservationCount());
        customTextViewPreviousInspectionDate.setText(sd_updateInspectionModel.getPreviousInspectionDate());
        customTextViewInspectionType.setText(sd_updateInspectionModel.getPreviousInspectionTypeName());
        customTextViewInspectionBy.setText(sd_updateInspectionModel.getPreviousInspectionByName());
        customTextViewInspectionFrequency.setText(sd_updateInspectionModel.getPreviousInspectionFrequency());
        customTextViewManagerEngg.setText(sd_updateInspectionModel.getPreviousInspectionQAQCEngg());
    }



    /**
     * Walks the view tree depth-first and sets enabled to the flag on every descendant. It always
     * clears focusability, clickability and the key listener, so passing true does not restore
     * interaction.
     */
    private void disableAllControls(boolean isChecked,ViewGroup viewGroup) {

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setEnabled(isChecked);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            if (child instanceof ViewGroup) {
                disableAllControls(isChecked, (ViewGroup) child);
            }
        }
    }


    /**
     * Registration with the model has no visible effect, because notifications are ignored here.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onDestroyView() {
        sd_updateInspectionModel.deleteObserver(Update_InspectionFragment.this);
        super.onDestroyView();
    }
    @Override
    public void onClick(View view) {

        // Only the open-observation count has a click action; clicks from any other view fall
        // through the switch.
        switch (view.getId())
        {
            case R.id.textView_Open_Observation_Value:

                sd_internal_observation_view_model=new SD_Internal_Observation_View_Model();
                // The previous inspection's ID is sent in the observation-ID field of the request.
                sd_internal_observation_view_model.setObservationID(sd_updateInspectionModel.getPreviousInspectionID());
                // Missing preference keys become empty strings rather than null in the request.
                sd_internal_observation_view_model.setUserID(sharedPreferences.getString("USERID",""));
                sd_internal_observation_view_model.setRoleID(sharedPreferences.getString("ROLEID",""));
                sd_internal_observation_view_model.setDepartment("HSE");
                sd_internal_observation_view_model.setFromInspection(true);
                callToGetDetails();


                break;
        }

    }

    // fetch inspection details
    private void callToGetDetails() {
        // The loader shown here is hidden at the start of `onViewedInspection`, which runs for
        // both success and failure.
        spcl_universalFunctions.showSpaceLoader(getContext());
        new View_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), sd_internal_observation_view_model, this);
    }

    @Override
    public void onViewedInspection(boolean isSuccess, String result) {
        spcl_universalFunctions.hideSpaceLoader(getContext());

        JSONObject jsonObject;

        try {
            // The result is parsed even when `isSuccess` is false. A `JSONException` (non-JSON
            // text, or no "Message" key) is only printed, so no toast appears and no navigation
            // happens.
            jsonObject=new JSONObject(result);

            // The server message is toasted for success and failure alike.
            new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));

            if (isSuccess)
            {
                Bundle bundle = new Bundle();
                // A `Bundle` cannot hold a `JSONObject`, so the "Data" object is re-serialised and
                // passed under the key "data"; a missing "Data" key throws and lands in the catch.
                JSONObject jObj = jsonObject.getJSONObject("Data");
                bundle.putString("data", jObj.toString());
                Update_Create_Safety_Inspection_MainFragment sd_independent_observations_closure_reportFragment = new Update_Create_Safety_Inspection_MainFragment();
                sd_independent_observations_closure_reportFragment.setArguments(bundle);
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The transaction uses add rather than replace, so this fragment stays beneath the
                // new one. The same string serves as tag and back-stack name, so popping by that
                // name returns here.
                fragmentTransaction.add(R.id.body_container, sd_independent_observations_closure_reportFragment, getResources().getString(R.string.sd_independent_observations_closure_header_label));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_independent_observations_closure_header_label));
                fragmentTransaction.commit();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Colours the toolbar, the section heading and the date field's drawable with the theme
     * colour.
     */
    public void applyTheme(String colorTheme) {

        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        textViewPreviousInspection.setTextColor(Color.parseColor(colorTheme));

        // `setCompoundDrawableTintList` exists only from API 23; on older devices the date
        // drawable keeps its default tint.
        if (Build.VERSION.SDK_INT >= 23) {
            customTextViewPreviousInspectionDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }
}
