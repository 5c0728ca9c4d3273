/*
 * Lets the user set daily minutes for each activity row in the ATTIVITA table, once for workdays
 * (extra FESTIVI "0") and once for holidays ("1"). Each row gets a seek bar counting 15-minute
 * steps. Values are stored as minutes under keys "ATTIVITA_<FESTIVI>_<row>". updatetot adds up all
 * rows, saves each one and shows the total specified and the time left out of 24 hours. next
 * accepts a total from 12 to 24 hours, then asks for confirmation. The workday screen reopens
 * itself for holidays, and the holiday screen moves on to FabbisognoActivity. Every path reads the
 * FESTIVI extra, so the starting intent must carry it.
 */
package cx.grapho.melarossa;

import cx.grapho.melarossa.util.DataBaseHelper;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelvozo.android.sdk.AdView;
import com.webtrekk.android.tracking.Webtrekk;

import java.io.IOException;
import java.util.ArrayList;

public class AttivitaActivity extends Activity {

	static final String TAG = "DEBUG";
	Utils utils = new Utils();
	/**
	 * ATVTempo and ASeekBar are parallel lists indexed by row position, and each seek bar's tag
	 * holds that same index as a string.
	 */
	ArrayList<TextView> ATVTempo = new ArrayList<TextView>();
	ArrayList<SeekBar> ASeekBar = new ArrayList<SeekBar>();
	TextView textviewtot, textviewtot2;
	int i=0;
	int tot = 0;
	/**
	 * 1440 minutes, one full day, is the upper bound for the total and the base for the time still
	 * free.
	 */
	static final float MAX_MINUTI = 24.0f * 60.0f; 

	/**
	 * On the holiday screen only, if all 15 holiday values read "0", copies the 15 workday values
	 * over, so holidays start from the workday settings.
	 */
	public void copiaDaFerialiSeTuttoNullo(){
		if (getIntent().getStringExtra("FESTIVI").equals("1")){
			boolean tuttoVuoto = true;
			for (int i=0; i<15; i++){
				if (!utils.read(String.format("ATTIVITA_1_%d", i), getApplicationContext()).equals("0")){
					tuttoVuoto = false;
					// Setting i past 15 ends the scan at the first non-zero value.
					i=999;
				}
			}
			if (tuttoVuoto){
				//copio da feriali
				for (int i=0; i<15; i++){
					utils.save(String.format("ATTIVITA_1_%d", i), utils.read(String.format("ATTIVITA_0_%d", i), getApplicationContext()), getApplicationContext());
				}				
			}
		}
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs before the rows are built, so the seek bars load the values copied here.
		copiaDaFerialiSeTuttoNullo();
		
        setContentView(R.layout.attivita);    
        
        utils.passaActivity(this);
        utils.createBanner();
        
        // Subscribers get no ad view and a pro navigation bar image.
        if (utils.read("ABBONATO", getApplicationContext()).equals("1")){	//se abbonato ok
            AdView ad = (AdView)findViewById(R.id.pelvoZoTopAdView);
            ad.setVisibility(View.GONE);
            ImageView navbar = (ImageView) findViewById(R.id.navbar);
            navbar.setImageDrawable(getResources().getDrawable(
					R.drawable.navbar_pro));
       	}
        
        
        
		ImageView sfondo = (ImageView) findViewById(R.id.sfondo);
		if (getIntent().getStringExtra("FESTIVI").equals("0")){
			sfondo.setImageResource(R.drawable.sfondoattivitaferiali);
		}else{
			sfondo.setImageResource(R.drawable.sfondoattivitafestive);
		}        
		Log.v(TAG, "extras festivi: " + getIntent().getStringExtra("FESTIVI"));
        
        textviewtot = (TextView) findViewById (R.id.textviewtot);
        textviewtot2 = (TextView) findViewById (R.id.textviewtot2);
        
        TextView totSpecificatoView = (TextView) findViewById (R.id.tot1qwe);
        TextView totNonSpecificatoView = (TextView) findViewById (R.id.tot2qwe);
        totSpecificatoView.setText(getResources().getString(R.string.TOT_TEMPO_SPECIFICATO));
        totNonSpecificatoView.setText(getResources().getString(R.string.TOT_TEMPO_NON_SPECIFICATO));
		
        LinearLayout contentView = (LinearLayout) findViewById(R.id.contentView);
                
        //riempio la contentiew con dati dal db
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
    	// The database is created if needed and then opened; failures are not caught here and end
    	// onCreate.
    	try {
    		myDbHelper.createDataBase();
    	} catch (IOException ioe) {
    		throw new Error("Unable to create database");
    	}
     	try {
    		myDbHelper.openDataBase();
    	}catch(SQLException sqle){
    		throw sqle;
    	}
     	
        // Ordering by Ordine keeps row position i, and so the storage key, the same for the same
        // activity on every launch.
        Cursor cursor = myDbHelper.myDataBase.rawQuery("SELECT nome FROM ATTIVITA ORDER BY Ordine", null);
        i=0;
		while (cursor.moveToNext()) {
			String descrizione = cursor.getString(0);
	 		View cella = new View(this);
	 		LayoutInflater li = getLayoutInflater();
	 		cella = li.inflate(R.layout.cella, null);
	 		TextView tvdescrizione = (TextView) cella.findViewById (R.id.tvdescrizione );
	 		TextView tvtempo = (TextView) cella.findViewById (R.id.tvtempo);
	 		tvtempo.setTag(String.valueOf(i) + "100");
	 		SeekBar seekbar = (SeekBar) cella.findViewById (R.id.seekbar );
	 		seekbar.setTag(String.valueOf(i));
	 		//leggo valore
            String stringToCallSAVED = "ATTIVITA_" + getIntent().getStringExtra("FESTIVI") + "_" + String.valueOf(i);
            // Stored minutes become seek bar steps: "90" gives progress 6.
            if (utils.read(stringToCallSAVED, getApplicationContext())!=null){
				seekbar.setProgress(Integer.parseInt(utils.read(stringToCallSAVED, getApplicationContext())) / 15 );
            }
	 		ATVTempo.add(tvtempo);
	 		ASeekBar.add(seekbar);
	 		// The label is filled here, before the listener is attached, and needs tvtempo already
	 		// in ATVTempo because updateTempo looks it up by the seek bar's tag.
	 		updateTempo(seekbar.getProgress(), seekbar);
	 		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
	 		    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	 		    	// Only user drags save and recompute; progress set in code is not handled
	 		    	// here.
	 		    	if(fromUser) //changed by user
	 		    	{
	 		    	if (progress >= 0 && progress <= seekBar.getMax())
	 		    		{
							Log.v(TAG, "progress: " + progress);
	 		        		// updatetot saves every row and redraws both totals before this row's
	 		        		// own label is updated.
	 		        		updatetot();
			 		        updateTempo(progress, seekBar);	        		
	 		    		} 
	 		    	}
	 		   } 
	 		    @Override
	 		    public void onStartTrackingTouch(SeekBar seekBar) {
	 		    } 
	 		    @Override 
	 		    public void onStopTrackingTouch(SeekBar seekBar) {
	 		    } 
	 		   });
	 		contentView.addView(cella);
			Log.v(TAG, "descrizione: " + descrizione);
			tvdescrizione.setText(descrizione);
			i++;
	 	}
		cursor.close();
		myDbHelper.myDataBase.close();
		myDbHelper.close();
		
		// Computes the first totals once all rows exist, and also writes every row's current value
		// back to storage. It reads 15 seek bars, so the query must have produced at least 15
		// rows.
		updatetot();
		
		ImageView butnext = (ImageView)findViewById(R.id.butCancella);
		// Tag 99 is the value the click listener checks before calling next.
		butnext.setTag(99);
    	View.OnClickListener listener = new View.OnClickListener() {
    		public void onClick(View v) {
	    		int currentbut = (Integer) v.getTag();
    			if (currentbut == 99){
        			next();
    			}
    		}
   	    };
    	butnext.setOnClickListener(listener);
    }

	/**
	 * Example: progresses 6 and 4 give tot 90 + 60 = 150, shown as 2 hours 30, with 1440 - 150 =
	 * 1290 left, shown as 21 hours 30.
	 */
	public void updatetot(){
 		tot = 0;
 		for (int j=0; j<15; j++){
 			SeekBar seektemp = ASeekBar.get(j);
 			tot = tot + (seektemp.getProgress() * 15);
 			//scrivo sul file
            String stringToCallSAVED = "ATTIVITA_" + getIntent().getStringExtra("FESTIVI") + "_" + String.valueOf(j);
            // Each row is saved as minutes, progress times 15, under the key for the current
            // workday or holiday set.
            utils.save(stringToCallSAVED, String.valueOf((seektemp.getProgress() * 15)), getApplicationContext()); 
         }
        textviewtot.setText(String.format(getResources().getString(R.string.VALORE_TEMPO),tot/60,tot%60));
        // The remaining value is computed as a float and cast before splitting into hours and
        // minutes; a tot of 1500 gives -60, shown as -1 hours and 0 minutes.
        textviewtot2.setText(String.format(getResources().getString(R.string.VALORE_TEMPO),(int)(MAX_MINUTI - tot)/60,(int)(MAX_MINUTI - tot)%60));
        // Both totals turn red when the rows add up to more than a day, and black otherwise.
        if (MAX_MINUTI - tot < 0){
           	textviewtot.setTextColor(Color.parseColor("#FF0000"));
           	textviewtot2.setTextColor(Color.parseColor("#FF0000"));        	
        }else{
           	textviewtot.setTextColor(Color.parseColor("#000000"));
           	textviewtot2.setTextColor(Color.parseColor("#000000"));        	
           	
        }
        fixTempo(textviewtot);
        fixTempo(textviewtot2);
		
	}
	
	public void updateTempo(int progress, SeekBar seekBar){
		 		    		TextView texttemp = ATVTempo.get(Integer.parseInt(seekBar.getTag().toString()));
		 	 		    	// Example: progress 5 is 75 minutes, shown as "1:15"; progress 4 gives
		 	 		    	// "1:0", which fixTempo shortens to "1".
		 	 		    	texttemp.setText(String.valueOf(progress*15/60) + ":" + String.valueOf(progress*15%60));
		 	 		    	fixTempo(texttemp);
	}
	
	/**
	 * Removes every ":0" in the text. Row labels only have minutes 0, 15, 30 or 45, so only whole
	 * hours lose their minutes part.
	 */
	public void fixTempo(TextView texttemp){
 		    		texttemp.setText(texttemp.getText().toString().replace(":0", ""));	 		    		
	}
	
	public void next() {
		// More than 1440 minutes is refused with a warning, and the user stays on this screen.
		if (tot>MAX_MINUTI){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle(R.string.ATTENZIONE);
		    builder.setMessage(R.string.TROPPI_MINUTI);
		    builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
		   	           public void onClick(DialogInterface dialog, int id) {
		   	           }
		   	       });
		    AlertDialog alert = builder.create();
		    alert.show();
		}else{
			// Less than 720 minutes, twelve hours, is refused as well.
			if (tot < 12.0f * 60.0f){
		    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
			    builder.setTitle(R.string.ATTENZIONE);
			    builder.setMessage(R.string.SPECIFICARE_ALMENO_N_ORE);
			    builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			           }
			       });
			    AlertDialog alert = builder.create();
			    alert.show();
			}else{
				// After confirmation, the holiday screen goes on with next2(null), and the workday
				// screen goes on with next2("1") to open the holiday set.
				if (getIntent().getStringExtra("FESTIVI").equals("1")){
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
				    builder.setTitle(R.string.MELAROSSA);
				    builder.setMessage(R.string.CONFERMA_GIORNI_FESTIVI);
				    builder.setPositiveButton(R.string.SI_SONO_SICURO, new DialogInterface.OnClickListener() {
				   	           public void onClick(DialogInterface dialog, int id) {
				   	            	next2(null);
				   	           }
				   	       });
				   	      builder.setNegativeButton(R.string.ANNULLA, new DialogInterface.OnClickListener() {
				   	           public void onClick(DialogInterface dialog, int id) {
				   	           }
				   	       });	    
				    AlertDialog alert = builder.create();
				    alert.show();	
				}else{			
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
				    builder.setTitle(R.string.MELAROSSA);
				    builder.setMessage(R.string.CONFERMA_GIORNI_FERIALI);
				    builder.setPositiveButton(R.string.SI_SONO_SICURO, new DialogInterface.OnClickListener() {
				   	           public void onClick(DialogInterface dialog, int id) {
				   	            	next2("1");
				   	           }
				   	       });
				   	      builder.setNegativeButton(R.string.ANNULLA, new DialogInterface.OnClickListener() {
				   	           public void onClick(DialogInterface dialog, int id) {
				   	           }
				   	       });	    
				    AlertDialog alert = builder.create();
				    alert.show();	
				}			
			}
		}		
	}

	/**
	 * A null flag leads to FabbisognoActivity; any other value reopens this activity with FESTIVI
	 * "1". Either way this instance finishes.
	 */
	public void next2(String flag) {
		Intent myIntent;
		if (flag == null){
				myIntent = new Intent( this, FabbisognoActivity.class );
		}else{
				myIntent = new Intent( this, AttivitaActivity.class );
				myIntent.putExtra("FESTIVI", "1");
		}
		startActivityForResult(myIntent, 0);	
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		finish();
	}
	
	public void onBackPressed() {
		// On the workday screen, back goes to ImpostazioniActivity after a confirmation if a valid
		// USERCODE is stored, or else straight to ObbiettivoActivity.
		if (getIntent().getStringExtra("FESTIVI").equals("0")){
			if (utils.isValidString(utils.read("USERCODE", getApplicationContext()))){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.MELAROSSA);
				builder.setMessage(R.string.CONFERMA_USCITA_MODIFICA);
				builder.setPositiveButton(R.string.SI_SONO_SICURO,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								indietroImpostazioni();
							}
						});
				builder.setNegativeButton(R.string.ANNULLA,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			}else{
				Log.v(TAG, "indietro a obbiettivo");
				Intent myIntent = new Intent( this, ObbiettivoActivity.class );
				startActivityForResult(myIntent, 0);	
				overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);		
				finish();	
			}
		
		}else{
			Log.v(TAG, "indietro a attivita feriali");
			// On the holiday screen, back reopens the workday screen with the reverse slide
			// animation.
			Intent myIntent = new Intent( this, AttivitaActivity.class );
			myIntent.putExtra("FESTIVI", "0");
			startActivityForResult(myIntent, 0);	
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);		
			finish();
		}
		
	}
	
	public void indietroImpostazioni() {
		Log.v(TAG, "indietro a impostazioni");
		Intent myIntent = new Intent( this, ImpostazioniActivity.class );
		startActivityForResult(myIntent, 0);
        // Passing 0 for both animations switches screens without the slide used elsewhere.
        overridePendingTransition(0, 0);
		
        finish();
	}	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		utils.destroyBanner();
	}

    public void onStart() {
	    super.onStart();
		EasyTracker.getInstance(this).activityStart(this);	
		Webtrekk.activityStart(this);
		Webtrekk.trackPage("melarossa.app.android.Attivita", Utils.getWebTrackParameters());
		// The background chosen for workday or holiday is set again on each start, because onStop
		// replaces it.
		ImageView sfondo = (ImageView) findViewById(R.id.sfondo);
		if (getIntent().getStringExtra("FESTIVI").equals("0")){
			sfondo.setImageResource(R.drawable.sfondoattivitaferiali);
		}else{
			sfondo.setImageResource(R.drawable.sfondoattivitafestive);
		}
    }

	@Override
    public void onStop() {
	    super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
		Webtrekk.activityStop(this);
		ImageView but = (ImageView)findViewById(R.id.sfondo);
	    // While stopped, the background is swapped for the drawable named "vuoto", found by name
	    // at run time.
	    int res = getResources().getIdentifier("vuoto","drawable",getPackageName());
	    Log.v(TAG, "res: " + res);
        but.setImageResource(res);
	}
}
