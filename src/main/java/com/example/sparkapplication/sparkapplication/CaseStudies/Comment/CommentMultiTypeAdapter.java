/*
 * Shows top-level comments (DataItem) in a RecyclerView, each with avatar, author name, message
 * and a nested RecyclerView of its replies. For each comment that has replies, a new
 * CommentReplyAdapter is built, and its submitted nested replies come back through onReplyComment.
 * Tapping a comment's reply link opens a bottom sheet with a text field. Sending passes the
 * comment and the typed text to the host's OnSubmitReplyComments.onSubmitReply, while nested
 * replies go to onSubmitNestedReply. The adapter itself only forwards these submissions; the host
 * that implements OnSubmitReplyComments handles them.
 */
package com.example.sparkapplication.sparkapplication.CaseStudies.Comment;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.sparkapplication.sparkapplication.CaseStudies.Response.CommentReplyItem;
import com.example.sparkapplication.sparkapplication.CaseStudies.Response.DataItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class CommentMultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CommentReplyAdapter.OnClickView {
    /**
     * View-type codes returned by getItemViewType: reply (1) for a comment that has replies,
     * comment (2) for one without.
     */
    private static final int comment = 2;
    private static final int reply = 1;
    /**
     * Replaced on each bind of a comment that has replies, so it holds the reply list of the most
     * recently bound such comment.
     */
    List<CommentReplyItem> appList = new ArrayList<>();
    Context context;
    private List<DataItem> commentDataClassList;
    /**
     * Receives both direct replies to a comment and replies made inside a nested reply list.
     */
    private OnSubmitReplyComments mOnClickView;


    public CommentMultiTypeAdapter(List<DataItem> commentDataClassList, Context context, OnSubmitReplyComments mOnClickView) {

        this.commentDataClassList = commentDataClassList;
        this.context = context;
        this.mOnClickView = mOnClickView;
    }


    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.comment_card_layout, parent, false);

        RecyclerView.ViewHolder holder = new CommentViewHolder(listItem);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int listPosition) {
        final DataItem commentDataClass = commentDataClassList.get(listPosition);
        Log.d("U R HERE", "display");
        // This cast holds because onCreateViewHolder only ever creates CommentViewHolder
        // instances.
        CommentViewHolder viewHolder = (CommentViewHolder) holder;


        String images = commentDataClass.getUserImage();

        // A null value, an empty string or the literal text "null" in any letter case all count as
        // no image, and the default profile icon is shown.
        if (images == null || images.isEmpty() || images.equalsIgnoreCase("null")) {
            Glide.with(context)
                    .load(R.drawable.profile_icon)
                    .circleCrop()
                    .placeholder(R.drawable.profile_icon)
                    .into(viewHolder.ivProfile);
        } else {

            try {
                Glide.with(context)
                        .load(commentDataClass.getUserImage())
                        .placeholder(R.drawable.profile_icon)
                        .circleCrop()
                        .into(((CommentViewHolder) holder).ivProfile);
            } catch (Exception e) {
                Glide.with(context)
                        .load(commentDataClass.getUserImage())
                        .placeholder(R.drawable.profile_icon)
                        .circleCrop()
                        .into(((CommentViewHolder) holder).ivProfile);
            }

        }

        viewHolder.name.setText(commentDataClass.getCreatedName());
        viewHolder.comment.setText(commentDataClass.getMessage());


        // Set on every bind, so the listener captures this position's commentDataClass, and a new
        // bottom sheet is built on each tap.
        viewHolder.txtReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
                        view.getContext());

                // ADJUST_RESIZE resizes the sheet's window when the keyboard opens, so the text
                // field and send button stay above it.
                bottomSheetDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // The content view has to be set before the findViewById calls below; until then,
                // the dialog has no views to find.
                bottomSheetDialog.setContentView(R.layout.comment_bottom_sheet);

                final EditText etComment = bottomSheetDialog.findViewById(R.id.etComment);

                final ImageButton ibSend = bottomSheetDialog.findViewById(R.id.send_btn);
                ibSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The text is read when send is tapped and is passed on as typed,
                        // including an empty string; no check is made here.
                        String replyMessage = etComment.getText().toString();
                        mOnClickView.onSubmitReply(commentDataClass, replyMessage);
                        bottomSheetDialog.dismiss();
                    }
                });


                bottomSheetDialog.show();
            }
        });
        // getCommentReply() must return a non-null list here. An empty list hides the nested view,
        // while a non-empty one gets its own adapter.
        if (commentDataClass.getCommentReply().size() != 0) {
            appList = new ArrayList<>();
            appList = commentDataClass.getCommentReply();
            Log.d("COMMENT LIST SIZE", "" + appList.size());
            viewHolder.comment_self_recycleview.setVisibility(View.VISIBLE);
            // this::onReplyComment acts as the CommentReplyAdapter.OnClickView, so a reply sent
            // from a nested row comes back to onReplyComment below.
            CommentReplyAdapter nestedCommentAdapter = new CommentReplyAdapter(appList, context, this::onReplyComment);
            viewHolder.comment_self_recycleview.setAdapter(nestedCommentAdapter);
            // A recycled holder gets a fresh adapter and layout manager on each bind, which
            // replaces any replies from the comment it showed before.
            viewHolder.comment_self_recycleview.setLayoutManager(new LinearLayoutManager(context));
            nestedCommentAdapter.notifyDataSetChanged();
        } else {
            // GONE takes the nested list out of the layout, so a comment without replies uses no
            // space and a recycled holder shows no old replies.
            viewHolder.comment_self_recycleview.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemViewType(int position) {

        // Same test as in onBindViewHolder: for example, a comment with 3 replies returns reply
        // (1), and one with 0 returns comment (2).
        if (commentDataClassList.get(position).getCommentReply().size() != 0) {
            Log.d("COMMENT DATA", "" + commentDataClassList.get(position).getCommentReply().size());
            return reply;
        }


        Log.d("LIST", "DISPLAY IT");
        return comment;
    }

    @Override
    public int getItemCount() {
        return commentDataClassList.size();
    }

    @Override
    public void onReplyComment(CommentReplyItem replyCopyItem, String message) {
        // Forwards a nested reply, with the CommentReplyItem it answers, to the host unchanged.
        mOnClickView.onSubmitNestedReply(replyCopyItem, message);
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        RecyclerView comment_self_recycleview;
        TextView name;
        TextView comment;
        TextView txtReply;
        ImageView ivProfile;


        public CommentViewHolder(View itemView) {

            super(itemView);
            ivProfile = (ImageView) itemView.findViewById(R.id.ivProfile);
            name = (TextView) itemView.findViewById(R.id.username);
            comment = (TextView) itemView.findViewById(R.id.message);
            txtReply = (TextView) itemView.findViewById(R.id.txtReply);
            comment_self_recycleview = (RecyclerView) itemView.findViewById(R.id.comment_self_recycleview);

        }
    }

    /**
     * Implemented by the host, which receives the typed text and the item being answered: a
     * DataItem for a top-level comment or a CommentReplyItem for a nested reply.
     */
    public interface OnSubmitReplyComments {

        void onSubmitReply(DataItem commentDataClass, String message);

        void onSubmitNestedReply(CommentReplyItem replyCopyItem, String message);


    }


}
