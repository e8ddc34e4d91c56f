/*
 * Seeds three shared in-memory lists and answers the app's action-point, meeting and
 * complete-by-date routes from them: register() first copies the ActionPoints, Meetings and
 * CompleteByRequests seed records into STORE, turning their day offsets into dd/MM/yyyy dates, and
 * then maps each path pattern to a handler through `on`. Handlers take ids from the JSON body or
 * from raw path groups, which `id` and `ids` accept as plain digits or pass to
 * CoreEndpoints.decodeId. They look the point or meeting up in STORE and change it in place, so
 * later requests see the change. Points keep their links and history in nested References and Log
 * arrays, and new nested ids are the largest existing one plus one. Replies take one of two
 * shapes: BackendStandIn's ok/error, or `was` with WasSuccessful, Message and Data. Search
 * handlers filter a list, put the newest first and cut one page out with `slice`.
 */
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
import java.util.function.Predicate;

/**
 * The stand-in's endpoints for action points, meetings and inspections: action points (search,
 * details, create, update, audit remark, references, history), complete-by-date requests,
 * meetings and inspections (search, details, create, share, start, cancel, end, members, agenda,
 * notes, points) and the assignment helpers. The seed (seed-action.json) gives the points,
 * meetings and requests that the state starts with, their dates in days from today.
 */
class ActionEndpoints {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy"), TIME = DateTimeFormatter.ofPattern("HH:mm");
    static final int OPEN = 1, CLOSED = 2, RESOLVED = 3;

    static void register() {
        for (String c : new String[]{"ActionPoints", "Meetings", "CompleteByRequests"}) {
            for (JsonElement e : STORE.seed(c)) STORE.list(c).add(dated(e.getAsJsonObject().deepCopy()));
        }
        // action points
        on("POST", "/Issue/Search/?", r -> search(r.json()));
        on("GET", "/Issue/(.+)", r -> {
            String[] ids = ids(raw(r, 1));
            JsonObject p = ids == null ? null : point(ids[0]);
            return p == null ? error("Action point not found") : ok(pointDetails(p, ids[1]));
        });
        on("GET", "/IssueLogDetails/(.+)", r -> {
            JsonObject p = point(id(raw(r, 1)));
            if (p == null) return error("Action point not found");
            JsonArray log = new JsonArray();
            for (JsonElement e : arr(p, "Log")) log.add(logRow(p, e.getAsJsonObject()));
            JsonObject d = new JsonObject();
            d.add("ActionPointIssueLogDetails", log);
            return ok(d);
        });
        on("POST", "/CreateIssue/?", r -> create(r.json()));
        on("POST", "/UpdateIssue/?", r -> update(r.json()));
        on("POST", "/Space/API/AuditAction/Meeting/UpdateIssuePointReviewCorrective/?", r -> audit(r.json()));
        on("POST", "/UpdateReferencePoint/(.+)", r -> {
            String[] ids = ids(raw(r, 1));
            JsonObject p = ids == null ? null : point(ids[0]);
            if (p == null) return error("Action point not found");
            JsonObject b = r.json();
            for (JsonElement e : arr(b, "ActionPointReferenceList")) link(p, e.getAsJsonObject(), ids[1]);
            for (JsonElement e : arr(b, "ActionPointReferenceDetails")) {
                JsonObject d = e.getAsJsonObject(), ref = Store.find(arr(p, "References"), "ToActionPointId", str(d, "ToActionPointId"));
                if (ref != null && bool(d, "IsUpdate")) ref.addProperty("Remark", str(d, "Remark"));
            }
            JsonObject reply = ok(null);
            reply.addProperty("Message", "Reference point(s) save successfully.");
            reply.add("ActionPointReferenceDetails", references(p));
            return reply;
        });
        on("POST", "/DeleteReferencePoint/?", r -> {
            JsonObject b = r.json(), p = point(str(b, "FromActionPointId"));
            JsonObject ref = p == null ? null : Store.find(arr(p, "References"), "ToActionPointId", str(b, "ToActionPointId"));
            if (ref == null || bool(ref, "IsDeleted")) return was(false, "Reference point not found", null);
            ref.addProperty("IsDeleted", true);
            ref.addProperty("DeletedBy", str(b, "UserId"));
            ref.addProperty("DeletedDate", today());
            return was(true, "Reference point deleted successfully.", null);
        });
        // complete-by-date requests
        on("GET", "/SearchLatestRequestByActionId/(.+)", r -> {
            JsonObject p = point(id(raw(r, 1)));
            if (p == null) return was(false, "Action point not found", null);
            JsonObject last = latestRequest(str(p, "ActionPointId"));
            if (last == null) return was(false, "No request found", null);
            JsonArray data = new JsonArray();
            data.add(requestRow(last));
            return was(true, "Success", data);
        });
        on("POST", "/SearchPendingRequestByActionId/?", r -> {
            JsonObject b = r.json(), q = Store.find(requests(), "CompleteByDateChangeRequestId", str(b, "CompleteByDateChangeRequestId"));
            if (q == null || !str(q, "ActionPointId").equals(str(b, "ActionPointId"))) return was(false, "Request not found", null);
            return was(true, "Success", requestDetails(q, str(b, "userId")));
        });
        on("POST", "/Action/Request/SaveProposedORRevisedAutoAprovalCompleteByDate/(.+)", r -> proposeOrRevise(r.json(), id(raw(r, 1))));
        on("POST", "/Action/SaveApproveRejectPopup/SaveCompleteByDateRevisedDetails/?", r -> approveReject(r.json()));
        on("POST", "/Action/Request/SearchPendingRequestForAPI/?", r -> {
            JsonObject b = r.json();
            String user = str(b.getAsJsonObject("sessionDto"), "UserId");
            return page(b, q -> str(q, "Status").equals("Pending") && user.equals(str(point(str(q, "ActionPointId")), "ActionRaisedBy")), "Pending requests");
        });
        on("GET", "/Action/Request/GetAllComplteByRequestStatusDetails/?", r -> {
            JsonArray a = new JsonArray();
            String[] names = {"Pending", "Approved", "Rejected", "Auto Approved"}, constants = {"Pending", "Approved", "Rejected", "SelfApproved"};
            for (int i = 0; i < names.length; i++) a.add(kv(String.valueOf(STATUS_IDS[i]), names[i], 0, constants[i]));
            return was(true, "Success", a);
        });
        on("POST", "/Action/Request/SearchSubmittedRequestForAPI/?", r -> {
            JsonObject b = r.json();
            String user = str(b.getAsJsonObject("sessionDto"), "UserId");
            List<String> statuses = List.of(str(b, "SelectedRequestStatus").split(","));
            LocalDate from = date(str(b, "ScheduleStartDateTime")), to = date(str(b, "ScheduleEndDateTime"));
            return page(b, q -> user.equals(str(q, "RequestedBy")) && (str(b, "SelectedRequestStatus").isEmpty() || statuses.contains(str(q, "RequestStatusId")))
                    && (from == null || !date(str(q, "RequestedOn")).isBefore(from)) && (to == null || !date(str(q, "RequestedOn")).isAfter(to)), "Submitted requests");
        });
        // meetings and inspections
        on("POST", "/Meeting/Search/?", r -> meetingSearch(r.json()));
        on("POST", "/Space/API/Action/Request/GetMeetingDetails/?", r -> {
            JsonObject b = r.json(), m = meeting(str(b, "meetingId"));
            return m == null ? was(false, "Meeting not found", null) : was(true, "Success", meetingData(m, str(b, "UserId")));
        });
        on("POST", "/Space/API/Action/Request/(CreateSendMeetingInvite|CreateActionRequest)/?", r -> saveMeeting(r.json(), r.match.group(1).startsWith("CreateSend")));
        on("POST", "/Space/API/Action/Request/SavePresidedBy/?", r -> {
            JsonObject b = r.json(), m = meeting(str(b, "ActionRequestId"));
            JsonObject who = m == null ? null : Store.find(arr(m, "Stakeholders"), "StakeholderId", str(b, "PresidedBy"));
            if (who == null) return was(false, "Member not found", null);
            for (JsonElement e : arr(m, "Stakeholders")) e.getAsJsonObject().addProperty("IsPreside", e == who);
            return was(true, "Presided by updated successfully", null);
        });
        on("POST", "/Action/Request/SaveNote/?", r -> {
            JsonObject b = r.json(), m = meeting(str(b, "MeetingId"));
            if (m == null) return was(false, "Meeting not found", null);
            if (!List.of("Ongoing", "Completed").contains(str(m, "MeetingStatus"))) return was(false, "Notes can be saved once the meeting has started", null);
            m.addProperty("OpeningNote", str(b, "OpeningNote"));
            m.addProperty("ConcludedNote", str(b, "ConcludeNote"));
            JsonObject n = new JsonObject();
            n.addProperty("MeetingId", num(m, "ActionRequestId"));
            n.addProperty("UserId", Integer.parseInt(str(b, "UserId")));
            n.addProperty("OpeningNote", str(m, "OpeningNote"));
            n.addProperty("ConcludeNote", str(m, "ConcludedNote"));
            JsonArray a = new JsonArray();
            a.add(n);
            return was(true, "Notes saved successfully", a);
        });
        on("POST", "/Space/API/Action/Request/SaveUpdateAgenda/?", r -> {
            JsonObject b = r.json(), m = meeting(str(b, "ActionRequestId"));
            if (m == null || str(b, "Agenda").isBlank()) return was(false, m == null ? "Meeting not found" : "Please add agenda.", null);
            JsonArray agenda = arr(m, "Agenda");
            JsonObject a = str(b, "AgendaId").isEmpty() ? null : Store.find(agenda, "AgendaId", str(b, "AgendaId"));
            if (a == null) {
                a = new JsonObject();
                a.addProperty("AgendaId", next(agenda, "AgendaId"));
                agenda.add(a);
            }
            a.addProperty("Agenda", str(b, "Agenda"));
            a.addProperty("LoggedInUserID", str(b, "LoggedInUserID"));
            return was(true, "Agenda saved successfully", agenda(m));
        });
        on("GET", "/EndMeeting", r -> {
            JsonObject m = meeting(id(r.query.get("MeetingId").replace(' ', '+')));
            if (m == null) return was(false, "Meeting not found", null);
            if (!str(m, "MeetingStatus").equals("Ongoing")) return was(false, "Only an ongoing meeting can be ended", null);
            m.addProperty("MeetingStatus", "Completed");
            m.addProperty("EndedBy", name(person(id(r.query.get("UserId").replace(' ', '+')))));
            m.addProperty("ActualEndDateTime", r.query.get("ActualEndDateTime"));
            return was(true, str(m, "TypeName") + " ended successfully", meetingDetails(m, id(r.query.get("UserId").replace(' ', '+'))));
        });
        on("GET", "/Space/API/Action/Request/SendInvitationEmail/(.+)", r -> {
            JsonObject m = meeting(id(raw(r, 1)));
            if (m == null) return was(false, "Meeting not found", null);
            m.addProperty("MeetingStatus", "Scheduled");
            for (JsonElement e : arr(m, "Stakeholders")) e.getAsJsonObject().addProperty("Invited", true);
            return was(true, "Invitation sent successfully", null);
        });
        on("GET", "/Space/API/Action/Request/(StartMeeting|CancelMeeting)/(.+)", r -> {
            String[] ids = ids(raw(r, 2));
            JsonObject m = ids == null ? null : meeting(ids[0]);
            if (m == null) return was(false, "Meeting not found", null);
            boolean start = r.match.group(1).startsWith("Start");
            if (List.of("Completed", "Cancelled", "Closed").contains(str(m, "MeetingStatus"))) return was(false, str(m, "TypeName") + " is already " + str(m, "MeetingStatus"), null);
            m.addProperty("MeetingStatus", start ? "Ongoing" : "Cancelled");
            m.addProperty(start ? "StartedBy" : "CancelledBy", name(person(ids[1])));
            if (start) m.addProperty("StartedDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")));
            return was(true, str(m, "TypeName") + (start ? " started successfully" : " cancelled successfully"), meetingDetails(m, ids[1]));
        });
        on("POST", "/Space/API/Action/Request/SaveStakeholder/?", r -> {
            JsonObject b = r.json(), m = meeting(str(b, "ActionRequestId"));
            if (m == null) return was(false, "Meeting not found", null);
            if (str(b, "StakeholderName").isBlank() || str(b, "EmailId").isBlank()) return was(false, "Name and email is mandatory", null);
            if (Store.find(arr(m, "Stakeholders"), "EmailId", str(b, "EmailId")) != null) return was(false, "Member already added", null);
            JsonObject s = new JsonObject();
            s.addProperty("StakeholderId", next(STORE.list("Meetings"), "Stakeholders", "StakeholderId"));
            for (String k : new String[]{"StakeholderName", "EmailId", "UserId", "Role"}) s.addProperty(k, str(b, k));
            s.addProperty("IsSPCPLEmployee", bool(b, "IsSPCPLEmployee"));
            arr(m, "Stakeholders").add(s);
            return was(true, "Member added successfully", members(m));
        });
        on("POST", "/Space/API/Action/Request/DeleteMember/?", r -> {
            JsonObject b = r.json(), m = meeting(str(b, "meetingId"));
            JsonObject s = m == null ? null : Store.find(arr(m, "Stakeholders"), "StakeholderId", str(b, "meetingMemberID"));
            if (s == null) return was(false, "Member not found", null);
            if (roleName(str(s, "Role")).equals(CREATOR)) return was(false, "The creator cannot be removed", null);
            arr(m, "Stakeholders").remove(s);
            return was(true, "Member deleted successfully", members(m));
        });
        on("GET", "/Space/API/Action/Request/PresentMember/(.+)/(true|false)", r -> {
            String[] ids = ids(raw(r, 1));
            JsonObject m = ids == null ? null : meeting(ids[0]);
            JsonObject s = m == null ? null : Store.find(arr(m, "Stakeholders"), "StakeholderId", ids[1]);
            if (s == null) return was(false, "Member not found", null);
            s.addProperty("IsPresentInMeeting", Boolean.parseBoolean(r.match.group(2)));
            return was(true, "Attendance saved successfully", members(m));
        });
        on("POST", "/Space/API/Action/Request/ActionPointSearch/?", r -> {
            JsonObject b = r.json();
            if (meeting(str(b, "ActionMeetingId")) == null) return was(false, "Meeting not found", null);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : points()) if (str(e.getAsJsonObject(), "ActionMeetingId").equals(str(b, "ActionMeetingId"))) hits.add(e.getAsJsonObject());
            JsonArray rows = new JsonArray();
            for (JsonObject p : slice(hits, b)) rows.add(meetingPointRow(p, str(b, "LoggedInUserId")));
            JsonObject d = new JsonObject();
            d.addProperty("TotalDataCount", String.valueOf(hits.size()));
            d.add("SearchData", rows);
            return was(true, "Success", d);
        });
        on("POST", "/Space/API/Action/Request/SaveEscalateToNCOrSWN/?", r -> escalate(r.json()));
        // assignment helpers of the action-by and filter pages
        on("GET", "/GetLevelDetails/(.+)", r -> {
            JsonObject u = person(id(raw(r, 1)));
            if (u == null) return error("User not found");
            JsonArray levels = new JsonArray();
            for (JsonElement e : STORE.seedObject("CommonLookups").getAsJsonArray("Levels")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                l.add("FilterArray", new JsonArray());
                levels.add(l);
            }
            JsonObject d = new JsonObject();
            d.add("Level", levels);
            return ok(d);
        });
        on("GET", "/GetAssignmentDetails/(.+)", r -> {
            String[] ids = ids(raw(r, 1));
            JsonObject u = ids == null ? null : person(ids[0]);
            return u == null ? error("User not found") : ok(assignment(u, ids[1]));
        });
        on("GET", "/Inspection/UserList/(.+)", r -> {
            String project = id(raw(r, 1));
            if (Store.find(STORE.seed("Projects"), "ProjectId", project) == null) return error("Project not found");
            JsonArray users = new JsonArray();
            for (String list : new String[]{"Users", "Employees"}) {
                for (JsonElement e : STORE.seed(list)) {
                    JsonObject u = e.getAsJsonObject();
                    if (!str(u, "ProjectId").equals(project) || Store.find(users, "Key", str(u, "UserId")) != null) continue;
                    JsonObject o = kv(str(u, "UserId"), name(u), 0, null);
                    o.addProperty("Category", bool(u, "NMR") ? "NMR" : "SPCPL User");
                    o.addProperty("SortSequence", 10);
                    o.addProperty("Email", email(u));
                    users.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.add("ActionByUserList", users);
            return ok(d);
        });
        on("GET", "/PrepareSearch/?", r -> {
            JsonObject d = new JsonObject();
            d.add("VerticalList", verticals());
            d.add("RegionList", named(STORE.seed("Regions"), "RegionId", "RegionName"));
            d.add("ProjectList", named(STORE.seed("Projects"), "ProjectId", "ProjectName"));
            d.add("FunctionList", named(STORE.seed("Departments"), "DepartmentId", "DepartmentName"));
            return d;
        });
    }

    // ---------------------------------------------------------------- action points

    /** Newest first: by the date created, then by id. */
    static final java.util.Comparator<JsonObject> NEWEST = java.util.Comparator.<JsonObject, LocalDate>comparing(p -> date(str(p, "CreatedDate")))
            .thenComparing(p -> num(p, "ActionPointId")).reversed();

    static JsonArray points() {
        return STORE.list("ActionPoints");
    }

    static JsonObject point(String id) {
        return id == null ? null : Store.find(points(), "ActionPointId", id);
    }

    /** Issue/Search: the user's points by assignment option and the filter page's choices, newest first, one page. */
    static Object search(JsonObject b) {
        String user = str(b.getAsJsonObject("SessionDto"), "UserId"), option = str(b, "AssignmentOption");
        List<String> statuses = strings(arr(b, "PointStatusId")), types = strings(arr(b, "MeetingTypeId"));
        LocalDate from = date(str(b, "ScheduleStartDateTime")), to = date(str(b, "ScheduleEndDateTime"));
        String priority = str(b, "IsPrioirtyHdn"), number = str(b, "PointNumber").toLowerCase(), topic = str(b, "Topic").toLowerCase();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : points()) {
            JsonObject p = e.getAsJsonObject(), m = meeting(str(p, "ActionMeetingId"));
            boolean mine;
            switch (option) {
                case "AssignedToMe": mine = user.equals(str(p, "ActionBy")); break;
                case "RaisedByMe": case "AssignedByMe": mine = user.equals(str(p, "ActionRaisedBy")); break;
                case "MyTeam": mine = user.equals(str(person(str(p, "ActionBy")), "ManagerId")); break;
                case "": mine = true; break;
                default: mine = user.equals(str(p, "ActionBy")) || user.equals(str(p, "ActionRaisedBy"));
            }
            if (mine && (statuses.isEmpty() || statuses.contains(str(p, "PointStatusId")))
                    && (priority.isEmpty() || priority.equals("All") || priority.equals(str(p, "PriorityId")) || priority.equalsIgnoreCase(lookupName("PriorityList", str(p, "PriorityId"))))
                    && (str(b, "ActionById").isEmpty() || str(b, "ActionById").equals(str(p, "ActionBy")))
                    && (str(b, "RaisedById").isEmpty() || str(b, "RaisedById").equals(str(p, "ActionRaisedBy")))
                    && str(p, "PointNumber").toLowerCase().contains(number)
                    && (types.isEmpty() || (m != null && types.contains(str(m, "SelectedRequestTypeId"))))
                    && (topic.isEmpty() || (m != null && str(m, "Topic").toLowerCase().contains(topic)))
                    && (str(b, "MeetingNumber").isEmpty() || (m != null && str(m, "MeetingNumber").equalsIgnoreCase(str(b, "MeetingNumber"))))
                    && (from == null || !date(str(p, "CreatedDate")).isBefore(from)) && (to == null || !date(str(p, "CreatedDate")).isAfter(to))) {
                hits.add(0, p);
            }
        }
        if (hits.isEmpty()) return error("No records found.");
        hits.sort(NEWEST);
        JsonArray rows = new JsonArray();
        for (JsonObject p : slice(hits, b)) {
            JsonObject m = meeting(str(p, "ActionMeetingId")), o = new JsonObject();
            o.addProperty("IssueId", str(p, "ActionPointId"));
            o.addProperty("ActionMeetingId", str(p, "ActionMeetingId"));
            o.addProperty("MeetingType", m == null ? "Action" : str(m, "TypeName"));
            o.addProperty("IssueNumber", str(p, "PointNumber"));
            o.addProperty("Issue", str(p, "PointDiscussed"));
            o.addProperty("CompleteByDate", str(p, "CompleteByDate"));
            o.addProperty("CompleteByDateString", str(p, "CompleteByDate"));
            o.addProperty("Username", str(p, "ActionByName"));
            o.addProperty("Priority", lookupName("PriorityList", str(p, "PriorityId")));
            o.addProperty("Status", status(p));
            o.addProperty("IsEditable", user.equals(str(p, "ActionBy")) || user.equals(str(p, "ActionRaisedBy")));
            o.addProperty("IsActionNeeded", bool(p, "IsActionNeeded"));
            o.addProperty("TotalRecordCount", String.valueOf(hits.size()));
            o.addProperty("RaisedByName", str(p, "ActionRaisedByName"));
            o.addProperty("ReportedDate", str(p, "CreatedDate"));
            o.addProperty("ReportedDateString", str(p, "CreatedDate"));
            o.addProperty("ActionById", str(p, "ActionBy"));
            o.addProperty("CreatedDate", str(p, "CreatedDate"));
            o.addProperty("isMeetingPoint", m != null);
            o.addProperty("isInfomativePoint", !bool(p, "IsActionNeeded"));
            o.addProperty("ObservationTypeName", observationType(p));
            rows.add(o);
        }
        return ok(rows);
    }

    /** The details that every action-point screen reads (FetchIssueDetailsTask.fetchData), as seen by the user. */
    static JsonObject pointDetails(JsonObject p, String user) {
        JsonObject m = meeting(str(p, "ActionMeetingId"));
        boolean actionBy = user.equals(str(p, "ActionBy")), raisedBy = user.equals(str(p, "ActionRaisedBy")), open = num(p, "PointStatusId") == OPEN;
        JsonObject a = new JsonObject();
        a.addProperty("ActionPointId", str(p, "ActionPointId"));
        a.addProperty("ActionPointIds", str(p, "ActionPointId"));
        a.addProperty("IsDeleteActionPoint", "false");
        a.addProperty("PointNumber", str(p, "PointNumber"));
        a.addProperty("ActionMeetingId", str(p, "ActionMeetingId"));
        a.addProperty("MeetingType", m == null ? "Action" : str(m, "TypeName"));
        a.addProperty("MeetingSubType", m == null ? "" : lookupName("MeetingSubType", str(m, "SelectedRequestSubTypeId")));
        a.addProperty("CreatedDate", p.has("CreatedAt") ? str(p, "CreatedAt") : date(str(p, "CreatedDate")) + "T08:00:00");
        for (String k : new String[]{"PointDiscussed", "ActionSuggested", "CompleteByDate", "PriorityId", "PointStatusId", "ActionRaisedBy",
                "ActionRaisedByName", "ActionRaisedByEmail", "ResolutionDate", "ResolutionNotes", "ResolutionTime", "ImmediateCorrection", "RootCause", "CorrectiveAction"}) {
            a.addProperty(k, str(p, k));
        }
        a.addProperty("IsActionNeeded", bool(p, "IsActionNeeded"));
        a.addProperty("ActionRaisedByIsSPCPL", bool(p, "ActionRaisedByIsSPCPL"));
        a.addProperty("PointStatus", status(p));
        a.addProperty("PriorityName", lookupName("PriorityList", str(p, "PriorityId")));
        a.addProperty("RaisedByUserTitle", str(person(str(p, "ActionRaisedBy")), "Title"));
        a.addProperty("IsEditable", (actionBy || raisedBy) && open);
        a.addProperty("CurrentActionBy", str(p, "ActionBy"));
        a.addProperty("CurrentActionByIsSPCPLEmployee", bool(p, "IsSPCPLEmployee"));
        a.addProperty("CurrentActionByEmailId", str(p, "ActionByEmail"));
        a.addProperty("CurrentActionByName", str(p, "ActionByName"));
        a.add("DepartmentDto", new JsonArray());
        JsonObject access = new JsonObject();
        access.addProperty("IsDoActionPointEditable", raisedBy && open);
        access.addProperty("IsDoActionPointResolved", actionBy && open);
        access.addProperty("IsDoActionPointForward", actionBy && open);
        access.addProperty("IsDoActionPointWronglyAssigned", actionBy && open && !raisedBy);
        access.addProperty("IsActionPointIndividual", m == null);
        access.addProperty("IsloggedInUserCreator", raisedBy);
        access.addProperty("IsLoggedInUserIsRaisedByUser", raisedBy);
        access.addProperty("MeetingStatus", m == null ? "" : str(m, "MeetingStatus"));
        access.addProperty("ActionPointStatus", status(p));
        a.add("ActionPointAccess", access);

        JsonObject by = new JsonObject();
        by.addProperty("PointActionById", num(p, "ActionPointId"));
        by.addProperty("ActionPointId", num(p, "ActionPointId"));
        by.addProperty("ActionBy", str(p, "ActionBy"));
        by.addProperty("ActionByName", str(p, "ActionByName"));
        by.addProperty("ActionByEmail", str(p, "ActionByEmail"));
        by.add("ActionByGroupID", JsonNull.INSTANCE);
        by.addProperty("IsSPCPLEmployee", bool(p, "IsSPCPLEmployee"));
        JsonObject selected = new JsonObject();
        selected.addProperty("LevelId", str(p, "LevelId"));
        selected.addProperty("LevelName", lookupIn(STORE.seedObject("CommonLookups").getAsJsonArray("Levels"), str(p, "LevelId")));
        selected.add("Vertical", pick(verticals(), arr(p, "VerticalIds")));
        selected.add("Region", pick(named(STORE.seed("Regions"), "RegionId", "RegionName"), arr(p, "RegionIds")));
        selected.add("Project", pick(named(STORE.seed("Projects"), "ProjectId", "ProjectName"), arr(p, "ProjectIds")));
        selected.add("Function", pick(named(STORE.seed("Departments"), "DepartmentId", "DepartmentName"), arr(p, "FunctionIds")));
        JsonObject refs = new JsonObject();
        refs.add("ActionPointReferenceList", new JsonArray());
        refs.add("ActionPointReferenceDetails", references(p));
        JsonObject audit = new JsonObject();
        for (String k : new String[]{"FunctionName", "StandardName", "SubClauseName", "ClauseName", "ProcessNumber", "AnnexureNumber"}) audit.addProperty(k, "");
        for (String k : new String[]{"StandardDto", "ClauseDto", "SubClauseDto", "ProcessDto", "AnnexureDto"}) audit.add(k, new JsonArray());
        JsonObject observation = new JsonObject();
        JsonObject inspection = meeting(str(p, "ActionMeetingId"));
        observation.addProperty("FunctionName", inspection == null ? "" : str(meetingDetails(inspection, user), "FunctionName"));
        observation.add("Observation", p.has("Observation") ? observationModel(p, user) : JsonNull.INSTANCE);
        JsonObject change = new JsonObject();
        JsonObject last = latestRequest(str(p, "ActionPointId"));
        change.addProperty("CompleteByDateChangeRequestId", last == null ? 0 : num(last, "CompleteByDateChangeRequestId"));
        change.addProperty("ActionPointId", num(p, "ActionPointId"));
        JsonObject proposed = new JsonObject();
        proposed.addProperty("PreviousCompleteByDate", str(p, "CompleteByDate"));
        change.add("CompleteByDateProposedDetails", proposed);
        String mode = !open ? null : raisedBy ? "Revise" : actionBy ? "Propose" : null;
        change.addProperty("ProposeOrReviseAccess", mode);
        change.addProperty("IsSpaceAdmin", false);

        JsonObject d = new JsonObject();
        d.addProperty("CurrentDate", today());
        d.add("addActionPointDto", a);
        d.add("actionPointByDto", by);
        d.add("actionPointByDetailsDto", selected);
        d.add("SelectedPointByDetailsDto", selected);
        d.add("actionReferencePointDto", refs);
        d.add("actionAuditModel", audit);
        d.add("createObservationModel", observation);
        d.add("actionPointCompleteByDateChangeRequestModel", change);
        d.add("actionPointAttachmentDtoList", new JsonArray());
        d.addProperty("IsReviewEdit", raisedBy);
        d.addProperty("IsReviewView", true);
        d.addProperty("IsReviewNoAccess", false);
        d.addProperty("IsReviewer", raisedBy);
        d.addProperty("isActionByUser", actionBy);
        d.addProperty("isRaisedByUser", raisedBy);
        return d;
    }

    /** createObservationModel.Observation of an inspection observation. */
    static JsonObject observationModel(JsonObject p, String user) {
        JsonObject o = p.getAsJsonObject("Observation"), m = meeting(str(p, "ActionMeetingId"));
        JsonObject detail = new JsonObject();
        detail.addProperty("ObservationId", num(p, "ActionPointId"));
        detail.addProperty("ObservationNumber", str(p, "PointNumber"));
        detail.addProperty("ObservationDate", str(p, "CreatedDate"));
        detail.addProperty("ObservationDateDt", str(p, "CreatedDate"));
        JsonArray projects = m == null ? new JsonArray() : arr(m, "ProjectId");
        detail.addProperty("ProjectId", projects.isEmpty() ? "" : projects.get(0).getAsString());
        detail.addProperty("ProjectName", projects.isEmpty() ? "" : lookupIn(named(STORE.seed("Projects"), "ProjectId", "ProjectName"), projects.get(0).getAsString()));
        detail.add("ProjectLocationId", o.has("ProjectLocationId") ? o.get("ProjectLocationId") : JsonNull.INSTANCE);
        detail.addProperty("ProjectLocationName", lookupIn(named(STORE.seed("Locations"), "LocationId", "LocationName"), str(o, "ProjectLocationId")));
        detail.add("ProjectSubLocationId", o.has("SubLocationId") ? o.get("SubLocationId") : JsonNull.INSTANCE);
        detail.addProperty("ProjectSubLocationName", "");
        detail.addProperty("SourceType", "Inspection");
        detail.addProperty("ObservationTypeId", num(o, "ObservationTypeId"));
        detail.addProperty("ObservationTypeName", observationType(p));
        detail.addProperty("ObservationTypeNameConstant", lookupConstant("MeetingTypeInspectionObservationType", str(o, "ObservationTypeId")));
        detail.addProperty("ObservationStatusId", num(p, "PointStatusId"));
        detail.addProperty("ObservationStatusName", status(p));
        detail.addProperty("IsActive", true);
        JsonArray regions = m == null ? new JsonArray() : arr(m, "RegionId");
        detail.addProperty("RegionId", regions.isEmpty() ? "" : regions.get(0).getAsString());
        detail.addProperty("LocationDetails", str(o, "LocationDetails"));
        JsonObject type = new JsonObject();
        type.add("ConstructionActivityId", o.has("CunstructionActivityId") ? o.get("CunstructionActivityId") : JsonNull.INSTANCE);
        type.add("ObservationCategoryId", o.has("CategoryId") ? o.get("CategoryId") : JsonNull.INSTANCE);
        type.add("DefectId", o.has("DefectId") ? o.get("DefectId") : JsonNull.INSTANCE);
        type.add("RootCauseId", o.has("ProbableRootCauseId") ? o.get("ProbableRootCauseId") : JsonNull.INSTANCE);
        type.add("CorrectiveActionId", o.has("ProposedCorrectiveActionId") ? o.get("ProposedCorrectiveActionId") : JsonNull.INSTANCE);
        type.add("ImpactId", o.has("ImpactId") ? o.get("ImpactId") : JsonNull.INSTANCE);
        type.add("LikelihoodId", o.has("LikelihoodId") ? o.get("LikelihoodId") : JsonNull.INSTANCE);
        type.addProperty("ConstructiveActivityName", "");
        type.addProperty("ObservationcategoryName", "");
        type.addProperty("OtherCategoryActivityDescription", str(o, "CategoryDescription"));
        type.addProperty("ObservationDescription", str(p, "PointDiscussed"));
        type.addProperty("DefectName", "");
        type.addProperty("RootcauseName", "");
        type.addProperty("OtherRootCause", str(o, "ProbableRootCauseDescription"));
        type.addProperty("Comment", str(o, "ProbableRootCauseDescription"));
        type.addProperty("ActionBy", str(p, "ActionBy"));
        type.addProperty("ActionByName", str(p, "ActionByName"));
        type.addProperty("CorrectiveActionName", "");
        type.addProperty("OtherCorrectiveAction", str(o, "ProposedCorrectiveActionDescription"));
        type.addProperty("CorrectiveActionDescription", str(o, "ProposedCorrectiveActionDescription"));
        type.addProperty("SubActivity", str(o, "SubActivity"));
        type.addProperty("OtherActionBy", "");
        type.addProperty("TargetDate", str(p, "CompleteByDate"));
        type.addProperty("CustomerName", "");
        type.add("ObservationAttachments", new JsonArray());
        JsonObject bp = new JsonObject();
        for (String k : new String[]{"BestPracticeLevel", "BestPracticeLevelId", "BestPracticeStatusId"}) bp.add(k, o.has(k) && !o.get(k).isJsonNull() ? o.get(k) : JsonNull.INSTANCE);
        bp.addProperty("BestPractiseStatusName", str(o, "BestPracticeStatusName"));
        bp.addProperty("BestPracticeApprovedBy", str(o, "BestPracticeActionBy"));
        bp.addProperty("BestPracticeApprovedByName", name(person(str(o, "BestPracticeActionBy"))));
        bp.addProperty("BestPracticeApprovedByDesignation", "");
        bp.addProperty("BestPracticeApprovedDate", str(o, "BestPracticeActionDate"));
        bp.addProperty("BestPracticeDescription", str(p, "PointDiscussed"));
        bp.addProperty("ClosureRemark", str(p, "ResolutionNotes"));
        bp.addProperty("isBestPracticeApprover", m != null && str(m, "RequestedById").equals(user));
        bp.add("BestPracticeAttachments", new JsonArray());
        JsonObject swn = new JsonObject();
        swn.add("SWNTo", o.has("IssuedToUserId") && !o.get("IssuedToUserId").isJsonNull() ? o.get("IssuedToUserId") : JsonNull.INSTANCE);
        swn.addProperty("SWNToName", name(person(str(o, "IssuedToUserId"))));
        swn.addProperty("SWNToDesignation", "");
        swn.addProperty("SWNProjectManagerId", str(o, "ProjectManagerId"));
        swn.addProperty("SWNProjectManagerName", name(person(str(o, "ProjectManagerId"))));
        JsonObject obs = new JsonObject();
        obs.add("ObservationDetail", detail);
        obs.add("ObservationType", type);
        obs.add("BestPractice", bp);
        obs.add("SWN", swn);
        return obs;
    }

    static String observationType(JsonObject p) {
        return p.has("Observation") ? lookupName("MeetingTypeInspectionObservationType", str(p.getAsJsonObject("Observation"), "ObservationTypeId")) : "";
    }

    static String status(JsonObject p) {
        String s = lookupName("PointStatusList", str(p, "PointStatusId"));
        return !s.isEmpty() ? s : num(p, "PointStatusId") == RESOLVED ? "Resolved" : num(p, "PointStatusId") == CLOSED ? "Closed" : "Open";
    }

    static JsonArray references(JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(p, "References")) {
            JsonObject r = e.getAsJsonObject(), to = point(str(r, "ToActionPointId"));
            if (bool(r, "IsDeleted") || to == null) continue;
            JsonObject m = meeting(str(to, "ActionMeetingId")), o = new JsonObject();
            o.addProperty("PointReferenceId", num(r, "PointReferenceId"));
            o.addProperty("FromActionPointId", num(p, "ActionPointId"));
            o.addProperty("ToActionPointId", num(to, "ActionPointId"));
            o.addProperty("IsDeleted", false);
            o.addProperty("DeletedBy", "");
            o.addProperty("DeletedByName", "");
            o.addProperty("DeletedDate", "");
            o.addProperty("IsActive", true);
            o.addProperty("CreatedBy", num(r, "CreatedBy"));
            o.addProperty("CreatedDate", str(r, "CreatedDate"));
            o.addProperty("ModifiedBy", num(r, "CreatedBy"));
            o.addProperty("ModifiedDate", str(r, "CreatedDate"));
            o.addProperty("Remark", str(r, "Remark"));
            o.addProperty("IssueNumber", str(to, "PointNumber"));
            o.addProperty("IssueDescription", str(to, "PointDiscussed"));
            o.addProperty("IssueCreatedDateTime", str(to, "CreatedDate"));
            o.addProperty("RaisedBy", str(to, "ActionRaisedByName"));
            o.addProperty("ActionBy", str(to, "ActionByName"));
            o.addProperty("Priority", lookupName("PriorityList", str(to, "PriorityId")));
            o.addProperty("Status", status(to));
            o.addProperty("MeetingType", m == null ? "Action" : str(m, "TypeName"));
            o.addProperty("IssueId", num(to, "ActionPointId"));
            o.addProperty("IssueCompleteByDate", str(to, "CompleteByDate"));
            o.addProperty("IsUpdate", false);
            o.addProperty("ObservationTypeName", observationType(to));
            out.add(o);
        }
        return out;
    }

    /** Links a point to another ({ActionPointReferenceId, Remark}); a link already there is kept. */
    static void link(JsonObject p, JsonObject ref, String user) {
        String to = str(ref, "ActionPointReferenceId");
        if (point(to) == null || to.equals(str(p, "ActionPointId"))) return;
        JsonObject old = Store.find(arr(p, "References"), "ToActionPointId", to);
        if (old != null && !bool(old, "IsDeleted")) return;
        JsonObject r = new JsonObject();
        r.addProperty("PointReferenceId", next(points(), "References", "PointReferenceId"));
        r.addProperty("ToActionPointId", Integer.parseInt(to));
        r.addProperty("Remark", str(ref, "Remark"));
        r.addProperty("CreatedBy", user.isEmpty() ? 0 : Integer.parseInt(user));
        r.addProperty("CreatedDate", today());
        arr(p, "References").add(r);
    }

    /** CreateIssue: a point per action-by user (one for an informative point), from a plain, meeting or inspection body. */
    static Object create(JsonObject b) {
        JsonObject a = b.getAsJsonObject("addActionPointDto"), user = person(str(b.getAsJsonObject("sessionDto"), "UserId"));
        if (a == null || user == null) return error("Invalid request");
        if (str(a, "PointDiscussed").isBlank()) return error("Point / Observation is a mandatory field.");
        // a best practice is approved, not acted on: it has no action-by or complete-by date
        boolean bestPractice = b.has("actionObservationModel") && lookupConstant("MeetingTypeInspectionObservationType", str(b.getAsJsonObject("actionObservationModel"), "ObservationTypeId")).equals("BP");
        boolean needed = bool(a, "IsActionNeeded") && !bestPractice;
        if (needed && date(str(a, "CompleteByDate")) == null) return error("Complete By date is a mandatory field.");
        if (str(a, "ActionRaisedBy").isEmpty()) return error("Raised By is a mandatory field.");
        String meetingId = str(a, "ActionMeetingId");
        JsonObject m = meetingId.isEmpty() || meetingId.equals("0") ? null : meeting(meetingId);
        if (m == null && !meetingId.isEmpty() && !meetingId.equals("0")) return error("Meeting not found");
        List<JsonObject> actionBys = new ArrayList<>();
        for (JsonElement e : arr(b, "actionPointByWithDetailsDtos")) if (!str(e.getAsJsonObject(), "ActionBy").isEmpty()) actionBys.add(e.getAsJsonObject());
        if (needed && actionBys.isEmpty()) return error("Action by is a mandatory field.");
        if (actionBys.isEmpty()) actionBys.add(new JsonObject());
        JsonArray data = new JsonArray();
        for (JsonObject by : actionBys) {
            JsonObject p = new JsonObject();
            for (String k : new String[]{"PointDiscussed", "ActionSuggested", "CompleteByDate", "PriorityId", "ActionRaisedBy", "ActionRaisedByName", "ActionRaisedByEmail"}) p.addProperty(k, str(a, k));
            p.addProperty("IsActionNeeded", needed);
            p.addProperty("ActionRaisedByIsSPCPL", bool(a, "ActionRaisedByIsSPCPL"));
            p.addProperty("ActionMeetingId", m == null ? "0" : str(m, "ActionRequestId"));
            p.addProperty("PointStatusId", OPEN);
            p.addProperty("CreatedDate", today());
            p.addProperty("CreatedAt", LocalDateTime.now().withNano(0).toString());
            p.addProperty("CreatedBy", str(user, "UserId"));
            assign(p, by);
            p.add("References", new JsonArray());
            p.add("Log", new JsonArray());
            if (b.has("actionObservationModel")) p.add("Observation", b.getAsJsonObject("actionObservationModel").deepCopy());
            int id = STORE.add("ActionPoints", "ActionPointId", p);
            p.addProperty("PointNumber", String.format("%s-%04d", m == null ? "AP" : str(m, "MeetingNumber"), id));
            JsonObject refs = b.getAsJsonObject("actionReferencePointDto");
            if (refs != null) for (JsonElement e : arr(refs, "ActionPointReferenceList")) link(p, e.getAsJsonObject(), str(user, "UserId"));
            log(p, "Created", str(user, "UserId"), "");
            data.add(created(p));
        }
        JsonObject reply = ok(data);
        reply.addProperty("Message", (m == null ? "Action point" : str(m, "TypeName").equals("Inspection") ? "Observation" : "Meeting point") + " saved successfully.");
        return reply;
    }

    /** Sets the action-by user of a point from an actionPointByWithDetailsDtos entry (or an update body). */
    static void assign(JsonObject p, JsonObject by) {
        JsonObject u = person(str(by, "ActionBy"));
        p.addProperty("ActionBy", str(by, "ActionBy"));
        p.addProperty("ActionByName", u != null ? name(u) : str(by, "ActionByName"));
        p.addProperty("ActionByEmail", u != null ? email(u) : str(by, "ActionByEmail"));
        p.addProperty("IsSPCPLEmployee", u != null);
        p.addProperty("LevelId", str(by, by.has("levelId") ? "levelId" : "LevelId"));
        for (String k : new String[]{"Vertical", "Region", "Project", "Function"}) {
            JsonArray ids = new JsonArray();
            for (JsonElement e : arr(by, k + "IdsArray")) for (String s : e.getAsString().split(",")) if (!s.isBlank()) ids.add(Integer.parseInt(s.trim()));
            p.add(k + "Ids", ids);
        }
    }

    static JsonObject created(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("ActionPointId", str(p, "ActionPointId"));
        o.addProperty("PointActionbyId", str(p, "ActionPointId"));
        return o;
    }

    /** UpdateIssue: resolve, forward, wrongly assigned, reopen, best-practice approval, change of action-by, or an edited observation. */
    static Object update(JsonObject b) {
        if (b.has("addActionPointDto")) return edit(b);
        JsonObject p = point(str(b, "ActionPointId"));
        String user = str(b.getAsJsonObject("SessionData"), "UserId");
        if (p == null) return error("Action point not found");
        JsonObject m = meeting(str(p, "ActionMeetingId"));
        if (bool(b, "IsCallingFromMeeting") && m != null && str(m, "MeetingStatus").equals("Ongoing") && !str(m, "TypeName").equals("Inspection")) {
            return error("Meeting is still ongoing, You can take action after Meeting is Completed.");
        }
        String what, reason = str(b, "Reason").isBlank() && bool(b, "IsReopenedPoint") ? str(b, "ResolutionNotes") : str(b, "Reason");
        if (bool(b, "IsReopenedPoint")) {
            if (num(p, "PointStatusId") == OPEN) return error("Action point is already open");
            if (reason.isBlank()) return error("Please Enter Reason");
            p.addProperty("PointStatusId", OPEN);
            what = "Reopened";
        } else if (num(p, "PointStatusId") != OPEN) {
            return error("Action point is already " + status(p));
        } else if (bool(b, "IsResolvedPoint")) {
            if (str(b, "ResolutionNotes").isBlank()) return error(" Please Enter Action Taken / Correction. ");
            for (String k : new String[]{"ResolutionNotes", "ResolutionDate", "ResolutionTime", "ImmediateCorrection", "RootCause", "CorrectiveAction"}) p.addProperty(k, str(b, k));
            p.addProperty("PointStatusId", RESOLVED);
            what = "Resolved";
        } else if (!str(b, "ApproveStatusBP").isEmpty()) {
            JsonObject o = p.getAsJsonObject("Observation");
            if (o == null) return error("Not a best practice");
            boolean approved = str(b, "ApproveStatusBP").toLowerCase().startsWith("approve");
            o.addProperty("BestPracticeStatusName", approved ? "Approved" : "Rejected");
            o.addProperty("BestPracticeLevelId", str(b, "BestPracticeLevelId"));
            o.addProperty("BestPracticeLevel", str(b, "BestPracticeLevel"));
            o.addProperty("BestPracticeActionBy", user);
            o.addProperty("BestPracticeActionDate", today());
            p.addProperty("PointStatusId", CLOSED);
            what = approved ? "Best Practice Approved" : "Best Practice Rejected";
        } else if (bool(b, "IsForwardPoint") || (!str(b, "ActionBy").isEmpty() && !bool(b, "IsWronglyAssignedPoint"))) {
            if (person(str(b, "ActionBy")) == null) return error("Please add action by user");
            assign(p, b);
            what = bool(b, "IsForwardPoint") ? "Forwarded" : "Action By Changed";
        } else if (bool(b, "IsWronglyAssignedPoint")) {
            if (str(b, "Reason").isBlank()) return error(" Please Enter Reason ");
            JsonObject back = new JsonObject();
            back.addProperty("ActionBy", str(p, "ActionRaisedBy"));
            back.add("VerticalIdsArray", arr(p, "VerticalIds"));
            back.addProperty("LevelId", str(p, "LevelId"));
            assign(p, back);
            what = "Wrongly Assigned";
        } else {
            return error("Nothing to update");
        }
        p.addProperty("Reason", reason);
        log(p, what, user, reason);
        JsonArray data = new JsonArray();
        data.add(created(p));
        JsonObject reply = ok(data);
        reply.addProperty("Message", "Action point updated successfully.");
        return reply;
    }

    /** UpdateIssue with a whole point (updateIPOS_Issue / UPDATEMPOS_BestPractice_Issue): the edited fields, action-by and references. */
    static Object edit(JsonObject b) {
        JsonObject a = b.getAsJsonObject("addActionPointDto"), p = point(str(a, "ActionPointId"));
        String user = str(b.getAsJsonObject("sessionDto"), "UserId");
        if (p == null) return error("Action point not found");
        for (String k : new String[]{"PointDiscussed", "ActionSuggested", "CompleteByDate", "PriorityId", "ActionRaisedBy", "ActionRaisedByName", "ActionRaisedByEmail"}) {
            if (a.has(k) && !a.get(k).isJsonNull()) p.addProperty(k, str(a, k));
        }
        JsonArray by = arr(b, "actionPointByWithDetailsDtos");
        if (!by.isEmpty() && !str(by.get(0).getAsJsonObject(), "ActionBy").isEmpty()) assign(p, by.get(0).getAsJsonObject());
        if (b.has("actionObservationModel") && p.has("Observation")) {
            b.getAsJsonObject("actionObservationModel").entrySet().forEach(e -> p.getAsJsonObject("Observation").add(e.getKey(), e.getValue()));
        }
        JsonObject refs = b.getAsJsonObject("actionReferencePointDto");
        if (refs != null) for (JsonElement e : arr(refs, "ActionPointReferenceList")) link(p, e.getAsJsonObject(), user);
        log(p, "Updated", user, "");
        JsonArray data = new JsonArray();
        data.add(created(p));
        return was(true, "Action point updated successfully.", data, ok(null));
    }

    /** The audit / review remark: approved closes a resolved point, otherwise it goes back to the action-by user. */
    static Object audit(JsonObject b) {
        JsonObject p = point(str(b, "ActionPointId"));
        String user = str(b.getAsJsonObject("SessionData"), "UserId");
        if (p == null) return was(false, "Action point not found", null);
        // an approval carries the remark in Remark, a reopen in ResolutionNotes
        boolean approve = bool(b, "IsApprove") && !bool(b, "IsReopenedPoint");
        String remark = approve ? str(b, "Remark") : str(b, "ResolutionNotes");
        if (remark.isBlank()) return was(false, "Please add remark.", null);
        if (num(p, "PointStatusId") != RESOLVED) return was(false, "Only a resolved point can be reviewed", null);
        JsonObject r = new JsonObject();
        r.addProperty("Remark", remark);
        r.addProperty("IsApprove", approve);
        r.addProperty("By", user);
        r.addProperty("Date", today());
        arr(p, "Remarks").add(r);
        p.addProperty("PointStatusId", approve ? CLOSED : OPEN);
        log(p, approve ? "Review Approved" : "Review Reopened", user, remark);
        JsonArray data = new JsonArray();
        data.add(created(p));
        return was(true, "Remark saved successfully.", data);
    }

    static void log(JsonObject p, String status, String user, String reason) {
        JsonObject l = new JsonObject();
        l.addProperty("PointLogId", next(points(), "Log", "PointLogId"));
        l.addProperty("ActionPointLogDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")));
        l.addProperty("LogStatus", status);
        l.addProperty("ActionBy", name(person(user)));
        l.addProperty("Reason", reason);
        l.addProperty("CompleteByList", str(p, "CompleteByDate"));
        arr(p, "Log").add(l);
    }

    static JsonObject logRow(JsonObject p, JsonObject l) {
        JsonObject o = new JsonObject();
        o.addProperty("ActionPointId", str(p, "ActionPointId"));
        o.addProperty("IssueNumber", str(p, "PointNumber"));
        JsonObject m = meeting(str(p, "ActionMeetingId"));
        o.addProperty("MeetingType", m == null ? "Action" : str(m, "TypeName"));
        for (String k : new String[]{"PointLogId", "ActionPointLogDate", "LogStatus", "ActionBy", "Reason", "CompleteByList", "PreviousCompleteByDate", "ProposedCompleteByDate",
                "RevisedCompleteByDate", "ApprovedDifferanceDays", "ProposedDifferanceDays", "ActionTakenRemark", "RequestedBy", "RequestedOn", "ApprovedBy", "ApprovedOn",
                "RejectedBy", "RejectionOn", "ExpiredOn", "CompleteByDateChangeRequestId", "ChangeRequestStatusId", "ChangeRequestStatus", "RequestedAs", "RequestReason"}) {
            o.addProperty(k, str(l, k));
        }
        o.addProperty("LogStatusId", str(l, "PointLogId"));
        return o;
    }

    // ---------------------------------------------------------------- complete-by-date requests

    static final int[] STATUS_IDS = {11312, 11313, 11314, 11315};

    static JsonArray requests() {
        return STORE.list("CompleteByRequests");
    }

    static JsonObject latestRequest(String pointId) {
        JsonObject last = null;
        for (JsonElement e : requests()) if (str(e.getAsJsonObject(), "ActionPointId").equals(pointId)) last = e.getAsJsonObject();
        return last;
    }

    /** Propose (the action-by asks the raiser) or AutoApproval (the raiser revises at once). */
    static Object proposeOrRevise(JsonObject b, String user) {
        JsonObject p = point(str(b, "ActionPointId"));
        if (p == null || person(user) == null) return was(false, "Action point not found", null);
        boolean propose = str(b, "ProposeOrReviseAccess").equals("Propose");
        JsonObject pd = b.getAsJsonObject("CompleteByDateProposedDetails"), rd = b.getAsJsonObject("CompleteByDateRevisedDetails");
        LocalDate when = date(propose ? str(pd, "ProposedCompleteByDate") : str(rd, "RevisedCompleteByDate"));
        if (when == null || !when.isAfter(LocalDate.now())) return was(false, "Complete by date should be greater than today's date.", null);
        if (propose && !user.equals(str(p, "ActionBy"))) return was(false, "Only the action by user can propose a date", null);
        if (!propose && !user.equals(str(p, "ActionRaisedBy"))) return was(false, "Only the raised by user can revise the date", null);
        JsonObject last = latestRequest(str(p, "ActionPointId"));
        if (propose && last != null && str(last, "Status").equals("Pending")) return was(false, "A request is already pending for this action point", null);
        JsonObject q = new JsonObject();
        q.addProperty("ActionPointId", num(p, "ActionPointId"));
        q.addProperty("RequestedBy", user);
        q.addProperty("RequestedOn", today());
        q.addProperty("RequestedAs", propose ? "Action By" : "Raised By");
        q.addProperty("PreviousCompleteByDate", str(p, "CompleteByDate"));
        q.addProperty("ProposedCompleteByDate", DAY.format(when));
        q.addProperty("RequestReason", propose ? str(pd, "RequestReason") : str(rd, "ActionTakenRemark"));
        q.addProperty("Status", propose ? "Pending" : "Auto Approved");
        q.addProperty("RequestStatusId", propose ? STATUS_IDS[0] : STATUS_IDS[3]);
        if (!propose) {
            q.addProperty("RevisedCompleteByDate", DAY.format(when));
            q.addProperty("ActionTakenBy", user);
            q.addProperty("ActionTakenRemark", str(rd, "ActionTakenRemark"));
            p.addProperty("CompleteByDate", DAY.format(when));
        }
        STORE.add("CompleteByRequests", "CompleteByDateChangeRequestId", q);
        log(p, propose ? "Complete By Date Proposed" : "Complete By Date Revised", user, str(q, "RequestReason"));
        return was(true, propose ? "Request sent for approval." : "Complete by date revised successfully.", null);
    }

    static Object approveReject(JsonObject b) {
        JsonObject q = Store.find(requests(), "CompleteByDateChangeRequestId", str(b, "completeByDateChangeRequestId"));
        JsonObject p = q == null ? null : point(str(q, "ActionPointId"));
        String user = str(b, "userId");
        if (p == null || !str(q, "ActionPointId").equals(str(b, "actionPointId"))) return was(false, "Request not found", null);
        if (!str(q, "Status").equals("Pending")) return was(false, "Request is already " + str(q, "Status"), null);
        if (!user.equals(str(p, "ActionRaisedBy"))) return was(false, "Only the raised by user can approve or reject", null);
        JsonObject rd = b.getAsJsonObject("revisedDetails");
        boolean approved = bool(b, "isApproved");
        LocalDate when = date(str(rd, "RevisedCompleteByDate"));
        if (approved && (when == null || !when.isAfter(LocalDate.now()))) return was(false, "Revise complete by date should be greater than today's date.", null);
        q.addProperty("Status", approved ? "Approved" : "Rejected");
        q.addProperty("RequestStatusId", approved ? STATUS_IDS[1] : STATUS_IDS[2]);
        q.addProperty("ActionTakenBy", user);
        q.addProperty("ActionTakenRemark", str(rd, "ActionTakenRemark"));
        q.addProperty("ActionTakenOn", today());
        if (approved) {
            q.addProperty("RevisedCompleteByDate", DAY.format(when));
            p.addProperty("CompleteByDate", DAY.format(when));
        }
        log(p, "Complete By Date " + str(q, "Status"), user, str(rd, "ActionTakenRemark"));
        return was(true, "Request " + str(q, "Status").toLowerCase() + " successfully.", null);
    }

    /** A row of the pending or submitted list, or of SearchLatestRequestByActionId. */
    static JsonObject requestRow(JsonObject q) {
        JsonObject p = point(str(q, "ActionPointId")), m = meeting(str(p, "ActionMeetingId")), o = new JsonObject();
        o.addProperty("CompleteByDateChangeRequestId", num(q, "CompleteByDateChangeRequestId"));
        o.addProperty("IssueId", num(p, "ActionPointId"));
        o.addProperty("IssueNumber", str(p, "PointNumber"));
        o.addProperty("Issue", str(p, "PointDiscussed"));
        o.addProperty("MeetingType", m == null ? "Action" : str(m, "TypeName"));
        o.addProperty("RaisedByName", str(p, "ActionRaisedByName"));
        o.addProperty("ActionByName", str(p, "ActionByName"));
        o.addProperty("Username", name(person(str(q, "RequestedBy"))));
        o.addProperty("CreatedDateString", str(p, "CreatedDate"));
        o.addProperty("CompleteByDateString", str(p, "CompleteByDate"));
        o.addProperty("CurrentCompleteByDateString", str(p, "CompleteByDate"));
        o.addProperty("PreviousCompleteByDateString", str(q, "PreviousCompleteByDate"));
        o.addProperty("ProposedCompleteByDateString", str(q, "ProposedCompleteByDate"));
        o.addProperty("RevisedCompleteByDateString", str(q, "RevisedCompleteByDate"));
        o.addProperty("RequestedOnDateString", str(q, "RequestedOn"));
        o.addProperty("Status", status(p));
        o.addProperty("RequestStatus", str(q, "Status"));
        o.addProperty("RequestStatusId", num(q, "RequestStatusId"));
        o.addProperty("dateDifferenceinDays", days(str(q, "PreviousCompleteByDate"), str(q, "ProposedCompleteByDate")));
        o.addProperty("ProposedDifferanceDays", days(str(q, "PreviousCompleteByDate"), str(q, "ProposedCompleteByDate")));
        o.addProperty("RequestReason", str(q, "RequestReason"));
        o.addProperty("ActionTakenRemark", str(q, "ActionTakenRemark"));
        JsonObject log = new JsonObject();
        log.addProperty("actionPointIssueLog", num(p, "ActionPointId"));
        log.addProperty("ActionBy", str(p, "ActionByName"));
        log.addProperty("Reason", str(q, "RequestReason"));
        log.addProperty("CompleteByList", str(p, "CompleteByDate"));
        log.addProperty("PreviousCompleteByDate", str(q, "PreviousCompleteByDate"));
        log.addProperty("ProposedCompleteByDate", str(q, "ProposedCompleteByDate"));
        log.addProperty("RevisedCompleteByDate", str(q, "RevisedCompleteByDate"));
        log.addProperty("ApprovedDifferanceDays", String.valueOf(days(str(q, "PreviousCompleteByDate"), str(q, "RevisedCompleteByDate"))));
        log.addProperty("ProposedDifferanceDays", String.valueOf(days(str(q, "PreviousCompleteByDate"), str(q, "ProposedCompleteByDate"))));
        log.addProperty("ActionTakenRemark", str(q, "ActionTakenRemark"));
        log.addProperty("RequestedBy", name(person(str(q, "RequestedBy"))));
        log.addProperty("RequestedOn", str(q, "RequestedOn"));
        boolean approved = str(q, "Status").contains("Approved"), rejected = str(q, "Status").equals("Rejected");
        log.addProperty("ApprovedBy", approved ? name(person(str(q, "ActionTakenBy"))) : "");
        log.addProperty("ApprovedOn", approved ? str(q, "ActionTakenOn") : "");
        log.addProperty("RejectedBy", rejected ? name(person(str(q, "ActionTakenBy"))) : "");
        log.addProperty("RejectionOn", rejected ? str(q, "ActionTakenOn") : "");
        log.addProperty("ExpiredOn", "");
        log.addProperty("CompleteByDateChangeRequestId", str(q, "CompleteByDateChangeRequestId"));
        log.addProperty("ChangeRequestStatusId", str(q, "RequestStatusId"));
        log.addProperty("ChangeRequestStatus", str(q, "Status"));
        log.addProperty("RequestedAs", str(q, "RequestedAs"));
        log.addProperty("RequestReason", str(q, "RequestReason"));
        o.add("actionPointIssueLog", log);
        return o;
    }

    /** The complete-by-date dialog of one request (DisplayDialogDetailsAsync.parseJson), as the user sees it. */
    static JsonObject requestDetails(JsonObject q, String user) {
        JsonObject p = point(str(q, "ActionPointId")), d = new JsonObject();
        d.addProperty("CompleteByDateChangeRequestId", num(q, "CompleteByDateChangeRequestId"));
        d.addProperty("ActionPointId", num(q, "ActionPointId"));
        JsonObject pd = new JsonObject();
        pd.addProperty("RequestedBy", num(q, "RequestedBy"));
        pd.addProperty("RequestedByName", name(person(str(q, "RequestedBy"))));
        pd.addProperty("RequestedAs", str(q, "RequestedAs"));
        pd.addProperty("PreviousCompleteByDate", str(q, "PreviousCompleteByDate"));
        pd.addProperty("ProposedCompleteByDate", str(q, "ProposedCompleteByDate"));
        pd.addProperty("ProposedDifferanceDays", days(str(q, "PreviousCompleteByDate"), str(q, "ProposedCompleteByDate")));
        pd.addProperty("RequestReason", str(q, "RequestReason"));
        d.add("CompleteByDateProposedDetails", pd);
        JsonObject rd = new JsonObject();
        rd.addProperty("ActionTakenBy", str(q, "ActionTakenBy").isEmpty() ? 0 : num(q, "ActionTakenBy"));
        rd.addProperty("ActionTakenByName", name(person(str(q, "ActionTakenBy"))));
        rd.addProperty("ActionTakenRemark", str(q, "ActionTakenRemark"));
        rd.addProperty("ActionTakenAs", str(q, "ActionTakenBy").isEmpty() ? "" : "Raised By");
        rd.addProperty("RevisedCompleteByDate", str(q, "RevisedCompleteByDate"));
        rd.addProperty("ApprovedDifferanceDays", days(str(q, "PreviousCompleteByDate"), str(q, "RevisedCompleteByDate")));
        d.add("CompleteByDateRevisedDetails", rd);
        d.addProperty("RequestStatus", num(q, "RequestStatusId"));
        d.addProperty("IsActive", true);
        d.addProperty("CreatedBy", num(q, "RequestedBy"));
        d.addProperty("ModifiedBy", str(q, "ActionTakenBy").isEmpty() ? num(q, "RequestedBy") : num(q, "ActionTakenBy"));
        d.addProperty("ProposeOrReviseAccess", user.equals(str(p, "ActionRaisedBy")) ? "Revise" : "Propose");
        d.addProperty("IsFromRequestsScreen", true);
        d.addProperty("IsEditableActionPoint", num(p, "PointStatusId") == OPEN);
        d.addProperty("IsSpaceAdmin", false);
        d.addProperty("IsInvalidRequestExist", false);
        return d;
    }

    /** A page of requests (PageSize, SelectedPageNumber), newest first; WasSuccessful false with the app's text when none. */
    static Object page(JsonObject b, Predicate<JsonObject> which, String what) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : requests()) if (which.test(e.getAsJsonObject())) hits.add(0, e.getAsJsonObject());
        if (hits.isEmpty()) return was(false, "No records found.", null);
        JsonArray rows = new JsonArray();
        for (JsonObject q : slice(hits, b)) {
            JsonObject o = requestRow(q);
            o.addProperty("TotalRecordCount", hits.size());
            rows.add(o);
        }
        return was(true, what + " fetched successfully.", rows);
    }

    // ---------------------------------------------------------------- meetings and inspections

    static final String CREATOR = "Creator";

    static JsonObject meeting(String id) {
        return id == null || id.isEmpty() ? null : Store.find(STORE.list("Meetings"), "ActionRequestId", id);
    }

    static Object meetingSearch(JsonObject b) {
        JsonObject s = b.getAsJsonObject("MeetingSearchModel"), i = b.getAsJsonObject("IssueSearchModel");
        String user = str(i.getAsJsonObject("SessionDto"), "UserId");
        List<String> types = strings(arr(s, "MeetingTypeId")), subTypes = strings(arr(s, "MeetingSubTypeId")), categories = strings(arr(s, "MeetingCategoryId")),
                statuses = strings(arr(s, "SelectedMeetingStatusId"));
        LocalDate from = date(str(i, "ScheduleStartDateTime")), to = date(str(i, "ScheduleEndDateTime"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : STORE.list("Meetings")) {
            JsonObject m = e.getAsJsonObject();
            boolean member = Store.find(arr(m, "Stakeholders"), "UserId", user) != null;
            if ((member || user.equals(str(m, "RequestedById")))
                    && (types.isEmpty() || types.contains(str(m, "SelectedRequestTypeId")) || types.contains("0"))
                    && (subTypes.isEmpty() || subTypes.contains(str(m, "SelectedRequestSubTypeId")))
                    && (categories.isEmpty() || categories.contains(str(m, "SelectedRequestCategoryId")))
                    && (statuses.isEmpty() || statuses.contains(lookupKey("MeetingStatus", str(m, "MeetingStatus"))))
                    && str(m, "MeetingNumber").toLowerCase().contains(str(s, "MeetingNumber").toLowerCase())
                    && str(m, "Topic").toLowerCase().contains(str(s, "Topic").toLowerCase())
                    && (from == null || !date(str(m, "StartDate")).isBefore(from)) && (to == null || !date(str(m, "StartDate")).isAfter(to))) {
                hits.add(0, m);
            }
        }
        if (hits.isEmpty()) return was(false, "No records found", null);
        JsonArray rows = new JsonArray();
        for (JsonObject m : slice(hits, s)) {
            JsonObject o = new JsonObject();
            int open = 0;
            for (JsonElement e : points()) if (str(e.getAsJsonObject(), "ActionMeetingId").equals(str(m, "ActionRequestId")) && num(e.getAsJsonObject(), "PointStatusId") == OPEN) open++;
            o.addProperty("TotalRecordCount", String.valueOf(hits.size()));
            o.addProperty("MeetingId", str(m, "ActionRequestId"));
            o.addProperty("MeetingNumber", str(m, "MeetingNumber"));
            o.addProperty("MeetingCategoryName", lookupName("MeetingCategory", str(m, "SelectedRequestCategoryId")));
            o.addProperty("MeetingTypeName", str(m, "TypeName"));
            o.addProperty("MeetingSubTypeName", lookupName("MeetingSubType", str(m, "SelectedRequestSubTypeId")));
            o.addProperty("Topic", str(m, "Topic"));
            o.addProperty("PresidedByName", presider(m));
            o.addProperty("MeetingDate", at(str(m, "StartDate"), str(m, "StartTime")).format(InspectionEndpoints.ISO));
            o.addProperty("MeetingStatusName", str(m, "MeetingStatus"));
            o.addProperty("OpenPointsCount", String.valueOf(open));
            o.addProperty("IsEditable", user.equals(str(m, "RequestedById")));
            rows.add(o);
        }
        return was(true, "Records fetch successfully.", rows);
    }

    /** Creates a meeting or inspection (status Draft, the creator its first member), or saves one whose ActionRequestId is set. */
    static Object saveMeeting(JsonObject b, boolean invite) {
        String user = str(b, "LoggedInUserID");
        if (person(user) == null) return was(false, "User not found", null);
        String[][] required = {{"SelectedRequestTypeId", "Type is required."}, {"SelectedRequestSubTypeId", "Sub Type is required field."},
                {"SelectedRequestCategoryId", "Category is required field."}, {"Topic", "Please add Meeting Topic"}, {"StartDate", "Start Date & Time is a required field."},
                {"EndDate", "End Date & Time is required field."}};
        for (String[] r : required) if (str(b, r[0]).isBlank() || str(b, r[0]).equals("0")) return was(false, r[1], null);
        LocalDateTime start = at(str(b, "StartDate"), str(b, "StartTime")), end = at(str(b, "EndDate"), str(b, "EndTime"));
        if (start == null || end == null) return was(false, "Error parsing date/time.", null);
        if (end.isBefore(start.plusMinutes(5))) return was(false, "At Least 5 min gap should be between Start and end date & time", null);
        String id = str(b, "ActionRequestId");
        JsonObject m = id.isEmpty() || id.equals("0") ? null : meeting(id);
        if (m == null && !id.isEmpty() && !id.equals("0")) return was(false, "Meeting not found", null);
        boolean reschedule = bool(b, "IsMeetingReschedule");
        if (m == null) {
            m = new JsonObject();
            m.addProperty("RequestedById", Integer.parseInt(user));
            m.addProperty("MeetingStatus", "Draft");
            m.addProperty("CreatedDate", today());
            m.addProperty("OpeningNote", "");
            m.addProperty("ConcludedNote", "");
            JsonObject creator = new JsonObject();
            creator.addProperty("StakeholderId", next(STORE.list("Meetings"), "Stakeholders", "StakeholderId"));
            creator.addProperty("StakeholderName", name(person(user)));
            creator.addProperty("EmailId", email(person(user)));
            creator.addProperty("UserId", user);
            creator.addProperty("Role", lookupKey("Roles", CREATOR));
            creator.addProperty("IsSPCPLEmployee", true);
            creator.addProperty("IsPreside", true);
            JsonArray members = new JsonArray();
            members.add(creator);
            m.add("Stakeholders", members);
            m.add("Agenda", new JsonArray());
            m.add("Attachments", new JsonArray());
            int n = STORE.add("Meetings", "ActionRequestId", m);
            m.addProperty("MeetingNumber", String.format("%s-%04d", str(b, "SelectedRequestTypeId").equals(lookupKey("MeetingType", "Inspection")) ? "INS" : "MTG", n));
        } else if (List.of("Completed", "Cancelled", "Closed").contains(str(m, "MeetingStatus"))) {
            return was(false, str(m, "TypeName") + " is already " + str(m, "MeetingStatus"), null);
        }
        for (String k : new String[]{"SelectedRequestTypeId", "SelectedRequestSubTypeId", "SelectedRequestCategoryId", "Topic", "RequestDescription", "RequestLocation",
                "StartDate", "StartTime", "EndDate", "EndTime"}) {
            m.addProperty(k, str(b, k));
        }
        for (String k : new String[]{"VerticalId", "RegionId", "ProjectId", "FunctionId"}) m.add(k, b.has(k) && b.get(k).isJsonArray() ? b.get(k) : new JsonArray());
        m.addProperty("TypeName", lookupName("MeetingType", str(b, "SelectedRequestTypeId")).contains("Inspection") ? "Inspection" : "Meeting");
        if (reschedule) {
            m.addProperty("RescheduledBy", name(person(user)));
            if (str(m, "MeetingStatus").equals("Draft")) m.addProperty("MeetingStatus", "Scheduled");
        }
        String what = str(m, "TypeName") + (reschedule ? " rescheduled successfully" : id.isEmpty() || id.equals("0") ? " created successfully!!" : " updated successfully");
        return was(true, what, meetingData(m, user));
    }

    /** The meeting details: ActionRequestDetails, StakeholderDetails, AgendaDetailsList, ReferenceAttachmentDetails, SearchMeetingIssueModel. */
    static JsonObject meetingData(JsonObject m, String user) {
        JsonObject d = new JsonObject();
        d.add("ActionRequestDetails", meetingDetails(m, user));
        d.add("StakeholderDetails", members(m));
        d.add("AgendaDetailsList", agenda(m));
        JsonArray attachments = new JsonArray();
        for (JsonElement e : arr(m, "Attachments")) {
            JsonObject a = e.getAsJsonObject(), o = new JsonObject(), dto = new JsonObject();
            o.addProperty("AttachmentId", num(a, "AttachmentId"));
            for (String k : new String[]{"AttachmentFileName", "FilePath", "AttachmentDescription", "FileExtension", "Section"}) dto.addProperty(k, str(a, k));
            dto.addProperty("IsActive", true);
            o.add("AttachmentDto", dto);
            attachments.add(o);
        }
        // what the app uploaded from the meeting's reference attachments page
        for (JsonElement e : STORE.list("Attachments")) {
            JsonObject a = e.getAsJsonObject(), o = new JsonObject(), dto = new JsonObject();
            if (!str(a, "ProcessName").equals("Action") || !str(a, "Section").equals("Meeting") || !str(a, "ProcessId").equals(str(m, "ActionRequestId"))) continue;
            String file = str(a, "FileName");
            o.addProperty("AttachmentId", num(a, "ProvisionalAttachmentId"));
            dto.addProperty("AttachmentFileName", file);
            dto.addProperty("FilePath", "https://app.example/api/Attachment/File/" + str(a, "ProvisionalAttachmentId"));
            dto.addProperty("AttachmentDescription", str(a, "AttachmentDescription"));
            dto.addProperty("FileExtension", file.contains(".") ? file.substring(file.lastIndexOf('.')) : "");
            dto.addProperty("Section", str(a, "Section"));
            dto.addProperty("IsActive", true);
            o.add("AttachmentDto", dto);
            attachments.add(o);
        }
        d.add("ReferenceAttachmentDetails", attachments);
        JsonObject s = new JsonObject();
        // the app hides the add-observation button while this is true: for who is no member or while the inspection isn't ongoing
        s.addProperty("IsInpectionAddAccess", Store.find(arr(m, "Stakeholders"), "UserId", user) == null || !str(m, "MeetingStatus").equals("Ongoing"));
        d.add("SearchMeetingIssueModel", s);
        return d;
    }

    /** ActionRequestDetails of a meeting; also the Data of the start, cancel and end replies. */
    static JsonObject meetingDetails(JsonObject m, String user) {
        JsonObject o = new JsonObject(), creator = person(str(m, "RequestedById"));
        boolean isCreator = user.equals(str(m, "RequestedById"));
        o.addProperty("ActionRequestId", str(m, "ActionRequestId"));
        for (String[] k : new String[][]{{"Vertical", "VerticalId"}, {"Regions", "RegionId"}, {"Projects", "ProjectId"}, {"Functions", "FunctionId"}}) {
            JsonArray all = k[0].equals("Vertical") ? verticals() : k[0].equals("Regions") ? named(STORE.seed("Regions"), "RegionId", "RegionName")
                    : k[0].equals("Projects") ? named(STORE.seed("Projects"), "ProjectId", "ProjectName") : named(STORE.seed("Departments"), "DepartmentId", "DepartmentName");
            JsonArray chosen = pick(all, arr(m, k[1]));
            o.add(k[1], arr(m, k[1]));
            o.add(k[0], chosen);
            List<String> values = new ArrayList<>();
            for (JsonElement e : chosen) values.add(str(e.getAsJsonObject(), "Value"));
            String names = String.join(", ", values);
            o.addProperty(k[1].replace("Id", "Name"), names);
            o.addProperty(k[1].replace("Id", "List"), names);
            o.addProperty("Select" + k[0].replace("Vertical", "Verticals"), names);
        }
        o.addProperty("FunctionNames", str(o, "FunctionName"));
        for (String k : new String[]{"SelectedRequestTypeId", "SelectedRequestSubTypeId", "SelectedRequestCategoryId", "StartDate", "StartTime", "EndDate", "EndTime",
                "Topic", "RequestDescription", "RequestLocation", "MeetingStatus", "MeetingNumber", "OpeningNote", "ConcludedNote", "StartedBy", "StartedDate",
                "CancelledBy", "RescheduledBy", "EndedBy", "ActualEndDateTime"}) {
            o.addProperty(k, str(m, k));
        }
        o.addProperty("SelectedRequestTypeRole", "");
        o.addProperty("TypeName", str(m, "TypeName"));
        o.addProperty("TypeRole", "");
        o.addProperty("SubTypeName", lookupName("MeetingSubType", str(m, "SelectedRequestSubTypeId")));
        o.addProperty("CategoryName", lookupName("MeetingCategory", str(m, "SelectedRequestCategoryId")));
        o.add("RequestType", lookup("MeetingType"));
        o.add("RequestTypeRole", lookup("Roles"));
        o.add("RequestSubType", lookup("MeetingSubType"));
        o.add("RequestCategory", lookup("MeetingCategory"));
        JsonArray presided = new JsonArray();
        for (JsonElement e : arr(m, "Stakeholders")) {
            JsonObject s = e.getAsJsonObject();
            presided.add(kv(str(s, "StakeholderId"), str(s, "StakeholderName"), num(m, "ActionRequestId"), str(s, "EmailId")));
        }
        o.add("Presided", presided);
        o.addProperty("presidedBy", presider(m));
        o.addProperty("PresidedByName", presider(m));
        o.addProperty("PresidedByEmpId", "");
        o.addProperty("IsActive", true);
        o.addProperty("RequestedBy", name(creator));
        o.addProperty("RequestedByEmailId", email(creator));
        o.addProperty("RequestedById", num(m, "RequestedById"));
        o.addProperty("createdDate", str(m, "CreatedDate"));
        o.addProperty("MeetingActualStartDate", str(m, "StartedDate"));
        o.addProperty("ActualStartDateTime", str(m, "StartedDate"));
        o.addProperty("ClosedDate", str(m, "ActualEndDateTime"));
        o.addProperty("ActualEndDate", str(m, "ActualEndDateTime"));
        o.addProperty("EndDateTime", str(m, "EndDate") + " " + str(m, "EndTime"));
        o.addProperty("CloseDateTime", str(m, "ActualEndDateTime"));
        o.addProperty("RequestDateTime", str(m, "CreatedDate"));
        o.addProperty("ScheduleStartDateTime", str(m, "StartDate") + " " + str(m, "StartTime"));
        o.addProperty("ScheduleEndDateTime", str(m, "EndDate") + " " + str(m, "EndTime"));
        o.addProperty("IsEditAccessAvailable", isCreator);
        o.addProperty("IsEditAccessAvailableMember", String.valueOf(Store.find(arr(m, "Stakeholders"), "UserId", user) != null));
        o.addProperty("IsSpaceAdmin", "false");
        o.addProperty("IsMeetingCreator", String.valueOf(isCreator));
        o.addProperty("IsMeetingReschedule", String.valueOf(!str(m, "RescheduledBy").isEmpty()));
        o.addProperty("LoggedInUserID", user);
        return o;
    }

    static String presider(JsonObject m) {
        for (JsonElement e : arr(m, "Stakeholders")) if (bool(e.getAsJsonObject(), "IsPreside")) return str(e.getAsJsonObject(), "StakeholderName");
        return "";
    }

    static JsonArray members(JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(m, "Stakeholders")) {
            JsonObject s = e.getAsJsonObject(), o = new JsonObject(), u = person(str(s, "UserId"));
            o.addProperty("StakeholderId", num(s, "StakeholderId"));
            o.addProperty("IsSPCPLEmployee", bool(s, "IsSPCPLEmployee"));
            o.addProperty("StakeholderName", str(s, "StakeholderName"));
            o.addProperty("UserTitle", str(u, "Title"));
            o.addProperty("Title", str(u, "Title"));
            o.addProperty("UserId", str(s, "UserId"));
            o.addProperty("EmailId", str(s, "EmailId"));
            o.addProperty("IsPreside", bool(s, "IsPreside"));
            o.addProperty("IsPresentInMeeting", bool(s, "IsPresentInMeeting"));
            o.addProperty("Role", str(s, "Role").isEmpty() ? 0 : num(s, "Role"));
            o.addProperty("RoleName", roleName(str(s, "Role")));
            o.addProperty("IsDefualtcreator", roleName(str(s, "Role")).equals(CREATOR));
            o.addProperty("ActionRequestId", num(m, "ActionRequestId"));
            o.addProperty("LoggedInUserID", num(m, "RequestedById"));
            o.addProperty("StakeholderList", "");
            out.add(o);
        }
        return out;
    }

    static String roleName(String key) {
        return lookupName("Roles", key);
    }

    static JsonArray agenda(JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(m, "Agenda")) {
            JsonObject a = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("ActionRequestId", num(m, "ActionRequestId"));
            o.addProperty("AgendaId", num(a, "AgendaId"));
            o.addProperty("Agenda", str(a, "Agenda"));
            o.addProperty("LoggedInUserID", str(a, "LoggedInUserID").isEmpty() ? num(m, "RequestedById") : num(a, "LoggedInUserID"));
            out.add(o);
        }
        return out;
    }

    static JsonObject meetingPointRow(JsonObject p, String user) {
        JsonObject o = new JsonObject();
        o.addProperty("ActionPointId", str(p, "ActionPointId"));
        o.addProperty("ActionMeetingId", str(p, "ActionMeetingId"));
        o.addProperty("PointNumber", str(p, "PointNumber"));
        o.addProperty("PointDiscussed", str(p, "PointDiscussed"));
        o.addProperty("ActionByName", str(p, "ActionByName"));
        o.addProperty("RaisedByName", str(p, "ActionRaisedByName"));
        o.addProperty("CompleteBy", str(p, "CompleteByDate"));
        o.addProperty("CreatedDateString", str(p, "CreatedDate"));
        o.addProperty("Status", status(p));
        o.addProperty("PriorityId", lookupName("PriorityList", str(p, "PriorityId")));
        o.addProperty("IsActionNeeded", bool(p, "IsActionNeeded"));
        o.addProperty("IsEditableForCurrentUser", user.equals(str(p, "ActionBy")) || user.equals(str(p, "ActionRaisedBy")));
        o.addProperty("SPCPLUser", bool(p, "IsSPCPLEmployee"));
        o.addProperty("ObservationTypeName", observationType(p));
        return o;
    }

    /** SaveEscalateToNCOrSWN: an SOSR of an inspection becomes an NC or SWN (the type the body names), with its action-by. */
    static Object escalate(JsonObject b) {
        JsonObject a = b.getAsJsonObject("addActionPointDto"), o = b.getAsJsonObject("actionObservationModel");
        JsonObject p = a == null || o == null ? null : point(str(a, "ActionPointId"));
        if (p == null || !p.has("Observation")) return was(false, "Observation not found", null);
        String type = lookupConstant("MeetingTypeInspectionObservationType", str(o, "ObservationTypeId"));
        if (!List.of("NC", "SWN").contains(type.toUpperCase())) return was(false, "Please select NC or SWN", null);
        if (num(p, "PointStatusId") != OPEN) return was(false, "Observation is already " + status(p), null);
        o.entrySet().forEach(e -> p.getAsJsonObject("Observation").add(e.getKey(), e.getValue()));
        JsonArray by = arr(b, "actionPointByWithDetailsDtos");
        if (!by.isEmpty() && !str(by.get(0).getAsJsonObject(), "ActionBy").isEmpty()) assign(p, by.get(0).getAsJsonObject());
        if (a.has("CompleteByDate") && !str(a, "CompleteByDate").isEmpty()) p.addProperty("CompleteByDate", str(a, "CompleteByDate"));
        log(p, "Escalated To " + type, str(b.getAsJsonObject("sessionDto"), "UserId"), "");
        JsonArray data = new JsonArray();
        data.add(created(p));
        return was(true, "Observation escalated to " + type + " successfully.", data);
    }

    /** The action dashboard's counts of the home statistics: ongoing inspections and open inspection observations of the user. */
    static void statistics(JsonObject stats, String user) {
        int inspections = 0, observations = 0;
        for (JsonElement e : STORE.list("Meetings")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "TypeName").equals("Inspection") && str(m, "MeetingStatus").equals("Ongoing") && Store.find(arr(m, "Stakeholders"), "UserId", user) != null) inspections++;
        }
        for (JsonElement e : points()) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("Observation") && num(p, "PointStatusId") == OPEN && (user.equals(str(p, "ActionBy")) || user.equals(str(p, "ActionRaisedBy")))) observations++;
        }
        stats.addProperty("ACTION_ONGOING_INSPECTION", inspections);
        stats.addProperty("ACTION_OPEN_INS_OBESERVATION", observations);
    }

    /** The assignment lists of the action-by page: each function's FilterArray names the projects (the regions at Region or Corporate level), a project's its region, a region's its vertical. */
    static JsonObject assignment(JsonObject u, String level) {
        JsonObject d = new JsonObject();
        d.addProperty("UserId", str(u, "UserId"));
        d.addProperty("EmailId", email(u));
        JsonArray verticals = new JsonArray(), regions = new JsonArray(), projects = new JsonArray(), functions = new JsonArray();
        for (JsonElement e : verticals()) verticals.add(e);
        for (JsonElement e : STORE.seed("Regions")) {
            JsonObject r = e.getAsJsonObject();
            regions.add(filtered(str(r, "RegionId"), str(r, "RegionName"), r.has("VerticalId") ? str(r, "VerticalId") : "1"));
        }
        for (JsonElement e : STORE.seed("Projects")) {
            JsonObject r = e.getAsJsonObject();
            projects.add(filtered(str(r, "ProjectId"), str(r, "ProjectName"), str(r, "RegionId")));
        }
        boolean byRegion = List.of("Region", "Corporate").contains(lookupIn(STORE.seedObject("CommonLookups").getAsJsonArray("Levels"), level));
        for (JsonElement e : STORE.seed("Departments")) {
            JsonObject r = e.getAsJsonObject(), f = filtered(str(r, "DepartmentId"), str(r, "DepartmentName"), "0");
            f.add("FilterArray", new JsonArray());
            for (JsonElement x : STORE.seed(byRegion ? "Regions" : "Projects")) f.getAsJsonArray("FilterArray").add(num(x.getAsJsonObject(), byRegion ? "RegionId" : "ProjectId"));
            functions.add(f);
        }
        d.add("Vertical", verticals);
        d.add("Region", regions);
        d.add("Project", projects);
        d.add("Function", functions);
        return d;
    }

    static JsonObject filtered(String key, String value, String filter) {
        JsonObject o = new JsonObject();
        o.addProperty("Key", Integer.parseInt(key));
        o.addProperty("Value", value);
        JsonArray f = new JsonArray();
        f.add(Integer.parseInt(filter));
        o.add("FilterArray", f);
        return o;
    }

    // ---------------------------------------------------------------- lookups, users and small helpers

    static JsonArray lookup(String name) {
        JsonElement e = STORE.seedObject("ActionLookups").get(name);
        JsonArray a = e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
        for (int i = 0; i < a.size(); i++) {
            JsonObject o = a.get(i).getAsJsonObject();
            if (!o.has("FilterId")) o.addProperty("FilterId", 0);
            if (!o.has("SortSequence")) o.addProperty("SortSequence", i + 1);
            if (!o.has("ValueConstant")) o.add("ValueConstant", o.get("Value"));
        }
        return a;
    }

    static String lookupName(String name, String key) {
        return lookupIn(lookup(name), key);
    }

    static String lookupConstant(String name, String key) {
        JsonObject o = Store.find(lookup(name), "Key", key);
        return o == null ? "" : str(o, "ValueConstant");
    }

    static String lookupKey(String name, String value) {
        JsonObject o = Store.find(lookup(name), "Value", value);
        return o == null ? "" : str(o, "Key");
    }

    static String lookupIn(JsonArray list, String key) {
        JsonObject o = key == null || key.isEmpty() ? null : Store.find(list, "Key", key);
        return o == null ? "" : str(o, "Value");
    }

    static JsonArray verticals() {
        JsonElement v = STORE.seedObject("CommonLookups").get("Verticals");
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    static JsonArray named(JsonArray list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) out.add(kv(str(e.getAsJsonObject(), key), str(e.getAsJsonObject(), value), 0, null));
        return out;
    }

    /** The entries of a Key/Value list whose keys are among the ids. */
    static JsonArray pick(JsonArray list, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject o = Store.find(list, "Key", id.getAsString());
            if (o != null) out.add(kv(str(o, "Key"), str(o, "Value"), 0, null));
        }
        return out;
    }

    static JsonObject kv(String key, String value, int filterId, String constant) {
        JsonObject o = new JsonObject();
        o.addProperty("Key", key);
        o.addProperty("Value", value);
        o.addProperty("FilterId", String.valueOf(filterId));
        o.addProperty("SortSequence", "1");
        o.addProperty("ValueConstant", constant == null ? value : constant);
        return o;
    }

    /** A user of the seed (Users, then Employees), or null. */
    static JsonObject person(String id) {
        if (id == null || id.isEmpty()) return null;
        JsonObject u = Store.find(STORE.seed("Users"), "UserId", id);
        return u != null ? u : Store.find(STORE.seed("Employees"), "UserId", id);
    }

    static String name(JsonObject u) {
        return u == null ? "" : u.has("Name") ? str(u, "Name") : str(u, "FirstName") + " " + str(u, "LastName");
    }

    static String email(JsonObject u) {
        return u == null ? "" : u.has("Email") ? str(u, "Email") : str(u, "UserName");
    }

    /** The reply shape of the request and meeting APIs: WasSuccessful, Message, Data. */
    static JsonObject was(boolean ok, String message, JsonElement data) {
        return was(ok, message, data, new JsonObject());
    }

    static JsonObject was(boolean ok, String message, JsonElement data, JsonObject into) {
        into.addProperty("WasSuccessful", ok);
        into.addProperty("Message", message);
        into.add("Data", data == null ? JsonNull.INSTANCE : data);
        return into;
    }

    /** The page PageSize x SelectedPageNumber (from 1) of a list. */
    static List<JsonObject> slice(List<JsonObject> all, JsonObject b) {
        int size = str(b, "PageSize").isEmpty() ? 10 : num(b, "PageSize"), page = str(b, "SelectedPageNumber").isEmpty() ? 1 : Math.max(1, num(b, "SelectedPageNumber"));
        return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
    }

    static int next(JsonArray list, String key) {
        int n = 0;
        for (JsonElement e : list) n = Math.max(n, num(e.getAsJsonObject(), key));
        return n + 1;
    }

    /** The next id of a key inside the lists `inner` of every object of a list. */
    static int next(JsonArray list, String inner, String key) {
        int n = 0;
        for (JsonElement e : list) n = Math.max(n, next(arr(e.getAsJsonObject(), inner), key) - 1);
        return n + 1;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        String s = str(o, k);
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    static boolean bool(JsonObject o, String k) {
        return Boolean.parseBoolean(str(o, k));
    }

    /** An array of an object, made and kept there when missing. */
    static JsonArray arr(JsonObject o, String k) {
        if (o == null) return new JsonArray();
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) {
            o.add(k, e = new JsonArray());
        }
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) if (!e.isJsonNull() && !e.getAsString().isEmpty()) out.add(e.getAsString());
        return out;
    }

    static String today() {
        return DAY.format(LocalDate.now());
    }

    /** A date as the app sends it (dd/MM/yyyy, maybe with a time, or yyyy-MM-dd), or null. */
    static LocalDate date(String s) {
        if (s == null || s.isBlank()) return null;
        String d = s.trim().split("[ T]")[0];
        try {
            return d.contains("-") ? LocalDate.parse(d) : LocalDate.parse(d, DateTimeFormatter.ofPattern("d/M/yyyy"));
        } catch (Exception e) {
            return null;
        }
    }

    static LocalDateTime at(String day, String time) {
        LocalDate d = date(day);
        if (d == null) return null;
        try {
            return d.atTime(java.time.LocalTime.parse(time.trim().toUpperCase(), DateTimeFormatter.ofPattern(time.matches("(?i).*[AP]M") ? "h:mm a" : "H:mm")));
        } catch (Exception e) {
            return null;
        }
    }

    static long days(String from, String to) {
        LocalDate a = date(from), b = date(to);
        return a == null || b == null ? 0 : ChronoUnit.DAYS.between(a, b);
    }

    /** The app's id in a path: plain digits, or SPCL_UniversalFunctions.getEncryptedID; null when neither. */
    static String id(String s) {
        if (s == null || s.isEmpty()) return null;
        if (s.matches("\\d+")) return s;
        try {
            return CoreEndpoints.decodeId(s);
        } catch (Exception e) {
            return null;
        }
    }

    /** Two ids joined by "/" in a path, either of which may hold a "/" of its own Base64: the split where both decode. */
    static String[] ids(String s) {
        for (int i = s.indexOf('/'); i > 0; i = s.indexOf('/', i + 1)) {
            String a = id(s.substring(0, i)), b = id(s.substring(i + 1));
            if (a != null && b != null) return new String[]{a, b};
        }
        return null;
    }

    /** A path group as sent: the ids' Base64 may hold "+", which URL decoding would turn into a space. */
    static String raw(BackendStandIn.Req r, int group) {
        return r.match.group(group);
    }

    /** A seed record with its dates given as days from today (…InDays, …DaysAgo) turned into dates. */
    static JsonObject dated(JsonObject o) {
        for (String k : new ArrayList<>(o.keySet())) {
            JsonElement v = o.get(k);
            if (v.isJsonObject()) dated(v.getAsJsonObject());
            if (v.isJsonArray()) for (JsonElement e : v.getAsJsonArray()) if (e.isJsonObject()) dated(e.getAsJsonObject());
            if (k.endsWith("InDays") || k.endsWith("DaysAgo")) {
                int n = v.getAsInt() * (k.endsWith("DaysAgo") ? -1 : 1);
                o.remove(k);
                o.addProperty(k.replaceAll("(InDays|DaysAgo)$", ""), DAY.format(LocalDate.now().plusDays(n)));
            }
        }
        return o;
    }
}
