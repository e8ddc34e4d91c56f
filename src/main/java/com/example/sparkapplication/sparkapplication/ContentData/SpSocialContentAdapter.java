/*
 * Shows a scrolling list of content cards in which a null list entry is drawn as a loading spinner
 * row instead of a card. onBindViewHolder fills each card with the first author's avatar, a banner
 * image, the like state and the counts, and it sizes the banner from the screen's orientation and
 * the card's place in the list. Each clickable view stores its bound position as a tag, and the
 * click listeners set once in the ViewHolder constructor read that tag back to find the item. A
 * card tap opens CaseStudyActivity, and a like tap goes to the caller's OnItemClickListener. A
 * flag tap fetches the report reasons before it shows the report dialog, and a share tap fetches
 * the author list before it shows a chip-picking share dialog. The adapter-wide waitForClick flag
 * lets only one author-list request run at a time for all holders.
 */
package com.example.sparkapplication.sparkapplication.ContentData;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.Base64;
import android.util.DisplayMetrics;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LandingPagesItem;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.UserListItem;
import com.example.sparkapplication.sparkapplication.Home.ReportFlagRequest;
import com.example.sparkapplication.sparkapplication.Home.ShareRequestClass;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBooleanBaseModel;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter over the caller's List of LandingPagesItem, kept by reference rather than copied, so
 * items removed or updated here also change the caller's list; view types come from whether an
 * entry is null.
 */
public class SpSocialContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    int width;
    int height;
    /**
     * The two view types returned by getItemViewType and checked in onCreateViewHolder.
     */
    public static final int ITEM_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * The Activity given to the constructor; it serves Glide, dialog building, getLayoutInflater
     * and startActivity.
     */
    private Activity mContext;
    private int lastVisibleItem, totalItemCount, visibleThreshold = 1;
    private boolean loading;
    /**
     * One flag shared by every ViewHolder; a share tap sets it, and it is cleared on each exit
     * path of loadUserList or at the start of showShareDialog, so further share taps are ignored
     * until the author request finishes.
     */
    private boolean waitForClick = false;
    /**
     * Receives like taps with the tapped position, the item at that position and the tapped view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, LandingPagesItem obj, View notificationsLayout);
    }
    OnItemClickListener listener;
    List<LandingPagesItem> list;
    /**
     * Kept so that the flag dialog can post a refresh of its option list onto this view's message
     * queue.
     */
    RecyclerView recyclerView;
    /**
     * The constructor only stores its arguments; the list may hold null entries that stand for
     * loading rows.
     */
    public SpSocialContentAdapter(Activity context, List<LandingPagesItem> list, RecyclerView recyclerView, OnItemClickListener listener) {
        this.mContext = context;
        this.list = list;
        this.listener = listener;
        this.recyclerView = recyclerView;
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        context = parent.getContext();
        if (viewType == ITEM_TYPE_NORMAL) {
            LayoutInflater.from(parent.getContext()).inflate(R.layout.card_spsocial, parent, false);
            // The ViewHolder inflates card_spsocial from this layout id in its own constructor,
            // and that inflated view becomes the row.
            vh = new ViewHolder(this, parent, R.layout.card_spsocial);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            vh = new LoadingViewHolder(view);
        }
        return vh;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            LandingPagesItem obj = list.get(position);
            // Avatar choice has three cases. If the first user has a non-empty image string, it is
            // loaded as a circle-cropped bitmap. If users exist but the image is null or empty,
            // the drawable is used. With no users, the profile drawable is loaded.
            if (obj.getUserList() != null && obj.getUserList().size() > 0 && obj.getUserList().get(0).getUserImage() != null && !obj.getUserList().get(0).getUserImage().equals("")) {
                try {
                    Glide.with(mContext).asBitmap().load(obj.getUserList().get(0).getUserImage())
                            .placeholder(R.drawable.profile_icon)
                            .circleCrop()
                            .error(R.drawable.profile_icon)
                            .into(((ViewHolder) holder).imgProfile);
                } catch (Exception e) {
                    // If building the bitmap request throws, the same image is tried again as a
                    // plain Glide load with the same circle crop and placeholder.
                    Glide.with(mContext).load(obj.getUserList().get(0).getUserImage() != null ? obj.getUserList().get(0).getUserImage() : R.drawable.profile_icon)
                            .circleCrop()
                            .placeholder(R.drawable.profile_icon)
                            .into(((ViewHolder) holder).imgProfile);
                }
            } else if (obj.getUserList() != null && obj.getUserList().size() > 0) {
                // This branch is reached only when the image is null or empty, so the ternary
                // always resolves to the profile drawable here.
                Glide.with(mContext).load(obj.getUserList().get(0).getUserImage() != null && !obj.getUserList().get(0).getUserImage().equals("") ? obj.getUserList().get(0).getUserImage() : R.drawable.profile_icon)
                        .circleCrop()
                        .placeholder(R.drawable.profile_icon)
                        .into(((ViewHolder) holder).imgProfile);
            } else {
                Glide.with(mContext).load(R.drawable.profile_icon)
                        .circleCrop()
                        .placeholder(R.drawable.profile_icon)
                        .into(((ViewHolder) holder).imgProfile);
            }
            // A banner given as a data URI is decoded on the spot, any other non-null banner
            // string goes through Glide, and a null banner shows the placeholder drawable.
            if (obj.getBanner() != null) {
                if (obj.getBanner().startsWith("data:image/")) {
                    try {
                        // The string from Utility.getBase64Images is Base64-decoded with DEFAULT
                        // flags and turned into a Bitmap; if any step throws, for example bad
                        // Base64 input, the catch hands the whole banner string to Glide.
                        String getBaseString = Utility.getBase64Images(obj.getBanner());
                        byte[] decodedString = Base64.decode(getBaseString, Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        ((ViewHolder) holder).imgBackground.setImageBitmap(decodedByte);
                    } catch (Exception e) {
                        Glide.with(mContext).load(obj.getBanner())
                                .placeholder(R.drawable.placeholder)
                                .into(((ViewHolder) holder).imgBackground);
                    }
                } else {
                    // Other banner strings, such as URLs, are loaded by Glide, which shows the
                    // placeholder while the image loads.
                    Glide.with(mContext).load(obj.getBanner())
                            .placeholder(R.drawable.placeholder)
                            .into(((ViewHolder) holder).imgBackground);
                }
            } else {
                ((ViewHolder) holder).imgBackground.setImageResource(R.drawable.placeholder);
            }
            // Banner height is based on screen width: portrait divides by 1.6 and landscape by
            // 2.8. For a 1080x2340 portrait screen that gives 675 px, and for 2340x1080 landscape
            // it gives (int) 835.7 = 835 px.
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            int displayWidth = displayMetrics.widthPixels;
            int displayHeight = displayMetrics.heightPixels;
            int desiredWidth;
            if (displayWidth < displayHeight) {
                desiredWidth = (int) (displayWidth / 1.6);
            } else {
                desiredWidth = (int) (displayWidth / 2.8);
            }
            Log.d("HEIGHT", "" + desiredWidth);
            // The first and last adapter positions get the base height and every other card is 1.2
            // times taller, so 675 becomes 810 px on the portrait example; getItemCount also
            // counts null loading entries.
            if (holder.getAdapterPosition() == 0 || holder.getAdapterPosition() == (getItemCount() - 1))
                ((ViewHolder) holder).imgBackground.getLayoutParams().height = desiredWidth;
            else
                ((ViewHolder) holder).imgBackground.getLayoutParams().height = (int) (desiredWidth * 1.2);
            // Only an isLike value of 1 shows the filled icon; every other value shows the outline
            // icon.
            if(obj.getIsLike()==1){
                ((ViewHolder)holder).imgLike.setImageResource(R.drawable.ic_liked);
            } else{
                ((ViewHolder)holder).imgLike.setImageResource(R.drawable.ic_like);
            }
            ((ViewHolder) holder).txtViewCount.setText(String.valueOf(obj.getView()));
            ((ViewHolder) holder).txtTitle.setText(obj.getTitle());
            ((ViewHolder) holder).txtSubtitle.setText(obj.getSummary());
            ((ViewHolder) holder).txtLikeCount.setText(String.valueOf(obj.getLike()));
            ((ViewHolder) holder).txtCommentCount.setText(String.valueOf(obj.getComment()));
            ((ViewHolder) holder).txtShareCount.setText(String.valueOf(obj.getShare()));
            ((ViewHolder) holder).imgComment.setTag(position);
            ((ViewHolder) holder).imgView.setTag(position);
            ((ViewHolder) holder).imgLike.setTag(position);
            ((ViewHolder) holder).imgShare.setTag(position);
            ((ViewHolder) holder).imgFlag.setTag(position);
            ((ViewHolder) holder).lnrMain.setTag(position);
            ((ViewHolder)holder).imgLike.setOnClickListener(new View.OnClickListener() {
                // This replaces the identical like listener installed in the ViewHolder
                // constructor on every bind; both forward the tagged position and its item to the
                // caller.
                @Override
                public void onClick(final View v) {
                     // The tag holds an Integer set during binding, so it is unboxed here.
                     int itemId= (int) v.getTag();
                    listener.onItemClick(itemId, list.get(itemId), v);
                }
            });
        } else {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including null entries that render as loading rows.
        return list.size();
    }

    /**
     * Clears the loading flag.
     */
    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Swaps in a new list reference and redraws every row, so later removals and share-count
     * updates act on the new list.
     */
    public void setDataClear(List<LandingPagesItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // A null entry marks a loading row, and any non-null item is a normal card.
        return list.get(position) != null ? ITEM_TYPE_NORMAL : VIEW_TYPE_LOADING;
    }
    /**
     * Row holding only the spinner from item_loading; onBindViewHolder sets it to indeterminate.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }
    /**
     * Inner, non-static holder, so its listeners and dialogs reach the adapter's list, mContext,
     * listener, recyclerView and waitForClick directly; it also holds the per-holder state of the
     * flag and share dialogs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView txtName;
        public TextView txtViewCount;
        public TextView txtTitle;
        public TextView txtSubtitle;
        public TextView txtLikeCount;
        public TextView txtCommentCount;
        public TextView txtShareCount;
        ImageView imgProfile,imgLike,imgComment,imgShare,imgFlag,imgView,imgBackground;
        LinearLayout lnrMain;
        /**
         * Reason tapped in the flag dialog; the report button refuses to send while it is null.
         */
        FlagResponse selectedOption = null;
        /**
         * Authors picked as chips in the share dialog; showShareDialog starts each dialog with a
         * fresh empty list.
         */
        List<AuthorsDataClass> lstSelectedUser=new ArrayList<>();
        /**
         * FlagAdapter of the flag dialog this holder shows, refreshed whenever an option is
         * tapped.
         */
        FlagAdapter adapter;
        /**
         * Inflates layoutId into parent without attaching it, looks up the card's views once, and
         * installs the card, flag, like and share listeners, which read the bound position from
         * the view tag.
         */
        public ViewHolder(SpSocialContentAdapter adapter, ViewGroup parent, int layoutId) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
            txtName = itemView.findViewById(R.id.txtName);
            txtViewCount = itemView.findViewById(R.id.txtViewCount);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtSubtitle = itemView.findViewById(R.id.txtSubtitle);
            txtLikeCount = itemView.findViewById(R.id.txtLikeCount);
            txtCommentCount = itemView.findViewById(R.id.txtCommentCount);
            txtShareCount = itemView.findViewById(R.id.txtShareCount);
            imgProfile = itemView.findViewById(R.id.imgProfile);
            imgLike= itemView.findViewById(R.id.imgLike);
            imgComment= itemView.findViewById(R.id.imgComment);
            imgShare= itemView.findViewById(R.id.imgShare);
            imgFlag= itemView.findViewById(R.id.imgFlag);
            imgView= itemView.findViewById(R.id.imgView);
            imgBackground= itemView.findViewById(R.id.imgBackground);
            lnrMain = itemView.findViewById(R.id.lnrMain);
            // A card tap opens CaseStudyActivity and passes the item's id, content type and
            // creator as strings built with "" +, so a null value arrives as the text "null"; the
            // token is read through the context field set in onCreateViewHolder.
            lnrMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    int painid= (int) v.getTag();
                    Intent intent = new Intent(mContext, CaseStudyActivity.class);
                    intent.putExtra("id", "" + list.get(painid).getId());
                    intent.putExtra("token", SharedConfig.getInstance(context).getAuthToken());
                    intent.putExtra("contenttypeId", "" + list.get(painid).getContentTypeId());
                    intent.putExtra("createdby", "" + list.get(painid).getCreatedby());
                    mContext.startActivity(intent);
                }
            });
            // The flag dialog is shown only after the reason list comes back with status 200; see
            // loadFlagList.
            imgFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    int positionId = (int) v.getTag();
                    loadFlagList(positionId, list.get(positionId));
                }
            });
            // Like taps go unchanged to the caller's listener with the tagged position and its
            // item.
            imgLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    int itemId= (int) v.getTag();
                    listener.onItemClick(itemId, list.get(itemId), v);
                }
            });
            // Further share taps do nothing while an author request is still running, which stops
            // two share dialogs from stacking.
            imgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (!waitForClick) {
                        waitForClick = true;
                        int itemId= (int) v.getTag();
                        loadUserList(itemId,list.get(itemId));
                    }
                }
            });
        }
        /**
         * Builds the report dialog over flagList, keeps the chosen reason in selectedOption, and
         * on report posts the flag for obj and removes obj from the list on status 200.
         */
        void showAlertDialogFlag(int positionId, List<FlagResponse> flagList,LandingPagesItem obj) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View layout_dialog = mContext.getLayoutInflater().inflate(R.layout.flag_popup_layout, null);
            builder.setView(layout_dialog);
            AlertDialog alertDialog = builder.create();
            ImageView imgCross = layout_dialog.findViewById(R.id.imgCross);
            RecyclerView recyclerViewOption = layout_dialog.findViewById(R.id.recyclerViewOption);
            EditText edtReason = layout_dialog.findViewById(R.id.edtReason);
            TextView txtRequiredField = layout_dialog.findViewById(R.id.txtRequiredField);
            MaterialButton btnCancel = layout_dialog.findViewById(R.id.btnCancel);
            MaterialButton btnReport = layout_dialog.findViewById(R.id.btnReport);
            recyclerViewOption.setLayoutManager(new LinearLayoutManager(mContext));
            // Tapping an option posts notifyDataSetChanged onto recyclerView's queue so that the
            // list redraws after the current click finishes, then stores the option and shows the
            // free-text reason field only for the option named other.
            FlagAdapter.ItemClickListener itemClickListener = new FlagAdapter.ItemClickListener() {
                @Override
                public void onClick(FlagResponse option) {
                    recyclerView.post(new Runnable() {
                        @Override public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                    selectedOption = option;
                    // The comparison ignores case through toLowerCase, so any capitalisation of
                    // other shows the reason field.
                    if (selectedOption.getName().toLowerCase().equals("other")) {
                        txtRequiredField.setVisibility(View.VISIBLE);
                        edtReason.setVisibility(View.VISIBLE);
                    } else {
                        // The text is cleared because the report request always sends edtReason's
                        // text, and this keeps a reason typed for other from going out with a
                        // different option.
                        edtReason.setText("");
                        txtRequiredField.setVisibility(View.GONE);
                        edtReason.setVisibility(View.GONE);
                    }
                }
            };
            // The listener above reads this field only when a click happens, by which time it has
            // been assigned here.
            adapter = new FlagAdapter(mContext, flagList, itemClickListener);
            recyclerViewOption.setAdapter(adapter);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            imgCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            // Checks run in order: no option chosen, then other with an empty reason, then no
            // network, and each returns with the dialog still open; once those pass, the dialog is
            // dismissed right after the request is queued, without waiting for the reply.
            btnReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedOption == null) {
                        Toast.makeText(mContext, "Please select one reason", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (selectedOption.getName().toLowerCase().equals("other") && edtReason.getText().toString().isEmpty()) {
                        edtReason.setError("Please enter reason");
                        edtReason.requestFocus();
                        return;
                    }
                    try {
                        if (!NetworkUtils.isNetworkConnected(mContext)) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ReportFlagRequest reportFlagRequest = new ReportFlagRequest();
                        // The id and creator strings are parsed to integers; a
                        // NumberFormatException goes to the outer catch, which logs it, and the
                        // dialog is still dismissed.
                        reportFlagRequest.setContentId(Integer.parseInt(obj.getId()));
                        reportFlagRequest.setFlagTypeId(selectedOption.getId());
                        reportFlagRequest.setContentTypeId(obj.getContentTypeId());
                        reportFlagRequest.setContentCreatedId(Integer.valueOf(obj.getCreatedby()));
                        reportFlagRequest.setOtherDescription(edtReason.getText().toString());
                        // The flag is posted asynchronously with the saved auth token, and the
                        // callback runs later on the main thread.
                        Request.create().postFlagArticle(SharedConfig.getInstance(mContext).getAuthToken(), reportFlagRequest)
                                .enqueue(new Callback<ResponseBooleanBaseModel>() {
                                    @Override
                                    public void onResponse(Call<ResponseBooleanBaseModel> call, Response<ResponseBooleanBaseModel> response) {
                                        try {
                                            // The status code is compared as text against "200",
                                            // and any other code shows the server's message.
                                            if (!String.valueOf(response.body().getStatusCode()).equals("200")) {
                                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                                // The reported item is removed by equality and all
                                                // rows are redrawn, so every remaining row gets its
                                                // new position tag.
                                                list.remove(obj);
                                                notifyDataSetChanged();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBooleanBaseModel> call, Throwable t) {

                                    }
                                });
                    } catch (Exception e) {
                        Log.e("Error", e.getMessage());
                    }
                    // Reached after the request is queued or after an exception while building it.
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }
        /**
         * Fetches the report reasons with the auth token and opens the report dialog only on
         * status 200; otherwise it shows the server message, and a missing body throws inside the
         * try and is only printed.
         */
        void loadFlagList(int position, LandingPagesItem obj) {
            try {
                if (!NetworkUtils.isNetworkConnected(mContext)) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                    return;
                }
                Request.create().getFlagList(SharedConfig.getInstance(mContext).getAuthToken())
                        .enqueue(new Callback<ResponseListBaseModel<FlagResponse>>() {
                            @Override
                            public void onResponse(Call<ResponseListBaseModel<FlagResponse>> call, Response<ResponseListBaseModel<FlagResponse>> response) {
                                try {
                                    if (!String.valueOf(response.body().getStatus_code()).equals("200")) {
                                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        showAlertDialogFlag(position, response.body().getData(),obj);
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
         * Fetches the author list for the share dialog, and each path that does not open the
         * dialog clears waitForClick so the share button works again.
         */
        void loadUserList(int position, LandingPagesItem obj) {
            try {
                if (!NetworkUtils.isNetworkConnected(mContext)) {
                    waitForClick = false;
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                    return;
                }
                AuthorRequestClass authorRequestClass = new AuthorRequestClass();
                // The request carries an empty search string, and the dialog's autocomplete
                // filters whatever list comes back on the device.
                authorRequestClass.setSearch("");
                Request.create().getAuthorsAndCredits(SharedConfig.getInstance(mContext).getAuthToken(), authorRequestClass).enqueue(new Callback<ResponseListBaseModel<AuthorsDataClass>>() {
                    @Override
                    public void onResponse(Call<ResponseListBaseModel<AuthorsDataClass>> call, Response<ResponseListBaseModel<AuthorsDataClass>> response) {
                        try {
                            if (!String.valueOf(response.body().getStatus_code()).equals("200")) {
                                waitForClick = false;
                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                showShareDialog(position, obj, response.body().getData());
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
         * Clears the share guard and the previous chip selection, then builds the share dialog
         * with an autocomplete of lstUser, chips for the picked authors, a copy-URL icon and a
         * share button.
         */
        void showShareDialog(int pos,LandingPagesItem obj, List<AuthorsDataClass> lstUser) {
            try {
                waitForClick = false;
                lstSelectedUser = new ArrayList<>();
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                LayoutInflater inflater = mContext.getLayoutInflater();
                ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                // The transparent background is inset 30 px on every side, which leaves a margin
                // around the dialog's own layout.
                InsetDrawable inset = new InsetDrawable(back, 30);
                View layout_dialog = inflater.inflate(R.layout.share_popup_layout, null);
                alertDialog.setView(layout_dialog);
                final AlertDialog alertDialogg = alertDialog.create();
                // getWindow is called only after create(), when the dialog's window already
                // exists.
                alertDialogg.getWindow().setBackgroundDrawable(inset);
                ImageView imgCross = layout_dialog.findViewById(R.id.imgCross);
                AutoCompleteTextView txtUserName = layout_dialog.findViewById(R.id.txtUserName);
                ChipGroup chipUser = layout_dialog.findViewById(R.id.chipUser);
                MaterialButton btnCancel = layout_dialog.findViewById(R.id.btnCancel);
                MaterialButton btnShare = layout_dialog.findViewById(R.id.btnShare);
                ImageView imgshare = layout_dialog.findViewById(R.id.imgshare);
                // The copy-URL icon passes the item's id, the logged-in user's id from
                // SharedConfig and the content type to CommonUtils under the CopyUrl mode.
                imgshare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialogg.dismiss();
                        Log.d("CONTENT TYPE ID",""+obj.getId());
                        Log.d("USER TYPE ID",""+Integer.parseInt(SharedConfig.getInstance(mContext).getUserId()));
                        int createid=Integer.parseInt(SharedConfig.getInstance(mContext).getUserId());
                        int contentid=Integer.parseInt(obj.getId());
                        CommonUtils.showSocialmediaplaform(mContext,contentid,createid,obj.getContentTypeId(),"CopyUrl");
                    }
                });
                // Builds display strings in the same order as lstUser, so a suggestion's text can
                // be matched back to its author.
                String arrData[] = new String[lstUser.size()];
                for (int i = 0; i < lstUser.size(); i++) {
                    StringBuilder name = new StringBuilder(lstUser.get(i).getText());
                  // Pad the parenthesised part of the name with spaces for display
                  if(lstUser.get(i).getText().contains("(")) {
                    // For Abc(Xy), the first insert gives Abc (Xy), the second adds a space after
                    // ( to give Abc ( Xy), and the third adds one before ) to give Abc ( Xy ); the
                    // first index comes from the unpadded text, which matches the builder before
                    // any insert.
                    name.insert(lstUser.get(i).getText().lastIndexOf("("), " ");
                    name.insert(name.lastIndexOf("(") + 1, " ");
                    name.insert(name.lastIndexOf(")"), " ");
                  }
                    arrData[i] = name.toString();
                }
                ArrayAdapter<String> authorAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_dropdown_item_1line, arrData);
                // Suggestions appear only after at least three characters have been typed.
                txtUserName.setThreshold(3);
                txtUserName.setAdapter(authorAdapter);
                txtUserName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Clears the field so that the next author can be typed straight away.
                        txtUserName.setText("");
                        String selection = (String) parent.getItemAtPosition(position);
                        AuthorsDataClass selectedUser = new AuthorsDataClass();
                        for (int i = 0; i < lstUser.size(); i++) {
                            // Spaces are stripped from both sides so that the padded display text
                            // matches the raw author text; the last match wins, and if none
                            // matches, selectedUser stays a new empty AuthorsDataClass.
                            if (selection.replace(" ", "").equals(lstUser.get(i).getText().replace(" ", ""))) {
                                selectedUser = lstUser.get(i);
                            }
                        }
                        // Picked authors are the same instances held in lstUser, so picking the
                        // same author again is found by contains even without a custom equals.
                        if (lstSelectedUser.contains(selectedUser)) {
                            Toast.makeText(mContext, selectedUser.getText() + " is already selected once", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        lstSelectedUser.add(selectedUser);
                        Chip chip = new Chip(mContext);
                        // Converts 3 dp to pixels for this screen; at a density of 2.75 that is
                        // 8.25, cut to 8 px.
                        int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, mContext.getResources().getDisplayMetrics());
                        chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
                        chip.setText(selection);
                        chip.setTextColor(Color.BLACK);
                        chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.yellow_fifty_opacity)));
                        chip.setChipStrokeWidth(3f);
                        chip.setCloseIconTint(ColorStateList.valueOf(Color.BLACK));
                        chip.setCloseIconEnabled(true);
                        // Java needs an effectively final copy for the close listener, because
                        // selectedUser is reassigned inside the loop.
                        AuthorsDataClass finalSelectedUser = selectedUser;
                        // Closing a chip removes both the chip view and its author, so the share
                        // request sends only the authors still shown.
                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chipUser.removeView(chip);
                                lstSelectedUser.remove(finalSelectedUser);
                            }
                        });
                        chipUser.addView(chip);
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialogg.dismiss();
                    }
                });
                imgCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialogg.dismiss();
                    }
                });
                // The dialog closes first. An empty selection or no network shows a toast.
                // Otherwise each picked author's value is parsed as an integer user id and sent
                // with the item's id, content type and creator.
                btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialogg.dismiss();
                        List<Integer> selectedUserId = new ArrayList<>();
                        if (lstSelectedUser.size() > 0) {
                            if (NetworkUtils.isNetworkConnected(mContext)) {
                                for (int i = 0; i < lstSelectedUser.size(); i++) {
                                    // Each author's value string must hold a whole number, because
                                    // Integer.parseInt throws on anything else.
                                    selectedUserId.add(Integer.parseInt(lstSelectedUser.get(i).getValue()));
                                }
                                ShareRequestClass shareRequestClass = new ShareRequestClass();
                                shareRequestClass.setUserIds(selectedUserId);
                                shareRequestClass.setContentId(Integer.parseInt(String.valueOf(obj.getId())));
                                shareRequestClass.setContentTypeId(obj.getContentTypeId());
                                shareRequestClass.setCreatedBy(Integer.parseInt(obj.getCreatedby()));
                                Request.create().shareArtical(SharedConfig.getInstance(mContext).getAuthToken(), shareRequestClass).enqueue(new Callback<ResponseBooleanBaseModel>() {
                                    @Override
                                    public void onResponse(Call<ResponseBooleanBaseModel> call, Response<ResponseBooleanBaseModel> response) {
                                        // The body is used only for an HTTP success with a
                                        // non-null body; here the status code is compared as a
                                        // number.
                                        if (response.isSuccessful() && response.body() != null) {
                                            if (response.body().getStatusCode() == 200) {
                                                // The share count at the position captured when
                                                // share was tapped goes up by one, starting from 1
                                                // when it was null, and only that row is redrawn.
                                                if(list.get(pos).getShare()!=null){
                                                    list.get(pos).setShare(list.get(pos).getShare() + 1);
                                                } else{
                                                    list.get(pos).setShare(1);
                                                }
                                                notifyItemChanged(pos);
                                                Toast.makeText(mContext, "Shared Successfully", Toast.LENGTH_SHORT).show();
                                            } else
                                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBooleanBaseModel> call, Throwable t) {
                                        // A transport failure is only logged, and the user sees no
                                        // message.
                                        Log.e("Error", t.getMessage());
                                    }
                                });
                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Shown when share is pressed with no author chips selected.
                            Toast.makeText(mContext, "Please user to share artical", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // The dialog is shown only after all the listeners above are in place, and any
                // exception while building it is logged by the catch below.
                alertDialogg.show();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
    }

}
