/*
 * Asks the user to pick male or female, stores the choice under SESSO as "0" or "1", and shows it
 * in the two button images. The state field holds the current choice, with 99 meaning none yet,
 * and onCreate restores a stored choice through setImageFfomSesso. One listener serves both choice
 * buttons and the next button, told apart by their tags. next moves on to PesoAltezzaActivity only
 * once a choice exists, and back returns to EtaActivity.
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

public class SessoActivity extends Activity {

	final static String TAG = "DEBUG";
	Utils utils = new Utils();
	ImageButton butf;
	ImageButton butm;
	/**
	 * 99 means no choice has been made, and next() refuses to continue while state stays 99.
	 */
	int state = 99;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sesso);
        utils.passaActivity(this);
        
		utils.createBanner();
        
        butm = (ImageButton) findViewById(R.id.but_maschio);
        // The button tags are also the stored values: "0" for the male button and "1" for the
        // female one.
        butm.setTag("0");
        
        butf = (ImageButton) findViewById(R.id.but_femmina);
        butf.setTag("1");
        
        
        ImageView butnext = (ImageView) findViewById(R.id.butCancella);
        // Tag 99 identifies the next button and is checked first in the listener, so it never
        // reaches setImageFfomSesso.
        butnext.setTag(99);
 
        setImageFfomSesso(utils.read("SESSO" , getApplicationContext()));
        
        View.OnClickListener listener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				int currentbut = Integer.parseInt(v.getTag().toString());
				
			  	  if(currentbut==99)
			  	  {

			  		  next();
			  	  }
			  	  else if (state != currentbut)
			  	  {

			  		  setImageFfomSesso(String.valueOf(currentbut));
			  		  
			  	  }
			}
		};
		
		butm.setOnClickListener(listener);
		butf.setOnClickListener(listener);
        butnext.setOnClickListener(listener);
        
    }

    public void next()
    {
    	if (state == 99)
    	{
	    	// The dialog's OK button only closes it, leaving the user on this screen to choose.
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setTitle(R.string.MELAROSSA);
	    	builder.setMessage(R.string.SELEZIONA_PRIMA_DI_CONTINUARE);
	    	builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int id) {
	    	           }
	    	       });
	    		AlertDialog alert = builder.create();
	    		alert.show();
    	}
    	else
    	{
	    	Intent myIntent = new Intent(this, PesoAltezzaActivity.class);
	    	startActivityForResult(myIntent, 0);
	    	overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
	    	finish();
    	}
    }

    
    /**
     * With null, meaning nothing is stored yet, both images turn off and state stays 99. Otherwise
     * the value is parsed into state and saved back under SESSO; "1" lights the female image, and
     * any other value lights the male one.
     */
    public void setImageFfomSesso(String sesso)
    {
	  	  if (sesso == null)
	  	  {
	  		  butm.setImageResource(R.drawable.maschio_off);
	  		  butf.setImageResource(R.drawable.femmina_off);
	  	  }
	  	  else
	  	  {
	  		  state = Integer.parseInt(sesso);
	  		  utils.save("SESSO", String.valueOf(state), getApplicationContext());
	  		  
	  		  if(sesso.equals("1"))
	  		  {
		  		  butm.setImageResource(R.drawable.maschio_off);
		  		  butf.setImageResource(R.drawable.femmina_on);
	  		  }
	  		  else
	  		  {
		  		  butm.setImageResource(R.drawable.maschio_on);
		  		  butf.setImageResource(R.drawable.femmina_off);
	  		  }
	  	  }

    }
    
    @Override
    public void onBackPressed() 
    {
    	Intent myIntent = new Intent(this, EtaActivity.class);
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
        Webtrekk.trackPage("melarossa.app.android.Sesso", Utils.getWebTrackParameters());

        
        ImageView but = (ImageView)findViewById(R.id.sfondo);
        int id = getResources().getIdentifier("sfondosesso", "drawable", getPackageName());
        Log.v(TAG, "res: "+ id);
       
        but.setImageResource(id);
        
    }

    @Override
    public void onStop() 
    {
    	 super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
        Webtrekk.activityStop(this);
        Webtrekk.activityStop(this);
        ImageView but = (ImageView)findViewById(R.id.sfondo);
        int id = getResources().getIdentifier("vuoto", "drawable", getPackageName());
        Log.v(TAG, "res: "+ id);
       
        but.setImageResource(id);
        
    }


}
