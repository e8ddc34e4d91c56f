/*
 * Shows an action dashboard whose switch swaps the HSE rows for the Quality rows, tinted with a
 * colour and background image from SPCL_UniversalFunctions. onCreate applies fonts, inflates the
 * layout, looks up the views in initView, tints them in applyTheme and then wires the listeners.
 * The back icon closes the screen, and the add icon opens FeaturesAction.
 */
package zenvario.spcl.mobileapp.fragments.action_new;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.rey.material.widget.ImageView;
import com.rey.material.widget.LinearLayout;
import com.rey.material.widget.RelativeLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Action_DashBoard extends AppCompatActivity {

    ImageView img_Back_dashBoard,add_Meet;
    RelativeLayout rlTop_dash_board;
    CustomTextView txt_view_dashBoard;
    SwitchCompat rel_btn_switch;
    LinearLayout ll_All_dashboard,lin_HSE_UI_act_dash,lin_HSE_obs_act_dash,lin_qlt_UI_act_dash,lin_Qlt_obs_act_dash;
    SPCL_UniversalFunctions spcl_universalFunctions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // fontTheme runs before super.onCreate and setContentView, which is kept as the first
        // step.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getApplication());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_main_dashboard);
        // Must come before the theming and listener calls below, which use these view fields. They
        // are null until initView assigns them, so those calls would throw.
        initView();
        rlTop_dash_board.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(this));
        spcl_universalFunctions.checkAndRequestPermissionsForGallery(this);
        // Color.parseColor accepts forms such as "#RRGGBB" or a known colour name. Any other
        // globalTheme string throws IllegalArgumentException before the listeners are wired.
        applyTheme(spcl_universalFunctions.globalTheme());
        listener();

    }

    private void initView() {
        img_Back_dashBoard = findViewById(R.id.img_Back_dashBoard);
        rlTop_dash_board = findViewById(R.id.rlTop_dash_board);
        txt_view_dashBoard = findViewById(R.id.txt_view_dashBoard);
        rel_btn_switch = findViewById(R.id.rel_btn_switch);
        ll_All_dashboard = findViewById(R.id.ll_All_dashboard);
        lin_HSE_UI_act_dash = findViewById(R.id.lin_HSE_UI_act_dash);
        lin_HSE_obs_act_dash = findViewById(R.id.lin_HSE_obs_act_dash);
        lin_qlt_UI_act_dash = findViewById(R.id.lin_qlt_UI_act_dash);
        lin_Qlt_obs_act_dash = findViewById(R.id.lin_Qlt_obs_act_dash);
        add_Meet = findViewById(R.id.add_Meet);
    }

    /**
     * Applies one colour to the back icon, title text, add icon and switch button tint.
     */
    private void applyTheme(String theme) {
        img_Back_dashBoard.setColorFilter(Color.parseColor(theme));
        txt_view_dashBoard.setTextColor(Color.parseColor(theme));
        add_Meet.setColorFilter(Color.parseColor(theme));
        rel_btn_switch.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
    }

    private void listener() {
        // Fires only when the switch changes, so until the first toggle the rows show whatever the
        // layout sets. Checked shows the two Quality rows and hides the HSE rows, and unchecked
        // does the reverse.
        rel_btn_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // These fields of the anonymous listener are set once, when listener() creates it, not
            // on each toggle.
            LayoutInflater layoutInflater = LayoutInflater.from(Action_DashBoard.this);
            View inflatedView = layoutInflater.inflate(R.layout.quality_inspection_action_dash, null);
            int insertIndex = ll_All_dashboard.indexOfChild(lin_HSE_UI_act_dash);

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The switch is checked, toggle visibility
                    lin_HSE_UI_act_dash.setVisibility(View.GONE);
                    lin_HSE_obs_act_dash.setVisibility(View.GONE);
                    lin_qlt_UI_act_dash.setVisibility(View.VISIBLE);
                    lin_Qlt_obs_act_dash.setVisibility(View.VISIBLE);
                } else {
                    // The switch is unchecked, toggle visibility back
                    lin_HSE_UI_act_dash.setVisibility(View.VISIBLE);
                    lin_HSE_obs_act_dash.setVisibility(View.VISIBLE);
                    lin_qlt_UI_act_dash.setVisibility(View.GONE);
                    lin_Qlt_obs_act_dash.setVisibility(View.GONE);
                }
            }
        });
        img_Back_dashBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        add_Meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts FeaturesAction on top. This dashboard stays underneath, so back from
                // there returns here.
                Intent intent = new Intent(Action_DashBoard.this,FeaturesAction.class);
                startActivity(intent);
            }
        });
    }


}
