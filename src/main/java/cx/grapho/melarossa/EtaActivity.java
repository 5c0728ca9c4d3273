/*
 * Lets the user pick a birth date during registration, and first prepares all the stored profile
 * settings. When the intent's RESET extra is "1", it overwrites those settings and deletes the
 * stored diet and shopping-list HTML files; otherwise it only fills in defaults for keys that have
 * no valid value. The date picker opens at the stored DATANASCITA. The next button works out the
 * age from the picked date and, only for ages 16 to 99, saves the date and moves on to
 * SessoActivity. Back returns to StartActivity, and onStart and onStop drive analytics, Webtrekk
 * page tracking and the background image.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.webtrekk.android.tracking.Webtrekk;

import cx.grapho.melarossa.util.AppGlobal;

import java.security.SecureRandom;
import java.util.Calendar;

public class EtaActivity extends Activity {
	
	static final String TAG = "DEBUG";
	
	private DatePicker datePicker;
	/**
	 * Upper limit on the CHECKPESO_n keys cleared during a reset.
	 */
	static int POSSIBILI_CHECK_PESO = 100;
	/**
	 * Number of field keys, taken from Utils.returnCampoKeyByIndex, that receive an empty default.
	 */
	static final int CAMPI = 5;
	/**
	 * Activity slots per day. Keys ATTIVITA_<day>_<slot> exist for days 0 and 1, giving 2 × 15 =
	 * 30 keys.
	 */
	static final int ATTIVITA = 15;
	Context context;
	static final int DATE_DIALOG_ID = 999;
	
	/**
	 * Defaults written to VITA, FIANCHI, PESO and STATURA when those keys are missing or during a
	 * reset.
	 */
	int VITA_DEFAULT 		= 70;
	int FIANCHI_DEFAULT 	= 120;
	int PESO_DEFAULT 		= 90;
	int STATURA_DEFAULT 	= 160;
	
	Utils utils = new Utils();
	
	/**
	 * Date last shown in or picked from the picker; month is 0-based, as in Calendar.
	 */
	private int year;
	private int month;
	private int day;
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG,"ultimo check invito abbonamento: "+((AppGlobal) getApplicationContext()).invitoProVisualizzato);
		setContentView(R.layout.eta);
        context = getApplicationContext();
        
        utils.passaActivity(this);
        
        utils.createBanner();
        
        Log.v(TAG,"1");
        
        // Only a RESET extra equal to "1" wipes the profile; a missing extra or any other value
        // only fills in missing keys.
        if (getIntent().getStringExtra("RESET") == null) {
        	registrazioneWithReset(false);
        } else {
        	if (getIntent().getStringExtra("RESET").equals("1"))
        	{
               	registrazioneWithReset(true);
        	}
        	else
        	{
        		registrazioneWithReset(false); 
        	}
        }
            
        // Must come after registrazioneWithReset, because both of its branches give DATANASCITA a
        // value before the picker reads it.
        setCurrentDateOnView();
    	
        Log.v(TAG,"2");
    	
    	ImageView butnext = (ImageView)findViewById(R.id.butCancella);
    	// The listener checks the tag, so it calls next only for a view tagged 99, which is this
    	// button.
    	butnext.setTag(99);
    	View.OnClickListener listener = new View.OnClickListener() {
			public void onClick(View v) {
				if (((Integer) v.getTag()) == 99)
				{
					next();
				}
			}
	    };
	    butnext.setOnClickListener(listener);
    	
    }
    
    
    
     
	// show the saved birth date (or today) in the date picker
     public void setCurrentDateOnView() {
      
    	datePicker = (DatePicker) findViewById(R.id.datePicker);
    	
    	final Calendar c = Calendar.getInstance();
    	if (utils.read("DATANASCITA", context)!=null)
    		c.setTimeInMillis(Long.parseLong(utils.read("DATANASCITA", context)));
     
    	
    	year  = c.get(Calendar.YEAR);
    	month = c.get(Calendar.MONTH);
    	day   = c.get(Calendar.DAY_OF_MONTH);
     
    	// With a null listener, picker changes are read back only when next calls
    	// getDateFromDatePicker.
    	datePicker.init(year, month, day, null);
      
     }
     
     /**
      * Calendar.set changes only the year, month and day, so the result keeps the current time of
      * day; DatePicker's 0-based month matches Calendar's. next stores this value as DATANASCITA
      * in epoch milliseconds.
      */
     public Long getDateFromDatePicker(DatePicker datePicker){
         int day = datePicker.getDayOfMonth();
         int month = datePicker.getMonth();
         int year =  datePicker.getYear();

         Calendar calendar = Calendar.getInstance();
         calendar.set(year, month, day);
         
         Log.v(TAG,"calendar.getTimeInMillis(): "+calendar.getTimeInMillis());

         return calendar.getTimeInMillis();
     }
     
     
     // the callback received when the user "sets" the Date in the DatePickerDialog
       
     public DatePickerDialog.OnDateSetListener        datePickerListener = new DatePickerDialog.OnDateSetListener() {
 		 

             // Keeps the fields and the picker in step with a DatePickerDialog choice;
             // re-initialising the picker moves it to the chosen date.
             public void onDateSet(DatePicker view, int selectedYear,
                     int selectedMonth, int selectedDay) {
                     year = selectedYear;
                     month = selectedMonth;
                     day = selectedDay;
      
                     // set selected date into datepicker also
                     datePicker.init(year, month, day, null);
                     
             }
       
     };
     
	public void registrazioneWithReset(boolean reset) {
		
		Log.v(TAG,"registrazioneWithReset: "+reset);
		
		// A missing language is treated as empty, so the equals checks below never run on null.
		String lang = utils.read("language", this);
		if (lang == null)
			lang = "";

		// The first-run branch writes only keys that utils.isValidString rejects, so values from
		// an earlier run survive; the reset branch writes every key unconditionally.
		if (!reset)
		{
	        //GESTIONE PRIMO AVVIO
	        for (int x = 0; x < 3; x++)
	        {
	        	// PRIVACY0 to PRIVACY2 default to "0", or to "1" when the stored language is "es".
	        	if (!lang.equals("es"))
	        	{
	        		if (!utils.isValidString(utils.read(String.format("PRIVACY%d",x),context)))
	        			utils.save(String.format("PRIVACY%d",x),"0",context);
	        	}
	        	else
	        	{
	        		if (!utils.isValidString(utils.read(String.format("PRIVACY%d",x),context)))
	        			utils.save(String.format("PRIVACY%d",x),"1",context);
	        	}
			}
	        
	        // CODICE UNIVOCO DEL TELEFONO
	        
	        String UI = Settings.Secure.getString(getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID);
	        
	    	if (!utils.isValidString(utils.read("ABBONATO",context)))
	    		utils.save("ABBONATO","0",context);
	        if (!utils.isValidString(utils.read("DATANASCITA",context)))
	        	utils.save("DATANASCITA","315581665932",context); // 1 gennaio 1980
	        // Several keys, such as VEGETARIANO, PANINO and SESSO, are stored as null rather than
	        // given a value.
	        if (!utils.isValidString(utils.read("VEGETARIANO",context)))
	        	utils.save("VEGETARIANO",null,context);
	        if (!utils.isValidString(utils.read("CHECKETTI",context)))
	        	utils.save("CHECKETTI","0",context);
	        if (!utils.isValidString(utils.read("DISCLAIMER",context)))
	            utils.save("DISCLAIMER","1",context);

	        if (!utils.isValidString(utils.read("PANINO",context)))
		    	utils.save("PANINO",null,context);
	        if (!utils.isValidString(utils.read("ASSOLUTAMENTE",context)))
		    	utils.save("ASSOLUTAMENTE","99.0",context);
	        if (!utils.isValidString(utils.read("PREFERIBILMENTE",context)))
				utils.save("PREFERIBILMENTE","99.0",context);
	        // USERID is the device's ANDROID_ID, then "_android_", then a random number from 0 to
	        // 999999999, e.g. "abc_android_42". DownloadActivity sends it with PASSWORD as the
	        // account.
	        if (!utils.isValidString(utils.read("USERID",context)))
	        	utils.save("USERID",String.format("%s_android_%d",UI,(int) (Math.random() * 1000000000)),context);
	        // PASSWORD is a SecureRandom integer from 0 to 999999999, stored as decimal text.
	        if (!utils.isValidString(utils.read("PASSWORD",context)))
		        utils.save("PASSWORD",String.format("%d",new SecureRandom().nextInt(1000000000)),context);
	        if (!utils.isValidString(utils.read("PESO",context)))
	        	utils.save("PESO",String.format("%d",PESO_DEFAULT),context);	// 90 kg
	        if (!utils.isValidString(utils.read("PESOETTI",context)))
				utils.save("PESOETTI","0",context);
	        if (!utils.isValidString(utils.read("STATURA",context)))
	        	utils.save("STATURA",String.format("%d",STATURA_DEFAULT),context);	// 160 cm
	        if (!utils.isValidString(utils.read("VITA",context)))
	        	utils.save("VITA",String.format("%d",VITA_DEFAULT),context);	// 70 cm
	        if (!utils.isValidString(utils.read("FIANCHI",context)))
	        	utils.save("FIANCHI",String.format("%d",FIANCHI_DEFAULT),context);	// 120 cm
	        if (!utils.isValidString(utils.read("SESSO",context)))
	        	utils.save("SESSO",null,context);
	        if (!utils.isValidString(utils.read("LASTCHECK",context)))
	            utils.save("LASTCHECK",null,context);
	        if (!utils.isValidString(utils.read("OBBIETTIVOPESO",context)))
				utils.save("OBBIETTIVOPESO",null,context);
	        if (!utils.isValidString(utils.read("DATAREGISTRAZIONE",context)))
		        utils.save("DATAREGISTRAZIONE",null,context);
	        if (!utils.isValidString(utils.read("MANTENIMENTO",context)))
				utils.save("MANTENIMENTO","0",context);
			//MANCA NOTIFICATION_TOKEN
	        
	        Log.v(TAG,"utils.read(PESO,context): "+utils.read("PESO",context));
	        
		//FINE GESTIONE PRIMO AVVIO
			
	        // PRENDO L'ATTIVITA'
	        
	        for (int gior = 0; gior < 2; gior++) {
	        	// Two days × ATTIVITA slots give keys ATTIVITA_0_0 to ATTIVITA_1_14, each
	        	// defaulting to "0".
	        	for (int x = 0; x < ATTIVITA; x++) {
	        		if (!utils.isValidString(utils.read(String.format("ATTIVITA_%d_%d",gior,x),context)))
	        			utils.save(String.format("ATTIVITA_%d_%d",gior,x),"0",context);
	        	}
	        }
	    	
    	
    	
	        // PRENDO CAMPI
   	        
	        for (int x = 0; x < CAMPI; x++) {
	        	
	        	// Field keys come from Utils by index 0 to 4 and default to an empty string.
	        	if (!utils.isValidString(utils.read(utils.returnCampoKeyByIndex(x),context)))
	        		utils.save(utils.returnCampoKeyByIndex(x),"",context);
	        	
	        }
		}
		else
		{
			
			//RESET
	        
	        // METTO LA PRIVACY = 1
	        
	        for (int x = 0; x < 3; x++)
	        {
        		// A reset sets all three PRIVACY flags to "1", whatever the language.
        		utils.save(String.format("PRIVACY%d",x),"1",context);
	            
			}
	        
	        // CODICE UNIVOCO DEL TELEFONO
	        
	        String UI = Settings.Secure.getString(getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID);
	    	
	    	utils.save("ABBONATO","0",context);
	        utils.save("DATANASCITA","315581665932",context); // 1 gennaio 1980
	        // USERCODE and NOTIFICATION_TOKEN are cleared only during a reset; the first-run
	        // branch does not write them.
	        utils.save("USERCODE","",context);
	        utils.save("VEGETARIANO",null,context);
	        utils.save("CHECKETTI","0",context);
	        utils.save("DISCLAIMER","1",context);
	        utils.save("PANINO",null,context);
	        utils.save("ASSOLUTAMENTE","99.0",context);
	        utils.save("PREFERIBILMENTE","99.0",context);
	        // A new USERID and PASSWORD are generated, so after a reset the app queries the server
	        // as a different account.
	        utils.save("USERID",String.format("%s_android_%d",UI,(int) (Math.random() * 1000000000)),context);
	        utils.save("PASSWORD",String.format("%d",new SecureRandom().nextInt(1000000000)),context);
	        utils.save("PESO",String.format("%d",PESO_DEFAULT),context);	// 90 kg
	        utils.save("PESOETTI","0",context);	
	        utils.save("STATURA",String.format("%d",STATURA_DEFAULT),context);	// 160 cm
	        utils.save("VITA",String.format("%d",VITA_DEFAULT),context);	// 70 cm
	        utils.save("FIANCHI",String.format("%d",FIANCHI_DEFAULT),context);	// 120 cm
	        utils.save("SESSO",null,context);
	        utils.save("LASTCHECK",null,context);
	        utils.save("OBBIETTIVOPESO",null,context);
	        utils.save("DATAREGISTRAZIONE",null,context);
	        utils.save("MANTENIMENTO","0",context);
	        utils.save("NOTIFICATION_TOKEN",null,context);
	        
	        Log.v(TAG,"utils.read(PESO,context): "+utils.read("PESO",context));
	        
 	        // PRENDO PUNTI CHECK
	    	         
 	        for (int x = 0; x < POSSIBILI_CHECK_PESO; x++) {
 	        	
 	        	// Stops at the first CHECKPESO_n without a valid value. Only a run of entries
 	        	// starting at CHECKPESO_0 is cleared, at most POSSIBILI_CHECK_PESO of them.
 	        	if (!utils.isValidString(utils.read(String.format("CHECKPESO_%d",x),context)))
 	        		break;
 	        	utils.save(String.format("CHECKPESO_%d",x),null,context);
 	        		
 	        }
	    	
	        // PRENDO L'ATTIVITA'
	        
	        for (int gior = 0; gior < 2; gior++) {
	        	for (int x = 0; x < ATTIVITA; x++) {
	        		utils.save(String.format("ATTIVITA_%d_%d",gior,x),"0",context);
	        	}
	        }
			
			// With the diet file gone, DownloadActivity shows its first-download background the
			// next time it runs.
			if (utils.fileExist(utils.NOME_HTML_DIETA,context))
				utils.deleteFile(utils.NOME_HTML_DIETA);
			if (utils.fileExist(utils.NOME_HTML_SPESA,context))
				utils.deleteFile(utils.NOME_HTML_SPESA);	
		}
		Log.v(TAG,"registrazioneWithReset finish");
	}
	
	public void next() {
		// Age in whole years is the difference between the years, minus one if this year's
		// birthday has not yet come. Example: born 15 June 2000, today 10 March 2024, gives 24 − 1
		// = 23.
		long datepickernum = getDateFromDatePicker(datePicker);
		long datecorrentenum = Calendar.getInstance().getTimeInMillis();
		Calendar nascita = Calendar.getInstance();
		nascita.setTimeInMillis(datepickernum);
		Calendar oggi = Calendar.getInstance();
		oggi.setTimeInMillis(datecorrentenum);
		long anni = oggi.get(Calendar.YEAR) - nascita.get(Calendar.YEAR);
		if (oggi.get(Calendar.MONTH) < nascita.get(Calendar.MONTH) || (oggi.get(Calendar.MONTH) == nascita.get(Calendar.MONTH) && oggi.get(Calendar.DAY_OF_MONTH) < nascita.get(Calendar.DAY_OF_MONTH)))
			anni--;
		final int ETA_MIN = 16;
		// An age above 99 or below 16 only shows an alert and keeps the user on this screen; 16
		// and 99 themselves are accepted.
		if (anni>99)
		{ 	Log.v(TAG,"sforato1");
			utils.simpleAlert(getResources().getString(R.string.MELAROSSA), getResources().getString(R.string.DATA_TROPPO_VECCHIA), this);
		} else if (anni<ETA_MIN)
		{ 	Log.v(TAG,"sforato2");
			utils.simpleAlert(getResources().getString(R.string.MELAROSSA),String.format(getResources().getString(R.string.DATA_TROPPO_NUOVA),ETA_MIN),this);
		}
		else
		{
			// The picker is read again here, so the stored milliseconds carry the time of day of
			// this second read.
			utils.save("DATANASCITA",getDateFromDatePicker(datePicker).toString(),context);
	        Intent myIntent = new Intent(this, SessoActivity.class);
            myIntent.putExtra("DIETA",1+"");
            startActivityForResult(myIntent, 0);
	        overridePendingTransition(R.anim.pull_in_right,R.anim.push_out_left);
	        finish();
		}
	}

	@Override
    public void onBackPressed() {
 
		// Back goes to StartActivity with a left-to-right slide and closes this screen, instead of
		// the default back behaviour.
		Intent myIntent = new Intent(this, StartActivity.class);
        startActivityForResult(myIntent, 0);
        overridePendingTransition(R.anim.pull_in_left,R.anim.push_out_right);
        finish();
		
 	}
	
	@Override
    public void onDestroy(){
        super.onDestroy();
        
        // Releases the banner that utils.createBanner set up in onCreate.
        utils.destroyBanner();
        
    }
	
	@Override
    public void onStart() {
       super.onStart();
       EasyTracker.getInstance(this).activityStart(this);
       // Webtrekk tracks this screen as page "melarossa.app.android.Eta", with parameters from
       // Utils.
       Webtrekk.activityStart(this);
       Webtrekk.trackPage("melarossa.app.android.Eta", Utils.getWebTrackParameters());
       // The background image is set in onStart and swapped for R.drawable.vuoto in onStop, so the
       // full image is attached only while the screen is visible.
       RelativeLayout rl = (RelativeLayout) findViewById(R.id.sfondo);
       Drawable drawable = getResources().getDrawable(R.drawable.sfondodatanascita);
	   rl.setBackgroundDrawable(drawable);
    }


    @Override
    public void onStop() {
       super.onStop();
       EasyTracker.getInstance(this).activityStop(this);
       Webtrekk.activityStop(this);
       RelativeLayout rl = (RelativeLayout) findViewById(R.id.sfondo);
       Drawable drawable = getResources().getDrawable(R.drawable.vuoto);
	   rl.setBackgroundDrawable(drawable);
    }
	
}
