/*
 * Robolectric tests start MainActivity through MainScreens against a fresh StubServer, whose base
 * URL reaches the app through the ServerInterceptor.SERVER property. They check the tabs built
 * from the server's categories and the same tabs on later starts and after a recreate. They also
 * cover toolbar and voice search routing, the business grid, and how pushes handed to
 * MyFirebaseMessagingService change notifications, the pinned news and the dialogs on the next
 * start. The default Paper book is destroyed before each test, so a test's first start behaves as
 * a first install. Teardown waits for AppCalls, pauses the started screens, and only then stops
 * the server.
 */
package ir.pridevia.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import io.paperdb.Paper;
import ir.pridevia.app.AppCalls;
import ir.pridevia.app.MyFirebaseMessagingService;
import ir.pridevia.app.Options;
import ir.pridevia.app.R;
import ir.pridevia.app.adapter.MainViewPagerAdapter;
import ir.pridevia.app.adapter.NewsAdapter;
import ir.pridevia.app.com.mvp.list.ComListActivity;
import ir.pridevia.app.data.ServerInterceptor;
import ir.pridevia.app.ui.detail.DetailActivity;
import ir.pridevia.app.ui.search.SearchActivity;
import ir.pridevia.stub.StubServer;

/** The first start against the stub server: tabs from its categories, the home tab with its news. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reassigned by the restart test, so tearDown stops the most recent server.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ServerInterceptor.SERVER, server.url(""));
        // Destroyed before any screen starts, so config and categories stored by an earlier test
        // cannot turn this start into a later start.
        Paper.book().destroy();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Waits for pending calls, then pauses the screens, then stops the server, so no call
        // still in flight meets a stopped server.
        AppCalls.await();
        MainScreens.pauseAll();
        server.stop();
        System.clearProperty(ServerInterceptor.SERVER);
    }

    /** Runs the main looper (clock included) until the condition holds, while the app's background calls answer. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds, which is about 30 s of looper time and 6 s of real sleep. On timeout
        // it returns without failing, and the next assertion reports the problem.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void firstStartBuildsTabsFromServerCategoriesAndOpensHomeWithNews() throws Exception {
        // A null intent leaves Robolectric to build its default launch intent.
        MainActivity activity = MainScreens.setup(null).get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout_main);
        ViewPager pager = activity.findViewById(R.id.vp_main);
        settle(() -> tabs.getTabCount() > 0);

        // business, the shown categories in reverse (the hidden one left out), football, kiosk, favourites
        String[] titles = {"کسب و کارها", "سبک زندگی", "ورزشی", "اخبار روز", "فوتبال", "پیشخان", ""};
        // The array's length fixes the expected tab count at seven. The empty last title is the
        // favourites tab, which carries no text.
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], String.valueOf(tabs.getTabAt(i).getText()));
        // the home tab is the server's first category
        assertEquals(3, pager.getCurrentItem());

        // getItem(3) is the home tab's fragment. Its view exists once the pager has created it.
        RecyclerView news = ((MainViewPagerAdapter) pager.getAdapter()).getItem(3).requireView().findViewById(R.id.rv_main_news);
        settle(() -> news.getAdapter() != null);
        NewsAdapter adapter = (NewsAdapter) news.getAdapter();
        assertEquals("سفر وزیر خارجه به همسایگان", adapter.getList().get(0).getTitle());
    }

    @Test
    public void startAfterAnUpdateTakesTheServersFreshConfigAndCategories() throws Exception {
        // This first start stores the config and categories that the next start compares against.
        start(launch());
        // as an older build left it
        Options.INSTANCE.setFirstVersion(456);
        // This second start follows a lowered stored version, so it must take the server's config
        // and categories again.
        MainActivity activity = start(launch());
        assertEquals(7, ((TabLayout) activity.findViewById(R.id.tabLayout_main)).getTabCount());
        // The stored first version moves from 456 to 457 once the fresh config is taken. A refetch
        // that failed would leave it at 456.
        assertEquals(457, Options.INSTANCE.getFirstVersion());
        RecyclerView news = ((MainViewPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp_main)).getAdapter()).getItem(3).requireView().findViewById(R.id.rv_main_news);
        settle(() -> news.getAdapter() != null);
        // No toast at all is expected across both starts.
        assertNull(ShadowToast.getLatestToast());
    }

    /** Starts the main screen with the intent its callers use and waits for its tabs. */
    private static MainActivity start(Intent intent) throws InterruptedException {
        // Goes through MainScreens so that tearDown pauses this screen.
        MainActivity activity = MainScreens.setup(intent).get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout_main);
        settle(() -> tabs.getTabCount() > 0);
        return activity;
    }

    private static Intent launch() {
        // An explicit launch intent, unlike the null one used in the first test.
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    /** Hands the app's messaging service a push with these data pairs, as firebase-messaging does. */
    private static void push(String... data) {
        // Pairs are read two at a time, so an odd number of arguments would throw on the missing
        // value.
        RemoteMessage.Builder message = new RemoteMessage.Builder("AppAndroidGoogle");
        for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
        // setupService creates the service before onMessageReceived receives the built message.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message.build());
    }

    /** Waits for a shown dialog holding the view and tells whether the user can cancel it. */
    private static boolean shownDialogCancelable(int viewId) throws InterruptedException {
        // Waits until some shown dialog contains the view. findFirst then takes the first such
        // dialog in ShadowDialog's shown list.
        settle(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(viewId) != null));
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(viewId) != null).findFirst().get();
        return shadowOf(dialog).isCancelable();
    }

    private static void click(RecyclerView list, int position) {
        // An exact 1080 by 1920 measure and layout give the list real bounds, so the row at the
        // position has a view holder. A row beyond that height would still come back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void restartRestoresTabsWithoutConfigCallAndPushedRemoteConfigDecidesTheDialogs() throws Exception {
        start(launch());
        // the server goes away: a start that asked for the config again would end on the retry icon
        server.stop();
        // The new server gets a new free port while ServerInterceptor.SERVER still names the old
        // one, so the app cannot reach it. It only gives tearDown a server to stop.
        server = StubServer.start(0);
        ActivityController<MainActivity> again = MainScreens.setup(launch());
        TabLayout tabs = again.get().findViewById(R.id.tabLayout_main);
        settle(() -> tabs.getTabCount() > 0);
        // Seven tabs come back without any server, with the home category still in slot 3.
        assertEquals(7, tabs.getTabCount());
        assertEquals("اخبار روز", String.valueOf(tabs.getTabAt(3).getText()));
        // a recreated screen gets its tabs back from the saved state
        ((ViewPager) again.get().findViewById(R.id.vp_main)).setCurrentItem(2);
        // recreate saves and restores instance state, so the selected item 2 must survive it.
        again.recreate();
        ViewPager pager = again.get().findViewById(R.id.vp_main);
        settle(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getCurrentItem());

        // A maintenance push stored as remote config makes the next start show the bt_ok dialog,
        // which the user cannot cancel.
        push("data_type", "RemoteConfig", "name", "is_maintenance", "value", "true");
        start(launch());
        assertFalse(shownDialogCancelable(R.id.bt_ok));

        push("data_type", "RemoteConfig", "name", "is_maintenance", "value", "false");
        // The three pushes together mean maintenance is off, app_version is 460 and force update
        // is on. The next start then shows the force-update dialog, which cannot be cancelled
        // either.
        push("data_type", "RemoteConfig", "name", "app_version", "value", "460");
        push("data_type", "RemoteConfig", "name", "is_force_update", "value", "true");
        start(launch());
        assertFalse(shownDialogCancelable(R.id.bt_update_force));
    }

    @Test
    public void toolbarSearchAndBusinessGridOpenTheirListings() throws Exception {
        MainActivity activity = start(launch());
        ShadowActivity shadow = shadowOf(activity);
        ViewPager pager = activity.findViewById(R.id.vp_main);

        // a news tab searches its own service
        pager.setCurrentItem(2);
        // Opening the toolbar search, typing and pressing go starts SearchActivity for the tab now
        // shown.
        activity.findViewById(R.id.iiv_toolbar_search).performClick();
        ((EditText) activity.findViewById(R.id.et_toolbar_search)).setText("کشتی");
        activity.findViewById(R.id.iiv_search_go).performClick();
        Intent search = shadow.getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("کشتی", search.getStringExtra("KEYWORD"));
        assertEquals("2", search.getStringExtra("SID"));

        // on the business tab the recognised words search the business listing
        pager.setCurrentItem(0);
        activity.findViewById(R.id.iiv_search_speech).performClick();
        // Voice search is started for a result. receiveResult hands the recognised words back as
        // the recogniser would.
        Intent voice = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(voice, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("رستوران"))));
        Intent business = shadow.getNextStartedActivity();
        assertEquals(ComListActivity.class.getName(), business.getComponent().getClassName());
        // On the business tab the listing's ID is "0", and the recognised words become its
        // KEYWORD.
        assertEquals("0", business.getStringExtra("ID"));
        assertEquals("رستوران", business.getStringExtra("KEYWORD"));

        // the grid's first category (the third from the server) has sub-categories: its dialog lists them
        settle(() -> ((MainViewPagerAdapter) pager.getAdapter()).getItem(0).getView() != null);
        click(((MainViewPagerAdapter) pager.getAdapter()).getItem(0).requireView().findViewById(R.id.recyclerView), 0);
        RecyclerView subs = ShadowDialog.getLatestDialog().findViewById(R.id.rv_catDialog_subCats);
        // Position 1 in the sub-category dialog opens the listing with id 201 and that entry's
        // name.
        click(subs, 1);
        Intent category = shadow.getNextStartedActivity();
        assertEquals(ComListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("201", category.getStringExtra("ID"));
        assertEquals("داروخانه", category.getStringExtra("NAME"));
    }

    @Test
    public void pushesPinANewsAndPostAnAlertWhoseTapOpensTheArticle() throws Exception {
        start(launch());
        // This insert carries every field, so it is kept and pins news 10003 on the home tab.
        push("data_type", "SpecialNews", "action", "insert", "id", "10003", "title", "خبر ویژه امروز", "date", "20261212235900", "image", server.url("img/news/10003.jpg"));
        // pushes lacking a needed value are dropped
        push("data_type", "SpecialNews", "action", "insert", "id", "10004", "title", "بی تاریخ");
        push("data_type", "RemoteConfig", "name", "is_maintenance");
        push("data_type", "RemoteConfig", "name", "counter_gap", "value", "ten");
        // The alert is the only push in this group that posts a notification, which makes the
        // count exactly one.
        push("alert", "سفر وزیر خارجه به همسایگان", "id", "10002", "title", "اخبار روز");
        ShadowNotificationManager notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, notifications.size());
        Notification alert = notifications.getAllNotifications().get(0);

        // Starting from the notification's saved intent makes the main screen forward id 10002 to
        // DetailActivity.
        MainActivity opened = start(shadowOf(alert.contentIntent).getSavedIntent());
        settle(() -> shadowOf(opened).peekNextStartedActivity() != null);
        Intent article = shadowOf(opened).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("10002", article.getStringExtra("ID"));
        // the pinned news heads the home tab's list
        ViewPager pager = opened.findViewById(R.id.vp_main);
        settle(() -> ((MainViewPagerAdapter) pager.getAdapter()).getItem(3).getView() != null);
        RecyclerView news = ((MainViewPagerAdapter) pager.getAdapter()).getItem(3).requireView().findViewById(R.id.rv_main_news);
        settle(() -> news.getAdapter() != null);
        // The pinned title heads the list, above the server's own first news.
        assertEquals("خبر ویژه امروز", ((NewsAdapter) news.getAdapter()).getList().get(0).getTitle());

        // A NotificationAction hide push removes the posted notification.
        push("data_type", "NotificationAction", "action", "hide");
        assertEquals(0, notifications.size());
        // After notifications are switched off with this toggle, a further alert posts nothing.
        Options.INSTANCE.toggleEnableNotification();
        push("alert", "خبر دیگر", "id", "10001", "title", "اخبار روز");
        assertEquals(0, notifications.size());
    }
}
