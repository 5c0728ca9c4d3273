/*
 * Shows two wheel pickers for waist and hip measurements in centimetres, preset from the stored
 * VITA and FIANCHI values or from defaults. When the forward button is pressed, it saves the
 * picked values and moves on to ValutazioneActivity. Wheel positions are indexes offset from each
 * range's minimum, so the MIN constants convert between stored centimetres and wheel positions in
 * both directions. The back key returns to IMCActivity, and the background image and analytics are
 * set up in onStart and torn down in onStop.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.webtrekk.android.tracking.Webtrekk;

import cx.grapho.melarossa.widget.WheelView;
import cx.grapho.melarossa.widget.adapters.ArrayWheelAdapter;

public class VitaFianchiActivity extends Activity {
	
	//TAG per il debug
	static final String TAG="DEBUG";	
	Utils utils = new Utils();
	
	/**
	 * The ranges are half-open: each wheel lists MIN up to MAX minus one. Waist therefore runs
	 * from 40 to 129 cm (90 entries) and hips from 70 to 199 cm (130 entries).
	 */
	int VITA_MIN = 40;
	int VITA_MAX = 130;
	int VITA_DEFAULT = 70;
	int FIANCHI_MIN = 70;
	int FIANCHI_MAX = 200;
	int FIANCHI_DEFAULT = 120;
	
	WheelView picker;
	WheelView picker2;
	
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vitafianchi);
		utils.passaActivity(this);
		utils.createBanner();
		ImageView butnext = (ImageView) findViewById(R.id.butCancella);
		butnext.setTag(99);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int butid = (Integer) v.getTag();   
                switch (butid) {
                	case 99:next();
                		break;
                }
            }
        };
        
        butnext.setOnClickListener(listener);
        
        //Picker vita e fianchi
        picker = (WheelView) findViewById(R.id.numberpicker1);
        picker2 = (WheelView) findViewById(R.id.numberpicker2);    
        // Entry i shows MIN+i; for example, strs[0] is "40 cm" and strs[89] is "129 cm".
        String [] strs= new String[VITA_MAX-VITA_MIN];
        String [] strs2= new String[FIANCHI_MAX-FIANCHI_MIN];
        for(int i = 0;i<(VITA_MAX-VITA_MIN);i++){
        	strs[i]=String.valueOf(VITA_MIN+i)+" cm";
        }
        for(int i = 0;i<(FIANCHI_MAX-FIANCHI_MIN);i++){
        	strs2[i]=String.valueOf(FIANCHI_MIN+i)+" cm";
        }
        ArrayWheelAdapter<String> adapter =
	        new ArrayWheelAdapter<String>(this, strs);
	    picker.setViewAdapter(adapter);
	    // Each wheel shows five rows at a time.
	    picker.setVisibleItems(5);
	    adapter.setTextSize(18);
	    
	    ArrayWheelAdapter<String> adapter2 =
	        new ArrayWheelAdapter<String>(this, strs2);
	    picker2.setViewAdapter(adapter2);
	    picker2.setVisibleItems(5);
	    adapter2.setTextSize(18);
	  //fine picker vita e fianchi
	    if(utils.read("VITA", getApplicationContext())!=null){
	    // A stored waist of 85 selects index 45. With nothing stored, the default 70 selects index
	    // 30, and the hip default of 120 selects index 50.
	    picker.setCurrentItem(Integer.parseInt(utils.read("VITA", getApplicationContext()))-VITA_MIN);}
	    else picker.setCurrentItem(VITA_DEFAULT-VITA_MIN);
	    
	    if(utils.read("FIANCHI", getApplicationContext())!=null){
	    picker2.setCurrentItem(Integer.parseInt(utils.read("FIANCHI", getApplicationContext()))-FIANCHI_MIN);}
	    else picker2.setCurrentItem(FIANCHI_DEFAULT-FIANCHI_MIN);
        
    }
    
    
	public void next() {
		Log.v(TAG,"next");
		Log.v(TAG,"valuepicker: "+picker.getCurrentItem());
		Log.v(TAG,"valuepicker2: "+picker2.getCurrentItem());
		
		// Each index is converted back to centimetres, so index 45 saves "85". Values are stored
		// as strings, matching the Integer.parseInt calls in onCreate.
		utils.save("VITA", String.valueOf(picker.getCurrentItem()+VITA_MIN), getApplicationContext());
		utils.save("FIANCHI", String.valueOf(picker2.getCurrentItem()+FIANCHI_MIN), getApplicationContext());
		final Intent myIntent = new Intent(this, ValutazioneActivity.class);
    	startActivityForResult(myIntent, 0);
    	overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
	    finish();

	}
	
    @Override
	public void onBackPressed() {
		final Intent myIntent = new Intent(this, IMCActivity.class);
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
  	    Webtrekk.trackPage("melarossa.app.android.VitaFianchi",utils.getWebTrackParameters());
  	    
  	  //Sfondo Animazione
		ImageView but = (ImageView) findViewById(R.id.sfondo);
		// The background is looked up by name at runtime and replaced with "vuoto" in onStop, so
		// the two lookups stay paired.
		int res = this.getResources().getIdentifier("sfondovitafianchi", "drawable", this.getPackageName());
		Log.v(TAG,"res: "+res);
		but.setImageResource(res);
  	}

    public void onStop(){
    	super.onStop();
    	EasyTracker.getInstance(this).activityStop(this);
    	Webtrekk.activityStop(this);
    	
      	//Sfondo Animazione
		ImageView but = (ImageView) findViewById(R.id.sfondo);
		int res = this.getResources().getIdentifier("vuoto", "drawable", this.getPackageName());
		Log.v(TAG,"res: "+res);
		but.setImageResource(res);
    }
    
}
