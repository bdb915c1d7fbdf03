/*
 * Stand-in for the app's server. This is NOT the real server: the real one can't be had, so this
 * small replacement answers the 15 calls described in shared/api.md, for tests.
 *
 * What it does: one NanoHTTPD server serves HTTPS on 127.0.0.1:443 and answers all five host names
 * the app calls (backend.example, app-backend.example, college.example, learning.example,
 * courses-api.example), routing by path only. It keeps users, applications, enrolments, uploaded
 * files and enquiries in memory, starting from a seed file (courses, teachers, notifications, the
 * Bible, one registered user), and computes every answer from what it holds and what was sent.
 * Every app answer is HTTP 200 with a JSON body whose "status" is the text "true" or "false"; a
 * refusal carries a "message" a person can read. Stored and seed files are served at
 * https://<Host header>/files/<name>.
 *
 * How it's reached: a test calls Backend.start() in its own JVM; the app's JVM gets
 * -Djdk.net.hosts.file (the five names mapped to 127.0.0.1) and -Djavax.net.ssl.trustStore (a
 * store holding this server's certificate). System properties read by start():
 *   backend.keystore   PKCS12 keystore holding the server key pair (required)
 *   backend.storepass  its store and key password (default "changeit")
 *   backend.seed       the seed file (default "stubs/backend/seed.json"); seed files are read from
 *                      the "files" folder beside it.
 *
 * Payment approval is an office task outside the app: every enrolment stays "not yet approved",
 * nothing over HTTP changes that, and only the in-process approve(userCourseId) call sets it.
 */
package backend;

import fi.iki.elonen.NanoHTTPD;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.net.ssl.KeyManagerFactory;

public final class Backend {

    /** Text parts of api-update-details (row 8), stored under these names. */
    private static final String[] APPLICATION_FIELDS = {"name", "name_after_baptisam", "fathers_name",
            "mothers_name", "dob", "gender", "blood_group", "present_address", "pin", "phone_no", "email",
            "aadhaar_no", "nationality", "maritial_status", "occupation", "educational_qualification", "caste",
            "mole", "mother_tounge", "medium", "fathers_no", "reference_name", "reference_mobile"};
    /** What ApplicationForm checks before sending; all but present_address, pin and the two never checked. */
    private static final String[] APPLICATION_REQUIRED = {"name", "phone_no", "email", "aadhaar_no", "dob",
            "gender", "blood_group", "fathers_name", "mothers_name", "fathers_no", "maritial_status", "occupation",
            "educational_qualification", "caste", "mole", "mother_tounge", "medium", "reference_name",
            "reference_mobile"};
    /** Keys (in users and the seed) whose value is a stored file name; answers turn it into its URL. */
    private static final Set<String> URL_KEYS = new HashSet<>(Arrays.asList(
            "profile_pic", "aadhaar_image", "image", "document", "url"));

    private static final Object LOCK = new Object();
    private static NanoHTTPD server;
    private static JSONObject seed;
    private static final Map<String, JSONObject> users = new LinkedHashMap<>();
    private static final Set<String> applicants = new HashSet<>();
    private static final Map<String, JSONObject> enrolments = new LinkedHashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final List<JSONObject> enquiryList = new ArrayList<>();
    private static final List<String> requestPaths = new ArrayList<>();
    private static int nextUserId = 1;
    private static int nextUserCourseId = 501;
    private static int nextUpload = 1;

    private Backend() {
    }

    // ---------------------------------------------------------------- public API (tests only)

    /** Starts the server once per JVM; later calls do nothing. */
    public static void start() {
        synchronized (LOCK) {
            if (server != null) {
                return;
            }
            try {
                loadSeed(new File(System.getProperty("backend.seed", "stubs/backend/seed.json")));
                String keystore = System.getProperty("backend.keystore");
                if (keystore == null) {
                    throw new IllegalStateException("system property backend.keystore (a PKCS12 keystore) is not set");
                }
                char[] pass = System.getProperty("backend.storepass", "changeit").toCharArray();
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(keystore)) {
                    ks.load(in, pass);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pass);
                NanoHTTPD s = new Server();
                s.makeSecure(NanoHTTPD.makeSSLSocketFactory(ks, kmf), null);
                s.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
                server = s;
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException("the backend stand-in could not start: " + e, e);
            }
        }
    }

    /** The office's approval of an enrolment's payment. Nothing over HTTP can do this. */
    public static void approve(String userCourseId) {
        synchronized (LOCK) {
            JSONObject e = enrolments.get(userCourseId);
            if (e == null) {
                throw new IllegalArgumentException("no enrolment with user_course_id " + userCourseId);
            }
            try {
                e.put("approved", "1");
            } catch (Exception x) {
                throw new IllegalStateException(x);
            }
        }
    }

    /** A copy of the stored user (file fields hold stored file names), or null when unknown. */
    public static JSONObject user(String userId) {
        synchronized (LOCK) {
            JSONObject u = users.get(userId);
            return u == null ? null : copy(u);
        }
    }

    /** The bytes of a stored or seed file, by the name at the end of its /files/ URL; null when unknown. */
    public static byte[] file(String name) {
        synchronized (LOCK) {
            byte[] b = files.get(name);
            return b == null ? null : b.clone();
        }
    }

    /** Copies of the enquiries received, in order. */
    public static List<JSONObject> enquiries() {
        synchronized (LOCK) {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject e : enquiryList) {
                out.add(copy(e));
            }
            return out;
        }
    }

    /** The paths of all requests received so far, in order. */
    public static List<String> requests() {
        synchronized (LOCK) {
            return new ArrayList<>(requestPaths);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Server extends NanoHTTPD {
        Server() {
            super("127.0.0.1", 443);
        }

        @Override
        public Response serve(IHTTPSession session) {
            String path = session.getUri();
            synchronized (LOCK) {
                requestPaths.add(path);
            }
            try {
                if (path.startsWith("/files/")) {
                    return serveFile(path.substring("/files/".length()));
                }
                if (session.getMethod() != Method.POST) {
                    return json(Response.Status.METHOD_NOT_ALLOWED, refuse(null, "Only POST is answered here."));
                }
                Req r = read(session);
                JSONObject answer;
                synchronized (LOCK) {
                    answer = route(path, r);
                }
                return answer == null
                        ? json(Response.Status.NOT_FOUND, refuse(null, "Unknown address " + path))
                        : json(Response.Status.OK, answer);
            } catch (Exception e) {
                e.printStackTrace();
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "stand-in error: " + e);
            }
        }

        private Response serveFile(String name) {
            byte[] b;
            synchronized (LOCK) {
                b = files.get(name);
            }
            if (b == null) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "no such file");
            }
            return newFixedLengthResponse(Response.Status.OK, contentType(name), new ByteArrayInputStream(b), b.length);
        }

        private static Response json(Response.Status status, JSONObject body) {
            return newFixedLengthResponse(status, "application/json; charset=utf-8", body.toString());
        }
    }

    /** One uploaded file part: the client's file name and the bytes. */
    private static final class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** One request: the host it was sent to, its text parts and its file parts. */
    private static final class Req {
        String host;
        final Map<String, String> text = new HashMap<>();
        final Map<String, Upload> uploads = new HashMap<>();

        /** A text part, trimmed; "" when not sent. */
        String p(String name) {
            String v = text.get(name);
            return v == null ? "" : v.trim();
        }

        String url(String fileName) {
            return fileName == null || fileName.isEmpty() ? "" : "https://" + host + "/files/" + fileName;
        }
    }

    /*
     * NanoHTTPD 2.3.1's multipart parsing, as seen from commons-httpclient 3.1 parts:
     * - any part that has a Content-Type header is saved to a temp file, and StringPart always sends
     *   one (text/plain; charset=US-ASCII). So text parts arrive in `files` too, with a null value in
     *   getParameters(); file parts arrive there with their file name as the value.
     * - the 2nd, 3rd... part that has a file name is renamed with a counter (aadhaar_image becomes
     *   aadhaar_image1), so the trailing digits are taken off file part names (the app has no part
     *   name that ends in a digit).
     * - an empty part (e.g. StringPart("user_id", "")) gets no temp file: its path is "", not a file.
     * - the temp files are deleted once the answer is sent, so their bytes are read right away.
     */
    private static Req read(NanoHTTPD.IHTTPSession session) throws Exception {
        Req r = new Req();
        String host = session.getHeaders().get("host");
        r.host = host == null || host.isEmpty() ? "backend.example" : host;
        Map<String, String> tmp = new HashMap<>();
        session.parseBody(tmp);
        for (Map.Entry<String, List<String>> e : session.getParameters().entrySet()) {
            String name = e.getKey();
            String value = e.getValue().isEmpty() ? null : e.getValue().get(0);
            String tmpPath = tmp.get(name);
            if (tmpPath == null) {
                r.text.put(name, value == null ? "" : value);
            } else {
                byte[] bytes = tmpPath.isEmpty() ? new byte[0] : Files.readAllBytes(new File(tmpPath).toPath());
                if (value == null) {
                    r.text.put(name, new String(bytes, StandardCharsets.UTF_8));
                } else {
                    String base = name.replaceFirst("\\d+$", "");
                    r.uploads.put(base.isEmpty() ? name : base, new Upload(value, bytes));
                }
            }
        }
        return r;
    }

    private static JSONObject route(String path, Req r) throws Exception {
        switch (path) {
            case "/api-splash": return splash(r);
            case "/api-login": return login(r);
            case "/api-register": return register(r);
            case "/api-verify-mobile": return verifyMobile(r);
            case "/api-change-password": return changePassword(r);
            case "/api-get-profile": return getProfile(r);
            case "/api-update-profile": return updateProfile(r);
            case "/api-update-details": return updateDetails(r);
            case "/api-course-details": return courseDetails(r);
            case "/api-purchase-course": return purchaseCourse(r);
            case "/api-purchased-courses": return purchasedCourses(r);
            case "/api-course-document": return courseDocument(r);
            case "/api-add-enquiry": return addEnquiry(r);
            case "/api-get-bible": return getBible(r);
            case "/api-dashboard": return dashboard(r);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- the 15 calls

    private static final String UNKNOWN_USER = "We could not find your account. Please sign in again.";

    // 1
    private static JSONObject splash(Req r) throws Exception {
        JSONObject u = users.get(r.p("user_id"));
        JSONObject a = u == null ? refuse("rcode", "Please sign in to continue.")
                : ok("rcode", "Welcome back, " + u.optString("name") + ".");
        return a.put("update_status", "0").put("update_message", "").put("update_title", "");
    }

    // 2
    private static JSONObject login(Req r) throws Exception {
        String id = r.p("email_or_mobile");
        if (id.isEmpty() || r.p("password").isEmpty()) {
            return refuse("statusCode", "Please enter your email or mobile number and your password.");
        }
        JSONObject u = findByEmailOrMobile(id);
        if (u == null) {
            return refuse("statusCode", "No account is registered with " + id + ".");
        }
        if (!u.optString("password").equals(r.text.get("password"))) {
            return refuse("statusCode", "The password is incorrect.");
        }
        JSONObject data = pick(u, r, "user_id", "name", "email", "mobile").put("image", r.url(u.optString("profile_pic")));
        return ok("statusCode", "Signed in successfully.").put("data", data);
    }

    // 3
    private static JSONObject register(Req r) throws Exception {
        String name = r.p("name"), email = r.p("email"), mobile = r.p("mobile"), password = r.text.get("password");
        if (name.isEmpty() || email.isEmpty() || mobile.isEmpty() || password == null || password.isEmpty()) {
            return refuse(null, "Please fill in your name, email, mobile number and password.");
        }
        String taken = takenBy(null, email, mobile);
        if (taken != null) {
            return refuse(null, taken);
        }
        String userId = String.valueOf(nextUserId++);
        users.put(userId, new JSONObject().put("user_id", userId).put("name", name).put("email", email)
                .put("mobile", mobile).put("phone_no", mobile).put("password", password));
        return ok(null, "Your account has been created. Please sign in.");
    }

    // 4
    private static JSONObject verifyMobile(Req r) throws Exception {
        JSONObject u = findByEmailOrMobile(r.p("email_or_mobile"));
        if (u == null) {
            return refuse("rcode", "No account is registered with that email or mobile number.").put("user_id", "");
        }
        return ok("rcode", "Account found. Please set a new password.").put("user_id", u.optString("user_id"));
    }

    // 5
    private static JSONObject changePassword(Req r) throws Exception {
        JSONObject u = users.get(r.p("user_id"));
        String pw = r.text.get("new_password");
        if (u == null) {
            return refuse("rcode", UNKNOWN_USER);
        }
        if (pw == null || pw.isEmpty()) {
            return refuse("rcode", "Please enter a new password.");
        }
        if (!pw.equals(r.text.get("confirm_password"))) {
            return refuse("rcode", "The two passwords do not match.");
        }
        u.put("password", pw);
        return ok("rcode", "Your password has been changed.");
    }

    // 6: every stored field but the password (file fields as URLs), "" for fields never sent, and age.
    private static JSONObject getProfile(Req r) throws Exception {
        JSONObject u = users.get(r.p("user_id"));
        if (u == null) {
            return refuse("statusCode", UNKNOWN_USER);
        }
        JSONObject data = new JSONObject().put("mobile", "").put("profile_pic", "").put("aadhaar_image", "");
        for (String k : APPLICATION_FIELDS) {
            data.put(k, "");
        }
        for (Iterator<String> it = u.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!k.equals("password")) {
                data.put(k, URL_KEYS.contains(k) ? r.url(u.optString(k)) : u.optString(k));
            }
        }
        data.put("age", age(u.optString("dob")));
        return ok("statusCode", "Profile found.").put("data", data);
    }

    // 7: mobile is both the user's phone_no and login mobile.
    private static JSONObject updateProfile(Req r) throws Exception {
        JSONObject u = users.get(r.p("user_id"));
        if (u == null) {
            return refuse("rCode", UNKNOWN_USER).put("user_id", "");
        }
        String userId = u.optString("user_id"), name = r.p("name"), mobile = r.p("mobile"), email = r.p("email");
        if (name.isEmpty() || mobile.isEmpty() || email.isEmpty()) {
            return refuse("rCode", "Please fill in your name, mobile number and email.").put("user_id", userId);
        }
        String taken = takenBy(u, email, mobile);
        if (taken != null) {
            return refuse("rCode", taken).put("user_id", userId);
        }
        u.put("name", name).put("mobile", mobile).put("phone_no", mobile).put("email", email);
        if (r.text.containsKey("dob")) {
            u.put("dob", r.p("dob"));
        }
        if (r.uploads.containsKey("profile_pic")) {
            u.put("profile_pic", store(r.uploads.get("profile_pic")));
        }
        return ok("rCode", "Your profile has been updated.").put("user_id", userId);
    }

    // 8: the application form; phone_no and email are the user's login mobile and email too.
    private static JSONObject updateDetails(Req r) throws Exception {
        JSONObject u = users.get(r.p("user_id"));
        if (u == null) {
            return refuse("rCode", UNKNOWN_USER).put("user_id", "");
        }
        String userId = u.optString("user_id");
        String missing = !r.uploads.containsKey("profile_pic") ? "Please upload your photo."
                : !r.uploads.containsKey("aadhaar_image") ? "Please upload your Aadhaar card image." : null;
        for (int i = 0; missing == null && i < APPLICATION_REQUIRED.length; i++) {
            if (r.p(APPLICATION_REQUIRED[i]).isEmpty()) {
                missing = "Please fill in " + APPLICATION_REQUIRED[i].replace('_', ' ') + ".";
            }
        }
        String refusal = missing != null ? missing : takenBy(u, r.p("email"), r.p("phone_no"));
        if (refusal != null) {
            return refuse("rCode", refusal).put("user_id", userId);
        }
        for (String k : APPLICATION_FIELDS) {
            if (r.text.containsKey(k)) {
                u.put(k, r.p(k));
            }
        }
        u.put("mobile", r.p("phone_no"));
        u.put("profile_pic", store(r.uploads.get("profile_pic")));
        u.put("aadhaar_image", store(r.uploads.get("aadhaar_image")));
        applicants.add(userId);
        return ok("rCode", "Your application has been received.").put("user_id", userId);
    }

    // 9: purchase_type 0 no application, 1 application but no enrolment, 2 awaiting approval, 3 approved.
    private static JSONObject courseDetails(Req r) throws Exception {
        JSONObject u = users.get(r.p("user_id")), c = course(r.p("course_id"));
        if (u == null || c == null) {
            return refuse("statusCode", u == null ? UNKNOWN_USER : "This course could not be found.");
        }
        JSONObject e = enrolmentOf(u.optString("user_id"), c.optString("course_id"));
        String type = e != null ? (approved(e) ? "3" : "2") : applicants.contains(u.optString("user_id")) ? "1" : "0";
        JSONObject data = pick(c, r, "course_name", "course_type", "admission_fees", "course_length",
                "admission_requirement", "course_about", "image").put("purchase_type", type);
        return ok("statusCode", "Course found.").put("data", data);
    }

    // 10
    private static JSONObject purchaseCourse(Req r) throws Exception {
        JSONObject u = users.get(r.p("user_id")), c = course(r.p("course_id"));
        if (u == null || c == null) {
            return refuse("statusCode", u == null ? UNKNOWN_USER : "This course could not be found.");
        }
        String userId = u.optString("user_id"), courseId = c.optString("course_id");
        if (!applicants.contains(userId)) {
            return refuse("statusCode", "Please send your application form before paying for a course.");
        }
        if (enrolmentOf(userId, courseId) != null) {
            return refuse("statusCode", "You have already sent a payment receipt for this course.");
        }
        if (!r.uploads.containsKey("payment_reciept")) {
            return refuse("statusCode", "Please attach your payment receipt.");
        }
        String id = String.valueOf(nextUserCourseId++);
        enrolments.put(id, new JSONObject().put("user_course_id", id).put("user_id", userId).put("course_id", courseId)
                .put("payment_reciept", store(r.uploads.get("payment_reciept")))
                .put("year", String.valueOf(LocalDate.now().getYear())).put("approved", "0"));
        return ok("statusCode", "Your payment receipt has been received. The college office will approve your enrolment soon.");
    }

    // 11: roll_no and admission_no are given (derived from the enrolment) once approved.
    private static JSONObject purchasedCourses(Req r) throws Exception {
        JSONObject u = users.get(r.p("user_id"));
        JSONArray list = new JSONArray();
        if (u == null) {
            return refuse(null, UNKNOWN_USER).put("data", list);
        }
        for (JSONObject e : enrolments.values()) {
            if (e.optString("user_id").equals(u.optString("user_id"))) {
                JSONObject c = course(e.optString("course_id"));
                boolean ok = approved(e);
                String id = e.optString("user_course_id");
                list.put(pick(e, r, "user_course_id", "course_id")
                        .put("course_name", c.optString("course_name"))
                        .put("payment_status", ok ? "1" : "0")
                        .put("payment_status_text", ok ? "Approved" : "Waiting for approval")
                        .put("roll_no", ok ? e.optString("course_id") + "-" + id : "")
                        .put("admission_no", ok ? "ADM/" + e.optString("year") + "/" + id : "")
                        .put("course_image", r.url(c.optString("image"))));
            }
        }
        return ok(null, list.length() == 0 ? "You have not enrolled in any course yet." : "Your courses.").put("data", list);
    }

    // 12: refused until the office has approved the enrolment.
    private static JSONObject courseDocument(Req r) throws Exception {
        JSONObject u = users.get(r.p("user_id"));
        JSONObject e = enrolments.get(r.p("user_course_id"));
        if (u == null) {
            return refuse("statusCode", UNKNOWN_USER);
        }
        if (e == null || !e.optString("user_id").equals(u.optString("user_id"))) {
            return refuse("statusCode", "This enrolment could not be found.");
        }
        if (!approved(e)) {
            return refuse("statusCode", "Your payment is not yet approved by the college office."
                    + " The course documents open once it is approved.");
        }
        JSONObject c = course(e.optString("course_id"));
        return ok("statusCode", "Course documents.")
                .put("learning_content", list(c.optJSONArray("documents"), r, "title", "document"))
                .put("certificates", list(c.optJSONArray("certificates"), r, "title", "url"));
    }

    // 13
    private static JSONObject addEnquiry(Req r) throws Exception {
        if (!users.containsKey(r.p("user_id"))) {
            return refuse("rcode", UNKNOWN_USER);
        }
        if (r.p("subject").isEmpty() || r.p("message").isEmpty()) {
            return refuse("rcode", "Please enter a subject and a message.");
        }
        enquiryList.add(new JSONObject().put("user_id", r.p("user_id")).put("name", r.p("name"))
                .put("email", r.p("email")).put("subject", r.p("subject")).put("message", r.p("message")));
        return ok("rcode", "Thank you. Your enquiry has been sent to the college office.");
    }

    // 14
    private static JSONObject getBible(Req r) throws Exception {
        if (!users.containsKey(r.p("user_id"))) {
            return refuse("statusCode", UNKNOWN_USER);
        }
        return ok("statusCode", "Bible found.").put("bible_url", r.url(seed.optString("bible")));
    }

    // 15: notifications grouped by date, in the seed's order.
    private static JSONObject dashboard(Req r) throws Exception {
        if (!users.containsKey(r.p("user_id"))) {
            return refuse(null, UNKNOWN_USER);
        }
        Map<String, JSONArray> byDate = new LinkedHashMap<>();
        JSONArray notes = seed.optJSONArray("notifications");
        for (int i = 0; i < notes.length(); i++) {
            JSONObject n = notes.optJSONObject(i);
            byDate.computeIfAbsent(n.optString("date"), d -> new JSONArray()).put(pick(n, r, "title", "name", "sc_time"));
        }
        JSONArray notifications = new JSONArray();
        for (Map.Entry<String, JSONArray> e : byDate.entrySet()) {
            notifications.put(new JSONObject().put("date", e.getKey()).put("list", e.getValue()));
        }
        return ok(null, "Dashboard.")
                .put("courses", list(seed.optJSONArray("courses"), r, "course_id", "course_name", "image"))
                .put("teachers", list(seed.optJSONArray("teachers"), r, "name", "designation", "about", "image"))
                .put("notifications", notifications);
    }

    // ---------------------------------------------------------------- helpers

    private static void loadSeed(File seedFile) throws Exception {
        seed = new JSONObject(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8));
        File dir = new File(seedFile.getAbsoluteFile().getParentFile(), "files");
        File[] list = dir.listFiles();
        for (int i = 0; list != null && i < list.length; i++) {
            if (list[i].isFile()) {
                files.put(list[i].getName(), Files.readAllBytes(list[i].toPath()));
            }
        }
        JSONArray seedUsers = seed.optJSONArray("users");
        for (int i = 0; seedUsers != null && i < seedUsers.length(); i++) {
            JSONObject u = copy(seedUsers.optJSONObject(i));
            if (!u.has("phone_no")) {
                u.put("phone_no", u.optString("mobile"));
            }
            String id = u.optString("user_id");
            users.put(id, u);
            try {
                nextUserId = Math.max(nextUserId, Integer.parseInt(id) + 1);
            } catch (NumberFormatException ignored) {
                // a non-numeric seed id does not move the counter
            }
        }
    }

    private static JSONObject ok(String codeKey, String message) throws Exception {
        return answer(true, codeKey, message);
    }

    private static JSONObject refuse(String codeKey, String message) {
        try {
            return answer(false, codeKey, message);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** status "true"/"false", the row's own code key (rcode, statusCode or rCode) when it has one, message. */
    private static JSONObject answer(boolean ok, String codeKey, String message) throws Exception {
        JSONObject a = new JSONObject().put("status", ok ? "true" : "false");
        if (codeKey != null) {
            a.put(codeKey, ok ? "200" : "400");
        }
        return a.put("message", message);
    }

    /** A new object with these keys of `from`; keys naming a stored file become its URL ("" when none). */
    private static JSONObject pick(JSONObject from, Req r, String... keys) throws Exception {
        JSONObject o = new JSONObject();
        for (String k : keys) {
            o.put(k, URL_KEYS.contains(k) ? r.url(from.optString(k)) : from.optString(k));
        }
        return o;
    }

    /** pick() applied to each object of a seed array (an absent array gives an empty one). */
    private static JSONArray list(JSONArray from, Req r, String... keys) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; from != null && i < from.length(); i++) {
            out.put(pick(from.optJSONObject(i), r, keys));
        }
        return out;
    }

    private static JSONObject findByEmailOrMobile(String id) {
        if (id.isEmpty()) {
            return null;
        }
        for (JSONObject u : users.values()) {
            if (id.equalsIgnoreCase(u.optString("email")) || id.equals(u.optString("mobile"))) {
                return u;
            }
        }
        return null;
    }

    /** A readable refusal when another user than `self` already has this email or mobile, else null. */
    private static String takenBy(JSONObject self, String email, String mobile) {
        for (JSONObject u : users.values()) {
            if (u == self) {
                continue;
            }
            if (u.optString("email").equalsIgnoreCase(email)) {
                return "The email " + email + " is already registered.";
            }
            if (u.optString("mobile").equals(mobile)) {
                return "The mobile number " + mobile + " is already registered.";
            }
        }
        return null;
    }

    private static JSONObject course(String courseId) {
        JSONArray cs = seed.optJSONArray("courses");
        for (int i = 0; i < cs.length(); i++) {
            if (cs.optJSONObject(i).optString("course_id").equals(courseId)) {
                return cs.optJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject enrolmentOf(String userId, String courseId) {
        for (JSONObject e : enrolments.values()) {
            if (e.optString("user_id").equals(userId) && e.optString("course_id").equals(courseId)) {
                return e;
            }
        }
        return null;
    }

    private static boolean approved(JSONObject enrolment) {
        return "1".equals(enrolment.optString("approved"));
    }

    /** Keeps the upload under a new unique name with the uploaded file's extension; returns that name. */
    private static String store(Upload up) {
        String ext = "";
        int dot = up.filename.lastIndexOf('.');
        if (dot >= 0 && up.filename.substring(dot + 1).matches("[A-Za-z0-9]{1,8}")) {
            ext = up.filename.substring(dot).toLowerCase();
        }
        String name = "upload-" + (nextUpload++) + ext;
        files.put(name, up.bytes);
        return name;
    }

    /** Age in whole years from a d-M-yyyy date ("-", "/" or "." between), or yyyy-M-d; "" when unparseable. */
    private static String age(String dob) {
        String s = dob.trim().replace('/', '-').replace('.', '-');
        for (String pattern : new String[]{"d-M-uuuu", "uuuu-M-d"}) {
            try {
                LocalDate d = LocalDate.parse(s, DateTimeFormatter.ofPattern(pattern).withResolverStyle(ResolverStyle.STRICT));
                LocalDate today = LocalDate.now();
                return d.isAfter(today) ? "" : String.valueOf(Period.between(d, today).getYears());
            } catch (RuntimeException ignored) {
                // try the next pattern
            }
        }
        return "";
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    private static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
