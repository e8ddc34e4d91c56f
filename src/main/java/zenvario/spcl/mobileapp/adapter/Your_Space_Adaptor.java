/*
 * Builds a grid of shortcut tiles, each showing an item's name and an icon chosen by matching that
 * name case-insensitively against fixed labels and tinted with the app's theme colour.
 * onCreateViewHolder reads the theme colour into colorTheme, which onBindViewHolder then uses for
 * every tint. Tapping a tile looks up a URL by the item's ID: the first labelled item copies
 * session values from Constants into SharedConfig and opens LandingActivity, while any other item
 * with a non-empty URL opens it with an ACTION_VIEW intent. Items whose URL is empty do nothing on
 * tap.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.LandingPage.LandingActivity;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.Item;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Your_Space_Adaptor extends RecyclerView.Adapter<Your_Space_Adaptor.ViewHolder> {

    Context context;
    SPCL_UniversalFunctions spcl_universalFunctions;
    ArrayList<Item> arrayList;
    /**
     * Theme colour string from globalTheme, refreshed on each holder creation and passed to
     * Color.parseColor, which throws IllegalArgumentException if it is not a valid colour.
     */
    private String colorTheme;
    SharedPreferences sharedPreferences;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_item;
        ImageView imageView_item_icon;


        public ViewHolder(View view) {
            super(view);
            text_item = view.findViewById(R.id.text_item);
            imageView_item_icon = view.findViewById(R.id.imageView_item_icon);
        }
    }


    public Your_Space_Adaptor(Context context, ArrayList<Item> items, ArrayList<String> arrayListURLs) {
        this.context = context;
        this.arrayList = items;
        this.arrayListURLs = arrayListURLs;
        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

/**
 * Indexed by Item.getId(), not by adapter position, so each item ID must be a valid index into
 * this list.
 */
ArrayList<String> arrayListURLs;



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        // Inflating with a null parent means layout parameters declared on the row's root element
        // are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.your_space_grid, null);
        // Set here rather than in the constructor, so tints use the value read when a holder was
        // last created.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        final Item item = arrayList.get(position);
        holder.text_item.setText(item.getName());

        System.out.println("&& " + position + item.getId() + item.getName());
        System.out.println("SpaceAdaptor::" + Constants.COLOR_HASH_CODE);

        // Each check is independent; a name matching none of them sets no drawable, so a recycled
        // holder keeps the icon from its earlier binding.
        if (item.getName().equalsIgnoreCase("Spark")) {
            holder.imageView_item_icon.setImageResource(R.drawable.ic_spark_2);
            DrawableCompat.setTint(holder.imageView_item_icon.getDrawable(), Color.parseColor(colorTheme));

        } else {
            // The else branches only make the icon visible, so every bound tile ends with a
            // visible icon.
            holder.imageView_item_icon.setVisibility(View.VISIBLE);
        }
        if (item.getName().equalsIgnoreCase("Email")) {
            holder.imageView_item_icon.setImageResource(R.drawable.ic_mail_1);
            DrawableCompat.setTint(holder.imageView_item_icon.getDrawable(), Color.parseColor(colorTheme));

        } else {
            holder.imageView_item_icon.setVisibility(View.VISIBLE);
        }
        if (item.getName().equalsIgnoreCase("Microsoft Teams")) {
            holder.imageView_item_icon.setImageResource(R.drawable.ic_micro_team);
            DrawableCompat.setTint(holder.imageView_item_icon.getDrawable(), Color.parseColor(colorTheme));

        } else {
            holder.imageView_item_icon.setVisibility(View.VISIBLE);
        }
        if (item.getName().equalsIgnoreCase("IT Helpdesk")) {
            holder.imageView_item_icon.setImageResource(R.drawable.ic_it_helpdesk_1);
            DrawableCompat.setTint(holder.imageView_item_icon.getDrawable(), Color.parseColor(colorTheme));

        } else {
            holder.imageView_item_icon.setVisibility(View.VISIBLE);
        }
        if (item.getName().equalsIgnoreCase("Skillport")) {
            holder.imageView_item_icon.setImageResource(R.drawable.ic_skilport_1);
            DrawableCompat.setTint(holder.imageView_item_icon.getDrawable(), Color.parseColor(colorTheme));

        } else {
            holder.imageView_item_icon.setVisibility(View.VISIBLE);
        }
        if (item.getName().equalsIgnoreCase("Success factors")) {
            holder.imageView_item_icon.setImageResource(R.drawable.ic_factor);
            DrawableCompat.setTint(holder.imageView_item_icon.getDrawable(), Color.parseColor(colorTheme));

        } else {
            holder.imageView_item_icon.setVisibility(View.VISIBLE);
        }
        if (item.getName().equalsIgnoreCase("Ess")) {
            holder.imageView_item_icon.setImageResource(R.drawable.ic_ess_1);
            DrawableCompat.setTint(holder.imageView_item_icon.getDrawable(), Color.parseColor(colorTheme));

        } else {
            holder.imageView_item_icon.setVisibility(View.VISIBLE);
        }
        if (item.getName().equalsIgnoreCase("Employee PF")) {
            holder.imageView_item_icon.setImageResource(R.drawable.ic_emp_pf);
            DrawableCompat.setTint(holder.imageView_item_icon.getDrawable(), Color.parseColor(colorTheme));

        } else {
            holder.imageView_item_icon.setVisibility(View.VISIBLE);
        }
        // The listener captures item and position at bind time, but the URL lookup happens at tap
        // time and throws IndexOutOfBoundsException if the ID is past the end of the URL list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Spark opens in-app after handing over the session; other items open their URL
                if (!arrayListURLs.get(item.getId()).isEmpty() && item.getName().equalsIgnoreCase("Spark")) {

                    // The same auth token from Constants fills the auth, JWT and DMS token slots,
                    // and the login flag is stored as the string "true", all before
                    // LandingActivity is opened.
                    SharedConfig.getInstance(context).setAuthToken(Constants.authToken);
                    SharedConfig.getInstance(context).setIsLogin(String.valueOf(true));
                    SharedConfig.getInstance(context).setUserId(Constants.USER_ID);
                    SharedConfig.getInstance(context).setJWTToken(Constants.authToken);
                    SharedConfig.getInstance(context).setIssuedon(Constants.IssuedOnSpark);
                    SharedConfig.getInstance(context).setExpiredon(Constants.ExpiresOnSpark);
                    SharedConfig.getInstance(context).setDMSToken(Constants.authToken);
                    Intent i = new Intent(context, LandingActivity.class);
                    context.startActivity(i);

                } else if (!arrayListURLs.get(item.getId()).isEmpty()) {
                    System.out.println("&& " + position + item.getId());
                    // Uri.parse does not validate the string; the system picks an app for the URL,
                    // and startActivity throws ActivityNotFoundException if none can handle it.
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(arrayListURLs.get(item.getId())));
                    context.startActivity(myIntent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

}
