/*
 * Supplies grid cells that each show a GridDetail's bitmap as the cell background, with a cancel
 * icon that removes that cell. getView inflates a new cell on every call and attaches a click
 * handler to its cancel icon. The handler inspects the last list entry to see whether the grid
 * still ends with the placeholder built from the system add icon, and appends a new placeholder
 * when it would not. imagesAreEqual performs that check by comparing bitmaps pixel by pixel. The
 * fields grid, bitmap, backgroundDrawable and idCount are shared between getView and every click
 * handler, and the list is modified in place.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.GridDetail;

import java.util.ArrayList;

public class SD_WalkImageGridAdapter extends BaseAdapter {

    private ArrayList<GridDetail> gridList;
    private Context context;
    private boolean isComingFromEvent;
    private int idCount;
    private BitmapDrawable backgroundDrawable;
    private Bitmap bitmap;
    private Bitmap addBitmap;
    private GridDetail grid;
    private ListView list;

    public SD_WalkImageGridAdapter(Context context, ArrayList<GridDetail> gridList) {
        this.context = context;
        this.gridList = gridList;
    }

    @Override
    public int getCount() {
        return gridList.size();
    }

    @Override
    public Object getItem(int i) {
        return gridList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids shift when a cell is removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh view is inflated on each call; the recycled view argument is not reused.
        view = inflater.inflate(R.layout.gridview_item, null);
        RelativeLayout relativeLayout;
        ImageView img;
        img = (ImageView) view.findViewById(R.id.Id_cancel);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.ID);
        grid = gridList.get(position);

        bitmap = grid.getImagePic();
        backgroundDrawable = new BitmapDrawable(context.getResources(), bitmap);
        relativeLayout.setBackgroundDrawable(backgroundDrawable);
        img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // idCount becomes the index of the last entry (for a list of four it is 3), and
                // grid and bitmap are then set to that last entry.
                idCount = gridList.size();
                idCount--;
                grid = gridList.get(idCount);
                bitmap = grid.getImagePic();
                addBitmap = BitmapFactory.decodeResource(context.getResources(),
                        android.R.drawable.ic_input_add);
                if(isComingFromEvent()){
                    callToDeleteImageMethod(position);
                }
                // The last cell holds the "add" placeholder; keep one at the end after removal
                if (imagesAreEqual(bitmap, addBitmap) && position != idCount) {
                    // Example: three photos plus a placeholder, clicking position 1 gives idCount
                    // 3 and a matching last image, so only that photo is removed and the size
                    // drops to 3.
                    gridList.remove(position);
                    notifyDataSetChanged();
                } else {
                    // Reached when the last cell is not the placeholder, or when the clicked cell
                    // is the last one; e.g. three photos with no placeholder, clicking position 0
                    // leaves two photos and then appends a placeholder, keeping the size at 3.
                    gridList.remove(position);
                    notifyDataSetChanged();
                    addBitmap = BitmapFactory.decodeResource(context.getResources(),
                            android.R.drawable.ic_input_add);
                    grid = new GridDetail("", addBitmap, "", false);
                    gridList.add(grid);
                    notifyDataSetChanged();
                }
                idCount = gridList.size();
                notifyDataSetChanged();
            }

        });
        return view;
    }

    private void callToDeleteImageMethod(int position){
    }

    /**
     * Returns false on any difference in height or width, then scans rows and columns with
     * getPixel and stops at the first differing pixel; it returns true only when every pixel
     * matches.
     */
    boolean imagesAreEqual(Bitmap firstimage, Bitmap secondimage) {
        if (firstimage.getHeight() != secondimage.getHeight()) {
            return false;
        }
        if (firstimage.getWidth() != secondimage.getWidth()) {
            return false;
        }
        for (int height = 0; height < firstimage.getHeight(); height++)
            for (int width = 0; width < firstimage.getWidth(); width++) {
                if (firstimage.getPixel(width, height) != secondimage.getPixel(
                        width, height)) {

                    return false;
                }
            }
        return true;
    }
    public boolean isComingFromEvent() {
        return isComingFromEvent;
    }

    /**
     * When true, each later click calls callToDeleteImageMethod with the clicked position before
     * the list is changed.
     */
    public void setComingFromEvent(boolean comingFromEvent) {
        isComingFromEvent = comingFromEvent;
    }
}
