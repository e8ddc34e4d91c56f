/*
 * Supplies image cells for an AdapterView from a list of GridDetail items, each giving a drawable
 * resource id through getImagePicId. getItem returns the GridDetail itself and each item id is
 * just its position. getView reuses cells through a ViewHolder tag and sets each cell's image from
 * the item's resource id.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.GridDetail;

import java.util.ArrayList;

public class ObservationDetailsPicsAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater = null;
    private ArrayList<GridDetail> checkListPicsArrayList;

    public ObservationDetailsPicsAdapter(Context context, ArrayList<GridDetail> checkListPicsArrayList) {

        this.context = context;
        this.checkListPicsArrayList = checkListPicsArrayList;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return checkListPicsArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return checkListPicsArrayList.get(i);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup viewGroup) {
        View rowView = v;
        ViewHolder holder;
        // A cell is inflated and given a ViewHolder only when there is no recycled view; a
        // recycled cell already carries its holder tag.
        if (v == null) {
            rowView = inflater.inflate(R.layout.custom_layout_check_list_details_pics, null);
            holder = new ViewHolder();
            holder.imageViewHotelAmenity = rowView.findViewById(R.id.ivOne);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        // setImageResource needs a valid drawable resource id, so getImagePicId has to return one
        // for every item.
        holder.imageViewHotelAmenity.setImageResource(checkListPicsArrayList.get(position).getImagePicId());
        return rowView;
    }

    public static class ViewHolder {

        public ImageView imageViewHotelAmenity;
    }
}
