/*
 * Shows checklist entries in a RecyclerView, one card per CheckListDetail with its name as text.
 * onCreateViewHolder inflates each card, and onBindViewHolder fills in the name and starts a
 * slide-up fade-in. The fields lockedAnimations and lastAnimatedPosition are shared across binds:
 * together they play that entrance once per newly reached position, then stop it entirely after
 * the first animation ends. addItem, deleteItem and moveItem change the backing list and send the
 * matching per-item notification, while setFilter swaps in a copied list and redraws everything.
 */
package zenvario.spcl.mobileapp.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.CheckListDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.DataObjectHolder> {

    private static String LOG_TAG = "CheckListAdapter";
    private static final int PHOTO_ANIMATION_DELAY = 600;
    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();
    private Context mContext;
    /**
     * Once true, runEnterAnimation returns at once; the first finished enter animation sets it,
     * and setLockedAnimations can set it too.
     */
    private boolean lockedAnimations = false;
    /**
     * Highest position already animated; starting at -1 lets position 0 qualify on the first bind.
     */
    private int lastAnimatedItem = -1;
    private int lastAnimatedPosition = -1;
    /**
     * When true, each row's start is staggered by 20 ms times its position.
     */
    private boolean delayEnterAnimation = true;
    /**
     * Held by reference until setFilter replaces it, so until then addItem, deleteItem and
     * moveItem also change the list the caller passed in.
     */
    private ArrayList<CheckListDetail> checkList;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public CheckListAdapter(Context myContext, ArrayList<CheckListDetail> checkList) {
        mContext = myContext;
        this.checkList = checkList;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewCheckListName;
        ImageView image;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Each new holder replaces the adapter's context with its item view's context.
            mContext = itemView.getContext();
            textViewCheckListName = (TextView) itemView.findViewById(R.id.textView_CheckList_Name);
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A new helper is built and fontTheme applied for every holder created.
        spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.sd_custom_cardview_for_check_list_item, viewGroup, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        // The animation starts before the text is set, and both happen on the same bind.
        runEnterAnimation(holder.itemView, position);
        holder.textViewCheckListName.setText(checkList.get(position).getCheckListName());
    }

    private void animatePhoto(DataObjectHolder viewHolder) {
        if (!lockedAnimations) {
            if (lastAnimatedItem == viewHolder.getPosition()) {
                setLockedAnimations(true);
            }
            long animationDelay = PHOTO_ANIMATION_DELAY + viewHolder.getPosition() * 30;
            viewHolder.image.setScaleY(0);
            viewHolder.image.setScaleX(0);
            viewHolder.image.animate()
                    .scaleY(1).scaleX(1)
                    .setDuration(200)
                    .setInterpolator(INTERPOLATOR)
                    .setStartDelay(animationDelay)
                    .start();
        }
    }

    private void runEnterAnimation(View view, int position) {
        // After the first row's animation ends this flag stays true, so rows bound later,
        // including on scroll, appear without animation.
        if (lockedAnimations) return;

        // Rows scrolled back into view have positions at or below the mark, so they are not
        // animated again.
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            // Moves the row 100 pixels down and makes it transparent, so it slides up into place
            // while fading in over 300 ms.
            view.setTranslationY(100);
            view.setAlpha(0.f);
            // With staggering on, position 5 waits 20 × 5 = 100 ms before it starts.
            view.animate()
                    .translationY(0).alpha(1.f)
                    .setStartDelay(delayEnterAnimation ? 20 * (position) : 0)
                    .setInterpolator(new DecelerateInterpolator(2.f))
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Ending any one animation locks all later ones.
                            lockedAnimations = true;
                        }
                    })
                    .start();
        }
    }

    public void setLockedAnimations(boolean lockedAnimations) {
        this.lockedAnimations = lockedAnimations;
    }


    /**
     * index must lie between 0 and the current size, or ArrayList.add throws
     * IndexOutOfBoundsException.
     */
    public void addItem(CheckListDetail checkListDetail, int index) {
        checkList.add(index, checkListDetail);
        notifyItemInserted(index);
    }

    public void deleteItem(int index) {
        // The list shrinks before the notification, so getItemCount already matches when
        // RecyclerView asks.
        checkList.remove(index);
        notifyItemRemoved(index);
    }

    public void moveItem(int fromPosition, int toPosition) {
        // toPosition counts after the removal: moving from 0 to 2 in [A, B, C] gives [B, C, A].
        final CheckListDetail model = checkList.remove(fromPosition);
        checkList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return checkList.size();
    }

    /**
     * Copies the given entries into a fresh list, so later edits through this adapter leave
     * countryModels untouched; notifyDataSetChanged redraws every row because no positions are
     * tracked.
     */
    public void setFilter(ArrayList<CheckListDetail> countryModels) {
        checkList = new ArrayList<>();
        checkList.addAll(countryModels);
        notifyDataSetChanged();
    }
}
