/*
 * Shows priority chips labelled "Name (count)" and highlights the tapped one with a gradient
 * chosen by its position: 0 critical, 1 high, 2 medium and 3 low. The selection is kept in
 * selectedItemPosition. A tap stores the adapter position and rebinds every row, so the chip
 * picked before goes back to the background its holder saved when it was created. The gradient
 * helpers share one shape, a left-to-right four-stop gradient with 30 dp corners, and differ only
 * in their colors.
 */
package zenvario.spcl.mobileapp.adapter.notification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.notification.model.PriorityModel;
import zenvario.spcl.mobileapp.interfaces.notificationi.GetSmartNotificationPriorityClickInterface;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SmartNotificationListPriorityAdapter extends RecyclerView.Adapter<SmartNotificationListPriorityAdapter.NotificationListPriorityViewHolder>
{
    private final Context context;
    ArrayList<PriorityModel> arrayList;
    GetSmartNotificationPriorityClickInterface getSmartNotificationPriorityClickInterface;
    View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;


    /**
     * Starts at NO_POSITION, so no chip is highlighted until the first tap.
     */
    private int selectedItemPosition = RecyclerView.NO_POSITION;

    public SmartNotificationListPriorityAdapter(ArrayList<PriorityModel> arrayList, Context context,
                                                GetSmartNotificationPriorityClickInterface getSmartNotificationPriorityClickInterface,
                                                String priority) {
        this.arrayList = arrayList;
        this.context = context;
        this.getSmartNotificationPriorityClickInterface = getSmartNotificationPriorityClickInterface;
    }


    /**
     * With a null parent, the item root's layout_ attributes are not applied. The view field keeps
     * the row inflated most recently.
     */
    @NonNull
    @Override
    public NotificationListPriorityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_priority_item, null);
        return new NotificationListPriorityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationListPriorityViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // For example, name "High" with count 5 shows as "High (5)".
        holder.tv_Heading.setText(arrayList.get(position).getName() + " (" + arrayList.get(position).getCount() + ")");

        // Recycled holders may still carry a gradient, so the saved default is restored before the
        // selected row is redrawn.
        holder.lin_priority_view.setBackground(holder.defaultBackground);
        // Only positions 0 to 3 have a gradient; a selected row beyond them keeps the default
        // background.
        if (position == selectedItemPosition) {
            if (position == 0) {
                GradientColorCritical(holder.lin_priority_view);
            }
            if (position == 1) {
                GradientColorHigh(holder.lin_priority_view);
            }
            if (position == 2) {
                GradientColorMedium(holder.lin_priority_view);
            }
            if (position == 3) {
                GradientColorLow(holder.lin_priority_view);
            }
        }

        // This replaces the listener set in the holder's constructor and does the same selection
        // step.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives the row's current index rather than the one captured at
                // bind. NO_POSITION, returned while an update is pending, is ignored.
                int clicked = holder.getAdapterPosition();
                if (clicked != RecyclerView.NO_POSITION) {
                    selectedItemPosition = clicked;
                    notifyDataSetChanged();
                }


                for (int i = 0; i < arrayList.size(); i++) {
                }

            }
        });
    }

    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    /**
     * defaultBackground is taken from the inflated layout before any gradient is assigned, which
     * lets the bind restore it.
     */
    public class NotificationListPriorityViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_Heading;
        private LinearLayout lin_priority_view;
        private final Drawable defaultBackground;


        public NotificationListPriorityViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_Heading = itemView.findViewById(R.id.tv_heading);
            lin_priority_view = itemView.findViewById(R.id.lin_priority_view);
            defaultBackground = lin_priority_view.getBackground();

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        selectedItemPosition = position;
                        notifyDataSetChanged();

                    }
                }
            });
        }
    }


    /**
     * Gradients with no positions space their colors evenly, at 0, 1/3, 2/3 and 1. Repeating the
     * middle color therefore fills the central third with it solidly.
     */
    public void GradientColorCritical(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(context, R.color.notification_critical_start_color),
                        ContextCompat.getColor(context, R.color.notification_critical_middle_color),
                        ContextCompat.getColor(context, R.color.notification_critical_middle_color),
                        ContextCompat.getColor(context, R.color.notification_critical_end_color)
                });

        // Eight radii give an x and a y value for each of the four corners. At density 2.0, 30 dp
        // becomes 60 px.
        float cornerRadius = dpToPx(30);
        gradientDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius});

// Set the gradient drawable as the background for the view
        view.setBackground(gradientDrawable);
    }


    public void GradientColorHigh(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(context, R.color.notification_high_start_color),
                        ContextCompat.getColor(context, R.color.notification_high_middle_color),
                        ContextCompat.getColor(context, R.color.notification_high_middle_color),
                        ContextCompat.getColor(context, R.color.notification_high_end_color)
                });

        float cornerRadius = dpToPx(30);
        gradientDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius});

// Set the gradient drawable as the background for the view
        view.setBackground(gradientDrawable);
    }

    /**
     * Medium borrows the dashboard quality colors but keeps the same shape as the other chips.
     */
    public void GradientColorMedium(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(context, R.color.dashboard_quality_start_color),
                        ContextCompat.getColor(context, R.color.dashboard_quality_middle_color),
                        ContextCompat.getColor(context, R.color.dashboard_quality_middle_color),
                        ContextCompat.getColor(context, R.color.dashboard_quality_end_color)
                });

        float cornerRadius = dpToPx(30);
        gradientDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius});

// Set the gradient drawable as the background for the view
        view.setBackground(gradientDrawable);
    }
    public void GradientColorLow(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(context, R.color.notification_low_start_color),
                        ContextCompat.getColor(context, R.color.notification_low_middle_color),
                        ContextCompat.getColor(context, R.color.notification_low_middle_color),
                        ContextCompat.getColor(context, R.color.notification_low_end_color)
                });

        float cornerRadius = dpToPx(30);
        gradientDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius});

// Set the gradient drawable as the background for the view
        view.setBackground(gradientDrawable);
    }

    /**
     * Needs a GradientDrawable background, on which it sets a 2 px stroke.
     */
    public void setBorderColor(View view, int color) {
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setStroke(2, color);
    }


    /**
     * Converts using display density, for example 30 dp at density 3.0 gives 90 px.
     */
    private float dpToPx(float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density;
    }

    /**
     * Works on the view field, so a row must have been inflated first, and its background must be
     * a GradientDrawable.
     */
    private void setCrticalBackground() {
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setStroke(2, Color.RED);

    }

    /**
     * Replaces the most recently inflated row's background with the high border drawable.
     */
    private void setHighBackground() {
        view.setBackgroundResource(R.drawable.background_border_high);
    }

    private void setMediumBackground() {
        view.setBackgroundColor(R.drawable.background_border_medium);
    }

    private void setLowBackground() {

    }

}
