/*
 * Handles intents handed over by GcmBroadcastReceiver in a background IntentService, and offers
 * helpers that post a notification, fetch the user's profile and upload a debug dump.
 * onHandleIntent only releases the receiver's wake lock; the other methods run only when something
 * calls them. http_synchronize posts the stored userUUID to getProfile and hands the reply to
 * synchronize_PostExecute, which passes its data object to the shared Utils instance. Each step
 * catches its own exceptions and logs them instead of throwing.
 */
package cx.grapho.melarossa.system;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import cx.grapho.melarossa.MainActivity;
import cx.grapho.melarossa.R;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import org.json.JSONObject;

public class GcmIntentService extends IntentService {
    static final String TAG = "DEBUG";
	/**
	 * Every notification posted here uses this fixed id, so a new one replaces the previous one
	 * instead of stacking.
	 */
	public static final int NOTIFICATION_ID = 1;

    /**
     * Created in the constructor and used by synchronize_PostExecute to apply the server's data.
     */
    Utils utils = null;

	NotificationCompat.Builder builder;
	private NotificationManager mNotificationManager;

	public GcmIntentService() {
		super("GcmIntentService");
		utils = new Utils(this);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
        // A failure while releasing the wake lock is logged rather than rethrown, so the worker
        // still finishes normally.
        try {
            // release the wake lock held by the broadcast receiver
            GcmBroadcastReceiver.completeWakefulIntent(intent);
        } catch (Exception e) {
            APP.logErr(TAG, "GcmIntentService.onHandleIntent(): [***ERROR***] ---: " + e.getMessage());
        }
	}

	private void sendNotification(String msg) {
	    try {
            mNotificationManager = (NotificationManager)
                    this.getSystemService(Context.NOTIFICATION_SERVICE);

            // Tapping the notification opens MainActivity.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, MainActivity.class), 0);    	// main

            // BigTextStyle lets a long message expand beyond the single line that setContentText
            // shows, and DEFAULT_SOUND plays the default notification sound.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.icon_info)
                            .setContentTitle("Melarossa")
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                            .setDefaults(NotificationCompat.DEFAULT_SOUND)
                            .setContentText(msg);


            mBuilder.setContentIntent(contentIntent);
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        } catch (Exception e) {
            APP.logErr(TAG, "GcmIntentService.sendNotification: [***ERROR***] ---: " + e.getMessage());
        }
	}

    //--------------------------------------------------------------
    // http_synchronize --> run getProfile REST service
    //--------------------------------------------------------------
    public void http_synchronize() {

        //0.BEGIN
        APP.logInf(TAG, "GcmIntentService.checkExistingAccount() --> ENTER!");

        //---------------------------------------------------------------
        // B.1 [DCM]: Read data from SharedPref
        //---------------------------------------------------------------
        JSONObject jobj = new JSONObject();
        try {
            // A missing userUUID is sent as an empty string rather than left out.
            jobj.put("userUUID", FxUtils.getString(getApplicationContext(), "userUUID", ""));

            // http POST getProfile
            if (FxUtils.isConnected(getApplicationContext())) {
                String url = "getProfile";
                // This runs only when FxUtils reports a connection; offline, nothing is sent and
                // synchronize_PostExecute never runs.
                FxHttpPOST async = new FxHttpPOST(url, "", jobj, "", "",  new synchronize_PostExecute(), this, 40);
                async.execute(new String[]{ });
            }
        } catch (Exception e) {
            APP.logErr(TAG, "GcmIntentService.checkExistingAccount: [***ERROR***] ---: " + e.getMessage());
        }

        //999.END
        APP.logInf(TAG, "GcmIntentService.checkExistingAccount() --> EXIT!");

    }
    //--------------------------------------------------------------
    // synchronize_PostExecute
    //--------------------------------------------------------------
    public class synchronize_PostExecute implements FxHttpPOST.OnTaskCompleted{
        String sClassName = this.getClass().getName();
        /**
         * The reply must hold a "data" object; if that is missing or obj is null, the exception is
         * logged and no synchronization happens.
         */
        public void onTaskCompleted(Context c, String sRetMessage, JSONObject obj)  {
            //0.BEGIN
            APP.logInf(TAG, sClassName + " --> ENTER!");
            JSONObject data;

            try {
                //1.READ INPUT JSON
                data = obj.getJSONObject("data");

                //2.SYNCHRONIZE DATA
                utils.fxSynchronize(data, getApplicationContext());
            }
            catch (Exception e) {
                APP.logErr(TAG, sClassName + " [***ERROR***] EXCEPTION: " + e);
            }

            //999.END
            APP.logInf(TAG, sClassName + " --> EXIT!");
        }
    }

    //--------------------------------------------------------------
    // http_UploadDebug --> fx_DumpV2inJSON
    //--------------------------------------------------------------
    public void http_UploadDebug() {

        //0.BEGIN
        APP.logInf(TAG, "GcmIntentService.http_UploadDebug() --> ENTER!");

        //---------------------------------------------------------------
        //[DCM]: Dump debug data into JSON and send it to the backend
        //---------------------------------------------------------------
        JSONObject jsonObj = new JSONObject();
        try {
            // A separate Utils on the application context builds the dump; the field instance is
            // not used here.
            Utils utils = new Utils(getApplicationContext());
            jsonObj = utils.fx_DumpV2inJSON(getApplicationContext());

            // http POST uploadDebug
            if (FxUtils.isConnected(getApplicationContext())) {
                String url = "uploadDebug";
                // Passes null in the handler slot that http_synchronize fills with
                // synchronize_PostExecute, so no code here reads the reply.
                FxHttpPOST async = new FxHttpPOST(url, "", jsonObj, "", "",  null,  this, 40);
                async.execute(new String[]{ });
            }
        } catch (Exception e) {
            APP.logErr(TAG, "GcmIntentService.http_UploadDebug: [***ERROR***] ---: " + e.getMessage());
        }

        //999.END
        APP.logInf(TAG, "GcmIntentService.http_UploadDebug() --> EXIT!");

    }


}
