/*
 * Summarises the diet plan from values stored through utils: a target date, a daily calorie figure
 * and the target weight. The date allows one week per whole kilogram between PESO and
 * OBBIETTIVOPESO, and calorie() turns ENERGIA into a rounded daily figure. A checkbox records in
 * FACEBOOK_SHARE whether to share. next() posts a message through the FxFacebook superclass when
 * the value is YES, then opens UltimiDatiActivity or PrivacyActivity depending on whether the
 * stored USERCODE passes utils.isValidString. fb_data and fb_kg are filled in onCreate and read by
 * next to build the message.
 */
package cx.grapho.melarossa;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvozo.android.sdk.AdView;
import com.webtrekk.android.tracking.Webtrekk;

import cx.grapho.melarossa.util.FxFacebook;

import java.util.ArrayList;
import java.util.Calendar;

public class RiassuntoActivity extends FxFacebook {

	final static String TAG = "DEBUG";
	Utils utils = new Utils();
    /**
     * Month names go in calendar order so they can be indexed by Calendar.MONTH, which counts from
     * 0 for January.
     */
    ArrayList<String> AMonthstring = new ArrayList<String>();
    int fb_calorie;
    String fb_data;
	int fb_kg;
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);

        setContentView(R.layout.riassunto);

    	// recupero stato checkbox facebook
        String facebook_share = utils.read("FACEBOOK_SHARE", getApplicationContext());
        // A missing value is stored as NO, so later reads of FACEBOOK_SHARE find an explicit
        // answer.
        if (facebook_share == null) {
        	facebook_share = "NO";
        	utils.save("FACEBOOK_SHARE", "NO", getApplicationContext());
        }
        
        if (facebook_share.equals("YES")) {
            CheckBox cb = (CheckBox) findViewById(R.id.facebook);
            cb.setChecked(true);
        }

        
        utils.passaActivity(this);
        
		utils.createBanner();

		

        // Subscribers, marked by ABBONATO "1", get no top ad and the navbar_pro image.
        if (utils.read("ABBONATO", getApplicationContext()).equals("1")) {
 			AdView ad = (AdView)findViewById(R.id.pelvoZoTopAdView);
        	ad.setVisibility(View.GONE);
			ImageView navBar = (ImageView) findViewById(R.id.navbar);
        	navBar.setImageDrawable(getResources().getDrawable(R.drawable.navbar_pro));
        }

        
        // Each weight is truncated before subtracting and the sign is dropped, giving one week per
        // kilogram either way: PESO 80.7 and target 72.4 give 80 - 72 = 8 weeks.
        int settimane = Math.abs((int) Float.parseFloat(utils.read("PESO" , getApplicationContext())) - (int) Float.parseFloat(utils.read("OBBIETTIVOPESO" , getApplicationContext())));
        Log.v(TAG, "settimanae: " +settimane);
        
        Calendar date = Calendar.getInstance();
        // The offset is computed as a long because it easily exceeds int range: 8 weeks is 8 * 7 *
        // 86,400,000 = 4,838,400,000 ms.
        date.setTimeInMillis(date.getTimeInMillis() + ((long)(settimane* 7*1000L * 60L*60L*24L)));
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DAY_OF_MONTH);
        
        Log.v(TAG, "year: "+year + "month: " + month +"day: " + day);
        // Calendar months count from 0, hence month+1 in the day/month/year text used in the
        // shared message.
        fb_data = day+"/"+(month+1)+"/"+year;
        
	    fb_calorie = calorie();

        AMonthstring.add(getResources().getString(R.string.GENNAIO));
        AMonthstring.add(getResources().getString(R.string.FEBBRAIO));
        AMonthstring.add(getResources().getString(R.string.MARZO));
        AMonthstring.add(getResources().getString(R.string.APRILE));
        AMonthstring.add(getResources().getString(R.string.MAGGIO));
        AMonthstring.add(getResources().getString(R.string.GIUGNO));
        AMonthstring.add(getResources().getString(R.string.LUGLIO));
        AMonthstring.add(getResources().getString(R.string.AGOSTO));
        AMonthstring.add(getResources().getString(R.string.SETTEMBRE));
        AMonthstring.add(getResources().getString(R.string.OTTOBRE));
        AMonthstring.add(getResources().getString(R.string.NOVEMBRE));
        AMonthstring.add(getResources().getString(R.string.DICEMBRE));
        
	    TextView textView1= (TextView) findViewById(R.id.textView1);
	    textView1.setText(String.valueOf(AMonthstring.get(month)));
	    
	    TextView textView2= (TextView) findViewById(R.id.textView2);
	    textView2.setText(String.valueOf(day));
	    
	    
	    TextView textView3= (TextView) findViewById(R.id.textView3);
	    textView3.setText(String.valueOf(year));
	    
	    TextView textView5= (TextView) findViewById(R.id.textView5);
	    textView5.setText(String.format(getResources().getString(R.string.RIASSUNTOCALORIE),calorie()));
	    
	    TextView textView4= (TextView) findViewById(R.id.textView4);
	    // The target weight is shown truncated to whole kilograms, so 72.9 appears as 72 Kg.
	    textView4.setText(String.format("%d Kg",(int)Float.parseFloat(utils.read("OBBIETTIVOPESO" , getApplicationContext()))));
	    fb_kg = (int) Float.parseFloat(utils.read("OBBIETTIVOPESO" , getApplicationContext()));
	    
        ImageView butnext = (ImageView) findViewById(R.id.butCancella);
        butnext.setTag(99);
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
        
        String lang = utils.read("language", this);
        if (lang == null)
        	lang = "";
        
        // With the language set to es, both the sharing checkbox and its icon are hidden.
        if (lang.equals("es")) {
        	CheckBox cb = (CheckBox) findViewById(R.id.facebook);
        	cb.setVisibility(View.GONE);
        	ImageView iv = (ImageView) findViewById(R.id.facebookIcon);
        	iv.setVisibility(View.GONE);
        }

    }
	
	/**
	 * Lets another view act on the checkbox: performClick toggles it and runs its click handling
	 * as a real tap would.
	 */
	public void facebookSwitch(View v) {
        CheckBox cb = (CheckBox) findViewById(R.id.facebook);
		cb.performClick();
	}
	
	/**
	 * Stores the new state. Checking the box also starts the superclass's Facebook connection,
	 * while unchecking only stores NO.
	 */
	public void facebookEvent(View v) {
        CheckBox cb = (CheckBox) v;
    	Log.i("info", cb.isChecked()+"");
    	if (cb.isChecked()) {
    		utils.save("FACEBOOK_SHARE", "YES", getApplicationContext());
    		FacebookConnect();
    	} else {
    		utils.save("FACEBOOK_SHARE", "NO", getApplicationContext());
    	}

	}
    
	/**
	 * Starts from ENERGIA truncated to an int, takes off 1000 when the current weight is above
	 * target and otherwise adds 500, then rounds and clamps the result. Example: ENERGIA 2380 with
	 * PESO above target gives 1380, then (1380 + 49) / 100 * 100 = 1400.
	 */
	public int calorie() {
	    int calorie=(int) Float.parseFloat(utils.read("ENERGIA" , getApplicationContext()));
	    Log.v(TAG, "calorie: "+calorie);

	    
	  	  if(Float.parseFloat(utils.read("PESO" , getApplicationContext())) >  Float.parseFloat(utils.read("OBBIETTIVOPESO" , getApplicationContext())))
	  	  {
	  		  calorie = calorie - 1000;
	  	  }
	  	  else
	  	  {
	  		  calorie = calorie + 500;
	  	  }
	  	  
	  	  // arrotondo i dati alla centinaia più vicina
	  	  utils.read("language", this);
	  	  // Adding 49 before integer division rounds to the nearest hundred, with exact halves
	  	  // going down: 1350 becomes 1300 and 1351 becomes 1400. Results above 2500 are capped, so
	  	  // 2100 + 500 = 2600 becomes 2500, and anything below 1100 becomes 1100.
	  	  if(calorie>=1100) {
	  		  calorie = calorie + 49;
	  		  calorie = calorie/100;
	  		  calorie = calorie*100;
	  		  if (calorie>2500) calorie = 2500;
	  	  } else {
	  		  calorie = 1100;
	  	  }

		  return calorie;
	}
    
    public void next()
    {    	
    	// The message uses the date and truncated target weight set in onCreate, and it is posted
    	// only when FACEBOOK_SHARE is YES.
    	String facebookString = "Oggi ho iniziato la dieta di Melarossa e il "+fb_data+" peserò " + fb_kg + " kg!";
    	if ("YES".equals(utils.read("FACEBOOK_SHARE", getApplicationContext())))
        	FacebookShareText(facebookString);    	
    	
    	Intent myIntent;
    	// A valid stored user code skips the privacy step and goes straight to UltimiDatiActivity.
    	if(utils.isValidString(utils.read("USERCODE" , getApplicationContext())))
    		myIntent = new Intent(this, UltimiDatiActivity.class);
    	else
    		myIntent = new Intent(this, PrivacyActivity.class);
    		
    	startActivityForResult(myIntent, 0);
    	overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    	finish();
    }
    
    @Override
    public void onBackPressed() 
    {
    	Intent myIntent = new Intent(this, PreferenzeActivity.class);
    	myIntent.putExtra("PREFERIBILMENTE", "true");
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
    public void onStart() 
    {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
        
        ImageView but = (ImageView)findViewById(R.id.sfondo);
        // The background is looked up by name, and getIdentifier returns 0 when no drawable has
        // that name. onStop swaps in vuoto, so the image is set only while the activity is
        // visible.
        int id = getResources().getIdentifier("sfondoriassunto", "drawable", getPackageName());
        Log.v(TAG, "res: "+ id);
       
        but.setImageResource(id);
        Webtrekk.activityStart(this);
        Webtrekk.trackPage("melarossa.app.android.Riassunto", Utils.getWebTrackParameters());
    }
    

    @Override
    public void onStop() 
    {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
        Webtrekk.activityStop(this);
        ImageView but = (ImageView)findViewById(R.id.sfondo);
        int id = getResources().getIdentifier("vuoto", "drawable", getPackageName());
        Log.v(TAG, "res: "+ id);
       
        but.setImageResource(id);
        
    }
}
