package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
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
 * A dialog that lists filter headings on the left and builds the matching filter rows on the
 * right. It passes itself to RecyclerViewAdapter in two listener positions.
 */
public class CommonSearch_SubModuleSearchFilter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface
        , inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner,
        SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {
    private RecyclerView rv_risidedynamic;
    LinearLayout lin_dynamicOption, ll_leftSide;
    private RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Replaced with a new list on every tile tap.
     */
    List<RecyclerViewItem> itemList;
    /**
     * Distinct FilterGroupName values in first-seen order. Index k matches relativeLayout[k].
     */
    List<String> HeadingTiles;
    /**
     * Must be filled before getDynamicSubType runs, because heading tiles come only from its group
     * names.
     */
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    /**
     * A JSON text with a "filterFieldDtoList" array. It is read on every tile tap, not once.
     */
    private String JSONOBJECT_LEFTSIDEBARMODEL;
    /**
     * Slots for headings that get no tile stay null.
     */
    RelativeLayout[] relativeLayout;
    /**
     * Compared exactly against "DMS", "INCIDENT", "INSPECTION" and "MEETING" in some places, and
     * upper-cased in others.
     */
    String SubModuleName = "";
    //Background Colors
    private String shade_One, shade_Four;

    private LinearLayout lin_rightSideFilterDynamic;
    LinearLayout lin_action_by, lin_start_date, lin_end_date,
            lin_meeting, lin_function, lin_project, lin_raised_by, lin_region, lin_vertical, lin_doc_prop;
    RelativeLayout rel_action_by, rec_raised_by, rel_end_date, rel_start_date, rel_function, rel_project, rel_region, rel_vertical, rel_doc_prop, rel_meeting;
    private String filterName, filterId;
    private String getModuleName;
    String radioSelectDataBinding = "", checkboxSelectedDataBinding = "";
    String DataKeyDMS_Access;

    /**
     * Must be non-null before any tile is built or tapped. It is upper-cased for every comparison.
     */
    private String dataFilterName;
    String selectedRadioButton;
    ArrayList<String> selectedItem = new ArrayList<>();
    private String BindingPropertyAccess = "";

    /**
     * Emptied each time the tiles are rebuilt.
     */
    ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList = new ArrayList<>();


    /**
     * Rebuilds the left-side heading tiles from filterFieldToList_models_array. Each tile, when
     * tapped, rebuilds the right-side filter rows from JSONOBJECT_LEFTSIDEBARMODEL.
     * dataFilterName, shade_One and shade_Four, and all the fixed lin_/rel_ views must be set
     * before this runs.
     */
    private void getDynamicSubType(View view) {
        // These are static fields on Constants, so this reset of the prompts and the click flag is
        // seen by every reader in the process.
        Constants.IS_DYNAMICFILTER_CLICK = false;
        Constants.COMMON_SEARCH_INCIDEDENT = "Select Location";
        Constants.COMMON_SEARCH_CHKWP = "Select";
        Constants.COMMON_SEARCH_CHKWP_FUNCTION = "Select function";
        Constants.COMMON_SEARCH_FUNCTION = "Select function";

        ll_leftSide = view.findViewById(R.id.ll_leftSide);
        lin_dynamicOption = view.findViewById(R.id.lin_dynamicOption);
        // Clears tiles from an earlier call, so calling this again does not stack a second set.
        lin_dynamicOption.removeAllViewsInLayout();
        selectedProjectSpecificAllLocationList.clear();
        List<String> originalList = new ArrayList<>();
        originalList.clear();
        // HeadingTiles is null on the first call and is replaced by a new list below.
        if (HeadingTiles != null) {
            HeadingTiles.clear();
        }


        // One entry per filter field, so repeated group names are kept here and removed by
        // distinct() below.
        for (int k = 0; k < filterFieldToList_models_array.size(); k++) {
            originalList.add(filterFieldToList_models_array.get(k).getFilterGroupName());
        }


        // The tile list is built only on API 24 and up, because it uses streams. On older devices
        // lin_dynamicOption stays empty, and HeadingTiles stays cleared or null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // distinct() keeps the first occurrence in encounter order. Groups [A, B, A, C] become
            // tiles A, B, C, and index k of HeadingTiles matches index k of relativeLayout.
            HeadingTiles = originalList.stream()
                    .distinct()
                    .collect(Collectors.toList());
            // Sized to the number of headings, including any heading that gets no tile, so indices
            // line up with HeadingTiles.
            relativeLayout = new RelativeLayout[HeadingTiles.size()];
            // Exact, case-sensitive match. When present, only the fixed Document Properties row is
            // shown and no dynamic tiles are built.
            if (HeadingTiles.contains("Document Properties")) {
                rel_doc_prop.setVisibility(View.VISIBLE);
                rel_meeting.setVisibility(View.GONE);
                lin_dynamicOption.setVisibility(View.GONE);
                BindingPropertyAccess = "DOCUMENT_ACCESS";
                // Takes the value Constants.USER_ID has at this moment. Later changes to it are
                // not picked up.
                DataKeyDMS_Access = Constants.USER_ID;
            } else {
                lin_dynamicOption.setVisibility(View.VISIBLE);
                rel_meeting.setVisibility(View.GONE);
                rel_doc_prop.setVisibility(View.GONE);

                for (int k = 0; k < HeadingTiles.size(); k++) {
                    System.out.println("HEADING TILE: " + HeadingTiles.get(k).toString());

                    // No tile is made for the "Meeting" heading when dataFilterName is INDIVIDUAL,
                    // so relativeLayout[k] stays null for that index. Any loop over relativeLayout
                    // must skip the same case.
                    if (HeadingTiles.get(k).equals("Meeting") && dataFilterName.toUpperCase().equals("INDIVIDUAL")) {

                    }
                    else {
                        relativeLayout[k] = new RelativeLayout(getContext());
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT

                        );
                        relativeLayout[k].setLayoutParams(layoutParams);
                        // Color.parseColor throws IllegalArgumentException unless shade_Four is a
                        // colour string such as "#RRGGBB" or "#AARRGGBB".
                        relativeLayout[k].setBackgroundColor(Color.parseColor(shade_Four));
                        int paddingInDp = 15;
                        // Converts 15 dp to pixels and truncates. At density 2.0 this is 30 px,
                        // and at 1.5 it is 22.5, which becomes 22.
                        int paddingInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingInDp, getResources().getDisplayMetrics());
                        relativeLayout[k].setPadding(paddingInPx, paddingInPx, paddingInPx, paddingInPx);

                        TextView textView = new TextView(getContext());
                        textView.setText(HeadingTiles.get(k));
                        RelativeLayout.LayoutParams params_textview = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        String Heading = HeadingTiles.get(k);
                        // Copies of k and the heading text are needed because the anonymous
                        // listener can only capture effectively final locals.
                        int finalK = k;
                        relativeLayout[k].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Hides every fixed right-side section, so only the dynamic panel
                                // shown below is visible after a tile tap.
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
                                    for (int j = 0; j < HeadingTiles.size(); j++) {
                                        // This test must stay identical to the one that skipped
                                        // tile creation. Otherwise this loop reaches the null slot
                                        // and throws NullPointerException. dataFilterName is read
                                        // again at tap time, not when the tiles were built.
                                        if(HeadingTiles.get(j).equals("Meeting") && dataFilterName.toUpperCase().equals("INDIVIDUAL")) {

                                        } else {
                                            relativeLayout[j].setBackgroundColor(Color.parseColor(shade_Four));
                                        }

                                    }
                                }
                                // Runs after the reset loop, so exactly one tile carries
                                // shade_One. The fixed rows below are all set back to shade_Four.
                                relativeLayout[finalK].setBackgroundColor(Color.parseColor(shade_One));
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
                                    ArrayList<FilterFieldToList_Model> filterFieldToList_models = new ArrayList<FilterFieldToList_Model>();
                                    FilterFieldToList_Model objl = null;
                                    filterFieldToList_models.clear();

                                    ArrayList<LeftSide_DataSourceDtoList_Model> dataSourceDtoList_models = new ArrayList<LeftSide_DataSourceDtoList_Model>();
                                    LeftSide_DataSourceDtoList_Model leftSide_dataSourceDto = null;
                                    dataSourceDtoList_models.clear();

                                    // The model is parsed again on every tap. A null
                                    // JSONOBJECT_LEFTSIDEBARMODEL throws NullPointerException
                                    // here.
                                    JSONObject OBJ_MAIN = new JSONObject(JSONOBJECT_LEFTSIDEBARMODEL.toString());
                                    JSONArray OBJ_JSONARRAY = OBJ_MAIN.getJSONArray("filterFieldDtoList");

                                    // Every filter entry needs all of these keys, or getString
                                    // throws JSONException. SequenceOrder must parse as an int:
                                    // "3" works, while "3.0" throws NumberFormatException, which
                                    // the catch below does not handle.
                                    for (int i = 0; i < OBJ_JSONARRAY.length(); i++) {
                                        objl = new FilterFieldToList_Model();
                                        objl.setFilterId(OBJ_JSONARRAY.getJSONObject(i).getString("FilterId"));
                                        // filterId, getModuleName and filterName are overwritten
                                        // on each pass, so afterwards they hold the last entry's
                                        // values. An empty array leaves the earlier values in
                                        // place.
                                        filterId = OBJ_JSONARRAY.getJSONObject(i).getString("FilterId");
                                        objl.setModuleName(OBJ_JSONARRAY.getJSONObject(i).getString("ModuleName"));
                                        getModuleName = OBJ_JSONARRAY.getJSONObject(i).getString("ModuleName");
                                        objl.setFilterName(OBJ_JSONARRAY.getJSONObject(i).getString("FilterName"));
                                        filterName = OBJ_JSONARRAY.getJSONObject(i).getString("FilterName");
                                        objl.setFilterGroupName(OBJ_JSONARRAY.getJSONObject(i).getString("FilterGroupName"));
                                        objl.setFilterNameConstant(OBJ_JSONARRAY.getJSONObject(i).getString("FilterNameConstant"));
                                        objl.setFilterDisplayName(OBJ_JSONARRAY.getJSONObject(i).getString("FilterDisplayName"));
                                        objl.setFilterType(OBJ_JSONARRAY.getJSONObject(i).getString("FilterType"));
                                        objl.setControlType(OBJ_JSONARRAY.getJSONObject(i).getString("ControlType"));
                                        objl.setDataSource(OBJ_JSONARRAY.getJSONObject(i).getString("DataSource"));
                                        objl.setBindingProperty(OBJ_JSONARRAY.getJSONObject(i).getString("BindingProperty"));
                                        objl.setIsSelected(OBJ_JSONARRAY.getJSONObject(i).getString("IsSelected"));
                                        objl.setSequenceOrder(Integer.parseInt(OBJ_JSONARRAY.getJSONObject(i).getString("SequenceOrder")));
                                        filterFieldToList_models.add(objl);

                                        // Each option inherits from its field: the field's
                                        // BindingProperty goes into the option's DataBinding,
                                        // FilterDisplayName goes into Heading, and ControlType
                                        // goes into ControlType.
                                        String dataSource = objl.getBindingProperty();
                                        String dataBinding = objl.getFilterDisplayName();
                                        JSONArray OBJ_DataSourceDtoList_JSONARRAY = OBJ_JSONARRAY.getJSONObject(i).getJSONArray("DataSourceDtoList");
                                        String getFilterType = objl.getControlType();

                                        for (int k = 0; k < OBJ_DataSourceDtoList_JSONARRAY.length(); k++) {
                                            leftSide_dataSourceDto = new LeftSide_DataSourceDtoList_Model();
                                            // FilterDataId must be an integer string, or parseInt
                                            // throws NumberFormatException.
                                            leftSide_dataSourceDto.setFilterDataId(Integer.parseInt(OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("FilterDataId")));
                                            leftSide_dataSourceDto.setDataSource(OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("DataSource"));
                                            leftSide_dataSourceDto.setDataKey(OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("DataKey"));
                                            leftSide_dataSourceDto.setDataValue(OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("DataValue"));
                                            leftSide_dataSourceDto.setDataConstant(OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("DataConstant"));
                                            leftSide_dataSourceDto.setDataFilterConstant(OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("DataFilterConstant"));
                                            String DataFilterConstant = OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("DataFilterConstant");
                                            leftSide_dataSourceDto.setSequenceOrder(Integer.parseInt(OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("SequenceOrder")));
                                            // parseBoolean gives true only for "true" in any
                                            // letter case. "1" or "yes" become false.
                                            leftSide_dataSourceDto.setChecked(Boolean.parseBoolean(OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("IsChecked")));
                                            leftSide_dataSourceDto.setMobileFilterGroupName(OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("MobileFilterGroupName"));

                                            leftSide_dataSourceDto.setControlType(getFilterType);
                                            leftSide_dataSourceDto.setDataBinding(dataSource);
                                            leftSide_dataSourceDto.setHeading(dataBinding);


                                            dataSourceDtoList_models.add(leftSide_dataSourceDto);
                                        }
                                    }


                                    // to populate data into inner recycler view , set layout and adapter for adding child items
                                    ArrayList<LeftSide_DataSourceDtoList_Model> lstChild = new ArrayList<>();
                                    lstChild.clear();
                                    itemList = new ArrayList<>();
                                    itemList.clear();
                                    List<String> CheckListandWPList = new ArrayList<>();
                                    ArrayList<CHKWP_dropDownModel> chkwp_dropDownModelslist = new ArrayList<>();
                                    ArrayList<CHKWP_dropDownModel> functionList = new ArrayList<>();
                                    CheckListandWPList.clear();
                                    chkwp_dropDownModelslist.clear();
                                    functionList.clear();
                                    // The placeholder is always index 0. Dropdown values are
                                    // appended after it in the order they are met.
                                    CheckListandWPList.add("Select");
                                    // Holds the display name of the last field that reached the
                                    // header step. It stops a second header for the same field, or
                                    // for a following field with the same display name.
                                    String mobileFilterGroupname = "";
                                    for (int i = 0; i < filterFieldToList_models.size(); i++) {


                                        if (filterFieldToList_models.get(i).getControlType().equals("TEXTBOX") || (filterFieldToList_models.get(i).getControlType().equals("AUTOCOMPLETE"))) {

                                            // Added for every TEXTBOX or AUTOCOMPLETE field,
                                            // whichever tile was tapped. The heading is not
                                            // checked.
                                            itemList.add(new RecyclerViewItem(3, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                    filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                    filterFieldToList_models.get(i).getControlType(), "", 0, 0, null));
                                        }

                                        // This local holds the field's DataSource, which is the
                                        // value options are matched on.
                                        String BindingProperty = filterFieldToList_models.get(i).getDataSource();

                                        for (int k = 0; k < dataSourceDtoList_models.size(); k++) {
                                            // An option belongs to this field only when its
                                            // MobileFilterGroupName equals the tapped heading
                                            // exactly and its DataSource equals the field's
                                            // DataSource.
                                            if ((Heading.equals((dataSourceDtoList_models.get(k).getMobileFilterGroupName())) && (BindingProperty.equals((dataSourceDtoList_models.get(k).getDataSource()))))) {
                                                LeftSide_DataSourceDtoList_Model obj = new LeftSide_DataSourceDtoList_Model();

                                                String objDataSourceDto = filterFieldToList_models.get(i).getFilterDisplayName();
                                                // The header row is added at the field's first
                                                // matching option, so a field with no option under
                                                // this heading gets no header here.
                                                if (!objDataSourceDto.equals(mobileFilterGroupname)) {

                                                    if (dataFilterName.toUpperCase().equals("INDIVIDUAL")) {
                                                        // Each of these names must match exactly, including
                                                        // the trailing space in "Action Needed ". Dropping a
                                                        // header does not drop the field's option rows added
                                                        // below.
                                                        if (objDataSourceDto.equals("Observation Type") || objDataSourceDto.equals("Function") || objDataSourceDto.equals("Action Needed ")) {

                                                        } else {
                                                            itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                                    filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                                    filterFieldToList_models.get(i).getControlType(), "", 0, 0, null));
                                                        }
                                                    } else if (dataFilterName.toUpperCase().equals("MEETING") || dataFilterName.toUpperCase().equals("AUDIT") || dataFilterName.toUpperCase().equals("TRAINING")) {
                                                        if (!objDataSourceDto.equals("Observation Type")) {
                                                            itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                                    filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                                    filterFieldToList_models.get(i).getControlType(), "", 0, 0, null));
                                                        }

                                                    } else {
                                                        itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                                filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                                filterFieldToList_models.get(i).getControlType(), "", 0, 0, null));
                                                    }


                                                    // Set even when the header was skipped, so later
                                                    // options of the same field do not reach this branch
                                                    // again.
                                                    mobileFilterGroupname = objDataSourceDto;
                                                }

                                                obj.setFilterDataId(dataSourceDtoList_models.get(k).getFilterDataId());
                                                obj.setDataSource(dataSourceDtoList_models.get(k).getDataSource());
                                                obj.setSequenceOrder(dataSourceDtoList_models.get(k).getSequenceOrder());
                                                obj.setChecked(dataSourceDtoList_models.get(k).isChecked());
                                                obj.setMobileFilterGroupName(dataSourceDtoList_models.get(k).getMobileFilterGroupName());
                                                obj.setControlType(dataSourceDtoList_models.get(k).getControlType());
                                                obj.setDataBinding(dataSourceDtoList_models.get(k).getDataBinding());
                                                obj.setHeading(dataSourceDtoList_models.get(k).getHeading());

                                                if (BindingProperty.equalsIgnoreCase(dataSourceDtoList_models.get(k).getDataSource())) {
                                                    obj.setHeadingView(1);
                                                } else {
                                                    obj.setHeadingView(0);
                                                }
                                                lstChild.add(obj);

                                                // Dropdown options become entries in the lists
                                                // handed to the adapter, not rows of their own.
                                                if (obj.getControlType().equals("SINGLE_SELECT_DROPDOWN")) {

                                                    // Template options go into both CheckListandWPList
                                                    // and chkwp_dropDownModelslist. Function options go
                                                    // into CheckListandWPList and functionList.
                                                    // CheckListandWPList therefore mixes both kinds
                                                    // after "Select".
                                                    if (obj.getDataBinding().equals("CHKWP_WORKPERMIT_TEMPLATE") || obj.getDataBinding().equals("CHKWP_CHECKLIST_TEMPLATE")) {
                                                        CheckListandWPList.add(dataSourceDtoList_models.get(k).getDataValue());
                                                        CHKWP_dropDownModel chkwpDropDownModel = new CHKWP_dropDownModel();
                                                        chkwpDropDownModel.setValue(dataSourceDtoList_models.get(k).getDataValue());
                                                        chkwpDropDownModel.setKey(dataSourceDtoList_models.get(k).getDataKey());
                                                        chkwpDropDownModel.setBindingProperty(dataSourceDtoList_models.get(k).getDataBinding());
                                                        chkwp_dropDownModelslist.add(chkwpDropDownModel);
                                                    }
                                                    if (obj.getDataBinding().equals("FUNCTION") || obj.getDataBinding().equals("FUNCTION")) {
                                                        CheckListandWPList.add(dataSourceDtoList_models.get(k).getDataValue());
                                                        CHKWP_dropDownModel chkwpDropDownModel = new CHKWP_dropDownModel();
                                                        chkwpDropDownModel.setValue(dataSourceDtoList_models.get(k).getDataValue());
                                                        chkwpDropDownModel.setKey(dataSourceDtoList_models.get(k).getDataKey());
                                                        chkwpDropDownModel.setBindingProperty(dataSourceDtoList_models.get(k).getDataBinding());
                                                        functionList.add(chkwpDropDownModel);
                                                    }
                                                }


                                                if (obj.getControlType().equals("MULTI_SELECT_CHECKBOX")) {
                                                    // A multi-select option is shown when its
                                                    // DataFilterConstant equals dataFilterName, ignoring
                                                    // case and surrounding spaces. In the DMS, INCIDENT
                                                    // and INSPECTION sub modules it is always shown.
                                                    if (dataFilterName.trim().toUpperCase().equals(dataSourceDtoList_models.get(k).getDataFilterConstant().trim().toUpperCase()) || SubModuleName.equals("DMS") || SubModuleName.equals("INCIDENT") || SubModuleName.equals("INSPECTION")) {
                                                        itemList.add(new RecyclerViewItem(1, dataSourceDtoList_models.get(k).getDataValue(), "Group 1", false,
                                                                dataSourceDtoList_models.get(k).getFilterDataId(), dataSourceDtoList_models.get(k).getDataSource(),
                                                                dataSourceDtoList_models.get(k).getDataBinding(), dataSourceDtoList_models.get(k).getDataKey(),
                                                                dataSourceDtoList_models.get(k).getDataValue(), dataSourceDtoList_models.get(k).getDataConstant(),
                                                                dataSourceDtoList_models.get(k).getDataFilterConstant(), dataSourceDtoList_models.get(k).getControlType(),
                                                                dataSourceDtoList_models.get(k).getMobileFilterGroupName(), dataSourceDtoList_models.get(k).getSequenceOrder(),
                                                                dataSourceDtoList_models.get(k).getHeadingView(), null));
                                                    }

                                                }

                                                if (obj.getControlType().equals("SINGLE_SELECT_CHECKBOX")) {
                                                    // Unlike the multi-select case, only the DMS sub
                                                    // module bypasses the constant match here.
                                                    if (dataFilterName.trim().toUpperCase().equals(dataSourceDtoList_models.get(k).getDataFilterConstant().trim().toUpperCase()) || SubModuleName.equals("DMS")) {
                                                        itemList.add(new RecyclerViewItem(2, dataSourceDtoList_models.get(k).getDataValue(), dataSourceDtoList_models.get(k).getHeading(), false,
                                                                dataSourceDtoList_models.get(k).getFilterDataId(), dataSourceDtoList_models.get(k).getDataSource(),
                                                                dataSourceDtoList_models.get(k).getDataBinding(), dataSourceDtoList_models.get(k).getDataKey(),
                                                                dataSourceDtoList_models.get(k).getDataValue(), dataSourceDtoList_models.get(k).getDataConstant(),
                                                                dataSourceDtoList_models.get(k).getDataFilterConstant(), dataSourceDtoList_models.get(k).getControlType(),
                                                                dataSourceDtoList_models.get(k).getMobileFilterGroupName(), dataSourceDtoList_models.get(k).getSequenceOrder(),
                                                                dataSourceDtoList_models.get(k).getHeadingView(), null));
                                                    }
                                                }
                                            }
                                        }

                                        // Header row for single select dropdowns of INCIDENT filters
                                        if (filterFieldToList_models.get(i).getControlType().equals("SINGLE_SELECT_DROPDOWN")) {
                                            // None of the header and dropdown checks from here on
                                            // look at the tapped heading, except where Heading is
                                            // tested explicitly.
                                            if (filterFieldToList_models.get(i).getFilterName().equals("INCIDENT")) {
                                                itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                        filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                        filterFieldToList_models.get(i).getControlType(), "", 0, 0, null));
                                            }
                                        }

                                        // Header row for multi select dropdowns of CHECKLIST and INCIDENT filters
                                        if (filterFieldToList_models.get(i).getControlType().equals("MULTI_SELECT_DROPDOWN")) {
                                            if (filterFieldToList_models.get(i).getFilterName().equals("CHECKLIST") || (filterFieldToList_models.get(i).getFilterName().equals("INCIDENT"))) {
                                                itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                        filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                        filterFieldToList_models.get(i).getControlType(), "", 0, 0, null));
                                            }
                                        }


                                        // Single select dropdown rows, backed by the checklist / work permit list
                                        if (filterFieldToList_models.get(i).getControlType().equals("SINGLE_SELECT_DROPDOWN")) {
                                            if (filterFieldToList_models.get(i).getFilterName().equals("POINT_OBSERVATION")) {
                                                // An exact-case comparison, unlike the upper-cased
                                                // SubModuleName comparisons further down.
                                                if (SubModuleName.equals("MEETING")) {
                                                    itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                            filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                            filterFieldToList_models.get(i).getControlType(), "", 0, 0, CheckListandWPList));
                                                }

                                            }
                                            // Work Permit / Checklist dropdowns under their properties heading
                                            if (filterFieldToList_models.get(i).getFilterName().equals("WORKPERMIT") || (filterFieldToList_models.get(i).getFilterName().equals("CHECKLIST"))) {
                                                // Fields in the "Assignment" group never get this
                                                // dropdown row. Other fields get it only under the
                                                // two properties headings.
                                                if (!filterFieldToList_models.get(i).getFilterGroupName().equals("Assignment")) {
                                                    if ((Heading.equals("Work Permit Properties")) || (Heading.equals("Checklist Properties"))){
                                                        itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                                filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                                filterFieldToList_models.get(i).getControlType(), "", 0, 0, CheckListandWPList));
                                                    }

                                                }
                                            }

                                        }

                                        // Multi select dropdown rows, backed by the checklist / work permit list
                                        if (filterFieldToList_models.get(i).getControlType().equals("MULTI_SELECT_DROPDOWN")) {
                                            // The conditions below are independent, so one field
                                            // can add more than one type 6 row.
                                            if (filterFieldToList_models.get(i).getFilterName().equals("INCIDENT")) {
                                                itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                        filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                        filterFieldToList_models.get(i).getControlType(), "", 0, 0, CheckListandWPList));
                                            }

                                        // This block and the MEETING/AUDIT/TRAINING/INSPECTION
                                        // check after it sit inside the MULTI_SELECT_DROPDOWN test
                                        // opened above, whatever the indentation suggests. They
                                        // only run for fields of that control type.
                                        if (filterFieldToList_models.get(i).getFilterName().equals("POINT_OBSERVATION") || SubModuleName.toUpperCase().equals("MEETING")){

                                            // For INDIVIDUAL, the row is added for any heading,
                                            // except for fields in the "Assignment" or "Point /
                                            // Observation" groups.
                                            if (dataFilterName.toUpperCase().equals("INDIVIDUAL")) {
                                                if (!filterFieldToList_models.get(i).getFilterGroupName().equals("Assignment")) {
                                                    if (!filterFieldToList_models.get(i).getFilterGroupName().equals("Point / Observation")) {
                                                        itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                                filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                                filterFieldToList_models.get(i).getControlType(), "", 0, 0, CheckListandWPList));
                                                    }
                                                }

                                            }
                                            // For these types, the row is added only while the
                                            // "Point / Observation" tile is active, and never for
                                            // fields in the "Assignment" or "Meeting" groups.
                                            if (dataFilterName.toUpperCase().equals("MEETING") || dataFilterName.toUpperCase().equals("AUDIT") || dataFilterName.toUpperCase().equals("TRAINING") || dataFilterName.toUpperCase().equals("INSPECTION")) {
                                                System.out.println("FILTERGROUPNAME: " + filterFieldToList_models.get(i).getFilterGroupName());
                                                if (!filterFieldToList_models.get(i).getFilterGroupName().equals("Assignment")) {
                                                    if(!filterFieldToList_models.get(i).getFilterGroupName().equals("Meeting")){
                                                        if (Heading.equals("Point / Observation")) {
                                                            itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                                    filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                                    filterFieldToList_models.get(i).getControlType(), "", 0, 0, CheckListandWPList));
                                                        }
                                                    }
                                                }

                                            }
                                        }

                                            // Dropdown rows for MEETING, AUDIT, TRAINING and INSPECTION filters
                                            if(SubModuleName.toUpperCase().equals("MEETING") && filterFieldToList_models.get(i).getFilterName().toUpperCase().equals("MEETING")
                                                    ||filterFieldToList_models.get(i).getFilterName().toUpperCase().equals("AUDIT")
                                                    ||filterFieldToList_models.get(i).getFilterName().toUpperCase().equals("TRAINING")
                                                    || filterFieldToList_models.get(i).getFilterName().toUpperCase().equals("INSPECTION")){
                                                // Reached when the condition reads as (SubModuleName
                                                // is MEETING and FilterName is MEETING) or
                                                // FilterName is AUDIT, TRAINING or INSPECTION,
                                                // because && binds tighter than ||. An AUDIT field
                                                // adds this row in any sub module.
                                                itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                        filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                        filterFieldToList_models.get(i).getControlType(), "", 0, 0, CheckListandWPList));
                                            }
                                        }

                                    }



                                    // A new adapter is built on every tap. selectedItem,
                                    // selectedProjectSpecificAllLocationList and the binding
                                    // strings are fields, so each adapter receives their current
                                    // values.
                                    rv_risidedynamic.setLayoutManager(new LinearLayoutManager(getContext()));
                                    recyclerViewAdapter = new RecyclerViewAdapter(getContext(), itemList, CommonSearch_SubModuleSearchFilter.this, selectedItem, selectedRadioButton, checkboxSelectedDataBinding, radioSelectDataBinding,
                                            CheckListandWPList, CommonSearch_SubModuleSearchFilter.this, selectedProjectSpecificAllLocationList
                                            , chkwp_dropDownModelslist, functionList);
                                    rv_risidedynamic.setAdapter(recyclerViewAdapter);


                                } catch (JSONException e) {
                                    // A malformed model turns into an unchecked exception thrown
                                    // from the click handler.
                                    throw new RuntimeException(e);
                                }

                            }
                        });

                        params_textview.addRule(RelativeLayout.CENTER_IN_PARENT);
                        textView.setTextSize(14);
                        textView.setTextColor(Color.parseColor("#FF313845"));
                        // getDimension returns pixels already scaled for the screen, and the cast
                        // drops the fraction.
                        params_textview.leftMargin = (int) getResources().getDimension(R.dimen.textview_small_label_size1);
                        textView.setLayoutParams(params_textview);
                        layoutParams.setMargins(0, 0, 0, 0);
                        params_textview.addRule(RelativeLayout.CENTER_IN_PARENT);
                        textView.setLayoutParams(params_textview);

                        relativeLayout[k].addView(textView);

                        // Each tile is followed by its own divider, so lin_dynamicOption holds two
                        // children per tile.
                        lin_dynamicOption.addView(relativeLayout[k]);

                        View lineView = new View(getContext());
                        lineView.setBackgroundColor(getResources().getColor(R.color.view_line));
                        // Truncated to whole pixels. A dimension of 1.5 px gives 1, and anything
                        // under 1 px gives 0, which leaves the divider invisible.
                        int lineHeightInPixels = (int) getResources().getDimension(R.dimen._1sdp);
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, // Width
                                lineHeightInPixels // Height
                        );
                        lineView.setLayoutParams(params);
                        lin_dynamicOption.addView(lineView);
                    }


                }
            }

        }
    }


}
