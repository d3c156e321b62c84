// Stand-in for the app's backend (the /oas_api/v1.0.0/ service), which can't be had here: a plain
// Java HTTP server on 127.0.0.1 with its own in-memory store. It registers users, checks passwords,
// issues the tokens later calls carry (Authorization: Bearer), serves seed grades, provinces and
// schools, stores progress and results, and ranks leaderboards from the submitted results.
// A user's newest login makes the tokens of earlier logins expired (result_code 91); an unknown token
// is not found (93). POST school-year/new (the stand-in's own call, as the backend's staff would start
// a school year) marks every user as needing the year-end update (needs_update in the login reply)
// until that user's profile is updated (user/update). A user's first avatar (user/update-avatar)
// raises an addition or multiplication level of 0 to 1, as the app does on the device.
// Its settings, as the backend's staff would set them: the baseline and endline tests are on for every
// user, the endline passcode is 1234, and each finale list holds one board, with passcode 1234.
package stand_in;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

public final class BackendServer {
    private static final String BASE = "/oas_api/v1.0.0/";
    private static final long WEEK = 7L * 24 * 3600 * 1000;

    /** One account, with the progress and results the app sends for it. */
    static final class User {
        int id, grade, school, additionLevel, multiplicationLevel, additionAvatarUpgrade,
                multiplicationAvatarUpgrade, baseline = -1, endline = -1; // last completed section, -1 for none
        Integer bestResult, avatar;
        String username, password, name, surname, token, sessionUuid = UUID.randomUUID().toString();
        boolean needsUpdate;
        TreeSet<Integer> multiplicationLevels = new TreeSet<>();
        List<long[]> attempts = new ArrayList<>(); // {time submitted, result in ms}
    }

    private final HttpServer server;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<Integer, String> grades = new LinkedHashMap<>();
    private final Map<Integer, String> provinces = new LinkedHashMap<>();
    private final Map<Integer, String> schools = new LinkedHashMap<>();
    private final Map<Integer, Integer> schoolProvince = new HashMap<>();
    private final Map<String, Map<Integer, Map<Integer, Integer>>> finaleScores = new HashMap<>(); // path, board, user → ms
    private int nextUserId = 1;

    private BackendServer() throws IOException {
        String[] gradeNames = {"Grade 1", "Grade 2", "Grade 3", "Grade 4", "Grade 5", "Grade 6", "Grade 7", "Not in school"};
        for (int i = 0; i < gradeNames.length; i++) {
            grades.put(i + 1, gradeNames[i]);
        }
        provinces.put(1, "Gauteng");
        provinces.put(2, "Western Cape");
        provinces.put(3, "KwaZulu-Natal");
        String[][] seed = {{"1", "Hillside Primary"}, {"1", "Riverside Primary"}, {"2", "Bay View Primary"},
                {"2", "Mountain Road School"}, {"3", "Coastal Primary"}};
        for (int i = 0; i < seed.length; i++) {
            schools.put(i + 1, seed[i][1]);
            schoolProvince.put(i + 1, Integer.parseInt(seed[i][0]));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(BASE, this::handle);
        server.start();
    }

    /** Starts a stand-in on a free loopback port. */
    public static BackendServer start() throws IOException {
        return new BackendServer();
    }

    /** Scheme, host and port of this stand-in, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Object reply;
        synchronized (this) {
            String path = exchange.getRequestURI().getPath().substring(BASE.length());
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            reply = answer(path, form, auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null);
        }
        byte[] body = (reply == null ? "{}" : json(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String path, Map<String, String> form, String token) {
        User user = token == null ? null : tokens.get(token);
        switch (path) {
            case "grade":
                return list(grades, "grade");
            case "province":
                return list(provinces, "province");
            case "school": {
                List<Object> out = new ArrayList<>();
                String letter = form.getOrDefault("start_letter", "").toLowerCase();
                for (Map.Entry<Integer, String> school : schools.entrySet()) {
                    if (String.valueOf(schoolProvince.get(school.getKey())).equals(form.get("province"))
                            && school.getValue().toLowerCase().startsWith(letter)) {
                        out.add(obj("id", school.getKey(), "institution_name", school.getValue()));
                    }
                }
                return out;
            }
            case "authentication/login":
                return login(form);
            case "user/register":
                return register(form);
            case "school-year/new":
                users.values().forEach(each -> each.needsUpdate = true);
                return code(23);
            case "leaderboard/all":
            case "leaderboard/weekly":
            case "leaderboard/school":
            case "leaderboard/school-grade":
                return leaderboard(path, form);
            case "tmt-final-leaderboard":
            case "tmt-final-leaderboard-1-to-5": {
                String name = path.endsWith("1-to-5") ? "Grades 1 to 5 finale" : "Finale";
                return List.of(obj("id", 1, "name", name, "identifier", name.toUpperCase().replace(' ', '-'), "passcode", "1234"));
            }
            default:
                break;
        }
        if (!path.startsWith("user") && !path.startsWith("tmt-")) {
            return null;
        }
        if (user == null) {
            return code(93);
        }
        if (!token.equals(user.token)) {
            return code(91);
        }
        return authorised(path, form, user);
    }

    private Object authorised(String path, Map<String, String> form, User user) {
        if (path.startsWith("tmt-final-leaderboard")) {
            return finale(path.substring(0, path.lastIndexOf('/')), path.substring(path.lastIndexOf('/') + 1), form, user);
        }
        switch (path) {
            case "user":
                return obj("current_school_name", schools.getOrDefault(user.school, ""), "school", user.school);
            case "user/update":
                if (!has(form, "username", "grade")) {
                    return code(3);
                }
                User other = users.get(form.get("username"));
                if (other != null && other != user) {
                    return code(5);
                }
                users.remove(user.username);
                user.username = form.get("username");
                users.put(user.username, user);
                user.name = form.getOrDefault("name", user.name);
                user.surname = form.getOrDefault("surname", user.surname);
                user.grade = Integer.parseInt(form.get("grade"));
                user.school = form.containsKey("school") ? id(form.get("school")) : user.school;
                user.needsUpdate = false;
                return code(23);
            case "user/update-avatar":
                if (!has(form, "avatar")) {
                    return code(3);
                }
                if (user.avatar == null) {
                    // A first avatar starts the user at level 1, as the app does on the device.
                    user.additionLevel = Math.max(1, user.additionLevel);
                    user.multiplicationLevel = Math.max(1, user.multiplicationLevel);
                }
                user.avatar = Integer.parseInt(form.get("avatar"));
                return code(23);
            case "user/update-tmt-progress":
                if (!has(form, "addition_level", "multiplication_level", "addition_avatar_upgrade",
                        "multiplication_avatar_upgrade", "best_result")) {
                    return code(3);
                }
                user.additionLevel = Integer.parseInt(form.get("addition_level"));
                user.multiplicationLevel = Integer.parseInt(form.get("multiplication_level"));
                user.additionAvatarUpgrade = Integer.parseInt(form.get("addition_avatar_upgrade"));
                user.multiplicationAvatarUpgrade = Integer.parseInt(form.get("multiplication_avatar_upgrade"));
                user.bestResult = best(user.bestResult, Integer.parseInt(form.get("best_result")));
                return code(23);
            case "tmt-progress/sync/multiplication":
                if (!has(form, "multiplication_levels")) {
                    return code(3);
                }
                for (String level : form.get("multiplication_levels").replaceAll("[\\[\\]\" ]", "").split(",")) {
                    if (!level.isEmpty()) {
                        user.multiplicationLevels.add(Integer.parseInt(level));
                    }
                }
                return new ArrayList<>(user.multiplicationLevels); // the synced list (the app reads no success code here)
            case "tmt-progress/add/multiplication":
                if (!has(form, "multiplication_level")) {
                    return code(3);
                }
                // The app sends the user's multiplication level (the next level to pass) after every run.
                user.multiplicationLevel = Math.max(user.multiplicationLevel, Integer.parseInt(form.get("multiplication_level")));
                return code(23);
            case "tmt-challenge/update":
                if (!has(form, "latest_result")) {
                    return code(3);
                }
                int latest = Integer.parseInt(form.get("latest_result"));
                user.attempts.add(new long[] {System.currentTimeMillis(), latest});
                user.bestResult = best(user.bestResult, latest);
                return code(23);
            case "tmt-baseline/update":
            case "tmt-endline/update": {
                if (!has(form, "section", "questions_answered", "questions_correct")) {
                    return code(3);
                }
                int section = Integer.parseInt(form.get("section"));
                boolean baseline = path.startsWith("tmt-baseline");
                if (section < (baseline ? user.baseline : user.endline)) {
                    return code(96);
                }
                if (baseline) {
                    user.baseline = section;
                } else {
                    user.endline = section;
                }
                return code(23);
            }
            default:
                return null;
        }
    }

    private Object login(Map<String, String> form) {
        if (!has(form, "username", "password")) {
            return code(3);
        }
        User user = users.get(form.get("username"));
        if (user == null || !user.password.equals(form.get("password"))) {
            return code(15);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        user.token = token;
        Map<String, Object> out = obj("result_code", 1, "id", user.id, "username", user.username, "name", user.name,
                "surname", user.surname, "school", user.school == 0 ? null : user.school, "grade", user.grade,
                "addition_level", user.additionLevel, "multiplication_level", user.multiplicationLevel,
                "best_result", user.bestResult, "avatar", user.avatar);
        out.putAll(obj("addition_avatar_upgrade", user.additionAvatarUpgrade,
                "multiplication_avatar_upgrade", user.multiplicationAvatarUpgrade,
                "completed_tmt_baseline_section", user.baseline, "completed_tmt_endline_section", user.endline,
                "tmt_baseline_enabled", true, "tmt_endline_enabled", true,
                "tmt_endline_password", Base64.getEncoder().encodeToString("1234".getBytes(StandardCharsets.UTF_8)),
                "session_uuid", user.sessionUuid, "jwt", token, "needs_update", user.needsUpdate,
                "completed_tmt_multiplication_levels", new ArrayList<>(user.multiplicationLevels)));
        return out;
    }

    private Object register(Map<String, String> form) {
        if (!has(form, "name", "surname", "username", "password", "grade")) {
            return code(3);
        }
        if (users.containsKey(form.get("username"))) {
            return code(5);
        }
        User user = new User();
        user.id = nextUserId++;
        user.username = form.get("username");
        user.password = form.get("password");
        user.name = form.get("name");
        user.surname = form.get("surname");
        user.grade = Integer.parseInt(form.get("grade"));
        user.school = id(form.get("school"));
        users.put(user.username, user);
        return obj("result_code", 4, "id", user.id, "session_uuid", user.sessionUuid, "username", user.username);
    }

    /** Users with a result, best (fewest ms) first; weekly counts only this week's attempts. */
    private Object leaderboard(String path, Map<String, String> form) {
        boolean weekly = path.endsWith("weekly");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User user : users.values()) {
            Integer result = weekly ? null : user.bestResult;
            for (long[] attempt : weekly ? user.attempts : List.<long[]>of()) {
                if (attempt[0] > System.currentTimeMillis() - WEEK) {
                    result = best(result, (int) attempt[1]);
                }
            }
            boolean inSchool = !path.startsWith("leaderboard/school")
                    || (String.valueOf(user.school).equals(form.get("school"))
                    && (path.endsWith("school") || String.valueOf(user.grade).equals(form.get("grade"))));
            if (result != null && result > 0 && inSchool) {
                rows.add(obj("id", user.id, "name", user.name, "surname", user.surname,
                        "institution_name", schools.get(user.school), weekly ? "weekly_attempt" : "best_result", result));
            }
        }
        rows.sort(Comparator.comparingInt(row -> (Integer) row.get(weekly ? "weekly_attempt" : "best_result")));
        return rows;
    }

    /** register / update / leaderboard of a finale board (lower score in ms is better). */
    private Object finale(String board, String action, Map<String, String> form, User user) {
        if (!has(form, "leaderboard")) {
            return code(3);
        }
        Map<Integer, Integer> scores = finaleScores.computeIfAbsent(board, k -> new HashMap<>())
                .computeIfAbsent(Integer.parseInt(form.get("leaderboard")), k -> new LinkedHashMap<>());
        switch (action) {
            case "register":
                return code(scores.putIfAbsent(user.id, 0) == null ? 4 : 5);
            case "update": {
                if (!has(form, "score")) {
                    return code(3);
                }
                Integer old = scores.get(user.id);
                int score = Integer.parseInt(form.get("score"));
                int best = old == null || old == 0 ? score : Math.min(old, score);
                scores.put(user.id, best);
                return obj("result_code", 23, "score", best);
            }
            case "leaderboard": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (User entrant : users.values()) {
                    Integer score = scores.get(entrant.id);
                    if (score != null && score > 0) {
                        rows.add(obj("user_id", entrant.id, "name", entrant.name, "surname", entrant.surname,
                                "institution_name", schools.get(entrant.school), "score", score));
                    }
                }
                rows.sort(Comparator.comparingInt(row -> (Integer) row.get("score")));
                return rows;
            }
            default:
                return null;
        }
    }

    private static Integer best(Integer old, int result) {
        return result <= 0 ? old : old == null || old <= 0 ? Integer.valueOf(result) : Integer.valueOf(Math.min(old, result));
    }

    /** An id sent as a number; 0 if none. */
    private static int id(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    private static boolean has(Map<String, String> form, String... keys) {
        for (String key : keys) {
            if (form.get(key) == null || form.get(key).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static List<Object> list(Map<Integer, String> names, String key) {
        List<Object> out = new ArrayList<>();
        names.forEach((id, name) -> out.add(obj("id", id, key, name)));
        return out;
    }

    private static Map<String, Object> code(int resultCode) {
        return obj("result_code", resultCode);
    }

    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            out.put((String) pairs[i], pairs[i + 1]);
        }
        return out;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> out = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static String json(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        StringBuilder out = new StringBuilder();
        if (value instanceof Map) {
            out.append('{');
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(out.length() > 1 ? "," : "").append(json(entry.getKey())).append(':').append(json(entry.getValue()));
            }
            return out.append('}').toString();
        }
        if (value instanceof List) {
            out.append('[');
            for (Object item : (List<?>) value) {
                out.append(out.length() > 1 ? "," : "").append(json(item));
            }
            return out.append(']').toString();
        }
        out.append('"');
        for (char c : value.toString().toCharArray()) {
            out.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return out.append('"').toString();
    }
}
