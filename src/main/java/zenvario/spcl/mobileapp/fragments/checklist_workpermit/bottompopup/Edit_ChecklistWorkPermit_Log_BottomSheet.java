/*
 * Shows a bottom sheet listing the review log of one checklist or work permit submission. When the
 * fragment has arguments, it reads the submission id, shows its progress overlay and asks
 * CHKWP_AddObservation.getReviewLog for the log, passing itself as the callback. The reply arrives
 * through onSuccess or onError. onSuccess parses the JSON into log models and binds them to the
 * recycler view through LogAdapter. onError hides the loaders and shows the message. The sheet is
 * forced to its expanded state once the dialog is shown, and its title is tinted with the app's
 * global theme color.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.bottompopup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.edit.LogAdapter;
import zenvario.spcl.mobileapp.async.checklistWorkpermit.CHKWP_AddObservation;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.CHKWPSubmissionLogDtoListModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.AddPointObservationCHKWP_Interface;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.ApproveRejectSubmissionReviwerData;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both callback interfaces so that this same instance can be handed to the network call
 * as its result listener.
 */
@SuppressLint("ValidFragment")
public class Edit_ChecklistWorkPermit_Log_BottomSheet extends BottomSheetDialogFragment implements AddPointObservationCHKWP_Interface, ApproveRejectSubmissionReviwerData {
    private Context context = getActivity();
    private RecyclerView.LayoutManager mLayoutManager;
    RelativeLayout progressBar;
    private RecyclerView regionRecyclerView;
    private EditText editTextSearchView;
    private TextView textViewTitle;
    private InputMethodManager inputManager;
    private boolean progressCheck = false;

    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private SPCL_DatabaseHandler spcl_databaseHandler;

    private String colorTheme;

    private LogAdapter logAdapter;
    /**
     * Holds the log rows of the latest response. It is replaced with a new list before each fetch
     * and again when a reply is parsed, so rows are never appended across responses.
     */
    private List<CHKWPSubmissionLogDtoListModel> chkwpSubmissionLogDtoListModelArrayList = new ArrayList<>();
    /**
     * Submission id read from the "submitionId" argument; it is null if the bundle lacks that key.
     */
    private String submitionId;
    private TextView txt_recent_transact;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets up the shared helper and applies the font theme before calling super.onCreate, then
        // gives the dialog the BottomSheetDialog style.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listener runs once the dialog is on screen, when the design_bottom_sheet frame
        // exists. Expanding it there opens the sheet at full height instead of the collapsed peek
        // height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        view = inflater.inflate(R.layout.spinner_fragment_checklist_workpermit_log_screen, container, false);
        // The no-title feature has to be requested before the dialog window gets its content,
        // which is why this call comes right after inflation and before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // Without arguments no log is requested, so the list stays empty and the overlay keeps
        // whatever visibility the layout gives it. With arguments the overlay is shown first, and
        // onSuccess or onError hides it when the asynchronous call answers.
        Bundle args = getArguments();
        if (args != null) {
            chkwpSubmissionLogDtoListModelArrayList = new ArrayList<>();
            progressBar.setVisibility(View.VISIBLE);
            submitionId = args.getString("submitionId");
            System.out.println("submitionId ID :- " + submitionId);
            new CHKWP_AddObservation().getReviewLog(getContext(), submitionId, Edit_ChecklistWorkPermit_Log_BottomSheet.this);
        }



        // Same view id as txt_recent_transact, so both fields refer to one title view.
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);

        // Keeps the soft keyboard hidden when the sheet opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        view.setBackgroundColor(Color.TRANSPARENT);

        // The theme is a color string fed to Color.parseColor, for example "#1E88E5". A value that
        // does not parse throws IllegalArgumentException inside applyTheme.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    private void applyTheme(String theme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), theme);
        txt_recent_transact.setTextColor(Color.parseColor(theme));

    }

    /**
     * Expects a JSON object whose "Data" member is an array of objects, each with the string
     * fields Event, ActionByUser, ActionDatestr and Remark. A missing field or a malformed body
     * raises JSONException, which is rethrown unchecked. In that case the adapter is not built and
     * the overlay stays visible. An empty array yields an empty list and still hides the overlay.
     */
    @Override
    public void onSuccess(boolean canSave, String responseObject) {

        try {
            System.out.println("RESPONSE LOG: " + responseObject);

            JSONObject jsnOBJ = new JSONObject(responseObject);
            JSONArray Data = jsnOBJ.getJSONArray("Data");

            System.out.println("GET APPROVE REJECT OBJECT" + Data);

            chkwpSubmissionLogDtoListModelArrayList = new ArrayList<>();
            for (int index = 0; index < Data.length(); index++) {
                JSONObject dataObject = Data.getJSONObject(index);
                CHKWPSubmissionLogDtoListModel chkwpSubmissionLogDtoListModel = new CHKWPSubmissionLogDtoListModel();
                chkwpSubmissionLogDtoListModel.setEvent(dataObject.getString("Event"));
                chkwpSubmissionLogDtoListModel.setActionByUser(dataObject.getString("ActionByUser"));
                chkwpSubmissionLogDtoListModel.setActionDatestr(dataObject.getString("ActionDatestr"));
                chkwpSubmissionLogDtoListModel.setRemark(dataObject.getString("Remark"));
                chkwpSubmissionLogDtoListModelArrayList.add(chkwpSubmissionLogDtoListModel);

            }

        } catch (JSONException jsnExceptionObj) {
            throw new RuntimeException(jsnExceptionObj);
        }
        // A new adapter is created for each response instead of updating the old one, so the list
        // shows just the rows parsed here.
        logAdapter = new LogAdapter(getActivity(), chkwpSubmissionLogDtoListModelArrayList, this);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        regionRecyclerView.setAdapter(logAdapter);
        logAdapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Hides both the shared space loader and this sheet's overlay before showing the error text as
     * a toast; canRetry is not consulted.
     */
    @Override
    public void onError(boolean canRetry, String error) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        progressBar.setVisibility(View.GONE);
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), error);
    }

    @Override
    public void onApproveRejectSubmissionReviwerData(long submitionId, long reviewType) {

    }
}
