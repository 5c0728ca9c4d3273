/*
 * Receives Firebase Cloud Messaging tokens and messages for the app. A new token is stored, the
 * previous one is kept under NOTIFICATION_TOKEN_OLD, and the token is then uploaded through Utils.
 * An incoming message may carry a data payload, which handleNow treats as a command whose uuid
 * must equal the stored userUUID, and a notification payload, which sendNotification shows.
 * Commands can show a notification, record a weight in settings, fetch the profile through
 * FxHttpPOST and apply it in synchronize_PostExecute, copy the current token to the old-token key,
 * or upload a settings dump.
 */
package cx.grapho.melarossa.system;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import cx.grapho.melarossa.MainActivity;
import cx.grapho.melarossa.R;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONObject;

public class FcmListenerService extends FirebaseMessagingService {
    /**
     * Serves both as the channel id text and as the id passed to notify, so each notification
     * posted here replaces the previous one still on screen.
     */
    public static final int NOTIFICATION_ID=1;
    private static final String CHANNEL_ID = String.valueOf(NOTIFICATION_ID);   // the app's channel "1", as FCMService's
    static final String TAG = "DEBUG";

    NotificationCompat.Builder builder;
    private NotificationManager mNotificationManager;

    Utils utils = null;

    public FcmListenerService() {
        utils = new Utils(this);
    }

    //*******************************************************************************
    // onNewToken() method
    //*******************************************************************************
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        String reg = FirebaseInstanceId.getInstance().getToken();
        reg    = FxUtils.Assert(reg, "");
        if (reg.length() > 0) {
            // The old token must be saved first, because it is read from NOTIFICATION_TOKEN before
            // that key is overwritten with the new value. When the token read above is empty,
            // nothing is saved or uploaded.
            String sOldToken = FxUtils.getString(this, "NOTIFICATION_TOKEN", "");
            utils.save("NOTIFICATION_TOKEN_OLD", sOldToken, this);
            utils.save("NOTIFICATION_TOKEN"    , reg      , this);
            utils.uploadFmcToken();
        }
    }

    //*******************************************************************************
    // onMessageReceived() method
    //*******************************************************************************
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The two payload checks are independent, so a message with both data and a notification
        // runs handleNow and then sendNotification.
        String from = remoteMessage.getFrom();
        Map<String, String> data = remoteMessage.getData();
        String messageType = remoteMessage.getMessageType();

        APP.logInf(TAG, "FcmListenerService.onMessageReceived() From: " + from);

        // Check if message contains a data payload.
        if ((remoteMessage.getData().size() > 0)) {
            APP.logErr(TAG, "FcmListenerService.onMessageReceived(): Data payload: " + remoteMessage.getData());

            handleNow(data);
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            APP.logErr(TAG, "FcmListenerService.onMessageReceived(): Notification Body: " + remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage.getNotification().getBody());
        }
    }


    /**
     * Builds a one-off, non-recurring job that runs FcmJobService within 0 to 2 seconds under the
     * tag "http_task", with exponential retry; setReplaceCurrent(false) keeps an already scheduled
     * job that has the same tag.
     */
    private void scheduleJob(Map<String, String> data) {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Bundle myExtrasBundle = new Bundle();
        myExtrasBundle.putString("some_key", "some_value");

        Job myJob = dispatcher.newJobBuilder()
                .setService(FcmJobService.class) // the JobService that will be called
                .setTag("http_task")        // uniquely identifies the job
                .setRecurring(false)
                .setLifetime(1)
                // start between 0 and 2 seconds from now
                .setTrigger(Trigger.executionWindow(0, 2))
                .setReplaceCurrent(false)
                .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                .setExtras(myExtrasBundle)
                .build();

        dispatcher.mustSchedule(myJob);
        dispatcher.schedule(myJob);
    }


    //*******************************************************************************
    // handleNow() method
    //*******************************************************************************
    private void handleNow(Map<String, String> data) {
        APP.logInf(TAG, "FcmListenerService.executeCmd() Received:[" + data.toString());

        String jData        = "";
        String jAct         = "";
        String jUUID        = "";

        // JSON structure:
        // ---------------
        // data{
        //      act     : "act",
        //      data    : "data",
        //      uuid    : "uuid"
        //     }

        try { jAct         = data.get("act" ).toString(); } catch (Exception ex) { jAct         = ""; }
        // Each key is read separately: a missing key makes Map.get return null, the toString call
        // throws, and the catch leaves that value as "", which the checks below then treat as
        // empty.
        try { jData        = data.get("data").toString(); } catch (Exception ex) { jData        = ""; }
        try { jUUID        = data.get("uuid").toString(); } catch (Exception ex) { jUUID        = ""; }

        try {
            // An empty act ends handling silently, before the UUID is compared.
            if (FxUtils.Assert(jAct, "").length() <= 0) return;

            String clientUUID = FxUtils.getString(getApplicationContext(), "userUUID", "");

            // A command runs only when the uuid in the message equals the userUUID stored on this
            // device.
            if (!clientUUID.equals(jUUID)) {
                // Invalid UUID.
                APP.logInf(TAG, "FcmListenerService.executeCmd(): ***ERROR: invalid UUID!");
                return;
            }

            if        (jAct.equalsIgnoreCase("notify")) {
                // Both notify and addWeight need non-empty data and return without acting when it
                // is empty.
                if (FxUtils.Assert(jData, "").length() <= 0) return;
                sendNotification(jData);
            } else if (jAct.equalsIgnoreCase("addWeight")) {
                if (FxUtils.Assert(jData, "").length() <= 0) return;

                // Dump the current weight.
                Utils.fx_DumpWeight(getApplicationContext());

                // The week index for today names the per-week key; for example, week 3 stores the
                // weight under "CHECKPESO_3".
                long nWeek = Utils.getWeeksFromDate(getApplicationContext(), FxUtils.getToday());
                // Turning a decimal comma into a point changes "72,5" into "72.5", the form that
                // the "." split below and Float.parseFloat expect; Float.parseFloat would throw on
                // the comma.
                jData = jData.replace(",", ".");
                String kCal_a = FxUtils.getLeft(jData, jData, ".");
                String kCal_b = FxUtils.getRight(jData, "0"  , ".");

                // Save new weight into the global variables.
                FxUtils.saveString(getApplicationContext(), "PESO"              , kCal_a);
                FxUtils.saveString(getApplicationContext(), "PESOETTI"          , kCal_b);
                // Stores the current time in milliseconds since the epoch, as text.
                FxUtils.saveString(getApplicationContext(), "LASTCHECK"         , String.valueOf(Calendar.getInstance().getTimeInMillis()));
                FxUtils.saveString(getApplicationContext(), String.format("CHECKPESO_%d", nWeek), jData);

                // Compares the new weight with the OBBIETTIVOPESO goal: 69.5 against a goal of 70
                // sets MANTENIMENTO to "1", and nothing here sets the key back when the weight is
                // above the goal. A value that Float.parseFloat cannot read throws after the keys
                // above are already saved, and the outer catch logs it.
                if (Float.parseFloat(jData) <= FxUtils.getFloat(FxUtils.getValueNum(getApplicationContext(), "OBBIETTIVOPESO", "0"), 0)) {
                    FxUtils.saveString(getApplicationContext(), "MANTENIMENTO", "1");
                }

                // Dump the new value of the weight.
                Utils.fx_DumpWeight(getApplicationContext());
            } else if (jAct.equalsIgnoreCase("sync")) {
                // The POST runs asynchronously, so the old-token key below is updated without
                // waiting for the server reply.
                http_synchronize();
                FxUtils.saveString(getApplicationContext(), "NOTIFICATION_TOKEN_OLD", FxUtils.getString(getApplicationContext(), "NOTIFICATION_TOKEN", ""));
            } else if (jAct.equalsIgnoreCase("refreshToken")) {
                // Store the current token as the old token.
                FxUtils.saveString(getApplicationContext(), "NOTIFICATION_TOKEN_OLD", FxUtils.getString(getApplicationContext(), "NOTIFICATION_TOKEN", ""));
            } else if (jAct.equalsIgnoreCase("troubleshoot")) {
                // Sends a dump of the whole stored configuration to the server.
                http_UploadDebug();
            } else {
                // Invalid action.
                APP.logInf(TAG, "FcmListenerService.executeCmd(): ***ERROR: Unknown Action:[" + jAct + "]");
            }
        } catch (Exception e) {
            APP.logErr(TAG, "FcmListenerService.executeCmd(): [***ERROR***] ---: " + e.getMessage());
        }
    }

    //*******************************************************************************
    // sendNotification method
    //*******************************************************************************
    private void sendNotification(String messageBody) {
        try {
            // Channels exist only from Android 8.0 (API 26), and creating a channel whose id
            // already exists adds no second one. Any failure is logged, and then no notification
            // is shown.
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.APP_NAME), NotificationManager.IMPORTANCE_DEFAULT));
            }

            // Tapping the notification opens MainActivity; the request code and the flags are both
            // 0.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.icon_info)
                    .setContentTitle("Melarossa")
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setContentText(messageBody);

            mBuilder.setContentIntent(contentIntent);
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        } catch (Exception e) {
            APP.logErr(TAG, "FcmListenerService.sendNotification: [***ERROR***] ---: " + e.getMessage());
        }
    }

    //*******************************************************************************
    // http_synchronize() method
    //*******************************************************************************
    public void http_synchronize() {
        APP.logInf(TAG, "FcmListenerService.checkExistingAccount() --> ENTER!");

        // Only userUUID is posted, under the getProfile action. When the device is offline nothing
        // is sent, and no retry is queued here.
        JSONObject post_dict = new JSONObject();

        try {
            post_dict.put("userUUID", FxUtils.getString(getApplicationContext(), "userUUID", ""));

            // Send the request to the server.
            if (FxUtils.isConnected(getApplicationContext())) {
                new FxHttpPOST("getProfile", "", post_dict, "", "", new synchronize_PostExecute(), this, 40).execute();
            }
        } catch (Exception e) {
            APP.logErr(TAG, "FcmListenerService.checkExistingAccount: [***ERROR***] ---: " + e.getMessage());
        }

        APP.logInf(TAG, "FcmListenerService.checkExistingAccount() --> EXIT!");
    } //--> End of http_synchronize() method.

    //********************************************************************************
    // synchronize_PostExecute class (inner class)
    //********************************************************************************
    public class synchronize_PostExecute implements FxHttpPOST.OnTaskCompleted {
        /**
         * Handles the getProfile reply by passing its "data" object to Utils.fxSynchronize with
         * the application context.
         */
        String sClassName = this.getClass().getName();

        @Override
        public void onTaskCompleted(Context c, String jName, JSONObject jData) {
            APP.logInf(TAG, sClassName + " --> ENTER!");

            // A reply without a "data" object throws before fxSynchronize is called and is only
            // logged.
            try {
                // Parse the received JSON objects.
                JSONObject dataObj = jData.getJSONObject("data");

                // Synchronize all the data.
                utils.fxSynchronize(dataObj, getApplicationContext());
            } catch (Exception e) {
                // Generic Error.
                APP.logErr(TAG, sClassName + " [***ERROR***] EXCEPTION: " + e);
            }

            APP.logInf(TAG, sClassName + " --> EXIT!");
        } //--> End of onTaskCompleted.
    } //--> End of synchronize_PostExecute class.

    //*******************************************************************************
    // http_UploadDebug() method
    //*******************************************************************************
    public void http_UploadDebug() {
        APP.logInf(TAG, "FcmListenerService.http_UploadDebug() --> ENTER!");

        JSONObject post_dict = new JSONObject();

        try {
            // Save the entire configuration to a JSON object.
            JSONObject jDump = new Utils(getApplicationContext()).fx_DumpV2inJSON(getApplicationContext());

            // Send the content of the JSON object to the server.
            if (FxUtils.isConnected(getApplicationContext())) {
                // The dump is built before the connectivity check, and the upload passes no
                // callback, so the server reply is not handled.
                new FxHttpPOST("uploadDebug", "", jDump, "", "", null, this, 40).execute();
            }
        } catch (Exception e) {
            APP.logErr(TAG, "FcmListenerService.http_UploadDebug: [***ERROR***] ---: " + e.getMessage());
        }

        APP.logInf(TAG, "FcmListenerService.http_UploadDebug() --> EXIT!");
    } //--> End of http_UploadDebug() method.
}
