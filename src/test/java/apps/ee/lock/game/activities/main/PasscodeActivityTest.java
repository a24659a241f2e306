package apps.ee.lock.game.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apps.ee.lock.game.R;
import apps.ee.lock.game.utils.SpUtil;

@RunWith(RobolectricTestRunner.class)
public class PasscodeActivityTest {

    @Test
    public void aPinTypedTwiceTurnsThePinLockOn() {
        SpUtil.getInstance().putInt("prf_selected_pinlock_shape_position", 18);
        SpUtil.getInstance().putBoolean("prf_set_shape_pattern_lock", true);
        PasscodeActivity activity = Robolectric.buildActivity(PasscodeActivity.class).setup().get();
        assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.zero_button)).getCurrentTextColor());

        type(activity, R.id.one_button, R.id.nine_button, R.id.zero_button, R.id.four_button);
        assertFalse(activity.isFinishing());
        type(activity, R.id.one_button, R.id.nine_button, R.id.zero_button, R.id.four_button);

        assertEquals("1904", SpUtil.getInstance().getString("prf_regular_pin_passcode", null));
        assertTrue(SpUtil.getInstance().getBoolean("prf_set_pin", false));
        assertTrue(SpUtil.getInstance().getBoolean("prf_set_regular_pin_lock", false));
        assertFalse(SpUtil.getInstance().getBoolean("prf_set_shape_pattern_lock", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMismatchedConfirmationSetsNoFlagAndAsksAgain() {
        PasscodeActivity activity = Robolectric.buildActivity(PasscodeActivity.class).setup().get();
        TextView step = activity.findViewById(R.id.txt_PasscodeStep);
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.zero_button)).getCurrentTextColor());

        type(activity, R.id.one_button, R.id.two_button, R.id.three_button, R.id.four_button);
        type(activity, R.id.four_button, R.id.three_button, R.id.two_button, R.id.one_button);

        assertEquals("Passcode not matched. Try again", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtil.getInstance().getBoolean("prf_set_pin", false));
        assertFalse(SpUtil.getInstance().getBoolean("prf_set_regular_pin_lock", false));
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.passcode_confirm, 0, 4), step.getText().toString());
    }

    private static void type(PasscodeActivity activity, int... keyIds) {
        for (int keyId : keyIds) {
            activity.findViewById(keyId).performClick();
        }
    }
}
