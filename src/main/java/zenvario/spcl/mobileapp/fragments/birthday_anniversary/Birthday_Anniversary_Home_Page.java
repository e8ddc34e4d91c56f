/*
 * Shows the day's birthdays and job anniversaries in two tabs, each a two-column grid with an
 * alphabet index bar. When the view is created, it reads event and occurrence option records from
 * the local database, tints the tabs with the theme color and requests the birthday list at once.
 * Tapping a tab switches the visible result panel and sends that tab's request through
 * BirthdayAnniversaryAsync, with this fragment as the callback. The success handlers parse the
 * "Data" array into detail models, sort them and bind new adapters. The adapters call back through
 * the alphabet interface to filter or scroll a list, using one shared grid layout manager. A
 * static tab marker in Constants decides whether an empty response shows a "no records" message.
 */
package zenvario.spcl.mobileapp.fragments.birthday_anniversary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.birthday_anniversary.BirthdayAnniversaryAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.birthday_anniversary.birthday.BirthdayListAdapter;
import zenvario.spcl.mobileapp.fragments.birthday_anniversary.birthday.JobAnniversaryListAdapter;
import zenvario.spcl.mobileapp.fragments.birthday_anniversary.birthday.alphabet_birth_anni_interface;
import zenvario.spcl.mobileapp.interfaces.birthday_anniversary.Birthday_anniversary_response_interface;
import zenvario.spcl.mobileapp.model.birthday_anniversary.BirthdayAnniversary_Events.BirthdayAnniversaryEventDetail_Model;
import zenvario.spcl.mobileapp.model.birthday_anniversary.BirthdayAnniversary_Events.BirthdayAnniversary_Event_Model;
import zenvario.spcl.mobileapp.model.birthday_anniversary.BirthdayAnniversary_Events.BirthdayAnniversary_Occurrence_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that is its own web-service callback (birthday and anniversary results) and its own
 * alphabet callback for the two list adapters. Birthday results and anniversary results are kept
 * in separate lists, so switching tabs does not overwrite the other tab's data.
 */
public class Birthday_Anniversary_Home_Page extends Fragment implements Birthday_anniversary_response_interface, alphabet_birth_anni_interface {
    //Variables
    private IndexFastScrollRecyclerView birthday_fast_scroller_recycler, job_anniversary_fast_scroller_recycler;
    /**
     * Root view inflated in onCreateView and returned to the framework; every widget field below
     * is looked up from it.
     */
    private View view;
    private LinearLayout linearLayoutBirthdayTab, linearLayoutJobAnniversaryTab, linearLayoutShowJobAnniResult, linearLayoutShowBirthdayResult;
    private CustomTextView textViewBirthday, textViewJobAnniversary, textViewTodaysDate, textView_Record_Not_Found_Birthday, textView_Record_Not_Found_Job_Anniversary;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme color string from SPCL_UniversalFunctions. It is passed to Color.parseColor for every
     * tab tint, so it must be in a format that method accepts, or the tint step throws.
     */
    private String colorTheme;
    private String stringTodaysDate = "";
    /**
     * Each logging loop overwrites these, so they end up holding the value of the last record. The
     * requests themselves read the list entries by index instead.
     */
    String stringEventValue, stringOccurrenceValue;
    /**
     * Event option records read from the local database. Index 0 is sent for the birthday request
     * and index 1 for the job anniversary request, so the table needs at least two rows.
     */
    ArrayList<BirthdayAnniversary_Event_Model> birthdayAnniversaryEventModelArrayList;
    /**
     * Occurrence option records from the local database. Both requests send index 0.
     */
    ArrayList<BirthdayAnniversary_Occurrence_Model> birthdayAnniversaryOccurrenceModelArrayList;
    /**
     * Parsed results: the first list is filled by birthday_onSuccess and the second by
     * anniversary_onSuccess. The alphabet callbacks read these full lists, never the filtered
     * copies handed to adapters.
     */
    ArrayList<BirthdayAnniversaryEventDetail_Model> birthdayAnniversaryEventDetailsArrayList, birthdayAnniversaryEventDetailsArrayList_New;
    private String stringMessages;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    BirthdayListAdapter birthdayListAdapter;
    JobAnniversaryListAdapter jobAnniversaryListAdapter;
    /**
     * Shared by both recyclers. Whichever of birthdayRecyclerView, jobAnniversaryRecyclerView or
     * getAlphabet ran last owns it, and the scroll callbacks use that instance.
     */
    public GridLayoutManager mLayoutManager;
    /**
     * Cached in onCreate and later given to the async requests and the adapters.
     */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Initialization
        spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        // Applies the font theme and reads the color theme before any view is styled, because the
        // tab tint below depends on colorTheme.
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        // Database helper used only here, to read the event and occurrence option tables.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_birthday_anniversary_home_page, container, false);
        linearLayoutBirthdayTab = view.findViewById(R.id.linearLayoutBirthdayTab);
        linearLayoutJobAnniversaryTab = view.findViewById(R.id.linearLayoutJobAnniversaryTab);
        birthday_fast_scroller_recycler = view.findViewById(R.id.birthday_fast_scroller_recycler);
        job_anniversary_fast_scroller_recycler = view.findViewById(R.id.job_anniversary_fast_scroller_recycler);
        linearLayoutShowJobAnniResult = view.findViewById(R.id.linearLayoutShowJobAnniResult);
        linearLayoutShowBirthdayResult = view.findViewById(R.id.linearLayoutShowBirthdayResult);
        textViewBirthday = view.findViewById(R.id.textViewBirthday);
        textViewJobAnniversary = view.findViewById(R.id.textViewJobAnniversary);
        textViewTodaysDate = view.findViewById(R.id.textViewTodaysDate);
        textView_Record_Not_Found_Birthday = view.findViewById(R.id.textView_Record_Not_Found_Birthday);
        textView_Record_Not_Found_Job_Anniversary = view.findViewById(R.id.textView_Record_Not_Found_Job_Anniversary);
        //Set background color on linearlayout Header
        Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        linearLayoutBirthdayTab.setBackground(drawable);

        // The casts assume the handler returns ArrayList instances. A different List type would
        // throw ClassCastException here.
        birthdayAnniversaryEventModelArrayList = (ArrayList<BirthdayAnniversary_Event_Model>) spcl_databaseHandler.getAllBirthday_Anni_Event_Records();
        birthdayAnniversaryOccurrenceModelArrayList = (ArrayList<BirthdayAnniversary_Occurrence_Model>) spcl_databaseHandler.getAllBirthday_Anni_Occ_Records();

        // Logs both lists. toString would throw if the handler returned null, so both queries must
        // return a list, even an empty one.
        Log.d("EventArrayList", birthdayAnniversaryEventModelArrayList.toString());
        Log.d("OccArrayList", birthdayAnniversaryOccurrenceModelArrayList.toString());

        //Birthday Indexfaster recycler

        birthday_fast_scroller_recycler = (IndexFastScrollRecyclerView) view.findViewById(R.id.birthday_fast_scroller_recycler);
        // Birthday index bar: visible, white letters on a dark bar with a highlighted current
        // letter and a thin stroke. The preview padding of 4 is replaced by 20 once
        // birthdayRecyclerView binds data.
        birthday_fast_scroller_recycler.setIndexTextSize(11);
        birthday_fast_scroller_recycler.setIndexBarTextColor("#FFFFFF");
        birthday_fast_scroller_recycler.setIndexBarColor("#33334c");
        birthday_fast_scroller_recycler.setIndexBarCornerRadius(3);
        birthday_fast_scroller_recycler.setIndexBarTransparentValue((float) 0.8);
        birthday_fast_scroller_recycler.setIndexbarMargin((float) 0.1);
        birthday_fast_scroller_recycler.setIndexbarWidth((float) 45);
        birthday_fast_scroller_recycler.setPreviewPadding(4);
        birthday_fast_scroller_recycler.setIndexBarVisibility(true);
        birthday_fast_scroller_recycler.setIndexbarHighLightTextColor("#000000");
        birthday_fast_scroller_recycler.setIndexBarHighLightTextVisibility(true);
        birthday_fast_scroller_recycler.setIndexBarStrokeVisibility(true);
        birthday_fast_scroller_recycler.setIndexBarStrokeWidth(1);
        birthday_fast_scroller_recycler.setActivated(true);
        birthday_fast_scroller_recycler.setPreviewVisibility(true);
        birthday_fast_scroller_recycler.setPressed(true);
        birthday_fast_scroller_recycler.setScrollBarFadeDuration(10);
        birthday_fast_scroller_recycler.setHovered(true);

        //Job Anniversary Indexfaster recycler
        job_anniversary_fast_scroller_recycler = (IndexFastScrollRecyclerView) view.findViewById(R.id.job_anniversary_fast_scroller_recycler);
        job_anniversary_fast_scroller_recycler.setIndexTextSize(10);
        job_anniversary_fast_scroller_recycler.setIndexBarTextColor("#FFFFFF");
        job_anniversary_fast_scroller_recycler.setIndexBarColor("#33334c");
        job_anniversary_fast_scroller_recycler.setIndexBarCornerRadius(3);
        job_anniversary_fast_scroller_recycler.setIndexBarTransparentValue((float) 0.8);
        job_anniversary_fast_scroller_recycler.setIndexbarMargin((float) 0.1);
        job_anniversary_fast_scroller_recycler.setIndexbarWidth((float) 40);
        job_anniversary_fast_scroller_recycler.setPreviewPadding(2);
        job_anniversary_fast_scroller_recycler.setIndexBarVisibility(false);
        job_anniversary_fast_scroller_recycler.setIndexbarHighLightTextColor("#33334c");
        job_anniversary_fast_scroller_recycler.setIndexBarHighLightTextVisibility(true);
        job_anniversary_fast_scroller_recycler.setIndexBarStrokeVisibility(true);
        job_anniversary_fast_scroller_recycler.setIndexBarStrokeWidth(1);
        job_anniversary_fast_scroller_recycler.setIndexBarStrokeColor("#000000");

        //Setting currentDate on TextView
        stringTodaysDate = currentDate();
        textViewTodaysDate.setText("Today (" + stringTodaysDate + ")");

        // Only logs each stored value. The request below does not depend on these loops.
        for (int i = 0; i < birthdayAnniversaryEventModelArrayList.size(); i++) {
            stringEventValue = birthdayAnniversaryEventModelArrayList.get(i).getValue();
            Log.d("stringEventValue", stringEventValue.toString());
        }
        for (int i = 0; i < birthdayAnniversaryOccurrenceModelArrayList.size(); i++) {
            stringOccurrenceValue = birthdayAnniversaryOccurrenceModelArrayList.get(i).getValue();
            Log.d("stringOccurrenceValue", stringOccurrenceValue.toString());
        }
        //Initial Birthday tab display
        Constants.BIRTHDAY_ANNIVERSARY_TAB_SELECTED = "BIRTHDAY";
        linearLayoutShowBirthdayResult.setVisibility(View.VISIBLE);
        linearLayoutShowJobAnniResult.setVisibility(View.GONE);
        //Make api call (birthday_list)
        if (Connectivity.isConnected(getContext())) {
            callBirthdayData(birthdayAnniversaryOccurrenceModelArrayList.get(0).getValue(), birthdayAnniversaryEventModelArrayList.get(0).getValue());
        } else {
            new GlobalToast().showToastMessage(getContext(), "Please check Internet connection.");
            linearLayoutShowBirthdayResult.setVisibility(View.GONE);
            linearLayoutShowJobAnniResult.setVisibility(View.GONE);
        }

        //Code to toggle events Birthday/Job Anniversary
        linearLayoutBirthdayTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearLayoutShowBirthdayResult.setVisibility(View.VISIBLE);
                linearLayoutShowJobAnniResult.setVisibility(View.GONE);
                // Hides any loader left over from a pending request. callBirthdayData shows it
                // again just below when a request is actually sent.
                spcl_universalFunctions.hideSpaceLoader(getContext());
                // Updated before the request, so that a late "no data" reply for the other tab
                // does not show its message on this tab.
                Constants.BIRTHDAY_ANNIVERSARY_TAB_SELECTED = "BIRTHDAY";
                Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
                // Selected tab gets the tinted shape and white text, and the other tab gets a flat
                // grey background with black text. The job anniversary handler mirrors this.
                linearLayoutBirthdayTab.setBackground(drawable);
                linearLayoutJobAnniversaryTab.setBackgroundColor(Color.parseColor("#EAE9E9"));
                textViewBirthday.setTextColor(Color.parseColor("#FFFFFF"));
                textViewJobAnniversary.setTextColor(Color.parseColor("#000000"));
                for (int i = 0; i < birthdayAnniversaryEventModelArrayList.size(); i++) {
                    stringEventValue = birthdayAnniversaryEventModelArrayList.get(i).getValue();
                    Log.d("stringEventValue", stringEventValue.toString());
                }
                for (int i = 0; i < birthdayAnniversaryOccurrenceModelArrayList.size(); i++) {
                    stringOccurrenceValue = birthdayAnniversaryOccurrenceModelArrayList.get(i).getValue();
                    Log.d("stringOccurrenceValue", stringOccurrenceValue.toString());
                }
                //Make api call (birthday_list)
                if (Connectivity.isConnected(getContext())) {
                    callBirthdayData(birthdayAnniversaryOccurrenceModelArrayList.get(0).getValue(), birthdayAnniversaryEventModelArrayList.get(0).getValue());
                } else {
                    new GlobalToast().showToastMessage(getContext(), "Please check Internet connection.");
                    linearLayoutShowBirthdayResult.setVisibility(View.GONE);
                    linearLayoutShowJobAnniResult.setVisibility(View.GONE);
                }

            }
        });
        // Job anniversary tab: mirror of the birthday tab handler, except that it sets the marker
        // to "JOBANNIVERSARY" and requests the anniversary list.
        linearLayoutJobAnniversaryTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearLayoutShowBirthdayResult.setVisibility(View.GONE);
                linearLayoutShowJobAnniResult.setVisibility(View.VISIBLE);
                spcl_universalFunctions.hideSpaceLoader(getContext());
                Constants.BIRTHDAY_ANNIVERSARY_TAB_SELECTED = "JOBANNIVERSARY";
                Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
                linearLayoutJobAnniversaryTab.setBackground(drawable);
                linearLayoutBirthdayTab.setBackgroundColor(Color.parseColor("#EAE9E9"));
                textViewJobAnniversary.setTextColor(Color.parseColor("#FFFFFF"));
                textViewBirthday.setTextColor(Color.parseColor("#000000"));
                for (int i = 0; i < birthdayAnniversaryEventModelArrayList.size(); i++) {
                    stringEventValue = birthdayAnniversaryEventModelArrayList.get(i).getValue();
                    Log.d("stringEventValue", stringEventValue.toString());
                }
                for (int i = 0; i < birthdayAnniversaryOccurrenceModelArrayList.size(); i++) {
                    stringOccurrenceValue = birthdayAnniversaryOccurrenceModelArrayList.get(i).getValue();
                    Log.d("stringOccurrenceValue", stringOccurrenceValue.toString());
                }
                //Make api call (job_anniversary_list)
                if (Connectivity.isConnected(getContext())) {
                    // Event row 1 selects the anniversary event. IndexOutOfBoundsException is
                    // thrown if the event table has fewer than two rows.
                    callAnniversaryData(birthdayAnniversaryOccurrenceModelArrayList.get(0).getValue(), birthdayAnniversaryEventModelArrayList.get(1).getValue());
                } else {
                    new GlobalToast().showToastMessage(getContext(), "Please check Internet connection.");
                    linearLayoutShowBirthdayResult.setVisibility(View.GONE);
                    linearLayoutShowJobAnniResult.setVisibility(View.GONE);
                }
            }
        });

        return view;
    }

    //Method to get currentDate
    private String currentDate() {
        String todaysDate = spcl_universalFunctions.todaysDate();
        return todaysDate;
    }

    //Method to make an api call (birthday_list)
    private void callBirthdayData(String stringOccurance, String stringEventValue) {
        spcl_universalFunctions.showSpaceLoader(getContext());
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("occurrence", stringOccurance);
            jsonObject.put("eventName", stringEventValue);
            BirthdayAnniversaryAsync.birthdayList(context, jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Method to make an api call (job_anniversary_list)
    private void callAnniversaryData(String stringOccurance, String stringEventValue) {
        spcl_universalFunctions.showSpaceLoader(getContext());
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("occurrence", stringOccurance);
            jsonObject.put("eventName", stringEventValue);
            BirthdayAnniversaryAsync.jobAnniversaryList(context, jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Webservice response interface (birthday_onSuccess)
    @Override
    public void birthday_onSuccess(boolean isTrue, JSONObject responseJson) {
        try {
            if (isTrue) {
                spcl_universalFunctions.hideSpaceLoader(getContext());
                textView_Record_Not_Found_Birthday.setVisibility(View.GONE);
                textView_Record_Not_Found_Job_Anniversary.setVisibility(View.GONE);
                stringMessages = responseJson.getString("Message");
                Log.d("BirthdayAnniMessage: ", stringMessages);
                JSONArray dataArray = responseJson.getJSONArray("Data");
                Log.d("dataArray:::", dataArray.toString());
                // The old list is emptied, and then a new list takes its place, so the rebinding
                // below always starts from this response only.
                if (birthdayAnniversaryEventDetailsArrayList != null) {
                    birthdayAnniversaryEventDetailsArrayList.clear();
                }
                if (dataArray != null) {
                    birthdayAnniversaryEventDetailsArrayList = new ArrayList<>();
                    // Each item needs every key read here, with UserId, DoSendwishes and
                    // AttachmentId as integers. For example, an item whose "UserId" is the text
                    // "abc" throws JSONException.
                    for (int i = 0; i < dataArray.length(); i++) {
                        BirthdayAnniversaryEventDetail_Model birthdayAnniversaryEventDetail_model = new BirthdayAnniversaryEventDetail_Model();
                        birthdayAnniversaryEventDetail_model.setTitle(dataArray.getJSONObject(i).getString("Title"));
                        birthdayAnniversaryEventDetail_model.setUserId(dataArray.getJSONObject(i).getInt("UserId"));
                        birthdayAnniversaryEventDetail_model.setEmployeId(dataArray.getJSONObject(i).getString("EmployeId"));
                        birthdayAnniversaryEventDetail_model.setFirstName(dataArray.getJSONObject(i).getString("FirstName"));
                        birthdayAnniversaryEventDetail_model.setLastName(dataArray.getJSONObject(i).getString("LastName"));
                        birthdayAnniversaryEventDetail_model.setEmail(dataArray.getJSONObject(i).getString("Email"));
                        if (dataArray.getJSONObject(i).getString("MobileNo") != null) {
                            birthdayAnniversaryEventDetail_model.setMobileNo(dataArray.getJSONObject(i).getString("MobileNo"));
                        } else {
                            birthdayAnniversaryEventDetail_model.setMobileNo("");
                        }
                        birthdayAnniversaryEventDetail_model.setDesignation(dataArray.getJSONObject(i).getString("Designation"));
                        birthdayAnniversaryEventDetail_model.setDoSendwishes(dataArray.getJSONObject(i).getInt("DoSendwishes"));
                        birthdayAnniversaryEventDetail_model.setEventDate(dataArray.getJSONObject(i).getString("EventDate"));
                        birthdayAnniversaryEventDetail_model.setOldness(dataArray.getJSONObject(i).getString("Oldness"));
                        birthdayAnniversaryEventDetail_model.setOrdinal(dataArray.getJSONObject(i).getString("Ordinal"));
                        birthdayAnniversaryEventDetail_model.setEventType(dataArray.getJSONObject(i).getString("EventType"));
                        birthdayAnniversaryEventDetail_model.setOccurrence(dataArray.getJSONObject(i).getString("Occurrence"));
                        birthdayAnniversaryEventDetail_model.setAttachmentId(dataArray.getJSONObject(i).getInt("AttachmentId"));
                        birthdayAnniversaryEventDetail_model.setUserProfileImage(dataArray.getJSONObject(i).getString("UserProfileImage"));
                        birthdayAnniversaryEventDetail_model.setEventDetails(dataArray.getJSONObject(i).getString("eventDetails"));
                        birthdayAnniversaryEventDetailsArrayList.add(birthdayAnniversaryEventDetail_model);
                    }
                    //Calling birthdayrecyclerview method
                    birthday_fast_scroller_recycler.setVisibility(View.VISIBLE);
                    birthdayRecyclerView();
                } else {
                    // Shows the server's own "Message" text as a toast.
                    new GlobalToast().showToastMessage(getContext(), stringMessages);
                }

            } else {
                spcl_universalFunctions.hideSpaceLoader(getContext());
                birthday_fast_scroller_recycler.setVisibility(View.GONE);
                // The marker check keeps a birthday reply that arrives after the user switched
                // tabs from writing a message into the birthday panel.
                if (Constants.BIRTHDAY_ANNIVERSARY_TAB_SELECTED.equalsIgnoreCase("BIRTHDAY")) {
                    textView_Record_Not_Found_Birthday.setVisibility(View.VISIBLE);
                    textView_Record_Not_Found_Birthday.setText("No Birthdays Today");
                    new GlobalToast().showToastMessage(getContext(), "No Birthdays Today");
                }
            }
        } catch (JSONException e) {
            // Any item missing a key, or with a value of the wrong type, stops parsing of the
            // response and the error is logged.
            e.printStackTrace();
        }
    }

    //Webservice response interface (birthday_onError)
    @Override
    public void birthday_onError(String errorMessage) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), errorMessage);
    }

    //Webservice response interface (anniversary_onSuccess)
    @Override
    public void anniversary_onSuccess(boolean isTrue, JSONObject responseJson) {
        try {
            if (isTrue) {
                spcl_universalFunctions.hideSpaceLoader(getContext());
                textView_Record_Not_Found_Birthday.setVisibility(View.GONE);
                textView_Record_Not_Found_Job_Anniversary.setVisibility(View.GONE);
                stringMessages = responseJson.getString("Message");
                Log.d("BirthdayAnniMessage: ", stringMessages);
                JSONArray dataArray = responseJson.getJSONArray("Data");
                Log.d("dataArray:::", dataArray.toString());
                // As in the birthday handler, the previous anniversary list is cleared and
                // replaced, so results from two replies are never mixed.
                if (birthdayAnniversaryEventDetailsArrayList_New != null) {
                    birthdayAnniversaryEventDetailsArrayList_New.clear();
                }
                if (dataArray != null) {
                    birthdayAnniversaryEventDetailsArrayList_New = new ArrayList<>();
                    for (int i = 0; i < dataArray.length(); i++) {
                        BirthdayAnniversaryEventDetail_Model birthdayAnniversaryEventDetail_model = new BirthdayAnniversaryEventDetail_Model();
                        birthdayAnniversaryEventDetail_model.setTitle(dataArray.getJSONObject(i).getString("Title"));
                        birthdayAnniversaryEventDetail_model.setUserId(dataArray.getJSONObject(i).getInt("UserId"));
                        birthdayAnniversaryEventDetail_model.setEmployeId(dataArray.getJSONObject(i).getString("EmployeId"));
                        birthdayAnniversaryEventDetail_model.setFirstName(dataArray.getJSONObject(i).getString("FirstName"));
                        birthdayAnniversaryEventDetail_model.setLastName(dataArray.getJSONObject(i).getString("LastName"));
                        birthdayAnniversaryEventDetail_model.setEmail(dataArray.getJSONObject(i).getString("Email"));
                        if (dataArray.getJSONObject(i).getString("MobileNo") != null) {
                            birthdayAnniversaryEventDetail_model.setMobileNo(dataArray.getJSONObject(i).getString("MobileNo"));
                        } else {
                            birthdayAnniversaryEventDetail_model.setMobileNo("");
                        }
                        birthdayAnniversaryEventDetail_model.setDesignation(dataArray.getJSONObject(i).getString("Designation"));
                        birthdayAnniversaryEventDetail_model.setDoSendwishes(dataArray.getJSONObject(i).getInt("DoSendwishes"));
                        birthdayAnniversaryEventDetail_model.setEventDate(dataArray.getJSONObject(i).getString("EventDate"));
                        birthdayAnniversaryEventDetail_model.setOldness(dataArray.getJSONObject(i).getString("Oldness"));
                        birthdayAnniversaryEventDetail_model.setOrdinal(dataArray.getJSONObject(i).getString("Ordinal"));
                        birthdayAnniversaryEventDetail_model.setEventType(dataArray.getJSONObject(i).getString("EventType"));
                        birthdayAnniversaryEventDetail_model.setOccurrence(dataArray.getJSONObject(i).getString("Occurrence"));
                        birthdayAnniversaryEventDetail_model.setAttachmentId(dataArray.getJSONObject(i).getInt("AttachmentId"));
                        birthdayAnniversaryEventDetail_model.setUserProfileImage(dataArray.getJSONObject(i).getString("UserProfileImage"));
                        birthdayAnniversaryEventDetail_model.setEventDetails(dataArray.getJSONObject(i).getString("eventDetails"));
                        birthdayAnniversaryEventDetailsArrayList_New.add(birthdayAnniversaryEventDetail_model);
                    }
                    //Calling jobAnniversaryrecyclerview method
                    job_anniversary_fast_scroller_recycler.setVisibility(View.VISIBLE);
                    // Sorting happens inside jobAnniversaryRecyclerView. That parses "Oldness" as
                    // an integer, so a non-numeric value throws NumberFormatException, which this
                    // try block does not catch.
                    jobAnniversaryRecyclerView();
                } else {
                    new GlobalToast().showToastMessage(getContext(), stringMessages);
                }
            } else {
                spcl_universalFunctions.hideSpaceLoader(getContext());
                // Only the anniversary recycler is hidden. The birthday panel keeps its content.
                job_anniversary_fast_scroller_recycler.setVisibility(View.GONE);
                if (Constants.BIRTHDAY_ANNIVERSARY_TAB_SELECTED.equalsIgnoreCase("JOBANNIVERSARY")) {
                    textView_Record_Not_Found_Job_Anniversary.setVisibility(View.VISIBLE);
                    textView_Record_Not_Found_Job_Anniversary.setText("No Job Anniversary Today");
                    new GlobalToast().showToastMessage(getContext(), "No Job Anniversary Today");
                }
            }
        } catch (JSONException e) {
            // A missing key or wrongly typed value in any item stops parsing of the response and
            // the error is logged.
            e.printStackTrace();
        }
    }

    //Webservice response interface (anniversary_onError)
    @Override
    public void anniversary_onError(String errorMessage) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), errorMessage);
    }

    //Birthday IndexfastScrollRecycler View
    private void birthdayRecyclerView() {
        Collections.sort(birthdayAnniversaryEventDetailsArrayList, new Comparator<BirthdayAnniversaryEventDetail_Model>() {
            public int compare(BirthdayAnniversaryEventDetail_Model obj1, BirthdayAnniversaryEventDetail_Model obj2) {
                // Ascending by first name, ignoring case
                return obj1.getFirstName().compareToIgnoreCase(obj2.getFirstName());
            }
        });
        //Calling Adapter class to get data
        birthdayListAdapter = new BirthdayListAdapter(context, birthdayAnniversaryEventDetailsArrayList, this);
        // The adapter and grid are replaced on every call, and mLayoutManager now points at this
        // recycler's layout manager.
        birthday_fast_scroller_recycler.setHasFixedSize(false);
        mLayoutManager = new GridLayoutManager(context, 2);
        birthday_fast_scroller_recycler.setPreviewPadding(20);
        birthday_fast_scroller_recycler.setLayoutManager(mLayoutManager);
        birthday_fast_scroller_recycler.setAdapter(birthdayListAdapter);
    }

    //Job Anniversary IndexfastScrollRecycler View
    private void jobAnniversaryRecyclerView() {
        Collections.sort(birthdayAnniversaryEventDetailsArrayList_New, new Comparator<BirthdayAnniversaryEventDetail_Model>() {
            public int compare(BirthdayAnniversaryEventDetail_Model obj1, BirthdayAnniversaryEventDetail_Model obj2) {
                // Note: this is comparing in descending order, to ascending (asc) reverse the obj1/obj2
                return Integer.parseInt(obj2.getOldness()) - Integer.parseInt(obj1.getOldness());
            }
        });
        //Calling Adapter class to get data
        jobAnniversaryListAdapter = new JobAnniversaryListAdapter(context, birthdayAnniversaryEventDetailsArrayList_New, this);
        job_anniversary_fast_scroller_recycler.setHasFixedSize(false);
        // Replaces the shared mLayoutManager, so later alphabet scrolls act on this grid until
        // another setup method runs.
        mLayoutManager = new GridLayoutManager(context, 2);
        job_anniversary_fast_scroller_recycler.setPreviewPadding(20);
        job_anniversary_fast_scroller_recycler.setLayoutManager(mLayoutManager);
        job_anniversary_fast_scroller_recycler.setAdapter(jobAnniversaryListAdapter);
    }

    //Interface method getALphabet() to get character position from adapter class
    @Override
    public void getAlphabet(int position) {
        ArrayList<BirthdayAnniversaryEventDetail_Model> arrayListAlphabetBirth = new ArrayList<>();
        char alphabet = (char) (position + 65);
        for (int j = 0; j < birthdayAnniversaryEventDetailsArrayList.size(); j++) {
            if (birthdayAnniversaryEventDetailsArrayList.get(j).getFirstName().charAt(0) == alphabet) {
                arrayListAlphabetBirth.add(birthdayAnniversaryEventDetailsArrayList.get(j));
            }
        }
        // Same descending integer comparison as in jobAnniversaryRecyclerView, so each Oldness
        // here must also parse as an integer.
        Collections.sort(arrayListAlphabetBirth, new Comparator<BirthdayAnniversaryEventDetail_Model>() {
            public int compare(BirthdayAnniversaryEventDetail_Model obj1, BirthdayAnniversaryEventDetail_Model obj2) {
                // Note: this is comparing in descending order, to ascending (asc) reverse the obj1/obj2
                return Integer.parseInt(obj2.getOldness()) - Integer.parseInt(obj1.getOldness());
            }
        });
        // Only the birthday recycler is rebound, whichever tab triggered the call. mLayoutManager
        // now belongs to the birthday grid.
        birthdayListAdapter = new BirthdayListAdapter(context, arrayListAlphabetBirth, this);
        birthday_fast_scroller_recycler.setHasFixedSize(false);
        mLayoutManager = new GridLayoutManager(context, 2);
        birthday_fast_scroller_recycler.setPreviewPadding(20);
        birthday_fast_scroller_recycler.setLayoutManager(mLayoutManager);
        birthday_fast_scroller_recycler.setAdapter(birthdayListAdapter);
    }


    //Interface method sendAlphabetPositionBirthday to pass desired character to scroll into recycler view
    @Override
    public void sendAlphabetPositionBirthday(char stringAlphabetPosition) {
        for (int j = 0; j < birthdayAnniversaryEventDetailsArrayList.size(); j++) {
            char charecter = birthdayAnniversaryEventDetailsArrayList.get(j).getFirstName().charAt(0);
            if (charecter == stringAlphabetPosition) {
                mLayoutManager.scrollToPositionWithOffset(j, 0);
                // The nudge is posted so that it runs after the jump to the row has been laid out.
                // A negative dy scrolls toward the top.
                birthday_fast_scroller_recycler.post(new Runnable() {
                    @Override
                    public void run() {
                        birthday_fast_scroller_recycler.smoothScrollBy(0, -50);
                    }
                });
                break;
            }
        }
    }

    //Interface method sendAlphabetPositionAnniversary to pass desired character to scroll into recycler view
    @Override
    public void sendAlphabetPositionAnniversary(char stringAlphabetPosition) {
        for (int j = 0; j < birthdayAnniversaryEventDetailsArrayList_New.size(); j++) {
            char charecter = birthdayAnniversaryEventDetailsArrayList_New.get(j).getFirstName().charAt(0);
            if (charecter == stringAlphabetPosition) {
                mLayoutManager.scrollToPositionWithOffset(j, 0);
                job_anniversary_fast_scroller_recycler.post(new Runnable() {
                    @Override
                    public void run() {
                        job_anniversary_fast_scroller_recycler.smoothScrollBy(0, -50);
                    }
                });
                break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Constants.checkForDialog = true;
    }
}
