/*
 * Shows a read-only screen whose action label background, title text and back arrow all take the
 * app's global theme color string, while the top bar gets a theme drawable. onCreateView inflates
 * the layout, looks up the views, then applies colors through Color.parseColor. That call throws
 * IllegalArgumentException if the theme string is not a color it recognizes. The back arrow's
 * listener hands navigation to the host activity.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.update;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class read_onlyReOpen extends Fragment {

    /**
     * View references are assigned only in onCreateView, so applyTheme and the click listener rely
     * on that method having run first.
     */
    private TextView text_Reopen_Issue,textView_Title;
    RelativeLayout rlTop;
    ImageView img_Back;
    SPCL_UniversalFunctions spcl_universalFunctions;
    String colorTheme;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The helper is built from the host activity, so the fragment must already be attached
        // when the view is created.
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_read_only_re_open, container, false);
        text_Reopen_Issue = (TextView) view.findViewById(R.id.text_Reopen_Issue);
      textView_Title=(TextView)view.findViewById(R.id.textView_Title);
      rlTop=(RelativeLayout)view.findViewById(R.id.rlTop);
      img_Back=view.findViewById(R.id.img_Back);

        //Color themes
        colorTheme=spcl_universalFunctions.globalTheme();
        // The same theme string drives both the label background and the title text color, so one
        // bad value fails both.
        text_Reopen_Issue.setBackgroundColor(Color.parseColor(colorTheme));
       textView_Title.setTextColor(Color.parseColor(colorTheme));

        //Dynamic bg on top
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // This second read of the theme is the value handed to applyTheme. That call must come
        // after img_Back is found, or it would act on a null view.
        colorTheme= spcl_universalFunctions.globalTheme();
        //method call for selected theme const
        applyTheme(this.colorTheme);

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to the host activity's back handling instead of managing the fragment
                // stack here.
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    //Tints the back arrow with the theme color
    private void applyTheme(String theme) {
        // The single-color setColorFilter uses SRC_ATOP, so opaque pixels of the arrow take the
        // theme color and transparent ones stay clear.
        img_Back.setColorFilter(Color.parseColor(theme));

    }
}
