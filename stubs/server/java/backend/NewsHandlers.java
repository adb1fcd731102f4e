/*
 * Stand-in of the app's own HTTP backend (no such server can be had): the home feeds. Recommended
 * (all posts, or one field's, or one city's), third-party news, and the posts of the users the
 * current user follows; newest first, paged as data.list.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

class NewsHandlers {

    private final Store store;

    NewsHandlers(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("api/news/findRecommendPage", r -> feed(r, p -> true));
        s.route("api/news/listThirdNews", r -> feed(r, p -> p.has("third") && p.get("third").getAsBoolean()));
        s.route("api/news/findFollowPage", this::findFollowPage);
    }

    /** One page of the posts passing filter and the request's fieldId / adCode. */
    private Object feed(BackendServer.Req r, Predicate<JsonObject> filter) {
        Predicate<JsonObject> f = filter;
        if (r.has("fieldId")) {
            long fieldId = r.num("fieldId", 0);
            f = f.and(p -> Store.inField(p, fieldId));
        }
        if (r.has("adCode")) {
            String code = r.str("adCode");
            f = f.and(p -> store.inCity(p, code));
        }
        return page(r, store.posts(f));
    }

    private Object findFollowPage(BackendServer.Req r) {
        String id = Store.str(r.requireUser(), "id");
        Set<String> followed = store.follows.getOrDefault(id, Set.of());
        return page(r, store.posts(p -> followed.contains(Store.str(p, "userId"))));
    }

    private JsonObject page(BackendServer.Req r, List<JsonObject> posts) {
        String viewer = r.userId();
        return Store.page(posts, r, p -> store.newsJson(p, viewer));
    }
}
