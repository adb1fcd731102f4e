/*
 * Stand-in of the app's own HTTP backend (no such server can be had): the account calls. SMS codes
 * (printed instead of sent), login by mobile + code, by name + password and by third-party uid,
 * third-party bindings, own and other users' profiles, profile update, mobile change and account
 * cancellation.
 */
package backend;

import com.google.gson.JsonObject;

class UserHandlers {

    private static final String[] PLATFORMS = {"", "wxBind", "qqBind", "wbBind"};

    private final Store store;

    UserHandlers(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("api/base/smsSend", this::smsSend);
        s.route("api/user/verCode", this::verCode);
        s.route("api/user/loginByMobile", this::login);
        s.route("zyapi/user/api/user/loginByName", this::loginByName);
        s.route("api/user/thridLogin", this::thridLogin);
        s.route("api/user/bindThridUser", this::bindThridUser);
        s.route("api/user/unbindThridUser", this::unbindThridUser);
        s.route("api/user/getThirdBindInfo", this::getThirdBindInfo);
        s.route("api/user/getUserInfoById", this::getOtherInfo);
        s.route("api/user/getUserInfo", r -> store.userJson(r.requireUser(), r.userId()));
        s.route("api/user/updateUserInfo", this::updateUserInfo);
        s.route("api/user/checkOldMobile", this::checkOldMobile);
        s.route("api/user/updateMobile", this::updateMobile);
        s.route("api/user/userCancellation", this::logoutAccount);
    }

    private static String mobile(BackendServer.Req r, String key) {
        String mobile = r.str(key);
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw BackendServer.ApiError.fail("请输入正确的手机号");
        }
        return mobile;
    }

    private Object smsSend(BackendServer.Req r) {
        store.sendSms(mobile(r, "mobile"));
        return null;
    }

    /** Checks a code without using it up (the org-auth form sends it again). */
    private Object verCode(BackendServer.Req r) {
        store.checkSms(mobile(r, "mobileNum"), r.str("checkCode"), false);
        return null;
    }

    /** {user, token}; the first login of a mobile creates its user. */
    private Object login(BackendServer.Req r) {
        String mobile = mobile(r, "mobileNum");
        store.checkSms(mobile, r.str("checkCode"), true);
        JsonObject user = store.userByMobile(mobile);
        if (user == null) {
            user = store.createUser(mobile);
        }
        return session("user", user);
    }

    private JsonObject session(String userKey, JsonObject user) {
        String id = Store.str(user, "id");
        JsonObject o = new JsonObject();
        o.add(userKey, store.userJson(user, id));
        o.addProperty("token", store.newToken(id));
        return o;
    }

    /** name is the mobile or the nick name. */
    private Object loginByName(BackendServer.Req r) {
        String name = r.str("name");
        String password = r.str("password");
        for (JsonObject u : store.users.values()) {
            if (name != null && (name.equals(Store.str(u, "mobile")) || name.equals(Store.str(u, "nickName")))) {
                if (password != null && password.equals(Store.str(u, "password"))) {
                    return session("user", u);
                }
                break;
            }
        }
        throw BackendServer.ApiError.fail("账号或密码错误");
    }

    private static int platform(BackendServer.Req r) {
        int type = (int) r.num("type", 0);
        if (type < 1 || type > 3) {
            throw BackendServer.ApiError.fail("不支持的第三方平台");
        }
        return type;
    }

    /** {userInfo, token} for a bound platform uid; an unbound one succeeds with no user (the app then binds a phone). */
    private Object thridLogin(BackendServer.Req r) {
        int type = platform(r);
        String userId = store.thirdBinds.get(type + ":" + r.str("token"));
        JsonObject user = userId == null ? null : store.users.get(userId);
        return user == null ? new JsonObject() : session("userInfo", user);
    }

    /** Binds the uid sent as "token" to userId (a user has one binding per platform). */
    private Object bindThridUser(BackendServer.Req r) {
        int type = platform(r);
        String uid = r.str("token");
        String userId = r.str("userId");
        if (userId == null || !store.users.containsKey(userId)) {
            throw BackendServer.ApiError.fail("用户不存在");
        }
        if (uid == null || uid.isEmpty()) {
            throw BackendServer.ApiError.fail("第三方账号信息缺失");
        }
        String owner = store.thirdBinds.get(type + ":" + uid);
        if (owner != null && !owner.equals(userId)) {
            throw BackendServer.ApiError.fail("该第三方账号已绑定其他用户");
        }
        store.thirdBinds.entrySet().removeIf(e -> e.getValue().equals(userId) && e.getKey().startsWith(type + ":"));
        store.thirdBinds.put(type + ":" + uid, userId);
        return null;
    }

    private Object unbindThridUser(BackendServer.Req r) {
        String userId = Store.str(r.requireUser(), "id");
        int type = platform(r);
        store.thirdBinds.entrySet().removeIf(e -> e.getValue().equals(userId) && e.getKey().startsWith(type + ":"));
        return null;
    }

    /** ThirdBindInfoModel: 1 bound, 2 not bound. */
    private Object getThirdBindInfo(BackendServer.Req r) {
        String userId = Store.str(r.requireUser(), "id");
        JsonObject o = new JsonObject();
        for (int type = 1; type <= 3; type++) {
            final String prefix = type + ":";
            boolean bound = store.thirdBinds.entrySet().stream()
                    .anyMatch(e -> e.getValue().equals(userId) && e.getKey().startsWith(prefix));
            o.addProperty(PLATFORMS[type], bound ? 1 : 2);
        }
        return o;
    }

    /** UserModel by id, or by name (the shown name of an @mention), with followStatus to the asker. */
    private Object getOtherInfo(BackendServer.Req r) {
        JsonObject user = r.has("id") ? store.users.get(r.str("id")) : null;
        if (user == null && r.has("name")) {
            for (JsonObject u : store.users.values()) {
                if (r.str("name").equals(Store.showName(u))) {
                    user = u;
                    break;
                }
            }
        }
        if (user == null) {
            throw BackendServer.ApiError.fail("该用户不存在");
        }
        return store.userJson(user, r.userId());
    }

    /** Updates the given profile keys of the current user; answers the full user. */
    private Object updateUserInfo(BackendServer.Req r) {
        JsonObject user = r.requireUser();
        String id = Store.str(user, "id");
        String nick = r.str("nickName");
        if (nick != null) {
            if (nick.trim().isEmpty()) {
                throw BackendServer.ApiError.fail("请输入昵称");
            }
            for (JsonObject u : store.users.values()) {
                if (u != user && nick.equals(Store.str(u, "nickName"))) {
                    throw BackendServer.ApiError.fail("该昵称已被使用");
                }
            }
        }
        for (String key : new String[]{"sign", "headUrl", "coverUrl", "nickName", "organization", "jobTitle", "workArea", "fieldsId"}) {
            if (r.str(key) != null) {
                user.addProperty(key, r.str(key));
            }
        }
        for (String key : new String[]{"sex", "politicalStatus", "jobTitleId"}) {
            if (r.has(key)) {
                user.addProperty(key, r.num(key, 0));
            }
        }
        if (r.has("districtCountyId")) {
            // the address row's tag: an adcode, or "provinceCode#adcode" from the province picker
            String[] parts = r.str("districtCountyId").split("#");
            try {
                user.addProperty("districtCountyId", Integer.parseInt(parts[parts.length - 1].trim()));
            } catch (NumberFormatException e) {
                throw BackendServer.ApiError.fail("请选择工作地区");
            }
        }
        return store.userJson(user, id);
    }

    private Object checkOldMobile(BackendServer.Req r) {
        JsonObject user = r.requireUser();
        String old = r.str("oldMobile");
        if (old == null || !old.equals(Store.str(user, "mobile"))) {
            throw BackendServer.ApiError.fail("原手机号不正确");
        }
        store.checkSms(old, r.str("checkCode"), true);
        store.oldMobileChecked.add(Store.str(user, "id"));
        return null;
    }

    private Object updateMobile(BackendServer.Req r) {
        JsonObject user = r.requireUser();
        String id = Store.str(user, "id");
        if (!store.oldMobileChecked.contains(id)) {
            throw BackendServer.ApiError.fail("请先验证原手机号");
        }
        String mobile = mobile(r, "newsMobile");
        JsonObject other = store.userByMobile(mobile);
        if (other != null && other != user) {
            throw BackendServer.ApiError.fail("该手机号已被其他账号绑定");
        }
        store.checkSms(mobile, r.str("checkCode"), true);
        user.addProperty("mobile", mobile);
        store.oldMobileChecked.remove(id);
        return null;
    }

    private Object logoutAccount(BackendServer.Req r) {
        store.deleteUser(Store.str(r.requireUser(), "id"));
        return null;
    }
}
