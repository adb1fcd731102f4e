/*
 * Stand-in of the app's own HTTP backend (no such server can be had): the notifications of the
 * message tab. Counts of the unread ones per type, one type's list (NofityBaseModel), read and
 * delete. They are recorded by Store.notify when other users act on the current user's posts or
 * follow them; the seed ("pushes") holds a few, the system notices among them.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;

class NotifyHandlers {

    /** NofityEntityNumModel keys by pushType. */
    private static final String[] COUNT_KEYS = {"topicNum", "forwardNum", "commentNum", "likeNum", "collectNum",
            "followNum", "inviteNum", "sysNum"};
    /** What the row says the sender did, for the types whose row shows the content. */
    private static final String[] DOING = {"回答了您的话题", "转发了您的内容", null, null, null, "关注了您",
            "邀请您参加话题讨论", null};

    private final Store store;

    NotifyHandlers(Store store) {
        this.store = store;
        long now = System.currentTimeMillis();
        for (JsonElement e : store.seed.getAsJsonArray("pushes")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject p = store.notify(Store.str(s, "toUserId"), s.get("pushType").getAsInt(),
                    Store.str(s, "fromUserId"), Store.str(s, "newId"));
            p.addProperty("createTime", now - s.get("minutesAgo").getAsLong() * 60_000);
            for (String key : new String[]{"title", "content"}) {
                if (s.has(key)) {
                    p.add(key, s.get(key));
                }
            }
        }
    }

    void register(BackendServer s) {
        s.route("api/news/push/pushList", this::pushList);
        s.route("api/news/push/listPushByType", this::listPushByType);
        s.route("api/news/push/read", this::read);
        s.route("api/news/push/delete", this::delete);
    }

    /** The current user's notifications whose post (if any) still exists, newest first. */
    private List<JsonObject> mine(String userId) {
        return store.pushes.stream()
                .filter(p -> userId.equals(Store.str(p, "toUserId")))
                .filter(p -> Store.str(p, "newId") == null || store.post(Store.str(p, "newId")) != null)
                .sorted((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()))
                .collect(Collectors.toList());
    }

    /** NofityEntityNumModel: unread counts per type and the time of the latest notification. */
    private Object pushList(BackendServer.Req r) {
        List<JsonObject> mine = mine(Store.str(r.requireUser(), "id"));
        JsonObject o = new JsonObject();
        for (String key : COUNT_KEYS) {
            o.addProperty(key, 0);
        }
        for (JsonObject p : mine) {
            if (!p.get("read").getAsBoolean()) {
                String key = COUNT_KEYS[p.get("pushType").getAsInt()];
                o.addProperty(key, o.get(key).getAsInt() + 1);
            }
        }
        if (!mine.isEmpty()) {
            // Gson reads a Date from ISO 8601
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            o.addProperty("createDate", iso.format(new Date(mine.get(0).get("createTime").getAsLong())));
        }
        return o;
    }

    private Object listPushByType(BackendServer.Req r) {
        String me = Store.str(r.requireUser(), "id");
        long type = r.num("pushType", -1);
        List<JsonObject> list = mine(me).stream().filter(p -> p.get("pushType").getAsLong() == type)
                .collect(Collectors.toList());
        return Store.page(list, r, p -> model(p, me));
    }

    /** NofityBaseModel of one notification as its receiver sees it. */
    private JsonObject model(JsonObject p, String me) {
        int type = p.get("pushType").getAsInt();
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.addProperty("pushType", type);
        o.add("title", p.get("title"));
        o.addProperty("content", p.has("content") ? Store.str(p, "content") : DOING[type]);
        o.addProperty("showPushDate", Store.timeText(p.get("createTime").getAsLong()));
        String from = Store.str(p, "fromUserId");
        JsonObject sender = from == null ? null : store.users.get(from);
        if (sender != null) {
            o.add("fromUser", brief(sender));
            o.addProperty("isFollow", (store.followStatus(me, from) & 1) == 1);
        }
        String newId = Store.str(p, "newId");
        if (newId != null) {
            JsonObject news = store.newsJson(store.post(newId), me);
            JsonObject data = new JsonObject();
            for (String key : new String[]{"newId", "newType", "imageUrls", "coverUrl", "detailViewUrl", "user"}) {
                data.add(key, news.get(key));
            }
            data.add("title", news.has("title") ? news.get("title") : news.get("contentNotImg"));
            o.add("data", data);
        }
        if (type == 2) {
            o.add("commentId", p.get("commentId"));
            JsonObject comment = new JsonObject();
            String replied = Store.str(p, "replied");
            if (replied == null) {
                comment.add("content", p.get("content"));
                comment.add("user", sender == null ? null : brief(sender));
            } else {
                comment.addProperty("content", replied);
                comment.add("user", brief(store.users.get(me)));
                JsonObject child = new JsonObject();
                child.add("content", p.get("content"));
                o.add("childComment", child);
            }
            o.add("comment", comment);
        }
        return o;
    }

    private static JsonObject brief(JsonObject u) {
        JsonObject o = new JsonObject();
        o.add("id", u.get("id"));
        o.add("headUrl", u.get("headUrl"));
        o.addProperty("showUserName", Store.showName(u));
        o.add("workArea", u.get("workArea"));
        o.add("jobTitle", u.get("jobTitle"));
        return o;
    }

    private JsonObject own(BackendServer.Req r, String pushId) {
        String me = Store.str(r.requireUser(), "id");
        for (JsonObject p : store.pushes) {
            if (Store.str(p, "id").equals(pushId) && me.equals(Store.str(p, "toUserId"))) {
                return p;
            }
        }
        throw BackendServer.ApiError.fail("通知不存在");
    }

    private Object read(BackendServer.Req r) {
        own(r, r.str("pushId")).addProperty("read", true);
        return null;
    }

    /** pushIds: one id or "a,b". */
    private Object delete(BackendServer.Req r) {
        String ids = r.str("pushIds");
        Set<JsonObject> gone = new HashSet<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            gone.add(own(r, id.trim()));
        }
        if (gone.isEmpty()) {
            throw BackendServer.ApiError.fail("请选择要删除的通知");
        }
        store.pushes.removeIf(gone::contains);
        return null;
    }
}
