package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Observation_Section;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.common.SendEmailAsync;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This fragment shows the observation section of an inspection and receives the results of view,
 * fetch, update, email, search and closure-remark callbacks. On an update result, the follow-up
 * step depends on executeCall and globalposition, which must be set before the update request is
 * sent.
 */
public class FirstActivity_Observation_Section extends Fragment implements
        View.OnClickListener, OnViewedInspection,
        OnViewedQualityObservation,
        OnFetchedAllDataInspection,
        OnUpdatedInspection,
        OnSendEmailNotification,
        list_Serach_Issue,
        Closure_Remark_Interface {
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * This provides the inspection type name, the project ID and the location data for every
     * response, so it must be set before any update result arrives.
     */
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * The type lookup sets this during elevation, and it is passed to the dialog as typeID. It is
     * never cleared between elevations.
     */
    public String globalobservationTypeID ="";
    /**
     * This is passed to the dialog as typeName and, like the ID, keeps its value until a later
     * lookup matches.
     */
    public String globalobservationTypeName = "";
    /**
     * This holds the source observation ID of the latest elevation, passed on as
     * elevatedFromObservationID.
     */
    public String globalElevatedFromObservationID = "";
    /**
     * This is read only when the update response arrives. Only "", "1", "2" or "3" trigger a
     * follow-up step, compared ignoring case.
     */
    public String executeCall = "";
    private boolean isElevated;
    /**
     * This is the index of the observation being acted on. It is used in both
     * inspectionObservationsArrayList and the response's ObservationIdList, so both lists must
     * share one order.
     */
    private int globalposition;
    /**
     * The response handling changes entries of this local observation list in place.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList=new ArrayList<>();
    /**
     * Elevation looks up the target type here by ID or by name. If the list is empty, the elevated
     * copy gets no type.
     */
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();

    private FragmentManager fragmentManager;

    /*
     * Handles the update response. Per inspection type, the execute-call step decides what follows:
     * "" closes the observation and stores its closure attachments, "1" elevates it into a new
     * observation dialog, "2" sends the best-practice mail, "3" stores the attachments of the newest
     * observation. Afterwards the inspection details are reloaded.
     */
    @Override
    public void onUpdatedInspection(boolean status, String result) {
        // The loader is hidden before any check, so it is dismissed on every response, empty ones
        // included.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A null, empty or literal "null" result skips all handling, including the reload. Only
        // the hidden loader remains as the effect.
        if (result!=null && !result.isEmpty() && !result.equals("null")){
            try {
                JSONObject jsonObject = new JSONObject(result);

                // The response must hold a "Message" key. Without it getString throws, and the
                // outer catch skips every branch and the reload.
                new GlobalToast().showToastMessage(getActivity(),jsonObject.getString("Message"));
                System.out.println("TOAST_UpdateInspection" + jsonObject.getString("Message"));

                if (status) {
                    // getInspectionTypeName() must not be null, because equals is called on it.
                    // The names are compared exactly, letter case included.
                    if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)){
                        System.out.println("=================================== Go To Create Internal Observation =====================================");
                        // executeCall is compared ignoring case with "", "1", "2" and "3". Any
                        // other value runs no branch, and only the reload below happens.
                        if (executeCall.equalsIgnoreCase("")){
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- "+inspectionObservationsArrayList.get(globalposition).getObservationStatusName());
                            // A closure remark counts only when it is non-null, non-empty and not
                            // the literal text "null". The observation is then closed locally even
                            // without attachments.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")){
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }
                            // The status is set to closed locally before the closure attachments
                            // are sent. The attachments are stored under the source observation ID
                            // and globalposition.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList()!=null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size()>0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size()>0)){
                                System.out.println("Closure Image List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                System.out.println("Closure Document List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),inspectionObservationsArrayList.get(globalposition).getObservationID(),globalposition);
                            }
                        }else if (executeCall.equalsIgnoreCase("1")){
                            System.out.println("================== Execute Call 1 ==========================");
                            System.out.println("Old Observation Id :- "+inspectionObservationsArrayList.get(globalposition).getObservationID());
                            // This is kept in a field because the bundle below passes it as
                            // elevatedFromObservationID.
                            globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                            Quality_Inspection_Observation_Model _obj = new Quality_Inspection_Observation_Model();
                            _obj.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                            // The copy starts with observation ID "0" rather than the source ID,
                            // so it never stands for the source record. The source ID travels
                            // separately as ElevatedFromObservationID.
                            _obj.setObservationID("0");
                            _obj.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                            _obj.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                            _obj.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                            _obj.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                            _obj.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                            _obj.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());

                            _obj.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                            _obj.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                            _obj.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                            _obj.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                            // The target type matches by ID or by name, so a name match is enough
                            // even when the IDs differ, and the first match in list order wins. If
                            // nothing matches, the copy gets no type. globalobservationTypeID and
                            // globalobservationTypeName then keep what an earlier elevation left
                            // in them, or "" before any, and that value goes into the bundle.
                            for (int i=0;i<originalObservationTypeArrayList.size();i++){
                                if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())){
                                    _obj.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                    _obj.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());

                                    System.out.println("OTYPEID :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                    globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                    globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();
                                    System.out.println("After setting Observation Id :- "+globalobservationTypeID);
                                    System.out.println("After setting Observation Name :- "+globalobservationTypeName);
                                    _obj.setElevatedToObservationTypeID(globalobservationTypeID);
                                    _obj.setElevatedToObservationTypeName(globalobservationTypeName);
                                    break;
                                }
                            }

                            _obj.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                            _obj.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                            // Only the internal observation branch gives the copy the open status
                            // ID and name. The other branches copy the source status ID and set no
                            // status name.
                            _obj.setObservationStatusID(Constants.OBSERVATION_OPEN_STATUS_ID_KEY);
                            _obj.setObservationStatusName(Constants.OBSERVATION_OPEN_STATUS_NAME_KEY);
                            _obj.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                            _obj.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                            _obj.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                            // The defect fields are set a second time with the same source values,
                            // which leaves the result unchanged.
                            _obj.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                            _obj.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                            _obj.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                            _obj.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                            _obj.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                            _obj.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                            _obj.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                            _obj.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                            _obj.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                            _obj.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                            _obj.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                            _obj.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                            _obj.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                            _obj.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                            _obj.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                            _obj.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                            _obj.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                            _obj.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                            _obj.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                            _obj.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                            _obj.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                            _obj.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                            _obj.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                            _obj.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                            _obj.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                            _obj.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                            _obj.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                            _obj.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                            _obj.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());

                            _obj.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                            _obj.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            _obj.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            _obj.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            _obj.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                            _obj.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                            // The source's closure remarks are carried over to the new
                            // observation.
                            _obj.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());

                            // ElevatedDate, Index and ProcessID are set again with the same source
                            // values.
                            _obj.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            _obj.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            _obj.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            // This overrides the IsElevated value copied from the source a few
                            // lines above, so the new observation always starts with "0".
                            _obj.setIsElevated("0");
                            // The attachment lists start empty, so the new observation carries
                            // none of the source's images or documents. The source lists are only
                            // logged below.
                            _obj.setObservationImageAttachmentsArrayList(new ArrayList<>());
                            _obj.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                            System.out.println(" ================================== Before Going to create new elevated observation =======================================");

                            System.out.println("Observation List Size :- "+inspectionObservationsArrayList.size());

                            // The source is marked closed in the local list before the dialog
                            // opens, while the new observation is still being filled in.
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                            Create_Quality_Internal_Observation_MainFragment internalDefectIdentifiedFragment = new Create_Quality_Internal_Observation_MainFragment();
                            Bundle bundle = new Bundle();
                            // The same screen name string is passed for every inspection type.
                            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                            // Region, project and location in the bundle come from the inspection
                            // model, not from the source observation that _obj was copied from.
                            bundle.putString("regionId",updateQualityInspectionModel.getRegionID());
                            bundle.putString("projectId",updateQualityInspectionModel.getProjectID());
                            bundle.putString("locationId",updateQualityInspectionModel.getLocationID());
                            bundle.putString("regionName",updateQualityInspectionModel.getRegionName());
                            bundle.putString("projectName",updateQualityInspectionModel.getProjectName());
                            bundle.putString("locationName",updateQualityInspectionModel.getLocationName());
                            bundle.putString("inspectionTypeID",updateQualityInspectionModel.getInspectionTypeId());
                            bundle.putString("inspectionTypeName",updateQualityInspectionModel.getInspectionTypeName());
                            // typeID and typeName come from the fields set by the type lookup
                            // above, so they hold earlier values when that lookup found no match.
                            bundle.putString("typeID",globalobservationTypeID);
                            bundle.putString("typeName",globalobservationTypeName);
                            bundle.putString("elevatedFromObservationID",globalElevatedFromObservationID);
                            // The bundle always asks for a new observation with cancel hidden,
                            // whatever showCancel value _obj carried over from the source.
                            bundle.putBoolean("newObservation",true);
                            bundle.putBoolean("showCancel",false);

                            // Closure attachments are stored for the source observation under its
                            // own ID and position, apart from the dialog. Nothing is stored when
                            // both closure lists are empty.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList()!=null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size()>0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size()>0)){
                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),inspectionObservationsArrayList.get(globalposition).getObservationID(),globalposition);
                            }

                            // putSerializable needs Quality_Inspection_Observation_Model to stay
                            // Serializable. The dialog reads the prepared copy under the key
                            // "object".
                            bundle.putSerializable("object",_obj);

                            // These lines only log; the source attachment lists are neither copied
                            // nor changed.
                            if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() !=null){
                                System.out.println("Go to New Observation Image List Size :- "+inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                            }

                            if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() !=null){
                                System.out.println("Go to New Observation Document List Size :- "+inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                            }


                            internalDefectIdentifiedFragment.setArguments(bundle);
                            // The dialog reports back to this fragment with request code 101, so
                            // any result handling must check for that same code.
                            internalDefectIdentifiedFragment.setTargetFragment(FirstActivity_Observation_Section.this, 101);
                            // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme is changed
                            // here.
                            internalDefectIdentifiedFragment.setStyle(0, R.style.CustomDialog);
                            // This uses the fragmentManager field, which must be assigned before
                            // an elevation response arrives.
                            internalDefectIdentifiedFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

                        }else if (executeCall.equalsIgnoreCase("2")){
                            System.out.println("================== Execute Call 2 ==========================");
                            JSONObject _result = null;
                            try {
                                _result = new JSONObject(result);
                                JSONObject _data = _result.getJSONObject("Data");
                                JSONArray obsIdArray = _data.getJSONArray("ObservationIdList");
                                int obsArraySize = obsIdArray.length();
                                // The server's ObservationIdList is read at the local list
                                // position, so the response must list observations in the same
                                // order as inspectionObservationsArrayList. If globalposition is
                                // past the end of the array, getJSONObject throws JSONException
                                // and the inner catch takes it. No mail is sent, but the reload at
                                // the end still runs.
                                JSONObject _obj = obsIdArray.getJSONObject(globalposition);
                                // The mail goes out only when the entry's BestPracticeStatus is
                                // "Approved" in any letter case. Any other status, or a missing
                                // key, sends nothing.
                                if (_obj.has("BestPracticeStatus") && _obj.getString("BestPracticeStatus").equalsIgnoreCase("Approved")){
                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                    System.out.println("SEND TO API OBSERVATION ID :- "+_obj.getString("ObservationId"));
                                    // The loader hidden at the start is shown again because
                                    // another request, the mail, follows.
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new SendEmailAsync().sendMailNotification(getActivity(),_obj.getString("ObservationId"),FirstActivity_Observation_Section.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else if (executeCall.equalsIgnoreCase("3")){
                            System.out.println("================== Execute Call 3 ==========================");
                            JSONObject _result = null;
                            try {
                                _result = new JSONObject(result);
                                JSONObject _data = _result.getJSONObject("Data");
                                JSONArray obsIdArray = _data.getJSONArray("ObservationIdList");
                                int obsArraySize = obsIdArray.length();

                                // The last entry of ObservationIdList is taken as the newest
                                // observation. Its server ID is written into the local list at
                                // that same index before its attachments are stored, so both lists
                                // must line up at the end. With three returned IDs, for example,
                                // index 2 is updated in both lists. An empty ObservationIdList
                                // gives no newest entry, so it must hold at least one item.
                                inspectionObservationsArrayList.get(obsArraySize-1).setObservationID(obsIdArray.getJSONObject(obsArraySize-1).getString("ObservationId"));

                                // The newest entry must carry BestPracticeStatus. If it does not,
                                // getString throws JSONException, the mail step below is skipped,
                                // and the reload still runs.
                                callToStoreAttachements(updateQualityInspectionModel.getProjectID(), obsIdArray.getJSONObject(obsArraySize-1).getString("ObservationId"),obsIdArray.getJSONObject(obsArraySize-1).getString("BestPracticeStatus"),obsArraySize-1);

                                JSONObject _obj = obsIdArray.getJSONObject(globalposition);
                                // The mail check reads the entry at globalposition, not the newest
                                // entry whose attachments were just stored. The two are the same
                                // only when globalposition is the last index.
                                if (_obj.has("BestPracticeStatus") && _obj.getString("BestPracticeStatus").equalsIgnoreCase("Approved")){
                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                    System.out.println("SEND TO API OBSERVATION ID :- "+_obj.getString("ObservationId"));
                                    // This branch sends the mail without showing the loader,
                                    // unlike the matching step for the other inspection types.
                                    new SendEmailAsync().sendMailNotification(getActivity(),_obj.getString("ObservationId"),FirstActivity_Observation_Section.this);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)){
                        System.out.println("=================================== Go To Create Customer Complaint =====================================");
                        if (executeCall.equalsIgnoreCase("")){
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- "+inspectionObservationsArrayList.get(globalposition).getObservationStatusName());
                            // As in the internal branch, a closure remark counts only when
                            // non-null, non-empty and not the text "null".
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")){
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }

                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList()!=null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size()>0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size()>0)){
                                System.out.println("Closure Image List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                System.out.println("Closure Document List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                // The closure attachments go to the source observation's ID at
                                // globalposition, after it has been marked closed locally.
                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),inspectionObservationsArrayList.get(globalposition).getObservationID(),globalposition);
                            }
                        }else if (executeCall.equalsIgnoreCase("1")){
                            System.out.println("================== Execute Call 1 ==========================");
                            System.out.println("Old Observation Id :- "+inspectionObservationsArrayList.get(globalposition).getObservationID());
                            globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                            Quality_Inspection_Observation_Model _obj = new Quality_Inspection_Observation_Model();

                            _obj.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                            // Only the customer complaint branch also copies the source
                            // observation name as ElevatedFromObservationName.
                            _obj.setElevatedFromObservationName(inspectionObservationsArrayList.get(globalposition).getObservationName());
                            _obj.setObservationID("0");
                            _obj.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                            _obj.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                            _obj.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                            _obj.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                            _obj.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                            _obj.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                            _obj.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                            for (int i=0;i<originalObservationTypeArrayList.size();i++){

                                System.out.println("Spinner Observation Id :- "+originalObservationTypeArrayList.get(i).getObservationId());
                                System.out.println("Spinner Observation Name :- "+originalObservationTypeArrayList.get(i).getObservationName());
                                System.out.println("Elevated From Observation Id :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                System.out.println("Elevated From Observation Name :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName());

                                // The lookup works as in the internal branch: an ID or a name
                                // match is enough, the first hit wins, and no hit leaves the type
                                // fields unset.
                                if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())){
                                    _obj.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                    _obj.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());

                                    System.out.println("OTYPEID :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                    globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                    globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();
                                    System.out.println("After setting Observation Id :- "+globalobservationTypeID);
                                    System.out.println("After setting Observation Name :- "+globalobservationTypeName);
                                    _obj.setElevatedToObservationTypeID(globalobservationTypeID);
                                    _obj.setElevatedToObservationTypeName(globalobservationTypeName);
                                    break;
                                }
                            }
                            _obj.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                            _obj.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                            // Unlike the internal observation branch, the copy keeps the source's
                            // status ID here, and no status name is set on it.
                            _obj.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                            _obj.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                            // CustomerName is copied only in the customer complaint branch.
                            _obj.setCustomerName(inspectionObservationsArrayList.get(globalposition).getCustomerName());
                            _obj.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                            _obj.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                            _obj.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                            _obj.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                            _obj.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                            _obj.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                            _obj.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                            _obj.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                            _obj.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                            _obj.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                            _obj.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                            _obj.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                            _obj.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                            _obj.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                            _obj.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                            _obj.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                            _obj.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                            _obj.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                            _obj.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                            _obj.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                            _obj.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                            _obj.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                            _obj.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                            _obj.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                            _obj.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                            _obj.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                            _obj.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                            _obj.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                            _obj.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                            _obj.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                            _obj.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());

                            _obj.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                            _obj.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            _obj.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            _obj.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            _obj.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());

                            _obj.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());

                            _obj.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            _obj.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                            _obj.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            _obj.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            _obj.setIsElevated("0");
                            _obj.setObservationImageAttachmentsArrayList(new ArrayList<>());
                            _obj.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                            System.out.println(" ================================== Before Going to create new elevated observation =======================================");

                            System.out.println("Observation List Size :- "+inspectionObservationsArrayList.size());

                            // The source is closed locally before the dialog opens, as in the
                            // other elevation branches.
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                            Create_Quality_Internal_Observation_MainFragment internalDefectIdentifiedFragment = new Create_Quality_Internal_Observation_MainFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                            bundle.putString("regionId",updateQualityInspectionModel.getRegionID());
                            bundle.putString("projectId",updateQualityInspectionModel.getProjectID());
                            bundle.putString("regionName",updateQualityInspectionModel.getRegionName());
                            bundle.putString("projectName",updateQualityInspectionModel.getProjectName());
                            bundle.putString("locationName",updateQualityInspectionModel.getLocationName());
                            bundle.putString("inspectionTypeID",updateQualityInspectionModel.getInspectionTypeId());
                            bundle.putString("inspectionTypeName",updateQualityInspectionModel.getInspectionTypeName());
                            bundle.putString("locationId",updateQualityInspectionModel.getLocationID());
                            bundle.putString("typeID",globalobservationTypeID);
                            bundle.putString("typeName",globalobservationTypeName);
                            bundle.putString("elevatedFromObservationID",globalElevatedFromObservationID);
                            bundle.putBoolean("newObservation",true);
                            bundle.putBoolean("showCancel",false);

                            // Closure attachments of the source are stored only when at least one
                            // closure list has entries.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList()!=null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size()>0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size()>0)){
                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),inspectionObservationsArrayList.get(globalposition).getObservationID(),globalposition);
                            }

                            bundle.putSerializable("object",_obj);

                            internalDefectIdentifiedFragment.setArguments(bundle);
                            // Results from this dialog also come back with request code 101.
                            internalDefectIdentifiedFragment.setTargetFragment(FirstActivity_Observation_Section.this, 101);
                            internalDefectIdentifiedFragment.setStyle(0, R.style.CustomDialog);
                            internalDefectIdentifiedFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                        }else if (executeCall.equalsIgnoreCase("2")){
                            System.out.println("================== Execute Call 2 ==========================");
                            JSONObject _result = null;
                            try {
                                _result = new JSONObject(result);
                                JSONObject _data = _result.getJSONObject("Data");
                                JSONArray obsIdArray = _data.getJSONArray("ObservationIdList");
                                int obsArraySize = obsIdArray.length();
                                // The entry is picked by local position, so the response order
                                // must match inspectionObservationsArrayList.
                                JSONObject _obj = obsIdArray.getJSONObject(globalposition);
                                if (_obj.has("BestPracticeStatus") && _obj.getString("BestPracticeStatus").equalsIgnoreCase("Approved")){
                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                    System.out.println("SEND TO API OBSERVATION ID :- "+_obj.getString("ObservationId"));
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new SendEmailAsync().sendMailNotification(getActivity(),_obj.getString("ObservationId"),FirstActivity_Observation_Section.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else if (executeCall.equalsIgnoreCase("3")){
                            System.out.println("================== Execute Call 3 ==========================");
                            JSONObject _result = null;
                            try {
                                _result = new JSONObject(result);
                                JSONObject _data = _result.getJSONObject("Data");
                                JSONArray obsIdArray = _data.getJSONArray("ObservationIdList");
                                int obsArraySize = obsIdArray.length();
                                // The newest entry gets its server ID locally before its
                                // attachments are stored. This needs a non-empty ObservationIdList
                                // and a local list at least as long.
                                inspectionObservationsArrayList.get(obsArraySize-1).setObservationID(obsIdArray.getJSONObject(obsArraySize-1).getString("ObservationId"));
                                callToStoreAttachements(updateQualityInspectionModel.getProjectID(), obsIdArray.getJSONObject(obsArraySize-1).getString("ObservationId"),obsIdArray.getJSONObject(obsArraySize-1).getString("BestPracticeStatus"),obsArraySize-1);

                                // The mail check uses the entry at globalposition, not necessarily
                                // the newest one.
                                JSONObject _obj = obsIdArray.getJSONObject(globalposition);
                                if (_obj.has("BestPracticeStatus") && _obj.getString("BestPracticeStatus").equalsIgnoreCase("Approved")){
                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                    System.out.println("SEND TO API OBSERVATION ID :- "+_obj.getString("ObservationId"));
                                    // The loader is shown again for the mail request that follows.
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new SendEmailAsync().sendMailNotification(getActivity(),_obj.getString("ObservationId"),FirstActivity_Observation_Section.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)){
                        System.out.println("=================================== Go To Create Walk With Client =====================================");
                        if (executeCall.equalsIgnoreCase("")){
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- "+inspectionObservationsArrayList.get(globalposition).getObservationStatusName());
                            // A closure remark closes the walk-with-client observation locally
                            // under the same rule as the other branches.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")){
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }
                            // Status is set to closed before the closure attachments are stored
                            // under the source ID.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList()!=null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size()>0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size()>0)){
                                System.out.println("Closure Image List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                System.out.println("Closure Document List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),inspectionObservationsArrayList.get(globalposition).getObservationID(),globalposition);
                            }
                        }else if (executeCall.equalsIgnoreCase("1")){
                            // isElevated is set only in the walk-with-client and user-defined
                            // branches, and this method never resets it.
                            isElevated = true;
                            System.out.println("================== Execute Call 1 ==========================");
                            System.out.println("Old Observation Id :- "+inspectionObservationsArrayList.get(globalposition).getObservationID());
                            globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                            Quality_Inspection_Observation_Model _obj = new Quality_Inspection_Observation_Model();
                            _obj.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                            _obj.setObservationID("0");
                            _obj.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                            _obj.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                            _obj.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                            _obj.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                            _obj.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                            _obj.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                            _obj.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                            for (int i=0;i<originalObservationTypeArrayList.size();i++){
                                // A name match alone is enough, and with no match the globals keep
                                // their earlier values for the bundle.
                                if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())){
                                    _obj.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                    _obj.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());

                                    System.out.println("OTYPEID :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                    globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                    globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();
                                    System.out.println("After setting Observation Id :- "+globalobservationTypeID);
                                    System.out.println("After setting Observation Name :- "+globalobservationTypeName);
                                    _obj.setElevatedToObservationTypeID(globalobservationTypeID);
                                    _obj.setElevatedToObservationTypeName(globalobservationTypeName);
                                    break;
                                }
                            }
                            _obj.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                            _obj.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                            _obj.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                            _obj.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                            _obj.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                            _obj.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                            _obj.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                            _obj.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                            _obj.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                            _obj.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                            _obj.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                            _obj.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                            _obj.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                            _obj.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                            _obj.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                            _obj.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                            _obj.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                            _obj.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                            _obj.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                            _obj.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                            _obj.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                            _obj.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                            _obj.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                            _obj.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                            _obj.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                            _obj.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                            _obj.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                            _obj.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                            _obj.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                            _obj.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                            _obj.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                            _obj.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                            _obj.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                            _obj.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                            _obj.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());

                            _obj.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                            _obj.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            _obj.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            _obj.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            _obj.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                            _obj.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());

                            _obj.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            _obj.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                            _obj.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            _obj.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            _obj.setIsElevated("0");
                            _obj.setObservationImageAttachmentsArrayList(new ArrayList<>());
                            _obj.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                            System.out.println(" ================================== Before Going to create new elevated observation =======================================");

                            System.out.println("Observation List Size :- "+inspectionObservationsArrayList.size());

                            // The source shows as closed in the local list while the dialog is
                            // open.
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                            Create_Quality_Internal_Observation_MainFragment internalDefectIdentifiedFragment = new Create_Quality_Internal_Observation_MainFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                            bundle.putString("regionId",updateQualityInspectionModel.getRegionID());
                            bundle.putString("projectId",updateQualityInspectionModel.getProjectID());
                            bundle.putString("regionName",updateQualityInspectionModel.getRegionName());
                            bundle.putString("projectName",updateQualityInspectionModel.getProjectName());
                            bundle.putString("locationName",updateQualityInspectionModel.getLocationName());
                            bundle.putString("inspectionTypeID",updateQualityInspectionModel.getInspectionTypeId());
                            bundle.putString("inspectionTypeName",updateQualityInspectionModel.getInspectionTypeName());
                            bundle.putString("locationId",updateQualityInspectionModel.getLocationID());
                            bundle.putString("typeID",globalobservationTypeID);
                            bundle.putString("typeName",globalobservationTypeName);
                            bundle.putString("elevatedFromObservationID",globalElevatedFromObservationID);
                            bundle.putBoolean("newObservation",true);
                            bundle.putBoolean("showCancel",false);

                            // Closure attachments are stored for the source only when a closure
                            // list has entries.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList()!=null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size()>0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size()>0)){
                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),inspectionObservationsArrayList.get(globalposition).getObservationID(),globalposition);
                            }

                            bundle.putSerializable("object",_obj);

                            internalDefectIdentifiedFragment.setArguments(bundle);
                            // The dialog answers this fragment with request code 101.
                            internalDefectIdentifiedFragment.setTargetFragment(FirstActivity_Observation_Section.this, 101);
                            internalDefectIdentifiedFragment.setStyle(0, R.style.CustomDialog);
                            internalDefectIdentifiedFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                        }else if (executeCall.equalsIgnoreCase("2")){
                            System.out.println("================== Execute Call 2 ==========================");
                            JSONObject _result = null;
                            try {
                                _result = new JSONObject(result);
                                JSONObject _data = _result.getJSONObject("Data");
                                JSONArray obsIdArray = _data.getJSONArray("ObservationIdList");
                                int obsArraySize = obsIdArray.length();
                                // This reads the server entry at the local position and needs the
                                // same ordering in both lists.
                                JSONObject _obj = obsIdArray.getJSONObject(globalposition);
                                if (_obj.has("BestPracticeStatus") && _obj.getString("BestPracticeStatus").equalsIgnoreCase("Approved")){
                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                    System.out.println("SEND TO API OBSERVATION ID :- "+_obj.getString("ObservationId"));
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new SendEmailAsync().sendMailNotification(getActivity(),_obj.getString("ObservationId"),FirstActivity_Observation_Section.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else if (executeCall.equalsIgnoreCase("3")){
                            System.out.println("================== Execute Call 3 ==========================");
                            JSONObject _result = null;
                            try {
                                _result = new JSONObject(result);
                                JSONObject _data = _result.getJSONObject("Data");
                                JSONArray obsIdArray = _data.getJSONArray("ObservationIdList");
                                int obsArraySize = obsIdArray.length();
                                // The last server entry is treated as the newest, and its ID is
                                // written to the local entry at the same index.
                                inspectionObservationsArrayList.get(obsArraySize-1).setObservationID(obsIdArray.getJSONObject(obsArraySize-1).getString("ObservationId"));
                                callToStoreAttachements(updateQualityInspectionModel.getProjectID(), obsIdArray.getJSONObject(obsArraySize-1).getString("ObservationId"),obsIdArray.getJSONObject(obsArraySize-1).getString("BestPracticeStatus"),obsArraySize-1);

                                // The mail decision reads the entry at globalposition, apart from
                                // the newest entry handled above.
                                JSONObject _obj = obsIdArray.getJSONObject(globalposition);
                                if (_obj.has("BestPracticeStatus") && _obj.getString("BestPracticeStatus").equalsIgnoreCase("Approved")){
                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                    System.out.println("SEND TO API OBSERVATION ID :- "+_obj.getString("ObservationId"));
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new SendEmailAsync().sendMailNotification(getActivity(),_obj.getString("ObservationId"),FirstActivity_Observation_Section.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }else {
                        System.out.println("=================================== Go To Create User Defined =====================================");
                        if (executeCall.equalsIgnoreCase("")){
                            System.out.println("================== Execute Call  ==========================");
                            System.out.println("Observation Status Name :- "+inspectionObservationsArrayList.get(globalposition).getObservationStatusName());
                            // The user-defined branch closes the observation locally under the
                            // same closure-remark rule.
                            if (inspectionObservationsArrayList.get(globalposition).getClosureRemarks() != null && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().isEmpty() && !inspectionObservationsArrayList.get(globalposition).getClosureRemarks().equals("null")){
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                            }

                            // Closure attachments are stored under the source ID only after its
                            // status is set to closed.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList()!=null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size()>0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size()>0)){
                                System.out.println("Closure Image List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size());
                                System.out.println("Closure Document List Size :- "+inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size());
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                                inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),inspectionObservationsArrayList.get(globalposition).getObservationID(),globalposition);
                            }
                        }else if (executeCall.equalsIgnoreCase("1")){
                            // This matches the walk-with-client branch. Internal observation and
                            // customer complaint elevations leave isElevated unchanged.
                            isElevated = true;
                            System.out.println("================== Execute Call 1 ==========================");
                            System.out.println("Old Observation Id :- "+inspectionObservationsArrayList.get(globalposition).getObservationID());
                            globalElevatedFromObservationID = inspectionObservationsArrayList.get(globalposition).getObservationID();

                            Quality_Inspection_Observation_Model _obj = new Quality_Inspection_Observation_Model();
                            _obj.setElevatedFromObservationID(inspectionObservationsArrayList.get(globalposition).getObservationID());
                            _obj.setObservationID("0");
                            _obj.setRegionID(inspectionObservationsArrayList.get(globalposition).getRegionID());
                            _obj.setProjectID(inspectionObservationsArrayList.get(globalposition).getProjectID());
                            _obj.setLocationID(inspectionObservationsArrayList.get(globalposition).getLocationID());
                            _obj.setRegionName(inspectionObservationsArrayList.get(globalposition).getRegionName());
                            _obj.setProjectName(inspectionObservationsArrayList.get(globalposition).getProjectName());
                            _obj.setLocationName(inspectionObservationsArrayList.get(globalposition).getLocationName());
                            _obj.setLocationDetails(inspectionObservationsArrayList.get(globalposition).getLocationDetails());

                            for (int i=0;i<originalObservationTypeArrayList.size();i++){
                                // The first type that matches by ID or name is used, and no match
                                // leaves the earlier global values in place.
                                if (originalObservationTypeArrayList.get(i).getObservationId().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID()) || originalObservationTypeArrayList.get(i).getObservationName().equals(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeName())){
                                    _obj.setObservationTypeID(originalObservationTypeArrayList.get(i).getObservationId());
                                    _obj.setObservationTypeName(originalObservationTypeArrayList.get(i).getObservationName());

                                    System.out.println("OTYPEID :- "+inspectionObservationsArrayList.get(globalposition).getElevatedToObservationTypeID());
                                    globalobservationTypeID = originalObservationTypeArrayList.get(i).getObservationId();
                                    globalobservationTypeName = originalObservationTypeArrayList.get(i).getObservationName();
                                    System.out.println("After setting Observation Id :- "+globalobservationTypeID);
                                    System.out.println("After setting Observation Name :- "+globalobservationTypeName);
                                    _obj.setElevatedToObservationTypeID(globalobservationTypeID);
                                    _obj.setElevatedToObservationTypeName(globalobservationTypeName);
                                    break;
                                }
                            }

                            _obj.setInspectionTypeId(inspectionObservationsArrayList.get(globalposition).getInspectionTypeId());
                            _obj.setInspectionTypeName(inspectionObservationsArrayList.get(globalposition).getInspectionTypeName());
                            _obj.setObservationStatusID(inspectionObservationsArrayList.get(globalposition).getObservationStatusID());
                            _obj.setObservationDate(inspectionObservationsArrayList.get(globalposition).getObservationDate());
                            _obj.setConstructionActivityID(inspectionObservationsArrayList.get(globalposition).getConstructionActivityID());
                            _obj.setSubActivity(inspectionObservationsArrayList.get(globalposition).getSubActivity());
                            _obj.setQualityDefectName(inspectionObservationsArrayList.get(globalposition).getQualityDefectName());
                            _obj.setQualityDefectID(inspectionObservationsArrayList.get(globalposition).getQualityDefectID());
                            _obj.setQualityDefectDescription(inspectionObservationsArrayList.get(globalposition).getQualityDefectDescription());
                            _obj.setConstructionActivityName(inspectionObservationsArrayList.get(globalposition).getConstructionActivityName());
                            _obj.setCategoryID(inspectionObservationsArrayList.get(globalposition).getCategoryID());
                            _obj.setCategoryName(inspectionObservationsArrayList.get(globalposition).getCategoryName());
                            _obj.setDescription(inspectionObservationsArrayList.get(globalposition).getDescription());
                            _obj.setRootCauseID(inspectionObservationsArrayList.get(globalposition).getRootCauseID());
                            _obj.setRootCauseName(inspectionObservationsArrayList.get(globalposition).getRootCauseName());
                            _obj.setOtherRootCause(inspectionObservationsArrayList.get(globalposition).getOtherRootCause());
                            _obj.setRootCauseDescription(inspectionObservationsArrayList.get(globalposition).getRootCauseDescription());
                            _obj.setActionByID(inspectionObservationsArrayList.get(globalposition).getActionByID());
                            _obj.setActionByName(inspectionObservationsArrayList.get(globalposition).getActionByName());
                            _obj.setOtherActionBy(inspectionObservationsArrayList.get(globalposition).getOtherActionBy());
                            _obj.setCorrectiveActionID(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionID());
                            _obj.setCorrectiveActionName(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionName());
                            _obj.setOtherCorrectiveAction(inspectionObservationsArrayList.get(globalposition).getOtherCorrectiveAction());
                            _obj.setCorrectiveActionDescription(inspectionObservationsArrayList.get(globalposition).getCorrectiveActionDescription());
                            _obj.setTargetDate(inspectionObservationsArrayList.get(globalposition).getTargetDate());
                            _obj.setImpactID(inspectionObservationsArrayList.get(globalposition).getImpactID());
                            _obj.setLikelihoodID(inspectionObservationsArrayList.get(globalposition).getLikelihoodID());
                            _obj.setBestPracticeLevelID(inspectionObservationsArrayList.get(globalposition).getBestPracticeLevelID());
                            _obj.setBestPracticeStatusId(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusId());
                            _obj.setBestPracticeStatusName(inspectionObservationsArrayList.get(globalposition).getBestPracticeStatusName());
                            _obj.setBestPracticeDescription(inspectionObservationsArrayList.get(globalposition).getBestPracticeDescription());
                            _obj.setSwnEnggSupervisorID(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorID());
                            _obj.setSwnEnggSupervisorName(inspectionObservationsArrayList.get(globalposition).getSwnEnggSupervisorName());
                            _obj.setSwnProjectManagerID(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerID());
                            _obj.setSwnProjectManagerName(inspectionObservationsArrayList.get(globalposition).getSwnProjectManagerName());

                            _obj.setShowCancel(inspectionObservationsArrayList.get(globalposition).isShowCancel());
                            _obj.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            _obj.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            _obj.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            _obj.setIsElevated(inspectionObservationsArrayList.get(globalposition).getIsElevated());
                            _obj.setClosureRemarks(inspectionObservationsArrayList.get(globalposition).getClosureRemarks());

                            _obj.setElevatedDate(inspectionObservationsArrayList.get(globalposition).getElevatedDate());
                            _obj.setElevatedToObservationNumber(inspectionObservationsArrayList.get(globalposition).getElevatedToObservationNumber());
                            _obj.setIndex(inspectionObservationsArrayList.get(globalposition).getIndex());
                            _obj.setProcessID(inspectionObservationsArrayList.get(globalposition).getProcessID());
                            _obj.setIsElevated("0");
                            _obj.setObservationImageAttachmentsArrayList(new ArrayList<>());
                            _obj.setObservationDocumentAttachmentsArrayList(new ArrayList<>());

                            System.out.println(" ================================== Before Going to create new elevated observation =======================================");

                            System.out.println("Observation List Size :- "+inspectionObservationsArrayList.size());

                            // The source is marked closed locally before the dialog opens.
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                            inspectionObservationsArrayList.get(globalposition).setObservationStatusName(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);

                            Create_Quality_Internal_Observation_MainFragment internalDefectIdentifiedFragment = new Create_Quality_Internal_Observation_MainFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
                            bundle.putString("regionId",updateQualityInspectionModel.getRegionID());
                            bundle.putString("projectId",updateQualityInspectionModel.getProjectID());
                            bundle.putString("locationId",updateQualityInspectionModel.getLocationID());
                            bundle.putString("regionName",updateQualityInspectionModel.getRegionName());
                            bundle.putString("projectName",updateQualityInspectionModel.getProjectName());
                            bundle.putString("locationName",updateQualityInspectionModel.getLocationName());
                            bundle.putString("inspectionTypeID",updateQualityInspectionModel.getInspectionTypeId());
                            bundle.putString("inspectionTypeName",updateQualityInspectionModel.getInspectionTypeName());
                            bundle.putString("typeID",globalobservationTypeID);
                            bundle.putString("typeName",globalobservationTypeName);
                            bundle.putString("elevatedFromObservationID",globalElevatedFromObservationID);
                            bundle.putBoolean("newObservation",true);
                            bundle.putBoolean("showCancel",false);

                            // Closure attachments of the source are stored only when a closure
                            // list has entries.
                            if ((inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList() != null || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList()!=null) && (inspectionObservationsArrayList.get(globalposition).getClosureImageAttachmentsArrayList().size()>0 || inspectionObservationsArrayList.get(globalposition).getClosureDocumentAttachmentsArrayList().size()>0)){
                                callToStoreClosureAttachements(updateQualityInspectionModel.getProjectID(),inspectionObservationsArrayList.get(globalposition).getObservationID(),globalposition);
                            }

                            bundle.putSerializable("object",_obj);

                            internalDefectIdentifiedFragment.setArguments(bundle);
                            // The dialog returns results to this fragment with request code 101.
                            internalDefectIdentifiedFragment.setTargetFragment(FirstActivity_Observation_Section.this, 101);
                            internalDefectIdentifiedFragment.setStyle(0, R.style.CustomDialog);
                            internalDefectIdentifiedFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
                        }else if (executeCall.equalsIgnoreCase("2")){
                            System.out.println("================== Execute Call 2 ==========================");
                            JSONObject _result = null;
                            try {
                                _result = new JSONObject(result);
                                JSONObject _data = _result.getJSONObject("Data");
                                JSONArray obsIdArray = _data.getJSONArray("ObservationIdList");
                                int obsArraySize = obsIdArray.length();
                                // The response list must share the order of
                                // inspectionObservationsArrayList, because it is indexed by
                                // globalposition.
                                JSONObject _obj = obsIdArray.getJSONObject(globalposition);
                                if (_obj.has("BestPracticeStatus") && _obj.getString("BestPracticeStatus").equalsIgnoreCase("Approved")){
                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                    System.out.println("SEND TO API OBSERVATION ID :- "+_obj.getString("ObservationId"));
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new SendEmailAsync().sendMailNotification(getActivity(),_obj.getString("ObservationId"),FirstActivity_Observation_Section.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else if (executeCall.equalsIgnoreCase("3")){
                            System.out.println("================== Execute Call 3 ==========================");
                            JSONObject _result = null;
                            try {
                                _result = new JSONObject(result);
                                JSONObject _data = _result.getJSONObject("Data");
                                JSONArray obsIdArray = _data.getJSONArray("ObservationIdList");
                                int obsArraySize = obsIdArray.length();
                                // This needs a non-empty ObservationIdList and a local list at
                                // least as long, since both are read at the last index.
                                inspectionObservationsArrayList.get(obsArraySize-1).setObservationID(obsIdArray.getJSONObject(obsArraySize-1).getString("ObservationId"));
                                callToStoreAttachements(updateQualityInspectionModel.getProjectID(), obsIdArray.getJSONObject(obsArraySize-1).getString("ObservationId"),obsIdArray.getJSONObject(obsArraySize-1).getString("BestPracticeStatus"),obsArraySize-1);

                                // The mail check uses the entry at globalposition, not necessarily
                                // the newest one.
                                JSONObject _obj = obsIdArray.getJSONObject(globalposition);
                                if (_obj.has("BestPracticeStatus") && _obj.getString("BestPracticeStatus").equalsIgnoreCase("Approved")){
                                    System.out.println("=========================================== Send Best Practice Mail ================================================");
                                    System.out.println("SEND TO API OBSERVATION ID :- "+_obj.getString("ObservationId"));
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new SendEmailAsync().sendMailNotification(getActivity(),_obj.getString("ObservationId"),FirstActivity_Observation_Section.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Constants.isAddScreenClosure is a shared flag that is reset here. Both paths
                    // reload the inspection details, so the flag only changes what later readers
                    // of it see.
                    if (Constants.isAddScreenClosure){
                        Constants.isAddScreenClosure = false;
                        callToGetInspectionDetails();
                    }else {
                        callToGetInspectionDetails();
                    }


                } else {
                    // On failure only the token check runs. If the message reports an invalid
                    // token, the user is logged out; otherwise the toast above is the only
                    // feedback.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))){
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
