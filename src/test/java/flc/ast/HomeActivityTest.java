/*
 * Robolectric test that starts HomeActivity and checks its tab and entry clicks. It first expects
 * OnlineTranFragment on screen, then clicks the tabs in turn, expecting PhotoTranFragment,
 * WordFragment and OnlineTranFragment as the single visible page after each, and finally clicks
 * three entries and expects each to start its matching activity.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.qao.sheng.R;

import flc.ast.activity.FavoritesActivity;
import flc.ast.activity.TransRecordActivity;
import flc.ast.activity.WrongBookActivity;
import flc.ast.fragment.OnlineTranFragment;
import flc.ast.fragment.PhotoTranFragment;
import flc.ast.fragment.WordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void tabsShowTheirPagesAndEntriesOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(OnlineTranFragment.class, shownPage(home).getClass());

        // Ending on tvHomeTab1 checks that the first page comes back after others were shown, not
        // just that it is the default.
        int[] tabs = {R.id.tvHomeTab2, R.id.tvHomeTab3, R.id.tvHomeTab1};
        Class<?>[] pages = {PhotoTranFragment.class, WordFragment.class, OnlineTranFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            // Fragment transactions may be posted to the main looper; idling runs them before
            // visibility is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], shownPage(home).getClass());
        }

        int[] entries = {R.id.tvHomeRecord, R.id.tvHomeFav, R.id.tvHomeWrong};
        Class<?>[] screens = {TransRecordActivity.class, FavoritesActivity.class, WrongBookActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            // getNextStartedActivity returns started intents in order, so each click is paired
            // with what it started; a click that starts nothing gives null and the call fails.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The one page on screen. */
    private static Fragment shownPage(HomeActivity home) {
        Fragment shown = null;
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page.isVisible()) {
                // A second visible page fails here, and no visible page returns null, which fails
                // the caller's getClass call.
                assertNull(shown);
                shown = page;
            }
        }
        return shown;
    }
}
