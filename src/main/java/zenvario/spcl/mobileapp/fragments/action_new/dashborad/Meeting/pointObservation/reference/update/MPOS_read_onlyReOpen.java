/*
 * Builds a read-only reopen screen. It inflates the layout, then colours the reopen-issue banner
 * background, the title text and the back arrow with the theme colour string from
 * SPCL_UniversalFunctions. It also sets that helper's theme drawable as the top bar background.
 * The back arrow hands control to the host activity's own back handling.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class MPOS_read_onlyReOpen extends Fragment {
    private TextView text_Reopen_Issue, textView_Title;
    ImageView img_Back;
    SPCL_UniversalFunctions spcl_universalFunctions;
    RelativeLayout rlTop;
    String colorTheme;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_read_only_re_open, container, false);
        text_Reopen_Issue = (TextView) view.findViewById(R.id.text_Reopen_Issue);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);

        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything else, so every tint in this method depends on
        // globalTheme returning such a string.
        colorTheme = spcl_universalFunctions.globalTheme();
        text_Reopen_Issue.setBackgroundColor(Color.parseColor(colorTheme));
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);


        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the screen is delegated to the activity rather than done by this
                // fragment, so it follows whatever back stack the activity keeps.
                getActivity().onBackPressed();
            }
        });

        return view;
    }

    /**
     * Applies the theme colour as a colour filter on the back arrow, replacing the icon's own
     * colour.
     */
    private void applyTheme(String colorTheme) {
        img_Back.setColorFilter(Color.parseColor(colorTheme));
    }

}
