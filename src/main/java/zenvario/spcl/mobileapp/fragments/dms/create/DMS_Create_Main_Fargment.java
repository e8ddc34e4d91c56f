/*
 * Runs a three-page create-document wizard in a ViewPager: document information, document
 * properties, then attachments. Each time its view is built it puts a fresh Create_Document into
 * the application object, and the pages share that object. Next and Previous buttons and swipes
 * move between pages and keep the arrow visibility in step. Next is refused on the properties page
 * until the document has a master id. Previous on the first page, and a confirmed Cancel, go
 * through the host activity's back handling, which reads the Constants.checkForDialog flag this
 * fragment sets.
 */
package zenvario.spcl.mobileapp.fragments.dms.create;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import zenvario.spcl.mobileapp.model.dms.Create_Document;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class DMS_Create_Main_Fargment extends Fragment implements View.OnClickListener {

    /**
     * Public so the host activity's back handling can read the current page and step it back.
     */
    public ViewPager mPager;
    private View view;
    private TextView textViewTitle, txt_next;
    private RelativeLayout imageViewNext, imageViewPrevious;
    private LinearLayout llCancel;
    private Context context = getActivity();
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
    private PagerAdapter mPagerAdapter;
    /**
     * The pages in order; a page's list index is its pager position, and the adapter reads pages
     * from here.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private String colorTheme;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application application;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.dms_main_create_fragment, container, false);
        // Arms the host's discard prompt while the wizard is shown.
        Constants.checkForDialog = true;
        application = (SPCL_Application) getActivity().getApplication();
        // Replaces the shared document on every view creation, so data from an earlier run of the
        // wizard is not carried over.
        application.setCreate_document(new Create_Document());


        // Cleared before filling, so a re-created view still has exactly three pages rather than
        // six.
        fragmentArrayList.clear();
        addFragments();
        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // The limit equals the page count (3), so every page stays alive and keeps what was
        // entered while the user moves between pages.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);


        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        llCancel = (LinearLayout) view.findViewById(R.id.ll_Cancel);
        txt_next = (TextView) view.findViewById(R.id.txt_next);

        llCancel.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Updating from onPageScrolled means swipes refresh the arrows too, not only button
            // taps.
            showArrows(position);
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * The order fixes the indices: 0 is information, 1 is properties, 2 is attachments; onClick
     * relies on index 1 being properties.
     */
    public void addFragments() {
        fragmentArrayList.add(new Document_Information_Fragment());
        fragmentArrayList.add(new Document_Properties_Fragment());
        fragmentArrayList.add(new Attachment_Fragment());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Next:
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    // The properties page may only be left once the document has been created
                    if (mPager.getCurrentItem()==1)
                    {
                        // A master id on the shared document is the sign that it was created;
                        // TextUtils.isEmpty treats null and "" alike, so either blocks the move.
                        if (!TextUtils.isEmpty(application.getCreate_document().getDocumentMasterId()))
                        {
                            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                            showArrows(mPager.getCurrentItem());
                        }else
                        {
                            new GlobalToast().showToastMessage(getActivity(),"Please Create Document. ");
                        }
                    }else
                    {
                        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                        showArrows(mPager.getCurrentItem());
                    }
                }
                break;
            case R.id.imageView_Previous:
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else {
                    // On the first page, Previous behaves like the system back key and goes
                    // through the host's onBackPressed.
                    getActivity().onBackPressed();
                }
                break;
            case R.id.ll_Cancel:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getString(R.string.cancel_dialog_message))
                        .setTitle("Warning");
                builder.setPositiveButton(getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Clearing the flag first lets the host's back handling take the default
                        // path instead of showing its own discard sheet a second time.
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
                AlertDialog alert = builder.create();
                alert.show();
                // The buttons are styled only after show(), because the dialog sets its buttons up
                // when it is shown. Color.parseColor throws IllegalArgumentException on a string
                // it cannot parse.
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
                break;
        }
    }

    /**
     * With three pages: position 0 hides Previous, position 2 hides Next, and position 1 shows
     * both.
     */
    private void showArrows(int position) {
        if (position == 0) {
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        } else if (position + 1 == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.INVISIBLE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serves the prebuilt instances from fragmentArrayList, so getItem returns the same fragment
     * object for a position each time.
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
     * Uses the global theme's color string for the toolbar, the Next text and the Cancel
     * background. The string must be parseable by Color.parseColor, for example "#RRGGBB".
     */
    public void applyTheme(String tcolor) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), tcolor);
        txt_next.setTextColor(Color.parseColor(tcolor));
        llCancel.setBackgroundColor(Color.parseColor(tcolor));
    }

}
