/*
 * Stand-in of the app's own HTTP backend (no such server can be had): profiles and the social graph.
 * Follow / unfollow, followings and fans lists, visitors, a user's posts (with tab and search
 * filters) and topic answers, my collections / likes / comments (list, delete) / notes, followed
 * topics and fields, influence (7-day data, records, daily tasks), badges (earned from the store,
 * one worn), organisation certification and user complaints. Its seed is the "people" key of
 * seed.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

class PeopleHandlers {

    private static final long DAY = 24 * 60 * 60_000L;

    private final Store store;
    private final JsonObject seed;
    /** {userId, name, value, time} of every influence gain */
    private final List<JsonObject> effects = new ArrayList<>();
    /** "follower:target" pairs that already gave the target influence */
    private final Set<String> followRewarded = new HashSet<>();
    /** user id -> badge id -> time it was earned */
    private final Map<String, Map<String, Long>> earned = new HashMap<>();
    /** user id -> id of the badge worn */
    private final Map<String, String> worn = new HashMap<>();
    /** user id -> organisation certification application */
    private final Map<String, JsonObject> orgAuths = new HashMap<>();
    private final List<JsonObject> complaints = new ArrayList<>();

    PeopleHandlers(Store store) {
        this.store = store;
        seed = store.seed.getAsJsonObject("people");
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("effects")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("time", now - o.remove("minutesAgo").getAsLong() * 60_000);
            effects.add(o);
        }
        for (JsonElement e : seed.getAsJsonArray("visits")) {
            JsonObject v = e.getAsJsonObject();
            store.visitors.computeIfAbsent(Store.str(v, "userId"), k -> new LinkedHashMap<>())
                    .put(Store.str(v, "visitorId"), now - v.get("minutesAgo").getAsLong() * 60_000);
        }
        for (JsonElement e : seed.getAsJsonArray("orgAuths")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            orgAuths.put(Store.str(a, "userId"), a);
        }
    }

    void register(BackendServer s) {
        s.route("api/user/friend/followUser", this::followUser);
        s.route("api/user/friend/followUserListPage", r -> {
            String me = Store.str(r.requireUser(), "id");
            List<String> ids = new ArrayList<>(store.follows.getOrDefault(me, Set.of()));
            Collections.reverse(ids);
            return eachUsers(r, ids, me);
        });
        s.route("api/user/friend/fansUserListPage", r -> {
            String me = Store.str(r.requireUser(), "id");
            return eachUsers(r, fans(me), me);
        });
        s.route("api/user/friend/listOtherFans", r -> eachUsers(r, fans(other(r, "id")), viewer(r)));
        s.route("api/user/friend/listFollowUser", r -> {
            List<String> ids = new ArrayList<>(store.follows.getOrDefault(other(r, "id"), Set.of()));
            Collections.reverse(ids);
            return eachUsers(r, ids, viewer(r));
        });
        s.route("api/news/visitor/vistor", this::visit);
        s.route("api/news/visitor/findPage", this::visitors);
        s.route("api/user/countTodayVisitor", this::countTodayVisitor);
        s.route("api/news/findMyCreationPage", r -> creations(r, "newType"));
        s.route("api/news/findOtherCreationPage", r -> creations(r, "type"));
        s.route("api/news/collect/myCollect", r -> mine(r, store.collects));
        s.route("api/news/like/findMyLikePage", r -> mine(r, store.likes));
        s.route("api/news/attentionFieldList", this::attentionFieldList);
        s.route("api/news/topic/attentionList", this::attentionList);
        s.route("api/news/topic/getMyList", r -> answers(r, Store.str(r.requireUser(), "id")));
        s.route("api/news/topic/getOtherList", r -> answers(r, other(r, "otherUserId")));
        s.route("api/news/comment/myComment", this::myComments);
        s.route("zyapi/user/api/own/getOwnNote", this::notes);
        s.route("api/news/comment/bathDelComment", r -> deleteComments(r, r.has("ids") ? Arrays.asList(r.str("ids").split(",")) : null));
        s.route("api/news/comment/deleteComment", r -> deleteComments(r, null));
        s.route("api/user/listSevenEffectData", this::sevenEffectData);
        s.route("api/user/listSevenEffectDetail", this::sevenEffectDetail);
        s.route("api/user/listUserEffectTask", this::effectTasks);
        s.route("api/user/listUserBadge", r -> badges(other(r, "userId"), false));
        s.route("api/user/listUserBadgeById", r -> badges(other(r, "userId"), true));
        s.route("api/user/updateUserBadge", this::updateUserBadge);
        s.route("api/user/getOrgAuth", this::getOrgAuth);
        s.route("api/user/saveOrgAuth", this::saveOrgAuth);
        s.route("api/user/userComplaint", this::userComplaint);
    }

    // ---- follows ----

    /** type 0 follows targetUserId, 1 unfollows (as every caller sends it). */
    private Object followUser(BackendServer.Req r) {
        String me = Store.str(r.requireUser(), "id");
        String target = other(r, "targetUserId");
        if (target.equals(me)) {
            throw BackendServer.ApiError.fail("不能关注自己");
        }
        Set<String> mine = store.follows.computeIfAbsent(me, k -> new java.util.LinkedHashSet<>());
        if (r.num("type", 0) == 1) {
            mine.remove(target);
        } else if (mine.add(target)) {
            store.notify(target, 5, me, null);
            if (followRewarded.add(me + ":" + target)) {
                gain(target, task(9));
            }
        }
        return null;
    }

    /** Ids of the users who follow id. */
    private List<String> fans(String id) {
        return store.users.keySet().stream().filter(u -> store.follows.getOrDefault(u, Set.of()).contains(id))
                .collect(Collectors.toList());
    }

    /** A page of EachUserModel {id, targetUser, userFollow} for the user ids, as seen by viewer. */
    private Object eachUsers(BackendServer.Req r, List<String> ids, String viewer) {
        return Store.page(ids, r, id -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", viewer + ":" + id);
            o.add("targetUser", userSim(store.users.get(id), viewer));
            o.addProperty("userFollow", store.followStatus(viewer, id));
            return o;
        });
    }

    /** UserSimModel: the UserModel with userid and fieldList as the list rows read them. */
    private JsonObject userSim(JsonObject u, String viewer) {
        JsonObject o = store.userJson(u, viewer);
        o.add("userid", o.get("id"));
        o.add("fieldList", o.get("fields"));
        return o;
    }

    /** The token's user, or loginUserId when the request has no token. */
    private String viewer(BackendServer.Req r) {
        String id = r.userId();
        return id != null ? id : r.str("loginUserId");
    }

    /** The id of an existing user named by the param. */
    private String other(BackendServer.Req r, String key) {
        String id = r.str(key);
        if (id == null || !store.users.containsKey(id)) {
            throw BackendServer.ApiError.fail("该用户不存在");
        }
        return id;
    }

    // ---- visitors ----

    /** Records that the current user visited userId (not oneself); the latest visit counts. */
    private Object visit(BackendServer.Req r) {
        String me = Store.str(r.requireUser(), "id");
        String target = other(r, "userId");
        if (!target.equals(me)) {
            Map<String, Long> visits = store.visitors.computeIfAbsent(target, k -> new LinkedHashMap<>());
            visits.remove(me);
            visits.put(me, System.currentTimeMillis());
        }
        return null;
    }

    private Object visitors(BackendServer.Req r) {
        String me = Store.str(r.requireUser(), "id");
        List<String> ids = new ArrayList<>(store.visitors.getOrDefault(me, Map.of()).keySet());
        Collections.reverse(ids);
        return Store.page(ids, r, id -> store.userJson(store.users.get(id), me));
    }

    private Object countTodayVisitor(BackendServer.Req r) {
        String me = Store.str(r.requireUser(), "id");
        long today = startOfDay(0);
        JsonObject o = new JsonObject();
        o.addProperty("count", store.visitors.getOrDefault(me, Map.of()).values().stream().filter(t -> t >= today).count());
        return o;
    }

    // ---- post lists ----

    /**
     * Whether a post belongs to a list tab: 0 or none all, 1 original (not a repost), 5 topics and
     * answers, 4 articles, 3 政英 (text, pictures, video, reposted answers); 6 (my comments) is 5.
     */
    static boolean ofTab(JsonObject p, String tab) {
        int t = p.get("newType").getAsInt();
        switch (tab == null ? "0" : tab) {
            case "1":
                return Store.forwardOf(p) == null;
            case "3":
                return t == 1 || t == 2 || t == 3 || t == 7;
            case "4":
                return t == 4;
            case "5":
            case "6":
                return t == 5 || t == 6;
            default:
                return true;
        }
    }

    /**
     * A user's posts, pinned first, of the tab newType; the tab param (newType, or type 0/1 on
     * another's profile) narrows further; key searches title and text. totalCount is the count.
     */
    private Object creations(BackendServer.Req r, String filterKey) {
        String userId = other(r, "userId");
        String newType = r.str("newType");
        String filter = filterKey.equals("type") ? r.str("type") : null;
        String key = r.str("key");
        List<JsonObject> list = store.posts(p -> userId.equals(Store.str(p, "userId")) && ofTab(p, newType)
                && ofTab(p, filter) && matches(p, key));
        list.sort((a, b) -> Boolean.compare(istop(b), istop(a)));
        String viewer = r.userId();
        return Store.page(list, r, p -> store.newsJson(p, viewer));
    }

    private static boolean istop(JsonObject p) {
        return p.has("istop") && p.get("istop").getAsBoolean();
    }

    private static boolean matches(JsonObject p, String key) {
        if (key == null || key.isEmpty()) {
            return true;
        }
        String title = Store.str(p, "title");
        String content = Store.str(p, "content");
        return (title != null && title.contains(key)) || (content != null && content.replaceAll("<[^>]*>", "").contains(key));
    }

    /** The posts the current user collected / liked (by: post id -> user ids), of the tab type. */
    private Object mine(BackendServer.Req r, Map<String, Set<String>> by) {
        String me = Store.str(r.requireUser(), "id");
        String type = r.str("type");
        List<JsonObject> list = store.posts(p -> by.getOrDefault(Store.str(p, "newId"), Set.of()).contains(me) && ofTab(p, type));
        return Store.page(list, r, p -> store.newsJson(p, me));
    }

    /** The fields the current user follows, as records. */
    private Object attentionFieldList(BackendServer.Req r) {
        String me = Store.str(r.requireUser(), "id");
        List<Long> ids = new ArrayList<>(store.fieldFollows.getOrDefault(me, Set.of()));
        ids.removeIf(id -> !store.fields.containsKey(id));
        return Store.records(Store.page(ids, r, id -> store.fieldJson(id, me)));
    }

    /** The topics the current user follows, marked followed. */
    private Object attentionList(BackendServer.Req r) {
        String me = Store.str(r.requireUser(), "id");
        List<JsonObject> list = store.posts(p -> p.get("newType").getAsInt() == 5
                && store.topicFollows.getOrDefault(Store.str(p, "newId"), Set.of()).contains(me));
        return Store.page(list, r, p -> {
            JsonObject o = store.newsJson(p, me);
            o.addProperty("follow", true);
            return o;
        });
    }

    /** A user's topic answers, newest first. */
    private Object answers(BackendServer.Req r, String userId) {
        String viewer = r.userId();
        return Store.page(store.posts(p -> p.get("newType").getAsInt() == 6 && userId.equals(Store.str(p, "userId"))), r,
                p -> store.newsJson(p, viewer));
    }

    /** MyCommentModel of the current user's comments on posts of the tab type, newest first. */
    private Object myComments(BackendServer.Req r) {
        JsonObject user = r.requireUser();
        String me = Store.str(user, "id");
        String type = r.str("type");
        List<JsonObject> list = store.comments.stream()
                .filter(c -> me.equals(Store.str(c, "userId")) && "4".equals(Store.str(c, "type")))
                .filter(c -> {
                    JsonObject p = store.post(Store.str(c, "targetId"));
                    return p != null && ofTab(p, type);
                })
                .sorted((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()))
                .collect(Collectors.toList());
        JsonObject userJson = store.userJson(user, me);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return Store.page(list, r, c -> {
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("content", c.get("content"));
            o.addProperty("createDate", format.format(new Date(c.get("createTime").getAsLong())));
            o.add("user", userJson);
            o.add("data", store.newsJson(store.post(Store.str(c, "targetId")), me));
            return o;
        });
    }

    /** NoteModel {id, title, brief, source, saveTime} of the current user's notes of the seed, newest first, as records. */
    private Object notes(BackendServer.Req r) {
        String me = Store.str(r.requireUser(), "id");
        long now = System.currentTimeMillis();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("notes")) {
            if (me.equals(Store.str(e.getAsJsonObject(), "userId"))) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.remove("userId");
                n.addProperty("saveTime", now - n.remove("minutesAgo").getAsLong() * 60_000);
                list.add(n);
            }
        }
        list.sort((a, b) -> Long.compare(b.get("saveTime").getAsLong(), a.get("saveTime").getAsLong()));
        return Store.records(Store.page(list, r, n -> n));
    }

    /** Deletes the current user's post comments with these ids (null: all of them), and the replies under them. */
    private Object deleteComments(BackendServer.Req r, List<String> ids) {
        String me = Store.str(r.requireUser(), "id");
        if (ids != null) {
            for (String id : ids) {
                JsonObject c = store.comment(id);
                if (c == null || !me.equals(Store.str(c, "userId"))) {
                    throw BackendServer.ApiError.fail("只能删除自己的评论");
                }
            }
        }
        Set<String> gone = store.comments.stream()
                .filter(c -> ids == null ? me.equals(Store.str(c, "userId")) && "4".equals(Store.str(c, "type")) : ids.contains(Store.str(c, "id")))
                .map(c -> Store.str(c, "id")).collect(Collectors.toSet());
        store.comments.removeIf(c -> gone.contains(Store.str(c, "id")) || gone.contains(Store.str(c, "parentId")));
        return null;
    }

    // ---- influence ----

    /** The seed's task {name, taskNum, taskValue} at this position of listUserEffectTask. */
    private JsonObject task(int index) {
        return seed.getAsJsonArray("tasks").get(index).getAsJsonObject();
    }

    /** Adds the task's value to the user's influence, with a record named after the task. */
    private void gain(String userId, JsonObject task) {
        JsonObject user = store.users.get(userId);
        int value = task.get("taskValue").getAsInt();
        user.addProperty("effect", user.get("effect").getAsLong() + value);
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.add("name", task.get("name"));
        o.addProperty("value", value);
        o.addProperty("time", System.currentTimeMillis());
        effects.add(o);
    }

    /** Midnight daysAgo days before today, in ms. */
    private static long startOfDay(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A Date as Gson reads it (ISO 8601). */
    private static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(new Date(time));
    }

    private List<JsonObject> effectsOf(String userId) {
        return effects.stream().filter(e -> userId.equals(Store.str(e, "userId"))).collect(Collectors.toList());
    }

    /** Seven EffectDataModel, today first: the influence at the end of each day. */
    private Object sevenEffectData(BackendServer.Req r) {
        JsonObject user = r.requireUser();
        List<JsonObject> mine = effectsOf(Store.str(user, "id"));
        JsonArray list = new JsonArray();
        for (int day = 0; day < 7; day++) {
            long end = startOfDay(day - 1);
            long later = mine.stream().filter(e -> e.get("time").getAsLong() >= end).mapToLong(e -> e.get("value").getAsLong()).sum();
            JsonObject o = new JsonObject();
            o.addProperty("effectValue", Math.max(0, user.get("effect").getAsLong() - later));
            o.addProperty("date", date(startOfDay(day)));
            o.addProperty("name", "影响力");
            list.add(o);
        }
        return list;
    }

    /** The influence gains of the last seven days, newest first. */
    private Object sevenEffectDetail(BackendServer.Req r) {
        long since = startOfDay(6);
        JsonArray list = new JsonArray();
        effectsOf(Store.str(r.requireUser(), "id")).stream().filter(e -> e.get("time").getAsLong() >= since)
                .sorted((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()))
                .forEach(e -> {
                    JsonObject o = new JsonObject();
                    o.add("effectValue", e.get("value"));
                    o.addProperty("date", date(e.get("time").getAsLong()));
                    o.add("name", e.get("name"));
                    list.add(o);
                });
        return list;
    }

    /**
     * ObtainlnModel of the 13 tasks in the order the screen reads them: today's 政英, articles,
     * topics, answers, reposts, comments; a complete profile, certification, a group created; then
     * the four per-action values.
     */
    private Object effectTasks(BackendServer.Req r) {
        JsonObject user = r.requireUser();
        String me = Store.str(user, "id");
        long today = startOfDay(0);
        List<JsonObject> posted = store.posts(p -> me.equals(Store.str(p, "userId")) && p.get("createTime").getAsLong() >= today);
        long[] done = {
                posted.stream().filter(p -> Arrays.asList(1, 2, 3).contains(p.get("newType").getAsInt()) && Store.forwardOf(p) == null).count(),
                posted.stream().filter(p -> p.get("newType").getAsInt() == 4).count(),
                posted.stream().filter(p -> p.get("newType").getAsInt() == 5).count(),
                posted.stream().filter(p -> p.get("newType").getAsInt() == 6).count(),
                posted.stream().filter(p -> Store.forwardOf(p) != null).count(),
                store.comments.stream().filter(c -> me.equals(Store.str(c, "userId")) && c.get("createTime").getAsLong() >= today).count(),
                store.userJson(user, me).get("perfect").getAsBoolean() ? 1 : 0,
                user.get("authStatus").getAsInt() == 2 ? 1 : 0,
                store.groups.values().stream().filter(g -> me.equals(Store.str(g, "owner")) && g.get("createTime").getAsLong() >= today).count(),
        };
        JsonArray list = new JsonArray();
        for (int i = 0; i < 13; i++) {
            JsonObject t = task(i);
            int taskNum = t.has("taskNum") ? t.get("taskNum").getAsInt() : 0;
            long count = i < done.length ? Math.min(done[i], taskNum) : 0;
            JsonObject o = new JsonObject();
            o.addProperty("completeNum", count);
            o.addProperty("taskNum", taskNum);
            o.add("taskValue", t.get("taskValue"));
            o.addProperty("complete", i < done.length && count >= taskNum);
            list.add(o);
        }
        return list;
    }

    // ---- badges ----

    /** The value of a badge's metric for a user: posts, fans, follows, likes received, influence, certified. */
    private long metric(JsonObject u, String metric) {
        JsonObject o = store.userJson(u, null);
        switch (metric) {
            case "posts":
                return o.get("creationNum").getAsLong();
            case "fans":
                return o.get("fansNum").getAsLong();
            case "follows":
                return o.get("attentionNum").getAsLong();
            case "likes":
                return o.get("likeNum").getAsLong();
            case "auth":
                return o.get("authStatus").getAsInt() == 2 ? 1 : 0;
            default:
                return o.get("effect").getAsLong();
        }
    }

    /**
     * BadgeModel of every badge for userId (obtained when its condition is met, from then on), or
     * only the obtained ones.
     */
    private Object badges(String userId, boolean obtainedOnly) {
        JsonObject u = store.users.get(userId);
        Map<String, Long> mine = earned.computeIfAbsent(userId, k -> new HashMap<>());
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("badges")) {
            JsonObject b = e.getAsJsonObject();
            String id = Store.str(b, "id");
            if (!mine.containsKey(id) && metric(u, Store.str(b, "metric")) >= b.get("min").getAsLong()) {
                mine.put(id, System.currentTimeMillis());
            }
            boolean obtain = mine.containsKey(id);
            if (obtain || !obtainedOnly) {
                JsonObject o = new JsonObject();
                for (String key : new String[]{"id", "name", "conditionName", "effect"}) {
                    o.add(key, b.get(key));
                }
                o.addProperty("brightImgUrl", store.base + "img/badge-" + id + ".png");
                o.addProperty("darkImgUrl", store.base + "img/badge-" + id + "-dark.png");
                o.addProperty("obtain", obtain);
                o.addProperty("wear", id.equals(worn.get(userId)));
                if (obtain) {
                    o.addProperty("createTime", date(mine.get(id)));
                }
                list.add(o);
            }
        }
        return list;
    }

    /** Wears an obtained badge (the one worn before comes off), or takes off the one worn. */
    private Object updateUserBadge(BackendServer.Req r) {
        JsonObject user = r.requireUser();
        String me = Store.str(user, "id");
        String badgeId = r.str("badgeId");
        badges(me, true);
        if (badgeId == null || !earned.get(me).containsKey(badgeId)) {
            throw BackendServer.ApiError.fail("暂未获得该徽章");
        }
        if (badgeId.equals(worn.get(me))) {
            worn.remove(me);
            user.remove("badgeUrl");
        } else {
            worn.put(me, badgeId);
            user.addProperty("badgeUrl", store.base + "img/badge-" + badgeId + ".png");
        }
        return null;
    }

    // ---- certification, complaints ----

    /** AuthSelectModel {id, name, message} of the current user's application, or nothing. */
    private Object getOrgAuth(BackendServer.Req r) {
        JsonObject a = orgAuths.get(Store.str(r.requireUser(), "id"));
        if (a == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "name", "message"}) {
            o.add(key, a.get(key));
        }
        return o;
    }

    /** A new application, or a change of the user's own (id); it waits for review (authStatus 1). */
    private Object saveOrgAuth(BackendServer.Req r) {
        JsonObject user = r.requireUser();
        String me = Store.str(user, "id");
        JsonObject old = orgAuths.get(me);
        if (r.has("id") && (old == null || !r.str("id").equals(Store.str(old, "id")))) {
            throw BackendServer.ApiError.fail("认证申请不存在");
        }
        String[][] required = {{"name", "请输入组织名称"}, {"message", "请输入组织简介"}, {"userName", "请输入联系人"},
                {"phone", "请输入手机号"}, {"email", "请输入邮箱"}, {"legalPersonImg", "请上传组织法人证书"},
                {"applicationLetterImg", "请上传组织认证申请公函"}, {"intelligenceImg", "请上传其他资质"}};
        for (String[] field : required) {
            if (!r.has(field[0])) {
                throw BackendServer.ApiError.fail(field[1]);
            }
        }
        if (r.num("whetherAgree", 0) != 1) {
            throw BackendServer.ApiError.fail("请勾选组织认证协议");
        }
        store.checkSms(r.str("phone"), r.str("checkCode"), true);
        JsonObject a = new JsonObject();
        a.addProperty("id", old == null ? store.newId() : Store.str(old, "id"));
        a.addProperty("userId", me);
        for (String[] field : required) {
            a.addProperty(field[0], r.str(field[0]));
        }
        a.addProperty("createTime", System.currentTimeMillis());
        orgAuths.put(me, a);
        user.addProperty("authStatus", 1);
        return null;
    }

    /** A complaint about userId: a reason from InitModel.userComlaint and an explanation. */
    private Object userComplaint(BackendServer.Req r) {
        String me = Store.str(r.requireUser(), "id");
        String target = other(r, "userId");
        if (target.equals(me)) {
            throw BackendServer.ApiError.fail("不能投诉自己");
        }
        boolean known = false;
        for (JsonElement reason : store.seed.getAsJsonObject("init").getAsJsonArray("userComlaint")) {
            known |= reason.getAsString().equals(r.str("content"));
        }
        if (!known) {
            throw BackendServer.ApiError.fail("请选择投诉项");
        }
        if (!r.has("explain")) {
            throw BackendServer.ApiError.fail("请输入投诉描述");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId());
        c.addProperty("fromUserId", me);
        c.addProperty("userId", target);
        c.addProperty("content", r.str("content"));
        c.addProperty("explain", r.str("explain"));
        c.addProperty("createTime", System.currentTimeMillis());
        complaints.add(c);
        return null;
    }
}
