package apps.ee.lock.game.utils;

import android.content.Context;
import android.graphics.Bitmap;

import apps.ee.lock.game.MitUtils.DcDataLoad.DcDataName;

public class BitmapUtils {

    Context mContext;

    public BitmapUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The background of every screen: the saved background position, 0 when none is saved.
     */
    public Bitmap getBackgroundBitmap() {
        int position = SpUtil.getInstance().getInt("prf_selected_background_position");
        return new DcDataName(mContext).getDcBackgroundSingle(position);
    }
}
