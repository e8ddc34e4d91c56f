/*
 * Feeds a RecyclerView with knowledge cards built from a list of LandingPagesItem, where each null
 * entry in the list is drawn as a loading row with a spinner. The constructor adds a scroll
 * listener that calls the registered OnLoadMoreListener once the last visible row comes within
 * visibleThreshold of the end. It then blocks further calls until setLoaded clears the loading
 * flag. onBindViewHolder fills each card and stores the adapter position as a tag on the flag,
 * share and author icons, and the click handlers in MyViewHolder read that tag back to find the
 * item in listdata. Flagging and sharing each fetch a list from the server first, then open a
 * dialog whose submit button posts a request and changes listdata when the server answers with
 * status 200.
 */
package com.example.sparkapplication.sparkapplication.Home.Knowledge;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment.AuthorRequestClass;
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment.AuthorsDataClass;
import com.example.sparkapplication.sparkapplication.Helper.CommonUtils;
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.OnLoadMoreListener;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Helper.Utility;
import com.example.sparkapplication.sparkapplication.Home.FlagAdapter;
import com.example.sparkapplication.sparkapplication.Home.FlagResponse;
import com.example.sparkapplication.sparkapplication.Home.ReportFlagRequest;
import com.example.sparkapplication.sparkapplication.Home.ShareRequestClass;
import com.example.sparkapplication.sparkapplication.UserProfile.UserProfileActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBooleanBaseModel;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Works on a shared, mutable list: setDataClear can replace listdata, and the flag and share
 * callbacks change it in place, so a position stored in a view tag is only current until the list
 * changes and that row is bound again.
 */
public class knowlegeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<LandingPagesItem> listdata;
    Activity context;
    /**
     * Card backgrounds are picked by position modulo 6, so position 7 gets index 1 ("#e7ffff");
     * the modulus in onBindViewHolder is written as 6, so this array needs at least six entries.
     */
    public String mColors[] = {"#ffe7e7", "#e7ffff", "#ece7ff", "#ffede7", "#edffe7", "#ffe7fd"};
    public OnItemClickListener listener;
    RecyclerView recyclerView;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set right after onLoadMore fires and cleared only by setLoaded, so at most one load-more
     * request is started until the caller finishes loading and calls setLoaded.
     */
    private boolean loading;
    /**
     * With a threshold of 1, loading starts once the last visible position plus one reaches the
     * item count, for example 20 items with position 19 visible.
     */
    private int visibleThreshold = 1;
    public static final int ITEM_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_LOADING = 1;
    private int lastVisibleItem, totalItemCount;
    /**
     * One flag for the whole adapter, not one per holder, so a pending author-list request blocks
     * share taps on every card; each failure path in loadUserList resets it, and so does the start
     * of showShareDialog.
     */
    private boolean waitForClick = false;

    /**
     * The scroll listener is only added when the RecyclerView already has a LinearLayoutManager,
     * so the layout manager has to be set before this adapter is built, or load-more never fires.
     */
    public knowlegeAdapter(List<LandingPagesItem> listdata, Activity context, RecyclerView recyclerView, OnItemClickListener listener) {
        this.listdata = listdata;
        this.context = context;
        this.recyclerView = recyclerView;
        this.listener = listener;

        // load more data
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // These values are read again on every scroll event, however small, so
                            // the check runs often; the loading flag is what stops onLoadMore from
                            // being called again and again.
                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            // Example: totalItemCount 10 and lastVisibleItem 9 give 10 <= 10, so a
                            // load starts; with lastVisibleItem 8 the test 10 <= 9 fails and
                            // nothing happens.
                            if (!loading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                // The flag is set even when no listener is registered, so a
                                // listener added later sees no trigger until setLoaded has been
                                // called.
                                loading = true;
                            }
                        }
                    });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // getItemViewType returns ITEM_TYPE_NORMAL for non-null entries; any other view type,
        // including VIEW_TYPE_LOADING, inflates the spinner row.
        if (viewType == ITEM_TYPE_NORMAL) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_knowledge, parent, false);
            vh = new MyViewHolder(v, context);
        } else {
            // Loading rows get a plain holder with no listeners, so no tag is ever set on them.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            vh = new LoadingViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class follows getItemViewType, so a null entry in listdata always reaches the
        // else branch, and the item getters below are never called on it.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The background repeats every six positions; position 13 uses mColors[1] and position
            // 6 uses mColors[0].
            myViewHolder.card.setCardBackgroundColor(Color.parseColor(mColors[position % 6]));
            LandingPagesItem LandingPagesItem = listdata.get(position);
            // bind registers the like listener with this exact position and item; that listener is
            // built again on each bind, unlike the listeners set in the holder constructor.
            myViewHolder.bind(position, LandingPagesItem, listener);

            //SET CARD BORDERS
            if (LandingPagesItem.getContentTypeId() != null) {
                // A contentTypeId above 3 gets the golden border and any lower value gets the
                // normal border; when the id is null, the background is left as it was.
                if (LandingPagesItem.getContentTypeId() > 3) {
                    myViewHolder.constraintMain.setBackground(context.getResources().getDrawable(R.drawable.card_background_golden_border));

                } else {
                    myViewHolder.constraintMain.setBackground(context.getResources().getDrawable(R.drawable.card_background_normal_border));

                }
            }
            //END

            //LOAD BANNER IMAGE
            if (LandingPagesItem.getBanner() != null) {
                Log.d("BASE URL", "https://kms.example/" + LandingPagesItem.getBanner().replace("~", ""));
                // Center-crop runs first and 16-pixel rounded corners second, so the corners are
                // rounded on the already cropped bitmap that fits the ImageView.
                RequestOptions profileRequestOption = new RequestOptions()
                        .transforms(
                                new CenterCrop(),
                                new RoundedCorners(16)
                        );
                // Banners that start with "data:image/" are inline images: the string returned by
                // Utility.getBase64Images is decoded with Base64.decode and loaded as bytes into a
                // bitmap request.
                if (LandingPagesItem.getBanner().startsWith("data:image/")) {
                    try {
                        Glide.with(context)
                                .asBitmap()
                                .error(R.drawable.placeholder)
                                .apply(profileRequestOption)
                                .load(
                                        Base64.decode(Utility.getBase64Images(
                                                LandingPagesItem.getBanner()),
                                                Base64.DEFAULT)
                                )
                                .into(((MyViewHolder) holder).ivImage);

                    } catch (Exception e) {

                        // Reached when decoding or building the request throws, for example on
                        // malformed Base64; the banner string with "~" removed is then tried as an
                        // ordinary Glide model with a placeholder.
                        Glide.with(context)
                                .load(LandingPagesItem.getBanner().replace("~", ""))
                                .placeholder(R.drawable.placeholder)
                                .apply(profileRequestOption)
                                .into(myViewHolder.ivImage);
                    }

                } else {
                    // Banners that are not data URIs go to Glide unchanged; "~" is not removed on
                    // this path.
                    Glide.with(context)
                            .load(LandingPagesItem.getBanner())
                            .placeholder(R.drawable.placeholder)
                            .apply(profileRequestOption)
                            .into(myViewHolder.ivImage);
                }

            } else {
                // With a null banner Glide gets a null model and shows the placeholder, which also
                // replaces any image left over from the row this view held before.
                Glide.with(context)
                        .load(LandingPagesItem.getBanner())
                        .placeholder(R.drawable.placeholder)
                        .into(myViewHolder.ivImage);
            }
            //END

            myViewHolder.txttitle.setText(LandingPagesItem.getTitle());
            myViewHolder.txtDescription.setText(LandingPagesItem.getSummary());

            // SET FLAG VISIBILITY
            if (Integer.valueOf(5).equals(LandingPagesItem.getContentTypeId()) || Integer.valueOf(1).equals(LandingPagesItem.getContentTypeId())) {
                myViewHolder.imgFlagIcon.setVisibility(View.GONE);
            } else {
                myViewHolder.imgFlagIcon.setVisibility(View.VISIBLE);
            }
            //END

            //SET AUTHOR PROFILE IF AUTHOR LIST NOT EMPTY
            if (LandingPagesItem.getUserList() != null && LandingPagesItem.getUserList().size() > 0) {
                //LOAD AUTHOR IMAGE
                if (LandingPagesItem.getUserList().get(0).getUserImage() != null) {
                    try {
                        // Only the first listed author's image is shown, cropped to a circle, with
                        // the profile icon as placeholder while it loads.
                        Glide.with(context)
                                .load(LandingPagesItem.getUserList().get(0).getUserImage())
                                .placeholder(R.drawable.profile_icon)
                                .circleCrop()
                                .into(((MyViewHolder) holder).ivProfileAuthor);

                    } catch (Exception e) {
                        Glide.with(context)
                                .load(LandingPagesItem.getUserList().get(0).getUserImage())
                                .placeholder(R.drawable.profile_icon)
                                .circleCrop()
                                .into(myViewHolder.ivProfileAuthor);

                    }

                } else {
                    Glide.with(context)
                            .load(R.drawable.profile_icon)
                            .circleCrop()
                            .placeholder(R.drawable.profile_icon)
                            .into(myViewHolder.ivProfileAuthor);
                }
                //END

                //SET AUTHOR NAME
                if (LandingPagesItem.getUserList().size() > 1) {
                    // Example: three authors Ann, Bo and Cy give "Ann & 2 others ", with the
                    // trailing space as part of the text.
                    myViewHolder.txtAnthorNames.setText(LandingPagesItem.getUserList().get(0).getName()
                            + " & " + (String.valueOf(LandingPagesItem.getUserList().size() - 1)) + " others ");

                } else {
                    myViewHolder.txtAnthorNames.setText(LandingPagesItem.getUserList().get(0).getName());
                }

                //END
            } else {
                // Clears the name and resets the avatar, so a card with no authors does not keep
                // the author of a previously bound item.
                myViewHolder.txtAnthorNames.setText("");
                Glide.with(context)
                        .load(R.drawable.profile_icon)
                        .circleCrop()
                        .placeholder(R.drawable.profile_icon)
                        .into(myViewHolder.ivProfileAuthor);
            }

            //SET LIKE ICON COLOR
            if (LandingPagesItem.getIsLike() == 0) {
                // A getIsLike value of 0 shows the empty like icon; any other value shows the
                // filled one.
                myViewHolder.imgLikeIcon.setImageResource(R.drawable.ic_like);
            } else {
                myViewHolder.imgLikeIcon.setImageResource(R.drawable.ic_liked);
            }
            //END

            Log.d("SHARE", ((LandingPagesItem.getShare() == null) ? "yes" : "no"));

            // A null count is shown as "0"; the outer String.valueOf gets a String that is already
            // built and returns it as is.
            myViewHolder.txtLikeCount.setText(String.valueOf(((LandingPagesItem.getLike() == null) ? "0" : String.valueOf(LandingPagesItem.getLike()))));

            myViewHolder.txtCommentCount.setText(String.valueOf(((LandingPagesItem.getComment() == null) ? "0" : String.valueOf(LandingPagesItem.getComment()))));
            myViewHolder.txtShareCount.setText(String.valueOf(((LandingPagesItem.getShare() == null) ? "0" : String.valueOf(LandingPagesItem.getShare()))));
            myViewHolder.txtViewerCount.setText(String.valueOf(((LandingPagesItem.getView() != null) ? String.valueOf(LandingPagesItem.getView()) : "0")));

            //ON CARD CLICK
            myViewHolder.constraint_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The card opens CaseStudyActivity with the id, content type and creator
                    // passed as strings, along with the stored auth token; joining with "" turns a
                    // null value into the text "null".
                    Intent intent = new Intent(context, CaseStudyActivity.class);
                    intent.putExtra("id", "" + LandingPagesItem.getId());
                    intent.putExtra("token", SharedConfig.getInstance(context).getAuthToken());
                    intent.putExtra("contenttypeId", "" + LandingPagesItem.getContentTypeId());
                    intent.putExtra("createdby", "" + LandingPagesItem.getCreatedby());
                    // displayFor is set to "InApp" for every card opened from this list.
                    intent.putExtra("displayFor", "InApp");
                    context.startActivity(intent);
                }
            });
            //END

            myViewHolder.imgFlagIcon.setTag(position);
            myViewHolder.imgShareIcon.setTag(position);
            myViewHolder.ivProfileAuthor.setTag(position);

        } else {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * The load-more handler must call this once its items have arrived; otherwise loading stays
     * true and the scroll listener never asks for another page.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Can be set after construction, because the scroll listener reads this field each time it
     * fires.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Keeps the list reference it is given and does not copy it, so the caller's later changes to
     * that list are seen here; the full refresh also binds every row again and resets its tags.
     */
    public void setDataClear(List<LandingPagesItem> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null placeholder entries count too, since each one is drawn as a loading row.
        return listdata.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Adding a null element to listdata and notifying the adapter is how a loading row appears
        // at that position.
        return listdata.get(position) != null ? ITEM_TYPE_NORMAL : VIEW_TYPE_LOADING;
    }

    /**
     * Gets like taps from bind with the bound position, item and tapped view; right after the
     * callback returns, the adapter refreshes every row.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, LandingPagesItem item, View view);
    }

    /**
     * Holds only the spinner; onBindViewHolder makes it indeterminate each time it is bound.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Besides the card views, keeps state for this holder's dialogs: adapter and selectedOption
     * for the flag dialog, and lstSelectedUser for the users picked as chips in the share dialog.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txttitle, txtDescription, txtLikeCount, txtCommentCount, txtViewerCount, txtAnthorNames, txtReadMore, txtShareCount;
        MaterialCardView card;
        ImageView ivImage, imgFlagIcon, ivProfileAuthor, imgLikeIcon, imgShareIcon;
        ConstraintLayout constraintMain, constraint_top;
        FlagAdapter adapter;
        FlagResponse selectedOption = null;
        List<AuthorsDataClass> lstSelectedUser = new ArrayList<>();

        /**
         * The flag, share and author listeners are added once per holder and read the position
         * from view tags set in onBindViewHolder, so they act on whatever item was last bound into
         * this holder.
         */
        public MyViewHolder(View item, Activity context) {
            super(item);
            txttitle = item.findViewById(R.id.txttitle);
            card = (MaterialCardView) item.findViewById(R.id.cvKnowledge);
            txtDescription = (TextView) item.findViewById(R.id.txtDescription);

            ivProfileAuthor = (ImageView) item.findViewById(R.id.ivProfileAuthor);
            imgFlagIcon = (ImageView) item.findViewById(R.id.imgFlagIcon);
            ivImage = (ImageView) item.findViewById(R.id.ivImage);
            imgLikeIcon = (ImageView) item.findViewById(R.id.imgLikeIcon);
            imgShareIcon = (ImageView) item.findViewById(R.id.imgShareIcon);
            txtAnthorNames = (TextView) item.findViewById(R.id.txtAnthorNames);
            txtLikeCount = (TextView) item.findViewById(R.id.txtLikeCount);
            txtCommentCount = (TextView) item.findViewById(R.id.txtCommentCount);
            txtViewerCount = (TextView) item.findViewById(R.id.txtViewerCount);
            txtReadMore = (TextView) item.findViewById(R.id.txtReadMore);
            txtShareCount = (TextView) item.findViewById(R.id.txtShareCount);

            constraintMain = item.findViewById(R.id.constraintMain);
            constraint_top = item.findViewById(R.id.constraint_top);

            imgFlagIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is the boxed Integer stored during binding; the flag dialog opens
                    // only after the flag reasons have loaded from the server.
                    int tag = (int) view.getTag();
                    loadFlagList(tag, listdata.get(tag));
                }
            });

            imgShareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps while an author-list request is pending; waitForClick is
                    // cleared either when that request fails or when the share dialog starts to
                    // build.
                    if (!waitForClick) {
                        waitForClick = true;
                        int tag = (int) view.getTag();
                        loadUserList(tag, listdata.get(tag));
                    }
                }
            });

            ivProfileAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = (int) view.getTag();
                    if (listdata.get(tag).getUserList() == null || listdata.get(tag).getUserList().size() == 0) {
                        return;
                    }

                    Intent intent = new Intent(context, UserProfileActivity.class);
                    // Opens the profile of the first listed author. Cards without authors are
                    // ignored.
                    intent.putExtra("UserId", String.valueOf((listdata.get(tag).getUserList().get(0).getUserId())) );
                    context.startActivity(intent);

                }
            });
        }

        /**
         * Registers the like listener again on each bind so it holds the current position and
         * item; the notifyDataSetChanged that follows makes every card bind again from listdata
         * after the listener has run.
         */
        public void bind(int position, LandingPagesItem item, OnItemClickListener listener) {
            imgLikeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position, item, view);
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Builds the report dialog from the fetched flag options; obj is the item that gets
         * reported and, when the server answers with status 200, removed from listdata.
         */
        void showAlertDialogFlag(int pos, List<FlagResponse> list, LandingPagesItem obj) {
            // Initialize and assign variable
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            // Inflated with no parent because the AlertDialog supplies the container, so layout
            // parameters on the root element of the popup layout are not applied.
            final View contactPopupView = context.getLayoutInflater().inflate(R.layout.flag_popup_layout, null);
            dialogBuilder.setView(contactPopupView);
            AlertDialog alertDialog = dialogBuilder.create();

            ImageView imgCross = contactPopupView.findViewById(R.id.imgCross);
            RecyclerView recyclerViewOption = contactPopupView.findViewById(R.id.recyclerViewOption);
            EditText edtReason = contactPopupView.findViewById(R.id.edtReason);
            TextView txtRequiredField = contactPopupView.findViewById(R.id.txtRequiredField);
            MaterialButton btnCancel = contactPopupView.findViewById(R.id.btnCancel);
            MaterialButton btnReport = contactPopupView.findViewById(R.id.btnReport);

            recyclerViewOption.setLayoutManager(new LinearLayoutManager(context));

            // Picking an option refreshes the option list on a later pass of the main thread so
            // FlagAdapter can redraw its selection; the reason field is shown only for an option
            // named "other", in any mix of upper and lower case.
            FlagAdapter.ItemClickListener itemClickListener = new FlagAdapter.ItemClickListener() {
                @Override
                public void onClick(FlagResponse selectedFlagOption) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });

                    selectedOption = selectedFlagOption;
                    if (selectedOption.getName().toLowerCase().equals("other")) {
                        txtRequiredField.setVisibility(View.VISIBLE);
                        edtReason.setVisibility(View.VISIBLE);
                    } else {
                        // Clearing the text matters because edtReason's contents are sent as
                        // otherDescription even while the field is hidden.
                        edtReason.setText("");
                        txtRequiredField.setVisibility(View.GONE);
                        edtReason.setVisibility(View.GONE);
                    }
                }
            };
            // Stored in the holder field so the click listener above can notify it; that listener
            // only runs on user taps, which come after this assignment.
            adapter = new FlagAdapter(context, list, itemClickListener);
            recyclerViewOption.setAdapter(adapter);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
            imgCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
            btnReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The error icon needs its bounds set before setError, or it has zero size and
                    // is not drawn next to the field.
                    Drawable drawable1 = context.getDrawable(R.drawable.alert_circle);
                    // Set the bounds for the Right Drawable
                    drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());

                    // A report needs a chosen option, and a non-empty reason when that option is
                    // "other"; if either check fails, the method returns before dismiss, so the
                    // dialog stays open for correction.
                    if(selectedOption==null) {
                        Toast.makeText(context, "Please select one reason", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (selectedOption.getName().toLowerCase().equals("other")) {
                        if (edtReason.getText().toString().isEmpty()) {
                            edtReason.setError("Please enter reason", drawable1);
                            edtReason.requestFocus();
                            return;
                        }
                    }
                    try {
                        if (!NetworkUtils.isNetworkConnected(context)) {
                            Toast.makeText(context, context.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ReportFlagRequest reqFlag = new ReportFlagRequest();
                        // Integer.parseInt throws NumberFormatException for an id or creator that
                        // is not a number; the surrounding catch logs it, no request is sent, and
                        // the dialog still closes below.
                        reqFlag.setContentId(Integer.parseInt(obj.getId()));
                        reqFlag.setFlagTypeId(selectedOption.getId());
                        reqFlag.setContentTypeId(obj.getContentTypeId());
                        reqFlag.setContentCreatedId(Integer.parseInt(obj.getCreatedby()));
                        reqFlag.setOtherDescription(edtReason.getText().toString());
                        Request.create()
                                .postFlagArticle(SharedConfig.getInstance(context).getAuthToken(), reqFlag)
                                .enqueue(new Callback<ResponseBooleanBaseModel>() {
                                    @Override
                                    public void onResponse(Call<ResponseBooleanBaseModel> call, Response<ResponseBooleanBaseModel> response) {
                                        try {
                                            // The status code is compared as text, so it matches
                                            // 200 whatever numeric type getStatusCode returns; a
                                            // null body throws, and the catch just prints the
                                            // stack trace.
                                            if (String.valueOf(response.body().getStatusCode()).equals("200")) {
                                                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                                // remove(obj) works by equality, not by position, so
                                                // the reported card goes away even if rows moved
                                                // after the dialog opened; the full refresh then
                                                // tags the remaining rows again.
                                                listdata.remove(obj);
                                                notifyDataSetChanged();
                                            } else {
                                                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBooleanBaseModel> call, Throwable t) {

                                    }
                                });

                    } catch (Exception e) {
                        Log.e("Error", e.getMessage());
                    }
                    // The dialog closes as soon as the request is queued, before any server
                    // answer, and also after a caught exception.
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }

        /**
         * Fetches the flag reasons on every tap of the icon and opens the dialog only when the
         * status is 200; if the call fails outright, onFailure does nothing and the tap has no
         * visible result.
         */
        void loadFlagList(int pos, LandingPagesItem obj) {
            try {
                if (!NetworkUtils.isNetworkConnected(context)) {
                    Toast.makeText(context, context.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                    return;
                }
                Request.create()
                        .getFlagList(SharedConfig.getInstance(context).getAuthToken())
                        .enqueue(new Callback<ResponseListBaseModel<FlagResponse>>() {
                    @Override
                    public void onResponse(Call<ResponseListBaseModel<FlagResponse>> call, Response<ResponseListBaseModel<FlagResponse>> response) {
                        try {
                            // This list model gives the code through getStatus_code, unlike
                            // getStatusCode on ResponseBooleanBaseModel, and it is matched as text
                            // against "200".
                            if (String.valueOf(response.body().getStatus_code()).equals("200")) {
                                showAlertDialogFlag(pos, response.body().getData(), obj);
                            } else {
                                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseListBaseModel<FlagResponse>> call, Throwable t) {

                    }
                });
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }

        /**
         * Fetches the author list with an empty search string and passes it to showShareDialog;
         * every exit other than a 200 response clears waitForClick so sharing can be tried again.
         */
        void loadUserList(int pos, LandingPagesItem obj) {
            try {
                if (!NetworkUtils.isNetworkConnected(context)) {
                    waitForClick = false;
                    Toast.makeText(context, context.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty search string is sent in the request body, so the dialog's suggestions
                // come from whatever list the server returns for it.
                AuthorRequestClass arc = new AuthorRequestClass();
                arc.setSearch("");
                Request.create()
                        .getAuthorsAndCredits(SharedConfig.getInstance(context).getAuthToken(), arc)
                        .enqueue(new Callback<ResponseListBaseModel<AuthorsDataClass>>() {
                    @Override
                    public void onResponse(Call<ResponseListBaseModel<AuthorsDataClass>> call, Response<ResponseListBaseModel<AuthorsDataClass>> response) {
                        try {
                            if (String.valueOf(response.body().getStatus_code()).equals("200")) {
                                showShareDialog(pos, obj, response.body().getData());
                            } else {
                                waitForClick = false;
                                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            waitForClick = false;
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseListBaseModel<AuthorsDataClass>> call, Throwable t) {
                        waitForClick = false;
                    }
                });
            } catch (Exception e) {
                waitForClick = false;
                Log.e("Error", e.getMessage());
            }
        }

        /**
         * Starts with a fresh lstSelectedUser for this dialog; adding and removing chips changes
         * that list, and the share button sends the values of its entries as user ids.
         */
        void showShareDialog(int pos, LandingPagesItem obj, List<AuthorsDataClass> lstUser) {
            try {
                waitForClick = false;
                lstSelectedUser = new ArrayList<>();
                // Initialize and assign variable
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                LayoutInflater inflater = context.getLayoutInflater();
                // A transparent inset of 30 pixels on every side keeps a margin between the dialog
                // content and the screen edges.
                ColorDrawable inset = new ColorDrawable(android.graphics.Color.TRANSPARENT);
                InsetDrawable insetDrawable = new InsetDrawable(inset, 30);
                final View contactPopupView = inflater.inflate(R.layout.share_popup_layout, null);
                dialogBuilder.setView(contactPopupView);
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.getWindow().setBackgroundDrawable(insetDrawable);

                ImageView imgCross = contactPopupView.findViewById(R.id.imgCross);
                AutoCompleteTextView txtUserName = contactPopupView.findViewById(R.id.txtUserName);
                ChipGroup chipUser = contactPopupView.findViewById(R.id.chipUser);
                MaterialButton btnCancel = contactPopupView.findViewById(R.id.btnCancel);
                MaterialButton btnShare = contactPopupView.findViewById(R.id.btnShare);
                ImageView imgShare = contactPopupView.findViewById(R.id.imgshare);
                //CHECK FOR COPY SHARE
                imgShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The copy-link icon closes the dialog and passes the content id, the
                        // current user id and the content type to CommonUtils in "CopyUrl" mode;
                        // both ids have to parse as integers.
                        alertDialog.dismiss();
                        Log.d("CONTENT TYPE ID", "" + obj.getId());
                        Log.d("USER TYPE ID", "" + Integer.parseInt(SharedConfig.getInstance(context).getUserId()));

                        int userId = Integer.parseInt(SharedConfig.getInstance(context).getUserId());
                        int contentId = Integer.parseInt(obj.getId());
                        CommonUtils.showSocialmediaplaform(context, contentId, userId, obj.getContentTypeId(), "CopyUrl");
                    }
                });
                //END

                String[] items = new String[lstUser.size()];
                // Builds the dropdown text by padding the last bracketed part with spaces:
                // "Ann(Dev)" becomes "Ann (Dev)", then "Ann ( Dev)", then "Ann ( Dev )".
                for (int i = 0; i < lstUser.size(); i++) {
                    StringBuilder strUser = new StringBuilder(lstUser.get(i).getText());
                    if (lstUser.get(i).getText().contains("(")) {
                        strUser.insert(lstUser.get(i).getText().lastIndexOf("("), " ");
                        strUser.insert(strUser.lastIndexOf("(") + 1, " ");
                        strUser.insert(strUser.lastIndexOf(")"), " ");
                    }
                    items[i] = strUser.toString();
                }

                ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, items);
                txtUserName.setThreshold(3);//suggestions start from the third character
                txtUserName.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView
                txtUserName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        txtUserName.setText("");
                        String selected = (String) parent.getItemAtPosition(position);
                        AuthorsDataClass adc = new AuthorsDataClass();
                        for (int i = 0; i < lstUser.size(); i++) {
                            // Spaces are removed from both strings before comparing, which undoes
                            // the padding added above; with duplicate names the last match wins,
                            // and with no match adc stays a new, empty AuthorsDataClass.
                            if (selected.replace(" ", "").equals(lstUser.get(i).getText().replace(" ", ""))) {
                                adc = lstUser.get(i);
                            }
                        }
                        // adc is taken directly from lstUser, so picking the same entry twice is
                        // caught here even if AuthorsDataClass does not override equals.
                        if (lstSelectedUser.contains(adc)) {
                            Toast.makeText(context, adc.getText() + " is already selected once", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        lstSelectedUser.add(adc);
                        Chip chip = new Chip(context);
                        // Converts 3 dp to pixels for the chip padding; at a display density of
                        // 2.0 this gives 6 px.
                        int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                3, context.getResources().getDisplayMetrics());
                        chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
                        chip.setTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.roboto_regular), Typeface.NORMAL));
                        chip.setText(selected);
                        chip.setTextColor(Color.BLACK);
                        chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.yellow_fifty_opacity)));
                        chip.setChipStrokeWidth(3.0f);
                        chip.setCloseIconTint(ColorStateList.valueOf(Color.BLACK));
                        chip.setCloseIconEnabled(true);
                        // The inner listener needs a final copy because adc is reassigned inside
                        // the loop above and so cannot be captured.
                        AuthorsDataClass finalSelectedAuthor = adc;
                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chipUser.removeView(chip);
                                lstSelectedUser.remove(finalSelectedAuthor);
                            }
                        });

                        chipUser.addView(chip);
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                imgCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes before the checks below run; with no chips selected, a
                        // prompt is shown and no request is sent.
                        alertDialog.dismiss();
                        List<Integer> lstUserId = new ArrayList<>();
                        if (lstSelectedUser.size() > 0) {
                            if (!NetworkUtils.isNetworkConnected(context)) {
                                Toast.makeText(context, context.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            for (int i = 0; i < lstSelectedUser.size(); i++) {
                                // getValue holds each user id as a string, and it has to parse as
                                // an integer for the request to be built.
                                lstUserId.add(Integer.parseInt(lstSelectedUser.get(i).getValue()));
                            }
                            ShareRequestClass src = new ShareRequestClass();
                            src.setUserIds(lstUserId);
                            src.setContentId(Integer.parseInt(obj.getId()));
                            src.setContentTypeId(obj.getContentTypeId());
                            src.setCreatedBy(Integer.parseInt(obj.getCreatedby()));
                            Request.create()
                                    .shareArtical(SharedConfig.getInstance(context).getAuthToken(), src)
                                    .enqueue(new Callback<ResponseBooleanBaseModel>() {
                                        @Override
                                        public void onResponse(Call<ResponseBooleanBaseModel> call, Response<ResponseBooleanBaseModel> response) {
                                            // A failed HTTP response or an empty body ends here
                                            // with no message to the user.
                                            if (!response.isSuccessful() || response.body() == null) {
                                                return;
                                            }
                                            if (response.body().getStatusCode() == 200) {
                                                // The share count is raised locally at the saved
                                                // position pos rather than fetched again, for
                                                // example 4 becomes 5 and null becomes 1, and only
                                                // that row is bound again.
                                                if (listdata.get(pos).getShare() != null) {
                                                    listdata.get(pos).setShare(listdata.get(pos).getShare() + 1);
                                                } else {
                                                    listdata.get(pos).setShare(1);
                                                }
                                                notifyItemChanged(pos);
                                                Toast.makeText(context, "Shared Successfully", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ResponseBooleanBaseModel> call, Throwable t) {
                                            Log.e("Error", t.getMessage());
                                        }
                                    });
                        } else {
                            Toast.makeText(context, "Please user to share artical", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                alertDialog.show();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }

    }

}
