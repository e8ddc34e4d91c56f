/*
 * Screen that lists the documents referenced by the current document and lets the user add a
 * reference by document number and remark, delete one, open a referenced document, or request
 * access to it. The current document comes from the DMS_Details held by SPCL_Application.
 * onCreateView binds the views, wires the listeners, then starts two requests: one for
 * document-number suggestions for the autocomplete, one for the reference list.
 * DocumentReferanceAsync, Get_Document_Details and Request_For_Access report back through the
 * callback interfaces this class implements. Successful add and delete responses trigger a fresh
 * list request. The list adapter and the row click handlers share documentRefList, so adapter
 * positions index straight into it.
 */
package zenvario.spcl.mobileapp.fragments.dms.edit;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.dms.DocumentRefListAdatpter;
import zenvario.spcl.mobileapp.adapter.dms_search.DocumentSearchAdaper;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.dms.DocumentReferanceAsync;
import zenvario.spcl.mobileapp.async.dms.Get_Document_Details;
import zenvario.spcl.mobileapp.async.dms.Request_For_Access;
import zenvario.spcl.mobileapp.interfaces.dms.AddDocumentRefCallBack;
import zenvario.spcl.mobileapp.interfaces.dms.DeleteDocumentRefCallback;
import zenvario.spcl.mobileapp.interfaces.dms.DocumentReferenceCallBack;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllRefDocListCallBack;
import zenvario.spcl.mobileapp.interfaces.dms.Get_Document_Update;
import zenvario.spcl.mobileapp.interfaces.dms.OnDocumentRefCallBack;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.model.dms.DocumentNumberModel;
import zenvario.spcl.mobileapp.model.dms.DocumentRefListModel;
import zenvario.spcl.mobileapp.model.dms.Upload_File;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each callback interface this class implements has one method below that handles the response of
 * one kind of request, so the async helpers and the list adapter can be handed this instance
 * directly.
 */
public class Document_ref_Fragment extends Fragment implements View.OnClickListener, GetAllRefDocListCallBack, AddDocumentRefCallBack, OnDocumentRefCallBack, DeleteDocumentRefCallback, GetAPICallBack, Get_Document_Update {

    RelativeLayout addReference_Rl;
    CustomTextView textView_Cancel;
    EditText etd_remark;
    AppCompatAutoCompleteTextView edt_documetnNo;
    CustomTextView textview_Add_reference, edittext_document_number, edittext_remark;
    RecyclerView DocumentRefList;
    DocumentRefListAdatpter documentRefListAdatpter;
    ImageView img_Back;
    CustomTextView textView_Title, textview_Add_ref;
    private SPCL_Application spcl_application;
    private String colorTheme;
    /**
     * Document whose references are shown, read from the application in inItView. Its id and its
     * upload, add, delete and view flags shape every request and part of the UI.
     */
    private DMS_Details dms_details;
    DocumentReferanceAsync documentReferanceAsync;
    /**
     * Request body for the reference list; documentRefRequestObject rebuilds it before each list
     * request.
     */
    JSONObject jsonObject;
    /**
     * Suggestions for the document-number autocomplete, filled by getDocumentNumberList.
     */
    private List<DocumentNumberModel> documentNumberList;
    /**
     * Backing list of the reference RecyclerView; positions reported by the adapter are indexes
     * into this list, so it must stay the same instance the adapter holds.
     */
    ArrayList<DocumentRefListModel> documentRefList;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout rlTop;
    /**
     * Last server message from an access request, stored by update_Document.
     */
    String Message = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The helper is created before inflation so fontTheme runs before the layout is built.
        // inItView later replaces it with a fresh instance.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        View v = inflater.inflate(R.layout.fragment_document_ref, container, false);

        // inItView must run before the two fetches, because it creates documentReferanceAsync and
        // loads dms_details, which both requests use.
        inItView(v);
        inItListner();
        getDocumentNumberList();
        getDocumentRefList();

        // Shared flags in Constants are reset each time this view is created; onPause sets
        // back_button_check to true again.
        Constants.back_button_check = true;
        Constants.checkForDialog = false;

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.checkForDialog = false;
                // Pops back to the top-most back stack entry and removes that entry too, because
                // of POP_BACK_STACK_INCLUSIVE. For example, with three entries it pops to the
                // entry at index 2.
                getActivity().getSupportFragmentManager().popBackStack(getFragmentManager().getBackStackEntryAt(getFragmentManager().getBackStackEntryCount() - 1).getId(),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));


        // SET COLOR THEME
        colorTheme = spcl_universalFunctions.globalTheme();

        // Runs after inItView, because applyTheme tints views that must already be bound, and
        // colorTheme must be set for the bottom sheet later.
        applyTheme(colorTheme);
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        Constants.back_button_check = true;
    }

    /**
     * Binds the views, creates the async helper and loads the current document from the
     * application object. The fetches in onCreateView depend on all three.
     */
    private void inItView(View v) {

        rlTop = v.findViewById(R.id.rlTop);
        documentReferanceAsync = new DocumentReferanceAsync();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        dms_details = spcl_application.getDms_details();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        documentRefList = new ArrayList<>();
        textview_Add_ref = (CustomTextView) v.findViewById(R.id.textview_Add_ref);
        textView_Title = (CustomTextView) v.findViewById(R.id.textView_Title);
        textview_Add_reference = (CustomTextView) v.findViewById(R.id.textview_Add_reference);
        edt_documetnNo = v.findViewById(R.id.edt_documetnNo);
        etd_remark = v.findViewById(R.id.etd_remark);
        addReference_Rl = v.findViewById(R.id.addReference_Rl);
        textView_Cancel = v.findViewById(R.id.textView_Cancel);
        DocumentRefList = v.findViewById(R.id.DocumentRefList);

        img_Back = (ImageView) v.findViewById(R.id.img_Back);
        // The add-reference button is shown only when the current document grants add-reference
        // permission.
        if (dms_details.isAddReference()) {
            textview_Add_ref.setVisibility(View.VISIBLE);
        } else {
            textview_Add_ref.setVisibility(View.GONE);
        }
        edittext_document_number = (CustomTextView) v.findViewById(R.id.edittext_document_number);
        edittext_remark = (CustomTextView) v.findViewById(R.id.edittext_remark);
        // The remark hint is an HTML string resource, so it is rendered through Html.fromHtml
        // rather than set as plain text.
        edittext_remark.setText(Html.fromHtml(getString(R.string.hints_remark)));


    }

    /**
     * The three clickable views are routed to onClick below, which tells them apart by view id.
     */
    private void inItListner() {
        textview_Add_ref.setOnClickListener(this);
        textView_Cancel.setOnClickListener(this);
        textview_Add_reference.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.textview_Add_ref:
                // Reveals the input panel for a new reference.
                addReference_Rl.setVisibility(View.VISIBLE);
                break;
            case R.id.textView_Cancel:
                // Hides the panel and clears both inputs, so the next time it opens it starts
                // empty.
                addReference_Rl.setVisibility(View.GONE);
                edt_documetnNo.setText("");
                etd_remark.setText("");
                break;
            case R.id.textview_Add_reference:
                String doc_Number = edt_documetnNo.getText().toString();
                String remark = etd_remark.getText().toString();
                // Both tests check for an empty string. A value made only of spaces passes here,
                // and addDocumentRef then sends it trimmed.
                if (doc_Number.isEmpty() || doc_Number.equals("")) {
                    new GlobalToast().showToastMessage(getActivity(), "Please enter document number");
                } else if (remark.isEmpty() || remark.equals("")) {
                    new GlobalToast().showToastMessage(getActivity(), "Please enter remark");
                }  else {
                    // addDocumentRef reads both inputs, so it must run before they are cleared on
                    // the following lines.
                    addDocumentRef();
                    addReference_Rl.setVisibility(View.GONE);
                    edt_documetnNo.setText("");
                    etd_remark.setText("");
                }
                break;

            default:
                break;
        }
    }


    /**
     * Builds the add request from the current document id, the typed number and the remark, both
     * trimmed, and the upload flag. The server's answer arrives in onAddDocumentRef.
     */
    private void addDocumentRef() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FromDocumentId", dms_details.getDocumentId());
            jsonObject.put("ToDocumentNo", edt_documetnNo.getText().toString().trim());
            jsonObject.put("Remark", etd_remark.getText().toString().trim());
            jsonObject.put("UploadAccess", dms_details.isUpload());


        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("#@ Request for Add Document ref  : :" + jsonObject.toString());
        documentReferanceAsync.AddRefDocument(getActivity(), jsonObject, Document_ref_Fragment.this);
    }


    /**
     * Fetches every document number the server returns for the given search term, for use as
     * suggestions. The term is a single space, and the callback is handled inline instead of
     * through this class's interfaces.
     */
    private void getDocumentNumberList() {
        String search = " ";
        documentNumberList = new ArrayList<>();
        documentNumberList.clear();
        documentReferanceAsync.getAllDocumentList(getActivity(), search, new DocumentReferenceCallBack() {
            @Override
            public void getAllDocumentListData(boolean WasSuccessful, String response) {
                System.out.println("#@ Document Ref List Resoponse 2 : " + response.toString());
                // On a failed call or a parse error no adapter is set, so the autocomplete offers
                // no suggestions.
                if (WasSuccessful) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray Data = jsonObject.getJSONArray("Data");
                        for (int j = 0; j < Data.length(); j++) {
                            // Each entry of the Data array is read as a string and wrapped in a
                            // DocumentNumberModel.
                            DocumentNumberModel documentNumberModel = new DocumentNumberModel(Data.getString(j));
                            documentNumberList.add(documentNumberModel);
                        }
                        // The adapter is created once the whole array has been read, so the field
                        // never shows a half-filled list.
                        DocumentSearchAdaper documentSearchAdaper = new DocumentSearchAdaper(getActivity(), documentNumberList);
                        edt_documetnNo.setAdapter(documentSearchAdaper);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    /**
     * Rebuilds the request body and asks for the reference list, which arrives in
     * getAllRefrenceDocList. It runs on view creation and again after each successful add or
     * delete.
     */
    private void getDocumentRefList() {
        documentRefRequestObject();
        System.out.println("#@ User Id : :" + Constants.USER_ID);
        documentReferanceAsync.showAllRefrenceDocumentList(getActivity(), jsonObject, Document_ref_Fragment.this);

    }

    private void documentRefRequestObject() {
        jsonObject = new JSONObject();
        try {
            jsonObject.put("DocumentId", dms_details.getDocumentId());
            // Newest-first order is requested, with an empty sort column.
            jsonObject.put("SortOrder", "Desc"); //Desc , Asc
            jsonObject.put("SortColumn", "");
            jsonObject.put("UploadAccess", dms_details.isUpload());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("#@ Request for Document ref  : :" + jsonObject.toString());
    }

    @Override
    public void getAllRefrenceDocList(boolean WasSuccessful, String response) {
        System.out.println("#@ Response for Document ref list : :" + response.toString());
        // Rows are parsed into a separate list first, so a JSONException part-way through leaves
        // documentRefList and the adapter as they were.
        ArrayList<DocumentRefListModel> parsedList = new ArrayList<>();
        try {
            JSONObject jsobj = new JSONObject(response);
            JSONObject data = jsobj.getJSONObject("Data");
            JSONArray searchData = data.getJSONArray("SearchData");
            for (int i = 0; i < searchData.length(); i++) {
                JSONObject object = searchData.getJSONObject(i);
                DocumentRefListModel documentRefListModel = new DocumentRefListModel();
                documentRefListModel.setDocumentReferenceId(object.getString("DocumentReferenceId"));
                documentRefListModel.setDocumentId(object.getInt("DocumentId"));
                documentRefListModel.setDocumentNumber(object.getString("DocumentNumber"));
                // UploadFileName is optional: when the key is absent the model keeps its default,
                // and when it is JSON null it becomes an empty string.
                if (object.has("UploadFileName")) {
                    if (!object.isNull("UploadFileName")) {
                        documentRefListModel.setUploadFileName(object.getString("UploadFileName"));
                    } else {
                        documentRefListModel.setUploadFileName("");
                    }
                }
                documentRefListModel.setCreatedByName(object.getString("CreatedByName"));
                documentRefListModel.setCreatedOnStr(object.getString("CreatedOnStr"));
                documentRefListModel.setUpdatedByName(object.getString("UpdatedByName"));
                documentRefListModel.setUpdatedOnStr(object.getString("UpdatedOnStr"));
                documentRefListModel.setRemark(object.getString("Remark"));
                // Each row carries its own access flags under DocumentAccess; every one of them is
                // required, and a missing one aborts the whole parse.
                JSONObject documentAccess = object.getJSONObject("DocumentAccess");
                documentRefListModel.setEdit(documentAccess.getBoolean("Edit"));
                documentRefListModel.setAddKeyword(documentAccess.getBoolean("AddKeyword"));
                documentRefListModel.setRemoveKeyword(documentAccess.getBoolean("RemoveKeyword"));
                documentRefListModel.setShare(documentAccess.getBoolean("Share"));
                documentRefListModel.setRevokeShare(documentAccess.getBoolean("RevokeShare"));
                documentRefListModel.setView(documentAccess.getBoolean("View"));
                documentRefListModel.setDownload(documentAccess.getBoolean("Download"));
                documentRefListModel.setUpload(documentAccess.getBoolean("Upload"));
                documentRefListModel.setProcessRequest(documentAccess.getBoolean("ProcessRequest"));
                documentRefListModel.setDownloadHistory(documentAccess.getBoolean("DownloadHistory"));
                documentRefListModel.setNoAccess(documentAccess.getBoolean("NoAccess"));
                documentRefListModel.setDeleteReference(documentAccess.getBoolean("DeleteReference"));
                // The delete and view flags for references come from the parent document, so they
                // are the same for every row.
                documentRefListModel.setDeleteRef(dms_details.isDeleteReference());
                documentRefListModel.setViewRef(dms_details.isView());
                parsedList.add(documentRefListModel);
            }

            // Clearing and refilling keeps the same list instance, which the new adapter below is
            // given.
            documentRefList.clear();
            documentRefList.addAll(parsedList);
            // A new layout manager and adapter are attached on every reload, so the list redraws
            // from the top.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            DocumentRefList.setLayoutManager(linearLayoutManager);
            documentRefListAdatpter = new DocumentRefListAdatpter(getActivity(), documentRefList, Document_ref_Fragment.this);
            DocumentRefList.setAdapter(documentRefListAdatpter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAddDocumentRef(boolean WasSuccessful, String response) {
        System.out.println("#@ Response for Add Document ref  : :" + response.toString());
        try {
            JSONObject object = new JSONObject(response);
            String Message = object.getString("Message");
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), Message);
            if (WasSuccessful) {
                getDocumentRefList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick_View(int Position, boolean Type) {

        if (!Type) {
            // When the row lacks view access, nothing happens.
            if (documentRefList.get(Position).isView()) {
                String docID = Integer.toString(documentRefList.get(Position).getDocumentId());
                // Both ids are encrypted by the helper and joined as user/document, for example
                // "enc(user)/enc(doc)". The details arrive in getResponce.
                String encryptedDocId = spcl_universalFunctions.getEncryptedID(docID);
                String encryptedUserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
                Get_Document_Details get_document_details = new Get_Document_Details();
                String parameter = encryptedUserId + "/" + encryptedDocId;
                if (Connectivity.isConnected(getActivity())) {
                    get_document_details.getAllDeatils(getActivity(), parameter, Document_ref_Fragment.this);
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
                }
            }
        }
        // Send Request For Access
        else {
            if (Connectivity.isConnected(getActivity())) {
                // The access dialog opens only on Lollipop (API 21) or later. On older devices the
                // tap does nothing.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                    showBottomSheetDialog(Position);
                }
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), "Please Check Internet Connection");
            }
        }
    }

    /**
     * Asks the user to confirm an access request for the row at position. The confirm button sends
     * it, and the result goes to update_Document.
     */
    private void showBottomSheetDialog(final int position) {

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getContext(), R.style.SheetDialog);
        mBottomSheetDialog.setContentView(R.layout.send_request_bottomsheet);

        // design_bottom_sheet is the Material library's own sheet container. Setting it to
        // expanded shows the whole sheet at once instead of a peek height.
        FrameLayout bottomSheet = mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        final TextView title = mBottomSheetDialog.findViewById(R.id.txt_title);
        TextView heading = mBottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = mBottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = mBottomSheetDialog.findViewById(R.id.txt_cancel);




        // colorTheme was set in onCreateView, so this dialog must only be opened after the view
        // has been created.
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        txt_cancel.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
        });
        txt_yes.setOnClickListener(v -> {
            try {
                JSONObject object = new JSONObject();
                // The position was fixed when the dialog opened. If the list reloads while the
                // dialog is open, it indexes the new contents.
                int docId = documentRefList.get(position).getDocumentId();
                object.put("DocumentId", docId);
                object.put("UserId", Constants.USER_ID);
                object.put("FirstName", Constants.USER_FIRST_NAME);
                object.put("LastName", Constants.USER_LAST_NAME);
                // The request sends the row's document id, the user fields from Constants, and a
                // fixed Title value.
                object.put("Title", "Mr");
                System.out.println("Request For Access : " + object);
                Request_For_Access.Update_Document_Async(getActivity(), object, Document_ref_Fragment.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog closes whether or not the request was built and sent.
            mBottomSheetDialog.dismiss();
        });
        mBottomSheetDialog.show();
    }


    @Override
    public void onClick_Delete(int Position) {
        String documentId = dms_details.getDocumentId();
        String documentRef = Integer.toString(documentRefList.get(Position).getDocumentId());
        documentReferanceAsync.deleteDocumentRef(getActivity(), documentId, documentRef,Document_ref_Fragment.this);
    }

    @Override
    public void onDeleteDocumetRefCallback(boolean WasSuccessful, String response) {
        System.out.println("#@ Response for Add Document ref  : :" + response.toString());
        try {
            JSONObject object = new JSONObject(response);
            String Message = object.getString("Message");
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), Message);
            if (WasSuccessful) {
                getDocumentRefList();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getResponce(boolean WasSuccessful, String response) {
        try {
            if (WasSuccessful) {
                JSONObject jsonObject = new JSONObject(response);
                boolean WasSuccessful1 = jsonObject.getBoolean("WasSuccessful");
                String Message = jsonObject.getString("Message");
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), Message);
                // Only with both flags true are the details turned into a new DMS_Details for the
                // edit screen.
                if (WasSuccessful1) {
                    DMS_Details details = new DMS_Details();
                    JSONObject Data = jsonObject.getJSONObject("Data");

                    details.setDocumentMasterId(Data.getString("DocumentMasterId"));

                    JSONObject DocumentDetails = Data.getJSONObject("DocumentDetails");
                    JSONObject uploadFile = Data.getJSONObject("UploadedFile");
                    // Every entry under UploadedFile.SearchData becomes an Upload_File.
                    // FileVersion is read as an int and the other fields as strings.
                    JSONArray jsonArray = uploadFile.getJSONArray("SearchData");
                    ArrayList<Upload_File> list_file = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Upload_File upload_file = new Upload_File();
                        JSONObject upload = jsonArray.getJSONObject(i);
                        upload_file.setAttachmentId(upload.getString("AttachmentId"));
                        upload_file.setComments(upload.getString("comments"));
                        upload_file.setDocumentId(upload.getString("DocumentId"));
                        upload_file.setDocumentNumber(upload.getString("DocumentNumber"));
                        upload_file.setErrorNotes(upload.getString("ErrorNotes"));
                        upload_file.setFileId(upload.getString("FileId"));
                        upload_file.setFileName(upload.getString("FileName"));
                        upload_file.setFileSize(upload.getString("FileSize"));
                        upload_file.setFileVersion(upload.getInt("FileVersion"));
                        upload_file.setRemarks(upload.getString("Remarks"));
                        upload_file.setUploadedBy(upload.getString("UploadedBy"));
                        upload_file.setUploadedByUserId(upload.getString("UploadedByUserId"));
                        upload_file.setUploadedOn(upload.getString("UploadedOn"));
                        upload_file.setUploadedOnDateString(upload.getString("UploadedOnDateString"));
                        list_file.add(upload_file);
                    }
                    details.setList_UploadFile(list_file);
                    details.setAddKeyword(DocumentDetails.getBoolean("AddKeyword"));
                    details.setContentInformation(DocumentDetails.getString("ContentInformation"));
                    details.setDocumentDateString(DocumentDetails.getString("DocumentDateString"));
                    details.setDocumentId(DocumentDetails.getString("DocumentId"));
                    details.setDocumentNumber(DocumentDetails.getString("DocumentNumber"));
                    details.setDownload(DocumentDetails.getBoolean("Download"));
                    details.setDownloadHistory(DocumentDetails.getBoolean("DownloadHistory"));
                    details.setEdit(DocumentDetails.getBoolean("Edit"));
                    // The level id is read from the lower-case key "levelId" and the level name
                    // from "LevelsString".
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
                    details.setCreator(DocumentDetails.getBoolean("isCreator"));
                    details.setSpecialUser(DocumentDetails.getBoolean("isSpecialUser"));

                    // Master and custom keywords are copied into string lists in server order.
                    ArrayList<String> master_keywords = new ArrayList<>();
                    JSONArray masters = DocumentDetails.getJSONArray("MasterKeywords");
                    for (int i = 0; i < masters.length(); i++) {
                        String keywords = masters.getString(i);
                        master_keywords.add(keywords);
                    }
                    details.setMasterKeywords(master_keywords);

                    ArrayList<String> custom_keywords = new ArrayList<>();
                    JSONArray customKey = DocumentDetails.getJSONArray("CustomKeywords");
                    for (int i = 0; i < customKey.length(); i++) {
                        String customKeywords = customKey.getString(i);
                        custom_keywords.add(customKeywords);
                    }
                    details.setCustomKeywords(custom_keywords);

                    // These five selection arrays are stored as raw JSONArray values, without
                    // being converted.
                    JSONArray vertical = DocumentDetails.getJSONArray("Verticals");
                    JSONArray Regions = DocumentDetails.getJSONArray("Regions");
                    JSONArray projects = DocumentDetails.getJSONArray("Projects");
                    JSONArray functions = DocumentDetails.getJSONArray("Functions");
                    JSONArray position = DocumentDetails.getJSONArray("Positions");
                    details.setSelected_Vertical(vertical);
                    details.setSelected_Function(functions);
                    details.setSelected_Region(Regions);
                    details.setSelected_Project(projects);
                    details.setSelected_Position(position);

                    Bundle bundle = new Bundle();
                    Edit_Dms_Main_Fragment dms_main_fragment = new Edit_Dms_Main_Fragment();
                    // The details are passed as a Serializable under "Data". The edit fragment is
                    // added rather than replaced in dms_container, so this screen stays beneath
                    // it, and it is put on the back stack as "list_doc".
                    bundle.putSerializable("Data", details);
                    dms_main_fragment.setArguments(bundle);
                    System.out.println("#@ backStackCount : " + getActivity().getSupportFragmentManager().getBackStackEntryCount());
                    getActivity().getSupportFragmentManager().beginTransaction().add(R.id.dms_container, dms_main_fragment).addToBackStack("list_doc").commit();
                } else {
                    // When the body reports failure and the message indicates an invalid token,
                    // the user is logged out.
                    if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } else {
                // On a failed call the body is still parsed, for its message and the token check.
                JSONObject jsonObject = new JSONObject(response);
                boolean WasSuccessful1 = jsonObject.getBoolean("WasSuccessful");
                String Message = jsonObject.getString("Message");
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), Message);
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    spcl_universalFunctions.logout(getActivity());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void update_Document(boolean WasSuccessful, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean WasSuccessful1 = jsonObject.getBoolean("WasSuccessful");
            Message = jsonObject.getString("Message");
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), Message);
            if (!WasSuccessful1) {
                // When the token is invalid, the same message is shown a second time before
                // logout.
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    GlobalToast G = new GlobalToast();
                    G.showToastMessage(getActivity(), Message);
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * theme_code must be a colour string that Color.parseColor accepts, such as "#RRGGBB";
     * otherwise parsing throws IllegalArgumentException. It tints the toolbar, the back icon, the
     * title and the three action buttons.
     */
    public void applyTheme(String theme_code) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), theme_code);
        img_Back.setColorFilter(Color.parseColor(theme_code));
        textView_Title.setTextColor(Color.parseColor(theme_code));
        textview_Add_ref.setBackgroundColor(Color.parseColor(theme_code));
        textview_Add_reference.setBackgroundColor(Color.parseColor(theme_code));
        textView_Cancel.setBackgroundColor(Color.parseColor(theme_code));
    }
}
