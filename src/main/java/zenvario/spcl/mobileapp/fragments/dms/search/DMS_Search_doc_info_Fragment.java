/*
 * Shows the stored details of one document and lets the user open its shared-with list or fetch
 * its attachment. onCreateView reads the document id from the arguments and, when online, requests
 * the properties with this fragment as the callback. It keeps the root view hidden until
 * getResponce has parsed the reply into documentProperies and onSetData has filled the views. The
 * buttons read that shared object: Share opens Shared_With_List_Fragment, and Download posts a
 * request whose reply reaches getAttchmentLink, which starts DownloadFileService. A separate
 * DownloadManager path records each enqueued id in downloadMap, polls it every two seconds, and
 * posts a notification that opens the file once the download succeeds.
 */
package zenvario.spcl.mobileapp.fragments.dms.search;

import android.Manifest;
import android.app.ActionBar;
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.dms.Download_Attachment;
import zenvario.spcl.mobileapp.async.dms.Get_Document_Propeties;
import zenvario.spcl.mobileapp.fragments.dms.edit.Shared_With_List_Fragment;
import zenvario.spcl.mobileapp.interfaces.dms.Download_Attchment_Link;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.model.dms.DocumentProperies;
import zenvario.spcl.mobileapp.services.DownloadFileService;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own buttons, the callback for the properties request
 * (GetAPICallBack) and the callback for the attachment-link request (Download_Attchment_Link).
 */
public class DMS_Search_doc_info_Fragment extends Fragment implements View.OnClickListener, GetAPICallBack, Download_Attchment_Link {
    TextView txt_docInfoTitle;
    ImageView img_Back;
    /**
     * onSetData fills these labels, one per property. dms_search_fileName_Edt shows the level
     * string, not a file name.
     */
    private TextView dms_search_fileName_Edt, dms_search_vertical, dms_search_region, dms_search_project, dms_search_function,
            dms_search_position, dms_search_uploadedBy, dms_search_lastUpdatedBy, dms_search_title, dms_search_contentInfo,
            dms_search_docNum, dms_search_fileName, dms_search_currentVer, dms_search_uploadedOn_Date, dms_search_uploadedOn_Time,
            dms_search_lastUpdatedOn_Date, dms_search_lastUpdatedOn_Time, dms_search_doc_Date, dms_search_doc_Time;
    private Button button_download, button_Share, button_Cancle;

    /**
     * Both come from the fragment arguments and stay null when the arguments lack "Doc_Id". An
     * access value of "NoAccess" hides the download button.
     */
    private String Doc_Id, accessOrNoAccess;
    View view;
    /**
     * onClick fetches a fresh transaction on every tap, because a FragmentTransaction can be
     * committed only once.
     */
    private FragmentManager fm;
    private FragmentTransaction ft;

    /**
     * Holds one chip per keyword. It is emptied in initView, so only the chips added by onSetData
     * are present.
     */
    private FlowLayout flow_layout;
    /**
     * Looks up the same view id as dms_search_region and sends its taps to onClick.
     */
    private TextView dmsRegionTxt;
    private String colorTheme;
    private RelativeLayout rlTop;
    /**
     * Holds the last intent sent to DownloadFileService.
     */
    Intent intent;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Is -1 until downloadPdf enqueues a request. The polling loop overwrites it with the id it is
     * checking, and checkDownloadStatus removes that id from downloadMap.
     */
    private long downloadID = -1;
    private DownloadManager downloadManager;
    /**
     * Maps each enqueued DownloadManager id to true while it is still being watched. Success or
     * failure removes the entry, and polling stops once the map is empty.
     */
    private HashMap<Long, Boolean> downloadMap = new HashMap<>();
    private long downloadId;
    /**
     * Holds the FilePath from the latest successful attachment-link reply.
     */
    private String url;

    /**
     * Stays null until a successful properties reply. It is replaced before parsing starts, so a
     * reply that fails partway leaves a partly filled object that the click handlers then read.
     */
    private DocumentProperies documentProperies;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Creates the helper used here for encrypted ids, theme colours, token checks and logout.
        spcl_universalFunctions= new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.dms_search_doc_info_fragment, container, false);

        Bundle extras = getArguments();
        if (extras != null && extras.containsKey("Doc_Id")) {
            Doc_Id = extras.getString("Doc_Id");
            accessOrNoAccess = extras.getString("AccessOrNoAccess");
        }

        // The request is made only when online. Offline, a toast is shown and the view stays
        // hidden, because only onSetData makes it visible.
        if (Connectivity.isConnected(getActivity())) {
            // Builds the request path as the encrypted user id, a slash, then the encrypted
            // document id. Passing this makes getResponce receive the reply.
            String documentId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID) + "/" + spcl_universalFunctions.getEncryptedID(Doc_Id);
            Get_Document_Propeties.GetDocument_Propeties_Async(getActivity(), documentId, this);

        } else {
            new GlobalToast().showToastMessage(getActivity(), "Please Check Internet Connection");
        }

        // Binds the views that applyTheme, the access check below and later onSetData write to, so
        // it must run before any of them.
        initView(view);
        view.setBackgroundColor(Color.WHITE);
        // Stays hidden until onSetData has filled every field, so the user never sees empty
        // labels.
        view.setVisibility(View.GONE);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        // The literal is compared first, so a null access value does not throw. Any value other
        // than "NoAccess" leaves the button visible here.
        if ("NoAccess".equals(accessOrNoAccess)) {
            button_download.setVisibility(View.GONE);
        }

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the shared dialog flag before leaving the screen through the activity's
                // back handling.
                Constants.checkForDialog = false;
                getActivity().onBackPressed();

            }
        });

        return view;

    }

    /**
     * Binds every label and button, sends the three buttons and the region label to onClick,
     * clears the keyword chips, and opens an initial transaction.
     */
    private void initView(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        txt_docInfoTitle = view.findViewById(R.id.txt_docInfoTitle);
        img_Back = view.findViewById(R.id.img_Back);
        dms_search_fileName_Edt = view.findViewById(R.id.dms_search_fileName_Edt);
        dms_search_vertical = view.findViewById(R.id.dms_search_vertical);
        dms_search_region = view.findViewById(R.id.dms_search_region);
        dms_search_project = view.findViewById(R.id.dms_search_project);
        dms_search_function = view.findViewById(R.id.dms_search_function);
        dms_search_position = view.findViewById(R.id.dms_search_position);
        dms_search_uploadedBy = view.findViewById(R.id.dms_search_uploadedBy);
        dms_search_lastUpdatedBy = view.findViewById(R.id.dms_search_lastUpdatedBy);
        dms_search_title = view.findViewById(R.id.dms_search_title);
        dms_search_contentInfo = view.findViewById(R.id.dms_search_contentInfo);

        dms_search_docNum = view.findViewById(R.id.dms_search_docNum);
        dms_search_fileName = view.findViewById(R.id.dms_search_fileName);
        dms_search_currentVer = view.findViewById(R.id.dms_search_currentVer);

        dms_search_uploadedOn_Date = view.findViewById(R.id.dms_search_uploadedOn_Date);
        dms_search_uploadedOn_Time = view.findViewById(R.id.dms_search_uploadedOn_Time);
        dms_search_lastUpdatedOn_Date = view.findViewById(R.id.dms_search_lastUpdatedOn_Date);
        dms_search_lastUpdatedOn_Time = view.findViewById(R.id.dms_search_lastUpdatedOn_Time);

        dms_search_doc_Date = view.findViewById(R.id.dms_search_doc_Date);
        dms_search_doc_Time = view.findViewById(R.id.dms_search_doc_Time);

        button_Share = view.findViewById(R.id.button_Share);
        button_download = view.findViewById(R.id.button_download);
        button_Cancle = view.findViewById(R.id.button_Cancle);

        button_Share.setOnClickListener(this);
        button_download.setOnClickListener(this);
        button_Cancle.setOnClickListener(this);

        flow_layout = view.findViewById(R.id.flow_layout);
        flow_layout.removeAllViews();
        dmsRegionTxt = view.findViewById(R.id.dms_search_region);
        dmsRegionTxt.setOnClickListener(this);

        fm = getActivity().getSupportFragmentManager();
        ft = fm.beginTransaction();

    }

    /**
     * Dispatches on the tapped view's id, and begins a new transaction first so that each branch
     * can commit once.
     */
    @Override
    public void onClick(View view) {
        fm = getActivity().getSupportFragmentManager();
        ft = fm.beginTransaction();
        int id = view.getId();
        if (id == R.id.button_Cancle) {
            // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. The call pops back-stack entries
            // down to and including the one named "list_doc", leaving this screen and whatever sat
            // above that entry.
            getActivity().getSupportFragmentManager().popBackStackImmediate("list_doc",1);

        } else if (id == R.id.button_Share) {
            // Reads documentProperies from the last reply. Share does nothing when the document id
            // is empty.
            if (!TextUtils.isEmpty(documentProperies.getStr_docId())) {
                Shared_With_List_Fragment shared_with_list_fragment = new Shared_With_List_Fragment();
                Bundle bundle = new Bundle();//create bundle instance
                bundle.putString("Doc_Id", documentProperies.getStr_docId());
                bundle.putBoolean("DownloadHistory", documentProperies.isDownloadHistory());
                shared_with_list_fragment.setArguments(bundle);
                // Uses add rather than replace, so this fragment stays beneath the list. The
                // back-stack name "Shared With" lets Back return here.
                ft.add(R.id.dms_container, shared_with_list_fragment).addToBackStack("Shared With").commit();

            }

        } else if (id == R.id.button_download) {
            // Proceeds only when the reply's Download flag was true. The body identifies the
            // document, the attachment, the device model, the ANDROID_ID and the user, and the
            // reply comes back through getAttchmentLink.
            if(documentProperies.isDownload()) {
                String attachmentId = documentProperies.getAttachmentId();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("DocumentId", documentProperies.getStr_docId());
                    jsonObject.put("AttachmentId", attachmentId);
                    jsonObject.put("MobileName", Build.MODEL);
                    jsonObject.put("DeviceId", Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
                    jsonObject.put("UserId", Constants.USER_ID);
                    Log.d("Download param", "onClick: " + "" + jsonObject);
                    Download_Attachment.Post_Documet_Async(getActivity(), jsonObject, this);
                } catch (Exception e) {
                    // A JSONException from put is only printed, and in that case no request is
                    // sent.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Parses the properties reply. Any missing key makes getString, getBoolean or getJSONObject
     * throw JSONException. That lands in the catch below, which leaves the view hidden.
     */
    @Override
    public void getResponce(boolean status, String message) {
        try {
            // Status true means the call completed. WasSuccessful then tells whether the server
            // accepted it.
            if (status) {
                JSONObject jsonObject = new JSONObject(message);
                System.out.println("Data123  ->" + jsonObject);

                boolean WasSuccessful = jsonObject.getBoolean("WasSuccessful");
                String messages = jsonObject.getString("Message");

                if (WasSuccessful) {
                    // A new object replaces the old one before any field is read, so fields from
                    // an earlier reply never mix with this one.
                    documentProperies = new DocumentProperies();

                    // The reply carries three parts: Data.DocumentDetails for the metadata,
                    // Data.AttachmentId, and Data.DMSFileDetails for the file name and version.
                    JSONObject dataJsonObject = jsonObject.getJSONObject("Data");
                    System.out.println("Data123  ->" + dataJsonObject);
                    JSONObject jsonObjectDoc = dataJsonObject.getJSONObject("DocumentDetails");
                    String attachmentId = dataJsonObject.getString("AttachmentId");
                    documentProperies.setAttachmentId(attachmentId);
                    JSONObject dms_FIleDetails = dataJsonObject.getJSONObject("DMSFileDetails");

                    documentProperies.setStr_docId(jsonObjectDoc.getString("DocumentId"));
                    documentProperies.setStr_Level(jsonObjectDoc.getString("LevelsString"));
                    documentProperies.setStr_Vertical(jsonObjectDoc.getString("VerticalsString"));
                    documentProperies.setStr_Region(jsonObjectDoc.getString("RegionsString"));
                    documentProperies.setStr_Project(jsonObjectDoc.getString("ProjectsString"));
                    documentProperies.setStr_Function(jsonObjectDoc.getString("FunctionsString"));
                    documentProperies.setStr_Position(jsonObjectDoc.getString("PositionsString"));
                    documentProperies.setStr_Uploadded_By(jsonObjectDoc.getString("UploadedByName"));
                    documentProperies.setStr_Uploaded_On(jsonObjectDoc.getString("UploadedOnDateString"));
                    documentProperies.setUploadedOnTimeString(jsonObjectDoc.getString("UploadedOnTimeString"));
                    documentProperies.setStr_Last_Updated_By(jsonObjectDoc.getString("LastUpdatedByName"));
                    documentProperies.setStr_Last_Updated_On(jsonObjectDoc.getString("LastUpdatedOnDateString"));
                    documentProperies.setLastUpdatedOnTimeString(jsonObjectDoc.getString("LastUpdatedOnTimeString"));
                    documentProperies.setStr_Title(jsonObjectDoc.getString("Title"));
                    documentProperies.setStr_Content_Info(jsonObjectDoc.getString("ContentInformation"));
                    documentProperies.setStr_Document_Date(jsonObjectDoc.getString("DocumentDateString"));
                    documentProperies.setDocumentDateTimeString(jsonObjectDoc.getString("DocumentDateTimeString"));
                    documentProperies.setStr_Document_Number(jsonObjectDoc.getString("DocumentNumber"));

                    documentProperies.setStr_File_Name(dms_FIleDetails.getString("FileName"));
                    // The version is read as a long. onSetData turns it into text by concatenating
                    // it with an empty string.
                    documentProperies.setStr_Current_Version(dms_FIleDetails.getLong("FileVersion"));

                    documentProperies.setRevoke_Share(jsonObjectDoc.getBoolean("RevokeShare"));
                    documentProperies.setDownload(jsonObjectDoc.getBoolean("Download"));
                    documentProperies.setDownloadHistory(jsonObjectDoc.getBoolean("DownloadHistory"));
                    // The raw name is kept apart because onSetData tests it for the text "null".
                    // That is what Android's getString returns for a JSON null value.
                    String fileName = dms_FIleDetails.getString("FileName");
                    JSONArray MasterKeywordArray = jsonObjectDoc.getJSONArray("MasterKeywords");
                    JSONArray CustomKeywordArray = jsonObjectDoc.getJSONArray("CustomKeywords");

                    // Each keyword array is copied element by element as strings. Array order is
                    // kept, so chips appear in server order.
                    ArrayList<String> mlist_Keyword = new ArrayList<>();
                    ArrayList<String> clist_Keyword = new ArrayList<>();
                    for (int i = 0; i < MasterKeywordArray.length(); i++) {
                        String jsonObjectMaster = MasterKeywordArray.getString(i);
                        mlist_Keyword.add(jsonObjectMaster);
                    }
                    for (int i = 0; i < CustomKeywordArray.length(); i++) {
                        String jsonObjectCustom = CustomKeywordArray.getString(i);
                        clist_Keyword.add(jsonObjectCustom);
                    }
                    documentProperies.setClist_Keyword(clist_Keyword);
                    documentProperies.setMlist_Keyword(mlist_Keyword);

                    onSetData(fileName);
                } else {
                    // When the server refuses the request, the only action is a logout, and only
                    // when the message reports an invalid token. Any other refusal leaves the
                    // screen hidden.
                    if (spcl_universalFunctions.checkForTokenInvalid(messages)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } else {
                // A failed call is still expected to carry a JSON body with a Message field. A
                // non-JSON body throws and is only printed.
                JSONObject jsonObject = new JSONObject(message);
                String messages = jsonObject.getString("Message");
                if (spcl_universalFunctions.checkForTokenInvalid(messages)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every property into its label. It adds the keyword chips, applies the visibility
     * rules and reveals the screen last, so the user sees it only when it is complete.
     */
    private void onSetData(String fileName) {
        dms_search_fileName_Edt.setText(documentProperies.getStr_Level());
        dms_search_vertical.setText(documentProperies.getStr_Vertical());
        dms_search_region.setText(documentProperies.getStr_Region());
        dms_search_project.setText(documentProperies.getStr_Project());
        dms_search_function.setText(documentProperies.getStr_Function());
        dms_search_position.setText(documentProperies.getStr_Position());
        dms_search_uploadedBy.setText(documentProperies.getStr_Uploadded_By());
        dms_search_lastUpdatedBy.setText(documentProperies.getStr_Last_Updated_By());
        dms_search_title.setText(documentProperies.getStr_Title());
        dms_search_contentInfo.setText(documentProperies.getStr_Content_Info());
        dms_search_docNum.setText(documentProperies.getStr_Document_Number());
        dms_search_fileName.setText(documentProperies.getStr_File_Name());
        dms_search_currentVer.setText("" + documentProperies.getStr_Current_Version());
        dms_search_uploadedOn_Date.setText(documentProperies.getStr_Uploaded_On());
        dms_search_uploadedOn_Time.setText(documentProperies.getUploadedOnTimeString());
        dms_search_lastUpdatedOn_Date.setText(documentProperies.getStr_Last_Updated_On());
        dms_search_lastUpdatedOn_Time.setText(documentProperies.getLastUpdatedOnTimeString());
        dms_search_doc_Date.setText(documentProperies.getStr_Document_Date());
        dms_search_doc_Time.setText(documentProperies.getDocumentDateTimeString());

        // Master keywords are added before custom ones, so the flow layout always lists master
        // chips first.
        for (int i = 0; i < documentProperies.getMlist_Keyword().size(); i++) {
            setTag(documentProperies.getMlist_Keyword().get(i), true);
        }
        for (int i = 0; i < documentProperies.getClist_Keyword().size(); i++) {
            setTag(documentProperies.getClist_Keyword().get(i), false);
        }

        // Runs after the file-name label has been set above, so it overrides that label with a
        // blank. A document without a file also loses its download button.
        if ("null".equals(fileName)) {
            button_download.setVisibility(View.GONE);
            dms_search_fileName.setText(" ");

        }

        // Share stays visible only when RevokeShare was true in the reply.
        if(!documentProperies.isRevoke_Share()){
            button_Share.setVisibility(View.GONE);
        }

        view.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates one chip with flow_layout as the parent for layout parameters, without attaching
     * it. Margins of 14 and padding of 5 are raw pixels, not dp.
     */
    private void setTag(String tag, boolean isMaster) {
        String[] keywordStr = tag.split(",");

        TextView dynamicView = (TextView) LayoutInflater.from(getActivity()).inflate(
                R.layout.single_text_view, flow_layout, false);

        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        int margininpx = 14;
        buttonLayoutParams.setMargins(margininpx, margininpx, margininpx, margininpx);


        // Master and custom keywords are told apart only by their background drawable.
        if (isMaster) {
            dynamicView.setBackgroundResource(R.drawable.squre_box_blue);

        } else dynamicView.setBackgroundResource(R.drawable.squre_box_blue_custome);

        dynamicView.setPadding(5, 5, 5, 5);

        dynamicView.setText(tag);
        dynamicView.setLayoutParams(buttonLayoutParams);
        // An empty keyword still inflates a view but never adds it, so blank entries leave no gap.
        if (!TextUtils.isEmpty(tag))
            flow_layout.addView(dynamicView, buttonLayoutParams);


    }

    /**
     * Handles the reply to the download request. On success it keeps FilePath in url and passes
     * url and FileName to DownloadFileService as the "url" and "filename" extras.
     */
    @Override
    public void getAttchmentLink(boolean status, String message) {
        try {
            if (status) {
                JSONObject jsonObject = new JSONObject(message.toString());
                boolean WasSuccessful = jsonObject.getBoolean("WasSuccessful");
                String messages = jsonObject.getString("Message");

                if (WasSuccessful) {

                    JSONObject dataJsonObject = jsonObject.getJSONObject("Data");
                    String fileName = dataJsonObject.getString("FileName");
                    String fileSize = dataJsonObject.getString("FileSize");
                   url = dataJsonObject.getString("FilePath");
                    String FileName = dataJsonObject.getString("FileName");

                    // Asks for write-storage access only on API 23 through 33. requestPermissions
                    // returns at once, so the service starts below without waiting for the user's
                    // answer.
                    if (Build.VERSION.SDK_INT > 22 && Build.VERSION.SDK_INT <= 33) {
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED)
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }

                    intent = new Intent(getActivity(), DownloadFileService.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url",url);
                    bundle.putString("filename",FileName);
                    intent.putExtras(bundle);
                    // The service, not this fragment, performs this transfer. The fragment's
                    // DownloadManager polling is separate from it.
                    getActivity().startService(intent);

                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(messages)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } else {
                // Error bodies are parsed the same way. Only an invalid-token message acts, by
                // logging out.
                JSONObject jsonObject = new JSONObject(message.toString());
                boolean WasSuccessful = jsonObject.getBoolean("WasSuccessful");
                String messages = jsonObject.getString("Message");
                if (spcl_universalFunctions.checkForTokenInvalid(messages)) {
                    spcl_universalFunctions.logout(getActivity());
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a DownloadManager transfer into the public Downloads folder, named after the URL's
     * last path segment, so ".../files/report.pdf" is saved as "report.pdf". It allows Wi-Fi or
     * mobile data, including roaming, and hides the transfer from the Downloads app.
     */
    private void downloadPdf(String url) {
        //Create a download request and describe about the request
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setVisibleInDownloadsUi(false);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());

        //enqueue the request through downloadmanager. Now download would be in progress.
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);

        downloadID = downloadManager.enqueue(request);

        // Marks the id as active so that the polling loop picks it up.
        downloadMap.put(downloadID, true);
    }

    /**
     * Polls on the main thread. Each pass checks only the first entry marked true, then breaks,
     * and reposts itself after 2000 ms while any entry remains. For example, with {42: true} it
     * queries id 42 every two seconds until success or failure removes it, and then it stops.
     */
    private void callHandlerForDownload(String url) {
        //Check status of downoad in loop
        final Handler statusHandler = new Handler(Looper.getMainLooper());
        statusHandler.post(new Runnable() {
            @Override
            public void run() {
                Iterator it = downloadMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    Log.v("MSG", "The key is :: " + pair.getKey() + ", and value is :: " + pair.getValue());
                    if (!((Boolean) pair.getValue())) {
                        continue;
                    }
                    // Stores the id in the field, because checkDownloadStatus removes whatever
                    // downloadID holds at that moment.
                    downloadID = (long) pair.getKey();
                    DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadID);
                    Cursor cursor = downloadManager.query(query);
                    // An id that no longer exists in DownloadManager yields an empty cursor, so
                    // its status is not checked. The entry stays in the map and polling continues.
                    if (cursor.moveToFirst()) {
                        checkDownloadStatus(cursor,url);
                    }
                    break;
                }
                if (!downloadMap.isEmpty()) {
                    Log.v("MSG", "status handler post delayed");
                    statusHandler.postDelayed(this, 2000);
                }
            }
        });
    }

    // Check download Status here
    private void checkDownloadStatus(Cursor cursor, String url) {
        // Reads the status and reason columns of the current row. The reason is used only to log
        // paused and failed cases.
        int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        int downloadReason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
        switch (downloadStatus) {
            case DownloadManager.STATUS_PAUSED:
                // A paused transfer shows a toast on every two-second pass for as long as it stays
                // paused.
                new GlobalToast().showToastMessage(getActivity(), "Download Status:-" + ("STATUS_PAUSED"));
                switch (downloadReason) {
                    case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                        Log.e("MSG", "Download Status:- " + ("PAUSED_QUEUED_FOR_WIFI"));
                        break;
                    case DownloadManager.PAUSED_UNKNOWN:
                        Log.e("MSG", "Download Status:- " + ("PAUSED_UNKNOWN"));
                        break;
                    case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                        Log.e("MSG", "Download Status:- " + ("PAUSED_WAITING_FOR_NETWORK"));
                        break;
                    case DownloadManager.PAUSED_WAITING_TO_RETRY:
                        Log.e("MSG", "Download Status:- " + ("PAUSED_WAITING_TO_RETRY"));
                        break;
                    default:
                        break;
                }
                break;
            // On success it reads the local URI, media type and title, and raises a notification
            // to open the file. Removing the id lets polling stop once no other entries remain.
            case DownloadManager.STATUS_SUCCESSFUL:
                //if you want you can verify if the file is downloaded
                Log.d("MSG", "Download Status:- " + "STATUS_SUCCESSFUL" + "..Download ID.." + downloadID);
                String downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                String description = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                Log.d("MSG", "downloadLocalUri:- " + downloadLocalUri + "..downloadMimeType.." + downloadMimeType);
                Log.d("MSG", "description:- " + description);
                addNotification(description, downloadLocalUri, downloadMimeType);
                downloadMap.remove(downloadID);
                break;
            // A failure also removes the id, so no retry is ever polled. The nested switch only
            // logs the reason.
            case DownloadManager.STATUS_FAILED:
                Log.e("MSG", "Download Status:- " + ("STATUS_FAILED"));
                this.downloadMap.remove(downloadID);
                switch (downloadReason) {
                    case DownloadManager.ERROR_CANNOT_RESUME:
                        Log.e("MSG", "Download Status:- " + ("ERROR_CANNOT_RESUME"));
                        break;
                    case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                        Log.e("MSG", "Download Status:- " + ("ERROR_DEVICE_NOT_FOUND"));
                        break;
                    case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                        Log.e("MSG", "Download Status:- " + ("ERROR_FILE_ALREADY_EXISTS"));
                        break;
                    case DownloadManager.ERROR_FILE_ERROR:
                        Log.e("MSG", "Download Status:- " + ("ERROR_FILE_ERROR"));
                        break;
                    case DownloadManager.ERROR_HTTP_DATA_ERROR:
                        Log.e("MSG", "Download Status:- " + ("ERROR_HTTP_DATA_ERROR"));
                        break;
                    case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                        Log.e("MSG", "Download Status:- " + ("ERROR_INSUFFICIENT_SPACE"));
                        break;
                    case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                        Log.e("MSG", "Download Status:- " + ("ERROR_TOO_MANY_REDIRECTS"));
                        break;
                    case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                        Log.e("MSG", "Download Status:- " + ("ERROR_UNHANDLED_HTTP_CODE"));
                        break;
                    case DownloadManager.ERROR_UNKNOWN:
                        Log.e("MSG", "Download Status:- " + ("ERROR_UNKNOWN"));
                        break;
                    default:
                        break;
                }
                break;
            // Pending and running states are only logged, so the entry stays and is checked again
            // on the next pass.
            case DownloadManager.STATUS_PENDING:
                Log.e("MSG", "Download Status:- " + ("STATUS_PENDING"));
                break;
            case DownloadManager.STATUS_RUNNING:
                Log.e("MSG", "Download Status:- " + ("STATUS_RUNNING"));
                break;
        }
    }

    /**
     * The current time in milliseconds, cast to int, serves as both the PendingIntent request code
     * and the notification id. Each completed download therefore gets its own notification, rather
     * than one replacing another.
     */
    private void addNotification(String description, String filename, String mimeType) {
        int PendingUniqueInt = (int) System.currentTimeMillis();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity())
                .setSmallIcon(R.drawable.spcl_header_logo)
                .setContentTitle(description)
                .setContentText("Download Complete")
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // openDownloadedAttachment later calls setFlags, which replaces these flags. The final
        // flags are the read grant plus FLAG_ACTIVITY_NEW_TASK.
        Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Here the filename argument holds the DownloadManager local URI string, which is turned
        // into the data and type of the notification intent.
        openDownloadedAttachment(Uri.parse(filename), mimeType, notificationIntent);     //Open it as soon as user click on that
        PendingIntent intent = PendingIntent.getActivity(getActivity(),
                PendingUniqueInt,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(intent);
        NotificationManager manager = (NotificationManager) Objects.requireNonNull(getActivity()).
                getSystemService(Context.NOTIFICATION_SERVICE);
        // Tapping the notification sends the view intent, and auto-cancel then dismisses the
        // notification.
        manager.notify(PendingUniqueInt, builder.build());
    }

    /**
     * Puts the file into the intent with a MIME type guessed from its name. A null URI leaves the
     * intent without data.
     */
    private void openDownloadedAttachment(Uri downloadLocalUri, String mimeType, Intent notificationIntent) {
        if (downloadLocalUri != null) {

            // A file: URI is converted into a content URI through FileProvider with the given
            // authority, so that the viewing app can read it under the grant added below.
            if ("file".equals(downloadLocalUri.getScheme())) {
                File file = new File(downloadLocalUri.getPath());
                downloadLocalUri = FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp", file);
            }
            Uri attachmentUri = downloadLocalUri;

            String getPdfAttachmentString = attachmentUri.getLastPathSegment();
            try {
                // The checks are substring tests applied in order, and the first match wins. So
                // "notes.docx" matches ".doc" and becomes application/msword, and "a.pdf.zip"
                // becomes application/pdf because ".pdf" is tested before ".zip".
                if (getPdfAttachmentString.toString().contains(".doc") || getPdfAttachmentString.toString().contains(".docx")) {
                    // Word document
                    notificationIntent.setDataAndType(attachmentUri, "application/msword");
                } else if (getPdfAttachmentString.toString().contains(".pdf")) {
                    // PDF file
                    notificationIntent.setDataAndType(attachmentUri, "application/pdf");
                } else if (getPdfAttachmentString.toString().contains(".ppt") || getPdfAttachmentString.toString().contains(".pptx")) {
                    // Powerpoint file
                    notificationIntent.setDataAndType(attachmentUri, "application/vnd.ms-powerpoint");
                } else if (getPdfAttachmentString.toString().contains(".xls") || getPdfAttachmentString.toString().contains(".xlsx")) {
                    // Excel file
                    notificationIntent.setDataAndType(attachmentUri, "application/vnd.ms-excel");
                } else if (getPdfAttachmentString.toString().contains(".zip")) {
                    // ZIP file
                    notificationIntent.setDataAndType(attachmentUri, "application/zip");
                } else if (getPdfAttachmentString.toString().contains(".rar")) {
                    // RAR file
                    notificationIntent.setDataAndType(attachmentUri, "application/x-rar-compressed");
                } else if (getPdfAttachmentString.toString().contains(".rtf")) {
                    // RTF file
                    notificationIntent.setDataAndType(attachmentUri, "application/rtf");
                } else if (getPdfAttachmentString.toString().contains(".wav") || getPdfAttachmentString.toString().contains(".mp3")) {
                    // WAV audio file
                    notificationIntent.setDataAndType(attachmentUri, "audio/x-wav");
                } else if (getPdfAttachmentString.toString().contains(".gif")) {
                    // GIF file
                    notificationIntent.setDataAndType(attachmentUri, "image/gif");
                } else if (getPdfAttachmentString.toString().contains(".jpg") || getPdfAttachmentString.toString().contains(".jpeg") || getPdfAttachmentString.toString().contains(".png")) {
                    // JPG file
                    notificationIntent.setDataAndType(attachmentUri, "image/jpeg");
                } else if (getPdfAttachmentString.toString().contains(".txt")) {
                    // Text file
                    notificationIntent.setDataAndType(attachmentUri, "text/plain");
                } else if (getPdfAttachmentString.toString().contains(".3gp") || getPdfAttachmentString.toString().contains(".mpg") ||
                        getPdfAttachmentString.toString().contains(".mpeg") || getPdfAttachmentString.toString().contains(".mpe") || getPdfAttachmentString.toString().contains(".mp4") || getPdfAttachmentString.toString().contains(".avi")) {
                    // Video files
                    notificationIntent.setDataAndType(attachmentUri, "video/*");
                } else {
                    notificationIntent.setDataAndType(attachmentUri, "*/*");
                }

                // Grants the receiving app read access to the content URI. Because this uses
                // setFlags, the flags set earlier by addNotification are replaced.
                notificationIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            } catch (ActivityNotFoundException e) {
                new GlobalToast().showToastMessage(getActivity(), "No application found which can open the file");
            }
        }
    }

    /**
     * Applies the theme colour to the toolbar, icons, labels and buttons. Color.parseColor throws
     * IllegalArgumentException on a malformed string such as "blue1".
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        txt_docInfoTitle.setTextColor(Color.parseColor(colorTheme));
        // setCompoundDrawableTintList exists only from API 23 (M), so each tint is guarded. Older
        // devices keep the default icon colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) dms_search_uploadedOn_Time.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) dms_search_uploadedOn_Date.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) dms_search_lastUpdatedOn_Time.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) dms_search_lastUpdatedOn_Date.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)  dms_search_doc_Time.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) dms_search_doc_Date.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        // All three buttons take the same solid theme colour.
        button_Share.setBackgroundColor(Color.parseColor(colorTheme));
        button_download.setBackgroundColor(Color.parseColor(colorTheme));
        button_Cancle.setBackgroundColor(Color.parseColor(colorTheme));

    }
}
