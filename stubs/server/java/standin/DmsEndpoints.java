package standin;

import static standin.BackendStandIn.GSON;
import static standin.BackendStandIn.STORE;
import static standin.BackendStandIn.on;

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
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The stand-in's endpoints for the DMS (documents, files and versions, sharing, access requests,
 * references, upload status), the common search across modules and the home drill-down by status.
 * Documents, shares, requests, downloads, references and provisional uploads start from
 * seed-dms.json and are kept in the state under the same names as the app changes them. Replies
 * carry the flag the app reads: DMS replies "WasSuccessful", level, keyword and search replies
 * "IsSuccessful".
 */
class DmsEndpoints {

    private static final Object LOCK = new Object();
    private static final Set<String> COPIED = new HashSet<>();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", Locale.ENGLISH);
    private static final String[] RESULT_LISTS = {"CommonSearchInspectionResultList", "CommonSearchObservationResultList",
            "CommonSearchWorkPermitResultList", "CommonSearchIncidentResultList", "CommonSearchCheckListResultList", "CommonSearchManpowerResultList",
            "CommonSearchFireDrillResultList", "CommonSearchEnvironmentalReviewResultList", "CommonSearchOccupationalReviewResultList",
            "CommonSearchDMSResultList", "CommonSearchActionMeetingResultList", "CommonSearchPointObservationResultList"};

    static void register() {
        // ---- document creation: levels, cascading lists, keywords, create, properties, files
        route("GET", "/GetLevelDetailsForDMS/(.+)", req -> {
            JsonObject u = user(idsIn(req, 1, 1)[0]);
            if (u == null) return error("Invalid user.");
            JsonObject data = new JsonObject();
            data.add("Level", STORE.seed("DmsLevels").deepCopy());
            return BackendStandIn.ok(data);
        });
        route("GET", "/DMS/GetCascadingData/(.+?)/?", req -> {
            String[] ids = idsIn(req, 1, 2);
            JsonObject u = ids == null ? null : user(ids[0]);
            JsonObject level = ids == null ? null : find(STORE.seed("DmsLevels"), "Key", ids[1]);
            if (u == null || level == null) return error("Invalid user or level.");
            return cascading(u, level.get("Value").getAsString());
        });
        route("GET", "/GetAllKeywords/?", req -> BackendStandIn.ok(STORE.seedObject("DmsKeywords").deepCopy()));
        route("POST", "/DMS/CreateDocument", req -> {
            JsonObject b = req.json(), d = b.getAsJsonObject("DocumentDetails");
            int uid = num(b, "LoggedInUserId");
            if (user(String.valueOf(uid)) == null || d == null) return was(false, "Invalid user.", null);
            String problem = checkProperties(d);
            if (problem != null) return was(false, problem, null);
            JsonObject doc = new JsonObject();
            doc.addProperty("LevelId", num(d, "levelId"));
            for (String k : new String[]{"VerticalIds", "RegionIds", "ProjectIds", "FunctionIds", "PositionIds"}) {
                doc.add(k, ints(d.get(k.equals("VerticalIds") ? "verticalIds" : k)));
            }
            properties(doc, d);
            doc.addProperty("CreatedBy", uid);
            doc.addProperty("CreatedOn", STAMP.format(LocalDateTime.now()));
            doc.addProperty("UpdatedBy", uid);
            doc.addProperty("UpdatedOn", STAMP.format(LocalDateTime.now()));
            doc.addProperty("Uploaded", false);
            doc.add("Files", new JsonArray());
            int id = add("DmsDocuments", "DocumentId", doc);
            doc.addProperty("DocumentMasterId", 5000 + id);
            doc.addProperty("DocumentNumber", String.format("DOC-%04d", id));
            JsonObject data = new JsonObject();
            data.addProperty("DocumentId", id);
            data.addProperty("DocumentMasterId", 5000 + id);
            return was(true, "Document created successfully.", data);
        });
        route("POST", "/DMS/UpdateDocumentProperties", req -> {
            JsonObject b = req.json(), d = b.getAsJsonObject("DocumentDetails");
            int uid = num(b, "LoggedInUserId");
            JsonObject doc = d == null ? null : doc(str(d, "DocumentId"));
            if (doc == null || num(doc, "DocumentMasterId") != num(b, "DocumentMasterId")) return was(false, "Document not found.", null);
            if (!flags(doc, uid).get("Edit").getAsBoolean()) return was(false, "You don't have access to edit this document.", null);
            String problem = checkProperties(d);
            if (problem != null) return was(false, problem, null);
            properties(doc, d);
            touch(doc, uid);
            return was(true, "Document properties updated successfully.", null);
        });
        route("POST", "/api/Attachment/UploadDocument", req -> {
            JsonObject doc = docByMaster(req.field("MasterDocumentId"));
            int uid = toInt(req.field("userId"));
            if (doc == null || num(doc, "CreatedBy") != uid) return was(false, "Document not found.", null);
            if (req.field("FileName") == null || req.field("File") == null) return was(false, "Please select a file.", null);
            JsonObject up = upload(doc, uid, req, "Uploaded");
            JsonObject row = new JsonObject();
            row.addProperty("FileName", str(up, "AttachmentFileName"));
            row.addProperty("FileSize", size(num(up, "FileSize")));
            row.addProperty("DocumentId", num(doc, "DocumentId"));
            row.addProperty("UploadedBy", uid);
            row.addProperty("UploadedOnDateString", str(up, "CreatedDate").substring(0, 10));
            row.addProperty("FileVersion", 1);
            row.addProperty("ProvisionalDocumentId", num(up, "ProvisionalDocumentId"));
            row.addProperty("UploadedByName", name(uid));
            JsonArray data = new JsonArray();
            data.add(row);
            return was(true, "File uploaded successfully.", data);
        });
        route("POST", "/DMS/CancelUploadDocument", req -> {
            JsonObject b = req.json();
            JsonObject up = find(seeded("DmsUploads"), "ProvisionalDocumentId", str(b, "ProvisionalDocumentId"));
            JsonObject s = b.getAsJsonObject("sessionDto");
            if (up == null || s == null || num(up, "UserId") != num(s, "UserId") || !"Uploaded".equals(str(up, "UploadStatus"))) {
                return was(false, "File not found.", null);
            }
            up.addProperty("UploadStatus", "Upload Cancelled");
            return was(true, "File removed successfully.", null);
        });
        route("POST", "/DMS/UploadAllDocuments", req -> {
            JsonObject b = req.json();
            JsonObject doc = docByMaster(str(b, "DocumentMasterId"));
            if (doc == null || num(doc, "CreatedBy") != num(b, "LoggedInUserId")) return was(false, "Document not found.", null);
            int n = 0;
            for (JsonElement e : seeded("DmsUploads")) {
                JsonObject up = e.getAsJsonObject();
                if (num(up, "DocumentId") == num(doc, "DocumentId") && "Uploaded".equals(str(up, "UploadStatus"))) {
                    complete(doc, up, 1, "");
                    n++;
                }
            }
            if (n == 0) return was(false, "Please select at least one file to upload a document.", null);
            doc.addProperty("Uploaded", true);
            return was(true, "Document " + str(doc, "DocumentNumber") + " uploaded successfully.", null);
        });

        // ---- sharing
        route("GET", "/DMS/PrepareShareWithType/(.+)", req -> {
            String type = req.group(1);
            JsonElement typeId = STORE.seedObject("DmsShareTypes").get(type);
            if (typeId == null) return was(false, "Unknown share type.", null);
            JsonObject data = new JsonObject(), share = new JsonObject();
            share.addProperty("ShareToId", typeId.getAsInt());
            data.add("DMSDocumentShare", share);
            if (type.equals("Users")) {
                JsonArray users = new JsonArray();
                for (JsonObject u : people()) users.add(kv(num(u, "UserId"), name(num(u, "UserId"))));
                data.add("Users", users);
            } else if (type.equals("UserGroup")) {
                JsonArray groups = new JsonArray();
                for (JsonElement e : STORE.seed("DmsUserGroups")) {
                    JsonObject g = e.getAsJsonObject().deepCopy();
                    g.remove("Members");
                    groups.add(g);
                }
                data.add("UserGroups", groups);
            } else if (type.equals("Mass")) {
                data.add("Verticals", STORE.seed("DmsVerticals").deepCopy());
                data.add("Regions", STORE.seed("DmsRegions").deepCopy());
                data.add("Projects", STORE.seed("DmsProjects").deepCopy());
                data.add("Functions", STORE.seed("DmsFunctions").deepCopy());
                data.add("Positions", STORE.seed("DmsPositions").deepCopy());
                data.add("LevelValueList", STORE.seed("DmsLevels").deepCopy());
            }
            return was(true, "Success", data);
        });
        route("POST", "/DMS/ShareWithDocument/?", req -> {
            JsonObject b = req.json(), s = b.getAsJsonObject("DMSDocumentShare");
            int uid = num(b.getAsJsonObject("sessionDto"), "UserId");
            if (s == null) return was(false, "Nothing to share.", null);
            String type = null;
            for (var e : STORE.seedObject("DmsShareTypes").entrySet()) {
                if (e.getValue().getAsString().equals(str(s, "ShareToId"))) type = e.getKey();
            }
            JsonArray docIds = ints(s.get("DocumentIds"));
            if (type == null || docIds.size() == 0) return was(false, "Please select a document and whom to share with.", null);
            List<JsonObject> targets = new ArrayList<>();
            if (type.equals("Users") || type.equals("UserGroup")) {
                for (JsonElement t : ints(s.get(type.equals("Users") ? "UserId" : "UserGroupId"))) {
                    boolean known = type.equals("Users") ? user(t.getAsString()) != null : find(STORE.seed("DmsUserGroups"), "Key", t.getAsString()) != null;
                    if (!known) return was(false, "Unknown user or group " + t.getAsString() + ".", null);
                    JsonObject o = new JsonObject();
                    o.addProperty("TargetId", t.getAsInt());
                    targets.add(o);
                }
            } else if (type.equals("Mass")) {
                JsonObject o = new JsonObject();
                o.addProperty("LevelId", num(s, "levelId"));
                o.add("VerticalIds", ints(s.get("verticalIds")));
                for (String k : new String[]{"RegionIds", "ProjectIds", "FunctionIds", "PositionIds"}) o.add(k, ints(s.get(k)));
                if (o.getAsJsonArray("VerticalIds").size() == 0) return was(false, "Please Select Vertical", null);
                targets.add(o);
            } else {
                if (str(s, "LinkExpiryPeriod").isEmpty()) return was(false, "File Sharing Allowed is mandatory field", null);
                for (String mail : str(s, "ExternalPartyEmailId").split("[,;]")) {
                    if (!mail.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return was(false, "Please enter Valid Email Id", null);
                    JsonObject o = new JsonObject();
                    o.addProperty("Email", mail.trim());
                    o.addProperty("LinkExpiryPeriod", str(s, "LinkExpiryPeriod"));
                    targets.add(o);
                }
            }
            if (targets.isEmpty()) return was(false, "Please select whom to share with.", null);
            for (JsonElement d : docIds) {
                JsonObject doc = doc(d.getAsString());
                if (doc == null) return was(false, "Document not found.", null);
                if (!flags(doc, uid).get("Share").getAsBoolean()) return was(false, "You don't have access to share file.", null);
            }
            for (JsonElement d : docIds) {
                for (JsonObject t : targets) {
                    JsonObject share = t.deepCopy();
                    share.addProperty("DocumentId", d.getAsInt());
                    share.addProperty("SharedType", type);
                    share.addProperty("AccessType", "true".equalsIgnoreCase(str(s, "AccessType")) ? "Upload" : "View");
                    share.addProperty("SharedBy", uid);
                    share.addProperty("SharedOn", DAY.format(LocalDate.now()));
                    add("DmsShares", "DocumentAccessId", share);
                }
            }
            return was(true, "Document shared successfully.", null);
        });
        route("POST", "/DMS/SharedWithDocumentList/(.+)", req -> {
            JsonObject u = user(idsIn(req, 1, 1)[0]);
            JsonObject b = req.json(), doc = doc(str(b, "DocumentId"));
            if (u == null || doc == null) return was(false, "Document not found.", null);
            boolean owner = flags(doc, num(u, "UserId")).get("RevokeShare").getAsBoolean();
            JsonArray rows = new JsonArray();
            for (JsonObject sh : shares(doc)) {
                JsonObject r = new JsonObject();
                r.addProperty("DocumentAccessId", num(sh, "DocumentAccessId"));
                r.addProperty("SharedType", str(sh, "SharedType"));
                r.addProperty("SharedByName", name(num(sh, "SharedBy")));
                r.addProperty("SharedOnString", str(sh, "SharedOn"));
                r.addProperty("EmployeeName", shareName(sh));
                r.addProperty("AccessType", str(sh, "AccessType"));
                r.addProperty("RevokeShare", owner);
                rows.add(r);
            }
            JsonObject list = new JsonObject(), data = counts(doc);
            list.addProperty("TotalDataCount", rows.size());
            list.add("SearchData", page(rows, num(b, "SelectedPageNumber"), num(b, "PageSize")));
            data.add("DMSSharedWithList", list);
            return was(true, "Success", data);
        });
        route("POST", "/DMS/RemoveSharedAccess", req -> {
            JsonObject b = req.json(), doc = doc(str(b, "DocumentId"));
            JsonObject sh = find(seeded("DmsShares"), "DocumentAccessId", str(b, "DocumentAccessId"));
            if (doc == null || sh == null || num(sh, "DocumentId") != num(doc, "DocumentId") || sh.has("RevokedBy")) {
                return was(false, "Shared access not found.", null);
            }
            if (!flags(doc, num(b, "UserId")).get("RevokeShare").getAsBoolean()) return was(false, "You don't have access to revoke share.", null);
            sh.addProperty("RevokedBy", num(b, "UserId"));
            sh.addProperty("RevokedOn", DAY.format(LocalDate.now()));
            return was(true, "Shared access revoked successfully.", counts(doc));
        });

        // ---- search, details, properties, download, access requests
        route("GET", "/DMS/GetDMSSearchUserList", req -> {
            JsonArray rows = new JsonArray();
            int i = 0;
            for (JsonObject p : people()) {
                JsonObject r = kv(num(p, "UserId"), name(num(p, "UserId")));
                r.addProperty("Category", "Employee");
                r.addProperty("SortSequence", ++i);
                r.addProperty("SortOrderByFirstName", name(num(p, "UserId")));
                r.addProperty("Status", "Active");
                rows.add(r);
            }
            return was(true, "Success", rows);
        });
        route("POST", "/DMS/Search", req -> search(req.json()));
        route("GET", "/DMS/GetDocumentDetails/(.+)", req -> {
            String[] ids = idsIn(req, 1, 2);
            JsonObject u = ids == null ? null : user(ids[0]);
            JsonObject doc = ids == null ? null : doc(ids[1]);
            if (u == null || doc == null || !doc.get("Uploaded").getAsBoolean()) return was(false, "Document not found.", null);
            if (access(doc, num(u, "UserId")) == null) return was(false, "You don't have access to this document.", null);
            return was(true, "Success", details(doc, num(u, "UserId")));
        });
        route("GET", "/DMS/GetDocumentProperties/(.+)", req -> {
            String[] ids = idsIn(req, 1, 2);
            JsonObject u = ids == null ? null : user(ids[0]);
            JsonObject doc = ids == null ? null : doc(ids[1]);
            if (u == null || doc == null || !doc.get("Uploaded").getAsBoolean()) return was(false, "Document not found.", null);
            return was(true, "Success", properties(doc, num(u, "UserId")));
        });
        route("POST", "/DMS/DownloadAttachment", req -> {
            JsonObject b = req.json(), doc = doc(str(b, "DocumentId"));
            JsonObject file = doc == null ? null : find(doc.getAsJsonArray("Files"), "FileId", str(b, "AttachmentId"));
            if (file == null) return was(false, "File not found.", null);
            if (!flags(doc, num(b, "UserId")).get("Download").getAsBoolean()) return was(false, "You don't have access to download this file.", null);
            JsonObject dl = new JsonObject();
            dl.addProperty("DocumentId", num(doc, "DocumentId"));
            dl.addProperty("FileId", num(file, "FileId"));
            dl.addProperty("UserId", num(b, "UserId"));
            dl.addProperty("DownloadedOn", STAMP.format(LocalDateTime.now()));
            dl.addProperty("Device", str(b, "MobileName"));
            add("DmsDownloads", "DownloadId", dl);
            JsonObject data = new JsonObject();
            data.addProperty("FileName", str(file, "FileName"));
            data.addProperty("FileSize", str(file, "FileSize"));
            data.addProperty("FilePath", "https://portal.example/DMS/Files/" + num(file, "FileId") + "/" + str(file, "FileName"));
            return was(true, "Download started.", data);
        });
        route("GET", "/DMS/Files/(\\d+)/.*", req -> {
            for (JsonElement d : seeded("DmsDocuments")) {
                JsonObject f = find(d.getAsJsonObject().getAsJsonArray("Files"), "FileId", req.group(1));
                if (f != null) return str(f, "Content").getBytes(StandardCharsets.UTF_8);
            }
            return null;
        });
        route("POST", "/DMS/DownloadHistory/?", req -> {
            JsonObject b = req.json(), doc = doc(str(b, "DocumentId"));
            if (doc == null) return was(false, "Document not found.", null);
            JsonArray rows = new JsonArray();
            for (JsonElement e : seeded("DmsDownloads")) {
                JsonObject dl = e.getAsJsonObject();
                if (num(dl, "DocumentId") != num(doc, "DocumentId")) continue;
                JsonObject r = new JsonObject();
                r.addProperty("UserId", num(dl, "UserId"));
                r.addProperty("DownloadedBy", name(num(dl, "UserId")));
                r.addProperty("DownloadedOn", str(dl, "DownloadedOn"));
                r.addProperty("IPAddressComputerName", str(dl, "Device"));
                JsonObject p = person(num(dl, "UserId"));
                r.addProperty("Email", p == null ? "" : p.has("Email") ? str(p, "Email") : str(p, "UserName"));
                rows.add(r);
            }
            JsonObject data = new JsonObject();
            data.addProperty("TotalDataCount", rows.size());
            data.add("SearchData", page(rows, num(b, "SelectedPageNumber"), num(b, "PageSize")));
            return was(true, "Success", data);
        });
        route("POST", "/DMS/SendAccessRequest", req -> {
            JsonObject b = req.json(), doc = doc(str(b, "DocumentId"));
            int uid = num(b, "UserId");
            if (doc == null || user(String.valueOf(uid)) == null) return was(false, "Document not found.", null);
            if (access(doc, uid) != null) return was(false, "You already have access to this document.", null);
            for (JsonElement e : seeded("DmsAccessRequests")) {
                JsonObject r = e.getAsJsonObject();
                if (num(r, "DocumentId") == num(doc, "DocumentId") && num(r, "RequestBy") == uid && "Pending".equals(str(r, "Status"))) {
                    return was(false, "Your request for this document is already pending.", null);
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("DocumentId", num(doc, "DocumentId"));
            r.addProperty("RequestBy", uid);
            r.addProperty("RequestedOn", STAMP.format(LocalDateTime.now()));
            r.addProperty("Status", "Pending");
            add("DmsAccessRequests", "AccessRequestId", r);
            return was(true, "Request for access sent successfully.", null);
        });
        route("POST", "/DMS/GetPendingUserRequests/(.+)", req -> {
            String[] ids = idsIn(req, 1, 2);
            JsonObject u = ids == null ? null : user(ids[0]);
            if (u == null) return was(false, "Invalid user.", null);
            int uid = num(u, "UserId"), docId = toInt(ids[1]);
            if (docId != 0 && doc(ids[1]) == null) return was(false, "Document not found.", null);
            JsonArray rows = new JsonArray();
            for (JsonElement e : seeded("DmsAccessRequests")) {
                JsonObject r = e.getAsJsonObject(), doc = doc(str(r, "DocumentId"));
                if (!"Pending".equals(str(r, "Status")) || (docId != 0 && num(r, "DocumentId") != docId)) continue;
                if (!flags(doc, uid).get("ProcessRequest").getAsBoolean()) continue;
                JsonObject row = new JsonObject();
                row.addProperty("AccessRequestId", num(r, "AccessRequestId"));
                row.addProperty("RequestBy", num(r, "RequestBy"));
                row.addProperty("RequestedByName", name(num(r, "RequestBy")));
                row.addProperty("RequestedOn", str(r, "RequestedOn"));
                row.addProperty("RequestedOnString", str(r, "RequestedOn"));
                row.addProperty("DocumentName", str(doc, "Title"));
                row.addProperty("ShareType", "Users");
                row.addProperty("documentId", num(doc, "DocumentId"));
                row.addProperty("DocumentNumber", str(doc, "DocumentNumber"));
                rows.add(row);
            }
            JsonObject b = req.json();
            JsonArray out = page(rows, num(b, "SelectedPageNumber"), num(b, "PageSize"));
            for (JsonElement e : out) e.getAsJsonObject().addProperty("TotalRecordCount", rows.size());
            return was(true, rows.size() == 0 ? "No pending requests." : "Success", out);
        });
        route("POST", "/DMS/SaveProcessRequests/(.+)", req -> {
            JsonObject u = user(idsIn(req, 1, 1)[0]);
            JsonElement body = req.jsonElement();
            if (u == null || !body.isJsonArray() || body.getAsJsonArray().size() == 0) return was(false, "Nothing to process.", null);
            int uid = num(u, "UserId");
            String message = null;
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                JsonObject r = find(seeded("DmsAccessRequests"), "AccessRequestId", str(a, "AccessRequestId"));
                JsonObject doc = r == null ? null : doc(str(r, "DocumentId"));
                if (doc == null || !"Pending".equals(str(r, "Status"))) return was(false, "Request not found.", null);
                if (!flags(doc, uid).get("ProcessRequest").getAsBoolean()) return was(false, "You don't have access to process request.", null);
                boolean accept = num(a, "ShareType") == 1;
                if (accept && !str(a, "AccessType").matches("View|Upload")) return was(false, "Please select the access to give.", null);
                r.addProperty("Status", accept ? "Accepted" : "Rejected");
                r.addProperty("ProcessedBy", uid);
                if (accept) {
                    JsonObject share = new JsonObject();
                    share.addProperty("DocumentId", num(doc, "DocumentId"));
                    share.addProperty("SharedType", "Users");
                    share.addProperty("TargetId", num(r, "RequestBy"));
                    share.addProperty("AccessType", str(a, "AccessType"));
                    share.addProperty("SharedBy", uid);
                    share.addProperty("SharedOn", DAY.format(LocalDate.now()));
                    add("DmsShares", "DocumentAccessId", share);
                }
                message = accept ? "Request accepted successfully." : "Request rejected successfully.";
            }
            return was(true, message, null);
        });

        // ---- versions, upload status
        route("POST", "/DMS/EditCurrentVersion/?", req -> {
            JsonObject b = req.json();
            int uid = num(b.getAsJsonObject("sessionDto"), "UserId");
            for (JsonElement d : seeded("DmsDocuments")) {
                JsonObject f = find(d.getAsJsonObject().getAsJsonArray("Files"), "FileId", str(b, "DocumentFileId"));
                if (f == null) continue;
                if (!flags(d.getAsJsonObject(), uid).get("Upload").getAsBoolean()) return was(false, "You don't have access to upload file.", null);
                f.addProperty("Remarks", str(b, "Notes"));
                f.addProperty("ErrorNotes", str(b, "ErrorNote"));
                touch(d.getAsJsonObject(), uid);
                return was(true, "Version details updated successfully.", null);
            }
            return was(false, "File not found.", null);
        });
        route("POST", "/api/Attachment/UploadNewVersion", req -> {
            JsonObject doc = doc(req.field("DocumentId"));
            int uid = toInt(req.field("userId"));
            if (doc == null || !String.valueOf(num(doc, "DocumentMasterId")).equals(req.field("MasterDocumentId"))) return was(false, "Document not found.", null);
            if (!flags(doc, uid).get("Upload").getAsBoolean()) return was(false, "You don't have access to upload file.", null);
            if (req.field("File") == null || str(req.field("Remark")).trim().isEmpty()) return was(false, "Please select a file and enter a remark.", null);
            JsonObject up = upload(doc, uid, req, "Uploaded");
            JsonObject f = complete(doc, up, current(doc) + 1, req.field("Remark"));
            JsonArray data = new JsonArray();
            data.add(fileRow(doc, f));
            return was(true, "Document Uploaded Successfully", data);
        });
        route("GET", "/DMS/UploadStatus/(.+)", req -> {
            String tail = req.match.group(1);
            int cut = tail.lastIndexOf('/');
            JsonObject u = cut < 0 ? null : user(decodeId(tail.substring(0, cut)));
            if (u == null) return was(false, "Invalid user.", null);
            boolean latest = Boolean.parseBoolean(tail.substring(cut + 1));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : seeded("DmsUploads")) {
                if (num(e.getAsJsonObject(), "UserId") == num(u, "UserId")) mine.add(e.getAsJsonObject());
            }
            int lastDoc = mine.isEmpty() ? 0 : num(mine.get(mine.size() - 1), "DocumentId");
            JsonArray rows = new JsonArray();
            for (JsonObject up : mine) {
                if (latest && num(up, "DocumentId") != lastDoc) continue;
                JsonObject doc = doc(str(up, "DocumentId")), r = up.deepCopy();
                r.remove("Content");
                r.addProperty("DocumentMasterId", String.valueOf(num(doc, "DocumentMasterId")));
                r.addProperty("DocumentNumber", str(doc, "DocumentNumber"));
                r.addProperty("Title", str(doc, "Title"));
                r.addProperty("FileSizeInString", size(num(up, "FileSize")));
                r.addProperty("UploadPercentage", str(up, "UploadStatus").equals("Upload Completed") ? 100 : 0);
                r.addProperty("UploadedBy", name(num(up, "UserId")));
                r.addProperty("CreatedBy", num(up, "UserId"));
                r.addProperty("IsActive", true);
                rows.add(r);
            }
            return was(true, rows.size() == 0 ? "No uploads found." : "Success", rows);
        });
        route("POST", "/api/Attachment/UploadFailedDocument", req -> {
            JsonObject up = find(seeded("DmsUploads"), "ProvisionalDocumentId", str(req.field("ProvisionalDocumentId")));
            int uid = toInt(req.field("userId"));
            if (up == null || num(up, "UserId") != uid || !String.valueOf(num(up, "DocumentId")).equals(req.field("DocumentId"))) {
                return was(false, "Failed upload not found.", null);
            }
            if (!str(up, "UploadStatus").matches("Upload Failed|Scan Failed")) return was(false, "This file was not a failed upload.", null);
            if (req.field("File") == null) return was(false, "Please Select File", null);
            JsonObject doc = doc(str(up, "DocumentId"));
            up.addProperty("AttachmentFileName", req.field("FileName"));
            up.addProperty("FileSize", toInt(req.field("FileSize")));
            up.addProperty("Content", req.field("File"));
            JsonObject f = complete(doc, up, current(doc) + 1, "");
            JsonArray data = new JsonArray();
            data.add(fileRow(doc, f));
            return was(true, "Document Uploaded Successfully", data);
        });

        // ---- document references
        route("GET", "/DMS/GetDocumentNoList/(.*)", req -> {
            String q = req.group(1).trim().toLowerCase();
            JsonArray numbers = new JsonArray();
            for (JsonElement e : seeded("DmsDocuments")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("Uploaded").getAsBoolean() && str(d, "DocumentNumber").toLowerCase().contains(q)) numbers.add(str(d, "DocumentNumber"));
            }
            return was(true, "Success", numbers);
        });
        route("POST", "/DMS/AddNewReference/?", req -> {
            JsonObject b = req.json(), from = doc(str(b, "FromDocumentId"));
            JsonObject to = find(seeded("DmsDocuments"), "DocumentNumber", str(b, "ToDocumentNo").trim());
            if (from == null) return was(false, "Document not found.", null);
            if (to == null || !to.get("Uploaded").getAsBoolean()) return was(false, "No document has the number " + str(b, "ToDocumentNo") + ".", null);
            if (num(to, "DocumentId") == num(from, "DocumentId")) return was(false, "A document can't refer to itself.", null);
            for (JsonElement e : seeded("DmsReferences")) {
                JsonObject r = e.getAsJsonObject();
                if (num(r, "FromDocumentId") == num(from, "DocumentId") && num(r, "ToDocumentId") == num(to, "DocumentId") && !r.has("DeletedBy")) {
                    return was(false, "This reference is already added.", null);
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("FromDocumentId", num(from, "DocumentId"));
            r.addProperty("ToDocumentId", num(to, "DocumentId"));
            r.addProperty("Remark", str(b, "Remark"));
            r.addProperty("CreatedBy", num(from, "CreatedBy"));
            r.addProperty("CreatedOn", STAMP.format(LocalDateTime.now()));
            add("DmsReferences", "DocumentReferenceId", r);
            return was(true, "Reference added successfully.", null);
        });
        route("POST", "/DMS/GetDocumentReferenceList/?", req -> {
            JsonObject b = req.json(), from = doc(str(b, "DocumentId"));
            if (from == null) return was(false, "Document not found.", null);
            JsonArray rows = new JsonArray();
            int viewer = num(from, "CreatedBy");
            for (JsonElement e : seeded("DmsReferences")) {
                JsonObject r = e.getAsJsonObject();
                if (num(r, "FromDocumentId") != num(from, "DocumentId") || r.has("DeletedBy")) continue;
                JsonObject to = doc(str(r, "ToDocumentId")), row = new JsonObject();
                row.addProperty("DocumentReferenceId", num(r, "DocumentReferenceId"));
                row.addProperty("DocumentId", num(to, "DocumentId"));
                row.addProperty("DocumentNumber", str(to, "DocumentNumber"));
                row.addProperty("UploadFileName", str(currentFile(to), "FileName"));
                row.addProperty("CreatedByName", name(num(r, "CreatedBy")));
                row.addProperty("CreatedOnStr", str(r, "CreatedOn"));
                row.addProperty("UpdatedByName", name(num(r, "CreatedBy")));
                row.addProperty("UpdatedOnStr", str(r, "CreatedOn"));
                row.addProperty("Remark", str(r, "Remark"));
                JsonObject acc = flags(to, viewer);
                acc.addProperty("DeleteReference", b.has("UploadAccess") && b.get("UploadAccess").getAsBoolean());
                row.add("DocumentAccess", acc);
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("SearchData", rows);
            return was(true, "Success", data);
        });
        // the reference from a document to the document it names: /{document id}/{referenced document id}
        route("GET", "/DMS/DeleteDocumentReference/(\\d+)/(\\d+)", req -> {
            for (JsonElement e : seeded("DmsReferences")) {
                JsonObject r = e.getAsJsonObject();
                if (req.group(1).equals(str(r, "FromDocumentId")) && req.group(2).equals(str(r, "ToDocumentId")) && !r.has("DeletedBy")) {
                    r.addProperty("DeletedBy", num(doc(req.group(1)), "CreatedBy"));
                    return was(true, "Reference deleted successfully.", null);
                }
            }
            return was(false, "Reference not found.", null);
        });

        // ---- common search
        route("POST", "/CommonSearch/GetCommonSearchWithModuleList", req -> {
            JsonObject b = req.json(), data = lookups();
            data.add("ModuleTileList", tiles(b, str(b, "SearchText"), null));
            return BackendStandIn.ok(data);
        });
        route("POST", "/CommonSearch/ProvideSearchResultForCountData", req -> {
            JsonObject b = req.json(), data = lookups();
            String module = str(b, "ModuleName");
            data.add("ModuleTileList", tiles(b, str(b, "SearchString"), null));
            JsonArray subs = new JsonArray();
            JsonObject m = find(STORE.seed("CommonSearchModules"), "ModuleName", module);
            if (m != null) {
                for (JsonElement e : m.getAsJsonArray("SubModules")) {
                    JsonObject s = e.getAsJsonObject(), t = new JsonObject();
                    t.addProperty("ModuleName", module);
                    t.addProperty("SubModuleName", str(s, "SubModuleName"));
                    t.addProperty("SubModuleDisplayName", str(s, "SubModuleDisplayName"));
                    t.addProperty("SearchedDataCount", hits(b, str(b, "SearchString"), module, str(s, "SubModuleName"), null).size());
                    subs.add(t);
                }
            }
            data.add("SubModuleTileList", subs);
            return BackendStandIn.ok(data);
        });
        route("POST", "/CommonSearch/GetCommonSearchGenericFilterList", req -> {
            JsonObject b = req.json();
            JsonObject m = find(STORE.seed("CommonSearchModules"), "ModuleName", str(b, "ModuleName"));
            if (m == null) return error("Unknown module " + str(b, "ModuleName") + ".");
            boolean landing = b.has("isNavigationFromLandingPage");
            JsonObject sub = sub(m, str(b, "SubModuleName"));
            JsonArray fields = new JsonArray();
            int i = 0;
            for (JsonElement e : m.getAsJsonArray("SubModules")) {
                JsonObject s = e.getAsJsonObject(), f = new JsonObject();
                f.addProperty("FilterId", ++i);
                f.addProperty("ModuleName", str(m, "ModuleName"));
                f.addProperty("FilterName", str(s, "SubModuleName"));
                f.addProperty("FilterDisplayName", str(s, "SubModuleDisplayName"));
                f.addProperty("IsSelected", s == sub);
                f.addProperty("IsActive", true);
                f.addProperty("IsDisplay", true);
                fields.add(f);
            }
            JsonObject data = new JsonObject(), subModel = new JsonObject(), tabModel = new JsonObject(), filter = lookups();
            subModel.add("FilterFieldDtoList", fields);
            tabModel.add("TabControls", tabs(m, sub, landing));
            data.add("CommonSearchSubModuleModel", subModel);
            data.add("CommonSearchTabModel", tabModel);
            data.add("CommonSearchFilterModel", filter);
            return BackendStandIn.ok(data);
        });
        route("GET", "/CommonSearch/GetDataOnSubModuleNameChange/([^/]+)/([^/]+)", req -> {
            JsonObject m = find(STORE.seed("CommonSearchModules"), "ModuleName", req.group(1));
            JsonObject sub = m == null ? null : sub(m, req.group(2));
            if (sub == null) return error("Unknown module " + req.group(1) + "/" + req.group(2) + ".");
            JsonObject data = new JsonObject(), tabModel = new JsonObject(), left = new JsonObject();
            tabModel.add("TabControls", tabs(m, sub, false));
            JsonArray fields = new JsonArray();
            String[][] f = {{"REGION", "Region", "SelectedRegionIds", "Regions"}, {"PROJECT", "Project", "SelectedProjectIds", "Projects"},
                    {"DATE_RANGE", "Date", "StartEndDateRangeString", ""}};
            for (int i = 0; i < f.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("FilterId", i + 1);
                o.addProperty("ModuleName", str(m, "ModuleName"));
                o.addProperty("FilterName", f[i][0]);
                o.addProperty("FilterGroupName", f[i][1]);
                o.addProperty("FilterNameConstant", f[i][0]);
                o.addProperty("FilterDisplayName", f[i][1]);
                o.addProperty("FilterType", i < 2 ? "List" : "Date");
                o.addProperty("ControlType", i < 2 ? "MultiSelect" : "DateRange");
                o.addProperty("DataSource", f[i][3]);
                o.addProperty("BindingProperty", f[i][2]);
                o.addProperty("SequenceOrder", i + 1);
                o.addProperty("IsSelected", "false");
                fields.add(o);
            }
            left.add("filterFieldDtoList", fields);
            data.add("CommonSearchTabModel", tabModel);
            data.add("LeftSideBarModel", left);
            return BackendStandIn.ok(data);
        });
        route("POST", "/CommonSearch/ProvideSearchResultAsPerCriteria", req -> {
            JsonObject b = req.json(), main = b.getAsJsonObject("searchMainModel");
            if (main == null) return error("No search given.");
            JsonObject session = b.getAsJsonObject("sessionDto");
            int uid = session == null || !session.has("User") ? 0 : num(session.getAsJsonObject("User"), "UserId");
            if (user(String.valueOf(uid)) == null) return error("Invalid user.");
            JsonObject filter = main.has("CommonSearchFilterModel") ? main.getAsJsonObject("CommonSearchFilterModel") : new JsonObject();
            String module = str(main, "ModuleName"), subName = str(main, "SubModuleName");
            JsonObject m = find(STORE.seed("CommonSearchModules"), "ModuleName", module);
            JsonObject sub = m == null ? null : sub(m, subName);
            if (sub == null) return error("Unknown module " + module + "/" + subName + ".");
            List<JsonObject> rows = main.has("isNavigationFromLandingPage") && main.get("isNavigationFromLandingPage").getAsBoolean()
                    ? landingRows(main, uid, module, subName) : hits(filter, str(main, "SearchText"), module, subName, main);
            int size = Math.max(1, num(filter, "PageSize")), pageNo = Math.max(1, num(filter, "SelectedPageNumber"));
            JsonArray out = page(toArray(rows), pageNo, size);
            for (JsonElement e : out) {
                JsonObject r = e.getAsJsonObject();
                r.addProperty("TotalCount", rows.size());
                if (module.equals("DMS")) {
                    r.addProperty("TotalNumberOfRecords", rows.size());
                    r.addProperty("NoofPages", (rows.size() + size - 1) / size);
                }
            }
            JsonObject searchData = new JsonObject(), data = new JsonObject();
            for (String list : RESULT_LISTS) searchData.add(list, list.equals(str(sub, "ResultList")) ? out : new JsonArray());
            searchData.add("TabCountDtoList", new JsonArray());
            data.addProperty("CurrentPageNumber", String.valueOf(pageNo));
            data.addProperty("PageSize", size);
            data.addProperty("TotalDataCount", rows.size());
            data.add("SearchData", searchData);
            return BackendStandIn.ok(data);
        });

        // ---- home drill-down by status
        route("GET", "/LandingPage/GetModuleCountOnSelection/([^/]+)/([^/]+)/([^/]+)", req -> {
            String option = req.group(1), digest = req.group(2);
            JsonObject u = user(req.group(3));
            if (u == null) return error("Invalid user.");
            JsonArray rows = new JsonArray();
            for (var e : STORE.seedObject("LandingModules").entrySet()) {
                int count = 0, all = 0;
                for (JsonObject r : homeRecords(e.getKey(), option, num(u, "UserId"))) {
                    all++;
                    if (digest(r, digest)) count++;
                }
                if (count == 0) continue;
                JsonObject row = e.getValue().getAsJsonObject().deepCopy();
                row.addProperty("AssignmentSelectedOption", option);
                row.addProperty("StatusDigestSelectedOption", digest);
                row.addProperty("ModuleCount", count);
                row.addProperty("TotalStatusDigestCount", all);
                row.addProperty("PercentageOfCompletion", Math.round(1000.0 * count / all) / 10.0);
                rows.add(row);
            }
            JsonObject o = BackendStandIn.ok(rows);
            if (rows.size() == 0) o.addProperty("Message", "No Record Found");
            return o;
        });
        route("POST", "/LandingPage/CommonSearch/GetDataOnSubModuleNameChange", req -> {
            JsonObject b = req.json();
            if (find(STORE.seed("CommonSearchModules"), "ModuleName", str(b, "ModuleName")) == null) return error("Unknown module.");
            String[][] digests = {{"OVERDUE", "Overdue"}, {"THIS_WEEK", "This week"}, {"OPEN_POINTS", "Open"}, {"ESCALATED", "Escalated"}};
            String[][] options = {{"1", "To me", "ASSIGNED_TO_ME"}, {"2", "My team", "ASSIGNED_TO_MY_TEAM"}, {"3", "By me", "ASSIGNED_BY_ME"}};
            JsonArray data = new JsonArray();
            JsonArray d = new JsonArray(), o = new JsonArray();
            for (String[] x : digests) d.add(choice(x[0], x[1], x[0], x[0].equals(str(b, "StatusDigestOption"))));
            for (String[] x : options) o.add(choice(x[0], x[1], x[2], x[2].equals(str(b, "AssignmentOption"))));
            JsonObject g1 = new JsonObject(), g2 = new JsonObject();
            g1.addProperty("BindingProperty", "STATUS_DIGEST");
            g1.add("DataSourceDtoList", d);
            g2.addProperty("BindingProperty", "ACTION_POINT_ASSIGNMENT_OPTION");
            g2.add("DataSourceDtoList", o);
            data.add(g1);
            data.add(g2);
            return BackendStandIn.ok(data);
        });
    }

    // ------------------------------------------------------------------ helpers: requests, replies

    private static void route(String method, String regex, BackendStandIn.Handler h) {
        on(method, regex, req -> {
            synchronized (LOCK) {
                return h.handle(req);
            }
        });
    }

    /** The DMS reply shape: WasSuccessful, Message, Data. */
    static JsonObject was(boolean ok, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("WasSuccessful", ok);
        o.addProperty("Message", message);
        o.add("Data", data);
        return o;
    }

    static JsonObject error(String message) {
        return BackendStandIn.error(message);
    }

    /** An id the app put in a path through getEncryptedID (a '+' may have come as a space), or null. */
    static String decodeId(String enc) {
        try {
            return CoreEndpoints.decodeId(enc.trim().replace(' ', '+'));
        } catch (Exception e) {
            return null;
        }
    }

    /** n encrypted ids in a path group (their text may hold '/' too), or null. */
    static String[] idsIn(BackendStandIn.Req req, int group, int n) {
        String[] parts = req.match.group(group).replaceAll("/+$", "").split("/");
        String[] out = split(parts, 0, n);
        return out == null && n == 1 ? new String[]{null} : out;
    }

    private static String[] split(String[] parts, int from, int n) {
        if (n == 0) return from == parts.length ? new String[0] : null;
        for (int to = from + 1; to <= parts.length; to++) {
            String id = decodeId(String.join("/", Arrays.copyOfRange(parts, from, to)));
            if (id == null) continue;
            String[] rest = split(parts, to, n - 1);
            if (rest != null) {
                String[] out = new String[n];
                out[0] = id;
                System.arraycopy(rest, 0, out, 1, n - 1);
                return out;
            }
        }
        return null;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    static int num(JsonObject o, String k) {
        return toInt(str(o, k));
    }

    static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** A JSON array, or an array sent as text ("[1,2]"), or a comma list, as whole numbers. */
    static JsonArray ints(JsonElement e) {
        JsonArray out = new JsonArray();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonPrimitive()) {
            String s = e.getAsString().trim();
            if (s.startsWith("[")) return ints(JsonParser.parseString(s));
            for (String p : s.split(",")) if (toInt(p) != 0) out.add(toInt(p));
            return out;
        }
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (toInt(x.isJsonPrimitive() ? x.getAsString() : "") != 0) out.add(toInt(x.getAsString()));
        return out;
    }

    static JsonObject find(JsonArray list, String key, String value) {
        return value == null ? null : Store.find(list, key, value);
    }

    static JsonArray page(JsonArray rows, int pageNo, int size) {
        if (size <= 0) return rows;
        JsonArray out = new JsonArray();
        for (int i = (Math.max(pageNo, 1) - 1) * size; i < rows.size() && out.size() < size; i++) out.add(rows.get(i));
        return out;
    }

    static JsonArray toArray(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static JsonObject kv(Object key, String value) {
        JsonObject o = new JsonObject();
        o.add("Key", GSON.toJsonTree(key));
        o.addProperty("Value", value);
        return o;
    }

    static String size(int bytes) {
        return bytes >= 1024 ? (bytes + 1023) / 1024 + " KB" : bytes + " B";
    }

    /** A state list that starts as a copy of the seed list of the same name. */
    static JsonArray seeded(String name) {
        JsonArray l = STORE.list(name);
        if (COPIED.add(name)) for (JsonElement e : STORE.seed(name)) l.add(e.deepCopy());
        return l;
    }

    static int add(String name, String idKey, JsonObject o) {
        seeded(name);
        return STORE.add(name, idKey, o);
    }

    // ------------------------------------------------------------------ people

    /** The seed users and employees, each once. */
    static List<JsonObject> people() {
        List<JsonObject> out = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        for (String list : new String[]{"Users", "Employees"}) {
            for (JsonElement e : STORE.seed(list)) if (seen.add(num(e.getAsJsonObject(), "UserId"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonObject person(int id) {
        for (JsonObject p : people()) if (num(p, "UserId") == id) return p;
        return null;
    }

    static JsonObject user(String id) {
        return id == null || toInt(id) == 0 ? null : person(toInt(id));
    }

    static String name(int id) {
        JsonObject p = person(id);
        if (p == null) return "";
        return p.has("FirstName") ? (str(p, "FirstName") + " " + str(p, "LastName")).trim() : str(p, "Name");
    }

    // ------------------------------------------------------------------ documents and access

    static JsonObject doc(String id) {
        return find(seeded("DmsDocuments"), "DocumentId", id == null ? null : String.valueOf(toInt(id)));
    }

    static JsonObject docByMaster(String masterId) {
        return find(seeded("DmsDocuments"), "DocumentMasterId", masterId == null ? null : String.valueOf(toInt(masterId)));
    }

    /** Level, verticals and title are required; keywords need one standard keyword; the date can't be later than today. */
    static String checkProperties(JsonObject d) {
        if (str(d, "Title").trim().isEmpty()) return "Title is mandatory field";
        if (str(d, "MasterKeywordString").trim().isEmpty()) return "Minimum 1 standard Keyword required.";
        if (d.has("levelId") && find(STORE.seed("DmsLevels"), "Key", str(d, "levelId")) == null) return "Level is mandatory field";
        if (d.has("verticalIds") && ints(d.get("verticalIds")).size() == 0) return "Vertical is mandatory field";
        String date = str(d, "DocumentDateString");
        if (!date.isEmpty() && !date.equals("null") && LocalDate.parse(date, DAY).isAfter(LocalDate.now())) {
            return "Document Date should be less than today's date";
        }
        return null;
    }

    static void properties(JsonObject doc, JsonObject d) {
        doc.addProperty("Title", str(d, "Title").trim());
        doc.addProperty("ContentInformation", str(d, "ContentInformation"));
        doc.addProperty("DocumentDate", str(d, "DocumentDateString").equals("null") ? "" : str(d, "DocumentDateString"));
        doc.add("MasterKeywords", words(str(d, "MasterKeywordString")));
        doc.add("CustomKeywords", words(str(d, "CustomKeywordString")));
    }

    static JsonArray words(String s) {
        JsonArray a = new JsonArray();
        for (String w : s.split(",")) if (!w.trim().isEmpty() && !w.trim().equals("null")) a.add(w.trim());
        return a;
    }

    static void touch(JsonObject doc, int uid) {
        doc.addProperty("UpdatedBy", uid);
        doc.addProperty("UpdatedOn", STAMP.format(LocalDateTime.now()));
    }

    /** A provisional upload of a file the app posted (multipart), kept in DmsUploads. */
    static JsonObject upload(JsonObject doc, int uid, BackendStandIn.Req req, String status) {
        JsonObject up = new JsonObject();
        up.addProperty("DocumentId", num(doc, "DocumentId"));
        up.addProperty("DocumentMasterId", num(doc, "DocumentMasterId"));
        up.addProperty("AttachmentFileName", req.field("FileName"));
        up.addProperty("FileSize", toInt(str(req.field("FileSize"))));
        up.addProperty("UserId", uid);
        up.addProperty("UploadStatus", status);
        up.addProperty("CreatedDate", STAMP.format(LocalDateTime.now()));
        up.addProperty("Content", req.field("File"));
        add("DmsUploads", "ProvisionalDocumentId", up);
        return up;
    }

    /** Moves an upload into the document's files as the given version. */
    static JsonObject complete(JsonObject doc, JsonObject up, int version, String remark) {
        int fileId = 0;
        for (JsonElement d : seeded("DmsDocuments")) {
            for (JsonElement f : d.getAsJsonObject().getAsJsonArray("Files")) fileId = Math.max(fileId, num(f.getAsJsonObject(), "FileId"));
        }
        JsonObject f = new JsonObject();
        f.addProperty("FileId", fileId + 1);
        f.addProperty("FileName", str(up, "AttachmentFileName"));
        f.addProperty("FileSize", size(num(up, "FileSize")));
        f.addProperty("FileVersion", version);
        f.addProperty("UploadedBy", num(up, "UserId"));
        f.addProperty("UploadedOn", STAMP.format(LocalDateTime.now()));
        f.addProperty("comments", str(remark));
        f.addProperty("Remarks", "");
        f.addProperty("ErrorNotes", "");
        f.addProperty("Content", str(up, "Content"));
        doc.getAsJsonArray("Files").add(f);
        up.addProperty("UploadStatus", "Upload Completed");
        up.addProperty("FileId", fileId + 1);
        touch(doc, num(up, "UserId"));
        return f;
    }

    static int current(JsonObject doc) {
        int v = 0;
        for (JsonElement f : doc.getAsJsonArray("Files")) v = Math.max(v, num(f.getAsJsonObject(), "FileVersion"));
        return v;
    }

    static JsonObject currentFile(JsonObject doc) {
        JsonObject cur = null;
        for (JsonElement f : doc.getAsJsonArray("Files")) if (cur == null || num(f.getAsJsonObject(), "FileVersion") >= num(cur, "FileVersion")) cur = f.getAsJsonObject();
        return cur == null ? new JsonObject() : cur;
    }

    /** The shares of a document that are not revoked. */
    static List<JsonObject> shares(JsonObject doc) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seeded("DmsShares")) {
            JsonObject s = e.getAsJsonObject();
            if (num(s, "DocumentId") == num(doc, "DocumentId") && !s.has("RevokedBy")) out.add(s);
        }
        return out;
    }

    static String shareName(JsonObject sh) {
        switch (str(sh, "SharedType")) {
            case "Users": return name(num(sh, "TargetId"));
            case "UserGroup": return str(find(STORE.seed("DmsUserGroups"), "Key", str(sh, "TargetId")), "Value");
            case "External": return str(sh, "Email");
            default: return "Mass: " + names(sh.getAsJsonArray("VerticalIds"), "DmsVerticals") + " " + names(sh.getAsJsonArray("RegionIds"), "DmsRegions");
        }
    }

    static boolean reaches(JsonObject sh, int uid) {
        JsonObject u = person(uid);
        switch (str(sh, "SharedType")) {
            case "Users": return num(sh, "TargetId") == uid;
            case "UserGroup":
                JsonObject g = find(STORE.seed("DmsUserGroups"), "Key", str(sh, "TargetId"));
                return g != null && g.getAsJsonArray("Members").contains(new JsonPrimitive(uid));
            case "Mass":
                JsonElement v = STORE.seedObject("DmsUserVerticals").get(String.valueOf(uid));
                return u != null && any(sh.getAsJsonArray("VerticalIds"), v == null ? new JsonArray() : v.getAsJsonArray())
                        && within(sh.getAsJsonArray("RegionIds"), num(u, "RegionId")) && within(sh.getAsJsonArray("ProjectIds"), num(u, "ProjectId"));
            default: return false;
        }
    }

    static boolean any(JsonArray a, JsonArray b) {
        for (JsonElement x : a) if (b.contains(x)) return true;
        return false;
    }

    static boolean within(JsonArray ids, int id) {
        return ids == null || ids.size() == 0 || ids.contains(new JsonPrimitive(id));
    }

    /** "Owner" for the creator or a special user, else the best shared access ("Upload" or "View"), else null. */
    static String access(JsonObject doc, int uid) {
        if (num(doc, "CreatedBy") == uid || STORE.seed("DmsSpecialUsers").contains(new JsonPrimitive(uid))) return "Owner";
        String best = null;
        for (JsonObject s : shares(doc)) {
            if (reaches(s, uid)) best = "Upload".equals(str(s, "AccessType")) || "Upload".equals(best) ? "Upload" : "View";
        }
        return best;
    }

    /** The rights the app reads, from the access the user has. */
    static JsonObject flags(JsonObject doc, int uid) {
        String a = access(doc, uid);
        boolean owner = "Owner".equals(a), view = a != null, upload = owner || "Upload".equals(a);
        JsonObject f = new JsonObject();
        for (String k : new String[]{"AddKeyword", "RemoveKeyword", "Share", "RevokeShare", "ProcessRequest", "DownloadHistory", "Edit", "AddReference", "DeleteReference"}) {
            f.addProperty(k, owner);
        }
        f.addProperty("View", view);
        f.addProperty("Download", view);
        f.addProperty("Upload", upload);
        f.addProperty("NoAccess", !view);
        f.addProperty("SharedWithRestricteduser", false);
        return f;
    }

    static JsonObject counts(JsonObject doc) {
        int view = 0, upload = 0;
        for (JsonObject s : shares(doc)) {
            if ("Upload".equals(str(s, "AccessType"))) upload++;
            else view++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("CountOfUserViewAccess", String.valueOf(view));
        o.addProperty("CountOfUserUploadAceess", String.valueOf(upload));
        return o;
    }

    static JsonArray named(JsonArray ids, String seedList) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject o = find(STORE.seed(seedList), "Key", id.getAsString());
            if (o != null) out.add(kv(o.get("Key").getAsInt(), str(o, "Value")));
        }
        return out;
    }

    static String names(JsonArray ids, String seedList) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : named(ids == null ? new JsonArray() : ids, seedList)) out.add(str(e.getAsJsonObject(), "Value"));
        return String.join(", ", out);
    }

    static String level(JsonObject doc) {
        return str(find(STORE.seed("DmsLevels"), "Key", str(doc, "LevelId")), "Value");
    }

    static JsonObject cascading(JsonObject u, String level) {
        JsonObject o = new JsonObject();
        JsonElement mine = STORE.seedObject("DmsUserVerticals").get(str(u, "UserId"));
        JsonArray verticals = new JsonArray();
        for (JsonElement v : STORE.seed("DmsVerticals")) {
            if (mine != null && mine.getAsJsonArray().contains(v.getAsJsonObject().get("Key"))) verticals.add(v.deepCopy());
        }
        o.add("Vertical", verticals);
        o.add("Region", level.equals("Corporate") ? new JsonArray() : STORE.seed("DmsRegions").deepCopy());
        o.add("Project", level.equals("Project") ? STORE.seed("DmsProjects").deepCopy() : new JsonArray());
        o.add("Function", STORE.seed("DmsFunctions").deepCopy());
        o.add("Position", STORE.seed("DmsPositions").deepCopy());
        return o;
    }

    static String day(String stamp) {
        return stamp.length() >= 10 ? stamp.substring(0, 10) : stamp;
    }

    static String time(String stamp) {
        return stamp.length() > 11 ? stamp.substring(11) : "";
    }

    static JsonObject fileRow(JsonObject doc, JsonObject f) {
        JsonObject r = new JsonObject();
        r.addProperty("AttachmentId", num(f, "FileId"));
        r.addProperty("FileId", num(f, "FileId"));
        r.addProperty("DocumentId", num(doc, "DocumentId"));
        r.addProperty("DocumentNumber", str(doc, "DocumentNumber"));
        r.addProperty("FileName", str(f, "FileName"));
        r.addProperty("FileSize", str(f, "FileSize"));
        r.addProperty("FileVersion", num(f, "FileVersion"));
        r.addProperty("comments", str(f, "comments"));
        r.addProperty("Remarks", str(f, "Remarks"));
        r.addProperty("ErrorNotes", str(f, "ErrorNotes"));
        r.addProperty("UploadedBy", name(num(f, "UploadedBy")));
        r.addProperty("UploadedByUserId", String.valueOf(num(f, "UploadedBy")));
        r.addProperty("UploadedOn", str(f, "UploadedOn"));
        r.addProperty("UploadedOnDateString", day(str(f, "UploadedOn")));
        return r;
    }

    /** GetDocumentDetails' Data: the document, the user's rights and the files of every version. */
    static JsonObject details(JsonObject doc, int uid) {
        JsonObject d = flags(doc, uid);
        d.addProperty("DocumentId", String.valueOf(num(doc, "DocumentId")));
        d.addProperty("DocumentNumber", str(doc, "DocumentNumber"));
        d.addProperty("Title", str(doc, "Title"));
        d.addProperty("ContentInformation", str(doc, "ContentInformation"));
        d.addProperty("DocumentDateString", str(doc, "DocumentDate"));
        d.addProperty("levelId", String.valueOf(num(doc, "LevelId")));
        d.addProperty("LevelsString", level(doc));
        d.addProperty("UploadedBy", String.valueOf(num(doc, "CreatedBy")));
        d.addProperty("UploadedByName", name(num(doc, "CreatedBy")));
        d.addProperty("UploadedOnDateString", day(str(doc, "CreatedOn")));
        d.addProperty("UploadedOnTimeString", time(str(doc, "CreatedOn")));
        d.addProperty("LastUpdatedBy", String.valueOf(num(doc, "UpdatedBy")));
        d.addProperty("LastUpdatedByName", name(num(doc, "UpdatedBy")));
        d.addProperty("LastUpdatedOnDateString", day(str(doc, "UpdatedOn")));
        d.addProperty("LastUpdatedOnTimeString", time(str(doc, "UpdatedOn")));
        d.addProperty("isCreator", num(doc, "CreatedBy") == uid);
        d.addProperty("isSpecialUser", STORE.seed("DmsSpecialUsers").contains(new JsonPrimitive(uid)));
        d.add("MasterKeywords", doc.get("MasterKeywords").deepCopy());
        d.add("CustomKeywords", doc.get("CustomKeywords").deepCopy());
        d.add("Verticals", named(doc.getAsJsonArray("VerticalIds"), "DmsVerticals"));
        d.add("Regions", named(doc.getAsJsonArray("RegionIds"), "DmsRegions"));
        d.add("Projects", named(doc.getAsJsonArray("ProjectIds"), "DmsProjects"));
        d.add("Functions", named(doc.getAsJsonArray("FunctionIds"), "DmsFunctions"));
        d.add("Positions", named(doc.getAsJsonArray("PositionIds"), "DmsPositions"));
        JsonArray files = new JsonArray();
        for (JsonElement f : doc.getAsJsonArray("Files")) files.add(fileRow(doc, f.getAsJsonObject()));
        JsonObject uploaded = new JsonObject(), data = new JsonObject();
        uploaded.add("SearchData", files);
        data.addProperty("DocumentMasterId", String.valueOf(num(doc, "DocumentMasterId")));
        data.add("DocumentDetails", d);
        data.add("UploadedFile", uploaded);
        return data;
    }

    /** GetDocumentProperties' Data: the document as text, and its current file. */
    static JsonObject properties(JsonObject doc, int uid) {
        JsonObject f = flags(doc, uid), d = new JsonObject(), cur = currentFile(doc);
        d.addProperty("DocumentId", String.valueOf(num(doc, "DocumentId")));
        d.addProperty("DocumentNumber", str(doc, "DocumentNumber"));
        d.addProperty("Title", str(doc, "Title"));
        d.addProperty("ContentInformation", str(doc, "ContentInformation"));
        d.addProperty("DocumentDateString", str(doc, "DocumentDate"));
        d.addProperty("DocumentDateTimeString", "");
        d.addProperty("LevelsString", level(doc));
        d.addProperty("VerticalsString", names(doc.getAsJsonArray("VerticalIds"), "DmsVerticals"));
        d.addProperty("RegionsString", names(doc.getAsJsonArray("RegionIds"), "DmsRegions"));
        d.addProperty("ProjectsString", names(doc.getAsJsonArray("ProjectIds"), "DmsProjects"));
        d.addProperty("FunctionsString", names(doc.getAsJsonArray("FunctionIds"), "DmsFunctions"));
        d.addProperty("PositionsString", names(doc.getAsJsonArray("PositionIds"), "DmsPositions"));
        d.addProperty("UploadedByName", name(num(doc, "CreatedBy")));
        d.addProperty("UploadedOnDateString", day(str(doc, "CreatedOn")));
        d.addProperty("UploadedOnTimeString", time(str(doc, "CreatedOn")));
        d.addProperty("LastUpdatedByName", name(num(doc, "UpdatedBy")));
        d.addProperty("LastUpdatedOnDateString", day(str(doc, "UpdatedOn")));
        d.addProperty("LastUpdatedOnTimeString", time(str(doc, "UpdatedOn")));
        d.add("RevokeShare", f.get("RevokeShare"));
        d.add("Download", f.get("Download"));
        d.add("DownloadHistory", f.get("DownloadHistory"));
        d.add("MasterKeywords", doc.get("MasterKeywords").deepCopy());
        d.add("CustomKeywords", doc.get("CustomKeywords").deepCopy());
        JsonObject file = new JsonObject(), data = new JsonObject();
        file.addProperty("FileName", str(cur, "FileName"));
        file.addProperty("FileVersion", num(cur, "FileVersion"));
        file.addProperty("FileSize", str(cur, "FileSize"));
        data.addProperty("AttachmentId", String.valueOf(num(cur, "FileId")));
        data.add("DocumentDetails", d);
        data.add("DMSFileDetails", file);
        return data;
    }

    static boolean has(JsonObject b, String k) {
        String v = str(b, k).trim();
        return !v.isEmpty() && !v.equals("null");
    }

    static boolean contains(String text, String part) {
        return text.toLowerCase().contains(part.trim().toLowerCase());
    }

    static boolean between(String day, JsonObject b, String fromKey, String toKey) {
        if (day.isEmpty()) return !has(b, fromKey) && !has(b, toKey);
        LocalDate d = LocalDate.parse(day(day), DAY);
        return (!has(b, fromKey) || !d.isBefore(LocalDate.parse(str(b, fromKey), DAY))) && (!has(b, toKey) || !d.isAfter(LocalDate.parse(str(b, toKey), DAY)));
    }

    static JsonObject search(JsonObject b) {
        int uid = num(b.getAsJsonObject("sessionDto"), "UserId");
        if (user(String.valueOf(uid)) == null) return was(false, "Invalid user.", null);
        boolean wantAccess = !b.has("IsAccess") || b.get("IsAccess").getAsBoolean();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : seeded("DmsDocuments")) {
            JsonObject doc = e.getAsJsonObject();
            if (!doc.get("Uploaded").getAsBoolean() || (access(doc, uid) != null) != wantAccess) continue;
            StringBuilder files = new StringBuilder();
            for (JsonElement f : doc.getAsJsonArray("Files")) files.append(str(f.getAsJsonObject(), "FileName")).append(' ');
            List<String> words = new ArrayList<>();
            for (String k : new String[]{"MasterKeywords", "CustomKeywords"}) for (JsonElement w : doc.getAsJsonArray(k)) words.add(w.getAsString().toLowerCase());
            StringBuilder sharedWith = new StringBuilder();
            for (JsonObject s : shares(doc)) sharedWith.append(shareName(s)).append(' ');
            List<Predicate<JsonObject>> rules = List.of(
                    x -> !has(b, "FileName") || contains(files.toString(), str(b, "FileName")),
                    x -> !has(b, "DocumentNumber") || contains(str(x, "DocumentNumber"), str(b, "DocumentNumber")),
                    x -> !has(b, "Title") || contains(str(x, "Title"), str(b, "Title")),
                    x -> !has(b, "ContentInformation") || contains(str(x, "ContentInformation"), str(b, "ContentInformation")),
                    x -> !has(b, "UploadedBy") || contains(name(num(x, "CreatedBy")), str(b, "UploadedBy")),
                    x -> !has(b, "SharedWith") || contains(sharedWith.toString(), str(b, "SharedWith")),
                    x -> num(b, "CreatedByUserId") == 0 || num(x, "CreatedBy") == num(b, "CreatedByUserId"),
                    x -> num(b, "UpdatedByUserId") == 0 || num(x, "UpdatedBy") == num(b, "UpdatedByUserId"),
                    x -> num(b, "LevelId") == 0 || num(x, "LevelId") == num(b, "LevelId"),
                    x -> !has(b, "Keywords") || Arrays.stream(str(b, "Keywords").split(",")).anyMatch(k -> words.contains(k.trim().toLowerCase())),
                    x -> overlaps(b, "VerticalIds", x, "VerticalIds") && overlaps(b, "RegionIds", x, "RegionIds") && overlaps(b, "ProjectIds", x, "ProjectIds")
                            && overlaps(b, "FunctionIds", x, "FunctionIds") && overlaps(b, "Position", x, "PositionIds"),
                    x -> between(str(x, "DocumentDate"), b, "FromDocumentDate", "ToDocumentDate"),
                    x -> between(str(x, "CreatedOn"), b, "FromDocumentCreationDate", "ToDocumentCreationDate"),
                    x -> between(str(x, "UpdatedOn"), b, "FromUpdatedOn", "ToUpdatedOn"));
            if (rules.stream().allMatch(r -> r.test(doc))) hits.add(doc);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject doc : hits) {
            JsonObject r = flags(doc, uid), cur = currentFile(doc);
            r.addProperty("DocumentId", String.valueOf(num(doc, "DocumentId")));
            r.addProperty("DocumentMasterId", String.valueOf(num(doc, "DocumentMasterId")));
            r.addProperty("DocumentFileId", String.valueOf(num(cur, "FileId")));
            r.addProperty("AttachmentId", String.valueOf(num(cur, "FileId")));
            r.addProperty("FileName", str(cur, "FileName"));
            r.addProperty("FileVersion", String.valueOf(num(cur, "FileVersion")));
            r.addProperty("DocumentNumber", str(doc, "DocumentNumber"));
            r.addProperty("DocumentDate", str(doc, "DocumentDate"));
            r.addProperty("DocumentLevel", level(doc));
            r.addProperty("UploadedBy", name(num(doc, "CreatedBy")));
            r.addProperty("UploadedOn", day(str(doc, "CreatedOn")));
            r.addProperty("LastUpdatedBy", name(num(doc, "UpdatedBy")));
            r.addProperty("LastUpdatedDate", day(str(doc, "UpdatedOn")));
            r.addProperty("TotalRecordCount", hits.size());
            rows.add(r);
        }
        JsonArray out = page(rows, num(b, "SelectedPageNumber"), num(b, "PageSize"));
        return was(true, hits.isEmpty() ? "No Record Found" : hits.size() + " Records found.", out);
    }

    static boolean overlaps(JsonObject b, String key, JsonObject doc, String docKey) {
        JsonArray wanted = ints(b.get(key));
        return wanted.size() == 0 || any(wanted, doc.getAsJsonArray(docKey));
    }

    // ------------------------------------------------------------------ common search

    /** The filter lists of the search screens: verticals, regions, projects, functions. */
    static JsonObject lookups() {
        JsonObject o = new JsonObject();
        o.add("VerticalList", STORE.seed("DmsVerticals").deepCopy());
        JsonArray regions = new JsonArray(), projects = new JsonArray();
        for (JsonElement e : STORE.seed("Regions")) regions.add(kv(num(e.getAsJsonObject(), "RegionId"), str(e.getAsJsonObject(), "RegionName")));
        for (JsonElement e : STORE.seed("Projects")) projects.add(kv(num(e.getAsJsonObject(), "ProjectId"), str(e.getAsJsonObject(), "ProjectName")));
        o.add("RegionList", regions);
        o.add("ProjectList", projects);
        JsonArray functions = new JsonArray();
        for (JsonElement e : STORE.seed("DmsFunctions")) functions.add(kv(num(e.getAsJsonObject(), "Key"), str(e.getAsJsonObject(), "Value")));
        o.add("FunctionList", functions);
        return o;
    }

    static JsonObject sub(JsonObject module, String subName) {
        JsonArray subs = module.getAsJsonArray("SubModules");
        JsonObject s = find(subs, "SubModuleName", subName);
        return s != null ? s : subName == null || subName.isEmpty() ? subs.get(0).getAsJsonObject() : null;
    }

    static JsonObject tabs(JsonObject m, JsonObject sub, boolean landing) {
        JsonObject t = new JsonObject();
        t.addProperty("BindingProperty", str(sub, "BindingProperty"));
        JsonArray list = new JsonArray();
        int i = 0;
        for (JsonElement e : sub.getAsJsonArray("Tabs")) {
            JsonArray x = e.getAsJsonArray();
            JsonObject o = choice(x.get(0).getAsString(), x.get(1).getAsString(), x.get(0).getAsString(), i == 0);
            o.addProperty("FilterDataId", ++i);
            o.addProperty("DataSource", str(sub, "BindingProperty"));
            o.addProperty("DataFilterConstant", str(sub, "BindingProperty"));
            o.addProperty("SequenceOrder", i);
            if (landing) {
                o.addProperty("MobileFilterGroupName", str(sub, "SubModuleDisplayName"));
                o.addProperty("isNavigationFromLandingPagess", true);
            }
            list.add(o);
        }
        t.add("DataSourceDtoList", list);
        return t;
    }

    static JsonObject choice(String key, String value, String constant, boolean checked) {
        JsonObject o = new JsonObject();
        o.addProperty("DataKey", key);
        o.addProperty("DataValue", value);
        o.addProperty("DataConstant", constant);
        o.addProperty("IsChecked", checked);
        return o;
    }

    /** The tile of each module with the count of what the search finds there. */
    static JsonArray tiles(JsonObject filter, String text, JsonObject dynamic) {
        JsonArray out = new JsonArray();
        for (JsonElement e : STORE.seed("CommonSearchModules")) {
            JsonObject m = e.getAsJsonObject(), t = new JsonObject();
            int n = 0;
            for (JsonElement s : m.getAsJsonArray("SubModules")) n += hits(filter, text, str(m, "ModuleName"), str(s.getAsJsonObject(), "SubModuleName"), dynamic).size();
            t.addProperty("ModuleName", str(m, "ModuleName"));
            t.addProperty("ModulePropertyName", str(m, "ModulePropertyName"));
            t.addProperty("SearchedDataCount", n);
            t.addProperty("ThreadStatus", 1);
            t.addProperty("TileIconSpanCss", "");
            t.addProperty("TileIcon", str(m, "TileIcon"));
            t.addProperty("CountFieldColorClass", n > 0 ? "green" : "grey");
            t.addProperty("IsDisplay", true);
            t.addProperty("DepartmentId", num(m, "DepartmentId"));
            out.add(t);
        }
        return out;
    }

    /** What a search finds in one sub-module: seed records, and for DMS the documents. */
    static List<JsonObject> hits(JsonObject filter, String text, String module, String subName, JsonObject main) {
        JsonObject m = find(STORE.seed("CommonSearchModules"), "ModuleName", module);
        JsonObject sub = m == null ? null : sub(m, subName);
        List<JsonObject> out = new ArrayList<>();
        if (sub == null) return out;
        JsonObject dyn = main != null && main.has("CommonSearchDynamicModel") ? main.getAsJsonObject("CommonSearchDynamicModel") : new JsonObject();
        String tab = str(dyn, str(sub, "BindingProperty"));
        int uid = toInt(str(dyn, "DOCUMENT_ACCESS"));
        List<JsonObject> records = new ArrayList<>();
        if (module.equals("DMS")) {
            for (JsonElement e : seeded("DmsDocuments")) if (e.getAsJsonObject().get("Uploaded").getAsBoolean()) records.add(dmsRecord(e.getAsJsonObject(), uid));
        } else {
            for (JsonElement e : STORE.seed("CommonSearchRecords")) records.add(e.getAsJsonObject());
        }
        String[] range = str(filter, "StartEndDateRangeString").split("-");
        for (JsonObject r : records) {
            if (!str(r, "ModuleName").equals(module) || !str(r, "SubModuleName").equals(str(sub, "SubModuleName"))) continue;
            if (!tab.isEmpty() && !tab.equals("ALL") && !tab.equals("0") && !tab.equals(str(r, "Tab"))) continue;
            JsonObject row = r.getAsJsonObject("Row");
            boolean textHit = text == null || text.trim().isEmpty() || row.entrySet().stream()
                    .anyMatch(x -> x.getValue().isJsonPrimitive() && contains(x.getValue().getAsString(), text));
            if (!textHit || !overlapsOne(filter, "SelectedRegionIds", r, "RegionId") || !overlapsOne(filter, "SelectedProjectIds", r, "ProjectId")) continue;
            if (has(filter, "ActionById") && num(filter, "ActionById") != num(r, "ActionBy")) continue;
            if (has(filter, "RaisedById") && num(filter, "RaisedById") != num(r, "RaisedBy")) continue;
            LocalDate d = r.has("Date") ? LocalDate.parse(str(r, "Date"), DAY) : LocalDate.now().minusDays(num(r, "DaysAgo"));
            if (range.length == 2 && !range[0].isBlank()) {
                if (d.isBefore(LocalDate.parse(range[0].trim(), DAY)) || d.isAfter(LocalDate.parse(range[1].trim(), DAY))) continue;
            }
            JsonObject copy = row.deepCopy();
            for (String k : new String[]{"ObservationDate", "InspectionDate", "IncidentDate", "CreatedDate", "CaptureDate", "IssueDate"}) {
                if (copy.has(k)) {
                    copy.addProperty(k, d.toString());
                    copy.addProperty(k + "Str", DAY.format(d));
                }
            }
            if (!copy.has("IsAllowToRedirect")) copy.addProperty("IsAllowToRedirect", true);
            out.add(copy);
        }
        return out;
    }

    static boolean overlapsOne(JsonObject filter, String key, JsonObject r, String rKey) {
        JsonArray wanted = ints(filter == null ? null : filter.get(key));
        return wanted.size() == 0 || wanted.contains(new JsonPrimitive(num(r, rKey)));
    }

    /** A document as a common-search record (its row is what the DMS result list reads). */
    static JsonObject dmsRecord(JsonObject doc, int uid) {
        JsonObject r = new JsonObject(), row = new JsonObject();
        r.addProperty("ModuleName", "DMS");
        r.addProperty("SubModuleName", "DMS");
        r.addProperty("Tab", String.valueOf(num(doc, "LevelId")));
        JsonArray regions = doc.getAsJsonArray("RegionIds"), projects = doc.getAsJsonArray("ProjectIds");
        r.addProperty("RegionId", regions.size() > 0 ? regions.get(0).getAsInt() : 0);
        r.addProperty("ProjectId", projects.size() > 0 ? projects.get(0).getAsInt() : 0);
        r.addProperty("RaisedBy", num(doc, "CreatedBy"));
        r.addProperty("Date", day(str(doc, "CreatedOn")));
        row.addProperty("ObjectId", num(doc, "DocumentId"));
        row.addProperty("DocumentNumber", str(doc, "DocumentNumber"));
        row.addProperty("Title", str(doc, "Title"));
        row.addProperty("DocumentFileName", str(currentFile(doc), "FileName"));
        row.addProperty("Keywords", String.join(", ", GSON.fromJson(doc.get("MasterKeywords"), String[].class)) + ", "
                + String.join(", ", GSON.fromJson(doc.get("CustomKeywords"), String[].class)));
        row.addProperty("DocumentDate", str(doc, "DocumentDate"));
        row.addProperty("DocumentDateStr", str(doc, "DocumentDate"));
        row.addProperty("LastUpdatedDate", day(str(doc, "UpdatedOn")));
        row.addProperty("LastUpdatedDateStr", day(str(doc, "UpdatedOn")));
        row.addProperty("LastUpdatedBy", name(num(doc, "UpdatedBy")));
        String rp = (names(regions, "DmsRegions") + " " + names(projects, "DmsProjects")).trim();
        row.addProperty("RegionProject", rp.isEmpty() ? level(doc) : rp);
        row.addProperty("ProjectCount", projects.size());
        row.addProperty("IsAllowToRedirect", uid != 0 && access(doc, uid) != null);
        r.add("Row", row);
        return r;
    }

    // ------------------------------------------------------------------ home drill-down

    /** The home records (CoreEndpoints') of one module, a key of LandingModules, for an assignment option, as the home counts take them. */
    static List<JsonObject> homeRecords(String module, String option, int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : CoreEndpoints.records()) {
            if (!str(r, "Module").equals(module)) continue;
            JsonObject assignee = find(STORE.seed("Users"), "UserId", str(r, "AssignedTo"));
            boolean mine = option.equals("ASSIGNED_TO_ME") ? num(r, "AssignedTo") == uid : option.equals("ASSIGNED_BY_ME") ? num(r, "RaisedBy") == uid
                    : option.equals("ASSIGNED_TO_MY_TEAM") && assignee != null && num(assignee, "ManagerId") == uid;
            if (mine) out.add(r);
        }
        return out;
    }

    static boolean digest(JsonObject r, String digest) {
        boolean open = "Open".equals(str(r, "Status"));
        int due = num(r, "DueInDays");
        switch (digest) {
            case "OVERDUE": return open && due < 0;
            case "THIS_WEEK": return open && due >= 0 && due <= 7;
            case "OPEN_POINTS": return open;
            case "ESCALATED": return open && r.get("Escalated").getAsBoolean();
            default: return false;
        }
    }

    /** The drill-down's result rows: the home records behind a count, in the module's result-list shape. */
    static List<JsonObject> landingRows(JsonObject main, int uid, String module, String subName) {
        JsonObject dyn = main.has("CommonSearchDynamicModel") ? main.getAsJsonObject("CommonSearchDynamicModel") : new JsonObject();
        String option = str(dyn, "ACTION_POINT_ASSIGNMENT_OPTION"), digest = str(dyn, "STATUS_DIGEST");
        String tab = str(dyn, str(sub(find(STORE.seed("CommonSearchModules"), "ModuleName", module), subName), "BindingProperty"));
        String key = null;
        for (var e : STORE.seedObject("LandingModules").entrySet()) if (str(e.getValue().getAsJsonObject(), "ModuleName").equals(module)) key = e.getKey();
        List<JsonObject> out = new ArrayList<>();
        if (key == null) return out;
        int i = 0;
        List<JsonObject> mine = homeRecords(key, option, uid);
        for (JsonObject r : CoreEndpoints.records()) {
            i++;
            if (!mine.contains(r) || !digest(r, digest) || tab.matches("OPEN|CLOSED") && !tab.equalsIgnoreCase(str(r, "Status"))) continue;
            JsonObject p = person(num(r, "AssignedTo"));
            JsonObject region = p == null ? null : find(STORE.seed("Regions"), "RegionId", str(p, "RegionId"));
            JsonObject project = p == null ? null : find(STORE.seed("Projects"), "ProjectId", str(p, "ProjectId"));
            if (!overlapsOne(main.getAsJsonObject("CommonSearchFilterModel"), "SelectedRegionIds", p == null ? new JsonObject() : p, "RegionId")
                    || !overlapsOne(main.getAsJsonObject("CommonSearchFilterModel"), "SelectedProjectIds", p == null ? new JsonObject() : p, "ProjectId")) {
                continue;
            }
            LocalDate created = LocalDate.now().minusDays(num(r, "CreatedDaysAgo"));
            String[] range = str(main.getAsJsonObject("CommonSearchFilterModel"), "StartEndDateRangeString").split("-");
            if (range.length == 2 && !range[0].isBlank()
                    && (created.isBefore(LocalDate.parse(range[0].trim(), DAY)) || created.isAfter(LocalDate.parse(range[1].trim(), DAY)))) {
                continue;
            }
            String date = DAY.format(created);
            String number = str(r, "Type") + "-" + String.format("%03d", i);
            JsonObject row = new JsonObject();
            row.addProperty("RecordId", i);
            row.addProperty("ObjectId", i);
            row.addProperty("InspectionId", i);
            for (String k : new String[]{"ObservationNumber", "InspectionNumber", "IncidentNumber", "PointNumber"}) row.addProperty(k, number);
            row.addProperty("PointDiscussed", str(r, "Type") + " " + str(r, "Status"));
            row.addProperty("ProjectName", str(project, "ProjectName"));
            row.addProperty("RegionName", str(region, "RegionName"));
            for (String k : new String[]{"ObservationDate", "InspectionDate", "IncidentDate", "CreatedDate"}) row.addProperty(k, date);
            for (String k : new String[]{"ObservationDateStr", "InspectionDateStr", "IncidentDateStr", "CreatedDateStr"}) row.addProperty(k, date);
            row.addProperty("ResolutionDate", DAY.format(LocalDate.now().plusDays(num(r, "DueInDays"))));
            row.addProperty("ResolutionDateStr", DAY.format(LocalDate.now().plusDays(num(r, "DueInDays"))));
            row.addProperty("RaisedByName", name(num(r, "RaisedBy")));
            row.addProperty("ActionByName", name(num(r, "AssignedTo")));
            row.addProperty("Priority", r.get("Escalated").getAsBoolean() ? "High" : "Normal");
            row.addProperty("PointStatus", str(r, "Status"));
            row.addProperty("ObservationType", str(r, "Type"));
            row.addProperty("IsInfomativePoint", false);
            row.addProperty("IsMeetingPoint", false);
            row.addProperty("MeetingType", "");
            row.addProperty("IsAllowToRedirect", true);
            out.add(row);
        }
        return out;
    }
}
