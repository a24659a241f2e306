package apps.ee.lock.game.base;

import android.app.Application;

import apps.ee.lock.game.utils.SpUtil;

/**
 * The app's start: sets up the shared preferences and holds the application context that
 * ConnectivityReceiver reads the network state from.
 */
public class LockApplication extends Application {

    private static LockApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        SpUtil.getInstance().init(this);
    }

    public static LockApplication getInstance() {
        return mInstance;
    }
}
