package apps.ee.lock.game.MitUtils.DcDataLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DcDataNameTest {

    private final DcDataName dcDataName = new DcDataName(RuntimeEnvironment.getApplication());

    @Test
    public void loadersDecryptTheAssetOfTheirKindAndPosition() {
        Bitmap shape = dcDataName.getDcSingleShapePasscode(0);
        assertEquals(120, shape.getWidth());
        assertEquals(Color.rgb(0xC6, 0x28, 0x28), shape.getPixel(60, 60));
        assertEquals(Color.rgb(0xFF, 0xF1, 0x76), dcDataName.getDcSingleShapePasscode(11).getPixel(60, 60));

        Bitmap background = dcDataName.getDcBackgroundSingle(0);
        assertEquals(360, background.getWidth());
        assertEquals(640, background.getHeight());
        int pixel = background.getPixel(180, 320);
        assertTrue(Math.abs(Color.blue(pixel) - 0x7E) < 8 && Color.red(pixel) < 0x24);

        assertNotNull(dcDataName.getDcSingleButton(0));
        ArrayList<Bitmap> frames = dcDataName.getDcSingleHeartSingroundFrameArray(0);
        assertEquals(10, frames.size());
        assertNotNull(frames.get(9));
    }

    @Test
    public void aMissingAssetGivesNullOrAShorterList() {
        assertNull(dcDataName.getDcSingleShapePasscode(20));
        assertNull(dcDataName.getDcBackgroundSingle(1));
        assertNull(dcDataName.getDcSingleButton(1));
        assertEquals(0, dcDataName.getDcSingleHeartSingroundFrameArray(1).size());
    }
}
