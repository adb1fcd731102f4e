/*
 * Stand-in of the app's own HTTP backend (no such server can be had): the settings calls. Push and
 * privacy switches (PrivacyInfoModel), the users the current user blocks (ShieidModel) and feedback.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SettingHandlers {

    /** The privacy keys and how many values each takes (0..n-1); new users get the first value but 1 for the push switches. */
    private static final Map<String, Integer> PRIVACY = new LinkedHashMap<>();

    static {
        for (String key : new String[]{"topic", "comment", "im", "pushSet", "letter"}) {
            PRIVACY.put(key, 2);
        }
        PRIVACY.put("newFans", 3);
        PRIVACY.put("commentMe", 3);
    }

    private final Store store;
    /** user id -> PrivacyInfoModel */
    private final Map<String, JsonObject> privacy = new HashMap<>();
    /** user id -> shield id -> blocked user id, in the order added */
    private final Map<String, Map<String, String>> shields = new HashMap<>();
    /** {userId, content, picUrl, createTime} */
    private final List<JsonObject> feedbacks = new ArrayList<>();

    SettingHandlers(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("api/user/privacy/getPrivacyInfo", r -> privacy(Store.str(r.requireUser(), "id")));
        s.route("api/user/privacy/updatePrivacyInfo", this::updatePrivacyInfo);
        s.route("api/user/privacy/listShieldUser", this::listShieldUser);
        s.route("api/user/privacy/saveShieldUser", this::saveShieldUser);
        s.route("api/user/privacy/deleteShieldUser", this::deleteShieldUser);
        s.route("api/news/feedBack", this::feedBack);
    }

    private JsonObject privacy(String userId) {
        return privacy.computeIfAbsent(userId, id -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            for (String key : PRIVACY.keySet()) {
                o.addProperty(key, key.equals("topic") || key.equals("comment") || key.equals("im") ? 1 : 0);
            }
            return o;
        });
    }

    /** Sets the keys sent, each checked against its range. */
    private Object updatePrivacyInfo(BackendServer.Req r) {
        JsonObject p = privacy(Store.str(r.requireUser(), "id"));
        boolean any = false;
        for (Map.Entry<String, Integer> key : PRIVACY.entrySet()) {
            if (r.has(key.getKey())) {
                long v = r.num(key.getKey(), -1);
                if (v < 0 || v >= key.getValue()) {
                    throw BackendServer.ApiError.fail("设置项取值有误");
                }
                p.addProperty(key.getKey(), v);
                any = true;
            }
        }
        if (!any) {
            throw BackendServer.ApiError.fail("没有要修改的设置");
        }
        return null;
    }

    private Map<String, String> shieldsOf(BackendServer.Req r) {
        return shields.computeIfAbsent(Store.str(r.requireUser(), "id"), k -> new LinkedHashMap<>());
    }

    /** ShieidModel: the blocked user (UserModel) with the shieldId that deletes it; the latest first. */
    private Object listShieldUser(BackendServer.Req r) {
        String me = r.userId();
        List<Map.Entry<String, String>> list = new ArrayList<>(shieldsOf(r).entrySet());
        list.removeIf(e -> !store.users.containsKey(e.getValue()));
        java.util.Collections.reverse(list);
        return Store.page(list, r, e -> {
            JsonObject o = store.userJson(store.users.get(e.getValue()), me);
            o.addProperty("shieldId", e.getKey());
            return o;
        });
    }

    /** shieldUserId: "a,b"; users already blocked are kept as they are. */
    private Object saveShieldUser(BackendServer.Req r) {
        Map<String, String> mine = shieldsOf(r);
        String me = r.userId();
        String ids = r.str("shieldUserId");
        if (ids == null || ids.trim().isEmpty()) {
            throw BackendServer.ApiError.fail("请选择要屏蔽的用户");
        }
        for (String id : ids.split(",")) {
            String userId = id.trim();
            if (!store.users.containsKey(userId)) {
                throw BackendServer.ApiError.fail("用户不存在");
            }
            if (userId.equals(me)) {
                throw BackendServer.ApiError.fail("不能屏蔽自己");
            }
        }
        for (String id : ids.split(",")) {
            if (!mine.containsValue(id.trim())) {
                mine.put(store.newId(), id.trim());
            }
        }
        return null;
    }

    /** id: the shieldId of the list. */
    private Object deleteShieldUser(BackendServer.Req r) {
        if (shieldsOf(r).remove(r.str("id")) == null) {
            throw BackendServer.ApiError.fail("该用户未被屏蔽");
        }
        return null;
    }

    /** content and the URLs of the uploaded pictures ("u1,u2"); a guest may send it too. */
    private Object feedBack(BackendServer.Req r) {
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw BackendServer.ApiError.fail("请输入反馈内容");
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", r.userId());
        o.addProperty("content", content);
        o.addProperty("picUrl", r.str("picUrl"));
        o.addProperty("createTime", System.currentTimeMillis());
        feedbacks.add(o);
        return null;
    }
}
