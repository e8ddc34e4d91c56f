/*
 * Downloads all incident-reporting lookup lists in one request, stores each list in the local
 * database, and then starts Fetch_Action_Look_Ups_Service. onHandleIntent opens the shared
 * preferences, keeps an editor in a field, and hands the onFetchedList callback to
 * FetchListAsync.getIncidentLookUpData. The callback reads the response's Data object, turns each
 * named array into model objects, and passes each list to its own SPCL_DatabaseHandler add method
 * in a fixed order. On success it reports full progress, chains the next service and records a
 * success flag and sync time. A rejected token leads to the login screen, and malformed JSON
 * records a failure flag.
 */
package zenvario.spcl.mobileapp.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.async.common.FetchListAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.OnListFetched;
import zenvario.spcl.mobileapp.model.CauseOfInjuryModel;
import zenvario.spcl.mobileapp.model.IncidentEmployeeDetail;
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.model.ReportOfModel;
import zenvario.spcl.mobileapp.model.incidentReporting.ContractorListDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.DangerousOccurrenceDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.DetailedInvestigationDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.FunctionDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentCauseDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.InjuredPersonModel;
import zenvario.spcl.mobileapp.model.incidentReporting.NatureOfBusinessDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.OccupationalDeseaseDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.StatusAfterFirstAidModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPL_Notification;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fetch_Incident_Look_Ups_Service_1 extends IntentService {
    private Context context = this;
    private SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(context);
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    private SPCPL_Notification spcpl_notification = SPCPL_Notification.getInstance();

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public Fetch_Incident_Look_Ups_Service_1() {
        // The name passed to IntentService becomes the name of its worker thread.
        super("Fetch_Incident_Look_Ups_Service_1");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs the request and the later database writes at background priority so they do not
        // compete with the UI thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The callback's success path and its catch block both commit through this field, so it is
        // assigned before the request is made.
        editor = sharedPreferences.edit();

        FetchListAsync fetchListAsync = new FetchListAsync();
        // The response is handled in onFetchedList below, which does all the parsing and storing.
        // This method does nothing after starting the request.
        fetchListAsync.getIncidentLookUpData(context, onFetchedList);
    }

    /**
     * Created when the service object is constructed, so it exists before onHandleIntent passes it
     * on.
     */
    public OnListFetched onFetchedList = new OnListFetched() {

        @Override
        public void onFetchedList(boolean isSuccess, String result) {
            // A null, empty or literal "null" result is ignored completely. Nothing is stored,
            // progress is not updated, no flag is written and the next service is not started.
            if (result != null && !result.isEmpty() && !result.equals("null")) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Message is read for both outcomes. If the key is absent, getString throws,
                    // and the catch block runs even for a failed request.
                    System.out.println("Message Incident Look up:-" + jsonObject.getString("Message"));
                    if (isSuccess) { // if there is no error.
                        // Every later array is read from Data. A missing Data object or a missing
                        // array key throws JSONException and jumps straight to the catch.
                        JSONObject jsonObject_Data = jsonObject.getJSONObject("Data");
                        System.out.println("Message Incident Look up data:-" + jsonObject.getJSONObject("Data"));
                        JSONArray jsonArray_IncidentFunction = jsonObject_Data.getJSONArray("IncidentFunction");

                        // Save function look up in DB
                        List<FunctionDetails> incidentFunctionDetailsList = new ArrayList<>();
                        // Each IncidentFunction entry is a {Key, Value} pair. For example,
                        // {"Key":"3","Value":"Site"} becomes a FunctionDetails with id "3" and
                        // name "Site".
                        for (int i = 0; i < jsonArray_IncidentFunction.length(); i++) {
                            FunctionDetails functionDetails = new FunctionDetails();
                            functionDetails.setFunctionID(jsonArray_IncidentFunction.getJSONObject(i).getString("Key"));
                            functionDetails.setFunctionName(jsonArray_IncidentFunction.getJSONObject(i).getString("Value"));
                            incidentFunctionDetailsList.add(functionDetails);
                        }
                        // Each list is stored before the next array is read. If a later array
                        // throws, the tables already written stay written, and the remaining
                        // tables and the chained service are skipped.
                        spcl_databaseHandler.addFunction(incidentFunctionDetailsList);

                        // get Incident Nature of business
                        JSONArray jsonArray_IncidentNatureOfBusiness = jsonObject_Data.getJSONArray("NatureofBusiness");

                        // Save Nature of business look up in DB
                        List<NatureOfBusinessDetails> natureOfBusinessDetailsList = new ArrayList<>();
                        // getJSONArray matches keys exactly, so the spelling "NatureofBusiness"
                        // here, and "StatusafterFirstAid" below, must match the response character
                        // for character.
                        for (int i = 0; i < jsonArray_IncidentNatureOfBusiness.length(); i++) {
                            NatureOfBusinessDetails natureOfBusinessDetails = new NatureOfBusinessDetails();
                            natureOfBusinessDetails.setNatureOfBusinessID(jsonArray_IncidentNatureOfBusiness.getJSONObject(i).getString("Key"));
                            natureOfBusinessDetails.setNatureOfBusinessName(jsonArray_IncidentNatureOfBusiness.getJSONObject(i).getString("Value"));

                            natureOfBusinessDetailsList.add(natureOfBusinessDetails);
                        }
                        spcl_databaseHandler.addIncidentNatureOfBusiness(natureOfBusinessDetailsList);

                        // get Incident Status after first aid
                        JSONArray jsonArray_IncidentStatusAfterFirstAid = jsonObject_Data.getJSONArray("StatusafterFirstAid");

                        // Save Status after first aid
                        List<StatusAfterFirstAidModel> statusAfterFirstAidModelList = new ArrayList<>();
                        // StatusafterFirstAid entries use the same {Key, Value} shape, mapped to
                        // id and name.
                        for (int i = 0; i < jsonArray_IncidentStatusAfterFirstAid.length(); i++) {
                            StatusAfterFirstAidModel statusAfterFirstAidModel = new StatusAfterFirstAidModel();
                            statusAfterFirstAidModel.setStatusAfterFirstAidID(jsonArray_IncidentStatusAfterFirstAid.getJSONObject(i).getString("Key"));
                            statusAfterFirstAidModel.setStatusAfterFirstAidName(jsonArray_IncidentStatusAfterFirstAid.getJSONObject(i).getString("Value"));

                            statusAfterFirstAidModelList.add(statusAfterFirstAidModel);
                        }
                        spcl_databaseHandler.addIncidentStatusAfterFirstAid(statusAfterFirstAidModelList);

                        // get Incident Injured Person Status
                        JSONArray jsonArray_IncidentInjuredPersonStatus = jsonObject_Data.getJSONArray("InjuredPersonStatus");

                        // Save Injured Person Status
                        List<InjuredPersonModel> injuredPersonModelList = new ArrayList<>();
                        // InjuredPersonStatus entries are {Key, Value} pairs, mapped to id and
                        // name.
                        for (int i = 0; i < jsonArray_IncidentInjuredPersonStatus.length(); i++) {
                            InjuredPersonModel injuredPersonModel = new InjuredPersonModel();
                            injuredPersonModel.setInjuredPersonID(jsonArray_IncidentInjuredPersonStatus.getJSONObject(i).getString("Key"));
                            injuredPersonModel.setInjuredPersonName(jsonArray_IncidentInjuredPersonStatus.getJSONObject(i).getString("Value"));

                            injuredPersonModelList.add(injuredPersonModel);
                        }
                        spcl_databaseHandler.addIncidentInjuredPersonStatus(injuredPersonModelList);
                        // get Incident Contractor List
                        JSONArray jsonArray_Contractors = jsonObject_Data.getJSONArray("ContractorsList");
                        // Save Contractor List
                        List<ContractorListDetails> contractorListDetailsList = new ArrayList<>();
                        // Contractors use their own field names instead of Key/Value. ContractorId
                        // is read with getInt, so a value that cannot be read as a number throws
                        // JSONException. The other three fields are kept as strings.
                        for (int i = 0; i < jsonArray_Contractors.length(); i++) {
                            ContractorListDetails contractorListDetails = new ContractorListDetails();
                            contractorListDetails.setContractorId(jsonArray_Contractors.getJSONObject(i).getInt("ContractorId"));
                            contractorListDetails.setContractorName(jsonArray_Contractors.getJSONObject(i).getString("ContractorName"));
                            contractorListDetails.setSAPCode(jsonArray_Contractors.getJSONObject(i).getString("SAPCode"));
                            contractorListDetails.setStatus(jsonArray_Contractors.getJSONObject(i).getString("Status"));

                            contractorListDetailsList.add(contractorListDetails);
                        }
                        spcl_databaseHandler.addIncidentContractor(contractorListDetailsList);

                        // get Dangerous Occurance List
                        JSONArray jsonArray_DangerousOccurance = jsonObject_Data.getJSONArray("DangerousOccurrence");
                        // Save Dangerous Occurance List
                        List<DangerousOccurrenceDetails> dangerousOccurrenceDetailsList = new ArrayList<>();
                        // DangerousOccurrence entries carry five fields: Key, Value, FilterId,
                        // SortSequence and ValueConstant. All are read with getString, which turns
                        // a number into text, so a SortSequence of 2 is stored as "2". Any missing
                        // field throws.
                        for (int i = 0; i < jsonArray_DangerousOccurance.length(); i++) {
                            DangerousOccurrenceDetails dangerousOccurrenceDetails = new DangerousOccurrenceDetails();
                            dangerousOccurrenceDetails.setDangerousOccurrenceKey(jsonArray_DangerousOccurance.getJSONObject(i).getString("Key"));
                            dangerousOccurrenceDetails.setDangerousOccurrenceValue(jsonArray_DangerousOccurance.getJSONObject(i).getString("Value"));

                            dangerousOccurrenceDetails.setFilterId(jsonArray_DangerousOccurance.getJSONObject(i).getString("FilterId"));
                            dangerousOccurrenceDetails.setSortSequence(jsonArray_DangerousOccurance.getJSONObject(i).getString("SortSequence"));
                            dangerousOccurrenceDetails.setValueConstant(jsonArray_DangerousOccurance.getJSONObject(i).getString("ValueConstant"));

                            dangerousOccurrenceDetailsList.add(dangerousOccurrenceDetails);
                        }
                        spcl_databaseHandler.addDangarousOccurance(dangerousOccurrenceDetailsList);

                        JSONArray jsonArray_OccupationalDiseases = jsonObject_Data.getJSONArray("OccupationalDiseases");
                        // Save OccupationalDeseaseDetails List
                        List<OccupationalDeseaseDetails> occupationalDeseaseDetailsList = new ArrayList<>();
                        // OccupationalDiseases uses the same five-field shape as
                        // DangerousOccurrence, and every field is required.
                        for (int i = 0; i < jsonArray_OccupationalDiseases.length(); i++) {
                            OccupationalDeseaseDetails occupationalDeseaseDetails = new OccupationalDeseaseDetails();
                            occupationalDeseaseDetails.setOccupationalDeseaseKey(jsonArray_OccupationalDiseases.getJSONObject(i).getString("Key"));
                            occupationalDeseaseDetails.setOccupationalDeseaseValue(jsonArray_OccupationalDiseases.getJSONObject(i).getString("Value"));

                            occupationalDeseaseDetails.setFilterId(jsonArray_OccupationalDiseases.getJSONObject(i).getString("FilterId"));
                            occupationalDeseaseDetails.setSortSequence(jsonArray_OccupationalDiseases.getJSONObject(i).getString("SortSequence"));
                            occupationalDeseaseDetails.setValueConstant(jsonArray_OccupationalDiseases.getJSONObject(i).getString("ValueConstant"));

                            occupationalDeseaseDetailsList.add(occupationalDeseaseDetails);
                        }
                        spcl_databaseHandler.addOccupationalDiseases(occupationalDeseaseDetailsList);


                        JSONArray jsonArray_IncidentType = jsonObject_Data.getJSONArray("IncidentType");
                        // Save Incident Type List
                        List<IncidentReportingTypesModel> incidentReportingTypesModelList = new ArrayList<>();
                        // IncidentType {Key, Value} pairs become the type id and type name.
                        for (int i = 0; i < jsonArray_IncidentType.length(); i++) {
                            IncidentReportingTypesModel incidentReportingTypesModel = new IncidentReportingTypesModel();
                            incidentReportingTypesModel.setTypeID(jsonArray_IncidentType.getJSONObject(i).getString("Key"));
                            incidentReportingTypesModel.setTypeName(jsonArray_IncidentType.getJSONObject(i).getString("Value"));

                            incidentReportingTypesModelList.add(incidentReportingTypesModel);
                        }
                        spcl_databaseHandler.addIncidentType(incidentReportingTypesModelList);

                        JSONArray jsonArray_ReportOf = jsonObject_Data.getJSONArray("ReportOf");
                        // Save Report Of List
                        List<ReportOfModel> reportOfModelList = new ArrayList<>();
                        // ReportOf {Key, Value} pairs become the report-of id and name.
                        for (int i = 0; i < jsonArray_ReportOf.length(); i++) {
                            ReportOfModel reportOfModel = new ReportOfModel();
                            reportOfModel.setReportOfID(jsonArray_ReportOf.getJSONObject(i).getString("Key"));
                            reportOfModel.setReportOfName(jsonArray_ReportOf.getJSONObject(i).getString("Value"));

                            reportOfModelList.add(reportOfModel);
                        }
                        spcl_databaseHandler.addIncidentReportOf(reportOfModelList);

                        JSONArray jsonArray_CauseOfInjury = jsonObject_Data.getJSONArray("CauseOfInjury");
                        // Save Injury Cause List
                        List<CauseOfInjuryModel> causeOfInjuryModelList = new ArrayList<>();
                        // CauseOfInjury {Key, Value} pairs become the cause id and name, stored
                        // through addInjuryCause.
                        for (int i = 0; i < jsonArray_CauseOfInjury.length(); i++) {
                            CauseOfInjuryModel causeOfInjuryModel = new CauseOfInjuryModel();
                            causeOfInjuryModel.setCauseOfInjuryID(jsonArray_CauseOfInjury.getJSONObject(i).getString("Key"));
                            causeOfInjuryModel.setCauseOfInjuryName(jsonArray_CauseOfInjury.getJSONObject(i).getString("Value"));

                            causeOfInjuryModelList.add(causeOfInjuryModel);
                        }
                        spcl_databaseHandler.addInjuryCause(causeOfInjuryModelList);

                        JSONArray jsonArray_IncidentCause = jsonObject_Data.getJSONArray("IncidentCause");
                        // Save Incident Cause List
                        List<IncidentCauseDetails> incidentCauseDetailsList = new ArrayList<>();
                        // IncidentCause uses the five-field shape: Key, Value, FilterId,
                        // SortSequence and ValueConstant.
                        for (int i = 0; i < jsonArray_IncidentCause.length(); i++) {
                            IncidentCauseDetails incidentCauseDetails = new IncidentCauseDetails();
                            incidentCauseDetails.setIncidentCauseKey(jsonArray_IncidentCause.getJSONObject(i).getString("Key"));
                            incidentCauseDetails.setIncidentCauseValue(jsonArray_IncidentCause.getJSONObject(i).getString("Value"));

                            incidentCauseDetails.setFilterId(jsonArray_IncidentCause.getJSONObject(i).getString("FilterId"));
                            incidentCauseDetails.setSortSequence(jsonArray_IncidentCause.getJSONObject(i).getString("SortSequence"));
                            incidentCauseDetails.setValueConstant(jsonArray_IncidentCause.getJSONObject(i).getString("ValueConstant"));

                            incidentCauseDetailsList.add(incidentCauseDetails);
                        }
                        spcl_databaseHandler.addIncidentCauseValue(incidentCauseDetailsList);

                        JSONArray jsonArray_DetailedInvestigationApplicabilty = jsonObject_Data.getJSONArray("DetailedInvestigationApplicability");
                        // Save DetailedInvestigate List
                        List<DetailedInvestigationDetails> detailedInvestigationDetailsList = new ArrayList<>();
                        // DetailedInvestigationApplicability also uses the five-field shape,
                        // stored through addDetailedInvestigationValue.
                        for (int i = 0; i < jsonArray_DetailedInvestigationApplicabilty.length(); i++) {
                            DetailedInvestigationDetails detailedInvestigationDetails = new DetailedInvestigationDetails();
                            detailedInvestigationDetails.setDetailedInvestigationKey(jsonArray_DetailedInvestigationApplicabilty.getJSONObject(i).getString("Key"));
                            detailedInvestigationDetails.setDetailedInvestigationValue(jsonArray_DetailedInvestigationApplicabilty.getJSONObject(i).getString("Value"));

                            detailedInvestigationDetails.setFilterId(jsonArray_DetailedInvestigationApplicabilty.getJSONObject(i).getString("FilterId"));
                            detailedInvestigationDetails.setSortSequence(jsonArray_DetailedInvestigationApplicabilty.getJSONObject(i).getString("SortSequence"));
                            detailedInvestigationDetails.setValueConstant(jsonArray_DetailedInvestigationApplicabilty.getJSONObject(i).getString("ValueConstant"));

                            detailedInvestigationDetailsList.add(detailedInvestigationDetails);
                        }
                        spcl_databaseHandler.addDetailedInvestigationValue(detailedInvestigationDetailsList);

                        JSONArray jsonArray_EmployeeListForIncident = jsonObject_Data.getJSONArray("EmployeeListForIncident");

                        List<IncidentEmployeeDetail> incidentEmployeeDetailList = new ArrayList<>();
                        // Employee entries have six required fields: UserId, UserName, Cadre, Age,
                        // DepartmentId and DepartmentName. All are stored as strings, including
                        // Age.
                        for (int i = 0; i < jsonArray_EmployeeListForIncident.length(); i++) {
                            IncidentEmployeeDetail incidentEmployeeDetail = new IncidentEmployeeDetail();
                            incidentEmployeeDetail.setEmployeeID(jsonArray_EmployeeListForIncident.getJSONObject(i).getString("UserId"));
                            incidentEmployeeDetail.setEmployeeName(jsonArray_EmployeeListForIncident.getJSONObject(i).getString("UserName"));
                            incidentEmployeeDetail.setEmployeeCadre(jsonArray_EmployeeListForIncident.getJSONObject(i).getString("Cadre"));
                            incidentEmployeeDetail.setEmployeeAge(jsonArray_EmployeeListForIncident.getJSONObject(i).getString("Age"));
                            incidentEmployeeDetail.setEmployeeDepartmentID(jsonArray_EmployeeListForIncident.getJSONObject(i).getString("DepartmentId"));
                            incidentEmployeeDetail.setEmployeeDepartmentName(jsonArray_EmployeeListForIncident.getJSONObject(i).getString("DepartmentName"));

                            incidentEmployeeDetailList.add(incidentEmployeeDetail);
                        }
                        spcl_databaseHandler.addIncidentEmployee(incidentEmployeeDetailList);

                        // Reached only after all thirteen arrays have been parsed and stored.
                        // Progress is set to 100 before the next service is started.
                        spcpl_notification.updateProcess(100);
                        // The next lookup service is started only from this success path. A failed
                        // request, a rejected token or a JSON error ends the chain here.
                        Intent intent_DepartmentListService = new Intent(context, Fetch_Action_Look_Ups_Service.class);
                        startService(intent_DepartmentListService);

                    } else {
                        // The token branch uses its own local preferences and editor, not the
                        // fields.
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // Constants.isTokenLogout decides whether IS_FIRST_TIME_LOGIN is
                            // cleared before the login screen opens. The login screen opens either
                            // way once the token is judged invalid.
                            if (Constants.isTokenLogout) {
                                editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
                                editor.commit();
                                editor.apply();
                            }
                            Intent intent = new Intent(context, New_SPCL_LoginActivity.class);
                            // Starting an activity from a Service context requires
                            // FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP removes any existing login
                            // activity above the one being started.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                    }
                    // Reached after both the success and the failure branch, but this flag and
                    // lastSyncTime are written only when isSuccess is true. This uses the field
                    // editor, not the local one from the token branch.
                    if (isSuccess) {
                    editor.putBoolean("isAllIncidentDDPulledSuccessfully", true);
                    // The timestamp has a four-digit year and a 24-hour clock, and uses the
                    // device's default time zone and locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Calendar cal = Calendar.getInstance();
                    String date = sdf.format(cal.getTime());
                    editor.putString("lastSyncTime", date);
                    editor.commit();
                    }

                } catch (JSONException e) {
                    // Any JSON error still completes the progress notification. The failure is
                    // written under "isAllDDPulledSuccessfully", a different key from the success
                    // flag above, so an earlier "isAllIncidentDDPulledSuccessfully" value is left
                    // unchanged.
                    spcpl_notification.updateProcess(100);
                    editor.putBoolean("isAllDDPulledSuccessfully", false);
                    editor.commit();
                    e.printStackTrace();
                }
            }
        }
    };
}
