package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search;

import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.CHKWP_dropDownModel;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SubFilterLocation_onClick;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.rv_seaction.new_rv.RecyclerViewAdapter;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.rv_seaction.new_rv.RecyclerViewItem;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.LeftSideOnClickListner;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.model.common_search.filter_model.FilterFieldToList_Model;
import zenvario.spcl.mobileapp.model.common_search.filter_model.LeftSide_DataSourceDtoList_Model;
import zenvario.spcl.mobileapp.util.Constants;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog with a left column of filter-group tiles and a right-side list that is rebuilt from the
 * stored filter JSON each time a tile is tapped.
 */
public class New_Search_Filter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner,
        SelectedKeyword, SubFilterLocation_onClick,
        Commonsearch_LeftSideFilterData {

    String DataKeyDMS_Access;
    List<String> HeadingTiles;
    /**
     * Raw filter JSON; it must be non-null and hold a "filterFieldDtoList" array, because every
     * tile tap parses it again from scratch.
     */
    private String JSONOBJECT_LEFTSIDEBARMODEL;
    private String dataFilterName;
    private String filterId;
    private String filterName;
    private String getModuleName;
    /**
     * Replaced with a fresh list on every tile tap, so it only ever holds the rows of the last
     * tapped tile.
     */
    List<RecyclerViewItem> itemList;
    LinearLayout lin_action_by;
    LinearLayout lin_doc_prop;
    LinearLayout lin_dynamicOption;
    LinearLayout lin_end_date;
    LinearLayout lin_function;
    LinearLayout lin_meeting;
    LinearLayout lin_project;
    LinearLayout lin_raised_by;
    LinearLayout lin_region;
    private LinearLayout lin_rightSideFilterDynamic;
    LinearLayout lin_start_date;
    LinearLayout lin_vertical;
    LinearLayout ll_leftSide;
    RelativeLayout rec_raised_by;
    private RecyclerViewAdapter recyclerViewAdapter;
    RelativeLayout rel_action_by;
    RelativeLayout rel_doc_prop;
    RelativeLayout rel_end_date;
    RelativeLayout rel_function;
    RelativeLayout rel_meeting;
    RelativeLayout rel_project;
    RelativeLayout rel_region;
    RelativeLayout rel_start_date;
    RelativeLayout rel_vertical;
    /**
     * Indexed in step with HeadingTiles. A heading that gets no tile leaves its slot null, so any
     * loop over this array must skip the same headings.
     */
    RelativeLayout[] relativeLayout;
    private RecyclerView rv_risidedynamic;
    String selectedRadioButton;
    /**
     * shade_Four is the unselected tile color and shade_One the selected one. Both must be strings
     * Color.parseColor accepts, such as "#RRGGBB", or each tap throws.
     */
    private String shade_Four;
    private String shade_One;
    /**
     * Source of the tile headings: each entry's FilterGroupName becomes one tile after duplicates
     * are dropped.
     */
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    String SubModuleName = "";
    String radioSelectDataBinding = "";
    String checkboxSelectedDataBinding = "";
    ArrayList<String> selectedItem = new ArrayList<>();
    private String BindingPropertyAccess = "";
    /**
     * Cleared whenever the tiles are rebuilt, then handed to every adapter created by a tile tap.
     */
    ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList = new ArrayList<>();

    // Builds one clickable tile per filter group; tapping a tile fills the right-side list with that group's filters.
    private void getDynamicSubType(View view) {
        // These are shared static values, so resetting them here affects every screen that reads
        // them, not just this dialog.
        Constants.IS_DYNAMICFILTER_CLICK = false;
        Constants.COMMON_SEARCH_INCIDEDENT = "Select Location";
        Constants.COMMON_SEARCH_CHKWP = "Select";
        Constants.COMMON_SEARCH_CHKWP_FUNCTION = "Select function";
        Constants.COMMON_SEARCH_FUNCTION = "Select function";

        ll_leftSide = view.findViewById(R.id.ll_leftSide);
        lin_dynamicOption = view.findViewById(R.id.lin_dynamicOption);
        // Drops the tiles from any earlier call so that rebuilding does not append a second set.
        lin_dynamicOption.removeAllViewsInLayout();
        selectedProjectSpecificAllLocationList.clear();

        List<String> newArrayList = new ArrayList<>();
        newArrayList.clear();
        // On API 24 and up the list is replaced below anyway; clearing the old one also empties
        // any other holder of that same reference.
        if (HeadingTiles != null) HeadingTiles.clear();
        for (int i = 0; i < filterFieldToList_models_array.size(); i++) {
            newArrayList.add(filterFieldToList_models_array.get(i).getFilterGroupName());
        }

        // Stream.distinct needs API 24. Below that nothing is built, and because the old tiles
        // were already removed, the tile column stays empty with its visibility unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // distinct keeps the first occurrence in its original order, e.g. ["Assignment",
            // "Meeting", "Assignment"] gives ["Assignment", "Meeting"], so tiles follow the order
            // in which groups first appear.
            HeadingTiles = newArrayList.stream().distinct().collect(Collectors.toList());
            // Sized to every distinct heading, including any "Meeting" heading that is skipped
            // below, so indexes match HeadingTiles.
            relativeLayout = new RelativeLayout[HeadingTiles.size()];
            // If any group is "Document Properties", the fixed document-property panel is shown in
            // place of the dynamic tiles and no tiles are built at all.
            if (HeadingTiles.contains("Document Properties")) {
                rel_doc_prop.setVisibility(View.VISIBLE);
                rel_meeting.setVisibility(View.GONE);
                lin_dynamicOption.setVisibility(View.GONE);
                BindingPropertyAccess = "DOCUMENT_ACCESS";
                DataKeyDMS_Access = Constants.USER_ID;
            } else {
                lin_dynamicOption.setVisibility(View.VISIBLE);
                rel_meeting.setVisibility(View.GONE);
                rel_doc_prop.setVisibility(View.GONE);
                for (int i = 0; i < HeadingTiles.size(); i++) {
                    System.out.println("HEADING TILE: " + HeadingTiles.get(i).toString());
                    // Under an INDIVIDUAL filter the "Meeting" tile is skipped and its array slot
                    // stays null. dataFilterName must be non-null here.
                    if (HeadingTiles.get(i).equals("Meeting") && dataFilterName.toUpperCase().equals("INDIVIDUAL")) {

                    } else {
                        // getContext() and getResources() need the fragment to be attached while
                        // this loop runs.
                        relativeLayout[i] = new RelativeLayout(getContext());
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                        );
                        relativeLayout[i].setLayoutParams(layoutParams);

                        relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        // 15 dp converted to pixels for the current screen; at a density of 2.0
                        // this gives 30 px on each side.
                        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                        relativeLayout[i].setPadding(padding, padding, padding, padding);
                        TextView textView = new TextView(getContext());
                        textView.setText(HeadingTiles.get(i));
                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                        );
                        // Copies taken for the click listener. position ties the listener to this
                        // tile's slot in relativeLayout.
                        String Heading = HeadingTiles.get(i).toString();
                        int position = i;
                        relativeLayout[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Hides every fixed filter panel, so only the dynamic right-side
                                // list is visible after a tap.
                                lin_action_by.setVisibility(View.GONE);
                                lin_raised_by.setVisibility(View.GONE);
                                lin_start_date.setVisibility(View.GONE);
                                lin_end_date.setVisibility(View.GONE);
                                lin_function.setVisibility(View.GONE);
                                lin_project.setVisibility(View.GONE);
                                lin_region.setVisibility(View.GONE);
                                lin_vertical.setVisibility(View.GONE);
                                lin_doc_prop.setVisibility(View.GONE);
                                lin_meeting.setVisibility(View.GONE);
                                lin_rightSideFilterDynamic.setVisibility(View.VISIBLE);
                                if (relativeLayout != null) {
                                    for (int i = 0; i < HeadingTiles.size(); i++) {
                                        // This condition must stay identical to the skip test used
                                        // when building tiles. Otherwise the loop reaches a null
                                        // slot and throws NullPointerException.
                                        if (HeadingTiles.get(i).equals("Meeting") && dataFilterName.toUpperCase().equals("INDIVIDUAL")) {

                                        } else {
                                            // All tiles are first reset to the unselected shade;
                                            // the tapped one is highlighted only after this loop,
                                            // so the order of these steps matters.
                                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                                        }
                                    }
                                }
                                relativeLayout[position].setBackgroundColor(Color.parseColor(shade_One));
                                // The fixed tiles are also set back to the unselected shade, so at
                                // most one tile in the whole column looks selected.
                                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
                                try {
                                    // Both lists are built fresh on each tap from the JSON;
                                    // nothing is cached between taps.
                                    ArrayList<FilterFieldToList_Model> filterFieldToList_models = new ArrayList<>();
                                    filterFieldToList_models.clear();
                                    ArrayList<LeftSide_DataSourceDtoList_Model> rightSub_filter = new ArrayList<>();
                                    rightSub_filter.clear();
                                    // A missing key or malformed text raises JSONException, which
                                    // the catch below turns into a RuntimeException thrown from
                                    // the click handler.
                                    JSONObject jsonObject = new JSONObject(JSONOBJECT_LEFTSIDEBARMODEL.toString());
                                    JSONArray filterFieldDtoList = jsonObject.getJSONArray("filterFieldDtoList");
                                    for (int filterField = 0; filterField < filterFieldDtoList.length(); filterField++) {
                                        FilterFieldToList_Model filterFieldToList_model = new FilterFieldToList_Model();
                                        filterFieldToList_model.setFilterId(filterFieldDtoList.getJSONObject(filterField).getString("FilterId"));
                                        // filterId, getModuleName and filterName are overwritten
                                        // for every entry, so after the loop they hold the values
                                        // of the last entry in the array.
                                        filterId = filterFieldDtoList.getJSONObject(filterField).getString("FilterId");
                                        filterFieldToList_model.setModuleName(filterFieldDtoList.getJSONObject(filterField).getString("ModuleName"));
                                        getModuleName = filterFieldDtoList.getJSONObject(filterField).getString("ModuleName");
                                        filterFieldToList_model.setFilterName(filterFieldDtoList.getJSONObject(filterField).getString("FilterName"));
                                        filterName = filterFieldDtoList.getJSONObject(filterField).getString("FilterName");
                                        filterFieldToList_model.setFilterGroupName(filterFieldDtoList.getJSONObject(filterField).getString("FilterGroupName"));
                                        filterFieldToList_model.setFilterNameConstant(filterFieldDtoList.getJSONObject(filterField).getString("FilterNameConstant"));
                                        filterFieldToList_model.setFilterDisplayName(filterFieldDtoList.getJSONObject(filterField).getString("FilterDisplayName"));
                                        filterFieldToList_model.setFilterType(filterFieldDtoList.getJSONObject(filterField).getString("FilterType"));
                                        filterFieldToList_model.setControlType(filterFieldDtoList.getJSONObject(filterField).getString("ControlType"));
                                        filterFieldToList_model.setDataSource(filterFieldDtoList.getJSONObject(filterField).getString("DataSource"));
                                        filterFieldToList_model.setBindingProperty(filterFieldDtoList.getJSONObject(filterField).getString("BindingProperty"));
                                        filterFieldToList_model.setIsSelected(filterFieldDtoList.getJSONObject(filterField).getString("IsSelected"));
                                        // getString also returns numbers as text. A value that is
                                        // not a whole number makes Integer.parseInt throw
                                        // NumberFormatException, which the JSONException catch
                                        // does not handle.
                                        filterFieldToList_model.setSequenceOrder(Integer.parseInt(filterFieldDtoList.getJSONObject(filterField).getString("SequenceOrder")));
                                        filterFieldToList_models.add(filterFieldToList_model);
                                        String bindingProperty = filterFieldToList_model.getBindingProperty();
                                        String heading = filterFieldToList_model.getFilterDisplayName();
                                        // The entries of each filter are flattened into one list.
                                        // Each entry inherits its parent's control type, binding
                                        // property and display name so it can be matched back
                                        // later.
                                        JSONArray dataSourceDtoList = filterFieldDtoList.getJSONObject(filterField).getJSONArray("DataSourceDtoList");
                                        String controlType = filterFieldToList_model.getControlType();
                                        for (int dataSourceDto = 0; dataSourceDto < dataSourceDtoList.length(); dataSourceDto++) {
                                            LeftSide_DataSourceDtoList_Model leftSide_dataSourceDtoList_model = new LeftSide_DataSourceDtoList_Model();
                                            // Same rule as above: a non-integer FilterDataId or
                                            // SequenceOrder throws NumberFormatException and is
                                            // not caught here.
                                            leftSide_dataSourceDtoList_model.setFilterDataId(Integer.parseInt(dataSourceDtoList.getJSONObject(dataSourceDto).getString("FilterDataId")));
                                            leftSide_dataSourceDtoList_model.setDataSource(dataSourceDtoList.getJSONObject(dataSourceDto).getString("DataSource"));
                                            leftSide_dataSourceDtoList_model.setDataKey(dataSourceDtoList.getJSONObject(dataSourceDto).getString("DataKey"));
                                            leftSide_dataSourceDtoList_model.setDataValue(dataSourceDtoList.getJSONObject(dataSourceDto).getString("DataValue"));
                                            leftSide_dataSourceDtoList_model.setDataConstant(dataSourceDtoList.getJSONObject(dataSourceDto).getString("DataConstant"));
                                            leftSide_dataSourceDtoList_model.setDataFilterConstant(dataSourceDtoList.getJSONObject(dataSourceDto).getString("DataFilterConstant"));
                                            dataSourceDtoList.getJSONObject(dataSourceDto).getString("DataFilterConstant");
                                            leftSide_dataSourceDtoList_model.setSequenceOrder(Integer.parseInt(dataSourceDtoList.getJSONObject(dataSourceDto).getString("SequenceOrder")));
                                            // Boolean.parseBoolean is true only for "true" in any
                                            // letter case; any other text, such as "1" or "yes",
                                            // becomes false.
                                            leftSide_dataSourceDtoList_model.setChecked(Boolean.parseBoolean(dataSourceDtoList.getJSONObject(dataSourceDto).getString("IsChecked")));
                                            leftSide_dataSourceDtoList_model.setMobileFilterGroupName(dataSourceDtoList.getJSONObject(dataSourceDto).getString("MobileFilterGroupName"));
                                            leftSide_dataSourceDtoList_model.setControlType(controlType);
                                            leftSide_dataSourceDtoList_model.setDataBinding(bindingProperty);
                                            leftSide_dataSourceDtoList_model.setHeading(heading);

                                            rightSub_filter.add(leftSide_dataSourceDtoList_model);
                                        }
                                    }

                                    //create a empty array list with model class type
                                    List<LeftSide_DataSourceDtoList_Model> mainSubFilterArray = new ArrayList<>();
                                    mainSubFilterArray.clear();

                                    //clear ResentView elementArrayList
                                    itemList = new ArrayList<>();
                                    itemList.clear();
                                    List<String> CHKWP_WorkPermit_Spinner_string_array;
                                    ArrayList<CHKWP_dropDownModel> CHKWPs_workPermit_key_value_array;
                                    ArrayList<CHKWP_dropDownModel> CHKWPs_function;
                                    CHKWP_WorkPermit_Spinner_string_array = new ArrayList<>();
                                    CHKWPs_workPermit_key_value_array = new ArrayList<>();
                                    CHKWPs_function = new ArrayList<>();
                                    CHKWP_WorkPermit_Spinner_string_array.clear();
                                    CHKWPs_workPermit_key_value_array.clear();
                                    CHKWPs_function.clear();
                                    // The string list starts with "Select", which the key/value
                                    // lists do not contain, so string index n lines up with
                                    // key/value index n - 1. FUNCTION values are added both here
                                    // and to CHKWPs_function.
                                    CHKWP_WorkPermit_Spinner_string_array.add("Select");
                                    // Index of the entry most recently added to
                                    // mainSubFilterArray. It is raised once per add, so get(order)
                                    // below always returns the entry added in the same pass.
                                    int order = 0;
                                    // Holds the last heading written, so a heading row is added
                                    // once per run of entries with the same display name instead
                                    // of once per entry.
                                    String setPreviousHead = "";

                                    for (int control = 0; control < filterFieldToList_models.size(); control++) {

                                        // TEXTBOX and AUTOCOMPLETE filters get a single row of
                                        // type 3, which carries no entry values, whichever tile
                                        // was tapped.
                                        if (filterFieldToList_models.get(control).getControlType().equals("TEXTBOX")
                                                || filterFieldToList_models.get(control).getControlType().equals("AUTOCOMPLETE")) {
                                            RecyclerViewItem lowerCaseItem = new RecyclerViewItem(3, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                    filterFieldToList_models.get(control).getFilterDisplayName(), false,
                                                    Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                    filterFieldToList_models.get(control).getDataSource(), filterFieldToList_models.get(control).getBindingProperty(), "", "",
                                                    "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, null);
                                            itemList.add(lowerCaseItem);
                                        }
                                        // Despite its name, this holds the filter's DataSource;
                                        // entries are paired with their filter by that DataSource
                                        // value.
                                        String mobileFilterGroupName = filterFieldToList_models.get(control).getDataSource();

                                        for (int subfilter = 0; subfilter < rightSub_filter.size(); subfilter++) {

                                            // An entry is shown only when it belongs to the tapped
                                            // tile and shares its filter's DataSource. Entries of
                                            // different filters with the same DataSource therefore
                                            // appear under each of them.
                                            if (Heading.equals(rightSub_filter.get(subfilter).getMobileFilterGroupName()) && mobileFilterGroupName.equals(rightSub_filter.get(subfilter).getDataSource())) {

                                                String displayName = filterFieldToList_models.get(control).getFilterDisplayName();
                                                if (!displayName.equals(setPreviousHead)) {
                                                    // For INDIVIDUAL, the headings "Observation Type",
                                                    // "Function" and "Action Needed " (exact match,
                                                    // trailing space included) are left out. Only the
                                                    // heading row is dropped; the entry rows below are
                                                    // still added.
                                                    if (dataFilterName.toUpperCase().equals("INDIVIDUAL")) {
                                                        if (displayName.equals("Observation Type") || displayName.equals("Function") || displayName.equals("Action Needed ")) {

                                                        } else {
                                                            RecyclerViewItem lowerCaseItem = new RecyclerViewItem(0, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                    filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                    false,
                                                                    Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                                    filterFieldToList_models.get(control).getDataSource(),
                                                                    filterFieldToList_models.get(control).getBindingProperty(),
                                                                    "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, null);
                                                            itemList.add(lowerCaseItem);
                                                        }
                                                    } else if (dataFilterName.toUpperCase().equals("MEETING") || dataFilterName.toUpperCase().equals("AUDIT") || dataFilterName.toUpperCase().equals("TRAINING")) {
                                                        if (displayName.equals("Observation Type")) {

                                                        } else {
                                                            RecyclerViewItem lowerCaseItem = new RecyclerViewItem(0, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                    filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                    false,
                                                                    Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                                    filterFieldToList_models.get(control).getDataSource(),
                                                                    filterFieldToList_models.get(control).getBindingProperty(),
                                                                    "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, null);
                                                            itemList.add(lowerCaseItem);
                                                        }
                                                    } else {
                                                        RecyclerViewItem lowerCaseItem = new RecyclerViewItem(0, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                false,
                                                                Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                                filterFieldToList_models.get(control).getDataSource(),
                                                                filterFieldToList_models.get(control).getBindingProperty(),
                                                                "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, null);
                                                        itemList.add(lowerCaseItem);
                                                    }
                                                    // Updated even when the heading row was skipped, so
                                                    // a skipped heading is not retried for the next
                                                    // entry of the same run.
                                                    setPreviousHead = displayName;
                                                }
                                                LeftSide_DataSourceDtoList_Model allInitialDTO = new LeftSide_DataSourceDtoList_Model();

                                                allInitialDTO.setFilterDataId(rightSub_filter.get(subfilter).getFilterDataId());
                                                allInitialDTO.setDataSource(rightSub_filter.get(subfilter).getDataSource());
                                                allInitialDTO.setSequenceOrder(rightSub_filter.get(subfilter).getSequenceOrder());
                                                allInitialDTO.setChecked(rightSub_filter.get(subfilter).isChecked());
                                                allInitialDTO.setMobileFilterGroupName(rightSub_filter.get(subfilter).getMobileFilterGroupName());
                                                allInitialDTO.setControlType(rightSub_filter.get(subfilter).getControlType());
                                                allInitialDTO.setDataBinding(rightSub_filter.get(subfilter).getDataBinding());
                                                allInitialDTO.setHeading(rightSub_filter.get(subfilter).getHeading());
                                                // The match above already required an exact equals,
                                                // which implies equalsIgnoreCase, so this always
                                                // sets 1.
                                                if (mobileFilterGroupName.equalsIgnoreCase(rightSub_filter.get(subfilter).getDataSource())) {
                                                    allInitialDTO.setHeadingView(1);
                                                } else {
                                                    allInitialDTO.setHeadingView(0);
                                                }
                                                mainSubFilterArray.add(allInitialDTO);

                                                // Only SINGLE_SELECT_DROPDOWN entries bound to the
                                                // two template properties or to FUNCTION feed the
                                                // spinner data; every other entry adds nothing here.
                                                if (allInitialDTO.getControlType().equals("SINGLE_SELECT_DROPDOWN")) {
                                                    if (allInitialDTO.getDataBinding().equals("CHKWP_WORKPERMIT_TEMPLATE") || allInitialDTO.getDataBinding().equals("CHKWP_CHECKLIST_TEMPLATE")) {
                                                        CHKWP_WorkPermit_Spinner_string_array.add(rightSub_filter.get(subfilter).getDataValue());
                                                        CHKWP_dropDownModel workpermit_assigndrop_down = new CHKWP_dropDownModel();
                                                        workpermit_assigndrop_down.setValue(rightSub_filter.get(subfilter).getDataValue());
                                                        workpermit_assigndrop_down.setKey(rightSub_filter.get(subfilter).getDataKey());
                                                        workpermit_assigndrop_down.setBindingProperty(rightSub_filter.get(subfilter).getDataBinding());
                                                        CHKWPs_workPermit_key_value_array.add(workpermit_assigndrop_down);
                                                    }
                                                    if (allInitialDTO.getDataBinding().equals("FUNCTION") || allInitialDTO.getDataBinding().equals("FUNCTION")) {
                                                        CHKWP_WorkPermit_Spinner_string_array.add(rightSub_filter.get(subfilter).getDataValue());
                                                        CHKWP_dropDownModel workpermit_assigndrop_down = new CHKWP_dropDownModel();
                                                        workpermit_assigndrop_down.setValue(rightSub_filter.get(subfilter).getDataValue());
                                                        workpermit_assigndrop_down.setKey(rightSub_filter.get(subfilter).getDataKey());
                                                        workpermit_assigndrop_down.setBindingProperty(rightSub_filter.get(subfilter).getDataBinding());
                                                        CHKWPs_function.add(workpermit_assigndrop_down);
                                                    }
                                                }
                                                // Checkbox rows of type 1 appear when the entry's
                                                // DataFilterConstant matches dataFilterName after
                                                // trimming and upper-casing (e.g. " audit " matches
                                                // "AUDIT"), or for every entry in the DMS, INCIDENT
                                                // and INSPECTION sub-modules.
                                                if (mainSubFilterArray.get(order).getControlType().equals("MULTI_SELECT_CHECKBOX") && (dataFilterName.trim().toUpperCase().equals
                                                        (rightSub_filter.get(subfilter).getDataFilterConstant().trim().toUpperCase()) || SubModuleName.equals("DMS") || SubModuleName.equals("INCIDENT") || SubModuleName.equals("INSPECTION"))) {
                                                    // Type 1 rows always carry "Group 1" as their
                                                    // heading text, not the filter's display name.
                                                    RecyclerViewItem lowerCaseItem = new RecyclerViewItem(1, rightSub_filter.get(subfilter).getDataValue(), "Group 1",
                                                            false,
                                                            rightSub_filter.get(subfilter).getFilterDataId(),
                                                            rightSub_filter.get(subfilter).getDataSource(),
                                                            rightSub_filter.get(subfilter).getDataBinding(),
                                                            rightSub_filter.get(subfilter).getDataKey(),
                                                            rightSub_filter.get(subfilter).getDataValue(),
                                                            rightSub_filter.get(subfilter).getDataConstant(),
                                                            rightSub_filter.get(subfilter).getDataFilterConstant(),
                                                            rightSub_filter.get(subfilter).getControlType(),
                                                            rightSub_filter.get(subfilter).getMobileFilterGroupName(),
                                                            rightSub_filter.get(subfilter).getSequenceOrder(),
                                                            rightSub_filter.get(subfilter).getHeadingView(), null);
                                                    itemList.add(lowerCaseItem);
                                                }
                                                // Type 2 rows follow the same constant match, but
                                                // only the DMS sub-module bypasses it.
                                                if (mainSubFilterArray.get(order).getControlType().equals("SINGLE_SELECT_CHECKBOX") && (dataFilterName.trim().toUpperCase().equals(rightSub_filter.get(subfilter).getDataFilterConstant().trim().toUpperCase()) || SubModuleName.equals("DMS"))) {
                                                    RecyclerViewItem lowerCaseItem = new RecyclerViewItem(2, rightSub_filter.get(subfilter).getDataValue(), rightSub_filter.get(subfilter).getHeading(),
                                                            false,
                                                            rightSub_filter.get(subfilter).getFilterDataId(),
                                                            rightSub_filter.get(subfilter).getDataSource(),
                                                            rightSub_filter.get(subfilter).getDataBinding(),
                                                            rightSub_filter.get(subfilter).getDataKey(),
                                                            rightSub_filter.get(subfilter).getDataValue(),
                                                            rightSub_filter.get(subfilter).getDataConstant(),
                                                            rightSub_filter.get(subfilter).getDataFilterConstant(),
                                                            rightSub_filter.get(subfilter).getControlType(),
                                                            rightSub_filter.get(subfilter).getMobileFilterGroupName(),
                                                            rightSub_filter.get(subfilter).getSequenceOrder(),
                                                            rightSub_filter.get(subfilter).getHeadingView(), null);
                                                    itemList.add(lowerCaseItem);
                                                }
                                                order++;
                                            }
                                        }
                                        // This and the dropdown checks below do not look at the
                                        // tapped tile unless they test Heading themselves, so they
                                        // add their row under any tile that is tapped.
                                        if (filterFieldToList_models.get(control).getControlType().equals("SINGLE_SELECT_DROPDOWN")) {
                                            // An INCIDENT single-select dropdown gets only a
                                            // heading row of type 0 here.
                                            if (filterFieldToList_models.get(control).getFilterName().equals("INCIDENT")) {

                                                RecyclerViewItem lowerCaseItem = new RecyclerViewItem(0, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        false,
                                                        Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                        filterFieldToList_models.get(control).getDataSource(),
                                                        filterFieldToList_models.get(control).getBindingProperty(),
                                                        "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, null);
                                                itemList.add(lowerCaseItem);
                                            }
                                        }

                                        if (filterFieldToList_models.get(control).getControlType().equals("MULTI_SELECT_DROPDOWN")) {
                                            if (filterFieldToList_models.get(control).getFilterName().equals("CHECKLIST") || filterFieldToList_models.get(control).getFilterName().equals("INCIDENT")) {
                                                RecyclerViewItem lowerCaseItem = new RecyclerViewItem(0, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        false,
                                                        Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                        filterFieldToList_models.get(control).getDataSource(),
                                                        filterFieldToList_models.get(control).getBindingProperty(),
                                                        "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, null);
                                                itemList.add(lowerCaseItem);
                                            }
                                        }

                                        // Runs after this filter's entries have been scanned, so
                                        // its options are already in the shared string list when
                                        // the type 6 row is created.
                                        if (filterFieldToList_models.get(control).getControlType().equals("SINGLE_SELECT_DROPDOWN")) {
                                            // A POINT_OBSERVATION single-select dropdown becomes a
                                            // spinner row only inside the MEETING sub-module.
                                            if (filterFieldToList_models.get(control).getFilterName().equals("POINT_OBSERVATION") && (SubModuleName.equals("MEETING"))) {
                                                RecyclerViewItem lowerCaseItem = new RecyclerViewItem(6, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        false,
                                                        Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                        filterFieldToList_models.get(control).getDataSource(),
                                                        filterFieldToList_models.get(control).getBindingProperty(),
                                                        "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, CHKWP_WorkPermit_Spinner_string_array);
                                                itemList.add(lowerCaseItem);
                                            }
                                            // WORKPERMIT and CHECKLIST dropdowns outside the
                                            // "Assignment" group become spinners only under the
                                            // "Work Permit Properties" or "Checklist Properties"
                                            // tile.
                                            if ((filterFieldToList_models.get(control).getFilterName().equals("WORKPERMIT") || filterFieldToList_models.get(control).getFilterName().equals("CHECKLIST")) && !filterFieldToList_models.get(control).getFilterGroupName().equals("Assignment")) {
                                                if (Heading.equals("Work Permit Properties") || Heading.equals("Checklist Properties")) {
                                                    RecyclerViewItem lowerCaseItem = new RecyclerViewItem(6, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                            filterFieldToList_models.get(control).getFilterDisplayName(),
                                                            false,
                                                            Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                            filterFieldToList_models.get(control).getDataSource(),
                                                            filterFieldToList_models.get(control).getBindingProperty(),
                                                            "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, CHKWP_WorkPermit_Spinner_string_array);
                                                    itemList.add(lowerCaseItem);
                                                }
                                            }
                                        }
                                        // INCIDENT multi-select dropdowns get a spinner row of
                                        // type 6; above, the same filter also got a heading row of
                                        // type 0.
                                        if (filterFieldToList_models.get(control).getControlType().equals("MULTI_SELECT_DROPDOWN")) {
                                            if (filterFieldToList_models.get(control).getFilterName().equals("INCIDENT")) {
                                                RecyclerViewItem lowerCaseItem = new RecyclerViewItem(6, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        false,
                                                        Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                        filterFieldToList_models.get(control).getDataSource(),
                                                        filterFieldToList_models.get(control).getBindingProperty(),
                                                        "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, CHKWP_WorkPermit_Spinner_string_array);
                                                itemList.add(lowerCaseItem);
                                            }

                                            // Because of the OR, every multi-select dropdown
                                            // enters this block inside the MEETING sub-module,
                                            // whatever its filter name.
                                            if (filterFieldToList_models.get(control).getFilterName().equals("POINT_OBSERVATION") || SubModuleName.toUpperCase().equals("MEETING")) {
                                                if (dataFilterName.toUpperCase().equals("INDIVIDUAL")) {
                                                    // For INDIVIDUAL, filters in the "Assignment" or
                                                    // "Point / Observation" groups get no spinner row
                                                    // here.
                                                    if (filterFieldToList_models.get(control).getFilterGroupName().equals("Assignment")) {
                                                    } else {
                                                        if (!filterFieldToList_models.get(control).getFilterGroupName().equals("Point / Observation")) {
                                                            RecyclerViewItem lowerCaseItem = new RecyclerViewItem(6, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                    filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                    false,
                                                                    Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                                    filterFieldToList_models.get(control).getDataSource(),
                                                                    filterFieldToList_models.get(control).getBindingProperty(),
                                                                    "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, CHKWP_WorkPermit_Spinner_string_array);
                                                            itemList.add(lowerCaseItem);

                                                        }
                                                    }
                                                }
                                                // For MEETING, AUDIT, TRAINING and INSPECTION, a
                                                // spinner row is added only under the "Point /
                                                // Observation" tile, and never for the "Assignment"
                                                // or "Meeting" groups.
                                                if (dataFilterName.toUpperCase().equals("MEETING") || dataFilterName.toUpperCase().equals("AUDIT") || dataFilterName.toUpperCase().equals("TRAINING")
                                                        || dataFilterName.toUpperCase().equals("INSPECTION")) {
                                                    System.out.println("FILTERGROUPNAME: " + filterFieldToList_models.get(control).getFilterGroupName());
                                                    if (filterFieldToList_models.get(control).getFilterGroupName().equals("Assignment")) {
                                                    } else {
                                                        if (!filterFieldToList_models.get(control).getFilterGroupName().equals("Meeting")) {
                                                            if (Heading.equals("Point / Observation")) {
                                                                RecyclerViewItem lowerCaseItem = new RecyclerViewItem(6, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                        filterFieldToList_models.get(control).getFilterDisplayName(),
                                                                        false,
                                                                        Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                                        filterFieldToList_models.get(control).getDataSource(),
                                                                        filterFieldToList_models.get(control).getBindingProperty(),
                                                                        "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, CHKWP_WorkPermit_Spinner_string_array);
                                                                itemList.add(lowerCaseItem);


                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // These checks are independent of the ones above, so
                                            // one filter can produce more than one type 6 row when
                                            // several of them match.
                                            if ((SubModuleName.toUpperCase().equals("MEETING") && filterFieldToList_models.get(control).getFilterName().toUpperCase().equals("MEETING")) || (filterFieldToList_models.get(control).getFilterName().toUpperCase().equals("AUDIT"))
                                                    || (filterFieldToList_models.get(control).getFilterName().toUpperCase().equals("TRAINING") ||
                                                    filterFieldToList_models.get(control).getFilterName().toUpperCase().equals("INSPECTION"))) {
                                                RecyclerViewItem lowerCaseItem = new RecyclerViewItem(6, filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        filterFieldToList_models.get(control).getFilterDisplayName(),
                                                        false,
                                                        Integer.parseInt(filterFieldToList_models.get(control).getFilterId()),
                                                        filterFieldToList_models.get(control).getDataSource(),
                                                        filterFieldToList_models.get(control).getBindingProperty(),
                                                        "", "", "", "", filterFieldToList_models.get(control).getControlType(), "", 0, 0, CHKWP_WorkPermit_Spinner_string_array);
                                                itemList.add(lowerCaseItem);
                                            }

                                        }
                                    }
                                    // A new layout manager and adapter are made on every tap. The
                                    // same selection list, selection strings and location list are
                                    // passed each time.
                                    rv_risidedynamic.setLayoutManager(new LinearLayoutManager(getContext()));
                                    recyclerViewAdapter = new RecyclerViewAdapter(getContext(), itemList, New_Search_Filter.this, selectedItem, selectedRadioButton, checkboxSelectedDataBinding, radioSelectDataBinding, CHKWP_WorkPermit_Spinner_string_array, New_Search_Filter.this, selectedProjectSpecificAllLocationList, CHKWPs_workPermit_key_value_array, CHKWPs_function);
                                    rv_risidedynamic.setAdapter(recyclerViewAdapter);
                                } catch (JSONException e) {
                                    // JSON errors are rethrown unchecked on the UI thread, so
                                    // malformed filter data ends the app rather than showing an
                                    // empty list.
                                    throw new RuntimeException(e);
                                }
                            }
                        });
                        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);

                        textView.setTextSize(14);

                        textView.setTextColor(Color.parseColor("#FF313845"));
                        // The left margin is read from a dimension resource and is already in
                        // pixels.
                        layoutParams1.leftMargin = (int) getResources().getDimension(R.dimen.textview_small_label_size1);
                        textView.setLayoutParams(layoutParams1);
                        layoutParams.setMargins(0, 0, 0, 0);
                        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                        textView.setLayoutParams(layoutParams1);
                        relativeLayout[i].addView(textView);
                        // Each tile is followed by a thin divider view, so the column holds two
                        // children per built tile.
                        lin_dynamicOption.addView(relativeLayout[i]);
                        View view1 = new View(getContext());
                        view1.setBackgroundColor(getResources().getColor(R.color.view_line));
                        ViewGroup.LayoutParams view1layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen._1sdp));
                        view1.setLayoutParams(view1layoutParams);
                        lin_dynamicOption.addView(view1);
                    }
                }
            }
        }
    }

}
