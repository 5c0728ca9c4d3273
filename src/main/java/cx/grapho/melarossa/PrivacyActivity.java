/*
 * Shows the privacy text and three consent rows, each with a check image whose state is stored
 * through utils under keys PRIVACY0, PRIVACY1 and PRIVACY2 as "1" or "0". Tapping a check image
 * calls select, which flips the stored value and the image together, so the screen matches the
 * stored state. The next button calls next, which goes on to DisclaimerActivity unless the third
 * consent is stored as "0". Back returns to RiassuntoActivity, and onStart and onStop start and
 * stop analytics tracking and set or clear the background.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.webtrekk.android.tracking.Webtrekk;

public class PrivacyActivity extends Activity {

	final static String TAG = "DEBUG";
	Utils utils = new Utils();
	LinearLayout contentView;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.privacy);
        utils.passaActivity(this);
        
		utils.createBanner();

        contentView = (LinearLayout) findViewById(R.id.contentView);
        TextView textViewtesto = (TextView) findViewById(R.id.textView);
        textViewtesto.setText(getResources().getString(R.string.TESTO_PRIVACY));
        
        // Builds exactly three rows, and index i picks both the label and the storage key, so row
        // 0 uses CHECK_PRIVACY_1 and PRIVACY0.
        for (int i=0;i<3; i++)
        {
        	View dynaview 	= new View(this);
        	// With a null parent the inflated row is not attached yet; contentView.addView at the
        	// end of the loop attaches it.
        	dynaview = (View)getLayoutInflater().inflate(R.layout.cella_privacy, null);
        	
        	TextView textView= (TextView) dynaview.findViewById(R.id.textView);
        	if (i==0)
        		textView.setText(getResources().getString(R.string.CHECK_PRIVACY_1));
        	if (i==1)
        		textView.setText(getResources().getString(R.string.CHECK_PRIVACY_2));
        	if (i==2)
        		textView.setText(getResources().getString(R.string.CHECK_PRIVACY_3));
        	
        	ImageView butinfo = (ImageView) dynaview.findViewById(R.id.butinfo);
        	// The tag holds the index as a string, and select parses it back, so tag "2" maps to
        	// key PRIVACY2.
        	butinfo.setTag(""+i);
            
            // Only a stored "1" shows check_on; any other stored value shows check_off.
            if (utils.read(String.format("PRIVACY%d",i) , getApplicationContext()).equals("1"))
            	butinfo.setImageResource(R.drawable.check_on);
            else
            	butinfo.setImageResource(R.drawable.check_off);
            
            
            View.OnClickListener listener = new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    		    	  Log.v(TAG, "onClick");
    		    	  select((ImageView) v);

    			}

    		};
            butinfo.setOnClickListener(listener);
        	
        	contentView.addView(dynaview);

        }
        
        
        ImageView butnext = (ImageView) findViewById(R.id.butCancella);
        // Tag 99 marks the next button, and the listener below acts only on that value.
        butnext.setTag(99);
		Log.v(TAG, "cristo9");
        View.OnClickListener listener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int currentbut = Integer.parseInt(v.getTag().toString());
			  	  if(currentbut==99)
			  	  {

			  		  next();
			  	  }
				
			}
		};
		
        butnext.setOnClickListener(listener);
        
    }
    
    
    /**
     * Toggles one consent: it reads the value under the tag's key and writes the opposite, so "1"
     * becomes "0" and anything else becomes "1", then swaps the image to match.
     */
    public void select(ImageView but)
    {
    	int tag = Integer.parseInt(but.getTag().toString());
    	
        if (utils.read(String.format("PRIVACY%d",tag) , getApplicationContext()).equals("1"))
        {
        	utils.save(String.format("PRIVACY%d",tag), "0" , getApplicationContext());
        	but.setImageResource(R.drawable.check_off);
        }
        else
        {
        	utils.save(String.format("PRIVACY%d",tag), "1" , getApplicationContext());
        	but.setImageResource(R.drawable.check_on);
        }
    }
    
    public void next()
    {
        // Only a stored "0" for the third consent blocks progress; any other stored value lets the
        // flow continue.
        if (utils.read("PRIVACY2" , getApplicationContext()).equals("0"))
        {
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	builder.setTitle(R.string.ATTENZIONE);
        	builder.setMessage(R.string.CONFERMA_OBBLIGATORIA_PRIVACY);
        	// The OK handler is empty, so the button only closes the dialog and the user stays on
        	// this screen.
        	builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int id) {
        	           }
        	       });
        		AlertDialog alert = builder.create();
        		alert.show();
        }
        else
        {
	    	Intent myIntent = new Intent(this, DisclaimerActivity.class);
	    	// Forward moves slide in from the right, and finish() drops this activity once the
	    	// next one has started.
	    	startActivityForResult(myIntent, 0);
	    	overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
	    	finish();
        }
    }
    
    @Override
    public void onBackPressed() 
    {
    	// Each step finishes itself, so back explicitly reopens the previous step with the reverse
    	// slide instead of relying on the back stack.
    	Intent myIntent = new Intent(this, RiassuntoActivity.class);
    	startActivityForResult(myIntent, 0);
    	overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    	finish();
    }

    
    @Override
    public void onDestroy() 
    {
    	super.onDestroy();
    	utils.destroyBanner();
    }
    
    @Override
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
        Webtrekk.activityStart(this);
        Webtrekk.trackPage("melarossa.app.android.Privacy", Utils.getWebTrackParameters());

        
        // The background is set here and replaced with vuoto in onStop, so it is attached only
        // while the activity is visible.
        RelativeLayout rl = (RelativeLayout)findViewById(R.id.sfondo);
        Drawable drawable = (Drawable)getResources().getDrawable(R.drawable.sfondo);
        rl.setBackgroundDrawable(drawable);
    }

    @Override
    public void onStop() 
    {
    	 super.onStop();
    	 EasyTracker.getInstance(this).activityStop(this);
        
        Webtrekk.activityStop(this);
        
        RelativeLayout rl = (RelativeLayout)findViewById(R.id.sfondo);
        Drawable drawable = (Drawable)getResources().getDrawable(R.drawable.vuoto);
        rl.setBackgroundDrawable(drawable);
    }

}
