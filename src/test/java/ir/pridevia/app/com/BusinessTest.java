/*
 * Robolectric tests of the business directory screens against a StubServer that is started once
 * for the class and published in the "pridevia.server" property. Tests build activities with
 * Robolectric and poll with waitFor, which sleeps, idles the main looper and asserts the condition
 * at the end. After each test, AppCalls.await lets requests still in flight finish, so their
 * callbacks do not reach the next test.
 */
package ir.pridevia.app.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import ir.pridevia.app.AppCalls;
import ir.pridevia.app.Options;
import ir.pridevia.app.R;
import ir.pridevia.app.com.adapter.CatsAllAdapter;
import ir.pridevia.app.data.model.ComCatsChildModel;
import ir.pridevia.app.data.model.ComCatsMainModel;
import ir.pridevia.app.com.adapter.AdListAdapter;
import ir.pridevia.app.com.model.AdsListModel;
import ir.pridevia.app.com.mvp.add_ad.AddAdActivity;
import ir.pridevia.app.com.mvp.detail.FreeAdActivity;
import ir.pridevia.app.com.mvp.detail.SpecialAdActivity;
import ir.pridevia.app.com.mvp.list.ComListActivity;
import ir.pridevia.stub.BusinessArea;
import ir.pridevia.stub.StubServer;

/** The business directory against the server stand-in: listing, "near me", ad pages, posting an ad. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        // Set before any activity is built and cleared again in stopServer, so every test in the
        // class sees the StubServer's root URL.
        System.setProperty("pridevia.server", server.url(""));
    }

    @After
    public void finishCalls() throws InterruptedException {
        AppCalls.await();
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("pridevia.server");
        server.stop();
    }

    /**
     * Polls up to 500 times, each time sleeping 20 ms and then advancing the main looper by 50 ms
     * so posted callbacks run. The final assertTrue fails the test if the condition has not held
     * after about 10 s of real time.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private static ComListActivity list(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComListActivity.class).putExtra("ID", id).putExtra("NAME", "x");
        ComListActivity activity = Robolectric.buildActivity(ComListActivity.class, intent).setup().get();
        waitFor(() -> adapter(activity) != null);
        return activity;
    }

    private static AdListAdapter adapter(Activity activity) {
        // Returns null while no adapter is set; any other adapter type fails the cast.
        return (AdListAdapter) ((RecyclerView) activity.findViewById(R.id.rv_com_list)).getAdapter();
    }

    /** Scrolls to the paging footer; true once the list has ended. */
    private static boolean scrolledToEnd(Activity activity) {
        // Returns false while the list has no adapter, so waitFor keeps polling instead of
        // failing.
        if (adapter(activity) == null) return false;
        ((RecyclerView) activity.findViewById(R.id.rv_com_list)).scrollToPosition(adapter(activity).getItemCount() - 1);
        return adapter(activity).isEnded();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryListPagesAndFiltersByKeywordAndDiscount() throws Exception {
        ComListActivity activity = list("100");
        // The first page holds 20 ads; scrolling to the end loads the remaining 8, for 28 in
        // category "100".
        assertEquals(20, adapter(activity).getList().size());
        waitFor(() -> scrolledToEnd(activity));
        assertEquals(28, adapter(activity).getList().size());

        activity.findViewById(R.id.bt_com_filter).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_filter_keyword)).setText("تهران");
        ((CheckBox) dialog.findViewById(R.id.cb_filter_discount)).setChecked(true);
        // The positive button applies the keyword and discount filter. Idling the looper runs that
        // click's work before the test waits for the filtered list to end.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> scrolledToEnd(activity));
        assertFalse(adapter(activity).getList().isEmpty());
        // Every listed ad must contain the keyword in its title and have a discount above 0; the
        // emptiness check above keeps this loop from passing vacuously.
        for (AdsListModel ad : adapter(activity).getList())
            assertTrue(ad.getTitle().contains("تهران") && ad.getDiscount() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_filter_discount).getVisibility());
    }

    @Test
    public void nearMeListsTheNearestFirst() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The same fix is the last known location of the GPS, network and passive providers, so
        // whichever provider the app asks returns it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.6769);
        here.setLongitude(51.3646);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER})
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(provider, here);
        ComListActivity activity = list("0");
        // a place picked from the list first: near me still finds where the user is
        activity.findViewById(R.id.bt_com_location).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        waitFor(() -> text(activity, R.id.tv_filter_location).contains("مشهد"));
        activity.findViewById(R.id.bt_com_near).performClick();
        waitFor(() -> adapter(activity) != null && text(activity, R.id.tv_filter_location).contains("اطراف من"));
        // Ad id 1 must come first as the ad nearest the fix set above, and the near button's text
        // must change once the filter is on.
        assertEquals(Integer.valueOf(1), adapter(activity).getList().get(0).getId());
        assertEquals("لغو اطراف من", text(activity, R.id.bt_com_near));
    }

    @Test
    public void nearMeWithoutALastFixChecksTheLocationSettingsAndWaits() throws Exception {
        // Uncaught exceptions from any thread are collected rather than ending the run, so a crash
        // while the app waits for a fix fails the final assertion.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
            // No last known location is set in this test, so after the toast the app has to wait
            // for a new fix.
            ComListActivity activity = list("0");
            activity.findViewById(R.id.bt_com_near).performClick();
            waitFor(() -> "در حال یافتن موقعیت شما...".equals(ShadowToast.getTextOfLatestToast()));
            // Gives background threads a second and then runs pending main-looper work, so a late
            // crash is caught.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(), crashes);
        } finally {
            // The earlier handler is restored even when an assertion fails, so later tests keep
            // normal crash handling.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    private static Activity open(ComListActivity list, int position, Class<? extends Activity> type) throws Exception {
        RecyclerView rv = list.findViewById(R.id.rv_com_list);
        // A row can only be clicked once it is laid out, so this polls until the RecyclerView has
        // a holder at that position.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Robolectric records the started intent instead of launching it, so the test checks the
        // target class and builds that activity from the same intent.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> !text(activity, R.id.tv_ad_title).isEmpty());
        return activity;
    }

    @Test
    public void freeAndSpecialAdsShowServerDataAndTakeOneCommentAndRating() throws Exception {
        ComListActivity list = list("100");
        // In category "100", position 1 opens a free ad whose address must match the list's row,
        // and position 0 opens a special ad.
        Activity free = open(list, 1, FreeAdActivity.class);
        assertEquals(adapter(list).getList().get(1).getAddress(), text(free, R.id.tv_ad_address));

        Activity special = open(list, 0, SpecialAdActivity.class);
        assertTrue(text(special, R.id.tv_ad_ratings).contains("(3)"));
        assertEquals(7, ((RecyclerView) special.findViewById(R.id.rv_ad_work_times)).getAdapter().getItemCount());
        waitFor(() -> text(special, R.id.tv_ad_comments).contains("عالی بود"));

        ((EditText) special.findViewById(R.id.et_comment_msg)).setText("نظر آزمایشی");
        // Comment and rating are sent back to back; waitFor then requires both forms hidden and
        // the new comment listed.
        special.findViewById(R.id.bt_comment_send).performClick();
        ((RatingBar) special.findViewById(R.id.rb_rate)).setRating(5);
        special.findViewById(R.id.bt_rate_send).performClick();
        waitFor(() -> special.findViewById(R.id.cl_comment_form).getVisibility() == View.GONE
                && special.findViewById(R.id.cl_rate_form).getVisibility() == View.GONE
                && text(special, R.id.tv_ad_comments).contains("نظر آزمایشی"));

        // Opened again, the ad keeps both forms closed and shows the one new rating.
        Activity again = open(list, 0, SpecialAdActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.cl_comment_form).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.cl_rate_form).getVisibility());
        // The count rises from (3) to (4), so the server kept exactly one rating from this test.
        assertTrue(text(again, R.id.tv_ad_ratings).contains("(4)"));
    }

    @Test
    public void postingAnAdLogsInWithTheIssuedCodeOnly() throws Exception {
        AddAdActivity activity = Robolectric.buildActivity(AddAdActivity.class).setup().get();
        // Building AddAdActivity shows a login dialog at once; its one EditText takes the phone
        // number first and the code afterwards.
        Dialog login = ShadowDialog.getLatestDialog();
        EditText et = login.findViewById(R.id.et_login);
        et.setText("09121234567");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> ((TextView) login.findViewById(R.id.tv_login_title)).getText().toString().contains("کد"));

        // A code other than the issued one must only produce the error toast checked below.
        et.setText("0000");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> "رمز نامعتبر است".equals(ShadowToast.getTextOfLatestToast()));

        // BusinessArea.sentCode gives the code issued to this number, and only that code opens the
        // ad form.
        et.setText(BusinessArea.sentCode("09121234567"));
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> activity.findViewById(R.id.ll_add_ad_form).getVisibility() == View.VISIBLE);

        ((EditText) activity.findViewById(R.id.et_ad_title)).setText("نانوایی آزمایشی");
        ((EditText) activity.findViewById(R.id.et_ad_phone)).setText("02100000000");
        Uri certificate = Uri.parse("content://files/certificate.png");
        // The file picker's result is simulated: the content resolver serves three bytes for the
        // URI, and receiveResult returns that URI with RESULT_OK.
        shadowOf(activity.getContentResolver()).registerInputStream(certificate, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        activity.findViewById(R.id.bt_ad_certificate).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(certificate));
        activity.findViewById(R.id.bt_ad_send).performClick();
        waitFor(() -> text(activity, R.id.tv_add_ad_message).equals("آگهی شما با موفقیت ثبت شد"));
        activity.findViewById(R.id.bt_my_ads).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The my-ads button starts an activity whose intent data is a URL. Fetching it must return
        // "certificate":true, which shows the upload reached the server.
        try (InputStream myAds = new URL(shadowOf(activity).getNextStartedActivity().getDataString()).openStream()) {
            assertTrue(new Scanner(myAds, "UTF-8").useDelimiter("\\A").next().contains("\"certificate\":true"));
        }

        // the category dialog: each row keeps its own colour, and one with no sub-categories is chosen at once
        Options.INSTANCE.setComCategories(new ArrayList<>(List.of(new ComCatsMainModel("0", "همه", "41", "#757575", null),
                new ComCatsMainModel("100", "رستوران و کافه", "42", "#e53935", new ArrayList<>(List.of(new ComCatsChildModel("100", "همه", "41", "#e53935")))),
                new ComCatsMainModel("400", "آموزش", "43", "#1e88e5", null))));
        activity.findViewById(R.id.tv_ad_cat).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_catDialog);
        CatsAllAdapter cats = (CatsAllAdapter) rows.getAdapter();
        // Holders are created and bound by hand so rows can be checked without a layout pass. The
        // expectations place category "100" at position 0 and category "400", which has no
        // sub-categories, at position 1.
        CatsAllAdapter.ViewHolder first = cats.createViewHolder(rows, 0), second = cats.createViewHolder(rows, 0);
        cats.bindViewHolder(first, 0);
        cats.bindViewHolder(second, 1);
        assertEquals(Color.parseColor("#e53935"), ((ShapeDrawable) first.getImageIcon().getBackground()).getPaint().getColor());
        second.getBase().performClick();
        assertEquals("آموزش", text(activity, R.id.tv_ad_cat));

        ComListActivity list = list("0");
        list.findViewById(R.id.bt_com_filter).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_filter_keyword)).setText("نانوایی آزمایشی");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Filtering category "0" by the test title must find exactly the posted ad, with the phone
        // number entered above.
        waitFor(() -> adapter(list) != null && adapter(list).getList().size() == 1);
        assertEquals("02100000000", adapter(list).getList().get(0).getPhone());
    }
}
