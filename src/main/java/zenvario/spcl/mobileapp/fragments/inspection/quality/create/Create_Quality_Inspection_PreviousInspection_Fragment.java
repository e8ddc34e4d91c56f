/*
 * Shows the previous inspection's open-observation count, date, type, role, frequency and
 * manager/engineer name, all read from the CreateQualityInspectionModel held by the application
 * object. onCreateView registers this fragment as an Observer of that shared model and fills the
 * six views once. update and setUserVisibleHint fill the same views again whenever the model
 * notifies or the tab becomes visible, and onDestroyView removes the registration. Tapping the
 * underlined count opens the observation list on top of this screen, passing filters that are
 * empty except for the current project id and an end date of today.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search.Quality_Internal_Observations_ListFragment;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.SafetyWalkDetail;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;

/**
 * <h>Create_Quality_Inspection_PreviousInspection_Fragment</h>
 * This class is to display information of the last inspection.
 */
public class Create_Quality_Inspection_PreviousInspection_Fragment extends Fragment implements View.OnClickListener, Observer {
    /**
     * These views are bound on each onCreateView and then rewritten by three identical refresh
     * paths: creation, visibility and model updates.
     */
    private TextView textViewPreviousInsp, textViewInspection, textViewOpenObservation, textViewInspectionDate, textViewInspectionType, textViewInspectionBy, textViewInspectionFrequency, textViewManagerEngineer;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private View view;
    private SPCL_Application spcl_application;
    private Context context;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CreateQualityInspectionModel createQualityInspectionModel;

    /**
     * Filters for the observation list, stored as JSON array text; only the project array receives
     * an entry.
     */
    private JSONArray arrayRegion, arrayProject, arrayType, arrayStatus;
    private String getSelectedRegionId, getSelectedProjectId, getSelectedTypeId, getSelectedStatusId, observationNumber, description, strStartDate, strEndDate;
    private Calendar calendar;
    SimpleDateFormat simpleDateFormat;
    private String colorTheme;
    private ArrayList<SafetyWalkDetail> walkList;
    private ArrayList<ProjectDetail> projectList;

    /**
     * As in any constructor, getActivity() is null here, so context is null; onCreateView gets the
     * activity directly instead.
     */
    public Create_Quality_Inspection_PreviousInspection_Fragment() {
        context = getActivity();
        walkList = new ArrayList<>();
        projectList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_create_quality_inspection_previous_inspection, container, false);
        // Day and month as two digits and the year as four, separated by slashes; only the end
        // date is formatted with it.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        calendar = Calendar.getInstance();
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createQualityInspectionModel = spcl_application.getCreateQualityInspectionModel();
        // Registering here and removing in onDestroyView ties the registration to the view's life,
        // because update writes to the text views bound below.
        createQualityInspectionModel.addObserver(this);
        // The chained assignment gives every filter string empty text; the start date stays empty,
        // while the end date becomes today in the format above.
        getSelectedRegionId = getSelectedProjectId = getSelectedTypeId = getSelectedStatusId = observationNumber = description = strStartDate = "";
        strEndDate = simpleDateFormat.format(calendar.getTime());
        arrayRegion = new JSONArray();
        arrayProject = new JSONArray();
        // JSONArray.toString turns a one-element array into bracketed text such as [12], or ["12"]
        // for a string id, and the empty arrays become [].
        arrayProject.put(createQualityInspectionModel.getProjectID());
        arrayType = new JSONArray();
        arrayStatus = new JSONArray();
        getSelectedRegionId = arrayRegion.toString();
        getSelectedProjectId = arrayProject.toString();
        getSelectedStatusId = arrayStatus.toString();
        getSelectedTypeId = arrayType.toString();

        textViewPreviousInsp = (TextView) view.findViewById(R.id.textViewPreviousInsp);
        textViewInspection = (TextView) view.findViewById(R.id.textView_Inspection_Label);
        textViewOpenObservation = (TextView) view.findViewById(R.id.textView_Open_Observation_Value);
        textViewOpenObservation.setOnClickListener(this);
        textViewInspectionDate = (TextView) view.findViewById(R.id.textView_Inspection_Date_Value);
        textViewInspectionType = (TextView) view.findViewById(R.id.textView_Inspection_Type_Value);
        textViewInspectionBy = (TextView) view.findViewById(R.id.textView_Inspection_By_Value);
        textViewInspectionFrequency = (TextView) view.findViewById(R.id.textView_Inspection_Frequency_Value);
        textViewManagerEngineer = (TextView) view.findViewById(R.id.textView_Inspection_Manager_Engineer_Value);

        if (createQualityInspectionModel != null) {
            System.out.println("Previous Open Observation Count :- " + createQualityInspectionModel.getPreviousInspectionOpenObservationCount());
            System.out.println("Previous Inspection Date :- " + createQualityInspectionModel.getPreviousInspectionDate());
            System.out.println("Previous Inspection Type Name :- " + createQualityInspectionModel.getPreviousInspectionTypeName());
            System.out.println("Previous Inspection By Role :- " + createQualityInspectionModel.getPreviousInspectionInspectionByRole());
            System.out.println("Previous Inspection Frequency :- " + createQualityInspectionModel.getPreviousInspectionFrequencyName());
            System.out.println("Previous Inspection Manager/Engineer Name :- " + createQualityInspectionModel.getPreviousInspectionQaQcManagerEngineerName());

            // The count is wrapped in <u> tags and rendered through Html.fromHtml so it shows
            // underlined; it is the click target registered above.
            textViewOpenObservation.setText(Html.fromHtml("<u>" + createQualityInspectionModel.getPreviousInspectionOpenObservationCount() + "</u>"));
            textViewInspectionDate.setText(createQualityInspectionModel.getPreviousInspectionDate());
            textViewInspectionType.setText(createQualityInspectionModel.getPreviousInspectionTypeName());
            textViewInspectionBy.setText(createQualityInspectionModel.getPreviousInspectionInspectionByRole());
            textViewInspectionFrequency.setText(createQualityInspectionModel.getPreviousInspectionFrequencyName());
            textViewManagerEngineer.setText(createQualityInspectionModel.getPreviousInspectionQaQcManagerEngineerName());
        }
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Without this removal the shared model would keep calling update on this fragment after
        // its views are gone.
        createQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before onCreateView has run, while spcl_application is still
        // null; the check then skips the refresh, because the text views are not yet bound.
        if (isVisibleToUser && spcl_application != null && createQualityInspectionModel != null) {
            textViewOpenObservation.setText(Html.fromHtml("<u>" + createQualityInspectionModel.getPreviousInspectionOpenObservationCount() + "</u>"));
            textViewInspectionDate.setText(createQualityInspectionModel.getPreviousInspectionDate());
            textViewInspectionType.setText(createQualityInspectionModel.getPreviousInspectionTypeName());
            textViewInspectionBy.setText(createQualityInspectionModel.getPreviousInspectionInspectionByRole());
            textViewInspectionFrequency.setText(createQualityInspectionModel.getPreviousInspectionFrequencyName());
            textViewManagerEngineer.setText(createQualityInspectionModel.getPreviousInspectionQaQcManagerEngineerName());
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Ignores o and arg and reads all six values from the model again, so any change the model
        // announces is shown in full.
        if (spcl_application != null && createQualityInspectionModel != null) {
            textViewOpenObservation.setText(Html.fromHtml("<u>" + createQualityInspectionModel.getPreviousInspectionOpenObservationCount() + "</u>"));
            textViewInspectionDate.setText(createQualityInspectionModel.getPreviousInspectionDate());
            textViewInspectionType.setText(createQualityInspectionModel.getPreviousInspectionTypeName());
            textViewInspectionBy.setText(createQualityInspectionModel.getPreviousInspectionInspectionByRole());
            textViewInspectionFrequency.setText(createQualityInspectionModel.getPreviousInspectionFrequencyName());
            textViewManagerEngineer.setText(createQualityInspectionModel.getPreviousInspectionQaQcManagerEngineerName());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.textView_Open_Observation_Value:
                System.out.println("================================ Go To Open Observation List ========================================");

                // Packs the filter strings prepared in onCreateView: region, type and status are
                // [], the description and number are empty, and the project holds the current id.
                Bundle bundle = new Bundle();
                bundle.putString("regionId", getSelectedRegionId);
                bundle.putString("projectId", getSelectedProjectId);
                bundle.putString("description", description);
                bundle.putString("observationNumber", observationNumber);
                bundle.putString("typeId", getSelectedTypeId);
                bundle.putString("statusId", getSelectedStatusId);
                bundle.putString("startDate", strStartDate);
                bundle.putString("endDate", strEndDate);

                Quality_Internal_Observations_ListFragment listFragment = new Quality_Internal_Observations_ListFragment();
                listFragment.setArguments(bundle);
                // add, rather than replace, keeps this screen underneath, and the back-stack entry
                // lets back remove the list and return here.
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.quality_container, listFragment, getResources().getString(R.string.sd_search_observations_search_list_title_label));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_search_observations_search_list_title_label));
                fragmentTransaction.commit();
                break;
        }
    }

    /**
     * Colours the heading text and, only on API 23 and later where setCompoundDrawableTintList
     * exists, tints the date view's drawables.
     */
    public void applyTheme(String colorThemes) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorThemes);
        textViewPreviousInsp.setTextColor(Color.parseColor(colorThemes));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewInspectionDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorThemes)));
        }
    }
}
