/*
 * Reads the stored energy and basal metabolism values, picks one of two assessment texts by their
 * ratio, may wrap that text in an age-specific template, and shows the result in a text view. A
 * single button tagged 99 leads on to VegetarianoActivity, while the back key starts
 * FabbisognoActivity again. Both routes finish this screen, so only one step of the flow stays
 * alive. The banner created in onCreate is released in onDestroy, and analytics tracking is opened
 * in onStart and closed in onStop.
 */
package cx.grapho.melarossa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.webtrekk.android.tracking.Webtrekk;

public class ValutazioneFabbisognoActivity extends Activity {
	
	//TAG
		static final String TAG="DEBUG";	
	Utils utils = new Utils();
	
	@SuppressLint("StringFormatMatches")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valutazione_fabbisogno);
		utils.passaActivity(this);
		utils.createBanner();
		// For subscribers (ABBONATO equal to "1") the top ad view is hidden and the navbar shows
		// the alternative image.
		if(utils.read("ABBONATO", getApplicationContext()).equals("1")){
			com.pelvozo.android.sdk.AdView adView	=	(com.pelvozo.android.sdk.AdView)findViewById(R.id.pelvoZoTopAdView);
			adView.setVisibility(View.GONE);
			ImageView navbar =  (ImageView) findViewById(R.id.navbar);
			navbar.setImageDrawable(getResources().getDrawable(R.drawable.navbar_pro));
		}
        //valutazione del fabbisogno in base al rapporto energia / metabolismo basale
		String testofabbisogno="errore";
		Log.v(TAG,"cristo1");
		float energia = Float.parseFloat(utils.read("ENERGIA",getApplicationContext()));
		Log.v(TAG,"cristo2");
		float MB = Float.parseFloat(utils.read("MB",getApplicationContext()));
		Log.v(TAG,"cristo3 energia: "+energia+"MB: "+MB);
		// Example: energia 2000 and MB 1500 give a ratio of about 1.33, which is below 1.6, so the
		// first text is used; 2600 over 1500 gives about 1.73 and picks the second. If both values
		// are 0, the ratio is NaN, both tests fail and "errore" remains.
		if((float)(energia/MB)<1.6){
			testofabbisogno=getResources().getString(R.string.VALUTAZIONE_FABBISOGNO_1);
		}
		if((float)(energia/MB)>=1.6 ){
			testofabbisogno=getResources().getString(R.string.VALUTAZIONE_FABBISOGNO_2);
		}
		Log.v(TAG,"cristo4");
		Log.v(TAG,"cristo3 testofabbisogno: "+testofabbisogno);
		Log.v(TAG,"cristo5");
		int age = Integer.valueOf(utils.getAgeFromBorn());	
		Log.v(TAG,"cristo6");
		// The two age ranges don't overlap, so at most one template wraps the text; at age 40 or
		// age 8 the text is shown unchanged. Each template takes the ratio-based text as its
		// format argument.
		if(age>=65){
			testofabbisogno=String.format(getResources().getString(R.string.VALUTAZIONE_FABBISOGNO_PART2_1), testofabbisogno);
		}
		if(age>=10 && age <= 18){
			testofabbisogno=String.format(getResources().getString(R.string.VALUTAZIONE_FABBISOGNO_PART2_2), testofabbisogno);
		}
		Log.v(TAG,"cristo7 testofabbisogno: "+testofabbisogno);
		TextView valutazionefabbisognotextbox = (TextView) findViewById(R.id.textView);
		valutazionefabbisognotextbox.setText(testofabbisogno);
		Log.v(TAG,"cristo8: "+testofabbisogno);
		
		final ImageView butnext = (ImageView) findViewById(R.id.butCancella);
		butnext.setTag(99);
		Log.v(TAG,"cristo9");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 99 marks the forward button; any other tag falls through the switch and does
                // nothing.
                int butid = (Integer) v.getTag();   	
                switch (butid) {
                	case 99:next();
                		break;
                }
            }
        };
        
        butnext.setOnClickListener(listener);
        
    }
    
  
    
	public void next() {
		// Finishing right after starting the next screen keeps this one off the back stack, which
		// is why onBackPressed has to start FabbisognoActivity explicitly.
		final Intent myIntent = new Intent(this, VegetarianoActivity.class);
    	startActivityForResult(myIntent, 0);
    	overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
	    finish();

	}
    
	
	
    @Override
	public void onBackPressed() {
		final Intent myIntent = new Intent(this, FabbisognoActivity.class);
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
  	    Webtrekk.trackPage("melarossa.app.android.ValutazioneFabbisogno",utils.getWebTrackParameters());
  	}

    public void onStop(){
    	super.onStop();
    	EasyTracker.getInstance(this).activityStop(this);
    	Webtrekk.activityStop(this);		
    }
    
}
