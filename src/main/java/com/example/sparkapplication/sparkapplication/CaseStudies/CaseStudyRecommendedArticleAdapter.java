/*
 * Shows a list of KnowledgeDataClass items as knowledge cards in a RecyclerView, and each card's
 * "read more" link opens CaseStudyActivity. onCreateViewHolder inflates a card, and ViewHolder
 * looks up its child views once so they can be reused. onBindViewHolder then tints the card by its
 * position, loads the author image with Glide and fills in the text fields. The list and Context
 * passed to the constructor are kept by reference, and all later reads go to that same list.
 */
package com.example.sparkapplication.sparkapplication.CaseStudies;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.KnowledgeDataClass;
import com.talvotix.kms.R;

import java.util.List;

public class CaseStudyRecommendedArticleAdapter extends RecyclerView.Adapter<CaseStudyRecommendedArticleAdapter.ViewHolder> {
    List<KnowledgeDataClass> listdata;
    Context context;
    /**
     * Background palette of six hex colour strings that Color.parseColor turns into colour ints;
     * onBindViewHolder picks one by the card's position.
     */
    public String[] mColors = {"#ffe7e7", "#e7ffff", "#ece7ff", "#ffede7", "#edffe7", "#ffe7fd"};

    /**
     * The list is not copied, so getItemCount and onBindViewHolder see any later change to the
     * caller's list, but RecyclerView only redraws once it is notified.
     */
    public CaseStudyRecommendedArticleAdapter(List<KnowledgeDataClass> listdata, Context context) {
        this.listdata = listdata;
        this.context = context;


    }

    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches item views itself; passing parent
        // still gives the inflated card the right layout params.
        View listItem = layoutInflater.inflate(R.layout.card_knowledge, parent, false);

        return new ViewHolder(listItem, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int listPosition) {

        // Card backgrounds cycle through the six colours
        int color_index = listPosition % 6;

        // For example, position 7 gives 7 % 6 = 1, so mColors[1] is parsed. The modulus keeps the
        // index inside the array for any list length.
        holder.card.setCardBackgroundColor(Color.parseColor(mColors[color_index]));

        KnowledgeDataClass knowledgeDataClass = listdata.get(listPosition);

        holder.txttitle.setText(knowledgeDataClass.getTitle());

        holder.txtDescription.setText(knowledgeDataClass.getTitleDescription());


        // When getImage() returns null, Glide loads the profile_icon drawable instead. The same
        // drawable is also shown as the placeholder while a real image loads.
        Glide.with(context)
                .load(knowledgeDataClass.getImage() != null ? knowledgeDataClass.getImage() : R.drawable.profile_icon)
                .circleCrop().circleCrop()
                .placeholder(R.drawable.profile_icon)
                .into(holder.ivProfileAuthor);

        holder.txtAnthorNames.setText(knowledgeDataClass.getTxtAnthorNames());
        holder.txtLikeCount.setText(knowledgeDataClass.getLikeCount());
        holder.txtCommentCount.setText(knowledgeDataClass.getCommentCount());
        holder.txtViewerCount.setText(knowledgeDataClass.getTxtViewerCount());

        // The listener is set again on every bind, so a recycled holder never keeps the previous
        // item's listener. The intent carries nothing about the item, so every card opens
        // CaseStudyActivity the same way.
        holder.txtReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CaseStudyActivity.class);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }


    /**
     * Holds the views of one inflated card_knowledge layout, looked up once at creation so that
     * each bind only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txttitle, txtDescription;
        public CardView card;
        public TextView txtAnthorNames;
        public TextView txtLikeCount;
        public TextView txtCommentCount;
        public TextView txtViewerCount;
        public TextView txtReadMore;
        public ImageView ivProfileAuthor;

        public ViewHolder(View itemView, Context context) {
            super(itemView);

            this.txttitle = (TextView) itemView.findViewById(R.id.txttitle);

            this.card = (CardView) itemView.findViewById(R.id.cvKnowledge);
            this.txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            this.ivProfileAuthor = (ImageView) itemView.findViewById(R.id.ivProfileAuthor);
            this.txtAnthorNames = (TextView) itemView.findViewById(R.id.txtAnthorNames);
            this.txtLikeCount = (TextView) itemView.findViewById(R.id.txtLikeCount);
            this.txtCommentCount = (TextView) itemView.findViewById(R.id.txtCommentCount);
            this.txtViewerCount = (TextView) itemView.findViewById(R.id.txtViewerCount);
            this.txtReadMore = (TextView) itemView.findViewById(R.id.txtReadMore);
        }
    }
}
