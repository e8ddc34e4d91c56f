/*
 * Runs once for each start intent on the IntentService worker thread. onHandleIntent drops that
 * thread to background priority and hands the onFetchedList callback to FetchListAsync, and the
 * callback does all the parsing and storing. The reply is read section by section in a fixed
 * order, each section turned into a list of models and passed to its own SPCL_DatabaseHandler
 * call, with progress of 20, 40, 60 and 100 reported to the shared SPCPL_Notification along the
 * way. A failed reply either sends the user to login, when its message marks the token invalid, or
 * just ends. Any JSONException ends the run at that point, so sections already stored stay and the
 * next service is never started.
 */
package zenvario.spcl.mobileapp.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import zenvario.spcl.mobileapp.activities.New_SPCL_LoginActivity;
import zenvario.spcl.mobileapp.async.common.FetchListAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.interfaces.OnListFetched;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.CadreModel;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.HST_TrainingTypesModel;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.model.birthday_anniversary.BirthdayAnniversary_Events.BirthdayAnniversary_Event_Model;
import zenvario.spcl.mobileapp.model.birthday_anniversary.BirthdayAnniversary_Events.BirthdayAnniversary_Occurrence_Model;
import zenvario.spcl.mobileapp.model.incidentReporting.LevelDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SPCPL_Notification;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * First link of the daily lookup sync that AppBaseActivity starts: downloads the lookups shared by
 * all modules (regions, projects, locations, departments, levels, verticals, users, training and
 * inspection types, notification priorities, birthday events ...), stores each list in the local
 * database, then starts Fetch_Observation_Look_Ups_Service, which carries the chain on. Items are
 * Key/Value pairs; FilterId names the parent (vertical of a region, region of a project, project of
 * a location). A section missing from the reply stores nothing.
 */
public class Fetch_Common_Look_Ups_Service extends IntentService {

    /**
     * The service instance doubles as the Context for the helpers created in the field
     * initialisers below.
     */
    private Context context = this;
    private SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(context);
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
    /**
     * Shared notification singleton; updateProcess receives the progress percentages reported
     * between sections.
     */
    private SPCPL_Notification spcpl_notification = SPCPL_Notification.getInstance();

    public Fetch_Common_Look_Ups_Service() {
        // IntentService uses this name for its worker thread.
        super("Fetch_Common_Look_Ups_Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // onHandleIntent runs on the IntentService worker thread, so only that thread is lowered
        // to background priority.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        // No parsing happens here; everything is done in onFetchedList once FetchListAsync reports
        // a result.
        new FetchListAsync().getCommonLookUpData(context, onFetchedList);
    }

    /**
     * Returns an empty array when the key is absent or holds no array, so that section's loop runs
     * zero times and its store call receives an empty list.
     */
    private static JSONArray list(JSONObject data, String key) {
        JSONArray array = data.optJSONArray(key);
        return array != null ? array : new JSONArray();
    }

    /**
     * Called with each result from FetchListAsync; isSuccess chooses between storing Data and the
     * failure path.
     */
    public OnListFetched onFetchedList = new OnListFetched() {
        @Override
        public void onFetchedList(boolean isSuccess, String result) {
            // A null, empty or literal "null" result ends the run with nothing stored and no next
            // service started.
            if (result == null || result.isEmpty() || result.equals("null")) {
                return;
            }
            try {
                // Text that is not a JSON object throws here and lands in the JSONException catch.
                JSONObject jsonObject = new JSONObject(result);
                if (!isSuccess) {
                    // Only a message that checkForTokenInvalid accepts leads to the login screen;
                    // any other failure returns silently.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.optString("Message"))) {
                        SharedPreferences.Editor editor = context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0).edit();
                        // With isTokenLogout set, IS_FIRST_TIME_LOGIN is set to false and written
                        // synchronously with commit before the login screen opens.
                        if (Constants.isTokenLogout) {
                            editor.putBoolean("IS_FIRST_TIME_LOGIN", false);
                            editor.commit();
                        }
                        Intent intent = new Intent(context, New_SPCL_LoginActivity.class);
                        // NEW_TASK is needed to start an activity from a service context;
                        // CLEAR_TOP clears activities above an existing login screen in that task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    // Returning here also means Fetch_Observation_Look_Ups_Service is not started.
                    return;
                }
                // getJSONObject throws when Data is absent or not an object, so nothing is stored
                // in that case.
                JSONObject data = jsonObject.getJSONObject("Data");
                JSONArray a;

                // Sections are stored one at a time in this order. Key and Value use getString, so
                // an item lacking either throws and stops the run with earlier sections already
                // saved; FilterId uses optString and becomes an empty string when missing.
                a = list(data, "Regions");
                List<RegionDetail> regions = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    RegionDetail m = new RegionDetail();
                    m.setRegionID(a.getJSONObject(i).getString("Key"));
                    m.setRegionName(a.getJSONObject(i).getString("Value"));
                    m.setVerticalID(a.getJSONObject(i).optString("FilterId"));
                    regions.add(m);
                }
                spcl_databaseHandler.addRegions(regions);

                // Same Key/Value/FilterId shape as regions; only the setter that receives FilterId
                // differs.
                a = list(data, "Projects");
                List<ProjectDetail> projects = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    ProjectDetail m = new ProjectDetail();
                    m.setProjectID(a.getJSONObject(i).getString("Key"));
                    m.setProjectName(a.getJSONObject(i).getString("Value"));
                    m.setRegionID(a.getJSONObject(i).optString("FilterId"));
                    projects.add(m);
                }
                spcl_databaseHandler.addProjects(projects);

                a = list(data, "Locations");
                List<SD_LocationDetails> locations = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    SD_LocationDetails m = new SD_LocationDetails();
                    m.setLocationID(a.getJSONObject(i).getString("Key"));
                    m.setLocationName(a.getJSONObject(i).getString("Value"));
                    m.setProjectID(a.getJSONObject(i).optString("FilterId"));
                    locations.add(m);
                }
                spcl_databaseHandler.addLocations(locations);
                // Progress reaches 20 once the three place lists are stored.
                spcpl_notification.updateProcess(20);

                // Departments, levels and verticals read only Key and Value; any other field is
                // ignored.
                a = list(data, "Departments");
                List<DepartmentModel> departments = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    DepartmentModel m = new DepartmentModel();
                    m.setDepartmentID(a.getJSONObject(i).getString("Key"));
                    m.setDepartmentName(a.getJSONObject(i).getString("Value"));
                    departments.add(m);
                }
                spcl_databaseHandler.addDepartment(departments);

                a = list(data, "Levels");
                List<LevelDetails> levels = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    LevelDetails m = new LevelDetails();
                    m.setLevelID(a.getJSONObject(i).getString("Key"));
                    m.setLevelName(a.getJSONObject(i).getString("Value"));
                    levels.add(m);
                }
                spcl_databaseHandler.addLevels(levels);

                a = list(data, "Verticals");
                List<VerticalDetails> verticals = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    VerticalDetails m = new VerticalDetails();
                    m.setVerticalID(a.getJSONObject(i).getString("Key"));
                    m.setVerticalName(a.getJSONObject(i).getString("Value"));
                    verticals.add(m);
                }
                spcl_databaseHandler.addVerticals(verticals);

                // Each item is stored twice: as a LevelDetails with string ids, and as an
                // AssignmentBasedUser with numeric Key, FilterId, ValueConstant and SortSequence,
                // through two separate handler calls.
                a = list(data, "LevelsBasedOnAssignment");
                List<LevelDetails> assignedLevels = new ArrayList<>();
                List<AssignmentBasedUser> assignedLevelItems = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    LevelDetails m = new LevelDetails();
                    m.setLevelID(a.getJSONObject(i).getString("Key"));
                    m.setLevelName(a.getJSONObject(i).getString("Value"));
                    assignedLevels.add(m);
                    // assignment needs a numeric Key, so an item whose Key passed getString above
                    // can still throw here, and then neither list is stored.
                    assignedLevelItems.add(assignment(a.getJSONObject(i)));
                }
                spcl_databaseHandler.addLevelBasedOnAssignment(assignedLevels);
                spcl_databaseHandler.addLevelsBasedOnAssignment(assignedLevelItems);

                // Same double storage as the assignment-based levels, into the vertical tables.
                a = list(data, "VerticalsBasedOnAssignment");
                List<VerticalDetails> assignedVerticals = new ArrayList<>();
                List<AssignmentBasedUser> assignedVerticalItems = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    VerticalDetails m = new VerticalDetails();
                    m.setVerticalID(a.getJSONObject(i).getString("Key"));
                    m.setVerticalName(a.getJSONObject(i).getString("Value"));
                    assignedVerticals.add(m);
                    assignedVerticalItems.add(assignment(a.getJSONObject(i)));
                }
                spcl_databaseHandler.addVerticalsBasedOnAssignment(assignedVerticals);
                spcl_databaseHandler.addVerticalsBasedOnAssignment1(assignedVerticalItems);

                // Functions, sub-locations and notification priorities go only through assignment,
                // with no string-id model.
                a = list(data, "FunctionsBasedOnAssignment");
                List<AssignmentBasedUser> functions = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    functions.add(assignment(a.getJSONObject(i)));
                }
                spcl_databaseHandler.addFunctionsBasedOnAssignment(functions);

                a = list(data, "SubLocations");
                List<AssignmentBasedUser> subLocations = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    subLocations.add(assignment(a.getJSONObject(i)));
                }
                spcl_databaseHandler.addSubLocation(subLocations);
                // 40 is reported after the assignment-based lists and sub-locations are stored.
                spcpl_notification.updateProcess(40);

                // ModuleName is optional and becomes an empty string when absent.
                a = list(data, "ActionBy");
                List<ActionByDetail> actionBys = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    ActionByDetail m = new ActionByDetail();
                    m.setActionByID(a.getJSONObject(i).getString("Key"));
                    m.setActionByName(a.getJSONObject(i).getString("Value"));
                    m.setModuleName(a.getJSONObject(i).optString("ModuleName"));
                    actionBys.add(m);
                }
                spcl_databaseHandler.addActionBy(actionBys);

                a = list(data, "Cadres");
                List<CadreModel> cadres = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    CadreModel m = new CadreModel();
                    m.setCadreID(a.getJSONObject(i).getString("Key"));
                    m.setCadreName(a.getJSONObject(i).getString("Value"));
                    cadres.add(m);
                }
                spcl_databaseHandler.addCadre(cadres);

                a = list(data, "HandSkillTrainingTypes");
                List<HST_TrainingTypesModel> trainingTypes = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    HST_TrainingTypesModel m = new HST_TrainingTypesModel();
                    m.setTrainingTypeID(a.getJSONObject(i).getString("Key"));
                    m.setTrainingTypeName(a.getJSONObject(i).getString("Value"));
                    trainingTypes.add(m);
                }
                spcl_databaseHandler.addTrainingType(trainingTypes);

                a = list(data, "InspectionTypes");
                List<InspectionTypesModel> inspectionTypes = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    InspectionTypesModel m = new InspectionTypesModel();
                    m.setTypeID(a.getJSONObject(i).getString("Key"));
                    m.setTypeName(a.getJSONObject(i).getString("Value"));
                    // Frequency, DepartmentName and InspectionBy are optional and default to empty
                    // strings.
                    m.setTypeFrequency(a.getJSONObject(i).optString("Frequency"));
                    m.setDepartmentName(a.getJSONObject(i).optString("DepartmentName"));
                    m.setInsepctionBy(a.getJSONObject(i).optString("InspectionBy"));
                    inspectionTypes.add(m);
                }
                spcl_databaseHandler.addInspectionsType(inspectionTypes);
                // 60 is reported after action-by, cadres, training types and inspection types.
                spcpl_notification.updateProcess(60);

                a = list(data, "NotificationPriority");
                List<AssignmentBasedUser> priorities = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    priorities.add(assignment(a.getJSONObject(i)));
                }
                spcl_databaseHandler.addNotificationPriority(priorities);

                // Birthday events and occurrences keep Key and Value as strings.
                a = list(data, "BirthdayAnniversaryEvents");
                List<BirthdayAnniversary_Event_Model> events = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    BirthdayAnniversary_Event_Model m = new BirthdayAnniversary_Event_Model();
                    m.setKey(a.getJSONObject(i).getString("Key"));
                    m.setValue(a.getJSONObject(i).getString("Value"));
                    events.add(m);
                }
                spcl_databaseHandler.addBirthdayAnniEvent(events);

                a = list(data, "BirthdayAnniversaryOccurrences");
                List<BirthdayAnniversary_Occurrence_Model> occurrences = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    BirthdayAnniversary_Occurrence_Model m = new BirthdayAnniversary_Occurrence_Model();
                    m.setKey(a.getJSONObject(i).getString("Key"));
                    m.setValue(a.getJSONObject(i).getString("Value"));
                    occurrences.add(m);
                }
                spcl_databaseHandler.addBirthdayAnniOcc(occurrences);
                // 100 is reported before the next service starts, so it marks the end of this
                // service's storing, not of the whole chain.
                spcpl_notification.updateProcess(100);

                // Reached only when every section parsed; this is the one place the chain
                // continues.
                startService(new Intent(context, Fetch_Observation_Look_Ups_Service.class));
            } catch (JSONException e) {
                // Any JSONException above ends the run; sections stored before it stay, and the
                // chain stops.
                e.printStackTrace();
            }
        }
    };

    /**
     * Converts one item for the assignment-based tables. Key must be numeric: org.json getLong
     * also accepts numeric text, so {"Key":"12","Value":"North"} gives key 12, filterID 0,
     * sortSequence 0 and an empty valueConstant, while a non-numeric Key throws.
     */
    private static AssignmentBasedUser assignment(JSONObject item) throws JSONException {
        AssignmentBasedUser m = new AssignmentBasedUser();
        m.setKey(item.getLong("Key"));
        m.setValue(item.getString("Value"));
        m.setFilterID(item.optLong("FilterId"));
        m.setValueConstant(item.optString("ValueConstant"));
        m.setSortSequence(item.optLong("SortSequence"));
        return m;
    }
}
