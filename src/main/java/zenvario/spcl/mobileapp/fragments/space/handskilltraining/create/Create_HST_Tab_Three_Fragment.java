/*
 * Lets the user build two lists of free-text notes for a hand skill training record, one for tools
 * used and one for training details, and hands both lists to a shared model held by the
 * application. Typing a description and tapping Save adds it to whichever list the radio buttons
 * select, refreshes that list's RecyclerView and both count labels, and switches the tab strip to
 * show that list. Two tab headers switch between the lists by recolouring the labels and underline
 * views and changing which list container is visible. The fragment observes the shared model while
 * its view exists, and when it stops being visible to the user it writes both lists into that
 * model.
 */
package zenvario.spcl.mobileapp.fragments.space.handskilltraining.create;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.HST_ToolUtilizedAdapter;
import zenvario.spcl.mobileapp.adapter.HST_TrainingDetailsAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.HST_ToolUtilizedModel;
import zenvario.spcl.mobileapp.model.HST_TrainingDetailsModel;
import zenvario.spcl.mobileapp.observers.quality.hand_skill_training.create.CreateHandSkillTrainingModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public class Create_HST_Tab_Three_Fragment extends Fragment implements View.OnClickListener, Observer {
    /**
     * Underline indicators beneath the two tab headers; only the active tab's indicator is visible
     * at a time.
     */
    View v_images, v_files;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    private RecyclerView.LayoutManager mLayoutManager1, mLayoutManager2;
    private ViewPager viewPager;
    private View view;
    private int currentPageNumber = 0;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RadioButton radioButtonToolUtilize;
    private RadioButton radioButtonDetailOfTraining;
    private RecyclerView recyclerViewToolUtilized;
    private RecyclerView recyclerViewTrainingDetail;
    private HST_ToolUtilizedAdapter toolUtilizedAdapter;
    private HST_TrainingDetailsAdapter trainingDetailAdapter;
    private EditText editTextDescription;
    private HashMap itemHeight;
    private int sumHeight;
    private RadioGroup radioGroup;
    private InputMethodManager inputManager;
    private TextView textViewToolUtilizedLabel;
    private TextView textViewDetailsOfTrainingLabel;
    private RelativeLayout relativeLayoutSave;
    private SPCL_Application spcl_application;
    /**
     * These lists are created with the fragment, not with its view, so entries survive when the
     * view is recreated; initializeUI wraps these same list objects in new adapters each time.
     */
    private ArrayList<HST_ToolUtilizedModel> toolUtilizedArrayList = new ArrayList<>();
    private ArrayList<HST_TrainingDetailsModel> trainingDetailArrayList = new ArrayList<>();
    /**
     * Elapsed-realtime time of the last Save tap that was accepted, used to ignore repeat taps
     * within one second.
     */
    private long mLastClickTime = 0;
    /**
     * Shared model taken from the Application object; setUserVisibleHint writes both lists into
     * it.
     */
    private CreateHandSkillTrainingModel createHandSkillTrainingModel;
    LinearLayout lin_up_images,lin_up_files;
    RelativeLayout rlToolsList, rlList_trai;
    private TextView txt_tools_count,txt_training_count;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_create_hst_two_sub_tabs_screen, container, false);

        // Requires the fragment to sit directly inside a ViewPager, because the container is cast
        // to one and its current item is read here.
        viewPager = (ViewPager) container;
        currentPageNumber = viewPager.getCurrentItem();

        System.out.println("Three Page Number :- " + currentPageNumber);


        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        spcl_application = (SPCL_Application) getActivity().getApplication();
        createHandSkillTrainingModel = spcl_application.getCreateHandSkillTrainingModel();
        // Registration is removed in onDestroyView, so this observer is tied to the lifetime of
        // the view rather than the fragment.
        createHandSkillTrainingModel.addObserver(this);

        // Must run before the listeners below are attached, because it looks up lin_up_images,
        // lin_up_files and every view those handlers change.
        initializeUI();

        // Has the same effect as showTools: the tools header is highlighted and the tools list
        // container is shown.
        lin_up_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textViewToolUtilizedLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                v_images.setBackground(ContextCompat.getDrawable(getActivity(), R.color.colorPrimary));
                textViewDetailsOfTrainingLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                v_files.setBackground(ContextCompat.getDrawable(getActivity(), R.color.black));
                v_images.setVisibility(View.VISIBLE);
                v_files.setVisibility(View.GONE);


                rlToolsList.setVisibility(View.VISIBLE);
                rlList_trai.setVisibility(View.GONE);

            }
        });

        // Mirrors the handler above for the training-details tab and has the same effect as
        // showTraining.
        lin_up_files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textViewDetailsOfTrainingLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                v_files.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                textViewToolUtilizedLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                v_images.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
                v_images.setVisibility(View.GONE);
                v_files.setVisibility(View.VISIBLE);

                rlToolsList.setVisibility(View.GONE);
                rlList_trai.setVisibility(View.VISIBLE);

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Without this, the model held by the application would keep a reference to this fragment
        // after its view is gone.
        createHandSkillTrainingModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Selects the tools tab by setting its label and underline to the primary colour, setting the
     * other tab's to black, and showing only the tools list container. Save calls it so the list
     * that just got an entry is the one on screen.
     */
    public void showTools() {
        textViewToolUtilizedLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        v_images.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        textViewDetailsOfTrainingLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        v_files.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
        v_images.setVisibility(View.VISIBLE);
        v_files.setVisibility(View.GONE);
        rlToolsList.setVisibility(View.VISIBLE);
        rlList_trai.setVisibility(View.GONE);
    }

    /**
     * Counterpart of showTools for the training-details tab; Save calls it after adding a training
     * detail.
     */
    public void showTraining() {
        textViewDetailsOfTrainingLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        v_files.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        textViewToolUtilizedLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        v_images.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
        v_images.setVisibility(View.GONE);
        v_files.setVisibility(View.VISIBLE);

        rlToolsList.setVisibility(View.GONE);
        rlList_trai.setVisibility(View.VISIBLE);
    }

    /**
     * Binds every view field from the inflated layout, so any of these fields read before this
     * call would still be null.
     */
    private void initializeUI() {


        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        mLayoutManager1 = new LinearLayoutManager(getActivity());
        recyclerViewToolUtilized = (RecyclerView) view.findViewById(R.id.recyclerView_Tools_Notes);
        recyclerViewToolUtilized.setLayoutManager(mLayoutManager1);
        // The adapter keeps this list object, so later additions only need notifyDataSetChanged,
        // not a new adapter.
        toolUtilizedAdapter = new HST_ToolUtilizedAdapter(getActivity(), toolUtilizedArrayList, null);
        recyclerViewToolUtilized.setAdapter(toolUtilizedAdapter);

        // The string the adapter reports is written straight into the tools count label, so that
        // label can change from inside the list as well as from Save.
        toolUtilizedAdapter.setOnItemClickListner(new HST_ToolUtilizedAdapter.onItemClickListner() {
            @Override
            public void onClick(String toolModels) {
                txt_tools_count.setText(toolModels);
            }
        });

        mLayoutManager2 = new LinearLayoutManager(getActivity());
        recyclerViewTrainingDetail = (RecyclerView) view.findViewById(R.id.recyclerView_Training_Details_notes);
        recyclerViewTrainingDetail.setLayoutManager(mLayoutManager2);
        trainingDetailAdapter = new HST_TrainingDetailsAdapter(getActivity(), trainingDetailArrayList, null);
        recyclerViewTrainingDetail.setAdapter(trainingDetailAdapter);


        // Same pattern as the tools adapter: the string the adapter passes back becomes the
        // training count text as it is.
        trainingDetailAdapter.setOnItemClickListner(new HST_TrainingDetailsAdapter.onItemClickListner() {
            @Override
            public void onClick(String trainingModels) {
                txt_training_count.setText(trainingModels);
            }
        });

        radioButtonToolUtilize = (RadioButton) view.findViewById(R.id.radio_Tool_Utilized);
        radioButtonDetailOfTraining = (RadioButton) view.findViewById(R.id.radio_Detail_Of_Training);

        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);

        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);

        textViewToolUtilizedLabel = (TextView) view.findViewById(R.id.textView_Tool_Utilized_Label);
        textViewDetailsOfTrainingLabel = (TextView) view.findViewById(R.id.textView_Details_Of_Training_Label);

        lin_up_images = view.findViewById(R.id.lin_up_images);
        lin_up_files = view.findViewById(R.id.lin_up_files);
        v_images = view.findViewById(R.id.v_images);
        v_files = view.findViewById(R.id.v_files);
        rlToolsList = (RelativeLayout) view.findViewById(R.id.rlToolsList);
        rlList_trai = (RelativeLayout) view.findViewById(R.id.rlList_trai);
        txt_tools_count = (TextView)view.findViewById(R.id.txt_tools_count);
        txt_training_count= (TextView)view.findViewById(R.id.txt_training_count);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_Save:
                // Debounce: a tap at 5000 ms elapsed followed by one at 5600 ms gives 600, which
                // is under 1000, so the second tap is ignored; a tap at 6200 ms gives 1200 and
                // goes ahead.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The text is trimmed before the check, so input of only spaces counts as empty
                // and goes to the toast branch.
                if (!(editTextDescription.getText().toString().trim().isEmpty()) &&
                        !(editTextDescription.getText().toString().trim() == "")) {

                    System.out.println("------------Not Empty------------");
                    // The radio choice decides the target list. Any case where the training radio
                    // is not checked, including when neither radio is checked, adds the entry to
                    // the tools list.
                    if (radioButtonDetailOfTraining.isChecked()) {
                        System.out.println("Detail of Training");
                        showTraining();
                        HST_TrainingDetailsModel trainingDetailsModel = new HST_TrainingDetailsModel();
                        trainingDetailsModel.setTrainingDetailDescription(editTextDescription.getText().toString().trim());
                        trainingDetailsModel.setInfoType("Training Detail");
                        trainingDetailArrayList.add(trainingDetailsModel);
                        trainingDetailAdapter.notifyDataSetChanged();
                        // Both counters are rewritten after every addition. For example, with 2
                        // tools and 0 details, adding a detail shows 2 and 1.
                        txt_tools_count.setText(String.valueOf(toolUtilizedArrayList.size()));
                        txt_training_count.setText(String.valueOf(trainingDetailArrayList.size()));
                    } else {
                        System.out.println("Tool Utilized");
                        showTools();
                        HST_ToolUtilizedModel toolUtilizedModel = new HST_ToolUtilizedModel();
                        toolUtilizedModel.setToolUtilizedDescription(editTextDescription.getText().toString().trim());
                        toolUtilizedModel.setInfoType("Utilized Tool");
                        toolUtilizedArrayList.add(toolUtilizedModel);
                        toolUtilizedAdapter.notifyDataSetChanged();
                        txt_tools_count.setText(String.valueOf(toolUtilizedArrayList.size()));
                        txt_training_count.setText(String.valueOf(trainingDetailArrayList.size()));

                    }
                } else {
                    System.out.println("------------Empty------------");
                    new GlobalToast().showToastMessage(getActivity(), "Enter description");
                }
                // Runs for both the saved and the rejected case, so the field is cleared and the
                // keyboard hidden even when the toast reports an empty description.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Fragment can receive this call before onCreateView, when spcl_application and the model
        // are still null, which is why both are checked before use.
        super.setUserVisibleHint(isVisibleToUser);

        // When the page becomes hidden, for example when the ViewPager moves to another tab, the
        // current lists are passed into the shared model so other parts of the app can read what
        // was entered here.
        if (!isVisibleToUser) {
            if (spcl_application != null) {
                if (createHandSkillTrainingModel != null) {
                    createHandSkillTrainingModel.setTrainingDetailArrayList(trainingDetailArrayList);
                    createHandSkillTrainingModel.setToolUtilizedArrayList(toolUtilizedArrayList);

                }
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
