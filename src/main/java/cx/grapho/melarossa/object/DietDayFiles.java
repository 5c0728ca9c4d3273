/*
 * Works out which daily diet files in the app's files directory to show, and removes old ones.
 * Each file is named by date with a diet_ or json_ prefix. The constructor runs
 * setDailyDietNavigation, which fixes a reference date, its position and the number of days to
 * show; the getters then return those values. The static helpers scan the same directory to find
 * the newest week, count, delete or list files. Two of them turn a file name back into its date by
 * the same prefix stripping.
 */
package cx.grapho.melarossa.object;

import android.content.Context;

import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import java.io.File;

public class DietDayFiles {
    final static String TAG = "DEBUG";
    Utils utils = null;
    Context appCtx;

    /**
     * Window sizes are given in weeks. The two derived values are set once at class load, to 5 and
     * 3 weeks, so changing WEEKS_BACKLOG_2_DISP at run time does not move them.
     */
    public static int WEEKS_BACKLOG_2_DISP = 2;
    public static int WEEKS_OLDEST_2_DISP =  WEEKS_BACKLOG_2_DISP + 3;
    public static int WEEKS_FORWARD_2_DISP = WEEKS_BACKLOG_2_DISP + 1;

    public static String FILE_PREFIX_JSON = "json_";
    public static String FILE_SUFFIX_JSON = "json";
    public static String FILE_PREFIX_HTML = "diet_";
    public static String FILE_SUFFIX_HTML = "html";

    /**
     * These fields hold the results of setDailyDietNavigation. mReferenceDate stays empty when no
     * diet file is found.
     */
    private String mReferenceDate = "";
    private int mReferencePosition = 0;
    private int nDaysToDisplay = 0;
    private int nDaysBeforeToday = 0;
    private int nDaysBefore = 0;
    private int nDaysAfter = 0;

    public DietDayFiles(Context ctx, String strToday) {
        appCtx  = ctx;
        // The navigation is computed here, so the getters already hold results right after
        // construction.
        utils = new Utils(appCtx);
        //---[OPTIONS] Set time appropriate navigation --------------------------------------------------
        setDailyDietNavigation(strToday);
    }

    //---[OPTIONS] Set time appropriate navigation -----------------------------------------------------------------------
    public String getReferenceDate() {
        return mReferenceDate;
    }

    public int getReferencePosition() {
        return mReferencePosition;
    }

    public int getDaysToDisplay() {
        return nDaysToDisplay;
    }

    public int getDaysBeforeToday() {
        return nDaysBeforeToday;
    }

    public int getDaysBefore() {
        return nDaysBefore;
    }

    public int getDaysAfter() {
        return nDaysAfter;
    }

    /**
     * Chooses a reference day and a run of neighbouring days that have diet_ files, checked with
     * getDietDay_fileName type 2. It then stores the reference position and the total count. Three
     * cases apply: a file exists for cur_date, a recent past file exists, or only files after
     * cur_date exist.
     */
    public void setDailyDietNavigation(String strToday){
        String cur_date, dayDate;
        File directory = null;
        int nPos, nMax;
        int nTot = 7;
        try {
            cur_date = strToday;
            // A null strToday goes through FxUtils.Assert with today's date as the fallback value.
            cur_date = FxUtils.Assert(cur_date,FxUtils.getToday());
            directory = appCtx.getFilesDir();
            //---[OPTIONS] SEARCH reference day file ---------------------------------------------------
            if (!FxUtils.isFileExists(directory, getDietDay_fileName(cur_date, 2))) {
                //---[OPTIONS] Set time appropriate navigation --------------------------------------------
                mReferenceDate = "";
                // There is no file for cur_date. Search back from today, not from cur_date, over
                // up to 35 days for the most recent day with a file. nDaysBeforeToday records how
                // far back that day is.
                nMax = WEEKS_OLDEST_2_DISP * 7;
                for(int i=1 ; i<=nMax ; i++){
                    dayDate = FxUtils.addDaysToDate(FxUtils.getToday(), -i);
                    if (FxUtils.isFileExists(directory, getDietDay_fileName(dayDate, 2))){
                        // La data sotto cui si recupera i file, da mostrare tutti, assieme a quanti gg prima della data odierna
                        mReferenceDate = dayDate;
                        nDaysBeforeToday = i;
                        break;
                    }
                }

                // Here the reference is the last day shown. For example, the reference has a file
                // and so do the 3 days before it, then a gap: nDaysBefore is 3, nPos is 3 and nTot
                // is 4.
                if (mReferenceDate.length() > 0){
                    //---[OPTIONS] Tail (if any) --------------------------------------------------------
                    nDaysBefore = 0;
                    // The backward scan covers up to 14 days and stops at the first day without a
                    // file, so only an unbroken run counts.
                    nMax = WEEKS_BACKLOG_2_DISP * 7;
                    for(int i=1 ; i<=nMax ; i++){
                        dayDate = FxUtils.addDaysToDate(mReferenceDate, -i);
                        if (FxUtils.isFileExists(directory, getDietDay_fileName(dayDate, 2))){
                            nDaysBefore = i;
                        }else{
                            break;
                        }
                    }
                    nPos = nDaysBefore;
                    nTot = nDaysBefore + 1;
                }else{
                    //---[OPTIONS] Head (if any) --------------------------------------------------------
                    nDaysBefore = 0;
                    nDaysAfter  = 0;

                    // Nothing was found in the past. Scan forward from the day after cur_date over
                    // 15 days. Gaps do not stop this scan, so nDaysAfter counts every file found,
                    // and the first one becomes the reference. For example, files on cur_date + 2
                    // and cur_date + 5 give nTot 2 and nPos 0. With no files, the reference stays
                    // empty and nTot is 0.
                    nMax = 14;
                    dayDate = FxUtils.addDaysToDate(cur_date, 1);
                    for(int i=0 ; i<=nMax ; i++){
                        if (FxUtils.isFileExists(directory, getDietDay_fileName(FxUtils.addDaysToDate(dayDate, i), 2))){
                            if (mReferenceDate.length() <= 0) {
                                mReferenceDate = FxUtils.addDaysToDate(dayDate, i);
                            }
                            nDaysAfter++;
                        }
                    }

                    nPos = 0;
                    nTot = nDaysAfter;
                }
            }else{
                //---[OPTIONS] Set regular appropriate navigation --------------------------------------------
                nDaysBefore = 0;
                nDaysAfter  = 0;
                // A file exists for cur_date. Count unbroken runs up to 14 days back and up to 21
                // days forward. For example, 3 days before and 2 after give nPos 3 and nTot 6.
                nMax = WEEKS_BACKLOG_2_DISP * 7;
                for(int i=1 ; i<=nMax ; i++){
                    dayDate = FxUtils.addDaysToDate(cur_date, -i);
                    if (FxUtils.isFileExists(directory, getDietDay_fileName(dayDate, 2))){
                        nDaysBefore = i;
                    }else{
                        break;
                    }
                }
                nMax = WEEKS_FORWARD_2_DISP * 7;
                for(int i=1 ; i<=nMax ; i++){
                    dayDate = FxUtils.addDaysToDate(cur_date, i);
                    if (FxUtils.isFileExists(directory, getDietDay_fileName(dayDate, 2))){
                        nDaysAfter = i;
                    }else{
                        break;
                    }
                }
                mReferenceDate = cur_date;
                nPos = nDaysBefore;
                nTot = nDaysBefore + 1 + nDaysAfter;
            }

            //---[OPTIONS] Update global class --------------------------------------------------------------------
            mReferencePosition = nPos;
            nDaysToDisplay = nTot;

            if((APP.TEST_Mode == true)) {
                // In test mode, the directory listing and the chosen window are dumped to the
                // debug log.
                dumpDailyDietFiles(appCtx);
                APP.logDbg(TAG, "ReferenceDate: [" + mReferenceDate + "] DaysToDisplay: [" + nDaysToDisplay + "] DaysBefore: [" + nDaysBefore + "] DaysAfter: [" + nDaysAfter + "]");
            }
		} catch (Exception e) {
			final String MSG = "DietDayFiles.setDailyDietNavigation()" + e.getMessage();
			e.printStackTrace();
		}
    }

    //---[CLEAN] delete old diet days files ----------------------------------------------------------
    public int deleteOldDailyDietFiles() {
        // Deletes diet_ and json_ files whose dates fall outside the display backlog. It returns
        // how many deletes it called, or 0 while the current week is within the backlog.
        String oldestDate, fileDate;
        File directory, allFiles[];
        int nCount = 0;

        try {
            // Nothing to clean while the current week is within the backlog
            int rc = (int) utils.getCurrentWeek();
            // A week count of 2 or less means there is nothing old enough to clean.
            if (rc <= WEEKS_BACKLOG_2_DISP) return 0;

            // Get oldest date, on display [ref - 2 weeks]
            oldestDate = getCurrentWeekStartDate(appCtx);
            // The cutoff is 13 days before the current week start. If the newest file is day N,
            // the week start is N - 6 and the cutoff is N - 19.
            oldestDate = FxUtils.addDaysToDate(oldestDate, -( (WEEKS_BACKLOG_2_DISP * 7) -1)  );

            // Cycle Files
            directory = appCtx.getFilesDir();
            directory.getAbsolutePath();
            if (directory.exists()) {
                allFiles = directory.listFiles();
                if (allFiles != null) {
                    for (File fFile : allFiles) {
                        if (fFile.isDirectory()) {
                            // skip
                        } else {
                            String wFile = fFile.getName();
                            if ((wFile.startsWith(FILE_PREFIX_HTML)) ||
                                (wFile.startsWith(FILE_PREFIX_JSON))    ){
                                // get date from file name
                                fileDate = wFile.replace(FILE_PREFIX_HTML, "");
                                // Stripping a name of the form diet_<date>.diet_ or
                                // json_<date>.json_ leaves <date> followed by a dot.
                                // String.replace removes every copy of the prefix, and the final
                                // replaceAll then removes all dots, including any inside the date.
                                fileDate = fileDate.replace("." + FILE_SUFFIX_HTML, "");
                                fileDate = fileDate.replace(FILE_PREFIX_JSON, "");
                                fileDate = fileDate.replace("." + FILE_PREFIX_HTML, "");
                                fileDate = fileDate.replaceAll("\\.", ""); // removes all dots (regex)
                                //
                                if (FxUtils.isDateNewer(oldestDate, fileDate)) {
                                    // A file goes when isDateNewer(oldestDate, fileDate) holds.
                                    // The boolean from delete is ignored, so nCount counts
                                    // attempts, not confirmed removals.
                                    fFile.delete();
                                    nCount++;
                                }
                            }
                        }
                    }
                }
            }

            if((APP.TEST_Mode == true)) {
                dumpDailyDietFiles(appCtx);
                APP.logDbg(TAG, "DietDayFiles.cleanDailyDietFiles(): #displayed files: [" + nCount + "]");
            }
        } catch (Exception e) {
            final String MSG = "DietDayFiles.cleanDailyDietFiles()" + e.getMessage();
            e.printStackTrace();
        }

        // The count gathered so far is also returned after a caught exception.
        return nCount;
    }

    /**
     * Finds the newest file date among diet_ and json_ files and returns the date six days
     * earlier. Together these give a seven-day span that ends on the newest day. The result is ""
     * when the files directory does not exist or an exception stops it first.
     */
    public static String getCurrentWeekStartDate(Context appCtx) {
        File directory;
        File allFiles[];
        String curDate, fileDate;
        String curWeekStartDate = "";

        try {
            // Newest diet day date found among the files
            curDate = "1970-01-01";
            //
            directory = appCtx.getFilesDir();
            directory.getAbsolutePath();
            if (directory.exists()) {
                allFiles = directory.listFiles();
                if (allFiles != null) {
                    for (File fFile : allFiles) {
                        if (fFile.isDirectory()) {
                            // skip
                        } else {
                            String wFile = fFile.getName();
                            if ((wFile.startsWith(FILE_PREFIX_HTML)) ||
                                (wFile.startsWith(FILE_PREFIX_JSON))    ) {
                                // get date from file name
                                fileDate = wFile.replace(FILE_PREFIX_HTML, "");
                                fileDate = fileDate.replace("." + FILE_SUFFIX_HTML, "");
                                fileDate = fileDate.replace(FILE_PREFIX_JSON, "");
                                fileDate = fileDate.replace("." + FILE_PREFIX_HTML, "");
                                fileDate = fileDate.replaceAll("\\.", ""); // removes all dots (regex)
                                // Keep whichever date isDateNewer reports as the newer one, so the
                                // loop ends holding the newest file date.
                                if (FxUtils.isDateNewer(fileDate,curDate)) {
                                    curDate = fileDate;
                                }
                            }
                        }
                    }
                }
                curWeekStartDate = FxUtils.addDaysToDate(curDate, -(6));
            }
            //
            if (APP.TEST_Mode == true) {
                APP.logDbg("DEBUG", "DietDayFiles.getCurrentWeekStartDate(): Starting current Week Diet Day Date: [" + curWeekStartDate + "]");
            }

        } catch (Exception e) {
            final String MSG = "DietDayFiles.getCurrentWeekStartDate()" + e.getMessage();
            e.printStackTrace();
        }

        return curWeekStartDate;
    }

    //---[DIETDAYFILE UTILITIES] --------------------------------------------------------------------
    public static String getDietDay_fileName(String strDate, int iType){
        // Type 1 builds "json_" + date + ".json_" and type 2 builds "diet_" + date + ".diet_". Any
        // other type gives "". The navigation code asks only for type 2.
        String wFile = "";

        if (iType == 1) {
            wFile = FILE_PREFIX_JSON + strDate + "." + FILE_PREFIX_JSON;
        } else  if (iType == 2) {
            wFile = FILE_PREFIX_HTML + strDate + "." + FILE_PREFIX_HTML;
        }

        return wFile;
    }

    public static int countDailyDietFiles(Context appCtx) {
        // Only names starting with diet_ are counted, so the json_ files are left out of the
        // total.
        int count = 0;
        try {
            File directory = appCtx.getFilesDir();
            if (directory.exists()) {
                 File[] allFiles = directory.listFiles();
                for (File fFile : allFiles) {
                    if (fFile.isDirectory()) {
                        // skip
                    } else {
                        String wFile = fFile.getName();
                        if (wFile.startsWith(FILE_PREFIX_HTML)) {
                            count++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
        return count;
    }

    public static int deleteAllDailyDietFiles(Context appCtx) {
        // Deletes every plain file in the files directory, whatever its prefix, and skips
        // subdirectories. The count includes each delete call.
        int count = 0;
        try {
            File directory = appCtx.getFilesDir();
            directory.getAbsolutePath();
            if (directory.exists()) {
                File[] allFiles = directory.listFiles();
                if (allFiles != null) {
                    for (File fFile : allFiles) {
                        if (fFile.isDirectory()) {
                            // skip
                        } else {
                            fFile.getName();
                            fFile.delete();
                            count++;
                        }
                    }
                }
            }
            //
            if((APP.TEST_Mode == true)) {
                dumpDailyDietFiles(appCtx);
                APP.logDbg(TAG, "DietDayFiles.deleteAllDailyDietFiles(): #deleted files: [" + count + "]");
            }
        } catch (Exception e) {
            final String MSG = "DietDayFiles.deleteAllDailyDietFiles()" + e.getMessage();
            e.printStackTrace();
        }

        return count;
    }

    // Get download start date: the API date if newer than the oldest backlog date, otherwise the oldest date
    public static String getDownloadDate(String apiDate) {
        // The start date is never older than 14 days before today. For example, an apiDate 5 days
        // ago is newer than that limit and is returned, while one 20 days ago gives the date 14
        // days back. After a caught exception, oldestDate is returned, which is null if computing
        // it was what threw.
        String oldestDate = null;

        try {
            oldestDate = FxUtils.addDaysToDate(FxUtils.getToday(), -(WEEKS_BACKLOG_2_DISP * 7) );
            if (FxUtils.isDateTimeNewer(apiDate, oldestDate)){
                return apiDate;
            }else{
                return oldestDate;
            }
        } catch (Exception e) {
            final String MSG = "DietDayFiles.getDownloadDate()" + e.getMessage();
            e.printStackTrace();
        }

        return oldestDate;
    }

    public static String dumpDailyDietFiles(Context appCtx) {
        // Outside test mode this returns "". In test mode it lists each entry under the directory,
        // with the size of each file.
        String msg = "";
        File directory, allFiles[];

        try {
            directory = appCtx.getFilesDir();
            if((APP.TEST_Mode == true)) {
                msg = Utils.appendTo("", "---Folder:" + directory.getAbsolutePath());
                if (directory.exists()) {
                    allFiles = directory.listFiles();
                    for (File fFile : allFiles) {
                        if (fFile.isDirectory()) {
                            msg = Utils.appendTo(msg, "   Folder:" + fFile.getName());
                        } else {
                            String wFile = fFile.getName();
                            fFile.getAbsolutePath();
                            msg = Utils.appendTo(msg, "   File:" + wFile + " (" + FxUtils.toString(fFile.length()) + ")");
                        }
                    }
                }
            }
        } catch (Exception e) {
            final String MSG = "DietDayFiles.dumpDailyDietFiles()" + e.getMessage();
            e.printStackTrace();
        }

        return msg;
    }
}
