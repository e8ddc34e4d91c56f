/*
 * Builds the create-walk form: a walk-type spinner, the region, project, department and location
 * passed in arguments, today's date, and a section that a header click slides open or shut.
 * Tapping the image opens a choice dialog. Gallery or camera results reach onActivityResult, which
 * resolves a file path and hands it to setupForUpload; that method previews the image and opens
 * SD_ImageEditFragment, whose request code 100 brings the edited file back. The create button
 * copies the form into an SD_WalkDetail, shows a toast and pops the back stack. picUri links
 * callToCamera, onActivityResult and the saved-state methods.
 */
package zenvario.spcl.mobileapp.fragments;

import android.animation.Animator;
import android.animation.ValueAnimator;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.SD_WalkTypeAdapter;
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

public class SD_CreateWalkScreenFragment extends Fragment implements View.OnClickListener, SingleChoiceAlertDialogFragment.SingleChoiceAlertDialogListener {
    private View view;
    private static final String TAG = SD_CreateWalkScreenFragment.class.getSimpleName();

    private TextView textViewTitle, textViewRegionName, textViewProjectName, textViewDeptName, textViewLocation, textViewCreatedBy, textViewWalkDate;
    private Spinner spinnerWalkTypes;
    private SD_WalkTypeAdapter sd_walkTypeAdapter;
    /**
     * Backing list for the spinner adapter. addWalkTypes fills it before initializeUI attaches the
     * adapter, and onClick indexes it by the spinner's selected position, so its order must match
     * what the spinner shows.
     */
    private ArrayList<SD_WalkTypeDetails> sd_walkTypeDetailsArrayList = new ArrayList<SD_WalkTypeDetails>();
    private RelativeLayout headerRelativeLayout;
    private LinearLayout expandableLinearLayout;
    /**
     * Expand animation, created only in the pre-draw listener that initializeUI registers;
     * expand() starts it, so it is null until the section's first draw.
     */
    private ValueAnimator mAnimator;
    private EditText editTextWalkName, editTextWalkDescription;
    private Button buttonCreateWalk;
    /**
     * Captured once in onCreateView; its date is both what the form shows and what onClick stores
     * as the walk date.
     */
    private Calendar calendar;

    /**
     * Request codes that onActivityResult uses to tell a gallery pick (1) from a camera capture
     * (1888); code 100 is used separately for the image-edit dialog.
     */
    private static final int PICK_IMAGE = 1;
    private static final int CAMERA_REQUEST = 1888;
    private Bitmap bitmap;
    /**
     * File URI handed to the camera as its output. On API 19 and above onActivityResult reads the
     * capture from here rather than from the result intent. It is saved under "picuri" so a
     * recreated fragment still finds it.
     */
    private Uri picUri;
    /**
     * Set by each handled result in onActivityResult; onClick checks it before reading the bitmap
     * back from imageView.
     */
    private boolean isImageSet = false;
    private ImageView imageView, imageViewUserImage;
    private SafeImageProcessing safeImageProcessing;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private ConnectionDetector connectionDetector;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions universalFunctions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Helpers are built and the walk types added before initializeUI, which uses both. The
        // host must be an AppBaseActivity with a toolbar holding textView_User_Name, or the casts
        // and lookups fail.
        view = inflater.inflate(R.layout.sd_activity_create_walk, container, false);
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        textViewTitle = (TextView) toolbar.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(getResources().getString(R.string.sd_create_walk_screen_name));

        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        fragmentManager = getActivity().getSupportFragmentManager();
        safeImageProcessing = new SafeImageProcessing(getActivity());
        connectionDetector = new ConnectionDetector(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        calendar = Calendar.getInstance(); // current date

        addWalkTypes();
        initializeUI();
        return view;
    }

    /**
     * Binds the views, attaches the spinner adapter over the list and wires the header and button
     * clicks. It writes today's date and ends with setWalkDetails, so argument values land in
     * views that now exist.
     */
    private void initializeUI() {
        spinnerWalkTypes = (Spinner) view.findViewById(R.id.spinner_Walk_Type_List);
        sd_walkTypeAdapter = new SD_WalkTypeAdapter(
                getActivity(),
                R.layout.spinner_dropdown_row_item,
                R.id.textView_Training_Type_Value,
                sd_walkTypeDetailsArrayList);
        spinnerWalkTypes.setAdapter(sd_walkTypeAdapter);

        headerRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_header);
        expandableLinearLayout = (LinearLayout) view.findViewById(R.id.ll_expandable);

        // Hide the expandable section before its first draw and prepare the expand animation
        expandableLinearLayout.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {

                        // Removing the listener first makes this run only once, on the first draw.
                        // Returning true lets that draw go ahead with the section already GONE, so
                        // it is hidden before it ever appears.
                        expandableLinearLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        expandableLinearLayout.setVisibility(View.GONE);

                        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        expandableLinearLayout.measure(widthSpec, heightSpec);

                        // Animates the height from 0 to -2, which is LayoutParams.WRAP_CONTENT, so
                        // the last frame leaves the section at its natural height.
                        mAnimator = slideAnimator(0, -2);

                        return true;
                    }
                });

        headerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility is the open/closed state: GONE means closed, so the first tap
                // expands.
                if (expandableLinearLayout.getVisibility() == View.GONE) {
                    expand();
                } else {
                    collapse();
                }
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
        // Two-digit day and month and four-digit year, separated by slashes; onClick later reads
        // this text back as the walk date.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(calendar.getTime());
        textViewWalkDate.setText(formattedDate);

        imageView = (ImageView) view.findViewById(R.id.imageViewMain);
        imageView.setOnClickListener(this);

        setWalkDetails();
    }

    /**
     * Copies the strings under "RegionName", "ProjectName", "DepartmentName" and "LocationName";
     * with no arguments those views keep their layout text. The created-by view is not filled
     * here.
     */
    private void setWalkDetails() {
        Bundle dataBundle = getArguments();
        if (dataBundle != null) {
            textViewRegionName.setText(dataBundle.getString("RegionName"));
            textViewProjectName.setText(dataBundle.getString("ProjectName"));
            textViewDeptName.setText(dataBundle.getString("DepartmentName"));
            textViewLocation.setText(dataBundle.getString("LocationName"));
        }
    }

    /**
     * Appends four entries in a fixed order, with "Select" at position 0. Every entry carries ID
     * "1", so only the name tells them apart, and onClick stores the name.
     */
    private void addWalkTypes() {
        SD_WalkTypeDetails sd_walkTypeDetails1 = new SD_WalkTypeDetails();
        sd_walkTypeDetails1.setWalkTypeID("1");
        sd_walkTypeDetails1.setWalkTypeName("Select");
        sd_walkTypeDetailsArrayList.add(sd_walkTypeDetails1);

        SD_WalkTypeDetails sd_walkTypeDetails2 = new SD_WalkTypeDetails();
        sd_walkTypeDetails2.setWalkTypeID("1");
        sd_walkTypeDetails2.setWalkTypeName("Daily");
        sd_walkTypeDetailsArrayList.add(sd_walkTypeDetails2);

        SD_WalkTypeDetails sd_walkTypeDetails3 = new SD_WalkTypeDetails();
        sd_walkTypeDetails3.setWalkTypeID("1");
        sd_walkTypeDetails3.setWalkTypeName("Random");
        sd_walkTypeDetailsArrayList.add(sd_walkTypeDetails3);

        SD_WalkTypeDetails sd_walkTypeDetails4 = new SD_WalkTypeDetails();
        sd_walkTypeDetails4.setWalkTypeID("1");
        sd_walkTypeDetails4.setWalkTypeName("Weekly");
        sd_walkTypeDetailsArrayList.add(sd_walkTypeDetails4);
    }

    /**
     * Makes the section visible, then runs the animator built in the pre-draw listener, so it
     * relies on that listener having already run.
     */
    private void expand() {
        //set Visible
        expandableLinearLayout.setVisibility(View.VISIBLE);
        mAnimator.start();
    }

    /**
     * Builds a fresh animator on each call, from WRAP_CONTENT (-2) down to 0. GONE is set only in
     * onAnimationEnd, so the header's visibility check still reads VISIBLE while the section
     * shrinks.
     */
    private void collapse() {
        ValueAnimator mAnimatorCollapse = slideAnimator(-2, 0);

        mAnimatorCollapse.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                expandableLinearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        mAnimatorCollapse.start();
    }

    /**
     * Returns an unstarted animator. Each frame writes the animated int straight into the
     * section's layout height and reapplies the params, which requests a new layout pass.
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
                expandableLinearLayout.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Reads every form field into a new SD_WalkDetail. The walk type is the name at the
        // spinner's position, so leaving position 0 stores "Select".
        if (id == R.id.button_Create_Walk) {
            SD_WalkDetail sd_walkDetail = new SD_WalkDetail();
            sd_walkDetail.setRegionName(textViewRegionName.getText().toString());
            sd_walkDetail.setProjectName(textViewProjectName.getText().toString());
            sd_walkDetail.setDepartmentName(textViewDeptName.getText().toString());
            sd_walkDetail.setLocationName(textViewLocation.getText().toString());
            sd_walkDetail.setCreatedBy(textViewCreatedBy.getText().toString());
            int selection = spinnerWalkTypes.getSelectedItemPosition();
            sd_walkDetail.setWalkType(sd_walkTypeDetailsArrayList.get(selection).getWalkTypeName());
            sd_walkDetail.setWalkName(editTextWalkName.getText().toString().trim());
            sd_walkDetail.setWalkDate(textViewWalkDate.getText().toString().trim());
            sd_walkDetail.setWalkDescription(editTextWalkDescription.getText().toString().trim());

            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), "Walk created successfully...");

            if (isImageSet == true) {
                BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                bitmap = drawable.getBitmap();
                Long tsLong = System.currentTimeMillis() / 1000;

                SPCL_ExternalStorageManager spcl_externalStorageManager = new SPCL_ExternalStorageManager(getActivity());
            }

            // Returns to the previous back-stack entry whether or not an image was chosen.
            getActivity().getSupportFragmentManager().popBackStack();
        } else if (id == R.id.imageViewMain) {
            callToOpenPhotoPickerDialog();
        }
    }


    /**
     * Shows SingleChoiceAlertDialogFragment with the select_photo_options strings under "items"
     * and this fragment as listener, so the choice comes back through onItemSelected.
     */
    private void callToOpenPhotoPickerDialog() {
        SingleChoiceAlertDialogFragment monthDialog = new SingleChoiceAlertDialogFragment(this);
        Bundle dateBundle = new Bundle();
        String[] strings = getResources().getStringArray(R.array.select_photo_options);
        dateBundle.putStringArray("items", strings);
        monthDialog.setArguments(dateBundle);
        try {
            monthDialog.show(getActivity().getSupportFragmentManager(),
                    SingleChoiceAlertDialogFragment.class.getName());
        } catch (ClassCastException e) {
            Log.e(TAG, "Can't get fragment manager");
        }
    }

    /**
     * Cancelling leaves the current image and isImageSet unchanged.
     */
    @Override
    public void onSingleChoiceDialogCancelled() {
    }

    /**
     * Position 0 opens the gallery and position 1 the camera, both after the same
     * checkAndRequestPermissionsForGallery call. When it returns true they go ahead. When it
     * returns false they still go ahead on API 30 and above; below that only a toast is shown.
     */
    @Override
    public void onItemSelected(DialogFragment dialog, int which, String text) {
        switch (which) {
            case 0:
                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33)
                    callToGoGallery();
                else {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        callToGoGallery();
                    } else {
                        if (Build.VERSION.SDK_INT >= 30) {
                            callToGoGallery();
                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }
                    }
                }
                break;
            case 1:
                if (Build.VERSION.SDK_INT <= 22 && Build.VERSION.SDK_INT > 33)
                    callToCamera();
                else {
                    if (universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
                        callToCamera();
                    } else {
                        if (Build.VERSION.SDK_INT >= 30) {
                            callToCamera();
                        } else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
                        }
                    }
                }
                break;
        }
    }

    private void callToGoGallery() {
        if (Build.VERSION.SDK_INT >= 19) {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(
                    Intent.createChooser(intent,
                            getResources().getString(R.string.select_picture)),
                    PICK_IMAGE);
        }
    }

    /**
     * On API 19 and above the camera writes to a new file from getOutputMediaFile(1), remembered
     * in picUri. It is launched through the activity's startActivityFromFragment so the result is
     * delivered to this fragment. Below 19 no output file is given, and onActivityResult reads the
     * result intent instead.
     */
    private void callToCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 19) {
            picUri = Uri.fromFile(safeImageProcessing.getOutputMediaFile(1));
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
            getActivity().startActivityFromFragment(this, cameraIntent, CAMERA_REQUEST);
        } else {
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        }

    }

    /**
     * Handles three request codes. A gallery pick resolves the returned URI to a file path for
     * setupForUpload; a camera capture does the same from picUri on API 19 and above. Code 100,
     * set by setupForUpload for the edit dialog, decodes the file named in the "imageFileLocation"
     * extra into imageView.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results carrying data are handled here; a cancelled pick leaves isImageSet as it
        // was.
        if (requestCode == PICK_IMAGE && resultCode == getActivity().RESULT_OK && null != data) {
            isImageSet = true;
            Uri selectedImageUri = data.getData();
            if (Build.VERSION.SDK_INT >= 19) {
                Uri uri = data.getData();
                String selectedImagePath = "";
                // On API R (30) and above the path comes from
                // SPCL_UniversalFunctions.getPathForAdvanceVersion, otherwise from
                // safeImageProcessing.getPath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    selectedImagePath = SPCL_UniversalFunctions.getPathForAdvanceVersion(uri, getActivity());
                } else {
                    selectedImagePath = safeImageProcessing.getPath(uri, getActivity());
                }
                Log.v("Path : ", selectedImagePath);
                setupForUpload(selectedImagePath);
            } else {
                // Below API 19 the path is read from the MediaStore DATA column of the first
                // cursor row.
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getActivity().getContentResolver().query(selectedImageUri, filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                String imagepath = c.getString(columnIndex);
                c.close();
                Log.v("Path : ", imagepath);
                setupForUpload(imagepath);
            }

        } else if (requestCode == CAMERA_REQUEST && resultCode == getActivity().RESULT_OK) {

            isImageSet = true;
            // Both the API 19–22 branch and the 23+ branch read the capture from picUri, because
            // the camera wrote to the file given as EXTRA_OUTPUT. The 23+ branch also catches any
            // exception from path resolution or setupForUpload and only prints it.
            if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
                    Uri selectedImageUri = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                try {
                    Uri selectedImageUri = picUri;
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Uri selectedImageUri = data.getData();
                    Log.v("Path : ", safeImageProcessing.getRealPathFromURI(selectedImageUri));
                    setupForUpload(safeImageProcessing.getRealPathFromURI(selectedImageUri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 100) {
            isImageSet = true;
            File imageFile = new File(data.getStringExtra("imageFileLocation"));
            String imagePath = imageFile.getAbsolutePath();
            bitmap = BitmapFactory.decodeFile(imagePath);
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Decodes the file through safeImageProcessing.decodeFile and compresses it as PNG at quality
     * 100 into a byte stream, then appends the raw file bytes in 1024-byte chunks. It then shows
     * the decoded bitmap and opens SD_ImageEditFragment with the path under "url". A missing or
     * unreadable file is only printed, and then neither the preview nor the dialog appears.
     */
    public void setupForUpload(String path) {
        FileInputStream fis;
        try {
            fis = new FileInputStream(path);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Bitmap bm = safeImageProcessing.decodeFile(path);
            bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] buffer = new byte[1024];
            int len1 = 0;
            while ((len1 = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len1);
            }

            imageView.setImageBitmap(bm);
            Bundle bundle = new Bundle();
            bundle.putString("url", path);
            SD_ImageEditFragment cdf = new SD_ImageEditFragment();
            cdf.setArguments(bundle);
            // Targeting this fragment with code 100 routes the edit result to the last branch of
            // onActivityResult.
            cdf.setTargetFragment(SD_CreateWalkScreenFragment.this, 100);
            cdf.show(fragmentManager, "Image Editing");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves picUri so a camera capture still finds its output file if the fragment is recreated
     * while the camera is open.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("picuri", picUri);
    }

    /**
     * Restores picUri from the "picuri" key; on a first creation the bundle is null and picUri
     * stays as it is.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picuri");
            System.out.println("picuri : " + picUri);
        }
    }
}
