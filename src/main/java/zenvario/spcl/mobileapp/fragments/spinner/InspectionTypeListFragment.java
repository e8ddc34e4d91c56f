/*
 * Shows a bottom sheet listing the inspection types of the department named in the "department"
 * argument, and returns the chosen type or types to a target fragment. onCreateView expands the
 * sheet when it shows, starts the load task and installs an adapter over the backing list. It also
 * sets the optional title and picks single-tap or multi-select mode from whether the
 * "doShowCheckbox" key is present. The task's result comes back through getinspectionList, which
 * fills the backing list and rebuilds the adapter, or shows a "Record Not Found" toast when the
 * result is empty. Both result paths call the target fragment's onActivityResult with
 * Constants.INSPECTION_TYPE_KEY as the result code.
 */
package zenvario.spcl.mobileapp.fragments.spinner;

import android.content.Context;
import android.content.DialogInterface;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericInspectionTypeListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getInspectionListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getInspectionTypeDetailsTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Serves as the click listener for Cancel and Done, as the adapter's row-tap callback, and as the
 * receiver of the loaded type list.
 */
public class InspectionTypeListFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getInspectionListInterface {

    private static final String TAG = "InspectionTypeListFragment";

    private GenericInspectionTypeListAdapter genericInspectionTypeListAdapter; // Generic Adapter
    private View view;

    InputMethodManager inputManager;
    private RelativeLayout progressbar;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private TextView textViewTitle;
    private EditText editTextSearchView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    /**
     * Replaced in onAttach by the attached context; the layout manager and the adapters use this
     * field.
     */
    private Context context = getActivity();

    private TextView txt_recent_transact;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Backing list shared with each adapter built here; it is cleared in onCreateView so a
     * recreated view does not append new results to old ones.
     */
    private ArrayList<InspectionTypesModel> inspectionTypesArrayList = new ArrayList<>();
    private String[] types= {"Reportable","Minor","First Aid","Near Miss","Dangerous Occurrences"};

    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    Bundle bundle;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the bottom-sheet style applies to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // On show, finds the sheet's container view and forces it fully expanded, so the whole
        // list is visible without dragging it up from the collapsed height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog d = (BottomSheetDialog) dialog;

                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);

                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            }

        });
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressbar = view.findViewById(R.id.progressbar);
        progressbar.setVisibility(View.VISIBLE);


        // The handler is created before the task below, which receives it.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        inspectionTypesArrayList.clear();

        // Arguments are required here: "department" is read without a null check to choose which
        // types the task loads.
        bundle = this.getArguments();
        new getInspectionTypeDetailsTask(bundle.getString("department"),spcl_databaseHandler,InspectionTypeListFragment.this).execute(new Object[]{null});



        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity)getActivity()).clickHomePage();
            }
        });

        txt_recent_transact = view.findViewById(R.id.txt_recent_transact);
        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);


        // A "title" argument, when present, replaces the layout's heading text.
        if (bundle.containsKey("title")) {
            txt_recent_transact.setText(bundle.getString("title"));
        }

        // Installs an adapter over the still-empty list so the RecyclerView has one while data
        // loads; getinspectionList replaces it in the same mode.
        if (bundle != null) {
            if (bundle.containsKey("doShowCheckbox")) {
                genericInspectionTypeListAdapter = new GenericInspectionTypeListAdapter(context, inspectionTypesArrayList, this, true);
                relativeLayoutBottom.setVisibility(View.VISIBLE);
            } else {
                genericInspectionTypeListAdapter = new GenericInspectionTypeListAdapter(context, inspectionTypesArrayList, this, false);
                relativeLayoutBottom.setVisibility(View.GONE);
            }
        } else {
            genericInspectionTypeListAdapter = new GenericInspectionTypeListAdapter(context, inspectionTypesArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }

        regionRecyclerView.setAdapter(genericInspectionTypeListAdapter);

        // The watcher reads the adapter field at each change, so it keeps working after
        // getinspectionList swaps adapters.
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The theme colour is used for the title, the search icon tint and the Done background;
        // Color.parseColor throws IllegalArgumentException if the stored value cannot be parsed.
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));

        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);

        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));
        return view;
    }


    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence query, int arg1, int arg2, int arg3) {

                // filter your list from your input
                genericInspectionTypeListAdapter.getFilter().filter(query.toString());
            }
        });
    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.imageView_Cancel:
                dismiss();
                break;
            // Multi-select result: goes through the adapter's list and gathers each row flagged as
            // selected.
            case R.id.button_Done:
                JSONArray inspectionTypeIdJSON = new JSONArray();
                String names = "";
                ArrayList<InspectionTypesModel> typesModelArrayList = genericInspectionTypeListAdapter.getInspectionList();

                for (int i = 0; i < typesModelArrayList.size(); i++) {
                    InspectionTypesModel typesModel = typesModelArrayList.get(i);

                    if (typesModel.isTypeSelected()) {
                        // Builds a leading-comma list, e.g. "Minor" and "Near Miss" give
                        // ",Minor,Near Miss", which the substring below turns into "Minor,Near
                        // Miss".
                        names = names + "," + typesModel.getTypeName().toString();
                        // The type ID must parse as an int or NumberFormatException is thrown; IDs
                        // 2 and 5 serialise as "[2,5]".
                        inspectionTypeIdJSON.put(Integer.parseInt(typesModel.getTypeID()));

                    }
                }
                // drop the leading separator
                if (!names.isEmpty())
                    names = names.substring(1, names.length());
                Intent mIntent = new Intent();
                mIntent.putExtra("typeName", names);
                mIntent.putExtra("typeIds", inspectionTypeIdJSON.toString());

                // Sends the result straight to the target fragment, so the caller must have set
                // one. The keyboard is hidden before the dialog is dismissed.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.INSPECTION_TYPE_KEY, mIntent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;

        }
    }

    /**
     * Single-tap result: the name and ID come from the adapter's callback arguments, while
     * frequency and inspector are read from the backing list at the tapped position.
     */
    @Override
    public void onRecyclerItemClicked(int position, String type, String id) {
        Intent mIntent = new Intent();
        mIntent.putExtra("typeName", type);
        mIntent.putExtra("typeID", id);
        mIntent.putExtra("typeFrequency", inspectionTypesArrayList.get(position).getTypeFrequency());
        mIntent.putExtra("inspectionBy", inspectionTypesArrayList.get(position).getInsepctionBy());
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.INSPECTION_TYPE_KEY, mIntent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * Always hides the progress indicator. A non-empty result is appended and the adapter is
     * rebuilt in the mode chosen in onCreateView; an empty result leaves the list as it is and
     * shows a toast instead.
     */
    @Override
    public void getinspectionList(ArrayList<InspectionTypesModel> inspectionTypesModelArrayList) {
        progressbar.setVisibility(View.GONE);
        if(inspectionTypesModelArrayList.size() > 0) {
            inspectionTypesArrayList.addAll(inspectionTypesModelArrayList);
            if (bundle != null) {
                if (bundle.containsKey("doShowCheckbox")) {
                    genericInspectionTypeListAdapter = new GenericInspectionTypeListAdapter(context, inspectionTypesArrayList, this, true);
                    relativeLayoutBottom.setVisibility(View.VISIBLE);
                } else {
                    genericInspectionTypeListAdapter = new GenericInspectionTypeListAdapter(context, inspectionTypesArrayList, this, false);
                    relativeLayoutBottom.setVisibility(View.GONE);
                }
            } else {
                genericInspectionTypeListAdapter = new GenericInspectionTypeListAdapter(context, inspectionTypesArrayList, this, false);
                relativeLayoutBottom.setVisibility(View.GONE);
            }
            // The new adapter has no filter applied, so any text already in the search box only
            // takes effect on the next change.
            regionRecyclerView.setAdapter(genericInspectionTypeListAdapter);
        }else{
            new GlobalToast().showToastMessage(getActivity(), " Record Not Found ");

        }
    }
}
