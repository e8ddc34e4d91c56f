package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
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
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.CHKWP_dropDownModel;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.DataBindingAndValue;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SubFilterLocation_onClick;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.rv_seaction.new_rv.RecyclerViewAdapter;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.rv_seaction.new_rv.RecyclerViewItem;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.LeftSideOnClickListner;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.DepartmentModel;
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
 * Fragment that manages the left-side submodule filter. It builds the dynamic filter
 * options from the fetched filter data, creates the heading tiles, and wires each tile's
 * click handling to rebuild the right-side filter list.
 */
public class Landing_Page_SubModuleFilter extends DialogFragment implements OnRecylerViewClickable,
        Filter_Data_OnModule_Change, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList,
        LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {

    private RecyclerView rv_risidedynamic;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String BindingPropertyAccess;
    String DataKeyDMS_Access;
    private String JSONOBJECT_LEFTSIDEBARMODEL;
    private String filterId;
    private String getModuleName;
    private String filterName;
    private String dataFilterName;
    /**
     * shade_One marks the selected tile and shade_Four the unselected ones. Both are passed to
     * Color.parseColor.
     */
    private String shade_One;
    private String shade_Four;

    LinearLayout lin_project;
    LinearLayout lin_raised_by;
    LinearLayout lin_start_date;
    LinearLayout lin_end_date;
    LinearLayout lin_function;
    LinearLayout lin_doc_prop;
    LinearLayout lin_action_by;
    LinearLayout lin_meeting;
    LinearLayout lin_region;
    LinearLayout lin_vertical;

    RelativeLayout rel_project;
    RelativeLayout rec_raised_by;
    RelativeLayout rel_start_date;
    RelativeLayout rel_end_date;
    RelativeLayout rel_function;
    RelativeLayout rel_doc_prop;
    RelativeLayout rel_action_by;
    RelativeLayout rel_region;
    RelativeLayout rel_vertical;
    RelativeLayout rel_meeting;


    ArrayList<FilterFieldToList_Model>
            filterFieldToList_models_array;
    private RecyclerViewAdapter recyclerViewAdapter;
    LinearLayout ll_leftSide;
    LinearLayout lin_dynamicOption;
    private LinearLayout lin_rightSideFilterDynamic;
    List<String> HeadingTiles;
    String selectedRadioButton, checkboxSelectedDataBinding, radioSelectDataBinding;
    /**
     * Slots parallel HeadingTiles. A slot is null where no tile was built.
     */
    RelativeLayout[] relativeLayout;
    List<RecyclerViewItem> itemList;
    ArrayList<String> selectedItem;

    ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList;
    String SubModuleName;

    /**
     * Rebuilds the left-side heading tiles from filterFieldToList_models_array; each tile's click
     * then builds the right-side list for that heading. It must run after the fixed rows, shades,
     * dataFilterName and the location list are set, because all of them are used here without null
     * checks.
     */
    private void getDynamicSubType(View view) {
        // These are shared statics. Resetting them to their placeholder labels makes a rebuild
        // start from an unselected state, and any other reader of them sees the reset too.
        Constants.IS_DYNAMICFILTER_CLICK = false;
        Constants.COMMON_SEARCH_INCIDEDENT = "Select Location";
        Constants.COMMON_SEARCH_CHKWP = "Select";
        Constants.COMMON_SEARCH_CHKWP_FUNCTION ="Select function";
        Constants.COMMON_SEARCH_FUNCTION ="Select function";
        ll_leftSide = view.findViewById(R.id.ll_leftSide);
        lin_dynamicOption = view.findViewById(R.id.lin_dynamicOption);
        // Old tiles and dividers are removed so that repeated calls do not stack duplicates.
        lin_dynamicOption.removeAllViewsInLayout();
        selectedProjectSpecificAllLocationList.clear();
        List<String> stockList = new ArrayList<>();
        stockList.clear();
        // HeadingTiles is null until the first build.
        if (HeadingTiles != null) {
            HeadingTiles.clear();
        }
        for (int i = 0; i < filterFieldToList_models_array.size(); i++) {
            stockList.add(filterFieldToList_models_array.get(i).getFilterGroupName());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // distinct() keeps the first-seen order. For example, groups ["A","B","A","C"] give
            // three tiles: A, B, C. The stream API needs API 24, so on older devices this branch
            // is skipped and lin_dynamicOption stays empty.
            HeadingTiles = stockList.stream().distinct().collect(Collectors.toList());
            // The array has one slot per distinct group, indexed the same as HeadingTiles, so
            // finalI and the loop in the click handler can address tiles by heading index. Skipped
            // headings leave null slots.
            relativeLayout = new RelativeLayout[HeadingTiles.size()];
            // If any filter belongs to "Document Properties", no dynamic tiles are built at all.
            // The fixed document-properties row is shown instead, and the access key is taken from
            // the current user id.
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
                    // When the filter is INDIVIDUAL no tile is made for the "Meeting" group, so
                    // relativeLayout[i] stays null for that slot. The click handler skips the same
                    // slot for that reason, and both checks must stay identical or the colour
                    // reset will hit a null view.
                    if (HeadingTiles.get(i).equals("Meeting") && dataFilterName.toUpperCase().equals("INDIVIDUAL")) {
                        continue;
                    }
                    relativeLayout[i] = new RelativeLayout(getContext());
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    relativeLayout[i].setLayoutParams(rl);
                    // shade_Four and shade_One must be strings Color.parseColor accepts, such as
                    // "#RRGGBB", or it throws IllegalArgumentException.
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                    // 15dp is converted to pixels and truncated. For example, at density 2.0 this
                    // gives 30 px of padding on every side.
                    int pad = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
                    relativeLayout[i].setPadding(pad, pad, pad, pad);
                    TextView textView = new TextView(getContext());
                    textView.setText(HeadingTiles.get(i));
                    RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    String headingTile = HeadingTiles.get(i);
                    int finalI = i;
                    relativeLayout[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every fixed row is hidden so that only the dynamic list is shown for
                            // the chosen tile.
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
                            // The listener reads the relativeLayout and HeadingTiles fields at
                            // click time, not the values they held when it was created. A rebuild
                            // reassigns both fields, and the tiles from the earlier build are
                            // removed from the container.
                            if (relativeLayout != null) {
                                for (int i = 0; i < HeadingTiles.size(); i++) {
                                    if (HeadingTiles.get(i).equals("Meeting") && dataFilterName.toUpperCase().equals("INDIVIDUAL")) {
                                        continue;
                                    }
                                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                                }

                            }

                            // The clicked tile is highlighted only after every tile has been
                            // reset, so exactly one tile carries shade_One.
                            relativeLayout[finalI].setBackgroundColor(Color.parseColor(shade_One));
                            // The fixed row tiles are also reset to the unselected shade, so none
                            // of them stays highlighted next to a dynamic tile.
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
                                ArrayList<FilterFieldToList_Model>
                                        filterFieldToList_models = new ArrayList<>();
                                filterFieldToList_models.clear();
                                ArrayList<LeftSide_DataSourceDtoList_Model>
                                        dataSourceDtoList_models = new ArrayList<>();
                                dataSourceDtoList_models.clear();
                                // The whole JSON is parsed again on every tile click. It must be
                                // an object with a "Data" array, and each entry needs every key
                                // read below, or getString throws.
                                JSONObject jsonObject = new JSONObject(JSONOBJECT_LEFTSIDEBARMODEL.toString());
                                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                ArrayList<DepartmentModel> departmentModels = new ArrayList<>();
                                departmentModels.clear();
                                // The department table is emptied before it is refilled, so
                                // afterwards it holds only the FUNCTION entries from this parse.
                                // If there are none, an empty list is passed to the add call.
                                departmentModels.addAll(spcl_databaseHandler.getAllDepartment_UserAssignMentBase());
                                if (departmentModels.size() != 0) {
                                    System.out.println("DatatDELETEDTED");
                                    departmentModels.clear();
                                    spcl_databaseHandler.delete_Table_Department_UserAssignment();
                                }

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    new DataBindingAndValue();
                                    FilterFieldToList_Model filterFieldToList_model = new FilterFieldToList_Model();
                                    filterFieldToList_model.setFilterId(jsonArray.getJSONObject(i).getString("FilterId"));
                                    // These fields are overwritten for every entry, so after the
                                    // loop they hold the values of the last filter in "Data".
                                    filterId = jsonArray.getJSONObject(i).getString("FilterId");
                                    filterFieldToList_model.setModuleName(jsonArray.getJSONObject(i).getString("ModuleName"));
                                    getModuleName = jsonArray.getJSONObject(i).getString("ModuleName");
                                    filterFieldToList_model.setFilterName(jsonArray.getJSONObject(i).getString("FilterName"));
                                    filterName = jsonArray.getJSONObject(i).getString("FilterName");
                                    filterFieldToList_model.setFilterGroupName(jsonArray.getJSONObject(i).getString("FilterGroupName"));
                                    filterFieldToList_model.setFilterNameConstant(jsonArray.getJSONObject(i).getString("FilterNameConstant"));
                                    String finalfilterNameConstant = jsonArray.getJSONObject(i).getString("FilterNameConstant");
                                    filterFieldToList_model.setFilterDisplayName(jsonArray.getJSONObject(i).getString("FilterDisplayName"));
                                    // The name is compared ignoring case. Later display-name
                                    // checks see "Status Summary", not the server text.
                                    if (jsonArray.getJSONObject(i).getString("FilterDisplayName").equalsIgnoreCase("Status Digest")) {
                                        filterFieldToList_model.setFilterDisplayName("Status Summary");
                                    }
                                    filterFieldToList_model.setFilterType(jsonArray.getJSONObject(i).getString("FilterType"));
                                    filterFieldToList_model.setControlType(jsonArray.getJSONObject(i).getString("ControlType"));
                                    filterFieldToList_model.setDataSource(jsonArray.getJSONObject(i).getString("DataSource"));
                                    filterFieldToList_model.setBindingProperty(jsonArray.getJSONObject(i).getString("BindingProperty"));
                                    filterFieldToList_model.setIsSelected(jsonArray.getJSONObject(i).getString("IsSelected"));
                                    // Integer.parseInt throws NumberFormatException on a
                                    // non-numeric order. That exception is not a JSONException, so
                                    // the catch below does not handle it.
                                    filterFieldToList_model.setSequenceOrder(Integer.parseInt(jsonArray.getJSONObject(i).getString("SequenceOrder")));
                                    filterFieldToList_models.add(filterFieldToList_model);

                                    String finalBindingProperty = filterFieldToList_model.getBindingProperty();
                                    String FILTER_HEDADING = filterFieldToList_model.getFilterDisplayName();
                                    JSONArray dataSourceJsonArray = jsonArray.getJSONObject(i).getJSONArray("DataSourceDtoList");
                                    String controlType = filterFieldToList_model.getControlType();

                                    for (int j = 0; j < dataSourceJsonArray.length(); j++) {
                                        LeftSide_DataSourceDtoList_Model leftSide_dataSourceDtoList_model = new LeftSide_DataSourceDtoList_Model();
                                        leftSide_dataSourceDtoList_model.setFilterDataId(Integer.parseInt(dataSourceJsonArray.getJSONObject(j).getString("FilterDataId")));
                                        leftSide_dataSourceDtoList_model.setDataSource(dataSourceJsonArray.getJSONObject(j).getString("DataSource"));
                                        leftSide_dataSourceDtoList_model.setDataKey(dataSourceJsonArray.getJSONObject(j).getString("DataKey"));
                                        leftSide_dataSourceDtoList_model.setDataValue(dataSourceJsonArray.getJSONObject(j).getString("DataValue"));
                                        leftSide_dataSourceDtoList_model.setDataConstant(dataSourceJsonArray.getJSONObject(j).getString("DataConstant"));
                                        leftSide_dataSourceDtoList_model.setDataFilterConstant(dataSourceJsonArray.getJSONObject(j).getString("DataFilterConstant"));
                                        dataSourceJsonArray.getJSONObject(j).getString("DataFilterConstant");
                                        leftSide_dataSourceDtoList_model.setSequenceOrder(Integer.parseInt(dataSourceJsonArray.getJSONObject(j).getString("SequenceOrder")));
                                        // Boolean.parseBoolean treats anything other than "true",
                                        // in any case, as false. The FUNCTION branch below uses
                                        // getBoolean on the same key, which throws JSONException
                                        // on values other than true/false.
                                        leftSide_dataSourceDtoList_model.setChecked(Boolean.parseBoolean(dataSourceJsonArray.getJSONObject(j).getString("IsChecked")));
                                        leftSide_dataSourceDtoList_model.setMobileFilterGroupName(dataSourceJsonArray.getJSONObject(j).getString("MobileFilterGroupName"));
                                        // The parent filter's control type, binding and display
                                        // heading are copied onto each entry, so the matching loop
                                        // below can work from the entry alone.
                                        leftSide_dataSourceDtoList_model.setControlType(controlType);
                                        leftSide_dataSourceDtoList_model.setDataBinding(finalBindingProperty);
                                        leftSide_dataSourceDtoList_model.setHeading(FILTER_HEDADING);

                                        // Only entries of the filter whose constant is exactly
                                        // "FUNCTION" are stored as departments.
                                        if (finalfilterNameConstant.equals("FUNCTION")) {
                                            System.out.println("!@#$" + finalfilterNameConstant);
                                            DepartmentModel departmentModel = new DepartmentModel();
                                            departmentModel.setDepartmentID(dataSourceJsonArray.getJSONObject(j).getString("DataKey"));
                                            departmentModel.setDepartmentName(dataSourceJsonArray.getJSONObject(j).getString("DataValue"));
                                            departmentModel.setDepartmentSelected(dataSourceJsonArray.getJSONObject(j).getBoolean("IsChecked"));
                                            departmentModels.add(departmentModel);
                                        }
                                        dataSourceDtoList_models.add(leftSide_dataSourceDtoList_model);
                                    }
                                }
                                spcl_databaseHandler.addDepartment_UserAssignMentBase(departmentModels);
                                ArrayList<LeftSide_DataSourceDtoList_Model> leftSide_dataSourceDtoList_models = new ArrayList<>();
                                leftSide_dataSourceDtoList_models.clear();
                                // itemList is replaced on each click, and the new adapter below
                                // receives the new list.
                                itemList = new ArrayList<>();
                                itemList.clear();
                                List<String> stringList_chkWP = new ArrayList<>();
                                ArrayList<CHKWP_dropDownModel> chkwp_dropDownModelsArrayList_CHKWP_TEMPLATENAME = new ArrayList<>();
                                ArrayList<CHKWP_dropDownModel> chkwp_dropDownModelsArrayList_FUNCTION = new ArrayList<>();
                                stringList_chkWP.clear();
                                chkwp_dropDownModelsArrayList_CHKWP_TEMPLATENAME.clear();
                                chkwp_dropDownModelsArrayList_FUNCTION.clear();
                                // "Select" is always the first choice. Template values and
                                // function values are both appended to this one list, which is
                                // then handed to every type-6 row and to the adapter.
                                stringList_chkWP.add("Select");
                                // A type-0 header is emitted once per consecutive run of the same
                                // display name. Only the previous name is remembered, so a name
                                // that reappears later gets a second header.
                                String alertHeadingPrevious = "";
                                for (int j = 0; j < filterFieldToList_models.size(); j++) {
                                    // Text and autocomplete filters are added as type-3 rows
                                    // without checking headingTile, so they appear under every
                                    // tile.
                                    if (filterFieldToList_models.get(j).getControlType().equals("TEXTBOX") || filterFieldToList_models.get(j).getControlType().equals("AUTOCOMPLETE")) {//Text Box
                                        // getFilterId must be a numeric string. Integer.parseInt
                                        // throws NumberFormatException otherwise, and that is not
                                        // caught by the JSONException handler.
                                        itemList.add(new RecyclerViewItem(3, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                filterFieldToList_models.get(j).getControlType(), "", 0, 0, null));
                                    }
                                    String source = filterFieldToList_models.get(j).getDataSource();
                                    for (int k = 0; k < dataSourceDtoList_models.size(); k++) {

                                        // An entry belongs to this tile only when its
                                        // MobileFilterGroupName equals the clicked heading and its
                                        // DataSource equals the filter's, both compared exactly.
                                        if (headingTile.equals(dataSourceDtoList_models.get(k).getMobileFilterGroupName()) && source.equals(dataSourceDtoList_models.get(k).getDataSource())) {
                                            if (!filterFieldToList_models.get(j).getFilterDisplayName().equals(alertHeadingPrevious)) {
                                                if (dataFilterName.toUpperCase().equals("INDIVIDUAL")) {
                                                    // The exclusions are exact matches. "Action Needed "
                                                    // includes its trailing space, so a name without the
                                                    // space is not excluded.
                                                    if (!filterFieldToList_models.get(j).getFilterDisplayName().equals("Observation Type") && !filterFieldToList_models.get(j).getFilterDisplayName().equals("Function") && !filterFieldToList_models.get(j).getFilterDisplayName().equals("Action Needed ")) {
                                                        itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                                filterFieldToList_models.get(j).getControlType(), "", 0, 0, null));
                                                    }
                                                } else if (dataFilterName.toUpperCase().equals("MEETING") || dataFilterName.toUpperCase().equals("AUDIT") || dataFilterName.toUpperCase().equals("TRAINING")) {
                                                    if (!filterFieldToList_models.get(j).getFilterDisplayName().equals("Observation Type")) {
                                                        itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                                filterFieldToList_models.get(j).getControlType(), "", 0, 0, null));
                                                    }
                                                } else {
                                                    itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                            filterFieldToList_models.get(j).getControlType(), "", 0, 0, null));
                                                }
                                                alertHeadingPrevious = filterFieldToList_models.get(j).getFilterDisplayName();
                                            }
                                            LeftSide_DataSourceDtoList_Model leftSide_dataSourceDtoList_model = new LeftSide_DataSourceDtoList_Model();
                                            leftSide_dataSourceDtoList_model.setFilterDataId(dataSourceDtoList_models.get(k).getFilterDataId());
                                            leftSide_dataSourceDtoList_model.setDataSource(dataSourceDtoList_models.get(k).getDataSource());
                                            leftSide_dataSourceDtoList_model.setSequenceOrder(dataSourceDtoList_models.get(k).getSequenceOrder());
                                            leftSide_dataSourceDtoList_model.setChecked(dataSourceDtoList_models.get(k).isChecked());
                                            leftSide_dataSourceDtoList_model.setMobileFilterGroupName(dataSourceDtoList_models.get(k).getMobileFilterGroupName());
                                            leftSide_dataSourceDtoList_model.setControlType(dataSourceDtoList_models.get(k).getControlType());
                                            leftSide_dataSourceDtoList_model.setDataBinding(dataSourceDtoList_models.get(k).getDataBinding());
                                            leftSide_dataSourceDtoList_model.setHeading(dataSourceDtoList_models.get(k).getHeading());
                                            if (source.equalsIgnoreCase(dataSourceDtoList_models.get(k).getDataSource())) {
                                                leftSide_dataSourceDtoList_model.setHeadingView(1);
                                            } else {
                                                leftSide_dataSourceDtoList_model.setHeadingView(0);

                                            }
                                            leftSide_dataSourceDtoList_models.add(leftSide_dataSourceDtoList_model);
                                            // Template and function values are kept as separate
                                            // key/value lists for the adapter, while their display
                                            // texts share stringList_chkWP.
                                            if (leftSide_dataSourceDtoList_model.getControlType().equals("SINGLE_SELECT_DROPDOWN")) {
                                                if (leftSide_dataSourceDtoList_model.getDataBinding().equals("CHKWP_WORKPERMIT_TEMPLATE")
                                                        || leftSide_dataSourceDtoList_model.getDataBinding().equals("CHKWP_CHECKLIST_TEMPLATE")) {
                                                    stringList_chkWP.add(dataSourceDtoList_models.get(k).getDataValue());
                                                    CHKWP_dropDownModel chkwp_dropDownModel = new CHKWP_dropDownModel();
                                                    chkwp_dropDownModel.setValue(dataSourceDtoList_models.get(k).getDataValue());
                                                    chkwp_dropDownModel.setKey(dataSourceDtoList_models.get(k).getDataKey());
                                                    chkwp_dropDownModel.setBindingProperty(dataSourceDtoList_models.get(k).getDataBinding());
                                                    chkwp_dropDownModelsArrayList_CHKWP_TEMPLATENAME.add(chkwp_dropDownModel);
                                                }
                                                if (leftSide_dataSourceDtoList_model.getDataBinding().equals("FUNCTION")
                                                        || leftSide_dataSourceDtoList_model.getDataBinding().equals("FUNCTION")) {
                                                    stringList_chkWP.add(dataSourceDtoList_models.get(k).getDataValue());
                                                    CHKWP_dropDownModel chkwp_dropDownModel = new CHKWP_dropDownModel();
                                                    chkwp_dropDownModel.setValue(dataSourceDtoList_models.get(k).getDataValue());
                                                    chkwp_dropDownModel.setKey(dataSourceDtoList_models.get(k).getDataKey());
                                                    chkwp_dropDownModel.setBindingProperty(dataSourceDtoList_models.get(k).getDataBinding());
                                                    chkwp_dropDownModelsArrayList_FUNCTION.add(chkwp_dropDownModel);
                                                }
                                            }
                                            String controlType_ = leftSide_dataSourceDtoList_model.getControlType();
                                            // A checkbox row is added when the entry's
                                            // DataFilterConstant matches dataFilterName (trimmed,
                                            // case-insensitive) or the submodule is one of the
                                            // listed ones. SubModuleName is compared exactly and
                                            // must not be null.
                                            if (controlType_.equals("MULTI_SELECT_CHECKBOX")) {
                                                if (dataFilterName.trim().toUpperCase().equals(dataSourceDtoList_models.get(k).getDataFilterConstant().trim().toUpperCase())
                                                        || (SubModuleName.equals("DMS"))
                                                        || (SubModuleName.equals("INCIDENT"))
                                                        || (SubModuleName.equals("INSPECTION"))
                                                        || (SubModuleName.equals("CHECKLIST"))
                                                        || (SubModuleName.equals("WORK PERMIT"))) {
                                                    itemList.add(new RecyclerViewItem(1, dataSourceDtoList_models.get(k).getDataValue(), "Group 1", dataSourceDtoList_models.get(k).isChecked(),
                                                            dataSourceDtoList_models.get(k).getFilterDataId(),
                                                            dataSourceDtoList_models.get(k).getDataSource(),
                                                            dataSourceDtoList_models.get(k).getDataBinding(),
                                                            dataSourceDtoList_models.get(k).getDataKey(),
                                                            dataSourceDtoList_models.get(k).getDataValue(),
                                                            dataSourceDtoList_models.get(k).getDataConstant(),
                                                            dataSourceDtoList_models.get(k).getDataFilterConstant(),
                                                            dataSourceDtoList_models.get(k).getControlType(),
                                                            dataSourceDtoList_models.get(k).getMobileFilterGroupName(),
                                                            dataSourceDtoList_models.get(k).getSequenceOrder(),
                                                            dataSourceDtoList_models.get(k).getHeadingView(), null));
                                                }
                                            }
                                            // Single-select rows pass the filter heading as their
                                            // group text, whereas multi-select rows pass the fixed
                                            // "Group 1". The submodule list here is shorter than
                                            // the one for checkboxes.
                                            if (leftSide_dataSourceDtoList_model.getControlType().equals("SINGLE_SELECT_CHECKBOX")) {
                                                if (dataFilterName.trim().toUpperCase().equals(dataSourceDtoList_models.get(k).getDataFilterConstant().trim().toUpperCase())
                                                        || (SubModuleName.equals("DMS"))
                                                        || (SubModuleName.equals("CHECKLIST"))
                                                        || (SubModuleName.equals("WORK PERMIT"))) {
                                                    itemList.add(new RecyclerViewItem(2, dataSourceDtoList_models.get(k).getDataValue(), dataSourceDtoList_models.get(k).getHeading(), dataSourceDtoList_models.get(k).isChecked(),
                                                            dataSourceDtoList_models.get(k).getFilterDataId(),
                                                            dataSourceDtoList_models.get(k).getDataSource(),
                                                            dataSourceDtoList_models.get(k).getDataBinding(),
                                                            dataSourceDtoList_models.get(k).getDataKey(),
                                                            dataSourceDtoList_models.get(k).getDataValue(),
                                                            dataSourceDtoList_models.get(k).getDataConstant(),
                                                            dataSourceDtoList_models.get(k).getDataFilterConstant(),
                                                            dataSourceDtoList_models.get(k).getControlType(),
                                                            dataSourceDtoList_models.get(k).getMobileFilterGroupName(),
                                                            dataSourceDtoList_models.get(k).getSequenceOrder(),
                                                            dataSourceDtoList_models.get(k).getHeadingView(), null));

                                                }
                                            }
                                        }
                                    }
                                    // Dropdown headers are added after all of the filter's
                                    // entries, and without checking headingTile.
                                    if (filterFieldToList_models.get(j).getControlType().equals("SINGLE_SELECT_DROPDOWN")) {
                                        if (
                                                filterFieldToList_models.get(j).getFilterName().equals("INCIDENT")) {//Incident
                                            itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                    filterFieldToList_models.get(j).getControlType(), "", 0, 0, null));

                                        }
                                    }
                                    if (filterFieldToList_models.get(j).getControlType().equals("MULTI_SELECT_DROPDOWN")) {
                                        if ((filterFieldToList_models.get(j).getFilterName().equals("CHECKLIST")) || (filterFieldToList_models.get(j).getFilterName().equals("INCIDENT"))) {//Incident / Checklist
                                            itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                    filterFieldToList_models.get(j).getControlType(), "", 0, 0, null));
                                        }
                                    }
                                    if (filterFieldToList_models.get(j).getControlType().equals("SINGLE_SELECT_DROPDOWN")) {
                                        if ((filterFieldToList_models.get(j).getFilterName().equals("POINT_OBSERVATION")) && SubModuleName.equals("MEETING")) //Point / Observation
                                        {
                                            itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                    filterFieldToList_models.get(j).getControlType(), "", 0, 0, stringList_chkWP));
                                        }
                                        if ((filterFieldToList_models.get(j).getFilterName().equals("WORKPERMIT")) || (filterFieldToList_models.get(j).getFilterName().equals("CHECKLIST"))) {
                                            if (!(filterFieldToList_models.get(j).getFilterGroupName().equals("Assignment"))) {
                                                if (headingTile.equals("Work Permit Properties") || headingTile.equals("Checklist Properties")) {
                                                    itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                            filterFieldToList_models.get(j).getControlType(), "", 0, 0, stringList_chkWP));
                                                }
                                            }
                                        }
                                    }
                                    if (filterFieldToList_models.get(j).getControlType().equals("MULTI_SELECT_DROPDOWN")) {
                                        if ((filterFieldToList_models.get(j).getFilterName().equals("INCIDENT"))) {//Incident
                                            itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                    filterFieldToList_models.get(j).getControlType(), "", 0, 0, stringList_chkWP));
                                        }

                                        // Because of the ||, every MULTI_SELECT_DROPDOWN filter
                                        // enters this block when the submodule is MEETING,
                                        // whatever its name.
                                        if ((filterFieldToList_models.get(j).getFilterName().equals("POINT_OBSERVATION")) || SubModuleName.toUpperCase().equals("MEETING")) {//Point / Observation
                                            if (dataFilterName.toUpperCase().equals("INDIVIDUAL")) {

                                                if (!(filterFieldToList_models.get(j).getFilterGroupName().equals("Assignment"))) {//Assignment
                                                    if (!(filterFieldToList_models.get(j).getFilterGroupName().equals("Point / Observation"))) {//Point / Observation
                                                        itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                                filterFieldToList_models.get(j).getControlType(), "", 0, 0, stringList_chkWP));
                                                    }
                                                }
                                            }
                                            if (dataFilterName.toUpperCase().equals("MEETING") || dataFilterName.toUpperCase().equals("AUDIT") || dataFilterName.toUpperCase().equals("TRAINING") || dataFilterName.toUpperCase().equals("INSPECTION")) { //Meeting/Audit/Training/Inspection
                                                System.out.println("FILTERGROUPNAME: " + filterFieldToList_models.get(j).getFilterGroupName());
                                                if (!(filterFieldToList_models.get(j).getFilterGroupName().equals("Assignment"))) {//Assignment
                                                    if (!(filterFieldToList_models.get(j).getFilterGroupName().equals("Meeting"))) { //Meeting
                                                        if (headingTile.equals("Point / Observation")) {
                                                            //POINT / OBSERVATION
                                                            itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                                    filterFieldToList_models.get(j).getControlType(), "", 0, 0, stringList_chkWP));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // By operator grouping, MEETING needs both the submodule
                                        // and the filter name to match, while AUDIT, TRAINING or
                                        // INSPECTION as filter name is enough on its own.
                                        // headingTile is not checked here.
                                        if ((SubModuleName.toUpperCase().equals("MEETING") && filterFieldToList_models.get(j).getFilterName().toUpperCase().equals("MEETING")) || (filterFieldToList_models.get(j).getFilterName().toUpperCase().equals("AUDIT")) ||
                                                (filterFieldToList_models.get(j).getFilterName().toUpperCase().equals("TRAINING")) || (filterFieldToList_models.get(j).getFilterName().toUpperCase().equals("INSPECTION"))) {//Meeting/Audit/Training/Inspection
                                            itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(j).getFilterDisplayName(), filterFieldToList_models.get(j).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(j).getFilterId()), filterFieldToList_models.get(j).getDataSource(), filterFieldToList_models.get(j).getBindingProperty(), "", "", "", "",
                                                    filterFieldToList_models.get(j).getControlType(), "", 0, 0, stringList_chkWP));

                                        }
                                    }

                                }
                                // A new layout manager and adapter are created on every click. The
                                // adapter shares the fragment's selection fields and location
                                // list, and receives the fragment as both of its listeners.
                                rv_risidedynamic.setLayoutManager(new LinearLayoutManager(getContext()));
                                recyclerViewAdapter = new RecyclerViewAdapter(getContext(), itemList, Landing_Page_SubModuleFilter.this, selectedItem, selectedRadioButton, checkboxSelectedDataBinding, radioSelectDataBinding, stringList_chkWP, Landing_Page_SubModuleFilter.this, selectedProjectSpecificAllLocationList, chkwp_dropDownModelsArrayList_CHKWP_TEMPLATENAME, chkwp_dropDownModelsArrayList_FUNCTION);
                                rv_risidedynamic.setAdapter(recyclerViewAdapter);
                            } catch (JSONException e) {
                                // A malformed payload becomes an unchecked exception thrown from
                                // the click handler.
                                throw new RuntimeException(e);
                            }
                        }
                    });
                    textViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    textView.setTextSize(14);
                    textView.setTextColor(Color.parseColor("#FF313845"));
                    // getDimension returns pixels as a float, and the cast truncates it.
                    textViewLayoutParams.leftMargin = (int) getResources().getDimension(R.dimen.textview_small_label_size1);
                    textView.setLayoutParams(textViewLayoutParams);

                    rl.setMargins(0, 0, 0, 0);
                    textViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    textView.setLayoutParams(textViewLayoutParams);
                    relativeLayout[i].addView(textView);
                    // Each tile is followed by a one-line divider, so the container holds two
                    // views per built tile.
                    lin_dynamicOption.addView(relativeLayout[i]);
                    View linearLayoutLine = new View(getContext());
                    linearLayoutLine.setBackgroundColor(getResources().getColor(R.color.view_line));
                    int lineHeight = (int) getResources().getDimension(R.dimen._1sdp);
                    linearLayoutLine.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight));
                    lin_dynamicOption.addView(linearLayoutLine);


                }
            }

        }
    }
}
