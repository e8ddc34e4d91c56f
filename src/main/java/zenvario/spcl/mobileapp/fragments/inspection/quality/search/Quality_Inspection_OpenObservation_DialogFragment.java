/*
 * Shows a dialog that lists the open quality observations of one inspection and lets the user tick
 * rows, one by one or all at once, then close the ticked ones with a remark. onCreateView builds
 * the fetch request from the arguments and session constants, starts the fetch, and wires up the
 * list and buttons. The result arrives in onFetchedListOpenObservation, which refills the shared
 * observationArrayList and enables or disables the controls. Row ticks go through onSelection and
 * selectionCheck, and the select-all box goes through onCheckedChanged, with isNormalCall telling
 * the two apart. A successful close in onCloseObservations clears the remark and fetches the list
 * again.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import zenvario.spcl.mobileapp.adapter.Searched_Quality_Open_Observation_ListAdapter;
import zenvario.spcl.mobileapp.async.quality.inspection.search.CloseQualityObservationAsync;
import zenvario.spcl.mobileapp.async.quality.inspection.search.Fetch_Quality_Open_Observation_List_Async;
import zenvario.spcl.mobileapp.interfaces.OnCloseObservations;
import zenvario.spcl.mobileapp.interfaces.OnSelection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.search.OnFetchedListOpenObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ObservationClosureModel;
import zenvario.spcl.mobileapp.model.Quality_OpenObservationDetail;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is its own listener for clicks, the select-all checkbox, row selection from the
 * adapter and both network callbacks, so every interaction works on the same list and views held
 * in the fields below.
 */
public class Quality_Inspection_OpenObservation_DialogFragment extends DialogFragment implements View.OnClickListener,
        OnRecylerViewClickable, CompoundButton.OnCheckedChangeListener, OnFetchedListOpenObservation,
        OnSelection, OnCloseObservations {
    private View view;
    private TextView textViewTitle, textViewOpenObservation, textView_Description_Label;
    private RecyclerView observationRecyclerView;
    private CheckBox checkBoxSelectAll;
    private EditText editTextRemarks;
    private Button buttonCloseObservations;
    private Context context = getActivity();
    private Searched_Quality_Open_Observation_ListAdapter observationListAdapter;
    /**
     * The same list instance is passed to the adapter and is then cleared and refilled in place,
     * never reassigned, so notifyDataSetChanged on the adapter sees the new rows.
     */
    private ArrayList<Quality_OpenObservationDetail> observationArrayList = new ArrayList<>();
    /**
     * True when a select-all change comes from the user and should overwrite every row.
     * selectionCheck sets it false just before it changes the checkbox from code, so that
     * onCheckedChanged leaves the row states alone. Every path through onCheckedChanged sets it
     * back to true.
     */
    private boolean isNormalCall = true;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private JSONObject mainJsonObject, sessionObject, fetchListRequestObject;
    private Bundle bundle;
    private String inspectionId, colorTheme, inspectionStatus;
    private RelativeLayout rlTop;
    private ImageView img_Back,imageViewCancel,img_Cancel;
    private LinearLayout llCancel;
    /**
     * Time of the last accepted close tap on the elapsedRealtime clock, used to drop any tap that
     * follows within 1000 ms.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created first because initializeUI calls setCompulsoryAsterisk on it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_cardview_quality_inspection_open_observation, container, false);
        // Must run before the dialog's content is added, which is why it sits in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        initializeUI();
        bundle = this.getArguments();
        inspectionId = this.getArguments().getString("inspectionId");
        inspectionStatus = this.getArguments().getString("inspectionStatus");

        System.out.println("Inspection Status :- " + inspectionStatus);
        sessionObject = new JSONObject();
        fetchListRequestObject = new JSONObject();
        try {
            // When inspectionId is missing, the request stays an empty JSONObject, yet the fetch
            // below is still started with it.
            if (sessionObject != null && inspectionId != null) {
                sessionObject.put("UserId", Constants.USER_ID);
                sessionObject.put("RoleId", Constants.ROLE_ID);
                sessionObject.put("DepartmentId", Constants.DEPARTMENT_ID);
                fetchListRequestObject.put(Constants.KEY_SESSION_DATA, sessionObject);
                fetchListRequestObject.put("UserId", Constants.USER_ID);
                fetchListRequestObject.put("IsFromMobile", "true");
                fetchListRequestObject.put("DepartmentName", "Quality");
                fetchListRequestObject.put("ModuleId", inspectionId);
                fetchListRequestObject.put("observationStatusString", "Open");
                // A page size of Integer.MAX_VALUE with page 1 asks for every open observation in
                // a single page, so the list has no paging.
                fetchListRequestObject.put("PageSize", Integer.MAX_VALUE);
                fetchListRequestObject.put("SelectedPageNumber", 1);
                fetchListRequestObject.put("SortOrder", "Asc");
                fetchListRequestObject.put("SortColumn", "RegionName");
                System.out.println("########" + fetchListRequestObject.toString());
                fetchListRequestObject.put(Constants.KEY_SESSION_DATA, sessionObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The fetch starts before the adapter and the views below are assigned. Its callback uses
        // observationListAdapter, checkBoxSelectAll, editTextRemarks and buttonCloseObservations,
        // so it must not run before onCreateView returns.
        callToFetchObservationList();
        observationListAdapter = new Searched_Quality_Open_Observation_ListAdapter(getActivity(), observationArrayList,
                this, this);
        observationRecyclerView = view.findViewById(R.id.recyclerView_Observations);
        RecyclerView.LayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity());
        observationRecyclerView.setLayoutManager(verticalLayoutManager);
        observationRecyclerView.setAdapter(observationListAdapter);
        checkBoxSelectAll = view.findViewById(R.id.checkbox_Select_All);
        checkBoxSelectAll.setOnCheckedChangeListener(this);
        editTextRemarks = view.findViewById(R.id.editText_Remarks);
        buttonCloseObservations = view.findViewById(R.id.button_Close_Observations);
        buttonCloseObservations.setOnClickListener(this);
        llCancel = view.findViewById(R.id.ll_Cancel);
        llCancel.setOnClickListener(this);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // The theme colour is read once and kept in colorTheme, and the cancel confirmation dialog
        // in onClick reuses it.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Needs view to be inflated already, so onCreateView calls it right after inflation. The back
     * icon and the small cancel icon just dismiss. imageViewCancel goes through onClick instead
     * and also reports to the target fragment.
     */
    public void initializeUI() {
        rlTop = view.findViewById(R.id.rlTop);
        textViewTitle = view.findViewById(R.id.textView_Screen_Title);
        textViewTitle.setText(getResources().getString(R.string.sd_inspection_open_observations_pop_up_header_label));
        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        img_Cancel = (ImageView) view.findViewById(R.id.img_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewCancel.setOnClickListener(this);
        textView_Description_Label = (TextView) view.findViewById(R.id.textView_Description_Label);
        textView_Description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Description_Label.getText().toString()));
        img_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The loader is shown only when a request is actually sent, and onFetchedListOpenObservation
     * hides it. When offline, a toast is shown and the current list stays as it is.
     */
    public void callToFetchObservationList() {
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            Fetch_Quality_Open_Observation_List_Async fetch_open_observation_list_apiHandler = new Fetch_Quality_Open_Observation_List_Async();
            fetch_open_observation_list_apiHandler.fetchListOpenObservationAPI(getActivity(), fetchListRequestObject, this);
        } else {
            GlobalToast m = new GlobalToast();
            m.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.imageView_Cancel:
                intent = new Intent();
                // Sends result code 102 with an empty intent to the fragment set as target before
                // closing, so that fragment must have been set with setTargetFragment.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 102, intent);
                dismiss();
                break;

            case R.id.button_Close_Observations:
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                ObservationClosureModel observationClosureModel = new ObservationClosureModel();
                ArrayList<String> observationIDArrayList = new ArrayList<>();

                // Collects the IDs of ticked rows and skips rows that are already closed. A row
                // counts as closed only when its status name equals "Closed" (ignoring case) and
                // its status id equals OBSERVATION_CLOSED_STATUS_ID_KEY. Because &&
                // short-circuits, parseInt runs only for rows named "Closed". For example, rows
                // ticked [yes, yes, no] where the first is closed yield one ID, that of the second
                // row.
                if (observationArrayList != null) {
                    for (int i = 0; i < observationArrayList.size(); i++) {
                        if (observationArrayList.get(i).getObservationStatusName().equalsIgnoreCase("Closed") && Integer.parseInt(observationArrayList.get(i).getObservationStatusId()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY) {
                        } else {
                            if (observationArrayList.get(i).isClose()) {
                                observationIDArrayList.add(observationArrayList.get(i).getObservationID());
                            }
                        }
                    }
                }

                // The checks run in order: at least one ID, then a non-blank remark, then
                // connectivity. The first check that fails shows its own toast and nothing is
                // sent. The remark is trimmed before it is stored in the model.
                if (observationIDArrayList.size() > 0) {
                    if (!editTextRemarks.getText().toString().trim().isEmpty()) {
                        observationClosureModel.setObservationIDArrayList(observationIDArrayList);
                        observationClosureModel.setClosureRemarks(editTextRemarks.getText().toString().trim());
                        if (Connectivity.isConnected(getActivity())) {
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            CloseQualityObservationAsync closeInspectionObservationAsync = new CloseQualityObservationAsync();
                            closeInspectionObservationAsync.closeObservationAPI(getActivity(), observationClosureModel, this);
                        } else {
                            GlobalToast m = new GlobalToast();
                            m.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }

                    } else {
                        GlobalToast m = new GlobalToast();
                        m.showToastMessage(getActivity(), getResources().getString(R.string.closure_remarks_error_msg));
                    }
                } else {
                    GlobalToast m = new GlobalToast();
                    m.showToastMessage(getActivity(),getResources().getString(R.string.select_atleast_one_closing_observation_error_msg));
                }
                break;
            case R.id.ll_Cancel:
                // Asks for confirmation. The positive button dismisses this whole dialog fragment,
                // while the negative one only closes the alert.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getString(R.string.cancel_dialog_message)).setTitle("Warning");
                builder.setPositiveButton(getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dismiss();
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                // Buttons exist only once the dialog is shown
                alert.show();
                // The positive button takes the theme colour as its background and the negative
                // one as its text colour. Color.parseColor throws IllegalArgumentException if
                // colorTheme is not a colour string it accepts.
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String flowType, String Title) {

    }

    /**
     * With isNormalCall true, every row takes the checkbox state, so ticking select-all marks all
     * rows and unticking clears them. With it false, each row is set to its own current value, so
     * per-row choices survive a checkbox change made by selectionCheck.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        if (isNormalCall) {
            if (observationArrayList != null) {
                for (int i = 0; i < observationArrayList.size(); i++) {
                    observationArrayList.get(i).setClose(isChecked);
                }
            }
            isNormalCall = true;
        } else {
            if (observationArrayList != null) {
                for (int i = 0; i < observationArrayList.size(); i++) {
                    observationArrayList.get(i).setClose(observationArrayList.get(i).isClose());
                }
            }
            isNormalCall = true;
        }

        // The adapter refresh is posted to the current thread's looper rather than called inline,
        // so it runs after this callback returns. isNormalCall is reset there as well.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                observationListAdapter.notifyDataSetChanged();
                isNormalCall = true;
            }
        });
    }

    @Override
    public void onFetchedListOpenObservation(boolean status, String jsonResponse) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // After the loader is hidden, a response that is null, empty or the literal text "null" is
        // ignored, and the list and controls stay unchanged.
        if (jsonResponse != null && !jsonResponse.isEmpty() && !jsonResponse.equals("null")) {
            try {
                mainJsonObject = new JSONObject(jsonResponse);
                GlobalToast m = new GlobalToast();
                // The server's Message is shown on both success and failure.
                m.showToastMessage(getActivity(), mainJsonObject.getString("Message"));
                if (status) {
                    // Every element must carry each key read below. getString throws JSONException
                    // on a missing key, which ends parsing in the catch with only the rows read so
                    // far in the list and no adapter refresh.
                    observationArrayList.clear();
                    JSONArray arr = mainJsonObject.getJSONArray("Data");

                    if (arr != null) {
                        for (int i = 0; i < arr.length(); i++) {
                            Quality_OpenObservationDetail openObservationDetail = new Quality_OpenObservationDetail();
                            openObservationDetail.setObservationID(arr.getJSONObject(i).getString("ObservationId"));
                            openObservationDetail.setProject(arr.getJSONObject(i).getString("ProjectName"));
                            openObservationDetail.setRegion(arr.getJSONObject(i).getString("RegionName"));
                            openObservationDetail.setObservationNumber(arr.getJSONObject(i).getString("ObservationNumber"));
                            openObservationDetail.setObservationDate(arr.getJSONObject(i).getString("ObservationDate"));
                            openObservationDetail.setObservationType(arr.getJSONObject(i).getString("ObservationType"));
                            openObservationDetail.setObservationDescription(arr.getJSONObject(i).getString("ObservationDescription"));
                            openObservationDetail.setObservationStatusId(arr.getJSONObject(i).getString("ObservationStatusId"));
                            openObservationDetail.setObservationStatusName(arr.getJSONObject(i).getString("ObservationStatusName"));
                            openObservationDetail.setElevateNCR(arr.getJSONObject(i).getString("EscalatedtoObservationType"));
                            openObservationDetail.setElevateSWN(arr.getJSONObject(i).getString("EscalatedtoObservationType"));
                            openObservationDetail.setElevateNCRDate(arr.getJSONObject(i).getString("EscalatedDate"));
                            openObservationDetail.setElevateSWNDate(arr.getJSONObject(i).getString("EscalatedDate"));
                            // Copies the dialog's inspectionStatus argument into every row.
                            openObservationDetail.setInspectionStatus(bundle.getString("inspectionStatus"));
                            observationArrayList.add(openObservationDetail);
                        }
                    }
                    observationListAdapter.notifyDataSetChanged();
                    // When the inspection status is "Open" or "false" (ignoring case), the
                    // select-all box, the remark and the close button are disabled, so nothing can
                    // be closed from this dialog.
                    if (bundle != null && (bundle.getString("inspectionStatus").equalsIgnoreCase("Open") || bundle.getString("inspectionStatus").equalsIgnoreCase("false"))){
                        checkBoxSelectAll.setEnabled(false);
                        checkBoxSelectAll.setOnKeyListener(null);
                        checkBoxSelectAll.setFocusable(false);
                        editTextRemarks.setEnabled(false);
                        editTextRemarks.setClickable(false);
                        buttonCloseObservations.setEnabled(false);
                        buttonCloseObservations.setClickable(false);
                    }
                    // Disables everything when all rows are closed or the list is empty. The loop
                    // breaks on the first row that is not closed, and disableAllControls runs only
                    // when the last index is reached with every row closed. For rows [closed,
                    // open] it stops at index 1 and leaves the controls enabled. For [closed,
                    // closed] it disables them at index 1.
                    if(observationArrayList != null && observationArrayList.size() > 0){
                        for(int i = 0; i < observationArrayList.size(); i++){
                            if (observationArrayList.get(i).getObservationStatusName().equalsIgnoreCase("Closed") && Integer.parseInt(observationArrayList.get(i).getObservationStatusId()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY) {
                                if(i == observationArrayList.size() - 1){
                                    disableAllControls();
                                }
                            } else {
                                break;
                            }
                        }
                    } else{
                        disableAllControls();
                    }
                } else {
                    // On failure the list stays as it was. If the Message marks the session token
                    // as invalid, the user is logged out.
                    observationListAdapter.notifyDataSetChanged();
                    boolean status1 = spcl_universalFunctions.checkForTokenInvalid(mainJsonObject.getString("Message"));
                    if (status1) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the status-based block in onFetchedListOpenObservation, this also makes the remark
     * and the button unfocusable and the select-all box unclickable. Nothing in this class enables
     * these controls again.
     */
    private void disableAllControls(){
        editTextRemarks.setEnabled(false);
        editTextRemarks.setClickable(false);
        editTextRemarks.setFocusable(false);
        buttonCloseObservations.setEnabled(false);
        buttonCloseObservations.setClickable(false);
        buttonCloseObservations.setFocusable(false);
        checkBoxSelectAll.setEnabled(false);
        checkBoxSelectAll.setClickable(false);
        checkBoxSelectAll.setFocusable(false);
    }

    /**
     * Keeps the select-all box in step with row ticks. On a tick, it counts rows from the start up
     * to the first unticked one. Only when that count equals the list size are all rows ticked;
     * the box is then checked with isNormalCall false so the rows are not rewritten. For three
     * rows [yes, yes, no], the count stops at 2 and nothing changes. On an untick, a checked box
     * is cleared, again with isNormalCall false so the other ticks are kept.
     */
    private void selectionCheck(boolean isChecked) {
        int count = 0;
        if (isChecked) {
            if (observationArrayList != null) {
                for (int j = 0; j < observationArrayList.size(); j++) {
                    if (observationArrayList.get(j).isClose()) {
                        count++;
                    } else {
                        break;
                    }
                }
                if (count == observationArrayList.size()) {
                    isNormalCall = false;
                    checkBoxSelectAll.setChecked(true);
                } else {
                    isNormalCall = true;
                }
            }
        } else {
            isNormalCall = false;
            if (checkBoxSelectAll.isChecked()) {
                checkBoxSelectAll.setChecked(false);
            } else {
                // The box was already clear, so no checkbox callback will reset the flag, and it
                // is reset here instead.
                isNormalCall = true;
            }
        }
    }

    @Override
    public void onSelection(boolean isSelected, int position) {
        observationArrayList.get(position).setClose(isSelected);
        observationListAdapter.notifyDataSetChanged();
        selectionCheck(isSelected);
    }

    @Override
    public void onCloseObservations(boolean status, String jsonResponse) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (jsonResponse != null && !jsonResponse.isEmpty() && !jsonResponse.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(jsonResponse);
                GlobalToast m = new GlobalToast();
                m.showToastMessage(getActivity(), jsonObject.getString("Message"));
                if (status) {
                    // After a successful close, the remark is cleared and the list is fetched
                    // again. Closed rows then come back with their new status, and the all-closed
                    // check in onFetchedListOpenObservation can disable the controls.
                    editTextRemarks.setText("");
                    if (fetchListRequestObject != null) {
                        callToFetchObservationList();
                    } else {
                        dismiss();
                    }
                } else {
                    boolean status1 = spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"));
                    if (status1) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Tints the back and cancel icons and the title with the theme colour, which must be a string
     * Color.parseColor accepts.
     */
    public void applyTheme(String colorTheme){
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        img_Cancel.setColorFilter(Color.parseColor(colorTheme));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));

    }
}
