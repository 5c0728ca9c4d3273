/*
 * Shows a two-option choice screen and saves the pick through Utils under "PANINO", keeping it in
 * the state field and in the two button images. The handler that shows the selection also saves
 * it, so any pick is stored at once and restored on the next visit. The next control moves on to
 * PreferenzeActivity only once a pick exists, and sends a PREFERIBILMENTE extra based on that
 * pick. Back returns to VegetarianoActivity. Subscribers get no top ad and a different navbar. The
 * background image is set in onStart and cleared in onStop.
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

import com.pelvozo.android.sdk.AdView;
import com.webtrekk.android.tracking.Webtrekk;

public class PaninoActivity extends Activity {

	static final String TAG = "DEBUG";

	ImageButton butm;
	ImageButton butf;
    Utils utils = new Utils();
    
    /**
     * 99 means nothing has been chosen yet, and next() checks for it; the next control also
     * carries tag 99, so the click listener has to route that tag before it compares the tag with
     * state.
     */
    int state = 99;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    
        super.onCreate(savedInstanceState);		
    	setContentView(R.layout.vegetariano);
    	
    	butm=(ImageButton)findViewById(R.id.but_maschio);
    	butf=(ImageButton)findViewById(R.id.but_femmina);
    	
    	ImageView butnext=(ImageView)findViewById(R.id.butCancella);
    	butnext.setTag(99);
        ImageView view1 = (ImageView) findViewById(R.id.sfondo);
    	    	
    	butm.setTag(0);
    	butf.setTag(1);
    	
		// Utils gets this activity before the banner is created, and the banner is released in
		// onDestroy.
		utils.passaActivity(this);
		utils.createBanner();
		
		// A stored "ABBONATO" value of "1" hides the top ad view and swaps in the pro navbar
		// image.
		if(utils.read("ABBONATO", getApplicationContext()).equals("1")) {
			
			AdView ad1 = (AdView) findViewById(R.id.pelvoZoTopAdView);
			ad1.setVisibility(View.GONE);
		    
			ImageView navbar=(ImageView)findViewById(R.id.navbar);
			navbar.setImageDrawable(getResources().getDrawable(R.drawable.navbar_pro));
			
		}

		// Restores the saved pick; a null value turns both images off and leaves state at 99.
		setImageFfomPANINO(utils.read("PANINO", getApplicationContext()));
    	
    	// tag 99 is the "next" button, the others select the choice
    	View.OnClickListener listener = new View.OnClickListener() {
    		@Override
    		public void onClick(View view) {
    			int currentbut = (Integer)view.getTag();
			if(currentbut == 99) {
				next();
			} else if ( !(state == currentbut) ) { 
                        setImageFfomPANINO(String.valueOf(currentbut));
    			}
    		};
    	};
    	
    	
    	butm.setOnClickListener(listener);
    	butf.setOnClickListener(listener);
    	butnext.setOnClickListener(listener);
    	
    }

    
    /**
     * Parses the value into state and saves it back under "PANINO". "1" lights the second button
     * and any other number lights the first, so "0" shows coltelloforchetta_on and panino_off.
     */
    public void setImageFfomPANINO(String PANINO) {
		
		if(PANINO == null) {
			
	    	butm.setImageResource(R.drawable.coltelloforchetta_off);
	    	butf.setImageResource(R.drawable.panino_off);
			
		} else {
			
			state = Integer.parseInt(PANINO);
			utils.save("PANINO", String.valueOf(state), getApplicationContext());
			
			if(PANINO.equals("1")) {
				
		    	butm.setImageResource(R.drawable.coltelloforchetta_off);
		    	butf.setImageResource(R.drawable.panino_on);
		    	
			} else {
				
		    	butm.setImageResource(R.drawable.coltelloforchetta_on);
		    	butf.setImageResource(R.drawable.panino_off);
		    	
			}
			
		}
	}
    
    public void next() {
    	
    	// With no pick made, a dialog with an empty OK handler appears and the user stays on this
    	// screen.
    	if(state == 99) {
    		
		    AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle(R.string.MELAROSSA);
		    builder.setMessage(R.string.SELEZIONA_PRIMA_DI_CONTINUARE);
		    builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {}
		    });
		    
		    AlertDialog alert = builder.create();
		    alert.show();
    		
    	} else {
	    	Intent myIntent = new Intent(this, PreferenzeActivity.class);
            
            // Pick "0" sends PREFERIBILMENTE "false"; any other pick also saves ASSOLUTAMENTE as
            // "99.0" and sends "true".
            if(utils.read("PANINO", getApplicationContext()).equals("0")) {
            	myIntent.putExtra("PREFERIBILMENTE", "false");
            } else {
            	utils.save("ASSOLUTAMENTE", "99.0", getApplicationContext());
            	myIntent.putExtra("PREFERIBILMENTE", "true");
            }
            
	        startActivityForResult(myIntent, 0);
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
	        // Finishing removes this screen from the back stack, so moving backward depends on
	        // each screen launching the previous one explicitly.
	        finish();	    		
    	}

    }
    
    @Override
    public void onBackPressed() {
    	// Back relaunches VegetarianoActivity with the reverse slide animation and closes this
    	// screen.
    	Intent myIntent = new Intent(this, VegetarianoActivity.class);
        startActivityForResult(myIntent, 0);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }
    
    
    @Override public void onDestroy() {
    	super.onDestroy();
    	utils.destroyBanner();
    }
    
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
        Webtrekk.activityStart(this);
        Webtrekk.trackPage("melarossa.app.android.Panino", Utils.getWebTrackParameters());

        ImageView but=(ImageView)findViewById(R.id.sfondo);
        // The background drawable is found by name at run time; getIdentifier returns 0 when no
        // such drawable exists.
        int res = getResources().getIdentifier("sfondopastofuoricasa", "drawable", getPackageName());
        Log.v(TAG, "res: "+res);
        but.setImageResource(res);
    }

    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this); 
        Webtrekk.activityStop(this);
        
        ImageView but=(ImageView)findViewById(R.id.sfondo);
        // Swaps in the "vuoto" drawable while the screen is not visible, undoing the image set in
        // onStart.
        int res = getResources().getIdentifier("vuoto", "drawable", getPackageName());
        Log.v(TAG, "res: "+res);
        but.setImageResource(res);
    }
}
