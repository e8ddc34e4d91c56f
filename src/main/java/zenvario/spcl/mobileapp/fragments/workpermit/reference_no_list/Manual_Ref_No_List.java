/*
 * Dialog that lets the user pick one reference-number entry for a work-permit type and project.
 * onCreateView reads both IDs from the arguments, starts the loading task with itself as callback,
 * and attaches an adapter over an empty list; getManualRefNoList later fills that list and
 * attaches a new adapter. Picking a row, or the top select row, sends KEY, FILTER_ID, VALUE and
 * VALUE_CONSTANT to the target fragment through onActivityResult with result code
 * Constants.MANUAL_REF_NO, then dismisses. Constants.CLICK_ON_ADD_MEMBER is set true on each pick
 * and again in onStop.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.reference_no_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;

public class Manual_Ref_No_List extends DialogFragment implements View.OnClickListener,OnClickOnRefNoListListner,GatManualRefNoInterface{

    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();

    private View view;
    private EditText editTextSearchView;
    private RecyclerView.LayoutManager mLayoutManager;
    private InputMethodManager inputManager;
    private String departmentName = "";
    private String WorkPermitTypeID,ProjectId;
    private static final String TAG = "ActionByListFragment";
    private String projectID = "";
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private boolean progressCheck=false;
    private TextView textViewTitle;
    private ManualRefNoListAdapter manualRefNoListAdapter;
    private RecyclerView regionRecyclerView;
    private LinearLayout lltopSelect;
    /**
     * Shared with both adapters: the callback clears and refills this same list instead of
     * replacing it.
     */
    public ArrayList<AdditionalInfoRefNoList_Model> refNoList = new ArrayList<>();
    ProgressBar progressBar;

    public Manual_Ref_No_List() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_manual__ref__no__list, container, false);
        // Must run before the view is returned, since a window feature can only be requested
        // before content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressBar = (ProgressBar) v.findViewById(R.id.progressbar);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        initUI(v);
        initListner();

        // Without arguments both IDs stay null and reach the loader as null.
        if (getArguments() != null) {
            WorkPermitTypeID = getArguments().getString("WorkPermitTypeID");
            ProjectId = getArguments().getString("ProjectID");
        }
        System.out.println("Manual_Ref_No_List :"+WorkPermitTypeID+" , "+ProjectId);
        // The result arrives in getManualRefNoList only after onCreateView has returned and the
        // adapter below exists.
        new GetManualRefNoList(getActivity(), spcl_databaseHandler, this, WorkPermitTypeID, ProjectId).execute();

        mLayoutManager = new LinearLayoutManager(getActivity());
        regionRecyclerView.setLayoutManager(mLayoutManager);

        manualRefNoListAdapter = new ManualRefNoListAdapter(getActivity(), this, refNoList, false);
        regionRecyclerView.setAdapter(manualRefNoListAdapter);

       return v;
    }

    private void initListner() {
        lltopSelect.setOnClickListener(this);
    }

    private void initUI(View v) {

        textViewTitle = (TextView) v.findViewById(R.id.textView_Screen_Title);

        regionRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerView_Locations);
        lltopSelect=v.findViewById(R.id.lltopSelect);
        // The top select row is made visible on every open.
        lltopSelect.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                Constants.CLICK_ON_ADD_MEMBER = true;
                break;
            case R.id.lltopSelect:
                // Sends a placeholder choice: key 0, filter id 0 and the prompt text as both value
                // and value constant, under the same extras a real pick uses.
                Intent intent = new Intent();
                intent.putExtra("KEY", 0);
                intent.putExtra("FILTER_ID", 0);
                intent.putExtra("VALUE", "Select HSE Manual Ref. No.");
                intent.putExtra("VALUE_CONSTANT", "Select HSE Manual Ref. No.");
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.MANUAL_REF_NO, intent);
                Constants.CLICK_ON_ADD_MEMBER = true;
                dismiss();
                break;

        }
    }




    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sets the flag even when the dialog stops without a pick, such as when the app goes to
        // the background.
        Constants.CLICK_ON_ADD_MEMBER = true;
    }

    @Override
    public void getManualRefNoList(ArrayList<AdditionalInfoRefNoList_Model> refNoList_data) {
        // Refills the shared list in place, attaches a new adapter over it and hides the progress
        // bar; an empty result leaves the list empty.
        refNoList.clear();
        refNoList.addAll(refNoList_data);

        manualRefNoListAdapter = new ManualRefNoListAdapter(getActivity(), this, refNoList, false);
        regionRecyclerView.setAdapter(manualRefNoListAdapter);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClickRefNoList(int position, int key, int filterId, String value, String valueConstant) {
        // Packs the tapped entry's fields under the same four keys the placeholder path uses, so
        // the target reads both alike.
        Intent intent = new Intent();
        intent.putExtra("KEY", key);
        intent.putExtra("FILTER_ID", filterId);
        intent.putExtra("VALUE", value);
        intent.putExtra("VALUE_CONSTANT", valueConstant);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.MANUAL_REF_NO, intent);
        Constants.CLICK_ON_ADD_MEMBER = true;
        dismiss();
    }
}
