/*
 * Runs the start screen. onCreate clears the app's notifications, stamps today's date and an empty
 * subscription-check date in AppGlobal, and sizes the welcome image to the screen. Both images
 * then lead to EtaActivity, and a language preference is saved from the device locale. onCreate
 * also binds GearService. One second later it asks the service for peers, and after one more
 * second it unbinds and shows the WEIcon row if a peer was detected. onStart and onStop swap the
 * welcome image in and out, and onStop and onDestroy both unbind through closeConnectionToGear.
 * mIsBound ensures unbindService runs at most once per binding.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.webtrekk.android.tracking.Webtrekk;

import cx.grapho.melarossa.util.AppGlobal;

import java.util.Locale;

public class StartActivity extends Activity {

	Utils  utils = new Utils();
	static final String TAG = "DEBUG";
	
	/**
	 * Set from the bindService result and cleared on every unbind or disconnect; each
	 * unbindService call is guarded by this flag.
	 */
	private boolean mIsBound = false;
	/**
	 * Null until onServiceConnected delivers the binder, and null again after a disconnect.
	 */
	private GearService mConsumerService = null;
	
	String NOME_HTML_DIETA = "dieta.html";
	String NOME_HTML_SPESA = "spesa.html";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		utils.passaActivity(this);
		
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();

		
		((AppGlobal)this.getApplicationContext()).invitoProVisualizzato = utils.getTodayDate();
		
		setContentView(R.layout.splash);
		
		utils.updateAdServer();
		
		//pulsante standard
		final ImageView but = (ImageView) findViewById(R.id.imageView);
		
		//pulsante ProGrande
		final ImageView but2 = (ImageView) findViewById(R.id.imageView2);
		
		int margin = 0;
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) but.getLayoutParams();
		layoutParams.setMargins(margin, margin, margin, 0);
		Display display = getWindowManager().getDefaultDisplay();

		// The image fills the screen width minus both margins, and its height keeps a 1.77 ratio:
		// a 720 px wide screen gives 720 by 1274, after the int cast drops 1274.4 to 1274.
		double width = display.getWidth()-(margin*2); 
		Log.v(TAG,"width:"+width);
		layoutParams.width = (int) width;
		layoutParams.height = (int) (layoutParams.width*1.77); 
		but.setLayoutParams(layoutParams);
		
		((AppGlobal)this.getApplicationContext()).abbonamentoCheckedDate = "";
			
		View.OnClickListener listener = new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	
		    	final Intent myIntent = new Intent(v.getContext(), EtaActivity.class);
				// CLEAR_TOP with NEW_TASK, together with finish(), leaves this start screen out of
				// the back stack.
				myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				// RESET is passed on only when this screen received it.
				if(StartActivity.this.getIntent().getStringExtra("RESET") != null) {
					myIntent.putExtra("RESET", StartActivity.this.getIntent().getStringExtra("RESET"));
				}
				
							
				startActivity(myIntent);
				overridePendingTransition(0, 0);
				finish();
		    }
		};

		but.setOnClickListener(listener);
		but2.setOnClickListener(listener);
		
		// Only Spanish device locales store "es"; every other language stores "it".
		if (Locale.getDefault().getLanguage().equals("es")) {
			utils.save("language", "es", this);
		}
		else {
			utils.save("language", "it", this);
		}
		
		// Any failure to bind or schedule is swallowed, so the start screen works without the peer
		// icon.
		try {

			this.mIsBound = bindService(new Intent(this, GearService.class),
                mConnection, Context.BIND_AUTO_CREATE);
			
			requestConnectionToGear();
			
		}
		catch(Exception ex) {
			
		}
		
	}
	
	private final ServiceConnection mConnection = new ServiceConnection() {
		@Override
        public void onServiceConnected(ComponentName className, IBinder service) {
			StartActivity.this.mConsumerService = ((GearService.LocalBinder) service)
        		.getService();
		}

        @Override
        public void onServiceDisconnected(ComponentName className) {
        	StartActivity.this.mConsumerService = null;
        	StartActivity.this.mIsBound = false;
        }
    };
    
    /**
     * Returns quietly if the service is not bound or has not connected yet. Otherwise it starts a
     * peer search and reads the result one second later.
     */
    void checkConnectionToGear() {
    	
    	Log.i("info", "Check if Gear is connected");
    	
    	if (!mIsBound || mConsumerService == null) {
    		return;
    	}
    	
    	mConsumerService.findPeers();

		final Handler handler = new Handler();
		
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				
				// il servizio potrebbe essere già stato scollegato in onStop/onDestroy
				if (StartActivity.this.mIsBound) {
					// The service is unbound before reading detected; the mConsumerService
					// reference is still held, so the flag can be read after unbinding.
					StartActivity.this.unbindService(mConnection);
					StartActivity.this.mIsBound = false;
				}
				
				if (mConsumerService.detected == true) {
					
					Log.i("info", "Detected!");
					
					LinearLayout ll = (LinearLayout)StartActivity.this.findViewById(R.id.WEIcon);
					ll.setVisibility(View.VISIBLE);
					
				}
				
			}
		}, 1000);
    }
	
	void closeConnectionToGear() {
		
    	if (!mIsBound) {
    		return;
    	}
    	
    	StartActivity.this.unbindService(mConnection);
		StartActivity.this.mIsBound = false;

    }
	
	/**
	 * The one-second delay gives onServiceConnected time to set mConsumerService before
	 * checkConnectionToGear looks at it.
	 */
	void requestConnectionToGear() {

		final Handler handler = new Handler();

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				
				checkConnectionToGear();

			}
		}, 1000);
		
	}
	
	/**
	 * Back shows the exit prompt instead of leaving directly.
	 */
	public void onBackPressed() {
		utils.esciAlert();
	}
	
	@Override
	 public void onDestroy() {
	    super.onDestroy();
	    utils.destroyBanner();
	    
    	closeConnectionToGear();

	}
	
	@Override
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
        Webtrekk.activityStart(this);
        Webtrekk.trackPage("melarossa.app.android.Start",Utils.getWebTrackParameters());
        
        //immagine di benvenuto
		final ImageView but = (ImageView) findViewById(R.id.imageView);
		// The drawable is found by name at runtime and is set only while the screen is started.
		int res = getResources().getIdentifier("benvenuto3gigante", "drawable", getPackageName());
        Log.v(TAG,"res: "+res);
		but.setImageResource(res);
        
    }
   
    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
        Webtrekk.activityStop(this);
        
        //sostituisce l'immagine di benvenuto con quella vuota
		final ImageView but = (ImageView) findViewById(R.id.imageView);
		// While stopped, the welcome image is replaced with the empty drawable; onStart puts it
		// back.
		int res = getResources().getIdentifier("vuoto", "drawable", getPackageName());
        Log.v(TAG,"res: "+res);
		but.setImageResource(res);
        
        closeConnectionToGear();
    }
    
    public void onClickWE(View view) {
    	
    	// Opens the first step of the WE flow and finishes this screen.
    	final Intent myIntent = new Intent(view.getContext(), We_Step1Activity.class);
		startActivity(myIntent);
		overridePendingTransition(0, 0);
		finish();
    }

}
