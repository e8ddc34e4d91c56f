/*
 * Lists answered checklist questions in a RecyclerView; each card shows the question, the response
 * and a discard icon tinted in the app's theme color. onCreateViewHolder inflates the card and
 * reads the theme color string. onBindViewHolder then parses that string to tint a freshly created
 * vector icon, so binding relies on a holder having been created first. Detaching a row clears any
 * animation running on its card.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.Checklist_QuestionDetail;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class CheckListQuestionAdapter extends RecyclerView.Adapter<CheckListQuestionAdapter.MyViewHolder> {

    private Context context;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private List<Checklist_QuestionDetail> questionList;
    private String colorTheme;
    private int lastPosition = -1;

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        holder.clearAnimation();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView textViewQuestion, textViewResponse;
        public CardView cardView;
        public ImageView imageViewWarning, imageView_Discard;

        public MyViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.cardView);
            textViewQuestion = (CustomTextView) view.findViewById(R.id.textView_Question);
            textViewResponse = (CustomTextView) view.findViewById(R.id.textView_Reponse);
            imageView_Discard = (ImageView) view.findViewById(R.id.imageView_Discard);
        }

        public void clearAnimation() {
            cardView.clearAnimation();
        }
    }


    public CheckListQuestionAdapter(Context mContext, List<Checklist_QuestionDetail> moviesList) {
        this.context = mContext;
        this.questionList = moviesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The helper is rebuilt, and fontTheme applied, for every holder created.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_checklist_other_question_new_question_list_item, parent, false);

        // Read here, before any bind, because onBindViewHolder parses this value.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final Checklist_QuestionDetail view = questionList.get(position);


        holder.textViewQuestion.setText(view.getQuestion());
        holder.textViewResponse.setText(view.getAnswer());

        // A new drawable per bind keeps each row's tint separate from the others.
        Drawable mDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cancel_1, null);
        mDrawable = DrawableCompat.wrap(mDrawable);
        // Color.parseColor throws IllegalArgumentException unless the theme string is a color such
        // as #RRGGBB.
        DrawableCompat.setTint(mDrawable, Color.parseColor(colorTheme));

        holder.imageView_Discard.setImageDrawable(mDrawable);

        lastPosition = position;
    }



    @Override
    public int getItemCount() {
        return questionList.size();
    }
}
