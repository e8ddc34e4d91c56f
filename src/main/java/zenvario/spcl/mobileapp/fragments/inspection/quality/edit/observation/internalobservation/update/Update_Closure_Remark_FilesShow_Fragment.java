/*
 * Shows the closure-remark image and document attachments of the internal observation being
 * updated, copying them from lists held on the application object. When the view is created it
 * registers with the shared update model and wires three views. A RecyclerView shows documents,
 * while a TwoWayView and a ListView both show the same image list. setUserVisibleHint fills the
 * lists again, if they are still empty, when the page becomes visible. Tapping a document starts a
 * download service with its URL. The observation status decides whether the controls inside the
 * main card are enabled, but the two attachment views stay usable either way.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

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
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.services.DownloadFileService;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.lucasr.twowayview.TwoWayView;

public class Update_Closure_Remark_FilesShow_Fragment extends Fragment implements OnRecylerViewClickable, Observer {

    private Context context = getActivity();

    private SPCL_UniversalFunctions spcl_universalFunctions;

    private View view;

    private RecyclerView.LayoutManager mLayoutManager;
    InputMethodManager inputManager;
    private SPCL_Application spcl_application;
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;


    private RecyclerView recyclerViewAttachments;
    private Show_Closure_Doc_Adapter sd_best_practices_document_attachments_adapter;

    private TwoWayView twoWayViewCoveredActivities;
    private Show_Closure_Image_Adapter sd_best_practices_image_attachments_adapter;

    /**
     * The adapters are built on these exact list instances, and the lists are only ever appended
     * to, never replaced. Items added here therefore appear once the adapter is notified.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();


    private ListView list_View;

    /**
     * This is a second image adapter over the same imageAttachmentsArrayList, and it backs the
     * ListView rather than the TwoWayView.
     */
    private Show_Closure_Image_Adapter sd_best_practices_image_attachments_adapters;


    private RelativeLayout rlCardMain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_edit_quality_internal_observation_attachments, container,
                false);

        spcl_application = (SPCL_Application) getActivity().getApplication();

        updateQualityInternalObservationModel = spcl_application.getQualityUpdateInternalObservationModel();
        // Registration on the shared model is undone in onDestroyView, so the model does not keep
        // notifying a fragment whose view is gone.
        updateQualityInternalObservationModel.addObserver(this);

        initializeUI();

        // A "Closed" status, in any letter case, passes false, so every descendant of the card is
        // disabled. Any other status passes true and enables them. In both cases they lose
        // focusability, clickability and key listeners.
        if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Closed")) {
            disableAllControls(false, rlCardMain);

        } else {
            disableAllControls(true,rlCardMain);

        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // This is removed before super.onDestroyView so the model drops this observer while the
        // fragment is still intact.
        updateQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }



    private void initializeUI() {

        rlCardMain=(RelativeLayout)view.findViewById(R.id.rl_CardMain);

        //        Layout Manager
        mLayoutManager = new LinearLayoutManager(getActivity());

        inputManager = (InputMethodManager) getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);

        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);

        sd_best_practices_document_attachments_adapter = new Show_Closure_Doc_Adapter(getActivity(), documentAttachmentsArrayList, Update_Closure_Remark_FilesShow_Fragment.this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        twoWayViewCoveredActivities = (TwoWayView) view.findViewById(R.id.twowayView_Images_List);
        sd_best_practices_image_attachments_adapter = new Show_Closure_Image_Adapter(getActivity(), imageAttachmentsArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);

        System.out.println("=============================== On Create ============================");

        // The lists are fields, so they outlive a recreated view. The size checks keep a second
        // pass from appending again. For example, if three images are already held, addAll is
        // skipped instead of growing the list to six.
        if (updateQualityInternalObservationModel != null) {

            if (imageAttachmentsArrayList.size() == 0) {

                if (spcl_application.getClosure_sd_best_practices_image_attachments_modelArrayList() != null) {
                    imageAttachmentsArrayList.addAll(spcl_application.getClosure_sd_best_practices_image_attachments_modelArrayList());
                    // Only the TwoWayView adapter is notified here, because the ListView adapter
                    // is created below and reads the list as it stands then.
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

        list_View=(ListView)view.findViewById(R.id.list_View);
        sd_best_practices_image_attachments_adapters = new Show_Closure_Image_Adapter(getActivity(), imageAttachmentsArrayList);
        list_View.setAdapter(sd_best_practices_image_attachments_adapters);
        // The ListView height is fixed from the children measured now, so it reflects the images
        // copied in above.
        Update_issue_Attachment_Fragment.setListViewHeightBasedOnChildren(list_View);

    }



    /**
     * Notifications from the shared model arrive here but change nothing on screen.
     */
    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            System.out.println("=============================== User Visible =====================================");

            // This method can run before onCreateView, while spcl_application and the model are
            // still null. The check skips the fill until they are set.
            if (spcl_application != null && updateQualityInternalObservationModel != null) {

                if (imageAttachmentsArrayList.size() == 0) {
                    // The fill also requires the model's own attachment lists to be non-null,
                    // although the items it copies come from the application's closure lists.
                    if (updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList() != null
                            && spcl_application.getClosure_sd_best_practices_image_attachments_modelArrayList() != null) {
                        imageAttachmentsArrayList.addAll(spcl_application.getClosure_sd_best_practices_image_attachments_modelArrayList());
                        sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                        // Both image adapters share one list, so each is notified to refresh its
                        // own view.
                        sd_best_practices_image_attachments_adapters.notifyDataSetChanged();
                    }
                }

                if (documentAttachmentsArrayList.size() == 0) {

                    if (updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() != null
                            && spcl_application.getClosure_sd_best_practices_document_attachments_modelArrayList() != null) {
                        documentAttachmentsArrayList.addAll(spcl_application.getClosure_sd_best_practices_document_attachments_modelArrayList());
                        sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String int_Dr_Name, String url) {
        final Intent i = new Intent(getActivity(), DownloadFileService.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        i.putExtras(bundle);
        getActivity().startService(i);
    }


    /**
     * The flag goes straight to setEnabled, so true enables the views. The method walks every
     * descendant depth-first, and each child loses focusability, its key listener and clickability
     * whatever the flag is.
     */
    private void disableAllControls(boolean disable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(disable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            if (child instanceof ViewGroup) {
                disableAllControls(disable, (ViewGroup) child);
            }
            // These lines run after each child is handled, recursion included. So whatever the
            // walk did to the TwoWayView and RecyclerView, both end enabled, focusable and
            // clickable. A group with no children skips the loop, but the outer call still
            // restores them.
            twoWayViewCoveredActivities.setEnabled(true);
            twoWayViewCoveredActivities.setFocusable(true);
            twoWayViewCoveredActivities.setClickable(true);
            recyclerViewAttachments.setEnabled(true);
            recyclerViewAttachments.setFocusable(true);
            recyclerViewAttachments.setClickable(true);

        }
    }
}
