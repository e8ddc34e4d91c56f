package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;

/**
 * Attachment step of a best-practice observation. It is the attachment step of the other
 * observation types, placed between the best-practice raised-by and reference-point steps:
 * Previous and a right swipe go back to Create_IPOS_Raised_By_BestPractice_Fragment, Next and a
 * left swipe go on to Create_IPOS_Reference_Point_BestPractice_Fragment. The attachments stay in
 * the shared create model as on the other step.
 */
public class Create_IPOS_Attachment_BestPractice_Fragment extends Create_IPOS_Attachment_Fragment {

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        imageView_Previous.setOnClickListener(v -> showStep(new Create_IPOS_Raised_By_BestPractice_Fragment()));
        imageView_Next.setOnClickListener(v -> showReferencePoint());
        final GestureDetector swipe = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                float distanceX = e2.getX() - e1.getX();
                if (Math.abs(distanceX) > Math.abs(e2.getY() - e1.getY()) && Math.abs(distanceX) > 100 && Math.abs(velocityX) > 100) {
                    if (distanceX > 0) {
                        showStep(new Create_IPOS_Raised_By_BestPractice_Fragment());
                    } else {
                        showReferencePoint();
                    }
                    return true;
                }
                return false;
            }
        });
        View.OnTouchListener swipeListener = (v, event) -> swipe.onTouchEvent(event);
        view.findViewById(R.id.rlMains).setOnTouchListener(swipeListener);
        view.findViewById(R.id.rlImageList).setOnTouchListener(swipeListener);
        view.findViewById(R.id.sc_View).setOnTouchListener(swipeListener);
        return view;
    }

    private void showReferencePoint() {
        CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
        showStep(new Create_IPOS_Reference_Point_BestPractice_Fragment());
    }

    /** Replaces this step by the given one, as every step of the flow does. */
    private void showStep(Fragment fragment) {
        fragment.setArguments(new Bundle());
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(this);
        transaction.commit();
        fm.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
    }
}
