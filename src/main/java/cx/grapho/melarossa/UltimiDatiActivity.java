/*
 * Collects the last five sign-up fields (first name, surname, e-mail, phone and province), checks
 * them, and sends the whole stored profile to a server as XML carried in a URL query. onCreate
 * fills the five boxes from saved preferences, or from device accounts and the phone line. The
 * province box is then changed only through a wheel picker dialog, which saves the chosen index
 * into the two parallel province lists. next validates and saves each field in order, then starts
 * a worker thread running inviaDati, which builds the XML, parses the reply and reaches the UI
 * only through runOnUiThread. A first registration that succeeds goes on to push-notification
 * registration before apriMenu opens the next screen, while appoggioTitolo and appoggioMessaggio
 * carry alert text from the worker to showalertwith.
 */
package cx.grapho.melarossa;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;

import com.pelvozo.android.sdk.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.webtrekk.android.tracking.Webtrekk;

import cx.grapho.melarossa.widget.WheelView;
import cx.grapho.melarossa.widget.adapters.ArrayWheelAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Fields are shared between the UI thread and the worker thread started by next, so values the
 * worker sets (alert texts, flagAggiornamento) are read later by runnables posted back to the UI
 * thread.
 */
public class UltimiDatiActivity extends Activity{
	/**
	 * Province codes, parallel to AProvince2: the same index in both lists describes one entry,
	 * and that index, not the text, is what gets saved as the province value, so reordering or
	 * inserting entries changes what saved indices mean.
	 */
	ArrayList<String>	AProvince = new ArrayList<String>();
	ArrayList<String>	AProvince2 = new ArrayList<String>();
	/**
	 * The five input boxes in field-index order 0 to 4, filled once in onCreate; next and
	 * selezionaProvincia look them up by that same index.
	 */
	ArrayList<EditText> AEditText = new ArrayList<EditText>();
	
	Utils				utils = new Utils();
	/**
	 * Created in next just before the worker starts; closeProgressDialog dismisses it, so it must
	 * not be called before next has shown a dialog.
	 */
	ProgressDialog 		progressDialog;
	/**
	 * Number of input fields; indexes 0 to CAMPI-1 are also the arguments given to
	 * returnCampoByIndex and utils.returnCampoKeyByIndex.
	 */
	static final int 	CAMPI			= 5;
	/**
	 * A new wheel is built on each createAlertWithPicker call; selezionaProvincia reads its
	 * current item when OK is pressed.
	 */
	WheelView 			picker;
	/**
	 * Title and message for the next alert, written on the worker thread just before a runnable
	 * calling showalertwith is posted.
	 */
	String				appoggioTitolo,appoggioMessaggio;
	/**
	 * Set true only when an update of an already registered user gets a non-negative code;
	 * apriMenu uses it to pick the destination screen.
	 */
	boolean				flagAggiornamento=false;	
	GoogleCloudMessaging gcm;

	AtomicInteger 		msgId = new AtomicInteger();
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	SharedPreferences 	prefs;
	private static final String 	PROPERTY_APP_VERSION = "appVersion";
    public static final String 	EXTRA_MESSAGE = "message";
    public static final String 	PROPERTY_REG_ID = "registration_id";
	final static String 			TAG = "DEBUG";
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();  
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Chooses the layout by height-to-width ratio: a 1280x800 screen gives 1.6 and uses
        // ultimidati, while 1024x768 gives about 1.333, under 1.34, and uses ultimidati2.
        double h = (double)metrics.heightPixels, w = (double)metrics.widthPixels;
		if (h/w < 1.34){ 
			setContentView(R.layout.ultimidati2);
		}
		else{
			setContentView(R.layout.ultimidati);
		}
		// The activity is handed to utils before createBanner, so the banner step can work with
		// this activity.
		utils.passaActivity(this);
		utils.createBanner();
		
		// When the stored ABBONATO value equals "1", the top ad view is hidden and the navigation
		// bar image is swapped.
		if(utils.read("ABBONATO", getApplicationContext()).equals("1")){
			AdView ad = ( AdView ) findViewById(R.id.pelvoZoTopAdView);
			ad.setVisibility(View.GONE);
			ImageView navBar = ( ImageView)findViewById(R.id.navbar);
			navBar.setImageDrawable(getResources().getDrawable(R.drawable.navbar_pro));
		}
		
		
		// The province lists must be filled before the loop below, because field 4 turns its saved
		// index into display text through them.
		inizializzaArrayProvincie();
		
		EditText ed;
		for (int i=0;i<CAMPI;i++){
			// Gives ed a value before the switch; every case then reassigns it, and case 4 falls
			// into a default that only breaks.
			ed	= (EditText)findViewById(R.id.editText1);
			switch (i) {
				case 0:
					ed = (EditText)findViewById(R.id.editText1);
					break;
				case 1:
					ed = (EditText)findViewById(R.id.editText2);
					break;
				case 2:
					ed = (EditText)findViewById(R.id.editText3);
					break;
				case 3:
					ed = (EditText)findViewById(R.id.editText4);
					break;
				case 4:
					ed = (EditText)findViewById(R.id.editText5);
				default:
					break;
			}
			ed.setHint(returnCampoByIndex(i));
			
			// Each field is read from preferences under the key utils derives from its index.
			String value = utils.read(utils.returnCampoKeyByIndex(i), getApplicationContext());
			Log.v(TAG,new StringBuilder().append("campo: ").append(i).append(" valore: ").append(value).toString());
			if (utils.isValidString(value)){
				
				// The province is stored as a list index, so it is shown as code plus name; a
				// stored "0" gives "(AG) - Agrigento" with the Italian list or "(AR) - Argentina"
				// with the Spanish-language one.
				if (i==4){
					value = String.format("(%s) - %s", AProvince.get(Integer.parseInt(value)),AProvince2.get(Integer.parseInt(value)));
				}
				ed.setText(value);
				
			}
			else{
				//CONTROLLO SE TROVO LA MAIL
				if(i==2){
					// Only when no e-mail is stored: the first device account whose name matches
					// the e-mail pattern and passes isValidString is put in the box.
					Pattern emailPattern = Patterns.EMAIL_ADDRESS;
					Account[] accounts = AccountManager.get(getApplicationContext()).getAccounts();
					for (Account account : accounts) {
					   if (emailPattern.matcher(account.name).matches()) {
						   if (utils.isValidString(account.name)){
							   ed.setText(account.name);
							   break;
						   }
					   }
					}
				}
				// Only when no phone is stored: the device line number is used if isValidString
				// accepts it.
				if(i==3){
					if (utils.isValidString(getPhoneNumber(this))){
						ed.setText(getPhoneNumber(this));
					}
				}
			}
			
			// Boxes are added in loop order, so AEditText.get(i) is always the box for field i.
			AEditText.add(ed);
			//IMPOSTO DI AUTOAPRIRE IL PRIMO
			if (i==0){
				Log.v(TAG,"controllo 0");
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(ed.getWindowToken(), 0);
				imm.showSoftInput(ed,0);
			
			}
		}
		
		
		
		//AGGIUNGO VALORI ALLE IMMAGINI
		ImageView  butProvincia 	= ( ImageView)findViewById(R.id.butProvincia);
		// Tags 1 and 99 let the single listener below tell the province button from the button
		// that runs next.
		butProvincia.setTag(new Integer(1));
		ImageView  butnext 			= ( ImageView)findViewById(R.id.butCancella);
		butnext.setTag(new Integer(99));
		
		View.OnClickListener listener = new View.OnClickListener() {
			public void onClick(View v) {
	    		// Any tag other than 99 opens the province picker.
	    		if((Integer)v.getTag()==99){
	    			next();
	    		}
	    		else{
	    			createAlertWithPicker();
	    		}
			}
		};
			
		butnext.setOnClickListener(listener);
		butProvincia.setOnClickListener(listener);
	}
	/**
	 * Returns "" if any exception is thrown while reading the line number, otherwise whatever the
	 * telephony service reports; callers check the result with isValidString before using it.
	 */
	static String getPhoneNumber(Activity contesto){
		
		String ris="";
	    try
	    {
	        TelephonyManager phoneMgr=(TelephonyManager)contesto.getSystemService(Context.TELEPHONY_SERVICE);
	        ris=phoneMgr.getLine1Number();
	    } catch (Exception e) {
	    	
	    }
	    return ris;
	}
	/**
	 * Builds a dialog holding a wheel of "(code) - name" strings, one per province index,
	 * preselects the saved index or 0 when none is stored, and calls selezionaProvincia when OK is
	 * pressed.
	 */
	public void createAlertWithPicker(){
		AlertDialog.Builder builder		= new AlertDialog.Builder(this);
		
		builder.setTitle(R.string.SCEGLI_PROVINCIA);
		
		picker = new WheelView(this);
		TableRow.LayoutParams params = new TableRow.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
		picker.setLayoutParams(params);
		
		String[] strs = new String[AProvince.size()];
		Log.v(TAG,"AProvince size: "+(AProvince.size()));
		
		// AProvince2 is indexed with the same i, which relies on both lists having the same
		// length.
		for (int i=0;i<AProvince.size();i++){   
			strs[i] = String.format("(%s) - %s", AProvince.get(i),AProvince2.get(i));
		}
		
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this, strs);
		picker.setViewAdapter(adapter);
		picker.setVisibleItems(5);
		adapter.setTextSize(18);
		
		if(utils.isValidString(utils.read(utils.returnCampoKeyByIndex(4), getApplicationContext()))){
			// The saved value is the index string written by selezionaProvincia and is parsed
			// straight back into the wheel position.
			picker.setCurrentItem(Integer.parseInt(utils.read(utils.returnCampoKeyByIndex(4), getApplicationContext())));
		}
		else{
			picker.setCurrentItem(0);
		}
		builder.setView(picker);
		builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {
				selezionaProvincia();
			}
		});
		
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * Walks the fields in index order and stops at the first invalid one with an alert; fields
	 * checked before it have already been saved. Field 2 is lower-cased and must pass
	 * isValidEmail, field 3 is saved unchecked, and the others need 2 to 40 characters. For
	 * example, a first name of "A" is 1 character and triggers CAMPO_TROPPO_CORTO with 2 as the
	 * minimum. Only when every field passes is the server request started.
	 */
	public void next(){
		String	stringa = AEditText.get(0).getText().toString();
		boolean	valorinonvalidi	= false;
		int		MINCHAR			= 2;
		int		MAXCHAR			= 40;
		
		// The label lets each break leave the for loop at once instead of only the current branch.
		most: for (int i=0;i<CAMPI;i++){
		
			stringa = AEditText.get(i).getText().toString();
			
			if (i==2){
				Log.v(TAG,"next2");
				stringa = stringa.toLowerCase();
				if (!utils.isValidEmail(stringa)){
					Log.v(TAG,"next2 mail gay");
					valorinonvalidi = true;
					// The field label goes into the message with any "*" removed.
					utils.simpleAlert(getResources().getString(R.string.ATTENZIONE),String.format(getResources().getString(R.string.NON_VALIDA),returnCampoByIndex(i).replace("*", "")),this);
					break most;
				}	
				else{
					Log.v(TAG,"next2 mail ok");
					utils.save(utils.returnCampoKeyByIndex(i), stringa,getApplicationContext());
				}
			}
			else if (i==3){
				Log.v(TAG,"next3");
				utils.save(utils.returnCampoKeyByIndex(i), stringa,getApplicationContext());
			}
			else{
				Log.v(TAG,"next altro");
				if(stringa.length()<MINCHAR){
					
					valorinonvalidi = true;
					
					// An empty province box means no province was ever chosen, so a dedicated
					// alert is shown instead of the length message.
					if (i==4){
						Log.v(TAG,"next altro4");
						utils.simpleAlert(getResources().getString(R.string.ATTENZIONE),getResources().getString(R.string.SELEZIONA_UNA_PROVINCIA),this);
						break most;
					}
					else{
						Log.v(TAG,"next altro altro 2");
						utils.simpleAlert(getResources().getString(R.string.ATTENZIONE),String.format(getResources().getString(R.string.CAMPO_TROPPO_CORTO),returnCampoByIndex(i),MINCHAR).replace("*",""),this);
						break most;
					}
				}
				else if(stringa.length()>MAXCHAR){	
					Log.v(TAG,"next altro altro altro 3 ");

					valorinonvalidi = true;
					utils.simpleAlert(getResources().getString(R.string.ATTENZIONE),String.format(getResources().getString(R.string.CAMPO_TROPPO_LUNGO),returnCampoByIndex(i),MAXCHAR).replace("*",""),this);
					break most;
				}
				else{
					
					Log.v(TAG,"next altro altro altro altro 4");
					// The province box holds display text only; its index was already saved by
					// selezionaProvincia, so it is not saved here.
					if(i!=4)
						utils.save(utils.returnCampoKeyByIndex(i), stringa,getApplicationContext());
				}
				
			}
		}
		if(!valorinonvalidi){
			Log.v(TAG,"next valorinonvalidi == false");
			// The dialog text depends on whether a USERCODE is already stored, matching the
			// register or update action inviaDati will send.
			if (!utils.isValidString(utils.read("USERCODE", getApplicationContext()))){
				Log.v(TAG,"next valorinonvalidi == false1");
				progressDialog = ProgressDialog.show(UltimiDatiActivity.this, getResources().getString(R.string.MELAROSSA), getResources().getString(R.string.REGISTRANDO_DATI));
			}
			else{
				Log.v(TAG,"next valorinonvalidi == false2");
				progressDialog = ProgressDialog.show(UltimiDatiActivity.this, getResources().getString(R.string.MELAROSSA), getResources().getString(R.string.AGGIORNANDO_DATI));
			}
			Log.v(TAG,"ok");
			
			// The network call runs off the UI thread; any exception escaping inviaDati, including
			// number-parsing errors on the reply code, ends in a generic error alert with the
			// dialog dismissed on the UI thread.
			Thread thread = new Thread(new Runnable() {
				 public void run() {
					 try {
						inviaDati();
					} catch (Exception e) {
						e.printStackTrace();
						appoggioTitolo = getResources().getString(R.string.ERRORE);
						appoggioMessaggio = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
						runOnUiThread(new Runnable() {
							public void run() {
								closeProgressDialog();
								showalertwith();
							}
						});
					}
				 }
			 });
			thread.start();
		}
	}
	
	/**
	 * DATANASCITA is stored as epoch milliseconds in a string; it is turned into a calendar and
	 * formatted as year, month and day digits with no separators for the born attribute.
	 */
	public String returnDateBorn(){
		String dataDiNascitaQuery = "";
		
		Calendar date2 = Calendar.getInstance();
		date2.setTimeInMillis(Long.parseLong(utils.read("DATANASCITA", getApplicationContext())));
		DateFormat dateform = new DateFormat();
		dataDiNascitaQuery = dateform.format("yyyyMMdd", date2).toString();
		return dataDiNascitaQuery;
	}
	
	/**
	 * Runs on the worker thread. It reads the stored profile, builds the request XML by repeated
	 * String.format appends, URL-encodes it after MELASERVER, parses the reply with Parser to get
	 * code and message, and then chooses an alert, a token request or the menu. All UI work goes
	 * through runOnUiThread.
	 */
	public void inviaDati(){ 

		Log.v(TAG,"inviaDati()");
		// Loop index whose slot is sent as a fixed zero in both activity rows below.
		final int ATTIVITA_DA_SALTARE = 8;
		String 	borndatestring	= returnDateBorn();
		String 	now				= utils.returnDateNow();
		
		int age = Integer.valueOf(utils.getAgeFromBorn());
		String sesso,vegetariano,panino;
	   	
		Log.v(TAG,"bho 1");
		// A stored "0" maps to M, N and N for these three flags, and any other value to F, Y and
		// Y.
		if (utils.read("SESSO", getApplicationContext()).equals("0")){
	   		sesso = "M";
	    }
		else{
	   		sesso = "F";
	   	}
		Log.v(TAG,"bho 2");
		if (utils.read("VEGETARIANO", getApplicationContext()).equals("0")){
	   		vegetariano = "N";
	    }
		else{
	   		vegetariano = "Y";
	   	}
		Log.v(TAG,"bho 3");
		if (utils.read("PANINO", getApplicationContext()).equals("0")){
	   		panino = "N";
	    }
		else{
	   		panino = "Y";
	   	}
		
		Log.v(TAG,"bho 4");
		ArrayList<String> APrivacy = new ArrayList<String>();
		String appoggio;
		// PRIVACY0 to PRIVACY2 become Y or N; they are sent in the order 2, 0, 1 as level0 to
		// level2.
		for (int i=0;i<3;i++){
			appoggio = utils.read(String.format("PRIVACY%d", i), getApplicationContext());
			if (appoggio.equals("0")){
				APrivacy.add("N");
			}
			else{
				APrivacy.add("Y");
			}
		}
		Log.v(TAG,"bho 5");
		// When forced, the stored user code is cleared so the request below is built as a
		// registration.
		if (utils.FORCEREGISTRATION){
			utils.save("USERCODE", "", getApplicationContext());
		}
		String XML = "<melarossa version='1.0'>";
		XML = String.format("%s\n<mymela>", XML);
		// A stored user code makes this an update; otherwise it is a registration.
		if (utils.isValidString(utils.read("USERCODE", getApplicationContext()))){
			
			XML = String.format("%s\n<user action='update'>", XML);
		}
		else{
			
			XML = String.format("%s\n<user action='register'>", XML);
		}
		
		if (utils.TESTACCOUNT){
			XML = String.format("%s\n<account userid='%s' password='%s'/>",XML,utils.TESTNAME,utils.TESTPASSWORD);
		}
		else{
			XML = String.format("%s\n<account userid='%s' password='%s'/>",XML,utils.read("USERID", getApplicationContext()),utils.read("PASSWORD", getApplicationContext()));
		}
		
		// Weight joins PESO and PESOETTI with a dot, so "70" and "5" become weight='70.5'.
		XML = String.format("%s\n<infopers age='%d' sex='%s' weight='%s.%s' height='%s' hips='%s' waist='%s' target='%s'/>",XML,age,sesso,utils.read("PESO", getApplicationContext()),utils.read("PESOETTI", getApplicationContext()),utils.read("STATURA", getApplicationContext()),utils.read("FIANCHI", getApplicationContext()),utils.read("VITA", getApplicationContext()),utils.read("OBBIETTIVOPESO", getApplicationContext()));
		
		XML 			= String.format("%s\n<infoday ",XML);
		
		// l'attivita' 9 viene sempre inviata a zero, le successive leggono l'indice precedente
		for (int i=0;i<16;i++){

			// Trace: i from 0 to 7 sends att_(i+1) from ATTIVITA_0_i; i=8 sends att_9='0'; i=9
			// sends att_10 from ATTIVITA_0_8, up to i=15 sending att_16 from ATTIVITA_0_14.
			// Sixteen attributes are thus built from fifteen stored keys.
			if(i==ATTIVITA_DA_SALTARE)
				XML 			= String.format("%satt_%d_fr='0' ",XML,9);
			else if(i>ATTIVITA_DA_SALTARE)
				XML 			= String.format("%satt_%d_fr='%s' ",XML,i+1,utils.read(String.format("ATTIVITA_0_%d", i-1), getApplicationContext()));
			else 
				XML 			= String.format("%satt_%d_fr='%s' ",XML,i+1,utils.read(String.format("ATTIVITA_0_%d", i), getApplicationContext()));
		}
		Log.v(TAG,"bho 6");
		// Closes the first infoday element before opening the second one.
		XML 			= String.format("%s/>",XML);
		XML 			= String.format("%s\n<infoday ",XML);

		// Same index mapping as the loop above, but reading ATTIVITA_1_ keys into fs attributes.
		for (int i=0;i<16;i++){
			if(i==ATTIVITA_DA_SALTARE)
				XML 			= String.format("%satt_%d_fs='0' ",XML,9);
			else if(i>ATTIVITA_DA_SALTARE)
				XML 			= String.format("%satt_%d_fs='%s' ",XML,i+1,utils.read(String.format("ATTIVITA_1_%d", i-1), getApplicationContext()));
			else 
				XML 			= String.format("%satt_%d_fs='%s' ",XML,i+1,utils.read(String.format("ATTIVITA_1_%d", i), getApplicationContext()));
		}

		String stringpref	= utils.read("PREFERIBILMENTE", getApplicationContext());
		String stringass	= utils.read("ASSOLUTAMENTE", getApplicationContext());
		// A stored "99.0" is sent as 0; the %.0f format below prints the parsed values with no
		// decimals, so "3.0" is sent as "3".
		if (stringpref.equals("99.0"))
			stringpref = "0";
		if (stringass.equals("99.0"))
			stringass = "0";
		
		XML 			= String.format("%s/>",XML);
		// avoid1 takes the ASSOLUTAMENTE value and avoid2 the PREFERIBILMENTE value.
		XML 			= String.format("%s\n<infofood veg='%s' outsnack='%s' avoid1='%.0f' avoid2='%.0f'/>",XML,vegetariano,panino,Float.parseFloat(stringass),Float.parseFloat(stringpref));
		
		// Names go through textToHtml before being placed inside single-quoted attributes.
		XML 			= String.format("%s\n<infopers name='%s' last='%s' born='%s'/>",XML,utils.textToHtml(utils.read("NOME", getApplicationContext())),utils.textToHtml(utils.read("COGNOME", getApplicationContext())),borndatestring);
		// The stored province index is mapped back to its code, so "0" sends province='AG'; a
		// value that is not a valid index throws here and ends in the generic error path of next.
		XML 			= String.format("%s\n<infoaddr street='' zip='' town='' province='%s' state='' country=''/>",XML,AProvince.get(Integer.valueOf(utils.read("PROVINCIA", getApplicationContext()))));
		
		XML 			= String.format("%s\n<infopriv marital='' study='' job='' family='' tel='%s' mob=''/>",XML,utils.read("TELEFONO", getApplicationContext()));
		
		XML 			= String.format("%s\n<infomail email='%s' freq='7' list='Y'/>",XML,utils.read("EMAIL", getApplicationContext()));
		
		XML 			= String.format("%s\n<infomkt level0='%s' level1='%s' level2='%s'/>",XML,APrivacy.get(2),APrivacy.get(0),APrivacy.get(1));
		XML 			= String.format("%s\n</user>",XML);
		XML 			= String.format("%s\n</mymela>",XML);
		XML 			= String.format("%s\n</melarossa>",XML);

		String encodedURL;
		try {
			// The whole XML document becomes the URL-encoded query text; UTF-8 is a charset every
			// Java platform must support.
			encodedURL 	= URLEncoder.encode(XML, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		
		// The final URL is the server prefix, the encoded XML, then a percambiare parameter
		// holding the current date string from utils.
		String stringa 	= String.format("%s%s&percambiare=%s", utils.MELASERVER,encodedURL,now);
		
		// Only this logged copy has the password attribute masked by the regex; the request itself
		// carries the real value.
		Log.v(TAG,String.format("stringa: \n%s", String.format("%s%s&percambiare=%s", utils.MELASERVER,XML.replaceAll("password='[^']*'", "password='***'"),now)));
		
		String code="",message="";
		// success stays true unless one of the four caught exceptions occurs; code and message
		// start as "" so the later string checks have a value.
		boolean success = true;
		InputStream myInputStream = null;
		try {
			URL rssUrl 					= new URL(stringa);
			
			SAXParserFactory mySAXParserFactory = SAXParserFactory.newInstance();
			SAXParser mySAXParser 		= mySAXParserFactory.newSAXParser();
			XMLReader myXMLReader 		= mySAXParser.getXMLReader();
			Parser myRSSHandler 	= new Parser();
			myXMLReader.setContentHandler(myRSSHandler);
			
			// Opening the stream performs the HTTP request; the reply body is parsed as XML by the
			// handler.
			myInputStream 				= rssUrl.openStream();
			InputSource myInputSource 	= new InputSource(myInputStream);
			/* Parse the xml-data from our URL. */
			myXMLReader.parse(myInputSource);
			/* Parsing has finished. */

			code = myRSSHandler.getCode();
			// A missing message becomes "" so the contains checks below can run.
			message = myRSSHandler.getMessage();
			if (message==null)
				message = "";
			
			

		}
		catch(MalformedURLException e){

			success = false;
			Log.v(TAG,"ERROR: MalformedURLException");
		} catch (ParserConfigurationException e) {
			Log.v(TAG,"ERROR: ParserConfigurationException");
			success = false;
		} catch (SAXException e) {
			success = false;
			Log.v(TAG,"ERROR: SAXException");
		} catch (IOException e) {
			success = false;
			Log.v(TAG,"ERROR: IOException");
		} finally {
			// The stream is closed on every path, and a failure to close is ignored.
			if (myInputStream != null) {
				try {
					myInputStream.close();
				} catch (IOException e) {
				}
			}
		}
		
		Log.v(TAG,new StringBuilder().append("code: ").append(code).toString());
		Log.v(TAG,new StringBuilder().append("message: ").append(message).toString());
		Log.v(TAG,new StringBuilder().append("success: ").append(success).toString());
		
		
		// Outcomes: with no user code, "-1" shows an alert chosen by the message text, and a code
		// of 0 or more completes the registration. With a user code, "-1" or a negative code shows
		// an update-failed alert, and 0 or more opens the menu. A reply code that is not a number
		// throws from parseInt, which reaches the catch in next.
		if(success){
			Log.v(TAG,"success 1");
			if (!utils.isValidString(utils.read("USERCODE", getApplicationContext()))){
				Log.v(TAG,"nnt usercode");
				
				if (code.equals("-1")){
					
					Log.v(TAG,"-1");
					runOnUiThread(new Runnable() {
						 public void run() {
							 closeProgressDialog();
						 }
					 });
					 
					 
					if (message.contains("bad e-mail format")) {
				 		appoggioTitolo = getResources().getString(R.string.ERRORE);
				 		appoggioMessaggio = getResources().getString(R.string.REGISTRAZIONE_FALLITA_EMAIL_NON_VALIDA);
				 		runOnUiThread(new Runnable() {
							 public void run() {
								 showalertwith();
							 }
						 });
				 		Log.v(TAG,"ERRORE REGISTRAZIONE MAIL");
				 		
					}
					else if (message.contains("already exists")) {

				 		appoggioTitolo = getResources().getString(R.string.ATTENZIONE);
				 		appoggioMessaggio = getResources().getString(R.string.REGISTRAZIONE_FALLITA_ACCOUNT_ESISTENTE);
				 		runOnUiThread(new Runnable() {
							 public void run() {
								 showalertwith();
							 }
						 });
				 		Log.v(TAG,"ERRORE ACCOUN GIA REGISTRATO--> " );
						// An existing account is marked as registered, so the next submit is sent
						// as an update rather than a new registration.
						utils.save("USERCODE","registrato", getApplicationContext());
					}
					else{
				 		appoggioTitolo = getResources().getString(R.string.ERRORE);
				 		appoggioMessaggio = getResources().getString(R.string.REGISTRAZIONE_FALLITA);
				 		runOnUiThread(new Runnable() {
							 public void run() {
								 showalertwith();
							 }
						 });
				 		Log.v(TAG,"ERRORE REGISTRAZIONE" );
					}
				}
				else if (Integer.parseInt(code)>=0){
					//REGISTRAZIONE COMPLETATA CON SUCCESSO
					Log.v(TAG,"REGISTRATO CON SUCCESSO");
					// Registration data is saved and the first weight check is stored as
					// PESO.PESOETTI; the progress dialog stays open while richiediToken runs.
					utils.save("USERCODE","registrato", getApplicationContext());
					
					utils.save("DATAREGISTRAZIONE", String.valueOf(Calendar.getInstance().getTimeInMillis()), getApplicationContext());
					utils.save("CHECKPESO_0",String.format("%s.%s", utils.read("PESO", getApplicationContext()),utils.read("PESOETTI", getApplicationContext())),getApplicationContext());
					
					// Still on the worker thread, so the blocking push registration in
					// registerInBackground does not run on the UI thread.
					richiediToken();
				
				}
				else{
					//ERRORE
					Log.v(TAG,"else");
					runOnUiThread(new Runnable() {
						 public void run() {
							 closeProgressDialog();
						 }
					 });
			 		appoggioTitolo = getResources().getString(R.string.ERRORE);
			 		appoggioMessaggio = getResources().getString(R.string.REGISTRAZIONE_FALLITA);
			 		runOnUiThread(new Runnable() {
						 public void run() {
							 showalertwith();
						 }
					 });
			 		
			 		Log.v(TAG,"ERRORE REGISTRAZIONE SCONOSCIUTO");
				}
			}
			else{
				//AGGIORNO I DATI
				if (code.equals("-1")){
					
					runOnUiThread(new Runnable() {
						 public void run() {
							 closeProgressDialog();
						 }
					 });
					
			 		appoggioTitolo = getResources().getString(R.string.ERRORE);
			 		appoggioMessaggio = getResources().getString(R.string.AGGIORNAMENTO_FALLITO);
			 		runOnUiThread(new Runnable() {
						 public void run() {
							 showalertwith();
						 }
					 });
			 		
			 		Log.v(TAG,"ERRORE AGGIORNAMENTO");
				}
				else if (Integer.parseInt(code)>=0){
				 	Log.v(TAG,"AGGIORNATO CON SUCCESSO");
					// Set before apriMenu is posted, so it opens ImpostazioniActivity with the
					// AGGIORNAMENTO extra.
					flagAggiornamento = true;
					runOnUiThread(new Runnable() {
						 public void run() {
							closeProgressDialog();
						 }
					 });
					runOnUiThread(new Runnable() {
						 public void run() {
							apriMenu();
						 }
					 });
				}
				else{
					//ERRORE
					runOnUiThread(new Runnable() {
						 public void run() {
							 closeProgressDialog();
						 }
					 });
			 		appoggioTitolo = getResources().getString(R.string.ERRORE);
			 		appoggioMessaggio = getResources().getString(R.string.AGGIORNAMENTO_FALLITO);
			 		runOnUiThread(new Runnable() {
						 public void run() {
							 showalertwith();
						 }
					 });
			 		Log.v(TAG,"ERRORE AGGIORNAMENTO SCONOSCIUTO");
				}
			}
		}
		else{
			
			if (message.contains("not allowed in attributes values")) {
		 		appoggioTitolo = getResources().getString(R.string.ERRORE);
		 		appoggioMessaggio = getResources().getString(R.string.AGGIORNAMENTO_FALLITO_CARATTERI_NON_VALIDI);
		 		runOnUiThread(new Runnable() {
					 public void run() {
						 UltimiDatiActivity.this.showalertwith();
					 }
				 });
		 		runOnUiThread(new Runnable() {
					 public void run() {
						 closeProgressDialog();
					 }
				 });
			}
			else{
				// Network, URL or parsing failure: a generic error alert is posted and the dialog
				// is dismissed.
				appoggioTitolo = getResources().getString(R.string.ERRORE);
		 		appoggioMessaggio = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
		 		runOnUiThread(new Runnable() {
					 public void run() {
						 UltimiDatiActivity.this.showalertwith();
					 }
				 });
		 		runOnUiThread(new Runnable() {
					 public void run() {
						 UltimiDatiActivity.this.closeProgressDialog();
					 }
				 });
		 		
				Log.v(TAG,"PARSING FALLITO");
			}
		}
	}
	/**
	 * Shows the title and message last stored by the worker thread.
	 */
	public void showalertwith(){
		utils.simpleAlert(appoggioTitolo, appoggioMessaggio,this);
	}
	/**
	 * Called from the worker thread after a successful registration. When Play Services is
	 * available, a push token is requested if none is stored, or the menu opens directly. When it
	 * is not available, the dialog is closed and the menu opens, so registration still moves
	 * forward without notifications.
	 */
	public void richiediToken(){
		

		if (checkPlayServices()) {
			
            gcm = GoogleCloudMessaging.getInstance(this);
            Log.v(TAG,"richiediToken 1");
            // Only a null stored token starts a new registration; any stored value, even empty,
            // counts as already read.
            if (utils.read("NOTIFICATION_TOKEN", getApplicationContext())==null){
            	registerInBackground();
            }
            else{
            	//GIA' LETTO
            	runOnUiThread(new Runnable() {
            		 public void run() {
            			 apriMenu();
            		 }
        		});
            }
            Log.v(TAG,"richiediToken 3");
            
        } else {
        	runOnUiThread(new Runnable() {
       		 public void run() {
       			 closeProgressDialog();
       		 }
       		});
        	runOnUiThread(new Runnable() {
        		 public void run() {
        			 apriMenu();
        		 }
    		});
        	
            Log.i(TAG, "No valid Google Play Services APK found.");
        }
	}
	/**
	 * Must run on the UI thread with progressDialog already shown. It opens ImpostazioniActivity
	 * with AGGIORNAMENTO "1" after an update, or DownloadActivity otherwise, and finishes this
	 * screen so back does not return here.
	 */
	public void apriMenu(){
		Log.v(TAG,"ApriMenu");
		closeProgressDialog();
		
		// This first intent is replaced in both branches below.
		Intent myIntent = new Intent(this, ImpostazioniActivity.class);
		if (flagAggiornamento){
			Log.v(TAG,"torna a impostazioni...");
			myIntent = new Intent(this, ImpostazioniActivity.class);
			myIntent.putExtra("AGGIORNAMENTO", "1");
		}
		else{
			Log.v(TAG,"donwload...");
			myIntent = new Intent(this, DownloadActivity.class);
		}
		this.startActivityForResult(myIntent, 0);  
		this.overridePendingTransition(0, 0);
		this.finish();
	}
	/**
	 * Assumes next has already created the dialog; the worker reaches this only through
	 * runOnUiThread.
	 */
	public void closeProgressDialog(){
		progressDialog.dismiss();
	}
	/**
	 * Saves the wheel index under the field-4 key and shows "(code) - name" in the province box;
	 * index 0 of the Italian list, for example, gives "(AG) - Agrigento".
	 */
	public void selezionaProvincia(){
		utils.save(utils.returnCampoKeyByIndex(4), String.valueOf(picker.getCurrentItem()), getApplicationContext());
		
		String stringa = AProvince2.get(picker.getCurrentItem());
		try {
			// If the charset is rejected, the exception is only printed and the name is shown
			// unchanged.
			stringa = new String(stringa.getBytes(),"UTF8");
		}
		catch (UnsupportedEncodingException uee){
			uee.printStackTrace();
		}
		
		AEditText.get(4).setText(String.format("(%s) - %s", AProvince.get(picker.getCurrentItem()),stringa));
	}
	/**
	 * Back goes to RiassuntoActivity when a user code is stored, otherwise to DisclaimerActivity,
	 * with a slide animation, and finishes this screen.
	 */
	@Override
    public void onBackPressed() {
		Intent myIntent ;
		if(utils.isValidString(utils.read("USERCODE", getApplicationContext()))){
			myIntent = new Intent(this, RiassuntoActivity.class);
		}
		else{
			myIntent = new Intent(this, DisclaimerActivity.class);
		}
		this.startActivityForResult(myIntent, 0);  
		this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		this.finish();
	}
	/**
	 * Fills the two parallel lists with codes and display names: 21 Spanish-language country
	 * entries when the stored language is "es", and otherwise 111 Italian province entries. A
	 * missing language is treated as "". Saved province indices point into whichever list is
	 * loaded, so the same stored index names a different entry when the language changes.
	 */
	public void inizializzaArrayProvincie(){

		String lang = utils.read("language", this);
		
		if(lang == null){
			lang = "";
		}
		
		if(!lang.equals("es")){
		
			// Positions matter, not alphabetical order: a few entries sit out of sequence, and
			// moving any of them would change what saved indices refer to.
			AProvince.add("AG");	//Agrigento 
			AProvince.add("AL");		//Alessandria 
			AProvince.add("AN");		//Ancona 
			AProvince.add("AO");		//Aosta 
			AProvince.add("AR");		//Arezzo 
			AProvince.add("AP");		//Ascoli Piceno 
			AProvince.add("AT");		//Asti 
			AProvince.add("AV");		//Avellino 
			AProvince.add("BA");		//Bari 
			AProvince.add("BT");		//Barletta-Andria-Trani 
			AProvince.add("BL");		//Belluno 
			AProvince.add("BN");		//Benevento 
			AProvince.add("BG");		//Bergamo 
			AProvince.add("BI");		//Biella 
			AProvince.add("BO");		//Bologna 
			AProvince.add("BZ");		//Bolzano 
			AProvince.add("BS");		//Brescia 
			AProvince.add("BR");		//Brindisi 
			AProvince.add("CA");		//Cagliari 
			AProvince.add("CL");		//Caltanissetta 
			AProvince.add("CB");		//Campobasso 
			AProvince.add("CI");		//Carbonia-Iglesias 
			AProvince.add("CE");		//Caserta 
			AProvince.add("CT");		//Catania 
			AProvince.add("CZ");		//Catanzaro 
			AProvince.add("CH");		//Chieti 
			AProvince.add("CO");		//Como 
			AProvince.add("CS");		//Cosenza 
			AProvince.add("CR");		//Cremona 
			AProvince.add("KR");		//Crotone 
			AProvince.add("CN");		//Cuneo 
			AProvince.add("EN");		//Enna 
			AProvince.add("FM");		//Fermo 
			AProvince.add("FE");		//Ferrara 
			AProvince.add("FI");		//Firenze 
			AProvince.add("FG");		//Foggia 
			AProvince.add("FC");		//Forl“-Cesena 
			AProvince.add("FR");		//Frosinone 
			AProvince.add("GE");		//Genova 
			AProvince.add("GO");		//Gorizia 
			AProvince.add("GR");		//Grosseto 
			AProvince.add("IM");		//Imperia 
			AProvince.add("IS");		//Isernia 
			AProvince.add("SP");		//La Spezia 
			AProvince.add("AQ");		//L¹Aquila 
			AProvince.add("LT");		//Latina 
			AProvince.add("LE");		//Lecce 
			AProvince.add("LC");		//Lecco 
			AProvince.add("LI");		//Livorno 
			AProvince.add("LO");		//Lodi 
			AProvince.add("LU");		//Lucca 
			AProvince.add("MC");		//Macerata 
			AProvince.add("MN");		//Mantova 
			AProvince.add("MS");		//Massa-Carrara 
			AProvince.add("MT");		//Matera 
			AProvince.add("ME");		//Messina 
			AProvince.add("MI");		//Milano 
			AProvince.add("MO");		//Modena 
			AProvince.add("MB");		//Monza e della Brianza 
			AProvince.add("NA");		//Napoli 
			AProvince.add("NO");		//Novara 
			AProvince.add("NU");		//Nuoro 
			AProvince.add("OT");		//Olbia-Tempio 
			AProvince.add("OR");		//Oristano 
			AProvince.add("PD");		//Padova 
			AProvince.add("PA");		//Palermo 
			AProvince.add("PR");		//Parma 
			AProvince.add("PV");		//Pavia 
			AProvince.add("PG");		//Perugia 
			AProvince.add("PU");		//Pesaro e Urbino 
			AProvince.add("PE");		//Pescara 
			AProvince.add("PC");		//Piacenza 
			AProvince.add("PI");		//Pisa 
			AProvince.add("PT");		//Pistoia 
			AProvince.add("PN");		//Pordenone 
			AProvince.add("PZ");		//Potenza 
			AProvince.add("PO");		//Prato 
			AProvince.add("RG");		//Ragusa 
			AProvince.add("RA");		//Ravenna 
			AProvince.add("RC");		//Reggio Calabria 
			AProvince.add("RE");		//Reggio Emilia 
			AProvince.add("RI");		//Rieti 
			AProvince.add("RN");		//Rimini 
			AProvince.add("RM");		//Roma 
			AProvince.add("RO");		//Rovigo 
			AProvince.add("SA");		//Salerno 
			AProvince.add("VS");		//Medio Campidano 
			AProvince.add("SS");		//Sassari 
			AProvince.add("SV");		//Savona 
			AProvince.add("SI");		//Siena 
			AProvince.add("SR");		//Siracusa 
			AProvince.add("SO");		//Sondrio 
			AProvince.add("TA");		//Taranto 
			AProvince.add("TE");		//Teramo 
			AProvince.add("TR");		//Terni 
			AProvince.add("TO");		//Torino 
			AProvince.add("OG");		//Ogliastra 
			AProvince.add("TP");		//Trapani 
			AProvince.add("TN");		//Trento 
			AProvince.add("TV");		//Treviso 
			AProvince.add("TS");		//Trieste 
			AProvince.add("UD");		//Udine 
			AProvince.add("VA");		//Varese 
			AProvince.add("VE");		//Venezia 
			AProvince.add("VB");		//Verbano-Cusio-Ossola 
			AProvince.add("VC");		//Vercelli 
			AProvince.add("VR");		//Verona 
			AProvince.add("VV");		//Vibo Valentia 
			AProvince.add("VI");		//Vicenza 
			AProvince.add("VT");		//Viterbo 
			// Last Italian entry, index 110, used for addresses outside the listed provinces.
			AProvince.add("EE");		//ESTERO
	
							
			// Names must stay in exactly the same order and count as the codes above.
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
			AProvince2.add("Medio Campidano");
			AProvince2.add("Sassari");
			AProvince2.add("Savona");
			AProvince2.add("Siena");
			AProvince2.add("Siracusa");
			AProvince2.add("Sondrio");
			AProvince2.add("Taranto");
			AProvince2.add("Teramo");
			AProvince2.add("Terni");
			AProvince2.add("Torino");
			AProvince2.add("Ogliastra");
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
		else{
			// Spanish-language list; each code lines up with the name at the same index below.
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
			// Last entry, index 20, paired with the name Otros.
			AProvince.add("00");
			
			
			AProvince2.add("Argentina");
			AProvince2.add("Bolivia");
			AProvince2.add("Chile");
			AProvince2.add("Colombia");
			AProvince2.add("Costa Rica");
			AProvince2.add("Cuba");
			AProvince2.add("Ecuador");
			AProvince2.add("El Salvador");
			AProvince2.add("Espa\u00f1a");
			AProvince2.add("Guatemala");
			AProvince2.add("Honduras");
			AProvince2.add("M\u00e9xico");
			AProvince2.add("Nicaragua");
			AProvince2.add("Panam\u00e1");
			AProvince2.add("Paraguay");
			AProvince2.add("Per\u00fa");
			AProvince2.add("Puerto Rico");
			AProvince2.add("Rep\u00fablica Dominicana");
			AProvince2.add("Uruguay");
			AProvince2.add("Venezuela");
			AProvince2.add("Otros");
		}
		
	}
    
    /**
     * True only when Play Services reports SUCCESS; no resolution dialog is shown for any other
     * result.
     */
    private boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this);
		return resultCode == ConnectionResult.SUCCESS;
	}
	/**
	 * Blocks on gcm.register, so it must run off the UI thread; richiediToken calls it from the
	 * worker. On success it stores the token, has utils send it with salvaToken and opens the
	 * menu. On any exception it closes the dialog and shows a retry error, leaving the user on
	 * this screen.
	 */
	private void registerInBackground() {
		try {
			if (gcm == null) {
				gcm = GoogleCloudMessaging.getInstance(getApplicationContext());
			}
			String regid = gcm.register(utils.SENDER_ID);
			
			utils.save("NOTIFICATION_TOKEN",regid, getApplicationContext());
			
			Log.i(TAG, "Device registered, registration ID: "+utils.read("NOTIFICATION_TOKEN", getApplicationContext()));
			utils.salvaToken(getApplicationContext());
			runOnUiThread(new Runnable() {
				public void run() {
					apriMenu();
				}
			});
		} catch (Exception e1) {
			Log.i(TAG, e1.toString());
			 runOnUiThread(new Runnable() {
				 public void run() {
					 closeProgressDialog();
				 }
			 });
			runOnUiThread(new Runnable() {
					public void run() {
						showError("Problemi tecnici, riprovare",null);
					}
				});
		}
	}
	/**
	 * Shows a simple alert whose OK button runs the given listener; with null the button only
	 * closes the dialog.
	 */
	public void showError(String error, DialogInterface.OnClickListener onclick){     
 		new AlertDialog.Builder(this)
 			.setTitle("Errore")
 			.setMessage(error)
 			.setNeutralButton("OK", onclick)
 			.show();
 	}
	/**
	 * Maps field indexes 0 to 4 to their label strings, which serve as hints and inside alerts;
	 * any other index returns "ERROR". Labels may contain "*", which next removes before showing
	 * them.
	 */
	public String returnCampoByIndex(int x){
		
		String ret = "ERROR";
		if (x==0)
	 		ret = getResources().getString(R.string.CAMPO_NOME);
	 	else if (x==1)
	 		ret = getResources().getString(R.string.CAMPO_COGNOME);
	 	else if (x==2)
	 		ret = getResources().getString(R.string.CAMPO_MAIL);
	 	else if (x==3)
	 		ret = getResources().getString(R.string.CAMPO_TELEFONO);
	 	else if (x==4)
	 		ret = getResources().getString(R.string.CAMPO_PROVINCIA);
		return ret;
	 }
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The banner set up in onCreate is released when the activity is destroyed.
		utils.destroyBanner();
	}
	/**
	 * Starts both analytics sessions and page tracking, then sets the background image by looking
	 * up the drawable named sfondo; getIdentifier returns 0 when no such resource exists.
	 */
	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
		Webtrekk.activityStart(this);
		Webtrekk.trackPage("melarossa.app.android.Ultimidati", Utils.getWebTrackParameters());
		
		ImageView but = (ImageView)findViewById(R.id.sfondo);
		
		int res = getResources().getIdentifier("sfondo", "drawable", getPackageName());
		Log.v(TAG, "res: "+res);
		
		but.setImageResource(res);
		
	}
	
	/**
	 * Ends the analytics sessions and swaps the background to the drawable named vuoto, the
	 * counterpart of the image set in onStart.
	 */
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
		Webtrekk.activityStop(this);
		ImageView but = (ImageView)findViewById(R.id.sfondo);

		int res = getResources().getIdentifier("vuoto", "drawable", getPackageName());
		Log.v(TAG, "res: "+res);

		but.setImageResource(res);
	}
}
