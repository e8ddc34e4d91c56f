/*
 * Hosts the birthday and anniversary screens in one frame. It adds the home page fragment on first
 * creation and themes the toolbar, header text and back arrow from the app-wide color theme. It
 * also copies the logged-in user's full name from shared preferences into a static in Constants
 * for other screens to read. Back arrow clicks and the system back key run the same exit logic:
 * reset the selected tab in Constants, then finish, restart this activity, show a confirmation
 * sheet when Constants.checkForDialog is set, or fall back to default back handling.
 */
package zenvario.spcl.mobileapp.fragments.birthday_anniversary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Birthday_Anniversary_Main_Activity extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;
    private RelativeLayout rlTop;
    private ImageView img_Back;
    private TextView textView_Module_Header_Label;
    private FragmentTransaction fragmentTransaction;
    private SharedPreferences sharedPreferences;
    private String loggedInUserFullName, colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * When null, back handling goes by the dialog flag; "birthdayAnniversary" makes it finish, and
     * any other value restarts this activity. Nothing in this class assigns it.
     */
    String updatebackpress = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getApplicationContext());
        spcl_universalFunctions.fontTheme();
        // A color string; applyTheme passes it to Color.parseColor, which throws
        // IllegalArgumentException if it is not a valid color.
        colorTheme = spcl_universalFunctions.globalTheme();
        setContentView(R.layout.activity_birthday_anniversary_main);
        // Must run after setContentView, so the views exist, and before applyTheme, which uses the
        // views found here.
        init();
        applyTheme(colorTheme);
        sharedPreferences = getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        // Missing keys fall back to empty strings, so a user with only a first name stored gets
        // that name followed by a trailing space.
        loggedInUserFullName = sharedPreferences.getString("FIRSTNAME", "") + " " + sharedPreferences.getString("LASTNAME", "");
        Log.d("loggedInUserFullName", loggedInUserFullName);
        Constants.BIRTHDAY_LOGGEDIN_USER_FULL_NAME = loggedInUserFullName;
        // Runs only on first creation; after a configuration change the fragment manager restores
        // the fragment itself, and adding it again would put a second copy in the frame.
        if (savedInstanceState == null) {
            Birthday_Anniversary_Home_Page birthday_anniversary_home_page = new Birthday_Anniversary_Home_Page();
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fr_birthdayAnniversaryMainScreen, birthday_anniversary_home_page, "BirthdayAnniversaryHomePage");
            fragmentTransaction.addToBackStack(getResources().getString(R.string.birthday_anniversary_title_label));
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                // The tab is reset before any branch, so every exit path leaves it at "BIRTHDAY".
                Constants.BIRTHDAY_ANNIVERSARY_TAB_SELECTED="BIRTHDAY";
                if(updatebackpress!=null){
                    if(updatebackpress.equals("birthdayAnniversary")){
                        finish();
                    }else{
                        Intent it=new Intent(this, Birthday_Anniversary_Main_Activity.class);
                        startActivity(it);
                        finish();
                    }
                }else{
                    // With the flag set, leaving needs confirmation through the bottom sheet,
                    // whose Yes button clears the flag before finishing.
                    if (Constants.checkForDialog) {
                        showCheckListWorkPermitBottomSheetDialog();
                    } else {
                        super.onBackPressed();
                    }
                }
                break;
        }
    }

    public void init() {
        rlTop = findViewById(R.id.rlTop);
        img_Back = findViewById(R.id.img_Back);
        textView_Module_Header_Label = findViewById(R.id.textView_Module_Header_Label);
        img_Back.setOnClickListener(this);
    }

    public void applyTheme(String theme) {
        spcl_universalFunctions.toolBarBgColor(this, theme);
        textView_Module_Header_Label.setTextColor(Color.parseColor(theme));
        Drawable sendIcon = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        // Wrapping returns a drawable that DrawableCompat.setTint can tint on every supported API
        // level.
        sendIcon = DrawableCompat.wrap(sendIcon);
        DrawableCompat.setTint(sendIcon, Color.parseColor(theme));
        img_Back.setImageDrawable(sendIcon);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getApplicationContext()));
    }

    /**
     * Repeats the back-arrow branch of onClick step for step, so a change to one must be made in
     * the other.
     */
    @Override
    public void onBackPressed() {
        Constants.BIRTHDAY_ANNIVERSARY_TAB_SELECTED="BIRTHDAY";
        if(updatebackpress!=null){
            if(updatebackpress.equals("birthdayAnniversary")){
                finish();
            }else{
                Intent it=new Intent(this, Birthday_Anniversary_Main_Activity.class);
                startActivity(it);
                finish();
            }
        }else{
            if (Constants.checkForDialog) {
                showCheckListWorkPermitBottomSheetDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    private void showCheckListWorkPermitBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.dialog_layout_bottom_sheet);
        final FrameLayout bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // Opens the sheet fully instead of at its peek height.
        BottomSheetBehavior.from(bottomSheetInternal)
                .setState(BottomSheetBehavior.STATE_EXPANDED);

        // Uses the activity as context, unlike onCreate, which builds its instance with the
        // application context.
        SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(this);
        universalFunctions.fontTheme();
        String theme = universalFunctions.globalTheme();

        // The buttons are looked up inside the sheet container found above, where the inflated
        // dialog layout sits.
        AppCompatButton tvYes = bottomSheetInternal.findViewById(R.id.txt_yes);
        TextView tvCancel = bottomSheetInternal.findViewById(R.id.txt_cancel);

        tvYes.setBackgroundColor(Color.parseColor(theme));
        tvCancel.setTextColor(Color.parseColor(theme));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is static, so clearing it here also lets later back presses elsewhere
                // skip the sheet until something sets it again.
                Constants.checkForDialog = false;
                bottomSheetDialog.dismiss();
                finish();
            }
        });
        bottomSheetDialog.show();
    }
}
