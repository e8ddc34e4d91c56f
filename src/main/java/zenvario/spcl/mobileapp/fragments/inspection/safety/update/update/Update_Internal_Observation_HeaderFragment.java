/*
 * Shows the header of an existing internal observation. It inflates a header layout, adds a
 * compulsory asterisk to the region, project and type labels, and fills the values from a
 * serialized observation passed in the fragment arguments. It also copies region, project and date
 * into the application-wide CreateInternalObservationModel so other screens sharing that model see
 * them. The fragment observes that shared model from view creation until onDestroyView, but its
 * update callback does nothing.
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
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

public class Update_Internal_Observation_HeaderFragment extends Fragment implements Observer {
    private View view;
    private SPCL_Application spcl_application;
    private FragmentManager fragmentManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Context context = getActivity();
    private TextView textViewObservationNumber, textViewRegionLabel, textViewRegion, textViewProjectLabel, textViewHeader, textViewProject, textViewDate, textViewLocation, textViewObservationType, textViewObservationTypeLabel, textViewLocationLabel;
    private String colorTheme;

    /**
     * Held by the Application rather than the fragment, so it outlives this view and must be
     * unregistered from in onDestroyView.
     */
    private CreateInternalObservationModel createInternalObservationModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_quality_internal_observation_header, container, false);

        // The cast requires the fragment to be attached to an activity whose application class is
        // SPCL_Application, or it throws ClassCastException.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        createInternalObservationModel.addObserver(this);

        fragmentManager = getActivity().getSupportFragmentManager();

        textViewObservationNumber = (TextView) view.findViewById(R.id.textView_Observation_Number);
        textViewRegionLabel = (TextView) view.findViewById(R.id.textView_Region_Label);
        textViewRegion = (TextView) view.findViewById(R.id.textView_Region_Value);

        // Reads the label text defined in the layout, trims it and writes it back through
        // setCompulsoryAsterisk; the repeated findViewById returns the same view already stored
        // above.
        String strTextViewRegionLabel = ((TextView) view.findViewById(R.id.textView_Region_Label)).getText().toString().trim();
        textViewRegionLabel = ((TextView) view.findViewById(R.id.textView_Region_Label));
        textViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(strTextViewRegionLabel));

        String strTextViewProjectLabel = ((TextView) view.findViewById(R.id.textView_Project_Label)).getText().toString().trim();
        textViewProjectLabel = ((TextView) view.findViewById(R.id.textView_Project_Label));
        textViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(strTextViewProjectLabel));

        textViewHeader = (TextView) view.findViewById(R.id.textView_Header_Label);
        textViewProject = (TextView) view.findViewById(R.id.textView_Project_Value);
        textViewDate = (TextView) view.findViewById(R.id.textView_Date_Time_Value);

        textViewObservationType = (TextView) view.findViewById(R.id.textView_Observation_Type);

        String strTextViewObservationTypeLabelLabel = ((TextView) view.findViewById(R.id.textView_Type_Label)).getText().toString().trim();
        textViewObservationTypeLabel = ((TextView) view.findViewById(R.id.textView_Type_Label));
        textViewObservationTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(strTextViewObservationTypeLabelLabel));


        // The fragment must be created with an arguments bundle, since containsKey is called on it
        // directly.
        Bundle extras = getArguments();
        // Only the presence of both keys is checked; the isOldInspection value itself is never
        // read. If either key is missing, the views keep their layout text and the shared model is
        // left untouched.
        if (extras.containsKey("isOldInspection") && extras.containsKey("object")) {
            Inspection_Observation_Model inspection_observation_model = (Inspection_Observation_Model) extras.getSerializable("object");
            textViewObservationNumber.setText(inspection_observation_model.getObservationNumber());
            textViewDate.setText(inspection_observation_model.getObservationDate());
            textViewRegion.setText(inspection_observation_model.getRegionName());
            textViewProject.setText(inspection_observation_model.getProjectName());
            textViewObservationType.setText(inspection_observation_model.getObservationTypeName());

            // Region, project and date are pushed into the shared model, while the observation
            // number and type are only displayed.
            createInternalObservationModel.setRegionName(inspection_observation_model.getRegionName());
            createInternalObservationModel.setProjectName(inspection_observation_model.getProjectName());


            createInternalObservationModel.setObservationDate(inspection_observation_model.getObservationDate());



        }

        // Runs after textViewDate is looked up, because applyTheme dereferences it.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches from the long-lived shared model so it stops holding a reference to this
        // fragment once its view is gone.
        createInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Walks the view tree depth-first and sets each child's enabled state to isEnable. Focus,
     * clickability and key listeners are removed whatever the flag is, so passing true re-enables
     * views without making them interactive again.
     */
    private void disableAllControls(boolean isEnable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(isEnable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(isEnable, (ViewGroup) child);
            }
        }
    }

    /**
     * colorTheme must be a string that Color.parseColor accepts, such as "#3F51B5", or parsing
     * throws IllegalArgumentException. It colors the toolbar and tints the date field's drawables.
     */
    public void applyTheme(String colorTheme) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        // setCompoundDrawableTintList exists only from API 23, so on older devices the date icon
        // keeps its default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

    }

}
