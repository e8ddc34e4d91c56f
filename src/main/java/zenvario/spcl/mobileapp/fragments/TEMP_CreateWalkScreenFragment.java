/*
 * Builds the form for creating a walk. The region, project, department and location labels are
 * filled from the application's walk observable through update, the date label shows today's date,
 * and a spinner offers walk types from a fixed in-memory list. Tapping the header expands or
 * collapses a detail section with a height animation prepared on the first draw. Tapping the image
 * offers gallery or camera; the resulting path flows through onActivityResult into setupForUpload,
 * which previews the image and opens an editing dialog whose result returns under request code
 * 100. The create button needs a non-empty walk name and then pops the back stack.
 */
package zenvario.spcl.mobileapp.fragments;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.SD_WalkTypeAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.SD_WalkDetail;
import zenvario.spcl.mobileapp.model.SD_WalkTypeDetails;
import zenvario.spcl.mobileapp.util.ConnectionDetector;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_ExternalStorageManager;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SafeImageProcessing;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

/**
 * Serves as the click listener for the image and the create button, as the listener for the
 * photo-source dialog, and as an Observer of the application's walk observable.
 */
public class TEMP_CreateWalkScreenFragment extends Fragment implements
        View.OnClickListener , SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener
        ,Observer {
    /**
     * Used only as the log tag when the photo-source dialog cannot be shown.
     */
    private static final String TAG = "SD_CreateWalkScreenFragment";
    private View view;
    private TextView textViewTitle;

    private ImageView imageView;
    /*Button*/
    private Button buttonCreateWalk;
    /*Constants*/
    private static final int PICK_IMAGE = 1;
    /**
     * Lets onActivityResult tell a camera result apart from PICK_IMAGE (1) and from the editing
     * dialog's code 100.
     */
    private static final int CAMERA_REQUEST = 1888;

    /*EditText*/
    private EditText editTextWalkName,editTextWalkDescription;
    private SafeImageProcessing safeImageProcessing;
    private ConnectionDetector connectionDetector;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions universalFunctions;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_Application spcl_application;
    /*Adapter*/
    private SD_WalkTypeAdapter sd_walkTypeAdapter;
    /*Spinner*/
    private Spinner spinnerWalkTypes;
    /*TextView*/
    private TextView textViewRegionName,textViewProjectName,
            textViewDeptName,textViewLocation,
            textViewCreatedBy,textViewWalkDate;
    /**
     * Backs the spinner adapter; it is filled by addWalkTypes before initializeUI builds the
     * adapter, and the spinner's selected position indexes into it when the walk is created.
     */
    private ArrayList<SD_WalkTypeDetails> sd_walkTypeDetailsArrayList = new ArrayList<>();
    /**
     * File Uri of the camera output, written in callToCamera and read back when the camera result
     * arrives; it is saved and restored across recreation under "picuri".
     */
    private Uri picUri;
    /**
     * Expand animator built once in the first pre-draw pass; expand() reuses it, so it depends on
     * that pass having already run.
     */
    private ValueAnimator mAnimator;
    private Bitmap bitmap;
    /**
     * Set true by every successful image result and read by the create button to decide whether to
     * take the bitmap from the ImageView.
     */
    private boolean isImageSet = false;
    private Calendar calendar = null;
    /*Relative Layout*/
    private RelativeLayout headerRelativeLayout;
    /*Linear Layout*/
    private LinearLayout expandableLinearLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sd_activity_create_walk, container, false);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Paired with deleteObserver in onDestroyView, so the application-level observable stops
        // calling update once this view is gone.
        spcl_application.getWalkObservable().addObserver(this);
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // The title view belongs to the activity's toolbar rather than this layout;
        // setUserVisibleHint writes the same text again later.
        textViewTitle = (TextView) toolbar.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(getResources().getString(R.string.sd_create_walk_screen_name));
        ((AppBaseActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        fragmentManager = getActivity().getSupportFragmentManager();

        safeImageProcessing = new SafeImageProcessing(getActivity());
        connectionDetector = new ConnectionDetector(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // Must be set before initializeUI, which formats the walk date from it.
        calendar = Calendar.getInstance();
        // Runs before initializeUI because the spinner adapter is constructed over this list.
        addWalkTypes();
        initializeUI();

        return view;
    }

    private void initializeUI() {
        spinnerWalkTypes = (Spinner) view.findViewById(R.id.spinner_Walk_Type_List);
        sd_walkTypeAdapter = new SD_WalkTypeAdapter(getActivity(),R.layout.spinner_dropdown_row_item,
                R.id.textView_Training_Type_Value,sd_walkTypeDetailsArrayList);
        spinnerWalkTypes.setAdapter(sd_walkTypeAdapter);

        headerRelativeLayout = view.findViewById(R.id.rl_header);
        expandableLinearLayout = view.findViewById(R.id.ll_expandable);

        // Runs once: the listener removes itself first so the hide and measure steps don't repeat
        // on every frame, then hides the section so the screen starts collapsed, and finally
        // prepares the expand animator.
        expandableLinearLayout.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        expandableLinearLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        expandableLinearLayout.setVisibility(View.GONE);

                        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        expandableLinearLayout.measure(widthSpec, heightSpec);

                        // Expanding animates the height from 0 to wrap content
                        mAnimator = slideAnimator(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Returning true lets the current draw pass go ahead.
                        return true;
                    }
                });

        headerRelativeLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // GONE is the collapsed state; collapse() sets GONE when its animation
                        // ends, so the next tap expands again.
                        if (expandableLinearLayout.getVisibility() == View.GONE)
                            expand();
                        else
                            collapse();
                    }
                });

        editTextWalkName = (EditText) view.findViewById(R.id.editText_Walk_Name);
        editTextWalkDescription = (EditText) view.findViewById(R.id.editText_Description);


        buttonCreateWalk = (Button) view.findViewById(R.id.button_Create_Walk);
        buttonCreateWalk.setOnClickListener(this);

        textViewRegionName = (TextView) view.findViewById(R.id.textView_Walk_Region_Name_Value);
        textViewProjectName = (TextView) view.findViewById(R.id.textView_Walk_Project_Name_Value);
        textViewDeptName = (TextView) view.findViewById(R.id.textView_Walk_Dept_Name_Value);
        textViewLocation = (TextView) view.findViewById(R.id.textView_Walk_Location_Name_Value);
        textViewCreatedBy = (TextView) view.findViewById(R.id.textView_Walk_Created_By_Value);
        textViewWalkDate = (TextView) view.findViewById(R.id.textView_Walk_Date_Value);

        // Day, month and four-digit year separated by slashes; this text is copied into the walk
        // detail on create.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        textViewWalkDate.setText(sdf.format(calendar.getTime()));
        imageView = (ImageView)view.findViewById(R.id.imageViewMain);
        imageView.setOnClickListener(this);
    }

    /**
     * Adds three entries in the order Daily, Random, Weekly, which become spinner positions 0, 1
     * and 2; the create handler reads the name back by position.
     */
    private void addWalkTypes() {
        SD_WalkTypeDetails sd_walkTypeDetails = new SD_WalkTypeDetails();
        sd_walkTypeDetails.setWalkTypeID("1");
        sd_walkTypeDetails.setWalkTypeName("Daily");
        sd_walkTypeDetailsArrayList.add(sd_walkTypeDetails);

        sd_walkTypeDetails = new SD_WalkTypeDetails();
        sd_walkTypeDetails.setWalkTypeID("1");
        sd_walkTypeDetails.setWalkTypeName("Random");
        sd_walkTypeDetailsArrayList.add(sd_walkTypeDetails);

        sd_walkTypeDetails = new SD_WalkTypeDetails();
        sd_walkTypeDetails.setWalkTypeID("1");
        sd_walkTypeDetails.setWalkTypeName("Weekly");
        sd_walkTypeDetailsArrayList.add(sd_walkTypeDetails);
    }

    private void expand() {
        // The section must be visible before the animator grows its height, otherwise the height
        // changes are not drawn.
        expandableLinearLayout.setVisibility(View.VISIBLE);
        mAnimator.start();
    }

    private void collapse() {
        // A new animator is built on each collapse; this local variable hides the field, so the
        // expand animator is left untouched.
        ValueAnimator mAnimator = slideAnimator(ViewGroup.LayoutParams.WRAP_CONTENT, 0);

        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //Height=0, but it set visibility to GONE
                expandableLinearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimator.start();
    }


    /**
     * On every frame the animated integer is written as the section's layout height; the caller
     * supplies the start and end values.
     */
    private ValueAnimator slideAnimator(int start, int end) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = expandableLinearLayout.getLayoutParams();
                layoutParams.height = value;
                // Assigning the params back through setLayoutParams makes the view lay itself out
                // again; changing the height field alone would not.
                expandableLinearLayout.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imageViewMain:
                callToOpenPhotoPickerDialog();
                break;
            case R.id.button_Create_Walk:
                // The name is trimmed first, so input made only of spaces counts as missing and
                // shows the missing-name message.
                if (!editTextWalkName.getText().toString().trim().isEmpty()){
                    SD_WalkDetail sd_walkDetail = new SD_WalkDetail();
                    sd_walkDetail.setRegionName(textViewRegionName.getText().toString());
                    sd_walkDetail.setProjectName(textViewProjectName.getText().toString());
                    sd_walkDetail.setDepartmentName(textViewDeptName.getText().toString());
                    sd_walkDetail.setLocationName(textViewLocation.getText().toString());
                    sd_walkDetail.setCreatedBy(textViewCreatedBy.getText().toString());
                    // The spinner position is used as an index into the backing list, which relies
                    // on the adapter showing that list in the same order.
                    sd_walkDetail.setWalkType(sd_walkTypeDetailsArrayList.get(spinnerWalkTypes.getSelectedItemPosition()).getWalkTypeName());
                    sd_walkDetail.setWalkName(editTextWalkName.getText().toString().trim());
                    sd_walkDetail.setWalkDate(textViewWalkDate.getText().toString().trim());
                    sd_walkDetail.setWalkDescription(editTextWalkDescription.getText().toString().trim());
                    new GlobalToast().showToastMessage(getActivity(),"Walk created successfully...");
                    if (isImageSet){
                        // Assumes the ImageView holds a BitmapDrawable, which it does once
                        // setImageBitmap has been called by setupForUpload or by the code-100
                        // result.
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
                        bitmap = bitmapDrawable.getBitmap();
                        // Current time in whole seconds, from milliseconds divided by 1000.
                        Long tsLong= System.currentTimeMillis()/1000;
                        SPCL_ExternalStorageManager objSPCL_ExternalStorageManager= new SPCL_ExternalStorageManager(getActivity());

                    }
                    // Leaves the screen by returning to the previous back-stack entry.
                    getActivity().getSupportFragmentManager().popBackStack();
                }else {
                    new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.walk_name_missing_msg));
                }

                break;
        }
    }

    private void callToOpenPhotoPickerDialog() {
        // The dialog lists the select_photo_options strings; onItemSelected treats index 0 as
        // gallery and index 1 as camera.
        DialogFragment gridChoiceDialog = new SingleChoiceAlertDialogFragment(this);
        Bundle bundle = new Bundle();
        bundle.putStringArray("items", getResources().getStringArray(R.array.select_photo_options));
        gridChoiceDialog.setArguments(bundle);
        // A ClassCastException while showing the dialog is logged and the dialog is simply not
        // shown.
        try {
            gridChoiceDialog.show(getActivity().getSupportFragmentManager(), SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
            Log.e(TAG, "Can't get fragment manager");
        }
    }

    /**
     * The gallery and camera branches follow the same rule: go ahead if the permission check
     * returns true, go ahead anyway on API 30 and above, and otherwise show a toast. Indexes other
     * than 0 and 1 do nothing.
     */
    @Override
    public void onItemSelected(DialogFragment dialogfragment, int index, String value) {
        if (index == 0) {
            if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                callToGoGallery();
            } else {
                if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    callToGoGallery();
                } else {
                    // On API 30 and above the action proceeds even when the permission check
                    // returned false.
                    if (Build.VERSION.SDK_INT >= 30) {
                        callToGoGallery();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    }
                }
            }
        } else if (index == 1) {
            if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33) {
                callToCamera();
            } else {
                if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                    callToCamera();
                } else {
                    if (Build.VERSION.SDK_INT >= 30) {
                        callToCamera();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                    }
                }
            }
        }
    }

    //callToGoGallery
    private void callToGoGallery() {
        // API 19 and above picks straight from the external image store; older versions use
        // GET_CONTENT with any image type through a chooser.
        if (Build.VERSION.SDK_INT >= 19) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), PICK_IMAGE);
        }
    }
    //callToCamera
    private void callToCamera() {
        // Below API 19 no output file is attached, so the camera result is read from the returned
        // intent's data Uri instead of picUri.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 19) {
            // The camera writes the full-size image to this file, handed over as a FileProvider
            // content Uri. picUri, the file's own Uri, is kept in saved state because the activity
            // may be recreated while the camera is open, and the result handler reads it.
            File photoFile = safeImageProcessing.getOutputMediaFile(1);
            picUri = Uri.fromFile(photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), "zenvario.spcl.mobileapp", photoFile));
            // Started from the activity on behalf of this fragment, so the result still reaches
            // this fragment's onActivityResult with CAMERA_REQUEST.
            getActivity().startActivityFromFragment(this, intent, CAMERA_REQUEST);
        } else {
            startActivityForResult(intent, CAMERA_REQUEST);
        }

    }

    /**
     * Handles three request codes: PICK_IMAGE for the gallery, CAMERA_REQUEST for the camera, and
     * 100 for the result of the editing dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String pickedImagePath = null;
        // A gallery result needs RESULT_OK and non-null data; the path comes from
        // getPathForAdvanceVersion on API 30 and above, from getPath on 19–29, and from a
        // MediaStore query below 19.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            isImageSet = true;
            Uri selectedImage = data.getData();
            // For API >= 19 (KitKat, Android 4.4) and up, get the URI as for any image chosen
            // from the system's picker using an ACTION_GET_CONTENT or ACTION_OPEN_DOCUMENT
            // intent.
            if (Build.VERSION.SDK_INT >= 19) {
                Uri databackuri = data.getData();
                if (Build.VERSION.SDK_INT >= 30) {
                    pickedImagePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(databackuri,getActivity());
                } else {
                    pickedImagePath = safeImageProcessing.getPath(data.getData(), getActivity());
                }
                Log.v("Path : ", pickedImagePath);
                setupForUpload(pickedImagePath);
            }
            // Pre-KitKat (< API 19)
            else {
                // Reads the file path from the DATA column of the first row and closes the cursor
                // after reading it.
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                        projection, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(projection[0]);
                pickedImagePath = cursor.getString(columnIndex);
                cursor.close();
                Log.v("Path : ", pickedImagePath);
                setupForUpload(pickedImagePath);
            }


        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            isImageSet = true;
            if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                String filePath = null;
                if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                    filePath = safeImageProcessing.getRealPathFromURI(picUri);
                    Log.v("Path : ", filePath);
                    setupForUpload(filePath);
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                String filePath = null;
                try {
                    filePath = safeImageProcessing.getRealPathFromURI(picUri);
                    Log.v("Path : ", filePath);
                    setupForUpload(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                String filePath = null;
                try {
                    Uri databackuri = data.getData();
                    filePath = safeImageProcessing.getRealPathFromURI(databackuri);
                    Log.v("Path : ", filePath);
                    setupForUpload(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 100) {
            isImageSet = true;
            bitmap = BitmapFactory.decodeFile((new File(data.getStringExtra("imageFileLocation"))).
                    getAbsolutePath());
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Opening the stream first means a missing file throws FileNotFoundException before any
     * decoding, so neither a preview nor the dialog appears. Otherwise the decoded bitmap is
     * written as PNG at quality 100 into a byte buffer, the raw file bytes are then appended in
     * 1024-byte chunks, and the bitmap is shown before the editing dialog opens with the path
     * under "url".
     */
    public void setupForUpload(String path){
        try {
            FileInputStream is = new FileInputStream(path);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Bitmap preview_bitmap=safeImageProcessing.decodeFile(path);
            preview_bitmap.compress(Bitmap.CompressFormat.PNG,100,byteArrayOutputStream);
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            imageView.setImageBitmap(preview_bitmap);

            Bundle bundle = new Bundle();
            bundle.putString("url", path);
            SD_ImageEditFragment frag = new SD_ImageEditFragment();
            frag.setArguments(bundle);
            // Setting the target with code 100 routes the dialog's result back to this fragment's
            // onActivityResult.
            frag.setTargetFragment(TEMP_CreateWalkScreenFragment.this, 100);
            frag.show(fragmentManager, "Image Editing");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSingleChoiceDialogCancelled() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera output Uri in case the activity is recreated while the camera is open;
        // onViewStateRestored reads it back.
        outState.putParcelable("picuri", picUri);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null on a fresh start, so picUri keeps its current value.
        if (savedInstanceState != null) {
            picUri = (Uri) savedInstanceState.getParcelable("picuri");
            System.out.println("picuri : "+ picUri);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the becoming-visible case resets the shared toolbar title; hiding leaves it as it
        // is.
        if (isVisibleToUser){
            textViewTitle.setText(getResources().getString(R.string.sd_create_walk_screen_name));
        }
    }

    @Override
    public void onDestroyView() {
        // Deregisters before the view is torn down, so update never writes to label views that no
        // longer exist.
        spcl_application.getWalkObservable().deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Ignores both arguments and copies four names from the application's walk observable into the
     * labels; the created-by and date labels are not touched.
     */
    @Override
    public void update(Observable observable, Object o) {
        textViewRegionName.setText(spcl_application.getWalkObservable().getRegionName());
        textViewProjectName.setText(spcl_application.getWalkObservable().getProjectName());
        textViewDeptName.setText(spcl_application.getWalkObservable().getDepartmentName());
        textViewLocation.setText(spcl_application.getWalkObservable().getLocationName());
    }
}
