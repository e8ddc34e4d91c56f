/*
 * Shows the fixed header of the same HSE internal observation update: number, date, region,
 * project, location and observation type. All values are read from the update model held by the
 * application object. The fields are filled when the view is created and refilled whenever the
 * page becomes visible, so values changed by other fragments appear here. The fragment registers
 * as an observer on creation and removes itself in onDestroyView. The region, project and type
 * labels get a compulsory-field asterisk, and the theme colour tints the toolbar and the date's
 * drawable.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

public class Update_HSE_Internal_Observation_HeaderFragment extends Fragment implements Observer {

    //General Variable
    private View view;
    /**
     * Same application-held instance the corrective action fragment edits, fetched through
     * getHSEUpdateInternalObservationModel.
     */
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;
    private FragmentManager fragmentManager;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    //Layout Components
    private TextView textViewRegionLabel, textViewProjectLabel, textViewObservationTypeLabel, textViewLocationLabel, textViewDate, textViewRegion, textViewProject, textViewObservationType;
    private TextView textViewObservationNumber, textViewLocation, textViewHeader;

    private Context context;

    private String colorTheme;

    public Update_HSE_Internal_Observation_HeaderFragment() {
        this.context=getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_hse_internal_observation_header, container, false);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateQualityInternalObservationModel = spcl_application.getHSEUpdateInternalObservationModel();
        // Paired with deleteObserver in onDestroyView so the model does not retain this fragment
        // after its view is gone.
        updateQualityInternalObservationModel.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();

        textViewObservationNumber = (TextView) view.findViewById(R.id.textView_Observation_Number);
        textViewRegionLabel = (TextView) view.findViewById(R.id.textView_Region_Label);
        textViewRegion = (TextView) view.findViewById(R.id.textView_Region_Value);
        textViewRegionLabel = (TextView) view.findViewById(R.id.textView_Region_Label);
        // The asterisk marks region, project and observation type as required; the location label
        // gets none.
        textViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewRegionLabel.getText().toString().trim()));

        textViewProjectLabel = (TextView) view.findViewById(R.id.textView_Project_Label);
        textViewLocationLabel = (TextView) view.findViewById(R.id.textView_Location_Label);
        textViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewProjectLabel.getText().toString().trim()));

        textViewHeader = (TextView) view.findViewById(R.id.textView_Header_Label);
        textViewLocation = (TextView) view.findViewById(R.id.textView_Location_Value);
        textViewProject = (TextView) view.findViewById(R.id.textView_Project_Value);
        textViewDate = (TextView) view.findViewById(R.id.textView_Date_Time_Value);
        textViewObservationType = (TextView) view.findViewById(R.id.textView_Observation_Type);

        textViewObservationTypeLabel=(TextView)view.findViewById(R.id.textView_Type_Label);
        textViewObservationTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewObservationTypeLabel.getText().toString().trim()));

        // Initial fill from the model; setUserVisibleHint repeats these same six assignments when
        // the page is shown again.
        textViewObservationNumber.setText(updateQualityInternalObservationModel.getObservationNumber());
        textViewDate.setText(updateQualityInternalObservationModel.getObservationDate());
        textViewRegion.setText(updateQualityInternalObservationModel.getRegionName());
        textViewProject.setText(updateQualityInternalObservationModel.getProjectName());
        textViewLocation.setText(updateQualityInternalObservationModel.getLocationName());
        textViewObservationType.setText(updateQualityInternalObservationModel.getObservationTypeName());

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        updateQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Notifications are ignored, so changes reach these views only through setUserVisibleHint.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Only showing the page triggers a refresh; hiding it writes nothing back, because the header
     * has no editable field. The null checks skip calls made before onCreateView has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (spcl_application != null && updateQualityInternalObservationModel != null) {

                textViewObservationNumber.setText(updateQualityInternalObservationModel.getObservationNumber());
                textViewDate.setText(updateQualityInternalObservationModel.getObservationDate());
                textViewRegion.setText(updateQualityInternalObservationModel.getRegionName());
                textViewProject.setText(updateQualityInternalObservationModel.getProjectName());
                textViewLocation.setText(updateQualityInternalObservationModel.getLocationName());
                textViewObservationType.setText(updateQualityInternalObservationModel.getObservationTypeName());
            }
        }
    }

    /**
     * Recursively sets enabled to value on every descendant, while always clearing focusable and
     * clickable and removing key listeners. Unlike the corrective action fragment's version, it
     * re-enables nothing afterwards.
     */
    private void disableAllControls(boolean value, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(value);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(value, (ViewGroup) child);
            }
        }
    }

    /**
     * The date drawable is tinted only on API 23 (M) and above, the level that introduced
     * setCompoundDrawableTintList. Older devices keep the drawable's own colour while the toolbar
     * is still themed.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),color);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }
    }
}
