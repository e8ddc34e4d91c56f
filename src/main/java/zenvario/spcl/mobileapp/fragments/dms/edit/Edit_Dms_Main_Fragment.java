/*
 * Hosts a three-page edit wizard for a DMS document in a ViewPager: document information,
 * properties, then attachments. The document passed under "Data" is stored on the application
 * object, which serves as state shared outside this fragment. The Next and Previous controls step
 * the pager, and showArrows keeps their visibility in line with the current page. Cancel asks for
 * confirmation before leaving. A key listener on the root view shows CommonSearchBackBottomSheet
 * when the back key is pressed.
 */
package zenvario.spcl.mobileapp.fragments.dms.edit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.commonsearch.CommonSearchBackBottomSheet;

import java.util.ArrayList;

public class Edit_Dms_Main_Fragment extends Fragment implements View.OnClickListener {

    private View view;
    public ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RelativeLayout imageViewNext;
    private RelativeLayout imageViewPrevious;
    private LinearLayout llCancel;
    private String colorTheme;
    private Context context = getActivity();
    /**
     * The order of this list defines the pager positions: 0 is information, 1 is properties and 2
     * is attachments.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<Fragment>();
    private SPCL_Application spcl_application;

    private TextView textViewNext, textViewTitle;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.dms_main_create_fragment, container, false);

        Bundle bundle = getArguments();
        spcl_application = (SPCL_Application) getActivity().getApplication();

        // The application-level details are replaced only when "Data" is present; otherwise
        // whatever was stored earlier stays in place.
        if (bundle != null && bundle.containsKey("Data"))
        {
            DMS_Details dms_details = (DMS_Details) bundle.getSerializable("Data");
            spcl_application.setDms_details(dms_details);
        }

        // Clearing first keeps a re-created view from appending a second set of pages to the same
        // fragment instance.
        fragmentArrayList.clear();
        addFragments();

        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // With the limit equal to the page count (3), every page stays alive, so input on one page
        // survives while the user moves to another.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);

        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        llCancel = (LinearLayout) view.findViewById(R.id.ll_Cancel);
        textViewNext = (TextView) view.findViewById(R.id.txt_next);

        llCancel.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);

        colorTheme = spcl_universalFunctions.globalTheme();
        textViewNext.setTextColor(Color.parseColor(colorTheme));
        return view;
    }

    public void addFragments() {
        fragmentArrayList.add(new Edit_Document_Information_Fragment());
        fragmentArrayList.add(new Edit_Document_Properties());
        fragmentArrayList.add(new Edit_Attachment_DMS_Fragment());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Next:
                // On the last page, 2 < 3 still passes and setCurrentItem(3) is requested;
                // ViewPager clamps it to the last page, so the user stays there.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }

                break;
            case R.id.imageView_Previous:
                // On the first page, Previous leaves the wizard through the activity's back
                // handling.
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.ll_Cancel:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getString(R.string.cancel_dialog_message))
                        .setTitle("Warning");

                builder.setPositiveButton(getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        Constants.checkForDialog = false;
                        dialog.dismiss();
                        getActivity().onBackPressed();
                    }
                });

                builder.setNegativeButton(getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alertDialog = builder.create();

                // Buttons exist only once the dialog has been shown
                alertDialog.show();

                // Styles the confirmation buttons with the theme colour: a filled positive button
                // and coloured negative text.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
                break;
        }
    }

    /**
     * Serves the pre-built page instances from fragmentArrayList instead of creating new ones per
     * position, so getCount is 3.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }
    }

    /**
     * INVISIBLE keeps Previous's layout space on the first page, while GONE removes Next on the
     * last one. For three pages, index 0 hides Previous, index 2 hides Next, and index 1 shows
     * both.
     */
    private void showArrows(int index) {

        if (index == 0) {
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewPrevious.setClickable(false);
            imageViewNext.setVisibility(View.VISIBLE);

        } else if ((index + 1) == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewPrevious.setClickable(true);
            imageViewNext.setVisibility(View.GONE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewPrevious.setClickable(true);
            imageViewNext.setVisibility(View.VISIBLE);
        }

    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // Runs on every scroll frame with the leftmost visible page as position, so the arrows
            // also follow swipes and not only button taps.
            showArrows(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {

        }
    };


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The root view must hold focus to receive key events; once a child such as an editor
        // takes focus, this listener no longer fires.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // On key-down, back shows the bottom sheet instead of leaving. Returning
                        // true consumes every key that reaches this view, back included.
                        CommonSearchBackBottomSheet.showCommonSearchBottomSheet(getContext(), getActivity());
                    }
                }
                return true;
            }
        });
    }
}
