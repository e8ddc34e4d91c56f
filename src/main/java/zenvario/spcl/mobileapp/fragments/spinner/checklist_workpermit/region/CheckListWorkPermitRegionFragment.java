/*
 * Shows a full-height bottom sheet listing regions from the local database, optionally narrowed by
 * a vertical id, and reports the choice back to the fragment that opened it. onCreateView does all
 * setup in one pass. It loads every region and replaces that list with the vertical's regions when
 * a non-empty verticalId argument is given. It then builds the adapter in checkbox or single-tap
 * mode and wires the search filter. The Done button returns comma-joined region names and a JSON
 * id array, a row tap returns one id and name, and both send Constants.REGION_KEY to the target
 * fragment, hide the keyboard and dismiss.
 */
package zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.region;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericRegionListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getResionListInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;

public class CheckListWorkPermitRegionFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getResionListInterface {
    private final static String TAG = "RegionListFragment";
    InputMethodManager inputManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Holds null at construction; onAttach replaces it with the attached context before
     * onCreateView passes it to the layout manager and adapters.
     */
    private Context context = getActivity();
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    private Button buttonDone;
    private EditText editTextSearchView;
    private ImageView imageViewCancel,imageView_SPCL_SPACE_LOGO;
    private View view;
    private GenericRegionListAdapter genericRegionListAdapter;
    private RelativeLayout relativeLayoutBottom;
    private RelativeLayout progressbar;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Kept from onCreateView so the verticalId and doShowCheckbox checks read the same bundle.
     */
    private Bundle arguments;
    private String colorTheme;
    /**
     * Source list for the adapter and for row taps; onCreateView reassigns it from the database,
     * and getList appends to it.
     */
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    private TextView txt_recent_transact;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so the bottom sheet theme is applied
        // here in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After the dialog shows, the material library's design_bottom_sheet view gives access to
        // the sheet behavior, and STATE_EXPANDED opens it at full height rather than the peek
        // height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // The returned colour string is passed to Color.parseColor in applyTheme, so it must be a
        // format that parser accepts, such as #RRGGBB.
        colorTheme = spcl_universalFunctions.globalTheme();
        view = inflater.inflate(R.layout.fragment_check_list_work_permit_region, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressbar = view.findViewById(R.id.progressbar);
        txt_recent_transact = view.findViewById(R.id.txt_recent_transact);
        // Hidden from the start because the regions below come from a direct database call that
        // returns the list at once.
        progressbar.setVisibility(View.GONE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // The logo sends the user to the home page through the host activity, which must be an
        // AppBaseActivity for the cast to hold.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        regionDetailArrayList.clear();
        // Every region is loaded first, so the list stays complete when no usable verticalId is
        // passed.
        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);
        arguments = getArguments();
        txt_recent_transact.setText("Region");
        // Only a null or empty verticalId is rejected here; any other text, for example "7",
        // replaces the full list with getAllRegionDetails("7").
        if(arguments !=null && arguments.containsKey("verticalId"))
        {
            String verticalId = arguments.getString("verticalId");
            if(verticalId != null && verticalId.length()>0)
                regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails(verticalId);
        }
        // The doShowCheckbox key's presence alone, whatever its value, selects checkbox mode and
        // shows the bottom bar with Done; otherwise the bar is hidden and rows act as single taps.
        if(arguments !=null && arguments.containsKey("doShowCheckbox"))
        {
            genericRegionListAdapter = new GenericRegionListAdapter(context, regionDetailArrayList, CheckListWorkPermitRegionFragment.this ,true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }
        else
        {
            genericRegionListAdapter = new GenericRegionListAdapter(context, regionDetailArrayList, CheckListWorkPermitRegionFragment.this ,false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        regionRecyclerView.setAdapter(genericRegionListAdapter);
        // Registered after the adapter is set, because the watcher passes every query to
        // genericRegionListAdapter's filter.
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        applyTheme(colorTheme);
        return view;
    }

    private void applyTheme(String clTheme) {
        // Index 2 of getCompoundDrawables is the right-side drawable; the layout must supply one
        // on the search field for this tint to work.
        Drawable drawable = editTextSearchView.getCompoundDrawables()[2];
        drawable.setColorFilter(Color.parseColor(clTheme), PorterDuff.Mode.SRC_IN );
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        txt_recent_transact.setTextColor(Color.parseColor(clTheme));
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence query, int start, int before,
                                      int count) {
                // Sends the field's whole current text on each change, so an emptied field sends
                // an empty query.
                genericRegionListAdapter.getFilter().filter(query.toString());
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Done:
                JSONArray data = new JSONArray();
                // The selection state is read from the list the adapter returns, using each item's
                // isRegionSelected flag.
                ArrayList<RegionDetail> arrayList = genericRegionListAdapter.getRegionList();
                String selectedRegList = "";
                for (int i = 0; i < arrayList.size(); i++) {
                    RegionDetail regionDetail = arrayList.get(i);
                    if (regionDetail.isRegionSelected()) {
                        // Names are joined with leading commas, so North with id 4 and West with
                        // id 9 build ",North,West" and the JSON text [4,9]; each id must be
                        // numeric text because it goes through Integer.parseInt.
                        selectedRegList = selectedRegList + "," + regionDetail.getRegionName().toString();
                        data.put(Integer.parseInt(regionDetail.getRegionID().toString()));
                    }
                }
                // Drops the single leading comma, giving "North,West"; with nothing selected an
                // empty string and "[]" are sent.
                if(!selectedRegList.isEmpty())
                    selectedRegList=selectedRegList.substring(1,selectedRegList.length());
                Intent i = new Intent();
                i.putExtra("regionName",selectedRegList);
                i.putExtra("regionIds", data.toString());
                // Requires a target fragment set by the opener. regionName holds a comma-joined
                // list here but a single name after a row tap, so the receiver tells the modes
                // apart by regionIds versus regionID.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.REGION_KEY, i);
                // The keyboard is hidden while the search field still has a window token, before
                // dismiss removes the dialog.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int pos, String textValue, String textId) {
        Intent intent = new Intent();
        intent.putExtra("regionID",regionDetailArrayList.get(pos).getRegionID());
        intent.putExtra("regionName",regionDetailArrayList.get(pos).getRegionName());
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.REGION_KEY, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getList(ArrayList<RegionDetail> regList) {
        regionDetailArrayList.addAll(regList);
        Bundle args = getArguments();
        if(args !=null && args.containsKey("doShowCheckbox"))
        {
            genericRegionListAdapter = new GenericRegionListAdapter(context, regionDetailArrayList, CheckListWorkPermitRegionFragment.this ,true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }
        else
        {
            genericRegionListAdapter = new GenericRegionListAdapter(context, regionDetailArrayList,CheckListWorkPermitRegionFragment.this ,false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        progressbar.setVisibility(View.GONE);
    }
}
