/*
 * Shows the attachments passed as a JSON string under "checklistAttachmentList" in a vertical
 * RecyclerView. Tapping a row starts DownloadFileService with that row's file URL. The adapter is
 * built around documentList itself, so filling that list and calling notifyDataSetChanged is how
 * rows appear.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.draft;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.services.DownloadFileService;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Draft_Download_Attchement_Fragment extends Fragment implements OnRecylerViewClickable {

    RecyclerView showAllDocumentList;
    CheckListAttachementAdapter adapter;
    ArrayList<ChecklistAttachmentModel> documentList = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        View view = inflater.inflate(R.layout.fragment_draft__download__attchement_, container, false);
        showAllDocumentList = (RecyclerView) view.findViewById(R.id.showAllDocumentList);

        // The adapter is given this fragment as its click listener, and clicks come back through
        // onRecyclerItemClicked.
        adapter = new CheckListAttachementAdapter(getActivity(), this,documentList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        showAllDocumentList.setLayoutManager(linearLayoutManager);
        showAllDocumentList.setAdapter(adapter);

        // documentList is a field that outlives the view, so it is cleared before parsing to avoid
        // duplicate rows when the view is recreated.
        documentList.clear();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("checklistAttachmentList")) {
                parseSetData(bundle.getString("checklistAttachmentList"));
            }
        }

        return view;
    }

    /**
     * Every element must hold "AttachmentId" and an "AttachmentDto" object with name, path and
     * description. A missing key throws JSONException and stops the loop: rows parsed so far stay
     * in the list, but notifyDataSetChanged is skipped.
     */
    private void parseSetData(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            for(int i=0; i<jsonArray.length();i++){
                ChecklistAttachmentModel checklistAttachmentModel = new ChecklistAttachmentModel();
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                JSONObject attachmentDto = jsonObject.getJSONObject("AttachmentDto");

                checklistAttachmentModel.setAttachmentId(jsonObject.getInt("AttachmentId"));
                checklistAttachmentModel.setAttachmentFileName(attachmentDto.getString("AttachmentFileName"));
                checklistAttachmentModel.setFilePath(attachmentDto.getString("FilePath"));
                checklistAttachmentModel.setAttachmentDescription(attachmentDto.getString("AttachmentDescription"));
                documentList.add(checklistAttachmentModel);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String FileUrl, String fileName) {

        // Only the file URL goes to the service, under the "url" key; the position and file name
        // are not passed on.
        Intent intent = new Intent(getActivity(), DownloadFileService.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", FileUrl);
        intent.putExtras(bundle);
        getActivity().startService(intent);
    }
}
