package zenvario.spcl.mobileapp.adapter.notification;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.services.FetchChecklistDefinitionServices;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.notificationi.Interface_getNotification_List;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ChecklistDefinationTask;
import zenvario.spcl.mobileapp.model.Material_List_Completed_Event;
import zenvario.spcl.mobileapp.model.Vendor_List_Completed_Event;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Material_List_Service;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Vendor_List_Service;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class Notification_Group_Fragment extends Fragment implements Interface_getNotification_List,
        View.OnClickListener,
        NotificationListAdaptor.OnclickNotification, OnViewedInspection, onIssuefetchDeatils,
        GetAPICallBack, OnViewedQualityObservation, Closure_Remark_Interface,
        list_Serach_Issue, OnRecylerViewClickable, OnUpdatedInspection, OnSendEmailNotification, Notification_page_sync, ModuleNotificationAdapter.NotificationUpdateListener {

    private AppCompatActivity activity;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private static boolean VendorListFetched;
    String Action = "";
    private int long_count;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    boolean vendor_isDownload;
    private boolean Dialog_close;

    @Override
    public void getNotiClickData(int position, String notificationType, String id, String contentTypeId, String NotificationText, String path, String CreatedBy) {

        System.out.println("#############" + notificationType+", "+id+", "+contentTypeId+", "+NotificationText);
        if (notificationType != null && !TextUtils.isEmpty(notificationType)) {

            if (notificationType.equalsIgnoreCase("Observation") ||
                    Action.equalsIgnoreCase("Inspection")) {
                getObservation(position, notificationType, id, contentTypeId, NotificationText);
            }

            if (notificationType.equalsIgnoreCase("ActionPoint")) {
                getActionIssue(position, id);
            }

            if (notificationType.equalsIgnoreCase("DocumentShare")) {
                getDocumentDetails(position);
            }

            if (notificationType.equalsIgnoreCase("DocumentRequest")) {


            }

            if (notificationType.equalsIgnoreCase("DocumentRequestAccept")) {

            }

            if (notificationType.equalsIgnoreCase("DocumentRequestReject")) {


            }

            if (notificationType.equalsIgnoreCase("SPARK")) {
                Intent i = new Intent(getActivity(), CaseStudyActivity.class);
                i.putExtra("id", "" + id);
                i.putExtra("contenttypeId", "" + contentTypeId);
                i.putExtra("createdby", "" + SharedConfig.getInstance(getActivity()).getUserId());
                getActivity().startActivity(i);

            }

            if (notificationType.equalsIgnoreCase("WorkPermit") ||
                    notificationType.equalsIgnoreCase("Checklist")) {

                checklistWorkPermit(id,notificationType.toString().trim().toUpperCase());

                return;

            }
        }
    }


    private boolean checkDataDownload() {

        if (checkForMaterialList()) {

            if (checkForVendorList()) {

                if (checkForChecklistDataPresent()) {

                    spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();

                    return true;
                } else {

                    new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                    return false;
                }

            } else {

                new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            }

        } else {

            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
        }


        return false;

    }


    public boolean checkForChecklistDataPresent() {

        SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());

        SQLiteDatabase db = new SPCL_DatabaseHandler(getContext()).getReadableDatabase();
        long_count = (int) android.database.DatabaseUtils.queryNumEntries(db, "TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");
        db.close();
        System.out.println("TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION " + long_count);

        int max_template_count = 0;
        int download_definition = 0;
        max_template_count = spcl_databaseHandler.fetchAllTemplateData().size();

        System.out.println("GET TEMPLATE COUNT " + max_template_count);

        download_definition = long_count;

        System.out.println("GET long_count COUNT " + download_definition);


        // Fewer definitions downloaded than templates: fetch the rest
        if (download_definition < max_template_count) {

            Intent intent = new Intent(getContext(), FetchChecklistDefinitionServices.class);
            getContext().startService(intent);
        }


        if (download_definition >= max_template_count) {
            return true;
        } else {
            return false;
        }

    }





    private boolean checkForMaterialList() {

        int materialCount = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Material");

        if (materialCount == 0) {

            spcl_databaseHandler.clearMaterialTable();

            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                }
            });

            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));

            Intent intent = new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
            getContext().startService(intent);


        } else if (materialCount > 0) {
            return true;
        } else {

            spcl_databaseHandler.clearMaterialTable();

            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                }
            });

            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));

            Intent intent = new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
            getContext().startService(intent);
        }

        return false;


    }


    private boolean checkForVendorList() {
        int vendorCount = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");

        if (vendorCount == 0) {
            spcl_databaseHandler.clearVendorTable();


            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));

            Intent intent = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(intent);

            return false;
        } else if (vendorCount > 0) {
            return true;
        } else {
            spcl_databaseHandler.clearVendorTable();


            new GlobalToast().showToastMessage(getContext(), String.valueOf(R.string.checklist_workpermit_definition_downloading_error_msg));

            Intent intent = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(intent);

            return false;
        }
    }


    @Subscribe
    public void onEvent(Material_List_Completed_Event event) {


        if (checkDataForMatarial()) {
            vendor_isDownload = true;

        } else {

            Intent intent = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(intent);

        }

    }

    @Subscribe
    public void onEvent(Vendor_List_Completed_Event event) {

        if (checklistDataPresent()) {

            vendor_isDownload = true;

        } else {

            Intent intent = new Intent(getContext(), FetchChecklistDefinitionServices.class);
            getContext().startService(intent);

        }


        Dialog_close = true;
        VendorListFetched = true;

    }


    private boolean checklistDataPresent() {

        int checklist_workpermit_count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");

        if (checklist_workpermit_count == 0) {

            return false;

        } else if (checklist_workpermit_count > 0) {

            return true;
        } else {


            return false;
        }
    }

    private boolean checkDataForMatarial() {

        int Vendorcount = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");

        if (Vendorcount == 0) {

            return false;

        } else if (Vendorcount > 0) {

            return true;
        } else {

            return false;
        }
    }


    @Subscribe
    public void onEvent(ChecklistDefinationTask event) {

        spcl_universalFunctions.disposeGenericVendorListProgressDialog();
    }


    private void checklistWorkPermit(String id, String type) {
        Constants.CHECKLISTWORKPERMIT_SEARCH_NAVIGATION_ON_BACK = true;
        Intent notificationIntent = new Intent(getContext(), CheckListWorkPermitParentActivity.class);

        Bundle bundle = new Bundle();

        bundle.putBoolean("comSearch", true);
        bundle.putString("submitionId", id);
        bundle.putString("subModuleName", type);

        notificationIntent.putExtras(bundle);
        startActivity(notificationIntent);

    }

    @Override
    public void getNotificationCount(JSONObject object) {


        System.out.println("json data :"+object.toString());
        JSONObject Result = null;
        JSONObject data1 = null;
        JSONObject data2 = null;
        try {

            Result = new JSONObject(object.toString());
            if (Result.getBoolean("IsSuccessful")) {

                data1 = Result.getJSONObject("Data");
                data2 = data1.getJSONObject("MyDashboardData");
                JSONObject data3 = data1.getJSONObject("Statistics");

                setNotification_Count(data1.getString("TotalNotificationCount"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void setNotification_Count(String streis) {

        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        View v = bottomNavigationMenuView.getChildAt(2);
        BottomNavigationItemView itemView = (BottomNavigationItemView) v;

        View badge = LayoutInflater.from(getContext()).inflate(R.layout.layout_menu_item_custom_notifiction, bottomNavigationMenuView, false);

        itemView.addView(badge);

        TextView badge_notifiaction = (TextView) itemView.findViewById(R.id.cart_badge);
        badge_notifiaction.setText(streis);

        if (badge_notifiaction.getText().equals("0")) {
            badge_notifiaction.setVisibility(View.GONE);
        } else {
            badge_notifiaction.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public void Closure_Remark_Interface(boolean prog_bar, String msg) {

    }

    @Override
    public void getNotiData(JSONObject jObject_Notification) {

    }


    @Override
    public void onSendEmailNotification(boolean status, String emsg) {


    }


    private void toastMsg(String msg) {
        new GlobalToast().showToastMessage(getContext(), msg);
    }

    @Override
    public void onRecyclerItemClicked(int position, String NotificationText, String ContentTypeId) {

    }


    @Override
    public void onNotificationClicked(int position) {

    }





}
