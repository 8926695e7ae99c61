/*
 * Fetches the play-off rounds from a stub server through the football client, takes the second
 * round, and checks that it survives being written into a Bundle, parcelled and read back. The
 * server and the system property are set up inside the test and released in finally, since the
 * class has no setup or teardown methods.
 */
package ir.pridevia.app.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.pridevia.app.data.ServerInterceptor;
import ir.pridevia.stub.StubServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** A play-off round passed to its detail screen ("data") survives the parcel its arguments are saved in. */
@RunWith(RobolectricTestRunner.class)
public class PlayOffsParcelTest {

    @Test
    public void roundComesBackFromAParcelUnchanged() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(ServerInterceptor.SERVER, server.url(""));
        try {
            PlayOffs playOffs = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> ApiClient.INSTANCE.getFootballClient().getPlayOffsAsync("2").await(cont));
            PlayOffsItem semis = playOffs.getObj().get(1);
            // A second leg is required so that the round being parcelled carries that field too,
            // not only the first leg.
            assertNotNull(semis.getNodes().get(0).getSecondMatch());
            Bundle args = new Bundle();
            args.putParcelable("data", semis);
            Parcel parcel = Parcel.obtain();
            args.writeToParcel(parcel, 0);
            // The parcel must be rewound to its start before reading, or createFromParcel would
            // read from the end of the written data.
            parcel.setDataPosition(0);
            Bundle back = Bundle.CREATOR.createFromParcel(parcel);
            // The unparcelled Bundle needs a class loader that can see PlayOffsItem to rebuild it
            // when the "data" entry is read.
            back.setClassLoader(PlayOffsItem.class.getClassLoader());
            assertEquals(semis, back.getParcelable("data"));
        } finally {
            server.stop();
            System.clearProperty(ServerInterceptor.SERVER);
        }
    }
}
