/*
 * Robolectric tests drive DetailActivity against a StubServer that each test starts fresh, and the
 * server's base URL reaches the app through the ServerInterceptor.SERVER system property. Each
 * test opens the screen with an intent like the ones its callers send. It then pumps the main
 * looper with settle until the WebView holds HTML or a list has its adapter, because network
 * answers arrive on background threads. The default Paper book is destroyed before each test, so
 * stored values such as favourites and the SIZE key start empty. tearDown waits on AppCalls before
 * it stops the server.
 */
package ir.pridevia.app.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import io.paperdb.Paper;
import ir.pridevia.app.AppCalls;
import ir.pridevia.app.Options;
import ir.pridevia.app.R;
import ir.pridevia.app.WebAppInterface;
import ir.pridevia.app.adapter.comment.CommentsAdapter;
import ir.pridevia.app.data.ServerInterceptor;
import ir.pridevia.app.ui.photoViewer.PhotoViewerActivity;
import ir.pridevia.app.ViewPager;
import ir.pridevia.stub.StubServer;

/** Reading an article against the stub server, opened as the slider/related rows ("ID") and the lists ("IDS"/"POS"/"URL") open it. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * The retry test replaces this with a new server on the same port, so tearDown stops whichever
     * instance is current.
     */
    private StubServer server;
    /**
     * Set by open and by the retry test. After a background or font change recreates the screen,
     * get() on this controller returns the new activity.
     */
    private ActivityController<DetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Destroyed first so that a favourite or font size written by an earlier test cannot
        // change what this test sees.
        Paper.book().destroy();
        // Port 0 lets the stub pick a free port, and url("") gives the base address that the app
        // will call.
        server = StubServer.start(0);
        System.setProperty(ServerInterceptor.SERVER, server.url(""));
    }

    @After
    public void tearDown() throws InterruptedException {
        // Waits for the app's outstanding background calls before the server goes away, so a call
        // still in flight is not left facing a stopped server.
        AppCalls.await();
        server.stop();
        System.clearProperty(ServerInterceptor.SERVER);
    }

    /**
     * Runs at most 300 rounds, each advancing the main looper clock by 100 ms and then sleeping 20
     * ms of real time so background threads can answer. That is about 30 s of looper time and 6 s
     * of real time. On timeout it simply returns, so the assertion after each call is what reports
     * the failure.
     */
    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private DetailActivity open(Intent intent) throws InterruptedException {
        // setClass only fills in the component, so a link intent keeps its VIEW action and data.
        // setup() runs the activity through create, start and resume before the wait for the body.
        controller = Robolectric.buildActivity(DetailActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), DetailActivity.class)).setup();
        settle(() -> body(controller.get()) != null);
        return controller.get();
    }

    private static String body(DetailActivity activity) {
        // Reads the HTML last passed to loadDataWithBaseURL through the WebView's shadow. It is
        // null until the article has loaded, and open and the retry test use that as the loaded
        // signal.
        ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        return data == null ? null : data.data;
    }

    private static void click(Dialog dialog, int id) {
        // The click is followed by draining the main looper, so any dialog it opens or toast it
        // shows is already posted when the caller looks.
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String serverComments(String id) throws Exception {
        // Fetches the stub's first page of comments for the article straight from the server,
        // bypassing the app, so a test can check what the server stored.
        try (InputStream in = new URL(server.url("fa/webservice/json/comments/" + id + "/1")).openStream()) {
            // The \A delimiter makes next() return the whole stream as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /**
     * Opens the screen by ID and checks, in order: the body, the related list of five, the share
     * chooser, the star toggle, the banner link, and a related-row tap that starts the next
     * article and finishes this one.
     */
    @Test
    public void openedWithIdShowsBodyRelatedNewsStarAndBanner() throws Exception {
        DetailActivity activity = open(new Intent().putExtra("ID", "10001"));
        assertTrue(body(activity).contains("نشست مجلس درباره بودجه سال آینده"));
        RecyclerView related = activity.findViewById(R.id.rv_detail_related);
        // The related list is filled by a separate answer from the body, so it needs its own wait.
        settle(() -> related.getAdapter() != null);
        assertEquals(5, related.getAdapter().getItemCount());

        activity.findViewById(R.id.iiv_toolbar_share).performClick();
        // The share button starts a chooser, and the share intent itself travels as the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/fa/news/10001"));

        // Two clicks on the star: the first adds the id to the favourites and the second removes
        // it again.
        activity.findViewById(R.id.iiv_toolbar_star).performClick();
        assertTrue(Options.INSTANCE.containsInFavs("10001"));
        activity.findViewById(R.id.iiv_toolbar_star).performClick();
        assertFalse(Options.INSTANCE.containsInFavs("10001"));

        ImageView banner = activity.findViewById(R.id.iv_banner);
        // The banner counts as ready only once it has both an image and a click listener. Its
        // click opens the article's web address.
        settle(() -> banner.hasOnClickListeners() && banner.getDrawable() != null);
        assertNotNull(banner.getDrawable());
        banner.performClick();
        assertEquals("http://news-portal.example/fa/news/10001/", shadowOf(activity).getNextStartedActivity().getDataString());
        // Lays the list out at 1000 by 5000 so that row 0 has a view holder to click.
        related.measure(0, 0);
        related.layout(0, 0, 1000, 5000);
        related.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("10002", shadowOf(activity).getNextStartedActivity().getStringExtra("ID"));
        // Opening a related article finishes this screen rather than stacking another one on top.
        assertTrue(activity.isFinishing());

        // a link to the article, with no extras, opens it too
        DetailActivity linked = open(new Intent(Intent.ACTION_VIEW, Uri.parse("http://news-portal.example/fa/news/10001/")));
        assertTrue(body(linked).contains("نشست مجلس درباره بودجه سال آینده"));
    }

    /**
     * With the bottom-banner option off, the test waits up to two real seconds for a click
     * listener on the banner and expects none to appear.
     */
    @Test
    public void bottomBannerSettingOffLoadsNoBanner() throws Exception {
        Options.INSTANCE.setBottomBannerVisibility(false);
        DetailActivity activity = open(new Intent().putExtra("ID", "10001"));
        View banner = activity.findViewById(R.id.iv_banner);
        // A wall-clock deadline ends settle early, because the awaited listener is expected never
        // to arrive.
        long end = System.currentTimeMillis() + 2000;
        settle(() -> banner.hasOnClickListeners() || System.currentTimeMillis() > end);
        assertFalse(banner.hasOnClickListeners());
    }

    @Test
    public void swipeFromListLoadsNextArticleAndNextPageIds() throws Exception {
        // The ids are given in pairs of reversed order, and POS 8 selects 10010. One swipe reaches
        // index 9, the last known id. The activity then appends the listing's next page, which
        // grows the list from 10 to 12.
        ArrayList<String> ids = new ArrayList<>(Arrays.asList("10002", "10001", "10004", "10003", "10006", "10005", "10008", "10007", "10010", "10009"));
        DetailActivity activity = open(new Intent().putStringArrayListExtra("IDS", ids).putExtra("POS", 8).putExtra("URL", "news/service/special/1/1"));
        assertTrue(body(activity).contains("نرخ تورم ماهانه اعلام شد"));

        swipe(activity, true);
        settle(() -> body(activity).contains("بورس تهران سبز شد"));
        assertTrue(body(activity).contains("بورس تهران سبز شد"));
        // This reference only reaches size 12 if the activity adds to the same list held in its
        // intent's extras.
        ArrayList<String> known = activity.getIntent().getStringArrayListExtra("IDS");
        settle(() -> known.size() == 12);
        assertEquals(Arrays.asList("10012", "10011"), known.subList(10, 12));

        // The second swipe moves to index 10, one of the newly fetched ids, and swiping back
        // returns to index 9.
        swipe(activity, true);
        settle(() -> body(activity).contains("وام مسکن جوانان افزایش یافت"));
        assertTrue(body(activity).contains("وام مسکن جوانان افزایش یافت"));
        swipe(activity, false);
        settle(() -> body(activity).contains("بورس تهران سبز شد"));
        assertTrue(body(activity).contains("بورس تهران سبز شد"));
        // a tap, with no move, stays on the article
        settle(() -> activity.findViewById(R.id.cl_loading).getVisibility() != View.VISIBLE);
        View view = activity.findViewById(R.id.ns_detail);
        long t = SystemClock.uptimeMillis();
        // A lone ACTION_UP at x 500 has no MOVE before it, so the listener must treat it as a tap
        // and not as a swipe.
        shadowOf(view).getOnTouchListener().onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, 300, 0));
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.cl_loading).getVisibility());
    }

    private static void swipe(DetailActivity activity, boolean next) throws InterruptedException {
        // The swipe waits for the loading overlay to hide, so each swipe acts on a settled
        // article.
        settle(() -> activity.findViewById(R.id.cl_loading).getVisibility() != View.VISIBLE);
        View view = activity.findViewById(R.id.ns_detail);
        long t = SystemClock.uptimeMillis();
        // The finger moves 400 px sideways and only 10 px down. Going from 500 to 100 (leftward)
        // asks for the next article, and going from 100 to 500 asks for the previous one.
        float from = next ? 500 : 100, to = next ? 100 : 500;
        View.OnTouchListener listener = shadowOf(view).getOnTouchListener();
        listener.onTouch(view, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, from, 300, 0));
        listener.onTouch(view, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, 310, 0));
    }

    /**
     * Article 10001 shows ten comments with more to come. Row 10 is the load-more footer, and
     * clicking it fetches a second page of two, after which the adapter reports the end.
     */
    @Test
    public void commentsListAndLoadMore() throws Exception {
        DetailActivity activity = open(new Intent().putExtra("ID", "10001"));
        RecyclerView comments = activity.findViewById(R.id.rv_detail_comments);
        settle(() -> comments.getAdapter() != null);
        CommentsAdapter adapter = (CommentsAdapter) comments.getAdapter();
        assertEquals(10, adapter.getList().size());
        assertFalse(adapter.isEnded());

        comments.measure(0, 0);
        comments.layout(0, 0, 1000, 5000);
        // Lays the list out so the rows have holders. Row 0's date text must match this exact
        // format, parentheses included.
        assertEquals("(2026/12/12 - 20:10)", String.valueOf(((TextView) comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_itemComment_date)).getText()));
        // a row that showed a comment's replies, bound again to one without, lists none
        RecyclerView.ViewHolder row = adapter.createViewHolder(comments, CommentsAdapter.Types.DEFAULT.getType());
        adapter.bindViewHolder(row, 0);
        RecyclerView replies = row.itemView.findViewById(R.id.rv_itemComment_replies);
        // Comment 0 carries one reply, so binding it fills the nested list. Binding the same
        // holder again to comment 1 checks that the old reply is cleared and the reply count reads
        // zero.
        assertEquals(1, replies.getAdapter().getItemCount());
        adapter.bindViewHolder(row, 1);
        assertTrue(replies.getAdapter() == null || replies.getAdapter().getItemCount() == 0);
        assertEquals("پاسخ (0)", String.valueOf(((TextView) row.itemView.findViewById(R.id.tv_itemComment_reply)).getText()));
        // With ten comments in positions 0 to 9, the footer sits at position 10.
        comments.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.tv_loading_loadMore).performClick();
        settle(() -> adapter.getList().size() == 12);
        assertEquals(12, adapter.getList().size());
        assertTrue(adapter.isEnded());
    }

    /**
     * Article 10003 checks three things: a send with both fields empty is refused with a toast and
     * nothing reaches the server, a named comment does reach it, and a reply is stored under the
     * first comment's id.
     */
    @Test
    public void commentAndReplyReachServerAndEmptyMessageIsRefused() throws Exception {
        DetailActivity activity = open(new Intent().putExtra("ID", "10003"));
        RecyclerView comments = activity.findViewById(R.id.rv_detail_comments);
        settle(() -> comments.getAdapter() != null);
        // A snapshot of the server's comments before any send, compared word for word after the
        // refused send.
        String before = serverComments("10003");

        activity.findViewById(R.id.tv_detail_send_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.tv_comment_dialog_send);
        assertEquals("لطفا متن نظرتان را وارد کنید", ShadowToast.getTextOfLatestToast());
        assertEquals(before, serverComments("10003"));

        ((EditText) dialog.findViewById(R.id.et_comment_dialog_name)).setText("Sara");
        ((EditText) dialog.findViewById(R.id.et_comment_dialog_msg)).setText("Well said");
        click(dialog, R.id.tv_comment_dialog_send);
        // The dialog closes once the send succeeds. The comment is then read back from the server
        // rather than from the app's list.
        settle(() -> !dialog.isShowing());
        assertTrue(serverComments("10003").contains("Well said"));

        comments.measure(0, 0);
        comments.layout(0, 0, 1000, 5000);
        // Clicking the reply link on row 0 opens the same dialog layout, this time bound to that
        // comment.
        comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_itemComment_reply).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.et_comment_dialog_msg)).setText("I agree");
        click(reply, R.id.tv_comment_dialog_send);
        settle(() -> !reply.isShowing());
        String after = serverComments("10003");
        String firstId = ((CommentsAdapter) comments.getAdapter()).getList().get(0).getComment_id();
        // (?s) lets .* span newlines, so the pattern only asks that the reply text appear
        // somewhere after the parent comment's id in the JSON.
        assertTrue(after.matches("(?s).*\"comment_id\":\"" + firstId + "\".*\"I agree\".*"));
    }

    @Test
    public void fontSizeStaysInBoundsAndBackgroundOrFontChangeRecreates() throws Exception {
        // The stored size starts at 21.
        Paper.book().write("SIZE", 21);
        DetailActivity activity = open(new Intent().putExtra("ID", "10001"));
        activity.findViewById(R.id.iiv_toolbar_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog(), R.id.tv_setting_fontSize);
        Dialog sizes = ShadowDialog.getLatestDialog();
        // The size goes from 21 to 22, and the page's HTML shows 23.0, one more than the stored
        // size.
        click(sizes, R.id.iiv_setting_increaseFontSize);
        assertTrue(body(activity).contains("23.0"));
        // 22 is the upper bound, so a second increase leaves the size unchanged.
        click(sizes, R.id.iiv_setting_increaseFontSize);
        assertEquals(22f, Options.INSTANCE.getFontSize(), 0f);
        // Writing straight to Paper sets the stored size to 11 without using the dialog, so the
        // lower end can be tested.
        Paper.book().write("SIZE", 11);
        click(sizes, R.id.iiv_setting_decreaseFontSize);
        // The first decrease goes from 11 to 10, and the second holds at 10, the lower bound. The
        // HTML shows 11.0, again the size plus one.
        click(sizes, R.id.iiv_setting_decreaseFontSize);
        assertEquals(10f, Options.INSTANCE.getFontSize(), 0f);
        assertTrue(body(activity).contains("11.0"));

        click(sizes, R.id.tv_setting_back);
        click(ShadowDialog.getLatestDialog(), R.id.tv_setting_backColor);
        // Choosing the black background turns day mode off and recreates the activity, so the
        // controller now holds a different instance.
        click(ShadowDialog.getLatestDialog(), R.id.ic_background_black);
        assertFalse(Options.INSTANCE.isDayMode());
        DetailActivity recreated = controller.get();
        assertNotSame(activity, recreated);

        recreated.findViewById(R.id.iiv_toolbar_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog(), R.id.tv_setting_font);
        // Changing the font stores the font's file name and recreates the screen once more.
        click(ShadowDialog.getLatestDialog(), R.id.tv_setting_iranyekan);
        assertEquals("iranyekan.ttf", Options.INSTANCE.getFontName());
        assertNotSame(recreated, controller.get());
    }

    @Test
    public void imageTapOpensPhotoViewerWhichSharesAndSaves() throws Exception {
        DetailActivity activity = open(new Intent().putExtra("ID", "10002"));
        // The body wires the article's second image to showImage('1'), and its video thumbnail
        // calls showVideo with the server's mp4 URL.
        assertTrue(body(activity).contains("10002-2.jpg\" onClick=\"showImage('1')\""));
        assertTrue(body(activity).matches("(?s).*player_test.png\" onClick=\"showVideo\\('http://[^']*/video/10002.mp4.*"));
        assertFalse(body(activity).contains("sepehr"));
        // Calls the JavaScript bridge registered as "Android" directly, as the page's onClick
        // would.
        WebAppInterface js = (WebAppInterface) shadowOf((WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("Android");
        js.showImage("1");
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewerActivity.class.getName(), viewer.getComponent().getClassName());

        PhotoViewerActivity photos = Robolectric.buildActivity(PhotoViewerActivity.class, viewer).setup().get();
        // The viewer opens on index 1, the image that was tapped.
        assertEquals(1, ((ViewPager) photos.findViewById(R.id.vp_photo)).getCurrentItem());
        photos.findViewById(R.id.iiv_photo_share).performClick();
        // The chooser only appears after settling. Its share intent streams a content URI from the
        // app's provider authority.
        settle(() -> shadowOf(photos).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(photos).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(share.getParcelableExtra(Intent.EXTRA_STREAM)).startsWith("content://ir.pridevia.app.provider/"));

        // The write-storage permission is granted first, and settle then waits for the success
        // toast of the save.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photos.findViewById(R.id.iiv_photo_save).performClick();
        settle(() -> "عکس با موفقیت در گالری ذخیره شد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("عکس با موفقیت در گالری ذخیره شد", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The server is stopped before the screen opens, so the body request fails and the retry icon
     * shows with no HTML loaded. A new server on the same port then answers the retry.
     */
    @Test
    public void failedBodyLoadShowsRetryAndRetryLoads() throws Exception {
        int port = server.port();
        server.stop();
        // Built by hand rather than through open, because open would wait for a body that cannot
        // arrive.
        controller = Robolectric.buildActivity(DetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("ID", "10005")).setup();
        DetailActivity activity = controller.get();
        View retry = activity.findViewById(R.id.iiv_loading_refresh);
        settle(() -> retry.getVisibility() == View.VISIBLE);
        assertNull(body(activity));

        // Same port as before, because the ServerInterceptor.SERVER property still names the old
        // address.
        server = StubServer.start(port);
        retry.performClick();
        settle(() -> body(activity) != null);
        assertTrue(body(activity).contains("انتخابات شوراها در راه است"));
    }
}
