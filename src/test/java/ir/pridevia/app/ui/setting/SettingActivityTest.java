package ir.pridevia.app.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.pridevia.app.App;
import ir.pridevia.app.Options;
import ir.pridevia.app.R;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void tourStartsSwitchStoresItsOptionAndNightModeChangesTheme() {
        App.Companion.destroyResourceId();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the first tip shows and its step is stored
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(1, Options.INSTANCE.getTourStep());

        RecyclerView rows = activity.findViewById(R.id.rv_setting);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertFalse(Options.INSTANCE.isNotificationEnable());
        assertFalse(((SwitchCompat) rows.getChildAt(2).findViewById(R.id.switch_item_setting)).isChecked());

        assertEquals(R.style.AppTheme, App.Companion.getStyleResourceId());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.style.AppThemeNight, App.Companion.getStyleResourceId());
    }
}
