/*
 * Shows a dialog that lists training types for searching and picking, then reports the pick back
 * to the fragment that opened it through that fragment's onActivityResult with result code 105.
 * The list comes from the "types" entry of the arguments bundle, or, when no bundle exists at all,
 * from an asynchronous database task that calls getTanningTypeList. A TextWatcher passes each edit
 * of the search box to the adapter's filter. With "doShowCheckbox" in the arguments, rows are
 * ticked and the Done button returns every ticked type as JSON arrays. Without it, tapping one row
 * returns that single type at once.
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

// Dialog for searching and selecting training types, passed in or fetched from the database

public class Search_HSTTrainingTypeListFragment extends DialogFragment implements View.OnClickListener,OnRecylerViewClickable,getAllTraningTypeListInterface,get_click_data{

    private static final String TAG = Search_HSTTrainingTypeListFragment.class.getSimpleName();
    private ImageView imageView_SPCL_SPACE_LOGO,imageViewCancel;
    private Button buttonDone;

    private EditText editTextSearchView;
    private View view;

    private Context context=getActivity();

    private String[] types={"Type 1","Type 2","Type 3","Type 4","Type 5"};

    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView textViewTitle;
    /**
     * progressbar stays visible only while the database task runs, and is hidden again in
     * getTanningTypeList.
     */
    private RelativeLayout relativeLayoutBottom,progressbar;
    private GenericHST_TypeListAdapter genericHSTTypeListAdapter;

    private InputMethodManager inputManager;
    private Bundle arguments;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Shared by conditionCheck, the adapter and getTanningTypeList; conditionCheck may swap it for
     * the bundled list, so its reference is only settled once conditionCheck returns.
     */
    private ArrayList<HST_TrainingTypesModel> trainingTypeList = new ArrayList<>();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view= inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Looked up before conditionCheck runs, because that method may make it visible.
        progressbar=(RelativeLayout)view.findViewById(R.id.progressbar);

        // Has to run before the adapter is built below, since it can replace trainingTypeList with
        // the list from the arguments and the adapter must be given the final list.
        conditionCheck();

        imageView_SPCL_SPACE_LOGO = (ImageView)view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBaseActivity appBaseActivity = (AppBaseActivity)getActivity();
                appBaseActivity.clickHomePage();
            }
        });

        textViewTitle = (TextView)view.findViewById(R.id.textView_Screen_Title);
        textViewTitle.setText(getResources().getString(R.string.hst_search_label));

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.type_search_hint));
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        arguments = getArguments();
        // Checkbox mode shows the bottom bar holding Done and collects several picks; in the other
        // mode the bar is hidden and a row tap returns through onRecyclerItemClicked.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {

            genericHSTTypeListAdapter = new GenericHST_TypeListAdapter(context, trainingTypeList, this,Search_HSTTrainingTypeListFragment.this,"",true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            genericHSTTypeListAdapter = new GenericHST_TypeListAdapter(context, trainingTypeList, this,Search_HSTTrainingTypeListFragment.this,"",false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }

        regionRecyclerView.setAdapter(genericHSTTypeListAdapter);

        addTextListener();
        // Keeps the keyboard closed when the dialog opens, so the list is not covered until the
        // user taps the search box.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    /**
     * When any arguments bundle exists, only its "types" entry is read and the database is never
     * queried, so a bundle without "types" leaves the list empty. The fetch runs only when
     * getArguments returns null.
     */
    private void conditionCheck(){


        trainingTypeList.clear();
        arguments = getArguments();
        if (arguments != null) {
            if(arguments.containsKey("types"))
            {
                // The list is replaced, not appended to, so whatever the caller bundled becomes
                // the list the adapter shows.
                trainingTypeList=(ArrayList<HST_TrainingTypesModel>)arguments.getSerializable("types");
            }

        }
        else
        {
            progressbar.setVisibility(View.VISIBLE);
            // Fetch training type list from database
            getAllTrainingTypeDetailTask getAllTrainingTypeDetailTask= new getAllTrainingTypeDetailTask(spcl_databaseHandler,Search_HSTTrainingTypeListFragment.this);
            // Runs in the background; its result comes back later through getTanningTypeList,
            // after onCreateView has already returned.
            getAllTrainingTypeDetailTask.execute((Void) null);
        }

    }



    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // Filtering is redone on every keystroke using the whole current text, so deleting
                // characters widens the results again.
                genericHSTTypeListAdapter.getFilter().filter(query.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.button_Done:

                JSONArray typeIds = new JSONArray();
                JSONArray typeNames = new JSONArray();

                ArrayList<HST_TrainingTypesModel> typesList =genericHSTTypeListAdapter.getHSTTypeList();
                String typeName = "";
                // Walks the adapter's list and builds three outputs at once: a comma-joined name
                // string plus matching JSON arrays of IDs and names, kept in the same order.
                for (int i = 0; i < typesList.size(); i++) {
                    HST_TrainingTypesModel model = typesList.get(i);
                    if (model.isTypeSelected()) {

                        String name = model.getTrainingTypeName().toString();
                        typeName  =  typeName +","+name;
                        // Each selected training type ID must be numeric text; Integer.parseInt
                        // throws NumberFormatException otherwise, and the dialog does not return.
                        typeIds.put(Integer.parseInt(model.getTrainingTypeID()));
                        typeNames.put(model.getTrainingTypeName());

                    }
                }

                // Each name was prefixed with a comma, so the first character is dropped: picking
                // "A" then "B" builds ",A,B", which becomes "A,B". When nothing was picked the
                // string stays empty and is left alone.
                if(typeName!=null && typeName.length()>0){typeName=typeName.substring(1, typeName.length());}


                // With no row ticked, nothing is sent back; a toast asks for at least one type and
                // the dialog stays open.
                if(typeIds.length()>0){

                    Intent intent = new Intent();
                    intent.putExtra("typeName", typeName);
                    intent.putExtra("typeIds", typeIds.toString());
                    intent.putExtra("typeNames", typeNames.toString());

                    // The caller reads "typeName", "typeIds" and "typeNames" from this intent; it
                    // requires a target fragment to have been set by whoever showed the dialog.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 105, intent);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    dismiss();
                }
                else {

                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.select_atleast_one_training_type));

                }

                break;

            case R.id.imageView_Cancel:
                dismiss();
                break;
        }

    }


    /**
     * Single-pick path: the tapped row's name and ID arrive as which and id and go back under the
     * keys "typeName" and "typeID", which differ from the keys the Done button uses, all with the
     * same code 105.
     */
    @Override
    public void onRecyclerItemClicked(int position, String which,String id) {

        Intent intent = new Intent();
        intent.putExtra("typeName", which);
        intent.putExtra("typeID", id);
        getTargetFragment().onActivityResult(getTargetRequestCode(), 105, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume because the dialog window exists by then; this stretches it to the full
        // screen width with height fitted to the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void getFunction(ArrayList<String> inspectionTypesArrayList_, String isFrom) {

    }

    @Override
    public void getStatus(ArrayList<String> inspectionStatusArrayList_) {

    }

    /**
     * Callback from the database task: hides the progress bar, appends the fetched types to
     * trainingTypeList and tells the adapter its data changed so the rows are redrawn.
     */
    @Override
    public void getTanningTypeList(ArrayList<HST_TrainingTypesModel> typeList) {

        progressbar.setVisibility(View.GONE);
        trainingTypeList.addAll(typeList);
        genericHSTTypeListAdapter.notifyDataSetChanged();
    }
}
