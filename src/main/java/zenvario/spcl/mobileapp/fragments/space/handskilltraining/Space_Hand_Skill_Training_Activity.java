/*
 * Hosts the hand skill training screens: on first creation it puts the two-button screen into the
 * container, and on every creation it requests gallery permissions and copies the department id
 * and name from the login preferences into shared Constants. Back presses take one of three paths:
 * restart AppBaseActivity when updatebackpress is set, show a discard confirmation sheet when
 * Constants.checkForDialog is true, or otherwise fall back to the default back handling.
 */
package zenvario.spcl.mobileapp.fragments.space.handskilltraining;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.fragments.dms.Close_Transaction_BottomSheet;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Space_Hand_Skill_Training_Activity extends AppCompatActivity {

    private SPCL_UniversalFunctions universalFunctions;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    SharedPreferences sharedPreferences;
    String updatebackpress =null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hand_skill_training_main_page);

        universalFunctions = new SPCL_UniversalFunctions(getApplicationContext());

        fragmentManager = getSupportFragmentManager();

        sharedPreferences = getSharedPreferences("LogInPrefs", 0);

        universalFunctions.checkAndRequestPermissionsForGallery(this);

        // Skipped when restoring, because the fragment manager brings back the existing fragments
        // itself, and adding the screen again would stack a duplicate.
        if (savedInstanceState == null) {
        fragmentTransaction = fragmentManager.beginTransaction();
        HandSkillTrainingTwoButtonsScreen hstListScreen = new HandSkillTrainingTwoButtonsScreen();
        fragmentTransaction.add(R.id.handskill_container, hstListScreen, getResources().getString(R.string.hst_module_name_header));
        fragmentTransaction.commitAllowingStateLoss();
        }

        String audittypename;
        String audittypeid;
        // The default "Q" marks a key missing from the preferences and is checked below.
        audittypename = sharedPreferences.getString("Hand skill Trainingname", "Q");
        audittypeid = sharedPreferences.getString("Hand skill Trainingid", "Q");
        System.out.println("to check id" + audittypeid + " " + audittypename);
        Constants.DEPARTMENT_ID = audittypeid;
        Constants.DEPARTMENT_NAME = audittypename;
        // Example: with the id missing and the name "Quality", the id becomes "2"; with the id
        // missing and any other name, including the default, it becomes "1"; an id that is present
        // is kept as read.
        if(audittypeid.equalsIgnoreCase("Q")){
        if(audittypename.equalsIgnoreCase("Quality")){
            Constants.DEPARTMENT_ID="2";
        }
        else {
            Constants.DEPARTMENT_ID="1";
        }
        }
    }
    /**
     * Shows a warning bottom sheet with a heading, a title and a redirection flag; the sheet
     * itself decides what happens when the user answers.
     */
    public void closeTransaction(){
        Close_Transaction_BottomSheet bottomSheet = new Close_Transaction_BottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("Heading", "Do you want to discard the transaction?");
        bundle.putString("Title", "Warning");
        bundle.putString("redirection", "1");
        bottomSheet.setArguments(bundle);
        bottomSheet.show(getSupportFragmentManager(), "");
    }
    @Override
    public void onBackPressed() {
        // Set on every back press, before any branch is chosen.
        Constants.CALL_TO_OBSEVARTION_SCREEN=true;

      // When updatebackpress is non-null, back starts AppBaseActivity and finishes this activity
      // instead of popping fragments.
      if (updatebackpress != null) {
            Intent intent = new Intent(Space_Hand_Skill_Training_Activity.this, AppBaseActivity.class);
            startActivity(intent);
            finish();
        }
       else if (Constants.checkForDialog) {
           closeTransaction();
       }
       else {
           // Pops the top fragment added with addToBackStack, or finishes the activity when the
           // back stack is empty.
           super.onBackPressed();
       }


    }

}
