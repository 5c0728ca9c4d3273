/*
 * Helper behind the app's screens: it reads and writes the user's profile, diet settings and
 * weight history as string preferences under the keys seen here, turns them into the JSON sent to
 * the server and back (getJSON_Profile, fxSynchronize), and works out diet weeks and weight-check
 * dates from the stored diet start. An instance built from an Activity can also show dialogs,
 * toasts, email and clipboard intents and header views on that activity; one built from a Context
 * serves only the methods that need appCtx alone. The diet start in DATAREGISTRAZIONE and the
 * per-week CHECKPESO_n keys are state shared by getWeeksFromDate, getNextCheckWeightDate,
 * getJSONWeightVector and fxSynchronize, so a change to how one maps weeks to dates must be
 * matched in the others. The reset helpers come in pairs: initializeScratch_* overwrite with
 * defaults, while initialize_* keep stored values and fill only missing keys.
 */
package cx.grapho.melarossa.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.TextViewCompat;

import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import cx.grapho.melarossa.C01B_WeightGraphActivity;
import cx.grapho.melarossa.C01_WeightCheckActivity;
import cx.grapho.melarossa.C02_Update_Menu_Activity;
import cx.grapho.melarossa.R;
import cx.grapho.melarossa.object.DietDayFiles;
import cx.grapho.melarossa.widget.FxProgressBarDots;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.joda.time.DateTime;
import org.joda.time.Weeks;
import org.json.JSONObject;

public class Utils {
	
	/**
	 * Log tag used by fileExist and uploadFmcToken; most logging in this class passes the literal
	 * "DEBUG" directly, which is the same value.
	 */
	static final String TAG = "DEBUG";
	
    /**
     * Set only by the Activity constructor; every method that shows a dialog or toast, starts an
     * intent or looks up a view goes through it, so those methods need an instance built from an
     * Activity.
     */
    public Activity activity;
	/**
	 * Application context behind the preference, file and reset helpers; the Activity constructor
	 * takes it from getApplicationContext(), while the Context constructor stores whatever it is
	 * given, so the AppGlobal casts in setTextView work only when this is the application context.
	 */
	public Context appCtx;
	
	/**
	 * Sets neither field: activity and appCtx both stay null, so only static helpers and methods
	 * that take their own Context argument work on an instance built this way.
	 */
	public Utils ( Activity activity, Resources resources) {
	}

	/**
	 * Context-only instance, the kind clearSharedPrefs builds: preference, date and reset helpers
	 * work, but anything that touches activity does not.
	 */
	public Utils (Context appCtx) {
        this.appCtx = appCtx;
	}

    /**
     * Besides storing the activity and its application context, registers the activity as
     * AppGlobal's current activity, which dialog_OK and killAllActivities fall back on later; both
     * fields are assigned before the cast, so if the application is not an AppGlobal the instance
     * is still usable and the exception is only logged.
     */
    public Utils (Activity activity) {

        try {

    	    this.activity = activity ;
            appCtx = activity.getApplicationContext() ;

            /*****************************************************************************************
             *
             *  Save Current Activity
             *
             ****************************************************************************************/
            ((AppGlobal) this.activity.getApplication()).setCurrentActivity(this.activity) ;

        } catch (Exception e) {
            Log.e("DEBUG", "Utils().construct: ***ERROR***: exception:" + e.getMessage()) ;
        }

    }

    /**
     * No-argument instance with both fields null; only static members and methods given an
     * explicit Context are usable on it.
     */
    public Utils( ) {

    }

    //This function gets a 2 letter code describing the language
    public String getLang(Context context) {

	// Reads the LANGUAGE_CODE string resource, so the result follows the resource set the system
	// picked for the app, unlike getLang(), which reads the device locale directly.
	return context.getString(R.string.LANGUAGE_CODE) ;
    }

    public String getLang( ) {

        String strLanguage ;

        // From Android N the configuration holds a locale list whose first entry is the preferred
        // language; older releases expose a single locale field. Both read the system Resources,
        // so a locale applied to the app's own resources by setUI_Lang does not change this
        // result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            strLanguage = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        }else{
            strLanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
        }

        return strLanguage ;
    }

	public static Map<String, String> getWebTrackParameters()
	{
		// A fresh map is built on every call, so a caller may add or change entries without
		// affecting other callers.
		Map<String, String> map = new HashMap<String, String>(); 
		map.put("cg1", "VEESIBLE MOBILE"); 
		map.put("cg2", "SMARTPHONE"); 
		map.put("cg3", "MELAROSSA android");
		return map;
	}

    public void save(String key, String value, Context context) {     //Save to shared preferences

	// Writes into the private "myPrefs" file; commit() writes synchronously on the calling thread
	// and its success flag is ignored.
	SharedPreferences SP = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = SP.edit();
	editor.putString(key, value);
	editor.commit();
    }

    /**
     * Same as the three-argument save but on appCtx, so the instance must have been built with a
     * Context or Activity; FxHttpGet and setUI_Lang use this overload.
     */
    public void save(String key, String value ) {      //Save to shared preferences

    SharedPreferences SP = appCtx.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = SP.edit();
    editor.putString(key, value);
    editor.commit();
    }

    public String read(String key, Context context) {  //Read from shared preferences

	try {
	    // A missing key gives "" and any exception, such as a null context, also ends in "", so a
	    // caller cannot tell an empty value from a failure.
	    SharedPreferences SP = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
	    return SP.getString(key, "") ;

	} catch (Exception e) {
	}

    return "" ;

    }

    public void dialog_OK(String title, String msg, Activity activity) {

        // With no activity there is no window to show the dialog in, so the call silently does
        // nothing.
        if (activity == null ) {
            return;
        }

            // When the activity this Utils was built with is finishing, the dialog moves to
            // AppGlobal's current activity, because a dialog needs a live window to attach to.
            if (this.activity.isFinishing() == true) {

                //Parent activity already closed, using currentActivity to show the dialog. The reason is to have a live context 
                activity = ((AppGlobal) this.activity.getApplication()).getCurrentActivity() ;
                APP.logErr("DEBUG", "dialog_OK(): Switching to Parent()") ;

            }
            try {

                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setTitle(title);
                dialog.setMessage(msg);
                // Not cancelable, so neither back nor an outside tap dismisses it; only the OK
                // button, whose listener adds nothing to the default dismissal, closes it.
                dialog.setCancelable(false);
                dialog.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                // Any failure while building or showing the dialog, for example a window token
                // that is no longer valid, is logged and swallowed, so callers never get an
                // exception from here.
                dialog.create().show();

            } catch (Exception e) {
                APP.logErr("DEBUG", "dialog_OK(): " + e.getMessage());
            }
    }

    /**
     * Shows on the activity this Utils was built with; on Context-only instances that is null and
     * the call returns without showing anything.
     */
    public void dialog_OK(String title, String msg) { //Standard Dialog
        dialog_OK(title, msg, this.activity) ;
    }

    /**
     * Asks for confirmation before ending the whole process; Yes kills the process by its own pid,
     * so open activities get no further lifecycle callbacks, while Cancel only closes the dialog.
     */
    public void dialog_EXIT() {//Exit Dialog

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(activity.getResources().getString(R.string.MELAROSSA));
        dialog.setMessage(activity.getResources().getString(R.string.CONFERMA_USCITA));
        dialog.setPositiveButton(R.string.SI, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                APP.logInf("DEBUG", "<======================== EXIT ===============================> ");

                try {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                    System.exit(0);
                    System.exit(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.setNegativeButton(R.string.ANNULLA, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //DO NOTHING
            }
        });
        dialog.create().show();
    }

    public void toast (String message ) {       //Display Long toast--------

        // Uses the activity as the toast's context with LENGTH_LONG; like any toast it must be
        // shown from the UI thread.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show() ;

    }

    /**
     * Reports a caught exception: the stack trace is always printed; in TEST_Mode a dialog shows
     * message followed by e.getMessage() and raise is ignored; otherwise raise=true throws an
     * Error, which is not an Exception and so passes through the catch (Exception) blocks used
     * throughout this class.
     */
    public void dialog_debug(String message, Exception e, boolean raise) {

        e.printStackTrace();

        if (APP.TEST_Mode) {

            dialog_OK("TEST_MODE", message + e.getMessage());

        } else if (raise) {

            throw new Error( e.getMessage());

        }

    }

    /**
     * Never raises: outside TEST_Mode the exception is only printed.
     */
    public void dialog_debug(String message, Exception e) {

	dialog_debug(message, e, false);

    }

    /**
     * Returns false for null and for strings of only whitespace, e.g. "   "; any string with at
     * least one non-blank character returns true.
     */
    public static boolean isValidString(String ToValidate) {

	if (ToValidate == null) { return false; }
	if (ToValidate.trim().equals("")) { return false; }

    return (ToValidate.trim().length() > 0);

    }

    public boolean isValidEmail(String emailStr) {

	// Create the Matcher and compare the ToValidate email address
	Pattern emailPattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$",Pattern.CASE_INSENSITIVE);
	// The pattern accepts word characters, dots and dashes before the @, then one or more
	// word-or-dash labels each followed by a dot, and ends with a final label of 2 to 4 letters,
	// matched case-insensitively; a 5-letter final label or one containing digits does not match.
	Matcher matcher = emailPattern.matcher(emailStr);
	boolean matches = matcher.matches();

	// The 50-character limit applies even when the pattern matches; a null emailStr already throws
	// in matcher() above.
	if (emailStr.length() > 50 ) {

	    return false;
	}

    return matches;

    }

    public String textToHtml( String message ) {  //escape the text for HTML

	// & must be replaced first: replaced later, it would also hit the & of each entity produced by
	// the other steps, e.g. "<" would end as "&amp;lt;". Newlines become <br> so line breaks
	// survive in HTML, e.g. "a<b" plus a newline plus "c" gives "a&lt;b<br>c".
	return message.replace("&","&amp;")
			   .replace("<","&lt;")
			   .replace(">","&gt;")
			   .replace("\"","&quot;")
			   .replace("'","&apos;")
			   .replace("\n","<br>");
    }

    public int DEVICE_MAX_W() {
	// Size in pixels of the default display reached through the activity's window manager, as
	// Display.getSize reports it, which can be smaller than the physical screen when system bars
	// take space.
	Display display = activity.getWindowManager().getDefaultDisplay();
	Point size = new Point();
	display.getSize(size);
	return size.x;
    }

    public int DEVICE_MAX_H() {
	// Height counterpart of DEVICE_MAX_W, computed the same way.
	Display display = activity.getWindowManager().getDefaultDisplay();
	Point size = new Point();
	display.getSize(size);
	return size.y;
    }

    public float convertDpToPixel(float dp) {

    Resources resources = appCtx.getResources();
	DisplayMetrics metrics = resources.getDisplayMetrics();
	// 160 dpi is Android's baseline density where one dp equals one pixel, so the factor is
	// densityDpi/160; e.g. 10 dp on a 480 dpi screen gives 10 × 3 = 30 px. The float result is not
	// rounded.
	return dp * (metrics.densityDpi / 160f);

    }

    public int getDeviceWidth() {

        // Starts at 0 so any failure, such as a null activity on a Context-only instance, returns
        // 0 instead of throwing.
        int width = 0 ;

        try {

            DisplayMetrics displaymetrics = new DisplayMetrics();
            // Fills a DisplayMetrics for the default display and takes widthPixels from it; the
            // value is logged each time.
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            width = displaymetrics.widthPixels;
            APP.logErr("DEBUG", "getDeviceWidth: SCREEN Width: [" + width + "]");

        } catch (Exception e) {

            e.printStackTrace();

        }

        return width ;

    }

    public int getDeviceHeight() {

        // Same approach as getDeviceWidth, returning heightPixels or 0 on failure; fx_DumpV2inJSON
        // depends on this 0 fallback when no activity is set.
        int height = 0 ;

        try {

            DisplayMetrics displaymetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            height = displaymetrics.heightPixels;
            APP.logErr("DEBUG", "getDeviceHeight: SCREEN Height: [" + height + "]");

        } catch (Exception e) {

            e.printStackTrace();

        }

        return height ;

    }

    public boolean isActivityRunning(Activity activity) {

        // A null argument gives false; otherwise the answer is whether the activity this Utils was
        // built with is still not finishing.
        if (activity != null) {

            return (!this.activity.isFinishing()) ;

        }

        return false ;

    }

    //This function gets the total number of weeks from today to dietStart
    public long getCurrentWeek() {

        // Delegates to getWeeksFromDate with today's date, so week 1 covers the first seven days
        // of the diet; both this catch and getWeeksFromDate's own fall back to week 1.
        try {

            return getWeeksFromDate(appCtx, FxUtils.getToday()) ;

        }catch (Exception e) {
            APP.logErr("getCurrentWeek", "[***ERROR***]: (): " + e.getMessage());
            return 1 ;
        }
    }

    public static long getWeeksFromDate(Context context, String date) {

        try {

            // DATAREGISTRAZIONE holds the diet start as epoch milliseconds in a string; a missing
            // or non-numeric value becomes 0 through getLong's default before it is turned into a
            // date-time string.
            String dateRegistration = FxUtils.getString(context, "DATAREGISTRAZIONE", "") ;
            dateRegistration = FxUtils.getDateTimeFromMillis(FxUtils.getLong(dateRegistration, 0)) ;

            // A null date becomes "" so it reaches the parsing step, where a day that cannot be
            // parsed falls into the catch and yields week 1.
            date = FxUtils.Assert(date, "") ;

            // Only the part before the first space, the day, is kept, so the time of day cannot
            // shift the count; Joda's DateTime constructor then parses each day as an ISO date.
            String sRegistrationDay = FxUtils.getLeft(dateRegistration, dateRegistration, " ") ;
            String sDaysToday = FxUtils.getLeft(date, date, " ") ;

            DateTime dtRegistration = new DateTime(sRegistrationDay);
            DateTime dtToday = new DateTime(sDaysToday);
            // Weeks.weeksBetween counts whole weeks only, and 1 is added so the first week is week
            // 1: 0–6 days after the start give week 1, 7–13 days give week 2, 20 days give week 3.
            // A date 7 or more days before the start gives 0 or less.
            long nbOfWeeks = Weeks.weeksBetween(dtRegistration.minusDays(0), dtToday).getWeeks();

            return nbOfWeeks + 1;

        }catch (Exception e) {
            APP.logErr("DEBUG", "utils.getWeeksFromDate() [***ERROR***]: (): " + e.getMessage());
            return 1 ;
        }
    }

    /**
     * This Function Returns the date of the next check day
     * @return
     */

    public String getNextCheckWeightDate() {

        // Every branch below assigns it, so the result is always a date string produced by
        // FxUtils.
        String dateNextWeightCheck = "" ;

        // Missing diet-start or last-check values become 0 via getLong, so their date strings are
        // those of epoch millisecond 0.
        String dateRegistrationMillis = FxUtils.getString(appCtx, "DATAREGISTRAZIONE", "") ;
        String dateLasttMillis = FxUtils.getString(appCtx, "LASTCHECK", "") ;

        long registrationTimeInMillis = FxUtils.getLong(dateRegistrationMillis, 0) ;
        long lastTimeInMillis = FxUtils.getLong(dateLasttMillis, 0) ;

        String sRegistrationDate = FxUtils.getDateFromMillis(registrationTimeInMillis) ;
        String sLastDate = FxUtils.getDateFromMillis(lastTimeInMillis) ;


        // nbOfWeeks is 1-based as in getWeeksFromDate; expectedCheckAfter is the day difference
        // from the diet start to today, nbDaysFromLast the one from the last weighing to today.
        long nbOfWeeks = getCurrentWeek() ;
        long expectedCheckAfter = FxUtils.getDaysDiff(sRegistrationDate, FxUtils.getToday()) ;
        long nbDaysFromLast = FxUtils.getDaysDiff(sLastDate, FxUtils.getToday() ) ;

        // First week: before day 6 the check falls on start + 6 days; from day 6 on it is today
        // when the last weighing is 6 or more days old, else start + 13 days, since (1 + 1) × 7 −
        // 1 = 13 with nbOfWeeks 1.
        if (nbOfWeeks <= 1) {

            if (expectedCheckAfter >= 6) {

                if (nbDaysFromLast >= 6) {

                    dateNextWeightCheck = FxUtils.getToday() ;

                } else {

                    dateNextWeightCheck = FxUtils.addDaysToDate(sRegistrationDate, ((nbOfWeeks+1) * 7) -1);    //from creation

                }

            } else {

                dateNextWeightCheck = FxUtils.addDaysToDate(sRegistrationDate, ((nbOfWeeks)* 7) -1);    //from creation

            }

        } else {   //2..n

            // From week 2 on, a weighing 6 or more days old makes the check due today; otherwise
            // it falls on start + 7 × week − 1 days, the last day of the current week, e.g. week 3
            // gives start + 20.
            if (nbDaysFromLast >= 6) {

                dateNextWeightCheck = FxUtils.getToday() ;

            } else {

                dateNextWeightCheck = FxUtils.addDaysToDate(sRegistrationDate, ((nbOfWeeks)* 7) -1);    //from creation

            }

            // If that day is the one already weighed, the check moves to start + 7 × week, the
            // first day of the next week; e.g. week 3 with a weighing on start + 20 gives start +
            // 21.
            if (sLastDate.equals(dateNextWeightCheck)) {

                dateNextWeightCheck = FxUtils.addDaysToDate(sRegistrationDate, ((nbOfWeeks) * 7));    //from creation

            }

        }

        return dateNextWeightCheck ;

    }



//This method calculates user age based on age from current date
public String getAgeFromBorn() {
        
    Calendar now = Calendar.getInstance();
    Calendar dob = Calendar.getInstance();

    // DATANASCITA holds the birth date as epoch milliseconds; read() gives "" when it is missing,
    // and then the calendar gets whatever getLong(String) returns for an empty string.
    dob.setTimeInMillis(FxUtils.getLong(read("DATANASCITA", appCtx)));
    long millisFromCalendarNow = now.getTimeInMillis();
    long millisFromCalendarBorn = dob.getTimeInMillis();

    long timeDiff = millisFromCalendarNow - millisFromCalendarBorn;

         Log.i("DEBUG", "now: " + millisFromCalendarNow + "  born: " + millisFromCalendarBorn + " differance: " + timeDiff);

         // Divides the age in milliseconds by 31,536,000,000 (365 × 86,400,000) and truncates,
         // e.g. 10,000 days give 27; leap days are not counted, so the number changes some days
         // away from the birthday itself.
         return String.valueOf( (int) (timeDiff / 31536000000L)) ;       //only years (365 days) without any decimals
        
    }

    //This method returns the users date of birth formatted
public String getDateBornFormatted() {
 
    Calendar dob = Calendar.getInstance();

    // Uses FxUtils.getString, not read(), with the same default birth millis that
    // initializeScratch_User stores, so a profile without DATANASCITA still formats to a fixed
    // day; getJSON_UserData sends this year-month-day string as userDoB.
    dob.setTimeInMillis(FxUtils.getLong(FxUtils.getString(appCtx, "DATANASCITA", "315581665932")));
    
    return "" + DateFormat.format("yyyy-MM-dd", dob);
    
    }


    /**
     *  This method returns the diet start date
     *
     * @return
     */
    public String getDateDietStart() {

        // With no diet start stored the current time is the default, so a fresh profile reports
        // today; the result's format is that of FxUtils.getDateFromMillis.
        String dateRegistration = FxUtils.getString(appCtx, "DATAREGISTRAZIONE", FxUtils.getCurrentTimeInMillisec());

        return FxUtils.getDateFromMillis(FxUtils.getLong(dateRegistration , 0));

    }


    /**
     * This method returns todays date formatted as yyyyMMdd
     * @return
     */
    public String getTodayDate() {
 
 
    // Eight digits, year then month then day, from a calendar in the default time zone.
    return "" + DateFormat.format("yyyyMMdd", Calendar.getInstance());
    
 
    }

    public String returnDateNow ( ){

         // In android.text.format.DateFormat patterns mm is minutes and ss seconds, so the result
         // is the eight date digits followed by minute and second, twelve digits with no hour.
         return "" + DateFormat.format("yyyyMMddmmss", Calendar.getInstance());

         }

    public void writeToFile(String data, String filename, Context context) {

    try {

        // MODE_PRIVATE replaces any previous content of the file in the app's private files
        // directory; a failure is logged and otherwise ignored, so the caller cannot tell whether
        // data was written.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(filename, Context.MODE_PRIVATE));

        outputStreamWriter.write(data);
        outputStreamWriter.close();

        }

    catch (IOException e) {
	e.printStackTrace();
	Log.e("DEBUG", "Utils.writeToFile(): File write failed: " + e.toString());
	}

    }

    public String readFromFile(String filename, Context context) {
 
    try {
	    
    // openFileInput looks in the same private files directory that writeToFile uses; a missing
    // file throws FileNotFoundException, which the catch below turns into null.
    FileInputStream inputStream = context.openFileInput( filename );
 
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
 
        String receiveString ;
 
        StringBuilder stringBuilder = new StringBuilder();
	       
	    while ( (receiveString = bufferedReader.readLine()) != null ) {
        // Every line, including the last, gets a trailing newline, so a file written without a
        // final newline comes back with one added.
        stringBuilder.append(receiveString).append("\n");
        }
 
        bufferedReader.close();
        inputStream.close();

        Log.d("DEBUG", "readFromFile(" + filename + ") - File contents: " + stringBuilder);

        return stringBuilder.toString();
    }
    catch (Exception e) {
        Log.e("DEBUG", "readFromFile(" + filename + ") ***ERROR***" + e.getMessage());

        // null, not "", marks any failure, so callers must check for it before using the text.
        return null;
    }
        
    }

    public String readFromAssets(String filename, Context context) {

    try {
        InputStream inputStream = context.getAssets().open( filename );

        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

        String receiveString  ;

        StringBuilder stringBuilder = new StringBuilder();

        while ( (receiveString = bufferedReader.readLine()) != null ) {
            // Unlike readFromFile, lines are joined with no separator, so a multi-line asset comes
            // back as a single line, which leaves JSON content unchanged in meaning since newlines
            // there are only whitespace.
            stringBuilder.append(receiveString);
            }

        bufferedReader.close();
        inputStream.close();

        Log.d("DEBUG", "readFromAssets(" + filename + ") - File contents: " + stringBuilder);

        return stringBuilder.toString();
    }
    catch (Exception e) {
        Log.e("DEBUG", "readFromAssets(" + filename + ") ***ERROR***: " + e.getMessage());
        return null;
    }

    }


    /**
     * This Function Unpacks and extract the Zip from the application folder
     *
     */
    public boolean unpackZip (String $zipfileName) {

        // Base directory both for locating the archive and for the extracted entries.
        String path = appCtx.getFilesDir().getPath();

        ZipInputStream zis;

        String basePath;

        try {
            // The canonical form resolves ".." segments and symbolic links, so the containment
            // test below compares real locations; if it cannot be computed, nothing is extracted
            // and the call returns false.
            basePath = new File(path).getCanonicalPath();
        } catch (IOException e) {
            e.printStackTrace();
            return false ;
        }

        try {
            FileInputStream fis = new FileInputStream(path + $zipfileName );

            zis = new ZipInputStream(new BufferedInputStream(fis));
            ZipEntry ze;

            // getNextEntry moves to the next entry and returns null after the last one, which ends
            // the loop.
            while ((ze = zis.getNextEntry()) != null) {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;

            String filename = ze.getName();
            File outFile = new File(path + filename);

            // Refuses an entry whose resolved path is not under the files directory, such as a
            // name starting with "../"; the stream is closed and the IOException makes the whole
            // call return false, while entries already written stay on disk.
            if (!outFile.getCanonicalPath().startsWith(basePath)) {
                zis.close();
                throw new IOException("Zip entry outside of the target folder: " + filename);
            }

            // The entry is then copied in chunks of up to 1024 bytes; zis.read returns -1 at the
            // end of the current entry, not of the whole archive.
            FileOutputStream fout = new FileOutputStream(outFile);

                // reading and writing
                while ((count = zis.read(buffer)) != -1) {
                    baos.write(buffer, 0, count);
                    // baos is reset after each chunk, so it never holds more than one chunk at a
                    // time.
                    byte[] bytes = baos.toByteArray();
                    fout.write(bytes);
                    baos.reset();
                }

                fout.close();
                zis.closeEntry();

            }

            zis.close();

        } catch(IOException e) {

            e.printStackTrace();
            // Any read or write error, including a refused entry, makes the call return false.
            return false ;

        }

    return true;
    }

    public void deleteFile(String file) {

    String path = appCtx.getFilesDir().getPath();

    // The two-argument File constructor joins directory and name with a separator; delete()'s
    // result is ignored, so a missing file is not reported.
    File fileDel = new File(path, file);

    fileDel.delete() ;

    }



    /**
     * This Function checks if the requested file exists in the app's files
     *
     * @param file
     * @param context
     * @return
     */
    public boolean fileExist(String file, Context context) {

    // Becomes true as soon as openFileInput succeeds and the content reads without an IOException;
    // a missing file is logged and gives false.
    boolean isFileExist = false;

    try {

    InputStream inputStream = context.openFileInput( file );

        if (inputStream != null) {

        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

        String receiveString  ;

        StringBuilder stringBuilder  =  new StringBuilder();

        while ( (receiveString = bufferedReader.readLine()) != null ) {
            stringBuilder.append(receiveString);
            }

        inputStream.close();

        }

        isFileExist = true;

    } catch (FileNotFoundException e) {
        Log.e("DEBUG", "Utils.fileExist(): File not found: " + e.toString());
    } catch (IOException e) {
        Log.e(TAG, "Utils.fileExist(): Can not read file: " + e.toString());
    }

    return isFileExist;

    }

    public void shareWithEmail(String htmlText, String clipText, String subject, boolean fromHTML) {

    // With fromHTML the HTML body goes through formatForEmail and the plain-text body through
    // formatForClipBoard; otherwise both are sent as given.
    if (fromHTML) {
	    
    htmlText = formatForEmail(htmlText);
    clipText = formatForClipBoard(clipText);

    }

    try {

        String sTo = FxUtils.getString(appCtx, "EMAIL", "");
        // EXTRA_EMAIL takes an array: the stored EMAIL, the user's own address, followed by an
        // empty entry.
        String[] sToList = { sTo, ""};

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");

        intent.putExtra(Intent.EXTRA_EMAIL, sToList);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Both an HTML body and a plain-text body are supplied so the chosen app can use whichever
        // it supports.
        intent.putExtra(Intent.EXTRA_HTML_TEXT, htmlText);
        intent.putExtra(Intent.EXTRA_TEXT, clipText);

        // The chooser always asks which app to use; request code 0 is not handled anywhere in this
        // class, and a failure such as a null activity is only logged.
        activity.startActivityForResult(Intent.createChooser(intent, "Email:"), 0);

        } catch (Exception e) {
            APP.logErr("DEBUG", "Utils.shareWithEmail(): Exception: " + e );
        }
    }

    public void copyToClipBoard(String sHTML, boolean fromHTML) {

    String sTxt = sHTML ;

    if (fromHTML) {

        // Stored HTML is turned into plain text first, so table rows become new lines and markup
        // is dropped.
        sTxt = formatForClipBoard(sHTML);

    }

            try {

                ClipboardManager clipboard =
                        (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is the MELAROSSA string; the text itself is what gets pasted.
                ClipData clip = ClipData.newPlainText(activity.getString(R.string.MELAROSSA), sTxt);

                clipboard.setPrimaryClip(clip);

            } catch (Exception e) {
                APP.logErr("DEBUG", "Utils.copyToClipBoard(): Exception: " + e);
            }
        }

    public String getToFillUrl() {

    String sLanguage = FxUtils.getResolvedLangCode(appCtx) ;

    String sDietType = FxUtils.getString(appCtx, "dietType", "");

    // Builds only the query part, starting with "?", for the caller to append to a page address;
    // values are inserted as they are, giving
    // "?platformType=and&userLanguage=<lang>&versionCode=<code>&dietType=<type>".
    return "?platformType=and" +
            "&userLanguage=" + sLanguage +
            "&versionCode=" + FxUtils.getAppVersion_Code(appCtx) +
            "&dietType=" + sDietType ;

    }

    /**
     * Format the text to display correctly in an email client and on a WebView
     *
     * @param sHTML
     * @return
     */
    public String formatForEmail(String sHTML) {

    String plHTML = sHTML;

    try {

        if (plHTML != null) {

        // Table markup is flattened first: each row start becomes a line break plus two
        // non-breaking spaces, cell boundaries vanish and tables become divs; e.g.
        // "<tr><td>Pasta</td><td>100g</td></tr>" becomes "<br> &nbsp;&nbsp;Pasta100g".
        plHTML = plHTML.replace("<tr><td>", "<br> &nbsp;&nbsp;");
        plHTML = plHTML.replace("</td><td>", "");
        plHTML = plHTML.replace("</td></tr>", "");
        plHTML = plHTML.replace("<table", "<div");
        plHTML = plHTML.replace("</table", "</div");
        // Full-width rows are matched separately; "<tr><td colspan=2>" does not contain
        // "<tr><td>", so the first replacement leaves it for this one.
        plHTML = plHTML.replace("<tr><td colspan=2>", "<br>");

        // <br> and &nbsp; are swapped for placeholders with no markup or entity syntax, so
        // Html.fromHtml, which drops tags and decodes entities, leaves them in place; they are
        // restored right after the conversion.
        plHTML = plHTML.replace("<br>", "{[br]}");
        plHTML = plHTML.replace("&nbsp;", "{[nbsp]}");

        // Any other tags are dropped here and entities such as &amp; become plain characters.
        plHTML = Html.fromHtml(plHTML).toString();

        plHTML = plHTML.replace("{[br]}", "<br>");
        plHTML = plHTML.replace("{[nbsp]}", "&nbsp;");

        }

	} catch (Exception e) {

	    e.printStackTrace();

	}

    // A null input comes back as null, and if the conversion throws, the partly replaced text is
    // returned.
    return plHTML;

	}



    /**
     * Format the text as plain text for the clipboard
     *
     * @param sHTML
     * @return
     */
    public String formatForClipBoard(String sHTML) {

        String plHTML = sHTML;

        try {

            if (plHTML != null) {

            // Same approach as formatForEmail, except that cell closings are left for
            // Html.fromHtml to drop and the placeholders come back as real characters: a line
            // break as a newline and a non-breaking space as a plain space, so "<tr><td>Pasta"
            // ends as a new line, spaces and "Pasta".
            plHTML = plHTML.replace("<tr><td>", "<br> &nbsp;&nbsp;");
            plHTML = plHTML.replace("<tr><td colspan=2>", "<br> ");

            plHTML = plHTML.replace("<br>", "{[br]}");
            plHTML = plHTML.replace("&nbsp;", "{[nbsp]}");

            plHTML = Html.fromHtml(plHTML).toString();

            plHTML = plHTML.replace("{[br]}", "\n");
            plHTML = plHTML.replace("{[nbsp]}", " ");

            }

	    } catch (Exception e) {

	        e.printStackTrace();

	    }

	return plHTML;

    }


    /**
     * FireBASE Notification Management-----------------------------------------
     *
     *      Update the token and upload it to the server
     */

    public void uploadFmcToken () {

        try {

            // getInstanceId() works asynchronously: this method returns at once and the listener
            // runs later, only on success; a failure of the task itself is not reported.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {

                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {

                            // A null token becomes "" and is skipped, so only a non-empty token
                            // overwrites NOTIFICATION_TOKEN and is uploaded.
                            String sRefToken = FxUtils.Assert(instanceIdResult.getToken(), "") ;

                            if ( sRefToken.length() > 0) {

                                save("NOTIFICATION_TOKEN", sRefToken, appCtx );

                                APP.logInf("DEBUG", "Utils.updateToken(): Device Token updated to: ["+ read("NOTIFICATION_TOKEN]", appCtx));

                                // The upload is started right after saving because
                                // http_UploadGMSToken takes the token from the NOTIFICATION_TOKEN
                                // preference rather than as an argument.
                                http_UploadGMSToken();

                            }

                        }

                    });

        } catch (Exception e ) {

            Log.e( TAG, e.toString());

        }
    }

    public void http_UploadGMSToken() {

    JSONObject jsonObj = new JSONObject();

        try {

            String userUUID = FxUtils.getString(appCtx, "userUUID", "") ;

            // Without a valid userUUID, or without a network connection, nothing is sent and
            // nothing is reported.
            if (FxUtils.isValidUUID(userUUID) == true) {

/*****************************************************************************************
 *
 *          Append new Token value
 *
 * ***************************************************************************************/

                jsonObj.put("userUUID", userUUID);

                jsonObj.put("gmsToken", FxUtils.getString(appCtx, "NOTIFICATION_TOKEN", ""));
                // Both the current and the previous token are sent; the previous one is cleared
                // only once the server answers with success, in uploadGMSToken_PostExecute.
                jsonObj.put("oldToken", FxUtils.getString(appCtx, "NOTIFICATION_TOKEN_OLD", ""));

                jsonObj.put("platformType", APP.getPlatformType());
                jsonObj.put("appVersion", "4.4.11");

                if (FxUtils.isConnected(appCtx) == true) {

                    // FxHttpPOST performs the "setGMSToken" request and reports the JSON reply to
                    // uploadGMSToken_PostExecute.onTaskCompleted; activity is null here on a
                    // Context-only instance.
                    new FxHttpPOST("setGMSToken", "", jsonObj, "",
                            "", new uploadGMSToken_PostExecute(), activity).execute();

                }

            }

        } catch (Exception e) {

            APP.logErr("DEBUG", "http_UploadGMSToken [***ERROR***] ---: utils.http_UploadGMSToken(): " + e.getMessage());

        }
    }



/**
 *
 * Notification token
 *
 */
    public class uploadGMSToken_PostExecute implements FxHttpPOST.OnTaskCompleted {

        /**
         * Runtime class name, used only to prefix the log lines.
         */
        String sClassName = this.getClass().getName() ;

        @Override
        public void onTaskCompleted(Context context, String sFrom, JSONObject jsonObj) {

            APP.logInf("DEBUG", sClassName + " --> ENTER!");

            try {

                // A reply without errorCode counts as error "991"; only the exact string "0" is
                // success.
                String sError = jsonObj.optString("errorCode", "991");

                if (sError.equals("0")) {

                    //Reset the Old token
                    FxUtils.saveString(context, "NOTIFICATION_TOKEN_OLD", "");

                    APP.logInf("DEBUG", sClassName + " OK: [" + sError + "]");

                } else {

                    // The server's message, or the ERROR_990 text when there is none, is only
                    // logged; nothing is shown to the user.
                    String sMsg = jsonObj.optString("message", context.getResources().getString(R.string.ERROR_990));

                    APP.logErr("DEBUG", sClassName + " ERROR: [" + sError + "] - " + sMsg);

                }

            } catch (Exception e) {

                APP.logErr("DEBUG", sClassName + " [***ERROR***] EXCEPTION: " + e);

            }

            APP.logDbg("DEBUG", sClassName + " --> EXIT!");

        }
    }

    /**
     * Function: getAbs
     * @param jsonObj
     * @param sKey
     * @return
     */
    public static String getAbs(JSONObject jsonObj, String sKey) {

    String sValue = "" ;

        try {

        // A missing key gives "" before getLeft is applied; the catch keeps a failure there from
        // reaching fxSynchronize, which then stores "".
        sValue =  jsonObj.optString(sKey, "");

        sValue = FxUtils.getLeft(sValue);

        } catch (Exception e) {

            APP.logErr("DEBUG", "Utils.getAbs: [***ERROR***] EXCEPTION: " + e);

        }

	return sValue;
    }

    /**
     *
     * Function: getJSONWeightVector
     * @return
     */

    public JSONObject getJSONWeightVector () {

        String sKEY = "" ;
        String sValue = "" ;

        JSONObject jsonWeightVector = new JSONObject();

        try {
/*****************************************************************************************
             *
             *   Send User UUID
             *
             * ***************************************************************************************/

            jsonWeightVector.put("userUUID" , FxUtils.getString(appCtx, "userUUID", ""));

        // Upper bound of the loop, the current 1-based week; weeks after it are not sent even if
        // CHECKPESO keys exist for them.
        int maxWeek = FxUtils.getInt(getCurrentWeek());

            APP.logInf("DEBUG", "getJSONWeightVector() from: " + FxUtils.getDateTimeFromMillis(FxUtils.getLong(FxUtils.getString(appCtx, "DATAREGISTRAZIONE", "0")))) ;
            APP.logInf("DEBUG", "getJSONWeightVector() current Week: " + maxWeek);

            long lValidityInMillis ;
            /**************************************************************************************+++
             *
             *
             *      Send all the Weight History
             *
             * ***************************************************************************************/
            for (long i = 0; i <= maxWeek; i++)
            {

                // Only weeks with a non-blank stored weight produce an entry and gaps are skipped,
                // so the wghtArray indexes sent can be sparse, e.g. wghtArray0, wghtArray1 and
                // wghtArray3.
                if (isValidString(FxUtils.getString(appCtx, String.format("CHECKPESO_%d", i), ""))) {

                    sValue = FxUtils.getString(appCtx, String.format("CHECKPESO_%d", i), "");

/*****************************************************************************************
             *
             *   Map the week index to its validity date
             *
             * ***************************************************************************************/
                    lValidityInMillis = FxUtils.getLong(FxUtils.getString(appCtx, "DATAREGISTRAZIONE", ""));

                    // The validity date is the last day of week i counted from the diet start:
                    // week 0 is the start itself, week 1 start + 6 days, week i ≥ 2 start − 1 day
                    // + i weeks, e.g. i = 3 gives start + 20. This is the check day
                    // getNextCheckWeightDate computes, and getWeeksFromDate maps each such date
                    // back to i for i ≥ 1.
                    if (i != 0) {

                        if (i == 1) {

                            lValidityInMillis = lValidityInMillis + 518400000L;     //6 days

                        } else {

                            lValidityInMillis = lValidityInMillis - 86400000L + (i * 604800000L);     //-1 day + i weeks

                        }

                    }

                    // Formatted in the device's time zone as year, month and day joined by dashes.
                    String sDateValidity = DateFormat.format("yyyy-MM-dd", lValidityInMillis).toString();

                    JSONObject jsonWeightObj = new JSONObject();
                    jsonWeightObj.put("weight", sValue);
                    jsonWeightObj.put("dateValidity", sDateValidity);


                    sKEY = String.format("wghtArray%d", i);

                    jsonWeightVector.put(sKEY, jsonWeightObj);

                }

            }

        } catch (Exception e) {

            APP.logErr("DEBUG", "Utils.getJSONWeightVector: [***ERROR***] EXCEPTION: " + e);

        }

        // After an exception the entries added so far are still returned, not null.
        return jsonWeightVector;
    }


    /**
     * This Function resets all the sharedPrefs to the initial status
     *
     */
    public void initializeScratch_ALL() {

        APP.logInf("DEBUG", "---> initializeScratch_ALL: ");

        try {

            // An exception in one step skips the steps after it; it is printed and the method
            // still logs its end.
            initializeScratch_AppControls();

            initializeScratch_User();

            initializeScratch_Diet();

        } catch ( Exception e) {

        e.printStackTrace();

        }

        APP.logInf("DEBUG", "---< initializeScratch_ALL finished!");

    }


    public void initializeScratch_AppControls() {

        // CREATE is the updateMode that getJSON_Profile treats as a brand-new diet, sending
        // dietCreate and disableLatestDiet as Y.
        FxUtils.saveString(appCtx, "updateMode", "CREATE");

        String TOKEN = FxUtils.getString(appCtx, "TOKEN", "");
        // TOKEN is written back with its own value, so it survives the reset.
        FxUtils.saveString(appCtx, "TOKEN", TOKEN);

        FxUtils.saveString(appCtx, "RATE", null);

    }

    /**
     *
     *  This Function resets all the Profile data and atrributes
     *
     */
    public void initializeScratch_User() {

    	// Unlike initialize_User, every field is overwritten with its default whatever is stored,
    	// and the hint state in HIDE_SHOW_STATUS and FIRST_TIME is cleared as well.
    	FxUtils.saveString(appCtx, "userUUID", "");
        FxUtils.saveString(appCtx, "COGNOME", "");
        FxUtils.saveString(appCtx, "EMAIL", "");
        FxUtils.saveString(appCtx, "Alias", "");
        FxUtils.saveString(appCtx, "NOME", "");
        FxUtils.saveString(appCtx, "PASSWORD", "");
        FxUtils.saveString(appCtx, "TELEFONO", "");   //phone
        FxUtils.saveString(appCtx, "PROVINCIA", "");
        FxUtils.saveString(appCtx, "PROVINCE_CODE", "");
        // The same default birth millis that getDateBornFormatted and initialize_User use when no
        // value is stored.
        FxUtils.saveString(appCtx, "DATANASCITA", "315581665932");   //date of birth in milliseconds
        FxUtils.saveString(appCtx, "STATURA", String.format("%d", APP.STATURA_DEFAULT));   //height
        FxUtils.saveString(appCtx, "SESSO", null);  //gender

        FxUtils.saveString(appCtx, "dateCreated", "");
        FxUtils.saveString(appCtx, "dateLastUpdate", "");
        FxUtils.saveString(appCtx, "FACEBOOK_SHARE", "NO");
        FxUtils.saveString(appCtx, "DISCLAIMER", "1");

        // ABBONATO "0" makes isUserPaying false unless TEST_Mode flags force it.
        FxUtils.saveString(appCtx, "ABBONATO", "0");  //Paying User
        FxUtils.saveString(appCtx, "platformType", String.valueOf(APP.getPlatformType()));

        FxUtils.saveString(appCtx, "NOTIFICATION_TOKEN", null);
        FxUtils.saveString(appCtx, "NOTIFICATION_TOKEN_OLD", null);

        FxUtils.saveString(appCtx, "HIDE_SHOW_STATUS", "");

        FxUtils.saveString(appCtx, "FIRST_TIME", "");

        initializeScratch_UserPrivacy();

    }


    public void initializeScratch_UserPrivacy() {

        int i = 0 ;

        // Three consent flags; fxSynchronize fills them from the server's isPrivacy1 to
        // isPrivacy3, one index lower.
        for (i=0; i < 3; i++) {

            FxUtils.saveString(appCtx, String.format("PRIVACY%d",i) , "0");   //PRIVACY0..2

        }

    }

    /*------------------------------------------------------------------------------------------
      * Initializes the user info in shared prefs, keeping the values already present
    --------------------------------------------------------------------------------------------*/

    public void initialize_User() {

    	// Each line writes back the stored value, or the default when the key is absent, so
    	// existing data is kept and only gaps are filled; e.g. a stored EMAIL stays, a missing
    	// STATURA becomes APP.STATURA_DEFAULT. HIDE_SHOW_STATUS and FIRST_TIME are not touched
    	// here.
    	FxUtils.saveString(appCtx, "userUUID", FxUtils.getString(appCtx, "userUUID", ""));
    	FxUtils.saveString(appCtx, "COGNOME", FxUtils.getString(appCtx, "COGNOME", ""));
    	FxUtils.saveString(appCtx, "EMAIL", FxUtils.getString(appCtx, "EMAIL", ""));
    	FxUtils.saveString(appCtx, "Alias", FxUtils.getString(appCtx, "Alias", ""));
    	FxUtils.saveString(appCtx, "NOME", FxUtils.getString(appCtx, "NOME", ""));
    	FxUtils.saveString(appCtx, "PASSWORD", FxUtils.getString(appCtx, "PASSWORD", ""));
    	FxUtils.saveString(appCtx, "TELEFONO", FxUtils.getString(appCtx, "TELEFONO", ""));   //phone
    	FxUtils.saveString(appCtx, "PROVINCIA", FxUtils.getString(appCtx, "PROVINCIA", ""));
    	FxUtils.saveString(appCtx, "PROVINCE_CODE", FxUtils.getString(appCtx, "PROVINCE_CODE", ""));
    	FxUtils.saveString(appCtx, "DATANASCITA", FxUtils.getString(appCtx, "DATANASCITA", "315581665932"));   //date of birth in milliseconds
    	FxUtils.saveString(appCtx, "STATURA", FxUtils.getString(appCtx, "STATURA", String.format("%d", APP.STATURA_DEFAULT)));   //height

    	FxUtils.saveString(appCtx, "SESSO", FxUtils.getString(appCtx, "SESSO", null));  //gender

    	// Missing creation and update stamps get the current time from FxUtils.getTimeStamp;
    	// stored ones are kept.
    	FxUtils.saveString(appCtx, "dateCreated", FxUtils.getString(appCtx, "dateCreated", FxUtils.getTimeStamp()));
    	FxUtils.saveString(appCtx, "dateLastUpdate", FxUtils.getString(appCtx, "dateLastUpdate", FxUtils.getTimeStamp()));

    	FxUtils.saveString(appCtx, "FACEBOOK_SHARE", FxUtils.getString(appCtx, "FACEBOOK_SHARE", "NO"));
    	FxUtils.saveString(appCtx, "DISCLAIMER", FxUtils.getString(appCtx, "DISCLAIMER", "1"));

    	FxUtils.saveString(appCtx, "ABBONATO", FxUtils.getString(appCtx, "ABBONATO", "0"));

    	FxUtils.saveString(appCtx, "platformType", FxUtils.getString(appCtx, "platformType", String.valueOf(APP.getPlatformType())));

    	FxUtils.saveString(appCtx, "NOTIFICATION_TOKEN", FxUtils.getString(appCtx, "NOTIFICATION_TOKEN", null));
    	FxUtils.saveString(appCtx, "NOTIFICATION_TOKEN_OLD", FxUtils.getString(appCtx, "NOTIFICATION_TOKEN_OLD", null));

    	initialize_UserPrivacy();

        }


    public void initialize_UserPrivacy() {

         // Same three PRIVACY keys as initializeScratch_UserPrivacy, but existing values are kept
         // and only missing ones become "0".
         int i = 0 ;

            for (i=0; i < 3; i++) {

            FxUtils.saveString(appCtx, String.format("PRIVACY%d",i) , FxUtils.getString(appCtx, String.format("PRIVACY%d",i) , "0"));   //PRIVACY0..2

            }

        }


    /**
     *  This Function resets the Diet Status in shared preferences
     */

    public void initializeScratch_Diet() {

    	// VITA and FIANCHI restart from the APP defaults; getJSON_DietData sends waist and hip as
    	// "0" whatever is stored.
    	FxUtils.saveString(appCtx, "VITA", String.format("%d", APP.VITA_DEFAULT));   //Never send to the server
    	FxUtils.saveString(appCtx, "FIANCHI", String.format("%d", APP.FIANCHI_DEFAULT));   //Never send to the server

    	FxUtils.saveString(appCtx, "PESO", String.format("%d", APP.PESO_DEFAULT));   //weight
        FxUtils.saveString(appCtx, "PESOETTI", "0");   //weight after decimal point
        FxUtils.saveString(appCtx, "PESOTEMP", String.format("%d", APP.PESO_DEFAULT));   //weight initial (workflow Weight)
        FxUtils.saveString(appCtx, "CHECKETTI", "0");   //weight after decimal point

        FxUtils.saveString(appCtx, "dietType", null);   //diet type
        FxUtils.saveString(appCtx, "VEGETARIANO", null);
        FxUtils.saveString(appCtx, "PANINO", null);

        FxUtils.saveString(appCtx, "ASSOLUTAMENTE", "99.0");		//PieceNotFound(set to 99.0)
        FxUtils.saveString(appCtx, "PREFERIBILMENTE", "99.0");  //PieceNotFound(set to 99.0)
        FxUtils.saveString(appCtx, "OBBIETTIVOPESO", null);  //targetWeight

        // targetWeeks is reset to "" here, while initialize_Diet gives a missing value "0".
        FxUtils.saveString(appCtx, "targetWeeks", "");  //targetWeeks
        FxUtils.saveString(appCtx, "LASTCHECK", null);

        FxUtils.saveString(appCtx, "DATAREGISTRAZIONE", null);
        FxUtils.saveString(appCtx, "dateDietCreated", "");
        FxUtils.saveString(appCtx, "dateDietUpdated", "");
        FxUtils.saveString(appCtx, "MANTENIMENTO", "0");  //Maintenance
        FxUtils.saveString(appCtx, "isSharedDiet", "");

        FxUtils.saveString(appCtx, "KCALDAY",null);
        FxUtils.saveString(appCtx, "KCALDIET", null);
        FxUtils.saveString(appCtx, "MB",null);
        FxUtils.saveString(appCtx, "IMC", "");
        FxUtils.saveString(appCtx, "MINIMO",null);
        FxUtils.saveString(appCtx, "MASSIMO", null);
        FxUtils.saveString(appCtx, "SOMATOTIPO", null);

        FxUtils.saveString(appCtx, "Json_Wekly_Days", null);

        FxUtils.saveString(appCtx, "Total_Hours", null);
        FxUtils.saveString(appCtx, "DropBox_Sport", null);
        FxUtils.saveString(appCtx, "DropBox_Work", null);

//      Iterate through the activity values and initialize them
        int n,i;

        // Two rows of activity slots, n = 0 feeding actDay and n = 1 feeding actVac in
        // getJSON_DietData, each numbered 1 to APP.ATTIVITA_NB, all set to "0".
        for (n=0;n < 2; n++) {

            for (i = 1; i <= APP.ATTIVITA_NB; i++) {

                FxUtils.saveString(appCtx, String.format("ATTIVITA_%d_%d", n,i), "0");   //ATTIVITA_n_i

            }

        }

        // Clears the per-week weights; the histogram keys are left as they are, unlike in
        // initialize_Diet.
        initializeScratch_Weight();


    // Other Diet stuff

        DietDayFiles.deleteAllDailyDietFiles(appCtx);


        // The daily diet files, their validity dates and the two HTML files named by
        // APP.NOME_HTML_DIETA and APP.NOME_HTML_SPESA are all dropped together, so nothing built
        // from the cleared diet remains.
        FxUtils.saveString(appCtx, "dateDietDayValidity", null);
        FxUtils.saveString(appCtx, "dateDietDayLastUpdate", null);

        if (fileExist(APP.NOME_HTML_DIETA, appCtx) == true) {

            deleteFile(APP.NOME_HTML_DIETA);

        }

        if (fileExist(APP.NOME_HTML_SPESA, appCtx) == true) {

            deleteFile(APP.NOME_HTML_SPESA);

        }

        // onboarding step validation flags
        FxUtils.saveString(appCtx, "IS_VAL_INS01", "Y");
        // Onboarding flags restart with steps 01–04 and 12 at Y and steps 06, 07, 09, 10 and 11 at
        // N; fxSynchronize later sets all ten to Y.
        FxUtils.saveString(appCtx, "IS_VAL_INS02", "Y");
        FxUtils.saveString(appCtx, "IS_VAL_INS03", "Y");
        FxUtils.saveString(appCtx, "IS_VAL_INS04", "Y");
        FxUtils.saveString(appCtx, "IS_VAL_INS06", "N");
        FxUtils.saveString(appCtx, "IS_VAL_INS07", "N");
        FxUtils.saveString(appCtx, "IS_VAL_INS09", "N");
        FxUtils.saveString(appCtx, "IS_VAL_INS10", "N");
        FxUtils.saveString(appCtx, "IS_VAL_INS11", "N");
        FxUtils.saveString(appCtx, "IS_VAL_INS12", "Y");

        }


    /**
     *
     * This Function resets the Diet Status in shared preferences, keeping the values already present
     *
     */

    public void initialize_Diet() {

    	// Diet counterpart of initialize_User: values present are kept and only missing keys take
    	// the defaults shown.
    	FxUtils.saveString(appCtx, "VITA", FxUtils.getString(appCtx,"VITA", String.format("%d", APP.VITA_DEFAULT)));   //Never send to the server
    	FxUtils.saveString(appCtx, "FIANCHI", FxUtils.getString(appCtx,"FIANCHI", String.format("%d", APP.FIANCHI_DEFAULT)));   //Never send to the server

        FxUtils.saveString(appCtx, "PESO", FxUtils.getString(appCtx,"PESO", String.format("%d", APP.PESO_DEFAULT)));   //weight
        FxUtils.saveString(appCtx, "PESOETTI", FxUtils.getString(appCtx, "PESOETTI", "0"));   //weight after decimal point
        FxUtils.saveString(appCtx, "PESOTEMP", FxUtils.getString(appCtx, "PESOTEMP", String.format("%d", APP.PESO_DEFAULT)));   //weight initial (workflow Weight)
        FxUtils.saveString(appCtx, "CHECKETTI", FxUtils.getString(appCtx, "CHECKETTI", "0"));   //weight after decimal point

        FxUtils.saveString(appCtx, "dietType", FxUtils.getString(appCtx,"dietType", null));   //diet type
        FxUtils.saveString(appCtx, "VEGETARIANO", FxUtils.getString(appCtx,"VEGETARIANO", null));
        FxUtils.saveString(appCtx, "PANINO", FxUtils.getString(appCtx,"PANINO", null));

        FxUtils.saveString(appCtx, "ASSOLUTAMENTE", FxUtils.getString(appCtx,"ASSOLUTAMENTE", "99.0"));   //PieceNotFound(set to 99.0)
        FxUtils.saveString(appCtx, "PREFERIBILMENTE", FxUtils.getString(appCtx,"PREFERIBILMENTE", "99.0"));   //PieceNotFound(set to 99.0)
        FxUtils.saveString(appCtx, "OBBIETTIVOPESO", FxUtils.getString(appCtx,"OBBIETTIVOPESO", null));  //targetWeight

        // A missing targetWeeks becomes "0" here, while initializeScratch_Diet stores "";
        // isSharedDiet likewise defaults to "0" here but "" there.
        FxUtils.saveString(appCtx, "targetWeeks", FxUtils.getString(appCtx,"targetWeeks", "0"));  //targetWeeks
        FxUtils.saveString(appCtx, "LASTCHECK", FxUtils.getString(appCtx,"LASTCHECK", null));

        FxUtils.saveString(appCtx, "DATAREGISTRAZIONE", FxUtils.getString(appCtx,"DATAREGISTRAZIONE", null));   //DATAREGISTRAZIONE
        FxUtils.saveString(appCtx, "dateDietCreated", FxUtils.getString(appCtx,"dateDietCreated", FxUtils.getTimeStamp()));
        FxUtils.saveString(appCtx, "dateDietUpdated", FxUtils.getString(appCtx,"dateDietUpdated", FxUtils.getTimeStamp()));

        FxUtils.saveString(appCtx, "MANTENIMENTO", FxUtils.getString(appCtx,"MANTENIMENTO", "0") );  //Maintenance
        FxUtils.saveString(appCtx, "isSharedDiet", FxUtils.getString(appCtx, "isSharedDiet", "0"));

        FxUtils.saveString(appCtx, "KCALDAY",FxUtils.getString(appCtx,"KCALDAY", null));
        FxUtils.saveString(appCtx, "KCALDIET", FxUtils.getString(appCtx,"KCALDIET", null));
        FxUtils.saveString(appCtx, "MB",FxUtils.getString(appCtx,"MB", null));
        FxUtils.saveString(appCtx, "IMC", FxUtils.getString(appCtx,"IMC", null));
        FxUtils.saveString(appCtx, "MINIMO",FxUtils.getString(appCtx,"MINIMO", null));
        FxUtils.saveString(appCtx, "MASSIMO", FxUtils.getString(appCtx,"MASSIMO", null));
        FxUtils.saveString(appCtx, "SOMATOTIPO", FxUtils.getString(appCtx,"SOMATOTIPO", null));

        // These three are cleared even in this keep-values variant.
        FxUtils.saveString(appCtx, "Json_Wekly_Days", null);
        FxUtils.saveString(appCtx, "DropBox_Sport", null);
        FxUtils.saveString(appCtx, "DropBox_Work", null);

//      Iterate through the activity values and initialize them
        int n,i;

        for (n=0;n < 2; n++) {

            for (i = 1; i <= APP.ATTIVITA_NB; i++) {

                FxUtils.saveString(appCtx, String.format("ATTIVITA_%d_%d", n,i),
                        FxUtils.getString(appCtx, String.format("ATTIVITA_%d_%d", n,i),"0" ));   //ATTIVITA_n_i

            }

        }

        // Unlike the keep-values lines above, all weekly weights and histogram entries are
        // cleared, so the history has to be filled again, for example by fxSynchronize.
        initializeScratch_Weight();
        initializeScratch_Histogram();

        /*  Other Diet stuff - from here specific from RELOAD DIET only  */


        DietDayFiles.deleteAllDailyDietFiles(appCtx);

        FxUtils.saveString(appCtx, "dateDietDayValidity", null);
        FxUtils.saveString(appCtx, "dateDietDayLastUpdate", null);

        if (fileExist(APP.NOME_HTML_DIETA, appCtx) == true) {

            deleteFile(APP.NOME_HTML_DIETA);

        }

        if (fileExist(APP.NOME_HTML_SPESA, appCtx) == true) {

            deleteFile(APP.NOME_HTML_SPESA);

        }

    }


    /**
     *
     * This Function resets the Weight-Info in sharePrefs
     *
     */

    public void initializeScratch_Weight() {

    int k;

        // Keys CHECKPESO_0 up to CHECKPESO_(POSSIBILI_CHECK_PESO − 1); index k is the 1-based diet
        // week, and index 0 holds the weight that getJSON_DietData sends as the diet's weight.
        for (k = 0; k < APP.POSSIBILI_CHECK_PESO; k++) {

        FxUtils.saveString(appCtx, String.format("CHECKPESO_%d", k), null);

        }

    }

    /**
     *
     * This Function resets the Histogram-Info in sharePrefs
     *
     */

    public void initializeScratch_Histogram() {

        int k;

        for (k = 0; k < APP.POSSIBILI_CHECK_PESO; k++) {

	        // Three parallel keys per index k, for the date, the weight and the expected weight,
	        // which getHistogram_dump prints together.
	        FxUtils.saveString(appCtx, "histogram_date_" + FxUtils.toString(k), null) ;
	        FxUtils.saveString(appCtx, "histogram_weight_" + FxUtils.toString(k), null);
	        FxUtils.saveString(appCtx, "histogram_expected_" + FxUtils.toString(k), null);

            }
        }


    /**
     * Function: fxSynchronize
     *
     *
     * @param jsonObj
     * @param appCtx
     *
     * @return
     */
    public boolean fxSynchronize(JSONObject jsonObj, Context appCtx) {

        // Stays false unless every step below completes; values saved before a failure are kept,
        // so preferences can end up partly updated.
        boolean bRet = false;

        String sPRIVACY = "";

    int dietVersion = 0;

            try {

            APP.logInf("DEBUG", "Utils.fxSynchronize(): " + jsonObj.toString());

            JSONObject jsonObjUserData;
/*************************************************************************************************
 *
 *
 *           User data
 *
 *
 *************************************************************************************************/

            jsonObjUserData = jsonObj.getJSONObject("userArray");

            // getJSONObject throws JSONException when userArray is missing, which ends the whole
            // sync in the catch with false.
            if (jsonObjUserData != null) {

            String userGender = jsonObjUserData.optString("userGender", "0") ;

            String gender;
            // Server gender "2" is stored locally as "1", anything else as "0"; getJSON_UserData
            // applies the reverse, sending "1" for local "0" and "2" otherwise.
            if (userGender.equals("2")) {

            gender = "1";

            } else {

            gender = "0";

            }

            Calendar dob = Calendar.getInstance();
            String sBornDate = jsonObjUserData.optString("userDoB", "0");
            sBornDate = sBornDate.replace("-", "");

            long lBornDateInMillis = FxUtils.getLong(sBornDate);

            dob.setTimeInMillis(lBornDateInMillis);

            String userUUID = jsonObjUserData.optString("userUUID", "") ;
            FxUtils.saveString(appCtx, "userUUID", userUUID);

            FxUtils.saveString(appCtx, "EMAIL", jsonObjUserData.optString("userEmail", ""));
            // Alias falls back to the email when the server sends none.
            FxUtils.saveString(appCtx, "Alias", jsonObjUserData.optString("userAlias", jsonObjUserData.optString("userEmail", "")));
            FxUtils.saveString(appCtx, "NOME", jsonObjUserData.optString("userFirstName", ""));
            FxUtils.saveString(appCtx, "COGNOME", jsonObjUserData.optString("userLastName", ""));

            // Server date strings are stored as epoch milliseconds in strings, converted by
            // FxUtils.getDateInMillisV2 here and for the diet start and LASTCHECK below;
            // DATANASCITA goes through FxUtils.getDateInMillis instead.
            FxUtils.saveString(appCtx, "UserRegDate", FxUtils.toString(FxUtils.getDateInMillisV2(jsonObjUserData.optString("dateCreated", "0"))));

            FxUtils.saveString(appCtx, "SESSO", gender);  //gender

            FxUtils.saveString(appCtx, "DATANASCITA", FxUtils.toString(FxUtils.getDateInMillis(jsonObjUserData.optString("userDoB", "0"))));   //date of birth in milliseconds

            FxUtils.saveString(appCtx, "PROVINCE_CODE", jsonObjUserData.optString("geoState", ""));

            //Privacies :
            sPRIVACY = jsonObjUserData.optString("isPrivacy1", "");
            // Server isPrivacy1 to isPrivacy3 land in local PRIVACY0 to PRIVACY2, one index lower.
            FxUtils.saveString(appCtx, "PRIVACY0", sPRIVACY);

            sPRIVACY = jsonObjUserData.optString("isPrivacy2", "");
            FxUtils.saveString(appCtx, "PRIVACY1", sPRIVACY);

            sPRIVACY = jsonObjUserData.optString("isPrivacy3", "");
            FxUtils.saveString(appCtx, "PRIVACY2", sPRIVACY);

            FxUtils.saveString(appCtx, "ABBONATO", jsonObjUserData.optString("isPaying", ""));

            FxUtils.saveString(appCtx, "platformType", jsonObjUserData.optString("platformType", String.valueOf(APP.getPlatformType())));

            FxUtils.saveString(appCtx, "dateCreated", jsonObjUserData.optString("dateCreated", ""));
            FxUtils.saveString(appCtx, "dateLastUpdate", jsonObjUserData.optString("dateLastUpdate", ""));

            // Clearing updateMode makes a later getJSON_Profile fall into its default case,
            // sending dietCreate "N" with the stored diet version.
            FxUtils.saveString(appCtx, "updateMode", "");

            FxUtils.saveString(appCtx, "PROVINCIA", "");

            // TOKEN takes the server's subReceipt; initializeScratch_AppControls only writes back
            // what is stored.
            FxUtils.saveString(appCtx, "TOKEN", jsonObjUserData.optString("subReceipt", ""));

            //Not from server - kept as they are locally
            FxUtils.saveString(appCtx, "NOTIFICATION_TOKEN", FxUtils.getString(appCtx, "NOTIFICATION_TOKEN", ""));
            FxUtils.saveString(appCtx, "NOTIFICATION_TOKEN_OLD", FxUtils.getString(appCtx, "NOTIFICATION_TOKEN_OLD", ""));

            FxUtils.saveString(appCtx, "RATE", FxUtils.getString(appCtx, "RATE", ""));
            FxUtils.saveString(appCtx, "DISCLAIMER", FxUtils.getString(appCtx, "DISCLAIMER", ""));
            FxUtils.saveString(appCtx, "FACEBOOK_SHARE", FxUtils.getString(appCtx, "FACEBOOK_SHARE", ""));
            }

/*************************************************************************************************
 *
 *
 *           Diet data
 *
 *
 *************************************************************************************************/
            JSONObject jsonObjDietData;

            // Same rule for dietArray: a missing object throws and the sync returns false after
            // the user data has already been saved.
            jsonObjDietData = jsonObj.getJSONObject("dietArray");

            if (jsonObjDietData != null) {

                String sCheckPeso = jsonObjDietData.optString("weight", "");

                // The weight string is split at the dot by FxUtils.getLeft and getRight into the
                // values for PESOTEMP and for PESOETTI and CHECKETTI.
                String sPesoTemp = FxUtils.getLeft(sCheckPeso, "", ".");
		        String sCheckEtti = FxUtils.getRight(sCheckPeso, "", ".");

		        /**********************************************************************************************
                 *
                 *       Keep the local detail of excluded food category 15
                 *
                 ********************************************************************************************/

                String sExcluded1 = jsonObjDietData.optString("foodExclude1", "");
                String sExcluded2 = jsonObjDietData.optString("foodExclude2", "");

                String sAlimentAssoluto = FxUtils.getString(appCtx, "ASSOLUTAMENTE", "");
                String sAlimentPreferibile = FxUtils.getString(appCtx, "PREFERIBILMENTE", "");

                // A server value of "15" keeps the local sub-choice: a stored "15.1" stays "15.1",
                // while a stored "99.0" gives the default "15.3"; any other server value replaces
                // the local one as sent.
                if (sExcluded1.equals("15")) {

                    if (sAlimentAssoluto.startsWith("15")) {

                        sExcluded1 = sAlimentAssoluto;

                    } else {

                        sExcluded1 = "15.3";

                    }

                }

                // Same rule for the second exclusion, with "15.2" as its default.
                if (sExcluded2.equals("15")) {

                    if (sAlimentPreferibile.startsWith("15")) {

                        sExcluded2 = sAlimentPreferibile;
                    } else {

                        sExcluded2 = "15.2";

                    }

                }

                FxUtils.saveString(appCtx, "OBBIETTIVOPESO", jsonObjDietData.optString("targetWeight", ""));   //targetWeight
                FxUtils.saveString(appCtx, "targetWeeks", jsonObjDietData.optString("targetWeeks", ""));
                FxUtils.saveString(appCtx, "MANTENIMENTO", jsonObjDietData.optString("isFollowup", ""));  //Maintenance
                FxUtils.saveString(appCtx, "KCALDAY",jsonObjDietData.optString("kcalDay", ""));
                // DIETVERSION is kept as a string; getJSON_Profile parses it back to an int and
                // sends it in the modes that keep the current diet version.
                FxUtils.saveString(appCtx, "DIETVERSION", jsonObjDietData.optString("dietVersion", "0"));

                FxUtils.saveString(appCtx, "KCALDIET", jsonObjDietData.optString("kcalDiet", ""));
                FxUtils.saveString(appCtx, "dietType", jsonObjDietData.optString("dietType", ""));   //diet type
                FxUtils.saveString(appCtx, "VEGETARIANO", jsonObjDietData.optString("isVegetarian", ""));
                FxUtils.saveString(appCtx, "PANINO", jsonObjDietData.optString("isFoodLunch", ""));

                FxUtils.saveString(appCtx, "ASSOLUTAMENTE", sExcluded1);
                FxUtils.saveString(appCtx, "PREFERIBILMENTE", sExcluded2);
                FxUtils.saveString(appCtx, "PESO", sCheckPeso);   //weight
                FxUtils.saveString(appCtx, "PESOETTI", sCheckEtti);   //weight after decimal point
                FxUtils.saveString(appCtx, "PESOTEMP", sPesoTemp);   //weight initial (workflow Weight)
                FxUtils.saveString(appCtx, "CHECKETTI", sCheckEtti);   //weight after decimal point
                FxUtils.saveString(appCtx, "TTEST_TEST_TEST", "12333");
                FxUtils.saveString(appCtx, "HIDE_SHOW_STATUS", "");

                FxUtils.saveString(appCtx, "STATURA", getAbs(jsonObjDietData, "height"));   //height
                FxUtils.saveString(appCtx, "VITA", getAbs(jsonObjDietData, "waist"));
                FxUtils.saveString(appCtx, "FIANCHI", getAbs(jsonObjDietData, "hip"));
                FxUtils.saveString(appCtx, "IMC", jsonObjDietData.optString("bmi", ""));

                FxUtils.saveString(appCtx, "isSharedDiet", jsonObjDietData.optString("isSharedDiet", ""));
                FxUtils.saveString(appCtx, "DATAREGISTRAZIONE", FxUtils.toString(FxUtils.getDateInMillisV2(jsonObjDietData.optString("dateDietStart", "0"))));
                FxUtils.saveString(appCtx, "dateDietCreated", jsonObjDietData.optString("dateCreated", ""));
                FxUtils.saveString(appCtx, "dateDietUpdated", jsonObjDietData.optString("dateLastUpdate", ""));

                FxUtils.saveString(appCtx, "dateDietDayValidity", null);   //DAY table
                FxUtils.saveString(appCtx, "dateDietDayLastUpdate", null);

                /********************************************************************************************
                 *
                 *  Fill the Week Activity as from Web site
                 *
                 *******************************************************************************************/
                dietVersion = Integer.parseInt(jsonObjDietData.optString("dietVersion", "0"));

                // For a dietVersion below 40300, server activities numbered above
                // APP.ATTIVITA_DA_SALTARE go to the local slot one lower; with K =
                // APP.ATTIVITA_DA_SALTARE, actDay(K+1) fills ATTIVITA_0_K. From 40300 on each n
                // maps to slot n. A non-numeric dietVersion throws NumberFormatException and ends
                // the sync with false.
                for (int n = 1; n <= APP.ATTIVITA_NB; n++) {

                    // Older diets skip one activity slot
                    boolean isNewVersion = !((dietVersion < 40300) && (n > APP.ATTIVITA_DA_SALTARE)) ;

                    String n0Key = (isNewVersion) ? ("ATTIVITA_0_" + (n)) : ("ATTIVITA_0_" + (n - 1));
                    String n1Key = (isNewVersion) ? ("ATTIVITA_1_" + (n)) : ("ATTIVITA_1_" + (n - 1));
                    String sactDay = jsonObjDietData.optString("actDay" + n, "");
                    String sactVac = jsonObjDietData.optString("actVac" + n, "");

                    FxUtils.saveString(appCtx, n0Key, sactDay);
                    FxUtils.saveString(appCtx, n1Key, sactVac);

                }

                // ACTMOD_1 to ACTMOD_(ATTIVITA_MOD_NB) are stored as sent, with "" for any the
                // server leaves out.
                for (int idx = 1; idx <= APP.ATTIVITA_MOD_NB; idx++) {

                    FxUtils.saveString(appCtx, "ACTMOD_" + idx, jsonObjDietData.optString("actMod" + idx, ""));

                }

                /********************************************************************************************
                 *
                 *  Reset the calculated values
                 *
                 ********************************************************************************************/
                FxUtils.saveString(appCtx, "MB", null);
                // MB, MINIMO, MASSIMO and SOMATOTIPO are cleared so no value from the previous
                // diet remains.
                FxUtils.saveString(appCtx, "MINIMO", null);
                FxUtils.saveString(appCtx, "MASSIMO", null);
                FxUtils.saveString(appCtx, "SOMATOTIPO", null);

                FxUtils.saveString(appCtx, "MINIMO", null);
                FxUtils.saveString(appCtx, "MASSIMO", null);
                FxUtils.saveString(appCtx, "SOMATOTIPO", null);

                /********************************************************************************************
                 *
                 *  Save also the Weight Checking Date
                 *
                 *******************************************************************************************/
                FxUtils.saveString(appCtx, "LASTCHECK", FxUtils.toString(FxUtils.getDateInMillisV2(jsonObjUserData.optString("dateCreated", "0"))));

                /********************************************************************************************
                 *
                 *  Populate the weight array based on the Weight Vector
                 *
                 *******************************************************************************************/

                initializeScratch_Weight();

                // LASTCHECK was just set from the user's creation date and is replaced below by
                // each weight entry's date; weights are cleared first, so weeks absent from
                // wghtArray stay empty, and a missing wghtArray throws and ends the sync with
                // false.
                JSONObject jsonObjWeightData;
                jsonObjWeightData = jsonObj.getJSONObject("wghtArray");

                    /*****************************************************************************************
                     *
                     *       Protezione contro il peso mai scritto
                     *
                     *****************************************************************************************/
                    String weightKey0 = String.format("wghtArray%d", 0);
                    // Week 0 uses wghtArray0's weight when present, else the diet's weight read
                    // above, so CHECKPESO_0 gets a value whenever the diet has a weight.
                    JSONObject jObjW = jsonObjWeightData.optJSONObject(weightKey0);
                    String sCheckPeso0 = (jObjW != null) ? jObjW.optString("weight", sCheckPeso) : sCheckPeso;
                    FxUtils.saveString(appCtx, "CHECKPESO_0", sCheckPeso0);

                    /*****************************************************************************************
                     * Salvataggio
                     *****************************************************************************************/
                    for (int idx = 1; idx <= 100; idx++) {

                        // Entries are read from wghtArray1 upward; the loop stops at the first
                        // missing index or after 100, so entries after a gap are ignored.
                        String weightKey = "wghtArray" + FxUtils.toString(idx) ;
                        JSONObject wObj = jsonObjWeightData.optJSONObject(weightKey);

                        if (wObj != null) { // == null -> fine ciclo

                            String sDateValidity = wObj.optString("dateValidity","") ;
                            String weightValue = wObj.optString("weight","");
                            // The entry's validity date is turned back into its 1-based week: a
                            // date 7i − 1 days after the start, as getJSONWeightVector sends,
                            // gives week i; e.g. start + 20 days gives week 3 and key CHECKPESO_3.
                            long week = getWeeksFromDate(appCtx, sDateValidity);
                            FxUtils.saveString(appCtx, "CHECKPESO_" + week, weightValue);

                            sPesoTemp = FxUtils.getLeft(weightValue, "", ".");
                            sCheckEtti = FxUtils.getRight(weightValue, "", ".");

                            // PESO, PESOETTI and LASTCHECK are overwritten for every entry, so
                            // after the loop they hold the values of the last entry read.
                            FxUtils.saveString(appCtx, "PESO", weightValue);
                            FxUtils.saveString(appCtx, "PESOETTI", sCheckEtti);
                            FxUtils.saveString(appCtx, "LASTCHECK", FxUtils.toString(FxUtils.getDateInMillisV2(sDateValidity)));

                        } else {

                            break;

                        }

                    }

                    /********************************************************************************************
                     *
                     *  Validations List
                     *
                     *******************************************************************************************/

                    FxUtils.saveString(appCtx, "IS_VAL_INS01", "Y");
                    // A synced profile counts as complete: all ten onboarding flags become Y,
                    // while initializeScratch_Diet leaves five of them at N.
                    FxUtils.saveString(appCtx, "IS_VAL_INS02", "Y");
                    FxUtils.saveString(appCtx, "IS_VAL_INS03", "Y");
                    FxUtils.saveString(appCtx, "IS_VAL_INS04", "Y");
                    FxUtils.saveString(appCtx, "IS_VAL_INS06", "Y");
                    FxUtils.saveString(appCtx, "IS_VAL_INS07", "Y");
                    FxUtils.saveString(appCtx, "IS_VAL_INS09", "Y");
                    FxUtils.saveString(appCtx, "IS_VAL_INS10", "Y");
                    FxUtils.saveString(appCtx, "IS_VAL_INS11", "Y");
                    FxUtils.saveString(appCtx, "IS_VAL_INS12", "Y");

            }

                // Reached only when every step above succeeded.
                bRet = true ;

        } catch (Exception e) {

        APP.logErr("DEBUG", "Utils.fxSynchronize: [***ERROR***] EXCEPTION: " + e);

        }

        return bRet;
        }

    /********************************************************************************************
     *
     *  Launch the next Activity
     *
     *******************************************************************************************/

    public void call_Weight_Check_Activity(String sFrom) {

        Intent i;

        // A due check opens the weighing screen, otherwise the graph screen; in both cases the
        // current activity is finished, so back does not return to it.
        if (shouldCheckNewWeight() == true) {

            i = new Intent(activity, C01_WeightCheckActivity.class);

        } else {

            i = new Intent(activity, C01B_WeightGraphActivity.class);

        }

        // The caller's tag travels to the next screen under the FROM extra.
        i.putExtra("FROM", sFrom);

    activity.startActivity(i);
    activity.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    activity.finish();

    }


    /**
     * Function: shouldCheckNewWeight
     *
     * @return
     */

    public boolean shouldCheckNewWeight() {

        boolean bRet = false ;

        // A missing LASTCHECK becomes 0, whose date lies far in the past, so it does not block a
        // check by itself.
        String sLastCheck = FxUtils.getString(appCtx, "LASTCHECK", "");
        long next_weight = FxUtils.getLong(sLastCheck, 0);

        String sLastCheck_date = FxUtils.getDateFromMillis(next_weight);

        String sDate_NextWeightCheck = getNextCheckWeightDate();

        long lNbDaysFromLast = FxUtils.getDaysDiff(sLastCheck_date, FxUtils.getToday());
        long lNbDaysNext = FxUtils.getDaysDiff(FxUtils.getToday(), sDate_NextWeightCheck);

        // The check is due once the day difference from today to the next check date is zero or
        // negative and no weighing happened today; e.g. a next check date of yesterday with the
        // last weighing 5 days ago gives true, but a weighing earlier today gives false.
        if ((lNbDaysNext <= 0) && (lNbDaysFromLast != 0)) {  //Weight check should be performed

            bRet = true ;

        }

        return bRet ;

    }

    /**
     * Function: canCheckNewWeight
     *
     * @return
     */

    public boolean canCheckNewWeight() {

        boolean bRet = false ;

        String sDate_NextWeightCheck = getNextCheckWeightDate();

        long lNbDaysNext = FxUtils.getDaysDiff(FxUtils.getToday(), sDate_NextWeightCheck);

        // Same date test as shouldCheckNewWeight without the weighed-today condition, so it stays
        // true on the day a weight was already entered.
        if (lNbDaysNext <= 0) {  //Weight check can be performed

            bRet = true ;

        }

        return bRet ;

    }

    /**
     * Function: sendEmailError
     */


    public void sendEmailError(String sTYPE, String sMsg) {

        // APP.EMAILSupport is the only recipient; the CC array holds a single empty entry.
        String[] TO = {APP.EMAILSupport};
        String[] CC = {""};

        String sSubject, sBody;

        //Message body
        if (sTYPE.equalsIgnoreCase("Migr")) {

        // A type equal to "Migr" in any letter case picks the migration texts; every other type
        // gets the sync texts.
        sSubject = appCtx.getResources().getString(R.string.EMAIL_SUBJECT_MIGRATION);
        sBody = appCtx.getResources().getString(R.string.EMAIL_BODY_MIGRATION);

        } else {

        sSubject = appCtx.getResources().getString(R.string.EMAIL_SUBJECT_SYNC);
        sBody = appCtx.getResources().getString(R.string.EMAIL_BODY_SYNC);

        }

        String userID = FxUtils.getString(appCtx, "userUUID", "");
        // Only the subject carries {[REFID]}; the body has its own placeholders, filled below.
        sSubject = sSubject.replace("{[REFID]}", userID);

        String sUserID = FxUtils.getString(appCtx, "userUUID", "");

        String sEmail = FxUtils.getString(appCtx, "EMAIL", "");
        String sAlias = FxUtils.getString(appCtx, "Alias", "");

        String sAPPVersion = "4.4.11";

        sBody = sBody.replace("{[REFUUID]}", sUserID);
        sBody = sBody.replace("{[EMAIL]}", sEmail);
        sBody = sBody.replace("{[ALIAS]}", sAlias);
        sBody = sBody.replace("{[MSG]}", sMsg);
        sBody = sBody.replace("{[VER]}", sAPPVersion);
        // {[NL]} becomes a newline followed by a carriage return.
        sBody = sBody.replace("{[NL]}", "\n\r");

        // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, sSubject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, sBody);
        emailIntent.setData(Uri.parse("mailto:"));

        try {

        // With no email app at all the launch throws ActivityNotFoundException and a toast tells
        // the user instead.
        activity.startActivityForResult(Intent.createChooser(emailIntent, appCtx.getResources().getString(R.string.EMAIL_CHOOSE_EMAIL_APP)), 0);

        APP.logErr("DEBUG", "sendEmailError: Email sent");

        } catch (ActivityNotFoundException ex) {

            APP.logErr("DEBUG", "sendEmailError: [***ERROR***] ---: " + ex.getMessage());
            Toast.makeText(activity, appCtx.getResources().getString(R.string.EMAIL_NO_EMAIL_APP), Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Function: getDietTypeDefault
     *
     * @return the default diet type from the language and the province code
     */
    public String getDietTypeDefault() {

        // The device language decides first, then the stored province code: "it" gives IT whatever
        // the province; otherwise MX gives MX, AR, CL or PY give AR, and anything else, including
        // an empty code, gives ES. E.g. language "es" with province "CL" gives "AR".
        String sLanguage = getLang();
        String sProvinceCode = FxUtils.getString(appCtx, "PROVINCE_CODE", "");

        if (sLanguage.equalsIgnoreCase("IT")) {

            return "IT";

        }

        if (sProvinceCode.equalsIgnoreCase("MX")) {

            return "MX";

        }

        if (sProvinceCode.equalsIgnoreCase("AR") || sProvinceCode.equalsIgnoreCase("CL") || sProvinceCode.equalsIgnoreCase("PY")) {

            return "AR";

        }

        return "ES";

    }

    /**
     * Function: getBMIColor
     *
     * @param dBMI
     * @return
     */
    public int getBMIColor(double dBMI) {

        int nBMI = FxUtils.getInt(dBMI);
        int nColor;

        switch (nBMI) {
            case 15: nColor = Color.parseColor("#fe0f0a"); break;
            case 16: nColor = Color.parseColor("#f95810"); break;
            case 17: nColor = Color.parseColor("#ff991d"); break;
            case 18: nColor = Color.parseColor("#f2eb21"); break;
            case 19: nColor = Color.parseColor("#a5c929"); break;
            case 20: nColor = Color.parseColor("#4fa830"); break;
            case 21: nColor = Color.parseColor("#329231"); break;
            case 22: nColor = Color.parseColor("#2b913b"); break;
            case 23: nColor = Color.parseColor("#329137"); break;
            case 24: nColor = Color.parseColor("#3b913a"); break;
            case 25: nColor = Color.parseColor("#409039"); break;
            case 26: nColor = Color.parseColor("#e0c418"); break;
            case 27: nColor = Color.parseColor("#fdcb12"); break;
            case 28: nColor = Color.parseColor("#fdcb12"); break;
            case 29: nColor = Color.parseColor("#fdcb12"); break;
            case 30: nColor = Color.parseColor("#ffc412"); break;
            case 31: nColor = Color.parseColor("#f98a14"); break;
            case 32: nColor = Color.parseColor("#f68012"); break;
            case 33: nColor = Color.parseColor("#f88012"); break;
            case 34: nColor = Color.parseColor("#f878cd"); break;
            case 35: nColor = Color.parseColor("#f6700f"); break;
            case 36: nColor = Color.parseColor("#fb6711"); break;
            case 37: nColor = Color.parseColor("#fa5e11"); break;
            case 38: nColor = Color.parseColor("#f7550d"); break;
            case 39: nColor = Color.parseColor("#f94b0e"); break;
            case 40: nColor = Color.parseColor("#fb430f"); break;
            case 41: nColor = Color.parseColor("#fa3910"); break;
            case 42: nColor = Color.parseColor("#fa3210"); break;
            case 43: nColor = Color.parseColor("#fb280d"); break;
            case 44: nColor = Color.parseColor("#fd1e0d"); break;
            case 45: nColor = Color.parseColor("#f9170b"); break;
            default: nColor = 0; break;
        }

        // Ranges override the single values above
        if (nBMI < 25) {

            nColor = Color.parseColor("#3e9f99");

        } else if (nBMI >= 25 && nBMI < 30) {

            nColor = Color.parseColor("#fceb3e");

        } else if (nBMI >= 30 && nBMI < 36) {

            nColor = Color.parseColor("#ebae4e");

        } else if (nBMI >= 36) {

            nColor = Color.parseColor("#af2c2b");

        }

        // The colour returned is set by the band checks just above: below 25, 25 to 29, 30 to 35,
        // and 36 or more, on the integer FxUtils.getInt gives for dBMI; e.g. an integer BMI of 27
        // gets the 25 to 29 colour.
        return nColor;

    }

    public boolean isUserPaying() {

        // The test overrides are checked first and FORCE_IS_FREE wins when both are set; they only
        // take effect in TEST_Mode.
        if (APP.TEST_Mode && APP.FORCE_IS_FREE) {

            return false;

        }

        if (APP.TEST_Mode && APP.FORCE_IS_PAYING) {

            return true;

        }

        // Only the exact string "1" counts as paying; "0", "" or "true" do not.
        if (FxUtils.getString(appCtx, "ABBONATO", "0").equals("1")) {

            return true;

        }

        return false;

    }

    public boolean isUserAllowedToSeeDiet() {

        boolean bRet;

        if (!isUserPaying()) {

            // The age of the profile in whole days, milliseconds divided by 86,400,000, is only
            // logged; the answer depends solely on isUserPaying.
            APP.logInf("DEBUG", "DrawerMain_Activity.displayDailyDiet(): Profile has been Created ["
                    + (Calendar.getInstance().getTimeInMillis() - FxUtils.getDateInMillisV2(FxUtils.getString(appCtx, "dateCreated", ""))) / 86400000L
                    + "] ago");

            bRet = false;

        } else {

            bRet = true;

        }

        return bRet;

    }

    public boolean isMaintenanceMode() {

        // Maintenance comes from MANTENIMENTO being "1", compared without regard to case, or from
        // the TEST_Mode override.
        return FxUtils.getString(appCtx, "MANTENIMENTO", "0").equalsIgnoreCase("1")
                || (APP.TEST_Mode && APP.FORCE_MAINTENANCE);

    }

    public void dialog_cancelUpdate(final String sFrom) {

        // Confirming clears updateMode, opens C02_Update_Menu_Activity with the caller's FROM tag
        // and finishes this screen with no transition animation; cancelling only closes the
        // dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(R.string.MELAROSSA);
        dialog.setMessage(R.string.CONFERMA_USCITA_MODIFICA);
        dialog.setPositiveButton(R.string.SI_SONO_SICURO, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                FxUtils.saveString(appCtx, "updateMode", "");

                Intent intent = new Intent(activity, C02_Update_Menu_Activity.class);
                intent.putExtra("FROM", sFrom);

                activity.startActivityForResult(intent, 0);
                activity.overridePendingTransition(0, 0);
                activity.finish();

            }
        });
        dialog.setNegativeButton(R.string.ANNULLA, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //DO NOTHING
            }
        });
        dialog.create().show();

    }

    public boolean isGoingBackOK(String sScreen) {

        String sUpdateMode = FxUtils.getString(appCtx, "updateMode", "");

        // Each edit mode names the screen where it starts, and going back is refused there; e.g.
        // updateMode "VEGAN" with screen "ins04" gives false, since the screen test ignores case
        // but the mode match does not. Other screens and modes allow going back.
        switch (sUpdateMode) {

            case "UPDATE":
                if (sScreen.equalsIgnoreCase("INS03")) {
                    return false;
                }
                break;

            case "VEGAN":
                if (sScreen.equalsIgnoreCase("INS04")) {
                    return false;
                }
                break;

            case "PROFILE":
                if (sScreen.equalsIgnoreCase("INS06")) {
                    return false;
                }
                break;

            case "COUNTRY":
                if (sScreen.equalsIgnoreCase("INS09")) {
                    return false;
                }
                break;

            default:
                break;

        }

        return true;

    }

    public TextView setTextView(int id, int style, String sText, View parent) {

        // appCtx must be the AppGlobal application, as the Activity constructor sets it, or the
        // typeface cast throws ClassCastException.
        TextView textView = (TextView) parent.findViewById(id);
        textView.setText(sText);
        TextViewCompat.setTextAppearance(textView, style);
        ((AppGlobal) appCtx).setTypeface(textView);

        return textView;

    }

    public TextView setTextView(int id, int style, String sText) {

        // Same as the variant above but searches the activity's own layout; an id not found there
        // gives null and setText throws.
        TextView textView = (TextView) activity.findViewById(id);
        textView.setText(sText);
        TextViewCompat.setTextAppearance(textView, style);
        ((AppGlobal) appCtx).setTypeface(textView);

        return textView;

    }

    public void goneFromViewHeader(int id) {

        // The progress dots view is handled apart because it is not a TextView; any other id must
        // name a TextView or the cast throws.
        if (id == R.id.fxProgressBarDots) {

            ((FxProgressBarDots) activity.findViewById(R.id.fxProgressBarDots)).setVisibility(View.GONE);

        } else {

            ((TextView) activity.findViewById(id)).setVisibility(View.GONE);

        }

    }

    /**
     *  This Function builds the user and diet data to be sent to the server
     *
     * @return
     */

    public JSONObject getJSON_Profile() {

        // Stays null unless both parts are built; getJSON_UserData and getJSON_DietData return
        // null after showing their own error dialog, and that null is passed on.
        JSONObject jsonObj_Registration = null;

        try {

        JSONObject jsonObj_UserData = getJSON_UserData();

        if (jsonObj_UserData != null) {

            /**
             * Diet
             */
            JSONObject jsonObj_DietData = getJSON_DietData();

            if (jsonObj_DietData != null) {

                jsonObj_Registration = new JSONObject();

                String sUserUUID = FxUtils.getString(appCtx, "userUUID", "");

                // Only a profile with a valid userUUID gets the mode-specific keys; without one
                // the request carries userArray and dietArray with dietVersion 40300 and nothing
                // else is changed.
                if (FxUtils.isValidUUID(sUserUUID) == true) {

                    int dietVersion  = 0;

                    jsonObj_UserData.put("userUUID", sUserUUID) ;

                    jsonObj_DietData.put("userUUID", sUserUUID);


                    try {

                        // A non-numeric DIETVERSION falls back to 0 instead of ending the build.
                        dietVersion = Integer.parseInt(FxUtils.getString(appCtx, "DIETVERSION", "0"));

                    } catch(NumberFormatException e){
                        e.printStackTrace();
                        dietVersion = 0;
                    }

                    // The mode decides whether the server creates a new diet (dietCreate Y with
                    // disableLatestDiet Y) or updates the current one (dietCreate N), which
                    // version is sent and whether the password and weekly activities are left out;
                    // CREATE, RESTART, UPDATE and EDITACTIVITIES send 40300, the other cases the
                    // stored DIETVERSION.
                    switch(FxUtils.getString(appCtx, "updateMode", "")) {

                        case "CREATE" :

                                jsonObj_DietData.put("dietCreate", "Y");
                                jsonObj_DietData.put("disableLatestDiet", "Y");
                                jsonObj_DietData.put("dietVersion", 40300);
                                jsonObj_DietData.put("isFollowup", 0);
                                break;

                        case "RESTART":

                            // userPWD is removed in RESTART, UPDATE, VEGAN, COUNTRY and
                            // EDITCUISINE, so a stored password is only sent by CREATE,
                            // EDITACTIVITIES, EDITPROFILE, PROFILE and the default case.
                            jsonObj_UserData.remove("userPWD");

                            jsonObj_DietData.put("dietVersion", 40300);

                            jsonObj_DietData.put("dietCreate", "Y");
                            jsonObj_DietData.put("disableLatestDiet", "Y");
                            jsonObj_DietData.put("isFollowup", 0);
                            break;

                        case "UPDATE" :

                                jsonObj_DietData.put("dietVersion", 40300);
                                jsonObj_UserData.remove("userPWD");
                                jsonObj_DietData.put("dietCreate", "Y");
                                jsonObj_DietData.put("disableLatestDiet", "Y");
                                // UPDATE and COUNTRY also send dietCopyWeights Y, while CREATE and
                                // RESTART instead reset isFollowup to 0.
                                jsonObj_DietData.put("dietCopyWeights", "Y");
                                break;

                        case "VEGAN" :

                            jsonObj_UserData.remove("userPWD");
                            jsonObj_DietData.put("dietCreate", "N");
                            jsonObj_DietData.put("dietVersion", dietVersion);

                            // Modes that keep the weekly activities as they are strip actDay,
                            // actVac and actMod 1 to 16 from the diet object, so the server gets
                            // none of them; EDITPROFILE, EDITCUISINE and PROFILE repeat the same
                            // loop.
                            for (int n=1; n <=16; n++) {

                                jsonObj_DietData.remove("actDay" + n);
                                jsonObj_DietData.remove("actVac" + n) ;
                                jsonObj_DietData.remove("actMod" + n) ;

                            }

                            break;

                        case "COUNTRY":

                            jsonObj_UserData.remove("userPWD");
                            jsonObj_DietData.put("dietCreate", "Y");            //DietCreate = "Y"  -> Create both Diet and Grocery
                            jsonObj_DietData.put("disableLatestDiet", "Y");
                            jsonObj_DietData.put("dietCopyWeights", "Y");
                            jsonObj_DietData.put("dietVersion", dietVersion);
                            break;

                        case "EDITACTIVITIES" :

                            jsonObj_DietData.put("dietVersion", 40300);
                            jsonObj_DietData.put("dietCreate", "N");
                            break;

                        case "EDITPROFILE" :

                            jsonObj_DietData.put("dietVersion", dietVersion);
                            jsonObj_DietData.put("dietCreate", "N");

                            for (int n=1; n <=16; n++) {

                                jsonObj_DietData.remove("actDay" + n);
                                jsonObj_DietData.remove("actVac" + n) ;
                                jsonObj_DietData.remove("actMod" + n) ;

                            }

                            break;

                        case "EDITCUISINE" :

                            jsonObj_UserData.remove("userPWD");
                            jsonObj_DietData.put("dietCreate", "N");
                            jsonObj_DietData.put("dietVersion", dietVersion);

                            for (int n=1; n <=16; n++) {

                                jsonObj_DietData.remove("actDay" + n);
                                jsonObj_DietData.remove("actVac" + n) ;
                                jsonObj_DietData.remove("actMod" + n) ;

                            }

                            break;

                        case "PROFILE":

                            jsonObj_DietData.put("dietCreate", "N");          //Just Update (do not recreate Dietday and groceries)
                            jsonObj_DietData.put("dietVersion", dietVersion);

                            for (int n=1; n <=16; n++) {

                                jsonObj_DietData.remove("actDay" + n);
                                jsonObj_DietData.remove("actVac" + n) ;
                                jsonObj_DietData.remove("actMod" + n) ;

                            }

                            break;

                        default:

                                jsonObj_DietData.put("dietVersion", dietVersion);
                                jsonObj_DietData.put("dietCreate", "N");
                                break;

                    }

                    jsonObj_Registration.put("userArray", jsonObj_UserData);
                    jsonObj_Registration.put("dietArray", jsonObj_DietData);

                } else {

                    jsonObj_DietData.put("dietVersion", 40300);

                    jsonObj_Registration.put("userArray", jsonObj_UserData);
                    jsonObj_Registration.put("dietArray", jsonObj_DietData);

                }

            }

        }

        } catch (Exception e) {

        APP.logErr("DEBUG", "[***ERROR***] ---: utils.getJSON_Profile() - " + e.getMessage());

            // This error path reads resources through activity and shows the dialog on it, so the
            // method needs an Activity-based instance.
            dialog_OK( activity.getResources().getString(R.string.ERRORE),
                       activity.getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), activity);

            jsonObj_Registration = null;

        }

        return jsonObj_Registration;

    }

    /**
     * Function: getJSON_UserData
     *
     * @return
     */

    public JSONObject getJSON_UserData() {

        JSONObject jsonObj_userData = null;

        String sUserPwd, sUserEmail, sUserFirstName, sUserLastName;
        String sDateBorn, sUserGender;
        String sUserLanguage, sGeoCountry, sGeoState, sPay;

        String sPRIVACY0, sPRIVACY1, sPRIVACY2;

        String sGMS_TOKEN ;

        // The birth date goes out as the year-month-day string from getDateBornFormatted.
        sDateBorn = getDateBornFormatted() ;

        sUserGender = FxUtils.getString(appCtx, "SESSO", "");

        // Local "0" is sent as "1" and any other value, including an empty one, as "2";
        // fxSynchronize maps server "2" back to local "1".
        if (sUserGender.equals("0") ) {

            sUserGender = "1";
        } else{

            sUserGender = "2";

        }

        ArrayList<String> vecPrivacyN = new ArrayList<>();

        int i = 0;
        String sDumb = "";

        // Each PRIVACY flag is normalised to "0" or "1": a missing key or "0" stays "0", anything
        // else, even "", becomes "1"; the three results are sent as ints in isPrivacy1 to
        // isPrivacy3.
        for (i=0; i < 3; i++) {

            sDumb = FxUtils.getString(appCtx, String.format("PRIVACY%d",i) , "0");

            if (sDumb.equals("0")) {

                sDumb = "0";

            } else {

                sDumb = "1";

            }

            vecPrivacyN.add(sDumb);   //PRIVACY0..2

        }

        //Privacies
        sPRIVACY0 = vecPrivacyN.get(0);
        sPRIVACY1 = vecPrivacyN.get(1);
        sPRIVACY2 = vecPrivacyN.get(2);

        try {

            jsonObj_userData = new JSONObject();
            sUserEmail = FxUtils.getString(appCtx, "EMAIL", "");
            jsonObj_userData.put("userEmail", sUserEmail);
            // Alias falls back to the email when none is stored, mirroring fxSynchronize.
            jsonObj_userData.put("userAlias", FxUtils.getString(appCtx, "Alias", FxUtils.getString(appCtx, "EMAIL", "")));
            sUserPwd = FxUtils.getString(appCtx, "PASSWORD", "");
            jsonObj_userData.put("userPWD", sUserPwd);
            sUserFirstName = FxUtils.getString(appCtx, "NOME", "");
            jsonObj_userData.put("userFirstName",sUserFirstName);

            sUserLastName = FxUtils.getString(appCtx,"COGNOME", "");
            jsonObj_userData.put("userLastName", sUserLastName);

            jsonObj_userData.put("couponCode", FxUtils.getString(appCtx,"CODE_COUPON", ""));

            jsonObj_userData.put("userGender",  sUserGender);
            jsonObj_userData.put("userDoB", sDateBorn);

            sUserLanguage = FxUtils.getResolvedLangCode(appCtx);
            jsonObj_userData.put("userLang", sUserLanguage);

            sGeoCountry = FxUtils.getDeviceCountry();
            jsonObj_userData.put("geoCountry", sGeoCountry);
            sGeoState = FxUtils.getString(appCtx,"PROVINCE_CODE", "");
            jsonObj_userData.put("geoState", sGeoState);

/**********************************************************************************
 *
 *      Privacies
 *
 ********************************************************************************/

            jsonObj_userData.put("isPrivacy1", FxUtils.getInt(sPRIVACY0));
            jsonObj_userData.put("isPrivacy2", FxUtils.getInt(sPRIVACY1));
            jsonObj_userData.put("isPrivacy3",  FxUtils.getInt(sPRIVACY2));

/**********************************************************************************
 *
 *      Payment
 *
 ********************************************************************************/
            sPay = FxUtils.getString(appCtx, "ABBONATO", "0");
            // isPaying is put here and then replaced below, so the value sent is the one chosen by
            // the FROM check.
            jsonObj_userData.put("isPaying", FxUtils.getInt(sPay));
  	        jsonObj_userData.put("platformType", FxUtils.getInt((FxUtils.getString(appCtx, "platformType", String.valueOf(APP.getPlatformType())))));

            // When the screen's intent carries FROM "dietDayFragment", the profile is sent as
            // paying with subDateEnd from FxUtils.addDateTimeFromNow("56D"); otherwise ABBONATO is
            // sent again, with 0 for a non-numeric value. Reading the intent needs activity.
            if (FxUtils.getExtraAsString(activity.getIntent(), "FROM").equalsIgnoreCase("dietDayFragment")) {

                String dTime = FxUtils.addDateTimeFromNow("56D") ;

                jsonObj_userData.put("subDateEnd", dTime);
                jsonObj_userData.put("isPaying", 1);

            } else {

                jsonObj_userData.put("isPaying", FxUtils.getInt(FxUtils.getString(appCtx, "ABBONATO", "0"), 0));

            }

            sGMS_TOKEN = FxUtils.getString(appCtx, "NOTIFICATION_TOKEN", "");
            // The notification token stored by uploadFmcToken travels with the profile as
            // gmsToken.
            jsonObj_userData.put("gmsToken", sGMS_TOKEN);

        } catch (Exception e) {

        APP.logErr("DEBUG", "[***ERROR***] ---: utils.getJSON_UserData() - " + e.getMessage());

        dialog_OK( activity.getResources().getString(R.string.ERRORE),
                    activity.getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), activity);

        jsonObj_userData = null;

    }

    return jsonObj_userData;

}


    /**
     * Function: getJSON_DietData
     *
     * @return
     */
    public JSONObject getJSON_DietData() {

        JSONObject jsonObj_DietData = null ;

        //Update Alimentari_Esclusi vars from Diet Options:
        int nVegetarian, nLunch;
        int nAlim_pref, nAlim_est;

        //local vars
        String sVEG, sPAN,
               sESCL, sPREF,
               sCheckPeso;

        float fEsclusi, fPreferiti;

        sVEG = FxUtils.getString(appCtx, "VEGETARIANO", "0");
        sPAN = FxUtils.getString(appCtx, "PANINO", "0");
        sESCL = FxUtils.getString(appCtx, "ASSOLUTAMENTE", "0") ;
        sPREF = FxUtils.getString(appCtx, "PREFERIBILMENTE", "0");

        nVegetarian = FxUtils.getInt(sVEG, 0);
        nLunch = FxUtils.getInt(sPAN, 0);

        // Exclusions are stored as decimals and sent as rounded whole categories: "15.3" gives 15,
        // and "99.0", the value the reset helpers store for no exclusion, gives 99, turned into 0
        // below.
        fEsclusi = FxUtils.getFloat(sESCL, 0);
        nAlim_est = Math.round(fEsclusi);

        fPreferiti = FxUtils.getFloat(sPREF, 0);
        nAlim_pref = Math.round(fPreferiti);

        if (nAlim_est == 99) {

        nAlim_est = 0 ;
        }

        if (nAlim_pref == 99) {

        nAlim_pref = 0;

        }

        // Categories 21, 22 and 23 are sent as 15, for both exclusions.
        if (nAlim_est == 21) {

        nAlim_est = 15;

        }

        if (nAlim_est == 22) {

        nAlim_est = 15;

        }

        if (nAlim_est == 23) {

        nAlim_est = 15;

        }

        if (nAlim_pref == 21) {

        nAlim_pref = 15;

        }

        if (nAlim_pref == 22) {

        nAlim_pref = 15;

        }

        if (nAlim_pref == 23) {

        nAlim_pref = 15;

        }

    int nIsVegetarian;
    int nIsPanino;

        // Any non-zero VEGETARIANO or PANINO value is sent as 1.
        if (nVegetarian == 0) {

        nIsVegetarian = 0; //FALSE

        } else {

        nIsVegetarian = 1; //TRUE

        }

        if (nLunch == 0) {

        nIsPanino = 0; //FALSE

        } else {

        nIsPanino = 1; //TRUE

        }

        //---Peso----------------------------------------------------------------------------------------
        float fTargetWeight = FxUtils.getFloat(FxUtils.getValueNum(appCtx, "OBBIETTIVOPESO", "0"), 0);
        float fWeight = FxUtils.getFloat(FxUtils.getValueNum(appCtx, "PESO", "0"), 0);

        // Absolute difference between target and current weight, rounded to the nearest int; e.g.
        // target 65 with weight 72.4 gives 7.4, then 7. It is stored as targetWeeks and sent under
        // the same key.
        int iTrgWeek = Math.round(Math.abs(fTargetWeight - fWeight));

        save("targetWeeks", FxUtils.toString((iTrgWeek)), appCtx);

        // The weight sent is CHECKPESO_0, not PESO; an empty CHECKPESO_0 sends "".
        sCheckPeso = FxUtils.getString(appCtx, "CHECKPESO_0", "");

        jsonObj_DietData = new JSONObject();

        try {

            // A missing dietType is sent as "IT".
            jsonObj_DietData.put("dietType", FxUtils.getString(appCtx, "dietType", "IT"));
            jsonObj_DietData.put("isVegetarian", nIsVegetarian);

            jsonObj_DietData.put("targetWeight", FxUtils.getValueNum(appCtx,"OBBIETTIVOPESO", "0"));
            jsonObj_DietData.put("targetWeeks", FxUtils.toString(iTrgWeek));

            jsonObj_DietData.put("foodExclude1", nAlim_est);
            jsonObj_DietData.put("foodExclude2", nAlim_pref);

            jsonObj_DietData.put("isFoodLunch", nIsPanino);
            jsonObj_DietData.put("isFollowup", FxUtils.getString(appCtx, "MANTENIMENTO", "   0") );
            jsonObj_DietData.put("weight", sCheckPeso);

            jsonObj_DietData.put("height", FxUtils.getValueNum(appCtx, "STATURA", "0"));
            jsonObj_DietData.put("bmi", FxUtils.getValueNum(appCtx, "IMC", "0"));

            // Waist and hip are always sent as "0", in line with the never-send notes on VITA and
            // FIANCHI.
            jsonObj_DietData.put("waist", "0") ;
            jsonObj_DietData.put("hip", "0");

            //Fill the week Activity
            String sATTIVITA ;
            String sKEY ;

            jsonObj_DietData.put("isSharedDiet", 0);

            // actDayN and actVacN come from ATTIVITA_0_N and ATTIVITA_1_N, the reverse of
            // fxSynchronize for current diet versions; missing slots send "0".
            for (int n = 1; n <= APP.ATTIVITA_NB; n++) {

                sKEY = String.format("ATTIVITA_0_%d", n);

                sATTIVITA = FxUtils.getString(appCtx, sKEY, "0");

                jsonObj_DietData.put("actDay" + n, sATTIVITA);

            }

            for (int n = 1; n <= APP.ATTIVITA_NB; n++) {

                sKEY = String.format("ATTIVITA_1_%d", n);

                sATTIVITA = FxUtils.getString(appCtx, sKEY, "0");

                jsonObj_DietData.put("actVac" + n, sATTIVITA);

            }

            for (int n = 1; n <= APP.ATTIVITA_MOD_NB; n++) {

                sKEY = "ACTMOD_" + n;

                sATTIVITA = FxUtils.getString(appCtx, sKEY, "0");

                jsonObj_DietData.put("actMod" + n, sATTIVITA);

            }

            String sDate, sDateDataRegistrazione ;
            long lDateMillis ;
            /**********************************************************
             *
             *      Check that Date Start is valid
             *
             *********************************************************/
            sDateDataRegistrazione = FxUtils.getString(appCtx, "DATAREGISTRAZIONE", FxUtils.getCurrentTimeInMillisec());
            lDateMillis = FxUtils.getLong(sDateDataRegistrazione, 0);
            sDate = FxUtils.getDateFromMillis(lDateMillis);

            // A stored diet start whose date is not valid is replaced by today, and the matching
            // current millis are saved below, so the date sent and the one stored agree.
            if (FxUtils.isDateValid(sDate) == false) {

            sDate = FxUtils.getToday();
            sDateDataRegistrazione = FxUtils.getCurrentTimeInMillisec();

            }

            // 40300 is a default; getJSON_Profile may replace it with the stored version depending
            // on updateMode.
            jsonObj_DietData.put("dietVersion", 40300);
            jsonObj_DietData.put("dateDietStart", sDate);

            FxUtils.saveString(appCtx, "DATAREGISTRAZIONE", sDateDataRegistrazione);
            // Creation stamps are set to now only when absent; existing ones are written back
            // unchanged.
            FxUtils.saveString(appCtx, "dateCreated", FxUtils.getString(appCtx, "dateCreated", FxUtils.getTimeStamp()));
            FxUtils.saveString(appCtx, "dateDietCreated", FxUtils.getString(appCtx, "dateDietCreated", FxUtils.getTimeStamp()));

        } catch(Exception e) {

            e.printStackTrace();

            APP.logErr("DEBUG", "[***ERROR***] ---: utils.getJSON_DietData() - " + e.getMessage());

            dialog_OK( activity.getResources().getString(R.string.ERRORE),
                       activity.getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), activity);

            // A failure shows the generic error dialog and returns null, which makes
            // getJSON_Profile return null too; targetWeeks was already saved before the try.
            jsonObj_DietData = null;

        }

    return jsonObj_DietData;

}

    public static int toMinsDily(String baseMin, int step) {

        int mins = 0;

        // Step 1 parses "H:MM" into minutes, e.g. "1:30" gives 90, and returns 0 when there is no
        // colon; step 2 treats baseMin as whole hours, e.g. "3" gives 180; any other step returns
        // 0. Non-numeric parts throw NumberFormatException to the caller.
        if (step == 1) {

            if (baseMin.contains(":")) {

                String s[] = baseMin.split(":");
                int hour = Integer.parseInt(s[0]);
                int min = Integer.parseInt(s[1]);
                mins = (hour * 60) + min;

            }

        } else if (step == 2) {
            //hours
            int hour = Integer.parseInt(baseMin);
            mins = (hour * 60);

        }
        return mins;
    }

    public int getProgress(int value, int step) {

        // Maps minutes onto a bar of 48 units for step 1, where 720 fills it, or 84 units for step
        // 2, where 5040 fills it. The × 100 and ÷ 100 cancel, so the result is value ÷ full ×
        // units, truncated; e.g. step 1 with 360 gives 24, step 2 with 2520 gives 42.
        int mins = (step == 2) ? 84 : 48;
        int retVal;
        double timePerc = (step == 2) ? 5040 : 720;
        double per = (value / timePerc) * 100;
        per = per / 100;
        retVal = (int) (per * mins);
        return retVal;
    }

	/** *
	 *
	 * @param value
	 * @param step
	 * @return
	 */
    public String toHoursDily(int value, int step) {

        // Inverse of toMinsDily: step 1 gives "H:MM", e.g. 90 gives "1:30" and 605 gives "10:05";
        // step 2 gives whole hours with the remainder dropped, e.g. 150 gives "2"; any other step
        // gives "0".
        if (step == 1) {

            //minutes
            int hours = value / 60; //since both are ints, you get an int
            int minutes = value % 60;

            return String.format("%d:%02d", hours, minutes);

        } else if (step == 2) {

            int hour = value / 60;
            return String.format("%d", hour);
        }
        return "0";
    }

    public void http_displayERROR(JSONObject jsonObj, String sFrom) {

        String sMsg, sError;
        String sTitle, sBody;

        try {

            // A missing errorCode counts as "991"; "0" means success and shows nothing.
            sError = jsonObj.optString("errorCode", "991");
            sTitle = activity.getResources().getString(R.string.ERRORE);

            if (sError.equals("0") != true) {

                sMsg = jsonObj.optString("message", activity.getResources().getString(R.string.ERROR_990));

                    // Codes are tested in order, each exact code before the prefix that would also
                    // catch it: 1027 and 1037 before "102", 1083 and 1086 before "108", 1042 and
                    // 1045 before "104". E.g. 1025 gives REGISTRAZIONE_FALLITA, 1044
                    // RIPRISTINO_FALLITO, 1045 ACCOUNT_NON_REGISTRATO, and 1099 the generic text
                    // with the code in the title.
                    APP.logErr("DEBUG", sFrom + "ERROR: [" + sError + "] - " + sMsg);

                //Generic or Register Failed Error
                    if (sError.equals("1027") || sError.equals("1037")) {

                    sTitle = activity.getResources().getString(R.string.ERRORE);
                    sBody = activity.getResources().getString(R.string.REGISTRAZIONE_FALLITA_EMAIL_NON_VALIDA);

                    } else if (sError.startsWith("102") || sError.equals("1066")) {

                    sTitle = activity.getResources().getString(R.string.ERRORE);
                    sBody = activity.getResources().getString(R.string.REGISTRAZIONE_FALLITA);

                    } else if (sError.equals("1083") || sError.equals("1086")) {

                    sTitle = activity.getResources().getString(R.string.ERRORE);
                    sBody = activity.getResources().getString(R.string.PASSWORD_BY_EMAIL_UNKNOWN);

                    } else if (sError.startsWith("108")) {

                    sTitle = activity.getResources().getString(R.string.ERRORE);
                    sBody = activity.getResources().getString(R.string.PASSWORD_BY_EMAIL_FAILED);

                    } else if (sError.equals("1042") || sError.equals("1045")) {

                    sTitle = activity.getResources().getString(R.string.ERRORE);
                    sBody = activity.getResources().getString(R.string.ACCOUNT_NON_REGISTRATO);

                    } else if (sError.startsWith("502")) {

                    sTitle = activity.getResources().getString(R.string.ERRORE);
                    sBody = activity.getResources().getString(R.string.REGISTRAZIONE_FALLITA);

                    } else if (sError.startsWith("503")) {

                    sTitle = activity.getResources().getString(R.string.ERRORE);
                    sBody = activity.getResources().getString(R.string.AGGIORNAMENTO_FALLITO);

                    } else if (sError.startsWith("104")) {
                //Restore Failed

                    sTitle = activity.getResources().getString(R.string.ERRORE);
                    sBody = activity.getResources().getString(R.string.RIPRISTINO_FALLITO);

                    } else {

                    sTitle = activity.getString(R.string.ERRORE) + " " + sError;
                    sBody = activity.getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
                    }

            // In TEST_Mode the caller's sFrom tag is appended to the text shown.
            if (APP.TEST_Mode == true) {

                sMsg = sBody + " [" + sFrom + "]";

            } else {

                sMsg = sBody;

            }

            dialog_OK(sTitle, sMsg);

            }


        } catch (Exception e) {

            // Any failure while building the message falls back to the generic error dialog.
            APP.logErr("DEBUG", "[***ERROR***] ---: utils.http_DisplayERROR() - " + e.getMessage());

            dialog_OK( activity.getResources().getString(R.string.ERRORE),
                       activity.getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO));

        }
    }

    public void setTestButton() {

        ImageView testButton = (ImageView) activity.findViewById(R.id.v21_button_test);

    }

    public String fx_DumpV2(Context appCtx) {

        String strData = "";
        String sKey;

        // The snapshot is collected first, so the returned text and the log show exactly what
        // fx_DumpV2inJSON gathered.
        JSONObject jsonObject = fx_DumpV2inJSON(appCtx);
        Iterator<String> iterator = jsonObject.keys();

        try {

            APP.logInf("DEBUG", "-------------------------------------------------------");

            while (iterator.hasNext()) {

                sKey = iterator.next();

                // Keys starting with "skip" only produce a blank line between sections; every
                // other key becomes one "key: value" line, in the order keys() returns them.
                if (sKey.startsWith("skip")) {

                    strData = appendTo(strData, " ");

                } else {
                    if ( jsonObject.get(sKey) instanceof JSONObject) {

                        strData = appendTo(strData, sKey + ": " + jsonObject.get(sKey).toString());

                    } else {

                        strData = appendTo(strData, sKey + ": " + jsonObject.get(sKey).toString());

                        }
                }

            }

            APP.logInf("DEBUG", "-------------------------------------------------------");

        } catch (Exception e) {

            strData = appendTo(strData,  "Utils.fx_DumpV2: [***ERROR***] ---: " + e.getMessage());

        }

        return strData;

    }


    /**
     *
     * @param appCtx
     *
     * @return
     */

    public static String fx_DumpWeight (Context appCtx) {

        String strData = "" ;

        APP.logInf("DEBUG", "-----------------------------------------------------------------------");

        // Weight-related keys only, each logged as it is appended; LASTCHECK is shown as a
        // date-time, followed by the CHECKPESO and histogram summaries.
        strData = appendTo(strData, "PESO: " +  FxUtils.getString(appCtx, "PESO", ""));

        strData = appendTo(strData, "PESOETTI: " +  FxUtils.getString(appCtx, "PESOETTI", ""));
        strData = appendTo(strData, "PESOTEMP: " +  FxUtils.getString(appCtx, "PESOTEMP", ""));

        strData = appendTo(strData, "CHECKETTI: " + FxUtils.getString(appCtx, "CHECKETTI", ""));
        strData = appendTo(strData, "CHECKPESO_0: " + FxUtils.getString(appCtx, "CHECKPESO_0", ""));


        String dateRegistrationMillis = FxUtils.getString(appCtx, "LASTCHECK", "0");
        dateRegistrationMillis = FxUtils.getDateTimeFromMillis(FxUtils.getLong(dateRegistrationMillis)) ;

        strData = appendTo(strData, "LASTCHECK: " + dateRegistrationMillis);
        strData = appendTo(strData, "CHECKPESO: " + getWeights_dump(appCtx)) ;
        strData = appendTo(strData, "HISTOGRAM: " + getHistogram_dump(appCtx)) ;


        APP.logInf("DEBUG", "-----------------------------------------------------------------------");

        return strData;

    }

    public static String appendTo (String strData, String sLine ) {

        // Every appended line is also logged, so the dumps reach the log even when the returned
        // text is not used; lines end with a carriage return and a newline.
        APP.logInf("DEBUG", sLine);

        strData = strData + sLine + "\r\n";

        return strData ;

    }


     public void dumpDbSchema(  ) {

    // Runs createDataBase and openDataBase on DataBaseHelper, then logs every table's name and
    // CREATE statement; each stage's failure goes to dialog_debug without raising and the
    // following stages still run.
    DataBaseHelper myDbHelper = new DataBaseHelper(appCtx);

        try {

            myDbHelper.createDataBase();

    	} catch (Exception e) {dialog_debug("utils.dumpDBSchema().createDB: " , e); }

    	try {

            myDbHelper.openDataBase();

    	} catch (Exception e) {dialog_debug("utils.dumpDBSchema().openDB: " , e); }


    Cursor cursor = null ;

	    try {

	    // sqlite_master holds one row per schema object; filtering on type 'table' and ordering by
	    // name lists the tables alphabetically with their SQL.
	    cursor = myDbHelper.rawQuery("SELECT name, sql FROM sqlite_master WHERE type='table' ORDER BY name;", new String[]{});

	    } catch (Exception e) {dialog_debug("utils.dumpDBSchema().rawQuery: " , e);  }

	    APP.logInf("DEBUG", "-----------------------------------------------------------------");

	    try {

        String strFields;

        while (cursor.moveToNext()) {

            strFields = "Table: [" + cursor.getString(0) + "] - SQL: [" + cursor.getString(1) + "]";

            try {
                // Re-decodes the line's bytes in the default charset as UTF-8 before logging.
                strFields = new String(strFields.getBytes(),"UTF8");

            } catch (UnsupportedEncodingException e) {e.printStackTrace();}
            APP.logInf("DEBUG", strFields);

        }

        } catch (Exception e) {dialog_debug("utils.dumpDBSchema().while: " , e); }

	    APP.logInf("DEBUG", "-----------------------------------------------------------------");

	    try {

	    // Closes the cursor, the helper's myDataBase and the helper in that order; a failure is
	    // reported like the other stages.
	    cursor.close();

    	myDbHelper.myDataBase.close();

		myDbHelper.close();

    	} catch (Exception e) {dialog_debug("utils.dumpDBSchema().close: " , e, false); }

	    }


    /**
     * Store the given day in FIRST_TIME when it is empty or has changed
     */

    public void hintViewHideShow(Context context, String day) {

	    // FIRST_TIME holds a day number as text: when empty the given day is stored, otherwise it
	    // is replaced only if it differs, e.g. stored "7" and day "8" stores "8". Both values must
	    // parse as ints or NumberFormatException reaches the caller.
	    if (FxUtils.getString(context, "FIRST_TIME", "").equalsIgnoreCase("")) {

            //Store the sysTime
            FxUtils.saveString(context, "FIRST_TIME", day) ;

	    } else if (!FxUtils.getString(context, "FIRST_TIME", "").equalsIgnoreCase("")) {

	        //check if the day has changed or not
	        int p = Integer.parseInt(FxUtils.getString(context, "FIRST_TIME", ""));
	        int q = Integer.parseInt(day);
	        int r = p - q;

	        if (r != 0) {

                FxUtils.saveString(context, "FIRST_TIME", day);

            }

	    }

    }


    public static String getSysTime() {

        // Two-digit day of the month in the default time zone, e.g. "07"; the hint methods parse
        // it with Integer.parseInt, so "07" and "7" compare equal.
        SimpleDateFormat curDay = new SimpleDateFormat("dd");
        return curDay.format(Calendar.getInstance().getTime());

    }

    public static String checkHideShow(View v, Context context, String day) {

        /*
            Compare the given day with the stored day
            and return whether the view is shown
        */
        if (FxUtils.getString(context, "language", "").equalsIgnoreCase("es")) {

            // When the language key written by setUI_Lang is "es" in any letter case, the view is
            // hidden and "false" returned before any FIRST_TIME logic.
            v.setVisibility(View.GONE);
            return "false";
        }

        // Returns the strings "true" or "false", not a boolean: an empty FIRST_TIME or a stored
        // day different from day shows the view and gives "true"; the same day hides it and gives
        // "false". FIRST_TIME itself is only written by hintViewHideShow.
        if (FxUtils.getString(context, "FIRST_TIME", "").equalsIgnoreCase("")) {

           /*
               FIRST_TIME is empty: first request, show the view
            */
            if (v != null) {

                v.setVisibility(View.VISIBLE);

            }

            return "true";

        } else if (!FxUtils.getString(context, "FIRST_TIME", "").equalsIgnoreCase("")) {

            /*
            - compare with the given day
            - if equal hide
             */
            int p = Integer.parseInt(FxUtils.getString(context, "FIRST_TIME", ""));
            int q = Integer.parseInt(day);
            int r = p - q;

            if (r != 0) {

                if (v != null) {

                    v.setVisibility(View.VISIBLE);

                }

                FxUtils.getString(context, "FIRST_TIME", getSysTime());

                return "true";

            } else if (r == 0) {

                if (v != null) {

                    v.setVisibility(View.GONE);

                }

            }

        }

        return "false";

    }

    /**
     * This Function handles the View hiding
     * param view
     */
    public static void hideViewHint(View view) {

        view.setVisibility(View.GONE);

    }

    /**
     * Function: colorizeDatePicker
     * @param datePicker
     */

    public void colorizeDatePicker(DatePicker datePicker){

        Resources system = Resources.getSystem();
        // The day, month and year spinners are found by the framework's own ids "day", "month" and
        // "year"; in DatePicker modes without spinners they are absent and setDividerColor
        // receives null.
        int dayId = system.getIdentifier("day", "id", "android");
        int monthId = system.getIdentifier("month", "id", "android");
        int yearId = system.getIdentifier("year", "id", "android");

        NumberPicker dayPicker = (NumberPicker) datePicker.findViewById(dayId);
        NumberPicker monthPicker = (NumberPicker) datePicker.findViewById(monthId);
        NumberPicker yearPicker = (NumberPicker) datePicker.findViewById(yearId);

        setDividerColor(dayPicker);
        setDividerColor(monthPicker);
        setDividerColor(yearPicker);

    }

    /**
     * Makes the selection divider of the picker transparent
     *
     * @param picker
     */
    private void setDividerColor(NumberPicker picker) {

        // A picker that was not found is skipped.
        if (picker == null)

            return;

        final int count = picker.getChildCount();

        for (int i = 0; i < count; i++) {

            try {

                // mSelectionDivider is a private NumberPicker field reached by reflection; if the
                // platform lacks it or refuses access, the exception is logged as a warning and
                // the divider keeps its look.
                Field dividerField = picker.getClass().getDeclaredField("mSelectionDivider");
                dividerField.setAccessible(true);

                // A transparent drawable hides the divider, and invalidate() makes the picker
                // redraw so the change shows.
                dividerField.set(picker, new ColorDrawable(picker.getResources().getColor(R.color.transparent_color)));
                picker.invalidate();

            }

            catch(Exception e){

                Log.w("setDividerColor", e);

            }

        }

    }


    /**
     * Function: killAllActivities
     *
     * @param context
     */
    public static void killAllActivities(Context context) {

        try {

            // The current activity comes from AppGlobal, reached through FacebookSdk's application
            // context; finishAffinity closes it and the activities below it in its task with the
            // same affinity, and the process is ended only when no current activity is known.
            if (((AppGlobal) FacebookSdk.getApplicationContext()).getCurrentActivity() != null) {

                // Exit the app
                ((AppGlobal) FacebookSdk.getApplicationContext()).getCurrentActivity().finishAffinity();

            } else {

                System.exit(0);

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Function: clearSharedPrefs
     */
    public static void clearSharedPrefs() {

        // Uses FacebookSdk's application context so no Context has to be passed in; a Context-only
        // Utils suffices because the reset helpers use appCtx alone.
        Context context = FacebookSdk.getApplicationContext();

        Utils utils = new Utils(context) ;

        utils.initializeScratch_ALL();

    }

    void collapsar() {

    }

    public boolean isUserAllowedToSeeVideo() {

        return true;

    }

    public void onCreate(Bundle savedInstanceState) {

    }

    /**
     * Function: getWeights_dump
     *
     * @return
     */

    public static String getWeights_dump(Context appCtx) {

        String dump = "";
        int k = 0;

            try {

                // Lists CHECKPESO_0, CHECKPESO_1 and onward as "[k: value], " and stops at the
                // first blank week, so weights after a gap are not shown even if stored.
                for (k = 0; k <= APP.POSSIBILI_CHECK_PESO; k++) {

                    if (isValidString(FxUtils.getString(appCtx, String.format("CHECKPESO_%d", k), ""))) {

                        dump = dump + "[" + k + ": " + FxUtils.getString(appCtx, "CHECKPESO_" + FxUtils.toString(k), "") + "], ";

                    } else {

                        break;

                            }

                        }

                } catch (Exception e) {

                        e.printStackTrace();

            }

        return dump;

    }

    /**
     * Function: getHistogram_dump
     *
     * @return
     */

    public static String getHistogram_dump( Context appCtx ) {

        String dump = "";
        int k = 0;

        try {

            // Same scan for the histogram: an index counts when its weight is non-blank, the list
            // stops at the first one without, and each entry shows "date -> weight|expected".
            for (k = 0; k <= APP.POSSIBILI_CHECK_PESO; k++) {

                if (isValidString(FxUtils.getString(appCtx, "histogram_weight_" +  FxUtils.toString(k), ""))) {

                    dump = dump + "[" + k + ": " + FxUtils.getString(appCtx, "histogram_date_" + FxUtils.toString(k), "") + " -> " +
                            FxUtils.getString(appCtx, "histogram_weight_" + FxUtils.toString(k), "") +  "|" +
                            FxUtils.getString(appCtx, "histogram_expected_" + FxUtils.toString(k), "") + "], ";

                } else {

                    break;

                }

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

        return dump;

    }

        /**
         * Function: fx_DumpV2inJSON
         *
         * @return
         */
        public JSONObject fx_DumpV2inJSON (Context appCtx) {

            // Collects a snapshot of the stored profile, diet, weight and control keys for
            // diagnostics; the "skip" keys and the dashed header keys carry empty values and only
            // shape fx_DumpV2's layout.
            JSONObject jsonObject = new JSONObject();

            String dateRegistrationMillis;

            try {

   /*****************************************************************************************
             * U S E R  I N F O R M A T I O N
             *****************************************************************************************/

                jsonObject.put("appVersion", "4.4.11");
                jsonObject.put("HOST", APP.RESTAppHost);
                jsonObject.put("PATH", APP.RESTAppPath);

            jsonObject.put("updateMode" , FxUtils.getString(appCtx, "updateMode", ""));

                jsonObject.put("ABBONATO", FxUtils.getString(appCtx, "ABBONATO", ""));

                jsonObject.put("platformType", FxUtils.getString(appCtx, "platformType", ""));

                jsonObject.put("skip1", "");
                jsonObject.put("---User---------------" , "") ;

		        jsonObject.put("userUUID" , FxUtils.getString(appCtx, "userUUID", ""));
		        jsonObject.put("EMAIL", FxUtils.getString(appCtx, "EMAIL", "")) ;
		        jsonObject.put("Alias", FxUtils.getString(appCtx, "Alias", "")) ;
		        //never dump the password in clear
		        jsonObject.put("PASSWORD", isValidString(FxUtils.getString(appCtx, "PASSWORD", "")) ? "********" : "") ;
                jsonObject.put("NOME", FxUtils.getString(appCtx, "NOME", "")) ;
                jsonObject.put("COGNOME", FxUtils.getString(appCtx, "COGNOME" , "")) ;
                jsonObject.put("PROVINCIA", FxUtils.getString(appCtx, "PROVINCIA" , "")) ;
		        jsonObject.put("PROVINCE_CODE", FxUtils.getString(appCtx, "PROVINCE_CODE" , "")) ;
		        jsonObject.put("DATANASCITA", FxUtils.getDateTimeFromMillis(FxUtils.getLong(FxUtils.getString(appCtx, "DATANASCITA" , "0")))) ;
				jsonObject.put("STATURA", FxUtils.getString(appCtx, "STATURA" , "")) ;
				jsonObject.put("VITA", FxUtils.getString(appCtx, "VITA" , "")) ;
				jsonObject.put("FIANCHI", FxUtils.getString(appCtx, "FIANCHI" , "")) ;

				jsonObject.put("SESSO", FxUtils.getString(appCtx, "SESSO" , "")) ;

                jsonObject.put("skip2", "");
                jsonObject.put("---Diet---------------" , "") ;

                jsonObject.put("targetWeeks", FxUtils.getString(appCtx, "targetWeeks", "")) ;
                jsonObject.put("dietType", FxUtils.getString(appCtx, "dietType" , "")) ;
		        jsonObject.put("VEGETARIANO", FxUtils.getString(appCtx, "VEGETARIANO" , "")) ;
                jsonObject.put("PANINO", FxUtils.getString(appCtx, "PANINO" , "")) ;
                jsonObject.put("ASSOLUTAMENTE", FxUtils.getString(appCtx, "ASSOLUTAMENTE" , "")) ;
                jsonObject.put("PREFERIBILMENTE", FxUtils.getString(appCtx, "PREFERIBILMENTE" , "")) ;

                jsonObject.put("KCALDAY", FxUtils.getString(appCtx, "KCALDAY" , "")) ;
                jsonObject.put("KCALDIET", FxUtils.getString(appCtx, "KCALDIET" , "")) ;
                jsonObject.put("MB", FxUtils.getString(appCtx, "MB" , "")) ;
                jsonObject.put("IMC", FxUtils.getString(appCtx, "IMC" , "")) ;
                jsonObject.put("MINIMO", FxUtils.getString(appCtx, "MINIMO" , "")) ;
                jsonObject.put("MASSIMO", FxUtils.getString(appCtx, "MASSIMO" , "")) ;
                jsonObject.put("SOMATOTIPO", FxUtils.getString(appCtx, "SOMATOTIPO" , "")) ;

		        String sValue = "";

                for (int i = 1; i <= APP.ATTIVITA_NB; i++) {

                    sValue = sValue + FxUtils.getString(appCtx, String.format("ATTIVITA_0_%d", i), "") + ", ";

                }

                    // Keys containing a literal "%d" label a list: here the ATTIVITA_0 values from
                    // 1 to ATTIVITA_NB, each followed by ", ".
                    jsonObject.put("ATTIVITA_0_%d", sValue) ;

                    sValue = "";

                    for (int i = 1; i <= APP.ATTIVITA_NB; i++) {

                        sValue = sValue + FxUtils.getString(appCtx, String.format("ATTIVITA_1_%d", i), "") + ", ";

                    }

                    jsonObject.put("ATTIVITA_1_%d", sValue) ;

                jsonObject.put("isSharedDiet", FxUtils.getString(appCtx, "isSharedDiet" , "")) ;

                jsonObject.put("skip3", "");
                jsonObject.put("---Weight-------------" , "") ;

                jsonObject.put("MANTENIMENTO", FxUtils.getString(appCtx, "MANTENIMENTO" , "")) ;
                jsonObject.put("OBBIETTIVOPESO", FxUtils.getString(appCtx, "OBBIETTIVOPESO" , "")) ;
                jsonObject.put("PESO", FxUtils.getString(appCtx, "PESO", "")) ;
                jsonObject.put("PESOETTI", FxUtils.getString(appCtx, "PESOETTI", "")) ;
                jsonObject.put("PESOTEMP",  FxUtils.getString(appCtx, "PESOTEMP", "")) ;

                jsonObject.put("CHECKETTI", FxUtils.getString(appCtx, "CHECKETTI", "")) ;

                jsonObject.put("CHECKPESO_0", FxUtils.getString(appCtx, "CHECKPESO_0", "")) ;
                jsonObject.put("CHECKPESO_%d", getWeights_dump(appCtx)) ;
                jsonObject.put("HISTOGRAM", getHistogram_dump(appCtx)) ;

                long next_weight;
                // DATAREGISTRAZIONE and LASTCHECK are read as millis, 0 when missing, and turned
                // into dates for the day count below.
                next_weight = FxUtils.getLong(FxUtils.getString(appCtx, "DATAREGISTRAZIONE", ""), 0) ;   //Start of Diet Registration date
                dateRegistrationMillis =  FxUtils.getDateFromMillis(next_weight) ;

                next_weight = FxUtils.getLong(FxUtils.getString(appCtx, "LASTCHECK", ""), 0);
                String sLastCheck =  FxUtils.getDateFromMillis(next_weight);

                long expectedCheckAfter = FxUtils.getDaysDiff(dateRegistrationMillis, FxUtils.getToday());

                jsonObject.put("skip4", "");

                jsonObject.put("LASTCHECK", FxUtils.getDateTimeFromMillis(FxUtils.getLong(FxUtils.getString(appCtx, "LASTCHECK", "0"))));

                jsonObject.put("DATAREGISTRAZIONE", FxUtils.getDateTimeFromMillis(FxUtils.getLong(FxUtils.getString(appCtx, "DATAREGISTRAZIONE" , "0")))
                        + " (date Diet Start)") ;

  /***************************************************************************************************
 *
 *               Weight Stats
 *
 ****************************************************************************************************/

                jsonObject.put("Nb Days  since start", FxUtils.toString(expectedCheckAfter)) ;

                // Week number and next check date are computed live with the same methods the
                // weighing screens rely on.
                jsonObject.put("Nb Weeks since start", getCurrentWeek() );
                jsonObject.put("Date Next Check", getNextCheckWeightDate());

                jsonObject.put("skip5", "");
    		    jsonObject.put("---Other------------" , "") ;

                sValue = "";

                for (int i = 0; i<=2; i++){

                    sValue = sValue + FxUtils.getString(appCtx, String.format("PRIVACY%d",i) , "") + ", ";
                }

    		    jsonObject.put("PRIVACY%d", sValue);
			    jsonObject.put("DISCLAIMER", FxUtils.getString(appCtx, "DISCLAIMER" , "")) ;
	            jsonObject.put("RATE", FxUtils.getString(appCtx, "RATE" , "")) ;

                jsonObject.put("skip6", "");
                jsonObject.put("---Control------------" , "") ;

        		jsonObject.put("dateCreated", FxUtils.getString(appCtx, "dateCreated" , "")) ;
		        jsonObject.put("dateLastUpdate", FxUtils.getString(appCtx, "dateLastUpdate" , "")) ;

                jsonObject.put("dateDietCreated", FxUtils.getString(appCtx, "dateDietCreated" , "")) ;
                jsonObject.put("dateDietUpdated", FxUtils.getString(appCtx, "dateDietUpdated" , "")) ;

                jsonObject.put("dateDietDayValidity", FxUtils.getString(appCtx, "dateDietDayValidity" , "")) ;
	            jsonObject.put("dateDietDayLastUpdate", FxUtils.getString(appCtx, "dateDietDayLastUpdate" , "")) ;
        		jsonObject.put("dateGroceryLastUpdate", FxUtils.getString(appCtx, "dateGroceryLastUpdate" , "")) ;

			    jsonObject.put("NOTIFICATION_TOKEN", FxUtils.getString(appCtx, "NOTIFICATION_TOKEN" , "")) ;
	            jsonObject.put("NOTIFICATION_TOKEN_OLD", FxUtils.getString(appCtx, "NOTIFICATION_TOKEN_OLD" , "")) ;

		    jsonObject.put("FACEBOOK_SHARE", FxUtils.getString(appCtx, "FACEBOOK_SHARE" , "")) ;

		    jsonObject.put("TOKEN (IAB)", FxUtils.getString(appCtx, "TOKEN" , "")) ;
                jsonObject.put("ADSERVER", FxUtils.getString(appCtx, "ADSERVER" , ""));

                jsonObject.put("skip7", "");
                jsonObject.put("---Maintenance--------" , "") ;

                jsonObject.put("_Maintenance0001", FxUtils.getString(appCtx, "_Maintenance0001" , "")) ;
                jsonObject.put("appVersionCheckDate", FxUtils.getString(appCtx, "appVersionCheckDate" , "")) ;
                jsonObject.put("DB_V2", FxUtils.getString(appCtx, "DB_V2" , "")) ;
                jsonObject.put("SLQLightVersion", FxUtils.getString(appCtx, "SLQLightVersion" , "")) ;

                jsonObject.put("skip8", "");
                jsonObject.put("SERIALNUMBER", FxUtils.getSerialNumber()) ;
                jsonObject.put("DEVICEINFO", FxUtils.getDeviceInfo(appCtx)) ;
                // getDeviceWidth and getDeviceHeight need activity; on a Context-only instance
                // both report 0.
                jsonObject.put("DEVICE_SIZE", "Width: " + getDeviceWidth()
                                               + " - Height: "+ getDeviceHeight()) ;

            } catch (Exception e) {

                APP.logErr("DEBUG", "Utils.fx_DumpV2inJSON: [***ERROR***] ---: " + e.getMessage());

            }

            // Returns whatever was collected before any failure.
            return jsonObject;

        }

    /**
     * Simple GET: urls[0] is the address, the optional urls[1] is the preference key
     * where the result is stored
     */
    private class FxHttpGet extends AsyncTask<String, Void, String> {

        /**
         * The context argument is not kept; results are saved through the outer instance's appCtx.
         */
        public FxHttpGet(Context context) {

        }

        @Override
        protected String doInBackground(String... urls) {

            // Missing arguments, a null address, a null stream and any IOException all give ""
            // rather than null.
            if (urls == null || urls.length == 0) {

                return "";

            }

            String sUrl = urls[0];

            if (sUrl == null) {

                return "";

            }

            // urls[1], when given, names the myPrefs key that receives the result.
            String sKey = (urls.length > 1) ? urls[1] : null;

            HttpURLConnection connection = null;
            BufferedReader reader = null;

            try {

                APP.logInf("DEBUG", "FxHttpGet(): Connecting to <== [" + sUrl + "]");

                connection = (HttpURLConnection) new URL(sUrl).openConnection();
                connection.setRequestMethod("GET");
                // Runs on the AsyncTask worker thread, off the UI thread; for an HTTP error status
                // getInputStream throws an IOException, which the catch below turns into "".
                connection.connect();

                InputStream inputStream = connection.getInputStream();
                StringBuffer buffer = new StringBuffer();

                if (inputStream == null) {

                    return "";

                }

                reader = new BufferedReader(new InputStreamReader(inputStream));

                String sLine;

                while ((sLine = reader.readLine()) != null) {

                    // readLine strips line endings, so lines are joined without separators; the
                    // replace below removes any carriage return or newline still left.
                    buffer.append(sLine);

                }

                // An empty body also empties the stored key, so an earlier value does not linger.
                if (buffer.length() == 0) {

                    if (sKey != null) {

                        save(sKey, "");

                    }

                    return "";

                }

                String sResult = buffer.toString().replace("\n", "").replace("\r", "");

                if (sKey != null) {

                    save(sKey, sResult);

                }

                return sResult;

            } catch (IOException e) {

                // On failure the stored key is left as it was.
                APP.logErr("DEBUG", "FxHttpGet(): ERROR: " + e.getMessage() + " <== " + sUrl);

                return "";

            } finally {

                // Runs on every path, the early returns included.
                if (connection != null) {

                    connection.disconnect();

                }

                if (reader != null) {

                    try {

                        reader.close();

                    } catch (IOException e) {

                        APP.logErr("DEBUG", "FxHttpGet(): ERROR: closing stream" + e.getMessage() + " <== " + sUrl);

                    }

                }

            }

        }

        @Override
        protected void onPostExecute(String sResult) {

            // Runs on the UI thread with doInBackground's result, which is only logged.
            super.onPostExecute(sResult);

            APP.logInf("DEBUG", "FxHttpGet(): Result = [" + sResult + "]");

        }
    }

    // ---------------------------------------------------------------------------------------------
    // Older questionnaire screens (Ins00...Ins16, Update_Menu, Weight_*, GroceryList, Pro_*)
    // ---------------------------------------------------------------------------------------------

    /** Questionnaire steps in the order of the header's dots (FROM of Ins01...Ins16, Ins07's and Ins12's switches). */
    static final String[] PROGRESS_STEPS = {"INS01", "INS02", "INS03", "INS04", "INS06", "WKDAY", "WKEND", "INS09", "INS10", "INS11", "ABSOL", "PREFE", "INS16"};

    /** Fills the header's dots up to the step sFrom ("position:count", as FxProgressBarDots reads its tag). */
    public void display_ProgressBar(String sFrom) {

        // Returns quietly on screens whose layout has no dots view.
        FxProgressBarDots dots = (FxProgressBarDots) activity.findViewById(R.id.fxProgressBarDots);
        if (dots == null) return;

        // The position is 1-based and an unknown step gives −1 + 1 = 0; e.g. "INS01" sets "1:13"
        // and "INS16" sets "13:13", 13 being the number of steps.
        int nPos = java.util.Arrays.asList(PROGRESS_STEPS).indexOf(sFrom) + 1;
        dots.setTag(nPos + ":" + PROGRESS_STEPS.length);
        // requestLayout makes the view lay out and draw again, picking up the new tag.
        dots.requestLayout();
    }

    /** Sets the language of the app's texts and keeps it in "language". */
    public void setUI_Lang(String sLang) {

        // The choice is saved before the locale is applied, so checkHideShow, which reads
        // "language", sees it at once.
        save("language", sLang);

        // Changes the JVM default locale and the application resources' configuration; screens
        // already shown keep their texts until they load their resources again.
        java.util.Locale locale = new java.util.Locale(sLang);
        java.util.Locale.setDefault(locale);
        android.content.res.Configuration config = appCtx.getResources().getConfiguration();
        config.setLocale(locale);
        appCtx.getResources().updateConfiguration(config, appCtx.getResources().getDisplayMetrics());
    }

    /** The ad service is not part of the app and not here: there is no ad server to choose. */
    public void updateAdServer() {
        APP.logInf("DEBUG", "updateAdServer(): no ad service");
    }

    /** The older screens' layouts hold no ad view and there is no ad service: no banner is shown. */
    public void display_AdBanner() {
        APP.logInf("DEBUG", "display_AdBanner(): no ad service");
    }

    /**
     * Nothing to release; only logs, like the other two ad methods.
     */
    public void destroyAdBanner() {
        APP.logInf("DEBUG", "destroyAdBanner(): no ad service");
    }
        }
