/*
 * Gathers a document's form values and its tier selections, then turns them into JSON request
 * bodies. getRequest builds the create body by turning each selected_* list into an array of keys
 * and wrapping everything under DocumentDetails beside LoggedInUserId. update_DocumentPropeties
 * builds a smaller body with DocumentMasterId and DocumentId and no tier arrays. Both methods read
 * every value from the doc argument rather than from this instance, so callers usually pass the
 * same object, e.g. doc.getRequest(doc). Both methods catch any failure, print it and return
 * whatever part of the outer object was already built.
 */
package zenvario.spcl.mobileapp.model.dms;

import android.text.TextUtils;

import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.util.Constants;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Create_Document implements Serializable {
    /**
     * getRequest never reads the *Ids string fields, and levelId is the only one it sends. Its id
     * arrays come from the selected_* lists instead, so setting verticalIds or PositionIds alone
     * has no effect on the request body.
     */
    private String levelId, levelName, verticalIds, RegionIds, ProjectIds, FunctionIds, PositionIds, Title, ContentInformation, DocumentDateString, MasterKeywordString, CustomKeywordString;
    private String DocumentId, DocumentMasterId;

    /**
     * getRequest calls size() on the vertical, region, project, function and position lists, so
     * these must be set and non-null before it runs. selected_Level is not read by either request
     * builder.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> selected_Level, selected_Vertical, selected_Region, selected_Project, selected_Function, selected_Position;

    public String getDocumentDateString() {
        return DocumentDateString;
    }

    public void setDocumentDateString(String documentDateString) {
        DocumentDateString = documentDateString;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }

    public String getDocumentMasterId() {
        return DocumentMasterId;
    }

    public void setDocumentMasterId(String documentMasterId) {
        DocumentMasterId = documentMasterId;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getSelected_Level() {
        return selected_Level;
    }

    public void setSelected_Level(ArrayList<Deatils_Assigment_Cascading_Model> selected_Level) {
        this.selected_Level = selected_Level;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getSelected_Vertical() {
        return selected_Vertical;
    }

    public void setSelected_Vertical(ArrayList<Deatils_Assigment_Cascading_Model> selected_Vertical) {
        this.selected_Vertical = selected_Vertical;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getSelected_Region() {
        return selected_Region;
    }

    public void setSelected_Region(ArrayList<Deatils_Assigment_Cascading_Model> selected_Region) {
        this.selected_Region = selected_Region;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getSelected_Project() {
        return selected_Project;
    }

    public void setSelected_Project(ArrayList<Deatils_Assigment_Cascading_Model> selected_Project) {
        this.selected_Project = selected_Project;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getSelected_Function() {
        return selected_Function;
    }

    public void setSelected_Function(ArrayList<Deatils_Assigment_Cascading_Model> selected_Function) {
        this.selected_Function = selected_Function;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getSelected_Position() {
        return selected_Position;
    }

    public void setSelected_Position(ArrayList<Deatils_Assigment_Cascading_Model> selected_Position) {
        this.selected_Position = selected_Position;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getVerticalIds() {
        return verticalIds;
    }

    public void setVerticalIds(String verticalIds) {
        this.verticalIds = verticalIds;
    }

    public String getRegionIds() {
        return RegionIds;
    }

    public void setRegionIds(String regionIds) {
        RegionIds = regionIds;
    }

    public String getProjectIds() {
        return ProjectIds;
    }

    public void setProjectIds(String projectIds) {
        ProjectIds = projectIds;
    }

    public String getFunctionIds() {
        return FunctionIds;
    }

    public void setFunctionIds(String functionIds) {
        FunctionIds = functionIds;
    }

    public String getPositionIds() {
        return PositionIds;
    }

    public void setPositionIds(String positionIds) {
        PositionIds = positionIds;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContentInformation() {
        return ContentInformation;
    }

    public void setContentInformation(String contentInformation) {
        ContentInformation = contentInformation;
    }

    public String getMasterKeywordString() {
        return MasterKeywordString;
    }

    public void setMasterKeywordString(String masterKeywordString) {
        MasterKeywordString = masterKeywordString;
    }

    public String getCustomKeywordString() {
        return CustomKeywordString;
    }

    public void setCustomKeywordString(String customKeywordString) {
        CustomKeywordString = customKeywordString;
    }

    /**
     * Builds {"LoggedInUserId": ..., "DocumentDetails": {...}} from doc. If doc has a null
     * selection list, the NullPointerException is caught and the method returns only the outer
     * object, without DocumentDetails.
     */
    public JSONObject getRequest(Create_Document doc) {


        JSONObject jsonObject_passData = new JSONObject();
        JSONObject jsonObject_sub_passData = new JSONObject();


        try {
            // The user id comes from the shared Constants value and not from doc, so it reflects
            // whoever is logged in when this runs.
            jsonObject_passData.put("LoggedInUserId", Constants.USER_ID);

            jsonObject_sub_passData.put("levelId", doc.getLevelId());


            //selected_Vertical
            if (doc.getSelected_Vertical().size() > 0) {

                // verticalIds is written only when at least one vertical is selected. With none
                // selected, the key is left out entirely, unlike the other tiers below, which
                // always send an array.
                JSONArray jsonArray_selected_verticalIds = new JSONArray();
                for (int i = 0; i < doc.getSelected_Vertical().size(); i++) {
                    jsonArray_selected_verticalIds.put(doc.getSelected_Vertical().get(i).getKey());
                }
                jsonObject_sub_passData.put("verticalIds", jsonArray_selected_verticalIds);
            }
            // Each selected item contributes its getKey() value in list order. For example, two
            // regions with keys 3 and 7 give "RegionIds":[3,7].
            if (doc.getSelected_Region().size() > 0) {
                JSONArray jsonArray_selected_RegionIds = new JSONArray();
                for (int i = 0; i < doc.getSelected_Region().size(); i++) {
                    jsonArray_selected_RegionIds.put(doc.getSelected_Region().get(i).getKey());
                }
                jsonObject_sub_passData.put("RegionIds", jsonArray_selected_RegionIds);
            } else {
                // With no region selected, an empty array is sent, so the key is always present,
                // as "RegionIds":[].
                JSONArray jsonArray_selected_project = new JSONArray();
                jsonObject_sub_passData.put("RegionIds", jsonArray_selected_project);


            }

            if (doc.getSelected_Project().size() > 0) {


                JSONArray jsonArray_selected_ProjectIds = new JSONArray();
                for (int i = 0; i < doc.getSelected_Project().size(); i++) {
                    jsonArray_selected_ProjectIds.put(doc.getSelected_Project().get(i).getKey());
                }
                jsonObject_sub_passData.put("ProjectIds", jsonArray_selected_ProjectIds);
            } else {
                JSONArray jsonArray_selected_ProjectIds = new JSONArray();
                jsonObject_sub_passData.put("ProjectIds", jsonArray_selected_ProjectIds);

            }
            if (doc.getSelected_Function().size() > 0) {

                JSONArray jsonArray_selected_FunctionIds = new JSONArray();
                for (int i = 0; i < doc.getSelected_Function().size(); i++) {
                    jsonArray_selected_FunctionIds.put(doc.getSelected_Function().get(i).getKey());
                }
                jsonObject_sub_passData.put("FunctionIds", jsonArray_selected_FunctionIds);
            } else {
                JSONArray jsonArray_selected_FunctionIds = new JSONArray();
                jsonObject_sub_passData.put("FunctionIds", jsonArray_selected_FunctionIds);

            }
            if (doc.getSelected_Position().size() > 0) {

                JSONArray jsonArray_selected_PositionIds = new JSONArray();
                for (int i = 0; i < doc.getSelected_Position().size(); i++) {
                    jsonArray_selected_PositionIds.put(doc.getSelected_Position().get(i).getKey());
                }
                jsonObject_sub_passData.put("PositionIds", jsonArray_selected_PositionIds);


            } else {
                JSONArray jsonArray_selected_PositionIds = new JSONArray();
                jsonObject_sub_passData.put("PositionIds", jsonArray_selected_PositionIds);


            }


            jsonObject_sub_passData.put("Title", doc.getTitle());

            // TextUtils.isEmpty is true for both null and "". Putting a plain null into org.json
            // removes the key, so JSONObject.NULL is used here to keep the key and send an
            // explicit JSON null.
            if (TextUtils.isEmpty(doc.getContentInformation())) {
                jsonObject_sub_passData.put("ContentInformation", JSONObject.NULL);
            } else {
                jsonObject_sub_passData.put("ContentInformation", doc.getContentInformation());

            }

            if (TextUtils.isEmpty(doc.getDocumentDateString())) {
                jsonObject_sub_passData.put("DocumentDateString", JSONObject.NULL);
            } else {
                jsonObject_sub_passData.put("DocumentDateString", doc.getDocumentDateString());

            }
            // These are put as is. A null value here makes org.json drop the key, so the keywords
            // and Title are absent from the body rather than null, while "" is sent as an empty
            // string.
            jsonObject_sub_passData.put("MasterKeywordString", doc.getMasterKeywordString());
            jsonObject_sub_passData.put("CustomKeywordString", doc.getCustomKeywordString());

            // The nested object is attached last, so any exception thrown while filling it leaves
            // DocumentDetails out of the result.
            jsonObject_passData.put("DocumentDetails", jsonObject_sub_passData);

        } catch (Exception e) {
            // Errors are only printed. The caller still gets a JSONObject and cannot tell from the
            // return value that building failed.
            e.printStackTrace();
        }
        return jsonObject_passData;
    }

    /**
     * Builds the body for changing an existing document's properties. DocumentMasterId sits at the
     * top level beside LoggedInUserId, while DocumentId and the editable text fields go inside
     * DocumentDetails. No tier selections are read, so the selected_* lists may be null here.
     */
    public JSONObject update_DocumentPropeties(Create_Document doc) {


        JSONObject jsonObject_update_DocumentPropeties = new JSONObject();
        JSONObject jsonObject_sub_passData = new JSONObject();


        try {
            jsonObject_update_DocumentPropeties.put("LoggedInUserId", Constants.USER_ID);
            jsonObject_update_DocumentPropeties.put("DocumentMasterId", doc.getDocumentMasterId());

            jsonObject_sub_passData.put("DocumentId", doc.getDocumentId());
            jsonObject_sub_passData.put("MasterKeywordString", doc.getMasterKeywordString());
            jsonObject_sub_passData.put("CustomKeywordString", doc.getCustomKeywordString());
            jsonObject_sub_passData.put("Title", doc.getTitle());
            // Unlike getRequest, there is no TextUtils.isEmpty check here. A null
            // ContentInformation or DocumentDateString drops the key, and "" is sent as an empty
            // string rather than JSON null.
            jsonObject_sub_passData.put("ContentInformation", doc.getContentInformation());
            jsonObject_sub_passData.put("DocumentDateString", doc.getDocumentDateString());

            jsonObject_update_DocumentPropeties.put("DocumentDetails", jsonObject_sub_passData);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject_update_DocumentPropeties;
    }
}
