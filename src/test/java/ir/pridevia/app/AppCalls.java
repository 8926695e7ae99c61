package ir.pridevia.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/** Test helper: lets the app's requests in flight end inside the test that made them. */
public final class AppCalls {

    /**
     * Static helpers only; not to be instantiated.
     */
    private AppCalls() {
    }

    /**
     * Waits (10 s at most) until no OkHttp thread runs a call (OkHttp names such a thread
     * "OkHttp &lt;url&gt;" while the call and its callback run), idling the main looper after each
     * look so that the callbacks posted there run now and the calls they start are waited for too.
     * Ends after three quiet looks in a row, as a thread takes the name a moment after its call is
     * handed to it.
     */
    public static void await() throws InterruptedException {
        // Reaching the deadline does not fail anything. The loop just stops.
        long end = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            boolean busy = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // The prefix matches calls to both http and https URLs.
                busy |= thread.getName().startsWith("OkHttp http");
            }
            // Runs the callbacks that finished calls posted, so any calls they start are seen on
            // the next look.
            shadowOf(Looper.getMainLooper()).idle();
            // Example: busy, then three quiet looks, ends after the fourth look, about 80 ms of
            // sleeping.
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(20);
        }
    }
}
