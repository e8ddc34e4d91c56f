package standin;

import static standin.BackendStandIn.STORE;
import static standin.BackendStandIn.error;
import static standin.BackendStandIn.on;
import static standin.BackendStandIn.ok;
import static standin.CoreEndpoints.decodeId;
import static standin.CoreEndpoints.withMessage;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's endpoints for checklists and work permits. The new module (CHKWP): submissions
 * kept as the app posts them ("ChecklistSubmissions": the body of SaveUpdateDetails plus its
 * creator, log, reviews and linked observations), reviewed stage by stage by the template's
 * reviewers of the seed (ChecklistReviewers). Its lookups and template definitions are the seed's
 * CheckListWorkPermitLookups and CheckListWorkPermitDefinitions (served by HomeEndpoints with the
 * daily download).
 */
class ChecklistEndpoints {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"), SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");

    static void register() {
        if (STORE.list("ChecklistSubmissions").size() == 0) {
            for (JsonElement e : STORE.seed("ChecklistSubmissionRecords")) STORE.list("ChecklistSubmissions").add(e.getAsJsonObject().deepCopy());
        }
        if (STORE.list("ChecklistResponses").size() == 0) {
            for (JsonElement e : STORE.seed("ChecklistResponseRecords")) STORE.list("ChecklistResponses").add(e.getAsJsonObject().deepCopy());
        }
        if (STORE.list("WorkPermits").size() == 0) {
            for (JsonElement e : STORE.seed("WorkPermitRecords")) STORE.list("WorkPermits").add(e.getAsJsonObject().deepCopy());
        }
        // the module's notifications join the list that HomeEndpoints serves
        for (JsonElement e : STORE.seed("ChecklistNotifications")) STORE.seed("Notifications").add(e.getAsJsonObject().deepCopy());
        registerLegacy();
        registerWorkPermits();
        on("POST", "/CheckListWorkPermit/SaveUpdateDetails/?", ChecklistEndpoints::save);
        on("GET", "/CheckListWorkPermit/GetSubmissionDetails/([^/]+)/([^/]+)", r -> {
            JsonObject s = submission(decodeId(r.group(1)));
            return s == null ? error("Submission not found") : ok(details(s, decodeId(r.group(2))));
        });
        on("POST", "/CheckListWorkPermit/Search/?", ChecklistEndpoints::search);
        on("GET", "/Che[c]?kListWorkPermit/LogDetails/([^/]+)", r -> {
            JsonObject s = submission(decodeId(r.group(1)));
            return s == null ? error("Submission not found") : ok(s.getAsJsonArray("Log"));
        });
        on("POST", "/CheckListWorkPermit/SaveObservation/?", r -> {
            JsonObject b = r.json(), s = submission(str(b, "SubmissionId"));
            if (s == null) return error("Submission not found");
            JsonArray ids = b.has("ActionPointIdList") && b.get("ActionPointIdList").isJsonArray() ? b.getAsJsonArray("ActionPointIdList") : new JsonArray();
            if (ids.size() == 0) return error("No observation to link");
            String user = str(b, "LoggedInUserId");
            ids.forEach(id -> s.getAsJsonArray("Observations").add(id));
            log(s, "Observation added", user, ids.size() + " point(s) linked");
            return withMessage(ok(ids), "Observation added successfully");
        });
    }

    // ---------------------------------------------------------------- HSE / quality checklists (the older screens)

    static void registerLegacy() {
        on("GET", "/CheckListDefination/([^/]+)", r -> {
            JsonElement d = STORE.seedObject("LegacyChecklistDefinitions").get(decodeId(r.group(1)));
            return d == null ? error("Checklist not found") : ok(d);
        });
        on("POST", "/CheckListResponse/Save/?", ChecklistEndpoints::saveResponse);
        on("POST", "/CheckListResponse/Search/?", ChecklistEndpoints::searchResponses);
        on("GET", "/CheckListResponse/([^/]+)", r -> {
            JsonObject c = Store.find(STORE.list("ChecklistResponses"), "CheckListResponseId", decodeId(r.group(1)));
            return c == null ? error("Checklist not found") : withMessage(ok(view(c)), "Record fetched successfully.");
        });
    }

    // ---------------------------------------------------------------- work permits (the older screens)

    static void registerWorkPermits() {
        on("GET", "/WorkPermitDefination/([^/]+)/([^/]+)/([^/]+)/([^/]+)", r -> {
            JsonElement d = STORE.seedObject("LegacyWorkPermitDefinitions").get(decodeId(r.group(1)));
            if (Store.find(STORE.seed("Projects"), "ProjectId", decodeId(r.group(2))) == null) return error("Project not found");
            return d == null ? error("Work permit type not found") : ok(d);
        });
        on("POST", "/WorkPermit/Save/?", ChecklistEndpoints::saveWorkPermit);
        on("POST", "/WorkPermit/Search/?", ChecklistEndpoints::searchWorkPermits);
        on("GET", "/WorkPermit/([^/]+)/([^/]+)/([^/]+)/([^/]+)", r -> {
            JsonObject w = Store.find(STORE.list("WorkPermits"), "WorkPermitId", decodeId(r.group(1)));
            return w == null ? error("Work permit not found") : withMessage(ok(viewWorkPermit(w)), "Record fetched successfully.");
        });
        on("POST", "/WorkPermit/UpdateWorkPermitStatus/?", r -> {
            JsonObject b = r.json(), w = Store.find(STORE.list("WorkPermits"), "WorkPermitId", str(b, "WorkPermitId"));
            String to = str(b, "WorkPermitStatus");
            if (w == null) return error("Work permit not found");
            if (!str(w, "Status").equals("Open")) return error("Only an open work permit can be closed or cancelled");
            if (!to.equals("Closed") && !to.equals("Cancelled")) return error("Invalid status");
            if (to.equals("Cancelled") && Store.find(STORE.seed("Users"), "UserId", str(b, "CancelledByHSEOfficerId")) == null) return error("Select the HSE officer who cancels");
            w.addProperty("Status", to);
            w.getAsJsonObject("Body").getAsJsonObject("AdditionalWorkPermit").addProperty("CancelledByHSEOfficerId", str(b, "CancelledByHSEOfficerId"));
            JsonObject data = new JsonObject();
            data.addProperty("WorkPermitId", w.get("WorkPermitId").getAsInt());
            return withMessage(ok(data), "Work permit " + str(w, "WorkPermitNumber") + " " + to.toLowerCase() + " successfully");
        });
    }

    static JsonObject wpStatus(String name) {
        return Store.find(STORE.seedObject("WorkPermitLookups").getAsJsonArray("WorkPermitStatus"), "Value", name);
    }

    /** The work permits of the regions, projects, types and statuses asked for (drafts too when IsIssuedHdn is All), newest first. */
    private static Object searchWorkPermits(BackendStandIn.Req r) {
        JsonObject b = r.json();
        String from = str(b, "IssueStartDate"), to = str(b, "IssueEndDate");
        List<JsonObject> hits = new ArrayList<>();
        JsonArray all = STORE.list("WorkPermits");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject w = all.get(i).getAsJsonObject(), a = w.getAsJsonObject("Body").getAsJsonObject("AdditionalWorkPermit");
            String day = iso(str(a, "IssueDateString"));
            if (!in(b, "SelectedRegionIds", str(a, "RegionId")) || !in(b, "SelectedProjectIds", str(a, "ProjectId")) || !in(b, "SelectedWorkPermitTypes", str(a, "WorkPermitDefinitionId"))) continue;
            if (!in(b, "SelectedWorkPermitStatus", str(wpStatus(str(w, "Status")), "Key")) || (!str(b, "IsIssuedHdn").equals("All") && str(w, "Status").equals("Draft"))) continue;
            if ((!from.isEmpty() && day.compareTo(iso(from)) < 0) || (!to.isEmpty() && day.compareTo(iso(to)) > 0)) continue;
            hits.add(w);
        }
        int size = str(b, "PageSize").isEmpty() ? 10 : b.get("PageSize").getAsInt(), page = str(b, "SelectedPageNumber").isEmpty() ? 1 : b.get("SelectedPageNumber").getAsInt();
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            JsonObject w = hits.get(i), a = w.getAsJsonObject("Body").getAsJsonObject("AdditionalWorkPermit"), row = new JsonObject();
            row.addProperty("WorkPermitId", str(w, "WorkPermitId"));
            row.addProperty("WorkPermitNumber", str(w, "WorkPermitNumber"));
            for (String k : new String[]{"ProjectId", "ProjectName", "RegionName"}) row.addProperty(k, str(a, k));
            row.addProperty("WorkPermitType", str(a, "WorkPermitDefinitionName"));
            row.addProperty("WorkPermitDefinationId", str(a, "WorkPermitDefinitionId"));
            row.addProperty("IssueDate", iso(str(a, "IssueDateString")) + "T00:00:00");
            row.addProperty("WorkPermitStatus", str(w, "Status"));
            row.addProperty("IsIssued", !str(w, "Status").equals("Draft"));
            row.addProperty("TotalRecordCount", String.valueOf(hits.size()));
            rows.add(row);
        }
        return withMessage(ok(rows), hits.isEmpty() ? "Records not found." : "Record fetched successfully.");
    }

    /** A kept work permit as the update screens read it: its definition's questions with the answers given. */
    static JsonObject viewWorkPermit(JsonObject w) {
        JsonObject b = w.getAsJsonObject("Body"), a = b.getAsJsonObject("AdditionalWorkPermit").deepCopy(), d = new JsonObject();
        JsonObject def = STORE.seedObject("LegacyWorkPermitDefinitions").getAsJsonObject(str(a, "WorkPermitDefinitionId")).deepCopy();
        JsonObject st = wpStatus(str(w, "Status"));
        a.addProperty("WorkPermitId", str(w, "WorkPermitId"));
        a.addProperty("WorkPermitNumber", str(w, "WorkPermitNumber"));
        a.addProperty("WorkPermitTypeId", str(a, "WorkPermitDefinitionId"));
        a.addProperty("WorkPermitName", str(a, "WorkPermitDefinitionName"));
        a.addProperty("PrimarySiteEngineerDesignation", str(a, "PrimarySiteEngineerName"));
        a.addProperty("SecondarySiteEngineerDesignation", str(a, "SecondarySiteEngineerName"));
        a.addProperty("StatusId", st == null ? "0" : str(st, "Key"));
        a.addProperty("WorkPermitStatus", str(w, "Status"));
        a.addProperty("IsIssued", !str(w, "Status").equals("Draft"));
        JsonArray answers = list(b, "AdditionalWorkPermitResponseList").deepCopy();
        for (int i = 0; i < answers.size(); i++) answers.get(i).getAsJsonObject().addProperty("WorkPermitResponseId", str(w, "WorkPermitId") + "0" + i);
        for (JsonElement g : def.getAsJsonArray("WorkPermitQuestionGroupList")) {
            JsonArray qs = new JsonArray();
            qs.addAll(g.getAsJsonObject().getAsJsonArray("Questions"));
            for (JsonElement sg : g.getAsJsonObject().getAsJsonArray("SubGroups")) qs.addAll(sg.getAsJsonObject().getAsJsonArray("Questions"));
            for (JsonElement q : qs) {
                q.getAsJsonObject().addProperty("ResponseValue", "");
                for (JsonElement e : answers) {
                    if (!str(e.getAsJsonObject(), "WorkPermitQuestionId").equals(str(q.getAsJsonObject(), "WorkPermitQuestionId"))) continue;
                    for (JsonElement v : list(e.getAsJsonObject(), "QuestionResponses")) q.getAsJsonObject().addProperty("ResponseValue", str(v.getAsJsonObject(), "ResponseValue"));
                }
            }
        }
        d.add("WorkPermitDefination", def.get("WorkPermitDefination"));
        d.add("AdditionalWorkPermit", a);
        d.addProperty("SystemCaptureTime", str(a, "SystemCaptureTimeString"));
        d.add("WorkPermitAdditionalInformationList", list(b, "WorkPermitAdditionalInformationList"));
        d.add("WorkPermitQuestionGroupList", def.get("WorkPermitQuestionGroupList"));
        d.add("AdditionalWorkPermitResponseList", answers);
        d.add("WorkPermitAttachmentList", new JsonArray());
        return d;
    }

    /** A work permit issued (IsIssued) or kept as a draft, new or (by WorkPermitId or MobileGUID) again. */
    private static Object saveWorkPermit(BackendStandIn.Req r) {
        JsonObject b = r.json(), wp = b.getAsJsonObject("AdditionalWorkPermit");
        String user = str(b.getAsJsonObject("SessionData"), "UserId");
        if (wp == null || Store.find(STORE.seed("Users"), "UserId", user) == null) return error("Invalid request");
        if (!STORE.seedObject("LegacyWorkPermitDefinitions").has(str(wp, "WorkPermitDefinitionId"))) return error("Work permit type not found");
        String id = str(wp, "WorkPermitId");
        JsonObject kept = id.isEmpty() || id.equals("0") ? Store.find(STORE.list("WorkPermits"), "MobileGUID", str(wp, "MobileGUID")) : Store.find(STORE.list("WorkPermits"), "WorkPermitId", id);
        if (kept == null) {
            if (!id.isEmpty() && !id.equals("0")) return error("Work permit not found");
            kept = new JsonObject();
            kept.addProperty("MobileGUID", str(wp, "MobileGUID"));
            kept.addProperty("CreatedBy", user);
            int n = STORE.add("WorkPermits", "WorkPermitId", kept);
            kept.addProperty("WorkPermitNumber", "WP-" + str(wp, "WorkPermitDefinitionId") + "-" + n);
        }
        kept.add("Body", b);
        kept.addProperty("Status", str(wp, "IsIssued").equals("true") ? "Open" : "Draft");
        JsonObject data = new JsonObject();
        data.addProperty("WorkPermitId", kept.get("WorkPermitId").getAsInt());
        return withMessage(ok(data), "Work permit " + str(kept, "WorkPermitNumber") + (str(wp, "IsIssued").equals("true") ? " issued" : " saved as draft") + " successfully");
    }

    /** The checklist of the lookups (CheckListLookups.CheckList per department) and its department. */
    static String[] checklist(String id) {
        for (java.util.Map.Entry<String, JsonElement> dept : STORE.seedObject("CheckListLookups").getAsJsonObject("CheckList").entrySet()) {
            JsonObject c = Store.find(dept.getValue().getAsJsonArray(), "CheckListId", id);
            if (c != null) return new String[]{dept.getKey(), str(c, "CheckListName"), str(c, "FrequencyName")};
        }
        return null;
    }

    /** A filled HSE or quality checklist: completed, or kept as a draft (IsSubmitted false). */
    private static Object saveResponse(BackendStandIn.Req r) {
        JsonObject b = r.json(), head = b.getAsJsonObject("CheckListResponse");
        String user = str(b.getAsJsonObject("SessionData"), "UserId");
        if (head == null || Store.find(STORE.seed("Users"), "UserId", user) == null) return error("Invalid request");
        String[] c = checklist(str(head, "CheckListId"));
        if (c == null || !STORE.seedObject("LegacyChecklistDefinitions").has(str(head, "CheckListId"))) return error("Checklist not found");
        boolean submitted = head.has("IsSubmitted") && head.get("IsSubmitted").getAsBoolean();
        if (submitted && list(b, "InchargeUserIds").size() == 0) return error("Add at least one member");
        JsonObject kept = Store.find(STORE.list("ChecklistResponses"), "MobileGUID", str(head, "MobileGUID"));
        if (kept == null) {
            kept = new JsonObject();
            kept.addProperty("MobileGUID", str(head, "MobileGUID"));
            kept.addProperty("CreatedBy", user);
            kept.addProperty("Department", c[0]);
            kept.add("Body", b); // before it is listed: a reader of the list may look at it at once
            STORE.add("ChecklistResponses", "CheckListResponseId", kept);
        }
        kept.addProperty("CreatedDate", LocalDateTime.now().withNano(0).format(ISO));
        kept.add("Body", b);
        JsonObject id = new JsonObject(), data = new JsonObject();
        id.addProperty("CheckListResponseId", kept.get("CheckListResponseId").getAsInt());
        id.addProperty("CheckListId", str(head, "CheckListId"));
        data.add("CheckListResponseId", id);
        return withMessage(ok(data), submitted ? "Checklist completed successfully" : "Checklist saved as draft successfully");
    }

    /** The checklists of the department (when the app names one), regions, projects, checklist, type and capture dates asked for, newest first. */
    private static Object searchResponses(BackendStandIn.Req r) {
        JsonObject b = r.json(), session = b.getAsJsonObject("SessionData");
        String dept = str(session, "DepartmentName");
        String from = str(b, "CaptureStartDate"), to = str(b, "CaptureEndDate");
        List<JsonObject> hits = new ArrayList<>();
        JsonArray all = STORE.list("ChecklistResponses");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject(), head = c.getAsJsonObject("Body").getAsJsonObject("CheckListResponse");
            String day = iso(str(head, "CaptureDateString"));
            if ((!dept.isEmpty() && !str(c, "Department").equalsIgnoreCase(dept)) || !same(b, "CheckListTypeId", str(head, "ChecklistTypeId")) || !in(b, "SelectedRegionIds", str(head, "RegionId")) || !in(b, "SelectedProjectIds", str(head, "ProjectId"))) continue;
            if (!same(b, "CheckListId", str(head, "CheckListId")) || (!from.isEmpty() && day.compareTo(iso(from)) < 0) || (!to.isEmpty() && day.compareTo(iso(to)) > 0)) continue;
            hits.add(c);
        }
        int size = Integer.parseInt(str(b, "PageSize").isEmpty() ? "10" : str(b, "PageSize")), page = Integer.parseInt(str(b, "SelectedPageNumber").isEmpty() ? "1" : str(b, "SelectedPageNumber"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            JsonObject head = hits.get(i).getAsJsonObject("Body").getAsJsonObject("CheckListResponse"), row = new JsonObject();
            row.addProperty("CheckListResponseId", hits.get(i).get("CheckListResponseId").getAsString());
            row.addProperty("ProjectName", str(head, "ProjectName"));
            row.addProperty("RegionName", str(head, "RegionName"));
            row.addProperty("ProjectLocationName", str(head, "LocationName"));
            row.addProperty("CheckListName", str(head, "ChecklistName"));
            row.addProperty("CaptureDate", iso(str(head, "CaptureDateString")) + "T00:00:00");
            row.addProperty("TotalRecordCount", String.valueOf(hits.size()));
            rows.add(row);
        }
        return withMessage(ok(rows), hits.isEmpty() ? "Records not found." : "Record fetched successfully.");
    }

    /** A kept checklist as its view screens read it: the definition with the answers given. */
    static JsonObject view(JsonObject c) {
        JsonObject b = c.getAsJsonObject("Body"), head = b.getAsJsonObject("CheckListResponse"), d = new JsonObject(), user = new JsonObject();
        JsonObject def = STORE.seedObject("LegacyChecklistDefinitions").getAsJsonObject(str(head, "CheckListId")).deepCopy();
        user.addProperty("CheckListName", str(head, "ChecklistName"));
        user.addProperty("CheckListType", str(head, "ChecklistTypeName"));
        user.addProperty("FrequencyType", str(head, "ChecklistFequency"));
        user.addProperty("Region", str(head, "RegionName"));
        user.addProperty("Project", str(head, "ProjectName"));
        user.addProperty("ProjectLocation", str(head, "LocationName"));
        user.addProperty("CaptureDate", iso(str(head, "CaptureDateString")) + "T00:00:00");
        user.addProperty("SystemCaptureDate", str(c, "CreatedDate"));
        user.addProperty("DelayDescription", str(head, "DelayDescription"));
        user.addProperty("Remark", str(head, "Remark"));
        d.add("CheckListEndUserResponse", user);
        d.add("AddtionalInformationList", list(b, "CheckListAdditionalInformationList"));
        d.add("CheckListAdditionalResponseList", list(b, "CheckListAdditionalResponseList"));
        d.add("CheckListEndUserMemberList", list(b, "InchargeUserIds"));
        for (JsonElement g : def.getAsJsonArray("ChecklistQuestionGroupList")) {
            JsonArray qs = new JsonArray();
            qs.addAll(g.getAsJsonObject().getAsJsonArray("Questions"));
            for (JsonElement sg : g.getAsJsonObject().getAsJsonArray("SubGroups")) qs.addAll(sg.getAsJsonObject().getAsJsonArray("Questions"));
            for (JsonElement q : qs) {
                for (JsonElement e : q.getAsJsonObject().getAsJsonArray("CheckListDefinationList")) {
                    e.getAsJsonObject().addProperty("ResponseValue", "");
                    for (JsonElement a : list(b, "CheckListQuestionResponseList")) {
                        if (!str(a.getAsJsonObject(), "CheckListQuestionID").equals(str(q.getAsJsonObject(), "CheckListQuestionID"))) continue;
                        for (JsonElement v : list(a.getAsJsonObject(), "QuestionResponses")) {
                            if (str(v.getAsJsonObject(), "ResponseTypeID").equals(str(e.getAsJsonObject(), "ResponseTypeID"))) e.getAsJsonObject().addProperty("ResponseValue", str(v.getAsJsonObject(), "ResponseValue"));
                        }
                    }
                }
            }
        }
        d.add("ChecklistQuestionGroupList", def.getAsJsonArray("ChecklistQuestionGroupList"));
        d.add("IsAttachmentRequired", def.get("IsAttachmentRequired"));
        d.add("checklistAttachmentList", new JsonArray());
        return d;
    }

    // ---------------------------------------------------------------- CHKWP submissions

    static JsonObject submission(String id) {
        return Store.find(STORE.list("ChecklistSubmissions"), "SubmissionId", id);
    }

    static JsonArray statuses() {
        return STORE.seedObject("CheckListWorkPermitLookups").getAsJsonArray("CHKWPSubmissionStatus");
    }

    static JsonObject status(String constant) {
        return Store.find(statuses(), "ValueConstant", constant);
    }

    static String constant(JsonObject s) {
        JsonObject st = Store.find(statuses(), "Key", str(dto(s), "StatusId"));
        return st == null ? "" : str(st, "ValueConstant");
    }

    static JsonObject dto(JsonObject s) {
        return s.getAsJsonObject("AddCHKWPSubmissionDto");
    }

    static JsonObject template(String id) {
        return Store.find(STORE.seedObject("CheckListWorkPermitLookups").getAsJsonArray("TemplateName"), "Key", id);
    }

    /** Draft, submit, resubmit, approve, reject and withdraw: the status the app sends says which. */
    private static Object save(BackendStandIn.Req r) {
        JsonObject b = r.json(), in = b.getAsJsonObject("AddCHKWPSubmissionDto");
        if (in == null) return error("Submission details are missing");
        String user = str(b.getAsJsonObject("SessionData"), "UserId");
        if (Store.find(STORE.seed("Users"), "UserId", user) == null) return error("User not found");
        JsonObject st = Store.find(statuses(), "Key", str(in, "StatusId"));
        if (st == null) return error("Invalid status");
        String to = str(st, "ValueConstant"), id = str(in, "SubmissionId");
        String remark = b.has("CHKWPSubmissionRemarkDto") ? str(b.getAsJsonObject("CHKWPSubmissionRemarkDto"), "Remark").trim() : "";
        JsonObject s;
        if (id.isEmpty() || id.equals("0")) {
            if (!to.equals("DRAFT") && !to.equals("SUBMITTED")) return error("Only a draft or a submission can be created");
            JsonObject t = template(str(in, "TemplateId"));
            if (t == null) return error("Template not found");
            s = new JsonObject();
            s.add("AddCHKWPSubmissionDto", new JsonObject());
            s.addProperty("CreatedBy", user);
            s.addProperty("CreatedDate", LocalDateTime.now().format(ISO));
            s.add("Log", new JsonArray());
            s.add("Reviews", new JsonArray());
            s.add("Observations", new JsonArray());
            int n = STORE.add("ChecklistSubmissions", "SubmissionId", s);
            dto(s).addProperty("SubmissionNumber", (str(t, "CategoryId").equals("2") ? "WP-" : "CL-") + t.get("Key").getAsString() + "-" + n);
        } else {
            s = submission(id);
            if (s == null) return error("Submission not found");
            String now = constant(s), creator = str(s, "CreatedBy");
            switch (to) {
                case "DRAFT":
                case "SUBMITTED":
                case "RESUBMITTED":
                    if (!creator.equals(user)) return error("Only the creator can change this submission");
                    if (now.equals("APPROVED") || now.equals("WITHDRAWN")) return error("This submission is closed");
                    if (!now.equals("DRAFT") && !now.equals("REOPENED") && !to.equals(now)) return error("This submission is under review");
                    break;
                case "APPROVED":
                case "REOPENED":
                    JsonObject review = pendingReview(s, user);
                    if (review == null) return error("You are not a pending reviewer of this submission");
                    if (to.equals("REOPENED") && remark.isEmpty()) return error("Remarks is required field");
                    review.addProperty("Status", to.equals("APPROVED") ? "Approved" : "Rejected");
                    review.addProperty("ReviewDate", LocalDateTime.now().format(SHOWN));
                    review.addProperty("Remark", remark);
                    if (to.equals("APPROVED") && pendingReview(s, null) != null) st = status("INREVIEW");
                    break;
                case "WITHDRAWN":
                    if (!creator.equals(user)) return error("Only the creator can withdraw this submission");
                    if (!withdrawable(s)) return error("This submission cannot be withdrawn");
                    break;
                default:
                    return error("This status cannot be set from the app");
            }
        }
        String number = str(dto(s), "SubmissionNumber");
        if (!to.equals("APPROVED") && !to.equals("REOPENED")) {
            for (String k : new String[]{"CHKWPSubmissionCheckpointsResponseDetailDtoList", "CHKWPSubmissionMemberDtoList",
                    "CHKWPSubmissionOtherQuestionDtoList", "CHKWPSubmissionAdditionalInfoList", "CHKWPSubmissionRemarkDto"}) {
                if (b.has(k)) s.add(k, b.get(k));
            }
            in.entrySet().forEach(e -> dto(s).add(e.getKey(), e.getValue()));
        }
        if (in.has("CaptureDateTime") || !dto(s).has("CaptureDateTime")) dto(s).addProperty("CaptureDateTime", captured(in));
        dto(s).addProperty("SubmissionId", s.get("SubmissionId").getAsInt());
        dto(s).addProperty("SubmissionNumber", number);
        dto(s).addProperty("StatusId", st.get("Key").getAsInt());
        dto(s).addProperty("Status", str(st, "Value"));
        if (to.equals("SUBMITTED") || to.equals("RESUBMITTED")) startReviews(s);
        log(s, str(st, "Value"), user, remark);
        String kind = str(template(str(dto(s), "TemplateId")), "CategoryId").equals("2") ? "Work permit" : "Checklist";
        JsonObject data = new JsonObject();
        JsonArray ids = new JsonArray();
        ids.add(s.get("SubmissionId").getAsInt());
        // an approval answers with the one id as a number (as the review screens read it); the other actions with an array
        if (to.equals("APPROVED")) data.addProperty("SubmissionId", s.get("SubmissionId").getAsInt());
        else data.add("SubmissionId", ids);
        String done = to.equals("DRAFT") ? "saved as draft" : str(st, "Value").toLowerCase();
        return withMessage(ok(data), kind + " " + number + " " + done + " successfully");
    }

    /** The capture time as stored (ISO): CaptureDateTime in the app's dd/MM/yyyy HH:mm (or ISO), else the CaptureDate day, else now. */
    static String captured(JsonObject in) {
        String t = str(in, "CaptureDateTime"), d = str(in, "CaptureDate");
        for (String f : new String[]{"dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "yyyy-MM-dd'T'HH:mm:ss"}) {
            try {
                return LocalDateTime.parse(t, DateTimeFormatter.ofPattern(f)).format(ISO);
            } catch (Exception notThisOne) {
                // the next form
            }
        }
        LocalDateTime now = LocalDateTime.now().withNano(0);
        return d.matches("\\d{2}/\\d{2}/\\d{4}") ? java.time.LocalDate.parse(d, DateTimeFormatter.ofPattern("dd/MM/yyyy")).atTime(now.toLocalTime()).format(ISO) : now.format(ISO);
    }

    /** The template's reviewers, one review per stage, pending again at each (re)submission. */
    static void startReviews(JsonObject s) {
        JsonArray reviews = new JsonArray();
        for (JsonElement e : STORE.seed("ChecklistReviewers")) {
            JsonObject rv = e.getAsJsonObject();
            if (!str(rv, "TemplateId").equals(str(dto(s), "TemplateId"))) continue;
            JsonObject review = rv.deepCopy();
            review.addProperty("SubmissionReviewProcessId", s.get("SubmissionId").getAsInt() * 100 + reviews.size() + 1);
            review.addProperty("Status", "Pending");
            review.addProperty("ReviewDate", "");
            review.addProperty("Remark", "");
            reviews.add(review);
        }
        s.add("Reviews", reviews);
    }

    /** The first stage not yet approved, if it is the user's (any user when null). */
    static JsonObject pendingReview(JsonObject s, String user) {
        String now = constant(s);
        if (!now.equals("SUBMITTED") && !now.equals("RESUBMITTED") && !now.equals("INREVIEW")) return null;
        for (JsonElement e : s.getAsJsonArray("Reviews")) {
            JsonObject rv = e.getAsJsonObject();
            if (str(rv, "Status").equals("Pending")) return user == null || str(rv, "UserId").equals(user) ? rv : null;
        }
        return null;
    }

    static boolean withdrawable(JsonObject s) {
        String now = constant(s);
        if (!now.equals("SUBMITTED") && !now.equals("RESUBMITTED")) return false;
        for (JsonElement e : s.getAsJsonArray("Reviews")) if (!str(e.getAsJsonObject(), "Status").equals("Pending")) return false;
        return true;
    }

    static void log(JsonObject s, String event, String user, String remark) {
        JsonObject l = new JsonObject();
        l.addProperty("Event", event);
        l.addProperty("ActionByUser", name(user));
        l.addProperty("ActionDatestr", LocalDateTime.now().format(SHOWN));
        l.addProperty("Remark", remark);
        s.getAsJsonArray("Log").add(l);
    }

    /** GetSubmissionDetails: the submission with its template's questions and the answers given. */
    static JsonObject details(JsonObject s, String user) {
        JsonObject d = new JsonObject(), head = dto(s).deepCopy(), def = definition(str(head, "TemplateId"));
        boolean creator = str(s, "CreatedBy").equals(user);
        head.addProperty("CreatedDate", str(s, "CreatedDate"));
        head.addProperty("IsWithdrawable", creator && withdrawable(s));
        head.addProperty("IsSubmited", !constant(s).equals("DRAFT"));
        head.addProperty("TemplateCategoryId", str(template(str(head, "TemplateId")), "CategoryId"));
        head.add("CHKWPSubmissionAttachmentDtocsList", new JsonArray());
        d.add("AddCHKWPSubmissionDto", head);
        d.addProperty("IsCreator", creator);
        d.addProperty("IsReviewer", pendingReview(s, user) != null);
        d.addProperty("IsSpaceAdmin", false);
        for (String k : new String[]{"IsAttachmentSectionApplicable", "IsStatusSectionApplicable", "IsOtherQuestionSectionApplicable",
                "IsMemberPresentSectionApplicable", "IsReviewProcessApplicable"}) {
            d.add(k, def.has(k) ? def.get(k) : JsonNull.INSTANCE);
        }
        JsonArray answers = list(s, "CHKWPSubmissionCheckpointsResponseDetailDtoList"), groups = new JsonArray();
        for (JsonElement g : def.has("CHKWPCheckpointInfoDto") ? def.getAsJsonArray("CHKWPCheckpointInfoDto") : new JsonArray()) {
            JsonObject group = g.getAsJsonObject().deepCopy();
            answer(group.getAsJsonArray("Questions"), answers);
            for (JsonElement sg : group.getAsJsonArray("SubGroups")) answer(sg.getAsJsonObject().getAsJsonArray("Questions"), answers);
            groups.add(group);
        }
        d.add("CHKWPCheckpointInfoDto", groups);
        d.add("CHKWPSubmissionAdditionalInfoList", list(s, "CHKWPSubmissionAdditionalInfoList"));
        JsonObject info = new JsonObject();
        info.addProperty("SubmissionId", s.get("SubmissionId").getAsInt());
        d.add("CHKWPSubmissionAdditionalInfoDto", info);
        d.add("CHKWPSubmissionMemberDtoList", list(s, "CHKWPSubmissionMemberDtoList"));
        d.add("CHKWPSubmissionOtherQuestionDtoList", list(s, "CHKWPSubmissionOtherQuestionDtoList"));
        d.add("CHKWPSubmissionRemarkDto", s.has("CHKWPSubmissionRemarkDto") ? s.get("CHKWPSubmissionRemarkDto") : new JsonObject());
        d.add("CHKWPSubmissionLogDtoList", s.getAsJsonArray("Log"));
        JsonArray stages = new JsonArray(), mine = new JsonArray();
        JsonObject pending = pendingReview(s, user);
        for (JsonElement e : s.getAsJsonArray("Reviews")) {
            JsonObject rv = e.getAsJsonObject(), row = rv.deepCopy();
            for (String k : new String[]{"Level", "Function", "Position"}) {
                JsonArray a = new JsonArray();
                a.add(str(rv, k + "Name"));
                row.add(k + "s", a);
            }
            row.addProperty("ReviewerUserName", name(str(rv, "UserId")));
            stages.add(row);
            if (rv == pending) mine.add(rv.deepCopy());
        }
        d.add("CHKWPSubmissionReviewProcessDtoListMobile", stages);
        d.add("ApproveRejectReviewProcessDtoList", mine);
        return d;
    }

    static void answer(JsonArray questions, JsonArray answers) {
        for (JsonElement q : questions) {
            for (JsonElement e : q.getAsJsonObject().getAsJsonArray("ChkwpDefinationList")) {
                JsonObject def = e.getAsJsonObject();
                def.addProperty("ResponseValue", "");
                for (JsonElement a : answers) {
                    JsonObject ans = a.getAsJsonObject();
                    if (str(ans, "CheckPointQuestionId").equals(str(def, "CheckPointQuestionId")) && str(ans, "ResponseTypeID").equals(str(def, "ResponseTypeID"))) {
                        def.addProperty("ResponseValue", str(ans, "Response"));
                        def.addProperty("Remark", str(ans, "QuestionRemark"));
                    }
                }
            }
        }
    }

    static JsonObject definition(String templateId) {
        JsonElement d = STORE.seedObject("CheckListWorkPermitDefinitions").get(templateId);
        return d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
    }

    /** The user's submissions and those waiting for the user's review, newest first, filtered and paged. */
    private static Object search(BackendStandIn.Req r) {
        JsonObject b = r.json(), f = b.has("SearchCHKWPSubmissionDto") ? b.getAsJsonObject("SearchCHKWPSubmissionDto") : new JsonObject();
        String user = str(b, "LoggedInUserId");
        if (Store.find(STORE.seed("Users"), "UserId", user) == null) return error("User not found");
        List<JsonObject> hits = new ArrayList<>();
        JsonArray all = STORE.list("ChecklistSubmissions");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject s = all.get(i).getAsJsonObject(), h = dto(s), t = template(str(h, "TemplateId"));
            boolean mine = str(s, "CreatedBy").equals(user), reviewer = false;
            for (JsonElement e : s.getAsJsonArray("Reviews")) reviewer |= str(e.getAsJsonObject(), "UserId").equals(user);
            if (!mine && !(reviewer && !constant(s).equals("DRAFT"))) continue;
            if (!in(f, "ProjectId", str(h, "ProjectId")) || !in(f, "TemplateCategory", str(t, "CategoryId")) || !in(f, "CHKWPNameId", str(h, "TemplateId"))) continue;
            if (!same(f, "TemplateId", str(h, "TemplateId")) || !same(f, "CategoryId", str(t, "CategoryId")) || !same(f, "StatusId", str(h, "StatusId"))) continue;
            if (!str(f, "SubmissionNumber").isEmpty() && !str(h, "SubmissionNumber").toLowerCase().contains(str(f, "SubmissionNumber").toLowerCase())) continue;
            String day = str(s, "CreatedDate").substring(0, 10);
            if (!str(f, "StartDate").isEmpty() && day.compareTo(iso(str(f, "StartDate"))) < 0) continue;
            if (!str(f, "EndDate").isEmpty() && day.compareTo(iso(str(f, "EndDate"))) > 0) continue;
            hits.add(s);
        }
        int size = b.has("PageSize") ? b.get("PageSize").getAsInt() : 10, page = b.has("SelectedPageNumber") ? b.get("SelectedPageNumber").getAsInt() : 1;
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) rows.add(row(hits.get(i), user, hits.size()));
        JsonObject reply = withMessage(ok(null), hits.isEmpty() ? "Records not found." : "Record fetched successfully.");
        JsonObject model = new JsonObject();
        model.addProperty("TotalDataCount", hits.size());
        reply.add("searchResultModel", model);
        reply.add("SearchCHKWPSubmissionDtoList", rows);
        return reply;
    }

    static JsonObject row(JsonObject s, String user, int total) {
        JsonObject h = dto(s), t = template(str(h, "TemplateId")), row = new JsonObject();
        JsonObject category = Store.find(STORE.seedObject("CheckListWorkPermitLookups").getAsJsonArray("TemplateCategory"), "Key", str(t, "CategoryId"));
        JsonObject type = Store.find(STORE.seedObject("CheckListWorkPermitLookups").getAsJsonArray("TemplateType"), "Key", str(t, "FilterId"));
        for (String k : new String[]{"SubmissionId", "ProjectId", "LocationId", "SubLocationId", "LocationDetails", "TemplateId", "SubmissionNumber",
                "CaptureDateTime", "RequiredFromDateTime", "RequiredToDateTime", "FunctionId", "StatusId", "Status", "ProjectManagerId",
                "PrimarySiteEngineerId", "SecondarySiteEngineerId", "GroupGUID"}) {
            row.addProperty(k, str(h, k));
        }
        String now = constant(s);
        boolean editable = str(s, "CreatedBy").equals(user) ? now.equals("DRAFT") || now.equals("REOPENED") || withdrawable(s) : pendingReview(s, user) != null;
        row.addProperty("Type", str(type, "Value"));
        row.addProperty("TypeId", str(t, "FilterId"));
        row.addProperty("TemplateName", str(t, "Value"));
        row.addProperty("DepartmentName", "HSE");
        row.addProperty("DepartmentId", "1");
        row.addProperty("SubmissionDate", str(s, "CreatedDate"));
        row.addProperty("SubmissionDateStr", LocalDateTime.parse(str(s, "CreatedDate"), ISO).format(SHOWN));
        row.addProperty("IsActive", "true");
        row.addProperty("CreatedBy", str(s, "CreatedBy"));
        row.addProperty("CreatedDate", str(s, "CreatedDate"));
        row.addProperty("ModifiedBy", str(s, "CreatedBy"));
        row.addProperty("ModifiedDate", str(s, "CreatedDate"));
        row.addProperty("CatagoryName", str(category, "Value"));
        row.addProperty("CategoryId", str(t, "CategoryId"));
        row.addProperty("FunctionName", "Execution");
        row.addProperty("RequredDate", str(h, "RequiredFromDateTime") + " - " + str(h, "RequiredToDateTime"));
        row.addProperty("Name", str(t, "Value"));
        row.addProperty("Number", str(h, "SubmissionNumber"));
        row.addProperty("Date", row.get("SubmissionDateStr").getAsString());
        row.addProperty("TotalRecordCount", String.valueOf(total));
        row.addProperty("Level", str(Store.find(STORE.seedObject("CommonLookups").getAsJsonArray("Levels"), "Key", str(h, "LevelId")), "Value"));
        row.addProperty("Vertical", str(Store.find(STORE.seedObject("CommonLookups").getAsJsonArray("Verticals"), "Key", str(h, "VerticalId")), "Value"));
        row.addProperty("Region", str(Store.find(STORE.seed("Regions"), "RegionId", str(h, "RegionId")), "RegionName"));
        row.addProperty("Project", str(Store.find(STORE.seed("Projects"), "ProjectId", str(h, "ProjectId")), "ProjectName"));
        row.addProperty("ProjectLocation", str(Store.find(STORE.seed("Locations"), "LocationId", str(h, "LocationId")), "LocationName"));
        row.addProperty("IsEditable", editable);
        row.addProperty("SubmissionAccess", editable ? "EDIT" : "VIEW");
        return row;
    }

    /** A filter list (JSON array, or its text) that is absent or empty, or holds the value. */
    static boolean in(JsonObject f, String key, String value) {
        JsonElement e = f.get(key);
        if (e != null && e.isJsonPrimitive() && e.getAsString().startsWith("[")) e = com.google.gson.JsonParser.parseString(e.getAsString());
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) return true;
        for (JsonElement v : e.getAsJsonArray()) if (v.getAsString().equals(value)) return true;
        return false;
    }

    static boolean same(JsonObject f, String key, String value) {
        String v = str(f, key);
        return v.isEmpty() || v.equals("0") || v.equals(value);
    }

    /** dd/MM/yyyy (or an ISO date) as yyyy-MM-dd. */
    static String iso(String day) {
        return day.matches("\\d{2}/\\d{2}/\\d{4}.*") ? day.substring(6, 10) + "-" + day.substring(3, 5) + "-" + day.substring(0, 2) : day.substring(0, Math.min(10, day.length()));
    }

    static JsonArray list(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String name(String userId) {
        JsonObject u = Store.find(STORE.seed("Users"), "UserId", userId);
        return u == null ? "" : str(u, "FirstName") + " " + str(u, "LastName");
    }
}
