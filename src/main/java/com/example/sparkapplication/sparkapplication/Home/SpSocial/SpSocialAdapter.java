/*
 * Shows a feed of content cards in a RecyclerView, where a null entry in the list is drawn as a
 * loading row. When the layout manager is a staggered grid, the constructor adds a scroll listener
 * that fires the load-more callback once and then holds a loading flag until setLoaded is called.
 * Each card's like, flag and share icons get their adapter position as a view tag when the card is
 * bound, and the holder's click handlers read that tag to find the item. Like clicks go to the
 * outer listener. Flag and share clicks fetch option lists from the server, show dialogs, post a
 * report or a share, and then change the shared list and refresh the adapter.
 */
package com.example.sparkapplication.sparkapplication.Home.SpSocial;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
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

import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment.AuthorRequestClass;
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment.AuthorsDataClass;
import com.example.sparkapplication.sparkapplication.Helper.CommonUtils;
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.OnLoadMoreListener;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Home.FlagAdapter;
import com.example.sparkapplication.sparkapplication.Home.FlagResponse;
import com.example.sparkapplication.sparkapplication.Home.ReportFlagRequest;
import com.example.sparkapplication.sparkapplication.Home.ShareRequestClass;
import com.example.sparkapplication.sparkapplication.SimpleClasses.CircleTransform;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBooleanBaseModel;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.talvotix.kms.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpSocialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns this for a null list entry, and ITEM_TYPE_NORMAL for any non-null
     * entry.
     */
    public static final int VIEW_TYPE_LOADING = 1;
    public static final int ITEM_TYPE_NORMAL = 0;
    /**
     * The scroll listener sets this to true after it asks for more data, and only setLoaded clears
     * it, so the owner must call setLoaded once new items arrive or no further load-more request
     * fires.
     */
    private boolean loading;
    int width,height;
    private OnLoadMoreListener onLoadMoreListener;
    OnItemClickListener listener;
    RecyclerView recyclerView;
    private int lastVisibleItem, totalItemCount;
    /**
     * Load-more fires once the last visible position plus this threshold reaches the item count.
     * With 20 items and last visible index 19, 20 <= 19 + 1 holds and the request fires.
     */
    private int visibleThreshold = 1;
    private Activity mContext;
    /**
     * This list is shared with the caller: a successful flag removes an item from it, a successful
     * share changes an item's share count, and setDataClear swaps in a new list.
     */
    List<SpSocialResponseDataCLass> list;

    public SpSocialAdapter(Activity context, List<SpSocialResponseDataCLass> list,RecyclerView recyclerView,OnItemClickListener listener) {
        this.mContext = context;
        this.list = list;
        this.listener = listener;
        this.recyclerView = recyclerView;
        // Only a staggered grid gets the pagination listener; with any other layout manager
        // onLoadMore is never called from here.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager ) {
            final StaggeredGridLayoutManager linearLayoutManager = (StaggeredGridLayoutManager) recyclerView
                    .getLayoutManager();
            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {

                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            totalItemCount = linearLayoutManager
                                    .getItemCount();

                            // findLastVisibleItemPositions returns one entry per span, and only
                            // the first span's entry is read here.
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPositions(null)[0];

                            // Worked case: with totalItemCount 12 and lastVisibleItem 11, 12 <= 11
                            // + 1 is true, so if loading is false the callback fires.
                            if ((!loading )
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold)) {


                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                // The flag is set after the callback returns, so a setLoaded call
                                // made synchronously inside onLoadMore is overwritten; setLoaded
                                // must come later, for example when the data arrives.
                                loading = true;

                            }
                        }
                    });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        // viewType comes from getItemViewType, so non-null items get the card layout and null
        // placeholders get the loading row.
        if (viewType == ITEM_TYPE_NORMAL) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_spsocial, parent, false);
            // ViewHolder inflates its own view from the parent and the layout id passed here.
            viewHolder = new ViewHolder(parent,R.layout.card_spsocial);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);

            // The loading row holder wraps the inflated item_loading view directly.
            viewHolder = new LoadingViewHolder(v);
        }
        return viewHolder;
    }
    /**
     * A card holder. Its field initializers and its instance initializer block run right after the
     * super call in the constructor, so every findViewById below already sees the inflated card
     * view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Inflates the layout into the parent's context without attaching it, which RecyclerView
         * requires for item views.
         */
        public ViewHolder(ViewGroup parent,int res) {
            super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
        }


        public TextView txtName = (TextView) itemView.findViewById(R.id.txtName);
        public TextView txtViewCount = (TextView) itemView.findViewById(R.id.txtViewCount);
        public TextView txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
        public TextView txtSubtitle = (TextView) itemView.findViewById(R.id.txtSubtitle);

        public TextView txtLikeCount = (TextView) itemView.findViewById(R.id.txtLikeCount);
        public TextView txtCommentCount = (TextView) itemView.findViewById(R.id.txtCommentCount);
        public TextView txtShareCount = (TextView) itemView.findViewById(R.id.txtShareCount);

        ImageView imgProfile = (ImageView) itemView.findViewById(R.id.imgProfile);
        ImageView imgLike = (ImageView) itemView.findViewById(R.id.imgLike);
        ImageView imgComment = (ImageView) itemView.findViewById(R.id.imgComment);
        ImageView imgShare = (ImageView) itemView.findViewById(R.id.imgShare);
        ImageView imgFlag = (ImageView) itemView.findViewById(R.id.imgFlag);
        ImageView imgView = (ImageView) itemView.findViewById(R.id.imgView);
        MaterialCardView card_spsocial = itemView.findViewById(R.id.card_spsocial);
        LinearLayout ll_namelayout = itemView.findViewById(R.id.ll_namelayout);
        ImageView imgBackground = itemView.findViewById(R.id.imgBackground);
        /**
         * Shared by the user-list fetch and the share request; it always holds the most recently
         * shown loading dialog.
         */
        private ProgressDialog mProgressDialog;

        /**
         * Set by an option click in the flag dialog. The report button refuses to send while it is
         * null.
         */
        FlagResponse selectedOption = null;
        /**
         * Reset to a new list every time the share dialog opens, so chips picked in an earlier
         * dialog are not carried into a new one.
         */
        List<AuthorsDataClass> lstSelectedUser = new ArrayList<>();

        /**
         * Kept as a field so the option click listener, created before this adapter exists, can
         * refresh the option list.
         */
        FlagAdapter adapter;


        /**
         * Checks connectivity, fetches the flag types with the stored auth token, and opens the
         * flag dialog only when the status is 200; any other status shows the server's message as
         * a toast.
         */
        void loadFlagList(int pos, SpSocialResponseDataCLass obj) {
            try {
                if (NetworkUtils.isNetworkConnected(mContext)) {
                    Request.create().getFlagList(SharedConfig.getInstance(mContext).getAuthToken()).enqueue(new Callback<ResponseListBaseModel<FlagResponse>>() {
                        @Override
                        public void onResponse(Call<ResponseListBaseModel<FlagResponse>> call, Response<ResponseListBaseModel<FlagResponse>> response) {

                            try {
                                // Compares the text form of the status code with "200". A null
                                // body throws here and ends in the catch below.
                                if (String.valueOf(response.body().getStatus_code()).equals("200")) {
                                    showAlertDialogFlag(pos,response.body().getData(), obj);
                                } else {
                                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }

                        @Override
                        public void onFailure(Call<ResponseListBaseModel<FlagResponse>> call, Throwable t) {

                        }
                    });
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();

                }
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
            }
        }


        /**
         * Builds the report dialog. The flag types fill a FlagAdapter list, choosing "other" shows
         * a required reason field, and the report button checks the input before posting the flag
         * for obj.
         */
        void showAlertDialogFlag(int pos,List<FlagResponse> resultArray, SpSocialResponseDataCLass obj) {

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.flag_popup_layout, null);
            builder.setView(dialogView);

            final AlertDialog alertDialog = builder.create();
            ImageView imgCross = dialogView.findViewById(R.id.imgCross);
            RecyclerView recyclerViewOption = dialogView.findViewById(R.id.recyclerViewOption);
            final EditText edtReason = dialogView.findViewById(R.id.edtReason);
            final TextView txtRequiredField = dialogView.findViewById(R.id.txtRequiredField);
            MaterialButton btnCancel = dialogView.findViewById(R.id.btnCancel);
            MaterialButton btnReport = dialogView.findViewById(R.id.btnReport);

            recyclerViewOption.setLayoutManager(new LinearLayoutManager(mContext));
            FlagAdapter.ItemClickListener itemClickListener = new FlagAdapter.ItemClickListener() {
                @Override
                public void onClick(FlagResponse option) {
                    // Posting onto the feed RecyclerView's queue defers the option list refresh
                    // until this click handler has returned.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                    selectedOption = option;

                    // The match ignores case because the name is lowercased first. Picking any
                    // other option clears the reason text, so text typed earlier is not sent with
                    // a different flag type.
                    if (selectedOption.getName().toLowerCase().equals("other")) {
                        txtRequiredField.setVisibility(View.VISIBLE);
                        edtReason.setVisibility(View.VISIBLE);
                    } else {
                        edtReason.setText("");
                        txtRequiredField.setVisibility(View.GONE);
                        edtReason.setVisibility(View.GONE);
                    }
                }
            };
            adapter = new FlagAdapter(mContext, resultArray, itemClickListener);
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

            btnReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setError with a custom icon needs the drawable's bounds set, so they are
                    // taken from its intrinsic size.
                    Drawable drawable = mContext.getDrawable(R.drawable.alert_circle);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    // Checks run in order, and each failure returns while the dialog stays open:
                    // first a reason type must be chosen, then "other" needs non-empty text.
                    if (selectedOption == null) {
                        Toast.makeText(mContext, "Please select one reason", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (selectedOption.getName().toLowerCase().equals("other")) {
                        // isEmpty checks only for zero length, so a reason of spaces alone passes.
                        if (edtReason.getText().toString().isEmpty()) {
                            edtReason.setError("Please enter reason", drawable);
                            edtReason.requestFocus();
                            return;
                        }

                    }
                    try {

                        if (NetworkUtils.isNetworkConnected(mContext)) {
                            // The report names the content by its article id and content type,
                            // names its creator, and carries the free-text reason, which is empty
                            // for any type but "other".
                            ReportFlagRequest objFlagRequest = new ReportFlagRequest();
                            objFlagRequest.setContentId(obj.getArticleId());
                            objFlagRequest.setFlagTypeId(selectedOption.getId());
                            objFlagRequest.setContentTypeId(obj.getContentTypeId());
                            objFlagRequest.setContentCreatedId(obj.getCreatedby());
                            objFlagRequest.setOtherDescription(edtReason.getText().toString());

                            Request.create().postFlagArticle(SharedConfig.getInstance(mContext).getAuthToken(), objFlagRequest).enqueue(new Callback<ResponseBooleanBaseModel>() {
                                @Override
                                public void onResponse(Call<ResponseBooleanBaseModel> call, Response<ResponseBooleanBaseModel> response) {
                                    try {
                                        if (String.valueOf(response.body().getStatusCode()).equals("200")) {
                                            Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                            // Removes the flagged item by equals and refreshes the
                                            // whole list. Later rows shift up, and the rebind
                                            // gives every icon a fresh position tag.
                                            list.remove(obj);
                                            notifyDataSetChanged();
                                        } else {
                                            Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onFailure(Call<ResponseBooleanBaseModel> call, Throwable t) {

                                }
                            });
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Log.e("Error", ex.getMessage());
                    }
                    // Reached after the request is queued or the no-network toast is shown, so the
                    // dialog closes whatever the server later answers.
                    alertDialog.dismiss();

                }
            });

            alertDialog.show();
        }

        /**
         * Shows a loading dialog, requests the author list, and opens the share dialog for obj
         * with the returned users when the status is 200.
         */
        void loadUserList(int pos, SpSocialResponseDataCLass obj) {
            try {
                if (NetworkUtils.isNetworkConnected(mContext)) {
                    mProgressDialog = CommonUtils.showLoadingDialog(mContext);
                    AuthorRequestClass arc=new AuthorRequestClass();
                    arc.setSearch("");
                    Request.create().getAuthorsAndCredits(SharedConfig.getInstance(mContext).getAuthToken(),arc).enqueue(new Callback<ResponseListBaseModel<AuthorsDataClass>>() {
                        @Override
                        public void onResponse(Call<ResponseListBaseModel<AuthorsDataClass>> call, Response<ResponseListBaseModel<AuthorsDataClass>> response) {
                            // The loading dialog is dismissed first on every response path, so the
                            // second check inside the 200 branch finds it already closed.
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }

                            try {
                                if (String.valueOf(response.body().getStatus_code()).equals("200")) {

                                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                        mProgressDialog.dismiss();
                                    }

                                    showShareDialog(pos,obj, response.body().getData());
                                } else {
                                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Falls back to the HTTP reason phrase when the body cannot be
                                // read.
                                Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseListBaseModel<AuthorsDataClass>> call, Throwable t) {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();

                }
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
            }
        }

        /**
         * Builds the share dialog. The users fill an autocomplete field, each pick becomes a
         * removable chip, and Share sends the chosen user ids for obj.
         */
        void showShareDialog(int pos,SpSocialResponseDataCLass obj,List<AuthorsDataClass> lstUser) {
            try {
                lstSelectedUser = new ArrayList<>();
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();

                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                // A transparent background inset by 30 pixels on each side leaves a margin around
                // the dialog's content.
                InsetDrawable insetDrawable = new InsetDrawable(colorDrawable,30);

                View dialogView = inflater.inflate(R.layout.share_popup_layout, null);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();

                alertDialog.getWindow().setBackgroundDrawable(insetDrawable);
                ImageView imgCross = dialogView.findViewById(R.id.imgCross);
                final AutoCompleteTextView txtUserName = dialogView.findViewById(R.id.txtUserName);
                final ChipGroup chipUser = dialogView.findViewById(R.id.chipUser);
                MaterialButton btnCancel = dialogView.findViewById(R.id.btnCancel);
                MaterialButton btnShare = dialogView.findViewById(R.id.btnShare);

                // Holds display strings in the same order as lstUser, one per user.
                String[] arrUser = new String[lstUser.size()];

                // pad the bracketed part of each name with spaces for display
                for (int index = 0; index < lstUser.size(); index++) {
                    // Worked example for "Name (Team)": a space goes before the last "(", then
                    // after it, then before the last ")", giving "Name  ( Team )".
                    StringBuilder builder1 = new StringBuilder(lstUser.get(index).getText());
                        if(lstUser.get(index).getText().contains("(")){
                            builder1.insert(lstUser.get(index).getText().lastIndexOf("("), " ");
                            builder1.insert(builder1.lastIndexOf("(")+1, " ");
                            builder1.insert(builder1.lastIndexOf(")"), " ");
                        }
                        arrUser[index]=builder1.toString();
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
                        android.R.layout.simple_dropdown_item_1line, arrUser);

                txtUserName.setThreshold(3);    //suggestions start after three characters
                txtUserName.setAdapter(adapter);


                // Clears the field after each pick so the next name can be typed.
                txtUserName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        txtUserName.setText("");
                        String strSelectedUserName = (String) parent.getItemAtPosition(position);

                        AuthorsDataClass adc = new AuthorsDataClass();
                        for (int i = 0; i < lstUser.size(); i++) {
                            // Taking out all spaces undoes the padding added for display, so the
                            // picked string can be matched back to its source entry. If several
                            // entries match, the last one wins; if none does, adc stays a new
                            // empty AuthorsDataClass.
                            String strName = strSelectedUserName.replace(" ","");
                             String strName2 = lstUser.get(i).getText().replace(" ","");
                            if (strName.equals(strName2)) {
                                adc = lstUser.get(i);
                            }
                        }
                        // Uses equals on AuthorsDataClass, so picking the same matched entry twice
                        // is refused with a toast.
                        if (lstSelectedUser.contains(adc)) {
                            Toast.makeText(mContext, adc.getText() + " is already selected once", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        lstSelectedUser.add(adc);
                        Chip chip = new Chip(mContext);
                        // Converts 3dp to pixels with the display density; at density 2.0 this
                        // gives 6 pixels.
                        int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                                mContext.getResources().getDisplayMetrics());



                        chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
                        chip.setText(strSelectedUserName);
                        chip.setTextColor(Color.BLACK);
                        chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.yellow_fifty_opacity)));
                        chip.setChipStrokeWidth(3);
                        chip.setCloseIconTint(ColorStateList.valueOf(0xFF000000));
                        chip.setCloseIconEnabled(true);
                        // adc is reassigned above, so a final copy is needed for the anonymous
                        // close listener to capture.
                        AuthorsDataClass finalSelectedAuthor = adc;

                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removing the chip and removing its author together keeps the
                                // chips in step with the list that Share sends.
                                chipUser.removeView(chip);
                                lstSelectedUser.remove(finalSelectedAuthor);
                            }
                        });
                        chipUser.addView(chip);

                    }
                });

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
                btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before any check, so the empty-selection and
                        // no-network toasts appear with the dialog already gone.
                        alertDialog.dismiss();
                        List<Integer> arrUserId = new ArrayList<>();
                        if (lstSelectedUser.size() > 0) {
                            if (NetworkUtils.isNetworkConnected(mContext)) {
                                mProgressDialog = CommonUtils.showLoadingDialog(mContext);
                                for (int i = 0; i < lstSelectedUser.size(); i++) {
                                    // Each selected author's value is parsed as a decimal integer
                                    // user id.
                                    arrUserId.add(Integer.parseInt(lstSelectedUser.get(i).getValue()));
                                }
                                ShareRequestClass src = new ShareRequestClass();
                                src.setUserIds(arrUserId);
                                src.setContentId(obj.getArticleId());
                                src.setContentTypeId(obj.getContentTypeId());
                                src.setCreatedBy(obj.getCreatedby());

                                Request.create().shareArtical(SharedConfig.getInstance(mContext).getAuthToken(), src).enqueue(new Callback<ResponseBooleanBaseModel>() {
                                    @Override
                                    public void onResponse(Call<ResponseBooleanBaseModel> call, Response<ResponseBooleanBaseModel> response) {
                                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                            mProgressDialog.dismiss();
                                        }
                                        // A reply counts only if it is an HTTP success with a
                                        // body, and its status code is then compared as a number
                                        // with 200.
                                        if (response.isSuccessful() && response.body() != null) {
                                            if (response.body().getStatusCode() == 200) {
                                                // pos is the tag read when the share icon was
                                                // clicked. A null share count becomes 1; otherwise
                                                // it goes up by one, for example 4 becomes 5. Only
                                                // that row is rebound afterwards.
                                                if(list.get(pos).getTotalShare()!=null) {
                                                    list.get(pos).setTotalShare(list.get(pos).getTotalShare() + 1);
                                                }else{
                                                    list.get(pos).setTotalShare(1);
                                                }
                                                notifyItemChanged(pos);
                                                Toast.makeText(mContext, "Shared", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }


                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBooleanBaseModel> call, Throwable t) {
                                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                            mProgressDialog.dismiss();
                                        }
                                        Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                                        Log.e("Error", t.getMessage());
                                    }
                                });
                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "Please user to share article", Toast.LENGTH_SHORT).show();
                        }


                    }
                });

                alertDialog.show();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
            }
        }


        {
            // This initializer runs once per holder, after the view fields are set. The listeners
            // find their item through the position tag set in onBindViewHolder, so a recycled
            // holder acts on the item it currently shows.
            imgFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the Integer stored at bind time and is unboxed to find the row.
                    int i = (int) v.getTag();
                    loadFlagList(i,list.get(i));
                }
            });

            imgLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View itemView) {

                    int i = (int) itemView.getTag();
                    // Liking is left to the outer listener, which gets the position, the item and
                    // the clicked icon.
                    listener.onItemClick(i,list.get(i), itemView);
                }
            });
            imgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = (int) v.getTag();
                    // Sharing starts by fetching the users who can receive the item.
                    loadUserList(i,list.get(i));
                }
            });

        }
    }

    /**
     * Holds the spinner shown for a null placeholder entry.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }


    }

    /**
     * Fills a card from the item at position, or, for a loading row, sets its spinner to
     * indeterminate.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {

            SpSocialResponseDataCLass objSpSocial = list.get(position);
            // The profile image is always the bundled profile icon, shaped by CircleTransform.
            RequestCreator requestCreator = Picasso.get().load(R.drawable.profile_icon).transform(new CircleTransform()).placeholder(R.drawable.profile_icon);
            requestCreator.into(((ViewHolder) holder).imgProfile);

            // The banner is loaded from the item's banner value, with a placeholder shown until it
            // arrives.
            Picasso.get().load(objSpSocial.getBanner()).placeholder(R.drawable.placeholder).into(((ViewHolder) holder).imgBackground);


            // alternate banner heights for the staggered grid
            if (holder.getAdapterPosition() % 2 == 0) {
                ((ViewHolder) holder).imgBackground.getLayoutParams().height = 600;
            } else {
                ((ViewHolder) holder).imgBackground.getLayoutParams().height = 800;
            }

            // isIslike decides between the filled and the outline like icon, so a recycled card
            // never keeps the previous item's state.
            if (objSpSocial.isIslike()) {
                ((ViewHolder) holder).imgLike.setImageResource(R.drawable.ic_liked);
            } else {
                ((ViewHolder) holder).imgLike.setImageResource(R.drawable.ic_like);
            }

            ((ViewHolder) holder).txtName.setText(objSpSocial.getUser());
            ((ViewHolder) holder).txtViewCount.setText(String.valueOf(objSpSocial.getTotalViews()));
            ((ViewHolder) holder).txtTitle.setText(objSpSocial.getTitle());
            ((ViewHolder) holder).txtSubtitle.setText(objSpSocial.getSummary());


            ((ViewHolder) holder).txtLikeCount.setText(String.valueOf(objSpSocial.getTotalLike()));
            ((ViewHolder) holder).txtCommentCount.setText(String.valueOf(objSpSocial.getTotalComment()));
            ((ViewHolder) holder).txtShareCount.setText(String.valueOf(objSpSocial.getTotalShare()));

            ((ViewHolder) holder).imgComment.setTag(position);
            ((ViewHolder) holder).imgView.setTag(position);
            ((ViewHolder) holder).imgLike.setTag(position);
            ((ViewHolder) holder).imgShare.setTag(position);
            ((ViewHolder) holder).imgFlag.setTag(position);
            ((ViewHolder) holder).ll_namelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The ids are turned into strings by concatenation, so an article id of 42 is
                    // passed as "42".
                    Intent intent = new Intent(mContext, CaseStudyActivity.class);
                    intent.putExtra("id", "" + objSpSocial.getArticleId());
                    intent.putExtra("contenttypeId", "" + objSpSocial.getContentTypeId());
                    intent.putExtra("createdby", "" + objSpSocial.getCreatedby());
                    mContext.startActivity(intent);
                }
            });
        } else {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }




    /**
     * The count includes any null placeholder entries, which are shown as loading rows.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Lets the scroll listener fire load-more again; call it after new data has been added.
     */
    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Replaces the list reference instead of copying it, then refreshes every row.
     */
    public void setDataClear(List<SpSocialResponseDataCLass> list) {
        this.list = list;
        Log.d("LIST_SIZE",list.size()+"");

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row, usually the last entry while more data is being
        // fetched.
        return list.get(position) != null ? ITEM_TYPE_NORMAL : VIEW_TYPE_LOADING;
    }
    /**
     * Carries the tapped position, its item and the clicked view; only the like icon calls it.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos,SpSocialResponseDataCLass item, View view);
    }

}
