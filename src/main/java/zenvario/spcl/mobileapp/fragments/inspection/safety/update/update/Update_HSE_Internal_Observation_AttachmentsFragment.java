/*
 * Shows the image and document attachments of an internal observation being updated, read from a
 * shared model held by the application object. onCreateView registers the fragment as an observer
 * of that model, builds the views, then copies the model's lists into local lists that back three
 * adapters: a document recycler list, a horizontal image strip and an image list view.
 * setUserVisibleHint refills the local lists when the fragment becomes visible while they are
 * still empty, so attachments that arrive after creation still appear. Tapping a document saves it
 * to storage, with a permission check on newer Android versions, and the observation's status
 * decides whether controls are enabled.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Image_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_issue_Attachment_Fragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.lucasr.twowayview.TwoWayView;

public class Update_HSE_Internal_Observation_AttachmentsFragment extends Fragment implements OnRecylerViewClickable, Observer {


    private View view;
    private RelativeLayout rlCardMain;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private CustomTextView textViewImages, textViewFiles;
    InputMethodManager inputManager;
    private Context context = getActivity();
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Local copies of the model's attachments; they are filled only while empty, so repeated fills
     * never duplicate entries.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private TwoWayView twoWayViewCoveredActivities;
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    /**
     * Second image adapter over the same image list as the strip adapter, so any change to that
     * list must notify both.
     */
    private HSE_Image_List_Adapter sd_best_practices_image_attachments_adapters;
    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private RecyclerView recyclerViewAttachments;
    /**
     * Shared model taken from the application object; it is observed from onCreateView until
     * onDestroyView.
     */
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;
    private ListView list_View;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_quality_internal_observation_attachments, container, false);
        // The returned string is later passed to Color.parseColor, which throws
        // IllegalArgumentException if it is not a parsable color.
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateQualityInternalObservationModel = spcl_application.getHSEUpdateInternalObservationModel();
        // Each view creation adds this observer and each onDestroyView removes it, keeping the
        // registrations paired.
        updateQualityInternalObservationModel.addObserver(this);
        // Must run before disableAllControls, which reads rlCardMain, twoWayViewCoveredActivities
        // and recyclerViewAttachments assigned inside initializeUI.
        initializeUI();

        // Compared ignoring case, so a status of "closed" or "CLOSED" passes false and disables
        // controls; any other status passes true.
        if(updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Closed")){
            disableAllControls(false, rlCardMain);
        }else {
            disableAllControls(true, rlCardMain);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the observer so the shared model stops referring to this fragment once its view
        // is gone.
        updateQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Notifications from the model are ignored; the lists refresh only through initializeUI and
     * setUserVisibleHint.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Looks up the views, attaches adapters to the local lists, tints the section titles and
     * copies the model's current attachments in.
     */
    private void initializeUI() {

        rlCardMain = view.findViewById(R.id.rl_CardMain);
        mLayoutManager = new LinearLayoutManager(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        textViewFiles = view.findViewById(R.id.textViewFiles);
        textViewImages = view.findViewById(R.id.textViewImages);
        recyclerViewAttachments = (RecyclerView) view.findViewById(R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        sd_best_practices_document_attachments_adapter = new SD_Best_Practices_Document_Attachments_Adapter(getActivity(), documentAttachmentsArrayList, this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        twoWayViewCoveredActivities = view.findViewById(R.id.twowayView_Images_List);
        sd_best_practices_image_attachments_adapter = new SD_Best_Practices_Image_Attachments_Adapter(getActivity(), imageAttachmentsArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);

        textViewFiles.setTextColor(Color.parseColor(colorTheme));
        textViewImages.setTextColor(Color.parseColor(colorTheme));

        System.out.println("=============================== On Create ============================");
        if (updateQualityInternalObservationModel != null) {

            // Copies only when the local list is empty and the model has items. For example, with
            // three model images the first call fills the list to three and a later call skips
            // because the size is already three.
            if (imageAttachmentsArrayList.size() == 0 &&
                    updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList()!=null &&
                    updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size()!=0) {
                imageAttachmentsArrayList.addAll(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
            }

            if (documentAttachmentsArrayList.size() == 0 &&
                    updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList()!=null &&
                    updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size()!=0) {
                documentAttachmentsArrayList.addAll(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
            }
        }

        list_View = view.findViewById(R.id.list_View);
        // Created after the copy above, so this adapter starts with the images already present.
        sd_best_practices_image_attachments_adapters = new HSE_Image_List_Adapter(getActivity(), imageAttachmentsArrayList);
        list_View.setAdapter(sd_best_practices_image_attachments_adapters);
        // Called after the adapter is set so the list view is sized from the rows it now holds.
        Update_issue_Attachment_Fragment.setListViewHeightBasedOnChildren(list_View);
    }

    /**
     * position indexes documentAttachmentsArrayList; id and key are not used.
     */
    @Override
    public void onRecyclerItemClicked(final int position, String id, String key) {

        Log.d("msg==","onRecyclerItemClicked==");

        // Above API 22 the gallery permission is checked first. If it is granted, the file is
        // saved. If it is not, API 30 and above still save, and API 23 to 29 show a toast instead.
        // API 22 and below save with no check. For example, API 33 with the permission refused
        // takes the second branch and saves.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (spcl_universalFunctions.checkAndRequestPermissionsForGallery(getActivity())){
                spcl_universalFunctions.saveFileToSDCard(documentAttachmentsArrayList.get(position).getFileName(), documentAttachmentsArrayList.get(position).getFileBase64(), getContext());
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                spcl_universalFunctions.saveFileToSDCard(documentAttachmentsArrayList.get(position).getFileName(), documentAttachmentsArrayList.get(position).getFileBase64(), getContext());
            }else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.app_not_work_desired));
            }

        } else {
            spcl_universalFunctions.saveFileToSDCard(documentAttachmentsArrayList.get(position).getFileName(), documentAttachmentsArrayList.get(position).getFileBase64(), getContext());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the fragment becomes visible. spcl_application is assigned in
        // onCreateView, so the null check skips this before the view exists.
        if (isVisibleToUser) {

            System.out.println("=============================== User Visible =====================================");
            if (spcl_application != null && updateQualityInternalObservationModel != null) {

                // Unlike initializeUI, this branch does not test whether the model list is
                // non-empty; an empty model list adds nothing, and the notify calls run anyway.
                if (imageAttachmentsArrayList.size() == 0 &&
                        updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList() != null) {
                    imageAttachmentsArrayList.addAll(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                    sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                    // Both image adapters share imageAttachmentsArrayList, so both are notified,
                    // then the list view height is recomputed for the new row count.
                    sd_best_practices_image_attachments_adapters.notifyDataSetChanged();
                    Update_issue_Attachment_Fragment.setListViewHeightBasedOnChildren(list_View);
                }

                if (documentAttachmentsArrayList.size() == 0 &&
                        updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() != null) {
                    documentAttachmentsArrayList.addAll(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                    // Only the document adapter needs refreshing here, since no other view reads
                    // documentAttachmentsArrayList.
                    sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                }
            }
        }
    }

    // Sets every child's enabled state, while keeping the attachment lists interactive
    private void disableAllControls(boolean enable, ViewGroup parent) {
        // Walks the tree depth-first. Only the enabled flag follows the argument: every child is
        // made non-focusable and non-clickable, and its key listener is cleared either way.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            if (child instanceof ViewGroup) {
                disableAllControls(enable, (ViewGroup) child);
            }
            // The reset sits inside the loop, so it runs after each child and after each recursive
            // call, leaving both attachment views enabled, focusable and clickable. A parent with
            // no children skips it.
            twoWayViewCoveredActivities.setEnabled(true);
            twoWayViewCoveredActivities.setFocusable(true);
            twoWayViewCoveredActivities.setClickable(true);

            recyclerViewAttachments.setEnabled(true);
            recyclerViewAttachments.setFocusable(true);
            recyclerViewAttachments.setClickable(true);
        }
    }

}
