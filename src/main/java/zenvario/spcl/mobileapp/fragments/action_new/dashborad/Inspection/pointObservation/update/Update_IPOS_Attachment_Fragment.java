/*
 * Builds navigation on top of the inherited attachment view. The observation point is read from
 * the application object once the parent has built the view, and every button and swipe then goes
 * through showPrevious, showNext or the discard path. Each of these ends in showStep, which
 * removes this fragment, pops the back stack and adds the new step into the inspection container
 * under a named back-stack entry. The left swipe reuses the Next button's click, so the attachment
 * check guards both. The observation type is looked up in the local database on each Next.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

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
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.InspectionPointObservation;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update_new.MPOS_Update_Issue_New_Attachment;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.util.List;

/**
 * Attachment step of an inspection observation being updated. It is the point attachment page,
 * placed in the inspection update flow: Previous and a right swipe lead back to the raised-by
 * step, Next and a left swipe lead on to the reference-point step, each in its best-practice form
 * when the observation is a best practice. An SWN observation in edit mode needs at least one
 * attachment before Next. Back, and a confirmed discard, return to the inspection's points.
 */
public class Update_IPOS_Attachment_Fragment extends MPOS_Update_Issue_New_Attachment {

    /**
     * Point being edited, taken from SPCL_Application in onCreateView; the click handlers, isSwn
     * and discardTransaction all read it, so none of them can work before the view is created.
     */
    private Saerch_Issue_Deatils_Point point;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fetched only after super.onCreateView, so the inherited layout already exists when the
        // listeners below are attached to it.
        point = ((SPCL_Application) getActivity().getApplication()).getSaerchIssueDeatilsPoints();
        view.findViewById(R.id.imageView_Previous).setOnClickListener(v -> showPrevious());
        view.findViewById(R.id.imageView_Next).setOnClickListener(v -> {
            // Next is blocked only when all four hold: edit mode, SWN type, and both the
            // best-practice image and document lists null or empty. For example, an SWN point in
            // edit mode with one document passes, while the same point with no image and no
            // document shows the toast and stays on this step.
            if (point.isTemp_isEditOrNot() && isSwn() && isEmpty(point.getSd_best_practices_image()) && isEmpty(point.getSd_best_practices_document())) {
                new GlobalToast().showToastMessage(getContext(), "Add at least one attachment");
            } else {
                showNext();
            }
        });
        // With Constants.checkForDialog set, a discard bottom sheet is shown with this fragment as
        // its callback, which later reaches discardTransaction; otherwise the top back-stack entry
        // is popped.
        View.OnClickListener back = v -> {
            if (Constants.checkForDialog) {
                IPO_Discard_Transaction_Bottomsheet bottomSheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), this);
                Bundle bundle = new Bundle();
                bundle.putString("Heading", "Do you want to discard the transaction?");
                bundle.putString("Title", "Warning");
                bottomSheet.setArguments(bundle);
                bottomSheet.show(getChildFragmentManager(), "");
            } else {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        };
        view.findViewById(R.id.img_Back).setOnClickListener(back);
        final GestureDetector swipe = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector keep following the gesture, so onFling
                // can fire.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling can arrive without its start event; it is ignored then.
                if (e1 == null || e2 == null) {
                    return false;
                }
                float distanceX = e2.getX() - e1.getX();
                // A fling counts only when horizontal movement exceeds vertical and both the
                // horizontal distance and speed exceed 100. For example, 150 px right with 40 px
                // vertical at 300 px/s goes to Previous, while a 90 px move is ignored.
                if (Math.abs(distanceX) > Math.abs(e2.getY() - e1.getY()) && Math.abs(distanceX) > 100 && Math.abs(velocityX) > 100) {
                    if (distanceX > 0) {
                        showPrevious();
                    } else {
                        // Clicks Next instead of calling showNext, so the attachment check also
                        // applies to the swipe.
                        view.findViewById(R.id.imageView_Next).performClick();
                    }
                    return true;
                }
                return false;
            }
        });
        // The same detector is attached to the root, the image list and the scroll container, so a
        // swipe that starts on any of them is seen.
        View.OnTouchListener swipeListener = (v, event) -> swipe.onTouchEvent(event);
        view.findViewById(R.id.rlMains).setOnTouchListener(swipeListener);
        view.findViewById(R.id.rlImageList).setOnTouchListener(swipeListener);
        view.findViewById(R.id.sc_View).setOnTouchListener(swipeListener);
        return view;
    }

    /**
     * Finds the type whose key matches the point's type id and compares its trimmed constant to
     * SWN, ignoring case. With no match the type stays empty and the result is false; if several
     * entries match, the last one decides.
     */
    private boolean isSwn() {
        String type = "";
        List<UserGroups> types = new SPCL_DatabaseHandler(getActivity()).getMeetingTypeInspectionObservationType();
        for (UserGroups observationType : types) {
            if (observationType.getKey() == point.getObservationTypeId()) {
                type = observationType.getValueConstant().trim();
            }
        }
        return type.equalsIgnoreCase("SWN");
    }

    private boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    private void showPrevious() {
        showStep(point.isObservation_BestPractice() ? new Update_IPOS_Raised_By_Best_Practice_Fragment() : new Update_IPOS_Raised_By_Fragment(), "back");
    }

    private void showNext() {
        // Resets the static flag in CheckBoxAvailability before the reference-point step is
        // created, so that step starts with it false.
        CheckBoxAvailability.refranceButtonSaveHideAndShow = false;
        showStep(point.isObservation_BestPractice() ? new Update_IPOS_Reference_Point_BestPractice_Fragment() : new Update_IPOS_Reference_Point_Fragment(), "Attachment");
    }

    /** Replaces this step by the given one, as every step of the flow does. */
    private void showStep(Fragment fragment, String backStackName) {
        // An empty Bundle gives the new step arguments. This fragment is then removed and the top
        // back-stack entry popped before the new step is added and pushed under backStackName.
        fragment.setArguments(new Bundle());
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(this);
        transaction.commit();
        fm.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack(backStackName).commit();
    }

    @Override
    public void discardTransaction(boolean isDiscard) {
        // A landing-page point goes back through the activity. Any other point gets a new points
        // list built with "0", carrying the current Constants.API_RESPONSE as successResponse, and
        // shown like any other step.
        if (point.isLandingPage()) {
            getActivity().onBackPressed();
        } else {
            InspectionPointObservation fragment = new InspectionPointObservation("0");
            Bundle bundle = new Bundle();
            bundle.putString("successResponse", Constants.API_RESPONSE);
            fragment.setArguments(bundle);
            showStep(fragment, "ActionInspection_dashboard");
        }
    }
}
