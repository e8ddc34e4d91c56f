/*
 * Builds a screen for sharing one or more documents: it reads the documents from the fragment
 * arguments, lists them with a delete action, and hosts one child fragment for each sharing target
 * picked with a radio group. A new Share_With_Request is stored on the application object and read
 * back, and that instance is the one the validation steps check. Fields such as user, group,
 * vertical or expiry values are read from it here but not set in this file; the switch writes the
 * access type and Share copies in the document ids. Share then checks the request for the radio
 * button that is checked. A valid request is turned into JSON by that target's builder and posted
 * only when a connection exists. The callback shows the server message, pops back on success, and
 * logs out when the failure message reports an invalid token.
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

public class Share_With_Main_Fargment extends Fragment implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, ShareWithPost, List_Of_Shared_Clicked {

    private RadioGroup radio_Share_group;
    private RadioButton radio_SPCPL_User, radio_SPCPL_Group, radio_Mass_Sharing, radio_Mass_External;

    private ImageView img_Back, img_Close;
    private FragmentManager fm;
    private FragmentTransaction ft;
    /**
     * Set only when the external radio is chosen; onCheckExternal reads the entered entries from
     * this instance, so it must be the fragment currently in the container.
     */
    private Share_With_External_Party share_with_mass_sharing_fragment;
    private SPCL_Application spcl_application;
    private TextView btn_view, textView_Title;
    /**
     * The same instance that onCreateView stores on the application object, so values put there
     * are seen by the validation methods below.
     */
    private Share_With_Request share_with_request;
    private String Document_Id;
    private Button button_Share, button_Cancel, button_Reset;
    RecyclerView recycler_list_of_doc;
    List_Of_Document_Adaptor Document_Adaptor;
    /**
     * Entries shown in the list. Position i here matches index i in jsonArray, and onDeleteClick
     * relies on that to remove both at the same index.
     */
    ArrayList<Shared_Data_Details> shared_data_details;

    private Switch switchButton;
    private TextView text_viewAcess, text_view_sharing_to;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Colour string from functions.globalTheme(), parsed with Color.parseColor wherever a tint is
     * applied; a string parseColor cannot read throws IllegalArgumentException.
     */
    private String colorTheme;
    private RelativeLayout rlTop, cl_Access;
    private SPCL_UniversalFunctions functions;


    /**
     * Filled only from the single-document arguments; they stay empty strings when the bundle has
     * no Document_Id.
     */
    String file_name = "", file_size = "", file_current_version = "";

    /**
     * Parallel lists from the arguments. The loop in onCreateView walks file_name_list's size and
     * indexes the other three with it, so each must be at least as long.
     */
    ArrayList<String> document_id_list, file_name_list, file_size_list, file_current_version_list;
    /**
     * Document ids in list order, copied into the request on every Share press so deletions made
     * beforehand are included.
     */
    JSONArray jsonArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        functions = new SPCL_UniversalFunctions(getActivity());

        //Theme
        functions.fontTheme();

        View rootView = inflater
                .inflate(R.layout.dms_share_with_main, null);

        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Replacing the stored request each time the view is built starts every share from an
        // empty request; reading it back below makes this fragment hold the same instance.
        spcl_application.setShare_with_request(new Share_With_Request());

        functions = new SPCL_UniversalFunctions(getActivity());

        share_with_request = spcl_application.getShare_with_request();


        shared_data_details = new ArrayList<Shared_Data_Details>();
        // Set true here and again before leaving through Cancel or back; onDeleteClick sets it
        // false when the last document is removed.
        Constants.checkForDialog = true;

        Bundle bundle = getArguments();
        // Both argument forms may be present: a single document under Document_Id and the parallel
        // lists. Both add to shared_data_details, the single one first.
        if (bundle != null) {
            if (bundle.containsKey("Document_Id")) {
                Document_Id = bundle.getString("Document_Id");
                file_name = bundle.getString("File_Name");
                file_size = bundle.getString("File_Size");
                file_current_version = bundle.getString("File_Current_version");

                Shared_Data_Details details = new Shared_Data_Details();
                details.setDocument_Id(Document_Id);
                details.setFileName(file_name);
                details.setFileSize(file_size);
                details.setCurrentVersion(file_current_version);
                shared_data_details.add(details);


            }
            if (bundle.containsKey("Document_Id_list")) {
                document_id_list = bundle.getStringArrayList("Document_Id_list");

            }
            if (bundle.containsKey("File_Name_list")) {
                file_name_list = bundle.getStringArrayList("File_Name_list");

            }
            if (bundle.containsKey("File_Size_list")) {
                file_size_list = bundle.getStringArrayList("File_Size_list");

            }
            if (bundle.containsKey("Current_File_Version_list")) {
                file_current_version_list = bundle.getStringArrayList("Current_File_Version_list");
            }

        }
        // Example: three list names plus a Document_Id argument give four entries, the single
        // document at position 0 and the list items at positions 1 to 3.
        if (file_name_list != null && file_name_list.size() > 0) {
            for (int i = 0; i < file_name_list.size(); i++) {
                Shared_Data_Details details = new Shared_Data_Details();
                details.setDocument_Id(document_id_list.get(i));
                details.setFileName(file_name_list.get(i));
                details.setFileSize(file_size_list.get(i));
                details.setCurrentVersion(file_current_version_list.get(i));
                shared_data_details.add(details);

            }
        }

        for (Shared_Data_Details details : shared_data_details) {
            System.out.println("Display data :  File name" + details.getFileName() + " File size : " + details.getFileSize() + " File current Version : " + details.getCurrentVersion());
        }
        // Built after both argument forms are merged, so the ids follow the displayed order
        // exactly.
        jsonArray = new JSONArray();
        for (int i = 0; i < shared_data_details.size(); i++) {
            jsonArray.put(shared_data_details.get(i).getDocument_Id());
        }

        // Must run before the recycler is configured and the theme applied, because it looks up
        // the views those steps use.
        init(rootView);

        recycler_list_of_doc.setHasFixedSize(true);


        // Nested scrolling ends up disabled on every API level.
        if (Build.VERSION.SDK_INT == 24) {
            recycler_list_of_doc.setNestedScrollingEnabled(false);
        } else {
            recycler_list_of_doc.setNestedScrollingEnabled(false);
        }

        layoutManager = new LinearLayoutManager(getContext());
        recycler_list_of_doc.setLayoutManager(layoutManager);

        // The fragment is passed as the List_Of_Shared_Clicked listener, so deletions in the list
        // arrive in onDeleteClick.
        Document_Adaptor = new List_Of_Document_Adaptor(getContext(), shared_data_details, Share_With_Main_Fargment.this);
        recycler_list_of_doc.setAdapter(Document_Adaptor);


        btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        rootView.setBackgroundColor(Color.WHITE);
        // Top bar background comes from the shared functions; applyTheme then tints the toolbar,
        // back icon, title, radios, switch and buttons with the same colour.
        rlTop.setBackgroundDrawable(functions.globalImageTheme(getContext()));
        colorTheme = functions.globalTheme();
        applyTheme(colorTheme);

        return rootView;
    }

    private void init(View view) {

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        cl_Access = (RelativeLayout) view.findViewById(R.id.cl_Access);
        text_view_sharing_to = (TextView) view.findViewById(R.id.text_view_sharing_to);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        img_Back.setOnClickListener(this);

        // Marks the sharing target as a compulsory choice.
        text_view_sharing_to.setText(functions.setCompulsoryAsterisk(text_view_sharing_to.getText().toString()));

        radio_Share_group = (RadioGroup) view
                .findViewById(R.id.radio_Share_group);
        radio_SPCPL_User = (RadioButton) view.findViewById(R.id.radio_SPCPL_User);
        radio_SPCPL_Group = (RadioButton) view.findViewById(R.id.radio_SPCPL_Group);
        radio_Mass_Sharing = (RadioButton) view.findViewById(R.id.radio_Mass_Sharing);
        radio_Mass_External = (RadioButton) view.findViewById(R.id.radio_Mass_External);

        radio_Share_group.getCheckedRadioButtonId();
        // Only later checked changes replace the child fragment; the initial user fragment is
        // added directly below.
        radio_Share_group.setOnCheckedChangeListener(this);

        //Document Recycler view initialization
        btn_view = (TextView) view.findViewById(R.id.btn_view);
        recycler_list_of_doc = (RecyclerView) view.findViewById(R.id.recycler_list_of_doc);


        // The user fragment is shown first. Radio changes later replace whatever occupies
        // frame_container, using this fragment's child fragment manager.
        Sharewith_SPCPL_User_Fragment sharewith_spcpl_user_fragment = new Sharewith_SPCPL_User_Fragment();
        fm = getChildFragmentManager();
        // Adds the user fragment only when the container is empty, so a fragment already held by
        // the child manager, such as one restored after recreation, is not stacked with a second
        // one.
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
        // Access type is kept as the strings "true" and "false". "false" matches the switch's off
        // state, labelled "View"; turning it on writes "true" and shows "Upload".
        share_with_request.setAccessType("false");
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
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
     * Each checked change opens a new transaction, replaces the container with a new child for the
     * chosen target and re-tints that radio. The access panel is shown for user, group and mass
     * sharing and hidden for external sharing.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        fm = getChildFragmentManager();
        ft = fm.beginTransaction();

        switch (i) {
            case R.id.radio_SPCPL_User:

                radio_SPCPL_User.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                Sharewith_SPCPL_User_Fragment users_fragment = new Sharewith_SPCPL_User_Fragment();
                ft.replace(R.id.frame_container, users_fragment);
                ft.commit();
                cl_Access.setVisibility(View.VISIBLE);
                break;


            case R.id.radio_SPCPL_Group:

                radio_SPCPL_Group.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                Share_with_User_Group_Fragment group_fragment = new Share_with_User_Group_Fragment();
                ft.replace(R.id.frame_container, group_fragment);
                ft.commit();

                cl_Access.setVisibility(View.VISIBLE);
                break;


            case R.id.radio_Mass_Sharing:


                radio_Mass_Sharing.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                Share_With_Mass_Sharing_Fragment mass_sharing_fragment = new Share_With_Mass_Sharing_Fragment();
                ft.replace(R.id.frame_container, mass_sharing_fragment);
                ft.commit();

                cl_Access.setVisibility(View.VISIBLE);
                break;


            case R.id.radio_Mass_External:

                radio_Mass_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                // Kept in a field, unlike the other children, because onCheckExternal later reads
                // its data.
                share_with_mass_sharing_fragment = new Share_With_External_Party();

                ft.replace(R.id.frame_container, share_with_mass_sharing_fragment);
                ft.commit();

                cl_Access.setVisibility(View.GONE);
                break;


        }

    }


    /**
     * Dispatches on the checked radio id. If no button is checked the id is -1, no case matches,
     * and nothing is sent.
     */
    private void onValidationCheck() {

        switch (radio_Share_group.getCheckedRadioButtonId()) {
            case R.id.radio_SPCPL_User:

                radio_SPCPL_User.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                // The user id is checked before the documents: a null or empty id shows "Please
                // Select User", and only a non-empty id goes on to the document check and the
                // USER_Request body.
                if (share_with_request != null) {
                    if (share_with_request.getUserId() == null) {
                        new GlobalToast().showToastMessage(getActivity(), "Please Select User");
                    } else if (share_with_request.getUserId().length() > 0) {
                        if (!TextUtils.isEmpty(share_with_request.getDocumentIds().toString())) {
                            JSONObject jsonObject = share_with_request.USER_Request(share_with_request);
                            onAPICall(jsonObject);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), "Please Select Document");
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
     * Requires at least one entered entry and a non-empty link expiry period, in that order. It
     * then joins the entry titles into the external email field and posts the EXTERNAL_Request
     * body.
     */
    private void onCheckExternal() {

        ArrayList<Key_Word_Model> keyword_Model_list = share_with_mass_sharing_fragment.Data();

        // A null list shows no message and sends nothing.
        if (keyword_Model_list != null) {
            if (keyword_Model_list.size() > 0) {

                if (!TextUtils.isEmpty(share_with_request.getLinkExpiryPeriod())) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < keyword_Model_list.size(); i++) {
                        // A comma follows every title except the one at index size - 1; titles a,
                        // b, c become "a,b,c".
                        if (keyword_Model_list.size() - 1 == i) {
                            buffer.append(keyword_Model_list.get(i).getKey_Title());
                        } else {
                            buffer.append(keyword_Model_list.get(i).getKey_Title() + ",");
                        }
                    }
                    String email_Id = buffer.toString();
                    share_with_request.setExternalPartyEmailId(email_Id);
                    JSONObject jsonObject = share_with_request.EXTERNAL_Request(share_with_request);
                    onAPICall(jsonObject);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "File Sharing Allowed is mandatory field");
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Please enter Valid Email Id");
            }

        }

    }

    /**
     * Checks vertical ids first (null or empty shows "Please Select Vertical"), then the
     * documents, then the level-specific ids through checkValidationLevel before building the
     * MASS_Request body.
     */
    private void onCheckMassSharing() {
        if (share_with_request != null) {
            if (share_with_request.getVerticalIds() == null) {
                new GlobalToast().showToastMessage(getActivity(), "Please Select Vertical");
            } else if (share_with_request.getVerticalIds().length() > 0) {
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
        }
    }

    /**
     * Compares the level name ignoring case: "project" requires project ids, "Region" requires
     * region ids, and any other level passes. It expects a non-null level name because
     * equalsIgnoreCase is called on it directly.
     */
    private boolean checkValidationLevel() {

        if (share_with_request.getLevelName().equalsIgnoreCase("project")) {
            if (share_with_request.getProjectIds().length() == 0) {
                new GlobalToast().showToastMessage(getActivity(), "Project is mandatory field");
                return false;
            } else {
                return true;
            }
        } else if (share_with_request.getLevelName().equalsIgnoreCase("Region")) {
            if (share_with_request.getRegionIds().length() == 0) {
                new GlobalToast().showToastMessage(getActivity(), "Region is mandatory field.");
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Same order as the user branch: a null or empty group id shows "Please Select Group",
     * otherwise the documents are checked and the GROUP_Request body is posted.
     */
    private void onGroupCheck() {
        if (share_with_request != null) {
            if (share_with_request.getUserGroupId() == null) {
                new GlobalToast().showToastMessage(getActivity(), "Please Select Group");
            } else if (share_with_request.getUserGroupId().length() > 0) {
                if (!TextUtils.isEmpty(share_with_request.getDocumentIds().toString())) {
                    JSONObject jsonObject = share_with_request.GROUP_Request(share_with_request);
                    onAPICall(jsonObject);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Please Select Group");
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Please Select Group");
            }
        }
    }

    /**
     * Posts asynchronously with this fragment as the ShareWithPost callback, so the result comes
     * back through onShareWithSuccessful; with no connection only a toast is shown.
     */
    private void onAPICall(JSONObject jsonObject) {
        if (Connectivity.isConnected(getActivity())) {
            Post_Share_With.Post_Post_Share_With_Async(getActivity(), jsonObject, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Share:

                // Copied just before validation so the request reflects any documents removed from
                // the list.
                share_with_request.setDocumentIds(jsonArray);

                onValidationCheck();

                break;
            case R.id.button_Cancel:

                // Cancel and the back icon both reset the flag and hand over to the activity's
                // back handling.
                Constants.checkForDialog = true;
                getActivity().onBackPressed();
                break;
            case R.id.img_Back:

                Constants.checkForDialog = true;
                getActivity().onBackPressed();

                break;


        }
    }

    /**
     * Expects a JSON response with WasSuccessful and Message. The message is shown in every parsed
     * case. Success pops the activity's fragment back stack; a failure whose message reports an
     * invalid token logs the user out. A body that fails to parse is caught and printed, so the
     * user sees nothing.
     */
    @Override
    public void onShareWithSuccessful(boolean isSuccessful, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean isSuccess = jsonObject.getBoolean("WasSuccessful");
            String message = jsonObject.getString("Message");
            new GlobalToast().showToastMessage(getActivity(), message);
            if (isSuccess) {
                getActivity().getSupportFragmentManager().popBackStack();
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
     * Removes the same index from the list and from jsonArray to keep them aligned. For example,
     * deleting position 1 of three entries leaves two in each. The last remaining document is
     * never removed; instead the flag is set false and the screen is left through back handling.
     */
    @Override
    public void onDeleteClick(int position) {

        if (shared_data_details.size() != 1) {
            shared_data_details.remove(position);
            Document_Adaptor.notifyDataSetChanged();
            // JSONArray.remove needs API level 19 or later.
            jsonArray.remove(position);

        } else {
            Constants.checkForDialog = false;
            getActivity().onBackPressed();
        }

    }

    /**
     * Parses colorTheme separately for each tint, so it must be a format Color.parseColor accepts,
     * such as "#RRGGBB", or the first parse throws.
     */
    public void applyTheme(String colorTheme) {
        functions.toolBarBgColor(getActivity(), colorTheme);

        // The back arrow vector is wrapped so that DrawableCompat can tint it across API levels.
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));

        img_Back.setImageDrawable(drawable);
        textView_Title.setTextColor(Color.parseColor(colorTheme));

        radio_SPCPL_User.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_SPCPL_Group.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_Mass_Sharing.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_Mass_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));


        switchButton.setThumbTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        switchButton.setTrackTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        button_Share.setBackgroundColor(Color.parseColor(colorTheme));
        button_Cancel.setBackgroundColor(Color.parseColor(colorTheme));
    }


}
