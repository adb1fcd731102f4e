/*
 * Stand-in of the app's own HTTP backend (no such server can be had): the groups (社群) and the
 * message settings. Creating a group, its detail, joining, applying and approving (group notices),
 * members, admins, owner, settings, names, notice, leaving, dissolving and reporting; the user's
 * groups and friends (the contacts of a new chat); receiving messages from unfollowed users.
 * The group's IM id is its groupCode: the app opens the group chat with it, and the IM stand-in
 * makes the conversation on first use.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

class GroupHandlers {

    private final Store store;
    /**
     * Group notices: {noticeId, toUserId, groupId, groupName, groupImage, content, noticeUserId,
     * noticeUserName, createTime, noticeStatus (1 a pending request, 2 agreed, 0 information), read}.
     */
    private final List<JsonObject> notices = new ArrayList<>();
    /** {groupId, userId, content (the reason), explain, createTime} */
    private final List<JsonObject> complaints = new ArrayList<>();

    GroupHandlers(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("api/user/group/createGroup", this::createGroup);
        s.route("api/user/group/findGroupDetail", r -> store.groupJson(group(r), r.userId()));
        s.route("api/user/group/getGroupByGroupCode", this::getGroupByGroupCode);
        s.route("api/user/group/getUserGroupListPage", this::getUserGroupListPage);
        s.route("api/user/group/joinGroupMember", this::joinGroupMember);
        s.route("api/user/group/addGroupMember", this::addGroupMember);
        s.route("api/user/group/deleteGroupMember", this::deleteGroupMember);
        s.route("api/user/group/addGroupAdmin", this::addGroupAdmin);
        s.route("api/user/group/deleteGroupAdmin", this::deleteGroupAdmin);
        s.route("api/user/group/inviteFriendInGroup", r -> setFlag(r, "allowInvites"));
        s.route("api/user/group/openInGroupVerify", r -> setFlag(r, "membersOnly"));
        s.route("api/user/group/transferGroupOwner", this::transferGroupOwner);
        s.route("api/user/group/quitGroup", this::quitGroup);
        s.route("api/user/group/dissolutionGroup", this::dissolutionGroup);
        s.route("api/user/group/updateGroupByMyNickName", this::updateMyNickName);
        s.route("api/user/group/updateGroupName", this::updateGroupName);
        // a friend group (AddChannelDialog, ChannelPersonManageActivity) is a group of one's own
        s.route("zyapi/user/api/group/addUserGroup", this::createGroup);
        s.route("zyapi/user/api/group/updateUserGroup", this::updateGroupName);
        s.route("api/user/group/updateGroupDes", this::updateGroupDes);
        s.route("api/user/group/updateGroupFiled", this::updateGroupFiled);
        s.route("api/user/group/updateGroupNotice", this::updateGroupNotice);
        s.route("api/user/group/complaint", this::groupComplaint);
        s.route("api/user/groupnotice/applyJoinGroup", this::applyJoinGroup);
        s.route("api/user/groupnotice/agreeJoinGroup", this::agreeJoinGroup);
        s.route("api/user/groupnotice/getGroupNoticeNotRead", this::getGroupNoticeNotRead);
        s.route("api/user/groupnotice/getGroupNoticeListPage", this::getGroupNoticeListPage);
        s.route("api/user/groupnotice/deleteGroupNotice", this::deleteGroupNotice);
        s.route("api/user/friend/friendListPage", this::friendListPage);
        s.route("api/user/updateUnFollowMsg", this::updateUnFollowMsg);
    }

    private static BackendServer.ApiError fail(String msg) {
        return BackendServer.ApiError.fail(msg);
    }

    /** The group of the param groupId. */
    private JsonObject group(BackendServer.Req r) {
        JsonObject g = store.groups.get(r.str("groupId"));
        if (g == null) {
            throw fail("社群不存在");
        }
        return g;
    }

    /** The current user's id; fails unless the user's role in g is at least minRole (1 member, 2 admin, 3 owner). */
    private static String require(BackendServer.Req r, JsonObject g, int minRole) {
        String me = Store.str(r.requireUser(), "id");
        int role = Store.groupRole(g, me);
        if (role == 0) {
            throw fail("你不是该社群成员");
        }
        if (role < minRole) {
            throw fail(minRole == 3 ? "仅群主可以操作" : "仅群主和管理员可以操作");
        }
        return me;
    }

    private static Set<String> ids(JsonObject g, String key) {
        Set<String> set = new LinkedHashSet<>();
        g.getAsJsonArray(key).forEach(e -> set.add(e.getAsString()));
        return set;
    }

    private static void put(JsonObject g, String key, Set<String> ids) {
        JsonArray arr = new JsonArray();
        ids.forEach(arr::add);
        g.add(key, arr);
    }

    /** The ids of a comma-joined param, e.g. "10002,10003". */
    private static List<String> split(String value) {
        List<String> list = new ArrayList<>();
        if (value != null) {
            for (String s : value.split(",")) {
                if (!s.trim().isEmpty()) {
                    list.add(s.trim());
                }
            }
        }
        return list;
    }

    private static String groupName(BackendServer.Req r) {
        String name = r.str("groupName") == null ? "" : r.str("groupName").trim();
        if (name.length() < 2 || name.length() > 15) {
            throw fail("群名称需为2-15个字");
        }
        return name;
    }

    /** The known field ids of the param, at most 3. */
    private JsonArray fieldIds(String value) {
        JsonArray arr = new JsonArray();
        for (String id : split(value)) {
            if (!id.matches("\\d+") || !store.fields.containsKey(Long.parseLong(id))) {
                throw fail("标签不存在");
            }
            arr.add(Long.parseLong(id));
        }
        if (arr.size() > 3) {
            throw fail("最多选择3个标签");
        }
        return arr;
    }

    /** GroupModel of the new group, the current user its owner and memberIds its members; its head is groupHeadUrl or a generated one. */
    private Object createGroup(BackendServer.Req r) {
        String me = Store.str(r.requireUser(), "id");
        String name = groupName(r);
        JsonArray fieldIds = fieldIds(r.str("fieldIds"));
        Set<String> members = new LinkedHashSet<>();
        for (String id : split(r.str("memberIds"))) {
            if (!store.users.containsKey(id)) {
                throw fail("用户不存在");
            }
            if (!id.equals(me)) {
                members.add(id);
            }
        }
        String id = store.newId();
        JsonObject g = new JsonObject();
        g.addProperty("groupId", id);
        g.addProperty("groupCode", "g" + id);
        g.addProperty("groupName", name);
        if (r.has("groupDes")) {
            g.addProperty("groupDes", r.str("groupDes"));
        }
        g.addProperty("groupHeadUrl", r.has("groupHeadUrl") ? r.str("groupHeadUrl") : store.base + "img/group-" + id + ".png");
        g.addProperty("owner", me);
        put(g, "admins", new LinkedHashSet<>());
        put(g, "members", members);
        g.add("fieldIds", fieldIds);
        g.addProperty("membersOnly", false);
        g.addProperty("allowInvites", false);
        g.add("nickNames", new JsonObject());
        g.addProperty("createTime", System.currentTimeMillis());
        store.groups.put(id, g);
        return store.groupJson(g, me);
    }

    private Object getGroupByGroupCode(BackendServer.Req r) {
        JsonObject g = store.groupByCode(r.str("groupCode"));
        if (g == null) {
            throw fail("社群不存在");
        }
        return store.groupJson(g, r.userId());
    }

    /** The groups the current user is in, newest first. */
    private Object getUserGroupListPage(BackendServer.Req r) {
        String me = Store.str(r.requireUser(), "id");
        List<JsonObject> mine = store.groups.values().stream().filter(g -> Store.groupRole(g, me) > 0)
                .sorted(Comparator.comparingLong((JsonObject g) -> g.get("createTime").getAsLong()).reversed())
                .collect(Collectors.toList());
        return Store.page(mine, r, g -> store.groupJson(g, me));
    }

    /** The current user joins an open group (memberIds is the user's own id); a member stays one. */
    private Object joinGroupMember(BackendServer.Req r) {
        String me = Store.str(r.requireUser(), "id");
        JsonObject g = group(r);
        if (Store.groupRole(g, me) == 0) {
            if (g.get("membersOnly").getAsBoolean()) {
                throw fail("该社群需申请加入");
            }
            Set<String> members = ids(g, "members");
            members.add(me);
            put(g, "members", members);
        }
        return null;
    }

    /** Owner and admins add members; other members only when the group allows invites. */
    private Object addGroupMember(BackendServer.Req r) {
        JsonObject g = group(r);
        String me = require(r, g, 1);
        if (Store.groupRole(g, me) == 1 && !g.get("allowInvites").getAsBoolean()) {
            throw fail("该社群未开启成员邀请");
        }
        List<String> add = split(r.str("memberIds"));
        if (add.isEmpty()) {
            throw fail("请选择成员");
        }
        Set<String> members = ids(g, "members");
        for (String id : add) {
            if (!store.users.containsKey(id)) {
                throw fail("用户不存在");
            }
            if (Store.groupRole(g, id) == 0) {
                members.add(id);
            }
        }
        put(g, "members", members);
        return null;
    }

    /** The owner removes admins and members, an admin removes members. */
    private Object deleteGroupMember(BackendServer.Req r) {
        JsonObject g = group(r);
        String me = require(r, g, 2);
        String id = r.str("memberId");
        int role = Store.groupRole(g, id);
        if (role == 0) {
            throw fail("该用户不是社群成员");
        }
        if (role >= Store.groupRole(g, me)) {
            throw fail("无权移除该成员");
        }
        leave(g, id);
        return null;
    }

    private static void leave(JsonObject g, String id) {
        for (String key : new String[]{"admins", "members"}) {
            Set<String> set = ids(g, key);
            set.remove(id);
            put(g, key, set);
        }
        g.getAsJsonObject("nickNames").remove(id);
    }

    /** The owner makes members admins. */
    private Object addGroupAdmin(BackendServer.Req r) {
        JsonObject g = group(r);
        require(r, g, 3);
        List<String> add = split(r.str("adminIds"));
        if (add.isEmpty()) {
            throw fail("请选择成员");
        }
        Set<String> admins = ids(g, "admins");
        Set<String> members = ids(g, "members");
        for (String id : add) {
            if (Store.groupRole(g, id) == 0 || Store.groupRole(g, id) == 3) {
                throw fail("只能设置社群成员为管理员");
            }
            members.remove(id);
            admins.add(id);
        }
        put(g, "admins", admins);
        put(g, "members", members);
        return null;
    }

    private Object deleteGroupAdmin(BackendServer.Req r) {
        JsonObject g = group(r);
        require(r, g, 3);
        String id = r.str("adminId");
        Set<String> admins = ids(g, "admins");
        if (!admins.remove(id)) {
            throw fail("该用户不是管理员");
        }
        Set<String> members = ids(g, "members");
        members.add(id);
        put(g, "admins", admins);
        put(g, "members", members);
        return null;
    }

    /** The owner's switches: allowInvites (inviteFriendInGroup) and membersOnly (openInGroupVerify), both sent as membersOnly. */
    private Object setFlag(BackendServer.Req r, String key) {
        JsonObject g = group(r);
        require(r, g, 3);
        g.addProperty(key, Boolean.parseBoolean(r.str("membersOnly")));
        return null;
    }

    /** The owner hands the group to a member or admin and stays as a member. */
    private Object transferGroupOwner(BackendServer.Req r) {
        JsonObject g = group(r);
        String me = require(r, g, 3);
        String id = r.str("newOwnerId");
        if (Store.groupRole(g, id) == 0 || id.equals(me)) {
            throw fail("只能转让给社群成员");
        }
        leave(g, id);
        Set<String> members = new LinkedHashSet<>();
        members.add(me);
        members.addAll(ids(g, "members"));
        put(g, "members", members);
        g.addProperty("owner", id);
        return null;
    }

    /** A member leaves; an owner who leaves hands the group to the first admin or member, or dissolves it when alone. */
    private Object quitGroup(BackendServer.Req r) {
        JsonObject g = group(r);
        String me = require(r, g, 1);
        if (Store.groupRole(g, me) == 3) {
            Set<String> next = ids(g, "admins");
            next.addAll(ids(g, "members"));
            if (next.isEmpty()) {
                store.groups.remove(Store.str(g, "groupId"));
                return null;
            }
            String heir = next.iterator().next();
            leave(g, heir);
            g.addProperty("owner", heir);
        }
        leave(g, me);
        return null;
    }

    private Object dissolutionGroup(BackendServer.Req r) {
        JsonObject g = group(r);
        require(r, g, 3);
        store.groups.remove(Store.str(g, "groupId"));
        return null;
    }

    /** A member's name in this group; empty goes back to the user's own name. */
    private Object updateMyNickName(BackendServer.Req r) {
        JsonObject g = group(r);
        String me = require(r, g, 1);
        String name = r.str("nickName") == null ? "" : r.str("nickName").trim();
        if (name.length() > 15) {
            throw fail("群昵称最多15个字");
        }
        if (name.isEmpty()) {
            g.getAsJsonObject("nickNames").remove(me);
        } else {
            g.getAsJsonObject("nickNames").addProperty(me, name);
        }
        return null;
    }

    private Object updateGroupName(BackendServer.Req r) {
        JsonObject g = group(r);
        require(r, g, 2);
        g.addProperty("groupName", groupName(r));
        return null;
    }

    private Object updateGroupDes(BackendServer.Req r) {
        JsonObject g = group(r);
        require(r, g, 2);
        g.addProperty("groupDes", r.str("groupDes") == null ? "" : r.str("groupDes"));
        return null;
    }

    private Object updateGroupFiled(BackendServer.Req r) {
        JsonObject g = group(r);
        require(r, g, 2);
        g.add("fieldIds", fieldIds(r.str("filedIds")));
        return null;
    }

    /** The notice (at most 40 characters) and its link (empty removes it). */
    private Object updateGroupNotice(BackendServer.Req r) {
        JsonObject g = group(r);
        require(r, g, 2);
        String notice = r.str("notice") == null ? "" : r.str("notice");
        String url = r.str("groupNoticeUrl") == null ? "" : r.str("groupNoticeUrl").trim();
        if (notice.length() > 40) {
            throw fail("公告最多40个字");
        }
        if (!url.isEmpty() && !url.startsWith("http")) {
            throw fail("链接格式不正确");
        }
        g.addProperty("announcement", notice);
        if (url.isEmpty()) {
            g.remove("groupNoticeUrl");
        } else {
            g.addProperty("groupNoticeUrl", url);
        }
        return null;
    }

    private Object groupComplaint(BackendServer.Req r) {
        String me = Store.str(r.requireUser(), "id");
        JsonObject g = group(r);
        if (!r.has("content") || !r.has("explain")) {
            throw fail("请填写投诉内容");
        }
        JsonObject c = new JsonObject();
        c.add("groupId", g.get("groupId"));
        c.addProperty("userId", me);
        c.addProperty("content", r.str("content"));
        c.addProperty("explain", r.str("explain"));
        c.addProperty("createTime", System.currentTimeMillis());
        complaints.add(c);
        return null;
    }

    // ---- join requests and group notices ----

    private JsonObject notice(String toUserId, JsonObject g, JsonObject from, String content, int status) {
        JsonObject n = new JsonObject();
        n.addProperty("noticeId", store.newId());
        n.addProperty("toUserId", toUserId);
        n.add("groupId", g.get("groupId"));
        n.add("groupName", g.get("groupName"));
        n.add("groupImage", g.get("groupHeadUrl"));
        n.addProperty("content", content);
        n.add("noticeUserId", from.get("id"));
        n.addProperty("noticeUserName", Store.showName(from));
        n.addProperty("createTime", System.currentTimeMillis());
        n.addProperty("noticeStatus", status);
        n.addProperty("read", false);
        notices.add(n);
        return n;
    }

    /** A request to join: a pending notice to the owner and each admin (an earlier pending one is replaced). */
    private Object applyJoinGroup(BackendServer.Req r) {
        JsonObject user = r.requireUser();
        String me = Store.str(user, "id");
        JsonObject g = group(r);
        if (Store.groupRole(g, me) > 0) {
            throw fail("你已是社群成员");
        }
        if (!r.has("content")) {
            throw fail("请输入申请描述");
        }
        notices.removeIf(n -> pending(n, g, me));
        Set<String> managers = ids(g, "admins");
        managers.add(Store.str(g, "owner"));
        for (String id : managers) {
            notice(id, g, user, r.str("content"), 1);
        }
        return null;
    }

    private static boolean pending(JsonObject n, JsonObject g, String applicant) {
        return n.get("noticeStatus").getAsInt() == 1 && Store.str(n, "groupId").equals(Store.str(g, "groupId"))
                && Store.str(n, "noticeUserId").equals(applicant);
    }

    /** The owner or an admin agrees: the applicant joins, every copy of the request is agreed, the applicant is told. */
    private Object agreeJoinGroup(BackendServer.Req r) {
        JsonObject user = r.requireUser();
        String me = Store.str(user, "id");
        JsonObject n = notices.stream().filter(x -> Store.str(x, "noticeId").equals(r.str("noticeId"))
                && Store.str(x, "toUserId").equals(me)).findFirst().orElse(null);
        if (n == null || n.get("noticeStatus").getAsInt() != 1) {
            throw fail("该申请不存在或已处理");
        }
        JsonObject g = store.groups.get(Store.str(n, "groupId"));
        if (g == null) {
            throw fail("社群已解散");
        }
        if (Store.groupRole(g, me) < 2) {
            throw fail("仅群主和管理员可以审核");
        }
        String applicant = Store.str(n, "noticeUserId");
        if (Store.groupRole(g, applicant) == 0 && store.users.containsKey(applicant)) {
            Set<String> members = ids(g, "members");
            members.add(applicant);
            put(g, "members", members);
            notice(applicant, g, user, "已同意你加入" + Store.str(g, "groupName"), 0);
        }
        notices.stream().filter(x -> pending(x, g, applicant)).forEach(x -> x.addProperty("noticeStatus", 2));
        return null;
    }

    /** The current user's notices, newest first. */
    private List<JsonObject> mine(String me) {
        return notices.stream().filter(n -> Store.str(n, "toUserId").equals(me))
                .sorted(Comparator.comparingLong((JsonObject n) -> n.get("createTime").getAsLong()).reversed())
                .collect(Collectors.toList());
    }

    /** GroupNotifiNumModel: the newest notice as a line, its time and the unread count; no notice leaves groupNotice out. */
    private Object getGroupNoticeNotRead(BackendServer.Req r) {
        List<JsonObject> mine = mine(Store.str(r.requireUser(), "id"));
        JsonObject o = new JsonObject();
        o.addProperty("count", mine.stream().filter(n -> !n.get("read").getAsBoolean()).count());
        if (!mine.isEmpty()) {
            JsonObject n = mine.get(0);
            o.addProperty("groupNotice", n.get("noticeStatus").getAsInt() == 0 ? Store.str(n, "content")
                    : Store.str(n, "noticeUserName") + "申请加入" + Store.str(n, "groupName"));
            o.add("noticeTime", n.get("createTime"));
        }
        return o;
    }

    /** One page of GroupNotificationModel; the notices on it are now read. */
    private Object getGroupNoticeListPage(BackendServer.Req r) {
        return Store.page(mine(Store.str(r.requireUser(), "id")), r, n -> {
            n.addProperty("read", true);
            JsonObject o = n.deepCopy();
            o.remove("toUserId");
            o.remove("read");
            return o;
        });
    }

    private Object deleteGroupNotice(BackendServer.Req r) {
        String me = Store.str(r.requireUser(), "id");
        notices.removeIf(n -> Store.str(n, "toUserId").equals(me));
        return null;
    }

    // ---- contacts and message settings ----

    /** FriendModel of each user the current user follows: the data is the array itself. */
    private Object friendListPage(BackendServer.Req r) {
        JsonObject user = r.requireUser();
        String me = Store.str(user, "id");
        JsonArray list = new JsonArray();
        for (String id : store.follows.getOrDefault(me, Set.of())) {
            JsonObject target = store.users.get(id);
            if (target != null) {
                JsonObject f = new JsonObject();
                f.addProperty("id", me + "-" + id);
                f.addProperty("state", 1);
                f.addProperty("mutualFollow", store.followStatus(me, id) == 3);
                f.add("user", friendBean(user));
                f.add("targetUser", friendBean(target));
                list.add(f);
            }
        }
        return list;
    }

    private static JsonObject friendBean(JsonObject u) {
        JsonObject b = new JsonObject();
        b.add("userid", u.get("id"));
        b.addProperty("userName", Store.showName(u));
        b.addProperty("showUserName", Store.showName(u));
        b.addProperty("fullName", Store.showName(u));
        for (String key : new String[]{"headUrl", "jobTitle", "organization"}) {
            JsonElement v = u.get(key);
            if (v != null) {
                b.add(key, v);
            }
        }
        return b;
    }

    /** Whether the current user takes messages from users it does not follow (UserModel.unFollowMsg). */
    private Object updateUnFollowMsg(BackendServer.Req r) {
        JsonObject user = r.requireUser();
        if (!r.has("isReceive")) {
            throw fail("参数缺失");
        }
        user.addProperty("unFollowMsg", Boolean.parseBoolean(r.str("isReceive")));
        return null;
    }
}
