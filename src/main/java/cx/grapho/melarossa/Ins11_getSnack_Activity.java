/*
 * Runs one step of a setup flow in which the user picks a regular meal or a snack, and keeps that
 * choice under the stored key "PANINO" ("0" for meal, "1" for snack). Tapping an option saves the
 * value, clears this page's stored validation "IS_VAL_INS11", and redraws both options through
 * selectButton, which reads the stored value back. Next marks the page validated and opens Ins12
 * in absolute mode for a meal, or straight in preference mode for a snack. Back always returns to
 * Ins10. On create the stored validation flag decides whether the page already counts as answered.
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

public class Ins11_getSnack_Activity extends AppSwipeActivity {

	static final String	TAG		= "DEBUG";
	static final String	FROM	= "INS11";

	Context				appCtx;
	LinearLayout		button_layout_meal;
	LinearLayout		button_layout_snack;
	Utils				utils	= null;
	/**
	 * Set by either option tap, or at create time when the page was validated earlier; onNext and
	 * onSwipeLeft refuse to move on while it is false.
	 */
	boolean				isSelected;
	/**
	 * Only onSwipeLeft checks this. Every option tap clears it, so after a new tap only the Next
	 * button moves on; swiping shows the toast.
	 */
	boolean				isValidated;

	// **************************************************************************************************************************************
	// System Event
	// **************************************************************************************************************************************

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Both flags start false; step 8 may raise them from the stored validation.
		isSelected = false;
		isValidated = false;

		setContentView(R.layout.ins11_get_snack);

		// 1. Put a ref of current Context
		appCtx = getApplicationContext();

		// 2. Utils init
		utils = new Utils(this);
		utils.display_AdBanner();
		utils.setTestButton();

		// 3. Set Fonts
		utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, getResources().getString(R.string.ins11_title_1));
		utils.setTextView(R.id.v21_title_2, R.style.V21_Title_white, getResources().getString(R.string.ins11_title_2));
		utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white, getResources().getString(R.string.v21_button_next));

		// 4. ProgressBar
		utils.display_ProgressBar(FROM);

		// 5. Bind UI Components
		final ImageView button_back = (ImageView) findViewById(R.id.v21_button_back);
		final TextView button_next = (TextView) findViewById(R.id.v21_button_next);
		button_layout_meal = (LinearLayout) findViewById(R.id.layout_meal);
		button_layout_snack = (LinearLayout) findViewById(R.id.layout_snack);

		// 6. Enable Actions on Buttons and Options
		View.OnClickListener listener = new View.OnClickListener() {
			public void onClick(View v) {
				// Button Back
				if (v.getId() == R.id.v21_button_back) {
					onBackPressed();
				}
				// Button Next
				if (v.getId() == R.id.v21_button_next) {
					onNext();
				}
				// Option Meal
				if (v.getId() == R.id.layout_meal) {
					isSelected = true; // a button was selected
					isValidated = false; // da rivalidare
					// Clearing the stored flag means a later visit treats the page as unanswered
					// until Next is pressed again.
					FxUtils.saveString(appCtx, "IS_VAL_INS11", "N"); // reset delle validazioni
					FxUtils.saveString(appCtx, "PANINO", "0"); // 0: regular meal
					// Redraws from storage, so the highlight shows the value just written.
					selectButton();
				}
				// Option Snack
				if (v.getId() == R.id.layout_snack) {
					isSelected = true; // a button was selected
					isValidated = false; // da rivalidare
					FxUtils.saveString(appCtx, "IS_VAL_INS11", "N"); // reset delle validazioni
					FxUtils.saveString(appCtx, "PANINO", "1"); // 1: snack
					selectButton();
				}
			}
		};

		// Buttons
		button_back.setOnClickListener(listener);
		button_next.setOnClickListener(listener);

		// Options
		button_layout_meal.setOnClickListener(listener);
		button_layout_snack.setOnClickListener(listener);

		// 7. Ins11 First Step
		selectButton();

		// 8. Check if you have the validation of current page
		isValidated = FxUtils.getBoolean(FxUtils.getString(appCtx, "IS_VAL_INS11", "N"));
		// A page validated on an earlier visit counts as answered, so Next and swipe work without
		// a new tap.
		if (isValidated) isSelected = true;

	} // onCreate

	@Override
	public void onStart() {
		super.onStart();

		// Activity tracking
		EasyTracker.getInstance(this).activityStart(this);

	} // onStart

	@Override
	public void onStop() {
		super.onStop();

		// Activity tracking
		try {
			EasyTracker.getInstance(this).activityStop(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	} // onStop

	@Override
	public void onDestroy() {
		super.onDestroy();

		// A failure while removing the banner is only printed, so it does not escape onDestroy.
		try {
			utils.destroyAdBanner();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// **************************************************************************************************************************************
	// Swipe Events
	// **************************************************************************************************************************************

	@Override
	protected void onSwipeRight() {
		if (APP.FLAG_SWIPE) onBackPressed();
	}

	@Override
	protected void onSwipeLeft() {
		// Swiping is stricter than the Next button: it needs both a selection and a validation.
		if (APP.FLAG_SWIPE) {

			// If not selected
			if (!isSelected) {
				utils.toast(getResources().getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE));
				return;
			}

			// If not validated
			if (!isValidated) {
				utils.toast(getResources().getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE));
				return;
			}

			// Go to Ins12
			onNext();
		}
	}

	@Override
	public void onBackPressed() {

		Intent intent = new Intent(this, Ins10_getVegetarian_Activity.class);

		intent.putExtra("FROM", FROM);
		startActivity(intent);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		// Finishing removes this screen, so the steps replace one another instead of stacking.
		finish();
	}

	// **************************************************************************************************************************************
	// Next Events
	// **************************************************************************************************************************************

	public void onNext() {

		// If not selected
		if (!isSelected) {
			utils.toast(getResources().getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE));
			return;
		}

		// Set validation of current page
		FxUtils.saveString(appCtx, "IS_VAL_INS11", "Y");

		// Go to Ins12
		Intent intent = new Intent(this, Ins12_getAliments_Activity.class);
		intent.putExtra("FROM", FROM);

		// Get INS11
		if (FxUtils.getString(appCtx, "PANINO", "0").equals("0")) // PANINO 0 (Pasto)
		intent.putExtra("SWITCH_FOOD", Ins12_getAliments_Activity.INS12_ABSOLUTE);
		else {
			// PANINO 1 (Snack)
			intent.putExtra("SWITCH_FOOD", Ins12_getAliments_Activity.INS12_PREF);
			// 99.0 matches no ID from Ins12's getAlimentID_byString, so on the preference page no
			// row is taken as the absolute choice.
			FxUtils.saveString(appCtx, "ASSOLUTAMENTE", "99.0");
		}
		startActivity(intent);
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		finish();
	}

	// **************************************************************************************************************************************
	// Utility
	// **************************************************************************************************************************************

	public void selectButton() {
		// Get ImageView
		ImageView imgView_meal = (ImageView) findViewById(R.id.imageView_meal);
		ImageView imgView_snack = (ImageView) findViewById(R.id.imageView_snack);
		try {
			// With no stored value, both options are drawn in their off state.
			if (utils.read("PANINO", appCtx) != null) {
				int PANINO;
				String read = FxUtils.getString(appCtx, "PANINO", "0");
				PANINO = FxUtils.getInt(read);
				// Only 1 highlights the snack. Every other parsed value highlights the regular
				// meal.
				if (PANINO == 1) // Snack
				{
					imgView_meal.setImageResource(R.drawable.ins11_snack_meal_off);
					imgView_snack.setImageResource(R.drawable.ins11_snack_snack_on);

					utils.setTextView(R.id.button_snack, R.style.V21_Text_white_bold, getResources().getString(R.string.ins11_button_snack));
					utils.setTextView(R.id.button_meal, R.style.V21_Text_black, getResources().getString(R.string.ins11_button_regular));
				} else {
					// PANINO 0 - Regular
					imgView_meal.setImageResource(R.drawable.ins11_snack_meal_on);
					imgView_snack.setImageResource(R.drawable.ins11_snack_snack_off);

					utils.setTextView(R.id.button_snack, R.style.V21_Text_black, getResources().getString(R.string.ins11_button_snack));
					utils.setTextView(R.id.button_meal, R.style.V21_Text_white_bold, getResources().getString(R.string.ins11_button_regular));
				}
				// Writes the parsed number back, so the stored string is the one that
				// FxUtils.toString produces for it.
				FxUtils.saveString(appCtx, "PANINO", FxUtils.toString(PANINO));
			} else {
				imgView_meal.setImageResource(R.drawable.ins11_snack_meal_off);
				imgView_snack.setImageResource(R.drawable.ins11_snack_snack_off);

				utils.setTextView(R.id.button_snack, R.style.V21_Text_black, getResources().getString(R.string.ins11_button_snack));
				utils.setTextView(R.id.button_meal, R.style.V21_Text_black, getResources().getString(R.string.ins11_button_regular));

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
