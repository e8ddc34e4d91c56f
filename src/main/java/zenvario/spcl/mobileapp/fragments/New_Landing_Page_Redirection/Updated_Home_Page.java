/*
 * Lists the modules that have records for the chosen assignment and status options, and lets the
 * user open one of them. onCreateView binds views, reads the arguments and starts a module-count
 * request. The result comes back through moduleCount_Response or moduleCount_Error, and both hide
 * the loader shown before the call. Successful rows with a positive count are sorted by count,
 * highest first, appended to moduleDataOnSelections and handed to a new adapter; onModule_Click
 * indexes that same list by position. The host must be Updated_Common_Search_Activity, since the
 * header text is set through a cast to it.
 */
package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.adapter.Module_List_Adapter;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.ModuleClickListener;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Module_Count_Response;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.Module_Data_On_Selection;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search.Update_Comm_Search_Filter;
import zenvario.spcl.mobileapp.new_home_page.Home.HomeInterface.Home_Page_Data;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Updated_Home_Page extends Fragment implements Module_Count_Response, ModuleClickListener {
    RecyclerView rv_horizontal;
    private String status_digest, assignment_option;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ImageView imageViewFilter;
    private RelativeLayout rel_filter;
    private CustomTextView textview_titleFilter;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private String colorTheme;
    /**
     * Shared by the adapter and onModule_Click, so a position reported by the adapter indexes
     * straight into it; only moduleCount_Response fills it.
     */
    private List<Module_Data_On_Selection> moduleDataOnSelections;
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        spcl_universalFunctions.fontTheme();
        // The theme is read before inflating so that setTheme below can tint the filter icon and
        // title.
        colorTheme = spcl_universalFunctions.globalTheme();
        view = inflater.inflate(R.layout.update_comm_home_page, container, false);
        initView(view);
        // Must run after initView has created the empty list, because the callback appends into
        // it.
        getDataFrom_Bundle();
        setTheme(colorTheme);
        listener();
        return view;
    }

    private void initView(View view) {
        imageViewFilter = view.findViewById(R.id.imageViewFilter);
        textview_titleFilter = view.findViewById(R.id.textview_titleFilter);
        rel_filter = view.findViewById(R.id.rel_filter);
        rv_horizontal = view.findViewById(R.id.rv_horizontal);

        // Created before the request starts; the cast below throws ClassCastException under any
        // other host activity.
        moduleDataOnSelections = new ArrayList<>();
        ((Updated_Common_Search_Activity)getActivity()).textView_Module_Header_Label(null);
    }


    @Override
    public void onResume() {
        // Resets the header to Common Search each time this fragment resumes.
        super.onResume();
        ((Updated_Common_Search_Activity)getActivity()).textView_Module_Header_Label(null);
    }

    private void setTheme(String colorTheme) {
        imageViewFilter.setColorFilter(Color.parseColor(colorTheme));
        textview_titleFilter.setTextColor(Color.parseColor(colorTheme));
    }

    private void listener() {
        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the filter as a normal-style dialog carrying the current assignment and
                // status options, tagged with the common search title string.
                Update_Comm_Search_Filter update_comm_search_filter = new Update_Comm_Search_Filter();
                Bundle args = new Bundle();
                args.putString("Assignment_Option", assignment_option);
                args.putString("Status_Digest", status_digest);
                fragmentManager = getParentFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                update_comm_search_filter.setArguments(args);
                fragmentTransaction = fragmentManager.beginTransaction();
                update_comm_search_filter.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                update_comm_search_filter.show(getFragmentManager(), getResources().getString(R.string.common_search_title_label));
            }
        });
    }

    /**
     * Builds a fresh adapter over the shared list on each call; a LinearLayoutManager made from
     * only a context lays the rows out vertically.
     */
    private void setAdapter() {
        Module_List_Adapter module_adapter = new Module_List_Adapter(getContext(), moduleDataOnSelections, this);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity());
        rv_horizontal.setLayoutManager(horizontalLayoutManager);
        rv_horizontal.setAdapter(module_adapter);
    }

    private void getDataFrom_Bundle() {
        Bundle bundle = getArguments();
        // Without arguments no request is sent, no loader is shown, and the list stays empty.
        if (bundle != null) {
            assignment_option = bundle.getString("Assignment_Option");
            status_digest = bundle.getString("Status_Digest");

            Home_Page_Data home_page_data = new Home_Page_Data();
            spcl_universalFunctions.showSpaceLoader(getContext());
            // Constants.USER_ID is read at call time, and this fragment receives both the success
            // and the error callback.
            home_page_data.get_Module_On_Selction(getContext(), assignment_option, status_digest, Constants.USER_ID, this);
        }
    }

    @Override
    public void moduleCount_Response(JSONObject response) {
        // The loader is hidden before parsing, so it is gone whichever branch follows.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            // When IsSuccessful is false, nothing is toasted and no adapter is set; a missing or
            // mistyped field, here or in any row, raises JSONException, which is rethrown
            // unchecked.
            if (response.getBoolean("IsSuccessful")) {
                String message = response.getString("Message");
                JSONArray array = response.getJSONArray("Data");
                // The toast is chosen from the raw array length, before zero-count rows are
                // dropped, so the server message can appear even when no row is kept.
                if (array.length() > 0) {
                    new GlobalToast().showToastMessage(getContext(), message);
                } else {
                    new GlobalToast().showToastMessage(getContext(), "No Record's Found");
                }
                List<Module_Data_On_Selection> dataForSorting = new ArrayList<>();

                for (int i = 0; i < array.length(); i++) {
                    Module_Data_On_Selection moduleDataOnSelection = new Module_Data_On_Selection();
                    moduleDataOnSelection.setAssignmentSelectedOption(array.getJSONObject(i).getString("AssignmentSelectedOption"));
                    moduleDataOnSelection.setStatusDigestSelectedOption(array.getJSONObject(i).getString("StatusDigestSelectedOption"));
                    moduleDataOnSelection.setModuleName(array.getJSONObject(i).getString("ModuleName"));
                    moduleDataOnSelection.setModuleDisplayName(array.getJSONObject(i).getString("ModuleDisplayName"));
                    moduleDataOnSelection.setSubModuleName(array.getJSONObject(i).getString("SubModuleName"));
                    moduleDataOnSelection.setModuleCount(array.getJSONObject(i).getInt("ModuleCount"));
                    moduleDataOnSelection.setPercentageOfCompletion(array.getJSONObject(i).getDouble("PercentageOfCompletion"));
                    moduleDataOnSelection.setTotalStatusDigestCount(array.getJSONObject(i).getInt("TotalStatusDigestCount"));
                    moduleDataOnSelection.setModuleColorCode(array.getJSONObject(i).getString("ModuleColorCode"));
                    moduleDataOnSelection.setModuleConstantName(array.getJSONObject(i).getString("ModuleConstantName"));

                    // Rows with a zero or negative count are dropped; counts 3, 0, 7 keep 3 and 7.
                    if (moduleDataOnSelection.getModuleCount() > 0) {
                        dataForSorting.add(moduleDataOnSelection);
                    }
                }

                // Sort dataForSorting based on moduleCount in descending order
                Collections.sort(dataForSorting, new Comparator<Module_Data_On_Selection>() {
                    @Override
                    public int compare(Module_Data_On_Selection item1, Module_Data_On_Selection item2) {
                        // The arguments are swapped to sort in descending order, so 3 and 7 become
                        // 7, 3; Collections.sort is stable, so equal counts keep the server's
                        // order.
                        return Integer.compare(item2.getModuleCount(), item1.getModuleCount());
                    }
                });

                // Add sorted data to moduleDataOnSelections
                for (Module_Data_On_Selection item : dataForSorting) {
                    // Appends rather than replaces; the list was created empty in initView.
                    moduleDataOnSelections.add(item);
                }

                setAdapter();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void moduleCount_Error(String error) {
        // Shows the error text and leaves the list and adapter as they were.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), error);
    }

    @Override
    public void onModule_Click(String moduleName, String subModuleName, int position) {
        // position must fall within the list the adapter was given; only a row with a positive
        // count opens the sub-module page.
        if (moduleDataOnSelections.get(position).getModuleCount() > 0) {
            FragmentTransaction fragmentTransaction;
            FragmentManager fragmentManager;
            Update_SubModule_Home_Page page = new Update_SubModule_Home_Page();
            // The filter applied on this list (regionId, startdate ...) goes on with the module.
            Bundle bundle = new Bundle(getArguments());
            // The clicked names and the row's own SubModuleName are added to the copied arguments,
            // and isSubModuleFilter is set false for this path.
            bundle.putString("moduleName", moduleName);
            bundle.putString("subModuleName", subModuleName);
            bundle.putString("SUBMODULENAME", moduleDataOnSelections.get(position).getSubModuleName());
            bundle.putString("Assignment_Option", assignment_option);
            bundle.putString("Status_Digest", status_digest);
            bundle.putBoolean("isSubModuleFilter", false);
            page.setArguments(bundle);
            fragmentManager = getParentFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            // add keeps this page underneath the new one, and the back-stack entry raises the
            // count above 1, so the activity's back handling pops it.
            fragmentTransaction.add(R.id.main_landing_page, page);
            fragmentTransaction.addToBackStack("LandingPageRedirection");
            fragmentTransaction.commit();
        }else{
        new GlobalToast().showToastMessage(getContext(), "No Record Found");
    }
    }
}
