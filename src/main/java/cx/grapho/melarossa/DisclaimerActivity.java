/*
 * Shows the disclaimer text and a tappable check image that stores its acceptance as "DISCLAIMER"
 * "1" or "0". It reuses the privacy layout with a different title image and adds a logo above the
 * check row unless the saved language is "es". The check image toggles the stored value through
 * select. The next button calls next, which moves to UltimiDatiActivity only once the value is
 * "1"-accepted, meaning not "0". Back always returns to PrivacyActivity. The background is set in
 * onStart and swapped for an empty drawable in onStop.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.webtrekk.android.tracking.Webtrekk;

public class DisclaimerActivity extends Activity {
	
	static final String TAG = "DEBUG";
	Utils utils = new Utils();
	LinearLayout contentView;
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy);
        utils.passaActivity(this);
        utils.createBanner();
        ImageView butcond = (ImageView) findViewById (R.id.butcondividi);
        // The shared privacy layout's title image is replaced by the disclaimer title.
        butcond.setImageResource(R.drawable.titolo_avvertenze);
        contentView = (LinearLayout) findViewById(R.id.contentView);       
        
		TextView textViewtesto = (TextView) findViewById (R.id.textView);
		textViewtesto.setText(getResources().getString(R.string.TESTO_DISCLAIMER));
		
		View cella = new View(this);
		LayoutInflater li = getLayoutInflater();
		cella = li.inflate(R.layout.cella_privacy, null);
        TextView textView = (TextView) cella.findViewById (R.id.textView);
        textView.setText(getResources().getString(R.string.CHECK_DISCLAIMER));
        			 
		final ImageView butinfo = (ImageView) cella.findViewById (R.id.butinfo);								 

		// Any stored value other than "1" shows the unchecked image.
		if (utils.read("DISCLAIMER", getApplicationContext()).equals("1")){
			butinfo.setImageResource(R.drawable.check2_on);
		}else{
			butinfo.setImageResource(R.drawable.check2_off);
		}
		
		View.OnClickListener listener = new View.OnClickListener() {  	    
	    	    public void onClick(View v) {       
	    	    	Log.v(TAG, "onClick");
	    	    	// The clicked view is butinfo itself, so select changes that same image.
	    	    	select((ImageView)v);
	    	    }	
	    };
	    
	     
	    	    	butinfo.setOnClickListener(listener);
	    String lang = utils.read("language", this);
	    // A missing language is treated as empty, which still shows the logo.
	    if (lang == null){
	    	lang = "";
	    }
	    // The logo is added before the check row, so it appears above it.
	    if (!lang.equals("es")){
	        ImageView sisaimg = new ImageView(this);
	        sisaimg.setImageResource(R.drawable.logo_sisa);
	        contentView.addView(sisaimg);    	
	    }
		contentView.addView(cella);	
			   	
	   	ImageView butnext = (ImageView)findViewById(R.id.butCancella);
		// 99 is the tag value the listener checks before calling next.
		butnext.setTag(99);
    	View.OnClickListener listener2 = new View.OnClickListener() {
    		public void onClick(View v) {
	    		int currentbut = (Integer) v.getTag();
    			if (currentbut == 99){
        			next();
    			}
    		}
   	    };
    	butnext.setOnClickListener(listener2);
    }
    
       
    /**
     * Flips the stored value and the image together. From "1" it stores "0"; from any other value
     * it stores "1".
     */
    public void select(ImageView but) {
    	if (utils.read("DISCLAIMER", getApplicationContext()).equals("1")){
    		utils.save("DISCLAIMER", "0", getApplicationContext());
    		but.setImageResource(R.drawable.check2_off);
    	}else{
    		utils.save("DISCLAIMER", "1", getApplicationContext());
    		but.setImageResource(R.drawable.check2_on);
    	}	    
	}
    
    public void next() {
    	// Only a stored "0" blocks the user, with a warning; select writes only "0" or "1".
    	if (utils.read("DISCLAIMER", getApplicationContext()).equals("0")){
    	  	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	    builder.setTitle(R.string.ATTENZIONE);
    	    builder.setMessage(R.string.CONFERMA_OBBLIGATORIA_DISCLAIMER);
    	    builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
    	           public void onClick(DialogInterface dialog, int id) {
    	           }
    	       });
    	    AlertDialog alert = builder.create();
    	    alert.show();
    	}else{
    		// Once accepted, the app moves forward with the forward slide animation and finishes
    		// this screen.
    		Intent myIntent = new Intent( this, UltimiDatiActivity.class );

    		startActivityForResult(myIntent, 0);	
    		
    		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    		finish();    		
    	}
	}
    
    public void onBackPressed() {
		// Back returns to PrivacyActivity with the reverse slide and finishes this screen.
		Intent myIntent = new Intent( this, PrivacyActivity.class );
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
		Webtrekk.trackPage("melarossa.app.android.Disclaimer", Utils.getWebTrackParameters());
		
		// The full background is set on every start, because onStop swaps it out.
		RelativeLayout rl = ((RelativeLayout) findViewById (R.id.sfondo));
		Drawable drawable = getResources().getDrawable(R.drawable.sfondo);
		rl.setBackgroundDrawable(drawable);
    }

	@Override
    public void onStop() {
	    super.onStop();
		EasyTracker.getInstance(this).activityStop(this);  
		Webtrekk.activityStop(this);
		
		RelativeLayout rl = ((RelativeLayout) findViewById (R.id.sfondo));
		// While stopped, the layout shows the "vuoto" drawable in place of the full background.
		Drawable drawable = getResources().getDrawable(R.drawable.vuoto);
		rl.setBackgroundDrawable(drawable);		
	}
}
