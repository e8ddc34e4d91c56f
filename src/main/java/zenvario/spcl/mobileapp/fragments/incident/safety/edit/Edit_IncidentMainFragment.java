/*
 * Shows an incident report for editing as six swipeable pages and moves between them with next and
 * previous arrows. onCreateView copies the incident JSON from the "data" argument into the shared
 * UpdateIncidentReportingModel. It then puts the six page fragments into fragmentArrayList and
 * binds a ViewPager whose adapter serves pages from that list by index. addFragments must run
 * before initializeUI, because the adapter and the offscreen limit both read the list size. The
 * back image, the cancel view and the hardware back key each open CommonSearchBackBottomSheet. The
 * fragment observes the model from onCreateView until onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.incident.safety.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.update.UpdateIncidentReportingModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.commonsearch.CommonSearchBackBottomSheet;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class Edit_IncidentMainFragment extends Fragment implements View.OnClickListener, Observer {
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textView_User_Name, txt_next;
    private RelativeLayout rlDots;
    private RelativeLayout imageViewNext, imageViewPrevious;
    private ViewPager mPager;
    private static final int NUM_PAGES = 6;
    private String incidentId, colorTheme;
    private View view;
    private PagerAdapter mPagerAdapter;
    private FragmentManager fragmentManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Context context = getActivity();
    private Toolbar toolbar;
    private CustomTextView customTextViewModuleHeader;
    /**
     * Pager pages in display order: list index equals pager position, and both the adapter and
     * showArrows read its size.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    private RelativeLayout rlTop;
    private ImageView img_Back, llCancel;


    private UpdateIncidentReportingModel updateIncidentReportingModel;
    private SPCL_Application spcl_application;
    private Edit_AddIncidentReportingTabOneFragment addIncidentReportingTabOneFragment;
    private Edit_AddIncidentReportingTabTwoFragment addIncidentReportingTabTwoFragment;
    private Edit_InjuredPersonDetailsTabOneFragment injuredPersonDetailsTabOneFragment;
    private Edit_InjuredPersonDetailsTabTwoFragment injuredPersonDetailsTabTwoFragment;
    private Edit_WitnessTabOneFragment witnessTabOneFragment;
    private Edit_WitnessTabTwoFragment witnessTabTwoFragment;
    private Bundle bundle;
    /**
     * Set to true only by the Yes button of the bottom sheet built in
     * showCheckListWorkPermitBottomSheetDialog.
     */
    boolean isBack = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_icident_pager_main, container, false);
        // This is the activity's support manager, not the child manager that the pager adapter in
        // initializeUI uses for the nested pages.
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        rlTop = view.findViewById(R.id.rlTop);
        img_Back = view.findViewById(R.id.img_Back);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model comes from the application object rather than from this fragment, so the
        // observer registration made here is removed again in onDestroyView.
        updateIncidentReportingModel = spcl_application.getUpdateIncidentReportingModel();
        updateIncidentReportingModel.addObserver(this);
        bundle = new Bundle();
        // The fresh Bundle is replaced at once, so bundle is null when the fragment was created
        // without arguments; the check below covers that case.
        bundle = getArguments();
        // Without a "data" argument the model is not filled, but the pager is still set up.
        if (bundle != null && bundle.containsKey("data")) {
            parseData(bundle.getString("data"));
        }
        // The list is a field that survives view recreation, so a second onCreateView without this
        // clear would hold 12 pages instead of 6.
        fragmentArrayList.clear();
        addFragments();
        initializeUI();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // Color.parseColor throws IllegalArgumentException if this theme string is not a colour it
        // accepts, such as "#RRGGBB", so every colouring call below depends on it.
        colorTheme = spcl_universalFunctions.globalTheme();
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top back image does not pop the screen itself; it opens the same bottom
                // sheet as the cancel view and the back key.
                CommonSearchBackBottomSheet.showCommonSearchBottomSheet(getContext(), getActivity());
            }
        });
        // This relies on initializeUI having run above, because textView_User_Name,
        // txt_next and llCancel are only assigned there.
        textView_User_Name.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        llCancel.setColorFilter(Color.parseColor(colorTheme));
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // This pairs with addObserver in onCreateView, so the model stops calling update() once
        // the view is gone.
        updateIncidentReportingModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Copies the incident JSON into the update model. The pages are built afterwards by
     * onCreateView.
     */
    private void parseData(String jsonObjectString) {
        try {
            // Any missing key or wrong type throws JSONException. The model is then left partly
            // filled.
            JSONObject rootObject = new JSONObject(jsonObjectString);
            // This incident type name is overwritten further down by InjuredWorkerDto's
            // IncidentTypeName, so the model keeps the second value when both keys are present.
            updateIncidentReportingModel.setIncidentTypeName(rootObject.getString("TypeOfIncident"));

            JSONObject incidentDtoObject = rootObject.getJSONObject("IncidentDto");
            updateIncidentReportingModel.setRegionName(incidentDtoObject.getString("RegionName"));
            updateIncidentReportingModel.setProjectName(incidentDtoObject.getString("ProjectName"));
            updateIncidentReportingModel.setLocationName(incidentDtoObject.getString("ProjectLocationName"));
            updateIncidentReportingModel.setIncidentId(incidentDtoObject.getString("IncidentId"));
            updateIncidentReportingModel.setIncidentNumber(incidentDtoObject.getString("IncidentNumber"));
            updateIncidentReportingModel.setIncidentReportDate(incidentDtoObject.getString("ReportingDate"));
            // Date and time are joined with one space, e.g. "D" and "T" become "D T".
            updateIncidentReportingModel.setIncidentDateTime(incidentDtoObject.getString("IncidentDate")+" "+incidentDtoObject.getString("IncidentTimeString"));
            updateIncidentReportingModel.setDescription(incidentDtoObject.getString("IncidentDescription"));

            JSONObject injuryWorkerDtoObject = rootObject.getJSONObject("InjuredWorkerDto");
            updateIncidentReportingModel.setIncidentTypeID(injuryWorkerDtoObject.getString("IncidentTypeId"));
            updateIncidentReportingModel.setIncidentTypeName(injuryWorkerDtoObject.getString("IncidentTypeName"));
            updateIncidentReportingModel.setReportOfID(injuryWorkerDtoObject.getString("ReportOfId"));
            updateIncidentReportingModel.setReportOfName(injuryWorkerDtoObject.getString("ReportOfName"));
            updateIncidentReportingModel.setCauseOfInjuryID(injuryWorkerDtoObject.getString("InjuryCauseId"));
            updateIncidentReportingModel.setCauseOfInjuryName(injuryWorkerDtoObject.getString("CauseOfInjuryName"));
            updateIncidentReportingModel.setSPCPLEmployee(injuryWorkerDtoObject.getBoolean("IsSPCPLEmployee"));
            // The same "EmployeeId" key also fills the contractor's other-employee id below, so
            // both ids always hold the same value.
            updateIncidentReportingModel.setSpclEmployeeId(injuryWorkerDtoObject.getString("EmployeeId"));
            updateIncidentReportingModel.setSpclEmployeeName(injuryWorkerDtoObject.getString("SPCPLEmployeeName"));

            updateIncidentReportingModel.setContractorName(injuryWorkerDtoObject.getString("ContractorName"));
            updateIncidentReportingModel.setContractorCode(injuryWorkerDtoObject.getString("ContractorCode"));
            updateIncidentReportingModel.setOtherEmployee(injuryWorkerDtoObject.getBoolean("IsOtherEmployee"));
            updateIncidentReportingModel.setContractorOtherEmployeeId(injuryWorkerDtoObject.getString("EmployeeId"));
            updateIncidentReportingModel.setContractorOtherEmployeeName(injuryWorkerDtoObject.getString("EmployeeName"));

            updateIncidentReportingModel.setDepartmentID(injuryWorkerDtoObject.getString("DepartmentId"));
            updateIncidentReportingModel.setDepartmentName(injuryWorkerDtoObject.getString("DepartmentName"));
            updateIncidentReportingModel.setInjuredPersonAge(injuryWorkerDtoObject.getString("Age"));
            updateIncidentReportingModel.setCadreTypeName(injuryWorkerDtoObject.getString("Cadre"));
            updateIncidentReportingModel.setInjuredPersonFit(injuryWorkerDtoObject.getBoolean("IsEmployeeFit"));
            updateIncidentReportingModel.setInjuredPersonHospitalized(injuryWorkerDtoObject.getBoolean("IsPersonHospitalized"));

            // Witness and corrective-action fields come from IncidentDto, not from the
            // injured-worker object read just above.
            updateIncidentReportingModel.setWitness1Name(incidentDtoObject.getString("WitnessOneName"));
            updateIncidentReportingModel.setWitness1Address(incidentDtoObject.getString("WitnessOneAddress"));
            updateIncidentReportingModel.setWitness2Name(incidentDtoObject.getString("WitnessTwoName"));
            updateIncidentReportingModel.setWitness2Address(incidentDtoObject.getString("WitnessTwoAddress"));

            updateIncidentReportingModel.setCorrectiveAction(incidentDtoObject.getString("CorrectiveActions"));

            updateIncidentReportingModel.setHseOfficer(rootObject.getString("LoggedInUser"));

        } catch (JSONException e) {
            // The exception is only printed; onCreateView still builds the pages over whatever
            // part of the model was set before the failing key.
            e.printStackTrace();
        }

    }

    /**
     * Binds the pager and navigation views. It runs only from onCreateView, after the page list
     * has been filled.
     */
    private void initializeUI() {
        textView_User_Name = view.findViewById(R.id.textView_User_Name);
        txt_next = view.findViewById(R.id.txt_next);
        mPager = view.findViewById(R.id.viewPager_home_screen_activity);
        // The child fragment manager is used because the pages are nested inside this fragment.
        mPagerAdapter = new Edit_IncidentMainFragment.ScreenSlidePagerAdapter(getChildFragmentManager());
        // With a limit equal to the page count (6), every page stays created as the user moves
        // through the pager, so no page is torn down after it scrolls off screen.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);

        imageViewNext = view.findViewById(R.id.imageView_Next);
        imageViewPrevious = view.findViewById(R.id.imageView_Previous);
        llCancel = view.findViewById(R.id.ll_Cancel);
        llCancel.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
    }

    /**
     * The add order fixes page order: incident tabs at positions 0 and 1, injured-person tabs at 2
     * and 3, witness tabs at 4 and 5.
     */
    private void addFragments() {
        addIncidentReportingTabOneFragment = new Edit_AddIncidentReportingTabOneFragment();
        addIncidentReportingTabTwoFragment = new Edit_AddIncidentReportingTabTwoFragment();
        injuredPersonDetailsTabOneFragment = new Edit_InjuredPersonDetailsTabOneFragment();
        injuredPersonDetailsTabTwoFragment = new Edit_InjuredPersonDetailsTabTwoFragment();
        witnessTabOneFragment = new Edit_WitnessTabOneFragment();
        witnessTabTwoFragment = new Edit_WitnessTabTwoFragment();
        fragmentArrayList.add(addIncidentReportingTabOneFragment);
        fragmentArrayList.add(addIncidentReportingTabTwoFragment);
        fragmentArrayList.add(injuredPersonDetailsTabOneFragment);
        fragmentArrayList.add(injuredPersonDetailsTabTwoFragment);
        fragmentArrayList.add(witnessTabOneFragment);
        fragmentArrayList.add(witnessTabTwoFragment);
    }

    /**
     * Tints the action bar's up arrow with colorPrimary and sets the module header text; the casts
     * require the host activity to be an AppBaseActivity.
     */
    private void setHeader(String headerText) {
        toolbar = getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        customTextViewModuleHeader = view.findViewById(R.id.textView_Module_Header_Label);
        customTextViewModuleHeader.setText(headerText);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Next:
                // On the last page (5 of 6) the test still passes, but showArrows hides the Next
                // arrow there, and ViewPager clamps an index past the end to the last page.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    // Arrows are refreshed right away for the new index instead of waiting for the
                    // scroll callback below.
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.imageView_Previous:
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else
                    getActivity().onBackPressed();
                break;
            case R.id.ll_Cancel:
                CommonSearchBackBottomSheet.showCommonSearchBottomSheet(getContext(), getActivity());
                break;


        }
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a swipe, position is the left-most visible page, e.g. it stays 2 while
            // dragging from page 2 to 3, so the arrows follow finger swipes as well as button
            // clicks.
            showArrows(position);
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance already in the list rather than building a new fragment, so the
            // adapter never creates pages of its own.
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }
    }

    /**
     * Example with 6 pages: position 0 hides and disables Previous, position 5 (5 + 1 == 6) hides
     * Next with GONE, and positions 1 to 4 show both. With a single page, the position 0 branch
     * wins and Next stays visible.
     */
    private void showArrows(int position) {
        if (position == 0) {
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewPrevious.setClickable(false);

            imageViewNext.setVisibility(View.VISIBLE);
        } else if (position + 1 == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewPrevious.setClickable(true);

            imageViewNext.setVisibility(View.GONE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewPrevious.setClickable(true);

            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view must be focusable and hold focus, or the key listener below never receives
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of the back key opens the bottom sheet; the listener returns
                // true for every key event, so all keys sent to this view are consumed, including
                // the back key's ACTION_UP.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        CommonSearchBackBottomSheet.showCommonSearchBottomSheet(getContext(), getActivity());
                        return true;
                    }
                }
                return true;
            }
        });
    }

    private void showCheckListWorkPermitBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.dialog_layout_bottom_sheet);
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // The sheet is forced open fully instead of starting at its peek height.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        String fontColor = spcl_universalFunctions.globalTheme();


        AppCompatButton tvYesBtn = bottomSheet.findViewById(R.id.txt_yes);
        TextView tvCancel = bottomSheet.findViewById(R.id.txt_cancel);
        // The Yes button's background and the Cancel text use the same theme colour string, so an
        // unparsable colour fails here before the dialog is shown.
        tvYesBtn.setBackgroundColor(Color.parseColor(fontColor));
        tvCancel.setTextColor(Color.parseColor(fontColor));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        tvYesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                isBack = true;
                bottomSheetDialog.dismiss();
                // Both branches call onBackPressed, so the back-stack count does not change what
                // the Yes button does.
                if (getActivity().getFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().onBackPressed();
                } else
                    getActivity().onBackPressed();
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Model notifications reach this fragment while it is registered, but the empty body means
     * they change nothing here.
     */
    @Override
    public void update(Observable observable, Object o) {
    }
}
