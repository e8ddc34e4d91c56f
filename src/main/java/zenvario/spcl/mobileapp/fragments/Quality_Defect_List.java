/*
 * Shows a dialog listing quality defects and returns the IDs of the ones the user leaves selected
 * to the fragment that opened it. onCreateView reads the preselected IDs from the "Ids" argument,
 * shows a progress bar and starts getQualityDefectDeatilsTask. The task hands its rows back
 * through getListQuaDefect, which appends them to the shared list, marks the preselected ones,
 * hides the progress bar and installs a new adapter. Typing in the search box filters through
 * whichever adapter the field holds at that moment. Done scans the same list for selected items
 * and sends their IDs to the target fragment before dismissing.
 */
package zenvario.spcl.mobileapp.fragments;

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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericDefectAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getListQualityDefect;
import zenvario.spcl.mobileapp.dbasync.task.getQualityDefectDeatilsTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.DefectDetails;

import java.util.ArrayList;

/**
 * Acts as its own click listener, row-click listener and receiver of the defect-loading callback.
 */
public class Quality_Defect_List extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable,getListQualityDefect{
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private EditText editTextSearchView;
    private GenericDefectAdapter genericDefectAdapter;
    /**
     * Backing list for the adapter and the list that Done scans; getListQuaDefect appends to it
     * with addAll and never clears it.
     */
    private ArrayList<DefectDetails> QualityDefectModelArrayList = new ArrayList<DefectDetails>();
    private Context context = getActivity();
    private ImageView imageViewCancel;
    private TextView textViewTitle;
    private static final String TAG = "DefectListFragment";
    private View view;
    private RelativeLayout rlBottom;
    private Button button_Done;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private Bundle bundle;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String FromString;
    /**
     * Preselected defect IDs taken from the arguments, compared to each defect ID ignoring case.
     */
    private ArrayList<String> Ids;
    private ProgressBar progressbar;
    InputMethodManager inputManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // Called here, before the dialog's content is attached, because a window accepts feature
        // requests only before that point.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        bundle = getArguments();
        // The caller must pass arguments holding an "Ids" string list; both the bundle and the
        // list are used without null checks.
        Ids = bundle.getStringArrayList("Ids");
        rlBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);

        button_Done = (Button) view.findViewById(R.id.button_Done);
        button_Done.setOnClickListener(this);
        rlBottom.setVisibility(View.VISIBLE);

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();

            }
        });


        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
        progressbar.setVisibility(View.VISIBLE);
        // Defects are delivered asynchronously through getListQuaDefect
        new getQualityDefectDeatilsTask(spcl_databaseHandler,this).execute((Void) null);
        for(int i = 0; i<QualityDefectModelArrayList.size(); i++) {
            DefectDetails defectDetails = QualityDefectModelArrayList.get(i);
            for(int j = 0; j<Ids.size(); j++) {
                if(defectDetails.getQualityObservationDefects_ID().equalsIgnoreCase(Ids.get(j))){
                    defectDetails.setDefectSelected(true);
                }
            }

        }

        textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
        textViewTitle.setText(getResources().getString(R.string.construction_activity_list_screen_name));

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.construction_activity_search_hint));

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // Built over the shared list, which has no rows yet; getListQuaDefect replaces this
        // adapter once the rows arrive.
        genericDefectAdapter = new GenericDefectAdapter(context, QualityDefectModelArrayList, this,true);
        regionRecyclerView.setAdapter(genericDefectAdapter);
        addTextListener();

        // Keeps the soft keyboard closed when the dialog opens, even though the search box is on
        // screen.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    /**
     * Each keystroke hands the full query to the adapter's Filter; the other two watcher callbacks
     * do nothing.
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {


                // Reads the genericDefectAdapter field on every change, so after getListQuaDefect
                // swaps adapters the filter runs on the loaded list.
                genericDefectAdapter.getFilter().filter(query.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable query) {


            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
            case R.id.button_Done:
                // Collects the IDs of items whose selected flag is set, in list order; when
                // nothing is selected the list is sent empty.
                ArrayList<String> mslno = new ArrayList<>();
                for (int j = 0; j < QualityDefectModelArrayList.size(); j++) {
                    DefectDetails observationsTitleDetailsModel = QualityDefectModelArrayList.get(j);
                    if(observationsTitleDetailsModel.isDefectSelected()) {
                        mslno.add(observationsTitleDetailsModel.getQualityObservationDefects_ID());

                    }
                }

                Intent intent = new Intent();
                intent.putExtra("DefectIDs", mslno);
                // Delivers the result straight to the target fragment with result code 909 and the
                // original request code. The opener must have set a target fragment.
                getTargetFragment().onActivityResult(
                        getTargetRequestCode(), 909, intent);
                dismiss();
                break;

        }

    }

    /**
     * Row clicks need no handling here; Done reads the selection from the items' flags.
     */
    @Override
    public void onRecyclerItemClicked(int id, String Value, String from) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Applied in onResume, after the dialog is shown, so the window spans the full width and
        // wraps its content height.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Called by getQualityDefectDeatilsTask with the loaded defects.
     */
    @Override
    public void getListQuaDefect(ArrayList<DefectDetails> listQuaDefect) {
        QualityDefectModelArrayList.addAll(listQuaDefect);

        for(int i = 0; i<QualityDefectModelArrayList.size(); i++) {
            DefectDetails defectDetails = QualityDefectModelArrayList.get(i);
            for(int j = 0; j<Ids.size(); j++) {
                // Nested loop costs items × IDs comparisons; for example, ID "d7" in Ids selects a
                // defect whose ID is "D7".
                if(defectDetails.getQualityObservationDefects_ID().equalsIgnoreCase(Ids.get(j))){
                    defectDetails.setDefectSelected(true);
                }
            }

        }
        progressbar.setVisibility(View.GONE);
        // A fresh adapter is set so the list shows the new rows with their preselection flags.
        genericDefectAdapter = new GenericDefectAdapter(context, QualityDefectModelArrayList,this,true);
        regionRecyclerView.setAdapter(genericDefectAdapter);
    }
}
