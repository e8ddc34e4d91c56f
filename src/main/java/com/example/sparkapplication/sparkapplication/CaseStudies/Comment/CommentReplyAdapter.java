/*
 * Shows the replies to one comment (CommentReplyItem) inside the nested RecyclerView that
 * CommentMultiTypeAdapter sets up, each row with avatar, name and message. Each row's reply link
 * opens a bottom sheet whose header image is the profile image stored in SharedConfig. Tapping
 * send passes the row's item and the typed text to the OnClickView callback given to the
 * constructor. CommentMultiTypeAdapter supplies that callback as a method reference and forwards
 * each call to its own host.
 */
package com.example.sparkapplication.sparkapplication.CaseStudies.Comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.sparkapplication.sparkapplication.CaseStudies.Response.CommentReplyItem;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvotix.kms.R;

import java.util.List;

public class CommentReplyAdapter extends RecyclerView.Adapter<CommentReplyAdapter.ViewHolder> {

    List<CommentReplyItem> listdata;
    Context context;
    /**
     * Called once per send tap with the reply being answered and the typed text.
     */
    OnClickView mOnclickView;


    public CommentReplyAdapter(List<CommentReplyItem> listdata, Context context, OnClickView mOnclickView) {
        this.listdata = listdata;
        this.context = context;
        this.mOnclickView = mOnclickView;

    }

    @NonNull
    public CommentReplyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.card_comment_reply_response_layout, parent, false);

        return new ViewHolder(listItem, context);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentReplyAdapter.ViewHolder holder, int listPosition) {
        final CommentReplyItem commentDataClass = listdata.get(listPosition);


        // getUserImage() is turned into text only for the emptiness check; a null stays null, so
        // both null and "" lead to the default icon.
        String images = commentDataClass.getUserImage() == null ? null : commentDataClass.getUserImage().toString();

        if (images == null || images.isEmpty()) {
            Glide.with(context)
                    .load(R.drawable.profile_icon)
                    .circleCrop()
                    .placeholder(R.drawable.profile_icon)
                    .into(holder.ivProfile);
        } else {
            // Glide is given the object returned by getUserImage() itself, not the string form
            // made above.
            try {
                Glide.with(context)
                        .load(commentDataClass.getUserImage())
                        .placeholder(R.drawable.profile_icon)
                        .circleCrop()
                        .into(holder.ivProfile);
            } catch (Exception e) {
                Glide.with(context)
                        .load(commentDataClass.getUserImage())
                        .placeholder(R.drawable.profile_icon)
                        .circleCrop()
                        .into(holder.ivProfile);
            }

        }

        holder.name.setText(commentDataClass.getCreatedName());
        holder.comment.setText(commentDataClass.getMessage());


        // Set on every bind, so the listener captures this row's CommentReplyItem, and each tap
        // builds a new bottom sheet.
        holder.txtReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
                        view.getContext());

                // ADJUST_RESIZE shrinks the sheet's window when the keyboard opens, so the input
                // and send button stay visible.
                bottomSheetDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                bottomSheetDialog.setContentView(R.layout.comment_bottom_sheet);

                final EditText etComment = bottomSheetDialog.findViewById(R.id.etComment);
                // This view belongs to the sheet's layout and shows the stored user profile image,
                // not the image of the reply being answered.
                ImageView ivProfile = bottomSheetDialog.findViewById(R.id.ivProfile);
                final ImageButton ibSend = bottomSheetDialog.findViewById(R.id.send_btn);
                // "".equals(null) is false, so a null profile passes this test; the inner check
                // then stops it. Only a non-empty, non-null value is loaded, and the error
                // drawable is shown if that load fails.
                if (!"".equals(SharedConfig.getInstance(context).getUserprofile())) {
                    if ((SharedConfig.getInstance(context).getUserprofile()) != null) {
                        Glide.with(context)
                                .load(SharedConfig.getInstance(context).getUserprofile())
                                .error(R.drawable.profile_icon)
                                .circleCrop()
                                .placeholder(R.drawable.profile_icon)
                                .into(ivProfile);
                    }
                }

                ibSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The text is read when send is tapped and passed on as typed, including
                        // an empty string.
                        String replyMessage = etComment.getText().toString();
                        mOnclickView.onReplyComment(commentDataClass, replyMessage);
                        bottomSheetDialog.dismiss();
                    }
                });


                bottomSheetDialog.show();
            }
        });


    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Callback for a submitted reply; CommentMultiTypeAdapter provides it as this::onReplyComment.
     */
    public interface OnClickView {
        void onReplyComment(CommentReplyItem replyCopyItem, String message);
    }

    /**
     * Holds one row's views, looked up once when the row is inflated so that each bind only sets
     * values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView comment;
        public TextView txtReply;
        public ImageView ivProfile;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.ivProfile = itemView.findViewById(R.id.ivProfile);
            this.name = itemView.findViewById(R.id.username);
            this.comment = itemView.findViewById(R.id.message);
            this.txtReply = itemView.findViewById(R.id.txtReply);
        }
    }
}
