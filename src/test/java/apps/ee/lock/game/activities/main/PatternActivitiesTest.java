package apps.ee.lock.game.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import apps.ee.lock.game.R;
import apps.ee.lock.game.utils.SpUtil;

@RunWith(RobolectricTestRunner.class)
public class PatternActivitiesTest {

    @Test
    public void aPatternOfFourNodesIsSavedAndConfirmedTooShortOneIsRefused() {
        PatternActivity activity = Robolectric.buildActivity(PatternActivity.class).setup().get();

        draw(activity, 1, 2, 3);
        assertEquals("Please select 4 digit ", ShadowToast.getTextOfLatestToast());
        assertNull(SpUtil.getInstance().getString("prf_shape_pattern_candidate", null));
        assertFalse(activity.isFinishing());

        draw(activity, 1, 2, 3, 6, 9);
        assertEquals("12369", SpUtil.getInstance().getString("prf_shape_pattern_candidate", null));
        assertEquals(PatternConfirmActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        PatternConfirmActivity confirm = Robolectric.buildActivity(PatternConfirmActivity.class).setup().get();
        draw(confirm, 1, 2, 3, 6);
        assertEquals("Pattern not matched. Try again", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtil.getInstance().getBoolean("prf_set_shape_pattern_lock", false));

        SpUtil.getInstance().putBoolean("prf_set_regular_pin_lock", true);
        draw(confirm, 1, 2, 3, 6, 9);
        assertEquals("Set Pattern Successfully ", ShadowToast.getTextOfLatestToast());
        assertTrue(SpUtil.getInstance().getBoolean("prf_set_pin", false));
        assertTrue(SpUtil.getInstance().getBoolean("prf_set_shape_pattern_lock", false));
        assertFalse(SpUtil.getInstance().getBoolean("prf_set_regular_pin_lock", true));
        assertEquals("12369", SpUtil.getInstance().getString("prf_shape_pattern_style", null));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void backingOutOfTheConfirmScreenKeepsTheActivePattern() {
        SpUtil.getInstance().putString("prf_shape_pattern_style", "14789");
        SpUtil.getInstance().putBoolean("prf_set_shape_pattern_lock", true);

        draw(Robolectric.buildActivity(PatternActivity.class).setup().get(), 1, 2, 3, 6, 9);
        Robolectric.buildActivity(PatternConfirmActivity.class).setup().get().onBackPressed();

        assertEquals("14789", SpUtil.getInstance().getString("prf_shape_pattern_style", null));
    }

    @Test
    public void resetOnTheConfirmScreenStartsOver() {
        PatternConfirmActivity confirm = Robolectric.buildActivity(PatternConfirmActivity.class).setup().get();
        confirm.findViewById(R.id.txt_ResetPattern).performClick();
        assertEquals(PatternActivity.class.getName(),
                shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBannerAdIsRequestedOnlyWhenOnline() {
        Robolectric.buildActivity(PatternActivity.class).setup();
        assertTrue(adFailureLogged());

        ShadowLog.clear();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(PatternActivity.class).setup();
        assertFalse(adFailureLogged());
    }

    private static boolean adFailureLogged() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            if (item.msg.equals("onAdFailedToLoad: fail")) {
                return true;
            }
        }
        return false;
    }

    /** Presses on the first node, moves over the others and lifts on the last. */
    private static void draw(Activity activity, int... nodes) {
        View view = activity.findViewById(R.id.lock_9_view);
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < nodes.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            touch(view, time, action, nodes[i]);
        }
        touch(view, time, MotionEvent.ACTION_UP, nodes[nodes.length - 1]);
    }

    private static void touch(View view, long time, int action, int node) {
        float x = ((node - 1) % 3 + 0.5f) * view.getWidth() / 3;
        float y = ((node - 1) / 3 + 0.5f) * view.getHeight() / 3;
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
