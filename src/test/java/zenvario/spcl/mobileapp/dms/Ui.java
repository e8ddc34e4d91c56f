package zenvario.spcl.mobileapp.dms;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zenvario.spcl.mobileapp.AppDriver;

/** What the DMS tests do on a screen as a person would: find by text, tap, type. */
final class Ui {

    static List<View> all(View root, List<View> out) {
        if (root.isShown()) {
            out.add(root);
            if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all(((ViewGroup) root).getChildAt(i), out);
        }
        return out;
    }

    /** The shown view whose text is exactly the given one. */
    static TextView text(View root, String text) {
        for (View v : all(root, new ArrayList<>())) {
            if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return (TextView) v;
        }
        throw new AssertionError("no \"" + text + "\" shown");
    }

    /** Taps the shown text, or the nearest of its parents that takes taps. */
    static void clickText(AppDriver app, String text) {
        click(app, text(app.current.getWindow().getDecorView(), text));
    }

    static void click(AppDriver app, View v) {
        View t = v;
        while (!t.hasOnClickListeners() && t.getParent() instanceof View) t = (View) t.getParent();
        t.performClick();
        app.waitFor(() -> true, 0);
    }
}
