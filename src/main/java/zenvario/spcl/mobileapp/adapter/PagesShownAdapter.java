/*
 * Fills a ListView or GridView with page-indicator dots, one for each PageDetails entry. getView
 * reuses recycled views through a ViewHolder stored in the view's tag. It tints a default icon
 * according to each page's flag: 1 uses the primary colour, and 2 uses the current-month text
 * colour.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.PageDetails;

import java.util.ArrayList;

public class PagesShownAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater = null;
    private ArrayList<PageDetails> pageDetailsArrayList;
    public PagesShownAdapter(Context context, ArrayList<PageDetails> pageDetailsArrayList) {
        this.context = context;
        this.pageDetailsArrayList = pageDetailsArrayList;
        // The inflater is obtained once here and is reused for every new row in getView.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return pageDetailsArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return pageDetailsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids do not stay stable if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        View resultView = convertView;
        // A new row is inflated only when there is no recycled view. Otherwise the holder saved in
        // the tag spares another findViewById lookup.
        if (convertView == null) {
            resultView = inflater.inflate(R.layout.page_item, null);
            holder = new ViewHolder();
            holder.imageViewDot = resultView.findViewById(R.id.pageItemDot);
            resultView.setTag(holder);
        } else {
            holder = (ViewHolder) resultView.getTag();
        }

        // Any flag other than 1 or 2 leaves the ImageView with whatever drawable it already holds,
        // which may come from a recycled row.
        if (pageDetailsArrayList.get(position).getFlag() == 1) {
            // mutate() gives this drawable its own state, so the tint does not change other uses
            // of default_icon. On API 21 and above it is tinted; below that an SRC_IN colour
            // filter gives the same colour.
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.default_icon));
            int colorResId = R.color.colorPrimary;
            int color = ContextCompat.getColor(context, colorResId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                DrawableCompat.setTint(drawable.mutate(), color);
            else
                drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            holder.imageViewDot.setImageDrawable(drawable);

        } else if (pageDetailsArrayList.get(position).getFlag() == 2) {
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.default_icon));
            int colorResId = R.color.current_month_text_color;
            int color = ContextCompat.getColor(context, colorResId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                DrawableCompat.setTint(drawable.mutate(), color);
            else
                drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            holder.imageViewDot.setImageDrawable(drawable);
        }
        return resultView;
    }

    /**
     * Holds the dot ImageView, and getView stores it as the row view's tag.
     */
    public static class ViewHolder {
        public ImageView imageViewDot;
    }
}
