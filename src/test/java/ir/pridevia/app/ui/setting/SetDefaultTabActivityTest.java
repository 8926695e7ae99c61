/*
 * A Robolectric test checks that the tab picked in SetDefaultTabActivity is the one MainActivity
 * opens on its next start. Paper storage is wiped before each run so the first start sees default
 * settings. The server URL is passed through the ServerInterceptor.SERVER system property.
 */
package ir.pridevia.app.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import io.paperdb.Paper;
import ir.pridevia.app.AppCalls;
import ir.pridevia.app.R;
import ir.pridevia.app.data.ServerInterceptor;
import ir.pridevia.app.ui.main.MainScreens;
import ir.pridevia.stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SetDefaultTabActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Paper.book().destroy();
        server = StubServer.start(0);
        System.setProperty(ServerInterceptor.SERVER, server.url(""));
    }

    @After
    public void tearDown() throws InterruptedException {
        AppCalls.await();
        MainScreens.pauseAll();
        server.stop();
        System.clearProperty(ServerInterceptor.SERVER);
    }

    /**
     * Builds a fresh main screen on each call and waits up to 300 rounds (100 ms of looper time,
     * 20 ms of sleep) for the pager's adapter. It then returns the selected page, and still
     * returns the current item if the adapter never appeared.
     */
    private static int openMainTab() throws InterruptedException {
        ViewPager pager = MainScreens.setup(null).get().findViewById(R.id.vp_main);
        for (int i = 0; i < 300 && pager.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return pager.getCurrentItem();
    }

    @Test
    public void chosenDefaultTabIsOpenedOnNextStart() throws Exception {
        // With storage emptied in setUp, the main screen opens on page 3.
        assertEquals(3, openMainTab());
        SetDefaultTabActivity activity = Robolectric.buildActivity(SetDefaultTabActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_defaultTab);
        // rows: all news (home), then the menu categories: ورزشی (tab 2), سبک زندگی (tab 1)
        rows.getChildAt(1).findViewById(R.id.radioButton).performClick();
        assertEquals(2, openMainTab());
    }
}
