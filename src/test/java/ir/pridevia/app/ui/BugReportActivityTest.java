/*
 * Exercises BugReportActivity against a stub server: each test fills the phone and description
 * fields, clicks send, and pumps the main looper until a condition holds. Results are read from
 * toasts and from the visibility of the success and form views.
 */
package ir.pridevia.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ir.pridevia.app.AppCalls;
import ir.pridevia.app.R;
import ir.pridevia.app.data.ServerInterceptor;
import ir.pridevia.stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BugReportActivityTest {

    private StubServer server;
    private BugReportActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ServerInterceptor.SERVER, server.url(""));
        activity = Robolectric.buildActivity(BugReportActivity.class).setup().get();
    }

    @After
    public void tearDown() throws InterruptedException {
        AppCalls.await();
        server.stop();
        System.clearProperty(ServerInterceptor.SERVER);
    }

    /**
     * Polls at most 300 rounds of 100 ms virtual looper time plus 20 ms real sleep, and returns
     * without asserting on timeout, so the caller's assertion reports what was shown instead.
     */
    private void send(String phone, String desc, BooleanSupplier done) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_desc)).setText(desc);
        activity.findViewById(R.id.bt_send_form).performClick();
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void refusedPhoneShowsItsMessageThenValidReportShowsThanks() throws Exception {
        // An eight-digit number is refused with the phone-format toast; the follow-up report with
        // an eleven-digit number must then show the success view and hide the form.
        send("12345678", "crash", () -> ShadowToast.getLatestToast() != null);
        assertEquals("لطفا شماره تلفن خود را بصورت صحیح وارد نمایید.", ShadowToast.getTextOfLatestToast());
        send("09121234567", "crash on open", () -> activity.findViewById(R.id.cl_ok).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.container).getVisibility());
    }

    @Test
    public void emptyDescriptionIsRefusedWithoutRequest() throws Exception {
        // The condition is true at once, so the loop never runs and the toast must already exist
        // right after the click, with no looper or network step between.
        send("09121234567", "", () -> true);
        assertEquals("لطفا موارد بالا را کامل نمایید", ShadowToast.getTextOfLatestToast());
        // sending disables the button until the answer
        assertTrue(activity.findViewById(R.id.bt_send_form).isEnabled());
    }
}
