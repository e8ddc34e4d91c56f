/*
 * Drives the first page of a snippet-creation form: a title, a banner image, a summary, a
 * rich-text body, references, and chip lists of authors and credits. When the view is built, init
 * binds the widgets and restores any form saved as Gson JSON in the "CreateSnippetFirstForm"
 * preferences. getAuthorsAndCreditsFromAPI then loads the server's name list, which feeds both
 * autocomplete fields. Picking a banner goes through a runtime permission request and then the
 * gallery or camera, and onActivityResult records the result in selectedFilePath. Next runs
 * validation, which maps chip names to server ids, saves the form back to preferences and turns
 * the ViewPager to page 1. Save as Draft posts the same data, plus any local banner file, as a
 * multipart request and returns to the landing screen on success.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.exifinterface.media.ExifInterface;
import androidx.viewpager.widget.ViewPager;

import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.CreateNewSnippetActivity;
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.RichTextBodyActivity;
import com.example.sparkapplication.sparkapplication.Helper.Compression.ImageCompression;
import com.example.sparkapplication.sparkapplication.Helper.Compression.ImageCompressionListener;
import com.example.sparkapplication.sparkapplication.Helper.FileUtils;
import com.example.sparkapplication.sparkapplication.Helper.GrantPermission;
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.RuntimePermissionUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Helper.Utility;
import com.example.sparkapplication.sparkapplication.LandingPage.LandingActivity;
import com.example.sparkapplication.sparkapplication.base.BaseFragment;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.talvotix.kms.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Form state lives in fields shared by the click listeners, the network callbacks and the
 * activity-result handlers. viewPager and contentId come in through the constructor, and
 * createNewSnippetActivity is set in onCreate.
 */
public class AddDetailFragment extends BaseFragment {
    ViewPager viewPager;
    RelativeLayout relAuthorEdit, relCreditsEdit;
    AutoCompleteTextView txtAuthor, txtCredits;
    ChipGroup chipGroupAuthorEdit, chipGroupCredits;
    NestedScrollView nestedScrollView;
    View view;
    Context context;

    TextInputEditText edtBody, edtChoosePhotoBanner, edtAddSummary, edAddDetails, edtReferences;
    Button btnAddDetailNext, btnSaveAsDraft;
    TextInputLayout tilChoosePhotoBanner, tilAddTitle, tilAddSummary, tilBody, tilReferences;
    private CreateNewSnippetActivity createNewSnippetActivity;
    /**
     * init replaces this instance with whatever was parsed from preferences, and that result can
     * be null. validation creates a fresh object when it finds null here.
     */
    AddDetailSharedPrefDataClass addDetailSharedPrefDataClass = new AddDetailSharedPrefDataClass();
    /**
     * Set from imageFilePath when a camera result arrives. The rotated image is written back to
     * this file.
     */
    File image_file;
    /**
     * Absolute path of the temp file made by createImageFile. The camera writes into it, and
     * onActivityResult reads it back for request code 1.
     */
    String imageFilePath;
    /**
     * Decides whether saveasDraftAPI attaches the banner as a multipart part. It is recomputed
     * there from selectedFilePath before every request.
     */
    boolean isUpdateBanner = false;
    LinearLayout autherLayout, creditLayout;
    TextView txvAuther, txvCredit;
    /**
     * Author names currently shown as chips. After a restore this becomes the restored object's
     * own author list, so chip edits change that list directly.
     */
    List<String> StringArray = new ArrayList<>();
    List<String> authorlist = new ArrayList<>();
    /**
     * Server ids for the chosen authors. validation and saveasDraftAPI both clear it and rebuild
     * it before each use.
     */
    ArrayList<Integer> authorIds = new ArrayList<>();
    /**
     * Credit names currently shown as chips. It plays the same role for credits that StringArray
     * plays for authors.
     */
    List<String> StringArray2 = new ArrayList<>();
    ArrayList<Integer> creditsIds = new ArrayList<>();
    /**
     * Both fields are assigned the same response list in getAuthorsAndCreditsFromAPI. validation
     * and saveasDraftAPI iterate them, so those two methods rely on that call having succeeded.
     */
    ArrayList<AuthorsDataClass> authorList, creditList;
    List<CreditsDataClass> creditsDataClassList;
    List<CreditsDataClass> creditsDataClassListRemove = new ArrayList<>();
    /**
     * authorsDataClassListRemove collects the model of each author chip the user closes.
     */
    List<AuthorsDataClass> authorsDataClassListRemove = new ArrayList<>();
    /**
     * creditDataClassListRemove gets each credit model when its chip is added and loses that model
     * when the chip is closed.
     */
    List<AuthorsDataClass> creditDataClassListRemove = new ArrayList<>();
    Boolean isCheckPermission = false;
    /**
     * Holds the banner source: a local path, or whatever string was restored from preferences. An
     * empty string means no banner has been chosen.
     */
    private String selectedFilePath = "";
    /**
     * Sent as the content id in the draft request.
     */
    int contentId;
    /**
     * The *_ASK_PERMISSIONS codes tag direct permission requests. The *_SETTING codes are handed
     * to showRationale and come back in onActivityResult after the user returns from settings. The
     * camera and gallery intents use the literal codes 1 and 2, which differ from all four of
     * these.
     */
    private final int CAMERA_REQUEST_CODE_ASK_PERMISSIONS = 100;
    private final int CAMERA_REQUEST_PERMISSION_SETTING = 125;
    private final int GALLERY_REQUEST_CODE_ASK_PERMISSIONS = 101;
    private final int GALLERY_REQUEST_PERMISSION_SETTING = 126;
    private final String cameraPermission = Manifest.permission.CAMERA;
    private final String externalPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
    private final String writeexternalPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * The pager is moved to page 1 once validation passes. contentId is only read when a draft is
     * saved.
     */
    public AddDetailFragment(ViewPager viewPager, int contentId) {
        this.viewPager = viewPager;
        this.contentId = contentId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_add_detail, container, false);
        // The context is kept in a field because the listeners and network callbacks created below
        // all use it.
        context = getContext();
        Log.d("YES", "S");
        // init has to bind the views first, because the response callback of the API call below
        // uses txtAuthor, txtCredits and nestedScrollView.
        init();


        getAuthorsAndCreditsFromAPI();
        return view;
    }


    public void init() {
        nestedScrollView = view.findViewById(R.id.nestedScrollview);
        tilChoosePhotoBanner = view.findViewById(R.id.tilChoosePhotoBanner);
        // Tapping the outer layout only hides the keyboard. The image picker is reached by tapping
        // the inner edit text.
        tilChoosePhotoBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tilChoosePhotoBanner.getApplicationWindowToken(), 0);
            }
        });
        edtChoosePhotoBanner = view.findViewById(R.id.edtChoosePhotoBanner);
        // Builds the permission set by API level. Android 13 (TIRAMISU) and later ask for
        // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, older releases ask for the two external-storage
        // permissions, and both lists add CAMERA.
        edtChoosePhotoBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtChoosePhotoBanner.getApplicationWindowToken(), 0);

                List<String> runtimePermissionList = new ArrayList<>();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    runtimePermissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
                    runtimePermissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
                    runtimePermissionList.add(Manifest.permission.CAMERA);
                } else {
                    runtimePermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    runtimePermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    runtimePermissionList.add(Manifest.permission.CAMERA);
                }
                // The gallery opens only from onPermissionGranted. onPermissionDenied is empty, so
                // a denial leaves the field unchanged.
                new GrantPermission(context, new GrantPermission.OnPermissionResult() {
                    @Override
                    public void onPermissionGranted() {

                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edtChoosePhotoBanner.getApplicationWindowToken(), 0);
                        openGallery();

                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                }).requestPermissions(runtimePermissionList);


            }
        });
        relAuthorEdit = view.findViewById(R.id.relAuthorEdit);
        relCreditsEdit = view.findViewById(R.id.relCreditsEdit);
        txtAuthor = view.findViewById(R.id.txtAuthor);
        txtCredits = view.findViewById(R.id.txtCredits);
        chipGroupAuthorEdit = view.findViewById(R.id.chipGroupAuthorEdit);
        chipGroupCredits = view.findViewById(R.id.chipGroupCredits);
        edAddDetails = view.findViewById(R.id.edAddDetails);
        tilAddTitle = view.findViewById(R.id.tilAddTitle);
        tilAddSummary = view.findViewById(R.id.tilAddSummary);
        edtAddSummary = view.findViewById(R.id.edtAddSummary);

        tilBody = view.findViewById(R.id.tilBody);
        edtBody = view.findViewById(R.id.edtBody);

        tilReferences = view.findViewById(R.id.tilReferences);
        edtReferences = view.findViewById(R.id.edtReferences);
        btnAddDetailNext = view.findViewById(R.id.btnAddDetailNext);
        autherLayout = view.findViewById(R.id.autherLinearLayout);
        creditLayout = view.findViewById(R.id.creditLinearLayout);
        txvAuther = view.findViewById(R.id.txvAuther);
        txvCredit = view.findViewById(R.id.txvCredit);

        // Moving focus forward from the title goes to the banner field.
        edAddDetails.setNextFocusForwardId(R.id.edtChoosePhotoBanner);
        btnAddDetailNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }
        });

        // The body is edited in RichTextBodyActivity. onResume pulls the result back from
        // SharedConfig when this fragment returns to the foreground.
        edtBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tilBody.setError(null);
                Intent intent = new Intent(getActivity(), RichTextBodyActivity.class);
                startActivity(intent);

            }
        });

        btnSaveAsDraft = view.findViewById(R.id.btnSaveAsDraft);
        // A draft needs only a non-blank title. The other fields are sent as they are, even when
        // empty.
        btnSaveAsDraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TextView.setError with an icon draws the drawable at its current bounds, so the
                // intrinsic size is set first.
                Drawable drawable = getContext().getDrawable(R.drawable.alert_circle);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                // A new focus listener is installed on every tap and replaces the previous one. It
                // clears the title error on any focus change, whether focus is gained or lost.
                edAddDetails.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        edAddDetails.setError(null);
                    }
                });

                // A blank or whitespace-only title shows only the alert icon, with an empty
                // message, and no request is sent.
                if (edAddDetails.getText().toString().trim().isEmpty()) {
                    edAddDetails.setError("", drawable);
                } else {
                    saveasDraftAPI();
                }
            }
        });


        // Reads back the form JSON that validation stores under "AddDetailForm".
        SharedPreferences sharedPreferences = context.getSharedPreferences("CreateSnippetFirstForm", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json =
                sharedPreferences.getString("AddDetailForm", "");
        addDetailSharedPrefDataClass =
                gson.fromJson(json, AddDetailSharedPrefDataClass.class);
        // The UI is filled only when parsing produced an object. Otherwise the form starts empty.
        if (addDetailSharedPrefDataClass != null) {
            setSharedPreferenceDataInUI();
        } else {
            Log.d("", "");
        }


    }

    /**
     * Expects the saved title, photo banner, author list and credit list to be non-null, because
     * each one is dereferenced below.
     */
    void setSharedPreferenceDataInUI() {
        edAddDetails.setText(addDetailSharedPrefDataClass.getTitle());
        Log.d("title", addDetailSharedPrefDataClass.getTitle().toString());

        // Shows only the part after the last '/'. "/a/b/banner.png" becomes "banner.png". A value
        // with no '/' is shown whole, since lastIndexOf returns -1 and substring starts at 0.
        String fileName = addDetailSharedPrefDataClass.getPhoto_banner().substring(addDetailSharedPrefDataClass.getPhoto_banner().lastIndexOf("/") + 1);
        edtChoosePhotoBanner.setText(fileName);
        selectedFilePath = addDetailSharedPrefDataClass.getPhoto_banner();
        Log.d("PATH==>>>", Utility.getBase64Images(addDetailSharedPrefDataClass.getPhoto_banner()));
        isUpdateBanner = false;
        if (selectedFilePath != null && selectedFilePath != "") {
            isUpdateBanner = true;
        }
        edtAddSummary.setText(addDetailSharedPrefDataClass.getSummary());
        // This placeholder is temporary: onResume runs after the view is created and sets the body
        // text again from SharedConfig.
        edtBody.setText("Click here to set the Rich Text Box content");
        edtReferences.setText(addDetailSharedPrefDataClass.getReferences());

        String selectedChip = "";
        // Rebuilds one closable chip per saved author, in saved order.
        if (addDetailSharedPrefDataClass.getAuthor().size() == 0) {
            Log.d("", "");
        } else {
            for (int i = 0; i < addDetailSharedPrefDataClass.getAuthor().size(); i++) {
                selectedChip = addDetailSharedPrefDataClass.getAuthor().get(i);
                // StringArray is pointed at the restored list itself, the same object on every
                // pass. Later adds and removals therefore go to that list, and validation saves it
                // again.
                StringArray = addDetailSharedPrefDataClass.getAuthor();

                Chip chip = new Chip(context);
                int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        3, getResources().getDisplayMetrics());
                chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
                chip.setText(addDetailSharedPrefDataClass.getAuthor().get(i));
                chip.setTextColor(getResources().getColor(R.color.grey_text));
                chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightSkyBlue)));
                chip.setCloseIconTint(ColorStateList.valueOf(getResources().getColor(R.color.grey_text)));
                chip.setCloseIconEnabled(true);
                Log.d("", "");
                // Each chip captures its own name. Closing it removes the first equal string from
                // StringArray and takes the chip out of the group.
                String finalSelectedChip = selectedChip;
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chipGroupAuthorEdit.removeView(chip);
                        StringArray.remove(finalSelectedChip);
                    }
                });
                chipGroupAuthorEdit.addView(chip);
            }
        }


        // Credits are rebuilt the same way into chipGroupCredits, with StringArray2 pointed at the
        // restored credit list.
        if (!addDetailSharedPrefDataClass.getCredits().isEmpty()) {
            for (int j = 0; j < addDetailSharedPrefDataClass.getCredits().size(); j++) {
                selectedChip = addDetailSharedPrefDataClass.getCredits().get(j);
                StringArray2 = addDetailSharedPrefDataClass.getCredits();

                Chip chip = new Chip(context);
                int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        3, getResources().getDisplayMetrics());
                chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
                chip.setText(addDetailSharedPrefDataClass.getCredits().get(j));
                chip.setTextColor(getResources().getColor(R.color.grey_text));
                chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightSkyBlue)));
                chip.setCloseIconTint(ColorStateList.valueOf(getResources().getColor(R.color.grey_text)));
                chip.setCloseIconEnabled(true);
                Log.d("", "");
                String finalSelectedChip = selectedChip;
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StringArray2.remove(finalSelectedChip);
                        chipGroupCredits.removeView(chip);
                    }
                });
                chipGroupCredits.addView(chip);

            }


        }

    }

    /**
     * Asks for the full list by sending an empty search term. When there is no network, the user
     * sees a toast and both dropdowns are left without an adapter.
     */
    void getAuthorsAndCreditsFromAPI() {
        if (NetworkUtils.isNetworkConnected(context)) {
            AuthorRequestClass request = new AuthorRequestClass();
            request.setSearch("");

            Call<ResponseListBaseModel<AuthorsDataClass>> call = Request.create().getAuthorsAndCredits(SharedConfig.getInstance(context).getAuthToken(), request);
            call.enqueue(new Callback<ResponseListBaseModel<AuthorsDataClass>>() {
                @Override
                public void onResponse(Call<ResponseListBaseModel<AuthorsDataClass>> call, retrofit2.Response<ResponseListBaseModel<AuthorsDataClass>> response) {
                    try {
                        // The status code is compared as text, so a numeric 200 and the string
                        // "200" both pass.
                        if (String.valueOf(response.body().getStatus_code()).equals("200")) {
                            // Authors and credits share one server list. Both dropdowns and both
                            // id lookups read it.
                            authorList = response.body().getData();
                            creditList = response.body().getData();
                            getAuthorAndCreditsData(authorList);
                        } else {
                            // A non-200 status shows the form again, ends the loading state and
                            // shows the server message.
                            nestedScrollView.setVisibility(View.VISIBLE);
                            if (createNewSnippetActivity != null) {
                                createNewSnippetActivity.showAfterLoading();
                            }
                            hideLoading();
                            showToast(response.body().getMessage());
                            return;
                        }
                    } catch (Exception e) {
                        nestedScrollView.setVisibility(View.VISIBLE);
                        if (createNewSnippetActivity != null) {
                            createNewSnippetActivity.showAfterLoading();
                        }
                        hideLoading();
                        e.printStackTrace();
                    }
                }


                // Failure is ignored here, so authorList and creditList stay null.
                @Override
                public void onFailure(Call<ResponseListBaseModel<AuthorsDataClass>> call, Throwable t) {
                }
            });

        } else {
            showToast(getString(R.string.no_internet_message));
        }
    }


    /**
     * Wires both autocomplete fields from one list. Each selection becomes a chip plus a name
     * entry in StringArray or StringArray2, and the stored name is the padded dropdown text.
     */
    void getAuthorAndCreditsData(ArrayList<AuthorsDataClass> arrayList) {


        // Finds the model whose text matches the picked entry once all spaces are removed. This
        // undoes the padding added to the dropdown strings below. If several entries match, the
        // last one wins.
        txtAuthor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AuthorsDataClass selectedDataModel = new AuthorsDataClass();
                autherLayout.setBackground(getResources().getDrawable(R.drawable.border_gray_textview));
                String selectedItem = (String) parent.getItemAtPosition(position);
                for (int i = 0; i < arrayList.size(); i++) {
                    if (selectedItem.replace(" ", "").equals(arrayList.get(i).getText().replace(" ", ""))) {
                        selectedDataModel = arrayList.get(i);
                    }
                }
                // An author counts as a duplicate when it matches an existing chip name, ignoring
                // case and spaces. A duplicate gets an "already exist" toast instead of a chip.
                Boolean result = true;
                for (int i = 0; i < StringArray.size(); i++) {
                    if (StringArray.get(i).replace(" ", "").equalsIgnoreCase(selectedItem.replace(" ", ""))) {
                        result = false;
                    }
                }

                if (result) {
                    // The padded dropdown string is stored, while the chip shows the model's
                    // unpadded text.
                    StringArray.add(selectedItem);
                    Chip chip = new Chip(context);
                    int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                            getResources().getDisplayMetrics());
                    chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
                    chip.setText(selectedDataModel.getText());
                    chip.setTextColor(getResources().getColor(R.color.grey_text));
                    chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat
                            .getColor(context, R.color.lightSkyBlue)));
                    AuthorsDataClass finalSelectedDataModel = selectedDataModel;
                    chip.setCloseIconTint(ColorStateList.valueOf(getResources().getColor(R.color.grey_text)));
                    chip.setCloseIconEnabled(true);
                    Log.d("", "");
                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing removes the padded name from StringArray and records the
                            // model in authorsDataClassListRemove.
                            StringArray.remove(selectedItem);
                            authorsDataClassListRemove.add(finalSelectedDataModel);
                            chipGroupAuthorEdit.removeView(chip);
                        }
                    });
                    chipGroupAuthorEdit.addView(chip);
                    txtAuthor.setText("");
                } else {
                    Toast.makeText(context, "already exist", Toast.LENGTH_SHORT).show();
                }
                // The input is cleared whether or not a chip was added, so the next search starts
                // empty.
                txtAuthor.setText("");

            }
        });

        // Pad the last "( ... )" group of each name with spaces for the dropdown
        String[] tags = new String[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            StringBuilder stringBuilder = new StringBuilder(arrayList.get(i).getText());
            if (arrayList.get(i).getText().contains("(")) {
                // With "Team A (HR)", a space goes before the last '(' and the two brackets gain
                // inner spaces. The result is "Team A  ( HR )", which still reduces to "TeamA(HR)"
                // when spaces are stripped for matching.
                stringBuilder.insert(arrayList.get(i).getText().lastIndexOf("("), " ");
                stringBuilder.insert(stringBuilder.lastIndexOf("(") + 1, " ");
                stringBuilder.insert(stringBuilder.lastIndexOf(")"), " ");
            }
            tags[i] = stringBuilder.toString();
        }
        ArrayAdapter adapter = new ArrayAdapter(context,
                android.R.layout.simple_dropdown_item_1line, tags);
        // Suggestions appear only after three characters are typed.
        txtAuthor.setThreshold(3);
        txtAuthor.setAdapter(adapter);

        txtCredits.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Credit selection mirrors the author handler, with its own chip group and its own
                // list.
                AuthorsDataClass selectedDataModel = new AuthorsDataClass();
                creditLayout.setBackground(getResources().getDrawable(R.drawable.border_gray_textview));
                String selectedItem = (String) parent.getItemAtPosition(position);
                for (int i = 0; i < arrayList.size(); i++) {
                    if (selectedItem.replace(" ", "").equals(arrayList.get(i).getText().replace(" ", ""))) {
                        selectedDataModel = arrayList.get(i);
                    }
                }
                Boolean result = true;
                for (int i = 0; i < StringArray2.size(); i++) {
                    // Unlike the author check, the credit duplicate check is an exact string
                    // comparison. It is case-sensitive and treats spaces as significant.
                    if (StringArray2.get(i).equals(selectedItem)) {
                        result = false;
                    }
                }

                if (result) {
                    StringArray2.add(selectedItem);

                    Chip chip = new Chip(context);
                    int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
                    chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
                    chip.setText(selectedDataModel.getText());
                    chip.setTextColor(getResources().getColor(R.color.grey_text));
                    chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightSkyBlue)));

                    AuthorsDataClass finalSelectedDataModel = selectedDataModel;
                    chip.setCloseIconTint(ColorStateList.valueOf(getResources().getColor(R.color.grey_text)));
                    chip.setCloseIconEnabled(true);
                    Log.d("", "");
                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The credit model is removed from creditDataClassListRemove on close,
                            // undoing the add made when the chip was created.
                            creditDataClassListRemove.remove(finalSelectedDataModel);
                            StringArray2.remove(selectedItem);
                            chipGroupCredits.removeView(chip);
                        }
                    });
                    creditDataClassListRemove.add(selectedDataModel);
                    chipGroupCredits.addView(chip);
                    txtCredits.setText("");
                } else {
                    Toast.makeText(context, "already exist", Toast.LENGTH_SHORT).show();
                }
                txtCredits.setText("");

            }


        });

        String[] tags1 = new String[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            StringBuilder stringBuilder = new StringBuilder(arrayList.get(i).getText());
            if (arrayList.get(i).getText().contains("(")) {
                stringBuilder.insert(arrayList.get(i).getText().lastIndexOf("("), " ");
                stringBuilder.insert(stringBuilder.lastIndexOf("(") + 1, " ");
                stringBuilder.insert(stringBuilder.lastIndexOf(")"), " ");
            }
            tags1[i] = stringBuilder.toString();
        }

        // The credits dropdown gets the same padded names and the same three-character threshold
        // as the author field.
        ArrayAdapter adapter11 = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, tags);
        txtCredits.setThreshold(3);
        txtCredits.setAdapter(adapter11);
    }


    /**
     * Runs each time the fragment returns to the foreground, including the return from
     * RichTextBodyActivity. The body field is refreshed from the cached rich text each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SharedConfig.getInstance(getActivity()).getRichtextbodyContent() != null) {
            if (SharedConfig.getInstance(getActivity()).getRichtextbodyContent() != ""){
                String data = SharedConfig.getInstance(getActivity()).getRichtextbodyContent();
                Log.d("DATA", "data"+data);
                // The non-greedy "<.*?>" removes each tag on its own, so "<p>Hi&nbsp;there</p>"
                // becomes "Hi there". Only &nbsp; is decoded; any other entity stays as literal
                // text.
                String htmlRegex = "<.*?>";

                // Shows a plain-text preview of the cached HTML and clears both error markers,
                // since the body now has content.
                edtBody.setText(data.replaceAll(htmlRegex, "").replaceAll("&nbsp;", " "));
                edtBody.setError(null);tilBody.setError(null);
            }else {
                // When nothing is cached, the field shows the prompt text. The prompt is
                // non-blank, so the emptiness check in validation does not catch it; the
                // SharedConfig check there does.
                edtBody.setText("Click here to set the Rich Text Box content");
            }
        } else {
            edtBody.setText("Click here to set the Rich Text Box content");
        }
    }


    /**
     * Offers only "Choose from Gallery" and "Cancel". Choosing the gallery requests both storage
     * permissions under GALLERY_REQUEST_CODE_ASK_PERMISSIONS, and onRequestPermissionsResult
     * handles the answer.
     */
    public void selectImageFromCameraAndGallery() {
        final CharSequence[] options = {"Choose from Gallery", "Cancel"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Choose from Gallery")) {
                    requestPermissions(
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                            GALLERY_REQUEST_CODE_ASK_PERMISSIONS);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    /**
     * If the permission is already granted, the action runs at once: the camera code opens the
     * camera and any other code opens the gallery. Otherwise it either shows a rationale carrying
     * the same request code or requests the permission directly.
     */
    private void askPermission(int requestCode, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(permission)) {
                RuntimePermissionUtils.showRationale(context, permission, requestCode, "You need to allow access");
            } else {
                requestPermissions(new String[]{permission}, requestCode);
            }
        } else {
            if (requestCode == CAMERA_REQUEST_CODE_ASK_PERMISSIONS) {
                openCameraIntent();
            } else {
                openGallery();
            }
        }
    }

    /**
     * Starts the camera only when some app can handle ACTION_IMAGE_CAPTURE. The output goes to a
     * new temp file shared through a FileProvider URI whose authority is the package name plus
     * ".fileprovider".
     */
    private void openCameraIntent() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (pictureIntent.resolveActivity(context.getPackageManager()) != null) {
            //Create a file to store the image
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
            }
            // If the file cannot be created, the IOException is dropped and no camera is launched.
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".fileprovider",
                        photoFile);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 1 is matched in onActivityResult. Because EXTRA_OUTPUT is set, the
                // image is read from imageFilePath rather than from the returned intent.
                startActivityForResult(pictureIntent, 1);
            }
        } else {
            Log.d("", "");
        }
    }

    /**
     * The name prefix is "IMG_", a yyyyMMdd_HHmmss timestamp and an underscore. createTempFile
     * adds a unique part and the ".jpg" suffix inside the app's external Pictures directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // imageFilePath is saved because the camera result carries no file path of its own.
        imageFilePath = image.getAbsolutePath();
        return image;
    }


    /**
     * Both branches launch the same ACTION_PICK intent with request code 2. API 19 and later also
     * pass EXTRA_ALLOW_MULTIPLE as false.
     */
    private void openGallery() {
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 2);

        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            startActivityForResult(intent, 2);
        }
    }


    /**
     * Dispatches on the request code. The two *_SETTING codes re-check a permission after a visit
     * to settings, and codes 1 to 4 deliver a banner from the camera, the gallery or other sources
     * when the result is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the settings screen, the camera opens only if the permission has now
        // been granted. A still-denied permission does nothing.
        if (requestCode == CAMERA_REQUEST_PERMISSION_SETTING) {
            if (ContextCompat.checkSelfPermission(context, cameraPermission) == PackageManager.PERMISSION_GRANTED) {
                //Got Permission
                openCameraIntent();
            }
        }

        if (requestCode == GALLERY_REQUEST_PERMISSION_SETTING) {
            if (ContextCompat.checkSelfPermission(context, externalPermission) == PackageManager.PERMISSION_GRANTED) {
                //Got Permission
                openGallery();
            }
        }

        // Cancelled or failed results reach none of the image branches below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {

                image_file = new File(imageFilePath);
                selectedFilePath = imageFilePath;//sets it as current slected image

                Matrix matrix = new Matrix();
                ExifInterface exif;
                try {
                    exif = new ExifInterface(imageFilePath);
                    // Maps the EXIF tag to a rotation angle. Normal orientation, unknown values
                    // and the flip values leave the matrix as identity, so the bitmap is copied
                    // unrotated.
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            matrix.postRotate(90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            matrix.postRotate(180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            matrix.postRotate(270);
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                InputStream inputStream = null;
                // Reads the captured file back through the content resolver as a file URI.
                Uri uri = Uri.fromFile(new File(imageFilePath));
                try {
                    inputStream = context.getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                // Bakes the rotation into a new bitmap, with filtering on. For ROTATE_90, a
                // 4000x3000 photo becomes 3000x4000.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 20, stream);

                // Writes the rotated bitmap back over the captured file, so the later upload uses
                // the corrected orientation.
                try (FileOutputStream out = new FileOutputStream(image_file)) {
                    rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    // PNG is a lossless format, the compression factor (100) is ignored
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                if (image_file != null) {
                    // The field shows only the file name. selectedFilePath holds the full path.
                    edtChoosePhotoBanner.setText(image_file.getName());

                }


            } else if (requestCode == 2) {
                // Asks the media provider for the DATA column to get a filesystem path for the
                // picked image. The finally block closes the cursor on both paths.
                Uri selectedImage = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = context.getContentResolver().query(selectedImage, filePath, null, null, null);
                String picturePath;
                try {
                    c.moveToFirst();
                    picturePath = c.getString(c.getColumnIndex(filePath[0]));
                } finally {
                    c.close();
                }
                // A null path becomes an empty string, which saveasDraftAPI treats as no banner.
                // onCompressed replaces the value later.
                selectedFilePath = picturePath != null ? picturePath : "";
                // The shown name comes from the path, or from the URI's last segment when the path
                // is null. It is the piece after the final '/'.
                String[] words = (picturePath != null ? picturePath : String.valueOf(selectedImage.getLastPathSegment())).split("/");

                // Compression runs asynchronously after execute. Until onCompressed fires,
                // selectedFilePath still points at the original picture, so a draft saved in that
                // window uploads the original.
                new ImageCompression(getActivity(), selectedImage, new ImageCompressionListener() {
                    @Override
                    public void onStart() {
                        //Compression start
                    }

                    @Override
                    public void onCompressed(String filePath) {
                        //Compression done
                        Log.d("SELECTED FILE PATH", filePath);
                        selectedFilePath = filePath;//sets it as current slected image

                    }
                }).execute();
                edtChoosePhotoBanner.setText(words[words.length - 1]);
            }
            else if (requestCode == 3) {
                // Request code 3 copies the returned URI to a local file through FileUtils.
                // selectedFilePath is always set, but the name is shown only when getfileduration
                // returns less than 30000. Any exception is only logged.
                Uri selectedImage = data.getData();
                try {
                    selectedFilePath = FileUtils.getFileFromUri(context, selectedImage).getAbsolutePath();
                    if (Utility.getfileduration(context, selectedImage) < 30000) {
                        String[] words = selectedFilePath.split("/");
                        edtChoosePhotoBanner.setText(words[words.length - 1]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
                // A non-empty "destination" extra becomes the banner path, and its last '/'
                // segment becomes the shown name.
                String destination = data.getStringExtra("destination");
                if (!"".equalsIgnoreCase(destination)) {
                    selectedFilePath = destination;//sets it as current slected image
                    Uri selectedImageUri = Uri.parse(destination);
                    String[] words = destination.split("/");
                    edtChoosePhotoBanner.setText(words[words.length - 1]);
                }
            }
        }
    }


    /**
     * Only the first grant result is checked. When the request is refused and no rationale is due,
     * the settings-style rationale is shown with a *_SETTING code, and onActivityResult re-checks
     * on return. When a rationale is due, the plain rationale is shown again with the ask code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_REQUEST_CODE_ASK_PERMISSIONS: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCameraIntent();
                } else {
                    if (!shouldShowRequestPermissionRationale(cameraPermission)) {
                        RuntimePermissionUtils.showRationale(context, cameraPermission, CAMERA_REQUEST_PERMISSION_SETTING, "You need to allow permission manually from app setting", true);
                    } else {
                        // The plain rationale appears only when the first permission in the answer
                        // is the camera permission.
                        if (cameraPermission.equals(permissions[0])) {
                            RuntimePermissionUtils.showRationale(context, cameraPermission, CAMERA_REQUEST_CODE_ASK_PERMISSIONS, "You need to allow access to Camera");
                        }
                    }
                }
                break;
            }

            case GALLERY_REQUEST_CODE_ASK_PERMISSIONS: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    if (!shouldShowRequestPermissionRationale(externalPermission)) {
                        RuntimePermissionUtils.showRationale(context, externalPermission, GALLERY_REQUEST_PERMISSION_SETTING, "You need to allow permission manually from app setting", true);
                    } else {
                        // For the storage request made in selectImageFromCameraAndGallery,
                        // permissions[0] is READ_EXTERNAL_STORAGE, so this branch can run for it.
                        if (externalPermission.equals(permissions[0])) {
                            RuntimePermissionUtils.showRationale(context, externalPermission, GALLERY_REQUEST_CODE_ASK_PERMISSIONS, "You need to allow access to Gallery");
                        }
                    }
                }
                break;
            }

            // Any other request code is passed to the base class unchanged.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }


    }


    /**
     * Installs listeners that clear each field's error when its focus changes, and that reset the
     * author and credit border and label colours on tap. validation calls this first, so each
     * check replaces the previous listeners.
     */
    void inputValidation() {

        edAddDetails.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                edAddDetails.setError(null);
            }
        });

        edtChoosePhotoBanner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                edtChoosePhotoBanner.setError(null);
            }
        });

        edtAddSummary.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                edtAddSummary.setError(null);
            }
        });

        edtBody.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                edtBody.setError(null);
            }
        });


        txtAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autherLayout.setBackground(getResources()
                        .getDrawable(R.drawable.border_gray_textview));
                txvAuther.setTextColor(getResources().getColor(R.color.grey_text));
            }
        });

        txtCredits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creditLayout.setBackground(getResources()
                        .getDrawable(R.drawable.border_gray_textview));
                txvCredit.setTextColor(getResources().getColor(R.color.grey_text));
            }
        });
    }


    /**
     * Marks every empty required field with the alert icon and proceeds only when no field carries
     * an error. It then saves the form to preferences and moves to the next page.
     */
    void validation() {

        inputValidation();

        int intColor = getResources().getColor(R.color.error_box_color);
        int intColorTextReset = getResources().getColor(R.color.grey_text);
        ColorStateList colorStateList = ColorStateList.valueOf(intColor);
        ColorStateList textColorReset = ColorStateList.valueOf(intColorTextReset);
        // The icon needs bounds before setError can draw it.
        Drawable drawable = getContext().getDrawable(R.drawable.alert_circle);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());


        // The title is tested with equals("") and no trim, so a title made only of spaces passes
        // here, although Save as Draft rejects it.
        if (edAddDetails.getText().toString().equals("")) {
            tilAddTitle.setBoxStrokeErrorColor(colorStateList);
            tilAddTitle.setErrorTextColor(textColorReset);
            edAddDetails.setError("", drawable);
        }

        // Errors on the title, banner and summary are set here but cleared only by the focus
        // listeners. An old error keeps blocking the final check until that field's focus changes.
        if (edtChoosePhotoBanner.getText().toString().trim().isEmpty()) {
            tilChoosePhotoBanner.setBoxStrokeErrorColor(colorStateList);
            tilChoosePhotoBanner.setErrorTextColor(textColorReset);
            edtChoosePhotoBanner.setError("", drawable);
        }

        if (edtAddSummary.getText().toString().trim().isEmpty()) {
            tilAddSummary.setBoxStrokeErrorColor(colorStateList);
            tilAddSummary.setErrorTextColor(textColorReset);
            edtAddSummary.setError("", drawable);
        }

        // The body is invalid when the field is blank or the cached rich text is blank.
        // getRichtextbodyContent is trimmed directly, so it is expected to be non-null.
        if (edtBody.getText().toString().trim().isEmpty() || SharedConfig.getInstance(getActivity()).getRichtextbodyContent().trim().isEmpty()) {
            tilBody.setBoxStrokeErrorColor(colorStateList);
            tilBody.setErrorTextColor(textColorReset);
            edtBody.setError("", drawable);
        } else {
            edtBody.setError(null);
        }


        // At least one author chip is required. No check here sets an error on txtCredits, so
        // credits are optional.
        if (StringArray.size() < 1) {
            txtAuthor.setError("", drawable);
        } else {
            txtAuthor.setError(null);
        }


        // Every tested error must be null to continue. A field that was never marked passes.
        if (edAddDetails.getError() == null && edtChoosePhotoBanner.getError() == null && edtAddSummary.getError() == null && edtBody.getError() == null && txtAuthor.getError() == null && txtCredits.getError() == null) {
            List<String> myArray = new ArrayList<>();
            for (int i = 0; i < StringArray.size(); i++) {
                // Names are compared with all whitespace removed. A stored "Team A  ( HR )"
                // becomes "TeamA(HR)", which matches a server text of "Team A (HR)".
                myArray.add(StringArray.get(i).replaceAll("\\s", ""));
                Log.e("STRING ARRAY", "" + StringArray.get(i));
            }


            // The id lists are cleared first, so pressing Next again does not add the same ids
            // twice.
            authorIds.clear();
            creditsIds.clear();
            // Ids are collected in server-list order rather than chip order. Several server
            // entries with the same stripped text each add their own id.
            for (int i = 0; i < authorList.size(); i++) {
                Log.d("ARRAY LIST", authorList.get(i).getText());
                if (myArray.contains(authorList.get(i).getText().replaceAll("\\s", ""))) {
                    authorIds.add(Integer.valueOf(authorList.get(i).getValue()));
                }
            }
            Log.d("AUTHOR-IDS", "" + authorIds.size());
            for (int i = 0; i < creditList.size(); i++) {
                // Credits are matched to server ids with all whitespace removed on both sides.
                for (String credit : StringArray2) {
                    if (credit.replaceAll("\\s", "").equals(creditList.get(i).getText().replaceAll("\\s", ""))) {
                        creditsIds.add(Integer.valueOf(creditList.get(i).getValue()));
                        // The break stops after the first matching credit, so each server entry
                        // adds its id at most once.
                        break;
                    }
                }
            }


            // The object is created fresh when nothing was restored from preferences.
            if (addDetailSharedPrefDataClass == null) {
                addDetailSharedPrefDataClass = new AddDetailSharedPrefDataClass();
            }
            addDetailSharedPrefDataClass.setTitle(edAddDetails.getText().toString());
            addDetailSharedPrefDataClass.setPhoto_banner(selectedFilePath);
            addDetailSharedPrefDataClass.setSummary(edtAddSummary.getText().toString());
            // The body saved is SharedConfig's getRichTextDataFromServer value, not the plain-text
            // preview shown in the field.
            addDetailSharedPrefDataClass.setBody(SharedConfig.getInstance(getActivity()).getRichTextDataFromServer());
            addDetailSharedPrefDataClass.setReferences(edtReferences.getText().toString());
            // The live name lists are stored in the object and serialized with it.
            addDetailSharedPrefDataClass.setAuthor(StringArray);
            addDetailSharedPrefDataClass.setCredits(StringArray2);   //storing String credits List
            addDetailSharedPrefDataClass.setAuthor_ids(authorIds);
            addDetailSharedPrefDataClass.setCredit_ids(creditsIds);

            SharedPreferences sharedPreferences = context.getSharedPreferences("CreateSnippetFirstForm", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String json = gson.toJson(addDetailSharedPrefDataClass);
            Log.d("abc", String.valueOf(addDetailSharedPrefDataClass));
            editor.putString("AddDetailForm", json);
            // commit writes synchronously, so the JSON is stored before the pager moves on.
            editor.commit();


            // Jumps to page index 1 without the scroll animation.
            viewPager.setCurrentItem(1, false);


        }

    }

    /**
     * The host activity is cast directly, so this fragment expects to sit inside
     * CreateNewSnippetActivity. Any other host makes the cast throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createNewSnippetActivity = ((CreateNewSnippetActivity) getActivity());
    }


    /**
     * Hides the form behind the loading state, rebuilds the author and credit ids, and builds a
     * draft request holding only this page's fields. It then posts that request and restores the
     * form on every non-success path.
     */
    public void saveasDraftAPI() {
        nestedScrollView.setVisibility(View.GONE);
        if (createNewSnippetActivity != null) {
            createNewSnippetActivity.hideAtLoading();
        }

        showLoading();

        Log.d("STRING ARRAY", "" + StringArray.size());
        List<String> myArray = new ArrayList<>();
        for (int i = 0; i < StringArray.size(); i++) {
            myArray.add(StringArray.get(i).replaceAll("\\s", ""));
            Log.e("STRING ARRAY", "" + StringArray.get(i));
        }
        for (int i = 0; i < StringArray2.size(); i++) {
            Log.e("STRING ARRAY 2", "" + StringArray2.get(i));
        }
        authorIds.clear();
        creditsIds.clear();
        // This is the same whitespace-stripped name-to-id matching that validation uses. Like
        // validation, it reads authorList and creditList from the earlier API call.
        for (int i = 0; i < authorList.size(); i++) {
            Log.d("ARRAY LIST", authorList.get(i).getText());
            if (myArray.contains(authorList.get(i).getText().replaceAll("\\s", ""))) {
                authorIds.add(Integer.valueOf(authorList.get(i).getValue()));
            }
        }
        Log.d("AUTHOR IDS", "" + authorIds.size());
        for (int i = 0; i < creditList.size(); i++) {
            for (String credit : StringArray2) {
                if (credit.replaceAll("\\s", "").equals(creditList.get(i).getText().replaceAll("\\s", ""))) {
                    creditsIds.add(Integer.valueOf(creditList.get(i).getValue()));
                    break;
                }
            }
        }

        // Fields that belong to later pages are sent as empty strings or empty lists. Status and
        // formTab are both set to 1.
        SaveAsDraftRequestDataClass saveAsDraftRequestDataClass = new SaveAsDraftRequestDataClass();
        saveAsDraftRequestDataClass.setContentId(contentId);
        saveAsDraftRequestDataClass.setTitle(edAddDetails.getText().toString());
        saveAsDraftRequestDataClass.setSummary(edtAddSummary.getText().toString());
        saveAsDraftRequestDataClass.setReferences(edtReferences.getText().toString());
        // Credits go out by name, and authors go out both as names and as the matched authorIds.
        saveAsDraftRequestDataClass.setCredits(StringArray2);
        saveAsDraftRequestDataClass.setNonStandardKeywordId("");
        saveAsDraftRequestDataClass.setStatus(1);
        saveAsDraftRequestDataClass.setStatusName("");
        saveAsDraftRequestDataClass.setContentTypeId(SharedConfig.getInstance(context).getContenttypeid());
        saveAsDraftRequestDataClass.setLevelId("");
        saveAsDraftRequestDataClass.setVerticalsIds(Collections.emptyList());
        saveAsDraftRequestDataClass.setVerticals(Collections.emptyList());
        saveAsDraftRequestDataClass.setRegionsIds(Collections.emptyList());
        saveAsDraftRequestDataClass.setRegions(Collections.emptyList());
        saveAsDraftRequestDataClass.setDepartmentsIds(Collections.emptyList());
        saveAsDraftRequestDataClass.setDepartments(Collections.emptyList());
        saveAsDraftRequestDataClass.setProjectsIds(Collections.emptyList());
        saveAsDraftRequestDataClass.setProjects(Collections.emptyList());
        saveAsDraftRequestDataClass.setTagpeopleIds(Collections.emptyList());
        saveAsDraftRequestDataClass.setFormTab(1);
        saveAsDraftRequestDataClass.setContentTypeName("");
        saveAsDraftRequestDataClass.setPublishDate("");
        saveAsDraftRequestDataClass.setExpiryDate("");
        saveAsDraftRequestDataClass.setAuthorIds(authorIds);
        saveAsDraftRequestDataClass.setAuthors(StringArray);
        saveAsDraftRequestDataClass.setStandardKeywordIds(Collections.emptyList());
        saveAsDraftRequestDataClass.setStandardKeywords(Collections.emptyList());
        saveAsDraftRequestDataClass.setTagpeoples(Collections.emptyList());

        // The banner part stays null unless selectedFilePath names a local file.
        MultipartBody.Part BannerImage = null;


        Log.d("SELECTED FILE PATH", selectedFilePath);

        // Only a local file is uploaded; inline data and remote URLs are already on the server
        if (!selectedFilePath.isEmpty() && selectedFilePath != null) {
            isUpdateBanner = false;
            if (!selectedFilePath.startsWith("data:image/") && !selectedFilePath.startsWith("https://")){
                isUpdateBanner = true;
            }
            if (isUpdateBanner) {
                File file1 = new File(selectedFilePath);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file1);
                BannerImage = MultipartBody.Part.createFormData("Banner", file1.getName(), requestFile);


            }
        } else {
            isUpdateBanner = false;
        }
        Log.d("IS UPDATE BANNER", "" + isUpdateBanner);
        Log.d("SELECTEDBANNER", "" + selectedFilePath);
        Log.d("BANNER IMAGE", "" + BannerImage);


        Gson gson = new Gson();
        // The request body object travels as a JSON string next to the multipart banner.
        String json = gson.toJson(saveAsDraftRequestDataClass);
        Log.v("Data", "" + json);


        MultipartBody.Part finalPhoto = BannerImage;
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            nestedScrollView.setVisibility(View.GONE);
            if (createNewSnippetActivity != null) {
                createNewSnippetActivity.hideAtLoading();
            }
            showLoading();
            // Sends the auth token, the JSON, the banner part only when isUpdateBanner is set, a
            // null fourth argument, and the cached rich-text data.
            Call<Response> call = Request.create().getSaveAsDraftAPIDataAddDetail(SharedConfig.getInstance(context).getAuthToken(), json, (isUpdateBanner) ? finalPhoto : null, null, SharedConfig.getInstance(getActivity()).getRichTextDataFromServer());
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    try {
                        // The form is shown again before the body is inspected, so every outcome
                        // below leaves the screen usable.
                        nestedScrollView.setVisibility(View.VISIBLE);
                        if (createNewSnippetActivity != null) {
                            createNewSnippetActivity.showAfterLoading();
                        }
                        hideLoading();

                        // The cached rich text is cleared only when data is "true".
                        if (String.valueOf(response.body().getStatusCode()).equals("200")) {
                            // String.valueOf turns whatever data holds into text, and the draft
                            // counts as saved only when that text is exactly "true".
                            String value=String.valueOf(response.body().getData());
                            if (value.equals("true")) {
                                SharedConfig.getInstance(getActivity()).setRichTextDatatoServer("");
                                SharedConfig.getInstance(getActivity()).setRichtextbodyContent("");

                                Toast.makeText(context, "Draft Save Successfully", Toast.LENGTH_SHORT).show();
                                // Clears every key in the form's preferences file, not only
                                // "AddDetailForm". It then opens LandingActivity and finishes this
                                // activity.
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("CreateSnippetFirstForm", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                Intent intent = new Intent(context, LandingActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }else {
                                // A 200 status with data other than "true" only shows the server
                                // message, and the cached rich text is kept.
                                showToast(response.body().getMessage());
                                return;

                            }

                        } else {
                            nestedScrollView.setVisibility(View.VISIBLE);
                            if (createNewSnippetActivity != null) {
                                createNewSnippetActivity.showAfterLoading();
                            }
                            hideLoading();
                            showToast(response.body().getMessage());
                            Log.d("abc", "abc");

                            return;
                        }

                    } catch (Exception e) {
                        nestedScrollView.setVisibility(View.VISIBLE);
                        if (createNewSnippetActivity != null) {
                            createNewSnippetActivity.showAfterLoading();
                        }
                        hideLoading();
                        showToast(e.toString());
                        e.printStackTrace();
                    }
                }

                // On a transport failure the form is shown again and the throwable's text is
                // displayed.
                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    Log.d("", "");
                    nestedScrollView.setVisibility(View.VISIBLE);
                    if (createNewSnippetActivity != null) {
                        createNewSnippetActivity.showAfterLoading();
                    }
                    hideLoading();
                    showToast(t.toString());

                }

            });
        } else {
            // When there is no network the request is skipped, the loading state is undone and a
            // no-internet toast is shown.
            nestedScrollView.setVisibility(View.VISIBLE);
            if (createNewSnippetActivity != null) {
                createNewSnippetActivity.showAfterLoading();
            }
            hideLoading();
            showToast(getString(R.string.no_internet_message));
        }
    }


}
