package zenvario.spcl.mobileapp.fragments.todos;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class ToDo_Main_Page extends AppCompatActivity {

    private SPCL_UniversalFunctions universalFunctions;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // fontTheme is called before super.onCreate and setContentView, so it runs before any view
        // is inflated.
        universalFunctions = new SPCL_UniversalFunctions(ToDo_Main_Page.this);
        universalFunctions.fontTheme();

        // set up the window layout
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todo_main_page);

        fragmentManager = getSupportFragmentManager();

        // A second instance, built on the application context, replaces the first and is used for
        // the permission request.
        universalFunctions = new SPCL_UniversalFunctions(getApplicationContext());
        universalFunctions.checkAndRequestPermissionsForGallery(ToDo_Main_Page.this);

        //set up the button fragment
        if (savedInstanceState == null) {
            TodoButtonFragment todo_buttonFragment = new TodoButtonFragment();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.todo_container, todo_buttonFragment, "HSE Dashboard");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Only defers to the default behaviour, which pops the fragment back stack or finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
