/*
 * A fragment with a single checkbox that stores a mobile-data preference as "isCheckMobData" in
 * the private "Setting_Pref" preferences. The stored value, true when never saved, is loaded into
 * the box, and each change is written back at once with the theme colour as its tint.
 */
package zenvario.spcl.mobileapp.new_home_page.Settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Home_Setting_Class extends Fragment {

    View root;
    private CheckBox check_wifi;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private ImageView imageView_Discard;
    private SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs a non-null container, since its context builds the theme helper.
        spcl_universalFunctions = new SPCL_UniversalFunctions(container.getContext());
        root = inflater.inflate(R.layout.home_setting_class, container, false);

        // Must be a colour string that Color.parseColor accepts, such as "#1E88E5", or the tint
        // calls below throw IllegalArgumentException.
        colorTheme = spcl_universalFunctions.globalTheme();
        check_wifi = (CheckBox) root.findViewById(R.id.check_wifi);
        check_wifi.setChecked(true);
        check_wifi.setVisibility(View.VISIBLE);
        // This is always true because the box was just checked, so the theme tint is applied
        // before the stored state is loaded.
        if (check_wifi.isChecked()) {
            check_wifi.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        sharedPreferences = getActivity().getSharedPreferences("Setting_Pref", Context.MODE_PRIVATE);
        // This one editor is captured by the listener and reused for every change.
        SharedPreferences.Editor editor = sharedPreferences.edit();

        boolean isMobDataChecked = sharedPreferences.getBoolean("isCheckMobData", true);
        // Restored before the listener is attached, so loading the stored value does not write it
        // back.
        check_wifi.setChecked(isMobDataChecked);

        check_wifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                check_wifi.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                editor.putBoolean("isCheckMobData", isChecked);
                // commit writes synchronously, and its boolean result is ignored.
                editor.commit();
            }
        });
        return root;
    }
}
