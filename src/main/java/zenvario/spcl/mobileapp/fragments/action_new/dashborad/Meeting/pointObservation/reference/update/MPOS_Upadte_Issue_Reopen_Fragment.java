/*
 * Lets the user reopen an action point with a required reason, then reacts to the server's JSON
 * reply. onCreateView reads the issue details, earlier closure data and a read-only flag from the
 * arguments, wires the views in init and applies the global theme colour. Tapping reopen checks
 * the reason, shows a loader and sends a new Update_Issue_Point_Closure through CreateIssueTask,
 * with this fragment as the onAddIssue callback. onIssue then parses the reply, shows its message
 * and either navigates back or, on a token failure, logs out. Back finishes the activity and
 * reopens View_Issue_Activity with the view-only and read-only flags.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.fragments.action.View_Issue_Activity;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import org.json.JSONArray;
import org.json.JSONObject;

public class MPOS_Upadte_Issue_Reopen_Fragment extends Fragment implements View.OnClickListener, onAddIssue {

    private Bundle bundle;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private EditText edit_PointIssue_Reason;
    private TextView text_Reopen_Issue, Reason;
    TextView textView_Title;

    private View view_Line;
    private Update_Issue_Point_Closure update_issue_point_closure;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    ImageView img_Back;
    /**
     * Filled from the "UpdateReadOnly" argument and passed on unchanged when back reopens
     * View_Issue_Activity; it stays false if the fragment has no arguments.
     */
    private boolean UpdateReadOnly;
    private RelativeLayout rlTop;
    String colorTheme;

    public MPOS_Upadte_Issue_Reopen_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        Log.d("inside update", "true");
        // Inflated with a null parent, so the fragment machinery attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_action_reopen_issue, null);
        // The opaque background and the empty click listener below make the root draw and consume
        // touches, so taps do not fall through to views underneath.
        view.setBackgroundColor(Color.WHITE);
        // init touches only views and the static CheckBoxAvailability.flag, so it can run before
        // the arguments are read.
        init(view);
        bundle = getArguments();
        if (bundle != null) {
            // The key here is lowercase "data". This object must be non-null before reopen is
            // tapped, because onCheckCondition and onIssue read it without a check.
            saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("data");
            update_issue_point_closure = (Update_Issue_Point_Closure) bundle.getSerializable("DataUpadte");
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // rlTop is assigned in init, so init must run before this line.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // The theme string goes to Color.parseColor in applyTheme, which throws
        // IllegalArgumentException for a string it cannot parse.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    private void init(View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        edit_PointIssue_Reason = (EditText) view.findViewById(R.id.edit_PointIssue_Reason);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        Reason = (TextView) view.findViewById(R.id.Reason);
        Reason.setText(spcl_universalFunctions.setCompulsoryAsterisk(Reason.getText().toString()));
        text_Reopen_Issue = (TextView) view.findViewById(R.id.text_Reopen_Issue);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        // When the shared static flag is set (view-only mode), both the reason field and the
        // reopen button are disabled, so no request can be sent. Otherwise the reason field is
        // enabled.
        if (CheckBoxAvailability.flag) {
            edit_PointIssue_Reason.setEnabled(false);
            text_Reopen_Issue.setEnabled(false);
        } else {
            edit_PointIssue_Reason.setEnabled(true);
            edit_PointIssue_Reason.setEnabled(true);
        }
        text_Reopen_Issue.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        view_Line = view.findViewById(R.id.view_Line);
        // The underline under the reason field uses colorPrimary while the field has focus and
        // gray otherwise.
        edit_PointIssue_Reason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view_Line.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
                } else {
                    view_Line.setBackgroundColor(getActivity().getResources().getColor(R.color.gray));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both the reopen button and the back arrow use this fragment as their listener and are
        // told apart by view id.
        switch (v.getId()) {
            case R.id.text_Reopen_Issue:
                onCheckCondition();
                break;
            case R.id.img_Back:
                // The current activity is finished before the new one starts. The next screen gets
                // CheckBoxAvailability.flag as "ViewOnly" and the read-only flag that came in the
                // arguments.
                getActivity().finish();
                Intent fetch_Details_Util = new Intent(getActivity(), View_Issue_Activity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                bundle.putBoolean("UpdateReadOnly", UpdateReadOnly);
                fetch_Details_Util.putExtras(bundle);
                startActivity(fetch_Details_Util);
                break;
        }
    }

    private void onCheckCondition() {
        // TextUtils.isEmpty checks only length, so a reason made of spaces, such as "  ", passes
        // and is sent.
        if (!TextUtils.isEmpty(edit_PointIssue_Reason.getText().toString())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            // A new object replaces whatever arrived under "DataUpadte". Only the reopen flag, the
            // reason, the user id and the point and meeting ids from the issue details are sent.
            update_issue_point_closure = new Update_Issue_Point_Closure();
            update_issue_point_closure.setReopen(true);
            update_issue_point_closure.setResolutionNotes(edit_PointIssue_Reason.getText().toString());
            update_issue_point_closure.setUserId(Constants.USER_ID);
            update_issue_point_closure.setActionPointId(saerch_issue_deatils_point.getActionPointId());
            update_issue_point_closure.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());
            // The loader shown above is hidden in onIssue once the task calls back.
            new CreateIssueTask().updateIssueAPI(getActivity(), update_issue_point_closure, this);
        } else {
            // An empty reason shows a toast; no loader is shown and no request is made.
            new GlobalToast().showToastMessage(getActivity(), "Please Enter Reason");

        }
    }

    @Override
    public void onIssue(String res) {
        try {
            // The reply must be a JSON object with IsSuccessful and Message, plus a Data array on
            // success. A missing key or malformed text throws and goes to the catch below, which
            // skips the loader hiding and the navigation.
            JSONObject jsonObject = new JSONObject(res);
            boolean result = jsonObject.getBoolean("IsSuccessful");
            String response = jsonObject.getString("Message");
            // The server's Message is shown as a toast for both success and failure.
            new GlobalToast().showToastMessage(getActivity(), response);
            StringBuffer sb = new StringBuffer();

            if (result) {
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    sb.append(object.getString("ActionPointId") + ":" + object.getString("PointActionbyId") + ";");
                }
                // The shared static checkForDialog flag is cleared only after a successful reopen.
                Constants.checkForDialog = false;
                // The loader is hidden on both paths. When the screen was opened from a
                // notification, the back stack is popped up to and including the "NotiSearch"
                // entry. Otherwise the activity is finished if it has back stack entries, and back
                // is pressed.
                if (saerch_issue_deatils_point.isFromNotification()) {
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    getActivity().getSupportFragmentManager().popBackStackImmediate("NotiSearch", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        getActivity().finish();
                    }
                    getActivity().onBackPressed();
                }
            } else {
                // A failure message that marks the token as invalid logs the user out. Other
                // failures only hide the loader and show the toast.
                spcl_universalFunctions.hideSpaceLoader(getContext());
                if (spcl_universalFunctions.checkForTokenInvalid(response)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            // A parse failure is only printed; the user gets no toast if it happens before the
            // Message toast.
            e.printStackTrace();
        }
    }

    /**
     * Tints the toolbar, the title text, the reopen button background and the back arrow with the
     * given colour string.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        textView_Title.setTextColor(Color.parseColor(color));
        text_Reopen_Issue.setBackgroundColor(Color.parseColor(color));
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_black_back_arraow));
        DrawableCompat.setTint(drawable, Color.parseColor(color));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        img_Back.setColorFilter(Color.parseColor(color));
    }
}
