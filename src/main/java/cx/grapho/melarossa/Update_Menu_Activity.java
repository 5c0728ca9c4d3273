/*
 * Shows a menu for changing parts of an existing diet setup. onCreate styles a title, a label and
 * five text buttons through Utils, shows an ad banner, and sends every click to one shared
 * listener that dispatches by view id. Apart from the return to the drawer main screen, each call_
 * method stores an "updateMode" string with FxUtils, tags the intent with FROM=MENU_UPDATE, starts
 * the target screen and finishes this activity. Restarting the diet asks for confirmation first.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

public class Update_Menu_Activity extends Activity {

	static final String TAG = "DEBUG";

	/**
	 * Created in onCreate and used again in onDestroy to release the ad banner.
	 */
	Utils utils = null;
	/**
	 * Application context used as the target for FxUtils.saveString calls.
	 */
	private Context appCtx = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_menu_layout);
		
		appCtx = this.getApplicationContext();

		utils = new Utils(this);
		utils.display_AdBanner();
		
	    utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, this.getResources().getString(R.string.update_title));
	    utils.setTextView(R.id.textView_update_label, R.style.V21_Text_black, this.getResources().getString(R.string.update_label));
	    
	    ImageView v21_button_back = (ImageView) findViewById(R.id.v21_button_back);
	    
	    TextView button_updateProfile = utils.setTextView(R.id.button_updateProfile, R.style.V21_Button_white_small, this.getResources().getString(R.string.update_button_updateProfile));
	    TextView button_updateDiet = utils.setTextView(R.id.button_updateDiet, R.style.V21_Button_white_small, this.getResources().getString(R.string.update_button_updateDiet));
	    TextView button_switchVegan = utils.setTextView(R.id.button_switchVegan, R.style.V21_Button_white_small, this.getResources().getString(R.string.update_button_switchVegan));
	    TextView button_switchCuisine = utils.setTextView(R.id.button_switchCuisine, R.style.V21_Button_white_small, this.getResources().getString(R.string.update_button_switchCuisine));
	    TextView button_restartDiet = utils.setTextView(R.id.button_restartDiet, R.style.V21_Button_white_small, this.getResources().getString(R.string.update_button_restartDiet));
	    
	    // One listener serves all six views. The ids are tested with separate ifs, not else-if,
	    // but each view has its own id, so one click runs one branch.
	    View.OnClickListener oclBtn = new View.OnClickListener() {

			public void onClick(View v) {

				if (v.getId() == R.id.v21_button_back) { 
					onBackPressed();
					}
				
				if (v.getId() == R.id.button_updateProfile) { 
					call_Ins16_getProfile_Activity();
				}
				
				if (v.getId() == R.id.button_updateDiet) { 
					call_Ins07_getActivities_Activity();
				}
				
				if (v.getId() == R.id.button_switchVegan) { 
					call_Ins10_getVegan_Activity();					
				}
				
				if (v.getId() == R.id.button_switchCuisine) { 
					call_Ins09_getCuisine_Activity();
				}
				
				if (v.getId() == R.id.button_restartDiet) { 
					restartDietDialog();
				}
			}
		};

	    v21_button_back.setOnClickListener(oclBtn);
	    button_updateProfile.setOnClickListener(oclBtn);
	    button_updateDiet.setOnClickListener(oclBtn);
	    button_switchVegan.setOnClickListener(oclBtn);
	    button_switchCuisine.setOnClickListener(oclBtn);
	    button_restartDiet.setOnClickListener(oclBtn);
	    
	    // The cuisine switch is hidden when Utils reports the language "it", compared without
	    // case, so only the other four buttons stay visible.
	    if (utils.getLang().equalsIgnoreCase("it")) button_switchCuisine.setVisibility(View.GONE);

	} // end of onCreate


    @Override
    public void onStart() {
      super.onStart();
      // Paired with activityStop in onStop.
      EasyTracker.getInstance(this).activityStart(this);
    }

	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {
		// Back does not pop the stack. It opens the drawer main screen explicitly and finishes
		// this one. The empty action means no ACTION extra is added.
		call_DrawerMain_Activity("");
	}

    @Override
    public void onStop() {
        super.onStop();
        // A failure from the tracker is printed and ignored, so onStop still completes.
        try { EasyTracker.getInstance(this).activityStop(this);
        } catch (Exception e) { e.printStackTrace(); }
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Errors while releasing the banner are printed and swallowed so teardown is not
		// interrupted.
		try { utils.destroyAdBanner();
		} catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * Only the positive button acts. It leads to a full restart through
	 * call_Ins01_getAge_Activity.
	 */
	public void restartDietDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.RIPRISTINO);
		builder.setMessage(this.getResources().getString(R.string.CONFERMA_RIPRISTINO));
		builder.setPositiveButton(R.string.SI, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    	call_Ins01_getAge_Activity();	// genera nuova dieta
		    }
		});
		// Nothing is done here. The dialog just closes and the current diet is left unchanged.
		builder.setNegativeButton(R.string.NO, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    }
		});
		builder.create().show();	
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	
	// Here are the methods to call other Activities
	
	public void call_DrawerMain_Activity(String action) { 
		Intent intent = new Intent(this, DrawerMain_Activity_IAB_Impl.class);
		intent.putExtra("FROM", "MENU_UPDATE");
		// ACTION is attached only for a non-empty string. For example, onBackPressed passes "", so
		// the drawer receives only FROM.
		if ((!action.isEmpty())) intent.putExtra("ACTION", action);
		startActivity(intent);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		finish();
	}
	
	
	public void call_Ins01_getAge_Activity() { 
		try {
			// The mode is saved and the scratch diet data reset before the first input screen
			// starts, so that screen opens in restart mode with fresh data.
			FxUtils.saveString(appCtx, "updateMode", "RESTART");
			utils.initializeScratch_Diet();					// reinitialize scratch data for regenerating a new diet
			Intent intent = new Intent(this, Ins01_getAge_Activity.class);
			intent.putExtra("FROM", "MENU_UPDATE");
			// CLEAR_TOP with NEW_TASK launches the age screen with the existing activities above
			// it cleared.
			intent.addFlags(
			        Intent.FLAG_ACTIVITY_CLEAR_TOP 
			        | Intent.FLAG_ACTIVITY_NEW_TASK); 
			startActivity(intent);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
			// The whole sequence is wrapped in one try, so if any step throws, the error is
			// printed and this menu stays open.
			finish();
		} catch (Exception e) { e.printStackTrace(); }
	}
	

	public void call_Ins09_getCuisine_Activity() { 
		// Cuisine changes are flagged with the mode "COUNTRY".
		FxUtils.saveString(appCtx, "updateMode", "COUNTRY");
		Intent intent = new Intent(this, Ins09_getCuisine_Activity.class);
		intent.putExtra("FROM", "MENU_UPDATE");
		startActivity(intent);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		finish();
	}
	

	public void call_Ins10_getVegan_Activity() { 	// used to switch to vegan
		FxUtils.saveString(appCtx, "updateMode", "VEGAN");	
		// The vegan switch opens the vegetarian screen, with the mode set to "VEGAN".
		Intent intent = new Intent(this, Ins10_getVegetarian_Activity.class);
		intent.putExtra("FROM", "MENU_UPDATE");
		startActivity(intent);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		finish();
	}
	

	
	public void call_Ins07_getActivities_Activity() { 
		FxUtils.saveString(appCtx, "updateMode", "UPDATE");
		Intent intent = new Intent(this, Ins07_getActivities_Activity.class);
		intent.putExtra("FROM", "MENU_UPDATE");
		// Starts the activities screen on its "WKDAY" variant.
		intent.putExtra("SWITCH_ACTIVITY", "WKDAY");
		startActivity(intent);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		finish();
	}
	

	public void call_Ins16_getProfile_Activity() { 
		FxUtils.saveString(appCtx, "updateMode", "PROFILE");
		// A profile update starts at the privacy screen, with the mode "PROFILE".
		Intent intent = new Intent(this, Ins14_Privacy_Activity.class);
		intent.putExtra("FROM", "MENU_UPDATE");
		startActivity(intent);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		finish();
	}
	
	void collapsar() {
	}
	
} // end of outer class
