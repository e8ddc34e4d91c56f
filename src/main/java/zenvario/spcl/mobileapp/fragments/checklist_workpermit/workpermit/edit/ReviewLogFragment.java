/*
 * Shows the review history of the work permit under edit as a list of stages. onCreateView takes
 * the shared edit model from SPCL_Application and finds the views. bindReviewerData then parses
 * the stored API response into ReviwerDataModel items, sorts them by stage and hands them to a
 * ReviewerLogAdapter. The theme colour is applied last.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.edit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.edit.ReviewerLogAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCheckListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.ReviwerDataModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewLogFragment extends Fragment implements Observer {

    View view;
    RecyclerView rvReviewerLog;
    ReviewerLogAdapter reviewerLogAdapter;
    SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    CustomTextView tvReviewerLogLabel;
    private SPCL_Application spcl_application;
    String getAPIResponse;
    /**
     * Reused on each bind and cleared before parsing, so it holds only the entries of the latest
     * response.
     */
    private List<ReviwerDataModel>reviwerDataModelList = new ArrayList<>();
    private EditCheckListObservationModel editCheckListWorkPermitModel;

    public ReviewLogFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_review_log, container,false);
        // initialiseComponents must run before bindReviewerData, which reads the model.
        // initializeViews must also run first, because setReviewerAdapter uses rvReviewerLog.
        initialiseComponents();
        initializeViews();
        bindReviewerData();
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The edit model lives on the Application, so the registration from initialiseComponents
        // is removed here to keep the model from referencing a destroyed fragment.
        editCheckListWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * theme is a colour string for Color.parseColor; a malformed one throws
     * IllegalArgumentException.
     */
    public void applyTheme(String theme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),theme);
        tvReviewerLogLabel.setTextColor(Color.parseColor(theme));
    }

    private void initialiseComponents() {
        spcl_application = (SPCL_Application) getActivity().getApplication();
        editCheckListWorkPermitModel = spcl_application.getEditCheckListModel();
        editCheckListWorkPermitModel.addObserver(this);
    }

    private void initializeViews() {
        rvReviewerLog = view.findViewById(R.id.rvReviewerLog);
        tvReviewerLogLabel = view.findViewById(R.id.tvReviewerLogLabel);
    }

    private void bindReviewerData() {

        /*Getting Data From String and populate that data into ReviwerDataModel*/
        getAPIResponse = editCheckListWorkPermitModel.getAPIResponse();

        JSONObject responseJson = null;
        JSONObject responseData = null;
        try {
            responseJson = new JSONObject(getAPIResponse);
            responseData = responseJson.getJSONObject("Data");

            // Every element must carry Stage, Status, ReviewerUserName, Levels, Functions and
            // Positions. A missing key throws JSONException, which is rethrown unchecked and fails
            // view creation.
            JSONArray getReviewerLogData = responseData.getJSONArray("CHKWPSubmissionReviewProcessDtoListMobile");
            System.out.println("GET REVIEWER LOG DATA" + getReviewerLogData);
            reviwerDataModelList.clear();

            for(int i = 0; i< getReviewerLogData.length(); i++){

                JSONObject dataFromArray = getReviewerLogData.getJSONObject(i);

                ReviwerDataModel rdata=new ReviwerDataModel();
                rdata.setStage(dataFromArray.getLong("Stage"));
                rdata.setStatus(dataFromArray.getString("Status"));
                rdata.setReviewerUserName(dataFromArray.getString("ReviewerUserName"));
                rdata.setStage(dataFromArray.getLong("Stage"));

                JSONArray levelArray = dataFromArray.getJSONArray("Levels");
                // An empty array stores an empty string; otherwise the names are joined, so
                // ["L1","L2"] gives "L1, L2". Functions and Positions follow the same rule.
                if(levelArray.length() > 0) {
                    String levelNames = jsonArrayToCommaSeparatedString(levelArray);
                    rdata.setLevelName(levelNames);
                }
                else
                rdata.setLevelName("");


                JSONArray functionArray = dataFromArray.getJSONArray("Functions");
                if(functionArray.length() > 0) {
                    String FunctionNames = jsonArrayToCommaSeparatedString(functionArray);
                    rdata.setFunctionName(FunctionNames);
                }
                else
                    rdata.setFunctionName("");

                JSONArray positionArray = dataFromArray.getJSONArray("Positions");
                if(positionArray.length() > 0) {
                    String positionNames = jsonArrayToCommaSeparatedString(positionArray);
                    rdata.setPositionName(positionNames);
                }
                else
                rdata.setPositionName("");

                // reviwerDataModelList is a field; it is cleared before this loop, so it holds
                // only the entries of the current response.
                reviwerDataModelList.add(rdata);
            }
            // With no entries the adapter is never attached and the list stays blank.
            if(getReviewerLogData.length() != 0) {
                Collections.sort(reviwerDataModelList, new Comparator<ReviwerDataModel>() {
                    @Override
                    public int compare(ReviwerDataModel o1, ReviwerDataModel o2) {
                        // Stages are compared in reverse as decimal text, so stages 1, 3, 2 sort
                        // to 3, 2, 1.
                        return String.valueOf(o2.getStage()).compareTo(String.valueOf(o1.getStage()));
                    }
                });
                setReviewerAdapter();
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        /*End of Getting Data From String and populate that data into ReviwerDataModel*/
    }
    /**
     * Elements are read with getString, which turns numbers and booleans into text, so [3, true]
     * gives "3, true". An element that fails to read is printed and skipped.
     */
    private static String jsonArrayToCommaSeparatedString(JSONArray jsonArray) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                String element = jsonArray.getString(i);
                sb.append(element);
                if (i < jsonArray.length() - 1) {
                    sb.append(", ");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    private void setReviewerAdapter() {
        reviewerLogAdapter = new ReviewerLogAdapter(getActivity(), reviwerDataModelList);
        // The third argument reverses the layout, so position 0 sits at the bottom. After the
        // descending sort, the highest stage shows at the bottom and the lowest at the top.
        rvReviewerLog.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, true));
        rvReviewerLog.setAdapter(reviewerLogAdapter);

    }

    /**
     * Model notifications are not handled; the list is built once in onCreateView.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
}
