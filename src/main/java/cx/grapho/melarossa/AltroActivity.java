/*
 * Shows a menu of four image buttons and opens the screen chosen by the tapped button. On creation
 * it removes the top ad view from its parent and copies the bundled database the first time,
 * remembered through the saved "DB_V2" flag. One shared listener reads each button's Integer tag
 * and passes it to openServizioPro, which starts the next activity and finishes this one. Back is
 * handed to utils.esciAlert, while onStart and onStop report the page to both analytics trackers.
 */
package cx.grapho.melarossa;

import cx.grapho.melarossa.util.DataBaseHelper;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.pelvozo.android.sdk.AdView;
import com.webtrekk.android.tracking.Webtrekk;

import java.util.ArrayList;

public class AltroActivity extends Activity {
	
	static final String TAG = "DEBUG";
	Utils utils = new Utils();
	ImageButton butf, butm;
	int state = 99;
	ArrayList <ImageView> AButton = new ArrayList <ImageView> ();
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.altro2);
        
        AdView ad = (AdView)findViewById(R.id.pelvoZoTopAdView);
        ViewGroup viewParent = (ViewGroup) ad.getParent();
        // The ad view is detached from the layout, so this screen never shows it.
        viewParent.removeView(ad);
        
        utils.passaActivity(this);
        utils.assegnaAzioniPerTabBar(4, this);
        //creo db V2
    		String db_v2 = utils.read("DB_V2", this);
    		// "DB_V2" is saved only after copyDataBase returns normally, so a copy that throws is
    		// tried again on the next onCreate.
    		if (db_v2 == null){
    			DataBaseHelper myDbHelper = new DataBaseHelper(this);
    			try {
    				myDbHelper.copyDataBase();
    				utils.save("DB_V2", "OK");
    				Log.i("debug", "db v2 copiato");
    			} catch (Exception e) {
    			}
    		}
                
        View.OnClickListener listener = new View.OnClickListener() {  	    		
        	    public void onClick(View v) {
    	    		// The tag holds the button's index 0 to 3, set in the loop below.
    	    		int currentbut = (Integer) v.getTag();
        			openServizioPro(currentbut);
        	    }
        	};
        
        // Index i picks the matching view, so AButton.get(i) right after the add always returns
        // the view just added.
        for (int i=0; i<4; i++){	//faccio 4 volte
	        Log.v(TAG, "assegnazione azione but: " + i);
	    	    	if (i==0){
	    	    	AButton.add((ImageView) findViewById(R.id.ImageView02));
	    	    	}
	    	    	if (i==1){
	        	    	AButton.add((ImageView) findViewById(R.id.ImageView03));
	    	    	}    	    	
	    	    	if (i==2){
	        	    	AButton.add((ImageView) findViewById(R.id.ImageView04));
	    	    	}    	    	
	    	    	if (i==3){
	        	    	AButton.add((ImageView) findViewById(R.id.ImageView05));
	    	    	}    
	        	// The Integer tag lets the one shared listener tell the four buttons apart.
	        	AButton.get(i).setTag(i);
	        	AButton.get(i).setOnClickListener(listener);
	        }
       
    }
    
    
	public void openServizioPro(int currentbutton) {
		
 		Log.v(TAG, "currentbutton: " + currentbutton);
 			// Starts out aimed at InformazioniActivity, which is kept only for index 3.
 			Intent myIntent = new Intent( this, InformazioniActivity.class );
 		if (currentbutton != 3){
	 		myIntent = new Intent( this, MotoreActivity.class );
	 		// MOTORE is one-based and passed as a string: button 0 sends "1" and button 2 sends
	 		// "3".
	 		myIntent.putExtra("MOTORE", String.valueOf(currentbutton + 1));
			utils.destroyBanner();
 		}
		startActivityForResult(myIntent, 0);
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);	
		// Finishing after starting the next screen keeps this one from sitting under it.
		finish();
    } 
    
    public void onBackPressed() {
    	utils.esciAlert();
    }
    
    
    @Override
	public void onDestroy() {
		super.onDestroy();
		utils.destroyBanner();
	}
    
    public void onStart() {
	    super.onStart();
		EasyTracker.getInstance(this);
		EasyTracker.getInstance(this).activityStart(this);	
		Webtrekk.activityStart(this);
		Webtrekk.trackPage("melarossa.app.android.Altro", Utils.getWebTrackParameters());
  }

	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);  
		Webtrekk.activityStop(this);
	}
}
