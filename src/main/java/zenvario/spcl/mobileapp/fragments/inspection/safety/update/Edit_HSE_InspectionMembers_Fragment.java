/*
 * Lets the user view, add and submit the member list of a safety inspection being edited, working
 * against a shared UpdateHSEInspectionModel taken from the application object. On view creation it
 * copies the model's members into a local list shown by a RecyclerView. It also decides from the
 * creator, a global flag and the status name whether save, complete and member picking are
 * available. A picked member returns through onActivityResult and is merged into the list with
 * duplicate IDs removed. Save and complete write the list into the model and call the
 * close-inspection API, whose JSON reply onInspectionClosed turns into a toast, back-stack pops or
 * a logout.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.View_HSE_Inspection_Member_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Close_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.SD_Checklist_MemberList_Fragment;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.SD_InspectionMemberDetails;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the fragment page of the inspection members list on the edit inspection module
 */
public class Edit_HSE_InspectionMembers_Fragment extends Fragment implements View.OnClickListener, Observer,
        OnInspectionClosed {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;

    private Context context = getActivity();
    private SharedPreferences sharedPreferences;
    private FragmentManager fragmentManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private View view;
    /**
     * Shared model for the inspection under edit; the adapter and the close call both receive it,
     * so the local member list must be written back into it before submission or when the page is
     * hidden.
     */
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    private View_HSE_Inspection_Member_Adapter inspectionMemberAdapter;
    private String colorTheme;

    //CardViews
    private LinearLayout rlCardMain;

    //RecyclerView
    private RecyclerView membersRecyclerView;

    //ArrayList
    private ArrayList<SD_InspectionMemberDetails> memberArrayList = new ArrayList<>();
    /**
     * Working copy of the selected members; the adapter holds this same list instance, so
     * additions appear once notifyDataSetChanged is called.
     */
    private ArrayList<ActionByDetail> inspectionMemberArrayList = new ArrayList<>();

    //Button
    private Button buttonSaveInspection,buttonCompleteInspection;

    //ImageView
    private ImageView imageViewAddMember,imageViewSave;

    //Members
    private TextView textViewMemberName;

    CustomTextView textView_Description_Label;
    /**
     * elapsedRealtime of the last accepted tap, shared by the save and member-picker handlers, so
     * a tap on either blocks both for one second.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_edit_quality_inspection_add_members, container, false);
        sharedPreferences=getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME,Context.MODE_PRIVATE);
        fragmentManager = getActivity().getSupportFragmentManager();

        /** Database initialization */
        spcl_databaseHandler=new SPCL_DatabaseHandler(getActivity());
        // The cast requires the hosting application class to be SPCL_Application; any other class
        // throws ClassCastException here.
        spcl_application=(SPCL_Application)getActivity().getApplication();
        updateQualityInspectionModel = spcl_application.getUpdateHSEInspectionModel();
        // The model keeps a reference to this fragment as an observer until onDestroyView;
        // update() ignores every notification.
        updateQualityInspectionModel.addObserver(this);

        initializeUI();
        colorTheme = spcl_universalFunctions.globalTheme();
        // Must run after initializeUI because it colours the buttons that initializeUI looks up;
        // called earlier the buttons would still be null.
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Balances the addObserver in onCreateView so the shared model stops referencing a
        // destroyed view.
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Initialize all the UI controls
     */
    private void initializeUI() {

        //CardViews
        rlCardMain= (LinearLayout) view.findViewById(R.id.rl_CardMain);

        //Textviews
        textView_Description_Label = view.findViewById(R.id.textView_Description_Label);
        // Trims the label's layout text and passes it through setCompulsoryAsterisk to mark the
        // description as required.
        textView_Description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Description_Label.getText().toString().trim()));

        //Members
        membersRecyclerView= (RecyclerView) view.findViewById(R.id.recyclerView_Members);
        // The adapter is given the fragment's own list, not the model's, so edits stay local until
        // they are written back.
        inspectionMemberAdapter = new View_HSE_Inspection_Member_Adapter(getActivity(),inspectionMemberArrayList,false,
                updateQualityInspectionModel,sharedPreferences);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        membersRecyclerView.setLayoutManager(mLayoutManager);
        membersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        membersRecyclerView.setAdapter(inspectionMemberAdapter);

        // Buttons
        buttonSaveInspection = (Button) view.findViewById(R.id.button_Save_Inspection);
        buttonCompleteInspection = (Button) view.findViewById(R.id.button_Complete_Inspection);
        buttonSaveInspection.setOnClickListener(this);
        buttonCompleteInspection.setOnClickListener(this);

        textViewMemberName = view.findViewById(R.id.textView_Action_By_Value);
        textViewMemberName.setOnClickListener(this);


        // Setting the selected members
        if(updateQualityInspectionModel.getInspectionMemberArrayList() != null){
            // addAll copies the model's members into the local list instead of sharing the model's
            // list object.
            inspectionMemberArrayList.addAll(updateQualityInspectionModel.getInspectionMemberArrayList());
            inspectionMemberAdapter.notifyDataSetChanged();
            spcl_databaseHandler.getAllActionByMembers("Quality",
                    updateQualityInspectionModel.getProjectID()).size();

        }else {
            spcl_databaseHandler.getAllActionByMembers("Quality",
                    updateQualityInspectionModel.getProjectID()).size();
        }

        // Visibility rules: if USERID from preferences differs from the creator, save, complete
        // and member picking are enabled only when Constants.isInsRaisedBy is set and the status
        // is not closed. For the creator, a closed status hides both buttons and disables the
        // whole card; otherwise the layout's own visibility stands.
        if(updateQualityInspectionModel != null){
            if(!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID",""))) {
                if(Constants.isInsRaisedBy && !updateQualityInspectionModel.getInspectionStatusName().
                        equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                    buttonCompleteInspection.setVisibility(View.VISIBLE);
                    buttonSaveInspection.setVisibility(View.VISIBLE);
                    textViewMemberName.setClickable(true);
                }else {
                    buttonCompleteInspection.setVisibility(View.GONE);
                    buttonSaveInspection.setVisibility(View.GONE);
                    textViewMemberName.setClickable(false);
                }

            }else {
                if(updateQualityInspectionModel.getInspectionStatusName().
                        equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)){
                    buttonCompleteInspection.setVisibility(View.GONE);
                    buttonSaveInspection.setVisibility(View.GONE);
                    // Disables every control inside the card; the method's tail reshows the
                    // buttons only when the status is not closed, so here they stay gone.
                    disableAllControls(false,rlCardMain);
                    textViewMemberName.setClickable(false);
                }
            }
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.button_Complete_Inspection:
                // Validate if atleast one member is added
                    updateQualityInspectionModel.setInspectionMemberArrayList(null);
                    updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMemberArrayList);
                // Completing needs at least one member and a live connection; unlike save, this
                // branch has no one-second tap guard.
                if(inspectionMemberArrayList.size() > 0){

                    if (Connectivity.isConnected(getActivity())) {

                        spcl_universalFunctions.showSpaceLoader(getContext());
                        // true marks a completion request; the reply arrives through
                        // onInspectionClosed on this fragment, which hides the loader shown just
                        // above.
                        new Close_Quality_Inspection_Async().closeInspectionAPIUpdateForHSE(getActivity(),updateQualityInspectionModel,
                                true,this);
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().
                                getString(R.string.no_internet_connection_msg));
                    }
                }else{
                    new GlobalToast().showToastMessage(getActivity(), getResources().
                            getString(R.string.sd_checklist_minimum_one_member_error_msg));
                }
                break;

            case R.id.button_Save_Inspection:
                // Mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Validate if atleast one member is added
                if(inspectionMemberArrayList.size() > 0) {
                    updateQualityInspectionModel.setInspectionMemberArrayList(null);
                    updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMemberArrayList);
                    // Save stamps the model with the device MAC address, marks it as not created
                    // offline and sets today's date as dd/MM/yyyy; this path does not check
                    // connectivity before calling the API.
                    updateQualityInspectionModel.setDeviceMACAddress(spcl_universalFunctions.
                            getDeviceMacAddress(getActivity()));
                    updateQualityInspectionModel.setOfflineCreatedData(false);
                    updateQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").
                            format(Calendar.getInstance().getTime()));

                    spcl_universalFunctions.showSpaceLoader(getContext());
                    // false marks a plain save rather than completion; the reply still goes to
                    // onInspectionClosed.
                    new Close_Quality_Inspection_Async().closeInspectionAPIUpdateForHSE(getActivity(),updateQualityInspectionModel,
                            false,this);
                }else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().
                            getString(R.string.sd_checklist_minimum_one_member_error_msg));
                }
                break;

            case R.id.textView_Action_By_Value:
                // Mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The picker opens only while fewer than 10 members are listed; at 10 an error
                // toast is shown instead.
                if (inspectionMemberArrayList.size() < 10) {
                    // call fragment to add members
                    SD_Checklist_MemberList_Fragment fragment1 = new SD_Checklist_MemberList_Fragment();
                    Bundle args1 = new Bundle();

                    args1.putString("title",getResources().getString(R.string.checklist_member_name_label));
                    args1.putString("hint",getResources().getString(R.string.sd_checklist_member_name_hint));
                    // The department "Quality" matches the key used for the member lookups in
                    // initializeUI.
                    args1.putString("departmentName","Quality");
                    args1.putString("projectID",updateQualityInspectionModel.getProjectID());
                    fragment1.setArguments(args1);
                    // Request code 107 ties the picker's result to the branch in onActivityResult;
                    // the picker reports back to this fragment as its target.
                    fragment1.setTargetFragment(this, 107);
                    fragment1.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);

                    fragment1.show(this.getFragmentManager(), getResources().
                            getString(R.string.checklist_member_name_label));
                }else{
                    new GlobalToast().showToastMessage(getActivity(), getResources().
                            getString(R.string.inspection_members_error_msg));
                }
                break;
        }
    }

    /**
     * This method is used to validate inspection observations
     * @return true if at least one observation is added
     */
    private boolean checkForValidation(){
        if(updateQualityInspectionModel.getInspectionObservationsArrayList().size() > 0) {
            return true;
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().
                    getString(R.string.add_atleast_one_observation_error_msg));
            return false;
        }
    }


    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 107) {
            // data is read without a null check, so this branch expects the picker to always
            // return an intent for code 107. An empty employeeID resets the label to "Select" and
            // leaves the list unchanged.
            if (TextUtils.isEmpty(data.getStringExtra("employeeID"))){
                textViewMemberName.setText("Select");
            } else {
                ActionByDetail inspectionObj = new ActionByDetail();
                inspectionObj.setActionByID(data.getStringExtra("employeeID"));
                inspectionObj.setActionByName(data.getStringExtra("employeeName"));
                inspectionObj.setShowCancel(true);
                inspectionMemberArrayList.add(inspectionObj);

                // The below code is to remove duplicate source from the arraylist
                Map<String, ActionByDetail> map = new LinkedHashMap<>();
                for (ActionByDetail s : inspectionMemberArrayList) {

                    Log.d("checkList_HSE", "onActivityResult: " + s.getActionByID() + " EmployeeName:" + s.getActionByName());
                    map.put(s.getActionByID(), s);
                }
                inspectionMemberArrayList.clear();
                inspectionMemberArrayList.addAll(map.values());
                inspectionMemberAdapter.notifyDataSetChanged();
            }
        }
    }

    // overriding the following method to save the selected members
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hidden: the local list is written into the model so other readers see the current
        // selection. Shown: the local list is refilled from the model only if it is empty, so
        // local edits are never overwritten. Both branches do nothing before onCreateView has set
        // spcl_application.
        if (!isVisibleToUser) {
            if (spcl_application != null) {
                if (updateQualityInspectionModel != null) {
                    updateQualityInspectionModel.setInspectionMemberArrayList(null);
                    updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMemberArrayList);
                }
            }
        } else {
            if (spcl_application != null) {
                if (updateQualityInspectionModel != null) {
                    if (inspectionMemberArrayList.size() == 0 &&
                            updateQualityInspectionModel.getInspectionMemberArrayList() != null &&
                            updateQualityInspectionModel.getInspectionMemberArrayList().size() > 0) {
                        inspectionMemberArrayList.addAll(updateQualityInspectionModel.getInspectionMemberArrayList());
                        inspectionMemberAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onInspectionClosed(boolean closeStatus, String jsonData) {
        /** Interface method for the close inspection API call*/
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // A null, empty or literal "null" reply is ignored apart from hiding the loader.
        if (jsonData != null && !jsonData.isEmpty() && !jsonData.equals("null")) {
            try {
                JSONObject iObj = new JSONObject(jsonData);
                // A reply without a "Message" key throws JSONException, which is caught and
                // printed, so nothing further happens for that reply.
                new GlobalToast().showToastMessage(getActivity(), iObj.getString("Message"));
                if(closeStatus){
                    Constants.checkForDialog = false;
                    if (updateQualityInspectionModel.isiSFromNotificationPage()){
                        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the "NotiSearch"
                        // entry itself is popped as well.
                        getActivity().getSupportFragmentManager().
                                popBackStackImmediate("NotiSearch", 1);
                    } else {
                        // Flag 0 pops everything above the walk-fragment entry but keeps that
                        // entry.
                        getActivity().getSupportFragmentManager().
                                popBackStackImmediate(getResources().getString(R.string.safety_inspection_walk_fragment_page), 0);
                    }

                    // When the flag is set, a further back press leaves the screen reached by the
                    // pop.
                    if (Constants.COMMON_SEARCH_ISREDIRECT){
                        getActivity().onBackPressed();
                    }
                }else {
                    // A failed close whose message checkForTokenInvalid recognises as an invalid
                    // token logs the user out.
                    if (spcl_universalFunctions.checkForTokenInvalid(iObj.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     *  Making all the controls in parent layout disable
     *
     * @param enable enabled state applied to every child control
     * @param root parent layout whose children are updated
     */
    private void disableAllControls(boolean enable, ViewGroup root){
        // Walks the tree depth-first; focus, key handling and clicks are removed from every child
        // whatever value enable has.
        for (int i = 0; i < root.getChildCount(); i++)
        {
            View child = root.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            //we will check every child of the viewgroup if its an instance of
            // ViewGroup then we will do recursion call otherwise we simply disable the control
            if (child instanceof ViewGroup)
            {
                disableAllControls(enable, (ViewGroup) child);
            }
        }

        /** Keep the action buttons available while the inspection is not closed */
        if(updateQualityInspectionModel != null){
            if(!updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                buttonCompleteInspection.setVisibility(View.VISIBLE);
                buttonSaveInspection.setVisibility(View.VISIBLE);

                buttonCompleteInspection.setEnabled(true);
                buttonCompleteInspection.setFocusable(true);
                buttonCompleteInspection.setClickable(true);
            }
        }
    }

    /**
     * Apply theme for the dynamic controls
     */
    public void applyTheme(String colorTheme){
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        // The theme colour must parse with Color.parseColor, which throws on an unrecognised
        // format.
        buttonSaveInspection.setBackgroundColor(Color.parseColor(colorTheme));
        buttonCompleteInspection.setBackgroundColor(Color.parseColor(colorTheme));
    }


}
