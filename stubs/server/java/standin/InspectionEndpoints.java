package standin;

import static standin.BackendStandIn.STORE;
import static standin.BackendStandIn.error;
import static standin.BackendStandIn.on;
import static standin.BackendStandIn.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stand-in's endpoints for inspections, observations (HSE and quality) and incidents. The seed's
 * InspectionRecords, ObservationRecords and IncidentRecords are the state's first "Inspections",
 * "Observations" and "Incidents"; what the app saves is added to or merged into them. Observations
 * and incidents the app raises also add a home record (HomeRecords), closed when they close.
 */
class InspectionEndpoints {

    static final String OPEN = "86", CLOSED = "87";
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"), DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /** Best-practice statuses as the app's screens know them. */
    static final Map<String, String> BP_STATUS = Map.of("83", "Pending Approval", "84", "Approved", "85", "Rejected");

    static void register() {
        for (String[] c : new String[][]{{"InspectionRecords", "Inspections"}, {"ObservationRecords", "Observations"}, {"IncidentRecords", "Incidents"}}) {
            if (STORE.list(c[1]).size() > 0) continue;
            for (JsonElement e : STORE.seed(c[0])) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                LocalDateTime when = LocalDateTime.now().minusDays(o.get("DaysAgo").getAsInt());
                o.remove("DaysAgo");
                o.addProperty(c[1].equals("Inspections") ? "InspectionDate" : c[1].equals("Observations") ? "ObservationDate" : "CreatedDate", when.format(ISO));
                if (o.has("TargetInDays")) o.addProperty("TargetDate", LocalDate.now().plusDays(o.remove("TargetInDays").getAsInt()).format(DAY));
                if (o.has("IncidentDto")) {
                    o.getAsJsonObject("IncidentDto").addProperty("IncidentDate", when.format(DAY));
                    o.getAsJsonObject("IncidentDto").addProperty("ReportingDate", when.format(DAY));
                    o.getAsJsonArray("ReviewLogs").forEach(l -> l.getAsJsonObject().addProperty("ActionDateTime", when.format(ISO)));
                }
                STORE.list(c[1]).add(o);
            }
        }

        // create: the last inspection of the project and department, and the project manager
        on("GET", "/Inspection/(?!UserList/)([^/]+)/([^/]+)", r -> {
            String project = id(r.group(1)), dept = deptName(id(r.group(2)));
            JsonObject last = null;
            for (JsonObject i : all("Inspections")) {
                if (s(i, "ProjectId").equals(project) && s(i, "DepartmentName").equalsIgnoreCase(dept)) last = i;
            }
            if (last == null) return error("No previous inspection found");
            JsonObject d = inspectionHead(last), prev = last;
            d.addProperty("PreviousInspectionObsCount", count(o -> same(o, "InspectionId", prev) && s(o, "StatusId").equals(OPEN)));
            return ok(d);
        });
        on("POST", "/Observation/Search/GetProjectManager/?", r -> {
            JsonObject pm = Store.find(STORE.seed("ProjectManagers"), "ProjectId", s(r.json(), "ProjectId"));
            if (pm == null) return error("No project manager for this project");
            JsonObject d = new JsonObject();
            d.addProperty("ProjectManagerId", s(pm, "UserId"));
            d.addProperty("ProjectManagerName", name(s(pm, "UserId")));
            return ok(d);
        });

        // save: a new inspection, observations added to one, observations updated, members and comments
        on("POST", "/Inspection/Save/?([^/]*)", r -> saveInspection(r, r.group(1).isEmpty() ? null : id(r.group(1))));
        on("POST", "/SaveInspection/?([^/]*)", r -> saveInspection(r, r.group(1).isEmpty() ? null : id(r.group(1))));
        on("POST", "/Inspection/UpdateInspection/([^/]+)", r -> saveInspection(r, id(r.group(1))));
        on("POST", "/Inspection/(Status/)?Complete/?", r -> {
            JsonObject b = r.json(), i = find("Inspections", "InspectionId", s(b, "InspectionId"));
            if (i == null) return error("Inspection not found");
            if (s(i, "InspectionStatusId").equals("2")) return error("Inspection is already completed");
            i.addProperty("InspectionStatusId", "2");
            if (b.has("Comments")) i.add("Comments", b.get("Comments"));
            if (b.has("InspectionMembers")) i.add("InspectionMembers", members(b.getAsJsonArray("InspectionMembers")));
            return withMessage(ok(i.get("InspectionId")), "Inspection completed successfully");
        });

        // ongoing inspections and open observations
        on("POST", "/getInspectionObservationDetails/?", r -> {
            JsonObject b = r.json();
            String dept = deptName(s(b.getAsJsonObject("SessionData"), "DepartmentName")), user = userId(r);
            List<JsonObject> ongoing = new ArrayList<>(), open = new ArrayList<>();
            for (JsonObject i : all("Inspections")) if (dept(i).equals(dept) && s(i, "InspectionStatusId").equals("1") && inProjects(b, i)) ongoing.add(i);
            for (JsonObject o : all("Observations")) if (dept(o).equals(dept) && s(o, "StatusId").equals(OPEN) && inProjects(b, o)) open.add(o);
            JsonObject counts = new JsonObject();
            counts.addProperty("OngoingInspectionCount", String.valueOf(ongoing.size()));
            counts.addProperty("OpenObservationCount", String.valueOf(open.size()));
            JsonObject d = new JsonObject();
            d.add("OngoingInspectionOpenObservationCount", counts);
            JsonArray il = new JsonArray(), ol = new JsonArray();
            for (JsonObject i : page(ongoing, b)) {
                JsonObject row = inspectionRow(i);
                row.addProperty("DateInWeek", LocalDateTime.parse(s(i, "InspectionDate"), ISO).getDayOfWeek().toString());
                row.addProperty("RaisedByName", name(s(i, "CapturedBy")));
                row.addProperty("TotalInspectionsCount", String.valueOf(ongoing.size()));
                il.add(row);
            }
            for (JsonObject o : page(open, b)) ol.add(observationRow(o, open.size()));
            d.add("OngoingInspectionList", il);
            d.add("ObservationList", ol);
            return ok(d);
        });

        // view an inspection, an observation (also for an escalation), its closure request and log
        on("POST", "/Inspection/GetInspection/?", r -> {
            JsonObject i = find("Inspections", "InspectionId", s(r.json(), "InspectionId"));
            return i == null ? error("Inspection not found") : ok(inspectionView(i, userId(r)));
        });
        on("POST", "/(Inspection/GetObservations|Observation/Search/GetObservationDetailsForEscalateToNCorSWN)/?", r -> {
            JsonObject b = r.json();
            JsonObject o = find("Observations", "ObservationId", s(b, b.has("ObservationId") ? "ObservationId" : "observationId"));
            return o == null ? error("Observation not found") : ok(observationView(o, userId(r)));
        });
        on("POST", "/Observation/Search/GetObservationClosureDetails/?", r -> {
            JsonObject o = find("Observations", "ObservationId", s(r.json(), "observationId"));
            if (o == null) return error("Observation not found");
            String user = userId(r);
            JsonObject d = new JsonObject(), ob = new JsonObject(), cc = new JsonObject();
            JsonObject req = o.has("ClosureRequest") && !o.get("ClosureRequest").isJsonNull() ? o.getAsJsonObject("ClosureRequest") : null;
            d.addProperty("isActionByUser", s(o, "ActionBy").equals(user));
            d.addProperty("isRaisedByUser", s(o, "CreatedBy").equals(user));
            d.addProperty("isApproveRejectAccess", req != null && s(o, "CreatedBy").equals(user));
            cc.addProperty("isClosureCommitmentRequestPresent", req != null);
            cc.add("ClosureAttachments", attachments(o, "ClosureCommitment"));
            ob.add("ClosureCommitment", cc);
            d.add("Observation", ob);
            if (req != null) {
                JsonObject q = req.deepCopy();
                q.addProperty("RequestBy", name(s(req, "RequestById")));
                q.addProperty("ClosureAttachmentsCount", String.valueOf(attachments(o, "ClosureCommitment").size()));
                q.add("ClosureCommitmentRequestAttachmentList", attachments(o, "ClosureCommitment"));
                d.add("ClosureCommitmentRequest", q);
                q = q.deepCopy();
                q.addProperty("isApproveRejectAccess", s(o, "CreatedBy").equals(user));
                ob.add("ClosureCommitmentRequest", q); // the HSE closure screen reads it under Observation
            } else {
                d.add("ClosureCommitmentRequest", JsonNull.INSTANCE);
            }
            return ok(d);
        });
        on("POST", "/Observation/closurecommentApproveorReject/?", r -> {
            JsonObject b = r.json(), o = find("Observations", "ObservationId", s(b, "observationId"));
            if (o == null) return error("Observation not found");
            JsonObject req = o.has("ClosureRequest") && !o.get("ClosureRequest").isJsonNull() ? o.getAsJsonObject("ClosureRequest") : null;
            if (req == null || !s(req, "ClosureCommitmentRequestId").equals(s(b, "closureCommitmentRequestId"))) return error("No pending closure request");
            if (!s(o, "CreatedBy").equals(s(b, "UserId"))) return error("Only the observation's raiser can approve or reject its closure");
            boolean approve = b.get("isApproveRequest").getAsBoolean();
            o.add("ClosureRequest", JsonNull.INSTANCE);
            if (approve) {
                o.addProperty("ClosureRemark", s(req, "ClosureRemark"));
                o.addProperty("AnalysedRootCauseDescription", s(req, "AnalysedRootCauseDescription"));
                close(o);
            }
            log(o, s(b, "UserId"), approve ? "Closure Approved" : "Closure Rejected", approve ? "" : s(b, "rejectionRemark"));
            return withMessage(ok(true), approve ? "Closure request approved" : "Closure request rejected");
        });
        on("POST", "/Observation/Search/GetObservationLogs/?", r -> {
            JsonObject o = find("Observations", "ObservationId", s(r.json(), "observationId"));
            if (o == null) return error("Observation not found");
            JsonArray rows = new JsonArray();
            for (JsonElement e : o.has("Log") ? o.getAsJsonArray("Log") : new JsonArray()) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                l.addProperty("ObservationNumber", s(o, "ObservationNumber"));
                l.addProperty("ObservationId", s(o, "ObservationId"));
                l.addProperty("InspectionId", s(o, "InspectionId"));
                for (String k : new String[]{"ClosureCommitmentRequestId", "ClosureCommitmentRequestStatusId", "EscalatedNCORSWNFromObservationId",
                        "EscalatedNCORSWNToObservationId", "EscalatedNCORSWNToObservationNumber", "EscalatedNCORSWNFromObservationNumber", "ExpiredOn", "RejectionReason", "RequestedAs"}) {
                    if (!l.has(k)) l.addProperty(k, "");
                }
                for (String k : new String[]{"isEscalteNCCreated", "isEscalteSWNCreated"}) if (!l.has(k)) l.addProperty(k, false);
                if (!l.has("AttachmentDetails")) l.add("AttachmentDetails", new JsonArray());
                rows.add(l);
            }
            JsonObject d = new JsonObject();
            d.add("ObservationDetails", rows);
            return ok(d);
        });
        on("POST", "/api/Observation/saveObservationDetailsForEscalateToNCorSWN/?", r -> {
            JsonObject b = r.json();
            // the app sends the observation to escalate under "Observation" (its CreateObservation list stays empty)
            if (!b.has("Observation") || !b.get("Observation").isJsonObject() || !b.getAsJsonObject("Observation").has("ObservationDetail")) return error("Observation details are missing");
            JsonObject src = b.getAsJsonObject("Observation").deepCopy(), detail = src.getAsJsonObject("ObservationDetail");
            src.remove("SessionData");
            JsonObject from = find("Observations", "ObservationId", s(detail, "ObservationId"));
            if (from == null) return error("Observation not found");
            JsonObject to = from.deepCopy();
            for (String k : new String[]{"ObservationId", "Log", "ClosureRequest", "ClosureRemark"}) to.remove(k);
            merge(to, src);
            to.remove("ObservationId");
            String type = s(src.has("Elevate") ? src.getAsJsonObject("Elevate") : detail, "ElevatedToObservationTypeId");
            if (type.isEmpty() || Store.find(observation("ObservationTypes", dept(from)), "Key", type) == null) return error("Select the type to escalate to");
            for (String k : new String[]{"IsElevated", "ElevatedToObservationTypeId", "ElevatedFromObservationId"}) to.remove(k);
            to.addProperty("ObservationTypeId", type);
            JsonObject made = addObservation(to, userId(r));
            from.addProperty("IsElevated", "1");
            from.addProperty("ElevatedToObservationId", s(made, "ObservationId"));
            from.addProperty("ElevatedToObservationTypeId", s(made, "ObservationTypeId"));
            from.addProperty("ElevatedBy", name(userId(r)));
            from.addProperty("ElevatedDate", LocalDateTime.now().format(ISO));
            made.addProperty("ElevatedFromObservationId", s(from, "ObservationId"));
            home(from).addProperty("Escalated", true);
            log(from, userId(r), "Escalated to " + s(made, "ObservationNumber"), "");
            JsonObject d = new JsonObject();
            JsonArray obs = new JsonArray();
            obs.add(reply(made));
            d.addProperty("InspectionId", s(from, "InspectionId"));
            d.add("Observations", obs);
            return withMessage(ok(d), "Observation escalated successfully");
        });

        // search inspections, observations; close observations
        on("POST", "/GetRegionAndProjectForObservation/?", r -> {
            JsonObject reply = ok(true);
            JsonArray regions = new JsonArray(), projects = new JsonArray();
            STORE.seed("Regions").forEach(e -> regions.add(kv(s(e, "RegionId"), s(e, "RegionName"), "0")));
            STORE.seed("Projects").forEach(e -> projects.add(kv(s(e, "ProjectId"), s(e, "ProjectName"), s(e, "RegionId"))));
            reply.add("Region", regions);
            reply.add("Project", projects);
            return reply;
        });
        on("POST", "/Inspection/Search/?", r -> {
            JsonObject b = r.json();
            String dept = deptName(s(b, "DepartmentName").isEmpty() ? s(b.getAsJsonObject("SessionData"), "DepartmentName") : s(b, "DepartmentName"));
            String user = userId(r), dataFor = s(b, "DataFor");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject i : all("Inspections")) {
                if (!dept(i).equals(dept) || !inProjects(b, i) || !inList(b, "SelectedRegionIds", s(i, "RegionId"))
                        || !inList(b, "SelectedInspectionType", s(i, "InspectionFrequencyId"))) continue;
                if (!s(b, "InspectionNumber").isEmpty() && !s(i, "InspectionNumber").toLowerCase().contains(s(b, "InspectionNumber").toLowerCase())) continue;
                if (!inDates(s(i, "InspectionDate"), s(b, "InspectionStartDate"), s(b, "InspectionEndDate"))) continue;
                if (dataFor.endsWith("RAISEDBYME") && !s(i, "CapturedBy").equals(user)) continue;
                if (dataFor.endsWith("MYTEAM") && !managedBy(s(i, "CapturedBy"), user)) continue;
                hits.add(i);
            }
            JsonArray rows = new JsonArray();
            for (JsonObject i : page(hits, b)) {
                JsonObject row = inspectionRow(i);
                row.addProperty("InspectionStatusId", s(i, "InspectionStatusId"));
                row.addProperty("InspectionStatus", inspectionStatus(i));
                row.addProperty("TotalRecordCount", String.valueOf(hits.size()));
                rows.add(row);
            }
            return rows.size() == 0 ? error("No Record Found") : ok(rows);
        });
        on("POST", "/Observation/Search/?", r -> {
            JsonObject b = r.json();
            JsonObject session = b.has("sessionData") ? b.getAsJsonObject("sessionData") : b.getAsJsonObject("SessionData");
            String dept = deptName(s(session, "DepartmentName")), user = userId(r);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : all("Observations")) {
                if (!dept(o).equals(dept) || !inProjects(b, o) || !inList(b, "SelectedObservationTypes", s(o, "ObservationTypeId"))
                        || !inList(b, "SelectedStatus", s(o, "StatusId")) || !inList(b, "InspectionId", s(o, "InspectionId"))) continue;
                if (!s(b, "ObservationNumber").isEmpty() && !s(o, "ObservationNumber").toLowerCase().contains(s(b, "ObservationNumber").toLowerCase())) continue;
                if (!inDates(s(o, "ObservationDate"), s(b, "ObservationStartDate"), s(b, "ObservationEndDate"))) continue;
                if (!s(b, "RaisedById").isEmpty() && !s(b, "RaisedById").equals(s(o, "CreatedBy"))) continue;
                if (!s(b, "ActionById").isEmpty() && !s(b, "ActionById").equals(s(o, "ActionBy"))) continue;
                String option = s(b, "AssignmentOption");
                if (option.equalsIgnoreCase("AssignedToMe") && !s(o, "ActionBy").equals(user)) continue;
                if (option.equalsIgnoreCase("RaisedByMe") && !s(o, "CreatedBy").equals(user)) continue;
                hits.add(o);
            }
            JsonArray rows = new JsonArray();
            for (JsonObject o : page(hits, b)) rows.add(observationRow(o, hits.size()));
            return rows.size() == 0 ? error("No Record Found") : ok(rows);
        });
        on("POST", "/Inspection/Observations/?", r -> {
            JsonObject b = r.json();
            JsonObject i = find("Inspections", "InspectionId", s(b, "ModuleId"));
            if (i == null) return error("Inspection not found");
            String status = s(b, "observationStatusString");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : all("Observations")) {
                if (same(o, "InspectionId", i) && (status.isEmpty() || statusName(o).equalsIgnoreCase(status))) hits.add(o);
            }
            JsonArray rows = new JsonArray();
            for (JsonObject o : page(hits, b)) {
                JsonObject row = observationRow(o, hits.size());
                row.addProperty("inspectionId", s(i, "InspectionId"));
                row.addProperty("inspectionStatus", inspectionStatus(i));
                rows.add(row);
            }
            return rows.size() == 0 ? error("No Record Found") : ok(rows);
        });
        on("POST", "/Inspection/CloseObservations/?", r -> {
            JsonObject b = r.json();
            String remark = s(b, "ClosedRemark");
            if (remark.isEmpty()) return error("Closure remark is required");
            JsonArray ids = b.has("ObservationIdlist") && b.get("ObservationIdlist").isJsonArray() ? b.getAsJsonArray("ObservationIdlist") : new JsonArray();
            if (ids.size() == 0) return error("Select at least one observation to close");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : ids) {
                JsonObject o = find("Observations", "ObservationId", e.getAsString());
                if (o == null) return error("Observation " + e.getAsString() + " not found");
                found.add(o);
            }
            for (JsonObject o : found) {
                o.addProperty("ClosureRemark", remark);
                close(o);
                log(o, userId(r), "Closed", remark);
            }
            return withMessage(ok(found.size()), found.size() + " observation(s) closed successfully");
        });

        // incidents
        on("POST", "/Incident/Save/?([^/]*)", r -> saveIncident(r, r.group(1).isEmpty() ? null : id(r.group(1))));
        on("GET", "/Incident/([^/]+)", r -> {
            JsonObject i = find("Incidents", "IncidentId", id(r.group(1)));
            return i == null ? error("Incident not found") : ok(incidentView(i, userId(r)));
        });
        on("GET", "/GetInicidentAccessStatus/([^/]+)/([^/]+)", r -> {
            JsonObject i = find("Incidents", "IncidentId", id(r.group(1)));
            if (i == null) return error("Incident not found");
            String user = id(r.group(2));
            boolean mine = s(i, "CreatedBy").equals(user) || s(i, "ActionBy").equals(user);
            return ok(i.get("IsSubmitted").getAsBoolean() || !mine ? "VIEW" : "EDIT");
        });
        on("GET", "/IncidentReviewLogDetails/([^/]+)", r -> {
            JsonObject i = find("Incidents", "IncidentId", id(r.group(1)));
            if (i == null) return error("Incident not found");
            JsonArray logs = new JsonArray();
            for (JsonElement e : i.has("ReviewLogs") ? i.getAsJsonArray("ReviewLogs") : new JsonArray()) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                l.addProperty("IncidentId", s(i, "IncidentId"));
                l.addProperty("ActionByUser", name(s(l, "ActionByUserId")));
                l.addProperty("MobileGUID", "");
                l.addProperty("MobileDeviceNumber", "");
                l.addProperty("IsAddedFromMobile", true);
                l.addProperty("reviewLogs", s(l, "EventStatus") + " by " + s(l, "ActionByUser"));
                logs.add(l);
            }
            return ok(logs);
        });
        on("POST", "/Incident/Search/?", r -> {
            JsonObject b = r.json();
            String user = userId(r), option = s(b, "AssignmentOption");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject i : all("Incidents")) {
                JsonObject d = i.getAsJsonObject("IncidentDto");
                if (!inList(b, "SelectedFunction", s(d, "FunctionId")) || !inList(b, "SelectedVertical", s(d, "VerticalId"))
                        || !inList(b, "SelectedLevel", s(d, "LevelId")) || !inList(b, "SelectedRegion", s(d, "RegionId"))
                        || !inList(b, "SelectedProject", s(d, "ProjectId")) || !inList(b, "SelectedLocation", s(d, "ProjectLocationId"))
                        || !inList(b, "SelectedIncidentType", s(d, "IncidentTypeId"))) continue;
                if (!s(b, "IncidentNumber").isEmpty() && !s(i, "IncidentNumber").toLowerCase().contains(s(b, "IncidentNumber").toLowerCase())) continue;
                if (!inDates(dayToIso(s(d, "IncidentDate")), s(b, "IncidentStartDate"), s(b, "IncidentEndDate"))) continue;
                if (option.equalsIgnoreCase("AssignedToMe") && !s(i, "ActionBy").equals(s(b, "ActionById").isEmpty() ? user : s(b, "ActionById"))) continue;
                if (option.equalsIgnoreCase("RaisedByMe") && !s(i, "CreatedBy").equals(user)) continue;
                if (!s(b, "RaisedById").isEmpty() && !option.equalsIgnoreCase("AssignedToMe") && !s(b, "RaisedById").equals(s(i, "CreatedBy"))) continue;
                hits.add(i);
            }
            JsonArray rows = new JsonArray();
            for (JsonObject i : page(hits, b)) {
                JsonObject d = i.getAsJsonObject("IncidentDto"), row = new JsonObject();
                row.addProperty("IncidentId", s(i, "IncidentId"));
                row.addProperty("IncidentNumber", s(i, "IncidentNumber"));
                row.addProperty("IncidentType", lookup(incident("IncidentType"), s(d, "IncidentTypeId")));
                row.addProperty("IncidentDate", dayToIso(s(d, "IncidentDate")));
                row.addProperty("CreatedDate", s(i, "CreatedDate"));
                row.addProperty("ProjectName", projectName(s(d, "ProjectId")));
                row.addProperty("RegionName", regionName(s(d, "RegionId")));
                row.addProperty("LevelId", s(d, "LevelId"));
                row.addProperty("IsDetailReportAvailable", "false");
                row.addProperty("IsPrimaryInvestigationEditable", String.valueOf(!i.get("IsSubmitted").getAsBoolean()));
                row.addProperty("PrimaryInvestigationAccess", i.get("IsSubmitted").getAsBoolean() ? "VIEW" : "EDIT");
                row.addProperty("TotalRecordCount", hits.size());
                rows.add(row);
            }
            return rows.size() == 0 ? error("No Record Found") : ok(rows);
        });
    }

    // ---- inspections and observations

    /** Saves an inspection from the app's request: a new one (no id), or changes to one the stand-in knows. */
    static Object saveInspection(BackendStandIn.Req r, String inspectionId) {
        JsonObject b = r.json(), details = b.has("InspectionDetails") ? b.getAsJsonObject("InspectionDetails") : b;
        JsonObject session = b.has("SessionData") ? b.getAsJsonObject("SessionData") : new JsonObject();
        String user = userId(r);
        if (inspectionId == null && !s(details, "InspectionId").isEmpty() && !s(details, "InspectionId").equals("0")) inspectionId = s(details, "InspectionId");
        JsonArray list = b.has("CreateObservation") ? b.getAsJsonObject("CreateObservation").getAsJsonArray("ObservationList") : new JsonArray();
        JsonObject i;
        if (inspectionId != null) {
            i = find("Inspections", "InspectionId", inspectionId);
            if (i == null) return error("Inspection not found");
            if (s(i, "InspectionStatusId").equals("2") && list.size() == 0) return error("Inspection is already completed");
        } else {
            String project = s(details, "ProjectId");
            if (project.isEmpty() && list.size() > 0) project = s(list.get(0).getAsJsonObject().getAsJsonObject("ObservationDetail"), "ProjectId");
            JsonObject p = Store.find(STORE.seed("Projects"), "ProjectId", project);
            if (p == null) return error("Select a project");
            if (Store.find(inspectionTypes(), "Key", s(details, "InspectionFrequencyId")) == null) return error("Select an inspection type");
            i = new JsonObject();
            i.addProperty("DepartmentName", deptName(s(session, "DepartmentName")));
            i.addProperty("ProjectId", project);
            i.addProperty("RegionId", s(p, "RegionId"));
            i.addProperty("ProjectLocationId", s(details, "ProjectLocationId"));
            i.addProperty("InspectionFrequencyId", s(details, "InspectionFrequencyId"));
            i.addProperty("CapturedBy", user);
            i.addProperty("InspectionDate", LocalDateTime.now().format(ISO));
            i.addProperty("InspectionStatusId", "1");
            i.addProperty("CheckListResponseId", s(b, "CheckListResponseId"));
            i.addProperty("MobileGUID", s(details, "MobileGUID"));
            String guid = s(details, "MobileGUID");
            JsonObject again = guid.isEmpty() ? null : find("Inspections", "MobileGUID", guid);
            if (again != null) i = again;
            else {
                STORE.add("Inspections", "InspectionId", i);
                i.addProperty("InspectionNumber", (dept(i).equals("HSE") ? "INS-" : "QIN-") + s(i, "InspectionId"));
            }
        }
        if (details.has("Comments")) i.addProperty("Comments", s(details, "Comments"));
        if (details.has("InspectionMembers")) i.add("InspectionMembers", members(details.getAsJsonArray("InspectionMembers")));
        if (details.has("ProjectMangerId")) i.addProperty("ProjectMangerId", s(details, "ProjectMangerId"));
        JsonArray saved = new JsonArray();
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject(), od = item.getAsJsonObject("ObservationDetail");
            JsonObject o = od == null ? null : find("Observations", "ObservationId", s(od, "ObservationId"));
            if (o == null) {
                JsonObject fresh = new JsonObject();
                merge(fresh, item);
                fresh.remove("ObservationId");
                fresh.addProperty("InspectionId", s(i, "InspectionId"));
                fresh.addProperty("DepartmentName", dept(i));
                Object bad = checkObservation(fresh, i);
                if (bad != null) return bad;
                o = addObservation(fresh, user);
            } else {
                updateObservation(o, item, user);
            }
            saved.add(reply(o));
        }
        JsonObject d = new JsonObject();
        d.addProperty("InspectionId", s(i, "InspectionId"));
        d.add("Observations", saved);
        d.add("ObservationIdList", saved); // the screens read this name, the offline services the other
        return withMessage(ok(d), "Inspection saved successfully");
    }

    /** The rules the server keeps for a new observation: a known type, a description or best practice, an action-by for open points. */
    static Object checkObservation(JsonObject o, JsonObject inspection) {
        JsonObject type = observationType(o);
        if (type == null) return error("Select an observation type");
        if (s(o, "ObservationDescription").isEmpty() && s(o, "BestPracticeDescription").isEmpty()) return error("Enter the observation's description");
        if (!s(type, "ValueConstant").equals("BestPractice") && s(o, "ActionBy").isEmpty() && s(o, "OtherActionBy").isEmpty()) {
            return error("Select who acts on the observation");
        }
        return null;
    }

    static JsonObject addObservation(JsonObject o, String user) {
        o.addProperty("CreatedBy", user);
        o.addProperty("ObservationDate", LocalDateTime.now().format(ISO));
        boolean bp = s(observationType(o), "ValueConstant").equals("BestPractice");
        o.addProperty("StatusId", bp ? CLOSED : OPEN);
        if (bp && s(o, "BestPracticeStatusId").isEmpty()) o.addProperty("BestPracticeStatusId", "83");
        if (s(o, "ProjectId").isEmpty()) o.addProperty("ProjectId", s(find("Inspections", "InspectionId", s(o, "InspectionId")), "ProjectId"));
        STORE.add("Observations", "ObservationId", o);
        o.addProperty("ObservationNumber", (dept(o).equals("HSE") ? "OBS-" : "QOB-") + s(o, "ObservationId"));
        log(o, user, "Created", "");
        JsonObject h = new JsonObject();
        String c = s(observationType(o), "ValueConstant");
        h.addProperty("Module", dept(o).equals("HSE") ? "HSE" : "QUALITY");
        h.addProperty("Type", c.equals("BestPractice") ? "BEST_PRACTICE" : c.equals("NCR") ? "NC" : c.toUpperCase());
        h.addProperty("Department", dept(o).equals("HSE") ? "HSE" : "QUALITY");
        h.addProperty("AssignedTo", s(o, "ActionBy").isEmpty() ? user : s(o, "ActionBy"));
        h.addProperty("RaisedBy", user);
        h.addProperty("Status", bp ? "Closed" : "Open");
        h.addProperty("DueInDays", dueInDays(s(o, "TargetDate")));
        h.addProperty("CreatedDaysAgo", 0);
        h.addProperty("Escalated", false);
        h.addProperty("ObservationId", s(o, "ObservationId"));
        STORE.list("HomeRecords").add(h);
        return o;
    }

    /**
     * Changes an observation: the action taken or a new target date by its action-by, the best
     * practice's approval, a closure remark. The raiser's closure closes it; the action-by's asks
     * the raiser for approval.
     */
    static void updateObservation(JsonObject o, JsonObject item, String user) {
        JsonObject closure = item.has("ClosureCommitment") && item.get("ClosureCommitment").isJsonObject() ? item.getAsJsonObject("ClosureCommitment") : null;
        item = item.deepCopy();
        item.remove("ClosureCommitment");
        String bpStatus = s(o, "BestPracticeStatusId");
        merge(o, item);
        if (!bpStatus.equals(s(o, "BestPracticeStatusId")) && BP_STATUS.containsKey(s(o, "BestPracticeStatusId"))) {
            o.addProperty("BestPracticeApprovedBy", user);
            o.addProperty("BestPracticeApprovedDate", LocalDateTime.now().format(ISO));
            log(o, user, "Best Practice " + BP_STATUS.get(s(o, "BestPracticeStatusId")), s(o, "BestPracticeClosureRemark"));
        } else {
            log(o, user, "Updated", "");
        }
        if (closure != null && !s(closure, "ClosureRemark").isEmpty() && s(o, "StatusId").equals(OPEN)) {
            if (s(o, "CreatedBy").equals(user)) {
                merge(o, closure);
                close(o);
                log(o, user, "Closed", s(closure, "ClosureRemark"));
            } else {
                JsonObject req = new JsonObject();
                req.addProperty("ClosureCommitmentRequestId", STORE.list("ClosureRequests").size() + 1);
                req.addProperty("ClosureRemark", s(closure, "ClosureRemark"));
                req.addProperty("AnalysedRootCauseDescription", s(closure, "AnalysedRootCauseDescription"));
                req.addProperty("ClosureDate", LocalDate.now().format(DAY));
                req.addProperty("RequestById", user);
                req.addProperty("RequestDate", LocalDate.now().format(DAY));
                STORE.list("ClosureRequests").add(req.deepCopy());
                o.add("ClosureRequest", req);
                log(o, user, "Closure Requested", s(closure, "ClosureRemark"));
            }
        }
        JsonObject h = home(o);
        h.addProperty("AssignedTo", s(o, "ActionBy").isEmpty() ? s(h, "AssignedTo") : s(o, "ActionBy"));
        h.addProperty("DueInDays", dueInDays(s(o, "TargetDate")));
    }

    static void close(JsonObject o) {
        o.addProperty("StatusId", CLOSED);
        home(o).addProperty("Status", "Closed");
    }

    /** The home record of an observation (a detached one for the seed's observations, which count from the seed). */
    static JsonObject home(JsonObject o) {
        JsonObject h = Store.find(STORE.list("HomeRecords"), "ObservationId", s(o, "ObservationId"));
        return h != null ? h : new JsonObject();
    }

    static void log(JsonObject o, String user, String status, String remark) {
        if (!o.has("Log")) o.add("Log", new JsonArray());
        JsonObject l = new JsonObject();
        l.addProperty("ObservationLogId", o.getAsJsonArray("Log").size() + 1);
        l.addProperty("LogStatus", status);
        l.addProperty("LogStatusId", o.getAsJsonArray("Log").size() + 1);
        l.addProperty("ActionBy", name(user));
        l.addProperty("ObservationLogDate", LocalDateTime.now().format(ISO));
        l.addProperty("ObservationLogDateString", LocalDate.now().format(DAY));
        l.addProperty("Reason", remark);
        l.addProperty("ActionTakenRemark", remark);
        l.addProperty("ClosureCommitmentRequestStatus", status.startsWith("Closure") ? status : "");
        l.addProperty("AnalyseRootCause", s(o, "AnalysedRootCauseId"));
        l.addProperty("AnalyseRootCauseDescription", s(o, "AnalysedRootCauseDescription"));
        l.addProperty("StatusEventImage", "");
        for (String k : new String[]{"RequestedBy", "RequestedOn", "ApprovedBy", "ApprovedOn", "RejectedBy", "RejectionOn"}) l.addProperty(k, "");
        o.getAsJsonArray("Log").add(l);
    }

    /** The observation's sections flattened into the stand-in's record (a best practice's remark kept apart). */
    static void merge(JsonObject into, JsonObject item) {
        for (Map.Entry<String, JsonElement> sec : item.entrySet()) {
            if (!sec.getValue().isJsonObject()) {
                into.add(sec.getKey(), sec.getValue());
                continue;
            }
            for (Map.Entry<String, JsonElement> e : sec.getValue().getAsJsonObject().entrySet()) {
                String k = sec.getKey().equals("BestPractice") && e.getKey().equals("ClosureRemark") ? "BestPracticeClosureRemark" : e.getKey();
                if (!e.getValue().isJsonNull()) into.add(k, e.getValue());
            }
        }
    }

    static JsonObject reply(JsonObject o) {
        JsonObject r = new JsonObject();
        r.addProperty("ObservationId", s(o, "ObservationId"));
        r.addProperty("ObservationNumber", s(o, "ObservationNumber"));
        r.addProperty("BestPracticeStatus", BP_STATUS.getOrDefault(s(o, "BestPracticeStatusId"), ""));
        return r;
    }

    static JsonObject inspectionHead(JsonObject i) {
        JsonObject type = Store.find(inspectionTypes(), "Key", s(i, "InspectionFrequencyId"));
        JsonObject d = new JsonObject();
        d.addProperty("InspectionId", s(i, "InspectionId"));
        d.addProperty("InspectionNumber", s(i, "InspectionNumber"));
        d.addProperty("InspectionFrequencyId", s(i, "InspectionFrequencyId"));
        d.addProperty("InspectionName", s(type, "Value"));
        d.addProperty("InspectionFrequencyName", s(type, "Frequency"));
        d.addProperty("InspectionByRole", s(type, "InspectionBy"));
        d.addProperty("InspectionDateString", LocalDateTime.parse(s(i, "InspectionDate"), ISO).format(DAY));
        d.addProperty("CapturedBy", s(i, "CapturedBy"));
        d.addProperty("CapturedByName", name(s(i, "CapturedBy")));
        return d;
    }

    static JsonObject inspectionRow(JsonObject i) {
        JsonObject row = new JsonObject();
        row.addProperty("InspectionId", s(i, "InspectionId"));
        row.addProperty("InspectionNumber", s(i, "InspectionNumber"));
        row.addProperty("InspectionDate", s(i, "InspectionDate"));
        row.addProperty("ProjectName", projectName(s(i, "ProjectId")));
        row.addProperty("RegionName", regionName(s(i, "RegionId")));
        row.addProperty("OpenObservationCount", String.valueOf(count(o -> same(o, "InspectionId", i) && s(o, "StatusId").equals(OPEN))));
        row.addProperty("ClosedObservationCount", String.valueOf(count(o -> same(o, "InspectionId", i) && s(o, "StatusId").equals(CLOSED))));
        row.addProperty("BestPracticeCount", String.valueOf(count(o -> same(o, "InspectionId", i) && s(observationType(o), "ValueConstant").equals("BestPractice"))));
        return row;
    }

    static JsonObject inspectionView(JsonObject i, String user) {
        JsonObject d = inspectionHead(i);
        d.addProperty("InspectionStatusId", s(i, "InspectionStatusId"));
        d.addProperty("InspectionStatusName", inspectionStatus(i));
        d.addProperty("RegionId", s(i, "RegionId"));
        d.addProperty("RegionName", regionName(s(i, "RegionId")));
        d.addProperty("ProjectId", s(i, "ProjectId"));
        d.addProperty("ProjectName", projectName(s(i, "ProjectId")));
        d.addProperty("ProjectLocationId", s(i, "ProjectLocationId"));
        d.addProperty("ProjectLocationName", locationName(s(i, "ProjectLocationId")));
        d.addProperty("ProjectMangerId", s(i, "ProjectMangerId"));
        d.addProperty("ProjectManagerName", name(s(i, "ProjectMangerId")));
        d.addProperty("Comments", s(i, "Comments"));
        d.addProperty("CurrentInspectionOpenObsCount", String.valueOf(count(o -> same(o, "InspectionId", i) && s(o, "StatusId").equals(OPEN))));
        d.addProperty("CurrentInspectionClosedObsCount", String.valueOf(count(o -> same(o, "InspectionId", i) && s(o, "StatusId").equals(CLOSED))));
        int images = 0, docs = 0;
        for (JsonElement e : STORE.list("Attachments")) {
            JsonObject a = e.getAsJsonObject();
            if (find("Observations", "ObservationId", s(a, "ProcessId")) != null && same(find("Observations", "ObservationId", s(a, "ProcessId")), "InspectionId", i)) {
                if (isImage(s(a, "FileName"))) images++;
                else docs++;
            }
        }
        d.addProperty("CurrentInspectionImageCount", String.valueOf(images));
        d.addProperty("CurrentInspectionDocCount", String.valueOf(docs));
        d.addProperty("isObservationLogAvailable", "true");
        JsonArray members = new JsonArray();
        for (JsonElement e : i.has("InspectionMembers") ? i.getAsJsonArray("InspectionMembers") : new JsonArray()) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("Designation", designation(s(m, "UserId")));
            members.add(m);
        }
        d.add("InspectionMembers", members);
        d.add("ObservationIdList", observationIds(i));
        JsonObject data = new JsonObject();
        data.add("InspectionDetails", d);
        data.addProperty("isRaisedByUser", s(i, "CapturedBy").equals(user));
        data.addProperty("isActionByUser", count(o -> same(o, "InspectionId", i) && s(o, "ActionBy").equals(user)) > 0);
        JsonObject prev = null;
        for (JsonObject p : all("Inspections")) {
            if (p != i && s(p, "ProjectId").equals(s(i, "ProjectId")) && dept(p).equals(dept(i)) && Integer.parseInt(s(p, "InspectionId")) < Integer.parseInt(s(i, "InspectionId"))) prev = p;
        }
        if (prev != null) {
            JsonObject pd = inspectionHead(prev);
            JsonArray open = new JsonArray();
            observationIds(prev).forEach(e -> {
                if (s(find("Observations", "ObservationId", s(e, "ObservationId")), "StatusId").equals(OPEN)) open.add(e);
            });
            pd.add("ObservationIdList", open);
            data.add("PreviousInspectionDetail", pd);
        } else {
            data.add("PreviousInspectionDetail", JsonNull.INSTANCE);
        }
        return data;
    }

    static JsonArray observationIds(JsonObject i) {
        JsonArray a = new JsonArray();
        for (JsonObject o : all("Observations")) {
            if (!same(o, "InspectionId", i)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("ObservationId", s(o, "ObservationId"));
            row.addProperty("ObservationNumber", s(o, "ObservationNumber"));
            row.addProperty("ObservationTypeId", s(o, "ObservationTypeId"));
            row.addProperty("ObservationTypeID", s(o, "ObservationTypeId"));
            row.addProperty("ObservationTypeName", s(observationType(o), "ValueConstant"));
            row.addProperty("ObservationDescription", description(o));
            row.addProperty("ObservationStatusName", statusName(o));
            row.addProperty("isObservationLogAvailable", String.valueOf(o.has("Log")));
            a.add(row);
        }
        return a;
    }

    static JsonObject observationRow(JsonObject o, int total) {
        JsonObject row = new JsonObject();
        row.addProperty("ObservationId", s(o, "ObservationId"));
        row.addProperty("InspectionId", s(o, "InspectionId"));
        row.addProperty("ObservationNumber", s(o, "ObservationNumber"));
        row.addProperty("ObservationType", s(observationType(o), "Value"));
        row.addProperty("ObservationTypeNameConstant", s(observationType(o), "ValueConstant"));
        row.addProperty("ObservationDate", s(o, "ObservationDate"));
        row.addProperty("ObservationDescription", description(o));
        row.addProperty("ObservationStatusId", s(o, "StatusId"));
        row.addProperty("ObservationStatusName", statusName(o));
        row.addProperty("ObservationSourceId", s(o, "InspectionId"));
        JsonObject p = Store.find(STORE.seed("Projects"), "ProjectId", s(o, "ProjectId"));
        row.addProperty("ProjectName", s(p, "ProjectName"));
        row.addProperty("RegionName", regionName(s(p, "RegionId")));
        row.addProperty("RaisedByName", name(s(o, "CreatedBy")));
        row.addProperty("RaisedById", s(o, "CreatedBy"));
        row.addProperty("ActionByName", name(s(o, "ActionBy")));
        row.addProperty("ActionById", s(o, "ActionBy"));
        boolean up = s(o, "IsElevated").equals("1");
        JsonObject to = up ? find("Observations", "ObservationId", s(o, "ElevatedToObservationId")) : null;
        row.addProperty("EscalatedTo", to == null ? "" : s(to, "ObservationNumber"));
        row.addProperty("EscalatedToObservationNumber", to == null ? "" : s(to, "ObservationNumber"));
        row.addProperty("EscalatedtoObservationType", to == null ? "" : s(observationType(to), "Value"));
        row.addProperty("EscalatedtoObservationId", to == null ? "" : s(to, "ObservationId"));
        row.addProperty("EscalatedDate", s(o, "ElevatedDate"));
        row.addProperty("EscalatedToUserId", "");
        row.addProperty("isEscalatedToNCR", String.valueOf(to != null && s(observationType(to), "ValueConstant").startsWith("NC")));
        row.addProperty("isEscalatedToSWN", String.valueOf(to != null && s(observationType(to), "ValueConstant").equals("SWN")));
        row.addProperty("isEditAccessAvailable", true);
        row.addProperty("TotalRecordCount", String.valueOf(total));
        return row;
    }

    /** The observation as the app's observation screens read it: its sections, with the names and attachments. */
    static JsonObject observationView(JsonObject o, String user) {
        JsonObject type = observationType(o), p = Store.find(STORE.seed("Projects"), "ProjectId", s(o, "ProjectId"));
        JsonObject d = new JsonObject(), det = new JsonObject(), ot = new JsonObject(), bp = new JsonObject(), swn = new JsonObject();
        put(det, o, "ObservationId", "ObservationNumber", "ObservationTypeId", "ProjectId", "ProjectLocationId", "LocationDetails", "CreatedBy", "ObservationDate");
        det.addProperty("CreatedByUser", name(s(o, "CreatedBy")));
        det.addProperty("ObservationTypeName", s(type, "Value"));
        det.addProperty("ObservationTypeNameConstant", s(type, "ValueConstant"));
        det.addProperty("RegionId", s(p, "RegionId"));
        det.addProperty("RegionName", regionName(s(p, "RegionId")));
        det.addProperty("ProjectName", s(p, "ProjectName"));
        det.addProperty("ProjectLocationName", locationName(s(o, "ProjectLocationId")));
        det.addProperty("SourceType", "Inspection");
        det.addProperty("InspectionId", s(o, "InspectionId"));
        det.addProperty("ObservationStatusId", s(o, "StatusId"));
        det.addProperty("ObservationStatusName", statusName(o));
        det.addProperty("IsElevated", s(o, "IsElevated").isEmpty() ? "0" : s(o, "IsElevated"));
        put(ot, o, "ImpactId", "LikelihoodId", "CustomerName", "ConstructionActivityId", "ObservationCategoryId", "OtherCategoryActivityDescription",
                "ObservationDescription", "DefectName", "DefectId", "RootCauseId", "OtherRootCause", "Comment", "CorrectiveActionId",
                "OtherCorrectiveAction", "CorrectiveActionDescription", "SubActivity", "ActionBy", "OtherActionBy", "TargetDate");
        String dept = dept(o);
        ot.addProperty("ConstructiveActivityName", lookup(observation("ConstructionActivity", dept), s(o, "ConstructionActivityId")));
        ot.addProperty("ObservationcategoryName", lookup(observation("Categorys", dept), s(o, "ObservationCategoryId")));
        ot.addProperty("RootcauseName", lookup(observation("ObservationRootCauses", dept), s(o, "RootCauseId")));
        ot.addProperty("CorrectiveActionName", lookup(observation("ObservationCorrectiveActions", dept), s(o, "CorrectiveActionId")));
        ot.addProperty("ActionByName", name(s(o, "ActionBy")));
        ot.add("ObservationAttachments", attachments(o, "ObservationDetail"));
        put(bp, o, "BestPracticeLevel", "BestPracticeStatusId", "BestPracticeDescription", "BestPracticeApprovedBy", "BestPracticeApprovedDate");
        bp.addProperty("BestPractiseStatusName", BP_STATUS.getOrDefault(s(o, "BestPracticeStatusId"), ""));
        bp.addProperty("ClosureRemark", s(o, "BestPracticeClosureRemark"));
        bp.addProperty("BestPracticeApprovedByName", name(s(o, "BestPracticeApprovedBy")));
        bp.addProperty("BestPracticeApprovedByDesignation", designation(s(o, "BestPracticeApprovedBy")));
        JsonObject pm = Store.find(STORE.seed("ProjectManagers"), "ProjectId", s(o, "ProjectId"));
        bp.addProperty("isBestPracticeApprover", pm != null && s(pm, "UserId").equals(user));
        bp.add("BestPracticeAttachments", attachments(o, "BestPractice"));
        put(swn, o, "SWNTo", "SWNProjectManagerId");
        swn.addProperty("SWNToName", name(s(o, "SWNTo")));
        swn.addProperty("SWNToDesignation", designation(s(o, "SWNTo")));
        swn.addProperty("SWNProjectManagerName", name(s(o, "SWNProjectManagerId")));
        d.add("ObservationDetail", det);
        d.add("ObservationType", ot);
        d.add("BestPractice", s(type, "ValueConstant").equals("BestPractice") ? bp : JsonNull.INSTANCE);
        d.add("SWN", s(type, "ValueConstant").equals("SWN") ? swn : JsonNull.INSTANCE);
        JsonObject req = o.has("ClosureRequest") && !o.get("ClosureRequest").isJsonNull() ? o.getAsJsonObject("ClosureRequest") : null;
        if (!s(o, "ClosureRemark").isEmpty() || req != null) {
            JsonObject cc = new JsonObject();
            cc.addProperty("ClosureRemark", req != null ? s(req, "ClosureRemark") : s(o, "ClosureRemark"));
            put(cc, req != null ? req : o, "AnalysedRootCauseDescription");
            put(cc, o, "AnalysedRootCauseId");
            cc.add("ClosureAttachments", attachments(o, "ClosureCommitment"));
            cc.addProperty("isClosureCommitmentRequestPresent", req != null);
            d.add("ClosureCommitment", cc);
        } else {
            JsonObject cc = new JsonObject(); // the hub's refresh reads the flag from it in every case
            cc.addProperty("isClosureCommitmentRequestPresent", false);
            cc.addProperty("ClosureRemark", "");
            cc.add("ClosureAttachments", new JsonArray());
            d.add("ClosureCommitment", cc);
        }
        if (s(o, "IsElevated").equals("1")) {
            JsonObject to = find("Observations", "ObservationId", s(o, "ElevatedToObservationId")), el = new JsonObject();
            put(el, o, "ElevatedToObservationTypeId", "ElevatedToObservationId", "ElevatedFromObservationId", "ElevatedDate", "ElevatedBy");
            el.addProperty("ElevateToObservationTypeName", s(observationType(to), "Value"));
            el.addProperty("ElevateToObservationTypeNameConstant", s(observationType(to), "ValueConstant"));
            el.addProperty("ElevatedToObservationNumber", s(to, "ObservationNumber"));
            d.add("Elevate", el);
        } else {
            d.add("Elevate", JsonNull.INSTANCE);
        }
        d.addProperty("isBestPracticeApprover", bp.get("isBestPracticeApprover").getAsBoolean());
        d.addProperty("isClosureCommitmentRequestPresent", req != null);
        d.addProperty("isActionByUser", s(o, "ActionBy").equals(user));
        d.addProperty("isRaisedByUser", s(o, "CreatedBy").equals(user));
        return d;
    }

    /** The files the app uploaded for an observation's section (SaveAttachmentDetails). */
    static JsonArray attachments(JsonObject o, String section) {
        JsonArray a = new JsonArray();
        for (JsonElement e : STORE.list("Attachments")) {
            JsonObject f = e.getAsJsonObject();
            if (!s(f, "ProcessName").equalsIgnoreCase("Observation") || !s(f, "Section").equals(section)
                    || !(s(f, "ProcessId").equals(s(o, "ObservationId")))) continue;
            JsonObject row = new JsonObject();
            String file = s(f, "FileName");
            row.addProperty("AttachmentId", s(f, "ProvisionalAttachmentId"));
            row.addProperty("AttachmentFileName", file);
            row.addProperty("AttachmentDescription", s(f, "AttachmentDescription"));
            row.addProperty("FileExtension", file.contains(".") ? file.substring(file.lastIndexOf('.')) : "");
            row.addProperty("FilePath", "https://api.example/Attachment/" + s(f, "ProvisionalAttachmentId") + "/" + file);
            row.addProperty("MobilAttachmentString", "");
            a.add(row);
        }
        return a;
    }

    // ---- incidents

    static Object saveIncident(BackendStandIn.Req r, String incidentId) {
        JsonObject b = r.json(), dto = b.getAsJsonObject("IncidentDto");
        if (dto == null) return error("Incident details are missing");
        String user = userId(r);
        for (String k : new String[]{"IncidentTypeId", "FunctionId", "LevelId", "VerticalId", "RegionId", "ProjectId"}) {
            if (s(dto, k).isEmpty() || s(dto, k).equals("0")) return error(k.replace("Id", "") + " is required field");
        }
        if (Store.find(STORE.seed("Projects"), "ProjectId", s(dto, "ProjectId")) == null) return error("Project not found");
        JsonObject i;
        if (incidentId != null) {
            i = find("Incidents", "IncidentId", incidentId);
            if (i == null) return error("Incident not found");
            if (i.get("IsSubmitted").getAsBoolean()) return error("Incident is already submitted");
        } else {
            String guid = s(dto, "MobileGUID");
            i = guid.isEmpty() ? null : find("Incidents", "MobileGUID", guid);
            if (i == null) {
                i = new JsonObject();
                i.addProperty("CreatedBy", user);
                i.addProperty("CreatedDate", LocalDateTime.now().format(ISO));
                i.addProperty("IsSubmitted", false);
                i.addProperty("MobileGUID", guid);
                JsonObject pm = Store.find(STORE.seed("ProjectManagers"), "ProjectId", s(dto, "ProjectId"));
                i.addProperty("ActionBy", pm == null ? user : s(pm, "UserId"));
                i.add("ReviewLogs", new JsonArray());
                STORE.add("Incidents", "IncidentId", i);
                i.addProperty("IncidentNumber", "INC-" + s(i, "IncidentId"));
                JsonObject h = new JsonObject();
                h.addProperty("Module", "HSE");
                h.addProperty("Type", "INCIDENT");
                h.addProperty("Department", "HSE");
                h.addProperty("AssignedTo", s(i, "ActionBy"));
                h.addProperty("RaisedBy", user);
                h.addProperty("Status", "Open");
                h.addProperty("DueInDays", 7);
                h.addProperty("CreatedDaysAgo", 0);
                h.addProperty("Escalated", false);
                h.addProperty("IncidentId", s(i, "IncidentId"));
                STORE.list("HomeRecords").add(h);
            }
        }
        JsonObject stored = dto.deepCopy();
        stored.addProperty("IncidentId", s(i, "IncidentId"));
        i.add("IncidentDto", stored);
        for (String k : new String[]{"InjuredWorkerDto", "IncidentWitnesses", "PrimaryInvistigationDto"}) if (b.has(k)) i.add(k, b.get(k));
        boolean submit = dto.has("IsSubmitted") && dto.get("IsSubmitted").getAsBoolean();
        if (submit) i.addProperty("IsSubmitted", true);
        JsonObject l = new JsonObject();
        JsonArray logs = i.getAsJsonArray("ReviewLogs");
        l.addProperty("ReviewLogId", logs.size() + 1);
        l.addProperty("EventId", logs.size() + 1);
        l.addProperty("EventStatus", submit ? "Submitted" : incidentId == null ? "Created" : "Updated");
        l.addProperty("LogConstant", submit ? "SUBMIT" : incidentId == null ? "ADD" : "EDIT");
        l.addProperty("Section", "Incident");
        l.addProperty("Details", s(dto, "IncidentDetails"));
        l.addProperty("Remark", "");
        l.addProperty("ActionByUserId", user);
        l.addProperty("ActionDateTime", LocalDateTime.now().format(ISO));
        l.addProperty("CreatedBy", user);
        l.addProperty("CreatedDate", LocalDateTime.now().format(ISO));
        logs.add(l);
        return withMessage(ok(Integer.parseInt(s(i, "IncidentId"))), submit ? "Incident submitted successfully" : "Incident saved successfully");
    }

    static JsonObject incidentView(JsonObject i, String user) {
        JsonObject d = new JsonObject(), dto = i.getAsJsonObject("IncidentDto").deepCopy();
        JsonObject common = HomeEndpoints.commonLookups();
        dto.addProperty("RegionName", regionName(s(dto, "RegionId")));
        dto.addProperty("LevelName", lookup(common.getAsJsonArray("Levels"), s(dto, "LevelId")));
        dto.addProperty("VerticalName", lookup(common.getAsJsonArray("Verticals"), s(dto, "VerticalId")));
        dto.addProperty("FunctionName", lookup(incident("IncidentFunction"), s(dto, "FunctionId")));
        dto.addProperty("IncidentTypeName", lookup(incident("IncidentType"), s(dto, "IncidentTypeId")));
        dto.addProperty("ProjectName", projectName(s(dto, "ProjectId")));
        dto.addProperty("ProjectLocationName", locationName(s(dto, "ProjectLocationId")));
        dto.addProperty("IncidentTimeString", s(dto, "IncidentTime"));
        dto.addProperty("IncidentId", Integer.parseInt(s(i, "IncidentId")));
        dto.addProperty("IncidentNumber", s(i, "IncidentNumber"));
        dto.addProperty("IsSubmitted", i.get("IsSubmitted").getAsBoolean());
        d.add("IncidentDto", dto);
        JsonObject w = i.has("InjuredWorkerDto") ? i.getAsJsonObject("InjuredWorkerDto").deepCopy() : new JsonObject();
        for (String k : new String[]{"InjuredPersonId", "ContractorId", "NatureofBusinessId"}) if (s(w, k).isEmpty()) w.addProperty(k, 0);
        for (String k : new String[]{"IsSPCPLEmployee", "IsPersonHospitalized", "IsOtherEmployee"}) if (!w.has(k) || w.get(k).isJsonNull()) w.addProperty(k, false);
        for (String k : new String[]{"EmployeeId", "EmployeeType", "ContractorCode", "PresentAddress", "Phone", "EmployeeName", "Age", "Cadre", "DepartmentId", "ContractorName"}) {
            if (!w.has(k) || w.get(k).isJsonNull()) w.addProperty(k, "");
        }
        w.addProperty("SPCPLEmployeeName", w.get("IsSPCPLEmployee").getAsBoolean() ? name(s(w, "EmployeeId")) : "");
        w.addProperty("DepartmentName", lookup(HomeEndpoints.commonLookups().getAsJsonArray("Departments"), s(w, "DepartmentId")));
        w.addProperty("NatureofBusinessname", lookup(incident("NatureofBusiness"), s(w, "NatureofBusinessId")));
        d.add("InjuredWorkerDto", w);
        JsonArray witnesses = new JsonArray();
        int n = 0;
        for (JsonElement e : i.has("IncidentWitnesses") ? i.getAsJsonArray("IncidentWitnesses") : new JsonArray()) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            if (s(x, "SpectatorId").isEmpty() || s(x, "SpectatorId").equals("0")) x.addProperty("SpectatorId", ++n);
            if (s(x, "SpectatorUserId").isEmpty()) x.addProperty("SpectatorUserId", 0);
            for (String k : new String[]{"SpectatorType", "SpectatorUserName", "SpectatorAddress", "SpectatorPhone", "Employer", "Occupation"}) if (!x.has(k) || x.get(k).isJsonNull()) x.addProperty(k, "");
            witnesses.add(x);
        }
        d.add("IncidentWitnesses", witnesses);
        JsonObject pi = i.has("PrimaryInvistigationDto") ? i.getAsJsonObject("PrimaryInvistigationDto").deepCopy() : new JsonObject();
        for (String k : new String[]{"InvestigationId", "ReportTypeId", "CauseofIncidentId", "NatureofIncidentId", "FitnessId", "StatusNameofFirstAidId", "InvestigationApplicabilityId", "HSEOfficerId"}) {
            if (s(pi, k).isEmpty()) pi.addProperty(k, 0);
        }
        for (String k : new String[]{"RootCause", "CorrectiveActions", "OtherDiseases", "HSEOfficer"}) if (!pi.has(k) || pi.get(k).isJsonNull()) pi.addProperty(k, "");
        pi.addProperty("ReportType", lookup(incident("ReportOf"), s(pi, "ReportTypeId")));
        pi.addProperty("CauseofIncident", lookup(incident("IncidentCause"), s(pi, "CauseofIncidentId")));
        pi.addProperty("NatureofIncident", lookup(incident("CauseOfInjury"), s(pi, "NatureofIncidentId")));
        pi.addProperty("FitnessStatusName", lookup(incident("InjuredPersonStatus"), s(pi, "FitnessId")));
        pi.addProperty("StatusNameofFirstAd", lookup(incident("StatusafterFirstAid"), s(pi, "StatusNameofFirstAidId")));
        pi.addProperty("InvestigationApplicabilityName", lookup(incident("DetailedInvestigationApplicability"), s(pi, "InvestigationApplicabilityId")));
        pi.addProperty("isEditMode", !i.get("IsSubmitted").getAsBoolean());
        if (!pi.has("OtherOccurrences")) pi.addProperty("OtherOccurrences", "");
        pi.add("DangerousOccurrenceIds", ids(s(pi, "DangerousOccurrences")));
        pi.add("OccupationalDiseasesIds", ids(s(pi, "OccupationalDiseases")));
        d.add("PrimaryInvistigationDto", pi);
        JsonArray files = new JsonArray();
        for (JsonElement e : STORE.list("Attachments")) {
            JsonObject f = e.getAsJsonObject();
            if (!s(f, "ProcessName").toLowerCase().startsWith("incident") || !s(f, "ProcessId").equals(s(i, "IncidentId"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("AttachmentId", Integer.parseInt(s(f, "ProvisionalAttachmentId")));
            row.addProperty("AttachmentFileName", s(f, "FileName"));
            row.addProperty("AttachmentDescription", s(f, "AttachmentDescription"));
            row.addProperty("FilePath", "https://api.example/Attachment/" + s(f, "ProvisionalAttachmentId") + "/" + s(f, "FileName"));
            files.add(row);
        }
        d.add("IncidentattachmentDtoForAPI", files);
        return d;
    }

    static JsonArray ids(String csv) {
        JsonArray a = new JsonArray();
        for (String x : csv.replaceAll("[\\[\\]\"]", "").split(",")) if (!x.isBlank()) a.add(Integer.parseInt(x.trim()));
        return a;
    }

    // ---- helpers

    /** The signed-in user of the request (its token), or the user id that its body names. */
    static String userId(BackendStandIn.Req r) {
        JsonObject u = CoreEndpoints.user(r);
        if (u != null) return s(u, "UserId");
        JsonObject b = r.json();
        for (String k : new String[]{"SessionData", "sessionData"}) if (b.has(k) && b.get(k).isJsonObject()) return s(b.getAsJsonObject(k), "UserId");
        return s(b, "UserId");
    }

    static String id(String s) {
        String v = HomeEndpoints.id(s);
        return v == null ? "" : v;
    }

    static List<JsonObject> all(String collection) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : STORE.list(collection)) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject find(String collection, String key, String value) {
        return value == null || value.isEmpty() ? null : Store.find(STORE.list(collection), key, value);
    }

    static int count(Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject o : all("Observations")) if (p.test(o)) n++;
        return n;
    }

    static boolean same(JsonObject o, String key, JsonObject other) {
        return s(o, key).equals(s(other, key));
    }

    static String s(JsonElement e, String k) {
        return HomeEndpoints.text(e == null || !e.isJsonObject() ? null : e.getAsJsonObject(), k);
    }

    static void put(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys) to.addProperty(k, s(from, k));
    }

    static JsonObject withMessage(JsonObject reply, String message) {
        reply.addProperty("Message", message);
        return reply;
    }

    static JsonObject kv(String key, String value, String filter) {
        JsonObject o = new JsonObject();
        o.addProperty("Key", key);
        o.addProperty("Value", value);
        o.addProperty("FilterId", filter);
        o.addProperty("ValueConstant", value);
        return o;
    }

    /** "HSE" or "Quality", from a department's name or id as the app sends them. */
    static String deptName(String d) {
        return d.equals("2") || d.equalsIgnoreCase("Quality") ? "Quality" : "HSE";
    }

    static String dept(JsonObject o) {
        return deptName(s(o, "DepartmentName"));
    }

    static JsonArray inspectionTypes() {
        return HomeEndpoints.commonLookups().getAsJsonArray("InspectionTypes");
    }

    static JsonArray incident(String list) {
        JsonElement e = STORE.seedObject("IncidentLookups").get(list);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** An observation lookup list of the seed; for lists kept per department, the department's. */
    static JsonArray observation(String list, String dept) {
        JsonElement e = STORE.seedObject("ObservationLookups").get(list);
        if (e != null && e.isJsonObject()) e = e.getAsJsonObject().get(dept);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String lookup(JsonArray list, String key) {
        return s(Store.find(list, "Key", key), "Value");
    }

    static JsonObject observationType(JsonObject o) {
        if (o == null) return null;
        return Store.find(observation("ObservationTypes", dept(o)), "Key", s(o, "ObservationTypeId"));
    }

    static String description(JsonObject o) {
        return s(o, "ObservationDescription").isEmpty() ? s(o, "BestPracticeDescription") : s(o, "ObservationDescription");
    }

    static String statusName(JsonObject o) {
        return s(o, "StatusId").equals(CLOSED) ? "Closed" : "Open";
    }

    static String inspectionStatus(JsonObject i) {
        return s(i, "InspectionStatusId").equals("2") ? "Closed" : "Open";
    }

    static String projectName(String id) {
        return s(Store.find(STORE.seed("Projects"), "ProjectId", id), "ProjectName");
    }

    static String regionName(String id) {
        return s(Store.find(STORE.seed("Regions"), "RegionId", id), "RegionName");
    }

    static String locationName(String id) {
        return s(Store.find(STORE.seed("Locations"), "LocationId", id), "LocationName");
    }

    static String name(String userId) {
        JsonObject e = HomeEndpoints.employee(userId);
        if (e != null) return s(e, "Name");
        JsonObject u = userId == null || userId.isEmpty() ? null : Store.find(STORE.seed("Users"), "UserId", userId);
        return u == null ? "" : s(u, "FirstName") + " " + s(u, "LastName");
    }

    static String designation(String userId) {
        JsonObject e = HomeEndpoints.employee(userId);
        return e == null ? "" : s(e, "Designation");
    }

    static boolean managedBy(String userId, String manager) {
        JsonObject u = Store.find(STORE.seed("Users"), "UserId", userId);
        return u != null && s(u, "ManagerId").equals(manager);
    }

    static boolean isImage(String file) {
        return file.toLowerCase().matches(".*\\.(png|jpe?g)$");
    }

    static JsonArray members(JsonArray sent) {
        JsonArray a = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject m = new JsonObject();
            m.addProperty("UserId", s(e, "userId").isEmpty() ? s(e, "UserId") : s(e, "userId"));
            m.addProperty("UserName", s(e, "UserName"));
            a.add(m);
        }
        return a;
    }

    /** Whether a list filter of the request (an array, or a comma list) is empty or holds the value. */
    static boolean inList(JsonObject b, String key, String value) {
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) return true;
        List<String> vals = new ArrayList<>();
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> vals.add(x.isJsonPrimitive() ? x.getAsString() : s(x, "Key")));
        else for (String x : e.getAsString().split(",")) vals.add(x.trim());
        vals.removeIf(v -> v.isEmpty() || v.equals("null") || v.equals("0") || v.equals("[]"));
        return vals.isEmpty() || vals.contains(value);
    }

    static boolean inProjects(JsonObject b, JsonObject o) {
        return inList(b, "SelectedProjectIds", s(o, "ProjectId"));
    }

    /** Whether an ISO date lies in a dd/MM/yyyy (or ISO) range whose ends may be empty. */
    static boolean inDates(String iso, String from, String to) {
        if (iso.isEmpty()) return true;
        LocalDate d = LocalDate.parse(iso.substring(0, 10));
        LocalDate f = day(from), t = day(to);
        return (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
    }

    static LocalDate day(String s) {
        if (s == null || s.isEmpty() || s.equals("null")) return null;
        try {
            return s.contains("/") ? LocalDate.parse(s, DAY) : LocalDate.parse(s.substring(0, 10));
        } catch (Exception e) {
            return null;
        }
    }

    static String dayToIso(String s) {
        LocalDate d = day(s);
        return d == null ? "" : d.atStartOfDay().format(ISO);
    }

    static int dueInDays(String target) {
        LocalDate t = day(target);
        return t == null ? 30 : (int) ChronoUnit.DAYS.between(LocalDate.now(), t);
    }

    static <T> List<T> page(List<T> l, JsonObject b) {
        int size = parse(s(b, "PageSize"), 10), n = parse(s(b, "SelectedPageNumber"), 1);
        int from = Math.min(l.size(), Math.max(0, (n - 1) * size));
        return l.subList(from, Math.min(l.size(), from + size));
    }

    static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
