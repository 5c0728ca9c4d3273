/*
 * Lets the user pick weight, height and an extra 0–9 ETTI value on three wheel pickers, restoring
 * earlier choices and saving them on the way forward. onCreate builds the label lists and attaches
 * them to the wheels. It then positions each wheel from the value Utils.read returns for PESO,
 * STATURA and PESOETTI, or from a default. next turns wheel indices back into values, saves them
 * under the same keys and replaces this screen with IMCActivity, while back replaces it with
 * SessoActivity. onStart sets the background and starts tracking; onStop clears the background and
 * stops tracking.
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

public class PesoAltezzaActivity extends Activity {

	static final String TAG = "DEBUG";
	Utils utils = new Utils();
	/**
	 * A wheel index is the value minus its MIN. onCreate and next must use the same MIN so that a
	 * saved value lands back on the same row.
	 */
	int PESO_MIN = 30;
	int PESO_MAX = 150;
	int PESO_DEFAULT = 90;
	int STATURA_MIN = 120;
	int STATURA_MAX = 210;
	int STATURA_DEFAULT = 160;

	WheelView picker;
	WheelView picker2;
	WheelView picker3;

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		Log.v(TAG, "cristo0");


		setContentView(R.layout.pesostatura);
		utils.passaActivity(this);
		utils.createBanner();


		ImageView butnext = (ImageView)findViewById(R.id.butCancella);
		butnext.setTag(99);
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only butnext carries this listener, and it is tagged 99 just above, so its taps
				// run next.
				if((Integer)v.getTag() == 99)
				{
					next();
				}
			}
		};
		butnext.setOnClickListener(listener);

		Log.v(TAG, "cristo1");

		picker = (WheelView)findViewById(R.id.numberpicker1);
		picker2 = (WheelView)findViewById(R.id.numberpicker2);
		picker3 = (WheelView)findViewById(R.id.numberpicker3);

		// Wheel index i shows PESO_MIN+i, so 121 entries cover 30–150 kg. Heights cover
		// 120–209 cm; STATURA_MAX itself is not listed.
		String[] strs = new String[PESO_MAX-PESO_MIN+1];
		String[] strs2 = new String[STATURA_MAX-STATURA_MIN];
		String[] strs3 = new String[10];

		for (int i=0; i<=PESO_MAX-PESO_MIN; i++){
			strs[i] = String.valueOf(PESO_MIN+i) + " kg";
		}
		for (int i=0; i<STATURA_MAX-STATURA_MIN; i++){
			strs2[i] = String.valueOf(STATURA_MIN+i) + " cm";
		}
		for (int i=0; i<10; i++){
			strs3[i] = String.valueOf(i) + " " + getResources().getString(R.string.ETTI);
		}

		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this, strs);
		picker.setViewAdapter(adapter);
		picker.setVisibleItems(5);
		adapter.setTextSize(18);
		Log.v(TAG, "cristo3");

		ArrayWheelAdapter<String> adapter2 = new ArrayWheelAdapter<String>(this, strs2);
		picker2.setViewAdapter(adapter2);
		picker2.setVisibleItems(5);
		adapter2.setTextSize(18);

		ArrayWheelAdapter<String> adapter3 = new ArrayWheelAdapter<String>(this, strs3);
		picker3.setViewAdapter(adapter3);
		picker3.setVisibleItems(5);
		adapter3.setTextSize(18);

		if(utils.read("PESO", getApplicationContext())!=null){
			// The saved value is parsed as a float and truncated before the minimum is subtracted.
			// For example, "72.5" becomes 72 and then wheel index 42.
			picker.setCurrentItem((int)(Float.parseFloat(utils.read("PESO",getApplicationContext())))-PESO_MIN);
		}else{
			picker.setCurrentItem(PESO_DEFAULT-PESO_MIN);
		}

		if(utils.read("STATURA", getApplicationContext())!=null){
			picker2.setCurrentItem((int)(Float.parseFloat(utils.read("STATURA", getApplicationContext())))-STATURA_MIN);
		}else{
			picker2.setCurrentItem(STATURA_DEFAULT-STATURA_MIN);
		}
		if(utils.read("PESOETTI", getApplicationContext())!=null){
			// The ETTI wheel index equals its value, so no offset is applied here or in next.
			picker3.setCurrentItem((int)(Float.parseFloat(utils.read("PESOETTI",getApplicationContext()))));
		}else{
			picker3.setCurrentItem(0);
		}

		Log.v(TAG, "cristo4");

	}
	public void next(){
		Log.v(TAG, "next");

		Log.v(TAG, "valuepicker: "+String.valueOf(picker.getCurrentItem()));
		Log.v(TAG, "valuepicker2: "+String.valueOf(picker2.getCurrentItem()));
		// Saves whole numbers as strings; for example, index 42 is saved as "72", which onCreate
		// reads back into the same index.
		utils.save("PESO", String.valueOf(picker.getCurrentItem()+PESO_MIN), getApplicationContext());
		utils.save("STATURA", String.valueOf(picker2.getCurrentItem()+STATURA_MIN), getApplicationContext());
		utils.save("PESOETTI", String.valueOf(picker3.getCurrentItem()), getApplicationContext());
		final Intent myIntent = new Intent(PesoAltezzaActivity.this, IMCActivity.class);
		// The next screen slides in from the right and this one finishes, so it is not kept on the
		// back stack.
		startActivityForResult(myIntent, 0); 
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left); 
		finish();  
	}
	public void onBackPressed() {
		final Intent myIntent = new Intent(PesoAltezzaActivity.this, SessoActivity.class);
		startActivityForResult(myIntent, 0);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right); 
		finish();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		utils.destroyBanner();

	}

	@Override
	public void onStart() {
		super.onStart();

		EasyTracker.getInstance(this).activityStart(this);
		Webtrekk.activityStart(this);
		Webtrekk.trackPage("melarossa.app.android.PesoAltezza", Utils.getWebTrackParameters());

		ImageView but = (ImageView)findViewById(R.id.sfondo);
		// The background is looked up by name at run time; getIdentifier returns 0 when no such
		// drawable exists, and the log line shows the result.
		int res = getResources().getIdentifier("sfondopesostatura", "drawable", getPackageName());
		Log.v(TAG, "res: "+res);
		but.setImageResource(res);
	}

	@Override
	public void onStop() {
		super.onStop();

		EasyTracker.getInstance(this).activityStop(this);
		Webtrekk.activityStop(this);

		ImageView but = (ImageView)findViewById(R.id.sfondo);
		// onStop swaps in the vuoto drawable, and onStart restores the real background each time
		// the screen becomes visible again.
		int res = getResources().getIdentifier("vuoto", "drawable", getPackageName());
		Log.v(TAG, "res: "+res);
		but.setImageResource(res);

	}


}
