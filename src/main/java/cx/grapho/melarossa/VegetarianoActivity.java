/*
 * Lets the user choose between an omnivore and a vegetarian diet with two image buttons, stores
 * the choice under VEGETARIANO and routes onward according to it. The field state mirrors the
 * stored choice: 99 means nothing has been chosen yet, otherwise it holds 0 or 1.
 * setImageFfomVEGETARIANO is the one place that updates state, saves it and swaps the button
 * images. next refuses to continue while state is 99, and the back key returns to
 * ValutazioneFabbisognoActivity. onStart and onStop load and clear the background image in pairs,
 * together with analytics tracking.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.webtrekk.android.tracking.Webtrekk;

public class VegetarianoActivity extends Activity {
	
	//TAG per il debug
	static final String TAG="DEBUG";	
	Utils utils = new Utils();
	ImageButton butm;
	ImageButton butf;
	/**
	 * 99 means no choice has been made yet; while it holds, next only shows a warning dialog.
	 */
	int state =99;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vegetariano);
		utils.passaActivity(this);
		utils.createBanner();
		if(utils.read("ABBONATO", getApplicationContext()).equals("1")){
			com.pelvozo.android.sdk.AdView adView	=	(com.pelvozo.android.sdk.AdView)findViewById(R.id.pelvoZoTopAdView);
			adView.setVisibility(View.GONE);
			ImageView navbar =  (ImageView) findViewById(R.id.navbar);
			navbar.setImageDrawable(getResources().getDrawable(R.drawable.navbar_pro));
		}
        butm =(ImageButton) findViewById(R.id.but_maschio);
		butf =(ImageButton) findViewById(R.id.but_femmina);
		ImageView butnext = (ImageView) findViewById(R.id.butCancella);
		// The shared listener works from these tags. 99 is the forward button, while 0 and 1 are
		// the values written to VEGETARIANO when butm or butf is pressed.
		butnext.setTag(99);
		butm.setTag(0);
		butf.setTag(1);
		// Restores an earlier choice. A null read leaves state at 99 and both images switched off.
		setImageFfomVEGETARIANO(utils.read("VEGETARIANO", getApplicationContext()));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentbut = (Integer) v.getTag();
                
                switch (currentbut) {
                	case 99:next();
                			break;
                	// Pressing the button that is already selected is ignored. Pressing the other
                	// one passes its tag, so butf sends "1".
                	default: if(state != currentbut)setImageFfomVEGETARIANO(String.valueOf(currentbut));
                		break;
                }
            }
        };
        butm.setOnClickListener(listener);
		butf.setOnClickListener(listener);
        butnext.setOnClickListener(listener);
    }
    
    public void setImageFfomVEGETARIANO(String VEGETARIANO){
    	if(VEGETARIANO==null){
    		butm.setImageResource(R.drawable.onnivoro_off);
	        butf.setImageResource(R.drawable.vegetariano_off);
    	} 
    	else{
    		// The value is saved again even when it came from storage, so onCreate writes back
    		// what it read. Only "1" lights the vegetarian image; "0" or any other number lights
    		// the omnivore one.
    		state = Integer.parseInt(VEGETARIANO);
    		utils.save("VEGETARIANO", String.valueOf(state),getApplicationContext());
    		if(VEGETARIANO.equals("1")){
		        butm.setImageResource(R.drawable.onnivoro_off);
		        butf.setImageResource(R.drawable.vegetariano_on);
    		}
    		else{	
		        butm.setImageResource(R.drawable.onnivoro_on);
		        butf.setImageResource(R.drawable.vegetariano_off);
    		}
    	}
    }

	public void next() {
		// The dialog's OK handler is empty, so the user stays on this screen to make a choice.
		if(state==99){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setTitle(R.string.MELAROSSA);
    		builder.setMessage(R.string.SELEZIONA_PRIMA_DI_CONTINUARE);
    	    builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
    	           @Override
    	           public void onClick(DialogInterface dialog, int id) {
    	        	   
    	           }
    	    });
    	    AlertDialog alert = builder.create();
    	    alert.show();
		}
		else{
        	// Omnivores ("0") continue to PaninoActivity. For any other value, PANINO is set to
        	// "0" and the flow goes straight to PreferenzeActivity.
        	if(utils.read("VEGETARIANO", getApplicationContext()).equals("0")){
				final Intent myIntent = new Intent(this, PaninoActivity.class);
		    	startActivityForResult(myIntent, 0);
		    	overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
			    finish();
        	}else{
        		utils.save("PANINO", "0",getApplicationContext());
				final Intent myIntent = new Intent(this, PreferenzeActivity.class);
	        	startActivityForResult(myIntent, 0);
	        	overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
			    finish();
        	}
		} 
	    
	}
    
	
	
    @Override
	public void onBackPressed() {
    	Log.v(TAG,"onBackPressed");
		final Intent myIntent = new Intent(this, ValutazioneFabbisognoActivity.class);
    	startActivityForResult(myIntent, 0);
    	overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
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
  	    Webtrekk.trackPage("melarossa.app.android.Vegetariano",utils.getWebTrackParameters());
  	    
  	    //Sfondo Animazione
		ImageView but = (ImageView) findViewById(R.id.sfondo);
		// The drawable is looked up by name at runtime; getIdentifier returns 0 when no drawable
		// has that name.
		int res = this.getResources().getIdentifier("sfondovegetariano", "drawable", this.getPackageName());
		Log.v(TAG,"res: "+res);
		but.setImageResource(res);
  	}

    public void onStop(){
    	super.onStop();
    	EasyTracker.getInstance(this).activityStop(this);
    	Webtrekk.activityStop(this);
    	
    	//Sfondo Animazione
		ImageView but = (ImageView) findViewById(R.id.sfondo);
		// While the screen is stopped, the background is replaced with the "vuoto" drawable, and
		// onStart loads the real one again. Both methods must therefore target the same view.
		int res = this.getResources().getIdentifier("vuoto", "drawable", this.getPackageName());
		Log.v(TAG,"res: "+res);
		but.setImageResource(res);
    		
    }
    
}
