/*
 * Displays the header details of the HSE inspection being edited: date, number, region, project,
 * type, inspector role and frequency, all read from the UpdateHSEInspectionModel held by the
 * application object. onCreateView inflates the layout, fetches that shared model, registers this
 * fragment as its Observer and fills the text views through initializeUI; onDestroyView removes
 * the registration. The same values are applied again when the fragment becomes visible to the
 * user and whenever the model notifies its observers, so the screen follows changes made
 * elsewhere. Nothing here writes back to the model.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

public class Edit_HSE_Inspection_RPL_Fragment extends Fragment implements Observer {

    private Context context=getActivity();
    private LinearLayout linearLayoutMain;
    private ImageView imageViewNext;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private String regionId,projectId,inspectionTypeId,locationId;
    private TextView textViewRegionLabel,textViewProjectLabel,textViewInspectionTypeLabel,textViewLocationLabel,textViewInspectionFrequencyLabel,textViewInspectionByLabel;
    private TextView textViewRegionName,textViewProjectName,textViewInspectionTypeName,textViewLocationName,textViewInspectionFrequency,textViewInspectionBy;
    private TextView textViewInspectionNumber,textViewInspectionDate;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private View view;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * The shared HSE model from SPCL_Application; it is assigned in onCreateView, so it stays null
     * until the view exists.
     */
    private UpdateHSEInspectionModel updateQualityInspectionModel=null;
    /**
     * Non-null only after onCreateView has run, which is why the visibility and observer callbacks
     * test it before touching the text views.
     */
    private SPCL_Application spcl_application=null;

    public Edit_HSE_Inspection_RPL_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_edit_quality_inspection_rpl, container, false);
        // An empty listener makes the root view clickable, so it consumes taps instead of letting
        // them reach views behind the fragment.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // These lookups need an attached activity, so they run here rather than in the
        // constructor.
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler =new SPCL_DatabaseHandler(getActivity());
        spcl_application=(SPCL_Application) getActivity().getApplication();
        updateQualityInspectionModel=spcl_application.getUpdateHSEInspectionModel();
        // Adds this fragment to the model's observer list; onDestroyView removes it so the model
        // does not keep calling update on a fragment whose views are gone.
        updateQualityInspectionModel.addObserver(this);
        // initializeUI reads the model, so it has to run after the assignment above.
        initializeUI();
        // applyTheme tints with Color.parseColor, which throws IllegalArgumentException if the
        // theme string is not a colour.
        colorTheme=spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        // Pairs with the addObserver call in onCreateView; each view creation adds one
        // registration, and each view destruction removes it.
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    public void initializeUI()
    {
        textViewRegionLabel=(TextView)view.findViewById(R.id.textView_Region_Label);
        // Only the region, project and inspection-type labels go through setCompulsoryAsterisk;
        // the other labels keep their layout text.
        textViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewRegionLabel.getText().toString().trim()));

        textViewProjectLabel=(TextView)view.findViewById(R.id.textView_Project_Label);
        textViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewProjectLabel.getText().toString().trim()));

        textViewInspectionTypeLabel=(TextView)view.findViewById(R.id.textView_Inspection_Type_Label);
        textViewInspectionTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewInspectionTypeLabel.getText().toString().trim()));

        textViewInspectionDate=(TextView)view.findViewById(R.id.textView_Inspection_Date_Value);

        textViewInspectionNumber=(TextView)view.findViewById(R.id.textView_Inspection_Number_Value);

        textViewRegionName=(TextView)view.findViewById(R.id.textView_Region_Value);

        textViewProjectName=(TextView)view.findViewById(R.id.textView_Project_Value);

        textViewInspectionTypeName=(TextView)view.findViewById(R.id.textView_Inspection_Type_Value);

        textViewInspectionBy=(TextView)view.findViewById(R.id.textView_Inspection_By_Value);

        textViewInspectionFrequency=(TextView)view.findViewById(R.id.textView_Inspection_Frequency_Value);

        linearLayoutMain=(LinearLayout)view.findViewById(R.id.rlCardMain);

        //Setting Values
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
        // setUserVisibleHint can arrive before onCreateView, while spcl_application is still null,
        // so this guard stops it from using text views that do not exist yet.
        if(isVisibleToUser&&(spcl_application!=null))
        {
            if(updateQualityInspectionModel!=null)
            {
                //Setting Values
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
        // Called by the Observable when the model notifies its observers; the guard skips the
        // refresh until onCreateView has run.
        if((spcl_application!=null))
        {
            if(updateQualityInspectionModel!=null)
            {
                //Setting Values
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

    public void applyTheme(String colorTheme)
    {
        // The toolbar colour is set on every API level, but the date field's drawable tint only
        // from API 23, where setCompoundDrawableTintList was added.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        if(Build.VERSION.SDK_INT>=23)
            textViewInspectionDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }


}
