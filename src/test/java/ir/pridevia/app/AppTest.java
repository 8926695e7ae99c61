/*
 * Robolectric tests of App's companion: the cached style id and the regexes it exposes for article
 * HTML. setUp clears the Paper book and the cached style id, so each test starts from default
 * options.
 */
package ir.pridevia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void setUp() {
        Paper.book().destroy();
        App.Companion.destroyResourceId();
    }

    @Test
    public void themeFollowsDayModeUntilDestroyedAndClockWhenAuto() {
        Options o = Options.INSTANCE;
        assertEquals(R.style.AppTheme, App.Companion.getStyleResourceId());
        o.setDayMode(false);
        // The style id is cached, so after day mode is turned off this call still returns
        // AppTheme. AppThemeNight appears only after destroyResourceId drops the cache.
        assertEquals(R.style.AppTheme, App.Companion.getStyleResourceId());
        App.Companion.destroyResourceId();
        assertEquals(R.style.AppThemeNight, App.Companion.getStyleResourceId());
        o.setAutoTheme(true);
        App.Companion.destroyResourceId();
        // With automatic theme on, the expected style follows Options.isNowDay at the moment of
        // the call.
        assertEquals(o.isNowDay() ? R.style.AppTheme : R.style.AppThemeNight, App.Companion.getStyleResourceId());
    }

    @Test
    public void regexesFindVideoDropEmbedAndCollectImages() {
        String body = "<p>a</p><iframe src=\"https://www.sepehrtv.example/embed/1\"></iframe>"
                + "<video controls><source src=\"https://cdn.example/v/clip.mp4\" type=\"video/mp4\"></video>"
                + "<img src=\"https://cdn.example/a.jpg\" alt=\"\"/><img src=\"https://cdn.example/b.PNG\"/>";
        Matcher mp4 = App.Companion.getMp4Regex().toPattern().matcher(body);
        mp4.find();
        assertEquals("https://cdn.example/v/clip.mp4", mp4.group());
        // Removing the getSepehrRegex matches is expected to take out the iframe. The rest of the
        // body then has exactly one getImgContainerRegex match and two image URLs; the .PNG one
        // shows that upper-case extensions are accepted.
        body = App.Companion.getSepehrRegex().toPattern().matcher(body).replaceAll("");
        assertFalse(body.contains("sepehr"));
        Matcher box = App.Companion.getImgContainerRegex().toPattern().matcher(body);
        assertTrue(box.find());
        assertFalse(box.find());
        List<String> images = new ArrayList<>();
        Matcher img = App.Companion.getImageUrlRegex().toPattern().matcher(body);
        while (img.find()) images.add(img.group());
        assertEquals(Arrays.asList("https://cdn.example/a.jpg", "https://cdn.example/b.PNG"), images);
    }
}
