/*
 * Builds a read-only review history from the shared edit model's stored API response. Each entry
 * in Data.CHKWPSubmissionReviewProcessDtoListMobile becomes a ReviwerDataModel whose level,
 * function and position arrays are joined into comma-separated text. The list is sorted by stage
 * and shown in a reversed RecyclerView; when there are no entries no adapter is attached.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit;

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

public class Edit_CheckListReviewLogFragment extends Fragment implements Observer {
    SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    RecyclerView rvReviewerLog;
    private SPCL_Application spcl_application;
    private EditCheckListObservationModel editCheckListWorkPermitModel;
    CustomTextView tvReviewerLogLabel;
    String getAPIResponse;
    /**
     * Cleared at the start of each bind, so a recreated view does not show duplicate entries.
     */
    private List<ReviwerDataModel> reviwerDataModelList = new ArrayList<>();
    ReviewerLogAdapter reviewerLogAdapter;
    View view;
    CustomTextView tvStage, tvLevel, tvFunction, tvPosition, tvReviewStatus;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_review_log, container, false);
        // The model must be fetched before bindReviewerData reads its response, and the views must
        // be found before the adapter is attached.
        initialiseComponents();
        initializeViews();
        bindReviewerData();
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Matches the addObserver in initialiseComponents so the application-level model drops
        // this fragment when its view is destroyed.
        editCheckListWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    public void applyTheme(String colorTheme) {
        // Also recolours the host activity's toolbar, not just this fragment's label.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        tvReviewerLogLabel.setTextColor(Color.parseColor(colorTheme));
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
        getAPIResponse = editCheckListWorkPermitModel.getAPIResponse();
        reviwerDataModelList.clear();
        try {
            JSONObject jsonObject = new JSONObject(getAPIResponse);
            JSONObject DataObject = jsonObject.getJSONObject("Data");
            JSONArray CHKWPSubmissionReviewProcessDtoListMobile = DataObject.getJSONArray("CHKWPSubmissionReviewProcessDtoListMobile");
            System.out.println("GET REVIEWER LOG DATA" + CHKWPSubmissionReviewProcessDtoListMobile);
            for (int j = 0; j < CHKWPSubmissionReviewProcessDtoListMobile.length(); j++) {
                JSONObject CHKWPSubmissionsReviewerDtoListMobileJsonModel = CHKWPSubmissionReviewProcessDtoListMobile.getJSONObject(j);
                ReviwerDataModel reviwerDataModel = new ReviwerDataModel();
                reviwerDataModel.setStage(CHKWPSubmissionsReviewerDtoListMobileJsonModel.getLong("Stage"));

                JSONArray levelsArray = CHKWPSubmissionsReviewerDtoListMobileJsonModel.getJSONArray("Levels");
                // An empty array yields an empty string instead of calling the join helper.
                if (levelsArray.length() >0 ) {
                    String levelName = jsonArrayToCommaSeparatedString(levelsArray);
                    reviwerDataModel.setLevelName(levelName);
                }else {
                    reviwerDataModel.setLevelName("");
                }

                JSONArray functionsArray = CHKWPSubmissionsReviewerDtoListMobileJsonModel.getJSONArray("Functions");
                if (functionsArray.length() > 0) {
                    String functionName = jsonArrayToCommaSeparatedString(functionsArray);
                    reviwerDataModel.setFunctionName(functionName);
                }else {
                    reviwerDataModel.setFunctionName("");
                }

                JSONArray positionsArray = CHKWPSubmissionsReviewerDtoListMobileJsonModel.getJSONArray("Positions");
                if (positionsArray.length() > 0) {
                    String positionName = jsonArrayToCommaSeparatedString(positionsArray);
                    reviwerDataModel.setPositionName(positionName);
                } else {
                    reviwerDataModel.setPositionName("");
                }

                reviwerDataModel.setStatus(CHKWPSubmissionsReviewerDtoListMobileJsonModel.getString("Status"));
                reviwerDataModel.setReviewerUserName(CHKWPSubmissionsReviewerDtoListMobileJsonModel.getString("ReviewerUserName"));
                reviwerDataModelList.add(reviwerDataModel);
            }
            if(CHKWPSubmissionReviewProcessDtoListMobile.length() != 0) {
                Collections.sort(reviwerDataModelList, new Comparator<ReviwerDataModel>() {
                    @Override
                    public int compare(ReviwerDataModel GROUPARRAY1, ReviwerDataModel GROUPARRAY2) {
                        // Stages are compared as strings in descending order, so stages 1, 2, 3
                        // and 10 sort as 3, 2, 10, 1. With the reversed layout, index 0 is drawn
                        // at the bottom.
                        return String.valueOf(GROUPARRAY2.getStage())
                                .compareTo(String.valueOf(GROUPARRAY1.getStage()));
                    }
                });
                // Only reached when the server sent at least one entry; otherwise the RecyclerView
                // keeps no adapter.
                setReviewerAdapter();
            }
        } catch (JSONException e) {
            // A missing key or malformed response turns into an unchecked exception during
            // onCreateView.
            throw new RuntimeException(e);
        }
    }

    /**
     * Joins the array's items with ", ", for example ["A","B","C"] gives "A, B, C". An item whose
     * read fails is logged and left out.
     */
    private static String jsonArrayToCommaSeparatedString(JSONArray jsonArray) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                String item = jsonArray.getString(i);
                result.append(item);
                // The index test stops a separator from being added after the last item.
                if (i < jsonArray.length() - 1) {
                    result.append(", ");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }

    private void setReviewerAdapter() {
        reviewerLogAdapter = new ReviewerLogAdapter(getActivity(), reviwerDataModelList);
        // With reverseLayout true the first element of the sorted list is placed at the bottom of
        // the view.
        rvReviewerLog.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true));
        rvReviewerLog.setAdapter(reviewerLogAdapter);
    }

    @Override
    public void update(Observable observable, Object data) {

    }

}
