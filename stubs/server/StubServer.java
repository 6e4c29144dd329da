// Stands in for the app's own server (utils.Address): serves its endpoints from one data file.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * The app's server on 127.0.0.1: a route table (path, or a prefix ending in "/", to a handler)
 * over the data file, which is loaded at start and kept in memory. Answers are the PublicEntity
 * shape {"success","message","entity"}; lists come 3 to a page.
 * Usage: java server.StubServer [port] [dataFile]; images/ and files/ sit beside the data file.
 */
public class StubServer extends NanoHTTPD {
    private static final int PAGE_SIZE = 3;

    /** Answers one request from its params (query or form). */
    interface Route {
        Response serve(IHTTPSession s, Map<String, String> p) throws Exception;
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final JsonObject data;
    private final File base;

    public StubServer(int port, File dataFile) throws Exception {
        super("127.0.0.1", port);
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(dataFile),
                StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        base = dataFile.getAbsoluteFile().getParentFile();
        routes.put("/images/", (s, p) -> file(s.getUri()));
        routes.put("/files/", (s, p) -> file(s.getUri()));
        routes.put("/media/", this::media);
        routes.put("/live/", (s, p) -> json(VendorRoutes.answer(s.getUri(), p)));
        routes.put("/app/advertising", (s, p) -> ok("", obj("websiteImagesList", data.get("advertising"))));
        routes.put("/app/website/verify", (s, p) -> ok("", data.get("verify")));
        routes.put("/app/user/login", this::login);
        routes.put("/app/user/message", this::userMessage);
        routes.put("/app/live/list", this::liveList);
        routes.put("/app/live/user", this::liveUser);
        routes.put("/app/live/my", this::myLive);
        routes.put("/app/live/info", this::liveInfo);
        routes.put("/app/course/details", this::courseDetails);
        routes.put("/app/course/play", this::play);
        routes.put("/app/course/collect/add", (s, p) -> collect(p, true));
        routes.put("/app/course/collect/cancel", (s, p) -> collect(p, false));
        routes.put("/app/course/comment/list", this::commentList);
        routes.put("/app/course/comment/add", this::addComment);
        routes.put("/app/search", this::search);
        routes.put("/app/course/list", this::courseList);
        routes.put("/app/teacher/details", this::teacherDetails);
        routes.put("/app/teacher/list", (s, p) -> ok("", page(data.getAsJsonArray("teachers"), num(p, "page.currentPage"), "teacherList")));
        routes.put("/app/news/list", (s, p) -> ok("", page(data.getAsJsonArray("articles"), num(p, "page.currentPage"), "articleList")));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        new StubServer(port, dataFile).start(SOCKET_READ_TIMEOUT, false);
        System.out.println("StubServer ready on http://127.0.0.1:" + port);
    }

    @Override
    public Response serve(IHTTPSession s) {
        String uri = s.getUri();
        System.out.println("server: " + s.getMethod() + " " + uri);
        Route route = routes.get(uri);
        if (route == null) {
            route = routes.get(uri.substring(0, uri.indexOf('/', 1) + 1));
        }
        if (route == null) {
            return notFound();
        }
        try {
            if (s.getMethod() == Method.POST) {
                s.parseBody(new HashMap<String, String>());
            }
            synchronized (this) {
                return route.serve(s, s.getParms());
            }
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
        }
    }

    /** Signs in by mobile, email or showname with the password: the user's id and saler flag. */
    private Response login(IHTTPSession s, Map<String, String> p) {
        String name = p.get("userName");
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if ((name.equals(u.get("mobile").getAsString()) || name.equals(u.get("email").getAsString())
                    || name.equals(u.get("showname").getAsString()))
                    && u.get("password").getAsString().equals(p.get("password"))) {
                JsonObject entity = obj("userId", u.get("id"));
                entity.add("isSaler", u.get("isSaler"));
                return ok("登录成功", entity);
            }
        }
        return fail("用户名或密码错误");
    }

    private Response userMessage(IHTTPSession s, Map<String, String> p) {
        JsonObject user = find("users", num(p, "userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        JsonObject dto = user.deepCopy();
        dto.remove("password");
        dto.remove("buyLives");
        dto.remove("favCourses");
        return ok("", obj("userExpandDto", dto));
    }

    /** Lives of one status (1 upcoming, 2 on air, 3 ended), paged. */
    private Response liveList(IHTTPSession s, Map<String, String> p) {
        JsonArray lives = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("lives")) {
            if (e.getAsJsonObject().get("status").getAsInt() == num(p, "status")) {
                lives.add(liveItem(e.getAsJsonObject()));
            }
        }
        return ok("", page(lives, num(p, "page.currentPage"), "listCourseWeekLiveSum"));
    }

    private Response liveUser(IHTTPSession s, Map<String, String> p) {
        JsonObject user = find("users", num(p, "userId"));
        if (user == null) {
            return fail("请先登录");
        }
        JsonArray bought = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("buyLives")) {
            bought.add(liveItem(find("lives", id.getAsInt())));
        }
        return ok("", obj("buyMyLive", bought));
    }

    /**
     * The user's bought lives of one status as my-live rows, paged: the lesson on air or next
     * (else the last) gives oneLiveName and startTime, the first teacher teacherName.
     */
    private Response myLive(IHTTPSession s, Map<String, String> p) {
        JsonObject user = find("users", num(p, "userId"));
        if (user == null) {
            return fail("请先登录");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("buyLives")) {
            JsonObject live = find("lives", id.getAsInt());
            if (live.get("status").getAsInt() == num(p, "status")) {
                JsonArray lessons = live.getAsJsonArray("towList");
                JsonObject lesson = lessons.get(lessons.size() - 1).getAsJsonObject();
                for (int i = lessons.size() - 1; i >= 0; i--) {
                    if (lessons.get(i).getAsJsonObject().get("livePlayStatu").getAsInt() != 3) {
                        lesson = lessons.get(i).getAsJsonObject();
                    }
                }
                JsonObject row = obj("id", live.get("id"));
                row.add("name", live.get("name"));
                row.add("mobileLogo", live.get("mobileLogo"));
                row.add("oneLiveName", lesson.get("towLiveName"));
                row.add("startTime", lesson.get("towLiveBeginTime"));
                row.add("teacherName", find("teachers", live.getAsJsonArray("teacherIds").get(0).getAsInt()).get("name"));
                rows.add(row);
            }
        }
        return ok("", page(rows, num(p, "page.currentPage"), "myLiveList"));
    }

    /** One live course as LiveEntity: its lessons (towList), those on air (livingList), counts. */
    private Response liveInfo(IHTTPSession s, Map<String, String> p) {
        JsonObject live = find("lives", num(p, "courseId"));
        if (live == null) {
            return fail("直播课程不存在");
        }
        JsonObject e = live.deepCopy();
        JsonArray living = new JsonArray();
        int ended = 0;
        for (JsonElement l : live.getAsJsonArray("towList")) {
            int statu = l.getAsJsonObject().get("livePlayStatu").getAsInt();
            if (statu == 1) {
                living.add(l);
            } else if (statu == 3) {
                ended++;
            }
        }
        JsonObject user = find("users", num(p, "userId"));
        e.add("livingList", living);
        e.addProperty("endCount", ended);
        e.addProperty("lessionnum", live.getAsJsonArray("towList").size());
        e.add("courseBeginTime", live.get("liveBeginTime"));
        e.add("currentPrice", live.get("currentprice"));
        e.addProperty("isOk", live.get("currentprice").getAsDouble() == 0
                || user != null && user.getAsJsonArray("buyLives").contains(live.get("id")));
        e.add("teacherList", teachers(e.remove("teacherIds").getAsJsonArray()));
        return ok("", e);
    }

    /**
     * A course with its chapters (of currentCourseId when given), its package list (the course
     * itself) and fav. The app reads fav as "may still be collected": true shows the plain icon
     * and a tap adds, so fav is true while the course is not in the user's favCourses.
     */
    private Response courseDetails(IHTTPSession s, Map<String, String> p) {
        JsonObject course = find("courses", num(p, "courseId"));
        int current = num(p, "currentCourseId");
        JsonObject listed = current > 0 ? find("courses", current) : course;
        if (course == null || listed == null) {
            return fail("课程不存在");
        }
        JsonObject c = course.deepCopy();
        c.remove("courseKpoints");
        JsonObject e = obj("teacherList", teachers(c.remove("teacherIds").getAsJsonArray()));
        e.add("course", c);
        JsonArray chapters = listed.getAsJsonArray("courseKpoints").deepCopy();
        for (JsonElement ch : chapters) {
            ch.getAsJsonObject().add("courseId", listed.get("id"));
        }
        e.add("courseKpoints", chapters);
        JsonObject pack = obj("id", c.get("id"));
        pack.add("name", c.get("name"));
        JsonArray packs = new JsonArray();
        packs.add(pack);
        e.add("coursePackageList", packs);
        JsonObject user = find("users", num(p, "userId"));
        e.addProperty("fav", user == null || !user.getAsJsonArray("favCourses").contains(course.get("id")));
        return ok("", e);
    }

    /**
     * Play check and record. Flags 2 and 3 store coursePlaybackRecord.* (one record per user and
     * section); flags 1 and 2 answer the section kpointId with its last recorded duration.
     */
    private Response play(IHTTPSession s, Map<String, String> p) {
        String catalog = p.get("coursePlaybackRecord.catalogId");
        if (catalog != null && find("users", num(p, "coursePlaybackRecord.userId")) != null
                && section("id", catalog) != null) {
            JsonObject record = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (e.getKey().startsWith("coursePlaybackRecord.")) {
                    record.addProperty(e.getKey().substring(21), e.getValue());
                }
            }
            JsonObject old = record(p.get("coursePlaybackRecord.userId"), catalog);
            if (old != null) {
                data.getAsJsonArray("records").remove(old);
            }
            data.getAsJsonArray("records").add(record);
        }
        if ("3".equals(p.get("flag"))) {
            return ok("", null);
        }
        if (find("users", num(p, "userId")) == null) {
            return fail("请先登录");
        }
        JsonObject[] found = section("id", p.get("kpointId"));
        if (found == null) {
            return fail("该视频不存在");
        }
        JsonObject record = record(p.get("userId"), p.get("kpointId"));
        JsonObject e = obj("kpointId", found[1].get("id"));
        e.add("name", found[1].get("name"));
        e.add("fileType", found[1].get("fileType"));
        e.add("videoUrl", found[1].get("videourl"));
        String mp3 = data.getAsJsonObject("media").get("mp3_audio_url").getAsString();
        e.addProperty("audioPlayurl", host(s) + mp3);
        e.add("courseName", found[0].get("name"));
        e.addProperty("duration", record == null ? 0 : record.get("duration").getAsInt());
        return ok("", e);
    }

    private Response collect(Map<String, String> p, boolean add) {
        JsonObject user = find("users", num(p, "userId"));
        JsonObject course = find("courses", num(p, "courseId"));
        if (user == null || course == null) {
            return fail(user == null ? "请先登陆" : "课程不存在");
        }
        JsonArray favs = user.getAsJsonArray("favCourses");
        if (favs.contains(course.get("id")) == add) {
            return fail(add ? "已收藏过该课程" : "该课程未收藏");
        }
        if (add) {
            favs.add(course.get("id"));
        } else {
            favs.remove(course.get("id"));
        }
        return ok(add ? "收藏成功" : "取消收藏成功", null);
    }

    /**
     * Comments of one course, newest first: the text in context, the time in updateTime, plus the
     * writer's showname and avatar.
     */
    private Response commentList(IHTTPSession s, Map<String, String> p) {
        JsonArray list = new JsonArray();
        JsonArray all = data.getAsJsonArray("comments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (c.get("courseId").getAsInt() == num(p, "courseId")) {
                JsonObject item = c.deepCopy();
                JsonObject user = find("users", c.get("userId").getAsInt());
                item.add("showname", user.get("showname"));
                item.add("avatar", user.get("avatar"));
                list.add(item);
            }
        }
        return ok("", page(list, num(p, "page.currentPage"), "assessList"));
    }

    private Response addComment(IHTTPSession s, Map<String, String> p) {
        if (find("users", num(p, "userId")) == null) {
            return fail("请先登录");
        }
        JsonArray all = data.getAsJsonArray("comments");
        JsonObject c = obj("id", new JsonPrimitive(all.size() + 1));
        c.addProperty("courseId", num(p, "courseAssess.courseId"));
        c.addProperty("kpointId", num(p, "courseAssess.kpointId"));
        c.addProperty("userId", num(p, "userId"));
        c.addProperty("context", p.get("courseAssess.content"));
        c.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        all.add(c);
        return ok("评论成功", null);
    }

    /** Courses whose name and articles whose title hold the keyword. */
    private Response search(IHTTPSession s, Map<String, String> p) {
        JsonObject e = obj("courseList", matching("courses", "name", p.get("keyword")));
        e.add("articleList", matching("articles", "title", p.get("keyword")));
        return ok("", e);
    }

    private Response courseList(IHTTPSession s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("courses")) {
            rows.add(courseRow(e.getAsJsonObject()));
        }
        return ok("", page(rows, num(p, "page.currentPage"), "courseList"));
    }

    /** One teacher and, paged, the courses whose teacherIds hold the teacher's id. */
    private Response teacherDetails(IHTTPSession s, Map<String, String> p) {
        JsonObject teacher = find("teachers", num(p, "teacherId"));
        if (teacher == null) {
            return fail("讲师不存在");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("courses")) {
            if (e.getAsJsonObject().getAsJsonArray("teacherIds").contains(teacher.get("id"))) {
                rows.add(courseRow(e.getAsJsonObject()));
            }
        }
        JsonObject e = page(rows, num(p, "page.currentPage"), "courseList");
        e.add("teacher", teacher);
        return ok("", e);
    }

    /** A course as a list row: no chapters or text, with its teachers and courseName. */
    private JsonObject courseRow(JsonObject course) {
        JsonObject row = course.deepCopy();
        row.remove("courseKpoints");
        row.remove("context");
        row.add("teacherList", teachers(row.remove("teacherIds").getAsJsonArray()));
        row.add("courseName", row.get("name"));
        return row;
    }

    /** GET /media/{videourl}: the stream addresses of one section; an AUDIO section has only mp3. */
    private Response media(IHTTPSession s, Map<String, String> p) {
        JsonObject[] found = section("videourl", s.getUri().substring("/media/".length()));
        if (found == null) {
            return notFound();
        }
        JsonObject urls = new JsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("media").entrySet()) {
            if (e.getKey().startsWith("mp3") || "VIDEO".equals(found[1].get("fileType").getAsString())) {
                urls.addProperty(e.getKey(), host(s) + e.getValue().getAsString());
            }
        }
        return newFixedLengthResponse(Response.Status.OK, "application/json", urls.toString());
    }

    private Response file(String uri) throws Exception {
        File f = new File(base, uri);
        if (!f.isFile()) {
            return notFound();
        }
        return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(uri), new FileInputStream(f),
                f.length());
    }

    /** A live as a list row: no lessons, with its teachers and speedMap {y ended, s lessons}. */
    private JsonObject liveItem(JsonObject live) {
        JsonObject item = live.deepCopy();
        JsonArray lessons = item.remove("towList").getAsJsonArray();
        item.remove("context");
        item.add("teacherList", teachers(item.remove("teacherIds").getAsJsonArray()));
        int ended = 0;
        for (JsonElement l : lessons) {
            ended += l.getAsJsonObject().get("livePlayStatu").getAsInt() == 3 ? 1 : 0;
        }
        JsonObject speed = obj("y", new JsonPrimitive(ended));
        speed.addProperty("s", lessons.size());
        item.add("speedMap", speed);
        return item;
    }

    private JsonObject page(JsonArray all, int currentPage, String listName) {
        int current = Math.max(currentPage, 1);
        JsonArray rows = new JsonArray();
        for (int i = (current - 1) * PAGE_SIZE; i < Math.min(all.size(), current * PAGE_SIZE); i++) {
            rows.add(all.get(i));
        }
        JsonObject page = obj("currentPage", new JsonPrimitive(current));
        page.addProperty("pageSize", PAGE_SIZE);
        page.addProperty("totalResultSize", all.size());
        page.addProperty("totalPageSize", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonObject e = obj(listName, rows);
        e.add("page", page);
        return e;
    }

    private JsonArray teachers(JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            list.add(find("teachers", id.getAsInt()));
        }
        return list;
    }

    /** The items of an array whose value under key holds the keyword, ignoring case. */
    private JsonArray matching(String array, String key, String keyword) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(array)) {
            if (e.getAsJsonObject().get(key).getAsString().toLowerCase().contains(keyword.toLowerCase())) {
                list.add(e);
            }
        }
        return list;
    }

    /** The {course, section} whose section has this value under key, or null. */
    private JsonObject[] section(String key, String value) {
        for (JsonElement c : data.getAsJsonArray("courses")) {
            for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("courseKpoints")) {
                for (JsonElement k : ch.getAsJsonObject().getAsJsonArray("childKpoints")) {
                    if (k.getAsJsonObject().get(key).getAsString().equals(value)) {
                        return new JsonObject[]{c.getAsJsonObject(), k.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    private JsonObject record(String userId, String catalogId) {
        for (JsonElement r : data.getAsJsonArray("records")) {
            JsonObject o = r.getAsJsonObject();
            if (o.get("userId").getAsString().equals(userId)
                    && o.get("catalogId").getAsString().equals(catalogId)) {
                return o;
            }
        }
        return null;
    }

    private JsonObject find(String array, int id) {
        for (JsonElement e : data.getAsJsonArray(array)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An int param, or -1 when absent. */
    private static int num(Map<String, String> p, String key) {
        return p.containsKey(key) ? Integer.parseInt(p.get(key)) : -1;
    }

    private static String host(IHTTPSession s) {
        return "http://" + s.getHeaders().get("host");
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static Response ok(String message, JsonElement entity) {
        return answer(true, message, entity);
    }

    private static Response fail(String message) {
        return answer(false, message, null);
    }

    private static Response answer(boolean success, String message, JsonElement entity) {
        JsonObject o = obj("success", new JsonPrimitive(success));
        o.addProperty("message", message);
        o.add("entity", entity);
        return newFixedLengthResponse(Response.Status.OK, "application/json", new Gson().toJson(o));
    }

    private static Response json(String body) {
        return body == null ? notFound() : newFixedLengthResponse(Response.Status.OK, "application/json", body);
    }

    private static Response notFound() {
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
    }
}
