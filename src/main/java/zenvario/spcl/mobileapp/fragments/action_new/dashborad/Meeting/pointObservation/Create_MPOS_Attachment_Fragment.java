/*
 * Collects image and document attachments for one page of a multi-page issue-creation flow, and
 * keeps them in the MPOS_Create_Issue_Model that the application object shares across those pages.
 * A picked or captured image goes through onActivityResult, then setupForUpload, which opens the
 * SD_Image_editting_DMS dialog. The dialog returns under request code 100 and sets bitmap and
 * fileName. A chosen document only sets fileName and curFileName. The Save button then turns the
 * pending item into a list entry and writes the list back to the shared model. Previous/Next
 * buttons and horizontal swipes swap in the neighbouring pages, and the static
 * Constants.checkForDialog decides whether back and cancel first ask to discard. After the issue
 * is created, onIssue queues every attachment as an offline upload row in the database and starts
 * the upload service when on Wi-Fi.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericImageViewAttachmentAdapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.SD_Image_editting_DMS;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inAttachment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActivityResultEvent;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.hand_skill_training.create.CreateHandSkillTrainingModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.ActivityResultBus;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SafeImageProcessing;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each implemented interface has one caller here. View.OnClickListener serves the attach-image,
 * attach-document and save layouts. Observer is registered on the shared
 * ActionRequestDetails_Model. SingleChoiceAlertDialogListener receives the gallery/document choice
 * from the picker dialog. onAddIssue receives the create-issue response in onIssue.
 * Transaction_interface receives discardTransaction from the discard bottom sheet.
 */
public class Create_MPOS_Attachment_Fragment extends Fragment implements  View.OnClickListener, Observer, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, OnRecylerViewClickable, onAddIssue,  Transaction_interface {
    /**
     * The same model instance is read by the other pages of the flow. Save hands it this
     * fragment's lists, and ImgeUpload reads the lists back from it after the issue is created.
     */
    private MPOS_Create_Issue_Model create_issue_model;
    View v_images, v_files;

    private inAttachment attachment;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    ActivityResultLauncher<Intent> activityResultLauncherForCamera;

    //ImageView
    private ImageView img_cancel, img_Back, img_Dones;

    //RelativeLayout
    private RelativeLayout relativeLayoutAttachImage, relativeLayoutAttachDocument, relativeLayoutSave, relativeLayoutDetailsSection, rlImageList;
    //ImageView
    private ImageView imageView;

    private boolean isImageSet = false;

    //EditText
    private EditText editTextDescription;

    //RecylerView
    private RecyclerView recyclerViewAttachments, recyclerViewImagesList;

    //Text View
    private CustomTextView customTextViewAttachments;
    CustomTextView textView_Status;

    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private GenericImageViewAttachmentAdapter sd_best_practices_image_attachments_adapter;

    private Bitmap bitmap;
    private Uri picUri;
    Context context;
    /**
     * These lists are filled by copying from the model in onCreateView, and the adapters are built
     * over these exact instances. That is why an add followed by notifyDataSetChanged shows up in
     * the RecyclerViews without giving the adapters a new list.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<SD_Best_Practices_Image_Attachments_Model>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<SD_Best_Practices_Document_Attachments_Model>();

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private InputMethodManager inputManager;

    /**
     * The codes are matched in onActivityResult: 1888 for the camera, 1 for the gallery and 3 for
     * the document chooser. That branch tests the literal 3, so changing REQUEST_PATH alone would
     * stop document results from being handled. Code 100 is used separately, as the target request
     * code of the image editor.
     */
    private static final int CAMERA_REQUEST = 1888, PICK_IMAGE = 1, REQUEST_PATH = 3;

    private RecyclerView.LayoutManager mLayoutManager;
    private Bundle bundle;
    private View view;
    private FragmentManager fragmentManager;
    private RelativeLayout rlMains, rlTop;
    RelativeLayout imageView_Previous, imageView_Next;
    String colorTheme, shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six;
    private ActionRequestDetails_Model actionRequestDetails_model;

    private URIModel uriModel;

    // Universal Functions
    private SPCL_UniversalFunctions universalFunctions;

    private SafeImageProcessing safeImageProcessing;

    private ScrollView sc_View;
    /**
     * Both attach buttons share this timestamp in elapsedRealtime milliseconds. A tap on either
     * one less than 1000 ms after the last accepted tap on either is ignored. For example, image
     * at t=5000 then document at t=5600 drops the second tap.
     */
    private long mLastClickTime = 0;
    private CreateHandSkillTrainingModel createHandSkillTrainingModel;
    private boolean isImage = false;
    /**
     * When curFileName holds a non-empty value other than "null", Save adds a document. It is
     * cleared after a document is saved and when the size check rejects a file. GUID is
     * regenerated with each view, and every offline upload row queued by ImgeUpload carries it.
     */
    private String curFileName, curFilePath, GUID;
    LinearLayout lin_up_files, lin_up_images;
    private RelativeLayout rlList;

    CustomTextView txt_next;
    CustomTextView textView_Title,txt_images_count,txt_files_count;
    private CustomTextView txt_up_files, txt_up_images;

    /**
     * fileName is the path of the pending attachment: the editor output for images, or the cache
     * copy for documents. Save reads the file from this path. udpatedFileName is the last path
     * segment of the editor output, used as the image's display name.
     */
    private String fileLocation = "", encodedImage = "", fileName = "", udpatedFileName = "";
    private CustomTextView  txtview_Lable_Spacl_Extenal, tv_icupload;

    /**
     * Holds "file:" plus the absolute path of the camera temp file, set by createImageFile before
     * the camera starts. It is saved in onSaveInstanceState so that a camera result arriving after
     * recreation can still find the photo on API 24 and above.
     */
    private String mCurrentPhotoPath = "";
    /**
     * Extension with its leading dot, or "" when there is none. setupForUpload uses it to pick
     * JPEG for ".jpg"/".jpeg" and PNG otherwise, and passes it to the editor as "extention". A
     * path that does not set it leaves the previous value in place.
     */
    String photoFileExtention = "";

    public Create_MPOS_Attachment_Fragment() {
    }


    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // Kept for the ContextCompat colour and drawable lookups in the tab listeners, showImage
        // and showFiles. Those run only while the fragment is attached.
        this.context=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.update_inspection_point_observation_attachment, container, false);

        uriModel = new URIModel();

        // A new GUID per view creation means the uploads queued after one create-issue call all
        // share one identifier.
        GUID = UUID.randomUUID().toString();
        // Bundle
        bundle = getArguments();

        this.spcl_application = (SPCL_Application) getActivity().getApplication();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Registration is paired with deleteObserver in onDestroyView. Without that call, the
        // application-held model would keep a reference to a destroyed fragment.
        actionRequestDetails_model.addObserver(this);

        create_issue_model = spcl_application.getMpos_create_issue_model();

        // Adding the Attachments

        if (create_issue_model.getList_Image_Attach() != null) {
            // The lists are copied rather than aliased, so adding here does not change the model's
            // list. The model only sees changes once Save calls
            // setList_Image_Attach/setList_Doc_Attach with this fragment's list.
            imageAttachmentsArrayList.addAll(create_issue_model.getList_Image_Attach());
        }

        if (create_issue_model.getList_Doc_Attach() != null) {
            documentAttachmentsArrayList.addAll(create_issue_model.getList_Doc_Attach());
        }

        fragmentManager = getFragmentManager();

        safeImageProcessing = new SafeImageProcessing(getActivity());

        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        //Application
        spcl_application = (SPCL_Application) getActivity().getApplication();

        //Initialize UI
        initializeUI();

        img_Dones = view.findViewById(R.id.img_Dones);
        img_cancel = view.findViewById(R.id.img_cancel);
        img_Back = view.findViewById(R.id.img_Back);

        // The root must hold focus, or the key listener below never receives the hardware back
        // key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_UP of back is consumed, and it is consumed whether or not the
                // discard sheet is shown. When checkForDialog is false, back does nothing here.
                // The matching ACTION_DOWN returns false.
                if( keyCode == KeyEvent.KEYCODE_BACK )
                {
                    if (event.getAction() == KeyEvent.ACTION_UP ){
                        if (Constants.checkForDialog) {
                            IPO_Discard_Transaction_Bottomsheet dialog = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_MPOS_Attachment_Fragment.this);
                            Bundle args = new Bundle();
                            args.putString("Heading", "Do you want to discard the transaction?");
                            args.putString("Title", "Warning");
                            dialog.setArguments(args);
                            dialog.show(getChildFragmentManager(), "");

                        }
                        return true;
                    }
                }
                return false;

            }
        });
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow acts only while checkForDialog is true. Unlike cancel, it has no
                // else branch that navigates.
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet dialog = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_MPOS_Attachment_Fragment.this);
                    Bundle args = new Bundle();
                    args.putString("Heading", "Do you want to discard the transaction?");
                    args.putString("Title", "Warning");
                    dialog.setArguments(args);
                    dialog.show(getChildFragmentManager(), "");

                }

            }
        });

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet dialog = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_MPOS_Attachment_Fragment.this);
                    Bundle args = new Bundle();
                    args.putString("Heading", "Do you want to discard the transaction?");
                    args.putString("Title", "Warning");
                    dialog.setArguments(args);
                    dialog.show(getChildFragmentManager(), "");

                }
else {
                    Create_MPOS_First_Page create_mpos_main_page_fragment = new Create_MPOS_First_Page();
                    Bundle bundle = new Bundle();

                    create_mpos_main_page_fragment.setArguments(bundle);

                    // Attach it to main screen
                    FragmentManager fm = getActivity().getSupportFragmentManager();

                    // The remove, the pop and the add are all queued on the same activity
                    // FragmentManager and run in that order. The new page therefore lands after
                    // this one is gone.
                    FragmentTransaction tx = fm.beginTransaction();
                    tx.remove(Create_MPOS_Attachment_Fragment.this);
                    tx.commit();
                    fm.popBackStack();


                    getFragmentManager()
                            .beginTransaction()
                            .add(R.id.fl_actionInspection, create_mpos_main_page_fragment)
                            .addToBackStack("back")
                            .commit();
                }
            }
        });

        // The done icon only gets its colour from applyTheme. Its click handler has an empty body.
        img_Dones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        imageView_Previous = view.findViewById(R.id.imageView_Previous);
        imageView_Next = view.findViewById(R.id.imageView_Next);

        imageView_Next.setVisibility(View.VISIBLE);
        imageView_Previous.setVisibility(View.VISIBLE);

        // Goes to the Raised By page with the same remove-pop-add sequence as cancel. A right
        // swipe does the same through rightSwap.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Create_MPOS_Raised_By_Fragment create_mpos_raised_by_fragment = new Create_MPOS_Raised_By_Fragment();

                Bundle bundle = new Bundle();
                create_mpos_raised_by_fragment.setArguments(bundle);

                // Attach it to main screen
                FragmentManager fm = getActivity().getSupportFragmentManager();

                FragmentTransaction tx = fm.beginTransaction();
                tx.remove(Create_MPOS_Attachment_Fragment.this);
                tx.commit();
                fm.popBackStack();


                getFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_actionInspection, create_mpos_raised_by_fragment)
                        .addToBackStack("back")
                        .commit();


            }
        });

        imageView_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The static flag is cleared before the Reference page is constructed. laftSwipe
                // clears it the same way before opening that page.
                CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                Create_MPOS_Reference_Fragment certificate_fragment = new Create_MPOS_Reference_Fragment();

                Bundle bundle = new Bundle();
                certificate_fragment.setArguments(bundle);

                // Attach it to main screen
                FragmentManager fm = getActivity().getSupportFragmentManager();

                FragmentTransaction tx = fm.beginTransaction();
                tx.remove(Create_MPOS_Attachment_Fragment.this);
                tx.commit();
                fm.popBackStack();

                getFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_actionInspection, certificate_fragment)
                        .addToBackStack("back")
                        .commit();

            }
        });

        rlMains = view.findViewById(R.id.rlMains);
        // The swipe listener is attached to the root, the image list container and the scroll
        // view, so a fling over any of them navigates. A left fling runs laftSwipe (Reference
        // page) and a right fling runs rightSwap (Raised By page).
        rlMains.setOnTouchListener(new Create_MPOS_Attachment_Fragment.OnSwipeTouchListener(getActivity()));
        rlImageList.setOnTouchListener(new Create_MPOS_Attachment_Fragment.OnSwipeTouchListener(getActivity()));
        sc_View = view.findViewById(R.id.sc_View);
        sc_View.setOnTouchListener(new Create_MPOS_Attachment_Fragment.OnSwipeTouchListener(getActivity()));

        // Handles a camera result the same way as the CAMERA_REQUEST branch of onActivityResult.
        // API 24+ reads the file behind mCurrentPhotoPath. API 19–22 reads picUri through
        // getRealPathFromURI. API 23 takes the third branch, which resolves picUri with
        // getCapturedVideoFilePath and opens the editor without a size check.
        activityResultLauncherForCamera = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {

                if (result.getResultCode() == Activity.RESULT_OK){
                    System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");
                    isImageSet = true;

                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri photoURI = Uri.parse(mCurrentPhotoPath);
                        File imageFile = new File(photoURI.getPath());

                        // When checkImageFileSize returns true, the editor is not opened and
                        // bitmap is cleared, so a later Save adds nothing.
                        if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(photoURI))) {
                            setupForUpload(safeImageProcessing.getRealPathFromURI(photoURI), false);
                        } else {
                            bitmap = null;
                        }

                    } else if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19) {
                        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                            Uri photoURI = picUri;
                            Log.v("Path : ", safeImageProcessing.getRealPathFromURI(photoURI));
                            if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(photoURI))) {
                                setupForUpload(safeImageProcessing.getRealPathFromURI(photoURI), false);
                            } else {
                                bitmap = null;
                            }
                        }
                    } else if (Build.VERSION.SDK_INT >= 23) {
                        Uri photoURI = Uri.parse(picUri.toString());
                        Log.v("N7 Path : ", picUri.toString());
                        try {
                            String filePath = getCapturedVideoFilePath(getActivity(), picUri);

                            setupForUpload(filePath, false);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (Build.VERSION.SDK_INT == 23) {
                        try {
                            Uri photoURI = picUri;
                            Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(photoURI));
                            if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(photoURI))) {
                                setupForUpload(safeImageProcessing.getRealPathFromURI(photoURI), false);
                            } else {
                                bitmap = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        try {
                            Uri photoURI = result.getData().getData();
                            Log.v("Path : ", safeImageProcessing.getRealPathFromURI(photoURI));
                            if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(photoURI))) {
                                setupForUpload(safeImageProcessing.getRealPathFromURI(photoURI), false);
                            } else {
                                bitmap = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The description section is shown after any successful result, including one
                    // where the size check kept the editor closed.
                    relativeLayoutDetailsSection.setVisibility(View.VISIBLE);

                }
            }
        });

        // Images tab: highlights its label and underline and shows rlImageList in place of rlList.
        // showImage does the same, but with setBackgroundColor for the underline.
        lin_up_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_up_images.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                v_images.setBackground(ContextCompat.getDrawable(context,R.color.colorPrimary));
                txt_up_files.setTextColor(ContextCompat.getColor(context, R.color.black));
                v_files.setBackground(ContextCompat.getDrawable(context,R.color.black));
                v_images.setVisibility(View.VISIBLE);
                v_files.setVisibility(View.GONE);
                rlImageList.setVisibility(View.VISIBLE);
                rlList.setVisibility(View.GONE);

            }
        });
        lin_up_files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_up_files.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                v_files.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                txt_up_images.setTextColor(ContextCompat.getColor(context, R.color.black));
                v_images.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                v_images.setVisibility(View.GONE);
                v_files.setVisibility(View.VISIBLE);
                rlImageList.setVisibility(View.GONE);
                rlList.setVisibility(View.VISIBLE);

            }
        });
        // Both theme strings go through Color.parseColor in applyTheme, which throws
        // IllegalArgumentException on a string it cannot parse.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();

        applyTheme(colorTheme, shade_Five);
        textView_Status.setVisibility(View.VISIBLE);
        // Shows the meeting number and status from the shared details model. completeMeeting also
        // uses that status to lock the page.
        textView_Status.setText("Meeting Id: " + actionRequestDetails_model.getMeetingNumber() + " Status: " + actionRequestDetails_model.getMeetingStatus());
        return  view;
    }

    @Override
    public void onDestroyView() {
        // Deregistration runs before super.onDestroyView, so the model stops notifying this
        // fragment before its views are released.
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    public void applyTheme(String colorTheme1, String shade_Five) {
        img_Back.setColorFilter(Color.parseColor(colorTheme1));
        img_Dones.setColorFilter(Color.parseColor(colorTheme1));
        img_cancel.setColorFilter(Color.parseColor(colorTheme1));
        txt_next.setTextColor(Color.parseColor(colorTheme1));
        textView_Title.setTextColor(Color.parseColor(colorTheme1));
        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shade_Five));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shade_Five));
        tv_icupload.setTextColor(Color.parseColor(colorTheme1));
        textView_Status.setTextColor(Color.parseColor(colorTheme1));

    }
    public void showImage() {
        txt_up_images.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        v_images.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        txt_up_files.setTextColor(ContextCompat.getColor(context, R.color.black));
        v_files.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        v_images.setVisibility(View.VISIBLE);
        v_files.setVisibility(View.GONE);
        rlImageList.setVisibility(View.VISIBLE);
        rlList.setVisibility(View.GONE);
    }

    public void showFiles() {
        txt_up_files.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        v_files.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        txt_up_images.setTextColor(ContextCompat.getColor(context, R.color.black));
        v_images.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        v_images.setVisibility(View.GONE);
        v_files.setVisibility(View.VISIBLE);
        rlImageList.setVisibility(View.GONE);
        rlList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing covers opening the camera, gallery or file chooser. From then on, back, the back
        // arrow and cancel ask before discarding. onIssue and ImgeUpload set the flag false again
        // after a successful create.
        Constants.checkForDialog = true;
        System.out.println("@@ onPause is called");

    }
    @Override
    public void onResume() {
        super.onResume();
        // The static checkIssue flag is reset each time this page becomes active. It is not read
        // elsewhere in this class.
        Constants.checkIssue = false;

        System.out.println("@@ onResume is called");

    }
    private void initializeUI() {
        rlTop = view.findViewById(R.id.rlTop);
        textView_Status = view.findViewById(R.id.textView_Status);

        // This manager belongs to the documents list. The images list gets its own
        // LinearLayoutManager below, because a LayoutManager instance can be attached to only one
        // RecyclerView.
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        //Recycler View for attachments
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // The adapter receives this fragment as its click listener, which routes item clicks to
        // onRecyclerItemClicked.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), documentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        //RelativeLayout
        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);
        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);
        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);

        imageView = (ImageView) view.findViewById(R.id.imageView_Preview);
        relativeLayoutDetailsSection = (RelativeLayout) view.findViewById(R.id.rlDescription);

        customTextViewAttachments = (CustomTextView) view.findViewById(R.id.textView_Attachments_Label);

        rlImageList = (RelativeLayout) view.findViewById(R.id.rlImageList);
        rlList = (RelativeLayout) view.findViewById(R.id.rlList);
        txt_up_files = view.findViewById(R.id.txt_up_files);
        txt_up_images = view.findViewById(R.id.txt_up_images);

        lin_up_images = view.findViewById(R.id.lin_up_images);
        lin_up_files = view.findViewById(R.id.lin_up_files);

        v_images = view.findViewById(R.id.v_images);
        v_files = view.findViewById(R.id.v_files);
        txt_files_count = view.findViewById(R.id.txt_files_count);
        txt_images_count = view.findViewById(R.id.txt_images_count);

        //TextView
        textView_Title = (CustomTextView) view.findViewById(R.id.textView_Title);
        //EditText
        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);

        //RecyclerView for images
        recyclerViewImagesList = (RecyclerView) view.findViewById(R.id.recyclerView_Images_List);

        txtview_Lable_Spacl_Extenal = (CustomTextView) view.findViewById(R.id.txtview_Lable_Spacl_Extenal);
        tv_icupload = view.findViewById(R.id.tv_icupload);
        txt_next = view.findViewById(R.id.txt_next);

                    // Both counters are always refreshed. A non-empty image list also switches to
                    // the images tab. For example, 2 images and 0 files shows "2" and "0" with the
                    // images tab. 0 images and 3 files shows "0" and "3" and keeps the tab state
                    // from the layout.
                    if (imageAttachmentsArrayList.size() != 0) {
                      txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                      txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                        showImage();
                    }else {
              txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                    }

        // The image adapter shares the same imageAttachmentsArrayList instance that Save appends
        // to.
        sd_best_practices_image_attachments_adapter = new GenericImageViewAttachmentAdapter(getActivity(), imageAttachmentsArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // set the adapter object to the Recyclerview
        recyclerViewImagesList.setLayoutManager(layoutManager);
        recyclerViewImagesList.setAdapter(sd_best_practices_image_attachments_adapter);

        // Asks for gallery permissions as soon as the page opens. The returned boolean is not used
        // here. The attach handlers call the check again when it matters.
        universalFunctions.checkAndRequestPermissionsForGallery(getActivity());

        // Must run after the three attach/save layouts are found above, because it disables them.
        completeMeeting();
    }

    /**
     * Cancelled, Completed and Closed disable attach image, attach document and save. Any other
     * status leaves them enabled. Because this is a switch on a String, a null status throws
     * NullPointerException.
     */
    private void completeMeeting() {
        String meetingStatus = actionRequestDetails_model.getMeetingStatus();
        switch (meetingStatus) {
            case "Cancelled":
                relativeLayoutAttachImage.setEnabled(false);
                relativeLayoutAttachDocument.setEnabled(false);
                relativeLayoutSave.setEnabled(false);
                break;
            case "Completed":
                relativeLayoutAttachImage.setEnabled(false);
                relativeLayoutAttachDocument.setEnabled(false);
                relativeLayoutSave.setEnabled(false);
                break;
            case "Closed":
                relativeLayoutAttachImage.setEnabled(false);
                relativeLayoutAttachDocument.setEnabled(false);
                relativeLayoutSave.setEnabled(false);
                break;
        }
    }

    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * Turns a touch stream into left/right swipe callbacks by passing every event to a
     * GestureDetector. onTouch returns the detector's result, so touches it consumes do not reach
     * the view's own handling.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context c) {
            gestureDetector = new GestureDetector(c, new Create_MPOS_Attachment_Fragment.OnSwipeTouchListener.GestureListener());
        }

        public void onSwipeLeft() {
            laftSwipe();
        }

        public void onSwipeRight() {

            rightSwap();

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both thresholds are in raw pixels and pixels per second. A fling counts only when
             * the horizontal travel exceeds the vertical, |dx| > 100 and |vx| > 100. For example,
             * dx=-150, dy=40, vx=-800 is a left swipe to the Reference page. dx=90 is ignored.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                if (e1 == null || e2 == null) {
                    return false;
                }
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                }
                return result;
            }

            /**
             * Returning true from onDown is what lets the detector keep tracking the gesture, so
             * onFling can fire for these views.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_Save:
                // The limit is checked before anything else. For example, 2001 characters shows
                // the toast and returns early, so the text is kept and nothing is added.
                if (editTextDescription.getText().toString().length() > 2000) {
                    toastMsg("Description Characters length should be 2000 only.");
                    return;
                }
                // isImage picks the branch. It is true after either attach button, after an editor
                // result, or after the document chooser returns an image extension. It is false
                // once the document chooser opens and when it returns a non-image file.
                if (isImage) {

                    // bitmap is non-null only after the editor returned through request code 100,
                    // and it is nulled after a successful add. A second Save without a new edit
                    // therefore adds no duplicate.
                    if (bitmap != null) {
                        try {
                            showImage();

                            SD_Best_Practices_Image_Attachments_Model sdBestPracticesImageAttachmentsModel = new SD_Best_Practices_Image_Attachments_Model();

                            FileInputStream inputStream = null;
                            inputStream = new FileInputStream(new File(fileName));
                            if (inputStream != null) {
                                ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                                // The bitmap shown in the list is decoded again from fileName,
                                // which replaces the one the editor result produced.
                                bitmap = safeImageProcessing.decodeFile(fileName);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteBuffer);

                                int buffSize = 1024;
                                byte[] buff = new byte[buffSize];

                                int len = 0;
                                while ((len = inputStream.read(buff)) != -1) {
                                    byteBuffer.write(buff, 0, len);
                                }

                                sdBestPracticesImageAttachmentsModel.setBitmap(bitmap);
                                sdBestPracticesImageAttachmentsModel.setResource(R.drawable.spe_img);
                                sdBestPracticesImageAttachmentsModel.setFileName((udpatedFileName));
                                // the file path is stored in place of the Base64 content
                                sdBestPracticesImageAttachmentsModel.setImageBase64(fileName);
                                sdBestPracticesImageAttachmentsModel.setImageDescription(editTextDescription.getText().toString().trim());
                                // The entry goes into the local list, and that same instance is
                                // then given to the shared model. From here on, the model, this
                                // fragment and the adapter all hold one list.
                                imageAttachmentsArrayList.add(sdBestPracticesImageAttachmentsModel);

                                System.out.println(" Check Image duplication " + imageAttachmentsArrayList.size());
                                create_issue_model.setList_Image_Attach(imageAttachmentsArrayList);
                                sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                                bitmap = null;
                                txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                                txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                } else {


                    // A document is added only when the chooser left a usable name. The literal
                    // "null" is excluded as well as null and empty.
                    if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {


                        showFiles();
                            SD_Best_Practices_Document_Attachments_Model sdBestPracticesDocumentAttachmentsModel = new SD_Best_Practices_Document_Attachments_Model();
                            try {
                                FileInputStream inputStream = new FileInputStream(new File(fileName));
                                ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

                                int buffSize = 1024;
                                byte[] buff = new byte[buffSize];

                                int len = 0;
                                while ((len = inputStream.read(buff)) != -1) {
                                    byteBuffer.write(buff, 0, len);
                                }

                                // Convert to Base64
                                byte[] imageByteArray = byteBuffer.toByteArray();
                                String encodedString = Base64.encodeToString(imageByteArray, 0);

                                // Like the image branch, setFileBase64 receives the file path.
                                // ImgeUpload later forwards this value as the upload's Base64
                                // field.
                                sdBestPracticesDocumentAttachmentsModel.setFileBase64(fileName);
                                sdBestPracticesDocumentAttachmentsModel.setImageFile(false);
                                sdBestPracticesDocumentAttachmentsModel.setFileName(curFileName);
                                sdBestPracticesDocumentAttachmentsModel.setDescription(editTextDescription.getText().toString().trim());
                                documentAttachmentsArrayList.add(sdBestPracticesDocumentAttachmentsModel);
                                sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                                create_issue_model.setList_Doc_Attach(documentAttachmentsArrayList);
                                // Clearing the name stops a repeated Save from adding the same
                                // document again.
                                curFileName = "";
                                txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                                txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                            }
                            catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                    }
                }


                // The description is cleared and the keyboard hidden after every Save that passed
                // the length check, even when nothing was added.
                editTextDescription.setText("");
                inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);

                break;


            // Despite its name, this button opens the gallery/document picker dialog.
            // onItemSelected receives position 0 for gallery and 1 for document. isImage is set
            // true here, and callToAttachedDocument sets it back to false if the document option
            // is chosen.
            case R.id.rl_Attach_Document:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (checkForAttachmentsCount()) {

                    isImage = true;
                    callToOpenPhotoPickerDialog();

                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }

                break;

            // Starts the camera when the permission check returns true, and also on API 30+ when
            // it returns false. Below API 30, a false check starts no camera. createDirectory
            // always runs before callToCamera.
            case R.id.rl_Attach_Image:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (checkForAttachmentsCount()) {

                    isImage = true;

                    if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                        universalFunctions.createDirectory();
                        callToCamera();

                    } else {

                        if (universalFunctions
                                .checkAndRequestPermissionsForGallery(getActivity())) {
                            universalFunctions.createDirectory();
                            callToCamera();

                        } else {

                            if (Build.VERSION.SDK_INT >= 30) {
                                universalFunctions.createDirectory();
                                callToCamera();

                            } else {
                                String message = getResources().getString(R.string.app_not_work_desired);
                            }
                        }

                    }
                } else {
                    // Reached only when checkForAttachmentsCount returns false.
                    toastMsg(getResources().getString(R.string.max_attachments_error_msg));
                }

                break;

            default:
        }
    }

    /**
     * Position 0 opens the gallery and position 1 the document chooser. Both use the same
     * fallback: when the permission check returns false, they still proceed on API 30+ and show
     * the not-working message below it.
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int position, String itemName) {
        switch (position) {
            case 0:

                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                    universalFunctions.createDirectory();

                        callToGoGallery();

                } else {
                    if (universalFunctions
                            .checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();

                            callToGoGallery();

                    } else {

                        if (Build.VERSION.SDK_INT >= 30) {
                                callToGoGallery();

                        } else {
                            String message = getResources().getString(R.string.app_not_work_desired);
                            toastMsg(message);
                        }
                    }
                }

                break;
            case 1:
                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {

                    if (checkForAttachmentsCount()) {
                        callToAttachedDocument();
                    }else {
                        toastMsg(getResources().getString(R.string.max_attachments_error_msg));
                    }

                } else {
                    if (universalFunctions
                            .checkAndRequestPermissionsForGallery(getActivity())) {

                        if (checkForAttachmentsCount()) {
                            callToAttachedDocument();
                        }else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                        }

                    } else {

                        if (Build.VERSION.SDK_INT >= 30) {
                            callToAttachedDocument();
                        } else {
                            String message = getResources().getString(R.string.app_not_work_desired);
                            toastMsg(message);
                        }
                    }
                }
                break;

            default:

        }

    }

    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    @Override
    public void onRecyclerItemClicked(int position, String fileToRemove, String flag) {
    }

    /**
     * The dialog items come from select_photo_options, and their order must match the 0/1
     * positions handled in onItemSelected. A ClassCastException from show is swallowed, so no
     * dialog appears.
     */
    private void callToOpenPhotoPickerDialog() {
        DialogFragment newFragment = new SingleChoiceAlertDialogFragment(this);
        Bundle bundle = new Bundle();

        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));

        newFragment.setArguments(bundle);
        try {
            newFragment.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException exception) {
        }
    }

    /**
     * On API 19+, the fragment starts ACTION_PICK over MediaStore images itself, so the result
     * reaches this fragment's onActivityResult as PICK_IMAGE. The older path starts the chooser
     * from the activity, so that result is delivered to the activity instead.
     */
    private void callToGoGallery() {

        if (Build.VERSION.SDK_INT >= 19) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            getActivity().startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }

    /**
     * createImageFile must run before launch, because it sets mCurrentPhotoPath, which the API 24+
     * result branch parses. The FileProvider content URI goes into picUri and EXTRA_OUTPUT.
     * startActivityFromFragment routes the result back here as CAMERA_REQUEST. If no camera app
     * resolves, nothing starts.
     */
    private void callToCamera() {
        Intent cameraIntent;
        cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= 24) {

            try {
                Uri photoURI = null;
                photoURI = FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp", createImageFile());
                picUri = photoURI;

                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);

                if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    getActivity().startActivityFromFragment(Create_MPOS_Attachment_Fragment.this, cameraIntent, CAMERA_REQUEST);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (Build.VERSION.SDK_INT >= 19) {
            try {
                picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);

            } catch (Exception ex) {
                System.out.println("Exception 2 : " + ex);
                ex.printStackTrace();

            }
        } else {
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        }
    }

    private void callToAttachedDocument() {
        isImage = false;
        String mimeTypes[] = {
                "application/pdf",
                "application/msword",
                "application/vnd.ms-powerpoint",
                "application/vnd.ms-excel",
                "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        };
        Intent chooseFile;
        Intent intent;
        chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= 19) {
            chooseFile.setType("*/*");
            chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            String mimetypesStr = "";
            for (int i = 0; i < mimeTypes.length; i++) {
                mimetypesStr += mimeTypes[i] + "|";
            }
            chooseFile.setType(mimetypesStr.substring(0, mimetypesStr.length() - 1));
        }

        intent = Intent.createChooser(chooseFile, "ChooseFile");
        // The chooser result returns under REQUEST_PATH (3), where onActivityResult decides by
        // extension whether it is an image or a document.
        startActivityForResult(intent, REQUEST_PATH);
    }

    /**
     * Creates a temporary image file for the camera output.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name is "JPEG_" plus a yyyyMMdd_HHmmss stamp plus "_". createTempFile then adds
        // generated digits and ".jpg", which later gives photoFileExtention ".jpg" and JPEG
        // compression.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = null;

        // API 30+ stores the photo in the app-specific Pictures directory. Earlier releases use
        // DCIM/Camera in shared storage. mkdirs is attempted when the folder is missing, and its
        // result is not checked.
        if (Build.VERSION.SDK_INT >= 30) {
            storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            storageDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "Camera");
        }

        if (!storageDir.exists())
            storageDir.mkdirs();

        File image = File.createTempFile(imageFileName, /*
														 * prefix
														 */".jpg", /*
																			 * suffix
																			 */storageDir /*
																							 * directory
																							 */);

        // The "file:" prefix lets Uri.parse in the result handler produce a file-scheme Uri whose
        // getPath is this absolute path again.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();

        return image;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // picUri and the camera photo path are written to the Bundle so they survive recreation.
        // They come back in onViewStateRestored only when a saved state is present.
        uriModel.setImageUri(picUri);
        savedInstanceState.putParcelable("picUri", picUri);
        savedInstanceState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {

            picUri = savedInstanceState.getParcelable("picUri");
            uriModel.setImageUri(picUri);
            String savedPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
            // When the bundle has no saved path, the current value is kept instead of being
            // overwritten with null.
            if (savedPhotoPath != null) {
                mCurrentPhotoPath = savedPhotoPath;
            }
            System.out.println("picuri : " + picUri);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first posted to ActivityResultBus, whatever its code, before this
        // fragment handles it.
        ActivityResultBus.getInstance().postQueue(new ActivityResultEvent(requestCode, resultCode, data));

        System.out.println("@@ Enter into the onActivityResult");
        // On API 30+ the picked image is copied into the cache directory by
        // getPathForAdvanceVersion. Earlier releases resolve a path through
        // safeImageProcessing.getPath. A null, empty or "null" path shows the invalid-image toast
        // and opens no editor.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            isImageSet = true;
            Uri selectedImage = data.getData();
            if (Build.VERSION.SDK_INT >= 19) {
                String fullphotoPath = "";
                Uri fullPhotoUri = data.getData();

                if (Build.VERSION.SDK_INT >= 30) {
                    fullphotoPath = getPathForAdvanceVersion(fullPhotoUri);
                } else {
                    fullphotoPath = safeImageProcessing.getPath(fullPhotoUri, getActivity());

                }

                if (fullphotoPath == null || fullphotoPath.isEmpty()
                        || fullphotoPath.equals("null")) {
                    new GlobalToast().showToastMessage(getActivity(),
                            getResources().getString(R.string.invalid_image_error_message));
                } else {
                    File imageFile = new File(fullphotoPath);
                    photoFileExtention = getFileExtension(imageFile);
                    Log.v("Path : ", fullphotoPath);

                    // Gallery picks use checkFileSize, while camera results use
                    // checkImageFileSize. In both cases, true keeps the editor closed and clears
                    // bitmap.
                    if (!universalFunctions.checkFileSize(fullphotoPath)) {
                        setupForUpload(fullphotoPath, false);
                    } else {
                        bitmap = null;
                    }

                }
            } else {
                // Below API 19, the path is read from the MediaStore DATA column, and this is the
                // only call that passes true as the gallery flag to setupForUpload.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String filePath = cursor.getString(columnIndex);
                cursor.close();
                Log.v("Path : ", filePath);
                File imageFile = new File(filePath);
                photoFileExtention = getFileExtension(imageFile);


                if (!universalFunctions.checkFileSize(filePath)) {
                    setupForUpload(filePath, true);
                } else {
                    bitmap = null;
                }
            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);

        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");
            isImageSet = true;

            if (Build.VERSION.SDK_INT >= 24) {
                Uri photoURI = Uri.parse(mCurrentPhotoPath);
                // The extension is set only in this API 24+ branch. On API 19–23 setupForUpload
                // uses the value left from an earlier pick, or "", which selects PNG.
                photoFileExtention = getFileExtension(new File(photoURI.getPath()));
                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(photoURI))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(photoURI), false);
                } else {
                    bitmap = null;

                }

            } else if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                    Uri photoURI = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(photoURI));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(photoURI))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(photoURI), false);
                    } else {
                        bitmap = null;
                    }
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                // On API 23 this branch applies, since 23 is below 24. picUri is resolved with
                // getCapturedVideoFilePath, and the editor opens without a size check.
                Uri photoURI = Uri.parse(picUri.toString());
                Log.v("N7 Path : ", picUri.toString());
                try {
                    String filePath = getCapturedVideoFilePath(getActivity(), picUri);

                    setupForUpload(filePath, false);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (Build.VERSION.SDK_INT == 23) {
                try {
                    Uri photoURI = picUri;
                    String filePath = getCapturedVideoFilePath(getActivity(), picUri);
                    photoFileExtention = getFileExtension(new File(filePath));
                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(photoURI));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(photoURI))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(photoURI), false);
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                try {
                    Uri photoURI = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(photoURI));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(photoURI))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(photoURI), false);
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == 100) {

            isImageSet = true;
            bitmap = BitmapFactory.decodeFile(new File(data.getStringExtra("imageFileLocation")).getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            isImage = true;

        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK && data != null) {


            // Document chooser results are always copied into the cache directory first. The
            // resulting path is then classified by its extension.
            String path = getPathForAdvanceVersion(data.getData());
            // This local variable shadows the field. The field keeps its earlier value, and that
            // earlier value is what setupForUpload reads for images picked here.
            String photoFileExtention = SPCL_UniversalFunctions.getFileExtension(new File(path));
            // The comparison ignores case, so ".JPG" and ".Png" also go to the image editor. Any
            // other extension, including "", is treated as a document.
            if (photoFileExtention.equalsIgnoreCase(".jpg") || photoFileExtention.equalsIgnoreCase(".png") ||
                    photoFileExtention.equalsIgnoreCase(".jpeg") || photoFileExtention.equalsIgnoreCase(".gif")
                    || photoFileExtention.equalsIgnoreCase(".bmp")) {
                isImage = true;
                if (path == null || path.isEmpty()
                        || path.equals("null")) {
                    new GlobalToast().showToastMessage(getActivity(),
                            getResources().getString(R.string.invalid_image_error_message));
                } else {
                    Log.v("Path : ", path);
                    if (!universalFunctions.checkFileSize(path)) {
                        setupForUpload(path, false);
                    } else {
                        bitmap = null;
                    }
                }

            } else {
                System.out.println("@# file pathe 11 : " + path);
                // A document only sets the pending path and name here. It is added to the list
                // when Save is pressed. When checkFileSize returns true, all three values are
                // cleared, so Save adds nothing.
                fileName = path;
                curFileName = new File(
                        path).getName();
                isImage = false;
                if (universalFunctions.checkFileSize(path)) {
                    fileName = "";
                    curFileName = "";
                    curFilePath = "";
                }

            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns everything from the last dot in the file name. For example, "a.tar.gz" gives ".gz",
     * "README" gives "", and ".nomedia" gives ".nomedia". Parent directory names are not
     * considered.
     */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int lastIndexOf = name.lastIndexOf(".");
        if (lastIndexOf == -1) {
            return ""; // empty extension
        }
        return name.substring(lastIndexOf);
    }

    /**
     * Checks that the file can be opened and decoded, then shows SD_Image_editting_DMS with the
     * path, the gallery flag and photoFileExtention. The result comes back through
     * onActivityResult with code 100. When the file cannot be opened, the exception is printed and
     * no editor appears.
     */
    public void setupForUpload(String outputPath, boolean isCheckForGallany) {

        try {
            FileInputStream inputStream = null;

            inputStream = new FileInputStream(outputPath);
            if (inputStream != null) {
                ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                Bitmap bitmap = safeImageProcessing.decodeFile(outputPath);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteBuffer);

                if (photoFileExtention.equals(".jpg")) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteBuffer);
                } else if (photoFileExtention.equals(".jpeg")) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteBuffer);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteBuffer);
                }
                int buffSize = 1024;
                byte[] buff = new byte[buffSize];
                int len = 0;
                while ((len = inputStream.read(buff)) != -1) {
                    byteBuffer.write(buff, 0, len);
                }

                Bundle bundle = new Bundle();

                bundle.putString("url", outputPath);
                bundle.putBoolean("Flag", isCheckForGallany);
                bundle.putString("extention", photoFileExtention);
                SD_Image_editting_DMS fragment = new SD_Image_editting_DMS();
                fragment.setArguments(bundle);
                // The target fragment and request code 100 are how the editor's result finds its
                // way back to the code-100 branch of onActivityResult.
                fragment.setTargetFragment(Create_MPOS_Attachment_Fragment.this, 100);
                fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                // Uses the FragmentManager captured in onCreateView, not the child manager, so the
                // dialog lives alongside this fragment.
                fragment.show(fragmentManager, "Image Editing");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the content behind the Uri into the cache directory under its display name and
     * returns that cache path. A later pick with the same display name overwrites the earlier
     * copy. The path is returned even if the copy throws, and in that case the file may be missing
     * or partial.
     */
    public String getPathForAdvanceVersion(Uri fullPhotoUri) {

        Cursor returnCursor = getActivity().getContentResolver().query(fullPhotoUri, null, null, null, null);
        /*
         * Get the column indexes of the data in the Cursor,     * move to the first row in the Cursor, get the data,     * and display it.     */
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        // Wrapping the display name in File and taking getName keeps only its last segment, so the
        // copy cannot land outside the cache directory.
        String name = new File(returnCursor.getString(nameIndex)).getName();
        String size = (Long.toString(returnCursor.getLong(sizeIndex)));
        File file = new File(getActivity().getCacheDir(), name);
        try {
            InputStream inputStream = getActivity().getContentResolver().openInputStream(fullPhotoUri);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            int maxBufferSize = 1 * 1024 * 1024;
            int bytesAvailable = inputStream.available();

            // The buffer is capped at 1 MiB. For example, 5,000,000 available bytes gives
            // 1,048,576, and 4,000 gives 4,000. Since read loops until -1, the size affects only
            // the chunking, not how much is copied.
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            // a zero-length buffer would never advance the read loop
            if (bufferSize <= 0) {
                bufferSize = 1024;
            }

            final byte[] buffers = new byte[bufferSize];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            Log.e("File Size", "Size " + file.length());
            inputStream.close();
            outputStream.close();
            Log.e("File Path", "Path " + file.getPath());
            Log.e("File Size", "Size " + file.length());
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
        return file.getPath();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Maps a Uri to a filesystem path. For a document Uri on API 19+, an external-storage id such
     * as "primary:DCIM/a.jpg" becomes the storage root plus "/DCIM/a.jpg". A downloads id becomes
     * a public_downloads content Uri. A media id becomes a query on the image, video or audio
     * table with "_id=?".
     */
    public static String getCapturedVideoFilePath(Context context, Uri uri) throws URISyntaxException {
        String selection = null;
        String[] selectionArgs = null;
        // Uri is different in versions after KITKAT (Android 4.4), we need to deal with different Uris.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        // Content Uris, including ones rewritten above, are resolved by querying the DATA column
        // of the first row. Any exception in the query is swallowed and ends in null. File Uris
        // return their path directly, and every other scheme returns null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * These three helpers compare the Uri authority with the fixed document provider names that
     * getCapturedVideoFilePath uses to pick a branch.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Checks the pages in flow order and reopens the first one that fails, through call_Screen
     * with indices 0 to 3. Only when all pass and a network is up does it call CreateIssueTask
     * with this fragment as callback, which later answers in onIssue.
     */
    private void checkValidation() {
        MPOS_Create_Issue_Model create_issue_model = spcl_application.getMpos_create_issue_model();
        if (!ChekPointPage(create_issue_model)) {
            call_Screen(0);
        } else if (!CheckActionPage(create_issue_model)) {
            call_Screen(1);

        } else if (!CheckActionProcessPage(create_issue_model)) {
            call_Screen(2);
        } else if (!CheckActionRaisedByPage(create_issue_model)) {
            call_Screen(3);
        } else {
            if (checkConnection(getActivity())) {
                new CreateIssueTask().createMPOS_Issue(getActivity(), true, create_issue_model, this);
                System.out.println("Json Request Data  " + create_issue_model.getJsonRequest(create_issue_model) + " priority" + create_issue_model.getPriorityId());

            } else {
                toastMsg(getResources().getString(R.string.no_internet_connection_msg));

            }
        }
    }

    /**
     * Passes when the raised-by value is non-empty.
     */
    private boolean CheckActionRaisedByPage(MPOS_Create_Issue_Model create_issue_model) {
        boolean IssueRaisedByPage = false;
        if (!TextUtils.isEmpty(create_issue_model.getActionRaisedBy())) {
            return true;
        }
        return IssueRaisedByPage;
    }

    /**
     * Passes when a complete-by date string is present. Its format is not checked.
     */
    private boolean CheckActionProcessPage(MPOS_Create_Issue_Model create_issue_model) {
        boolean ActionProcessPage = false;
        if (!TextUtils.isEmpty(create_issue_model.getCompleteByDate())) {
            return true;
        }
        return ActionProcessPage;
    }

    /**
     * Which field is required depends on isSpCpl_User: getActionBy when it is true,
     * getActionByGroupId otherwise.
     */
    private boolean CheckActionPage(MPOS_Create_Issue_Model create_issue_model) {
        boolean ActionByPage = false;
        if (create_issue_model.isSpCpl_User()) {
            if (!TextUtils.isEmpty(create_issue_model.getActionBy())) {
                return true;
            }
        } else {
            if (!TextUtils.isEmpty(create_issue_model.getActionByGroupId())) {
                return true;
            }
        }
        return ActionByPage;
    }

    /**
     * Both the point discussed and the action suggested must be non-empty. TextUtils.isEmpty
     * already treats null as empty, so the explicit null checks do not change the result.
     */
    private boolean ChekPointPage(MPOS_Create_Issue_Model create_issue_model) {
        boolean PointObservationPage = false;
        if (create_issue_model.getPointDiscussed() != null && create_issue_model.getActionSuggested() != null &&
                !TextUtils.isEmpty(create_issue_model.getPointDiscussed()) && !TextUtils.isEmpty(create_issue_model.getActionSuggested())) {
            return true;
        }
        return PointObservationPage;
    }

    /**
     * Returns true only for an active network of type WIFI or MOBILE. Any other active type, such
     * as ethernet, returns false, as does having no active network.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes this fragment and pops the back stack, then adds the failing page into
     * body_container with slide animations and shows "Fill All Data.". Index 0 is the main page, 1
     * action-by, 2 action-process and 3 raised-by. Other values only remove and pop.
     */
    private void call_Screen(int positions) {
        // Attach it to main screen
        FragmentManager fm = getActivity().getSupportFragmentManager();

        FragmentTransaction tx = fm.beginTransaction();
        tx.remove(this);
        tx.commit();
        fm.popBackStack();

        switch (positions) {
            case 0:
                Create_MPOS_Main_Page_Fragment create_mpos_main_page_fragment = new Create_MPOS_Main_Page_Fragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ActionSuggestion", true);
                getFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.body_container, create_mpos_main_page_fragment)
                        .addToBackStack("back")
                        .commit();

                toastMsg("Fill All Data.");
                break;
            case 1:
                Create_MPOS_Action_By_Fragment create_mpos_action_by_fragment = new Create_MPOS_Action_By_Fragment();
                Bundle bundle1 = new Bundle();
                getFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.body_container, create_mpos_action_by_fragment, "back")
                        .addToBackStack("back")
                        .commit();
                toastMsg("Fill All Data.");
                break;
            case 2:
                Create_MPOS_Action_Process_Fragment create_mpos_action_process_fragment = new Create_MPOS_Action_Process_Fragment();
                Bundle bundle2 = new Bundle();
                getFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.body_container, create_mpos_action_process_fragment, "back")
                        .addToBackStack("back")
                        .commit();
                toastMsg("Fill All Data.");

                break;
            case 3:


                Create_MPOS_Raised_By_Fragment create_mpos_raised_by_fragment = new Create_MPOS_Raised_By_Fragment();
                Bundle bundle3 = new Bundle();
                getFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.body_container, create_mpos_raised_by_fragment, "back")
                        .addToBackStack("back")
                        .commit();

                toastMsg("Fill All Data.");
                break;
            default:
                break;
        }
    }


    @Override
    public void onIssue(String jsonStr) {
        try {
            JSONObject jsonObjectPanel = new JSONObject(jsonStr);
            boolean isSuccessful;
            isSuccessful = jsonObjectPanel.getBoolean("IsSuccessful");
            String message = jsonObjectPanel.getString("Message");

            toastMsg(message);

            StringBuffer pointActionById = new StringBuffer();
            String actionPointId = "";

            if (isSuccessful) {
                JSONArray jsonArray = jsonObjectPanel.getJSONArray("Data");
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    actionPointId = jsonObject.getString("ActionPointId");
                    pointActionById.append(actionPointId + ":" + jsonObject.getString("PointActionbyId") + ";");
                }


                ImgeUpload(true, actionPointId, pointActionById.toString());

                Constants.checkForDialog = false;

            } else {
                // On failure, the user is logged out when checkForTokenInvalid recognises the
                // message. Any JSON parsing exception is printed and nothing else happens.
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Queues one offline request row per attachment, images first and then documents, all tagged
     * with GUID. The fourth argument is "true" for images and "false" for documents. Each row's
     * fields are built by UploadImageModel.generateJSONRequest. A failure on one item is printed
     * and the loop moves on to the next.
     */
    private void ImgeUpload(boolean isSuccess, String actionPointUuuid, String pointActionById) {
        ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_anr_image_attachments_model;
        ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_anr_document_attachments_model;

        sd_best_practices_anr_image_attachments_model = new ArrayList<SD_Best_Practices_Image_Attachments_Model>();
        sd_best_practices_anr_document_attachments_model = new ArrayList<SD_Best_Practices_Document_Attachments_Model>();

        if (create_issue_model.getList_Image_Attach() != null) {
            sd_best_practices_anr_image_attachments_model = create_issue_model.getList_Image_Attach();
        }
        if (create_issue_model.getList_Doc_Attach() != null) {
            sd_best_practices_anr_document_attachments_model = create_issue_model.getList_Doc_Attach();

        }

        try {
            if (isSuccess) {

                for (int i = 0; i < sd_best_practices_anr_image_attachments_model.size(); i++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();

                        uploadImageModel.setBase64String(sd_best_practices_anr_image_attachments_model.get(i).getImageBase64());
                        uploadImageModel.setFileName(sd_best_practices_anr_image_attachments_model.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(actionPointUuuid);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(sd_best_practices_anr_image_attachments_model.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById((pointActionById));
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                for (int i = 0; i < sd_best_practices_anr_document_attachments_model.size(); i++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();

                        uploadImageModel.setBase64String(sd_best_practices_anr_document_attachments_model.get(i).getFileBase64());
                        uploadImageModel.setFileName((sd_best_practices_anr_document_attachments_model.get(i).getFileName()));
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(actionPointUuuid);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(sd_best_practices_anr_document_attachments_model.get(i).getDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById((pointActionById));
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // If Wifi is connected then start background service to upload files
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent i = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(i);
                }

                Constants.checkForDialog = false;
                // With flags 0, popBackStackImmediate removes every entry above the one named
                // "IssueMainPage" and leaves that entry on the stack. If no such entry exists,
                // nothing is popped.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Opens the Reference page like the Next button, but this fragment is neither removed nor
     * popped. It commits an empty transaction and adds the page on top under back-stack name
     * "Attachment".
     */
    private void laftSwipe() {
        CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
        Create_MPOS_Reference_Fragment certificate_fragment = new Create_MPOS_Reference_Fragment();

        // Attach it to main screen
        FragmentManager fmc = getActivity().getSupportFragmentManager();

        FragmentTransaction txc = fmc.beginTransaction();
        txc.commit();
        getFragmentManager()
                .beginTransaction()
                .add(R.id.fl_actionInspection, certificate_fragment)
                .addToBackStack("Attachment")
                .commit();
    }

    /**
     * Follows the same remove-pop-add sequence as the Previous button, opening the Raised By page
     * in fl_actionInspection.
     */
    private void rightSwap() {
        Create_MPOS_Raised_By_Fragment create_mpos_raised_by_fragment = new Create_MPOS_Raised_By_Fragment();
        Bundle bundle = new Bundle();

        create_mpos_raised_by_fragment.setArguments(bundle);

        // Attach it to main screen
        FragmentManager fm = getActivity().getSupportFragmentManager();

        FragmentTransaction tx = fm.beginTransaction();
        tx.remove(Create_MPOS_Attachment_Fragment.this);
        tx.commit();
        fm.popBackStack();

        getFragmentManager()
                .beginTransaction()
                .add(R.id.fl_actionInspection, create_mpos_raised_by_fragment)
                .addToBackStack("back")
                .commit();
    }

    private void focusOnView(final ScrollView scroll, final View view, boolean top) {
        // Posting to a Handler on the main looper defers the scroll until after pending layout
        // passes, so getTop reads a measured position.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (top) {
                    scroll.scrollTo(0, view.getTop());
                } else {
                    scroll.scrollTo(view.getBottom(), 0);
                }
            }
        });
    }

    private void toastMsg(String msg) {
        // Uses getContext, so it depends on the fragment still being attached when a toast is
        // requested.
        new GlobalToast().showToastMessage(getContext(), msg);
    }

    @Override
    public void discardTransaction(boolean b) {
         // Called from the discard bottom sheet. It pops the activity back stack whatever the
         // boolean is.
         getActivity().getSupportFragmentManager().popBackStack();

    }

    private boolean checkForAttachmentsCount() {
        // Returns true for any number of attachments, so each attach path goes ahead and the
        // max-attachments toasts are not shown.
        return true;
    }
}
