/*
 * Collects image and document attachments for an inspection point observation that is built over
 * several steps, then moves the user to the step before or after it. The two attachment lists
 * start as copies of the lists held by the issue model on the application object, and each Save
 * writes the fragment's list back to that model so that other steps and the upload code see it. A
 * camera photo, gallery image or picked file comes back through an activity result. An image is
 * then passed to an image-editing dialog, whose result with request code 100 sets the pending
 * bitmap and path, and Save turns that pending item into a list entry. After the issue is created,
 * the response handler queues every attachment as an offline file request that is tied to the new
 * action point ids.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation;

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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import androidx.appcompat.widget.AppCompatTextView;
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
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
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
 * Registers as an Observer on the two shared models, listens to the photo-or-document picker
 * dialog, receives the issue-creation response through onIssue, and receives the discard choice
 * through discardTransaction.
 */
public class Create_IPOS_Attachment_Fragment extends Fragment implements View.OnClickListener, Observer, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, OnRecylerViewClickable, onAddIssue, Transaction_interface {
    private View view;
    RelativeLayout imageView_Next;
    RelativeLayout imageView_Previous;
    private RelativeLayout relativeLayoutAttachImage, relativeLayoutAttachDocument, relativeLayoutSave, relativeLayoutDetailsSection, rlImageList,rlTop,rlMains;
    private ImageView imageView,img_Dones,img_cancel,img_Back;
    private CustomTextView customTextViewAttachments;
    /**
     * Request code for the gallery picker. onActivityResult tests the literal 1, so the two must
     * stay equal.
     */
    private static final int PICK_IMAGE = 1;
    /**
     * Request code for the document chooser. onActivityResult tests the literal 3, so this must
     * stay equal to it.
     */
    private static final int REQUEST_PATH = 3;
    /**
     * Request code for the camera capture. Both onActivityResult and the registered launcher
     * callback treat a RESULT_OK for it as a new photo.
     */
    private static final int CAMERA_REQUEST = 1888;
    private FragmentManager fragmentManager;
    /**
     * curFileName holds the display name of a document waiting for Save. An empty string, null or
     * the text "null" all mean that no document is pending.
     */
    private String curFileName, curFilePath;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private GenericImageViewAttachmentAdapter sd_best_practices_image_attachments_adapter;
    private RecyclerView recyclerViewAttachments;
    private RecyclerView.LayoutManager mLayoutManager;
    private SafeImageProcessing safeImageProcessing;
    private boolean isImageSet = false;
    /**
     * This list is handed to the image adapter and to the issue model by reference, so adding to
     * it changes what both of them see.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    /**
     * This list is handed to the document adapter and, after a Save, to the issue model by
     * reference.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    /**
     * Holds the edited image waiting for Save. When it is non-null and isImage is true, Save adds
     * an image entry and then sets it back to null so the same image is not added twice.
     */
    private Bitmap bitmap;
    private SPCL_Application spcl_application;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private MPOS_Create_Issue_Model create_issue_model;
    /**
     * Time of the last accepted tap on an attach button, from SystemClock.elapsedRealtime(). The
     * image and document buttons share it for the one-second debounce.
     */
    private long mLastClickTime = 0;
    /**
     * Chooses which branch Save runs. True adds the pending bitmap as an image, and false adds the
     * pending document named by curFileName.
     */
    private boolean isImage = false;
    /**
     * fileName is the full path of the pending image or document. udpatedFileName is the part
     * after the last slash and becomes the image entry's file name.
     */
    private String fileLocation = "", encodedImage = "", fileName = "", udpatedFileName = "", mCurrentPhotoPath = "";
    private InputMethodManager inputManager;
    private CreateHandSkillTrainingModel createHandSkillTrainingModel;
    private inAttachment attachment;
    /**
     * URI that the camera writes into. It is kept in the saved state so a camera result that
     * arrives after the fragment is recreated can still be resolved.
     */
    private Uri picUri;
    private EditText editTextDescription;
    private ScrollView sc_View;
    private Bundle bundle;
    /**
     * Generated once per view creation. Every offline file request queued by ImgeUpload is stored
     * under this value, which groups them for one issue.
     */
    private String GUID;
    /**
     * Observation types loaded from the local database. The Next button looks up the current type
     * here to decide whether an attachment is required.
     */
    private ArrayList<UserGroups> observationTypeList = new ArrayList<>();
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_UniversalFunctions universalFunctions;
    private URIModel uriModel;
    Context context;
    private CustomTextView txt_up_images, txt_up_files, txtview_Lable_Spacl_Extenal, txt_next;
    LinearLayout lin_up_images, lin_up_files;
    private RelativeLayout rlList;
    CustomTextView txt_files_count, txt_images_count;
    CustomTextView count_attach;
    String shade_Five, shade_One, shade_Two, shade_Three, shade_Four, shade_Six;
    private CustomTextView tv_icupload;

    CustomTextView textView_Status;
    CustomTextView textView_Title;
    View v_images, v_files;
    private RecyclerView recyclerViewImagesList;
    String spinnerValue, colorTheme;
    AppCompatTextView locationDetailsTextCount;
    ActivityResultLauncher<Intent> activityResultLauncherForCamera;
    /**
     * Extension, including the dot, of the image being prepared. It is set before setupForUpload,
     * which uses it to choose the compression format and passes it to the editor as "extention".
     */
    String photoFileExtention = "";

    public Create_IPOS_Attachment_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is stored for the ContextCompat colour lookups in the tab handlers and in
        // showImage and showFiles.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fontTheme is applied before the layout is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.update_inspection_point_observation_attachment, container, false);
        uriModel = new URIModel();

        // A new GUID on every onCreateView means attachments queued after the view is recreated
        // are grouped under a different value.
        GUID = UUID.randomUUID().toString();
        bundle = getArguments();

        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Both shared models get this fragment as an observer here. onDestroyView removes it
        // again, so these two calls and the two removals must stay paired.
        create_issue_model = spcl_application.getMpos_create_issue_model();
        create_issue_model.addObserver(this);
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);

        // addAll copies the elements into this fragment's own lists. The model keeps its previous
        // list objects until Save hands these lists back through setList_Image_Attach or
        // setList_Doc_Attach.
        if (create_issue_model.getList_Image_Attach() != null)
            imageAttachmentsArrayList.addAll(create_issue_model.getList_Image_Attach());

        if (create_issue_model.getList_Doc_Attach() != null)
            documentAttachmentsArrayList.addAll(create_issue_model.getList_Doc_Attach());
        // Kept for setupForUpload, which shows the image-editing dialog through this manager.
        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        spcl_application = (SPCL_Application) getActivity().getApplication();

        // Loaded from the database each time the view is created. It stays empty if the table has
        // no rows, and then the Next check never finds the type.
        observationTypeList = spcl_databaseHandler.getMeetingTypeInspectionObservationType();

        // initializeUI must run before the code below, because rlImageList, lin_up_images,
        // lin_up_files, the tab views and the themed views are all looked up there.
        initializeUI();
        img_Dones = view.findViewById(R.id.img_Dones);
        img_cancel = view.findViewById(R.id.img_cancel);
        img_Back = view.findViewById(R.id.img_Back);

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The discard sheet appears only while Constants.checkForDialog is true. When it
                // is false the tap does nothing, and discardTransaction is what sets it false.
                if (Constants.checkForDialog) {
                    // Show the BottomSheetDialogFragment
                    IPO_Discard_Transaction_Bottomsheet bottomSheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_IPOS_Attachment_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    bottomSheet.setArguments(bundle);
                    bottomSheet.show(getChildFragmentManager(), "");
                }
            }
        });


        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.checkForDialog) {
                    // Show the BottomSheetDialogFragment
                    IPO_Discard_Transaction_Bottomsheet bottomSheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_IPOS_Attachment_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    bottomSheet.setArguments(bundle);
                    bottomSheet.show(getChildFragmentManager(), "");
                }
            }
        });




        // The done icon has an empty click handler, so tapping it does nothing. It is still looked
        // up because applyTheme tints it.
        img_Dones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        imageView_Previous = view.findViewById(R.id.imageView_Previous);
        imageView_Next = view.findViewById(R.id.imageView_Next);

        imageView_Next.setVisibility(View.VISIBLE);
        imageView_Previous.setVisibility(View.VISIBLE);

        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to the raised-by step: it removes this fragment, pops the top
                // back-stack entry, then adds a new raised-by fragment to fl_actionInspection
                // under the back-stack name "back".
                Create_IPOS_Raised_By_Fragment fragment = new Create_IPOS_Raised_By_Fragment();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(Create_IPOS_Attachment_Fragment.this);
                transaction.commit();
                fm.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
            }
        });

        imageView_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Integer.parseInt throws NumberFormatException if the model's observation type id
                // is null or not numeric. Nothing here catches it, so a click with no valid type
                // selected would end in that exception.
                int observationTypeId = Integer.parseInt(create_issue_model.getObservationTypeId());
                String observationTypeValue = "";
                // Every element is checked, so if two entries share the key the last one wins. If
                // no entry matches, observationTypeValue stays empty and the attachment rule below
                // does not apply.
                for (int iter = 0; iter < observationTypeList.size(); iter++) {
                    if (observationTypeId == observationTypeList.get(iter).getKey()) {
                        observationTypeValue = observationTypeList.get(iter).getValueConstant().trim();
                    }
                }
                // Only for the type whose value constant equals "SWN", ignoring case, must at
                // least one image or document exist. For example, with both lists empty the user
                // gets a toast and stays here, while one image is enough to continue.
                if (observationTypeValue.equalsIgnoreCase("SWN")) {
                    if (imageAttachmentsArrayList.isEmpty() && documentAttachmentsArrayList.isEmpty()) {
                        toastMsg("Add at least one attachment");
                    } else {
                        // The static flag is cleared before the reference point step is created,
                        // for that step to read. Both Next branches do the same.
                        CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                        Create_IPOS_Reference_Point_Fragment fragment = new Create_IPOS_Reference_Point_Fragment();
                        Bundle bundle = new Bundle();
                        fragment.setArguments(bundle);
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = fm.beginTransaction();
                        transaction.remove(Create_IPOS_Attachment_Fragment.this);
                        transaction.commit();
                        fm.popBackStack();
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                    }
                } else {
                    CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                    Create_IPOS_Reference_Point_Fragment fragment = new Create_IPOS_Reference_Point_Fragment();
                    Bundle bundle = new Bundle();
                    fragment.setArguments(bundle);
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.remove(Create_IPOS_Attachment_Fragment.this);
                    transaction.commit();
                    fm.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                }
            }
        });

        rlMains = view.findViewById(R.id.rlMains);
        // The same swipe listener is put on the root layout, the image list area and the scroll
        // view, so a horizontal fling on any of them moves to the step before or after.
        rlMains.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        rlImageList.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        sc_View = view.findViewById(R.id.sc_View);
        sc_View.setOnTouchListener(new OnSwipeTouchListener(getActivity()));


        // The callback repeats the camera handling in onActivityResult for a launcher result. It
        // is registered here, in onCreateView, while the fragment is still in the CREATED state.
        activityResultLauncherForCamera = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {
                // Only RESULT_OK is handled. A cancelled capture leaves the pending bitmap and the
                // details section as they were.
                if (o.getResultCode() == Activity.RESULT_OK) {
                    System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");
                    isImageSet = true;
                    // API 24 and above take this first branch. The path comes from
                    // mCurrentPhotoPath, which createImageFile stores with a "file:" prefix so
                    // that Uri.parse gives a file URI whose getPath is the absolute path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


                        Uri imageUri = Uri.parse(mCurrentPhotoPath);
                        File file = new File(imageUri.getPath());

                        // When checkImageFileSize returns true, the editor is not opened and
                        // bitmap is cleared, so Save adds nothing. Otherwise the photo goes to the
                        // editing dialog.
                        if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(imageUri))) {
                            setupForUpload(safeImageProcessing.getRealPathFromURI(imageUri), false);
                        } else {
                            bitmap = null;
                        }



                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            Uri imageUri = picUri;
                            Log.v("Path : ", safeImageProcessing.getRealPathFromURI(imageUri));

                            if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(imageUri))) {
                                setupForUpload(safeImageProcessing.getRealPathFromURI(imageUri), false);
                            } else {
                                bitmap = null;
                            }

                        }

                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        Uri selectedImageUri = Uri.parse(picUri.toString());
                        Log.v("N7 Path : ", picUri.toString());
                        String filePath;

                        try {

                            filePath = getCapturedVideoFilePath(getActivity(), picUri);
                            setupForUpload(filePath, false);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                        try {
                            Uri imageUri = picUri;

                            Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(imageUri));

                            if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(imageUri))) {
                                setupForUpload(safeImageProcessing.getRealPathFromURI(imageUri), false);
                            } else {
                                bitmap = null;
                            }


                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    } else {
                        try {

                            Uri selectedImageUri = o.getData().getData();
                            Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));

                            if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri))) {
                                setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri), false);
                            } else {
                                bitmap = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The description area is shown after any RESULT_OK, even when the size check
                    // dropped the image.
                    relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
                }
            }
        });

        // The images tab highlights its own label and underline, darkens the files tab, and shows
        // only the image list. showImage does the same, but sets the underline with
        // setBackgroundColor.
        lin_up_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_up_images.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                v_images.setBackground(ContextCompat.getDrawable(context, R.color.colorPrimary));

                txt_up_files.setTextColor(ContextCompat.getColor(context, R.color.black));
                v_files.setBackground(ContextCompat.getDrawable(context, R.color.black));

                v_images.setVisibility(View.VISIBLE);
                v_files.setVisibility(View.GONE);
                rlImageList.setVisibility(View.VISIBLE);
                rlList.setVisibility(View.GONE);
            }
        });

        // The files tab is the mirror image of the images tab and matches showFiles.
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

        // The header background and the colours come from SPCL_UniversalFunctions. applyTheme
        // parses both strings as colours.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        colorTheme = universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();

        applyTheme(colorTheme, shade_Five);

        // Attaches the character counter to the description field.
        textChangeListner();
        textView_Status.setVisibility(View.VISIBLE);
        // The status line joins the inspection number and status from the shared action request
        // model, for example "Inspection Id: 12 Status: Open".
        textView_Status.setText("Inspection Id: " + actionRequestDetails_model.getMeetingNumber() + " Status: " + actionRequestDetails_model.getMeetingStatus());

        // Set the view to detect key events
        view.setFocusableInTouchMode(true);
        // The root view needs focus to receive key events, which is why it is made focusable in
        // touch mode first.
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of the back key is handled. It always returns true, which
                // consumes the key even when no dialog is shown because checkForDialog is false.
                // Every other key event, including the back key-down, returns false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (Constants.checkForDialog) {
                        // Show the BottomSheetDialogFragment
                        IPO_Discard_Transaction_Bottomsheet bottomSheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_IPOS_Attachment_Fragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        bottomSheet.setArguments(bundle);
                        bottomSheet.show(getChildFragmentManager(), "");
                    }

                    return true;
                }
                return false;
            }
        });

        return view;
    }


    /**
     * Tints the header icons, the texts and the upload icon with colorTheme, and paints both
     * attach buttons with shade_Five. Color.parseColor throws IllegalArgumentException for a
     * string it cannot parse, for example an empty one.
     */
    public void applyTheme(String colorTheme, String shade_Five) {
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        img_Dones.setColorFilter(Color.parseColor(colorTheme));
        img_cancel.setColorFilter(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        textView_Title.setTextColor(Color.parseColor(colorTheme));

        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shade_Five));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shade_Five));
        tv_icupload.setTextColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Called on creation when images already exist and before each image Save, so the list that
     * grows is the one the user sees.
     */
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

    /**
     * Called before each document Save, so the document list is the one shown.
     */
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

    private void textChangeListner() {
        editTextDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 100, for example "42/100" after 42 characters. The
                // counter only displays. The length check happens on Save, which rejects more than
                // 2000 characters.
                locationDetailsTextCount.setText(editable.toString().length() + "/100");
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The models live on the application object and keep references to their observers.
        // Removing this fragment here stops them from holding it after its view is destroyed.
        create_issue_model.deleteObserver(this);
        actionRequestDetails_model.deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static Constants.checkIssue flag is reset every time this fragment resumes.
        Constants.checkIssue = false;
        System.out.println("@@ onResume is called");
    }


    private void initializeUI() {
        rlTop = view.findViewById(R.id.rlTop);
        textView_Status = view.findViewById(R.id.textView_Status);
        // A vertical LinearLayoutManager for the document list. The image list gets its own
        // manager further down, because one manager cannot serve two RecyclerViews.
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // The document adapter receives the same list object that Save adds to, and this fragment
        // as its click listener. notifyDataSetChanged after each add refreshes it.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), documentAttachmentsArrayList, Create_IPOS_Attachment_Fragment.this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);
        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);
        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);
        imageView = (ImageView) view.findViewById(R.id.imageView_Preview);
        relativeLayoutDetailsSection = (RelativeLayout) view.findViewById(R.id.rlDescription);
        customTextViewAttachments = (CustomTextView) view.findViewById(R.id.textView_Attachments_Label);

        rlImageList = view.findViewById(R.id.rlImageList);
        rlList = view.findViewById(R.id.rlList);
        txt_up_files = view.findViewById(R.id.txt_up_files);
        txt_up_images = view.findViewById(R.id.txt_up_images);
        lin_up_images = view.findViewById(R.id.lin_up_images);
        lin_up_files = view.findViewById(R.id.lin_up_files);
        v_images = view.findViewById(R.id.v_images);
        v_files = view.findViewById(R.id.v_files);
        txt_files_count = view.findViewById(R.id.txt_files_count);
        txt_images_count = view.findViewById(R.id.txt_images_count);
        textView_Title = view.findViewById(R.id.textView_Title);

        editTextDescription = view.findViewById(R.id.editText_Description);

        locationDetailsTextCount = view.findViewById(R.id.locationDetailsTextCount);

        recyclerViewImagesList = view.findViewById(R.id.recyclerView_Images_List);
        txtview_Lable_Spacl_Extenal = (CustomTextView) view.findViewById(R.id.txtview_Lable_Spacl_Extenal);
        tv_icupload = (CustomTextView) view.findViewById(R.id.tv_icupload);
        txt_next = view.findViewById(R.id.txt_next);

        // Both branches write the two counts. Only a non-empty image list switches to the images
        // tab; otherwise the tab state comes from the layout.
        if (imageAttachmentsArrayList.size() != 0) {
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
            showImage();
        } else {
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
        }
        // The image adapter also shares the fragment's list object, so the add in Save followed by
        // notifyDataSetChanged is enough to show a new image.
        sd_best_practices_image_attachments_adapter = new GenericImageViewAttachmentAdapter(getActivity(), imageAttachmentsArrayList);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewImagesList.setLayoutManager(linearLayoutManager2);
        recyclerViewImagesList.setAdapter(sd_best_practices_image_attachments_adapter);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_Attach_Image:
                // Debounce: a tap less than 1000 ms after the last accepted tap is ignored. For
                // example, with a tap accepted at 5000 ms, a tap at 5600 ms returns early and one
                // at 6100 ms is accepted and becomes the new reference.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // If the permission check returns true, the directory is created and the camera
                // opened. On Android R and above the camera opens even when it returns false.
                // Below R, with a false result, the camera is not opened.
                if (checkForAttachmentsCount()) {
                    isImage = true;
                    if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        universalFunctions.createDirectory();
                        callToCamera();
                    } else {
                        String errorMsg = getResources().getString(R.string.app_not_work_desired);
                    }
                } else {
                    toastMsg(getResources().getString(R.string.max_attachments_error_msg));
                }
                break;

            // The document button opens a two-choice dialog, and onItemSelected receives the
            // choice. isImage is set true here, and callToAttachedDocument sets it false if the
            // user goes on to pick a document.
            case R.id.rl_Attach_Document:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (checkForAttachmentsCount()){
                    isImage = true;
                    callToOpenPhotoPickerDialog();
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
                break;

            case R.id.rl_Save:
                // A description over 2000 characters stops the Save with a toast. The pending item
                // and the text are kept so the user can shorten it.
                if(editTextDescription.getText().toString().length() > 2000){
                    toastMsg("Description Characters length should be 2000 only.");
                } else{
                    if (isImage) {
                        // Only an image that came back from the editor (request code 100) sets
                        // bitmap. Without one, the image branch adds nothing, but the description
                        // is still cleared below.
                        if (bitmap != null) {
                            try {
                                showImage();
                                SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                FileInputStream fis = new FileInputStream(new File(fileName));
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                byte[] buf = new byte[1024];
                                // The bitmap is decoded again from fileName, the path the editor
                                // returned, so the stored preview is the edited file.
                                bitmap = safeImageProcessing.decodeFile(fileName);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                int n;
                                while (-1 != (n = fis.read(buf)))
                                    baos.write(buf, 0, n);

                                sd_best_practices_image_attachments_model.setBitmap(bitmap);
                                sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                                sd_best_practices_image_attachments_model.setFileName(udpatedFileName);
                                // The image model's base64 field receives the file path held in
                                // fileName. ImgeUpload later passes this value to setBase64String.
                                sd_best_practices_image_attachments_model.setImageBase64(fileName);
                                sd_best_practices_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());

                                // The entry is appended, the list is handed to the issue model,
                                // and the adapter is refreshed. Clearing bitmap afterwards stops a
                                // second Save from adding the same image again.
                                imageAttachmentsArrayList.add(sd_best_practices_image_attachments_model);
                                System.out.println(" Check Image duplication " + imageAttachmentsArrayList.size());
                                create_issue_model.setList_Image_Attach(imageAttachmentsArrayList);
                                sd_best_practices_image_attachments_adapter.notifyDataSetChanged();

                                bitmap = null;

                                txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                                txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else{
                        // A document is pending only when curFileName is non-empty and is not the
                        // text "null". The request-code 3 handler clears it when checkFileSize
                        // rejects the file.
                        if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
                            showFiles();
                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                            try {
                                FileInputStream fis = new FileInputStream(new File(fileName));

                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                byte[] buf = new byte[1024];
                                int n;
                                while (-1 != (n = fis.read(buf)))
                                    baos.write(buf, 0, n);

                                byte[] bbytes = baos.toByteArray();
                                Base64.encodeToString(bbytes, Base64.DEFAULT);
                                // The document model's base64 field receives the path in fileName.
                                // isImageFile is set false, and this path is what ImgeUpload sends
                                // as the base64 string.
                                sd_best_practices_document_attachments_model.setFileBase64(fileName);
                                sd_best_practices_document_attachments_model.setImageFile(false);
                                sd_best_practices_document_attachments_model.setFileName(curFileName);
                                sd_best_practices_document_attachments_model.setDescription(editTextDescription.getText().toString().trim());

                                documentAttachmentsArrayList.add(sd_best_practices_document_attachments_model);
                                sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                                create_issue_model.setList_Doc_Attach(documentAttachmentsArrayList);
                                // Clearing curFileName means a second Save without a new pick adds
                                // no duplicate entry.
                                curFileName = "";
                                txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
                                txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // After any Save within the length limit, the description is cleared and the
                    // keyboard hidden, whether or not an item was added.
                    editTextDescription.setText("");
                    inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
                }
                break;
        }
    }

    @Override
    public void onItemSelected(DialogFragment dialog, int which, String value) {
        // The index follows R.array.select_photo_options: 0 opens the gallery and 1 opens the
        // document chooser. The permission handling matches the camera button, except that below R
        // a refused permission shows a toast.
        if (which == 0) {
            if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                universalFunctions.createDirectory();
                callToGoGallery();
            } else {
                if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    universalFunctions.createDirectory();
                    callToGoGallery();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        callToGoGallery();
                    } else {
                        String errorMsg = getResources().getString(R.string.app_not_work_desired);
                        toastMsg(errorMsg);

                    }
                }
            }
        } else if (which == 1) {
            if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                if (checkForAttachmentsCount()) {
                    callToAttachedDocument();
                } else {
                    toastMsg(getResources().getString(R.string.max_attachments_error_msg));
                }
            } else if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                if (checkForAttachmentsCount()) {
                    callToAttachedDocument();
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                callToAttachedDocument();
            } else {
                String errorMsg = getResources().getString(R.string.app_not_work_desired);
                toastMsg(errorMsg);

            }
        }
    }

    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    private void callToOpenPhotoPickerDialog() {
        // The dialog reports back to this fragment through the SingleChoiceAlertDialogListener
        // methods. Its items come from the array resource under the "items" key.
        SingleChoiceAlertDialogFragment singleChoicePickerDialog = new SingleChoiceAlertDialogFragment(this);

        Bundle bundle = new Bundle();
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        singleChoicePickerDialog.setArguments(bundle);

        try {
            // A ClassCastException while showing the dialog is ignored, and the picker simply does
            // not appear.
            singleChoicePickerDialog.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
            // ignore
        }
    }

    private void callToGoGallery() {
        // API 19 and above pick from the external images collection, started from this fragment
        // with PICK_IMAGE. Below 19 the chooser is started by the activity, so its result reaches
        // the activity's onActivityResult instead of this fragment's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            getActivity().startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }

    private void callToCamera() {
        // The capture result comes back with CAMERA_REQUEST. Whatever file the camera writes must
        // be resolvable later from picUri or mCurrentPhotoPath.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above, createImageFile sets mCurrentPhotoPath. The camera gets a
            // FileProvider content URI, since file URIs cannot be shared with other apps from API
            // 24 on, and the camera is launched only if some app can handle the intent.
            try {
                File photoFile = createImageFile();
                Uri photoURI = FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp", photoFile);

                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                picUri = photoURI;
                if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // startActivityFromFragment routes the result to this fragment's
                    // onActivityResult with the same request code.
                    getActivity().startActivityFromFragment(this, cameraIntent, CAMERA_REQUEST);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 to 23 the camera writes to a file URI from SafeImageProcessing. picUri
            // keeps that URI for the result branches.
            try {
                picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);


            } catch (Exception e) {
                System.out.println("Exception 2 : " + e);
                e.printStackTrace();
            }
        } else {
            // Below API 19 there is no EXTRA_OUTPUT, so the result branch reads the image URI from
            // the returned intent.
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        }
    }

    private void callToAttachedDocument() {
        // Setting isImage false here makes Save take the document branch unless the picked file
        // turns out to be an image, in which case the request-code 3 handler sets it back to true.
        isImage = false;

        // Nine entries, and the PowerPoint type appears twice. The fixed loop bound of 9 below
        // depends on this count.
        String[] mimeTypes = {"application/pdf",
                "application/msword",
                "application/vnd.ms-powerpoint",
                "application/vnd.ms-excel",
                "text/plain",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .docx
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", //.pptx
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" //.xlsx
        };


        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            if (mimeTypes.length > 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
        } else {
            // Older versions take one type string: every entry followed by "|", for example
            // "application/pdf|application/msword|", and then the substring drops the final "|".
            String mimeTypesOld = "";
            for (int i = 0; i < 9; i++) {
                mimeTypesOld += mimeTypes[i] + "|";
            }
            intent.setType(mimeTypesOld.substring(0, mimeTypesOld.length() - 1));
        }
        // The result comes back to onActivityResult with REQUEST_PATH (3).
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir;
        // Android R and above use the app's own external Pictures folder. Older versions use the
        // public DCIM/Camera folder, which is created if it is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM
            ), "Camera");
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // The "file:" prefix lets the API 24 camera branch rebuild the absolute path with
        // Uri.parse and getPath.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }


    /**
     * picUri and mCurrentPhotoPath are stored in outState, picUri also in uriModel, a field of this instance.
     * onViewStateRestored reads it back from the saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uriModel.setImageUri(picUri);
        outState.putParcelable("picUri", picUri);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
            // When the saved bundle has no "mCurrentPhotoPath" key, the current value is kept.
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
            System.out.println("picuri : " + picUri);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is posted to ActivityResultBus first, whatever its request code or result
        // code.
        ActivityResultBus.getInstance().postQueue(new ActivityResultEvent(requestCode, resultCode, data));

        System.out.println("@@ Enter into the onActivityResult");

        // Request code 1 is the gallery pick. It needs RESULT_OK and a non-null intent, and the
        // picked URI is read from it.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            isImageSet = true;
            Uri selectedImageUri = data.getData();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                String photoFilePath;

                // On Android R and above the picked content is copied into the cache folder and
                // that copy's path is used. Below R, SafeImageProcessing.getPath resolves the URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Uri photoUri = data.getData();
                    photoFilePath = getPathForAdvanceVersion(photoUri);
                } else {
                    photoFilePath = safeImageProcessing.getPath(data.getData(), getActivity());
                }

                // If no usable path comes back (null, empty or the text "null"), the user sees the
                // invalid-image toast and nothing is pending.
                if (photoFilePath != null && !photoFilePath.isEmpty() && !photoFilePath.equals("null")) {
                    File photoFile = new File(photoFilePath);
                    // The extension is recorded before setupForUpload so that the compression
                    // format and the editor's "extention" argument match this image.
                    photoFileExtention = getFileExtension(photoFile);
                    Log.v("Path : ", photoFilePath);
                    // When checkFileSize returns true, the editor is skipped and bitmap is
                    // cleared. Otherwise the path goes to the editing dialog.
                    if (!universalFunctions.checkFileSize(photoFilePath)) {
                        setupForUpload(photoFilePath, false);
                    } else {
                        bitmap = null;
                    }
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }

            } else {
                // Below API 19 the file path is read from the media store DATA column. This is the
                // only place setupForUpload gets true for isFromOldGallery.
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getActivity().getContentResolver().query(selectedImageUri, filePath,
                        null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                c.close();
                Log.v("Path : ", picturePath);


                File photoFile = null;

                photoFile = new File(picturePath);
                photoFileExtention = getFileExtension(photoFile);
                if (!universalFunctions.checkFileSize(picturePath)) {
                    setupForUpload(picturePath, true);
                } else {
                    bitmap = null;
                }

            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");
            isImageSet = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


                // This depends on mCurrentPhotoPath from createImageFile in this instance or from
                // the restored state. The extension comes from the captured file's name, normally
                // ".jpg".
                Uri imageUri = Uri.parse(mCurrentPhotoPath);
                File file = new File(imageUri.getPath());
                photoFileExtention = getFileExtension(file);

                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(imageUri))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(imageUri), false);
                } else {
                    bitmap = null;
                }

            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Uri imageUri = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(imageUri));

                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(imageUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(imageUri), false);
                    } else {
                        bitmap = null;
                    }

                }

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                Uri selectedImageUri = Uri.parse(picUri.toString());
                Log.v("N7 Path : ", picUri.toString());
                String filePath;

                try {

                    filePath = getCapturedVideoFilePath(getActivity(), picUri);
                    setupForUpload(filePath, false);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                try {
                    Uri imageUri = picUri;
                    String filePath = getCapturedVideoFilePath(getActivity(), picUri);
                    File file = new File(filePath);
                    photoFileExtention = getFileExtension(file);


                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(imageUri));

                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(imageUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(imageUri), false);
                    } else {
                        bitmap = null;
                    }


                } catch (Exception e) {
                    e.printStackTrace();

                }

            } else {
                try {

                    Uri selectedImageUri = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));

                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri), false);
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
        }
        // This is a separate if and not part of the chain above. Request code 3 cannot match the
        // earlier codes, so at most one handler runs for a given result.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && data != null) {
            Uri selectedUri = data.getData();

            // The chosen document is always copied into the cache folder first, whatever the API
            // level, so a path is available for every kind of URI.
            String selectedPath = getPathForAdvanceVersion(selectedUri);

            String fileExtention = SPCL_UniversalFunctions.getFileExtension(new File(selectedPath));

            // A file with an image extension goes through the image editor instead of becoming a
            // document. photoFileExtention is not set here, so the compression choice uses the
            // previous value.
            if (fileExtention.equalsIgnoreCase(".jpg") || fileExtention.equalsIgnoreCase(".png") || fileExtention.equalsIgnoreCase(".jpeg") || fileExtention.equalsIgnoreCase(".gif") || fileExtention.equalsIgnoreCase(".bmp")) {
                isImage = true;
                if (selectedPath != null && !selectedPath.isEmpty() && !selectedPath.equals("null")) {
                    Log.v("Path : ", selectedPath);
                    if (!universalFunctions.checkFileSize(selectedPath)) {
                        setupForUpload(selectedPath, false);
                    } else {
                        bitmap = null;
                    }
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                }
            } else {


                // Any other extension becomes the pending document: fileName gets the cache path
                // and curFileName gets the file name. When checkFileSize returns true, all three
                // fields are cleared so that Save adds nothing.
                System.out.println("@# file pathe 11 : " + selectedPath);
                fileName = selectedPath;
                curFileName = new File(selectedPath).getName();
                isImage = false;
                if (universalFunctions.checkFileSize(selectedPath)) {
                    fileName = "";
                    curFileName = "";
                    curFilePath = "";
                }
            }

        }
        // The superclass is called last, after this fragment has handled the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static String getFileExtension(File file) {
        // Returns everything from the last dot, including the dot. For example, "photo.final.JPG"
        // gives ".JPG", and a name with no dot gives "". setupForUpload compares the result
        // case-sensitively, so ".JPG" falls through to PNG.
        String extension = "";
        String fileName = file.getName();
        int lastDotIndex = fileName.lastIndexOf(".");
        if (lastDotIndex == -1) {
            return extension; // No dot, so no extension
        }
        extension = fileName.substring(lastDotIndex);
        return extension;
    }

    public void setupForUpload(String fileLocation, boolean isFromOldGallery) {
        // The file is opened and decoded here. A FileNotFoundException or IOException is only
        // printed, and the editor is then not shown.
        try {
            FileInputStream fis = new FileInputStream(fileLocation);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            Bitmap bitmap = safeImageProcessing.decodeFile(fileLocation);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

            // The compression format follows photoFileExtention: ".jpg" and ".jpeg" use JPEG, and
            // every other value, including "", uses PNG.
            if (photoFileExtention.equals(".jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            } else if (photoFileExtention.equals(".jpeg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            }

            int n;
            while (-1 != (n = fis.read(buf)))
                baos.write(buf, 0, n);

            // The editor gets the source path as "url", the old-gallery flag as "Flag" and the
            // extension as "extention".
            Bundle args = new Bundle();
            args.putString("url", fileLocation);
            args.putBoolean("Flag", isFromOldGallery);
            args.putString("extention", photoFileExtention);

            SD_Image_editting_DMS sd_image_editting = new SD_Image_editting_DMS();
            sd_image_editting.setArguments(args);
            // Target request code 100 sends the editor's result back to this fragment's
            // onActivityResult, where the requestCode 100 branch sets the pending bitmap and path.
            sd_image_editting.setTargetFragment(this, 100);
            sd_image_editting.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            sd_image_editting.show(fragmentManager, "Image Editing");

        } catch (FileNotFoundException fo) {
            fo.printStackTrace();
        } catch (IOException io) {
            io.printStackTrace();
        }

    }


    public String getPathForAdvanceVersion(Uri uri) {
        // Copies the content behind the URI into the app cache folder under its display name and
        // returns that file's path. A file with the same name is overwritten, so picking two
        // documents with the same display name keeps only the latest copy.
        Cursor returnCursor =
                getActivity().getContentResolver().query(uri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        String fileName = returnCursor.getString(nameIndex);
        if (fileName != null) {
            // Only the last part of the display name is kept, so a name with slashes, for example
            // "x/y.pdf", is stored as "y.pdf".
            fileName = new File(fileName).getName();
        }
        String size = Long.toString(returnCursor.getLong(sizeIndex));
        File cacheDir = getActivity().getCacheDir();
        File file = new File(cacheDir, fileName);
        try {
            // The canonical path must sit directly inside the cache folder. Otherwise an
            // IOException is thrown and caught below, and no bytes are copied.
            if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            // The buffer is the smaller of available() and 1 MiB, with 1024 as the fallback. For
            // example, 300000 available gives 300000 bytes, 5 MB gives 1048576, and 0 gives 1024.
            // The loop copies the whole stream whatever the buffer size.
            int maxBufferSize = 1 * 1024 * 1024;
            int bytesAvailable = inputStream.available();

            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            // available() may report 0 for streams of unknown length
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
            // Any exception is logged and the cache path is still returned, so callers get a path
            // even when nothing was written to it.
            Log.e("Exception", e.getMessage());
        }
        return file.getPath();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Turns a content, document or file URI into a file system path, or null. Only API 19 and
     * above check for document URIs, and a non-numeric download id makes Long.valueOf throw out of
     * the method.
     */
    public static String getCapturedVideoFilePath(Context ctx, Uri origUri) throws URISyntaxException {

        final boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;

        String selection = null;
        String[] selectionArgs = null;
        Uri uri = origUri;

        if (needToCheckUri && DocumentsContract.isDocumentUri(ctx.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // External storage document ids are split at ":" and the second part is appended
                // to the storage root. For example, "primary:DCIM/a.jpg" gives the external
                // storage root plus "/DCIM/a.jpg".
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));

            } else if (isMediaDocument(uri)) {

                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // The part before ":" picks the image, video or audio collection, and the part
                // after becomes the _id argument. For any other type the document URI is queried
                // with that selection unchanged.
                final String type = split[0];

                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                selection = "_id=?";
                selectionArgs = new String[]{
                        split[1]
                };
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {

            String[] projection = {
                    MediaStore.Images.Media.DATA
            };

            // Content URIs are resolved through the DATA column. Any exception is swallowed, and
            // if there are no rows the method returns null.
            try {

                Cursor cursor = ctx.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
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
     * These three checks compare the URI authority with the external storage, downloads and media
     * document providers, and getCapturedVideoFilePath uses them to choose how to read the
     * document id.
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
     * Notifications from both observed models are received but change nothing here. Registering
     * and removing the observer has no other effect in this fragment.
     */
    @Override
    public void update(Observable observable, Object arg) {

    }


    /**
     * Checks the steps in order: point, action by, action process, raised by. The first failing
     * step's index, 0 to 3, goes to call_Screen. For example, with point text filled but no
     * action-by value, the check stops at step 1. When all pass and a network is up, the issue is
     * created with this fragment as the onIssue callback.
     */
    private void checkValidation() {
        MPOS_Create_Issue_Model mpos_create_issue_model = spcl_application.getMpos_create_issue_model();
        if (ChekPointPage(mpos_create_issue_model)) {
            if (CheckActionPage(mpos_create_issue_model)) {
                if (CheckActionProcessPage(mpos_create_issue_model)) {
                    if (CheckActionRaisedByPage(mpos_create_issue_model)) {
                        if (checkConnection(getActivity())) {
                            CreateIssueTask createIssueTask = new CreateIssueTask();
                            createIssueTask.createMPOS_Issue(getActivity(), false, mpos_create_issue_model, Create_IPOS_Attachment_Fragment.this);

                            System.out.println("Json Request Data  " + mpos_create_issue_model.getJsonRequest(mpos_create_issue_model)
                                    + " priority" + mpos_create_issue_model.getPriorityId());

                        } else {
                            String alertMsg = getResources().getString(R.string.no_internet_connection_msg);
                            toastMsg(alertMsg);

                        }
                    } else {
                        call_Screen(3);

                    }
                } else {
                    call_Screen(2);

                }
            } else {
                call_Screen(1);

            }
        } else {
            call_Screen(0);

        }

    }

    private boolean CheckActionRaisedByPage(MPOS_Create_Issue_Model mpos_create_issue_model) {
        boolean isTrue = true;
        if (TextUtils.isEmpty(mpos_create_issue_model.getActionRaisedBy())) {
            return false;
        }
        return isTrue;
    }

    private boolean CheckActionProcessPage(MPOS_Create_Issue_Model mpos_create_issue_model) {
        boolean isTrue = true;
        if (TextUtils.isEmpty(mpos_create_issue_model.getCompleteByDate())) {
            return false;
        }
        return isTrue;
    }

    private boolean CheckActionPage(MPOS_Create_Issue_Model mpos_create_issue_model) {
        boolean isTrue = true;
        // The user type decides which field is required: the single action-by value for one kind
        // of user, and the action-by group id for the other.
        if (mpos_create_issue_model.isSpCpl_User()) {
            if (TextUtils.isEmpty(mpos_create_issue_model.getActionBy())) {
                return false;
            }
        } else {
            if (TextUtils.isEmpty(mpos_create_issue_model.getActionByGroupId())) {
                return false;
            }
        }
        return isTrue;
    }

    private boolean ChekPointPage(MPOS_Create_Issue_Model mpos_create_issue_model) {
        boolean isTrue = true;
        // Both the point discussed and the action suggested must be non-empty. TextUtils.isEmpty
        // treats null and "" the same.
        if (TextUtils.isEmpty(mpos_create_issue_model.getPointDiscussed())
                || TextUtils.isEmpty(mpos_create_issue_model.getActionSuggested())) {
            return false;
        }
        return isTrue;
    }

    private static boolean checkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // True only when the active network is Wi-Fi or mobile. No active network, or another type
        // such as Ethernet, gives false.
        if (netInfo != null) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    private void call_Screen(int position) {
        // Removes this fragment and pops the top entry, then adds the step's fragment to
        // body_container, not fl_actionInspection, with slide animations and a "Fill All Data."
        // toast.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(this);
        transaction.commit();
        fm.popBackStack();
        Bundle bundle = new Bundle();
        switch (position) {

            case 0:

                Create_IPOS_Observation_Info_Fragment observation_info_fragment = new Create_IPOS_Observation_Info_Fragment();
                bundle.putBoolean("ActionSuggestion", true);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, observation_info_fragment).addToBackStack("back").commit();

                toastMsg("Fill All Data.");

                break;
            case 1:

                Create_IPOS_Action_By_Fragment create_issue_actionby_fragment = new Create_IPOS_Action_By_Fragment();
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, create_issue_actionby_fragment, "back").addToBackStack("back").commit();

                toastMsg("Fill All Data.");
                break;
            case 2:
                Create_IPOS_Action_Process_Fragment create_issue_action_process_fragment = new Create_IPOS_Action_Process_Fragment();
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, create_issue_action_process_fragment, "back").addToBackStack("back").commit();

                toastMsg("Fill All Data.");
                break;
            case 3:

                Create_IPOS_Raised_By_Fragment create_issue_raised_by_fragment = new Create_IPOS_Raised_By_Fragment();
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, create_issue_raised_by_fragment, "back").addToBackStack("back").commit();

                toastMsg("Fill All Data.");
                break;
        }
    }

    @Override
    public void onIssue(String jsonResponse) {
        try {
            // Reads IsSuccessful and Message, and always shows the message. A missing key or
            // unparseable JSON throws, which is caught below, so nothing is uploaded.
            JSONObject json = new JSONObject(jsonResponse);
            boolean isTrue = json.getBoolean("IsSuccessful");
            String msg = json.getString("Message");
            toastMsg(msg);
            StringBuffer stringBuffer = new StringBuffer();
            String id = "";
            if (isTrue) {
                JSONArray jsonArray = json.getJSONArray("Data");
                // Each Data element adds "ActionPointId:PointActionbyId;", and id ends as the last
                // element's ActionPointId. For example, two elements give "11:5;12:6;" and id
                // "12".
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    id = jsonObject.getString("ActionPointId");

                    stringBuffer.append(jsonObject.getString("ActionPointId") + ":" + jsonObject.getString("PointActionbyId") + ";");
                }
                ImgeUpload(isTrue, id, stringBuffer.toString());
            } else {
                String errorMsg = json.getString("Message");
                // On failure, a message that SPCL_UniversalFunctions recognises as an invalid
                // token logs the user out.
                if (spcl_universalFunctions.checkForTokenInvalid(errorMsg))
                    spcl_universalFunctions.logout(getActivity());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ImgeUpload(boolean isTrue, String id, String PointActionIds) {
        int i = 0;
        // These locals shadow the fields. The lists sent are the ones on the issue model, which
        // hold only what the model received, normally from Save.
        ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
        ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>() ;

        if(create_issue_model.getList_Image_Attach() != null){
            imageAttachmentsArrayList = create_issue_model.getList_Image_Attach();
        }

        if(create_issue_model.getList_Doc_Attach() != null){
            documentAttachmentsArrayList = create_issue_model.getList_Doc_Attach();
        }


        try {
            if (isTrue) {
                // Each image becomes one offline file request under this fragment's GUID, with the
                // flag "true". An exception on one item is printed, and the rest still go.
                for (i = 0; i < imageAttachmentsArrayList.size(); i++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(imageAttachmentsArrayList.get(i).getImageBase64());
                        uploadImageModel.setFileName(imageAttachmentsArrayList.get(i).getFileName());
                        uploadImageModel.setProjectId("0");

                        uploadImageModel.setProcessId(id);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(imageAttachmentsArrayList.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(PointActionIds);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Each document is queued the same way with the flag "false". Its base64 string is
                // the fileBase64 value set on Save.
                for (int j = 0; j < documentAttachmentsArrayList.size(); j++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(documentAttachmentsArrayList.get(j).getFileBase64());
                        uploadImageModel.setFileName(documentAttachmentsArrayList.get(j).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(id);
                        uploadImageModel.setProcessName("ActionPoint");

                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(documentAttachmentsArrayList.get(j).getDescription());

                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(PointActionIds);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The upload service starts only on Wi-Fi. On any other connection the requests
                // wait in the database for a later run.
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(intent);
                }
                // With flags 0, every back-stack entry above the one named "IssueMainPage" is
                // popped and that entry stays.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class OnSwipeTouchListener implements View.OnTouchListener {

        /**
         * Converts touch events into left and right swipes. onDown returns true so that the
         * detector keeps getting the events that make up a fling.
         */
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        public void onSwipeLeft() {
            laftSwipe();
        }

        public void onSwipeRight() {
            rightSwap();
        }

        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                if (e1 != null && e2 != null) {
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    // A fling counts when its horizontal distance is larger than its vertical
                    // distance, over 100 px, and faster than 100 px/s. For example, x going from
                    // 300 to 120 with y moving 20 at -800 px/s is a left swipe, which opens the
                    // reference point step. A positive distance goes to the raised-by step.
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0)
                            onSwipeRight();
                        else
                            onSwipeLeft();
                        result = true;
                    }
                }
                return result;
            }
        }
    }

    private void laftSwipe() {
        // A left swipe adds the reference point step on top of this fragment without removing it,
        // under the back-stack name "Attachment", unlike the Next button, which removes this
        // fragment first.
        CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
        Create_IPOS_Reference_Point_Fragment fragment = new Create_IPOS_Reference_Point_Fragment();
        getActivity().getSupportFragmentManager().beginTransaction().commit();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("Attachment").commit();

    }

    private void rightSwap() {
        // A right swipe behaves like the Previous button: it removes this fragment, pops once and
        // adds the raised-by step.
        Create_IPOS_Raised_By_Fragment fragment = new Create_IPOS_Raised_By_Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(Create_IPOS_Attachment_Fragment.this);
        transaction.commit();
        fm.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
    }

    private void focusOnView(final ScrollView scroll, final View targetView, final boolean isTop) {
        // The scroll is posted to the main thread's queue so it runs after pending layout, when
        // the target's top and bottom are known. isTop scrolls down to the target's top. Otherwise
        // the target's bottom is used as the x offset.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (isTop) {
                    scroll.scrollTo(0, targetView.getTop());
                } else {
                    scroll.scrollTo(targetView.getBottom(), 0);
                }
            }
        });
    }

    private void toastMsg(String message) {
        GlobalToast globalToast = new GlobalToast();
        // getContext() is null once the fragment is detached, so a toast sent after detach gets a
        // null context.
        globalToast.showToastMessage(getContext(), message);
    }

    /**
     * Clicks from the document list adapter are received and ignored.
     */
    @Override
    public void onRecyclerItemClicked(int position, String fromButton, String buttonValue) {

    }

    @Override
    public void discardTransaction(boolean check) {
        // Clearing the static flag stops later back presses on these steps from showing the
        // discard sheet. Then one back-stack entry is popped.
        Constants.checkForDialog = false;
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private boolean checkForAttachmentsCount() {
        return true;
    }
}
