package apps.ee.lock.game.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import apps.ee.lock.game.R;
import apps.ee.lock.game.utils.SpUtil;

@RunWith(RobolectricTestRunner.class)
public class PasscodeSetActivityTest {

    @Test
    public void aTappedShapeIsSavedAndWornByTheKeysThenDoneOpensPasscodeActivity() {
        PasscodeSetActivity activity = Robolectric.buildActivity(PasscodeSetActivity.class).setup().get();
        View shapePanel = activity.findViewById(R.id.layout_PinLockShape);
        assertEquals(View.GONE, shapePanel.getVisibility());

        activity.findViewById(R.id.btn_PinLockShapeEdit).performClick();
        assertEquals(View.VISIBLE, shapePanel.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_menu).getVisibility());
        RecyclerView shapes = activity.findViewById(R.id.shape_recyclerview);
        assertEquals(20, shapes.getAdapter().getItemCount());

        TextView key = activity.findViewById(R.id.seven_button);
        tapShape(shapes, 11);
        assertEquals(11, SpUtil.getInstance().getInt("prf_selected_pinlock_shape_position"));
        assertSame(activity.shapePasscodeArrayList.get(11), ((BitmapDrawable) key.getBackground()).getBitmap());
        assertEquals(Color.BLACK, key.getCurrentTextColor());

        tapShape(shapes, 2);
        assertEquals(2, SpUtil.getInstance().getInt("prf_selected_pinlock_shape_position"));
        assertSame(activity.shapePasscodeArrayList.get(2), ((BitmapDrawable) key.getBackground()).getBitmap());
        assertEquals(Color.WHITE, key.getCurrentTextColor());

        activity.findViewById(R.id.btn_back_shape).performClick();
        assertEquals(View.GONE, shapePanel.getVisibility());
        activity.findViewById(R.id.btn_PinLockShapeEdit).performClick();
        activity.findViewById(R.id.btn_PinLockShapeDone).performClick();
        assertEquals(PasscodeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static void tapShape(RecyclerView shapes, int position) {
        shapes.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        shapes.findViewHolderForAdapterPosition(position).itemView.performClick();
        // the keys change their shape when the fade-out ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
