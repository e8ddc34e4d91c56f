/*
 * Shows a read-only summary of the previous quality inspection, taken from the update inspection
 * model held by the application object. The six value fields are filled from the model's getters
 * in two places: when the pager marks this page visible through setUserVisibleHint, and whenever
 * the model notifies its observers. The observer registration made in onCreateView is removed in
 * onDestroyView. The heading and the date field's icon are tinted with the global theme color.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit;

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
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.SafetyWalkDetail;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class Edit_Quality_Inspection_PreviousInspection_Fragment extends Fragment implements Observer {
    private View view;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Context context = getActivity();
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;

    private ArrayList<SafetyWalkDetail> walkList = new ArrayList<>();
    private ArrayList<ProjectDetail> projectList = new ArrayList<>();
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private UpdateQualityInspectionModel updateQualityInspectionModel;

    private TextView previous_inspection_lbl, textViewOpenObservation, textViewInspectionFrequency, textViewInspectionType, textViewInspectionDate, textViewManagerEngineer;
    private TextView textViewInspectionBy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_quality_inspection_previous_inspection, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model lives on the application object, and the section fragment obtains its model
        // from the same getter.
        updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
        updateQualityInspectionModel.addObserver(this);
        previous_inspection_lbl = view.findViewById(R.id.previous_inspection_lbl);
        textViewOpenObservation = view.findViewById(R.id.textView_Pre_Open_Observation_Count_Value);
        textViewInspectionDate = view.findViewById(R.id.textView_Pre_Inspection_Date_Value);
        textViewInspectionType = view.findViewById(R.id.textView_Pre_Inspection_Type_Value);
        textViewInspectionBy = view.findViewById(R.id.textView_Pre_Inspection_By_Value);
        textViewInspectionFrequency = view.findViewById(R.id.textView_Pre_Inspection_Frequency_Value);
        textViewManagerEngineer = view.findViewById(R.id.textView_Pre_Inspection_Manager_Engineer_Value);

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The observer is removed before super.onDestroyView so the model stops calling update on
        // this fragment once its views are gone.
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager adapter can call this before onCreateView has assigned spcl_application and the
        // model, and the null checks skip filling the fields in that case.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && spcl_application != null && updateQualityInspectionModel != null) {
            // The count is wrapped in <u> tags and parsed by Html.fromHtml so it shows underlined;
            // for example, a count of 3 becomes <u>3</u>, and a null result would show as the text
            // null.
            textViewOpenObservation.setText(Html.fromHtml("<u>" + updateQualityInspectionModel.getPreviousInspectionOpenObservationCount() + "</u>"));
            textViewInspectionDate.setText(updateQualityInspectionModel.getPreviousInspectionDate());
            textViewInspectionType.setText(updateQualityInspectionModel.getPreviousInspectionTypeName());
            textViewInspectionBy.setText(updateQualityInspectionModel.getInspectionByRole());
            textViewInspectionFrequency.setText(updateQualityInspectionModel.getPreviousInspectionFrequencyName());
            textViewManagerEngineer.setText(updateQualityInspectionModel.getPreviousInspectionQaQcManagerEngineerName());

        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // These are the same fills as in setUserVisibleHint, run on every model notification
        // whether or not this page is on screen, so the two blocks have to be changed together.
        if (spcl_application != null && updateQualityInspectionModel != null) {
            textViewOpenObservation.setText(Html.fromHtml("<u>" + updateQualityInspectionModel.getPreviousInspectionOpenObservationCount() + "</u>"));
            textViewInspectionDate.setText(updateQualityInspectionModel.getPreviousInspectionDate());
            textViewInspectionType.setText(updateQualityInspectionModel.getPreviousInspectionTypeName());
            textViewInspectionBy.setText(updateQualityInspectionModel.getInspectionByRole());
            textViewInspectionFrequency.setText(updateQualityInspectionModel.getPreviousInspectionFrequencyName());
            textViewManagerEngineer.setText(updateQualityInspectionModel.getPreviousInspectionQaQcManagerEngineerName());
        }
    }

    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        // Color.parseColor throws IllegalArgumentException if colorTheme is not a #RRGGBB,
        // #AARRGGBB or named color string.
        previous_inspection_lbl.setTextColor(Color.parseColor(colorTheme));
        // setCompoundDrawableTintList exists only from API 23 (M), so on older devices the date
        // field's icon keeps its default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewInspectionDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

    }
}
