/*
 * Clicks each contact row of CallUsActivity and checks the intent it starts: a dial intent with a
 * tel URI, a send-to mail intent, and a web address view intent.
 */
package ir.pridevia.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ir.pridevia.app.R;

@RunWith(RobolectricTestRunner.class)
public class CallUsActivityTest {

    @Test
    public void contactRowsStartDialMailAndWebsite() {
        CallUsActivity activity = Robolectric.buildActivity(CallUsActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.cl_callUs_fani).performClick();
        // getNextStartedActivity hands out started intents one at a time in order, so each click
        // is checked against its own intent.
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02100000002", dial.getDataString());
        activity.findViewById(R.id.cl_callUs_email).performClick();
        // The mail row starts an intent that wraps the SENDTO intent under EXTRA_INTENT, and
        // getSchemeSpecificPart drops the mailto scheme, leaving only the address.
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("info@newsapp.example", mail.getData().getSchemeSpecificPart());
        activity.findViewById(R.id.cl_callUs_website).performClick();
        assertEquals("http://www.newsapp.example/", shadow.getNextStartedActivity().getDataString());
    }
}
