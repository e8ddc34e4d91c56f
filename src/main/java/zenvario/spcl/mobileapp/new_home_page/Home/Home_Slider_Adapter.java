/*
 * Feeds a list of slider items to an auto image slider. The slider asks getCount for the number of
 * pages, and onCreateViewHolder inflates one slide layout and caches its image and two text views
 * in a holder. onBindViewHolder then fills that holder from the item at the given position. The
 * image is loaded through Glide and scaled to fit, while the title and summary go straight into
 * the text views.
 */
package zenvario.spcl.mobileapp.new_home_page.Home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import zenvario.spcl.mobileapp.R;

import java.util.ArrayList;

public class Home_Slider_Adapter extends SliderViewAdapter<Home_Slider_Adapter.SliderAdapterViewHolder> {

    /**
     * The list passed in is kept by reference, not copied, so later changes to it show up in
     * getCount and in binding.
     */
    private final ArrayList<Slider_Array> mSliderItems;

    public Home_Slider_Adapter(Context context, ArrayList<Slider_Array> sliderDataArrayList) {
        this.mSliderItems = sliderDataArrayList;
    }

    @Override
    public SliderAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null parent, so layout parameters set on the root of the layout file are
        // not applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_image_layout, null);
        return new SliderAdapterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterViewHolder viewHolder, int position) {

        // The position must be between 0 and size minus 1, or get throws
        // IndexOutOfBoundsException.
        Slider_Array sliderItem = mSliderItems.get(position);

        // Glide ties this request to the item view's lifecycle, and whatever getBase64_image
        // returns goes to load unchanged.
        Glide.with(viewHolder.itemView)
                .load(sliderItem.getBase64_image())
                .fitCenter()
                .into(viewHolder.imageViewBackground);

        viewHolder.txt_summary.setText(sliderItem.getSummary());
        viewHolder.txt_title.setText(sliderItem.getTitle());
    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return mSliderItems.size();
    }

    static class SliderAdapterViewHolder extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;
        TextView txt_title, txt_summary;

        public SliderAdapterViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once here so that each bind reuses them without calling
            // findViewById again.
            imageViewBackground = itemView.findViewById(R.id.myimage);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            txt_summary = itemView.findViewById(R.id.txt_summary);
            this.itemView = itemView;
        }
    }
}
