/*
 * Fetches the user's diet and shopping list from the server, stores each as a local HTML file,
 * then opens HTMLActivity to show them. onCreate calls downloadDieta, which shows a cancellable
 * progress dialog and runs downloadDieta2 on a worker thread. For each document that loop builds
 * an XML query, fetches it through getContentsOfUrl, parses the reply with Parser, wraps the HTML
 * in a dated header and writes it through Utils. After a failure it waits 5 seconds and starts
 * again, until both documents succeed in one pass or the activity is finishing. On success,
 * creaMenu runs on the UI thread, dismisses the dialog and moves on.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class DownloadActivity extends Activity {
	
	static final String TAG = "DEBUG";

	/**
	 * Created in downloadDieta and dismissed in creaMenu; creaMenu runs only after downloadDieta
	 * has set it.
	 */
	ProgressDialog progressDialog;
	/**
	 * Reply HTML of the document being processed; written only by the worker thread and reset to
	 * empty before each request.
	 */
	String htmlstring;
	Utils utils = new Utils();
	boolean flagScaricato = true;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	utils.passaActivity(this);
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.download);
        
        downloadDieta();
        
    }
	
    public void downloadDieta() {
    	Log.v(TAG,"downloadDieta");
    	// The background depends on whether a diet file is already stored: a first download shows
    	// sfondoelaborazione, a refresh shows sfondoelaborazione2.
    	ImageView sfondo = (ImageView)findViewById(R.id.ImageView05a);
		if (!utils.fileExist(utils.NOME_HTML_DIETA,getApplicationContext()))
			sfondo.setImageResource(R.drawable.sfondoelaborazione);
		else
			sfondo.setImageResource(R.drawable.sfondoelaborazione2);
		// Back cancels the wait and leaves the screen, which also ends the retries below.
		progressDialog = ProgressDialog.show(DownloadActivity.this, getResources().getString(R.string.MELAROSSA), getResources().getString(R.string.STIAMO_ELABORANDO_LA_TUA_DIETA), true, true, new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				finish();
			}
		});
		// Network calls can't run on Android's main thread, so the whole download loop runs here;
		// any exception the loop does not catch ends this thread and is only printed.
		Thread thread = new Thread(new Runnable(){ 
            @Override
			public void run() {
                    try {
                    	downloadDieta2();
                    } catch (Exception e) {
                            e.printStackTrace();
                    }
            }
    	});
		thread.start();
    	
    	flagScaricato = false;
    }
    
    public void downloadDieta2() {
    	
        
    	Log.v(TAG,"downloadDieta2");
    	
    	// Counts the steps completed in the current pass; reaching 3 needs the diet (0), the
    	// shopping list (1) and the closing step (2) in one run. Trace: success on 0 gives 1,
    	// success on 1 gives 2, step 2 gives 3 and the while ends. Any failure resets the count to
    	// 0 and breaks out of the for, so the next pass starts again from the diet.
    	int downaloadsOK = 0;
    	// isFinishing becomes true once the dialog is cancelled, which stops any new pass from
    	// starting.
    	while (downaloadsOK < 3 && !isFinishing())
    	{
    		Log.v(TAG,"downaloadsOK: "+downaloadsOK);
    		
    		for (int downloadN = 0; downloadN < 3; downloadN++)
        	{
    			// Index 2 downloads nothing; it only completes the count once both documents have
    			// been stored.
    			if (downloadN == 2)
    			{
    				downaloadsOK++;
    				flagScaricato = true;
    				
    			}
    			else
    			{
            
			    	if (downloadN == 0)
			    		Log.v(TAG,"dieta...");
			    	else
			    		Log.v(TAG,"spesa...");
			    	htmlstring = "";
			    	
					// Builds the request one element per line: melarossa > mymela >
					// user(action='query') > account and info.
					String XML = "<melarossa>";
					XML = String.format("%s\n<mymela>", XML);
					XML = String.format("%s\n<user action='query'>", XML);
					// TESTACCOUNT swaps in fixed test credentials; otherwise USERID and PASSWORD
					// are the values EtaActivity.registrazioneWithReset created.
					if (utils.TESTACCOUNT)
						XML = String.format("%s\n<account userid='%s' password='%s'/>", XML, utils.TESTNAME, utils.TESTPASSWORD);
					else
						XML = String.format("%s\n<account userid='%s' password='%s'/>", XML, utils.read("USERID",getApplicationContext()), utils.read("PASSWORD",getApplicationContext()));
					// get='diet' for index 0 and get='list' for index 1 select which document the
					// server returns.
					if (downloadN == 0)
						XML = String.format("%s\n<info get='diet'/>", XML);
					else
						XML = String.format("%s\n<info get='list'/>", XML);
					XML = String.format("%s\n</user>", XML);
					XML = String.format("%s\n</mymela>", XML);
					XML = String.format("%s\n</melarossa>", XML);
					// the request carries the account credentials, so only the server is logged
					Log.v(TAG, String.format("[url no encode]:\n'%s'", utils.MELASERVER));
					
					String encodedURL;
					try {
						// The whole XML is form-encoded (spaces become '+', '<' becomes %3C) and
						// appended directly to MELASERVER, so the query travels inside the GET
						// URL.
						encodedURL = URLEncoder.encode(XML,"UTF-8");
					} catch (UnsupportedEncodingException e) {
						// UTF-8 is supported on every Java platform, so this branch is not
						// expected to run; it is rethrown unchecked rather than declared.
						throw new RuntimeException(e);
					}
					String stringa = String.format("%s%s", utils.MELASERVER, encodedURL);
					String code = "";
					String message = "";
					boolean success = true;
					
			
					Log.v(TAG,String.format("Calling server: '%s'",utils.MELASERVER));
						
					try {
						
						// getContentsOfUrl returns an empty string when the fetch fails; parsing
						// that empty text throws SAXException, so a failed fetch ends as success =
						// false.
						String outXML = getContentsOfUrl(new URL(stringa).toString());
						
						
						// QUI PARTE PARSER SAX
						SAXParserFactory spf = SAXParserFactory.newInstance();
						SAXParser sp = spf.newSAXParser();
						XMLReader myXMLReader = sp.getXMLReader();
						Parser myRSSHandler = new Parser();
						// Parser is configured for a download reply; its code, message and HTML
						// are read only after parse returns.
						myRSSHandler.setForDownload(true);
						myRSSHandler.setContext(getApplicationContext());
						myXMLReader.setContentHandler(myRSSHandler);
						InputSource myInputSource = new InputSource(new StringReader(outXML));
						myXMLReader.parse(myInputSource);
						
						code = myRSSHandler.getCode();
						message = myRSSHandler.getMessage();
						htmlstring = myRSSHandler.getHTML();			
						
					} catch (MalformedURLException e) {
				        Log.v(TAG,"ERROR: MalformedURLException");
						success = false;
					} catch (ParserConfigurationException e) {
				        Log.v(TAG,"ERROR: ParserConfigurationException");
						success = false;
					} catch (SAXException e) {
				        Log.v(TAG,"ERROR: SAXException");
						success = false;
					} catch (IOException e) {
				        Log.v(TAG,"ERROR: IOException");
						success = false;
					}
					Log.v(TAG,"Parsing finished!");
					
			        Log.v(TAG,"code: "+code);
			    	Log.v(TAG,"message: "+message);
			        Log.v(TAG,"success: "+success);
			   
			        // A failed fetch or parse drops all progress, sleeps 5 s on the worker thread
			        // and restarts the pass from the diet.
			        if (!success)
			        {
			        	Log.v(TAG,"parsing dieta o spesa fallito!");
			        	downaloadsOK = 0;
		        		SystemClock.sleep(5000);
			        	break;
			        }
					
			        // A reply with at most one character of HTML counts as empty and is retried
			        // the same way.
			        if (htmlstring.length()<=1)
			        {
			        	Log.v(TAG,"file vuoto!");
			        	downaloadsOK = 0;
		        		SystemClock.sleep(5000);
			        	break;
			        }
			        
					// The HTML arrives entity-escaped inside the XML. '&amp;' is decoded last, so
					// an escaped entity such as '&amp;lt;' becomes '&lt;' rather than '<'.
					htmlstring = htmlstring.replace("&lt;", "<");
					htmlstring = htmlstring.replace("&gt;", ">");
					htmlstring = htmlstring.replace("&quot;", "\"");
					htmlstring = htmlstring.replace("&#039;", "'");
					htmlstring = htmlstring.replace("&amp;", "&");
					// Removes two fixed row background colours and replaces one text colour in the
					// server markup before it is stored.
					htmlstring = htmlstring.replace("bgColor=#ffffff", "");
					htmlstring = htmlstring.replace("bgColor=#eaeceb", "");
					htmlstring = htmlstring.replace("8b8b8b", "D5151E");
			        
					Log.v(TAG,"replace effettuati");
					
					// Dates come from ULTIMAGENERAZIONEDIETA in epoch milliseconds, and 86400000
					// ms is one day. The start is the generation time plus one day, except for the
					// diet after week 1, which starts on the generation day; the end is always the
					// generation time plus 7 days. Example: generated at T, the shopping list
					// covers T+1 to T+7 days.
					long adddays = 1;
					// A non-numeric stored value throws NumberFormatException. None of the catches
					// above handle it, so it reaches the catch in the thread started by
					// downloadDieta.
					long datalastogenerazionedietanum = Long.parseLong(utils.read("ULTIMAGENERAZIONEDIETA",getApplicationContext()));
					if (downloadN==0)
						if (utils.getCurrentWeek()>1)
							adddays = 0;
					long datainiziovaliditanum = datalastogenerazionedietanum+(86400000*adddays);
					Calendar datainiziovalidita = Calendar.getInstance();
					datainiziovalidita.setTimeInMillis(datainiziovaliditanum);
					String stringdatapiuuno;
					DateFormat dateFormatter = new DateFormat();
					stringdatapiuuno = dateFormatter.format("dd/MM/yyyy", datainiziovalidita).toString();
					long datapiuunasettimananum = datalastogenerazionedietanum+(86400000*7);
					Calendar datapiuunasettimana = Calendar.getInstance();
					datapiuunasettimana.setTimeInMillis(datapiuunasettimananum);
					String stringdatapiuunopiuunasettimana;
					DateFormat dateFormatter2 = new DateFormat();
					stringdatapiuunopiuunasettimana = dateFormatter2.format("dd/MM/yyyy", datapiuunasettimana).toString();
					long oraclickval = Calendar.getInstance().getTimeInMillis();
					if (downloadN==0)
						oraclickval = oraclickval+(60*5*1000);
					String intestazione;
					// The header string resource takes the start and end dates, and for the diet
					// also the stored CALORIE value.
					if (downloadN == 0)
						intestazione = String.format(getResources().getString(R.string.DATE_DIETA_HTML),stringdatapiuuno,stringdatapiuunopiuunasettimana,utils.read("CALORIE",getApplicationContext()));
					else
						intestazione = String.format(getResources().getString(R.string.DATE_SPESA_HTML),stringdatapiuuno,stringdatapiuunopiuunasettimana);
					// The transparent body background lets whatever lies behind the web content
					// show through.
					htmlstring = String.format("<html><head><title></title></head><body style='background-color:transparent;'>%s%s</body></html>",intestazione,htmlstring);
					
					Log.v(TAG,"htmlstring: "+htmlstring);
					
					// Each stored document adds one to the pass count and overwrites its own file:
					// NOME_HTML_DIETA for index 0 and NOME_HTML_SPESA for index 1.
					if (downloadN == 0)
					{	
						downaloadsOK++;
						utils.writeToFile(htmlstring,utils.NOME_HTML_DIETA,getApplicationContext());
					}						
					else
					{	
						downaloadsOK++;
						utils.writeToFile(htmlstring,utils.NOME_HTML_SPESA,getApplicationContext());
					}
					
        	        
			    	Log.v(TAG,"sovra-scritto con successo");
			    	
			    	
				}
        		
        	}
    	}
    	
    	// CHIUDO
    	if (isFinishing()) return;
    	// The dialog and activity changes in creaMenu must happen on the main thread, so the call
    	// is posted there instead of being made from the worker.
    	runOnUiThread(new Runnable() {
	        public void run() {
	        	creaMenu();
	        }
    	}); 
	    
    	
    }
    
    /**
     * Does a blocking GET and returns the body with its line breaks removed, since readLine drops
     * terminators and the lines are appended back to back. An IOException or IllegalStateException
     * is printed and leaves html as the empty string. The stream is closed and the connection
     * manager shut down on every path, so each call uses a fresh client.
     */
    public String getContentsOfUrl(String url)
    {
       HttpClient client = new DefaultHttpClient();
       HttpGet request = new HttpGet(url);
       String html = "";
       InputStream in = null;
       
       try {
          HttpResponse response = client.execute(request);
          in = response.getEntity().getContent();
          BufferedReader reader = new BufferedReader(new InputStreamReader(in));
          StringBuilder str = new StringBuilder();
          String line = null;
          while((line = reader.readLine()) != null){
             str.append(line);
          }
          in.close();
          html = str.toString();
       } catch (IllegalStateException e) {
          e.printStackTrace();
       } catch (IOException e) {
          e.printStackTrace();
       } finally {
          // On the normal path in was already closed; closing it here covers the exception paths.
          if (in != null) {
             try {
                in.close();
             } catch (IOException e) {
                e.printStackTrace();
             }
          }
          client.getConnectionManager().shutdown();
       }
       return html;
    }

    /**
     * Runs on the main thread once both files are stored. It closes the dialog, opens HTMLActivity
     * with DIETA = "1" and no transition animation, and finishes, so Back does not return to this
     * screen.
     */
    public void creaMenu() {
        
    	closeProgressDialog();
    	
    	Log.v(TAG,"FINISH!!");
    		Intent myIntent = new Intent(this, HTMLActivity.class);
    		myIntent.putExtra("DIETA",1+"");
        startActivityForResult(myIntent, 0);
        overridePendingTransition(0, 0);
        
        finish();
        
    }
    
    public void closeProgressDialog() {            
        progressDialog.dismiss();        
    }
    
    @Override
    public void onStart() {
       super.onStart();
       // EasyTracker reports the start to Google Analytics; onStop reports the matching stop.
       EasyTracker.getInstance(this).activityStart(this);
    }


    @Override
    public void onStop() {
       super.onStop();
       EasyTracker.getInstance(this).activityStop(this);
    }
   
}
