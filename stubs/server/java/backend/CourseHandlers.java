/*
 * Stand-in of the app's own HTTP backend (no such server can be had): the courses (columns) of the
 * seed and their chapters (audio / video lessons). Course detail, the chapter list (data.records),
 * one chapter with its like / comment / share counts for the asker, play counts and the listening
 * records the player sends.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class CourseHandlers {

    private final Store store;
    /** chapter id -> times it was started */
    private final Map<String, Integer> plays = new HashMap<>();
    /** user id -> chapter id -> the last listening record of that user */
    private final Map<String, Map<String, JsonObject>> records = new HashMap<>();

    CourseHandlers(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("api/news/column/info", this::courseDetail);
        s.route("api/news/column/chapterList", this::chapterList);
        s.route("api/news/column/chapterInfo", r -> chapterJson(chapter(r.str("id")), r.userId()));
        s.route("api/news/column/play", this::play);
        s.route("api/news/column/recordBrowsInfo", this::recordBrowsInfo);
    }

    private JsonObject course(String id) {
        for (JsonElement e : store.seed.getAsJsonArray("courses")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw BackendServer.ApiError.fail("课程不存在");
    }

    /** A chapter of any course, with its course id as columnId and its place in the course as sort. */
    private JsonObject chapter(String id) {
        for (JsonElement c : store.seed.getAsJsonArray("courses")) {
            JsonArray chapters = c.getAsJsonObject().getAsJsonArray("chapters");
            for (int i = 0; i < chapters.size(); i++) {
                JsonObject ch = chapters.get(i).getAsJsonObject();
                if (ch.get("id").getAsString().equals(id)) {
                    JsonObject o = ch.deepCopy();
                    o.add("columnId", c.getAsJsonObject().get("id"));
                    o.addProperty("sort", i + 1);
                    return o;
                }
            }
        }
        throw BackendServer.ApiError.fail("课程不存在");
    }

    /** CourseListModel: the chapter with its play count and, as viewerId sees them, its likes, comments and shares. */
    private JsonObject chapterJson(JsonObject ch, String viewerId) {
        String id = Store.str(ch, "id");
        Set<String> likers = store.likes.getOrDefault(id, Set.of());
        ch.addProperty("num", plays.getOrDefault(id, 0));
        ch.addProperty("likeNum", likers.size());
        ch.addProperty("isLike", viewerId != null && likers.contains(viewerId));
        ch.addProperty("commentNum", store.commentCount(id));
        // a chapter is shared out of the app, never reposted in it (forwardNews takes posts)
        ch.addProperty("transmitNum", 0);
        return ch;
    }

    /** CourseDetailModel: the course with its chapter count and total duration (ms). */
    private Object courseDetail(BackendServer.Req r) {
        JsonObject c = course(r.str("id"));
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "img", "name", "intro"}) {
            o.add(key, c.get(key));
        }
        JsonArray chapters = c.getAsJsonArray("chapters");
        long duration = 0;
        for (JsonElement ch : chapters) {
            duration += ch.getAsJsonObject().get("durationTotal").getAsLong();
        }
        o.addProperty("chapterTotal", chapters.size());
        o.addProperty("durationTotal", duration);
        return o;
    }

    /** {records, total, current, size, pages}: a page (current from 1) of the chapters, orderBy 1 first to last. */
    private Object chapterList(BackendServer.Req r) {
        JsonArray chapters = course(r.str("id")).getAsJsonArray("chapters");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement ch : chapters) {
            all.add(chapterJson(chapter(ch.getAsJsonObject().get("id").getAsString()), r.userId()));
        }
        if (r.num("orderBy", 1) != 1) {
            Collections.reverse(all);
        }
        int size = (int) Math.max(1, r.num("size", 20));
        int current = (int) Math.max(1, r.num("current", 1));
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("records", list);
        o.addProperty("total", all.size());
        o.addProperty("current", current);
        o.addProperty("size", size);
        o.addProperty("pages", (all.size() + size - 1) / size);
        return o;
    }

    /** Counts one start of the chapter (the "N人学过" of the list); no login needed. */
    private Object play(BackendServer.Req r) {
        String id = Store.str(chapter(r.str("id")), "id");
        plays.merge(id, 1, Integer::sum);
        return null;
    }

    /** Keeps the logged-in listener's last record of the chapter (courseId is the chapter id); a guest's is dropped. */
    private Object recordBrowsInfo(BackendServer.Req r) {
        String id = Store.str(chapter(r.str("courseId")), "id");
        long start = r.num("startTime", -1);
        long end = r.num("endTime", -1);
        if (start < 0 || end < start) {
            throw BackendServer.ApiError.fail("收听时间有误");
        }
        String userId = r.userId();
        if (userId != null) {
            JsonObject rec = new JsonObject();
            rec.addProperty("startTime", start);
            rec.addProperty("endTime", end);
            rec.addProperty("progresTime", r.num("progresTime", 0));
            rec.addProperty("totalTime", r.num("totalTime", 0));
            records.computeIfAbsent(userId, k -> new HashMap<>()).put(id, rec);
        }
        return null;
    }
}
