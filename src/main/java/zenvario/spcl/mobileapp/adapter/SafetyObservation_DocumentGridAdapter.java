/*
 * Backs a grid of document thumbnails in which each cell shows its item's bitmap and a cancel
 * icon. Tapping cancel removes the tapped item from the caller's own list. It may also append a
 * placeholder item carrying the platform ic_input_add icon, depending on a pixel-by-pixel check of
 * whether the last item already shows that icon. The fields grid, bitmap, add_bitmap and id_count
 * are scratch values shared by getView and every click handler, so each call overwrites what the
 * previous one left.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.DocumentGridDetail;

import java.util.ArrayList;

public class SafetyObservation_DocumentGridAdapter extends BaseAdapter
{
    private Context context;
    private ArrayList<DocumentGridDetail> gridList;
    private DocumentGridDetail grid;
    private Bitmap bitmap;
    private Bitmap add_bitmap;
    private ListView list;
    private int id_count;
    private boolean isComingFromEvent;
    private BitmapDrawable ob;

    public SafetyObservation_DocumentGridAdapter(Context context, ArrayList<DocumentGridDetail> gridList)
    {
        /* Constructor - Parameterized */
        this.context = context;
        this.gridList = gridList;
    }

    @Override
    public int getCount()
    {
        /* To Get Size of The Grid */

        return gridList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return gridList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored and the cell is inflated with no parent, so every call builds a
        // fresh view.
        final View gridElement = li.inflate(R.layout.document_grid_view_item, null, false);

        ImageView imageView_AddDocument = (ImageView)gridElement.findViewById(R.id.imageView_AddDocument);
        ImageView imageView_Cancel = (ImageView)gridElement.findViewById(R.id.imageView_Cancel);
        TextView textView_DocName = (TextView) gridElement.findViewById(R.id.textView_DocName);

        this.grid = gridList.get(position);
        bitmap = grid.getImagePic();
        imageView_AddDocument.setImageBitmap(bitmap);


        // The listener keeps the position from this bind; notifyDataSetChanged makes the grid call
        // getView again, so later taps see updated positions.
        imageView_Cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                id_count = gridList.size();
                // id_count becomes the index of the last item: with 3 items, 2.
                id_count--;
                grid = gridList.get(id_count);
                bitmap = grid.getImagePic();

                Resources res = context.getResources();

                // The add icon is decoded on every tap so it can be compared with the last item's
                // bitmap.
                add_bitmap = BitmapFactory.decodeResource(res, android.R.drawable.ic_input_add);

                if(isComingFromEvent())
                    callToDeleteImageMethod(position);

                // Only removes when the last item shows ic_input_add and the tapped cell is not
                // that last item: with 3 items, tapping 0 leaves 2.
                if (imagesAreEqual(bitmap, add_bitmap)&&position!= id_count)
                {
                    gridList.remove(position);
                    notifyDataSetChanged();
                }
                else
                {
                    // Reached when the last item is not the add icon, or when the tapped cell is
                    // that last item. With 2 photos and no placeholder, tapping 0 leaves 1 photo
                    // plus a new placeholder. Tapping the placeholder itself removes it and adds a
                    // new one, so the count stays the same.
                    gridList.remove(position);
                    notifyDataSetChanged();
                    // re-add the "add" placeholder item at the end
                    Resources res1 = context.getResources();

                    add_bitmap = BitmapFactory.decodeResource(res1, android.R.drawable.ic_input_add);
                    // The placeholder carries empty strings and false besides the add bitmap.
                    grid = new DocumentGridDetail("",add_bitmap,"","",false);
                    gridList.add(grid);
                    notifyDataSetChanged();

                }

                id_count = gridList.size();

                notifyDataSetChanged();

            }
        });

        return gridElement;
    }

    /**
     * Compares heights, then widths, then every pixel with getPixel, returning false at the first
     * difference, so the cost grows with width times height; both bitmaps must be non-null.
     */
    boolean imagesAreEqual(Bitmap imgA, Bitmap imgB)
    {
        if(imgA.getHeight() != imgB.getHeight())
        {
            return false;
        }
        if(imgA.getWidth() != imgB.getWidth())
        {
            return false;
        }
        for(int y=0; y<imgA.getHeight(); y++)
        {
            for(int x=0; x<imgA.getWidth(); x++)
            {
                if(imgA.getPixel(x, y) != imgB.getPixel(x, y))
                {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isComingFromEvent()
    {
        return isComingFromEvent;
    }

    /**
     * The flag starts false and decides whether a tap calls callToDeleteImageMethod before the
     * list is changed.
     */
    public void setComingFromEvent(boolean isComingFromEvent)
    {
        this.isComingFromEvent = isComingFromEvent;
    }

    private void callToDeleteImageMethod(int position)
    {
    }
}
