/*
 * A summary screen for a profile edit that sends the edited profile to the server, then reloads it
 * and moves on to the main drawer screen. Confirm, swipe left and onCreate itself all call onNext,
 * which sends the "updateProfile" request only when updateMode or OnboardingNav marks an update in
 * progress. The success callback for that request saves dates, may delete the daily diet files,
 * clears the update state and then calls http_synchronize. http_synchronize sends "getProfile",
 * and its callback syncs local data and opens DrawerMain_Activity_IAB_Impl. The bSaveInProgress
 * field is shared by both requests and their callbacks to stop a second request from starting
 * while one is running.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cx.grapho.melarossa.object.DietDayFiles;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxFacebook;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.OnboardingNav;
import cx.grapho.melarossa.util.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BEdit_SummaryActivity extends FxFacebook implements View.OnClickListener {

	//region  -=-=-=-=-=-=-=-=-=-=-=-=-=- FIELDS -=-=-=-=-=-=-=-=-=-=-=-=-=-
	static final String TAG =  "DEBUG";
	/**
	 * Passed as the "FROM" extra to DrawerMain_Activity_IAB_Impl so the next screen can tell it
	 * was opened from this edit flow.
	 */
	static final String FROM =  "EDIT";
	Context appCtx;

	Utils utils = null; // Contiene le funzioni comuni, utilizzabili da tutti i moduli...

	/**
	 * Set while an update or sync request is running; onNext and http_synchronize return at once
	 * while it is true, and each failure path clears it so the user can try again.
	 */
	private boolean bSaveInProgress = false;

	TextView titleLabel;

	TextView dateLabel;
	TextView weightLabel;
	TextView caloriesLabel;

	ArrayList<String> AMonthstring = new ArrayList<String>(); //nomi dei mesi
	View backButton;
	View confirmButton;

	TextView confirmLabel;

	String fb_data;
	int fb_kg;

	//endregion -=-=-=-=-=-=-=-=-=-=-=-=-=- FIELDS -=-=-=-=-=-=-=-=-=-=-=-=-=-

	//region -=-=-=-=-=-=-=-=-=-=-=-=-=- onCreate() -=-=-=-=-=-=-=-=-=-=-=-=-=-
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//MT_89C62E8BD990C3D05023 -----------------------------------------------------------------
		setContentView(R.layout.bedit_summary_layout);
		AppGlobal.setLightColorDecoration(this, R.color.white);

		appCtx = getApplicationContext();
		utils = new Utils(this);

		// Toolbar ------------------------------------------------------------------------
		titleLabel = (TextView) findViewById(R.id.sumTitleLabel);
		titleLabel.setText(getString(R.string.PROMPT_CONFIRM_MODIFICATIONS));

		// Data/Peso/Calorie --------------------------------------------------------------
		dateLabel = (TextView) findViewById(R.id.sumDateLabel);
		weightLabel = (TextView) findViewById(R.id.sumWeightLabel);
		caloriesLabel = (TextView) findViewById(R.id.sumCaloriesLabel);

		// BUTTONS ------------------------------------------------------------------------
		confirmLabel =(TextView) findViewById(R.id.sumConfirmLabel);
		confirmLabel.setText(getString(R.string.CONFIRM_CAPITAL_C));
		backButton =(View) findViewById(R.id.sumButtonBack);
		backButton.setOnClickListener(this);
		confirmButton = (View) findViewById(R.id.sumConfirmButton);
		confirmButton.setOnClickListener(this);


		// Calling onNext here starts the profile update as soon as the screen opens; the confirm
		// button then only resends the request if the first attempt failed and cleared
		// bSaveInProgress.
		onNext();

		//MT_END 89C62E8BD990C3D05023 -------------------------------------------------------------
	}
	//endregion -=-=-=-=-=-=-=-=-=-=-=-=-=- onCreate() -=-=-=-=-=-=-=-=-=-=-=-=-=-


	//region -=-=-=-=-=-=-=-=-=-=-=-=-=- onStart()/onStop() -=-=-=-=-=-=-=-=-=-=-=-=-=-
	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Errors when the tracker stops are printed and swallowed so that onStop always completes;
		// onStart does not catch them.
		try { EasyTracker.getInstance(this).activityStop(this); } catch (Exception e) { e.printStackTrace(); }
	}
	//endregion -=-=-=-=-=-=-=-=-=-=-=-=-=- onStart()/onStop() -=-=-=-=-=-=-=-=-=-=-=-=-=-




// ----------------------------------------------------------------------------------------------------------------
// MT_D073178A01FA7F89 Swipe Left/Right
// ----------------------------------------------------------------------------------------------------------------
	//region --------------------------------------------- fxOnSwipe(): Gestisce i gesture dell'utente... ----------------------------------------
	/*---------------------
	 Note: Detects Swipe LEFT/RIGHT actions.
	 */
	@Override
	protected void onSwipeRight() {
		// Swipes only navigate when the APP.FLAG_SWIPE switch is on; otherwise the gesture is
		// ignored.
		if (APP.FLAG_SWIPE) {
			onBackPressed();
		}
	}

	@Override
	protected void onSwipeLeft() {
		if (APP.FLAG_SWIPE) {
			onNext();
		}
	}


// ----------------------------------------------------------------------------------------------------------------
// BUTTONS (onClick(), etc.)
// ----------------------------------------------------------------------------------------------------------------
	@Override
	public void onClick(View v) {
		// Views are matched by identity against the references stored in onCreate, so no other
		// view ids reach these actions.
		if (v == backButton) { onBackPressed();  } //indietro...
		if (v == confirmButton) { onNext(); } //conferma...
	}
	//endregion --------------------------------------------- fxOnSwipe() -----------------------------------



	//region -=-=-=-=-=-=-=-=-=-=-=-=-=- onBackPressed() -=-=-=-=-=-=-=-=-=-=-=-=-=-
	@Override
	public void onBackPressed() {
		// Back goes through OnboardingNav: to the update flow's previous page while the flow is
		// still open, otherwise to B03_ActivitiesListActivity.
		OnboardingNav.Instance.back(this, B03_ActivitiesListActivity.class);
	}

	//endregion -=-=-=-=-=-=-=-=-=-=-=-=-=- onBackPressed() -=-=-=-=-=-=-=-=-=-=-=-=-=-

	//region -=-=-=-=-=-=-=-=-=-=-=-=-=- onNext() -=-=-=-=-=-=-=-=-=-=-=-=-=-
	public void onNext() {
		// Guard against a double submit, for example a confirm tap while the request started from
		// onCreate is still pending.
		if (bSaveInProgress) {return;}
		String fb_mess =
				"Oggi ho iniziato la dieta di Melarossa e il "+fb_data+" peser\u00f2 "+fb_kg+" kg!";

		utils.read("FACEBOOK_SHARE", appCtx);

		// An empty default means a missing updateMode only passes the check below when
		// OnboardingNav reports an update in progress.
		String updateMode = FxUtils.getString(appCtx, "updateMode", "");
		if (
				updateMode.equals("VEGAN") ||
				updateMode.equals("COUNTRY") ||
				updateMode.equals("RESTART") ||
				updateMode.equals("UPDATE")
			 ||
			    OnboardingNav.Instance.inUpdate()
		) {

			// The navigation state is reset only after the update succeeds, so a failed request
			// can be sent again.
			http_UpdateProfile(getResources().getString(R.string.MELAROSSA), getResources().getString(R.string.AGGIORNANDO_DATI));
			return;
		}

		// Any other state sends nothing and closes the screen, so nothing is saved.
		Toast.makeText(this, "Unexpected", Toast.LENGTH_LONG).show();
		finish();
	}
	//endregion -=-=-=-=-=-=-=-=-=-=-=-=-=- onNext() -=-=-=-=-=-=-=-=-=-=-=-=-=-

	//region -=-=-=-=-=-=-=-=-=-=-=-=-=- displayResult() -=-=-=-=-=-=-=-=-=-=-=-=-=-
	public void displayResult() {

		// If a stored weight is missing, "0" is used; if it cannot be parsed, 0.0F is used, so the
		// difference below always has a value.
		Float fDesired  = FxUtils.getFloat(FxUtils.getValueNum(appCtx, "OBBIETTIVOPESO", "0"), 0.0F);
		Float fCurrent = FxUtils.getFloat(FxUtils.getValueNum(appCtx, "PESO", "0"), 0.0F);

		// The rounded weight difference times 7 is passed to addDaysToDate as a number of days;
		// for example, a goal of 60 and a current weight of 64.4 give round(4.4) = 4, so 28 days
		// after today.
		int nWeeks = Math.round(Math.abs(fDesired - fCurrent)) * 7;

		// date -------------------------------------------------------------------------------
		String dateString = "";
		String today = FxUtils.getToday();
		String dataPeso = FxUtils.addDaysToDate(today, nWeeks);
		dataPeso = FxUtils.getLocalized_Date(appCtx, dataPeso);
		dateString = String.format("%s %s",getString(R.string.IN_DAY), dataPeso);
		dateLabel.setText(dateString);

		// peso --------------------------------------------------------------------------------
		int desired = FxUtils.getInt(utils.read("OBBIETTIVOPESO", appCtx));
		weightLabel.setText(String.format("%s %d Kg",getString(R.string.POTRAI_PESARE),desired));


		// calorie -------------------------------------------------------------------------------
		int calorie = FxUtils.getInt(FxUtils.getString(appCtx, "KCALDIET", ""));
		// RIASSUNTOCALORIE is a format pattern that receives the daily calorie count read from
		// KCALDIET.
		String sCal = String.format(getResources().getString(R.string.RIASSUNTOCALORIE), calorie);

		caloriesLabel.setText(sCal);
	}
	//endregion -=-=-=-=-=-=-=-=-=-=-=-=-=- displayResult() -=-=-=-=-=-=-=-=-=-=-=-=-=-


	//region -=-=-=-=-=-=-=-=-=-=-=-=-=- http_UpdateProfile() -=-=-=-=-=-=-=-=-=-=-=-=-=-
	public  void http_UpdateProfile(String mess1, String mess2) {

		// The flag is set before any check; each return path below clears it again, except the one
		// that hands off to FxHttpPOST.
		bSaveInProgress = true;
		try {

			JSONObject returnArray = utils.getJSON_Profile();
			// With no profile JSON to send, the method returns quietly and shows no dialog.
			if (returnArray == null) {
				bSaveInProgress = false;
				return;
			}

			String userUUID = FxUtils.getString(appCtx, "userUUID", "");
			// A stored userUUID that fails validation gets the same generic error dialog as a
			// missing connection.
			if (!FxUtils.isValidUUID(userUUID)) {
				// INVALID!!! --------------------------------------------------------------
				utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
				bSaveInProgress = false;
				return;
			}

			// API ----------------------------------------------------------------------
			String SERVICE_NAME = "updateProfile";
			final String CALLING_CLASS = "";

			// Check connection -----------------------------------------------------------
			boolean isAvaliable = FxUtils.isConnected(getApplicationContext());

			if (isAvaliable) {
				int timeOut = 40;

				// The request runs asynchronously; the result comes back through
				// updateProfile_PostExecute, which is responsible for clearing bSaveInProgress.
				FxHttpPOST POST = new FxHttpPOST(SERVICE_NAME, CALLING_CLASS, returnArray, mess1, mess2, new updateProfile_PostExecute(), this, timeOut);
				POST.execute();

			} else {
				//MT_94D094852EAA714976F4 -----------------------------------------------------
				utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);

				bSaveInProgress = false;
			}
			//MT_END 94D094852EAA714976F4 ---------------------------------------------------------------
		} catch (Exception e) {
			APP.logErr("DEBUG", "[***ERROR***] ---: Ins13_disp_Summary_Activity.http_updateDiet(): " + e.getMessage());

			bSaveInProgress = false;
			String strTit = getResources().getString(R.string.ERRORE);
			String strMess = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
			// Unlike the other error paths, this call uses the two-argument dialog_OK without
			// passing the activity.
			utils.dialog_OK(strTit, strMess);
		}
	} // http_UpdateProfile() ------------------------------------------------------------------
	//endregion

	public  void call_DrawerMain_Activity() {
		try {
			Intent intent;
			// The main screen is opened without a transition animation, and this activity is
			// finished so Back cannot return to the summary.
			intent = new Intent(this, DrawerMain_Activity_IAB_Impl.class);
			intent.putExtra("FROM", FROM);
			startActivity(intent);
			overridePendingTransition(0, 0);
			finish();

		} catch (Exception e) {
			// Failures are only logged; the user stays on this screen.
			APP.logErr("DEBUG", "BEdit_SummaryActivity.call_DrawerMain_Activity(): [***ERROR***] EXCEPTION: " + e);
		}
	}

	//region -=-=-=-=-=-=-=-=-=-=-=-=-=- updateProfile_PostExecute -=-=-=-=-=-=-=-=-=-=-=-=-=-
	public class updateProfile_PostExecute implements FxHttpPOST.OnTaskCompleted {
		/**
		 * Holds the runtime class name, used as a prefix in log lines and passed to
		 * http_displayERROR.
		 */
		String sClassName = "";
		public updateProfile_PostExecute() {
			sClassName = getClass().getName();

		}

		@Override
		public void onTaskCompleted(Context context, String serviceName, JSONObject returnArray) {
			APP.logInf("DEBUG", sClassName + " --> ENTER!");
			try {
				// If "data" is missing, getJSONObject throws before errorCode is checked; the
				// catch only logs it, so no error dialog is shown for that response.
				JSONObject data = returnArray.getJSONObject("data");
				// A response with no errorCode defaults to a non-zero code and is treated as a
				// failure.
				String errorCode = returnArray.optString("errorCode","991"); //hardcodato!
				if(errorCode.equals("0")) {
					// Success - Update
					APP.logInf("DEBUG", sClassName + "Update: SUCCESS!");

					// dateLastUpdate / dateDietUpdated --------------------------------------------------------
					FxUtils.saveString(appCtx, "dateLastUpdate",  data.optString("dateLastUpdate",""));
					FxUtils.saveString(appCtx, "dateDietUpdated", data.optString("dateDietUpdated",""));

					// Elimino i files della dieta ---------------------------------------------------
					String updateMode = FxUtils.getString(appCtx, "updateMode", "");
					// Cached diet day files are deleted for RESTART, CREATE and UPDATE, but kept
					// for VEGAN and COUNTRY edits.
					if (updateMode.equals("RESTART") || updateMode.equals("CREATE") || updateMode.equals("UPDATE")) {
						DietDayFiles.deleteAllDailyDietFiles(context);
					}
					// reset updateMode --------------------------------------------------------------
					FxUtils.saveString(appCtx, "updateMode", "");
					// Navigation state is cleared only on this success path, so after a failed
					// update the flow is still open and onNext can resend.
					if (OnboardingNav.Instance.inUpdate()){
						//in modifiche
						OnboardingNav.Instance.resetOnboardingNav();
					}

					// Must be cleared before http_synchronize, which returns at once while the
					// flag is still set.
					bSaveInProgress = false;
					http_synchronize();
				} else {
					// Error!!!
					utils.http_displayERROR(returnArray, sClassName);
				}

			} catch (Exception e) {
				APP.logErr("DEBUG", sClassName + "[***ERROR***] EXCEPTION: " + e);
			}

			APP.logInf("DEBUG", sClassName + " --> EXIT!");
			bSaveInProgress = false;
		} // onTaskCompleted() -----------------------------------------------------------------------------
	} // updateProfile_PostExecute() -----------------------------------------------------------------
	//endregion

	//region -=-=-=-=-=-=-=-=-=-=-=-=-=- http_synchronize() -=-=-=-=-=-=-=-=-=-=-=-=-=-
	public  void http_synchronize() {
		APP.logInf("DEBUG", "BEdit_SummaryActivity.checkExistingAccount() --> ENTER!");

		// in Sync! ----------------------------------------------------------
		if (bSaveInProgress) {return;}
		bSaveInProgress = true;

		// Set the userUUID ------------------------------->
		JSONObject returnArray = new JSONObject();
		try {
			returnArray.put("userUUID", FxUtils.getString(appCtx,"userUUID",""));

			// API ----------------------------------------------------------------------
			String SERVICE_NAME = "getProfile";
			final String CALLING_CLASS = "";

			// Check connection -----------------------------------------------------------
			boolean isAvaliable = FxUtils.isConnected(getApplicationContext());

			if (isAvaliable) {
				int timeOut = 40;

				FxHttpPOST POST = new FxHttpPOST(SERVICE_NAME, CALLING_CLASS, returnArray, "", "", new synchronize_PostExecute(), this, timeOut);
				POST.execute();

			} else {
				//MT_3C22111680EA96B3320D -----------------------------------------------------
				utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);


				bSaveInProgress = false;
			}
			//MT_END 3C22111680EA96B3320D ---------------------------------------------------------------
		} catch (Exception e) {
			APP.logErr("DEBUG", "checkExistingAccount: [***ERROR***] ---: " + e.getMessage());

			utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);


			bSaveInProgress = false;
		}

		APP.logInf("DEBUG", "BEdit_SummaryActivity.checkExistingAccount() --> EXIT!");
	}

	//endregion

	//region -=-=-=-=-=-=-=-=-=-=-=-=-=- Synchronize_PostExecute -=-=-=-=-=-=-=-=-=-=-=-=-=-
	public class synchronize_PostExecute implements FxHttpPOST.OnTaskCompleted {
		// Server's response --------------------------------------
		String sClassName = "";
		/**
		 * Uses the same class-name prefix for logging as updateProfile_PostExecute.
		 */
		public synchronize_PostExecute() {
			sClassName = getClass().getName();
		}

		@Override
		public void onTaskCompleted(Context context, String serviceName, JSONObject returnArray) {
			APP.logInf("DEBUG", sClassName + " --> ENTER!");
			JSONObject userArray = null;
			try {
				// userArray stays null if "data" is missing, and fxSynchronize below then receives
				// null.
				userArray = returnArray.getJSONObject("data");
				String sFacebookId = returnArray.getJSONObject("data").getJSONObject("userArray").getString("facebookId");
				FxUtils.saveString(appCtx, "FACEBOOK_ID", sFacebookId);
			} catch (JSONException e) {
				e.printStackTrace();
				// If any part of data.userArray.facebookId is missing, an empty FACEBOOK_ID is
				// saved, so an id from an earlier session does not linger.
				FxUtils.saveString(appCtx, "FACEBOOK_ID", "");
			}
			try {

				String errorCode = returnArray.optString("errorCode","991");
				// Cleared before the branch so that, after an error dialog, a new confirm can
				// start another request.
				bSaveInProgress = false;
				if(errorCode.equals("0")) {
				// Success - Already registered
				APP.logInf("DEBUG", sClassName + "Create: SUCCESS!");
				// Order matters: local data is synchronized from the server copy and dumped before
				// the token upload and before leaving for the main screen.
				utils.fxSynchronize(userArray, getApplicationContext());
				utils.fx_DumpV2(getApplicationContext());
				utils.uploadFmcToken();
				call_DrawerMain_Activity();

				} else {
					//errore
					String message = returnArray.optString("message", getResources().getString(R.string.ERROR_990));
					APP.logErr("DEBUG", sClassName+"[***ERROR***] EXCEPTION: " + message);
					utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), message, BEdit_SummaryActivity.this);
				}


			} catch (Exception e) {
				APP.logErr("DEBUG", sClassName+"[***ERROR***] EXCEPTION: " + e);
				bSaveInProgress = false;
			}

			bSaveInProgress = false;
			APP.logInf("DEBUG", sClassName + " --> EXIT!");
		}
	}
	//endregion

}
