/*
 * Shows a dialog listing training types that can be searched and, when asked for, multi-selected
 * and confirmed with a Done button. The list either comes ready-made from the "types" argument or,
 * only when no arguments are given, from a background database load that reports back through
 * getTanningTypeList. A text watcher passes search input to the adapter's filter. Done collects
 * the checked types into a comma-joined name string plus JSON arrays of ids and names, and returns
 * them to the target fragment's onActivityResult with result code 105.
 */
package zenvario.spcl.mobileapp.fragments.spinner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericHST_TypeListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getAllTraningTypeListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getAllTrainingTypeDetailTask;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.HST_TrainingTypesModel;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.util.ArrayList;

import org.json.JSONArray;

public class HSTTrainingTypeListFragment extends DialogFragment
        implements View.OnClickListener, OnRecylerViewClickable , getAllTraningTypeListInterface,get_click_data  {
    private static final String TAG = "HSTTrainingTypeListFragment";
    /**
     * Null at construction because no activity is attached yet; onAttach replaces it before the
     * view is built.
     */
    private Context context=getActivity();
    private ImageView imageViewCancel;
    private EditText editTextSearchView;
    private TextView textViewTitle,txt_recent_transact;
    private RecyclerView regionRecyclerView;
    private GenericHST_TypeListAdapter genericHSTTypeListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private View view;
    private Bundle arguments;
    private InputMethodManager inputManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private RelativeLayout progressbar;
    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;
    /**
     * conditionCheck may replace this list with the one passed in the arguments, so the adapter
     * has to be built after that call to see the right list.
     */
    private ArrayList<HST_TrainingTypesModel> trainingTypeList=new ArrayList<>();
    private ImageView imageView_SPCL_SPACE_LOGO;
   private String[] types={"Type 1","Type 2","Type 3","Type 4","Type 5"};
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the bottom-sheet theme on a plain DialogFragment, so onResume sets the window size
        // itself.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);

        // Remove title bar
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        txt_recent_transact = view.findViewById(R.id.txt_recent_transact);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Must be found before conditionCheck runs next, because conditionCheck shows it when it
        // starts a load.
        progressbar=view.findViewById(R.id.progressbar);

        //Method Calling
        conditionCheck();



        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = view.findViewById(R.id.search);
        // The hint is fixed here, unlike the title, which can come from the arguments.
        editTextSearchView.setHint(getString(R.string.type_search_hint));
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom=view.findViewById(R.id.rlBottom);

        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        arguments = getArguments();
        if (arguments != null && arguments.containsKey("title")) {
            txt_recent_transact.setText(arguments.getString("title"));
        }

        // Only the presence of "doShowCheckbox" matters, not its value; with it the adapter shows
        // selectable rows and the bottom bar is visible, and without it the bottom bar is hidden.
        if(arguments!=null&&arguments.containsKey("doShowCheckbox")){
            genericHSTTypeListAdapter = new GenericHST_TypeListAdapter(context,trainingTypeList, this,this,"", true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }else{
            genericHSTTypeListAdapter = new GenericHST_TypeListAdapter(context,trainingTypeList, this,this,"", false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        regionRecyclerView.setAdapter(genericHSTTypeListAdapter);
        addTextListener();
        // Keeps the keyboard closed when the dialog opens, even though the search field is
        // present.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    /**
     * With a "types" entry, the field is replaced by that serialized list, so the clear above only
     * touched the old list. A bundle without "types" leaves the list empty with nothing loaded,
     * and only a null bundle starts the database task.
     */
    private void conditionCheck() {

        trainingTypeList.clear();
        Bundle arguments=getArguments();
        if(arguments!=null){
            if(arguments.containsKey("types")){
                // The unchecked cast expects an ArrayList of HST_TrainingTypesModel; a value of
                // another type fails with a ClassCastException.
                trainingTypeList= (ArrayList<HST_TrainingTypesModel>) arguments.getSerializable("types");
            }
        }else{
            progressbar.setVisibility(View.VISIBLE);
            // Results come back through getTanningTypeList, which appends to the list the adapter
            // already holds.
            new getAllTrainingTypeDetailTask(spcl_databaseHandler,this).execute((Void)null);
        }
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                    // Each change refilters using the full text typed so far.
                    genericHSTTypeListAdapter.getFilter().filter(s.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.button_Done:
                JSONArray trainingTypeJsonArray = new JSONArray();
                JSONArray trainingTypeNameJsonArray = new JSONArray();
                String selectedTypeName="";
               // Selection flags are read from the models the adapter returns, not from
               // trainingTypeList directly.
               ArrayList<HST_TrainingTypesModel> moduleList= genericHSTTypeListAdapter.getHSTTypeList();
                for (int i = 0; i <moduleList.size() ; i++) {

                    HST_TrainingTypesModel trainingTypesModel=moduleList.get(i);
                    //If selected checkbox then
                    if(trainingTypesModel.isTypeSelected()){
                        // Every name is prefixed with a comma, so selecting "Fire" then "Height"
                        // builds ",Fire,Height", and the leading comma is cut off below to give
                        // "Fire,Height".
                        selectedTypeName=selectedTypeName+","+trainingTypesModel.getTrainingTypeName().toString();

                        // Ids are held as strings but sent as numbers; a non-numeric id throws a
                        // NumberFormatException out of this handler.
                        trainingTypeJsonArray.put(Integer.parseInt(trainingTypesModel.getTrainingTypeID()));
                        trainingTypeNameJsonArray.put(trainingTypesModel.getTrainingTypeName());
                    }
                }
                // With nothing selected the string stays empty and is left as is.
                if(selectedTypeName!=null&&selectedTypeName.length()>0) {
                    selectedTypeName = selectedTypeName.substring(1, selectedTypeName.length());
                }
                // At least one type must be selected; otherwise a toast asks for one and the
                // dialog stays open.
                if (trainingTypeJsonArray != null && trainingTypeJsonArray.length() > 0) {
                    Intent data = new Intent();
                    data.putExtra("typeName", selectedTypeName);
                    data.putExtra("typeIds", trainingTypeJsonArray.toString());
                    data.putExtra("typeNames", trainingTypeNameJsonArray.toString());
                    // The caller must have set a target fragment; the request code it set is
                    // passed back with result code 105.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 105, data);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    dismiss();
                } else {
                    new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.select_atleast_one_training_type));
                }
                break;
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    /**
     * Single taps do nothing here; choices are taken from the selection flags when Done is
     * pressed.
     */
    @Override
    public void onRecyclerItemClicked(int position, String id, String code) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stretches the window to full width, with height fitting the content, and reapplies this
        // every time the dialog resumes.
        getDialog().getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void getFunction(ArrayList<String> functions, String recentTransactionMeesage) {

    }

    @Override
    public void getStatus(ArrayList<String> statusList) {

    }

    /**
     * Hides the spinner, appends the loaded rows into the list the adapter already holds, and
     * notifies that adapter instead of creating a new one.
     */
    @Override
    public void getTanningTypeList(ArrayList<HST_TrainingTypesModel> trainingTypeList) {
        progressbar.setVisibility(View.GONE);
        this.trainingTypeList.addAll(trainingTypeList);

        genericHSTTypeListAdapter.notifyDataSetChanged();

    }
}
