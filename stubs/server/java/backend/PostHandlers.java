/*
 * Stand-in of the app's own HTTP backend (no such server can be had): what users do with posts,
 * comments and topics. Likes (posts, chapters, comments) and who liked, comments and replies with
 * their lists, reposts and who reposted, collections, complaints, pin and delete of one's own
 * posts, share info of every share type, topic answers, invites and follows, and publishing. Its
 * seed is the "postActions" key of seed.json; comments and topic follows live in the Store because
 * other lists read them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

class PostHandlers {

    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*\\ssrc=\"([^\"]+)\"");

    private final Store store;
    /** {userId, newId, content, explain, createTime} of every complaint about a post */
    private final List<JsonObject> complaints = new ArrayList<>();

    PostHandlers(Store store) {
        this.store = store;
        JsonObject seed = store.seed.getAsJsonObject("postActions");
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("createTime", now - c.remove("minutesAgo").getAsLong() * 60_000);
            store.likes.put(Store.str(c, "id"), Store.toSet(c.remove("likedBy")));
            store.comments.add(c);
        }
        for (String chapter : seed.getAsJsonObject("chapterLikes").keySet()) {
            store.likes.put(chapter, Store.toSet(seed.getAsJsonObject("chapterLikes").get(chapter)));
        }
        for (String topic : seed.getAsJsonObject("topicFollows").keySet()) {
            store.topicFollows.put(topic, Store.toSet(seed.getAsJsonObject("topicFollows").get(topic)));
        }
    }

    void register(BackendServer s) {
        s.route("api/news/like/do", this::zan);
        s.route("api/news/like/getLike", this::likeList);
        s.route("api/news/comment/do", this::comment);
        s.route("api/news/comment/getList", this::commentList);
        s.route("api/news/forwardNews", this::forwardNews);
        s.route("api/news/getForwardNewsList", this::forwardList);
        s.route("api/news/collect/do", this::collect);
        s.route("api/news/complaint", this::complaint);
        s.route("api/news/newsTop", this::newsTop);
        s.route("api/news/deleteNewById", this::deleteNews);
        s.route("api/base/getShareInfo", this::shareInfo);
        s.route("api/news/topic/attention", this::topicAttention);
        s.route("api/news/topic/invite", this::topicInvite);
        s.route("api/news/topic/answer", this::topicAnswer);
        s.route("api/news/publishNews", this::publishNews);
    }

    private static String me(BackendServer.Req r) {
        return Store.str(r.requireUser(), "id");
    }

    private JsonObject post(String newId) {
        JsonObject p = newId == null ? null : store.post(newId);
        if (p == null) {
            throw BackendServer.ApiError.fail("内容不存在或已删除");
        }
        return p;
    }

    private JsonObject ownPost(BackendServer.Req r, String key) {
        JsonObject p = post(r.str(key));
        if (!me(r).equals(Store.str(p, "userId"))) {
            throw BackendServer.ApiError.fail("只能操作自己发布的内容");
        }
        return p;
    }

    private JsonObject topic(String newId) {
        JsonObject p = post(newId);
        if (p.get("newType").getAsInt() != 5) {
            throw BackendServer.ApiError.fail("话题不存在");
        }
        return p;
    }

    /** A chapter of the seed's courses with its course, or an error. */
    private JsonObject[] chapter(String id) {
        for (JsonElement c : store.seed.getAsJsonArray("courses")) {
            for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("chapters")) {
                if (ch.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return new JsonObject[]{ch.getAsJsonObject(), c.getAsJsonObject()};
                }
            }
        }
        throw BackendServer.ApiError.fail("章节不存在");
    }

    // ---- likes ----

    /** type 6 a comment, 5 a course chapter, any other a post; status 1 like, 0 unlike. */
    private Object zan(BackendServer.Req r) {
        String me = me(r);
        String id = r.str("id");
        long type = r.num("type", 4);
        JsonObject liked = null;
        if (type == 6) {
            if (id == null || store.comment(id) == null) {
                throw BackendServer.ApiError.fail("评论不存在或已删除");
            }
        } else if (type == 5) {
            chapter(id);
        } else {
            liked = post(id);
        }
        Set<String> likers = store.likes.computeIfAbsent(id, k -> new LinkedHashSet<>());
        if (r.num("status", 1) == 1) {
            if (likers.add(me) && liked != null) {
                store.notify(Store.str(liked, "userId"), 3, me, id);
            }
        } else {
            likers.remove(me);
        }
        JsonObject o = new JsonObject();
        o.addProperty("isLike", likers.contains(me));
        o.addProperty("thumbsNumber", likers.size());
        return o;
    }

    /** ZanModel rows of who liked id (a chapter, post or comment), the latest first; the timeStamp of the first page comes back. */
    private Object likeList(BackendServer.Req r) {
        String viewer = r.userId();
        List<String> likers = new ArrayList<>(store.likes.getOrDefault(r.str("id"), Set.of()));
        Collections.reverse(likers);
        JsonObject page = Store.page(likers, r, u -> zanRow(u, r.str("id"), viewer));
        page.addProperty("timeStamp", r.num("timeStamp", System.currentTimeMillis()));
        return page;
    }

    /** ZanModel: a user who did something to dataId, with viewer's follow status of that user. */
    private JsonObject zanRow(String userId, String dataId, String viewer) {
        JsonObject o = new JsonObject();
        o.add("user", store.userJson(store.users.get(userId), viewer));
        o.addProperty("userFollowStatus", store.followStatus(viewer, userId));
        o.addProperty("dataId", dataId);
        return o;
    }

    // ---- comments ----

    /** A comment on post or chapter id (type 5 a chapter), or with commentId a reply under that comment. */
    private Object comment(BackendServer.Req r) {
        String me = me(r);
        String content = r.str("content") == null ? "" : r.str("content").trim();
        if (content.isEmpty()) {
            throw BackendServer.ApiError.fail("请输入评论内容");
        }
        if (content.length() > 500) {
            throw BackendServer.ApiError.fail("评论最多500字");
        }
        String targetId = r.str("id");
        int kind = r.num("type", 4) == 5 ? 5 : 4;
        JsonObject post = null;
        if (kind == 5) {
            chapter(targetId);
        } else {
            post = post(targetId);
        }
        JsonObject replied = null;
        if (r.has("commentId")) {
            replied = store.comment(r.str("commentId"));
            if (replied == null || !targetId.equals(Store.str(replied, "targetId"))) {
                throw BackendServer.ApiError.fail("评论不存在或已删除");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId());
        c.addProperty("type", kind);
        c.addProperty("targetId", targetId);
        c.addProperty("userId", me);
        c.addProperty("content", content);
        c.addProperty("createTime", System.currentTimeMillis());
        if (replied != null) {
            // replies hang under the top comment, whichever reply they answer
            c.addProperty("parentId", replied.has("parentId") ? Store.str(replied, "parentId") : Store.str(replied, "id"));
        }
        store.comments.add(c);
        if (post != null) {
            if (replied == null) {
                store.notifyComment(Store.str(post, "userId"), me, targetId, Store.str(c, "id"), content, null);
            } else {
                store.notifyComment(Store.str(replied, "userId"), me, targetId, Store.str(c, "id"), content,
                        Store.str(replied, "content"));
            }
        }
        return commentJson(c, me);
    }

    /**
     * The comments on post or chapter id, or with commentId and commentType 2 the replies under that
     * comment; sortType 0 most liked first, otherwise newest first. A timeStamp (answered with the
     * first page) keeps later pages from shifting: comments made after it are left out.
     */
    private Object commentList(BackendServer.Req r) {
        String viewer = r.userId();
        String targetId = r.str("id");
        boolean replies = r.num("commentType", 1) == 2;
        String parent = r.str("commentId");
        if (replies && store.comment(parent) == null) {
            throw BackendServer.ApiError.fail("评论不存在或已删除");
        }
        long timeStamp = r.num("timeStamp", System.currentTimeMillis());
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed();
        Comparator<JsonObject> order = "0".equals(r.str("sortType"))
                ? Comparator.comparingInt((JsonObject c) -> store.likes.getOrDefault(Store.str(c, "id"), Set.of()).size()).reversed().thenComparing(newest)
                : newest;
        List<JsonObject> list = store.comments.stream()
                .filter(c -> store.users.containsKey(Store.str(c, "userId")) && c.get("createTime").getAsLong() <= timeStamp)
                .filter(c -> replies ? parent.equals(Store.str(c, "parentId"))
                        : targetId != null && targetId.equals(Store.str(c, "targetId")) && !c.has("parentId"))
                .sorted(order).collect(Collectors.toList());
        JsonObject page = Store.page(list, r, c -> commentJson(c, viewer));
        page.addProperty("timeStamp", timeStamp);
        page.addProperty("totalElements", list.size());
        return page;
    }

    /** CommentModel; a top comment also has its reply count and its first two replies as childList. */
    private JsonObject commentJson(JsonObject c, String viewer) {
        String id = Store.str(c, "id");
        Set<String> likers = store.likes.getOrDefault(id, Set.of());
        JsonObject o = new JsonObject();
        // a string: the app reads the reply into a map first, where a number would become "20006.0"
        o.addProperty("id", id);
        o.add("content", c.get("content"));
        o.addProperty("createDate", Store.timeText(c.get("createTime").getAsLong()));
        o.add("dataId", c.get("targetId"));
        o.addProperty("thumbsNumber", likers.size());
        o.addProperty("isLike", viewer != null && likers.contains(viewer));
        JsonObject author = store.users.get(Store.str(c, "userId"));
        JsonObject user = new JsonObject();
        user.add("id", author.get("id"));
        user.addProperty("showUserName", Store.showName(author));
        user.addProperty("nickName", Store.showName(author));
        user.add("headUrl", author.get("headUrl"));
        user.add("jobTitle", author.get("jobTitle"));
        user.add("workArea", author.get("workArea"));
        o.add("user", user);
        if (!c.has("parentId")) {
            List<JsonObject> replies = store.comments.stream()
                    .filter(x -> id.equals(Store.str(x, "parentId")) && store.users.containsKey(Store.str(x, "userId")))
                    .collect(Collectors.toList());
            o.addProperty("commentNumber", replies.size());
            JsonArray childList = new JsonArray();
            replies.stream().limit(2).forEach(x -> childList.add(commentJson(x, viewer)));
            o.add("childList", childList);
        }
        return o;
    }

    // ---- reposts, collections, complaints, own posts ----

    /**
     * Reposts newId with an optional text and the @-names in it. A repost of a repost reposts the
     * same original; a reposted topic answer (or a repost of one) is a newType 7, any other a 1.
     */
    private Object forwardNews(BackendServer.Req r) {
        String me = me(r);
        JsonObject target = post(r.str("newId"));
        JsonObject source = target.has("sourceId") ? post(Store.str(target, "sourceId")) : target;
        JsonObject p = new JsonObject();
        p.addProperty("newId", store.newId());
        p.addProperty("userId", me);
        p.addProperty("newType", source.get("newType").getAsInt() == 6 ? 7 : 1);
        p.addProperty("content", r.str("content") == null ? "" : r.str("content").trim());
        p.addProperty("sourceId", Store.str(source, "newId"));
        p.addProperty("forwardOf", Store.str(target, "newId"));
        p.add("fieldIds", source.getAsJsonArray("fieldIds").deepCopy());
        JsonArray names = new JsonArray();
        JsonElement sent = r.body.get("namelist");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject n = e.getAsJsonObject();
                if (n.has("id") && n.has("nickname") && !n.get("id").isJsonNull() && !n.get("nickname").isJsonNull()) {
                    names.add(n);
                }
            }
        }
        if (names.size() > 0) {
            p.add("namelist", names);
        }
        p.addProperty("createTime", System.currentTimeMillis());
        store.posts.add(p);
        JsonObject push = store.notify(Store.str(target, "userId"), 1, me, Store.str(target, "newId"));
        if (push != null && !Store.str(p, "content").isEmpty()) {
            push.add("content", p.get("content"));
        }
        return store.newsJson(p, me);
    }

    /**
     * ZanModel rows of the reposts of post id (without an id, of every post), newest first; like
     * commentList, reposts made after the first page's timeStamp are left out.
     */
    private Object forwardList(BackendServer.Req r) {
        String viewer = r.userId();
        String id = r.str("id");
        long timeStamp = r.num("timeStamp", System.currentTimeMillis());
        List<JsonObject> reposts = store.posts(p -> Store.forwardOf(p) != null && (!r.has("id") || id.equals(Store.forwardOf(p)))
                && p.get("createTime").getAsLong() <= timeStamp);
        JsonObject page = Store.page(reposts, r, p -> zanRow(Store.str(p, "userId"), Store.str(p, "newId"), viewer));
        page.addProperty("timeStamp", timeStamp);
        return page;
    }

    /** status 1 collects post id, 0 takes it out of the collection. */
    private Object collect(BackendServer.Req r) {
        String me = me(r);
        JsonObject p = post(r.str("id"));
        String id = Store.str(p, "newId");
        Set<String> by = store.collects.computeIfAbsent(id, k -> new LinkedHashSet<>());
        if (r.num("status", 1) == 1) {
            if (by.add(me)) {
                store.notify(Store.str(p, "userId"), 4, me, id);
            }
        } else {
            by.remove(me);
        }
        return null;
    }

    /** A reason from InitModel.complaint and an explanation about post newId, once per user and post. */
    private Object complaint(BackendServer.Req r) {
        String me = me(r);
        String newId = Store.str(post(r.str("newId")), "newId");
        String reason = r.str("content");
        boolean known = false;
        for (JsonElement e : store.seed.getAsJsonObject("init").getAsJsonArray("complaint")) {
            known |= e.getAsString().equals(reason);
        }
        if (!known) {
            throw BackendServer.ApiError.fail("请选择投诉项");
        }
        if (!r.has("explain") || r.str("explain").trim().isEmpty()) {
            throw BackendServer.ApiError.fail("请输入投诉描述");
        }
        for (JsonObject c : complaints) {
            if (me.equals(Store.str(c, "userId")) && newId.equals(Store.str(c, "newId"))) {
                throw BackendServer.ApiError.fail("您已投诉过该内容，请等待处理");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("userId", me);
        c.addProperty("newId", newId);
        c.addProperty("content", reason);
        c.addProperty("explain", r.str("explain"));
        c.addProperty("createTime", System.currentTimeMillis());
        complaints.add(c);
        return null;
    }

    /** type 1 pins one's own post newId on one's profile (one pinned post at a time), 0 unpins it. */
    private Object newsTop(BackendServer.Req r) {
        JsonObject p = ownPost(r, "newId");
        boolean pin = r.num("type", 1) == 1;
        if (pin) {
            String me = Store.str(p, "userId");
            store.posts.stream().filter(x -> me.equals(Store.str(x, "userId"))).forEach(x -> x.remove("istop"));
        }
        p.addProperty("istop", pin);
        return null;
    }

    /**
     * Deletes one's own post newsId with its comments, likes, collections and notifications; a topic
     * takes its answers along, an answer the reposts of it (they show it as their content).
     */
    private Object deleteNews(BackendServer.Req r) {
        delete(ownPost(r, "newsId"));
        return null;
    }

    private void delete(JsonObject p) {
        String id = Store.str(p, "newId");
        store.posts.remove(p);
        store.likes.remove(id);
        store.collects.remove(id);
        store.topicFollows.remove(id);
        store.comments.removeIf(c -> id.equals(Store.str(c, "targetId")));
        store.pushes.removeIf(x -> id.equals(Store.str(x, "newId")));
        for (JsonObject x : new ArrayList<>(store.posts)) {
            if (store.posts.contains(x) && (id.equals(Store.str(x, "topicId"))
                    || (x.get("newType").getAsInt() == 7 && id.equals(Store.str(x, "sourceId"))))) {
                delete(x);
            }
        }
    }

    // ---- share ----

    /**
     * HttpShareModel of id for shareType 1 (a user's card; id "" invites with one's own), 2 a post
     * (with collection and delete for the asker), 3 a course, 4 / 6 a chapter, 8 a user's ranking.
     * Outside the app a link opens the post's page, or the download page with the type and id.
     */
    private Object shareInfo(BackendServer.Req r) {
        String viewer = r.userId();
        int type = (int) r.num("shareType", 0);
        String id = r.str("id");
        JsonObject o = new JsonObject();
        String link = store.base + "h5/download.html?type=" + type + "&id=";
        switch (type) {
            case 2: {
                JsonObject n = store.newsJson(post(id), viewer);
                JsonObject author = n.getAsJsonObject("user");
                String text = Store.str(n, "contentNotImg");
                String title = Store.str(n, "title");
                o.addProperty("title", title == null || title.isEmpty() ? Store.str(author, "showUserName") + "的政英" : title);
                o.addProperty("cotent", text.length() > 60 ? text.substring(0, 60) + "…" : text);
                String image = Store.str(n, "coverUrl");
                if (image == null || image.isEmpty()) {
                    String urls = Store.str(n, "imageUrls");
                    image = urls == null || urls.isEmpty() ? Store.str(author, "headUrl") : urls.split(",")[0];
                }
                o.addProperty("imageUrl", image);
                o.add("viewUrl", n.get("detailViewUrl"));
                o.add("appViewUrl", n.get("detailViewUrl"));
                o.add("collection", n.get("isCollect"));
                o.addProperty("delete", viewer != null && viewer.equals(Store.str(author, "userid")));
                return o;
            }
            case 1:
            case 8: {
                JsonObject u = id == null || id.isEmpty() ? r.requireUser() : store.users.get(id);
                if (u == null) {
                    throw BackendServer.ApiError.fail("该用户不存在");
                }
                String name = Store.showName(u);
                if (type == 8) {
                    o.addProperty("title", "影响力排行榜");
                    o.addProperty("cotent", name + "的影响力：" + (u.has("effect") ? u.get("effect").getAsLong() : 0));
                } else if (id == null || id.isEmpty()) {
                    o.addProperty("title", name + "邀请你加入政英");
                    o.addProperty("cotent", "关注领域、参与话题讨论、收听精品课程");
                } else {
                    o.addProperty("title", name + "的政英主页");
                    String sign = Store.str(u, "sign");
                    o.addProperty("cotent", sign == null || sign.isEmpty() ? name : sign);
                }
                o.add("imageUrl", u.get("headUrl"));
                o.addProperty("viewUrl", link + Store.str(u, "id"));
                break;
            }
            case 3: {
                JsonObject course = null;
                for (JsonElement c : store.seed.getAsJsonArray("courses")) {
                    if (c.getAsJsonObject().get("id").getAsString().equals(id)) {
                        course = c.getAsJsonObject();
                    }
                }
                if (course == null) {
                    throw BackendServer.ApiError.fail("课程不存在");
                }
                o.add("title", course.get("name"));
                o.add("cotent", course.get("intro"));
                o.add("imageUrl", course.get("img"));
                o.addProperty("viewUrl", link + id);
                break;
            }
            case 4:
            case 6: {
                JsonObject[] ch = chapter(id);
                o.add("title", ch[0].get("chapterName"));
                o.add("cotent", ch[0].has("intro") ? ch[0].get("intro") : ch[1].get("name"));
                o.add("imageUrl", ch[1].get("img"));
                o.addProperty("viewUrl", link + id);
                break;
            }
            default:
                throw BackendServer.ApiError.fail("不支持的分享类型");
        }
        o.add("appViewUrl", o.get("viewUrl"));
        o.addProperty("collection", false);
        o.addProperty("delete", false);
        return o;
    }

    // ---- topics ----

    /** type 1 follows topic id, 0 unfollows it. */
    private Object topicAttention(BackendServer.Req r) {
        String me = me(r);
        String id = Store.str(topic(r.str("id")), "newId");
        Set<String> by = store.topicFollows.computeIfAbsent(id, k -> new LinkedHashSet<>());
        if (r.num("type", 1) == 1) {
            by.add(me);
        } else {
            by.remove(me);
        }
        return null;
    }

    /** Invites the users ids ("a,b") to answer topic newId. */
    private Object topicInvite(BackendServer.Req r) {
        String me = me(r);
        String id = Store.str(topic(r.str("newId")), "newId");
        List<String> ids = new ArrayList<>();
        for (String u : (r.has("ids") ? r.str("ids") : "").split(",")) {
            if (!u.trim().isEmpty()) {
                if (!store.users.containsKey(u.trim())) {
                    throw BackendServer.ApiError.fail("该用户不存在");
                }
                ids.add(u.trim());
            }
        }
        if (ids.isEmpty()) {
            throw BackendServer.ApiError.fail("请选择邀请的人");
        }
        ids.forEach(u -> store.notify(u, 6, me, id));
        return null;
    }

    /** An answer (newType 6, html content) to topic newId; answers the new post (TopicDiscussionBean). */
    private Object topicAnswer(BackendServer.Req r) {
        String me = me(r);
        JsonObject topic = topic(r.str("newId"));
        String content = r.str("content");
        if (content == null || content.replaceAll("<[^>]*>", "").trim().isEmpty() && !content.contains("<img")) {
            throw BackendServer.ApiError.fail("请填写内容");
        }
        JsonObject p = new JsonObject();
        p.addProperty("newId", store.newId());
        p.addProperty("userId", me);
        p.addProperty("newType", 6);
        p.addProperty("content", content);
        p.addProperty("topicId", Store.str(topic, "newId"));
        String images = images(content);
        if (!images.isEmpty()) {
            p.addProperty("imageUrls", images);
        }
        p.add("fieldIds", topic.getAsJsonArray("fieldIds").deepCopy());
        p.addProperty("createTime", System.currentTimeMillis());
        store.posts.add(p);
        store.notify(Store.str(topic, "userId"), 0, me, Store.str(topic, "newId"));
        return store.newsJson(p, me);
    }

    private static String images(String html) {
        List<String> urls = new ArrayList<>();
        Matcher m = IMG_SRC.matcher(html);
        while (m.find()) {
            urls.add(m.group(1));
        }
        return String.join(",", urls);
    }

    // ---- publishing ----

    /**
     * A new post of the current user: newType 1 text (≤140), 2 pictures (fileUrls, ≤9), 3 a video
     * (fileUrls + coverUrl), 4 an article (title, html, coverUrl), 5 a topic (title); up to 3 fields
     * (fieldIds "3,7"); an optional place (latitude, longitude, address, adCode).
     */
    private Object publishNews(BackendServer.Req r) {
        String me = me(r);
        int type = (int) r.num("newType", 0);
        String content = r.str("content") == null ? "" : r.str("content").trim();
        String title = r.str("title") == null ? "" : r.str("title").trim();
        List<String> files = new ArrayList<>();
        for (String f : (r.has("fileUrls") ? r.str("fileUrls") : "").split(",")) {
            if (!f.trim().isEmpty()) {
                files.add(f.trim());
            }
        }
        JsonObject p = new JsonObject();
        switch (type) {
            case 1:
            case 2:
            case 3:
                if (content.isEmpty()) {
                    throw BackendServer.ApiError.fail("请输入内容");
                }
                if (content.codePointCount(0, content.length()) > 140) {
                    throw BackendServer.ApiError.fail("最多输入140个字");
                }
                if (type == 2 && (files.isEmpty() || files.size() > 9)) {
                    throw BackendServer.ApiError.fail("请选择1到9张图片");
                }
                if (type == 3 && (files.size() != 1 || !r.has("coverUrl"))) {
                    throw BackendServer.ApiError.fail("请选择视频");
                }
                if (type == 3 && !title.isEmpty() && title.length() < 4) {
                    throw BackendServer.ApiError.fail("标题最少4位");
                }
                break;
            case 4:
                if (!r.has("coverUrl")) {
                    throw BackendServer.ApiError.fail("请选择封面");
                }
                // falls through: an article also needs a title and a body
            case 5:
                if (title.isEmpty()) {
                    throw BackendServer.ApiError.fail("请输入标题");
                }
                if (type == 4 && content.replaceAll("<[^>]*>", "").trim().isEmpty() && !content.contains("<img")) {
                    throw BackendServer.ApiError.fail("请输入内容");
                }
                break;
            default:
                throw BackendServer.ApiError.fail("不支持的发布类型");
        }
        JsonArray fieldIds = new JsonArray();
        for (String f : (r.has("fieldIds") ? r.str("fieldIds") : "").split(",")) {
            if (!f.trim().isEmpty()) {
                long fieldId;
                try {
                    fieldId = Long.parseLong(f.trim());
                } catch (NumberFormatException e) {
                    fieldId = -1;
                }
                if (!store.fields.containsKey(fieldId)) {
                    throw BackendServer.ApiError.fail("领域不存在");
                }
                fieldIds.add(fieldId);
            }
        }
        if (fieldIds.size() > 3) {
            throw BackendServer.ApiError.fail("最多选择3个领域");
        }
        p.addProperty("newId", store.newId());
        p.addProperty("userId", me);
        p.addProperty("newType", type);
        p.addProperty("content", content);
        if (!title.isEmpty()) {
            p.addProperty("title", title);
        }
        if (type == 2) {
            p.addProperty("imageUrls", String.join(",", files));
        } else if (type == 3) {
            p.addProperty("videoUrl", files.get(0));
        } else if (type == 4 || type == 5) {
            String images = images(content);
            if (!images.isEmpty()) {
                p.addProperty("imageUrls", images);
            }
        }
        if (r.has("coverUrl") && (type == 3 || type == 4)) {
            p.addProperty("coverUrl", r.str("coverUrl"));
        }
        p.add("fieldIds", fieldIds);
        for (String key : new String[]{"address", "adCode", "latitude", "longitude"}) {
            if (r.has(key)) {
                p.addProperty(key, r.str(key));
            }
        }
        p.addProperty("createTime", System.currentTimeMillis());
        store.posts.add(p);
        return store.newsJson(p, me);
    }
}
