/*
 * Shows checklist questions in a RecyclerView, each row with the question text, its remark and the
 * name of the person who created it, looked up from the local database's action-by members. Rows
 * flagged as existing get a delete icon that opens a confirmation bottom sheet. Confirming deletes
 * the question from the database by its location value, notifies the registered OnItemRemoved
 * callback, and drops the row from the list. onCreateViewHolder must run before any holder is
 * built, because it sets the theme colour and database handler that binding and the holder
 * constructor read.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.questions;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.CheckListActionByDetails;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionOtherQuestionDtoListObservationModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class CheckListQuestionsAdapter extends RecyclerView.Adapter<CheckListQuestionsAdapter.ChcekListViewHolder> {
    private Context context;
    private List<CHKWPSubmissionOtherQuestionDtoListObservationModel> questionsList;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private OnItemRemoved onItemRemoved;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Replaced with a fresh database query on every bind, so it only holds the member list from
     * the most recently bound row.
     */
    ArrayList<CheckListActionByDetails> actionByList = new ArrayList<>();

    /**
     * Default name shown under "reported by"; it is reset to the current user's title and names
     * before each lookup.
     */
    String loginUser = Constants.TITLE_NAME + " " + Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME;
    private int removeID;
    /**
     * Stops repeated taps from stacking several delete sheets; it is cleared when the sheet is
     * dismissed.
     */
    private boolean isDialogShowing;

    public CheckListQuestionsAdapter(Context context, List<CHKWPSubmissionOtherQuestionDtoListObservationModel> questionsList, boolean isFieldEditable) {
        this.context = context;
        this.questionsList = questionsList;
        this.isFieldEditable = isFieldEditable;
    }

    boolean isFieldEditable;


    @Override
    public ChcekListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The theme colour fetched here is read by the ChcekListViewHolder constructor just below
        // and by every bind, so it must be set before the holder is created.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_databaseHandler = new SPCL_DatabaseHandler(context);

        View v;
        // Inflated with no parent, so the XML root's layout params are dropped; the holder
        // constructor sets width and height itself to make up for this.
        v = LayoutInflater.from(context).inflate(R.layout.item_layout_checklist_questions, null);
        ChcekListViewHolder vh = new ChcekListViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ChcekListViewHolder holder, int position) {

        CHKWPSubmissionOtherQuestionDtoListObservationModel modal = questionsList.get(position);

        holder.tvQuestionTitle.setText(modal.getQuestion());
        holder.tvQuestionDescription.setText(modal.getRemark());
        // createdBy is turned into a string so it can be compared with the string IDs of the
        // action-by members.
        String strID = String.valueOf(modal.getCreatedBy());

        actionByList.clear();
        actionByList = (ArrayList<CheckListActionByDetails>) spcl_databaseHandler.getCheckListActionByMember();
        loginUser = Constants.TITLE_NAME + " " + Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME;

        // Scans all members. When several share the ID the last match wins, and with no match the
        // logged-in user's name stays. For example, a createdBy of 42 shows the member whose ID is
        // "42", otherwise "Title First Last" from Constants.
        for (int i = 0; i < actionByList.size(); i++) {

            if (strID.equals(actionByList.get(i).getActionByID())) {
                loginUser = actionByList.get(i).getActionByName();
            }

        }
        holder.tvReportedByValue.setText(loginUser);

        removeID = modal.getLocationValue();
        System.out.println("removeID: " + removeID);
        holder.ivDeleteQuestions.setColorFilter(Color.parseColor(colorTheme));
        // Only rows marked existing can be deleted; other rows hide the icon with GONE so no space
        // is reserved for it.
        if (questionsList.get(position).isExisting()) {
            holder.ivDeleteQuestions.setVisibility(View.VISIBLE);
            holder.ivDeleteQuestions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read at click time rather than captured at bind, because
                    // earlier removals shift rows and the bind-time index could point at another
                    // question.
                    int pos = holder.getAdapterPosition();
                    if (v.getId() == R.id.ivDeleteQuestions && pos != RecyclerView.NO_POSITION) {
                        removeID = questionsList.get(pos).getLocationValue();
                        // Passes both the current list index and that row's location value; the
                        // dialog uses the index to remove the row and the location value for the
                        // database and the callback.
                        showBottomSheetDialog(pos, questionsList.get(pos).getQuestion(), removeID);
                        Log.d("deletedItem", questionsList.get(pos).getQuestion());

                    }

                }
            });
        } else {
            holder.ivDeleteQuestions.setVisibility(View.GONE);
        }


    }

    /**
     * locationValue carries the row's adapter position and is used as the list index. removeID
     * carries the row's location value, which keys the database delete and the callback argument.
     */
    private void showBottomSheetDialog(int locationValue, String question, int removeID) {
        if (isDialogShowing) {
            return;
        }
        // Set before the sheet is built so that a second tap arriving while this one opens is
        // ignored.
        isDialogShowing = true;

        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.delete_reference_bottomsheet);

        FrameLayout
                bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        // Forces the sheet fully expanded so the confirm and cancel buttons are visible without
        // dragging.
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView text = dialog.findViewById(R.id.txt_title);
        TextView textView = dialog.findViewById(R.id.txt_heading);
        TextView yes = dialog.findViewById(R.id.txt_yes);
        TextView cancel = dialog.findViewById(R.id.txt_cancel);

        yes.setBackgroundColor(Color.parseColor(colorTheme));
        cancel.setTextColor(Color.parseColor(colorTheme));

        text.setText("Confirm");
        textView.setText(context.getResources().getString(R.string.delete_question));
        yes.setText("Delete");
        cancel.setText("Cancel");

        // Clearing the transformation method shows the button labels as written instead of in a
        // theme-applied all-caps form.
        yes.setTransformationMethod(null);
        cancel.setTransformationMethod(null);

        // Set the OnDismissListener to reset the flag
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isDialogShowing = false;
            }
        });


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.checkForDialog = false;
                // The database row is removed first, then the listener hears the location value,
                // then the list entry at the adapter index is removed.
                spcl_databaseHandler.deleteCheckListQuestionFromList(removeID);
                if (onItemRemoved != null) {
                    onItemRemoved.onItemRemoved(removeID);
                }
                // removeItem ignores an index outside the list, so a stale index does nothing
                // instead of throwing.
                removeItem(locationValue);
                notifyItemChanged(locationValue);
                new GlobalToast().showToastMessage(context, "Question Removed");

                // Dismissing fires the dismiss listener, which clears isDialogShowing.
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isDialogShowing = false;
            }
        });

        dialog.show();
    }


    /**
     * Removes the entry from the backing list shared with the caller and animates the row out;
     * out-of-range positions, including -1, are ignored.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < questionsList.size()) {
            questionsList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Only one listener is held and a later call replaces the earlier one; with none set,
     * deletions still happen without notice.
     */
    public void setCallback(OnItemRemoved onItemRemoved) {
        this.onItemRemoved = onItemRemoved;
    }

    public interface OnItemRemoved {
        /**
         * In this adapter the argument is the deleted question's location value, not its list
         * position.
         */
        void onItemRemoved(int position);
    }


    @Override
    public int getItemCount() {
        return questionsList.size();
    }


    public class ChcekListViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tvQuestionTitle, tvQuestionDescription, tvReportedByValue, tvQuestion;
        AppCompatImageView ivDeleteQuestions;

        public ChcekListViewHolder(View itemView) {
            super(itemView);
            // Needed because the row was inflated without a parent; it makes each row span the
            // full width and wrap its content height.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvQuestionTitle = (AppCompatTextView) itemView.findViewById(R.id.tvQuestionTitle);
            tvQuestionDescription = (AppCompatTextView) itemView.findViewById(R.id.tvQuestionDescription);
            ivDeleteQuestions = (AppCompatImageView) itemView.findViewById(R.id.ivDeleteQuestions);
            tvReportedByValue = (AppCompatTextView) itemView.findViewById(R.id.tvReportedByValue);
            tvQuestion = (AppCompatTextView) itemView.findViewById(R.id.tvQuestion);

            // The delete icon is tinted with the theme colour here, which is why colorTheme must
            // already be set when a holder is constructed.
            Drawable bellDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cancel_1, null);

            Drawable wrappedDrawable = DrawableCompat.wrap(bellDrawable);

            DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));

            ivDeleteQuestions.setImageDrawable(wrappedDrawable);

        }
    }
}
