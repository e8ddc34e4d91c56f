package zenvario.spcl.mobileapp.fragments.inspection.safety.update.Observation_Section;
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

public class FirstActivity_HSE_Observation_Section extends Fragment implements View.OnClickListener, OnViewedInspection, OnViewedQualityObservation, OnFetchedAllDataInspection, OnUpdatedInspection,
        OnSendEmailNotification, list_Serach_Issue, Closure_Remark_Interface {

    JSONObject observationDetailObject;
    View view;


    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList();

    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Stays null until GetCLosureData runs over a non-empty observation list.
     */
    Integer observationID = null;

    /**
     * False until a successful closure lookup reports otherwise.
     */
    private boolean isClosureCommitmentRequestPresent = false;

    private ImageView imageViewInspecDetails, imageViewMemberDetails,
            imageViewObservation, imageViewObservationLogs, imageViewClosureRemark, imageViewEscToNC, imageViewEscToSWN;
    private ImageView img_Back;
    private TextView textView_Title, textView_Observation_Number;

    @Override
    public void onSendEmailNotification(boolean isSuccess, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (response != null && !response.isEmpty()) {
            if (!response.equals("null")) {

            }
        }
    }


    /**
     * Closure lookup callback. The loader is hidden before parsing, so it also closes when the
     * response is malformed. Any parse error is only printed, and an unsuccessful response changes
     * nothing.
     */
    @Override
    public void getListAllIssue(boolean isSuccess, String response) {
        System.out.println("closure string main:" + response);
        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject obj = new JSONObject(response);

            boolean isSuccessful = obj.getBoolean("IsSuccessful");
            String message = obj.getString("Message");

            if (isSuccessful == true) {
                JSONObject data = obj.getJSONObject("Data");

                // These flags are global and stay set for any later screen that reads them, until
                // another response overwrites them.
                Constants.isActionBy = data.getBoolean("isActionByUser");
                Constants.isRaisedBy = data.getBoolean("isRaisedByUser");

                System.out.println("by values :" + Constants.isActionBy + "  " + Constants.isRaisedBy);

                JSONObject obj_observation = data.getJSONObject("Observation");
                JSONObject obj_closure = obj_observation.getJSONObject("ClosureCommitment");

                isClosureCommitmentRequestPresent = obj_closure.getBoolean("isClosureCommitmentRequestPresent");

                // The view is rebuilt only after the flags and the closure state above have been
                // stored.
                init(view);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void GetCLosureData() {

        try {

            // the last observation in the list decides which closure data is requested
            for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {
                observationID = Integer.valueOf(inspectionObservationsArrayList.get(i).getObservationID());

            }


            JSONObject request_object = new JSONObject();
            // With org.json, putting a null value removes the key. An empty list therefore sends
            // the request without "observationId".
            request_object.put("observationId", observationID);

            JSONObject session_data_obj = new JSONObject();
            session_data_obj.put("UserId", Constants.USER_ID);
            // The department is fixed to HSE for this section.
            session_data_obj.put("DepartmentName", "HSE");

            request_object.put("SessionData", session_data_obj);

            System.out.println("#@ get closure request object main: " + request_object);

            // When offline, only a toast is shown. No request is sent, so getListAllIssue is never
            // called.
            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                SerachIssueListTask serachIssueListTask = new SerachIssueListTask();
                serachIssueListTask.Closure_request(getActivity(), request_object, this);
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), "Please check Internet Connection ");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void Closure_Remark_Interface(boolean isSuccess, String response) {


        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A null, empty or literal "null" response is ignored apart from hiding the loader.
        if (response != null && !response.isEmpty()) {
            if (!response.equals("null")) {

                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(response);
                    System.out.println("flag is :" + response);
                    GlobalToast globalToast = new GlobalToast();
                    // The server message is shown for both success and failure.
                    globalToast.showToastMessage(getActivity(), jsonObject.getString("Message"));

                    if (isSuccess) {
                        // Stays empty when "ObservationDetail" is null, so that case goes on to
                        // the next screen.
                        String getObservationStatusName = "";

                        JSONObject dataObj = jsonObject.getJSONObject("Data");
                        if (!dataObj.isNull("ObservationDetail")){
                            observationDetailObject = new JSONObject();
                            observationDetailObject =  dataObj.getJSONObject("ObservationDetail");
                            getObservationStatusName = observationDetailObject.getString("ObservationStatusName");
                        }


                        // A closed observation only shows a toast, and isObservationClickCall
                        // keeps its value.
                        if (getObservationStatusName.equalsIgnoreCase("Closed")) {
                            new GlobalToast().showToastMessage(getActivity(), "Observation is closed");
                        } else {
                            // The next screen is opened before the click flag is cleared.
                            callTo_NextScreen();
                            Constants.isObservationClickCall = false;
                        }

                    } else {
                        // A failure whose message marks the token as invalid ends the session.
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }

                    spcl_universalFunctions.hideSpaceLoader(getContext());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

    }


    //theme apply to this layout
    public void applyTheme(String color_code) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color_code);
        // The back arrow is a vector drawable, so it is wrapped before tinting instead of using a
        // color filter.
        Drawable backarrow = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(backarrow, Color.parseColor(color_code));

        img_Back.setImageDrawable(backarrow);
        imageViewInspecDetails.setColorFilter(Color.parseColor(color_code));
        imageViewObservation.setColorFilter(Color.parseColor(color_code));
        imageViewClosureRemark.setColorFilter(Color.parseColor(color_code));
        imageViewMemberDetails.setColorFilter(Color.parseColor(color_code));
        imageViewObservationLogs.setColorFilter(Color.parseColor(color_code));
        imageViewEscToNC.setColorFilter(Color.parseColor(color_code));
        imageViewEscToSWN.setColorFilter(Color.parseColor(color_code));
        textView_Observation_Number.setTextColor(Color.parseColor(color_code));
        textView_Title.setTextColor(Color.parseColor(color_code));

    }
}
