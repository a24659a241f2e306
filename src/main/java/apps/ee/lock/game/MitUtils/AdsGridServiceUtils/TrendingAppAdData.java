package apps.ee.lock.game.MitUtils.AdsGridServiceUtils;

/**
 * One app of the trending-apps feed.
 */
public class TrendingAppAdData {

    private final String app_name;
    private final String package_name;

    public TrendingAppAdData(String app_name, String package_name) {
        this.app_name = app_name;
        this.package_name = package_name;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getPackage_name() {
        return package_name;
    }
}
