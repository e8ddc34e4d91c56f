package zenvario.spcl.mobileapp.fragments.dms.search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.dms.Share_With_User_List;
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
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;

/**
 * Despite its name this is an activity. It collects DMS search criteria, stores them as a Bundle
 * on the application object and finishes. The many interfaces let pickers and async loaders call
 * back into it.
 */
public class DMS_Search_Main_Fragment extends AppCompatActivity implements View.OnClickListener, SelectedUser, inSearchIssueDeatilsElements, SelectedKeyword, GetAPICallBack, OnRecylerViewClickable, getkeyword, get_click_data, check_update_listner, GetAllDMS_UserList {

    private EditText dms_search_fileName_Edt, dms_search_Doc_Num_Edt, dms_search_Shared_With_Edt, dms_search_Title_Edt, dms_search_Content_Info_Edt;
private CustomTextView dms_search_keyword_Edt;
private TextView dms_search_Created_By_Edt, dms_search_Updated_By_Edt;
private Switch dmsAccessToggleBtn;
CustomEditText created_by_setName;

    private Calendar myCalendarStartDate, myCalendarEndDate;
    private SimpleDateFormat simpleDateFormat;
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar;
    private Calendar targetStartDateCalendar, targetEndDateCalendar;
    private CustomTextView textView_from_date_Label, textView_to_date_Label;
    private TextView textView_CreatedOn_from_date_Label, textView_CreatedOn_to_date_Label;
    private TextView textView_updatedOn_from_date_Label, textView_updatedOn_to_date_Label;
    /**
     * level_Id stays 0 when no entry in level_List matches the checked radio button. The two user
     * ids stay 0 until a user is picked, and Reset sets them back to 0.
     */
    int updatedByUserId, createdByUserId, level_Id;
    /**
     * Only strStartDate and strEndDate start as "". The other four date strings are null until a
     * date is picked or Reset runs, so Apply can put null into the bundle for them.
     */
    private String strInspectionStartDate, strInspectionEndDate, strTargetStartDate, strTargetEndDate, strStartDate = "", strEndDate = "";

    private TextView textView_dms_Function_Name_Value, textView_dms_project_Name_Value, textView_dms_region_Name_Value, textView_dms_vertical_Name_Value, textView_dms_position_Name_Value;
    private FragmentManager fm;
    private FragmentTransaction ft;
    private RadioGroup myRadioGroup;
    private FlowLayout flowLayout;

    private ArrayList<Issue_Search_Model_Project> listFunctionData, listProjectData, listRegionData, listVerticalData;
    /**
     * These hold JSON array text such as "[3,7]", or "" after Reset or an empty result. They are
     * null before either happens.
     */
    private String getSelectedFunctionID, getSelectedProject, getSelectedRegion, getSelectedVertical, getPosition;

    private ArrayList<Key_Word_Model> model_Keyward;
    List<String> list;

    private ArrayList<Issue_Search_Model_Project> functionDetailArrayList = new ArrayList<>();
    private ArrayList<Issue_Search_Model_Project> ProjectDetailArrayList = new ArrayList<>();
    private ArrayList<Issue_Search_Model_Project> RegionDetailArrayList = new ArrayList<>();
    private ArrayList<Issue_Search_Model_Project> PositionDeatilsArraylist = new ArrayList<>();
    private ArrayList<Issue_Search_Model_Project> VerticalDetailArrayList = new ArrayList<>();
    private ArrayList<Issue_Search_Model_Project> level_List = new ArrayList<>();
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    private JSONArray PositionArray = new JSONArray();

    @Override
    public void onClick(View v) {
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        switch (v.getId()) {

            case R.id.textView_Cancel:
                onBackPressed();
                break;

            case R.id.rel_apply_button:
                String keyword = "";
                // model_Keyward must be initialised before Apply is pressed, because isEmpty is
                // called on it directly.
                if (!model_Keyward.isEmpty()) {
                    for (Key_Word_Model k:model_Keyward) {
                        StringBuffer sb = new StringBuffer(k.getKey_Title());
                        sb.append(",");
                        keyword+=sb.toString();

                    }
                }
                // Each keyword is appended with a trailing comma, so only the last comma is
                // stripped. For example, "Tax" and "GST" become "Tax,GST," and then "Tax,GST". An
                // empty list gives "".
                String kw = keyword.replaceAll(",$","");
                System.out.println("#@ keyword : "+kw);
                Bundle bundle = new Bundle();
                bundle.putBoolean("Access", dmsAccessToggleBtn.isChecked());

                bundle.putString("File_Name",dms_search_fileName_Edt.getText().toString());
                bundle.putString("DocumentNumber",dms_search_Doc_Num_Edt.getText().toString());
                bundle.putString("FromDocumentDate",strInspectionStartDate);
                bundle.putString("ToDocumentDate",strInspectionEndDate);
                bundle.putString("FromDocumentCreationDate",strTargetStartDate);
                bundle.putString("ToDocumentCreationDate",strTargetEndDate);

                bundle.putString("Title", dms_search_Title_Edt.getText().toString());
                bundle.putString("FromUpdatedOn",strStartDate);
                bundle.putString("ToUpdatedOn",strEndDate);
                bundle.putString("UploadedBy", created_by_setName.getText().toString());
                bundle.putString("SharedWith", dms_search_Shared_With_Edt.getText().toString());
                bundle.putString("Keywords", kw.trim());
                bundle.putString("ContentInformation", dms_search_Content_Info_Edt.getText().toString());
                // An id of 0 means no user was chosen.
                bundle.putInt("CreatedByUserId", createdByUserId);
                bundle.putInt("UpdatedByUserId", updatedByUserId);


                // pick the level id matching the checked radio button
                level_Id = 0;
                for (int i = 0; i < level_List.size(); i++) {
                    if (myRadioGroup.getCheckedRadioButtonId() == R.id.radio_Corporate_one) {

                        if (level_List.get(i).getValue().contains("Corporate")) {
                            level_Id = Integer.parseInt(level_List.get(i).getKey());

                        }

                    } else if (myRadioGroup.getCheckedRadioButtonId() == R.id.radio_Region_one) {

                        if (level_List.get(i).getValue().contains("Region")) {
                            level_Id = Integer.parseInt(level_List.get(i).getKey());
                        }


                    } else {

                        if (level_List.get(i).getValue().contains("Project")) {
                            level_Id = Integer.parseInt(level_List.get(i).getKey());
                        }

                    }
                }
                System.out.println("level id :"+level_Id);
                bundle.putInt("LevelId", level_Id);
                bundle.putString("functionArray", getSelectedFunctionID);
                bundle.putString("ProjectArray", getSelectedProject);
                bundle.putString("RegionArray", getSelectedRegion);
                bundle.putString("VerticalArray", getSelectedVertical);
                bundle.putString("getPosition", getPosition);
                // The criteria go back through the application object and a static flag, not
                // through setResult. The flag and the bundle are both set before finish() so they
                // are in place once this screen closes.
                Constants.doc_issue_list = true;
                ((SPCL_Application) getApplication()).setBundle(bundle);
                System.out.println("bundle string :" + bundle.toString());

                finish();
                break;

            case R.id.textView_Reset:
                // Reset returns the access switch to checked, so a reset search sends Access=true.
                dmsAccessToggleBtn.setChecked(true);
                dms_search_fileName_Edt.setText("");
                dms_search_Doc_Num_Edt.setText("");
                // Reset leaves these date strings as "", not null, so after a reset the bundle
                // carries empty strings.
                strInspectionStartDate = "";
                strInspectionEndDate = "";
                strTargetStartDate = "";
                strTargetEndDate = "";

                dms_search_Title_Edt.setText("");
                strStartDate = "";
                strEndDate = "";

                dms_search_Created_By_Edt.setText("");
                dms_search_Shared_With_Edt.setText("");
                dms_search_keyword_Edt.setText("");
                dms_search_Content_Info_Edt.setText("");

                getSelectedFunctionID = "";
                getSelectedProject = "";
                getSelectedRegion = "";
                getSelectedVertical = "";
                getPosition = "";

                textView_dms_vertical_Name_Value.setText("Select");
                textView_dms_region_Name_Value.setText("Select");
                textView_dms_project_Name_Value.setText("Select");
                textView_dms_Function_Name_Value.setText("Select");
                textView_dms_position_Name_Value.setText("Select");

                textView_from_date_Label.setText("From Date");
                textView_to_date_Label.setText("To Date");
                textView_CreatedOn_from_date_Label.setText("From Date");
                textView_CreatedOn_to_date_Label.setText("To Date");
                textView_updatedOn_from_date_Label.setText("From Date");
                textView_updatedOn_to_date_Label.setText("To Date");


                // The placeholder text for the created-by and updated-by views is restored after
                // they are cleared.
                dms_search_Created_By_Edt.setText("Created By");
                dms_search_Updated_By_Edt.setText("Updated By");
                // The chips and the keyword models are cleared together, so the keywords shown and
                // the keywords sent on Apply stay in step.
                flowLayout.removeAllViews();
                model_Keyward.clear();


                updatedByUserId = 0;
                createdByUserId = 0;
                // New Calendar instances make every date picker reopen at the current date after a
                // reset.
                simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                inspectionStartDateCalendar = Calendar.getInstance();
                inspectionEndDateCalendar = Calendar.getInstance();
                targetStartDateCalendar = Calendar.getInstance();
                targetEndDateCalendar = Calendar.getInstance();
                myCalendarStartDate = Calendar.getInstance();
                myCalendarEndDate = Calendar.getInstance();
                ProjectDetailArrayList.clear();
                VerticalDetailArrayList.clear();
                RegionDetailArrayList.clear();
                PositionDeatilsArraylist.clear();
                functionDetailArrayList.clear();
                resetCalender();
                break;

            case R.id.textView_from_date_Label:
                // Document date uses the inspection calendars and strInspectionStart/EndDate.
                // Creation date uses the target calendars and strTargetStart/EndDate. Updated-on
                // uses myCalendarStart/EndDate and strStart/EndDate. Each picker opens at its own
                // calendar's current value.
                new DatePickerDialog(this, inspectionStartDate, inspectionStartDateCalendar
                        .get(Calendar.YEAR), inspectionStartDateCalendar.get(Calendar.MONTH),
                        inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.textView_to_date_Label:
                new DatePickerDialog(this, inspectionEndDate, inspectionEndDateCalendar
                        .get(Calendar.YEAR), inspectionEndDateCalendar.get(Calendar.MONTH),
                        inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.textView_CreatedOn_from_date_Label:
                new DatePickerDialog(this, targetStartDate, targetStartDateCalendar
                        .get(Calendar.YEAR), targetStartDateCalendar.get(Calendar.MONTH),
                        targetStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.textView_CreatedOn_to_date_Label:
                new DatePickerDialog(this, targetEndDate, targetEndDateCalendar
                        .get(Calendar.YEAR), targetEndDateCalendar.get(Calendar.MONTH),
                        targetEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.textView_updatedOn_from_date_Label:
                new DatePickerDialog(this, startDate, myCalendarStartDate
                        .get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                        myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.textView_updatedOn_to_date_Label:
                new DatePickerDialog(this, endDate, myCalendarEndDate
                        .get(Calendar.YEAR), myCalendarEndDate.get(Calendar.MONTH),
                        myCalendarEndDate.get(Calendar.DAY_OF_MONTH)).show();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request codes 1, 2, 3, 4 and 66 select function, project, region, vertical and position.
        // Every case reads the list from the "regions" extra.
        switch (requestCode) {
            case 1:
                // The old selection is cleared before the result is inspected. A result without
                // "multiValue" therefore leaves this selection empty ("") and does not restore the
                // previous one.
                functionDetailArrayList = new ArrayList<>();
                functionArray = new JSONArray();
                getSelectedFunctionID = "";

                if (data.hasExtra("multiValue")) {
                    functionDetailArrayList.clear();
                    functionDetailArrayList = (ArrayList<Issue_Search_Model_Project>) data.getSerializableExtra("regions");

                    // Keys are parsed to int and stored as JSON numbers. For example, keys "3" and
                    // "7" give "[3,7]". A key that is not numeric throws NumberFormatException.
                    for (int i = 0; i < functionDetailArrayList.size(); i++) {
                        functionArray.put(Integer.parseInt(functionDetailArrayList.get(i).getKey()));
                    }
                    getSelectedFunctionID = functionArray.toString();

                    System.out.println("Selected Fuction Id is " + getSelectedFunctionID);
                    // The label shows "N Selected" for more than one item, the item's own value
                    // for exactly one, and "Select" for none.
                    if (functionDetailArrayList.size() > 1) {
                        textView_dms_Function_Name_Value.setText(functionDetailArrayList.size() + " Selected");
                    } else if (functionDetailArrayList.size() == 1) {
                        textView_dms_Function_Name_Value.setText(functionDetailArrayList.get(0).getValue());
                    } else {
                        textView_dms_Function_Name_Value.setText("Select");
                    }
                }
                break;
            case 2:
                // This follows the same rule as case 1: clear first, then fill only when
                // "multiValue" is present.
                ProjectDetailArrayList = new ArrayList<>();
                ProjectArray = new JSONArray();
                getSelectedProject = "";

                if (data.hasExtra("multiValue")) {
                    ProjectDetailArrayList.clear();
                    ProjectDetailArrayList = (ArrayList<Issue_Search_Model_Project>) data.getSerializableExtra("regions");

                    for (int i = 0; i < ProjectDetailArrayList.size(); i++) {
                        ProjectArray.put(Integer.parseInt(ProjectDetailArrayList.get(i).getKey()));
                    }

                    getSelectedProject = ProjectArray.toString();

                    System.out.println("Selected Project Id is " + getSelectedProject);
                    if (ProjectDetailArrayList.size() > 1) {
                        textView_dms_project_Name_Value.setText(ProjectDetailArrayList.size() + " Selected");
                    } else if (ProjectDetailArrayList.size() == 1) {
                        textView_dms_project_Name_Value.setText(ProjectDetailArrayList.get(0).getValue());
                    } else {
                        textView_dms_project_Name_Value.setText("Select");
                    }
                }
                break;
            case 3:
                // This follows the same clear-then-fill pattern as the other selection cases.
                RegionDetailArrayList = new ArrayList<>();
                RegionArray = new JSONArray();
                getSelectedRegion = "";
                if (data.hasExtra("multiValue")) {
                    RegionDetailArrayList.clear();
                    RegionDetailArrayList = (ArrayList<Issue_Search_Model_Project>) data.getSerializableExtra("regions");

                    for (int i = 0; i < RegionDetailArrayList.size(); i++) {
                        RegionArray.put(Integer.parseInt(RegionDetailArrayList.get(i).getKey()));
                    }

                    getSelectedRegion = RegionArray.toString();

                    System.out.println("Selected Region Id is " + getSelectedRegion);
                    if (RegionDetailArrayList.size() > 1) {
                        textView_dms_region_Name_Value.setText(RegionDetailArrayList.size() + " Selected");
                    } else if (RegionDetailArrayList.size() == 1) {
                        textView_dms_region_Name_Value.setText(RegionDetailArrayList.get(0).getValue());
                    } else {
                        textView_dms_region_Name_Value.setText("Select");
                    }
                }
                break;
            case 4:
                // This follows the same clear-then-fill pattern as the other selection cases.
                VerticalDetailArrayList = new ArrayList<>();
                VerticalArray = new JSONArray();
                getSelectedVertical = "";

                if (data.hasExtra("multiValue")) {
                    VerticalDetailArrayList.clear();
                    VerticalDetailArrayList = (ArrayList<Issue_Search_Model_Project>) data.getSerializableExtra("regions");

                    for (int i = 0; i < VerticalDetailArrayList.size(); i++) {
                        VerticalArray.put(Integer.parseInt(VerticalDetailArrayList.get(i).getKey()));
                    }

                    getSelectedVertical = VerticalArray.toString();

                    System.out.println("Selected Vertical Id is " + getSelectedVertical);
                    if (VerticalDetailArrayList.size() > 1) {
                        textView_dms_vertical_Name_Value.setText(VerticalDetailArrayList.size() + " Selected");
                    } else if (VerticalDetailArrayList.size() == 1) {
                        textView_dms_vertical_Name_Value.setText(VerticalDetailArrayList.get(0).getValue());
                    } else {
                        textView_dms_vertical_Name_Value.setText("Select");
                    }
                }
                break;

            case 66:    // position selection
                // This follows the same clear-then-fill pattern. The result becomes getPosition,
                // which is sent on Apply under the "getPosition" key.
                PositionDeatilsArraylist = new ArrayList<>();
                PositionArray = new JSONArray();
                getPosition = "";

                if (data.hasExtra("multiValue")) {
                    PositionDeatilsArraylist.clear();
                    PositionDeatilsArraylist = (ArrayList<Issue_Search_Model_Project>) data.getSerializableExtra("regions");

                    for (int i = 0; i < PositionDeatilsArraylist.size(); i++) {
                        PositionArray.put(Integer.parseInt(PositionDeatilsArraylist.get(i).getKey()));
                    }

                    getPosition = PositionArray.toString();

                    System.out.println("Selected Position Id is " + getPosition);
                    if (PositionDeatilsArraylist.size() > 1) {
                        textView_dms_position_Name_Value.setText(PositionDeatilsArraylist.size() + " Selected");
                    } else if (PositionDeatilsArraylist.size() == 1) {
                        textView_dms_position_Name_Value.setText(PositionDeatilsArraylist.get(0).getValue());
                    } else {
                        textView_dms_position_Name_Value.setText("Select");
                    }
                }
                break;
        }
    }

    /**
     * The user list is requested only when Connectivity reports a connection. Otherwise a toast is
     * shown and no request is made. "Mass" is passed through unchanged, and this activity receives
     * the callback.
     */
    private void onGetProjectDeatils() {

        if (Connectivity.isConnected(getApplicationContext())) {

            Share_With_User_List.get_Share_With_User_List(this, "Mass", this);
        } else {
            new GlobalToast().showToastMessage(DMS_Search_Main_Fragment.this, getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    /**
     * This returns true only for an active Wi-Fi or mobile network. Any other network type returns
     * false. getActiveNetworkInfo returns null when no network is active, which also gives false.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
        if (activeNetworkInfo != null) { // connected to the internet
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                return true;
            } else return activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        }
        return false;
    }


    /**
     * Incoming data is appended to the existing lists, not swapped in, so repeated calls add
     * duplicate entries. The four list fields must already be non-null when this is called.
     */
    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> listVerticalData, ArrayList<Issue_Search_Model_Project> listRegionData, ArrayList<Issue_Search_Model_Project> listProjectData, ArrayList<Issue_Search_Model_Project> listFunctionData) {

        this.listVerticalData.addAll(listVerticalData);
        this.listRegionData.addAll(listRegionData);
        this.listProjectData.addAll(listProjectData);
        this.listFunctionData.addAll(listFunctionData);
    }

}
