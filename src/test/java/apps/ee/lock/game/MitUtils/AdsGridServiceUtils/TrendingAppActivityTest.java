package apps.ee.lock.game.MitUtils.AdsGridServiceUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;


import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import apps.ee.lock.game.R;

@RunWith(RobolectricTestRunner.class)
public class TrendingAppActivityTest {

    @Test
    public void theFeedFillsTheGridAndATapOpensTheAppsStorePage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Uri feed = Uri.parse(context.getString(R.string.trending_apps_feed_url));
        byte[] json = Files.readAllBytes(Paths.get("stubs/trending_apps.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress(feed.getHost(), feed.getPort()), 0);
        server.createContext(feed.getPath(), exchange -> {
            exchange.sendResponseHeaders(200, json.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(json);
            }
        });
        server.start();
        try {
            TrendingAppActivity activity = Robolectric.buildActivity(TrendingAppActivity.class).setup().get();
            GridView grid = activity.findViewById(R.id.ads_gridview);
            awaitFeed(activity, 10000);
            assertEquals(View.VISIBLE, grid.getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.no_internet_layout).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_adstext).getVisibility());

            TrendingAppAdData second = activity.mitGridAds.arrTrendingAppAdData.get(1);
            View tile = grid.getAdapter().getView(1, null, grid);
            assertEquals(second.getApp_name(), ((TextView) tile.findViewById(R.id.txt_AppName)).getText().toString());
            grid.performItemClick(tile, 1, 1);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=" + second.getPackage_name() + "&&referrer=apps.ee.lock.game",
                    intent.getDataString());

            activity.findViewById(R.id.privacy).performClick();
            assertEquals(context.getString(R.string.privacy_policy_url),
                    shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void offlineShowsTheNoInternetPanelAndNoFeedLeavesTheGridHidden() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TrendingAppActivity activity = Robolectric.buildActivity(TrendingAppActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_internet_layout).getVisibility());

        awaitFeed(activity, 1000);
        assertEquals(View.GONE, activity.findViewById(R.id.ads_gridview).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_adstext).getVisibility());
    }

    /** Runs the main looper, where MitGridAds calls the screen back, until the list arrives or time is up. */
    private static void awaitFeed(TrendingAppActivity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (activity.mitGridAds.arrTrendingAppAdData == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
