/*
 * Robolectric tests of Options' list URLs, config schedule, favourites and seen list; each test
 * starts from an empty Paper book.
 */
package ir.pridevia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.paperdb.Paper;
import ir.pridevia.app.data.model.news.FavModel;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    @Before
    public void setUp() {
        Paper.book().destroy();
    }

    @Test
    public void newsListUrlFollowsCategoryKindAndSortType() {
        Options o = Options.INSTANCE;
        // With the first argument true, MOST_NEWS puts cat id 7 and page 2 in the path, while
        // MOST_VIEWS sends service_id 3 with cat_id 0. With false, the query's cat_id carries 7.
        assertEquals("news/service/special/7/2", o.getNewsListUrl(true, Options.SortType.MOST_NEWS, "3", "7", 2));
        assertEquals("most/special/visited?service_id=3&cat_id=0&page=2",
                o.getNewsListUrl(true, Options.SortType.MOST_VIEWS, "3", "7", 2));
        assertEquals("news/cat/special/7/2", o.getNewsListUrl(false, Options.SortType.MOST_NEWS, "3", "7", 2));
        assertEquals("most/special/comments?service_id=3&cat_id=7&page=2",
                o.getNewsListUrl(false, Options.SortType.MOST_COMMENTS, "3", "7", 2));
    }

    @Test
    public void configIsDueOnlyAfterFifteenDays() {
        Options o = Options.INSTANCE;
        // With nothing saved under "DATE", config is due. The saved value is compared as a day of
        // the year: 15 days back is not yet due, but 16 days back is.
        assertTrue(o.isTimeToConfig());
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        Paper.book().write("DATE", today - 15);
        assertFalse(o.isTimeToConfig());
        Paper.book().write("DATE", today - 16);
        assertTrue(o.isTimeToConfig());
    }

    @Test
    public void favouritesAreKeyedByIdAndSeenListIsACopy() {
        Options o = Options.INSTANCE;
        o.clearFavs();
        // Both favourites use id "5", so the second replaces the first, leaving one entry titled
        // "b". Clearing the list returned by getSeenList leaves the stored seen ids intact.
        o.putInFavs(new FavModel("5", "a", "p", null));
        o.putInFavs(new FavModel("5", "b", "p", null));
        assertEquals(1, o.getFavList().size());
        assertEquals("b", o.getFavList().get(0).getTitle());
        o.removeFromFavs("5");
        assertFalse(o.containsInFavs("5"));
        o.putToSeenList("9");
        o.getSeenList().clear();
        assertTrue(o.isSeen("9"));
    }
}
