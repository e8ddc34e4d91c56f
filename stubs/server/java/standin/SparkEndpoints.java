package standin;

import static standin.BackendStandIn.GSON;
import static standin.BackendStandIn.STORE;
import static standin.BackendStandIn.on;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The stand-in's endpoints for the knowledge-sharing part: the home feed, content lists, articles
 * with likes, comments, shares, views and reports, the create/edit form and the user's drafts,
 * search, SP Way documents and their download, leaderboards (computed from the engagement kept),
 * surveys, polls, competitions, project closure reports, notifications and user profiles with
 * follows. Content, engagement, follows, profiles and notifications start from seed-spark.json and
 * are kept in the state under the same names as the app changes them; people are the seed's
 * Employees. Replies carry what the part's Retrofit models read: status_code, message, data.
 */
class SparkEndpoints {

    private static final Object LOCK = new Object();
    private static final Set<String> COPIED = new HashSet<>();
    private static final int PAGE = 15;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Pattern FILE_PART = Pattern.compile(
            "name=\"(\\w+)\"; filename=\"([^\"]*)\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL);

    interface Handler {
        Object handle(BackendStandIn.Req req, JsonObject body, JsonObject me) throws Exception;
    }

    /** A call of the app's session: the AuthToken (or Token) header names a live session. */
    private static void route(String path, Handler h) {
        on("POST", path, req -> {
            synchronized (LOCK) {
                String token = req.headers.getOrDefault("authtoken", req.headers.get("token"));
                JsonObject me = null;
                for (JsonElement e : STORE.list("Sessions")) {
                    JsonObject s = e.getAsJsonObject();
                    if (s.get("AuthToken").getAsString().equals(token) && !s.has("LoggedOut")) me = person(num(s, "UserId"));
                }
                if (me == null) return reply(401, "Invalid token", null);
                boolean multipart = req.contentType != null && req.contentType.startsWith("multipart/");
                return h.handle(req, multipart || req.body.isEmpty() ? new JsonObject() : req.json(), me);
            }
        });
    }

    static void register() {
        // pictures that the screens load (banners, badges, region and closure photographs)
        on("GET", "/.+\\.(png|jpe?g)", req -> java.util.Base64.getDecoder().decode(CoreEndpoints.placeholderPng(req.path.length())));

        // ---- home feed, content lists, likes
        route("/api/Home/Announcements", (req, b, me) -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : published(me)) {
                if (!bool(c, "IsBanner")) continue;
                JsonObject o = new JsonObject();
                o.addProperty("ArticleId", num(c, "Id"));
                for (String k : new String[]{"Title", "Summary", "Banner", "CreatedOn"}) o.addProperty(k, str(c, k));
                o.addProperty("Heading", typeName(num(c, "ContentTypeId")));
                o.addProperty("ContentTypeId", num(c, "ContentTypeId"));
                o.addProperty("Createdby", num(c, "CreatedBy"));
                o.addProperty("TotalLike", count("SparkLikes", c));
                o.addProperty("TotalComment", count("SparkComments", c));
                o.addProperty("TotalViews", count("SparkViews", c));
                o.addProperty("Islike", liked(c, me));
                out.add(o);
            }
            return ok(out);
        });
        route("/api/content/FilterSortContent", (req, b, me) -> {
            boolean social = num(b, "SpSocialSort") == 1;
            int type = num(b, "ContentTypeId");
            List<JsonObject> l = sorted(published(me).stream().filter(c -> social ? num(c, "ContentTypeId") == 3
                    : num(c, "ContentTypeId") != 3 && (type == 0 || num(c, "ContentTypeId") == type)).collect(Collectors.toList()), num(b, "SortId"), me);
            return ok(feed(page(l, offset(num(b, "PageIndex"))), me));
        });
        route("/api/content/GetContentData", (req, b, me) -> {
            int type = num(b, "ContentTypeId");
            LocalDate from = mdy(str(b, "StartDate")), to = mdy(str(b, "EndDate"));
            List<JsonObject> l = sorted(published(me).stream().filter(c -> num(c, "ContentTypeId") == type
                    && (from == null || !day(c).isBefore(from)) && (to == null || !day(c).isAfter(to))).collect(Collectors.toList()), num(b, "SortId"), me);
            return ok(feed(page(l, (Math.max(num(b, "PageIndex"), 1) - 1) * PAGE), me));
        });
        route("/api/Action/LikeContent", (req, b, me) -> {
            JsonObject c = content(num(b, "ContentId"));
            if (c == null) return reply(404, "Content not found", false);
            JsonObject like = find(seeded("SparkLikes"), o -> num(o, "ContentId") == num(c, "Id") && num(o, "UserId") == uid(me));
            if (like != null) {
                seeded("SparkLikes").remove(like);
                return reply(200, "Unliked", false);
            }
            like = new JsonObject();
            like.addProperty("ContentId", num(c, "Id"));
            like.addProperty("UserId", uid(me));
            seeded("SparkLikes").add(like);
            for (int a : authors(c)) notify(a, me, c, "Like", str(me, "Name") + " liked your " + typeName(num(c, "ContentTypeId")).toLowerCase(Locale.ENGLISH));
            return reply(200, "Liked", true);
        });

        // ---- reading an article: detail and recommended, comments, report, share, authors
        route("/api/Action/ReadMoreDetails", (req, b, me) -> {
            JsonObject c = content(num(b, "ContentId"));
            if (c == null || !visible(c, me)) return reply(404, "Content not found", null);
            JsonObject view = new JsonObject();
            view.addProperty("ContentId", num(c, "Id"));
            view.addProperty("UserId", uid(me));
            seeded("SparkViews").add(view);
            JsonObject d = new JsonObject();
            List<JsonObject> similar = published(me).stream().filter(o -> num(o, "Id") != num(c, "Id") && (num(o, "ContentTypeId") == num(c, "ContentTypeId")
                    || !overlap(o.getAsJsonArray("StandardKeywordIds"), c.getAsJsonArray("StandardKeywordIds")).isEmpty())).limit(5).collect(Collectors.toList());
            d.add("landingPages", feed(similar, me).get("landingPages"));
            JsonArray att = new JsonArray();
            for (JsonElement e : arr(c, "Attachments")) {
                JsonObject a = new JsonObject();
                a.addProperty("AttachmentName", str(e.getAsJsonObject(), "AttachmentName"));
                a.addProperty("DocumentId", str(e.getAsJsonObject(), "DocumentId"));
                att.add(a);
            }
            d.add("GetAttachmentdownloads", att);
            d.addProperty("ContentTypeName", num(c, "ContentTypeId"));
            d.addProperty("DisplayContentTypeName", typeName(num(c, "ContentTypeId")));
            d.addProperty("TotalLike", String.valueOf(count("SparkLikes", c)));
            d.addProperty("TotalComment", String.valueOf(count("SparkComments", c)));
            d.addProperty("TotalShare", String.valueOf(count("SparkShares", c)));
            d.addProperty("TotalViews", String.valueOf(count("SparkViews", c)));
            d.addProperty("Islike", liked(c, me));
            return ok(d);
        });
        route("/api/Action/CommentList", (req, b, me) -> {
            JsonObject c = content(num(b, "ContentId"));
            if (c == null) return reply(404, "Content not found", null);
            List<JsonObject> top = objects(seeded("SparkComments")).stream()
                    .filter(o -> num(o, "ContentId") == num(c, "Id") && num(o, "ParentId") == 0).collect(Collectors.toList());
            JsonArray out = new JsonArray();
            for (JsonObject t : page(top, (Math.max(num(b, "PageIndex"), 1) - 1) * 10).stream().limit(10).collect(Collectors.toList())) {
                JsonObject o = comment(t);
                JsonArray replies = new JsonArray();
                for (JsonElement e : seeded("SparkComments")) {
                    if (num(e.getAsJsonObject(), "ParentId") == num(t, "Id")) replies.add(comment(e.getAsJsonObject()));
                }
                o.add("CommentReply", replies);
                out.add(o);
            }
            return ok(out);
        });
        route("/api/Action/(SaveComment|ReplyComment)", (req, b, me) -> {
            JsonObject c = content(num(b, "ArticleId"));
            boolean isReply = req.group(1).equalsIgnoreCase("ReplyComment");
            JsonObject parent = isReply ? find(seeded("SparkComments"), o -> num(o, "Id") == num(b, "ParentCommentId")) : null;
            if (c == null || isReply && (parent == null || num(parent, "ContentId") != num(c, "Id"))) return reply(404, "Comment not found", null);
            if (str(b, "Comment").trim().isEmpty()) return reply(400, "Please enter comment", null);
            JsonObject o = new JsonObject();
            o.addProperty("ContentId", num(c, "Id"));
            o.addProperty("ParentId", isReply ? num(parent, "Id") : 0);
            o.addProperty("UserId", uid(me));
            o.addProperty("Message", str(b, "Comment").trim());
            o.addProperty("CreatedOn", now());
            add("SparkComments", "Id", o);
            for (int to : isReply ? List.of(num(parent, "UserId")) : authors(c)) {
                notify(to, me, c, "Comment", str(me, "Name") + (isReply ? " replied to your comment" : " commented on your " + typeName(num(c, "ContentTypeId")).toLowerCase(Locale.ENGLISH)));
            }
            return reply(200, isReply ? "Reply posted successfully" : "Comment posted successfully", true);
        });
        route("/api/Action/FlagPopUpView", (req, b, me) -> ok(STORE.seed("SparkFlagTypes").deepCopy()));
        route("/api/Action/FlagArticle", (req, b, me) -> {
            JsonObject c = content(num(b, "ContentId"));
            JsonObject type = find(STORE.seed("SparkFlagTypes"), o -> num(o, "Id") == num(b, "FlagTypeId"));
            if (c == null || type == null) return reply(404, "Content or reason not found", null);
            if (str(type, "Name").equalsIgnoreCase("Other") && str(b, "OtherDescription").trim().isEmpty()) return reply(400, "Please enter reason", null);
            if (find(seeded("SparkFlags"), o -> num(o, "ContentId") == num(c, "Id") && num(o, "UserId") == uid(me)) != null) {
                return reply(400, "You have already reported this content", null);
            }
            JsonObject f = new JsonObject();
            f.addProperty("ContentId", num(c, "Id"));
            f.addProperty("UserId", uid(me));
            f.addProperty("FlagTypeId", num(type, "Id"));
            f.addProperty("OtherDescription", str(b, "OtherDescription"));
            f.addProperty("CreatedOn", now());
            seeded("SparkFlags").add(f);
            return reply(200, "Reported successfully", true);
        });
        route("/api/Content/AuthorList", (req, b, me) -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : people()) {
                if (!authorText(p).toLowerCase(Locale.ENGLISH).contains(str(b, "Search").toLowerCase(Locale.ENGLISH))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("Text", authorText(p));
                o.addProperty("Value", String.valueOf(uid(p)));
                o.addProperty("Name", str(p, "Name"));
                out.add(o);
            }
            return ok(out);
        });
        route("/api/Action/ShareArticle", (req, b, me) -> {
            JsonObject c = content(num(b, "ContentId"));
            JsonArray to = arr(b, "UserIds");
            if (c == null) return reply(404, "Content not found", null);
            if (to.size() == 0) return reply(400, "Please select users to share with", null);
            for (JsonElement e : to) if (person(e.getAsInt()) == null) return reply(404, "User " + e.getAsInt() + " not found", null);
            for (JsonElement e : to) {
                JsonObject s = new JsonObject();
                s.addProperty("ContentId", num(c, "Id"));
                s.addProperty("UserId", uid(me));
                s.addProperty("SharedWith", e.getAsInt());
                s.addProperty("CreatedOn", now());
                seeded("SparkShares").add(s);
                notify(e.getAsInt(), me, c, "Share", str(me, "Name") + " shared a " + typeName(num(c, "ContentTypeId")).toLowerCase(Locale.ENGLISH) + " with you");
            }
            return reply(200, "Shared successfully", true);
        });

        // ---- create / edit, my page
        route("/api/Content/AttachmentTagging", (req, b, me) -> {
            JsonObject d = new JsonObject();
            d.add("levelList", STORE.seed("SparkLevels").deepCopy());
            d.add("verticaList", STORE.seed("SparkVerticals").deepCopy());
            d.add("regionList", pick(STORE.seed("Regions"), "RegionId", "RegionName"));
            d.add("projectList", pick(STORE.seed("Projects"), "ProjectId", "ProjectName"));
            d.add("departmentList", pick(STORE.seed("Departments"), "DepartmentId", "DepartmentName"));
            d.add("standardKeywordList", STORE.seed("SparkStandardKeywords").deepCopy());
            JsonArray tags = new JsonArray();
            for (JsonObject p : people()) {
                JsonObject t = new JsonObject();
                t.addProperty("Text", authorText(p));
                t.addProperty("Value", uid(p));
                t.addProperty("Name", "User");
                tags.add(t);
            }
            d.add("tagList", tags);
            return ok(d);
        });
        route("/api/Content/SaveUpdateContent", (req, b, me) -> {
            JsonObject r = JsonParser.parseString(str(req.field("req"))).getAsJsonObject();
            int id = num(r, "ContentId"), status = num(r, "Status");
            JsonObject c = id == 0 ? new JsonObject() : content(id);
            if (c == null || id != 0 && !authors(c).contains(uid(me)) && num(c, "CreatedBy") != uid(me)) return reply(404, "Content not found", false);
            if (str(r, "Title").trim().isEmpty()) return reply(400, "Please enter title", false);
            if (num(r, "ContentTypeId") != 2 && num(r, "ContentTypeId") != 3) return reply(400, "Only snippets and SP Social posts can be written here", false);
            Map<String, String[]> files = new LinkedHashMap<>();
            Matcher m = FILE_PART.matcher(req.body);
            List<JsonObject> uploads = new ArrayList<>();
            while (m.find()) {
                if (m.group(1).equals("Banner")) files.put("Banner", new String[]{m.group(2), m.group(3)});
                if (!m.group(1).equals("Attachment")) continue;
                JsonObject a = new JsonObject();
                a.addProperty("AttachmentName", m.group(2));
                a.addProperty("Text", m.group(3));
                uploads.add(a);
            }
            String body = str(req.field("Body"));
            if (id == 0) {
                c.addProperty("CreatedBy", uid(me));
                c.addProperty("CreatedOn", now());
            }
            for (String k : new String[]{"Title", "Summary", "References", "NonStandardKeywordId"}) c.addProperty(k, str(r, k));
            c.addProperty("ContentTypeId", num(r, "ContentTypeId"));
            c.addProperty("Status", status == 3 ? 3 : 1);
            if (!body.isEmpty() || id == 0) c.addProperty("Body", body);
            c.addProperty("LevelId", num(r, "LevelId"));
            c.add("VerticalIds", arr(r, "VerticalsIds"));
            c.add("RegionIds", arr(r, "RegionsIds"));
            c.add("DepartmentIds", arr(r, "DepartmentsIds"));
            c.add("ProjectIds", arr(r, "ProjectsIds"));
            c.add("StandardKeywordIds", arr(r, "StandardKeywordIds"));
            c.add("TagpeopleIds", arr(r, "TagpeopleIds"));
            JsonArray authorIds = arr(r, "AuthorIds");
            if (authorIds.size() == 0) authorIds.add(uid(me));
            c.add("AuthorIds", authorIds);
            JsonArray credits = new JsonArray();
            for (JsonElement e : arr(r, "Credits")) {
                JsonObject p = people().stream().filter(x -> authorText(x).replace(" ", "").equals(e.getAsString().replace(" ", ""))).findFirst().orElse(null);
                if (p != null) credits.add(uid(p));
            }
            c.add("CreditIds", credits);
            JsonArray kept = new JsonArray();
            for (JsonElement e : arr(c, "Attachments")) {
                for (JsonElement s : arr(r, "Attachments")) if (s.getAsString().equals(sourceFile(e.getAsJsonObject()))) kept.add(e);
            }
            if (id != 0 && !r.has("Attachments")) kept = arr(c, "Attachments");
            if (id == 0) id = add("SparkContents", "Id", c);
            for (JsonObject a : uploads) {
                a.addProperty("DocumentId", "KMS-ATT-" + id + "-" + (kept.size() + 1));
                kept.add(a);
            }
            c.add("Attachments", kept);
            if (files.containsKey("Banner")) c.addProperty("Banner", "https://kms.example/Content/Banners/" + id + "-" + files.get("Banner")[0]);
            if (status == 3) {
                String missing = str(c, "Summary").isEmpty() ? "summary" : str(c, "Body").isEmpty() ? "body" : str(c, "Banner").isEmpty() ? "banner"
                        : arr(c, "StandardKeywordIds").size() == 0 ? "standard keyword" : null;
                if (missing != null) {
                    c.addProperty("Status", 1);
                    return reply(400, "Please enter " + missing, false);
                }
                c.addProperty("PublishDate", now());
            }
            return reply(200, status == 3 ? "Posted successfully" : "Draft saved successfully", true);
        });
        route("/api/Content/MyArticleList", (req, b, me) -> {
            List<JsonObject> mine = contents().stream().filter(c -> num(c, "Status") == 1 && mine(c, me)).sorted(Comparator.comparing((JsonObject c) -> str(c, "CreatedOn")).reversed()).collect(Collectors.toList());
            JsonArray out = new JsonArray();
            for (JsonObject c : page(mine, (Math.max(num(b, "PageIndex"), 1) - 1) * PAGE)) {
                JsonObject o = new JsonObject();
                o.addProperty("ContentId", num(c, "Id"));
                for (String k : new String[]{"Title", "Summary", "Banner", "CreatedOn"}) o.addProperty(k, str(c, k));
                o.addProperty("ContentTypeId", num(c, "ContentTypeId"));
                o.addProperty("ContentTypeName", typeName(num(c, "ContentTypeId")));
                o.addProperty("PublishDate", str(c, "CreatedOn").substring(0, 10));
                o.addProperty("CreatedBy", num(c, "CreatedBy"));
                o.addProperty("Status", 1);
                o.addProperty("StatusName", "Draft");
                out.add(o);
            }
            return ok(out);
        });
        route("/api/Content/MyArticlePublished", (req, b, me) -> ok(feed(page(sorted(published(me).stream().filter(c -> mine(c, me)).collect(Collectors.toList()), 777, me),
                (Math.max(num(b, "PageIndex"), 1) - 1) * PAGE), me)));
        route("/api/Content/DeleteContent", (req, b, me) -> {
            JsonObject c = content(num(b, "ContentId"));
            JsonObject d = new JsonObject();
            boolean can = c != null && mine(c, me) && num(c, "Status") == 1;
            if (can) seeded("SparkContents").remove(c);
            d.addProperty("Status", can);
            d.addProperty("Message", can ? "Deleted successfully" : c == null ? "Content not found" : "Only your own drafts can be deleted");
            return ok(d);
        });
        route("/api/Content/CreateEditContent", (req, b, me) -> {
            JsonObject c = content(num(b, "Id"));
            if (c == null || !mine(c, me)) return reply(404, "Content not found", null);
            JsonObject d = new JsonObject();
            d.addProperty("ContentId", num(c, "Id"));
            for (String k : new String[]{"Title", "Summary", "Body", "Banner", "References", "NonStandardKeywordId", "PublishDate"}) d.addProperty(k, str(c, k));
            d.addProperty("ContentTypeId", num(c, "ContentTypeId"));
            d.addProperty("ContentTypeName", typeName(num(c, "ContentTypeId")));
            d.addProperty("Status", num(c, "Status"));
            d.addProperty("StatusName", num(c, "Status") == 3 ? "Published" : "Draft");
            d.addProperty("LevelId", num(c, "LevelId"));
            JsonObject level = find(STORE.seed("SparkLevels"), o -> num(o, "LevelId") == num(c, "LevelId"));
            d.addProperty("Level", level == null ? "" : str(level, "LevelName"));
            named(d, "Verticals", arr(c, "VerticalIds"), STORE.seed("SparkVerticals"), "VerticalId", "VerticalName");
            named(d, "Regions", arr(c, "RegionIds"), STORE.seed("Regions"), "RegionId", "RegionName");
            named(d, "Departments", arr(c, "DepartmentIds"), STORE.seed("Departments"), "DepartmentId", "DepartmentName");
            named(d, "Projects", arr(c, "ProjectIds"), STORE.seed("Projects"), "ProjectId", "ProjectName");
            named(d, "StandardKeywords", arr(c, "StandardKeywordIds"), STORE.seed("SparkStandardKeywords"), "Value", "Text");
            d.add("AuthorIds", arr(c, "AuthorIds"));
            d.add("Authors", texts(arr(c, "AuthorIds")));
            d.add("CreditIds", arr(c, "CreditIds"));
            d.add("Credits", texts(arr(c, "CreditIds")));
            d.add("TagpeopleIds", arr(c, "TagpeopleIds"));
            JsonArray tagIds = new JsonArray();
            for (JsonElement e : arr(c, "TagpeopleIds")) tagIds.add(num(e.getAsJsonObject(), "Id"));
            d.add("Tagpeoples", texts(tagIds));
            JsonArray att = new JsonArray();
            int n = 0;
            for (JsonElement e : arr(c, "Attachments")) {
                JsonObject a = new JsonObject();
                a.addProperty("AttachmentId", ++n);
                a.addProperty("SourceFile", sourceFile(e.getAsJsonObject()));
                a.addProperty("ProvisionalDocumentMasterID", str(e.getAsJsonObject(), "DocumentId"));
                att.add(a);
            }
            d.add("Attachments", att);
            d.addProperty("formTab", 1);
            return ok(d);
        });

        // ---- search
        route("/api/AdvanceSearch/AdvanceSearch", (req, b, me) -> {
            List<JsonObject> hits = matches(me, str(b, "Search"));
            JsonArray out = new JsonArray();
            hits.forEach(c -> out.add(hit(c)));
            facet(out, hits, "ContentTypeId", null, "Contenttype", STORE.seed("SparkContentTypes"), "Id", "Name");
            facet(out, hits, null, "VerticalIds", "Vertical", STORE.seed("SparkVerticals"), "VerticalId", "VerticalName");
            facet(out, hits, null, "RegionIds", "Region", STORE.seed("Regions"), "RegionId", "RegionName");
            facet(out, hits, null, "DepartmentIds", "Department", STORE.seed("Departments"), "DepartmentId", "DepartmentName");
            facet(out, hits, null, "ProjectIds", "Project", STORE.seed("Projects"), "ProjectId", "ProjectName");
            facet(out, hits, "LevelId", null, "Level", STORE.seed("SparkLevels"), "LevelId", "LevelName");
            facet(out, hits, null, "StandardKeywordIds", "Standardkeywords", STORE.seed("SparkStandardKeywords"), "Value", "Text");
            return ok(out);
        });
        route("/api/AdvanceSearch/GetSerachByCatagory", (req, b, me) -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : matches(me, str(b, "Search"))) {
                if (in(b, "ContentTypes", num(c, "ContentTypeId")) && in(b, "Levels", num(c, "LevelId")) && any(b, "Verticals", arr(c, "VerticalIds"))
                        && any(b, "Regions", arr(c, "RegionIds")) && any(b, "Departments", arr(c, "DepartmentIds")) && any(b, "Projects", arr(c, "ProjectIds"))) out.add(hit(c));
            }
            return ok(out);
        });
        route("/api/AdvanceSearch/ProfileSearch", (req, b, me) -> {
            JsonObject d = new JsonObject();
            d.add("ProfileProp", profileProps(profilesMatching(str(b, "Search")), me));
            return ok(d);
        });
        route("/api/AdvanceSearch/UserProfileSearch", (req, b, me) -> {
            List<JsonObject> found = profilesMatching(str(b, "Search"));
            JsonObject d = new JsonObject();
            d.add("ProfileProp", profileProps(found, me));
            JsonArray left = new JsonArray();
            for (String[] f : FACETS) {
                if (!f[0].equals("*") && !f[0].equalsIgnoreCase(str(b, "Category"))) continue;
                Set<Integer> seen = new HashSet<>();
                for (JsonObject p : found) for (int v : facetValues(profile(uid(p)), f)) {
                    JsonObject text = find(STORE.seedObject("SparkLookups").getAsJsonArray(f[5]), o -> num(o, "Value") == v);
                    if (text == null || !seen.add(v)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("Id", v);
                    o.addProperty("Name", str(text, "Text"));
                    o.addProperty("TypeName", f[1]);
                    left.add(o);
                }
            }
            d.add("UserSearchLeft", left);
            return ok(d);
        });
        route("/api/AdvanceSearch/UserProfileAdvanceSearch(ForSPECExperience|ForExternalExperience|ForEducation|ForCertificate|ForProfessionalMembership)?", (req, b, me) -> {
            String category = req.match.group(1) == null ? "UserProfileSummary" : Map.of("ForSPECExperience", "SPECExperience", "ForExternalExperience", "ExternalExperience",
                    "ForEducation", "Education", "ForCertificate", "Certifications", "ForProfessionalMembership", "ProfessionalMemebership").get(req.match.group(1));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : profilesMatching(str(b, "search"))) {
                boolean all = true;
                for (String[] f : FACETS) {
                    if ((f[0].equals(category) || f[0].equals("*")) && arr(b, f[2]).size() > 0) all &= !overlap(arr(b, f[2]), ints(facetValues(profile(uid(p)), f))).isEmpty();
                }
                if (all) found.add(p);
            }
            JsonObject d = new JsonObject();
            d.add("ProfileProp", profileProps(found, me));
            d.add("UserSearchLeft", new JsonArray());
            return ok(d);
        });
        route("/api/AdvanceSearch/AdvanaceSearchSpWay", (req, b, me) -> {
            String q = str(b, "Search").toLowerCase(Locale.ENGLISH);
            boolean none = num(b, "spwayProcess") + num(b, "spwaySubProcess") + num(b, "spWayDocumentNumber") + num(b, "spwayDocumentDescription") == 0;
            JsonArray out = new JsonArray();
            for (JsonElement pe : STORE.seed("SparkSpWay")) {
                JsonObject p = pe.getAsJsonObject();
                boolean processHit = (none || num(b, "spwayProcess") == 1) && has(str(p, "ProcessName"), q);
                JsonArray subs = new JsonArray();
                for (JsonElement se : arr(p, "SubProcess")) {
                    JsonObject s = se.getAsJsonObject();
                    boolean subHit = processHit || (none || num(b, "spwaySubProcess") == 1) && has(str(s, "SubProcessName"), q);
                    JsonArray docs = new JsonArray();
                    for (JsonElement de : arr(s, "Documents")) {
                        JsonObject d = de.getAsJsonObject();
                        if (!subHit && !((none || num(b, "spWayDocumentNumber") == 1) && has(str(d, "DocumentNumber"), q))
                                && !((none || num(b, "spwayDocumentDescription") == 1) && has(str(d, "Description"), q))) continue;
                        JsonObject o = new JsonObject();
                        o.addProperty("Id", num(d, "Id"));
                        o.addProperty("SubProcessId", num(s, "Id"));
                        o.addProperty("DocumentNumber", str(d, "DocumentNumber"));
                        o.addProperty("DocumentId", str(d, "DmsDocumentId"));
                        o.addProperty("Name", str(d, "Description"));
                        docs.add(o);
                    }
                    if (docs.size() == 0) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("Id", num(s, "Id"));
                    o.addProperty("ProcessId", num(p, "Id"));
                    o.addProperty("Name", str(s, "SubProcessName"));
                    o.add("Documents", docs);
                    subs.add(o);
                }
                if (subs.size() == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("Id", num(p, "Id"));
                o.addProperty("Name", str(p, "ProcessName"));
                o.add("SubProcesses", subs);
                out.add(o);
            }
            return ok(out);
        });

        // ---- SP Way and the document download (DMS host, header Token)
        route("/api/Spway/GetProcess", (req, b, me) -> {
            JsonArray out = new JsonArray();
            for (JsonElement pe : STORE.seed("SparkSpWay")) {
                JsonObject p = pe.getAsJsonObject().deepCopy();
                for (JsonElement s : arr(p, "SubProcess")) for (JsonElement d : arr(s.getAsJsonObject(), "Documents")) {
                    d.getAsJsonObject().remove("Text");
                    d.getAsJsonObject().remove("FileName");
                }
                out.add(p);
            }
            return ok(out);
        });
        route("/api/SPARK/DMS/Document/Download", (req, b, me) -> {
            List<String[]> files = new ArrayList<>();
            for (String id : str(b, "DocumentId").split(",")) {
                String[] f = document(id.trim());
                if (f == null) {
                    req.status = 404;
                    return "Document " + id.trim() + " not found";
                }
                files.add(f);
            }
            JsonObject d = new JsonObject();
            d.addProperty("UserId", uid(me));
            d.addProperty("DocumentIds", str(b, "DocumentId"));
            d.addProperty("DownloadedOn", now());
            STORE.list("SparkDownloads").add(d);
            if (files.size() == 1) {
                req.replyHeaders.put("Content-Disposition", "attachment; filename=\"" + files.get(0)[0] + "\"");
                return files.get(0)[1].getBytes(StandardCharsets.UTF_8);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                for (String[] f : files) {
                    zip.putNextEntry(new ZipEntry(f[0]));
                    zip.write(f[1].getBytes(StandardCharsets.UTF_8));
                }
            }
            req.replyHeaders.put("Content-Disposition", "attachment; filename=\"Documents.zip\"");
            return out.toByteArray();
        });

        // ---- leaderboards
        route("/api/LeaderTally/RegionList", (req, b, me) -> {
            JsonObject d = new JsonObject();
            d.add("RegionImgList", STORE.seed("SparkRegionImages").deepCopy());
            d.addProperty("RegionId", 0);
            d.addProperty("ContentTypeId", 0);
            return ok(d);
        });
        route("/api/LeaderTally/(CaseStudy|Snippet)Leader", (req, b, me) -> ok(contentTally(req.group(1).equalsIgnoreCase("CaseStudy") ? 1 : 2, num(b, "RegionId"), true)));
        route("/api/LeaderTally/(PointsScore|BadgeScore)Leader", (req, b, me) -> ok(userTally(num(b, "RegionId"), req.group(1).equalsIgnoreCase("BadgeScore"))));
        route("/api/LeaderTally/ProjectsLeader", (req, b, me) -> ok(groupTally(num(b, "RegionId"), true)));
        route("/api/LeaderTally/RegionsLeader", (req, b, me) -> ok(groupTally(0, false)));
        route("/api/LeaderTally/LeaderTallyMain", (req, b, me) -> {
            JsonObject d = new JsonObject();
            d.add("caseStudyLeaderTallyViews", contentTally(1, 0, false));
            d.add("snippetLeaderTallyViews", contentTally(2, 0, false));
            d.add("pointsScoreLeaderTallyViews", userTally(0, false));
            d.add("badgesLeaderTallyViews", userTally(0, true));
            d.add("projectsLeaderTallyViews", groupTally(0, true));
            d.add("regionsLeaderTallyViews", groupTally(0, false));
            return ok(d);
        });

        // ---- surveys, polls, competitions, project closure reports
        route("/api/(Survey/surveyIndexLists|Poll/pollLists)", (req, b, me) -> {
            List<JsonObject> open = objects(STORE.seed(req.group(1).startsWith("Survey") ? "SparkSurveys" : "SparkPolls")).stream()
                    .filter(s -> bool(s, "IsOpenAll") || ints(arr(s, "RegionIds")).contains(num(me, "RegionId"))).collect(Collectors.toList());
            JsonArray out = new JsonArray();
            for (JsonObject s : page(open, offset(num(b, "PageIndex")))) {
                s = s.deepCopy();
                s.remove("RegionIds");
                out.add(s);
            }
            return ok(out);
        });
        route("/api/Content/CompetitonList", (req, b, me) -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : page(objects(STORE.seed("SparkCompetitions")), offset(num(b, "PageIndex")))) {
                c = c.deepCopy();
                c.remove("Results");
                out.add(c);
            }
            return ok(out);
        });
        route("/api/Content/CompetitonResultList", (req, b, me) -> {
            JsonObject c = find(STORE.seed("SparkCompetitions"), o -> num(o, "Id") == num(b, "Id"));
            if (c == null) return reply(404, "Competition not found", null);
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(c, "Results")) {
                JsonObject r = e.getAsJsonObject().deepCopy(), p = person(num(r, "UserId"));
                r.addProperty("ContentId", num(c, "Id"));
                r.addProperty("Name", str(p, "Name"));
                r.addProperty("EmployeeId", str(p, "EmployeeId"));
                r.addProperty("Selfie", selfie(num(r, "UserId")));
                out.add(r);
            }
            return ok(out);
        });
        route("/api/ProjectClosure/ProjectClosureList", (req, b, me) -> {
            String q = str(b, "Search").toLowerCase(Locale.ENGLISH);
            JsonArray out = new JsonArray();
            for (JsonObject p : page(objects(STORE.seed("SparkProjectClosures")).stream().filter(p -> has(str(p, "ProjectName"), q) || has(str(p, "ProjectCode"), q))
                    .collect(Collectors.toList()), offset(num(b, "PageIndex")))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"ProjectId", "ProjectCode", "ProjectName", "RegionName", "VerticalName"}) o.addProperty(k, str(p, k));
                out.add(o);
            }
            return ok(out);
        });
        route("/api/ProjectClosure/ProjectClosureForm", (req, b, me) -> {
            JsonObject p = find(STORE.seed("SparkProjectClosures"), o -> str(o, "ProjectId").equals(str(b, "ProjectId")));
            if (p == null) return reply(404, "Project not found", null);
            JsonObject d = new JsonObject(), info = new JsonObject(), pages = new JsonObject();
            for (String k : new String[]{"ProjectDescription", "RegionName", "LevelName", "ProjectCode", "VerticalName"}) info.addProperty(k, str(p, k));
            d.add("basicInfo", info);
            JsonArray items = new JsonArray();
            for (JsonObject c : published(me)) {
                if (!ints(arr(c, "ProjectIds")).contains(num(p, "ProjectId"))) continue;
                JsonObject o = item(c, me);
                o.addProperty("Id", num(c, "Id"));
                o.addProperty("Createdby", num(c, "CreatedBy"));
                o.addProperty("ExpCategoryId", num(c, "ExpCategoryId"));
                o.addProperty("ProjectName", str(p, "ProjectName"));
                items.add(o);
            }
            pages.add("landingPages", items);
            d.add("landingPages", pages);
            JsonArray photos = new JsonArray();
            for (JsonElement e : arr(p, "Photographs")) {
                JsonObject ph = e.getAsJsonObject().deepCopy();
                JsonArray att = new JsonArray();
                for (JsonElement i : arr(ph, "Images")) {
                    JsonObject a = new JsonObject();
                    a.addProperty("AttachmentFileName", str(ph, "Imagename"));
                    a.addProperty("DocumnetId", i.getAsString());
                    att.add(a);
                }
                ph.add("projectClosurePhotographAttachment", att);
                ph.addProperty("ViewPermission", "Yes");
                photos.add(ph);
            }
            d.add("PhotographViewModel", photos);
            return ok(d);
        });

        // ---- notifications
        route("/api/Notification/(Latest|All|Viewed)Notification", (req, b, me) -> {
            String which = req.group(1);
            List<JsonObject> mine = objects(seeded("SparkNotifications")).stream().filter(n -> num(n, "UserToId") == uid(me)
                    && (which.equalsIgnoreCase("All") || bool(n, "IsSeen") == which.equalsIgnoreCase("Viewed")))
                    .sorted(Comparator.comparing((JsonObject n) -> str(n, "CreatedOn")).reversed()).collect(Collectors.toList());
            Map<String, JsonArray> byType = new LinkedHashMap<>();
            for (JsonObject n : mine) {
                JsonObject data = new JsonObject(), by = new JsonObject(), to = new JsonObject(), row = new JsonObject();
                for (String k : new String[]{"NotificationId", "ContentId", "ContentTypeId"}) data.addProperty(k, num(n, k));
                for (String k : new String[]{"Title", "Description"}) data.addProperty(k, str(n, k));
                JsonObject c = content(num(n, "ContentId"));
                data.addProperty("ContentTitle", c == null ? "" : str(c, "Title"));
                data.addProperty("IsSeen", bool(n, "IsSeen"));
                LocalDateTime t = LocalDateTime.parse(str(n, "CreatedOn"), STAMP);
                data.addProperty("dateTime", str(n, "CreatedOn"));
                data.addProperty("Date", t.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)));
                data.addProperty("Time", t.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)));
                data.addProperty("Link", "https://portal.example/Action/ReadMoreMobile?ID=" + num(n, "ContentId"));
                JsonObject from = person(num(n, "UserById"));
                by.addProperty("UserById", num(n, "UserById"));
                by.addProperty("Name", str(from, "Name"));
                by.addProperty("Email", str(from, "Email"));
                to.addProperty("UserToId", uid(me));
                to.addProperty("Name", str(me, "Name"));
                to.addProperty("Email", str(me, "Email"));
                row.add("bellNotification_Data", data);
                row.add("bellNotificationFor_UserBy", by);
                row.add("bellNotificationFor_UserTo", to);
                byType.computeIfAbsent(str(n, "Type"), k -> new JsonArray()).add(row);
            }
            JsonObject d = new JsonObject();
            JsonArray types = new JsonArray();
            byType.forEach((k, v) -> {
                JsonObject t = new JsonObject();
                t.addProperty("NotificationType", k);
                t.add("GetFinaldata", v);
                types.add(t);
            });
            d.addProperty("TotalCount", mine.size());
            d.add("bellNotificationTypes", types);
            return ok(d);
        });
        route("/api/Notification/NotificationSeens", (req, b, me) -> {
            JsonObject n = find(seeded("SparkNotifications"), o -> num(o, "NotificationId") == num(b, "NotificationId") && num(o, "UserToId") == uid(me));
            if (n == null) return reply(404, "Notification not found", null);
            n.addProperty("IsSeen", true);
            return reply(200, "Notification seen", true);
        });

        // ---- user profiles and follows
        route("/api/User/UserProfilePopup", (req, b, me) -> {
            JsonObject p = person(num(b, "UserId"));
            return p == null ? reply(404, "User not found", null) : ok(detail(p, me));
        });
        route("/api/User/GetUserProfile", (req, b, me) -> {
            JsonObject p = person(num(b, "UserId"));
            if (p == null) return reply(404, "User not found", null);
            JsonObject pr = profile(uid(p)), d = new JsonObject(), info = new JsonObject();
            d.add("userDetailViewModel", detail(p, me));
            info.addProperty("ProfessionalSummary", str(pr, "ProfessionalSummary"));
            info.addProperty("Department", num(pr, "Department"));
            info.addProperty("DepartmentName", lookup("departmentList", num(pr, "Department")));
            info.addProperty("Location", num(pr, "Location"));
            info.addProperty("LocationName", lookup("locationList", num(pr, "Location")));
            info.add("objprofessionalSkills", textValues("skillList", arr(pr, "Skills")));
            info.add("objprofessionalIntersetIds", textValues("interestList", arr(pr, "Interests")));
            d.add("userProfessionalInfoViewModel", info);
            d.add("userSP_ExperienceList", entries(pr, "SpExperience", "ProjectId:projectList:ProjectName", "VerticalId:verticalList:VerticalName", "RegionId:regionList:RegionName",
                    "LevelId:levelList:LevelName", "FunctionId:functionList:FunctionName", "DesginationId:desiginationList:DesginationName"));
            d.add("ExtExperienceList", entries(pr, "ExtExperience", "Company:companieList:CompanyData", "Industry:industrieList:IndustryName", "Role:roleList:RoleData",
                    "Function:extExperiencefunctionList:FunctionData", "Location:extExperienceLocationList:LocationData", "EmployementTypeId:employmentTypeList:EmployementTypeName"));
            d.add("EducationList", entries(pr, "Education", "DegreeId:degreeList:Degree", "DegreeNameId:degreeNamesList:DegreeName", "BranchId:branchList:BranchName",
                    "InstituteId:instituteList:InstituteName", "CourseTypeId:courseTypeList:CourseTypeName", "YearId:YearsList:Year"));
            d.add("CertificationList", entries(pr, "Certifications", "CertificationNameId:certificateNameList:CertificationName",
                    "CertificationTypeId:certifcateTypeList:CertificationTypeName", "CertificateInstituteId:certificateInstituteList:CertificateInstituteName", "YearId:YearsList:Year"));
            d.add("ProfessionalMembershipList", entries(pr, "Memberships", "InstituteId:proMemberShipInstituteList:InstituteName"));
            return ok(d);
        });
        route("/api/User/UserProfileSuggestionDropDownData", (req, b, me) -> ok(STORE.seedObject("SparkLookups").deepCopy()));
        route("/api/Home/FollowUnFollow", (req, b, me) -> {
            JsonObject p = person(num(b, "FollowerId"));
            if (p == null) return reply(404, "User not found", null);
            if (uid(p) == uid(me)) return reply(400, "You can't follow yourself", null);
            JsonObject f = find(seeded("SparkFollows"), o -> num(o, "FollowId") == uid(me) && num(o, "FollowerId") == uid(p));
            if (f != null) {
                seeded("SparkFollows").remove(f);
                return reply(200, "You have unfollowed " + str(p, "Name"), true);
            }
            f = new JsonObject();
            f.addProperty("FollowId", uid(me));
            f.addProperty("FollowerId", uid(p));
            f.addProperty("CreatedOn", now());
            seeded("SparkFollows").add(f);
            notify(uid(p), me, null, "Follow", str(me, "Name") + " started following you");
            return reply(200, "You are now following " + str(p, "Name"), true);
        });
        route("/api/Action/(Follower|Following)PopUpView", (req, b, me) -> {
            boolean followers = req.group(1).equalsIgnoreCase("Follower");
            if (person(num(b, "UserId")) == null) return reply(404, "User not found", null);
            JsonArray out = new JsonArray();
            for (JsonObject f : objects(seeded("SparkFollows"))) {
                if (num(f, followers ? "FollowerId" : "FollowId") != num(b, "UserId")) continue;
                out.add(userRow(person(num(f, followers ? "FollowId" : "FollowerId")), me, f));
            }
            return ok(out);
        });
        route("/api/User/(GetInterestSkillUserList|GetUserListByWord)", (req, b, me) -> {
            String key = str(b, "Table").equalsIgnoreCase("SparkUserProfessionalInterest") ? "Interests" : "Skills";
            JsonArray out = new JsonArray();
            for (JsonObject p : people()) if (ints(arr(profile(uid(p)), key)).contains(num(b, "WordId"))) out.add(userRow(p, me, null));
            return ok(out);
        });
        route("/api/User/AddUpdateRoleSummary", (req, b, me) -> {
            profile(uid(me)).addProperty("RoleSummary", str(b, "RoleSummary"));
            return reply(200, "Role summary updated successfully", true);
        });
        route("/api/User/AddUpdateUserDetailsProfessionalSummary", (req, b, me) -> {
            JsonObject pr = profile(uid(me));
            pr.addProperty("ProfessionalSummary", str(b, "ProfessionalSummary"));
            if (num(b, "Department") != 0) pr.addProperty("Department", num(b, "Department"));
            if (num(b, "Location") != 0) pr.addProperty("Location", num(b, "Location"));
            for (String[] k : new String[][]{{"professionalSkillIds", "Skills"}, {"professionalIntersetIds", "Interests"}}) {
                JsonArray ids = new JsonArray();
                for (JsonElement e : arr(b, k[0])) ids.add(num(e.getAsJsonObject(), "Value"));
                pr.add(k[1], ids);
            }
            return reply(200, "Professional details updated successfully", true);
        });
        for (String[] s : new String[][]{{"Experiences", "SpExperience", "SpId"}, {"ExtExperience", "ExtExperience", "Id"}, {"ProMemberShip", "Memberships", "Id"},
                {"Education", "Education", "Id"}, {"Certifications", "Certifications", "Id"}}) {
            route("/api/User/AddUpdate" + s[0], (req, b, me) -> {
                JsonObject e = req.contentType != null && req.contentType.startsWith("multipart/") ? JsonParser.parseString(str(req.field("req"))).getAsJsonObject() : b;
                JsonArray list = arr(profile(uid(me)), s[1]);
                profile(uid(me)).add(s[1], list);
                JsonObject old = num(e, s[2]) == 0 ? null : find(list, o -> num(o, s[2]) == num(e, s[2]));
                if (num(e, s[2]) != 0 && old == null) return reply(404, "Entry not found", null);
                Matcher m = FILE_PART.matcher(req.body);
                if (m.find() && m.group(1).equals("Image")) {
                    e.addProperty("AttachmentFileName", m.group(2));
                    e.addProperty("DocumnetId", "KMS-PROFILE-" + uid(me) + "-" + m.group(2));
                }
                if (old != null) {
                    e.entrySet().forEach(x -> old.add(x.getKey(), x.getValue()));
                } else {
                    int id = 1;
                    for (JsonObject o : objects(list)) id = Math.max(id, num(o, s[2]) + 1);
                    e.addProperty(s[2], id);
                    list.add(e);
                }
                return reply(200, "Saved successfully", true);
            });
        }
        for (String[] s : new String[][]{{"SpExperience", "SpExperience", "SpId"}, {"ExtExperence", "ExtExperience", "Id"}, {"ProMemberShip", "Memberships", "Id"},
                {"Education", "Education", "Id"}, {"Certifications", "Certifications", "Id"}}) {
            route("/api/User/Delete" + s[0], (req, b, me) -> {
                JsonArray list = arr(profile(uid(me)), s[1]);
                JsonObject old = find(list, o -> num(o, s[2]) == num(b, "Id"));
                if (old == null) return reply(404, "Entry not found", null);
                list.remove(old);
                return reply(200, "Deleted successfully", true);
            });
        }
        route("/api/User/UploadProfilePic", (req, b, me) -> {
            Matcher m = FILE_PART.matcher(req.body);
            if (!m.find() || !m.group(1).equals("Image") || m.group(3).isEmpty()) return reply(400, "Please select a picture", null);
            profile(uid(me)).addProperty("Selfie", "https://kms.example/Content/Profile/" + uid(me) + "/" + m.group(2));
            return reply(200, "Profile picture updated successfully", true);
        });
    }

    // ------------------------------------------------------------------ replies and state

    static JsonObject reply(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", code);
        o.addProperty("message", message);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    static JsonObject ok(Object data) {
        return reply(200, "Success", data);
    }

    static JsonArray seeded(String name) {
        JsonArray l = STORE.list(name);
        if (COPIED.add(name)) for (JsonElement e : STORE.seed(name)) l.add(e.deepCopy());
        return l;
    }

    static int add(String name, String idKey, JsonObject o) {
        seeded(name);
        return STORE.add(name, idKey, o);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    static int num(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(str(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String k) {
        return str(o, k).equalsIgnoreCase("true");
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static List<Integer> ints(JsonArray a) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonPrimitive()) out.add(e.getAsInt());
        return out;
    }

    static JsonArray ints(List<Integer> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static List<Integer> overlap(JsonArray a, JsonArray b) {
        List<Integer> l = ints(a);
        l.retainAll(ints(b));
        return l;
    }

    static JsonObject find(JsonArray a, Predicate<JsonObject> p) {
        for (JsonElement e : a) if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    static <T> List<T> page(List<T> l, int start) {
        return l.subList(Math.min(Math.max(start, 0), l.size()), Math.min(Math.max(start, 0) + PAGE, l.size()));
    }

    /** The lists that page by item count: 1 is the first page, then the number of items held. */
    static int offset(int pageIndex) {
        return pageIndex <= 1 ? 0 : pageIndex;
    }

    static boolean has(String text, String q) {
        return text.toLowerCase(Locale.ENGLISH).contains(q);
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    static LocalDate mdy(String s) {
        return s.isEmpty() ? null : LocalDate.parse(s, DateTimeFormatter.ofPattern("MM-dd-yyyy"));
    }

    static LocalDate day(JsonObject c) {
        return LocalDate.parse(str(c, "CreatedOn").substring(0, 10));
    }

    // ------------------------------------------------------------------ people and profiles

    static List<JsonObject> people() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : STORE.seed("Employees")) out.add(person(num(e.getAsJsonObject(), "UserId")));
        return out;
    }

    /** An employee (name, e-mail, project and its region), or a signed-in user who is none. */
    static JsonObject person(int id) {
        JsonObject e = find(STORE.seed("Employees"), o -> num(o, "UserId") == id), p = new JsonObject();
        JsonObject u = find(STORE.seed("Users"), o -> num(o, "UserId") == id);
        if (e == null && u == null) return null;
        p.addProperty("UserId", id);
        p.addProperty("Name", e != null ? str(e, "Name") : str(u, "FirstName") + " " + str(u, "LastName"));
        p.addProperty("Email", e != null ? str(e, "Email") : str(u, "UserName"));
        p.addProperty("EmployeeId", e != null ? str(e, "EmployeeId") : str(u, "EmployeId"));
        p.addProperty("Designation", e != null ? str(e, "Designation") : str(u, "RoleName"));
        p.addProperty("MobileNo", str(e, "MobileNo"));
        int project = e != null ? num(e, "ProjectId") : num(u, "ProjectId");
        JsonObject pr = find(STORE.seed("Projects"), o -> num(o, "ProjectId") == project);
        p.addProperty("ProjectId", project);
        p.addProperty("RegionId", pr == null ? 0 : num(pr, "RegionId"));
        return p;
    }

    static int uid(JsonObject p) {
        return num(p, "UserId");
    }

    static String authorText(JsonObject p) {
        return str(p, "Name") + " (" + str(p, "EmployeeId") + ")";
    }

    static JsonArray texts(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (int id : ints(ids)) if (person(id) != null) out.add(authorText(person(id)));
        return out;
    }

    /** The user's Spark profile, made empty on first use when the seed has none. */
    static JsonObject profile(int id) {
        JsonObject p = find(seeded("SparkProfiles"), o -> num(o, "UserId") == id);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("UserId", id);
            seeded("SparkProfiles").add(p);
        }
        return p;
    }

    static String selfie(int id) {
        return str(profile(id), "Selfie");
    }

    static String lookup(String list, int value) {
        JsonObject o = find(STORE.seedObject("SparkLookups").getAsJsonArray(list), x -> num(x, "Value") == value);
        return o == null ? "" : str(o, "Text");
    }

    static JsonArray textValues(String list, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (int id : ints(ids)) {
            JsonObject o = new JsonObject();
            o.addProperty("Text", lookup(list, id));
            o.addProperty("Value", id);
            out.add(o);
        }
        return out;
    }

    /** A profile section's entries, each id also given by the name its list has ("Key:list:NameKey"). */
    static JsonArray entries(JsonObject profile, String section, String... names) {
        JsonArray out = new JsonArray();
        for (JsonObject e : objects(arr(profile, section))) {
            JsonObject o = e.deepCopy();
            o.addProperty("UserId", num(profile, "UserId"));
            for (String n : names) {
                String[] k = n.split(":");
                if (str(e, k[2]).isEmpty()) o.addProperty(k[2], lookup(k[1], num(e, k[0])));
            }
            out.add(o);
        }
        return out;
    }

    static JsonObject detail(JsonObject p, JsonObject me) {
        JsonObject pr = profile(uid(p)), d = new JsonObject();
        d.addProperty("UserId", uid(p));
        for (String[] k : new String[][]{{"Name", "Name"}, {"Email", "Email"}, {"EmployeeId", "EmployeeId"}, {"ContactNo", "MobileNo"}}) d.addProperty(k[0], str(p, k[1]));
        for (String k : new String[]{"Selfie", "Cadre", "Dob", "JoiningDate", "RoleSummary"}) d.addProperty(k, str(pr, k));
        int points = userPoints(uid(p));
        d.addProperty("MyPoints", points);
        d.addProperty("BadgePath", str(badge(points), "Path"));
        d.addProperty("Followers", (int) objects(seeded("SparkFollows")).stream().filter(f -> num(f, "FollowerId") == uid(p)).count());
        d.addProperty("Following", (int) objects(seeded("SparkFollows")).stream().filter(f -> num(f, "FollowId") == uid(p)).count());
        d.addProperty("IsFollow", follows(me, uid(p)) ? 1 : 0);
        d.addProperty("IsActive", true);
        return d;
    }

    static boolean follows(JsonObject me, int other) {
        return find(seeded("SparkFollows"), f -> num(f, "FollowId") == uid(me) && num(f, "FollowerId") == other) != null;
    }

    static JsonObject userRow(JsonObject p, JsonObject me, JsonObject follow) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", uid(p));
        o.addProperty("UserId", uid(p));
        o.addProperty("UserName", str(p, "Name"));
        o.addProperty("Username", str(p, "Name"));
        o.addProperty("ProfileImg", selfie(uid(p)));
        o.addProperty("Selfie", selfie(uid(p)));
        o.addProperty("FollowId", follow == null ? uid(me) : num(follow, "FollowId"));
        o.addProperty("FollowerId", follow == null ? uid(p) : num(follow, "FollowerId"));
        o.addProperty("IsFollow", follows(me, uid(p)));
        o.addProperty("FollowDate", follow == null ? "" : str(follow, "CreatedOn"));
        o.addProperty("CreatedOn", follow == null ? "" : str(follow, "CreatedOn"));
        return o;
    }

    /** The profile search's facets: category, TypeName, request key, profile section ("" = top), field, lookup list. */
    static final String[][] FACETS = {
            {"UserProfileSummary", "Professional Skill", "professionalSkills", "", "Skills", "skillList"},
            {"UserProfileSummary", "Professional Interest", "professionalInterest", "", "Interests", "interestList"},
            {"*", "Location", "location", "", "Location", "locationList"},
            {"*", "Department", "department", "", "Department", "departmentList"},
            {"SPECExperience", "Projects", "projects", "SpExperience", "ProjectId", "projectList"},
            {"SPECExperience", "Verticals", "verticals", "SpExperience", "VerticalId", "verticalList"},
            {"SPECExperience", "Level", "level", "SpExperience", "LevelId", "levelList"},
            {"SPECExperience", "Function", "function", "SpExperience", "FunctionId", "functionList"},
            {"ExternalExperience", "company", "company", "ExtExperience", "Company", "companieList"},
            {"ExternalExperience", "industry", "industry", "ExtExperience", "Industry", "industrieList"},
            {"ExternalExperience", "role", "role", "ExtExperience", "Role", "roleList"},
            {"ExternalExperience", "employmentType", "employmentType", "ExtExperience", "EmployementTypeId", "employmentTypeList"},
            {"Education", "degree", "degree", "Education", "DegreeId", "degreeList"},
            {"Education", "nameofDegree", "nameofDegree", "Education", "DegreeNameId", "degreeNamesList"},
            {"Education", "branch", "branch", "Education", "BranchId", "branchList"},
            {"Education", "institute", "institute", "Education", "InstituteId", "instituteList"},
            {"Education", "courseType", "courseType", "Education", "CourseTypeId", "courseTypeList"},
            {"Education", "year", "year", "Education", "YearId", "YearsList"},
            {"Certifications", "certificationName", "certificationName", "Certifications", "CertificationNameId", "certificateNameList"},
            {"Certifications", "certificationtype", "certificationType", "Certifications", "CertificationTypeId", "certifcateTypeList"},
            {"Certifications", "institute", "institute", "Certifications", "CertificateInstituteId", "certificateInstituteList"},
            {"Certifications", "year", "year", "Certifications", "YearId", "YearsList"},
            {"ProfessionalMemebership", "Institute", "institute", "Memberships", "InstituteId", "proMemberShipInstituteList"}};

    static List<Integer> facetValues(JsonObject profile, String[] f) {
        if (!f[3].isEmpty()) return objects(arr(profile, f[3])).stream().map(e -> num(e, f[4])).collect(Collectors.toList());
        return profile.has(f[4]) && profile.get(f[4]).isJsonArray() ? ints(arr(profile, f[4])) : List.of(num(profile, f[4]));
    }

    static List<JsonObject> profilesMatching(String search) {
        String q = search.trim().toLowerCase(Locale.ENGLISH);
        return people().stream().filter(p -> {
            JsonObject pr = profile(uid(p));
            String skills = textValues("skillList", arr(pr, "Skills")).toString() + textValues("interestList", arr(pr, "Interests"));
            return has(str(p, "Name") + " " + str(p, "Email") + " " + str(p, "EmployeeId") + " " + str(p, "Designation") + " " + skills, q);
        }).collect(Collectors.toList());
    }

    static JsonArray profileProps(List<JsonObject> people, JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonObject p : people) {
            JsonObject o = new JsonObject();
            o.addProperty("UserId", uid(p));
            o.addProperty("Name", str(p, "Name"));
            o.addProperty("Email", str(p, "Email"));
            o.addProperty("EmployeeId", str(p, "EmployeeId"));
            o.addProperty("Role", str(p, "Designation"));
            o.addProperty("UserImage", selfie(uid(p)));
            o.addProperty("NameLogo", initials(str(p, "Name")));
            o.addProperty("IsFollow", follows(me, uid(p)) ? 1 : 0);
            o.addProperty("SharedConnection", 0);
            out.add(o);
        }
        return out;
    }

    static String initials(String name) {
        StringBuilder sb = new StringBuilder();
        for (String w : name.split("\\s+")) if (!w.isEmpty()) sb.append(Character.toUpperCase(w.charAt(0)));
        return sb.toString();
    }

    static void notify(int to, JsonObject by, JsonObject c, String type, String title) {
        if (to == uid(by) || person(to) == null) return;
        JsonObject n = new JsonObject();
        n.addProperty("UserToId", to);
        n.addProperty("UserById", uid(by));
        n.addProperty("ContentId", c == null ? 0 : num(c, "Id"));
        n.addProperty("ContentTypeId", c == null ? 0 : num(c, "ContentTypeId"));
        n.addProperty("Type", type);
        n.addProperty("Title", title);
        n.addProperty("Description", c == null ? "" : str(c, "Title"));
        n.addProperty("IsSeen", false);
        n.addProperty("CreatedOn", now());
        add("SparkNotifications", "NotificationId", n);
    }

    // ------------------------------------------------------------------ content

    static List<JsonObject> contents() {
        return objects(seeded("SparkContents"));
    }

    static JsonObject content(int id) {
        return find(seeded("SparkContents"), c -> num(c, "Id") == id);
    }

    static String typeName(int type) {
        JsonObject t = find(STORE.seed("SparkContentTypes"), o -> num(o, "Id") == type);
        return t == null ? "" : str(t, "Name");
    }

    static List<Integer> authors(JsonObject c) {
        List<Integer> a = ints(arr(c, "AuthorIds"));
        return a.isEmpty() ? List.of(num(c, "CreatedBy")) : a;
    }

    static boolean mine(JsonObject c, JsonObject me) {
        return num(c, "CreatedBy") == uid(me) || authors(c).contains(uid(me));
    }

    /** Published content, less what the user has reported. */
    static List<JsonObject> published(JsonObject me) {
        return contents().stream().filter(c -> num(c, "Status") == 3 && visible(c, me)).collect(Collectors.toList());
    }

    static boolean visible(JsonObject c, JsonObject me) {
        return (num(c, "Status") == 3 || mine(c, me)) && find(seeded("SparkFlags"), f -> num(f, "ContentId") == num(c, "Id") && num(f, "UserId") == uid(me)) == null;
    }

    static int count(String list, JsonObject c) {
        return (int) objects(seeded(list)).stream().filter(o -> num(o, "ContentId") == num(c, "Id")).count();
    }

    static boolean liked(JsonObject c, JsonObject me) {
        return find(seeded("SparkLikes"), o -> num(o, "ContentId") == num(c, "Id") && num(o, "UserId") == uid(me)) != null;
    }

    /** Sort codes of the sort sheet: 777 latest, 444 my feed, 1 liked, 2 shared, 3 viewed, 4 commented, 555 followers, 666 followings. */
    static List<JsonObject> sorted(List<JsonObject> l, int sort, JsonObject me) {
        Comparator<JsonObject> latest = Comparator.comparing((JsonObject c) -> str(c, "CreatedOn")).reversed();
        Map<Integer, String> counted = Map.of(1, "SparkLikes", 2, "SparkShares", 3, "SparkViews", 4, "SparkComments");
        if (counted.containsKey(sort)) return l.stream().sorted(Comparator.comparing((JsonObject c) -> -count(counted.get(sort), c)).thenComparing(latest)).collect(Collectors.toList());
        Predicate<JsonObject> keep = c -> true;
        if (sort == 444) keep = c -> mine(c, me) || find(seeded("SparkShares"), s -> num(s, "ContentId") == num(c, "Id") && num(s, "SharedWith") == uid(me)) != null;
        if (sort == 555) keep = c -> authors(c).stream().anyMatch(a -> find(seeded("SparkFollows"), f -> num(f, "FollowId") == a && num(f, "FollowerId") == uid(me)) != null);
        if (sort == 666) keep = c -> authors(c).stream().anyMatch(a -> follows(me, a));
        return l.stream().filter(keep).sorted(latest).collect(Collectors.toList());
    }

    /** A feed card (LandingPagesItem). */
    static JsonObject item(JsonObject c, JsonObject me) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", String.valueOf(num(c, "Id")));
        for (String k : new String[]{"Title", "Summary", "Banner"}) o.addProperty(k, str(c, k));
        o.addProperty("ContentTypeId", num(c, "ContentTypeId"));
        o.addProperty("Createdby", String.valueOf(num(c, "CreatedBy")));
        o.addProperty("ContentStatusId", num(c, "Status"));
        o.addProperty("DisplayId", typeName(num(c, "ContentTypeId")).replaceAll("[^A-Z]", "") + "-" + String.format("%04d", num(c, "Id")));
        o.addProperty("IsLike", liked(c, me) ? 1 : 0);
        o.addProperty("Like", count("SparkLikes", c));
        o.addProperty("Comment", count("SparkComments", c));
        o.addProperty("Share", count("SparkShares", c));
        o.addProperty("View", count("SparkViews", c));
        List<String> sharers = objects(seeded("SparkShares")).stream().filter(s -> num(s, "ContentId") == num(c, "Id") && num(s, "SharedWith") == uid(me))
                .map(s -> String.valueOf(num(s, "UserId"))).distinct().collect(Collectors.toList());
        o.addProperty("ShareUserId", String.join(",", sharers));
        o.addProperty("ShareUser", sharers.stream().map(s -> str(person(Integer.parseInt(s)), "Name")).collect(Collectors.joining(",")));
        JsonArray users = new JsonArray();
        for (int a : authors(c)) {
            JsonObject p = person(a);
            if (p == null) continue;
            JsonObject u = new JsonObject();
            u.addProperty("UserId", a);
            u.addProperty("Name", str(p, "Name"));
            u.addProperty("Email", str(p, "Email"));
            u.addProperty("UserImage", selfie(a));
            u.addProperty("NameLogo", initials(str(p, "Name")));
            u.addProperty("ContentId", num(c, "Id"));
            users.add(u);
        }
        o.add("UserList", users);
        return o;
    }

    static JsonObject feed(List<JsonObject> l, JsonObject me) {
        JsonObject d = new JsonObject();
        JsonArray items = new JsonArray();
        l.forEach(c -> items.add(item(c, me)));
        d.add("landingPages", items);
        return d;
    }

    static JsonObject comment(JsonObject t) {
        JsonObject o = t.deepCopy(), p = person(num(t, "UserId"));
        o.addProperty("CreatedName", str(p, "Name"));
        o.addProperty("UserImage", selfie(num(t, "UserId")));
        o.addProperty("NameLogo", initials(str(p, "Name")));
        return o;
    }

    static String sourceFile(JsonObject attachment) {
        return "/Attachment Img/" + str(attachment, "DocumentId") + "/" + str(attachment, "AttachmentName");
    }

    /** A downloadable document by number: an SP Way document or an article's attachment; {file name, text}. */
    static String[] document(String id) {
        for (JsonObject p : objects(STORE.seed("SparkSpWay"))) for (JsonElement s : arr(p, "SubProcess")) for (JsonElement d : arr(s.getAsJsonObject(), "Documents")) {
            if (str(d.getAsJsonObject(), "DocumentNumber").equalsIgnoreCase(id)) return new String[]{str(d.getAsJsonObject(), "FileName"), str(d.getAsJsonObject(), "Text")};
        }
        for (JsonObject c : contents()) for (JsonElement a : arr(c, "Attachments")) {
            if (str(a.getAsJsonObject(), "DocumentId").equalsIgnoreCase(id)) return new String[]{str(a.getAsJsonObject(), "AttachmentName"), str(a.getAsJsonObject(), "Text")};
        }
        return null;
    }

    static void named(JsonObject d, String key, JsonArray ids, JsonArray list, String idKey, String nameKey) {
        JsonArray names = new JsonArray();
        for (int id : ints(ids)) {
            JsonObject o = find(list, x -> num(x, idKey) == id);
            if (o != null) names.add(str(o, nameKey));
        }
        d.add(key + "Ids", ids);
        d.add(key, names);
    }

    static JsonArray pick(JsonArray list, String idKey, String nameKey) {
        JsonArray out = new JsonArray();
        for (JsonObject o : objects(list)) {
            JsonObject x = new JsonObject();
            x.add(idKey, o.get(idKey));
            x.add(nameKey, o.get(nameKey));
            out.add(x);
        }
        return out;
    }

    // ------------------------------------------------------------------ search

    static List<JsonObject> matches(JsonObject me, String search) {
        String q = search.trim().toLowerCase(Locale.ENGLISH);
        return published(me).stream().filter(c -> has(str(c, "Title") + " " + str(c, "Summary"), q)).collect(Collectors.toList());
    }

    static JsonObject hit(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", num(c, "Id"));
        o.addProperty("Name", str(c, "Title"));
        o.addProperty("Summary", str(c, "Summary"));
        o.addProperty("TypeName", "Sparkcontent");
        o.addProperty("ContentTypeId", num(c, "ContentTypeId"));
        return o;
    }

    /** Adds one filter entry per value that the hits carry (one value in key, or a list in listKey). */
    static void facet(JsonArray out, List<JsonObject> hits, String key, String listKey, String typeName, JsonArray names, String idKey, String nameKey) {
        Set<Integer> seen = new HashSet<>();
        for (JsonObject c : hits) for (int v : key != null ? List.of(num(c, key)) : ints(arr(c, listKey))) {
            JsonObject n = find(names, o -> num(o, idKey) == v);
            if (n == null || !seen.add(v)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Id", v);
            o.addProperty("Name", str(n, nameKey));
            o.addProperty("TypeName", typeName);
            out.add(o);
        }
    }

    static boolean in(JsonObject b, String key, int value) {
        return arr(b, key).size() == 0 || ints(arr(b, key)).contains(value);
    }

    static boolean any(JsonObject b, String key, JsonArray values) {
        return arr(b, key).size() == 0 || !overlap(arr(b, key), values).isEmpty();
    }

    // ------------------------------------------------------------------ leaderboards

    /** Points of a content: a view 1, a like 2, a comment 3, a share 5. */
    static JsonObject points(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("ViewPoints", count("SparkViews", c));
        o.addProperty("LikePoints", 2 * count("SparkLikes", c));
        o.addProperty("CommentPoints", 3 * count("SparkComments", c));
        o.addProperty("SharePoints", 5 * count("SparkShares", c));
        o.addProperty("TotalPoints", num(o, "ViewPoints") + num(o, "LikePoints") + num(o, "CommentPoints") + num(o, "SharePoints"));
        return o;
    }

    /** What a user earned: the points of what they wrote, plus engaging (a like 1, a comment 2, a share 3). */
    static int[] earned(int user) {
        int contributed = 0;
        for (JsonObject c : contents()) if (num(c, "Status") == 3 && authors(c).contains(user)) contributed += num(points(c), "TotalPoints");
        int engaged = 0;
        for (String[] l : new String[][]{{"SparkLikes", "1"}, {"SparkComments", "2"}, {"SparkShares", "3"}}) {
            engaged += Integer.parseInt(l[1]) * (int) objects(seeded(l[0])).stream().filter(o -> num(o, "UserId") == user).count();
        }
        return new int[]{contributed, engaged};
    }

    static int userPoints(int user) {
        int[] e = earned(user);
        return e[0] + e[1];
    }

    static JsonObject badge(int points) {
        JsonObject best = null;
        for (JsonObject b : objects(STORE.seed("SparkBadges"))) if (points >= num(b, "MinPoints")) best = b;
        return best;
    }

    static JsonArray contentTally(int type, int region, boolean full) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : contents()) {
            if (num(c, "Status") != 3 || num(c, "ContentTypeId") != type || region != 0 && !ints(arr(c, "RegionIds")).contains(region)) continue;
            JsonObject o = points(c);
            o.addProperty("ContentId", num(c, "Id"));
            o.addProperty("Title", str(c, "Title"));
            o.addProperty("Name", str(c, "Title"));
            List<Integer> a = authors(c);
            o.addProperty("AuthorsName", a.stream().map(x -> str(person(x), "Name")).collect(Collectors.joining(",")));
            o.addProperty("UserId", a.stream().map(String::valueOf).collect(Collectors.joining(",")));
            o.addProperty(full ? "UserProfilePictures" : "ProfilePicture", a.stream().map(SparkEndpoints::selfie).collect(Collectors.joining(",")));
            int r = region != 0 ? region : ints(arr(c, "RegionIds")).stream().findFirst().orElse(0);
            JsonObject reg = find(STORE.seed("Regions"), x -> num(x, "RegionId") == r);
            o.addProperty("RegionId", r);
            o.addProperty("RegionName", reg == null ? "" : str(reg, "RegionName"));
            rows.add(o);
        }
        return ranked(rows);
    }

    static JsonArray ranked(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.stream().sorted(Comparator.comparing((JsonObject o) -> -num(o, "TotalPoints"))).forEach(out::add);
        return out;
    }

    static JsonArray userTally(int region, boolean badges) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : people()) {
            if (region != 0 && num(p, "RegionId") != region) continue;
            int[] e = earned(uid(p));
            JsonObject o = new JsonObject();
            o.addProperty("Trans_User_Id", uid(p));
            o.addProperty("UserId", String.valueOf(uid(p)));
            o.addProperty("EmployeeName", str(p, "Name"));
            o.addProperty("ProfilePicture", selfie(uid(p)));
            o.addProperty("UserProfilePictures", selfie(uid(p)));
            for (int[] t : new int[][]{{1, 0}, {2, 1}, {3, 2}}) {
                o.addProperty(new String[]{"CaseStudy", "Snippet", "SPSPSocial"}[t[1]],
                        (int) contents().stream().filter(c -> num(c, "Status") == 3 && num(c, "ContentTypeId") == t[0] && authors(c).contains(uid(p))).count());
            }
            JsonObject sum = new JsonObject();
            for (JsonObject c : contents()) {
                if (num(c, "Status") != 3 || !authors(c).contains(uid(p))) continue;
                points(c).entrySet().forEach(x -> sum.addProperty(x.getKey(), num(sum, x.getKey()) + x.getValue().getAsInt()));
            }
            for (String k : new String[]{"ViewPoints", "LikePoints", "CommentPoints", "SharePoints"}) o.addProperty(k, num(sum, k));
            o.addProperty("TotalContributionsPoints", e[0]);
            o.addProperty("EngagingPoints", e[1]);
            o.addProperty("TotalPoints", e[0] + e[1]);
            JsonObject badge = badge(e[0] + e[1]);
            o.addProperty("Badge", str(badge, badges ? "Path" : "Name"));
            o.addProperty("Level", str(badge, "Name"));
            rows.add(o);
        }
        return ranked(rows);
    }

    /** Points gathered by project (contents tagged with it) or by region. */
    static JsonArray groupTally(int region, boolean projects) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : objects(STORE.seed(projects ? "Projects" : "Regions"))) {
            int id = num(g, projects ? "ProjectId" : "RegionId");
            if (projects && region != 0 && num(g, "RegionId") != region) continue;
            JsonObject o = new JsonObject();
            int[] counts = new int[3];
            Set<Integer> people = new HashSet<>();
            for (JsonObject c : contents()) {
                if (num(c, "Status") != 3 || !ints(arr(c, projects ? "ProjectIds" : "RegionIds")).contains(id)) continue;
                points(c).entrySet().forEach(x -> o.addProperty(x.getKey(), num(o, x.getKey()) + x.getValue().getAsInt()));
                if (num(c, "ContentTypeId") <= 3) counts[num(c, "ContentTypeId") - 1]++;
                people.addAll(authors(c));
            }
            o.addProperty(projects ? "ProjectName" : "RegionName", str(g, projects ? "ProjectName" : "RegionName"));
            if (!projects) {
                o.addProperty("RegionId", id);
                JsonObject img = find(STORE.seed("SparkRegionImages"), x -> num(x, "RegionId") == id);
                o.addProperty("ImagePath", str(img, "ImagePath"));
            }
            o.addProperty("CaseStudy", counts[0]);
            o.addProperty("Snippet", counts[1]);
            o.addProperty("SPSPSocial", counts[2]);
            o.addProperty("TotalContributionsPoints", num(o, "TotalPoints"));
            o.addProperty("ContributeProject", people.size());
            o.addProperty("EngageProject", (int) objects(seeded("SparkLikes")).stream().filter(l -> {
                JsonObject c = content(num(l, "ContentId"));
                return c != null && ints(arr(c, projects ? "ProjectIds" : "RegionIds")).contains(id);
            }).map(l -> num(l, "UserId")).distinct().count());
            o.addProperty("EngagingPoints", num(o, "EngageProject"));
            o.addProperty("TotalPoints", num(o, "TotalPoints"));
            rows.add(o);
        }
        return ranked(rows);
    }
}
