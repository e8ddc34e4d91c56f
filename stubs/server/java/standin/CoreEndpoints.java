/*
 * Registers the HTTP handlers for sign-in, OTP resend, sign-out, the home screen's statistics,
 * counts, banners, splash image and profile image, and the colour and festive themes; each handler
 * reads seed lists and the changing state through STORE. Sign-in decrypts the posted user name and
 * password with the AES/CBC helpers, using the key of the screen that sent them, where the key
 * bytes also serve as the IV. For users flagged NMR, the first post stores a six-digit OTP in the
 * "Otps" state list for five minutes, and the second post checks that OTP and removes it. After
 * that, a session with a random UUID token is appended to "Sessions", and user() later maps a
 * Token header back to a seed user unless that session carries LoggedOut. The home counts come
 * from records(), which joins the seed and state "HomeRecords", filtered by department, type,
 * status, age in days and assignment option.
 */
package standin;

import static standin.BackendStandIn.STORE;
import static standin.BackendStandIn.error;
import static standin.BackendStandIn.on;
import static standin.BackendStandIn.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The stand-in's endpoints for sign-in (with the OTP step), sign-out and the app's theme. */
public class CoreEndpoints {

    /** The keys the app encrypts with (MyCrypter): the sign-in screen's, the OTP screen's, the ids' in paths. */
    static final String LOGIN_KEY = "CRYPTER_KEY_HERE", OTP_KEY = "YOUR_ENCRYPTION_KEY", ID_KEY = "YOUR_SECRET_KEY_";
    static final String OTP_SENT = "OTP has been sent to your reporting manager";
    static final long SESSION_MILLIS = 8 * 3600_000L, OTP_MILLIS = 5 * 60_000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register() {
        on("POST", "/Login/?", CoreEndpoints::login);
        on("GET", "/NMRLogin/ResendOTP/(.+)", req -> {
            JsonObject user = Store.find(STORE.seed("Users"), "UserName", decodeId(req.group(1)));
            return user == null ? error("User not found") : ok(sendOtp(user));
        });
        on("GET", "/Logout/(.+)", req -> {
            String userId = decodeId(req.group(1));
            STORE.list("Sessions").forEach(s -> {
                if (s.getAsJsonObject().get("UserId").getAsString().equals(userId)) s.getAsJsonObject().addProperty("LoggedOut", true);
            });
            return ok(true);
        });
        // home screen (Home_Page_Data): statistics, my-space counts, banners, splash, profile image
        on("GET", "/LandingPage/GetStatistics/(.+)", req -> ok(homeData(decodeId(req.group(1)))));
        on("GET", "/LandingPage/GetStatusTotalModuleCount/([A-Z_]+)/(\\d+)", req -> {
            JsonObject c = counts(req.group(2), req.group(1), "");
            JsonObject data = new JsonObject();
            for (String[] k : new String[][]{{"overdueCount", "Overdue"}, {"thisWeekCount", "ThisWeek"}, {"openPointsCount", "Open"}, {"escalatedCount", "Escalated"}}) {
                data.addProperty(k[0], c.get(k[1]).getAsString());
            }
            return ok(data);
        });
        on("GET", "/LandingPage/GetBanner/?", req -> {
            JsonArray banners = new JsonArray();
            for (JsonElement e : STORE.seed("Banners")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("BannerFileBase64String", placeholderPng(banners.size()));
                banners.add(b);
            }
            return ok(banners);
        });
        on("GET", "/LandingPage/GetSplashScreen/?", req -> ok(STORE.seedObject("Splash").get("URL").getAsString()));
        on("POST", "/spaceapi/UM/Attachment/SPACE_USER_Profile/?", req -> {
            JsonObject image = Store.find(STORE.list("ProfileImages"), "ObjectId", req.json().get("ObjectId").getAsString());
            JsonObject reply = new JsonObject();
            reply.addProperty("WasSuccessful", image != null);
            JsonObject data = new JsonObject();
            data.addProperty("attachmentBase64String", image == null ? "" : image.get("attachmentBase64String").getAsString());
            reply.add("Data", data);
            return reply;
        });
        // colour and festive theme (ColorThemeAsync)
        on("GET", "/GetColorTheme/?", req -> ok(STORE.seedObject("Theme")));
        on("GET", "/GetFestiveTheme/?", req -> ok(STORE.seedObject("Festive")));
    }

    private static Object login(BackendStandIn.Req req) throws Exception {
        JsonObject body = req.json();
        boolean fromOtp = body.has("IsFromNMROTP") && body.get("IsFromNMROTP").getAsBoolean();
        String key = fromOtp ? OTP_KEY : LOGIN_KEY;
        JsonObject user = Store.find(STORE.seed("Users"), "UserName", decrypt(key, body.get("EmailId").getAsString()));
        if (user == null) return error("Invalid user name or password");
        boolean azure = body.has("IsAzureAuthentication") && body.get("IsAzureAuthentication").getAsBoolean();
        if (!azure && !decrypt(key, body.get("Password").getAsString()).equals(user.get("Password").getAsString())) {
            return error("Invalid user name or password");
        }
        if (user.get("NMR").getAsBoolean()) {
            if (!fromOtp) return withMessage(ok(sendOtp(user)), OTP_SENT);
            JsonObject otp = Store.find(STORE.list("Otps"), "UserName", user.get("UserName").getAsString());
            if (otp == null || !otp.get("OTP").getAsString().equals(body.get("OTP").getAsString())) return error("Invalid OTP");
            if (System.currentTimeMillis() > otp.get("ExpiresAt").getAsLong()) return error("OTP has expired");
            STORE.list("Otps").remove(otp);
        }
        JsonObject session = new JsonObject();
        session.addProperty("UserId", user.get("UserId").getAsString());
        session.addProperty("AuthToken", UUID.randomUUID().toString());
        session.addProperty("FCMToken", body.has("FCMToken") && !body.get("FCMToken").isJsonNull() ? body.get("FCMToken").getAsString() : "");
        session.addProperty("OS", body.has("OS") ? body.get("OS").getAsString() : "");
        STORE.add("Sessions", "SessionId", session);

        long now = System.currentTimeMillis();
        JsonObject data = user.deepCopy();
        data.remove("Password");
        data.remove("NMR");
        data.addProperty("AuthToken", session.get("AuthToken").getAsString());
        data.addProperty("IssuedOn", time(now));
        data.addProperty("ExpiresOn", time(now + SESSION_MILLIS));
        data.addProperty("DeptName", encrypt(key, user.get("DeptName").getAsString()));
        data.addProperty("LevelName", encrypt(key, user.get("LevelName").getAsString()));
        for (String space : new String[]{"OurSpace", "YourSpace", "SafetySpace", "QualitySpace", "IncidentSpace", "CheckListWorkPermitSpace"}) {
            data.add(space, STORE.seed(space));
        }
        return withMessage(ok(data), "Login successful");
    }

    /** The home statistics of a user, counted from the records of the seed and the state. */
    public static JsonObject homeData(String userId) {
        JsonObject stats = new JsonObject();
        for (String dept : new String[]{"HSE", "QUALITY"}) {
            stats.addProperty(dept + "_CUMULATIVE_SOSR", count(dept, "SOSR", Integer.MAX_VALUE));
            stats.addProperty(dept + "_CUMULATIVE_NC", count(dept, "NC", Integer.MAX_VALUE));
            stats.addProperty(dept + "_CUMULATIVE_BEST_PRACTICE", count(dept, "BEST_PRACTICE", Integer.MAX_VALUE));
            stats.addProperty(dept + "_THIS_MONTH_SWN", count(dept, "SWN", dayOfMonth()));
            stats.addProperty(dept + "_THIS_MONTH_WEEKLY_WALK", count(dept, "WEEKLY_WALK", dayOfMonth()));
        }
        stats.addProperty("HSE_THIS_MONTH_INSIDENT", count("HSE", "INCIDENT", dayOfMonth()));
        int overdue = 0, open = 0;
        for (JsonObject r : records()) {
            if (r.get("Type").getAsString().equals("ACTION") && r.get("Status").getAsString().equals("Open")) {
                open++;
                if (r.get("DueInDays").getAsInt() < 0) overdue++;
            }
        }
        stats.addProperty("ACTION_OVERDUE", overdue);
        stats.addProperty("ACTION_OPEN", open);
        ActionEndpoints.statistics(stats, userId);
        for (String k : new String[]{"LMS_TODAY", "LMS_YESTERDAY", "LMS_THIS_MONTH", "LMS_NIGHTSHIFT_TODAY", "LMS_NIGHTSHIFT_YESTERDAY"}) {
            stats.addProperty(k, count("HSE", k, Integer.MAX_VALUE));
        }
        for (String k : new String[]{"SNIPPET", "SPSOCIAL", "CASE_STUDY"}) {
            stats.addProperty("SPARK_" + k + "_CUMULATIVE", count("HSE", k, Integer.MAX_VALUE));
            stats.addProperty("SPARK_" + k + "_THIS_YEAR", count("HSE", k, java.time.LocalDate.now().getDayOfYear()));
        }
        stats.addProperty("DMS_UPLOADED", count("HSE", "DMS_UPLOAD", Integer.MAX_VALUE));
        stats.addProperty("DMS_DOWNLOADED", count("HSE", "DMS_DOWNLOAD", Integer.MAX_VALUE));

        JsonObject dashboard = new JsonObject();
        String[][] options = {{"AssignedToMe", "ASSIGNED_TO_ME", "AssignedToMe"}, {"AssignedByMe", "ASSIGNED_BY_ME", "RaisedByMe"}, {"MyTeam", "ASSIGNED_TO_MY_TEAM", "MyTeam"}};
        for (String[] o : options) {
            JsonObject c = counts(userId, o[1], o[2] + "_");
            dashboard.add(o[0], c);
        }
        JsonObject data = new JsonObject();
        int unread = HomeEndpoints.notifications(userId, n -> !n.get("IsRead").getAsBoolean()).size();   // read ones marked from the state
        data.addProperty("TotalNotificationCount", String.valueOf(unread));
        data.add("MyDashboardData", dashboard);
        data.add("Statistics", stats);
        return data;
    }

    /** Overdue, this week, open and escalated open records of an assignment option; keys prefixed. */
    static JsonObject counts(String userId, String option, String prefix) {
        int overdue = 0, week = 0, open = 0, escalated = 0;
        for (JsonObject r : records()) {
            if (!r.get("Status").getAsString().equals("Open") || !matches(r, userId, option)) continue;
            int due = r.get("DueInDays").getAsInt();
            open++;
            if (due < 0) overdue++;
            else if (due <= 7) week++;
            if (r.get("Escalated").getAsBoolean()) escalated++;
        }
        JsonObject c = new JsonObject();
        c.addProperty(prefix + "Overdue", String.valueOf(overdue));
        c.addProperty(prefix + "ThisWeek", String.valueOf(week));
        c.addProperty(prefix + "Open", String.valueOf(open));
        c.addProperty(prefix + "Escalated", String.valueOf(escalated));
        return c;
    }

    private static boolean matches(JsonObject r, String userId, String option) {
        switch (option) {
            case "ASSIGNED_TO_ME":
                return r.get("AssignedTo").getAsString().equals(userId);
            case "ASSIGNED_BY_ME":
                return r.get("RaisedBy").getAsString().equals(userId);
            default:
                JsonObject assignee = Store.find(STORE.seed("Users"), "UserId", r.get("AssignedTo").getAsString());
                return assignee != null && assignee.has("ManagerId") && assignee.get("ManagerId").getAsString().equals(userId);
        }
    }

    /** The home records: those of the seed and those the app's saves added to the state. */
    static java.util.List<JsonObject> records() {
        java.util.List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonElement e : STORE.seed("HomeRecords")) l.add(e.getAsJsonObject());
        for (JsonElement e : STORE.list("HomeRecords")) l.add(e.getAsJsonObject());
        return l;
    }

    private static int count(String dept, String type, int withinDays) {
        int n = 0;
        for (JsonObject r : records()) {
            if (r.get("Department").getAsString().equals(dept) && r.get("Type").getAsString().equals(type)
                    && r.get("CreatedDaysAgo").getAsInt() < withinDays) n++;
        }
        return n;
    }

    private static int dayOfMonth() {
        return java.time.LocalDate.now().getDayOfMonth();
    }

    /** A plain placeholder picture: one solid colour, for the banners. */
    static String placeholderPng(int index) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int[] colours = {0x1F4E8C, 0x388E3C, 0xF57C00};
        for (int x = 0; x < 64; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, colours[index % colours.length]);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** Makes a new OTP for the user, kept in the state for the reporting manager to pass on. */
    private static JsonObject sendOtp(JsonObject user) {
        JsonArray otps = STORE.list("Otps");
        JsonObject old = Store.find(otps, "UserName", user.get("UserName").getAsString());
        if (old != null) otps.remove(old);
        long now = System.currentTimeMillis();
        JsonObject otp = new JsonObject();
        otp.addProperty("UserName", user.get("UserName").getAsString());
        otp.addProperty("OTP", String.format("%06d", RANDOM.nextInt(1_000_000)));
        otp.addProperty("ExpiresAt", now + OTP_MILLIS);
        STORE.add("Otps", "OtpId", otp);
        JsonObject data = new JsonObject();
        data.addProperty("IssuedOn", time(now));
        data.addProperty("ExpiresOn", time(now + OTP_MILLIS));
        return data;
    }

    /** The user of a request, from its Token header; null when the token is unknown or signed out. */
    public static JsonObject user(BackendStandIn.Req req) {
        String token = req.headers.get("token");
        for (JsonElement e : STORE.list("Sessions")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("AuthToken").getAsString().equals(token) && !s.has("LoggedOut")) {
                return Store.find(STORE.seed("Users"), "UserId", s.get("UserId").getAsString());
            }
        }
        return null;
    }

    static JsonObject withMessage(JsonObject reply, String message) {
        reply.addProperty("Message", message);
        return reply;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(millis));
    }

    /** An id as the app puts it in a path: SPCL_UniversalFunctions.getEncryptedID (MyCrypter, then Base64). */
    public static String decodeId(String id) throws Exception {
        return decrypt(ID_KEY, new String(Base64.getMimeDecoder().decode(id), StandardCharsets.UTF_8));
    }

    public static String encodeId(String id) throws Exception {
        return Base64.getEncoder().encodeToString(encrypt(ID_KEY, id).getBytes(StandardCharsets.UTF_8));
    }

    /** MyCrypter's AES/CBC, key and IV the pass cut or zero-padded to 16 bytes, Base64 text. */
    static String decrypt(String pass, String text) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, pass).doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    static String encrypt(String pass, String text) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, pass).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static Cipher cipher(int mode, String pass) throws Exception {
        byte[] key = Arrays.copyOf(pass.getBytes(StandardCharsets.UTF_8), 16);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return c;
    }
}
