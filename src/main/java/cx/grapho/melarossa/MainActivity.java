/*
 * Start-up router: it decides from stored preferences whether the user has an account and opens
 * the right first screen. With a valid stored UUID it normalizes a few stored settings and calls
 * dispatchToIntent. That method registers the notification token, then opens either the age/sex
 * screen (restart requested) or the main drawer screen. Without a UUID it may reset scratch data
 * and opens the welcome screen. http_synchronize can fetch the profile from the server; its
 * callback stores it and also ends in dispatchToIntent, so every path of that method leaves this
 * screen.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import cx.grapho.melarossa.object.DietDayFiles;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import java.util.Calendar;

import org.json.JSONObject;

public class MainActivity 
	extends AppCompatActivity 
{
	private static final String TAG  = "DEBUG";
	private static final String ACT  = "[MainActivity] ";
	private static final String FROM = "MAIN";
	
	Context appCtx = null;
	Utils   utils	 = null;
	   

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		APP.logInf(TAG, "=========================== MainActivity.onCreate() =============================");
		
		Log.i(TAG, "Serial  #: [" + FxUtils.getSerialNumber() + "]");
		Log.i(TAG, "Version #: [4.4.11]");
		
		appCtx = getApplicationContext();
		utils = new Utils(MainActivity.this);

		// Runs before super.onCreate, so it sees the app's state before any of this screen is
		// built.
		FxUtils.checkFirstAppLauch(this);
		super.onCreate( savedInstanceState );

		// Must come before setContentView; Android rejects window features requested after content
		// is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.main_activity);
		utils = new Utils(MainActivity.this);
		
		// ============== TEST_Mode ====================================
		boolean logoUpTimeOut = APP.TEST_Mode;      			
		
		// A stored userUUID that passes FxUtils.isValidUUID is what marks an existing account; a
		// missing UUID gives "" and leads to the welcome branch.
		if (FxUtils.isValidUUID(FxUtils.getString(appCtx, "userUUID", "")))
		{
			//------------------------------------------------------------------
			// Already have an account
			//------------------------------------------------------------------
			String strMaintenance = FxUtils.getString(appCtx, "MANTENIMENTO", "0");
			// "0" and "1" are kept. "mantenimento" is written as "1" and any other value as "0",
			// both under the same key.
			if (   strMaintenance.equalsIgnoreCase("0")   
				|| strMaintenance.equalsIgnoreCase("1") )  
				;   // Do nothing
			else
			if (strMaintenance.equalsIgnoreCase("mantenimento")) {	// Now, it is an integer
				FxUtils.saveString(appCtx, "MANTENIMENTO", "1");
			}
			else 
				FxUtils.saveString(appCtx, "MANTENIMENTO", "0");

			// A missing or empty diet type is replaced by utils.getDietTypeDefault(), so later
			// screens can assume a non-empty value.
			String dietType = FxUtils.Assert(FxUtils.getString(appCtx, "dietType", ""),"");
			if (dietType.length() <= 0)
				FxUtils.saveString(appCtx, "dietType", utils.getDietTypeDefault());
			
			// Sets these ten IS_VAL_INS keys to "Y" for every returning user; INS05 and INS08 are
			// not among them.
			FxUtils.saveString(appCtx, "IS_VAL_INS01", "Y");
			FxUtils.saveString(appCtx, "IS_VAL_INS02", "Y");
			FxUtils.saveString(appCtx, "IS_VAL_INS03", "Y");
			FxUtils.saveString(appCtx, "IS_VAL_INS04", "Y");
			FxUtils.saveString(appCtx, "IS_VAL_INS06", "Y");
			FxUtils.saveString(appCtx, "IS_VAL_INS07", "Y");
			FxUtils.saveString(appCtx, "IS_VAL_INS09", "Y");
			FxUtils.saveString(appCtx, "IS_VAL_INS10", "Y");
			FxUtils.saveString(appCtx, "IS_VAL_INS11", "Y");
			FxUtils.saveString(appCtx, "IS_VAL_INS12", "Y");

			String password = FxUtils.Assert(FxUtils.getString(appCtx, "PASSWORD", ""),"");
			// A blank or whitespace-only stored password passes true, any other value passes
			// false.
			if (password.trim().isEmpty()) {
				dispatchToIntent(true);
			} else {
				dispatchToIntent(false);
			} 
		} 
		else {
			//------------------------------------------------------------------
			// Don't have an account, call the A01_WelcomeActivity ...
			//------------------------------------------------------------------
			APP.logInf(TAG, "MainActivity.onCreate(): ==> Don't have an Account! Calling Ins00_Welcome_Activity...");
			
			// Stores a timestamped "Ignored" note under the same key that synchronize_PostExecute
			// sets to "Done".
			FxUtils.saveString(appCtx, "_Maintenance0001", "Ignored: New user - " + FxUtils.getTimeStamp());
			
			// Any non-empty updateMode skips the scratch reset, so data kept for an update or
			// restart survives.
			boolean updateMode = FxUtils.getString(appCtx, "updateMode", "").length() > 0;
			if (!updateMode)
				utils.initializeScratch_ALL();
			
			Intent intent = new Intent(MainActivity.this, A01_WelcomeActivity.class);
			intent.putExtra("FROM", FROM);
			startActivity(intent);
			// finish() does not return, so the update check, dumps and tracker setup below still
			// run on this path.
			finish();
		}

		//-------------------------------------------------------------------
		// Check if the Apk has been updated
		//-------------------------------------------------------------------
		final String HASBEENUPDATED = FxUtils.getString(this, "hasBeenUpdated", "false");
		// Only the exact string "true" matches; the flag is reset to "false" before the diet files
		// are deleted, so the deletion runs once per update.
		if (HASBEENUPDATED.equals("true")) 
		{
			FxUtils.saveString(this, "hasBeenUpdated", "false");
			
			DietDayFiles.deleteAllDailyDietFiles(this);

			APP.logInf("Apk Updated", "Deleted all diet files just to be sure");
		}
		
		utils.fx_DumpV2(appCtx);
		utils.dumpDbSchema();
		
		// Get the tracker:
		// Obtain the shared Tracker instance.
		AppGlobal application = (AppGlobal) getApplication();
		// Asks AppGlobal for the app tracker; the result is not kept here.
		application.getTracker(AppGlobal.TrackerName.APP_TRACKER);
	}
	
	
	// ======================================================================
	/**
	 * Google Analytics 
	 */
	@Override
	public void onStart() {
		super.onStart();
		
		// Get an Analytics tracker to report app starts and uncaught exceptions etc.
		
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
	}

	
	/**
	 * Google Analytics
	 */
	@Override
	public void onStop() {
		super.onStop();
		try {
			EasyTracker.getInstance(this).activityStop(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// ======================================================================

	/**
	 * Saves the notification token and opens the next screen
	 */
	public void dispatchToIntent(boolean needPassword) {
		// ------------------------------------------------------------------------------------------
		// Save the GCM reg. Id to server (Firebase)
		// ------------------------------------------------------------------------------------------
		try {
			FirebaseApp.initializeApp(appCtx);

			String appToken = FxUtils.getString(appCtx, "NOTIFICATION_TOKEN", "");
			if (appToken.length() <= 0) {
				// A token is requested only when none is stored; it is saved and uploaded only
				// when non-empty, so a later launch retries until one arrives.
				appToken = FxUtils.Assert(FirebaseInstanceId.getInstance().getToken(),"");

				if (appToken.length() > 0) {
					FxUtils.saveString(appCtx, "NOTIFICATION_TOKEN", appToken);
					utils.uploadFmcToken();
				}
			}
		} catch (Exception e) {
			// Any failure here is only logged, and routing below still happens.
			Log.e(TAG, e.toString());
		}
		
		//-------------------------------------------------------------------
		// Check if the user requested a restart ...
		//-------------------------------------------------------------------
		if (FxUtils.getString(appCtx, "updateMode", "").equals("RESTART")) 
		{
			// User requested to Restart from Within Settings ...
			//
			APP.logInf(TAG, "MainActivity.dispatchToIntent(): User requested to restart: Calling Ins01_getAge...");
			
			FxUtils.saveString(appCtx, "_Maintenance0001", "Ignored: Restart: " + FxUtils.getTimeStamp());
			Intent intent = new Intent(MainActivity.this, B01_GetAgeSexActivity.class);
			intent.putExtra("FROM", FROM);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			overridePendingTransition(0, 0);
			finish();
			return;
		}
		
		// Days since the last diet generation
		final long MILLISEC_DAY = 86400000L;	// Millisegundos en 1 dia
		// DTPeso starts at now, so with no stored generation time DIAS is 0.
		long DIAS = 0;
		long DTAgora = Calendar.getInstance().getTimeInMillis(),  	DTPeso = DTAgora;
		
		if (Utils.isValidString( utils.read("ULTIMAGENERAZIONEDIETA", appCtx) ) )
		{
			DTPeso = Long.parseLong( utils.read("ULTIMAGENERAZIONEDIETA", appCtx) );
		}
		// Integer division by 86,400,000 ms drops partial days: a gap of 216,000,000 ms (2.5 days)
		// gives DIAS = 2. The value is used in the log line below.
		DIAS = ((DTAgora - DTPeso) / MILLISEC_DAY);

		APP.logInf(TAG, "MainActivity.dispatchToIntent(): Days: ["  + DIAS + "] after the last Weight check" );

		String myNotification = FxUtils.getString(appCtx, "userUUID", "");
		myNotification = FxUtils.getString(appCtx, "_Maintenance0001", "");

		// Clearing updateMode here means the next launch follows the normal path again.
		FxUtils.saveString(appCtx, "updateMode", "");

		APP.logInf(TAG, "MainActivity.dispatchToIntent(): --> Calling DrawerMain_Activity");

		Intent intent = 
				new Intent(MainActivity.this, DrawerMain_Activity_IAB_Impl.class);

		intent.putExtra("FROM", FROM);
		startActivity(intent);
		overridePendingTransition(0,0);
		finish();
	}
	
	
	/**
	 * Posts the stored userUUID and notification token to "getProfile"; the last constructor
	 * argument, 40, is passed as given to FxHttpPOST.
	 */
	public void http_synchronize() {
		APP.logInf(TAG, "MainActivity.checkExistingAccount() --> ENTER!");
		
		JSONObject send = new JSONObject();	 
		try  
		{
			send.put("userUUID", FxUtils.getString(appCtx, "userUUID", ""));
			send.put("gmsToken", FxUtils.getString(appCtx, "NOTIFICATION_TOKEN", ""));
			
			// Send Request to the server!
			if (FxUtils.isConnected(getApplicationContext())) 
			{
				FxHttpPOST bkTask = 
					new FxHttpPOST("getProfile",
						"",
						send,
						"",
						"",
						new synchronize_PostExecute(),
						MainActivity.this, 
						40
					);						
				bkTask.execute();
			} else {
				// connection problem
				utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), MainActivity.this);
				// Offline, the error dialog is shown and the normal routing still runs at once.
				dispatchToIntent(false);
			}// if
		} catch (Exception e) {
			// Any exception while building or starting the request falls back to the normal
			// routing.
			dispatchToIntent(false);
			APP.logErr(TAG, "MainActivity.checkExistingAccount(): [***ERROR***] ---: " + e.getMessage());
		}
		APP.logInf(TAG, "MainActivity.checkExistingAccount() --> EXIT!");
	}

	
	/**
	 * Stores the received profile and opens the next screen
	 */
	public class synchronize_PostExecute 
	implements FxHttpPOST.OnTaskCompleted
	{
		/**
		 * getName() on an inner class gives its binary name,
		 * "cx.grapho.melarossa.MainActivity$synchronize_PostExecute", used as the log prefix.
		 */
		String sClassName = this.getClass().getName();
		
		@Override
		public void onTaskCompleted(Context actContext, String oper, JSONObject response)
		{
			APP.logInf(TAG, sClassName + " --> ENTER!");
			try
			{							
				// A reply without "data" throws here and goes to the catch, which routes the user
				// anyway, so the profile is not stored and "Done" is not written.
				JSONObject data = response.getJSONObject("data");
				utils.fxSynchronize(data, getApplicationContext());	 	// synchronize .json to vars
				utils.fx_DumpV2(getApplicationContext());
				
				// Written only after the profile data has been stored, replacing any earlier
				// "Ignored" note.
				FxUtils.saveString(appCtx, "_Maintenance0001", "Done: " + FxUtils.getTimeStamp());
				
				utils.uploadFmcToken();
				// Called on success and in the catch, so every reply ends by leaving this screen.
				dispatchToIntent(false);
			}
			catch (Exception e) {
				dispatchToIntent(false);
				APP.logErr(TAG, sClassName + " [***ERROR***] EXCEPTION: " + e);
			}
			
			APP.logInf(TAG, sClassName + " --> EXIT!");
		} // .onTaskCompleted()
		
	} //. class synchronize_PostExecute
	
} // .class MainActivity
