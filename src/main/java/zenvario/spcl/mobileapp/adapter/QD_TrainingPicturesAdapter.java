/*
 * Shows a grid of picked pictures, each as the background of a tile with a cancel button, and
 * keeps an "add" placeholder tile at the end of the list. getView inflates a fresh tile on every
 * call and binds the GridDetail bitmap for that position. Pressing cancel removes that tile's
 * entry from the shared list. A new placeholder, built from the platform's add icon, is then
 * appended unless the list already ends in one and a different tile was removed. imagesAreEqual
 * detects the placeholder by comparing bitmaps pixel by pixel.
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

public class QD_TrainingPicturesAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<GridDetail> gridList;
    private GridDetail grid;
    private Bitmap bitmap,add_bitmap;
    private ListView list;
    private int id_count;
    private boolean isComingFromEvent;
    private BitmapDrawable bitmapDrawable;

    public QD_TrainingPicturesAdapter(Context _context, ArrayList<GridDetail> _gridList) {
        this.context = _context;
        this.gridList = _gridList;
    }

    @Override
    public int getCount() {
        return gridList.size();
    }

    @Override
    public Object getItem(int position) {
        return gridList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // No convertView reuse: every call inflates a new tile, so each tile gets its own click
        // listener tied to its final position.
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.gridview_item, null);
        RelativeLayout ID = (RelativeLayout) v.findViewById(R.id.ID);
        ImageView Id_cancel = (ImageView) v.findViewById(R.id.Id_cancel);
        grid = gridList.get(position);
        bitmap = grid.getImagePic();
        bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        // The bitmap is wrapped in a drawable and set as the tile's background rather than shown
        // in an ImageView.
        ID.setBackgroundDrawable(bitmapDrawable);
        Id_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // id_count becomes the index of the last entry, which is read to check whether the
                // list already ends in the placeholder.
                id_count = gridList.size();
                id_count--;
                grid = gridList.get(id_count);
                bitmap = grid.getImagePic();
                // Decoded on each click so it can be compared pixel by pixel with the last entry.
                add_bitmap = BitmapFactory.decodeResource(context.getResources(), android.R.drawable.ic_input_add);
                if (isComingFromEvent()) {
                    callToDeleteImageMethod(position);
                }
                // If the last item is already the "add" placeholder and another item was removed, no new placeholder is needed
                if (imagesAreEqual(bitmap,add_bitmap) && position != id_count)
                {
                    gridList.remove(position);
                    notifyDataSetChanged();
                }
                else {
                    // Example: in [A, B], cancel on B removes it and a placeholder is appended,
                    // giving [A, +]; cancel on the placeholder itself in [A, +] removes and
                    // re-adds it, leaving [A, +].
                    gridList.remove(position);
                    notifyDataSetChanged();
                    add_bitmap = BitmapFactory.decodeResource(context.getResources(), android.R.drawable.ic_input_add);
                    grid = new GridDetail("", add_bitmap, "", false);
                    gridList.add(grid);
                    notifyDataSetChanged();
                }
                id_count = gridList.size();
                notifyDataSetChanged();
            }
        });
        return v;
    }

    private void callToDeleteImageMethod(int position) {

    }

    /**
     * Returns false at the first differing dimension or pixel, so the full scan runs only when
     * both bitmaps are the same size; both arguments must be non-null.
     */
    boolean imagesAreEqual(Bitmap imgA, Bitmap imgB) {

        if (imgA.getHeight() != imgB.getHeight())
            return false;
        if (imgA.getWidth() != imgB.getWidth())
            return false;
            for (int y = 0; y < imgA.getHeight(); y++) {
                for (int x = 0; x < imgA.getWidth(); x++) {
                    if (imgA.getPixel(x, y) != imgB.getPixel(x, y)) {
                        return false;
                    }
                }
            }
            return true;
    }

    public boolean isComingFromEvent() {
        return isComingFromEvent;
    }
    public void setComingFromEvent(boolean comingFromEvent) {
        isComingFromEvent = comingFromEvent;
    }
}
