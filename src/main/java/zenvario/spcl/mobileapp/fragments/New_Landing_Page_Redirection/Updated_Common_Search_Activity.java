/*
 * Hosts the common search screen: it reads the assignment and status options from the launching
 * intent, tints its header with the app's theme color, and places Updated_Home_Page into the
 * main_landing_page container as the first back-stack entry. Fragments shown inside call
 * textView_Module_Header_Label to change the header text. A back press pops deeper fragments. At
 * the first entry it instead asks, through a bottom sheet, whether to leave for AppBaseActivity,
 * and finishes this activity on confirmation.
 */
package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Updated_Common_Search_Activity extends AppCompatActivity {
    ImageView img_Back,imageViewFilter;
    /**
     * Color string from globalTheme, parsed with Color.parseColor in setTheme, so it must be in a
     * format that method accepts, such as "#RRGGBB".
     */
    String colorTheme;
    CustomTextView textView_Module_Header_Label,textview_titleFilter;
    /**
     * Both options are filled by getData and forwarded to the fragment under the keys
     * Assignment_Option and Status_Digest; either stays null when its extra is absent.
     */
    private String status_digest;
    private String assignment_option;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    RelativeLayout rel_filter,rlTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upadetd_comm_search_activity);
        spcl_universalFunctions=new SPCL_UniversalFunctions(Updated_Common_Search_Activity.this);
        spcl_universalFunctions.fontTheme();
        colorTheme=spcl_universalFunctions.globalTheme();
        // Views must be bound before the background and tint calls below, and getData must run
        // before transaction, which reads the two option fields.
        initView();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(Updated_Common_Search_Activity.this));
        getData();
        setTheme(colorTheme);
        transaction();
        listener();
    }

    private void initView() {
        img_Back=findViewById(R.id.img_Back);
        textView_Module_Header_Label=findViewById(R.id.textView_Module_Header_Label);
        textview_titleFilter=findViewById(R.id.textview_titleFilter);
        imageViewFilter=findViewById(R.id.imageViewFilter);
        rel_filter=findViewById(R.id.rel_filter);
        rlTop=findViewById(R.id.rlTop);
    }

    private void setTheme(String colorTheme) {
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        textview_titleFilter.setTextColor(Color.parseColor(colorTheme));
        textView_Module_Header_Label.setTextColor(Color.parseColor(colorTheme));
        imageViewFilter.setColorFilter(Color.parseColor(colorTheme));
    }

    private void listener(){
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
    }

    private void transaction(){
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager;
        // The intent's ass_option extra reaches the fragment under the key Assignment_Option, the
        // name the fragment reads back.
        Updated_Home_Page page=new Updated_Home_Page();
        Bundle bundle=new Bundle();
        bundle.putString("Assignment_Option",assignment_option);
        bundle.putString("Status_Digest",status_digest);
        page.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_landing_page,page);
        // Because this first page goes on the back stack, the count is 1 while it is showing, and
        // onBackPressed treats that as the top level.
        fragmentTransaction.addToBackStack("New_Landing_Page");
        fragmentTransaction.commit();
    }

    private  String updatebackpress = null;
    /**
     * Time of the last dialog shown from the empty-back-stack branch, so back presses less than
     * 500 ms apart open at most one bottom sheet.
     */
    private long lastClickTime = 0;
    private static final long DEBOUNCE_INTERVAL = 500;
    @Override
    public void onBackPressed() {
        // With a count of 1, only Updated_Home_Page is on the stack, so the user is asked to leave
        // instead of the container being popped empty; deeper pages are popped and the header goes
        // back to Common Search.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if(getSupportFragmentManager().getBackStackEntryCount()==1){
                closeTransactionCloseSearch();
            }else{
                getSupportFragmentManager().popBackStack();
                textView_Module_Header_Label(null);
            }
        } else {
            if (updatebackpress != null) {
                Intent redirectAct = new Intent(Updated_Common_Search_Activity.this, AppBaseActivity.class);
                startActivity(redirectAct);
                finish();
            }else{
                // Example: presses at 1000 ms and 1300 ms show one dialog, since 300 is not above
                // 500; a press at 1600 ms shows another.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > DEBOUNCE_INTERVAL) {
                    closeTransactionCloseSearch();
                    lastClickTime = currentTime;
                }
                if(getSupportFragmentManager().getBackStackEntryCount()==1){
                    textView_Module_Header_Label(null);
                }
            }
        }
    }

    /**
     * Builds a confirmation bottom sheet forced to the expanded state, tints its yes button and
     * cancel text with the theme color, and shows it; cancel only dismisses the sheet.
     */
    private void closeTransactionCloseSearch() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
               Updated_Common_Search_Activity.this, R.style.BottomSheetDialog
        );

        bottomSheetDialog.setContentView(R.layout.dialog_layout_bottom_sheet);
        // design_bottom_sheet is the Material sheet container that BottomSheetBehavior.from is
        // given; both buttons are looked up inside it.
        FrameLayout frameLayout =bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(Updated_Common_Search_Activity.this);
        spcl_universalFunctions.fontTheme();
        String themeColor = spcl_universalFunctions.globalTheme();

        AppCompatButton yesiBtn = frameLayout.findViewById(R.id.txt_yes);
        TextView txt_cancel = frameLayout.findViewById(R.id.txt_cancel);
        yesiBtn.setBackgroundColor(Color.parseColor(themeColor));
        txt_cancel.setTextColor(Color.parseColor(themeColor));

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        yesiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                // This activity is finished here, so it does not stay beneath the started
                // AppBaseActivity.
                bottomSheetDialog.dismiss();
                Intent redirectAct = new Intent(Updated_Common_Search_Activity.this, AppBaseActivity.class);
                startActivity(redirectAct);
                finish();
            }
        });

        bottomSheetDialog.show();
    }

    private void getData() {
        Intent intent = getIntent();
        if(intent!=null){
            status_digest=intent.getStringExtra("Status_Digest");
            assignment_option=intent.getStringExtra("ass_option");
        }
    }

    /**
     * Called by the hosted fragments: null gives Common Search, and any other value, e.g. Tasks,
     * gives Search Results in Tasks.
     */
    public void textView_Module_Header_Label(String header){
        if(header!=null){
            textView_Module_Header_Label.setText("Search Results in "+header);
        }else{
            textView_Module_Header_Label.setText("Common Search");
        }
    }
}
