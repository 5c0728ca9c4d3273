/*
 * Application object that loads the Raleway fonts on demand, caches one analytics Tracker per
 * TrackerName and holds a reference to the current Activity. Static helpers tint an activity's
 * action bar, status bar and navigation bar, and switch their icons between light and dark.
 * onCreate records the device language. onConfigurationChanged compares each new configuration
 * against it and clears preferences and closes all activities when the language changes.
 */
package cx.grapho.melarossa.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.LocaleList;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.facebook.stetho.Stetho;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import dagger.android.DaggerApplication;

import cx.grapho.melarossa.R;

import java.util.HashMap;

/**
 * Process-wide application object. Its static fields live as long as the process. MelaApp extends
 * it, so one Application serves both versions.
 */
public abstract class AppGlobal extends DaggerApplication {
    // used for GA
    public static int GENERAL_TRACKER = 0;
    /**
     * Set in onCreate from the device language and compared in onConfigurationChanged; nothing
     * here updates it afterwards.
     */
    public static String currentLanguageCode;

    public String abbonamentoCheckedDate = "";
    public String invitoProVisualizzato = "";

    //----------------- Font and Typefaces
    private Typeface fontRaleway_Bold;
    private Typeface fontRaleway_Normal;

    //----------------- Current Activity
    private Activity current_activity = null;
    /**
     * FxFacebook.onActivityResult writes this when it returns from a child activity; it stays null
     * until something sets it.
     */
    public void setCurrentActivity(Activity activity) { this.current_activity = activity; }
    public Activity getCurrentActivity() { return current_activity; }

    //----------------- Trackers
    public enum TrackerName { APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER, }
    /**
     * Filled lazily by getTracker and only touched under that method's lock.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
    private static final String PROPERTY_ID = "UA-00000000-0";


    //-------------------------------------------------------
    // setTypeface --> bold or normal Raleway font
    //-------------------------------------------------------
    public void setTypeface(TextView txtView) {
        if (txtView != null) {
            // Views styled bold get Raleway Bold; all others, including views with no typeface,
            // get Raleway Regular.
            if (txtView.getTypeface() != null && txtView.getTypeface().isBold()) {
                txtView.setTypeface(getFontBold());
            } else {
                txtView.setTypeface(getFontNormal());
            }
        }
    }

    //-------------------------------------------------------
    //getFontNormal
    //-------------------------------------------------------
    private Typeface getFontNormal() {
        // The font is loaded from assets on first use and reused after that.
        if (fontRaleway_Normal == null) {
            fontRaleway_Normal = Typeface.createFromAsset(getAssets(),
                    "fonts/Raleway-Regular.ttf");
        }
        return fontRaleway_Normal;
    }

    //-------------------------------------------------------
    //getFontBold
    //-------------------------------------------------------
    private Typeface getFontBold() {
        if (fontRaleway_Bold == null) {
            fontRaleway_Bold = Typeface.createFromAsset(getAssets(),
                    "fonts/Raleway-Bold.ttf");
        }
        return fontRaleway_Bold;
    }


    public static void restoreDarkStatusNavigation(AppCompatActivity activity) {
        // Does anything only from API 26 (O); clearing the light-bar flags brings back light icons
        // suited to dark bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decor = activity.getWindow().getDecorView();
            int newUI = decor.getSystemUiVisibility();
            newUI &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            newUI &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(newUI);
        }
    }

    public static void setLightColorDecoration(AppCompatActivity activity, int colorDecoration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            // A value of 0 means no color resource, so only the icon flags change.
            if (colorDecoration != 0) {
                setColorDecoration(activity, colorDecoration);
            }
        }
    }

    public static void setColorDecoration(AppCompatActivity activity, int colorDecoration) {
        // colorDecoration is a color resource id, resolved here to an ARGB value.
        int colorDecorationInt = ContextCompat.getColor(activity, colorDecoration);
        ActionBar aBar = activity.getSupportActionBar();
        if (aBar != null) {
            aBar.setBackgroundDrawable(new ColorDrawable(colorDecorationInt));
        }
        // Bar colors can be set only from API 21; below that, only the action bar is tinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(colorDecorationInt);
            activity.getWindow().setNavigationBarColor(colorDecorationInt);
        }
    }

    //-----------------------------------------------------------------------------------
    // getTracker --> Instantiates trackers
    //-----------------------------------------------------------------------------------

    synchronized public Tracker getTracker(TrackerName trackerId) {
        // Because the method is synchronized, two threads asking for the same name share one
        // Tracker instead of each creating one.
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker tracker = null;
            // Only GLOBAL_TRACKER uses PROPERTY_ID; APP, ECOMMERCE and any other value use the
            // app_tracker XML configuration, though each name still gets its own Tracker.
            if (trackerId == TrackerName.APP_TRACKER){
                tracker = analytics.newTracker(R.xml.app_tracker);
            }else if (trackerId == TrackerName.GLOBAL_TRACKER){
                tracker = analytics.newTracker(PROPERTY_ID);
            }else if (trackerId == TrackerName.ECOMMERCE_TRACKER){
                tracker = analytics.newTracker(R.xml.app_tracker);
            }else{
                tracker = analytics.newTracker(R.xml.app_tracker);
            }

            mTrackers.put(trackerId, tracker);
        }
        return mTrackers.get(trackerId);
    }

    //-----------------------------------------------------------------------------------
    // onCreate
    //-----------------------------------------------------------------------------------
    @Override
    public void onCreate() {
        super.onCreate();

        // Inizializza variabili globali
        currentLanguageCode = FxUtils.getDeviceLangCode();
        // APP.init runs before isTestMode and the REST host and path are read below.
        APP.init();

        // Show the REST endpoint in test mode
        if (APP.isTestMode()){
            Toast.makeText(this, APP.RESTAppHost+APP.RESTAppPath, Toast.LENGTH_LONG).show();
        }

        //Stetho Debug
        Stetho.initializeWithDefaults(this);


    }

    //-----------------------------------------------------------------------------------
    // onConfigurationChanged --> used for language change !
    //-----------------------------------------------------------------------------------
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // if system language changed ... then restart everything!
        String strLanguageCode = "";

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // user has changed his lang
            LocaleList localeList = newConfig.getLocales();
            // From API 24 the primary locale is the first one in the list; older versions expose a
            // single locale. Both are lowercased, so "IT" becomes "it".
            strLanguageCode = localeList.get(0).getLanguage().toLowerCase();

        } else {
            strLanguageCode = newConfig.locale.getLanguage().toLowerCase();
        }

        // if you changed the system language ... you need to clear caches and restart
        if (! currentLanguageCode.equals(strLanguageCode)) {
            // Lingua del telefono cambiata: Ricarica!
            Utils.clearSharedPrefs();
            // Example: stored "it" and new "es" means preferences are cleared and activities are
            // closed; a change that keeps "it", such as rotation, does nothing.
            Utils.killAllActivities(this);					// clear all activities, and restart!
        }

    }

}
