/*
 * Stand-in of the app's own HTTP backend (no such server can be had): reading and discovering. The
 * city list, the discover screen (hot search keys, hot news, topics, fields and their follows and
 * pages, groups, users with filters), the community hub (fields of people and of groups), the search of everything by one key and the party school
 * (courses of the seed, live classes of seed key "lives").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class FeedHandlers {

    /** Rows of each section of the search of everything. */
    private static final int SEARCH_ALL_ROWS = 3;

    private final Store store;

    FeedHandlers(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("api/base/getAllCity", r -> store.seed.get("cities"));
        s.route("api/news/listHotKey", this::listHotKey);
        s.route("api/news/listDiscoverHotNews", this::listDiscoverHotNews);
        s.route("api/news/findTopicPage", r -> postPage(r, p -> type(p) == 5 && inField(r, p)));
        s.route("api/news/homeField", this::searchField);
        s.route("api/news/attentionField", this::attentionField);
        s.route("api/news/readFieldView", this::fieldDetail);
        s.route("api/news/findFieldPage", this::findFieldPage);
        s.route("api/news/findFieldGroupPage", r -> groupPage(r, g -> inField(r, g)));
        s.route("api/user/group/findGroupListPage", r -> groupPage(r, g -> inField(r, g)));
        s.route("zyapi/user/api/community/getCommunity", this::community);
        s.route("api/user/userList", this::userList);
        s.route("api/news/homeSearch", this::searchAll);
        s.route("api/news/homeUser", r -> Store.records(Store.page(users(r.str("name")), r, u -> store.userJson(u, r.userId()))));
        s.route("api/news/homeGroupPage", r -> groupPage(r, g -> groupHas(g, r.str("name"))));
        s.route("api/news/homeTopicPage", r -> postPage(r, p -> type(p) == 5 && postHas(p, r.str("name"))));
        s.route("api/news/articleList", r -> postPage(r, p -> type(p) == 4 && postHas(p, r.str("name"))));
        s.route("api/news/videoList", r -> postPage(r, p -> type(p) >= 1 && type(p) <= 3 && postHas(p, r.str("name"))));
        s.route("zyapi/news/api/college/getCollegeAll", this::getCollegeAll);
        s.route("zyapi/news/api/course/getCourseAll", this::getCourseAll);
        s.route("zyapi/live/broadcast/api/live/getLiveAll", this::getLiveAll);
    }

    // ---- matching ----

    private static int type(JsonObject p) {
        return p.get("newType").getAsInt();
    }

    /** Without a fieldId everything passes. */
    private static boolean inField(BackendServer.Req r, JsonObject postOrGroup) {
        return !r.has("fieldId") || Store.inField(postOrGroup, r.num("fieldId", 0));
    }

    /** Case-insensitive: does any of the texts contain the key? An empty key matches everything. */
    private static boolean has(String key, String... texts) {
        if (key == null || key.trim().isEmpty()) {
            return true;
        }
        String k = key.trim().toLowerCase();
        return Arrays.stream(texts).anyMatch(t -> t != null && t.toLowerCase().contains(k));
    }

    private static boolean postHas(JsonObject p, String key) {
        String content = Store.str(p, "content");
        return has(key, Store.str(p, "title"), content == null ? null : content.replaceAll("<[^>]*>", ""));
    }

    private static boolean groupHas(JsonObject g, String key) {
        return has(key, Store.str(g, "groupName"), Store.str(g, "groupDes"));
    }

    private List<JsonObject> users(String key) {
        return store.users.values().stream()
                .filter(u -> has(key, Store.showName(u), Store.str(u, "organization"), Store.str(u, "jobTitle")))
                .collect(Collectors.toList());
    }

    private List<JsonObject> fields(String key) {
        return store.fields.values().stream()
                .filter(f -> has(key, Store.str(f, "name"), Store.str(f, "introduce")))
                .collect(Collectors.toList());
    }

    /** Groups passing the filter, most members first, then the newest. */
    private List<JsonObject> groups(Predicate<JsonObject> filter, String viewer) {
        return store.groups.values().stream().filter(filter)
                .sorted(Comparator.comparingInt((JsonObject g) -> store.groupJson(g, viewer).get("memberNumber").getAsInt())
                        .thenComparingLong(g -> g.get("createTime").getAsLong()).reversed())
                .collect(Collectors.toList());
    }

    /** Likes + comments + shares of a post, as its NewsModel counts them. */
    private int heat(JsonObject p) {
        JsonObject n = store.newsJson(p, null);
        return n.get("thumbsNumber").getAsInt() + n.get("commentNumber").getAsInt() + n.get("shareNumber").getAsInt();
    }

    private List<JsonObject> hottest(Predicate<JsonObject> filter) {
        return store.posts(filter).stream().sorted(Comparator.comparingInt(this::heat).reversed()).collect(Collectors.toList());
    }

    private JsonObject postPage(BackendServer.Req r, Predicate<JsonObject> filter) {
        String viewer = r.userId();
        return Store.page(store.posts(filter), r, p -> store.newsJson(p, viewer));
    }

    private JsonObject groupPage(BackendServer.Req r, Predicate<JsonObject> filter) {
        String viewer = r.userId();
        return Store.page(groups(filter, viewer), r, g -> store.groupJson(g, viewer));
    }

    // ---- discover ----

    /**
     * The rolling "大家正在搜" keys, one list per search tab: "0" users (most fans), "1" groups (most
     * members), "2" fields (most followers), "3" topics, "4" articles (most likes, comments and
     * shares). The app reads two of each (one of "2"); a short list is made up with field names.
     */
    private Object listHotKey(BackendServer.Req r) {
        List<String> fieldNames = store.fields.keySet().stream()
                .sorted(Comparator.comparingLong((Long id) -> store.fieldJson(id, null).get("joinNum").getAsLong())
                        .thenComparingLong(id -> store.fieldJson(id, null).get("readNum").getAsLong()).reversed())
                .map(id -> Store.str(store.fields.get(id), "name")).collect(Collectors.toList());
        List<List<String>> lists = new ArrayList<>();
        lists.add(store.users.values().stream()
                .sorted(Comparator.comparingLong((JsonObject u) -> store.userJson(u, null).get("fansNum").getAsLong()).reversed())
                .map(Store::showName).collect(Collectors.toList()));
        lists.add(groups(g -> true, null).stream().map(g -> Store.str(g, "groupName")).collect(Collectors.toList()));
        lists.add(fieldNames);
        lists.add(hottest(p -> type(p) == 5).stream().map(p -> Store.str(p, "title")).collect(Collectors.toList()));
        lists.add(hottest(p -> type(p) == 4).stream().map(p -> Store.str(p, "title")).collect(Collectors.toList()));
        JsonObject o = new JsonObject();
        for (int i = 0; i < lists.size(); i++) {
            Set<String> keys = new LinkedHashSet<>(lists.get(i).subList(0, Math.min(2, lists.get(i).size())));
            for (int f = 0; keys.size() < 2; f++) {
                keys.add(fieldNames.get(f));
            }
            JsonArray arr = new JsonArray();
            keys.forEach(arr::add);
            o.add(String.valueOf(i), arr);
        }
        return o;
    }

    /**
     * FieldBeanModel {content, type} of the six hottest titled posts (articles, topics, videos):
     * type 0 "热" for the first two, 1 "荐" for one in a field the asker follows, 2 no mark.
     */
    private Object listDiscoverHotNews(BackendServer.Req r) {
        String viewer = r.userId();
        Set<Long> followed = viewer == null ? Set.of() : store.fieldFollows.getOrDefault(viewer, Set.of());
        List<JsonObject> hot = hottest(p -> Store.str(p, "title") != null && !Store.str(p, "title").isEmpty());
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(6, hot.size()); i++) {
            JsonObject p = hot.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("content", Store.str(p, "title"));
            o.addProperty("type", i < 2 ? 0 : followed.stream().anyMatch(f -> Store.inField(p, f)) ? 1 : 2);
            list.add(o);
        }
        return list;
    }

    /** data.records: the fields whose name or introduction has the key (all fields without one). */
    private Object searchField(BackendServer.Req r) {
        String viewer = r.userId();
        return Store.records(Store.page(fields(r.str("name")), r, f -> store.fieldJson(f.get("id").getAsLong(), viewer)));
    }

    private JsonObject field(String id) {
        JsonObject f = null;
        try {
            f = id == null ? null : store.fields.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            // no such field
        }
        if (f == null) {
            throw BackendServer.ApiError.fail("领域不存在");
        }
        return f;
    }

    /** type 1 follows the field, 0 unfollows it. */
    private Object attentionField(BackendServer.Req r) {
        String userId = Store.str(r.requireUser(), "id");
        long id = field(r.str("id")).get("id").getAsLong();
        Set<Long> mine = store.fieldFollows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        if (r.num("type", -1) == 1) {
            mine.add(id);
        } else if (r.num("type", -1) == 0) {
            mine.remove(id);
        } else {
            throw BackendServer.ApiError.fail("参数错误");
        }
        return null;
    }

    /** FieldModel of one field; each view counts one read. */
    private Object fieldDetail(BackendServer.Req r) {
        JsonObject f = field(r.str("fieldId"));
        f.addProperty("readNum", f.has("readNum") ? f.get("readNum").getAsLong() + 1 : 1);
        return store.fieldJson(f.get("id").getAsLong(), r.userId());
    }

    /** A field's posts: newType 0 all, 5 topics, 4 articles, 3 政英 (text, picture and video posts); name narrows. */
    private Object findFieldPage(BackendServer.Req r) {
        long fieldId = field(r.str("fieldId")).get("id").getAsLong();
        int newType = (int) r.num("newType", 0);
        String name = r.str("name");
        return postPage(r, p -> Store.inField(p, fieldId) && postHas(p, name)
                && (newType == 0 || (newType == 3 ? type(p) >= 1 && type(p) <= 3 : type(p) == newType)));
    }

    /**
     * CommunityModel {id, title, imageUrl} of the fields people pick for their profile (connectionList)
     * and of the groups' fields (communityList): CommunityActivity lists the groups of the row's id.
     */
    private Object community(BackendServer.Req r) {
        JsonObject o = new JsonObject();
        for (String[] list : new String[][]{{"connectionList", "allFields"}, {"communityList", "groupFields"}}) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : store.fieldList(list[1], r.userId())) {
                JsonObject row = new JsonObject();
                row.add("id", e.getAsJsonObject().get("id"));
                row.add("title", e.getAsJsonObject().get("name"));
                row.add("imageUrl", e.getAsJsonObject().get("coverImageUrl"));
                rows.add(row);
            }
            o.add(list[0], rows);
        }
        return o;
    }

    /**
     * data.records: other users, most influential first, narrowed by jobTitleId, workArea (a city
     * adcode: users whose district lies in it) and fieldIdList ("3,7": users with any of them).
     */
    private Object userList(BackendServer.Req r) {
        String viewer = r.userId();
        Predicate<JsonObject> f = u -> !Store.str(u, "id").equals(viewer);
        if (r.has("jobTitleId")) {
            String job = r.str("jobTitleId");
            f = f.and(u -> job.equals(Store.str(u, "jobTitleId")));
        }
        if (r.has("workArea")) {
            String prefix = r.str("workArea").replaceAll("(00)+$", "");
            f = f.and(u -> Store.str(u, "districtCountyId") != null && Store.str(u, "districtCountyId").startsWith(prefix));
        }
        if (r.has("fieldIdList")) {
            Set<String> wanted = Set.of(r.str("fieldIdList").split(","));
            f = f.and(u -> Store.str(u, "fieldsId") != null
                    && Arrays.stream(Store.str(u, "fieldsId").split(",")).map(String::trim).anyMatch(wanted::contains));
        }
        List<JsonObject> list = store.users.values().stream().filter(f)
                .sorted(Comparator.comparingLong((JsonObject u) -> u.has("effect") ? u.get("effect").getAsLong() : 0).reversed())
                .collect(Collectors.toList());
        return Store.records(Store.page(list, r, u -> store.userJson(u, viewer)));
    }

    // ---- search ----

    /** The first rows of each kind that has the key: userInfo, groupInfo, fieldInfo, topicInfo, articleInfo, videoInfo. */
    private Object searchAll(BackendServer.Req r) {
        String key = r.str("key");
        if (key == null || key.trim().isEmpty()) {
            throw BackendServer.ApiError.fail("请输入搜索内容");
        }
        String viewer = r.userId();
        JsonObject o = new JsonObject();
        o.add("userInfo", first(users(key), u -> store.userJson(u, viewer)));
        o.add("groupInfo", first(groups(g -> groupHas(g, key), viewer), g -> store.groupJson(g, viewer)));
        o.add("fieldInfo", first(fields(key), f -> store.fieldJson(f.get("id").getAsLong(), viewer)));
        o.add("topicInfo", first(store.posts(p -> type(p) == 5 && postHas(p, key)), p -> store.newsJson(p, viewer)));
        o.add("articleInfo", first(store.posts(p -> type(p) == 4 && postHas(p, key)), p -> store.newsJson(p, viewer)));
        o.add("videoInfo", first(store.posts(p -> type(p) >= 1 && type(p) <= 3 && postHas(p, key)), p -> store.newsJson(p, viewer)));
        return o;
    }

    private static <T> JsonArray first(List<T> all, Function<T, JsonElement> toJson) {
        JsonArray arr = new JsonArray();
        all.stream().limit(SEARCH_ALL_ROWS).forEach(x -> arr.add(toJson.apply(x)));
        return arr;
    }

    // ---- party school ----

    /** SchoolCourseModel of a seed course: its chapters' likes and comments, its latest chapter. */
    private JsonObject schoolCourse(JsonObject c) {
        JsonArray chapters = c.getAsJsonArray("chapters");
        int likes = 0;
        long comments = 0;
        for (JsonElement ch : chapters) {
            String id = ch.getAsJsonObject().get("id").getAsString();
            likes += store.likes.getOrDefault(id, Set.of()).size();
            comments += store.commentCount(id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("courseId", c.get("id").getAsString());
        o.add("title", c.get("name"));
        o.add("imgUrl", c.get("img"));
        o.addProperty("likeNum", likes);
        o.addProperty("commentNum", comments);
        o.addProperty("forwardNum", 0);
        if (chapters.size() > 0) {
            o.add("lastChapterName", chapters.get(chapters.size() - 1).getAsJsonObject().get("chapterName"));
        }
        o.add("fieldVos", new JsonArray());
        return o;
    }

    private List<JsonObject> courses() {
        List<JsonObject> list = new ArrayList<>();
        store.seed.getAsJsonArray("courses").forEach(e -> list.add(schoolCourse(e.getAsJsonObject())));
        return list;
    }

    private static List<JsonObject> byLikes(List<JsonObject> courses) {
        return courses.stream().sorted(Comparator.comparingInt((JsonObject c) -> c.get("likeNum").getAsInt()).reversed())
                .collect(Collectors.toList());
    }

    /** LiveModel of a seed live class; status from its start and length: 0 coming, 1 on air, 2 over. */
    private JsonObject live(JsonObject l) {
        long start = System.currentTimeMillis() + l.get("startsInMinutes").getAsLong() * 60_000;
        long end = start + l.get("minutes").getAsLong() * 60_000;
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        for (String key : new String[]{"liveId", "title", "brief", "subscribeNum"}) {
            o.add(key, l.get(key));
        }
        o.addProperty("imgUrl", store.base + "img/live-" + Store.str(l, "liveId") + ".png");
        o.addProperty("startDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(start)));
        o.addProperty("startTime", start);
        o.addProperty("status", now < start ? 0 : now < end ? 1 : 2);
        return o;
    }

    /** The live classes, the latest start first. */
    private List<JsonObject> lives() {
        List<JsonObject> list = new ArrayList<>();
        store.seed.getAsJsonArray("lives").forEach(e -> list.add(live(e.getAsJsonObject())));
        list.sort(Comparator.comparingLong((JsonObject l) -> l.get("startTime").getAsLong()).reversed());
        return list;
    }

    /**
     * collegeAll: every course (excellentCourseList), the lives not over (collegeLiveVo), the courses
     * by likes (hotCourseList) and those the asker has liked no chapter of (youLikeCourseList).
     */
    private Object getCollegeAll(BackendServer.Req r) {
        String viewer = r.userId();
        List<JsonObject> courses = courses();
        JsonObject all = new JsonObject();
        all.add("excellentCourseList", toArray(courses));
        all.add("collegeLiveVo", toArray(lives().stream().filter(l -> l.get("status").getAsInt() < 2).collect(Collectors.toList())));
        all.add("hotCourseList", toArray(byLikes(courses)));
        List<JsonObject> unliked = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("courses")) {
            boolean liked = false;
            for (JsonElement ch : e.getAsJsonObject().getAsJsonArray("chapters")) {
                liked |= viewer != null && store.likes.getOrDefault(ch.getAsJsonObject().get("id").getAsString(), Set.of()).contains(viewer);
            }
            if (!liked) {
                unliked.add(schoolCourse(e.getAsJsonObject()));
            }
        }
        all.add("youLikeCourseList", toArray(unliked));
        JsonObject o = new JsonObject();
        o.add("collegeAll", all);
        return o;
    }

    /** courseList: a page (page from 1, size) of the courses, orderBy 0 as published, 1 by likes. */
    private Object getCourseAll(BackendServer.Req r) {
        List<JsonObject> courses = courses();
        JsonObject o = new JsonObject();
        o.add("courseList", toArray(slice(r.num("orderBy", 0) == 1 ? byLikes(courses) : courses, r)));
        o.addProperty("total", courses.size());
        return o;
    }

    /** getLiveAllVo: a page (page from 1, size) of the live classes. */
    private Object getLiveAll(BackendServer.Req r) {
        List<JsonObject> lives = lives();
        JsonObject o = new JsonObject();
        o.add("getLiveAllVo", toArray(slice(lives, r)));
        o.addProperty("total", lives.size());
        return o;
    }

    private static List<JsonObject> slice(List<JsonObject> all, BackendServer.Req r) {
        int size = (int) Math.max(1, r.num("size", 20));
        int page = (int) Math.max(1, r.num("page", 1));
        return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray arr = new JsonArray();
        list.forEach(arr::add);
        return arr;
    }
}
