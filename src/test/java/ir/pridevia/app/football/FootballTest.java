/*
 * Runs the football screens under Robolectric by hosting FootballMainFragmentMain in a bare
 * AppCompatActivity, with the app pointed at a stub server through a system property. The tests
 * poll the main looper with waitFor until expected text appears, then read the screen through
 * helpers that walk only the shown views in tree order. Expected values are often fetched straight
 * from the same stub endpoints with get, so the assertions compare the screen against the server's
 * JSON. One test replaces the network with a proxy ApiService to decide the order in which answers
 * arrive.
 */
package ir.pridevia.app.football;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import ir.pridevia.app.AppCalls;
import ir.pridevia.app.R;
import ir.pridevia.app.data.ServerInterceptor;
import ir.pridevia.app.databinding.RowWorldCupStandingBinding;
import ir.pridevia.app.football.main.FootballMainFragmentMain;
import ir.pridevia.app.football.main.PishkhanVM;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import ir.pridevia.stub.StubServer;

/** The football screens in an activity hosting FootballMainFragmentMain, as the main tabs do, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FootballTest {

    private StubServer server;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ServerInterceptor.SERVER, server.url(""));
    }

    @After
    public void tearDown() throws InterruptedException {
        AppCalls.await();
        server.stop();
        System.clearProperty(ServerInterceptor.SERVER);
    }

    private void open() {
        // setup() drives the activity through create, start and resume, and commitNow attaches the
        // fragment synchronously, so the fragment is live before the test goes on.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FootballMainFragmentMain()).commitNow();
    }

    /**
     * Polls for up to 15 seconds of wall time; each round advances the main looper by 100 ms of
     * virtual time and then sleeps 20 ms of real time so background network calls can finish and
     * post results. A timeout fails at the assertion, and the extra idle second afterwards lets
     * follow-up posts settle before the caller reads the screen.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Depth-first, parent before children; a view that is not shown is skipped together with its
     * whole subtree, so the list order is the on-screen tree order that indexOf comparisons rely
     * on.
     */
    private static void collect(View view, List<View> out) {
        if (!view.isShown()) return;
        out.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    private List<View> shown() {
        List<View> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View v : shown()) if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        return out;
    }

    /**
     * Matches whole texts only, so a text that merely contains the given words does not count.
     */
    private boolean showing(String text) {
        return texts().contains(text);
    }

    /** Taps the first shown text that sits in something tappable. */
    private void tap(String text) {
        // The first matching TextView in tree order wins; from it the walk climbs parents until
        // one is clickable, so a label inside a clickable row or tab still taps the row or tab.
        for (View v : shown()) {
            if (!(v instanceof TextView) || !text.contentEquals(((TextView) v).getText())) continue;
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
                if (p.isClickable()) {
                    p.performClick();
                    return;
                }
        }
        throw new AssertionError("nothing to tap: " + text);
    }

    private void openCompetition(String name) throws InterruptedException {
        open();
        waitFor(() -> showing(name));
        tap(name);
    }

    /**
     * Reads the stub endpoint directly, bypassing the app, and parses the UTF-8 body into a Gson
     * tree.
     */
    private JsonElement get(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(server.url(path)).openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonElement.class);
        }
    }

    /** The shown standing rows as "name played points". */
    private List<String> standingRows() {
        List<String> out = new ArrayList<>();
        for (View v : shown()) {
            if (!(v instanceof RecyclerView)) continue;
            RecyclerView rv = (RecyclerView) v;
            // Only children that RecyclerView has laid out can be read here, which is why the tall
            // screen qualifier is set on the class.
            for (int i = 0; i < rv.getChildCount(); i++) {
                // Rows of other layouts have another binding or none and are skipped.
                Object b = DataBindingUtil.getBinding(rv.getChildAt(i));
                if (b instanceof RowWorldCupStandingBinding) {
                    RowWorldCupStandingBinding row = (RowWorldCupStandingBinding) b;
                    // Same "name played points" form that standing builds from JSON, so the two
                    // lists can be compared directly.
                    out.add(row.tvName.getText() + " " + row.tvPlayed.getText() + " " + row.tvPoints.getText());
                }
            }
        }
        return out;
    }

    private static List<String> standing(JsonArray standing) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : standing) {
            JsonObject s = e.getAsJsonObject();
            // played and points are read as ints, so they print without decimals and match the row
            // texts, e.g. a team with 3 played and 7 points gives "name 3 7".
            out.add(s.get("name").getAsString() + " " + s.get("played").getAsInt() + " " + s.get("points").getAsInt());
        }
        return out;
    }

    @Test
    public void competitionsAreGroupedAndLiveScoresFollowTheDayTab() throws Exception {
        open();
        // Waiting for a live-score team name shows that both the competition list and the live
        // scores have loaded.
        waitFor(() -> showing("کره جنوبی"));
        List<String> texts = texts();
        // indexOf gives the position in tree order, so each header must come before the entry
        // grouped under it.
        assertTrue(texts.indexOf("تورنومنت ها") < texts.indexOf("جام ملت ها"));
        assertTrue(texts.indexOf("جام ملت ها") < texts.indexOf("لیگ ها"));
        assertTrue(texts.indexOf("حذفی") < texts.indexOf("جام حذفی"));
        assertTrue(texts.indexOf("مقدماتی") < texts.indexOf("مقدماتی جام جهانی"));
        assertTrue(showing("63'"));
        assertFalse(showing("پارس"));
        // Switching the day tab must replace today's live scores with tomorrow's, not add to them.
        tap("فردا");
        waitFor(() -> showing("اهواز"));
        assertFalse(showing("کره جنوبی"));
    }

    @Test
    public void leagueTableRowsComeFromTheServersStanding() throws Exception {
        openCompetition("لیگ برتر");
        List<String> expected = standing(get("football/miniTable?league=1").getAsJsonObject().getAsJsonArray("obj"));
        // Waits on the row count first, then compares the rows, order included, with the server's
        // standing.
        waitFor(() -> standingRows().size() == expected.size());
        assertEquals(expected, standingRows());
    }

    @Test
    public void resultsAndFixturesTabsShowPlayedAndComingRounds() throws Exception {
        openCompetition("لیگ برتر");
        waitFor(() -> showing("نتایج"));
        tap("نتایج");
        // The results tab lists played rounds 1 and 2 but not the coming round 3; the fixtures tab
        // then lists rounds 3 and 4 but not round 1.
        waitFor(() -> showing("هفته 2"));
        assertTrue(showing("هفته 1"));
        assertFalse(showing("هفته 3"));
        tap("برنامه ها");
        waitFor(() -> showing("هفته 4"));
        assertTrue(showing("هفته 3"));
        assertFalse(showing("هفته 1"));
    }

    @Test
    public void topsTabListsTheTopScorersAndAssisters() throws Exception {
        openCompetition("لیگ برتر");
        // Only the first scorer and first assister are checked, taken from the server's own
        // answer.
        JsonObject tops = get("football/topScorers?league=1").getAsJsonObject().getAsJsonObject("obj");
        String scorer = tops.getAsJsonArray("topScorers").get(0).getAsJsonObject().get("name").getAsString();
        String assister = tops.getAsJsonArray("topAssisters").get(0).getAsJsonObject().get("name").getAsString();
        waitFor(() -> showing("برترین ها"));
        tap("برترین ها");
        // waitFor asserts its condition, so no further assertion is needed.
        waitFor(() -> showing(scorer) && showing(assister));
    }

    @Test
    public void cupGroupShowsItsStandingAndMatches() throws Exception {
        openCompetition("مقدماتی جام جهانی");
        // Waiting for group B's rows shows which group the cup opens on; tapping group A must then
        // replace them with group A's three rows.
        List<String> groupB = standing(get("football/cup?league=3&group=B").getAsJsonObject()
                .getAsJsonObject("obj").getAsJsonArray("standing"));
        waitFor(() -> standingRows().equals(groupB));
        assertTrue(showing("قطر"));
        tap("گروه A");
        waitFor(() -> showing("ژاپن"));
        assertFalse(showing("قطر"));
        assertEquals(3, standingRows().size());
    }

    @Test
    public void cupWithOneGroupOpensOnThatGroup() throws Exception {
        openCompetition("جام ملت ها");
        List<String> groupA = standing(get("football/cup?league=4&group=A").getAsJsonObject()
                .getAsJsonObject("obj").getAsJsonArray("standing"));
        waitFor(() -> standingRows().equals(groupA));
        assertTrue(showing("گروه A"));
    }

    @Test
    public void aLateAnswerForAnEarlierDayTabIsDropped() {
        Map<Object, CompletableDeferred<Object>> asked = new HashMap<>();
        // Every ApiService call is recorded under its first argument and answered with an
        // uncompleted CompletableDeferred, so nothing goes to the network and the test decides
        // when and in which order answers arrive.
        ApiService api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class}, (proxy, method, args) -> {
            CompletableDeferred<Object> answer = CompletableDeferredKt.CompletableDeferred(null);
            asked.put(args[0], answer);
            return answer;
        });
        PishkhanVM vm = new PishkhanVM(new MainRepository(api));
        // Days 0 and 2 are asked for with the first arguments "yesterday" and "tomorrow", which
        // are the keys read back below.
        vm.setLiveScoreDay(0);
        vm.setLiveScoreDay(2);
        asked.get("yesterday").complete(new Gson().fromJson("{\"status\":true,\"obj\":[{\"id\":1,\"sport\":1,\"dates\":[]}]}", LiveScore.class));
        asked.get("tomorrow").complete(new Gson().fromJson("{\"status\":true,\"obj\":[{\"id\":2,\"sport\":1,\"dates\":[]},{\"id\":3,\"sport\":1,\"dates\":[]}]}", LiveScore.class));
        // Runs the work posted to the main looper so the view model's list is updated before it is
        // read.
        shadowOf(getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), vm.getLiveScoreList().getValue().get(0).getId());
        assertEquals(1, vm.getLiveScoreList().getValue().size());
    }

    @Test
    public void playOffsShowTheChosenRoundsPairs() throws Exception {
        openCompetition("جام حذفی");
        waitFor(() -> showing("کرمان"));
        // asked again, the rounds are listed once and the last stays chosen
        TabLayout rounds = activity.findViewById(R.id.tabLayout2);
        // The tab count and selection are read before retry so the retry's effect on the rounds
        // tabs can be compared.
        int count = rounds.getTabCount();
        activity.findViewById(R.id.cl_retry).performClick();
        AppCalls.await();
        assertEquals(count, rounds.getTabCount());
        assertEquals(count - 1, rounds.getSelectedTabPosition());
        // Tapping another round's tab must replace the shown pairs with that round's.
        tap("نیمه نهایی");
        waitFor(() -> !showing("کرمان"));
        assertTrue(showing("اهواز"));
        assertTrue(showing("تبریز"));
    }

    @Test
    public void serverFailureShowsRetryAndRetryLoads() throws Exception {
        int closed;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so the first load fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty(ServerInterceptor.SERVER, "http://localhost:" + closed);
        open();
        waitFor(() -> activity.findViewById(R.id.cl_splash_retry).isShown());
        // The property is switched back before the click so the retried request reaches the
        // running stub.
        System.setProperty(ServerInterceptor.SERVER, server.url(""));
        activity.findViewById(R.id.cl_splash_retry).performClick();
        waitFor(() -> showing("لیگ برتر"));
        assertFalse(activity.findViewById(R.id.cl_splash_retry).isShown());
    }
}
