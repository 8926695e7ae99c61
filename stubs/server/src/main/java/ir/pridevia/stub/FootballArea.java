// Stands in for the football server (football/ApiClient.kt BASE_URL_FOOTBALL): its paths football/*
// (football/ApiService.kt), answered from the seed in football.json: teams, players, competitions
// and their matches (days counted from today, goals as scorer and assister). Tables, top scorers,
// results, fixtures, live scores, groups and the play-off bracket are worked out from the matches.
// Team logos point at this server's placeholder images.
package ir.pridevia.stub;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class FootballArea implements StubServer.Area {

    static final String BASE = "/football/";
    static final int NOT_STARTED = 0, LIVE = 1, FINISHED = 2;

    static final class Seed {
        Map<String, String> teams;
        Map<String, Player> players;
        List<League> leagues;
        Map<String, List<String>> stages;
        List<Match> matches;
    }

    static final class Player {
        String name;
        int team;
    }

    static final class League {
        String value, text;
        boolean cup, grouping;
        int sport = 1;
    }

    static final class Match {
        int id, host, guest, day, status, minute;
        String league, time, round, group;
        Integer stage, pair, leg;
        List<Integer[]> goals = new ArrayList<>();
    }

    private Seed seed;
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        try (InputStream in = FootballArea.class.getResourceAsStream("football.json")) {
            seed = StubServer.GSON.fromJson(new Scanner(in, "UTF-8").useDelimiter("\\A").next(), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.route(BASE + "competitionsList", r -> seed.leagues.stream().filter(l -> l.sport == 1).map(l -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("text", l.text);
            m.put("value", l.value);
            m.put("cup", l.cup);
            m.put("grouping", l.grouping);
            return m;
        }).collect(Collectors.toList()));
        server.route(BASE + "liveScore", this::liveScore);
        server.route(BASE + "miniTable", r -> answer(standing(matches(league(r), m -> true))));
        server.route(BASE + "fixtures", r -> rounds(league(r), m -> m.status != FINISHED));
        server.route(BASE + "results", r -> rounds(league(r), m -> m.status == FINISHED));
        server.route(BASE + "topScorers", this::tops);
        server.route(BASE + "cupGroups", r -> matches(league(r), m -> m.group != null).stream()
                .map(m -> m.group).distinct().sorted().map(g -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("text", "گروه " + g);
                    m.put("value", g);
                    return m;
                }).collect(Collectors.toList()));
        server.route(BASE + "cup", this::group);
        server.route(BASE + "playOffs", this::playOffs);
    }

    /** The league named by the query's league, or 404. */
    private League league(StubServer.Request r) {
        String value = r.query.get("league");
        return seed.leagues.stream().filter(l -> l.value.equals(value)).findFirst()
                .orElseThrow(() -> new StubServer.HttpError(404));
    }

    private List<Match> matches(League league, Predicate<Match> filter) {
        return seed.matches.stream().filter(m -> m.league.equals(league.value) && filter.test(m))
                .sorted(Comparator.comparingInt((Match m) -> m.day).thenComparing(m -> m.time))
                .collect(Collectors.toList());
    }

    private static Map<String, Object> answer(Object obj) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", true);
        m.put("message", null);
        m.put("obj", obj);
        return m;
    }

    private static String date(int day) {
        // Match dates are counted from today, so the seeded matches always fall around the current
        // day, whenever the stub runs.
        return LocalDate.now().plusDays(day).toString().replace('-', '/');
    }

    private long goals(Match m, int team) {
        return m.goals.stream().filter(g -> seed.players.get(String.valueOf(g[0])).team == team).count();
    }

    private String logo(int team) {
        return server.url("file/team_icons/" + team + ".png");
    }

    /** A match as both MatchModel and Match read it; goals only once it has started. */
    private Map<String, Object> match(Match m) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", m.id);
        out.put("host", side(m, m.host));
        out.put("guest", side(m, m.guest));
        // Penalties are never reported here: hasPenalty is always false, whatever the match.
        out.put("hasPenalty", false);
        out.put("hasEvents", !m.goals.isEmpty());
        out.put("isLive", m.status == LIVE);
        out.put("liveTime", m.status == LIVE ? m.minute + "'" : null);
        out.put("status", m.status);
        out.put("statusTitle", m.status == NOT_STARTED ? "شروع نشده" : m.status == LIVE ? "در جریان" : "پایان");
        out.put("time", m.time);
        out.put("scheduledStartTime", date(m.day) + " " + m.time);
        out.put("sport", sport(m));
        out.put("sportId", sport(m));
        return out;
    }

    private int sport(Match m) {
        return seed.leagues.stream().filter(l -> l.value.equals(m.league)).findFirst().get().sport;
    }

    private Map<String, Object> side(Match m, int team) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("goals", m.status == NOT_STARTED ? null : String.valueOf(goals(m, team)));
        out.put("id", team);
        out.put("name", seed.teams.get(String.valueOf(team)));
        out.put("logo", logo(team));
        return out;
    }

    /** DateModel list: the matches by day, in order. */
    private List<Map<String, Object>> dates(List<Match> matches) {
        Map<Integer, List<Map<String, Object>>> byDay = new TreeMap<>();
        for (Match m : matches) byDay.computeIfAbsent(m.day, d -> new ArrayList<>()).add(match(m));
        List<Map<String, Object>> out = new ArrayList<>();
        byDay.forEach((day, list) -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("date", date(day));
            d.put("matches", list);
            out.add(d);
        });
        return out;
    }

    /** Standing list from the finished matches: 3 points a win, 1 a draw; most points first. */
    private List<Map<String, Object>> standing(List<Match> matches) {
        Map<Integer, int[]> table = new LinkedHashMap<>(); // team -> played, points
        for (Match m : matches) {
            table.computeIfAbsent(m.host, t -> new int[2]);
            table.computeIfAbsent(m.guest, t -> new int[2]);
            if (m.status != FINISHED) continue;
            long h = goals(m, m.host), g = goals(m, m.guest);
            table.get(m.host)[0]++;
            table.get(m.guest)[0]++;
            table.get(m.host)[1] += h > g ? 3 : h == g ? 1 : 0;
            table.get(m.guest)[1] += g > h ? 3 : h == g ? 1 : 0;
        }
        return table.entrySet().stream()
                .sorted(Comparator.comparingInt((Map.Entry<Integer, int[]> e) -> -e.getValue()[1])
                        .thenComparing(e -> seed.teams.get(String.valueOf(e.getKey()))))
                .map(e -> {
                    Map<String, Object> s = new LinkedHashMap<>();
                    s.put("id", e.getKey());
                    s.put("name", seed.teams.get(String.valueOf(e.getKey())));
                    s.put("played", e.getValue()[0]);
                    s.put("points", e.getValue()[1]);
                    return s;
                }).collect(Collectors.toList());
    }

    /** liveScore?day=tomorrow|today|yesterday: that day's matches of every competition. */
    private Object liveScore(StubServer.Request r) {
        String day = r.query.get("day");
        int offset = "tomorrow".equals(day) ? 1 : "today".equals(day) ? 0 : "yesterday".equals(day) ? -1 : 2;
        if (offset == 2) throw new StubServer.HttpError(400);
        List<Map<String, Object>> items = new ArrayList<>();
        for (League league : seed.leagues) {
            List<Match> matches = matches(league, m -> m.day == offset);
            if (matches.isEmpty()) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("dates", dates(matches));
            item.put("id", Integer.parseInt(league.value));
            item.put("sport", league.sport);
            item.put("title", league.text);
            items.add(item);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("obj", items);
        m.put("status", true);
        return m;
    }

    /** fixtures / results: the league's round matches by round, then by day. */
    private Object rounds(League league, Predicate<Match> filter) {
        Map<String, List<Match>> byRound = new LinkedHashMap<>();
        for (Match m : matches(league, m -> m.round != null && filter.test(m)))
            byRound.computeIfAbsent(m.round, k -> new ArrayList<>()).add(m);
        List<Map<String, Object>> items = new ArrayList<>();
        byRound.forEach((round, list) -> {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("dates", dates(list));
            item.put("round", round);
            items.add(item);
        });
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("items", items);
        return answer(obj);
    }

    /** topScorers: the players by goals and by assists in the league's played matches. */
    private Object tops(StubServer.Request r) {
        List<Match> played = matches(league(r), m -> m.status != NOT_STARTED);
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("topScorers", ranking(played, 0));
        obj.put("topAssisters", ranking(played, 1));
        return answer(obj);
    }

    private List<Map<String, Object>> ranking(List<Match> played, int column) {
        Map<Integer, Integer> count = new LinkedHashMap<>();
        for (Match m : played)
            for (Integer[] g : m.goals) if (g[column] != null) count.merge(g[column], 1, Integer::sum);
        return count.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).map(e -> {
            Player p = seed.players.get(String.valueOf(e.getKey()));
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("goalCount", e.getValue());
            t.put("id", e.getKey());
            t.put("name", p.name);
            t.put("teamId", p.team);
            t.put("teamLogo", logo(p.team));
            t.put("teamName", seed.teams.get(String.valueOf(p.team)));
            return t;
        }).collect(Collectors.toList());
    }

    /** cup?league=&group=: a group's matches by day and its table. */
    private Object group(StubServer.Request r) {
        String group = r.query.get("group");
        List<Match> matches = matches(league(r), m -> m.group != null && m.group.equals(group));
        if (matches.isEmpty()) throw new StubServer.HttpError(404);
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("fixtures", dates(matches));
        obj.put("standing", standing(matches));
        return answer(obj);
    }

    /** playOffs: one item per stage, each pair a node of its legs with the winner once decided. */
    private Object playOffs(StubServer.Request r) {
        League league = league(r);
        List<String> stages = seed.stages.getOrDefault(league.value, new ArrayList<>());
        List<Map<String, Object>> items = new ArrayList<>();
        for (int stage = 0; stage < stages.size(); stage++) {
            int s = stage;
            Map<Integer, List<Match>> pairs = new TreeMap<>();
            for (Match m : matches(league, m -> m.stage != null && m.stage == s))
                pairs.computeIfAbsent(m.pair, p -> new ArrayList<>()).add(m);
            List<Map<String, Object>> nodes = new ArrayList<>();
            pairs.forEach((pair, legs) -> {
                legs.sort(Comparator.comparingInt(m -> m.leg));
                Match first = legs.get(0);
                long host = 0, guest = 0;
                for (Match m : legs) {
                    host += goals(m, first.host);
                    guest += goals(m, first.guest);
                }
                boolean decided = legs.stream().allMatch(m -> m.status == FINISHED) && host != guest;
                Map<String, Object> node = new LinkedHashMap<>();
                node.put("firstMatch", match(first));
                node.put("id", s * 100 + pair);
                node.put("leafIndex", pair);
                node.put("secondMatch", legs.size() > 1 ? match(legs.get(1)) : null);
                node.put("tier", s);
                node.put("title", seed.teams.get(String.valueOf(first.host)) + " - " + seed.teams.get(String.valueOf(first.guest)));
                node.put("winnerId", decided ? (host > guest ? first.host : first.guest) : null);
                nodes.add(node);
            });
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("key", stage);
            item.put("nodes", nodes);
            item.put("title", stages.get(stage));
            items.add(item);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errorCode", 0);
        m.put("message", null);
        m.put("obj", items);
        m.put("status", true);
        return m;
    }
}
