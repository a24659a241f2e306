package apps.ee.lock.game.base;

public class AppConstants {

    public static boolean pattern_flag;
}
