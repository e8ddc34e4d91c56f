/*
 * Shows the download-history screen. It inflates the layout, tints the back icon and title with
 * the colour string from globalTheme, and gives the top bar a background from globalImageTheme. It
 * then attaches a DMS_DonloadHistory_Adapter, built from the host activity, to a vertically
 * stacked RecyclerView. The back icon hands control to the activity's own back handling, so the
 * fragment does no navigation of its own.
 */
package zenvario.spcl.mobileapp.fragments.dms.search;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.dms_search.DMS_DonloadHistory_Adapter;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class DocPropsDownloadHistoryFragment extends Fragment {
    LinearLayoutManager mLayoutManager;
    ImageView img_Back;
    private String colorTheme;
    private TextView txt_downloadHistory_Title;
    private RelativeLayout rlTop;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RecyclerView downloadHistoryRecycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        View view = inflater.inflate(R.layout.download_history_layout, container, false);
        // initView tints views with the theme colour, so it must be known first
        colorTheme = spcl_universalFunctions.globalTheme();
        initView(view);

        // The top bar's background comes from the shared helper, so it matches the other themed
        // screens instead of a fixed layout drawable.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        DMS_DonloadHistory_Adapter adapter = new DMS_DonloadHistory_Adapter(getActivity());
        downloadHistoryRecycler.setAdapter(adapter);

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        return view;
    }

    private void initView(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        txt_downloadHistory_Title = view.findViewById(R.id.txt_downloadHistory_Title);
        downloadHistoryRecycler = view.findViewById(R.id.DMS_downloadHistory_recycler);
        img_Back = view.findViewById(R.id.img_Back);
        // LinearLayoutManager defaults to vertical orientation, so history rows stack one per
        // line.
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setSmoothScrollbarEnabled(true);
        // With nested scrolling off, the list does not pass its scroll gestures on to an enclosing
        // scrolling parent.
        downloadHistoryRecycler.setNestedScrollingEnabled(false);
        downloadHistoryRecycler.setHasFixedSize(false);
        // Up to 20 off-screen rows are kept bound before views fall back to the shared recycled
        // pool.
        downloadHistoryRecycler.setItemViewCacheSize(20);
        downloadHistoryRecycler.setDrawingCacheEnabled(true);
        downloadHistoryRecycler.setLayoutManager(mLayoutManager);

        // Color.parseColor throws IllegalArgumentException unless colorTheme is a colour string it
        // recognises, such as "#RRGGBB".
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        txt_downloadHistory_Title.setTextColor(Color.parseColor(colorTheme));
    }
}
