package zenvario.spcl.mobileapp.new_home_page.Notifications;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import zenvario.spcl.mobileapp.adapter.notification.NotificationListAdaptor;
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

public class New_Notifications_Module_Fragment extends Fragment implements Interface_getNotification_List, View.OnClickListener, NotificationListAdaptor.OnclickNotification, OnViewedInspection, onIssuefetchDeatils, GetAPICallBack, OnViewedQualityObservation, Closure_Remark_Interface, list_Serach_Issue, OnRecylerViewClickable, OnUpdatedInspection, OnSendEmailNotification, Notification_page_sync {

    private boolean Dialog_close = false;
    private static boolean VendorListFetched = false;
    private AppCompatActivity activity;
    private int long_count;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    String Action = "";

    boolean vendor_isDownload;

    @Override
    public void getNotiClickData(int position, String Action, String data1, String data2, String data3, String data4, String path) {
        // Routes a tapped notification by its Action, compared case-insensitively. An empty or
        // null Action opens nothing.
        String data = data1;

            System.out.println("#############" + Action + ", " + data + ", " + data2 + ", " + data3);
            if (!TextUtils.isEmpty(Action)) {
                if (Action.equalsIgnoreCase("Observation") || this.Action.equalsIgnoreCase("Inspection")) {
                    getObservation(position, Action, data, data2, data3);
                }
                if (Action.equalsIgnoreCase("ActionPoint")) {
                    getActionIssue(position, data);
                }

                if (Action.equalsIgnoreCase("DocumentShare")) {
                    getDocumentDetails(position);
                }
                if (Action.equalsIgnoreCase("DocumentRequest")) {
                }
                if (Action.equalsIgnoreCase("DocumentRequestAccept")) {
                }
                if (Action.equalsIgnoreCase("DocumentRequestReject")) {
                }

                // The "" + prefix turns a null value into the text "null" rather than passing a
                // null extra.
                if (Action.equalsIgnoreCase("SPARK")) {
                    Intent case_stydy = new Intent(getActivity(), CaseStudyActivity.class);
                    case_stydy.putExtra("id", "" + data);
                    case_stydy.putExtra("contenttypeId", "" + data2);
                    case_stydy.putExtra("createdby", "" + SharedConfig.getInstance(getActivity()).getUserId());
                    getActivity().startActivity(case_stydy);
                }
                // The trimmed, upper-cased Action, for example "WORKPERMIT" or "CHECKLIST", is
                // passed on as the sub-module name.
                if (Action.equalsIgnoreCase("WorkPermit") || Action.equalsIgnoreCase("Checklist")) {
                        checklistWorkPermit(data, Action.toString().trim().toUpperCase());

                }
            }
        }

            /**
             * Checks run in the order material, vendor, checklist definitions, and the first
             * missing set stops the chain. Local checklist and work-permit data is cleared only
             * when all three are present.
             */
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

    /**
     * The check passes when definition rows are at least the template count. With 5 definitions
     * and 7 templates, the definition fetch starts and the method returns false. With zero
     * templates it passes even when there are no definitions.
     */
    public boolean checkForChecklistDataPresent() {
        SPCL_DatabaseHandler databaseHandler = new SPCL_DatabaseHandler(getContext());
        SQLiteDatabase db = new SPCL_DatabaseHandler(getContext()).getReadableDatabase();
        // The long row count is narrowed to int.
        long_count = (int) DatabaseUtils.queryNumEntries(db, "TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");
        db.close();
        System.out.println("TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION " + long_count);
        int template_ = databaseHandler.fetchAllTemplateData().size();
        System.out.println("GET TEMPLATE COUNT " + template_);
        System.out.println("GET long_count COUNT " + long_count);


        if (long_count < template_) {
            Intent intent = new Intent(getContext(), FetchChecklistDefinitionServices.class);
            getContext().startService(intent);
        }


        return long_count >= template_ ? true : false;

    }

    /**
     * Returns true only for a positive Material row count. Otherwise the table is cleared and the
     * material fetch starts, but false is still returned, so the caller must check again after the
     * download finishes.
     */
    private boolean checkForMaterialList() {
        int check = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Material");

        if (check != 0) {
            if (check > 0) {

                return true;

            } else {
                spcl_databaseHandler.clearMaterialTable();
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override

                    public void run() {


                    }
                });

                new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                Intent intent = new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
                getContext().startService(intent);

            }
        } else {

            spcl_databaseHandler.clearMaterialTable();


            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override

                public void run() {
                }
            });

            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));

            Intent intent = new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
            getContext().startService(intent);
        }
        return false;
    }
    /**
     * Same rule as the material check, applied to the Vendor table and its fetch service.
     */
    private boolean checkForVendorList() {


        int check = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");

        if (check != 0)
        {
            if (check > 0) {

                return true;
            } else
            {
                spcl_databaseHandler.clearVendorTable();
              new GlobalToast().showToastMessage(getContext(), String.valueOf(R.string.checklist_workpermit_definition_downloading_error_msg));

                Intent intent = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
                getContext().startService(intent);

            }

        } else {
            spcl_databaseHandler.clearVendorTable();
            new GlobalToast().showToastMessage(getContext(),getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));

            Intent intent = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(intent);
        }
        return false;
    }

    /**
     * After the material download finishes, the vendor fetch starts only if the Vendor table is
     * still empty. This chains material, then vendor.
     */
    @Subscribe
    public void onEvent(Material_List_Completed_Event materialListCompletedEvent) {
        if (checkDataForMatarial()) {
            vendor_isDownload = true;
        } else {
            Intent intent = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(intent);
        }

    }


    /**
     * After the vendor download finishes, the definition fetch starts only if no definition rows
     * exist. This chains vendor, then definitions.
     */
    @Subscribe
    public void onEvent(Vendor_List_Completed_Event vendorListCompletedEvent) {
        if (checklistDataPresent()) {
            vendor_isDownload = true;
        } else {
            Intent intent = new Intent(getContext(), FetchChecklistDefinitionServices.class);
            getContext().startService(intent);
        }
        Dialog_close = true;
        // The flag is static, so it is shared by every instance and outlives this fragment.
        VendorListFetched = true;

    }

    private boolean checklistDataPresent() {
        String count_check_query = "SELECT  * FROM TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION";
        int check = spcl_databaseHandler.GetCountFromQueryTable(count_check_query);
        return check > 0;
    }

    /**
     * Counts Vendor rows, not Material rows. The material-completion handler uses it to decide
     * whether the vendor fetch still has to run.
     */
    private boolean checkDataForMatarial() {
        String count_check_query = "SELECT  * FROM Vendor";
        int check = spcl_databaseHandler.GetCountFromQueryTable(count_check_query);
        return check > 0;
    }




    /**
     * A finished definition download ends the progress dialog opened for the vendor and list
     * downloads.
     */
    @Subscribe
    public void onEvent(ChecklistDefinationTask task) {

        spcl_universalFunctions.disposeGenericVendorListProgressDialog();


    }

    /**
     * The back-navigation flags are set before launch so the opened screen returns to work-permit
     * search, not the checklist.
     */
    private void checklistWorkPermit(String data, String Action) {
        Constants.WORKPERMIT_SEARCH_NAVIGATION_ON_BACK = true;
        Constants.CHECKLIST_NAVIGATION_ON_BACK = false;

        Intent intent = new Intent(getContext(), CheckListWorkPermitParentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("comSearch", true);
        bundle.putString("submitionId", data);
        bundle.putString("subModuleName", Action);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void getNotiData(JSONObject jsonObject) {

    }

    /**
     * Only TotalNotificationCount is shown. MyDashboardData and Statistics must still be present
     * objects, because getJSONObject throws if either is missing, and then the badge is not
     * updated.
     */
    @Override
    public void getNotificationCount(JSONObject jsonObject) {
        System.out.println("json data :" + jsonObject.toString());
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
            if (jsonObject1.getBoolean("IsSuccessful")) {
                JSONObject jsonObject2 = jsonObject1.getJSONObject("Data");
                jsonObject2.getJSONObject("MyDashboardData");
                jsonObject2.getJSONObject("Statistics");
                setNotification_Count(jsonObject2.getString("TotalNotificationCount"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The badge is attached to the third bottom-navigation item, at index 2. A fresh badge view is
     * inflated and added on every call.
     */
    private void setNotification_Count(String inspection) {
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        BottomNavigationItemView itemView1 = (BottomNavigationItemView) menuView.getChildAt(2);

        View notifyBadgeView1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_menu_item_custom_notifiction, menuView, false);
        itemView1.addView(notifyBadgeView1);
        TextView inspection_count = (TextView) itemView1.findViewById(R.id.cart_badge);
        inspection_count.setText(inspection);
        // The badge is hidden only when the count reads exactly "0". Any other text, including an
        // empty string, leaves it visible.
        if (inspection_count.getText().equals("0")) {
            inspection_count.setVisibility(View.GONE);
        } else {
            inspection_count.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String type, String headerformCode) {

    }

    @Override
    public void Closure_Remark_Interface(boolean Dependant, String closureValue) {

    }

    private void toastMsg(String msg) {
        new GlobalToast().showToastMessage(getContext(), msg);
    }

    @Override
    public void onSendEmailNotification(boolean status, String msg) {

    }
}
