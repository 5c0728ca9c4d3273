/*
 * Shows a set of choices whose handlers each call goNextStep with a fixed prize id from 0 to 4.
 * goNextStep opens We_Step2Activity with that id in the PRIZE extra and finishes this screen.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class We_Step1Activity extends Activity {

	//TAG per il debug
	static final String TAG="DEBUG";	

	Utils utils = new Utils();
	

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.we_step1);

	}

	/**
	 * This method takes a View, so it is a separate handler and not the Activity back-key
	 * override. A valid USERCODE leads to ImpostazioniActivity; otherwise the user goes to
	 * StartActivity.
	 */
	public void onBackPressed(View v) {
		// decide in base alla presenza o meno dell'usercode
		if(utils.isValidString(utils.read("USERCODE",getApplicationContext()))){
			final Intent myIntent = new Intent(this, ImpostazioniActivity.class);
			startActivityForResult(myIntent, 0);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
			finish();
		
		}else{
		
			final Intent myIntent = new Intent(this, StartActivity.class);
			startActivityForResult(myIntent, 0);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
			finish();
		
		}
	}

	public void onClickParmigiano(View v){
		
		goNextStep(v,0);
		
	}
	
	public void onClickGelato(View v){
		
		goNextStep(v, 1);
		
		
	}
	
	public void onClickDolce(View v){
		
		goNextStep(v, 2);
		
		
	}

	public void onClickMarinara(View v){
		
		goNextStep(v, 3);
		
	}
	
	public void onClickMargherita(View v){
		
		goNextStep(v, 4);
		
	}
	
	
	void goNextStep(View v,int idPremio){
		 final Intent myIntent = new Intent(v.getContext(), We_Step2Activity.class);
		 // The id is sent as an int, so the receiver has to read PRIZE as an int extra.
		 myIntent.putExtra("PRIZE", idPremio);
		 startActivity(myIntent);
		 overridePendingTransition(0,0);
		 finish();
	}
}
