/*
 * Asks whether the diet is regular or vegetarian and stores the answer under "VEGETARIANO" as "0"
 * or "1". Two layouts act as the choice buttons; each tap saves the value, clears the stored
 * validated flag and calls selectButton to restyle both labels. The next action saves
 * "IS_VAL_INS10" as "Y" and opens Ins11_getSnack_Activity for a regular diet or
 * Ins12_getAliments_Activity for a vegetarian one. Back returns to the cuisine screen, or for
 * Italian to the assessment screen, matching the skip done there. isSelected and isValidated gate
 * the left swipe.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

public class Ins10_getVegetarian_Activity extends AppSwipeActivity {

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
	static final String TAG   = "DEBUG";
	
    //------------------------------------
    // LOCAL COSTANTs
    //------------------------------------
    static final String FROM = "INS10";
	
    /**  ===============================================
     * STANDARD VARs
     *  ===============================================
     */
    /** Utils class instance */
	Utils utils  = null;
	Context			 appCtx;
    /** Parts of screen */
	LinearLayout button_layout_regular;
	/**
	 * The two choice areas; the shared click listener tells them apart by view id.
	 */
	LinearLayout button_layout_vegan;
	/**
	 * Set by either choice tap, or when the screen opens with the stored validated flag set.
	 */
	boolean isSelected  = false;
	/**
	 * Loaded from "IS_VAL_INS10" at start and cleared by every choice tap. A left swipe therefore
	 * proceeds only on a screen reopened after validation and left untouched.
	 */
	boolean isValidated  = false;
	
	/**  =====================================
	 * ANDROID CALLBACK
     *  =====================================
	 */
	/** INITIALIZATION */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ins10_get_vegetarian);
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
		// Impostazione Componenti
		//------------------------------------		
		utils.setTextView(R.id.v21_title_1,R.style.V21_Title_white, 			getResources().getString(R.string.ins10_title_1));
		utils.setTextView(R.id.v21_title_2,R.style.V21_Title_white, 			getResources().getString(R.string.ins10_title_2));
		utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white, 		getResources().getString(R.string.v21_button_next));
				
		// Shows the progress bar for this step of the flow.
		utils.display_ProgressBar(FROM);		
		
		
		
		//------------------------------------
		// label button_click handler
		//------------------------------------
		// <ImageButton>
		ImageView 	button_back = (ImageView)findViewById(R.id.v21_button_back);
		// <TextView>
		TextView	button_next = (TextView)findViewById(R.id.v21_button_next);
		// <Layout>
		button_layout_regular	= (LinearLayout) findViewById(R.id.layout_regular);
		button_layout_vegan		= (LinearLayout) findViewById(R.id.layout_vegan);
		
		
		View.OnClickListener button_click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.v21_button_back)	onBackPressed();
				if (v.getId() == R.id.v21_button_next)	onNext();
				// Tipologia di dieta = REGULAR
				if (v.getId() == R.id.layout_regular){
					isSelected  = true;
					isValidated = false;
					// Writing "N" stores the reset too, so a changed answer is not treated as
					// validated if the screen is opened again before next is pressed.
					FxUtils.saveString(appCtx, "IS_VAL_INS10", "N");
					FxUtils.saveString(appCtx, "VEGETARIANO", "0");
					// Restyles both labels from the value just saved.
					selectButton();
				}
				// Tipologia di dieta = VEGETARIANO
				if (v.getId() == R.id.layout_vegan){
					isSelected  = true;
					isValidated = false;
					FxUtils.saveString(appCtx, "IS_VAL_INS10", "N");
					FxUtils.saveString(appCtx, "VEGETARIANO", "1");
					selectButton();
				}

			}
		};
		
		// Register button_click handlers
		button_back.setOnClickListener(button_click);
		button_next.setOnClickListener(button_click);
		// Both choice layouts share the button listener, which handles every id in one place.
		button_layout_regular.setOnClickListener(button_click);
		button_layout_vegan.setOnClickListener(button_click);
		
		// Setto la tipologia della dieta
		selectButton();
		


		// Read after selectButton, which does not use these flags; a stored validated flag also
		// counts as a selection.
		isValidated   = FxUtils.getBoolean(FxUtils.getString(appCtx, "IS_VAL_INS10", "N"));
		if(isValidated)     isSelected  = true;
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
		try { utils.destroyAdBanner(); } catch (Exception e) { e.printStackTrace(); }
	}
	
	@Override
	protected void onSwipeRight() {
		if(APP.FLAG_SWIPE)
			onBackPressed();
	}

	@Override
	protected void onSwipeLeft() {
		if(APP.FLAG_SWIPE){
			// A swipe needs both a selection and the validated flag; after any tap on a choice
			// isValidated is false and the swipe only shows the toast.
			if(!isSelected)	{
				utils.toast (getResources().getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE));
			}else{
				if(!isValidated)	{
					utils.toast (getResources().getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE));
				}else {
					onNext();
				}
			}
		}
	}

	/** ButtonBars = BACK */
	@Override
	public void onBackPressed() {

		// Check if user can go back ...
		if(utils.isGoingBackOK(FROM)){

			// Mirrors the assessment screen's next action: non-Italian users came through the
			// cuisine screen, Italian users skipped it.
			if(!utils.getLang().equalsIgnoreCase("it")){
				// Vado indietro a scegliere la tipologia di dieta
				Intent iInt = new Intent(this, Ins09_getCuisine_Activity.class);
				iInt.putExtra("FROM",FROM);
				startActivity(iInt);
				// ANIMATION
				overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
				finish();
			}else{
				Intent iInt;
				iInt = new Intent(this, Ins08_disp3_Assessment_Activity.class);
				iInt.putExtra("FROM",FROM);
				startActivity(iInt);
				// ANIMATION
				overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
				finish();
			}

		}else{
			// User cannot go back
			utils.dialog_cancelUpdate(FROM);
		}
	}

	/** ButtonBars = NEXT */
	public void onNext(){
		// Continuo all'Assessment
		if(!isSelected)	{
			utils.toast (getResources().getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE));
		}else{

			// Marked validated before leaving, so reopening this screen restores the selection.
			FxUtils.saveString(appCtx, "IS_VAL_INS10","Y");

			// An unset "VEGETARIANO" defaults to "0", so with no stored value the regular path is
			// taken.
			Intent iInt;
			// se selezionato il REGULAR ...
			if(FxUtils.getString(appCtx, "VEGETARIANO", "0").equals("0")){
				iInt = new Intent(this, Ins11_getSnack_Activity.class);

			}else{
				// se selezionato il VEGETARIANO ...
				iInt = new Intent(this, Ins12_getAliments_Activity.class);
				// The vegetarian path sets SWITCH_FOOD to "ABSOL" on the intent and stores PANINO
				// as "0" before leaving.
				iInt.putExtra("SWITCH_FOOD","ABSOL");
                FxUtils.saveString(appCtx, "PANINO", "0");
			}

			iInt.putExtra("FROM",FROM);
			startActivity(iInt);
			// ANIMATION
			overridePendingTransition( R.anim.pull_in_right,R.anim.push_out_left);
			finish();
		}
	}


    /**  ===============================================
     * METODI
     *  ===============================================
     */	
	
	/** Switch della tipologia di dieta */
	public void selectButton(){
		try {
			// When utils.read has a value for the key, the stored number picks which label is
			// white bold. Otherwise both labels are plain black, showing no choice.
			if(utils.read("VEGETARIANO",appCtx)!=null){
				
				int iStatus = FxUtils.getInt(FxUtils.getString(appCtx, "VEGETARIANO", "0"));
				
				// VEGETARIANO
				if(iStatus==1){
					utils.setTextView(R.id.button_vegan, 		R.style.V21_Text_white_bold,	getResources().getString(R.string.ins10_button_vegetarian));
					utils.setTextView(R.id.button_regular, 	R.style.V21_Text_black,			getResources().getString(R.string.ins10_button_regular));
				}else{
					utils.setTextView(R.id.button_vegan, 		R.style.V21_Text_black,			getResources().getString(R.string.ins10_button_vegetarian));
					utils.setTextView(R.id.button_regular, 	R.style.V21_Text_white_bold,	getResources().getString(R.string.ins10_button_regular));
				}
				
				// Writes the parsed value back as a string, e.g. a stored "1" stays "1".
				FxUtils.saveString(appCtx, "VEGETARIANO",FxUtils.toString(iStatus));
				
			}else{	
				utils.setTextView(R.id.button_vegan, 		R.style.V21_Text_black, getResources().getString(R.string.ins10_button_vegetarian));
		 		utils.setTextView(R.id.button_regular, 	R.style.V21_Text_black, getResources().getString(R.string.ins10_button_regular));
		 	}
		} catch (Exception e) {
			e.printStackTrace();
		}
	  	
	}
}
