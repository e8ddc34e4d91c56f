package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

// Fragment for the observation section of a quality inspection.
public class FirstActivity_Observation_Section extends Fragment implements View.OnClickListener,
        OnViewedInspection,
        OnViewedQualityObservation,
        OnFetchedAllDataInspection,
        OnUpdatedInspection,
        OnSendEmailNotification,
        list_Serach_Issue, Closure_Remark_Interface {

    private ArrayList<Quality_Inspection_Observation_Model>
            inspectionObservationsArrayList = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ImageView img_Back;
    private TextView textView_Observation_Number;
    private TextView textView_Title;

    private ImageView imageViewInspecDetails;
    private ImageView imageViewObservation;
    private ImageView imageViewClosureRemark;
    private ImageView imageViewMemberDetails;
    private ImageView imageViewObservationLogs;
    private ImageView imageViewEscToNC;
    private ImageView imageViewEscToSWN;
    private boolean isClosureCommitmentRequestPresent = false;
    View view;

    @Override
    public void onSendEmailNotification(boolean isSuccess, String message) {
        // The loader is hidden whatever the outcome.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (message != null && !message.isEmpty()) {
            if (!message.equals("null")) {

            }
        }
    }

    @Override
    public void getListAllIssue(boolean success, String jsonString) {

        System.out.println("closure string main:" + jsonString);
        try {
            JSONObject jsonObjectMaster = new JSONObject(jsonString);
            // getBoolean and getJSONObject throw when a key is missing or mistyped; the catch then
            // leaves the flags and the view as they were.
            boolean isSuccessful = jsonObjectMaster.getBoolean("IsSuccessful");
            jsonObjectMaster.getString("Message");
            if (isSuccessful) {
                JSONObject envelopeJsonObject = jsonObjectMaster.getJSONObject("Data");
                // These are static fields, so other screens read the values from the latest
                // response.
                Constants.isActionBy = envelopeJsonObject.getBoolean("isActionByUser");
                Constants.isRaisedBy = envelopeJsonObject.getBoolean("isRaisedByUser");

                System.out.println("by values :" + Constants.isActionBy + "  " + Constants.isRaisedBy);

                JSONObject jsonObjectObservation = envelopeJsonObject.getJSONObject("Observation");
                JSONObject jsonObjectClosureCommitment = jsonObjectObservation.getJSONObject("ClosureCommitment");
                isClosureCommitmentRequestPresent = jsonObjectClosureCommitment.getBoolean("isClosureCommitmentRequestPresent");

                // Runs only after the two user flags and the closure-commitment flag are stored,
                // so the setup sees this response's values; when IsSuccessful is false nothing is
                // set up.
                init(view);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void GetCLosureData() {

        // Stays null when the list is empty; org.json's put with a null value drops the key, so
        // the request then has no observationId.
        Integer Observation = null;
        try {
            // The last observation in the list is the one requested
            for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {
                // Integer.valueOf throws on a non-numeric ID, which the catch below absorbs, so no
                // request is sent.
                Observation = Integer.valueOf(inspectionObservationsArrayList.get(i).getObservationID());
            }
            JSONObject obj = new JSONObject();
            obj.put("observationId", Observation);

            JSONObject sessionObject = new JSONObject();
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("DepartmentName", "QUALITY");
            obj.put("SessionData", sessionObject);

            System.out.println("#@ get closure request object main: " + obj);

            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                new SerachIssueListTask();
                SerachIssueListTask.Closure_request(getActivity(), obj, this);
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), "Please check Internet Connection ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void Closure_Remark_Interface(boolean success, String jsonString) {
        // A null, empty or literal "null" response is ignored without a toast or any other action.
        if (jsonString != null) {
            if (!jsonString.isEmpty()) {
                if (!jsonString.equals("null")) {
                    try {
                        JSONObject jsonObjectMaster = new JSONObject(jsonString);
                        System.out.println("flag is :" + jsonString);
                        GlobalToast globalToast = new GlobalToast();
                        // The server message is shown whether or not the call succeeded.
                        globalToast.showToastMessage(getActivity(), jsonObjectMaster.getString("Message"));

                        if (success) {
                            String iscloseNo = "";
                            JSONObject jsonObjectdata = jsonObjectMaster.getJSONObject("Data");

                            // With no ObservationDetail, iscloseNo stays empty, so the else branch
                            // runs and the next screen opens.
                            if (!jsonObjectdata.isNull("ObservationDetail")) {
                                observationDetailObject = new JSONObject();
                                observationDetailObject = jsonObjectdata.getJSONObject("ObservationDetail");
                                iscloseNo = observationDetailObject.getString("ObservationStatusName");
                            }
                            // The status match ignores case, so "closed" or "CLOSED" also block
                            // the next screen.
                            if (iscloseNo.equalsIgnoreCase("Closed")) {
                                new GlobalToast().showToastMessage(getActivity(), "Observation is closed");
                            } else {
                                callTo_NextScreen();
                                // Cleared only after moving on, so a closed observation leaves the
                                // flag as it was.
                                Constants.isObservationClickCall = false;
                            }
                        } else {
                            // On failure, logs out only when the message marks the token invalid;
                            // other failures just show the toast.
                            if (spcl_universalFunctions.checkForTokenInvalid(jsonObjectMaster.getString("Message"))) {
                                spcl_universalFunctions.logout(getActivity());
                            }
                        }
                        // Reached on both success and failure, but only when the response parsed
                        // as JSON.
                        spcl_universalFunctions.hideSpaceLoader(getContext());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    JSONObject observationDetailObject;

    private void setHeader(final String string) {
    }

    /* For dynamic Colouring*/
    public void applyTheme(String colorString) {

        // Color.parseColor throws IllegalArgumentException on an unrecognised format, so
        // colorString must be "#RRGGBB" or "#AARRGGBB", e.g. "#1E88E5". The views must already be
        // bound.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorString);

        Drawable drawable = VectorDrawableCompat.create(
                getResources(), R.drawable.ic_black_back_arraow, null);
        // The drawable is wrapped before tinting so DrawableCompat.setTint applies on older API
        // levels.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(colorString));
        img_Back.setImageDrawable(drawable);

        imageViewInspecDetails.setColorFilter(Color.parseColor(colorString));
        imageViewObservation.setColorFilter(Color.parseColor(colorString));
        imageViewClosureRemark.setColorFilter(Color.parseColor(colorString));
        imageViewMemberDetails.setColorFilter(Color.parseColor(colorString));
        imageViewObservationLogs.setColorFilter(Color.parseColor(colorString));
        imageViewEscToNC.setColorFilter(Color.parseColor(colorString));
        imageViewEscToSWN.setColorFilter(Color.parseColor(colorString));

        textView_Observation_Number.setTextColor(Color.parseColor(colorString));
        textView_Title.setTextColor(Color.parseColor(colorString));

    }


}
