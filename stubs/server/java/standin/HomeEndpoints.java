/*
 * Registers route handlers with BackendStandIn.on that answer the app's lookup, notification,
 * dashboard, birthday, to-do, hand-skill training and attachment requests with JSON built from the
 * seed data in STORE. Each id taken from a path goes through id(), which keeps a plain number as
 * it is and decrypts an encoded one; when that gives null, many handlers answer with an error.
 * Seed collections are only read, and are copied or rebuilt into new objects before any fields are
 * added. Writes go to the store's mutable lists. NotificationReads marks notifications read, and
 * HandSkillTrainings holds saved trainings that replace seeded ones with the same id. Attachments
 * holds uploaded files, and SentEmails logs mail requests. Paged lists go through page(), which
 * also stamps each returned row with the total row count.
 */
package standin;

import static standin.BackendStandIn.STORE;
import static standin.BackendStandIn.error;
import static standin.BackendStandIn.on;
import static standin.BackendStandIn.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The stand-in's endpoints for notifications, background work, dashboards, birthdays, to-dos and hand-skill training. */
class HomeEndpoints {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    static void register() {
        // daily lookup download (Fetch_Common_Look_Ups_Service and the services it chains to) and the login's lookup counts
        on("GET", "/CommonLookups/?", r -> ok(commonLookups()));
        on("GET", "/IncidentLookups/?", r -> ok(incidentLookups()));
        for (String name : new String[]{"ObservationLookups", "CheckListLookups", "WorkPermitLookups", "ActionLookups", "CheckListWorkPermitLookups"}) {
            on("GET", "/" + name + "/?", r -> ok(norm(STORE.seedObject(name).deepCopy())));
        }
        on("GET", "/(Materials|Vendors)/?", r -> ok(norm(STORE.seed(r.group(1)).deepCopy())));
        on("GET", "/CheckListWorkPermitDefination/(.+)", r -> {
            JsonElement d = STORE.seedObject("CheckListWorkPermitDefinitions").get(String.valueOf(id(r.group(1))));
            return d == null ? error("Template not found") : ok(d);
        });
        on("GET", "/CountOfAllLookups/(.+)", r -> {
            if (!known(id(r.group(1)))) return error("User not found");
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject data : new JsonObject[]{commonLookups(), incidentLookups(), STORE.seedObject("ObservationLookups"),
                    STORE.seedObject("CheckListLookups"), STORE.seedObject("WorkPermitLookups"), STORE.seedObject("ActionLookups")}) {
                count(data, null, counts);
            }
            JsonArray a = new JsonArray();
            counts.forEach((k, v) -> a.add(kv(k, v)));
            return ok(a);
        });

        // notifications: smart list, priority tabs, module groups, read status
        on("GET", "/Space/SmartNotification/ListViewNotification/([^/]+)/\\w+", r -> ok(notifications(id(r.group(1)), n -> true)));
        on("GET", "/Space/SmartNotification/GetPriorityWiseList/([^/]+)/(\\d+)", r ->
                ok(notifications(id(r.group(1)), n -> n.get("PriorityId").getAsInt() == Integer.parseInt(r.group(2)))));
        on("GET", "/Space/SmartNotification/GetPriorityList/(.+)", r -> {
            JsonObject o = new JsonObject();
            String[] names = {"Critical", "High", "Medium", "Low"};
            for (int p = 1; p <= 4; p++) {
                int fp = p;
                o.addProperty(names[p - 1] + "Count", notifications(id(r.group(1)), n -> n.get("PriorityId").getAsInt() == fp && !n.get("IsRead").getAsBoolean()).size());
            }
            return ok(o);
        });
        on("GET", "/NotificationModuleList/(.+)/(true|false)/(\\d+)", r -> {
            int p = Integer.parseInt(r.group(3));
            Map<String, Integer> unread = new LinkedHashMap<>();
            for (JsonObject n : notifications(id(r.group(1)), n -> p == 0 || n.get("PriorityId").getAsInt() == p)) {
                unread.merge(n.get("DepartmentName").getAsString(), n.get("IsRead").getAsBoolean() ? 0 : 1, Integer::sum);
            }
            JsonArray a = new JsonArray();
            unread.forEach((module, count) -> {
                JsonObject o = kv(a.size() + 1, module);
                o.addProperty("FilterId", p);
                o.addProperty("SortSequence", a.size() + 1);
                o.addProperty("UnreadCount", count);
                a.add(o);
            });
            return ok(a);
        });
        on("GET", "/NotificationList/?", r -> {
            String module = r.json().has("ModuleName") ? r.json().get("ModuleName").getAsString() : "";
            return notificationList(text(r.json(), "UserId"), n -> n.get("DepartmentName").getAsString().equalsIgnoreCase(module));
        });
        on("POST", "/NotificationList/(.+)", r -> notificationList(id(r.group(1)), n -> true));
        on("GET", "/UpdateNotificationStatus/(.+)", r -> {
            String[] parts = r.group(1).split("/");
            for (int i = 1; i < parts.length; i++) {
                String nid = id(String.join("/", Arrays.copyOfRange(parts, 0, i))), user = id(String.join("/", Arrays.copyOfRange(parts, i, parts.length)));
                if (nid == null || user == null || notifications(user, n -> text(n, "NotificationId").equals(nid)).isEmpty()) continue;
                JsonObject read = new JsonObject();
                read.addProperty("NotificationId", Integer.parseInt(nid));
                read.addProperty("UserId", Integer.parseInt(user));
                STORE.list("NotificationReads").add(read);
                JsonObject o = new JsonObject();
                o.addProperty("UnreadNotificationCount", notifications(user, n -> !n.get("IsRead").getAsBoolean()).size());
                return ok(o);
            }
            return error("Notification not found");
        });

        // safety and quality dashboards: counts by region, project and type, and the details lists
        on("POST", "/Dashboard/(\\w+)/?", HomeEndpoints::dashboard);

        // birthdays and work anniversaries
        on("POST", "/BirthDayAnniversary/EventDetails/?", r -> {
            String occurrence = text(r.json(), "occurrence"), event = text(r.json(), "eventName");
            int within = occurrence.equalsIgnoreCase("Today") ? 1 : occurrence.equalsIgnoreCase("This Week") ? 7 : -1;
            if (within < 0 || event.isEmpty()) return error("Unknown occurrence or event");
            boolean birthday = event.toLowerCase(Locale.ROOT).contains("birth");
            JsonArray a = new JsonArray();
            for (JsonElement e : STORE.seed("Employees")) {
                JsonObject p = e.getAsJsonObject();
                int days = p.get(birthday ? "BirthdayInDays" : "JoinedInDays").getAsInt(), years = p.get(birthday ? "Age" : "YearsOfService").getAsInt();
                if (days >= within) continue;
                String[] name = text(p, "Name").split(" ", 2);
                JsonObject o = new JsonObject();
                for (String k : new String[]{"Title", "UserId", "Email", "MobileNo", "Designation"}) o.add(k, p.get(k));
                o.addProperty("EmployeId", text(p, "EmployeeId"));
                o.addProperty("FirstName", name[0]);
                o.addProperty("LastName", name.length > 1 ? name[1] : "");
                o.addProperty("DoSendwishes", text(p, "Email").isEmpty() ? 0 : 1);
                o.addProperty("EventDate", LocalDate.now().plusDays(days).format(DAY));
                o.addProperty("Oldness", years);
                o.addProperty("Ordinal", years + (years % 100 / 10 == 1 ? "th" : new String[]{"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"}[years % 10]));
                o.addProperty("EventType", event);
                o.addProperty("Occurrence", occurrence);
                o.addProperty("AttachmentId", 0);
                o.addProperty("UserProfileImage", "");
                o.addProperty("eventDetails", birthday ? "Turns " + years : years + " years with the company");
                a.add(o);
            }
            return ok(a);
        });

        // to-dos: action points, HSE and quality observations, their escalations, meetings
        on("POST", "/(Action|HSE|Quality)(Escalation)?ToDos/(.+)", r -> {
            String user = id(r.group(3));
            boolean esc = r.group(2) != null;
            if (!known(user)) return error("User not found");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : STORE.seed("ToDos")) {
                JsonObject t = e.getAsJsonObject();
                if (text(t, "Kind").equals(r.group(1)) && t.get("Escalation").getAsBoolean() == esc && text(t, esc ? "EscalatedToId" : "ActionById").equals(user)) rows.add(toDo(t));
            }
            return page(r.json(), rows);
        });
        on("POST", "/MeetingToDos/(.+)", r -> {
            String user = id(r.group(1));
            if (!known(user)) return error("User not found");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : STORE.seed("MeetingToDos")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                if (!m.getAsJsonArray("Attendees").contains(new JsonPrimitive(Integer.parseInt(user)))) continue;
                m.addProperty("PrecidedBy", name(m.get("PresidedById")));
                m.addProperty("CreatedBy", name(m.get("CreatedById")));
                m.addProperty("ScheduleStartDateTime", text(m, "ScheduledDate") + " " + text(m, "ScheduledTime"));
                rows.add(m);
            }
            return page(r.json(), rows);
        });

        // hand-skill training: save (create and update), search, view, attendees
        on("POST", "/HandSkillTraining/Save/?", HomeEndpoints::saveTraining);
        on("POST", "/HandSkillTraining/Search/?", r -> {
            JsonObject b = r.json();
            List<String> regions = ids(b.get("SelectedRegionId")), projects = ids(b.get("SelectedProjectId"));
            String type = text(b, "SelectedTrainingType");
            LocalDate from = day(text(b, "StartDate")), to = day(text(b, "EndDate"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : trainings()) {
                JsonObject dto = t.getAsJsonObject("HandSkillTrainingDto");
                LocalDate date = day(text(dto, "TrainingDate"));
                List<String> pr = new ArrayList<>(), types = new ArrayList<>();
                t.getAsJsonArray("Project").forEach(p -> pr.add(text(p.getAsJsonObject(), "Key")));
                JsonParser.parseString(text(dto, "TrainingTopic")).getAsJsonArray().forEach(k -> types.add(text(k.getAsJsonObject(), "Key")));
                if ((!regions.isEmpty() && !regions.contains(text(t, "RegionId"))) || (!projects.isEmpty() && pr.stream().noneMatch(projects::contains))
                        || (!type.isEmpty() && !types.contains(type)) || (from != null && date != null && date.isBefore(from)) || (to != null && date != null && date.isAfter(to))) continue;
                JsonObject o = new JsonObject();
                o.add("HandSkillTrainingId", t.get("HandSkillTrainingId"));
                o.addProperty("RegionName", text(dto, "RegionName"));
                o.addProperty("ProjectName", names(t.getAsJsonArray("Project"), "Projects", "ProjectId", "ProjectName"));
                o.addProperty("TrainingDate", text(dto, "TrainingDate"));
                o.addProperty("TrainingType", names(JsonParser.parseString(text(dto, "TrainingTopic")).getAsJsonArray(), null, null, null));
                o.addProperty("TotalEmployeesAttended", t.getAsJsonArray("HandSkillTrainingAttendees").size());
                rows.add(0, o);
            }
            return page(b, rows);
        });
        on("GET", "/HandSkillTraining/Attendee/(.+)", r -> {
            if (!known(id(r.group(1)))) return error("User not found");
            JsonArray a = new JsonArray();
            for (JsonElement e : STORE.seed("Employees")) {
                JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                o.add("Key", p.get("UserId"));
                for (String k : new String[]{"EmployeeId", "Name", "Designation", "Cadre", "ProjectId", "Department", "Email", "MobileNo"}) o.add(k, p.get(k));
                o.addProperty("ProjectName", text(Store.find(STORE.seed("Projects"), "ProjectId", text(p, "ProjectId")), "ProjectName"));
                a.add(o);
            }
            return ok(a);
        });
        on("GET", "/HandSkillTraining/(.+)", r -> {
            String tid = id(r.group(1));
            JsonObject t = tid == null ? null : trainings().stream().filter(x -> text(x, "HandSkillTrainingId").equals(tid)).findFirst().orElse(null);
            if (t == null) return error("Hand skill training not found");
            JsonObject d = new JsonObject(), dto = t.getAsJsonObject("HandSkillTrainingDto").deepCopy();
            JsonArray projects = new JsonArray(), types = JsonParser.parseString(text(dto, "TrainingTopic")).getAsJsonArray(), details = new JsonArray();
            t.getAsJsonArray("Project").forEach(p -> projects.add(kv(text(p.getAsJsonObject(), "Key"),
                    text(Store.find(STORE.seed("Projects"), "ProjectId", text(p.getAsJsonObject(), "Key")), "ProjectName"))));
            for (String k : new String[]{"HandSkillTrainingDetails", "HandSkillToolsDetails"}) {
                for (JsonElement e : t.getAsJsonArray(k)) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("HandSkillTrainingDetailId", details.size() + 1);
                    details.add(o);
                }
            }
            dto.add("HandSkillTrainingId", t.get("HandSkillTrainingId"));
            dto.addProperty("regionName", text(dto, "RegionName"));
            dto.add("RegionId", t.get("RegionId"));
            dto.addProperty("ProjectId", projects.size() > 0 ? text(projects.get(0).getAsJsonObject(), "Key") : "");
            dto.addProperty("TrainingTypeId", types.size() > 0 ? text(types.get(0).getAsJsonObject(), "Key") : "");
            dto.add("CreatedBy", t.get("CreatedBy"));
            dto.addProperty("NoOfAttendees", t.getAsJsonArray("HandSkillTrainingAttendees").size());
            d.add("HandSkillTrainingDto", dto);
            d.add("Project", projects);
            d.addProperty("Region", text(dto, "RegionName"));
            d.add("TrainingTypes", types);
            d.add("HandSkillTrainingDetails", details);
            d.add("HandSkillTrainingAttendees", t.get("HandSkillTrainingAttendees"));
            d.add("HandSkillTrainingAttachments", attachments(text(t, "HandSkillTrainingId")));
            d.addProperty("IsFeedbackSubmited", false);
            return ok(d);
        });

        // queued attachments and the best-practice / stop-work mail
        on("POST", "/api/Attachment/SaveAttachmentDetails/?", r -> {
            Matcher f = Pattern.compile("name=\"File\"; filename=\"([^\"]*)\"").matcher(r.body);
            if (!f.find() || !known(r.field("UserId"))) return error("Attachment not saved");
            JsonObject a = new JsonObject();
            for (String k : new String[]{"ProjectId", "ProcessId", "ProcessName", "UserId", "AttachmentDescription", "DepartmentName", "Section", "RegionId", "CheckListId"}) {
                a.addProperty(k, r.field(k));
            }
            a.addProperty("FileName", f.group(1));
            a.addProperty("Content", r.field("File"));
            JsonObject o = new JsonObject();
            o.addProperty("ProvisionalAttachmentId", STORE.add("Attachments", "ProvisionalAttachmentId", a));
            return ok(o);
        });
        on("GET", "/api/Attachment/File/(\\d+)", r -> {
            JsonObject a = Store.find(STORE.list("Attachments"), "ProvisionalAttachmentId", r.group(1));
            return a == null ? error("Attachment not found") : text(a, "Content").getBytes(StandardCharsets.UTF_8);
        });
        on("GET", "/Observation/(.+)/SendEmailNotification", r -> {
            String oid = id(r.group(1));
            if (oid == null || (Store.find(STORE.seedObject("Dashboard").getAsJsonArray("Observations"), "ObservationId", oid) == null
                    && Store.find(STORE.list("Observations"), "ObservationId", oid) == null)) return error("Observation not found");
            JsonObject m = new JsonObject();
            m.addProperty("ObservationId", Integer.parseInt(oid));
            m.addProperty("SentOn", LocalDateTime.now().toString());
            STORE.list("SentEmails").add(m);
            return ok(m);
        });
    }

    /** The app's encrypted id (MyCrypter AES of the id, Base64, then Base64 again), or a plain number as it is; null if neither. */
    static String id(String s) {
        if (s == null) return null;
        if (s.matches("\\d+")) return s;
        try {
            Base64.Decoder b64 = Base64.getMimeDecoder();
            byte[] key = Arrays.copyOf("YOUR_SECRET_KEY_".getBytes(StandardCharsets.UTF_8), 16);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return new String(c.doFinal(b64.decode(b64.decode(s.replace(' ', '+')))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String text(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject kv(Object key, Object value) {
        JsonObject o = new JsonObject();
        o.add("Key", BackendStandIn.GSON.toJsonTree(key));
        o.add("Value", BackendStandIn.GSON.toJsonTree(value));
        return o;
    }

    static JsonObject employee(String user) {
        return user == null ? null : Store.find(STORE.seed("Employees"), "UserId", user);
    }

    /** A user the seed knows: one of the staff, or one who signs in. */
    static boolean known(String user) {
        return employee(user) != null || (user != null && Store.find(STORE.seed("Users"), "UserId", user) != null);
    }

    static String name(JsonElement user) {
        return text(employee(user == null ? null : user.getAsString()), "Name");
    }

    static LocalDate day(String s) {
        try {
            return s.isEmpty() ? null : LocalDate.parse(s, DAY);
        } catch (Exception e) {
            return null;
        }
    }

    /** The ids of a request field: a list, one number, or a list's text; 0 and empty mean none. */
    static List<String> ids(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) e = JsonParser.parseString(e.getAsString());
        for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : List.of(e)) {
            String v = x.isJsonPrimitive() ? x.getAsString() : "";
            if (!v.isEmpty() && !v.equals("0")) out.add(v);
        }
        return out;
    }

    /** Lookup items as the services read them: each Key/Value item also carries FilterId, SortSequence and ValueConstant. */
    static <T extends JsonElement> T norm(T e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (!a.get(i).isJsonObject()) continue;
                JsonObject o = a.get(i).getAsJsonObject();
                if (o.has("Key")) {
                    if (!o.has("FilterId")) o.addProperty("FilterId", 0);
                    if (!o.has("SortSequence")) o.addProperty("SortSequence", i + 1);
                    if (!o.has("ValueConstant")) o.add("ValueConstant", o.get("Value"));
                }
            }
        } else if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(x -> norm(x.getValue()));
        }
        return e;
    }

    static JsonObject commonLookups() {
        JsonObject d = norm(STORE.seedObject("CommonLookups").deepCopy());
        d.add("Regions", lookup(STORE.seed("Regions"), "RegionId", "RegionName", o -> o.has("VerticalId") ? o.get("VerticalId").getAsInt() : 1));
        d.add("Projects", lookup(STORE.seed("Projects"), "ProjectId", "ProjectName", o -> o.get("RegionId").getAsInt()));
        d.add("Locations", lookup(STORE.seed("Locations"), "LocationId", "LocationName", o -> o.get("ProjectId").getAsInt()));
        d.add("Departments", lookup(STORE.seed("Departments"), "DepartmentId", "DepartmentName", o -> 0));
        JsonArray actionBy = lookup(STORE.seed("Employees"), "UserId", "Name", o -> o.get("DepartmentId").getAsInt());
        actionBy.forEach(o -> o.getAsJsonObject().addProperty("ModuleName", text(employee(text(o.getAsJsonObject(), "Key")), "Department")));
        d.add("ActionBy", actionBy);
        return d;
    }

    static JsonArray lookup(JsonArray items, String key, String value, Function<JsonObject, Integer> filter) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = kv(e.getAsJsonObject().get(key), e.getAsJsonObject().get(value));
            o.addProperty("FilterId", filter.apply(e.getAsJsonObject()));
            a.add(o);
        }
        return norm(a);
    }

    static JsonObject incidentLookups() {
        JsonObject d = norm(STORE.seedObject("IncidentLookups").deepCopy());
        JsonArray people = new JsonArray();
        for (JsonElement e : STORE.seed("Employees")) {
            JsonObject p = e.getAsJsonObject(), o = new JsonObject();
            o.add("UserId", p.get("UserId"));
            o.add("UserName", p.get("Name"));
            o.add("Cadre", p.get("Cadre"));
            o.add("Age", p.get("Age"));
            o.add("DepartmentId", p.get("DepartmentId"));
            o.add("DepartmentName", p.get("Department"));
            people.add(o);
        }
        d.add("EmployeeListForIncident", people);
        return d;
    }

    /** Rows per lookup table, keyed as the app's table counts are: a section's name (its HSE and Quality parts together). */
    static void count(JsonObject data, String parent, Map<String, Integer> counts) {
        data.entrySet().forEach(e -> {
            String k = parent != null && (e.getKey().equals("HSE") || e.getKey().equals("Quality")) ? parent : e.getKey();
            if (e.getValue().isJsonArray()) counts.merge(k, e.getValue().getAsJsonArray().size(), Integer::sum);
            else if (e.getValue().isJsonObject()) count(e.getValue().getAsJsonObject(), k, counts);
        });
    }

    // ---- notifications

    /** One user's notifications in the shapes the list screens read, newest first, read ones marked from the state. */
    static List<JsonObject> notifications(String user, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray priorities = STORE.seedObject("CommonLookups").getAsJsonArray("NotificationPriority");
        for (JsonElement e : STORE.seed("Notifications")) {
            JsonObject s = e.getAsJsonObject();
            if (!text(s, "UserId").equals(user)) continue;
            boolean read = s.get("IsRead").getAsBoolean();
            for (JsonElement x : STORE.list("NotificationReads")) {
                read |= text(x.getAsJsonObject(), "NotificationId").equals(text(s, "NotificationId")) && text(x.getAsJsonObject(), "UserId").equals(user);
            }
            LocalDateTime created = LocalDateTime.now().minusHours(s.get("HoursAgo").getAsInt()).withNano(0);
            String by = name(s.get("CreatedBy"));
            JsonObject n = new JsonObject();
            for (String k : new String[]{"NotificationId", "DepartmentName", "NotificationText", "NotificationTitle", "PriorityId", "ModuleId", "ParentModuleId",
                    "NotificationType", "IsAllowedRedirect", "UserId", "CreatedBy"}) n.add(k, s.get(k));
            n.addProperty("IsRead", read);
            n.addProperty("PriorityName", text(Store.find(priorities, "Key", text(s, "PriorityId")), "Value"));
            n.addProperty("CreatedUserInitials", by.replaceAll("\\B\\w+|\\s", ""));
            n.addProperty("CreatedOn", created.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
            n.add("NotificationRecipientId", s.get("NotificationId"));
            n.add("notf_id", s.get("NotificationId"));
            n.add("action", s.get("NotificationType"));
            n.add("msg", s.get("NotificationText"));
            n.add("InspectionId", s.get("ModuleId"));
            n.addProperty("IsObservationRedirectionNeeded", false);
            n.addProperty("CreatedUser", by);
            n.addProperty("CreatedOnDate", created.format(DAY));
            n.addProperty("CreatedOnTime", created.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US)));
            if (filter.test(n)) out.add(n);
        }
        out.sort((a, b) -> text(b, "CreatedOn").compareTo(text(a, "CreatedOn")));
        out.forEach(n -> n.addProperty("TotalNotification", out.size()));
        return out;
    }

    static Object notificationList(String user, Predicate<JsonObject> filter) {
        if (!known(user)) return error("User not found");
        JsonObject d = new JsonObject();
        d.addProperty("UnreadNotificationCount", notifications(user, n -> !n.get("IsRead").getAsBoolean()).size());
        d.add("NotificationList", BackendStandIn.GSON.toJsonTree(notifications(user, filter)));
        return ok(d);
    }

    // ---- dashboards

    static Object dashboard(BackendStandIn.Req r) {
        String m = r.group(1);
        JsonObject b = r.json(), dash = STORE.seedObject("Dashboard");
        boolean incident = m.contains("Incident") && !m.contains("Complaint"), details = m.contains("Details");
        boolean observation = m.contains("Observation") || m.contains("Complaint");
        boolean complaint = m.contains("Complaint"), category = m.contains("Category");
        List<String> regions = ids(b.get(b.has("RegionIds") ? "RegionIds" : "RegionId")), projects = ids(b.get(b.has("ProjectIds") ? "ProjectIds" : "ProjectId")), dates = ids(b.get("ArrDate"));
        String typeKey = incident ? (category ? "ReportOfId" : "IncidentTypeId") : observation ? (complaint ? "ComplaintTypeId" : "ObservationTypeId") : "InspectionTypeId";
        List<String> types = ids(b.get(incident ? (category ? "IncidentCategoryId" : "IncidentTypeId") : observation ? (complaint ? "CustomerComplaintId" : "ObservationTypeId") : "InspectionTypeId"));
        LocalDate from = day(text(b, "FromDate")), to = day(text(b, "ToDate"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : dash.getAsJsonArray(incident ? "Incidents" : observation ? "Observations" : "Inspections")) {
            JsonObject o = e.getAsJsonObject();
            LocalDate date = day(text(o, "Date"));
            if ((!text(b, "DepartmentId").isEmpty() && !text(b, "DepartmentId").equals(text(o, "DepartmentId")))
                    || (!regions.isEmpty() && !regions.contains(text(o, "RegionId"))) || (!projects.isEmpty() && !projects.contains(text(o, "ProjectId")))
                    || (!types.isEmpty() && !types.contains(text(o, typeKey))) || (complaint && !text(o, "ObservationTypeId").equals("89"))
                    || (observation && !complaint && !text(o, "Status").equals("Open"))
                    || (!ids(b.get("LevelId")).isEmpty() && !ids(b.get("LevelId")).contains(text(o, "LevelId")))
                    || (!ids(b.get("VerticalId")).isEmpty() && !ids(b.get("VerticalId")).contains(text(o, "VerticalId")))
                    || (from != null && date.isBefore(from)) || (to != null && date.isAfter(to)) || (!dates.isEmpty() && !dates.contains(text(o, "Date")))) continue;
            rows.add(o);
        }
        JsonArray types2 = incident ? STORE.seedObject("IncidentLookups").getAsJsonArray(category ? "ReportOf" : "IncidentType")
                : observation ? (complaint ? STORE.seedObject("ObservationLookups").getAsJsonArray("ComplaintType") : observationTypes())
                : STORE.seedObject("CommonLookups").getAsJsonArray("InspectionTypes");
        if (details) {
            JsonObject d = new JsonObject();
            d.addProperty("RegionName", regions.isEmpty() ? "" : text(Store.find(STORE.seed("Regions"), "RegionId", regions.get(0)), "RegionName"));
            d.addProperty("ProjectName", projects.isEmpty() ? "" : text(Store.find(STORE.seed("Projects"), "ProjectId", projects.get(0)), "ProjectName"));
            String typeName = types.isEmpty() ? "All" : text(Store.find(types2, "Key", types.get(0)), "Value");
            for (String k : new String[]{"inspectionType", "ObservationType", "IncidentType", "incidentCategory"}) d.addProperty(k, typeName);
            JsonArray walks = new JsonArray(), pending = new JsonArray(), incidents = new JsonArray();
            for (JsonObject o : rows) {
                JsonObject x = new JsonObject();
                if (incident) {
                    x.add("IncidentId", o.get("IncidentId"));
                    x.add("IncidentNumber", o.get("IncidentNumber"));
                    x.add("IncidentDate", o.get("Date"));
                    x.add("IncidentDescription", o.get("Description"));
                    x.add("ManDaysLost", o.get("ManDaysLost"));
                    incidents.add(x);
                } else if (observation) {
                    for (String k : new String[]{"ObservationId", "ObservationNumber", "Description"}) x.add(k, o.get(k));
                    x.add("ObservationDate", o.get("Date"));
                    pending.add(x);
                } else {
                    String iid = text(o, "InspectionId");
                    Function<Predicate<JsonObject>, Integer> obs = p -> (int) java.util.stream.StreamSupport.stream(dash.getAsJsonArray("Observations").spliterator(), false)
                            .map(JsonElement::getAsJsonObject).filter(ob -> text(ob, "InspectionId").equals(iid)).filter(p).count();
                    x.add("InspectionId", o.get("InspectionId"));
                    x.add("InspectionNumber", o.get("InspectionNumber"));
                    x.add("inspectionDate", o.get("Date"));
                    x.addProperty("OpenObservations", obs.apply(ob -> text(ob, "Status").equals("Open")));
                    x.addProperty("ClosedObservations", obs.apply(ob -> text(ob, "Status").equals("Closed")));
                    x.addProperty("BestPracticesCount", obs.apply(ob -> text(ob, "ObservationTypeId").matches("103|92")));
                    x.addProperty("ElevatedToNCR", obs.apply(ob -> text(ob, "ObservationTypeId").matches("101|90")));
                    x.addProperty("ElevatedToSWN", obs.apply(ob -> text(ob, "ObservationTypeId").matches("102|91")));
                    walks.add(x);
                }
            }
            d.add("WalkCountResult", walks);
            d.add("pendingObservationResults", pending);
            d.add("IncidentDetails", incidents);
            return ok(d);
        }
        // counts: by region, by project once a region is chosen, by type once a project is chosen
        String by = !projects.isEmpty() ? typeKey : !regions.isEmpty() ? "ProjectId" : "RegionId";
        Map<String, int[]> groups = new LinkedHashMap<>();
        for (JsonObject o : rows) {
            int[] g = groups.computeIfAbsent(text(o, by), k -> new int[2]);
            g[0]++;
            g[1] += o.has("ManDaysLost") ? o.get("ManDaysLost").getAsInt() : 0;
        }
        JsonArray a = new JsonArray();
        groups.forEach((k, g) -> {
            JsonObject o = new JsonObject();
            o.addProperty("ObjectId", k);
            o.addProperty("ObjectName", by.equals("RegionId") ? text(Store.find(STORE.seed("Regions"), "RegionId", k), "RegionName")
                    : by.equals("ProjectId") ? text(Store.find(STORE.seed("Projects"), "ProjectId", k), "ProjectName") : text(Store.find(types2, "Key", k), "Value"));
            o.addProperty("ObjectCount", g[0]);
            o.addProperty("IncidentCount", g[0]);
            o.addProperty("ManDaysLostCount", g[1]);
            a.add(o);
        });
        return ok(a);
    }

    static JsonArray observationTypes() {
        JsonArray a = new JsonArray();
        JsonObject t = STORE.seedObject("ObservationLookups").getAsJsonObject("ObservationTypes");
        a.addAll(t.getAsJsonArray("HSE"));
        a.addAll(t.getAsJsonArray("Quality"));
        return a;
    }

    // ---- to-dos

    static JsonObject toDo(JsonObject t) {
        JsonObject o = t.deepCopy();
        JsonObject project = Store.find(STORE.seed("Projects"), "ProjectId", text(t, "ProjectId"));
        o.addProperty("ProjectName", text(project, "ProjectName"));
        o.addProperty("RegionName", text(Store.find(STORE.seed("Regions"), "RegionId", text(project, "RegionId")), "RegionName"));
        o.addProperty("DepartmentName", text(t, "Department"));
        o.addProperty("ActionByName", name(t.get("ActionById")));
        o.addProperty("Username", name(t.get("ActionById")));
        o.addProperty("RaisedByName", name(t.get("RaisedById")));
        o.add("IssueId", t.get("Id"));
        o.add("IssueNumber", t.get("SequenceNumber"));
        o.add("Number", t.get("SequenceNumber"));
        o.add("Issue", t.get("Description"));
        o.add("CompleteByDate", t.get("TargetDate"));
        o.add("CompleteByDateString", t.get("TargetDate"));
        o.add("TargetDateString", t.get("TargetDate"));
        o.add("ReportedDateString", t.get("ReportedDate"));
        o.addProperty("IsEditable", false);
        return o;
    }

    /** One page (PageSize rows, SelectedPageNumber from 1) of the rows, each with the TotalRecordCount. */
    static Object page(JsonObject b, List<JsonObject> rows) {
        int size = b.has("PageSize") ? b.get("PageSize").getAsInt() : 10, number = Math.max(1, b.has("SelectedPageNumber") ? b.get("SelectedPageNumber").getAsInt() : 1);
        JsonArray a = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(rows.size(), number * size); i++) {
            rows.get(i).addProperty("TotalRecordCount", rows.size());
            a.add(rows.get(i));
        }
        JsonObject o = ok(a);
        o.addProperty("TotalRecordCount", rows.size());
        if (rows.isEmpty()) o.addProperty("Message", "No Records Found");
        return o;
    }

    // ---- hand-skill training

    /** The seeded trainings with those the app saved (a saved one replaces the seeded one of its id). */
    static List<JsonObject> trainings() {
        Map<String, JsonObject> all = new LinkedHashMap<>();
        for (JsonElement e : STORE.seed("HandSkillTrainings")) all.put(text(e.getAsJsonObject(), "HandSkillTrainingId"), e.getAsJsonObject());
        for (JsonElement e : STORE.list("HandSkillTrainings")) all.put(text(e.getAsJsonObject(), "HandSkillTrainingId"), e.getAsJsonObject());
        return new ArrayList<>(all.values());
    }

    static Object saveTraining(BackendStandIn.Req r) {
        JsonObject b = r.json(), dto = b.getAsJsonObject("HandSkillTrainingDto");
        String user = text(b.getAsJsonObject("SessionData"), "UserId");
        if (dto == null || !known(user)) return error("Invalid session");
        JsonArray projects = b.getAsJsonArray("Project");
        if (projects == null || projects.isEmpty()) return error("Please select project.");
        JsonObject first = null;
        for (JsonElement p : projects) {
            JsonObject project = Store.find(STORE.seed("Projects"), "ProjectId", text(p.getAsJsonObject(), "Key"));
            if (project == null) return error("Project not found");
            if (first == null) first = project;
        }
        String tid = text(dto, "HandSkillTrainingId");
        List<JsonObject> all = trainings();
        int id;
        if (!tid.isEmpty() && !tid.equals("0")) {
            JsonObject old = all.stream().filter(t -> text(t, "HandSkillTrainingId").equals(tid)).findFirst().orElse(null);
            if (old == null) return error("Hand skill training not found");
            id = old.get("HandSkillTrainingId").getAsInt();
            user = text(old, "CreatedBy");
        } else {
            id = all.stream().mapToInt(t -> t.get("HandSkillTrainingId").getAsInt()).max().orElse(6000) + 1;
        }
        JsonObject t = new JsonObject();
        t.addProperty("HandSkillTrainingId", id);
        t.addProperty("CreatedBy", Integer.parseInt(user));
        t.add("RegionId", first.get("RegionId"));
        t.add("Project", projects);
        JsonObject stored = dto.deepCopy();
        stored.remove("HandSkillTrainingId");
        t.add("HandSkillTrainingDto", stored);
        for (String k : new String[]{"HandSkillTrainingDetails", "HandSkillToolsDetails", "HandSkillTrainingAttendees"}) {
            t.add(k, b.has(k) ? b.get(k) : new JsonArray());
        }
        JsonArray list = STORE.list("HandSkillTrainings");
        for (int i = list.size() - 1; i >= 0; i--) {
            if (text(list.get(i).getAsJsonObject(), "HandSkillTrainingId").equals(String.valueOf(id))) list.remove(i);
        }
        list.add(t);
        JsonObject data = new JsonObject();
        data.addProperty("HandSkillTrainingId", id);
        JsonObject o = ok(data);
        o.addProperty("Message", "Hand skill training saved successfully.");
        return o;
    }

    /** The names of a list of Key items: projects looked up in the seed, or the items' own Values. */
    static String names(JsonArray items, String seed, String key, String value) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            out.add(seed == null ? text(o, "Value") : text(Store.find(STORE.seed(seed), key, text(o, "Key")), value));
        }
        return String.join(", ", out);
    }

    static JsonArray attachments(String processId) {
        JsonArray a = new JsonArray();
        for (JsonElement e : STORE.list("Attachments")) {
            JsonObject x = e.getAsJsonObject();
            if (!text(x, "ProcessId").equals(processId)) continue;
            JsonObject o = new JsonObject();
            String file = text(x, "FileName");
            o.addProperty("AttchmentName", file);
            o.addProperty("AttchmentDescription", text(x, "AttachmentDescription"));
            o.addProperty("FileExtension", file.contains(".") ? file.substring(file.lastIndexOf('.')) : "");
            o.addProperty("MobilAttachmentString", "");
            a.add(o);
        }
        return a;
    }
}
