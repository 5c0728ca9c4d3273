/*
 * Collects the user's profile (first and last name, email, phone, password and a province or
 * country), fills the form from stored preferences, device accounts and the phone line, then
 * validates it, saves it and sends it to a server. onCreate fills the parallel code and name lists
 * and the form. The province picker writes the chosen index and code to preferences, and onNext
 * reads them back. onNext checks and saves each field in turn, then http_RegisterProfile posts a
 * create or an update request, chosen by whether a valid user UUID is stored.
 * registerProfile_PostExecute stores the returned session values and opens the main drawer screen,
 * or shows an error; bSaveInProgress blocks repeat submissions meanwhile.
 */
package cx.grapho.melarossa;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;
import cx.grapho.melarossa.widget.WheelView;
import cx.grapho.melarossa.widget.adapters.ArrayWheelAdapter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Ins16_getProfile_Activity extends AppSwipeActivity
{
	static final String TAG  = "DEBUG";
	/**
	 * Screen tag handed to the progress bar display and sent as the "FROM" extra when this
	 * activity starts another one.
	 */
	static final String FROM = "INS16";
	Context appCtx;
	WheelView picker;
	Utils utils = null;
	/**
	 * Parallel lists: AProvince holds the short codes and AProvince2 the display names, and an
	 * entry at index i in one belongs with index i in the other. Both are filled once by
	 * inizializzaArrayProvincie in onCreate.
	 */
	ArrayList<String> AProvince  = new ArrayList<String>();
	ArrayList<String> AProvince2 = new ArrayList<String>();
	/**
	 * Set when a server save starts and cleared on every early exit and in the callback, so onNext
	 * ignores taps while a request is pending.
	 */
	private boolean bSaveInProgress = false;
	/**
	 * Inclusive length range enforced by isFieldValid: 2 to 40 characters after cleaning.
	 */
	int MIN_Text_Length  = 2;
	int MAX_Text_Length  = 40;
	/**
	 * Phone numbers longer than this are cut to their first 28 characters before saving, not
	 * rejected.
	 */
	int MAX_Phone_Length = 28;

	/**
	 * Title and message shared by onNext, http_RegisterProfile and the callback. Each one sets
	 * them, then showalertwith displays them.
	 */
	String appoggioTitolo;
	String appoggioMessaggio;


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		appCtx = getApplicationContext();
		utils = new Utils(this);
		APP.logInf(TAG, "Ins16_getProfile_Activity.onCreate() --> ENTER!");
		// Must run before any findViewById below, because it is the call that sets the layout.
		setContentView_Ins16();
		utils.display_AdBanner();

		utils.setTestButton();

		//---Header---
		utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, getResources().getString(R.string.ins16_title_1));
		utils.goneFromViewHeader(R.id.v21_title_2);
		utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white, getResources().getString(R.string.v21_button_validate));

		//---Progress Bar---
		utils.display_ProgressBar(FROM);

		//---Bottoni---
		final ImageView BackButton = (ImageView) findViewById(R.id.v21_button_back);
		final TextView  NextButton = (TextView)  findViewById(R.id.v21_button_next);
		final View.OnClickListener NavClicklistener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Both checks run for every click, but a view has only one id, so at most one
				// action fires.
				if(v.getId() == R.id.v21_button_back)	onBackPressed();
			 	if(v.getId() == R.id.v21_button_next) 	onNext();
			}
		};
		BackButton.setOnClickListener(NavClicklistener);
		NextButton.setOnClickListener(NavClicklistener);


		//---Inizializza stringhe---
		inizializzaArrayProvincie();

		//---Tab Ordine---
		final EditText et_Nome	 = (EditText)  findViewById(R.id.ins16_editTextFirstName);
		final EditText et_Cogome = (EditText)  findViewById(R.id.ins16_editTextLastName);
		final EditText et_Mail	 = (EditText)  findViewById(R.id.ins16_editTextEmail);
		final EditText et_Tel	 = (EditText)  findViewById(R.id.ins16_editTextPhone);
		final EditText et_Pass	 = (EditText)  findViewById(R.id.ins16_editTextPass);
		final EditText et_PassRe = (EditText)  findViewById(R.id.ins16_editTextPassRe);
		final TextView te_Prov	 = (TextView)  findViewById(R.id.ins16_textViewRegion);
		et_Nome.setHint(getResources().getString(R.string.CAMPO_NOME));
		et_Cogome.setHint(getResources().getString(R.string.CAMPO_COGNOME));
		et_Mail.setHint(getResources().getString(R.string.CAMPO_MAIL));
		et_Tel.setHint(getResources().getString(R.string.CAMPO_TELEFONO));
		et_Pass.setHint(getResources().getString(R.string.ins16_password_hint));
		et_PassRe.setHint(getResources().getString(R.string.ins16_passwordre_hint));
		te_Prov.setHint(getResources().getString(R.string.CAMPO_PROVINCIA));

		String NomeUtente	   	= FxUtils.getString(appCtx, "NOME",			"");
		String CognomeUtente	= FxUtils.getString(appCtx, "COGNOME",		"");
		String EmailUtente	 	= FxUtils.getString(appCtx, "EMAIL",		"");
		String TelefonoUtente	= FxUtils.getString(appCtx, "TELEFONO",		"");
		String ProvinciaUtente	= FxUtils.getString(appCtx, "PROVINCIA",	"");
		String ProvinceCode	 	= FxUtils.getString(appCtx, "PROVINCE_CODE","");
		String PasswordUtente	= FxUtils.getString(appCtx, "PASSWORD",		"");

		//Nome
		if (Utils.isValidString(NomeUtente))
		{
			et_Nome.setText(NomeUtente);
			// Shows the keyboard for the name field only when a saved name was put back into it.
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(et_Nome.getWindowToken(), 0);
			imm.showSoftInput(et_Nome, 0);
		}

		//Cognome
		if (Utils.isValidString(CognomeUtente)) et_Cogome.setText(CognomeUtente);

		//---Mail---
		if (!Utils.isValidString(EmailUtente))
		{
			//Se email non presente la cerco tra gli account noti...
			//---Ottengo l'email dagli account del telefono---
			Pattern emailPattern = Patterns.EMAIL_ADDRESS;
			AccountManager acMgr = AccountManager.get(appCtx);
			Account[] accounts = acMgr.getAccounts();
			for (Account acct : accounts)
			{
				if (emailPattern.matcher(acct.name).matches())
				{
					if (Utils.isValidString(acct.name))
					{
						et_Mail.setText(acct.name);
						break;
					}
				}
			}
		}
		else
		{
			//...se email recuperata dalle Shared Preferences...
			et_Mail.setText(EmailUtente);
		}

		//Password
		if (Utils.isValidString(PasswordUtente))
		{
			et_Pass.setText(PasswordUtente);
			et_PassRe.setText(PasswordUtente);
		}

		//Telefono
		if (Utils.isValidString(TelefonoUtente))
		{
			et_Tel.setText(TelefonoUtente);
		}
		else if (Utils.isValidString(getPhoneNumber(this)))
		{
			et_Tel.setText(getPhoneNumber(this));
		}
		// Sets the keyboard action on the phone field to Done.
		et_Tel.setImeOptions(EditorInfo.IME_ACTION_DONE);

		//---Provincia---
		if(Utils.isValidString(ProvinceCode))
		{
			// getProvinceIndex returns 0 both for a match at the first entry and for no match. The
			// equalsIgnoreCase check tells these apart: a saved "XX" gives 0, AProvince.get(0) is
			// "AG", so nothing is shown.
			int pos = getProvinceIndex(ProvinceCode);
			if(pos >= 0 && AProvince.get(pos).equalsIgnoreCase(ProvinceCode)) te_Prov.setText(String.format("(%s) - %s", AProvince.get(pos), AProvince2.get(pos)));
		}
		else if (Utils.isValidString(ProvinciaUtente))
		{
			// ProvinciaUtente holds the list index saved by selectProvince_fromPicker, for example
			// "3", which labels the fourth entry. The index is read from whichever list the
			// current language loaded.
			te_Prov.setText(String.format("(%s) - %s", AProvince.get(FxUtils.getInt(ProvinciaUtente)), AProvince2.get(FxUtils.getInt(ProvinciaUtente))));
		}
		final ImageView bt_Prov = (ImageView) findViewById(R.id.butProvincia);

		//Mostra il picker con la liste delle regioni
		bt_Prov.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(v.getId() == R.id.butProvincia) diplayProvince_Picker();
			}
		});

		//---gestione dialog password---
		final String sFrom = FxUtils.getExtraAsString(getIntent(), "FROM");
		// When opened from MainActivity, the stored password is not shown, so the user must type
		// it again before onNext will save.
		if (sFrom.equalsIgnoreCase("MainActivity"))
		{
			//svuota i campi password
			et_Pass.setText("");
			et_PassRe.setText("");

			String sTitolo   = getResources().getString(R.string.MELAROSSA);
			String sMessaggio= getResources().getString(R.string.ins16_pass_comment);
			utils.dialog_OK(sTitolo, sMessaggio, this);
		}
		APP.logInf(TAG, "Ins16_getProfile_Activity.onCreate() --> EXIT!");
	}


	@Override
	public void onStart()
	{
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}


	@Override
	public void onStop()
	{
		super.onStop();
		try{EasyTracker.getInstance(this).activityStop(this);}
		catch(Exception e){e.printStackTrace();}
	}


	@Override
	public void onDestroy()
	{
		super.onDestroy();
		try{utils.destroyAdBanner();}
		catch(Exception e){e.printStackTrace();}
	}


	//------------------------------------------------------------------------
	//Azioni da effettuare allo swipe a Destra e a Sinistra di questa activity
	//------------------------------------------------------------------------

	//Azione allo Swipe Right
	@Override
	protected void onSwipeRight()
	{
		// Swipes act only when the APP.FLAG_SWIPE switch is on. A right swipe behaves like the
		// back button.
		if (APP.FLAG_SWIPE) onBackPressed();
	}


	//Azione allo Swipe Left
	@Override
	protected void onSwipeLeft()
	{
		// A left swipe only shows a toast and never submits; onNext runs only from the validate
		// button.
		if (APP.FLAG_SWIPE) utils.toast(getResources().getString(R.string.ins13_confirm_toast));
	}


	//--------------------------------------------------------------------------------------
	// Torna alla pagina precedente (Ins15_Disclaimer_Activity)
	//--------------------------------------------------------------------------------------
	@Override
	public void onBackPressed()
	{
		//Il Back è disattivato se si viene da 'dietDayFragment'.
		final String sFrom = FxUtils.getExtraAsString(getIntent(), "FROM");
		// When the screen was opened from dietDayFragment, back does nothing at all: no screen is
		// started and this one is not finished.
		if(!sFrom.equalsIgnoreCase("dietDayFragment"))
		{
			Intent intent = new Intent(Ins16_getProfile_Activity.this, Ins15_Disclaimer_Activity.class);
			intent.putExtra("FROM", "INS16");
			startActivity(intent);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
			finish();
		}//fine if(!sFrom.equalsIgnoreCase("dietDayFragment"))...
	}


	//------------------------------
	// Salva le info e va alla pagina della dieta
	//------------------------------
	public void onNext()
	{
		// Re-entrancy guard: a second tap while a request is pending is ignored.
		if (bSaveInProgress) return;

		// Stored platform type, "1" when none is saved. It only decides how the email alias is
		// written below.
		int    iPlatform = FxUtils.getInt(FxUtils.getString(appCtx, "platformType", "1"));
		String UserUUID  = FxUtils.getString(appCtx, "userUUID", "");

		//estraggo i valori dai campi
		final EditText et_Nome	 = (EditText)  findViewById(R.id.ins16_editTextFirstName);
		final EditText et_Cogome = (EditText)  findViewById(R.id.ins16_editTextLastName);
		final EditText et_Mail	 = (EditText)  findViewById(R.id.ins16_editTextEmail);
		final EditText et_Tel	 = (EditText)  findViewById(R.id.ins16_editTextPhone);
		final EditText et_Pass	 = (EditText)  findViewById(R.id.ins16_editTextPass);
		final EditText et_PassRe = (EditText)  findViewById(R.id.ins16_editTextPassRe);
		String Valore_Nome 	  	= et_Nome.getText().toString();
		String Valore_Cogome 	= et_Cogome.getText().toString();
		String Valore_Mail	 	= et_Mail.getText().toString();
		String Valore_Tel	 	= et_Tel.getText().toString();
		String Valore_Pass	 	= et_Pass.getText().toString();		//saranno uguali perchè se non lo sono non si passa il controllo!
		String Valore_PassRe 	= et_PassRe.getText().toString();	//saranno uguali perchè se non lo sono non si passa il controllo!

		//Cerca di pulire i valori...
		Valore_Nome	 	= FxUtils.cleanString(Valore_Nome);
		Valore_Cogome	= FxUtils.cleanString(Valore_Cogome);
		Valore_Mail	 	= FxUtils.cleanString(Valore_Mail);
		Valore_Tel	 	= FxUtils.cleanString(Valore_Tel);
		Valore_Pass	 	= FxUtils.cleanString(Valore_Pass);
		Valore_PassRe	= FxUtils.cleanString(Valore_PassRe);

		//------------------------
		// Valida tutti i campi...
		//------------------------
		//Nome
		if(!isFieldValid(getResources().getString(R.string.CAMPO_NOME), Valore_Nome)) return;
		utils.save("NOME", Valore_Nome, appCtx);

		//Cognome
		if(!isFieldValid(getResources().getString(R.string.CAMPO_COGNOME), Valore_Cogome)) return;
		utils.save("COGNOME", Valore_Cogome, appCtx);

		//Mail
		if(!utils.isValidEmail(Valore_Mail))
		{
			String sTitolo = getResources().getString(R.string.ATTENZIONE);
			String sMsg    = String.format(getResources().getString(R.string.NON_VALIDA), getResources().getString(R.string.CAMPO_MAIL).replace("*", ""));
			utils.dialog_OK(sTitolo, sMsg, this);
			return;
		}
		else
		{
			// Alias rule: on platform 1, or when no valid UUID exists yet, the alias follows the
			// new email. On other platforms with a valid UUID, the stored alias is kept and the
			// email is used only if no alias was saved.
			if (iPlatform == 1)
			{
				FxUtils.saveString(appCtx, "EMAIL", Valore_Mail);
				FxUtils.saveString(appCtx, "Alias", Valore_Mail);
			}
			else if(FxUtils.isValidUUID(UserUUID))
			{
				FxUtils.saveString(appCtx, "EMAIL", Valore_Mail);
				FxUtils.saveString(appCtx, "Alias", FxUtils.getString(appCtx, "Alias", Valore_Mail)); // Alias non si cambia
			}
			else
			{
				FxUtils.saveString(appCtx, "EMAIL", Valore_Mail);
				FxUtils.saveString(appCtx, "Alias", Valore_Mail);
			}
		}

		//Password
		if(!isFieldValid(getResources().getString(R.string.ins16_password_name), Valore_Pass)) 	 return;
		if(!isFieldValid(getResources().getString(R.string.ins16_passwordre_name), Valore_PassRe)) return;
		// Both password fields must pass the length check and then match exactly. Only then is the
		// password saved.
		if(!Valore_Pass.equals(Valore_PassRe))
		{
			String	sTitolo = getResources().getString(R.string.ATTENZIONE);
			String  Msg		= String.format(getResources().getString(R.string.ins16_pass_nomatch));

			utils.dialog_OK(sTitolo, Msg, this);
			return;
		}
		else
		{
			utils.save("PASSWORD", Valore_Pass, appCtx);
		}

		///Telefono
		String Valore_New_Tel = Valore_Tel;
		// Example: a 30-character number becomes its first 28 characters. Numbers of 28 characters
		// or fewer are saved unchanged, including an empty one.
		if (Valore_Tel.length() > MAX_Phone_Length)
		{
			int Maxlen  = Math.min(Valore_Tel.length(), MAX_Phone_Length);
			Valore_New_Tel = Valore_Tel.substring(0, Maxlen);
		}
		utils.save("TELEFONO", Valore_New_Tel, appCtx);

		//Provincia
		String Sprovincia = FxUtils.getString(appCtx, "PROVINCE_CODE", "");
		if (! isFieldValid("PROVINCIA", Sprovincia)) return;
		//---

		//Invia profilo al server...
		String newMode = FxUtils.getString(appCtx, "updateMode", "");
		// updateMode only picks the progress message. Whether a create or an update request is
		// sent is decided later from the stored UUID.
		if(newMode.equals("CREATE"))
		{
			Log.v(TAG, "onNext valorinonvalidi == Registering");
			appoggioTitolo   = getResources().getString(R.string.MELAROSSA);
			appoggioMessaggio= getResources().getString(R.string.REGISTRANDO_DATI);
		}
		else
		{
			Log.v(TAG, "onNext valorinonvalidi == Updating");
			appoggioTitolo   = getResources().getString(R.string.MELAROSSA);
			appoggioMessaggio= getResources().getString(R.string.AGGIORNANDO_DATI);
		}
		http_RegisterProfile(appoggioTitolo, appoggioMessaggio);
	}



	//------------------------------
	// Chiama DrawerMain_Activity
	//------------------------------
	public void call_DrawerMain_Activity()
	{
		// finish() removes this screen from the back stack, so back from the drawer does not
		// return to the form. The zero transitions turn off the animation.
		try
		{
			Intent intent = new Intent(Ins16_getProfile_Activity.this, DrawerMain_Activity_IAB_Impl.class);
			intent.putExtra("FROM", "INS16");
			startActivity(intent);
			overridePendingTransition(0, 0);
			finish();
		}
		catch(Exception e)
		{
			APP.logErr(TAG, "Ins16(): [***ERROR***] EXCEPTION: " + e);
		}
	}


	//-----------------------
	// Controlli sui campi
	//-----------------------
	public boolean isFieldValid(String name, String field)
	{
		// Called with the display name of the field. The name "PROVINCIA" is treated as a marker
		// that switches to the select-a-province dialog instead of the too-short message.
		field = FxUtils.Assert(field, "");
		// Example with the range 2 to 40: "A" fails as too short, "Al" passes, and a 41-character
		// value fails as too long. Each failure shows a dialog and returns false.
		if(field.length() < MIN_Text_Length)
		{
			if (name.equals("PROVINCIA"))
			{
				utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.SELEZIONA_UNA_PROVINCIA), this);
			}
			else
			{
				String sTitolo = getResources().getString(R.string.ATTENZIONE);
				// The '*' characters are taken out of the formatted message, so marker characters
				// in field-name resources do not show in the dialog.
				String sMsg    = String.format(getResources().getString(R.string.CAMPO_TROPPO_CORTO), name, MIN_Text_Length).replace("*", "");
				utils.dialog_OK(sTitolo, sMsg, this);
			}
			return false;
		}
		else if(field.length() > MAX_Text_Length)
		{
			String sTitolo = getResources().getString(R.string.ATTENZIONE);
			String sMsg    = String.format(getResources().getString(R.string.CAMPO_TROPPO_LUNGO), name, MAX_Text_Length).replace("*", "");
			utils.dialog_OK(sTitolo, sMsg, this);
			return false;
		}
		return true;
	}


	//-----------------
	//Ottiene il Tel--
	//-----------------
	static String getPhoneNumber(Activity activity)
	{
		// Any exception, for example from a missing permission, is turned into an empty string.
		// Whatever getLine1Number returns is passed through unchanged.
		try
		{
			TelephonyManager tMgr = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
			return tMgr.getLine1Number();
		}
		catch (Exception e)
		{
			return "";
		}
	}//fine getPhoneNumber().


	//---------------------------------------------------
	// Mostra il dialog con la lista delle province
	//---------------------------------------------------
	public void diplayProvince_Picker()
	{
		AlertDialog.Builder dialog_P = new AlertDialog.Builder(this);
		dialog_P.setTitle(R.string.SCEGLI_PROVINCIA);
		// Only the OK button reads the wheel. Dismissing the dialog any other way leaves the saved
		// province unchanged.
		dialog_P.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				selectProvince_fromPicker();
			}
		});

		// The wheel labels use the same "(CODE) - Name" format as the form field and share its
		// index with both lists.
		View v = LayoutInflater.from(appCtx).inflate(R.layout.ins16_profile_picker, null);
		dialog_P.setView(v);
		picker = (WheelView) v.findViewById(R.id.picker_weight);

		String[] province = new String[AProvince.size()];
		for (int i=0; i<AProvince.size(); i++) {province[i] = String.format("(%s) - %s", AProvince.get(i), AProvince2.get(i));}

		// Creo l'adapter e gli setto i valori
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(this, province);
		picker.setViewAdapter(adapter);
		picker.setVisibleItems(5);
		adapter.setTextSize(18); //dimensione del testo della lista
		//---


		//Se ci sono valori salvati sul tel visualizzali...
		if (Utils.isValidString(FxUtils.getString(appCtx, "PROVINCIA", "")))
		{
			picker.setCurrentItem(FxUtils.getInt(FxUtils.getString(appCtx, "PROVINCIA", "")));
		}
		else
		{
			picker.setCurrentItem(0);
		}

		AlertDialog alertD = dialog_P.create();
		alertD.show();
	}


	//-------------------
	// Selezionato il valore della provincia dal picker
	//-------------------
	public void selectProvince_fromPicker()
	{
		// Saves both the wheel index (used to preselect the picker and as a fallback label) and
		// the code (checked by onNext and looked up again in onCreate).
		utils.save("PROVINCIA", String.valueOf(picker.getCurrentItem()), appCtx);
		String Regione = AProvince2.get(picker.getCurrentItem());

		//E' la sigla della provincia che dovrò salvare per inviarla alla piattaforma...
		String ProvinceCode = AProvince.get(picker.getCurrentItem()); FxUtils.saveString(appCtx, "PROVINCE_CODE", ProvinceCode);
		try
		{
			Regione = new String(Regione.getBytes(),"UTF8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}

		//Visualizzo solo se la sigla è valida
		if(Utils.isValidString(ProvinceCode))
		{
			final TextView te_Prov = (TextView) findViewById(R.id.ins16_textViewRegion);
			te_Prov.setText(String.format("(%s) - %s", ProvinceCode, Regione));
		}
	}
	//---

	//Cerca nell'array delle sigle la provincia indicata (0 se non trovata)
	public int getProvinceIndex(String provCode)
	{
		try
		{
			if (Utils.isValidString(provCode))
			{
				// Case-insensitive linear search over the codes. Returns the first matching index,
				// or 0 for an empty code, no match or an exception.
				for (int i=0; i<AProvince.size(); i++)
				{
					if (AProvince.get(i).equalsIgnoreCase(provCode)) return(i);
				}
			}
		}
		catch (Exception e)
		{
			//ignore...
		}
		return(0);
	}
	//---

	//---------------------------------------------------
	//Inizializza Array Provincie (cioè caricale su array)
	//---------------------------------------------------
	public void inizializzaArrayProvincie()
	{
		// Any language other than "es" gets the province list, and "es" gets a country list. Saved
		// indices point into whichever list was loaded, so an index saved under one language names
		// a different entry under the other.
		if(!utils.getLang().equalsIgnoreCase("es"))
		{
			AProvince.add("AG");
			AProvince.add("AL");
			AProvince.add("AN");
			AProvince.add("AO");
			AProvince.add("AR");
			AProvince.add("AP");
			AProvince.add("AT");
			AProvince.add("AV");
			AProvince.add("BA");
			AProvince.add("BT");
			AProvince.add("BL");
			AProvince.add("BN");
			AProvince.add("BG");
			AProvince.add("BI");
			AProvince.add("BO");
			AProvince.add("BZ");
			AProvince.add("BS");
			AProvince.add("BR");
			AProvince.add("CA");
			AProvince.add("CL");
			AProvince.add("CB");
			AProvince.add("CI");
			AProvince.add("CE");
			AProvince.add("CT");
			AProvince.add("CZ");
			AProvince.add("CH");
			AProvince.add("CO");
			AProvince.add("CS");
			AProvince.add("CR");
			AProvince.add("KR");
			AProvince.add("CN");
			AProvince.add("EN");
			AProvince.add("FM");
			AProvince.add("FE");
			AProvince.add("FI");
			AProvince.add("FG");
			AProvince.add("FC");
			AProvince.add("FR");
			AProvince.add("GE");
			AProvince.add("GO");
			AProvince.add("GR");
			AProvince.add("IM");
			AProvince.add("IS");
			AProvince.add("SP");
			AProvince.add("AQ");
			AProvince.add("LT");
			AProvince.add("LE");
			AProvince.add("LC");
			AProvince.add("LI");
			AProvince.add("LO");
			AProvince.add("LU");
			AProvince.add("MC");
			AProvince.add("MN");
			AProvince.add("MS");
			AProvince.add("MT");
			AProvince.add("ME");
			AProvince.add("MI");
			AProvince.add("MO");		//Modena
			AProvince.add("MB");		//Monza e Brianza
			AProvince.add("NA");
			AProvince.add("NO");
			AProvince.add("NU");
			AProvince.add("OT");		//Olbia-Tempio
			AProvince.add("OR");
			AProvince.add("PD");
			AProvince.add("PA");
			AProvince.add("PR");
			AProvince.add("PV");
			AProvince.add("PG");
			AProvince.add("PU");
			AProvince.add("PE");
			AProvince.add("PC");
			AProvince.add("PI");
			AProvince.add("PT");
			AProvince.add("PN");
			AProvince.add("PZ");
			AProvince.add("PO");
			AProvince.add("RG");
			AProvince.add("RA");
			AProvince.add("RC");
			AProvince.add("RE");
			AProvince.add("RI");
			AProvince.add("RN");
			AProvince.add("RM");
			AProvince.add("RO");
			AProvince.add("SA");
			AProvince.add("VS");		//Sardegna
			AProvince.add("SS");
			AProvince.add("SV");
			AProvince.add("SI");
			AProvince.add("SR");
			AProvince.add("SO");
			AProvince.add("TA");
			AProvince.add("TE");
			AProvince.add("TR");
			AProvince.add("TO");
			AProvince.add("OG");		//Ogliastra
			AProvince.add("TP");
			AProvince.add("TN");
			AProvince.add("TV");
			AProvince.add("TS");
			AProvince.add("UD");
			AProvince.add("VA");
			AProvince.add("VE");
			AProvince.add("VB");
			AProvince.add("VC");
			AProvince.add("VR");
			AProvince.add("VV");
			AProvince.add("VI");
			AProvince.add("VT");
			// The last entry is a catch-all code with its name at the same position in AProvince2.
			AProvince.add("EE");		//Estero
			//---
			AProvince2.add("Agrigento");
			AProvince2.add("Alessandria");
			AProvince2.add("Ancona");
			AProvince2.add("Aosta");
			AProvince2.add("Arezzo");
			AProvince2.add("Ascoli Piceno");
			AProvince2.add("Asti");
			AProvince2.add("Avellino");
			AProvince2.add("Bari");
			AProvince2.add("Barletta-Andria-Trani");
			AProvince2.add("Belluno");
			AProvince2.add("Benevento");
			AProvince2.add("Bergamo");
			AProvince2.add("Biella");
			AProvince2.add("Bologna");
			AProvince2.add("Bolzano");
			AProvince2.add("Brescia");
			AProvince2.add("Brindisi");
			AProvince2.add("Cagliari");
			AProvince2.add("Caltanissetta");
			AProvince2.add("Campobasso");
			AProvince2.add("Carbonia-Iglesias");
			AProvince2.add("Caserta");
			AProvince2.add("Catania");
			AProvince2.add("Catanzaro");
			AProvince2.add("Chieti");
			AProvince2.add("Como");
			AProvince2.add("Cosenza");
			AProvince2.add("Cremona");
			AProvince2.add("Crotone");
			AProvince2.add("Cuneo");
			AProvince2.add("Enna");
			AProvince2.add("Fermo");
			AProvince2.add("Ferrara");
			AProvince2.add("Firenze");
			AProvince2.add("Foggia");
			AProvince2.add("Forl\u00EC-Cesena");
			AProvince2.add("Frosinone");
			AProvince2.add("Genova");
			AProvince2.add("Gorizia");
			AProvince2.add("Grosseto");
			AProvince2.add("Imperia");
			AProvince2.add("Isernia");
			AProvince2.add("La Spezia");
			AProvince2.add("L'Aquila");
			AProvince2.add("Latina");
			AProvince2.add("Lecce");
			AProvince2.add("Lecco");
			AProvince2.add("Livorno");
			AProvince2.add("Lodi");
			AProvince2.add("Lucca");
			AProvince2.add("Macerata");
			AProvince2.add("Mantova");
			AProvince2.add("Massa-Carrara");
			AProvince2.add("Matera");
			AProvince2.add("Messina");
			AProvince2.add("Milano");
			AProvince2.add("Modena");
			AProvince2.add("Monza e della Brianza");
			AProvince2.add("Napoli");
			AProvince2.add("Novara");
			AProvince2.add("Nuoro");
			AProvince2.add("Olbia-Tempio");
			AProvince2.add("Oristano");
			AProvince2.add("Padova");
			AProvince2.add("Palermo");
			AProvince2.add("Parma");
			AProvince2.add("Pavia");
			AProvince2.add("Perugia");
			AProvince2.add("Pesaro e Urbino");
			AProvince2.add("Pescara");
			AProvince2.add("Piacenza");
			AProvince2.add("Pisa");
			AProvince2.add("Pistoia");
			AProvince2.add("Pordenone");
			AProvince2.add("Potenza");
			AProvince2.add("Prato");
			AProvince2.add("Ragusa");
			AProvince2.add("Ravenna");
			AProvince2.add("Reggio Calabria");
			AProvince2.add("Reggio Emilia");
			AProvince2.add("Rieti");
			AProvince2.add("Rimini");
			AProvince2.add("Roma");
			AProvince2.add("Rovigo");
			AProvince2.add("Salerno");
			AProvince2.add("Medio Campidano");		//Sardegna
			AProvince2.add("Sassari");
			AProvince2.add("Savona");
			AProvince2.add("Siena");
			AProvince2.add("Siracusa");
			AProvince2.add("Sondrio");
			AProvince2.add("Taranto");
			AProvince2.add("Teramo");
			AProvince2.add("Terni");
			AProvince2.add("Torino");
			AProvince2.add("Ogliastra");					//Sardegna
			AProvince2.add("Trapani");
			AProvince2.add("Trento");
			AProvince2.add("Treviso");
			AProvince2.add("Trieste");
			AProvince2.add("Udine");
			AProvince2.add("Varese");
			AProvince2.add("Venezia");
			AProvince2.add("Verbano-Cusio-Ossola");
			AProvince2.add("Vercelli");
			AProvince2.add("Verona");
			AProvince2.add("Vibo Valentia");
			AProvince2.add("Vicenza");
			AProvince2.add("Viterbo");
			AProvince2.add("ESTERO");
		}
		else
		{
			// Processo per gli stati Ispanici
			AProvince.add("AR");
			AProvince.add("BO");
			AProvince.add("CL");
			AProvince.add("CO");
			AProvince.add("CR");
			AProvince.add("CU");
			AProvince.add("EC");
			AProvince.add("SV");
			AProvince.add("ES");
			AProvince.add("GT");
			AProvince.add("HN");
			AProvince.add("MX");
			AProvince.add("NI");
			AProvince.add("PA");
			AProvince.add("PY");
			AProvince.add("PE");
			AProvince.add("PR");
			AProvince.add("DO");
			AProvince.add("UY");
			AProvince.add("VE");
			// Catch-all entry paired with "Otros" at the same index.
			AProvince.add("00");
			
			//---
			AProvince2.add("Argentina");
			AProvince2.add("Bolivia");
			AProvince2.add("Chile");
			AProvince2.add("Colombia");
			AProvince2.add("Costa Rica");
			AProvince2.add("Cuba");
			AProvince2.add("Ecuador");
			AProvince2.add("El Salvador");
			AProvince2.add("España");
			AProvince2.add("Guatemala");
			AProvince2.add("Honduras");
			AProvince2.add("México");
			AProvince2.add("Nicaragua");
			AProvince2.add("Panamá");
			AProvince2.add("Paraguay");
			AProvince2.add("Perú");
			AProvince2.add("Puerto Rico");
			AProvince2.add("República Dominicana");
			AProvince2.add("Uruguay");
			AProvince2.add("Venezuela");
			AProvince2.add("Otros");   // Altri stati
		}
	}
	
	// --------------------------------
	// Set Content View Used
	// --------------------------------
	public void setContentView_Ins16()
	{
		// -----------------------------------------------------
		//  Rileva le caratteristiche dello schermo del device
		// -----------------------------------------------------
		double ratio;
		int devW, devH;
		devH  = utils.getDeviceHeight();
		devW  = utils.getDeviceWidth();
		// Height divided by width, for example 1920/1080 ≈ 1.78. The layout is set before the
		// scroll image is looked up below.
		ratio = ((double) devH / devW);
		setContentView(R.layout.ins16_profile);
		APP.logErr(TAG, "Ins16.UltimidatyActivity.onCreate(): SCREEN Height: [" + devH + "] Width: [" + devW + "] Ratio: [" + ratio + "]");
		final ImageView ImgScroll = (ImageView) findViewById(R.id.ImgScrollControl);
		int deviceHeight;

		// ---------------------------------------------------------
		// Modifica l'altezza che viene riservata nei pages verticali
		// ---------------------------------------------------------
		if(ratio>=1.6)
		{
			APP.logErr(TAG, "Ins16.UltimidatyActivity.onCreate(): SCREEN Ratio: [" + ratio + "] > 1.6 --> Resizing ImgScrollControl");
			deviceHeight = 500;
		}
		else
		{
			APP.logErr(TAG, "Ins16.UltimidatyActivity.onCreate(): SCREEN Ratio: [" + ratio + "] < 1.6 --> Resizing ImgScrollControl");
			deviceHeight = 600;
		}
		// --------------------------------
		// Ridimensiona il parametro altezza
		// --------------------------------
		float xdpi=getResources().getDisplayMetrics().xdpi;
		// Scales the base by xdpi/160. Example: xdpi 320 gives a factor of 2, so 500 becomes a
		// height of 1000.
		float dpimillimetro=(xdpi/160);
		deviceHeight= Math.round(deviceHeight * dpimillimetro);
		ImgScroll.getLayoutParams().height = 	deviceHeight;

	}

	/**
	 * Shows whatever appoggioTitolo and appoggioMessaggio currently hold, so callers set both
	 * first.
	 */
	public void showalertwith(){//chiama un alert parametrico di spiegazioni
		utils.dialog_OK(appoggioTitolo, appoggioMessaggio, Ins16_getProfile_Activity.this);
	}

	// --------------------------------------------------------------------------------
	// qui viene elaborato il profilo e chiamato il task di chiamata via web
	// --------------------------------------------------------------------------------
	public void http_RegisterProfile(String sTitolo, String sMessaggio)
	{
		APP.logInf(TAG, "Ins16_registerProfile() --> ENTER!");
		// Raised before any work, so every return path below must lower it again unless a request
		// was actually started.
		this.bSaveInProgress = true;
		FxUtils.getInt(FxUtils.getString(appCtx, "platformType", "1"));

		// User, diet and profile data must all be non-null. A missing one ends the save quietly,
		// with no dialog.
		JSONObject UserInfo  = utils.getJSON_UserData();
		if(UserInfo == null)
		{
			bSaveInProgress = false;
			return;
		}

		JSONObject DietInfo  = utils.getJSON_DietData();
		if(DietInfo == null)
		{
			bSaveInProgress = false;
			return;
		}

		try
		{
			JSONObject NewProfile = utils.getJSON_Profile();
			if(NewProfile == null)
			{
				bSaveInProgress = false;
				return;
			}

			// Controlla UUID
			if (!FxUtils.isValidUUID(FxUtils.getString(appCtx, "userUUID", "")))
			{
				// UUID non valido (ovvero non presente)... chiama il task di createProfile
				if(FxUtils.isConnected(appCtx))
				{
					// The action name passed here is the same name the callback compares result
					// against to decide which values to store.
					new FxHttpPOST("createProfile", "", NewProfile, sTitolo, sMessaggio, new registerProfile_PostExecute(), this, 40).execute();
				}
				else
				{
					// Offline: shows the generic error and lowers the guard so the user can try
					// again.
					utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), Ins16_getProfile_Activity.this);
					bSaveInProgress = false;
				}
			}
			else
			{
				// UUID deve essere esistente
				if(FxUtils.isConnected(appCtx))
				{
					// UUID valido... chiama il task di updateProfile
					new FxHttpPOST("updateProfile", "", NewProfile, sTitolo, sMessaggio, new registerProfile_PostExecute(), this, 40).execute();
				}
				else
				{
					utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), Ins16_getProfile_Activity.this);
					bSaveInProgress = false;
				}
			}
		}
		catch(Exception e)
		{
			// Any exception while building or sending ends in the generic error dialog, and the
			// guard is lowered.
			APP.logErr(TAG, "[***ERROR***] ---: Ins16.http_RegisterProfile(): " + e.getMessage());
			bSaveInProgress = false;
			appoggioTitolo = getResources().getString(R.string.ERRORE);
			appoggioMessaggio= getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
			showalertwith();
		}
	} //fine http_RegisterProfile()
	
	// ------------------------------
	//  	DOWNLOAD TASK
	// ------------------------------
	public class registerProfile_PostExecute implements FxHttpPOST.OnTaskCompleted
	{
		/**
		 * Name of this inner class, used as the log prefix.
		 */
		String sClassName = this.getClass().getName();

		@Override
		public void onTaskCompleted(Context context, String result, JSONObject response)
		{
			APP.logInf(TAG, sClassName +" --> ENTER!");

			try
			{
				// getJSONObject throws if "data" is missing, so a reply without it skips both
				// branches below. Only the exception is logged and no dialog appears.
				JSONObject payload = response.getJSONObject("data");
				// --------------------------------------------------
				// Estrae i dati Ritornati dalla chiamata via Web...
				// --------------------------------------------------
				String ErrorCode    = response.optString("errorCode", "991");
				if (ErrorCode.equals("0"))
				{
					// --------------------
					//  	SUCCESSO!
					// --------------------
					// salva i parametri di sessione ritornati... 
					if (result == "createProfile")
					{
						APP.logInf(TAG, sClassName + "Create: SUCCESS!");
						FxUtils.saveString(appCtx, "userUUID", payload.optString("value", ""));
						FxUtils.saveString(appCtx, "dateLastUpdate", 		payload.optString("dateLastUpdate", ""));
						FxUtils.saveString(appCtx, "dateDietUpdated", 		payload.optString("dateDietUpdated",""));
					}
					if (result == "updateProfile")
					{
						APP.logInf(TAG, sClassName + "Update: SUCCESS!");
						FxUtils.saveString(appCtx, "dateLastUpdate", 		payload.optString("dateLastUpdate", ""));
						FxUtils.saveString(appCtx, "dateDietUpdated", 		payload.optString("dateDietUpdated",""));
					}
					// Clearing updateMode makes a later onNext show the updating message instead
					// of the registering one.
					FxUtils.saveString(appCtx, "updateMode", "");

					bSaveInProgress = false;
					// Lowers the guard, uploads the token, then leaves for the drawer screen.
					utils.uploadFmcToken();
					call_DrawerMain_Activity();
				}
				else
				{
					// --------------------
					//  	ERRORE!
					// --------------------
					String ErrorMsg     = response.optString("message", getResources().getString(R.string.ERROR_990));
					// The exact codes are tested before the prefix checks because they share
					// prefixes. For example, "1027" would otherwise match startsWith("102") and
					// get the general registration message.
					if (ErrorCode.equals("1027") || ErrorCode.equals("1037"))
					{
						//email non valida
						APP.logErr(TAG, sClassName + "ERROR: [" + ErrorCode + "] - " + ErrorMsg);
						appoggioTitolo   = getResources().getString(R.string.ERRORE);
						appoggioMessaggio= getResources().getString(R.string.REGISTRAZIONE_FALLITA_EMAIL_NON_VALIDA);
					}
					else if (ErrorCode.equals("1023") || ErrorCode.equals("1033"))
					{
						//account già esistente
						APP.logErr(TAG, sClassName + "ERROR: [" + ErrorCode + "] - " + ErrorMsg);
						appoggioTitolo   = getResources().getString(R.string.ATTENZIONE);
						appoggioMessaggio= getResources().getString(R.string.REGISTRAZIONE_FALLITA_ACCOUNT_ESISTENTE);
					}
					else //gli altri:
					{
						// Example: "1025" gives the registration-failed message, "1034" the
						// update-failed one, "5021" the registration one, and "991" the generic
						// message.
						if (ErrorCode.startsWith("102") || ErrorCode.equals("1066"))
						{
							//in registrazione gli errori iniziano con 102
							APP.logErr(TAG, sClassName + "ERROR: [" + ErrorCode + "] - " + ErrorMsg);
							appoggioTitolo   = getResources().getString(R.string.ERRORE);
							appoggioMessaggio= getResources().getString(R.string.REGISTRAZIONE_FALLITA);
						}
						else if (ErrorCode.startsWith("103"))
						{
							//in aggiornamento profilo gli errori iniziano con 103
							APP.logErr(TAG, sClassName + "ERROR: [" + ErrorCode + "] - " + ErrorMsg);
							appoggioTitolo   = getResources().getString(R.string.ERRORE);
							appoggioMessaggio= getResources().getString(R.string.AGGIORNAMENTO_FALLITO);
						}
						else if (ErrorCode.startsWith("502"))
						{
							APP.logErr(TAG, sClassName + "ERROR: [" + ErrorCode + "] - " + ErrorMsg);
							appoggioTitolo   = getResources().getString(R.string.ERRORE);
							appoggioMessaggio= getResources().getString(R.string.REGISTRAZIONE_FALLITA);
						}
						else if (ErrorCode.startsWith("503"))
						{
							APP.logErr(TAG, sClassName + "ERROR: [" + ErrorCode + "] - " + ErrorMsg);
							appoggioTitolo   = getResources().getString(R.string.ERRORE);
							appoggioMessaggio= getResources().getString(R.string.AGGIORNAMENTO_FALLITO);
						}
						else
						{
							//gli altri errori...
							APP.logErr(TAG, sClassName + "ERROR: [" + ErrorCode + "] - " + ErrorMsg);
							appoggioTitolo   = getResources().getString(R.string.ERRORE);
							appoggioMessaggio= getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
						}
					}
					showalertwith();
				}
			}
			catch (Exception e)
			{
				APP.logErr(TAG, sClassName + "[***ERROR***] EXCEPTION: " + e);
			}

			APP.logInf(TAG, sClassName + " --> EXIT!");
			// Runs after both the success and error paths and after a caught exception, so the
			// guard is always lowered once a reply is handled.
			bSaveInProgress = false;

		} //fine onTaskCompleted()
	} //fine registerProfile_PostExecute
	void collapsar(){}
}
