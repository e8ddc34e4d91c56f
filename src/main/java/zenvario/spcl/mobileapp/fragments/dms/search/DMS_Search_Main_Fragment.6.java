package zenvario.spcl.mobileapp.fragments.dms.search;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Generic_Serach_Issue_Eelement;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import zenvario.spcl.mobileapp.async.dms.Get_Keywords_Async;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.ExpandableListAdapter;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Model;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.getkeyword;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.SelectedUser;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.model.dms.Keywords;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Search filter screen, implemented as an activity. It collects vertical, region, project,
 * function and position options, keywords, and created-by and updated-by users, and it receives
 * results through the listener interfaces it implements.
 */
public class DMS_Search_Main_Fragment extends AppCompatActivity implements View.OnClickListener, SelectedUser, inSearchIssueDeatilsElements, SelectedKeyword, GetAPICallBack, OnRecylerViewClickable, getkeyword, get_click_data, check_update_listner , GetAllDMS_UserList {

      /**
       * Both stay 0 until a user is picked in the matching picker.
       */
      int createdByUserId = 0 , updatedByUserId = 0;

    CustomEditText keyword_search,created_by_setName;
    private TextView dms_search_Updated_By_Edt, dms_search_Created_By_Edt;
    private RadioGroup myRadioGroup;
    private RadioButton radio_Region_one;
    private RadioButton radio_Project_one;
    private RadioButton radio_Corporate_one;
    private RelativeLayout rlTop;


    private FlowLayout flowLayout;
    FlowLayout flow_keyword;
    RecyclerView rec_vertical, rec_region, rec_project, rec_function, rec_position;
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme, shade_One, shade_Four;

    private ArrayList<Issue_Search_Model_Project> listVerticalData, listRegionData, listProjectData, listFunctionData, list_PositionData;
    private ArrayList<Issue_Search_Model_Project> level_List = new ArrayList<>();
    private ExpandableListAdapter expandableListAdapter;

    private ExpandableListView expandede_View;
    private ArrayList<Key_Word_Model> model_Keyward;

    List<String> listDataHeader = new ArrayList<>();
    HashMap<String, List<String>> listDataChild = new HashMap<>();
    List<String> list;

    /**
     * Filled alongside listDataHeader and listDataChild. The child lists are the same objects in
     * both maps.
     */
    List<String> copy_listDataHeader = new ArrayList<>();
    HashMap<String, List<String>> copy__listDataChild = new HashMap<>();
    boolean isRemove = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever it applies is in place before
        // the layout inflates.
        spcl_universalFunctions = new SPCL_UniversalFunctions(this);
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dms_filter_fragment);

        onCalenderInit();

        onGetProjectDeatils();

        new Constants();
        // checkForDialog is static, so every screen that reads it sees this reset.
        Constants.checkForDialog = false;


        initView();
        clickData();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(DMS_Search_Main_Fragment.this));
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();

        applyTheme(colorTheme, shade_Four);


        // Tints only the newly checked button; the others keep whatever tint they had. parseColor
        // throws if colorTheme is not a valid colour string.
        myRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_Corporate_one:
                        radio_Corporate_one.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                        break;
                    case R.id.radio_Project_one:
                        radio_Project_one.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                        break;
                    case R.id.radio_Region_one:
                        radio_Region_one.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                        break;
                }
            }
        });


    }

    @Override
    public void getResponce(boolean isCheck, String responce) {
        try {

            JSONObject jsonObject = new JSONObject(responce);

            // Read before WasSuccessful is checked, so a response without Message ends in the
            // catch block even when it succeeded.
            String sResponce = jsonObject.getString("Message");

            if (jsonObject.getBoolean("WasSuccessful")) {

                JSONObject object = jsonObject.getJSONObject("Data");

                JSONArray arrVertical = object.getJSONArray("Verticals");

                JSONArray arrRegion = object.getJSONArray("Regions");

                JSONArray arrProject = object.getJSONArray("Projects");

                JSONArray arrFunction = object.getJSONArray("Functions");

                JSONArray arrPosition = object.getJSONArray("Positions");


                JSONArray Levellist = object.getJSONArray("LevelValueList");


                // Only checked for presence; a missing entry aborts parsing
                object.getJSONObject("DMSDocumentShare");




                // All six arrays and DMSDocumentShare are read before any list changes, so a
                // response missing any of them leaves every list untouched. The lists are appended
                // to, not replaced, so a second successful response duplicates every entry.
                listVerticalData.addAll(Parsingdata(arrVertical));
                listRegionData.addAll(Parsingdata(arrRegion));
                listProjectData.addAll(Parsingdata(arrProject));

                listFunctionData.addAll(Parsingdata(arrFunction));
                list_PositionData.addAll(Parsingdata(arrPosition));

                level_List.addAll(Parsingdata(Levellist));


                for(Issue_Search_Model_Project clss : level_List){
                    System.out.println("Level :->" + clss.getValue());
                }


            } else if (spcl_universalFunctions.checkForTokenInvalid(sResponce)) {
                // On failure, this logs out only when Message signals an invalid token. Other
                // failures change nothing.
                spcl_universalFunctions.logout(DMS_Search_Main_Fragment.this);
            }
        } catch (Exception e) {
            // Any parse error is printed and swallowed. Parsingdata catches its own errors, so
            // once the reads above succeed, all six lists are extended.
            e.printStackTrace();
        }
    }

    /**
     * Converts an array of objects that each hold Key and Value. An element missing either key
     * stops the loop, and the entries read so far are returned. An empty array gives an empty
     * list; the result is never null.
     */
    private ArrayList<Issue_Search_Model_Project> Parsingdata(JSONArray jsonArray) {
        ArrayList<Issue_Search_Model_Project> list = new ArrayList<>();
        try {

            for (int i = 0; i < jsonArray.length(); i++) {
                Issue_Search_Model_Project model = new Issue_Search_Model_Project();
                JSONObject object = jsonArray.getJSONObject(i);
                model.setKey(object.getString("Key"));
                model.setValue(object.getString("Value"));
                list.add(model);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    @Override
    public void keyWordList(ArrayList<Key_Word_Model> list) {
        // Rebuilds every chip from list rather than adding to the existing ones.
        flowLayout.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            setTag(list.get(i).getKey_Title(), list.get(i).isCustome());
        }
        // list must not be model_Keyward itself, since clearing first would empty both.
        model_Keyward.clear();
        model_Keyward.addAll(list);
    }

    private void setTag(String content, boolean isCostume) {

        String[] item = content.split(",");

        TextView ve = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.single_text_view, flowLayout, false);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // setMargins and setPadding take raw pixels, so chip spacing changes with screen density.
        params.setMargins(14, 14, 14, 14);
        // true selects squre_box_blue, and false selects the _custome drawable.
        if (isCostume)
            ve.setBackgroundResource(R.drawable.squre_box_blue);
        else
            ve.setBackgroundResource(R.drawable.squre_box_blue_custome);

        ve.setPadding(5, 5, 5, 5);
        ve.setText(content);
        ve.setLayoutParams(params);
        // Empty content inflates a view but does not add it.
        if (!TextUtils.isEmpty(content))
            flowLayout.addView(ve, params);
    }


    @Override
    public void onSelectedForUser(DMS_User_Data user, int from) {
        // 111 = "created by" picker, 222 = "updated by" picker
        if (from == 111) {
            created_by_setName.setText(user.getValue());

            createdByUserId = user.getKey();

        } else if (from == 222) {
            dms_search_Updated_By_Edt.setText(user.getValue());
            updatedByUserId = user.getKey();
        } else {
            // Any other code clears both labels but leaves createdByUserId and updatedByUserId as
            // they were.
            dms_search_Created_By_Edt.setText("");
            dms_search_Updated_By_Edt.setText("");
        }


    }


    /**
     * Each get*Data call replaces genericRegionListAdapter and mLayoutManager, so those fields
     * refer only to the last list built.
     */
    public void getVerticalData() {

        genericRegionListAdapter = new Generic_Serach_Issue_Eelement(DMS_Search_Main_Fragment.this, listVerticalData, DMS_Search_Main_Fragment.this, DMS_Search_Main_Fragment.this, "vertical", true);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rec_vertical.setLayoutManager(mLayoutManager);
        rec_vertical.setAdapter(genericRegionListAdapter);
    }

    public void getRegionData() {

        genericRegionListAdapter = new Generic_Serach_Issue_Eelement(DMS_Search_Main_Fragment.this, listRegionData, DMS_Search_Main_Fragment.this, DMS_Search_Main_Fragment.this, "region", true);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rec_region.setLayoutManager(mLayoutManager);
        rec_region.setAdapter(genericRegionListAdapter);
    }

    public void getProjectData() {

        // With no projects, the recycler keeps whatever adapter it already had.
        if (listProjectData.size() > 0) {

            ArrayList<Issue_Search_Model_Project> filterList = new ArrayList<>();

            // Duplicates are judged by the model's equals. The first occurrence keeps its place
            // until the sort.
            for (Issue_Search_Model_Project model : listProjectData) {
                if (!filterList.contains(model)) {
                    filterList.add(model);
                }
            }

            // Values come from getString and are never null here. compareTo is case-sensitive, so
            // "Zone" sorts before "area".
            Collections.sort(filterList, new Comparator<Issue_Search_Model_Project>() {
                @Override
                public int compare(Issue_Search_Model_Project o1, Issue_Search_Model_Project o2) {
                    return o1.getValue().compareTo(o2.getValue());
                }
            });
            genericRegionListAdapter = new Generic_Serach_Issue_Eelement(DMS_Search_Main_Fragment.this, filterList, DMS_Search_Main_Fragment.this, DMS_Search_Main_Fragment.this, "project", true);
            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            rec_project.setLayoutManager(mLayoutManager);
            rec_project.setAdapter(genericRegionListAdapter);
        }
    }

    public void getFunctionData() {

        genericRegionListAdapter = new Generic_Serach_Issue_Eelement(DMS_Search_Main_Fragment.this, listFunctionData, DMS_Search_Main_Fragment.this, DMS_Search_Main_Fragment.this, "function", true);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rec_function.setLayoutManager(mLayoutManager);
        rec_function.setAdapter(genericRegionListAdapter);
    }

    public void getPositionData() {

        genericRegionListAdapter = new Generic_Serach_Issue_Eelement(DMS_Search_Main_Fragment.this, list_PositionData, DMS_Search_Main_Fragment.this, DMS_Search_Main_Fragment.this, "position", true);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rec_position.setLayoutManager(mLayoutManager);
        rec_position.setAdapter(genericRegionListAdapter);
    }

    public void getKeywordData() {
        // Connectivity is checked before the cache, so when offline the cached keywords are not
        // shown either.
        if (Connectivity.isConnected(getApplicationContext())) {
            // Whether cached data exists is judged by the child map only. Each call appends the
            // headers again, so calling this twice lists every category twice, while putAll just
            // overwrites the children.
            if (Constants.LIST_KEYWOARD_CHILD.size() > 0) {
                listDataHeader.addAll(Constants.LIST_KEYWORD_HEADER);
                listDataChild.putAll(Constants.LIST_KEYWOARD_CHILD);
                copy_listDataHeader.addAll(Constants.LIST_KEYWORD_HEADER);
                copy__listDataChild.putAll(Constants.LIST_KEYWOARD_CHILD);

                for (Map.Entry<String, List<String>> entry : listDataChild.entrySet()) {
                    System.out.println("@@ listDataChild : " + entry.getKey() + " = " + entry.getValue());
                }

                for (Map.Entry<String, List<String>> entry : copy__listDataChild.entrySet()) {
                    System.out.println("@@ copy__listDataChild : " + entry.getKey() + " = " + entry.getValue());
                }


                for (String str : listDataHeader) {
                    System.out.println("@@ List of Data Header : " + str);
                }


                // The adapter is given the working lists, not the copy_ ones.
                expandableListAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
                expandede_View.setAdapter(expandableListAdapter);
            } else {
                Get_Keywords_Async.GetKeywordsAsync(this, this);
            }
        } else
            new GlobalToast().showToastMessage(getApplicationContext(), getApplicationContext().getResources().getString(R.string.no_internet_connection_msg));

    }

    public void getCreatedByData(){

        // The user list arrives later through GetAllDMS_UserList on this activity.
        // getUpdatedByData sends the same request.
        if (Connectivity.isConnected(getApplicationContext()))
            new GetAllDMSUser().getAllDMSUserList(this,"",this);

        else
            new GlobalToast().showToastMessage(getApplicationContext(), getApplicationContext().getResources().getString(R.string.no_internet_connection_msg));

    }

    public void getUpdatedByData(){

        if (Connectivity.isConnected(getApplicationContext()))
            new GetAllDMSUser().getAllDMSUserList(this,"",this);

        else
            new GlobalToast().showToastMessage(getApplicationContext(), getApplicationContext().getResources().getString(R.string.no_internet_connection_msg));

    }

    @Override
    public void listKeyword(ArrayList<Keywords> listKeywoards) {
        for (int i = 0; i < listKeywoards.size(); i++) {

            Keywords keywords = listKeywoards.get(i);
            listDataHeader.add(keywords.getCategory());
            copy_listDataHeader.add(keywords.getCategory());
            // Constants holds a static cache. Once it is filled here, getKeywordData on any later
            // screen builds from it without a network call.
            Constants.LIST_KEYWORD_HEADER.add(keywords.getCategory());
            JSONArray jsonArray = keywords.getJsonArray();
            List<String> listChildKey = new ArrayList<>();

            for (int j = 0; j < jsonArray.length(); j++) {
                try {
                    // A non-string element throws here and is skipped; the rest of the category is
                    // still read.
                    listChildKey.add((String) jsonArray.get(j));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // The same listChildKey object goes into the static cache and both local maps, so
            // changing one category's child list changes it in all three.
            Constants.LIST_KEYWOARD_CHILD.put(keywords.getCategory(), listChildKey);

            listDataChild.put(keywords.getCategory(), listChildKey);
            copy__listDataChild.put(keywords.getCategory(), listChildKey);
        }


        expandableListAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
        expandede_View.setAdapter(expandableListAdapter);
    }

    private void setTag(String content, boolean isCostume, boolean isFromDialog) {
        // The limit is checked once per call, before the loop over the comma-separated parts.
        if (model_Keyward.size() < 10) {
            if (AllReadyPresent(content.trim())) {
                String[] item = content.trim().split(",");
                for (int i = 0; i < item.length; i++) {
                    TextView ve;
                    // Removable chips use the cancel layout and get the click handler below.
                    // isRemove starts true, so every chip is removable unless it is changed.
                    if (isRemove || isFromDialog)
                        ve = (TextView) LayoutInflater.from(this).inflate(R.layout.key_words_cancle, flow_keyword, false);
                    else
                        ve = (TextView) LayoutInflater.from(this).inflate(R.layout.single_text_view, flow_keyword, false);


                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    params.setMargins(14, 14, 14, 14);
                    if (isCostume)
                        ve.setBackgroundResource(R.drawable.squre_box_blue);
                    else
                        ve.setBackgroundResource(R.drawable.squre_box_blue_custome);

                    ve.setPadding(5, 5, 5, 5);
                    ve.setText(content);
                    ve.setLayoutParams(params);
                    // Blank or whitespace-only text adds neither a chip nor a model entry.
                    if (!TextUtils.isEmpty(content) && content.trim().length() > 0) {
                        flow_keyword.addView(ve, params);
                        Key_Word_Model key_word_model = new Key_Word_Model();
                        key_word_model.setCustome(isCostume);
                        key_word_model.setKey_Title(ve.getText().toString());
                        model_Keyward.add(key_word_model);
                    }

                    if (isRemove || isFromDialog) {
                        ve.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                flow_keyword.removeView(v);
                                int position = 0;
                                // Matches the first model whose title equals the chip text. If
                                // none matches, position stays 0 and the first selected keyword is
                                // removed.
                                for (int i = 0; i < model_Keyward.size(); i++) {
                                    if (model_Keyward.get(i).getKey_Title().equals(((TextView) v).getText().toString())) {
                                        position = i;
                                        break;
                                    }
                                }
                                model_Keyward.remove(position);
                            }
                        });
                    }

                    // Clears the search box only when isCostume is false.
                    if (!isCostume)
                        keyword_search.setText("");

                }

            } else
                new GlobalToast().showToastMessage(this," Keyword already present. ");



        }else
            new GlobalToast().showToastMessage(this," Only 10 Keywords Allowed. ");
    }

    // Returns true when the keyword is not yet in the selected list
    private boolean AllReadyPresent(String content) {
        // Exact, case-sensitive comparison on the stored title.
        for (int i = 0; i < model_Keyward.size(); i++) {
            if (model_Keyward.get(i).getKey_Title().equals(content)) {
                return false;
            }
        }
        return true;
    }

}
