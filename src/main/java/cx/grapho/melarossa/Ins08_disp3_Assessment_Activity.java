/*
 * Shows an assessment message built from stored profile values. The stored daily calories divided
 * by the stored "MB" value picks one of two messages, and an age in one of two ranges wraps that
 * message in a further format string. onCreate builds the header, wires the back and next controls
 * and fills the comment text. Back and a right swipe return to Ins08_disp1_Vitamins_Activity. Next
 * and a left swipe go on to the cuisine screen, or, when the language is Italian, save the diet
 * type "IT" and skip to the vegetarian screen. Every move starts the next activity, sets a slide
 * animation and finishes this one.
 */
package cx.grapho.melarossa;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

public class Ins08_disp3_Assessment_Activity extends AppSwipeActivity {

	/***************************************************************************
	 ***************************************************************************
	 * CLASS FACTORs
	 ***************************************************************************
	 **************************************************************************/

	/**  ===============================================
	 * DEVELOPER CONFIG
     *  ===============================================
	 */	
    //------------------------------------
    // DEBUG
    //------------------------------------
	static final String TAG                     = "DEBUG";
	
    //------------------------------------
    // LOCAL COSTANTs
    //------------------------------------
    static final String FROM				    = "INS08_ASSESS";
	

    /**  ===============================================
     * STANDARD VARs
     *  ===============================================
     */
	Context			 appCtx;
	/** Utils class instance */
	Utils utils	= null;

	/**  =====================================
	 * ANDROID CALLBACK
     *  =====================================
	 */
	/** INITIALIZATION */
	@Override
	@SuppressLint("StringFormatMatches")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ins08_disp3_assessment);
		appCtx  = getApplicationContext();

		//------------------------------------
		// REQUIRED
		//------------------------------------
        // Save instance of this activity for Utils class
        utils = new Utils(this);
        
		//------------------------------------
		// Display the Ad at screen top
		//------------------------------------
		utils.display_AdBanner();
		utils.setTestButton();

        //------------------------------------
        // Titolo schermata
        //------------------------------------
        utils.setTextView(R.id.v21_title_1,R.style.V21_Title_white, getResources().getString(R.string.ins08_title_ass_1));
        utils.setTextView(R.id.v21_title_2, R.style.V21_Title_white, getResources().getString(R.string.ins08_title_ass_2));
        // <Button>
        TextView button_next = utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white, getResources().getString(R.string.v21_button_continue));

        // This screen shows no step dots in its header, unlike the screens that call
        // display_ProgressBar.
        utils.goneFromViewHeader(R.id.fxProgressBarDots);
        
        // <ImageButton>
        ImageView button_back = (ImageView)findViewById(R.id.v21_button_back);
        
        //------------------------------------
        // label button_click handler
        //------------------------------------        
		View.OnClickListener button_click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both checks run on each click; since a view has one id, at most one action
				// fires.
				if (v.getId() == R.id.v21_button_back)	onBackPressed();
				if (v.getId() == R.id.v21_button_next)	onNext();
			}
		};
		// Register button_click handlers
		button_back.setOnClickListener(button_click);
		button_next.setOnClickListener(button_click);
		

		//------------------------------------
		// Compoonenti grafici ...
		//------------------------------------
		String sResponse = "errore";
		try{
			float floatKCALDAY = (float) FxUtils.getInt(utils.read("KCALDAY", appCtx));
			float floatMB      = (float) FxUtils.getInt(utils.read("MB", appCtx));

			// Float division of the two stored numbers: 2400 / 1500 = 1.6 picks the second
			// message, and 2000 / 1500 ≈ 1.33 picks the first. If MB reads as 0 the result is
			// Infinity, or NaN when both values are 0.
			float floatFabbisogno = floatKCALDAY/floatMB;

			// The two tests cover every number; NaN fails both, leaving the "errore" text.
			if(floatFabbisogno < 1.6){
				sResponse = getResources().getString(R.string.VALUTAZIONE_FABBISOGNO_1);
			}
			
			if(floatFabbisogno >= 1.6){
				sResponse = getResources().getString(R.string.VALUTAZIONE_FABBISOGNO_2);
			}		
			
		}catch (Exception e) {	e.printStackTrace(); }
		
		// A separate try block, so a failure reading the age keeps the ratio message already
		// chosen.
		try{
			// Controllo se posseggo il dato della data di nascita
			int iAge = Integer.valueOf(utils.getAgeFromBorn());

			if(iAge>=65){
				// For ages 65 and up, the chosen message is substituted into the PART2_1 format
				// string. The age ranges do not overlap, so at most one wrapping applies.
				sResponse = String.format(getResources().getString(R.string.VALUTAZIONE_FABBISOGNO_PART2_1), sResponse);
			}

			// Ages 10 to 18 inclusive get the PART2_2 format string; any other age leaves the
			// message unchanged.
			if(iAge>=10 && iAge<=18)
				sResponse = String.format(getResources().getString(R.string.VALUTAZIONE_FABBISOGNO_PART2_2), sResponse);

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		utils.setTextView(R.id.textView_comment,R.style.V21_Text_black, sResponse);
	}

	/** START */
	@Override
	public void onStart() {
	  super.onStart();
	 
	  // FX - Send Analytics to GoogleAnalytics ...
	  EasyTracker.getInstance(this).activityStart(this);
	}

	/** STOP */
	@Override
	public void onStop() {
	  super.onStop();		
	  try{
		  // FX - Send Analytics to GoogleAnalytics ...
		  EasyTracker.getInstance(this).activityStop(this);
	  }catch (Exception e) {	  e.printStackTrace();  }
	}
	
	/** WINDOW CLOSING */
	@Override
	public void onDestroy() {
		super.onDestroy();	
		// Failures while removing the ad are only printed, after the superclass teardown has
		// already run.
		try { utils.destroyAdBanner(); } catch (Exception e) { e.printStackTrace(); }
	}
	
	@Override
	protected void onSwipeRight() {
		// Swipes act only while APP.FLAG_SWIPE is true; otherwise they are ignored.
		if(APP.FLAG_SWIPE)
			onBackPressed();
	}

	@Override
	protected void onSwipeLeft() {
		if(APP.FLAG_SWIPE)
			onNext();
	}

	/** ButtonBars = BACK */
	@Override
	public void onBackPressed() {

		Intent iInt;
		iInt = new Intent(this, Ins08_disp1_Vitamins_Activity.class);
		// Each navigation here tags the intent with this screen's FROM value.
		iInt.putExtra("FROM",FROM);
		startActivity(iInt);
		// ANIMATION
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);	
		finish();
	}

	/** ButtonBars = NEXT */
	public void onNext(){
        // Non-Italian languages pass through the cuisine choice. For Italian, the diet type is
        // fixed to "IT" before going straight to the vegetarian screen, whose back action returns
        // here for the same language.
        if(!utils.getLang().equalsIgnoreCase("it")){
            Intent iInt = new Intent(this, Ins09_getCuisine_Activity.class);
            iInt.putExtra("FROM",FROM);
            startActivity(iInt);
            // ANIMATION
            overridePendingTransition( R.anim.pull_in_right,R.anim.push_out_left);
            finish();
        }else {
            // Imposto la dieta in IT
            FxUtils.saveString(appCtx, "dietType", "IT");

            Intent iInt = new Intent(this, Ins10_getVegetarian_Activity.class);
            iInt.putExtra("FROM", FROM);
            startActivity(iInt);
            // ANIMATION
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            finish();
        }
	}
}
