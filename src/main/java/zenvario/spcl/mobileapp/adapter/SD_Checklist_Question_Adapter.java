/*
 * Shows additional checklist questions with their responses as cards, each with a discard icon
 * that opens a bottom sheet asking whether to delete the question. Confirming removes the question
 * from the list passed in, editing it in place, and then rebinds the whole list.
 * onCreateViewHolder loads the theme colour before building each holder, because the holder tints
 * its icon with it, and the bottom sheet's buttons reuse that colour. Whether the discard icon
 * shows comes from each question's isShowDiscard flag.
 */
package zenvario.spcl.mobileapp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SD_Checklist_Additional_Question_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class SD_Checklist_Question_Adapter extends RecyclerView.Adapter<SD_Checklist_Question_Adapter.MyViewHolder> {

    private Context context;
    /**
     * The caller's list; confirmed deletions remove from it directly.
     */
    private List<SD_Checklist_Additional_Question_Model> questionList;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private int lastPosition = -1;
    /**
     * Set in onCreateViewHolder before the MyViewHolder constructor parses it, so an invalid
     * colour string makes row creation throw.
     */
    private String colorTheme;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public CustomTextView textViewQuestion;
        public CustomTextView textViewResponse;
        public ImageView imageViewDiscard;

        public MyViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            textViewQuestion = (CustomTextView) itemView.findViewById(R.id.textView_Question);
            textViewResponse = (CustomTextView) itemView.findViewById(R.id.textView_Reponse);
            imageViewDiscard = (ImageView) itemView.findViewById(R.id.imageView_Discard);

            // The colour filter tints the discard icon with the theme colour for every row.
            imageViewDiscard.setColorFilter(Color.parseColor(colorTheme));
        }

        public void clearAnimation() {
            cardView.clearAnimation();
        }
    }

    public SD_Checklist_Question_Adapter(Context context, List<SD_Checklist_Additional_Question_Model> questionList) {
        this.context = context;
        this.questionList = questionList;
    }

    /**
     * Stops any card animation still running when the row leaves the window.
     */
    @Override
    public void onViewDetachedFromWindow(SD_Checklist_Question_Adapter.MyViewHolder holder) {
        holder.clearAnimation();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_checklist_other_question_new_question_list_item, parent, false);
        // Must run before new MyViewHolder, whose constructor reads colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        SD_Checklist_Additional_Question_Model sd_checklist_additional_question_model = questionList.get(position);
        holder.textViewQuestion.setText(sd_checklist_additional_question_model.getChecklistAdditionalQuestionName());
        holder.textViewResponse.setText(sd_checklist_additional_question_model.getChecklistAdditionalQuestionResponse());

        // Visibility is set both ways because rows are recycled, and a row would otherwise keep
        // the previous item's visibility.
        if (sd_checklist_additional_question_model.isShowDiscard()) {
            holder.imageViewDiscard.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewDiscard.setVisibility(View.GONE);
        }

        holder.imageViewDiscard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below API level 21 the click does nothing; from 21 up it opens the delete bottom
                // sheet.
                if (Build.VERSION.SDK_INT >= 21) {
                    showBackBottomSheetDialog(position);
                }

            }
        });
        lastPosition = position;
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }


    private void callToCloseDialog(final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Do you want to delete question ?").setTitle("Warning");
        builder.setPositiveButton(context.getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                questionList.remove(position);
                notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(context.getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        final AlertDialog alert = builder.create();
        Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setBackgroundColor(Color.parseColor(colorTheme));
        Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(Color.parseColor(colorTheme));
        alert.show();

    }

    /**
     * Yes dismisses the sheet, removes the question at the given position and rebinds, while
     * Cancel only dismisses.
     */
    public void showBackBottomSheetDialog(final int position) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        // design_bottom_sheet is the Material library's container ID inside BottomSheetDialog;
        // STATE_EXPANDED opens the sheet fully instead of at its peek height.
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txt_title = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = (TextView) bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = (TextView) bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = (TextView) bottomSheetDialog.findViewById(R.id.txt_cancel);

        txt_title.setText("Warning");
        txt_heading.setText("Do you want to delete question ?");

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                questionList.remove(position);
                // Rebinding every row gives each discard listener its shifted position after the
                // removal.
                notifyDataSetChanged();
            }
        });


        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // The Yes button gets the theme colour as its background and Cancel gets it as text
        // colour, the same scheme the other adapters use for their dialogs.
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        bottomSheetDialog.show();


    }

}
