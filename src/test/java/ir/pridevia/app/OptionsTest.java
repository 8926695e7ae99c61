package ir.pridevia.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OptionsTest {

    @Before
    public void setUp() {
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().destroy();
    }

    @Test
    public void newsListUrlFollowsCategoryKindAndSortType() {
        Options o = Options.INSTANCE;
        assertEquals("news/service/special/7/2", o.getNewsListUrl(true, Options.SortType.MOST_NEWS, "3", "7", 2));
        assertEquals("most/special/visited?service_id=3&cat_id=0&page=2",
                o.getNewsListUrl(true, Options.SortType.MOST_VIEWS, "3", "7", 2));
        assertEquals("news/cat/special/7/2", o.getNewsListUrl(false, Options.SortType.MOST_NEWS, "3", "7", 2));
        assertEquals("most/special/comments?service_id=3&cat_id=7&page=2",
                o.getNewsListUrl(false, Options.SortType.MOST_COMMENTS, "3", "7", 2));
    }
}
