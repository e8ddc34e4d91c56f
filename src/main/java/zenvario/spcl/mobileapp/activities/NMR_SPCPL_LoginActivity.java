/*
 * Runs the one-time-password step of login for a user handed over by the previous login screen. It
 * sends the OTP, with the credentials and token timestamps from the launching intent, to the login
 * service. On success it writes the user's profile, departments and menu permissions into shared
 * preferences before opening AppBaseActivity. A five-minute countdown bounds OTP entry: when it
 * ends, login is disabled and resend enabled, and a successful resend restarts it and replaces the
 * ExpiresOn and IssuedOn values sent with the next attempt. Results arrive through callbacks:
 * onLoggedIn and onResendOTP answer the two LoginAsync calls, and a successful login then triggers
 * getListNotification and onSuccessInsertTBCount.
 */
package zenvario.spcl.mobileapp.activities;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.microsoft.aad.adal.AuthenticationContext;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.common.Fetch_Count_Of_AllLookups_Api;
import zenvario.spcl.mobileapp.async.login.LoginAsync;
import zenvario.spcl.mobileapp.async.notification.NotificationList;
import zenvario.spcl.mobileapp.database.SPCL_TableCountDB;
import zenvario.spcl.mobileapp.interfaces.OnLoggedIn;
import zenvario.spcl.mobileapp.interfaces.OnResendOTP;
import zenvario.spcl.mobileapp.interfaces.notificationi.Interface_getNotification_List;
import zenvario.spcl.mobileapp.model.LoginModel;
import zenvario.spcl.mobileapp.model.Notification_List_Model;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;
import zenvario.spcl.mobileapp.util.MyCrypter;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for both buttons and as the callback target of every asynchronous
 * request it starts, so every result lands back in this instance's fields and views.
 */
public class NMR_SPCPL_LoginActivity extends AppCompatActivity implements View.OnClickListener,
        OnLoggedIn, Fetch_Count_Of_AllLookups_Api.SucessfulyLoadTbCount, Interface_getNotification_List ,OnResendOTP {

    /**
     * One key serves both directions: it encodes the email and password sent to the login API, and
     * it decodes DeptName and LevelName from the login response.
     */
    private static final String ENCRYPTION_KEY = "YOUR_ENCRYPTION_KEY";

    /**
     * Assigned when the instance is constructed, before onCreate, and used wherever a Context is
     * needed for dialogs, toasts, loaders and preference access.
     */
    Context mContext = this;
    /**
     * When true, a successful login shows the loader and fetches lookup counts before leaving;
     * when false it opens AppBaseActivity at once.
     */
    private boolean isFirst = true;
    /**
     * Set while scanning OurSpace for a Quality menu; the later department pass reads it to decide
     * whether other entries may fill the quality department keys.
     */
    private boolean qualityUser;
    /**
     * Set alongside Constants.SAFETY_USER when the response lists a Safety menu.
     */
    private boolean safetyUser;

    /**
     * Main preference store, named by Constants.SHARED_PREFERENCES_NAME; it is also the store
     * wiped when a different user logs in.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Opened only in the success branch of onLoggedIn; every profile and menu key is put through
     * it and written once by apply() at the end of that branch.
     */
    private SharedPreferences.Editor editor;

    /**
     * Shows the remaining OTP time as mm:ss.
     */
    CustomTextView text_timeCounter;

    Button login_button;
    Button Resend_button;

    CustomEditText etd_OTP;

    CustomEditText etd_Email;

    /**
     * Replaced by every call to startTimerCounter; onClick cancels it while a login request is
     * pending, and a failed attempt restarts it.
     */
    CountDownTimer countDownTimer;

    AuthenticationContext authenticationContext;
    private String clientId = "YOUR_CLIENT_ID";
    static final String RESOURCE = "https://graph.microsoft.com";

    private String mEmailId;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Counts failed login responses on this screen; on the third it is reset and the user is sent
     * back to the first login screen.
     */
    private int attemptCounter = 0;
    MyCrypter myCrypter;

    /**
     * Copied from the launching intent; an empty Password selects the Azure-authentication form of
     * the request, and ExpiresOn and IssuedOn are replaced after a successful resend.
     */
    String UserName,Password,ExpiresOn,IssuedOn;

    /**
     * Views are bound before listeners and the timer because both use them, and the timer starts
     * at once so the OTP window counts from the moment the screen opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nmr_spcpl_login);

        inItUi();
        inItListener();
        startTimerCounter();

        // These extras must be supplied by the launching screen: UserName and Password are
        // dereferenced later without null checks.
        Intent intent = getIntent();
        UserName = intent.getStringExtra("UserName");
        Password = intent.getStringExtra("Password");
        ExpiresOn = intent.getStringExtra("ExpiresOn");
        IssuedOn = intent.getStringExtra("IssuedOn");

        System.out.println("NMR USER Details : " + UserName+", ExpiresOn : "+ExpiresOn+", IssuedOn : "+IssuedOn);

        // The email field is filled from the UserName extra; the extra must be non-null, or trim()
        // throws here and the screen fails to open.
        etd_Email.setText(UserName.trim());
    }

    /**
     * Creates the helpers and binds the views; every later method depends on these fields, so this
     * runs first in onCreate.
     */
    private void inItUi() {
        myCrypter = new MyCrypter();
        spcl_universalFunctions = new SPCL_UniversalFunctions(mContext);
        sharedPreferences = getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        text_timeCounter = findViewById(R.id.text_timeCounter);
        login_button = findViewById(R.id.login_button);
        Resend_button = findViewById(R.id.Resend_button);
        // The OTP is typed into the layout's editText_UserPassword view and the email appears in
        // editText_UserName.
        etd_OTP = findViewById(R.id.editText_UserPassword);
        etd_Email = findViewById(R.id.editText_UserName);
    }

    /**
     * Both buttons go to onClick, which branches on the view id.
     */
    private void inItListener() {
        login_button.setOnClickListener(this);
        Resend_button.setOnClickListener(this);
    }

    /**
     * Counts down 300000 ms, which is five minutes, ticking every 1000 ms; each call creates and
     * starts a new timer and stores it in countDownTimer.
     */
    private void startTimerCounter() {
        countDownTimer = new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Reformats the label on every tick from the remaining milliseconds.
                UpdatedTime(millisUntilFinished);
            }

            // At timeout the buttons swap states: only resend stays usable until onResendOTP
            // succeeds and swaps them back.
            public void onFinish() {
                // onTick is not called with zero remaining, so the label is set to zero here
                // explicitly.
                text_timeCounter.setText("00:00");
                ShowTheTimeOutDialog();
                Resend_button.setEnabled(true);
                Resend_button.setBackgroundColor(getResources().getColor(R.color.login_start));
                login_button.setEnabled(false);
                login_button.setBackgroundColor(getResources().getColor(R.color.login_disable));
            }
        }.start();
    }

    /**
     * The dialog cannot be cancelled, so back presses and taps outside it do nothing; only its
     * close image dismisses it.
     */
    private void ShowTheTimeOutDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_for_otp_expire);
        ImageView closeButton = dialog.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Uses integer division, so partial seconds are dropped; for example 299500 ms gives 299 s,
     * which is 4 minutes and 59 seconds, shown as "04:59".
     */
    private void UpdatedTime(long millisUntilFinished) {
        int seconds = (int) (millisUntilFinished / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        text_timeCounter.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
    }

    /**
     * Builds the LoginModel for the OTP flow and hands it to LoginAsync; the reply comes back
     * through onLoggedIn. Password must be non-null, since isEmpty() is called on it.
     */
    private void callToLoginAPI() {

        LoginModel mModel = new LoginModel();

        try {

            // The user name is encoded before sending; if the encoder raises either of its
            // exceptions, the catch blocks only print it and no request is made.
            mModel.setEmailID(myCrypter.encode(this, ENCRYPTION_KEY, UserName));

            // An empty password sends an empty string, because there is nothing to encode.
            if (Password.isEmpty()) {
                mModel.setPassword("");
            }
            else {
                mModel.setPassword(myCrypter.encode(this, ENCRYPTION_KEY, Password));
            }

            // Sent as a fixed string on every login request from this screen.
            mModel.setVersionName("90");
            // These come from the intent, or from the latest successful resend response.
            mModel.setExpiresOn(ExpiresOn);
            mModel.setIssuedOn(IssuedOn);

            // The same empty-password test decides the Azure flag, so an empty password always
            // pairs with Azure authentication set to true.
            if (Password.isEmpty()) {
                mModel.setAzureAuthentication(true);
            }
            else {
                mModel.setAzureAuthentication(false);
            }

            // Marks the request as coming from this OTP screen; new_CallToLoginAPI sends false
            // instead.
            mModel.setFromNMROTP(true);
            // Trimmed before sending; onClick has already rejected a completely empty field.
            mModel.setOTP(etd_OTP.getText().toString().trim());
            mModel.setOsName("Android");

            // Reads the static token held by New_SPCL_LoginActivity as it stands at this moment.
            mModel.setFCMToken(New_SPCL_LoginActivity.fcm_token);

            new LoginAsync().loginAPI(mContext, mModel, this);

        } catch (MyCrypter.NoPassGivenException e) {
            e.printStackTrace();
        } catch (MyCrypter.NoTextGivenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoggedIn(boolean isSuccess, String response) {

        spcl_universalFunctions.hideSpaceLoader(mContext);

        try {
            JSONObject jsonObject = new JSONObject(response);

            // The server's Message is shown in every case, before success or failure is examined.
            Toast.makeText(mContext, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
            if (isSuccess) {

                // Exact string comparison: this success message leaves the user on this screen,
                // and any other success message continues to session setup.
                if(jsonObject.getString("Message").equals("OTP has been sent to your reporting manager")){
                    // Stay on this page
                }
                else {
                    // Resets isCheckMobData in the Setting_Pref store, written synchronously with
                    // commit().
                    SharedPreferences isCheckBO = getSharedPreferences("Setting_Pref", MODE_PRIVATE);
                    SharedPreferences.Editor isCheckBOEdit = isCheckBO
                            .edit();// //enabled the editor for properties added

                    isCheckBOEdit.putBoolean("isCheckMobData", false);
                    isCheckBOEdit.commit();

                    // LogInPrefs receives menu sequence numbers and department entries, committed
                    // one by one as they are found; the main store is written through the editor
                    // field.
                    SharedPreferences LogInPrefs = getSharedPreferences("LogInPrefs", MODE_PRIVATE);
                    SharedPreferences.Editor MOKPrefs = LogInPrefs.edit();
                    editor = sharedPreferences.edit();

                    // With no stored EMAIL_ID, for example on a first login, only lastSyncTime is
                    // reset and committed.
                    if (sharedPreferences.getString("EMAIL_ID", "").isEmpty() || sharedPreferences.getString("EMAIL_ID", "").equalsIgnoreCase("") || sharedPreferences.getString("EMAIL_ID", "").equalsIgnoreCase(null)) {
                        editor.putString("lastSyncTime", "");
                        editor.commit();
                    } else {
                        // A stored EMAIL_ID equal to UserName, ignoring case, keeps all local
                        // data; a different one deletes the upload files, the database and the
                        // main preferences.
                        if (sharedPreferences.getString("EMAIL_ID", "").equalsIgnoreCase(UserName)) {
                        } else {
                            //Delete file in SD Card
                            clearAllFiles();

                            //Clear Db
                            SharedPreferences.Editor editor = mContext.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE).edit();
                            ((SPCL_Application) getApplicationContext()).clearDatabase();
                            // This clear is done on a separate local editor, which hides the field
                            // of the same name, and is committed now. The store is therefore empty
                            // before the field editor's new values are applied later, so the new
                            // user's keys survive.
                            editor.clear();
                            editor.commit();
                        }
                    }
                    // A successful reply must carry a Data object; if it is missing, getJSONObject
                    // throws and the JSON catch hides the loader.
                    JSONObject object = jsonObject.getJSONObject("Data");
                    // Kept in a static field for requests made later in the process, and also
                    // saved under TOKEN.
                    Constants.authToken = (object.getString("AuthToken"));

                    editor.putString("TOKEN", (object.getString("AuthToken")));
                    editor.putString("EMAIL_ID", (object.getString("UserName")));
                    editor.putString("USERID", (object.getString("UserId")));
                    editor.putString("USER_DEPT_ID", (object.getString("DeptId")));
                    // DeptName and LevelName arrive encoded and are stored decoded; a decoding
                    // failure is caught at the end of the method, after some keys were already put
                    // but before apply().
                    editor.putString("DEPT_NAME", myCrypter.decode(this, ENCRYPTION_KEY, object.getString("DeptName")));
                    System.out.println("Dept name : " + myCrypter.decode(this, ENCRYPTION_KEY, object.getString("DeptName")));
                    System.out.println("#@ New spcpl Login : User Id : " + object.getString("UserId") + " dept_id : " + object.getString("DeptId"));

                    editor.putString("LAVELNAME", myCrypter.decode(this, ENCRYPTION_KEY, object.getString("LevelName")));
                    // LevelId is read as an int, so a non-numeric value throws a JSONException.
                    editor.putInt("LAVELID", object.getInt("LevelId"));
                    editor.putString("ROLEID", (object.getString("RoleId")));
                    editor.putString("USERNAME", (object.getString("UserName")));
                    editor.putString("FIRSTNAME", (object.getString("FirstName")));
                    editor.putString("LASTNAME", (object.getString("LastName")));
                    editor.putString("ROLENAME", (object.getString("RoleName")));

                    // Both access flags are required: getBoolean throws if either field is
                    // missing.
                    editor.putBoolean("ISQUALITYVIEWACCESS", object.getBoolean("IsQualityViewAccess"));
                    editor.putBoolean("ISHSEVIEWACCESS", object.getBoolean("IsHSEViewAccess"));

                    if (object.has("OurSpace")) {
                        JSONArray mOurSpace = object.getJSONArray("OurSpace");
                        for (int i = 0; i < mOurSpace.length(); i++) {
                            if (mOurSpace.getJSONObject(i).getString("MenuName").equalsIgnoreCase("ToDo")) {
                                MOKPrefs.putInt("TODOSQ", mOurSpace.getJSONObject(i).getInt("Sequence"));
                                MOKPrefs.commit();
                                //ToDos
                                editor.putBoolean("Our_Space_ToDo", true);
                                editor.putString("Our_Space_ToDos_DisplayName", mOurSpace.getJSONObject(i).getString("MenuDisplayName"));
                            }
                            if (mOurSpace.getJSONObject(i).getString("MenuName").equalsIgnoreCase("Action")) {
                                MOKPrefs.putInt("ActionSQ", mOurSpace.getJSONObject(i).getInt("Sequence"));
                                MOKPrefs.commit();
                                //Action
                                editor.putBoolean("Our_Space_Action", true);
                                editor.putString("Our_Space_Action_DisplayName", mOurSpace.getJSONObject(i).getString("MenuDisplayName"));
                            }
                            if (mOurSpace.getJSONObject(i).getString("MenuName").equalsIgnoreCase("DMS")) {
                                MOKPrefs.putInt("DMSSQ", mOurSpace.getJSONObject(i).getInt("Sequence"));
                                MOKPrefs.commit();
                                //DMS
                                editor.putBoolean("DMS", true);
                                editor.putString("Our_Space_DMS_DisplayName", mOurSpace.getJSONObject(i).getString("MenuDisplayName"));
                            }
                            if (mOurSpace.getJSONObject(i).getString("MenuName").equalsIgnoreCase("INCIDENT")) {
                                MOKPrefs.putInt("INCIDENTSQ", mOurSpace.getJSONObject(i).getInt("Sequence"));
                                MOKPrefs.commit();
                                //Incident
                                editor.putBoolean("INCIDENT", true);
                                editor.putString("Our_Space_Incident_DisplayName", mOurSpace.getJSONObject(i).getString("MenuDisplayName"));
                            }
                        }
                    }


                    // Repeats the four cases of the scan above with the same keys and values, and
                    // adds BirthdayAnniversary. A change to one of those four cases must be made
                    // in both scans, or the later scan's value is the one kept.
                    if (object.has("OurSpace")) {
                        JSONArray mOurSpace = object.getJSONArray("OurSpace");
                        for (int i = 0; i < mOurSpace.length(); i++) {
                            if (mOurSpace.getJSONObject(i).getString("MenuName").equalsIgnoreCase("ToDo")) {
                                MOKPrefs.putInt("TODOSQ", mOurSpace.getJSONObject(i).getInt("Sequence"));
                                MOKPrefs.commit();
                                //ToDos
                                editor.putBoolean("Our_Space_ToDo", true);
                                editor.putString("Our_Space_ToDos_DisplayName", mOurSpace.getJSONObject(i).getString("MenuDisplayName"));
                            }
                            if (mOurSpace.getJSONObject(i).getString("MenuName").equalsIgnoreCase("Action")) {
                                MOKPrefs.putInt("ActionSQ", mOurSpace.getJSONObject(i).getInt("Sequence"));
                                MOKPrefs.commit();
                                //Action
                                editor.putBoolean("Our_Space_Action", true);
                                editor.putString("Our_Space_Action_DisplayName", mOurSpace.getJSONObject(i).getString("MenuDisplayName"));
                            }
                            if (mOurSpace.getJSONObject(i).getString("MenuName").equalsIgnoreCase("DMS")) {
                                MOKPrefs.putInt("DMSSQ", mOurSpace.getJSONObject(i).getInt("Sequence"));
                                MOKPrefs.commit();
                                //DMS
                                editor.putBoolean("DMS", true);
                                editor.putString("Our_Space_DMS_DisplayName", mOurSpace.getJSONObject(i).getString("MenuDisplayName"));
                            }
                            if (mOurSpace.getJSONObject(i).getString("MenuName").equalsIgnoreCase("INCIDENT")) {
                                MOKPrefs.putInt("INCIDENTSQ", mOurSpace.getJSONObject(i).getInt("Sequence"));
                                MOKPrefs.commit();
                                //Incident
                                editor.putBoolean("INCIDENT", true);
                                editor.putString("Our_Space_Incident_DisplayName", mOurSpace.getJSONObject(i).getString("MenuDisplayName"));
                            }
                            // BirthdayAnniversary is handled only in this scan.
                            if (mOurSpace.getJSONObject(i).getString("MenuName").equalsIgnoreCase("BirthdayAnniversary")) {
                                MOKPrefs.putInt("BirAnni", mOurSpace.getJSONObject(i).getInt("Sequence"));
                                MOKPrefs.commit();
                                //Birthday / Anniversary
                                editor.putBoolean("BirAnniversary", true);
                                editor.putString("Our_Space_BirAnni_DisplayName", mOurSpace.getJSONObject(i).getString("MenuDisplayName"));
                            }

                        }
                    }

                    // YourSpace is stored as its raw JSON text, and SHOW_YOUR_SPACE is true only
                    // when it has at least one entry; if the field is absent, neither key is
                    // written.
                    if (object.has("YourSpace")) {
                        editor.putString("yourspace", object.getJSONArray("YourSpace").toString());
                        if (object.getJSONArray("YourSpace").length() > 0) {
                            editor.putBoolean("SHOW_YOUR_SPACE", true);
                        } else {
                            editor.putBoolean("SHOW_YOUR_SPACE", false);
                        }
                    }
                    // SHOW_OUR_SPACE follows the same rule for OurSpace.
                    if (object.has("OurSpace")) {
                        if (object.getJSONArray("OurSpace").length() > 0) {
                            editor.putBoolean("SHOW_OUR_SPACE", true);
                        } else {
                            editor.putBoolean("SHOW_OUR_SPACE", false);
                        }
                    }

                    // This scan records departments per menu under keys built from
                    // MenuDisplayName. For example, an entry displayed as "Permits" stores
                    // "Permitsname" and "Permitsid" in LogInPrefs, so two entries with the same
                    // display name overwrite each other.
                    if (object.has("OurSpace")) {
                        JSONArray mOurSpaces = object.getJSONArray("OurSpace");
                        for (int j = 0; j < mOurSpaces.length(); j++) {
                            if (mOurSpaces.getJSONObject(j).getString("MenuName").equalsIgnoreCase("Quality")) {
                                System.out.println("The login user check validation " + mOurSpaces.getJSONObject(j).getString("DepartmentName") + "  " + mOurSpaces.getJSONObject(j).getString("MenuDisplayName"));
                                System.out.println("===================================== Check Quality User ============================================");
                                String mMenuDisplayName = mOurSpaces.getJSONObject(j).getString("MenuDisplayName");
                                System.out.println("QUALITY MENU NAME :- " + mMenuDisplayName);
                                MOKPrefs.putString(mOurSpaces.getJSONObject(j).getString("MenuDisplayName") + "name", mOurSpaces.getJSONObject(j).getString("DepartmentName"));
                                MOKPrefs.putString(mOurSpaces.getJSONObject(j).getString("MenuDisplayName") + "id", mOurSpaces.getJSONObject(j).getString("DepartmentId"));
                                MOKPrefs.putInt("QualitySQ", mOurSpaces.getJSONObject(j).getInt("Sequence"));
                                MOKPrefs.commit();
                                // qualityUser must be set in this scan before the department scan
                                // below reads it; putting that scan first would change which
                                // department is saved.
                                qualityUser = true;
                                // These static flags are only set to true here; nothing in this
                                // class sets them back to false.
                                Constants.QUALITY_USER = true;
                                editor.putBoolean("QUALITY_USER", true);
                            }
                            if (mOurSpaces.getJSONObject(j).getString("MenuName").equalsIgnoreCase("Safety")) {
                                System.out.println("The login user check validation " + mOurSpaces.getJSONObject(j).getString("DepartmentName") + "  " + mOurSpaces.getJSONObject(j).getString("MenuDisplayName"));
                                System.out.println("===================================== Check Safety User ============================================");
                                MOKPrefs.putString(mOurSpaces.getJSONObject(j).getString("MenuDisplayName") + "name", mOurSpaces.getJSONObject(j).getString("DepartmentName"));
                                MOKPrefs.putString(mOurSpaces.getJSONObject(j).getString("MenuDisplayName") + "id", mOurSpaces.getJSONObject(j).getString("DepartmentId"));
                                MOKPrefs.putInt("SeftySQ", mOurSpaces.getJSONObject(j).getInt("Sequence"));
                                MOKPrefs.commit();
                                String mMenuDisplayName = mOurSpaces.getJSONObject(j).getString("MenuDisplayName");
                                System.out.println("SAFETY MENU NAME :- " + mMenuDisplayName);
                                safetyUser = true;
                                Constants.SAFETY_USER = true;
                                editor.putBoolean("SAFETY_USER", true);
                            }
                            if (mOurSpaces.getJSONObject(j).getString("MenuName").equalsIgnoreCase("WorkPermit")) {
                                MOKPrefs.putString(mOurSpaces.getJSONObject(j).getString("MenuDisplayName") + "name", mOurSpaces.getJSONObject(j).getString("DepartmentName"));
                                MOKPrefs.putString(mOurSpaces.getJSONObject(j).getString("MenuDisplayName") + "id", mOurSpaces.getJSONObject(j).getString("DepartmentId"));
                                MOKPrefs.putInt("WorkPermitSQ", mOurSpaces.getJSONObject(j).getInt("Sequence"));
                                MOKPrefs.commit();
                                System.out.println("The login user check validation " + mOurSpaces.getJSONObject(j).getString("DepartmentName") + "  " + mOurSpaces.getJSONObject(j).getString("MenuDisplayName"));
                                //Work Permit
                                editor.putBoolean("Our_Space_Work_Permit", true);
                                editor.putString("Our_Space_Work_Permit_DisplayName", mOurSpaces.getJSONObject(j).getString("MenuDisplayName"));
                            }
                            if (mOurSpaces.getJSONObject(j).getString("MenuName").equalsIgnoreCase("QualityChecklist")) {
                                MOKPrefs.putString(mOurSpaces.getJSONObject(j).getString("MenuDisplayName") + "name", mOurSpaces.getJSONObject(j).getString("DepartmentName"));
                                MOKPrefs.putString(mOurSpaces.getJSONObject(j).getString("MenuDisplayName") + "id", mOurSpaces.getJSONObject(j).getString("DepartmentId"));
                                MOKPrefs.putInt("QualityChecklistSQ", mOurSpaces.getJSONObject(j).getInt("Sequence"));
                                MOKPrefs.commit();
                                System.out.println("The login user check validation " + mOurSpaces.getJSONObject(j).getString("DepartmentName") + "  " + mOurSpaces.getJSONObject(j).getString("MenuDisplayName"));
                                //Checklist
                                editor.putBoolean("Our_Space_Checklist", true);
                                editor.putString("Our_Space_Checklist_DisplayName", mOurSpaces.getJSONObject(j).getString("MenuDisplayName"));
                            }
                            // HandskillTraining from OurSpace sets the same Quality_TrainingVideos
                            // keys that a HandskillTraining entry in QualitySpace sets later; the
                            // later write wins.
                            if (mOurSpaces.getJSONObject(j).getString("MenuName").equalsIgnoreCase("HandskillTraining")) {
                                MOKPrefs.putString(mOurSpaces.getJSONObject(j).getString("MenuDisplayName") + "name", mOurSpaces.getJSONObject(j).getString("DepartmentName"));
                                MOKPrefs.putString(mOurSpaces.getJSONObject(j).getString("MenuDisplayName") + "id", mOurSpaces.getJSONObject(j).getString("DepartmentId"));
                                MOKPrefs.putInt("HandskillTrainingSQ", mOurSpaces.getJSONObject(j).getInt("Sequence"));
                                MOKPrefs.commit();
                                System.out.println("The login user check validation " + mOurSpaces.getJSONObject(j).getString("DepartmentName") + "  " + mOurSpaces.getJSONObject(j).getString("MenuDisplayName"));
                                editor.putBoolean("Quality_TrainingVideos", true);
                                editor.putString("HandSkillTraining_DisplayName", mOurSpaces.getJSONObject(j).getString("MenuDisplayName"));
                            }
                        }
                    }
                    // Chooses the saved departments. A Quality entry fills QUALITY_DEPT_*, and a
                    // Safety entry fills DEPTID and DEPTNAME. When no Quality menu exists, every
                    // non-Safety entry overwrites QUALITY_DEPT_*, so the last one wins. For
                    // example, with entries WorkPermit in A, Safety in B and HandskillTraining in
                    // C, QUALITY_DEPT_ID becomes C and DEPTID becomes B.
                    if (object.has("OurSpace")) {
                        JSONArray mOurSpaces = object.getJSONArray("OurSpace");
                        for (int j = 0; j < mOurSpaces.length(); j++) {
                            if (mOurSpaces.getJSONObject(j).getString("MenuName").equalsIgnoreCase("Quality")) {
                                System.out.println("===================================== Set Quality User Department Id ============================================");
                                editor.putString("QUALITY_DEPT_ID", mOurSpaces.getJSONObject(j).getString("DepartmentId"));
                                editor.putString("QUALITY_DEPT_NAME", mOurSpaces.getJSONObject(j).getString("DepartmentName"));
                                // Static copies of the quality department for code that reads
                                // Constants rather than preferences.
                                Constants.DEPARTMENT_ID = mOurSpaces.getJSONObject(j).getString("DepartmentId");
                                Constants.DEPARTMENT_NAME = mOurSpaces.getJSONObject(j).getString("DepartmentName");
                            }

                            if (mOurSpaces.getJSONObject(j).getString("MenuName").equalsIgnoreCase("Safety")) {
                                System.out.println("===================================== Set Safety User Department Id ============================================");
                                editor.putString("DEPTID", mOurSpaces.getJSONObject(j).getString("DepartmentId"));
                                editor.putString("DEPTNAME", mOurSpaces.getJSONObject(j).getString("DepartmentName"));
                            } else if (!qualityUser) {

                                editor.putString("QUALITY_DEPT_ID", mOurSpaces.getJSONObject(j).getString("DepartmentId"));
                                editor.putString("QUALITY_DEPT_NAME", mOurSpaces.getJSONObject(j).getString("DepartmentName"));
                                Constants.DEPARTMENT_ID = mOurSpaces.getJSONObject(j).getString("DepartmentId");
                                Constants.DEPARTMENT_NAME = mOurSpaces.getJSONObject(j).getString("DepartmentName");
                            }
                        }
                    }

                    // QualitySpace must be present and not null; entries lacking MenuName are
                    // skipped. Unlike the OurSpace scans, its sequences go into the main store,
                    // not LogInPrefs.
                    if (object.has("QualitySpace") && !object.isNull("QualitySpace")) {
                        JSONArray mQualitySpaceJsonArray = object.getJSONArray("QualitySpace");
                        int totalLength = mQualitySpaceJsonArray.length();
                        for (int x = 0; x < totalLength; x++) {
                            JSONObject currentObject = mQualitySpaceJsonArray.getJSONObject(x);
                            if (currentObject.has("MenuName") && !currentObject.isNull("MenuName")) {
                                if (currentObject.getString("MenuName").equalsIgnoreCase("Dashboard")) {
                                    editor.putInt("QDashSQ", currentObject.getInt("Sequence"));
                                    editor.putBoolean("Quality_Dashboard", true);
                                    editor.putString("Quality_Dashboard_DisplayName", currentObject.getString("MenuDisplayName"));
                                } else if (currentObject.getString("MenuName").equalsIgnoreCase("Inspection")) {
                                    editor.putInt("QInspectionSQ", currentObject.getInt("Sequence"));
                                    editor.putBoolean("Quality_Inspection", true);
                                    editor.putString("Quality_Inspection_DisplayName", currentObject.getString("MenuDisplayName"));
                                } else if (currentObject.getString("MenuName").equalsIgnoreCase("HandskillTraining")) {
                                    editor.putInt("QHandskillTrainingSQ", currentObject.getInt("Sequence"));
                                    editor.putBoolean("Quality_TrainingVideos", true);
                                    editor.putString("HandSkillTraining_DisplayName", currentObject.getString("MenuDisplayName"));
                                } else if (currentObject.getString("MenuName").equalsIgnoreCase("Checklist")) {
                                    editor.putInt("QChecklistSQ", currentObject.getInt("Sequence"));
                                    editor.putBoolean("Quality_Checklist", true);
                                    editor.putString("Quality_Checklist_DisplayName", currentObject.getString("MenuDisplayName"));
                                } else if (currentObject.getString("MenuName").equalsIgnoreCase("Dashboard")) {
                                    editor.putInt("QDashSQ", currentObject.getInt("Sequence"));
                                    editor.putBoolean("Quality_Dashboard", true);
                                    editor.putString("Quality_Dashboard_DisplayName", currentObject.getString("MenuDisplayName"));
                                } else if (currentObject.getString("MenuName").equalsIgnoreCase("Reports")) {
                                    // Safety Reports writes WEB_APP_URL with the same value, so
                                    // either menu being present gives the same URL.
                                    editor.putInt("QReportsSQ", currentObject.getInt("Sequence"));
                                    editor.putBoolean("Quality_Reports", true);
                                    // the Reports tile opens the web application
                                    editor.putString("WEB_APP_URL", SPCPLWebServices.MAIN_URL);
                                    editor.putString("Quality_Reports_DisplayName", currentObject.getString("MenuDisplayName"));
                                }
                            }
                        }
                    }

                    // Follows the QualitySpace pattern for safety menus, with S-prefixed sequence
                    // keys in the main store.
                    if (object.has("SafetySpace") && !object.isNull("SafetySpace")) {
                        JSONArray mSafetySpaceJsonArray = object.getJSONArray("SafetySpace");
                        int totalLength = mSafetySpaceJsonArray.length();
                        for (int x = 0; x < totalLength; x++) {
                            JSONObject currentObject = mSafetySpaceJsonArray.getJSONObject(x);
                            if (currentObject.has("MenuName") && !currentObject.isNull("MenuName")) {
                                if (currentObject.getString("MenuName").equalsIgnoreCase("Dashboard")) {
                                    editor.putInt("SDashSQ", currentObject.getInt("Sequence"));
                                    editor.putBoolean("Safety_Dashboard", true);
                                    editor.putString("Safety_Dashboard_DisplayName", currentObject.getString("MenuDisplayName"));
                                } else if (currentObject.getString("MenuName").equalsIgnoreCase("Inspection")) {
                                    editor.putInt("SInspeSQ", currentObject.getInt("Sequence"));
                                    editor.putBoolean("Safety_Inspection", true);
                                    editor.putString("Safety_Inspection_DisplayName", currentObject.getString("MenuDisplayName"));
                                } else if (currentObject.getString("MenuName").equalsIgnoreCase("WorkPermit")) {
                                    editor.putInt("SWorkSQ", currentObject.getInt("Sequence"));
                                    editor.putBoolean("Safety_WorkPermit", true);
                                    editor.putString("Safety_WorkPermit_DisplayName", currentObject.getString("MenuDisplayName"));
                                } else if (currentObject.getString("MenuName").equalsIgnoreCase("Checklist")) {
                                    editor.putInt("SCheckSQ", currentObject.getInt("Sequence"));
                                    editor.putBoolean("Safety_Checklist", true);
                                    editor.putString("Safety_Checklist_DisplayName", currentObject.getString("MenuDisplayName"));
                                } else if (currentObject.getString("MenuName").equalsIgnoreCase("IncidentReporting")) {
                                    editor.putInt("SInciSQ", currentObject.getInt("Sequence"));
                                    editor.putBoolean("Safety_IncidentReporting", true);
                                    editor.putString("Safety_IncidentReporting_DisplayName", currentObject.getString("MenuDisplayName"));
                                } else if (currentObject.getString("MenuName").equalsIgnoreCase("Dashboard")) {
                                    editor.putInt("SDashSQ", currentObject.getInt("Sequence"));
                                    editor.putBoolean("Safety_Dashboard", true);
                                    editor.putString("Safety_Dashboard_DisplayName", currentObject.getString("MenuDisplayName"));
                                } else if (currentObject.getString("MenuName").equalsIgnoreCase("Reports")) {
                                    editor.putInt("SRepoSQ", currentObject.getInt("Sequence"));
                                    editor.putBoolean("Safety_Reports", true);
                                    // the Reports tile opens the web application
                                    editor.putString("WEB_APP_URL", SPCPLWebServices.MAIN_URL);
                                    editor.putString("Safety_Reports_DisplayName", currentObject.getString("MenuDisplayName"));
                                }
                            }
                        }
                    }

                    // From IncidentSpace only the IncidentReporting entry is read; any other menu
                    // name is ignored.
                    if (object.has("IncidentSpace") && !object.isNull("IncidentSpace")) {
                        JSONArray mIncidentSpaceJsonArray = object.getJSONArray("IncidentSpace");
                        int totalLength = mIncidentSpaceJsonArray.length();
                        for (int x = 0; x < totalLength; x++) {
                            JSONObject currentObject = mIncidentSpaceJsonArray.getJSONObject(x);
                            if (currentObject.has("MenuName") && !currentObject.isNull("MenuName")) {
                                if (currentObject.getString("MenuName").equalsIgnoreCase("IncidentReporting")) {
                                    editor.putInt("IncidentReportingSQ", currentObject.getInt("Sequence"));
                                    editor.putBoolean("IncidentSpace_Incident", true);
                                    editor.putString("IncidentSpace_DisplayName", currentObject.getString("MenuDisplayName"));
                                }
                            }
                        }
                    }

                    editor.putBoolean("IS_FIRST_TIME_LOGIN", true);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the next screen already sees these values.
                    editor.apply();
                    // Static ids used by the requests below and by later screens.
                    Constants.USER_ID = object.getString("UserId");
                    Constants.DEPT_ID = object.getString("DeptId");
                    Constants.ROLE_ID = object.getString("RoleId");

                    // Request body for the notification list, carrying the user and department
                    // ids.
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("UserId", Constants.USER_ID);
                        obj.put("DepartmentId", Constants.DEPT_ID);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Removes the stored table-count rows before the lookup-count request below is
                    // made.
                    SPCL_TableCountDB spcl_TableCountDB = new SPCL_TableCountDB(mContext);
                    spcl_TableCountDB.DeleteTableEntery();

                    // The notification request receives the user id in encrypted form.
                    String encryptedpass = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

                    NotificationList notificationList = new NotificationList();
                    // A user id of "0" skips the notification request; the same test below skips
                    // the count fetch and goes straight to onSuccessInsertTBCount(false).
                    if (!Constants.USER_ID.equals("0")) {
                        notificationList.ListNotification(this, encryptedpass, obj, this);
                    }


                    // The loader shown here stays up until onSuccessInsertTBCount hides it.
                    if (isFirst) {
                        spcl_universalFunctions.showSpaceLoader(mContext);
                        String encryptedpass1 = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
                        Fetch_Count_Of_AllLookups_Api fetch_count_of_allLookups_api = new Fetch_Count_Of_AllLookups_Api();
                        if (!Constants.USER_ID.equals("0")) {
                            fetch_count_of_allLookups_api.fetchMaterialListProcess(this, encryptedpass1, this);
                        } else {
                            onSuccessInsertTBCount(false);
                        }
                    } else {
                        startActivity(new Intent(this, AppBaseActivity.class));
                        finish();
                    }
                }

            } else {
                // Failure path: onClick cancelled the timer, so start() restarts the full five
                // minutes. The third failure resets the counter, cancels the timer and returns to
                // New_SPCL_LoginActivity.
                spcl_universalFunctions.hideSpaceLoader(mContext);
                countDownTimer.start();
                attemptCounter++;
                if (attemptCounter >= 3) {
                    attemptCounter = 0;
                    countDownTimer.cancel();
                    finish();
                    Intent intent = new Intent(this, New_SPCL_LoginActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if New_SPCL_LoginActivity is already in the
                    // task, the activities above it are removed and it is brought forward instead
                    // of adding another copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            spcl_universalFunctions.hideSpaceLoader(mContext);
        } catch (MyCrypter.NoTextGivenException e) {
            e.printStackTrace();
        } catch (MyCrypter.NoPassGivenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an ADAL AuthenticationContext for the given authority with authority validation
     * turned on.
     */
    private AuthenticationContext createAuthenticationContext() {
        return new AuthenticationContext(this, "https://login.microsoftonline.com/tenant.example", true);
    }

    /**
     * Deletes the entries directly inside SPACE/Upload on external storage. listFiles() returns
     * null when the folder is missing or unreadable, and then nothing happens; delete() fails on a
     * non-empty subfolder, which is left in place.
     */
    private void clearAllFiles() {
        File myDirectory = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload" + File.separator);
        if (myDirectory.listFiles() != null) {
            System.out.println("Number of Files:- " + myDirectory.listFiles().length);
            System.out.println("=============================== Delete Files ======================================");
            for (File file : myDirectory.listFiles()) {
                file.delete();
            }
        }
    }

    @Override
    public void onSuccessInsertTBCount(boolean IsSuccess) {
        spcl_universalFunctions.hideSpaceLoader(mContext);

        Intent intent = new Intent(this, AppBaseActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void getListNotification(ArrayList<Notification_List_Model> messages, String msg) {

        Notification_List_Model item;
        if (messages != null) {
            for (int i = 0; i < messages.size(); i++) {
                item = messages.get(i);
                if (item.isRead()) {
                } else {
                    // Tapping opens AppBaseActivity with the ViewNotification extra; CLEAR_TOP
                    // reuses an existing instance and NEW_TASK allows the start from a
                    // notification.
                    Intent notifyIntent = new Intent(this, AppBaseActivity.class);
                    notifyIntent.putExtra("ViewNotification", "123");
                    notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    notifyIntent.setClass(this, AppBaseActivity.class);
                    // Every notification uses request code 1 with FLAG_UPDATE_CURRENT, so they all
                    // share one PendingIntent whose extras are refreshed on each call.
                    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    NotificationCompat.Builder mBuilder =
                            new NotificationCompat.Builder(this)
                                    .setColor(getResources().getColor(R.color.white))
                                    .setSmallIcon(R.drawable.spcl_header_logo)
                                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.spcl_header_logo))
                                    .setContentTitle("SPACE").setContentText(item.getMsg())
                                    .setContentIntent(pendingIntent)
                                    .setStyle(new NotificationCompat.BigTextStyle().bigText(item.getMsg()))
                                    .setAutoCancel(true)
                                    .setOngoing(false)
                                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);
                    mBuilder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    mBuilder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
                    // The notification id is parsed from notf_id: an equal id replaces the earlier
                    // notification, and a non-numeric id throws NumberFormatException, which
                    // nothing here catches.
                    mNotificationManager.notify(Integer.parseInt(item.getNotf_id()), mBuilder.build());
                }
            }
        }
    }

    @Override
    public void getTokenerror(String message) {
        if (spcl_universalFunctions.checkForTokenInvalid(message)) {
            spcl_universalFunctions.logout(this);
        }
    }

    @Override
    public void onResendOTP(boolean isSuccess, String response) {
        spcl_universalFunctions.hideSpaceLoader(mContext);
        try {
            JSONObject jsonObject = new JSONObject(response);
            Toast.makeText(mContext, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
            if (isSuccess) {
                startTimerCounter();
                Resend_button.setEnabled(false);
                Resend_button.setBackgroundColor(getResources().getColor(R.color.resend_disable));
                login_button.setEnabled(true);
                login_button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                // Data is read as a JSON object, and its ExpiresOn and IssuedOn replace the values
                // taken from the intent.
                JSONObject JsonArray = jsonObject.getJSONObject("Data");
                ExpiresOn = JsonArray.getString("ExpiresOn");
                IssuedOn = JsonArray.getString("IssuedOn");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_button:
                // Only a completely empty field is rejected. Whitespace-only input passes this
                // check and is sent as an empty OTP after callToLoginAPI trims it.
                if(etd_OTP.getText().toString().isEmpty() || etd_OTP.getText().toString().equals("")){
                    Toast.makeText(mContext, "OTP is mandatory field", Toast.LENGTH_SHORT).show();
                }
                else {
                    // The timer is stopped while the request is pending; a failed reply restarts
                    // it.
                    countDownTimer.cancel();
                    spcl_universalFunctions.showSpaceLoader(mContext);
                    callToLoginAPI();
                }
                break;
            case R.id.Resend_button:
                try {
                    spcl_universalFunctions.showSpaceLoader(mContext);
                    // Resend identifies the user by the encrypted UserName; the reply arrives in
                    // onResendOTP, and exceptions thrown while starting it are only printed.
                    new LoginAsync().resendAPI(mContext, spcl_universalFunctions.getEncryptedID(UserName), this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // super finishes the screen; cancelling the timer afterwards keeps onFinish from opening
        // the timeout dialog on a finished activity.
        super.onBackPressed();
        countDownTimer.cancel();
    }

    // Logs in through Azure authentication without an OTP
    private void new_CallToLoginAPI(String username) {
        // Only when New_SPCL_LoginActivity.prod_Flag is set is a request built: it has an encoded
        // user name, an empty password, no OTP, empty timestamps and FromNMROTP false, and its
        // reply goes to onLoggedIn like the OTP login.
        if (New_SPCL_LoginActivity.prod_Flag) {
            LoginModel mModel = new LoginModel();
            try {

                mModel.setEmailID(myCrypter.encode(this, ENCRYPTION_KEY, username));

                mModel.setPassword("");
                mModel.setVersionName("90");
                mModel.setAzureAuthentication(true);
                mModel.setFromNMROTP(false);
                mModel.setOTP("");
                mModel.setExpiresOn("");
                mModel.setIssuedOn("");
                mModel.setOsName("Android");

                // Both branches pass the static token as it is, so an empty token is sent empty.
                if (!TextUtils.isEmpty(New_SPCL_LoginActivity.fcm_token)) {
                    mModel.setFCMToken(New_SPCL_LoginActivity.fcm_token);
                } else {
                    mModel.setFCMToken(New_SPCL_LoginActivity.fcm_token);
                }

                new LoginAsync().loginAPI(mContext, mModel, this);

            } catch (MyCrypter.NoPassGivenException e) {
                e.printStackTrace();
            } catch (MyCrypter.NoTextGivenException e) {
                e.printStackTrace();
            }
        }
        else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

    }
}
