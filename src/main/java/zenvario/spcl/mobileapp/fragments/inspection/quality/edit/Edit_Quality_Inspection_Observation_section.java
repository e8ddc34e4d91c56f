/*
 * Hosts the steps for editing a quality inspection as pages of a ViewPager, with previous and next
 * arrows and a cancel button. onCreateView inflates the layout, registers this fragment as an
 * observer of the create and update inspection models held by the application object, and colors
 * the header. addFragments then fills fragmentArrayList. initializeUI needs both the inflated view
 * and the filled list, and binds the pager, arrows and cancel button. The adapter, the next-arrow
 * check and showArrows all read that list, and onDestroyView removes the observer registrations
 * made in onCreateView.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class Edit_Quality_Inspection_Observation_section extends Fragment implements View.OnClickListener, Observer {
    static final int MIN_DISTANCE = 500;
    private static final int NUM_PAGES = 5;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private ImageView imageViewNext, imageViewPrevious;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private LinearLayout llCancel;
    private Context context = getActivity();
    private ProgressDialog mProgressDialog;
    private float x1, x2, y1, y2;
    private TextView textViewTitle;
    private RelativeLayout rlTop;
    private ImageView img_Back, ll_Cancel, imageViewUserImage;
    private TextView txt_next;
    //declare an object of toolbar class
    private Toolbar toolbar;
    private String colorTheme;
    private boolean isImageSet = false;
    //Arraylist to store all fragments..
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private Edit_Quality_Inspection_RPL_Fragment editQualityInspectionRplFragment;
    private Edit_Quality_Inspection_PreviousInspection_Fragment editQualityInspectionPreviousInspectionFragment;
    private Edit_Quality_Inspection_Observation_Fragment editQualityInspectionObservationFragment;
    private Edit_Quality_InspectionSummary_Fragment editQualityInspectionSummaryFragment;
    private CreateQualityInspectionModel createQualityInspectionModel;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private Edit_Quality_InspectionMembers_Fragment editQualityInspectionMembersFragment;
    Snackbar snackbar;
    RelativeLayout relativeLayout;
    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private Bitmap bitmap = null;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String base64Url = "";
    private SPCL_Application spcl_application;
    private String inspectionTypeId, inspectionTypeName;
    private FragmentManager fragmentManager;
    private View view;
    private FragmentTransaction fragmentTransaction;
    private Bundle bundle;
    private boolean iSFromNotification = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_quality_inspection_pager_main, container, false);
        // An empty listener makes the root view clickable, so taps on blank areas are consumed
        // here instead of reaching views underneath this fragment.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Both models come from the application object and outlive this fragment, which is why the
        // matching deleteObserver calls in onDestroyView are needed.
        createQualityInspectionModel = spcl_application.getCreateQualityInspectionModel();
        createQualityInspectionModel.addObserver(this);

        updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
        updateQualityInspectionModel.addObserver(this);

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        ll_Cancel = (ImageView) view.findViewById(R.id.img_Back);
        txt_next = (TextView) view.findViewById(R.id.txt_next);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        // The header background and the color string both come from the universal theme helper;
        // the same color is used later for the cancel dialog buttons.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();

        // applyTheme must run after the header views above are found, or its setColorFilter and
        // setTextColor calls would hit null fields.
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Add Fragments to Arraylist.
     */
    public void addFragments() {
        // The inspection type is read from the shared update model and only logged here.
        inspectionTypeId = updateQualityInspectionModel.getInspectionTypeId();
        inspectionTypeName = updateQualityInspectionModel.getInspectionTypeName();
        System.out.println("InspectionType Id :- " + inspectionTypeId);
        System.out.println("InspectionType Name :- " + inspectionTypeName);
        editQualityInspectionRplFragment = new Edit_Quality_Inspection_RPL_Fragment();
        editQualityInspectionPreviousInspectionFragment = new Edit_Quality_Inspection_PreviousInspection_Fragment();
        editQualityInspectionObservationFragment = new Edit_Quality_Inspection_Observation_Fragment();
        editQualityInspectionSummaryFragment = new Edit_Quality_InspectionSummary_Fragment();
        editQualityInspectionMembersFragment = new Edit_Quality_InspectionMembers_Fragment();
        // The order of these adds fixes the page positions: 0 is the RPL page, 1 the observation
        // page, 2 the summary and 3 the members page, giving four pages in all.
        fragmentArrayList.add(editQualityInspectionRplFragment);
        fragmentArrayList.add(editQualityInspectionObservationFragment);
        fragmentArrayList.add(editQualityInspectionSummaryFragment);
        fragmentArrayList.add(editQualityInspectionMembersFragment);
    }

    /**
     * set action bar header title.
     */
    private void setHeader(String strTitle) {
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        // The stock back arrow is tinted with colorPrimary, not the theme color, before it becomes
        // the action bar's up indicator.
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        textViewTitle.setText(strTitle);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    @Override
    public void onClick(View v) {
        // One handler serves the cancel button and both arrows, and each case is keyed by a view
        // id wired up in initializeUI.
        switch (v.getId()) {
            case R.id.ll_Cancel:
                showCancelDialog();

                break;

            case R.id.imageView_Previous:
                // From page 0 there is no earlier page, so the request falls through to the
                // activity's back handling.
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    // showArrows reads the position after the move; for example, going back from
                    // page 1 lands on 0 and hides the previous arrow.
                    showArrows(mPager.getCurrentItem());
                } else {
                    getActivity().onBackPressed();
                }
                break;

            case R.id.imageView_Next:

                // With four pages, pressing next on page 2 moves to 3, and showArrows then hides
                // the next arrow because 3 + 1 equals the list size.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
        }
    }

    /**
     * Serves pages straight from fragmentArrayList, so the list must be filled before the adapter
     * is attached; getItem hands back the stored instances rather than building new ones.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }
    }

    // viewpager change listener
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // arg0 is the position of the first visible page while a scroll is under way, so the
            // arrows follow swipes as well as button presses.
            showArrows(arg0);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };


    /**
     * Hides previous on the first page and next on the last, and shows both otherwise; with a
     * single page, position 0 matches the first branch, so the next arrow stays visible.
     */
    private void showArrows(int currentPosition) {
        if (currentPosition == 0) {
            imageViewPrevious.setVisibility(View.GONE);
            imageViewNext.setVisibility(View.VISIBLE);
        } else if ((currentPosition + 1) == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.GONE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing both observers stops the application-held models from keeping a reference to
        // this fragment after its view is gone.
        createQualityInspectionModel.deleteObserver(this);
        updateQualityInspectionModel.deleteObserver(this);
    }

    /**
     * Initialize the view.
     */
    public void initializeUI() {
        //initialize view pager and set adapter to view pager...
        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        // The page fragments are nested inside this fragment, so the adapter uses the child
        // fragment manager rather than the activity's manager stored in fragmentManager.
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // An offscreen limit equal to the page count keeps every page's view alive when it scrolls
        // out of sight.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        // The adapter's count and getItem read fragmentArrayList, so addFragments has to run
        // before this call.
        mPager.setAdapter(mPagerAdapter);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        // The arrows are found only here, so onClick and showArrows assume initializeUI has
        // already run.
        imageViewNext = (ImageView) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (ImageView) view.findViewById(R.id.imageView_Previous);
        llCancel = (LinearLayout) view.findViewById(R.id.ll_Cancel);

        //add click listeners on cancel, next and previous...
        llCancel.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
    }

    private void showCancelDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        String strAlertMessage = getString(R.string.cancel_dialog_message);

        // set title
        alertDialogBuilder.setMessage(strAlertMessage).setTitle("Warning");
        alertDialogBuilder.setPositiveButton(getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The shared dialog flag in Constants is cleared before leaving through the
                // activity's back handling.
                Constants.checkForDialog = false;
                getActivity().onBackPressed();
            }
        }).setNegativeButton(getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // if this button is clicked, just close
                // the dialog box and do nothing
                dialog.dismiss();
            }
        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it; the buttons exist only once the dialog is shown
        alertDialog.show();
        // The positive button gets the theme color as its background, and the negative button gets
        // it as its text color.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Color.parseColor accepts #RRGGBB, #AARRGGBB or a named color and throws
     * IllegalArgumentException for anything else, so colorTheme must be in one of those forms.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        ll_Cancel.setColorFilter(Color.parseColor(colorTheme));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
    }

}
