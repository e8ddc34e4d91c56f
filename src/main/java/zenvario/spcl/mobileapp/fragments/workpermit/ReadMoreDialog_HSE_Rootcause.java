/*
 * Shows a non-cancelable dialog whose title and body come from its arguments and whose title and
 * close icon are tinted with the app theme colour. The close icon is the only way out; it sets a
 * shared flag before dismissing.
 */
package zenvario.spcl.mobileapp.fragments.workpermit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class ReadMoreDialog_HSE_Rootcause extends DialogFragment {

    private TextView txtview_label_point_issue;
    private TextView rich_text_editor;
    private ImageView Img_Close;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.dialog_read_more_hse_rootcause, container, false);
        // Arguments with "text" and "Title" keys must be set before showing; with no arguments,
        // bundle is null and the getString call throws NullPointerException.
        Bundle bundle = this.getArguments();
        String text = bundle.getString("text");

        rich_text_editor = (TextView) view.findViewById(R.id.rich_text_editor);
        rich_text_editor.setText(text);
        // Back presses and outside taps no longer dismiss the dialog, so the close icon's listener
        // is the only exit.
        setCancelable(false);

        Img_Close = (ImageView) view.findViewById(R.id.Img_Close);
        Img_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raises the shared Constants flag before dismissing, and it stays true after the
                // dialog is gone.
                Constants.CLICK_ON_DIALOG = true;
                dismiss();
            }
        });
        txtview_label_point_issue = (TextView)view.findViewById(R.id.txtview_label_point_issue);
        txtview_label_point_issue.setText(bundle.getString("Title"));
        view.setBackgroundColor(Color.WHITE);
        colorTheme = spcl_universalFunctions.globalTheme();
        // parseColor throws IllegalArgumentException if the theme string is not a colour format it
        // understands.
        Img_Close.setColorFilter(Color.parseColor(colorTheme));
        txtview_label_point_issue.setTextColor(Color.parseColor(colorTheme));

        return view;

    }
}
