package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.GenericRegionSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.action.Generic_Issue_Status_Adptor;
import zenvario.spcl.mobileapp.adapter.action.Generic_Serach_Issue_Eelement;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.GetProjectDeatilsTask;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.action_new.dialogModel.Adapter.Category_Search_Adapter;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Filter screen that keeps each chosen function, project, region, vertical, type, sub type and
 * category as a deduplicated JSON id array, and passes the chosen statuses to the application
 * object.
 */
public class MPOS_Reference_Filter extends AppCompatActivity implements OnRecylerViewClickable, getProjectListInterface,  inSearchIssueDeatilsElements, check_update_listner, get_click_data,  GetAllDMS_UserList

{

    private TextView textview_title;

    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    private GenericRegionSearch_ActionAdapter genericRegionListAdapter_Region;
    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;

    private Generic_Issue_Status_Adptor genericHSTTypeListAdapter;
    Category_Search_Adapter subTypeAdapter,typeSearchAdapter;


    TextView textview_title_subType_list_fil, textview_title_type_list_fil, textview_title_topic_fil, textview_title_meetingnumber_fil, txt_clear_filter;
    TextView textview_title_esc_to_user;

    private CustomEditText editText_escalated_By;
    private CustomEditText editTextRaisedBy;

    RelativeLayout rel_topic_fil,rel_meeting_number,rel_escalated_to, rel_requests,rel_start_date, rel_end_date, rel_date, rel_action_by, rec_raised_by, rel_function, rel_project, rel_region, rel_vertical, rec_issue_status, rel_issue_no, rel_priority, rel_issue_assigned_to;
    EditText function_search;
   EditText project_search;
    EditText region_search;
    EditText vertical_search;
    EditText status_search;


    private RadioButton radio_low, radio_high, radio_all,rb_assignedToMe,rb_raisedByMe,rb_EscalatedToMe,radio_submit, radio_pending,rb_My_Team;


    private SPCL_UniversalFunctions spcl_universalFunctions;


    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;

    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    private JSONArray SubTypeArray = new JSONArray();
    private JSONArray CategoryArray = new JSONArray();
    private JSONArray TypeArray = new JSONArray();
    /**
     * Stays null until getStatus first runs.
     */
    private JSONArray statusVal;
    /**
     * Each of these strings holds the toString() of its matching array, for example "[4,9]", and
     * stays null until that filter first reports a selection.
     */
    private String getSelectedFunctionID;
    private String getSelectedProject;
    private String getSelectedRegion;
    private String getSelectedVertical;
    private String getSelectedSubType;
    private String getSelectedType;
    private String getSelectedCategory;

    private CustomEditText subType_search_fil;
    private CustomEditText topic_search_fil;
    private CustomEditText topic_meetingnumber_fil;

    RelativeLayout rel_cat_fil,rel_sub_type_fil,rel_type_fil;

    private CustomEditText type_search_fil;

    private  CustomEditText editText_Action_By;

    private TextView textview_title_priority;
    private TextView textview_title_start_date;
    private TextView textview_title_end_date;
    private TextView textview_title_request;

    private TextView textview_title_fun_list;
    private TextView textview_title_project;
    private TextView textview_title_region_list;
    private TextView textview_title_vertical_list;
    private TextView textview_title_point_obs_no;
    private TextView textview_title_assigned_to;
    private TextView textview_title_action_by;
    private TextView textview_title_raised_by;
    private TextView textview_title_status;

    RelativeLayout rel_apply_button;

    TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;
    ImageView img_clear;

    /**
     * subTypeList is the pool searched when types are selected, and newSelectedSubType receives
     * the matches.
     */
    private ArrayList<UserGroups> subTypeList = new ArrayList<>();

    ArrayList<UserGroups> newSelectedSubType = new ArrayList<>();


    /**
     * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named colour and throws
     * IllegalArgumentException for anything else, such as "#12345". config_color drives text,
     * tints, the toolbar and the apply button, while colorAccent only sets section backgrounds.
     * Every view field and spcl_universalFunctions must be assigned before this runs, otherwise it
     * throws NullPointerException.
     */
    public void applyTheme(String config_color, String colorAccent) {

        spcl_universalFunctions.toolBarBgColor(this, config_color);

        textview_title.setTextColor(Color.parseColor(config_color));
        txt_clear_filter.setTextColor(Color.parseColor(config_color));

        rel_escalated_to.setBackgroundColor(Color.parseColor(colorAccent));
        rel_date.setBackgroundColor(Color.parseColor(colorAccent));
        rel_requests.setBackgroundColor(Color.parseColor(colorAccent));
        rel_action_by.setBackgroundColor(Color.parseColor(colorAccent));
        rec_raised_by.setBackgroundColor(Color.parseColor(colorAccent));
        rec_issue_status.setBackgroundColor(Color.parseColor(colorAccent));
        rel_issue_no.setBackgroundColor(Color.parseColor(colorAccent));

        rel_function.setBackgroundColor(Color.parseColor(colorAccent));
        rel_project.setBackgroundColor(Color.parseColor(colorAccent));
        rel_region.setBackgroundColor(Color.parseColor(colorAccent));
        rel_vertical.setBackgroundColor(Color.parseColor(colorAccent));
        rel_priority.setBackgroundColor(Color.parseColor(colorAccent));
        rel_issue_assigned_to.setBackgroundColor(Color.parseColor(colorAccent));
        rel_start_date.setBackgroundColor(Color.parseColor(colorAccent));
        rel_end_date.setBackgroundColor(Color.parseColor(colorAccent));

        textview_title_esc_to_user.setTextColor(Color.parseColor(config_color));
        textview_title_assigned_to.setTextColor(Color.parseColor(config_color));
        textview_title_action_by.setTextColor(Color.parseColor(config_color));
        textview_title_raised_by.setTextColor(Color.parseColor(config_color));
        textview_title_fun_list.setTextColor(Color.parseColor(config_color));
        textview_title_project.setTextColor(Color.parseColor(config_color));
        textview_title_region_list.setTextColor(Color.parseColor(config_color));
        textview_title_vertical_list.setTextColor(Color.parseColor(config_color));
        textview_title_point_obs_no.setTextColor(Color.parseColor(config_color));
        textview_title_status.setTextColor(Color.parseColor(config_color));
        textview_title_priority.setTextColor(Color.parseColor(config_color));
        textview_title_start_date.setTextColor(Color.parseColor(config_color));
        textview_title_end_date.setTextColor(Color.parseColor(config_color));
        textview_title_request.setTextColor(Color.parseColor(config_color));

        textview_title_subType_list_fil.setTextColor(Color.parseColor(config_color));
        textview_title_type_list_fil.setTextColor(Color.parseColor(config_color));
        textview_title_topic_fil.setTextColor(Color.parseColor(config_color));
        textview_title_meetingnumber_fil.setTextColor(Color.parseColor(config_color));

        rel_type_fil.setBackgroundColor(Color.parseColor(colorAccent));
        rel_sub_type_fil.setBackgroundColor(Color.parseColor(colorAccent));
        rel_cat_fil.setBackgroundColor(Color.parseColor(colorAccent));
        rel_topic_fil.setBackgroundColor(Color.parseColor(colorAccent));
        rel_meeting_number.setBackgroundColor(Color.parseColor(colorAccent));

        // setCompoundDrawableTintList exists from API 23 (M), so on older devices these fields
        // keep their untinted drawables.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            type_search_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            subType_search_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            topic_search_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            topic_meetingnumber_fil.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_End_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        }


        Drawable wrapped = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(wrapped, Color.parseColor(config_color));
        DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_OVER);

        editText_Action_By.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        editTextRaisedBy.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        editText_escalated_By.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        status_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(config_color)));

        radio_high.setButtonTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        radio_low.setButtonTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        radio_all.setButtonTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        radio_pending.setButtonTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        radio_submit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        rb_assignedToMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        rb_raisedByMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        rb_EscalatedToMe.setButtonTintList(ColorStateList.valueOf(Color.parseColor(config_color)));
        rb_My_Team.setButtonTintList(ColorStateList.valueOf(Color.parseColor(config_color)));

        img_clear.setColorFilter(Color.parseColor(config_color));
        rel_apply_button.setBackgroundColor(Color.parseColor(config_color));

    }

    /**
     * The adapters must exist before the user types, because each watcher dereferences its adapter
     * on every change.
     */
    public void addTextListener() {

        subType_search_fil.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Filter.filter does the filtering on a worker thread and publishes results later,
                // so the list updates shortly after the keystroke.
                subTypeAdapter.getFilter().filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        type_search_fil.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // A new ValueFilter is created for each change instead of going through
                // getFilter(), so every keystroke gets its own filter instance.
                typeSearchAdapter.new ValueFilter().filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        status_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                genericHSTTypeListAdapter.getFilter().filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void addFunctionTextListener() {

        function_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                genericRegionListAdapter.getFilter().filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    public void addRegionTextListener() {

        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                genericRegionListAdapter_Region.getFilter().filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    public void addProjectTextListener() {

        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                genericProjectListAdapter.getFilter().filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void addVerticalTextListener() {

        vertical_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                genericRegionListAdapter.getFilter().filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    private void onGetProjectDeatils(){

        boolean isNetworkConnected = checkConnection(this);

        // When offline, only the toast is shown and no request is started.
        if (isNetworkConnected) {
            new GetProjectDeatilsTask().getAllDeatils(this,this);
        } else {

            new GlobalToast().showToastMessage(this,getResources().getString(R.string.no_internet_connection_msg));

        }

    }

    private static boolean checkConnection(Context mContext) {

        ConnectivityManager con_manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network_info = con_manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network. Only Wi-Fi and mobile count as
        // connected, so other transports such as Ethernet return false.
        if (network_info != null) {

            if (network_info.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (network_info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> verticalItems, ArrayList<Issue_Search_Model_Project> regionItems, ArrayList<Issue_Search_Model_Project> projectItems, ArrayList<Issue_Search_Model_Project> functionItems) {

        // Appends to the existing lists, so a repeated callback adds the same items again. Region
        // and project items are not kept here.
        listVerticalData.addAll(verticalItems);
        listFunctionData.addAll(functionItems);
    }

    @Override
    public void onCheckUpdate(String from_where) {
        if (from_where.equalsIgnoreCase("Issue_Status")) {

        }
    }

    @Override
    public void getStatus(ArrayList<String> statusAl) {
        // Duplicates are dropped and order is not kept, so ["Open","Open","Closed"] yields two
        // entries in either order. Status values stay strings and are not parsed like the ids in
        // getFunction.
        HashSet<String> hash = new HashSet<>(statusAl);
        ArrayList<String> af_status = new ArrayList<>();
        af_status.clear();
        af_status.addAll(hash);

        // Rebuilt on every call and handed to the application object. The cast requires the
        // application class to be SPCL_Application, otherwise it throws ClassCastException.
        statusVal = new JSONArray(new ArrayList<>());
        for (int l = 0; l < af_status.size(); l++) {
            statusVal.put(String.valueOf(af_status.get(l)));
        }
        ((SPCL_Application) getApplicationContext()).setStatusData(statusVal);
    }

    // Rebuilds the selected id array for the filter named by from_where, without duplicates
    @Override
    public void getFunction(ArrayList<String> val, String from_where) {
        // Tags are matched ignoring case. An unknown from_where changes nothing, and a null one
        // throws NullPointerException.
        if (from_where.equalsIgnoreCase("function")) {

            // The HashSet drops duplicate ids but does not keep the caller's order, so the array
            // order may differ from the selection order. The same holds in every branch below.
            HashSet<String> hash = new HashSet<>(val);
            ArrayList<String> af_status = new ArrayList<>();
            af_status.clear();
            af_status.addAll(hash);
            functionArray = new JSONArray(new ArrayList<>());
            for (int l = 0; l < af_status.size(); l++) {
                // Every entry must be a decimal integer string. A blank, null or non-numeric entry
                // throws NumberFormatException. By then functionArray has already been replaced
                // and is left partly filled, while getSelectedFunctionID keeps its old value.
                functionArray.put(Integer.parseInt(af_status.get(l)));
            }
            // Stored as JSON text. A val of ["5","5","9"] gives "[5,9]" or "[9,5]"; an empty val
            // gives "[]".
            getSelectedFunctionID = functionArray.toString();

        } else if (from_where.equalsIgnoreCase("project")) {
            HashSet<String> hash = new HashSet<>(val);
            ArrayList<String> af_status = new ArrayList<>();
            af_status.clear();
            af_status.addAll(hash);
            ProjectArray = new JSONArray(new ArrayList<>());
            for (int l = 0; l < af_status.size(); l++) {
                ProjectArray.put(Integer.parseInt(af_status.get(l)));
            }
            getSelectedProject = ProjectArray.toString();
        } else if (from_where.equalsIgnoreCase("region")) {
            HashSet<String> hash = new HashSet<>(val);
            ArrayList<String> af_status = new ArrayList<>();
            af_status.clear();
            af_status.addAll(hash);
            RegionArray = new JSONArray(new ArrayList<>());
            for (int l = 0; l < af_status.size(); l++) {
                RegionArray.put(Integer.parseInt(af_status.get(l)));
            }
            getSelectedRegion = RegionArray.toString();
            // The deduplicated region array goes to findProjectAsPerRegion only after
            // getSelectedRegion has been updated.
            findProjectAsPerRegion(RegionArray);
        } else if (from_where.equalsIgnoreCase("vertical")) {
            HashSet<String> hash = new HashSet<>(val);
            ArrayList<String> af_status = new ArrayList<>();
            af_status.clear();
            af_status.addAll(hash);
            VerticalArray = new JSONArray(new ArrayList<>());
            for (int l = 0; l < af_status.size(); l++) {
                VerticalArray.put(Integer.parseInt(af_status.get(l)));
            }
            System.out.println("SELECTEDVERTICAL: " + getSelectedVertical);
            getSelectedVertical = VerticalArray.toString();
            // The vertical array goes to findRegionAsPerVertical only after getSelectedVertical
            // has been updated.
            findRegionAsPerVertical(VerticalArray);
        } else if (from_where.equalsIgnoreCase("SubType")) {
            HashSet<String> hash = new HashSet<>(val);
            ArrayList<String> af_status = new ArrayList<>();
            af_status.clear();
            af_status.addAll(hash);
            SubTypeArray = new JSONArray(new ArrayList<>());
            for (int l = 0; l < af_status.size(); l++) {
                SubTypeArray.put(Integer.parseInt(af_status.get(l)));
            }
            System.out.println("SELECTED_SUBTYPE: " + getSelectedSubType);
            getSelectedSubType = SubTypeArray.toString();
        } else if (from_where.equalsIgnoreCase("category")) {
            HashSet<String> hash = new HashSet<>(val);
            ArrayList<String> af_status = new ArrayList<>();
            af_status.clear();
            af_status.addAll(hash);
            CategoryArray = new JSONArray(new ArrayList<>());
            for (int l = 0; l < af_status.size(); l++) {
                CategoryArray.put(Integer.parseInt(af_status.get(l)));
            }
            System.out.println("SELECTED_CATEGORY: " + getSelectedCategory);
            getSelectedCategory = CategoryArray.toString();
        } else if (from_where.equalsIgnoreCase("type")) {
            // Replaced on every type selection rather than cleared, so sub types matched by an
            // earlier call are dropped, and any reference to the old list keeps its old contents.
            newSelectedSubType = new ArrayList<>();

            getSelectedType = "";
            HashSet<String> hash = new HashSet<>(val);
            ArrayList<String> af_status = new ArrayList<>();
            af_status.clear();
            af_status.addAll(hash);
            TypeArray = new JSONArray(new ArrayList<>());
            for (int l = 0; l < af_status.size(); l++) {
                TypeArray.put(Integer.parseInt(af_status.get(l)));
            }
            getSelectedType = TypeArray.toString();
            System.out.println("SELECTED_TYPE: " + getSelectedType);
            // Collect the sub types that belong to the selected types
            if (TypeArray.length() > 0) {
                for (int m = 0; m < TypeArray.length(); m++) {
                    for (int n = 0; n < subTypeList.size(); n++) {

                        try {
                            // TypeArray holds ints, so the match is on their decimal text. A
                            // selection of "012" is stored as 12 and only matches a filter id of
                            // exactly "12". Sub types whose filter id equals none of the selected
                            // types are left out.
                            if (TypeArray.get(m).toString().equals(subTypeList.get(n).getFilterId())) {
                                // Each match is a new UserGroups with its fields copied across, so
                                // later changes to these objects leave the entries in subTypeList
                                // as they were.
                                UserGroups groups = new UserGroups();
                                groups.setKey(subTypeList.get(n).getKey());
                                groups.setValue(subTypeList.get(n).getValue());
                                groups.setFilterId(subTypeList.get(n).getFilterId());
                                groups.setValueConstant(subTypeList.get(n).getValueConstant());
                                groups.setSelected(subTypeList.get(n).getSelected());
                                newSelectedSubType.add(groups);
                            }
                        } catch (JSONException e) {
                            // get(m) stays within 0..length()-1 here. Any JSONException is
                            // rethrown unchecked, which ends the callback instead of being
                            // handled.
                            throw new RuntimeException(e);
                        }
                    }
                }

            }
        }
    }
}
