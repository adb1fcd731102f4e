/*
 * Stand-in of the app's own HTTP backend (no such server can be had): its store, in memory only,
 * seeded from stubs/server/seed.json. Holds fields, cities, users, sessions, follows, third-party
 * bindings, SMS codes and posts, and builds the reply JSON of the app's models (UserModel,
 * NewsModel, FieldModel, ...) relative to the user who asks.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {

    /** The server's own URL, e.g. http://127.0.0.1:8787/ . */
    public final String base;
    /** The seed, with {base} replaced: init values, cities, ads, courses, version, pages. */
    public final JsonObject seed;

    public final Map<Long, JsonObject> fields = new LinkedHashMap<>();
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** token -> user id */
    public final Map<String, String> tokens = new HashMap<>();
    /** user id -> ids of the users it follows */
    public final Map<String, Set<String>> follows = new HashMap<>();
    /** user id -> ids of the fields it follows */
    public final Map<String, Set<Long>> fieldFollows = new HashMap<>();
    /** "type:platform uid" -> user id (type 1 WeChat, 2 QQ, 3 Weibo) */
    public final Map<String, String> thirdBinds = new HashMap<>();
    /** mobile -> last SMS code sent and when */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    /** user ids that passed checkOldMobile and may now change their mobile */
    public final Set<String> oldMobileChecked = new LinkedHashSet<>();
    public final List<JsonObject> posts = new ArrayList<>();
    /** post (likes: also comment or chapter) id -> ids of users who liked / collected it */
    public final Map<String, Set<String>> likes = new HashMap<>();
    public final Map<String, Set<String>> collects = new HashMap<>();
    /** user id -> visitor id -> time of the last visit, oldest first (PeopleHandlers) */
    public final Map<String, Map<String, Long>> visitors = new HashMap<>();
    private long nextId = 20000;

    Store(String seedText, String base) {
        this.base = base;
        seed = JsonParser.parseString(seedText.replace("{base}", base)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("fields")) {
            fields.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            String id = u.get("id").getAsString();
            u.addProperty("userId", Long.parseLong(id));
            if (!u.has("headUrl")) {
                u.addProperty("headUrl", base + "img/avatar-" + id + ".png");
            }
            follows.put(id, toSet(u.remove("follows")));
            JsonElement binds = u.remove("thirdBinds");
            if (binds != null) {
                for (Map.Entry<String, JsonElement> b : binds.getAsJsonObject().entrySet()) {
                    thirdBinds.put(b.getKey() + ":" + b.getValue().getAsString(), id);
                }
            }
            users.put(id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("createTime", now - p.remove("minutesAgo").getAsLong() * 60_000);
            likes.put(p.get("newId").getAsString(), toSet(p.remove("likedBy")));
            posts.add(p);
        }
        loadGroups();
    }

    static Set<String> toSet(JsonElement array) {
        Set<String> set = new LinkedHashSet<>();
        if (array != null) {
            array.getAsJsonArray().forEach(x -> set.add(x.getAsString()));
        }
        return set;
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    // ---- sessions, SMS ----

    public JsonObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    public JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (mobile != null && mobile.equals(str(u, "mobile"))) {
                return u;
            }
        }
        return null;
    }

    /** Makes a random 6-digit code for the mobile and "sends" it by printing it. */
    public String sendSms(String mobile) {
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("SMS to " + mobile + ": " + code);
        return code;
    }

    public synchronized String lastSmsCode(String mobile) {
        String[] sent = smsCodes.get(mobile);
        return sent == null ? null : sent[0];
    }

    /** Checks the code last sent to the mobile (valid 10 minutes); consume makes it single-use. */
    public void checkSms(String mobile, String code, boolean consume) {
        String[] sent = smsCodes.get(mobile);
        if (sent == null || code == null || !sent[0].equals(code)) {
            throw BackendServer.ApiError.fail("验证码错误");
        }
        if (System.currentTimeMillis() - Long.parseLong(sent[1]) > 10 * 60_000) {
            throw BackendServer.ApiError.fail("验证码已过期，请重新获取");
        }
        if (consume) {
            smsCodes.remove(mobile);
        }
    }

    public JsonObject createUser(String mobile) {
        String id = newId();
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("userId", Long.parseLong(id));
        u.addProperty("mobile", mobile);
        u.addProperty("imPassword", UUID.randomUUID().toString().substring(0, 12));
        u.addProperty("headUrl", base + "img/avatar-" + id + ".png");
        u.addProperty("sex", 0);
        u.addProperty("authStatus", 0);
        u.addProperty("effect", 0);
        u.addProperty("effectLevel", "1");
        users.put(id, u);
        follows.put(id, new LinkedHashSet<>());
        return u;
    }

    /** Account cancellation: the user, its sessions, follows, bindings and posts go. */
    public void deleteUser(String id) {
        users.remove(id);
        tokens.values().removeIf(id::equals);
        thirdBinds.values().removeIf(id::equals);
        follows.remove(id);
        follows.values().forEach(s -> s.remove(id));
        fieldFollows.remove(id);
        likes.values().forEach(s -> s.remove(id));
        collects.values().forEach(s -> s.remove(id));
        visitors.remove(id);
        visitors.values().forEach(m -> m.remove(id));
        posts.removeIf(p -> id.equals(str(p, "userId")));
    }

    // ---- model JSON ----

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsLong();
    }

    public static String showName(JsonObject u) {
        String nick = str(u, "nickName");
        if (nick != null && !nick.isEmpty()) {
            return nick;
        }
        String mobile = str(u, "mobile");
        return "用户" + (mobile == null ? str(u, "id") : mobile.substring(Math.max(0, mobile.length() - 4)));
    }

    /** 0 none, 1 viewer follows target, 2 target follows viewer, 3 both. */
    public int followStatus(String viewerId, String targetId) {
        if (viewerId == null) {
            return 0;
        }
        boolean a = follows.getOrDefault(viewerId, Set.of()).contains(targetId);
        boolean b = follows.getOrDefault(targetId, Set.of()).contains(viewerId);
        return (a ? 1 : 0) + (b ? 2 : 0);
    }

    /** UserModel of u as seen by viewerId (mobile and IM password only for the user itself). */
    public JsonObject userJson(JsonObject u, String viewerId) {
        JsonObject o = u.deepCopy();
        String id = str(u, "id");
        o.remove("password");
        if (!id.equals(viewerId)) {
            o.remove("mobile");
            o.remove("imPassword");
        }
        o.addProperty("showUserName", showName(u));
        o.addProperty("fullName", showName(u));
        JsonArray fieldArr = new JsonArray();
        String fieldsId = str(u, "fieldsId");
        if (fieldsId != null) {
            for (String f : fieldsId.split(",")) {
                JsonObject field = f.trim().isEmpty() ? null : fields.get(Long.parseLong(f.trim()));
                if (field != null) {
                    JsonObject idName = new JsonObject();
                    idName.add("id", field.get("id"));
                    idName.add("name", field.get("name"));
                    fieldArr.add(idName);
                }
            }
        }
        o.add("fields", fieldArr);
        o.addProperty("attentionNum", follows.getOrDefault(id, Set.of()).size());
        o.addProperty("fansNum", follows.values().stream().filter(s -> s.contains(id)).count());
        List<JsonObject> own = posts.stream().filter(p -> id.equals(str(p, "userId"))).collect(Collectors.toList());
        o.addProperty("creationNum", own.size());
        o.addProperty("likeNum", own.stream().mapToInt(p -> likes.getOrDefault(str(p, "newId"), Set.of()).size()).sum());
        o.addProperty("followStatus", followStatus(viewerId, id));
        int filled = 0;
        for (String key : new String[]{"nickName", "organization", "workArea", "districtCountyId", "jobTitleId"}) {
            String v = str(u, key);
            if (v != null && !v.isEmpty() && !v.equals("0")) {
                filled++;
            }
        }
        o.addProperty("perfect", filled == 5);
        // the share of the other users whose influence is lower (InfluenceActivity: 高于 x 的用户)
        long lower = users.values().stream().filter(x -> num(x, "effect") < num(u, "effect")).count();
        o.addProperty("percentage", (users.size() <= 1 ? 100 : lower * 100 / (users.size() - 1)) + "%");
        o.addProperty("visitorNum", visitors.getOrDefault(id, Map.of()).size());
        o.addProperty("status", 1);
        return o;
    }

    /** FieldModel of a field id as seen by viewerId. */
    public JsonObject fieldJson(long id, String viewerId) {
        JsonObject f = fields.get(id).deepCopy();
        f.addProperty("joinNum", fieldFollows.values().stream().filter(s -> s.contains(id)).count());
        f.addProperty("talkNum", posts.stream().filter(p -> inField(p, id)).count());
        f.addProperty("follow", viewerId != null && fieldFollows.getOrDefault(viewerId, Set.of()).contains(id));
        if (!f.has("coverImageUrl")) {
            f.addProperty("coverImageUrl", base + "img/field-" + id + ".png");
        }
        return f;
    }

    public JsonArray fieldList(String seedKey, String viewerId) {
        JsonArray arr = new JsonArray();
        for (JsonElement id : seed.getAsJsonArray(seedKey)) {
            arr.add(fieldJson(id.getAsLong(), viewerId));
        }
        return arr;
    }

    public JsonObject cityByCode(String code) {
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (code != null && (code.equals(str(c, "adcode")) || code.equals(str(c, "citycode")))) {
                return c;
            }
        }
        return null;
    }

    public static boolean inField(JsonObject post, long fieldId) {
        JsonArray ids = post.getAsJsonArray("fieldIds");
        if (ids != null) {
            for (JsonElement e : ids) {
                if (e.getAsLong() == fieldId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The app sends the city code (AMap cityCode / AllCityBean.citycode) as adCode; an adcode also matches. */
    public boolean inCity(JsonObject post, String code) {
        String postCode = str(post, "adCode");
        JsonObject city = cityByCode(code);
        return code.equals(postCode) || (city != null && postCode != null
                && (postCode.equals(str(city, "citycode")) || postCode.equals(str(city, "adcode"))));
    }

    public JsonObject post(String newId) {
        for (JsonObject p : posts) {
            if (p.get("newId").getAsString().equals(newId)) {
                return p;
            }
        }
        return null;
    }

    /** Posts matching the filter, newest first. */
    public List<JsonObject> posts(Predicate<JsonObject> filter) {
        return posts.stream().filter(filter)
                .sorted(Comparator.comparingLong((JsonObject p) -> p.get("createTime").getAsLong()).reversed())
                .collect(Collectors.toList());
    }

    /** NewsModel of a post as seen by viewerId. */
    public JsonObject newsJson(JsonObject p, String viewerId) {
        String newId = str(p, "newId");
        JsonObject o = new JsonObject();
        o.addProperty("newId", newId);
        for (String key : new String[]{"newType", "title", "content", "imageUrls", "coverUrl", "address", "namelist"}) {
            if (p.has(key)) {
                o.add(key, p.get(key));
            }
        }
        if (!p.has("imageUrls")) {
            o.addProperty("imageUrls", ""); // TopicAdapter splits it unchecked
        }
        String content = str(p, "content");
        o.addProperty("contentNotImg", content == null ? "" : content.replaceAll("<[^>]*>", ""));
        o.addProperty("detailViewUrl", base + "h5/news.html?id=" + newId);
        o.addProperty("pushTimeStr", timeText(p.get("createTime").getAsLong()));
        o.addProperty("istop", p.has("istop") && p.get("istop").getAsBoolean());
        o.addProperty("isLike", viewerId != null && likes.getOrDefault(newId, Set.of()).contains(viewerId));
        o.addProperty("isCollect", viewerId != null && collects.getOrDefault(newId, Set.of()).contains(viewerId));
        o.addProperty("thumbsNumber", likes.getOrDefault(newId, Set.of()).size());
        o.addProperty("commentNumber", commentCount(newId));
        o.addProperty("shareNumber", posts.stream().filter(x -> newId.equals(forwardOf(x))).count());
        o.add("shareNewNum", o.get("shareNumber")); // the topic rows' name for it
        o.addProperty("discussNumber", posts.stream().filter(x -> newId.equals(str(x, "topicId"))).count());
        o.addProperty("followNumber", topicFollows.getOrDefault(newId, Set.of()).size());
        JsonArray fieldList = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("fieldIds")) {
            JsonObject field = fields.get(id.getAsLong());
            if (field != null) {
                JsonObject bean = new JsonObject();
                bean.addProperty("fieldId", id.getAsString());
                bean.add("fieldName", field.get("name"));
                fieldList.add(bean);
            }
        }
        o.add("fieldList", fieldList);
        JsonObject author = users.get(str(p, "userId"));
        if (author != null) {
            JsonObject bean = new JsonObject();
            bean.addProperty("userid", str(author, "id"));
            bean.addProperty("userName", showName(author));
            bean.addProperty("showUserName", showName(author));
            bean.add("headUrl", author.get("headUrl"));
            bean.add("jobTitle", author.get("jobTitle"));
            bean.add("address", author.get("workArea"));
            o.add("user", bean);
            o.addProperty("follow", (followStatus(viewerId, str(author, "id")) & 1) == 1);
        }
        // a repost shows what it reposts, a topic answer its topic
        JsonObject source = p.has("sourceId") ? post(str(p, "sourceId")) : p.has("topicId") ? post(str(p, "topicId")) : null;
        if (source != null) {
            o.add("sourceNewsInfo", newsJson(source, viewerId));
        }
        return o;
    }

    static String timeText(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60_000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return (minutes / 60) + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /** The page with its rows under "records" (the lists the app reads as data.records). */
    static JsonObject records(JsonObject page) {
        page.add("records", page.remove("list"));
        return page;
    }

    /** {list, total, pageNumber, pageSize, totalPages} of one page (pageNumber from 1, pageSize 20 by default). */
    public static <T> JsonObject page(List<T> all, BackendServer.Req req, Function<T, JsonElement> toJson) {
        int pageSize = (int) req.num("pageSize", 20);
        if (pageSize <= 0) {
            pageSize = 20;
        }
        int pageNumber = (int) Math.max(1, req.num("pageNumber", 1));
        JsonArray list = new JsonArray();
        for (int i = (pageNumber - 1) * pageSize; i < Math.min(all.size(), pageNumber * pageSize); i++) {
            list.add(toJson.apply(all.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", all.size());
        o.addProperty("totalCount", all.size());
        o.addProperty("pageNumber", pageNumber);
        o.addProperty("pageSize", pageSize);
        o.addProperty("totalPages", (all.size() + pageSize - 1) / pageSize);
        return o;
    }

    // ---- H5 pages ----

    /** h5/{name}.html: a seed page, or "news" (a post's detail page, ?id=newId); null if none. */
    public String page(String name, String id) {
        String title;
        String body;
        if (name.equals("news")) {
            JsonObject p = id == null ? null : post(id);
            if (p == null) {
                return null;
            }
            JsonObject n = newsJson(p, null);
            title = n.has("title") ? str(n, "title") : "详情";
            body = "<p>" + esc(n.getAsJsonObject("user") == null ? "" : str(n.getAsJsonObject("user"), "showUserName"))
                    + " · " + esc(str(n, "pushTimeStr")) + "</p><div>" + esc(str(n, "contentNotImg")) + "</div>";
        } else {
            JsonObject pages = seed.getAsJsonObject("pages");
            if (!pages.has(name)) {
                return null;
            }
            title = str(pages.getAsJsonObject(name), "title");
            body = "<p>" + esc(str(pages.getAsJsonObject(name), "body")) + "</p>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- notifications (listed by NotifyHandlers) ----

    /** Every notification: {id, toUserId, pushType, fromUserId, newId, createTime, read, ...}. */
    public final List<JsonObject> pushes = new ArrayList<>();

    /**
     * Records for toUserId what fromUserId did: pushType 0 answered my topic, 1 forwarded, 2 commented,
     * 3 liked, 4 collected (newId: my post), 5 followed me, 6 invited me to a topic (newId: the topic),
     * 7 system notice (fromUserId null; the caller adds title and content). Nothing for one's own act;
     * a repeated like / collect / follow replaces the earlier one. Answers the record, or null.
     */
    public JsonObject notify(String toUserId, int pushType, String fromUserId, String newId) {
        if (toUserId == null || toUserId.equals(fromUserId)) {
            return null;
        }
        if (pushType >= 3 && pushType <= 5) {
            pushes.removeIf(p -> toUserId.equals(str(p, "toUserId")) && num(p, "pushType") == pushType
                    && fromUserId.equals(str(p, "fromUserId")) && java.util.Objects.equals(newId, str(p, "newId")));
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", newId());
        p.addProperty("toUserId", toUserId);
        p.addProperty("pushType", pushType);
        p.addProperty("fromUserId", fromUserId);
        p.addProperty("newId", newId);
        p.addProperty("createTime", System.currentTimeMillis());
        p.addProperty("read", false);
        pushes.add(p);
        return p;
    }

    /**
     * A comment of fromUserId (id commentId, text content) on toUserId's post newId, or, when replied is
     * not null, a reply to toUserId's comment whose text is replied.
     */
    public void notifyComment(String toUserId, String fromUserId, String newId, String commentId, String content, String replied) {
        JsonObject p = notify(toUserId, 2, fromUserId, newId);
        if (p != null) {
            p.addProperty("commentId", commentId);
            p.addProperty("content", content);
            p.addProperty("replied", replied);
        }
    }

    // ---- groups (GroupHandlers; the discover and search lists read them too) ----

    /**
     * groupId -> {groupId, groupCode, groupName, groupDes?, groupHeadUrl, owner, admins[], members[],
     * fieldIds[], membersOnly, allowInvites, announcement?, groupNoticeUrl?, nickNames{userId: name},
     * createTime}. groupCode is the group's IM id, which the app uses as the conversation id;
     * members holds neither the owner nor the admins.
     */
    public final Map<String, JsonObject> groups = new LinkedHashMap<>();

    private void loadGroups() {
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.has("groups") ? seed.getAsJsonArray("groups") : new JsonArray()) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("createTime", now - g.remove("minutesAgo").getAsLong() * 60_000);
            g.addProperty("groupHeadUrl", base + "img/group-" + str(g, "groupId") + ".png");
            g.add("nickNames", new JsonObject());
            groups.put(str(g, "groupId"), g);
        }
    }

    public JsonObject groupByCode(String groupCode) {
        for (JsonObject g : groups.values()) {
            if (str(g, "groupCode").equals(groupCode)) {
                return g;
            }
        }
        return null;
    }

    /** 3 owner, 2 admin, 1 member, 0 none. */
    public static int groupRole(JsonObject g, String userId) {
        if (userId == null) {
            return 0;
        }
        if (userId.equals(str(g, "owner"))) {
            return 3;
        }
        return toSet(g.get("admins")).contains(userId) ? 2 : toSet(g.get("members")).contains(userId) ? 1 : 0;
    }

    /** SocietyGroupModel of g as seen by viewerId (joinGroup, userInGroupName). */
    public JsonObject groupJson(JsonObject g, String viewerId) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"groupId", "groupCode", "groupName", "groupDes", "groupHeadUrl", "announcement", "groupNoticeUrl"}) {
            if (g.has(key)) {
                o.add(key, g.get(key));
            }
        }
        o.add("members_only", g.get("membersOnly"));
        o.add("allowinvites", g.get("allowInvites"));
        o.addProperty("publics", true);
        o.addProperty("maxusers", 500);
        o.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(g.get("createTime").getAsLong())));
        JsonObject owner = users.get(str(g, "owner"));
        if (owner != null) {
            o.add("owner", memberJson(owner));
        }
        JsonArray admins = memberList(g, "admins");
        JsonArray members = memberList(g, "members");
        o.add("adminGroupList", admins);
        o.add("memberList", members);
        o.addProperty("memberNumber", (owner == null ? 0 : 1) + admins.size() + members.size());
        o.addProperty("joinGroup", groupRole(g, viewerId) > 0);
        JsonObject nickNames = g.getAsJsonObject("nickNames");
        if (viewerId != null && nickNames.has(viewerId)) {
            o.add("userInGroupName", nickNames.get(viewerId));
        }
        JsonArray fieldList = new JsonArray();
        for (JsonElement id : g.getAsJsonArray("fieldIds")) {
            if (fields.containsKey(id.getAsLong())) {
                JsonObject bean = new JsonObject();
                bean.addProperty("fieldId", id.getAsString());
                bean.add("fieldName", fields.get(id.getAsLong()).get("name"));
                fieldList.add(bean);
                if (!o.has("coverUrl")) {
                    o.add("coverUrl", fieldJson(id.getAsLong(), null).get("coverImageUrl"));
                }
            }
        }
        o.add("fieldList", fieldList);
        return o;
    }

    private JsonArray memberList(JsonObject g, String key) {
        JsonArray arr = new JsonArray();
        for (String id : toSet(g.get(key))) {
            if (users.containsKey(id)) {
                arr.add(memberJson(users.get(id)));
            }
        }
        return arr;
    }

    /** MemberModel of a user. */
    private JsonObject memberJson(JsonObject u) {
        JsonObject m = new JsonObject();
        m.add("userid", u.get("id"));
        m.add("headUrl", u.get("headUrl"));
        m.addProperty("showUserName", showName(u));
        m.addProperty("deletable", 0);
        return m;
    }

    // ---- comments, reposts, topic follows (PostHandlers; other areas' lists read them) ----

    /**
     * Every comment and reply: {id, type (5 on a course chapter, 4 on a post), targetId (the post or
     * chapter), userId, content, createTime, parentId (a reply: the comment it is under)}.
     */
    public final List<JsonObject> comments = new ArrayList<>();
    /** topic newId -> ids of the users who follow it */
    public final Map<String, Set<String>> topicFollows = new HashMap<>();

    public JsonObject comment(String id) {
        for (JsonObject c : comments) {
            if (str(c, "id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The comments and replies on a post or chapter whose authors still have an account. */
    public long commentCount(String targetId) {
        return comments.stream().filter(c -> targetId.equals(str(c, "targetId")) && users.containsKey(str(c, "userId"))).count();
    }

    /** The post a repost was made of (reposts made before forwardOf was kept: their source), or null. */
    public static String forwardOf(JsonObject p) {
        return p.has("forwardOf") ? str(p, "forwardOf") : str(p, "sourceId");
    }
}
