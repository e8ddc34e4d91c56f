/*
 * Shows a search dialog listing every stored region, lets the user tick regions, and returns the
 * ticked ones to the fragment that opened it. onCreateView loads all regions from the local
 * database, flags the ones passed in under "regions" as selected, and always binds them to a
 * checkbox adapter that the search box filters. getList can later append more regions from a
 * callback and reapply the same preselection. Pressing Done merges the adapter's list with the
 * fragment's list by region ID and sends copies of the selected regions through the target
 * fragment's onActivityResult, using Constants.REGION_KEY as the result code.
 */
package zenvario.spcl.mobileapp.fragments;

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
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearchAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getResionListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Search_Region_List_Fragment extends DialogFragment implements View.OnClickListener,
        OnRecylerViewClickable, getResionListInterface, get_click_data {

    private static final String TAG = Search_Region_List_Fragment.class.getSimpleName();
    private View view;
    private Context context = getActivity();
    private InputMethodManager inputManager;
    private TextView textViewTitle;
    private EditText editTextSearchView;
    private GenericRegionSearchAdapter genericRegionListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;
    private Bundle arguments;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Holds all regions shown in the list; filled from the database in onCreateView and extended
     * in place by getList, so the adapter built on it sees the appended rows.
     */
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;


    public Search_Region_List_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        ///inflating the view
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // Requests a window without a title bar; requestFeature has to run before the dialog's
        // content is set, so it stays ahead of the view being attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        //InputMethodManager
        inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        ///Initializating the Database class
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // Every region from the database replaces the empty initial list; no subset is filtered
        // out as in the observation-type dialog.
        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();

        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);

        editTextSearchView.setHint(getString(R.string.region_search_hint));

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);

        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        arguments = getArguments();
        // The bottom Done bar and preselection apply only when "doShowCheckbox" is present.
        // Previously chosen regions under "regions" are matched by ID, ignoring case, and their
        // list entries are flagged selected.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            if (arguments.containsKey("regions")) {
                ArrayList<RegionDetail> regionDetails = (ArrayList<RegionDetail>) arguments.getSerializable("regions");
                for (int i = 0; i < regionDetails.size(); i++) {
                    for (int j = 0; j < regionDetailArrayList.size(); j++) {
                        if (regionDetails.get(i).getRegionID().equalsIgnoreCase(regionDetailArrayList.get(j).getRegionID())) {
                            regionDetailArrayList.get(j).setRegionSelected(true);
                        }
                    }
                }
            }
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }
        // Unlike the observation-type dialog, the adapter is created whatever arguments are given,
        // passing this fragment as both listeners and true for the last argument.
        genericRegionListAdapter = new GenericRegionSearchAdapter(getActivity(), regionDetailArrayList, this, this, "", true);
        regionRecyclerView.setAdapter(genericRegionListAdapter);

        addTextListener();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        ///// Background Color And Font Color Set Here/////

        colorTheme = spcl_universalFunctions.globalTheme();

        applyTheme(colorTheme);

        return view;
    }

    /**
     * userdefined textwatcher listener to get the typed values in the EditText
     */
    public void addTextListener() {

        // Every edit sends the whole current text to the adapter's filter, so the visible rows
        // always follow what is in the box.
        editTextSearchView.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                genericRegionListAdapter.getFilter().filter(charSequence.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.imageView_Cancel:
                dismiss();
                break;

            case R.id.button_Done:


                // The adapter's list carries the user's ticks; appending this fragment's list
                // ensures every loaded region appears before duplicates are removed.
                ArrayList<RegionDetail> regionDetails = genericRegionListAdapter.getOriginalArrayList();


                regionDetails.addAll(regionDetailArrayList);


                // Keying a LinkedHashMap by region ID keeps one entry per ID in first-seen order,
                // with a later duplicate replacing the earlier value: [R1a, R2a] plus [R1b, R3b]
                // yields R1→R1b, R2→R2a, R3→R3b.
                final Map<String, RegionDetail> mymap = new LinkedHashMap<>();

                //put your collections inside map
                for (RegionDetail courses : regionDetails) {
                    mymap.put(courses.getRegionID(), courses);
                }

                // Clears the merged list and refills it from the map, so it holds a single entry
                // for each region ID.
                regionDetails.clear();

                regionDetails.addAll(mymap.values());

                ArrayList<RegionDetail> regionDetailsSelected = new ArrayList<>();
                // Selected regions are returned as new objects carrying only ID, name and the
                // selected flag.
                for (int i = 0; i < regionDetails.size(); i++) {
                    if (regionDetails.get(i).isRegionSelected()) {
                        RegionDetail regionDetail = new RegionDetail();
                        regionDetail.setRegionID(regionDetails.get(i).getRegionID());
                        regionDetail.setRegionName(regionDetails.get(i).getRegionName());
                        regionDetail.setRegionSelected(true);
                        regionDetailsSelected.add(regionDetail);
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("multiValue", true);
                intent.putExtra("regions", regionDetailsSelected);
                // The target fragment receives the result directly, with Constants.REGION_KEY as
                // the result code and the list under "regions"; getTargetFragment must have been
                // set by the opener.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.REGION_KEY, intent);
                // Hides the soft keyboard using the search field's token before the dialog is
                // dismissed and the token goes away.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();


                break;

            default:
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String itemtype, String id) {

    }

    @Override
    public void getFunction(ArrayList<String> result, String datename) {

    }

    @Override
    public void getStatus(ArrayList<String> selected) {

    }

    @Override
    public void onResume() {

        super.onResume();
        // Gives the dialog full screen width and content height once its window is showing.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }


    @Override
    public void getList(ArrayList<RegionDetail> regionDetails) {
        // Callback from the region list interface: new regions are appended to the list the
        // adapter already holds, not swapped in, so any rows already loaded are kept.
        this.regionDetailArrayList.addAll(regionDetails);

        // Reapplies the caller's preselection to the grown list and refreshes the adapter, but
        // only in checkbox mode; otherwise the rows are appended without a notifyDataSetChanged
        // call here.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            if (arguments.containsKey("regions")) {
                ArrayList<RegionDetail> regionDetails1 = (ArrayList<RegionDetail>) arguments.getSerializable("regions");
                for (int i = 0; i < regionDetails1.size(); i++) {
                    for (int j = 0; j < regionDetailArrayList.size(); j++) {
                        if (regionDetails1.get(i).getRegionID().equalsIgnoreCase(regionDetailArrayList.get(j).getRegionID())) {
                            regionDetailArrayList.get(j).setRegionSelected(true);
                        }
                    }
                }
            }
            genericRegionListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Method used for applying style for some widgets
     */
    public void applyTheme(String theme) {

        // Themes the toolbar, then tints the search field's compound drawables and the title with
        // the colour parsed from the theme string; an unparseable string makes Color.parseColor
        // throw IllegalArgumentException.
        spcl_universalFunctions.toolBarBgColor(getActivity(), theme);

        Drawable compoundDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(compoundDrawable, Color.parseColor(theme));
        DrawableCompat.setTintMode(compoundDrawable, PorterDuff.Mode.SRC_OVER);

        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));

        textViewTitle.setTextColor(Color.parseColor(theme));

    }


}
