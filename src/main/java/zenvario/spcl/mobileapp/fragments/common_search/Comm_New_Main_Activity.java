/*
 * Hosts the common search screen, which themes its toolbar, header, back icon and search button
 * and shows a HomePage fragment in the commsearch container with the query as its "searchText"
 * argument. The fragment is placed once at creation from the intent's "text" extra when
 * Constants.isCommSearch is false, and again on each search tap with non-blank text. Back pops
 * fragments first, then either opens AppBaseActivity or asks for confirmation before finishing,
 * and it resets the header label by back stack depth. Static Constants fields (module name, search
 * text, search flag) carry state shared with other screens.
 */
package zenvario.spcl.mobileapp.fragments.common_search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.fragments.common_search.dashboard.HomePage;
import zenvario.spcl.mobileapp.fragments.dms.Close_Transaction_BottomSheet;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

/**
 * Implements OnClickListener itself, so the back, search and clear icons share one onClick that
 * dispatches on view id.
 */
public class Comm_New_Main_Activity extends AppCompatActivity implements View.OnClickListener {
    ImageView img_Back;
    public String CommSearchHome = "";
    public TextView textView_Module_Header_Label;
    /**
     * Read in onBackPressed: when non-null and no fragments remain, back opens AppBaseActivity
     * instead of showing the close confirmation.
     */
    String updatebackpress = null;
    private EditText et_searchText;
    private FragmentTransaction fragmentTransaction;
    TextView txt_recent_transact;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String stringCommonSearchResult;
    private String colorTheme;
    private LinearLayout linearLayoutSearchButton;
    RelativeLayout rlTop;
    ImageView ic_clearText,iv_search;
    /**
     * Minimum gap in milliseconds between two back presses that may each open the close dialog;
     * lastClickTime holds the time of the last accepted press.
     */
    private static final long DEBOUNCE_INTERVAL = 500;
    private long lastClickTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_home_page_new);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getApplicationContext());
        spcl_universalFunctions.fontTheme();
        // Color.parseColor is later applied to this string, so it must be a parseable colour or
        // applyTheme throws IllegalArgumentException.
        colorTheme= spcl_universalFunctions.globalTheme();

        textView_Module_Header_Label = (TextView) findViewById(R.id.textView_Module_Header_Label);
        et_searchText = (EditText) findViewById(R.id.et_searchText);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        img_Back = (ImageView) findViewById(R.id.img_Back);
        txt_recent_transact = (TextView)findViewById(R.id.txt_recent_transact);
        linearLayoutSearchButton = (LinearLayout) findViewById(R.id.linearLayoutSearchButton);
        ic_clearText = (ImageView) findViewById(R.id.ic_clearText);
        rlTop = (RelativeLayout) findViewById(R.id.rlTop);

        iv_search.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        ic_clearText.setOnClickListener(this);

        // Must follow the findViewById calls, because applyTheme dereferences the header, rlTop,
        // back icon and search button fields.
        applyTheme(colorTheme);
        // Places the first HomePage only after the views and theme are ready.
        setBundle();

    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Fragments are unwound one at a time before any navigation away from the activity is
        // considered.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else if(updatebackpress != null){
                startActivity(new Intent(this, AppBaseActivity.class));
                finish();
        }
        else {
            // No fragments left in the stack: ask before closing, debounced
            long currentTime = System.currentTimeMillis();
            // Example: an accepted press at 1000 ms sets lastClickTime to 1000; a press at 1300
            // (gap 300) is ignored, one at 1600 (gap 600) opens the dialog and moves lastClickTime
            // to 1600.
            if (currentTime - lastClickTime > DEBOUNCE_INTERVAL) {
                closeTransactionCloseSearch();
                lastClickTime = currentTime;
            }
        }
        // popBackStack is asynchronous, so this count is read before the pop above takes effect
        // and still includes the entry being removed.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount == 2) {
            textView_Module_Header_Label(null);
        }
        if (backStackEntryCount == 3) {
            textView_Module_Header_Label(Constants.COMMON_SEARCH_MODULE_NAME);
            // Known module codes get a readable label that overwrites the generic "Search Results
            // in" text set just above.
            if(Constants.COMMON_SEARCH_MODULE_NAME.equals("INCIDENT")){
                textView_Module_Header_Label("Incident Reporting");
            }
            if(Constants.COMMON_SEARCH_MODULE_NAME.equals("CHECKLISTWORKPERMIT")){
                textView_Module_Header_Label("Checklist / Work Permit");
            }

        }
    }
    /**
     * Builds a confirmation bottom sheet themed with a freshly read colour; Yes closes the sheet
     * and finishes the activity, Cancel only closes the sheet.
     */
    private void closeTransactionCloseSearch() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        mBottomSheetDialog.setContentView(R.layout.dialog_layout_bottom_sheet);

        FrameLayout bottomSheet =  mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Opens fully expanded so both buttons are visible without dragging.
        bottomSheetBehavior.setState(bottomSheetBehavior.STATE_EXPANDED);
        SPCL_UniversalFunctions spcl_universalFunctions=new SPCL_UniversalFunctions(this);
        spcl_universalFunctions.fontTheme();
        String colorTheme= spcl_universalFunctions.globalTheme();
        AppCompatButton ac_yes=(AppCompatButton)bottomSheet.findViewById(R.id.txt_yes);
        TextView txt_cancel=(TextView)bottomSheet.findViewById(R.id.txt_cancel);
        ac_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        ac_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                finish();
            }
        });
        mBottomSheetDialog.show();
    }
    /**
     * Applies one colour string to the toolbar, header text, back arrow tint and search button;
     * every parseColor call here throws if the string is not a valid colour.
     */
    public void applyTheme(String theme) {
        spcl_universalFunctions.toolBarBgColor(this,theme);
        textView_Module_Header_Label.setTextColor(Color.parseColor(theme));
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(this));
        VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(getResources(),R.drawable.ic_black_back_arraow,null);
        // The vector is wrapped before tinting so setTint works through DrawableCompat across API
        // levels.
        Drawable wrappedDrawable = DrawableCompat.wrap(vectorDrawable);
        int colorToApply = Color.parseColor(theme);
        DrawableCompat.setTint(wrappedDrawable, colorToApply);
        img_Back.setImageDrawable(wrappedDrawable);
        // A new GradientDrawable gives the search button a filled background with 8-pixel rounded
        // corners.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(8f);
        shape.setColor(Color.parseColor(theme));
        linearLayoutSearchButton.setBackground(shape);


    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_Back) {
            // The back icon reuses the hardware back logic, including the debounce and
            // confirmation sheet.
            onBackPressed();
        } else if (id == R.id.iv_search) {
            // The keyboard is hidden before searching so it does not cover the results.
            hideKeyboard(view);
            searchText();
        } else if (id == R.id.ic_clearText) {
            // Clearing the field does not remove the results already shown.
            et_searchText.setText("");
        }

    }

    /**
     * Null gives "Common Search"; a value such as "INCIDENT" gives "Search Results in INCIDENT".
     */
    public void textView_Module_Header_Label(String string) {
        if (string != null) {
            textView_Module_Header_Label.setText("Search Results in " + string);
        } else {
            textView_Module_Header_Label.setText("Common Search");
        }
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for the window that the tapped view belongs to.
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    public void searchText() {

        textView_Module_Header_Label.setText("Common Search");
        stringCommonSearchResult = "";
        // Trimmed, so "  pump  " becomes "pump" and whitespace-only input counts as empty.
        stringCommonSearchResult = et_searchText.getText().toString().trim();
        txt_recent_transact.setVisibility(View.VISIBLE);
        if (stringCommonSearchResult != null && !stringCommonSearchResult.isEmpty()) {
            // For "pump" this shows "Search result for 'pump' in sections."
            txt_recent_transact.setText("Search result for '" + stringCommonSearchResult + "' in sections.");
            // The shared search text is reset before the new HomePage is created with its own
            // argument.
            Constants.COMMON_SEARCH_TEXT = "";
            HomePage homePageFrom = new HomePage();
            Bundle bundle= new Bundle();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Popping with a null name and the inclusive flag empties the whole back stack, so a
            // new search replaces earlier results instead of stacking on them.
            fragmentManager.popBackStack(null, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            transaction.remove(homePageFrom);
            transaction.commit();
            fragmentManager.popBackStack();
            bundle.putString("searchText",stringCommonSearchResult);
            homePageFrom.setArguments(bundle);
            fragmentTransaction =  getSupportFragmentManager(). beginTransaction();
            fragmentTransaction.replace(R.id.commsearch, homePageFrom, "CommonSearchHomePage");
            // The new page is on the back stack, so back removes it before the empty-stack branch
            // of onBackPressed can run.
            fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_search_observations_title_label));
            // Set to "main" each time a HomePage is placed.
            CommSearchHome = "main";
            fragmentTransaction.commit();
        }
        else {
            GlobalToast toast = new GlobalToast();
            // Blank input leaves current fragments unchanged and only shows this message.
            toast.showToastMessage(getApplicationContext(),"Enter Something for Search Result.");
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super saves it means nothing saved here, including fragment
        // state, comes back when the activity is recreated.
        outState.clear();
    }
    /**
     * Shows a Close_Transaction_BottomSheet whose heading, title and redirection value are passed
     * as string arguments.
     */
    public void closeTransaction() {
        Close_Transaction_BottomSheet bottomSheetDialogFragment = new Close_Transaction_BottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("Heading", "Do you want to discard the transaction?");
        bundle.putString("Title","Warning");
        bundle.putString("redirection","1");
        bottomSheetDialogFragment.setArguments(bundle);
        bottomSheetDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void setBundle(){
        Intent intent = getIntent();
        // The initial HomePage is placed only when this shared flag is false; otherwise the screen
        // starts without a results fragment.
        boolean status = Constants.isCommSearch;
        if(!status)
        {
            Constants.COMMON_SEARCH_TEXT = "";
            HomePage homePageFrom = new HomePage();
            Bundle bundle= new Bundle();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            fragmentManager.popBackStack(null, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            transaction.remove(homePageFrom);
            transaction.commit();
            fragmentManager.popBackStack();
            // May be null when the launching intent has no "text" extra, and that null is passed
            // to HomePage unchanged.
            String searchText = intent.getStringExtra("text"); // Get the value from the intent
            bundle.putString("searchText",searchText);
            homePageFrom.setArguments(bundle);
            fragmentTransaction =  getSupportFragmentManager(). beginTransaction();
            fragmentTransaction.replace(R.id.commsearch, homePageFrom, "CommonSearchHomePage");
            fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_search_observations_title_label));
            CommSearchHome = "main";
            fragmentTransaction.commit();

        }
    }
}
