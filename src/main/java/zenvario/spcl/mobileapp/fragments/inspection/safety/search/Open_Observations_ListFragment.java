/*
 * Shows, inside a dialog, the observations of one inspection fetched from the server, and lets the
 * user tick some of them and close them with one shared remark. onCreateView reads the
 * inspectionID argument, starts the fetch and wires up the list, the select-all box, the remarks
 * field and the close button. onFetchedListInternalObservation fills observationArrayList, then
 * disables the controls when closing is not allowed or nothing is left open. Row ticks arrive
 * through onSelection and select-all changes through onCheckedChanged, and the isNormalCall flag
 * tells a user change of the box from one made by code. A successful close clears the remarks and
 * fetches the list again, while the cancel icon reports result code 102 to the target fragment.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Searched_Observation_ListAdapter;
import zenvario.spcl.mobileapp.async.quality.inspection.search.GetAllObservationsToCloseAsync;
import zenvario.spcl.mobileapp.async.safety.inspection.search.CloseObservationAsync;
import zenvario.spcl.mobileapp.interfaces.OnCloseObservations;
import zenvario.spcl.mobileapp.interfaces.OnSelection;
import zenvario.spcl.mobileapp.interfaces.safety.internal_observation.search.OnFetchedListInternalObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InternalObservationDetail;
import zenvario.spcl.mobileapp.model.ObservationClosureModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Open_Observations_ListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, CompoundButton.OnCheckedChangeListener,OnFetchedListInternalObservation,OnSelection,OnCloseObservations {
    private View view;
    private ImageView imageViewCancel;
    private CustomTextView customTextViewScreenTitle;
    private RecyclerView observationRecyclerView;
    private Searched_Observation_ListAdapter observationListAdapter;
    /**
     * The one list that the adapter and both server callbacks work on; each row's isClose flag
     * marks it for closing.
     */
    private ArrayList<InternalObservationDetail> observationArrayList=new ArrayList<>();
    private CheckBox checkBoxSelectAll;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Button buttonCloseObservations;
    private CustomEditText customEditTextClosureRemarks;
    /**
     * Kept from getArguments() so the callbacks can reuse inspectionID and inspectionStatus after
     * onCreateView has returned.
     */
    private Bundle bundle;
    /**
     * True when a select-all change comes from the user and must be copied to every row.
     * selectionCheck sets it false just before it changes the box itself, and both
     * onCheckedChanged and its posted refresh set it back to true.
     */
    private boolean isNormalCall=true;
    private TextView textView_Description_Label;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must exist before initializeUI, which uses it to add the asterisk to the description
        // label.
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view=inflater.inflate(R.layout.fragment_cardview_safety_internal_observations_list_screen,container,false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Runs after the inflate because every lookup in initializeUI goes through view.
        initializeUI();

        // get bundle arguments
        bundle=getArguments();

        // Without a non-null inspectionID nothing is fetched and only the header and cancel icon
        // are set up; the list, select-all box, remarks field and close button fields stay unset.
        if (bundle.containsKey("inspectionID") && bundle.getString("inspectionID") != null) {
            //API call for fetching internal observation list
            fetchInternalObservationList(bundle.getString("inspectionID"));

            // The adapter is handed observationArrayList itself, which the callbacks later clear
            // and refill before calling notifyDataSetChanged.
            observationListAdapter = new Searched_Observation_ListAdapter(getActivity(), observationArrayList, this,this);
            observationRecyclerView = view.findViewById(R.id.recyclerView_Observations);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            observationRecyclerView.setLayoutManager(layoutManager);
            observationRecyclerView.setAdapter(observationListAdapter);

            checkBoxSelectAll = view.findViewById(R.id.checkbox_Select_All);
            checkBoxSelectAll.setOnCheckedChangeListener(this);

            buttonCloseObservations=view.findViewById(R.id.button_Close_Observations);
            buttonCloseObservations.setOnClickListener(this);

            customEditTextClosureRemarks=view.findViewById(R.id.editText_Closure_Remarks);

        }
        return view;
    }

    private void initializeUI(){
        //initialize ImageView
        imageViewCancel=view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        //initialize customTextViewScreenTitle
        customTextViewScreenTitle=view.findViewById(R.id.textView_User_Name);
        customTextViewScreenTitle.setText(getResources().getString(R.string.sd_inspection_open_observations_pop_up_header_label));

        //initialize TextView
        textView_Description_Label=view.findViewById(R.id.textView_Description_Label);
        // Takes the label text from the layout and runs it through setCompulsoryAsterisk, marking
        // the remarks as required, which onClick enforces.
        textView_Description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Description_Label.getText().toString()));
    }

    /**
     * function to fetch internal observation list
     * **/
    private void fetchInternalObservationList(String inspectionID)
    {
        // When offline, nothing is requested and no message is shown, so the list stays as it was.
        if (Connectivity.isConnected(getActivity()))
        {
            // The loader is hidden only in onFetchedListInternalObservation.
            spcl_universalFunctions.showSpaceLoader(getContext());
            //API call to get internal observation list
            new GetAllObservationsToCloseAsync().closeOpenObservationsAPI(getActivity(),inspectionID,this);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.button_Close_Observations:

                ObservationClosureModel observationClosureModel=new ObservationClosureModel();
                ArrayList<String> closureObservationIDArrayList=new ArrayList<>();
                // Collects the IDs of ticked rows that are not already closed. A row counts as
                // closed only when its status text is "Closed" (case ignored) and its status ID
                // equals Constants.OBSERVATION_CLOSED_STATUS_ID_KEY, and parseInt runs only once
                // the text matches. Example: rows [closed and ticked, open and ticked, open and
                // unticked] yield only the second row's ID.
                for(int i=0;i < observationArrayList.size();i++){

                    if((observationArrayList.get(i).getObservationStatus().equalsIgnoreCase("Closed") && Integer.parseInt(observationArrayList.get(i).getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY) || !observationArrayList.get(i).isClose()){
                        continue;
                    }
                    else
                    {
                        if(observationArrayList.get(i).isClose()){
                            closureObservationIDArrayList.add(observationArrayList.get(i).getObservationID());
                        }
                    }

                }
                // Checks run in order: at least one ID, then a non-blank remark, then
                // connectivity. Each failed check shows its own toast and sends nothing.
                if(closureObservationIDArrayList.size() > 0){
                    if(!customEditTextClosureRemarks.getText().toString().trim().isEmpty()){
                        observationClosureModel.setObservationIDArrayList(closureObservationIDArrayList);
                        // The remark is sent trimmed, the same value that passed the blank check.
                        observationClosureModel.setClosureRemarks(customEditTextClosureRemarks.getText().toString().trim());
                        if (Connectivity.isConnected(getActivity())) {
                            // The result comes back through onCloseObservations.
                            new CloseObservationAsync().closeObservationAPI(getActivity(), observationClosureModel, this);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                    else
                    {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg));
                    }
                }
                else
                {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.select_atleast_one_closing_observation_error_msg));
                }
                break;

            case R.id.imageView_Cancel:

                // notify target fragment and close dialog
                Intent i = new Intent();
                // Needs a target fragment set by whoever opened the dialog; that fragment gets
                // code 102 and an empty Intent before the dialog closes.
                getTargetFragment().onActivityResult(getTargetRequestCode(),102, i);
                dismiss();

                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String type, String currentStatus) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A user change of the box copies its new state onto every row.
        if (isNormalCall) {
            for (int i = 0; i < observationArrayList.size(); i++) {
                observationArrayList.get(i).setClose(isChecked);
            }
            isNormalCall= true;
        }
        else
        {
            // A change made by selectionCheck leaves each row's flag as it is. This way, unticking
            // one row of a fully ticked list unchecks the box without clearing the other rows.
            for (int i = 0; i < observationArrayList.size(); i++) {
                observationArrayList.get(i).setClose(observationArrayList.get(i).isClose());
            }
            isNormalCall= true;
        }
        // The refresh is deferred to a later message on this thread's looper instead of running
        // inside the checkbox callback, and the flag is reset again there.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                observationListAdapter.notifyDataSetChanged();
                isNormalCall=true;
            }
        });
    }

    @Override
    public void onFetchedListInternalObservation(boolean isFetched, String response) {
        // The loader is hidden before any check, so it also goes away when the response is empty
        // or cannot be parsed.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            // A null, empty or literal "null" response is ignored without any message.
            if(response!=null && !response.isEmpty() && !response.equals("null")) {
                JSONObject jsonObjectAllObservation=new JSONObject(response);

                // The server message is shown for success and failure alike.
                new GlobalToast().showToastMessage(getActivity(),jsonObjectAllObservation.getString("Message"));

                if(isFetched){

                    // The list is cleared only on success. A missing key in any entry throws
                    // JSONException, which leaves the list cleared and partly refilled with no
                    // adapter refresh.
                    observationArrayList.clear();
                    JSONArray jsonArrayData=jsonObjectAllObservation.getJSONArray("Data");

                    for(int i=0;i<jsonArrayData.length();i++)
                    {
                        InternalObservationDetail internalObservationDetail =new InternalObservationDetail();
                        internalObservationDetail.setObservationID(jsonArrayData.getJSONObject(i).getString("ObservationId"));
                        internalObservationDetail.setProject(jsonArrayData.getJSONObject(i).getString("ProjectName"));
                        internalObservationDetail.setRegion(jsonArrayData.getJSONObject(i).getString("RegionName"));
                        internalObservationDetail.setObservationDate(jsonArrayData.getJSONObject(i).getString("ObservationDate"));
                        internalObservationDetail.setObservationNumber(jsonArrayData.getJSONObject(i).getString("ObservationNumber"));
                        internalObservationDetail.setObservationType(jsonArrayData.getJSONObject(i).getString("ObservationType"));
                        internalObservationDetail.setObservationDescription(jsonArrayData.getJSONObject(i).getString("ObservationDescription"));
                        // The same server field feeds both the NCR and SWN escalation values, just
                        // as EscalatedDate feeds both escalation dates below.
                        internalObservationDetail.setElevateNCR(jsonArrayData.getJSONObject(i).getString("EscalatedtoObservationType"));
                        internalObservationDetail.setElevateSWN(jsonArrayData.getJSONObject(i).getString("EscalatedtoObservationType"));
                        internalObservationDetail.setTotalRecordCount( jsonArrayData.getJSONObject(i).getString("TotalRecordCount"));
                        internalObservationDetail.setElvateNCDate(jsonArrayData.getJSONObject(i).getString("EscalatedDate"));
                        internalObservationDetail.setElevateSWNDate(jsonArrayData.getJSONObject(i).getString("EscalatedDate"));
                        internalObservationDetail.setObservationStatusID(jsonArrayData.getJSONObject(i).getString("ObservationStatusId"));
                        internalObservationDetail.setObservationStatus(jsonArrayData.getJSONObject(i).getString("ObservationStatusName"));
                        // Every row carries the inspection status passed in the arguments, not one
                        // read from the server.
                        internalObservationDetail.setInspectionStatus(bundle.getString("inspectionStatus"));

                        observationArrayList.add(internalObservationDetail);
                    }

                    observationListAdapter.notifyDataSetChanged();

                    // An inspection status of "Open" or "false" disables the select-all box, the
                    // remarks field and the close button; nothing in this class enables them
                    // again.
                    if(bundle.getString("inspectionStatus").equalsIgnoreCase("Open") || bundle.getString("inspectionStatus").equalsIgnoreCase("false")){
                        //disable close Observation Checkbox
                        checkBoxSelectAll.setEnabled(false);
                        checkBoxSelectAll.setOnKeyListener(null);
                        checkBoxSelectAll.setFocusable(false);

                        //disable custom edittext closure remarks
                        customEditTextClosureRemarks.setEnabled(false);
                        customEditTextClosureRemarks.setClickable(false);

                        //disable close observation button
                        buttonCloseObservations.setEnabled(false);
                        buttonCloseObservations.setClickable(false);
                    }


                    // disable controls only when every observation is already closed
                    if(observationArrayList.size() > 0){
                        // Walks the rows while they are closed, and the first open row ends the
                        // loop with the controls left as they are. Example: two closed rows move i
                        // to 1 and then to 2, which equals the size, so all controls are disabled
                        // and the loop ends.
                        int i = 0;
                        while(i < observationArrayList.size()) {
                            if(observationArrayList.get(i).getObservationStatus().equalsIgnoreCase("Closed") && Integer.parseInt(observationArrayList.get(i).getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY)
                                ++i;
                            else{
                                break;
                            }

                            if(i == observationArrayList.size())
                                disableAllControls();
                        }
                    }else{
                        // An empty list also disables all controls, since there is nothing to
                        // close.
                        disableAllControls();
                    }

                }
                else
                {
                    //check access token is invalid or not
                    if(spcl_universalFunctions.checkForTokenInvalid(jsonObjectAllObservation.getString("Message"))){
                        // A failed fetch whose message is recognised as an invalid token logs the
                        // user out; any other failure only shows the toast above.
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            }
        }
        catch (JSONException jsonException)
        {
            // Parse errors are only printed, and the loader has already been hidden.
            jsonException.printStackTrace();
        }
    }

    /**
     * Turns off enabled, clickable and focusable on all three closing controls, a wider set than
     * the status-based block clears.
     */
    private void disableAllControls(){
        //disable custom edittext closure remarks
        customEditTextClosureRemarks.setEnabled(false);
        customEditTextClosureRemarks.setClickable(false);
        customEditTextClosureRemarks.setFocusable(false);

        //disable close observation button
        buttonCloseObservations.setEnabled(false);
        buttonCloseObservations.setClickable(false);
        buttonCloseObservations.setFocusable(false);

        //disable close Observation Checkbox
        checkBoxSelectAll.setEnabled(false);
        checkBoxSelectAll.setClickable(false);
        checkBoxSelectAll.setFocusable(false);
    }

    /**
     * Keeps the select-all box in step after one row changes. On a tick it counts ticked rows up
     * to the first unticked one, so the count equals the size only when every row is ticked; the
     * box is then checked with isNormalCall false, and onCheckedChanged leaves the rows alone. On
     * an untick the box is unchecked the same way; if it was already unchecked, no change event
     * fires, so the flag is reset here.
     */
    private void selectionCheck(boolean isChecked) {

        if (isChecked) {
            int count = 0;
            for (int i = 0; i < observationArrayList.size(); i++) {
                if (observationArrayList.get(i).isClose()) {
                    count++;
                } else
                    break;
            }
            if (count == observationArrayList.size()) {

                isNormalCall = false;
                checkBoxSelectAll.setChecked(true);
            } else {
                isNormalCall = true;
            }
        }
        else
        {
            isNormalCall = false;
            if (checkBoxSelectAll.isChecked()) {
                checkBoxSelectAll.setChecked(false);
            } else {
                isNormalCall = true;
            }
        }
    }

    /** implementation of onSelection interface
     * **/
    @Override
    public void onSelection(boolean isClose, int position) {
        // The position indexes observationArrayList directly and must lie within it.
        observationArrayList.get(position).setClose(isClose);
        observationListAdapter.notifyDataSetChanged();
        // Runs after the row's flag is written, so the count in selectionCheck includes this row.
        selectionCheck(isClose);
    }

    @Override
    public void onCloseObservations(boolean isClosure, String response) {
        // A null, empty or literal "null" response is ignored without a toast.
        if(response!=null && !response.isEmpty() && !response.equals("null")) {
            try{

                // convert response to json object
                JSONObject jsonObjectCloseObservation=new JSONObject(response);

                // show response message
                new GlobalToast().showToastMessage(getActivity(),jsonObjectCloseObservation.getString("Message"));

                if(isClosure)
                {
                    // clear remarks and fetch internal observation list
                    customEditTextClosureRemarks.setText("");
                    // Clearing the remarks before refetching means the next close needs a new
                    // remark; the refetch only runs while connected.
                    fetchInternalObservationList(bundle.getString("inspectionID"));

                }
                else
                {
                    //check access token is invalid or not
                    if(spcl_universalFunctions.checkForTokenInvalid(jsonObjectCloseObservation.getString("Message"))){
                        // A failed close whose message is recognised as an invalid token logs the
                        // user out.
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            }
            catch (JSONException jsonException){
                jsonException.printStackTrace();
            }

        }
    }
}
