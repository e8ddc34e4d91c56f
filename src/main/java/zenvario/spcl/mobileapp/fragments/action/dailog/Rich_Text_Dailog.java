/*
 * A dialog fragment that shows read-only HTML in a rich-text editor under a themed title. Both the
 * HTML and the title come from the fragment arguments. The dialog cannot be cancelled by back or
 * an outside tap, so the close icon is its only exit, and that icon sets the shared
 * Constants.CLICK_ON_DIALOG flag before dismissing.
 */
package zenvario.spcl.mobileapp.fragments.action.dailog;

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

import jp.wasabeef.richeditor.RichEditor;

public class Rich_Text_Dailog extends DialogFragment {

    private RichEditor rich_text_editor;
    private TextView txtview_label_point_issue;
    private ImageView Img_Close;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    String colorTheme;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.dialog_rich_text, container, false);

        // Arguments must be supplied, with "text" holding the HTML to render and "Title" the
        // label.
        Bundle bundle = getArguments();
        String text = bundle.getString("text");
        rich_text_editor = (RichEditor) view.findViewById(R.id.rich_text_editor);
        rich_text_editor.setHtml(text);
        setCancelable(false);
        // Disabling input after setHtml leaves the content visible but not editable.
        rich_text_editor.setInputEnabled(false);
        Img_Close = (ImageView) view.findViewById(R.id.Img_Close);
        Img_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before dismiss so code watching CLICK_ON_DIALOG can tell the
                // close-icon exit apart.
                Constants.CLICK_ON_DIALOG = true;
                dismiss();
            }
        });

        txtview_label_point_issue = (TextView) view.findViewById(R.id.txtview_label_point_issue);
        txtview_label_point_issue.setText(bundle.getString("Title"));
        view.setBackgroundColor(Color.WHITE);

        spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Tints the title text and the close icon with the theme colour, which must be a string
     * Color.parseColor accepts.
     */
    private void applyTheme(String colorTheme) {
        txtview_label_point_issue.setTextColor(Color.parseColor(colorTheme));
        Img_Close.setColorFilter(Color.parseColor(colorTheme));
    }

}
