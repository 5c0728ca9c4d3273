/*
 * Shows the user's body-type picture and its matching bar, chosen from the stored somatotype
 * number and sex, then moves the signup flow back to the IMC evaluation screen or forward to the
 * weight target screen. The somatotype number is the one Ins05_disp2_IMC_Evaluate_Activity saves
 * under "SOMATOTIPO" from its VitaFianchi query, so that screen has to run first for a picture to
 * appear. onCreate picks the images, and onStart tints the background by sex each time the screen
 * becomes visible. Both navigation paths finish this activity after starting the next one.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

public class Ins05_disp3_Somatotype_Activity extends AppSwipeActivity {
	/**
	 * Value of the "FROM" extra put on both intents this screen starts.
	 */
	static final String FROM = "INS05_SOMA";
	static final String TAG = "DEBUG";

	/**
	 * Stays null until onCreate builds it; after that it serves the ad banner, the preference
	 * reads and the view styling.
	 */
	Utils utils = null;
	Context appCtx;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ins05_somatotype);		
		
		appCtx = getApplicationContext();		
		utils = new Utils(this);
		utils.display_AdBanner();
			utils.setTestButton();	

		utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, getResources().getString(R.string.ins05_title_soma_1));
		utils.setTextView(R.id.v21_title_2, R.style.V21_Title_white, getResources().getString(R.string.ins05_title_soma_2));
		utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white, getResources().getString(R.string.v21_button_continue));
		utils.goneFromViewHeader(R.id.fxProgressBarDots);  //barra dei dots non attiva
		
		ImageView v21_button_back	= (ImageView) findViewById(R.id.v21_button_back);
		TextView  v21_button_next	= (TextView)  findViewById(R.id.v21_button_next);

		
		// dichiarazione dei listener per gli eventi
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both checks run on every click, but a view carries only one id, so a click
				// triggers at most one navigation.
				if(v.getId() == R.id.v21_button_back){	onBackPressed();}
				if(v.getId() == R.id.v21_button_next){  onNext();}
			}
		};
		// assegnamento dei listener agli elementi desiderati della schermata
		v21_button_back.setOnClickListener(listener);
		v21_button_next.setOnClickListener(listener);
		
				
		//*****************************************************
		//carica l'immagine del somatotipo e la relativa barra
		ImageView somatotype= (ImageView) findViewById(R.id.imageView_somatotype);
		ImageView somatotypeBar= (ImageView) findViewById(R.id.imageView_somatotype_bar);

		//recupera il tipo di somatotipo
		int somatotipo = FxUtils.getInt(utils.read("SOMATOTIPO",appCtx));
		
		// A sex value of 0 selects the male set and any other value the female set. Only
		// somatotypes 1 to 6 have images; any other number, such as 0 when nothing was saved, sets
		// neither view and leaves both as the layout defines them.
		if (FxUtils.getInt(utils.read("SESSO",appCtx)) == 0){
			//maschio
			if (somatotipo == 1){somatotype.setImageResource(R.drawable.ins05_male_a);somatotypeBar.setImageResource( R.drawable.ins05_malebar_a);}
			if (somatotipo == 2){somatotype.setImageResource(R.drawable.ins05_male_b);somatotypeBar.setImageResource( R.drawable.ins05_malebar_b);}
			if (somatotipo == 3){somatotype.setImageResource(R.drawable.ins05_male_c);somatotypeBar.setImageResource( R.drawable.ins05_malebar_c);}
			if (somatotipo == 4){somatotype.setImageResource(R.drawable.ins05_male_d);somatotypeBar.setImageResource( R.drawable.ins05_malebar_d);}
			if (somatotipo == 5){somatotype.setImageResource(R.drawable.ins05_male_e);somatotypeBar.setImageResource( R.drawable.ins05_malebar_e);}
			if (somatotipo == 6){somatotype.setImageResource(R.drawable.ins05_male_f);somatotypeBar.setImageResource( R.drawable.ins05_malebar_f);}
		}else{
			//femmina
			if (somatotipo == 1){somatotype.setImageResource(R.drawable.ins05_female_a);somatotypeBar.setImageResource( R.drawable.ins05_femalebar_a);}
			if (somatotipo == 2){somatotype.setImageResource(R.drawable.ins05_female_b);somatotypeBar.setImageResource( R.drawable.ins05_femalebar_b);}
			if (somatotipo == 3){somatotype.setImageResource(R.drawable.ins05_female_c);somatotypeBar.setImageResource( R.drawable.ins05_femalebar_c);}
			if (somatotipo == 4){somatotype.setImageResource(R.drawable.ins05_female_d);somatotypeBar.setImageResource( R.drawable.ins05_femalebar_d);}
			if (somatotipo == 5){somatotype.setImageResource(R.drawable.ins05_female_e);somatotypeBar.setImageResource( R.drawable.ins05_femalebar_e);}
			if (somatotipo == 6){somatotype.setImageResource(R.drawable.ins05_female_f);somatotypeBar.setImageResource( R.drawable.ins05_femalebar_f);}
		}
		
		//****************************************************
	} //end OnCreate		

	//On Start - da qui inizia l'activity
	@Override
	public void onStart() {	
		super.onStart();	
		EasyTracker.getInstance(this).activityStart(this); 
		// cambia lo sfondo a seconda del sesso
        LinearLayout layout;
        // The background is set here rather than in onCreate, so it is applied again each time the
        // screen returns to the foreground.
        layout = (LinearLayout) findViewById(R.id.background);

        //recupera il sesso
		int sesso = FxUtils.getInt( FxUtils.getString(appCtx ,"SESSO","1"));
		// A missing "SESSO" defaults to "1", which gives pink; only the value 1 is pink and every
		// other value gives blue.
		if (sesso == 1)	{	//0=M-1=F
			layout.setBackgroundColor(ContextCompat.getColor(appCtx, R.color.mela_background_pink_medium));	//pink
		} else {	
			layout.setBackgroundColor(ContextCompat.getColor(appCtx, R.color.mela_background_blue_medium)); 	//blue
		} // end else
		
	} //end onStart

	
	@Override
	public void onStop() {
		super.onStop();
		try {
			EasyTracker.getInstance(this).activityStop(this);
		}
		catch (Exception e) {	e.printStackTrace();}
	} //end onStop

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// A failure while releasing the banner is printed, not rethrown, so the destroy step
			// still finishes.
			utils.destroyAdBanner();
		}
		catch (Exception e) {	e.printStackTrace();}
	} //end onDestroy

	/**
	 * Swipes repeat the buttons only while APP.FLAG_SWIPE is set: a right swipe goes back and a
	 * left swipe goes forward.
	 */
	@Override
	protected void onSwipeRight() {	if (APP.FLAG_SWIPE)	onBackPressed(); }
		
	@Override
	protected void onSwipeLeft() {	if (APP.FLAG_SWIPE)	onNext();	}
	
	
	//torna a indietro
	@Override
	public void onBackPressed() {
		// Back always returns to the IMC evaluation screen, sliding in from the left. finish()
		// removes this screen, so the back stack does not grow with each round trip.
		Intent nextIntent = new Intent(this, cx.grapho.melarossa.Ins05_disp2_IMC_Evaluate_Activity.class);
		nextIntent.putExtra("FROM", FROM);
		startActivity(nextIntent);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		finish();
	}//end onBackPressed()
	
	//apre la prossima activity
	public void onNext(){
		// Forward leads to the weight target screen, the same one the IMC calculation screen opens
		// directly for ages 17 and under.
		Intent nextIntent = new Intent(this, cx.grapho.melarossa.Ins06_getWeightTarget_Activity.class);
		nextIntent.putExtra("FROM", FROM);
		startActivity(nextIntent);
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		finish();			
	}

} //end Ins05_disp3_Somatotype_Activity
