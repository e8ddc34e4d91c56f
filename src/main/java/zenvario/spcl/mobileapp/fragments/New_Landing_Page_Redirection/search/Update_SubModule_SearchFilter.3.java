package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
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
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.OnFilterRec_View_Clickable;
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
 * Dialog that turns filter groups into a column of tappable tiles on the left. For the tapped tile
 * it fills the right-side list with the rows that group's filters need. Meeting and Document
 * Properties groups show their fixed panels instead of tiles.
 */
public class Update_SubModule_SearchFilter extends DialogFragment implements
        OnRecylerViewClickable,
        getProjectListInterface,
        inSearchIssueDeatilsElements,
        check_update_listner,
        get_click_data,
        GetAllDMS_UserList,
        LeftSideOnClickListner,
        SelectedKeyword,
        SubFilterLocation_onClick,
        Commonsearch_LeftSideFilterData, OnFilterRec_View_Clickable {
    LinearLayout ll_leftSide;
    private RecyclerViewAdapter recyclerViewAdapter;
    private RecyclerView rv_risidedynamic;
    private String shade_One, shade_Four;
    /**
     * Raw JSON holding a filterFieldDtoList array, parsed afresh on every tile click.
     */
    private String JSONOBJECT_LEFTSIDEBARMODEL;
    /**
     * Overwritten while the JSON is parsed; once parsing ends it holds the last parsed field's
     * value.
     */
    private String filterId;
    private String getModuleName;
    private String filterName;
    RelativeLayout rel_action_by,
            rec_raised_by, rel_function,
            rel_project, rel_region,
            rel_vertical, rel_start_date,
            rel_end_date, rel_meeting, rel_doc_prop;

    LinearLayout lin_action_by, lin_raised_by,
            lin_function, lin_project,
            lin_region, lin_vertical,
            lin_start_date, lin_end_date,
            lin_meeting, lin_doc_prop, lin_dynamicOption;
    /**
     * Source of the group names that decide which tiles are built: one tile per distinct
     * FilterGroupName.
     */
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();

    List<String> HeadingTiles;
    List<RecyclerViewItem> itemList;
    RelativeLayout[] relativeLayout;
    private LinearLayout lin_rightSideFilterDynamic;

    String DataKeyDMS_Access;
    String radioSelectDataBinding = "";
    String checkboxSelectedDataBinding = "";

    /**
     * Passed into each adapter built on a tile click and not reassigned in this class, so one list
     * serves every tile.
     */
    ArrayList<String> selectedItem = new ArrayList<>();

    ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList = new ArrayList<>();
    String selectedRadioButton;
    private String BindingPropertyAccess = "";

    /**
     * Rebuilds the left-side tiles from filterFieldToList_models_array. The rel_ and lin_ views,
     * rv_risidedynamic, lin_rightSideFilterDynamic, shade_One and shade_Four must be set before it
     * runs. A tile click also needs JSONOBJECT_LEFTSIDEBARMODEL.
     */
    private void getDynamicSubType(View view) {
        // The shared static labels and the click flag go back to their initial values before the
        // tiles are rebuilt.
        Constants.IS_DYNAMICFILTER_CLICK = false;
        Constants.COMMON_SEARCH_INCIDEDENT = "Select Location";
        Constants.COMMON_SEARCH_CHKWP = "Select";
        Constants.COMMON_SEARCH_CHKWP_FUNCTION = "Select function";

        ll_leftSide = view.findViewById(R.id.ll_leftSide);

        lin_dynamicOption = view.findViewById(R.id.lin_dynamicOption);
        // Clearing first lets this method run again without stacking a second set of tiles.
        // removeAllViewsInLayout does not request a layout itself; the addView calls below do.
        lin_dynamicOption.removeAllViewsInLayout();

        // The location list is emptied on each rebuild and then handed to every adapter created by
        // a tile click.
        selectedProjectSpecificAllLocationList.clear();

        List<String> list_name = new ArrayList<>();
        list_name.clear();
        if (HeadingTiles != null) {
            HeadingTiles.clear();
        }
        for (int i = 0; i < filterFieldToList_models_array.size(); i++) {
            list_name.add(filterFieldToList_models_array.get(i).getFilterGroupName());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // distinct keeps the first occurrence of each group name in order, so groups [A, B, A,
            // C] give three tiles A, B, C. On API levels below 24 this block is skipped:
            // HeadingTiles stays as cleared above and no tiles or panels change.
            HeadingTiles = list_name.stream().distinct().collect(Collectors.toList());
            // One slot per distinct heading. The slots are filled only in the tile branch below,
            // so they stay null when the Meeting or Document Properties panel is shown.
            relativeLayout = new RelativeLayout[HeadingTiles.size()];

            // Meeting is checked first, so when both Meeting and Document Properties groups exist
            // only the meeting panel shows.
            if (HeadingTiles.contains("Meeting")) {
                rel_meeting.setVisibility(View.VISIBLE);
                lin_dynamicOption.setVisibility(View.GONE);
                rel_doc_prop.setVisibility(View.GONE);
            }
            else if (HeadingTiles.contains("Document Properties")) {
                rel_doc_prop.setVisibility(View.VISIBLE);
                rel_meeting.setVisibility(View.GONE);
                lin_dynamicOption.setVisibility(View.GONE);
                // Only this branch sets BindingPropertyAccess and DataKeyDMS_Access. The other
                // branches leave whatever values they held before.
                BindingPropertyAccess = "DOCUMENT_ACCESS";
                DataKeyDMS_Access = Constants.USER_ID;
            }
            // one clickable tile per filter group
            else {
                lin_dynamicOption.setVisibility(View.VISIBLE);
                rel_meeting.setVisibility(View.GONE);
                rel_doc_prop.setVisibility(View.GONE);

                for (int i = 0; i < HeadingTiles.size(); i++) {
                    relativeLayout[i] = new RelativeLayout(getContext());
                    RelativeLayout.LayoutParams p =
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    relativeLayout[i].setLayoutParams(p);
                    // shade_One and shade_Four must hold strings that Color.parseColor accepts,
                    // such as "#RRGGBB" or "#AARRGGBB". Otherwise building or clicking a tile
                    // throws.
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));

                    // This converts 15 dp to pixels for the current screen as 15 × density, with
                    // the cast dropping any fraction. At density 2.0 that is 30 px; at 2.625 it is
                    // 39.375, which becomes 39.
                    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

                    relativeLayout[i].setPadding(padding, padding, padding, padding);

                    TextView ScopeDefination = new TextView(getContext());
                    ScopeDefination.setText(HeadingTiles.get(i));
                    RelativeLayout.LayoutParams p1 =
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Heading and position are copied into finals because the listener runs after
                    // the loop has moved on. Heading decides which data-source entries this tile
                    // lists, and position decides which tile is highlighted.
                    final String Heading = HeadingTiles.get(i);
                    final int position = i;
                    relativeLayout[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // All fixed filter panels are hidden so that only the dynamic list
                            // shows for a clicked tile.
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

                            // Every tile goes back to shade_Four before the clicked one gets
                            // shade_One. Swapping the order would leave no tile highlighted. The
                            // fixed rel_ tiles are reset as well, so only one highlight shows
                            // across both sets.
                            for (int i = 0; i < HeadingTiles.size(); i++) {
                                if (relativeLayout != null) {
                                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                                }

                            }

                            relativeLayout[position].setBackgroundColor(Color.parseColor(shade_One));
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
                                ArrayList<FilterFieldToList_Model> models = new ArrayList<>();
                                models.clear();
                                ArrayList<LeftSide_DataSourceDtoList_Model> models_dataSourceArr = new ArrayList<>();
                                models_dataSourceArr.clear();

                                // The whole filter JSON is parsed again on each tile click, so
                                // JSONOBJECT_LEFTSIDEBARMODEL must be set before the first click.
                                // Any missing key makes getString or getJSONArray throw
                                // JSONException, which is rethrown unchecked below. A non-numeric
                                // FilterId, SequenceOrder or FilterDataId throws
                                // NumberFormatException from Integer.parseInt, which is not caught
                                // here.
                                JSONObject json = new JSONObject(JSONOBJECT_LEFTSIDEBARMODEL.toString());
                                JSONArray test = json.getJSONArray("filterFieldDtoList");

                                for (int i = 0; i < test.length(); i++) {
                                    FilterFieldToList_Model models_list = new FilterFieldToList_Model();
                                    models_list.setFilterId(test.getJSONObject(i).getString("FilterId"));

                                    // These three fields are overwritten for each field parsed.
                                    // The filter blocks in the inner loop read them for the
                                    // current field. After this loop they keep the last field's
                                    // values.
                                    filterId = test.getJSONObject(i).getString("FilterId");
                                    models_list.setModuleName(test.getJSONObject(i).getString("ModuleName"));
                                    getModuleName = test.getJSONObject(i).getString("ModuleName");

                                    models_list.setFilterName(test.getJSONObject(i).getString("FilterName"));
                                    filterName = test.getJSONObject(i).getString("FilterName");
                                    models_list.setFilterGroupName(test.getJSONObject(i).getString("FilterGroupName"));
                                    models_list.setFilterNameConstant(test.getJSONObject(i).getString("FilterNameConstant"));

                                    models_list.setFilterDisplayName(test.getJSONObject(i).getString("FilterDisplayName"));

                                    models_list.setFilterType(test.getJSONObject(i).getString("FilterType"));
                                    models_list.setControlType(test.getJSONObject(i).getString("ControlType"));
                                    models_list.setDataSource(test.getJSONObject(i).getString("DataSource"));
                                    models_list.setBindingProperty(test.getJSONObject(i).getString("BindingProperty"));
                                    models_list.setIsSelected(test.getJSONObject(i).getString("IsSelected"));
                                    // SequenceOrder arrives as a string and must parse as an int,
                                    // so a value such as "2.0" or "" throws.
                                    models_list.setSequenceOrder(Integer.parseInt(test.getJSONObject(i).getString("SequenceOrder")));

                                    models.add(models_list);

                                    String bindingProperty = models_list.getBindingProperty();
                                    String filterDisplayName = models_list.getFilterDisplayName();

                                    JSONArray dataSourceDtoList = test.getJSONObject(i).getJSONArray("DataSourceDtoList");
                                    String filterControlType = models_list.getControlType();

                                    for (int j = 0; j < dataSourceDtoList.length(); j++) {
                                        LeftSide_DataSourceDtoList_Model datasourceList = new LeftSide_DataSourceDtoList_Model();
                                        datasourceList.setFilterDataId(Integer.parseInt(dataSourceDtoList.getJSONObject(j).getString("FilterDataId")));
                                        datasourceList.setDataSource(dataSourceDtoList.getJSONObject(j).getString("DataSource"));
                                        datasourceList.setDataKey(dataSourceDtoList.getJSONObject(j).getString("DataKey"));
                                        datasourceList.setDataValue(dataSourceDtoList.getJSONObject(j).getString("DataValue"));
                                        datasourceList.setDataConstant(dataSourceDtoList.getJSONObject(j).getString("DataConstant"));
                                        datasourceList.setDataFilterConstant(dataSourceDtoList.getJSONObject(j).getString("DataFilterConstant"));

                                        String modelFilterDisplayConstant = dataSourceDtoList.getJSONObject(j).getString("DataFilterConstant");

                                        datasourceList.setSequenceOrder(Integer.parseInt(dataSourceDtoList.getJSONObject(j).getString("SequenceOrder")));
                                        // Boolean.parseBoolean gives true only for "true" in any
                                        // letter case. "1" or "yes" give false.
                                        datasourceList.setChecked(Boolean.parseBoolean(dataSourceDtoList.getJSONObject(j).getString("IsChecked")));
                                        datasourceList.setMobileFilterGroupName(dataSourceDtoList.getJSONObject(j).getString("MobileFilterGroupName"));// mobile heading binding

                                        datasourceList.setControlType(filterControlType);
                                        datasourceList.setDataBinding(bindingProperty);
                                        datasourceList.setHeading(filterDisplayName);// heading bind in rv model


                                        // At most one of these four blocks runs, because
                                        // SEARCH_RESULT_MODEL_DATA_VALUE can equal only one of the
                                        // titles. These blocks only narrow which entries reach
                                        // models_dataSourceArr. Their setters write back the same
                                        // DataKey, DataValue and DataConstant already set above,
                                        // so a kept entry is unchanged. Example for SOSR on HSE
                                        // filter 4 named OBSERVATION: constants [OBSERVATION,
                                        // OBSERVATION, BESTPRACTICE, OBSERVATION] keep only the
                                        // first two.
                                        if (Constants.SEARCH_RESULT_MODEL_DATA_VALUE.equals("Site Observation and Surveillance Report (SOSR)")) {
                                            // Here filterId and getModuleName are the current
                                            // field's values, assigned just above. A field that
                                            // matches neither pair keeps all its entries. So does
                                            // a field that matches a pair but has a FilterName
                                            // other than OBSERVATION.
                                            if ((filterId.equals("4") && getModuleName.equals("HSE")) || (filterId.equals("3") && getModuleName.equals("QUALITY"))) {
                                                if (filterName.equals("OBSERVATION")) {
                                                    if (modelFilterDisplayConstant.equals("OBSERVATION")) {
                                                        datasourceList.setDataKey(dataSourceDtoList.getJSONObject(j).getString("DataKey"));
                                                        datasourceList.setDataValue(dataSourceDtoList.getJSONObject(j).getString("DataValue"));
                                                        datasourceList.setDataConstant(dataSourceDtoList.getJSONObject(j).getString("DataConstant"));
                                                    } else {
                                                        // A non-OBSERVATION entry ends this field's
                                                        // data-source loop. That entry and every entry after
                                                        // it in DataSourceDtoList are dropped, including
                                                        // OBSERVATION entries further down. The Best
                                                        // Practice block below uses continue instead, which
                                                        // drops only the one entry.
                                                        break;
                                                    }
                                                }
                                            } else {
                                                datasourceList.setDataKey(dataSourceDtoList.getJSONObject(j).getString("DataKey"));
                                                datasourceList.setDataValue(dataSourceDtoList.getJSONObject(j).getString("DataValue"));
                                                datasourceList.setDataConstant(dataSourceDtoList.getJSONObject(j).getString("DataConstant"));
                                            }
                                        }


                                        if (Constants.SEARCH_RESULT_MODEL_DATA_VALUE.equals("Non Conformity (NC)")) {
                                            if ((filterId.equals("4") && getModuleName.equals("HSE")) || (filterId.equals("3") && getModuleName.equals("QUALITY"))) {
                                                if (filterName.equals("OBSERVATION")) {
                                                    if (modelFilterDisplayConstant.equals("OBSERVATION")) {
                                                        datasourceList.setDataKey(dataSourceDtoList.getJSONObject(j).getString("DataKey"));
                                                        datasourceList.setDataValue(dataSourceDtoList.getJSONObject(j).getString("DataValue"));
                                                        datasourceList.setDataConstant(dataSourceDtoList.getJSONObject(j).getString("DataConstant"));
                                                    } else {
                                                        break;
                                                    }
                                                }
                                            } else {
                                                datasourceList.setDataKey(dataSourceDtoList.getJSONObject(j).getString("DataKey"));
                                                datasourceList.setDataValue(dataSourceDtoList.getJSONObject(j).getString("DataValue"));
                                                datasourceList.setDataConstant(dataSourceDtoList.getJSONObject(j).getString("DataConstant"));
                                            }
                                        }


                                        if (Constants.SEARCH_RESULT_MODEL_DATA_VALUE.equals("Stop Work Notification (SWN)")) {
                                            if ((filterId.equals("4") && getModuleName.equals("HSE")) || (filterId.equals("3") && getModuleName.equals("QUALITY"))) {
                                                if (filterName.equals("OBSERVATION")) {
                                                    if (modelFilterDisplayConstant.equals("OBSERVATION")) {
                                                        datasourceList.setDataKey(dataSourceDtoList.getJSONObject(j).getString("DataKey"));
                                                        datasourceList.setDataValue(dataSourceDtoList.getJSONObject(j).getString("DataValue"));
                                                        datasourceList.setDataConstant(dataSourceDtoList.getJSONObject(j).getString("DataConstant"));
                                                    } else {
                                                        break;
                                                    }
                                                }
                                            } else {
                                                datasourceList.setDataKey(dataSourceDtoList.getJSONObject(j).getString("DataKey"));
                                                datasourceList.setDataValue(dataSourceDtoList.getJSONObject(j).getString("DataValue"));
                                                datasourceList.setDataConstant(dataSourceDtoList.getJSONObject(j).getString("DataConstant"));
                                            }
                                        }


                                        // Best Practice filters the other way round: only
                                        // BESTPRACTICE entries are kept. continue skips each other
                                        // entry without ending the loop. The same list
                                        // [OBSERVATION, OBSERVATION, BESTPRACTICE, OBSERVATION]
                                        // keeps only index 2.
                                        if (Constants.SEARCH_RESULT_MODEL_DATA_VALUE.equals("Best Practice (BP)")) {
                                            if ((filterId.equals("4") && getModuleName.equals("HSE")) || (filterId.equals("3") && getModuleName.equals("QUALITY"))) {
                                                if (filterName.equals("OBSERVATION")) {
                                                    if (modelFilterDisplayConstant.equals("BESTPRACTICE")) {
                                                        datasourceList.setDataKey(dataSourceDtoList.getJSONObject(j).getString("DataKey"));
                                                        datasourceList.setDataValue(dataSourceDtoList.getJSONObject(j).getString("DataValue"));
                                                        datasourceList.setDataConstant(dataSourceDtoList.getJSONObject(j).getString("DataConstant"));
                                                    } else {
                                                        continue;
                                                    }
                                                }
                                            } else {
                                                datasourceList.setDataKey(dataSourceDtoList.getJSONObject(j).getString("DataKey"));
                                                datasourceList.setDataValue(dataSourceDtoList.getJSONObject(j).getString("DataValue"));
                                                datasourceList.setDataConstant(dataSourceDtoList.getJSONObject(j).getString("DataConstant"));
                                            }
                                        }
                                        models_dataSourceArr.add(datasourceList);
                                    }
                                }

                                List<LeftSide_DataSourceDtoList_Model> categoryTempModelList = new ArrayList<>();
                                categoryTempModelList.clear();
                                itemList = new ArrayList<>();
                                itemList.clear();
                                List<String> INCIDENDTION_STRING = new ArrayList<>();
                                ArrayList<CHKWP_dropDownModel> CHKWP_CHECKLIST = new ArrayList<>();
                                ArrayList<CHKWP_dropDownModel> CHKWP_WORKPERMIT = new ArrayList<>();
                                INCIDENDTION_STRING.clear();
                                CHKWP_CHECKLIST.clear();
                                CHKWP_WORKPERMIT.clear();
                                // Index 0 of the dropdown values is always the placeholder
                                // "Select", and real values start at index 1. The one list is
                                // given to every dropdown row and to the adapter, so it mixes
                                // values from all fields under the clicked tile.
                                INCIDENDTION_STRING.add("Select");

                                String tempString = "";
                                for (int k = 0; k < models.size(); k++) {

                                    // TEXTBOX and AUTOCOMPLETE fields get a type-3 row for every
                                    // field, whichever tile was clicked. This runs before, and
                                    // apart from, the heading and data-source match below.
                                    if (models.get(k).getControlType().equals("TEXTBOX") ||
                                            models.get(k).getControlType().equals("AUTOCOMPLETE")) {
                                        itemList.add(new RecyclerViewItem(3, models.get(k).getFilterDisplayName(),
                                                models.get(k).getFilterDisplayName(), false,
                                                Integer.parseInt(models.get(k).getFilterId()),
                                                models.get(k).getDataSource(),
                                                models.get(k).getBindingProperty(),
                                                "",
                                                "",
                                                "",
                                                "",
                                                models.get(k).getControlType(),
                                                "",
                                                0, 0, null));
                                    }


                                    String tempDataSource = models.get(k).getDataSource();
                                    for (int i = 0; i < models_dataSourceArr.size(); i++) {

                                        // Entries are matched to a field by DataSource string, not
                                        // by the field they were parsed from. Only entries whose
                                        // MobileFilterGroupName equals the clicked tile's heading
                                        // count. Two fields sharing a DataSource therefore each
                                        // pick up the entries of both.
                                        if (Heading.equals(models_dataSourceArr.get(i).getMobileFilterGroupName()) &&
                                                tempDataSource.equals(models_dataSourceArr.get(i).getDataSource())) {

                                            String HeadingText = models.get(k).getFilterDisplayName();

                                            // tempString keeps one header row per run of fields
                                            // with the same display name, so fields A, A, B give
                                            // headers A and B. It is compared only with the last
                                            // header written, so A, B, A gives three headers. A
                                            // field with no matching entry gets no header from
                                            // this branch.
                                            if (!HeadingText.equals(tempString)) {
                                                itemList.add(new RecyclerViewItem(0, models.get(k).getFilterDisplayName(),
                                                        models.get(k).getFilterDisplayName(), false,
                                                        Integer.parseInt(models.get(k).getFilterId()),
                                                        models.get(k).getDataSource(),
                                                        models.get(k).getBindingProperty(),
                                                        "",
                                                        "",
                                                        "",
                                                        "",
                                                        models.get(k).getControlType(),
                                                        "",
                                                        0, 0, null));

                                                tempString = HeadingText; // Get value for next iteration.
                                            }

                                            // The toggle row sits inside the entry loop. A
                                            // TOGGLE_BUTTON field therefore adds one type-4 row
                                            // per matching entry, not one per field.
                                            if (models.get(k).getControlType().equals("TOGGLE_BUTTON")) {
                                                itemList.add(new RecyclerViewItem(4, models.get(k).getFilterDisplayName(),
                                                        models.get(k).getFilterDisplayName(), false,
                                                        Integer.parseInt(models.get(k).getFilterId()),
                                                        models.get(k).getDataSource(),
                                                        models.get(k).getBindingProperty(),
                                                        "",
                                                        "",
                                                        "",
                                                        "",
                                                        models.get(k).getControlType(),
                                                        "",
                                                        0, 0, null));
                                            }
                                            LeftSide_DataSourceDtoList_Model datasourceList = new LeftSide_DataSourceDtoList_Model();
                                            datasourceList.setFilterDataId(models_dataSourceArr.get(i).getFilterDataId());
                                            datasourceList.setDataSource(models_dataSourceArr.get(i).getDataSource());
                                            String modelFilterDisplayConstant = models_dataSourceArr.get(i).getDataFilterConstant();

                                            // This second pass repeats the same narrowing on the
                                            // flat list. Here filterId, getModuleName and
                                            // filterName hold the values of the last entry in
                                            // filterFieldDtoList, left over from the parse loop,
                                            // not those of models.get(k). A break leaves only the
                                            // i loop, so the dropdown rows for the same field
                                            // further down are still added.
                                            if (Constants.SEARCH_RESULT_MODEL_DATA_VALUE.equals("Site Observation and Surveillance Report (SOSR)")) {
                                                if ((filterId.equals("4") && getModuleName.equals("HSE")) || (filterId.equals("3") && getModuleName.equals("QUALITY"))) {
                                                    if (filterName.equals("OBSERVATION")) {
                                                        if (modelFilterDisplayConstant.equals("OBSERVATION")) {
                                                            datasourceList.setDataKey(models_dataSourceArr.get(i).getDataKey());
                                                            datasourceList.setDataValue(models_dataSourceArr.get(i).getDataValue());
                                                            datasourceList.setDataConstant(models_dataSourceArr.get(i).getDataConstant());
                                                        } else {
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    datasourceList.setDataKey(models_dataSourceArr.get(i).getDataKey());
                                                    datasourceList.setDataValue(models_dataSourceArr.get(i).getDataValue());
                                                    datasourceList.setDataConstant(models_dataSourceArr.get(i).getDataConstant());
                                                }
                                            }

                                            if (Constants.SEARCH_RESULT_MODEL_DATA_VALUE.equals("Non Conformity (NC)")) {
                                                if ((filterId.equals("4") && getModuleName.equals("HSE")) || (filterId.equals("3") && getModuleName.equals("QUALITY"))) {
                                                    if (filterName.equals("OBSERVATION")) {
                                                        if (modelFilterDisplayConstant.equals("OBSERVATION")) {
                                                            datasourceList.setDataKey(models_dataSourceArr.get(i).getDataKey());
                                                            datasourceList.setDataValue(models_dataSourceArr.get(i).getDataValue());
                                                            datasourceList.setDataConstant(models_dataSourceArr.get(i).getDataConstant());
                                                        } else {
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    datasourceList.setDataKey(models_dataSourceArr.get(i).getDataKey());
                                                    datasourceList.setDataValue(models_dataSourceArr.get(i).getDataValue());
                                                    datasourceList.setDataConstant(models_dataSourceArr.get(i).getDataConstant());
                                                }
                                            }


                                            if (Constants.SEARCH_RESULT_MODEL_DATA_VALUE.equals("Stop Work Notification (SWN)")) {
                                                if ((filterId.equals("4") && getModuleName.equals("HSE")) || (filterId.equals("3") && getModuleName.equals("QUALITY"))) {
                                                    if (filterName.equals("OBSERVATION")) {
                                                        if (modelFilterDisplayConstant.equals("OBSERVATION")) {
                                                            datasourceList.setDataKey(models_dataSourceArr.get(i).getDataKey());
                                                            datasourceList.setDataValue(models_dataSourceArr.get(i).getDataValue());
                                                            datasourceList.setDataConstant(models_dataSourceArr.get(i).getDataConstant());
                                                        } else {
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    datasourceList.setDataKey(models_dataSourceArr.get(i).getDataKey());
                                                    datasourceList.setDataValue(models_dataSourceArr.get(i).getDataValue());
                                                    datasourceList.setDataConstant(models_dataSourceArr.get(i).getDataConstant());
                                                }
                                            }


                                            if (Constants.SEARCH_RESULT_MODEL_DATA_VALUE.equals("Best Practice (BP)")) {
                                                if ((filterId.equals("4") && getModuleName.equals("HSE")) || (filterId.equals("3") && getModuleName.equals("QUALITY"))) {
                                                    if (filterName.equals("OBSERVATION")) {
                                                        if (modelFilterDisplayConstant.equals("BESTPRACTICE")) {
                                                            datasourceList.setDataKey(models_dataSourceArr.get(i).getDataKey());
                                                            datasourceList.setDataValue(models_dataSourceArr.get(i).getDataValue());
                                                            datasourceList.setDataConstant(models_dataSourceArr.get(i).getDataConstant());
                                                        } else {
                                                            // continue drops only this entry: no checkbox,
                                                            // dropdown value or header follows for it, and the
                                                            // scan goes on with the next one.
                                                            continue;
                                                        }
                                                    }
                                                } else {
                                                    datasourceList.setDataKey(models_dataSourceArr.get(i).getDataKey());
                                                    datasourceList.setDataValue(models_dataSourceArr.get(i).getDataValue());
                                                    datasourceList.setDataConstant(models_dataSourceArr.get(i).getDataConstant());
                                                }
                                            }


                                            datasourceList.setSequenceOrder(models_dataSourceArr.get(i).getSequenceOrder());
                                            datasourceList.setChecked(models_dataSourceArr.get(i).isChecked());
                                            datasourceList.setMobileFilterGroupName(models_dataSourceArr.get(i).getMobileFilterGroupName());
                                            datasourceList.setControlType(models_dataSourceArr.get(i).getControlType());
                                            datasourceList.setDataBinding(models_dataSourceArr.get(i).getDataBinding());
                                            datasourceList.setHeading(models_dataSourceArr.get(i).getHeading());


                                            // The outer test already required the two data sources
                                            // to be equal, so this always takes the first branch
                                            // and sets 1.
                                            if (tempDataSource.equalsIgnoreCase(models_dataSourceArr.get(i).getDataSource())) {
                                                datasourceList.setHeadingView(1);
                                            } else {
                                                datasourceList.setHeadingView(0);
                                            }

                                            Log.d("NewDataFilter:::", models_dataSourceArr.get(i).getDataFilterConstant());


                                            categoryTempModelList.add(datasourceList);

                                            // Every SINGLE_SELECT_DROPDOWN entry bound to a CHKWP
                                            // template or to FUNCTION adds its value to
                                            // INCIDENDTION_STRING. Template entries also go to
                                            // CHKWP_CHECKLIST and FUNCTION entries to
                                            // CHKWP_WORKPERMIT; go by the bindings, not the list
                                            // names.
                                            if (datasourceList.getControlType().equals("SINGLE_SELECT_DROPDOWN")) {// BINDING FOR CHKWP - FUNCTION
                                                if (datasourceList.getDataBinding().equals("CHKWP_WORKPERMIT_TEMPLATE") || datasourceList.getDataBinding().equals("CHKWP_CHECKLIST_TEMPLATE")) {
                                                    INCIDENDTION_STRING.add(models_dataSourceArr.get(i).getDataValue());

                                                    CHKWP_dropDownModel model = new CHKWP_dropDownModel();
                                                    model.setValue(models_dataSourceArr.get(i).getDataValue());
                                                    model.setKey(models_dataSourceArr.get(i).getDataKey());
                                                    model.setBindingProperty(models_dataSourceArr.get(i).getDataBinding());
                                                    CHKWP_CHECKLIST.add(model);
                                                }
                                                if (datasourceList.getDataBinding().equals("FUNCTION") || datasourceList.getDataBinding().equals("FUNCTION")) {
                                                    INCIDENDTION_STRING.add(models_dataSourceArr.get(i).getDataValue());

                                                    CHKWP_dropDownModel model = new CHKWP_dropDownModel();
                                                    model.setValue(models_dataSourceArr.get(i).getDataValue());
                                                    model.setKey(models_dataSourceArr.get(i).getDataKey());
                                                    model.setBindingProperty(models_dataSourceArr.get(i).getDataBinding());
                                                    CHKWP_WORKPERMIT.add(model);
                                                }


                                            }


                                            // The checkbox rows take every value from the entry in
                                            // models_dataSourceArr, headingView included, not from
                                            // datasourceList built above. A change made only on
                                            // datasourceList does not reach these rows.
                                            if (datasourceList.getControlType().equals("MULTI_SELECT_CHECKBOX")) {
                                                // Multi-select rows all carry the fixed group label
                                                // "Group 1". Single-select rows below carry the
                                                // field's heading instead.
                                                itemList.add(new RecyclerViewItem(1, models_dataSourceArr.get(i).getDataValue(), "Group 1",
                                                        false,
                                                        models_dataSourceArr.get(i).getFilterDataId(),
                                                        models_dataSourceArr.get(i).getDataSource(),
                                                        models_dataSourceArr.get(i).getDataBinding(),
                                                        models_dataSourceArr.get(i).getDataKey(),
                                                        models_dataSourceArr.get(i).getDataValue(),
                                                        models_dataSourceArr.get(i).getDataConstant(),
                                                        models_dataSourceArr.get(i).getDataFilterConstant(),
                                                        models_dataSourceArr.get(i).getControlType(),
                                                        models_dataSourceArr.get(i).getMobileFilterGroupName(),
                                                        models_dataSourceArr.get(i).getSequenceOrder(),
                                                        models_dataSourceArr.get(i).getHeadingView(), null));
                                            }
                                            if (datasourceList.getControlType().equals("SINGLE_SELECT_CHECKBOX")) {
                                                itemList.add(new RecyclerViewItem(2, models_dataSourceArr.get(i).getDataValue(), models_dataSourceArr.get(i).getHeading(),
                                                        false,
                                                        models_dataSourceArr.get(i).getFilterDataId(),
                                                        models_dataSourceArr.get(i).getDataSource(),
                                                        models_dataSourceArr.get(i).getDataBinding(),
                                                        models_dataSourceArr.get(i).getDataKey(),
                                                        models_dataSourceArr.get(i).getDataValue(),
                                                        models_dataSourceArr.get(i).getDataConstant(),
                                                        models_dataSourceArr.get(i).getDataFilterConstant(),
                                                        models_dataSourceArr.get(i).getControlType(),
                                                        models_dataSourceArr.get(i).getMobileFilterGroupName(),
                                                        models_dataSourceArr.get(i).getSequenceOrder(),
                                                        models_dataSourceArr.get(i).getHeadingView(), null));
                                            }
                                        }
                                    }

                                    // Dropdown rows depend on ControlType and FilterName.
                                    // SINGLE_SELECT_DROPDOWN INCIDENT gives a header and then a
                                    // type-5 row. MULTI_SELECT_DROPDOWN CHECKLIST gives a header
                                    // and then type 5, and MULTI_SELECT_DROPDOWN INCIDENT a header
                                    // and then type 6. SINGLE_SELECT_DROPDOWN WORKPERMIT or
                                    // CHECKLIST gives a type-6 row with no extra header. Any other
                                    // dropdown gets a single type-5 row.
                                    if (models.get(k).getControlType().equals("SINGLE_SELECT_DROPDOWN") && models.get(k).getFilterName().equals("INCIDENT")) {
                                        itemList.add(new RecyclerViewItem(0, models.get(k).getFilterDisplayName(),
                                                models.get(k).getFilterDisplayName(), false,
                                                Integer.parseInt(models.get(k).getFilterId()),
                                                models.get(k).getDataSource(),
                                                models.get(k).getBindingProperty(),
                                                "",
                                                "",
                                                "",
                                                "",
                                                models.get(k).getControlType(),
                                                "",
                                                0, 0, null));
                                    }

                                    if (models.get(k).getControlType().equals("MULTI_SELECT_DROPDOWN") && (models.get(k).getFilterName().equals("CHECKLIST") ||
                                            models.get(k).getFilterName().equals("INCIDENT"))) {
                                        itemList.add(new RecyclerViewItem(0, models.get(k).getFilterDisplayName(),
                                                models.get(k).getFilterDisplayName(), false,
                                                Integer.parseInt(models.get(k).getFilterId()),
                                                models.get(k).getDataSource(),
                                                models.get(k).getBindingProperty(),
                                                "",
                                                "",
                                                "",
                                                "",
                                                models.get(k).getControlType(),
                                                "",
                                                0, 0, null));
                                    }

                                    if (models.get(k).getControlType().equals("SINGLE_SELECT_DROPDOWN")) {
                                        if (models.get(k).getFilterName().equals("WORKPERMIT") || models.get(k).getFilterName().equals("CHECKLIST")) {
                                            itemList.add(new RecyclerViewItem(6, models.get(k).getFilterDisplayName(),
                                                    models.get(k).getFilterDisplayName(), false,
                                                    Integer.parseInt(models.get(k).getFilterId()),
                                                    models.get(k).getDataSource(),
                                                    models.get(k).getBindingProperty(),
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    models.get(k).getControlType(),
                                                    "",
                                                    0, 0, INCIDENDTION_STRING));
                                        } else {
                                            itemList.add(new RecyclerViewItem(5, models.get(k).getFilterDisplayName(),
                                                    models.get(k).getFilterDisplayName(), false,
                                                    Integer.parseInt(models.get(k).getFilterId()),
                                                    models.get(k).getDataSource(),
                                                    models.get(k).getBindingProperty(),
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    models.get(k).getControlType(),
                                                    "",
                                                    0, 0, INCIDENDTION_STRING));
                                        }
                                    }


                                    if (models.get(k).getControlType().equals("MULTI_SELECT_DROPDOWN")) {
                                        if (models.get(k).getFilterName().equals("INCIDENT")) {
                                            itemList.add(new RecyclerViewItem(6, models.get(k).getFilterDisplayName(),
                                                    models.get(k).getFilterDisplayName(), false,
                                                    Integer.parseInt(models.get(k).getFilterId()),
                                                    models.get(k).getDataSource(),
                                                    models.get(k).getBindingProperty(),
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    models.get(k).getControlType(),
                                                    "",
                                                    0, 0,
                                                    INCIDENDTION_STRING));
                                        } else {
                                            itemList.add(new RecyclerViewItem(5, models.get(k).getFilterDisplayName(),
                                                    models.get(k).getFilterDisplayName(), false,
                                                    Integer.parseInt(models.get(k).getFilterId()),
                                                    models.get(k).getDataSource(),
                                                    models.get(k).getBindingProperty(),
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    models.get(k).getControlType(),
                                                    "",
                                                    0, 0,
                                                    INCIDENDTION_STRING));
                                        }
                                    }

                                }

                                // The layout manager and adapter are replaced on every click. Only
                                // state held in the fields passed in here lasts from one tile to
                                // the next.
                                rv_risidedynamic.setLayoutManager(new LinearLayoutManager(getContext()));// set the layout;

                                recyclerViewAdapter = new RecyclerViewAdapter(getContext(), itemList, Update_SubModule_SearchFilter.this,
                                        selectedItem,
                                        selectedRadioButton, checkboxSelectedDataBinding, radioSelectDataBinding, INCIDENDTION_STRING, Update_SubModule_SearchFilter.this, selectedProjectSpecificAllLocationList, CHKWP_CHECKLIST, CHKWP_WORKPERMIT);
                                rv_risidedynamic.setAdapter(recyclerViewAdapter);


                            } catch (JSONException e) {
                                // A JSON error is rethrown unchecked, so it ends the click with an
                                // exception rather than an empty list.
                                throw new RuntimeException(e);
                            }
                        }
                    });
                    p1.addRule(RelativeLayout.CENTER_IN_PARENT);
                    ScopeDefination.setTextSize(14);
                    ScopeDefination.setTextColor(Color.parseColor("#FF313845"));

                    // The label is inset from the tile's left edge by this dimension, on top of
                    // the tile's 15 dp padding.
                    p1.leftMargin = (int) getResources().getDimension(R.dimen.textview_small_label_size1);
                    ScopeDefination.setLayoutParams(p1);
                    p.setMargins(0, 0, 0, 0);

                    p1.addRule(RelativeLayout.CENTER_IN_PARENT);
                    ScopeDefination.setLayoutParams(p1);
                    relativeLayout[i].addView(ScopeDefination);
                    lin_dynamicOption.addView(relativeLayout[i]);

                    // divider line below each tile
                    View view_one = new View(getContext());
                    view_one.setBackgroundColor(getResources().getColor(R.color.view_line));
                    // The divider is one _1sdp dimension tall and spans the full width of
                    // lin_dynamicOption.
                    int size = (int) getResources().getDimension(R.dimen._1sdp);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, size);
                    view_one.setLayoutParams(params);
                    lin_dynamicOption.addView(view_one);
                }
            }
        }
    }


}
