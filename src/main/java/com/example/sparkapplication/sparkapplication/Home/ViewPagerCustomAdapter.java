/*
 * Builds the pages of a banner carousel for a ViewPager. Each page is inflated from banner_card,
 * shows the banner image and title, and is added to the container. A tap on the image opens
 * CaseStudyActivity with that banner's identifiers. The page view itself is returned as the page
 * key, which is why destroyItem removes the object directly and isViewFromObject compares by
 * identity.
 */
package com.example.sparkapplication.sparkapplication.Home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.PagerAdapter;

import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.talvotix.kms.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ViewPagerCustomAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<BannerResponse> dataClassArrayList;

    public ViewPagerCustomAdapter(Context context, ArrayList<BannerResponse> dataClassArrayList) {
        this.context = context;
        this.dataClassArrayList = dataClassArrayList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.banner_card,container,false);
        BannerResponse bannerDataClass = dataClassArrayList.get(position);
        ImageView bannerImage = view.findViewById(R.id.ivBanner);
        AppCompatButton btnReadMore = view.findViewById(R.id.btnReadMore);
        if(bannerDataClass.getBanner()!=null)
        {
            // Every "~" is stripped from the banner path before parsing; for example
            // "~/images/a.png" becomes "/images/a.png".
            Uri uri = Uri.parse(String.valueOf(bannerDataClass.getBanner().replace("~","")));
            // The placeholder is shown while loading and also stays if the load fails.
            Picasso.get().load(uri).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(bannerImage);
        }
        else {
            // A banner with no image path shows the placeholder instead of loading nothing.
            bannerImage.setImageResource(R.drawable.placeholder);
        }
        TextView bannerText = view.findViewById(R.id.txtBannerText);
        bannerText.setText(bannerDataClass.getTitle());
        // PagerAdapter requires the page to be added to the container here; the same view is
        // returned as the key.
        container.addView(view);
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, CaseStudyActivity.class);
                // Concatenating with "" turns each value into a String, so the receiving activity
                // must read these extras as strings; a null value arrives as the text "null".
                intent.putExtra("id",""+bannerDataClass.getArticleId());
                intent.putExtra("contenttypeId",""+bannerDataClass.getContentTypeId());
                intent.putExtra("createdby",""+bannerDataClass.getCreatedby());
                context.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public int getCount() {
        // Page count follows the list size, so the list must not be null once the adapter is
        // attached.
        return dataClassArrayList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem returned as the key for this position.
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

        // True only for the very view returned by instantiateItem, since that view is its own key.
        return view==object;
    }
}
