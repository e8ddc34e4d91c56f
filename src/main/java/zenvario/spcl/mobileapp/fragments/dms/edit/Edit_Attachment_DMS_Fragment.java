/*
 * Shows one document's attached file versions and offers share, shared-with, upload, edit,
 * download, process-request and document-reference actions, each gated by a permission flag on the
 * DMS_Details held by the application object. onCreateView reads that shared DMS_Details, then
 * init builds the views, sorts the version list newest first and picks its head as
 * current_Version, and only then does applyTheme tint the views. Most actions push a child
 * fragment over this one in dms_container with a back-stack entry; upload and edit children are
 * handed this fragment and report back through Uploded_File and currentVersionUpdated. Downloads
 * post a JSON request through Download_Attachment, whose response arrives in getAttchmentLink and
 * starts DownloadFileService with the returned path.
 */
package zenvario.spcl.mobileapp.fragments.dms.edit;

import android.Manifest;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.dms.Attached_File_Adaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.dms.Download_Attachment;
import zenvario.spcl.mobileapp.fragments.dms.create.sharewith.Share_With_Main_Fragment__Edit;
import zenvario.spcl.mobileapp.interfaces.dms.Attachment_Access;
import zenvario.spcl.mobileapp.interfaces.dms.CurrentVersionUpdate;
import zenvario.spcl.mobileapp.interfaces.dms.Download_Attchment_Link;
import zenvario.spcl.mobileapp.interfaces.dms.UploadNeVersion;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.model.dms.Upload_File;
import zenvario.spcl.mobileapp.services.DownloadFileService;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Serves as the listener for its own widgets, for the adapter's row callbacks and for the
 * callbacks of the child fragments and download task it creates, passing itself in each case.
 */
public class Edit_Attachment_DMS_Fragment extends Fragment implements View.OnClickListener, Attached_File_Adaptor.onClickItem, Attachment_Access, Download_Attchment_Link, CurrentVersionUpdate, UploadNeVersion {

    private RadioGroup radio_group_share;
    private Button btn_share;
    /**
     * Image views used as buttons; img_Download and txt_Download both send the same kind of
     * download request for current_Version, and the other images open the upload or shared-with
     * screens.
     */
    private ImageView img_Download, img_ShareWith,txt_Download,img_Upload,text_Value_Shared_With,text_Upload_New_Vesion;
    RadioButton radio_yes, no;
    private RecyclerView rec_files;
    private ArrayList<Upload_File> list_Upload_File;
    private Attached_File_Adaptor attached_file_adaptor;
    ImageView img_Back, img_Cancel;
    private TextView file_Name,textview_Request,dms_Doc_ref_list;
    /**
     * Copy of the download permission taken in onCreateView and given to the adapter when it is
     * built in init.
     */
    private boolean visibility;
    private FragmentManager fragmentManager;
    private TextView textView_Title,text_value_sharewith;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Version whose name and size go to the share screen and whose ids go into download requests;
     * set to the highest version in init and moved to each newly uploaded file in Uploded_File,
     * and null while the document has no files.
     */
    private Upload_File current_Version;
    /**
     * Document state shared through the application object; its flags decide which controls are
     * shown and which click branches act.
     */
    private DMS_Details dms_details;
    /**
     * Row index saved by EditVersion so that currentVersionUpdated can update the same row once
     * the edit screen reports back.
     */
    private int EditVesion_Select;
    private DownloadManager downloadManager;

    /**
     * Id of the most recent DownloadManager request, -1 until downloadPdf enqueues one; the poller
     * also overwrites it with the id it is checking.
     */
    private long downloadID = -1;
    /**
     * DownloadManager ids mapped to true while they still need status polling; checkDownloadStatus
     * removes an id on failure or success, and polling stops once the map is empty.
     */
    private HashMap<Long, Boolean> downloadMap = new HashMap<>();
    private SPCL_Application spcl_application;

    Intent intent;
    /**
     * File path returned by the server in getAttchmentLink and passed to the download service.
     */
    private String url;

    private RelativeLayout rlTop,ll_Sharewith;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Colour string from the global theme; every use goes through Color.parseColor, so it must be
     * a form that method accepts, such as "#1E88E5".
     */
    private String colorTheme;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The font theme is applied before the layout is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.dms_edit_attachment, null);
        fragmentManager = getFragmentManager();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // dms_details and visibility are read before init because init builds the adapter with
        // visibility and configures every control from dms_details.
        spcl_application=(SPCL_Application)getActivity().getApplication();
        dms_details=spcl_application.getDms_details();
        visibility = dms_details.isDownload();
        init(view);

        // Shows the share button only while Yes is checked. The listener is attached after init,
        // so the check calls made inside init do not trigger it and init sets the button's
        // visibility itself.
        radio_group_share.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (R.id.radio_yes == i) {
                    btn_share.setVisibility(View.VISIBLE);
                } else {
                    btn_share.setVisibility(View.GONE);
                }
            }
        });
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back and cancel behave the same: both set the shared Constants.checkForDialog
                // flag and then hand the press to the activity.
                Constants.checkForDialog = true;
                getActivity().onBackPressed();
            }
        });
        img_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.checkForDialog = true;
                getActivity().onBackPressed();
            }
        });

        // Theming runs after init because applyTheme tints views that init looks up.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Finds and wires every view, then fills and configures them from dms_details; the order
     * matters because the adapter must exist before the list is filled and notifyDataSetChanged is
     * called.
     */
    private void init(View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);

        text_value_sharewith = (TextView) view.findViewById(R.id.text_value_sharewith);
        // Marks the share-with label as required by passing its layout text through
        // setCompulsoryAsterisk.
        text_value_sharewith.setText(spcl_universalFunctions.setCompulsoryAsterisk(text_value_sharewith.getText().toString()));

        ll_Sharewith=(RelativeLayout)view.findViewById(R.id.ll_Sharewith);
        radio_group_share = (RadioGroup) view.findViewById(R.id.radio_group_share);
        radio_yes = (RadioButton) view.findViewById(R.id.radio_yes);
        no = (RadioButton) view.findViewById(R.id.radio_no);
        btn_share = (Button) view.findViewById(R.id.btn_share);
        btn_share.setOnClickListener(this);
        file_Name = (TextView) view.findViewById(R.id.file_Name);
        list_Upload_File = new ArrayList<>();
        img_Upload = (ImageView) view.findViewById(R.id.img_Upload);
        img_Download = (ImageView) view.findViewById(R.id.img_Download);
        img_ShareWith = (ImageView) view.findViewById(R.id.img_ShareWith);
        img_ShareWith.setOnClickListener(this);
        img_Download.setOnClickListener(this);
        img_Upload.setOnClickListener(this);

        rec_files = (RecyclerView) view.findViewById(R.id.rec_files);

        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        img_Cancel = (ImageView) view.findViewById(R.id.img_Cancel);

        textView_Title = (TextView) view.findViewById(R.id.textView_Title);

        // The adapter gets this fragment twice, as item-click listener and as attachment access,
        // and shares list_Upload_File itself, so later add, sort and field changes show after
        // notifyDataSetChanged.
        attached_file_adaptor = new Attached_File_Adaptor(getActivity(), this, list_Upload_File, this, visibility);
        linearLayoutManager = new LinearLayoutManager(getActivity());

        rec_files.setAdapter(attached_file_adaptor);

        rec_files.setLayoutManager(linearLayoutManager);
        text_Value_Shared_With=(ImageView)view.findViewById(R.id.text_Value_Shared_With);
        text_Value_Shared_With.setOnClickListener(this);
        textview_Request=(TextView)view.findViewById(R.id.textview_Request);
        dms_Doc_ref_list=(TextView)view.findViewById(R.id.dms_Doc_ref_list);
        textview_Request.setOnClickListener(this);
        dms_Doc_ref_list.setOnClickListener(this);;
        text_Upload_New_Vesion=(ImageView)view.findViewById(R.id.text_Upload_New_Vesion);
        text_Upload_New_Vesion.setOnClickListener(this);

        txt_Download=(ImageView)view.findViewById(R.id.txt_Download);
        txt_Download.setOnClickListener(this);

        // When dms_details is null the list stays empty and every control keeps its layout
        // default.
        if (dms_details != null) {
            // Once shared with restricted users, Yes is checked and both radio buttons are
            // disabled so the choice cannot be reversed; btn_share keeps its layout visibility.
            if (dms_details.isSharedWithRestricteduser()) {
                radio_group_share.check(R.id.radio_yes);
                radio_yes = (RadioButton) view.findViewById(R.id.radio_yes);
                no = (RadioButton) view.findViewById(R.id.radio_no);
                radio_yes.setEnabled(false);
                no.setEnabled(false);

            } else {
                // The change listener is not attached yet, so the share button is hidden here by
                // hand to match the No selection.
                btn_share.setVisibility(View.GONE);
                radio_group_share.check(R.id.radio_no);
                radio_group_share.setEnabled(true);
            }
            dms_details.isRevokeShare();
            // Download is made INVISIBLE, keeping its space in the layout, while upload and
            // process-request are GONE and collapse.
            if (!dms_details.isDownload()) {
                txt_Download.setVisibility(View.INVISIBLE);
            }
            if (!dms_details.isUpload()) {
                text_Upload_New_Vesion.setVisibility(View.GONE);
            }
            if (!dms_details.isProcessRequest()) {
                textview_Request.setVisibility(View.GONE);
            }
            list_Upload_File.addAll(dms_details.getList_UploadFile());
            // newest version first
            Collections.sort(list_Upload_File, new Comparator<Upload_File>() {
                @Override
                public int compare(Upload_File upload_file, Upload_File t1) {

                    return t1.getFileVersion() - upload_file.getFileVersion();
                }
            });
            // After the sort index 0 holds the highest version, e.g. 3, which becomes
            // current_Version and supplies the displayed file name.
            if (list_Upload_File.size() > 0) {
                current_Version = list_Upload_File.get(0);
                file_Name.setText("File Name: " + current_Version.getFileName());
            }

            attached_file_adaptor.notifyDataSetChanged();
            // With no files there is nothing to share or download, so those controls are hidden,
            // the share choice is locked and the title asks for an upload.
            if (list_Upload_File.size() == 0) {
                btn_share.setVisibility(View.GONE);
                img_Download.setVisibility(View.GONE);
                txt_Download.setVisibility(View.GONE);
                textView_Title.setText("*Select File(s) to Upload");
                radio_yes = (RadioButton) view.findViewById(R.id.radio_yes);
                no = (RadioButton) view.findViewById(R.id.radio_no);
                radio_yes.setEnabled(false);
                no.setEnabled(false);
            }
            // Without share permission the whole share-with row is hidden, not just the button.
            if(!dms_details.isShare()){
                ll_Sharewith.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void onClick(View view) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.btn_share:
                // Needs current_Version; the share button is hidden in init when the list is
                // empty. The version goes out as text with ".0" appended, e.g. 3 becomes "3.0".
                if (dms_details.isShare()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Document_Id", dms_details.getDocumentId());
                    bundle.putString("File_Size", current_Version.getFileSize());
                    bundle.putString("File_Current_version", current_Version.getFileVersion() + ".0");
                    bundle.putString("File_Name", current_Version.getFileName());
                    Share_With_Main_Fragment__Edit share_With_main_fragment_edit = new Share_With_Main_Fragment__Edit();
                    share_With_main_fragment_edit.setArguments(bundle);
                    // This branch begins and commits its own transaction; the one begun at the top
                    // of onClick is left uncommitted here.
                    FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction1.add(R.id.dms_container, share_With_main_fragment_edit).addToBackStack("Share With");
                    transaction1.commit();
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), "You don't have access to share file.");
                }
                break;
            case R.id.img_ShareWith:  //  on Click event of shared with option
                // The shared-with list receives the document id and the download-history flag; the
                // text_Value_Shared_With branch below also passes the creator and special-user
                // flags.
                if (dms_details.isView()) {
                    Bundle bundle = new Bundle();
                    fragmentManager = getFragmentManager();
                    bundle.putString("Doc_Id", dms_details.getDocumentId());
                    bundle.putBoolean("DownloadHistory", dms_details.isDownloadHistory());
                    Shared_With_List_Fragment shared_with_list_fragment =new Shared_With_List_Fragment();
                    shared_with_list_fragment.setArguments(bundle);
                    transaction.add(R.id.dms_container,shared_with_list_fragment).addToBackStack("Shared With").commit();
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), "You don't have access to shared with.");
                }
                break;
            case R.id.img_Upload:  //   on Click event of upload new version.
                // Passes the whole DMS_Details as a Serializable plus the current version number,
                // 0 when there are no files, and registers this fragment so the new file comes
                // back through Uploded_File.
                if (dms_details.isUpload()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("View_Page", dms_details);
                    int version=0;
                    if(current_Version!=null){
                        version =current_Version.getFileVersion();
                    }
                    bundle.putInt("Version",version);
                    Upload_New_Version upload_new_version = new Upload_New_Version();
                    upload_new_version.setArguments(bundle);
                    upload_new_version.UploadedFileBack(this);
                    transaction.add(R.id.dms_container, upload_new_version).addToBackStack("new_version").commit();
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), " You don't have access to upload file.");
                }

                break;
            case R.id.img_Download:
                // Builds the request for the current version: document id, attachment id, the
                // device's ANDROID_ID and the logged-in user id. The response arrives in
                // getAttchmentLink. When isDownload is false this branch does nothing.
                if (dms_details.isDownload()) {
                    if(current_Version!=null){
                        String attachmentId = current_Version.getAttachmentId();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("DocumentId", current_Version.getDocumentId());
                            jsonObject.put("AttachmentId", attachmentId);
                            jsonObject.put("DeviceId", Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
                            jsonObject.put("UserId", Constants.USER_ID);
                            // Offline clicks only show a toast; no request is queued for later.
                            if (Connectivity.isConnected(getActivity())) {
                                Download_Attachment.Post_Documet_Async(getActivity(), jsonObject, this);
                            } else {
                                GlobalToast globalToast = new GlobalToast();
                                globalToast.showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), "You don't have access to download this file.");
                    }
                }
                break;
            case R.id.text_Value_Shared_With:    //   on Click event of shared with option
                if (dms_details.isView()) {
                    Bundle bundle = new Bundle();
                    fragmentManager = getFragmentManager();
                    bundle.putString("Doc_Id", dms_details.getDocumentId());
                    bundle.putBoolean("DownloadHistory", dms_details.isDownloadHistory());
                    bundle.putBoolean("isCreator",dms_details.isCreator());
                    bundle.putBoolean("isSpecialUser",dms_details.isSpecialUser());
                    Shared_With_List_Fragment shared_with_list_fragment =new Shared_With_List_Fragment();
                    shared_with_list_fragment.setArguments(bundle);
                    transaction.add(R.id.dms_container,shared_with_list_fragment).addToBackStack("Shared With").commit();
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), "You don't have access to shared with");
                }
                break;
            case R.id.text_Upload_New_Vesion:  //   on Click event of upload new version.
                // Same flow as the img_Upload branch, with its own toast text.
                if (dms_details.isUpload()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("View_Page", dms_details);
                    int version=0;
                    if(current_Version!=null){
                        version =current_Version.getFileVersion();
                    }
                    bundle.putInt("Version",version);
                    Upload_New_Version upload_new_version = new Upload_New_Version();
                    upload_new_version.setArguments(bundle);
                    upload_new_version.UploadedFileBack(this);
                    transaction.add(R.id.dms_container, upload_new_version).addToBackStack("new_version").commit();
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), "You don't have access to upload file.");
                }
                break;
            case R.id.txt_Download:
                // Same request as img_Download plus the device model as MobileName; unlike that
                // branch, a missing permission also shows a toast.
                if (dms_details.isDownload()) {
                    if(current_Version!=null){
                        String attachmentId = current_Version.getAttachmentId();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("DocumentId", current_Version.getDocumentId());
                            jsonObject.put("AttachmentId", attachmentId);
                            jsonObject.put("MobileName", Build.MODEL);
                            jsonObject.put("DeviceId", Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
                            jsonObject.put("UserId", Constants.USER_ID);
                            if (Connectivity.isConnected(getActivity())) {
                                Download_Attachment.Post_Documet_Async(getActivity(), jsonObject, this);
                            } else {
                                GlobalToast globalToast = new GlobalToast();
                                globalToast.showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), " You don't have access to Download this file.");
                    }

                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), " You don't have access to Download this file.");
                }
                break;
            case R.id.textview_Request:  //   on Click event of process request option
                // Opens the pending-request list for this document, passing only its id.
                if (dms_details.isProcessRequest()) {
                    fragmentManager = getFragmentManager();
                    Bundle bundle = new Bundle();
                    bundle.putString("Document_Id",dms_details.getDocumentId());
                    Edit_PendingUserRequest_Fragment pendingUserRequest_fragment = new Edit_PendingUserRequest_Fragment();
                    pendingUserRequest_fragment.setArguments(bundle);
                    transaction.add(R.id.dms_container,pendingUserRequest_fragment).addToBackStack("Shared With").commit();
                }
               else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), "You don't have access to process request.");
                }
                break;
            case R.id.dms_Doc_ref_list:
                // Opens the document-reference screen without a permission check or arguments; the
                // back-stack depth is printed before the add.
                Document_ref_Fragment document_ref_fragment =new Document_ref_Fragment();
                fragmentManager = getFragmentManager();
                int stackHeight = fragmentManager.getBackStackEntryCount();
                System.out.println("#@ backStackCount dms_Doc_ref_list : " + stackHeight);
                transaction.add(R.id.dms_container,document_ref_fragment);
                transaction.addToBackStack("Doc_ref");
                transaction.commit();
                break;


        }
    }

    //  on Click event of Download.
    @Override
    public void Download(int position) {

        // Row callback from the adapter: sends the same JSON request as the txt_Download branch,
        // but for the file at position in the sorted list, so position must match the adapter's
        // current ordering.
        if (dms_details.isDownload()) {
            String attachmentId = list_Upload_File.get(position).getAttachmentId();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("DocumentId", list_Upload_File.get(position).getDocumentId());
                jsonObject.put("AttachmentId", attachmentId);
                jsonObject.put("MobileName", Build.MODEL);
                jsonObject.put("DeviceId", Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
                jsonObject.put("UserId", Constants.USER_ID);
                if (Connectivity.isConnected(getActivity())) {
                    // The response arrives in getAttchmentLink, as for the header download
                    // buttons.
                    Download_Attachment.Post_Documet_Async(getActivity(), jsonObject, this);
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), " You don't have access to Download file  ");
        }
    }



    @Override
    public void onClickofItem(int positon) {
    }

    //  on Click event of edit version.
    @Override
    public void EditVersion(int position) {
        // Without upload permission the tap is ignored with no message.
        if(dms_details.isUpload()) {
            // Saved so currentVersionUpdated later changes this same row; it refers to list order
            // at tap time.
            EditVesion_Select=position;
            Upload_File upload_file = list_Upload_File.get(position);
            Bundle bundle = new Bundle();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            bundle.putString("File_Name", upload_file.getFileName());
            bundle.putString("Document_Number", upload_file.getDocumentNumber());
            // The version is sent as plain text without a suffix, e.g. 3 becomes "3", unlike the
            // "3.0" given to the share screen.
            bundle.putString("Current_Version", "" + upload_file.getFileVersion());
            bundle.putString("Remark", upload_file.getRemarks());
            bundle.putString("Error", upload_file.getErrorNotes());
            bundle.putString("DocumentFileId",upload_file.getFileId());
            bundle.putBoolean("isNullSet",upload_file.isNullSet());
            Edit_Curren_Version edit_curren_version = new Edit_Curren_Version();
            // Registers this fragment so the edit screen can report the saved remarks and errors
            // through currentVersionUpdated.
            edit_curren_version.GetUpdate(this);
            edit_curren_version.setArguments(bundle);
            transaction.add(R.id.dms_container, edit_curren_version).addToBackStack("Shared With").commit();
        }
    }

    //  Response with the attachment link; starts the download service on success.
    @Override
    public void getAttchmentLink(boolean checkflag, String responcse) {
        // checkflag separates a delivered reply from a failed request; both carry a JSON body with
        // WasSuccessful and Message.
        System.out.println("Responces is " + responcse);
        try {
            if (checkflag) {

                JSONObject jsonObject = new JSONObject(responcse.toString());
                boolean WasSuccessful = jsonObject.getBoolean("WasSuccessful");
                String Message = jsonObject.getString("Message");
                if (WasSuccessful) {
                    // On success Data supplies FilePath and FileName, which are handed to
                    // DownloadFileService as "url" and "filename".
                    JSONObject data = jsonObject.getJSONObject("Data");
                    data.getString("FileName");
                    data.getString("FileSize");
                    url = data.getString("FilePath");
                    String Name = data.getString("FileName");
                    // Runtime storage permission is checked only on API 23 and above (SDK_INT >
                    // 22), where it must be granted at runtime.
                    if (Build.VERSION.SDK_INT > 22) {
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                    }
                    intent = new Intent(getActivity(), DownloadFileService.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url",url);
                    bundle.putString("filename",Name);
                    intent.putExtras(bundle);
                    // The download itself runs in the service, outside this fragment, so it is not
                    // tied to this screen staying open.
                    getActivity().startService(intent);
                } else {
                    // When the server's message reports an invalid token the user is logged out;
                    // any other failure message is dropped silently.
                    if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            } else {
                JSONObject jsonObject = new JSONObject(responcse.toString());
                jsonObject.getBoolean("WasSuccessful");
                String Message = jsonObject.getString("Message");
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            // A malformed body or a missing key throws a JSONException that ends up here and is
            // only printed.
            e.printStackTrace();
        }
    }

    /**
     * Queues a download over Wi-Fi or mobile data, roaming allowed, into the public Downloads
     * folder named by the URL's last path segment, e.g. ".../files/report.pdf" saves as
     * "report.pdf"; the id is stored as true in downloadMap so the poller will check it.
     */
    private void downloadPdf(String url) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setVisibleInDownloadsUi(false);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,uri.getLastPathSegment());
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        downloadID = downloadManager.enqueue(request);
        downloadMap.put(downloadID, true);
    }

    /**
     * Polls download status on the main thread: each run checks the first entry still marked true,
     * then reposts itself every 2000 ms while downloadMap is not empty.
     */
    private void callHandlerForDownload(final String pathUrl) {
        final Handler statusHandler = new Handler(Looper.getMainLooper());
        statusHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<Long, Boolean> map : downloadMap.entrySet()) {
                    Log.v("MSG", "The key is :: " + map.getKey() + ", and value is :: " + map.getValue());
                    if (map.getValue()) {
                        downloadID = map.getKey();
                        // The matching row comes from DownloadManager's own database; an empty
                        // cursor, such as for an id no longer known, skips the status check.
                        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadID));

                        if (cursor.moveToFirst()) {
                            checkDownloadStatus(cursor, pathUrl);
                        }
                        // Stops after the first true entry, so one download is checked per tick;
                        // others wait until earlier ones are removed from the map.
                        break;
                    }
                }
                if (!downloadMap.isEmpty()) {
                    Log.v("MSG", "status handler post delayed");
                    statusHandler.postDelayed(this, 2000);
                }
            }
        });
    }


    /**
     * Reads the status and reason columns of the current row and acts on the status; the reason
     * values only matter for failed and paused downloads.
     */
    private void checkDownloadStatus(Cursor cursor, String pathUrl) {

        //column for download  status
        int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
        int status = cursor.getInt(columnIndex);
        //column for reason code if the download failed or paused
        int columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
        int reason = cursor.getInt(columnReason);
        switch (status) {
            // A failed download is removed from the map so polling no longer waits on it, and the
            // reason is logged.
            case DownloadManager.STATUS_FAILED:
                Log.e("MSG", "Download Status:- " + "STATUS_FAILED");
                downloadMap.remove(downloadID);
                switch (reason) {
                    case DownloadManager.ERROR_CANNOT_RESUME:
                        Log.e("MSG", "Download Status:- " + "ERROR_CANNOT_RESUME");
                        break;
                    case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                        Log.e("MSG", "Download Status:- " + "ERROR_FILE_ALREADY_EXISTS");
                        break;
                    case DownloadManager.ERROR_HTTP_DATA_ERROR:
                        Log.e("MSG", "Download Status:- " + "ERROR_HTTP_DATA_ERROR");
                        break;
                    case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                        Log.e("MSG", "Download Status:- " + "ERROR_INSUFFICIENT_SPACE");
                        break;
                    case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                        Log.e("MSG", "Download Status:- " + "ERROR_DEVICE_NOT_FOUND");
                        break;
                    case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                        Log.e("MSG", "Download Status:- " + "ERROR_TOO_MANY_REDIRECTS");
                        break;
                    case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                        Log.e("MSG", "Download Status:- " + "ERROR_UNHANDLED_HTTP_CODE");
                        break;
                    case DownloadManager.ERROR_FILE_ERROR:
                        Log.e("MSG", "Download Status:- " + "ERROR_FILE_ERROR");
                        break;
                    case DownloadManager.ERROR_UNKNOWN:
                        Log.e("MSG", "Download Status:- " + "ERROR_UNKNOWN");
                        break;
                }
                break;
            case DownloadManager.STATUS_PAUSED:
                // A paused download shows a toast and stays in the map, so polling continues and
                // the toast repeats every 2000 ms while it stays paused.
                new GlobalToast().showToastMessage(getActivity(), "Download Status:-" + "STATUS_PAUSED");
                switch (reason) {
                    case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                        Log.e("MSG", "Download Status:- " + "PAUSED_QUEUED_FOR_WIFI");
                        break;
                    case DownloadManager.PAUSED_UNKNOWN:
                        Log.e("MSG", "Download Status:- " + "PAUSED_UNKNOWN");
                        break;
                    case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                        Log.e("MSG", "Download Status:- " + "PAUSED_WAITING_FOR_NETWORK");
                        break;
                    case DownloadManager.PAUSED_WAITING_TO_RETRY:
                        Log.e("MSG", "Download Status:- " + "PAUSED_WAITING_TO_RETRY");
                        break;
                }
                break;
            case DownloadManager.STATUS_PENDING:
                Log.e("MSG", "Download Status:- " + "STATUS_PENDING");
                break;
            case DownloadManager.STATUS_RUNNING:
                Log.e("MSG", "Download Status:- " + "STATUS_RUNNING");
                break;
            // On success the local URI, MIME type and title feed a completion notification, and
            // then the id is removed from the map.
            case DownloadManager.STATUS_SUCCESSFUL:
                Log.d("MSG", "Download Status:- " + "STATUS_SUCCESSFUL" + "..Download ID.." + downloadID);
                String downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                String description = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                Log.d("MSG", "downloadLocalUri:- " + downloadLocalUri + ".." + "downloadMimeType.." + downloadMimeType);
                Log.d("MSG", "description:- " + description);

                addNotification(description, downloadLocalUri, downloadMimeType);

                downloadMap.remove(downloadID);
                break;
        }
    }

    private void addNotification(String title, String downloadLocalUri, String downloadMimeType) {
        // The current time cast to int serves both as the notification id and as the PendingIntent
        // request code, so separate completions get separate notifications and separate pending
        // intents rather than replacing one another.
        final int NOTIFICATION_ID = (int) System.currentTimeMillis();
        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(getActivity())
                .setSmallIcon(R.drawable.spcl_header_logo)
                .setContentTitle(title)
                .setContentText("Download Complete")
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // The view intent is filled in by openDownloadedAttachment before it is wrapped in the
        // PendingIntent, so the notification tap opens the file.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Uri uri = Uri.parse(downloadLocalUri);
        openDownloadedAttachment(uri, downloadMimeType, intent);

        PendingIntent pIntent = PendingIntent.getActivity(getActivity(), NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mNotifyBuilder.setContentIntent(pIntent);

        // requireNonNull makes a detached fragment, with no activity, fail here with a
        // NullPointerException.
        NotificationManager notificationManager = (NotificationManager) Objects.requireNonNull(getActivity()).getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(NOTIFICATION_ID, mNotifyBuilder.build());
    }

    /**
     * Sets the view intent's data and type for a downloaded file; a null uri leaves the intent
     * without data.
     */
    private void openDownloadedAttachment(final Uri uri, final String attachmentMimeType, Intent intent) {
        if (uri != null) {
            Uri uris = uri;
            if ("file".equals(uri.getScheme())) {
                File file = new File(uri.getPath());
                uris = FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp", file);
            }

            String pt = uris.getLastPathSegment();
            try {
                if (pt.toString().contains(".doc") || pt.toString().contains(".docx")) {
                    intent.setDataAndType(uris, "application/msword");
                } else if (pt.toString().contains(".pdf")) {
                    intent.setDataAndType(uris, "application/pdf");
                } else if (pt.toString().contains(".ppt") || pt.toString().contains(".pptx")) {
                    intent.setDataAndType(uris, "application/vnd.ms-powerpoint");
                } else if (pt.toString().contains(".xls") || pt.toString().contains(".xlsx")) {
                    intent.setDataAndType(uris, "application/vnd.ms-excel");
                } else if (pt.toString().contains(".zip")) {
                    intent.setDataAndType(uris, "application/zip");
                } else if (pt.toString().contains(".rar")) {
                    intent.setDataAndType(uris, "application/x-rar-compressed");
                } else if (pt.toString().contains(".rtf")) {
                    intent.setDataAndType(uris, "application/rtf");
                } else if (pt.toString().contains(".wav") || pt.toString().contains(".mp3")) {
                    intent.setDataAndType(uris, "audio/x-wav");
                } else if (pt.toString().contains(".gif")) {
                    intent.setDataAndType(uris, "image/gif");
                } else if (pt.toString().contains(".jpg") || pt.toString().contains(".jpeg") || pt.toString().contains(".png")) {
                    intent.setDataAndType(uris, "image/jpeg");
                } else if (pt.toString().contains(".txt")) {
                    intent.setDataAndType(uris, "text/plain");
                } else if (pt.toString().contains(".3gp") || pt.toString().contains(".mpg") || pt.toString().contains(".mpeg") || pt.toString().contains(".mpe") || pt.toString().contains(".mp4") || pt.toString().contains(".avi")) {
                    intent.setDataAndType(uris, "video/*");
                } else {
                    intent.setDataAndType(uris, "*/*");
                }
                // setFlags replaces the flags added in addNotification, so the final set is
                // read-URI permission plus NEW_TASK.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } catch (ActivityNotFoundException e) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), "No application found which can open the file");
            }
        }

    }

    // called after the current version details were updated.
    @Override
    public void currentVersionUpdated(String Remarks, String Errors) {
        // Updates the row saved by EditVersion with the returned remarks and errors and sets its
        // isNullSet flag; an out-of-range index is caught and printed, leaving the list unchanged.
        try {
            list_Upload_File.get(EditVesion_Select).setRemarks(Remarks);
            list_Upload_File.get(EditVesion_Select).setErrorNotes(Errors);
            list_Upload_File.get(EditVesion_Select).setIsNullSet(true);
            attached_file_adaptor.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void Uploded_File(Upload_File upload_file) {
        // The new entry is appended without sorting again, so it shows last in the list.
        // current_Version is moved to the new entry, which is the latest version.
        if(upload_file!=null){
            list_Upload_File.add(upload_file);
            current_Version = upload_file;
            attached_file_adaptor.notifyDataSetChanged();
        }
    }
    /**
     * Tints the toolbar, back arrow, title, radio buttons, request and reference labels, share
     * button and the cancel, shared-with, download and upload icons with the colour string; an
     * unparseable colour makes Color.parseColor throw IllegalArgumentException.
     */
    public void applyTheme(String colorCode){
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorCode);
        img_Back.setColorFilter(Color.parseColor(colorCode));

        Drawable imgCancel = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        // Each vector icon is wrapped so that the tint is set on the wrapped copy through
        // DrawableCompat, which also works on older API levels.
        Drawable wrapped = DrawableCompat.wrap(imgCancel);
        DrawableCompat.setTint(wrapped, Color.parseColor(colorCode));
        img_Cancel.setImageDrawable(wrapped);

        Drawable share_with_imgCancel = VectorDrawableCompat.create(getResources(), R.drawable.ic_share_1, null);
        Drawable share_with_wrapped = DrawableCompat.wrap(share_with_imgCancel);
        DrawableCompat.setTint(share_with_wrapped, Color.parseColor(colorCode));
        text_Value_Shared_With.setImageDrawable(share_with_wrapped);

        Drawable download_imgCancel = VectorDrawableCompat.create(getResources(), R.drawable.ic_download_1, null);
        Drawable download_wrapped = DrawableCompat.wrap(download_imgCancel);
        DrawableCompat.setTint(download_wrapped, Color.parseColor(colorCode));
        txt_Download.setImageDrawable(download_wrapped);

        Drawable uplode_status_imgCancel = VectorDrawableCompat.create(getResources(), R.drawable.ic_uplode_status_1, null);
        Drawable uplode_status_wrapped = DrawableCompat.wrap(uplode_status_imgCancel);
        DrawableCompat.setTint(uplode_status_wrapped, Color.parseColor(colorCode));
        text_Upload_New_Vesion.setImageDrawable(uplode_status_wrapped);



       textView_Title.setTextColor(Color.parseColor(colorCode));
        // Setting the radio buttons' tint list changes the circle colour for every checked and
        // unchecked state.
        radio_yes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        no.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));

        textview_Request.setBackgroundColor(Color.parseColor(colorCode));
        dms_Doc_ref_list.setBackgroundColor(Color.parseColor(colorCode));
        btn_share.setBackgroundColor(Color.parseColor(colorCode));

    }



}
