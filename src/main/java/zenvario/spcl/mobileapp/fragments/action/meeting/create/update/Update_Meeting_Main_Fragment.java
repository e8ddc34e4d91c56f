/*
 * Runs the meeting update flow as a ViewPager of eight step fragments, held in order in
 * fragmentArrayList. The order is category, vertical, members, agenda, references, notes, issues
 * and summary. The Next and Previous arrows move one page at a time, and showArrows hides
 * whichever arrow has no page in its direction. Swipes refresh the arrows through the page-change
 * listener. Pressing Previous on the first page hands control back to the activity's back
 * handling. The list must be filled before init builds the adapter, because both the page count
 * and the offscreen limit are read from its size.
 */
package zenvario.spcl.mobileapp.fragments.action.meeting.create.update;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;

import java.util.ArrayList;

public class Update_Meeting_Main_Fragment extends Fragment implements View.OnClickListener {
    private ViewPager mPager;
    private ScreenSlidePagerAdapter mPagerAdapter;
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private Upadate_Meeting_Category_Fragment select_category_fragment;
    private Upadte_Meeting_Vertical_Fragment select_vertical_fragment;
    private TextView textView_User_Name;
    private ImageView imageViewNext, imageViewPrevious;
    private Update_Metting_Add_Member_Fragment update_metting_add_member_fragment;
    private Update_Meeting_Agenda_Fragment update_meeting_agenda_fragment;
    private Update_Meeting_Summary_Information update_meeting_summary_information;
    private Update_Meeting_Add_Issue_Page update_meeting_add_issue_page;
    private Upadte_Meeting_Note_Fragment upadte_meeting_note_fragment;
    private Update_Meeting_Refrence_Attacment_Agenda update_meeting_refrence_attacment_agenda;

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.metting_main_fragment, null);
        addFragments();
        init(view);
        return view;
    }

    /**
     * Clears the list first, because the fields outlive the view. When onCreateView runs again,
     * for example after a back-stack return, the steps are rebuilt fresh rather than appended as a
     * second set of eight.
     */
    private void addFragments() {
        fragmentArrayList.clear();
        select_category_fragment = new Upadate_Meeting_Category_Fragment();
        select_vertical_fragment = new Upadte_Meeting_Vertical_Fragment();
        update_metting_add_member_fragment = new Update_Metting_Add_Member_Fragment();
        update_meeting_agenda_fragment = new Update_Meeting_Agenda_Fragment();
        update_meeting_refrence_attacment_agenda=new Update_Meeting_Refrence_Attacment_Agenda();
        upadte_meeting_note_fragment = new Upadte_Meeting_Note_Fragment();
        update_meeting_add_issue_page = new Update_Meeting_Add_Issue_Page();
        update_meeting_summary_information = new Update_Meeting_Summary_Information();
        fragmentArrayList.add(select_category_fragment);
        fragmentArrayList.add(select_vertical_fragment);
        fragmentArrayList.add(update_metting_add_member_fragment);
        fragmentArrayList.add(update_meeting_agenda_fragment);
        fragmentArrayList.add(update_meeting_refrence_attacment_agenda);
        fragmentArrayList.add(upadte_meeting_note_fragment);
        fragmentArrayList.add(update_meeting_add_issue_page);
        fragmentArrayList.add(update_meeting_summary_information);
    }

    private void init(View view) {
        textView_User_Name = (TextView) view.findViewById(R.id.textView_User_Name);
        textView_User_Name.setText("Meeting");
        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // With a limit equal to the page count (8), every step stays created while the user moves
        // between them. Text typed or lists built on one step are therefore not lost by swiping
        // away and back.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);
        imageViewNext = (ImageView) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (ImageView) view.findViewById(R.id.imageView_Previous);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
    }

    /**
     * onPageScrolled fires repeatedly during a drag or an animated change, with the index of the
     * leftmost page on screen. Only that callback refreshes the arrows; selection and state
     * changes are left unused.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            showArrows(position);
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imageView_Next) {
            // Moves forward one page and updates the arrows for the page now reported as current,
            // so they are correct even before any scroll callback arrives.
            if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                showArrows(mPager.getCurrentItem());
            }
        } else if (id == R.id.imageView_Previous) {
            if (mPager.getCurrentItem() > 0) {
                mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                showArrows(mPager.getCurrentItem());
            } else {
                // On the first page there is no earlier step, so Previous exits the flow through
                // the activity's back behavior.
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Serves the prebuilt instances from fragmentArrayList by position, using the child fragment
     * manager passed in init, so the pages belong to this fragment rather than to the activity.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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
     * With eight steps: position 0 hides Previous and shows Next. Position 7 satisfies 7 + 1 == 8,
     * so it shows Previous and hides Next. Positions 1 to 6 show both arrows. If there were a
     * single step, the position 0 branch would win and Next would stay visible.
     */
    private void showArrows(int position) {
        if (position == 0) {
            imageViewPrevious.setVisibility(View.GONE);
            imageViewNext.setVisibility(View.VISIBLE);
        } else if (position + 1 == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.GONE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }
}
