/*
 * Feeds an AdapterView with images, one per GridDetail, each shown from its drawable resource id.
 * getView inflates a cell only when no recycled view is offered; otherwise it reuses the ImageView
 * cached in the view's tag.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.GridDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CheckListDetailsPicsAdapter extends BaseAdapter {

    /**
     * Static, so all instances share one inflater; each constructor replaces it with one from its
     * own context.
     */
    private static LayoutInflater inflater = null;
    private Context context;
    private ArrayList<GridDetail> checkListPicsArrayList;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public CheckListDetailsPicsAdapter(Context context, ArrayList<GridDetail> hotelAminitiesImageArrayList) {
        this.context = context;
        this.checkListPicsArrayList = hotelAminitiesImageArrayList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Logs the list size at construction; a null list throws here.
        Log.v("....final....", " "+this.checkListPicsArrayList.size());
    }

    public static class ViewHolder
    {
        public ImageView imageViewHotelAmenity;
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
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Runs on every call, including for recycled cells.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        ViewHolder holder;
        if(view == null)
        {
            view = inflater.inflate(R.layout.custom_layout_check_list_details_pics, null);

            holder = new ViewHolder();
            // Looked up once per inflated cell and cached in the tag, so recycled cells skip
            // findViewById.
            holder.imageViewHotelAmenity = (ImageView)view.findViewById(R.id.ivOne);
            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)view.getTag();
        }
        // getImagePicId must return a valid drawable resource id; the image is reloaded on every
        // bind.
        holder.imageViewHotelAmenity.setImageResource(checkListPicsArrayList.get(i).getImagePicId());
        return view;
    }

}
