/*
 * Runs one ViewPager page where the user picks a corrective action for a quality internal
 * observation and enters its text, storing the result in a model shared through the application
 * object. On creation it loads the quality corrective actions from the local database into a
 * spinner. When the arguments carry an existing observation, it fills the label, spinner and text
 * fields from it and copies the name and other text into the model. Tapping the label opens a
 * picker dialog with request code 109, and onActivityResult writes the chosen ID and name to the
 * model. Typed text reaches the model only when the page stops being visible, and the fragment is
 * registered as the model's observer from onCreateView to onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create;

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

import androidx.annotation.Nullable;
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
import zenvario.spcl.mobileapp.fragments.spinner.CorrectiveAction1;
import zenvario.spcl.mobileapp.model.CorrectiveActionDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.create.CreateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class Create_Quality_Internal_Observation_CorrectiveAction_Fragment extends Fragment implements Observer {

    private Context context = getActivity();
    private ViewPager viewPager;
    private int currentPageNumber = 0;
    private View view;
    private CreateQualityInternalObservationModel createQualityInternalObservationModel;
    private SPCL_Application spcl_application;
    private FragmentManager fragmentManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Spinner spinnerCorrectiveAction;
    private Spinner_CorrectiveActionAdapter actionAdapter;
    private ArrayList<CorrectiveActionDetail> correctiveActionArrayList = new ArrayList<CorrectiveActionDetail>();
    /**
     * selectedPosition follows the spinner listener, while selectedActionPosition is the index
     * found when prefilling from the arguments and stays 0 when no ID matches.
     */
    private int selectedPosition = 0, selectedActionPosition = 0;
    private LinearLayout rlOtherCorrectiveAction, rlCorrectiveActionDescription;
    private TextInputEditText editTextCorrectiveActionDescription;
    private TextInputEditText editTextOtherCorrectiveAction;
    CardView cardViewfive, cardViewfour;
    private TextView textViewCorrectiveActionLabel;
    private TextView txt_read_more, txt_read_more_other;
    private String colorTheme;
    /**
     * Elapsed-realtime timestamp of the last accepted tap on the label, used to ignore taps that
     * come within one second of it.
     */
    private long mLastClickTime = 0;
    private CustomTextView probable_rootCause_lbl;
    private TextView textView_Corrective_Action_lbl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_quality_internal_observation_corrective_action, container, false);
        // Assumes the container passed in is the hosting ViewPager; any other parent would make
        // this cast throw ClassCastException.
        viewPager = (ViewPager) container;
        currentPageNumber = viewPager.getCurrentItem();
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_application = ((SPCL_Application) getActivity().getApplication());
        // The model comes from the application object, so every page of the pager that asks for it
        // reads and writes the same instance.
        createQualityInternalObservationModel = spcl_application.getQualityCreateInternalObservationModel();
        // Registration here is paired with deleteObserver in onDestroyView, so each created view
        // adds exactly one observer and removes it again.
        createQualityInternalObservationModel.addObserver(this);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // The list must be loaded before the UI is set up, because the spinner adapter is built
        // around this same list reference.
        correctiveActionArrayList = (ArrayList<CorrectiveActionDetail>) spcl_databaseHandler.getAllCorrectiveActions("Quality");

        //corrective action added to spinner list

        initializeUI();
        Bundle arguments = getArguments();
        // Prefilling happens only for arguments holding a serialized observation under "object";
        // otherwise the page starts empty with the spinner on its first entry.
        if (arguments != null && arguments.containsKey("object")) {
            Quality_Inspection_Observation_Model quality_inspection_observation_model = (Quality_Inspection_Observation_Model) arguments.getSerializable("object");

            //setting the corrective action data in the tab
            createQualityInternalObservationModel.setCorrectiveActionName(quality_inspection_observation_model.getCorrectiveActionName());
            createQualityInternalObservationModel.setOtherCorrectiveAction(quality_inspection_observation_model.getOtherCorrectiveAction());
            Log.d("msg", "CorrectiveName==frag==2" + quality_inspection_observation_model.getCorrectiveActionName());
            probable_rootCause_lbl.setText(quality_inspection_observation_model.getCorrectiveActionName());
            probable_rootCause_lbl.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

            // A name of exactly "Other" marks the description label as compulsory with an
            // asterisk; any other name resets the label to plain text and restores the hint.
            if (probable_rootCause_lbl.getText().toString().equals("Other")) {
                textView_Corrective_Action_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Corrective_Action_lbl.getText().toString()));
            } else {
                textView_Corrective_Action_lbl.setText("Proposed Corrective Action Description");
                editTextOtherCorrectiveAction.setHint(getActivity().getResources().getString(R.string.safety_inspcetion_observation_other_proposed_Corrective_Action_description));
            }

            //setting the corrective action data in the spinner
            for (int i = 0; i < correctiveActionArrayList.size(); i++) {
                // The whole list is scanned and the last entry with an equal ID, ignoring case,
                // wins; with no match the spinner falls back to index 0.
                if (quality_inspection_observation_model.getCorrectiveActionID().equalsIgnoreCase(correctiveActionArrayList.get(i).getCorrectiveActionID())) {
                    selectedActionPosition = i;
                }
            }
            spinnerCorrectiveAction.setSelection(selectedActionPosition);

            // Both branches put the stored other text into the free-text field and show both
            // layouts, whatever the name.
            if (quality_inspection_observation_model.getCorrectiveActionName().equalsIgnoreCase("Other")) {
                Log.d("msg==", "test_log_else" + quality_inspection_observation_model.getOtherCorrectiveAction());
                editTextOtherCorrectiveAction.setText(quality_inspection_observation_model.getOtherCorrectiveAction());
                rlCorrectiveActionDescription.setVisibility(View.VISIBLE);
                rlOtherCorrectiveAction.setVisibility(View.VISIBLE);
            } else {
                Log.d("msg==", "test_log_else" + quality_inspection_observation_model.getOtherCorrectiveAction());
                editTextOtherCorrectiveAction.setText(quality_inspection_observation_model.getOtherCorrectiveAction());
                rlCorrectiveActionDescription.setVisibility(View.VISIBLE);
                rlOtherCorrectiveAction.setVisibility(View.VISIBLE);
            }
        }
        // The read-more links are set up after prefilling and are shown in every case.
        initReadMore(view);
        // The theme string is passed to Color.parseColor, so it must be in a colour format that
        // method accepts or it throws IllegalArgumentException.
        colorTheme = spcl_universalFunctions.globalTheme();
        txt_read_more.setTextColor(Color.parseColor(colorTheme));
        txt_read_more_other.setTextColor(Color.parseColor(colorTheme));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the observer before the view is torn down stops the shared model from keeping
        // this fragment in its observer list.
        createQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Wires two links that open a full-screen dialog with the text currently in one of the two
     * fields, each with its own title.
     */
    private void initReadMore(View view) {
        txt_read_more = (TextView) view.findViewById(R.id.txt_read_more);
        txt_read_more_other = (TextView) view.findViewById(R.id.txt_read_more_other);
        txt_read_more.setVisibility(View.VISIBLE);
        txt_read_more_other.setVisibility(View.VISIBLE);
        txt_read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMore = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                // txt_read_more shows the free-text field for "Other", with a newline put in front
                // of the text to open a blank line in the dialog.
                bundle.putString("text", "\n" + editTextOtherCorrectiveAction.getText().toString());
                bundle.putString("Title", "Proposed Corrective Action Description");

                readMore.setArguments(bundle);
                readMore.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMore.show(getFragmentManager(), " Check");
            }
        });

        txt_read_more_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMore = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                // txt_read_more_other shows the description field, the one used for any action
                // other than "Other".
                bundle.putString("text", "\n" + editTextCorrectiveActionDescription.getText().toString());
                bundle.putString("Title", "Proposed Corrective Action-Description");

                readMore.setArguments(bundle);
                readMore.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMore.show(getFragmentManager(), " Check");
            }
        });
    }

    /**
     * Needs view and spcl_universalFunctions set and the corrective action list loaded, since it
     * looks up views, adds asterisks and builds the adapter from them.
     */
    private void initializeUI() {
        cardViewfive = (CardView) view.findViewById(R.id.cardViewfive);
        cardViewfour = (CardView) view.findViewById(R.id.cardViewfour);
        textViewCorrectiveActionLabel = (TextView) view.findViewById(R.id.textView_Corrective_Action_Label);
        // The label's layout text is trimmed before the compulsory asterisk is added.
        textViewCorrectiveActionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewCorrectiveActionLabel.getText().toString().trim()));

        textView_Corrective_Action_lbl = (TextView) view.findViewById(R.id.textView_Corrective_Action_lbl);
        editTextOtherCorrectiveAction = (TextInputEditText) view.findViewById(R.id.editText_Other_Corrective_Action);
        editTextOtherCorrectiveAction.setHint(R.string.safety_inspcetion_observation_other_proposed_Corrective_Action_description);
        // The cursor stays hidden until the user first taps the field, and the click listener then
        // shows it.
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
        // The listener is attached after the adapter, so the spinner's first selection also goes
        // through it and sets which layout is visible.
        spinnerCorrectiveAction.setOnItemSelectedListener(correctiveActionSelectedListener);
        rlOtherCorrectiveAction = (LinearLayout) view.findViewById(R.id.rl_Other_Corrective_Action);
        rlCorrectiveActionDescription = (LinearLayout) view.findViewById(R.id.rl_Corrective_Action_Description);
        probable_rootCause_lbl = (CustomTextView) view.findViewById(R.id.proposed_action_lbl);
        probable_rootCause_lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Bundle bundle = new Bundle();
                bundle.putString("title", "Proposed Corrective Action");
                CorrectiveAction1 correctiveAction = new CorrectiveAction1();
                correctiveAction.setArguments(bundle);
                // Request code 109 lets the picker return its choice to this fragment's
                // onActivityResult, which checks for the same code.
                correctiveAction.setTargetFragment(Create_Quality_Internal_Observation_CorrectiveAction_Fragment.this, 109);
                correctiveAction.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                correctiveAction.show(getFragmentManager(), getResources().getString(R.string.probable_rootCause_lbl));
            }
        });
        // The static inspection type name decides which card is shown: SWN shows cardViewfive, and
        // every other type shows cardViewfour.
        if (Constants.New_Inspection_TypeName.equalsIgnoreCase("Stop Work Notification (SWN)")) {
            cardViewfive.setVisibility(View.VISIBLE);
            cardViewfour.setVisibility(View.GONE);
        } else {
            cardViewfive.setVisibility(View.GONE);
            cardViewfour.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Keeps selectedPosition in step with the spinner. "Other" shows
     * the free-text field and hides the description field, and the reverse for any other entry.
     */
    AdapterView.OnItemSelectedListener correctiveActionSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
            selectedPosition = position;
            // Compares names with case-sensitive equals, so only "Other" spelled exactly this way
            // switches to the free-text layout.
            if (correctiveActionArrayList.get(position).getCorrectiveActionName().equals("Other")) {
                rlOtherCorrectiveAction.setVisibility(View.VISIBLE);
                rlCorrectiveActionDescription.setVisibility(View.GONE);
            } else {
                rlOtherCorrectiveAction.setVisibility(View.GONE);
                rlCorrectiveActionDescription.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {
            // The null checks skip saving when the hint arrives before onCreateView has set up the
            // application and model references.
            if (spcl_application != null && createQualityInternalObservationModel != null) {
                // Only one of the two texts is kept. The field that does not match the picked
                // label is cleared to an empty string in the model.
                if (probable_rootCause_lbl.getText().toString().equals("Other")) {
                    createQualityInternalObservationModel.setOtherCorrectiveAction(editTextOtherCorrectiveAction.getText().toString().trim());
                    createQualityInternalObservationModel.setCorrectiveActionDescription("");
                } else {
                    createQualityInternalObservationModel.setOtherCorrectiveAction("");
                    createQualityInternalObservationModel.setCorrectiveActionDescription(editTextCorrectiveActionDescription.getText().toString().trim());
                }
                // The name saved is the label's visible text, not a list lookup; the matching ID
                // is set only in onActivityResult.
                createQualityInternalObservationModel.setCorrectiveActionName(probable_rootCause_lbl.getText().toString());
                // For "Other" the description is overwritten with the untrimmed free text.
                // Example: field " pipe " gives other "pipe" and description " pipe ".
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

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker started from the label, with code 109, is handled; the result code is
        // not checked and data is used directly.
        if (requestCode == 109) {
            probable_rootCause_lbl.setText(data.getStringExtra("CorrectiveActionName"));
            probable_rootCause_lbl.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

            Log.d("msg==", "probable_rootCause_lbl==1" + data.getStringExtra("CorrectiveActionName"));

            // The same rule as during prefill applies: "Other" makes the description label
            // compulsory, and anything else resets the label text and hint.
            if (data.getStringExtra("CorrectiveActionName").equals("Other")) {
                textView_Corrective_Action_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Corrective_Action_lbl.getText().toString()));
            } else {
                textView_Corrective_Action_lbl.setText("Proposed Corrective Action Description");
                editTextOtherCorrectiveAction.setHint(R.string.safety_inspcetion_observation_other_proposed_Corrective_Action_description);
            }
            // ID and name go into the model right away, while the text fields are copied only when
            // the page is hidden.
            createQualityInternalObservationModel.setCorrectiveActionID(data.getStringExtra("CorrectiveActionID"));
            createQualityInternalObservationModel.setCorrectiveActionName(data.getStringExtra("CorrectiveActionName"));
            Log.d("CorrAction(MAC)", data.toString());
        }
    }
}
