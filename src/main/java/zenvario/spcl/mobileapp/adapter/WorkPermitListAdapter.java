/*
 * Lists work permit numbers in a RecyclerView, sliding and fading each row in the first time it is
 * bound. runEnterAnimation tracks the highest position animated so far and, once any enter
 * animation finishes, sets lockedAnimations so no later bind animates again. The list can be
 * changed in place through addItem, deleteItem and moveItem, each followed by the matching
 * RecyclerView notification, or replaced as a whole by setFilter.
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
import zenvario.spcl.mobileapp.model.WorkPermitDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class WorkPermitListAdapter extends RecyclerView.Adapter<WorkPermitListAdapter.DataObjectHolder> {
    private static String LOG_TAG = "WorkPermitListAdapter";

    private Context mContext;
    private ArrayList<WorkPermitDetail> workPermitList;




    /**
     * Once true, both animation methods return without animating; it is set when an enter
     * animation ends or through setLockedAnimations.
     */
    private boolean lockedAnimations = false;
    private int lastAnimatedItem = -1;
    /**
     * Highest position that has run its enter animation; it starts at -1 so position 0 animates.
     */
    private int lastAnimatedPosition = -1;
    private static final int PHOTO_ANIMATION_DELAY = 600;

    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private boolean delayEnterAnimation = true;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        ImageView image;

        public DataObjectHolder(View itemView) {

            super(itemView);
            // Overwrites the adapter's context with that of the inflated row.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Work_Name);

        }


    }

    public WorkPermitListAdapter(Context context, ArrayList<WorkPermitDetail> dataObjectArrayList) {
        mContext = context;

        workPermitList = dataObjectArrayList;
    }


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A fresh SPCL_UniversalFunctions is built on every holder creation and its font theme
        // applied before inflating.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_work_permit_list_item, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);

        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // The animation is started before the text is set, both within the same bind, so the row
        // fades in already showing its permit number.
        runEnterAnimation(holder.itemView, position);
        holder.textViewWalkName.setText(workPermitList.get(position).getWorkPermitNumber());
    }


    private void animatePhoto(DataObjectHolder viewHolder) {
        if (!lockedAnimations) {
            // Reaching lastAnimatedItem locks further animations, though the current one still
            // runs.
            if (lastAnimatedItem == viewHolder.getPosition()) {
                setLockedAnimations(true);
            }

            long delay;
            // Delay grows by 30 ms per position after a 600 ms base: position 4 waits 30*4+600 =
            // 720 ms.
            delay = 30 * viewHolder.getPosition() + PHOTO_ANIMATION_DELAY;
            viewHolder.image.setScaleY(0);
            viewHolder.image.setScaleX(0);
            viewHolder.image.animate()
                    .scaleY(1)
                    .scaleX(1)
                    .setDuration(200)
                    .setInterpolator(INTERPOLATOR)
                    .setStartDelay(delay)
                    .start();
        }
    }

    private void runEnterAnimation(View view, int position) {
        if (lockedAnimations) return;

        // Rows animate only when bound past the highest animated position, so scrolling back up
        // shows them without animation.
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            view.setTranslationY(100);
            view.setAlpha(0.f);
            // The row starts 100 px lower and transparent, then rises and fades in over 300 ms;
            // with delayEnterAnimation on, position 5 waits 20*5 = 100 ms.
            view.animate()
                    .translationY(0).alpha(1.f)
                    .setStartDelay(delayEnterAnimation ? 20 * (position) : 0)
                    .setInterpolator(new DecelerateInterpolator(2.f))
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The first finished enter animation locks all further ones, so only
                            // rows bound before then animate.
                            lockedAnimations = true;
                        }
                    })
                    .start();
        }
    }

    public void setLockedAnimations(boolean lockedAnimations) {
        this.lockedAnimations = lockedAnimations;
    }


    public void addItem(WorkPermitDetail dataObj, int index) {
        // Mutates the list held by the adapter, which until setFilter is called is the caller's
        // own list object.
        workPermitList.add(index, dataObj);
        notifyItemInserted(index);
    }

    public void deleteItem(int index) {
        workPermitList.remove(index);
        notifyItemRemoved(index);
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Removing first shifts later indexes, so toPosition counts in the list without the moved
        // item: moving from 1 to 3 in [A,B,C,D,E] gives [A,C,D,B,E].
        final WorkPermitDetail model = workPermitList.remove(fromPosition);
        workPermitList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return this.workPermitList.size();
    }

    public void setFilter(ArrayList<WorkPermitDetail> dataObjectArrayList) {
        // Copies into a new list so the adapter no longer shares the caller's list; later changes
        // to the argument are not shown.
        workPermitList = new ArrayList<>();
        workPermitList.addAll(dataObjectArrayList);
        notifyDataSetChanged();
    }
}
