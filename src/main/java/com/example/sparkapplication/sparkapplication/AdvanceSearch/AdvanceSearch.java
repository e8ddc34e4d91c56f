/*
 * Runs a three-tab advanced search screen with Content, User Profile and SP Way tabs, and turns
 * the filters chosen in a tab into a server search. The Content and User Profile fragments report
 * their choices through the two listener interfaces. Each report overwrites shared fields: the
 * filter lists, the chosen profile category, the dates and the active and permanent flags. The tab
 * listener keeps activeTabName current, and the Apply button reads it to send the matching
 * Retrofit request. For User Profile, the category string picks one of six request builders, and
 * SP Way hands the work to its own fragment. Content results open ContentResultFilter, profile
 * results open AdvanceSearchUserProfiles, and Clear Filter asks the current page's fragment to
 * refresh itself.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter.AdvanceSearchViewPagerAdapter;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.AdvanceSearchRequest;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.AdvanceSearchUserProfileRequest;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.UserProfileCertificationSearch;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.UserProfileEducationSearch;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.UserProfileExternalExperienceSearch;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.UserProfileProfessionalMembershipSearch;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.UserProfileSPECExperienceSearch;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.UserProfileSummarySearch;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.AdvanceSearchUserProfileResponse;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.SearchResultItem;
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBaseModel;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.google.android.material.tabs.TabLayout;
import com.talvotix.kms.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both fragment listener interfaces so the Content and User Profile fragments can write
 * their selections straight into the fields below. Those fields are read only when Apply is
 * pressed, so the last value each fragment reported is the one sent.
 */
public class AdvanceSearch extends BaseActivity implements AdvanceSearch_UserProfile_Fragment.OnFragmentInteractionListener, AdvanceSearch_Content_Fragment.OnContentFragmentInteractionListner {
    TextView txtClearFilter;
    TabLayout tabLayout;
    SearchViewPager viewPager;
    AdvanceSearchViewPagerAdapter advanceSearchViewPagerAdapter;
    Button btnApply;
    /**
     * Name of the tab that Apply and Clear Filter act on. It starts as "Content", the title of the
     * first page added, and the tab listener then sets it from the tab text, so it must equal one
     * of the three page titles to trigger anything.
     */
    String activeTabName = "Content";
    /**
     * Guard for resetfragment. Once a refresh has run it stays true until a tab is selected again,
     * so pressing Clear Filter twice on the same tab refreshes the fragment only once.
     */
    private boolean isFragmentRefreshed = false;
    /**
     * Category reported by onButtonClicked. The Apply handler trims it and compares it without
     * regard to case to choose a request, and the no-filter fallback sends it to the server
     * unchanged.
     */
    String Selectedvalue = "";
    /**
     * Search text handed over by the launching screen. Every request built in this class carries
     * it.
     */
    String SearchedText = "";
    /**
     * Start and end dates reported by the User Profile fragment as plain strings and sent
     * unchanged. Both stay empty until the fragment reports a date.
     */
    String StartDate = "";
    String EndDate = "";
    ImageView imgClose;
    /**
     * Flags read only by the profile summary search. Both default to true until the fragment
     * reports otherwise.
     */
    boolean isActive = true;
    boolean isPermenantRole = true;

    /**
     * Content-tab selections, each list replaced whole by onSelectionListner. setcontentfilters
     * reduces each list to its ids.
     */
    List<ResponseFilter> selectedContent = new ArrayList<>();
    List<ResponseFilter> selectedVertical = new ArrayList<>();
    List<ResponseFilter> selectedRegion = new ArrayList<>();
    List<ResponseFilter> selectedDepartment = new ArrayList<>();
    List<ResponseFilter> selectedProject = new ArrayList<>();
    List<ResponseFilter> selectlevel = new ArrayList<>();
    /**
     * User-profile filters from every category mixed in one list. Each profile search splits it by
     * ResponseFilter category name, and an empty list switches to the unfiltered search.
     */
    List<ResponseFilter> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_search);

        // Only the Intent extra named "Search Text" is read. Nothing else from the launching
        // Intent is used.
        if(getIntent()!=null)
        SearchedText = getIntent().getStringExtra("Search Text");
        txtClearFilter = findViewById(R.id.txtClearFilter);
        imgClose = findViewById(R.id.imgClose);
        btnApply = findViewById(R.id.btnApply);
        tabLayout = findViewById(R.id.tablayoutAS);
        viewPager = findViewById(R.id.advanceSearchVp);
        viewPager.setPageScrollEnabled(false);

        // The tabs are attached before the pager has an adapter. TabLayout listens for the adapter
        // set below and builds its tabs from the adapter's page titles at that point, and those
        // texts are what activeTabName is compared against.
        tabLayout.setupWithViewPager(viewPager);
        // Keeps one page on each side of the visible page alive. With three pages, the neighbours
        // of the shown tab keep their fragments and their selections.
        viewPager.setOffscreenPageLimit(1);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state, while the off-screen pages stop at started.
        advanceSearchViewPagerAdapter = new AdvanceSearchViewPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        // Page order matters. Position 0 is Content, 1 is User Profile and 2 is SP Way, and both
        // resetfragment and the SP Way branch of Apply cast the fragment at the current position
        // to the class added here.
        advanceSearchViewPagerAdapter.addFragment(new AdvanceSearch_Content_Fragment(), "Content");
        advanceSearchViewPagerAdapter.addFragment(new AdvanceSearch_UserProfile_Fragment(), "User Profile");

        advanceSearchViewPagerAdapter.addFragment(new AdvanceSearch_SPWay_Fragment(), "SP Way");

        viewPager.setAdapter(advanceSearchViewPagerAdapter);
         imgClose.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Calls the superclass back handling directly. This behaves the same as the
                 // onBackPressed override below, since that override only delegates.
                 AdvanceSearch.super.onBackPressed();

             }
         });


        txtClearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the filters of the active tab only. See resetfragment for why a repeated
                // press can do nothing.
                resetfragment(activeTabName);

            }
        });

        // Apply dispatches on activeTabName. The three checks are separate ifs, but only one tab
        // name can match at a time, so at most one search is sent per press.
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("SEARCHED TEXT", SearchedText);
                // "Content" is compared with equals, so here the tab text must match the case
                // exactly. The other two tab checks ignore case.
                if (activeTabName.equals("Content")) {
                    setcontentfilters();

                }
                if (activeTabName.equalsIgnoreCase("User Profile")) {
                    Log.d("UserPrfoile--", Selectedvalue);
                    Log.e("STARTDATE", "" + StartDate);

                    Log.e("ENDDATE", "" + EndDate);

                    Log.e("Permenant", "" + isPermenantRole);
                    Log.e("Active", "" + isActive);

                    AdvanceSearch_UserProfile_Fragment obj = new AdvanceSearch_UserProfile_Fragment();

                    Log.d("DATA->11", "" + list.size());

                    // The category string selects which request is built. For example, " education
                    // " trims to "education", matches "Education" ignoring case and calls
                    // getEducation. The summary search accepts two spellings, and a value matching
                    // none of the six names sends nothing at all.
                    if (Selectedvalue.trim().equalsIgnoreCase("UserProfileSummary") || Selectedvalue.trim().equalsIgnoreCase("User Profile Summary")) {
                        getuserprofileSearchSummary();
                    } else if (Selectedvalue.trim().equalsIgnoreCase("SPECExperience")) {
                        getUserProfileSPECExperience();
                    } else if (Selectedvalue.trim().equalsIgnoreCase("ExternalExperience")) {
                        getExternalExperience();
                    } else if (Selectedvalue.trim().equalsIgnoreCase("Education")) {
                        getEducation();
                    } else if (Selectedvalue.trim().equalsIgnoreCase("Certifications")) {
                        getCertification();
                    } else if (Selectedvalue.trim().equalsIgnoreCase("ProfessionalMemebership")) {
                        getProfessionmembership();
                    }
                }
                // SP Way keeps its own request logic. The activity only fetches the fragment for
                // the current page and calls its getdata.
                if (activeTabName.equalsIgnoreCase("SP Way")) {
                    int currentfargment = viewPager.getCurrentItem();
                    AdvanceSearch_SPWay_Fragment obj = (AdvanceSearch_SPWay_Fragment) advanceSearchViewPagerAdapter.getItem(currentfargment);
                    obj.getdata();
                }
            }
        });
        //=======================================================on Tab Selected===============================================//
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab's text becomes the active name. Clearing the refresh guard lets
                // the next Clear Filter or tab change refresh this tab's fragment.
                activeTabName = tab.getText().toString();
                isFragmentRefreshed = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // TabLayout reports the tab being left before reporting the new one, so this
                // briefly holds the old tab's name and asks that tab's fragment to refresh. If
                // Clear Filter already ran on that tab, the guard is still true and this refresh
                // is skipped.
                activeTabName = tab.getText().toString();
                resetfragment(activeTabName);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.d("TABNAMES0", "" + tab.getText());
            }
        });
    }

    /**
     * The tab name picks the cast and the refresh method, while the pager position picks the
     * fragment instance. Both must refer to the same page for the cast to hold. After one refresh,
     * isFragmentRefreshed makes later calls return at once until onTabSelected clears it.
     */
    private void resetfragment(String activeTabName) {
        Log.d("TABNMAESPLS", activeTabName);
        int position = viewPager.getCurrentItem();
        Fragment currenttabfragmentname = advanceSearchViewPagerAdapter.getItem(position);
        // Early exit shared by the Clear Filter button and the tab-unselected path.
        if (isFragmentRefreshed)
            return;
        if (activeTabName.equalsIgnoreCase("Content")) {
            AdvanceSearch_Content_Fragment obj = (AdvanceSearch_Content_Fragment) currenttabfragmentname;
            obj.refreshFragment();
        }
        else if (activeTabName.equalsIgnoreCase("User Profile")) {
            AdvanceSearch_UserProfile_Fragment obj = (AdvanceSearch_UserProfile_Fragment) currenttabfragmentname;
            obj.refreshfragment();
        }

        else if (activeTabName.equalsIgnoreCase("SP Way")) {
            AdvanceSearch_SPWay_Fragment obj = (AdvanceSearch_SPWay_Fragment) currenttabfragmentname;
            obj.refreshfragment();
        }


        // Set even when the name matched none of the three tabs and nothing was refreshed.
        isFragmentRefreshed = true;
    }
  //=========================================SET CONTENT FILTERS========================================================//

    private void setcontentfilters() {
        // These empty lists are replaced by the stream results below.
        List<Integer> selectedcontentids = new ArrayList<>();
        List<Integer> selectedlevelids = new ArrayList<>();
        List<Integer> selectedverticalids = new ArrayList<>();
        List<Integer> selectedregionids = new ArrayList<>();
        List<Integer> selecteddepartmentids = new ArrayList<>();
        List<Integer> selectedprojectsids = new ArrayList<>();

        // Each stream keeps the selection order and yields one id per filter. For example,
        // selected filters with ids 4 and 9 become [4, 9], and an empty selection becomes an empty
        // list rather than null.
        selectedcontentids = selectedContent.stream().map(ResponseFilter::getId).collect(Collectors.toList());
        selectedregionids = selectedRegion.stream().map(ResponseFilter::getId).collect(Collectors.toList());
        selectedverticalids = selectedVertical.stream().map(ResponseFilter::getId).collect(Collectors.toList());
        selectedprojectsids = selectedProject.stream().map(ResponseFilter::getId).collect(Collectors.toList());
        selecteddepartmentids = selectedDepartment.stream().map(ResponseFilter::getId).collect(Collectors.toList());
        selectedlevelids = selectlevel.stream().map(ResponseFilter::getId).collect(Collectors.toList());
        Log.e("SELECTED IDS", "" + selectedcontentids);
        AdvanceSearchRequest request = new AdvanceSearchRequest();
        request.setSearch(SearchedText);
        request.setContentTypes(selectedcontentids);
        request.setProjects(selectedprojectsids);
        request.setLevels(selectedlevelids);
        request.setRegions(selectedregionids);
        request.setDepartments(selecteddepartmentids);
        request.setVerticals(selectedverticalids);
        // Without a connection, no request is built into a call and the loader is never shown.
        // Only the no-internet message appears.
        if (NetworkUtils.isNetworkConnected(AdvanceSearch.this)) {
            showLoading();
            // The auth token is read from SharedConfig at the moment of the call and passed to the
            // endpoint along with the request body.
            Call<ResponseListBaseModel<SearchResultItem>> call = Request.create().getAdvanceSearchResult(SharedConfig.getInstance(getApplicationContext()).getAuthToken(), request);
            call.enqueue(new Callback<ResponseListBaseModel<SearchResultItem>>() {
                @Override
                    public void onResponse(Call<ResponseListBaseModel<SearchResultItem>> call, Response<ResponseListBaseModel<SearchResultItem>> response) {
                   // The loader is hidden before the body is checked, so it also goes away on
                   // empty or non-200 answers.
                   hideLoading();

                        // All four checks must pass before results open. A null body, a
                        // status_code other than 200, null data or an empty list each lead to the
                        // toast. Short-circuiting means getData is called only on a non-null body.
                        if (response.body() != null && response.body().getStatus_code() == 200 && response.body().getData() != null && response.body().getData().size() > 0) {
                         List<SearchResultItem> List = new ArrayList<>();
                         List.clear();
                        List = response.body().getData();
                        // The results reach ContentResultFilter through the "result_data" extra,
                        // with the search text under "Searched Text". The Bundle given to
                        // startActivity is passed as its options argument, not as extras.
                        Intent tworsult = new Intent(AdvanceSearch.this,ContentResultFilter.class);
                         Bundle bundle = new Bundle();
                         bundle.putSerializable("DataList",(Serializable) List);
                         tworsult.putExtra("result_data",(Serializable) List);
                         tworsult.putExtra("Searched Text",SearchedText);
                         // The same Intent is also recorded as this activity's result with
                         // RESULT_OK. That result is delivered only to a caller that started this
                         // screen for a result, and only once this screen finishes.
                         setResult(RESULT_OK, tworsult);
                         startActivity(tworsult,bundle);

                    }
                    else{
                            Toast.makeText(getApplicationContext(),"No Data Found for "+SearchedText,Toast.LENGTH_SHORT).show();
                        }

                }

                @Override
                public void onFailure(Call<ResponseListBaseModel<SearchResultItem>> call, Throwable t) {

                    // A failed call only hides the loader, so the user sees no message.
                    hideLoading();

                }
            });
        } else
        Toast.makeText(getApplicationContext(), getString(R.string.no_internet_message),Toast.LENGTH_SHORT).show();
    }



//=========================================GET USERPROFILE SPEC EXPRIENCE ===================================================//

    private void getUserProfileSPECExperience() {
        // Splits list into nine id lists by category name and sends the SPEC experience search
        // with both dates. An empty list falls back to getUserProfilesWithoutAdvancefilter. Only a
        // non-empty profile list leads anywhere: unlike the other profile searches, an empty
        // result shows no toast.
        if (list.size()>0)
        {
            // Matching rules differ by category. The first five trim and ignore case, so " level "
            // and "LEVEL" both count as Level. SPdesignation ignores case without trimming.
            // Location, Designation and Department must match exactly. A filter whose name fits no
            // rule is left out of the request.
            List<Integer> levelids = list.stream().filter(filter -> filter.getCategoryname().trim().equalsIgnoreCase("Level")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> verticalids = list.stream().filter(filter -> filter.getCategoryname().trim().equalsIgnoreCase("Verticals")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> roids = list.stream().filter(filter -> filter.getCategoryname().trim().equalsIgnoreCase("rO")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> projectsids = list.stream().filter(filter -> filter.getCategoryname().trim().equalsIgnoreCase("Projects")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> functionids = list.stream().filter(filter -> filter.getCategoryname().trim().equalsIgnoreCase("Function")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> spdesignationids = list.stream().filter(filter -> filter.getCategoryname().equalsIgnoreCase("SPdesignation")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> locationids = list.stream().filter(filter -> filter.getCategoryname().equals("Location")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> desginationids = list.stream().filter(filter -> filter.getCategoryname().equals("Designation")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> departmentids = list.stream().filter(filter -> filter.getCategoryname().equals("Department")).map(ResponseFilter::getId).collect(Collectors.toList());

            UserProfileSPECExperienceSearch request = new UserProfileSPECExperienceSearch();
            request.setLevel(levelids);
            request.setVerticals(verticalids);
            request.setRO(roids);
            request.setProjects(projectsids);
            request.setFunction(functionids);
            request.setSpdesignation(spdesignationids);
            request.setDesgination(desginationids);
            request.setLocation(locationids);
            request.setDepartment(departmentids);
            request.setSearch(SearchedText);
            request.setStartDate(StartDate);
            request.setEndDate(EndDate);
            // The loader is shown only after the connectivity check passes, so the offline path
            // never has to hide it.
            if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
               showLoading();
               Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call = Request.create().getUSerSPECEXperienceSearch(SharedConfig.getInstance(getApplicationContext()).getAuthToken(),request);
               call.enqueue(new Callback<ResponseBaseModel<AdvanceSearchUserProfileResponse>>() {
                   @Override
                   public void onResponse(Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call, Response<ResponseBaseModel<AdvanceSearchUserProfileResponse>> response) {
                       hideLoading();
                       // Redirects only when a body exists and its profile list has at least one
                       // entry.
                       if(response.body()!=null&&response.body().getData().getProfileProp().size()>0)
                       {
                         redirecttotheuserprofile(response.body().getData().getProfileProp());
                       }
                   }

                   @Override
                   public void onFailure(Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call, Throwable t) {

                    hideLoading();
                   }
               });

            }
            else
                showToast(getResources().getString(R.string.no_internet_message));
        }else
        getUserProfilesWithoutAdvancefilter();
    }

    private void getExternalExperience() {
        // Same flow as the SPEC search for external experience. It builds nine id lists from list,
        // sends them with the dates, redirects on any profile, shows a toast on an empty result,
        // and falls back to the unfiltered search when list is empty.
        if (list.size()>0)
        {
            // company and industry are trimmed and compared ignoring case, the next four only
            // ignore case, and the last three must match exactly. A filter named "Location"
            // therefore never matches "exlocation", and "EXLOCATION" never matches "Location".
            List<Integer> companyids = list.stream().filter(filter -> filter.getCategoryname().trim().equalsIgnoreCase("company")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> industryids = list.stream().filter(filter -> filter.getCategoryname().trim().equalsIgnoreCase("industry")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> locationids = list.stream().filter(filter -> filter.getCategoryname().equalsIgnoreCase("exlocation")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> functionids = list.stream().filter(filter -> filter.getCategoryname().equalsIgnoreCase("function")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> roleids = list.stream().filter(filter -> filter.getCategoryname().equalsIgnoreCase("role")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> employmenttypeids = list.stream().filter(filter -> filter.getCategoryname().equalsIgnoreCase("employmentType")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> exlocationids = list.stream().filter(filter -> filter.getCategoryname().equals("Location")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> desginationids = list.stream().filter(filter -> filter.getCategoryname().equals("Designation")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> departmentids = list.stream().filter(filter -> filter.getCategoryname().equals("Department")).map(ResponseFilter::getId).collect(Collectors.toList());



            UserProfileExternalExperienceSearch request = new UserProfileExternalExperienceSearch();
            request.setSearch(SearchedText);
            request.setCompany(companyids);
            request.setExlocation(locationids);
            request.setFunction(functionids);
            request.setRole(roleids);
            request.setIndustry(industryids);
            request.setEmploymentType(employmenttypeids);
            request.setDepartment(departmentids);
            request.setDesgination(desginationids);
            // The names cross over here. locationids holds the "exlocation" filters and is passed
            // to setExlocation, while exlocationids holds the exact "Location" filters and is
            // passed to setLocation.
            request.setLocation(exlocationids);
            request.setStartDate(StartDate);
            request.setEndDate(EndDate);

            if (NetworkUtils.isNetworkConnected(getApplicationContext())) {

                showLoading();
                Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>>call = Request.create().getAdvanceSearchExternalExperience(SharedConfig.getInstance(AdvanceSearch.this).getAuthToken(),request);
                call.enqueue(new Callback<ResponseBaseModel<AdvanceSearchUserProfileResponse>>() {
                    @Override
                    public void onResponse(Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call, Response<ResponseBaseModel<AdvanceSearchUserProfileResponse>> response) {
                        hideLoading();
                        if(response.body()!=null&&response.body().getData().getProfileProp().size()>0)
                        {
                            redirecttotheuserprofile(response.body().getData().getProfileProp());
                        }
                        else{
                            Toast.makeText(AdvanceSearch.this,"No Data Found According to your Filter prefrence",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call, Throwable t) {
                     hideLoading();
                    }
                });
            }
            else
                showToast(getString(R.string.no_internet_message));
        }
        else{
            getUserProfilesWithoutAdvancefilter();}
    }

    private void getEducation() {
        // Education search with six case-insensitive categories plus the exact Location,
        // Designation and Department. Unlike the experience searches it sends no dates, and it
        // follows the same redirect, toast and fallback path.
        if (list.size()>0)
        {
            List<Integer> degreeids = list.stream().filter(filter -> filter.getCategoryname().equalsIgnoreCase("degree")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> nameofDegreeids = list.stream().filter(filter -> filter.getCategoryname().equalsIgnoreCase("nameofDegree")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> branchids = list.stream().filter(filter -> filter.getCategoryname().equalsIgnoreCase("branch")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> instituteids = list.stream().filter(filter -> filter.getCategoryname().equalsIgnoreCase("Institute")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> coursetypeids = list.stream().filter(filter -> filter.getCategoryname().equalsIgnoreCase("courseType")).map(ResponseFilter::getId).collect(Collectors.toList());
            // Year filters contribute their ids, not year numbers, because every list here is
            // built through getId.
            List<Integer> yearids = list.stream().filter(filter -> filter.getCategoryname().equalsIgnoreCase("year")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> locationids = list.stream().filter(filter -> filter.getCategoryname().equals("Location")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> desginationids = list.stream().filter(filter -> filter.getCategoryname().equals("Designation")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> departmentids = list.stream().filter(filter -> filter.getCategoryname().equals("Department")).map(ResponseFilter::getId).collect(Collectors.toList());


            UserProfileEducationSearch request = new UserProfileEducationSearch();
            request.setBranch(branchids);
            request.setDegree(degreeids);
            request.setNameofDegree(nameofDegreeids);
            request.setInstitute(instituteids);
            request.setCourseType(coursetypeids);
            request.setYear(yearids);
            request.setDepartment(departmentids);
            request.setLocation(locationids);
            request.setDesgination(desginationids);
            request.setSearch(SearchedText);
            if (NetworkUtils.isNetworkConnected(getApplicationContext())) {

                showLoading();
                Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>>call = Request.create().getAdvanceSearchEducation(SharedConfig.getInstance(AdvanceSearch.this).getAuthToken(),request);
                call.enqueue(new Callback<ResponseBaseModel<AdvanceSearchUserProfileResponse>>() {
                    @Override
                    public void onResponse(Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call, Response<ResponseBaseModel<AdvanceSearchUserProfileResponse>> response) {
                        hideLoading();
                        if(response.body()!=null&&response.body().getData().getProfileProp().size()>0)
                        {
                            redirecttotheuserprofile(response.body().getData().getProfileProp());
                        }
                        else{
                            Toast.makeText(AdvanceSearch.this,"No Data Found According to your Filter preference",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call, Throwable t) {
                        hideLoading();
                    }
                });

            }
            else
                showToast(getString(R.string.no_internet_message));
        }
        else{
            getUserProfilesWithoutAdvancefilter();}
    }

    private void getCertification() {

        // Certification search with four case-insensitive categories plus the three exact ones.
        // Like education it sends no dates, and it shares the same redirect, toast and fallback
        // path.
        if (list.size()>0)
        {
            List<Integer> certificationnameids = list.stream().filter(filter -> filter.getCategoryname().equalsIgnoreCase("certificationName")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> instituteids = list.stream().filter(filter -> filter.getCategoryname().equalsIgnoreCase("institute")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> certificationtypeids = list.stream().filter(filter -> filter.getCategoryname().equalsIgnoreCase("certificationtype")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> yearids = list.stream().filter(filter -> filter.getCategoryname().equalsIgnoreCase("year")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> locationids = list.stream().filter(filter -> filter.getCategoryname().equals("Location")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> desginationids = list.stream().filter(filter -> filter.getCategoryname().equals("Designation")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> departmentids = list.stream().filter(filter -> filter.getCategoryname().equals("Department")).map(ResponseFilter::getId).collect(Collectors.toList());

            UserProfileCertificationSearch request = new UserProfileCertificationSearch();
            request.setCertificationName(certificationnameids);
            request.setCertificationType(certificationtypeids);
            request.setInstitute(instituteids);
            request.setYear(yearids);
            request.setDepartment(departmentids);
            request.setDesgination(desginationids);
            request.setLocation(locationids);
            request.setSearch(SearchedText);

            // The auth token is taken from the activity context here, whereas the connectivity
            // check uses the application context.
            if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
               showLoading();

              Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call = Request.create().getAdvanceSearchCertification(SharedConfig.getInstance(AdvanceSearch.this).getAuthToken(),request);
              call.enqueue(new Callback<ResponseBaseModel<AdvanceSearchUserProfileResponse>>() {
                  @Override
                  public void onResponse(Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call, Response<ResponseBaseModel<AdvanceSearchUserProfileResponse>> response) {
                      hideLoading();
                      if(response.body()!=null&&response.body().getData().getProfileProp().size()>0)
                      {
                          redirecttotheuserprofile(response.body().getData().getProfileProp());
                      }
                      else{
                          Toast.makeText(AdvanceSearch.this,"No Data Found According to your Filter preference",Toast.LENGTH_SHORT).show();
                      }
                  }

                  @Override
                  public void onFailure(Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call, Throwable t) {
                       hideLoading();
                  }
              });
            }
            else
                showToast(getString(R.string.no_internet_message));
        }
        else{
            getUserProfilesWithoutAdvancefilter();}
    }

    private void getProfessionmembership() {
        // Professional membership search. MembershipTitle and Institute are trimmed and compared
        // ignoring case, the three shared categories must match exactly, and both dates are sent.
        if (list.size()>0)
        {
            List<Integer> membershiptitleidds = list.stream().filter(filter -> filter.getCategoryname().trim().equalsIgnoreCase("MembershipTitle")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> instituteids = list.stream().filter(filter -> filter.getCategoryname().trim().equalsIgnoreCase("Institute")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> locationids = list.stream().filter(filter -> filter.getCategoryname().equals("Location")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> desginationids = list.stream().filter(filter -> filter.getCategoryname().equals("Designation")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> departmentids = list.stream().filter(filter -> filter.getCategoryname().equals("Department")).map(ResponseFilter::getId).collect(Collectors.toList());

            UserProfileProfessionalMembershipSearch request = new UserProfileProfessionalMembershipSearch();
            request.setMembershipTitle(membershiptitleidds);
            request.setInstitute(instituteids);
            request.setDepartment(departmentids);
            request.setDesgination(desginationids);
            request.setLocation(locationids);
            request.setSearch(SearchedText);
            request.setStartDate(StartDate);
            request.setEndDate(EndDate);

            // Offline, the filtered request is dropped and only the no-internet toast is shown,
            // without trying the fallback search.
            if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
                showLoading();
                Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call = Request.create().getAdvanceSearchProfessionalMembership(SharedConfig.getInstance(AdvanceSearch.this).getAuthToken(),request);
                        call.enqueue(new Callback<ResponseBaseModel<AdvanceSearchUserProfileResponse>>() {
                            @Override
                            public void onResponse(Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call, Response<ResponseBaseModel<AdvanceSearchUserProfileResponse>> response) {
                               hideLoading();

                                if(response.body()!=null&&response.body().getData().getProfileProp().size()>0)
                                {
                                    redirecttotheuserprofile(response.body().getData().getProfileProp());
                                }
                                else{
                                    Toast.makeText(AdvanceSearch.this,"No Data Found According to your Filter preference",Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call, Throwable t) {
                               hideLoading();
                            }
                        });
            }
            else
                showToast(getString(R.string.no_internet_message));
        }else
        getUserProfilesWithoutAdvancefilter();
    }
 //=====================================================USER PROFILE SUMMARY===================================================//
    private void getuserprofileSearchSummary() {

        // Summary search, the only request that carries the active and permanent flags along with
        // the dates. As with the other profile searches, an empty filter list goes to the
        // unfiltered search instead.
        Log.d("LIST_SIZE",""+list.size());
        if(list.size()>0)
        {
            // Skill, interest and cadre names are compared case-sensitively, and only interest and
            // cadre are trimmed first. A filter named "Professional Skill " with a trailing space
            // is therefore left out, while "Cadre " is kept.
            List<Integer> skillsids = list.stream().filter(filter -> filter.getCategoryname().equals("Professional Skill")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> professionalinterestids = list.stream().filter(filter -> filter.getCategoryname().trim().equals("Professional Interest")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> cadreids = list.stream().filter(filter -> filter.getCategoryname().trim().equals("Cadre")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> locationids = list.stream().filter(filter -> filter.getCategoryname().equals("Location")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> desginationids = list.stream().filter(filter -> filter.getCategoryname().equals("Designation")).map(ResponseFilter::getId).collect(Collectors.toList());
            List<Integer> departmentids = list.stream().filter(filter -> filter.getCategoryname().equals("Department")).map(ResponseFilter::getId).collect(Collectors.toList());

            UserProfileSummarySearch request = new UserProfileSummarySearch();
            request.setCadre(cadreids);
            request.setProfessionalInterest(professionalinterestids);
            request.setProfessionalSkills(skillsids);
            request.setLocation(locationids);
            request.setDepartment(departmentids);
            request.setDesgination(desginationids);
            request.setStartDate(StartDate);
            request.setEndDate(EndDate);
            // Both flags are true unless the fragment reported otherwise through IsActive or
            // IsPermenantRole.
            request.setIsActive(isActive);
            request.setPermanentEmployee(isPermenantRole);
            request.setSearch(SearchedText);
            if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
                showLoading();
                Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call = Request.create().getAdvanceSearchUserProfileSummary(SharedConfig.getInstance(AdvanceSearch.this).getAuthToken(),request);
                call.enqueue(new Callback<ResponseBaseModel<AdvanceSearchUserProfileResponse>>() {
                    @Override
                    public void onResponse(Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call, Response<ResponseBaseModel<AdvanceSearchUserProfileResponse>> response) {
                        hideLoading();

                        // Any profile at all opens the results screen. An empty list shows the
                        // no-data toast.
                        if(response.body()!=null&&response.body().getData().getProfileProp().size()>0)
                        {
                          redirecttotheuserprofile(response.body().getData().getProfileProp());

                        }
                        else
                        {
                            Toast.makeText(AdvanceSearch.this,"No Data Found According to your Filter prefrence",Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call, Throwable t) {
                      hideLoading();

                    }
                });
            }
            else
                showToast(getString(R.string.no_internet_message));

        }
        else {
            getUserProfilesWithoutAdvancefilter();
        }

    }

    /**
     * Fallback used when no filters are chosen. It sends only the search text and the category
     * exactly as reported, untrimmed. It is reached only through the six Apply branches, so the
     * category is always one of those six names up to case and surrounding spaces.
     */
    private void getUserProfilesWithoutAdvancefilter() {
        Log.d("SELECTED VALUE",Selectedvalue);
        AdvanceSearchUserProfileRequest request = new AdvanceSearchUserProfileRequest();
        request.setSearch(SearchedText);
        request.setCategory(Selectedvalue);
        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
            showLoading();
            Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call = Request.create().getAdvancesearchUserProfile(SharedConfig.getInstance(AdvanceSearch.this).getAuthToken(),request);
            call.enqueue(new Callback<ResponseBaseModel<AdvanceSearchUserProfileResponse>>() {
                @Override
                public void onResponse(Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call, Response<ResponseBaseModel<AdvanceSearchUserProfileResponse>> response) {

                    hideLoading();
                    // Same redirect rule as the filtered searches. On failure the loader is hidden
                    // and only a log line is written.
                    if (response.body() != null && response.body().getData().getProfileProp().size() > 0) {
                        redirecttotheuserprofile((response.body().getData().getProfileProp()));


                    } else {
                        Toast.makeText(AdvanceSearch.this, "No Data Found According to your Filter prefrence", Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call, Throwable t) {
                    hideLoading();
                    Log.d("FAILURE","failure");
                }
            });
        }
        else {
            showToast(getString(R.string.no_internet_message));
        }
    }

    /**
     * Copies the items into an ArrayList because Bundle.putParcelableArrayList accepts only that
     * type. The list reaches AdvanceSearchUserProfiles under the key "mylist". This activity is
     * not finished, so pressing Back returns to it.
     */
    private void redirecttotheuserprofile(List<AdvanceSearchUserProfileResponse.ProfilePropItem> response) {

        ArrayList<AdvanceSearchUserProfileResponse.ProfilePropItem> mylist = new ArrayList<>();
        mylist.addAll(response);
        Intent tworsult = new Intent(AdvanceSearch.this, AdvanceSearchUserProfiles.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("mylist", mylist);
        tworsult.putExtras(bundle);
        startActivity(tworsult);
    }

    /**
     * Called by the User Profile fragment. The field is pointed at the list object the fragment
     * passes in, so Apply reads whatever that list holds at the moment of the press.
     */
    @Override
    public void onButtonClicked(String value, List<ResponseFilter> list) {
        Selectedvalue = value;
       this.list = list;
    }

    @Override
    public void onStartDate(String startDate) {
        // Dates are stored as given, and no format check happens here or before sending.
        StartDate = startDate;

    }

    @Override
    public void onEndDate(String EndDate) {
        this.EndDate = EndDate;

    }

    @Override
    public void IsPermenantRole(boolean IsPermenantRole) {
        // Only getuserprofileSearchSummary reads this flag, and IsActive below works the same way
        // for isActive.
        this.isPermenantRole = IsPermenantRole;

    }

    @Override
    public void IsActive(boolean IsActive) {
        this.isActive = IsActive;

    }

    @Override
    public void onSelectionListner(List<ResponseFilter> selectedContent, List<ResponseFilter> selectedLevels, List<ResponseFilter> selectedVertical, List<ResponseFilter> selectedRegion, List<ResponseFilter> selectedDepartment, List<ResponseFilter> selectedProjects, List<ResponseFilter> selectedServices) {
        // Replaces the stored content selections with the lists the fragment passes in.
        // setcontentfilters reads them on Apply.
        this.selectedContent = selectedContent;
        this.selectlevel = selectedLevels;
        this.selectedVertical = selectedVertical;
        this.selectedRegion = selectedRegion;
        this.selectedDepartment = selectedDepartment;
        this.selectedProject = selectedProjects;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("CURRENT TAB",""+viewPager.getCurrentItem());
        // Notifies the adapter on every resume, for example when returning from a results screen,
        // so the pager consults its adapter again about the pages it shows.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.getCurrentItem();
    }

    /**
     * Hides Apply when given "YES" in any case, and shows it for anything else, such as "no" or an
     * empty string.
     */
    public void getButtonVisibility(String newstring) {
        if(newstring.equalsIgnoreCase("YES"))
            btnApply.setVisibility(View.GONE);
        else
            btnApply.setVisibility(View.VISIBLE);
    }
}
