package ir.pridevia.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ir.pridevia.app.data.ServerInterceptor;
import ir.pridevia.app.ui.main.MainActivity;
import ir.pridevia.stub.StubServer;

/**
 * The README's start command: the host's part and no more. Starts the stub server, points the app at it,
 * launches the launcher activity, lets the main looper settle and prints the texts the screen shows.
 * Not a test (surefire's name patterns leave it out); run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowMainScreen {

    @Test
    public void show() throws Exception {
        // The app is pointed at the server through the ServerInterceptor.SERVER property. It is
        // set before the activity starts, so its first requests already use it.
        StubServer server = StubServer.start(0);
        System.setProperty(ServerInterceptor.SERVER, server.url(""));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 100 rounds of 100 ms looper time plus a 20 ms real sleep. That is 10 s of main-looper
        // time and about 2 s of wall time for responses to arrive and post back.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        System.out.println("== main screen");
        print(activity.getWindow().getDecorView());
        DrawerLayout drawer = activity.findViewById(R.id.dl_main);
        // false opens the drawer without animation.
        drawer.openDrawer(GravityCompat.END, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("== drawer");
        print(activity.findViewById(R.id.nv_main));
        server.stop();
    }

    private static void print(View view) {
        // GONE and INVISIBLE views are skipped together with everything inside them.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out. Parents print before their children, so the lines follow the
        // view tree depth-first.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
