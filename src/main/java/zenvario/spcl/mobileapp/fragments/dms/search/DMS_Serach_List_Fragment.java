/*
 * Shows a paged list of document search results and sends each row action either to the server or
 * to another screen. When Constants.doc_issue_list is set, onResume reads the search criteria from
 * the application-wide bundle, resets paging and calls Search_List_Async with the body built by
 * requestJson. get_All_data appends each reply page to mLit_Deatils, which both row adapters
 * share, and the scroll listener asks for the next page. Row taps arrive through the
 * OnClickSerachList methods: viewing fetches document details, which getResponce turns into the
 * edit screen, and downloading fetches a file link, which getAttchmentLink hands to
 * DownloadFileService. A DownloadManager path with a polling handler and a completion notification
 * shares the downloadMap and downloadID fields.
 */
package zenvario.spcl.mobileapp.fragments.dms.search;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.dms_search.DMS_DocumentList_NoAccess_Adapter;
import zenvario.spcl.mobileapp.adapter.dms_search.DMS_DocumentList_ViewUpdate_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.dms.Download_Attachment;
import zenvario.spcl.mobileapp.async.dms.Get_Document_Details;
import zenvario.spcl.mobileapp.async.dms.Request_For_Access;
import zenvario.spcl.mobileapp.async.dms.Search_List_Async;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Dms_Main_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Upload_New_Version;
import zenvario.spcl.mobileapp.interfaces.dms.Download_Attchment_Link;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.dms.GetDmsList;
import zenvario.spcl.mobileapp.interfaces.dms.Get_Document_Update;
import zenvario.spcl.mobileapp.interfaces.dms.OnClickSerachList;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.model.dms.SearchListDms;
import zenvario.spcl.mobileapp.model.dms.Upload_File;
import zenvario.spcl.mobileapp.services.DownloadFileService;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements five callback interfaces so the async helpers can hand replies back; every request
 * made here passes this fragment itself as the listener.
 */
public class DMS_Serach_List_Fragment extends Fragment implements GetDmsList, OnClickSerachList, GetAPICallBack, Get_Document_Update, Download_Attchment_Link {

    private RecyclerView documentListRecycler;
    /**
     * Holds either the view/update adapter or the no-access adapter and is rebuilt in every
     * onResume. Both are given mLit_Deatils, so appending to that list and calling
     * notifyDataSetChanged refreshes whichever one is attached.
     */
    private RecyclerView.Adapter adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Rows of the current search, across all loaded pages in order. The same instance is handed to
     * the adapter, so once an adapter holds it the list must be changed in place: a new list would
     * not be shown.
     */
    private ArrayList<SearchListDms> mLit_Deatils = new ArrayList<>();
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;

    private TextView textView_Title , textviewFilter;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout rlTop;
    private ImageView img_Back , imageView_Filter;
    RelativeLayout rel_filter;

    private LinearLayout selectAllLL;

    View view;

    /**
     * Read from the bundle key Access and also sent as IsAccess. True selects the view/update
     * adapter; false hides the select-all row and selects the no-access adapter.
     */
    private boolean access =true;
    String Message = "";

    /**
     * Starts at 1, but onResume overwrites it with Bundle.getInt, which yields 0 when the bundle
     * has no LevelId key.
     */
    private int LevelId = 1;
    private String File_Name;
    private String Title;
    private String SharedWith;
    private String Keywords;
    private String UploadedBy;
    private String ContentInformation;
    private String DocumentNumber;

    private String FromDocumentCreationDate;

    private String FromUploadedOn;
    private String ToUploadedOn;
    private String FromDocumentDate;
    private String ToDocumentDate;
    private String ToDocumentCreationDate;
    private String FromUpdatedOn;
    private String ToUpdatedOn;

    private int UpdatedByUserId;
    private int CreatedByUserId;


    /**
     * The filter id lists start empty. onResume replaces one only when the bundle holds a
     * non-empty string for it, so a missing key keeps the previous selection in the next request.
     */
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    private JSONArray PositionArray = new JSONArray();


    /**
     * Colour string from globalTheme, set in onCreateView. applyTheme and the access dialog parse
     * it with Color.parseColor, which throws IllegalArgumentException if the string is not a
     * colour.
     */
    private String colorTheme;


    /**
     * 1-based page sent as SelectedPageNumber. The scroll listener increments it before a request,
     * and onNextCall steps it back when there is no connection.
     */
    private int PageNumber=1;
    private static final int NUM_OF_TIMES=30;
    /**
     * Server total from TotalRecordCount, overwritten by each row, so the last row of a page
     * decides it. It is compared with the adapter's row count to decide whether another page
     * exists.
     */
    private int totalCount=0;
    /**
     * Blocks overlapping page requests while one is in flight. get_All_data resets it and
     * isLastPage together on every reply.
     */
    private boolean loading;
    private boolean isLastPage;


    /**
     * Stays -1 until downloadPdf enqueues a request. The poller then points it at whichever
     * tracked download it is checking, and checkDownloadStatus removes that id from downloadMap.
     */
    private long downloadID           = -1;
    private String url;
    private DownloadManager downloadManager;
    /**
     * DownloadManager ids still being watched; a true value marks an entry the poller should
     * query. The poller keeps rescheduling itself while the map has any entry.
     */
    private HashMap<Long,Boolean> downloadMap = new HashMap<>();
    private Cursor cursor;
    /**
     * Last service intent started by getAttchmentLink, kept so onStop can stop
     * DownloadFileService.
     */
    Intent intent;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Created before inflation because fontTheme, the header background and the theme colour
        // below all come from this helper.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.dms_upload_view_doc_frag, container, false);

        // initView must run before the listeners below, since it assigns the recycler, header
        // views and filter row they attach to.
        initView(view);
        view.setBackgroundColor(Color.WHITE);
        // An empty click listener makes the root consume taps, so touches on blank areas do not
        // reach views beneath it in the same container.
        view.setOnClickListener(v -> {});


        documentListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener(){

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisiblePos = mLayoutManager.findLastVisibleItemPosition();
                // Pagination trigger: fires once the last row is visible, no request is in flight
                // and isLastPage is false. loading is cleared when a response reaches
                // get_All_data, or in onNextCall when offline.
                if(lastVisiblePos == adapter.getItemCount()-1){
                    if (!loading && !isLastPage) {
                        loading = true;
                        // Another page is requested only while the server total exceeds the rows
                        // shown. Example: with TotalRecordCount 25 and PageSize 10, pages 2 and 3
                        // are fetched at 10 and 20 rows; at 25 rows the check fails and paging
                        // stops.
                        if(totalCount > adapter.getItemCount()) {
                            ++PageNumber;
                            onNextCall(PageNumber);
                        }

                    }
                }
            }
        });

        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search criteria screen with startActivity, then clears the shared
                // application bundle, so the next fresh search in onResume reads only the criteria
                // stored after this point.
                startActivity(new Intent(getContext(), DMS_Search_Main_Fragment.class));
                ((SPCL_Application)getActivity().getApplication()).getBundle().clear();
            }
        });


        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is delegated to the activity, which pops this fragment or finishes, as its
                // back stack dictates.
                getActivity().onBackPressed();
            }
        });

        // The header background and colorTheme are set last because applyTheme needs every header
        // view that initView looked up.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The shared bundle is read and a new search sent only while Constants.doc_issue_list is
        // true. The flag is cleared at the end of the block, so returning from a detail screen
        // keeps the loaded rows instead of searching again.
        if (Constants.doc_issue_list) {
            ((SPCL_Application)getActivity().getApplication()).getBundle();
            getArguments();
            // The criteria arrive through the application object rather than fragment arguments. A
            // null bundle skips the search entirely but still clears the flag.
            Bundle bundle1 = ((SPCL_Application) getActivity().
                    getApplication()).getBundle();
            System.out.println("my bundle :" + bundle1);
            if (bundle1 != null) {
                access = bundle1.getBoolean("Access");
                File_Name = bundle1.getString("File_Name");
                DocumentNumber = bundle1.getString("DocumentNumber");
                FromDocumentDate = bundle1.getString("FromDocumentDate");
                ToDocumentDate = bundle1.getString("ToDocumentDate");
                FromDocumentCreationDate = bundle1.getString("FromDocumentCreationDate");
                ToDocumentCreationDate = bundle1.getString("ToDocumentCreationDate");
                Title = bundle1.getString("Title");
                FromUpdatedOn = bundle1.getString("FromUpdatedOn");
                ToUpdatedOn = bundle1.getString("ToUpdatedOn");
                UploadedBy = bundle1.getString("UploadedBy");
                SharedWith = bundle1.getString("SharedWith");
                Keywords = bundle1.getString("Keywords");
                CreatedByUserId = bundle1.getInt("CreatedByUserId");
                UpdatedByUserId = bundle1.getInt("UpdatedByUserId");
                ContentInformation = bundle1.getString("ContentInformation");
                LevelId = bundle1.getInt("LevelId");
                String functionArray_ = bundle1.getString("functionArray");
                String ProjectArray_ = bundle1.getString("ProjectArray");
                String RegionArray_ = bundle1.getString("RegionArray");
                String VerticalArray_ = bundle1.getString("VerticalArray");
                // The position filter is stored under the key getPosition, unlike the other four
                // arrays, which use their own field names.
                String PositionArray_ = bundle1.getString("getPosition");
                // A malformed string throws JSONException at that array. Arrays parsed before it
                // keep their new values, the rest keep their old ones, and the search is still
                // sent.
                try {
                    if (!TextUtils.isEmpty(functionArray_)){
                        functionArray = new JSONArray(functionArray_);
                    }
                    if (!TextUtils.isEmpty(ProjectArray_)){
                        ProjectArray = new JSONArray(ProjectArray_);
                    }
                    if (!TextUtils.isEmpty(RegionArray_)){
                        RegionArray = new JSONArray(RegionArray_);
                    }
                    if (!TextUtils.isEmpty(VerticalArray_)){
                        VerticalArray = new JSONArray(VerticalArray_);
                    }
                    if (!TextUtils.isEmpty(PositionArray_)){
                        PositionArray = new JSONArray(PositionArray_);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //get api call get list

                mLit_Deatils.clear();
                // A fresh search empties the rows, returns to page 1 and forgets the total, so the
                // reply to this call becomes the first page instead of being appended to earlier
                // results.
                PageNumber = 1;
                totalCount = 0;
                // checkConnection only accepts an active Wi-Fi or mobile network. Otherwise a
                // toast is shown, and the list stays empty because it was cleared above.
                if (checkConnection(getActivity())) {
                    Search_List_Async.SearchDMSList(getActivity(), requestJson(), this);
                } else {
                    new GlobalToast().showToastMessage(getActivity(),"Please Check Internet Connection ");
                }


                // A new layout manager is created for each fresh search. The scroll listener reads
                // the mLayoutManager field each time it runs, so it follows the replacement.
                mLayoutManager = new LinearLayoutManager(getActivity());
                mLayoutManager.setSmoothScrollbarEnabled(true);
                documentListRecycler.setNestedScrollingEnabled(false);
                documentListRecycler.setHasFixedSize(false);
                documentListRecycler.setItemViewCacheSize(20);
                documentListRecycler.setDrawingCacheEnabled(true);
                documentListRecycler.setLayoutManager(mLayoutManager);

            }
            Constants.doc_issue_list = false;
        }

        // The adapter is recreated on every resume, even without a new search. The access value
        // decides which row layout and which click set the same list gets.
        if (access){

            adapter = new DMS_DocumentList_ViewUpdate_Adapter(getActivity(), mLit_Deatils,this);

        } else {
            selectAllLL.setVisibility(View.GONE);
            adapter = new DMS_DocumentList_NoAccess_Adapter(getActivity(), mLit_Deatils,this);

        }
        documentListRecycler.setAdapter(adapter);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Sends whatever page is already stored in PageNumber, because requestJson reads the field,
     * not the argument. Offline, it undoes the increment and clears loading, so the next scroll to
     * the end retries the same page.
     */
    private void onNextCall(int pageNumber){
        if (checkConnection(getActivity())){
            Search_List_Async.SearchDMSList(getActivity(),requestJson(),this);
        } else {
            loading = false;
            PageNumber = pageNumber - 1;
            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    /**
     * Returns true only when the active network is Wi-Fi or mobile data. No active network, or any
     * other network type, gives false.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo wifi = connMgr
                .getActiveNetworkInfo();

        if (wifi != null) {
            if (wifi.getType() == ConnectivityManager.TYPE_WIFI) {
                // wifi connection
                return true;
            } else if (wifi.getType() == ConnectivityManager.TYPE_MOBILE) {
                // mobile data connection
                return true;
            }
        }
        return false;
    }


    /**
     * Looks up the views from the inflated layout. When no fresh search is pending, it also sets
     * up an empty list and layout manager here, because onResume will not.
     */
    private void initView(View view){

        rlTop        = (RelativeLayout) view.findViewById(R.id.rlTop);
        documentListRecycler = (RecyclerView) view.findViewById(R.id.DMS_Search_List_of_docs_recycler);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        imageView_Filter = (ImageView) view.findViewById(R.id.imageView_Filter);
        selectAllLL = (LinearLayout) view.findViewById(R.id.selectAllLL);
        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        textviewFilter = (TextView) view.findViewById(R.id.textviewFilter);

        if (!Constants.doc_issue_list) {
            mLit_Deatils = new ArrayList<>();
            mLayoutManager = new LinearLayoutManager(getActivity());
            mLayoutManager.setSmoothScrollbarEnabled(true);
            documentListRecycler.setNestedScrollingEnabled(false);
            documentListRecycler.setHasFixedSize(false);
            documentListRecycler.setItemViewCacheSize(20);
            documentListRecycler.setDrawingCacheEnabled(true);
            documentListRecycler.setLayoutManager(mLayoutManager);
            // The prompt to apply a filter appears only when no search is pending and
            // Constants.back_button_check is false.
            if (!Constants.back_button_check) {
                new GlobalToast().showToastMessage(getActivity(), "Please Apply Filter To get Results.");
            }
        }
    }


    /**
     * Builds the search body from the fields onResume filled. The result is sent for both the
     * first page and every later page; only SelectedPageNumber changes between pages.
     */
    private JSONObject requestJson(){
        JSONObject object = new JSONObject();
        JSONObject obj = new JSONObject();



        try {
            // Empty or null strings are sent as JSON null rather than "", so the server sees an
            // unset filter, not an empty match.
            object.put("FileName",TextUtils.isEmpty(File_Name) ? JSONObject.NULL :File_Name);
            object.put("IsAccess",access);
            object.put("DocumentNumber",TextUtils.isEmpty(DocumentNumber) ? JSONObject.NULL :DocumentNumber);
            object.put("Title",TextUtils.isEmpty(Title) ? JSONObject.NULL :Title);
            object.put("FromDocumentDate",TextUtils.isEmpty(FromDocumentDate) ? JSONObject.NULL :FromDocumentDate);
            object.put("ToDocumentDate",TextUtils.isEmpty(ToDocumentDate) ? JSONObject.NULL :ToDocumentDate);
            object.put("FromDocumentCreationDate",TextUtils.isEmpty(FromDocumentCreationDate) ? JSONObject.NULL :FromDocumentCreationDate);
            object.put("ToDocumentCreationDate",TextUtils.isEmpty(ToDocumentCreationDate) ? JSONObject.NULL :ToDocumentCreationDate);
            object.put("FromUpdatedOn",TextUtils.isEmpty(FromUpdatedOn) ? JSONObject.NULL :FromUpdatedOn);
            object.put("ToUpdatedOn",TextUtils.isEmpty(ToUpdatedOn) ? JSONObject.NULL :ToUpdatedOn);
            object.put("FromUploadedOn",TextUtils.isEmpty(FromDocumentCreationDate) ? JSONObject.NULL :FromDocumentCreationDate);
            object.put("ToUploadedOn",TextUtils.isEmpty(ToDocumentCreationDate) ? JSONObject.NULL :ToDocumentCreationDate);
            object.put("UploadedBy",TextUtils.isEmpty(UploadedBy) ? JSONObject.NULL :UploadedBy);
            object.put("SharedWith",TextUtils.isEmpty(SharedWith) ? JSONObject.NULL :SharedWith);
            object.put("Keywords",TextUtils.isEmpty(Keywords) ? JSONObject.NULL :Keywords);
            object.put("ContentInformation",TextUtils.isEmpty(ContentInformation) ? JSONObject.NULL :ContentInformation);
            object.put("LevelId",LevelId);
            object.put("IsSearchClick",false);
            object.put("Level",JSONObject.NULL);
            // The selected ids go into the *Ids keys as the parsed arrays; the matching *List keys
            // below are always sent as new empty arrays.
            object.put("VerticalIds",VerticalArray);
            object.put("RegionIds",RegionArray);
            object.put("ProjectIds",ProjectArray);
            object.put("FunctionIds",functionArray);
            object.put("Position",PositionArray);
            object.put("VerticalList",new JSONArray());
            object.put("RegionList", new JSONArray());
            object.put("ProjectList",new JSONArray());
            object.put("FunctionList",new JSONArray());
            object.put("PositionList",new JSONArray());
            // The user id travels inside a nested sessionDto object, not at the top level.
            obj.put("UserId",Constants.USER_ID);
            object.put("sessionDto",obj);
            // PageSize 10 is the step used by the scroll listener's total-versus-rows check;
            // changing it changes how many rows each page appends.
            object.put("PageSize",10);
            object.put("SelectedPageNumber",PageNumber);
            object.put("CreatedByUserId",CreatedByUserId);
            object.put("UpdatedByUserId",UpdatedByUserId);

            System.out.println("#@ Main Object Request "+ object.toString());
        } catch (Exception e){
            e.printStackTrace();
        }

        return  object;
    }

    @Override
    public void get_All_data(boolean status_Access, String data) {

        // Both paging flags are reset before parsing, so even a failed or unparseable reply lets
        // the next scroll request again.
        isLastPage= false;
        loading=false;
         if (status_Access) {
            try {
                System.out.println("check data" + data);
                JSONObject jsonObject = new JSONObject(data);

                boolean status = jsonObject.getBoolean("WasSuccessful");
                String Message = jsonObject.getString("Message");
                Log.d("MSG", "get_All_data: "+Message);
                // The server message is shown as a toast on every reply, including successful
                // pages.
                new GlobalToast().showToastMessage(getActivity(),Message);
                if (status) {
                    JSONArray DataArray = jsonObject.getJSONArray("Data");
                    Log.d("DataArray", "get_All_data: "+DataArray);
                    // Each field is read with a strict getter, so a missing key throws and ends
                    // the loop. Rows added before that stay in the list, but notifyDataSetChanged
                    // below is skipped.
                    for (int i = 0; i < DataArray.length(); i++) {
                        JSONObject details = DataArray.getJSONObject(i);
                        SearchListDms dms_list = new SearchListDms();
                        dms_list.setDocumentId(details.getString("DocumentId"));
                        dms_list.setDocumentFileId(details.getString("DocumentFileId"));
                        dms_list.setFileName(details.getString("FileName"));
                        dms_list.setFileVersion(details.getString("FileVersion"));
                        dms_list.setDocumentNumber(details.getString("DocumentNumber"));
                        dms_list.setDocumentDate(details.getString("DocumentDate"));
                        dms_list.setDocumentLevel(details.getString("DocumentLevel"));
                        dms_list.setUploadedBy(details.getString("UploadedBy"));
                        dms_list.setUploadedOn(details.getString("UploadedOn"));
                        dms_list.setLastUpdatedBy(details.getString("LastUpdatedBy"));
                        dms_list.setLastUpdatedDate(details.getString("LastUpdatedDate"));
                        dms_list.setAttachmentId(details.getString("AttachmentId"));
                        dms_list.setTotalRecordCount(details.getString("TotalRecordCount"));
                        dms_list.setAddKeyword(details.getBoolean("AddKeyword"));
                        dms_list.setRemoveKeyword(details.getBoolean("RemoveKeyword"));
                        dms_list.setShare(details.getBoolean("Share"));
                        dms_list.setRevokeShare(details.getBoolean("RevokeShare"));
                        dms_list.setView(details.getBoolean("View"));
                        dms_list.setDownload(details.getBoolean("Download"));
                        dms_list.setUpload(details.getBoolean("Upload"));
                        dms_list.setProcessRequest(details.getBoolean("ProcessRequest"));
                        dms_list.setDownloadHistory(details.getBoolean("DownloadHistory"));
                        dms_list.setNoAccess(details.getBoolean("NoAccess"));
                        dms_list.setEdit(details.getBoolean("Edit"));
                        dms_list.setDocumentMasterID(details.getString("DocumentMasterId"));

                        // TotalRecordCount is read again as an int on every row; the value from
                        // the last row of the page is the one the scroll listener uses.
                        totalCount=details.getInt("TotalRecordCount");




                        mLit_Deatils.add(dms_list);

                    }

                    adapter.notifyDataSetChanged();

                } else {

                    // On a failed reply, logout happens only when checkForTokenInvalid recognises
                    // the message. Other failures leave the list as it was.
                    if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                        spcl_universalFunctions.logout(getActivity());
                        new GlobalToast().showToastMessage(getActivity(),Message);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // When the call reports no access, an invalid token logs the user out; any other
            // message closes this screen through onBackPressed.
            try {
                JSONObject jObject = new JSONObject(data);
                String Message = jObject.getString("Message");
                new GlobalToast().showToastMessage(getActivity(),Message);
                if(spcl_universalFunctions.checkForTokenInvalid(Message)){
                    spcl_universalFunctions.logout(getActivity());

                }else {
                    getActivity().onBackPressed();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClickView(int position) {

        if(mLit_Deatils.get(position).isView()) {

            String docid = mLit_Deatils.get(position).getDocumentId();
            // Both ids are passed through getEncryptedID and joined as user/document; that path is
            // what the details request receives.
            String DocumentId = spcl_universalFunctions.getEncryptedID(docid);
            String UserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

            Get_Document_Details Get_Access_doc = new Get_Document_Details();
            String LoginDetails = UserId + "/" + DocumentId ;

            if (Connectivity.isConnected(getActivity())) {
                Get_Access_doc.getAllDeatils(getActivity(), LoginDetails, this);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
            }
        }

    }

    @Override
    public void onClickDownload(int position) {

        if(mLit_Deatils.get(position).isDownload()) {

            String attachment_id = mLit_Deatils.get(position).getAttachmentId();

            JSONObject obj = new JSONObject();
            try {
                obj.put("DocumentId",mLit_Deatils.get(position).getDocumentId());
                obj.put("AttachmentId", attachment_id);
                obj.put("MobileName", Build.MODEL);
                // The device model and the Settings.Secure ANDROID_ID are sent with the request to
                // identify the handset.
                obj.put("DeviceId", Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
                obj.put("UserId",Constants.USER_ID);

                if (Connectivity.isConnected(getActivity())) {
                    Download_Attachment.Post_Documet_Async(getActivity(), obj, this);
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }  else {
            new GlobalToast().showToastMessage(getActivity()," You dont have access to Download file  ");
        }

    }


    @Override
    public void onClickUpload(int position) {

        try {
            if(mLit_Deatils.get(position).isUpload()) {
                Bundle bundle = new Bundle();
                Upload_New_Version uploadNewVersion = new Upload_New_Version();
                bundle.putSerializable("Search_page", mLit_Deatils.get(position));
                uploadNewVersion.setArguments(bundle);
                // The upload screen is added over this fragment in dms_container rather than
                // replacing it, and back returns here through the new_version back stack entry.
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.dms_container,uploadNewVersion).addToBackStack("new_version").commit();
            }else {
                new GlobalToast().showToastMessage(getActivity()," You don't have access to Upload file  ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClickDocumentinfo(int position,String AccessorNoAccess) {
        mLit_Deatils.get(position).getDocumentId();
        DMS_Search_doc_info_Fragment doc_info = new DMS_Search_doc_info_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("Doc_Id",mLit_Deatils.get(position).getDocumentId());
        bundle.putString("AccessOrNoAccess",AccessorNoAccess);
        doc_info.setArguments(bundle);
        // Added over the list with back stack name list_doc, the same name the edit screen uses.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.dms_container,doc_info).addToBackStack("list_doc").commit();
    }


    @Override
    public void onClickRequestAccess(int position) {
        if (Connectivity.isConnected(getActivity())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                showBottomSheetDialog(position);
            }
        } else {
            new GlobalToast().showToastMessage(getActivity(),"Please Check Internet Connection");

        }

    }

    /**
     * Asks the user to confirm an access request for the row at pos, and on confirmation posts it
     * to Request_For_Access.
     */
    private void showBottomSheetDialog(final int pos) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.SheetDialog);
        bottomSheetDialog.setContentView(R.layout.send_request_bottomsheet);
        // The Material dialog's own design_bottom_sheet frame is looked up, so its behaviour can
        // be forced to expanded instead of opening half-collapsed.
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txt_title = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = (TextView) bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = (TextView) bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = (TextView) bottomSheetDialog.findViewById(R.id.txt_cancel);
        // Buttons take the theme colour parsed from colorTheme, which onCreateView must already
        // have set.
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    JSONObject obj = new JSONObject();
                    obj.put("DocumentId", mLit_Deatils.get(pos).getDocumentId());
                    obj.put("UserId",Constants.USER_ID);
                    obj.put("FirstName", Constants.USER_FIRST_NAME);
                    obj.put("LastName", Constants.USER_LAST_NAME);
                    // Title is always sent as the literal Mr; names and user id come from
                    // Constants.
                    obj.put("Title", "Mr");

                    System.out.println("Request For Access : "+obj);


                    // Passes this fragment as the listener, so the outcome is handled by its
                    // callback methods rather than inside the dialog.
                    Request_For_Access.Update_Document_Async(getActivity(),obj,DMS_Serach_List_Fragment.this);

                } catch (Exception e) {

                    e.printStackTrace();
                }
                // The sheet closes after the attempt whether or not building the request threw.
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }

    @Override
    public void getResponce(boolean status_Access, String data) {
        try {
            System.out.println("#@ getResponce : "+data);
            if (status_Access) {

                JSONObject jsonObject = new JSONObject(data);
                boolean status = jsonObject.getBoolean("WasSuccessful");
                String Message = jsonObject.getString("Message");
                new GlobalToast().showToastMessage(getActivity(),Message);
                if (status) {
                    JSONObject obj = jsonObject.getJSONObject("Data");
                    DMS_Details details = new DMS_Details();
                    details.setDocumentMasterId(obj.getString("DocumentMasterId"));
                    JSONObject  DocumentDetails = obj.getJSONObject("DocumentDetails");
                    JSONObject  UploadedFile = obj.getJSONObject("UploadedFile");
                    // Uploaded file versions are nested under UploadedFile.SearchData, one
                    // Upload_File per element, in server order.
                    JSONArray uploadedFile = UploadedFile.getJSONArray("SearchData");

                    ArrayList<Upload_File>  UploadedFileList = new ArrayList<>();
                    for (int i = 0; i < uploadedFile.length(); i++) {
                        Upload_File   files = new Upload_File();
                        JSONObject fileobj = uploadedFile.getJSONObject(i);
                        files.setAttachmentId(fileobj.getString("AttachmentId"));
                        files.setComments(fileobj.getString("comments"));
                        files.setDocumentId(fileobj.getString("DocumentId"));
                        files.setDocumentNumber(fileobj.getString("DocumentNumber"));
                        files.setErrorNotes(fileobj.getString("ErrorNotes"));
                        files.setFileId(fileobj.getString("FileId"));
                        files.setFileName(fileobj.getString("FileName"));
                        files.setFileSize(fileobj.getString("FileSize"));
                        files.setFileVersion(fileobj.getInt("FileVersion"));
                        files.setRemarks(fileobj.getString("Remarks"));
                        files.setUploadedBy(fileobj.getString("UploadedBy"));
                        files.setUploadedByUserId(fileobj.getString("UploadedByUserId"));
                        files.setUploadedOn(fileobj.getString("UploadedOn"));
                        files.setUploadedOnDateString(fileobj.getString("UploadedOnDateString"));
                        UploadedFileList.add(files);

                    }

                    details.setList_UploadFile(UploadedFileList);
                    details.setAddKeyword(DocumentDetails.getBoolean("AddKeyword"));
                    details.setContentInformation(DocumentDetails.getString("ContentInformation"));
                    details.setDocumentDateString(DocumentDetails.getString("DocumentDateString"));
                    details.setDocumentId(DocumentDetails.getString("DocumentId"));
                    details.setDocumentNumber(DocumentDetails.getString("DocumentNumber"));
                    details.setDownload(DocumentDetails.getBoolean("Download"));
                    details.setDownloadHistory(DocumentDetails.getBoolean("DownloadHistory"));
                    details.setEdit(DocumentDetails.getBoolean("Edit"));
                    // The level id is read from the lower-case key levelId and its name from
                    // LevelsString.
                    details.setLevelId(DocumentDetails.getString("levelId"));
                    details.setLevelName(DocumentDetails.getString("LevelsString"));
                    details.setRemoveKeyword(DocumentDetails.getBoolean("RemoveKeyword"));
                    details.setRevokeShare(DocumentDetails.getBoolean("RevokeShare"));
                    details.setShare(DocumentDetails.getBoolean("Share"));
                    details.setSharedWithRestricteduser(DocumentDetails.getBoolean("SharedWithRestricteduser"));
                    details.setUpload(DocumentDetails.getBoolean("Upload"));
                    details.setTitle(DocumentDetails.getString("Title"));
                    details.setUploadedBy(DocumentDetails.getString("UploadedBy"));
                    details.setUploadedByName(DocumentDetails.getString("UploadedByName"));
                    details.setUploadedOnDateString(DocumentDetails.getString("UploadedOnDateString"));
                    details.setUploadedOnTimeString(DocumentDetails.getString("UploadedOnTimeString"));
                    details.setLastUpdatedBy(DocumentDetails.getString("LastUpdatedBy"));
                    details.setLastUpdatedByName(DocumentDetails.getString("LastUpdatedByName"));
                    details.setLastUpdatedOnDateString(DocumentDetails.getString("LastUpdatedOnDateString"));
                    details.setLastUpdatedOnTimeString(DocumentDetails.getString("LastUpdatedOnTimeString"));
                    details.setView(DocumentDetails.getBoolean("View"));
                    details.setProcessRequest(DocumentDetails.getBoolean("ProcessRequest"));
                    details.setNoAccess(DocumentDetails.getBoolean("NoAccess"));
                    details.setAddReference(DocumentDetails.getBoolean("AddReference"));
                    details.setDeleteReference(DocumentDetails.getBoolean("DeleteReference"));
                    details.setCreator(DocumentDetails.getBoolean("isCreator"));
                    details.setSpecialUser(DocumentDetails.getBoolean("isSpecialUser"));


                    ArrayList<String> master_array = new ArrayList<>();
                    JSONArray master = DocumentDetails.getJSONArray("MasterKeywords");
                    for (int i = 0; i < master.length(); i++) {
                        String str = master.getString(i);
                        master_array.add(str);

                    }

                    details.setMasterKeywords(master_array);


                    ArrayList<String> Cunstium_array = new ArrayList<>();
                    JSONArray custum_array = DocumentDetails.getJSONArray("CustomKeywords");
                    for (int i = 0; i < custum_array.length(); i++) {
                        String str = custum_array.getString(i);
                        Cunstium_array.add(str);

                    }

                    details.setCustomKeywords(Cunstium_array);

                    // The five selection arrays are stored as raw JSONArray values rather than
                    // parsed into lists.
                    JSONArray  vertical = DocumentDetails.getJSONArray("Verticals");
                    JSONArray  region   = DocumentDetails.getJSONArray("Regions");
                    JSONArray  project  = DocumentDetails.getJSONArray("Projects");
                    JSONArray  function = DocumentDetails.getJSONArray("Functions");
                    JSONArray  Position = DocumentDetails.getJSONArray("Positions");

                    details.setSelected_Vertical(vertical);
                    details.setSelected_Function(function);
                    details.setSelected_Region(region);
                    details.setSelected_Project(project);
                    details.setSelected_Position(Position);

                    Bundle bundle = new Bundle();
                    Edit_Dms_Main_Fragment edit_dms_main_fragment = new Edit_Dms_Main_Fragment();
                    bundle.putSerializable("Data",details);
                    edit_dms_main_fragment.setArguments(bundle);
                    // The edit screen gets the details as a Serializable under Data and is added
                    // over this list with the back stack entry list_doc.
                    getActivity().getSupportFragmentManager().beginTransaction().add(R.id.dms_container,edit_dms_main_fragment).addToBackStack("list_doc").commit();



                } else {
                    if(spcl_universalFunctions.checkForTokenInvalid(Message)){
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            } else {
                // A reply flagged without access still carries WasSuccessful and Message; its
                // message is shown, and an invalid token logs the user out.
                JSONObject jsonObject = new JSONObject(data);
                boolean status = jsonObject.getBoolean("WasSuccessful");
                String Message = jsonObject.getString("Message");
                new GlobalToast().showToastMessage(getActivity(),Message);
                if(spcl_universalFunctions.checkForTokenInvalid(Message)){
                    spcl_universalFunctions.logout(getActivity());
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void update_Document(boolean status_Access, String data) {
        try {

            JSONObject jsonObject = new JSONObject(data);
            boolean status = jsonObject.getBoolean("WasSuccessful");
            Message = jsonObject.getString("Message");
            new GlobalToast().showToastMessage(getActivity(),Message);
            if (!status) {

                // On failure, logout happens only for a message that checkForTokenInvalid
                // recognises; other failures show just the toast.
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    new GlobalToast().showToastMessage(getActivity(),Message);
                    spcl_universalFunctions.logout(getActivity());
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void getAttchmentLink(boolean status_Access, String data) {
        try {
            if (status_Access) {

                JSONObject jsonObject = new JSONObject(data.toString());
                boolean status = jsonObject.getBoolean("WasSuccessful");
                String Message = jsonObject.getString("Message");
                if (status){

                    JSONObject  datajson = jsonObject.getJSONObject("Data");
                    String file_name = datajson.getString("FileName");
                    datajson.getString("FileSize");
                    url = datajson.getString("FilePath");

                    System.out.println("#@ Download file path : "+file_name + " , "+url);


                    // On API 23 and above, write-storage permission is requested if missing. The
                    // request does not wait for an answer, so the service below is started in the
                    // same call either way.
                    if (Build.VERSION.SDK_INT>22) {
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                            String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

                            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS,1);

                        }
                    }
                    // The intent is kept in a field so onStop can stop the same service.
                    intent = new Intent(getActivity(), DownloadFileService.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url",url);
                    bundle.putString("filename",file_name);
                    intent.putExtras(bundle);
                    getActivity().startService(intent);

                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } else {
                // A reply flagged without access only checks the message for an invalid token; no
                // toast is shown here.
                JSONObject jObject = new JSONObject(data.toString());

                boolean status = jObject.getBoolean("WasSuccessful");
                String Message = jObject.getString("Message");
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public void onStop() {
        super.onStop();
        try {
            if (intent!=null) {
                getContext().stopService(intent);
            }
        } catch (NullPointerException ex){
            ex.printStackTrace();
        }
    }

    /**
     * Queues a download with DownloadManager over Wi-Fi or mobile, roaming allowed, and hidden
     * from the downloads UI. It records the returned id in downloadMap so the poller can track it.
     */
    private void downloadPdf(String pdfLinkUrl){
        Uri uri = Uri.parse(pdfLinkUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setVisibleInDownloadsUi(false);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);

        // The file lands in the public Downloads directory under the URL's last path segment, so
        // two URLs ending alike write to the same name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());

        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        downloadID = downloadManager.enqueue(request);
        downloadMap.put(downloadID,true);
    }

    /**
     * The Handler is built without a looper argument, so it uses the looper of the calling thread,
     * which must have one. The first run is posted immediately and later runs are scheduled from
     * inside the runnable.
     */
    private void callHandlerForDownload(String url) {
        try {
            final Handler statusHandler = new Handler();
            // Polls the first active download every two seconds until none are tracked
            statusHandler.post(new Runnable() {
                @Override
                public void run() {
                    for(Map.Entry<Long,Boolean> downloadItemEntry : downloadMap.entrySet()){
                        Log.v("MSG", "The key is :: " + downloadItemEntry.getKey() + ", and value is :: " + downloadItemEntry.getValue());
                        // Only the first entry marked true is checked on each pass; the break
                        // means other tracked downloads wait for later passes.
                        if(downloadItemEntry.getValue()){
                            downloadID = downloadItemEntry.getKey();
                            cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadID));
                            if (cursor.moveToFirst()) {
                                checkDownloadStatus(cursor, url);
                            }
                            break;
                        }
                    }
                    if(!downloadMap.isEmpty()){
                        Log.v("MSG","status handler post delayed");
                        statusHandler.postDelayed(this, 2000);
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor!=null)
                cursor.close();
        }

    }

    @SuppressLint("Range")
    private void checkDownloadStatus(Cursor cursor, String url){

        int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
        int status = cursor.getInt(columnIndex);
        int columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
        int reason = cursor.getInt(columnReason);


        switch (status) {
            // A failed download is dropped from tracking at once; the nested switch only logs the
            // DownloadManager reason code.
            case DownloadManager.STATUS_FAILED:
                Log.e("MSG", "Download Status:- " + "STATUS_FAILED");
                downloadMap.remove(downloadID);
                switch (reason) {
                    case DownloadManager.ERROR_CANNOT_RESUME:
                        Log.e("MSG", "Download Status:- " + "ERROR_CANNOT_RESUME");
                        break;
                    case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                        Log.e("MSG", "Download Status:- " + "ERROR_DEVICE_NOT_FOUND");
                        break;
                    case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                        Log.e("MSG", "Download Status:- " + "ERROR_FILE_ALREADY_EXISTS");
                        break;
                    case DownloadManager.ERROR_FILE_ERROR:
                        Log.e("MSG", "Download Status:- " + "ERROR_FILE_ERROR");
                        break;
                    case DownloadManager.ERROR_HTTP_DATA_ERROR:
                        Log.e("MSG", "Download Status:- " + "ERROR_HTTP_DATA_ERROR");
                        break;
                    case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                        Log.e("MSG", "Download Status:- " + "ERROR_INSUFFICIENT_SPACE");
                        break;
                    case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                        Log.e("MSG", "Download Status:- " + "ERROR_TOO_MANY_REDIRECTS");
                        break;
                    case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                        Log.e("MSG", "Download Status:- " + "ERROR_UNHANDLED_HTTP_CODE");
                        break;
                    case DownloadManager.ERROR_UNKNOWN:
                        Log.e("MSG", "Download Status:- " + "ERROR_UNKNOWN");
                        break;
                }
                break;
            case DownloadManager.STATUS_PAUSED:
                // A paused download stays tracked, so this toast repeats on every two-second poll
                // until the status changes.
                new GlobalToast().showToastMessage(getActivity(),"Download Status:-");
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

            // On success, the local URI, media type and title are read from the row and passed to
            // addNotification, and the id stops being tracked.
            case DownloadManager.STATUS_SUCCESSFUL:
                Log.d("MSG", "Download Status:- STATUS_SUCCESSFUL.." + ".Download ID.." + downloadID);
                String downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                String description = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));

                Log.d("MSG", "downloadLocalUri:- " + downloadLocalUri + ".." + "downloadMimeType.." + downloadMimeType);
                Log.d("MSG", "description:- " + description);
                addNotification(description,downloadLocalUri, downloadMimeType);
                downloadMap.remove(downloadID);
                break;
        }
    }

    /**
     * Posts a Download Complete notification whose tap opens the downloaded file with a viewer
     * chosen by file extension.
     */
    private void addNotification(String title,String data, String downloadedMimeType){

        try {
            // The current time in milliseconds, cast to int, serves both as the notification id
            // and as the PendingIntent request code. Each notification therefore usually keeps its
            // own intent, even with FLAG_UPDATE_CURRENT.
            int id = (int) System.currentTimeMillis();

            NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity())
                    .setSmallIcon(R.drawable.spcl_header_logo)
                    .setContentTitle(title)
                    .setContentText("Download Complete")
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);

            Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
            // These flags are overwritten later, because openDownloadedAttachment calls setFlags,
            // so the final intent carries the read-grant and new-task flags only.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Uri downloadedUri = Uri.parse(data);
            // Must run before PendingIntent.getActivity, because the pending intent captures the
            // data, type and flags this call sets on notificationIntent.
            openDownloadedAttachment(downloadedUri, downloadedMimeType, notificationIntent);
            PendingIntent contentIntent = PendingIntent.getActivity(getActivity(), id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(contentIntent);
            NotificationManager manager = (NotificationManager) Objects.requireNonNull(getActivity()).getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(id, builder.build());
        } catch (NullPointerException ex){
            ex.printStackTrace();
        }
    }

    /**
     * Fills openAttachmentIntent with a URI and MIME type for the downloaded file and grants read
     * access; it does not start any activity. A null URI leaves the intent unchanged.
     */
    private void openDownloadedAttachment(final Uri downloadedAttachmentUri, String fileType, Intent openAttachmentIntent) {
        if(downloadedAttachmentUri != null) {
            Uri attachmentUri = downloadedAttachmentUri;
            if(ContentResolver.SCHEME_FILE.equals(attachmentUri.getScheme())) {
                File file = new File(attachmentUri.getPath());
                attachmentUri = FileProvider.getUriForFile(getActivity(),
                        "zenvario.spcl.mobileapp",
                        file);
            }

            String attachmentFileName = attachmentUri.getLastPathSegment();

            try {

                // Types are chosen by substring match on the last path segment, and the first
                // match wins. For example, report.xlsx contains .xls and gets the Excel type,
                // while a name like a.doc.pdf matches the Word check first.
                if(attachmentFileName.toString().contains(".doc") || attachmentFileName.toString().contains(".docx")) {
                    // Word document
                    openAttachmentIntent.setDataAndType(attachmentUri, "application/msword");
                } else if(attachmentFileName.toString().contains(".pdf")) {
                    // PDF file
                    openAttachmentIntent.setDataAndType(attachmentUri, "application/pdf");
                } else if(attachmentFileName.toString().contains(".ppt") || attachmentFileName.toString().contains(".pptx")) {
                    // Powerpoint file
                    openAttachmentIntent.setDataAndType(attachmentUri, "application/vnd.ms-powerpoint");
                } else if(attachmentFileName.toString().contains(".xls") || attachmentFileName.toString().contains(".xlsx")) {
                    // Excel file
                    openAttachmentIntent.setDataAndType(attachmentUri, "application/vnd.ms-excel");
                } else if(attachmentFileName.toString().contains(".zip")) {
                    // ZIP file
                    openAttachmentIntent.setDataAndType(attachmentUri, "application/zip");
                } else if(attachmentFileName.toString().contains(".rar")) {
                    // RAR file
                    openAttachmentIntent.setDataAndType(attachmentUri, "application/x-rar-compressed");
                } else if(attachmentFileName.toString().contains(".rtf")) {
                    // RTF file
                    openAttachmentIntent.setDataAndType(attachmentUri, "application/rtf");
                } else if(attachmentFileName.toString().contains(".wav") || attachmentFileName.toString().contains(".mp3")) {
                    // WAV or MP3 audio file
                    openAttachmentIntent.setDataAndType(attachmentUri, "audio/x-wav");
                } else if(attachmentFileName.toString().contains(".gif")) {
                    // GIF file
                    openAttachmentIntent.setDataAndType(attachmentUri, "image/gif");
                } else if(attachmentFileName.toString().contains(".jpg") || attachmentFileName.toString().contains(".jpeg") || attachmentFileName.toString().contains(".png")) {
                    // JPG or PNG file
                    openAttachmentIntent.setDataAndType(attachmentUri, "image/jpeg");
                } else if(attachmentFileName.toString().contains(".txt")) {
                    // Text file
                    openAttachmentIntent.setDataAndType(attachmentUri, "text/plain");
                } else if(attachmentFileName.toString().contains(".3gp") || attachmentFileName.toString().contains(".mpg") || attachmentFileName.toString().contains(".mpeg") || attachmentFileName.toString().contains(".mpe") || attachmentFileName.toString().contains(".mp4") || attachmentFileName.toString().contains(".avi")) {
                    // Video files
                    openAttachmentIntent.setDataAndType(attachmentUri, "video/*");
                } else {
                    openAttachmentIntent.setDataAndType(attachmentUri, "*/*");
                }

                // setFlags replaces all earlier flags with the read grant, and addFlags then puts
                // the new-task flag back.
                openAttachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                openAttachmentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } catch (ActivityNotFoundException anfe) {

                Log.d("MSG", "No application found to open file");
                anfe.printStackTrace();
            }
        }
    }

    /**
     * Colours the toolbar through the shared helper, then tints the back and filter vector icons
     * and both header texts with colorTheme. Each icon is wrapped before tinting so the tint
     * applies to this copy of the drawable.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        Drawable img;
        img = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        img = DrawableCompat.wrap(img);
        DrawableCompat.setTint(img, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(img);

        img = VectorDrawableCompat.create(getResources(), R.drawable.ic_filter_1, null);
        img = DrawableCompat.wrap(img);
        DrawableCompat.setTint(img, Color.parseColor(colorTheme));
        imageView_Filter.setImageDrawable(img);
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        textviewFilter.setTextColor(Color.parseColor(colorTheme));

    }


}
