/*
 * Builds one page of the HSE internal observation form, where the user picks a corrective action
 * and types its text. On creation it registers with the application-wide shared observation model
 * and loads the HSE corrective actions from the local database into a spinner. When an "object"
 * argument is present, it prefills the fields from a saved observation. The action is picked in a
 * dialog fragment whose result returns through onActivityResult with request code 109 and is
 * written straight into the shared model. When the page is hidden, setUserVisibleHint copies the
 * typed text into the same model, which is how the values reach the rest of the form.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Spinner_CorrectiveActionAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.spinner.CorrectiveActionForHSE;
import zenvario.spcl.mobileapp.model.CorrectiveActionDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class Create_HSE_Internal_Observation_CorrectiveAction_Fragment extends Fragment implements Observer {

    private Context context = getActivity();
    CardView cardViewfive, cardViewsix;
    private LinearLayout rlOtherCorrectiveAction, rlCorrectiveActionDescription;
    private TextInputEditText editTextOtherCorrectiveAction, editTextCorrectiveActionDescription;
    private TextView textViewCorrectiveActionLabel;
    private View view;
    private Spinner spinnerCorrectiveAction;
    private Spinner_CorrectiveActionAdapter actionAdapter;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    /**
     * The shared model taken from the application object, so every page of the form reads and
     * writes the same instance.
     */
    private CreateHSEInternalObservationModel createQualityInternalObservationModel;
    /**
     * Filled from the database with the "HSE" category and handed to the spinner adapter, so list
     * indexes match spinner positions.
     */
    private ArrayList<CorrectiveActionDetail> correctiveActionArrayList = new ArrayList<>();
    /**
     * selectedPosition follows the spinner listener. selectedActionPosition is the index matched
     * by ID in the edit path and stays 0, the first item, when nothing matches.
     */
    private int selectedPosition = 0, selectedActionPosition = 0;
    private TextView textView_Corrective_Action_lbl;
    private TextView txt_read_more;
    private TextView txt_read_more_other;
    private String colorTheme;
    private CustomTextView probable_rootCause_lbl;
    private ViewPager viewPager;
    /**
     * Index of the ViewPager page current when this view was created.
     */
    private int currentPageNumber=0;
    private FragmentManager fragmentManager;
    /**
     * Time of the last accepted tap on the action label, used for the one-second double-tap guard.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_hse_internal_observation_corrective_action, container, false);
        // Requires the fragment to be hosted directly in a ViewPager; any other container type
        // fails this cast.
        viewPager=(ViewPager)container;
        currentPageNumber=viewPager.getCurrentItem();
        fragmentManager=getActivity().getSupportFragmentManager();

        spcl_application = (SPCL_Application) getActivity().getApplication();
        createQualityInternalObservationModel = spcl_application.getHSEInternalObservationModel();
        // Paired with deleteObserver in onDestroyView, so the model stops holding this fragment
        // once its view is gone.
        createQualityInternalObservationModel.addObserver(this);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Must run before initializeUI, which builds the spinner adapter on this list.
        correctiveActionArrayList = (ArrayList<CorrectiveActionDetail>) spcl_databaseHandler.getAllCorrectiveActions("HSE");

        // Must run before the argument block below, which uses the label, spinner and edit fields
        // created here.
        initializeUI();
        cardViewfive = (CardView) view.findViewById(R.id.cardViewfive);
        cardViewsix = (CardView) view.findViewById(R.id.cardViewsix);
        textView_Corrective_Action_lbl = (TextView) view.findViewById(R.id.textView_Corrective_Action_lbl);

        Bundle bundle = getArguments();
        // Edit path: an existing observation was passed in, so its values seed both the screen and
        // the shared model.
        if (null != bundle && bundle.containsKey("object")) {
            Quality_Inspection_Observation_Model observation_model = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");

            // Writing into the model right away keeps the saved name and other-action text even if
            // the user never changes them.
            createQualityInternalObservationModel.setCorrectiveActionName(observation_model.getCorrectiveActionName());
            createQualityInternalObservationModel.setOtherCorrectiveAction(observation_model.getOtherCorrectiveAction());

            Log.d("msg", "CorrectiveName==frag==2" + observation_model.getCorrectiveActionName());
            probable_rootCause_lbl.setText(observation_model.getCorrectiveActionName());
            probable_rootCause_lbl.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            // Linear scan by ID ignoring case; the last match wins. For example, a match at index
            // 3 selects spinner item 3.
            for (int i = 0; i < correctiveActionArrayList.size(); i++) {
                if (observation_model.getCorrectiveActionID().equalsIgnoreCase(correctiveActionArrayList.get(i).getCorrectiveActionID()))
                    selectedActionPosition = i;
            }
            spinnerCorrectiveAction.setSelection(selectedActionPosition);
            // Both branches prefill the other-action field and show both sections, so an edited
            // observation displays both fields whatever its action name.
            if( observation_model.getCorrectiveActionName().equalsIgnoreCase("Other")) {
                Log.d("msg==","test_log_else" + observation_model.getOtherCorrectiveAction());
                editTextOtherCorrectiveAction.setText(observation_model.getOtherCorrectiveAction());
                rlCorrectiveActionDescription.setVisibility(View.VISIBLE);
                rlOtherCorrectiveAction.setVisibility(View.VISIBLE);
            }
            else
            {
                Log.d("msg==","test_log_else" + observation_model.getOtherCorrectiveAction());
                editTextOtherCorrectiveAction.setText(observation_model.getOtherCorrectiveAction());
                rlCorrectiveActionDescription.setVisibility(View.VISIBLE);
                rlOtherCorrectiveAction.setVisibility(View.VISIBLE);
            }

        }
        // The global inspection type name chooses the card: "Stop Work Notification (SWN)" shows
        // card six and hides five, and any other type does the reverse.
        if (Constants.New_Inspection_TypeName.equalsIgnoreCase("Stop Work Notification (SWN)")) {
            cardViewsix.setVisibility(View.VISIBLE);
            cardViewfive.setVisibility(View.GONE);
        } else {
            cardViewsix.setVisibility(View.GONE);
            cardViewfive.setVisibility(View.VISIBLE);
        }

        initReadMore(view);


        /*ApplyTheme*/
        String selectedTheme = spcl_universalFunctions.globalTheme();
        colorTheme = selectedTheme;
        // Has to follow initReadMore, because applyTheme colours the two read-more links found
        // there.
        applyTheme(selectedTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        createQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Each read-more link opens a full-screen ReadMoreDialog showing one field's current text with
     * a leading newline. The text is read at tap time, so the latest edits appear.
     */
    private void initReadMore(View view) {
        txt_read_more = (TextView) view.findViewById(R.id.txt_read_more);
        txt_read_more_other = (TextView) view.findViewById(R.id.txt_read_more_other);

        txt_read_more.setVisibility(View.VISIBLE);
        txt_read_more_other.setVisibility(View.VISIBLE);

        txt_read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ReadMoreDialog newFragment = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                // This link shows the other-action field under the "Proposed Corrective Action
                // Description" title.
                bundle.putString("text", "\n" + editTextOtherCorrectiveAction.getText().toString());
                bundle.putString("Title", "Proposed Corrective Action Description");
                newFragment.setArguments(bundle);
                newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                newFragment.show(getFragmentManager(), " Check");

            }
        });
        txt_read_more_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ReadMoreDialog newFragment = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                // This link shows the description field under the "Corrective Action Description"
                // title.
                bundle.putString("text", "\n" + editTextCorrectiveActionDescription.getText().toString());
                bundle.putString("Title", "Corrective Action Description");
                newFragment.setArguments(bundle);
                newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                newFragment.show(getFragmentManager(), " Check");

            }
        });

    }

    private void initializeUI() {
        textViewCorrectiveActionLabel = (TextView) view.findViewById(R.id.textView_Corrective_Action_Label);
        // Adds the compulsory asterisk to the layout's label text to mark the field as required.
        String correctiveActionLbl = spcl_universalFunctions.setCompulsoryAsterisk(textViewCorrectiveActionLabel.getText().toString().trim()).toString();
        textViewCorrectiveActionLabel.setText(correctiveActionLbl);

        editTextOtherCorrectiveAction = (TextInputEditText) view.findViewById(R.id.editText_Other_Corrective_Action);
        editTextOtherCorrectiveAction.setHint(R.string.safety_inspcetion_observation_other_proposed_Corrective_Action_description);
        // The cursor stays hidden until the field is tapped, when the click listener below turns
        // it on.
        editTextOtherCorrectiveAction.setCursorVisible(false);

        editTextOtherCorrectiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextOtherCorrectiveAction.setCursorVisible(true);
            }
        });
        editTextCorrectiveActionDescription = (TextInputEditText) view.findViewById(R.id.editText_Corrective_Action_Description);

        spinnerCorrectiveAction = (Spinner) view.findViewById(R.id.spinner_CorrecticeAction);
        actionAdapter = new Spinner_CorrectiveActionAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, correctiveActionArrayList);
        spinnerCorrectiveAction.setAdapter(actionAdapter);
        spinnerCorrectiveAction.setOnItemSelectedListener(correctiveActionSelectedListener);

        rlOtherCorrectiveAction = (LinearLayout) view.findViewById(R.id.rl_Other_Corrective_Action);
        rlCorrectiveActionDescription = (LinearLayout) view.findViewById(R.id.rl_Corrective_Action_Description);

        probable_rootCause_lbl = (CustomTextView) view.findViewById(R.id.proposed_action_lbl);
        probable_rootCause_lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps within 1000 ms of the last accepted one. For example, taps at 5000,
                // 5600 and 6200 ms: the second is dropped (600 < 1000), and the third is accepted
                // (1200 measured from 5000).
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.select_corrective_action));
                CorrectiveActionForHSE addNewEmployee = new CorrectiveActionForHSE();
                addNewEmployee.setArguments(bundle);
                // Request code 109 routes the picker's result back to onActivityResult on this
                // fragment.
                addNewEmployee.setTargetFragment(Create_HSE_Internal_Observation_CorrectiveAction_Fragment.this, 109);
                addNewEmployee.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                addNewEmployee.show(getFragmentManager(), getResources().getString(R.string.probable_rootCause_lbl));


            }
        });

    }

    /**
     * Toggles the two text sections by exact name match: "Other" shows the other-action field and
     * hides the description, and any other name does the opposite.
     */
    AdapterView.OnItemSelectedListener correctiveActionSelectedListener = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
            selectedPosition = position;
            CorrectiveActionDetail model2 = correctiveActionArrayList.get(position);
            if (model2.getCorrectiveActionName().equals("Other")) {
                rlOtherCorrectiveAction.setVisibility(View.VISIBLE);
                rlCorrectiveActionDescription.setVisibility(View.GONE);

            } else {
                rlOtherCorrectiveAction.setVisibility(View.GONE);
                rlCorrectiveActionDescription.setVisibility(View.VISIBLE);
            }
        }

        public void onNothingSelected(AdapterView<?> adapter) {
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser == false) {
            if (spcl_application != null && createQualityInternalObservationModel != null) {
                // The picked name is compared case-sensitively here, but ignoring case in the edit
                // path of onCreateView.
                if(probable_rootCause_lbl.getText().toString().equals("Other")){
                    // For "Other", the trimmed other-action text is kept and the description is
                    // cleared; otherwise the reverse.
                    createQualityInternalObservationModel.setOtherCorrectiveAction(editTextOtherCorrectiveAction.getText().toString().trim());
                    createQualityInternalObservationModel.setCorrectiveActionDescription("");
                }else{
                    createQualityInternalObservationModel.setOtherCorrectiveAction("");
                    createQualityInternalObservationModel.setCorrectiveActionDescription(editTextCorrectiveActionDescription.getText().toString().trim());
                }

                // The name saved is the label's visible text, which is the picker result or the
                // prefilled name.
                createQualityInternalObservationModel.setCorrectiveActionName(probable_rootCause_lbl.getText().toString());
                // For Other, the description ends up as the untrimmed text of the
                // other-action field, replacing the value set in the branch above.
                if (probable_rootCause_lbl.getText().toString().equals("Other")) {
                    createQualityInternalObservationModel.setCorrectiveActionDescription(editTextOtherCorrectiveAction.getText().toString());
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Receives the picker's result. The ID and name are stored in the model at once, separately
     * from the save in setUserVisibleHint.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // 109 is the request code set with setTargetFragment when the picker is opened.
        if (requestCode == 109) {

            probable_rootCause_lbl.setText(data.getStringExtra("CorrectiveActionName"));
            probable_rootCause_lbl.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

            Log.d("msg==", "probable_rootCause_lbl==1" + data.getStringExtra("CorrectiveActionName"));
            probable_rootCause_lbl.setTextColor(getActivity().getResources().getColor(R.color.black));

            // Picking "Other" marks the corrective action label as compulsory; any other pick
            // resets the other-action hint.
            if (data.getStringExtra("CorrectiveActionName").equals("Other")) {

                textView_Corrective_Action_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Corrective_Action_lbl.getText().toString()));

                /*Corrective Action mandatory when other selected*/

            } else {

                editTextOtherCorrectiveAction.setHint(R.string.safety_inspcetion_observation_other_proposed_Corrective_Action_description);
            }


            // The ID is stored only here, so the model's ID changes only through the picker, not
            // through the spinner.
            createQualityInternalObservationModel.setCorrectiveActionID(data.getStringExtra("CorrectiveActionID"));
            createQualityInternalObservationModel.setCorrectiveActionName(data.getStringExtra("CorrectiveActionName"));


            Log.d("CorrAction(MAC)", data.toString());
        }

    }

    /**
     * Colours the toolbar and both read-more links from the theme string. Color.parseColor throws
     * IllegalArgumentException if the string is not a colour it can parse.
     */
    public void applyTheme(String themeColor) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), themeColor);
        txt_read_more.setTextColor(Color.parseColor(themeColor));
        txt_read_more_other.setTextColor(Color.parseColor(themeColor));

    }

    /**
     * Called for each notification from the shared model while registered; it takes no action, so
     * the screen changes only through arguments, user input and picker results.
     */
    @Override
    public void update(Observable o, Object arg) {

    }


}
