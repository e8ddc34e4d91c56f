/*
 * Runs a screen that adds image and document attachments to an issue point-closure update and then
 * sends that update. It takes the Update_Issue_Point_Closure held by SPCL_Application, copies its
 * image and document lists into local lists shown by two adapters, and writes each list back to
 * that object whenever Save adds an item. Images from the camera, gallery or file chooser go
 * through setupForUpload into an image-edit dialog, whose result returns under request code 100
 * and becomes the pending bitmap; non-image documents are held in fileName and curFileName until
 * Save. The save-issue button hands the closure object to CreateIssueTask with this fragment as
 * the onAddIssue callback, and onIssue queues every attachment as an offline file request before
 * leaving the screen. Swiping right or tapping previous swaps this fragment for
 * Update_Point_Clouser, carrying the same two objects.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.update;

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
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Image_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.SD_ImageEditFragment;
import zenvario.spcl.mobileapp.fragments.SingleChoiceAlertDialogFragment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inAttachment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets.Discard_Point_Closure_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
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
import org.lucasr.twowayview.TwoWayView;

/**
 * Of the listener methods declared here, only onClick, onItemSelected and onIssue have bodies that
 * act; onRecyclerItemClicked, onSingleChoiceDialogCancelled and update are empty.
 */
public class Update_PointClouse_Attachment  extends Fragment implements View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener,OnRecylerViewClickable, Observer, onAddIssue {
	/**
	 * Request code passed by callToCamera and matched in onActivityResult to route the camera
	 * result.
	 */
	private static final int CAMERA_REQUEST = 1888;

	private View view;
	private Bundle bundle;
	private Saerch_Issue_Deatils_Point saerch_issue_deatils;
	private FragmentManager fragmentManager;
	private RecyclerView.LayoutManager mLayoutManager;
	private SafeImageProcessing safeImageProcessing;
	private SPCL_UniversalFunctions universalFunctions;
	private TextView textView_Title;
	private boolean isImageSet=false;
	/**
	 * Output Uri given to the camera app; saved and restored with instance state so the camera
	 * result can still be located if the activity is recreated while the camera is open.
	 */
	private Uri picUri = null;
	/**
	 * Holds the edited image waiting to be saved; it is set only by the request-100 branch of
	 * onActivityResult, checked by the Save handler, and reset to null after an image is added or
	 * when a file-size check rejects a pick.
	 */
	private Bitmap bitmap;
	private ImageView imageView;
	private InputMethodManager inputManager;
	/**
	 * Request code for the gallery pick started by callToGoGallery.
	 */
	private static final int PICK_IMAGE = 1;

	private ImageView img_Back,img_cancel,img_Dones;
	private URIModel uriModel;
	private RecyclerView recyclerViewAttachments;
	private SPCL_Application spcl_application;
	private TextView textViewUpload;
	private RelativeLayout relativeLayoutDetailsSection, relativeLayoutAttachImage,
			relativeLayoutAttachDocument, relativeLayoutSave,rlTop;
	private CustomTextView customTextViewAttachments;
	private EditText editTextDescription;
	/**
	 * Seeded from the closure object in onCreateView and shared by reference with the image
	 * adapter, so appending and calling notifyDataSetChanged refreshes the list.
	 */
	private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<SD_Best_Practices_Image_Attachments_Model>();
	/**
	 * Seeded like the image list and shared with the document adapter; its size counts toward the
	 * same five-attachment limit.
	 */
	private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<SD_Best_Practices_Document_Attachments_Model>();
	private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
	private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
	private TwoWayView twoWayViewCoveredActivities;
	private SPCL_UniversalFunctions spcl_universalFunctions;
	private SPCL_DatabaseHandler spcl_databaseHandler;
	private String colorTheme, shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six;
	private CreateHandSkillTrainingModel createHandSkillTrainingModel;
	/**
	 * Time of the last accepted tap on either attach button, in elapsedRealtime milliseconds; used
	 * to drop taps that come less than one second apart.
	 */
	private long mLastClickTime = 0;
	/**
	 * Selects the Save branch: true adds the pending bitmap as an image, false adds the pending
	 * document. callToAttachedDocument and a non-image file chooser result set it to false; the
	 * attach buttons and image results set it back to true.
	 */
	private boolean isImage=false;
	/**
	 * fileName is the path of the pending attachment (edited image or copied document),
	 * udpatedFileName the last path segment of an edited image, and mCurrentPhotoPath the camera
	 * temp file path with a "file:" prefix.
	 */
	private String  fileLocation = "",encodedImage="",fileName="",udpatedFileName="",mCurrentPhotoPath="";
	private inAttachment attachment;
	RelativeLayout rlMains;
	RelativeLayout rlMain;
	RelativeLayout rlList,rlImageList;
	RelativeLayout imageView_Next,imageView_Previous;
	CustomTextView txt_images_count,txt_files_count;
	LinearLayout lin_up_images,lin_up_files;
	CustomTextView txt_up_images,txt_up_files;
	View v_images,v_files;
	/**
	 * Generated once per onCreateView and passed with every offline file request that ImgeUpload
	 * queues, so all attachments of one update share it.
	 */
	private String GUID;

	/**
	 * Shared closure object read from SPCL_Application rather than from the arguments; it is
	 * assigned only when the fragment has arguments.
	 */
	private Update_Issue_Point_Closure saerch_issue_deatils_point;
	private String curFilePath;
	/**
	 * Display name of the pending document; Save adds a document only when this is non-empty and
	 * not the text "null", then clears it.
	 */
	private String curFileName;
	Context context;
	private Button buttonSaveInternalObservation;
	private RelativeLayout button_Save_Issue;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
		spcl_universalFunctions.fontTheme();
		view = inflater.inflate(R.layout.edit_attachment_layout, container, false);
		uriModel = new URIModel();
		GUID = UUID.randomUUID().toString();
		bundle = getArguments();
		spcl_application = (SPCL_Application) getActivity().getApplication();
		rlMains = (RelativeLayout) view.findViewById(R.id.rlMains);
		rlMain = (RelativeLayout) view.findViewById(R.id.rlMain);
		// The closure object and the "DataCheck" search details are loaded only when arguments are
		// present; existing attachments are appended to the local lists before initializeUI builds
		// the adapters over them.
		if (bundle!=null){
			saerch_issue_deatils_point = ((SPCL_Application)getActivity().getApplication()).getUpdate_issue_point_closure();
			saerch_issue_deatils = (Saerch_Issue_Deatils_Point) bundle.getSerializable("DataCheck");

			if(saerch_issue_deatils_point.getImageAttachment()!=null){
				 ArrayList<SD_Best_Practices_Image_Attachments_Model>	imageAttachmentsArray = saerch_issue_deatils_point.getImageAttachment();
				imageAttachmentsArrayList.addAll(imageAttachmentsArray);

			}

			if (saerch_issue_deatils_point.getDocumentAttachments()!=null){
				 ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArray= saerch_issue_deatils_point.getDocumentAttachments();
				documentAttachmentsArrayList.addAll(documentAttachmentsArray);

			}

		}
		// Kept for setupForUpload, which shows the image-edit dialog through it.
		fragmentManager = getFragmentManager();
		safeImageProcessing = new SafeImageProcessing(getActivity());
		universalFunctions = new SPCL_UniversalFunctions(getActivity());
		spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
		spcl_application = (SPCL_Application) getActivity().getApplication();


		initializeUI();
		img_Dones = (ImageView) view.findViewById(R.id.img_Dones);
		img_Dones.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
		// If Constants.checkForDialog is set, a discard bottom sheet with a warning title and
		// heading is shown instead of going back. The flag is set in onPause and cleared by the
		// cancel button and by a successful update.
		img_Back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(Constants.checkForDialog) {
					 Discard_Point_Closure_Bottomsheet atc=new Discard_Point_Closure_Bottomsheet();
					Bundle bundle=new Bundle();
					bundle.putString("Heading","Do you want to discard the transaction?");
					bundle.putString("Title","Warning");
					atc.setArguments(bundle);
					atc.show(getChildFragmentManager(), "");
				}else{
					getActivity().onBackPressed();
				}

			}
		});
		// Both branches go back; the first also clears the global discard flag so later screens do
		// not ask for confirmation.
		img_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if(Constants.checkForDialog) {
					Constants.checkForDialog = false;
					getActivity().onBackPressed();
				}else{
					getActivity().onBackPressed();
				}
			}
		});

		// Returns to the previous step by removing this fragment, popping the back stack and
		// adding Update_Point_Clouser with the closure object under "Data" and the search details
		// under "CheckData"; onrightSwap performs the same steps.
		imageView_Previous = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
		imageView_Previous.setVisibility(View.VISIBLE);
		imageView_Previous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Update_Point_Clouser attachments=new Update_Point_Clouser();
				Bundle bundle=new Bundle();
				bundle.putSerializable("Data", saerch_issue_deatils_point);
				bundle.putSerializable("CheckData", saerch_issue_deatils);
				attachments.setArguments(bundle);
				FragmentManager fm=getActivity().getSupportFragmentManager();
				FragmentTransaction tr=fm.beginTransaction();
				tr.remove(Update_PointClouse_Attachment.this);
				tr.commit();
				fm.popBackStack();
				getFragmentManager().beginTransaction().add(R.id.Action_view_issue_container, attachments).addToBackStack("back").commit();

			}
		});

		// Sending the update only checks connectivity first; see checkValidation.
		button_Save_Issue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				checkValidation();
			}
		});
		// Every main container and both lists get a swipe listener, so a rightward fling over any
		// of them calls onrightSwap.
		rlMains.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
		rlMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
		rlImageList.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
		rlList.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
		twoWayViewCoveredActivities.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
		recyclerViewAttachments.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
		// Camera result handling through the Activity Result API; it repeats the CAMERA_REQUEST
		// branch of onActivityResult, minus the list-visibility changes.
		activityResultLauncherForCamera = registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(),
				new ActivityResultCallback<ActivityResult>() {
					@Override
					public void onActivityResult(ActivityResult result) {
						if(result.getResultCode() == Activity.RESULT_OK){
							System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");

							isImageSet = true;
							// The file path is chosen by API level: on 24 and up from
							// mCurrentPhotoPath written by createImageFile, on 19 to 22 from
							// picUri via getRealPathFromURI, on 23 through
							// getCapturedVideoFilePath, and below 19 from the returned intent
							// data.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
								Uri fileUri = Uri.parse(mCurrentPhotoPath);
								File file = new File(fileUri.getPath());
								// A true result from checkImageFileSize skips the editor and
								// clears bitmap; otherwise setupForUpload opens the image-edit
								// dialog on the file.
								if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(fileUri))) {
									setupForUpload(safeImageProcessing.getRealPathFromURI(fileUri));
								} else {
									bitmap = null;
								}
							} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
									Uri uri = picUri;
									Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
									if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
										setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
									} else {
										bitmap = null;
									}

								}
							} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
								Uri selectedImageUri = picUri;
								Log.v("N7 Path : ", picUri.toString());
								try {
									// On API 23 the path is resolved without a size check before
									// setupForUpload.
									String filePath = getCapturedVideoFilePath(getActivity(), picUri);
									setupForUpload(filePath);
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
								try {
									Uri uri = picUri;
									Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(uri));
									if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
										setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
									} else {
										bitmap = null;
									}

								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {
								try {
									// Get the intent reference
									Uri selectedImageUri = result.getData().getData();

									Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));

									if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri))) {
										setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri));
									} else {
										bitmap = null;
									}

								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							// Shows the description area so the user can type a caption before
							// pressing Save.
							relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
						}

					}
				});

		// Tab switch to the image list; the same steps as showImage.
		lin_up_images.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				txt_up_images.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
				v_images.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
				txt_up_files.setTextColor(ContextCompat.getColor(context, R.color.black));
				v_files.setBackgroundColor(ContextCompat.getColor(context, R.color.black));

				v_images.setVisibility(View.VISIBLE);
				v_files.setVisibility(View.GONE);

				rlImageList.setVisibility(View.VISIBLE);
				rlList.setVisibility(View.GONE);
			}
		});
		// Tab switch to the document list; the same steps as showFiles.
		lin_up_files.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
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

		// Theme colours come from SPCL_UniversalFunctions; applyTheme needs the views found in
		// initializeUI.
		rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

		colorTheme = spcl_universalFunctions.globalTheme();
		shade_Five = universalFunctions.shadeFive();

		applyTheme(colorTheme,shade_Five);

		return view;
	}
	/**
	 * Highlights the images tab in the primary colour and shows only the image list; the Save
	 * handler calls it so a newly added image is visible.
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
	 * Highlights the files tab and shows only the document list; the Save handler calls it before
	 * adding a document.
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






	/**
	 * Only network availability is checked; the closure object is sent as it stands, with the
	 * attachments that Save has already written into it.
	 */
	private void checkValidation() {


		if (checkConnection(getActivity())) {

			new CreateIssueTask().updateIssueAPI(getActivity(),saerch_issue_deatils_point,this);
		} else {
			new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.no_internet_connection_msg));
		}
	}

	/**
	 * Setting the flag on every pause makes the back button ask for discard confirmation once the
	 * user returns, for example after the camera or a picker.
	 */
	@Override
	public void onPause() {
		super.onPause();
		Constants.checkForDialog = true;
	}


	/**
	 * Finds the views and builds both adapters over the member lists; it must run before any code
	 * that touches these views.
	 */
	private void initializeUI() {
		rlTop = (RelativeLayout)view.findViewById(R.id.rlTop);
		mLayoutManager = new LinearLayoutManager(getActivity());

		inputManager = (InputMethodManager)getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
		recyclerViewAttachments.setLayoutManager(mLayoutManager);
		// The document adapter receives this fragment as its OnRecylerViewClickable listener.
		sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(),
				documentAttachmentsArrayList,this);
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
		editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
		twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);

		sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(),
				imageAttachmentsArrayList);
		twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);

		textView_Title = (TextView) view.findViewById(R.id.textView_Title);
		textViewUpload= (TextView)view.findViewById(R.id.textViewUpload);
		img_Back = (ImageView) view.findViewById(R.id.img_Back);
		img_cancel = (ImageView) view.findViewById(R.id.img_cancel);

		button_Save_Issue=(RelativeLayout)view.findViewById(R.id.button_Save_Issue);
		button_Save_Issue.setVisibility(View.VISIBLE);

		rlList=(RelativeLayout)view.findViewById(R.id.rlList);
		rlImageList=(RelativeLayout)view.findViewById(R.id.rlImageList);
		txt_up_files=(CustomTextView) view.findViewById(R.id.txt_up_files);
		txt_up_images=(CustomTextView) view.findViewById(R.id.txt_up_images);

		lin_up_images=(LinearLayout) view.findViewById(R.id.lin_up_images);
		lin_up_files=(LinearLayout) view.findViewById(R.id.lin_up_files);

		v_images=(View)view.findViewById(R.id.v_images);
		v_files=(View)view.findViewById(R.id.v_files);
		txt_files_count=(CustomTextView) view.findViewById(R.id.txt_files_count);
		txt_images_count=(CustomTextView) view.findViewById(R.id.txt_images_count);


	}


	@Override
	public void onClick(View view) {
		// Handles the two attach buttons and the Save button, each registered in initializeUI.
		switch (view.getId())
		{
			case R.id.rl_Attach_Image:
				// Taps less than 1000 ms after the previous accepted tap are ignored; for example,
				// with a tap accepted at 5000 ms, a tap at 5600 ms is dropped and one at 6100 ms
				// is accepted.
				if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
					return;
				}
				mLastClickTime = SystemClock.elapsedRealtime();

				// New attachments are allowed only while images plus documents number fewer than
				// five.
				if(checkForAttachmentsCount()) {
					isImage=true;

					if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
						universalFunctions.createDirectory();
						callToCamera();
					} else {
						// When checkAndRequestPermissionsForGallery returns true the directory is
						// created and the camera started; otherwise API 30 and up still start the
						// camera, and older versions show a toast.
						if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
							universalFunctions.createDirectory();
							callToCamera();
						}else {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
								callToCamera();
							}else {
								new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
							}

						}
					}
				}else {
					new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.max_attachments_error_msg));

				}
				break;

			case R.id.rl_Attach_Document:
				if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
					return;
				}
				mLastClickTime = SystemClock.elapsedRealtime();

				if(checkForAttachmentsCount()) {
					// Opens the gallery/document choice dialog; choosing a document later resets
					// isImage to false in callToAttachedDocument.
					isImage=true;
					callToOpenPhotoPickerDialog();
				}else {
					new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.max_attachments_error_msg));

				}
				break;

			case R.id.rl_Save:

				// A description over 2000 characters shows a toast and leaves the text in place,
				// since the break skips the clearing at the end.
				if(editTextDescription.getText().toString().length()>2000)
				{
					new GlobalToast().showToastMessage(getActivity(),"Description Characters length should be 2000 only.");
					break;
				}
				if (isImage){
					// An image is added only if an edited bitmap is pending, so pressing Save with
					// no new edit adds nothing.
					if (bitmap!=null) {
						try {
							showImage();
							SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();

							FileInputStream fileInputStream=new FileInputStream(new File(fileName));
							ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
							// The bitmap is decoded again from fileName, the path returned by the
							// image editor.
							bitmap = safeImageProcessing.decodeFile(fileName);
							bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
							byte[] buffer = new byte[1024];
							int len;
							while ((len = fileInputStream.read(buffer)) != -1) {
								byteArrayOutputStream.write(buffer, 0, len);
							}
							sd_best_practices_image_attachments_model.setBitmap(bitmap);
							sd_best_practices_image_attachments_model.setResource(R.drawable.spe_img);
							sd_best_practices_image_attachments_model.setFileName(udpatedFileName);
							// The model's base64 field receives the file path held in fileName;
							// ImgeUpload later passes this value to setBase64String.
							sd_best_practices_image_attachments_model.setImageBase64(fileName);
							sd_best_practices_image_attachments_model.setImageDescription(editTextDescription.getText().toString().trim());
							imageAttachmentsArrayList.add(sd_best_practices_image_attachments_model);
							System.out.println(" Check Image duplication "+imageAttachmentsArrayList.size());
							// Writes the list back to the shared closure object, which ImgeUpload
							// and the previous screen read.
							saerch_issue_deatils_point.setImageAttachment(imageAttachmentsArrayList);
							sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
							// Cleared so a second Save without a new edit does not add the same
							// image again.
							bitmap = null;
							txt_images_count.setText(String.valueOf(imageAttachmentsArrayList.size()));
							txt_files_count.setText(String.valueOf(documentAttachmentsArrayList.size()));
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
				}else{

					// A document is added only after the file chooser stored a non-image file; the
					// text "null" is rejected like an empty name.
					if (curFileName != null && !curFileName.isEmpty() && !curFileName.equals("null")) {
						showFiles();
						SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();

						try {
							FileInputStream fileInputStream = new FileInputStream(new File(fileName));
							ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
							byte[] buffer = new byte[1024];
							int len;
							while ((len = fileInputStream.read(buffer)) != -1) {
								byteArrayOutputStream.write(buffer, 0, len);
							}
							Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
							// As with images, the document's base64 field receives the copied
							// file's path in fileName, and ImgeUpload forwards it unchanged.
							sd_best_practices_document_attachments_model.setFileBase64(fileName);
							sd_best_practices_document_attachments_model.setImageFile(false);
							sd_best_practices_document_attachments_model.setFileName(curFileName);
							sd_best_practices_document_attachments_model.setDescription(editTextDescription.getText().toString().trim());
							documentAttachmentsArrayList.add(sd_best_practices_document_attachments_model);
							sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
							saerch_issue_deatils_point.setDocumentAttachments(documentAttachmentsArrayList);
							// Cleared so pressing Save again does not add the same document twice.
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
				// Clears the caption and hides the keyboard after either branch, including when
				// nothing was added.
				editTextDescription.setText("");
				inputManager.hideSoftInputFromWindow(editTextDescription.getWindowToken(), 0);
				break;

		}
	}

	@Override
	public void onRecyclerItemClicked(int position, String accountID, String s1) {

	}

	@Override
	public void onSingleChoiceDialogCancelled() {

	}

	@Override
	public void onItemSelected(DialogFragment dialog, int selectedItemPosition, String selectedItemText) {
		switch (selectedItemPosition) {
			case 0:

					if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
						universalFunctions.createDirectory();
						callToGoGallery();
					} else {
						// Same permission rule as the camera button: on API 30 and up the picker
						// opens even when the check returns false.
						if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
							universalFunctions.createDirectory();

                        callToGoGallery();

						}else {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
								callToGoGallery();
							}else {
								new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
							}

						}
					}
				break;
			case 1:
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
					// The document option checks the attachment limit again, while the gallery
					// option relies on the check made when the button was tapped.
					if(checkForAttachmentsCount()) {
						callToAttachedDocument();
					}else {
						new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
					}

				} else {
					if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {


                        if (checkForAttachmentsCount()) {
                            callToAttachedDocument();
                        }else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.max_attachments_error_msg));
						}

					}else {

						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
							callToAttachedDocument();
						}else {
							new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
						}

					}
				}
				break;
		}
	}

	private void callToOpenPhotoPickerDialog() {
		// The dialog reads its entries from the "items" argument and reports the choice to
		// onItemSelected; a ClassCastException from show is swallowed.
		final DialogFragment photoPickerDialog = new SingleChoiceAlertDialogFragment(this);
		Bundle bundle = new Bundle();
		String[] photoPopupItems = getResources().getStringArray(R.array.select_photo_options);
		bundle.putStringArray("items", photoPopupItems);
		photoPickerDialog.setArguments(bundle);
		try {
			photoPickerDialog.show(getFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
		}catch (ClassCastException c){
		}
	}

	private void callToGoGallery() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

			startActivityForResult(intent, PICK_IMAGE);
		} else {
			Intent i = new Intent();
			i.setType("image/*");
			i.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(Intent.createChooser(i, getResources().getString(R.string.select_picture)), PICK_IMAGE);
		}
	}


	/**
	 * Request code for the document chooser opened by callToAttachedDocument.
	 */
	private static final int REQUEST_PATH = 3;


	/**
	 * On API 24 and up the photo goes into a temp file exposed through FileProvider with the
	 * authority "zenvario.spcl.mobileapp", which must match the provider declared for the app, and
	 * the camera starts only if some app can handle the intent. On 19 to 23 a file Uri from
	 * getOutputMediaFile(1) is used, and below 19 no output location is given.
	 */
	private void callToCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			File photoFile = null;
			try {
				photoFile = createImageFile();
				picUri = FileProvider.getUriForFile(context, "zenvario.spcl.mobileapp", photoFile);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
				if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
					FragmentActivity activity = getActivity();
					activity.startActivityFromFragment(Update_PointClouse_Attachment.this,
							intent, CAMERA_REQUEST);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
				intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
				startActivityForResult(intent, CAMERA_REQUEST);
			} catch (Exception e) {
				System.out.println("Exception 2 : " + e);
				e.printStackTrace();
			}
		} else {
			startActivityForResult(intent, CAMERA_REQUEST);
		}
	}

	private void callToAttachedDocument() {
		// Set before launching so Save takes the document branch, unless the chosen file turns out
		// to have an image extension.
		isImage=false;

		String[] mimeTypes =
				{"application/pdf", // .pdf
						"application/msword", // .doc
						"application/vnd.ms-powerpoint", // .ppt
						"application/vnd.ms-excel", // .xls
						"text/plain", // .txt

						"application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .docx
						"application/vnd.ms-powerpoint",
						"application/vnd.openxmlformats-officedocument.presentationml.presentation", // .pptx
						"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" // .xlsx
				};

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
			intent.setType("*/*");
			intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
		} else{
			String mimeTypeList = "";

			for (int i = 0; i < mimeTypes.length; i++) {
				mimeTypeList += mimeTypes[i] + "|";
			}
			intent.setType(mimeTypeList.substring(0, mimeTypeList.length()-1));
		}
		startActivityForResult(Intent.createChooser(intent, "ChooseFile"), REQUEST_PATH );
    }


	 ActivityResultLauncher<Intent> activityResultLauncherForCamera;
	/**
	 * Builds a name like "JPEG_<yyyyMMdd_HHmmss>_", to which createTempFile adds a unique suffix
	 * and ".jpg". The directory is app-specific "Camera" on API 30 and up, else DCIM/Camera,
	 * created when missing. The "file:" prefix on mCurrentPhotoPath lets Uri.parse rebuild a file
	 * Uri whose getPath is the absolute path.
	 */
	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";

		File storageDir = null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			storageDir = new File(getActivity().getExternalFilesDir(null), "Camera");
		} else {
			storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
		}

		if (!storageDir.exists()) {
			storageDir.mkdirs();
		}

		File image = File.createTempFile(imageFileName, ".jpg", storageDir);

		mCurrentPhotoPath = "file:" + image.getAbsolutePath();
		return image;
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// picUri is kept in uriModel and also written to the Bundle, with the camera photo path.
		uriModel.setImageUri(picUri);
		savedInstanceState.putParcelable("picUri", picUri);
		savedInstanceState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		// Restores the camera Uri and photo path so a camera result arriving after recreation can
		// still find the file; if the key is missing, the path keeps its current value.
		super.onViewStateRestored(savedInstanceState);
		if(savedInstanceState!=null){
			picUri=savedInstanceState.getParcelable("picUri");
			mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath", mCurrentPhotoPath);
			System.out.println("picuri : "+picUri);
		}
	}
	/**
	 * Copies the content behind a Uri into the app cache directory under its display name
	 * (directory parts stripped) and returns that cache path. On any exception during the copy the
	 * error is logged and the path is still returned.
	 */
	public String getPathForAdvanceVersion(Uri uri) {
		Cursor returnCursor = getActivity().getContentResolver().query(uri, null, null, null, null);
		/*
		 * Get the column indexes of the data in the Cursor,
		 * move to the first row in the Cursor, get the data,
		 * and display it.
		 */
		int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
		int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
		returnCursor.moveToFirst();
		String name = (returnCursor.getString(nameIndex));
		if (name != null) {
			name = new File(name).getName();
		}
		String size = (Long.toString(returnCursor.getLong(sizeIndex)));
		File file = new File(getActivity().getCacheDir(), name);
		try {
			InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
			FileOutputStream outputStream = new FileOutputStream(file);
			int read = 0;
			// available() may report 0, which would leave a zero-length buffer and never reach end of stream
			int maxBufferSize = Math.max(Math.min(inputStream.available(), 1 * 1024 * 1024), 8192);
			// For example, available() of 0 gives max(0, 8192) = 8192 bytes, and available() of 3
			// MB is capped at 1,048,576 bytes.
			byte[] buffers = new byte[maxBufferSize];
			while ((read = inputStream.read(buffers)) != -1) {
				outputStream.write(buffers, 0, read);
			}
			Log.e("File Size", "Size " + file.length());
			inputStream.close();
			outputStream.close();
			String path = file.getPath();
			Log.e("File Path", "Path " + file.getPath());
			Log.e("File Size", "Size " + file.length());
		} catch (Exception e) {
			Log.e("Exception", e.getMessage());
		}
		return file.getPath();
	}
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);


		ActivityResultBus.getInstance().postQueue(new ActivityResultEvent(requestCode, resultCode, data));
		System.out.println("@@ Enter into the onActivityResult");

		// Gallery pick: on API 30 and up the image is copied to the cache first, and on 19 to 29
		// the path comes from safeImageProcessing.getPath; an empty or "null" path shows an
		// invalid-image toast.
		if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
			rlImageList.setVisibility(View.VISIBLE);

			isImageSet = true;
			Uri selectedImageUri = data.getData();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

				String picturePath = null;

				rlImageList.setVisibility(View.VISIBLE);

				Uri selectedImage = data.getData();
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
					picturePath = getPathForAdvanceVersion(selectedImage);
				}else {
					picturePath = safeImageProcessing.getPath(selectedImage, getActivity());
				}

				if (picturePath != null && !picturePath.isEmpty() && !picturePath.equals("null")) {
					Log.v("Path : ", picturePath);
					// A true result from checkFileSize drops the image by clearing bitmap;
					// otherwise the editor opens.
					if (!universalFunctions.checkFileSize(picturePath)) {

						setupForUpload(picturePath);
					} else {
						bitmap = null;
					}

				} else {
					new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.invalid_image_error_message));
				}

			} else {
				rlImageList.setVisibility(View.VISIBLE);

				// Below API 19 the path is read from the MediaStore DATA column of the picked row.
				String[] filePath1 = { MediaStore.Images.Media.DATA };
				Cursor c = getActivity().getContentResolver().query(selectedImageUri, filePath1, null, null, null);
				c.moveToFirst();
				int columnIndex = c.getColumnIndex(filePath1[0]);
				String picturePath = c.getString(columnIndex);
				c.close();

				Log.v("Path : ", picturePath);

				if (!universalFunctions.checkFileSize(picturePath)) {
					setupForUpload(picturePath);
				} else {
					bitmap = null;
				}

			}
			relativeLayoutDetailsSection.setVisibility(View.VISIBLE);
		} else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {

			rlImageList.setVisibility(View.VISIBLE);

			System.out.println("Enter into the onActivityResult camera section(CAMERA_REQUEST)");

			isImageSet = true;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				rlImageList.setVisibility(View.VISIBLE);

				Uri fileUri = Uri.parse(mCurrentPhotoPath);
				File file = new File(fileUri.getPath());
				if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(fileUri))) {
					setupForUpload(safeImageProcessing.getRealPathFromURI(fileUri));
				} else {
					bitmap = null;
				}
			} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
					rlImageList.setVisibility(View.VISIBLE);

					Uri uri = picUri;
					Log.v("Path : ", safeImageProcessing.getRealPathFromURI(uri));
					if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
						setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
					} else {
						bitmap = null;
					}
				}
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				rlImageList.setVisibility(View.VISIBLE);

				Uri selectedImageUri = picUri;
				Log.v("N7 Path : ", picUri.toString());
				try {
					String filePath = getCapturedVideoFilePath(getActivity(), picUri);
					setupForUpload(filePath);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
				rlImageList.setVisibility(View.VISIBLE);

				try {
					Uri uri = picUri;
					Log.v("Marshmallow Path : ", safeImageProcessing.getRealPathFromURI(uri));
					if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(uri))) {
						setupForUpload(safeImageProcessing.getRealPathFromURI(uri));
					} else {
						bitmap = null;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					rlImageList.setVisibility(View.VISIBLE);
					// Get the intent reference
					Uri selectedImageUri = data.getData();

					Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));

					if (!universalFunctions.checkImageFileSize(safeImageProcessing.getRealPathFromURI(selectedImageUri))) {
						setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri));
					} else {
						bitmap = null;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			relativeLayoutDetailsSection.setVisibility(View.VISIBLE);

		}else if(requestCode == 100){
			rlImageList.setVisibility(View.VISIBLE);

			isImageSet=true;
			File file = new File(data.getStringExtra("imageFileLocation"));
			bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			fileName = data.getStringExtra("imageFileLocation");
			udpatedFileName =fileName.substring(fileName.lastIndexOf("/")+1);
			// Marks the pending item as an image so the next Save adds this bitmap.
			isImage=true;
		}
		else if(requestCode == REQUEST_PATH){

			if (resultCode == Activity.RESULT_OK) {
				rlImageList.setVisibility(View.VISIBLE);

				if (data != null) {
					// The chosen file is copied to the cache first, so later reads use a plain
					// file path.
					String picturePath = getPathForAdvanceVersion(data.getData());
					String ext = SPCL_UniversalFunctions.getFileExtension(new File(picturePath));
					// The extension is compared with leading-dot forms; .jpg, .png, .jpeg, .gif
					// and .bmp go through the image editor like a gallery pick.
					if (ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".png") ||
							ext.equalsIgnoreCase(".jpeg") || ext.equalsIgnoreCase(".gif")
							|| ext.equalsIgnoreCase(".bmp")){
						isImage=true;

						if (picturePath != null && !picturePath.isEmpty() && !picturePath.equals("null")) {
							Log.v("Path : ", picturePath);
							if (!universalFunctions.checkFileSize(picturePath)) {
								setupForUpload(picturePath);
							} else {
								bitmap = null;
							}

						} else {
							new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.invalid_image_error_message));
						}


					}else {
						System.out.println("@# file pathe 11 : "+picturePath );
						// Any other file becomes the pending document, e.g. ".../cache/report.pdf"
						// sets curFileName to "report.pdf" and isImage to false, so Save adds it
						// to the document list.
						fileName= picturePath;
						curFileName= new File(picturePath).getName();
						isImage=false;
					}

				}
			}

		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Decodes the file to check that it can be read as an image, then shows SD_ImageEditFragment
	 * with the path under "url". The target code 100 sends the edited result back to
	 * onActivityResult. If the file cannot be opened, the exception is printed and no editor
	 * appears.
	 */
	public void setupForUpload(final String filePath) {


		Bitmap bitmap1 = null;
		try {
			FileInputStream fileInputStream = new FileInputStream(filePath);
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			bitmap1 = safeImageProcessing.decodeFile(filePath);
			bitmap1.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
			byte[] buffer = new byte[1024];
			int len;
			while ((len = fileInputStream.read(buffer)) != -1) {
				byteArrayOutputStream.write(buffer, 0, len);
			}
			Bundle bundle=new Bundle();
			bundle.putString("url",filePath);
			final SD_ImageEditFragment sd_attachments_fragment = new SD_ImageEditFragment();
			sd_attachments_fragment.setArguments(bundle);
			sd_attachments_fragment.setTargetFragment(Update_PointClouse_Attachment.this, 100);
			sd_attachments_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
			sd_attachments_fragment.show(fragmentManager, "Image Editing");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/////////////////////////////////// Callback API  ///////////////////////
	@Override
	public void onIssue(String string) {
		try{
			JSONObject jsonObject = new JSONObject(string);
			boolean isStatus = jsonObject.getBoolean("IsSuccessful");
			String message = jsonObject.getString("Message");
			new GlobalToast().showToastMessage(getActivity(),message);
			StringBuffer pointActionbyIdBuffer = new StringBuffer();
			String strActionPointsID="";

			if(isStatus){


				JSONArray jsonObjectData = jsonObject.getJSONArray("Data");
				// Builds "ActionPointId:PointActionbyId;" pairs for every entry, e.g. two entries
				// give "11:7;12:8;", while strActionPointsID keeps only the last ActionPointId
				// ("12"), which becomes the process id of each attachment.
				for(int k=0;k<jsonObjectData.length();k++){
					JSONObject jsonObject_data = jsonObjectData.getJSONObject(k);
					strActionPointsID = jsonObject_data.getString("ActionPointId");
					String pointActionbyId = jsonObject_data.getString("PointActionbyId");
					pointActionbyIdBuffer.append(strActionPointsID+":"+pointActionbyId+";");
				}
				ImgeUpload(true,strActionPointsID,pointActionbyIdBuffer.toString());


				// Clearing the flag stops the discard prompt; finish then closes the activity
				// hosting this screen.
				Constants.checkForDialog = false;

				getActivity().finish();

			}else {

				// On failure the message is checked for an invalid token, and the user is logged
				// out if it matches.
				if(spcl_universalFunctions.checkForTokenInvalid(message)) {
					spcl_universalFunctions.logout(getActivity());
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Queues every attachment of the closure object into the offline file table with this screen's
	 * GUID: images with the flag "true", documents with "false", all using the "ActionPoint"
	 * module, process and section names and a module id of "0". An exception on one item skips
	 * only that item.
	 */
	private void ImgeUpload(boolean isSuccess, String actionpointIds, String pointActionById) {

		ArrayList<SD_Best_Practices_Document_Attachments_Model> fileArray = new ArrayList<>();

		ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsModels = new ArrayList<>();
		if (saerch_issue_deatils_point.getImageAttachment() != null) {
			imageAttachmentsModels = saerch_issue_deatils_point.getImageAttachment();
		}
		if (saerch_issue_deatils_point.getDocumentAttachments() != null) {
			fileArray = saerch_issue_deatils_point.getDocumentAttachments();
		}

		if (isSuccess) {

			try {
				for (int i = 0; i < imageAttachmentsModels.size(); i++) {
					try {
						UploadImageModel uploadImageModel = new UploadImageModel();
						uploadImageModel.setBase64String(imageAttachmentsModels.get(i).getImageBase64());
						uploadImageModel.setFileName(imageAttachmentsModels.get(i).getFileName());
						uploadImageModel.setProjectId("0");
						uploadImageModel.setProcessId(actionpointIds);
						uploadImageModel.setProcessName("ActionPoint");
						uploadImageModel.setModuleId("0");
						uploadImageModel.setModuleName("ActionPoint");
						uploadImageModel.setModuleStatus("");
						uploadImageModel.setUserId(Constants.USER_ID);
						uploadImageModel.setAttachmentDescription(imageAttachmentsModels.get(i).getImageDescription());
						uploadImageModel.setDepartmentName("null");
						uploadImageModel.setPointActionById(pointActionById);
						uploadImageModel.setSection("ActionPoint");

						spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				for (int i = 0; i < fileArray.size(); i++) {
					try {
						UploadImageModel uploadImageModel1 = new UploadImageModel();
						uploadImageModel1.setBase64String(fileArray.get(i).getFileBase64());
						uploadImageModel1.setFileName(fileArray.get(i).getFileName());
						uploadImageModel1.setProjectId("0");
						uploadImageModel1.setProcessId(actionpointIds);
						uploadImageModel1.setProcessName("ActionPoint");
						uploadImageModel1.setModuleId("0");
						uploadImageModel1.setModuleName("ActionPoint");
						uploadImageModel1.setModuleStatus("");
						uploadImageModel1.setUserId(Constants.USER_ID);
						uploadImageModel1.setAttachmentDescription(fileArray.get(i).getDescription());
						uploadImageModel1.setDepartmentName("null");
						uploadImageModel1.setPointActionById(pointActionById);
						uploadImageModel1.setSection("ActionPoint");


						spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel1.generateJSONRequest().toString(), GUID, "false", uploadImageModel1.getModuleId(), uploadImageModel1.getModuleName(), uploadImageModel1.getModuleStatus());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The upload service starts here only on Wi-Fi; otherwise the requests are only
				// stored in the database.
				if (Connectivity.isConnectedWifi(getActivity())) {
					Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
					getActivity().startService(intent);
				}

				Constants.checkForDialog = false;
				// When opened from a notification, everything up to and including the "NotiSearch"
				// entry is popped (flag 1 is POP_BACK_STACK_INCLUSIVE); otherwise the stack
				// returns to "IssueMainPage" and keeps that entry.
				if (saerch_issue_deatils.isFromNotification()) {
					getActivity().getSupportFragmentManager().popBackStackImmediate("NotiSearch", 1);
				} else {
					getFragmentManager().popBackStackImmediate("IssueMainPage", 0);
				}


			} catch (Exception e) {
				e.printStackTrace();
			}


		}
	}

	/**
	 * Turns horizontal flings on a view into swipe calls; only a rightward swipe does anything,
	 * calling onrightSwap.
	 */
	private class OnSwipeTouchListener implements View.OnTouchListener {

		private final GestureDetector gestureDetector;

		public OnSwipeTouchListener (Context ctx){
			// A new detector is built for each view that gets this listener, so every view tracks
			// its own gesture.
			gestureDetector = new GestureDetector(ctx, new GestureListener());
		}

		private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

			/**
			 * Both thresholds are in MotionEvent units: pixels of travel and pixels per second of
			 * velocity.
			 */
			private static final int SWIPE_DISTANCE_THRESHOLD = 100;
			private static final int SWIPE_VELOCITY_THRESHOLD = 100;


			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				boolean result = false;
				// The start event can be null for some flings, so no swipe is reported in that
				// case.
				if (e1 == null||e2 == null ) return false;
				float diffY = e2.getY() - e1.getY();
				float diffX = e2.getX() - e1.getX();
				// The swipe must be mostly horizontal and exceed 100 px and 100 px/s; e.g. diffX
				// 150, diffY 40, velocityX 800 is a right swipe, and diffX -150 with the same
				// values is a left swipe.
				if (Math.abs(diffX) > Math.abs(diffY)) {
					if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
						if (diffX > 0) {
							onSwipeRight();
						}
						else {
							onSwipeLeft();
						}
						result = true;
					}
				}
				return result;
			}
		}
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return gestureDetector.onTouchEvent(event);
		}
		public void onSwipeLeft() {
		}
		public void onSwipeRight() {
			onrightSwap();

		}
	}
	/**
	 * Goes back to Update_Point_Clouser with the same "Data" and "CheckData" objects, removing
	 * this fragment and popping the back stack before adding the new one under "back".
	 */
	private void onrightSwap() {
		Update_Point_Clouser attachments=new Update_Point_Clouser();
		Bundle bundle=new Bundle();
		bundle.putSerializable("Data", saerch_issue_deatils_point);
		bundle.putSerializable("CheckData", saerch_issue_deatils);
		attachments.setArguments(bundle);
		FragmentManager fm=getActivity().getSupportFragmentManager();
		FragmentTransaction tr=fm.beginTransaction();
		tr.remove(Update_PointClouse_Attachment.this);
		tr.commit();
		fm.popBackStack();
		getFragmentManager().beginTransaction().add(R.id.Action_view_issue_container, attachments).addToBackStack("back").commit();

	}
	@Override
	public void update(Observable observable, Object o) {

	}

	/**
	 * Maps a Uri to a file system path. Document Uris are resolved per provider: external storage
	 * ids like "primary:DCIM/x.jpg" become the external storage directory plus "/DCIM/x.jpg",
	 * download ids are appended to the public downloads Uri, and media ids like "image:42" become
	 * a query on that media table with _id=42. Content Uris are read from the DATA column, file
	 * Uris return their path, and anything else returns null.
	 */
	public static String getCapturedVideoFilePath(Context context, Uri contentUri) throws URISyntaxException {
		Uri uri1 = contentUri;
		String selection = null;
		String[] selectionArgs = null;
		// Document URIs from KitKat onwards are resolved per provider
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& DocumentsContract.isDocumentUri(context.getApplicationContext(), uri1)) {
			if (isExternalStorageDocument(uri1)) {
				final String docId = DocumentsContract.getDocumentId(uri1);
				final String[] split = docId.split(":");
				// Only the part after the first colon is kept, so the volume name in the id is not
				// used.
				return Environment.getExternalStorageDirectory() + "/" + split[1];
			} else if (isDownloadsDocument(uri1)) {
				final String id = DocumentsContract.getDocumentId(uri1);
				uri1 = ContentUris.withAppendedId(
						Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
			} else if (isMediaDocument(uri1)) {
				final String docId = DocumentsContract.getDocumentId(uri1);
				final String[] split = docId.split(":");
				final String type = split[0];

				if ("image".equals(type)) {
					uri1 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(type)) {
					uri1 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(type)) {
					uri1 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}

				selection = "_id=?";
				selectionArgs = new String[] {
						split[1]
				};
			}
		}

		if ("content".equalsIgnoreCase(uri1.getScheme())) {
			String[] projection = {
					MediaStore.Images.Media.DATA
			};

			Cursor cursor = null;
			try {
				// Any query failure is swallowed and the method falls through to return null.
				cursor = context.getContentResolver()
						.query(uri1, projection, selection, selectionArgs, null);
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				if (cursor.moveToFirst()) {
					return cursor.getString(column_index);
				}
			} catch (Exception e) {
			}
		} else if ("file".equalsIgnoreCase(uri1.getScheme())) {
			return uri1.getPath();
		}

		return null;
	}

	/**
	 * Identifies the external storage documents provider by its authority.
	 */
	public static boolean isExternalStorageDocument(Uri uri) {
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}

	/**
	 * Identifies the downloads documents provider by its authority.
	 */
	public static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}

	/**
	 * Identifies the media documents provider by its authority.
	 */
	public static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}
	/**
	 * Allows a new attachment while images plus documents total fewer than five, counting those
	 * loaded from the closure object; e.g. 3 + 1 allows one more, and 3 + 2 blocks it.
	 */
	private boolean checkForAttachmentsCount(){
		if((imageAttachmentsArrayList.size() + documentAttachmentsArrayList.size() )< 5){
			return true;
		}else {
			return false;
		}
	}
	/**
	 * Counts only an active Wi-Fi or mobile network as connected; any other active network type or
	 * no active network returns false.
	 */
	private static boolean checkConnection(Context c) {
		ConnectivityManager con = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = con.getActiveNetworkInfo();
		if (networkInfo != null) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
				return true;
			else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
				return true;
		}

		return false;
	}

	/**
	 * Colours the toolbar, icons, title, upload label and save button with the theme colour and
	 * the attach buttons with the shade. Color.parseColor throws IllegalArgumentException for a
	 * string it cannot parse, and the views must already be found by initializeUI.
	 */
	public void applyTheme(String themColor, String shadeColor){

		spcl_universalFunctions.toolBarBgColor(getActivity(), themColor);
		img_Back.setColorFilter(Color.parseColor(themColor));
		img_cancel.setColorFilter(Color.parseColor(themColor));
		relativeLayoutAttachImage.setBackgroundColor(Color.parseColor(shadeColor));
		relativeLayoutAttachDocument.setBackgroundColor(Color.parseColor(shadeColor));
		textView_Title.setTextColor(Color.parseColor(themColor));
		textViewUpload.setTextColor(Color.parseColor(themColor));

		button_Save_Issue.setBackgroundColor(Color.parseColor(themColor));

	}
}
