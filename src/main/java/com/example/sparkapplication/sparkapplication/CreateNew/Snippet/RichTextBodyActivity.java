package com.example.sparkapplication.sparkapplication.CreateNew.Snippet;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.example.sparkapplication.sparkapplication.Helper.GrantPermission;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.talvotix.kms.R;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.richeditor.RichEditor;

public class RichTextBodyActivity extends AppCompatActivity {
    private RichEditor mEditor;
    private TextView mPreview;
    Button btnsendata;
    /**
     * URI string of the last gallery pick, set before the cropper is started.
     */
    String imagepath = "";
    private static final int REQUEST_CODE_READ_EXTERNAL_STORAGE = 1;

    int cursorPosition = 0;
    /**
     * Set after a cropped image is inserted; read and cleared by the text change listener.
     */
    boolean isImageadded = false;

    Boolean isCheckPermission = false;
    List<String> fileImagePath = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_body);
        mEditor = (RichEditor) findViewById(R.id.editor);
        mEditor.setEditorFontColor(Color.BLACK);
        AppCompatImageView ivLeftArrowIcon = findViewById(R.id.ivLeftArrowIcon);
        ivLeftArrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick));
        AppCompatTextView TxtTitle = findViewById(R.id.txtTitle);
        TxtTitle.setText("Body for your article");
        mEditor.setLongClickable(false);
        mEditor.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.bg_cardsp));

        mEditor.setPadding(10, 10, 10, 10);

        Log.d("", SharedConfig.getInstance(RichTextBodyActivity.this).getRichtextbodyContent());
        mEditor.setBackground(getResources().getDrawable(R.drawable.corner_leaderboard_region));

        // Stored server HTML takes priority; when it is null or empty, the editor starts blank
        // with a placeholder.
        if (SharedConfig.getInstance(RichTextBodyActivity.this).getRichTextDataFromServer() != null && !SharedConfig.getInstance(RichTextBodyActivity.this).getRichTextDataFromServer().isEmpty()) {
            mEditor.setHtml(SharedConfig.getInstance(RichTextBodyActivity.this).getRichTextDataFromServer());

        } else {
            mEditor.setPlaceholder("Insert text here...");
        }
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                Log.d("DATA", "" + text);
                Log.d("isImageAdded", "" + isImageadded);
                // After an image insert, the next change appends a non-breaking space and two line
                // breaks to the end of the whole document, not at the cursor, so there is a line
                // to type on below the image. Clearing the flag lets later changes pass through
                // untouched.
                if (isImageadded) {
                    String html = mEditor.getHtml();
                    String updatedHtml = mEditor.getHtml() + "&nbsp;<br><br>";
                    mEditor.setHtml(updatedHtml);
                    mEditor.setDefaultFocusHighlightEnabled(true);
                    isImageadded = false;
                    Log.d("HTML", html);
                } else {
                    Log.d("HTML", "html");
                }
            }
        });
        findViewById(R.id.action_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.undo();
            }
        });
        findViewById(R.id.action_redo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.redo();
            }
        });
        findViewById(R.id.action_bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setBold();
            }
        });

        findViewById(R.id.action_italic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setItalic();
            }
        });
        findViewById(R.id.action_align_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setAlignCenter();
            }
        });

        findViewById(R.id.action_align_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setAlignLeft();
            }
        });

        findViewById(R.id.action_align_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setAlignRight();
            }
        });
        findViewById(R.id.action_underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setUnderline();
            }
        });
        findViewById(R.id.action_insert_bullet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setBullets();
            }
        });
        findViewById(R.id.action_insert_numbers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setNumbers();
            }
        });
        findViewById(R.id.action_insert_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> permissionList = new ArrayList<>();
                // API 33 and above need the media read permissions; older versions use the storage
                // pair. Request code 11 ties the picker's result to onActivityResult.
                if (Build.VERSION.SDK_INT >= 33) {
                    permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
                    permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                new GrantPermission(RichTextBodyActivity.this, new GrantPermission.OnPermissionResult() {
                    @Override
                    public void onPermissionGranted() {
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(photoPickerIntent, 11);
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                }).requestPermissions(permissionList);
            }
        });
        ivLeftArrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mEditor.getHtml() != null) {

                    String originalHtmlContent = mEditor.getHtml();


                    String regex = "<img[^>]*src\\s*=\\s*['\"]([^'\"]+)[^>]*>";


                    Pattern imageSrcPattern = Pattern.compile(regex);


                    Matcher matcher = imageSrcPattern.matcher(originalHtmlContent);


                    String modifiedHtmlContent = originalHtmlContent;


                    // Matching runs over the original HTML while replacements go to a copy.
                    // String.replace swaps every occurrence, so an image that appears twice is
                    // converted on its first match and the later match finds nothing left to
                    // replace.
                    while (matcher.find()) {

                        String imageSrcUrl = matcher.group(1);


                        if (imageSrcUrl.startsWith("content://")) {
                            Uri contentUri = Uri.parse(imageSrcUrl);

                            Bitmap imageBitmap = getBitmapFromContentUri(contentUri);
                            if (imageBitmap != null) {

                                String base64Image = encodeBitmapAsBase64(imageBitmap);


                                // The replacement ends with a quote and bracket, so the example
                                // tag becomes <img src="data:image/png;base64,...">" alt="Image">,
                                // leaving the old tail after it.
                                String replacementImgSrc = String.format("data:image/png;base64,%s\">", base64Image);


                                modifiedHtmlContent = modifiedHtmlContent.replace(imageSrcUrl, replacementImgSrc);
                            }
                        }
                    }


                    Log.d("HTML1", modifiedHtmlContent);

                    if (modifiedHtmlContent.contains("\" alt=\"Image\">")) {
                        Log.d("CONTAINS", "Contains");
                    }
                    // Removing that leftover tail leaves <img src="data:image/png;base64,...">, so
                    // tags without the exact alt="Image" ending are not trimmed.
                    String updated = modifiedHtmlContent.replaceAll("\" alt=\"Image\">", "");
                    Log.d("UPDATED", updated);


                    SharedConfig.getInstance(RichTextBodyActivity.this).setRichTextDatatoServer(updated);
                    SharedConfig.getInstance(RichTextBodyActivity.this).setRichtextbodyContent(mEditor.getHtml());
                    RichTextBodyActivity.super.onBackPressed();
                } else {
                    RichTextBodyActivity.super.onBackPressed();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cropped image is scaled, saved to the media store and inserted with alt text "Image",
        // which is the text the save step matches when trimming tags.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Bitmap bitmap = getBitmapFromContentUri(result.getUri());
                Uri processUri = getImageUrifromBitmap(RichTextBodyActivity.this, bitmap);
                mEditor.insertImage(processUri.toString(), "Image");
                isImageadded = true;
            }

        }
        // A gallery pick under code 11 is not inserted directly; it is sent to the cropper, whose
        // result comes back under the crop request code above.
        if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            Uri contentURI = data.getData();
            imagepath = contentURI.toString();
            CropImage.activity(contentURI)
                    .start(this);
        }
    }

    /**
     * Saves the bitmap to the media store under a title of "T1" plus the current milliseconds,
     * with the description "null", and returns the URI parsed from the path the store gives back.
     */
    public Uri getImageUrifromBitmap(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, bytes);
        String inImage = new SimpleDateFormat("dd-MM-yyyy").format(new Date());


        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "T1" + System.currentTimeMillis(), "null");
        return Uri.parse(path);
    }

    /**
     * Scales the decoded image to a width of the screen width in dp minus 40, used as a pixel
     * count, and a fixed height of 250, ignoring the aspect ratio. For example, 1080 px at density
     * 2.75 gives 392.7 - 40 = 352.7, so the result is 352 x 250. It returns null on an
     * IOException.
     */
    private Bitmap getBitmapFromContentUri(Uri contentUri) {
        try {

            InputStream inputStream = getContentResolver().openInputStream(contentUri);


            Bitmap originalBitmap = BitmapFactory.decodeStream(inputStream);


            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            float dpHeight = displayMetrics.heightPixels / displayMetrics.density;
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density - 40;
            Log.d("DP WIDTH", dpWidth + "");
            Log.d("DP HEIGHT", dpHeight + "");


            Bitmap bitmap = Bitmap.createScaledBitmap(originalBitmap, (int) (dpWidth), 250, true);

            inputStream.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Encodes at JPEG quality 100; Base64.DEFAULT wraps the output with line breaks, and those
     * breaks end up inside the data URI.
     */
    private String encodeBitmapAsBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();


        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);


        byte[] byteArray = byteArrayOutputStream.toByteArray();


        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }


}
