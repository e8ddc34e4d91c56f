/*
 * Shows a full-height bottom sheet with a searchable, checkable list of dangerous occurrence
 * entries from the local database, and hands the chosen keys back to the caller. onCreate reads
 * the previously chosen keys and the submitted flag from the arguments, and seeds the working
 * selection with those keys. onCreateView turns each database entry into a row model, pre-checks
 * rows whose key is in that list, and binds them to the adapter. checkId toggles ids in the
 * working selection. The done button sends that selection, tagged "dangerousOcc", to the listener
 * taken from Edit_IncidentReportingInvestigationSectionFragment.getdata and then closes the sheet.
 */
package zenvario.spcl.mobileapp.fragments.spinner.incident_reporting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.editIncidentAdapter.DangarousOccuranceAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident.CheckBoxInterface;
import zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident.Edit_IncidentReportingInvestigationSectionFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.incidentReporting.DangerousOccurrenceDetails;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class DangerousOccurrenceFragment extends BottomSheetDialogFragment implements View.OnClickListener, get_click_data, OnRecylerViewClickable, CheckBoxInterface {
    private static final String TAG = "DangerousOccurrenceFragment";
    private RecyclerView.LayoutManager mLayoutManager;
    InputMethodManager inputManager;
    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView txt_title;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private EditText editTextSearchView;
    private ImageView imageViewCancel;
    private RecyclerView dangarousOccuranceRecyclerView;
    private RelativeLayout progressbar;
    private RelativeLayout relativeLayoutBottom;
    private TextView txt_recent_transact;
    private Bundle arguments;
    private Button buttonDone,doneButton;
    private RelativeLayout doneButtonRL;
    private DangarousOccuranceAdapter dangerousOccurrenceListAdapter;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private CustomEditText searchET;
    private List<DangerousOccurrenceDetails> dangarousOccuranceList = new ArrayList<>();
    private JSONArray dangerousOccurrenceArray = new JSONArray();
    private Context context = getActivity();
    private String getSelectedDangerousOccurrenceId;
    /**
     * Row models shown by the adapter, one per database entry in database order; their check flags
     * start from keyListBundle.
     */
    private ArrayList<Issue_Search_Model_Project> listDangerousOccurrenceData;
    private String colorTheme;
    /**
     * Keys chosen before the sheet opened, read from the "keyList" argument; they pre-check rows
     * and are passed to the adapter, and checkId never changes them.
     */
    ArrayList<String> keyListBundle = new ArrayList<>();
    boolean isSubmitted;
    /**
     * Working selection held as string ids; it starts as a copy of keyListBundle and is what the
     * done button reports.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();
    /**
     * Receiver of the final selection, copied from a static field of the investigation section
     * fragment in onCreate, so that field must be set before this sheet is created or the done
     * click throws a NullPointerException.
     */
    get_click_data get_click_data;

    /**
     * Left empty; this sheet reports its selection only from the done button, not through this
     * callback.
     */
    @Override
    public void getFunction(ArrayList<String> list, String type) {

    }

    /**
     * Toggles one id in the working selection, comparing by its decimal string: with the selection
     * ["3","7"], checkId(7) leaves ["3"] and a second checkId(7) gives ["3","7"] again. An id is
     * added only when absent, so each id appears at most once unless the seeded key list already
     * held duplicates. A key stored as "07" would not match id 7.
     */
    @Override
    public void checkId(int id) {
        if (below_status_selected.contains(String.valueOf(id))) {
            below_status_selected.remove(String.valueOf(id));
        } else {
            below_status_selected.add(String.valueOf(id));
        }

    }

    @Override
    public void getStatus(ArrayList<String> list) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, which happens after onCreate, so
        // the BottomSheetDialog theme applies to this sheet.
        setStyle(DialogFragment.STYLE_NORMAL,
                R.style.BottomSheetDialog);
        keyListBundle.clear();
        // The arguments bundle and its "keyList" entry are both required: a missing bundle fails
        // here, and a missing list makes addAll below throw.
        keyListBundle = getArguments().getStringArrayList("keyList");
        isSubmitted = getArguments().getBoolean("isSubmitted");
        get_click_data = Edit_IncidentReportingInvestigationSectionFragment.getdata;
        // The working selection is a separate list, so toggles never alter keyListBundle, which
        // the adapter also receives.
        below_status_selected.clear();
        below_status_selected.addAll(keyListBundle);
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Once the dialog is shown, looks up the Material design_bottom_sheet container and sets
        // its behaviour to expanded, so the whole list is visible at once.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.dangarousoccurance_list, container, false);
        colorTheme= spcl_universalFunctions.globalTheme();
        // Window features must be requested before the dialog receives its content, which is why
        // this runs here before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        txt_title = (TextView)view.findViewById(R.id.txt_title);
        searchET=(CustomEditText)view.findViewById(R.id.search);

        doneButton=(Button) view.findViewById(R.id.doneDangerousOccurance);
        doneButtonRL=(RelativeLayout) view.findViewById(R.id.doneButton);
        // For a submitted report the done row is hidden, so no selection can be sent back.
        if (isSubmitted){
            doneButtonRL.setVisibility(View.GONE);
        }
        // Color.parseColor throws IllegalArgumentException if the theme string is not a colour it
        // recognises, such as "#1E88E5"; the same holds at each parse below.
        Drawable wrapDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                R.drawable.background_rectangle_blue_witness, null));
        DrawableCompat.setTint(wrapDrawable, Color.parseColor(colorTheme));
        doneButton.setBackground(wrapDrawable);
        Drawable img = getResources().getDrawable(R.drawable.ic_search_blue);
        Drawable img_bg = DrawableCompat.wrap(img);
        DrawableCompat.setTint(img_bg, Color.parseColor(colorTheme));
        // SRC_IN keeps the icon's shape and fills it with the theme colour.
        DrawableCompat.setTintMode(img_bg, PorterDuff.Mode.SRC_IN);
        searchET.setCompoundDrawablesWithIntrinsicBounds(null, null, img_bg, null);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        listDangerousOccurrenceData=new ArrayList<>();
        dangerousOccurrenceArray=new JSONArray();
        getSelectedDangerousOccurrenceId="";
        dangarousOccuranceList.clear();

        // Replaces the list with the database rows; each becomes an unchecked row model holding
        // the same key and value.
        dangarousOccuranceList = spcl_databaseHandler.getDangarousOccuranceList();
        for (DangerousOccurrenceDetails dangerousOccurrenceDetails:dangarousOccuranceList){
            Issue_Search_Model_Project issue_search_model_project=new Issue_Search_Model_Project();
            issue_search_model_project.setKey(dangerousOccurrenceDetails.getDangerousOccurrenceKey());
            issue_search_model_project.setValue(dangerousOccurrenceDetails.getDangerousOccurrenceValue());
            issue_search_model_project.setCheck(false);
            listDangerousOccurrenceData.add(issue_search_model_project);
        }

        // Checks every row whose key equals a pre-chosen key, comparing each key with each row:
        // keys ["2","5"] against rows keyed "1","2","5" check the second and third rows. Keys with
        // no matching row are ignored, and duplicate row keys are all checked.
        if (keyListBundle.size()>0){
            Log.d("ListSizeAre : ",String.valueOf(keyListBundle.size()));
            for (int i=0;i<keyListBundle.size();i++){
                for (int j=0;j<listDangerousOccurrenceData.size();j++){
                    if (keyListBundle.get(i).equals(listDangerousOccurrenceData.get(j).getKey())){
                        listDangerousOccurrenceData.get(j).setCheck(true);
                    }
                }
            }
        }

        // The adapter must exist before any text change reaches the watcher added below, since
        // every keystroke filters through it.
        initializeRecyclerView();
        applyTheme(colorTheme);
        // Keeps the keyboard closed when the sheet opens, even though a search field is present.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        addTextListenr();
        buttonClick();
        return view;

    }

    @Override
    public void onRecyclerItemClicked(int position, String key_code, String value) {

    }

    private void addTextListenr() {

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the whole current search text to the adapter's filter on every change,
                // including when it becomes empty.
                dangerousOccurrenceListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void buttonClick() {
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Sends the working selection rather than keyListBundle, so unchecked pre-chosen
               // keys are left out and newly checked ones are included.
               get_click_data.getFunction(below_status_selected,"dangerousOcc");
                Log.d("dangerousOcc",String.valueOf(below_status_selected.size()));
                dismiss();
            }
        });
    }

    private void initializeRecyclerView() {

        dangarousOccuranceRecyclerView = view.findViewById(R.id.rec_dangarousOccurance);

        // The adapter receives this fragment both as the row click listener and as the
        // CheckBoxInterface, along with the original key list and the submitted flag.
        dangerousOccurrenceListAdapter = new DangarousOccuranceAdapter(getContext(),
                listDangerousOccurrenceData,this,"DangerousOccurrence",true,keyListBundle,
                this,isSubmitted);

        mLayoutManager = new LinearLayoutManager(getContext());
        dangarousOccuranceRecyclerView.setLayoutManager(mLayoutManager);
        dangarousOccuranceRecyclerView.setAdapter(dangerousOccurrenceListAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 2 and expects a non-null result intent for it; other codes are
        // ignored.
        if (requestCode == 2) {
            dangarousOccuranceList=new ArrayList<>();
            dangerousOccurrenceArray=new JSONArray();
            getSelectedDangerousOccurrenceId="";
            // With "multiValue" present, the "DangerousOccurrence" extra must hold a list of
            // details; each key is parsed as an integer, so keys "3" and "8" give the text [3,8].
            // A non-numeric key throws NumberFormatException.
            if(data.hasExtra("multiValue")){
                dangarousOccuranceList.clear();
                dangarousOccuranceList= (ArrayList<DangerousOccurrenceDetails>) data.getSerializableExtra("DangerousOccurrence");
                for (int i=0;i<dangarousOccuranceList.size();i++)
                {
                    dangerousOccurrenceArray.put(Integer.parseInt(dangarousOccuranceList.get(i).getDangerousOccurrenceKey()));
                }
                getSelectedDangerousOccurrenceId=dangerousOccurrenceArray.toString();
                System.out.println("Selected Vertical Id is...... " + getSelectedDangerousOccurrenceId);
                if (dangarousOccuranceList.size()<=1){
                    dangarousOccuranceList.size();
                }
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Tints the toolbar through the shared helper and colours the title; mcolorTheme must be a
     * colour string that Color.parseColor accepts.
     */
    public void applyTheme(String mcolorTheme){
        spcl_universalFunctions.toolBarBgColor(getActivity(),mcolorTheme);
        txt_title.setTextColor(Color.parseColor(mcolorTheme));
    }

}
