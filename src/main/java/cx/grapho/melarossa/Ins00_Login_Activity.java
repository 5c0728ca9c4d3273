/*
 * Runs the login step: a form whose email field is prefilled from the stored EMAIL value or from
 * the first device account that looks like an email address, plus a password field and a link that
 * asks for an email to the typed alias. Next saves email, alias and password through utils.save,
 * and http_synchronize then reads them back to post a getProfile request through FxHttpPOST, whose
 * result reaches synchronize_PostExecute. The password-email link posts emailPWD through
 * http_sendEmail, and sendEmail_PostExecute handles the answer. Both requests share
 * bTaskInProgress, which lets only one of them be pending at a time.
 */
package cx.grapho.melarossa;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class Ins00_Login_Activity extends Activity {
	static final String TAG = "DEBUG";

	EditText eTextEmail;
	EditText eTextPass;

	Utils utils = null;
	/**
	 * Set true when either request starts and cleared by its callback or by a failed start, so a
	 * second tap on Next or on the email link is ignored while a request is pending.
	 */
	boolean bTaskInProgress = false;

	/**
	 * Application context taken in onCreate; used here only to read back the stored password in
	 * test mode.
	 */
	Context appCtx;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		setContentView(R.layout.ins00_login_form);
		appCtx = getApplicationContext();
		utils = new Utils(this);

		utils.display_AdBanner();
		utils.setTestButton();
		
        utils.setTextView(R.id.v21_title_1, R.style.V21_Title_black, getResources().getString(R.string.ins00_login_title_1));
        utils.setTextView(R.id.textView_label1, R.style.V21_Text_black, getResources().getString(R.string.ins00_login_label));
        utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white, getResources().getString(R.string.v21_button_next));

		ImageView backButton = (ImageView) findViewById(R.id.v21_button_back);
		TextView nextButton = (TextView) findViewById(R.id.v21_button_next);

        // One listener serves both header buttons and picks the action by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				if (v.getId() == R.id.v21_button_back)
					Ins00_Login_Activity.this.onBackPressed();

				if (v.getId() == R.id.v21_button_next)
                	onNext();
            }
        };
		backButton.setOnClickListener(listener);
        nextButton.setOnClickListener(listener);
		
        eTextEmail = (EditText) findViewById(R.id.ins00_editTextEmail);
        eTextPass = (EditText) findViewById(R.id.ins00_editTextPass);
		
		eTextEmail.setHint(getResources().getString(R.string.CAMPO_MAIL));
		eTextPass.setHint(getResources().getString(R.string.PLACEHOLDER_PASSWORD));
		eTextPass.setImeOptions(EditorInfo.IME_ACTION_DONE);

		// A stored EMAIL value wins; only when it is empty are device accounts scanned. Any
		// exception raised here is swallowed and leaves the field as it was.
		try {
	       	String userLogin = FxUtils.getString(getApplicationContext(), "EMAIL", "");
	       	if (userLogin.isEmpty()) {
				// Propone il primo account del dispositivo che sia un indirizzo email valido
				Pattern emailPattern = Patterns.EMAIL_ADDRESS;
				Account[] accounts = AccountManager.get(getApplicationContext()).getAccounts();
				// The loop stops at the first account whose name matches Patterns.EMAIL_ADDRESS
				// and passes Utils.isValidString, so later matching accounts are never offered.
				for (Account account : accounts) {
					if (emailPattern.matcher(account.name).matches()) {
						String possibleEmail = account.name;
						if (Utils.isValidString(possibleEmail)) {
							eTextEmail.setText(possibleEmail);
							break;
						}
					}
				}
			} else {
	       		eTextEmail.setText(userLogin);
			}
			
		} catch (Exception e) {
		}
		
		// Only in test mode, and only when the ACTION extra equals RELOG ignoring case, the
		// password saved by an earlier onNext is put back into the field.
		if (APP.TEST_Mode) {
			if ( (FxUtils.getExtraAsString(getIntent(), "ACTION")).equalsIgnoreCase("RELOG") ) {
				String upass = FxUtils.getString(appCtx, "PASSWORD", "");
				eTextPass.setText(upass);
			}			
		}

		TextView txtView_sendemail = (TextView) findViewById(R.id.ins00_link_sendemail);
		txtView_sendemail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
							String sTitleDialog = getResources().getString(R.string.MELAROSSA);
							String sMessageDialog = getResources().getString(R.string.ins00_email_sending);

							String s_alias = FxUtils.Assert(eTextEmail.getText().toString().trim().toLowerCase(), "");

							if (!utils.isValidEmail(s_alias)) {
								// Asterisks are stripped from the field label so that the
								// NON_VALIDA message names the field without them.
								String m_txt = getResources().getString(R.string.CAMPO_MAIL).replace("*", "");
								sMessageDialog = String.format(getResources().getString(R.string.NON_VALIDA), m_txt);
								displayAlert(sTitleDialog, sMessageDialog);
							} else {
								http_sendEmail(s_alias, sTitleDialog, sMessageDialog);
							}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}
	
	// =========================================
	// ===
	// ===     EASY TRACKING SECTION
	// ===
	// =========================================
	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onBackPressed() {
		// Back always opens the welcome screen with FROM set to INS00_LOGIN and finishes this
		// activity instead of popping the back stack.
		Intent callIntent = new Intent(this, Ins00_Welcome_Activity.class);
		callIntent.putExtra("FROM","INS00_LOGIN");
		startActivity(callIntent);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		finish();
	}

	@Override
	public void onStop() {
		super.onStop();
		try {
			EasyTracker.getInstance(this).activityStop(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
    	super.onDestroy();
		try {
			// Releases the banner shown by display_AdBanner in onCreate; any failure is only
			// printed.
			utils.destroyAdBanner();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    // =========================================
    // ===
    // === 		LOGICA BUTTON
    // ===
    // =========================================
	public void onNext() {
		String sMessageDialog = "";
		try {
				// Email and alias are saved before the password is checked, so they are stored
				// even when validation fails and the request is not sent.
				String s_email = FxUtils.Assert(eTextEmail.getText().toString().trim().toLowerCase(), "");
				utils.save("EMAIL",s_email,getApplicationContext());
				utils.save("Alias",s_email,getApplicationContext());

				String s_pass = FxUtils.Assert(eTextPass.getText().toString().trim(), "");
				// The only password rule is a non-empty trimmed value: "   " trims to length 0, so
				// bValid becomes false and CAMPO_TROPPO_CORTO is shown, formatted with the label
				// and the number 2.
				int delta = s_pass.length();
				boolean bValid = true;
				if (delta<=0) {
					String m_txt = getResources().getString(R.string.PLACEHOLDER_PASSWORD).replace("*","");
					sMessageDialog = String.format(getResources().getString(R.string.CAMPO_TROPPO_CORTO), m_txt, 2);
					bValid = false;
				} else {
					// The password is saved only when non-empty, because http_synchronize reads
					// the credentials from storage, not from the fields.
					utils.save("PASSWORD",s_pass,getApplicationContext());
				}

				if (bValid) {
					String sTitleDialog2 = getResources().getString(R.string.MELAROSSA);
					String sMessageDialog2 = getResources().getString(R.string.ins00_synchronizing);
					// These strings are passed on to FxHttpPOST as the title and message of its
					// progress display.
					http_synchronize(sTitleDialog2, sMessageDialog2);
				} else {
					displayAlert(getResources().getString(R.string.ATTENZIONE), sMessageDialog);				
				}		
				
		} catch (Exception e) {
		}		
    }	

	public void http_synchronize(String sTitleDialog, String sMessageDialog) {
			
		APP.logInf(TAG, "Ins00_LoginActivity.http_synchronize() --> ENTER!");

		// Returns at once, without a dialog, if a sync or email request is already pending.
		if (bTaskInProgress) { // Effettua la chiamata solo se non ESISTONO altre istanze locali
			return;
		}
		bTaskInProgress = true;

       	JSONObject jsonParams = new JSONObject();
       	try {
       		String s_email = FxUtils.getString(getApplicationContext(), "EMAIL", "");
       		jsonParams.put("userEmail", s_email);
       		// The alias falls back to the stored email when no Alias value exists.
       		jsonParams.put("userAlias", FxUtils.getString(getApplicationContext(), "Alias", s_email));
       		jsonParams.put("userPWD", FxUtils.getString(getApplicationContext(), "PASSWORD", ""));

            boolean isConnected = FxUtils.isConnected(getApplicationContext());
            if (isConnected) {			
				// The extra argument 40 appears only in this call, not in the emailPWD call. The
				// response is delivered to synchronize_PostExecute.onTaskCompleted.
				new FxHttpPOST("getProfile", "", jsonParams, sTitleDialog, sMessageDialog, new synchronize_PostExecute(), this, 40 ).execute();
            } else {
            	// DISPLAY (nessuna connessione)
				utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
				// Clearing the flag here lets the user retry, since no callback will come.
				bTaskInProgress = false;
            }
       	} catch (Exception e) {
			APP.logErr(TAG, "http_synchronize: [***ERROR***] ---: " + e.getMessage());

			utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
			bTaskInProgress = false;
       	}

		APP.logInf(TAG, "Ins00_LoginActivity.http_synchronize() --> EXIT!");
	} 	
	
    /**
     * Handles the getProfile response. The "data" object is read first, so a response without it
     * throws and ends in the generic-error branch. A missing errorCode defaults to "991" and is
     * treated as an error.
     */
    public class synchronize_PostExecute implements FxHttpPOST.OnTaskCompleted{
    	String sClassName = this.getClass().getName();
    	@Override
        public void onTaskCompleted(Context context, String method, JSONObject jObjectResultData) {
			
			// --------
			APP.logInf(TAG, sClassName + " --> ENTER!");
			// --------
			
			JSONObject jsonObjData = null;
			try {
				jsonObjData = jObjectResultData.getJSONObject("data");
				
				// Errore gestito lato SERVER
				String errorCode = jObjectResultData.optString("errorCode", "991");

				String sTitleDialog = "";
				String sMessageDialog = "";

				// Finalizza la chiamata mettendo a OFF il flag
				bTaskInProgress = false;
				
				// Only "0" is success: the data goes to fxSynchronize, then fx_DumpV2 and
				// uploadFmcToken run, and only then the drawer screen opens.
				if ( (errorCode).equals("0") ) {
					APP.logInf(TAG, sClassName + "Create: SUCCESS!");
					// Sincrono Generico
					utils.fxSynchronize(jsonObjData, getApplicationContext());
					utils.fx_DumpV2(getApplicationContext());
	
					utils.uploadFmcToken();

					// CALL --> DrawerMain_Activity
					callDrawerActivity();
				} else {
					// The server message, or ERROR_990 when it is absent, is used only for logging
					// and the error email; the dialog always shows a local string.
					String messageError = jObjectResultData.optString("message", getResources().getString(R.string.ERROR_990));
					boolean bError = false;
					// Exact codes are tested before prefixes, so order matters: "1027" and "1037"
					// reach this first branch even though they also start with "102" and "103". A
					// code like "1025" falls through to the "102" prefix branch.
					if ( (errorCode).equals("1027") || (errorCode).equals("1037") || (errorCode).equals("1000") || (errorCode).equals("7617") ) {
						APP.logErr(TAG, sClassName + "ERROR: [" + errorCode + "] - " + messageError);
						sTitleDialog = getResources().getString(R.string.ERRORE);
						sMessageDialog = getResources().getString(R.string.ins00_email_unknown);
					} else if ( (errorCode).equals("1023") || (errorCode).equals("1033") ) {
						APP.logErr(TAG, sClassName + "ERROR: [" + errorCode + "] - " + messageError);
						sTitleDialog = getResources().getString(R.string.ATTENZIONE);
						sMessageDialog = getResources().getString(R.string.REGISTRAZIONE_FALLITA_ACCOUNT_ESISTENTE);
					} else if (errorCode.startsWith("102") || (errorCode).equals("1066")) {
						APP.logErr(TAG, sClassName + "ERROR: [" + errorCode + "] - " + messageError);
						sTitleDialog = getResources().getString(R.string.ERRORE);
						sMessageDialog = getResources().getString(R.string.REGISTRAZIONE_FALLITA);
					} else if (errorCode.startsWith("103")) {
						APP.logErr(TAG, sClassName + "ERROR: [" + errorCode + "] - " + messageError);
						sTitleDialog = getResources().getString(R.string.ERRORE);
						sMessageDialog = getResources().getString(R.string.AGGIORNAMENTO_FALLITO);
					} else if (errorCode.startsWith("502")) {
						// Only codes starting with "502" set bError, so only they send an error
						// email, with text such as "msg - [5021]".
						bError = true;
						APP.logErr(TAG, sClassName + "ERROR: [" + errorCode + "] - " + messageError);
						sTitleDialog = getResources().getString(R.string.ERRORE);
						sMessageDialog = getResources().getString(R.string.REGISTRAZIONE_FALLITA);
					} else if (errorCode.startsWith("503")) {
						APP.logErr(TAG, sClassName + "ERROR: [" + errorCode + "] - " + messageError);
						sTitleDialog = getResources().getString(R.string.ERRORE);
						sMessageDialog = getResources().getString(R.string.AGGIORNAMENTO_FALLITO);
					} else {
						APP.logErr(TAG, sClassName + "ERROR: [" + errorCode + "] - " + messageError);
						sTitleDialog = getResources().getString(R.string.ERRORE);
						sMessageDialog = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
					}
					// --- Display alert
					displayAlert(sTitleDialog, sMessageDialog);

					// invio email con l'errore AVVENUTO ---
					if (bError) {
						utils.sendEmailError("Sync", messageError + " - [" + errorCode +"]");
					}
				}
	    		
			} catch (Exception e) {
				// Any exception, including a missing "data" object, ends in the generic ATTENZIONE
				// dialog.
				APP.logErr(TAG, sClassName + "[***ERROR***] EXCEPTION: " + e);

				// Finalizza la chiamata mettendo a OFF il flag
				bTaskInProgress = false;

				// ** ERRORE: Generico/Sconosciuto **
				String sTitleDialog = getResources().getString(R.string.ATTENZIONE);
				String sMessageDialog = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
				displayAlert(sTitleDialog, sMessageDialog);
			}

			// Finalizza la chiamata mettendo a OFF il flag
			bTaskInProgress = false;

			// --------
			APP.logInf(TAG, sClassName + " --> EXIT!");
			// --------			
    	}
    }	

	public void http_sendEmail(String alias, String sTitleDialog, String sMessageDialog) {

			APP.logInf(TAG, "Ins00_LoginActivity.http_sendEmail() --> ENTER!");

			// Same guard as http_synchronize; both methods share the single bTaskInProgress flag.
			if (bTaskInProgress) { // Effettua la chiamata solo se non ESISTONO altre istanze locali
				return;
			}
			bTaskInProgress = true;

			JSONObject jsonParams = new JSONObject();
			try {
				// Only the alias is sent; no password or email key is included.
				jsonParams.put("userAlias", alias);

				boolean isConnected = FxUtils.isConnected(getApplicationContext());
				if (isConnected) {
					new FxHttpPOST("emailPWD", "", jsonParams, sTitleDialog, sMessageDialog, new sendEmail_PostExecute(), this).execute();
				} else {
					// DISPLAY (nessuna connessione)
					utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
					bTaskInProgress = false;
				}
			} catch (Exception e) {
			APP.logErr(TAG, "sendMail: [***ERROR***] ---: " + e.getMessage());

			utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
			bTaskInProgress = false;
			}

			APP.logInf(TAG, "Ins00_LoginActivity.http_sendEmail() --> EXIT!");
	}

	/**
	 * Unlike the sync callback it does not read "data", so only errorCode decides success. Errors
	 * are shown by utils.http_displayERROR from the raw response.
	 */
	public class sendEmail_PostExecute implements FxHttpPOST.OnTaskCompleted {
		String sClassName = this.getClass().getName();

		@Override
		public void onTaskCompleted(Context context, String method, JSONObject jObjectResultData) {

			// --------
			APP.logInf(TAG, sClassName + " --> ENTER!");
			// --------

			try {
				String errorCode = jObjectResultData.optString("errorCode", "991");

				String sTitleDialog = "";
				String sMessageDialog = "";

				// Finalizza la chiamata mettendo a OFF il flag
				bTaskInProgress = false;

				if ((errorCode).equals("0")) {
					APP.logInf(TAG, sClassName + "Create: SUCCESS!");
					sTitleDialog = getResources().getString(R.string.MELAROSSA);
					sMessageDialog = getResources().getString(R.string.ins00_email_success);
					displayAlert(sTitleDialog, sMessageDialog);
				} else {
					// Mostro l'errore ricevuto dal server
					utils.http_displayERROR(jObjectResultData, sClassName);
				}

			} catch (Exception e) {
				APP.logErr(TAG, sClassName + "[***ERROR***] EXCEPTION: " + e);

				// Finalizza la chiamata mettendo a OFF il flag
				bTaskInProgress = false;

				// ** ERRORE: Generico/Sconosciuto **
				String sTitleDialog = getResources().getString(R.string.ATTENZIONE);
				String sMessageDialog = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
				displayAlert(sTitleDialog, sMessageDialog);
			}

			// Finalizza la chiamata mettendo a OFF il flag
			bTaskInProgress = false;

			// --------
			APP.logInf(TAG, sClassName + " --> EXIT!");
			// --------
		}
	}
    
    // =========================================
    // ===
    // === 	  UTILITIES
    // ===
    // =========================================
	public void displayAlert(String sTitle, String sMex) {
		// Every alert in this activity goes through this wrapper, with the activity as the
		// dialog's owner.
		utils.dialog_OK(sTitle, sMex, this);
	}
	
	// ---------------------------------------
	// --- callDrawerActivity
	// ---------------------------------------	
	public void callDrawerActivity() {
		try {
			// --------
			APP.logInf(TAG, "Ins00_LoginActivity.callDownloadActivity(): --> Calling DrawerMain_Activity");
			// --------
			
			// FINALE: accedo a DrawerMain_Activity
			Intent callIntent = new Intent(this, DrawerMain_Activity_IAB_Impl.class);
			callIntent.putExtra("FROM","INS00_LOGIN");
			startActivity(callIntent);
			// A (0, 0) transition switches screens without animation, and finish() removes the
			// login screen from the back stack.
			overridePendingTransition(0, 0);
			finish();			
		} catch (Exception e) {
			APP.logErr(TAG, "Ins00_LoginActivity.callDownloadActivity(): [***ERROR***] EXCEPTION: " + e);			
		}
	}
}
