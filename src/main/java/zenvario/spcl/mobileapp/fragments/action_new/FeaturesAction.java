/*
 * Shows the action dashboard screen, tints its icons with the app's theme colour, and turns taps
 * on its rows into fragments stacked over the dashboard. onCreate runs in a fixed order: initView
 * finds the views, the theme colour string is read, applyTheme tints views, and listener attaches
 * click handlers. applyTheme and listener use fields that initView fills, so they must run after
 * it. The meeting and inspection rows each add a new fragment into rl_MainContainer and push it on
 * the back stack, so Back removes it and shows the dashboard again. The back arrow finishes the
 * activity.
 */
package zenvario.spcl.mobileapp.fragments.action_new;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.AddInspectionFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.AddMeetingFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.search.ListOfMeeting_Fragment;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class FeaturesAction extends AppCompatActivity {

    private RelativeLayout rlAction;
    LinearLayout add_Meeting_action;
    LinearLayout search_Meeting_action;
    LinearLayout add_PointObs;
    LinearLayout search_PointObs;
    LinearLayout add_Inspection_action;
    LinearLayout search_Inspection_action;
    ImageView img_back, add_Meeting_lbl,add_image_view,inspection_Logo,point_inspection;
    private TextView txt_Title;
    String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    ImageView search_Meeting_icon,add_Inspection_icon,search_Inspection_Icon,   add_PointObs_Icon,search_PointObs_Icon;
    LinearLayout ll_addObservation,add_Inspection_Main;
AddMeetingFragment addMeetingFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The helper is built and fontTheme is called before super.onCreate, so whatever it
        // applies is in place before setContentView inflates the layout.
        spcl_universalFunctions =new SPCL_UniversalFunctions(this);
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_dashboard);
        initView();

        // rlAction and ll_addObservation are looked up only here, not in initView; add_Meeting_lbl
        // is looked up again and gets the same view it already holds.
        rlAction=(RelativeLayout)findViewById(R.id.rlTop);
        add_Meeting_lbl = (ImageView)findViewById(R.id.add_Meeting_labl);
        ll_addObservation = (LinearLayout)findViewById(R.id.ll_addObservation);

        spcl_universalFunctions.checkAndRequestPermissionsForGallery(this);
        // globalTheme returns the string that applyTheme hands to Color.parseColor, so it must be
        // a form parseColor accepts, such as "#RRGGBB"; otherwise parseColor throws
        // IllegalArgumentException during onCreate.
        colorTheme = spcl_universalFunctions.globalTheme();

        rlAction.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getApplicationContext()));

        applyTheme(colorTheme);

        listener();

    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // mBundle is the same object as outState, so clearing it after super.onSaveInstanceState
        // empties everything the superclass just saved, including fragment and view state, and a
        // recreated activity gets back an empty bundle.
        Bundle mBundle = outState;

        super.onSaveInstanceState(outState);
        mBundle.clear();

    }
    private void listener() {

        add_Meeting_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The meeting row shows ListOfMeeting_Fragment. Using add rather than replace
                // keeps the dashboard underneath, and the tag "t" lets findFragmentByTag find this
                // fragment.
                ListOfMeeting_Fragment listOfMeeting_fragment = new ListOfMeeting_Fragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.rl_MainContainer,listOfMeeting_fragment,"t");
                transaction.addToBackStack("AddMeetingFragment");
                transaction.commit();
            }
        });

        ll_addObservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

add_Inspection_Main.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {

// A new AddInspectionFragment is added over the dashboard with an empty tag, and the back-stack
// entry named add_ins_fra lets Back or popBackStack("add_ins_fra", ...) remove it.
AddInspectionFragment addInspectionFragment = new AddInspectionFragment();
FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
transaction.add(R.id.rl_MainContainer,addInspectionFragment,"");
transaction.addToBackStack("add_ins_fra");
transaction.commit();

    }
});

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
// Closes the whole activity rather than popping a fragment, so any meeting or inspection fragment
// added above is closed with it.
finish();
            }
        });

        add_PointObs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Opens the same inspection form, with the same tag and back-stack name, as
        // add_Inspection_Main.
        add_Inspection_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AddInspectionFragment addInspectionFragment = new AddInspectionFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.rl_MainContainer,addInspectionFragment,"");
                transaction.addToBackStack("add_ins_fra");
                transaction.commit();
            }
        });

    }

    private void initView() {

        add_Meeting_lbl=(ImageView)findViewById(R.id.add_Meeting_labl);
        // add_image_view and add_Meeting_lbl both refer to the add_Meeting_labl view, so
        // applyTheme's tint of add_image_view lands on that view.
        add_image_view=(ImageView)findViewById(R.id.add_Meeting_labl);
        inspection_Logo = (ImageView)findViewById(R.id.inspection_Logo);
        point_inspection = (ImageView)findViewById(R.id.point_Inspection);
        img_back=(ImageView)findViewById(R.id.img_Back);

        txt_Title = (TextView)findViewById(R.id.textview_title);
        add_Inspection_Main = (LinearLayout)findViewById(R.id.add_Inspection_Main);
        add_Meeting_action = (LinearLayout)findViewById(R.id.add_Meeting_action);
        search_Meeting_action = (LinearLayout)findViewById(R.id.search_Meeting_action);
        add_Inspection_action = (LinearLayout)findViewById(R.id.add_Inspection_action);
        search_Inspection_action = (LinearLayout)findViewById(R.id.search_Inspection_action);
        add_PointObs = (LinearLayout)findViewById(R.id.add_PointObs) ;
        search_PointObs = (LinearLayout)findViewById(R.id.search_PointObs);

        search_Meeting_icon = (ImageView)findViewById(R.id.search_Meeting_icon);
        add_Inspection_icon = (ImageView)findViewById(R.id.add_Inspection_icon);
        search_Inspection_Icon = (ImageView)findViewById(R.id.search_Inspection_Icon);
        add_PointObs_Icon = (ImageView)findViewById(R.id.add_PointObs_Icon);
        search_PointObs_Icon = (ImageView)findViewById(R.id.search_PointObs_Icon);

    }
    /**
     * Tints seven icons with a colour filter and sets the title text to the same colour, parsing
     * themeColor again for each view; every field used here must already have been found by
     * initView.
     */
    private void applyTheme(String themeColor){

        add_image_view.setColorFilter(Color.parseColor(themeColor));
        img_back.setColorFilter(Color.parseColor(themeColor));
      txt_Title.setTextColor(Color.parseColor(themeColor));
      search_Meeting_icon.setColorFilter(Color.parseColor(themeColor));
        add_Inspection_icon.setColorFilter(Color.parseColor(themeColor));
        search_Inspection_Icon.setColorFilter(Color.parseColor(themeColor));
        add_PointObs_Icon.setColorFilter(Color.parseColor(themeColor));
        search_PointObs_Icon.setColorFilter(Color.parseColor(themeColor));
    }

}
