/*
 * Shows a draft quality checklist's attachments as a vertical list built from a JSON string passed
 * in the fragment arguments under "checklistAttachmentList". onCreateView binds the adapter to the
 * shared documentList, empties it, then parseSetData fills it and refreshes the adapter. Tapping
 * an item starts DownloadFileService with that item's URL.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.draft;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.checklist.safety.draft.CheckListAttachementAdapter;
import zenvario.spcl.mobileapp.fragments.checklist.safety.draft.ChecklistAttachmentModel;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.services.DownloadFileService;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DraftChecklistQualityAttachmentFragment extends Fragment implements OnRecylerViewClickable{
    RecyclerView showAllDocumentList;
    CheckListAttachementAdapter adapter;
    /**
     * The adapter holds this same list instance, so any change to it must be followed by an
     * adapter notify call for the screen to update.
     */
    ArrayList<ChecklistAttachmentModel> documentList = new ArrayList<ChecklistAttachmentModel>();

    private SPCL_UniversalFunctions spcl_universalFunctions;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_draft__download__attchement_, container, false);
        showAllDocumentList = (RecyclerView) view.findViewById(R.id.showAllDocumentList);
        adapter = new CheckListAttachementAdapter(getActivity(), this, documentList);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());

        showAllDocumentList.setLayoutManager(llm);
        showAllDocumentList.setAdapter(adapter);

        // onCreateView can run again on the same fragment instance when its view is recreated, so
        // clearing here stops the items from being added a second time.
        documentList.clear();
        Bundle bundle = getArguments();
        if(bundle!=null) {
            if(bundle.containsKey("checklistAttachmentList")) {
                String checklistAttachmentList = bundle.getString("checklistAttachmentList");
                parseSetData(checklistAttachmentList);
            }

        }
        return view;

    }

    /**
     * Expects an array of objects that each hold AttachmentId at the top level and a nested
     * AttachmentDto object with AttachmentFileName, FilePath and AttachmentDescription. A missing
     * key or a non-object element throws JSONException, which ends parsing at that element; the
     * exception is only printed.
     */
    private void parseSetData(String checklistAttachmentList) {
        JSONArray jsonChecklistAttachementArray;

        try {
            jsonChecklistAttachementArray  = new JSONArray(checklistAttachmentList);
            for (int i=0; i<jsonChecklistAttachementArray.length(); i++){
                ChecklistAttachmentModel checklistAttachmentModel = new ChecklistAttachmentModel();
                JSONObject jsonObject = (JSONObject) jsonChecklistAttachementArray.get(i);
                JSONObject attachementDtoObject = jsonObject.getJSONObject("AttachmentDto");
                // The id comes from the outer element, while the other three fields come from the
                // nested AttachmentDto.
                checklistAttachmentModel.setAttachmentId(jsonObject.getInt("AttachmentId"));
                checklistAttachmentModel.setAttachmentFileName(attachementDtoObject.getString("AttachmentFileName"));
                checklistAttachmentModel.setFilePath(attachementDtoObject.getString("FilePath"));
                checklistAttachmentModel.setAttachmentDescription(attachementDtoObject.getString("AttachmentDescription"));
                documentList.add(checklistAttachmentModel);

            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onRecyclerItemClicked(int position, String url, String name) {
        // Only the URL reaches the service, as the "url" extra.
        Intent intent = new Intent(getActivity(), DownloadFileService.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);

        getActivity().startService(intent);
    }
}
