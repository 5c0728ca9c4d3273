package cx.grapho.melarossa;

/**
 * Holds the status bar service permission name as a string constant.
 */
public final class Manifest {

    public static final class permission {

        public static final String STATUS_BAR_SERVICE = "android.permission.STATUS_BAR_SERVICE";
    }
}
