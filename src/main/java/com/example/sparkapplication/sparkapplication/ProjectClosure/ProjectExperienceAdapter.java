/*
 * Shows a list of content items as coloured cards and lets the user open an item, open the first
 * author's profile, like it, or share it with chosen users. onBindViewHolder fills each card from
 * the LandingPagesItem at that position and stores the position as a tag on the share icon and the
 * author image, so the click listeners set once per holder can find their row again. Sharing is a
 * chain: loadUserList fetches the author list, showShareDialog lets the user pick users as chips,
 * and the share call then raises the item's share count in listdata and redraws only that row. The
 * holders are inner classes, so they read listdata and call the adapter's notify methods directly.
 */
package com.example.sparkapplication.sparkapplication.ProjectClosure;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment.AuthorRequestClass;
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment.AuthorsDataClass;
import com.example.sparkapplication.sparkapplication.Helper.CommonUtils;
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.OnLoadMoreListener;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Home.ShareRequestClass;
import com.example.sparkapplication.sparkapplication.ProjectClosure.model.LandingPagesItem;
import com.example.sparkapplication.sparkapplication.ProjectClosure.model.UserListItem;
import com.example.sparkapplication.sparkapplication.SimpleClasses.CircleTransform;
import com.example.sparkapplication.sparkapplication.SimpleClasses.RoundedTransformation;
import com.example.sparkapplication.sparkapplication.UserProfile.UserProfileActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBooleanBaseModel;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.talvotix.kms.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One view type only: every row is a MyViewHolder inflated from card_knowledge.
 */
public class ProjectExperienceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Activity used to inflate dialogs, start activities, show toasts and read resources and
     * shared config.
     */
    Activity context;
    /**
     * Backing list indexed by adapter position; setDataClear swaps it, and a successful share
     * changes an item's share count in place.
     */
    List<LandingPagesItem> listdata;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Called only from the like icon's click listener, which bind sets on each binding.
     */
    public OnItemClickListener listener;
    /**
     * Six card background colours, picked by position modulo the array length.
     */
    public String[] mColors = {"#ffe7e7","#e7ffff", "#ece7ff","#ffede7","#edffe7", "#ffe7fd"};


    /**
     * The list is kept by reference, not copied, so later changes to it show up after a notify
     * call.
     */
    public ProjectExperienceAdapter(List<LandingPagesItem> listdata, Activity context, OnItemClickListener listener) {

        this.listdata = listdata;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Receives the row position, its item and the clicked view; the adapter redraws every row
     * right after the call.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, LandingPagesItem item, View view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_knowledge, parent, false);
        return new MyViewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        // Colours cycle every six rows, for example position 7 gives 7 % 6 = 1, which is
        // "#e7ffff".
        holder.card.setCardBackgroundColor(Color.parseColor(mColors[position%6]));
        final LandingPagesItem LandingPagesItem = listdata.get(position);
        // bind runs on every binding so the like listener captures this row's current position and
        // item, not those of an earlier binding of a recycled holder.
        holder.bind(position, LandingPagesItem, listener);



        // Content type ids above 3 get the golden border and all others the normal one.
        if(LandingPagesItem.getContentTypeId() > 3)
            holder.constraintMain.setBackground(context.getResources().getDrawable(R.drawable.card_background_golden_border));
        else
            holder.constraintMain.setBackground(context.getResources().getDrawable(R.drawable.card_background_normal_border));

        //Load Image
        if(LandingPagesItem.getBanner()!=null){
            // Only a non-null banner is loaded; the placeholder shows until Picasso finishes.
            Picasso.get().load(LandingPagesItem.getBanner()).transform(new RoundedTransformation(25, 0)).placeholder(R.drawable.placeholder).into(holder.ivImage);
        }
        //Load Title
        holder.txttitle.setText(LandingPagesItem.getTitle());

        //Load Description
        holder.txtDescription.setText(LandingPagesItem.getSummary());

        //Load Author Details
        holder.imgFlagIcon.setVisibility(View.GONE);
        // Only the first user's logo and name are shown; the rest are counted, so three users give
        // "first name & 2 others ".
        if(LandingPagesItem.getUserList()!=null && LandingPagesItem.getUserList().size()>0) {
            Picasso.get().load(LandingPagesItem.getUserList().get(0).getNameLogo()).transform(new CircleTransform()).placeholder(R.drawable.profile_icon).into(holder.ivProfileAuthor);
            // With a single user the name is shown alone, with no suffix.
            if(LandingPagesItem.getUserList().size() > 1)
                holder.txtAnthorNames.setText(LandingPagesItem.getUserList().get(0).getName() + " & " + String.valueOf(LandingPagesItem.getUserList().size()-1) + " others ");
            else
                holder.txtAnthorNames.setText(LandingPagesItem.getUserList().get(0).getName());
        }
        //If User Like Any record
        if(LandingPagesItem.getIsLike() == 0){
            // An isLike of 0 shows the outline icon; any other value shows the liked icon.
            holder.imgLikeIcon.setImageResource(R.drawable.ic_like);
        }else{
            holder.imgLikeIcon.setImageResource(R.drawable.ic_liked);
        }
        //Set Like comment count

        Log.d("SHARE",String.valueOf(LandingPagesItem.getShare()==null?"yes":"no"));
        // Null counts show as "0" instead of the text "null" that String.valueOf would give.
        holder.txtLikeCount.setText(LandingPagesItem.getLike()==null?"0":String.valueOf(LandingPagesItem.getLike()));
        holder.txtCommentCount.setText(LandingPagesItem.getComment()==null?"0":String.valueOf(LandingPagesItem.getComment()));
        holder.txtShareCount.setText(LandingPagesItem.getShare()==null?"0":String.valueOf(LandingPagesItem.getShare()));
        holder.txtViewerCount.setText(LandingPagesItem.getView()!=null?String.valueOf(LandingPagesItem.getView()):"0");



        // The listener is set again on each binding so it captures this row's item; all three
        // extras are sent as strings through the "" + concatenation.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CaseStudyActivity.class);
                intent.putExtra("id", "" + LandingPagesItem.getId());
                intent.putExtra("contenttypeId", "" + LandingPagesItem.getContentTypeId());
                intent.putExtra("createdby", "" + LandingPagesItem.getCreatedby());
                context.startActivity(intent);
            }
        });

        
        // Set Tag
        holder.imgShareIcon.setTag(position);
        // Position tags let the listeners in the MyViewHolder constructor, which are set only
        // once, look up the row's item in listdata.
        holder.ivProfileAuthor.setTag(position);
    }

    /**
     * Replaces the list reference and redraws every row; use it when the whole data set changes.
     */
    public void setDataClear(List<LandingPagesItem> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from listdata, so listdata must not be null when the
        // RecyclerView asks for it.
        return listdata.size();
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Not static, so it can read listdata and call notifyDataSetChanged and notifyItemChanged on
     * the adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        CardView card;
        TextView txtDescription;
        ImageView imgFlagIcon;
        ImageView ivProfileAuthor;
        ImageView ivImage;
        TextView txttitle;
        TextView txtAnthorNames;
        ImageView imgLikeIcon;
        TextView txtLikeCount;
        TextView txtCommentCount;
        TextView txtViewerCount;
        TextView txtReadMore;
        TextView txtShareCount;
        ImageView imgShareIcon;
        ConstraintLayout constraintMain;
        /**
         * One dialog field shared by the author-list request and the share request; each request
         * dismisses it if it is showing.
         */
        private ProgressDialog mProgressDialog;
        /**
         * The users picked in the open share dialog; showShareDialog makes a new list each time it
         * runs.
         */
        List<AuthorsDataClass> lstSelectedUser = new ArrayList<>();

        /**
         * Views are looked up once here; the share and profile listeners read the row position
         * from the view tag at click time.
         */
        public MyViewHolder(View itemView, final Activity context) {
            super(itemView);
            this.txttitle = (TextView) itemView.findViewById(R.id.txttitle);
            this.card = (CardView) itemView.findViewById(R.id.cvKnowledge);
            this.txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            this.ivProfileAuthor = (ImageView) itemView.findViewById(R.id.ivProfileAuthor);
            this.imgFlagIcon = (ImageView) itemView.findViewById(R.id.imgFlagIcon);
            this.ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            this.imgLikeIcon = (ImageView) itemView.findViewById(R.id.imgLikeIcon);
            this.imgShareIcon = (ImageView) itemView.findViewById(R.id.imgShareIcon);
            this.txtAnthorNames = (TextView) itemView.findViewById(R.id.txtAnthorNames);
            this.imgFlagIcon.setVisibility(View.GONE);
            this.txtLikeCount = (TextView) itemView.findViewById(R.id.txtLikeCount);
            this.txtCommentCount = (TextView) itemView.findViewById(R.id.txtCommentCount);
            this.txtViewerCount = (TextView) itemView.findViewById(R.id.txtViewerCount);
            this.txtReadMore = (TextView) itemView.findViewById(R.id.txtReadMore);
            this.txtShareCount = (TextView) itemView.findViewById(R.id.txtShareCount);
            this.constraintMain = (ConstraintLayout) itemView.findViewById(R.id.constraintMain);

            //when user select share icon
            imgShareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the position stored in onBindViewHolder for the row this holder
                    // last bound.
                    int pos = (int) v.getTag();
                    loadUserList(pos,listdata.get(pos));
                }
            });


            //User click on profile image
            ivProfileAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    // Rows with no users do nothing on click, because there is no user id to open.
                    if (listdata.get(pos).getUserList() == null || listdata.get(pos).getUserList().isEmpty())
                        return;
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    // Opens the profile of the first user in the list, the same user whose logo is
                    // on the card.
                    intent.putExtra("UserId",String.valueOf(listdata.get(pos).getUserList().get(0).getUserId()));
                    context.startActivity(intent);
                }
            });


        }

        /**
         * Like handling goes through the outer listener; this class only redraws afterwards.
         */
        public void bind(final int position, final LandingPagesItem item, final OnItemClickListener listener) {

            imgLikeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, item, v);
                    // Redraws every row so the like icon and counts show whatever the listener
                    // changed in the item.
                    notifyDataSetChanged();
                }
            });
        }




        /**
         * Fetches the user list with an empty search string, then opens the share dialog for this
         * row's item once the reply arrives.
         */
        void loadUserList(final int pos, final LandingPagesItem obj) {
            try{
                // With no network a toast is shown and no request or progress dialog starts.
                if(!NetworkUtils.isNetworkConnected(context)){
                    Toast.makeText(context, context.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                }else {
                    mProgressDialog = CommonUtils.showLoadingDialog(context);
                    AuthorRequestClass authorRequest = new AuthorRequestClass();
                    authorRequest.setSearch("");
                    // The call sends the saved auth token and runs asynchronously; the callbacks
                    // dismiss the progress dialog.
                    Call<ResponseListBaseModel<AuthorsDataClass>> call = Request.create().getAuthorsAndCredits(SharedConfig.getInstance(context).getAuthToken(),authorRequest);
                    call.enqueue(new Callback<ResponseListBaseModel<AuthorsDataClass>>() {
                        @Override
                        public void onResponse(final Call<ResponseListBaseModel<AuthorsDataClass>> call, final Response<ResponseListBaseModel<AuthorsDataClass>> response) {
                            try{
                                // A reply with no body only closes the progress dialog, with no
                                // message to the user.
                                if (response.body() == null) {
                                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                        mProgressDialog.dismiss();
                                    }
                                    return;
                                }
                                // The status code is compared as text, so only a code that prints
                                // as "200" opens the dialog; any other shows the server message.
                                if (!String.valueOf(response.body().getStatus_code()).equals("200")) {
                                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                        mProgressDialog.dismiss();
                                    }
                                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                        mProgressDialog.dismiss();
                                    }
                                    // The progress dialog is closed before the share dialog opens,
                                    // so the two are never on screen together.
                                    showShareDialog(pos,obj,response.body().getData());
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseListBaseModel<AuthorsDataClass>> call, Throwable t) {
                            // On a network failure the dialog closes and nothing else happens.
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        }
                    });
                }
            }catch (Exception ex){
                Log.e("Error",ex.getMessage());
            }
        }


        /**
         * Builds the share dialog: an auto-complete field over lstUser, a chip for each picked
         * user, and share, cancel, close and social buttons.
         */
        void showShareDialog(int pos, final LandingPagesItem obj, final List<AuthorsDataClass> lstUser){
            try{
                lstSelectedUser = new ArrayList<>();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                final LayoutInflater inflater = context.getLayoutInflater();
                ColorDrawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
                // A transparent background inset by 30 pixels on each side leaves a margin around
                // the dialog content.
                InsetDrawable inset = new InsetDrawable(transparentDrawable, 30);
                View dialogView = inflater.inflate(R.layout.share_popup_layout, null);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(inset);
                ImageView imgCross = (ImageView) dialogView.findViewById(R.id.imgCross);
                final AutoCompleteTextView txtUserName = (AutoCompleteTextView) dialogView.findViewById(R.id.txtUserName);
                final ChipGroup chipUser = (ChipGroup) dialogView.findViewById(R.id.chipUser);
                MaterialButton btnCancel = (MaterialButton) dialogView.findViewById(R.id.btnCancel);
                MaterialButton btnShare = (MaterialButton) dialogView.findViewById(R.id.btnShare);
                ImageView imgshare=(ImageView)dialogView.findViewById(R.id.imgshare);
                //to open social media platform
                imgshare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Log.d("CONTENT TYPE ID", "" + obj.getId());
                        Log.d("USER TYPE ID", "" + Integer.parseInt(SharedConfig.getInstance(context).getUserId()));
                        // The current user's id from shared config is parsed as an int and passed
                        // on as the creator id for the social share link.
                        int createdById = Integer.parseInt(SharedConfig.getInstance(context).getUserId());
                        CommonUtils.showSocialmediaplaform(context, obj.getId(), createdById, obj.getContentTypeId(), "CopyUrl");
                    }
                });



                // Display strings in the same order as lstUser, with spacing added around the last
                // bracketed part.
                String countryarray[] = new String[lstUser.size()];
                for(int i=0;i<lstUser.size();i++)
                {
                    StringBuilder sb = new StringBuilder(lstUser.get(i).getText());
                    // pad the last bracketed part with spaces for display
                    if (lstUser.get(i).getText().contains("(")){
                        // For "Name(Team)" the three inserts give "Name (Team)", then "Name (
                        // Team)", then "Name ( Team )".
                        sb.insert(lstUser.get(i).getText().lastIndexOf("("), " ");
                        sb.insert(sb.lastIndexOf("(") + 1, " ");
                        sb.insert(sb.lastIndexOf(")"), " ");

                    }
                    countryarray[i] = sb.toString();
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, countryarray);
                // Suggestions start only after three characters are typed.
                txtUserName.setThreshold(3);
                txtUserName.setAdapter(adapter);
                txtUserName.setOnItemClickListener((parent, view, position, id) -> {
                    // The field is cleared after each pick so the next user can be typed.
                    txtUserName.setText("");
                    String selection = (String) parent.getItemAtPosition(position);
                    AuthorsDataClass adc = new AuthorsDataClass();
                    for (int i = 0; i < lstUser.size(); i++) {
                        // Spaces are removed from both sides so the padded display text matches
                        // the raw text; if several match, the last one wins.
                        if (selection.replace(" ", "").equals(lstUser.get(i).getText().replace(" ", ""))) {
                            adc = lstUser.get(i);
                        }
                    }

                    // contains uses AuthorsDataClass.equals, so whether a second pick of the same
                    // user is caught depends on that method.
                    if (lstSelectedUser.contains(adc)) {
                        Toast.makeText(context, adc.getText() + " is already selected once", Toast.LENGTH_SHORT).show();
                    } else {
                        lstSelectedUser.add(adc);
                        Chip chip = new Chip(context);
                        // Converts 3 dp to pixels for the current screen density.
                        int paddingDp = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 3,
                                context.getResources().getDisplayMetrics()
                        );
                        chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
                        chip.setText(selection);
                        chip.setTextColor(Color.BLACK);
                        chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.yellow_fifty_opacity)));
                        chip.setChipStrokeWidth(3.0f);
                        chip.setCloseIconTint(ColorStateList.valueOf(Color.BLACK));
                        chip.setCloseIconEnabled(true);
                        // A final copy of adc, because the close-icon listener cannot capture the
                        // reassigned variable.
                        AuthorsDataClass finalSelectedAuthor = adc;
                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chipUser.removeView(chip);
                                // Removing the chip also drops the user from the selection, so the
                                // chip group and lstSelectedUser stay in step.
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
                        // The dialog closes first in every case, including when nothing was
                        // selected.
                        alertDialog.dismiss();
                        final List<Integer> lstSharedUser = new ArrayList<>();
                        // With no users selected only a toast appears and no request is sent.
                        if(lstSelectedUser.size()>0){
                            if(!NetworkUtils.isNetworkConnected(context)){
                                Toast.makeText(context, context.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }else{

                                mProgressDialog = CommonUtils.showLoadingDialog(context);
                                for (int i=0;i<lstSelectedUser.size();i++){
                                    // Each selected user's value is parsed as an integer id for
                                    // the request.
                                    lstSharedUser.add(Integer.parseInt(lstSelectedUser.get(i).getValue()));
                                }

                                ShareRequestClass sharRequest = new ShareRequestClass();
                                sharRequest.setUserIds(lstSharedUser);
                                sharRequest.setContentId(obj.getId());
                                sharRequest.setContentTypeId(obj.getContentTypeId());
                                sharRequest.setCreatedBy(obj.getCreatedby());
                                // The share request carries the item's id, content type and
                                // creator along with the chosen user ids.
                                Call<ResponseBooleanBaseModel> call = Request.create().shareArtical(SharedConfig.getInstance(context).getAuthToken(),sharRequest);
                                call.enqueue(new Callback<ResponseBooleanBaseModel>() {
                                    @Override
                                    public void onResponse(final Call<ResponseBooleanBaseModel> call, final Response<ResponseBooleanBaseModel> response) {
                                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                            mProgressDialog.dismiss();
                                        }
                                        // The count changes only when the HTTP call succeeds, the
                                        // body is present and its status code is 200.
                                        if ((response.isSuccessful()) && response.body()!=null) {
                                            if(response.body().getStatusCode()==200){
                                                // A null share count becomes 1, otherwise it goes up
                                                // by one, so the card matches without a reload.
                                                if(listdata.get(pos).getShare()!=null)
                                                    listdata.get(pos).setShare(listdata.get(pos).getShare() + 1);
                                                else
                                                    listdata.get(pos).setShare(1);
                                                // Redraws only the shared row, using the position
                                                // captured when the dialog was opened.
                                                notifyItemChanged(pos);
                                                Toast.makeText(context, "Shared Successfully", Toast.LENGTH_SHORT).show();
                                            }else{
                                                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBooleanBaseModel> call, Throwable t) {
                                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                            mProgressDialog.dismiss();
                                        }
                                        Log.e("Error",t.getMessage());
                                    }
                                });
                            }

                        }else{
                            Toast.makeText(context, "Please user to share artical", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Nothing shows if an exception is thrown before this point; the catch only logs
                // it.
                alertDialog.show();
            }catch (Exception ex){
                Log.e("Error",ex.getMessage());
            }
        }




    }
}
