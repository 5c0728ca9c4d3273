/*
 * Lets the user pick a target weight in kilograms on a wheel bounded by the stored MINIMO and
 * MASSIMO values, then confirms the choice before moving on to AttivitaActivity. onCreate builds
 * the wheel and restores a saved goal. next saves the goal through Utils and rejects a goal equal
 * to the stored PESO; otherwise it shows the difference in kilograms in a dialog whose OK calls
 * next2. Back goes to IMCActivity or SomatotipoActivity depending on age. The background image is
 * set in onStart and replaced in onStop.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.webtrekk.android.tracking.Webtrekk;

import cx.grapho.melarossa.widget.WheelView;
import cx.grapho.melarossa.widget.adapters.ArrayWheelAdapter;

public class ObbiettivoActivity extends Activity {
	static final String TAG = "DEBUG";
	Utils utils = new Utils();
	WheelView picker;
	
	/**
	 * Weight bounds read once in onCreate; wheel index i means minimo + i kg.
	 */
	int minimo;
	int massimo;
 	
 	/** Called when the activity is first created. */
     @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
      
    	setContentView(R.layout.obbiettivo);
    	utils.passaActivity(this);
 	   	utils.createBanner();
       
       
 	   	Log.v(TAG,"1");
 	   	// The stored bounds are strings parsed with parseInt, which throws if a value is missing
 	   	// or not a number.
 	   	minimo =  Integer.parseInt(utils.read("MINIMO", getApplicationContext()));
 	   	Log.v(TAG,"2");
 	   	massimo = Integer.parseInt(utils.read("MASSIMO", getApplicationContext()));
 	   	Log.v(TAG,"3");
	  	ImageView butnext = (ImageView) findViewById(R.id.butCancella);
	  	// The view with id butCancella acts as the next button here; tag 99 is what the click
	  	// listener checks.
	  	butnext.setTag((int)99);
	    View.OnClickListener listener = new View.OnClickListener(){
	      @Override
		  public void onClick(View view) {  
	    	     if(((Integer)view.getTag()).intValue() == 99){
	                 next(); 
	    	     }
	    	      
           } 
	      };
	  	
	  butnext.setOnClickListener(listener);
	     
	picker=(WheelView) findViewById(R.id.numberpicker1);
       
      // The wheel has massimo - minimo entries, so massimo itself cannot be picked: with 50 and 80
      // the labels run from "50 kg" to "79 kg".
      String[] strs =  new String[massimo-minimo];
      		for(int i=0; i < (massimo-minimo); i ++){
      				strs[i] = String.valueOf(minimo+i) + " kg";
      				
      		}
      		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this, strs);

      		picker.setViewAdapter(adapter);
      		picker.setVisibleItems(5);
      	    adapter.setTextSize(18);
      	   
      	  
      	    // A saved goal becomes an index by subtracting minimo. Without one the wheel starts at
      	    // the middle: index (80+50)/2 - 50 = 15, which is 65 kg for the bounds above.
      	    if(utils.read("OBBIETTIVOPESO", getApplicationContext()) != null)
      	    	picker.setCurrentItem(Integer.parseInt(utils.read("OBBIETTIVOPESO", getApplicationContext()))-minimo);
      	    else
      	    	picker.setCurrentItem((massimo+minimo)/2-minimo); // Parto da peso in mezzo per evitare errori utonti
      	
      		
      		Log.v(TAG,"4");
      }
      public void next(){
       	Log.v(TAG,"next");	
    	Log.v(TAG,"valuepicker: " + picker.getCurrentItem());
 		
    	// The goal is saved before it is checked, so it stays stored even when the dialog rejects
    	// it or the user cancels.
    	utils.save("OBBIETTIVOPESO", String.valueOf(picker.getCurrentItem()+minimo), getApplicationContext());
 		
    	
    	// Compares the two stored strings; TextUtils.equals also accepts null. An equal goal shows
    	// an error and the user stays on this screen.
    	if(TextUtils.equals(utils.read("OBBIETTIVOPESO", getApplicationContext()), utils.read("PESO", getApplicationContext()))){
 			
 			 final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	 builder.setTitle(R.string.MELAROSSA); 
        	 builder.setMessage(R.string.OBBIETTIVO_PESO_NON_VALIDO);    
        	 builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					
					}
		    	
			 });
        	
        	AlertDialog alert = builder.create();
        	alert.show();
 		}else{
 			 final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	 builder.setTitle(R.string.TEMPI); 
        	 // The message shows the absolute difference: PESO "72" and goal "65" give "7". Only
        	 // OK continues to next2; ANNULLA just closes the dialog.
        	 builder.setMessage(String.format((String)this.getResources().getString(R.string.AVVISO_OBBIETTIVO),String.valueOf(Math.abs(Integer.parseInt(utils.read("PESO", getApplicationContext())) - Integer.parseInt(utils.read("OBBIETTIVOPESO", getApplicationContext()))))));    
        	 builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						next2();
					}
		    	
			 });
			 builder.setNegativeButton(R.string.ANNULLA, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					}
		    	
			 });
        	AlertDialog alert = builder.create();
        	alert.show();
 		}
    	
    	
 		
      }
      
      public void next2(){
    	Intent myIntent = new Intent(this, AttivitaActivity.class);
    	// Passes FESTIVI "0" to AttivitaActivity; this screen finishes, so back from there does
    	// not return here.
    	myIntent.putExtra("FESTIVI", "0");
           startActivityForResult(myIntent, 0);
       overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
       
       finish();
      }
	
	 @Override
    public void onBackPressed()
    {
	    
     		// An age of 17 or under goes back to IMCActivity and older ages go to
     		// SomatotipoActivity; either way this activity finishes.
     		if(Integer.valueOf(utils.getAgeFromBorn()) <= 17){
     			Intent myIntent = new Intent(this, IMCActivity.class);
                startActivityForResult(myIntent, 0);
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    		    finish();
     		}else{
     			Intent myIntent = new Intent(this, SomatotipoActivity.class);
                startActivityForResult(myIntent, 0);
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    		    finish();
     		}
	    
    }
    
	 @Override 
	 public void onDestroy() { 
		    super.onDestroy(); 
		    utils.destroyBanner();
	}
	
	 @Override
		public void onStart() {
			super.onStart();
			EasyTracker.getInstance(this).activityStart(this); 
			Webtrekk.activityStart(this);
			Webtrekk.trackPage("melarossa.app.android.Obiettivo",Utils.getWebTrackParameters());
			// The background drawable is looked up by name and set on every start; onStop replaces
			// it with the vuoto drawable, so this image is shown only between onStart and onStop.
			ImageView but = (ImageView) findViewById(R.id.sfondo);
			int res = this.getResources().getIdentifier("sfondoobbiettivo","drawable",this.getPackageName());
			Log.v(TAG,"res: " + res);
			but.setImageResource(res);
			
			
			
		}

		@Override
		public void onStop() {
			super.onStop();
			
			
			EasyTracker.getInstance(this).activityStop(this); 
			Webtrekk.activityStop(this);
					
			ImageView but = (ImageView)findViewById(R.id.sfondo); 	
		    int res = this.getResources().getIdentifier("vuoto","drawable",this.getPackageName());
		    Log.v(TAG,"res: " + res);
		    but.setImageResource(res);
			
		}
}
