/*
 * Builds a paged checklist-entry screen from stored checklist definition JSON. The ViewPager shows
 * a fixed first tab, then an optional additional-fields page, then one page per question (each
 * group's own questions before its subgroups' questions), then a free-form extra-questions page,
 * an optional attachment page, and the members page last. The pager adapter reads straight from
 * fragmentArrayList, so addFragments must finish before the adapter is set. While resumed, the
 * fragment collects QuestionResponsesModel events from EventBus, keyed by their indexing, and
 * getQRList returns them in key order. The Next and Previous buttons move the pager, and the
 * cancel icon opens a discard confirmation that pops this flow off the back stack.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.create;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Create_Safety_CheckList_MainFragment extends Fragment implements View.OnClickListener, Observer {

    private View view;
    private CustomTextView textViewTitle,txt_next;
    private PagerAdapter mPagerAdapter;
    private Toolbar toolbar;
    private RelativeLayout imageViewNext,imageViewPrevious,rlTop;
    private CustomTextView customTextViewChecklistName;
    private ViewPager mPager;
    ImageView customTextViewCancel,img_Back;
    private SPCL_Application spcl_application;
    private CreateChecklistAdditionalTabFragment createChecklistAdditionalTabFragment;
    private Additional_Information_Fragment additionalInfoFragment;
    private ChecklistGroupsDiscussionQuestionOneFragment checklistGroupsDiscussionQuestionOneFragment;
    private Other_Questions_Fragment questionsFragment;
    private CreateChecklistObservationModel createChecklistObservationModel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Inspection_Members_Fragment membersFragment;
    private CheckListQualityAttachmentFragment checkListQualityAttachmentFragment;
    /**
     * Pages in pager order. ScreenSlidePagerAdapter serves these exact instances through getItem
     * and getCount.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Responses keyed by getIndexing(). A later event with the same key replaces the earlier one.
     */
    private HashMap<String,QuestionResponsesModel> questionResponsesModelHashMap = new HashMap<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Static, so every instance shares this debounce timestamp. It is written only when a close
     * dialog is actually built.
     */
    private static long mLastClickTime = 0;
    /**
     * Color string from globalTheme(). It is later parsed with Color.parseColor for the header,
     * icons and dialog buttons.
     */
    private String colorTheme;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity()); spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_safety_checklist_pager_main,container,false);
        // Global flag set on entry. Both discard paths reset it to false before popping the back
        // stack.
        Constants.checkForDialog = true;
        setHeader(getResources().getString(R.string.safety_check_list_checklist_screen_name));

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The same model instance other screens obtain from the application. This fragment
        // registers as an observer here and unregisters in onDestroyView.
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        createChecklistObservationModel.addObserver(this);

        // The list is an instance field, so onCreateView running again for this fragment would
        // append a second set of pages without this clear.
        fragmentArrayList.clear();
        addFragments();

        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);

        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // A limit equal to the page count keeps every page alive, so FragmentStatePagerAdapter
        // does not destroy off-screen pages and lose their entered input.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);
        rlTop= view.findViewById(R.id.rlTop);
        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        customTextViewCancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back =  view.findViewById(R.id.img_Back);

        customTextViewCancel.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        customTextViewChecklistName = (CustomTextView) view.findViewById(R.id.textView_New_Checklist_Name);

        // The name is shown only when the model already has one. Otherwise the layout's own text
        // stays.
        if(createChecklistObservationModel.getChecklistName() != null)
        {
            customTextViewChecklistName.setText(createChecklistObservationModel.getChecklistName());
        }
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        Drawable header= spcl_universalFunctions.globalImageTheme(getContext());
        rlTop.setBackgroundDrawable(header);
        colorTheme = spcl_universalFunctions.globalTheme();
        // Must run after img_Back, customTextViewCancel and the setHeader views are found, because
        // applyTheme tints all of them.
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches from the shared model so it no longer calls back into this fragment once its
        // view is gone.
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }



    /**
     * Example: one group with 2 questions and a subgroup with 1 question, no additional fields,
     * and no attachment, gives pages: additional tab, q0, q1, q2, other questions, members. Here 0
     * and 1 are the group's questions and 2 is the subgroup's.
     */
    private void addFragments()
    {
        // The root view takes focus so the key listener below receives key events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Returns false, so no key is consumed and back presses reach the activity's
                // normal handling.
                return false;
            }
        });
        createChecklistAdditionalTabFragment = new CreateChecklistAdditionalTabFragment();
        boolean attachmentRequired = false;
        fragmentArrayList.add(createChecklistAdditionalTabFragment);
        // Without arguments or a checklistID, only the fixed pages are built: additional tab,
        // other questions, and members.
        Bundle bundle = getArguments();
        if(bundle != null && bundle.containsKey("checklistID"))
        {
            String response = spcl_databaseHandler.getSpecificChecklistAdditionals(bundle.getString("checklistID"));
            try
            {
                // If Data or IsAttachmentRequired fails to parse, the outer catch skips every
                // dynamic page and attachmentRequired stays false.
                JSONObject jsonObject = new JSONObject(response).getJSONObject("Data");
                attachmentRequired = jsonObject.getBoolean("IsAttachmentRequired");
                // A failure inside this inner try keeps the pages already added and the attachment
                // flag already read.
                try
                {
                    int length = jsonObject.getJSONArray("CheckListAdditionalFieldDto").length();
                    if(length > 0)
                    {
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("length",length);
                        bundle2.putString("data",jsonObject.getJSONArray("CheckListAdditionalFieldDto").toString());
                        additionalInfoFragment = new Additional_Information_Fragment();
                        additionalInfoFragment.setArguments(bundle2);
                        fragmentArrayList.add(additionalInfoFragment);
                    }
                    else
                    {
                        // With no additional fields, the model's additional field list is cleared
                        // to null.
                        createChecklistObservationModel.setAdditionalDTOModelArrayList(null);
                    }

                    JSONArray groups = jsonObject.getJSONArray("ChecklistQuestionGroupList");
                    int groupsLength = groups.length();
                    // A running index continued across all groups and subgroups. Each question
                    // page gets a distinct, increasing "index" matching its order in the pager.
                    int index = 0;
                    for(int x=0; x<groupsLength;x++)
                    {
                        JSONObject object = (JSONObject) groups.get(x);
                        JSONArray array = object.getJSONArray("Questions");
                        int size = array.length();
                        for(int i=0; i<size; i++)
                        {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("groupName", object.getString("GroupName"));
                            bundle1.putString("data", array.get(i).toString());
                            bundle1.putInt("index", index);
                            checklistGroupsDiscussionQuestionOneFragment = new ChecklistGroupsDiscussionQuestionOneFragment();
                            checklistGroupsDiscussionQuestionOneFragment.setArguments(bundle1);
                            fragmentArrayList.add(checklistGroupsDiscussionQuestionOneFragment);
                            index = index+1;
                        }

                        JSONArray subGroups = object.getJSONArray("SubGroups");
                        int subGroupsLength = subGroups.length();
                        for(int y=0; y<subGroupsLength; y++)
                        {
                            JSONObject subgroupObject = subGroups.getJSONObject(y);
                            JSONArray subArray = subgroupObject.getJSONArray("Questions");
                            int size2 = subArray.length();
                            for(int j=0; j<size2; j++)
                            {
                                Bundle bundle1 = new Bundle();
                                // Subgroup question pages carry the parent group's name as
                                // groupName and their own name as subGroupName.
                                bundle1.putString("groupName", object.getString("GroupName"));
                                bundle1.putString("subGroupName", subgroupObject.getString("GroupName"));
                                bundle1.putString("data", subArray.get(j).toString());
                                bundle1.putInt("index", index);
                                checklistGroupsDiscussionQuestionOneFragment = new ChecklistGroupsDiscussionQuestionOneFragment();
                                checklistGroupsDiscussionQuestionOneFragment.setArguments(bundle1);
                                fragmentArrayList.add(checklistGroupsDiscussionQuestionOneFragment);
                                index = index+1;
                            }
                        }
                    }

                }catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        questionsFragment = new Other_Questions_Fragment();
        membersFragment = new Inspection_Members_Fragment();
        fragmentArrayList.add(questionsFragment);
        if(attachmentRequired)
        {
            checkListQualityAttachmentFragment = new CheckListQualityAttachmentFragment();
            fragmentArrayList.add(checkListQualityAttachmentFragment);
        }
        // Members is added last, so showArrows hides Next on it.
        fragmentArrayList.add(membersFragment);

    }

    /**
     * Reads the title views from this fragment's inflated layout, so it must run after inflation.
     * The toolbar comes from the activity. txt_next is stored only so applyTheme can color it.
     */
    private void setHeader(String txt){
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);
        txt_next = (CustomTextView) view.findViewById(R.id.txt_next);
        textViewTitle.setText(txt);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.imageView_Next :
                if(mPager.getCurrentItem() < fragmentArrayList.size())
                {

                    // Moves one page forward, then refreshes arrow visibility for the new
                    // position.
                    mPager.setCurrentItem(mPager.getCurrentItem()+1);
                    showArrows(mPager.getCurrentItem());
                }
                break;

            case R.id.imageView_Previous :
                if(mPager.getCurrentItem() > 0)
                {
                    mPager.setCurrentItem(mPager.getCurrentItem()-1);
                    showArrows(mPager.getCurrentItem());
                }
                else if(mPager.getCurrentItem() == 0)
                {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.ll_Cancel :
               // The cancel icon asks for confirmation before discarding the checklist.
               showBottomSheetDialog();
                break;
        }
    }



    /**
     * Hands out the prebuilt instances from fragmentArrayList instead of creating pages on demand.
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

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            // Arrows are refreshed while swiping, not only on button presses. i is the position of
            // the leftmost visible page during the scroll.
            showArrows(i);
        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Previous always stays visible. Next is hidden only on the last page, e.g. with 6 pages,
     * position 5 gives 5+1 == 6. INVISIBLE keeps the button's layout space.
     */
    private void showArrows(int position)
    {
        if((position+1) == fragmentArrayList.size())
        {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.INVISIBLE);
        }

        else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means responses arrive only while
        // resumed. Entries already in the map are kept.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void update(Observable o, Object arg) {

    }
    @Subscribe
    public void onEvent(QuestionResponsesModel object)
    {
        questionResponsesModelHashMap.put(object.getIndexing(), object);
    }

    /**
     * TreeMap orders by String keys lexicographically, so keys "10" and "2" come out as "10" then
     * "2".
     */
    public ArrayList<QuestionResponsesModel> getQRList()
    {
        Map<String, QuestionResponsesModel> map = new TreeMap<String, QuestionResponsesModel>(questionResponsesModelHashMap);
        ArrayList<QuestionResponsesModel> questionResponsesModelArrayList = new ArrayList<>();
        for (Map.Entry<String, QuestionResponsesModel> entry : map.entrySet())
        {
            questionResponsesModelArrayList.add(entry.getValue());
        }
        return questionResponsesModelArrayList;
    }



    private void callToCloseDialog() {
        // Preventing Multiple Click, Using Threshold of 1 Second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        // The timestamp is updated only when the dialog is allowed through, so rapid repeat calls
        // within 1000 ms of it return early.
        mLastClickTime = SystemClock.elapsedRealtime();
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage(getResources().getString(R.string.cancel_dialog_message)).setTitle("Warning");
        dialog.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Constants.checkForDialog = false;
                            // POP_BACK_STACK_INCLUSIVE removes the entry named
                            // new_checklist_fragment and everything above it. Any exception is
                            // only printed.
                            getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        } catch (final Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                });
        dialog.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = dialog.create();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
        alertDialog.show();
    }
    private void showBottomSheetDialog()
    {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);

        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);

        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // Opens the sheet fully expanded, so the buttons are visible without dragging.
        BottomSheetBehavior.from(bottomSheet)
                .setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txt_title = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView tv_Yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView tv_Cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);

        tv_Yes.setBackgroundColor(Color.parseColor(colorTheme));
        tv_Cancel.setTextColor(Color.parseColor(colorTheme));

        txt_title.setText("Warning");
        txt_heading.setText(getResources().getString(R.string.discard_transaction));
        tv_Yes.setText("YES,DISCARD");
        tv_Cancel.setText("CANCEL");
        tv_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The flag is cleared before popping, matching the dialog path, so the
               // checkForDialog state is false once this flow is discarded.
               Constants.checkForDialog = false;
               getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // Dismisses the sheet after the back stack has been popped.
                bottomSheetDialog.dismiss();
            }
        });
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }
    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, so colorTheme
     * must be a valid color string.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        img_Back.setColorFilter(Color.parseColor(color)); customTextViewCancel.setColorFilter(Color.parseColor(color));
        textViewTitle.setTextColor(Color.parseColor(color)); txt_next.setTextColor(Color.parseColor(color));
    }
}
