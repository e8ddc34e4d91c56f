// Stand-in for ShowHidePasswordEditText by scottyab (not served by any registry here): a password field
// with an eye icon at its end; a tap on the icon shows the password as plain text, the next hides it.
package com.scottyab.showhidepasswordedittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

public class ShowHidePasswordEditText extends AppCompatEditText {
    private final Drawable eye;
    private boolean visible;

    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        eye = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view).mutate();
        show(false);
    }

    private void show(boolean visible) {
        this.visible = visible;
        int start = getSelectionStart(), end = getSelectionEnd();
        setTransformationMethod(visible ? null : PasswordTransformationMethod.getInstance());
        setSelection(Math.max(0, start), Math.max(0, end));
        eye.setAlpha(visible ? 255 : 110);
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, eye, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float edge = eye.getBounds().width() + getCompoundDrawablePadding() + (rtl ? getPaddingLeft() : getPaddingRight());
            if (rtl ? event.getX() <= edge : event.getX() >= getWidth() - edge) {
                show(!visible);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
