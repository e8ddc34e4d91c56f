/*
 * Lets the user pick one or more individual users to share a document with. It requests the
 * "Users" list when online and keeps the entries in User_DetailArrayList. It also stores the
 * response's ShareToId on the share request held by the application. Tapping the user field opens
 * Multiple_User_List with those entries and the current selection. The ids that come back in
 * onActivityResult are shown as a label and written to the request as user ids.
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
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.dms.Share_With_Request;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Sharewith_SPCPL_User_Fragment extends Fragment implements View.OnClickListener, GetAPICallBack {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textView_CustomerName_Label,textView_User;
    /**
     * Last confirmed choice, as a JSON array of user ids. It is sent back to the picker as
     * SelectedValue each time the picker opens.
     */
    private JSONArray jsonArray_SelectedEmp = new JSONArray();
    /**
     * Users parsed from the latest successful response. The list is empty until then or when
     * offline.
     */
    private ArrayList<ActionByDetail> User_DetailArrayList = new ArrayList<>();
    private SPCL_Application spcl_application;
    /**
     * Shared request object from the application. It receives the ShareToId and the selected user
     * ids.
     */
    private Share_With_Request share_with_request;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.dms_share_with_spcpl, null);
        // The cast throws ClassCastException unless the app's Application class is
        // SPCL_Application.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        share_with_request = spcl_application.getShare_with_request();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        init(view);
        return view;
    }

    private void init(View view) {
        textView_User= (TextView) view.findViewById(R.id.textView_User);
        textView_User.setOnClickListener(this);

        textView_CustomerName_Label = (TextView) view.findViewById(R.id.textView_CustomerName_Label);
        // Adds the required-field asterisk to the label's layout text.
        textView_CustomerName_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_CustomerName_Label.getText().toString()));

        // Without a connection, no list is fetched, so the picker would open empty.
        if (Connectivity.isConnected(getActivity())) {
            Share_With_User_List.get_Share_With_User_List(getActivity(), "Users", this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_User:
                // Item flags are reset here. The previous choice travels only as the SelectedValue
                // string, which the dialog must use to re-mark items.
                for (int i = 0; i < User_DetailArrayList.size(); i++) {
                    User_DetailArrayList.get(i).setActionBySelected(false);
                }
                ArrayList<ActionByDetail> list = new ArrayList<>();
                list.addAll(User_DetailArrayList);
                Bundle bundle = new Bundle();
                bundle.putString("SelectedValue", jsonArray_SelectedEmp.toString());
                // Key "List" with a capital L, which Multiple_User_List must read.
                bundle.putSerializable("List", list);
                Multiple_User_List listscreendilog = new Multiple_User_List();
                listscreendilog.setArguments(bundle);
                // The target fragment and request code let the dialog return its result to
                // onActivityResult below.
                listscreendilog.setTargetFragment(this, Constants.ACTION_BY_KEY);
                listscreendilog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                listscreendilog.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String Name = "Select";
        // Acts only on request code 107 with a non-empty employeeID extra. Any other result leaves
        // the label and request untouched.
        if (requestCode == 107) {
            if (!TextUtils.isEmpty(data.getStringExtra("employeeID"))) {
                try {

                    jsonArray_SelectedEmp = new JSONArray(data.getStringExtra("employeeID"));
                    // One id shows the matching user's name (case-insensitive id match), or Select
                    // if none matches. Zero shows Select, and e.g. four ids show "4 Selected".
                    if(jsonArray_SelectedEmp.length()==1){
                        for(int i=0;i<User_DetailArrayList.size();i++)
                        {
                            if(User_DetailArrayList.get(i).getActionByID().equalsIgnoreCase(jsonArray_SelectedEmp.getString(0)))
                            {
                                Name =User_DetailArrayList.get(i).getActionByName();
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
                    // Saved even when empty, so clearing the choice in the picker also clears the
                    // request's user ids.
                    share_with_request.setUserId(jsonArray_SelectedEmp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Reads the user list and the share id from the API response.
     * @param isSuccess whether the call succeeded
     * @param responce raw JSON response
     */
    @Override
    public void getResponce(boolean isSuccess, String responce) {
        JSONObject jo = null;
        try {
            // The isSuccess flag is ignored. Failures are read from WasSuccessful in the body, and
            // any parsing error is only printed.
            jo = new JSONObject(responce);
            boolean WasSuccessful = jo.getBoolean("WasSuccessful");
            String Message = jo.getString("Message");
            if (WasSuccessful) {
                JSONObject JO_DATA=jo.getJSONObject("Data");

                // Users and DMSDocumentShare.ShareToId are read before the list is cleared. If
                // either is missing, the earlier list is kept.
                JSONArray jsonArray_data = JO_DATA.getJSONArray("Users");
                JSONObject jsonObject_share_id=JO_DATA.getJSONObject("DMSDocumentShare");
                String ShareToId=jsonObject_share_id.getString("ShareToId");
                share_with_request.setShareToId(ShareToId);
                User_DetailArrayList.clear();
                for (int i = 0; i < jsonArray_data.length(); i++) {
                    ActionByDetail model =new ActionByDetail();
                    JSONObject jsonobj = jsonArray_data.getJSONObject(i);
                    // Value is the name shown and Key the id that the picker returns and the label
                    // lookup compares.
                    model.setActionByName(jsonobj.getString("Value"));
                    model.setActionByID(jsonobj.getString("Key"));
                    model.setActionBySelected(false);
                    // Each response replaces the list, so a repeated call does not add entries twice.
                    User_DetailArrayList.add(model);
                }
            } else {
                // Only a message recognised as an invalid token is acted on, by showing it and
                // logging the user out.
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    new GlobalToast().showToastMessage(getActivity(), Message);
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Only defers to the base class. The selection and request contents are left as they are when
     * the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}
