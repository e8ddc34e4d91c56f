/*
 * Shows the documents and images attached to the observation being edited, reading them from the
 * update model held by the application object. Documents go into a RecyclerView, and images go
 * into both a TwoWayView and a ListView, whose two adapters share one image list. The lists are
 * filled only while empty, once when the view is built and again whenever the page becomes
 * visible, so the two paths never add the same entries twice. The fragment registers with the
 * shared model as an observer in onCreateView and unregisters in onDestroyView. Tapping a document
 * row saves that file's base64 content to storage.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Document_Attachments_Adapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Image_Attachments_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.action.issue.update.Update_issue_Attachment_Fragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.lucasr.twowayview.TwoWayView;

public class Update_Quality_Internal_Observation_AttachmentsFragment extends Fragment implements OnRecylerViewClickable,Observer {
    InputMethodManager inputManager;
    private Context context = getActivity();
    private RecyclerView recyclerViewAttachments;
    private TwoWayView twoWayViewCoveredActivities;
    /**
     * Local copies that the adapters display; addAll copies the model's entries into these lists,
     * so adding to them never changes the model's own lists.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();

    private RecyclerView.LayoutManager mLayoutManager;

    private SD_Best_Practices_Document_Attachments_Adapter sd_best_practices_document_attachments_adapter;
    private SD_Best_Practices_Image_Attachments_Adapter sd_best_practices_image_attachments_adapter;
    /**
     * ListView adapter built over the same imageAttachmentsArrayList instance as the TwoWayView
     * adapter, so one addAll feeds both views and both must be notified.
     */
    private Quality_Image_Adaptor sd_best_practices_image_attachments_adapters;

    private View view;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private RelativeLayout rlCardMain;

    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;

    private ListView list_View;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_quality_internal_observation_attachments,
                container, false);

        spcl_application = (SPCL_Application) getActivity().getApplication();

        updateQualityInternalObservationModel =
                spcl_application.getQualityUpdateInternalObservationModel();

        // Registration has to be matched by deleteObserver in onDestroyView, or the
        // application-wide model keeps a reference to this fragment after its view is gone.
        updateQualityInternalObservationModel.addObserver(this);

        initializeUI();

        // A "Closed" status, matched ignoring case, disables the card's children. In both branches
        // children are left non-clickable and non-focusable; only the enabled flag differs.
        if(updateQualityInternalObservationModel.getObservationStatusName().
                equalsIgnoreCase("Closed")) {
            disableAllControls(false,rlCardMain);
        }else{
            disableAllControls(true,rlCardMain);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        updateQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI(){

        // Looked up first because onCreateView passes rlCardMain to disableAllControls right after
        // this method returns.
        rlCardMain = view.findViewById(R.id.rl_CardMain);

        mLayoutManager = new LinearLayoutManager(getActivity());

        inputManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        //RecyclerView Document Attachments
       recyclerViewAttachments  =
                view.findViewById (R.id.recyclerView_Observations_Attachements);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        sd_best_practices_document_attachments_adapter = new
                SD_Best_Practices_Document_Attachments_Adapter(
                getActivity(),
                documentAttachmentsArrayList,
                this);
        recyclerViewAttachments.setAdapter(sd_best_practices_document_attachments_adapter);

        //TwoWayView Image Attachments
        twoWayViewCoveredActivities = (TwoWayView)
                view.findViewById (R.id.twowayView_Images_List);

        sd_best_practices_image_attachments_adapter = new
                SD_Best_Practices_Image_Attachments_Adapter(
                getActivity(),
                imageAttachmentsArrayList);
        twoWayViewCoveredActivities.setAdapter(sd_best_practices_image_attachments_adapter);

        System.out.println("=============================== On Create ============================");
        // Each list is filled only while it is empty. For example, if the model holds 3 images,
        // this fills the list with 3, and a later call from setUserVisibleHint sees size 3 and
        // adds nothing.
        if(updateQualityInternalObservationModel!= null) {
            if (imageAttachmentsArrayList.size() == 0 &&
                    updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList()!= null){
                imageAttachmentsArrayList.addAll(
                        updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
            }
            if ( documentAttachmentsArrayList.size() == 0 &&
                    updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() !=null){
                documentAttachmentsArrayList.addAll(
                        updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
            }
        }

        list_View = view.findViewById(R.id.list_View);
        // Created after the image list may already have been filled above, so this adapter starts
        // with those rows and needs no notify here.
        sd_best_practices_image_attachments_adapters = new
                Quality_Image_Adaptor(
                getActivity(),
                imageAttachmentsArrayList);
        list_View.setAdapter(sd_best_practices_image_attachments_adapters);

        // Runs after the ListView has its adapter and rows, so the height is worked out from the
        // current image count.
        Update_issue_Attachment_Fragment.setListViewHeightBasedOnChildren(list_View);

    }

    @Override
    public void onRecyclerItemClicked(int position, String from, String Action) {

        Log.d("msg==","onRecyclerItemClicked==");
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1
                && Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            spcl_universalFunctions.saveFileToSDCard(
                    documentAttachmentsArrayList.get(position).getFileName(),
                    documentAttachmentsArrayList.get(position).getFileBase64(),
                    getContext());
        } else if(spcl_universalFunctions.checkAndRequestPermissionsForGallery(getActivity())) {
            spcl_universalFunctions.saveFileToSDCard(
                    documentAttachmentsArrayList.get(position).getFileName(),
                    documentAttachmentsArrayList.get(position).getFileBase64(),
                    getContext());
        }else {
            // When that check returns false, devices on API 30 (Android 11) or newer still save
            // the file; older ones only get a toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                spcl_universalFunctions.saveFileToSDCard(
                        documentAttachmentsArrayList.get(position).getFileName(),
                        documentAttachmentsArrayList.get(position).getFileBase64(),
                        getContext());
            } else {
                new GlobalToast().showToastMessage(getActivity(),
                        getResources().getString(R.string.app_not_work_desired));
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser){
            System.out.println("=============================== User Visible =====================================");
            // spcl_application is assigned only in onCreateView, so this guard skips the work when
            // the visibility hint arrives before the view and adapters exist.
            if (spcl_application != null && updateQualityInternalObservationModel!= null) {
                if (imageAttachmentsArrayList.size() == 0 &&
                        updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList()!= null){
                    imageAttachmentsArrayList.addAll(
                            updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                    sd_best_practices_image_attachments_adapter.notifyDataSetChanged();
                    // Both image adapters are notified because they wrap the same list; the
                    // ListView height is then recomputed for the added rows.
                    sd_best_practices_image_attachments_adapters.notifyDataSetChanged();
                    Update_issue_Attachment_Fragment.setListViewHeightBasedOnChildren(list_View);
                }
                if ( documentAttachmentsArrayList.size() == 0 &&
                        updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList() !=null){
                    documentAttachmentsArrayList.addAll(
                            updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                    sd_best_practices_document_attachments_adapter.notifyDataSetChanged();
                }
            }
        }

    }
    /**
     * Walks the view tree recursively. Each child gets its enabled state from the flag, while
     * focus, clickability and key listeners are always removed.
     */
    private void disableAllControls(boolean enable, ViewGroup ll) {

        for (int i = 0; i < ll.getChildCount(); i++) {
            View child = ll.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            if (child instanceof ViewGroup) {
                disableAllControls(enable, (ViewGroup) child);
            }

            // Runs inside the loop after every child, so the two attachment lists end up enabled,
            // focusable and clickable whatever the flag, even though the walk may have reached
            // them as children.
            twoWayViewCoveredActivities.setEnabled(true);
            twoWayViewCoveredActivities.setFocusable(true);
            twoWayViewCoveredActivities.setClickable(true);

            recyclerViewAttachments.setEnabled(true);
            recyclerViewAttachments.setFocusable(true);
            recyclerViewAttachments.setClickable(true);
        }

    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
