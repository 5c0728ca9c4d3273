/*
 * Lets the user pick a body weight on two wheels, sends it to the server, and updates the stored
 * weight history from the reply. The first wheel gives whole kilograms from 30 to 150 and the
 * second gives a digit from 0 to 9 labelled with the ETTI string. onCreate copies the stored PESO
 * and PESOETTI into the working keys PESOTEMP and CHECKETTI and points the wheels at them.
 * inviaPeso shows a progress dialog and runs inviaPeso2 on a worker thread. That thread builds an
 * XML request, URL-encodes it into a GET address, and reads the reply with the SAX handler Parser;
 * every UI change is posted back through runOnUiThread. Alert text goes through the appoggioTitolo
 * and appoggioMessaggio fields, which showalertwith reads.
 */
package cx.grapho.melarossa;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.webtrekk.android.tracking.Webtrekk;

import cx.grapho.melarossa.util.FxFacebook;
import cx.grapho.melarossa.widget.WheelView;
import cx.grapho.melarossa.widget.adapters.ArrayWheelAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * FacebookConnect and FacebookShareText are not defined here, so they come from the FxFacebook
 * superclass chain.
 */
public class PesoActivity extends FxFacebook  {
	
 static final String TAG = "DEBUG";
 Utils utils = new Utils();
 TextView textView;
 WebView webView;

 String NOME_HTML_DIETA = "dieta.html";
 String NOME_HTML_SPESA = "spesa.html";
 ProgressDialog progressDialog;
 RelativeLayout relativemantenimento;
 
 /**
  * Written on the worker thread in inviaPeso2 and read on the UI thread by showalertwith, so each
  * is assigned before the runnable that shows the alert is posted.
  */
 String appoggioTitolo;
 String appoggioMessaggio;
 /**
  * Filled in by inviaPeso2 just before the UI runnable that builds the share text reads them.
  */
 int kgpersi;
 int kgattuali;
 int settimane;
 
 
 // min e max peso nel picker
 int PESO_MIN = 30;
 /**
  * Wheel index i stands for weight PESO_MIN + i, so the range gives 121 entries; for example 90 kg
  * sits at index 60.
  */
 int PESO_MAX = 150;
 int PESO_DEFAULT = 90;
 WheelView picker;
 WheelView picker3;
 
 /** Called when the activity is first created. */
 @Override
 public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     setContentView(R.layout.peso);
     
     // if lang == es levare icona facebook
     
     String lang =  utils.read("language", this);
     // A missing language setting is treated as an empty string, so the equals checks below cannot
     // fail on null.
     if (lang == null){
    	 lang = "";
     }
     if (lang.equals("es")){
    	 ImageView iv = (ImageView) findViewById(R.id.facebookLogo);
    	 iv.setVisibility(View.GONE);
    	 CheckBox cb = (CheckBox) findViewById(R.id.facebook);
    	 cb.setVisibility(View.GONE);
     }
	 if (!lang.equals("es")) {
    	 String facebook_share = utils.read("FACEBOOK_SHARE", getApplicationContext());
    	 // On first use the NO default is also saved, so later reads of FACEBOOK_SHARE find a
    	 // value.
    	 if (facebook_share == null){
    		 facebook_share = "NO";
    		 utils.save("FACEBOOK_SHARE", "NO", getApplicationContext());
    	 }
    	 if (facebook_share.equals("YES"))
    	 {
        	 CheckBox cb = (CheckBox) findViewById(R.id.facebook);
        	 cb.setChecked(true);
        	 FacebookConnect();
    	 }
	 }
	 
     // A stored value of "1" hides the banner container and swaps in the pro navigation bar image.
     if (utils.read("ABBONATO",this.getApplicationContext()).equals("1")){
    		// pro
    	 RelativeLayout ad = (RelativeLayout) findViewById(R.id.BannerContainer);
    	 ad.setVisibility(View.GONE);
    	 
    	 ImageView navBar = (ImageView) findViewById(R.id.navbar);
		 navBar.setImageDrawable(getResources().getDrawable(R.drawable.navbar_pro));
    }
     
    textView = (TextView) findViewById(R.id.textView1);
    utils.passaActivity(this); 
    utils.createBanner();
    
	relativemantenimento = (RelativeLayout) findViewById(R.id.relativeMantenimento);
	relativemantenimento.setVisibility(View.GONE);
	ImageView imgmantenimento = (ImageView) findViewById(R.id.imageMantenimento);
	imgmantenimento.setBackgroundColor(0x55ffffff); 
	TextView textViewMantenimento = (TextView) findViewById(R.id.textViewNessunRisultato);
	textViewMantenimento.setText(getResources().getString(R.string.OBBIETTIVO_RAGGIUNTO));
	// A MANTENIMENTO value of "1" shows the goal-reached overlay, which is hidden by default two
	// lines above.
	if (utils.read("MANTENIMENTO",this.getApplicationContext()).equals("1")){
		relativemantenimento.setVisibility(View.VISIBLE);
	}
	
	// ultimo accesso
	if (utils.read("LASTCHECK", this.getApplicationContext()) == null){
		this.textView.setText(this.getResources().getString(R.string.NO_CHECK));
	}
	else{
		aggiornaScrittaLastCheck();
	}
	
	// The wheels edit only PESOTEMP and CHECKETTI; PESO itself is overwritten only after the
	// server accepts a check, so a failed send leaves it unchanged.
	utils.save("PESOTEMP", utils.read("PESO", this.getApplicationContext()), this.getApplicationContext());
	utils.save("CHECKETTI", utils.read("PESOETTI", this.getApplicationContext()), this.getApplicationContext());
	
	// assegna azioni per tab bar
	utils.assegnaAzioniPerTabBar(2, this);

	// PICKER
	picker = (WheelView)findViewById(R.id.numberpicker1); 
	picker3 = (WheelView)findViewById(R.id.numberpicker3); 
	// One label per kilogram, from PESO_MIN to PESO_MAX inclusive, hence the +1.
	String[] strs = new String[PESO_MAX - PESO_MIN + 1];
	String[] strs3 = new String[10]; // checketti
	for (int i=0; i <= PESO_MAX - PESO_MIN; i++)
		strs[i] = String.valueOf(PESO_MIN+i) + " kg";
	for (int i=0; i<10; i++)
		strs3[i] = String.valueOf(i) + " " +  this.getResources().getString(R.string.ETTI);

	ArrayWheelAdapter<String> adapter =  new ArrayWheelAdapter<String>(this, strs);
	picker.setViewAdapter(adapter);
	picker.setVisibleItems(5);
	adapter.setTextSize(18);
	
	ArrayWheelAdapter<String> adapter3 =  new ArrayWheelAdapter<String>(this, strs3);
	picker3.setViewAdapter(adapter3);
	picker3.setVisibleItems(5);
	adapter3.setTextSize(18);
	
	Log.v(TAG, "utils.read(PESO,this.getApplicationContext()): "+utils.read("PESO",this.getApplicationContext()));
	// Turns the stored weight back into a wheel index, for example 72 kg gives index 42. PESOTEMP
	// must hold an integer here or parseInt throws.
	picker.setCurrentItem(Integer.parseInt(utils.read("PESOTEMP",this.getApplicationContext()))-PESO_MIN);
	picker3.setCurrentItem(Integer.parseInt(utils.read("CHECKETTI",this.getApplicationContext())));
	
	// listener buttons
	ImageView butinvia = (ImageView) findViewById(R.id.butinvia);
	ImageView butgrafico = (ImageView) findViewById(R.id.butgrafico);

	// One listener serves both buttons and dispatches on the id of the clicked view.
	View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			if (v.getId() == R.id.butinvia){
				inviaPeso();
			}
			if (v.getId() == R.id.butgrafico){
				apriGrafico();
			}
		}
	};
	
	butinvia.setOnClickListener(listener);
	butgrafico.setOnClickListener(listener);
	
 	}

/**
 * Opens the chart screen and finishes this one, so Back from the chart does not come here. Calling
 * overridePendingTransition(0,0) right after the start turns off the transition animation.
 */
public void apriGrafico(){
	Intent myIntent = new Intent(PesoActivity.this, GraficoActivity.class);
	PesoActivity.this.startActivityForResult(myIntent, 0);
	// no animation of transition
	overridePendingTransition(0,0);
	PesoActivity.this.finish();
}

 /**
  * The dialog is shown on the UI thread before the worker starts, because network I/O on the main
  * thread is refused on Android. Any exception thrown out of inviaPeso2, such as a
  * NumberFormatException from parseInt or the RuntimeException from the encoder, ends here: the
  * dialog is closed and a generic error is shown.
  */
 public void inviaPeso(){
 	Log.v(TAG, "inviaPeso");
 	
	progressDialog = ProgressDialog.show(PesoActivity.this, getResources().getString(R.string.CHECK_DEL_PESO), getResources().getString(R.string.INVIANDO_CHECK));
    Thread thread =  new Thread(new Runnable(){
        public void run() {
            try{
            	inviaPeso2();
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    public void run() {
                        closeProgressDialog();
                        appoggioTitolo = getResources().getString(R.string.ERRORE);
                        appoggioMessaggio = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
                        showalertwith();
                    }
                });
            }
        }
    });
    thread.start();
 	
 }
 
 /**
  * Builds a 12-digit string from the pattern yyyyMMddmmss that changes from second to second;
  * inviaPeso2 adds it to the request as the percambiare parameter.
  */
 public String returnDateNow(){
	 Calendar date2 = Calendar.getInstance();
	 DateFormat f = new DateFormat();
	 return f.format("yyyyMMddmmss",date2).toString();
}
 

 public void inviaPeso2(){
	// Saves the wheel positions back as values: the first index plus PESO_MIN gives kilograms, and
	// the second index is used as is.
	utils.save("PESOTEMP", String.valueOf(picker.getCurrentItem() + PESO_MIN), this.getApplicationContext());
	utils.save("CHECKETTI", String.valueOf(picker3.getCurrentItem()), this.getApplicationContext());

	String now = returnDateNow();
	// I am sending the 'now' value later
	
	   String XML = String.format("<melarossa version='1.0'>"); 
	    XML = String.format("%s\n<mymela>",XML);
	    XML = String.format("%s\n<user action='update'>",XML);
	    // With TESTACCOUNT set, the fixed test credentials from utils are sent instead of the
	    // stored USERID and PASSWORD.
	    if (utils.TESTACCOUNT){
	    	XML = String.format("%s\n<account userid='%s' password='%s'/>",XML,utils.TESTNAME, utils.TESTPASSWORD);	
    	}
	    else{
	    	XML = String.format("%s\n<account userid='%s' password='%s'/>",XML,utils.read("USERID",this.getApplicationContext()), utils.read("PASSWORD",this.getApplicationContext()));	
	    }
	    // The weight is joined from the two working keys, for example PESOTEMP 72 and CHECKETTI 5
	    // give weight='72.5'.
	    XML = String.format("%s\n<infopers weight='%s.%s'/>",XML,utils.read("PESOTEMP",this.getApplicationContext()), utils.read("CHECKETTI",this.getApplicationContext()));
	    XML = String.format("%s\n</user>",XML);
	    XML = String.format("%s\n</mymela>",XML);
	    XML = String.format("%s\n</melarossa>",XML);
	    
		// the XML carries the password, so only the base URL is logged
		Log.v(TAG, String.format("[url no encode]:\n'%s'", utils.CHECK_DEL_PESO));
    	
		String encodedURL;
		try {
			// The whole XML document is encoded so it can travel as one query value. UTF-8 is
			// always supported, so the checked exception is only wrapped.
			encodedURL = URLEncoder.encode(XML, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
    
		// The encoded XML is appended directly after CHECK_DEL_PESO, so that base string has to
		// end where the XML value begins.
		String stringa = String.format("%s%s&percambiare=%s",utils.CHECK_DEL_PESO, encodedURL, now);

	String code ="";
	String message ="";
	// Only the four caught exceptions clear this flag; when one fires, code and message stay empty
	// strings.
	boolean success = true;
	
   try {
       /* Create a URL we want to load some xml-data from. */
       URL rssUrl = new URL(stringa);

       /* Get a SAXParser from the SAXPArserFactory. */
       SAXParserFactory mySAXParserFactory = SAXParserFactory.newInstance();
       SAXParser mySAXParser = mySAXParserFactory.newSAXParser();

       /* Get the XMLReader of the SAXParser we created. */
       XMLReader myXMLReader = mySAXParser.getXMLReader();
       /* Create a new ContentHandler and apply it to the XML-Reader*/
       Parser myRSSHandler = new Parser();
       // The handler gets the application context, and getCode and getMessage are read only after
       // parse returns.
       myRSSHandler.setContext(this.getApplicationContext());
       myXMLReader.setContentHandler(myRSSHandler);

       /* Create a new InputSource from the Url.openStream() */
       InputStream myStream = rssUrl.openStream();
       InputSource myInputSource = new InputSource(myStream);

       /* Parse the xml-data from our URL. */
       try {
           myXMLReader.parse(myInputSource);
       } finally {
           try {
               myStream.close();
           } catch (IOException e) {
           }
       }
       /* Parsing has finished. */

       /* The handler now provides the parsed data to us. */
       code = myRSSHandler.getCode(); 
		message = myRSSHandler.getMessage(); 
		
   } catch (MalformedURLException e) {
       Log.v(TAG, "ERROR: MalformedURLException");
       success = false;
   } catch (ParserConfigurationException e) {
       Log.v(TAG, "ERROR: ParserConfigurationException");
		success = false;
   } catch (SAXException e) {
       Log.v(TAG, "ERROR: SAXException");
		success = false;
   } catch (IOException e) {
       Log.v(TAG, "ERROR: IOException");
		success = false;
   } 

	
   Log.v(TAG, "code: "+code);
   Log.v(TAG, "message: "+message);
   Log.v(TAG, "success: "+success);

   if (success){
	   // The reply is acted on only when a USERCODE is stored; without one the method only logs.
	   if (utils.isValidString(utils.read("USERCODE",this.getApplicationContext())))
	   {
			// A code of "-1" means the server refused the update. The message text then decides
			// between the unregistered-account alert and the generic send-failed alert.
			if (code.equals("-1")){
				runOnUiThread(new Runnable() {
					public void run() {
						closeProgressDialog();
					}
				});
				// vedere che messaggio è
				if (message.contains("login failed")){					
					
					appoggioTitolo = this.getResources().getString(R.string.ERRORE);
					appoggioMessaggio = this.getResources().getString(R.string.ACCOUNT_NON_REGISTRATO);
		        	
		        	runOnUiThread(new Runnable() {
		        	    public void run() {
		        	    	showalertwith();
		        	    }
		        	});
							
				    Log.v(TAG, "ERRORE ACCOUNT NON REGISTRATO");
				}
				else{
					appoggioTitolo = this.getResources().getString(R.string.ERRORE);
					appoggioMessaggio = this.getResources().getString(R.string.INVIO_PESO_FALLITO);
		        	
		        	runOnUiThread(new Runnable() {
		        	    public void run() {
		        	    	showalertwith();
		        	    }
		        	});
							
					Log.v(TAG, "INVIO_PESO_FALLITO");
				}
			}
			else {
				// Any other code must be numeric: a non-numeric value throws and is turned into
				// the generic error by inviaPeso. Zero or more counts as accepted.
				if (Integer.parseInt(code) >= 0){															
					Log.v(TAG, "PESO INVIATO CON SUCCESSO");
					
					runOnUiThread(new Runnable() {
						public void run() {
							closeProgressDialog();
						}
					});
					
					appoggioTitolo = this.getResources().getString(R.string.MELAROSSA);
					// The server's own message becomes the alert text, and the phrases matched
					// below pick the share text.
					appoggioMessaggio = message;
					
					
					// === FACEBOOK STREAM
					
					String kg1 = utils.read("PESOTEMP",this.getApplicationContext());
					String kg2 = utils.read("PESO",this.getApplicationContext());
					String ob = utils.read("OBBIETTIVOPESO",this.getApplicationContext());
					
					// The previous PESO is read before it is overwritten further down, so this
					// order matters. For example, 80 stored and 78 sent give kgpersi 2.
					kgpersi = Integer.parseInt(kg2) - Integer.parseInt(kg1);
					kgattuali = Integer.parseInt(kg1);
					
					// The absolute gap between the new weight and OBBIETTIVOPESO, for example 78
					// and 70 give 8.
					settimane =  Math.abs((Integer.parseInt(kg1)-Integer.parseInt(ob)));
					
					Log.i("info", "kg persi: " + kgpersi);
					runOnUiThread(new Runnable() {
						public void run() {
							String mess = "";
						// A reply saying the diet is being followed yields the weight-loss text
						// only when kgpersi is positive. A goal-reached reply yields the goal
						// text. Every other case, including a diet reply with no loss, falls
						// through to the remaining-gap text.
						if (appoggioMessaggio.contains("seguendo correttamente la dieta"))
						{
						      // perso kg
									if (kgpersi > 0){
										 mess = "Oggi ho fatto il controllo del peso con Melarossa e ho perso "+kgpersi+" kg!";
									}
						}
						else
						if (appoggioMessaggio.contains("Hai raggiunto il tuo obiettivo peso"))
						{
							mess = "Grazie alla dieta Melarossa ho raggiunto il peso che sognavo!";
						}
						
						if (mess.length() == 0){
							//vedere quanto manca
									mess = "Oggi ho fatto il controllo del peso con Melarossa, mi mancano ancora "+settimane+" settimane per raggiungere il mio peso forma.";
								}
						
								CheckBox cb = (CheckBox) findViewById(R.id.facebook);
									if (mess.length() > 0){
										// The text is shared only while the checkbox is ticked;
										// the alert is shown either way.
										if (cb.isChecked()){
										FacebookShareText(mess);
									}
									}
									
									showalertwith();
						}
					});
					
					// This commits the new weight only after the share values above were worked
					// out from the old one.
					utils.save("PESO", utils.read("PESOTEMP", this.getApplicationContext()), this.getApplicationContext());
					// guardare mantenimento
					// nel caso ricaricare dieta
					if (utils.read("MANTENIMENTO",this.getApplicationContext()).equals("1")){
						runOnUiThread(new Runnable() {
							public void run() {
								relativemantenimento.setVisibility(View.VISIBLE);
							}
						});
						runOnUiThread(new Runnable() {
			        	    public void run() {
			        	    	riscaricadieta();	
			        	    }
			        	});

					}
					
					// scrivo ultimo accesso
				    utils.save("LASTCHECK", String.valueOf(Calendar.getInstance().getTimeInMillis()), this.getApplicationContext());
				    runOnUiThread(new Runnable() {
						public void run() {
							aggiornaScrittaLastCheck();
						}
					});
				    
				    // salvo chiave con settimana e valore
				    utils.save(String.format("CHECKPESO_%d",utils.getCurrentWeek()), String.format("%s.%s",utils.read("PESOTEMP", this.getApplicationContext()), utils.read("CHECKETTI", this.getApplicationContext())), this.getApplicationContext());
				}
				else{
					// Reached for negative codes other than "-1".
					runOnUiThread(new Runnable() {
						public void run() {
							closeProgressDialog();
						}
					});
					
					
					appoggioTitolo = this.getResources().getString(R.string.ERRORE);
					appoggioMessaggio = this.getResources().getString(R.string.INVIO_PESO_FALLITO);
			        	
			        	runOnUiThread(new Runnable() {
			        	    public void run() {
			        	    	showalertwith();
			        	    }
			        	});
						
					  Log.v(TAG, "ERRORE INVIO PESO SCONOSCIUTO");
					
				}
			}
	   }
	   else{
		   // non puoi non avere USERCODE se si sta nel menu
		   Log.v(TAG, "ERRORE IMPOSSIBILE: NON PUO NON AVERE USERCODE SE SI STA NEL MENU PER INVIARE IL PESO.");
	   }
	}
   
else{
	// parsing failed	
	runOnUiThread(new Runnable() {
		public void run() {
			closeProgressDialog();
		}
	});
	
	appoggioTitolo = this.getResources().getString(R.string.ERRORE);
	appoggioMessaggio = this.getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
	
	runOnUiThread(new Runnable() {
		public void run() {
		showalertwith();
		}
	});

		Log.v(TAG, "PARSING FALLITO");			
	}
   
}

/**
 * Dismissing a dialog must happen on the UI thread, which is why the worker thread always wraps
 * this call in runOnUiThread.
 */
public void closeProgressDialog(){
	   progressDialog.dismiss();
}




   /**
    * super is not called, so Back does not close the screen by itself; utils.esciAlert takes over.
    */
   public void onBackPressed() {
	   utils.esciAlert();
   }
	
   /**
    * Deletes the cached diet and shopping HTML files before opening the download screen, then
    * finishes this activity without a transition animation.
    */
   public void riscaricadieta(){
   	Log.v(TAG, "riscaricadieta");
	    
   	// delete old saving before downloading
   	if (utils.fileExist(utils.NOME_HTML_DIETA, getApplicationContext())) {
   		utils.deleteFile(utils.NOME_HTML_DIETA);
   	}
   	if (utils.fileExist(utils.NOME_HTML_SPESA, getApplicationContext())) {
   		utils.deleteFile(utils.NOME_HTML_SPESA);
   	}

   	Intent myIntent = new Intent(this, DownloadActivity.class);
   	this.startActivityForResult(myIntent, 0);
   	 // no animation of transition
   	overridePendingTransition(0,0);
   	this.finish();
	    
   }
   
   
/**
 * The fields are read when this runs, not when it was posted, so their values must be set before
 * it is queued.
 */
public void showalertwith()
{
utils.simpleAlert(appoggioTitolo, appoggioMessaggio, this);
}

/**
 * LASTCHECK must hold a millisecond count. It is formatted as dd/MM/yyyy and put into the
 * ULTIMO_CHECK template.
 */
public void aggiornaScrittaLastCheck(){
	Log.v(TAG, "aggiornaScrittaLastCheck()");
	// prendo ultimo check
	
	long lastchecknum = Long.parseLong(utils.read("LASTCHECK",this.getApplicationContext()));
	DateFormat f = new DateFormat();
	String stringdatapiuuno = f.format("dd/MM/yyyy",lastchecknum).toString();
	this.textView.setText(String.format(this.getResources().getString(R.string.ULTIMO_CHECK), stringdatapiuuno));
				 
	
}	
	
 /**
  * Releases the banner made by utils.createBanner in onCreate.
  */
 @Override
   public void onDestroy() {
       super.onDestroy();
	       utils.destroyBanner();
   }
	
 
 /**
  * performClick toggles the checkbox and fires its click handling just as a real tap on it would.
  */
 public void facebookSwitch(View v){
	 CheckBox cb = (CheckBox) findViewById(R.id.facebook);
	 cb.performClick();
 }
 
 /**
  * Saves the choice that onCreate reads back. Turning sharing on also connects right away, while
  * turning it off only saves NO.
  */
 public void facebookEvent(View v) {
        // Is the toggle on?
        boolean on = ((CheckBox) v).isChecked();
        
        Log.i("info", on+"");
        if (on) {
        	utils.save("FACEBOOK_SHARE","YES",this.getApplicationContext());
        	FacebookConnect();
        	
       } else {
        	utils.save("FACEBOOK_SHARE","NO",this.getApplicationContext());
       }
    }
 
  
 /**
  * Starts both analytics sessions and sets the background image. getIdentifier looks the image up
  * by name at run time and returns 0 if no drawable has that name.
  */
 @Override
 public void onStart() {
     super.onStart();
     EasyTracker.getInstance(this).activityStart(this);
     Webtrekk.activityStart(this);
     Webtrekk.trackPage("melarossa.app.android.Peso", Utils.getWebTrackParameters());
     
     
 	ImageView but = (ImageView) findViewById(R.id.sfondo);
 	int res = getResources().getIdentifier("sfondocheck", "drawable", getPackageName());
 	Log.v(TAG, "res: " + res);
			but.setImageResource(res);
 
 }
  
 /**
  * Ends the analytics sessions begun in onStart and swaps the background to the vuoto drawable,
  * the reverse of onStart.
  */
 @Override
 public void onStop() {
     super.onStop();
     EasyTracker.getInstance(this).activityStop(this);
     Webtrekk.activityStop(this);
     
     	 
 	ImageView but = (ImageView) findViewById(R.id.sfondo);
 	int res = getResources().getIdentifier("vuoto", "drawable", getPackageName());
 	Log.v(TAG, "res: " + res);
			but.setImageResource(res);

 }
}
