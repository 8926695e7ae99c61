/*
 * Robolectric tests drive the kiosk tab of MainActivity against a StubServer, whose base URL
 * reaches the app as a system property under the key ServerInterceptor.SERVER. setUp builds the
 * main screen and waits for its tabs. openKiosk then selects the kiosk page, waits for either its
 * list or its retry control, and stores the list that tap reads, so tap works only after
 * openKiosk. tap binds a row off-screen, clicks it and returns the Intent recorded by the activity
 * shadow, which the tests pass to Robolectric.buildActivity to check the screens that open.
 */
package ir.pridevia.app.ui.pishkhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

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

import ir.pridevia.app.AppCalls;
import ir.pridevia.app.R;
import ir.pridevia.app.adapter.MainViewPagerAdapter;
import ir.pridevia.app.adapter.NewspaperAdapter;
import ir.pridevia.app.adapter.PishkhanAdapter;
import ir.pridevia.app.data.ServerInterceptor;
import ir.pridevia.app.ui.detail.DetailActivity;
import ir.pridevia.app.ui.main.MainActivity;
import ir.pridevia.app.ui.main.MainScreens;
import ir.pridevia.app.ui.photoViewer.PhotoViewerActivity;
import ir.pridevia.app.ui.pishkhan.newspaper.NewsPaperActivity;
import ir.pridevia.app.ui.pishkhan.simpleIframe.IframeActivity;
import ir.pridevia.stub.StubServer;

/** The kiosk tab of the main screen against the stub server, and the screens its items open. */
@RunWith(RobolectricTestRunner.class)
public class KioskTest {

    /**
     * Replaced in the first test by a second server, so tearDown stops whichever one is current.
     */
    private StubServer server;
    private MainActivity main;
    private ViewPager pager;
    /**
     * Set by openKiosk and read by tap; null until openKiosk has run.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ServerInterceptor.SERVER, server.url(""));
        main = MainScreens.setup(null).get();
        TabLayout tabs = main.findViewById(R.id.tabLayout_main);
        pager = main.findViewById(R.id.vp_main);
        // The wait ends once the tab strip holds at least one tab; the tests then pick pages by
        // counting back from the pager's page count.
        settle(() -> tabs.getTabCount() > 0);
    }

    @After
    public void tearDown() throws InterruptedException {
        // Undoes setUp in reverse: wait on AppCalls, pause the main screens, then stop the server
        // and clear its URL property.
        AppCalls.await();
        MainScreens.pauseAll();
        server.stop();
        System.clearProperty(ServerInterceptor.SERVER);
    }

    /**
     * Polls done up to 300 times; each round advances the main looper by 100 ms of virtual time
     * and sleeps 20 ms of real time so work on other threads can progress. At worst that is 30 s
     * on the looper clock and about 6 s of real sleep. On timeout it returns without error, and
     * the caller's assertions report the failure.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Opens the kiosk tab (the one before favourites) and returns its list once loaded or failed. */
    private View openKiosk() throws InterruptedException {
        // With n pages the kiosk is index n - 2; the first test expects football at n - 3.
        pager.setCurrentItem(pager.getAdapter().getCount() - 2);
        // requireView throws if that fragment has no view, so the page must exist once
        // setCurrentItem returns.
        View kiosk = ((MainViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();
        list = kiosk.findViewById(R.id.rv_pishkhan);
        // Ends on either outcome: an adapter on the list means the items loaded, and a visible
        // iiv_loading_refresh means the load failed.
        settle(() -> list.getAdapter() != null || kiosk.findViewById(R.id.iiv_loading_refresh).getVisibility() == View.VISIBLE);
        return kiosk;
    }

    /** Binds kiosk row i as the list would, taps it and returns the activity it started. */
    private Intent tap(int i) {
        PishkhanAdapter adapter = (PishkhanAdapter) list.getAdapter();
        // createViewHolder and bindViewHolder are public RecyclerView.Adapter methods, so any row
        // can be checked whether or not it is laid out on screen; view type 0 is used for every
        // row.
        PishkhanAdapter.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, i);
        holder.getBase().performClick();
        // getNextStartedActivity returns the oldest start not yet read and removes it. It returns
        // null when nothing was started, as with the football row.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void failedListRetriesThenListsServerItemsAfterFootballAndDispatchesThem() throws Exception {
        // Stopping the server before the kiosk loads makes the list request fail, so the retry
        // control shows.
        server.stop();
        View kiosk = openKiosk();
        assertEquals(View.VISIBLE, kiosk.findViewById(R.id.iiv_loading_refresh).getVisibility());

        // The new server may listen on another port, so its URL is set again before the retry.
        server = StubServer.start(0);
        System.setProperty(ServerInterceptor.SERVER, server.url(""));
        kiosk.findViewById(R.id.iiv_loading_refresh).performClick();
        settle(() -> list.getAdapter() != null);
        // Seven rows: the football row comes first, followed by six items from the server in the
        // order of the titles below.
        assertEquals(7, list.getAdapter().getItemCount());
        PishkhanAdapter adapter = (PishkhanAdapter) list.getAdapter();
        String[] titles = {"فوتبال", "روزنامه صبح", "روزنامه ورزشی", "اوقات شرعی و تقویم", "کاریکاتور", "قیمت ارز", "خبر ویژه"};
        for (int i = 0; i < titles.length; i++) {
            PishkhanAdapter.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            assertEquals(titles[i], holder.getTvTitle().getText().toString());
        }

        // Row 4 opens the photo viewer; row 6 opens the news detail with ID 10001.
        Intent image = tap(4);
        assertEquals(PhotoViewerActivity.class.getName(), image.getComponent().getClassName());
        Intent news = tap(6);
        assertEquals(DetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("10001", news.getStringExtra("ID"));
        // football goes to the football tab, the one before the kiosk
        tap(0);
        assertEquals(pager.getAdapter().getCount() - 3, pager.getCurrentItem());
    }

    @Test
    public void newspaperShowsPagesInTwoColumnsAndOpensViewerAtTappedPage() throws Exception {
        openKiosk();
        // Row 1 is the newspaper titled روزنامه صبح. Its Intent starts NewsPaperActivity here and
        // is reused further down with its extras changed.
        Intent intent = tap(1);
        NewsPaperActivity paper = Robolectric.buildActivity(NewsPaperActivity.class, intent).setup().get();
        RecyclerView left = paper.findViewById(R.id.rv_newspaper_left);
        RecyclerView right = paper.findViewById(R.id.rv_newspaper_right);
        // Only the right column's adapter is awaited before both columns are checked.
        settle(() -> right.getAdapter() != null);
        // five pages: the left column takes the odd one
        assertEquals(3, left.getAdapter().getItemCount());
        assertEquals(2, right.getAdapter().getItemCount());
        assertEquals("روزنامه صبح", ((TextView) paper.findViewById(R.id.tv_pishkhan_title)).getText().toString());

        // Taps the first page of the right column. The viewer receives all five image URLs with
        // that page at index 3, and the photo pager opens at that index.
        NewspaperAdapter adapter = (NewspaperAdapter) right.getAdapter();
        NewspaperAdapter.ViewHolder holder = adapter.createViewHolder(right, 0);
        adapter.bindViewHolder(holder, 0);
        holder.getBase().performClick();
        Intent viewer = shadowOf(paper).getNextStartedActivity();
        assertEquals(5, viewer.getStringArrayListExtra("IMAGES").size());
        assertEquals(adapter.getList().get(0), viewer.getStringArrayListExtra("IMAGES").get(3));
        PhotoViewerActivity photos = Robolectric.buildActivity(PhotoViewerActivity.class, viewer).setup().get();
        assertEquals(3, ((ViewPager) photos.findViewById(R.id.vp_photo)).getCurrentItem());

        // a missing colour still shows the pages under the title
        intent.removeExtra("CLR");
        // The title is awaited here since it may be filled in only after the looper runs.
        NewsPaperActivity plain = Robolectric.buildActivity(NewsPaperActivity.class, intent).setup().get();
        settle(() -> ((TextView) plain.findViewById(R.id.tv_pishkhan_title)).length() > 0);
        assertEquals("روزنامه صبح", ((TextView) plain.findViewById(R.id.tv_pishkhan_title)).getText().toString());

        // a body with no page images offers a retry
        NewsPaperActivity empty = Robolectric.buildActivity(NewsPaperActivity.class, intent.putExtra("ID", "90003")).setup().get();
        settle(() -> empty.findViewById(R.id.iiv_loading_refresh).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.iiv_loading_refresh).getVisibility());
    }

    @Test
    public void tabbedAndSinglePageItemsOpenTheirWebPages() throws Exception {
        openKiosk();
        // Row 3 opens a tabbed screen with two tabs; the second, titled اوقات شرعی, is the one
        // selected.
        PishkhanTabActivity tabbed = Robolectric.buildActivity(PishkhanTabActivity.class, tap(3)).setup().get();
        TabLayout tabs = tabbed.findViewById(R.id.tl_pishkhan);
        assertEquals(2, tabs.getTabCount());
        assertEquals("اوقات شرعی", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals(1, ((ViewPager) tabbed.findViewById(R.id.vp_pishkhan)).getCurrentItem());

        // Row 5 opens a single web page. Its WebView loads the stub server's page/currency URL,
        // which is checked through the WebView shadow's last loaded URL.
        IframeActivity page = Robolectric.buildActivity(IframeActivity.class, tap(5)).setup().get();
        assertEquals("نرخ ارز و سکه", ((TextView) page.findViewById(R.id.tv_iframe_title)).getText().toString());
        WebView web = page.findViewById(R.id.wv_iframe);
        assertNotNull(web);
        assertEquals(server.url("page/currency"), shadowOf(web).getLastLoadedUrl());
    }
}
