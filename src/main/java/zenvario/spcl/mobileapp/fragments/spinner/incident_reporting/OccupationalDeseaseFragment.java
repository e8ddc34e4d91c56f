/*
 * Shows a bottom-sheet list of occupational diseases read from the local database, lets the user
 * tick entries, and hands the ticked keys back through a callback. onCreate reads the "keyList"
 * and "isSubmitted" arguments and seeds below_status_selected with a copy of the passed keys.
 * onCreateView builds one row model per database record, ticks rows whose key was passed in, and
 * wires the adapter, the search filter and the done button. The adapter reports each toggle
 * through checkId, and the done button passes below_status_selected to get_click_data.getFunction.
 * The callback comes from the static Edit_IncidentReportingInvestigationSectionFragment.getdata,
 * so that field must be set before this fragment is created.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.editIncidentAdapter.OccupationalDeseaseAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident.CheckBoxInterface;
import zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident.Edit_IncidentReportingInvestigationSectionFragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.incidentReporting.OccupationalDeseaseDetails;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class OccupationalDeseaseFragment extends BottomSheetDialogFragment implements View.OnClickListener, get_click_data, OnRecylerViewClickable, CheckBoxInterface {
    private static final String TAG = "OccupationalDeseaseFragment";
    private View view;
    private ImageView imageViewCancel;
   private TextView txt_title,txt_recent_transact;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private EditText editTextSearchView;
    private Bundle arguments;
    private RelativeLayout relativeLayoutBottom, progressbar;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    InputMethodManager inputManager;
    private ImageView imageView_SPCL_SPACE_LOGO;

    private RecyclerView occupationalDeseaseRecyclerView;
    private List<OccupationalDeseaseDetails> occupationalDeseaseList = new ArrayList<>();
   private ArrayList<Issue_Search_Model_Project> listOccupationalDeseaseData;
   private CustomEditText search;
   private OccupationalDeseaseAdapter occupationalDeseaseAdapter;

   private RecyclerView.LayoutManager mLayoutManager;
   private JSONArray occupationalDeseaseArray = new JSONArray();
   private String getSelectedDangarousOccuranceId;
   private RelativeLayout doneOccupationalDesease;
   private Button doneOccupationalDeseaseBTN;
   get_click_data get_click_data;
    /**
     * Field initialisers run before the fragment is attached, so this starts with whatever
     * getActivity() returns at construction; onAttach replaces it with the attached context.
     */
    private Context context= getActivity();
    ArrayList<String> keyListBundle=new ArrayList<>();
    /**
     * When true, the done bar is hidden and the flag is also handed to the adapter, so a submitted
     * report is shown without a way to send a new selection.
     */
    Boolean isSubmitted;
    /**
     * The done button sends the working selection below_status_selected, not keyListBundle, tagged
     * "occupationDesc", then closes the sheet; get_click_data must already be assigned in
     * onCreate.
     */
    private  void buttonClick(){
        doneOccupationalDeseaseBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                get_click_data.getFunction(below_status_selected, "occupationDesc");
                dismiss();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    /**
     * Working selection as key strings: it starts as a copy of the passed keys and is changed only
     * by checkId.
     */
    ArrayList<String> below_status_selected=new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
        keyListBundle.clear();
       // The caller must supply arguments; "keyList" holds the keys already chosen and
       // "isSubmitted" decides whether editing is offered.
       keyListBundle= getArguments().getStringArrayList("keyList");
       isSubmitted=getArguments().getBoolean("isSubmitted");
        get_click_data= Edit_IncidentReportingInvestigationSectionFragment.getdata;
        below_status_selected.clear();
        // addAll copies the elements into a separate list, so toggles in checkId leave
        // keyListBundle, which is also given to the adapter, unchanged.
        below_status_selected.addAll(keyListBundle);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Once the dialog is shown, the bottom sheet is forced fully expanded so the whole list is
        // visible instead of a partly collapsed sheet.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                View bottomSheet =
                        d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(
                        BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.fragment_occupational_desease, container, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
       txt_title=(TextView)view.findViewById(R.id.txt_title);
        search=view.findViewById(R.id.search);
        doneOccupationalDeseaseBTN=(Button)view.findViewById(R.id.doneOccupationalDesease);
        doneOccupationalDesease=(RelativeLayout) view.findViewById(R.id.doneOccupationalDeseaseButton);
        // The done button background is tinted with the theme colour; colorTheme must be a string
        // Color.parseColor accepts, otherwise it throws IllegalArgumentException.
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue_witness, null));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        doneOccupationalDeseaseBTN.setBackground(drawable);
        if (isSubmitted){
            doneOccupationalDesease.setVisibility(View.GONE);
        }


        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        listOccupationalDeseaseData = new ArrayList<>();
        occupationalDeseaseArray = new JSONArray();
        getSelectedDangarousOccuranceId = "";
        occupationalDeseaseList.clear();
        // The shared static list in Constants is cleared and refilled with the same row objects
        // built below, so code that reads it sees this fragment's rows and tick states.
        Constants.ocupationalDeseaseList.clear();
            occupationalDeseaseList = spcl_databaseHandler.getOccupationalDiseasesList();

            // Each database record becomes an unticked Issue_Search_Model_Project carrying its key
            // and value; ticks are applied in the next step.
            for (OccupationalDeseaseDetails cursor : occupationalDeseaseList) {
                Issue_Search_Model_Project e = new Issue_Search_Model_Project();
                e.setKey(cursor.getOccupationalDeseaseKey());
                e.setValue(cursor.getOccupationalDeseaseValue());
                e.setCheck(false);
                listOccupationalDeseaseData.add(e);
                Constants.ocupationalDeseaseList.add(e);
                Log.d("list inside.....", listOccupationalDeseaseData.toString());
            }
        // Pre-check the entries whose keys were passed in
        if (keyListBundle.size()>0){
            Log.d("ListSizeAre : ",String.valueOf(keyListBundle.size()));
            // Keys are compared as strings for every pair of passed key and row. For example,
            // keyList ["3","7"] against rows keyed "1" to "10" ticks rows "3" and "7"; a passed
            // "03" would tick nothing.
            for (int i=0;i<keyListBundle.size();i++){
                for (int j=0;j<listOccupationalDeseaseData.size();j++){
                    if((keyListBundle.get(i)).equals(listOccupationalDeseaseData.get(j).getKey())){
                        listOccupationalDeseaseData.get(j).setCheck(true);
                    } }

            }
        }


        // The adapter is built only after the ticks are applied so it starts with the right state,
        // and the text listener is added after it because the listener uses
        // occupationalDeseaseAdapter.
        initializeRecyclerView();
        applyTheme(colorTheme);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        addTextListenr();
        buttonClick();
        return view;
    }

    private void addTextListenr(){
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-filters the adapter with the full current text.
                occupationalDeseaseAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void initializeRecyclerView() {

        occupationalDeseaseRecyclerView = view.findViewById(R.id.rec_occupationalDiseases);
        // This fragment is passed in three listener roles; keyListBundle and isSubmitted let the
        // adapter show the initial ticks and whether they can be changed.
        occupationalDeseaseAdapter = new OccupationalDeseaseAdapter(getContext(), listOccupationalDeseaseData, this,this,"Occupational Disease",true,keyListBundle,this,isSubmitted);
        mLayoutManager = new LinearLayoutManager(getContext());
        occupationalDeseaseRecyclerView.setLayoutManager(mLayoutManager);
        occupationalDeseaseRecyclerView.setAdapter(occupationalDeseaseAdapter);

    }

    /**
     * For request code 2 with a "multiValue" extra, the list under "regions" is read and its keys
     * are collected as integers into a JSON array, whose string is kept. For example, keys "4" and
     * "9" give "[4,9]". data must be non-null, and a non-numeric key makes Integer.parseInt throw
     * NumberFormatException.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2) {
            occupationalDeseaseList = new ArrayList<>();
            occupationalDeseaseArray = new JSONArray();
            getSelectedDangarousOccuranceId = "";


            if (data.hasExtra("multiValue")) {
                occupationalDeseaseList.clear();
                occupationalDeseaseList = (ArrayList<OccupationalDeseaseDetails>) data.getSerializableExtra("regions");

                for (int i = 0; i < occupationalDeseaseList.size(); i++) {
                    occupationalDeseaseArray.put(Integer.parseInt(occupationalDeseaseList.get(i).getOccupationalDeseaseKey()));
                }

                getSelectedDangarousOccuranceId = occupationalDeseaseArray.toString();
                System.out.println("Selected Vertical Id is " + getSelectedDangarousOccuranceId);

                if(occupationalDeseaseList.size()<=1){
                    occupationalDeseaseList.size();
                }


            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Applies the theme colour to the activity toolbar and the title text.
     */
    public void applyTheme(String colorThemes) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorThemes);
        txt_title.setTextColor(Color.parseColor(colorThemes));
    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void onRecyclerItemClicked(int position, String value, String key) {

    }

    @Override
    public void getStatus(ArrayList<String> name) {

    }

    @Override
    public void getFunction(ArrayList<String> name, String s) {

    }

    // Toggles the given id in the selection
    @Override
    public void checkId(int id) {
        // The id is turned into its decimal string to match the keys from keyList. Because the
        // argument is a String, remove(Object) is used rather than remove by index. For example,
        // id 5 with "5" present removes it; otherwise "5" is appended.
        if (below_status_selected.contains(String.valueOf(id))){
            below_status_selected.remove(String.valueOf(id));
        }
        else{
            below_status_selected.add(String.valueOf(id));
        }

    }
}
