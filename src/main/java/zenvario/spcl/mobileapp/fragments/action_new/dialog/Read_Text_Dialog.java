/*
 * Shows a dialog with a title and a description read from the fragment arguments, with the title
 * and the close icon tinted in the app's global theme color. onCreateView applies the font theme,
 * inflates the layout and binds the views, and only then themes and fills them. The dialog cannot
 * be cancelled from outside; tapping the close icon sets Constants.CLICK_ON_DIALOG to true and
 * then dismisses it.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dialog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.rey.material.app.DialogFragment;
import com.rey.material.widget.ImageView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Read_Text_Dialog extends DialogFragment {

    CustomTextView dialog_txt_desc, txt_dialog_title;
    String title, desc;
    ImageView Img_Close;
    SPCL_UniversalFunctions spcl_universalFunctions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View rootView = inflater.inflate(R.layout.read_text_dialog, null);
        // Must run before applyTheme and the setText calls, because they use the view fields that
        // initView assigns.
        initView(rootView);
        String themeColor = spcl_universalFunctions.globalTheme();
        applyTheme(themeColor);
        // The caller must supply arguments holding "title" and "desc"; a missing key gives null,
        // which the text view shows as empty text.
        Bundle bundle = getArguments();
        txt_dialog_title.setText(bundle.getString("title"));
        dialog_txt_desc.setText(bundle.getString("desc"));
        // Back presses and touches outside no longer dismiss the dialog, so the close icon below
        // is the way out.
        setCancelable(false);
        Img_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Constants.CLICK_ON_DIALOG = true;
                dismiss();
            }
        });
        Drawable img = null;
        img = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        img = DrawableCompat.wrap(img);
        // Color.parseColor throws IllegalArgumentException if the theme string is not a color it
        // can parse, such as "#RRGGBB".
        DrawableCompat.setTint(img, Color.parseColor(themeColor));
        Img_Close.setImageDrawable(img);
        return rootView;
    }

    private void initView(View rootView) {

        txt_dialog_title = (CustomTextView) rootView.findViewById(R.id.txt_dialog_title);
        dialog_txt_desc = (CustomTextView) rootView.findViewById(R.id.dialog_txt_desc);
        Img_Close = (ImageView) rootView.findViewById(R.id.Img_Close);
    }

    private void applyTheme(String themeColor) {
        txt_dialog_title.setTextColor(Color.parseColor(themeColor));
    }
}
