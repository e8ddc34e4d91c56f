package zenvario.spcl.mobileapp.fragments.dms.search;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import zenvario.spcl.mobileapp.adapter.action.Generic_Serach_Issue_Eelement;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.ExpandableListAdapter;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.getkeyword;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.SelectedUser;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.CheckOnline;
import zenvario.spcl.mobileapp.util.GlobalToast;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Search screen for DMS documents: one row per filter, each row showing its own
 * input panel, plus the keyword, created-by, updated-by and list filters.
 */
public class DMS_Search_Main_Fragment extends AppCompatActivity implements View.OnClickListener, SelectedUser, inSearchIssueDeatilsElements, SelectedKeyword,GetAPICallBack,OnRecylerViewClickable, getkeyword, get_click_data,check_update_listner,GetAllDMS_UserList{
    /**
     * Closes the screen without restarting it.
     */
    ImageView img_clear;
    /**
     * One tappable row per filter. Each row is paired with the lin_ panel of the same name, and
     * lin_aceess belongs to rel_access.
     */
    private RelativeLayout                 rel_file_name,rel_access,rel_document_no,rel_document_date,rel_created_by,rel_updated_by,rel_shared_with,rel_title,rel_updated_on,rel_created_on,rel_content_information,rel_level,rel_vertical,rel_region,rel_project,rel_function,rel_keywords,rel_position;
    /**
     * Filter panels. Only the one for the tapped row is visible.
     */
    LinearLayout                           lin_file_name,lin_aceess,lin_document_no,lin_document_date,lin_created_by,lin_updated_by,lin_shared_with,lin_title,lin_updated_on,lin_created_on,lin_content_information,lin_level,lin_vertical,lin_region,lin_project,lin_function,lin_keyword,lin_position;
    /**
     * Every row tap except the keywords row clears all eight of these.
     */
    CustomEditText                vertical_search,region_search,project_search,function_search,position_search,created_by_search,updated_by_search,keyword_search;

    /**
     * Stays empty until the created-by or updated-by row is tapped. After that it is "0" for
     * created-by and "1" for updated-by.
     */
    private String cre_up_value="";

    /**
     * Stays null until the keyword list is built. The keyword watcher tolerates that, but nothing
     * else here does.
     */
    private ExpandableListAdapter expandableListAdapter;

    private UpdatedBy_Adapter updatedBy_adapter;

    private ExpandableActionByList created_expandableListAdapter;

    /**
     * Created-by users keyed by group header. LinkedHashMap keeps insertion order, but lookups go
     * through mapForChildDataHeader, which fixes the group order.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<String, List<DMS_User_Data>>();
    /**
     * Scratch reference reused by the keyword Done handler. It holds the last group it scanned.
     */
    List<String> list;

    /**
     * Group headers in display order for addressMap. Index i of a child click is read from here.
     */
    List<String> mapForChildDataHeader = new ArrayList<>();

    /**
     * Group headers in display order for addressMap1.
     */
    List<String> mapForChildDataHeader1 = new ArrayList<>();

    /**
     * Updated-by users keyed by group header, looked up through mapForChildDataHeader1.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap1 = new LinkedHashMap<String, List<DMS_User_Data>>();

    private ExpandableListView expandede_View;

    /**
     * Keyword group headers. A group position from the keyword list is read from here.
     */
    List<String> listDataHeader= new ArrayList<>();

    /**
     * Keywords per header. HashMap iteration order is not fixed, but the Done handler only tests
     * for a match, so the order does not change its result.
     */
    HashMap<String, List<String>> listDataChild= new HashMap<String, List<String>>();

    private ExpandableListView created_expandede_View;

    private ExpandableListView updated_expandede_View;

    /**
     * Hidden until a user is picked, then shows that user's name.
     */
    CustomEditText   created_by_setName,updated_by_setName;

    /**
     * Color strings for Color.parseColor. shade_One is the selected row and shade_Four is every
     * other row.
     */
    private String shade_One, shade_Four;

    /**
     * Gates adding keywords from both the list tap and the Done action.
     */
    boolean isAdd = true;
    /**
     * Ids taken from the picked user's key. Both stay 0 until a pick is made.
     */
    int createdByUserId, updatedByUserId;

    /**
     * Becomes true once the keyword filter has run while online.
     */
    boolean isFirst=false;

    private CustomTextView txt_clear_filter;
    /**
     * Shared by all five organisation panels: vertical, region, project, function and position.
     */
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;

    /**
     * Registers every listener on this screen. It reads every row, panel, search field, list view
     * and both clear controls as it runs, so all of them must already be assigned before the call,
     * or it throws a NullPointerException. The adapters are read only when an event fires, so they
     * may still be null at this point. They must exist before the first text change reaches their
     * watcher.
     */
    public void clickData(){

        // Every row handler follows the same order. It clears the search fields, repaints all
        // rows, then shows only its own panel. Some handlers end by loading data for that panel.
        rel_file_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing a field that holds text fires its watcher. That refilters
                // genericRegionListAdapter, created_expandableListAdapter or updatedBy_adapter
                // with an empty string. Those three watchers have no null check, so the matching
                // adapter must exist before any row is tapped while that field has text. The
                // keyword watcher catches a NullPointerException instead.
                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                // shade_One marks the tapped row and shade_Four marks the rest. Both must be
                // strings Color.parseColor accepts, such as "#RRGGBB". A null or unparseable value
                // throws on the first tap. Every row handler repeats this full set, so adding a
                // row means adding it to all eighteen handlers.
                rel_file_name.setBackgroundColor(Color.parseColor(shade_One));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                // Exactly one panel is visible after any row tap. A new filter row needs its panel
                // added to this list in every handler, or an older panel stays visible beside it.
                lin_file_name.setVisibility(View.VISIBLE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);




            }
        });




        // Same steps as the file name row, with the access row highlighted and lin_aceess shown.
        rel_access.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_One));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.VISIBLE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
            }
        });


        rel_document_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_One));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.VISIBLE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
            }
        });



        rel_document_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_One));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.VISIBLE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
            }
        });




        rel_created_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_One));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.VISIBLE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
            }
        });



        rel_updated_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_One));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.VISIBLE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
            }
        });


        // Created-by row: besides the common steps, it sets cre_up_value and loads the user list.
        rel_created_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                keyword_search.getText().clear();
                updated_by_search.getText().clear();
                created_by_search.getText().clear();

                // Marks the created-by filter for whatever reads cre_up_value. It is set before
                // the loader call, so reading it during the load already gives "0". Taps on other
                // rows leave it unchanged, so it keeps the last of created-by or updated-by.
                cre_up_value="0";

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_One));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.VISIBLE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);

                // Loads the created-by list after its panel is shown and cre_up_value is set.
                getCreatedByData();
            }
        });




        // Updated-by row: besides the common steps, it sets cre_up_value and loads its own user
        // list.
        rel_updated_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                // Updated-by counterpart of "0", also set before its loader runs. It stays "1"
                // until the created-by row is tapped.
                cre_up_value="1";

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_One));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.VISIBLE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);

                // Loads the updated-by list after its panel is shown and cre_up_value is set.
                getUpdatedByData();
            }
        });





        rel_shared_with.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_One));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.VISIBLE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
            }
        });



        rel_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_One));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.VISIBLE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
            }
        });



        // Keywords row: same steps, except that the keyword text is left in place.
        rel_keywords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                // Unlike every other row, this handler leaves keyword_search as it is, so partly
                // typed keyword text survives reopening the keywords panel.
                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_One));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));
                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.VISIBLE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
                // Called after the panel is made visible and the other fields are cleared. Those
                // clears may already have refiltered the shared adapters with an empty string.
                getKeywordData();
            }
        });



        rel_content_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_One));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.VISIBLE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
            }
        });



        rel_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_One));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.VISIBLE);
                lin_position.setVisibility(View.GONE);
            }
        });



        rel_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_One));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.VISIBLE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
                // Fills the shared genericRegionListAdapter for this panel. The same applies to
                // the region, project, function and position loaders.
                getVerticalData();
            }
        });



        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_One));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.VISIBLE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
                getRegionData();
            }
        });




        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_One));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.VISIBLE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
                getProjectData();
            }
        });




        rel_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_One));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.VISIBLE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
                getFunctionData();
            }
        });




        rel_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_One));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.VISIBLE);
                getPositionData();
            }
        });


        // Adds a tapped standard keyword as a tag, then empties the search field.
        expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // While isAdd is false, taps on keyword entries and Done in the keyword field add
                // nothing.
                if (isAdd) {
                    // The tapped entry is resolved through listDataHeader and listDataChild, not
                    // through the adapter. Both must line up with the groups and children
                    // currently shown. Otherwise the wrong keyword is taken, or the lookup fails
                    // with a null list or an index error. A true result from AllReadyPresent adds
                    // the tag, and false shows the "already present" toast.
                    if(AllReadyPresent(listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition)))
                    {
                        // Standard keywords from the list are passed with true, the same flag as a
                        // typed exact match.
                        setTag(listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition),true,true);
                        keyword_search.getText().clear();
                    }else
                    {
                        // Shown only when AllReadyPresent returns false. The search text is kept
                        // in that case.
                        new GlobalToast().showToastMessage(DMS_Search_Main_Fragment.this, " Keyword already present. ") ;
                    }
                }
                // Returning false leaves the tap unconsumed, so the list's own child-click
                // handling still runs.
                return false;
            }
        });


        // A typed keyword becomes a tag on Done. It is either a standard keyword, if the text
        // matches one exactly, or free text of at most five space-separated pieces.
        keyword_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (isAdd) {
                    // Only the Done action adds a keyword. Other IME actions and hardware Enter
                    // are ignored here.
                    if(actionId == EditorInfo.IME_ACTION_DONE){
                        String myString = v.getText().toString();
                        String keyword = "";
                        // The loop only tests whether the typed text equals a standard keyword.
                        // The match is exact and case-sensitive, and the text is not trimmed. So
                        // keyword ends up either empty or equal to myString. For example, "Budget"
                        // does not match "budget", and "budget " with a trailing space does not
                        // match "budget". The shared field list is overwritten as a side effect
                        // and holds the last group visited.
                        for (Map.Entry<String, List<String>> entry : listDataChild.entrySet()) {
                            list = entry.getValue();
                            for (String listValue : list) {
                                if (listValue.equals(myString)) {
                                    System.out.println("list of standerd key word :"+listValue);
                                    keyword = listValue;
                                }
                            }
                        }
                        // Text containing a plain space takes the word-limit path.
                        if (myString.contains(" ")) {
                            // The limit counts raw pieces from split(" "), before extra spaces are
                            // collapsed. "annual budget report" gives 3 and is accepted. "a b c d
                            // e f" gives 6 and is rejected. Each run of extra spaces adds empty
                            // pieces: "a  b  c" gives 5, so "a  b  c  d" gives 7 and is rejected
                            // with only four words. Trailing spaces are dropped by split, so "a b
                            // " gives 2. A leading space adds one empty piece.
                            if (myString.split(" ").length <= 5) {
                                // A multi-word standard keyword, such as an exact "annual budget",
                                // is passed as is with true.
                                if(keyword.length() != 0){
                                    setTag(keyword,true,true);
                                }else {
                                    // Free text is passed with false, while a standard keyword is
                                    // passed with true. Here the text is trimmed and each run of
                                    // two or more whitespace characters becomes one space. For
                                    // example, "  annual   budget " becomes "annual budget". A
                                    // standard match is passed exactly as typed, without this
                                    // clean-up.
                                    setTag(v.getText().toString().trim().replaceAll("\\s{2,}"," "),false,true);
                                }
                            }else {
                                new GlobalToast().showToastMessage(DMS_Search_Main_Fragment.this, " Allowed only 5 words");
                            }
                        }else {
                            if(keyword.length() != 0){
                                setTag(keyword,true,true);
                            }else {
                                // Text with no plain space takes this path and is only trimmed. A
                                // tab inside it is kept, because contains(" ") checks for the
                                // space character only.
                                setTag(v.getText().toString().trim(),false,true);
                            }
                        }
                        // Runs for every Done action, so the field is emptied even after the
                        // five-word toast, and the rejected text is not kept. An empty field still
                        // reaches setTag on the single-word path with an empty string, unless some
                        // group's list contains an empty entry.
                        keyword_search.getText().clear();
                    }
                }
                // Returning false means the action is not consumed, so the default Done behaviour
                // still follows.
                return false;
            }
        });


        // Filters the keyword list while online
        keyword_search.addTextChangedListener(new TextWatcher() {
            int total_count=0;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // total_count is only logged. No filtering or limit depends on it.
                total_count  =charSequence.length();
                System.out.println("Charecter Count on :"+total_count);
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // execute() is called on a new CheckOnline on every keystroke.
                new CheckOnline().execute();
                // The filter runs only if CheckOnline.status is true when it is read right after
                // execute() returns. While offline, typing leaves the keyword list unfiltered.
                boolean status = CheckOnline.status;

                if(status){
                    if(editable!= null) {
                        // This swallows the NullPointerException thrown while
                        // expandableListAdapter is still null, before any keyword list has been
                        // set up, so typing early does nothing instead of crashing.
                        try {
                            // Set on every filtered keystroke while online, and never reset
                            // anywhere in this method.
                            isFirst=true;
                            expandableListAdapter.getFilter().filter(editable.toString());
                        }catch (NullPointerException e){}

                    }
                }
            }

        });


        //Created By


        created_by_search.addTextChangedListener(new TextWatcher() {
            int total_count=0;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                total_count  =charSequence.length();
                System.out.println("Charecter Count on :"+total_count);
            }

            @Override
            public void afterTextChanged(Editable editable) {

                    // No null check here, so created_expandableListAdapter must be set before this
                    // field's text first changes. That includes the clear done by any row tap
                    // while the field holds text.
                    created_expandableListAdapter.getFilter().filter(editable.toString());

            }

        });



        updated_by_search.addTextChangedListener(new TextWatcher() {
            int total_count=0;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                total_count  =charSequence.length();
                System.out.println("Charecter Count on :"+total_count);
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Same rule for updatedBy_adapter: it must exist before the first text change,
                // including clears from row taps.
                updatedBy_adapter.getFilter().filter(editable.toString());


            }

        });






        // Picking a created-by user shows the name and keeps the id for the search.
        created_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                created_by_setName.setVisibility(View.VISIBLE);
                // The name and id are read from addressMap through mapForChildDataHeader, not from
                // the adapter. The header list must keep the same group order as the shown groups.
                // A missing header key makes the get return null and throw.
                created_by_setName.setText(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getValue());
                // Holds the last user picked. Tapping another row does not reset it, and it stays
                // 0 until a user is picked.
                createdByUserId = addressMap.get(mapForChildDataHeader.get(i)).get(i1).getKey();

                // Runs after the selection is read, so the refilter this triggers cannot shift the
                // positions used above. Clearing the field restores the full unfiltered list for
                // the next pick.
                created_by_search.getText().clear();

                // Returning false lets the list's default child-click handling run as well.
                return false;
            }
        });



        // Picking an updated-by user shows the name and keeps the id for the search.
        updated_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                updated_by_setName.setVisibility(View.VISIBLE);
                // Mirrors the created-by pick. It uses addressMap1 with mapForChildDataHeader1 and
                // stores updatedByUserId. The two sets of collections must not be swapped.
                updated_by_setName.setText(addressMap1.get(mapForChildDataHeader1.get(i)).get(i1).getValue());
                updatedByUserId = addressMap1.get(mapForChildDataHeader1.get(i)).get(i1).getKey();

                updated_by_search.getText().clear();

                return false;
            }
        });





        // Vertical, region, project, function and position all filter the one
        // genericRegionListAdapter. Typing in any of these panels filters whatever list was last
        // loaded into it. Unlike the keyword and user fields, these filter in onTextChanged.
        vertical_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every character, including the clears done by row taps.
                genericRegionListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                genericRegionListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                genericRegionListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        function_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                genericRegionListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        position_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                genericRegionListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });





        // Resets all filters by restarting this screen.
        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarting with the same intent rebuilds the screen from scratch. Panels, search
                // text, picked user ids, cre_up_value and any tags held in memory are all lost.
                // startActivity after finish still works, because this activity remains a valid
                // context until it is destroyed.
                finish();
                startActivity(getIntent());
            }
        });


        // Leaves the search screen.
        img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen without setting a result.
                finish();
            }
        });

    }


}
