/*
 * Loads an existing hand skill training record from a JSON string passed in the fragment arguments
 * under "data". It copies the record into an update model obtained from the application object,
 * then shows five editing pages in a swipeable pager with next, previous, back and cancel
 * controls. onCreateView registers this fragment as the model's observer and calls parseData.
 * parseData fills the model and only then builds the page list and calls initializeUI, so the
 * pager exists only if parsing gets all the way through. Arrow visibility follows the pager
 * position through showArrows, and onDestroyView removes the observer registration.
 */
package zenvario.spcl.mobileapp.fragments.space.handskilltraining.update;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.PagesShownAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.HST_EmployeeDetailsModel;
import zenvario.spcl.mobileapp.model.HST_ToolUtilizedModel;
import zenvario.spcl.mobileapp.model.HST_TrainingDetailsModel;
import zenvario.spcl.mobileapp.model.HST_TrainingTypesModel;
import zenvario.spcl.mobileapp.model.PageDetails;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.hand_skill_training.update.UpdateHandSkillTrainingModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * main screen class for Update Hand Skill Training Screen.
 */

public class Update_HST_MainFragment extends Fragment implements View.OnClickListener, Observer {
    private static final int NUM_PAGES = 5;
    private View view;
    private Context context = getActivity();
    private ViewPager mPager;
    private JSONObject mainJsonObject;
    private RelativeLayout imageViewNext, imageViewPrevious;
    private PagesShownAdapter pagesShownAdapter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Bundle bundle;
    private CustomTextView customTextViewModuleHeader;
    private ImageView llCancel;
    private FragmentManager fragmentManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Each of these lists is filled by parseData and then handed to the update model through its
     * setters.
     */
    private ArrayList<HST_ToolUtilizedModel> toolUtilizedArrayList = new ArrayList<>();
    private ArrayList<HST_TrainingDetailsModel> trainingDetailArrayList = new ArrayList<>();
    private ArrayList<PageDetails> pageDetailsArrayList = new ArrayList<>();
    private ArrayList<ProjectDetail> projectArrayList = new ArrayList<>();
    private ArrayList<HST_EmployeeDetailsModel> attendeeArrayList = new ArrayList<>();
    private ArrayList<HST_TrainingTypesModel> trainingTypeList = new ArrayList<>();
    /**
     * Holds the pager pages in display order: tab one, two, three, four, then the attendee list.
     * Its size drives the adapter count, the offscreen limit and the last-page check in
     * showArrows.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private Update_HST_Tab_One_Fragment updateHSTTabOneFragment;
    private Update_HST_Tab_Two_Fragment updateHSTTabTwoFragment;
    private Update_HST_Tab_Three_Fragment updateHSTTabThreeFragment;
    private Update_HST_Attendee_ListFragment updateHSTAttendeeTabTwoScreen;
    private Update_HST_Tab_Four_Fragment updateHSTTabFourFragment;
    private Toolbar toolbar;
    /**
     * Shared model that parseData writes into. It is taken from the application object, not
     * created by this fragment.
     */
    private UpdateHandSkillTrainingModel updateHandSkillTrainingModel;
    private SPCL_Application spcl_application;
    private String trainingId;
    private JSONObject requestObject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_edit_hst_pager_main,container,false);
        Constants.checkForDialog=true;
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        fragmentManager=getActivity().getSupportFragmentManager();
        spcl_databaseHandler=new SPCL_DatabaseHandler(getActivity());
        spcl_application=(SPCL_Application) getActivity().getApplication();
        updateHandSkillTrainingModel=spcl_application.getUpdateHandSkillTrainingModel();
        // Registration is paired with deleteObserver in onDestroyView, so the model's observer
        // list does not keep holding this fragment after its view is gone.
        updateHandSkillTrainingModel.addObserver(this);
        bundle=this.getArguments();
        // Without arguments, or without a "data" key, nothing is parsed. Since initializeUI is
        // only reached from parseData, the pager and the click listeners then stay unset.
        if(bundle!=null){
            if(bundle.containsKey("data")){
                parseData(bundle.getString("data"));
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        updateHandSkillTrainingModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {
        mPager = view.findViewById(R.id.viewPager_home_screen_activity);
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than in the activity.
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // The offscreen limit equals the page count (five after addFragments). Every page
        // therefore stays alive while swiping, and the state adapter never destroys and rebuilds
        // one.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        // The listener keeps the arrow visibility in step with the page while the user swipes.
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);
        imageViewNext = view.findViewById(R.id.imageView_Next);
        imageViewPrevious = view.findViewById(R.id.imageView_Previous);
        llCancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        llCancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
    }
    /**
     * Reads the record in a fixed order: attachments, feedback flag, projects, region, core
     * training fields, training types, detail rows and attendees, writing each into the update
     * model. A missing key or a wrong type throws JSONException, which is printed and ends the
     * method. Whatever was already set on the model stays set, and the pages and UI are not built.
     */
    private void parseData(String data) {
        try {
            JSONObject jsonObject=new JSONObject(data);
            // Attachments are optional. When the key is absent or JSON null, the model's
            // attachment lists are not touched.
            if(jsonObject.has("HandSkillTrainingAttachments") && !jsonObject.isNull("HandSkillTrainingAttachments")){
                JSONArray attachmentJsonArray=jsonObject.getJSONArray("HandSkillTrainingAttachments");
                ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList=new ArrayList<>();
                ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_modelArrayList=new ArrayList<>();
                for(int i=0;i<attachmentJsonArray.length();i++){
                    JSONObject attachmentObject=attachmentJsonArray.getJSONObject(i);
                    // The extension match ignores case, so ".PNG" or ".Jpeg" go to the image list.
                    // Anything else, including an empty extension, is stored as a document with
                    // the same name, description and base64 fields.
                    if(attachmentObject.getString("FileExtension").equalsIgnoreCase(".png") || attachmentObject.getString("FileExtension").equalsIgnoreCase(".jpg") || attachmentObject.getString("FileExtension").equalsIgnoreCase(".jpeg")){
                        SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model=new SD_Best_Practices_Image_Attachments_Model();
                        sd_best_practices_image_attachments_model.setFileName(attachmentObject.getString("AttchmentName"));
                        sd_best_practices_image_attachments_model.setImageDescription(attachmentObject.getString("AttchmentDescription"));
                        sd_best_practices_image_attachments_model.setImageBase64(attachmentObject.getString("MobilAttachmentString"));
                        sd_best_practices_image_attachments_modelArrayList.add(sd_best_practices_image_attachments_model);
                    }else{
                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model=new SD_Best_Practices_Document_Attachments_Model();
                        sd_best_practices_document_attachments_model.setFileName(attachmentObject.getString("AttchmentName"));
                        sd_best_practices_document_attachments_model.setDescription(attachmentObject.getString("AttchmentDescription"));
                        sd_best_practices_document_attachments_model.setFileBase64(attachmentObject.getString("MobilAttachmentString"));
                        sd_best_practices_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
                    }
                }
                System.out.println("Set Image Array Size :- "+sd_best_practices_image_attachments_modelArrayList.size());
                System.out.println("Set Document Array Size :- "+sd_best_practices_document_attachments_modelArrayList.size());
                // Both attachment lists are replaced together, even when one of them ended up
                // empty.
                updateHandSkillTrainingModel.setSd_best_practices_image_attachments_modelArrayList(sd_best_practices_image_attachments_modelArrayList);
                updateHandSkillTrainingModel.setSd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_modelArrayList);
            }
            updateHandSkillTrainingModel.setFeedbackSubmitted(jsonObject.getBoolean("IsFeedbackSubmited"));
            JSONArray jsonArray=jsonObject.getJSONArray("Project");
            // Builds a comma-separated list of project names. For values A, B, C the string
            // becomes "A, B, C", and an empty array leaves it "". Both branches of the last-item
            // check do the same thing: the first item is assigned and every later one is prefixed
            // with ", ".
            String projectNames = "";
            for(int i=0;i<jsonArray.length();i++){
                ProjectDetail projectDetail=new ProjectDetail();
                // Each project entry is a Key/Value pair: Key becomes the project ID and Value the
                // display name.
                projectDetail.setProjectID(jsonObject.getJSONArray("Project").getJSONObject(i).getString("Key"));
                projectDetail.setProjectName(jsonObject.getJSONArray("Project").getJSONObject(i).getString("Value"));
                projectArrayList.add(projectDetail);
                if(i+1==jsonArray.length()){
                    if(i==0){
                        projectNames = jsonObject.getJSONArray("Project").getJSONObject(i).getString("Value");
                    }else{
                        projectNames += ", "+jsonObject.getJSONArray("Project").getJSONObject(i).getString("Value");
                    }
                }else{
                    if(i==0){
                        projectNames = jsonObject.getJSONArray("Project").getJSONObject(i).getString("Value");
                    }else{
                        projectNames += ", "+jsonObject.getJSONArray("Project").getJSONObject(i).getString("Value");
                    }
                }
            }
            updateHandSkillTrainingModel.setProjectName(projectNames);
            updateHandSkillTrainingModel.setProjectArrayList(projectArrayList);
            // The top-level Region is set first and then replaced by the dto's regionName a few
            // calls later, so the dto value is the one the model keeps.
            updateHandSkillTrainingModel.setRegionName(jsonObject.getString("Region"));
            //training data
            JSONObject dataJsonObject = jsonObject.getJSONObject("HandSkillTrainingDto");
            // The core training fields come from the nested HandSkillTrainingDto object, and each
            // is read as a string.
            updateHandSkillTrainingModel.setTrainingId(dataJsonObject.getString("HandSkillTrainingId"));
            updateHandSkillTrainingModel.setRegionName(dataJsonObject.getString("regionName"));
            updateHandSkillTrainingModel.setRegionID(dataJsonObject.getString("RegionId"));
            updateHandSkillTrainingModel.setProjectID(dataJsonObject.getString("ProjectId"));
            updateHandSkillTrainingModel.setTrainingTypeId(dataJsonObject.getString("TrainingTypeId"));
            updateHandSkillTrainingModel.setCreatedBy(dataJsonObject.getString("CreatedBy"));
            //training types
            JSONArray trainingTypeArray = jsonObject.getJSONArray("TrainingTypes");
            // Joined the same way as the project names: values X and Y give "X, Y".
            String trainingTypeName="";
            for(int i=0;i<trainingTypeArray.length();i++){
                HST_TrainingTypesModel trainingTypesModel = new HST_TrainingTypesModel();
                trainingTypesModel.setTrainingTypeID(jsonObject.getJSONArray("TrainingTypes").getJSONObject(i).getString("Key"));
                trainingTypesModel.setTrainingTypeName(jsonObject.getJSONArray("TrainingTypes").getJSONObject(i).getString("Value"));
                trainingTypeList.add(trainingTypesModel);
                if(i+1==trainingTypeArray.length()){
                    if(i==0){
                        trainingTypeName = jsonObject.getJSONArray("TrainingTypes").getJSONObject(i).getString("Value");
                    }else{
                        trainingTypeName += ", "+jsonObject.getJSONArray("TrainingTypes").getJSONObject(i).getString("Value");
                    }
                }else{
                    if(i==0){
                        trainingTypeName = jsonObject.getJSONArray("TrainingTypes").getJSONObject(i).getString("Value");
                    }else{
                        trainingTypeName += ", "+jsonObject.getJSONArray("TrainingTypes").getJSONObject(i).getString("Value");
                    }
                }
            }
            updateHandSkillTrainingModel.setTrainingTypeName(trainingTypeName);
            updateHandSkillTrainingModel.setTrainingTypeList(trainingTypeList);
            updateHandSkillTrainingModel.setTrainerName(dataJsonObject.getString("TrainerName"));
            updateHandSkillTrainingModel.setTrainerDesignation(dataJsonObject.getString("TrainerDesignation"));
            updateHandSkillTrainingModel.setTrainingDate(dataJsonObject.getString("TrainingDate"));
            updateHandSkillTrainingModel.setTrainingTopic(dataJsonObject.getString("TrainingTopic"));
            updateHandSkillTrainingModel.setTimeFrom(dataJsonObject.getString("TimeFrom"));
            updateHandSkillTrainingModel.setTimeTo(dataJsonObject.getString("TimeTo"));
            // The attendee count is stored as the string from the dto and is not checked against
            // the attendee array length.
            updateHandSkillTrainingModel.setAttendeeCount(dataJsonObject.getString("NoOfAttendees"));
            JSONArray jsonArray1 = jsonObject.getJSONArray("HandSkillTrainingDetails");
            for(int i=0;i<jsonArray1.length();i++){
                // Rows whose InformationType is exactly "Training Detail" (case-sensitive) become
                // training details. Every other row, whatever its type, is stored as a tool
                // utilized, keeping its original InformationType.
                if(jsonObject.getJSONArray("HandSkillTrainingDetails").getJSONObject(i).getString("InformationType").equals("Training Detail")) {
                    HST_TrainingDetailsModel trainingDetailsModel = new HST_TrainingDetailsModel();
                    trainingDetailsModel.setTrainingDetailID(jsonObject.getJSONArray("HandSkillTrainingDetails").getJSONObject(i).getString("HandSkillTrainingDetailId"));
                    trainingDetailsModel.setTrainingDetailDescription(jsonObject.getJSONArray("HandSkillTrainingDetails").getJSONObject(i).getString("TrainingDescription"));
                    trainingDetailsModel.setInfoType(jsonObject.getJSONArray("HandSkillTrainingDetails").getJSONObject(i).getString("InformationType"));
                    trainingDetailArrayList.add(trainingDetailsModel);
                }
                else {
                    HST_ToolUtilizedModel toolUtilizedModel = new HST_ToolUtilizedModel();
                    toolUtilizedModel.setToolUtilizedID(jsonObject.getJSONArray("HandSkillTrainingDetails").getJSONObject(i).getString("HandSkillTrainingDetailId"));
                    toolUtilizedModel.setToolUtilizedDescription(jsonObject.getJSONArray("HandSkillTrainingDetails").getJSONObject(i).getString("TrainingDescription"));
                    toolUtilizedModel.setInfoType(jsonObject.getJSONArray("HandSkillTrainingDetails").getJSONObject(i).getString("InformationType"));
                    toolUtilizedArrayList.add(toolUtilizedModel);

                }
            }
            updateHandSkillTrainingModel.setTrainingDetailArrayList(trainingDetailArrayList);
            updateHandSkillTrainingModel.setToolUtilizedArrayList(toolUtilizedArrayList);
            JSONArray jsonArray2 = jsonObject.getJSONArray("HandSkillTrainingAttendees");
            // Every attendee field is required, and IsOtherAttendee must be a boolean. One bad
            // entry throws and stops the whole parse before any page is built.
            for(int i=0;i<jsonArray2.length();i++){
                HST_EmployeeDetailsModel employeeDetailsModel = new HST_EmployeeDetailsModel();
                employeeDetailsModel.setAttendeeProjectId(jsonObject.getJSONArray("HandSkillTrainingAttendees").getJSONObject(i).getString("ProjectId"));
                employeeDetailsModel.setAttendeeUserID(jsonObject.getJSONArray("HandSkillTrainingAttendees").getJSONObject(i).getString("UserId"));
                employeeDetailsModel.setAttendeeProjectId(jsonObject.getJSONArray("HandSkillTrainingAttendees").getJSONObject(i).getString("ProjectId"));
                employeeDetailsModel.setAttendeeEmployeeID(jsonObject.getJSONArray("HandSkillTrainingAttendees").getJSONObject(i).getString("EmployeeId"));
                employeeDetailsModel.setAttendeeName(jsonObject.getJSONArray("HandSkillTrainingAttendees").getJSONObject(i).getString("Name"));
                employeeDetailsModel.setAttendeeDesignation(jsonObject.getJSONArray("HandSkillTrainingAttendees").getJSONObject(i).getString("Designation"));
                employeeDetailsModel.setAttendeeCadre(jsonObject.getJSONArray("HandSkillTrainingAttendees").getJSONObject(i).getString("Cadre"));
                employeeDetailsModel.setAttendeeDepartmentName(jsonObject.getJSONArray("HandSkillTrainingAttendees").getJSONObject(i).getString("Department"));
                employeeDetailsModel.setAttendeeMobilNumber(jsonObject.getJSONArray("HandSkillTrainingAttendees").getJSONObject(i).getString("MobileNo"));
                employeeDetailsModel.setAttendeeEmail(jsonObject.getJSONArray("HandSkillTrainingAttendees").getJSONObject(i).getString("Email"));
                employeeDetailsModel.setAttendeeRemark(jsonObject.getJSONArray("HandSkillTrainingAttendees").getJSONObject(i).getString("Remark"));
                employeeDetailsModel.setOtherEmployee(jsonObject.getJSONArray("HandSkillTrainingAttendees").getJSONObject(i).getBoolean("IsOtherAttendee"));
                attendeeArrayList.add(employeeDetailsModel);
            }
            updateHandSkillTrainingModel.setAttendeeArrayList(attendeeArrayList);
            // The page list is cleared before addFragments, so a second parse on the same instance
            // does not double the pages.
            fragmentArrayList.clear();
            addFragments();
            // Must follow addFragments because it reads fragmentArrayList to set the offscreen
            // limit and the adapter count.
            initializeUI();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * The order of the add calls decides page order. The attendee list is the fifth and last page,
     * which is the position where showArrows hides the next arrow.
     */
    private void addFragments() {
        updateHSTTabOneFragment=new Update_HST_Tab_One_Fragment();
        updateHSTTabTwoFragment=new Update_HST_Tab_Two_Fragment();
        updateHSTTabThreeFragment=new Update_HST_Tab_Three_Fragment();
        updateHSTTabFourFragment=new Update_HST_Tab_Four_Fragment();
        updateHSTAttendeeTabTwoScreen=new Update_HST_Attendee_ListFragment();
        fragmentArrayList.add(updateHSTTabOneFragment);
        fragmentArrayList.add(updateHSTTabTwoFragment);
        fragmentArrayList.add(updateHSTTabThreeFragment);
        fragmentArrayList.add(updateHSTTabFourFragment);
        fragmentArrayList.add(updateHSTAttendeeTabTwoScreen);
    }
    /**
     * Replaces the action bar up arrow with one tinted in the primary colour and shows the given
     * name in the module header label. It needs the hosting activity to be an AppBaseActivity with
     * a support action bar.
     */
    private void setHeader(String name) {
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        customTextViewModuleHeader = view.findViewById(R.id.textView_Module_Header_Label);
        customTextViewModuleHeader.setText(name);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Next:
                // The bound check also passes on the last page (4 < 5). ViewPager clamps the
                // target to the last index, so in that case the pager stays where it is.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.imageView_Previous:
                // On the first page, Previous does not just stop: it leaves the screen through the
                // activity's back handling.
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                }
                else{
                    getActivity().onBackPressed();
                }
                break;
            case R.id.img_Back:
            // The toolbar back image and the cancel image share one path and both leave through
            // the activity's back handling.
            case R.id.ll_Cancel:
                getActivity().onBackPressed();
                break;
        }
    }
    /**
     * Position 0 shows both arrows because Previous there exits the screen. The last position (4
     * with five pages) hides Next, and every middle page shows both.
     */
    private void showArrows(int pos) {
        if(pos==0) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        } else  if((pos+1)==fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.GONE);
        }else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }
    /**
     * A FragmentStatePagerAdapter over the prebuilt list. Each position returns the same instance
     * from fragmentArrayList instead of creating a new one.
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
    private PagerAdapter mPagerAdapter;
    /**
     * onPageScrolled fires repeatedly during a swipe with the index of the leftmost visible page.
     * Swiping from page 3 to 4, Next disappears once the reported position reaches 4.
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
    /**
     * Toolbar back image, assigned in initializeUI and handled the same way as Cancel in onClick.
     */
    ImageView img_Back;
    /**
     * The body is empty, so notifications from the update model cause no change on this screen.
     */
    @Override
    public void update(Observable o, Object arg) {
    }
}
