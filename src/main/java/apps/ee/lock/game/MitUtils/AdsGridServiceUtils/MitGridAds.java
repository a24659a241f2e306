package apps.ee.lock.game.MitUtils.AdsGridServiceUtils;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import apps.ee.lock.game.R;

/**
 * Loads the trending-apps feed (a JSON array of {"app_name", "package_name"}) off the main
 * thread, then calls the activity that created it back on the main thread. A feed that cannot be
 * loaded leaves arrTrendingAppAdData null.
 */
public class MitGridAds {

    public ArrayList<TrendingAppAdData> arrTrendingAppAdData;
    private final Activity mActivity;

    public interface OnMitAdsLoad {
        void onMitGridLoading();
    }

    public MitGridAds(Activity activity) {
        this.mActivity = activity;
        final String strFeedUrl = activity.getString(R.string.trending_apps_feed_url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<TrendingAppAdData> list = null;
                try {
                    list = parseFeed(readFeed(strFeedUrl));
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                final ArrayList<TrendingAppAdData> loaded = list;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        arrTrendingAppAdData = loaded;
                        ((OnMitAdsLoad) mActivity).onMitGridLoading();
                    }
                });
            }
        }).start();
    }

    private static String readFeed(String strFeedUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(strFeedUrl).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static ArrayList<TrendingAppAdData> parseFeed(String json) throws JSONException {
        JSONArray apps = new JSONArray(json);
        ArrayList<TrendingAppAdData> list = new ArrayList<>();
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            list.add(new TrendingAppAdData(app.getString("app_name"), app.getString("package_name")));
        }
        return list;
    }
}
