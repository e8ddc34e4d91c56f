/*
 * Shows a logo for six seconds, then routes by the stored login state. onCreate saves any launch
 * URI through SharedConfig and initialises Clarity. It picks between a stored Splash_Image URL and
 * the bundled logo, then posts a delayed Runnable on splashHandler, which onDestroy cancels. The
 * Runnable opens CaseStudyActivity for a signed-in user launched with a URI, AppBaseActivity for a
 * signed-in user without one, and New_SPCL_LoginActivity in every other case. updateApp is a
 * static helper any activity can call to offer a store search.
 */
package zenvario.spcl.mobileapp.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.ApplicationFramework;
import com.microsoft.clarity.models.LogLevel;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.util.Constants;

import java.util.Collections;

/**
 * This is the splash screen after Initialization of application
 * The purpose of this screen is to show the logo before routing to the next screen
 **/
public class SPCL_SplashScreenActivity extends AppCompatActivity {

    private SharedPreferences sharedPreferences;
    /**
     * Only one of the two image views is visible at a time, depending on whether Splash_Image is
     * stored.
     */
    ImageView imageView_sp_logo, imageView_sp_load_logo;
    Intent intent;

    /**
     * Delay before routing, in milliseconds: 6000 ms is six seconds.
     */
    private final int SPLASH_DISPLAY_LENGTH = 6000;
    /**
     * Built with no arguments while the activity is constructed, so it uses the main looper and
     * the Runnable runs on the UI thread.
     */
    private final Handler splashHandler = new Handler();
    /**
     * Kept so that onDestroy can remove exactly this pending post.
     */
    private Runnable splashRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Runs first, so the launch URI is saved even when routing later goes to the login screen.
        spark_uridata();
                Clarity.setCustomUserId("YOUR_CLARITY_PROJECT_ID");
                ClarityConfig config1 = new ClarityConfig(
                        "YOUR_CLARITY_PROJECT_ID",
                        null,
                        LogLevel.None,
                        false,
                       true,
                        Collections.singletonList("https://app.example/"),
                        ApplicationFramework.Native);
                Clarity.initialize(getApplicationContext(), config1);

        sharedPreferences = getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE);


        imageView_sp_logo = findViewById(R.id.imageView_sp_logo);
        imageView_sp_load_logo = findViewById(R.id.imageView_sp_load_logo);

        // A non-empty stored Splash_Image URL is loaded into the second view at 600x200. Otherwise
        // the bundled logo view is shown instead.
        if (!sharedPreferences.getString("Splash_Image", "").equalsIgnoreCase("") && !sharedPreferences.getString("Splash_Image", "").equalsIgnoreCase(null)) {
            imageView_sp_load_logo.setVisibility(View.VISIBLE);
            imageView_sp_logo.setVisibility(View.GONE);
            Glide.with(getApplicationContext()).load(sharedPreferences.getString("Splash_Image", "")).apply(new RequestOptions().override(600, 200)).into(imageView_sp_load_logo);

        } else {
            imageView_sp_load_logo.setVisibility(View.GONE);
            imageView_sp_logo.setVisibility(View.VISIBLE);
            /*
             * Show the space logo
             **/
            String url = "";
            // The bundled logo drawable is given as the placeholder for this load, resized to
            // 250x150.
            Glide.with(getApplicationContext()).load(url).placeholder(R.drawable.ic_spcl_space_logo_new).apply(new RequestOptions().override(250, 150)).into(imageView_sp_logo);

        }


        ((SPCL_Application) getApplicationContext()).setDirection("list");


        /*
         * After the splash delay, route to the next
         * screen based on the saved login state
         **/


        splashHandler.postDelayed(splashRunnable = new Runnable() {
            @Override
            public void run() {


                // A user counts as signed in when USERID is non-empty and not the text "null".
                // IS_FIRST_TIME_LOGIN, which the login screen writes on success, must also be true
                // to skip login.
                if (sharedPreferences.getString("USERID", "") != null && !sharedPreferences.getString("USERID", "").isEmpty() && !sharedPreferences.getString("USERID", "").equals("null")) {
                    if (sharedPreferences.getBoolean("IS_FIRST_TIME_LOGIN", false)) {
                        // The launch intent's data is read again here, and when present it is
                        // forwarded to CaseStudyActivity as the SharedData extra.
                        Uri uri = SPCL_SplashScreenActivity.this.getIntent().getData();
                        if (uri != null) {
                            Context context = getApplicationContext();
                            Intent intent = new Intent(context, CaseStudyActivity.class);
                            intent.putExtra("SharedData", uri);
                            startActivity(intent);
                            finish();
                        } else {
                            intent = new Intent(SPCL_SplashScreenActivity.this, AppBaseActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        intent = new Intent(SPCL_SplashScreenActivity.this, New_SPCL_LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    intent = new Intent(SPCL_SplashScreenActivity.this, New_SPCL_LoginActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        }, SPLASH_DISPLAY_LENGTH);

    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops a pending route from opening a screen after this one is
        // destroyed, for example when the user leaves within the six seconds.
        splashHandler.removeCallbacks(splashRunnable);
        super.onDestroy();
    }

    /**
     * Stores the launch URI as a string in SharedConfig, only when the activity was opened with
     * data.
     */
    private void spark_uridata() {
        Uri data = getIntent().getData();
        if(data != null) {
            Log.d("DATA11", data.toString());
            SharedConfig config = SharedConfig.getInstance(SPCL_SplashScreenActivity.this);
            config.setShareduri(data.toString());
        }
    }

    /**
     * The positive button and its ActivityNotFoundException fallback start the same ACTION_VIEW
     * intent. Cancel has no listener and only closes the dialog.
     */
    public static void updateApp(Activity act){
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder
                .setTitle("Update App")
                .setMessage("Hey there! We've just released a new update for our app and we really hope you'll install it as soon as possible. This update includes some great new features and improvements, as well as bug fixes and stability enhancements. So please, install the update and enjoy the best experience.")
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            act.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/search?q=example+app&c=apps")));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            act.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/search?q=example+app&c=apps")));}
                    }
                });
        builder.create().show();
    }
}
