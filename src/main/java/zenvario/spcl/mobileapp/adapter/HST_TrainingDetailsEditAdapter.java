/*
 * Lists training detail descriptions with a discard icon that a constructor flag can hide, for
 * screens where the list should only be read. onCreateViewHolder reads the theme colour before
 * creating the holder, whose constructor tints the icon with it, and each bind sets the text and
 * shows or hides the icon from the flag. A visible icon opens a bottom sheet whose confirm button
 * removes the entry from the caller's list and redraws the rows. No callback reports removals, so
 * the caller sees them only through its own list.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.HST_TrainingDetailsModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class HST_TrainingDetailsEditAdapter extends RecyclerView.Adapter<HST_TrainingDetailsEditAdapter.DataObjectHolder> {
    private Context mContext;
    /**
     * Shares the caller's list by reference, so a confirmed discard shrinks the caller's list too.
     */
    private ArrayList<HST_TrainingDetailsModel> trainingDetailsArrayList;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme colour string read in onCreateViewHolder; Color.parseColor in the holder throws
     * IllegalArgumentException if it cannot parse it.
     */
    private String colorTheme;
    /**
     * Set once in the constructor: true shows the discard icon on every row, false sets it GONE so
     * it neither shows nor takes space.
     */
    private boolean isShownAdpatorCancle;
    private OnRecylerViewClickable onRecylerViewClickable;

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hst_generic_item_for_description, parent, false);
        // Must be assigned before the holder is constructed, because the constructor tints the
        // icon with colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(item);
    }

    public HST_TrainingDetailsEditAdapter(Context mContext, ArrayList<HST_TrainingDetailsModel> trainingDetailsArrayList, OnRecylerViewClickable onRecylerViewClickable, boolean isShownAdpatorCancle) {
        this.mContext = mContext;
        this.trainingDetailsArrayList = trainingDetailsArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.isShownAdpatorCancle = isShownAdpatorCancle;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        holder.customTextViewDescription.setText(trainingDetailsArrayList.get(position).getTrainingDetailDescription());
        // Hooked up on every bind; when the icon is GONE it receives no taps, so the dialog can
        // only open from a visible icon.
        holder.imageViewDiscard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialog(position);
            }
        });
        // Set each time because a recycled row keeps its previous visibility, and this makes it
        // follow the flag.
        if (isShownAdpatorCancle) {
            holder.imageViewDiscard.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewDiscard.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return trainingDetailsArrayList.size();
    }

    private void showBottomSheetDialog(int position) {
        // A new dialog for each tap, built on the context the holders last stored in mContext.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext, R.style.SheetDialog);
        bottomSheetDialog.setContentView(R.layout.send_request_bottomsheet);
        // Shows the sheet fully expanded instead of at its peek height.
        BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView title = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
        TextView heading = (TextView) bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = (TextView) bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = (TextView) bottomSheetDialog.findViewById(R.id.txt_cancel);
        // The question goes into the title; the heading keeps whatever text the layout gives it.
        title.setText("Do you want to discard the item?");

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Uses the index captured at bind time; an index past the end throws
                    // IndexOutOfBoundsException, which the catch logs with the list left
                    // unchanged.
                    trainingDetailsArrayList.remove(position);
                    // Redraws all rows so those after the removed one move up and get their new
                    // positions.
                    notifyDataSetChanged();
                } catch (Exception exception) {
                    // Only logged; the dialog below is still dismissed.
                    exception.printStackTrace();
                }
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * One row's views; inner so the constructor can use colorTheme and set mContext on the
     * adapter.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public CustomTextView customTextViewDescription;
        public ImageView imageViewDiscard;


        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with this row's, which later bottom sheets use.
            mContext = itemView.getContext();
            customTextViewDescription = (CustomTextView) itemView.findViewById(R.id.textView_Description);
            imageViewDiscard = (ImageView) itemView.findViewById(R.id.imageView_Discard);
            // Loads the cancel vector, wraps it so DrawableCompat can tint it, and tints it with
            // the theme colour even if the icon will be hidden.
            Drawable unwrappedDrawable = VectorDrawableCompat.create(itemView.getResources(), R.drawable.ic_cancel_1, null);
            Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
            imageViewDiscard.setImageDrawable(wrappedDrawable);

        }


    }
}
