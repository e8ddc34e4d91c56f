/*
 * Drives the information step of creating a DMS document. The user picks a level with a radio
 * button, then vertical, region, project, function and position values in picker dialogs. Startup
 * requests the level list; getLevelListAPI picks the first level and requests its cascading data,
 * and onLevelChange does the same for any level checked later. cascding_Deatils loads the lists
 * and runs the chain verticalCascading, region_Cascding, project_Cascding, function_Cascding,
 * cascading_Position, where a lone option is auto-selected and current choices narrow the next
 * step's candidates. Picker results return to onActivityResult under request codes 101 to 105, and
 * the level and choices are written into the application's Create_Document.
 */
package zenvario.spcl.mobileapp.fragments.dms.create;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.GetLevelTask;
import zenvario.spcl.mobileapp.async.dms.Get_Cascading_Data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.dms.create.cascading_dilaog.List_Others;
import zenvario.spcl.mobileapp.fragments.dms.create.cascading_dilaog.List_Vertical;
import zenvario.spcl.mobileapp.interfaces.dms.Cascd_Data;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.model.dms.Cascading_Data;
import zenvario.spcl.mobileapp.model.dms.Create_Document;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class Document_Information_Fragment extends Fragment implements InGetLevelList, Cascd_Data , View.OnClickListener {
    /**
     * Set in init from the hosting activity's application; it supplies the Create_Document draft
     * this step fills in.
     */
    private SPCL_Application application;
    /**
     * Shared draft that receives the level id and name and the selected_* lists, from
     * onLevelChange, getLevelListAPI, cascding_Deatils and setUserVisibleHint.
     */
    private Create_Document create_document;
    private RelativeLayout rlTop;
    ImageView img_Back, img_Cancel;
    private TextView textView_Title, textView_Uploaded_on_Value, textView_Uploaded_on_Time, textView_Last_Updated_On_on_Time, textView_Updated_Value, textView_Level_Region, textView_Vertical, txt_lable_Vertical, txtview_Lable_Spacl_Extenal;
    private TextView textView_Project_Value, textView_Fuction_Value, textView_Position_Value;
    private RadioButton radio_btn_Corporate, radio_btn_Region, radio_btn_Project;
    private RadioGroup radioGroup;
    /**
     * Each category has up to three lists. The *_Data lists hold every option from the last
     * cascading response. The list_Selected_* lists hold the candidates offered in that category's
     * picker after filtering. Candidates are the same model objects as the full lists, because
     * addAll copies references, so a check flag set through one list shows in the other. Position
     * has no candidate list, so its picker gets list_Position_Data directly.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Function_Data, list_Projectn_Data, list_Region_Data, list_Position_Data, list_Vertical_Data, list_Selected_Function, list_Selected_Project, list_Selected_Region, list_Selected_Vertical;
    /**
     * Current choices per category. The cascade steps and onActivityResult add to these lists, and
     * clearData empties them whenever a new level or cascading response arrives.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> selected_Vertical, selected_Project, selected_Postion, selected_Function, selected_Region;
    /**
     * Levels in response order. Entry 0 becomes the default level, and onLevelChange searches this
     * list by name.
     */
    private ArrayList<Level_Data> list_Level;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Selected_Level_Id holds the level key as a plain string. It is encrypted only when the
     * cascading request path is built.
     */
    private String IncripteUserId, Selected_Level_Id, Selected_Level_Name;
    /**
     * Level_Filter_Ids is taken from the first level in getLevelListAPI. Vertical_Filter_Ids
     * collects the key of a vertical that is auto-selected because it is the only one. clearData
     * clears neither list, so both carry over between responses.
     */
    private ArrayList<Integer> Level_Filter_Ids,  Vertical_Filter_Ids;
    /**
     * Color string from globalTheme that is passed to Color.parseColor throughout. It must be in a
     * form that method accepts, such as #RRGGBB, or an IllegalArgumentException is thrown.
     */
    private String colorTheme;
    /**
     * is_First gates the locking in setUserVisibleHint. project_Cascding passes isFun_Frist on to
     * function_Cascding.
     */
    private boolean is_First = true, isFun_Frist = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View v = inflater.inflate(R.layout.dms_document_information, container, false);
        init(v);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and cancel make the same onBackPressed call and differ only in the
                // Constants flags left set beforehand. Back leaves checkForDialog true; cancel
                // sets it and navigatePreviousDMS to false.
                Constants.checkForDialog = true;
                getActivity().onBackPressed();
            }
        });
        img_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.checkForDialog = false;
                Constants.navigatePreviousDMS = false;
                getActivity().onBackPressed();
            }
        });

        Log.d("DMS Navigation", "DMS Information Fragment");
        return v;
    }

    /**
     * Allocates every list before any network call is issued, because getLevelListAPI and
     * cascding_Deatils clear and fill these lists and would fail on null. The draft is fetched
     * here, so it is the same object for the life of this view.
     */
    private void init(View v) {
        application = (SPCL_Application) getActivity().getApplication();
        create_document = application.getCreate_document();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        list_Function_Data = new ArrayList<>();
        list_Projectn_Data = new ArrayList<>();
        list_Region_Data = new ArrayList<>();
        list_Vertical_Data = new ArrayList<>();
        list_Level = new ArrayList<>();
        Level_Filter_Ids = new ArrayList<>();
        Vertical_Filter_Ids = new ArrayList<>();
        list_Position_Data = new ArrayList<>();
        selected_Vertical  = new ArrayList<>();
        selected_Project  = new ArrayList<>();
        selected_Region  = new ArrayList<>();
        selected_Function  = new ArrayList<>();
        selected_Postion  = new ArrayList<>();
        list_Selected_Vertical = new ArrayList<>();
        list_Selected_Project = new ArrayList<>();
        list_Selected_Region = new ArrayList<>();
        list_Selected_Function = new ArrayList<>();


        rlTop = (RelativeLayout) v.findViewById(R.id.rlTop);
        radio_btn_Corporate = (RadioButton) v.findViewById(R.id.radio_btn_Corporate);
        radio_btn_Region = (RadioButton) v.findViewById(R.id.radio_btn_Region);
        radio_btn_Project = (RadioButton) v.findViewById(R.id.radio_btn_Project);
        // The radios stay disabled until getLevelListAPI enables those whose level names appear in
        // the response, so a level the server did not offer cannot be checked.
        radio_btn_Corporate.setEnabled(false);
        radio_btn_Region.setEnabled(false);
        radio_btn_Project.setEnabled(false);
        textView_Vertical = (TextView) v.findViewById(R.id.textView_Vertical);
        textView_Level_Region = (TextView) v.findViewById(R.id.textView_Level_Region);
        textView_Project_Value = (TextView) v.findViewById(R.id.textView_Project_Value);
        textView_Fuction_Value = (TextView) v.findViewById(R.id.textView_Fuction_Value);
        textView_Position_Value = (TextView) v.findViewById(R.id.textView_Position_Value);
        img_Back = (ImageView) v.findViewById(R.id.img_Back);
        img_Cancel = (ImageView) v.findViewById(R.id.img_Cancel);
        textView_Title = (TextView) v.findViewById(R.id.textView_Title);
        textView_Uploaded_on_Value = (TextView) v.findViewById(R.id.textView_Uploaded_on_Value);
        textView_Uploaded_on_Time = (TextView) v.findViewById(R.id.textView_Uploaded_on_Time);
        textView_Updated_Value = (TextView) v.findViewById(R.id.textView_Updated_Value);
        textView_Last_Updated_On_on_Time = (TextView) v.findViewById(R.id.textView_Last_Updated_On_on_Time);
        radioGroup = (RadioGroup) v.findViewById(R.id.radioGroup);
        // Any check change, whether made by a user tap or by setChecked in getLevelListAPI,
        // arrives here and reloads the cascading data for the newly checked level.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onLevelChange(checkedId);
            }
        });
        // All five selector fields share this fragment's onClick, which branches on the view id.
        textView_Vertical.setOnClickListener(this);
        textView_Level_Region.setOnClickListener(this);
        textView_Project_Value.setOnClickListener(this);
        textView_Fuction_Value.setOnClickListener(this);
        textView_Position_Value.setOnClickListener(this);

        // Get Data
        if (Connectivity.isConnected(getActivity())) {
            /*Level api*/
            IncripteUserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            // This fragment is passed as the InGetLevelList callback, so the response arrives in
            // getLevelListAPI. The loader shown next is hidden in cascding_Deatils and
            // cascading_Position.
            GetLevelTask getLevelTask = new GetLevelTask();
            spcl_universalFunctions.showSpaceLoader(getContext());
            getLevelTask.getAllDeatilsForDMS(getActivity(), IncripteUserId, this);
            System.out.println("param :" + IncripteUserId);
        } else {
            // With no connection nothing is requested, so the radios stay disabled and every list
            // stays empty until the view is created again.
            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }
        txt_lable_Vertical = (TextView) v.findViewById(R.id.txt_lable_Vertical);
        // The vertical and external labels get the required-field asterisk added to their existing
        // layout text.
        txt_lable_Vertical.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Vertical .getText().toString()));
        txtview_Lable_Spacl_Extenal = (TextView) v.findViewById(R.id.txtview_Lable_Spacl_Extenal);
        txtview_Lable_Spacl_Extenal.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Lable_Spacl_Extenal .getText().toString()));


        // The theme is applied last, after every view it tints has been looked up.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
    }

    /**
     * Maps the checked radio id to a level name and searches list_Level case-insensitively for it.
     * A match stores that level's key and name; with no match the previous Selected_Level_Id and
     * name stay in use. Example: with levels [Corporate key 1, Region key 2], checking Region sets
     * the id to "2" and the request path becomes the encrypted user id, a slash, the encrypted "2"
     * and a trailing slash.
     */
    private void onLevelChange(int checkedId) {
        String levelName = "";
        switch (checkedId) {
            case R.id.radio_btn_Corporate: {
                // Re-tints the checked radio with the theme color.
                radio_btn_Corporate.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                levelName = "Corporate";
                break;
            }
            case R.id.radio_btn_Region: {
                radio_btn_Region.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                levelName = "Region";
                break;
            }
            case R.id.radio_btn_Project: {
                radio_btn_Project.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                levelName = "Project";
                break;
            }
        }
        for (int i = 0; i < list_Level.size(); i++) {
            if (levelName.equalsIgnoreCase(list_Level.get(i).getValue())) {
                Selected_Level_Id = String.valueOf(list_Level.get(i).getKey());
                Selected_Level_Name = list_Level.get(i).getValue();
                break;
            }
        }
        String levelId = spcl_universalFunctions.getEncryptedID(Selected_Level_Id);

        // The draft is updated before the connectivity check. Offline, the draft therefore names
        // the new level while the lists and labels still show the previous level's data.
        create_document.setLevelId(Selected_Level_Id);
        create_document.setLevelName(Selected_Level_Name);


        String param = spcl_universalFunctions.getEncryptedID(Constants.USER_ID) + "/" + levelId + "/";
        if (Connectivity.isConnected(getActivity())) {
            Get_Cascading_Data cascading_data = new Get_Cascading_Data();
            // This call passes true, where the first load in getLevelListAPI passes false. The
            // result arrives in cascding_Deatils.
            cascading_data.getAllDeatilsForDMS(getActivity(), param, this, true);
            // All five fields drop their text and show the Select hint, because choices from the
            // old level no longer apply. cascding_Deatils refills any field whose options come
            // down to one.
            textView_Vertical.setHint("Select");
            textView_Vertical.setText("");

            textView_Level_Region.setHint("Select");
            textView_Level_Region.setText("");

            textView_Project_Value.setHint("Select");
            textView_Project_Value.setText("");

            textView_Fuction_Value.setHint("Select");
            textView_Fuction_Value.setText("");

            textView_Position_Value.setHint("Select");
            textView_Position_Value.setText("");
        } else {
            new GlobalToast().showToastMessage(getActivity(), "Please Turn On Connection");
        }
    }


    @Override
    public void getLevelListAPI(String response) {

        try {
            // Clears the previous selections and option lists before the new level data loads.
            // list_Level itself is not cleared here.
            clearData();
            System.out.println("Check responces " + response);
            JSONObject jsonObject = new JSONObject(response);
            boolean IsSuccessful = jsonObject.getBoolean("IsSuccessful");
            String Message = jsonObject.getString("Message");

            if (IsSuccessful) {
                JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                JSONArray jsonArrayLevel = jsonObjectData.getJSONArray("Level");
                for (int i = 0; i < jsonArrayLevel.length(); i++) {
                    JSONObject jsonObjectLevel = jsonArrayLevel.getJSONObject(i);
                    ArrayList<Integer> FilterIds = new ArrayList<>();
                    Level_Data level_data = new Level_Data();
                    level_data.setKey(jsonObjectLevel.getInt("Key"));
                    level_data.setValue(jsonObjectLevel.getString("Value"));
                    JSONArray jsonArrayRegionFilter = jsonObjectLevel.getJSONArray("FilterArray");
                    for (int f = 0; f < jsonArrayRegionFilter.length(); f++) {
                        FilterIds.add(jsonArrayRegionFilter.getInt(f));
                    }

                    list_Level.add(level_data);
                }

                // An empty Level array leaves every radio disabled and requests no cascading data.
                if (list_Level.size() > 0) {
                    Selected_Level_Id = String.valueOf(list_Level.get(0).getKey());
                    Selected_Level_Name = list_Level.get(0).getValue();
                    String level_Name = list_Level.get(0).getValue();
                    Level_Filter_Ids = list_Level.get(0).getFiler_Id();

                    // Checking the default radio fires the group listener when the check state
                    // changes. onLevelChange then also runs for this level and issues its own
                    // cascading request.
                    if (level_Name.equalsIgnoreCase("Project")) {
                        radio_btn_Project.setChecked(true);
                    }
                    if (level_Name.equalsIgnoreCase("Corporate")) {
                        radio_btn_Corporate.setChecked(true);
                    }
                    if (level_Name.equalsIgnoreCase("Region")) {
                        radio_btn_Region.setChecked(true);
                    }

                    // Only levels named in the response are enabled. For example, levels [Project,
                    // Region] enable those two radios and leave Corporate disabled.
                    for (int i = 0; i < list_Level.size(); i++) {
                        String levelName = list_Level.get(i).getValue();
                        if (levelName.equalsIgnoreCase("Project")) {
                            radio_btn_Project.setEnabled(true);
                        }
                        if (levelName.equalsIgnoreCase("Corporate")) {
                            radio_btn_Corporate.setEnabled(true);
                        }
                        if (levelName.equalsIgnoreCase("Region")) {
                            radio_btn_Region.setEnabled(true);
                        }
                    }

                    // Only the path gets the encrypted id; the draft stores the plain key string.
                    String levelId = spcl_universalFunctions.getEncryptedID(Selected_Level_Id);

                    create_document.setLevelId(Selected_Level_Id);
                    create_document.setLevelName(Selected_Level_Name);


                    String param = spcl_universalFunctions.getEncryptedID(Constants.USER_ID) + "/" + levelId + "/";
                    if (Connectivity.isConnected(getActivity())) {
                        Get_Cascading_Data cascading_data = new Get_Cascading_Data();
                        cascading_data.getAllDeatilsForDMS(getActivity(), param, this, false);

                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Please Check Internet Connection");
                    }
                }

            } else {
                // show invalid token message
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    // A toast and logout happen only for a message that checkForTokenInvalid
                    // recognises. Any other failure message is dropped without feedback.
                    new GlobalToast().showToastMessage(getActivity(), Message);
                    spcl_universalFunctions.logout(getActivity());

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Empties the selections, full lists and candidate lists of every category, so data from a
     * previous level or response never mixes with new data. Level data and both filter-id lists
     * are kept.
     */
    private void clearData() {

        selected_Vertical.clear();
        selected_Project.clear();
        selected_Region.clear();
        selected_Function.clear();
        selected_Postion.clear();
        list_Function_Data.clear();
        list_Projectn_Data.clear();
        list_Region_Data.clear();
        list_Vertical_Data.clear();
        list_Position_Data.clear();
        list_Selected_Vertical.clear();
        list_Selected_Project.clear();
        list_Selected_Region.clear();
        list_Selected_Function.clear();

    }

    @Override
    public void cascding_Deatils(Cascading_Data cascading_data) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        clearData();
        if (cascading_data != null) {
            list_Function_Data.addAll(cascading_data.getListFunctionn());
            list_Projectn_Data.addAll(cascading_data.getList_Projectn());
            list_Region_Data.addAll(cascading_data.getList_Regionn());
            list_Vertical_Data.addAll(cascading_data.getList_Verticaln());
            list_Position_Data.addAll(cascading_data.getList_Position());

            list_Selected_Region.addAll(list_Region_Data);
            list_Selected_Function.addAll(list_Function_Data);
            list_Selected_Project.addAll(list_Projectn_Data);
            list_Selected_Vertical.addAll(list_Vertical_Data);

            // The selected_* list objects are handed to the draft while still empty, before the
            // cascade fills them. setUserVisibleHint passes them again when the page becomes
            // visible.
            create_document.setSelected_Vertical(selected_Vertical);
            create_document.setSelected_Region(selected_Region);
            create_document.setSelected_Project(selected_Project);
            create_document.setSelected_Function(selected_Function);
            create_document.setSelected_Position(selected_Postion);

            // Starts the chain at vertical. Each step calls the next, except that an empty
            // vertical or region list ends the chain at that step.
            verticalCascading();
        }
    }

    /**
     * One vertical is auto-selected, its key is recorded in Vertical_Filter_Ids, its name is shown
     * and it becomes the only candidate. With several verticals, the field shows a count if any
     * are selected, otherwise the Select hint. Either way region_Cascding follows. With no
     * verticals nothing further runs, so region, project, function and position keep what
     * clearData left.
     */
    private void verticalCascading() {

        if (list_Vertical_Data.size() > 0) {
            if (list_Vertical_Data.size() == 1) {
                list_Selected_Vertical.clear();
                selected_Vertical.add(list_Vertical_Data.get(0));
                Vertical_Filter_Ids.add(list_Vertical_Data.get(0).getKey());
                textView_Vertical.setText(list_Vertical_Data.get(0).getValue());
                list_Selected_Vertical.add(list_Vertical_Data.get(0));
                region_Cascding();
            } else {
                if (selected_Vertical.size() > 0) {
                    list_Selected_Vertical.clear();
                    // Narrows candidates to the verticals whose key equals the level filter id at
                    // the same index as each selected vertical.
                    for (int i = 0; i < selected_Vertical.size(); i++) {
                        for (int j = 0; j < list_Vertical_Data.size(); j++) {
                            if (Level_Filter_Ids.get(i) == list_Vertical_Data.get(j).getKey()) {
                                list_Selected_Vertical.add(list_Vertical_Data.get(j));
                            }
                        }
                    }

                    textView_Vertical.setText(selected_Vertical.size() + " Selected");
                    region_Cascding();
                } else {
                    textView_Vertical.setHint("Select");
                    textView_Vertical.setText("");
                    region_Cascding();
                }
            }
        }
    }

    /**
     * A single region is auto-selected. With several regions and at least one vertical selected, a
     * region becomes a candidate when its FilterArray holds a selected vertical's key. A region
     * matching two selected verticals is added twice, which is why the region picker removes
     * repeats. Example: vertical keys {7} and regions A [7], B [8] give candidates [A], so A is
     * selected. With no vertical selected, the candidates are left as they were. An empty region
     * list ends the cascade here.
     */
    private void region_Cascding() {

        if (list_Region_Data.size() > 0) {
            if (list_Region_Data.size() == 1) {
                list_Selected_Region.clear();
                selected_Region.add(list_Region_Data.get(0));
                textView_Level_Region.setText(list_Region_Data.get(0).getValue() + "");
                list_Selected_Region.add(list_Region_Data.get(0));
                project_Cascding();
            } else {
                if (selected_Vertical.size() > 0) {
                    list_Selected_Region.clear();
                    for (int i = 0; i < selected_Vertical.size(); i++) {

                        for (int j = 0; j < list_Region_Data.size(); j++) {
                            for (int l = 0; l < list_Region_Data.get(j).getFilterArray().size(); l++) {
                                int ver_key = selected_Vertical.get(i).getKey();
                                if (ver_key == list_Region_Data.get(j).getFilterArray().get(l)) {
                                    list_Selected_Region.add(list_Region_Data.get(j));
                                }
                            }
                        }
                    }
                    // Auto-selection happens only when filtering leaves exactly one candidate;
                    // zero or several leave the field at Select.
                    if (list_Selected_Region.size() == 1) {
                        selected_Region.add(list_Selected_Region.get(0));
                        textView_Level_Region.setText(list_Selected_Region.get(0).getValue());
                    } else {
                        textView_Level_Region.setHint("Select");
                        textView_Level_Region.setText("");
                    }
                    project_Cascding();
                } else {
                    project_Cascding();
                }
            }
        }
    }

    /**
     * Same pattern one level down, keyed on the selected regions. With several projects and a
     * region selected, a project is a candidate when its FilterArray holds a selected region's
     * key; it may be added once per matching region. Example: region key 3 and projects P [3,4], Q
     * [5] give candidates [P]. With no region selected, every project is a candidate.
     */
    private void project_Cascding() {

        if (list_Projectn_Data.size() > 0) {
            if (list_Projectn_Data.size() == 1) {
                list_Selected_Project.clear();
                selected_Project.add(list_Projectn_Data.get(0));
                textView_Project_Value.setText(list_Projectn_Data.get(0).getValue());
                list_Selected_Project.add(list_Projectn_Data.get(0));
            } else {
                if (selected_Region.size() > 0) {
                    list_Selected_Project.clear();
                    for (int i = 0; i < selected_Region.size(); i++) {

                        for (int j = 0; j < list_Projectn_Data.size(); j++) {
                            for (int k = 0; k < list_Projectn_Data.get(j).getFilterArray().size(); k++) {
                                if (list_Projectn_Data.get(j).getFilterArray().get(k) == selected_Region.get(i).getKey()) {
                                    list_Selected_Project.add(list_Projectn_Data.get(j));
                                }
                            }
                        }
                    }

                    if (selected_Project.size() == 1) {
                        selected_Project.add(list_Projectn_Data.get(0));
                        textView_Project_Value.setText(list_Projectn_Data.get(0).getValue());
                    } else {
                        textView_Project_Value.setHint("Select");
                        textView_Project_Value.setText("");
                    }

                } else {
                    list_Selected_Project.clear();
                    list_Selected_Project.addAll(list_Projectn_Data);
                    textView_Project_Value.setHint("Select");
                    textView_Project_Value.setText("");
                }
            }
        }
        // Placed outside the project-size check, so functions and positions are still processed
        // when there are no projects at all.
        function_Cascding(isFun_Frist);
    }

    /**
     * A single function is auto-selected. With several functions, the candidate list ends up as
     * the full function list whether or not a project is selected, so choosing a project does not
     * narrow the functions. Unless the field was auto-filled, it shows the Select hint unless
     * selected_Function holds exactly one entry. cascading_Position runs in every case.
     */
    private void function_Cascding(boolean isFun_Frist) {
        if (list_Function_Data.size() > 0) {
            if (list_Function_Data.size() == 1) {
                list_Selected_Function.clear();
                selected_Function.add(list_Function_Data.get(0));
                textView_Fuction_Value.setText(list_Function_Data.get(0).getValue());
                list_Selected_Function.add(list_Function_Data.get(0));
            } else {
                if (selected_Project.size() > 0) {
                    list_Selected_Function.clear();
                    for (int i = 0; i < selected_Project.size(); i++) {
                        for (int j = 0; j < list_Function_Data.size(); j++) {
                            for (int k = 0; k < list_Function_Data.get(j).getFilterArray().size(); k++) {
                                int fn_Key = list_Function_Data.get(j).getFilterArray().get(k);
                                int pro_key = selected_Project.get(i).getKey();
                            }
                        }
                    }
                    list_Selected_Function.clear();
                    list_Selected_Function.addAll(list_Function_Data);
                    if (selected_Function.size() == 1) {
                        selected_Function.add(list_Function_Data.get(0));
                        textView_Fuction_Value.setText(list_Function_Data.get(0).getValue());
                    } else {
                        textView_Fuction_Value.setHint("Select");
                        textView_Fuction_Value.setText("");
                    }
                } else {
                    list_Selected_Function.clear();
                    list_Selected_Function.addAll(list_Function_Data);
                    textView_Fuction_Value.setHint("Select");
                    textView_Fuction_Value.setText("");
                }
            }
        }
        cascading_Position();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.textView_Fuction_Value:
                // The function picker receives the full function list. Flags set through the
                // candidate entries show there because both lists hold the same objects.
                if (list_Function_Data.size() > 0) {
                    for (int i = 0; i < list_Selected_Function.size(); i++) {
                        list_Selected_Function.get(i).setCheck(false);
                    }
                    for (int i = 0; i < list_Selected_Function.size(); i++) {
                        if (selected_Function.size() == 0) {
                            list_Selected_Function.get(i).setCheck(false);
                        }
                        for (int j = 0; j < selected_Function.size(); j++) {
                            if (list_Selected_Function.get(i).getKey() == selected_Function.get(j).getKey()) {
                                list_Selected_Function.get(i).setCheck(true);
                            } else {
                                if (!list_Selected_Function.get(i).isCheck()) {
                                    list_Selected_Function.get(i).setCheck(false);
                                }
                            }
                        }
                    }
                    List_Others project_list = new List_Others();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", list_Function_Data);
                    bundle.putString("Title", "Function");
                    bundle.putString("Hint", "Search");
                    project_list.setArguments(bundle);
                    project_list.setTargetFragment(Document_Information_Fragment.this, 102);
                    project_list.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    project_list.show(getFragmentManager(), getResources()
                            .getString(R.string.sd_project_list_screen_name));

                }
                break;



            // Region opens only when candidates exist. After a vertical change that leaves no
            // match, tapping the field therefore does nothing.
            case R.id.textView_Level_Region:
                if (list_Selected_Region.size() > 0) {
                    for (int i = 0; i < list_Selected_Region.size(); i++) {
                        list_Selected_Region.get(i).setCheck(false);
                    }
                    for (int i = 0; i < list_Selected_Region.size(); i++) {
                        if (selected_Region.size() == 0) {
                            list_Selected_Region.get(i).setCheck(false);
                        }
                        for (int j = 0; j < selected_Region.size(); j++) {
                            if (selected_Region.get(j).getKey() == list_Selected_Region.get(i).getKey()) {
                                list_Selected_Region.get(i).setCheck(true);
                            } else {
                                if (!list_Selected_Region.get(i).isCheck()) {
                                    list_Selected_Region.get(i).setCheck(false);
                                }
                            }
                        }
                    }

                    List_Others regionList = new List_Others();
                    ArrayList<Deatils_Assigment_Cascading_Model> arrayList = new ArrayList<>();
                    // Removes the repeats that region_Cascding adds when a region matches several
                    // verticals. contains finds them because they are the same objects taken from
                    // list_Region_Data.
                    for (Deatils_Assigment_Cascading_Model value : list_Selected_Region) {
                        if (!arrayList.contains(value))
                            arrayList.add(value);
                    }
                    // Sorts by display value with String.compareTo, which is case-sensitive:
                    // uppercase sorts before lowercase, so "North" comes before "east".
                    Collections.sort(arrayList, new Comparator<Deatils_Assigment_Cascading_Model>() {
                        @Override
                        public int compare(Deatils_Assigment_Cascading_Model lhs, Deatils_Assigment_Cascading_Model rhs) {
                            return lhs.getValue().compareTo(rhs.getValue());
                        }
                    });

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", arrayList);
                    bundle.putString("Title", "Region");
                    bundle.putString("Hint", "Search");
                    regionList.setArguments(bundle);
                    regionList.setTargetFragment(Document_Information_Fragment.this, 104);
                    regionList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    regionList.show(getFragmentManager(), getResources()
                            .getString(R.string.sd_project_list_screen_name));
                }
                break;
            case R.id.textView_Position_Value:
                // The position picker works on list_Position_Data directly, because positions have
                // no filtered candidate list.
                if (list_Position_Data.size() > 0) {
                    for (int i = 0; i < list_Position_Data.size(); i++) {
                        list_Position_Data.get(i).setCheck(false);
                    }
                    for (int i = 0; i < list_Position_Data.size(); i++) {
                        if (selected_Postion.size() == 0) {
                            list_Position_Data.get(i).setCheck(false);
                        }
                        for (int j = 0; j < selected_Postion.size(); j++) {
                            if (list_Position_Data.get(i).getKey() == selected_Postion.get(j).getKey()) {
                                list_Position_Data.get(i).setCheck(true);
                            } else {
                                System.out.println("#@ size of list of Selected Function : " + list_Position_Data.size() + " , " + list_Selected_Function.size());
                                if (!list_Position_Data.get(i).isCheck()) {
                                    list_Position_Data.get(i).setCheck(false);
                                }
                            }
                        }
                    }

                    List_Others position_list = new List_Others();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", list_Position_Data);
                    bundle.putString("Title", "Position");
                    bundle.putString("Hint", "Search");
                    position_list.setArguments(bundle);
                    position_list.setTargetFragment(Document_Information_Fragment.this, 101);
                    position_list.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    position_list.show(getFragmentManager(), getResources()
                            .getString(R.string.sd_project_list_screen_name));
                }
                break;
            case R.id.textView_Project_Value:
                // Like region, the project picker shows deduplicated candidates sorted by name,
                // and opens only when filtering left at least one candidate.
                if (list_Selected_Project.size() > 0) {

                    for (int i = 0; i < list_Selected_Project.size(); i++) {
                        list_Selected_Project.get(i).setCheck(false);
                    }
                    for (int i = 0; i < list_Selected_Project.size(); i++) {
                        if (selected_Project.size() == 0) {
                            list_Selected_Project.get(i).setCheck(false);
                        }
                        for (int j = 0; j < selected_Project.size(); j++) {
                            if (selected_Project.get(j).getKey() == list_Selected_Project.get(i).getKey()) {
                                list_Selected_Project.get(i).setCheck(true);
                            } else {
                                if (!list_Selected_Project.get(i).isCheck()) {
                                    list_Selected_Project.get(i).setCheck(false);
                                }
                            }
                        }
                    }


                    List_Others projectList = new List_Others();

                    ArrayList<Deatils_Assigment_Cascading_Model> arrayList = new ArrayList<>();
                    for (Deatils_Assigment_Cascading_Model value : list_Selected_Project) {
                        if (!arrayList.contains(value))
                            arrayList.add(value);
                    }
                    Collections.sort(arrayList, new Comparator<Deatils_Assigment_Cascading_Model>() {
                        @Override
                        public int compare(Deatils_Assigment_Cascading_Model lhs, Deatils_Assigment_Cascading_Model rhs) {
                            return lhs.getValue().compareTo(rhs.getValue());
                        }
                    });


                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", arrayList);
                    bundle.putString("Title", "Project");
                    bundle.putString("Hint", "Search");
                    projectList.setArguments(bundle);
                    projectList.setTargetFragment(Document_Information_Fragment.this, 103);
                    projectList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    projectList.show(getFragmentManager(), getResources()
                            .getString(R.string.sd_project_list_screen_name));
                }
                break;

            // The vertical picker gets the candidate list without deduplication or sorting. Unlike
            // the other pickers, it is given no title or hint.
            case R.id.textView_Vertical:
                if (list_Vertical_Data.size() > 0) {
                    for (int i = 0; i < list_Selected_Vertical.size(); i++) {
                        list_Selected_Vertical.get(i).setCheck(false);
                    }
                    for (int i = 0; i < selected_Vertical.size(); i++) {
                        for (int j = 0; j < list_Selected_Vertical.size(); j++) {
                            if (selected_Vertical.get(i).getKey() == list_Selected_Vertical.get(j).getKey()) {
                                list_Selected_Vertical.get(j).setCheck(true);
                            } else {
                                if (!list_Selected_Vertical.get(j).isCheck()) {
                                    list_Selected_Vertical.get(j).setCheck(false);
                                }
                            }
                        }
                    }
                    List_Vertical verticalList = new List_Vertical();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("doShowCheckbox", false);
                    bundle.putSerializable("list_Object", list_Selected_Vertical);
                    verticalList.setArguments(bundle);
                    verticalList.setTargetFragment(Document_Information_Fragment.this, 105);
                    verticalList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    verticalList.show(getFragmentManager(), "Vertical");
                }
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // position inno
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> get_List = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    selected_Postion.clear();
                    selected_Postion.addAll(get_List);
                    if (selected_Postion.size() > 0) {
                        if (selected_Postion.size() == 1) {
                            textView_Position_Value.setText(selected_Postion.get(0).getValue());
                        } else {
                            textView_Position_Value.setText(selected_Postion.size() + " Selected");
                        }
                    } else {
                        textView_Position_Value.setHint("Select");
                        textView_Position_Value.setText("");
                    }
                }
                break;
            case 102:
                // Function inno
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> get_List = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    selected_Function.clear();
                    selected_Function.addAll(get_List);
                    if (selected_Function.size() > 0) {
                        if (selected_Function.size() == 1) {
                            textView_Fuction_Value.setText(selected_Function.get(0).getValue());
                        } else {
                            textView_Fuction_Value.setText(selected_Function.size() + " Selected");
                        }
                    } else {
                        textView_Fuction_Value.setHint("Select");
                        textView_Fuction_Value.setText("");
                    }
                }
                break;
            case 103:
                // Project Inno
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> get_List = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    selected_Project.clear();
                    selected_Project.addAll(get_List);

                    // The label is based on get_List, which holds the same entries as
                    // selected_Project right after the addAll.
                    if (get_List.size() > 0) {
                        if (get_List.size() == 1) {
                            textView_Project_Value.setText(get_List.get(0).getValue());
                        } else {
                            textView_Project_Value.setText(get_List.size() + " Selected");
                        }
                    } else {
                        textView_Project_Value.setHint("Select");
                        textView_Project_Value.setText("");
                    }
                }
                break;
            case 104:
                // Region Inno
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> get_List = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    // A region change clears projects and functions and their candidates, and
                    // project_Cascding rebuilds them from the new regions. That call also reaches
                    // cascading_Position, which clears the position choice when several positions
                    // exist or reselects the only one.
                    selected_Project.clear();
                    selected_Region.clear();
                    selected_Function.clear();
                    list_Selected_Project.clear();
                    list_Selected_Function.clear();
                    selected_Region.addAll(get_List);
                    project_Cascding();
                    if (selected_Region.size() > 0) {
                        if (selected_Region.size() == 1) {
                            textView_Level_Region.setText(selected_Region.get(0).getValue());
                        } else {
                            textView_Level_Region.setText(selected_Region.size() + " Selected");
                        }
                    } else {
                        textView_Level_Region.setHint("Select");
                        textView_Level_Region.setText("");
                    }
                }
                break;
            case 105:
                // Vertical Inno
                if (data.getSerializableExtra("Object_List") != null) {
                    // A vertical change clears every dependent category, and region_Cascding
                    // rebuilds the regions from the new verticals. With several regions and no
                    // vertical picked, the region candidate list stays empty, so the region field
                    // will not open.
                    selected_Function.clear();
                    selected_Vertical.clear();
                    selected_Project.clear();
                    selected_Region.clear();
                    list_Selected_Project.clear();
                    list_Selected_Function.clear();
                    list_Selected_Region.clear();
                    ArrayList<Deatils_Assigment_Cascading_Model> get_List = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    selected_Vertical.addAll(get_List);
                    region_Cascding();
                    // An empty result reaches the count branch and shows "0 Selected" rather than
                    // the Select hint.
                    if (selected_Vertical.size() == 1) {
                        textView_Vertical.setText(selected_Vertical.get(0).getValue());
                    } else {
                        textView_Vertical.setText(selected_Vertical.size() + " Selected");
                    }
                } else {
                    // With no list returned, the vertical field is re-enabled.
                    textView_Vertical.setEnabled(true);
                }
                break;
        }
    }

    /**
     * Last step of the cascade; it hides the loader. When positions exist, the current choice is
     * cleared, and it is refilled with the only position if there is exactly one. With no
     * positions, the choice and the label are left untouched.
     */
    private void cascading_Position() {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (list_Position_Data.size() > 0) {
            selected_Postion.clear();
            if (list_Position_Data.size() == 1) {
                textView_Position_Value.setText(list_Position_Data.get(0).getValue());
                selected_Postion.add(list_Position_Data.get(0));
            } else {
                textView_Position_Value.setHint("Select");
                textView_Position_Value.setText("");
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(application != null) {
                if (create_document != null) {
                    create_document.setLevelId(Selected_Level_Id);
                    create_document.setSelected_Vertical(selected_Vertical);
                    create_document.setSelected_Region(selected_Region);
                    create_document.setSelected_Project(selected_Project);
                    create_document.setSelected_Function(selected_Function);
                    create_document.setSelected_Position(selected_Postion);
                    create_document.setLevelName(Selected_Level_Name);
                    if (!TextUtils.isEmpty(create_document.getDocumentMasterId())) {
                        if (is_First) {
                            onDisbleView();
                        }
                    }
                }
            }
        }
    }

    /**
     * Locks editing: the five fields stop taking clicks and all radios are disabled. Neither
     * onClick nor onLevelChange can then change the stored choices.
     */
    private void onDisbleView() {
        textView_Vertical.setClickable(false);
        textView_Level_Region.setClickable(false);
        textView_Project_Value.setClickable(false);
        textView_Fuction_Value.setClickable(false);
        textView_Position_Value.setClickable(false);
        radio_btn_Project.setEnabled(false);
        radio_btn_Corporate.setEnabled(false);
        radio_btn_Region.setEnabled(false);
    }

    /**
     * Applies one theme color to the toolbar, the back and cancel icons, the radio buttons, the
     * title text, and the compound drawables of the date and time fields. Every step calls
     * Color.parseColor on the same string, so an unparseable value throws
     * IllegalArgumentException.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        // The vector is wrapped before tinting so the tint applies to the wrapped drawable that
        // the image view then shows.
        Drawable backArrow = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(backArrow, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(backArrow);
        Drawable backCancel = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(backCancel, Color.parseColor(colorTheme));
        img_Cancel.setImageDrawable(backCancel);
        radio_btn_Corporate.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_btn_Region.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_btn_Project.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        textView_Title.setTextColor(Color.parseColor(colorTheme));

        Drawable imgCalendar = DrawableCompat.wrap(getResources().getDrawable(R.drawable.icon_cal));
        DrawableCompat.setTint(imgCalendar, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(imgCalendar, PorterDuff.Mode.SRC_OVER);
        // setCompoundDrawableTintList requires API level 23 or higher, as setButtonTintList above
        // requires API level 21.
        textView_Uploaded_on_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        textView_Updated_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        Drawable clockIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.clock_icon));
        DrawableCompat.setTint(clockIcon, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(clockIcon, PorterDuff.Mode.SRC_OVER);
        textView_Uploaded_on_Time.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        textView_Last_Updated_On_on_Time.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }

}
