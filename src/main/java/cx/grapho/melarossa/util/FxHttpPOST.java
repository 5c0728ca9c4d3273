/*
 * Runs one web-service POST off the UI thread and hands the parsed JSON reply to an
 * OnTaskCompleted listener. Each constructor records the action, the query string, an optional
 * JSON body, the dialog text and the timeout, and fills sMsgDesc for logging. onPreExecute may
 * show a delayed wait dialog, and doInBackground sends the request through FxHttpClient.
 * onPostExecute closes the dialog, turns the reply into a JSONObject, reports error codes 1 to 999
 * with an alert when an Activity is present, then calls the listener. A request that throws yields
 * the SKIP marker, and for that case the listener is not called.
 */
package cx.grapho.melarossa.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import cx.grapho.melarossa.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gestione chiamate al WebService: AsyncTask()
 * Utilizza la classe FxHttpClient()
 */
public class FxHttpPOST extends AsyncTask<String, Void, String> {
    static String TAG = "DEBUG";
    String sAction = "";// nome della call
    String sQryParams = "";// parametri della query
    String dlgTitle = "", dlgMsg = "";// param dialog
    Activity activity;
    long dlgDelay = 1000;// attesa (ms) prima di mostrare il dialog wait...
    /**
     * Passed to FxHttpClient.setTimeOut before the call; every constructor without a timeOut
     * argument sets 15.
     */
    int timeOut = 15;
    /**
     * Action and query string, plus the timeout for the last two constructors, prefixed to the log
     * lines so a failure can be traced to its request.
     */
    String sMsgDesc = "";// debug msg
    /**
     * Stays null when no message was given or no context exists; onPostExecute closes it if it was
     * created.
     */
    public ProgressDialog pDialog = null;
    private OnTaskCompleted listener = null;// risultato servizio
    /**
     * Used for the HTTP client and the string resources, and as the listener's context when there
     * is no Activity.
     */
    Context appCtx;// chiamate API con context
    JSONObject dataArray; // parametri in JSON per la POST

    /**
     * This constructor sends no JSON body, so dataArray stays null.
     */
    public FxHttpPOST(String action, String qryParams, String dlgt, String dlgm, OnTaskCompleted lsr, Activity at) {
        // FxUtils.Assert is given "" as the fallback for action and query before they are used in
        // strings.
        sAction = FxUtils.Assert(action, "");
        sQryParams = FxUtils.Assert(qryParams, "");
        dlgTitle = dlgt;
        dlgMsg = dlgm;
        listener = lsr;
        activity = at;
        timeOut = 15;

        // Without an Activity, appCtx stays null, so no wait dialog, no error message text and no
        // listener call follow.
        if (at != null) appCtx = at.getApplicationContext();

        sMsgDesc = "Action=[" + sAction + "] " + "QryParams=[" + sQryParams + "]";
    }

    /**
     * Sends a JSON body with empty dialog text, so onPreExecute shows no wait dialog.
     */
    public FxHttpPOST(String action, String qryParams, JSONObject dataArray, OnTaskCompleted lsr, Activity activity) {
        sAction = FxUtils.Assert(action, "");
        sQryParams = FxUtils.Assert(qryParams, "");
        this.dataArray = dataArray;
        dlgTitle = "";
        dlgMsg = "";
        listener = lsr;
        this.activity = activity;
        timeOut = 15;

        if (activity != null)
            this.appCtx = activity.getApplicationContext();

        sMsgDesc = "Action=[" + sAction + "] " + "QryParams=[" + sQryParams + "]";
    }

    public FxHttpPOST(String action, String qryParams, JSONObject parameters, String dialogTitle, String dialogMessage, OnTaskCompleted lsr, Activity activity) {
        sAction = FxUtils.Assert(action, "");
        sQryParams = FxUtils.Assert(qryParams, "");
        dataArray = parameters;
        dlgTitle = dialogTitle;
        dlgMsg = dialogMessage;
        listener = lsr;
        this.activity = activity;
        timeOut = 15;

        if (activity != null)
            this.appCtx = activity.getApplicationContext();
        sMsgDesc = "Action=[" + sAction + "] " + "QryParams=[" + sQryParams + "]";
    }

    /**
     * Same as the previous constructor but with a caller-chosen timeout, which is also added to
     * sMsgDesc.
     */
    public FxHttpPOST(String action, String qryParams, JSONObject parameters, String dialogTitle, String dialogMessage, OnTaskCompleted lsr, Activity activity, int timeOut) {
        sAction = FxUtils.Assert(action, "");
        sQryParams = FxUtils.Assert(qryParams, "");
        dataArray = parameters;
        dlgTitle = dialogTitle;
        dlgMsg = dialogMessage;
        listener = lsr;
        this.activity = activity;
        this.timeOut = timeOut;

        if (activity != null)
            this.appCtx = activity.getApplicationContext();
        sMsgDesc = "Action=[" + sAction + "] " + "TimeOut=[" + timeOut + "] " + "QryParams=[" + sQryParams + "]";
    }

    /**
     * Context-only variant: activity stays null, so errors are logged but no alert or toast is
     * shown, and the listener receives the given context.
     */
    public FxHttpPOST(String action, String qryParams, JSONObject parameters, String dialogTitle, String dialogMessage, OnTaskCompleted lsr, Context context, int timeOut) {
        sAction = FxUtils.Assert(action, "");
        sQryParams = FxUtils.Assert(qryParams, "");
        dataArray = parameters;
        dlgTitle = dialogTitle;
        dlgMsg = dialogMessage;
        listener = lsr;
        this.activity = null;
        this.timeOut = timeOut;
        appCtx = context;

        sMsgDesc = "Action=[" + sAction + "] " + "TimeOut=[" + timeOut + "] " + "QryParams=[" + sQryParams + "]";
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            // The dialog is created only for a non-empty message and a non-null context; a failure
            // while creating it is printed and the request still runs.
            if (dlgMsg != null)
                if (dlgMsg.length() > 0) {
                    // mostra il dialog di attesa, poi viene cancellato quando termina il task
                    if (appCtx != null)
                        pDialog = FxDelayedProgressDialog.show(activity, FxUtils.Assert(dlgTitle, ""), dlgMsg, dlgDelay);
                }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected String doInBackground(String... arg0) {
        String sResp = "";

        try {
            // A new client is made for each task, and initClient gets the action before the
            // timeout is set and the call is made; the reply string is returned unchanged.
            FxHttpClient httpCli = new FxHttpClient(appCtx);
            httpCli.initClient(sAction);
            httpCli.setTimeOut(timeOut);
            APP.logInf(TAG, "==> HttpPOST.execute(): " + sMsgDesc);
            sResp = httpCli.callService(sAction, sQryParams, dataArray);
        } catch (Exception ex) {
            String sErr = "[***ERROR***] " + sMsgDesc + "EXCEPTION! " + ex;
            APP.logErr(TAG, "==> HttpPOST.doInBackground(): " + sErr);
            // onPostExecute checks for this exact string and then only closes the dialog.
            sResp = "SKIP";
        }
        return sResp;
    }

    @Override
    protected void onPostExecute(String sResult) {
        JSONObject jsObj;
        Log.i("TAG", sResult);
        try {
            // The dialog is closed first, on every outcome including SKIP, so it is gone before
            // any alert opens.
            if (pDialog != null) {
                if (pDialog.isShowing()) pDialog.dismiss();
                pDialog.cancel();
            }
            if (!sResult.equals("SKIP")) {
                APP.logDbg(TAG, "<== HttpPOST.onPostExecute() --> RESPONSE: " + sResult);
                // A reply that is not JSON is handled as a wrong service response (code 991).
                try {
                    jsObj = new JSONObject(sResult);
                } catch (JSONException e) {
                    jsObj = new JSONObject().put("errorCode", "991");
                }

                // optString usato per gestire risposte errate dal servizio
                String sErrCode = jsObj.optString("errorCode", "991");

                // Stays "" when appCtx is null; otherwise a missing "message" falls back to the
                // ERROR_990 string.
                String errorMessage = "";
                if (appCtx != null)
                    errorMessage = jsObj.optString("message", appCtx.getResources().getString(R.string.ERROR_990));
                int nErrCode = FxUtils.getInt(sErrCode, 991);
                cancel(true);
                APP.logErr(TAG, "<== HttpPOST.onPostExecute(): " + sMsgDesc + " ==> Error: [" + sErrCode + "] - [" + errorMessage + "] ");
                APP.logErr(TAG, "<== HttpPOST.onPostExecute(): Response: ==> [" + sResult + "] ");
                // Only codes 1 to 999 count as errors here. A non-JSON body becomes
                // {"errorCode":"991"}, which gives 991 and leads to the alert. "0", or a code of
                // 1000 or more, goes straight to the listener. A reply with no errorCode also
                // defaults to 991.
                if (nErrCode > 0 && nErrCode < 1000)
                {
                    // Codes 400 and 996 only get their own log text, and 996 also shows a toast.
                    if (sErrCode.equals("400"))// ERRORE BAD REQUEST
                    {
                        APP.logErr(TAG, "<== HttpPOST.onPostExecute(): ERROR: [" + sErrCode + "] BAD REQUEST: " + sMsgDesc + " - " + errorMessage);
                    } else if (sErrCode.equals("996")) {
                        APP.logErr(TAG, "<== HttpPOST.onPostExecute(): ERROR: [" + sErrCode + "] SSL validation error: " + sMsgDesc + " - " + errorMessage);
                        // il toast va mostrato nel thread UI
                        if (activity != null)
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(activity, R.string.ERROR_SSL_TIME_CHECK_DIALOG, Toast.LENGTH_LONG).show();
                                }
                            });
                    } else {
                        APP.logErr(TAG, "<== HttpPOST.onPostExecute(): ERROR: [" + sErrCode + "]" + sMsgDesc + " - " + errorMessage);
                    }
                    // non posso mostrare dialog senza attività...
                    if (activity != null) {
                        // Whatever the code, the alert shows the same generic title and text, and
                        // the service message only goes to the log; the OK button does nothing
                        // beyond closing the dialog.
                        String sInfo = this.appCtx.getResources().getString(R.string.ERRORE);
                        String sText = this.appCtx.getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);

                        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                        dialog.setTitle(sInfo);
                        dialog.setMessage(sText);
                        dialog.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        AlertDialog dialogAlert = dialog.create();
                        // show() throws if the Activity's window is gone; that is logged, and the
                        // listener is still called.
                        try {
                            dialogAlert.show();
                            APP.logErr(TAG, "<== HttpPOST.onPostExecute().alert.show(): [" + sMsgDesc + "]");
                        } catch (Exception ex) {
                            APP.logErr(TAG, "<== HttpPOST.onPostExecute().alert.show(): [***ERROR***] " + sMsgDesc + " EXCEPTION: [" + ex + "]");
                        }
                    }
                }
                // The listener gets the JSON object even for error codes, with the Activity
                // preferred over appCtx as its context.
                if (listener != null)
                    if (activity != null) {
                        listener.onTaskCompleted(activity, sAction, jsObj);
                    } else if (appCtx != null) {
                        listener.onTaskCompleted(appCtx, sAction, jsObj);
                    }
            }
        } catch (Exception ex) {

            // Any other failure in this method, such as a resource lookup, is logged, and the
            // listener may then not be called.
            APP.logErr(TAG, "<== HttpPOST.onPostExecute(): [***ERROR***] " + sMsgDesc + " EXCEPTION: [" + ex + "]");
        }
    }

    /**
     * Static helper that shows a titled alert with a single OK button in the given context; any
     * failure while building or showing it is only logged.
     */
    public static void displayDialog(Context context, String sTitle, String errorMessage) {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setTitle(sTitle);
            dialog.setMessage(errorMessage);
            dialog.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            AlertDialog dialogAlert = dialog.create();
            dialogAlert.show();
        } catch (Exception ex) {
            APP.logErr(TAG, "HttpPOST.displayDialog(): [***ERROR***]  EXCEPTION: [" + ex + "]");
        }
    }

    /**
     * Async Response from services
     */
    public interface OnTaskCompleted {
        /**
         * Receives the Activity or application context, the action that was called, and the parsed
         * reply or the {"errorCode":"991"} object built for a non-JSON reply.
         */
        void onTaskCompleted(Context cntxt, String action, JSONObject result);
    }
}
