/*
 * Runs the sign-in screen. On start it goes straight to the landing screen when the stored login
 * flag is "true"; otherwise it wires the email and employee-ID fields to a login button. A valid
 * click sends a login request. A 200 status stores the auth token, the login flag and the user ID
 * in SharedConfig, then chains into a DMS token request. That request's success stores its token,
 * issue time and expiry time and opens the landing screen. Every result arrives asynchronously
 * through Retrofit's enqueue, and each callback of login and addFCMToken hides the loader it
 * showed.
 */
package com.example.sparkapplication.sparkapplication.Accounts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.sparkapplication.sparkapplication.DMS.Request.DmsTokenRequest;
import com.example.sparkapplication.sparkapplication.DMS.Request.DmsTokenResponse;
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.LandingPage.LandingActivity;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.Request1;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBaseModel;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBooleanBaseModel;
import com.example.sparkapplication.sparkapplication.retrofit.WebService;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.talvotix.kms.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    Button btnlogin;
    /**
     * The click handler fills these, and the token calls read them later, so they keep the typed
     * values after the text fields are cleared.
     */
    String emailId, employeeId;
    EditText idEdtEmailId, idEdtEmployeeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // The check is case-insensitive, so a stored "TRUE" also skips the form, while any other
        // string such as "false" shows it.
        if (SharedConfig.getInstance(LoginActivity.this).getIsLogin().equalsIgnoreCase("true")) {
            Intent intent = new Intent(this, LandingActivity.class);
            startActivity(intent);
            // finishAffinity closes this activity and those below it in the task, so pressing Back
            // on the landing screen does not come back here.
            finishAffinity();
        } else {

            // init must run before clickOnLoginBtn because the listener is attached to the
            // btnlogin found there; on the logged-in path neither runs.
            init();
            clickOnLoginBtn();
        }
    }

    public void init() {

        btnlogin = findViewById(R.id.btnlogin);
        idEdtEmailId = findViewById(R.id.idEdtEmailId);
        idEdtEmployeeId = findViewById(R.id.idEdtEmployeeId);
    }


    void clickOnLoginBtn() {
        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emailId = idEdtEmailId.getText().toString();
                employeeId = idEdtEmployeeId.getText().toString();

                // Email is checked first, so with both fields empty only the email prompt appears;
                // whitespace-only input is not empty and passes.
                if (TextUtils.isEmpty(emailId)) {
                    showToast("Please enter EmailId");
                } else if (TextUtils.isEmpty(employeeId)) {
                    showToast("Please enter EmployeeId");
                }
                else {
                    // login reads both fields synchronously before the next two lines clear them;
                    // only the network reply comes back later.
                    login();
                    idEdtEmailId.setText("");
                    idEdtEmployeeId.setText("");
                }
            }
        });
    }

    public void login() {
        // When offline, no request is built and only the no-internet toast is shown.
        if (NetworkUtils.isNetworkConnected(this)) {
            showLoading();
            LoginRequest request = new LoginRequest();
            request.setEmail(idEdtEmailId.getText().toString());
            request.setEmployeeId(idEdtEmployeeId.getText().toString());

            Call<ResponseBaseModel<LoginResponse>> call = Request.create().userLogin(request);


            call.enqueue(new Callback<ResponseBaseModel<LoginResponse>>() {
                @Override
                public void onResponse(Call<ResponseBaseModel<LoginResponse>> call, Response<ResponseBaseModel<LoginResponse>> response) {

                    try {

                        // String.valueOf turns a code of 200 into "200", which matches; a code
                        // such as 401 becomes "401" and takes the else branch.
                        if (String.valueOf(response.body().getStatus_code()).equals("200")) {

                            SharedConfig.getInstance(LoginActivity.this).setAuthToken(response.body().getData().getAuthToken());
                            SharedConfig.getInstance(LoginActivity.this).setIsLogin("true");
                            SharedConfig.getInstance(LoginActivity.this).setUserId(String.valueOf(response.body().getData().getUserId()));
                            hideLoading();
                            // This passes the emailId field captured at click time, because the
                            // text fields were already cleared after login() was called.
                            getDMSToken(emailId, response.body().getData().getUserId());
                        } else {
                            hideLoading();
                            Log.d("RESPONSE BODY-ERROR", response.body().getMessage());
                            showToast(response.body().getMessage());
                        }
                    } catch (Exception e) {
                        hideLoading();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBaseModel<LoginResponse>> call, Throwable t) {
                    hideLoading();
                }
            });
        } else {
            showToast(getString(R.string.no_internet_message));
        }
    }

    /**
     * Fetches the Firebase messaging token asynchronously and logs it on success; the catch covers
     * only exceptions thrown while starting the request, not a failed task.
     */
    private void sendFCMToken(String authToken, String tokenId) {
        try {
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(new OnSuccessListener<String>() {
                        @Override
                        public void onSuccess(String s) {
                            String refreshToken = s;
                            Log.d("TOKEN", refreshToken);
                        }
                    });
        } catch (Exception e) {
            Log.d("TAG", "Failed to complete token refresh", e);
        }
    }

    /**
     * Sends the token ID and user ID with the given auth token. On status 200 it starts the DMS
     * token request for the clicked email and also opens the landing screen at once.
     */
    public void addFCMToken(String authToken, String tokenId, int userID) {
        if (NetworkUtils.isNetworkConnected(this)) {
            showLoading();
            AddFCMTokenRequest request = new AddFCMTokenRequest();
            request.setTokenId(tokenId);
            request.setUserId(userID);
            Log.d("ADD TOKEN", tokenId);

            Call<ResponseBooleanBaseModel> call = Request.create().addFCMToken(authToken, request);


            call.enqueue(new Callback<ResponseBooleanBaseModel>() {
                @Override
                public void onResponse(Call<ResponseBooleanBaseModel> call, Response<ResponseBooleanBaseModel> response) {

                    try {

                        if (String.valueOf(response.body().getStatusCode()).equals("200")) {
                            hideLoading();
                            // The landing screen opens without waiting for this call; if it
                            // succeeds later, its own callback opens landing again.
                            getDMSToken(emailId, userID);
                            Intent landing = new Intent(LoginActivity.this, LandingActivity.class);
                            startActivity(landing);
                            finishAffinity();
                        } else {
                            hideLoading();
                            showToast(response.body().getMessage());
                        }
                    } catch (Exception e) {
                        hideLoading();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBooleanBaseModel> call, Throwable t) {
                    hideLoading();
                }
            });
        } else {
            showToast(getString(R.string.no_internet_message));
        }
    }

    /**
     * Nests the user ID and email in a UserDetails object and posts it to a second service, built
     * here with its own base URL instead of through Request.
     */
    private void getDMSToken(String emailId, int userId) {

        if (NetworkUtils.isNetworkConnected(this)) {
            DmsTokenRequest request = new DmsTokenRequest();
            DmsTokenRequest.UserDetails details = new DmsTokenRequest.UserDetails();
            details.setUserId(userId);
            details.setEmail(emailId);
            request.setUserDetails(details);


            WebService apiService = Request1.create(WebService.class, "https://portal.example/api/SPARK/");

            Call<DmsTokenResponse> call = apiService.getDMSToken(request);


            call.enqueue(new Callback<DmsTokenResponse>() {
                @Override
                public void onResponse(Call<DmsTokenResponse> call, Response<DmsTokenResponse> response) {
                    // With no body, the user stays on this screen; the caller has already hidden
                    // the loader.
                    if (response.body() == null) {
                        return;
                    }
                    SharedConfig.getInstance(LoginActivity.this).setDMSToken(response.body().getData().getAuthToken());
                    // This overwrites the auth token that login stored with the DMS token, so
                    // later reads of the auth token return this value.
                    SharedConfig.getInstance(LoginActivity.this).setAuthToken(response.body().getData().getAuthToken());
                    SharedConfig.getInstance(LoginActivity.this).setIssuedon(response.body().getData().getIssuedOn());
                    SharedConfig.getInstance(LoginActivity.this).setExpiredon(response.body().getData().getExpiresOn());

                    Intent landing = new Intent(LoginActivity.this, LandingActivity.class);
                    startActivity(landing);
                    finishAffinity();
                }

                // A network failure is ignored, leaving the user on the login screen with no
                // message.
                @Override
                public void onFailure(Call<DmsTokenResponse> call, Throwable t) {

                }
            });
        } else {
            showToast(getString(R.string.no_internet_message));
        }
    }


    @Override
    public void onBackPressed()
    {
        // Both inputs are cleared after the default back handling has run.
        super.onBackPressed();
        idEdtEmailId.setText("");
        idEdtEmployeeId.setText("");

    }


}
