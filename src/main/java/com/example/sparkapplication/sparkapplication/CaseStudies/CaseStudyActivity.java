/*
 * Opens one article by id and runs its screen. onCreate works out the content id, content type and
 * creator from the intent, loads the article page into the web view, sets up the comment,
 * recommended and attachment lists, then starts loadDetails and loadComments(1) together. Each
 * user action first checks the connection, sends its request with the stored auth token, and on a
 * 200 status changes the shared lists or the like, comment and share fields, which showCounts
 * redraws. Adding a comment, liking and reporting also set the edit-article flag in SharedConfig.
 * A call that fails at network level changes nothing on screen.
 */
package com.example.sparkapplication.sparkapplication.CaseStudies;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.sparkapplication.sparkapplication.CaseStudies.Comment.CommentMultiTypeAdapter;
import com.example.sparkapplication.sparkapplication.CaseStudies.Request.AddCommentRequest;
import com.example.sparkapplication.sparkapplication.CaseStudies.Request.GetCommentRequest;
import com.example.sparkapplication.sparkapplication.CaseStudies.Request.RecommendedArticleRequest;
import com.example.sparkapplication.sparkapplication.CaseStudies.Request.ReplyCommentRequest;
import com.example.sparkapplication.sparkapplication.CaseStudies.Response.CommentReplyItem;
import com.example.sparkapplication.sparkapplication.CaseStudies.Response.DataItem;
import com.example.sparkapplication.sparkapplication.CaseStudies.Response.GetAttachments;
import com.example.sparkapplication.sparkapplication.CaseStudies.Response.GetCommentResponse;
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment.AuthorRequestClass;
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment.AuthorsDataClass;
import com.example.sparkapplication.sparkapplication.Helper.CommonUtils;
import com.example.sparkapplication.sparkapplication.Helper.DownloadDocument;
import com.example.sparkapplication.sparkapplication.Helper.EncryptionHelper;
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Home.FlagAdapter;
import com.example.sparkapplication.sparkapplication.Home.FlagResponse;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.KnowledgeResponse;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LandingPagesItem;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LikeRequestModel;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LikeResponseModel;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.knowlegeAdapter;
import com.example.sparkapplication.sparkapplication.Home.ReportFlagRequest;
import com.example.sparkapplication.sparkapplication.Home.ShareRequestClass;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBaseModel;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBooleanBaseModel;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.talvotix.kms.R;
import com.talvotix.kms.databinding.ActivityCaseStudyBinding;
import com.talvotix.kms.databinding.SharePopupLayoutBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads one article (case study, snippet, SP Social post, ...): the article page in a web view,
 * its like/comment/view/share counts, like, report and share, its attachments (downloaded from
 * the DMS), its comments with replies, and recommended articles.
 * Opened with String extras id, contenttypeId and createdby, or from a shared link with the
 * Parcelable extra "SharedData" (the link's Uri).
 */
public class CaseStudyActivity extends BaseActivity implements CommentMultiTypeAdapter.OnSubmitReplyComments {

    /**
     * Base of the in-app article page; onCreate appends the content id, the stored user id and
     * displayFor=InApp as query parameters.
     */
    private static final String ARTICLE_URL = "https://portal.example/Action/ReadMoreMobile";

    private ActivityCaseStudyBinding binding;
    /**
     * Each is read from the intent and is 0 when absent or not a number; showDetails may fill in
     * contentTypeId later.
     */
    private int contentId, contentTypeId, createdBy;
    /**
     * Last comment page shown. "Load more" asks for pageIndex + 1, and pageIndex only advances
     * once that page has arrived.
     */
    private int pageIndex = 1;
    /**
     * Shared by reference with commentAdapter; loadComments changes this list and then notifies
     * the adapter.
     */
    private final List<DataItem> comments = new ArrayList<>();
    private CommentMultiTypeAdapter commentAdapter;
    private final List<LandingPagesItem> recommended = new ArrayList<>();
    private knowlegeAdapter recommendedAdapter;
    /**
     * Filled by showDetails and read by AttachmentListAdapter, which holds no data of its own.
     */
    private final List<GetAttachments.GetAttachmentsItem> attachments = new ArrayList<>();
    /**
     * Local copies of the server's like state and counts. They are moved in place after each
     * action rather than by reloading the detail.
     */
    private boolean liked;
    private int likeCount, commentCount, shareCount;
    /**
     * The reason picked in the open report dialog; it is reset to null every time the dialog
     * opens.
     */
    private FlagResponse selectedFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCaseStudyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar("");
        findViewById(R.id.ivLeftArrowIcon).setOnClickListener(v -> finish());

        // A shared link wins over the String extras. It carries no creator, so createdBy falls
        // back to the stored user id, and contentTypeId stays 0 until the detail arrives.
        Uri shared = getIntent().getParcelableExtra("SharedData");
        if (shared != null) {
            contentId = idFromLink(shared);
            createdBy = parse(SharedConfig.getInstance(this).getUserId());
        } else {
            contentId = parse(getIntent().getStringExtra("id"));
            contentTypeId = parse(getIntent().getStringExtra("contenttypeId"));
            createdBy = parse(getIntent().getStringExtra("createdby"));
        }
        // Runs before either branch loads a page, so a link shown as a web page gets the same
        // settings.
        setupWebView();
        // 0 means no usable id: a missing extra, non-numeric text, or a link whose id can't be
        // read. The lists and listeners below are then never set up.
        if (contentId == 0) {
            // A link whose article can't be read in the app is shown as the web page it is.
            if (shared != null) {
                binding.webview1.loadUrl(shared.toString());
            }
            return;
        }
        // For content 42 and user 7 this loads the article page with
        // ?ID=42&UserID=7&displayFor=InApp.
        binding.webview1.loadUrl(ARTICLE_URL + "?ID=" + contentId + "&UserID=" + SharedConfig.getInstance(this).getUserId() + "&displayFor=InApp");

        commentAdapter = new CommentMultiTypeAdapter(comments, this, this);
        binding.commentRecycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.commentRecycleView.setNestedScrollingEnabled(false);
        binding.commentRecycleView.setAdapter(commentAdapter);

        binding.recycleViewRecommendedArticle.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleViewRecommendedArticle.setNestedScrollingEnabled(false);
        // A tap on a recommended article's like control calls likeRecommended with that item. The
        // position and view are not used.
        recommendedAdapter = new knowlegeAdapter(recommended, this, binding.recycleViewRecommendedArticle,
                (pos, item, view) -> likeRecommended(item));
        binding.recycleViewRecommendedArticle.setAdapter(recommendedAdapter);

        binding.rvAttachments.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAttachments.setNestedScrollingEnabled(false);
        // Created once here; showDetails reaches it again through getAdapter() to notify it.
        binding.rvAttachments.setAdapter(new AttachmentListAdapter());

        String image = SharedConfig.getInstance(this).getUserprofile();
        // A missing or empty profile image falls back to the default icon, and the same icon shows
        // while a URL loads.
        Glide.with(this).load(image == null || image.isEmpty() ? R.drawable.profile_icon : image)
                .placeholder(R.drawable.profile_icon).circleCrop().into(binding.NormalCommentLayout.ivProfile);
        binding.NormalCommentLayout.sendBtn.setOnClickListener(v -> addComment());
        // Asks for the page after the last one loaded. A failed or offline request does not move
        // pageIndex, so tapping again retries the same page.
        binding.txtLoadmorecomments.setOnClickListener(v -> loadComments(pageIndex + 1));
        binding.commentActionLayout.imgLikeIcon.setOnClickListener(v -> like());
        binding.commentActionLayout.imgCommentIcon.setOnClickListener(v -> binding.NormalCommentLayout.etComment.requestFocus());
        binding.commentActionLayout.imgFlagIcon1.setOnClickListener(v -> loadFlagList());
        binding.commentActionLayout.imgShareIcon1.setOnClickListener(v -> loadUserList());

        // The two requests fill separate parts of the screen, so it does not matter which one
        // answers first.
        loadDetails();
        loadComments(1);
    }

    /**
     * Lenient int parse used for every string id and count. Null or non-numeric text gives 0
     * instead of an exception, and spaces are trimmed: " 12 " gives 12, while "abc" and "null"
     * give 0.
     */
    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The article id of a shared link (…/ReadMoreMobile?articleId=…): plain, or as encrypted by
     * CommonUtils.showSocialmediaplaform. 0 when it can't be read.
     */
    private int idFromLink(Uri link) {
        // The encoded query keeps a percent-encoded encrypted value intact through the split on &
        // and =. The value is decoded only just before decryption.
        String query = link.getEncodedQuery();
        if (query == null) {
            return 0;
        }
        // Pairs without = are skipped. Keys are matched case-insensitively, and the first
        // articleId or ID pair decides the result: articleId=15&x=1 gives 15.
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            if (key.equalsIgnoreCase("articleId") || key.equalsIgnoreCase("ID")) {
                String value = pair.substring(eq + 1);
                // A value that parses to a nonzero number is taken as a plain id. Anything else,
                // including a plain 0, is tried as encrypted text.
                int plain = parse(value);
                if (plain != 0) {
                    return plain;
                }
                // A decryption error gives 0, and so does decrypted text that is not a number.
                // Either way onCreate then shows the link itself.
                try {
                    return parse(EncryptionHelper.decrypt(Uri.decode(value)));
                } catch (Exception e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * JavaScript and DOM storage are on for the article page and file access is off. A plain
     * WebViewClient keeps followed links inside this web view instead of handing them to a
     * browser.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings settings = binding.webview1.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        binding.webview1.setWebViewClient(new WebViewClient());
    }

    /**
     * Checked before every request. When offline it shows the no-internet toast, and the caller
     * returns without sending anything.
     */
    private boolean online() {
        if (NetworkUtils.isNetworkConnected(this)) {
            return true;
        }
        showToast(getString(R.string.no_internet_message));
        return false;
    }

    /**
     * Counts, like state, attachments and recommended articles of the article.
     */
    private void loadDetails() {
        if (!online()) {
            return;
        }
        // This recommended-articles call also returns the counts, like state and attachments that
        // showDetails reads.
        RecommendedArticleRequest request = new RecommendedArticleRequest();
        request.setContentId(contentId);
        request.setContentTypeId(contentTypeId);
        request.setCreatedBy(createdBy);
        Request.create().getRecommendedArticles(SharedConfig.getInstance(this).getAuthToken(), request)
                .enqueue(new Callback<ResponseBaseModel<KnowledgeResponse>>() {
                    @Override
                    public void onResponse(Call<ResponseBaseModel<KnowledgeResponse>> call, Response<ResponseBaseModel<KnowledgeResponse>> response) {
                        // An empty body, a non-200 status or missing data leaves the screen as it
                        // was.
                        if (response.body() == null || response.body().getStatus_code() != 200 || response.body().getData() == null) {
                            return;
                        }
                        showDetails(response.body().getData());
                    }

                    @Override
                    public void onFailure(Call<ResponseBaseModel<KnowledgeResponse>> call, Throwable t) {
                    }
                });
    }

    private void showDetails(KnowledgeResponse detail) {
        if (contentTypeId == 0) {
            // A shared link carries no content type; the detail gives it.
            contentTypeId = detail.getContentTypeName();
        }
        TextView title = findViewById(R.id.txtTitle);
        title.setText(detail.getDisplayContentTypeName());
        // A null like flag counts as not liked, and missing or non-numeric totals show as 0
        // through parse.
        liked = Boolean.TRUE.equals(detail.getLike());
        likeCount = parse(detail.getTotalLike());
        commentCount = parse(detail.getTotalComment());
        shareCount = parse(detail.getTotalShare());
        // Views are shown straight away and not kept in a field, as no action on this screen
        // changes them.
        binding.commentActionLayout.txtViewCount1.setText(String.valueOf(parse(detail.getTotalViews())));
        showCounts();

        // Cleared before refilling, so a repeated load replaces the list instead of appending to
        // it. A null list leaves the section empty and hides its heading.
        attachments.clear();
        if (detail.getAttachmentList() != null) {
            attachments.addAll(detail.getAttachmentList());
        }
        binding.txtAttachment.setVisibility(attachments.isEmpty() ? View.GONE : View.VISIBLE);
        binding.rvAttachments.getAdapter().notifyDataSetChanged();

        recommended.clear();
        if (detail.getLandingPages() != null) {
            recommended.addAll(detail.getLandingPages());
        }
        binding.txtRecommmendedArticle.setVisibility(recommended.isEmpty() ? View.GONE : View.VISIBLE);
        recommendedAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws the three counters and the like icon from the fields. Callers change the fields
     * first and then call this.
     */
    private void showCounts() {
        binding.commentActionLayout.txtLikeCount1.setText(String.valueOf(likeCount));
        binding.commentActionLayout.txtCommentCount1.setText(String.valueOf(commentCount));
        binding.commentActionLayout.txtShareCount1.setText(String.valueOf(shareCount));
        binding.commentActionLayout.imgLikeIcon.setImageResource(liked ? R.drawable.ic_liked : R.drawable.ic_like);
    }

    /**
     * One page of comments: page 1 replaces the list, later pages are added to it. "Load more"
     * shows while the last page was not empty.
     */
    private void loadComments(int page) {
        if (!online()) {
            return;
        }
        GetCommentRequest request = new GetCommentRequest();
        request.setContentId(contentId);
        request.setPageIndex(page);
        Request.create().getCommentList(SharedConfig.getInstance(this).getAuthToken(), request)
                .enqueue(new Callback<GetCommentResponse>() {
                    @Override
                    public void onResponse(Call<GetCommentResponse> call, Response<GetCommentResponse> response) {
                        // After a failed page the load-more link is hidden, but the comments
                        // already shown stay.
                        if (response.body() == null || response.body().getStatus_code() != 200) {
                            binding.txtLoadmorecomments.setVisibility(View.GONE);
                            return;
                        }
                        List<DataItem> data = response.body().getData();
                        // Page 1 replaces the list because it also serves as the refresh after a
                        // comment or reply is posted.
                        if (page == 1) {
                            comments.clear();
                        }
                        if (data != null) {
                            comments.addAll(data);
                        }
                        // pageIndex moves only here, once a page has arrived.
                        pageIndex = page;
                        // An empty or missing page hides the link, so the end is found by one
                        // extra, empty request: with two pages of comments, page 3 comes back
                        // empty and hides it.
                        binding.txtLoadmorecomments.setVisibility(data == null || data.isEmpty() ? View.GONE : View.VISIBLE);
                        commentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<GetCommentResponse> call, Throwable t) {
                    }
                });
    }

    private void addComment() {
        // Trimmed, so a comment of only spaces counts as empty and is never sent.
        String text = binding.NormalCommentLayout.etComment.getText() == null ? "" : binding.NormalCommentLayout.etComment.getText().toString().trim();
        if (text.isEmpty()) {
            binding.NormalCommentLayout.etComment.setError("Please enter comment");
            return;
        }
        if (!online()) {
            return;
        }
        AddCommentRequest request = new AddCommentRequest();
        request.setArticleId(contentId);
        request.setComment(text);
        request.setCreatedby(parse(SharedConfig.getInstance(this).getUserId()));
        Request.create().addComment(SharedConfig.getInstance(this).getAuthToken(), request)
                .enqueue(new Callback<ResponseBooleanBaseModel>() {
                    @Override
                    public void onResponse(Call<ResponseBooleanBaseModel> call, Response<ResponseBooleanBaseModel> response) {
                        // The status is compared through Integer.valueOf(200).equals, so a null
                        // status counts as failure instead of throwing on unboxing.
                        if (response.body() != null && Integer.valueOf(200).equals(response.body().getStatusCode())) {
                            binding.NormalCommentLayout.etComment.setText("");
                            // The counter goes up locally straight away, then page 1 reloads so
                            // the new comment appears in the list.
                            commentCount++;
                            showCounts();
                            SharedConfig.getInstance(CaseStudyActivity.this).setEditArticalAction(true);
                            loadComments(1);
                        } else if (response.body() != null) {
                            showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBooleanBaseModel> call, Throwable t) {
                    }
                });
    }

    @Override
    public void onSubmitReply(DataItem commentDataClass, String message) {
        reply(commentDataClass.getId(), message);
    }

    @Override
    public void onSubmitNestedReply(CommentReplyItem replyCopyItem, String message) {
        // Replies stay one level deep: a reply to a reply goes under the same top comment.
        reply(replyCopyItem.getParentId(), message);
    }

    /**
     * Used by both reply callbacks. On success only the list reloads from page 1; the comment
     * counter stays as it was.
     */
    private void reply(int parentCommentId, String message) {
        if (!online()) {
            return;
        }
        ReplyCommentRequest request = new ReplyCommentRequest();
        request.setArticleId(contentId);
        request.setParentCommentId(parentCommentId);
        request.setComment(message);
        request.setCreatedBy(parse(SharedConfig.getInstance(this).getUserId()));
        Request.create().replyComment(SharedConfig.getInstance(this).getAuthToken(), request)
                .enqueue(new Callback<ResponseBooleanBaseModel>() {
                    @Override
                    public void onResponse(Call<ResponseBooleanBaseModel> call, Response<ResponseBooleanBaseModel> response) {
                        if (response.body() != null && Integer.valueOf(200).equals(response.body().getStatusCode())) {
                            loadComments(1);
                        } else if (response.body() != null) {
                            showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBooleanBaseModel> call, Throwable t) {
                    }
                });
    }

    /**
     * The same request both likes and unlikes; the reply says which state the article is now in.
     */
    private void like() {
        if (!online()) {
            return;
        }
        LikeRequestModel model = new LikeRequestModel();
        model.setContentId(contentId);
        model.setContentTypeId(contentTypeId);
        model.setCreatedBy(createdBy);
        Request.create().getLiked(SharedConfig.getInstance(this).getAuthToken(), model).enqueue(new Callback<LikeResponseModel>() {
            @Override
            public void onResponse(Call<LikeResponseModel> call, Response<LikeResponseModel> response) {
                if (response.body() == null || response.body().getStatus_code() != 200) {
                    return;
                }
                // data true: the article is now liked; otherwise the like was taken back.
                liked = Boolean.TRUE.equals(response.body().getData());
                // Moves the count by one in the reported direction and never below 0: 5 becomes 6
                // on a like, and 0 stays 0 on an unlike.
                likeCount = Math.max(0, likeCount + (liked ? 1 : -1));
                showCounts();
                SharedConfig.getInstance(CaseStudyActivity.this).setEditArticalAction(true);
            }

            @Override
            public void onFailure(Call<LikeResponseModel> call, Throwable t) {
            }
        });
    }

    /**
     * Likes a recommended article using that item's own id, type and creator, not this article's.
     * A null type is sent as 0.
     */
    private void likeRecommended(LandingPagesItem item) {
        if (!online()) {
            return;
        }
        LikeRequestModel model = new LikeRequestModel();
        model.setContentId(parse(item.getId()));
        model.setContentTypeId(item.getContentTypeId() == null ? 0 : item.getContentTypeId());
        model.setCreatedBy(parse(item.getCreatedby()));
        Request.create().getLiked(SharedConfig.getInstance(this).getAuthToken(), model).enqueue(new Callback<LikeResponseModel>() {
            @Override
            public void onResponse(Call<LikeResponseModel> call, Response<LikeResponseModel> response) {
                if (response.body() == null || response.body().getStatus_code() != 200) {
                    return;
                }
                boolean nowLiked = Boolean.TRUE.equals(response.body().getData());
                // The item is changed in place: a null like count counts as 0, isLike becomes 1 or
                // 0, and the count moves by one with a floor of 0.
                int count = item.getLike() == null ? 0 : item.getLike();
                item.setIsLike(nowLiked ? 1 : 0);
                item.setLike(Math.max(0, count + (nowLiked ? 1 : -1)));
                // Redraws the whole list because the item's position is not kept here.
                recommendedAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<LikeResponseModel> call, Throwable t) {
            }
        });
    }

    /**
     * Reasons are fetched each time the flag icon is tapped. A non-200 reply shows its message,
     * and a null body shows nothing.
     */
    private void loadFlagList() {
        if (!online()) {
            return;
        }
        Request.create().getFlagList(SharedConfig.getInstance(this).getAuthToken())
                .enqueue(new Callback<ResponseListBaseModel<FlagResponse>>() {
                    @Override
                    public void onResponse(Call<ResponseListBaseModel<FlagResponse>> call, Response<ResponseListBaseModel<FlagResponse>> response) {
                        if (response.body() != null && response.body().getStatus_code() == 200 && response.body().getData() != null) {
                            showFlagDialog(response.body().getData());
                        } else if (response.body() != null) {
                            showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseListBaseModel<FlagResponse>> call, Throwable t) {
                    }
                });
    }

    /**
     * Report the article for one of the reasons; "other" needs a written reason. A reported
     * article leaves the feed, so the screen closes.
     */
    private void showFlagDialog(List<FlagResponse> reasons) {
        View view = getLayoutInflater().inflate(R.layout.flag_popup_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        RecyclerView options = view.findViewById(R.id.recyclerViewOption);
        EditText edtReason = view.findViewById(R.id.edtReason);
        TextView txtRequiredField = view.findViewById(R.id.txtRequiredField);
        edtReason.setVisibility(View.GONE);
        txtRequiredField.setVisibility(View.GONE);
        // Cleared so a choice from an earlier dialog does not carry over.
        selectedFlag = null;
        options.setLayoutManager(new LinearLayoutManager(this));
        // A one-element array lets the click lambda reach the adapter it is passed into, since a
        // local variable can't be assigned after a lambda captures it.
        final FlagAdapter[] adapter = new FlagAdapter[1];
        adapter[0] = new FlagAdapter(this, reasons, option -> {
            selectedFlag = option;
            // The option named other, in any letter case, shows the free-text reason with its
            // required mark. Picking any other option clears text already typed.
            boolean other = "other".equalsIgnoreCase(option.getName());
            if (!other) {
                edtReason.setText("");
            }
            edtReason.setVisibility(other ? View.VISIBLE : View.GONE);
            txtRequiredField.setVisibility(other ? View.VISIBLE : View.GONE);
            // Posted to the list, so the redraw runs after the adapter's click handling returns
            // rather than inside it.
            options.post(() -> adapter[0].notifyDataSetChanged());
        });
        options.setAdapter(adapter[0]);
        view.findViewById(R.id.imgCross).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btnReport).setOnClickListener(v -> {
            if (selectedFlag == null) {
                showToast("Please select one reason");
                return;
            }
            // Only other needs text. For any other reason the field was cleared, so an empty
            // description is sent.
            if ("other".equalsIgnoreCase(selectedFlag.getName()) && edtReason.getText().toString().isEmpty()) {
                edtReason.setError("Please enter reason");
                edtReason.requestFocus();
                return;
            }
            if (!online()) {
                return;
            }
            ReportFlagRequest request = new ReportFlagRequest();
            request.setContentId(contentId);
            request.setFlagTypeId(selectedFlag.getId());
            request.setContentTypeId(contentTypeId);
            request.setContentCreatedId(createdBy);
            request.setOtherDescription(edtReason.getText().toString());
            // The dialog closes as soon as the request goes out; the result comes back as a toast.
            dialog.dismiss();
            Request.create().postFlagArticle(SharedConfig.getInstance(this).getAuthToken(), request)
                    .enqueue(new Callback<ResponseBooleanBaseModel>() {
                        @Override
                        public void onResponse(Call<ResponseBooleanBaseModel> call, Response<ResponseBooleanBaseModel> response) {
                            if (response.body() == null) {
                                return;
                            }
                            showToast(response.body().getMessage());
                            // The server's message shows whatever the status. Only a 200 sets the
                            // edit flag and closes the screen.
                            if (Integer.valueOf(200).equals(response.body().getStatusCode())) {
                                SharedConfig.getInstance(CaseStudyActivity.this).setEditArticalAction(true);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBooleanBaseModel> call, Throwable t) {
                        }
                    });
        });
        dialog.show();
    }

    private void loadUserList() {
        if (!online()) {
            return;
        }
        // Sent with an empty search, and whatever user list comes back is offered in the share
        // dialog.
        AuthorRequestClass request = new AuthorRequestClass();
        request.setSearch("");
        Request.create().getAuthorsAndCredits(SharedConfig.getInstance(this).getAuthToken(), request)
                .enqueue(new Callback<ResponseListBaseModel<AuthorsDataClass>>() {
                    @Override
                    public void onResponse(Call<ResponseListBaseModel<AuthorsDataClass>> call, Response<ResponseListBaseModel<AuthorsDataClass>> response) {
                        if (response.body() != null && response.body().getStatus_code() == 200 && response.body().getData() != null) {
                            showShareDialog(response.body().getData());
                        } else if (response.body() != null) {
                            showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseListBaseModel<AuthorsDataClass>> call, Throwable t) {
                    }
                });
    }

    /**
     * Share with colleagues picked by name (from the third letter typed), or copy the article's
     * link to another app.
     */
    private void showShareDialog(List<AuthorsDataClass> users) {
        SharePopupLayoutBinding share = SharePopupLayoutBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(share.getRoot()).create();
        // Users picked in this dialog only; each new dialog starts with none.
        List<AuthorsDataClass> selected = new ArrayList<>();
        // Parallel to users, so the index of a name gives its user.
        List<String> names = new ArrayList<>();
        for (AuthorsDataClass user : users) {
            names.add(user.getText());
        }
        share.txtUserName.setThreshold(3);
        share.txtUserName.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, names));
        share.txtUserName.setOnItemClickListener((parent, view, position, id) -> {
            // The field is cleared after each pick so the next name can be typed.
            share.txtUserName.setText("");
            String name = (String) parent.getItemAtPosition(position);
            // indexOf returns the first match, so when two users have the same name the first one
            // is always picked.
            AuthorsDataClass user = users.get(names.indexOf(name));
            // A user who is already picked is refused with a toast, so no one gets a second chip.
            if (selected.contains(user)) {
                showToast(user.getText() + " is already selected once");
                return;
            }
            selected.add(user);
            Chip chip = new Chip(this);
            chip.setText(name);
            chip.setCloseIconVisible(true);
            // Closing a chip removes both the chip and its user, which keeps the chips and
            // selected in step.
            chip.setOnCloseIconClickListener(v -> {
                share.chipUser.removeView(chip);
                selected.remove(user);
            });
            share.chipUser.addView(chip);
        });
        share.imgCross.setOnClickListener(v -> dialog.dismiss());
        share.btnCancel.setOnClickListener(v -> dialog.dismiss());
        share.imgshare.setOnClickListener(v -> {
            dialog.dismiss();
            // Copies the link through CommonUtils.showSocialmediaplaform with the article id,
            // stored user id and content type. Nothing is sent to the share endpoint, and
            // shareCount stays the same.
            CommonUtils.showSocialmediaplaform(this, contentId, parse(SharedConfig.getInstance(this).getUserId()), contentTypeId, "CopyUrl");
        });
        share.btnShare.setOnClickListener(v -> {
            if (selected.isEmpty()) {
                showToast("Please user to share artical");
                return;
            }
            if (!online()) {
                return;
            }
            List<Integer> userIds = new ArrayList<>();
            for (AuthorsDataClass user : selected) {
                // Each picked user's value is parsed as the id to share with; a non-numeric value
                // becomes 0.
                userIds.add(parse(user.getValue()));
            }
            ShareRequestClass request = new ShareRequestClass();
            request.setUserIds(userIds);
            request.setContentId(contentId);
            request.setContentTypeId(contentTypeId);
            request.setCreatedBy(createdBy);
            dialog.dismiss();
            Request.create().shareArtical(SharedConfig.getInstance(this).getAuthToken(), request)
                    .enqueue(new Callback<ResponseBooleanBaseModel>() {
                        @Override
                        public void onResponse(Call<ResponseBooleanBaseModel> call, Response<ResponseBooleanBaseModel> response) {
                            if (response.body() != null && Integer.valueOf(200).equals(response.body().getStatusCode())) {
                                showToast("Shared Successfully");
                                // Raised locally on a 200 reply, as the detail is not reloaded.
                                shareCount++;
                                showCounts();
                            } else if (response.body() != null) {
                                showToast(response.body().getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBooleanBaseModel> call, Throwable t) {
                        }
                    });
        });
        dialog.show();
    }

    /**
     * The article's attachments by name; tapping one downloads it from the DMS.
     */
    private class AttachmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A platform one-line row whose root is the TextView that onBindViewHolder casts
            // itemView to.
            View view = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GetAttachments.GetAttachmentsItem item = attachments.get(position);
            ((TextView) holder.itemView).setText(item.getAttachmentName());
            // Each tap starts a DownloadDocument task with a one-item list holding this
            // attachment's document id.
            holder.itemView.setOnClickListener(v ->
                    new DownloadDocument(CaseStudyActivity.this, Collections.singletonList(item.getDocumentId())).execute());
        }

        @Override
        public int getItemCount() {
            return attachments.size();
        }
    }
}
