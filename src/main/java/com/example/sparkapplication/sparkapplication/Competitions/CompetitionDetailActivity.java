/*
 * Shows one competition. A WebView loads the competition's page for the current user, and once
 * that page finishes, a Retrofit call fetches the competition's results into a RecyclerView.
 * Control runs from onCreate to LoadWebViewData, which posts the page load, and then the WebView
 * client's onPageFinished starts loadCommentResultData. The content id from the launching intent
 * and the user id from SharedConfig are read once in onCreate and shared by the page URL and the
 * results request.
 */
package com.example.sparkapplication.sparkapplication.Competitions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.EncryptionHelper;
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Notification.NotificationActivity;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.talvotix.kms.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompetitionDetailActivity extends BaseActivity {
     /**
      * Assigned in onCreate and stays null if onCreate fails before findViewById, which onResume
      * guards against.
      */
     WebView webView;
     int contentId,userId;
    private static final String TAG = "CompetitionDetailActivi";
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_competition_detail);
            initToolbar("Competitions");

            Intent intent = getIntent();
            // The stored user id is a string, so a non-numeric value makes parseInt throw, and the
            // catch below then skips the rest of setup.
            userId = Integer.parseInt(SharedConfig.getInstance(this).getUserId());
            // Put there by CompetitionsAdapter's click handler, and a missing extra yields 0.
            contentId = intent.getIntExtra("id",0);
            ImageView ivNotification = findViewById(R.id.ivNotification);
            ImageView ivLeftArrowIcon = findViewById(R.id.ivLeftArrowIcon);
            webView = findViewById(R.id.webview1);
            recyclerView =  findViewById(R.id.recyclerView);
            ivNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(CompetitionDetailActivity.this, NotificationActivity.class);
                    startActivity(intent1);
                }
            });

            ivLeftArrowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // The adapter is attached only later, when results arrive in loadCommentResultData.
            recyclerView.setLayoutManager(new LinearLayoutManager(CompetitionDetailActivity.this));

            LoadWebViewData();
        }catch (Exception exception){
            Log.e(TAG, exception.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WebView timers are process-wide, so resuming them here restarts JavaScript timers for
        // every WebView if they were paused.
        if (webView != null)
            webView.resumeTimers();
    }

    void LoadWebViewData()
    {
        // Script and DOM storage are enabled for the page, file access and access from file URLs
        // are switched off, mixed content runs in compatibility mode, and a fixed desktop browser
        // user-agent string replaces the WebView default.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDomStorageEnabled(true);
        // This client drives the loading indicator and starts the results request when the page
        // finishes.
        webView.setWebViewClient(new MyWebViewCLient());
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
       webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36");
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        webView.setBackgroundColor(getResources().getColor(R.color.transparent));

        // Load the page shortly after the view is set up
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Any exception from EncryptionHelper.encrypt while building this log line is
                // rethrown unchecked, which ends the runnable before loadUrl runs.
                try {
                    Log.e("URL_WEBVIEW","https://portal.example/Action/ReadMoreMobile?articleId="+EncryptionHelper.encrypt(String.valueOf(contentId))+"&userId="+EncryptionHelper.encrypt(String.valueOf(userId)));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // The page is addressed by the plain ids plus displayFor=InApp, so for contentId
                // 12 and userId 5 the query is ID=12&UserID=5&displayFor=InApp.
                webView.loadUrl("https://portal.example/Action/ReadMoreMobile?ID="+contentId+"&UserID="+userId+"&displayFor=InApp");
            }
        }, 120);
    }
    /**
     * Fetches the competition's results and shows them in recyclerView; isLoading decides whether
     * the shared loading indicator is shown and hidden around the call, and MyWebViewCLient passes
     * true.
     */
    public void loadCommentResultData(boolean isLoading)
    {
        try {
            // When offline, a toast is shown, the list is hidden and no request is made.
            if(!NetworkUtils.isNetworkConnected(this))
            {
                showToast(getResources().getString(R.string.no_internet_message));
                recyclerView.setVisibility(View.GONE);
            }
            else {
                try {

                    if(isLoading)
                        showLoading();

                    RequestCompetitionResult requestCompetitionResult = new RequestCompetitionResult();
                    requestCompetitionResult.setId(contentId);
                    Request.create().CompetitonResultList(SharedConfig.getInstance(this).getAuthToken(),requestCompetitionResult).enqueue(new Callback<ResponseListBaseModel<ResponseCompetitionResult>>() {
                        @Override
                        public void onResponse(Call<ResponseListBaseModel<ResponseCompetitionResult>> call, Response<ResponseListBaseModel<ResponseCompetitionResult>> response) {
                            if(isLoading)
                                hideLoading();

                            // An HTTP error status skips this whole block and leaves the list as
                            // it was.
                            if(response.isSuccessful()) {
                                if (response.body() != null) {
                                    // The body's own status_code must also be 200, because HTTP
                                    // success alone does not show results.
                                    if (response.body().getStatus_code() == 200) {
                                        if (response.body().getData() != null) {
                                            // A fresh adapter is built on each response, so 3
                                            // results show 3 rows while 0 results hide the list.
                                            if(response.body().getData().size()>0) {
                                                recyclerView.setVisibility(View.VISIBLE);
                                                CompetitionsResultAdapter competitionsResultAdapter = new CompetitionsResultAdapter(response.body().getData(),CompetitionDetailActivity.this);
                                                recyclerView.setAdapter(competitionsResultAdapter);
                                            }
                                            else
                                            {
                                                recyclerView.setVisibility(View.GONE);
                                            }
                                        } else {
                                            recyclerView.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // For any other status_code the list is hidden and the
                                        // server's message, if present, appears as a toast.
                                        recyclerView.setVisibility(View.GONE);
                                        if (response.body().getMessage() != null) {
                                            showToast(response.body().getMessage());
                                        }
                                    }
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseListBaseModel<ResponseCompetitionResult>> call, Throwable t) {
                            // Network failures only clear the indicator, and the list keeps its
                            // current visibility with no message shown.
                            if(isLoading)
                                hideLoading();
                        }
                    });
                } catch (Exception exception) {
                    // hideLoading runs here even when isLoading was false and no indicator was
                    // shown.
                    hideLoading();
                    Log.e("Error", exception.getMessage());
                }
            }
        }
        catch (Exception exception)
        {
            Log.e("Error", exception.getMessage());
        }
    }
    /**
     * Ties page loading to the activity's indicator and starts the results request once the page
     * is done.
     */
    class MyWebViewCLient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoading();
            // Each finished page load in this WebView starts a new results request and rebuilds
            // the adapter.
            loadCommentResultData(true);
        }
    }
}
