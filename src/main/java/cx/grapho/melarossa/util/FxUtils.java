/*
 * Static helpers for an Android app: splitting and cleaning strings, lenient number parsing, date
 * and time strings in "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss" form, hashing, device and app
 * details, access to one private preferences file named "myPrefs", and small bitmap and body-mass
 * helpers. Many methods catch their own exceptions and return a fallback (an empty string, 0,
 * false or a default the caller passes), sometimes after logging through APP.logErr. The helpers
 * build on each other: getLeft and getRight feed formatVersion, Assert normalises strings for the
 * date checks and intent extras, and getDateInMillis underlies the day difference, the newer-date
 * test and the localized date methods. The preference getters supply the stored registration,
 * install and last-check times that the timing checks read. No static state changes at run time,
 * and date formatters are created on each call.
 */
package cx.grapho.melarossa.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;

import cx.grapho.melarossa.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.commons.codec.digest.DigestUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class FxUtils {
    /**
     * Matches lowercase hex groups of 8, 4, 4, 4 and 12 characters joined by dashes, 36 characters
     * in all.
     */
    private static final Pattern UUID_PATTERN = Pattern.compile("^[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}$");
    /**
     * Joda formatter for "yyyy-MM-dd'T'HH:mm:ss" plus zone offset; Joda formatters are immutable,
     * so one shared instance can serve every thread.
     */
    static final DateTimeFormatter ISO8061_FORMATTER = ISODateTimeFormat.dateTimeNoMillis();
    /**
     * With sLastOne true, returns the trimmed text before the last sTok, so getLeft("1.2.3", "",
     * ".", true) gives "1.2"; with false it falls through to the first-match form.
     */
    public static String getLeft(String sText, String sDefault, String sTok, boolean sLastOne) { // sTok:".", "," ...
        if (sText == null) {if (sDefault == null) {return "";} return sDefault;}
        if (sLastOne) {
            int x = sText.indexOf(sTok);
            if (x >=0) {
                // Walks forward one match at a time, skipping the token's full length so a
                // multi-character token is not matched inside itself; y ends on the last match
                // found.
                int y = x; while (x >= 0) {y = x; x = sText.indexOf(sTok, x + sTok.length());}
                return sText.substring(0, y).trim();
            } else {return sDefault.trim();}
        } return getLeft(sText, sDefault, sTok);
    } public static String getLeft(String sText, String sDefault, String sTok) {
        if (sText == null) {if (sDefault == null) {return "";} return sDefault;}
        int x = sText.indexOf(sTok);
        if (x >=0) {return sText.substring(0, x).trim();}
        return sDefault.trim();
    } public static String getLeft(String sText, String sDefault) {return getLeft(sText, sDefault, ".");}
    /**
     * Uses the text itself as the default, so a string with no dot comes back trimmed but
     * otherwise unchanged.
     */
    public static String getLeft(String sText) {return getLeft(sText, sText, ".");}
    /**
     * Mirror of getLeft: with sLastOne true, returns the trimmed text after the last sTok, so
     * getRight("1.2.3", "", ".", true) gives "3".
     */
    public static String getRight(String sText, String sDefault, String sTok, boolean sLastOne) { // sTok:".", "," ...
        if (sText == null) {if (sDefault == null) {return "";} return sDefault;}
        if (sLastOne) {
            int x = sText.indexOf(sTok);
            if (x >=0) {
                int y=x; while (x >= 0) {y=x; x = sText.indexOf(sTok, x + sTok.length());}
                // Skips past the whole token so none of its characters appear in the result.
                return sText.substring(y + sTok.length()).trim();
            } else {return sDefault.trim();}
        } return getRight(sText, sDefault, sTok);
    } public static String getRight(String sText, String sDefault, String sTok) {
        if (sText == null) {if (sDefault == null) {return "";} return sDefault;}
        int x = sText.indexOf(sTok);
        if (x >=0) {return sText.substring(x+sTok.length()).trim();}
        return sDefault.trim();
    } public static String getRight(String sText, String sDefault) {return getRight(sText, sDefault, ".");}
    /**
     * Unlike getLeft(String), the default here is empty, so text without a dot gives "".
     */
    public static String getRight(String sText) {return getRight(sText, "", ".");}
    /**
     * Trims, turns newlines and tabs into spaces, then collapses triple and double spaces with one
     * pass each; four spaces become one. The non-breaking space is replaced last, after the trim,
     * so a leading one leaves a leading plain space.
     */
    public static String cleanString(String str_) {
        if (str_ == null) {return "";}
        return str_.trim().replace("\n", " ").replace("\t", " ").replace("   ", " ").replace("  ", " ").replace("\u00A0", " ");
    }
    /**
     * Builds a compact upper-case key: whitespace and the listed punctuation are removed after
     * cleaning, and the result is cut to at most 64 characters.
     */
    public static String cleanStringForKEY(String str_) {
        if (str_ == null) {return "";}
        String str = cleanString(str_).toUpperCase().replace(" ", "").replace(",", "").replace(".", ""). replace(";", "").replace(":", "").replace("?", "").replace("&", "").replace("=", ""). replace("!", "").replace("/", "").replace("\\", "").replace("'", "").replace("\"", "");
        if (str.length() > 64) {return str.substring(0,64);}
        return str;
    }
    /**
     * Decodes both the named and the numeric form of each listed entity, plus "<br>" to a newline
     * and "&nbsp;" to a plain space.
     */
    public static String convertFromHtmlEntities(String str_) {
        if (str_ == null) {return "";}
        return str_.replace("&apos;", Character.toString('\''))
                .replace("&deg;", Character.toString('\u00b0'))
                .replace("&agrave;", Character.toString('\u00e0'))
                .replace("&aacute;", Character.toString('\u00e1'))
                .replace("&egrave;", Character.toString('\u00E8'))
                .replace("&eacute;", Character.toString('\u00e9'))
                .replace("&igrave;", Character.toString('\u00ec'))
                .replace("&iacute;", Character.toString('\u00ed'))
                .replace("&ograve;", Character.toString('\u00f2'))
                .replace("&oacute;", Character.toString('\u00f3'))
                .replace("&ugrave;", Character.toString('\u00f9'))
                .replace("&uacute;", Character.toString('\u00fa'))
                .replace("&Agrave;", Character.toString('\u00c0'))
                .replace("&Egrave;", Character.toString('\u00c8'))
                .replace("&Eacute;", Character.toString('\u00c9'))
                .replace("&Igrave;", Character.toString('\u00cc'))
                .replace("&Ograve;", Character.toString('\u00d2'))
                .replace("&Ugrave;", Character.toString('\u00d9'))
                .replace("&ntilde;", Character.toString('\u00f1'))
                .replace("&#39;", Character.toString('\''))
                .replace("&#176;", Character.toString('\u00b0'))
                .replace("&#224;", Character.toString('\u00e0'))
                .replace("&#225;", Character.toString('\u00e1'))
                .replace("&#232;", Character.toString('\u00E8'))
                .replace("&#233;", Character.toString('\u00e9'))
                .replace("&#236;", Character.toString('\u00ec'))
                .replace("&#237;", Character.toString('\u00ed'))
                .replace("&#242;", Character.toString('\u00f2'))
                .replace("&#243;", Character.toString('\u00f3'))
                .replace("&#249;", Character.toString('\u00f9'))
                .replace("&#250;", Character.toString('\u00fa'))
                .replace("&#192;", Character.toString('\u00c0'))
                .replace("&#200;", Character.toString('\u00c8'))
                .replace("&#201;", Character.toString('\u00c9'))
                .replace("&#204;", Character.toString('\u00cc'))
                .replace("&#210;", Character.toString('\u00d2'))
                .replace("&#217;", Character.toString('\u00d9'))
                .replace("&#241;", Character.toString('\u00f1'))
                .replace("<br>", "\n").replace("&nbsp;", " ");
    }
    /**
     * Encodes the same accented letters and the degree sign back to named entities, except ñ,
     * which becomes the numeric "&#241;"; a numeric apostrophe already in the text is rewritten to
     * "&apos;".
     */
    public static String convertToHtmlEntities(String str_) {
        if (str_ == null) {return "";}
        return str_.replace(Character.toString('\u00b0'), "&deg;")
                .replace(Character.toString('\u00e0'), "&agrave;")
                .replace(Character.toString('\u00e1'), "&aacute;")
                .replace(Character.toString('\u00e8'), "&egrave;").replace(Character.toString('\u00e9'), "&eacute;")
                .replace(Character.toString('\u00ec'), "&igrave;").replace(Character.toString('\u00ed'), "&iacute;")
                .replace(Character.toString('\u00f2'), "&ograve;").replace(Character.toString('\u00f3'), "&oacute;")
                .replace(Character.toString('\u00f9'), "&ugrave;").replace(Character.toString('\u00fa'), "&uacute;")
                .replace(Character.toString('\u00c0'), "&Agrave;")
                .replace(Character.toString('\u00c8'), "&Egrave;").replace(Character.toString('\u00c9'), "&Eacute;")
                .replace(Character.toString('\u00cc'), "&Igrave;").replace(Character.toString('\u00d2'), "&Ograve;")
                .replace(Character.toString('\u00d9'), "&Ugrave;")
                .replace(Character.toString('\u00f1'), "&#241;")
                .replace("&#39;", "&apos;");
    }
    public static String htmlEncode(String str_) {
        if (str_ == null) {return "";}
        // Decodes "&#39;" and folds curly and 0x92 apostrophes into a plain one first.
        // TextUtils.htmlEncode then encodes every variant the same way, with no doubled "&amp;".
        return TextUtils.htmlEncode(
                str_.replace("&#39;", Character.toString('\''))
                        .replace(Character.toString('\u2019'), Character.toString('\''))
                        .replace(Character.toString('\u0092'), Character.toString('\'')));
    }
    /**
     * Lists each character with its index and UTF-16 code, so "ab" gives "{2} - [0]a(97) [1]b(98)
     * ". The input first passes through Assert, so the dump shows the trimmed value without
     * surrounding quotes.
     */
    public static String dumpString(String str) {
        String s = FxUtils.Assert(str, "");
        if (s.trim().isEmpty()) {return "";}
        String sDump="{"+s.length() + "} - ";
        int b=0;
        while (b < s.length()) {
            sDump=sDump+"["+b+"]"+s.substring(b, b+1) +"("+Integer.valueOf((int) s.charAt(b))+") ";
            b=b+1;
        }
        return sDump;
    }
    public static boolean getBoolean(String sBool) {
        if (sBool == null) {return false;} if (sBool.trim().length() <= 0) {return false;}
        String sTemp = sBool.trim().toLowerCase(); boolean bRet=false;
        // Only these exact lower-cased words count as true; anything else, including "1" or "on",
        // gives false.
        bRet=((sTemp.equals("true")) || (sTemp.equals("t")) || (sTemp.equals("yes")) || (sTemp.equals("y")) || (sTemp.equals("sure")) || (sTemp.equals("ya")) || (sTemp.equals("oui")) || (sTemp.equals("vrai")) || (sTemp.equals("da")) || (sTemp.equals("si")));
        return bRet;
    }
    /**
     * Tries integer parsing first, then double, float and long, truncating any fraction, so " +42
     * " gives 42 and "3.9" gives 3. A null value fails at trim and returns the fallback.
     */
    public static int getInt(String sValue, int nRet_0_IfError) {
        String sTemp;
        // A leading plus sign is removed before parsing.
        try {sTemp = sValue.trim(); if ((sTemp.length() >= 1) && (sTemp.startsWith("+"))) {sTemp = sTemp.substring(1, sTemp.length());}
        } catch (Exception ex) {return nRet_0_IfError;}
        try {return Integer.parseInt(sTemp);
        } catch (Exception e0) {
            // Narrowing a double to int saturates, so "5000000000" returns Integer.MAX_VALUE
            // rather than the fallback.
            try {return Double.valueOf(Double.parseDouble(sTemp)).intValue();
            } catch (Exception e1) {
                try {return Float.valueOf(Float.parseFloat(sTemp)).intValue();
                } catch (Exception e2) {
                    try {return Long.valueOf(Long.parseLong(sTemp)).intValue();
                    } catch (Exception e) {return nRet_0_IfError;}
                }
            }
        }
    }
    public static int getInt(String sValue) {return getInt(sValue, 0);}
    /**
     * Goes through the decimal string form, so 3.7 becomes "3.7" and then 3.
     */
    public static int getInt(double dValue) {return getInt(Double.toString(dValue));}
    /**
     * Values past the int range fail Integer.parseInt and reach the double path, which clamps them
     * to the int limits.
     */
    public static int getInt(long lValue) {return getInt(Long.toString(lValue));}
    /**
     * The value is not trimmed here, so " 5" fails and gives 0; the two-argument form trims.
     */
    public static long getLong(String sValue) {
        try {return Long.parseLong(sValue);}
        catch (Exception e) {return 0;}
    }
    public static long getLong(String sValue, long nRet_IfError) {
        try {String sTemp = sValue.trim(); if ((sTemp.length() >= 1) && (sTemp.startsWith("+"))) {return Long.parseLong(sTemp.substring(1, sTemp.length()));}
            return Long.parseLong(sTemp);
        } catch (Exception ex) {return nRet_IfError;}
    }
    public static double getDouble(String sValue, double dRet_0_IfError) {
        try {return Double.parseDouble(sValue);} catch (Exception e) {return dRet_0_IfError;}
    }
    /**
     * Divides nValueDouble by nDividenBy as doubles, so (10, 4) gives 2.5. A zero divisor yields
     * Infinity or NaN, not the fallback, because double division does not throw.
     */
    public static double getDouble(int nValueDouble, int nDividenBy, double dRet_0_IfError) {
        try {
            double dValueDouble=Double.parseDouble(toString(nValueDouble));
            dValueDouble = dValueDouble / (double)nDividenBy;
            return dValueDouble;
        } catch (Exception e) {return dRet_0_IfError;}
    }
    public static float getFloat(String sValue, float fRet_IfError) {
        try {return Float.parseFloat(sValue);} catch (Exception e) {return fRet_IfError;}
    }
    /**
     * Produces "major.minor(2 digits).last(6 digits)": "1.2.345" gives "1.02.000345". v2 is the
     * piece between the first and second dot; text with no dot takes the defaults, so "5" gives
     * "1.00.000001".
     */
    public static String formatVersion(String vorig) {
        try {
            String v1 = FxUtils.getLeft(vorig, "1", ".");
            String v2 = FxUtils.getLeft(FxUtils.getRight(vorig, "0", "."), "0", ".");
            String v3 = FxUtils.getRight(vorig, "1", ".", true);
            return String.format("%d.%02d.%06d", FxUtils.getInt(v1), FxUtils.getInt(v2), FxUtils.getInt(v3));
        } catch (Exception e) {e.printStackTrace(); return "1.00.000001";}
    }
    public static String toString(int nValue) {return Integer.toString(nValue);}
    public static String toString(long lValue) {return Long.toString(lValue);}
    public static String toString(double dValue) {return Double.toString(dValue);}
    public static String toString(boolean bValue) {if (bValue) {return "true";} return "false";}
    public static String toString(Float fValue) {return Float.toString(fValue);}
    /**
     * Applies URL form encoding, so a space becomes "+" and non-ASCII characters become %XX
     * sequences of their UTF-8 bytes; null gives "".
     */
    public static String toUTF8(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {return "";}
    }
    // Su string Assert
    public static String Assert(String str, String ifVoid) {
        String newStr=str;
        if (newStr != null) {
            newStr=newStr.trim();
            if (newStr.length() > 2) {
                if ((newStr.startsWith("\"")) && (newStr.endsWith("\""))) {newStr=newStr.substring(1,  newStr.length()-1);}
                else if ((newStr.startsWith("'")) && (newStr.endsWith("'"))) {newStr=newStr.substring(1,  newStr.length()-1);}
            } if (newStr.length() > 0) {return newStr;}
        }
        return ifVoid;
    }
    public static boolean isValidUUID(String sTxt) {
        if (sTxt == null ) {return false;} if (sTxt.length() <= 0) {return false;}
        return sTxt.length() == 36;
    }
    /**
     * True only for text that fits an int; "3.5", "" and values past the int range give false, and
     * null also gives false because parseInt reports it as a NumberFormatException.
     */
    public static boolean isNumeric(String str) {
        try {
            Integer.parseInt(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
    /**
     * Formats the current date in the device's default time zone.
     */
    public static String getToday(){
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
    /**
     * Current instant in the default zone, to whole seconds, with the zone offset appended.
     */
    public static String getCurrentDateAsISO8061() { // Joda
        org.joda.time.DateTime dtMy = new org.joda.time.DateTime();
        return ISO8061_FORMATTER.print(dtMy);
    }
    /**
     * java.sql.Timestamp prints "yyyy-mm-dd hh:mm:ss" with fractional seconds, a form
     * getTimeDiffLong can parse back.
     */
    public static String getTimeStamp() {
        Date d = new Date(); return new java.sql.Timestamp(d.getTime()).toString();
    }
    public static String getCurrentDateTime(){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
    /**
     * Same text as getCurrentDateTime with the space between date and time replaced by an
     * underscore.
     */
    public static String getCurrentDateTime64() {return getCurrentDateTime().replace(" ", "_");}
    /**
     * Converts epoch milliseconds to a local-zone "yyyy-MM-dd" string; on failure it logs and
     * returns "".
     */
    public static String getDateFromMillis(long nTime) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(nTime);
            return formatter.format(calendar.getTime());
        } catch (Exception e34) {APP.logErr("DEBUG", "FxUtils.getDatefromMillis: [***ERROR***] EXCEPTION: " + e34);} return "";
    }
    /**
     * Same conversion with the time of day, formatted through Android's DateFormat; returns ""
     * after logging on failure.
     */
    public static String getDateTimeFromMillis(long nTime) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(nTime);
            return DateFormat.format("yyyy-MM-dd HH:mm:ss", cal).toString();
        } catch (Exception e34) {APP.logErr("DEBUG", "FxUtils.getDateTimeFromMillis: [***ERROR***] EXCEPTION: " + e34);} return "";
    }
    public static String addDaysToDate(String sDate, long nDays) {
        String sRet="";
        try {
            // The input is read and the result printed in UTC; the process's default zone is left
            // as it is.
            DateTimeZone dtzone = DateTimeZone.UTC;
            // using Joda Time
            DateTime inputDate = new DateTime(sDate, dtzone);
            // A negative count moves backwards, so -3 subtracts three days; the count is cast to
            // int first.
            if (nDays >= 0) {inputDate=inputDate.plusDays((int)nDays);}
            else {inputDate=inputDate.minusDays(Math.abs((int) nDays));}
            // Only the date part of the moved UTC instant is kept.
            sRet = DateTimeFormat.forPattern("yyyy-MM-dd").print(inputDate);
            sRet = "" + sRet;
        } catch (Exception e) {
            APP.logErr("FxUtils", "[***ERROR***] ---: [date] : FxDate.addDaysToDate(\"" + sDate + "\", \"" + nDays + "\") : "+ e.getMessage());
        } return sRet;
    }
    /**
     * Splits the text into a count and a one-letter unit taken from the last character, so "15m"
     * adds fifteen minutes; text of one character or less gives "". A count that does not parse
     * becomes 0, giving the current time.
     */
    public static String addDateTimeFromNow(String sInterval) { // ex :  addDateTimeFromNow("1s") - s:seconds, m:min, h:hour, d:day, w:week, M:month, y:year
        String sRet="";
        try {
            if (sInterval.trim().length() <= 1) {return "";}
            long nTime=FxUtils.getLong(sInterval.substring(0, sInterval.length()-1), 0);
            sRet=addDateTimeFromNow(sInterval.substring(sInterval.length()-1, sInterval.length()), nTime);
        } catch (Exception e) {
            APP.logErr("FxUtils", "[***ERROR***] ---: [date] : FxDate.addDateTimeFromNow(\"" + sInterval + "\") : "+ e.getMessage());
        } return sRet;
    }
    public static String addDateTimeFromNow(String sTimeType, long nTime) { // ex :  addDateTimeFromNow("h", 1) - s:seconds, m:min, h:hour, d:day, w:week, M:month, y:year
        String sRet="";
        try {
            // using Joda Time
            DateTime dtNow=new DateTime();
            long nAdd=0;
            // Each unit becomes a fixed number of milliseconds: "m" (minutes) and "M" (30-day
            // months) are told apart by case, the other letters ignore case, and years are 365
            // days. An unknown unit adds nothing.
            if (sTimeType.equalsIgnoreCase("s")) {nAdd=(1000L * nTime);}
            else if (sTimeType.equals("m")) {nAdd=(1000L * 60) * nTime;}
            else if (sTimeType.equalsIgnoreCase("h")) {nAdd=(1000L * 60 * 60) * nTime;}
            else if (sTimeType.equalsIgnoreCase("d")) {nAdd=(1000L * 60 * 60 * 24) * nTime;}
            else if (sTimeType.equalsIgnoreCase("w")) {nAdd=(1000L * 60 * 60 * 24 * 7) * nTime;}
            else if (sTimeType.equals("M")) {nAdd=(1000L * 60 * 60 * 24 * 30) * nTime;}
            else if (sTimeType.equalsIgnoreCase("y")) {nAdd=(1000L * 60 * 60 * 24 * 365) * nTime;}
            // For a negative count nAdd is already negative, so its absolute value is subtracted:
            // ("h", -2) gives nAdd = -7,200,000 and a result two hours earlier.
            if (nTime >= 0) {dtNow=dtNow.plus(nAdd);}
            else {dtNow=dtNow.minus((long) Math.abs(nAdd));}
            // Printed in Joda's default zone; on an exception the method logs and returns "".
            sRet = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(dtNow);
        } catch (Exception e) {
            APP.logErr("FxUtils", "[***ERROR***] ---: [date] : FxDate.addDateTimeFromNow(\"" + sTimeType + "\", \"" + nTime + "\") : "+ e.getMessage());
        } return sRet;
    }
    public static String getCurrentHour() {
        org.joda.time.DateTime dtMy = new org.joda.time.DateTime();
        return DateTimeFormat.forPattern("HH").print(dtMy);
    }
    /**
     * Uses Calendar's numbering, where Sunday is 1 and Saturday is 7.
     */
    public static int getCurrentDayAsNumber() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DAY_OF_WEEK);
    }
    /**
     * Returns the current epoch milliseconds as text, or "0" if reading the clock fails.
     */
    public static String getCurrentTimeInMillisec() {
        try {return String.valueOf(Calendar.getInstance().getTimeInMillis());} catch (Exception e) {
            APP.logErr("FxUtils", "[***ERROR***] ---: [date] : FxDate.getCurrentTimeInMillisec() : "+ e.getMessage());}
        return "0";
    }
    /**
     * Gives local midnight of the date in epoch milliseconds. Parsing reads from the start and
     * ignores trailing text, so a "yyyy-MM-dd HH:mm:ss" value also yields that day's midnight;
     * empty, null or unparsable text gives 0.
     */
    public static long getDateInMillis(String sDate) {
        long lRet=0;
        try {
            if (sDate.trim().isEmpty()) {return 0;}
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Date d = f.parse(sDate);
            lRet = (d.getTime());
        } catch (Exception e) {APP.logErr("DEBUG", "FxUtils.getDateInMillis: [***ERROR***] EXCEPTION: " + e);} return lRet;
    }
    /**
     * Needs the full date and time; a date-only string does not parse, is logged and gives 0.
     */
    public static long getDateInMillisV2(String sDate) {
        long lRet=0;
        try {
            if (sDate.trim().isEmpty()) {return 0;}
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = f.parse(sDate);
            lRet = (d.getTime());
        } catch (Exception e) {APP.logErr("DEBUG", "FxUtils.getDateInMillis: [***ERROR***] EXCEPTION: " + e);} return lRet;
    }
    /**
     * A string of ten characters or fewer is taken as a bare date and padded with " 00:00:00", so
     * both date-only and full date-time values parse.
     */
    public static long getDateTimeInMillis(String sDateTime) {
        long lRet=0;
        try {
            if (sDateTime.trim().isEmpty()) {return 0;}
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = f.parse(sDateTime.length() <= 10 ? sDateTime + " 00:00:00" : sDateTime);
            lRet = (d.getTime());
        } catch (Exception e) {APP.logErr("DEBUG", "FxUtils.getDateTimeInMillis: [***ERROR***] EXCEPTION: " + e);} return lRet;
    }
    /**
     * Returns sTime2 minus sTime1 in milliseconds; 10:00:00 and 10:00:01.5 on the same day give
     * 1500. Both values must match Timestamp.valueOf's "yyyy-mm-dd hh:mm:ss[.fff]" form, and a
     * parse failure returns 0, which looks the same as equal times.
     */
    public static long getTimeDiffLong(String sTime1, String sTime2) { // return (sTime2-sTime1) (millisecondi)
        long lDiffMillisec;
        try {
            java.sql.Timestamp mTimestamp1 = java.sql.Timestamp.valueOf(sTime1);
            java.sql.Timestamp mTimestamp2 = java.sql.Timestamp.valueOf(sTime2);
            long milliseconds1 = mTimestamp2.getTime();
            long milliseconds = mTimestamp1.getTime();
            lDiffMillisec=(milliseconds1 - milliseconds);
        } catch (Exception e) {
            APP.logErr("FxUtils", "[***ERROR***] ---: [date] : FxDate.getTimeDiffLong(\"" + sTime1 + "\", \"" + sTime2 + "\") : "+ e.getMessage());
            return 0;
        }
        return lDiffMillisec;
    }
    /**
     * The sign follows the argument order: positive when sTime2 is the later day, so two
     * consecutive days give 1.
     */
    public static long getDaysDiff(String sTime1, String sTime2) { // giorni: sTime2 - sTime1
        long lDiffMillisec;
        try {
            long l1 = getDateInMillis(sTime1); long l2 = getDateInMillis(sTime2);
            lDiffMillisec=(l2-l1);
        } catch (Exception e) {
            APP.logErr("FxUtils", "[***ERROR***] ---: [date] : FxDate.getTimeDiffLong(\"" + sTime1 + "\", \"" + sTime2 + "\") : "+ e.getMessage());
            return 0;
        }
        // Rounded to whole days, so a 23- or 25-hour day at a daylight-saving change still counts
        // as one. If either date fails to parse, it counts as 0 millis rather than aborting.
        return Math.round(lDiffMillisec/(24*60*60*1000.0));
    }
    /**
     * Both values must first pass the strict isDateValid check; then the earlier-midnight
     * comparison decides, and equal dates give false.
     */
    public static boolean isDateNewer(String sDate_maybe_Newer, String sDate_older) {
        boolean bRet=false;
        try {
            if (!isDateValid(sDate_maybe_Newer)) {return false;}
            if (!isDateValid(sDate_older)) {return false;}
            String sNewDate = Assert(sDate_maybe_Newer, "0");
            String sOlderDate = Assert(sDate_older, "0");
            long lNewDate=getDateInMillis(sNewDate);
            long lOlderDate=getDateInMillis(sOlderDate);
            if (lNewDate > 0) {
                if (lNewDate > lOlderDate) {bRet=true;}
            }
            if (lOlderDate <= 0) {bRet=true;}// at least one date is not valid
        } catch (Exception e) {e.printStackTrace();} return bRet;
    }
    /**
     * No format check is done here: a newer value that does not parse counts as 0 and gives false,
     * unless the older value also fails to parse.
     */
    public static boolean isDateTimeNewer(String sDate_maybe_Newer, String sDate_older) {
        boolean bRet=false;
        try {
            String sNewDate = Assert(sDate_maybe_Newer, "0");
            String sOlderDate = Assert(sDate_older, "0");
            long lNewDate=getDateTimeInMillis(sNewDate);
            long lOlderDate=getDateTimeInMillis(sOlderDate);
            if (lNewDate > 0) {
                if (lNewDate > lOlderDate) {bRet=true;}
            }
            // An older value that fails to parse makes the result true whatever the newer value
            // is, including when both fail.
            if (lOlderDate <= 0) {bRet=true;}// at least one date is not valid
        } catch (Exception e) {e.printStackTrace();} return bRet;
    }
    /**
     * Parses and formats back, so only the exact zero-padded form passes: a month without its
     * leading zero, or a month value that lenient parsing rolls into the next year, fails the
     * comparison. Null also gives false.
     */
    public static boolean isDateValid(String mDate) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {return mDate.equals(df.format(df.parse(mDate)));} catch (Exception e) {return false;}
    }
    /**
     * Text that does not parse becomes 0 millis, which renders as the start of the epoch.
     */
    public static String getLocalized_Date(Context context, String sDate) {
        return DateUtils.formatDateTime(context, FxUtils.getDateInMillis(sDate), (DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
    }
    /**
     * Day and abbreviated month in the device locale, without the year unless Android adds it.
     */
    public static String getLocalized_Day_Month(Context context, String sDate) { // es 4 Mar
        return DateUtils.formatDateTime(context, FxUtils.getDateInMillis(sDate),
                (DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH));
    }
    /**
     * Abbreviated weekday, day and month with the year suppressed.
     */
    public static String getLocalized_WeekDay(Context context, String sDate) {
        return DateUtils.formatDateTime(context, FxUtils.getDateInMillis(sDate), (DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH));
    }
    /**
     * Turns "yyyy-MM-dd" into the default locale's short date style; text that does not parse
     * comes back unchanged.
     */
    public static String getLocalizedDate(String date) {
        String newDateString;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date();
        try {d = sdf.parse(date);} catch (Exception ignored) {return date;}
        newDateString = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).format(d);
        return newDateString;
    }
    /**
     * SHA-1 of the UTF-8 bytes as upper-case hex; formatting a byte with %02X adds 256 to negative
     * values, so each of the 20 bytes gives two characters and the result has 40.
     */
    public static String getHash(String input) {
        MessageDigest msDt = null; try {msDt = MessageDigest.getInstance("SHA-1");} catch (NoSuchAlgorithmException e) {e.printStackTrace();}
        String sRet=null;
        try {
            byte[] byteData = msDt.digest(input.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte byteChar: byteData) {sb.append(String.format("%02X", byteChar));}
            sRet=sb.toString();
        } catch (UnsupportedEncodingException e) {e.printStackTrace();}
        return sRet;
    }
    public static String signString(String normalized) {
        // SHA-256 hash of the data, base64 encoded
        byte[] digest = DigestUtils.sha256(normalized);
        // The 32-byte digest becomes 44 Base64 characters including padding.
        return new String(org.apache.commons.codec.binary.Base64.encodeBase64(digest));
    }
    /**
     * True only when an active network exists and reports a connection; a missing service or any
     * exception gives false.
     */
    public static boolean isConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) { // we need to make sure we are not null while checking
                NetworkInfo activeNW = cm.getActiveNetworkInfo();
                if (activeNW != null && activeNW.isConnected()) {return true;}
            }
        } catch (Exception e) {APP.logErr("isConnected", "[***ERROR***]: FAILED: " + e.getMessage());} return false;
    }
    public static String getResolvedLangCode(Context context) {
        // The string resource is resolved for the current configuration, so the value follows the
        // app's localized resources rather than the raw device locale.
        return context.getString(R.string.LANGUAGE_CODE);
    }
    /**
     * Falls back to "it" only if reading the default locale throws.
     */
    public static String getDeviceLangCode() {
        String sCountry="it";
        try {sCountry=Locale.getDefault().getLanguage().toLowerCase();} catch (Exception e) {}
        return sCountry;
    }
    public static String getDeviceCountry() {
        String sCountry="";
        try {sCountry=Locale.getDefault().getCountry();} catch (Exception e) {}
        return sCountry;
    }
    public static boolean isNotificationsEnabled(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return true;
    }
    /**
     * Reads versionName, the same field getAppVersion_Name returns; a missing package is rethrown
     * as an unchecked RuntimeException.
     */
    public static String getAppVersion_Code(Context context) { // versionName
        try {return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }
    public static String getAppVersion_Name(Context context) { // versionName
        try {return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }
    /**
     * Reads Build.SERIAL by reflection and returns its SHA-1 hex from getHash; when the lookup
     * throws, it logs and returns null.
     */
    public static String getSerialNumber() {
        String serial = null;
        try {
            serial = Build.class.getField("SERIAL").get(null).toString();
            if ((serial != null) && (serial.length() > 0)) {serial=FxUtils.getHash(serial);}
        } catch (Exception ignored) {
            APP.logErr("getSerialNumber", "[***ERROR***]: " + ignored.getMessage());
        } return serial;
    }
    /**
     * Builds one line of bracketed fields; if any step throws, the text built so far is returned,
     * which is "" when the failure comes before the first field.
     */
    public static String getDeviceInfo(Context context) {
        String sInfo="";
        try { String ScreenSize = "";// Determine screen size
            Configuration wConfig = context.getResources().getConfiguration();
            if (wConfig != null) {
                // Masks screenLayout down to its size bits before comparing with each size
                // constant.
                if ((wConfig.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {ScreenSize = "Large";}
                else if ((wConfig.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {ScreenSize = "Normal";}
                else if ((wConfig.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {ScreenSize = "Small";}
                else if ((wConfig.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {ScreenSize = "xLarge";}
                else {ScreenSize = "Unknown";}
            }
            sInfo="[User:"+ Build.USER+"] ";
            sInfo=sInfo+"[AndroidVersion:"+ Build.VERSION.RELEASE+"] ";
            sInfo=sInfo+"[OSAPILevel:"+ Build.VERSION.SDK_INT +"] ";
            sInfo=sInfo+"[Screen:"+ ScreenSize +"] ";
            sInfo=sInfo+"[Manufacturer:"+ Build.MANUFACTURER +"] ";
            sInfo=sInfo+"[Model:"+ Build.MODEL + " ("+ Build.PRODUCT +")] ";
            sInfo=sInfo+"[DeviceType:"+Build.DEVICE+"] ";
            sInfo=sInfo+"[KernelVersion:"+System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")]";
        } catch (Exception e) {}
        return sInfo;
    }
    /**
     * Every preference helper uses the same private file "myPrefs"; commit writes synchronously
     * before returning.
     */
    public static boolean saveString(Context context, String Key, String Value) {
        try {
            SharedPreferences sp = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = sp.edit(); ed.putString(Key, Value); ed.commit();
            return true;
        } catch (Exception e) {
            APP.logErr("saveValue", "[***ERROR***]: (" + Key+"="+Value + "): " + e.getMessage());} return false;
    }
    public static boolean saveValLong(Context context, String Key, long Value) {
        try {
            SharedPreferences sp = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = sp.edit(); ed.putLong(Key, Value); ed.commit();
            return true;
        } catch (Exception e) {
            APP.logErr("saveValLong", "[***ERROR***]: (" + Key+"="+Value + "): " + e.getMessage());} return false;
    }
    public static boolean saveValBool(Context context, String Key, boolean Value) {
        try {
            SharedPreferences sp = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = sp.edit();
            ed.putBoolean(Key, Value);
            ed.commit();
            return true;
        } catch (Exception e) {
            APP.logErr("saveValBool", "[***ERROR***]: (" + Key+"="+Value + "): " + e.getMessage());} return false;
    }
    /**
     * Converts the text with getBoolean first, so "yes" is stored as true and any unrecognised
     * word as false.
     */
    public static boolean saveValBool(Context context, String Key, String Value) {
        try {
            boolean bVal=getBoolean(Value);
            return saveValBool(context, Key, bVal);
        } catch (Exception e) {
            APP.logErr("saveValBool", "[***ERROR***]: (" + Key+"="+Value + "): " + e.getMessage());} return false;
    }
    /**
     * A stored value that is empty or only whitespace is treated as missing and sDef is returned.
     */
    public static String getString(Context c, String valName, String sDef) {
        try {
            SharedPreferences sp = c.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
            String sTmp = sp.getString(valName,sDef);
            if (sTmp == null) {sTmp=sDef;}
            if (sTmp.trim().length() <= 0) {return sDef;}
            return sTmp;
        } catch (Exception e) {
            APP.logErr("getValue", "[***ERROR***]: (" + valName+"="+sDef + "): " + e.getMessage());} return sDef;
    } public static String getValueM(Context c, String valName, String sDef) {
        try {
            SharedPreferences sp = c.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
            String sTmp = sp.getString(valName, sDef);
            if (sTmp == null) {sTmp=sDef;}
            if (sTmp.trim().length() <= 0) {return sDef;}
            return sTmp;
        } catch (Exception e) {APP.logErr("getValue", "[***ERROR***]: (" + valName + "=" + sDef + "): " + e.getMessage());} return sDef;
    } public static String getValueNum(Context c, String valName, String sDef) {
        return getValueM(c, valName, sDef).replace(",", ".");
    } public static int getValInt(Context c, String valName, int sDef) {
        try {return c.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getInt(valName, sDef);}
        catch (Exception e) {APP.logErr("getValInt", "[***ERROR***]: (" + valName+"="+sDef + "): " + e.getMessage());} return sDef;
    } public static Long getValLong(Context c, String valName, Long sDef) {
        try {return c.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getLong(valName, sDef);}
        catch (Exception e) {APP.logErr("getValLong", "[***ERROR***]: (" + valName+"="+sDef + "): " + e.getMessage());} return sDef;
    } public static boolean getValBool(Context c, String valName, boolean sDef) {
        try {return c.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getBoolean(valName, sDef);}
        catch (Exception e) {APP.logErr("getValBool", "[***ERROR***]: (" + valName+"="+sDef + "): " + e.getMessage());} return sDef;
    } public static boolean isFileExists(File fCheck, String FileName) {
        try {
            fCheck.getAbsolutePath();
            if (fCheck.exists()) {
                for (File file : fCheck.listFiles()) {
                    if (!file.isDirectory()) {
                        String sName=file.getName();
                        long nSize=file.length();
                        // only a non-empty file counts as found
                        if (sName.equalsIgnoreCase(FileName) && nSize > 0) {return true;}
                    }
                }
            }
            return false;
        } catch (Exception fe) {
            fe.getMessage();
            fe.printStackTrace();
        } return false;
    }
    /**
     * Returns the extra trimmed and without surrounding quotes, or "" when it is missing, blank or
     * the intent is null.
     */
    public static String getExtraAsString(Intent intent, String sExtra) {
        String sRet="";
        try {if (intent.getStringExtra(sExtra) != null) {
                sRet=FxUtils.Assert(intent.getStringExtra(sExtra), "");
            }
        } catch (Exception e) {}
        return sRet;
    }
    /**
     * True when the extra starts with Y or T in either case, so "yes", "t" and "True" all count.
     */
    public static boolean getExtraAsBoolean(Intent intent, String sExtra) {
        String sRet=getExtraAsString(intent, sExtra);
        return ((sRet.toUpperCase().startsWith("Y")) || sRet.toUpperCase().startsWith("T"));
    }
    /**
     * Crops a centred square whose side is the shorter dimension, then paints it through a shader
     * into a circle on a new bitmap. A 200×100 input gives a 100×100 crop starting at x = 50. The
     * input is recycled in every path, so the caller must not use it afterwards.
     */
    public static Bitmap circleShape(Bitmap bitmap_) {
        int width  = bitmap_.getWidth();
        int height = bitmap_.getHeight();
        int radius = Math.min(height, width);
        Bitmap output = Bitmap.createBitmap(bitmap_, (width - radius) / 2, (height - radius) / 2, radius, radius);
        if (output != bitmap_) {bitmap_.recycle();}
        Bitmap finalBitmap = Bitmap.createBitmap(radius, radius, output.getConfig());
        Canvas canvas = new Canvas(finalBitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(output, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        // The variable called radius holds the square's side, so the circle is drawn at the centre
        // with half of it.
        canvas.drawCircle(radius/2.0F, radius/2.0F, radius/2.0F, paint);
        output.recycle();
        return finalBitmap;
    }
    /**
     * Bands: below 25, 25 to below 30, 30 to below 36, and 36 or more, each with its own colour.
     * NaN matches no band and returns 0.
     */
    public static int getIMCCircleColor(double IMC) {
        int nRet=0; if (IMC < 25) {nRet = Color.parseColor("#8eab8c");}
                      else if ((IMC >= 25) && (IMC < 30)) {nRet = Color.parseColor("#d6c463");}
                      else if ((IMC >= 30) && (IMC < 36)) {nRet = Color.parseColor("#c68ea3");}
                      else if ((IMC >= 36)) {nRet = Color.parseColor("#d85d72");}
        return nRet;
    }
    public static double getIMC(double WEIGHT, double HEIGHT) { // Weight is in kg and height is in cm
        // Height is converted from centimetres to metres before squaring: 70 kg at 175 cm gives 70
        // / 3.0625 ≈ 22.86. A height of 0 gives infinity.
        return (WEIGHT / Math.pow((HEIGHT / 100), 2));
    }
    public static float convertDpToPixel(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Scales by densityDpi over the 160 dpi baseline, so 10 dp at 480 dpi is 30 px; the system
        // resources are used, not an app context.
        float px = dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }
    /**
     * UserRegDate is stored as epoch milliseconds in text; a missing or unparsable value gives
     * false. The absolute difference means a time up to an hour ahead also counts.
     */
    public static boolean lessThan1Hour(Context context) { // check if one hour passed from User Registration
        String longDate = FxUtils.getString(context, "UserRegDate", "");
        Calendar cal = Calendar.getInstance(); boolean bRet=false;
        try {
            cal.setTimeInMillis(Long.parseLong(longDate));
            Date fechaRegistro = cal.getTime();
            long now = new Date().getTime();    // Obtener la fecha de ahora
            if (Math.abs(now - fechaRegistro.getTime()) < 3600000) {bRet=true;}
        } catch (NumberFormatException nEX) {}
        return bRet;
    }
    /**
     * Same check as lessThan1Hour with a window of 86,400,000 ms, one day.
     */
    public static boolean lessThanDay(Context context) { // check if one day passed from User Registration
        String longDate = FxUtils.getString(context, "UserRegDate", "");
        Calendar cal = Calendar.getInstance(); boolean bRet=false;
        try {
            cal.setTimeInMillis(Long.parseLong(longDate));
            Date fechaRegistro = cal.getTime();
            long now = new Date().getTime();
            if (Math.abs(now - fechaRegistro.getTime()) < 86400000) {bRet=true;} // one day
        } catch (NumberFormatException nEX) {}
        return bRet;
    }
    /**
     * Stores the install time only when none is saved yet. Formatting the current time and parsing
     * it back drops the milliseconds before it is saved as text.
     */
    public static void checkFirstAppLauch(Context context) {
        String longDate = FxUtils.getString(context, "AppInstallDate", null);
        if ((longDate == null) || (longDate.isEmpty())) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            FxUtils.saveString(context, "AppInstallDate", FxUtils.toString(FxUtils.getDateInMillisV2(df.format(new Date()))));
        }
    }
    /**
     * Returns false only when both stored times parse and both lie a day or more from now. A
     * missing UserRegDate fails to parse and gives true, while a missing AppInstallDate defaults
     * to "0", the epoch, and so counts as more than a day old.
     */
    public static boolean showStaticHint(Activity activity) { // check if one day passed from User Registration or App install
        try {
            String longDate = FxUtils.getString(activity, "UserRegDate", ""); // Fecha de registro como String
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(Long.parseLong(longDate));
            Date fechaRegistro = cal.getTime();// Obtener la fecha como Date
            String longDate2 = FxUtils.getString(activity, "AppInstallDate", "0"); // Fecha de instalación de la App como String
            Calendar cal2 = Calendar.getInstance();
            cal2.setTimeInMillis(Long.parseLong(longDate2)); // Obtener la fecha como Date
            Date fechaInstalacion = cal2.getTime();
            Date now = new Date();
            boolean b1=false, b2=false;
            // Obtener la fecha de ahora
            if (Math.abs(now.getTime() - fechaRegistro.getTime()) < 86400000) {b1=true;}
            if (Math.abs(now.getTime() - fechaInstalacion.getTime()) < 86400000) {b2=true;}
            // Si no ha pasado 1 día desde la instalación de la App ni tampoco desde el registro, se muestra el hint
            if (!b1 && !b2) {return false;}
        } catch (NumberFormatException nEX) {}
        return true;
    }
    /**
     * Expects LastCheck to start with eight digits as yyyyMMdd, and throws if it is shorter. The
     * output is "yyyy-MM-dd" when the flag is set, otherwise a day and short month name in the
     * device locale.
     */
    public static String getNextCheckDate(String LastCheck, boolean yyyy_MM_dd) {
        String year = LastCheck.substring(0, 4);
        String month = LastCheck.substring(4, 6);
        String day = LastCheck.substring(6, 8);
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, hence the minus one.
        calendar.set(Integer.parseInt(year), Integer.parseInt(month)-1, Integer.parseInt(day));
        Date date = calendar.getTime();
        SimpleDateFormat dateFormat;
        if (yyyy_MM_dd) { dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());}// I18N
        else {
            dateFormat = new SimpleDateFormat("d MMM", Locale.getDefault());
        }
        return dateFormat.format(date);
    }
    /**
     * Uses the last check time, or the registration time when none is stored, both as epoch
     * milliseconds; a missing or unparsable value gives 0, which formats as the epoch day.
     */
    public static String getLastWeightCheckDate(Context context) {
        String longDate = FxUtils.getString(context, "LASTCHECK", "");
        if ((longDate == null) || (longDate.isEmpty())) {
            longDate = FxUtils.getString(context, "UserRegDate", "");
        }
        long dt = FxUtils.getLong(longDate, 0);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        Date today = new Date();
        today.setTime(dt);
        // Replaces the constructor's pattern, so the output is only the day and short month name.
        dateFormat.applyPattern("d MMM");
        return dateFormat.format(today);
    }
    /**
     * True only when the network is not flagged bad and the two stored strings match; two missing
     * values are both "" and therefore count as equal.
     */
    public static boolean areLastCheckAndRegDateEqual(Context context, boolean bBadNetwork) {
        String longDate_NET = FxUtils.getString(context, "LASTCHECK", "");
        String longDate_Local = FxUtils.getString(context, "UserRegDate", "");
        boolean bEqual = longDate_NET.equals(longDate_Local);
        if ((bEqual) && (!bBadNetwork)) {return true;}
        return false;
    }
    /**
     * Bounds are inclusive and any value outside them is replaced; NaN fails both comparisons and
     * is returned unchanged.
     */
    public static double Assert(double dValue, double dMin, double dMax, double dSetNewIfError) {
        if (dValue < dMin) {return dSetNewIfError;}
        if (dValue > dMax) {return dSetNewIfError;}
        return dValue;
    }
    /**
     * Inclusive range check: with bounds 1 and 10, a value of 10 is kept and 11 is replaced.
     */
    public static int Assert(int nValue, int nMin, int nMax, int nSetNewIfError) {
        if (nValue < nMin) {return nSetNewIfError;}
        if (nValue > nMax) {return nSetNewIfError;}
        return nValue;
    }
}
