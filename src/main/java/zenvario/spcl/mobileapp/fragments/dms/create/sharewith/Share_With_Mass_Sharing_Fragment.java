/*
 * Lets the user choose a sharing level (Corporate, Region or Project) and then verticals, regions,
 * projects, functions and positions for a mass share, and writes each choice into the share
 * request held by the application object. On creation the request's id arrays are emptied and one
 * network call fetches every option list. getResponce parses those lists, copies regions and
 * projects into cascaded lists, and applies the Corporate level. Tapping a field opens a Mass_List
 * picker with a request code, and onActivityResult turns the returned JSON array of keys into a
 * label and request ids. Choosing verticals narrows the regions and choosing regions narrows the
 * projects, and each change above clears the selections below it.
 */
package zenvario.spcl.mobileapp.fragments.dms.create.sharewith;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.dms.Share_With_User_List;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.dms.Share_With_Request;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the network callback for the option lists and as the click handler for the five
 * selection fields. Picker results come back through onActivityResult, routed by request codes 101
 * to 105.
 */
public class Share_With_Mass_Sharing_Fragment extends Fragment implements GetAPICallBack, View.OnClickListener {

    private SPCL_Application spcl_application;
    /**
     * Taken from the application object, so every selection on this screen is written into an
     * object the fragment does not own and that outlives it.
     */
    private Share_With_Request share_with_request;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Set in onCreateView only after init has run. Color.parseColor reads it whenever a radio
     * button is tinted.
     */
    private String colorTheme;

    private TextView textView_Vertical, textView_Level_Region, textView_Project_Value, textView_Fuction_Value,
            textView_Position_Value, txt_lable_Vertical, txtview_Lable_Spacl_Extenal, txtview_project_Function;
    private RadioGroup radioGroup;
    private RadioButton radio_btn_Corporate, radio_btn_Region, radio_Project;
    private RelativeLayout rl_project;

    /**
     * The full per-field lists come from the server response. The two cascading lists start as
     * copies of regions and projects and are then narrowed by the filter methods. level_List maps
     * level names such as Corporate to their server keys.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> list_Verticals, list_Region, list_Project, list_Function,
            list_Position, list_Cascding_Region, list_Cascding_Project, level_List;

    /**
     * Holds the keys currently chosen for each field, in the form the picker returns them. They go
     * back to the picker as SelectedValue and are reset whenever a field above them changes.
     */
    private JSONArray selected_Vertical = new JSONArray(), selected_Region = new JSONArray(),
            selected_Project = new JSONArray(), selected_Function = new JSONArray(),
            selected_Position = new JSONArray();

    public Share_With_Mass_Sharing_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dms_share_mass_share, null);

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_application = ((SPCL_Application) getActivity().getApplication());
        share_with_request = spcl_application.getShare_with_request();

        // Empties all five id arrays on the shared request so that choices from an earlier visit
        // are not sent again. The level and the share target are filled in later, once the server
        // responds.
        share_with_request.setVerticalIds(new JSONArray());
        share_with_request.setRegionIds(new JSONArray());
        share_with_request.setProjectIds(new JSONArray());
        share_with_request.setFunctionIds(new JSONArray());
        share_with_request.setPositionIds(new JSONArray());

        // init must run before applyTheme, because applyTheme tints radio buttons that init looks
        // up. colorTheme stays null until this point.
        init(view);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    private void init(View view) {
        // Recreated here, replacing the instance already built in onCreateView.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        // The lists stay empty until getResponce fills them. Each picker opens only for a
        // non-empty list, so taps made before the response arrives do nothing.
        list_Verticals = new ArrayList<>();
        list_Region = new ArrayList<>();
        list_Project = new ArrayList<>();
        list_Function = new ArrayList<>();
        list_Position = new ArrayList<>();
        list_Cascding_Region = new ArrayList<>();
        list_Cascding_Project = new ArrayList<>();
        level_List = new ArrayList<>();

        textView_Vertical = (TextView) view.findViewById(R.id.textView_Vertical);
        textView_Level_Region = (TextView) view.findViewById(R.id.textView_Level_Region);
        textView_Project_Value = (TextView) view.findViewById(R.id.textView_Project_Value);
        textView_Fuction_Value = (TextView) view.findViewById(R.id.textView_Fuction_Value);
        textView_Position_Value = (TextView) view.findViewById(R.id.textView_Position_Value);

        textView_Vertical.setOnClickListener(this);
        textView_Level_Region.setOnClickListener(this);
        textView_Project_Value.setOnClickListener(this);
        textView_Fuction_Value.setOnClickListener(this);
        textView_Position_Value.setOnClickListener(this);

        rl_project = (RelativeLayout) view.findViewById(R.id.rl_project);
        txtview_project_Function = (TextView) view.findViewById(R.id.txtview_project_Function);

        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        radio_btn_Corporate = (RadioButton) view.findViewById(R.id.radio_btn_Corporate);
        radio_btn_Region = (RadioButton) view.findViewById(R.id.radio_btn_Region);
        radio_Project = (RadioButton) view.findViewById(R.id.radio_Project);

        // Corporate is checked before the listener is attached, so onCheckChangeData does not run
        // here while colorTheme is still null. The project row starts hidden because it is shown
        // only for the Project level.
        radioGroup.check(R.id.radio_btn_Corporate);
        rl_project.setVisibility(View.GONE);
        txtview_project_Function.setVisibility(View.GONE);

        // Every change of level clears all field selections, through onCheckChangeData and
        // setValue.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onCheckChangeData(checkedId);
            }
        });

        // Requests all option lists in Mass mode, with this fragment as the callback. Without a
        // connection only a toast is shown, every list stays empty, and no level is ever applied.
        if (Connectivity.isConnected(getActivity()))
            Share_With_User_List.get_Share_With_User_List(getActivity(), "Mass", this);
        else
            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));

        txt_lable_Vertical = (TextView) view.findViewById(R.id.txt_lable_Vertical);
        // Adds the required-field asterisk to the vertical label and to the level label.
        txt_lable_Vertical.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Vertical.getText().toString()));

        txtview_Lable_Spacl_Extenal = (TextView) view.findViewById(R.id.txtview_Lable_Spacl_Extenal);
        txtview_Lable_Spacl_Extenal.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Lable_Spacl_Extenal.getText().toString()));

    }


    /**
     * Tints the newly checked button with the theme colour and resets every selection for the new
     * level through setValue. It shows the project and function row only for Project. An id that
     * matches none of the three buttons changes nothing.
     */
    private void onCheckChangeData(int checkedId) {
        switch (checkedId) {
            case R.id.radio_btn_Corporate:
                radio_btn_Corporate.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                setValue("Corporate");
                rl_project.setVisibility(View.GONE);
                txtview_project_Function.setVisibility(View.GONE);
                break;
            case R.id.radio_btn_Region:
                radio_btn_Region.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                setValue("Region");
                rl_project.setVisibility(View.GONE);
                txtview_project_Function.setVisibility(View.GONE);
                break;
            case R.id.radio_Project:
                radio_Project.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                setValue("Project");
                rl_project.setVisibility(View.VISIBLE);
                txtview_project_Function.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Clears the request's five id arrays, the five local selections and the five labels. It then
     * applies the level named by type. The cascaded region and project lists are not restored
     * here.
     */
    private void setValue(String type) {
        share_with_request.setVerticalIds(new JSONArray());
        share_with_request.setRegionIds(new JSONArray());
        share_with_request.setProjectIds(new JSONArray());
        share_with_request.setFunctionIds(new JSONArray());
        share_with_request.setPositionIds(new JSONArray());

        selected_Vertical = new JSONArray();
        selected_Region = new JSONArray();
        selected_Project = new JSONArray();
        selected_Function = new JSONArray();
        selected_Position = new JSONArray();

        textView_Vertical.setText("");
        textView_Vertical.setHint("Select");

        textView_Level_Region.setText("");
        textView_Level_Region.setHint("Select");

        textView_Project_Value.setText("");
        textView_Project_Value.setHint("Select");

        textView_Fuction_Value.setText("");
        textView_Fuction_Value.setHint("Select");

        textView_Position_Value.setText("");
        textView_Position_Value.setHint("Select");

        // Finds the first level whose Value equals type, ignoring case. For example, type Region
        // matches an entry with Value REGION and Key 2, which sets LevelId to the text 2 and
        // LevelName to REGION. With an empty level_List or no match, the request's level is left
        // unchanged.
        for (int a = 0; a < level_List.size(); a++) {
            if (type.equalsIgnoreCase(level_List.get(a).getValue())) {
                // Key is an int, so appending an empty string gives its decimal text.
                share_with_request.setLevelId(level_List.get(a).getKey()+"");
                share_with_request.setLevelName(level_List.get(a).getValue());
                break;
            }
        }
    }

    /**
     * On success, stores the share target id, fills the full lists, seeds the cascading lists and
     * applies the Corporate level. On failure, it logs the user out only when checkForTokenInvalid
     * accepts the message. Malformed JSON or a missing key throws into the catch, which prints the
     * trace and leaves the lists as they were at that moment.
     */
    @Override
    public void getResponce(boolean flag, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String Message = jsonObject.getString("Message");
            if (jsonObject.getBoolean("WasSuccessful")) {
                JSONObject data = jsonObject.getJSONObject("Data");
                // All six arrays and ShareToId are read before any list is filled, so a missing
                // entry here leaves every list empty instead of partly filled.
                JSONArray Verticals = data.getJSONArray("Verticals");
                JSONArray Regions = data.getJSONArray("Regions");
                JSONArray Projects = data.getJSONArray("Projects");
                JSONArray Functions = data.getJSONArray("Functions");
                JSONArray Positions = data.getJSONArray("Positions");

                JSONArray levelValueList = data.getJSONArray("LevelValueList");

                String shareToId = data.getJSONObject("DMSDocumentShare").getString("ShareToId");
                share_with_request.setShareToId(shareToId);

                list_Verticals.addAll(Parsingdata(Verticals));
                list_Region.addAll(Parsingdata(Regions));
                list_Project.addAll(Parsingdata(Projects));
                list_Function.addAll(Parsingdata(Functions));
                list_Position.addAll(Parsingdata(Positions));

                // addAll copies references, so the cascaded lists hold the same model objects as
                // the full lists, and setCheck on one is seen through the other.
                list_Cascding_Region.addAll(list_Region);
                list_Cascding_Project.addAll(list_Project);

                // Levels have to be parsed before setValue so that the Corporate entry can be
                // found and written as the request's level.
                level_List.addAll(LevelParsing(levelValueList));

                setValue("Corporate");

            } else {
                if (spcl_universalFunctions.checkForTokenInvalid(Message))
                    spcl_universalFunctions.logout(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("Response of The Mass Sharing " + response);
    }

    /**
     * Builds one key/value model per array element and copies FilterArray, when present, into an
     * Integer list. Regions carry the vertical keys they belong to and projects carry region keys,
     * which is what the cascade methods match on. An error partway through ends the loop and
     * returns the models parsed so far.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> Parsingdata(JSONArray data) {
        ArrayList<Deatils_Assigment_Cascading_Model> list = new ArrayList<>();
        try {
            for (int i = 0; i < data.length(); i++) {
                Deatils_Assigment_Cascading_Model model = new Deatils_Assigment_Cascading_Model();
                JSONObject jsonObject = data.getJSONObject(i);
                model.setKey(jsonObject.getInt("Key"));
                model.setValue(jsonObject.getString("Value"));
                if (jsonObject.has("FilterArray")) {
                    JSONArray filerArry = jsonObject.getJSONArray("FilterArray");
                    ArrayList<Integer> FilterArray = new ArrayList<>();
                    for (int a = 0; a < filerArry.length(); a++) {
                        FilterArray.add(filerArry.getInt(a));
                    }
                    model.setFilterArray(FilterArray);

                }
                list.add(model);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same as Parsingdata but reads only Key and Value, for the level list. A bad element also
     * ends parsing early with a partial list.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> LevelParsing(JSONArray data) {
        ArrayList<Deatils_Assigment_Cascading_Model> list = new ArrayList<>();
        try {
            for (int i = 0; i < data.length(); i++) {
                Deatils_Assigment_Cascading_Model model = new Deatils_Assigment_Cascading_Model();
                JSONObject jsonObject = data.getJSONObject(i);
                model.setKey(jsonObject.getInt("Key"));
                model.setValue(jsonObject.getString("Value"));
                list.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Opens a Mass_List picker for the tapped field, but only when its list is non-empty. Each
     * picker receives the list with every check flag cleared, the current selection as a JSON
     * string, a title, a search hint, and this fragment as target. The request code tells
     * onActivityResult which field answered: 105 vertical, 104 region, 103 project, 102 function,
     * 101 position.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView_Vertical:
                if (list_Verticals.size() > 0) {
                    Mass_List frag;
                    frag = new Mass_List();
                    Bundle b = new Bundle();
                    b.putBoolean("doShowCheckbox", false);
                    // Check flags are cleared on every opening so that no flag from an earlier
                    // opening is passed in. The prior choice travels only as SelectedValue.
                    for (int i = 0; i < list_Verticals.size(); i++)
                        list_Verticals.get(i).setCheck(false);

                    b.putSerializable("List", list_Verticals);
                    b.putString("SelectedValue", selected_Vertical.toString());
                    b.putString("title", "Vertical");
                    b.putString("hint", "Search");
                    frag.setArguments(b);
                    frag.setTargetFragment(Share_With_Mass_Sharing_Fragment.this, 105);
                    frag.setStyle(0, R.style.MyTheme);
                    frag.show(getFragmentManager(), getResources().getString(R.string.sd_project_list_screen_name));
                }
                break;
            case R.id.textView_Level_Region:
                // The guard tests the full region list, while the picker receives the cascaded
                // list, which onRegionCascding may have narrowed.
                if (list_Region.size() > 0) {
                    Mass_List frag;
                    frag = new Mass_List();
                    Bundle b = new Bundle();
                    b.putBoolean("doShowCheckbox", false);
                    for (int i = 0; i < list_Cascding_Region.size(); i++)
                        list_Cascding_Region.get(i).setCheck(false);
                    // Only regions are sorted, by name and ignoring case. This matters because the
                    // HashSet step in onRegionCascding leaves the cascaded list in set iteration
                    // order.
                    Collections.sort(list_Cascding_Region, new Comparator<Deatils_Assigment_Cascading_Model>() {
                        @Override
                        public int compare(Deatils_Assigment_Cascading_Model o1, Deatils_Assigment_Cascading_Model o2) {
                            return o1.getValue().compareToIgnoreCase(o2.getValue());
                        }
                    });
                    b.putSerializable("List", list_Cascding_Region);
                    b.putString("SelectedValue", selected_Region.toString());
                    b.putString("title", "Region");
                    b.putString("hint", "Search");
                    frag.setArguments(b);
                    frag.setTargetFragment(Share_With_Mass_Sharing_Fragment.this, 104);
                    frag.setStyle(0, R.style.MyTheme);
                    frag.show(getFragmentManager(), getResources().getString(R.string.sd_project_list_screen_name));
                }
                break;

            case R.id.textView_Project_Value:
                // Projects use the cascaded list for both the guard and the picker, so this picker
                // opens only when the chosen regions leave at least one project.
                if (list_Cascding_Project.size() > 0) {
                    for (int i = 0; i < list_Cascding_Project.size(); i++)
                        list_Cascding_Project.get(i).setCheck(false);
                    Mass_List frag = new Mass_List();
                    Bundle b = new Bundle();
                    b.putBoolean("doShowCheckbox", false);
                    b.putSerializable("List", list_Cascding_Project);
                    b.putString("SelectedValue", selected_Project.toString());
                    b.putString("title", "Project");
                    b.putString("hint", "Search");
                    frag.setArguments(b);
                    frag.setTargetFragment(Share_With_Mass_Sharing_Fragment.this, 103);
                    frag.setStyle(0, R.style.MyTheme);
                    frag.show(getFragmentManager(), getResources().getString(R.string.sd_project_list_screen_name));
                }
                break;
            case R.id.textView_Fuction_Value:
                // Functions and positions are never cascaded and always offer the full list from
                // the server.
                if (list_Function.size() > 0) {
                    for (int i = 0; i < list_Function.size(); i++)
                        list_Function.get(i).setCheck(false);
                    Mass_List frag;
                    frag = new Mass_List();
                    Bundle b = new Bundle();
                    b.putBoolean("doShowCheckbox", false);
                    b.putSerializable("List", list_Function);
                    b.putString("SelectedValue", selected_Function.toString());
                    b.putString("title", "Function");
                    b.putString("hint", "Search");
                    frag.setArguments(b);
                    frag.setTargetFragment(Share_With_Mass_Sharing_Fragment.this, 102);
                    frag.setStyle(0, R.style.MyTheme);
                    frag.show(getFragmentManager(), getResources().getString(R.string.sd_project_list_screen_name));
                }
                break;
            case R.id.textView_Position_Value:
                if (list_Position.size() > 0) {
                    for (int i = 0; i < list_Position.size(); i++)
                        list_Position.get(i).setCheck(false);
                    Mass_List frag;
                    frag = new Mass_List();
                    Bundle b = new Bundle();
                    b.putBoolean("doShowCheckbox", false);
                    b.putSerializable("List", list_Position);
                    b.putString("SelectedValue", selected_Position.toString());
                    b.putString("title", "Position");
                    b.putString("hint", "Search");
                    frag.setArguments(b);
                    frag.setTargetFragment(Share_With_Mass_Sharing_Fragment.this, 101);
                    frag.setStyle(0, R.style.MyTheme);
                    frag.show(getFragmentManager(), getResources().getString(R.string.sd_project_list_screen_name));
                }
                break;
        }
    }

    /**
     * Routes picker results by request code. Each result carries a Key extra holding a JSON array
     * of the selected keys, and an empty or missing Key skips the parsing. Labels show the item's
     * name for one key, a count such as 3 Selected for several keys, and the Select hint for none.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // A vertical change invalidates everything below it. The project, region, function and
            // position selections and labels are cleared, and both cascaded lists are restored to
            // the full lists before the new verticals narrow the regions again.
            case 105:
                if (!TextUtils.isEmpty(intent.getStringExtra("Key"))) {
                    String value = "Select";
                    try {
                        selected_Project = new JSONArray();
                        list_Cascding_Project.clear();
                        list_Cascding_Project.addAll(list_Project);
                        textView_Project_Value.setText("");
                        textView_Project_Value.setHint("Select");

                        selected_Region = new JSONArray();
                        list_Cascding_Region.clear();
                        list_Cascding_Region.addAll(list_Region);
                        textView_Level_Region.setText("");
                        textView_Level_Region.setHint("Select");

                        selected_Function = new JSONArray();
                        selected_Position = new JSONArray();

                        textView_Position_Value.setText("");
                        textView_Position_Value.setHint("Select");
                        textView_Fuction_Value.setText("");
                        textView_Fuction_Value.setHint("Select");

                        selected_Vertical = new JSONArray(intent.getStringExtra("Key"));
                        // Compares the single key, as text and ignoring case, against each
                        // vertical's key. For example, Key ["4"] matches a vertical with key 4 and
                        // shows its name. A key with no match leaves the label showing the literal
                        // text Select.
                        if (selected_Vertical.length() == 1) {
                            for (int i = 0; i < list_Verticals.size(); i++) {
                                if (selected_Vertical.getString(0).equalsIgnoreCase(String.valueOf(list_Verticals.get(i).getKey()))) {
                                    value = list_Verticals.get(i).getValue();
                                    break;
                                }
                            }
                            textView_Vertical.setText(value);
                        } else {
                            if (selected_Vertical.length() <= 0) {
                                textView_Vertical.setText("");
                                textView_Vertical.setHint("Select");
                            } else
                                textView_Vertical.setText(selected_Vertical.length() + " Selected");
                        }

                        // The request keeps only the new verticals, and the four fields below are
                        // emptied to match the cleared local selections.
                        share_with_request.setVerticalIds(selected_Vertical);
                        share_with_request.setRegionIds(new JSONArray());
                        share_with_request.setProjectIds(new JSONArray());
                        share_with_request.setFunctionIds(new JSONArray());
                        share_with_request.setPositionIds(new JSONArray());
                        // Must run after selected_Vertical is assigned, because it filters the
                        // regions by it.
                        onRegionCascding();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // A region change clears the project, function and position selections and restores
            // the full project list. CascdingProject then narrows the projects to the new regions.
            case 104:
                if (!TextUtils.isEmpty(intent.getStringExtra("Key"))) {

                    String value = "Select";
                    try {
                        selected_Project = new JSONArray();
                        list_Cascding_Project.clear();
                        list_Cascding_Project.addAll(list_Project);
                        textView_Project_Value.setText("");
                        textView_Project_Value.setHint("Select");

                        selected_Function = new JSONArray();
                        selected_Position = new JSONArray();

                        textView_Position_Value.setText("");
                        textView_Position_Value.setHint("Select");
                        textView_Fuction_Value.setText("");
                        textView_Fuction_Value.setHint("Select");

                        selected_Region = new JSONArray(intent.getStringExtra("Key"));

                        if (selected_Region.length() == 1) {
                            for (int i = 0; i < list_Region.size(); i++) {
                                if (selected_Region.getString(0).equalsIgnoreCase(String.valueOf(list_Region.get(i).getKey()))) {
                                    value = list_Region.get(i).getValue();
                                    break;
                                }
                            }
                            textView_Level_Region.setText(value);
                        } else {
                            if (selected_Region.length() <= 0) {
                                textView_Level_Region.setText("");
                                textView_Level_Region.setHint("Select");
                            } else
                                textView_Level_Region.setText(selected_Region.length() + " Selected");
                        }
                        share_with_request.setProjectIds(new JSONArray());
                        share_with_request.setFunctionIds(new JSONArray());
                        share_with_request.setPositionIds(new JSONArray());
                        // Must follow the assignment of selected_Region, which it filters by.
                        CascdingProject();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // This sits outside the if block, so it runs for every region result. When Key is
                // empty, it writes the current selection again.
                share_with_request.setRegionIds(selected_Region);
                break;
            // Position sits at the bottom of the chain, so its result changes only its own
            // selection, label and request ids.
            case 101:
                if (!TextUtils.isEmpty(intent.getStringExtra("Key"))) {
                    String value = "Select";
                    try {
                        selected_Position = new JSONArray(intent.getStringExtra("Key"));
                        if (selected_Position.length() == 1) {
                            for (int i = 0; i < list_Position.size(); i++) {
                                if (selected_Position.getString(0).equalsIgnoreCase(String.valueOf(list_Position.get(i).getKey()))) {
                                    value = list_Position.get(i).getValue();
                                    break;
                                }
                            }
                            textView_Position_Value.setText(value);

                        } else {
                            if (selected_Position.length() <= 0) {
                                textView_Position_Value.setText("");
                                textView_Position_Value.setHint("Select");
                            } else
                                textView_Position_Value.setText(selected_Position.length() + " Selected");
                        }
                        share_with_request.setPositionIds(selected_Position);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // A project change clears the function and position selections and labels, then shows
            // the new project label and writes the project ids.
            case 103:
                if (!TextUtils.isEmpty(intent.getStringExtra("Key"))) {

                    String value = "Select";
                    try {
                        selected_Project = new JSONArray(intent.getStringExtra("Key"));
                        selected_Function = new JSONArray();
                        selected_Position = new JSONArray();

                        textView_Position_Value.setText("");
                        textView_Position_Value.setHint("Select");

                        textView_Fuction_Value.setText("");
                        textView_Fuction_Value.setHint("Select");

                        if (selected_Project.length() == 1) {
                            for (int i = 0; i < list_Project.size(); i++) {
                                if (selected_Project.getString(0).equalsIgnoreCase(String.valueOf(list_Project.get(i).getKey()))) {
                                    value = list_Project.get(i).getValue();
                                    break;
                                }
                            }
                            textView_Project_Value.setText(value);
                        } else {
                            if (selected_Project.length() <= 0) {
                                textView_Project_Value.setText("");
                                textView_Project_Value.setHint("Select");
                            } else
                                textView_Project_Value.setText(selected_Project.length() + " Selected");
                        }
                        share_with_request.setProjectIds(selected_Project);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Function is handled like position and touches only its own selection, label and
            // request ids.
            case 102:
                if (!TextUtils.isEmpty(intent.getStringExtra("Key"))) {
                    String value = "Select";
                    try {
                        selected_Function = new JSONArray(intent.getStringExtra("Key"));
                        if (selected_Function.length() == 1) {
                            for (int i = 0; i < list_Function.size(); i++) {
                                if (selected_Function.getString(0).equalsIgnoreCase(String.valueOf(list_Function.get(i).getKey()))) {
                                    value = list_Function.get(i).getValue();
                                    break;
                                }
                            }
                            textView_Fuction_Value.setText(value);
                        } else {
                            if (selected_Function.length() <= 0) {
                                textView_Fuction_Value.setText("");
                                textView_Fuction_Value.setHint("Select");
                            } else
                                textView_Fuction_Value.setText(selected_Function.length() + " Selected");
                        }
                        share_with_request.setFunctionIds(selected_Function);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    // Narrows the region choices to those whose filter contains one of the selected verticals.
    private void onRegionCascding() {
        try {
            // With no vertical selected, the region choices fall back to the full list. Otherwise
            // the region selection is reset, because it may name regions that are no longer
            // offered.
            if (selected_Vertical.length() > 0) {
                list_Cascding_Region.clear();
                selected_Region = new JSONArray();

                // Example: region A has filter [1,2] and region B has filter [2], and the selected
                // verticals are [1,2]. A is added once for each match and B once, giving A, A, B
                // before the set step.
                for (int i = 0; i < list_Region.size(); i++) {
                    ArrayList<Integer> filterData = new ArrayList<>();
                    filterData.addAll(list_Region.get(i).getFilterArray());

                    for (int a = 0; a < selected_Vertical.length(); a++) {
                        for (int k = 0; k < filterData.size(); k++) {
                            // JSONArray.getInt converts a numeric string to an int, so the
                            // picker's keys can be compared with the integer filter keys. The
                            // comparison unboxes the Integer from filterData.
                            if (selected_Vertical.getInt(a) == filterData.get(k)) {
                                list_Cascding_Region.add(list_Region.get(i));
                            }
                        }
                    }
                }

                // A region that matches several keys is added once per match. Passing the list
                // through a HashSet drops the repeated references to the same model object, and it
                // also discards the previous order.
                HashSet hs = new HashSet();
                hs.addAll(list_Cascding_Region);
                list_Cascding_Region.clear();
                list_Cascding_Region.addAll(hs);
            } else {
                // Without verticals, the full region list is restored and the region label goes
                // back to its hint.
                selected_Region = new JSONArray();
                list_Cascding_Region.clear();
                list_Cascding_Region.addAll(list_Region);
                textView_Level_Region.setText("");
                textView_Level_Region.setHint("Select");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Colours the toolbar and all three radio buttons. Color.parseColor throws
     * IllegalArgumentException when colorTheme is not a colour string it can parse.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        radio_btn_Corporate.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_btn_Region.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_Project.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }

    // Narrows the project choices to those whose filter contains one of the selected regions.
    private void CascdingProject() {
        try {
            // Works like onRegionCascding one level down: selected region keys pick projects, with
            // the same duplicate removal. No region selected restores the full project list and
            // clears the project label.
            if (selected_Region.length() > 0) {
                list_Cascding_Project.clear();
                selected_Project = new JSONArray();

                // Example: with selected regions [5], project P with filter [5,6] is kept and
                // project Q with filter [6] is dropped.
                for (int i = 0; i < list_Project.size(); i++) {
                    ArrayList<Integer> filterData = new ArrayList<>();
                    filterData.addAll(list_Project.get(i).getFilterArray());

                    for (int a = 0; a < selected_Region.length(); a++) {
                        for (int k = 0; k < filterData.size(); k++) {
                            if (selected_Region.getInt(a) == filterData.get(k)) {
                                list_Cascding_Project.add(list_Project.get(i));
                            }
                        }
                    }
                }

                // The project picker does not sort its list, so after narrowing the projects
                // appear in HashSet iteration order.
                HashSet hs = new HashSet();
                hs.addAll(list_Cascding_Project);
                list_Cascding_Project.clear();
                list_Cascding_Project.addAll(hs);
            } else {
                selected_Project = new JSONArray();
                list_Cascding_Project.clear();
                list_Cascding_Project.addAll(list_Project);
                textView_Project_Value.setText("");
                textView_Project_Value.setHint("Select");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
