/*
 * Shows the closure attachments of an HSE internal observation: documents in a RecyclerView, and
 * images in both a horizontal TwoWayView and a ListView that share one list. Items are copied from
 * the application-wide closure lists into local lists when the view is built and again when the
 * page becomes visible. Each copy happens only while the local list is empty, so repeated visits
 * add no duplicates. Tapping a document starts DownloadFileService with its link. When the shared
 * model's status is "Closed", every child control is disabled, while the two attachment lists stay
 * enabled.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_issue_Attachment_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Show_Closure_Doc_Adapter;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Show_Closure_Image_Adapter;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.services.DownloadFileService;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.lucasr.twowayview.TwoWayView;

public class Update_HSE_Closure_Remark_File_Show extends Fragment implements OnRecylerViewClickable, Observer {

    private View view;
    InputMethodManager inputManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Application-wide update model; its status is read, and this fragment observes it between
     * onCreateView and onDestroyView.
     */
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;
    private SPCL_Application spcl_application;
    private Context context = getActivity();
    private RelativeLayout rlCardMain;
    private TwoWayView twoWayViewCoveredActivities;
    /**
     * Local copies filled from the application's closure lists; an empty list is the signal to
     * fill it again.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private Show_Closure_Doc_Adapter sd_best_practices_document_attachments_adapter;
    private Show_Closure_Image_Adapter sd_best_practices_image_attachments_adapter;
    private RecyclerView recyclerViewAttachments;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Second image adapter over the same imageAttachmentsArrayList, feeding the ListView.
     */
    private Show_Closure_Image_Adapter sd_best_practices_image_attachments_adapters;
    private ListView list_View;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_edit_quality_internal_observation_attachments,
                container, false);

        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateQualityInternalObservationModel = spcl_application.getHSEUpdateInternalObservationModel();
        updateQualityInternalObservationModel.addObserver(this);

        initializeUI();

        // The status compare ignores case, so "closed" or "CLOSED" also passes false and disables
        // the controls; any other status passes true.
        if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Closed")) {
            disableAllControls(false, rlCardMain);
        } else {
            disableAllControls(true, rlCardMain);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        updateQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {

        rlCardMain = (RelativeLayout) view.findViewById(R.id.rl_CardMain);
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        sd_best_practices_document_attachments_adapter = new Show_Closure_Doc_Adapter(getActivity(), documentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        sd_best_practices_image_attachments_adapter = new Show_Closure_Image_Adapter(getActivity(), imageAttachmentsArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);

        System.out.println("=============================== On Create ============================");

        // Each list is filled only while it is empty; when the application list is null, nothing
        // is added.
        if (updateQualityInternalObservationModel != null) {
            if (imageAttachmentsArrayList.size() == 0) {
                if (spcl_application.getClosure_sd_best_practices_image_attachments_modelArrayList() != null) {
                    imageAttachmentsArrayList.addAll(spcl_application.getClosure_sd_best_practices_image_attachments_modelArrayList());
                    sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                }
            }

            if (documentAttachmentsArrayList.size() == 0) {
                if (spcl_application.getClosure_sd_best_practices_document_attachments_modelArrayList() != null) {
                    documentAttachmentsArrayList.addAll(spcl_application.getClosure_sd_best_practices_document_attachments_modelArrayList());
                    sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                }
            }
        }

        //list_view image
        list_View = (ListView) view.findViewById(R.id.list_View);
        // Built after the fill above, so it already sees the images and needs no notify; the
        // height call that follows then works on the filled list.
        sd_best_practices_image_attachments_adapters = new Show_Closure_Image_Adapter(getActivity(), imageAttachmentsArrayList);
        list_View.setAdapter(sd_best_practices_image_attachments_adapters);
        Update_issue_Attachment_Fragment.setListViewHeightBasedOnChildren(list_View);
    }

    /**
     * This can run before onCreateView, while spcl_application is still null, hence the guard. It
     * repeats the fill for when the application lists were null or empty at creation and were set
     * later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            System.out.println("=============================== User Visible =====================================");
            if (spcl_application != null && updateQualityInternalObservationModel != null) {
                if (imageAttachmentsArrayList.size() == 0) {
                    // The items come from the application's closure lists.
                    if (spcl_application.getClosure_sd_best_practices_image_attachments_modelArrayList() != null) {
                        imageAttachmentsArrayList.addAll(spcl_application.getClosure_sd_best_practices_image_attachments_modelArrayList());
                        sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                        // Both image adapters share the list, so each is notified, and the
                        // ListView height is recomputed for the new rows.
                        sd_best_practices_image_attachments_adapters.notifyDataSetChanged();
                        Update_issue_Attachment_Fragment.setListViewHeightBasedOnChildren(list_View);
                    }
                }

                if (documentAttachmentsArrayList.size() == 0) {
                    if (spcl_application.getClosure_sd_best_practices_document_attachments_modelArrayList() != null) {
                        documentAttachmentsArrayList.addAll(spcl_application.getClosure_sd_best_practices_document_attachments_modelArrayList());
                        sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Only the link is used; position and type are ignored. The file is fetched by starting
     * DownloadFileService with the link under the url key.
     */
    @Override
    public void onRecyclerItemClicked(int i, String type, String link) {
        Intent intent = new Intent(getActivity(), DownloadFileService.class);
        Bundle args = new Bundle();
        args.putString("url", link);
        intent.putExtras(args);
        getActivity().startService(intent);
    }

    /**
     * Walks the view tree depth-first: each descendant gets enabled set to value, and always loses
     * focusability, clickability and its key listener. Inside the loop, both attachment lists are
     * switched back on after each child, so they end enabled, focusable and clickable whatever
     * value is. Example: status "Closed" gives value false, so other controls are disabled while
     * the lists still open files. Both lists must be initialised first, which initializeUI does.
     */
    private void disableAllControls(boolean value, ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            child.setEnabled(value);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            if (child instanceof ViewGroup) {
                disableAllControls(value, (ViewGroup) child);
            }

            // The attachment lists stay usable so files can still be opened
            twoWayViewCoveredActivities.setEnabled(true);
            twoWayViewCoveredActivities.setFocusable(true);
            twoWayViewCoveredActivities.setClickable(true);

            recyclerViewAttachments.setEnabled(true);
            recyclerViewAttachments.setFocusable(true);
            recyclerViewAttachments.setClickable(true);

        }
    }

    /**
     * Notifications from the model arrive here while registered and are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
}
