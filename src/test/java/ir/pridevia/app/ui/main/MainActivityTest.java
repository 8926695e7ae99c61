package ir.pridevia.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ir.pridevia.app.R;
import ir.pridevia.app.adapter.MainViewPagerAdapter;
import ir.pridevia.app.adapter.NewsAdapter;
import ir.pridevia.app.data.ServerInterceptor;
import ir.pridevia.stub.StubServer;

/** The first start against the stub server: tabs from its categories, the home tab with its news. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ServerInterceptor.SERVER, server.url(""));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ServerInterceptor.SERVER);
    }

    /** Runs the main looper (clock included) until the condition holds, while the app's background calls answer. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void firstStartBuildsTabsFromServerCategoriesAndOpensHomeWithNews() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout_main);
        ViewPager pager = activity.findViewById(R.id.vp_main);
        settle(() -> tabs.getTabCount() > 0);

        // business, the shown categories in reverse (the hidden one left out), football, kiosk, favourites
        String[] titles = {"کسب و کارها", "سبک زندگی", "ورزشی", "اخبار روز", "فوتبال", "پیشخان", ""};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], String.valueOf(tabs.getTabAt(i).getText()));
        // the home tab is the server's first category
        assertEquals(3, pager.getCurrentItem());

        RecyclerView news = ((MainViewPagerAdapter) pager.getAdapter()).getItem(3).requireView().findViewById(R.id.rv_main_news);
        settle(() -> news.getAdapter() != null);
        NewsAdapter adapter = (NewsAdapter) news.getAdapter();
        assertEquals("سفر وزیر خارجه به همسایگان", adapter.getList().get(0).getTitle());
    }
}
