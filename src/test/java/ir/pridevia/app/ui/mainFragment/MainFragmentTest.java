/*
 * Robolectric tests drive MainFragment, the category tab, against a fresh StubServer. Most run it
 * inside a started MainActivity, and the cup test adds it to one by hand. They cover paging at the
 * list footer, the slider row and its timer, the sorts and sub-category chips, the pinned special
 * news, offline fallback with a footer retry, and the favourites tab that the star buttons feed.
 * The default, FAV and SEEN Paper books are destroyed before each test. The helpers home, reload
 * and click hold the waits for adapter swaps and view holders that the assertions read.
 */
package ir.pridevia.app.ui.mainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.paperdb.Paper;
import ir.pridevia.app.AppCalls;
import ir.pridevia.app.Options;
import ir.pridevia.app.R;
import ir.pridevia.app.adapter.FavsAdapter;
import ir.pridevia.app.adapter.MainViewPagerAdapter;
import ir.pridevia.app.adapter.NewsAdapter;
import ir.pridevia.app.adapter.slider.TopSliderAdapter;
import ir.pridevia.app.data.model.AdConfig;
import ir.pridevia.app.data.model.SliderModel;
import ir.pridevia.app.data.ServerInterceptor;
import ir.pridevia.app.data.model.IrCatsMainModel;
import ir.pridevia.app.data.model.news.NewsItemModel;
import ir.pridevia.app.data.model.news.FavModel;
import ir.pridevia.app.ui.detail.DetailActivity;
import ir.pridevia.app.ui.favorite.FragmentFavs;
import ir.pridevia.app.ui.main.MainActivity;
import ir.pridevia.app.ui.main.MainScreens;
import ir.pridevia.stub.StubServer;

/** A category tab (MainFragment as MainPresenterImp builds it) against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    private StubServer server;
    /**
     * Set by home, or by the cup test, and read by the adapter, title, reload and click helpers.
     */
    MainActivity activity;
    MainFragment fragment;
    RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        Paper.book().destroy();
        // Favourites and seen ids live in their own named books, which destroying the default book
        // leaves untouched.
        for (String book : new String[]{"FAV", "SEEN"}) Paper.book(book).destroy();
        server = StubServer.start(0);
        System.setProperty(ServerInterceptor.SERVER, server.url(""));
    }

    @After
    public void tearDown() throws InterruptedException {
        // Waits for calls, pauses the started screens, then stops the server, the same order as
        // the main screen tests.
        AppCalls.await();
        MainScreens.pauseAll();
        server.stop();
        System.clearProperty(ServerInterceptor.SERVER);
    }

    public static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 150 rounds, half the other tests' limit. That is about 15 s of looper time and 3
        // s of real sleep, and a timeout just returns.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Starts the app and waits for the home tab (service 1, "اخبار روز") to list its first page. */
    void home() throws Exception {
        // A null intent lets Robolectric build its default launch intent. MainScreens records the
        // screen so teardown pauses it.
        activity = MainScreens.setup(null).get();
        ViewPager pager = activity.findViewById(R.id.vp_main);
        // The pager's adapter only has pages after the categories load, so the wait checks the
        // count as well as the adapter.
        settle(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // Position 3 is the home tab, and the cast holds because that tab is a MainFragment.
        fragment = (MainFragment) ((MainViewPagerAdapter) pager.getAdapter()).getItem(3);
        rv = fragment.requireView().findViewById(R.id.rv_main_news);
        settle(() -> rv.getAdapter() != null);
    }

    NewsAdapter adapter() {
        return (NewsAdapter) rv.getAdapter();
    }

    String title(int i) {
        return adapter().getList().get(i).getTitle();
    }

    /** Runs the action and waits for the list it reloads. */
    void reload(Runnable action) throws Exception {
        // Keeps the current adapter. Waiting for a different instance ensures the test reads the
        // reloaded list and not the old one.
        RecyclerView.Adapter<?> old = rv.getAdapter();
        action.run();
        settle(() -> rv.getAdapter() != null && rv.getAdapter() != old);
    }

    void click(int position, int id) throws Exception {
        // Scrolling brings the row into layout, and settle then waits for its holder before the
        // click.
        rv.scrollToPosition(position);
        settle(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void categoryTabListsItsNewsAndSlidesAndLoadsTheNextPageAtTheFooter() throws Exception {
        home();
        assertEquals(10, adapter().getList().size());
        assertEquals("سفر وزیر خارجه به همسایگان", title(0));
        // row 0: the service's slides, its newest news first
        settle(() -> rv.findViewHolderForAdapterPosition(0) != null);
        ViewPager slider = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vp_main_slider);
        settle(() -> slider.getAdapter() != null);
        // the slides are reversed and the pager starts on the last page
        View shown = (View) slider.getAdapter().instantiateItem(slider, slider.getAdapter().getCount() - 1);
        assertEquals("سفر وزیر خارجه به همسایگان", String.valueOf(((TextView) shown.findViewById(R.id.tv_main_sliderDescription)).getText()));

        // The footer is the adapter's last row, and bringing it into view triggers the next page.
        int footer = adapter().getItemCount() - 1;
        rv.scrollToPosition(footer);
        // Page two adds two items, taking the list from 10 to 12.
        settle(() -> adapter().getList().size() == 12);
        assertEquals("افزایش تولید فولاد کشور", title(11));
        // the old footer row now shows a news item
        settle(() -> rv.findViewHolderForAdapterPosition(footer) != null
                && rv.findViewHolderForAdapterPosition(footer).getItemViewType() == NewsAdapter.Types.DEFAULT.getType());
        assertEquals(NewsAdapter.Types.DEFAULT.getType(), rv.findViewHolderForAdapterPosition(footer).getItemViewType());
        // the empty third page ends the list: the footer stops spinning
        settle(() -> adapter().isEnded());
        // Recomputed from the new count, because the list has grown since the first footer index
        // was taken.
        int end = adapter().getItemCount() - 1;
        rv.scrollToPosition(end);
        settle(() -> rv.findViewHolderForAdapterPosition(end) != null
                && rv.findViewHolderForAdapterPosition(end).itemView.findViewById(R.id.anim_loading).getVisibility() == View.GONE);
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(end).itemView.findViewById(R.id.anim_loading).getVisibility());
    }

    /** The slider page showing this title. */
    static View slide(ViewPager slider, String title) {
        // Searches only the pages the ViewPager has attached as children, so a page that has not
        // been created yet gives null.
        for (int i = 0; i < slider.getChildCount(); i++) {
            View page = slider.getChildAt(i);
            if (title.contentEquals(((TextView) page.findViewById(R.id.tv_main_sliderDescription)).getText())) return page;
        }
        return null;
    }

    @Test
    public void sliderShowsItsSlidesAdvancesOnePageEveryThreeSecondsAfterTabReturnsAndOpensTheTappedSlide() throws Exception {
        home();
        settle(() -> rv.findViewHolderForAdapterPosition(0) != null);
        ViewPager slider = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vp_main_slider);
        String newest = title(0);
        // Waits until the newest title's page is attached and its image has loaded.
        settle(() -> slide(slider, newest) != null && ((ImageView) slide(slider, newest).findViewById(R.id.iv_slide)).getDrawable() != null);
        ImageView image = slide(slider, newest).findViewById(R.id.iv_slide);
        assertNotNull(image.getDrawable());
        image.performClick();
        // Tapping the slide opens the article with the record id of the list's first item.
        assertEquals(adapter().getList().get(0).getRecord_id(), shadowOf(activity).getNextStartedActivity().getStringExtra("ID"));

        // swiped to the middle, then the tab is left and shown again twice
        slider.setCurrentItem(2, false);
        ViewPager pager = activity.findViewById(R.id.vp_main);
        for (int i = 0; i < 2; i++) {
            pager.setCurrentItem(0, false);
            shadowOf(Looper.getMainLooper()).idle();
            // Leaving for tab 0 must pause the fragment each time, and each return resumes it
            // again.
            assertFalse(fragment.isResumed());
            pager.setCurrentItem(3, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Integer> pages = new ArrayList<>();
        slider.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pages.add(position);
            }
        });
        // The window is bounded by wall-clock time rather than looper time, and it lasts 4.5 s.
        long end = System.currentTimeMillis() + 4500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Exactly one page change, to page 1, one step from page 2. A second tick within the
        // window, or a timer left running from an earlier return, would add more entries.
        assertEquals(List.of(1), pages);
    }

    @Test
    public void sliderWithTheAdOnAndFewerThanFourSlidesShowsEachSlide() {
        // Builds TopSliderAdapter directly, with a slider ad enabled and three slides.
        Options.INSTANCE.setAdConfig(List.of(new AdConfig(true, 12, "slider", "tapsell")));
        List<SliderModel> slides = List.of(new SliderModel(1, "a.jpg", "الف", 1), new SliderModel(2, "b.jpg", "ب", 1), new SliderModel(3, "c.jpg", "پ", 1));
        TopSliderAdapter adapter = new TopSliderAdapter(slides);
        // The ViewPager needs a Context. A started main screen supplies one, and MainScreens
        // pauses it at teardown.
        ViewPager pager = new ViewPager(MainScreens.setup(null).get());
        // With fewer than four slides, the count stays 3 and each page shows its own slide's title
        // in order.
        assertEquals(3, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            View page = (View) adapter.instantiateItem(pager, i);
            assertEquals(slides.get(i).getTitle(), String.valueOf(((TextView) page.findViewById(R.id.tv_main_sliderDescription)).getText()));
        }
    }

    @Test
    public void mostVisitedListsEveryItemAcrossPages() throws Exception {
        home();
        // the second page's first items are newer than the first page's last one
        reload(() -> fragment.requireView().findViewById(R.id.tv_filter_most_view).performClick());
        // Scrolls to the end on every round, so each loaded page brings the footer back into view,
        // until the adapter reports the end. A total of 12 means no item from page two was
        // dropped.
        settle(() -> {
            rv.scrollToPosition(adapter().getItemCount() - 1);
            return adapter().isEnded();
        });
        assertEquals(12, adapter().getList().size());
    }

    @Test
    public void subCategoryAndEachSortListWhatTheServerReturns() throws Exception {
        home();
        RecyclerView chips = fragment.requireView().findViewById(R.id.rv_main_subTabs);
        // The chip list fills separately from the news, so the test waits for chip 1's holder.
        settle(() -> chips.findViewHolderForAdapterPosition(1) != null);
        reload(() -> chips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_sub_cat).performClick());
        assertEquals(6, adapter().getList().size());
        assertEquals("سفر وزیر خارجه به همسایگان", title(0));
        // The title shows the service name and the chosen sub-category joined by " > ".
        assertEquals("اخبار روز > سیاسی", String.valueOf(((TextView) fragment.requireView().findViewById(R.id.tv_main_title)).getText()));

        reload(() -> fragment.requireView().findViewById(R.id.tv_filter_most_view).performClick());
        assertEquals("گزارش دیوان محاسبات منتشر شد", title(0));
        reload(() -> fragment.requireView().findViewById(R.id.tv_filter_most_comments).performClick());
        assertEquals("نشست مجلس درباره بودجه سال آینده", title(0));

        // the first chip is the whole service again
        reload(() -> chips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sub_cat).performClick());
        assertEquals(10, adapter().getList().size());
        assertEquals("سفر وزیر خارجه به همسایگان", title(0));
    }

    @Test
    public void pinnedNewsSitsOnTopAndIsDroppedOnceOpened() throws Exception {
        // A pinned item stored in Options before the start becomes the list's first entry, ahead
        // of the server's news.
        Options.INSTANCE.setSpecialNews(new NewsItemModel("10036", "خبر ویژه", "امروز", null, null, null, null));
        home();
        assertEquals("خبر ویژه", title(0));
        // Adapter row 1 holds list index 0 here, the pinned item, because row 0 is the slider.
        click(1, R.id.cl_item_news);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        // The opened IDS at POS must be the pinned id, and opening it clears the pin from Options.
        assertEquals("10036", opened.getStringArrayListExtra("IDS").get(opened.getIntExtra("POS", -1)));
        assertNull(Options.INSTANCE.getSpecialNews());
    }

    @Test
    public void offlinePageComesFromCacheAndAFailedPageRetriesAtTheFooter() throws Exception {
        home();
        int port = server.port();
        server.stop();
        // Calls getNewsList directly with the MOST_NEWS sort and a null third argument, the same
        // path a refresh takes.
        reload(() -> fragment.getNewsList(true, Options.SortType.MOST_NEWS, null, true));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("آفلاین"));
        assertEquals(10, adapter().getList().size());

        int footer = adapter().getItemCount() - 1;
        rv.scrollToPosition(footer);
        settle(() -> rv.findViewHolderForAdapterPosition(footer) != null);
        View retry = rv.findViewHolderForAdapterPosition(footer).itemView.findViewById(R.id.iiv_refresh);
        settle(() -> retry.getVisibility() == View.VISIBLE);
        // Same port as before, because the app's base URL property still names it.
        server = StubServer.start(port);
        retry.performClick();
        settle(() -> adapter().getList().size() == 12);
        assertEquals("افزایش تولید فولاد کشور", title(11));
    }

    @Test
    public void cupNewsTabListsTheLeaguesNews() throws Exception {
        activity = MainScreens.setup(null).get();
        Bundle args = new Bundle();
        args.putString("query", "جام ملت ها");
        args.putParcelable("CAT_MODEL", new IrCatsMainModel("23", true, "اخبار", null, false, false, false, null, false, false, false, false));
        fragment = new MainFragment();
        fragment.setArguments(args);
        // commitNow runs the transaction at once, so requireView already has the fragment's view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        rv = fragment.requireView().findViewById(R.id.rv_main_news);
        settle(() -> rv.getAdapter() != null);
        assertEquals(1, adapter().getList().size());
        assertEquals("اعلام فهرست تیم ملی فوتبال", title(0));
    }

    @Test
    public void starredNewsShowInTheFavouritesTabWhichSortsAndClears() throws Exception {
        home();
        for (int position = 1; position <= 3; position++) {
            click(position, R.id.iiv_item_news_fav);
            // The pause separates the star times, which decide the default order.
            Thread.sleep(5);
        }
        settle(() -> activity.findViewById(R.id.button) != null);
        activity.findViewById(R.id.button).performClick();
        ViewPager pager = activity.findViewById(R.id.vp_main);
        settle(() -> pager.getCurrentItem() == 6);
        FragmentFavs favs = (FragmentFavs) ((MainViewPagerAdapter) pager.getAdapter()).getItem(6);
        settle(() -> favs.getView() != null && ((RecyclerView) favs.requireView().findViewById(R.id.rv_favs)).getAdapter() != null);
        FavsAdapter list = (FavsAdapter) ((RecyclerView) favs.requireView().findViewById(R.id.rv_favs)).getAdapter();
        // newest star first, then by date new and old
        assertEquals(List.of("10004", "10001", "10002"), ids(list));
        // The sort view opens a popup window, read from the application's shadow, with new and old
        // choices.
        favs.requireView().findViewById(R.id.tv_favs_sort).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_sort_new).performClick();
        assertEquals(List.of("10002", "10001", "10004"), ids(list));
        popup.findViewById(R.id.tv_sort_old).performClick();
        assertEquals(List.of("10004", "10001", "10002"), ids(list));

        // With 10001 marked as seen, the seen choice clears only that favourite. The all choice
        // then empties the store and shows the no-item text.
        Options.INSTANCE.putToSeenList("10001");
        clear(favs, R.id.rb_seen);
        assertEquals(List.of("10004", "10002"), ids(list));
        clear(favs, R.id.rb_all);
        assertEquals(0, Options.INSTANCE.getFavList().size());
        assertEquals(View.VISIBLE, favs.requireView().findViewById(R.id.tv_favs_noItem).getVisibility());
    }

    /**
     * Collects the record ids in the adapter's current order, so an assertion can compare the
     * whole ordering at once.
     */
    static List<String> ids(FavsAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (FavModel f : adapter.getFavList()) ids.add(f.getRecord_id());
        return ids;
    }

    static void clear(FragmentFavs favs, int choice) {
        // Opens the clear dialog, checks the chosen radio button and confirms. No looper idle
        // follows, so the assertions after it expect the clear to act within the click.
        favs.requireView().findViewById(R.id.iiv_favs_delete).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.radioGroup)).check(choice);
        dialog.findViewById(R.id.tv_dialogClear_ok).performClick();
    }
}
