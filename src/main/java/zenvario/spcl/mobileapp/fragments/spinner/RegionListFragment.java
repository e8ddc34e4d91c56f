/*
 * Shows a bottom sheet, opened fully expanded, for picking regions stored in the local database,
 * either one by tapping a row or several through checkboxes and a Done button. onCreateView loads
 * all regions, takes an optional title from the arguments, chooses checkbox mode from
 * "doShowCheckbox", wires the search field to the adapter's filter and applies the app's theme
 * color. Selections reach the target fragment's onActivityResult with Constants.REGION_KEY, after
 * which the keyboard is hidden and the sheet dismissed. getList, the getResionListInterface
 * callback, appends a delivered list, builds a new adapter over it and hides the progress overlay.
 */
package zenvario.spcl.mobileapp.fragments.spinner;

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
import android.widget.FrameLayout;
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
import zenvario.spcl.mobileapp.adapter.GenericRegionListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getResionListInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;

public class RegionListFragment extends BottomSheetDialogFragment implements View.OnClickListener,
        OnRecylerViewClickable, getResionListInterface {
    private static final String TAG = RegionListFragment.class.getSimpleName();
    private RecyclerView regionRecyclerView;
    private View view;
    private Context context = getActivity();
    private RecyclerView.LayoutManager mLayoutManager;
    private EditText editTextSearchView;
    private GenericRegionListAdapter genericRegionListAdapter;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ArrayList<RegionDetail> regionDetailArrayList;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Button buttonDone;
    private RelativeLayout relativeLayoutBottom;
    private Bundle arguments;

    InputMethodManager inputManager;
    private String colorTheme;
    private TextView txt_recent_transact;
    private RelativeLayout progressbar;

    public RegionListFragment() {
        // Creating the list here means the clear() in onCreateView always has a list to act on.
        regionDetailArrayList = new ArrayList<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the attached context for the layout manager and adapters created later in
        // onCreateView and getList.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, for the
        // BottomSheetDialog theme to take effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // Open the bottom sheet fully expanded
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog d = (BottomSheetDialog) dialog;

                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = layoutInflater.inflate(R.layout.spinner_fragment_list_screen, viewGroup, false);
        // The theme color is read early because the title, search icon and Done button are all
        // tinted with it at the end of this method.
        colorTheme = spcl_universalFunctions.globalTheme();
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        progressbar = (RelativeLayout) view.findViewById(R.id.progressbar);

        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);

        // The overlay starts hidden because the regions below are read from the database straight
        // away; getList hides it again after an asynchronous delivery.
        progressbar.setVisibility(View.GONE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // Tapping the logo casts the host to AppBaseActivity to go home, so this fragment needs
        // that activity as its host.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        regionDetailArrayList.clear();
        // This replaces the list from the constructor with the database result, so the adapter is
        // given the database list object.
        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        arguments = getArguments();

        // Without a "title" argument the header keeps the text set in the layout.
        if (arguments != null && arguments.containsKey("title")) {
            txt_recent_transact.setText(arguments.getString("title"));
        }


        // As in the type picker, only the key's presence decides checkbox mode, whatever value it
        // holds.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            genericRegionListAdapter = new GenericRegionListAdapter(context, regionDetailArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            genericRegionListAdapter = new GenericRegionListAdapter(context, regionDetailArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }

        regionRecyclerView.setAdapter(genericRegionListAdapter);

        addTextListener();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //Dynamic App Theme Color
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        Drawable searchDrawableColor = (DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue)));
        DrawableCompat.setTint(searchDrawableColor, Color.parseColor(colorTheme));
        // SRC_IN keeps the icon's shape and fills it with the theme color. The icon is placed at
        // the end side of the search field.
        DrawableCompat.setTintMode(searchDrawableColor, PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, searchDrawableColor, null);

        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));

        return view;

    }


    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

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
            case R.id.imageView_Cancel:
                dismiss();
                break;
            case R.id.button_Done:
                String regionName;
                JSONArray regionIds = new JSONArray();
                // The regions and their selection flags are read from the adapter, since the
                // checkboxes update the models it holds.
                ArrayList<RegionDetail> regionList = genericRegionListAdapter.getRegionList();
                regionName = "";
                String tn = "";
                for (int i = 0; i < regionList.size(); i++) {
                    RegionDetail rd = regionList.get(i);
                    if (rd.isRegionSelected()) {
                        tn += "," + rd.getRegionName().toString();
                        regionIds.put(Integer.parseInt(rd.getRegionID().toString()));
                    }
                }
                // Selecting "North" and "East" with IDs "2" and "5" gives ",North,East", trimmed
                // to "North,East", and regionIds "[2,5]". With nothing selected there is no
                // minimum check, so "" and "[]" are still sent.
                if (tn != null && tn.length() > 0) {
                    regionName = tn.substring(1, tn.length());
                }
                Intent intent = new Intent();
                intent.putExtra("regionName", regionName);
                intent.putExtra("regionIds", regionIds.toString());
                // The caller must have set a target fragment. The receiver recognises this result
                // by REGION_KEY in the result-code slot.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.REGION_KEY, intent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
        }

    }

    @Override
    public void onRecyclerItemClicked(int position, String name, String i1) {

        Intent intent = new Intent();
        // The extras come from regionDetailArrayList at the tapped position; the name and id
        // passed into this method are not used.
        intent.putExtra("regionID", regionDetailArrayList.get(position).getRegionID());
        intent.putExtra("regionName", regionDetailArrayList.get(position).getRegionName());

        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.REGION_KEY, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);

        dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getList(ArrayList<RegionDetail> regionDetailArrayList) {

        // Incoming regions are appended to whatever is already loaded, so repeated calls
        // accumulate entries and duplicates are kept.
        this.regionDetailArrayList.addAll(regionDetailArrayList);

        Bundle bundle = getArguments();

        // Checkbox mode is chosen from the arguments again, exactly as in onCreateView, so the
        // rebuilt adapter keeps the same mode.
        if (bundle != null && bundle.containsKey("doShowCheckbox")) {
            genericRegionListAdapter = new GenericRegionListAdapter(context, this.regionDetailArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            genericRegionListAdapter = new GenericRegionListAdapter(context, this.regionDetailArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        progressbar.setVisibility(View.GONE);
    }
}
