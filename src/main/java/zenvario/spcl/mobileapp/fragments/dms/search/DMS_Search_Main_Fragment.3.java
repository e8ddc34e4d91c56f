package zenvario.spcl.mobileapp.fragments.dms.search;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Model;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.getkeyword;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.SelectedUser;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Search filter screen for DMS documents, built as an activity. All callback interfaces are
 * implemented here, so the views, pickers and API results share this instance. The fields stay
 * null until initView has run.
 */
public class DMS_Search_Main_Fragment extends AppCompatActivity implements View.OnClickListener,
        SelectedUser, inSearchIssueDeatilsElements, SelectedKeyword, GetAPICallBack, OnRecylerViewClickable, getkeyword, get_click_data, check_update_listner, GetAllDMS_UserList {


    private CustomTextView txt_clear_filter;
    private CustomTextView textview_title;
    private CustomTextView textview_title_file_name;
    private CustomTextView textview_title_access;
    private CustomTextView textview_title_doc_no;
    private CustomTextView textview_title_from_date;
    private CustomTextView textview_title_to_date;
    private CustomTextView textview_title_created_on_from_date;
    private CustomTextView textview_title_created_on_to_date;
    private CustomTextView textview_title_updated_on_from_date;
    private CustomTextView textview_title_updated_on_to_date;
    private CustomTextView textview_title_created_by;
    private CustomTextView textview_title_updated_by;
    private CustomTextView textview_title_shared_with;
    private CustomTextView textview_title_title;
    private CustomTextView textview_title_keyword;
    private CustomTextView textview_title_content_information;
    private CustomTextView textview_title_level;
    private CustomTextView textview_title_vertical;
    private CustomTextView textview_title_region;
    private CustomTextView textview_title_project;
    private CustomTextView textview_title_function;
    private CustomTextView textview_title_position;
    private EditText dms_search_fileName_Edt;
    private EditText dms_search_Doc_Num_Edt;
    private CustomTextView textView_from_date_Label;
    private CustomTextView textView_to_date_Label;
    private TextView textView_CreatedOn_from_date_Label;
    private TextView textView_CreatedOn_to_date_Label;
    private TextView textView_updatedOn_from_date_Label;
    private TextView textView_updatedOn_to_date_Label;
    RelativeLayout rel_apply_button;

    private EditText dms_search_Title_Edt;
    private EditText dms_search_Shared_With_Edt;
    private EditText dms_search_Content_Info_Edt;
    private Switch dmsAccessToggleBtn;
    private RelativeLayout rlTop;
    private RelativeLayout rel_access;
    private RelativeLayout rel_shared_with;
    private RadioGroup myRadioGroup;

    private RadioButton radio_Corporate_one;
    private RadioButton radio_Region_one;
    private RadioButton radio_Project_one;

    private RelativeLayout rel_file_name;
    private RelativeLayout rel_document_no;
    private RelativeLayout rel_document_date;
    private RelativeLayout rel_created_on;
    private RelativeLayout rel_updated_on;
    private RelativeLayout rel_created_by;
    private RelativeLayout rel_updated_by;

    private RelativeLayout rel_title;
    private RelativeLayout rel_keywords;
    private RelativeLayout rel_content_information;
    private RelativeLayout rel_level;
    private RelativeLayout rel_vertical;
    private RelativeLayout rel_region;
    private RelativeLayout rel_project;
    private RelativeLayout rel_function;
    private RelativeLayout rel_position;


    LinearLayout lin_file_name;
    LinearLayout lin_aceess;
    LinearLayout lin_document_no;
    LinearLayout lin_document_date;
    LinearLayout lin_created_on;
    LinearLayout lin_updated_on;
    LinearLayout lin_created_by;
    LinearLayout lin_updated_by;
    LinearLayout lin_shared_with;
    LinearLayout lin_title;
    LinearLayout lin_keyword;
    LinearLayout lin_content_information;
    LinearLayout lin_level;
    LinearLayout lin_vertical;
    LinearLayout lin_region;
    LinearLayout lin_project;
    LinearLayout lin_function;
    LinearLayout lin_position;

    RecyclerView rec_vertical;
    RecyclerView rec_region;
    RecyclerView rec_project;
    RecyclerView rec_function;
    RecyclerView rec_position;

    private ExpandableListView expandede_View;
    CustomEditText keyword_search;
    FlowLayout flow_keyword;

    private ExpandableListView created_expandede_View;
    private ExpandableListView updated_expandede_View;
    CustomEditText created_by_search;
    CustomEditText updated_by_search;

    /**
     * These are separate from created_by_search and updated_by_search. They are the fields where
     * the chosen user's name is shown, while the *_search fields hold the typed query.
     */
    CustomEditText created_by_setName;
    CustomEditText updated_by_setName;

    CustomEditText vertical_search;
    CustomEditText region_search;
    CustomEditText project_search;
    CustomEditText function_search;
    CustomEditText position_search;

    ImageView img_clear;

    /**
     * Backing data for the vertical, region, project, function and position pickers. It is null
     * before initView and an empty list right after it.
     */
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private ArrayList<Issue_Search_Model_Project> listRegionData;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private ArrayList<Issue_Search_Model_Project> list_PositionData;

    /**
     * Keywords held for the keyword filter. It is replaced with a new empty list by initView.
     */
    private ArrayList<Key_Word_Model> model_Keyward;

    /**
     * Resolves every view from the current content view, so it must run after setContentView. The
     * layout must contain each id used here. The radio group, access switch, date labels and apply
     * button are used right away, and a missing one of those throws a NullPointerException in this
     * method. Other missing ids only leave their field null.
     */
    private void initView() {
        rlTop = findViewById(R.id.rlTop);
        // The keyword list is recreated as empty on each call, so keywords chosen before a repeat
        // call are lost.
        model_Keyward = new ArrayList<>();
        radio_Corporate_one = findViewById(R.id.radio_Corporate_one);
        radio_Region_one = findViewById(R.id.radio_Region_one);
        radio_Project_one = findViewById(R.id.radio_Project_one);

        myRadioGroup = findViewById(R.id.radioGroup_level_one);
        // The preselected level follows Constants.LEVEL_ID. 1 checks Corporate and 2 checks
        // Region. Any other value, including 0 or an unset default, falls through to Project.
        if (Constants.LEVEL_ID == 1) {
            // check() also notifies a checked-change listener if one is attached. None is attached
            // in this method, so the default level is set without triggering a listener.
            myRadioGroup.check(R.id.radio_Corporate_one);

        } else if (Constants.LEVEL_ID == 2) {
            myRadioGroup.check(R.id.radio_Region_one);
        } else {
            myRadioGroup.check(R.id.radio_Project_one);
        }


        // Access filter starts switched on for every new screen. Like the radio group, setChecked
        // would notify a listener attached before this call.
        dmsAccessToggleBtn = findViewById(R.id.dms_access_toggleButton);
        dmsAccessToggleBtn.setChecked(true);
        textView_from_date_Label =  findViewById(R.id.textView_from_date_Label);
        textView_to_date_Label =  findViewById(R.id.textView_to_date_Label);

        textView_CreatedOn_from_date_Label = findViewById(R.id.textView_CreatedOn_from_date_Label);
        textView_CreatedOn_to_date_Label = findViewById(R.id.textView_CreatedOn_to_date_Label);

        textView_updatedOn_from_date_Label = findViewById(R.id.textView_updatedOn_from_date_Label);
        textView_updatedOn_to_date_Label = findViewById(R.id.textView_updatedOn_to_date_Label);
        img_clear = findViewById(R.id.img_clear);

        // All six date labels share this activity's onClick with the apply button. The handler has
        // to tell them apart by the clicked view, and any new clickable label must be handled
        // there too.
        textView_from_date_Label.setOnClickListener(this);
        textView_to_date_Label.setOnClickListener(this);

        textView_CreatedOn_from_date_Label.setOnClickListener(this);
        textView_CreatedOn_to_date_Label.setOnClickListener(this);

        textView_updatedOn_from_date_Label.setOnClickListener(this);
        textView_updatedOn_to_date_Label.setOnClickListener(this);

        // The five picker lists always start empty here, so a second call to initView drops any
        // loaded vertical, region, project, function or position items. Callers must fill them
        // only after this point.
        listVerticalData = new ArrayList<>();
        listRegionData = new ArrayList<>();
        listProjectData = new ArrayList<>();
        listFunctionData = new ArrayList<>();
        list_PositionData = new ArrayList<>();

        dms_search_fileName_Edt = findViewById(R.id.dms_search_fileName_Edt);
        dms_search_Doc_Num_Edt = findViewById(R.id.dms_search_Doc_Num_Edt);
        dms_search_Title_Edt = findViewById(R.id.dms_search_Title_Edt);
        dms_search_Shared_With_Edt = findViewById(R.id.dms_search_Shared_With_Edt);

        txt_clear_filter = findViewById(R.id.txt_clear_filter);
        textview_title = findViewById(R.id.textview_title);
        textview_title_file_name = findViewById(R.id.textview_title_file_name);
        textview_title_access = findViewById(R.id.textview_title_access);
        textview_title_doc_no = findViewById(R.id.textview_title_doc_no);
        textview_title_from_date = findViewById(R.id.textview_title_from_date);
        textview_title_to_date = findViewById(R.id.textview_title_to_date);

        textview_title_created_on_from_date = findViewById(R.id.textview_title_created_on_from_date);
        textview_title_created_on_to_date = findViewById(R.id.textview_title_created_on_to_date);

        textview_title_updated_on_from_date = findViewById(R.id.textview_title_updated_on_from_date);
        textview_title_updated_on_to_date = findViewById(R.id.textview_title_updated_on_to_date);

        textview_title_created_by = findViewById(R.id.textview_title_created_by);
        textview_title_updated_by = findViewById(R.id.textview_title_updated_by);
        textview_title_shared_with = findViewById(R.id.textview_title_shared_with);
        textview_title_title = findViewById(R.id.textview_title_title);
        textview_title_keyword = findViewById(R.id.textview_title_keyword);
        textview_title_content_information = findViewById(R.id.textview_title_content_information);

        textview_title_level = findViewById(R.id.textview_title_level);
        textview_title_vertical = findViewById(R.id.textview_title_vertical);
        textview_title_region = findViewById(R.id.textview_title_region);
        textview_title_project = findViewById(R.id.textview_title_project);
        textview_title_function = findViewById(R.id.textview_title_function);
        textview_title_position = findViewById(R.id.textview_title_position);


        dms_search_Content_Info_Edt = findViewById(R.id.dms_search_contentInfo_Edt);


        rel_file_name = findViewById(R.id.rel_file_name);
        rel_access = findViewById(R.id.rel_access);
        rel_document_no = findViewById(R.id.rel_document_no);
        rel_document_date = findViewById(R.id.rel_document_date);
        rel_created_on = findViewById(R.id.rel_created_on);
        rel_updated_on = findViewById(R.id.rel_updated_on);
        rel_created_by = findViewById(R.id.rel_created_by);
        rel_updated_by = findViewById(R.id.rel_updated_by);
        rel_shared_with = findViewById(R.id.rel_shared_with);
        rel_title = findViewById(R.id.rel_title);
        rel_keywords = findViewById(R.id.rel_keywords);
        rel_content_information = findViewById(R.id.rel_content_information);
        rel_level = findViewById(R.id.rel_level);
        rel_vertical = findViewById(R.id.rel_vertical);
        rel_region = findViewById(R.id.rel_region);
        rel_project = findViewById(R.id.rel_project);
        rel_function = findViewById(R.id.rel_function);
        rel_position = findViewById(R.id.rel_position);


        lin_file_name = findViewById(R.id.lin_file_name);
        lin_aceess = findViewById(R.id.lin_aceess);
        lin_document_no = findViewById(R.id.lin_document_no);
        lin_document_date = findViewById(R.id.lin_document_date);
        lin_created_on = findViewById(R.id.lin_created_on);
        lin_updated_on = findViewById(R.id.lin_updated_on);
        lin_created_by = findViewById(R.id.lin_created_by);
        lin_updated_by = findViewById(R.id.lin_updated_by);
        lin_shared_with = findViewById(R.id.lin_shared_with);
        lin_title = findViewById(R.id.lin_title);
        lin_keyword = findViewById(R.id.lin_keyword);
        lin_content_information = findViewById(R.id.lin_content_information);
        lin_level = findViewById(R.id.lin_level);
        lin_vertical = findViewById(R.id.lin_vertical);
        lin_region = findViewById(R.id.lin_region);
        lin_project = findViewById(R.id.lin_project);
        lin_function = findViewById(R.id.lin_function);
        lin_position = findViewById(R.id.lin_position);

        // Keyword suggestions use an expandable list, while the chosen keywords go into
        // flow_keyword. The two views are kept in separate fields.
        expandede_View = findViewById(R.id.keyword_expandede_View);
        rec_vertical = findViewById(R.id.rec_vertical);
        rec_region = findViewById(R.id.rec_region);
        rec_project = findViewById(R.id.rec_project);
        rec_function = findViewById(R.id.rec_function);
        rec_position = findViewById(R.id.rec_position);

        keyword_search = findViewById(R.id.keyword_search);
        flow_keyword = findViewById(R.id.flow);

        // Created-by and updated-by each have their own expandable list, so results for one never
        // replace the other.
        created_expandede_View = findViewById(R.id.created_expandede_View);
        updated_expandede_View = findViewById(R.id.updated_expandede_View);
        created_by_search = findViewById(R.id.created_by_search);
        updated_by_search = findViewById(R.id.updated_by_search);

        created_by_setName = findViewById(R.id.created_by_setName);
        updated_by_setName = findViewById(R.id.updated_by_setName);

        rel_apply_button = findViewById(R.id.rel_apply_button);

        vertical_search = findViewById(R.id.vertical_search);
        region_search = findViewById(R.id.region_search);
        project_search = findViewById(R.id.project_search);
        function_search = findViewById(R.id.function_search);
        position_search = findViewById(R.id.position_search);
        // The apply button is wired last. Every input it might read has already been looked up by
        // this point in the same call.
        rel_apply_button.setOnClickListener(this);

    }




}
