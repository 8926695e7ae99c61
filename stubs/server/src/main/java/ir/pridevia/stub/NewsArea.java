// Stands in for the news web service (BuildConfig.BASE_URL, paths under /fa/webservice/json/) and the
// slider's media server (/Service/SlideShow/Get/v-1/{serviceId}/0/{count}), serving the seed data in
// news.json: categories, news with bodies, comments (posted ones kept in memory), kiosk, config, ads.
package ir.pridevia.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class NewsArea implements StubServer.Area {

    static final String BASE = "/fa/webservice/json/";
    static final int PAGE_SIZE = 10;
    static final int COMMENTS_PAGE_SIZE = 10;

    static final class Seed {
        JsonElement config, categories, adConfig, banner, locations, kiosk;
        Map<String, String> pages;
        List<News> news, newspapers;
        Map<String, List<Comment>> comments;
    }

    static final class News {
        String record_id, service_id, cat_id, title, subtitle, title2, nvimg, pdate, body;
        int hits;
        Integer special;
    }

    static final class Comment {
        String comment_id, comment_name, comment_message, comment_date;
        List<Comment> childs;
    }

    private Seed seed;
    private int lastCommentId;
    final List<Map<String, String>> bugReports = new ArrayList<>();

    @Override
    public void register(StubServer server) {
        try (InputStream in = NewsArea.class.getResourceAsStream("news.json")) {
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            seed = StubServer.GSON.fromJson(text.replace("{server}/", server.url("")), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        seed.comments.values().forEach(list -> list.forEach(c -> {
            lastCommentId = Math.max(lastCommentId, Integer.parseInt(c.comment_id));
            c.childs.forEach(r -> lastCommentId = Math.max(lastCommentId, Integer.parseInt(r.comment_id)));
        }));

        server.route(BASE + "config", r -> seed.config);
        server.route(BASE + "categories", r -> seed.categories);
        server.route(BASE + "ads/config", r -> seed.adConfig);
        server.route(BASE + "ads/config/version", r -> {
            JsonObject version = new JsonObject();
            version.add("version", seed.adConfig.getAsJsonObject().get("version"));
            return version;
        });
        server.route(BASE + "banner/bottom", r -> seed.banner);
        server.route(BASE + "pishkhan", r -> seed.kiosk);
        server.route(BASE + "locations", r -> seed.locations);
        server.route("/page/", r -> seed.pages.containsKey(r.rest)
                ? "<html><body><h1>" + seed.pages.get(r.rest) + "</h1></body></html>" : null);
        server.route(BASE + "bugReport", this::bugReport);

        // news/service/special/{serviceId}/{page} and news/cat/special/{catId}/{page}, newest first
        server.route(BASE + "news/service/special/", r -> {
            String[] p = r.rest.split("/");
            return page(sorted(n -> n.service_id.equals(p[0]), byDate()), p[p.length - 1]);
        });
        server.route(BASE + "news/cat/special/", r -> {
            String[] p = r.rest.split("/");
            return page(sorted(n -> n.cat_id.equals(p[0]), byDate()), p[p.length - 1]);
        });
        // most/special/visited|comments?service_id=&cat_id=(0 for the whole service)&page=
        server.route(BASE + "most/special/visited", r -> page(sorted(inCategory(r),
                Comparator.comparingInt((News n) -> n.hits).reversed()), r.query.get("page")));
        server.route(BASE + "most/special/comments", r -> page(sorted(inCategory(r),
                Comparator.comparingInt(this::commentCount).reversed()), r.query.get("page")));
        // search/{keyword}?service_id=&cat_id=0&page=: titles and bodies holding the keyword; a
        // service_id naming no service searches them all
        server.route(BASE + "search/", r -> {
            String keyword = r.rest;
            String service = r.query.get("service_id");
            boolean known = seed.news.stream().anyMatch(n -> n.service_id.equals(service));
            return page(sorted(n -> (!known || n.service_id.equals(service))
                    && (n.title.contains(keyword) || n.body.contains(keyword)), byDate()), r.query.get("page"));
        });
        // news/related/{recordId}: the newest of the same sub-category
        server.route(BASE + "news/related/", r -> {
            News news = find(r.rest);
            return news == null ? null : page(sorted(n -> n.cat_id.equals(news.cat_id) && n != news, byDate()), "1")
                    .stream().limit(5).collect(Collectors.toList());
        });
        server.route(BASE + "body/full/", this::body);
        server.route(BASE + "comments/", this::comments);
        // the slider: the newest {count} news of a service
        server.route("/Service/SlideShow/Get/v-1/", r -> {
            String[] p = r.rest.split("/");
            return sorted(n -> n.service_id.equals(p[0]), byDate()).stream().limit(number(p[p.length - 1]))
                    .map(n -> {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("record_id", Integer.parseInt(n.record_id));
                        m.put("img", n.nvimg);
                        m.put("title", n.title);
                        m.put("category_id", Integer.parseInt(n.cat_id));
                        return m;
                    }).collect(Collectors.toList());
        });
    }

    private static Comparator<News> byDate() {
        return Comparator.comparing((News n) -> n.pdate).reversed();
    }

    private Predicate<News> inCategory(StubServer.Request r) {
        String service = r.query.get("service_id");
        String cat = r.query.get("cat_id");
        return n -> n.service_id.equals(service) && ("0".equals(cat) || n.cat_id.equals(cat));
    }

    private synchronized List<News> sorted(Predicate<News> filter, Comparator<News> order) {
        return seed.news.stream().filter(filter).sorted(order).collect(Collectors.toList());
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new StubServer.HttpError(404);
        }
    }

    /** The items of one page (from 1) as the list answers carry them. */
    private static List<Map<String, Object>> page(List<News> list, String page) {
        int from = (number(page) - 1) * PAGE_SIZE;
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = from; from >= 0 && i < Math.min(from + PAGE_SIZE, list.size()); i++) {
            News n = list.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("record_id", n.record_id);
            m.put("title", n.title);
            m.put("pdate", n.pdate);
            m.put("title2", n.title2);
            m.put("subtitle", n.subtitle);
            m.put("nvimg", n.nvimg);
            m.put("special", n.special);
            out.add(m);
        }
        return out;
    }

    private News find(String id) {
        return seed.news.stream().filter(n -> n.record_id.equals(id)).findFirst().orElse(null);
    }

    /** body/full/{recordId}: a news item (counting the visit) or a newspaper's pages. */
    private synchronized Object body(StubServer.Request r) {
        News news = find(r.rest);
        if (news != null) news.hits++;
        else news = seed.newspapers.stream().filter(n -> n.record_id.equals(r.rest)).findFirst().orElse(null);
        if (news == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("record_id", news.record_id);
        m.put("title", news.title);
        m.put("pdate", news.pdate);
        m.put("body", news.body);
        m.put("hits", String.valueOf(news.hits));
        return m;
    }

    private int commentCount(News n) {
        List<Comment> list = seed.comments.get(n.record_id);
        return list == null ? 0 : list.stream().mapToInt(c -> 1 + c.childs.size()).sum();
    }

    /**
     * GET comments/{recordId}/{page}: one page of comments, newest first, with their replies. POST comments/{recordId} with
     * name, message and comment_id (the parent, for a reply) adds one.
     */
    private synchronized Object comments(StubServer.Request r) {
        if (r.method.equals("POST")) {
            if (find(r.rest) == null) return null;
            Map<String, String> form = r.form();
            Comment c = new Comment();
            c.comment_id = String.valueOf(++lastCommentId);
            c.comment_name = form.get("name");
            c.comment_message = form.get("message");
            c.comment_date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
            if (c.comment_message == null || c.comment_message.trim().isEmpty() || c.comment_name == null)
                return addAnswer(false, "نام و متن نظر لازم است");
            List<Comment> list = seed.comments.computeIfAbsent(r.rest, k -> new ArrayList<>());
            String parentId = form.get("comment_id");
            if (parentId == null) {
                c.childs = new ArrayList<>();
                list.add(0, c);
            } else {
                Comment parent = list.stream().filter(p -> p.comment_id.equals(parentId)).findFirst().orElse(null);
                if (parent == null) return addAnswer(false, "نظر پیدا نشد");
                parent.childs.add(c);
            }
            return addAnswer(true, "نظر شما ثبت شد");
        }
        String[] idAndPage = r.rest.split("/");
        if (idAndPage.length != 2 || find(idAndPage[0]) == null) return null;
        List<Comment> list = seed.comments.getOrDefault(idAndPage[0], new ArrayList<>());
        int from = (number(idAndPage[1]) - 1) * COMMENTS_PAGE_SIZE;
        return from < 0 || from >= list.size() ? new ArrayList<>()
                : new ArrayList<>(list.subList(from, Math.min(from + COMMENTS_PAGE_SIZE, list.size())));
    }

    private static Object addAnswer(boolean success, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("message", message);
        return m;
    }

    /** bugReport (POST name, phone, desc): recorded; status 5 for a phone that is not a mobile number. */
    private synchronized Object bugReport(StubServer.Request r) {
        Map<String, String> form = r.form();
        Map<String, Object> m = new LinkedHashMap<>();
        String phone = form.get("phone");
        boolean ok = phone != null && phone.matches("09\\d{9}");
        if (ok) bugReports.add(form);
        m.put("success", ok);
        m.put("status", ok ? 0 : 5);
        return m;
    }
}
