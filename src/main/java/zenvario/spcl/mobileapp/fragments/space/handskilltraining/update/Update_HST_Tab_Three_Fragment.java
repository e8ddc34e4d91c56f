/*
 * Lets the user add text entries to two lists of a hand skill training record, tools utilized and
 * training details, and switch between the two list panels. Both lists live in this fragment and
 * are bound to RecyclerView adapters. They are filled from the application-wide update model when
 * the tab becomes visible and handed back to it when the tab is hidden, so the pager's visibility
 * callbacks drive the sync. The save button appends the typed description to whichever list the
 * radio buttons select and refreshes both counters. The card is locked when feedback was submitted
 * or when another user created the record.
 */
package zenvario.spcl.mobileapp.fragments.space.handskilltraining.update;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.HST_ToolUtilizedEditAdapter;
import zenvario.spcl.mobileapp.adapter.HST_TrainingDetailsEditAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.HST_ToolUtilizedModel;
import zenvario.spcl.mobileapp.model.HST_TrainingDetailsModel;
import zenvario.spcl.mobileapp.observers.quality.hand_skill_training.update.UpdateHandSkillTrainingModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class Update_HST_Tab_Three_Fragment extends Fragment implements View.OnClickListener, Observer {

    private View view;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private RecyclerView recyclerViewToolUtilized, recyclerViewTrainingDetail;
    private RecyclerView.LayoutManager mLayoutManager1, mLayoutManager2;

    private RadioGroup radioGroup;
    private RadioButton radioButtonToolUtilize, radioButtonDetailOfTraining;
    private EditText editTextDescription;
    private RelativeLayout relativeLayoutSave;

    /**
     * Local list given to toolUtilizedAdapter; entries added to it show only after
     * notifyDataSetChanged, and setUserVisibleHint passes this list to the model.
     */
    private ArrayList<HST_ToolUtilizedModel> toolsUtilizedArrayList = new ArrayList<>();
    private HST_ToolUtilizedEditAdapter toolUtilizedAdapter;

    private ArrayList<HST_TrainingDetailsModel> trainingDetailArrayList = new ArrayList<>();
    private HST_TrainingDetailsEditAdapter trainingDetailAdapter;

    LinearLayout lin_up_images, lin_up_files;
    View v_images, v_files;
    private RelativeLayout rlCardMain;
    private TextView textViewToolUtilizedLabel, textViewDetailsOfTrainingLabel;
    RelativeLayout rlToolsList, rlList_trai;
    InputMethodManager inputManager;
    private TextView txt_tools_count, txt_training_count;

    /**
     * Time of the last accepted save tap, in SystemClock.elapsedRealtime milliseconds; 0 means no
     * tap has been accepted yet.
     */
    private long mLastClickTime = 0;
    private UpdateHandSkillTrainingModel updateHandSkillTrainingModel;
    private int currentPageNumber = 0;
    /**
     * Becomes false when the record's creator differs from Constants.USER_ID; the value is passed
     * to both adapters when they are constructed.
     */
    private boolean isShownAdpatorCancle = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_edit_hst_two_sub_tabs_screen, container, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateHandSkillTrainingModel = spcl_application.getUpdateHandSkillTrainingModel();
        updateHandSkillTrainingModel.addObserver(this);
        // This must be decided before initializeUI, because the adapters built there take the
        // boolean by value and do not see later changes to the field.
        if (!updateHandSkillTrainingModel.getCreatedBy().equalsIgnoreCase(Constants.USER_ID)) {
            isShownAdpatorCancle = false;
        }

        initializeUI();

        if (updateHandSkillTrainingModel.isFeedbackSubmitted()) {
            disableAllControls(false, rlCardMain);
        }

        // With isEnable true, children stay enabled but lose focus, key listener and clickability.
        // When both conditions hold, this pass runs after the one above, so enabled ends up true.
        if (!updateHandSkillTrainingModel.getCreatedBy().equalsIgnoreCase(Constants.USER_ID)) {
            disableAllControls(true, rlCardMain);
        }

        // Counters are filled from the model's lists here, while the local lists stay empty until
        // the tab is shown. If both lists hold entries, showTraining runs first and showTools
        // second, so the tools panel is left open. For example, 2 tools and 3 details show counts
        // 2 and 3 with tools selected.
        if (updateHandSkillTrainingModel.getTrainingDetailArrayList().size() > 0) {
            txt_training_count.setText(String.valueOf(updateHandSkillTrainingModel.getTrainingDetailArrayList().size()));
            showTraining();
        }

        if (updateHandSkillTrainingModel.getToolUtilizedArrayList().size() > 0) {
            txt_tools_count.setText(String.valueOf(updateHandSkillTrainingModel.getToolUtilizedArrayList().size()));
            showTools();
        }

        // Tapping the tools header does the same as showTools, except the underline is set as a
        // drawable from the color resource rather than as a color.
        lin_up_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Tapping the training header has the same effect as showTraining.
        lin_up_files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // The model is held by the Application, so the observer must be removed or the model keeps
        // referencing this fragment after its view is destroyed.
        updateHandSkillTrainingModel.deleteObserver(this);
        super.onDestroyView();
    }


    /**
     * Highlights the tools header and underline in the primary color, darkens the training header
     * and shows only the tools panel. showTraining is its mirror, and both set the same views, so
     * switching leaves no stale highlight.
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

    private void initializeUI() {
        // Every view used by onCreateView, showTools, showTraining or onClick must be bound here,
        // since those run after initializeUI and read these fields.
        rlCardMain = (RelativeLayout) view.findViewById(R.id.rl_CardMain);
        // Kept so the soft keyboard can be hidden after each save tap.
        inputManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        mLayoutManager1 = new LinearLayoutManager(getActivity());
        recyclerViewToolUtilized = (RecyclerView) view.findViewById(R.id.recyclerView_Tools_Notes);
        recyclerViewToolUtilized.setLayoutManager(mLayoutManager1);
        toolUtilizedAdapter = new HST_ToolUtilizedEditAdapter(getActivity(), toolsUtilizedArrayList, null, isShownAdpatorCancle);
        recyclerViewToolUtilized.setAdapter(toolUtilizedAdapter);

        // Each RecyclerView needs its own LinearLayoutManager, since one layout manager cannot be
        // attached to two RecyclerViews.
        mLayoutManager2 = new LinearLayoutManager(getActivity());
        recyclerViewTrainingDetail = (RecyclerView) view.findViewById(R.id.recyclerView_Training_Details_notes);
        recyclerViewTrainingDetail.setLayoutManager(mLayoutManager2);
        trainingDetailAdapter = new HST_TrainingDetailsEditAdapter(getActivity(), trainingDetailArrayList, null, isShownAdpatorCancle);
        recyclerViewTrainingDetail.setAdapter(trainingDetailAdapter);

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
        rlToolsList = view.findViewById(R.id.rlToolsList);
        rlList_trai = view.findViewById(R.id.rlList_trai);
        txt_tools_count = view.findViewById(R.id.txt_tools_count);
        txt_training_count = view.findViewById(R.id.txt_training_count);
    }

    private void addToolsUtilized() {
        HST_ToolUtilizedModel hst_toolUtilizedModel = new HST_ToolUtilizedModel();
        hst_toolUtilizedModel.setToolUtilizedDescription("Description added by user");
        toolsUtilizedArrayList.add(hst_toolUtilizedModel);

        hst_toolUtilizedModel = new HST_ToolUtilizedModel();
        hst_toolUtilizedModel.setToolUtilizedDescription("Description added by user");
        toolsUtilizedArrayList.add(hst_toolUtilizedModel);

        hst_toolUtilizedModel = new HST_ToolUtilizedModel();
        hst_toolUtilizedModel.setToolUtilizedDescription("Description added by user");
        toolsUtilizedArrayList.add(hst_toolUtilizedModel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_Save:
                // A tap within 1000 ms of the last accepted one is dropped before anything else
                // runs. With an accepted tap at 5000 ms, a tap at 5600 (600 < 1000) returns early
                // and one at 6100 (1100) proceeds. elapsedRealtime is monotonic, so wall-clock
                // changes do not affect this.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Whitespace-only text trims to empty and is rejected with a toast.
                if (!editTextDescription.getText().toString().trim().isEmpty() && !editTextDescription.getText().toString().trim().equals("")) {
                    System.out.println("------------Not Empty------------");
                    HST_ToolUtilizedModel hst_toolUtilizedModel;
                    HST_TrainingDetailsModel hst_trainingDetailsModel;
                    // Any state other than the training radio being checked, including neither
                    // button checked, adds to the tools list.
                    if (radioButtonDetailOfTraining.isChecked()) {
                        System.out.println("Detail of Training");
                        showTraining();

                        hst_trainingDetailsModel = new HST_TrainingDetailsModel();
                        hst_trainingDetailsModel.setTrainingDetailDescription(editTextDescription.getText().toString().trim());
                        hst_trainingDetailsModel.setInfoType("Training Detail");
                        trainingDetailArrayList.add(hst_trainingDetailsModel);

                        // Both counters are refreshed after either add, so after a save they show
                        // the current sizes of both local lists.
                        trainingDetailAdapter.notifyDataSetChanged();
                        txt_tools_count.setText(String.valueOf(toolsUtilizedArrayList.size()));
                        txt_training_count.setText(String.valueOf(trainingDetailArrayList.size()));

                    } else {
                        System.out.println("Tool Utilized");
                        showTools();
                        hst_toolUtilizedModel = new HST_ToolUtilizedModel();
                        hst_toolUtilizedModel.setToolUtilizedDescription(editTextDescription.getText().toString().trim());
                        hst_toolUtilizedModel.setInfoType("Utilized Tool");
                        toolsUtilizedArrayList.add(hst_toolUtilizedModel);
                        toolUtilizedAdapter.notifyDataSetChanged();
                        txt_tools_count.setText(String.valueOf(toolsUtilizedArrayList.size()));
                        txt_training_count.setText(String.valueOf(trainingDetailArrayList.size()));
                    }
                } else {
                    System.out.println("------------Empty------------");
                    new GlobalToast().showToastMessage(getActivity(), "Enter description");
                }
                // Runs on both branches, so the field is cleared and the keyboard hidden even when
                // the input was rejected.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                break;
        }
    }

    /**
     * This can be called before onCreateView, and spcl_application is set only there, together
     * with the adapters, so its null check keeps the adapter calls from running too early.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On hide, the local lists are handed to the shared model so other code reading it sees
        // the entries added here.
        if (!isVisibleToUser) {
            if (spcl_application != null) {
                if (updateHandSkillTrainingModel != null) {
                    updateHandSkillTrainingModel.setTrainingDetailArrayList(trainingDetailArrayList);
                    updateHandSkillTrainingModel.setToolUtilizedArrayList(toolsUtilizedArrayList);
                }
            }
        } else {
            if (spcl_application != null) {
                if (updateHandSkillTrainingModel != null) {
                    // Copies from the model only while the local list is empty, so showing the tab
                    // again does not append the same entries twice. Once the local list has items,
                    // the model's contents are not reread.
                    if (toolsUtilizedArrayList.size() == 0) {
                        toolsUtilizedArrayList.addAll(updateHandSkillTrainingModel.getToolUtilizedArrayList());
                    }
                    System.out.println("Tool Utilized List Size:- " + toolsUtilizedArrayList.size());
                    toolUtilizedAdapter.notifyDataSetChanged();

                    if (trainingDetailArrayList.size() == 0) {
                        trainingDetailArrayList.addAll(updateHandSkillTrainingModel.getTrainingDetailArrayList());
                    }
                    System.out.println("Training Detail List Size:- " + trainingDetailArrayList.size());
                    trainingDetailAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    /**
     * Recursively walks the tree below parentLayout depth first. Each child, nested groups
     * included, gets enabled set to isEnable and loses focusability, key listener and
     * clickability, while parentLayout itself is untouched.
     */
    private void disableAllControls(boolean isEnable, ViewGroup parentLayout) {
        for (int i = 0; i < parentLayout.getChildCount(); i++) {
            View child = parentLayout.getChildAt(i);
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
     * Notifications from the model are ignored here; the lists sync only through
     * setUserVisibleHint.
     */
    @Override
    public void update(Observable o, Object arg) {
    }
}
