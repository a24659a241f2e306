/*
 * Holds the image extensions that DcDataName appends to every asset file name.
 */
package apps.ee.lock.game.MitUtils.DcDataLoad;

public class DcKeyData {

    public static String STR_END_NAME_PNG=".png";
    public static String STR_END_NAME_JPG=".jpg";

}
