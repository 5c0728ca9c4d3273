package cx.grapho.melarossa.util;

import android.util.Log;

import java.net.URI;

/**
 * Application-wide settings of version 4: the REST server, the test and force flags, the ranges
 * and defaults of the screens, the local file names, and logging.
 */
public class APP {
    //----------------- Mode flags (all off in a release)
    public static boolean TEST_Mode = false;
    public static boolean FLAG_SWIPE = false;
    public static boolean FORCE_IS_PAYING = false;
    public static boolean FORCE_IS_FREE = false;
    public static boolean FORCE_MAINTENANCE = false;
    public static boolean FORCE_DISPLAY_ADS = false;
    public static boolean TARGET_SERVER_DEV = false;
    public static boolean TARGET_SERVER_TEST = false;

    //----------------- REST server, set by init()
    public static String RESTAppHost = "";
    public static String RESTAppPath = "";

    //----------------- Ranges and defaults
    public static final int ETA_MIN = 18;
    public static final int PESO_MIN = 40;
    public static final int PESO_MAX = 160;
    public static final int PESO_DEFAULT = 70;
    public static final int STATURA_MIN = 120;
    public static final int STATURA_MAX = 220;
    public static final int STATURA_DEFAULT = 165;
    public static final int VITA_MIN = 50;
    public static final int VITA_MAX = 150;
    public static final int VITA_DEFAULT = 80;
    public static final int FIANCHI_MIN = 60;
    public static final int FIANCHI_MAX = 160;
    public static final int FIANCHI_DEFAULT = 100;
    public static final double M_PESO_DEFAULT = PESO_DEFAULT;
    public static final double M_STATURA_DEFAULT = STATURA_DEFAULT;
    public static final int ATTIVITA_NB = 15;
    public static final int ATTIVITA_DA_SALTARE = 7;
    public static final int ATTIVITA_MOD_NB = ATTIVITA_NB;
    public static final int POSSIBILI_CHECK_PESO = 100;

    //----------------- Local files
    public static final String GROCERY_LIST_JSON = "grocery_list.json";
    public static final String GROCERY_ORIG_JSON = "grocery_orig.json";
    public static final String GROCERY_LIST_EMAIL = "grocery_list_email.html";
    public static final String GROCERY_LIST_TEXT = "grocery_list.txt";
    public static final String NOME_HTML_DIETA = "dieta.html";
    public static final String NOME_HTML_SPESA = "spesa.html";

    public static final String EMAILSupport = "app@mail.example";

    /** Android, as sent in platformType. */
    private static final int PLATFORM_ANDROID = 1;

    /**
     * Sets the REST server. The system property "melarossa.baseUrl" points a run at another
     * server, as it does for version 5 (EnvironmentManager).
     */
    public static void init() {
        RESTAppHost = "https://services.dietservice.example";
        RESTAppPath = "/appservices";
        String baseUrl = System.getProperty("melarossa.baseUrl");
        if (baseUrl != null) {
            URI uri = URI.create(baseUrl);
            RESTAppHost = uri.getScheme() + "://" + uri.getRawAuthority();
            RESTAppPath = uri.getRawPath().replaceAll("/+$", "");
        }
    }

    public static boolean isTestMode() { return TEST_Mode; }

    public static boolean isConnectedToProdEnvironment() { return !TARGET_SERVER_DEV && !TARGET_SERVER_TEST; }

    public static int getPlatformType() { return PLATFORM_ANDROID; }

    public static void logErr(String tag, String msg) { Log.e(tag, msg); }

    public static void logInf(String tag, String msg) { Log.i(tag, msg); }

    public static void logDbg(String tag, String msg) { Log.d(tag, msg); }

    public static void logVbo(String tag, String msg) { Log.v(tag, msg); }
}
