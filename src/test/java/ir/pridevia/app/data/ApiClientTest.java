/*
 * Checks the app's HTTP client against a local stub server that each test starts and publishes to
 * the app through the ServerInterceptor.SERVER system property; teardown clears the property.
 * Responses come back as coroutine Deferreds, so the await helper blocks on them and the tests can
 * assert synchronously. The tests cover news paging, a posted comment appearing in its news'
 * comment list, and a repeated news request being served from the HTTP cache once the server is
 * gone.
 */
package ir.pridevia.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import ir.pridevia.app.AppCalls;
import ir.pridevia.app.Options;
import ir.pridevia.app.data.model.comments.CommentsModel;
import ir.pridevia.app.data.model.news.NewsItemModel;
import ir.pridevia.stub.StubServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import retrofit2.Response;

/** The data service through ApiClient, pointed at the stub server by the server setting. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed instead of a fixed port, and the real address is read back through
        // server.url, so no port number is written into the tests.
        server = StubServer.start(0);
        System.setProperty(ServerInterceptor.SERVER, server.url(""));
    }

    @After
    public void tearDown() throws InterruptedException {
        AppCalls.await();
        server.stop();
        System.clearProperty(ServerInterceptor.SERVER);
    }

    /**
     * Bridges Kotlin coroutines to Java: runBlocking hands the lambda a continuation, which is
     * passed on to deferred.await, so the call returns the awaited value or rethrows what await
     * throws.
     */
    private static <T> T await(Deferred<T> deferred) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> deferred.await(cont));
    }

    /**
     * Every argument except page is fixed, so two calls differ only in the page they ask for,
     * which lets the tests compare pages and repeat identical requests.
     */
    private static Response<ArrayList<NewsItemModel>> newsPage(int page) throws InterruptedException {
        return await(ApiClient.INSTANCE.client().getNewsListAsync(
                Options.INSTANCE.getNewsListUrl(true, Options.SortType.MOST_NEWS, "1", "1", page)));
    }

    @Test
    public void newsListPageAndNextPageAreParsed() throws Exception {
        ArrayList<NewsItemModel> first = newsPage(1).body();
        ArrayList<NewsItemModel> second = newsPage(2).body();
        // The stub's list gives 10 items on page 1 and 2 on page 2, so a third request would be
        // past the end.
        assertEquals(10, first.size());
        assertEquals(2, second.size());
        Set<String> ids = new HashSet<>();
        for (NewsItemModel item : first) ids.add(item.getRecord_id());
        // Set.add returns false for an id already present, so any item repeated from page 1 on
        // page 2 fails here.
        for (NewsItemModel item : second) assertTrue(ids.add(item.getRecord_id()));
        // Page 1's last item must have a strictly later pdate than page 2's first item, so
        // newest-first order carries across the page boundary.
        assertTrue(first.get(9).getPdate().compareTo(second.get(0).getPdate()) > 0);
    }

    @Test
    public void postedCommentIsListedUnderItsNews() throws Exception {
        assertTrue(await(ApiClient.INSTANCE.getClient().addCommentAsync("comments/10003", "Sara", "Well said", null)).getSuccess());
        // The comment was posted under news 10003, and it is expected at index 0 of that news'
        // first comment page, so the newest comment is listed first.
        CommentsModel first = await(ApiClient.INSTANCE.getClient().getNewsCommentsAsync("comments/10003/1")).get(0);
        assertEquals("Sara", first.getComment_name());
        assertEquals("Well said", first.getComment_message());
    }

    @Test
    public void sameRequestIsAnsweredFromCacheWhenServerIsGone() throws Exception {
        Response<ArrayList<NewsItemModel>> live = newsPage(1);
        // raw() is the underlying OkHttp response, and a null cacheResponse means the answer did
        // not come from the cache.
        assertNull(live.raw().cacheResponse());
        // a repeat request with the server up is the server's answer
        assertNull(newsPage(1).raw().cacheResponse());
        // With the server stopped, the third identical request can only succeed from the cache,
        // and its body must equal the live one.
        server.stop();
        Response<ArrayList<NewsItemModel>> cached = newsPage(1);
        assertNotNull(cached.raw().cacheResponse());
        assertEquals(live.body(), cached.body());
    }
}
