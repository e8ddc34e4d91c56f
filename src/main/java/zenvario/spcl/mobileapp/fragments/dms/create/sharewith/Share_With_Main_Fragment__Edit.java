/*
 * Builds the screen for sharing one or more documents with a chosen kind of recipient. It reads
 * document details from the fragment arguments into a list shown in a RecyclerView, and keeps a
 * JSONArray of document ids in the same order. The radio group swaps the child fragment in
 * frame_container for each recipient type. The Share button copies the ids into the
 * application-wide Share_With_Request, checks the fields the checked type needs, and posts the
 * request JSON through Post_Share_With when a connection exists. onShareWithSuccessful then
 * handles the reply. Fields such as user, group, vertical and expiry values are read here but not
 * set in this class.
 */
package zenvario.spcl.mobileapp.fragments.dms.create.sharewith;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.dms.List_Of_Document_Adaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.dms.Post_Share_With;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Model;
import zenvario.spcl.mobileapp.interfaces.dms.List_Of_Shared_Clicked;
import zenvario.spcl.mobileapp.interfaces.dms.ShareWithPost;
import zenvario.spcl.mobileapp.model.dms.Share_With_Request;
import zenvario.spcl.mobileapp.model.dms.Shared_Data_Details;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Share_With_Main_Fragment__Edit extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, ShareWithPost, List_Of_Shared_Clicked {

    /**
     * Assigned only when the external-party radio option is chosen; onCheckExternal reads the
     * entered recipients from this instance.
     */
    private Share_With_External_Party share_with_mass_sharing_fragment;
    private RadioGroup radio_Share_group;
    private RadioButton radio_SPCPL_User;
    private RadioButton radio_SPCPL_Group, radio_Mass_Sharing, radio_Mass_External;
    private Button button_Cancel, button_Share;
    private SPCL_Application spcl_application;
    /**
     * The same object held by SPCL_Application. This class writes only the access type and the
     * document ids into it.
     */
    private Share_With_Request share_with_request;
    private TextView text_viewAcess, textView_Title, text_view_sharing_to;
    private Switch switchButton;
    private FragmentManager fm;
    private FragmentTransaction ft;
    /**
     * Theme colour string from functions.globalTheme(). It is passed to Color.parseColor on every
     * tint, so it must be in a form parseColor accepts, such as "#RRGGBB".
     */
    private String colorTheme;
    private RelativeLayout cl_Access;
    private ImageView img_Back, img_Close;
    private SPCL_UniversalFunctions functions;
    private RelativeLayout rlTop;
    private String Document_Id;
    /**
     * Details of a single document passed in the arguments; each stays an empty string when no
     * "Document_Id" key is present.
     */
    String file_name = "", file_size = "", file_current_version = "";
    private TextView btn_view;
    RecyclerView recycler_list_of_doc;
    List_Of_Document_Adaptor Document_Adaptor;
    /**
     * Parallel lists from the arguments: entry i of each list describes the same document.
     */
    ArrayList<String> document_id_list, file_name_list, file_size_list, file_current_version_list;
    /**
     * Backing list of the adapter. Its order must match jsonArray so that a delete position refers
     * to the same document in both.
     */
    ArrayList<Shared_Data_Details> shared_data_details;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Document ids in the same order as shared_data_details, copied into the request only when
     * Share is pressed.
     */
    JSONArray jsonArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        functions = new SPCL_UniversalFunctions(getActivity());
        functions.fontTheme();

        // Cleared on entry and again on every exit path (cancel, back, successful share), so the
        // flag is false whenever this screen is left.
        Constants.checkForDialog = false;
        View view = inflater.inflate(R.layout.dms_share_with_main, null);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // A fresh request replaces the application's previous one, so values from an earlier share
        // never carry into this one.
        spcl_application.setShare_with_request(new Share_With_Request());
        functions = new SPCL_UniversalFunctions(getActivity());
        share_with_request = spcl_application.getShare_with_request();
        shared_data_details = new ArrayList<>();
        Bundle extras = getArguments();
        if (extras != null) {
            // A single document from the arguments is added first, ahead of any list entries.
            if (extras.containsKey("Document_Id")) {
                Document_Id = extras.getString("Document_Id");
                file_name = extras.getString("File_Name");
                file_size = extras.getString("File_Size");
                file_current_version = extras.getString("File_Current_version");
                Shared_Data_Details single_shared_data_details = new Shared_Data_Details();
                single_shared_data_details.setDocument_Id(Document_Id);
                single_shared_data_details.setFileName(file_name);
                single_shared_data_details.setFileSize(file_size);
                single_shared_data_details.setCurrentVersion(file_current_version);
                shared_data_details.add(single_shared_data_details);
            }
            if (extras.containsKey("Document_Id_list")) {
                document_id_list = extras.getStringArrayList("Document_Id_list");
            }
            if (extras.containsKey("File_Name_list")) {
                file_name_list = extras.getStringArrayList("File_Name_list");
            }
            if (extras.containsKey("File_Size_list")) {
                file_size_list = extras.getStringArrayList("File_Size_list");
            }
            if (extras.containsKey("Current_File_Version_list")) {
                file_current_version_list = extras.getStringArrayList("Current_File_Version_list");
            }

        }
        // The loop runs to the size of file_name_list and indexes the other three lists with the
        // same i, so each must be at least that long or get() throws. Example: one single document
        // plus lists of two gives three entries in shared_data_details.
        if (file_name_list != null && file_name_list.size() > 0) {
            for (int i = 0; i < file_name_list.size(); i++) {
                Shared_Data_Details single_shared_data_details = new Shared_Data_Details();
                single_shared_data_details.setDocument_Id(document_id_list.get(i));
                single_shared_data_details.setFileName(file_name_list.get(i));
                single_shared_data_details.setFileSize(file_size_list.get(i));
                single_shared_data_details.setCurrentVersion(file_current_version_list.get(i));
                shared_data_details.add(single_shared_data_details);
            }
        }
        for (Shared_Data_Details shared_data_details : shared_data_details) {
            System.out.println("Display data :  File name" + shared_data_details.getFileName() + " File size : " + shared_data_details.getFileSize() + " File current Version : " + shared_data_details.getCurrentVersion());


        }
        jsonArray = new JSONArray();
        // Builds the id array from the combined list, so position n in jsonArray matches position
        // n in the adapter.
        for (int i = 0; i < shared_data_details.size(); i++) {
            jsonArray.put(shared_data_details.get(i).getDocument_Id());

        }
        // Must run before the RecyclerView setup and applyTheme, because init is where those views
        // are looked up.
        init(view);
        recycler_list_of_doc.setHasFixedSize(true);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            recycler_list_of_doc.setNestedScrollingEnabled(false);
        } else {
            recycler_list_of_doc.setNestedScrollingEnabled(false);
        }
        layoutManager = new LinearLayoutManager(getContext());
        recycler_list_of_doc.setLayoutManager(layoutManager);
        // The fragment is passed as the List_Of_Shared_Clicked listener, so row deletes arrive in
        // onDeleteClick.
        Document_Adaptor = new List_Of_Document_Adaptor(getContext(), shared_data_details, this);
        recycler_list_of_doc.setAdapter(Document_Adaptor);
        btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        view.setBackgroundColor(Color.WHITE);
        // Theme is applied last, after every view it tints has been found in init.
        rlTop.setBackgroundDrawable(functions.globalImageTheme(getContext()));
        colorTheme = functions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    private void init(View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        cl_Access = (RelativeLayout) view.findViewById(R.id.cl_Access);
        text_view_sharing_to = (TextView) view.findViewById(R.id.text_view_sharing_to);

        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        img_Back.setOnClickListener(this);

        // The label's own text is rewritten with a compulsory marker added by the shared helper.
        text_view_sharing_to.setText(functions.setCompulsoryAsterisk(text_view_sharing_to.getText().toString()));
        radio_Share_group = (RadioGroup) view.findViewById(R.id.radio_Share_group);
        radio_SPCPL_User = (RadioButton) view.findViewById(R.id.radio_SPCPL_User);
        radio_SPCPL_Group = (RadioButton) view.findViewById(R.id.radio_SPCPL_Group);
        radio_Mass_Sharing = (RadioButton) view.findViewById(R.id.radio_Mass_Sharing);
        radio_Mass_External = (RadioButton) view.findViewById(R.id.radio_Mass_External);
        int share_radio_id = radio_Share_group.getCheckedRadioButtonId();
        radio_Share_group.setOnCheckedChangeListener(this);


        btn_view = (TextView) view.findViewById(R.id.btn_view);
        recycler_list_of_doc = (RecyclerView) view.findViewById(R.id.recycler_list_of_doc);

        Sharewith_SPCPL_User_Fragment sharewith_spcpl_user_fragment = new Sharewith_SPCPL_User_Fragment();
        fm = getChildFragmentManager();
        // The default user-sharing child is added only when the container is empty. When the child
        // fragment manager has restored a fragment after re-creation, that fragment is kept and no
        // second one is stacked on top of it.
        if (fm.findFragmentById(R.id.frame_container) == null) {
            ft = fm.beginTransaction();
            ft.add(R.id.frame_container, sharewith_spcpl_user_fragment);
            ft.commit();
        }

        button_Share = (Button) view.findViewById(R.id.button_Share);
        button_Cancel = (Button) view.findViewById(R.id.button_Cancel);
        img_Close = (ImageView) view.findViewById(R.id.img_Close);

        button_Share.setOnClickListener(this);
        button_Cancel.setOnClickListener(this);
        img_Close.setOnClickListener(this);

        text_viewAcess = (TextView) view.findViewById(R.id.text_viewAcess);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        switchButton = (Switch) view.findViewById(R.id.switchButton);
        // Access type is stored as the string "false" (view only) until the switch is toggled.
        share_with_request.setAccessType("false");
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The switch writes the strings "true"/"false" rather than booleans, and updates
                // the label to Upload or View to match.
                if (b) {
                    text_viewAcess.setText("Upload");
                    share_with_request.setAccessType("true");
                } else {
                    text_viewAcess.setText("View");
                    share_with_request.setAccessType("false");
                }
            }
        });


    }

    /**
     * Radio group callback: each recipient type gets a new child fragment replacing whatever is in
     * frame_container, and the selected button is re-tinted with the theme colour.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        // A new transaction is begun on each change because a FragmentTransaction can be committed
        // only once.
        fm = getChildFragmentManager();
        ft = fm.beginTransaction();
        switch (i) {
            case R.id.radio_SPCPL_User:
                radio_SPCPL_User.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                Sharewith_SPCPL_User_Fragment sharewith_spcpl_user_fragment = new Sharewith_SPCPL_User_Fragment();
                ft.replace(R.id.frame_container, sharewith_spcpl_user_fragment);
                ft.commit();
                cl_Access.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_SPCPL_Group:
                radio_SPCPL_Group.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                Share_with_User_Group_Fragment share_with_user_group_fragment = new Share_with_User_Group_Fragment();
                ft.replace(R.id.frame_container, share_with_user_group_fragment);
                ft.commit();

                cl_Access.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_Mass_Sharing:
                radio_Mass_Sharing.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                Share_With_Mass_Sharing_Fragment mass_fragment = new Share_With_Mass_Sharing_Fragment();
                ft.replace(R.id.frame_container, mass_fragment);
                ft.commit();

                cl_Access.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_Mass_External:
                radio_Mass_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                share_with_mass_sharing_fragment = new Share_With_External_Party();
                ft.replace(R.id.frame_container, share_with_mass_sharing_fragment);
                ft.commit();

                // The access row is hidden only for external sharing; the other three types show
                // it again.
                cl_Access.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }


    /**
     * Dispatches validation by the checked radio id. With no id matched nothing is sent and no
     * message is shown.
     */
    private void onValidationCheck() {

        int select_radio_id = radio_Share_group.getCheckedRadioButtonId();
        switch (select_radio_id) {
            case R.id.radio_SPCPL_User:
                radio_SPCPL_User.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                // When the request is null, nothing happens and no message appears.
                if (share_with_request != null) {
                    if (share_with_request.getUserId() != null) {
                        // The user case needs a non-empty user id before the document check and
                        // the call; a null or empty id both produce the same toast.
                        if (share_with_request.getUserId().length() > 0) {
                            if (!TextUtils.isEmpty(share_with_request.getDocumentIds().toString())) {
                                onAPICall(share_with_request.USER_Request(share_with_request));
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), "Please Select Document");
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), "Please Select User");
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Please Select User");
                    }
                }

                break;
            case R.id.radio_SPCPL_Group:
                radio_SPCPL_Group.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                onGroupCheck();
                break;
            case R.id.radio_Mass_Sharing:
                radio_Mass_Sharing.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                onCheckMassSharing();
                break;
            case R.id.radio_Mass_External:
                radio_Mass_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                onCheckExternal();
                break;
        }

    }

    /**
     * Sends to external parties: needs at least one entered recipient and a link expiry period. A
     * null list from the child fragment ends the method silently.
     */
    private void onCheckExternal() {
        ArrayList<Key_Word_Model> dataArrayList = share_with_mass_sharing_fragment.Data();
        if (dataArrayList != null) {
            if (dataArrayList.size() > 0) {
                if (!TextUtils.isEmpty(share_with_request.getLinkExpiryPeriod())) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < dataArrayList.size(); i++) {
                        if (dataArrayList.size() - 1 == i) {
                            stringBuffer.append(dataArrayList.get(i).getKey_Title());
                        } else {
                            stringBuffer.append(dataArrayList.get(i).getKey_Title() + ",");
                        }
                    }
                    String data = stringBuffer.toString();
                    this.share_with_request.setExternalPartyEmailId(data);
                    onAPICall(share_with_request.EXTERNAL_Request(share_with_request));
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "File Sharing Allowed is mandatory field");
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Please enter Valid Email Id");
            }
        }
    }

    /**
     * Mass sharing needs a non-empty vertical id, then passes the level rules in
     * checkValidationLevel before posting. Null, empty or missing-document cases all show the
     * vertical prompt.
     */
    private void onCheckMassSharing() {
        if (share_with_request != null) {
            if (share_with_request.getVerticalIds() != null) {
                if (share_with_request.getVerticalIds().length() > 0) {

                    if (!TextUtils.isEmpty(share_with_request.getDocumentIds().toString())) {
                        if (checkValidationLevel()) {
                            JSONObject jsonObject = share_with_request.MASS_Request(share_with_request);
                            System.out.println("Shared data : " + jsonObject);
                            onAPICall(jsonObject);
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Please Select Vertical");
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Please Select Vertical");
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Please Select Vertical");
            }
        }
    }

    /**
     * Returns whether the selected level has its ids. A level equal to "project" (any case) needs
     * project ids; "Region" (any case) needs region ids. Any other level passes. Example: level
     * "REGION" with empty region ids shows a toast and returns false. getLevelName must not be
     * null here.
     */
    private boolean checkValidationLevel() {
        if (share_with_request.getLevelName().equalsIgnoreCase("project")) {
            if (share_with_request.getProjectIds().length() == 0) {
                new GlobalToast().showToastMessage(getActivity(), "Project is mandatory field");
                return false;
            } else {
                return true;
            }
        } else {
            if (share_with_request.getLevelName().equalsIgnoreCase("Region")) {
                if (share_with_request.getRegionIds().length() == 0) {
                    new GlobalToast().showToastMessage(getActivity(), "Region is mandatory field.");
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Group sharing follows the same pattern as the user case, but with the user group id; every
     * failure shows the group prompt.
     */
    private void onGroupCheck() {
        if (share_with_request != null) {
            if (share_with_request.getUserGroupId() != null) {
                if (share_with_request.getUserGroupId().length() > 0) {
                    if (!TextUtils.isEmpty(share_with_request.getDocumentIds().toString())) {
                        onAPICall(share_with_request.GROUP_Request(share_with_request));
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Please Select Group");
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Please Select Group");
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Please Select Group");
            }
        }
    }

    /**
     * Sends only when Connectivity reports a connection; otherwise the no-internet string resource
     * is shown. The fragment is passed as the ShareWithPost listener, whose method
     * onShareWithSuccessful is implemented below.
     */
    private void onAPICall(JSONObject jsonObject) {
        if (Connectivity.isConnected(getActivity())) {
            Post_Share_With.Post_Post_Share_With_Async(getActivity(), jsonObject, Share_With_Main_Fragment__Edit.this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Share:
                // Ids are copied at click time, so documents removed through onDeleteClick
                // beforehand are left out of the request.
                share_with_request.setDocumentIds(jsonArray);
                onValidationCheck();
                break;
            case R.id.button_Cancel:
            // Cancel and back behave the same: clear the dialog flag and hand control to the
            // activity's back handling.
            case R.id.img_Back:
                Constants.checkForDialog = false;
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * The outcome is read from the response body's "WasSuccessful" and "Message" fields rather
     * than from isSuccess. The message is shown in both cases. On success the screen closes. On
     * failure, a message that the helper classifies as an invalid token triggers logout.
     */
    @Override
    public void onShareWithSuccessful(boolean isSuccess, String response) {

        try {
            JSONObject mainObject = new JSONObject(response);
            boolean wasSuccess = mainObject.getBoolean("WasSuccessful");
            String message = mainObject.getString("Message");
            new GlobalToast().showToastMessage(getActivity(), message);
            if (wasSuccess) {
                Constants.checkForDialog = false;
                getActivity().onBackPressed();
            } else {
                SPCL_UniversalFunctions functions = new SPCL_UniversalFunctions(getActivity());
                if (functions.checkForTokenInvalid(message)) {
                    functions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the row at the same position from both the adapter list and jsonArray to keep them
     * aligned. Example: with three documents, deleting position 1 leaves two in each, and the
     * former position 2 moves to 1. The last remaining document is never removed; the screen is
     * closed instead.
     */
    @Override
    public void onDeleteClick(int position) {
        if (shared_data_details.size() != 1) {
            shared_data_details.remove(position);
            Document_Adaptor.notifyDataSetChanged();
            jsonArray.remove(position);
        } else {
            getActivity().onBackPressed();
        }

    }

    /**
     * Tints the toolbar, back icon, title, all four radio buttons, the switch and both buttons
     * with one parsed colour. The back arrow vector is wrapped before tinting so the tint applies
     * through DrawableCompat on every API level.
     */
    public void applyTheme(String colors) {
        functions.toolBarBgColor(getActivity(), colors);
        Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(colors));
        img_Back.setImageDrawable(drawable);
        textView_Title.setTextColor(Color.parseColor(colors));
        radio_SPCPL_User.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colors)));
        radio_SPCPL_Group.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colors)));
        radio_Mass_Sharing.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colors)));
        radio_Mass_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colors)));
        switchButton.setThumbTintList(ColorStateList.valueOf(Color.parseColor(colors)));
        switchButton.setTrackTintList(ColorStateList.valueOf(Color.parseColor(colors)));
        button_Share.setBackgroundColor(Color.parseColor(colors));
        button_Cancel.setBackgroundColor(Color.parseColor(colors));
    }
}
