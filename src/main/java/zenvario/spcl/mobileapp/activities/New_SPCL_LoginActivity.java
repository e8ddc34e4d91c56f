/*
 * Signs a user in, first through an Azure AD prompt via ADAL and then against the app's own login
 * API through LoginAsync. It turns the login response into stored profile data, tokens and menu
 * permissions. When prod_Flag is true, the Azure e-mail drives the request; otherwise an Azure
 * success only reveals the manual username and password form. Both paths compare the e-mail in use
 * with the stored EMAIL_ID, ask before switching users, and end in onLoggedIn. That method fills
 * shared preferences, SharedConfig and static Constants, then starts notification, lookup-count
 * and theme requests whose callbacks complete the move to the next screen.
 */
package zenvario.spcl.mobileapp.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.microsoft.aad.adal.AuthenticationCallback;
import com.microsoft.aad.adal.AuthenticationContext;
import com.microsoft.aad.adal.AuthenticationException;
import com.microsoft.aad.adal.AuthenticationResult;
import com.microsoft.aad.adal.PromptBehavior;
import com.rey.material.widget.Button;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.common.Fetch_Count_Of_AllLookups_Api;
import zenvario.spcl.mobileapp.async.login.LoginAsync;
import zenvario.spcl.mobileapp.async.login.LogoutAsync;
import zenvario.spcl.mobileapp.async.notification.NotificationList;
import zenvario.spcl.mobileapp.async.theme.ColorThemeAsync;
import zenvario.spcl.mobileapp.database.SPCL_TableCountDB;
import zenvario.spcl.mobileapp.interfaces.OnLoggedIn;
import zenvario.spcl.mobileapp.interfaces.notificationi.Interface_getNotification_List;
import zenvario.spcl.mobileapp.model.LoginModel;
import zenvario.spcl.mobileapp.model.Notification_List_Model;
import zenvario.spcl.mobileapp.theme.Theme_page_sync;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCPLWebServices;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.MyCrypter;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the listener for every asynchronous result it starts: OnLoggedIn for the login
 * API, SucessfulyLoadTbCount for the lookup-count fetch, Interface_getNotification_List for
 * notifications, and Theme_page_sync for both theme requests. Each callback below runs only after
 * the matching request was sent with this as listener.
 */
public class New_SPCL_LoginActivity extends AppCompatActivity implements View.OnClickListener, OnLoggedIn, Fetch_Count_Of_AllLookups_Api.SucessfulyLoadTbCount, Interface_getNotification_List, Theme_page_sync {

    //Constants
    final static String RESOURCE = "https://graph.microsoft.com";
    //UI
    public static String auth_Token = "";
    /**
     * Set by the Firebase token listener once getToken succeeds. Being static, it keeps its value
     * across new instances of this activity in the same process, and onCreate copies that value
     * into Constants.FCMTOKENNEW.
     */
    public static String fcm_token;
    /**
     * Selects the sign-in mode. True hides the form and logs in with the Azure e-mail and an empty
     * password. False shows the form after Azure success and sends the typed username and
     * password. It also picks the username handed to the OTP screen and the e-mail used in the
     * user-switch check.
     */
    public static boolean prod_Flag = true;
    private AppUpdateManager appUpdateManager;
    private Task<AppUpdateInfo> appUpdateInfoTask;
    /**
     * Request code handed to startUpdateFlowForResult when onResume starts an immediate update.
     */
    private static final int AppUpdateCode = 1002;
    String user_id;
    String colorTheme;
    Toast toast;
    private ScrollView scrollView;
    private TextView textView_error;
    AuthenticationContext authenticationContext;
    private SharedPreferences.Editor editor;
    /**
     * Starts true and becomes false only when the same user as the stored EMAIL_ID logs in again.
     * isFirstTimeLogin reads it to decide whether lookup counts must be fetched before the next
     * screen opens.
     */
    private boolean isFirst = true;
    /**
     * Client id sent with the Graph resource in the acquireToken call in onCreate.
     */
    private String clientId = "YOUR_AZURE_CLIENT_ID";

    /**
     * Set to true when the OurSpace array holds a Quality or Safety entry. qualityUser then stops
     * non-Quality entries from overwriting the quality department in the department pass of
     * onLoggedIn.
     */
    private boolean qualityUser, safetyUser;
    //Instance
    private Context context = this;
    /**
     * Main preferences file, assigned only when onCreate finds a connection. onClick, onLoggedIn,
     * onLoginApi_Call and getFestiveThemeData all read or edit it, so those paths rely on the
     * connected branch having run.
     */
    private SharedPreferences sharedPreferences;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ShowHidePasswordEditText editTextPassword;
    private EditText editTextUsername;
    private CheckBox checkboxRemember;
    private MyCrypter myCrypter;
    private Button btnLogin;
    /**
     * Elapsed-realtime timestamp of the last handled login failure, used as a one-second debounce
     * in onLoggedIn. Starting at zero lets the first failure through.
     */
    private long mLastClickTime = 0;
    /**
     * Displayable id of the Azure account. The ADAL success callback sets it, and it is used as
     * the login e-mail whenever prod_Flag is true.
     */
    private String mEmailId;
    private AuthenticationResult mResult;


    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }


    }

    /**
     * Builds the screen and, only when connected, does three things: logs out a previously stored
     * user, starts the interactive Azure sign-in, and wires the login button. Offline,
     * sharedPreferences, the crypter and the button listener stay unset and only a toast appears,
     * so nothing on this screen can log in until the activity is recreated with a connection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.spscpl_login_screen);


        scrollView = findViewById(R.id.scrollView);

        // Created before any branch, so onResume can query update info even when onCreate found no
        // connection.
        appUpdateManager = AppUpdateManagerFactory.create(this);


        // Form visibility follows the mode. It is hidden in production, where the Azure e-mail is
        // used, and visible otherwise so credentials can be typed.
        if (prod_Flag) {
            scrollView.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.VISIBLE);

        }

        // Firebase is initialized here, before getFirebaseMessagingToken asks FirebaseMessaging
        // for a token a few lines below.
        FirebaseApp.initializeApp(this);

        textView_error = findViewById(R.id.textView_error);


        // The token request completes asynchronously, so its listener fills fcm_token and
        // Constants.FCMTOKENNEW later. The assignment at the end of onCreate sees only the value
        // left from an earlier instance, or null.
        getFirebaseMessagingToken();


        //Check Internet Connection
        if (Connectivity.isConnected(context)) {


            // A non-empty user_id in the "isLogoout" file makes the screen send a logout for that
            // id through LogoutAsync before the new sign-in starts.
            SharedPreferences preferences = getSharedPreferences("isLogoout", Context.MODE_PRIVATE);
            user_id = preferences.getString("user_id", "");

            System.out.println("the user id is " + user_id);

            if (!TextUtils.isEmpty(user_id)) {
                new LogoutAsync().LogOutTask(context, user_id, true);
            }


            // Kept in a field because onActivityResult must forward the sign-in result to this
            // same context for the callback to fire.
            authenticationContext = createAuthenticationContext();

            // PromptBehavior.Always makes ADAL show its sign-in UI every time instead of returning
            // a cached token for the Graph resource. The result returns through onActivityResult
            // and then reaches the callback field.
            authenticationContext.acquireToken(
                    this,
                    RESOURCE,
                    clientId,
                    "https://mobile-app.example",
                    "",
                    PromptBehavior.Always,
                    "",
                    callback);


            sharedPreferences = getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);


            spcl_universalFunctions = new SPCL_UniversalFunctions(context);
            myCrypter = new MyCrypter();

            //UI
            btnLogin = findViewById(R.id.login_button);
            checkboxRemember = findViewById(R.id.checkbox_Remember);
            editTextPassword = findViewById(R.id.editText_UserPassword);

            // The view is cast to CustomEditText, so the layout entry for this id must be of that
            // type, or the cast throws ClassCastException.
            editTextUsername = (CustomEditText) findViewById(R.id.editText_UserName);


            //Listener
            btnLogin.setOnClickListener(this);


        } else {
            new GlobalToast().showToastMessage(context, getResources().getString(R.string.no_internet_connection_msg));
        }

        // Copies whatever fcm_token holds now. If the token request has not finished, this is null
        // or an earlier token; the later success listener overwrites Constants.FCMTOKENNEW with
        // the fresh value.
        Constants.FCMTOKENNEW = fcm_token;
        System.out.println("Generate token :" + Constants.FCMTOKENNEW + " fcm_token :" + fcm_token);


    }

    /**
     * The authority is the tenant's sign-in endpoint, and the third argument turns on ADAL
     * authority validation.
     */
    private AuthenticationContext createAuthenticationContext() {
        String authority = "https://login.microsoftonline.com/tenant.example";
        return new AuthenticationContext(this, authority, true);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the login button is handled. Checks run in order: connection, non-blank username,
        // then non-blank password. The first check that fails shows its toast and stops. Blank
        // means empty after trim, so "   " counts as missing.
        switch (v.getId()) {
            //TODO: Button Login Click Event
            case R.id.login_button:
                // Reset before any check, so the logout flag is cleared for this process even if
                // validation then fails.
                Constants.isLogout = false;
                //TODO: Check Network Connectivity
                if (Connectivity.isConnected(context)) {

                    //TODO: Check Valid Details
                    if (!editTextUsername.getText().toString().trim().isEmpty()) {
                        if (!editTextPassword.getText().toString().trim().isEmpty()) {

                            spcl_universalFunctions.showSpaceLoader(context);


                            //TODO: First Time Login or have Any Previous Login exists
                            if (!sharedPreferences.getString("EMAIL_ID", "").isEmpty())
                                if (!sharedPreferences.getString("EMAIL_ID", "").equalsIgnoreCase(""))
                                    if (!sharedPreferences.getString("EMAIL_ID", "").equalsIgnoreCase(null))
                                        //TODO: Login With Same User
                                        if (sharedPreferences.getString("EMAIL_ID", "").equalsIgnoreCase(editTextUsername.getText().toString().trim())) {
                                            System.out.println("==================================== Login with Same User===================================");
                                            // With isFirst false, isFirstTimeLogin skips the
                                            // lookup-count fetch and opens AppBaseActivity right
                                            // after login.
                                            isFirst = false;
                                            callToLoginAPI();
                                        } else {
                                            System.out.println("==================================== Login with Other User===================================");
                                            // Switching users makes onLoggedIn delete the upload
                                            // files, the database and the main preferences, so the
                                            // dialog asks for confirmation before sending the
                                            // request.
                                            callToWarningDialog();
                                        }
                                    else {
                                        callToLoginAPI();
                                        System.out.println("==================================== First Time Login ===================================");
                                    }
                                else {
                                    callToLoginAPI();
                                    System.out.println("==================================== First Time Login ===================================");
                                }
                            else {
                                callToLoginAPI();
                                System.out.println("==================================== First Time Login ===================================");
                            }
                        } else
                            new GlobalToast().showToastMessage(context, getResources().getString(R.string.login_password_error_msg));

                    } else
                        new GlobalToast().showToastMessage(context, getResources().getString(R.string.login_user_name_error_msg));

                } else
                    new GlobalToast().showToastMessage(context, getResources().getString(R.string.no_internet_connection_msg));
                break;
        }
    }

    /**
     * Builds the manual-form login request. The username and password are each encoded with
     * MyCrypter under the same key, Azure authentication is off, and the OTP fields are null. If
     * encoding throws either MyCrypter exception, no request is sent and only the trace is
     * printed. The response arrives in onLoggedIn.
     */
    private void callToLoginAPI() {
        LoginModel loginModel = new LoginModel();

        try {

            loginModel.setEmailID(myCrypter.encode(this, "CRYPTER_KEY_HERE", editTextUsername.getText().toString().trim()));
            loginModel.setPassword(myCrypter.encode(this, "CRYPTER_KEY_HERE", editTextPassword.getText().toString().trim()));


            // The version name is a fixed string sent to the server, not read from the installed
            // package.
            loginModel.setVersionName("90");
            loginModel.setAzureAuthentication(false);

            loginModel.setFromNMROTP(false);
            loginModel.setOTP(null);
            loginModel.setExpiresOn(null);
            loginModel.setIssuedOn(null);
            loginModel.setOsName("Android");
            // Reads the static token at send time, so a token delivered after onCreate is still
            // included if its listener ran before the button press.
            loginModel.setFCMToken(Constants.FCMTOKENNEW);

            new LoginAsync().loginAPI(context, loginModel, this);

        } catch (MyCrypter.NoTextGivenException e) {
            e.printStackTrace();
        } catch (MyCrypter.NoPassGivenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the login API result. The response must be JSON with a "Message" field, which is
     * toasted in every case. A success whose message is exactly the OTP text opens the OTP screen.
     * Any other success stores the user data and continues. A failure restarts this screen. A
     * JSONException anywhere, such as a missing required key, ends the method in its handler.
     */
    @SuppressLint({"WrongConstant", "CommitPrefEdits", "SetTextI18n"})
    @Override
    public void onLoggedIn(boolean isSuccessFul, String response) {


        try {

            JSONObject jsonObject = new JSONObject(response);
            new GlobalToast().showToastMessage(context, jsonObject.getString("Message"));

            if (isSuccessFul) {

                // The comparison is exact and case-sensitive, so an OTP response with any other
                // wording is handled as a normal login below.
                if (jsonObject.getString("Message").equals("OTP has been sent to your reporting manager")) {

                    // ExpiresOn and IssuedOn are kept in Constants and also passed as extras to
                    // the OTP screen, together with the username and password chosen next.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("Data");

                    String expiredon = jsonObject1.getString("ExpiresOn");
                    String issuedon = jsonObject1.getString("IssuedOn");
                    Constants.ExpiresOnSpark = jsonObject1.getString("ExpiresOn");
                    Constants.IssuedOnSpark = jsonObject1.getString("IssuedOn");

                    String username = "";
                    String password = "";
                    // In production, the Azure e-mail is passed with an empty password. Otherwise,
                    // the typed username and password are handed on.
                    if (prod_Flag) {
                        username = mEmailId;
                    } else {

                        username = editTextUsername.getText().toString().trim();
                        password = editTextPassword.getText().toString().trim();

                    }

                    Intent offIntent = new Intent(this, NMR_SPCPL_LoginActivity.class);
                    offIntent.putExtra("UserName", username);
                    offIntent.putExtra("Password", password);
                    offIntent.putExtra("ExpiresOn", expiredon);
                    offIntent.putExtra("IssuedOn", issuedon);
                    startActivity(offIntent);

                }
                //TODO: Login Credential Correct Message Come
                else {
                    // The response carries the auth token, so it is not printed
                    System.out.println("The login Response is received");

                    //TODO: to check mob data is enable or not
                    SharedPreferences pref = getSharedPreferences("Setting_Pref", Context.MODE_PRIVATE);
                    // Turns mobile-data checking on in the separate "Setting_Pref" file, committed
                    // at once, before any login data is written.
                    SharedPreferences.Editor prefEditor = pref.edit();
                    prefEditor.putBoolean("isCheckMobData", true);
                    prefEditor.commit();

                    // LogInPrefs receives menu sequences and department names through prefsEditor,
                    // committed after each match. The main file receives everything else through
                    // the editor field.
                    SharedPreferences logInPrefs = context.getSharedPreferences("LogInPrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditor = logInPrefs.edit();

                    // The editor field is created here and stays in use after this method:
                    // getThemeData later writes theme shades through it once the theme request
                    // returns.
                    editor = sharedPreferences.edit();

                    //TODO: Super Previous User Check
                    if (sharedPreferences.getString("EMAIL_ID", "").isEmpty() || sharedPreferences.getString("EMAIL_ID", "").equalsIgnoreCase("") || sharedPreferences.getString("EMAIL_ID", "").equalsIgnoreCase(null)) {
                        // With no stored e-mail, the last sync time is reset and committed
                        // immediately. The login counts as a first one, and nothing is cleared.
                        editor.putString("lastSyncTime", "");
                        editor.commit();

                    } else {
                        //TODO: User Is Differn From Previous User Check
                        if (!sharedPreferences.getString("EMAIL_ID", "").equalsIgnoreCase(prod_Flag ? mEmailId : editTextUsername.getText().toString().trim())) {
                            // A stored e-mail that differs, ignoring case, from the one used now
                            // (the Azure e-mail in production, the typed name otherwise) triggers
                            // deletion of the upload files, the database and the whole main
                            // preferences file.
                            clearAllFiles();
                            SharedPreferences prefs = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                            // This local editor shadows the field. Its clear() is committed
                            // immediately. The field editor was made before the clear and carries
                            // only the puts that follow, so those are written over the now-empty
                            // file.
                            SharedPreferences.Editor editor = prefs.edit();
                            ((SPCL_Application) getApplicationContext()).clearDatabase();
                            editor.clear();
                            editor.commit();
                        }
                    }


                    JSONObject jsonObjectData = jsonObject.getJSONObject("Data");


                    //TODO: Store Login Data In Constants
                    Constants.authToken = jsonObjectData.getString("AuthToken");


                    // The AuthToken ends up in four places: Constants.authToken, the TOKEN
                    // preference, and SharedConfig as both the auth token and the DMS token.
                    editor.putString("TOKEN", jsonObjectData.getString("AuthToken"));
                    editor.putString("EMAIL_ID", jsonObjectData.getString("UserName"));
                    editor.putString("USERID", jsonObjectData.getString("UserId"));
                    editor.putString("USER_DEPT_ID", jsonObjectData.getString("DeptId"));

                    //TODO SPARK_API TOKEN
                    editor.putString("IssuedOn", jsonObjectData.getString("IssuedOn"));
                    editor.putString("ExpiresOn", jsonObjectData.getString("ExpiresOn"));

                    SharedConfig.getInstance(context).setAuthToken(jsonObjectData.getString("AuthToken"));
                    SharedConfig.getInstance(context).setUserId(jsonObjectData.getString("UserId"));

                    SharedConfig.getInstance(context).setIssuedon(jsonObjectData.getString("IssuedOn"));
                    SharedConfig.getInstance(context).setExpiredon(jsonObjectData.getString("ExpiresOn"));

                    SharedConfig.getInstance(context).setDMSToken(jsonObjectData.getString("AuthToken"));

                    // SharedConfig keeps the login flag as the string "true", not as a boolean.
                    SharedConfig.getInstance(context).setIsLogin(String.valueOf(true));


                    // DeptName and LevelName are optional, and a JSON null skips the key. When
                    // Constants.USER_ID equals "0", the server value is stored as is; otherwise it
                    // is decoded with the same key used for encoding. Constants.USER_ID is set
                    // from this response only near the end of this branch, so here it still holds
                    // its value from before this response.
                    if (!jsonObjectData.isNull("DeptName")) {
                        if (Constants.USER_ID.equals("0")) {
                            editor.putString("DEPT_NAME", jsonObjectData.getString("DeptName"));
                        } else {
                            editor.putString("DEPT_NAME", myCrypter.decode(this, "CRYPTER_KEY_HERE", jsonObjectData.getString("DeptName")));
                            System.out.println("Dept name : " + myCrypter.decode(this, "CRYPTER_KEY_HERE", jsonObjectData.getString("DeptName")));
                        }
                    }
                    if (!jsonObjectData.isNull("LevelName")) {
                        if (Constants.USER_ID.equals("0")) {
                            editor.putString("LAVELNAME", jsonObjectData.getString("LevelName"));
                        } else {
                            editor.putString("LAVELNAME", myCrypter.decode(this, "CRYPTER_KEY_HERE", jsonObjectData.getString("LevelName")));
                        }
                    }

                    // getInt throws if LevelId is missing or not numeric, which sends the method
                    // to the JSONException handler. The required getString and getBoolean calls
                    // below behave the same way.
                    editor.putInt("LAVELID", (jsonObjectData.getInt("LevelId")));
                    editor.putString("ROLEID", (jsonObjectData.getString("RoleId")));

                    //TODO: User Details
                    editor.putString("USERNAME", jsonObjectData.getString("UserName"));
                    editor.putString("FIRSTNAME", jsonObjectData.getString("FirstName"));
                    editor.putString("LASTNAME", jsonObjectData.getString("LastName"));
                    editor.putString("TITLE", jsonObjectData.getString("Title"));
                    editor.putString("EMPLOYEID", jsonObjectData.getString("EmployeId"));

                    // A null RoleName is stored as a single space, so ROLENAME always holds a
                    // string after a successful login.
                    if (!jsonObjectData.isNull("RoleName")) {
                        editor.putString("ROLENAME", jsonObjectData.getString("RoleName"));
                    } else {
                        editor.putString("ROLENAME", " ");
                    }

                    editor.putBoolean("ISQUALITYVIEWACCESS", jsonObjectData.getBoolean("IsQualityViewAccess"));

                    editor.putBoolean("ISHSEVIEWACCESS", jsonObjectData.getBoolean("IsHSEViewAccess"));

                    editor.putBoolean("ISHSEASSIGNACCESS", jsonObjectData.getBoolean("LoggedInUserHavingHSEAssignment"));

                    editor.putBoolean("ISQUALITYASSIGNACCESS", jsonObjectData.getBoolean("LoggedInUserHavingQualityAssignment"));

                    System.out.println("TOKEN after login");


                    // First pass over OurSpace. Each entry's MenuName is compared, ignoring case,
                    // with fixed names. A match stores the entry's Sequence in LogInPrefs and a
                    // visibility flag plus the display name in the main file. Entries matching no
                    // name are ignored, and an entry without MenuName or Sequence throws
                    // JSONException.
                    if (jsonObjectData.has("OurSpace")) {
                        JSONArray OurSpaceArray = jsonObjectData.getJSONArray("OurSpace");
                        for (int i = 0; i < OurSpaceArray.length(); i++) {


                            if (OurSpaceArray.getJSONObject(i).getString("MenuName").equalsIgnoreCase("ToDo")) {

                                prefsEditor.putInt("TODOSQ", OurSpaceArray.getJSONObject(i).getInt("Sequence"));
                                prefsEditor.commit();

                                editor.putBoolean("Our_Space_ToDo", true);
                                editor.putString("Our_Space_ToDos_DisplayName", OurSpaceArray.getJSONObject(i).getString("MenuDisplayName"));
                            }
                            if (OurSpaceArray.getJSONObject(i).getString("MenuName").equalsIgnoreCase("Action")) {

                                prefsEditor.putInt("ActionSQ", OurSpaceArray.getJSONObject(i).getInt("Sequence"));
                                prefsEditor.commit();

                                editor.putBoolean("Our_Space_Action", true);
                                editor.putString("Our_Space_Action_DisplayName", OurSpaceArray.getJSONObject(i).getString("MenuDisplayName"));
                            }
                            if (OurSpaceArray.getJSONObject(i).getString("MenuName").equalsIgnoreCase("DMS")) {

                                prefsEditor.putInt("DMSSQ", OurSpaceArray.getJSONObject(i).getInt("Sequence"));
                                prefsEditor.commit();

                                editor.putBoolean("DMS", true);
                                editor.putString("Our_Space_DMS_DisplayName", OurSpaceArray.getJSONObject(i).getString("MenuDisplayName"));
                            }


                            if (OurSpaceArray.getJSONObject(i).getString("MenuName").equalsIgnoreCase("SPARK")) {

                                prefsEditor.putInt("SPARKSQ", OurSpaceArray.getJSONObject(i).getInt("Sequence"));
                                prefsEditor.commit();

                                editor.putBoolean("SPARK", true);
                                editor.putString("Our_Space_SPARK_DisplayName", OurSpaceArray.getJSONObject(i).getString("MenuDisplayName"));

                            }


                            if (OurSpaceArray.getJSONObject(i).getString("MenuName").equalsIgnoreCase("INCIDENT")) {

                                prefsEditor.putInt("INCIDENTSQ", OurSpaceArray.getJSONObject(i).getInt("Sequence"));
                                prefsEditor.commit();

                                editor.putBoolean("INCIDENT", true);
                                editor.putString("Our_Space_Incident_DisplayName", OurSpaceArray.getJSONObject(i).getString("MenuDisplayName"));
                            }


                            // BirthdayAnniversary is handled again in the second pass, which adds
                            // a BirAnniversarySQ sequence and writes the same display-name key
                            // once more.
                            if (OurSpaceArray.getJSONObject(i).getString("MenuName").equalsIgnoreCase("BirthdayAnniversary")) {

                                prefsEditor.putInt("BirAnni", OurSpaceArray.getJSONObject(i).getInt("Sequence"));
                                prefsEditor.commit();

                                editor.putBoolean("BirAnniversary", true);
                                editor.putString("Our_Space_BirAnni_DisplayName", OurSpaceArray.getJSONObject(i).getString("MenuDisplayName"));
                            }


                            if (OurSpaceArray.getJSONObject(i).getString("MenuName").equalsIgnoreCase("ChecklistWorkPermit")) {
                                prefsEditor.putInt("ChecklistWorkPermitQ", OurSpaceArray.getJSONObject(i).getInt("Sequence"));
                                prefsEditor.commit();

                                editor.putBoolean("ChecklistWorkPermit", true);

                                Log.d("getDisplayName", OurSpaceArray.getJSONObject(i).getString("MenuDisplayName"));
                                editor.putString("Our_Space_ChecklistWorkPermit_DisplayName", OurSpaceArray.getJSONObject(i).getString("MenuDisplayName"));
                            }

                        }
                    }


                    // YourSpace is kept whole as its JSON text, and SHOW_YOUR_SPACE is true only
                    // for a non-empty array. SHOW_OUR_SPACE below follows the same rule. When a
                    // key is absent, its flag is left untouched.
                    if (jsonObjectData.has("YourSpace")) {
                        editor.putString("yourspace", jsonObjectData.getJSONArray("YourSpace").toString());
                        JSONArray arr = jsonObjectData.getJSONArray("YourSpace");
                        editor.putBoolean("SHOW_YOUR_SPACE", arr.length() > 0);
                    }

                    if (jsonObjectData.has("OurSpace")) {
                        JSONArray arr = jsonObjectData.getJSONArray("OurSpace");
                        editor.putBoolean("SHOW_OUR_SPACE", arr.length() > 0);


                    }


                    // Second pass over OurSpace. Matching entries store their department name and
                    // id in LogInPrefs under keys built from the display name; a display name
                    // "Quality" gives the keys "Qualityname" and "Qualityid". Quality and Safety
                    // entries also set qualityUser or safetyUser and the matching static Constants
                    // flags.
                    if (jsonObjectData.has("OurSpace")) {
                        JSONArray OurSpaceArray = jsonObjectData.getJSONArray("OurSpace");
                        for (int i = 0; i < OurSpaceArray.length(); i++) {

                            if (OurSpaceArray.getJSONObject(i).getString("MenuName").equalsIgnoreCase("Quality")) {
                                System.out.println("The login user check validation " + OurSpaceArray.getJSONObject(i).getString("DepartmentName") + "  " + OurSpaceArray.getJSONObject(i).getString("MenuDisplayName"));
                                System.out.println("===================================== Check Quality User ============================================");

                                String qality_name = OurSpaceArray.getJSONObject(i).getString("MenuDisplayName");

                                System.out.println("QUALITY MENU NAME :- " + qality_name);

                                prefsEditor.putString(OurSpaceArray.getJSONObject(i).getString("MenuDisplayName") + "name", OurSpaceArray.getJSONObject(i).getString("DepartmentName"));
                                prefsEditor.putString(OurSpaceArray.getJSONObject(i).getString("MenuDisplayName") + "id", OurSpaceArray.getJSONObject(i).getString("DepartmentId"));
                                prefsEditor.putInt("QualitySQ", OurSpaceArray.getJSONObject(i).getInt("Sequence"));
                                prefsEditor.commit();

                                // The third pass reads qualityUser, so this loop must finish
                                // before department ids are chosen.
                                qualityUser = true;
                                Constants.QUALITY_USER = true;
                                editor.putBoolean("QUALITY_USER", true);

                            }

                            if (OurSpaceArray.getJSONObject(i).getString("MenuName").equalsIgnoreCase("Safety")) {
                                System.out.println("The login user check validation " + OurSpaceArray.getJSONObject(i).getString("DepartmentName") + "  " + OurSpaceArray.getJSONObject(i).getString("MenuDisplayName"));

                                System.out.println("===================================== Check Safety User ============================================");
                                prefsEditor.putString(OurSpaceArray.getJSONObject(i).getString("MenuDisplayName") + "name", OurSpaceArray.getJSONObject(i).getString("DepartmentName"));
                                prefsEditor.putString(OurSpaceArray.getJSONObject(i).getString("MenuDisplayName") + "id", OurSpaceArray.getJSONObject(i).getString("DepartmentId"));
                                prefsEditor.putInt("SeftySQ", OurSpaceArray.getJSONObject(i).getInt("Sequence"));
                                prefsEditor.commit();
                                String safety_name = OurSpaceArray.getJSONObject(i).getString("MenuDisplayName");
                                System.out.println("SAFETY MENU NAME :- " + safety_name);


                                safetyUser = true;
                                Constants.SAFETY_USER = true;
                                editor.putBoolean("SAFETY_USER", true);
                            }


                            if (OurSpaceArray.getJSONObject(i).getString("MenuName").equalsIgnoreCase("WorkPermit")) {

                                prefsEditor.putString(OurSpaceArray.getJSONObject(i).getString("MenuDisplayName") + "name", OurSpaceArray.getJSONObject(i).getString("DepartmentName"));
                                prefsEditor.putString(OurSpaceArray.getJSONObject(i).getString("MenuDisplayName") + "id", OurSpaceArray.getJSONObject(i).getString("DepartmentId"));
                                prefsEditor.putInt("WorkPermitSQ", OurSpaceArray.getJSONObject(i).getInt("Sequence"));
                                prefsEditor.commit();

                                System.out.println("The login user check validation " + OurSpaceArray.getJSONObject(i).getString("DepartmentName") + "  " + OurSpaceArray.getJSONObject(i).getString("MenuDisplayName"));

                                editor.putBoolean("Our_Space_Work_Permit", true);
                                editor.putString("Our_Space_Work_Permit_DisplayName", OurSpaceArray.getJSONObject(i).getString("MenuDisplayName"));
                            }

                            if (OurSpaceArray.getJSONObject(i).getString("MenuName").equalsIgnoreCase("QualityChecklist")) {

                                prefsEditor.putString(OurSpaceArray.getJSONObject(i).getString("MenuDisplayName") + "name", OurSpaceArray.getJSONObject(i).getString("DepartmentName"));
                                prefsEditor.putString(OurSpaceArray.getJSONObject(i).getString("MenuDisplayName") + "id", OurSpaceArray.getJSONObject(i).getString("DepartmentId"));
                                prefsEditor.putInt("QualityChecklistSQ", OurSpaceArray.getJSONObject(i).getInt("Sequence"));
                                prefsEditor.commit();

                                System.out.println("The login user check validation " + OurSpaceArray.getJSONObject(i).getString("DepartmentName") + "  " + OurSpaceArray.getJSONObject(i).getString("MenuDisplayName"));

                                editor.putBoolean("Our_Space_Checklist", true);
                                editor.putString("Our_Space_Checklist_DisplayName", OurSpaceArray.getJSONObject(i).getString("MenuDisplayName"));

                            }

                            if (OurSpaceArray.getJSONObject(i).getString("MenuName").equalsIgnoreCase("HandskillTraining")) {

                                prefsEditor.putString(OurSpaceArray.getJSONObject(i).getString("MenuDisplayName") + "name", OurSpaceArray.getJSONObject(i).getString("DepartmentName"));
                                prefsEditor.putString(OurSpaceArray.getJSONObject(i).getString("MenuDisplayName") + "id", OurSpaceArray.getJSONObject(i).getString("DepartmentId"));
                                prefsEditor.putInt("HandskillTrainingSQ", OurSpaceArray.getJSONObject(i).getInt("Sequence"));
                                prefsEditor.commit();

                                System.out.println("The login user check validation " + OurSpaceArray.getJSONObject(i).getString("DepartmentName") + "  " + OurSpaceArray.getJSONObject(i).getString("MenuDisplayName"));

                                editor.putBoolean("Quality_TrainingVideos", true);
                                editor.putString("HandSkillTraining_DisplayName", OurSpaceArray.getJSONObject(i).getString("MenuDisplayName"));
                            }
                            if (OurSpaceArray.getJSONObject(i).getString("MenuName").equalsIgnoreCase("BirthdayAnniversary")) {

                                prefsEditor.putString(OurSpaceArray.getJSONObject(i).getString("MenuDisplayName") + "name", OurSpaceArray.getJSONObject(i).getString("DepartmentName"));
                                prefsEditor.putString(OurSpaceArray.getJSONObject(i).getString("MenuDisplayName") + "id", OurSpaceArray.getJSONObject(i).getString("DepartmentId"));
                                prefsEditor.putInt("BirAnniversarySQ", OurSpaceArray.getJSONObject(i).getInt("Sequence"));
                                prefsEditor.commit();


                                editor.putString("Our_Space_BirAnni_DisplayName", OurSpaceArray.getJSONObject(i).getString("MenuDisplayName"));

                            }
                        }


                    }

                    if (jsonObjectData.has("OurSpace")) {
                        JSONArray OurSpaceArray = jsonObjectData.getJSONArray("OurSpace");
                        for (int i = 0; i < OurSpaceArray.length(); i++) {

                            if (OurSpaceArray.getJSONObject(i).getString("MenuName").equalsIgnoreCase("Quality")) {
                                System.out.println("===================================== Set Quality User Department Id ============================================");

                                editor.putString("QUALITY_DEPT_ID", OurSpaceArray.getJSONObject(i).getString("DepartmentId"));
                                editor.putString("QUALITY_DEPT_NAME", OurSpaceArray.getJSONObject(i).getString("DepartmentName"));

                                Constants.DEPARTMENT_ID = OurSpaceArray.getJSONObject(i).getString("DepartmentId");
                                Constants.DEPARTMENT_NAME = OurSpaceArray.getJSONObject(i).getString("DepartmentName");

                            }


                            if (OurSpaceArray.getJSONObject(i).getString("MenuName").equalsIgnoreCase("Safety")) {

                                System.out.println("===================================== Set Safety User Department Id ============================================");
                                editor.putString("DEPTID", OurSpaceArray.getJSONObject(i).getString("DepartmentId"));
                                editor.putString("DEPTNAME", OurSpaceArray.getJSONObject(i).getString("DepartmentName"));


                            } else if (!qualityUser) {

                                editor.putString("QUALITY_DEPT_ID", OurSpaceArray.getJSONObject(i).getString("DepartmentId"));
                                editor.putString("QUALITY_DEPT_NAME", OurSpaceArray.getJSONObject(i).getString("DepartmentName"));

                                Constants.DEPARTMENT_ID = OurSpaceArray.getJSONObject(i).getString("DepartmentId");
                                Constants.DEPARTMENT_NAME = OurSpaceArray.getJSONObject(i).getString("DepartmentName");

                            }


                        }


                    }


                    // The array is read only when the key is present and not null. Entries whose
                    // MenuName is missing or null are skipped. Otherwise, the first matching name
                    // stores its sequence, visibility flag and display name.
                    if (jsonObjectData.has("QualitySpace") && !jsonObjectData.isNull("QualitySpace")) {

                        JSONArray quality_disply_array = jsonObjectData.getJSONArray("QualitySpace");

                        for (int quality_spaceCount = 0; quality_spaceCount < quality_disply_array.length(); quality_spaceCount++) {
                            JSONObject jsonObject2 = quality_disply_array.getJSONObject(quality_spaceCount);

                            if (jsonObject2.has("MenuName") && !jsonObject2.isNull("MenuName")) {
                                if (jsonObject2.getString("MenuName").equalsIgnoreCase("Dashboard")) {

                                    editor.putInt("QDashSQ", jsonObject2.getInt("Sequence"));

                                    editor.putBoolean("Quality_Dashboard", true);
                                    editor.putString("Quality_Dashboard_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                } else if (jsonObject2.getString("MenuName").equalsIgnoreCase("Inspection")) {

                                    editor.putInt("QInspectionSQ", jsonObject2.getInt("Sequence"));

                                    editor.putBoolean("Quality_Inspection", true);
                                    editor.putString("Quality_Inspection_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                } else if (jsonObject2.getString("MenuName").equalsIgnoreCase("HandskillTraining")) {

                                    editor.putInt("QHandskillTrainingSQ", jsonObject2.getInt("Sequence"));

                                    editor.putBoolean("Quality_TrainingVideos", true);
                                    editor.putString("HandSkillTraining_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                } else if (jsonObject2.getString("MenuName").equalsIgnoreCase("Checklist")) {

                                    editor.putInt("QChecklistSQ", jsonObject2.getInt("Sequence"));

                                    editor.putBoolean("Quality_Checklist", true);
                                    editor.putString("Quality_Checklist_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                } else if (jsonObject2.getString("MenuName").equalsIgnoreCase("Dashboard")) {

                                    editor.putInt("QDashSQ", jsonObject2.getInt("Sequence"));

                                    editor.putBoolean("Quality_Dashboard", true);
                                    editor.putString("Quality_Dashboard_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                } else if (jsonObject2.getString("MenuName").equalsIgnoreCase("Reports")) {

                                    editor.putInt("QReportsSQ", jsonObject2.getInt("Sequence"));

                                    // The quality and safety Reports entries both store the same
                                    // WEB_APP_URL, taken from SPCPLWebServices.MAIN_URL.
                                    editor.putBoolean("Quality_Reports", true);
                                    // the Reports tile opens the web application
                                    editor.putString("WEB_APP_URL", SPCPLWebServices.MAIN_URL);
                                    editor.putString("Quality_Reports_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                }
                            }
                        }
                    }


                    // Same pattern as QualitySpace with safety keys, adding WorkPermit and
                    // IncidentReporting as safety menus.
                    if (jsonObjectData.has("SafetySpace") && !jsonObjectData.isNull("SafetySpace")) {

                        JSONArray safety_disply_array = jsonObjectData.getJSONArray("SafetySpace");

                        for (int safety_spaceCount = 0; safety_spaceCount < safety_disply_array.length(); safety_spaceCount++) {
                            JSONObject jsonObject2 = safety_disply_array.getJSONObject(safety_spaceCount);

                            if (jsonObject2.has("MenuName") && !jsonObject2.isNull("MenuName")) {
                                if (jsonObject2.getString("MenuName").equalsIgnoreCase("Dashboard")) {

                                    editor.putInt("SDashSQ", jsonObject2.getInt("Sequence"));

                                    editor.putBoolean("Safety_Dashboard", true);
                                    editor.putString("Safety_Dashboard_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                } else if (jsonObject2.getString("MenuName").equalsIgnoreCase("Inspection")) {

                                    editor.putInt("SInspeSQ", jsonObject2.getInt("Sequence"));

                                    editor.putBoolean("Safety_Inspection", true);
                                    editor.putString("Safety_Inspection_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                } else if (jsonObject2.getString("MenuName").equalsIgnoreCase("WorkPermit")) {

                                    editor.putInt("SWorkSQ", jsonObject2.getInt("Sequence"));

                                    editor.putBoolean("Safety_WorkPermit", true);
                                    editor.putString("Safety_WorkPermit_DisplayName", jsonObject2.getString("MenuDisplayName"));


                                } else if (jsonObject2.getString("MenuName").equalsIgnoreCase("Checklist")) {

                                    editor.putInt("SCheckSQ", jsonObject2.getInt("Sequence"));

                                    editor.putBoolean("Safety_Checklist", true);
                                    editor.putString("Safety_Checklist_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                } else if (jsonObject2.getString("MenuName").equalsIgnoreCase("IncidentReporting")) {

                                    editor.putInt("SInciSQ", jsonObject2.getInt("Sequence"));


                                    editor.putBoolean("Safety_IncidentReporting", true);
                                    editor.putString("Safety_IncidentReporting_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                } else if (jsonObject2.getString("MenuName").equalsIgnoreCase("Dashboard")) {

                                    editor.putInt("SDashSQ", jsonObject2.getInt("Sequence"));


                                    editor.putBoolean("Safety_Dashboard", true);
                                    editor.putString("Safety_Dashboard_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                } else if (jsonObject2.getString("MenuName").equalsIgnoreCase("Reports")) {

                                    editor.putInt("SRepoSQ", jsonObject2.getInt("Sequence"));

                                    editor.putBoolean("Safety_Reports", true);
                                    // the Reports tile opens the web application
                                    editor.putString("WEB_APP_URL", SPCPLWebServices.MAIN_URL);
                                    editor.putString("Safety_Reports_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                }
                            }
                        }
                    }


                    // Only IncidentReporting is read from the top level of IncidentSpace; its
                    // sub-menus are read in a later pass.
                    if (jsonObjectData.has("IncidentSpace") && !jsonObjectData.isNull("IncidentSpace")) {
                        JSONArray safety_disply_array1 = jsonObjectData.getJSONArray("IncidentSpace");

                        for (int safety_spaceCount1 = 0; safety_spaceCount1 < safety_disply_array1.length(); safety_spaceCount1++) {
                            JSONObject jsonObject2 = safety_disply_array1.getJSONObject(safety_spaceCount1);

                            if (jsonObject2.has("MenuName") && !jsonObject2.isNull("MenuName")) {
                                if (jsonObject2.getString("MenuName").equalsIgnoreCase("IncidentReporting")) {
                                    editor.putInt("IncidentReportingSQ", jsonObject2.getInt("Sequence"));
                                    editor.putBoolean("IncidentSpace_Incident", true);
                                    editor.putString("IncidentSpace_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                }
                            }
                        }
                    }

                    // Sub-menu passes. For each top-level entry that has a SubMenu array, the add,
                    // search-inspection and search-observation items set their own keys. Each
                    // match commits the editor at once, which also writes every value put on it
                    // earlier in this method.
                    if (jsonObjectData.has("QualitySpace") && !jsonObjectData.isNull("QualitySpace")) {

                        JSONArray jsonArray = jsonObjectData.getJSONArray("QualitySpace");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonChildObject = jsonArray.getJSONObject(i);


                            if (jsonChildObject.has("SubMenu")) {

                                JSONArray jsonArray_submenu = jsonChildObject.getJSONArray("SubMenu");

                                for (int inspection_addCount = 0; inspection_addCount < jsonArray_submenu.length(); inspection_addCount++) {
                                    JSONObject jsonObject2 = jsonArray_submenu.getJSONObject(inspection_addCount);

                                    if (jsonObject2.has("MenuName") && !jsonObject2.isNull("MenuName")) {
                                        if (jsonObject2.getString("MenuName").equalsIgnoreCase("Inspection_Add")) {

                                            editor.putInt("QInspection_AddSQ", jsonObject2.getInt("Sequence"));
                                            editor.putBoolean("Quality_Inspection_Add", true);
                                            editor.putString("Quality_Inspection_Add_DisplayName", jsonObject2.getString("MenuDisplayName"));

                                            editor.commit();
                                        } else if (jsonObject2.getString("MenuName").equalsIgnoreCase("SearchInspection")) {

                                            editor.putInt("QSearchInspectionSQ", jsonObject2.getInt("Sequence"));
                                            editor.putBoolean("Quality_SearchInspection", true);
                                            editor.putString("Quality_SearchInspection_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                            editor.commit();
                                        } else if (jsonObject2.getString("MenuName").equalsIgnoreCase("SearchObservation")) {

                                            editor.putInt("QSearchObservationSQ", jsonObject2.getInt("Sequence"));
                                            editor.putBoolean("Quality_SearchObservation", true);
                                            editor.putString("Quality_SearchObservation_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                            editor.commit();
                                        }
                                    }
                                }


                            }
                        }
                    }

                    if (jsonObjectData.has("SafetySpace") && !jsonObjectData.isNull("SafetySpace")) {

                        JSONArray jsonArray = jsonObjectData.getJSONArray("SafetySpace");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonChildObject = jsonArray.getJSONObject(i);


                            if (jsonChildObject.has("SubMenu")) {

                                JSONArray jsonArray_submenu = jsonChildObject.getJSONArray("SubMenu");

                                for (int safety_addCount = 0; safety_addCount < jsonArray_submenu.length(); safety_addCount++) {
                                    JSONObject jsonObject2 = jsonArray_submenu.getJSONObject(safety_addCount);

                                    if (jsonObject2.has("MenuName") && !jsonObject2.isNull("MenuName")) {
                                        if (jsonObject2.getString("MenuName").equalsIgnoreCase("Inspection_Add")) {

                                            editor.putInt("SafetyInspection_AddSQ", jsonObject2.getInt("Sequence"));
                                            editor.putBoolean("Safety_Inspection_Add", true);
                                            editor.putString("Safety_Inspection_Add_DisplayName", jsonObject2.getString("MenuDisplayName"));

                                            editor.commit();
                                        } else if (jsonObject2.getString("MenuName").equalsIgnoreCase("SearchInspection")) {

                                            editor.putInt("SafetySearchInspectionSQ", jsonObject2.getInt("Sequence"));
                                            editor.putBoolean("Safety_SearchInspection", true);
                                            editor.putString("Safety_SearchInspection_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                            editor.commit();
                                        } else if (jsonObject2.getString("MenuName").equalsIgnoreCase("SearchObservation")) {

                                            editor.putInt("SafetySearchObservationSQ", jsonObject2.getInt("Sequence"));
                                            editor.putBoolean("Safety_SearchObservation", true);
                                            editor.putString("Safety_SearchObservation_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                            editor.commit();
                                        }
                                    }
                                }


                            }
                        }
                    }

                    // Incident sub-menus are matched as IncidentReporting_ADD and
                    // IncidentReporting_Search, ignoring case, and their flags go under keys
                    // starting with Safety_.
                    if (jsonObjectData.has("IncidentSpace") && !jsonObjectData.isNull("IncidentSpace")) {

                        JSONArray jsonArray = jsonObjectData.getJSONArray("IncidentSpace");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonChildObject = jsonArray.getJSONObject(i);


                            if (jsonChildObject.has("SubMenu")) {

                                JSONArray jsonArray_submenu = jsonChildObject.getJSONArray("SubMenu");

                                for (int incident_addCount = 0; incident_addCount < jsonArray_submenu.length(); incident_addCount++) {
                                    JSONObject jsonObject2 = jsonArray_submenu.getJSONObject(incident_addCount);

                                    if (jsonObject2.has("MenuName") && !jsonObject2.isNull("MenuName")) {

                                        if (jsonObject2.getString("MenuName").equalsIgnoreCase("IncidentReporting_ADD")) {

                                            editor.putInt("SafetyIncident_AddSQ", jsonObject2.getInt("Sequence"));
                                            editor.putBoolean("Safety_Incident_Add", true);
                                            editor.putString("Safety_Incident_Add_DisplayName", jsonObject2.getString("MenuDisplayName"));

                                            editor.commit();
                                        } else if (jsonObject2.getString("MenuName").equalsIgnoreCase("IncidentReporting_Search")) {

                                            editor.putInt("SafetySearchIncidentSQ", jsonObject2.getInt("Sequence"));
                                            editor.putBoolean("Safety_SearchIncident", true);
                                            editor.putString("Safety_SearchIncident_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                            editor.commit();
                                        }
                                    }
                                }


                            }
                        }

                    }

                    // The add and search sub-menus of CheckListWorkPermitSpace set their flags and
                    // names. Each is also logged under the searchTitleVisibility tag, "no" for add
                    // and "yes" for search.
                    if (jsonObjectData.has("CheckListWorkPermitSpace") && !jsonObjectData.isNull("CheckListWorkPermitSpace")) {

                        JSONArray jsonArray = jsonObjectData.getJSONArray("CheckListWorkPermitSpace");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonChildObject = jsonArray.getJSONObject(i);


                            if (jsonChildObject.has("SubMenu")) {

                                JSONArray jsonArray_submenu = jsonChildObject.getJSONArray("SubMenu");

                                for (int incident_addCount = 0; incident_addCount < jsonArray_submenu.length(); incident_addCount++) {
                                    JSONObject jsonObject2 = jsonArray_submenu.getJSONObject(incident_addCount);

                                    if (jsonObject2.has("MenuName") && !jsonObject2.isNull("MenuName")) {

                                        if (jsonObject2.getString("MenuName").equalsIgnoreCase("ChecklistWorkPermit_ADD")) {

                                            editor.putInt("ChecklistWorkPermit_ADDQ", jsonObject2.getInt("Sequence"));
                                            editor.putBoolean("Checklist_WorkPermit_ADD", true);
                                            editor.putString("ChecklistWorkpermit_Add_DisplayName", jsonObject2.getString("MenuDisplayName"));

                                            editor.commit();
                                            Log.d("searchTitleVisibility", "no");
                                        } else if (jsonObject2.getString("MenuName").equalsIgnoreCase("ChecklistWorkPermit_Search")) {

                                            editor.putInt("ChecklistWorkPermit_SearchQ", jsonObject2.getInt("Sequence"));
                                            editor.putBoolean("Checklist_WorkPermit_Search", true);
                                            editor.putString("ChecklistWorkpermit_Search_DisplayName", jsonObject2.getString("MenuDisplayName"));
                                            editor.commit();
                                            Log.d("searchTitleVisibility", "yes");
                                        }
                                    }
                                }


                            }
                        }

                    }


                    // IS_FIRST_TIME_LOGIN is set true here and set back to false only in onResume,
                    // when an immediate update is about to start. apply writes asynchronously,
                    // after the synchronous commits above.
                    editor.putBoolean("IS_FIRST_TIME_LOGIN", true);
                    editor.apply();


                    // These statics are filled after all preference writes. They supply the
                    // notification request body and the encrypted ids for the requests that
                    // follow.
                    Constants.USER_ID = jsonObjectData.getString("UserId");
                    Constants.DEPT_ID = jsonObjectData.getString("DeptId");
                    Constants.ROLE_ID = jsonObjectData.getString("RoleId");


                    // Request body for the notification list. A JSONException while building it is
                    // printed, and the body is still used with whatever was put.
                    final JSONObject jsonObject1 = new JSONObject();
                    try {
                        jsonObject1.put("UserId", Constants.USER_ID);
                        jsonObject1.put("DepartmentId", Constants.DEPT_ID);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Clear the stored table counts
                    final SPCL_TableCountDB spcl_tableCountDB = new SPCL_TableCountDB(context);
                    spcl_tableCountDB.DeleteTableEntery();


                    // The encrypted id is computed even when USER_ID is "0", but the notification
                    // request is sent only for other ids.
                    String encryptedID = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);


                    NotificationList notificationList = new NotificationList();
                    if (!Constants.USER_ID.equals("0")) {
                        notificationList.ListNotification(this, encryptedID, jsonObject1, this);

                    }


                    // isFirstTimeLogin may already start the next screen and finish this one
                    // before getColorTheme sends the theme requests. The regular theme callback
                    // then writes through the editor field created above.
                    isFirstTimeLogin();
                    getColorTheme();
                }


            } else {
                // Failure path: the loader is hidden first, then a failure within 1000 ms of the
                // last handled one is dropped. Example: a failure handled at 5000 ms sets
                // mLastClickTime to 5000. Another at 5600 ms returns, because 600 < 1000, while
                // one at 6100 ms restarts the screen.
                spcl_universalFunctions.hideSpaceLoader(context);
                // Preventing multiple clicks, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The screen restarts itself with no transition, so onCreate runs
                            // again and repeats the stored logout and the Azure prompt. The
                            // message is toasted once more after the restart is requested.
                            Intent intent = new Intent(getApplicationContext(), New_SPCL_LoginActivity.class);
                            overridePendingTransition(0, 0);
                            startActivity(intent);
                            finish();
                            new GlobalToast().showToastMessage(context, jsonObject.getString("Message"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        } catch (JSONException e) {
            // Any JSON error above hides the loader and the form. Puts on the editor field that no
            // commit has reached yet are not written. The MyCrypter exceptions from decoding only
            // print their trace and leave the loader as it was.
            e.printStackTrace();
            spcl_universalFunctions.hideSpaceLoader(context);
            scrollView.setVisibility(View.GONE);

        } catch (MyCrypter.NoTextGivenException e) {
            e.printStackTrace();
        } catch (MyCrypter.NoPassGivenException e) {
            e.printStackTrace();
        }
    }

    /**
     * When isFirst is true and the user id is not "0", the lookup-count fetch runs, and
     * onSuccessInsertTBCount opens the next screen. A user id of "0", or a repeat login by the
     * same user, opens AppBaseActivity at once and closes this screen.
     */
    private void isFirstTimeLogin() {

        if (isFirst) {
            String encryptedID = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            Log.e("TAG", "onLoggedIn:parameterparameter " + encryptedID);
            Fetch_Count_Of_AllLookups_Api fetch_count_of_allLookups_api = new Fetch_Count_Of_AllLookups_Api();
            if (!Constants.USER_ID.equals("0")) {
                fetch_count_of_allLookups_api.fetchMaterialListProcess(this, encryptedID, this);
            } else {
                startActivity(new Intent(this, AppBaseActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(this, AppBaseActivity.class));
            finish();


        }
    }

    //TODO: Show Warning When A Other User Trying To Login Other Than Previous User
    private void callToWarningDialog() {
        // Asks before logging in as a different user. Yes shows the loader and sends the request
        // for the current mode. isFirst stays true, so lookup counts are fetched, and onLoggedIn
        // then clears the previous user's data. No shows a toast and restarts the login screen.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setMessage(context.getResources().getString(R.string.login_warning_dialog_message))
                .setTitle("Warning");
        dialog.setPositiveButton(context.getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                spcl_universalFunctions.showSpaceLoader(context);
                if (prod_Flag) {
                    new_CallToLoginAPI(mEmailId);
                } else {
                    callToLoginAPI();
                }

                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(context.getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                new GlobalToast().showToastMessage(getApplicationContext(), "Login with same user to sync offline data previously created ");
                onCancleDialog();
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        // The button colors are set after show(), once the dialog has created its buttons, so
        // getButton returns them.
        android.widget.Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(getResources().getColor(R.color.black));
        android.widget.Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * finish() followed by a new instance with FLAG_ACTIVITY_CLEAR_TOP gives a fresh screen, so
     * onCreate repeats the logout check and the Azure prompt.
     */
    private void onCancleDialog() {
        finish();
        Intent i = new Intent(this, New_SPCL_LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }


    /**
     * Deletes the direct children of SPACE/Upload under external storage. listFiles returns null
     * when the folder is missing or is not a directory, and then nothing happens. File.delete does
     * not remove a non-empty subfolder, so files nested deeper remain.
     */
    private void clearAllFiles() {


        File folder = new File(Environment.getExternalStorageDirectory()
                .toString() + File.separator + "SPACE" + File.separator + "Upload" + File.separator);

        if (folder.listFiles() != null) {

            //TODO: Get all Files and Delete All Files
            System.out.println("Number of Files:- " + folder.listFiles().length);
            System.out.println("=============================== Delete Files ======================================");
            for (File childFile : folder.listFiles()) {
                childFile.delete();
            }
        }
    }

    /**
     * Forwards every activity result to ADAL so the sign-in callback can fire. The null check
     * covers the offline case, where onCreate never created the context.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (authenticationContext != null) {
            authenticationContext.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * ADAL sign-in callback. An error hides the form and shows the failure text. A success stores
     * the result. When the access token is present and non-empty, it takes the account's
     * displayable id as mEmailId and continues by mode; an empty token only shows a toast.
     */
    private AuthenticationCallback<AuthenticationResult> callback = new AuthenticationCallback<AuthenticationResult>() {

        @Override
        public void onError(Exception e) {
            onErroShow();
            boolean val = e instanceof AuthenticationException;
        }

        @Override
        public void onSuccess(AuthenticationResult authenticationResult) {

            mResult = authenticationResult;

            // In production, the loader is shown here and hidden again just before
            // onLoginApi_Call. Neither onLoginApi_Call nor new_CallToLoginAPI shows it again.
            if (prod_Flag) {
                spcl_universalFunctions.showSpaceLoader(context);
            }

            if (authenticationResult != null && authenticationResult.getAccessToken() != null && !authenticationResult.getAccessToken().isEmpty()) {

                String fullname = authenticationResult.getUserInfo().getGivenName();

                System.out.println("The Family name: " + mResult.getUserInfo().getFamilyName() + "  The Display Id : " + mResult.getUserInfo().getDisplayableId() +
                        " The Given Name : " + mResult.getUserInfo().getGivenName() + "" +
                        "The Identity Provider : " + mResult.getUserInfo().getIdentityProvider() +
                        " The User Id is the " + mResult.getUserInfo().getUserId());
                mEmailId = authenticationResult.getUserInfo().getDisplayableId();


                if (prod_Flag) {
                    spcl_universalFunctions.hideSpaceLoader(context);
                    onLoginApi_Call(mEmailId);
                } else {
                    // Outside production, new_CallToLoginAPI only reveals the manual form, so the
                    // typed credentials are sent only after an Azure sign-in has succeeded.
                    new_CallToLoginAPI(mEmailId);
                }


            } else {
                new GlobalToast().showToastMessage(getApplicationContext(), "Token is empty");
            }
        }
    };


    //New Login API CALL
    private void new_CallToLoginAPI(String gUserName) {

        // Builds the Azure-mode login request. Only the e-mail is encoded, the password is empty
        // and AzureAuthentication is true. The OTP and date fields are empty strings rather than
        // the nulls used by callToLoginAPI. Outside production, no request is sent and the form is
        // made visible on the UI thread instead.
        if (prod_Flag) {
            LoginModel loginModel = new LoginModel();

            TextUtils.isEmpty(fcm_token);

            try {

                loginModel.setEmailID(myCrypter.encode(this, "CRYPTER_KEY_HERE", gUserName));
                loginModel.setPassword("");

                loginModel.setVersionName("90");
                loginModel.setAzureAuthentication(true);
                loginModel.setFromNMROTP(false);
                loginModel.setOTP("");
                loginModel.setExpiresOn("");
                loginModel.setIssuedOn("");
                loginModel.setOsName("Android");
                loginModel.setFCMToken(Constants.FCMTOKENNEW);

                new LoginAsync().loginAPI(context, loginModel, this);

            } catch (MyCrypter.NoPassGivenException e) {
                e.printStackTrace();
            } catch (MyCrypter.NoTextGivenException e) {
                e.printStackTrace();
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    scrollView.setVisibility(View.VISIBLE);
                }
            });

        }

    }

    /**
     * The same three-way user check as onClick, driven by the Azure e-mail instead of the typed
     * name. No stored e-mail means a first-time login. The same e-mail, ignoring case, sets
     * isFirst false. Any other e-mail opens the warning dialog.
     */
    private void onLoginApi_Call(String mEmailId) {

        if (sharedPreferences.getString("EMAIL_ID", "").isEmpty() || sharedPreferences.getString("EMAIL_ID", "").equalsIgnoreCase("") || sharedPreferences.getString("EMAIL_ID", "").equalsIgnoreCase(null)) {
            new_CallToLoginAPI(mEmailId);
            System.out.println("==================================== First Time Login ===================================");
        } else {
            //TODO: Login With Same User
            if (sharedPreferences.getString("EMAIL_ID", "").equalsIgnoreCase(mEmailId)) {
                System.out.println("==================================== Login with Same User===================================");
                isFirst = false;
                new_CallToLoginAPI(mEmailId);
            } else {
                System.out.println("==================================== Login with Other User===================================");
                callToWarningDialog();
            }
        }
    }

    /**
     * Posted to the UI thread so the view changes run there whichever thread the ADAL error
     * arrives on. It hides the form and shows the failure text.
     */
    private void onErroShow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scrollView.setVisibility(View.GONE);
                textView_error.setVisibility(View.VISIBLE);
                textView_error.setText(" Azure Authentication Failed ");
            }
        });
    }

    /**
     * Called once the lookup counts are stored, whatever isSuccessFul holds. A shared URI that is
     * not null, "" or the literal "SHAREDURI" opens CaseStudyActivity with that URI and leaves
     * this screen open. Otherwise AppBaseActivity opens and this screen closes.
     */
    @Override
    public void onSuccessInsertTBCount(boolean isSuccessFul) {
        spcl_universalFunctions.hideSpaceLoader(context);
        if (SharedConfig.getInstance(this).getShareduri() != null && !SharedConfig.getInstance(this).getShareduri().equals("SHAREDURI") && !SharedConfig.getInstance(this).getShareduri().equals("")) {
            Intent outgoingintnet = new Intent(this, CaseStudyActivity.class);
            outgoingintnet.putExtra("SharedData", Uri.parse(SharedConfig.getInstance(this).getShareduri()));
            startActivity(outgoingintnet);
        } else {
            startActivity(new Intent(this, AppBaseActivity.class));
            finish();
        }

    }

    /**
     * Posts one system notification for each unread item, skipping read items and a null list. The
     * notification id comes from Integer.parseInt on the item's id, so that id must be a decimal
     * integer string. Two items with the same id leave only the later notification showing.
     */
    @Override
    public void getListNotification(ArrayList<Notification_List_Model> notificationListModels, String Msg) {
        if (notificationListModels != null) {
            for (int iNotfIndex = 0; iNotfIndex < notificationListModels.size(); iNotfIndex++) {
                Notification_List_Model model = notificationListModels.get(iNotfIndex);
                if (!model.isRead()) {
                    // Tapping a notification opens AppBaseActivity with the ViewNotification
                    // extra. NEW_TASK and CLEAR_TOP are added because the intent starts from the
                    // notification, not from this activity.
                    Intent offline = new Intent(this, AppBaseActivity.class);
                    offline.putExtra("ViewNotification", "123");
                    offline.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    offline.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    offline.setClass(this, AppBaseActivity.class);
                    // Request code 1 with FLAG_UPDATE_CURRENT means every notification from this
                    // loop shares one PendingIntent, whose extras are rewritten with the same
                    // values each time.
                    PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 1, offline, PendingIntent.FLAG_UPDATE_CURRENT);
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                            .setColor(getResources().getColor(R.color.white))
                            .setSmallIcon(R.drawable.spcl_header_logo)
                            .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.spcl_header_logo))
                            .setContentTitle("SPACE")
                            .setContentText(model.getMsg())
                            .setContentIntent(contentIntent)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(model.getMsg()))
                            .setAutoCancel(true)
                            .setOngoing(false)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT);
                    notificationBuilder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
                    NotificationManager mNotificationManager =
                            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationBuilder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
                    mNotificationManager.notify(Integer.parseInt(model.getNotf_id()), notificationBuilder.build());
                }

            }

        }

    }

    /**
     * Logout happens only for an error the helper recognizes as an invalid token; other errors are
     * ignored here.
     */
    @Override
    public void getTokenerror(String error) {
        if (spcl_universalFunctions.checkForTokenInvalid(error)) {
            spcl_universalFunctions.logout(New_SPCL_LoginActivity.this);
        }

    }


    private InstallStateUpdatedListener installStateUpdatedListener = new
            InstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(InstallState state) {
                    state.installStatus();
                }
            };

    /**
     * Checks for a Play update on every resume. When one is available and an immediate update is
     * allowed, Constants.isTokenLogout is set and IS_FIRST_TIME_LOGIN is cleared. The blocking
     * update flow then starts with AppUpdateCode; a failure to launch it is only printed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("#@ OnResume Method");

        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(
                        appUpdateInfo -> {

                            if (appUpdateInfo.updateAvailability()
                                    == UpdateAvailability.UPDATE_AVAILABLE) {

                                if(appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)){

                                    SharedPreferences.Editor editor = getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
                                    Constants.isTokenLogout = true;
                                    editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
                                    editor.commit();
                                    editor.apply();

                                    try {
                                        appUpdateManager.startUpdateFlowForResult(
                                                appUpdateInfo, AppUpdateType.IMMEDIATE, this, AppUpdateCode);
                                    } catch (IntentSender.SendIntentException e) {
                                        e.printStackTrace();
                                    }

                                }


                            }


                        });
    }

    /**
     * Requests the FCM token asynchronously. A non-empty token is copied into both
     * Constants.FCMTOKENNEW and fcm_token, so any login request built afterwards carries it.
     * Failure and cancellation leave both unchanged, and completion only logs the result.
     */
    public void getFirebaseMessagingToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(s -> {
                    if (!TextUtils.isEmpty(s)) {
                        Log.d("TAG", "retrieve token successful : " + s);
                        Constants.FCMTOKENNEW = s;
                        fcm_token = s;
                    } else {
                        Log.w("TAG", "token should not be null...");
                    }
                }).addOnFailureListener(e -> {
        }).addOnCanceledListener(() -> {
        }).addOnCompleteListener(task -> Log.v("TAG", "This is the token : " + (task.isSuccessful() ? task.getResult() : null)));
    }

    InstallStateUpdatedListener listener = state -> state.installStatus();

    /**
     * finishAffinity closes this activity and the activities below it in the task that share its
     * affinity, so Back leaves the app from the login screen.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
        finish();
    }

    /**
     * Reads the regular theme response. When IsSuccessful is true, the Data fields go into static
     * Constants. The six shades, the hash code and the font name go into the main preferences
     * through the editor field that onLoggedIn created before getColorTheme ran. globalTheme is
     * then read into colorTheme. A missing key throws JSONException, which is printed and leaves
     * the later values unset.
     */
    @Override
    public void getThemeData(JSONObject colorThemeRes) {
        System.out.println("get Theme data :" + colorThemeRes);

        try {
            // Reparses a copy of the response from its text, and the fields are read from that
            // copy.
            JSONObject jsonObject = new JSONObject(colorThemeRes.toString());
            if (jsonObject.getBoolean("IsSuccessful")) {
                JSONObject dataObject = jsonObject.getJSONObject("Data");
                System.out.println("colorThemeRes:" + dataObject);


                Constants.COLOR_ID = dataObject.getString(Constants.KEY_THEME_COLOR_ID);
                Constants.COLOR_THEME_NAME = dataObject.getString(Constants.KEY_THEME_COLOR_THEME_NAME);
                Constants.COLOR_HASH_CODE = dataObject.getString(Constants.KEY_THEME_COLOR_HASH_CODE);
                Constants.FONT_ID = dataObject.getString(Constants.KEY_THEME_FONT_ID);
                Constants.STATUS_ID = dataObject.getString(Constants.KEY_THEME_STATUS_ID);
                Constants.IS_DEFAULT = dataObject.getString(Constants.KEY_THEME_IS_DEFAULT);
                Constants.IS_ACTIVE = dataObject.getString(Constants.KEY_THEME_IS_ACTIVE);
                Constants.FONT_NAME = dataObject.getString(Constants.KEY_THEME_FONT_NAME);

                JSONObject jsonObject_ThemeColorShades = dataObject.getJSONObject("ThemeColorShades");
                System.out.println("JSON_ThemeColorShades_Login::" + jsonObject_ThemeColorShades);

                Constants.COLOR_SHADE_COLOR_SHADE_ID = jsonObject_ThemeColorShades.getString(Constants.KEY_THEME_COLOR_SHADE_ID);
                Constants.COLOR_SHADE_COLOR_HASH_CODE = jsonObject_ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_CODE_SHADES);
                Constants.COLOR_SHADE_ONE = jsonObject_ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_ONE);
                Constants.COLOR_SHADE_TWO = jsonObject_ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_TWO);
                Constants.COLOR_SHADE_THREE = jsonObject_ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_THREE);
                Constants.COLOR_SHADE_FOUR = jsonObject_ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_FOUR);
                Constants.COLOR_SHADE_FIVE = jsonObject_ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_FIVE);
                Constants.COLOR_SHADE_SIX = jsonObject_ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_SIX);

                System.out.println("ColorHashCode:::" + dataObject.getString(Constants.KEY_THEME_COLOR_THEME_NAME));


                editor.putString("Shade_1", jsonObject_ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_ONE));
                editor.putString("Shade_2", jsonObject_ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_TWO));
                editor.putString("Shade_3", jsonObject_ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_THREE));
                editor.putString("Shade_4", jsonObject_ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_FOUR));
                editor.putString("Shade_5", jsonObject_ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_FIVE));
                editor.putString("Shade_6", jsonObject_ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_SHADE_SIX));
                editor.putString("Hash_Code", jsonObject_ThemeColorShades.getString(Constants.KEY_THEME_COLOR_HASH_CODE_SHADES));
                editor.putString("Global_Font", dataObject.getString(Constants.KEY_THEME_FONT_NAME));

                editor.apply();

                System.out.println("FontNameNLogAct:::" + dataObject.getString(Constants.KEY_THEME_FONT_NAME));

                colorTheme = spcl_universalFunctions.globalTheme();


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Festive theme handler. It creates its own editor from sharedPreferences instead of using the
     * one from onLoggedIn. On IsSuccessful, it stores the base-64 image and the theme name in both
     * Constants and preferences. A missing key is printed, and the response is logged after the
     * try in either case.
     */
    @Override
    public void getFestiveThemeData(JSONObject festive_colorThemeRes) {


        try {
            editor = sharedPreferences.edit();

            if (festive_colorThemeRes.getBoolean("IsSuccessful")) {
                JSONObject dataObject = festive_colorThemeRes.getJSONObject("Data");

                Constants.FESTIVE_ID = dataObject.getString(Constants.FESTIVE_KEY_ID);
                Constants.FESTIVE_THEME_NAME = dataObject.getString(Constants.FESTIVE_KEY_THEME_NAME);
                Constants.FESTIVE_IS_ACTIVE = dataObject.getString(Constants.FESTIVE_KEY_IS_ACTIVE);
                Constants.FESTIVE_IS_SYSTEM = dataObject.getString(Constants.FESTIVE_KEY_IS_SYSTEM);
                Constants.FESTIVE_BASE_64_IMAGE_STRING = dataObject.getString(Constants.FESTIVE_KEY_BASE_64_IMAGE_STRING);

                editor.putString("Festive_Image", dataObject.getString(Constants.FESTIVE_KEY_BASE_64_IMAGE_STRING));
                editor.putString("Festive_Theme_Name", dataObject.getString(Constants.FESTIVE_KEY_THEME_NAME));
                System.out.println("Festive_Image: " + dataObject.getString(Constants.FESTIVE_KEY_BASE_64_IMAGE_STRING));
                System.out.println("Festive_Theme_Name: " + dataObject.getString(Constants.FESTIVE_KEY_THEME_NAME));

                editor.apply();


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("festive_theme_data_login: " + festive_colorThemeRes.toString());

    }

    /**
     * Sends the regular and festive theme requests one after the other, with this as listener.
     * Their answers arrive in getThemeData and getFestiveThemeData in an order this code does not
     * fix. Any exception while starting them is printed.
     */
    public void getColorTheme() {
        try {
            new ColorThemeAsync().getColorTheme(context, this);
            new ColorThemeAsync().get_festive_theme_data(context, this);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
