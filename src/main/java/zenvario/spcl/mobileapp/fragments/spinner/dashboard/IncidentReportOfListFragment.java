/*
 * Shows a dialog listing the "report of" entries from the local database, with a search box that
 * filters the list as the user types. If the arguments contain "doShowCheckbox", IDs from the
 * optional "types" list are matched case-insensitively against the loaded entries to pre-mark
 * them. The adapter is then built with its last argument set to true and the Done bar is shown.
 * Done combines the adapter's list and the loaded list into one entry per ID, copies the selected
 * ones into new models and sends them under "types" to the target fragment with result code 105.
 * This fragment also serves as the adapter's click and data listener, and every one of those
 * callbacks is empty here.
 */
package zenvario.spcl.mobileapp.fragments.spinner.dashboard;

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
import zenvario.spcl.mobileapp.adapter.GenericIncidentReportOfListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ReportOfModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class IncidentReportOfListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, get_click_data {
    private static final String TAG = IncidentReportOfListFragment.class.getSimpleName();

    private TextView textViewTitle;
    private ImageView imageViewCancel;

    private EditText editTextSearchView;
    private RecyclerView regionRecyclerView;


    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RecyclerView.LayoutManager mLayoutManager;
    private GenericIncidentReportOfListAdapter genericIncidentReportOfListAdapter;
    /**
     * Replaced in onCreateView by the database result. The typeSelected flags on its models are
     * the selection that Done returns.
     */
    private ArrayList<ReportOfModel> typeList = new ArrayList<ReportOfModel>();

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Context context = getActivity();


    private View view;

    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;

    InputMethodManager inputManager;

    private String types[] = {"Reportable", "Minor", "First Aid", "Near Miss", "Dangerous Occurrences"};
    private String colorTheme;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built from the inflater's context, which is available before the dialog window is
        // configured. The theme string is read from it right after inflating.
        spcl_universalFunctions = new SPCL_UniversalFunctions(inflater.getContext());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        // Has to come before the dialog's content is set, which is why it is called here during
        // view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // Empties the initial list and then points the field at a fresh database list, so
        // pre-selection below marks those new models.
        typeList.clear();
        typeList = (ArrayList<ReportOfModel>) spcl_databaseHandler.getAllReportOf();

        // Initializing the Text View from the xml
        textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
        textViewTitle.setText(getResources().getString(R.string.sd_type_list_screen_name));

        // Initializing the Image View from the xml
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        // Initializing the Edit Text from the xml
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.type_search_hint));

        mLayoutManager = new LinearLayoutManager(context);

        // Initializing the layout Manager for the recycler view
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        // Initializing the Bottom View
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);

        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        Bundle bundle = getArguments();
        // Without "doShowCheckbox", any "types" argument is ignored and the list opens with no
        // pre-selection and no Done bar.
        if (bundle != null && bundle.containsKey("doShowCheckbox")) {

            if (bundle.containsKey("types")) {
                ArrayList<ReportOfModel> typeList1 = (ArrayList<ReportOfModel>) bundle.getSerializable("types");
                // Nested scan, ignoring case: a passed ID of "r2" marks a loaded "R2". Its cost is
                // the passed size times the loaded size, and repeated IDs just set the flag again.
                for (int i = 0; i < typeList1.size(); i++) {
                    for (int j = 0; j < typeList.size(); j++) {
                        if (typeList1.get(i).getReportOfID().equalsIgnoreCase(typeList.get(j).getReportOfID())) {
                            typeList.get(j).setTypeSelected(true);
                        }
                    }
                }

            }
            // The fragment is passed twice, once for each listener type the adapter takes. Only
            // the final flag differs from the other branch.
            genericIncidentReportOfListAdapter = new GenericIncidentReportOfListAdapter(getActivity(), typeList, this, this, "", true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);

        } else {
            genericIncidentReportOfListAdapter = new GenericIncidentReportOfListAdapter(context, typeList, this, this, "", false);
            relativeLayoutBottom.setVisibility(View.GONE);

        }

        regionRecyclerView.setAdapter(genericIncidentReportOfListAdapter);

        // Calling the method to set the listener in the Edit Text
        addTextListener();

        // Stops the keyboard from opening automatically when the dialog appears with the search
        // field on screen.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return view;
    }

    /**
     * Add text change Listener to Edit text
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // The full current text, not the edited part, goes to the adapter's filter on each
                // change. Clearing the field sends "".
                genericIncidentReportOfListAdapter.getFilter().filter(query.toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on each resume once the dialog window exists, giving a full-width dialog whose
        // height follows its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onRecyclerItemClicked(int position, String identifier, String checkType) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;

            case R.id.button_Done:
                ArrayList<ReportOfModel> incidentTypeList = new ArrayList<ReportOfModel>();
                // Takes the adapter's list and appends every loaded model to it, so an ID may
                // occur twice until the map collapses it.
                incidentTypeList = genericIncidentReportOfListAdapter.getIncidentTypeList();

                incidentTypeList.addAll(typeList);

                // When an ID is put twice, the value from the later put replaces the earlier one
                // but the key keeps its first position. For example, adapter [X1] plus loaded [X2,
                // Y2] leaves X holding X2, then Y.
                Map<String, ReportOfModel> map = new LinkedHashMap<String, ReportOfModel>();
                for (ReportOfModel obj : incidentTypeList) {
                    map.put(obj.getReportOfID(), obj);
                }

                incidentTypeList.clear();
                // Keeping one entry per ID, in first-seen order
                incidentTypeList.addAll(map.values());

                // Builds new models holding only ID, name and a true flag for each selected entry,
                // and these are what the caller receives.
                ArrayList<ReportOfModel> HSE_InspectionArray = new ArrayList<>();
                for (int i = 0; i < incidentTypeList.size(); i++) {
                    if (incidentTypeList.get(i).isTypeSelected()) {
                        ReportOfModel type = new ReportOfModel();
                        type.setReportOfID(incidentTypeList.get(i).getReportOfID());
                        type.setReportOfName(incidentTypeList.get(i).getReportOfName());
                        type.setTypeSelected(true);
                        HSE_InspectionArray.add(type);
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("multiValue", true);
                intent.putExtra("types", HSE_InspectionArray);
                // Delivers straight to the target fragment's onActivityResult, using the caller's
                // request code and result code 105 for this list.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 105, intent);
                // Hides the keyboard through the search field's window token before the dialog
                // goes away.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
        }
    }

    /**
     * Required by get_click_data. Neither callback does anything in this dialog.
     */
    public void getFunction(ArrayList<String> data, String currentFunction) {

    }

    public void getStatus(ArrayList<String> data) {

    }
}
