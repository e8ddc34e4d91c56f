/*
 * Lets the user reopen an issue point by entering a reason, posts the request and reacts to the
 * server's JSON reply. onCreateView creates the shared SPCL_UniversalFunctions helper, binds the
 * views in init, reads the issue point and the UpdateReadOnly flag from the arguments, then
 * applies the color theme. Tapping the reopen button runs onCheckCondition. It checks the reason,
 * shows a loader and hands an Update_Issue_Point_Closure to CreateIssueTask, with this fragment as
 * the onAddIssue listener. The reply lands in onIssue, which shows the server message and, on
 * success, leaves the screen either by popping the notification back stack or by reopening
 * View_Issue_Activity.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.update;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class Upadte_Issue_Reopen_Fragment extends Fragment implements View.OnClickListener, onAddIssue {
    private TextView Reason, text_Reopen_Issue;
    private EditText edit_PointIssue_Reason;
    ImageView img_Back;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Update_Issue_Point_Closure update_issue_point_closure;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private Bundle bundle;
    private View view_Line;
    private RelativeLayout rlTop;
    /**
     * Read from the arguments and handed back to View_Issue_Activity as an extra whenever this
     * screen navigates back to it.
     */
    private boolean UpdateReadOnly;
    String colorTheme;
    TextView textView_Title;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created first because init uses it to add the asterisk to the reason label; calling init
        // before this line would find the helper still null.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        Log.d("inside update", "true");
        // Inflated without a parent, so the root's layout_ attributes from the XML are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.fragment_action_reopen_issue, null);
        view.setBackgroundColor(Color.WHITE);
        init(view);
         bundle = getArguments();

        // The reopen request and onIssue both read saerch_issue_deatils_point, so callers are
        // expected to pass it under the key data; without arguments it stays null.
        if (bundle != null) {
            saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("data");
            // Any closure passed here is replaced by a fresh one when the user taps reopen.
            update_issue_point_closure = (Update_Issue_Point_Closure) bundle.getSerializable("DataUpadte");
            UpdateReadOnly = bundle.getBoolean("UpdateReadOnly");
        }

        // An empty listener makes the root clickable, so taps on blank areas are consumed here
        // instead of reaching views stacked beneath this fragment.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //Theme

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        // The theme is a color string that applyTheme hands to Color.parseColor, so it must be in
        // a form that method accepts, such as #RRGGBB.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    private void init(View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        edit_PointIssue_Reason = (EditText) view.findViewById(R.id.edit_PointIssue_Reason);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        Reason = (TextView) view.findViewById(R.id.Reason);
        // Appends the compulsory marker to the label's existing text to show that the reason is
        // required.
        Reason.setText(spcl_universalFunctions.setCompulsoryAsterisk(Reason.getText().toString()));
        text_Reopen_Issue = (TextView) view.findViewById(R.id.text_Reopen_Issue);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        // When the shared view-only flag is set, the reason field and the reopen button are
        // disabled, so the reopen button cannot be clicked and no request is sent.
        if (CheckBoxAvailability.flag == true) {
            edit_PointIssue_Reason.setEnabled(false);
            text_Reopen_Issue.setEnabled(false);
        } else {
            edit_PointIssue_Reason.setEnabled(true);
            edit_PointIssue_Reason.setEnabled(true);
        }
        text_Reopen_Issue.setOnClickListener(this);
        img_Back.setOnClickListener(this);

        view_Line = view.findViewById(R.id.view_Line);

        // The underline view tracks focus: it is the primary color while the reason field is
        // focused and gray otherwise.
        edit_PointIssue_Reason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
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
        switch (v.getId()) {
            case R.id.img_Back:
                // The current activity is finished and a new View_Issue_Activity is started in its
                // place; ViewOnly and UpdateReadOnly are carried over so that screen opens in the
                // same mode.
                getActivity().finish();
                Intent intent= new Intent(getActivity(), View_Issue_Activity.class);
                Bundle b= new Bundle();
                b.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                b.putBoolean("UpdateReadOnly", UpdateReadOnly);
                intent.putExtras(b);
                startActivity(intent);
                break;

            case R.id.text_Reopen_Issue:
                onCheckCondition();
                break;

        }
    }

    private void onCheckCondition() {

        // TextUtils.isEmpty only rejects a zero-length string, so a reason made of spaces passes
        // the check and is sent as is.
        if (!TextUtils.isEmpty(edit_PointIssue_Reason.getText().toString())) {
            // The loader stays up until onIssue hides it, either on success or on an unsuccessful
            // reply that is not a token problem.
            spcl_universalFunctions.showSpaceLoader(getContext());
            // Only the reopen flag, the reason as resolution notes, the current user, and the
            // point and meeting ids are set on the request.
            update_issue_point_closure = new Update_Issue_Point_Closure();
            update_issue_point_closure.setReopen(true);
            update_issue_point_closure.setResolutionNotes(edit_PointIssue_Reason.getText().toString());
            update_issue_point_closure.setUserId(Constants.USER_ID);
            update_issue_point_closure.setActionPointId(saerch_issue_deatils_point.getActionPointId());
            update_issue_point_closure.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());

            CreateIssueTask createIssueTask = new CreateIssueTask();
            // Passing this fragment as the listener routes the server reply to onIssue.
            createIssueTask.updateIssueAPI(getActivity(), update_issue_point_closure, Upadte_Issue_Reopen_Fragment.this);


        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), "Please Enter Reason");
        }


    }

    @Override
    public void onIssue(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);

            // A missing key throws JSONException, which the catch below only prints.
            boolean isSuccessFull = jsonObject.getBoolean("IsSuccessful");
            String Message = jsonObject.getString("Message");

            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), Message);

            // Collects one ActionPointId:PointActionbyId; pair per entry in Data; for entries 12/5
            // and 13/7 it ends as 12:5;13:7;.
            StringBuffer stringBuffer = new StringBuffer();

            if (isSuccessFull) {
                JSONArray jsonArrayData = jsonObject.getJSONArray("Data");
                JSONObject object = null;

                for (int i = 0; i < jsonArrayData.length(); i++) {

                    object = jsonArrayData.getJSONObject(i);
                    stringBuffer.append(object.getString("ActionPointId") + ":" + object.getString("PointActionbyId") + ";");

                }
                // Cleared on every successful reopen, before navigating away.
                Constants.checkForDialog=false;
                if(saerch_issue_deatils_point.isFromNotification()) {
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    // POP_BACK_STACK_INCLUSIVE removes the NotiSearch entry itself along with
                    // everything above it, returning to the screen beneath the notification
                    // search.
                    getActivity().getSupportFragmentManager().popBackStackImmediate("NotiSearch", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                else
                {
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    // With entries on the back stack, the activity is finished and
                    // View_Issue_Activity is relaunched with the same flags; onBackPressed then
                    // runs in either case.
                    if(getActivity().getSupportFragmentManager().getBackStackEntryCount()>0){
                        getActivity().finish();
                        Intent intent= new Intent(getActivity(), View_Issue_Activity.class);
                        Bundle b= new Bundle();
                        b.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                        b.putBoolean("UpdateReadOnly", UpdateReadOnly);
                        intent.putExtras(b);
                        startActivity(intent);
                    }
                    getActivity().onBackPressed();
                }

            } else if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                spcl_universalFunctions.logout(getActivity());
            } else {
                spcl_universalFunctions.hideSpaceLoader(getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Colors the toolbar, title, reopen button background and back arrow with one theme color;
     * each Color.parseColor call throws IllegalArgumentException for a string it cannot parse.
     */
    public void applyTheme(String colorTheme){
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        text_Reopen_Issue.setBackgroundColor(Color.parseColor(colorTheme));

        Drawable drawable4 = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_black_back_arraow));
        DrawableCompat.setTint(drawable4, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable4, PorterDuff.Mode.SRC_OVER);
        img_Back.setColorFilter(Color.parseColor(colorTheme));
    }

}
