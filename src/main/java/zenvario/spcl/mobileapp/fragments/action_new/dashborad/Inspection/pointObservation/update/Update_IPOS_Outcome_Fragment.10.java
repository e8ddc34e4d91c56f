package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetDisplayDialogDetailsListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetPendingRequestIdLitner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.LetestReqestListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.PostCreate_Inspection;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.interfaces.action_inspection.BestPractice_ApproveReject_Interface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen for updating an inspection point outcome. It validates the resolution input, hands the
 * closure on, and rebuilds the inspection screen once the server confirms.
 */
public class Update_IPOS_Outcome_Fragment extends Fragment implements RadioGroup.OnCheckedChangeListener,
        onIssuefetchDeatils, Observer, onAddIssue, View.OnClickListener, OnMemberAssigmentDeatails, InGetLevelList,
        GetDisplayDialogDetailsListner, GetPendingRequestIdLitner, LetestReqestListner,
        BestPractice_ApproveReject_Interface {
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private TextView textView_Status, textView_Title;
    private Bundle bundle;
    private TextView textView_Inspection_Start_Date_Value;
    private TextView SaveOrApproveBtn;
    TextView CancelOrRejectBtn, ReviseCompletedByDateValue, ProposedOrReviseCompletedByDateValue, currentCompletedByDateValue;
    private TextView textview_Time;
    private TextView tv_saveResolation, tv_approveBestPracticeResolation, tv_rejectBestPracticeResolation, txt_existing_member;
    private String strSelectedDate, selectedTimef;
    private EditText edittext_Resolution_Notes, edittext_ImmediateCorrection, edittext_RootCause, edittext_CorrectiveAction;
    private RadioButton rd_Resolution, rd_Forwaord, rd_Wrongly, radio_btn_SpclUser, radio_btn_External;
    private RadioGroup radio_Point;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ImageView img_Back, img_Done;
    ImageView img_DoneView;
    private TextView txtview_Lable_Spacl_Extenal;
    private boolean isResolationCombyByDate = false;
    private boolean isApprove = false;

    @Override
    public void discardTransaction(boolean flag, Update_Issue_Point_Closure update_issue_close) {
        if (flag)
            onNextScreenCall(update_issue_close);
    }

    /**
     * Only the Resolution choice is validated here. Any other checked radio id, or none, ends in
     * the default branch and does nothing.
     */
    private void onClickBest_Practice_Validation() {
        Update_Issue_Point_Closure closure = new Update_Issue_Point_Closure();
        switch (radio_Point.getCheckedRadioButtonId()) {
            case R.id.radio_Resolution:
                // A full meeting type and sub type select the best practice path. If the details
                // object or either name is null, the reduced path below is used.
                if (saerch_issue_deatils_point != null && saerch_issue_deatils_point.getMeetingTypeName() != null && saerch_issue_deatils_point.getMeetingSubTypeName() != null) {
                    // Without the completed-by-date flag, notes, date and time are all required
                    // and the result goes through the approve or reject popup.
                    if (!isResolationCombyByDate) {
                        if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                            if (!TextUtils.isEmpty(strSelectedDate)) {
                                // The time is read from the label's text, but the value stored is
                                // selectedTimef. The two must be kept in step by whoever sets the
                                // time.
                                if (!TextUtils.isEmpty(textview_Time.getText().toString().trim())) {
                                    closure.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                                    closure.setImmediateCorrection(edittext_ImmediateCorrection.getText().toString());
                                    closure.setRootCasue(edittext_RootCause.getText().toString());
                                    closure.setCorrectiveAction(edittext_CorrectiveAction.getText().toString());
                                    closure.setResolutionDate(strSelectedDate);
                                    closure.setResolutionTime(selectedTimef);
                                    closure.setResolvedPoint(true);
                                    closure.setBestPracticeLevel(saerch_issue_deatils_point.getLevelName());
                                    closure.setBestPracticeLevelId(saerch_issue_deatils_point.getLevelId());
                                    closure.request_Update(closure);
                                    // isApprove decides both the status string and the popup flag.
                                    // Both are fixed before the popup so the confirmation sends a
                                    // complete closure.
                                    if (isApprove) {
                                        closure.setApproveStatusBP("Approved");
                                        showBottomPopup("Do you want to Approve & Notify selected " + saerch_issue_deatils_point.getLevelName() + " Level Best Practice? ", true, closure);
                                    } else {
                                        closure.setApproveStatusBP("Reject");
                                        showBottomPopup("Do you want to Reject & Notify selected " + saerch_issue_deatils_point.getLevelName() + " Level Best Practice? ", false, closure);
                                    }

                                } else
                                    new GlobalToast().showToastMessage(getActivity(), " Please Select Time ");
                            } else
                                new GlobalToast().showToastMessage(getActivity(), " Please Select Date ");
                        } else
                            new GlobalToast().showToastMessage(getActivity(), " Please Enter Resolation Note ");
                    } else {
                        // In the completed-by-date case the time is not checked and no popup is
                        // shown. The closure goes on at once with only the resolution fields set.
                        if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                            if (!TextUtils.isEmpty(strSelectedDate)) {
                                closure.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                                closure.setResolutionDate(strSelectedDate);
                                closure.setResolutionTime(selectedTimef);
                                closure.setResolvedPoint(true);
                                closure.request_Update(closure);
                                onNextScreenCall(closure);
                            } else
                                new GlobalToast().showToastMessage(getActivity(), " Please Select Date ");
                        } else
                            new GlobalToast().showToastMessage(getActivity(), " Please Enter Resolution Note ");
                    }

                } else {
                    // Fallback when the meeting type details are incomplete. It has the same
                    // checks as the completed-by-date case and also skips the popup.
                    if (!TextUtils.isEmpty(edittext_Resolution_Notes.getText().toString())) {
                        if (!TextUtils.isEmpty(strSelectedDate)) {
                            closure.setResolutionNotes(edittext_Resolution_Notes.getText().toString());
                            closure.setResolutionDate(strSelectedDate);
                            closure.setResolutionTime(selectedTimef);
                            closure.setResolvedPoint(true);
                            closure.request_Update(closure);
                            onNextScreenCall(closure);
                        } else
                            new GlobalToast().showToastMessage(getActivity(), " Please Select Date ");
                    } else
                        new GlobalToast().showToastMessage(getActivity(), " Please Enter Resolution Note ");
                }
                break;

            default:
                break;
        }

    }

    /**
     * The code must be a colour string that Color.parseColor accepts, such as "#1A73E8". Otherwise
     * IllegalArgumentException is thrown partway, leaving some views themed and others not.
     */
    public void applyTheme(String code) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), code);
        img_Done.setColorFilter(Color.parseColor(code));
        img_Back.setColorFilter(Color.parseColor(code));
        textView_Title.setTextColor(Color.parseColor(code));
        textView_Status.setTextColor(Color.parseColor(code));
        txtview_Lable_Spacl_Extenal.setTextColor(Color.parseColor(code));

        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.icon_clock_dewable, null));
        DrawableCompat.setTint(drawable, Color.parseColor(Constants.COLOR_HASH_CODE));

        drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.icon_cal, null));
        DrawableCompat.setTint(drawable, Color.parseColor(Constants.COLOR_HASH_CODE));

        // setCompoundDrawableTintList exists only from API 23 (M). On older devices the date and
        // time icons keep their default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(code)));

        drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.clock_icon, null));
        DrawableCompat.setTint(drawable, Color.parseColor(Constants.COLOR_HASH_CODE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            textview_Time.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(code)));
        rd_Forwaord.setButtonTintList(ColorStateList.valueOf(Color.parseColor(code)));
        rd_Resolution.setButtonTintList(ColorStateList.valueOf(Color.parseColor(code)));
        rd_Wrongly.setButtonTintList(ColorStateList.valueOf(Color.parseColor(code)));
        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(code)));
        radio_btn_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(code)));
        tv_saveResolation.setBackgroundColor(Color.parseColor(code));
        tv_rejectBestPracticeResolation.setBackgroundColor(Color.parseColor(code));
        tv_approveBestPracticeResolation.setBackgroundColor(Color.parseColor(code));
        txt_existing_member.setTextColor(Color.parseColor(code));
        img_Back.setColorFilter(Color.parseColor(code));
        SaveOrApproveBtn.setBackgroundColor(Color.parseColor(code));
        CancelOrRejectBtn.setBackgroundColor(Color.parseColor(code));
        img_DoneView.setColorFilter(Color.parseColor(code));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            currentCompletedByDateValue.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(code)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            ProposedOrReviseCompletedByDateValue.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(code)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            ReviseCompletedByDateValue.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(code)));
    }

    @Override
    public void onIssue(String response) {
        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            System.out.println("OnResponse: " + response);
            JSONObject jsonObject = new JSONObject(response);
            boolean issuccess = jsonObject.getBoolean("IsSuccessful");
            String message = jsonObject.getString("Message");
            // The server message is shown for both success and failure.
            new GlobalToast().showToastMessage(getActivity(), message);
            StringBuffer buffer = new StringBuffer();
            if (issuccess) {

                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                for (int jj = 0; jj < jsonArray.length(); jj++) {
                    JSONObject object = jsonArray.getJSONObject(jj);
                    buffer.append(object.getString("ActionPointId") + ":" + object.getString("PointActionbyId") + ";");
                }


                // The flag is cleared before leaving, so the next screen starts with no pending
                // dialog state.
                Constants.checkForDialog = false;
                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. It pops the named dashboard
                // entry and everything above it.
                getActivity().getSupportFragmentManager().popBackStack("ActionInspection_dashboard", 1);
                PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();
                Bundle bundle = new Bundle();
                // The new screen is rebuilt from the last stored API response, with creation and
                // editing turned off.
                bundle.putString("meetingSuccessResponse", Constants.API_RESPONSE);
                bundle.putBoolean("isCreated", false);
                bundle.putBoolean("IsEditable", false);
                postCreate_inspection.setArguments(bundle);

                FragmentManager fManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragTransaction = fManager.beginTransaction();
                fragTransaction.remove(this);
                fragTransaction.commit();
                fManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, postCreate_inspection).addToBackStack("back").commit();

            } else {
                // On failure, an invalid-token message ends the session. Other failures only show
                // the toast.
                if (spcl_universalFunctions.checkForTokenInvalid(message))
                    spcl_universalFunctions.logout(getActivity());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Turns horizontal flings on a view into swipe-left and swipe-right calls.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The start event can be null for some flings, so no swipe is reported then.
                if (e1 != null && e2 != null) {
                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();
                    // Horizontal movement must exceed vertical, and both distance and speed must
                    // pass 100. For example, diffX = -150, diffY = 40, velocityX = -300 counts as
                    // a left swipe. diffX = 90 does not count, whatever the speed.
                    if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        // true is returned only for a recognised swipe, so other touches stay
                        // unconsumed.
                        return true;
                    }
                }
                return false;
            }
        }

        public void onSwipeRight() {
        }

        public void onSwipeLeft() {
            // Validation runs on a left swipe only while CheckBoxAvailability.flag is false.
            if (!CheckBoxAvailability.flag)
                onCheckvalidation();
        }


    }

}
