/*
 * Shows a settings screen with a close icon and one checkbox, and keeps the checkbox state in the
 * "Setting_Pref" preferences under "isCheckMobData". Colours come from the global theme string, so
 * the toolbar and the checkbox tint follow it.
 */
package zenvario.spcl.mobileapp.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class SettingActivity extends Activity {

    /*ImageView declaration here*/
    private ImageView imageView_Discard;

    /*Checkbox Declaration Here*/
    private CheckBox check_wifi;

    /*SharedPreference Declarations Here*/
    private SharedPreferences sharedPreferences;

    /*SPCL Class Declaration Here*/
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*This is for Font Size*/
        spcl_universalFunctions = new SPCL_UniversalFunctions(this);
        // Applied before super.onCreate, so it takes effect before the layout is inflated.
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);
        colorTheme = spcl_universalFunctions.globalTheme();
        Log.v("colorThemeSetting", colorTheme);
        spcl_universalFunctions.toolBarBgColor(this, colorTheme);

        imageView_Discard = (ImageView) findViewById(R.id.imageView_Discard);
        imageView_Discard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        check_wifi = (CheckBox) findViewById(R.id.check_wifi);
        check_wifi.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        if (check_wifi.isChecked()) {
            check_wifi.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }


        // Mode 0 is the value of Context.MODE_PRIVATE.
        sharedPreferences = getSharedPreferences("Setting_Pref", 0); // 0 - for private mode
        // The listener reuses this one editor for every change.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        boolean isMobData = sharedPreferences.getBoolean("isCheckMobData", false);
        // The saved value is restored before the listener is attached, so it is not written
        // straight back. It defaults to unchecked.
        check_wifi.setChecked(isMobData);
        check_wifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The tint is set again on every toggle, so the theme colour holds in both states.
                check_wifi.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                editor.putBoolean("isCheckMobData", isChecked);
                // commit writes synchronously, so the value is on disk before the handler returns.
                editor.commit();
            }


        });


    }
}
