package apps.ee.lock.game.MitUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import apps.ee.lock.game.R;

public class PlayStoreGo {

    /**
     * Opens the privacy-policy page in a browser.
     */
    public static void onClickPrivacy(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }
}
