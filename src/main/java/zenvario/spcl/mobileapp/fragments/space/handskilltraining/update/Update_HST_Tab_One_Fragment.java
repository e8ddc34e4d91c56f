/*
 * Shows the region, project and training type of the hand skill training record held in the
 * application-wide update model. The values sit in text views, and their labels get a compulsory
 * marker. The fragment registers as an observer of that shared model in onCreateView and removes
 * itself in onDestroyView. It refreshes the three values on model notifications and whenever the
 * fragment becomes visible to the user. After the views are bound, the card is locked when
 * feedback was submitted or when the record's creator differs from Constants.USER_ID.
 */
package zenvario.spcl.mobileapp.fragments.space.handskilltraining.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.observers.quality.hand_skill_training.update.UpdateHandSkillTrainingModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

public class Update_HST_Tab_One_Fragment extends Fragment implements View.OnClickListener, Observer
{

    private View view;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private UpdateHandSkillTrainingModel updateHandSkillTrainingModel;

    private TextView textViewRegionLabel,textViewRegion;
    private TextView textViewProjectLabel,textViewProject;
    private TextView textViewTrainingTypeLabel,textViewTrainingType;
    private LinearLayout rlCardMain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view=inflater.inflate(R.layout.fragment_edit_hst_tab_one_screen,container,false);
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        fragmentManager=getActivity().getSupportFragmentManager();
        spcl_databaseHandler=new SPCL_DatabaseHandler(getActivity());
        spcl_application=(SPCL_Application)getActivity().getApplication();
        // The model comes from the Application object, so it is shared with the sibling tab
        // fragments and outlives this view; initializeUI must run after this line because it reads
        // the model.
        updateHandSkillTrainingModel=spcl_application.getUpdateHandSkillTrainingModel();
        updateHandSkillTrainingModel.addObserver(this);
        initializeUI();
        // Locking has to come after initializeUI, because it walks rlCardMain, which is only
        // assigned there.
        if (updateHandSkillTrainingModel.isFeedbackSubmitted())
        {
            disableAllControls(false,rlCardMain);
        }

        // With isEnable true, children stay enabled but still lose focus, key listener and
        // clickability. When both conditions hold, this pass runs last, so the controls end up
        // enabled yet not clickable. A null creator would throw a NullPointerException here.
        if (!updateHandSkillTrainingModel.getCreatedBy().equalsIgnoreCase(Constants.USER_ID))
        {
            disableAllControls(true,rlCardMain);
        }
        return view;
    }

    @Override
    public void onDestroyView()
    {
        // The model lives in the Application, so without this removal it would keep calling update
        // on this fragment after its views are gone.
        updateHandSkillTrainingModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI()
    {
        rlCardMain=view.findViewById(R.id.rl_CardMain);
        textViewRegionLabel=(TextView)view.findViewById(R.id.textView_Region_Label);
        textViewProjectLabel=(TextView)view.findViewById(R.id.textView_Project_Label);
        textViewTrainingTypeLabel=(TextView)view.findViewById(R.id.textView_Training_Type_Label);

        textViewRegion=(TextView)view.findViewById(R.id.textView_Region_Value);
        textViewProject=(TextView)view.findViewById(R.id.textView_Project_Value);
        textViewTrainingType=(TextView)view.findViewById(R.id.textView_Training_Type_Value);

        textViewRegion.setText(updateHandSkillTrainingModel.getRegionName());
        textViewProject.setText(updateHandSkillTrainingModel.getProjectName());
        textViewTrainingType.setText(updateHandSkillTrainingModel.getTrainingTypeName());

        textViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewRegionLabel.getText().toString().trim()));
        textViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewProjectLabel.getText().toString().trim()));
        textViewTrainingTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTrainingTypeLabel.getText().toString().trim()));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {

        }
    }

    /**
     * This can be called before onCreateView, and spcl_application is only set there, so the null
     * check keeps this from touching text views that do not exist yet.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            if (spcl_application!=null)
            {
                if (updateHandSkillTrainingModel!=null)
                {
                    textViewRegion.setText(updateHandSkillTrainingModel.getRegionName());
                    textViewProject.setText(updateHandSkillTrainingModel.getProjectName());
                    textViewTrainingType.setText(updateHandSkillTrainingModel.getTrainingTypeName());
                }
            }
        }
    }

    /**
     * Called when the shared model notifies its observers; it rereads the same three names so this
     * tab matches the model's current values.
     */
    @Override
    public void update(Observable o, Object arg)
    {
        textViewRegion.setText(updateHandSkillTrainingModel.getRegionName());
        textViewProject.setText(updateHandSkillTrainingModel.getProjectName());
        textViewTrainingType.setText(updateHandSkillTrainingModel.getTrainingTypeName());
    }

    /**
     * Walks the view tree below parentLayout depth first. Each child, nested groups included, gets
     * enabled set to isEnable and loses focusability, key listener and clickability. parentLayout
     * itself is left untouched.
     */
    private void disableAllControls(boolean isEnable, ViewGroup parentLayout)
    {
        for (int i = 0; i < parentLayout.getChildCount(); i++)
        {
            View child = parentLayout.getChildAt(i);
            child.setEnabled(isEnable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup)
            {
                disableAllControls(isEnable, (ViewGroup) child);
            }

        }
    }
}
