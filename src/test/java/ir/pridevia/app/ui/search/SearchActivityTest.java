/*
 * A Robolectric test starts SearchActivity with a keyword and service id 0 against a StubServer
 * and waits for the result list. It then scrolls to the footer and waits for the next page to be
 * appended. The server URL reaches the app through the ServerInterceptor.SERVER system property,
 * which is set in setUp and cleared in tearDown after AppCalls.await.
 */
package ir.pridevia.app.ui.search;

import static ir.pridevia.app.ui.mainFragment.MainFragmentTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.pridevia.app.AppCalls;
import ir.pridevia.app.R;
import ir.pridevia.app.adapter.SearchListAdapter;
import ir.pridevia.app.data.ServerInterceptor;
import ir.pridevia.stub.StubServer;

/** A search from the toolbar on the home tab (all services) against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ServerInterceptor.SERVER, server.url(""));
    }

    @After
    public void tearDown() throws InterruptedException {
        AppCalls.await();
        server.stop();
        System.clearProperty(ServerInterceptor.SERVER);
    }

    @Test
    public void searchListsMatchesAndPagesAtTheFooter() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("KEYWORD", "سرویس ورزشی").putExtra("SID", "0");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_search);
        // settle comes from MainFragmentTest; here it waits until the first page of results has
        // set the adapter.
        settle(() -> rv.getAdapter() != null);
        SearchListAdapter adapter = (SearchListAdapter) rv.getAdapter();
        assertEquals(10, adapter.getList().size());
        assertEquals("استقلال به صدر جدول رسید", adapter.getList().get(0).getTitle());
        // Position 10 is one past the first ten results, which is the footer row. Reaching it
        // fetches the next page, and the wait lasts until the adapter reports isEnded, with two
        // more results making 12 in all.
        rv.scrollToPosition(10);
        settle(adapter::isEnded);
        assertEquals(12, adapter.getList().size());
        assertTrue(adapter.getList().get(11).getTitle().contains("کشتی"));
    }
}
