/*
 * Runs the attachment step of a multi-screen issue-creation flow, where the user adds images and
 * documents and then submits the issue. It shares one Create_Issue_Model, held by
 * SPCL_Application, with the other steps: existing attachment lists are copied in when the view is
 * built, and each save through rl_Save adds one attachment and writes the list back to the model.
 * A picked or captured image goes through setupForUpload into the SD_Image_editting_DMS editor,
 * whose result comes back as request 100 and fills bitmap and fileName before saving. Submitting
 * checks the model page by page and calls CreateIssueTask. onIssue then queues every attachment as
 * an offline file request keyed by GUID. Arrow buttons and horizontal swipes move to the
 * neighbouring steps.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.create;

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
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericImageViewAttachmentAdapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.SD_Image_editting_DMS;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.fragments.action.Action_Create_Request_Issue;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inAttachment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActivityResultEvent;
import zenvario.spcl.mobileapp.model.URIModel;
import zenvario.spcl.mobileapp.model.UploadImageModel;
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

public class Create_Issue_Attachment_Fragment extends Fragment implements View.OnClickListener, Observer, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener, OnRecylerViewClickable, onAddIssue {


    private View view;
    private FragmentManager fragmentManager;
    private boolean isImageSet = false;
    private RelativeLayout relativeLayoutAttachImage;
    private RelativeLayout relativeLayoutAttachDocument;
    private RelativeLayout relativeLayoutSave;
    private ImageView imageView;
    private RecyclerView.LayoutManager mLayoutManager;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    /**
     * Holds the edited image between the editor result (request 100) and the next rl_Save tap. A
     * non-null value is what lets the save handler add an image attachment, and it is set back to
     * null after each add, so one pick yields at most one attachment.
     */
    private Bitmap bitmap;
    private RecyclerView recyclerViewAttachments;
    private URIModel uriModel;
    private EditText editTextDescription;
    private CustomTextView customTextViewAttachments;
    private SPCL_UniversalFunctions universalFunctions;
    /**
     * Filled from the shared model in onCreateView and passed to the list adapters, so adapter
     * notifications show changes made here. After the first save the model is pointed at these
     * same list objects through setList_Image_Attach and setList_Doc_Attach.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    View v_images, v_files;
    private RecyclerView recyclerViewImageList;
     LinearLayout lin_up_images;
     RelativeLayout imageView_Next;
     RelativeLayout imageView_Previous;
    /**
     * Elapsed-realtime stamp of the last accepted tap on either attach button. Both buttons share
     * it, so a tap on one blocks a tap on the other for one second as well.
     */
    private long mLastClickTime = 0;
    Context context;
     CustomTextView txt_next;
    private CustomTextView tv_icupload;
    private CustomTextView txt_up_files;
     LinearLayout lin_up_files;
    private CustomTextView txt_up_images;
    CustomTextView txt_files_count;
    CustomTextView txt_images_count;
    private RelativeLayout relativeLayoutDetailsSection;
     CustomTextView textView_Title;
    /**
     * Request code for camera captures started from callToCamera. onActivityResult matches it to
     * read the photo back through picUri or mCurrentPhotoPath.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Same value as the literal 1 that callToGoGallery passes and that onActivityResult checks for
     * gallery picks.
     */
    private static final int PICK_IMAGE = 1;
    /**
     * Chooses which branch rl_Save runs. True sends the save to the image branch, which needs a
     * non-null bitmap. False sends it to the document branch, which needs curFileName.
     * callToAttachedDocument and the non-image case of a REQUEST_PATH result clear it, while the
     * attach-image tap and the editor result set it.
     */
    private boolean isImage = false;
    private String fileLocation = "";
    private String encodedImage = "";
    /**
     * Path of the pending attachment file. For images it is the editor's output location from
     * request 100, and for documents it is the cache copy made by getPathForAdvanceVersion.
     * rl_Save reads it back when building the attachment model.
     */
    private String fileName = "";
     String colorTheme;
     String shade_One;
     String shade_Two;
     String shade_Three;
     String shade_Four;
     String shade_Five;
     String shade_Six;
    /**
     * One random id per onCreateView. ImgeUpload stores it with every queued image and document
     * row, so all attachments of a single submission share the same value.
     */
    private String GUID;
    /**
     * Last path segment of fileName, taken after the editor returns. It becomes the image
     * attachment's file name.
     */
    private String udpatedFileName = "";
    private Button buttonSaveInternalObservation;
    /**
     * Shared model taken from SPCL_Application. This fragment reads the earlier pages' fields from
     * it and writes the attachment lists into it.
     */
    private Create_Issue_Model create_issue_model;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private CreateHandSkillTrainingModel createHandSkillTrainingModel;
    private inAttachment attachment;
    ActivityResultLauncher<Intent> activityResultLauncherForCamera;
     /**
      * Set by createImageFile to "file:" plus the absolute path of the empty photo file. On API 24
      * and above the camera result parses it back with Uri.parse to find the captured image. It is
      * kept across recreation through onSaveInstanceState.
      */
     private String mCurrentPhotoPath = "";

     /**
      * Output URI handed to the camera. It is a FileProvider content URI on API 24 and above, and
      * a file URI from Uri.fromFile on API 19 to 23. The camera result on API 19 to 23 resolves
      * the photo's path from it.
      */
     private Uri picUri;
     private GenericImageViewAttachmentAdapter sd_best_practices_image_attachments_adapter;
     private SPCL_Application spcl_application;

     private Button button_Save_Issue;
    private ImageView img_Dones;
    private ImageView img_cancel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ImageView img_Back;
    private InputMethodManager inputManager;
    /**
     * Display name of a picked document. rl_Save adds a document only when it is non-null, not
     * empty and not the literal text "null", and clears it after adding so a repeated tap does not
     * add the same file twice.
     */
    private String curFileName;
    private String curFilePath;
    /**
     * Request code for the document chooser in callToAttachedDocument. Its result can still turn
     * out to be an image when the file extension matches an image type.
     */
    private static final int REQUEST_PATH = 3;
    private RelativeLayout rlMains, rlTop;
    private RelativeLayout rlImageList;
    private RelativeLayout rlList;
    private ScrollView sc_View;
    private CustomTextView txtview_Lable_Spacl_Extenal;
    private SafeImageProcessing safeImageProcessing;
    /**
     * Extension of the current image, with its leading dot, from getFileExtension. setupForUpload
     * uses it to choose JPEG or PNG and passes it to the editor under "extention". Only some
     * result branches refresh it, so otherwise it keeps the value from the previous pick.
     */
    String photoFileExtention = "";


    /**
     * Tints the header icons, title, upload label and save button with the theme colour, and gives
     * both attach panels the lighter shade. Color.parseColor throws IllegalArgumentException for a
     * string it cannot read. The img_* views must already be looked up, which is why onCreateView
     * calls this last.
     */
    public void applyTheme(String theme, String shadefive) {


        img_Back.setColorFilter(Color.parseColor(theme));
        img_Dones.setColorFilter(Color.parseColor(theme));
        img_cancel.setColorFilter(Color.parseColor(theme));

        txt_next.setTextColor(Color.parseColor(theme));
        textView_Title.setTextColor(Color.parseColor(theme));

        relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shadefive));
        relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shadefive));


        tv_icupload.setTextColor(Color.parseColor(theme));

        button_Save_Issue.setBackgroundColor(Color.parseColor(theme));


    }

    /**
     * Switches to the images tab: the image label and underline take the primary colour, the files
     * label turns black, and only the image list is visible. showFiles mirrors it, and the tab
     * click handlers in onCreateView repeat the same steps inline.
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

    /**
     * Setting Constants.checkForDialog makes the back arrow show the discard sheet on return,
     * unless Constants.ACTION_CKWP takes precedence. onIssue and ImgeUpload reset it to false
     * after a successful submit.
     */
    public void onPause() {
        super.onPause();
        Constants.checkForDialog = true;
        System.out.println("@@ onPause is called");
    }

    public void onResume() {
        super.onResume();
        Constants.checkIssue = false;
        System.out.println("@@ onResume is called");
    }



    /**
     * Keeps the host context for colour lookups and for the casts to Action_Create_Request_Issue.
     * Those casts throw ClassCastException if the fragment sits in any other activity.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Builds a confirmation sheet from delete_reference_bottomsheet. Confirming finishes the whole
     * host activity, which drops everything entered in this flow, and cancelling only dismisses
     * the sheet.
     */
    private void showBottomSheetDiscardDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView((int) R.layout.delete_reference_bottomsheet);
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully rather than
        // peeking.
        BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet)).setState(3);
        TextView txt_title = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = (TextView) bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_discard = (TextView) bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = (TextView) bottomSheetDialog.findViewById(R.id.txt_cancel);
        // colorTheme is assigned near the end of onCreateView, so this sheet can only be styled
        // once the view has been built.
        txt_discard.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        txt_title.setText("Warning");
        txt_heading.setText(getResources().getString(R.string.discard_transaction));
        txt_discard.setText("YES, DISCARD");
        txt_cancel.setText("CANCEL");
        txt_discard.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Create_Issue_Attachment_Fragment.this.getActivity().finish();
                bottomSheetDialog.dismiss();
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Builds the view and wires every control. The order matters: the attachment lists are filled
     * from the model before initializeUI creates the adapters and counters from them, initializeUI
     * looks up the tab views before the tab listeners use them, and applyTheme runs last because
     * it needs the header icons found after initializeUI.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.pos_attachment, container, false);


        uriModel = new URIModel();
        GUID = UUID.randomUUID().toString();

        bundle = getArguments();

        spcl_application = (SPCL_Application) getActivity().getApplication();
        // getCreate_issue_model is dereferenced straight away, so the application object must
        // already hold a model when this step opens.
        create_issue_model = spcl_application.getCreate_issue_model();

        // Existing attachments from an earlier visit to this step are copied in, so the counters
        // and lists show them again. A null list in the model is treated as empty.
        if (create_issue_model.getList_Image_Attach() != null) {
            imageAttachmentsArrayList.addAll(create_issue_model.getList_Image_Attach());
        }

        if (create_issue_model.getList_Doc_Attach() != null) {
            documentAttachmentsArrayList.addAll(create_issue_model.getList_Doc_Attach());
        }


        fragmentManager = getFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();

        initializeUI();

        img_Dones = (ImageView) view.findViewById(R.id.img_Dones);
        img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);

        img_Back.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // The back arrow has three outcomes. With Constants.ACTION_CKWP set, the local
                // discard sheet is shown. Otherwise, once onPause has set checkForDialog,
                // Discard_Transaction_Bottomsheet asks for confirmation. Failing both, the host
                // activity is restarted with add_issue "0" and the current one finishes.
                if (Constants.ACTION_CKWP) {
                    Create_Issue_Attachment_Fragment.this.showBottomSheetDiscardDialog();
                } else if (Constants.checkForDialog) {
                    Discard_Transaction_Bottomsheet discard_transaction_bottomsheet = new Discard_Transaction_Bottomsheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    discard_transaction_bottomsheet.setArguments(bundle);
                    discard_transaction_bottomsheet.show(Create_Issue_Attachment_Fragment.this.getChildFragmentManager(), "");
                } else {
                    Intent intent = new Intent(Create_Issue_Attachment_Fragment.this.getContext(), Action_Create_Request_Issue.class);
                    intent.putExtra("add_issue", "0");
                    Create_Issue_Attachment_Fragment.this.startActivity(intent);
                    Create_Issue_Attachment_Fragment.this.getActivity().finish();
                }
            }
        });


        // Cancel restarts Action_Create_Request_Issue with add_issue "0" and finishes the current
        // instance without asking, so nothing entered in this flow is kept on screen.
        img_cancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent in = new Intent(Create_Issue_Attachment_Fragment.this.getContext(), Action_Create_Request_Issue.class);
                in.putExtra("add_issue", "0");
                startActivity(in);
                getActivity().finish();

            }
        });

        img_Dones.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

            }
        });


        imageView_Previous = (RelativeLayout) view.findViewById(R.id.imageView_Previous);

        imageView_Next = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageView_Next.setVisibility(View.VISIBLE);
        imageView_Previous.setVisibility(View.VISIBLE);

        // Steps back to Create_Issue_Action_Raised_By: this fragment is removed, the top
        // back-stack entry is popped, and the previous step is added again under the back-stack
        // name "back". rightSwap does the same for a right swipe.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Create_Issue_Action_Raised_By create_issue_action_raised_by_fragment = new Create_Issue_Action_Raised_By();
                create_issue_action_raised_by_fragment.setArguments(new Bundle());
                FragmentManager fragmentManager = Create_Issue_Attachment_Fragment.this.getActivity().getSupportFragmentManager();
                FragmentTransaction trans = fragmentManager.beginTransaction();

                trans.remove(Create_Issue_Attachment_Fragment.this);
                trans.commit();

                fragmentManager.popBackStack();

                FragmentTransaction transaction = Create_Issue_Attachment_Fragment.this.getFragmentManager().beginTransaction();

                transaction.add(R.id.Action_issue_container, create_issue_action_raised_by_fragment).addToBackStack("back").commit();

            }
        });

        // Steps forward to Create_Issue_Refrence_Point_Fragment, tagged "Attachment" on the back
        // stack. CheckBoxAvailability.refranceButtonSaveHideAndShow is cleared first so the next
        // page starts from that state.
        imageView_Next.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
                Create_Issue_Refrence_Point_Fragment create_issue_refrence_detailed_fragment = new Create_Issue_Refrence_Point_Fragment();
                FragmentTransaction fragmentTransaction = Create_Issue_Attachment_Fragment.this.getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(Create_Issue_Attachment_Fragment.this);
                fragmentTransaction.commit();
                FragmentTransaction transaction = Create_Issue_Attachment_Fragment.this.getFragmentManager().beginTransaction();
                transaction.add(R.id.Action_issue_container, create_issue_refrence_detailed_fragment).addToBackStack("Attachment").commit();
            }
        });


        // The submit button starts hidden here. Its click runs checkValidation, which either sends
        // the user back to an incomplete page or submits the issue.
        button_Save_Issue = (Button) view.findViewById(R.id.button_Save_Issue);
        button_Save_Issue.setVisibility(View.GONE);
        button_Save_Issue.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                checkValidation();

            }
        });


        rlMains = (RelativeLayout) view.findViewById(R.id.rlMains);

        // The same swipe handling is attached to the root layout, the image list and the scroll
        // view, so a horizontal fling over any of them changes step.
        rlMains.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        rlImageList.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        sc_View = (ScrollView) view.findViewById(R.id.sc_View);

        sc_View.setOnTouchListener(new OnSwipeTouchListener(getActivity()));


        // Handles a camera result delivered through this launcher, following the same API-level
        // branches as the CAMERA_REQUEST case in onActivityResult. On RESULT_OK it resolves the
        // photo's file path, opens the editor through setupForUpload when checkImageFileSize
        // returns false, and clears bitmap when it returns true.
        activityResultLauncherForCamera = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {

                    public void onActivityResult(ActivityResult activityResult) {

                        if (activityResult.getResultCode() == Activity.RESULT_OK) {
                            System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");


                            isImageSet = true;
                            // API 24 and above read the path from mCurrentPhotoPath, because
                            // picUri is then a FileProvider URI. API 19 to 22 read picUri through
                            // getRealPathFromURI, and API 23 resolves picUri with
                            // getCapturedVideoFilePath.
                            if (Build.VERSION.SDK_INT >= 24) {
                                Uri path2 = Uri.parse(Create_Issue_Attachment_Fragment.this.mCurrentPhotoPath);

                                File file = new File(path2.getPath());

                                if (!Create_Issue_Attachment_Fragment.this.universalFunctions.checkImageFileSize(Create_Issue_Attachment_Fragment.this.safeImageProcessing.getRealPathFromURI(path2))) {
                                    Create_Issue_Attachment_Fragment create_issue_attachment_fragment = Create_Issue_Attachment_Fragment.this;
                                    create_issue_attachment_fragment.setupForUpload(create_issue_attachment_fragment.safeImageProcessing.getRealPathFromURI(path2), false);
                                } else {
                                    Create_Issue_Attachment_Fragment.this.bitmap = null;
                                }
                            } else if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19) {
                                if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                                    Uri path3 = Create_Issue_Attachment_Fragment.this.picUri;
                                    Log.v("Path : ", Create_Issue_Attachment_Fragment.this.safeImageProcessing.getRealPathFromURI(path3));
                                    if (!Create_Issue_Attachment_Fragment.this.universalFunctions.checkImageFileSize(Create_Issue_Attachment_Fragment.this.safeImageProcessing.getRealPathFromURI(path3))) {
                                        Create_Issue_Attachment_Fragment create_issue_attachment_fragment2 = Create_Issue_Attachment_Fragment.this;
                                        create_issue_attachment_fragment2.setupForUpload(create_issue_attachment_fragment2.safeImageProcessing.getRealPathFromURI(path3), false);
                                    } else {
                                        Create_Issue_Attachment_Fragment.this.bitmap = null;
                                    }
                                }
                            } else if (Build.VERSION.SDK_INT >= 23) {
                                Uri path4 = Uri.parse(Create_Issue_Attachment_Fragment.this.picUri.toString());
                                Log.v("N7 Path : ", Create_Issue_Attachment_Fragment.this.picUri.toString());
                                try {
                                    Create_Issue_Attachment_Fragment.this.setupForUpload(Create_Issue_Attachment_Fragment.getCapturedVideoFilePath(Create_Issue_Attachment_Fragment.this.getActivity(), Create_Issue_Attachment_Fragment.this.picUri), false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (Build.VERSION.SDK_INT == 23) {
                                try {
                                    Uri path5 = Create_Issue_Attachment_Fragment.this.picUri;
                                    Log.v("Marshmallow Path : ", Create_Issue_Attachment_Fragment.this.safeImageProcessing.getRealPathFromURI(path5));
                                    if (!Create_Issue_Attachment_Fragment.this.universalFunctions.checkImageFileSize(Create_Issue_Attachment_Fragment.this.safeImageProcessing.getRealPathFromURI(path5))) {
                                        Create_Issue_Attachment_Fragment create_issue_attachment_fragment3 = Create_Issue_Attachment_Fragment.this;
                                        create_issue_attachment_fragment3.setupForUpload(create_issue_attachment_fragment3.safeImageProcessing.getRealPathFromURI(path5), false);
                                    } else {
                                        Create_Issue_Attachment_Fragment.this.bitmap = null;
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            } else {
                                try {
                                    Uri data = activityResult.getData().getData();
                                    Log.v("Path : ", Create_Issue_Attachment_Fragment.this.safeImageProcessing.getRealPathFromURI(data));
                                    if (!Create_Issue_Attachment_Fragment.this.universalFunctions.checkImageFileSize(Create_Issue_Attachment_Fragment.this.safeImageProcessing.getRealPathFromURI(data))) {
                                        Create_Issue_Attachment_Fragment create_issue_attachment_fragment4 = Create_Issue_Attachment_Fragment.this;
                                        create_issue_attachment_fragment4.setupForUpload(create_issue_attachment_fragment4.safeImageProcessing.getRealPathFromURI(data), false);
                                    } else {
                                        Create_Issue_Attachment_Fragment.this.bitmap = null;
                                    }
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            }
                            // The description section is shown after any RESULT_OK, even when the
                            // size check rejected the image.
                            Create_Issue_Attachment_Fragment.this.relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
                        }
                    }
                });


        // Tapping the images tab repeats the showImage steps, except that the underline colour is
        // set as a drawable background.
        lin_up_images.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                Create_Issue_Attachment_Fragment.this.txt_up_images.setTextColor(ContextCompat.getColor(Create_Issue_Attachment_Fragment.this.context, R.color.colorPrimary));
                Create_Issue_Attachment_Fragment.this.v_images.setBackground(ContextCompat.getDrawable(Create_Issue_Attachment_Fragment.this.context, R.color.colorPrimary));


                Create_Issue_Attachment_Fragment.this.txt_up_files.setTextColor(ContextCompat.getColor(Create_Issue_Attachment_Fragment.this.context, R.color.black));
                Create_Issue_Attachment_Fragment.this.v_files.setBackground(ContextCompat.getDrawable(Create_Issue_Attachment_Fragment.this.context, R.color.black));

                Create_Issue_Attachment_Fragment.this.v_images.setVisibility(View.VISIBLE);
                Create_Issue_Attachment_Fragment.this.v_files.setVisibility(View.GONE);

                Create_Issue_Attachment_Fragment.this.rlImageList.setVisibility(View.VISIBLE);
                Create_Issue_Attachment_Fragment.this.rlList.setVisibility(View.GONE);


            }
        });


        lin_up_files.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                Create_Issue_Attachment_Fragment.this.txt_up_files.setTextColor(ContextCompat.getColor(Create_Issue_Attachment_Fragment.this.context, R.color.colorPrimary));
                Create_Issue_Attachment_Fragment.this.v_files.setBackgroundColor(ContextCompat.getColor(Create_Issue_Attachment_Fragment.this.context, R.color.colorPrimary));

                Create_Issue_Attachment_Fragment.this.txt_up_images.setTextColor(ContextCompat.getColor(Create_Issue_Attachment_Fragment.this.context, R.color.black));
                Create_Issue_Attachment_Fragment.this.v_images.setBackgroundColor(ContextCompat.getColor(Create_Issue_Attachment_Fragment.this.context, R.color.black));

                Create_Issue_Attachment_Fragment.this.v_images.setVisibility(View.GONE);
                Create_Issue_Attachment_Fragment.this.v_files.setVisibility(View.VISIBLE);

                Create_Issue_Attachment_Fragment.this.rlImageList.setVisibility(View.GONE);
                Create_Issue_Attachment_Fragment.this.rlList.setVisibility(View.VISIBLE);


            }
        });

        // The header background and the two colours come from SPCL_UniversalFunctions. colorTheme
        // and shade_Five stay in fields because the discard sheet reads colorTheme later.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = universalFunctions.globalTheme();
        shade_Five = universalFunctions.shadeFive();

        applyTheme(colorTheme, shade_Five);


        return view;
    }
    /**
     * Looks up the views, attaches the document and image adapters to the fragment's own lists,
     * and sets the two counters. It depends on view being inflated and on the lists already
     * holding the model's attachments.
     */
    private void initializeUI() {

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        mLayoutManager = new LinearLayoutManager(getActivity());

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        // The document adapter receives this fragment as its click listener, so item clicks arrive
        // at onRecyclerItemClicked.
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), documentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        relativeLayoutAttachImage = (RelativeLayout) view.findViewById(R.id.rl_Attach_Image);
        relativeLayoutAttachImage.setOnClickListener(this);

        relativeLayoutAttachDocument = (RelativeLayout) view.findViewById(R.id.rl_Attach_Document);
        relativeLayoutAttachDocument.setOnClickListener(this);

        relativeLayoutSave = (RelativeLayout) view.findViewById(R.id.rl_Save);
        relativeLayoutSave.setOnClickListener(this);

        imageView = view.findViewById(R.id.imageView_Preview);
        relativeLayoutDetailsSection = view.findViewById(R.id.rlDescription);

        customTextViewAttachments = (CustomTextView) view.findViewById(R.id.textView_Attachments_Label);


        rlImageList = (RelativeLayout) view.findViewById(R.id.rlImageList);
        rlList = (RelativeLayout) view.findViewById(R.id.rlList);

        txt_up_files = (CustomTextView) view.findViewById(R.id.txt_up_files);
        txt_up_images = (CustomTextView) view.findViewById(R.id.txt_up_images);

        lin_up_images = (LinearLayout) view.findViewById(R.id.lin_up_images);
        lin_up_files = (LinearLayout) view.findViewById(R.id.lin_up_files);


        v_images = view.findViewById(R.id.v_images);
        v_files = view.findViewById(R.id.v_files);


        txt_files_count = (CustomTextView) view.findViewById(R.id.txt_files_count);
        txt_images_count = (CustomTextView) view.findViewById(R.id.txt_images_count);


        textView_Title = (CustomTextView) view.findViewById(R.id.textView_Title);

        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        recyclerViewImageList = (RecyclerView) view.findViewById(R.id.recyclerView_Images_List);


        txtview_Lable_Spacl_Extenal = (CustomTextView) view.findViewById(R.id.txtview_Lable_Spacl_Extenal);


        tv_icupload = (CustomTextView) view.findViewById(R.id.tv_icupload);

        txt_next = (CustomTextView) view.findViewById(R.id.txt_next);


        // Both counters are set in either case. The images tab is selected only when at least one
        // image exists, so a visit with no images leaves the tabs as laid out.
        if (imageAttachmentsArrayList.size() != 0) {
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf((long) documentAttachmentsArrayList.size()));
            showImage();
        } else {
            txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
            txt_files_count.setText(String.valueOf((long) documentAttachmentsArrayList.size()));
        }


        sd_best_practices_image_attachments_adapter = new GenericImageViewAttachmentAdapter(getActivity(), imageAttachmentsArrayList);
        recyclerViewImageList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerViewImageList.setAdapter(sd_best_practices_image_attachments_adapter);

        // Asks for gallery and storage permission as soon as the step opens. The host context is
        // cast to Action_Create_Request_Issue for this call.
        universalFunctions.checkAndRequestPermissionsForGallery((Action_Create_Request_Issue)context);
    }

    /**
     * Dispatches taps on the attach panels and on rl_Save. Attach taps are debounced, and save
     * turns the pending pick into an attachment model.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_Attach_Image:
                // A tap counts only if at least 1000 ms have passed since the last accepted one.
                // For example, accepted at 5000 ms, a tap at 5600 ms is ignored (600 < 1000), and
                // one at 6100 ms is accepted and becomes the new reference.
                if (SystemClock.elapsedRealtime() - this.mLastClickTime >= 1000) {

                    this.mLastClickTime = SystemClock.elapsedRealtime();
                    boolean checkForAttachmentsCount = checkForAttachmentsCount();
                    if (checkForAttachmentsCount) {
                        this.isImage = true;
                        if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                            this.universalFunctions.createDirectory();
                            callToCamera();
                            return;
                        } else if (this.universalFunctions.checkAndRequestPermissionsForGallery((Action_Create_Request_Issue) this.context)) {
                            this.universalFunctions.createDirectory();
                            callToCamera();
                            return;
                        } else if (Build.VERSION.SDK_INT >= 30) {
                            this.universalFunctions.createDirectory();
                            callToCamera();
                            return;
                        } else {
                            getResources().getString(R.string.app_not_work_desired);
                            return;
                        }
                    } else {
                        toastMsg(getResources().getString(R.string.max_attachments_error_msg));
                        return;
                    }
                } else {
                    return;
                }
            case R.id.rl_Attach_Document:
                if (SystemClock.elapsedRealtime() - this.mLastClickTime >= 1000) {

                    this.mLastClickTime = SystemClock.elapsedRealtime();
                    // The document panel does not open a picker directly. It shows the option
                    // dialog, and onItemSelected then chooses between gallery and document
                    // picking. isImage is set here, and the document picker clears it again.
                    if (checkForAttachmentsCount()) {
                        this.isImage = true;
                        callToOpenPhotoPickerDialog();
                        return;
                    }
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                    return;
                } else {
                    return;
                }
            case R.id.rl_Save:
                // Descriptions longer than 2000 characters are refused before anything is saved.
                // For example, 2001 characters only shows the toast, and the text stays in the
                // field.
                if (this.editTextDescription.getText().toString().length() > 2000) {
                    toastMsg("Description Characters length should be 2000 only.");
                    return;
                } else if (this.isImage) {
                    if (this.bitmap != null) {
                        try {
                            showImage();
                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                            FileInputStream in = new FileInputStream(new File(this.fileName));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The stored bitmap is decoded again from fileName, so the attachment
                            // carries the image file written by the editor.
                            this.bitmap = this.safeImageProcessing.decodeFile(this.fileName);
                            this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] buf = new byte[1024];
                            while (true) {
                                int n = in.read(buf);
                                if (n == -1) {
                                    break;
                                }
                                baos.write(buf, 0, n);
                            }
                            sd_best_practices_image_attachments_model.setBitmap(this.bitmap);
                            sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
                            sd_best_practices_image_attachments_model.setFileName(this.udpatedFileName);
                            // setImageBase64 receives the path in fileName. ImgeUpload later
                            // copies this value into setBase64String of the upload request.
                            sd_best_practices_image_attachments_model.setImageBase64(this.fileName);
                            sd_best_practices_image_attachments_model.setImageDescription(this.editTextDescription.getText().toString().trim());
                            this.imageAttachmentsArrayList.add(sd_best_practices_image_attachments_model);
                            System.out.println(" Check Image duplication " + this.imageAttachmentsArrayList.size());

                            create_issue_model.setList_Image_Attach(imageAttachmentsArrayList);
                            sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                            // Clearing bitmap means a second save tap without a new pick does not
                            // add the same image again.
                            this.bitmap = null;
                            this.txt_images_count.setText(String.valueOf(this.imageAttachmentsArrayList.size()));
                            this.txt_files_count.setText(String.valueOf(this.documentAttachmentsArrayList.size()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (this.curFileName != null && !this.curFileName.isEmpty() && !this.curFileName.equals("null")) {
                    showFiles();
                    SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                    try {
                        FileInputStream in2 = new FileInputStream(new File(this.fileName));
                        ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
                        byte[] buf2 = new byte[1024];
                        while (true) {
                            int n2 = in2.read(buf2);
                            if (n2 == -1) {
                                break;
                            }
                            baos2.write(buf2, 0, n2);
                        }
                        Base64.encodeToString(baos2.toByteArray(), 0);
                        // As with images, the file path in fileName, not encoded content, is
                        // stored in the document model's base64 field and later sent by
                        // ImgeUpload.
                        sd_best_practices_document_attachments_model.setFileBase64(this.fileName);
                        sd_best_practices_document_attachments_model.setImageFile(false);
                        sd_best_practices_document_attachments_model.setFileName(this.curFileName);

                        sd_best_practices_document_attachments_model.setDescription(this.editTextDescription.getText().toString().trim());
                        this.documentAttachmentsArrayList.add(sd_best_practices_document_attachments_model);

                        this.sd_best_practices_document_attachments_adapter.notifyDataSetChanged();

                        create_issue_model.setList_Doc_Attach(documentAttachmentsArrayList);
                        this.curFileName = "";
                        this.txt_images_count.setText(String.valueOf(this.imageAttachmentsArrayList.size()));
                        this.txt_files_count.setText(String.valueOf(this.documentAttachmentsArrayList.size()));
                    } catch (FileNotFoundException e2) {
                        e2.printStackTrace();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }

                // The description field is cleared and the keyboard hidden on every save path,
                // including when no attachment was added.
                this.editTextDescription.setText("");
                this.inputManager.hideSoftInputFromWindow(this.editTextDescription.getWindowToken(), 0);
                return;
            default:
                return;
        }

    }

    public void onSingleChoiceDialogCancelled() {
    }

    /**
     * Handles the photo-option dialog. Position 0 opens the image gallery and position 1 opens the
     * document picker; any other position does nothing.
     */
    public void onItemSelected(DialogFragment dialog, int position, String selectedItem) {
        if (position != 0) {
            // Document picking needs the gallery permission, or API 30 and above. Without either,
            // only the toast appears.
            if (position == 1) {
                if (Build.VERSION.SDK_INT > 22 || Build.VERSION.SDK_INT <= 33) {
                    if (this.universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        if (checkForAttachmentsCount()) {
                            callToAttachedDocument();
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
                        }
                    } else if (Build.VERSION.SDK_INT >= 30) {
                        callToAttachedDocument();
                    } else {
                        toastMsg(getResources().getString(R.string.app_not_work_desired));
                    }
                } else if (checkForAttachmentsCount()) {
                    callToAttachedDocument();
                } else {
                    toastMsg(getResources().getString(R.string.max_attachments_error_msg));
                }
            }
        } else if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
            this.universalFunctions.createDirectory();
            callToGoGallery();
        } else if (this.universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
            this.universalFunctions.createDirectory();
            callToGoGallery();
        } else if (Build.VERSION.SDK_INT >= 30) {
            callToGoGallery();
        } else {
            toastMsg(getResources().getString(R.string.app_not_work_desired));
        }
    }

    /**
     * Shows the option dialog with this fragment as its listener, so the choice arrives in
     * onItemSelected. The options come from R.array.select_photo_options.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment dialog = new SingleChoiceAlertDialogFragment(this);
        Bundle args = new Bundle();
        args.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        dialog.setArguments(args);
        try {
            dialog.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
        }
    }

    /**
     * On API 19 and above, ACTION_PICK on external images is started from the fragment with
     * request code 1, so the result reaches this fragment's onActivityResult.
     */
    private void callToGoGallery() {
        Intent gallery;
        if (Build.VERSION.SDK_INT >= 19) {
            gallery = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(gallery, 1);
            return;
        }
        // Below API 19 a GET_CONTENT chooser is started from the activity, so its request-code-1
        // result goes to the activity's onActivityResult.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        getActivity().startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), 1);
    }

    /**
     * Starts an image capture whose output location depends on the API level. onActivityResult
     * reads the photo back from mCurrentPhotoPath or picUri, which are set here.
     */
    private void callToCamera() {
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                // The authority passed to FileProvider must match the provider declared for the
                // app. createImageFile also sets mCurrentPhotoPath, which the result handler uses
                // on API 24 and above instead of picUri.
                this.picUri = FileProvider.getUriForFile((Action_Create_Request_Issue) this.context, "zenvario.spcl.mobileapp", createImageFile());
                cameraIntent.putExtra("output", this.picUri);
                // The capture is only started when some app can handle it. Starting it through
                // startActivityFromFragment with CAMERA_REQUEST sends the result to this fragment's
                // onActivityResult under CAMERA_REQUEST, not to the registered launcher.
                if (cameraIntent.resolveActivity(((Action_Create_Request_Issue) this.context).getPackageManager()) != null) {
                    ((Action_Create_Request_Issue) this.context).startActivityFromFragment(this, cameraIntent, CAMERA_REQUEST);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            try {
                // On API 19 to 23 the output is a plain file URI from getOutputMediaFile. The
                // result handler resolves it back through picUri.
                this.picUri = Uri.fromFile(this.safeImageProcessing.getOutputMediaFile(1));
                cameraIntent.putExtra("output", this.picUri);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            } catch (Exception e) {
                System.out.println("Exception 2 : " + e);
                e.printStackTrace();
            }
        } else {
            // Below API 19 no output location is given. The result branch for those levels reads
            // the photo URI from the returned intent's data.
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        }
    }

    /**
     * Opens a document chooser limited to nine MIME types, PDF, Word, PowerPoint, Excel and plain
     * text, and sets isImage false so a later save takes the document branch. The result arrives
     * as REQUEST_PATH.
     */
    private void callToAttachedDocument() {
        this.isImage = false;
        String[] strArr = {"application/pdf", "application/msword", "application/vnd.ms-powerpoint", "application/vnd.ms-excel", "text/plain", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        if (Build.VERSION.SDK_INT >= 19) {
            intent.setType("*/*");
            intent.putExtra("android.intent.extra.MIME_TYPES", strArr);
        } else {
            String str = "";
            // Below API 19 the types are joined with "|" and the trailing bar is cut off. For
            // example, "a|b|" becomes "a|b". The bound of 9 equals the array's length.
            for (int i = 0; i < 9; i++) {
                str = str + strArr[i] + "|";
            }
            intent.setType(str.substring(0, str.length() - 1));
        }
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH);
    }

    /**
     * Creates an empty .jpg file for the camera to write into. Its name is "JPEG_", a
     * yyyyMMdd_HHmmss timestamp, "_" and a random suffix added by createTempFile. Missing
     * directories are created first.
     */
    private File createImageFile() throws IOException {

        File image;

        File storageDir = null;
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        // API 30 and above use the app's own external pictures directory. Lower levels use
        // DCIM/Camera in shared external storage.
        if (Build.VERSION.SDK_INT >= 30) {
            storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);


        } else {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        image = File.createTempFile(imageFileName, ".jpg", storageDir);


        // The "file:" prefix makes Uri.parse return a file-scheme URI whose getPath gives back the
        // plain path. For example, "file:/d/p.jpg" yields "/d/p.jpg".
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * The camera app can run long enough for this fragment to be recreated, and saving both values
     * lets the CAMERA_REQUEST result still find the photo file.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // picUri is kept in uriModel and also written to outState, with the camera photo path.
        this.uriModel.setImageUri(this.picUri);
        outState.putParcelable("picUri", this.picUri);
        outState.putString("mCurrentPhotoPath", this.mCurrentPhotoPath);
    }

    /**
     * Restores the values saved in onSaveInstanceState. If the photo-path key is missing, the
     * current mCurrentPhotoPath is kept as the default.
     */
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            this.picUri = savedInstanceState.getParcelable("picUri");
            this.mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", this.mCurrentPhotoPath);
            System.out.println("picuri : " + this.picUri);
        }
    }

    /**
     * Routes every returned result by request code: 1 for gallery, CAMERA_REQUEST for camera, 100
     * for the editor and REQUEST_PATH for documents. Image results end in setupForUpload, while
     * document results only fill fileName and curFileName for the next save.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result, whatever its code or status, is first posted to ActivityResultBus for
        // other listeners.
        ActivityResultBus.getInstance().postQueue(new ActivityResultEvent(requestCode, resultCode, data));
        String filePath;
        System.out.println("@@ Enter into the onActivityResult");

        // Gallery result. Both RESULT_OK and a non-null intent are required, because the picked
        // URI is read from data.getData().
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            isImageSet = true;
            Uri uri = data.getData();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Uri selectImageUri = data.getData();
                // On API 30 and above the picked content is first copied into the cache directory,
                // so the path handed on is a real file this app can open.
                if (Build.VERSION.SDK_INT >= 30) {
                    filePath = getPathForAdvanceVersion(selectImageUri);
                } else {
                    filePath = safeImageProcessing.getPath(selectImageUri, getActivity());
                }
                // A null path leaves the extension empty instead of failing, so the invalid-image
                // toast below can still be shown.
                photoFileExtention = filePath == null ? "" : getFileExtension(new File(filePath));
                if (filePath == null || filePath.isEmpty() || filePath.equals("null")) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                } else {
                    Log.v("Path : ", filePath);
                    // When checkFileSize returns true the editor is not opened and bitmap is
                    // cleared, so a save adds nothing for this pick.
                    if (universalFunctions.checkFileSize(filePath)) {
                        bitmap = null;
                    } else {
                        setupForUpload(filePath,false);

                    }
                }
            } else {
                // Below API 19 the path comes from the media DATA column of the first row. This
                // branch passes true as the editor flag, while the other branches pass false.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                filePath = cursor.getString(columnIndex);
                cursor.close();
                Log.v("Path : ", filePath);

                File file = new File(filePath);

                photoFileExtention = getFileExtension(new File(filePath));
                if (universalFunctions.checkFileSize(filePath)) {
                    bitmap = null;
                } else {
                    setupForUpload(filePath,true);
                }

            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");

            isImageSet = true;
            if (Build.VERSION.SDK_INT >= 24) {
                Uri last = Uri.parse(this.mCurrentPhotoPath);
                photoFileExtention = getFileExtension(new File(last.getPath()));

                if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(last))) {
                    setupForUpload(safeImageProcessing.getRealPathFromURI(last), false);
                } else {
                    bitmap = null;

                }
            } else if (Build.VERSION.SDK_INT < 23 && Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                    Uri uri2 = this.picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri2));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri2))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri2), false);
                    } else {
                        bitmap = null;

                    }
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                // Reached only on API 23, since 24 and above are handled first. The
                // FileProvider-free picUri is resolved to a path through getCapturedVideoFilePath.
                Uri filePath2 = Uri.parse(this.picUri.toString());
                Log.v("N7 Path : ", this.picUri.toString());
                try {
                    setupForUpload(getCapturedVideoFilePath(getActivity(), this.picUri), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Build.VERSION.SDK_INT == 23) {
                try {
                    Uri uri22 = this.picUri;
                    String f = getCapturedVideoFilePath(getActivity(), this.picUri);

                    photoFileExtention = getFileExtension(new File(f));

                    Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(uri22));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri22))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(uri22), false);
                    } else {
                        bitmap = null;


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Uri data22 = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(data22));
                    if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(data22))) {
                        setupForUpload(safeImageProcessing.getRealPathFromURI(data22), false);
                    } else {
                        bitmap = null;


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
        } else if (requestCode == 100) {
            // Editor result. The resultCode is not checked and data is read directly, so the
            // editor must return an intent with "imageFileLocation". isImage is set so the next
            // save takes the image branch.
            isImageSet = true;
            bitmap = BitmapFactory.decodeFile(new File(data.getStringExtra("imageFileLocation")).getAbsolutePath());
            fileName = data.getStringExtra("imageFileLocation");
            // Keeps only the text after the last "/". For example, "/cache/edit/pic.png" gives
            // "pic.png", and a value with no "/" is kept whole.
            udpatedFileName = fileName.substring(fileName.lastIndexOf("/") + 1);

            isImage = true;
        } else if (requestCode == REQUEST_PATH && resultCode == Activity.RESULT_OK && data != null) {
            // Document result. The content is always copied into the cache first, and the copy's
            // extension decides whether it is treated as an image or as a document.
            filePath = getPathForAdvanceVersion(data.getData());
            String extension = SPCL_UniversalFunctions.getFileExtension(new File(filePath));
            // Image extensions are matched regardless of case. A match sends the file through the
            // same size check and editor flow as a gallery pick.
            if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".png") || extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase(".gif") || extension.equalsIgnoreCase(".bmp")) {
                isImage = true;
                if (filePath == null || filePath.isEmpty() || filePath.equals("null")) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
                } else {
                    Log.v("Path : ", filePath);
                    if (universalFunctions.checkFileSize(filePath)) {
                        bitmap = null;
                    } else {
                        setupForUpload(filePath,false);


                    }
                }
            } else {
                System.out.println("@# file pathe 11 : " + filePath);

                // Any other extension becomes a pending document: fileName holds the cache copy
                // and curFileName the bare name that rl_Save stores.
                fileName = filePath;
                curFileName = new File(filePath).getName();
                isImage = false;
                // When checkFileSize returns true the pending document is cleared, so the next
                // save finds no name and adds nothing.
                if (universalFunctions.checkFileSize(filePath)) {

                    fileName = "";
                    curFileName = "";
                    curFilePath = "";
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the file extension
     */
    public static String getFileExtension(File file) {
        // Returns everything from the last dot onward, dot included, or "" when there is no dot.
        // For example, "photo.JPG" gives ".JPG", "a.tar.gz" gives ".gz" and "README" gives "".
        // Case is kept, so setupForUpload chooses JPEG only for lowercase ".jpg" or ".jpeg".
        String name = file.getName();
        int lastIndexOf = name.lastIndexOf(".");
        if (lastIndexOf == -1) {
            return "";
        }
        return name.substring(lastIndexOf);
    }


    /**
     * Opens the image editor for the file at str. The path, the flag and photoFileExtention go
     * into the editor's arguments, and the editor's result returns here as request 100. If the
     * file cannot be opened, the exception is printed and no editor appears.
     */
    public void setupForUpload(String str,boolean flag) {

        try {
            FileInputStream in = new FileInputStream(str);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // decodeFile runs before the editor opens, so an unreadable image stops here instead
            // of reaching the editor.
            Bitmap bitmap = this.safeImageProcessing.decodeFile(str);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

            // The format follows the stored extension: exactly ".jpg" or ".jpeg" selects JPEG, and
            // anything else, including ".JPG", selects PNG.
            if (photoFileExtention.equals(".jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            } else if (photoFileExtention.equals(".jpeg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            }

            byte[] buf = new byte[1024];
            while (true) {


                int n = in.read(buf);
                if (n == -1) {
                    break;
                }
                baos.write(buf, 0, n);
            }

            Bundle b = new Bundle();
            b.putString("url", str);
            b.putBoolean("Flag", flag);
            b.putString("extention", photoFileExtention);
            SD_Image_editting_DMS fragmentt = new SD_Image_editting_DMS();
            fragmentt.setArguments(b);
            // Registering this fragment as target with code 100 is what routes the edited image's
            // location back into onActivityResult. The dialog is shown through the fragmentManager
            // captured in onCreateView.
            fragmentt.setTargetFragment(this, 100);
            fragmentt.setStyle(0, R.style.CustomDialog);
            fragmentt.show(this.fragmentManager, "Image Editing");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }



    /**
     * Copies the content behind a URI into the app's cache directory under its display name and
     * returns that file's path. This gives later code an ordinary file to open with
     * FileInputStream. The query must return a row with a display-name and a size column.
     */
    public String getPathForAdvanceVersion(Uri selectedImage) {
        Cursor returnCursor = getActivity().getContentResolver().query(selectedImage, (String[]) null, (String) null, (String[]) null, (String) null);


        int nameIndex = returnCursor.getColumnIndex("_display_name");
        int sizeIndex = returnCursor.getColumnIndex("_size");
        returnCursor.moveToFirst();
        // Wrapping the display name in a File and taking getName drops any directory part. For
        // example, "docs/report.pdf" gives "report.pdf". Two picks with the same name overwrite
        // the same cache file.
        String name = new File(returnCursor.getString(nameIndex)).getName();
        String size = Long.toString(returnCursor.getLong(sizeIndex));

        // Copy the picked content into the cache directory under its display name
        File file = new File(getActivity().getCacheDir(), name);
        // The copy buffer is the stream's available() count capped at 1 MiB, or 1024 bytes when
        // that count is zero or less. For example, 300000 available gives a 300000-byte buffer,
        // and 5000000 gives 1048576.
        try {
            InputStream inputStream = getActivity().getContentResolver().openInputStream(selectedImage);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            int maxBufferSize = 1 * 1024 * 1024;
            int bytesAvailable = inputStream.available();
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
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
            // A failed copy is only logged, and the cache path is still returned. Callers then see
            // a path whose file may be missing or partly written.
            Log.e("Exception", e.getMessage());
        }
        return file.getPath();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Turns a content, document or file URI into a filesystem path, and returns null when none can
     * be found. Document URIs are first mapped to a queryable content URI and a selection, then
     * the _data column of the first row is read.
     */
    public static String getCapturedVideoFilePath(Context context, Uri videoUri) throws URISyntaxException {
        Uri contentUri;

        String selection = null;
        String[] selectionArgs = null;
        // uri is different in versions after KITKAT (Android 4.4)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context.getApplicationContext(), videoUri)) {
            String wholeID;
            String[] ids;
            String type;
            // External-storage document ids look like "volume:relative/path". Only the part after
            // the colon is kept and placed under the external storage directory. For example,
            // "primary:DCIM/x.jpg" gives that directory plus "/DCIM/x.jpg".
            if (isExternalStorageDocument(videoUri)) {
                String docId = DocumentsContract.getDocumentId(videoUri);
                String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(videoUri)) {
                // Download document ids are parsed as a number and appended to the public
                // downloads URI. A non-numeric id throws NumberFormatException, which this method
                // does not catch.
                String id2 = DocumentsContract.getDocumentId(videoUri);
                contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id2).longValue());
            } else if (isMediaDocument(videoUri)) {
                // Media document ids look like "type:id". For example, "image:42" queries the
                // external images table with _id=42. An unknown type keeps the original URI with
                // the same selection.
                wholeID = DocumentsContract.getDocumentId(videoUri);
                ids = wholeID.split(":");
                type = ids[0];
                Uri contentUri2 = videoUri;
                if ("image".equals(type)) {
                    contentUri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{ids[1]};
                contentUri = contentUri2;
            } else {
                contentUri = videoUri;
            }
        } else {
            contentUri = videoUri;
        }


        // Any failure in the query, including a missing _data column, makes the method return
        // null, as does a query with no rows.
        if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            String[] projection = new String[]{"_data"};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
                return null;
            } catch (Exception e) {
                return null;
            }
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            return contentUri.getPath();
        } else {
            return null;
        }
    }

    /**
     * The three helpers tell document URIs apart only by their authority. An authority that
     * matches none of them makes getCapturedVideoFilePath query the URI as given.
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
     * Checks the earlier pages in order and sends the user to the first one that is incomplete, as
     * screens 0 to 3. Only when all pass and a Wi-Fi or mobile network is active is the issue
     * submitted. For example, a filled point with an empty suggested action opens screen 0.
     */
    private void checkValidation() {

        Create_Issue_Model createIssueModel = spcl_application.getCreate_issue_model();

        if (!ChekPointPage(createIssueModel)) {
            call_Screen(0);
        } else if (!CheckActionPage(createIssueModel)) {
            call_Screen(1);
        } else if (!CheckActionProcessPage(createIssueModel)) {
            call_Screen(2);
        } else if (!CheckActionRaisedByPage(createIssueModel)) {
            call_Screen(3);
        } else if (checkConnection(getActivity())) {
            // CreateIssueTask receives this fragment as its onAddIssue callback. The JSON response
            // is then handled in onIssue.
            new CreateIssueTask().createIssueAPI(getActivity(), createIssueModel, Create_Issue_Attachment_Fragment.this);
            System.out.println("Json Request Data  " + createIssueModel.getJsonRequest(createIssueModel) + " priority" + createIssueModel.getPriorityId());

        } else {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    private boolean CheckActionRaisedByPage(Create_Issue_Model createIssueModel) {
        if (TextUtils.isEmpty(createIssueModel.getActionRaisedBy())) {
            return false;
        }
        return true;
    }

    private boolean CheckActionProcessPage(Create_Issue_Model createIssueModel) {
        if (TextUtils.isEmpty(createIssueModel.getCompleteByDate())) {
            return false;
        }
        return true;
    }

    /**
     * The required field depends on the user type. With isSpCpl_User true an individual ActionBy
     * must be set, and otherwise an ActionByGroupId. TextUtils.isEmpty treats both null and "" as
     * missing.
     */
    private boolean CheckActionPage(Create_Issue_Model createIssueModel) {

        if (createIssueModel.isSpCpl_User()) {
            if (TextUtils.isEmpty(createIssueModel.getActionBy())) {
                return false;
            }

        } else {
            if (TextUtils.isEmpty(createIssueModel.getActionByGroupId())) {
                return false;
            }

        }

        return true;
    }

    /**
     * Both the discussed point and the suggested action must be non-empty for the first page to
     * count as complete.
     */
    private boolean ChekPointPage(Create_Issue_Model createIssueModel) {

        if (TextUtils.isEmpty(createIssueModel.getPointDiscussed())) {
            return false;
        }

        if (TextUtils.isEmpty(createIssueModel.getActionSuggested())) {
            return false;
        }
        return true;
    }

    /**
     * Reports a connection only when an active network exists and its type is Wi-Fi or mobile. Any
     * other type, or no active network, gives false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }

            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    public void onRecyclerItemClicked(int viewId, String removeUrl, String api) {


    }








    /**
     * Removes this fragment, pops the top back-stack entry, and adds the page for the given index
     * to body_container with a slide animation and a "Fill All Data." toast. An index outside 0 to
     * 3 only does the removal and the pop.
     */
    private void call_Screen(int position) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction trans = fragmentManager.beginTransaction();

        trans.remove(this);
        trans.commit();

        fragmentManager.popBackStack();
        switch (position) {
            case 0:
                Create_Issue_Main_Page_Fragment create_issue_main_page_fragment = new Create_Issue_Main_Page_Fragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ActionSuggestion", true);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, create_issue_main_page_fragment).addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;
            case 1:
                Create_Issue_Action_By_Fragment create_issue_action_by_fragment = new Create_Issue_Action_By_Fragment();
                Bundle args1 = new Bundle();
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, create_issue_action_by_fragment, "back").addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;
            case 2:
                Create_Issue_Action_Process create_issue_action_process_fragment = new Create_Issue_Action_Process();
                Bundle args2 = new Bundle();
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, create_issue_action_process_fragment, "back").addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;

            case 3:
                Create_Issue_Action_Raised_By create_issue_action_raised_by_fragment = new Create_Issue_Action_Raised_By();
                Bundle args = new Bundle();
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.body_container, create_issue_action_raised_by_fragment, "back").addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;

        }

    }

     private Bundle bundle;

    /**
     * Parses the submit response. Message is always shown. On success every Data entry adds
     * "ActionPointId:PointActionbyId;" to a combined string before the attachments are queued. On
     * failure a token-invalid message logs the user out. Missing keys throw a JSONException, which
     * is printed.
     */
    public void onIssue(String Response) {
        try {
            JSONObject jsonObject = new JSONObject(Response);
            boolean IsSuccessful = jsonObject.getBoolean("IsSuccessful");
            String Message = jsonObject.getString("Message");
            toastMsg(Message);
            StringBuffer stringBuffer = new StringBuffer();
            String id = "";

            if (IsSuccessful) {
                JSONArray jsonArray = jsonObject.getJSONArray("Data");

                // For example, entries (7, "a") and (7, "b") give "7:a;7:b;". id keeps the
                // ActionPointId of the last entry, and it stays "" if Data is empty.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    id = object.getString("ActionPointId");
                    stringBuffer.append(id + ":" + object.getString("PointActionbyId") + ";") ;
                }

                ImgeUpload(true, id, String.valueOf(stringBuffer));
                Constants.checkForDialog = false;

            } else if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                spcl_universalFunctions.logout(getActivity());
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Queues one offline upload row per image and per document from the shared model, all under
     * this fragment's GUID. It then may start the upload service and returns to the issue main
     * page. It does nothing when IsSuccessful is false.
     */
    private void ImgeUpload(boolean IsSuccessful, String ActionPointId, String Data) {
        ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentArrayList = new ArrayList<>();
        ArrayList<SD_Best_Practices_Image_Attachments_Model> ImageAttachmentsArrayList = new ArrayList<>();

        if (create_issue_model.getList_Image_Attach()!=null) {
            ImageAttachmentsArrayList = create_issue_model.getList_Image_Attach();
        }

        if (create_issue_model.getList_Doc_Attach()!=null) {
            documentAttachmentArrayList = create_issue_model.getList_Doc_Attach();
        }
        try {
            if (IsSuccessful) {
                // Each row carries the action point id, the combined action-by string and fixed
                // "ActionPoint" names. A failure on one attachment is printed and skipped, and the
                // remaining attachments are still queued.
                for (int i = 0; i < ImageAttachmentsArrayList.size(); i++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(ImageAttachmentsArrayList.get(i).getImageBase64());
                        uploadImageModel.setFileName(ImageAttachmentsArrayList.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(ActionPointId);
                        uploadImageModel.setProcessName("ActionPoint");

                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(ImageAttachmentsArrayList.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(Data);
                        uploadImageModel.setSection("ActionPoint");

                        // Images are stored with "true" in the flag argument and documents with
                        // "false", so the stored rows tell the two kinds apart.
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                for (int i = 0; i < documentAttachmentArrayList.size(); i++) {
                    try {

                        UploadImageModel uploadImageModel2 = new UploadImageModel();
                        uploadImageModel2.setBase64String(documentAttachmentArrayList.get(i).getFileBase64());
                        uploadImageModel2.setFileName(documentAttachmentArrayList.get(i).getFileName());
                        uploadImageModel2.setProjectId("0");
                        uploadImageModel2.setProcessId(ActionPointId);
                        uploadImageModel2.setProcessName("ActionPoint");

                        uploadImageModel2.setModuleId("0");
                        uploadImageModel2.setModuleName("ActionPoint");
                        uploadImageModel2.setModuleStatus("");
                        uploadImageModel2.setUserId(Constants.USER_ID);
                        uploadImageModel2.setAttachmentDescription(documentAttachmentArrayList.get(i).getDescription());
                        uploadImageModel2.setDepartmentName("null");
                        uploadImageModel2.setPointActionById(Data);
                        uploadImageModel2.setSection("ActionPoint");

                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel2.generateJSONRequest().toString(), GUID, "false", uploadImageModel2.getModuleId(), uploadImageModel2.getModuleName(), uploadImageModel2.getModuleStatus());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The upload service is started only on Wi-Fi. On other networks the queued rows
                // stay in the database.
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(intent);

                }


                Constants.checkForDialog = false;
                // Flag 0 pops the entries above the one named "IssueMainPage" and keeps that
                // entry, so the user lands back on the main page of the flow.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void update(Observable o, Object arg) {
    }

    /**
     * Turns horizontal flings into step changes. A left fling runs laftSwipe, which opens the
     * reference page, and a right fling runs rightSwap, which opens the raised-by page.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {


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

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true on down lets the GestureDetector receive the rest of the gesture, so
             * onFling can be called at all.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * A fling counts as a swipe only when the horizontal distance exceeds the vertical one
             * and both the distance and the horizontal speed exceed 100. For example, dx=-150,
             * dy=40 and vx=-800 is a left swipe, while dx=80 is ignored.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                if (e1 != null && e2 != null) {
                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();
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
                }
                return result;
            }
        }

        /**
         * The detector's result is returned as the touch result, so the touch is consumed whenever
         * the detector handles it.
         */
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }
    }

    /**
     * Opens the reference page like the Next arrow, but does not remove this fragment first, so
     * the new page is added on top of it under the back-stack name "Attachment".
     */
    private void laftSwipe() {
        CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
        Create_Issue_Refrence_Point_Fragment create_issue_refrence_detailed_fragment = new Create_Issue_Refrence_Point_Fragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.commit();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.Action_issue_container, create_issue_refrence_detailed_fragment).addToBackStack("Attachment").commit();
    }

    /**
     * Same steps as the Previous arrow: remove this fragment, pop the top back-stack entry, then
     * add Create_Issue_Action_Raised_By under "back".
     */
    private void rightSwap() {
        Create_Issue_Action_Raised_By create_issue_action_raised_by_fragment = new Create_Issue_Action_Raised_By();
        create_issue_action_raised_by_fragment.setArguments(new Bundle());
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction trans = fragmentManager.beginTransaction();

        trans.remove(this);
        trans.commit();

        fragmentManager.popBackStack();

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.Action_issue_container, create_issue_action_raised_by_fragment).addToBackStack("back").commit();
    }


    private void toastMsg(String msg) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), msg);
    }

    /**
     * Returns true on every call with no count check, so the attach actions always go ahead and
     * the maximum-attachment toasts are not shown.
     */
    private boolean checkForAttachmentsCount() {
        return true;
    }


}
