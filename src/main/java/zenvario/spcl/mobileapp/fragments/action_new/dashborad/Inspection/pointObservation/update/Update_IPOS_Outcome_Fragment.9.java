package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.async.action.GetAssigmentDestailsTask;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetDisplayDialogDetailsListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetPendingRequestIdLitner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.LetestReqestListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.interfaces.action_inspection.BestPractice_ApproveReject_Interface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.AssigmentDeatilsModel;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class Update_IPOS_Outcome_Fragment extends Fragment implements RadioGroup.OnCheckedChangeListener,
        onIssuefetchDeatils, Observer, onAddIssue, View.OnClickListener, OnMemberAssigmentDeatails, InGetLevelList,
        GetDisplayDialogDetailsListner, GetPendingRequestIdLitner, LetestReqestListner, BestPractice_ApproveReject_Interface {

    private SPCL_UniversalFunctions spcl_universalFunctions;

    // key value
    private String IncripteUserId;
    private String UserId;

    // Selected item view
    private TextView textView_Level_Value, textView_Fuction_Value, textView_Email_Value, textView_Project_Value, textView_Region_Value, textView_Vertical_Value;

    // Level
    // Level List and selected
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();
    private String selected_Level;

    // Fuction  List and selected
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction = new ArrayList<>();
    private String selected_Function;
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casated = new ArrayList<>();

    // Project  List and selected
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Project = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Project = new ArrayList<>();
    private String selected_Project;

    // Region  List and selected
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Region = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Region = new ArrayList<>();
    private String selected_Region;

    // Vertical  List and selected
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical = new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Vertical = new ArrayList<>();
    private String selected_Vertical;

    // IDs
    private RelativeLayout rl_project;
    private TextView txtview_project_Function;

    /**
     * Rebuilds the cascading Project, Region and Vertical choices from the full lists. Function
     * narrows Project through filter ids, one chosen Project narrows Region, and one Region
     * narrows Vertical. A level that ends with exactly one entry is auto-selected, checked and
     * shown. Otherwise the text is cleared and the "Select" hint shown.
     */
    private void onChecKAll() {

        // The cascading lists are cleared first because every path below only appends to them.
        // Calling this twice would otherwise duplicate entries.
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        if (list_Project.size() > 0) {
            // Function --> Project
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> listTemp_filter_Id = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < listTemp_filter_Id.size(); i++) {
                    for (int k = 0; k < list_Project.size(); k++) {
                        if (listTemp_filter_Id.get(i) == list_Project.get(k).getKey()) {
                            listCascading_Project.add(list_Project.get(k));
                        }
                    }
                }
            } else {
                listCascading_Project.clear();
                // With several functions the projects are the union of all their filter ids, kept
                // once each by the contains check. For example, filters [3,5] and [5,7] give
                // projects 3, 5 and 7. With no functions nothing is added, and the code falls into
                // the several-projects branch below.
                for (int m = 0; m < listFuction_casated.size(); m++) {
                    ArrayList<Integer> listTemp_filter_Id_Vertical_new = listFuction_casated.get(m).getFilterArray();
                    for (int l = 0; l < listTemp_filter_Id_Vertical_new.size(); l++) {
                        for (int k = 0; k < list_Project.size(); k++) {
                            if ((list_Project.get(k).getKey() == listTemp_filter_Id_Vertical_new.get(l) && !listCascading_Project.contains(list_Project.get(k)))) {
                                listCascading_Project.add(list_Project.get(k));
                            }
                        }
                    }
                }
            }
        }
        // If No Project hide the Project field
        if (list_Project.size() > 0) {
            rl_project.setVisibility(View.VISIBLE);
            txtview_project_Function.setVisibility(View.VISIBLE);
            // Exactly one matching project is auto-selected. Its filter array is what narrows the
            // Region choices when there is more than one region.
            if (listCascading_Project.size() == 1) {
                textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                ArrayList<Integer> listTemp_filter_Id = listCascading_Project.get(0).getFilterArray();
                listCascading_Project.get(0).setCheck(true);
                selected_Project = String.valueOf(listCascading_Project.get(0).getKey());

                // Region
                if (list_Region.size() > 0) {
                    // A single region is taken as is without checking the project's filter ids.
                    // Verticals are then narrowed by that region's filter array unless only one
                    // vertical exists.
                    if (list_Region.size() == 1) {
                        textView_Region_Value.setText(list_Region.get(0).getValue());
                        // Region Filter Id geting
                        ArrayList<Integer> listTemp_filter_Id_Region = list_Region.get(0).getFilterArray();
                        list_Region.get(0).setCheck(true);
                        selected_Region = String.valueOf(list_Region.get(0).getKey());

                        // Vertical  only if i have one 1 region

                        if (list_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                            selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                            list_Vertical.get(0).setCheck(true);
                            listCascading_Vertical.addAll(list_Vertical);
                        } else {
                            textView_Vertical_Value.setText("");
                            textView_Vertical_Value.setHint("Select");
                            for (int i = 0; i < listTemp_filter_Id_Region.size(); i++) {
                                for (int k = 0; k < list_Vertical.size(); k++) {
                                    if (listTemp_filter_Id_Region.get(i) == list_Vertical.get(k).getKey()) {
                                        listCascading_Vertical.add(list_Vertical.get(k));
                                    }
                                }
                            }
                        }
                        listCascading_Region.addAll(list_Region);
                    } else {
                        textView_Region_Value.setText("");
                        textView_Region_Value.setHint("Select");
                        // Several regions are filtered by the chosen project's filter ids.
                        // Vertical is not narrowed here: it gets either its single entry or the
                        // whole list.
                        for (int i = 0; i < listTemp_filter_Id.size(); i++) {
                            for (int k = 0; k < list_Region.size(); k++) {
                                if (listTemp_filter_Id.get(i) == list_Region.get(k).getKey()) {
                                    listCascading_Region.add(list_Region.get(k));
                                }
                            }
                        }

                        int sizerRegion = listCascading_Region.size();
                        if (list_Vertical.size() > 0) {
                            if (list_Vertical.size() == 1) {
                                textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                                list_Vertical.get(0).setCheck(true);
                                listCascading_Vertical.addAll(list_Vertical);
                            } else {
                                textView_Vertical_Value.setText("");
                                textView_Vertical_Value.setHint("Select");
                                listCascading_Vertical.addAll(list_Vertical);
                            }
                        }
                    }
                }

            } else {
                textView_Project_Value.setText("");
                textView_Project_Value.setHint("Select");
                selected_Project = "";
                // Region
                if (list_Region.size() == 1) {
                    textView_Region_Value.setText(list_Region.get(0).getValue());
                    // Region Filter Id geting
                    ArrayList<Integer> listTemp_filter_Id_Region = list_Region.get(0).getFilterArray();
                    list_Region.get(0).setCheck(true);
                    selected_Region = String.valueOf(list_Region.get(0).getKey());

                    // Vertical  only if i have one 1 region

                    if (list_Vertical.size() == 1) {
                        textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                        selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                        list_Vertical.get(0).setCheck(true);
                        listCascading_Vertical.addAll(list_Vertical);
                    } else {
                        textView_Vertical_Value.setText("");
                        textView_Vertical_Value.setHint("Select");
                        for (int i = 0; i < listTemp_filter_Id_Region.size(); i++) {
                            for (int k = 0; k < list_Vertical.size(); k++) {
                                if (listTemp_filter_Id_Region.get(i) == list_Vertical.get(k).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(k));
                                }
                            }
                        }
                    }
                    listCascading_Region.addAll(list_Region);
                } else {// Region
                    textView_Region_Value.setText("");
                    textView_Region_Value.setHint("Select");

                    listCascading_Region.addAll(list_Region);
                    if (list_Vertical.size() == 1) {
                        textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                        selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                        list_Vertical.get(0).setCheck(true);
                        listCascading_Vertical.addAll(list_Vertical);
                    } else {
                        textView_Vertical_Value.setText("");
                        textView_Vertical_Value.setHint("Select");
                        listCascading_Vertical.addAll(list_Vertical);
                    }
                }
            }
        }
        // If No Project hide the Project field
        else {
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);
            // Region
            if (list_Region.size() == 1) {
                textView_Region_Value.setText(list_Region.get(0).getValue());
                // Region Filter Id geting
                ArrayList<Integer> listTemp_filter_Id_Region = list_Region.get(0).getFilterArray();
                list_Region.get(0).setCheck(true);

                selected_Region = String.valueOf(list_Region.get(0).getKey());
                // Vertical  only if i have one 1 region
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                    list_Vertical.get(0).setCheck(true);
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    textView_Vertical_Value.setText("");
                    textView_Vertical_Value.setHint("Select");
                    for (int i = 0; i < listTemp_filter_Id_Region.size(); i++) {
                        for (int k = 0; k < list_Vertical.size(); k++) {
                            if (listTemp_filter_Id_Region.get(i) == list_Vertical.get(k).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(k));
                            }
                        }
                    }
                }
                listCascading_Region.addAll(list_Region);
            } else {// Region
                textView_Region_Value.setText("");
                textView_Region_Value.setHint("Select");
                listCascading_Region.addAll(list_Region);
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = String.valueOf(list_Vertical.get(0).getKey());
                    list_Vertical.get(0).setCheck(true);
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    textView_Vertical_Value.setText("");
                    textView_Vertical_Value.setHint("Select");
                    listCascading_Vertical.addAll(list_Vertical);
                }
            }
        }

    }

    /**
     * Re-derives the Region choices from the given filter ids. When only one region exists, the
     * cascading list is reset but the Region text, the selection and the Vertical values are left
     * untouched.
     */
    private void onFlowCheck(ArrayList<Integer> listTemp_filter_Id) {
        if (list_Region.size() == 1) {
            listCascading_Region.clear();
            listCascading_Region.addAll(list_Region);
        } else {
            listCascading_Region.clear();
            for (int i = 0; i < listTemp_filter_Id.size(); i++) {
                for (int k = 0; k < list_Region.size(); k++) {
                    if (listTemp_filter_Id.get(i) == list_Region.get(k).getKey() && !listCascading_Region.contains(listTemp_filter_Id.get(i))) {
                        listCascading_Region.add(list_Region.get(k));
                    }
                }
            }
            if (listCascading_Region.size() == 1) {
                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                selected_Region = listCascading_Region.get(0).getKey() + "";

                // Vertical

                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                } else {
                    // Vertical Filter Id geting
                    ArrayList<Integer> listTemp_filter_Id_Vertical = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();
                    for (int i = 0; i < listTemp_filter_Id_Vertical.size(); i++) {
                        for (int k = 0; k < list_Vertical.size(); k++) {
                            if (listTemp_filter_Id_Vertical.get(i) == list_Vertical.get(k).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(k));
                            }
                        }
                        // This check sits inside the outer loop, so it runs after each filter id.
                        // The final text and selection reflect the list once the last id has been
                        // processed.
                        if (listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = listCascading_Vertical.get(0).getKey() + "";
                        } else {
                            selected_Vertical = "";
                            textView_Vertical_Value.setText("");
                            textView_Vertical_Value.setHint("Select");
                        }
                    }

                }

            } else {
                textView_Region_Value.setText("");
                textView_Region_Value.setHint("Select");

                selected_Region = "";
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                } else {
                    selected_Vertical = "";
                    textView_Vertical_Value.setText("");
                    textView_Vertical_Value.setHint("Select");
                }
            }
        }


    }

    /**
     * Callback with the assignment details. clearDatas must run before the addAll calls so that a
     * second response replaces the lists instead of appending to them. The Function label and
     * check are set before the cascade, because onChecKAll and onCheckRegionValidation read
     * listFuction_casated.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel res) {
        // Set user Id
        UserId = res.getUser_Id();

        // Set Email Id
        textView_Email_Value.setText(res.getEmailId());

        clearDatas();
        // Both lists receive the same item references. setCheck on listFuction_casated below
        // therefore also marks the matching item in listFuction.
        listFuction.addAll(res.getListFunctionn());
        listFuction_casated.addAll(res.getListFunctionn());
        list_Project.addAll(res.getList_Projectn());
        list_Region.addAll(res.getList_Regionn());
        list_Vertical.addAll(res.getList_Verticaln());
        if (listFuction_casated.size() > 0) {
            if (listFuction_casated.size() == 1) {
                textView_Fuction_Value.setText(listFuction_casated.get(0).getValue());
                listFuction_casated.get(0).setCheck(true);
                selected_Function = String.valueOf(listFuction_casated.get(0).getKey());
            } else {
                textView_Fuction_Value.setText("");
                textView_Fuction_Value.setHint("Select");
            }
        }
        // The branch depends on the displayed level text, matched ignoring case. It relies on
        // getLevelListAPI having set textView_Level_Value before the fetch started. Region and
        // Corporate levels never show the Project row.
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {
            listCascading_Project.clear();
            listCascading_Region.clear();
            listCascading_Vertical.clear();
            rl_project.setVisibility(View.GONE);
            txtview_project_Function.setVisibility(View.GONE);
            onCheckRegionValidation();
        } else {
            onChecKAll();
        }
    }

    /**
     * Region choices for Region or Corporate levels. They are filtered only when exactly one
     * function exists. With several functions the list stays empty, and the Region field is
     * cleared with the "Select" hint.
     */
    private void onCheckRegionValidation() {
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        if (listFuction_casated.size() > 0) {
            if (listFuction_casated.size() == 1) {
                ArrayList<Integer> listTemp_filter_Id = listFuction_casated.get(0).getFilterArray();
                for (int i = 0; i < listTemp_filter_Id.size(); i++) {
                    for (int k = 0; k < list_Region.size(); k++) {
                        if (listTemp_filter_Id.get(i) == list_Region.get(k).getKey()) {
                            listCascading_Region.add(list_Region.get(k));
                        }
                    }
                }
            }
        } else {
            listCascading_Region.addAll(list_Project);
        }
        if (listCascading_Region.size() > 0) {
            if (listCascading_Region.size() == 1) {
                textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                selected_Region = listCascading_Region.get(0).getKey() + "";

                // Vertical

                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                    listCascading_Vertical.addAll(list_Vertical);
                } else {
                    // Vertical Filter Id geting
                    ArrayList<Integer> listTemp_filter_Id_Vertical = listCascading_Region.get(0).getFilterArray();
                    listCascading_Vertical.clear();
                    for (int i = 0; i < listTemp_filter_Id_Vertical.size(); i++) {
                        for (int k = 0; k < list_Vertical.size(); k++) {
                            if (listTemp_filter_Id_Vertical.get(i) == list_Vertical.get(k).getKey()) {
                                listCascading_Vertical.add(list_Vertical.get(k));
                            }
                        }
                        // As in onFlowCheck, this runs once per filter id, and the last pass
                        // decides the shown vertical.
                        if (listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = listCascading_Vertical.get(0).getKey() + "";
                        } else {
                            selected_Vertical = "";
                            textView_Vertical_Value.setText("");
                            textView_Vertical_Value.setHint("Select");
                        }
                    }
                }
            } else {
                textView_Region_Value.setText("");
                textView_Region_Value.setHint("Select");

                selected_Region = "";
                if (list_Vertical.size() == 1) {
                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                } else {
                    selected_Vertical = "";
                    textView_Vertical_Value.setText("");
                    textView_Vertical_Value.setHint("Select");
                }
            }
        } else {
            textView_Region_Value.setText("");
            textView_Region_Value.setHint("Select");
        }
    }

    // convert the date format
    private String formateedDate(String ourDate) {
        try {
            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");

            Date date = inputFormatter.parse(ourDate);

            System.out.println(date);

            SimpleDateFormat outputFormatter = new SimpleDateFormat("dd/MM/yyyy");
            System.out.println("Date Format :" + outputFormatter.format(date));
            ourDate = outputFormatter.format(date);
            return ourDate;
        } catch (Exception e) {
            e.printStackTrace();
            ourDate = null;
            return ourDate;
        }
    }

    // To check future date
    private boolean isDateGreater(String fromDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar c = Calendar.getInstance();

        long c_date, min_time;
        try {
            min_time = sdf.parse(fromDate).getTime();
            c_date = c.getTimeInMillis();

            if (min_time > c_date)
                return true;
            else
                return false;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    // To check whether the date is before the given date
    public boolean isDateGPdate(String todate, Date utcDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar c = Calendar.getInstance();

        long c_date, min_time;
        try {
            min_time = sdf.parse(todate).getTime();
            c_date = utcDate.getTime();

            if (min_time < c_date)
                return true;
            else
                return false;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    // Get the differences between current and report date
    private long dayDifference(String fromDate) {
        long dayCount = 0;

        try {

            Calendar currentCal = Calendar.getInstance();

            SimpleDateFormat sdf_k = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");

            Date date_fromdate = sdf_k.parse(fromDate);

            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

            // Formatting and re-parsing without the time moves the date to local midnight, so the
            // hour in fromDate does not change the count.
            date_fromdate = sdf1.parse(sdf1.format(date_fromdate));

            long diff = currentCal.getTimeInMillis() - date_fromdate.getTime();

            String Days_life = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) + "";

            System.out.println("Diffrence between date " + Days_life);

            // Integer division by 86,400,000 ms drops any part day. The value worked out above in
            // Days_life is only printed.
            long differenceDates = Math.abs(currentCal.getTimeInMillis() - date_fromdate.getTime()) / (24 * 60 * 60 * 1000);

            System.out.println("Diffrence differenceDates date " + differenceDates);

            dayCount = differenceDates;
            return dayCount;

        } catch (Exception e) {
            e.printStackTrace();
            dayCount = 0;
        }
        return dayCount;
    }

    // Disable all control in vew
    private void disableAllControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(enable, (ViewGroup) child);
            }
        }
    }

    // Time Validation
    private boolean isTimeGreater(String fromTime, String toTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy'T'HH:mm");
        Calendar c = Calendar.getInstance();

        long c_date, min_time;
        try {

            Date date_fromdate = sdf.parse(fromTime);
            Date date_todate = sdf1.parse(toTime);
            min_time = date_fromdate.getTime();
            c_date = date_todate.getTime();

            if (min_time < c_date)
                return true;
            else
                return false;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    // get the Level list
    @Override
    public void getLevelListAPI(String levelList) {
        try {
            clearData();
            JSONObject reader = new JSONObject(levelList);

            boolean is_Success = reader.getBoolean("IsSuccessful");
            String message = reader.getString("Message");

            if (is_Success) {
                JSONObject obj_Data = reader.getJSONObject("Data");
                JSONArray arr_Level = obj_Data.getJSONArray("Level");

                for (int i = 0; i < arr_Level.length(); i++) {
                    JSONObject obj_Level = arr_Level.getJSONObject(i);

                    ArrayList<Integer> listTemp_filter_Id = new ArrayList<>();
                    Level_Data level_data = new Level_Data();
                    level_data.setKey(obj_Level.getInt("Key"));
                    level_data.setValue(obj_Level.getString("Value"));

                    JSONArray listFilter = obj_Level.getJSONArray("FilterArray");

                    for (int k = 0; k < listFilter.length(); k++) {
                        listTemp_filter_Id.add(listFilter.getInt(k));
                    }
                    level_data.setFiler_Id(listTemp_filter_Id);
                    // Each pass selects index 0 whatever i is, and then starts a details fetch for
                    // that same first level. With N levels there are N identical fetches, and each
                    // response replaces the lists through clearDatas.
                    listLevelon.add(level_data);
                    listLevelon.get(0).getFiler_Id();
                    selected_Level = String.valueOf(listLevelon.get(0).getKey());
                    textView_Level_Value.setText(listLevelon.get(0).getValue());

                    String level = spcl_universalFunctions.getEncryptedID(String.valueOf(listLevelon.get(0).getKey()));

                    // The request path is the encrypted user id and the encrypted level key joined
                    // by a slash. The answer comes back through responseAssigment, because this
                    // fragment is passed as the listener.
                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + level, this);
                }
            } else {
                // On a failed reply the user is told and logged out only when the message is
                // recognised as an invalid token. Any other failure shows nothing.
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), message);
                    spcl_universalFunctions.logout(getActivity());
                }

            }
        } catch (Exception e) {
        }

    }

    /**
     * Resets the details lists and sets all four selections to "" rather than null. The level
     * list, UserId and the text views are not touched.
     */
    private void clearDatas() {
        listFuction.clear();
        list_Project.clear();
        list_Region.clear();
        list_Vertical.clear();
        listFuction_casated.clear();
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        selected_Function = "";
        selected_Project = "";
        selected_Region = "";
        selected_Vertical = "";
    }

}
