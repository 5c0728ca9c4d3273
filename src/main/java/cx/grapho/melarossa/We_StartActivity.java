/*
 * A splash screen that cancels the app's pending notifications, records today's date in the
 * application-wide AppGlobal, sizes its full-width image and notifies the ad server. Two view
 * handlers lead onward: onClick starts EtaActivity, passing on any RESET extra, and onClick2 opens
 * We_Step1Activity. The back key goes through utils.esciAlert. The splash image is loaded in
 * onStart and swapped for the "vuoto" drawable in onStop.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.webtrekk.android.tracking.Webtrekk;

import cx.grapho.melarossa.util.AppGlobal;

public class We_StartActivity extends Activity {
	
	//TAG per il debug
	static final String TAG="DEBUG";	
	// Classe Utils al suo interno ci sono i metodi usati spesso
	Utils utils = new Utils();
	String NOME_HTML_DIETA="dieta.html";
	String NOME_HTML_SPESA="spesa.html";
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      
        utils.passaActivity(this);
        //cancella notifiche precedenti
        NotificationManager notificationManager = 
        		(NotificationManager) getSystemService(Activity.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, so older reminders are gone
        // once the splash opens.
        notificationManager.cancelAll();
        //fine cancella notifiche precedenti

        ((AppGlobal) getApplicationContext()).invitoProVisualizzato = utils.getTodayDate();
        setContentView(R.layout.we_splash);
        
        ImageView but = (ImageView) findViewById(R.id.imageView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) but.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        Display display = getWindowManager().getDefaultDisplay(); 
        double width = Double.valueOf(display.getWidth());//deprecated
        Log.v(TAG,"width:"+width);
        layoutParams.width = (int)width;
        // The height is the width times 1.77, so on a 720-pixel-wide display the image becomes 720
        // by 1274 pixels.
        layoutParams.height = (int) (layoutParams.width*1.77);
        but.setLayoutParams(layoutParams);
        
        //invio al server ads
        utils.updateAdServer();
         
    }
	
	
	public void onClick(View v) {
    	final Intent myIntent = new Intent(v.getContext(), EtaActivity.class);
    	// With CLEAR_TOP, if EtaActivity is already in the task, the activities above it are
    	// removed rather than a second copy being stacked.
    	myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	
    	// RESET is copied only when present, so EtaActivity receives the extra just as this screen
    	// did.
    	if(getIntent().getStringExtra("RESET") != null){
        	myIntent.putExtra("RESET",getIntent().getStringExtra("RESET"));
        }

		startActivity(myIntent);
		// Passing zero for both animations makes the switch instant.
		overridePendingTransition(0,0);
		finish();
    }
	
	public void onClick2(View v) {
    	final Intent myIntent = new Intent(v.getContext(), We_Step1Activity.class);
		startActivity(myIntent);
		overridePendingTransition(0,0);
		finish();
    }
	
	
	@Override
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
	  	EasyTracker.getInstance(this).activityStart(this);
	    Webtrekk.activityStart(this);
	    Webtrekk.trackPage("melarossa.app.android.Start", utils.getWebTrackParameters());
	    
	
	    //Sfondo Animazione
		ImageView but = (ImageView) findViewById(R.id.imageView);
		// The same view is set back to "vuoto" in onStop, so the name lookups here and there must
		// stay paired.
		int res = this.getResources().getIdentifier("we_sfondo", "drawable", this.getPackageName());
		Log.v(TAG,"res: "+res);
		but.setImageResource(res);
	  }
	  public void onStop(){
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	    Webtrekk.activityStop(this);
	    
	   //Sfondo Animazione
		ImageView but = (ImageView) findViewById(R.id.imageView);
		int res = this.getResources().getIdentifier("vuoto", "drawable", this.getPackageName());
		Log.v(TAG,"res: "+res);
		but.setImageResource(res);
	  }
}
