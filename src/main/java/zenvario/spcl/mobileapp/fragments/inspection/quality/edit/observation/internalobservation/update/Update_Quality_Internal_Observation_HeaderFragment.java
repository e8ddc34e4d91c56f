/*
 * Shows the header details of an internal quality observation that is being updated: number, date,
 * region, project, location and type, all read from an update model held by the application
 * object. onCreateView inflates the layout, registers the fragment as an observer of that model,
 * marks the region, project and type labels as compulsory, fills the value fields and applies the
 * global colour theme. setUserVisibleHint copies the same values again whenever the fragment
 * becomes visible to the user, so changes made elsewhere in the update flow show up. onDestroyView
 * removes the observer, which pairs with the registration made in onCreateView.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

public class Update_Quality_Internal_Observation_HeaderFragment extends Fragment implements Observer {

    private View view;
    private Context context = getActivity();

    private FragmentManager fragmentManager;

    private SPCL_Application spcl_application;

    /**
     * Obtained from the application object rather than created here, so the same instance is
     * shared with any other screen that gets it from there; this fragment only reads from it.
     */
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;

    private TextView textViewObservationNumber, textViewDate, textViewRegionLabel,
            textViewLocationLabel, textViewProjectLabel, textViewHeader,
            textViewLocation, textViewProject, textViewRegion, textViewObservationType, textViewObservationTypeLabel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_edit_quality_internal_observation_header, container, false);
        // The cast requires the app's Application class to be SPCL_Application, otherwise this
        // throws ClassCastException.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateQualityInternalObservationModel = spcl_application
                .getQualityUpdateInternalObservationModel();
        // The model outlives this view, so this registration must be undone in onDestroyView or
        // the model keeps a reference to the fragment.
        updateQualityInternalObservationModel.addObserver(this);

        fragmentManager = getActivity().getSupportFragmentManager();

        textViewObservationNumber = (TextView) view.findViewById(R.id.textView_Observation_Number);
        textViewRegionLabel = (TextView) view.findViewById(R.id.textView_Region_Label);
        textViewRegion = (TextView) view.findViewById(R.id.textView_Region_Value);

        textViewRegionLabel = (TextView) view.findViewById(R.id.textView_Region_Label);
        // The label text comes from the layout, is trimmed and passed through
        // setCompulsoryAsterisk to mark the field as required; because each new view is inflated
        // fresh, the marker is applied once per view.
        textViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewRegionLabel.getText().toString().trim()));
        textViewProjectLabel = (TextView) view.findViewById(R.id.textView_Project_Label);
        textViewLocationLabel = (TextView) view.findViewById(R.id.textView_Location_Label);
        textViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewProjectLabel.getText().toString().trim()));
        textViewHeader = (TextView) view.findViewById(R.id.textView_Header_Label);

        textViewLocation = (TextView) view.findViewById(R.id.textView_Location_Value);
        textViewProject = (TextView) view.findViewById(R.id.textView_Project_Value);
        textViewDate = (TextView) view.findViewById(R.id.textView_Date_Time_Value);
        textViewObservationType = (TextView) view.findViewById(R.id.textView_Observation_Type);
        textViewObservationTypeLabel = (TextView) view.findViewById(R.id.textView_Type_Label);
        textViewObservationTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewObservationTypeLabel.getText().toString().trim()));

        // Initial fill from the model; setUserVisibleHint repeats the same six assignments later.
        textViewObservationNumber.setText(updateQualityInternalObservationModel
                .getObservationNumber());
        textViewDate.setText(updateQualityInternalObservationModel
                .getObservationDate());
        textViewRegion.setText(updateQualityInternalObservationModel
                .getRegionName());
        textViewProject.setText(updateQualityInternalObservationModel
                .getProjectName());
        textViewLocation.setText(updateQualityInternalObservationModel
                .getLocationName());
        textViewObservationType.setText(updateQualityInternalObservationModel
                .getObservationTypeName());

        // The theme string is later passed to Color.parseColor, which throws
        // IllegalArgumentException unless it is a colour string such as "#RRGGBB".
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        // setCompoundDrawableTintList exists only from API 23 (M), so on older devices the date
        // icon keeps its default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super so the model stops referring to this fragment as soon as its
        // view is torn down.
        updateQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This callback can arrive before onCreateView, when the model and views are still null;
        // checking the two fields set at the start of onCreateView guards against that.
        if (isVisibleToUser) {
            if (spcl_application != null
                    && updateQualityInternalObservationModel != null) {
                textViewObservationNumber.setText(updateQualityInternalObservationModel.getObservationNumber());
                textViewDate.setText(updateQualityInternalObservationModel.getObservationDate());
                textViewRegion.setText(updateQualityInternalObservationModel.getRegionName());
                textViewProject.setText(updateQualityInternalObservationModel.getProjectName());
                textViewLocation.setText(updateQualityInternalObservationModel.getLocationName());
                textViewObservationType.setText(updateQualityInternalObservationModel.getObservationTypeName());
            }
        }
    }


    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Walks the view tree depth first; each child gets the given enabled flag, but focusability,
     * clickability and the key listener are cleared whatever the flag is, so passing true still
     * leaves children non-clickable.
     */
    private void disableAllControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);

            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(enable, (ViewGroup) child);
            }
        }
    }

}
