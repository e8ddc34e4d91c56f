/*
 * Drives a user-profile search screen. It reads the search text from the hosting activity's
 * intent, fetches category-specific filter options and a separate unfiltered profile list from the
 * backend, and shows them in recycler views. Six category tabs each set SelectedCategory, reload
 * the options and show or hide the date and radio controls. Every option check, date pick, radio
 * change and tab change is reported to the host through OnFragmentInteractionListener. The fields
 * lstdata and selecteditemslist are shared by both option adapters, the tab handlers and
 * refreshfragment, while onResume and setMenuVisibility reset the screen and switch between the
 * profile list and the advanced-filter panel.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter.AdvanceFilterSelectionAdapter;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter.FilterSelectionAdapter;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter.UserProfileListWithoutFilterAdapter;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.AdvanceSearchUserProfileRequest;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.AdvanceSearchUserProfileResponse;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.ProfilePropItem;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.UserProfiles;
import com.example.sparkapplication.sparkapplication.Helper.CommonUtils;
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBaseModel;
import com.talvotix.kms.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvanceSearch_UserProfile_Fragment extends Fragment {


    /**
     * Option list shown in the normal panel; it is filled from lstdata after each category
     * request.
     */
    RecyclerView rvuserprofilecategories;
    /**
     * Option list shown in the advanced-filter panel, backed by the same lstdata instance as the
     * normal panel.
     */
    RecyclerView rvuserprofilecategoriesadvancefilters;

    /**
     * The six category tabs. The handlers give the selected tab a white background and every other
     * tab grey_white, so each handler must set all six colours.
     */
    RelativeLayout relcertification, releducation, reluserprofilesummary;
    RelativeLayout relprofessionalmembership, relexternalexperience, relspexexperience;
    /**
     * Yes/No groups shown only for the summary category; a listener turns the checked button's
     * label into a boolean for the host.
     */
    RadioGroup rgIsPermenant, rgisActive;

    FilterSelectionAdapter userProfileSelectionAdapter;

    TextView txtDateHeading;
    RelativeLayout relStartDate, relEndDate;

    /**
     * Replaced in onViewCreated by the intent extra, and sent as the search term in both the
     * option request and the unfiltered profile request.
     */
    String SearchedText = "";
    /**
     * Category string sent to the backend and passed to onButtonClicked. The tabs use
     * UserProfileSummary, SPECExperience, ExternalExperience, Education, Certifications and
     * ProfessionalMemebership exactly as spelled, and the backend receives those strings.
     */
    String SelectedCategory = "UserProfileSummary";
    private OnFragmentInteractionListener mListener;
    LinearLayout ll_userprofiles, ll_userprofileadvancefilters;
    LinearLayout parentLayout;

    RecyclerView rv_userprofiledata;
    LinearLayout linearlayout_radiogroup, ll_startdate, ll_enddate;

    TextView txtstartdate, txtEnddate;

    /**
     * Items the user has checked, added and removed by both adapters' callbacks. Tab clicks leave
     * it as is; only refreshfragment empties it. The list itself, not a copy, is what
     * onButtonClicked receives.
     */
    List<ResponseFilter> selecteditemslist = new ArrayList<>();
    /**
     * Options of the current category, cleared and rebuilt on every option response. Both adapters
     * are built on this same instance, so refreshfragment's setChecked(false) loop affects what
     * both of them display.
     */
    List<ResponseFilter> lstdata = new ArrayList<>();
    //FOR ADVANCED FILLTERS

    AdvanceFilterSelectionAdapter advanceFilterSelectionAdapter;
    Button btnFilter;

    String selectedstartdate = "", selecteenddate = "";

    TextView noDataTxt;
    Context context;

    /**
     * Rebuilt on every showUserProfiles response, never reused.
     */
    UserProfileListWithoutFilterAdapter userProfileListAdapter;

    /**
     * Looks up all views, wires the radio, date, filter and tab listeners, and then loads the
     * summary options once. The host activity's intent must carry the extra "Search Text".
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SearchedText = getActivity().getIntent().getStringExtra("Search Text");
        rvuserprofilecategories = view.findViewById(R.id.recyclerViewUserCategories);
        rvuserprofilecategoriesadvancefilters = view.findViewById(R.id.recyclerViewUserAdvancefilter);
        reluserprofilesummary = view.findViewById(R.id.reluserprofilesummary);
        relspexexperience = view.findViewById(R.id.relSPECEXperience);
        relexternalexperience = view.findViewById(R.id.relExternalExperience);

        rv_userprofiledata = view.findViewById(R.id.rv_userprofiledata);

        releducation = view.findViewById(R.id.relEducation);
        relcertification = view.findViewById(R.id.relCertification);
        relprofessionalmembership = view.findViewById(R.id.relProfessionalMembership);
        linearlayout_radiogroup = view.findViewById(R.id.linearlayout_radiogroup);

        txtstartdate = view.findViewById(R.id.txtStartDate);
        txtEnddate = view.findViewById(R.id.txtEnddate);

        ll_startdate = view.findViewById(R.id.ll_startdate);
        ll_enddate = view.findViewById(R.id.ll_enddate);

        ll_userprofileadvancefilters = view.findViewById(R.id.ll_userprofileadvancefilters);
        ll_userprofiles = view.findViewById(R.id.ll_userprofiles);
        rv_userprofiledata = view.findViewById(R.id.rv_userprofiledata);
        txtDateHeading = view.findViewById(R.id.txtJoiningDateHeading);
        relStartDate = view.findViewById(R.id.relStartDate);
        relEndDate = view.findViewById(R.id.relEndDate);
        rgIsPermenant = view.findViewById(R.id.rgIsPermenant);
        rgisActive = view.findViewById(R.id.rgisActive);

        parentLayout = view.findViewById(R.id.parentLayout);
        noDataTxt = view.findViewById(R.id.noDataTxt);

        Log.d("SEARCHED TEXT", "" + SearchedText);

        btnFilter = view.findViewById(R.id.btnFilter);

        // The label is read from the checked button, and "Yes" is compared ignoring case, so any
        // other label reports false. RadioGroup.check in reluserprofilesummaryClick also fires
        // this listener when the checked button changes, which reports true to the host.
        rgIsPermenant.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton button = (RadioButton) view.findViewById(checkedId);
                if (button.getText().toString().equalsIgnoreCase("Yes"))

                    mListener.IsPermenantRole(true);

                else
                    mListener.IsPermenantRole(false);
            }
        });

        // Mirrors the permanent-role group but reports through IsActive. A programmatic check of
        // rbisactiveyes reaches the host the same way.
        rgisActive.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton button = (RadioButton) view.findViewById(checkedId);

                if (button.getText().toString().equalsIgnoreCase("Yes"))
                    mListener.IsActive(true);
                else
                    mListener.IsActive(false);
            }
        });

        // The tag string passed to datePicker decides which listener method receives the picked
        // date. "StartDate" goes to onStartDate; anything else goes to onEndDate.
        ll_startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker(txtstartdate, "StartDate");
            }
        });

        ll_enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker(txtEnddate, "EndDate");
            }
        });

        // Swaps the profile list for the advanced-filter panel and tells the host activity "NO".
        // setMenuVisibility swaps them back when the page becomes visible again.
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_userprofiles.setVisibility(View.GONE);
                ll_userprofileadvancefilters.setVisibility(View.VISIBLE);
                AdvanceSearch activity = (AdvanceSearch) getActivity();
                if (activity != null)
                    activity.getButtonVisibility("NO");

            }
        });


        Log.d("SEARCHED TEXT", SearchedText);

        // Loads the summary options as soon as the view exists. Because onResume runs after
        // onViewCreated and calls reluserprofilesummaryClick, the first display issues this
        // request twice.
        getUserProfileData("UserProfileSummary");

        linearlayout_radiogroup.setVisibility(View.VISIBLE);

        // The summary tab shares its logic with onResume through reluserprofilesummaryClick, so
        // both paths reset the radios and dates the same way.
        reluserprofilesummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reluserprofilesummaryClick();

            }
        });

        // Pattern shared by the dated tabs (SPEC experience, external experience, professional
        // membership): set the category, reload options, hide the radios, highlight this tab, show
        // the date rows and blank their text. Only the displayed dates are blanked here; the host
        // hears about dates only from the picker and from onResume.
        relspexexperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectedCategory = "SPECExperience";
                getUserProfileData(SelectedCategory);
                linearlayout_radiogroup.setVisibility(View.GONE);

                reluserprofilesummary.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relspexexperience.setBackgroundColor(getResources().getColor(R.color.white));
                relexternalexperience.setBackgroundColor(getResources().getColor(R.color.grey_white));
                releducation.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relcertification.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relprofessionalmembership.setBackgroundColor(getResources().getColor(R.color.grey_white));
                txtDateHeading.setVisibility(View.VISIBLE);

                relStartDate.setVisibility(View.VISIBLE);
                relEndDate.setVisibility(View.VISIBLE);

                txtstartdate.setText("");
                txtEnddate.setText("");

                mListener.onButtonClicked(SelectedCategory, selecteditemslist);
            }
        });

        // Same steps as the SPEC experience tab, with its own category string and highlight.
        relexternalexperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectedCategory = "ExternalExperience";
                getUserProfileData(SelectedCategory);
                linearlayout_radiogroup.setVisibility(View.GONE);

                reluserprofilesummary.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relspexexperience.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relexternalexperience.setBackgroundColor(getResources().getColor(R.color.white));
                releducation.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relcertification.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relprofessionalmembership.setBackgroundColor(getResources().getColor(R.color.grey_white));
                txtDateHeading.setVisibility(View.VISIBLE);
                relStartDate.setVisibility(View.VISIBLE);
                relEndDate.setVisibility(View.VISIBLE);

                txtstartdate.setText("");
                txtEnddate.setText("");

                mListener.onButtonClicked(SelectedCategory, selecteditemslist);
            }
        });

        // Education and Certifications hide the date heading and rows instead of blanking them.
        // Any date text already shown stays in the hidden views.
        releducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectedCategory = "Education";
                getUserProfileData(SelectedCategory);
                linearlayout_radiogroup.setVisibility(View.GONE);

                reluserprofilesummary.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relspexexperience.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relexternalexperience.setBackgroundColor(getResources().getColor(R.color.grey_white));
                releducation.setBackgroundColor(getResources().getColor(R.color.white));
                relcertification.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relprofessionalmembership.setBackgroundColor(getResources().getColor(R.color.grey_white));
                txtDateHeading.setVisibility(View.GONE);
                relStartDate.setVisibility(View.GONE);
                relEndDate.setVisibility(View.GONE);

                mListener.onButtonClicked(SelectedCategory, selecteditemslist);

            }
        });

        // Same undated pattern as Education, with the Certifications category.
        relcertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectedCategory = "Certifications";
                getUserProfileData(SelectedCategory);
                linearlayout_radiogroup.setVisibility(View.GONE);

                reluserprofilesummary.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relspexexperience.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relexternalexperience.setBackgroundColor(getResources().getColor(R.color.grey_white));
                releducation.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relcertification.setBackgroundColor(getResources().getColor(R.color.white));
                relprofessionalmembership.setBackgroundColor(getResources().getColor(R.color.grey_white));
                txtDateHeading.setVisibility(View.GONE);
                relStartDate.setVisibility(View.GONE);
                relEndDate.setVisibility(View.GONE);
                mListener.onButtonClicked(SelectedCategory, selecteditemslist);

            }
        });

        // Dated pattern again. The category string keeps its exact spelling because the backend
        // receives it as sent.
        relprofessionalmembership.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectedCategory = "ProfessionalMemebership";
                getUserProfileData(SelectedCategory);
                linearlayout_radiogroup.setVisibility(View.GONE);

                reluserprofilesummary.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relspexexperience.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relexternalexperience.setBackgroundColor(getResources().getColor(R.color.grey_white));
                releducation.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relcertification.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relprofessionalmembership.setBackgroundColor(getResources().getColor(R.color.white));
                txtDateHeading.setVisibility(View.VISIBLE);

                relStartDate.setVisibility(View.VISIBLE);
                relEndDate.setVisibility(View.VISIBLE);

                txtstartdate.setText("");
                txtEnddate.setText("");

                mListener.onButtonClicked(SelectedCategory, selecteditemslist);
            }
        });

    }

    /**
     * Selects the summary tab. It is called from the tab click and from onResume. It is the only
     * tab that shows the radio groups, and it forces both to Yes, which through the listeners
     * reports true to the host whenever the selection actually changes. It then reports the
     * category with the current selection list.
     */
    public void reluserprofilesummaryClick() {
        SelectedCategory = "UserProfileSummary";
        getUserProfileData("UserProfileSummary");
        linearlayout_radiogroup.setVisibility(View.VISIBLE);
        reluserprofilesummary.setBackgroundColor(getResources().getColor(R.color.white));
        relspexexperience.setBackgroundColor(getResources().getColor(R.color.grey_white));
        relexternalexperience.setBackgroundColor(getResources().getColor(R.color.grey_white));
        releducation.setBackgroundColor(getResources().getColor(R.color.grey_white));
        relcertification.setBackgroundColor(getResources().getColor(R.color.grey_white));
        relprofessionalmembership.setBackgroundColor(getResources().getColor(R.color.grey_white));
        txtDateHeading.setVisibility(View.VISIBLE);
        relStartDate.setVisibility(View.VISIBLE);
        relEndDate.setVisibility(View.VISIBLE);

        rgIsPermenant.check(R.id.rbpermenantempyes);
        rgisActive.check(R.id.rbisactiveyes);

        txtstartdate.setText("");
        txtEnddate.setText("");
        rgIsPermenant.check(R.id.rbpermenantempyes);
        rgisActive.check(R.id.rbisactiveyes);

        mListener.onButtonClicked(SelectedCategory, selecteditemslist);
    }


    /**
     * Stores the context here because getUserProfileData passes it to NetworkUtils for the
     * connectivity check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getContext();
        return inflater.inflate(R.layout.fragment_advance_search__user_profile, container, false);
    }

    /**
     * Holds the single tracked dialog. showLoading dismisses the tracked one before opening
     * another, so only the dialog referenced here can later be dismissed by hideLoading.
     */
    private ProgressDialog mProgressDialog;

    public void showLoading() {
        hideLoading();
        mProgressDialog = CommonUtils.showLoadingDialog(getActivity());
    }

    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Fetches the filter options for one category and rebuilds both option adapters from the
     * reply. Without a network connection it shows the no-data text and a toast instead of sending
     * a request.
     */
    private void getUserProfileData(String category) {
        Log.d("YES ", "DD");
        mProgressDialog = CommonUtils.showLoadingDialog(getActivity());
        if (NetworkUtils.isNetworkConnected(context)) {
            showLoading();

            AdvanceSearchUserProfileRequest request = new AdvanceSearchUserProfileRequest();
            request.setSearch(SearchedText);
            request.setCategory(category);

            // enqueue returns at once. Retrofit on Android runs the callback later on the main
            // thread, so the code after this call runs before any response is handled.
            Request.create().getAdvancesearchUserProfile(SharedConfig.getInstance(getActivity()).getAuthToken(), request).enqueue(new Callback<ResponseBaseModel<AdvanceSearchUserProfileResponse>>() {
                @Override
                public void onResponse(Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call, Response<ResponseBaseModel<AdvanceSearchUserProfileResponse>> response) {
                    // Cleared on every reply, even an error reply, so options from the previous
                    // category never mix with the new ones.
                    lstdata.clear();
                    List<AdvanceSearchUserProfileResponse.UserSearchLeftItem> arrayList = new ArrayList<>();
                    if (response.body() != null) {

                        // Options are built only for status 200 with data present. For example,
                        // three UserSearchLeft items become three ResponseFilter entries, each
                        // with id, title from name and categoryname from typeName, and the parent
                        // layout is shown. Zero items show the no-data text, yet both adapters are
                        // still built below over the empty list.
                        if (response.body().getStatus_code() == 200 && response.body().getData() != null) {
                            arrayList = response.body().getData().getUserSearchLeft();
                            if (arrayList.size() > 0) {
                                parentLayout.setVisibility(View.VISIBLE);
                                noDataTxt.setVisibility(View.GONE);
                                for (int i = 0; i < arrayList.size(); i++) {
                                    ResponseFilter item = new ResponseFilter();
                                    item.setId(arrayList.get(i).getId());
                                    item.setTitle(arrayList.get(i).getName());
                                    item.setCategoryname(arrayList.get(i).getTypeName());
                                    lstdata.add(item);
                                }
                            } else {
                                parentLayout.setVisibility(View.GONE);
                                noDataTxt.setVisibility(View.VISIBLE);
                            }
                        } else {
                            parentLayout.setVisibility(View.GONE);
                            noDataTxt.setVisibility(View.VISIBLE);
                        }

                        // Both the check and uncheck callbacks report the whole selection together
                        // with the category current at click time. remove(Object) uses
                        // ResponseFilter's equals to find the item to drop.
                        userProfileSelectionAdapter = new FilterSelectionAdapter(lstdata, AdvanceSearch_UserProfile_Fragment.this, new FilterSelectionAdapter.OnItemCheckListener() {
                            @Override
                            public void onItemCheck(ResponseFilter item) {
                                selecteditemslist.add(item);
                                mListener.onButtonClicked(SelectedCategory, selecteditemslist);
                            }

                            @Override
                            public void onItemUncheck(ResponseFilter item) {
                                selecteditemslist.remove(item);
                                mListener.onButtonClicked(SelectedCategory, selecteditemslist);
                            }
                        });

                        userProfileSelectionAdapter.notifyDataSetChanged();
                        rvuserprofilecategories.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rvuserprofilecategories.setAdapter(userProfileSelectionAdapter);


                        // Advanced-panel adapter with the same callbacks. It writes into the same
                        // selecteditemslist, so checks made in either panel accumulate in one
                        // list.
                        advanceFilterSelectionAdapter = new AdvanceFilterSelectionAdapter(lstdata, AdvanceSearch_UserProfile_Fragment.this, new AdvanceFilterSelectionAdapter.OnItemCheckListener() {
                            @Override
                            public void onItemCheck(ResponseFilter item) {
                                selecteditemslist.add(item);
                                mListener.onButtonClicked(SelectedCategory, selecteditemslist);
                            }

                            @Override
                            public void onItemUncheck(ResponseFilter item) {
                                selecteditemslist.remove(item);
                                mListener.onButtonClicked(SelectedCategory, selecteditemslist);

                            }
                        });

                        userProfileSelectionAdapter.notifyDataSetChanged();
                        rvuserprofilecategories.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rvuserprofilecategories.setAdapter(userProfileSelectionAdapter);

                        // Gives the advanced panel its own layout manager, because a LayoutManager
                        // instance cannot be shared between two RecyclerViews.
                        advanceFilterSelectionAdapter.notifyDataSetChanged();
                        rvuserprofilecategoriesadvancefilters.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rvuserprofilecategoriesadvancefilters.setAdapter(advanceFilterSelectionAdapter);

                        Log.d("SIZE OF Arraylist", "" + arrayList.size());

                    } else {
                        // A reply with no body, for example an HTTP error, shows the no-data text
                        // and leaves the previous adapters attached to the now-empty lstdata.
                        parentLayout.setVisibility(View.GONE);
                        noDataTxt.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onFailure(Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> call, Throwable t) {
                }
            });
            hideLoading();
        } else {
            // Offline path: the request is skipped entirely, so lstdata and the adapters keep
            // their previous content behind the no-data text.
            hideLoading();
            Toast.makeText(getActivity(), "No internet available at this moment", Toast.LENGTH_SHORT).show();
            parentLayout.setVisibility(View.GONE);
            noDataTxt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every other method calls mListener without a null check, so the host must implement the
     * interface. onAttach runs before onCreateView, so the field is set before any view listener
     * can fire. A host without the interface fails here with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    //    implementing the datepicker

    void datePicker(final TextView txtDate, String from) {
        try {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.AlertDialogCustom_Destructive,

                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            Calendar cal = Calendar.getInstance();
                            cal.set(year, monthOfYear, dayOfMonth);
                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");

                            txtDate.setText(sdf1.format(cal.getTime()));
                            if (from.equalsIgnoreCase("StartDate"))
                                mListener.onStartDate(sdf1.format(cal.getTime()));
                            else
                                mListener.onEndDate(sdf1.format(cal.getTime()));
                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        } catch (Exception ex) {
            Log.e("TAG", ex.getMessage());
        }
    }

    /**
     * Callbacks the host activity must provide. Dates arrive as dd-MM-yyyy strings, or as "" from
     * onResume. The radio groups report Yes as true. onButtonClicked receives the current category
     * and the live selection list.
     */
    public interface OnFragmentInteractionListener {
        void onStartDate(String date);

        void onEndDate(String date);

        void IsActive(boolean isactive);

        void IsPermenantRole(boolean ispermenant);

        void onButtonClicked(String value, List<ResponseFilter> list);
    }


    /**
     * Clears the selection and the shown dates, unchecks every option in lstdata and reloads the
     * unfiltered profile list. It does not notify the host of the cleared dates; onResume does
     * that itself before calling here.
     */
    public void refreshfragment() {

        selecteditemslist.clear();
        txtstartdate.setText("");
        txtEnddate.setText("");
        for (int i = 0; i < lstdata.size(); i++) {
            lstdata.get(i).setChecked(false);
        }

        showUserProfiles();


    }

    /**
     * Order matters. The host's dates are blanked first, then the selection is emptied, and last
     * the summary tab is reselected, so the final onButtonClicked carries UserProfileSummary with
     * an empty list.
     */
    @Override
    public void onResume() {
        super.onResume();
        mListener.onEndDate("");
        mListener.onStartDate("");
        refreshfragment();
        reluserprofilesummaryClick();
    }

    /**
     * Used here as a page-visibility signal. On becoming visible it restores the profile-list
     * panel, hides the advanced-filter panel, reloads the profiles and tells the host "YES". On
     * becoming hidden it only tells the host "NO". The null check covers calls made while no
     * activity is attached.
     */
    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
        Log.d("SHOW ", "" + isVisibleToUser);
        if (isVisibleToUser) {
            AdvanceSearch activity = (AdvanceSearch) getActivity();
            if (activity != null) {
                activity.getButtonVisibility("YES");
                ll_userprofiles.setVisibility(View.VISIBLE);
                showUserProfiles();
                ll_userprofileadvancefilters.setVisibility(View.GONE);
            }
        } else{
            AdvanceSearch activity = (AdvanceSearch) getActivity();
            if (activity != null)
                activity.getButtonVisibility("NO");
        }
    }

    /**
     * Requests profiles for the search text alone, with no category or filters. A reply without a
     * body or data returns early and leaves the previous adapter in place. Otherwise the profile
     * items are copied into a new list and shown through a new adapter.
     */
    private void showUserProfiles() {

        AdvanceSearchUserProfileRequest request = new AdvanceSearchUserProfileRequest();
        request.setSearch(SearchedText);

        Request.create().getAdvanceSearchUserProfileWithoutFilter(SharedConfig.getInstance(getActivity()).getAuthToken(), request).enqueue(new Callback<ResponseBaseModel<UserProfiles>>() {
            @Override
            public void onResponse(Call<ResponseBaseModel<UserProfiles>> call, Response<ResponseBaseModel<UserProfiles>> response) {
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                Log.d("LOG>D", "" + response.body().getStatus_code());
                Log.d("DATA", "" + response.body().getData().getProfileProp().size());
                ArrayList<ProfilePropItem> arrayList = new ArrayList<>();
                arrayList.addAll(response.body().getData().getProfileProp());

                userProfileListAdapter = new UserProfileListWithoutFilterAdapter(arrayList, getActivity());
                rv_userprofiledata.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                rv_userprofiledata.setAdapter(userProfileListAdapter);
                userProfileListAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<ResponseBaseModel<UserProfiles>> call, Throwable t) {

            }
        });
    }

}
