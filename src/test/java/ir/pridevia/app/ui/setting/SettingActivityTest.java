/*
 * Robolectric tests exercise SettingActivity: the row that opens the font dialog and that dialog's
 * back button, the tour tips shown on opening, the notification switch and the night-mode row. The
 * options and the theme id held in App.Companion outlive a single activity. For that reason
 * tearDown wipes Paper storage and resets the theme id after each test.
 */
package ir.pridevia.app.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import io.paperdb.Paper;
import ir.pridevia.app.App;
import ir.pridevia.app.Options;
import ir.pridevia.app.R;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void tearDown() {
        Paper.book().destroy();
        App.Companion.destroyResourceId();
    }

    @Test
    public void fontDialogsBackButtonClosesIt() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Idling the main looper lets the list lay out its rows before any row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = activity.findViewById(R.id.rv_setting);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so row 6
        // is scrolled to and the looper idled first.
        rows.scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(6).itemView.performClick();
        // The latest dialog shown is taken as the font dialog that the row click opened.
        Dialog fonts = ShadowDialog.getLatestDialog();
        assertTrue(fonts.isShowing());
        fonts.findViewById(R.id.tv_setFont_back).performClick();
        assertFalse(fonts.isShowing());
    }

    /** The first view in this tree that answers a tap. */
    static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void tourShowsItsTipsSwitchStoresItsOptionAndNightModeChangesTheme() {
        // Reset before the activity is built as well as in tearDown; the theme check further down
        // expects R.style.AppTheme at that point.
        App.Companion.destroyResourceId();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // each tip shows and stores the next step; dismissing it shows the next, the last lifts the overlay
        for (int step = 1; step <= 4; step++) {
            // Each round reads the latest popup from the application shadow and expects the stored
            // tour step to equal the round number, from 1 to 4.
            PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(tip.isShowing());
            assertEquals(step, Options.INSTANCE.getTourStep());
            // the first tip is tapped, the others dismissed; either shows just the next one
            if (step == 1) clickable(tip.getContentView()).performClick();
            else tip.dismiss();
            // 200 ms of looper time lets the next tip appear before the following round reads it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(View.GONE, activity.findViewById(R.id.view_transparent).getVisibility());

        RecyclerView rows = activity.findViewById(R.id.rv_setting);
        // Row 2 holds the notification switch; one tap clears both the stored option and the
        // switch.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertFalse(Options.INSTANCE.isNotificationEnable());
        assertFalse(((SwitchCompat) rows.getChildAt(2).findViewById(R.id.switch_item_setting)).isChecked());

        assertEquals(R.style.AppTheme, App.Companion.getStyleResourceId());
        // Row 1 switches to night mode; the new style id is read after the looper has run the
        // pending work.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.style.AppThemeNight, App.Companion.getStyleResourceId());
    }
}
