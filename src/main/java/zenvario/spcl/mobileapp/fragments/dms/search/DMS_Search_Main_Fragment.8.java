package zenvario.spcl.mobileapp.fragments.dms.search;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.getkeyword;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.SelectedUser;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Activity for the DMS search filter screen. It builds the grouped user list for the updated-by
 * section and applies the theme colours to the filter views.
 */
public class DMS_Search_Main_Fragment extends AppCompatActivity implements
        View.OnClickListener, SelectedUser, inSearchIssueDeatilsElements, SelectedKeyword, GetAPICallBack, OnRecylerViewClickable, getkeyword, get_click_data, check_update_listner, GetAllDMS_UserList {

    List<String> list;
    /**
     * Keyed "<category>@<status>" with the users for that pair. A LinkedHashMap keeps insertion
     * order so it lines up entry for entry with mapForChildDataHeader1.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap1 = new LinkedHashMap<>();
    /**
     * Holds the same keys as addressMap1, added in the same order.
     */
    List<String> mapForChildDataHeader1 = new ArrayList<>();
    private UpdatedBy_Adapter updatedBy_adapter;
    private ExpandableListView updated_expandede_View;
    RelativeLayout rel_apply_button;
    CustomEditText created_by_search, updated_by_search, keyword_search, project_search, function_search, position_search, region_search, vertical_search;

    private CustomTextView textview_title, textview_title_file_name, textview_title_access, textview_title_doc_no, textview_title_from_date, textview_title_to_date, textview_title_created_on_from_date, textview_title_created_on_to_date, textview_title_updated_on_from_date, textview_title_updated_on_to_date, textview_title_created_by, textview_title_updated_by, textview_title_shared_with, textview_title_title, textview_title_keyword, textview_title_content_information, textview_title_level, textview_title_vertical, textview_title_region, textview_title_project, textview_title_function, textview_title_position, txt_clear_filter;
    ImageView img_clear;
    private RelativeLayout rel_file_name, rel_access, rel_document_no, rel_document_date, rel_created_on, rel_updated_on, rel_created_by, rel_updated_by, rel_shared_with, rel_title, rel_keywords, rel_content_information, rel_level, rel_vertical, rel_region, rel_project, rel_function, rel_position;
    private Switch dmsAccessToggleBtn;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RadioButton radio_Corporate_one, radio_Project_one, radio_Region_one;
    private CustomTextView textView_from_date_Label, textView_to_date_Label;
    private TextView textView_CreatedOn_from_date_Label, textView_CreatedOn_to_date_Label, textView_updatedOn_from_date_Label, textView_updatedOn_to_date_Label;

    /**
     * Groups users first by status, taken from the sort sequence, then by category. It hands every
     * grouping to a new UpdatedBy_Adapter on updated_expandede_View, which must already be bound.
     */
    public void setUserListUpdated(ArrayList<DMS_User_Data> dmsSearchUserDataList, ArrayList<String> category_list) {
        List<String> activeUserType = new ArrayList<String>();
        LinkedHashMap<String, ArrayList<DMS_User_Data>> linkedMapActive = new LinkedHashMap<>();
        List<String> userTypeCopy = new ArrayList<String>();
        LinkedHashMap<String, ArrayList<DMS_User_Data>> creatMapActiveObj = new LinkedHashMap<>();
        activeUserType.clear();
        linkedMapActive.clear();
        activeUserType.add("Active");
        activeUserType.add("Inactive");
        activeUserType.add("Deleted");

        ArrayList<DMS_User_Data> UserDataList = new ArrayList<>();
        ArrayList<DMS_User_Data> UserDataListActive = new ArrayList<>();
        ArrayList<DMS_User_Data> UserDataListDeleted = new ArrayList<>();

        // Sort sequence 10 = active, 20 = inactive, 30 = deleted
        for (DMS_User_Data list : dmsSearchUserDataList) {
            // Any sort sequence other than 10, 20 or 30 matches no case. That user is left out of
            // every group and map built below.
            switch (list.getSortSequence()) {
                case 10:
                    UserDataList.add(list);
                    break;
                case 20:
                    // UserDataListActive holds the sequence 20 users, which are listed under
                    // "Inactive".
                    UserDataListActive.add(list);
                    break;
                case 30:
                    UserDataListDeleted.add(list);
                    break;

            }
        }
        // These keys must match the strings in activeUserType exactly, since the loop below
        // compares against them with equals.
        linkedMapActive.put("Active", UserDataList);
        linkedMapActive.put("Inactive", UserDataListActive);
        linkedMapActive.put("Deleted", UserDataListDeleted);

        userTypeCopy.addAll(activeUserType);
        creatMapActiveObj.putAll(linkedMapActive);
        Log.e("TAG", "onGetAllDMS_user: " + userTypeCopy);

        List<String> mapForChildDataHeader = new ArrayList<String>();
        List<String> userTypeList_Active = new ArrayList<String>();

        // Only sequence 10 users feed the Active categories.
        for (DMS_User_Data list : UserDataList) {
            userTypeList_Active.add(list.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + userTypeList_Active);
        // Remove duplicate categories
        HashSet<String> encountered_Active = new HashSet<>();
        // Copying through a HashSet drops duplicate categories but leaves their order unspecified.
        encountered_Active.addAll(userTypeList_Active);
        userTypeList_Active.clear();
        userTypeList_Active.addAll(encountered_Active);
        List<String> Active_userTypeList_Active = new ArrayList<String>();
        for (String list : userTypeList_Active) {
            Active_userTypeList_Active.add(list);
            // These headers are "<status>@<category>", the reverse of the addressMap1 keys:
            // "Active@NMR" here against "NMR@Active" there. They are added in HashSet order,
            // before the sort below, so their order need not match Active_userTypeList_Active.
            mapForChildDataHeader.add("Active@" + list);
        }
        // Only the second sort decides the final order, which is descending. [NMR, Project Based,
        // SPCPL User] becomes [SPCPL User, Project Based, NMR], so the Active keys go in as "SPCPL
        // User@Active", "Project Based@Active", "NMR@Active".
        Collections.sort(Active_userTypeList_Active);
        Collections.sort(Active_userTypeList_Active, Collections.reverseOrder());

        List<String> userTypeList_Inactive = new ArrayList<String>();
        for (DMS_User_Data list : UserDataListActive) {
            userTypeList_Inactive.add(list.getCategory());
        }

        Log.e("TAG", "createListinactiveUserType: " + userTypeList_Inactive);
        HashSet<String> inactiveencountered_Active = new HashSet<>();
        inactiveencountered_Active.addAll(userTypeList_Inactive);
        userTypeList_Inactive.clear();
        userTypeList_Inactive.addAll(inactiveencountered_Active);
        // Inactive and Deleted categories are not sorted. They keep the unspecified order of their
        // HashSet.
        List<String> inActive_userTypeList_Active = new ArrayList<String>();
        for (String list : userTypeList_Inactive) {
            inActive_userTypeList_Active.add(list);
            mapForChildDataHeader.add("Inactive@" + list);
        }

        List<String> userTypeList_deleted = new ArrayList<String>();
        for (DMS_User_Data list : UserDataListDeleted) {
            userTypeList_deleted.add(list.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + userTypeList_Inactive);
        HashSet<String> inactiveencountered_delete = new HashSet<>();
        inactiveencountered_delete.addAll(userTypeList_deleted);
        userTypeList_deleted.clear();
        userTypeList_deleted.addAll(inactiveencountered_delete);
        List<String> delete_userTypeList_delte = new ArrayList<String>();

        for (String list : userTypeList_deleted) {
            delete_userTypeList_delte.add(list);
            mapForChildDataHeader.add("Deleted@" + list);
        }
        // Maps each status to its category list: Active in descending order, the other two in
        // HashSet order.
        LinkedHashMap<String, List<String>> creatMapActive = new LinkedHashMap<>();
        creatMapActive.put("Active", Active_userTypeList_Active);
        creatMapActive.put("Inactive", inActive_userTypeList_Active);
        creatMapActive.put("Deleted", delete_userTypeList_delte);

        List<String> category = new ArrayList<String>();
        for (DMS_User_Data list : dmsSearchUserDataList) {
            category.add(list.getCategory());
        }
        HashSet<String> encountered_category = new HashSet<>();
        encountered_category.addAll(category);
        category.clear();
        category.addAll(encountered_category);

        List<String> category_List = new ArrayList<String>();
        for (String list : category) {
            category_List.add(list);
        }

        List<DMS_User_Data> arrayListActiveUserDataSPCPL = new ArrayList<>();
        List<DMS_User_Data> arrayListActiveUserDataNMR = new ArrayList<>();
        List<DMS_User_Data> arrayListActiveUserDataProjectBased = new ArrayList<>();
        List<DMS_User_Data> arrayListActiveUserDataSPCPLInactive = new ArrayList<>();
        List<DMS_User_Data> arrayListActiveUserDataNMRInactive = new ArrayList<>();
        List<DMS_User_Data> arrayListActiveUserDataProjectBasedInactive = new ArrayList<>();
        List<DMS_User_Data> arrayListActiveUserDataSPCPLDeleted = new ArrayList<>();
        List<DMS_User_Data> arrayListActiveUserDataNMRDeleted = new ArrayList<>();
        List<DMS_User_Data> arrayListActiveUserDataProjectBasedDeleted = new ArrayList<>();

        arrayListActiveUserDataSPCPL.clear();
        for (DMS_User_Data createUserData : UserDataList) {

            // Switching on a String throws NullPointerException when getCategory() returns null,
            // so every user needs a category. A category other than the three names lands in none
            // of the nine lists.
            switch (createUserData.getCategory()) {
                case "NMR":
                    arrayListActiveUserDataNMR.add(createUserData);
                    break;
                case "SPCPL User":
                    arrayListActiveUserDataSPCPL.add(createUserData);
                    break;

                case "Project Based":
                    arrayListActiveUserDataProjectBased.add(createUserData);
                    break;
            }

        }
        for (DMS_User_Data createUserData : UserDataListActive) {

            switch (createUserData.getCategory()) {
                case "NMR":
                    arrayListActiveUserDataNMRInactive.add(createUserData);
                    break;
                case "SPCPL User":
                    arrayListActiveUserDataSPCPLInactive.add(createUserData);
                    break;

                case "Project Based":
                    arrayListActiveUserDataProjectBasedInactive.add(createUserData);
                    break;
            }

        }
        for (DMS_User_Data createUserData : UserDataListDeleted) {

            switch (createUserData.getCategory()) {
                case "NMR":
                    arrayListActiveUserDataNMRDeleted.add(createUserData);
                    break;
                case "SPCPL User":
                    arrayListActiveUserDataSPCPLDeleted.add(createUserData);
                    break;

                case "Project Based":
                    arrayListActiveUserDataProjectBasedDeleted.add(createUserData);
                    break;
            }

        }

        // Cleared so keys from an earlier call do not remain beside the new ones.
        addressMap1.clear();

        // Keys are "<category>@<status>"
        for (int i = 0; i < activeUserType.size(); i++) {

            // Statuses are visited in the fixed order Active, Inactive, Deleted. So addressMap1
            // and mapForChildDataHeader1 hold all Active entries first, then Inactive, then
            // Deleted.
            if (activeUserType.get(i).equals("Active")) {

                // Only the exact names "SPCPL User", "Project Based" and "NMR" get a key here. Any
                // other category is skipped, so it can still appear in mapForChildDataHeader but
                // has no entry in addressMap1 or mapForChildDataHeader1.
                for (int j = 0; j < Active_userTypeList_Active.size(); j++) {

                    if (Active_userTypeList_Active.get(j).equals("SPCPL User")) {

                        // The map value is the same list object built above, not a copy, so the
                        // adapter sees the very lists filled by the category switches.
                        addressMap1.put(String.valueOf(Active_userTypeList_Active.get(j) + "@" + activeUserType.get(i)), arrayListActiveUserDataSPCPL);
                        mapForChildDataHeader1.add(String.valueOf(Active_userTypeList_Active.get(j) + "@" + activeUserType.get(i)));

                    } else {

                        if (Active_userTypeList_Active.get(j).equals("Project Based")) {
                            addressMap1.put(String.valueOf(Active_userTypeList_Active.get(j) + "@" + activeUserType.get(i)), arrayListActiveUserDataProjectBased);
                            mapForChildDataHeader1.add(String.valueOf(Active_userTypeList_Active.get(j) + "@" + activeUserType.get(i)));

                        } else {
                            if (Active_userTypeList_Active.get(j).equals("NMR")) {
                                addressMap1.put(String.valueOf(Active_userTypeList_Active.get(j) + "@" + activeUserType.get(i)), arrayListActiveUserDataNMR);
                                mapForChildDataHeader1.add(String.valueOf(Active_userTypeList_Active.get(j) + "@" + activeUserType.get(i)));
                            }

                        }

                    }

                }


            } else {
                if (activeUserType.get(i).equals("Inactive")) {
                    for (int j = 0; j < inActive_userTypeList_Active.size(); j++) {

                        if (inActive_userTypeList_Active.get(j).equals("SPCPL User")) {

                            addressMap1.put(String.valueOf(inActive_userTypeList_Active.get(j) + "@" + activeUserType.get(i)), arrayListActiveUserDataSPCPLInactive);
                            mapForChildDataHeader1.add(String.valueOf(inActive_userTypeList_Active.get(j) + "@" + activeUserType.get(i)));

                        } else {

                            if (inActive_userTypeList_Active.get(j).equals("Project Based")) {
                                addressMap1.put(String.valueOf(inActive_userTypeList_Active.get(j) + "@" + activeUserType.get(i)), arrayListActiveUserDataProjectBasedInactive);
                                mapForChildDataHeader1.add(String.valueOf(inActive_userTypeList_Active.get(j) + "@" + activeUserType.get(i)));
                            } else {
                                if (inActive_userTypeList_Active.get(j).equals("NMR")) {
                                    addressMap1.put(String.valueOf(inActive_userTypeList_Active.get(j) + "@" + activeUserType.get(i)), arrayListActiveUserDataNMRInactive);
                                    mapForChildDataHeader1.add(String.valueOf(inActive_userTypeList_Active.get(j) + "@" + activeUserType.get(i)));
                                }

                            }

                        }

                    }
                } else {
                    if (activeUserType.get(i).equals("Deleted")) {
                        for (int j = 0; j < delete_userTypeList_delte.size(); j++) {

                            if (delete_userTypeList_delte.get(j).equals("SPCPL User")) {

                                addressMap1.put(String.valueOf(delete_userTypeList_delte.get(j) + "@" + activeUserType.get(i)), arrayListActiveUserDataSPCPLDeleted);
                                mapForChildDataHeader1.add(String.valueOf(delete_userTypeList_delte.get(j) + "@" + activeUserType.get(i)));
                            } else {

                                if (delete_userTypeList_delte.get(j).equals("Project Based")) {
                                    addressMap1.put(String.valueOf(delete_userTypeList_delte.get(j) + "@" + activeUserType.get(i)), arrayListActiveUserDataProjectBasedDeleted);
                                    mapForChildDataHeader1.add(String.valueOf(delete_userTypeList_delte.get(j) + "@" + activeUserType.get(i)));
                                } else {
                                    if (delete_userTypeList_delte.get(j).equals("NMR")) {
                                        addressMap1.put(String.valueOf(delete_userTypeList_delte.get(j) + "@" + activeUserType.get(i)), arrayListActiveUserDataNMRDeleted);

                                        mapForChildDataHeader1.add(String.valueOf(delete_userTypeList_delte.get(j) + "@" + activeUserType.get(i)));
                                    }

                                }

                            }

                        }

                    }
                }
            }


        }
        Log.e("TAG", "onGetAllDMS_user: " + mapForChildDataHeader1.size());

        Log.e("TAG", "onGetAllDMS_user: " + addressMap1.size());

        // Each call sets a new adapter in place of any earlier one. It receives both header lists,
        // whose formats differ as noted above.
        updatedBy_adapter = new UpdatedBy_Adapter(getApplicationContext(), activeUserType, linkedMapActive, creatMapActive, addressMap1, mapForChildDataHeader, Active_userTypeList_Active, inActive_userTypeList_Active, delete_userTypeList_delte, mapForChildDataHeader1);
        updated_expandede_View.setAdapter(updatedBy_adapter);
    }


    @Override
    public void titelEnable() {

    }

    @Override
    public void getStatus(ArrayList<String> keywordGetData) {

    }

    @Override
    public void onCheckUpdate(String update) {

    }

    @Override
    public void onRecyclerItemClicked(int position, String type, String title) {

    }

    /**
     * Both colours go through Color.parseColor, which accepts "#RRGGBB", "#AARRGGBB" or a
     * supported colour name and throws IllegalArgumentException otherwise. Views recoloured before
     * a bad value is reached keep their new colour. Every view used here must be bound before this
     * runs.
     */
    public void applyTheme(String primaryColor, String bordurColor) {

        spcl_universalFunctions.toolBarBgColor(this, primaryColor);
        // bordurColor is used only for the section row backgrounds; every text colour and tint
        // below uses primaryColor.
        rel_file_name.setBackgroundColor(Color.parseColor(bordurColor));
        rel_access.setBackgroundColor(Color.parseColor(bordurColor));
        rel_document_no.setBackgroundColor(Color.parseColor(bordurColor));
        rel_document_date.setBackgroundColor(Color.parseColor(bordurColor));
        rel_created_on.setBackgroundColor(Color.parseColor(bordurColor));
        rel_updated_on.setBackgroundColor(Color.parseColor(bordurColor));
        rel_created_by.setBackgroundColor(Color.parseColor(bordurColor));
        rel_updated_by.setBackgroundColor(Color.parseColor(bordurColor));
        rel_shared_with.setBackgroundColor(Color.parseColor(bordurColor));
        rel_title.setBackgroundColor(Color.parseColor(bordurColor));
        rel_keywords.setBackgroundColor(Color.parseColor(bordurColor));
        rel_content_information.setBackgroundColor(Color.parseColor(bordurColor));
        rel_level.setBackgroundColor(Color.parseColor(bordurColor));
        rel_vertical.setBackgroundColor(Color.parseColor(bordurColor));
        rel_region.setBackgroundColor(Color.parseColor(bordurColor));
        rel_project.setBackgroundColor(Color.parseColor(bordurColor));
        rel_function.setBackgroundColor(Color.parseColor(bordurColor));
        rel_position.setBackgroundColor(Color.parseColor(bordurColor));

        // Wrapping the vector drawable lets DrawableCompat.setTint apply the colour through the
        // compat library on older API levels as well.
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(drawable, Color.parseColor(primaryColor));
        img_clear.setImageDrawable(drawable);
        txt_clear_filter.setTextColor(Color.parseColor(primaryColor));
        textview_title.setTextColor(Color.parseColor(primaryColor));
        textview_title_file_name.setTextColor(Color.parseColor(primaryColor));
        textview_title_access.setTextColor(Color.parseColor(primaryColor));
        textview_title_doc_no.setTextColor(Color.parseColor(primaryColor));
        textview_title_from_date.setTextColor(Color.parseColor(primaryColor));
        textview_title_to_date.setTextColor(Color.parseColor(primaryColor));
        textview_title_created_on_from_date.setTextColor(Color.parseColor(primaryColor));
        textview_title_created_on_to_date.setTextColor(Color.parseColor(primaryColor));
        textview_title_updated_on_from_date.setTextColor(Color.parseColor(primaryColor));
        textview_title_updated_on_to_date.setTextColor(Color.parseColor(primaryColor));
        textview_title_created_by.setTextColor(Color.parseColor(primaryColor));
        textview_title_updated_by.setTextColor(Color.parseColor(primaryColor));
        textview_title_shared_with.setTextColor(Color.parseColor(primaryColor));
        textview_title_title.setTextColor(Color.parseColor(primaryColor));
        textview_title_keyword.setTextColor(Color.parseColor(primaryColor));
        textview_title_content_information.setTextColor(Color.parseColor(primaryColor));
        textview_title_level.setTextColor(Color.parseColor(primaryColor));
        textview_title_vertical.setTextColor(Color.parseColor(primaryColor));
        textview_title_region.setTextColor(Color.parseColor(primaryColor));
        textview_title_project.setTextColor(Color.parseColor(primaryColor));
        textview_title_function.setTextColor(Color.parseColor(primaryColor));
        textview_title_position.setTextColor(Color.parseColor(primaryColor));
        rel_apply_button.setBackgroundColor(Color.parseColor(primaryColor));
        dmsAccessToggleBtn.setThumbTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        dmsAccessToggleBtn.setTrackTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radio_Corporate_one.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radio_Project_one.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radio_Region_one.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        // TextView.setCompoundDrawableTintList exists from API 23, so on older devices the date
        // label icons keep their default colour.
        if (Build.VERSION.SDK_INT >= 23) {
            textView_from_date_Label.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }

        if (Build.VERSION.SDK_INT >= 23) {
            textView_to_date_Label.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }

        if (Build.VERSION.SDK_INT >= 23) {
            textView_CreatedOn_from_date_Label.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }

        if (Build.VERSION.SDK_INT >= 23) {
            textView_CreatedOn_to_date_Label.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }

        if (Build.VERSION.SDK_INT >= 23) {
            textView_updatedOn_from_date_Label.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }

        if (Build.VERSION.SDK_INT >= 23) {
            textView_updatedOn_to_date_Label.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }

        Drawable img = getResources().getDrawable(R.drawable.icon_search_black);
        Drawable wrappedDrawable = DrawableCompat.wrap(img);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(primaryColor));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER);

        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        position_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        keyword_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        created_by_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        updated_by_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));


    }


}
