/*
 * Shows a non-cancelable dialog with a title and a block of text, both taken from the arguments.
 * The title and the close icon are tinted with the app's global theme color.
 */
package zenvario.spcl.mobileapp.fragments;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class ReadMoreDialog extends DialogFragment  {
    private TextView txtview_label_point_issue;
    private String colorTheme;
    private TextView rich_text_editor;
    private
    SPCL_UniversalFunctions spcl_universalFunctions;
    private ImageView Img_Close;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.dialog_read_more, container, false);
        Bundle mArgs = getArguments();
        // The caller must supply a "text" entry, and a "title" entry for the heading; the bundle
        // itself is used without a null check.
        String myValue = mArgs.getString("text");
        rich_text_editor = (TextView) view.findViewById(R.id.rich_text_editor);
        rich_text_editor.setText(myValue);
        // Back press and outside taps do not close the dialog, so the close icon is the only way
        // out.
        setCancelable(false);
        Img_Close = (ImageView)view.findViewById(R.id.Img_Close);

        Img_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before dismiss so code that reacts to the dialog closing sees
                // the close as a dialog click.
                Constants.CLICK_ON_DIALOG = true;
                dismiss();
            }
        });
        txtview_label_point_issue = (TextView) view.findViewById(R.id.txtview_label_point_issue);
        txtview_label_point_issue.setText(mArgs.getString("title"));
        colorTheme = spcl_universalFunctions.globalTheme();
        // Color.parseColor throws IllegalArgumentException unless globalTheme returns a color
        // string such as "#RRGGBB".
        txtview_label_point_issue.setTextColor(Color.parseColor(colorTheme));
        // The vector drawable is wrapped so the tint below can be applied to it.
        Drawable icon = DrawableCompat.wrap(VectorDrawableCompat.create(
                getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(icon, Color.parseColor(colorTheme));
        Img_Close.setImageDrawable(icon);

        return view;
    }


}
