package zenvario.spcl.mobileapp.fragments.action_new;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.todos.TodoButtonFragment;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class FeaturesActionActivity extends AppCompatActivity {

    private SPCL_UniversalFunctions universalFunctions;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        universalFunctions = new SPCL_UniversalFunctions(this);
        universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todo_main_page);
        fragmentManager = getSupportFragmentManager();
        // The helper is rebuilt on the application context before the permission request, but the
        // activity itself is still passed to that request.
        universalFunctions = new SPCL_UniversalFunctions(getApplicationContext());
        universalFunctions.checkAndRequestPermissionsForGallery(this);
        // The fragment is added only on first creation, because after recreation the
        // FragmentManager restores the one already added, and adding again would stack a second
        // copy. commitAllowingStateLoss lets the commit go through even if state has already been
        // saved.
        if (savedInstanceState == null) {
            TodoButtonFragment todoButtonFragment = new TodoButtonFragment();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.action_mainContainer, todoButtonFragment, "HSE Dashboard");
            fragmentTransaction.commitAllowingStateLoss();
        }

    }
}
