/*
 * Drives sign-in on this device. onClick checks connectivity, a non-empty username and password,
 * and an email-shaped username. It then either calls the login service directly or, when
 * SharedPreferences already holds a different EMAIL_ID, asks for confirmation first through a
 * dialog. callToLoginAPI encodes both credentials with MyCrypter and hands them to LoginAsync,
 * with this activity as the OnLoggedIn callback. On success, onLoggedIn wipes local files, the
 * database and preferences if the account changed, then writes session, role, department and menu
 * flags to preferences and static Constants before opening AppBaseActivity.
 */
package zenvario.spcl.mobileapp.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.rey.material.widget.Button;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.login.LoginAsync;
import zenvario.spcl.mobileapp.interfaces.OnLoggedIn;
import zenvario.spcl.mobileapp.model.LoginModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.MyCrypter;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is for The user login process
 * with username and password. For Username
 * (EmailID) we use android Patterns email
 * validation.
 *
 * The User login is on the basis of
 * organization defined role. Thus it decides
 * the visibility of dashboard and menu options.
 **/

public class SPCL_LoginActivity extends AppCompatActivity implements View.OnClickListener, OnLoggedIn {

    private ShowHidePasswordEditText editTextPassword;
    private EditText editTextUsername;
    private CheckBox checkboxRemember;
    private Button btnLogin;
    /**
     * Holds the activity itself and is used wherever a Context is needed, including toasts,
     * dialogs and the loader.
     */
    private Context context = this;
    /**
     * Opened in onCreate, so onCreate must run before onClick or onLoggedIn reads it.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Created in onLoggedIn only on a successful login. Every session key goes through it and is
     * flushed by the apply near the end of that branch.
     */
    private SharedPreferences.Editor editor;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Set to true in onLoggedIn when a RoleAuthorizationsForSpace entry is named HSE (safetyUser)
     * or Quality (qualityUser). These fields are only ever set to true in this class, and they
     * decide which department keys get written.
     */
    private boolean safetyUser;
    private boolean qualityUser;
    /**
     * Used by callToLoginAPI to encode the username and password before they are placed in the
     * LoginModel.
     */
    private MyCrypter myCrypter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout must be set before the findViewById calls below, or those lookups return
        // null.
        setContentView(R.layout.spscpl_login_screen);
        sharedPreferences = getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        myCrypter = new MyCrypter();


        Log.d("ffdsf", "kjjjjjj==ff==");
        btnLogin = findViewById(R.id.login_button);
        checkboxRemember = findViewById(R.id.checkbox_Remember);
        editTextPassword = findViewById(R.id.editText_UserPassword);
        // The view is cast to CustomEditText, so the layout must declare that widget under this
        // id, or the cast throws ClassCastException.
        editTextUsername = (CustomEditText) findViewById(R.id.editText_UserName);
        // Only the login button gets this listener, and the switch in onClick handles only its id.
        btnLogin.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.login_button:
                // Reset on every tap of the button, even when a later check fails.
                Constants.isLogout = false;
                // Checks run in this order: connectivity, non-empty username, non-empty password,
                // email format. The first failure shows its toast and stops, so an empty username
                // with no network shows only the no-connection message.
                if (Connectivity.isConnected(context)) {
                    /*
                     * Validate the entered credentials
                     * before calling the login API.
                     **/

                    if (!editTextUsername.getText().toString().trim().isEmpty()) {
                        if (!editTextPassword.getText().toString().trim().isEmpty()) {
                            if (isValidEmail(editTextUsername.getText().toString().trim())) {

                                /*
                                 * If a different user has logged in before
                                 * on this device, warn before continuing.
                                 **/

                                if (!sharedPreferences.getString("EMAIL_ID", "").isEmpty() && !sharedPreferences.getString("EMAIL_ID", "").equalsIgnoreCase("") && !sharedPreferences.getString("EMAIL_ID", "").equalsIgnoreCase(null)) {
                                    if (sharedPreferences.getString("EMAIL_ID", "").equalsIgnoreCase(editTextUsername.getText().toString().trim())) {
                                        System.out.println("==================================== Login with Same User===================================");
                                        // The loader shown here is dismissed only in onLoggedIn.
                                        spcl_universalFunctions.showSpaceLoader(context);
                                        callToLoginAPI();


                                    } else {
                                        System.out.println("==================================== Login with Other User===================================");
                                        // No loader and no API call happen here;
                                        // callToWarningDialog starts both only if the user
                                        // confirms.
                                        callToWarningDialog();
                                    }
                                } else {
                                    // A missing EMAIL_ID key reads as the empty default, so it is
                                    // treated as the first login on this device.
                                    System.out.println("==================================== First Time Login ===================================");
                                    spcl_universalFunctions.showSpaceLoader(context);
                                    callToLoginAPI();

                                }
                            } else {
                                new GlobalToast().showToastMessage(context, getResources().getString(R.string.login_valid_email_address_error_msg));
                            }
                        } else {
                            new GlobalToast().showToastMessage(context, getResources().getString(R.string.login_password_error_msg));
                        }
                    } else {
                        new GlobalToast().showToastMessage(context, getResources().getString(R.string.login_user_name_error_msg));
                    }
                } else {
                    new GlobalToast().showToastMessage(context, getResources().getString(R.string.no_internet_connection_msg));
                }
        }

    }


    /*
     * This method is for Call Login API for
     * Space cloud project.
     **/
    private void callToLoginAPI() {
        // Builds the request and starts the login call. Its result comes back only through
        // onLoggedIn.
        LoginModel loginModel = new LoginModel();
        try {
            // Both values are trimmed and encoded with the same key. If MyCrypter throws either of
            // the caught exceptions, LoginAsync is not called.
            loginModel.setEmailID(myCrypter.encode(this, "CHANGE_ME_KEY_16", editTextUsername.getText().toString().trim()));
            loginModel.setPassword(myCrypter.encode(this, "CHANGE_ME_KEY_16", editTextPassword.getText().toString().trim()));
            // Version and OS are fixed strings sent with every request.
            loginModel.setVersionName("90");
            loginModel.setOsName("Android");

            Log.d("loginRequest", "callToLoginAPI: " + loginModel.getEmailID());

            // Passes this activity as the OnLoggedIn listener.
            new LoginAsync().loginAPI(context, loginModel, this);
        } catch (MyCrypter.NoPassGivenException e) {
            e.printStackTrace();
        } catch (MyCrypter.NoTextGivenException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLoggedIn(boolean status, String message) {
        // Dismisses the loader that onClick or the warning dialog showed before callToLoginAPI.
        spcl_universalFunctions.disposeGenericProgressDialog();

        try {
            // message is parsed as JSON whether status is true or false. If it is not valid JSON,
            // the JSONException is caught at the end and no toast is shown.
            JSONObject jsonObject = new JSONObject(message);
            // The server's Message text is shown for both success and failure.
            new GlobalToast().showToastMessage(context, jsonObject.getString("Message"));



            if (status) {

                editor = sharedPreferences.edit();


                if (!sharedPreferences.getString("EMAIL_ID", "").isEmpty() && !sharedPreferences.getString("EMAIL_ID", "").equalsIgnoreCase("") && !sharedPreferences.getString("EMAIL_ID", "").equalsIgnoreCase(null)) {
                    // When the new account differs from the stored EMAIL_ID, upload files, the
                    // application database and every preference are removed before the new session
                    // is written.
                    if (!sharedPreferences.getString("EMAIL_ID", "").equalsIgnoreCase(editTextUsername.getText().toString().trim())) {
                        clearAllFiles();
                        // settings1 opens the same preference file as sharedPreferences.
                        SharedPreferences settings1 = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                        ((SPCL_Application) getApplicationContext()).clearDatabase();
                        SharedPreferences.Editor editor1 = settings1.edit();
                        editor1.clear();
                        // commit is synchronous, so the file is already empty before the puts on
                        // editor are applied below.
                        editor1.commit();
                    }
                } else {
                    // On a first login on the device, lastSyncTime starts as an empty string.
                    editor.putString("lastSyncTime", "");
                    editor.commit();

                }
// Data holds the session. Any missing key here makes getString throw, which skips the apply and
// the navigation below.
JSONObject Dataobject = jsonObject.getJSONObject("Data");
                // The token is kept both in static Constants.authToken for this process and under
                // TOKEN for later launches.
                Constants.authToken=Dataobject.getString("AuthToken");
                editor.putString("TOKEN", Dataobject.getString("AuthToken"));
                // EMAIL_ID comes from the server's UserName. It is the value the next login
                // compares the typed username against.
                editor.putString("EMAIL_ID", Dataobject.getString("UserName"));
                editor.putString("USERID", Dataobject.getString("UserId"));
                editor.putString("ROLEID", Dataobject.getString("RoleId"));
                editor.putString("USERNAME", Dataobject.getString("UserName"));
                editor.putString("FIRSTNAME", Dataobject.getString("FirstName"));
                editor.putString("LASTNAME", Dataobject.getString("LastName"));
                editor.putString("ROLENAME", Dataobject.getString("RoleName"));


                System.out.println("TOKEN after login :- " + Dataobject.getString("AuthToken"));



                /*
                 * If user have only space role:- ADDITIONAL_ROLES
                 **/

                if (Dataobject.has("RoleAuthorizationsForYourSpace")) {
                    // Stored as the JSON text of the array, and written only when the key is
                    // present.
                    editor.putString("yourspace", Dataobject.getJSONArray("RoleAuthorizationsForYourSpace").toString());

                }

                /*
                 * This is for check user is safety and/or quality user
                 **/

                String quality = "";
                String safety = "";
                // Each entry's MenuDisplayName is matched without regard to case. Quality sets the
                // quality flags and HSE sets the safety flags, and each matched name is kept for
                // the department lookup below. For example, entries Quality and HSE set both
                // flags, with quality = "Quality" and safety = "HSE".
                JSONArray rolesArray = Dataobject.getJSONArray("RoleAuthorizationsForSpace");
                int length = rolesArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject roleObject = rolesArray.getJSONObject(i);
                    if (roleObject.getString("MenuDisplayName").equalsIgnoreCase("Quality")) {
                        System.out.println("===================================== Check Quality User ============================================");
                        quality = roleObject.getString("MenuDisplayName");
                        System.out.println("QUALITY MENU NAME :- " + quality);
                        qualityUser = true;
                        Constants.QUALITY_USER = true;
                        editor.putBoolean("QUALITY_USER", true);
                    }

                    if (roleObject.getString("MenuDisplayName").equalsIgnoreCase("HSE")) {
                        System.out.println("===================================== Check Safety User ============================================");
                        safety = roleObject.getString("MenuDisplayName");
                        System.out.println("SAFETY MENU NAME :- " + safety);
                        safetyUser = true;
                        Constants.SAFETY_USER = true;
                        editor.putBoolean("SAFETY_USER", true);

                    }

                }


                /*
                 * For get primary role from UserRoles Array
                 **/
                JSONObject object1 = Dataobject.getJSONObject("UserPermission");
                JSONArray userRoleArray = object1.getJSONArray("UserRoles");
                for (int i = 0; i < userRoleArray.length(); i++) {

                    // Only roles flagged IsPrimaryRole are read, and for each of them only the
                    // first UserRoleDepartments entry is used.
                    if (userRoleArray.getJSONObject(i).getBoolean("IsPrimaryRole")) {

                        JSONArray userRoleDepartmentArray = userRoleArray.getJSONObject(i).getJSONArray("UserRoleDepartments");
                        // getJSONObject(0) throws JSONException on an empty array, which ends the
                        // method before anything is applied.
                        JSONObject userRoleDepartmentObject = userRoleDepartmentArray.getJSONObject(0);
                        JSONArray departArray = userRoleDepartmentObject.getJSONArray("Department");
                        for (int j = 0; j < departArray.length(); j++) {

                            // With both roles, the whole department list is scanned without a
                            // break. A department named like safety fills DEPTID and DEPTNAME; one
                            // named like quality fills the quality keys and
                            // Constants.DEPARTMENT_ID and DEPARTMENT_NAME.
                            if (safetyUser && qualityUser) {
                                if (safety.equalsIgnoreCase(departArray.getJSONObject(j).getString("DepartmentName"))) {
                                    editor.putString("DEPTID", departArray.getJSONObject(j).getString("DepartmentId"));
                                    editor.putString("DEPTNAME", departArray.getJSONObject(j).getString("DepartmentName"));
                                } // it is Safety User
                                if (quality.equalsIgnoreCase(departArray.getJSONObject(j).getString("DepartmentName"))) {
                                    editor.putString("QUALITY_DEPT_ID", departArray.getJSONObject(j).getString("DepartmentId"));
                                    editor.putString("QUALITY_DEPT_NAME", departArray.getJSONObject(j).getString("DepartmentName"));
                                    Constants.DEPARTMENT_ID = departArray.getJSONObject(j).getString("DepartmentId");
                                    Constants.DEPARTMENT_NAME = departArray.getJSONObject(j).getString("DepartmentName");
                                }// it is Quality User
                            } else {
                                // With a single role, the first matching department is stored, the
                                // other role's keys are set to empty strings, and the loop breaks.
                                if (safetyUser) {

                                    // For a safety-only user with departments [Quality, HSE]: j=0
                                    // does not match; j=1 writes DEPTID and DEPTNAME for HSE,
                                    // blanks the quality keys and breaks.
                                    if (safety.equalsIgnoreCase(departArray.getJSONObject(j).getString("DepartmentName"))) {
                                        editor.putString("DEPTID", departArray.getJSONObject(j).getString("DepartmentId"));
                                        editor.putString("DEPTNAME", departArray.getJSONObject(j).getString("DepartmentName"));
                                        editor.putString("QUALITY_DEPT_ID", "");
                                        editor.putString("QUALITY_DEPT_NAME", "");
                                        Constants.DEPARTMENT_ID = "";
                                        Constants.DEPARTMENT_NAME = "";
                                        break;

                                    }

                                } else if (qualityUser) {
                                    if (quality.equalsIgnoreCase(departArray.getJSONObject(j).getString("DepartmentName"))) {
                                        editor.putString("DEPTID", "");
                                        editor.putString("DEPTNAME", "");
                                        editor.putString("QUALITY_DEPT_ID", departArray.getJSONObject(j).getString("DepartmentId"));
                                        editor.putString("QUALITY_DEPT_NAME", departArray.getJSONObject(j).getString("DepartmentName"));
                                        Constants.DEPARTMENT_ID = departArray.getJSONObject(j).getString("DepartmentId");
                                        Constants.DEPARTMENT_NAME = departArray.getJSONObject(j).getString("DepartmentName");
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }


                /*
                 * Quality Authorization
                 * */

                if (Dataobject.has("RoleAuthorizationsForQuality") && !Dataobject.isNull("RoleAuthorizationsForQuality")) {
                    JSONArray userQualityAuthorizationArray = Dataobject.getJSONArray("RoleAuthorizationsForQuality");
                    // Each recognised MenuDisplayName turns on one Quality_ flag. A missing, null
                    // or unrecognised name sets nothing, and these flags are only ever set to true
                    // here.
                    for (int j = 0; j < userQualityAuthorizationArray.length(); j++) {

                        JSONObject userDetailObject = userQualityAuthorizationArray.getJSONObject(j);
                        if (userDetailObject.has("MenuDisplayName") && !userDetailObject.isNull("MenuDisplayName")) {

                            if (userDetailObject.getString("MenuDisplayName").equalsIgnoreCase("Dashboard")) {
                                editor.putBoolean("Quality_Dashboard", true);
                            } else if (userDetailObject.getString("MenuDisplayName").equalsIgnoreCase("Inspection")) {
                                editor.putBoolean("Quality_Inspection", true);
                            } else if (userDetailObject.getString("MenuDisplayName").equalsIgnoreCase("Hand skill Training")) {
                                editor.putBoolean("Quality_TrainingVideos", true);
                            } else if (userDetailObject.getString("MenuDisplayName").equalsIgnoreCase("Checklist")) {
                                editor.putBoolean("Quality_Checklist", true);
                            } else if (userDetailObject.getString("MenuDisplayName").equalsIgnoreCase("Dashboard")) {
                                editor.putBoolean("Quality_Dashboard", true);
                            }
                        }
                    }
                }


                /*
                 * Safety Authorization
                 **/

                if (Dataobject.has("RoleAuthorizationsForSafety") && !Dataobject.isNull("RoleAuthorizationsForSafety")) {
                    // Same scheme for the safety menus, turning on Safety_ flags from
                    // RoleAuthorizationsForSafety.
                    JSONArray userSafetyAuthorizationArray = Dataobject.getJSONArray("RoleAuthorizationsForSafety");
                    for (int j = 0; j < userSafetyAuthorizationArray.length(); j++) {

                        JSONObject userDetailObject = userSafetyAuthorizationArray.getJSONObject(j);
                        if (userDetailObject.has("MenuDisplayName") && !userDetailObject.isNull("MenuDisplayName")) {
                            if (userDetailObject.getString("MenuDisplayName").equalsIgnoreCase("Dashboard")) {

                                editor.putBoolean("Safety_Dashboard", true);

                            } else if (userDetailObject.getString("MenuDisplayName").equalsIgnoreCase("Inspection")) {
                                editor.putBoolean("Safety_Inspection", true);

                            } else if (userDetailObject.getString("MenuDisplayName").equalsIgnoreCase("Work Permit")) {
                                editor.putBoolean("Safety_WorkPermit", true);

                            } else if (userDetailObject.getString("MenuDisplayName").equalsIgnoreCase("Checklist")) {
                                editor.putBoolean("Safety_Checklist", true);

                            } else if (userDetailObject.getString("MenuDisplayName").equalsIgnoreCase("Incident Reporting")) {
                                editor.putBoolean("Safety_IncidentReporting", true);


                            } else if (userDetailObject.getString("MenuDisplayName").equalsIgnoreCase("Dashboard")) {
                                editor.putBoolean("Safety_Dashboard", true);

                            }
                        }
                    }
                }


                // The splash screen skips login only when this flag and a non-empty USERID are
                // both stored.
                editor.putBoolean("IS_FIRST_TIME_LOGIN", true);

                // apply writes to disk asynchronously. The Constants fields set below live only in
                // memory for this process.
                editor.apply();


                Constants.USER_ID = Dataobject.getString("UserId");
                Constants.ROLE_ID = Dataobject.getString("RoleId");
                Intent loginIntent = new Intent(this, AppBaseActivity.class);
                startActivity(loginIntent);
                // finish removes this screen, so pressing Back from AppBaseActivity does not
                // return to the login form.
                finish();
            }


        } catch (JSONException e) {
            // On any JSON error, the user stays on this screen with the loader already dismissed
            // and no navigation.
            e.printStackTrace();
        }

    }

    /*
     * This method is validating email address.
     **/
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }


    /*
     * This is the Pop up Dialog box warning
     * before login with another user
     **/

    private void callToWarningDialog() {
        // Shown only when a different account was last signed in. The positive button then does
        // what onClick does for the same user: show the loader and call the API.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.login_warning_dialog_message)).setTitle("Warning");
        builder.setPositiveButton(context.getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // if you press YES the login API will be called
                spcl_universalFunctions.showSpaceLoader(context);
                callToLoginAPI();
            }
        });
        // The negative button only dismisses the dialog, leaving the typed fields as they are.
        builder.setNegativeButton(context.getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                /*
                 * User press No, It will dismiss the
                 * dialog.
                 **/

                dialog.dismiss();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Deletes each direct entry of SPACE/Upload under external storage. listFiles returns null
     * when the folder is absent or unreadable, and then nothing is deleted. File.delete does not
     * recurse, so a subfolder is removed only if it is empty.
     */
    private void clearAllFiles() {

        File files;
        File sperulFolderImageDirectory = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "SPACE" + File.separator + "Upload" + File.separator);
        if (sperulFolderImageDirectory.listFiles() != null) {
            System.out.println("Number of Files:- " + sperulFolderImageDirectory.listFiles().length);
            System.out.println("=============================== Delete Files ======================================");

            files = sperulFolderImageDirectory;
            for (File f : files.listFiles())
                f.delete();

        }
    }


}
