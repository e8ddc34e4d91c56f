/*
 * Runs a cross-module search screen: the user types text, taps the search button, and the trimmed
 * text goes out as a JSON request whose filter sections are all blank. The request is handed to
 * CommonSearch_Async together with this activity as the Common_serach_response_Interface callback.
 * On success, the response's region, project, vertical and function lists and its module tiles are
 * parsed and passed in a Bundle to a newly added CommonSearch_HomePage fragment. Back presses are
 * routed by public click flags on the home page, result and filter fragments, which record how far
 * the user has drilled in. A loader is shown before each request and hidden in both callbacks.
 */
package zenvario.spcl.mobileapp.fragments.common_search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.common_search.CommonSearch_Async;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.common_search.dashboard.CommonSearch_HomePage;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.CommonSearch_SubModuleSearchFilter;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SearchResultModule;
import zenvario.spcl.mobileapp.interfaces.commonsearch.Common_serach_response_Interface;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchHomePage;
import zenvario.spcl.mobileapp.observers.common_search.request.GetCommonSearchWithModuleList_requestModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives clicks for the back arrow, search button and clear icon, and gets search outcomes
 * through commonSearch_onSuccess and commonSearch_onError.
 */
public class Common_Search_Main_Activity extends AppCompatActivity implements View.OnClickListener,
    Common_serach_response_Interface {
  private RelativeLayout rlTop, rlTopMain;
  private ImageView img_Back, imageViewSearch;
  ImageView ic_clearText;
  private TextView txt_recent_transact, textView_Module_Header_Label;
  private EditText editTextCommonSearch;
  private FragmentTransaction fragmentTransaction;
  private Context context = this;
  /**
   * Holds the trimmed text of the most recent search tap, including an empty result when nothing
   * was typed.
   */
  private String stringCommonSearchResult = "";
  private View view;
  private LinearLayout linearLayoutSearchButton, linearLayout2;
  private String colorTheme;
  private SPCL_UniversalFunctions spcl_universalFunctions;
  String TAG = getClass().getName().toString();
  String updatebackpress = null;
  private SPCL_Application spcl_application;
  /**
   * Comes from the application object, so the same instance is shared beyond this screen, and
   * callToCommonSearchHomeData overwrites its fields on every search.
   */
  private GetCommonSearchWithModuleList_requestModel commonSearchWithModuleList_requestModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The theme helper is built and its font and color read before setContentView, so the color
    // string is ready when applyTheme runs.
    super.onCreate(savedInstanceState);
    spcl_universalFunctions = new SPCL_UniversalFunctions(getApplicationContext());
    spcl_universalFunctions.fontTheme();
    colorTheme = spcl_universalFunctions.globalTheme();
    // The layout must be set before init, because init looks up every view with findViewById and
    // would otherwise get nulls.
    setContentView(R.layout.common_search_main_fragment);
    spcl_application = (SPCL_Application) getApplication();
    commonSearchWithModuleList_requestModel = spcl_application.getGetCommonSearchWithModuleList_requestModel();
    // applyTheme styles views that init has just looked up, so these two calls must stay in this
    // order.
    init();
    applyTheme(colorTheme);
    // The result caption stays hidden until the first search tap makes it visible.
    txt_recent_transact.setVisibility(View.GONE);
  }

  @Override
  public View onCreateView(String name, Context context,
                           AttributeSet attrs) {
    // Delegates unchanged to the default view creation.
    return super.onCreateView(name, context, attrs);
  }

  /**
   * Builds a new home-page fragment from one parsed response and places it in fr_mainscreen; it is
   * called once per successful search.
   */
  private void addFragment(ArrayList<Issue_Search_Model_Project> regionList,
                           ArrayList<Issue_Search_Model_Project> projectList,
                           ArrayList<CommonSearchHomePage> commonSearchHomePages,
                           ArrayList<Issue_Search_Model_Project> verticalList,
                           ArrayList<Issue_Search_Model_Project> functionList) {
    CommonSearch_HomePage commonSearch_HomePage = new CommonSearch_HomePage();
    Bundle bundle = new Bundle();
    // The Bundle keys differ from the variable names, for example regionDetails and the lowercase
    // functionlist, and the fragment has to read these exact keys.
    bundle.putSerializable("regionDetails", regionList);
    bundle.putSerializable("projectList", projectList);
    bundle.putSerializable("commonSearchHomePages", commonSearchHomePages);
    bundle.putSerializable("verticalList", verticalList);
    bundle.putSerializable("functionlist", functionList);
    // Marks this instance as opened from the main search screen rather than from elsewhere.
    bundle.putBoolean("isMainSearch", true);
    commonSearch_HomePage.setArguments(bundle);
    fragmentTransaction = getSupportFragmentManager().beginTransaction();
    // The tag CommonSearchHomePage is what onBackPressed uses to find this fragment again. add is
    // used rather than replace, so each search stacks a new instance on the container.
    fragmentTransaction.add(R.id.fr_mainscreen, commonSearch_HomePage, "CommonSearchHomePage");
    // Putting the transaction on the back stack lets a back press pop this search's page instead
    // of closing the activity.
    fragmentTransaction.addToBackStack(getResources()
        .getString(R.string.sd_search_observations_title_label));
    fragmentTransaction.commit();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      // The toolbar arrow pops one back-stack entry or finishes. It calls super.onBackPressed
      // directly, so the flag handling in this activity's onBackPressed is not run for the arrow.
      case R.id.img_Back:
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
          getSupportFragmentManager().popBackStack();
        } else {
          super.onBackPressed();
        }
        break;
      case R.id.imageViewSearch:
        searchText();
        // The keyboard is hidden after the request has started, using the tapped view's window
        // token.
        hideKeyboard(view);
        break;
      case R.id.ic_clearText:
        // Only clears the input; any results already shown stay in place.
        editTextCommonSearch.setText("");
        break;
    }
  }

  public void searchText() {
    // Whitespace around the input is trimmed, so "  pump  " is searched as "pump" and
    // whitespace-only input counts as empty.
    stringCommonSearchResult = editTextCommonSearch.getText().toString().trim();
    txt_recent_transact.setVisibility(View.VISIBLE);
    // Empty input only shows a toast, and no request is made.
    if (stringCommonSearchResult == null || stringCommonSearchResult.isEmpty()) {
      new GlobalToast().showToastMessage(Common_Search_Main_Activity.this,
          "Enter Something for Search Result."
      );
    } else {
      // For the input pump the caption reads: Search result for 'pump' in sections.
      txt_recent_transact.setText("Search result for '" + stringCommonSearchResult + "' " +
          "in sections.");
      callToCommonSearchHomeData(stringCommonSearchResult);
    }
  }

  /**
   * Looks up the views this activity touches and wires the three clickable ones to onClick. The
   * caption and header views are kept for later text and theme changes.
   */
  public void init() {
    rlTop = findViewById(R.id.rlTop);
    img_Back = findViewById(R.id.img_Back);
    ic_clearText = findViewById(R.id.ic_clearText);
    linearLayout2 = findViewById(R.id.linearLayout2);
    editTextCommonSearch = findViewById(R.id.editTextCommonSearch);
    imageViewSearch = findViewById(R.id.imageViewSearch);
    txt_recent_transact = findViewById(R.id.txt_recent_transact);
    textView_Module_Header_Label = findViewById(R.id.textView_Module_Header_Label);
    rlTopMain = findViewById(R.id.rlTopMain);
    linearLayoutSearchButton = findViewById(R.id.linearLayoutSearchButton);
    img_Back.setOnClickListener(this);
    imageViewSearch.setOnClickListener(this);
    ic_clearText.setOnClickListener(this);
  }

  /**
   * Applies one theme color to the toolbar, the header text, the tinted back arrow and the search
   * button. colorthem must be a string Color.parseColor accepts, such as #RRGGBB, or that call
   * throws.
   */
  public void applyTheme(String colorthem) {
    spcl_universalFunctions.toolBarBgColor(Common_Search_Main_Activity.this, colorthem);
    int color = Color.parseColor(colorthem);
    textView_Module_Header_Label.setTextColor(color);
    // The back arrow is a vector drawable. It is wrapped with DrawableCompat so setTint also works
    // on API levels without native drawable tinting.
    Drawable drawable =
        VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
    Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
    DrawableCompat.setTint(wrappedDrawable, color);
    img_Back.setImageDrawable(wrappedDrawable);
    // The search button gets a fresh rounded rectangle filled with the theme color, radius 8
    // pixels, in place of its layout background.
    GradientDrawable mGrad = new GradientDrawable();
    mGrad.setCornerRadius(8);
    mGrad.setColor(color);
    linearLayoutSearchButton.setBackground(mGrad);
    rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getApplicationContext()));
  }

  private void hideKeyboard(View view) {
    InputMethodManager inputMethodManager =
        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // Flag 0 asks the input method to hide the keyboard with no extra conditions.
    inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
  }

  /**
   * Builds the search request and starts it, but only when Connectivity reports a connection;
   * offline, the tap does nothing and shows no message.
   */
  private void callToCommonSearchHomeData(String searchText) {
    if (Connectivity.isConnected(context)) {
      // The loader stays up until commonSearch_onSuccess or commonSearch_onError hides it.
      spcl_universalFunctions.showSpaceLoader(context);
      try {
        JSONObject commonSearchRequest = new JSONObject();
        // The search text is also stored in the static Constants.COMMON_SEARCH_TEXT, so it is
        // still there after this call ends.
        Constants.COMMON_SEARCH_TEXT = searchText;
        commonSearchWithModuleList_requestModel.setApplicationName(Constants.SPACE);
        commonSearchWithModuleList_requestModel.setSearchText(Constants.COMMON_SEARCH_TEXT);
        // Blank module and submodule names are written into the shared request model and then
        // copied into the JSON below.
        commonSearchWithModuleList_requestModel.setModuleName("");
        commonSearchWithModuleList_requestModel.setSubModuleName("");
        commonSearchWithModuleList_requestModel.setIsMobileCommonAndLeftsideFilterRequired("");
        JSONObject commonSearchSubModeljsonObject = new JSONObject();
        // dataArray is a single JSONObject, not an array, and every field in it is an empty
        // string. It becomes the value of FilterFieldDtoList.
        JSONObject dataArray = new JSONObject();
        dataArray.put("FilterId", "");
        dataArray.put("ModuleName", "");
        dataArray.put("FilterName", "");
        dataArray.put("FilterGroupName", "");
        dataArray.put("FilterNameConstant", "");
        dataArray.put("FilterDisplayName", "");
        dataArray.put("FilterType", "");
        dataArray.put("ControlType", "");
        dataArray.put("DataSource", "");
        dataArray.put("BindingProperty", "");
        dataArray.put("SequenceOrder", "");
        dataArray.put("IsSelected", "");
        dataArray.put("IsActive", "");
        dataArray.put("IsDisplay", "");
        commonSearchSubModeljsonObject.put("FilterFieldDtoList", dataArray);
        JSONObject commonSearchFilterFieldDtoListModel = new JSONObject();
        // These list fields are sent as the string "[]", not as empty JSON arrays.
        commonSearchFilterFieldDtoListModel.put("SelectedVerticalIds", "[]");
        commonSearchFilterFieldDtoListModel.put("SelectedRegionIds", "[]");
        commonSearchFilterFieldDtoListModel.put("SelectedProjectIds", "[]");
        commonSearchFilterFieldDtoListModel.put("SelectedFunctionIds", "[]");
        // In org.json, put with a null value removes the key, so ActionById and RaisedById do not
        // appear in the sent JSON at all.
        commonSearchFilterFieldDtoListModel.put("ActionById", null);
        commonSearchFilterFieldDtoListModel.put("ActionByUserFullName", "");
        commonSearchFilterFieldDtoListModel.put("RaisedById", null);
        commonSearchFilterFieldDtoListModel.put("RaisedByUserFullName", "");
        commonSearchFilterFieldDtoListModel.put("StartEndDateRangeString", "");
        commonSearchFilterFieldDtoListModel.put("StartDate",
            "");
        commonSearchFilterFieldDtoListModel.put("EndDate", "");
        commonSearchFilterFieldDtoListModel.put("VerticalList", "[]");
        commonSearchFilterFieldDtoListModel.put("RegionList", "[]");
        commonSearchFilterFieldDtoListModel.put("ProjectList", "[]");
        commonSearchFilterFieldDtoListModel.put("FunctionList", "[]");
        // Every dynamic filter key is sent as an empty string, so no dynamic filter value is set
        // in the request.
        JSONObject commonSearchDynamicFilterFieldModel = new JSONObject();
        commonSearchDynamicFilterFieldModel.put("ACTION_POINT_ASSIGNMENT_OPTION", "");
        commonSearchDynamicFilterFieldModel.put("ACTION_POINT_PRIORITY", "");
        commonSearchDynamicFilterFieldModel.put("ACTION_POINT_STATUS", "");
        commonSearchDynamicFilterFieldModel.put("ASSIGNMENT_OPTION", "");
        commonSearchDynamicFilterFieldModel.put("CHECKLIST_STATUS", "");
        commonSearchDynamicFilterFieldModel.put("CHECKLIST_TYPE", "");
        commonSearchDynamicFilterFieldModel.put("DEPARTMENT_ID", "");
        commonSearchDynamicFilterFieldModel.put("DMS_ACCESS", "");
        commonSearchDynamicFilterFieldModel.put("DMS_DOCUMENT_NO", "");
        commonSearchDynamicFilterFieldModel.put("DMS_FILE_NAME", "");
        commonSearchDynamicFilterFieldModel.put("DMS_KEYWORD", "");
        commonSearchDynamicFilterFieldModel.put("DOCUMENT_STATUS", "");
        commonSearchDynamicFilterFieldModel.put("DOCUMENT_LEVEL", "");
        commonSearchDynamicFilterFieldModel.put("ENVIRONMENTAL_REVIEW_STATUS", "");
        commonSearchDynamicFilterFieldModel.put("FUNCTION", "");
        commonSearchDynamicFilterFieldModel.put("HSE_ACTIVITY", "");
        commonSearchDynamicFilterFieldModel.put("INCIDENT_LOCATION", "");
        commonSearchDynamicFilterFieldModel.put("INCIDENT_TYPE", "");
        commonSearchDynamicFilterFieldModel.put("INSPECTION_STATUS", "");
        commonSearchDynamicFilterFieldModel.put("INSPECTION_TYPE", "");
        commonSearchDynamicFilterFieldModel.put("MEETING_CATEGORY", "");
        commonSearchDynamicFilterFieldModel.put("MEETING_STATUS", "");
        commonSearchDynamicFilterFieldModel.put("MEETING_SUBTYPE", "");
        commonSearchDynamicFilterFieldModel.put("MEETING_TYPE", "");
        commonSearchDynamicFilterFieldModel.put("MONTH_YEAR", "");
        commonSearchDynamicFilterFieldModel.put("OBSERVATION_STATUS", "");
        commonSearchDynamicFilterFieldModel.put("OBSERVATION_TYPE", "");
        commonSearchDynamicFilterFieldModel.put("OCCUPATIONAL_REVIEW_STATUS", "");
        commonSearchDynamicFilterFieldModel.put("WORK_PERMIT_STATUS", "");
        commonSearchDynamicFilterFieldModel.put("WORK_PERMIT_TYPE", "");
        commonSearchDynamicFilterFieldModel.put("ASSIGNED_TO_ME", "");
        commonSearchDynamicFilterFieldModel.put("RAISED_BY_ME", "");
        commonSearchDynamicFilterFieldModel.put("MY_TEAM", "");
        commonSearchDynamicFilterFieldModel.put("ESCALATED_TO_ME", "");
        // The top-level fields are read back from the shared request model, so they match what was
        // just set on it.
        commonSearchRequest.put("ApplicationName",
            commonSearchWithModuleList_requestModel.getApplicationName());
        commonSearchRequest.put("SearchText",
            commonSearchWithModuleList_requestModel.getSearchText());
        commonSearchRequest.put("ModuleName",
            commonSearchWithModuleList_requestModel.getModuleName());
        commonSearchRequest.put("SubModuleName",
            commonSearchWithModuleList_requestModel.getSubModuleName());
        commonSearchRequest.put("IsMobileCommonAndLeftsideFilterRequired",
            commonSearchWithModuleList_requestModel.getIsMobileCommonAndLeftsideFilterRequired());
        // The same sub-model object is sent under CommonSearchSubModuleModel, CommonSearchTabModel
        // and LeftSideBarModel.
        commonSearchRequest.put("CommonSearchSubModuleModel", commonSearchSubModeljsonObject);
        commonSearchRequest.put("CommonSearchTabModel", commonSearchSubModeljsonObject);
        commonSearchRequest.put("CommonSearchFilterModel", commonSearchFilterFieldDtoListModel);
        commonSearchRequest.put("CommonSearchDynamicModel", commonSearchDynamicFilterFieldModel);
        commonSearchRequest.put("LeftSideBarModel", commonSearchSubModeljsonObject);
        // The request goes out with the application context, and this activity is passed as the
        // receiver for the success and error callbacks.
        CommonSearch_Async.GetCommonSearchWithModuleList(getApplicationContext(),
            commonSearchRequest, this
        );
      } catch (Exception e) {
        // A failure while building the request is only printed; no toast is shown and no callback
        // is made.
        e.printStackTrace();
      }
    }
  }

  @Override
  public void commonSearch_onSuccess(boolean flag, JSONObject jsonObject) {
    System.out.println("COMMSERCHREQUEST_" + jsonObject.toString());
    // The loader is hidden before parsing, so it is already gone if parsing then throws.
    spcl_universalFunctions.hideSpaceLoader(getApplicationContext());
    try {
      // The initial search area is hidden once any response arrives.
      linearLayout2.setVisibility(View.GONE);
      // Message is only logged, but getString still throws if the key is missing.
      String message = jsonObject.getString("Message");
      System.out.println("MESSAGE: " + message);
      JSONObject dataOject = jsonObject.getJSONObject("Data");
      JSONArray VerticalListJsonArray = dataOject.getJSONArray("VerticalList");
      System.out.println("VerticalList: " + VerticalListJsonArray);
      // The first vertical is read only when there is one, so an empty VerticalList does not throw.
      if (VerticalListJsonArray.length() > 0) VerticalListJsonArray.getJSONObject(0);
      JSONArray regionListHomeStatsArray = dataOject.getJSONArray("RegionList");
      // Each entry must carry Key and Value. For example, {"Key":"3","Value":"North"} gives a
      // model with key 3 and value North.
      ArrayList<Issue_Search_Model_Project> regionList = new ArrayList<>();
      for (int cl = 0; cl < regionListHomeStatsArray.length(); cl++) {
        Issue_Search_Model_Project regionDTO = new Issue_Search_Model_Project();
        regionDTO.setKey(regionListHomeStatsArray.getJSONObject(cl).getString("Key"));
        regionDTO.setValue(regionListHomeStatsArray.getJSONObject(cl).getString("Value"));
        regionList.add(regionDTO);
      }
      JSONArray projectListArray = dataOject.getJSONArray("ProjectList");
      ArrayList<Issue_Search_Model_Project> projectList = new ArrayList<>();
      for (int cl = 0; cl < projectListArray.length(); cl++) {
        Issue_Search_Model_Project projectDTO = new Issue_Search_Model_Project();
        projectDTO.setKey(projectListArray.getJSONObject(cl).getString("Key"));
        projectDTO.setValue(projectListArray.getJSONObject(cl).getString("Value"));
        projectList.add(projectDTO);
      }
      // This is the same VerticalList array read earlier, now fully converted into models.
      JSONArray verticalArray = dataOject.getJSONArray("VerticalList");
      ArrayList<Issue_Search_Model_Project> verticalList = new ArrayList<>();
      for (int cl = 0; cl < verticalArray.length(); cl++) {
        Issue_Search_Model_Project projectDTO = new Issue_Search_Model_Project();
        projectDTO.setKey(verticalArray.getJSONObject(cl).getString("Key"));
        projectDTO.setValue(verticalArray.getJSONObject(cl).getString("Value"));
        verticalList.add(projectDTO);
      }
      JSONArray functionArray = dataOject.getJSONArray("FunctionList");
      ArrayList<Issue_Search_Model_Project> functionlist = new ArrayList<>();
      for (int cl = 0; cl < functionArray.length(); cl++) {
        Issue_Search_Model_Project functionListDTO = new Issue_Search_Model_Project();
        functionListDTO.setKey(functionArray.getJSONObject(cl).getString("Key"));
        functionListDTO.setValue(functionArray.getJSONObject(cl).getString("Value"));
        functionlist.add(functionListDTO);
      }
      // Every tile needs all nine keys below, or getJSONObject and getString throw.
      JSONArray commonSearchDataArray = dataOject.getJSONArray("ModuleTileList");
      System.out.println("commonSearchDataArray:" + commonSearchDataArray.toString());
      ArrayList<CommonSearchHomePage> commonSearchHomePages = new ArrayList<>();
      for (int cl = 0; cl < commonSearchDataArray.length(); cl++) {
        CommonSearchHomePage commonSearchHomePage = new CommonSearchHomePage();
        commonSearchHomePage.setModuleName(commonSearchDataArray.getJSONObject(cl).getString(
            "ModuleName"));
        commonSearchHomePage.setModulePropertyName(commonSearchDataArray.getJSONObject(cl).getString(
            "ModulePropertyName"));
        // getString returns the text form of a JSON number, so 12 or "12" both parse to 12.
        // Non-integer text throws NumberFormatException, which the JSONException handler below
        // does not catch.
        commonSearchHomePage.setSearchedDataCount(Integer.parseInt(commonSearchDataArray.getJSONObject(cl).getString("SearchedDataCount")));
        commonSearchHomePage.setThreadStatus(Integer.parseInt(commonSearchDataArray.getJSONObject(cl).getString("ThreadStatus")));
        commonSearchHomePage.setTileIconSpanCss(commonSearchDataArray.getJSONObject(cl).getString(
            "TileIconSpanCss"));
        commonSearchHomePage.setTileIcon(commonSearchDataArray.getJSONObject(cl).getString(
            "TileIcon"));
        commonSearchHomePage.setCountFieldColorClass(commonSearchDataArray.getJSONObject(cl).getString(
            "CountFieldColorClass"));
        // Only the text true, in any letter case, gives true; any other value, such as 1, gives
        // false.
        commonSearchHomePage.setDisplay(Boolean.parseBoolean(commonSearchDataArray.getJSONObject(cl).getString(
            "IsDisplay")));
        commonSearchHomePage.setDepartmentId(Integer.parseInt(commonSearchDataArray.getJSONObject(cl).getString(
            "DepartmentId")));
        commonSearchHomePages.add(commonSearchHomePage);
      }
      addFragment(regionList, projectList, commonSearchHomePages, verticalList, functionlist);
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void commonSearch_onError(String string) {
    spcl_universalFunctions.hideSpaceLoader(getApplicationContext());
    new GlobalToast().showToastMessage(getApplicationContext(),
        getResources().getString(R.string.no_records_found)
    );
  }

  @Override
  public void onBackPressed() {
    // The three fragments are found by their transaction tags, and any of them may be null if it
    // has not been added.
    SearchResultModule searchResultModule =
        (SearchResultModule) getSupportFragmentManager().findFragmentByTag("SearchResult");
    CommonSearch_HomePage commonSearch_homePage =
        (CommonSearch_HomePage) getSupportFragmentManager().findFragmentByTag(
            "CommonSearchHomePage");
    CommonSearch_SubModuleSearchFilter commonSearch_subModuleSearchFilter =
        (CommonSearch_SubModuleSearchFilter) getSupportFragmentManager().findFragmentByTag(
            "CommonSearch_SubModuleSearchFilter");
    // The inner checks run in order and only the first match acts. For example, when
    // verticalListClick and horizontalListClick are both true, the vertical case runs and the
    // horizontal flag is left as it is.
    if (commonSearch_homePage != null && commonSearch_homePage.isVisible()) {
      if (commonSearch_homePage != null && commonSearch_homePage.isVisible() &&
          commonSearch_homePage.verticalListClick) {
        // Returns from a vertical selection to the top-level list, clears the flag and resets the
        // header to Common Search. This branch does not pop the back stack.
        commonSearch_homePage.linearLayoutRecyclerView.setVisibility(View.VISIBLE);
        commonSearch_homePage.horizontal_recycler_view.setVisibility(View.GONE);
        commonSearch_homePage.linearLayoutBottomSubModules.setVisibility(View.GONE);
        commonSearch_homePage.verticalListClick = false;
        textView_Module_Header_Label(null);
      } else if (commonSearch_homePage != null && commonSearch_homePage.isVisible() &&
          commonSearch_homePage.horizontalListClick) {
        // Steps back from the horizontal level to the vertical one by restoring its views, moving
        // the flag to verticalListClick and popping one entry.
        commonSearch_homePage.horizontal_recycler_view.setVisibility(View.VISIBLE);
        commonSearch_homePage.linearLayoutBottomSubModules.setVisibility(View.VISIBLE);
        commonSearch_homePage.linearLayoutRecyclerView.setVisibility(View.GONE);
        commonSearch_homePage.horizontalListClick = false;
        commonSearch_homePage.verticalListClick = true;
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
          getSupportFragmentManager().popBackStack();
        }
      } else if (commonSearch_homePage != null && !commonSearch_homePage.isVisible() &&
          commonSearch_homePage.mainfilterClick) {
        commonSearch_homePage.horizontal_recycler_view.setVisibility(View.VISIBLE);
        commonSearch_homePage.linearLayoutBottomSubModules.setVisibility(View.VISIBLE);
        commonSearch_homePage.linearLayoutRecyclerView.setVisibility(View.GONE);
      } else if (commonSearch_homePage != null && commonSearch_homePage.isVisible() &&
          commonSearch_homePage.subModuleListClick) {
        // Leaves the submodule list by restoring the horizontal views, setting verticalListClick
        // and popping one entry.
        commonSearch_homePage.horizontal_recycler_view.setVisibility(View.VISIBLE);
        commonSearch_homePage.linearLayoutBottomSubModules.setVisibility(View.VISIBLE);
        commonSearch_homePage.linearLayoutRecyclerView.setVisibility(View.GONE);
        commonSearch_homePage.subModuleListClick = false;
        commonSearch_homePage.horizontalListClick = false;
        commonSearch_homePage.verticalListClick = true;
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
          getSupportFragmentManager().popBackStack();
        }
        // When the result module's filter flag is also set, a second entry is popped in the same
        // press and the flags are moved to the horizontal level.
        if (searchResultModule != null && searchResultModule.isVisible() &&
            searchResultModule.subModuleFilterClick) {
          commonSearch_homePage.subModuleListClick = false;
          commonSearch_homePage.horizontalListClick = true;
          searchResultModule.subModuleFilterClick = false;
          if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
          }
        }
      } else if (commonSearch_subModuleSearchFilter != null &&
          commonSearch_subModuleSearchFilter.isVisible() &&
          !searchResultModule.subModuleFilterClick &&
          commonSearch_subModuleSearchFilter.subModuleFilterApplyClick) {
        // The filter has been applied but the result module's flag is not yet set: this sets that
        // flag and clears the apply flag without popping anything.
        searchResultModule.subModuleFilterClick = true;
        commonSearch_subModuleSearchFilter.subModuleFilterApplyClick = false;
      } else if (commonSearch_subModuleSearchFilter != null &&
          commonSearch_subModuleSearchFilter.isVisible() &&
          commonSearch_subModuleSearchFilter.subModuleFilterApplyClick) {
        // The filter has been applied and the result flag is already set: this marks the
        // horizontal level and pops the filter's entry.
        commonSearch_homePage.horizontalListClick = true;
        commonSearch_subModuleSearchFilter.subModuleFilterApplyClick = false;
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
          getSupportFragmentManager().popBackStack();
        }
      } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
        getSupportFragmentManager().popBackStack();
      } else {
        super.onBackPressed();
      }
    } else if (commonSearch_homePage != null && !commonSearch_homePage.isVisible()) {
      commonSearch_homePage.subModuleListClick = false;
      if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
        getSupportFragmentManager().popBackStack();
      } else {
        super.onBackPressed();
      }
    } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      getSupportFragmentManager().popBackStack();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Sets the header text: null gives Common Search, and Safety gives Search Results in Safety.
   */
  public void textView_Module_Header_Label(String moduleNameLabel) {
    if (moduleNameLabel != null) {
      textView_Module_Header_Label.setText("Search Results in " + moduleNameLabel);
    } else {
      textView_Module_Header_Label.setText("Common Search");
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // super runs first so the framework writes its state, which the next line then removes.
    super.onSaveInstanceState(outState);
    // Drop the saved state so fragments are not restored on recreation
    outState.clear();
  }
}
