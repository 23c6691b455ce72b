/*
 * Replacement for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1
 * that serves the API paths the app calls. Its data is stubs/api-data.json; every answer is
 * worked out from that data (users by token, results and figures from the stored attempts).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ApiServer {
    private final JSONObject data;
    private final HttpServer server;
    private final Map<String, Integer> shares = new HashMap<>();

    /** Starts serving the data file on 127.0.0.1 at the given port (0 takes a free one). */
    public ApiServer(Path dataFile, int port) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The server's local http address, such as http://127.0.0.1:40123. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("/public/storage/")) {
                image(exchange, path.substring("/public/storage/".length()));
                return;
            }
            JSONObject user = user(query.get("token"));
            boolean signedIn = path.equals("/api/testresults") || path.equals("/api/testperformance") || path.startsWith("/api/user/share/");
            JSONObject answer;
            if (path.equals("/api/user/verifyOtp") && exchange.getRequestMethod().equals("POST")) {
                answer = verifyOtp(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } else if (path.equals("/api/syllabus")) {
                answer = syllabus(query.get("course_id"));
            } else if (path.startsWith("/api/jobpostdetails/")) {
                answer = jobPost(path.substring("/api/jobpostdetails/".length()));
            } else if (signedIn && user == null) {
                answer = new JSONObject().put("status", 400).put("msg", "Invalid token");
            } else if (signedIn && user.optBoolean("expired")) {
                answer = new JSONObject().put("status", 401).put("msg", "Token has expired");
            } else if (path.equals("/api/testresults")) {
                answer = testResults(user);
            } else if (path.equals("/api/testperformance")) {
                answer = testPerformance(user, query);
            } else if (path.startsWith("/api/user/share/")) {
                answer = share(user, path.substring("/api/user/share/".length()), query.get("type"));
            } else {
                answer = new JSONObject().put("status", 404).put("msg", "Not found");
            }
            send(exchange, answer.optInt("status", 200), "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 500, "application/json", ("{\"msg\":" + JSONObject.quote(e.getMessage()) + "}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject user(String token) throws JSONException {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("token").equals(token)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject find(JSONArray array, String key, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).getString(key).equals(value)) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject verifyOtp(JSONObject body) throws JSONException {
        JSONObject user = find(data.getJSONArray("users"), "id", String.valueOf(body.optInt("user_id")));
        if (user == null || !user.getString("otp").equals(String.valueOf(body.optInt("otp")))) {
            return new JSONObject().put("success", false).put("msg", "Invalid OTP");
        }
        return new JSONObject().put("success", true).put("msg", "OTP verified").put("token", user.getString("token"));
    }

    private JSONObject syllabus(String courseId) throws JSONException {
        JSONArray tests = new JSONArray();
        JSONArray all = data.getJSONArray("tests");
        for (int i = 0; i < all.length(); i++) {
            JSONObject test = all.getJSONObject(i);
            if (test.getString("course_id").equals(courseId)) {
                tests.put(new JSONObject().put("test_id", test.getString("test_id")).put("test_name", test.getString("test_name"))
                        .put("no_of_questions", String.valueOf(test.getJSONArray("questions").length()))
                        .put("duration", test.getString("duration")).put("syllabus", test.opt("syllabus"))
                        .put("is_enabled", test.getString("is_enabled")).put("live_on", test.getString("live_on")));
            }
        }
        JSONObject answer = new JSONObject().put("tests", tests);
        return tests.length() == 0 ? answer.put("msg", "No tests are scheduled for this course yet") : answer;
    }

    private JSONObject jobPost(String id) throws JSONException {
        JSONArray posts = new JSONArray();
        JSONObject post = find(data.getJSONArray("jobposts"), "job_post_id", id);
        if (post != null) {
            JSONArray subjects = post.getJSONArray("subjects");
            int questions = 0;
            for (int i = 0; i < subjects.length(); i++) {
                questions += subjects.getJSONObject(i).getInt("questions");
            }
            posts.put(new JSONObject().put("job_post_id", id).put("job_post_name", post.getString("job_post_name"))
                    .put("subjectcount", String.valueOf(subjects.length())).put("questioncount", String.valueOf(questions))
                    .put("duration", post.getString("duration")));
        }
        return new JSONObject().put("jobpost", posts);
    }

    /** Marks one attempt against its test: counts, score, total and accuracy. */
    private JSONObject mark(JSONObject attempt) throws JSONException {
        JSONObject test = find(data.getJSONArray("tests"), "test_id", attempt.getString("test_id"));
        JSONArray questions = test.getJSONArray("questions");
        JSONObject answers = attempt.getJSONObject("answers");
        int correct = 0, incorrect = 0;
        for (int i = 0; i < questions.length(); i++) {
            JSONObject question = questions.getJSONObject(i);
            String selected = answers.optString(String.valueOf(question.getInt("question_id")), "");
            if (selected.isEmpty()) {
                continue;
            }
            if (letters(selected).equals(letters(question.getString("answer")))) {
                correct++;
            } else {
                incorrect++;
            }
        }
        double perQuestion = Double.parseDouble(test.getString("marks_per_question"));
        int attempted = correct + incorrect;
        return new JSONObject().put("test", test).put("correct", correct).put("incorrect", incorrect).put("attempted", attempted)
                .put("unanswered", questions.length() - attempted).put("score", correct * perQuestion)
                .put("total_marks", questions.length() * perQuestion)
                .put("accuracy", attempted == 0 ? 0 : Math.round(correct * 10000.0 / attempted) / 100.0);
    }

    private static HashSet<String> letters(String choice) {
        return new HashSet<>(Arrays.asList(choice.toUpperCase().replace(" ", "").split(",")));
    }

    private JSONObject testResults(JSONObject user) throws JSONException {
        JSONArray results = new JSONArray();
        JSONArray attempts = data.getJSONArray("attempts");
        for (int i = 0; i < attempts.length(); i++) {
            JSONObject attempt = attempts.getJSONObject(i);
            if (!attempt.getString("user_id").equals(user.getString("id"))) {
                continue;
            }
            JSONObject marks = mark(attempt);
            JSONObject test = marks.getJSONObject("test");
            boolean weekly = test.getString("is_weekly").equals("1");
            int rank = 1;
            for (int j = 0; j < attempts.length(); j++) {
                JSONObject other = attempts.getJSONObject(j);
                if (other.getString("test_id").equals(attempt.getString("test_id")) && mark(other).getDouble("score") > marks.getDouble("score")) {
                    rank++;
                }
            }
            results.put(new JSONObject().put("userperf_id", attempt.getString("userperf_id")).put("user_id", user.getString("id"))
                    .put("test_id", test.getString("test_id")).put("marks_secured", String.valueOf(marks.getDouble("score")))
                    .put("rank", String.valueOf(rank)).put("time_taken", attempt.getString("time_taken"))
                    .put("no_of_correct", String.valueOf(marks.getInt("correct"))).put("no_of_incorrect", String.valueOf(marks.getInt("incorrect")))
                    .put("no_of_unanswered", String.valueOf(marks.getInt("unanswered")))
                    .put("created_at", attempt.getString("created_at")).put("updated_at", attempt.getString("created_at"))
                    .put("is_weekly", test.getString("is_weekly"))
                    .put("test_name", weekly ? JSONObject.NULL : test.getString("test_name"))
                    .put("test_total_marks", weekly ? JSONObject.NULL : String.valueOf(marks.getDouble("total_marks")))
                    .put("weekly_testname", weekly ? test.getString("test_name") : JSONObject.NULL)
                    .put("wtest_total_marks", weekly ? String.valueOf(marks.getDouble("total_marks")) : JSONObject.NULL));
        }
        return new JSONObject().put("Test Results", results);
    }

    /** One attempt of the user's, by userperf_id or (latest) by test_id, with its questions. */
    private JSONObject testPerformance(JSONObject user, Map<String, String> query) throws JSONException {
        JSONObject attempt = null;
        JSONArray attempts = data.getJSONArray("attempts");
        for (int i = 0; i < attempts.length(); i++) {
            JSONObject each = attempts.getJSONObject(i);
            boolean match = query.containsKey("userperf_id") ? each.getString("userperf_id").equals(query.get("userperf_id"))
                    : each.getString("test_id").equals(query.get("test_id"));
            if (match && each.getString("user_id").equals(user.getString("id"))) {
                attempt = each;
            }
        }
        JSONObject marks = attempt == null ? null : mark(attempt);
        if (marks == null || ("1".equals(query.get("is_weekly")) && !marks.getJSONObject("test").getString("is_weekly").equals("1"))) {
            return new JSONObject().put("status", 404).put("msg", "No test performance found");
        }
        JSONObject test = marks.getJSONObject("test");
        JSONArray questions = new JSONArray();
        for (int i = 0; i < test.getJSONArray("questions").length(); i++) {
            JSONObject question = new JSONObject(test.getJSONArray("questions").getJSONObject(i).toString());
            question.put("test_id", test.getString("test_id"));
            question.put("option_selected", attempt.getJSONObject("answers").optString(String.valueOf(question.getInt("question_id")), ""));
            questions.put(question);
        }
        JSONObject details = new JSONObject().put("score", marks.getDouble("score"))
                .put("total_marks", String.valueOf(marks.getDouble("total_marks"))).put("attempted", String.valueOf(marks.getInt("attempted")))
                .put("total_questions", String.valueOf(questions.length())).put("correct", String.valueOf(marks.getInt("correct")))
                .put("incorrect", String.valueOf(marks.getInt("incorrect"))).put("unanswered", String.valueOf(marks.getInt("unanswered")))
                .put("accuracy", String.valueOf(marks.getDouble("accuracy"))).put("time_taken", attempt.getString("time_taken"));
        return new JSONObject().put("test_name", test.getString("test_name")).put("userperformancedetails", details).put("questions", questions);
    }

    private JSONObject share(JSONObject user, String id, String type) throws JSONException {
        String[][] kinds = {{"test", "Test"}, {"quiz", "Quiz"}, {"article", "Article"}, {"jobalert", "Job alert"}};
        for (String[] kind : kinds) {
            if (!kind[0].equals(type)) {
                continue;
            }
            boolean known = type.equals("test") ? find(data.getJSONArray("tests"), "test_id", id) != null
                    : listed(data.getJSONArray(type.equals("quiz") ? "quizzes" : type + "s"), id);
            if (!known) {
                break;
            }
            int count = shares.merge(type + "/" + id, 1, Integer::sum);
            return new JSONObject().put("msg", kind[1] + " shared successfully").put("shareCount", String.valueOf(count))
                    .put("share_link", address() + "/share/" + type + "/" + id + "?ref=" + user.getString("id"));
        }
        return new JSONObject().put("msg", "Nothing to share under this id");
    }

    private static boolean listed(JSONArray array, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    private void image(HttpExchange exchange, String file) throws IOException, JSONException {
        if (!listed(data.getJSONArray("images"), file)) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", placeholderPng(file.hashCode()));
    }

    /** A 16 x 16 PNG of one solid colour taken from the file's name. */
    private static byte[] placeholderPng(int colour) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < 16; y++) {
                deflate.write(0);
                for (int x = 0; x < 16; x++) {
                    deflate.write(new byte[]{(byte) (colour >> 16), (byte) (colour >> 8), (byte) colour});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        png.write(bigEndian(body.length));
        png.write(name);
        png.write(body);
        png.write(bigEndian(crc.getValue()));
    }

    private static byte[] bigEndian(long value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
