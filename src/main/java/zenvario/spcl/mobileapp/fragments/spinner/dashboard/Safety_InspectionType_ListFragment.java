/*
 * Shows a full-width dialog that lists the HSE inspection types from the local database, lets the
 * user tick several of them and returns the ticked ones to the fragment that opened it.
 * onCreateView loads the types and marks as selected those whose IDs appear in the "types"
 * argument. It also wires a search filter to the adapter and applies the theme colour. The Done
 * button merges the adapter's list with the working list by type ID, copies each selected entry
 * into a new model and passes them to the target fragment through onActivityResult with result
 * code 902. The adapter is only built when the arguments contain "doShowCheckbox".
 */
package zenvario.spcl.mobileapp.fragments.spinner.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericNewInspectionTypeListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <h>Safety_InspectionType_ListFragment</h>
 * <p>
 * Dialog listing the HSE inspection types for multiple selection
 * </p>
 */
public class Safety_InspectionType_ListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, get_click_data {
    private static final String TAG = Safety_InspectionType_ListFragment.class.getSimpleName();

    private RecyclerView regionRecyclerView;

    private TextView textViewTitle;

    private RecyclerView.LayoutManager mLayoutManager;

    private EditText editTextSearchView;

    private ArrayList<InspectionTypesModel> originalInspectionTypesModelArrayList = new ArrayList<>();
    /**
     * Working list handed to the adapter; its models carry the selection flags that are set below
     * and read back on Done.
     */
    private ArrayList<InspectionTypesModel> inspectionTypesModelArrayList = new ArrayList<>();


    private View view;

    private InputMethodManager inputManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private Context context=getActivity();

    private SPCL_DatabaseHandler spcl_databaseHandler;

    private RelativeLayout relativeLayoutBottom;

    private Button buttonDone;

    private ImageView imageViewCancel;
    private GenericNewInspectionTypeListAdapter genericNewInspectionTypeListAdapter;

    private String colorTheme;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);

        // Window.requestFeature only takes effect before the dialog's content is set, so the title
        // bar is removed here in onCreateView rather than later.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        originalInspectionTypesModelArrayList.clear();
        // Reads the types of the "HSE" module; the cast assumes the handler returns an ArrayList.
        originalInspectionTypesModelArrayList= (ArrayList<InspectionTypesModel>) spcl_databaseHandler.getAllInspectionsType("HSE");

        inspectionTypesModelArrayList.clear();
        // A second query fills the list that the adapter shows and whose selection flags the
        // pre-selection loop changes.
        inspectionTypesModelArrayList= (ArrayList<InspectionTypesModel>) spcl_databaseHandler.getAllInspectionsType("HSE");

        System.out.println("Inspection Type List Size :- "+inspectionTypesModelArrayList.size());

        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText(getResources().getString(R.string.sd_inspection_type_title));

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.sd_inspection_type_search_hint));
        // set a LinearLayoutManager with default vertical orientation
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom=(RelativeLayout) view.findViewById(R.id.rlBottom);

        buttonDone=(Button)view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);


        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("doShowCheckbox")) {


                // Pre-selection ticks each working-list entry whose ID matches a passed type's ID,
                // ignoring case, so a passed "ab1" ticks a listed "AB1". The nested loops make
                // passed × listed comparisons, and passed IDs that are not in the database are
                // ignored.
                if(bundle.containsKey("types")){
                    ArrayList<InspectionTypesModel> inspectionTypesModelArrayListBefore = (ArrayList<InspectionTypesModel>) bundle.getSerializable("types");
                    for(int i=0;i<inspectionTypesModelArrayListBefore.size();i++){
                        for(int j=0;j<inspectionTypesModelArrayList.size();j++){
                            if(inspectionTypesModelArrayListBefore.get(i).getTypeID().equalsIgnoreCase(inspectionTypesModelArrayList.get(j).getTypeID())){
                                inspectionTypesModelArrayList.get(j).setTypeSelected(true);
                            }
                        }
                    }
                }

                // The adapter gets this fragment as both listener arguments and true as its last
                // flag; the Done bar is made visible only in this branch.
                genericNewInspectionTypeListAdapter = new GenericNewInspectionTypeListAdapter(getActivity(), inspectionTypesModelArrayList, this,this,"",true);
                relativeLayoutBottom.setVisibility(View.VISIBLE);
            }

        }

        regionRecyclerView.setAdapter(genericNewInspectionTypeListAdapter);

        // filter textview value from edittext by following code
        addTextListener();
        // Keeps the keyboard hidden when the dialog opens, until the user taps the search field.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;

    }

    /**
     * TextWatcher interface implementation used for search textview value from recyclerview model list
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // Each change re-runs the adapter's filter with the whole current text, not just
                // the typed characters.
                genericNewInspectionTypeListAdapter.getFilter().filter(query.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Item taps are not handled here; the result is only sent from the Done button.
     */
    @Override
    public void onRecyclerItemClicked(int position, String function, String status) {
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.button_Done:

                // The list the adapter returns is modified in place: the working list is appended
                // to it, and duplicate IDs are then collapsed.
                ArrayList<InspectionTypesModel> preSelectedList=genericNewInspectionTypeListAdapter.getOriginalArrayList();

                preSelectedList.addAll(inspectionTypesModelArrayList);

                // The LinkedHashMap keyed by exact type ID keeps the first position of each ID but
                // the last model put for it. For example, [A(1), B(2)] plus [A'(1)] gives [A'(1),
                // B(2)], so A''s selection flag decides. Unlike pre-selection, this match is
                // case-sensitive.
                Map<String, InspectionTypesModel> map = new LinkedHashMap<String, InspectionTypesModel>();
                for (InspectionTypesModel m : preSelectedList) {
                    map.put(m.getTypeID(), m);
                }
                preSelectedList.clear();
                preSelectedList.addAll(map.values());

                ArrayList<InspectionTypesModel> inspectionTypesModelIdName;
                inspectionTypesModelIdName=new ArrayList<>();

                // Only ticked types are copied, into new models that hold module name, ID, name
                // and a true flag.
                for (int i = 0; i < preSelectedList.size(); i++) {
                    if (preSelectedList.get(i).isTypeSelected() == true) {

                        InspectionTypesModel lroTypeModel=new InspectionTypesModel();
                        lroTypeModel.setModuleName(preSelectedList.get(i).getModuleName());
                        lroTypeModel.setTypeID(preSelectedList.get(i).getTypeID());
                        lroTypeModel.setTypeName(preSelectedList.get(i).getTypeName());
                        lroTypeModel.setTypeSelected(true);
                        inspectionTypesModelIdName.add(lroTypeModel);
                    }
                }

                // The caller reads "multiValue" and "types" under result code 902;
                // getTargetFragment() returns null unless a target fragment was set before
                // showing.
                Intent intent = new Intent();
                intent.putExtra("multiValue", true);
                intent.putExtra("types", inspectionTypesModelIdName);
                getTargetFragment().onActivityResult(getTargetRequestCode(), 902, intent);
                // The keyboard is hidden before dismiss(), while the search field still has a
                // window token.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();

                break;

            // Cancel dismisses without sending any result to the target fragment.
            case R.id.imageView_Cancel:
                dismiss();

                break;

            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume so the dialog window spans the screen width and wraps its
        // content height.
        getDialog().getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Colours the toolbar, the search field's compound-drawable tint and the title with the theme
     * colour. Color.parseColor throws IllegalArgumentException if colorTheme is not a colour
     * string such as "#RRGGBB".
     */
    public void applyTheme(String colorTheme) {

        // ToolBar background
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        Drawable searchDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(searchDrawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(searchDrawable, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Neither callback of this interface triggers any action in this dialog.
     */
    @Override
    public void getFunction(ArrayList<String> id, String status) {

    }

    @Override
    public void getStatus(ArrayList<String> status) {

    }
}
