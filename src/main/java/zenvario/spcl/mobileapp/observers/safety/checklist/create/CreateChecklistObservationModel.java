/*
 * Holds the state of a checklist being filled in on the create screen and turns it into the
 * request sent to the server. Each setter stores its value and calls notifChangeInDataModel, which
 * marks this Observable as changed and notifies registered observers; the two attachment-list
 * setters are the exceptions. Questions are stored in stringArrayList as JSON text, one object per
 * question, and checkForOptions, getData and checkForPageNumber each reparse those strings and
 * keep one response per type for types 13 to 16. generateJSONRequest reads the stored fields and
 * lists into one JSONObject with nested checklist, additional-information, additional-response,
 * member, question and session parts. The question, additional-question and member lists must be
 * set before a request is built, because only the additional-information list is checked for null
 * there.
 */
package zenvario.spcl.mobileapp.observers.safety.checklist.create;

import android.content.Context;

import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.AdditionalDTOModel;
import zenvario.spcl.mobileapp.model.SD_Checklist_Additional_Question_Model;
import zenvario.spcl.mobileapp.model.SD_Checklist_Question_Model;
import zenvario.spcl.mobileapp.model.SampleModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observable class for the Create Check List screen.
 */

public class CreateChecklistObservationModel extends Observable {
    /**
     * Created again on each call to checkForOptions(Context) from the context passed in; that
     * method uses it only to show and hide the loader.
     */
    SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Held and reported to observers only; generateJSONRequest does not write it into the request.
     */
    private boolean isAdditionalDtoPageShown;
    /**
     * Sent in the request under the IS_FROM_MOBILE key, together with the other mobile flags.
     */
    private boolean isFromMobile;
    /**
     * Like isAdditionalDtoPageShown, this is held for observers and callers but is not part of the
     * request built below.
     */
    private String mappingGUID;
    /**
     * Written into the SessionData object of the request, under the same user-id key that the
     * member entries use.
     */
    private String userID;
    /**
     * Attachment lists are neither serialised by generateJSONRequest nor announced to observers
     * when they are replaced.
     */
    ArrayList<SD_Best_Practices_Image_Attachments_Model> list_Image_Attach;
    ArrayList<SD_Best_Practices_Document_Attachments_Model> list_Doc_Attach;

    public String getMappingGUID() {
        return mappingGUID;
    }

    /**
     * Assigns and then notifies observers. The notification happens on every call, even when the
     * new value equals the old one, because notifChangeInDataModel does not compare values.
     */
    public void setMappingGUID(String mappingGUID) {

        this.mappingGUID = mappingGUID;
        notifChangeInDataModel();
    }

    public String getUserID() {
        return userID;
    }

    /**
     * The stored id is sent later as the session user, not as a checklist field.
     */
    public void setUserID(String userID) {

        this.userID = userID;
        notifChangeInDataModel();
    }

    public ArrayList<SD_Best_Practices_Image_Attachments_Model> getList_Image_Attach() {
        return list_Image_Attach;
    }

    /**
     * Stores the caller's list object itself rather than a copy. Unlike the other setters, it does
     * not call notifChangeInDataModel, so observers are not told about the new list.
     */
    public void setList_Image_Attach(ArrayList<SD_Best_Practices_Image_Attachments_Model> list_Image_Attach) {
        this.list_Image_Attach = list_Image_Attach;
    }

    public ArrayList<SD_Best_Practices_Document_Attachments_Model> getList_Doc_Attach() {
        return list_Doc_Attach;
    }

    /**
     * Same as the image list: the caller's list is kept by reference and no observer notification
     * is sent.
     */
    public void setList_Doc_Attach(ArrayList<SD_Best_Practices_Document_Attachments_Model> list_Doc_Attach) {
        this.list_Doc_Attach = list_Doc_Attach;
    }

    public boolean isAdditionalDtoPageShown() {
        return isAdditionalDtoPageShown;
    }

    /**
     * Notifies observers even though the flag is never read by the request or validation methods
     * in this class.
     */
    public void setAdditionalDtoPageShown(boolean additionalDtoPageShown) {
        this.isAdditionalDtoPageShown = additionalDtoPageShown;
        notifChangeInDataModel();
    }

    public boolean isFromMobile() {
        return isFromMobile;
    }

    public void setFromMobile(boolean fromMobile) {
        this.isFromMobile = fromMobile;
        notifChangeInDataModel();
    }

    /**
     * Sent as-is under the WP_HAS_ATTACHMENTS key. It is set independently and is not derived from
     * the attachment lists.
     */
    private boolean hasAttachments;

    public boolean isHasAttachments() {
        return hasAttachments;
    }

    public void setHasAttachments(boolean hasAttachments) {
        this.hasAttachments = hasAttachments;
        notifChangeInDataModel();
    }

    /**
     * Copied into the request under WP_IS_SYNC_FROM_MOBILE.
     */
    private boolean isSyncSuccessfullyFromMobile;

    public boolean isSyncSuccessfullyFromMobile() {
        return isSyncSuccessfullyFromMobile;
    }

    public void setSyncSuccessfullyFromMobile(boolean syncSuccessfullyFromMobile) {
        this.isSyncSuccessfullyFromMobile = syncSuccessfullyFromMobile;
        notifChangeInDataModel();
    }

    /**
     * Sent under MOBILE_GUID. A null value leaves the key out, because JSONObject.put with a null
     * value removes the mapping instead of storing it.
     */
    private String mobileGUID;

    public String getMobileGUID() {
        return mobileGUID;
    }

    public void setMobileGUID(String mobileGUID) {
        this.mobileGUID = mobileGUID;
        notifChangeInDataModel();
    }

    /**
     * Sent under MOBILE_DEVICE_NUMBER; a null value is omitted for the same reason as the GUID.
     */
    private String mobileDeviceNumber;

    public String getMobileDeviceNumber() {
        return mobileDeviceNumber;
    }

    public void setMobileDeviceNumber(String mobileDeviceNumber) {
        this.mobileDeviceNumber = mobileDeviceNumber;
        notifChangeInDataModel();
    }


    /**
     * Added-from-mobile and updated-from-mobile are two independent booleans, each sent under its
     * own key.
     */
    private boolean isAddedFromMobile;

    public boolean isAddedFromMobile() {
        return isAddedFromMobile;
    }

    public void setAddedFromMobile(boolean addedFromMobile) {
        this.isAddedFromMobile = addedFromMobile;
        notifChangeInDataModel();
    }

    private boolean isUpdatedFromMobile;

    public boolean isUpdatedFromMobile() {
        return isUpdatedFromMobile;
    }

    public void setUpdatedFromMobile(boolean updatedFromMobile) {
        this.isUpdatedFromMobile = updatedFromMobile;
        notifChangeInDataModel();
    }

    /**
     * The request does not carry this flag directly. It is inverted into IsSubmitted, so draft
     * true sends IsSubmitted false and draft false sends true.
     */
    private boolean isSaveAsDraft;

    public boolean isSaveAsDraft() {
        return isSaveAsDraft;
    }

    public void setSaveAsDraft(boolean saveAsDraft) {
        this.isSaveAsDraft = saveAsDraft;
        notifChangeInDataModel();
    }

    /**
     * Held for observers only; the request built here does not include it.
     */
    private int primaryKey;

    public int getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
        notifChangeInDataModel();
    }

    /**
     * Sent under the work-permit delay description key from Constants.
     */
    private String reasonOfDelay;

    public String getReasonOfDelay() {
        return reasonOfDelay;
    }

    public void setReasonOfDelay(String reasonOfDelay) {
        this.reasonOfDelay = reasonOfDelay;
        notifChangeInDataModel();
    }


    /**
     * Sent as CaptureDateString. The separate checklistDate field goes out as
     * SystemCaptureDateString, so the two dates reach the server under different names.
     */
    private String checklistManualDate;

    public String getChecklistManualDate() {
        return checklistManualDate;
    }

    public void setChecklistManualDate(String checklistManualDate) {
        this.checklistManualDate = checklistManualDate;
        notifChangeInDataModel();
    }

    /**
     * One JSON object per question, as text. Each object needs CheckListQuestionID, Question and a
     * QuestionResponses array whose items carry ResponseTypeID as numeric text and ResponseValue;
     * QuestionRemark and groupName are optional. A null list makes the scanning methods and
     * generateJSONRequest throw NullPointerException.
     */
    private ArrayList<String> stringArrayList;

    public ArrayList<String> getStringArrayList() {
        return stringArrayList;
    }

    public void setStringArrayList(ArrayList<String> stringArrayList) {
        this.stringArrayList = stringArrayList;
        notifChangeInDataModel();
    }


    /**
     * Each entry becomes one item of CheckListAdditionalInformationList. If the list is null, that
     * key is left out of the request and checkForMaterialMandatory passes.
     */
    private ArrayList<AdditionalDTOModel> additionalDTOModelArrayList;

    public ArrayList<AdditionalDTOModel> getAdditionalDTOModelArrayList() {
        return additionalDTOModelArrayList;
    }

    public void setAdditionalDTOModelArrayList(ArrayList<AdditionalDTOModel> additionalDTOModelArrayList) {
        this.additionalDTOModelArrayList = additionalDTOModelArrayList;
        notifChangeInDataModel();
    }

    /**
     * Type id and name are sent separately; the request keeps both, so callers should set them as
     * a pair.
     */
    private String checklistTypeID;

    public String getChecklistTypeID() {
        return checklistTypeID;
    }

    public void setChecklistTypeID(String checklistTypeID) {
        this.checklistTypeID = checklistTypeID;
        notifChangeInDataModel();
    }

    private String checklistTypeName;

    public String getChecklistTypeName() {
        return checklistTypeName;
    }

    public void setChecklistTypeName(String checklistTypeName) {
        this.checklistTypeName = checklistTypeName;
        notifChangeInDataModel();
    }

    /**
     * Sent under the search-checklist id key from Constants rather than under a checklist-specific
     * key name.
     */
    private String checklistID;

    public String getChecklistID() {
        return checklistID;
    }

    public void setChecklistID(String checklistID) {
        this.checklistID = checklistID;
        notifChangeInDataModel();
    }

    private String checklistName;

    public String getChecklistName() {
        return checklistName;
    }

    public void setChecklistName(String checklistName) {
        this.checklistName = checklistName;
        notifChangeInDataModel();
    }


    /**
     * Sent under the CHECKLIST_FREQUENCY_NAME key.
     */
    private String checklistFrequncy;

    public String getChecklistFrequncy() {
        return checklistFrequncy;
    }

    public void setChecklistFrequncy(String checklistFrequncy) {
        this.checklistFrequncy = checklistFrequncy;
        notifChangeInDataModel();
    }

    private String checklistDate;

    public String getChecklistDate() {
        return checklistDate;
    }

    public void setChecklistDate(String checklistDate) {
        this.checklistDate = checklistDate;
        notifChangeInDataModel();
    }

    /**
     * Region, project and location each keep an id and a name, and both go into the request under
     * the keys from Constants.
     */
    private String checklistRegionID;

    public String getChecklistRegionID() {
        return checklistRegionID;
    }

    public void setChecklistRegionID(String checklistRegionID) {
        this.checklistRegionID = checklistRegionID;
        notifChangeInDataModel();
    }

    private String checklistRegionName;

    public String getChecklistRegionName() {
        return checklistRegionName;
    }

    public void setChecklistRegionName(String checklistRegionName) {
        this.checklistRegionName = checklistRegionName;
        notifChangeInDataModel();
    }

    private String checklistProjectID;

    public String getChecklistProjectID() {
        return checklistProjectID;
    }

    public void setChecklistProjectID(String checklistProjectID) {
        this.checklistProjectID = checklistProjectID;
        notifChangeInDataModel();
    }

    private String checklistProjectName;

    public String getChecklistProjectName() {
        return checklistProjectName;
    }

    public void setChecklistProjectName(String checklistProjectName) {
        this.checklistProjectName = checklistProjectName;
        notifChangeInDataModel();
    }

    private String checklistLocationID;

    public String getChecklistLocationID() {
        return checklistLocationID;
    }

    public void setChecklistLocationID(String checklistLocationID) {
        this.checklistLocationID = checklistLocationID;
        notifChangeInDataModel();
    }

    private String checklistLocationName;

    public String getChecklistLocationName() {
        return checklistLocationName;
    }

    public void setChecklistLocationName(String checklistLocationName) {
        this.checklistLocationName = checklistLocationName;
        notifChangeInDataModel();
    }

    /**
     * Supplier id and name are held for observers but are not written by generateJSONRequest.
     */
    private String checklistSupplierID;

    public String getChecklistSupplierID() {
        return checklistSupplierID;
    }

    public void setChecklistSupplierID(String checklistSupplierID) {
        this.checklistSupplierID = checklistSupplierID;
        notifChangeInDataModel();
    }

    private String checklistSupplierName;

    public String getChecklistSupplierName() {
        return checklistSupplierName;
    }

    public void setChecklistSupplierName(String checklistSupplierName) {
        this.checklistSupplierName = checklistSupplierName;
        notifChangeInDataModel();
    }

    /**
     * Set and notified like the other fields, but generateJSONRequest takes the question answers
     * from stringArrayList, not from this list.
     */
    private ArrayList<SD_Checklist_Question_Model> sd_checklist_question_modelArrayList;

    public ArrayList<SD_Checklist_Question_Model> getSd_checklist_question_modelArrayList() {
        return sd_checklist_question_modelArrayList;
    }

    public void setSd_checklist_question_modelArrayList(ArrayList<SD_Checklist_Question_Model> sd_checklist_question_modelArrayList) {
        this.sd_checklist_question_modelArrayList = sd_checklist_question_modelArrayList;
        notifChangeInDataModel();
    }

    /**
     * Must be non-null before generateJSONRequest runs, because its size is read without a null
     * check.
     */
    private ArrayList<SD_Checklist_Additional_Question_Model> sd_checklist_additional_question_modelArrayList;

    public ArrayList<SD_Checklist_Additional_Question_Model> getSd_checklist_additional_question_modelArrayList() {
        return sd_checklist_additional_question_modelArrayList;
    }

    public void setSd_checklist_additional_question_modelArrayList(ArrayList<SD_Checklist_Additional_Question_Model> sd_checklist_additional_question_modelArrayList) {
        this.sd_checklist_additional_question_modelArrayList = sd_checklist_additional_question_modelArrayList;
        notifChangeInDataModel();
    }

    /**
     * Each entry becomes one item of InchargeUserIds with its id and name. Like the
     * additional-question list, it must be non-null when the request is built.
     */
    private ArrayList<ActionByDetail> sd_checklist_member_name_modelArrayList;

    public ArrayList<ActionByDetail> getSd_checklist_member_name_modelArrayList() {
        return sd_checklist_member_name_modelArrayList;
    }

    public void setSd_checklist_member_name_modelArrayList(ArrayList<ActionByDetail> sd_checklist_member_name_modelArrayList) {
        this.sd_checklist_member_name_modelArrayList = sd_checklist_member_name_modelArrayList;
        notifChangeInDataModel();
    }

    /**
     * This field and the quantity and date-range fields below are held for observers only;
     * generateJSONRequest sends none of them.
     */
    private String checklistChallanNo;

    public String getChecklistChallanNo() {
        return checklistChallanNo;
    }

    public void setChecklistChallanNo(String checklistChallanNo) {
        this.checklistChallanNo = checklistChallanNo;
        notifChangeInDataModel();
    }

    private String checklistQuantityOnChallan;

    public String getChecklistQuantityOnChallan() {
        return checklistQuantityOnChallan;
    }

    public void setChecklistQuantityOnChallan(String checklistQuantityOnChallan) {
        this.checklistQuantityOnChallan = checklistQuantityOnChallan;
        notifChangeInDataModel();
    }

    private String checklistFromDate;

    public String getChecklistFromDate() {
        return checklistFromDate;
    }

    public void setChecklistFromDate(String checklistFromDate) {
        this.checklistFromDate = checklistFromDate;
        notifChangeInDataModel();
    }

    private String checklistToDate;

    public String getChecklistToDate() {
        return checklistToDate;
    }

    public void setChecklistToDate(String checklistToDate) {
        this.checklistToDate = checklistToDate;
        notifChangeInDataModel();
    }

    /**
     * Observable.notifyObservers calls observers only when hasChanged is true and then clears the
     * flag. Without setChanged first, the call would reach no observer. Observers receive a null
     * argument and must read the fields they need through the getters.
     */
    public void notifChangeInDataModel() {
        setChanged();
        notifyObservers();
    }


    /**
     * Returns null if any JSONException is raised, for example when a question string is not valid
     * JSON. A null required list causes a NullPointerException, which this method does not catch
     * and which therefore reaches the caller.
     */
    public JSONObject generateJSONRequest() {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            // CheckListResponse JSON
            JSONObject Checklist_Response_json = new JSONObject();

            // Keys come from Constants; several are shared with other screens, such as the
            // incident region keys and the customer-complaint project key.
            Checklist_Response_json.put(Constants.CHECKLIST_TYPE_ID, getChecklistTypeID());

            Checklist_Response_json.put(Constants.CHECKLIST_TYPE_NAME, getChecklistTypeName());

            Checklist_Response_json.put(Constants.CHECKLIST_NAME_KEY, getChecklistName());

            Checklist_Response_json.put(Constants.CHECKLIST_FREQUENCY_NAME, getChecklistFrequncy());

            Checklist_Response_json.put(Constants.KEY_SEARCH_CHECKLIST_ID, getChecklistID());

            Checklist_Response_json.put(Constants.KEY_CREATE_INCIDENT_REGION_ID, getChecklistRegionID());

            Checklist_Response_json.put(Constants.KEY_INCIDENT_REGION_NAME, getChecklistRegionName());

            Checklist_Response_json.put(Constants.PROJECT_NAME_KEY, getChecklistProjectName());

            Checklist_Response_json.put(Constants.KEY_CUSTOMER_COMPLAINT_PROJECT_ID, getChecklistProjectID());

            Checklist_Response_json.put(Constants.LOCATION_NAME_KEY, getChecklistLocationName());

            Checklist_Response_json.put(Constants.KEY_PROJECT_LOCATION_ID, getChecklistLocationID());

            // The two date keys are written as literal strings rather than Constants entries.
            Checklist_Response_json.put("CaptureDateString", getChecklistManualDate());

            Checklist_Response_json.put("SystemCaptureDateString", getChecklistDate());

            Checklist_Response_json.put(Constants.KEY_WORK_PERMIT_DELAY_DESCRIPTION, getReasonOfDelay());

            // Example: when isSaveAsDraft is true, the else branch is skipped and IsSubmitted is
            // false, so the server receives the record as not submitted.
            if (isSaveAsDraft == true) {
                Checklist_Response_json.put("IsSubmitted", false);
            } else {
                Checklist_Response_json.put("IsSubmitted", true);
            }
            // The boolean flags are read from the fields directly, not through their getters.
            // Their behaviour is the same because the getters only return the fields.
            Checklist_Response_json.put(Constants.WP_HAS_ATTACHMENTS, hasAttachments);

            Checklist_Response_json.put(Constants.WP_IS_SYNC_FROM_MOBILE, isSyncSuccessfullyFromMobile);

            Checklist_Response_json.put(Constants.MOBILE_GUID, mobileGUID);

            Checklist_Response_json.put(Constants.MOBILE_DEVICE_NUMBER, mobileDeviceNumber);

            Checklist_Response_json.put(Constants.IS_ADDED_FROM_MOBILE, isAddedFromMobile);

            Checklist_Response_json.put(Constants.IS_UPDATED_FROM_MOBILE, isUpdatedFromMobile);

            Checklist_Response_json.put(Constants.IS_FROM_MOBILE, isFromMobile);

            // The checklist object is attached before the lists, but JSONObject keys have no
            // order, so only the key names matter to the receiver.
            jsonObject.put("CheckListResponse", Checklist_Response_json);
            //CheckListAdditionalInformation JSON
            if (getAdditionalDTOModelArrayList() != null) {
                // Built only when the list is non-null. An empty list still produces an empty
                // array under CheckListAdditionalInformationList.
                JSONArray jsonArray_addition_information = new JSONArray();
                for (int i = 0; i < getAdditionalDTOModelArrayList().size(); i++) {
                    JSONObject json_addtion_information = new JSONObject();
                    // Each item carries the field id, its entered value, and the field type as
                    // both id and name. The type name also drives checkForMaterialMandatory.
                    json_addtion_information.put("CheckListAdditionalInformationFieldId", getAdditionalDTOModelArrayList().get(i).getCheckListAdditionalInformationFieldId());

                    json_addtion_information.put("FieldValue", getAdditionalDTOModelArrayList().get(i).getFieldValue());

                    json_addtion_information.put("FieldTypeId", getAdditionalDTOModelArrayList().get(i).getFieldTypeID());

                    json_addtion_information.put("FieldName", getAdditionalDTOModelArrayList().get(i).getFieldName());

                    json_addtion_information.put("FieldType", getAdditionalDTOModelArrayList().get(i).getFieldTypeName());

                    jsonArray_addition_information.put(json_addtion_information);
                }
                jsonObject.put("CheckListAdditionalInformationList", jsonArray_addition_information);
            }


            // CheckListAdditionalResponseList
            {
                JSONArray jsonArray_Additional_Respons = new JSONArray();
                // The braces only limit the scope of the array variable. An empty list yields an
                // empty CheckListAdditionalResponseList rather than leaving the key out.
                for (int i = 0; i < getSd_checklist_additional_question_modelArrayList().size(); i++) {
                    JSONObject json_Additional_Respons = new JSONObject();
                    json_Additional_Respons.put("Question", getSd_checklist_additional_question_modelArrayList().get(i).getChecklistAdditionalQuestionName());

                    // The answer text goes under the attendee remark key from Constants, next to
                    // the literal Question key.
                    json_Additional_Respons.put(Constants.KEY_HST_ATTENDEE_REMARK, getSd_checklist_additional_question_modelArrayList().get(i).getChecklistAdditionalQuestionResponse());

                    jsonArray_Additional_Respons.put(json_Additional_Respons);
                }
                jsonObject.put("CheckListAdditionalResponseList", jsonArray_Additional_Respons);
            }

            // InchargeUser Name
            {
                JSONArray jsonArray_Member_name = new JSONArray();
                // Each member entry uses the same user-id key as SessionData, paired with
                // UserNameDesignation taken from the action-by name.
                for (int i = 0; i < getSd_checklist_member_name_modelArrayList().size(); i++) {
                    JSONObject json_Member_name = new JSONObject();
                    json_Member_name.put(Constants.KEY_USER_ID, getSd_checklist_member_name_modelArrayList().get(i).getActionByID());
                    json_Member_name.put("UserNameDesignation", getSd_checklist_member_name_modelArrayList().get(i).getActionByName());
                    jsonArray_Member_name.put(json_Member_name);
                }
                jsonObject.put("InchargeUserIds", jsonArray_Member_name);
            }

            //CheckListQuestionResponse JSON
            {
                JSONArray jsonArray_checklistQuestions = new JSONArray();
                // The stored question strings are parsed and inserted unchanged. The per-type
                // reduction done by getData and checkForOptions is not applied here.
                for (int i = 0; i < stringArrayList.size(); i++) {
                    // A string that is not a JSON object throws JSONException, which sends control
                    // to the catch block and makes the whole method return null.
                    JSONObject json_checklist_question = new JSONObject(stringArrayList.get(i));
                    jsonArray_checklistQuestions.put(json_checklist_question);
                }
                jsonObject.put("CheckListQuestionResponseList", jsonArray_checklistQuestions);
            }

            // SessionData carries only the user id; with a null userID the object is sent empty.
            JSONObject json_session_data = new JSONObject();
            // SessionData
            json_session_data.put(Constants.KEY_USER_ID, userID);
            jsonObject.put(Constants.KEY_SESSION_DATA, json_session_data);

        } catch (JSONException e) {
            // Any JSON failure discards the partly built object and returns null, so callers must
            // check for null before sending.
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

    /**
     * Returns false when any response of a type other than 13 to 16 has an empty ResponseValue, or
     * when a question string fails to parse. Option responses of types 13 to 16 are reduced per
     * type but never cause a false result here. The loader is shown for the duration of the check
     * and is hidden before each return.
     */
    public boolean checkForOptions(Context context) {
        // A fresh helper is created on each call, so the loader shown and hidden below belongs to
        // the context passed in.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        try {
            // Shown before the loop. The early return on an empty value, the JSONException catch
            // and the normal end each call hideSpaceLoader before returning.
            spcl_universalFunctions.showSpaceLoader(context);
            for (int i = 0; i < stringArrayList.size(); i++) {
                // getString below throws JSONException when CheckListQuestionID or Question is
                // missing. That exception ends the check with false.
                JSONObject json_checklist_question = new JSONObject(stringArrayList.get(i));
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("CheckListQuestionID", json_checklist_question.getString("CheckListQuestionID"));
                // A missing remark is replaced by an empty string, while a missing groupName is
                // simply not copied.
                if (json_checklist_question.has("QuestionRemark")) {
                    jsonObject1.put("QuestionRemark", json_checklist_question.getString("QuestionRemark"));
                } else {
                    jsonObject1.put("QuestionRemark", "");
                }

                if (json_checklist_question.has("groupName")) {
                    jsonObject1.put("groupName", json_checklist_question.getString("groupName"));
                }
                jsonObject1.put("Question", json_checklist_question.getString("Question"));

                JSONArray jsonArray1 = new JSONArray();
                // getJSONArray throws when QuestionResponses is absent or is not an array, which
                // also leads to a false result.
                JSONArray jsonArray = json_checklist_question.getJSONArray("QuestionResponses");
                // Keyed by the parsed type id, so each of types 13, 14, 15 and 16 can hold at most
                // one response per question.
                HashMap<Integer, SampleModel> keyValue = new HashMap<>();
                for (int j = 0; j < jsonArray.length(); j++) {

                    // Response types 13 to 16 are option based; keep one response per type
                    if (Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) == 13 || Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) == 14 ||
                            Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) == 15 || Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) == 16) {
                        SampleModel sampleModel = new SampleModel();

                        sampleModel.setResponseTypeID(jsonArray.getJSONObject(j).getString("ResponseTypeID"));
                        sampleModel.setResponseValue(jsonArray.getJSONObject(j).getString("ResponseValue"));
                        if (jsonArray.getJSONObject(j).has("ResponseOptions")) {
                            sampleModel.setResponseOptions(jsonArray.getJSONObject(j).getJSONArray("ResponseOptions"));
                        }
                        // A later response of the same type replaces the stored one only while the
                        // stored value is empty. Example: type 13 values "", "Yes", "No" in that
                        // order keep "Yes", because "Yes" replaces the empty entry and "No" finds
                        // a non-empty one.
                        if (keyValue.containsKey(Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")))) {
                            SampleModel st = new SampleModel();
                            st = keyValue.get(Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")));
                            if (st.getResponseValue().isEmpty()) {
                                keyValue.put(Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")), sampleModel);
                            }
                        } else {
                            keyValue.put(Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")), sampleModel);
                        }
                    }
                }

                // The kept option responses are appended in HashMap iteration order, which the
                // map's contract leaves unspecified. Only type id and value are copied.
                for (Map.Entry<Integer, SampleModel> entry : keyValue.entrySet()) {
                    JSONObject json_question_response = new JSONObject();
                    json_question_response.put("ResponseTypeID", entry.getValue().getResponseTypeID());
                    json_question_response.put("ResponseValue", entry.getValue().getResponseValue());
                    jsonArray1.put(json_question_response);
                }

                // Second pass over the same responses, this time for every type outside 13 to 16,
                // in their original order.
                for (int j = 0; j < jsonArray.length(); j++) {

                    if (Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) != 13 && Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) != 14 &&
                            Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) != 15 && Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) != 16) {
                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("ResponseTypeID", jsonArray.getJSONObject(j).getString("ResponseTypeID"));
                        jsonObject.put("ResponseValue", jsonArray.getJSONObject(j).getString("ResponseValue"));

                        // Checked before the ResponseOptions test, so an empty value fails the
                        // check whether or not the response has options. The loader is hidden
                        // first so it does not stay on screen after the early return.
                        if (jsonArray.getJSONObject(j).getString("ResponseValue").isEmpty()) {
                            spcl_universalFunctions.hideSpaceLoader(context);
                            return false;
                        }
                        // In this variant a non-option response is appended only when it has
                        // ResponseOptions. Its options are stored as their string form, not as a
                        // JSON array.
                        if (jsonArray.getJSONObject(j).has("ResponseOptions")) {
                            jsonObject.put("ResponseOptions", jsonArray.getJSONObject(j).getString("ResponseOptions"));
                            jsonArray1.put(jsonObject);
                        }
                    }

                }

                // Per-question object assembled from the copied fields; the boolean result does
                // not depend on it.
                jsonObject1.put("QuestionResponses", jsonArray1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            spcl_universalFunctions.hideSpaceLoader(context);
            return false;
        }
        // Reached only when every non-option response in every question has a non-empty value.
        spcl_universalFunctions.hideSpaceLoader(context);
        return true;
    }

    /**
     * Same check as the Context version without the loader, so it can be called where no context
     * is at hand. It returns false on the first empty non-option value and true otherwise.
     */
    public boolean checkForOptions() {
        try {
            for (int i = 0; i < stringArrayList.size(); i++) {
                JSONObject json_checklist_question = new JSONObject(stringArrayList.get(i));
                JSONObject jsonObject1 = new JSONObject();

                // A missing CheckListQuestionID or Question throws JSONException and makes the
                // method return false.
                jsonObject1.put("CheckListQuestionID", json_checklist_question.getString("CheckListQuestionID"));

                if (json_checklist_question.has("QuestionRemark")) {
                    jsonObject1.put("QuestionRemark", json_checklist_question.getString("QuestionRemark"));
                } else {
                    jsonObject1.put("QuestionRemark", "");
                }

                if (json_checklist_question.has("groupName")) {
                    jsonObject1.put("groupName", json_checklist_question.getString("groupName"));
                }

                jsonObject1.put("Question", json_checklist_question.getString("Question"));

                JSONArray jsonArray1 = new JSONArray();
                JSONArray jsonArray = json_checklist_question.getJSONArray("QuestionResponses");
                // Holds one response per option type, using the same replace-only-if-empty rule as
                // the other scanning methods.
                HashMap<Integer, SampleModel> keyValue = new HashMap<>();
                for (int j = 0; j < jsonArray.length(); j++) {

                    if (Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) == 13 || Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) == 14 ||
                            Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) == 15 || Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) == 16) {
                        SampleModel sampleModel = new SampleModel();

                        sampleModel.setResponseTypeID(jsonArray.getJSONObject(j).getString("ResponseTypeID"));
                        sampleModel.setResponseValue(jsonArray.getJSONObject(j).getString("ResponseValue"));

                        if (jsonArray.getJSONObject(j).has("ResponseOptions")) {
                            sampleModel.setResponseOptions(jsonArray.getJSONObject(j).getJSONArray("ResponseOptions"));
                        }
                        // Example: type 15 values "A" then "" keep "A", because the stored value
                        // is not empty when the second one is seen.
                        if (keyValue.containsKey(Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")))) {
                            SampleModel st = new SampleModel();
                            st = keyValue.get(Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")));
                            if (st.getResponseValue().isEmpty()) {
                                keyValue.put(Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")), sampleModel);
                            }
                        } else {
                            keyValue.put(Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")), sampleModel);
                        }
                    }
                }

                // Option responses are copied into the per-question array with only type id and
                // value; their emptiness is not checked here.
                for (Map.Entry<Integer, SampleModel> entry : keyValue.entrySet()) {
                    JSONObject json_question_response = new JSONObject();
                    json_question_response.put("ResponseTypeID", entry.getValue().getResponseTypeID());
                    json_question_response.put("ResponseValue", entry.getValue().getResponseValue());
                    jsonArray1.put(json_question_response);
                }

                for (int j = 0; j < jsonArray.length(); j++) {

                    if (Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) != 13 && Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) != 14 &&
                            Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) != 15 && Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) != 16) {
                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("ResponseTypeID", jsonArray.getJSONObject(j).getString("ResponseTypeID"));
                        jsonObject.put("ResponseValue", jsonArray.getJSONObject(j).getString("ResponseValue"));

                        // Any non-option response with an empty value ends the whole check with
                        // false, whatever question it belongs to.
                        if (jsonArray.getJSONObject(j).getString("ResponseValue").isEmpty()) {
                            return false;
                        }
                        // Options are copied as their string form when present.
                        if (jsonArray.getJSONObject(j).has("ResponseOptions")) {
                            jsonObject.put("ResponseOptions", jsonArray.getJSONObject(j).getString("ResponseOptions"));
                        }
                        // Unlike the Context variant, every non-option response is appended here,
                        // whether or not it has ResponseOptions.
                        jsonArray1.put(jsonObject);

                    }

                }

                jsonObject1.put("QuestionResponses", jsonArray1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns false if any additional field whose type name equals Material, ignoring case, has an
     * empty value. Otherwise it returns true, including when the list is null or empty. Fields of
     * other types are not checked.
     */
    public boolean checkForMaterialMandatory() {
        if (additionalDTOModelArrayList != null) {
            for (int i = 0; i < additionalDTOModelArrayList.size(); i++) {
                // The null test must come first so the later string calls do not throw. The empty
                // and "null" tests can never pass for a name that equals Material anyway.
                if (additionalDTOModelArrayList.get(i).getFieldTypeName() != null && !additionalDTOModelArrayList.get(i).getFieldTypeName().isEmpty()
                        && !additionalDTOModelArrayList.get(i).getFieldTypeName().equals("null")
                        && additionalDTOModelArrayList.get(i).getFieldTypeName().equalsIgnoreCase("Material")) {
                    // getFieldValue is called without a null check, so a Material field needs at
                    // least an empty string as its value.
                    if (additionalDTOModelArrayList.get(i).getFieldValue().isEmpty()) {
                        return false;
                    }
                }
            }
        }
        // Reached when no Material field was found empty.
        return true;
    }

    /**
     * Rebuilds each stored question as normalised JSON text and returns the list in question
     * order. Option types 13 to 16 are reduced to one response each, and the response types are
     * regrouped with the option responses first. If a JSONException occurs, the questions already
     * converted are returned and the rest are dropped.
     */
    public ArrayList<String> getData() {
        ArrayList<String> dataList = new ArrayList<>();
        try {
            for (int i = 0; i < stringArrayList.size(); i++) {
                JSONObject json_checklist_question = new JSONObject(stringArrayList.get(i));
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("CheckListQuestionID", json_checklist_question.getString("CheckListQuestionID"));
                // A missing remark becomes an empty string so that every returned question carries
                // a QuestionRemark key.
                if (json_checklist_question.has("QuestionRemark")) {
                    jsonObject1.put("QuestionRemark", json_checklist_question.getString("QuestionRemark"));
                } else {
                    jsonObject1.put("QuestionRemark", "");
                }

                if (json_checklist_question.has("groupName")) {
                    jsonObject1.put("groupName", json_checklist_question.getString("groupName"));
                }
                jsonObject1.put("Question", json_checklist_question.getString("Question"));

                JSONArray jsonArray1 = new JSONArray();
                JSONArray jsonArray = json_checklist_question.getJSONArray("QuestionResponses");
                HashMap<Integer, SampleModel> keyValue = new HashMap<>();
                // Collects option responses using the same one-per-type rule as checkForOptions.
                // Unlike that method, it also carries ResponseTypeName when present.
                for (int j = 0; j < jsonArray.length(); j++) {

                    if (Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) == 13 || Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) == 14 ||
                            Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) == 15 || Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) == 16) {
                        SampleModel sampleModel = new SampleModel();
                        sampleModel.setResponseTypeID(jsonArray.getJSONObject(j).getString("ResponseTypeID"));
                        // When the name is absent, the SampleModel keeps whatever default it has
                        // for ResponseTypeName.
                        if (jsonArray.getJSONObject(j).has("ResponseTypeName")) {
                            sampleModel.setResponseTypeName(jsonArray.getJSONObject(j).getString("ResponseTypeName"));
                        }
                        sampleModel.setResponseValue(jsonArray.getJSONObject(j).getString("ResponseValue"));
                        if (jsonArray.getJSONObject(j).has("ResponseOptions")) {
                            sampleModel.setResponseOptions(jsonArray.getJSONObject(j).getJSONArray("ResponseOptions"));
                        }
                        // Parsed once and reused as the map key. A non-numeric id throws
                        // NumberFormatException, which the JSONException catch below does not
                        // handle.
                        int type_id = Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID"));
                        if (keyValue.containsKey(type_id)) {
                            SampleModel st = new SampleModel();
                            st = keyValue.get(type_id);
                            // Example: for type 14 the values "" then "No" keep "No". With "Yes"
                            // then "No", the first value, "Yes", is kept.
                            if (st.getResponseValue().isEmpty()) {
                                keyValue.put(type_id, sampleModel);
                            }
                        } else {
                            keyValue.put(type_id, sampleModel);
                        }
                    }
                }

                // Copies the kept responses into a list so they can be walked backwards below.
                ArrayList<SampleModel> arrayList = new ArrayList<>();

                for (Map.Entry<Integer, SampleModel> entry : keyValue.entrySet()) {
                    arrayList.add(entry.getValue());
                }

                // Appends the option responses in reverse of the map's iteration order, including
                // ResponseTypeName, which may be absent if the model holds null.
                for (int j = arrayList.size() - 1; j >= 0; j--) {
                    JSONObject json_question_response = new JSONObject();
                    json_question_response.put("ResponseTypeID", arrayList.get(j).getResponseTypeID());
                    json_question_response.put("ResponseValue", arrayList.get(j).getResponseValue());
                    json_question_response.put("ResponseTypeName", arrayList.get(j).getResponseTypeName());
                    jsonArray1.put(json_question_response);
                }


                // Walks the original responses from last to first, so non-option responses come
                // out reversed. Example: [type 1 "A", type 13 "Yes", type 2 "B"] becomes [13
                // "Yes", 2 "B", 1 "A"].
                for (int j = jsonArray.length() - 1; j >= 0; j--) {

                    if (Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) != 13 && Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) != 14 &&
                            Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) != 15 && Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) != 16) {
                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("ResponseTypeID", jsonArray.getJSONObject(j).getString("ResponseTypeID"));
                        if (jsonArray.getJSONObject(j).has("ResponseTypeName")) {
                            jsonObject.put("ResponseTypeName", jsonArray.getJSONObject(j).getString("ResponseTypeName"));
                        }
                        jsonObject.put("ResponseValue", jsonArray.getJSONObject(j).getString("ResponseValue"));
                        if (jsonArray.getJSONObject(j).has("ResponseOptions")) {
                            // Here the options stay a JSON array, while the checkForOptions
                            // methods copy them as text.
                            jsonObject.put("ResponseOptions", jsonArray.getJSONObject(j).getJSONArray("ResponseOptions"));
                        }
                        jsonArray1.put(jsonObject);
                    }

                }

                jsonObject1.put("QuestionResponses", jsonArray1);
                // Each question is stored as text, ready to be put back into stringArrayList or
                // handed to other code.
                dataList.add(jsonObject1.toString());
            }

        } catch (JSONException e) {
            // The exception is printed and the loop stops; dataList keeps only the questions
            // converted before the failure.
            e.printStackTrace();
        }
        return dataList;
    }

    /**
     * Returns the index in stringArrayList of the first question with an empty answer, scanning
     * option types 13 to 16 before the other responses of each question. It returns 0 when that
     * first question is index 0, when every question is answered, and when a JSONException occurs,
     * so a 0 result alone does not tell these cases apart.
     */
    public int checkForPageNumber() {
        try {
            for (int i = 0; i < stringArrayList.size(); i++) {
                JSONObject json_checklist_question = new JSONObject(stringArrayList.get(i));
                JSONObject jsonObject1 = new JSONObject();
                // getString throws for a missing CheckListQuestionID or Question, which sends
                // control to the catch and yields 0.
                jsonObject1.put("CheckListQuestionID", json_checklist_question.getString("CheckListQuestionID"));

                if (json_checklist_question.has("QuestionRemark")) {
                    jsonObject1.put("QuestionRemark", json_checklist_question.getString("QuestionRemark"));
                } else {
                    jsonObject1.put("QuestionRemark", "");
                }

                if (json_checklist_question.has("groupName")) {
                    jsonObject1.put("groupName", json_checklist_question.getString("groupName"));
                }

                jsonObject1.put("Question", json_checklist_question.getString("Question"));

                JSONArray jsonArray1 = new JSONArray();
                JSONArray jsonArray = json_checklist_question.getJSONArray("QuestionResponses");
                // Same per-type reduction as the other scanning methods, so an empty option
                // response is ignored when a later one of the same type has a value.
                HashMap<Integer, SampleModel> keyValue = new HashMap<>();
                for (int j = 0; j < jsonArray.length(); j++) {

                    if (Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) == 13 || Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) == 14 ||
                            Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) == 15 || Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) == 16) {
                        SampleModel sampleModel = new SampleModel();

                        sampleModel.setResponseTypeID(jsonArray.getJSONObject(j).getString("ResponseTypeID"));
                        sampleModel.setResponseValue(jsonArray.getJSONObject(j).getString("ResponseValue"));
                        if (jsonArray.getJSONObject(j).has("ResponseOptions")) {
                            sampleModel.setResponseOptions(jsonArray.getJSONObject(j).getJSONArray("ResponseOptions"));
                        }
                        if (keyValue.containsKey(Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")))) {
                            SampleModel st = new SampleModel();
                            st = keyValue.get(Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")));
                            if (st.getResponseValue().isEmpty()) {
                                keyValue.put(Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")), sampleModel);
                            }
                        } else {
                            keyValue.put(Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")), sampleModel);
                        }
                    }
                }

                // Returns the index of the first question with an unanswered response
                for (Map.Entry<Integer, SampleModel> entry : keyValue.entrySet()) {
                    JSONObject json_question_response = new JSONObject();
                    json_question_response.put("ResponseTypeID", entry.getValue().getResponseTypeID());
                    json_question_response.put("ResponseValue", entry.getValue().getResponseValue());
                    jsonArray1.put(json_question_response);
                    // getString turns a JSON null into the text "null", so that string counts as
                    // unanswered along with the empty string.
                    if (entry.getValue().getResponseValue() == null || entry.getValue().getResponseValue().isEmpty() || entry.getValue().getResponseValue().equals("null")) {
                        return i;
                    }
                }

                for (int j = 0; j < jsonArray.length(); j++) {

                    if (Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) != 13 && Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) != 14 &&
                            Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) != 15 && Integer.parseInt(jsonArray.getJSONObject(j).getString("ResponseTypeID")) != 16) {
                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("ResponseTypeID", jsonArray.getJSONObject(j).getString("ResponseTypeID"));
                        jsonObject.put("ResponseValue", jsonArray.getJSONObject(j).getString("ResponseValue"));

                        // Non-option responses are checked in their original order with the same
                        // three unanswered tests, so the first empty one returns the current
                        // question index.
                        if (jsonArray.getJSONObject(j).getString("ResponseValue") == null || jsonArray.getJSONObject(j).getString("ResponseValue").isEmpty() || jsonArray.getJSONObject(j).getString("ResponseValue").equals("null")) {
                            return i;
                        }

                        if (jsonArray.getJSONObject(j).has("ResponseOptions")) {
                            // Copied as its string form; this does not affect the returned index.
                            jsonObject.put("ResponseOptions", jsonArray.getJSONObject(j).getString("ResponseOptions"));
                        }
                        jsonArray1.put(jsonObject);

                    }

                }

                // Per-question object assembled from the copied fields; the returned index does
                // not depend on it.
                jsonObject1.put("QuestionResponses", jsonArray1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached when every question passes, when stringArrayList is empty, or after a
        // JSONException.
        return 0;
    }
}
