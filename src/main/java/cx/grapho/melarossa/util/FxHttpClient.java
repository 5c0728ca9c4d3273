/*
 * Client for a REST backend that sends JSON requests over HttpURLConnection and keeps the outcome
 * of the last call in shared message and error-code fields. initClient must run first: it loads
 * the host, path, language, user id and session id that every later URL and signed header is built
 * from. callService picks a server script, wraps the payload in an {"act","data"} envelope, and
 * retries httpPost on connection failures. httpPost and httpGet open a connection through
 * getHttpConnx, which adds the signed Authorization and x-auth headers, then read the result
 * through getResponse. Every failure path returns a JSON string with message and errorCode rather
 * than throwing.
 */
package cx.grapho.melarossa.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.UUID;

import org.apache.commons.io.IOUtils;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class FxHttpClient {
    /**
     * Status of the most recent request, shared by every method; getResponse, the HTTP catch
     * blocks and setMessage overwrite it, and callService reads the paired error code to decide
     * whether to retry.
     */
    private String m_Message = "";
    /**
     * Zero when the server JSON carries no errorCode; 996 after an exception while connecting or
     * reading, 998 for a body that is not JSON, 999 for an empty body, otherwise the HTTP status
     * or the server's own code.
     */
    private int m_ErrorCode = 0;
    /**
     * Session id signed into each Authorization token by getAuthorizationHeader; it is never sent
     * in clear by this class.
     */
    private String sessionUUID = "";
    /**
     * User id sent in clear as the part before the colon of the Authorization header.
     */
    private String reqUserUUID = "";
    private boolean isUserLoged = false;
    private String appHost = "";
    private String appPath = "/AppFramework/rest";
    private String appTag = "";
    private String appLang = "IT";
    /**
     * Sent unchanged as the "quietmode" request header on every connection.
     */
    private String appQuietMode = "0";
    private String path_Items = "/items";
    private String path_Users = "/users";
    private String path_Files = "/files";
    private String path_Resource = "/res";
    /**
     * In seconds; getHttpConnx multiplies it by 1000, so the default 15 gives 15000 ms for both
     * the connect and the read timeout.
     */
    private int timeOut = 15;
    private Context appCtx = null;

    public FxHttpClient(Context context)
    {
        try {
            // Only the context is kept here; it is used later by initClient to look up the
            // language, user id and session id.
            appCtx = context;
        } catch (Exception e) {
            APP.logErr("FxHttpClient", "[***ERROR***] ---: FxHttpClient.Constructor(): " + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    // -------------------------------------------------------------------------
    // --- GET & SET
    // -------------------------------------------------------------------------

    public String getMessage()      { return m_Message; }
    public int getErrorCode()       { return m_ErrorCode; }
    public String getSessionUUID()  { return sessionUUID; }
    public String getReqUserUUID()  { return reqUserUUID; }
    public boolean isUserLogged()   { return isUserLoged; }
    public String getAppHost()      { return appHost; }
    public String getAppPath()      { return appPath; }
    public String getAppTag()       { return appTag; }
    public String getAppLang()      { return appLang; }
    public String getAppQuietMode() { return appQuietMode; }
    public String getPath_Items()   { return path_Items; }
    public String getPath_Users()   { return path_Users; }
    public String getPath_Files()   { return path_Files; }
    public String getPath_Resource(){ return path_Resource; }
    public int getTimeOut()         { return timeOut; }

    public void setMessage(String message)        { m_Message = message; }
    public void setErrorCode(int ErrorCode)       { m_ErrorCode = ErrorCode; }
    /**
     * The code is prefixed to the text only when positive, so setMessage(404, "Not Found") stores
     * "[404] Not Found", while a zero code leaves the text bare.
     */
    public void setMessage(int ErrorCode, String message) {
        if (ErrorCode > 0)  m_Message = "[" + ErrorCode + "] " + message;
        else                m_Message = message;
        m_ErrorCode = ErrorCode;
    }
    public void setSessionUUID(String UUID)       { this.sessionUUID = UUID; }
    public void setReqUserUUID(String UUID)       { this.reqUserUUID = UUID; }
    public void setIsUserLogged(boolean flag)     { this.isUserLoged = flag; }
    public void setAppHost(String appHost)        { this.appHost = appHost; }
    public void setAppPath(String path)           { this.appPath = path; }
    public void setAppTag(String appTag)          { this.appTag = appTag; }
    public void setAppLang(String appLang)        { this.appLang = appLang; }
    public void setAppQuietMode(String mode)      { this.appQuietMode = mode; }
    public void setPath_Items(String path)        { this.path_Items = path; }
    public void setPath_Users(String path)        { this.path_Users = path; }
    public void setPath_Files(String path)        { this.path_Files = path; }
    public void setPath_Resource(String path)     { this.path_Resource = path; }
    public void setTimeOut(int timeout)           { this.timeOut = timeout; }

    /**
     * Timer state used by timerStart, timerStop and timerGetElp; package-private, with no
     * synchronization.
     */
    long m_timeStart = 0;
    long m_timeStop = 0;
    long m_timeElapsed = 0;

    // -------------------------------------------------------------------------
    // --- FUNCTIONS
    // -------------------------------------------------------------------------

    /*
     * -------------------------------------------------------------------------
     * initClient
     * -------------------------------------------------------------------------
     */
    public boolean initClient(String callerModule) {

        boolean Result = true;
        try {
            // An empty caller name returns false and leaves every setting untouched; a null one
            // throws and is rethrown as RuntimeException.
            if (callerModule.isEmpty()) {
                Result = false;
            } else {
                // Host and base path come from APP, so they must be set there before this runs or
                // every URL starts with whatever APP holds.
                setAppHost(APP.RESTAppHost);
                setAppPath(APP.RESTAppPath);
                setAppTag("mela");
                setAppLang(FxUtils.getResolvedLangCode(appCtx));
                setReqUserUUID(FxUtils.getString(appCtx, "userUUID", ""));
                setSessionUUID(FxUtils.getString(appCtx, "appSession", ""));
                // The logged flag is only ever raised here, never cleared, so a client stays
                // logged-in once a valid user id has been loaded.
                if (FxUtils.isValidUUID(getReqUserUUID()))  setIsUserLogged(true);
                APP.logInf("FxHttpClient", "FxHttpClient.initClient(" + callerModule + "): userUUID=" + getReqUserUUID() + " - sessionID=***");
            }
        } catch (Exception e) {
            APP.logErr("FxHttpClient", "[***ERROR***] ---: FxHttpClient.initClient(): " + e.getMessage());
            throw new RuntimeException(e);
        }
        return Result;
    }

    /*
     * -------------------------------------------------------------------------
     * call service
     * -------------------------------------------------------------------------
     */
    public String callService(String act, String query, JSONObject Json) {

        // Unless one of the checks below matches act, the request goes to /users.php; each listed
        // name selects /lists.php or /diets.php.
        String sPath = "/users.php";
        String httpResponse = "";
        JSONObject params;
        params = Json;
        try {
            if (act == "getActivitiesList")   sPath = "/lists.php";
            if (act == "getSomatotype")       sPath = "/lists.php";
            if (act == "createDiet")          sPath = "/diets.php";
            if (act == "getDiet")             sPath = "/diets.php";
            if (act == "updateDiet")          sPath = "/diets.php";
            if (act == "createWeight")        sPath = "/diets.php";
            if (act == "getLastWeight")       sPath = "/diets.php";
            if (act == "updateLastWeight")    sPath = "/diets.php";
            if (act == "uploadWeights")       sPath = "/diets.php";
            if (act == "createProfile")       sPath = "/diets.php";
            if (act == "updateProfile")       sPath = "/diets.php";
            if (act == "getProfile")          sPath = "/diets.php";
            if (act == "getProfileV21")       sPath = "/diets.php";
            if (act == "getHistogram")        sPath = "/diets.php";
            if (act == "initCheckPeso")       sPath = "/diets.php";
            if (act == "getNextCheckPesoDate")sPath = "/diets.php";
            if (act == "checkPeso")           sPath = "/diets.php";
            if (act == "calculateEnergia")    sPath = "/diets.php";
            if (act == "getEnergia")          sPath = "/diets.php";
            if (act == "updateEnergia")       sPath = "/diets.php";
            if (act == "checkMantenimento")   sPath = "/diets.php";
            if (act == "getSubstiList")       sPath = "/diets.php";
            if (act == "getDietReport")       sPath = "/diets.php";
            if (act == "getListReport")       sPath = "/diets.php";
            if (act == "getGroceryList")      sPath = "/diets.php";
            if (act == "saveSubstitution")    sPath = "/diets.php";
            if (act == "saveSelection")       sPath = "/diets.php";
            if (act == "getDietDayJson")      sPath = "/diets.php";
            if (act == "getRandomHint")       sPath = "/lists.php";
            if (act == "checkCoupon")         sPath = "/lists.php";
            // wrap plain data into an {"act", "data"} envelope
            if (params.optString("act", "").isEmpty()) {
                // Payloads that already carry a non-empty "act" are sent as they are; anything
                // else becomes {"act": act, "data": payload}. A null Json makes optString throw,
                // which surfaces as RuntimeException.
                JSONObject j  = new JSONObject();
                j.put("act", act);
                j.put("data", params);
                params = j;
            }
            // retry up to two more times on connection errors
            httpResponse = httpPost(sPath, "" + query, act, params);
            // Every path through httpPost sets the error code anew, so 996 here means this attempt
            // failed with an exception; at most three attempts are made and the last response is
            // returned whatever its code.
            if (getErrorCode() == 996) {
                httpResponse = httpPost(sPath, "" + query, act, params);
                if (getErrorCode() == 996) {
                    httpResponse = httpPost(sPath, "" +  query, act, params);
                } else {
                    return httpResponse;
                }
            }
            return httpResponse;
        } catch (Exception e) {
            APP.logErr("FxHttpClient", "[***ERROR***] ---: FxHttpClient.callService(): " + e.getMessage());
            throw new RuntimeException(e);
        }
    }
    /**
     * The pairs become {"act": act, "data": {...}}, so the envelope check in the JSON overload
     * sees a non-empty act and sends it unwrapped.
     */
    public String callService(String act, String query, List<NameValuePair> nameValuePairs) {
        /*
        callService: convert the pairs to JSON and call the service
         */
        return callService(act, query, convertToJSON(act, nameValuePairs));
    }
    /**
     * Posts as act "updateUser" to /users.php with a single attempt, unlike callService, which
     * retries.
     */
    public String userUpdate(String uuid, String query, List<NameValuePair> nameValuePairs) {
        for (int i=0; i < nameValuePairs.size(); i++) {
            NameValuePair pair = nameValuePairs.get(i);
            // The first pair named userPWD, compared case-insensitively, has its value replaced by
            // FxUtils.signString of it; the caller's list is modified in place and the name
            // becomes exactly "userPWD".
            if (pair.getName().equalsIgnoreCase("userPWD")) {
                nameValuePairs.set(i, new BasicNameValuePair("userPWD", FxUtils.signString(pair.getValue())));
                break;
            }
        }
        // The list overload of httpPost converts the pairs with convertToJSON before sending.
        return httpPost("/users.php", query, "updateUser", nameValuePairs);
    }
    public String userAdd(String query, List<NameValuePair> nameValuePairs) {
        for (int i=0; i < nameValuePairs.size(); i++) {
            NameValuePair pair = nameValuePairs.get(i);
            if (pair.getName().equalsIgnoreCase("userPWD")) {
                nameValuePairs.set(i, new BasicNameValuePair("userPWD", FxUtils.signString(pair.getValue())));
                break;
            }
        }
        return httpPost("/users.php", query, "createUser", nameValuePairs);
    }

    /*
     * -------------------------------------------------------------------------
     * HTTP layer
     * -------------------------------------------------------------------------
     */

    public String httpGet(String sPath, String query) {
        // HTTP GET request
        String httpResponse = "";
        HttpURLConnection urlConnection = null;
        // The URL is host + base path + sPath + fixed lang, appVersion and sc parameters + query,
        // so query must begin with "&" to add parameters; "&id=5" yields "...&sc=and&id=5".
        try {
            // make HTTP connection
            String sUrl = getAppHost() + getAppPath() + sPath + "?" + "lang=" + getAppLang() + "&appVersion=4.4.11" + "&sc=and" + query;
            urlConnection = getHttpConnx(sUrl, sPath, "GET", timeOut);
            urlConnection.connect();
            // get response
            httpResponse = getResponse(urlConnection);
            // ----------------
            urlConnection.disconnect();
        } catch (SocketTimeoutException e) {
            // The second setMessage replaces the "[996] ..." text with the exception message while
            // the code stays 996, which is what callService checks for retries.
            setMessage(996, "SocketTimeoutException!");
            setMessage(e.getMessage());
            httpResponse = getErrorResponse(query);
        } catch (IOException e) {
            setMessage(996, "IOException!");
            setMessage(e.getMessage());
            httpResponse = getErrorResponse(query);
        } catch (Exception e) {
            setMessage(996, "Exception!");
            setMessage(e.getMessage());
            httpResponse = getErrorResponse(query);
        } finally {
            // cleanup
            try {
                // Runs on success too, so disconnect is called twice after a good response; any
                // error from it is ignored.
                if (urlConnection != null) urlConnection.disconnect();
            } catch (Exception e) {
                ;
            }
        }
        // ----------------
        return httpResponse;
    }
    /**
     * Same URL layout as httpGet; the JSON body is sent with a single attempt, and failures come
     * back as an error JSON built from the current message and code.
     */
    public String httpPost(String sPath, String query, String act, JSONObject params) {
        // HTTP POST request
        String httpResponse = "";
        String sUrl = "";
        HttpURLConnection urlConnection = null;
        try {
            // make HTTP connection
            sUrl = getAppHost() + getAppPath() + sPath + "?" + "lang=" + getAppLang() + "&appVersion=4.4.11" + "&sc=and" + query;
            urlConnection = getHttpConnx(sUrl, sPath, "POST", timeOut);
            // set HTTP POST body
            String js = params.toString();
            // uf is used only to log its length next to the plain string's, for the two log lines
            // below.
            String uf = FxUtils.toUTF8(js);
            Log.i("ascii", "--> " + act + " (" + js.length() + " chars)");
            Log.i("UTF8" , "--> " + act + " (" + uf.length() + " chars)");
            // Request properties must be set before getOutputStream, which opens the connection
            // and makes later header changes fail.
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            urlConnection.setDoOutput(true);
            OutputStream os = urlConnection.getOutputStream();
            // The body is the params JSON encoded as UTF-8, matching the charset declared in
            // Content-Type.
            os.write( js.getBytes("UTF-8") );
            os.close();
            // -------
            httpResponse = getResponse(urlConnection);
            urlConnection.disconnect();
        } catch (SocketTimeoutException e) {
            setMessage(996, "SocketTimeoutException!");
            setMessage(e.getMessage());
            httpResponse = getErrorResponse(query);
        } catch (IOException e) {
            setMessage(996, "IOException!");
            setMessage(e.getMessage());
            httpResponse = getErrorResponse(query);
        } catch (Exception e) {
            setMessage(996, "Exception!");
            setMessage(e.getMessage());
            httpResponse = getErrorResponse(query);
        } finally {
            try {
                if (urlConnection != null) urlConnection.disconnect();
            } catch (Exception e) {
                ;
            }
        }
        // request description, currently unused
        String logInfo = act + " [" + sUrl + "]";
        // ----------------
        return httpResponse;
    }
    /**
     * Converts the pairs to an {"act","data"} envelope and posts it through the JSON overload.
     */
    public String httpPost(String sPath, String query, String act, List<NameValuePair> nameValuePairs) {
        /*
        httpPost: http pos service and return its response
         */
        return httpPost(sPath, query, act, convertToJSON(act, nameValuePairs));
    }

    // -------------------------------------------------------------------------
    // --- AUX FUNCTIONS
    // -------------------------------------------------------------------------

    // ------------------------
    public HttpURLConnection getHttpConnx(String AUrl, String sPath, String AMethod, int timeOut) {
        // Any failure while building the connection makes this return null; the caller then throws
        // on first use, which its catch turns into error 996.
        HttpURLConnection urlConnection = null;
        try {
            // Get host
            URL url = new URL(AUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod(AMethod);
            // setup connection
            int toms = (timeOut * 1000);
            urlConnection.setConnectTimeout(toms);
            urlConnection.setReadTimeout(toms);
            urlConnection.setDoInput(true);
            //
            String xAuthDate = FxUtils.getCurrentDateAsISO8061();
            // A random UUID with its dashes removed gives 32 hex characters, signed into the token
            // and sent as x-authuniq so the server can check both.
            String xAuthUniq = UUID.randomUUID().toString().replace("-", "");
            //
            urlConnection.setRequestProperty("Authorization",  getAuthorizationHeader(getAppPath() + sPath, "POST", xAuthDate, xAuthUniq));
            urlConnection.setRequestProperty("x-authdate",  xAuthDate);
            urlConnection.setRequestProperty("x-authuniq",  xAuthUniq);
            urlConnection.setRequestProperty("x-apptag", getAppTag());
            urlConnection.setRequestProperty("quietmode", getAppQuietMode());
            urlConnection.setRequestProperty("accept", "application/json");
        } catch (Exception e) {
            urlConnection = null;
        }
        return urlConnection;
    }
    // ------------------------
    public String getResponse(HttpURLConnection urlConnection) {
        // If reading fails, the method records error code 996 and returns an error response.
        String httpResponse = "";
        // Every branch sets both status fields, so the caller can trust them to describe this
        // response.
        InputStream in = null;
        JSONObject err = new JSONObject();
        try {
            int rc = urlConnection.getResponseCode();
            String mess = urlConnection.getResponseMessage();
            // A non-200 status returns {"errorCode": rc, "message": mess} without a data member,
            // and the body is not read.
            if (rc != HttpURLConnection.HTTP_OK) {
                setMessage(rc, mess);
                err.put("errorCode", rc);
                err.put("message", mess);
                httpResponse = err.toString();
            } else {
                // 200
                // ----------------
                in = urlConnection.getInputStream();
                String encoding = urlConnection.getContentEncoding();
                // ----------------
                if (in != null) {
                    BufferedInputStream bis = new BufferedInputStream(in);
                    // The whole body is read as UTF-8 into one string before any parsing.
                    httpResponse = IOUtils.toString(bis, "UTF-8");
                    bis.close();
                    in.close();
                    // ----------------
                    if (httpResponse.isEmpty() == false) {
                        // read JSON "error code" & "error message" from response string
                        try {
                            // A JSON body is returned unchanged; only its message and errorCode
                            // are copied into the status fields, defaulting to "" and 0 when
                            // absent.
                            JSONObject dbj = new JSONObject(httpResponse.trim());
                            m_Message = dbj.optString("message", "");
                            m_ErrorCode = dbj.optInt("errorCode", 0);
                        } catch (JSONException je) {
                            // Wrong JSON format
                            m_Message = httpResponse;
                            // A non-JSON body is kept as the message text and replaced by an error
                            // object whose errorCode is the string "998".
                            m_ErrorCode = 998;
                            httpResponse = getJSONObject(httpResponse, FxUtils.toString(998), "").toString();
                        }
                    } else {
                        String eMsg = "***ERROR***: No response returned.";
                        m_Message = eMsg;
                        // An empty body becomes an error object with errorCode "999" and a fixed
                        // message.
                        m_ErrorCode = 999;
                        httpResponse = getJSONObject(eMsg, FxUtils.toString(999), "").toString();
                    }
                } else {
                    // A 200 response with no input stream yields an error object carrying the HTTP
                    // status and message.
                    setMessage(rc, mess);
                    m_ErrorCode = rc;
                    m_Message = mess;
                    httpResponse = getJSONObject(mess, FxUtils.toString(rc), "").toString();
                }
            }
        } catch (Exception e) {
            // ----------------
            APP.logErr("FxHttpClient", "[***ERROR***] ---: FxHttpClient.httpPost.getResponse(\"" + getAppTag() + "\"): " + e.getMessage());
            // Read or parse failures are reported with code 996, like connection failures in
            // httpGet and httpPost, so callService retries them too.
            setMessage(996, "Exception!");
            setMessage(e.getMessage());
            httpResponse = getErrorResponse("");
        } finally {
            // ----------------
            try {
                if (in != null) in.close();
            } catch (Exception e) {
                ;
            }
        }
        return httpResponse;
    }
    // ------------------------
    public String getErrorResponse(String sPath) {
        // The argument is used only in this log line; the JSON comes entirely from the current
        // message and error code.
        APP.logErr("FxHttpClient", "[***ERROR***] ---: FxHttpClient.httpPost(\"" + getAppTag() + "\", \"" + sPath + "\"): " + getMessage());
        String result = "";
        // Builds {"message", "errorCode", "data": {}} with the code as a number; returns an empty
        // string only if building the object throws.
        try {
            JSONObject jo = new JSONObject();
            jo.put("message", getMessage());
            jo.put("errorCode", getErrorCode());
            jo.put("data", new JSONObject());
            result = jo.toString();
        } catch (Exception jex) {
            ;
        }
        return result;
    }
    // ------------------------
    public JSONObject convertToJSON(String act, List<NameValuePair> nameValuePairs) {
        // Builds {"act": act, "data": {name: value, ...}}; a repeated name keeps the last value,
        // because put replaces the earlier mapping.
        JSONObject params  = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            params.put("act", act);
            for (NameValuePair pair : nameValuePairs) {
                try {
                    // A pair that put rejects is skipped, so one bad pair does not drop the rest.
                    data.put(pair.getName(), pair.getValue() );
                } catch (Exception je) {}
            }
            params.put("data", data);
        } catch (Exception je) {}
        return params;
    }
    // ------------------------
    public JSONObject getJSONObject(String message, String errorCode, String data_value) {
        // Unlike getErrorResponse, errorCode is stored as a string and data holds {"value":
        // data_value}.
        JSONObject dbj = new JSONObject();
        JSONObject dta = new JSONObject();
        try {
            dbj.put("message", message);
            dbj.put("errorCode", errorCode);
            dta.put("value", data_value);
            dbj.put("data", dta);
        } catch (Exception je) {}
        return dbj;
    }
    // ------------------------
    public String getValue(List<NameValuePair> nameValuePairs, String pName) {
        // returns the pair.value for a given pair.name
        for (NameValuePair pair : nameValuePairs) {
            String rNam = pair.getName();
            // Only pName is trimmed, and the match ignores case; the first matching pair wins, and
            // "" is returned when none match.
            if (rNam.equalsIgnoreCase(pName.trim()) ) {
                return pair.getValue();
            }
        }
        return "";
    }

    // -------------------------------------------------------------------------
    // --- AUTHORIZATION AUX FUNCTIONS
    // -------------------------------------------------------------------------

    // ------------------------
    public String getAuthorizationHeader(String sPath, String verb, String date, String uiniq) {

        // The header is "<reqUserUUID>:<token>"; if building the token throws, an empty header is
        // returned and only a log entry records it.
        String Result = "";
        try {
            // build authorization token
            String aToken = getAuthorizationToken(sessionUUID, sPath, verb, date, uiniq);
            // build authorization header
            Result = reqUserUUID + ":" + aToken;
        } catch (Exception e) {
            APP.logErr("FxHttpClient", "[***ERROR***] ---: FxHttpClient.getPreAuthorizationHeader(): " + e.getMessage());
        }
        return Result;
    }
    // ------------------------
    public static String getAuthorizationToken(String sSessionUUID, String sPath, String sVerb, String sDate, String xUUID) {
        /*
         *
         * sSessionUUID : uuid di sessione pari a sessionID
         * sPath        : percorso della risorsa REST invocata	- es. '/AppFramework/rest/users'
         * sVerb        : metodo di invocazione http				    - es. 'GET'
         * sDate        : data nel formato ISO8601           	- es. '20120305T165451-0100'
         * xUUID        : stringa di forma UUID valida           - es. 'a825f3bde9ea4d1ebe9b4e2492f0eb44'
         *
         */
        String serverUUID = "";
        try {
            // A null or empty path returns "" before anything is signed.
            if (sPath == null) {
                APP.logErr("FxHttpClient", "FxHttpClient.getAuthorizationToken: sPath is Invalid! Abort");
                return serverUUID;
            } else {
                if (sPath.length() <= 0) {
                    APP.logErr("FxHttpClient", "FxHttpClient.getAuthorizationToken: sPath is Invalid! Abort");
                    return serverUUID;
                }
            }
            // For session S, path /AppFramework/rest/users.php, verb V, date D and unique value U,
            // the signed string is "S:/AppFramework/rest/users.php,V,D,U".
            String toSign = sSessionUUID + ":" + sPath + "," + sVerb + "," + sDate + "," + xUUID;

            serverUUID = FxUtils.signString(toSign);
        } catch (Exception e) {
            APP.logErr("FxHttpClient", "[***ERROR***] ---: FxHttpClient.getAuthorizationToken(\"***\", \"" + sPath + "\", \"" + sVerb + "\", \"" + sDate + "\", \"" + xUUID + "\"): " + e.getMessage());
        }
        return serverUUID;
    }

    // -------------------------------------------------------------------------
    // --- TIMER
    // -------------------------------------------------------------------------
    long timerStart() {
        // Starts a measurement; timerGetElp measures from this value, so without a prior call it
        // counts from zero epoch time.
        m_timeStart = System.currentTimeMillis();
        return m_timeStart;
    }
    long timerStop() {
        m_timeStop = System.currentTimeMillis();
        return m_timeStop;
    }
    /**
     * Also updates m_timeStop through timerStop, so calling it repeatedly gives growing values
     * from the same start.
     */
    String timerGetElp() {
        // return as String the elapsed time
        m_timeElapsed = timerStop() - m_timeStart;
        // The space flag with width 4 right-aligns the count, so 42 ms becomes "  42"; values
        // wider than four digits are not cut.
        return String.format("% 4d", m_timeElapsed);
    }

}
