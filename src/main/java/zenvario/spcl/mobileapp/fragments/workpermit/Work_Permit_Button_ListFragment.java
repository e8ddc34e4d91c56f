/*
 * Builds the work permit landing screen with two entries, one that opens a new permit form and one
 * that opens the permit list, and themes its header with the app colour. onAttach stores the host
 * activity, and onCreateView uses it to get the fragment manager and wire the buttons. onClick
 * then builds the next screen's arguments and adds that screen over this one in hse_container, on
 * the back stack, so back returns here. The list path first checks connectivity and passes empty
 * search criteria.
 */
package zenvario.spcl.mobileapp.fragments.workpermit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.workpermit.create.Work_Permit_Tab1_Fragment;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Searched_Work_Permit_ListFragment;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Search_Criteria_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Work_Permit_Button_ListFragment extends Fragment implements View.OnClickListener{

    /**
     * A fresh transaction is begun on each click, because a committed transaction cannot be
     * committed again.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Set only in onAttach, and dereferenced in onCreateView.
     */
    private AppCompatActivity activity;
    private View view;
    private FragmentManager fragmentManager;
    private LinearLayout buttonCreateWalk,buttonViewWalk;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private TextView textViewTitle;
    ImageView img_Back, imageViewWPAdd,imageViewWPSearch;
    private RelativeLayout rlTop;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_work_permit_button_list, container, false);
        // Depends on onAttach having run: a non-Activity context leaves activity null, and this
        // line then throws NullPointerException.
        fragmentManager = activity.getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        rlTop = view.findViewById(R.id.rlTop);
        buttonCreateWalk = view.findViewById(R.id.button_Create_Work_Permit);
        buttonViewWalk = view.findViewById(R.id.button_View_Work_Permit);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageViewWPAdd = view.findViewById(R.id.imageViewWPAdd);
        imageViewWPSearch = view.findViewById(R.id.imageViewWPSearch);
        textViewTitle = view.findViewById(R.id.textView_User_Name);

        // Read once when the view is built; GONE also frees the button's layout space, and a later
        // change to the flag has no effect until the view is recreated.
        if(Constants.IS_HSE_VIEW_ACCESS)
        {
            buttonCreateWalk.setVisibility(View.GONE);
        }
        else
        {
            buttonCreateWalk.setVisibility(View.VISIBLE);
        }
        // Both buttons route to this fragment's onClick, which switches on the view id; the back
        // image instead forwards to the host activity's back handling.
        buttonCreateWalk.setOnClickListener(this);
        buttonViewWalk.setOnClickListener(this);
        img_Back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        getActivity().onBackPressed();

                    }
                }
        );

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        // Must run after the findViewById calls above, since applyTheme tints img_Back, the two
        // icons and the title directly.
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Tints the standard back arrow with colorPrimary, sets the title and enables the up button.
     * It assumes the host is an AppBaseActivity with an action bar, and that onCreateView has
     * already set textViewTitle.
     */
    private void setHeader() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(),R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        textViewTitle.setText(getResources().getString(R.string.work_permit_main_screen_name));
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Create_Work_Permit:

                fragmentTransaction = fragmentManager.beginTransaction();
                Work_Permit_Tab1_Fragment fragment = new Work_Permit_Tab1_Fragment();
                Bundle bundle = new Bundle();
                // Flags the form as a create rather than an update and passes this screen's name
                // string.
                bundle.putBoolean("isCreate", true);
                bundle.putString("screenName", getResources().getString(R.string.work_permit_main_screen_name));
                bundle.putBoolean("isUpdate",false);
                // isFromSpace is copied by key presence only: if this fragment's arguments contain
                // it, even with the value false, the form receives true; with no arguments,
                // nothing is copied.
                if(this.getArguments() != null) {
                    if (this.getArguments().containsKey("isFromSpace")) {
                        bundle.putBoolean("isFromSpace", true);
                    }
                }
                fragment.setArguments(bundle);
                // add keeps this fragment under the form instead of replacing it, and the same
                // resource string serves as both tag and back-stack name, so back pops the form
                // and shows this screen again.
                fragmentTransaction.add(R.id.hse_container,fragment, getResources().getString(R.string.safety_workpermit_button_page));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_workpermit_button_page));
                // Commits even if the activity's state was already saved, in which case the
                // transaction can be lost when the activity is recreated.
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case R.id.button_View_Work_Permit:

                fragmentTransaction = fragmentManager.beginTransaction();
                Work_Permit_SearchFragment searchFragment = new Work_Permit_SearchFragment();
                 // This instance is used only for its connectivity check and is not added to any
                 // transaction.
                 boolean isConnection = searchFragment.checkConnection(getActivity());
                if (isConnection) {

                    // Every selection list in the criteria is empty, the issued filter is "All"
                    // and both issue dates are null, so the list opens with no region, project,
                    // type, status or date selected.
                    ArrayList<String> regionArray = new ArrayList<>();
                    Log.v("regionArray",regionArray.toString());
                    ArrayList<String> regionArrayName = new ArrayList<>();
                    Log.v("regionArrayName",regionArrayName.toString());
                    SD_Work_Permit_Search_Criteria_Model searchCriteriaModel = new SD_Work_Permit_Search_Criteria_Model();
                    searchCriteriaModel.setRegions(regionArray);
                    searchCriteriaModel.setRegionsNames(regionArrayName);

                    ArrayList<String> projectArray = new ArrayList<>();
                    Log.v("projectArray",projectArray.toString());
                    searchCriteriaModel.setProjects(projectArray);
                    ArrayList<String> typeArray = new ArrayList<>();
                    ArrayList<String> typeNameArray = new ArrayList<>();

                    searchCriteriaModel.setTypes(typeArray);
                    searchCriteriaModel.setTypesNames(typeNameArray);
                    searchCriteriaModel.setIsIssuedHdn("All");
                    ArrayList<String> statusArray = new ArrayList<>();
                    searchCriteriaModel.setStatuss(statusArray);
                    searchCriteriaModel.setIssueStartDate(null);
                    searchCriteriaModel.setIssueEndDate(null);
                    Bundle bundleSearch = new Bundle();
                    // Stored under the key "object"; putSerializable accepts the model only
                    // because its type is Serializable.
                    bundleSearch.putSerializable("object", searchCriteriaModel);
                    Searched_Work_Permit_ListFragment searched_work_permit_listFragment = new Searched_Work_Permit_ListFragment();
                    searched_work_permit_listFragment.setArguments(bundleSearch);
                    // The transaction actually committed is this new one from the activity's
                    // manager; the one begun above is left uncommitted.
                    fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.hse_container,searched_work_permit_listFragment, getResources().getString(R.string.search_work_permit_list_title_label));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.search_work_permit_list_title_label));
                    fragmentTransaction.commitAllowingStateLoss();


                } else {
                    // When offline, only a toast appears and no screen is opened.
                    new GlobalToast().showToastMessage(getActivity(), "Please check Internet Connection ");
                }
                break;

        }
    }

    /**
     * The instanceof check skips non-Activity contexts and leaves activity null; an Activity that
     * is not an AppCompatActivity makes the cast throw ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            activity=(AppCompatActivity) context;
        }
    }
    /**
     * Recolours the toolbar through the helper, then tints the back arrow, the add and search
     * icons and the title; each parseColor throws IllegalArgumentException for an unrecognised
     * colour string.
     */
    public void applyTheme(String colorTheme){
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        // The vector is wrapped before tinting so that DrawableCompat.setTint applies across API
        // levels.
        Drawable backBtn = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(backBtn, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(backBtn);
        imageViewWPAdd.setColorFilter(Color.parseColor(colorTheme));
        imageViewWPSearch.setColorFilter(Color.parseColor(colorTheme));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }

}
