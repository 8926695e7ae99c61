// Stands in for the business directory's servers: the ads search, ad pages with comments and rating
// (ads.example), classifieds (login code, ad count, create ad) and the portal's my-ads login link.
// Seed data: business.json (ads, comments); the categories are news.json's "com" (the app's data).
package ir.pridevia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public final class BusinessArea implements StubServer.Area {

    /** The login codes sent "by SMS", per phone number: what a user would read on the phone. */
    private static final Map<String, String> sentCodes = new HashMap<>();

    /**
     * Everything the routes change (ads, comments, ratings, tokens, sent codes) is held in memory
     * only and is lost when the stub restarts.
     */
    private final JsonObject seed = read("business.json");
    private final JsonArray ads = seed.getAsJsonArray("ads");
    private final JsonObject comments = seed.getAsJsonObject("comments");
    /** Sub-category id -> its main category's id. */
    private final Map<String, String> parents = new HashMap<>();
    /** Logged-in users: token -> phone; and the ads each token created. */
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, List<JsonObject>> createdAds = new HashMap<>();
    private final Random random = new Random();
    private StubServer server;

    /** The last login code sent to this phone number, or null. */
    public static synchronized String sentCode(String phone) {
        return sentCodes.get(phone);
    }

    private static JsonObject read(String name) {
        try (InputStreamReader in = new InputStreamReader(BusinessArea.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        for (JsonElement main : read("news.json").getAsJsonObject("categories").getAsJsonArray("com"))
            if (main.getAsJsonObject().get("group").isJsonArray())
                for (JsonElement sub : main.getAsJsonObject().getAsJsonArray("group"))
                    parents.put(str(sub.getAsJsonObject(), "id"), str(main.getAsJsonObject(), "id"));
        server.route("/Services/Ads/Search", r -> search(r));
        server.route("/Services/Ads/Get", r -> withUrls(ad(r)));
        server.route("/Services/Ads/Related", r -> related(r));
        server.route("/Services/Ads/Comments", r -> commentsOf(r.param("id")));
        server.route("/Services/Ads/Comment", r -> comment(r));
        server.route("/Services/Ads/Rate", r -> rate(r));
        server.route("/services/account/login", r -> sendCode(r.param("phone")));
        server.route("/services/account/ValidateLogin", r -> validate(r.param("phone"), r.param("code")));
        server.route("/service/checkAdCount/v-1", r -> checkAdCount(r.param("token")));
        server.route("/service/createAd/v-1", r -> createAd(Multipart.parse(r)));
        server.route("/services/account/generateLoginLink", r -> myLink(r.param("token")));
        server.route("/myAds/", r -> myAds(r.rest));
    }

    /** groupId (0: all; a main category takes its sub-categories), q, hasDiscount, lat/lng within threshold km, paged. */
    private synchronized Object search(StubServer.Request r) {
        String group = r.query.getOrDefault("groupId", "0");
        String q = r.query.getOrDefault("q", "");
        boolean discount = "true".equals(r.query.get("hasDiscount"));
        double lat = Double.parseDouble(r.query.getOrDefault("lat", "0"));
        double lng = Double.parseDouble(r.query.getOrDefault("lng", "0"));
        double threshold = Double.parseDouble(r.query.getOrDefault("threshold", "2"));
        int page = Integer.parseInt(r.query.getOrDefault("page", "1"));
        int pageSize = Integer.parseInt(r.query.getOrDefault("pageSize", "20"));
        boolean near = lat != 0 || lng != 0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : ads) {
            JsonObject ad = e.getAsJsonObject();
            String g = ad.get("groupId").getAsString();
            if (!group.equals("0") && !group.equals(g) && !group.equals(parents.get(g)))
                continue;
            if (!q.isEmpty() && !(str(ad, "title") + " " + str(ad, "address") + " " + str(ad, "description")).contains(q))
                continue;
            if (discount && ad.get("discount").getAsInt() == 0) continue;
            if (near && (str(ad, "latLng").isEmpty() || distance(ad, lat, lng) > threshold)) continue;
            found.add(ad);
        }
        if (near) found.sort(Comparator.comparingDouble(ad -> distance(ad, lat, lng)));
        List<JsonObject> list = new ArrayList<>();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            JsonObject ad = found.get(i), item = new JsonObject();
            item.add("id", ad.get("id"));
            item.add("title", ad.get("title"));
            item.addProperty("phone", ad.getAsJsonArray("phone").size() > 0 ? ad.getAsJsonArray("phone").get(0).getAsString() : "");
            item.add("address", ad.get("address"));
            item.add("discount", ad.get("discount"));
            item.addProperty("image", url(str(ad, "image")));
            list.add(item);
        }
        return list;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Kilometres between the ad's "lat,lng" and a point. */
    private static double distance(JsonObject ad, double lat, double lng) {
        String[] p = ad.get("latLng").getAsString().split(",");
        double la1 = Math.toRadians(Double.parseDouble(p[0])), la2 = Math.toRadians(lat);
        double dLa = la2 - la1, dLo = Math.toRadians(lng - Double.parseDouble(p[1]));
        double a = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.url(path);
    }

    private synchronized JsonObject ad(StubServer.Request r) {
        for (JsonElement e : ads)
            if (e.getAsJsonObject().get("id").getAsString().equals(r.param("id"))) return e.getAsJsonObject();
        throw new StubServer.HttpError(404);
    }

    /** A copy of the ad with its images as this server's addresses. */
    private JsonObject withUrls(JsonObject ad) {
        JsonObject out = ad.deepCopy();
        out.addProperty("image", url(str(ad, "image")));
        if (!str(ad, "cover").isEmpty()) out.addProperty("cover", url(str(ad, "cover")));
        if (out.has("articles"))
            for (JsonElement a : out.getAsJsonArray("articles"))
                a.getAsJsonObject().addProperty("thumbnail", url(str(a.getAsJsonObject(), "thumbnail")));
        return out;
    }

    /** Other ads of the same group, at most five. */
    private synchronized Object related(StubServer.Request r) {
        JsonObject ad = ad(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : ads) {
            JsonObject o = e.getAsJsonObject();
            if (o != ad && o.get("groupId").equals(ad.get("groupId")) && list.size() < 5) {
                JsonObject item = new JsonObject();
                item.add("id", o.get("id"));
                item.add("title", o.get("title"));
                item.addProperty("image", url(str(o, "image")));
                list.add(item);
            }
        }
        return list;
    }

    private synchronized JsonArray commentsOf(String id) {
        if (!comments.has(id)) comments.add(id, new JsonArray());
        return comments.getAsJsonArray(id);
    }

    private static JsonObject status(int status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    /** Stores a comment (name, message) on the ad; an empty message is refused (status 1). */
    private synchronized Object comment(StubServer.Request r) {
        ad(r);
        String message = r.param("message");
        if (message == null || message.trim().isEmpty()) return status(1);
        JsonArray list = commentsOf(r.param("id"));
        JsonObject c = new JsonObject();
        Date now = new Date();
        c.addProperty("id", 1000 + list.size());
        c.addProperty("date", new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(now));
        c.addProperty("time", new SimpleDateFormat("HH:mm", Locale.US).format(now));
        String name = r.param("name");
        c.addProperty("userName", name == null || name.isEmpty() ? "کاربر" : name);
        c.addProperty("message", message);
        c.add("children", new JsonArray());
        list.add(c);
        return status(0);
    }

    /** Adds a score (1..5) to each of the ad's ratings. */
    private synchronized Object rate(StubServer.Request r) {
        JsonObject ad = ad(r);
        float value = Float.parseFloat(r.param("value"));
        if (value < 1 || value > 5 || !ad.has("ratings")) return status(1);
        for (JsonElement e : ad.getAsJsonArray("ratings")) {
            JsonObject rating = e.getAsJsonObject();
            int count = rating.get("count").getAsInt();
            rating.addProperty("value", (rating.get("value").getAsFloat() * count + value) / (count + 1));
            rating.addProperty("count", count + 1);
        }
        return status(0);
    }

    /** Sends a four-digit code to a mobile number (11 digits starting 09); status 1 for any other number. */
    private Object sendCode(String phone) {
        if (phone == null || !phone.matches("09\\d{9}")) return status(1);
        String code = String.valueOf(1000 + random.nextInt(9000));
        synchronized (BusinessArea.class) {
            sentCodes.put(phone, code);
        }
        // The code is printed to the console instead of being texted, so a tester reads it here or
        // through sentCode.
        System.out.println("stub SMS to " + phone + ": " + code);
        return status(0);
    }

    /** The code sent to the phone logs it in (status 0 and a new token as userId); any other code: status 1. */
    private synchronized Object validate(String phone, String code) {
        JsonObject o = new JsonObject();
        if (code == null || !code.equals(sentCode(phone))) {
            o.addProperty("status", 1);
            o.addProperty("userId", "");
            return o;
        }
        String token = "u" + Math.abs(random.nextLong());
        tokens.put(token, phone);
        o.addProperty("status", 0);
        o.addProperty("userId", token);
        return o;
    }

    private void checkToken(String token) {
        if (token == null || !tokens.containsKey(token)) throw new StubServer.HttpError(401);
    }

    /** How many ads this user has created. */
    private synchronized Object checkAdCount(String token) {
        checkToken(token);
        JsonObject o = status(0);
        o.addProperty("count", createdAds.getOrDefault(token, new ArrayList<>()).size());
        return o;
    }

    /**
     * A new ad from the app's parts: adName (title), adType (category id), category and subCategory
     * (lat and lng), token, title (address), description, phone, and the image and certificate files.
     */
    private synchronized Object createAd(Multipart parts) {
        String token = parts.text("token");
        if (token == null || !tokens.containsKey(token)) return status(1);
        JsonObject ad = new JsonObject();
        int id = ads.size() + 1;
        ad.addProperty("id", id);
        ad.addProperty("title", parts.text("adName"));
        JsonArray phone = new JsonArray();
        phone.add(parts.text("phone"));
        ad.add("phone", phone);
        ad.add("mobile", new JsonArray());
        ad.addProperty("address", parts.text("title"));
        // Uploaded files are not kept. The image stays empty, and of the certificate only its
        // presence is recorded.
        ad.addProperty("image", "");
        ad.addProperty("description", parts.text("description"));
        ad.addProperty("discount", 0);
        double lat = Double.parseDouble(parts.text("category")), lng = Double.parseDouble(parts.text("subCategory"));
        ad.addProperty("hasMap", lat != 0 || lng != 0);
        if (lat != 0 || lng != 0) ad.addProperty("latLng", lat + "," + lng);
        ad.addProperty("groupId", parts.text("adType").matches("\\d+") ? Integer.parseInt(parts.text("adType")) : 0);
        ad.addProperty("certificate", parts.files.containsKey("certificate"));
        ads.add(ad);
        createdAds.computeIfAbsent(token, t -> new ArrayList<>()).add(ad);
        return status(0);
    }

    /** A link to the user's ads page on this server. */
    private synchronized Object myLink(String token) {
        checkToken(token);
        JsonObject o = status(0);
        o.addProperty("link", server.url("myAds/" + token));
        return o;
    }

    private synchronized Object myAds(String token) {
        checkToken(token);
        return createdAds.getOrDefault(token, new ArrayList<>());
    }

    /** The parts of a multipart/form-data body: text fields and files by name. */
    static final class Multipart {
        final Map<String, String> texts = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String text(String name) {
            return texts.getOrDefault(name, "");
        }

        static Multipart parse(StubServer.Request r) {
            Multipart m = new Multipart();
            String boundary = "--" + r.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            // ISO-8859-1 keeps every byte as one char, so files survive the split.
            String body = new String(r.body, StandardCharsets.ISO_8859_1);
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) m.files.put(name, content);
                else m.texts.put(name, new String(content, StandardCharsets.UTF_8));
            }
            return m;
        }
    }
}
