/*
 * Shows a screen with two buttons that each open another fragment in the hand skill container of
 * the host activity and put it on the back stack: one opens the creation flow, the other opens the
 * search list with blank filter arguments. onAttach must run before onCreateView, because
 * onCreateView reads the stored activity's fragment manager. Both buttons share one click
 * timestamp, so a tap on either button within a second of the last accepted tap is ignored. The
 * back image hands control to the host activity's own back handling.
 */
package zenvario.spcl.mobileapp.fragments.space.handskilltraining;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rey.material.widget.LinearLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.space.handskilltraining.create.Create_HST_MainFragment;
import zenvario.spcl.mobileapp.fragments.space.handskilltraining.search.HSTSearchListScreen;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;

public class HandSkillTrainingTwoButtonsScreen extends Fragment implements View.OnClickListener {

    /**
     * Inflated root, kept so setHeader can find the title view inside this fragment's layout.
     */
    private View view;
    private LinearLayout buttonCreateHST,buttonSearchHST;
    private CustomTextView customTextViewTitle;
    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime in milliseconds and shared
     * by both buttons; it starts at 0, so the first tap passes once the device has been up for
     * more than a second.
     */
    private long mLastClickTime = 0;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Set only in onAttach and only when the context is an Activity; onCreateView needs it already
     * set.
     */
    private AppCompatActivity activity;
    ImageView img_Back;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_hst_button_list_screen,container,false);
        // Relies on onAttach having stored the activity before the view is created.
        fragmentManager = activity.getSupportFragmentManager();
        // Must come after the inflate, since setHeader looks up the title through view.
        setHeader();
        buttonCreateHST = view.findViewById(R.id.button_Create_HST);
        buttonCreateHST.setOnClickListener(this);
        buttonSearchHST = view.findViewById(R.id.button_Search_HST);
        img_Back = view.findViewById(R.id.img_Back);
        buttonSearchHST.setOnClickListener(this);

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // Runs the host activity's back logic instead of popping this fragment directly,
                // so any dialog or redirect rules there still apply.
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    private void setHeader(){

        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // The module title is set on a text view in this fragment's layout.
        customTextViewTitle = view.findViewById(R.id.textView_Module_Name);
        customTextViewTitle.setText(getResources().getString(R.string.hst_module_name_header));

    }

    /**
     * Both branches share the one-second debounce before they build a fragment transaction.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Create_HST:
                // Example: with the last accepted tap at 5000 ms, a tap at 5600 gives 600 < 1000
                // and is dropped, while a tap at 6200 is accepted and becomes the new stamp.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();
                fragmentTransaction = fragmentManager.beginTransaction();
                Create_HST_MainFragment hst_mainFragment = new Create_HST_MainFragment();
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Uses add rather than replace, so this button screen stays underneath, and
                // popping the back stack returns to it; the tag and the back-stack name are both
                // the module header string.
                fragmentTransaction.add(R.id.handskill_container, hst_mainFragment, getResources().getString(R.string.hst_module_name_header));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.hst_module_name_header));
                // Commits even if the activity has already saved its state, so the transaction may
                // be lost if that state is later restored.
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case R.id.button_Search_HST:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                
                mLastClickTime = SystemClock.elapsedRealtime();
                Bundle bundle = new Bundle();
                // All five filter keys are put in the bundle with blank values.
                bundle.putString("regionId", "");
                bundle.putString("projectId", "");
                bundle.putString("typeId", "");
                bundle.putString("startDate", "");
                bundle.putString("endDate","");
                HSTSearchListScreen hstSearchListScreen = new HSTSearchListScreen();
                hstSearchListScreen.setArguments(bundle);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.handskill_container, hstSearchListScreen, getResources().getString(R.string.hst_module_name_header));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.hst_module_name_header));
                fragmentTransaction.commitAllowingStateLoss();

                break;
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the context only when it is an Activity; the cast then expects an
        // AppCompatActivity and throws a ClassCastException for any other Activity.
        if (context instanceof Activity){
            activity = (AppCompatActivity) context;
        }
    }
}
