/*
 * Builds a sample checklist from parallel arrays of questions, answers, remarks and images, all
 * kept in the class. Each question, answer and remark is shown as a page in a ViewPager, with a
 * row of dots below it that marks the current page. The images appear in a horizontal TwoWayView.
 * onCreateView fills both lists before initializeUI creates the adapters over them.
 */
package zenvario.spcl.mobileapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.CheckListDetailsPagerAdapter;
import zenvario.spcl.mobileapp.adapter.CheckListDetailsPicsAdapter;
import zenvario.spcl.mobileapp.model.CheckListDetail;
import zenvario.spcl.mobileapp.model.GridDetail;

import java.util.ArrayList;

import org.lucasr.twowayview.TwoWayView;

public class SD_CheckListDetailsScreenFragment extends Fragment implements ViewPager.OnPageChangeListener {
    private ViewPager intro_images;
    private LinearLayout pager_indicator;
    private ImageView[] dots;
    private int dotsCount;
    private CheckListDetailsPagerAdapter mAdapter;
    private static final String TAG = "SD_CheckListDetailsScreenFragment";
    private View view;
    private TwoWayView twoWayView;
    private ViewPager tabPager;
    private ArrayList<GridDetail> checkListDetailsPicsList = new ArrayList<>();
    ArrayList<CheckListDetail> checkListDetailArrayList = new ArrayList<CheckListDetail>();
    private CheckListDetailsPicsAdapter checkListDetailsPicsAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.sd_activity_check_list_details, container, false);
        getActivity().setTitle(getResources().getString(R.string.sd_checklist_details_screen_name));

        // Creating Data in ArrayList
        for (int i = 0; i < mQuestionResources.length; i++) {
            CheckListDetail checkListDetailModel = new CheckListDetail();
            checkListDetailModel.setCheckListQuestion(mQuestionResources[i]);
            checkListDetailModel.setCheckListAnswer(mAnswerResources[i]);
            checkListDetailModel.setCheckListRemark(mRemarkResources[i]);
            checkListDetailArrayList.add(checkListDetailModel);

        }

        // The image loop also runs up to the question count, so mImageResources must be at least
        // that long.
        for (int i = 0; i < mQuestionResources.length; i++) {
            GridDetail checkListDetailsPicModel = new GridDetail();
            checkListDetailsPicModel.setImagePicId(mImageResources[i]);
            checkListDetailsPicsList.add(checkListDetailsPicModel);

        }

        initializeUI();
        return view;

    }

    /**
     * Field initializers run when the fragment is constructed, so these arrays are filled before
     * onCreateView reads them.
     */
    private int[] mImageResources = {
            R.drawable.comm_img,
            R.drawable.ind_img,
            R.drawable.res_img,
            R.drawable.spe_img,
    };

    private String[] mQuestionResources = {

            "Would you like to share any feedback?",
            "Is there any end date for project?",
            "Do we maintain total employee count allocated for the project?",
            "Is there any process management tool being used?"

    };

    private String[] mAnswerResources = {

            "Yes",
            "No",
            "Yes",
            "Not Applicable",

    };

    private String[] mRemarkResources = {

            "Good",
            "",
            "",
            "",
    };

    public void initializeUI() {

        intro_images = (ViewPager) view.findViewById(R.id.pager_introduction);
        pager_indicator = (LinearLayout) view.findViewById(R.id.viewPagerCountDots);
        mAdapter = new CheckListDetailsPagerAdapter(getActivity(), checkListDetailArrayList);
        intro_images.setAdapter(mAdapter);
        intro_images.setCurrentItem(0);
        // This fragment receives page changes so it can move the highlighted dot.
        intro_images.setOnPageChangeListener(this);

        twoWayView = (TwoWayView) view.findViewById(R.id.twowayViewCheckListImages);

        checkListDetailsPicsAdapter = new CheckListDetailsPicsAdapter(getActivity(), checkListDetailsPicsList);
        twoWayView.setAdapter(checkListDetailsPicsAdapter);

        setUiPageViewController();

    }

    private ArrayList<GridDetail> fetchGridDetailArrayList = new ArrayList<>();

    private void setUiPageViewController() {

        // One dot per page, based on the adapter's page count.
        dotsCount = mAdapter.getCount();
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(getActivity());
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // The margins are raw pixel values, 4 on the left and right of each dot.
            params.setMargins(4, 0, 4, 0);

            pager_indicator.addView(dots[i], params);
        }

        // The first dot is highlighted to match setCurrentItem(0).
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        // Every dot is reset before the current one is highlighted; for example, at position 2,
        // dots 0, 1 and 3 show as unselected and dot 2 as selected.
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }

        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
