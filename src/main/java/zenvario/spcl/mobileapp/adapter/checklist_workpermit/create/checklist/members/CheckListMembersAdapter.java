/*
 * Lists the members attached to a checklist and lets the user delete the ones flagged as existing.
 * Each row shows the member's name, email and type, with the theme colour on the type and on the
 * cancel icon; the icon appears only when isMemberExisting() is true. Tapping it opens a
 * bottom-sheet confirmation. On DELETE, the member is deleted from the local database by its
 * column id, the optional OnMemberRemoved callback gets the position, and the row is dropped from
 * the list and the RecyclerView. colorTheme is set in onCreateViewHolder and read by the holder
 * and the dialog, so both depend on a holder having been created first.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.members;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionMemberDtoListObservationModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class CheckListMembersAdapter extends RecyclerView.Adapter<CheckListMembersAdapter.ChcekListViewHolder> {
    /**
     * Held by reference; removeItem removes from it directly, so the caller's list loses the
     * member too.
     */
    private List<CHKWPSubmissionMemberDtoListObservationModel> membersList;
    private Context context;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    /**
     * Created in onCreateViewHolder; a delete confirmation can only open from a bound row, so it
     * exists by then.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Stays null unless setMemberRemovedCallBack is called, and while null a confirmed delete
     * skips the callback.
     */
    private OnMemberRemoved onMemberRemoved;
    boolean isFieldEditable;

    public CheckListMembersAdapter(List<CHKWPSubmissionMemberDtoListObservationModel> membersList, Context context,boolean isFieldEditable) {
        this.membersList = membersList;
        this.context = context;
        this.isFieldEditable = isFieldEditable;
    }

    @NonNull
    @Override
    public ChcekListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        // Must be set before the holder is constructed below, because its constructor passes
        // colorTheme to Color.parseColor, which throws on null or an unparseable string.
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_databaseHandler = new SPCL_DatabaseHandler(context);
        // Inflating with a null parent drops the root's layout params, so MATCH_PARENT width and
        // WRAP_CONTENT height are set by hand to make each row span the list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_checklist_members, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ChcekListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChcekListViewHolder holder, int position) {
        CHKWPSubmissionMemberDtoListObservationModel member = membersList.get(position);
        holder.tvMemberName.setText(member.getMemberUserName());
        holder.tvMemberEmail.setText(member.getMemberEmail());
        holder.tvUserType.setText(member.getMemberType());
        // Applied on every bind, on top of the tint the holder constructor already gave the icon
        // drawable.
        holder.ivCancel.setColorFilter(Color.parseColor(colorTheme));

        System.out.println("isFieldEditable onBindViewHolder"+isFieldEditable);

        // Both branches set visibility so a recycled holder does not keep an earlier row's cancel
        // icon; rows that are not existing members cannot be deleted here.
        if (membersList.get(position).isMemberExisting()) {
            holder.ivCancel.setVisibility(View.VISIBLE);
        } else {
            holder.ivCancel.setVisibility(View.GONE);
        }

        holder.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.ivCancel) {
                    // Positions shift after removals, so read the holder's current one
                    int currentPosition = holder.getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to a data item, for example
                    // while it is being removed, so the tap is dropped.
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    showBottomSheetDialog(currentPosition, membersList.get(currentPosition).getMemberUserName(), membersList.get(currentPosition).getMemberColumnId());
                }
            }
        });
    }

    /**
     * Builds and shows the delete confirmation for the member at position, with memberId as the
     * database column id for the delete. The sheet is set to STATE_EXPANDED so the prompt and both
     * buttons show without dragging.
     */
    private void showBottomSheetDialog(int position, String memberName, int memberId) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet)));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txtTitle = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txtHeading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txtYes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txtCancel = bottomSheetDialog.findViewById(R.id.txt_cancel);

        txtYes.setBackgroundColor(Color.parseColor(colorTheme));
        txtCancel.setTextColor(Color.parseColor(colorTheme));

        txtTitle.setText("Confirm");
        txtHeading.setText(context.getResources().getString(R.string.delete_members));
        txtYes.setText("DELETE");
        txtCancel.setText("CANCEL");

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The steps run in a fixed order: clear Constants.checkForDialog, delete the
                // database row, notify the callback while the member is still at position, then
                // remove it from the list and adapter, toast and dismiss.
                Constants.checkForDialog = false;
                spcl_databaseHandler.deleteCheckListMemberViaState(memberId);
                if (onMemberRemoved != null) {
                    onMemberRemoved.onMemberRemoved(position);
                }
                // position is the one read when the sheet opened; if it no longer lies within the
                // list, removeItem does nothing.
                removeItem(position);
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(context, "Member Removed");
                bottomSheetDialog.dismiss();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Out-of-range positions, including -1, are ignored. With three members, removeItem(1) drops
     * the middle one, and notifyItemRemoved(1) animates it out while the last row moves up to
     * index 1.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < membersList.size()) {
            // Remove the item from the list
            membersList.remove(position);
            // Notify the adapter that an item has been removed
            notifyItemRemoved(position);
        }
    }

    /**
     * Passing null stops the callback, since the delete path checks for null before calling it.
     */
    public void setMemberRemovedCallBack(OnMemberRemoved onMemberRemoved) {
        this.onMemberRemoved = onMemberRemoved;
    }

    @Override
    public int getItemCount() {
        return membersList.size();
    }

    public class ChcekListViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tvMemberName, tvMemberEmail, tvUserType, tvTypeTitle;
        AppCompatImageView ivCancel;

        public ChcekListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMemberName = itemView.findViewById(R.id.tvMemberName);
            tvMemberEmail = itemView.findViewById(R.id.tvMemberEmail);
            tvUserType = itemView.findViewById(R.id.tvUserType);
            tvTypeTitle = itemView.findViewById(R.id.tvTypeTitle);
            // Relies on colorTheme having been set by onCreateViewHolder just before this
            // constructor runs.
            tvTypeTitle.setTextColor(Color.parseColor(colorTheme));
            tvUserType.setTextColor(Color.parseColor(colorTheme));
            ivCancel = itemView.findViewById(R.id.ivCancel);

            // The cancel icon is loaded as a vector drawable, wrapped so DrawableCompat can tint
            // it, and tinted with the theme colour.
            Drawable unwrappedDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_cancel_1, null);
            Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
            ivCancel.setImageDrawable(wrappedDrawable);
        }
    }


    /**
     * Lets the host react to a confirmed delete; onMemberRemoved(position) runs before the row
     * leaves the list, so position still indexes the removed member.
     */
    public interface OnMemberRemoved {
        public void onMemberRemoved(int position);
    }
}
