/*
 * Stand-in of the app's own HTTP backend (no such server can be had): the api/base calls and the
 * home header (init constants, start-up ad, app version, banners, home courses) and file upload.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

class BaseHandlers {

    private final Store store;
    private final Path uploadDir;

    BaseHandlers(Store store, Path uploadDir) {
        this.store = store;
        this.uploadDir = uploadDir;
    }

    void register(BackendServer s) {
        s.route("api/base/init", this::init);
        s.route("api/base/startUp", this::startUp);
        s.route("api/base/appVersion", r -> store.seed.get("version"));
        s.route("api/base/banner", r -> store.seed.get("banners"));
        s.route("api/news/column/home", this::homeCourse);
        s.route("zuul/api/base/upload", this::upload);
    }

    /** InitModel: the seed constants, the field lists and the hot cities. */
    private Object init(BackendServer.Req r) {
        JsonObject o = store.seed.getAsJsonObject("init").deepCopy();
        String viewer = r.userId();
        o.add("allField", store.fieldList("allFields", viewer));
        o.add("hotFields", store.fieldList("hotFields", viewer));
        o.add("topicField", store.fieldList("topicFields", viewer));
        o.add("groupField", store.fieldList("groupFields", viewer));
        JsonArray hotCity = new JsonArray();
        for (JsonElement code : store.seed.getAsJsonArray("hotCities")) {
            hotCity.add(store.cityByCode(code.getAsString()));
        }
        o.add("hotCity", hotCity);
        return o;
    }

    /** AdvertiseModel of the start-up ad, its image sized to the screen (wide x high px). */
    private Object startUp(BackendServer.Req r) {
        if (!store.seed.has("startUp")) {
            return null;
        }
        JsonObject ad = store.seed.getAsJsonObject("startUp").deepCopy();
        if (r.has("wide") && r.has("high")) {
            ad.addProperty("imgUrl", Store.str(ad, "imgUrl") + "?w=" + r.num("wide", 0) + "&h=" + r.num("high", 0));
        }
        return ad;
    }

    /** HomeCourseModel per course: id, name, img and its latest chapter's name and audio. */
    private Object homeCourse(BackendServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray chapters = c.getAsJsonArray("chapters");
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("name", c.get("name"));
            o.add("img", c.get("img"));
            if (chapters.size() > 0) {
                JsonObject last = chapters.get(chapters.size() - 1).getAsJsonObject();
                o.add("chapterName", last.get("chapterName"));
                o.add("audioUrl", last.get("audioUrl"));
            }
            list.add(o);
        }
        return list;
    }

    /** UploadFileModel of the multipart part "files", saved and served back at files/{name}. */
    private Object upload(BackendServer.Req r) {
        r.requireUser();
        if (r.fileBytes == null) {
            throw BackendServer.ApiError.fail("请选择要上传的文件");
        }
        String name = r.fileName == null || r.fileName.isEmpty() ? "file" : r.fileName;
        int dot = name.lastIndexOf('.');
        String suffix = dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
        String saved = UUID.randomUUID().toString().replace("-", "") + (suffix.isEmpty() ? "" : "." + suffix);
        try {
            Files.write(uploadDir.resolve(saved), r.fileBytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject o = new JsonObject();
        o.addProperty("fileUrl", store.base + "files/" + saved);
        o.addProperty("name", name);
        o.addProperty("suffix", suffix);
        o.addProperty("fileSize", r.fileBytes.length);
        return o;
    }
}
