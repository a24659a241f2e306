package apps.ee.lock.game.MitUtils.AdsGridServiceUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import apps.ee.lock.game.base.LockApplication;

public class ConnectivityReceiver {

    /**
     * Whether the device has a connected network, read through the application context.
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) LockApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
