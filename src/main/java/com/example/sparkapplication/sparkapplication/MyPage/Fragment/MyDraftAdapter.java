/*
 * Shows the user's draft articles in a RecyclerView: each row is inflated from card_my_draft and
 * filled from one MyDraftResponse in the list passed in. Rows whose content type is Snippet or SP
 * Social get draft styling plus edit and delete icons, while other rows are greyed and hide those
 * controls. Clicks on the icons go back through OnItemClickListener with the row's position, item
 * and clicked view, and the adapter then redraws every row.
 */
package com.example.sparkapplication.sparkapplication.MyPage.Fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.kms.R;

import java.util.ArrayList;

public class MyDraftAdapter extends RecyclerView.Adapter<MyDraftAdapter.ViewHolder> {

    Context context;
    /**
     * The adapter keeps the caller's list itself, not a copy, so items the caller adds or removes
     * appear once a notify call is made.
     */
    ArrayList<MyDraftResponse> myDraftResponseDataClassArrayList;
    public OnItemClickListener listener;
    public MyDraftAdapter(Context context, ArrayList<MyDraftResponse> myDraftResponseDataClassArrayList, OnItemClickListener listener) {
        this.context = context;
        this.myDraftResponseDataClassArrayList = myDraftResponseDataClassArrayList;
        this.listener=listener;
    }

    @Override
    public MyDraftAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_my_draft,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MyDraftResponse responsePojoMyPage = myDraftResponseDataClassArrayList.get(position);
        // Listeners are reattached on every bind so they carry the current position and item,
        // replacing any left from the holder's previous use.
        holder.bind(position, responsePojoMyPage,listener);
        // String.valueOf is needed because setText with a bare int treats it as a string resource
        // id.
        holder.txtArticalId.setText(String.valueOf(responsePojoMyPage.getContentId()));
        holder.txtTitle.setText(responsePojoMyPage.getTitle());
        holder.txtDescription.setText(responsePojoMyPage.getSummary());
        // getContentTypeName must not be null: it is shown here and then compared with
        // equalsIgnoreCase below, which would throw on null.
        holder.txtContentType.setText(responsePojoMyPage.getContentTypeName());

        // Type names match case-insensitively. Case Study rows fall to the last branch, as any
        // other type does.
        // Snippet and SP Social get the same styling: a yellow stripe, a "Draft" button, and
        // the edit and delete icons shown.
        if (responsePojoMyPage.getContentTypeName().equalsIgnoreCase("Snippet")) {

            holder.btnContentTypeButton.setVisibility(View.VISIBLE);
            holder.relativestartcolor.setBackgroundColor(context.getResources().getColor(R.color.yellowdark));
            holder.btnContentTypeButton.setBackgroundDrawable(context.getDrawable(R.drawable.yellow_draft_button_background));
            holder.btnContentTypeButton.setText("Draft");

            holder.imgEdit.setVisibility(View.VISIBLE);
            holder.imgDelete.setVisibility(View.VISIBLE);
        } else if (responsePojoMyPage.getContentTypeName().equalsIgnoreCase("SP Social")) {

            holder.btnContentTypeButton.setVisibility(View.VISIBLE);
            holder.relativestartcolor.setBackgroundColor(context.getResources().getColor(R.color.yellowdark));
            holder.btnContentTypeButton.setBackgroundDrawable(context.getDrawable(R.drawable.yellow_draft_button_background));
            holder.btnContentTypeButton.setText("Draft");

            holder.imgEdit.setVisibility(View.VISIBLE);
            holder.imgDelete.setVisibility(View.VISIBLE);

        } else {

            // Every branch sets visibility explicitly because holders are recycled; without the
            // GONE calls, a row reused from a Snippet item would keep its edit and delete icons.
            holder.relativestartcolor.setBackgroundColor(context.getResources().getColor(R.color.lightGray));
            holder.btnContentTypeButton.setBackgroundDrawable(context.getDrawable(R.drawable.gray_draft_button_back));

            holder.btnContentTypeButton.setVisibility(View.GONE);
            holder.imgEdit.setVisibility(View.GONE);
            holder.imgDelete.setVisibility(View.GONE);
        }
        // The publish date is shown as the raw string from the response, with no formatting.
        holder.txtDate.setText(responsePojoMyPage.getPublishDate());
    }

    @Override
    public int getItemCount() {
        return myDraftResponseDataClassArrayList.size();
    }

    /**
     * Looks up all row views once per inflated card so that each bind reuses them instead of
     * searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        AppCompatTextView txtArticalId,txtTitle,txtDescription,txtContentType,txtDate;
        AppCompatButton btnContentTypeButton;
        ImageView imgEdit,imgDelete;
        CardView mypageCardView;
        RelativeLayout relativestartcolor;
        public ViewHolder(View itemView) {
            super(itemView);
            txtArticalId = (AppCompatTextView) itemView.findViewById(R.id.txtArticalId);
            txtTitle = (AppCompatTextView) itemView.findViewById(R.id.txtTitle);
            txtDescription = (AppCompatTextView) itemView.findViewById(R.id.txtDescription);
            txtContentType = (AppCompatTextView) itemView.findViewById(R.id.txtContentType);
            btnContentTypeButton = (AppCompatButton)itemView.findViewById(R.id.btnContentTypeButton);
            txtDate = (AppCompatTextView)itemView.findViewById(R.id.txtDate);
            relativestartcolor = itemView.findViewById(R.id.relativestartcolor);
            imgEdit = itemView.findViewById(R.id.imgEdit);
            imgDelete = itemView.findViewById(R.id.imgDelete);
            mypageCardView = itemView.findViewById(R.id.mypageCardView);

        }
        /**
         * Edit and delete both call the same onItemClick, so the only thing that tells them apart
         * is the view passed as the third argument.
         */
        public void bind(final int position, final MyDraftResponse item, final OnItemClickListener listener) {
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured at bind time; after the callback,
                    // notifyDataSetChanged rebinds every visible row so that list changes made by
                    // the listener appear.
                    listener.onItemClick(position, item, view);
                    notifyDataSetChanged();
                }
            });
            imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position, item, view);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Supplied through the constructor; it receives the bound position, the item and the clicked
     * icon view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, MyDraftResponse item, View view);
    }
}
