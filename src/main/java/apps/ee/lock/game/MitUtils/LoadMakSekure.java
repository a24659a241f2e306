package apps.ee.lock.game.MitUtils;

import android.content.Context;

/**
 * Holds the AES key that the app's assets are encrypted with (16 bytes, AES-128).
 */
public class LoadMakSekure {

    private static final String ASSET_KEY = "a2s1FjhdS62pi4qd";

    Context mContext;

    public LoadMakSekure(Context mContext) {
        this.mContext = mContext;
    }

    public String getAssetKey() {
        return ASSET_KEY;
    }
}
