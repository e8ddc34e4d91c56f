/*
 * Shows a read-only summary of the quality inspection being edited (date, number, region, project,
 * type, inspector role and frequency), taken from the UpdateQualityInspectionModel held by the
 * application object. onCreateView gets that shared model, registers this fragment as its
 * observer, then finds the views, fills them and applies the theme colour. The same seven fields
 * are refilled whenever the model notifies observers or the fragment becomes visible to the user.
 * onDestroyView removes the observer, so it must stay paired with the registration.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

public class Edit_Quality_Inspection_RPL_Fragment extends Fragment implements Observer{

    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textViewLocationLabel,textView_Inspection_Number_Label, textViewRegionLabel, textViewProjectLabel,
            textViewInspectionTypeLabel,textViewInspectionFrequencyLabel, textViewInspectionByLabel;
    private TextView textViewInspectionFrequency,Inspection_Date_lbl, inspection_frequency_lbl;
    private LinearLayout ll_inspection_date, ll_number, ll_region, ll_project, ll_inspection_frequency, rl_InspectionType;
    private ImageView imageViewNext;
    private LinearLayout linearLayoutMain;
    private TextView textViewInspectionBy, textViewInspectionNumber, textViewLocationName, textViewRegionName, textViewProjectName,
            textViewInspectionTypeName, textViewInspectionDate;
    
    private Context context = getActivity();
    private String colorTheme, locationId, regionId, projectId, inspectionTypeId;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private SPCL_Application spcl_application;
    private UpdateQualityInspectionModel updateQualityInspectionModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_quality_inspection_rpl, container, false);
        // Consume clicks so they do not reach views underneath
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application)getActivity().getApplication();
        // The model belongs to the application, not to this fragment, so every screen that edits
        // the inspection reads and writes the same instance.
        updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
        // From here on update() runs each time the model notifies its observers; the matching
        // deleteObserver call in onDestroyView must not be dropped.
        updateQualityInspectionModel.addObserver(this);
        
        // Must follow the model lookup because initializeUI reads the model's values, and must
        // precede applyTheme, which tints textViewInspectionDate found here.
        initializeUI();
        colorTheme = spcl_universalFunctions.globalTheme();

        // Tints the toolbar and the date field with the colour string from globalTheme().
        applyTheme(colorTheme);


        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view goes away stops the application-scoped model from keeping
        // this fragment alive and calling update() against views of a destroyed layout.
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Needs the inflated view and the model to be set first. It finds every label, container and
     * value view, then marks the region, project and inspection type labels as compulsory by
     * passing their layout text to setCompulsoryAsterisk. It ends by copying the model's current
     * values into the value views.
     */
    public void initializeUI() {

        //###############type-cast the xml elements####################
        textViewRegionLabel = (TextView) view.findViewById(R.id.textView_Region_Label);
        ll_inspection_date = (LinearLayout) view.findViewById(R.id.ll_inspection_date);
        ll_number = (LinearLayout) view.findViewById(R.id.ll_number);
        ll_region = (LinearLayout) view.findViewById(R.id.ll_region);
        ll_project = (LinearLayout) view.findViewById(R.id.ll_project);
        rl_InspectionType = (LinearLayout) view.findViewById(R.id.rl_InspectionType);
        ll_inspection_frequency = (LinearLayout) view.findViewById(R.id.ll_inspection_frequency);
        Inspection_Date_lbl = (TextView) view.findViewById(R.id.Inspection_Date_lbl);
        textView_Inspection_Number_Label = (TextView) view.findViewById(R.id.textView_Inspection_Number_Label);
        inspection_frequency_lbl = (TextView) view.findViewById(R.id.inspection_frequency_lbl);
        // The label text is trimmed before the asterisk is added, so stray spaces in the layout
        // string do not end up between the label and the marker.
        textViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewRegionLabel.getText().toString().trim()));
        textViewProjectLabel = (TextView) view.findViewById(R.id.textView_Project_Label);
        textViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewProjectLabel.getText().toString().trim()));

        textViewInspectionTypeLabel = (TextView) view.findViewById(R.id.textView_Inspection_Type_Label);
        textViewInspectionTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewInspectionTypeLabel.getText().toString().trim()));

        textViewInspectionDate = (TextView) view.findViewById(R.id.textView_Inspection_Date_Value);
        textViewInspectionNumber = (TextView) view.findViewById(R.id.textView_Inspection_Number_Value);
        textViewRegionName = (TextView) view.findViewById(R.id.textView_Region_Value);
        textViewProjectName = (TextView) view.findViewById(R.id.textView_Project_Value);
        textViewInspectionTypeName = (TextView) view.findViewById(R.id.textView_Inspection_Type_Value);
        textViewInspectionBy = (TextView) view.findViewById(R.id.textView_Inspection_By_Value);
        textViewInspectionFrequency = (TextView) view.findViewById(R.id.textView_Inspection_Frequency_Value);

        // Looked up here, but nothing else in this class reads it.
        linearLayoutMain = (LinearLayout) view.findViewById(R.id.rlCardMain);

        //################set data###################

        textViewInspectionDate.setText(updateQualityInspectionModel.getInspectionDate());
        textViewInspectionNumber.setText(updateQualityInspectionModel.getInspectionNumber());
        textViewRegionName.setText(updateQualityInspectionModel.getRegionName());
        textViewProjectName.setText(updateQualityInspectionModel.getProjectName());
        textViewInspectionTypeName.setText(updateQualityInspectionModel.getInspectionTypeName());
        textViewInspectionBy.setText(updateQualityInspectionModel.getInspectionByRole());
        textViewInspectionFrequency.setText(updateQualityInspectionModel.getFrequencyName());

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This hint can arrive before onCreateView has run. spcl_application is only assigned
            // in onCreateView, in the same call that then builds the text views, so a non-null
            // value means the views exist.
            if (spcl_application != null && updateQualityInspectionModel!=null) {
                //################set data###################
                textViewInspectionDate.setText(updateQualityInspectionModel.getInspectionDate());
                textViewInspectionNumber.setText(updateQualityInspectionModel.getInspectionNumber());
                textViewRegionName.setText(updateQualityInspectionModel.getRegionName());
                textViewProjectName.setText(updateQualityInspectionModel.getProjectName());
                textViewInspectionTypeName.setText(updateQualityInspectionModel.getInspectionTypeName());
                textViewInspectionBy.setText(updateQualityInspectionModel.getInspectionByRole());
                textViewInspectionFrequency.setText(updateQualityInspectionModel.getFrequencyName());
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
       // The same guard as in setUserVisibleHint: both fields are set only inside onCreateView.
       if (spcl_application != null && updateQualityInspectionModel!=null) {
           //################set data###################
           textViewInspectionDate.setText(updateQualityInspectionModel.getInspectionDate());
           textViewInspectionNumber.setText(updateQualityInspectionModel.getInspectionNumber());
           textViewRegionName.setText(updateQualityInspectionModel.getRegionName());
           textViewProjectName.setText(updateQualityInspectionModel.getProjectName());
           textViewInspectionTypeName.setText(updateQualityInspectionModel.getInspectionTypeName());
           textViewInspectionBy.setText(updateQualityInspectionModel.getInspectionByRole());
           textViewInspectionFrequency.setText(updateQualityInspectionModel.getFrequencyName());
        }
    }

    /**
     * colorCode is passed to Color.parseColor, which throws IllegalArgumentException for a string
     * it cannot parse, for example an empty one.
     */
    public void applyTheme(String colorCode) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorCode);
        // setCompoundDrawableTintList exists only from API 23 (Marshmallow), so on older devices
        // only the toolbar takes the theme colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewInspectionDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        }
    }
}
