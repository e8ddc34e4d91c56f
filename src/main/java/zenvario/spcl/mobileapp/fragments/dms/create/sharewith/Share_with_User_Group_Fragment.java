/*
 * Lets the user pick one or more user groups to share a document with. On creation it asks the
 * server for the "UserGroup" list when a connection exists. getResponce fills the group list and
 * stores the share target id on the share request held by the application. Tapping the user field
 * opens Group_User_List as a dialog with the groups and the current choice. onActivityResult reads
 * the chosen ids back, shows a summary label and saves the ids on the same request object.
 */
package zenvario.spcl.mobileapp.fragments.dms.create.sharewith;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.dms.Share_With_User_List;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.model.ActionUserGroup;
import zenvario.spcl.mobileapp.model.dms.Share_With_Request;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Share_with_User_Group_Fragment extends Fragment implements View.OnClickListener, GetAPICallBack {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textView_CustomerName_Label,textView_User;
    /**
     * Groups from the latest successful response. The list is empty until that response arrives,
     * so opening the picker before then passes an empty list.
     */
    private ArrayList<ActionUserGroup> GroupDetailArrayList = new ArrayList<>();
    /**
     * Ids chosen in the picker, kept as a JSON array. It starts empty, and each handled result
     * replaces it rather than merging with it.
     */
    private JSONArray jsonArray_SelectedEmp = new JSONArray();
    private SPCL_Application spcl_application;
    /**
     * Request object read from the application in onCreateView. This fragment writes the share
     * target id and the chosen group ids into it.
     */
    private Share_With_Request share_with_request;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.dms_share_with_spcpl_group, null);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // The cast needs the app's Application class to be SPCL_Application; any other class
        // throws ClassCastException here.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        share_with_request = spcl_application.getShare_with_request();
        init(view);
        return view;
    }

    private void init(View view) {
        textView_User= (TextView) view.findViewById(R.id.textView_User);
        textView_User.setOnClickListener(this);
        textView_CustomerName_Label = (TextView) view.findViewById(R.id.textView_CustomerName_Label);
        // Rebuilds the label from its layout text with the required-field asterisk added.
        textView_CustomerName_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_CustomerName_Label.getText().toString()));

        // Offline, no request is made, so the group list stays empty and the user only sees a
        // toast.
        if (Connectivity.isConnected(getActivity())) {
            Share_With_User_List.get_Share_With_User_List(getActivity(), "UserGroup", this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_User:
                Bundle bundle = new Bundle();
                Group_User_List listscreendilog = new Group_User_List();
                // Every item's flag is cleared before the list is handed over. The dialog learns
                // the current choice only through the SelectedValue JSON string.
                for (int i = 0; i < GroupDetailArrayList.size(); i++) {
                    GroupDetailArrayList.get(i).setSelected(false);
                }
                // The dialog gets a new list object, but it holds the same item instances as the
                // field.
                ArrayList<ActionUserGroup> list = new ArrayList<>();
                list.addAll(GroupDetailArrayList);
                bundle.putSerializable("list", list);
                bundle.putString("SelectedValue", jsonArray_SelectedEmp.toString());
                listscreendilog.setArguments(bundle);
                // Setting the target fragment lets the dialog send its result to onActivityResult
                // here, under the code given.
                listscreendilog.setTargetFragment(this, Constants.ACTION_BY_KEY);
                listscreendilog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                listscreendilog.show(getFragmentManager(), getResources().getString(R.string.action_Group_by_list_screen_name));
                break;
        }
    }

    @Override
    public void getResponce(boolean isSuccess, String responce) {
        // Works from the response body alone, without looking at isSuccess. Any JSON or lookup
        // error is caught and printed.
        JSONObject jo = null;
        try {
            jo = new JSONObject(responce);
            boolean WasSuccessful = jo.getBoolean("WasSuccessful");
            String Message = jo.getString("Message");
            if (WasSuccessful) {
                JSONObject JO_DATA=jo.getJSONObject("Data");

                // Data.UserGroups and Data.DMSDocumentShare.ShareToId must both be present. If
                // either is missing, the method throws before the list is cleared, so the previous
                // list stays.
                JSONArray jsonArray_data = JO_DATA.getJSONArray("UserGroups");
                JSONObject jsonObject_share_id=JO_DATA.getJSONObject("DMSDocumentShare");
                String ShareToId=jsonObject_share_id.getString("ShareToId");
                share_with_request.setShareToId(ShareToId);
                GroupDetailArrayList.clear();
                for (int i = 0; i < jsonArray_data.length(); i++) {
                    ActionUserGroup model =new ActionUserGroup();
                    JSONObject jsonobj = jsonArray_data.getJSONObject(i);
                    // Value becomes the display name and Key the id. The id is what the picker
                    // returns and what onActivityResult matches against.
                    model.setName(jsonobj.getString("Value"));
                    model.setId(jsonobj.getString("Key"));
                    model.setFilter_Id(jsonobj.getString("FilterId"));
                    model.setConst_Name(jsonobj.getString("ValueConstant"));
                    model.setSelected(false);
                    // The list is cleared first, so a second response replaces it rather than
                    // adding to it.
                    GroupDetailArrayList.add(model);
                }
            } else {
                // On failure, only a message that the helper flags as an invalid token has any
                // effect: the user sees it and is logged out. Other failures show nothing.
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    new GlobalToast().showToastMessage(getActivity(), Message);
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String Name = "Select";
        // Only request code 107 is handled. Nothing changes unless the result carries a non-empty
        // employeeID string.
        if (requestCode == 107) {
            if (!TextUtils.isEmpty(data.getStringExtra("employeeID"))) {
                try {
                    jsonArray_SelectedEmp = new JSONArray(data.getStringExtra("employeeID"));
                    // For example, ["12"] shows the name of the group whose id equals "12",
                    // ignoring case, or Select if no group matches. [] shows Select, and
                    // ["12","15","20"] shows "3 Selected".
                    if(jsonArray_SelectedEmp.length()==1){
                        for(int i=0;i<GroupDetailArrayList.size();i++)
                        {
                            if(GroupDetailArrayList.get(i).getId().equalsIgnoreCase(jsonArray_SelectedEmp.getString(0)))
                            {
                                Name =GroupDetailArrayList.get(i).getName();
                            }
                        }
                        textView_User.setText(Name);
                    }
                    else if(jsonArray_SelectedEmp.length()==0) {
                        textView_User.setText("Select");
                    }
                    else if(jsonArray_SelectedEmp.length()>1){
                        Name = jsonArray_SelectedEmp.length() + " Selected";

                        textView_User.setText(Name);

                    }
                    // The array is stored whatever its length, so a returned "[]" clears the group
                    // ids on the request.
                    share_with_request.setUserGroupId(jsonArray_SelectedEmp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
