/*
 * Shows a single-choice checklist of foods in one of two modes, chosen by the "SWITCH_FOOD" extra:
 * "PREFE" selects preference mode, and any other value selects absolute mode. initAlimentsArray
 * builds the food names from the vegetarian flag and the stored language. onCreate inflates one
 * row per name, tags each checkbox with its list index, and restores the saved choice.
 * selectAliment turns a tapped row into a numeric ID through getAlimentID_byString and stores it
 * as text under "ASSOLUTAMENTE" or "PREFERIBILMENTE". The usual path is absolute mode, then this
 * same class in preference mode, then Ins13. A snack skips absolute mode, and back navigation
 * reverses these steps. In preference mode for a regular meal, the row chosen as absolute is
 * disabled and dimmed.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import java.util.ArrayList;

public class Ins12_getAliments_Activity extends AppSwipeActivity {

	static final String	TAG								= "DEBUG";
	static final String	FROM							= "INS12";
	/**
	 * Values sent as "SWITCH_FOOD" by Ins11 and by this class; onCreate compares them with "PREFE"
	 * ignoring case.
	 */
	public static final String	INS12_PREF								= "PREFE";
	public static final String INS12_ABSOLUTE = "ABSOL";

	/**
	 * Mode flag fixed in onCreate; it drives the labels, the background, the storage key written,
	 * and the back and next targets.
	 */
	boolean						preferibilmente;
	LinearLayout				contentView;
	/**
	 * Parallel lists: index i of alimentsArray matches bottonsArray index i and the checkbox tag
	 * "i"; templatesArray holds the inflated rows.
	 */
	ArrayList<String>			alimentsArray					= new ArrayList<String>();
	ArrayList<ImageView>		bottonsArray					= new ArrayList<ImageView>();
	ArrayList<View>				templatesArray					= new ArrayList<View>();

	Context						appCtx;
	Utils						utils							= null;
	boolean						isSelected						= false;
	boolean						isValidated						= false;
	/**
	 * The checkbox drawn as checked, or null; it lets selectAliment keep one box checked and
	 * toggle it off.
	 */
	ImageView					lastbut;

	// **************************************************************************************************************************************
	// System Event
	// **************************************************************************************************************************************

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.ins12_get_aliments);

		// 1. Put a ref of current Context
		appCtx = getApplicationContext();

		// 2. Utils init
		utils = new Utils(this);
		utils.display_AdBanner();
		utils.setTestButton();

		// 3. Set Fonts
		utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, getResources().getString(R.string.ins12_title_1));
		utils.setTextView(R.id.v21_title_2, R.style.V21_Title_white, getResources().getString(R.string.ins12_title_2));
		utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white, getResources().getString(R.string.v21_button_next));

		// 4. ProgressBar
		String snack = FxUtils.getExtraAsString(getIntent(), "SWITCH_FOOD");
		// The progress bar is keyed by the mode string rather than FROM, so the two modes each
		// pass their own key.
		utils.display_ProgressBar(snack);

		// 5. Bind UI Components
		final ImageView button_back = (ImageView) findViewById(R.id.v21_button_back);
		final TextView button_next = (TextView) findViewById(R.id.v21_button_next);

		// 6. Enable Actions on Buttons
		View.OnClickListener buttonListener = new View.OnClickListener() {
			public void onClick(View v) {
				// Button Back
				if (v.getId() == R.id.v21_button_back) {
					onBackPressed();
				}
				// Button Next
				if (v.getId() == R.id.v21_button_next) {
					onNext();
				}
			}
		};

		// Buttons
		button_back.setOnClickListener(buttonListener);
		button_next.setOnClickListener(buttonListener);

		// 7. Set Navigation View
		if (FxUtils.getExtraAsString(getIntent(), "SWITCH_FOOD").equalsIgnoreCase("PREFE")) preferibilmente = true;
		else preferibilmente = false;

		if (preferibilmente) {
			utils.setTextView(R.id.label_top, R.style.V21_Text_black, getResources().getString(R.string.ins12_label_pref_1));
			utils.setTextView(R.id.label_middle, R.style.V21_Text_white_bold, getResources().getString(R.string.ins12_label_pref_2));
		} else {
			utils.setTextView(R.id.label_top, R.style.V21_Text_black, getResources().getString(R.string.ins12_label_abso_1));
			utils.setTextView(R.id.label_middle, R.style.V21_Text_white_bold, getResources().getString(R.string.ins12_label_abso_2));
		}

		// 8. Init array
		initAlimentsArray();

		// 9. Get LinearLayout as Content View + Templates
		contentView = (LinearLayout) findViewById(R.id.scrollView_content);
		for (int i = 0; i < alimentsArray.size(); i++) {
			View template = getLayoutInflater().inflate(R.layout.ins12_get_aliments_template, null);
			templatesArray.add(template);
			// Set Template Text
			utils.setTextView(R.id.textView_name, R.style.V21_Text_black, alimentsArray.get(i), template);
			ImageView imageView_checkbox = (ImageView) template.findViewById(R.id.imageView_checkbox);
			// The index stored as text is parsed back in selectAliment to find the name and then
			// its ID.
			imageView_checkbox.setTag("" + i);
			bottonsArray.add(imageView_checkbox);
			// IDs are compared as floats against stored strings; e.g. stored "15.2" gives 15.2f,
			// which equals (float) 15.2 for PASSATO_DI_VERDURE.
			float id = (float) getAlimentID_byString(alimentsArray.get(i));
			// In preferibili, for a regular meal, disable the aliment already chosen as absolute
			if (preferibilmente && id == Float.valueOf(utils.read("ASSOLUTAMENTE", appCtx)).floatValue()) {
				boolean panino = (utils.read("PANINO", appCtx).equals("0")) ? true : false;
				if (panino) {
					imageView_checkbox.setEnabled(false);

					if (Build.VERSION.SDK_INT < 11) {
						// Below API 11 there is no View.setAlpha, so a fixed 0.4 alpha animation
						// lasting 5000 ms dims the row instead.
						final AlphaAnimation buttonClick = new AlphaAnimation(0.4F, 0.4F);
						buttonClick.setDuration(5000);
						template.startAnimation(buttonClick);
					} else {
						template.setAlpha(0.4F);
					}
				}
			}
			// Check the saved choice (Preferibili)
			if (preferibilmente) {
				// Restores the saved preference, and only on an enabled row. Setting lastbut lets
				// a later tap on the same box clear it.
				if (id == Float.valueOf(utils.read("PREFERIBILMENTE", appCtx)).floatValue()
						&& Utils.isValidString(utils.read("PREFERIBILMENTE", appCtx))) {
					if (imageView_checkbox.isEnabled()) {
						lastbut = imageView_checkbox;
						imageView_checkbox.setImageResource(R.drawable.check_on_white);
					}
				}
			}
			// ASSOLUTAMENTE
			if (!preferibilmente)
				if (id == Float.valueOf(utils.read("ASSOLUTAMENTE", appCtx)).floatValue()
						&& Utils.isValidString(utils.read("ASSOLUTAMENTE", appCtx))) {
					if (imageView_checkbox.isEnabled()) {
						lastbut = imageView_checkbox;
						imageView_checkbox.setImageResource(R.drawable.check_on_white);
					}
				}
			imageView_checkbox.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					selectAliment((ImageView) v);
				}
			});
			// Rows are appended in list order, so the row position matches the tag index.
			contentView.addView(template);
		}

		// 10. Check if you have the validation of current page
		isValidated = FxUtils.getBoolean(FxUtils.getString(appCtx, "IS_VAL_INS12", "N"));
		if (isValidated) isSelected = true;
		else isSelected = false;

	} // onCreate

	@Override
	public void onStart() {
		super.onStart();

		// Activity tracking
		EasyTracker.getInstance(this).activityStart(this);

		// Preferibili vs Assolute
		LinearLayout layout = (LinearLayout) findViewById(R.id.background);
		int id;

		// Looking up the identifier by the resource's own entry name yields that drawable in this
		// package: a blue-ish preference background or the absolute one, by mode.
		if (preferibilmente) id = getResources().getIdentifier(getResources().getResourceEntryName(R.drawable.ins12_aliments_pref_background),
				"drawable", getPackageName());
		else id = getResources().getIdentifier(getResources().getResourceEntryName(R.drawable.ins12_aliments_abso_background), "drawable",
				getPackageName());

		layout.setBackgroundResource(id);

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

		try {
			utils.destroyAdBanner();
		} catch (Exception e) {
			e.printStackTrace();
		}
	} // onDestroy

	// **************************************************************************************************************************************
	// Swipe Events
	// **************************************************************************************************************************************

	@Override
	protected void onSwipeRight() {
		if (APP.FLAG_SWIPE) onBackPressed();
	} // onSwipeRight

	@Override
	protected void onSwipeLeft() {
		if (APP.FLAG_SWIPE) {
			// Nessuna preferenza espressa
			if (!isSelected) {
				utils.toast(getResources().getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE));
				return;
			}
			// If not validated
			if (!isValidated) {
				utils.toast(getResources().getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE));
				return;
			}
			onNext();
		}
	}

	@Override
	public void onBackPressed() {

		Intent intent;

		// Assolutamente
		if (!preferibilmente) {
			// Check if vegetarian
			boolean vegetarian = utils.read("VEGETARIANO", getApplicationContext()).equals("0") ? false : true;
			// Back to Ins11
			if (!vegetarian) {
				intent = new Intent(this, Ins11_getSnack_Activity.class);
			} else {
				// Back to Ins10
				intent = new Intent(this, Ins10_getVegetarian_Activity.class);
			}
		} else {
			// Preferibilmente
			boolean snack = utils.read("PANINO", getApplicationContext()).equals("1") ? true : false;
			// Check if Snack
			if (snack) {
				// Back to Ins11
				intent = new Intent(this, Ins11_getSnack_Activity.class);
			} else {
				// Back to Ins12 (Absolute)
				intent = new Intent(this, Ins12_getAliments_Activity.class);
				intent.putExtra("SWITCH_FOOD", INS12_ABSOLUTE);
			}
		}

		intent.putExtra("FROM", FROM);
		startActivity(intent);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		finish();

	} // onBackPressed

	// **************************************************************************************************************************************
	// Next Events
	// **************************************************************************************************************************************

	public void onNext() {

		// If not selected
		if (!isSelected) {
			utils.toast(getResources().getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE));
			return;
		}

		// Validation of current page
		FxUtils.saveString(appCtx, "IS_VAL_INS12", "Y");

		// In test mode, stored values are dumped before leaving.
		if (APP.TEST_Mode) utils.fx_DumpV2(appCtx);

		Intent intent;

		// Absolute mode leads to this same class in preference mode. Preference mode leads to
		// Ins13 with no "SWITCH_FOOD" extra.
		if (!preferibilmente) {
			// Go to Ins12 (Preferibilmente)
			intent = new Intent(this, Ins12_getAliments_Activity.class);
			intent.putExtra("SWITCH_FOOD", INS12_PREF);
		} else {
			// Go to Ins13
			intent = new Intent(this, Ins13_disp_Summary_Activity.class);
		}

		intent.putExtra("FROM", FROM);
		startActivity(intent);
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		finish();

	} // onNext()

	// **************************************************************************************************************************************
	// Specific Event
	// **************************************************************************************************************************************

	public void selectAliment(ImageView bottone) {

		// Any tap, even one that clears the check, counts as a selection, but it needs Next again
		// before a swipe can move on.
		isSelected = true;
		isValidated = false;
		// Tapping the checked box clears it and stores "99.0", a value that matches no ID.
		if (lastbut == bottone) {
			lastbut.setImageResource(R.drawable.check_off_white);

			if (preferibilmente) utils.save("PREFERIBILMENTE", "99.0", getApplicationContext());
			else utils.save("ASSOLUTAMENTE", "99.0", getApplicationContext());

			lastbut = null;
		} else {

			// Tag to index to name to ID; e.g. tag "3" in the non-vegetarian list gives PESCE,
			// then 4.0, then stored "4.0".
			if (preferibilmente) utils.save("PREFERIBILMENTE", String.valueOf(getAlimentID_byString(alimentsArray.get(FxUtils.getInt(bottone
					.getTag().toString())))), appCtx);
			else utils.save("ASSOLUTAMENTE", String.valueOf(getAlimentID_byString(alimentsArray.get(FxUtils.getInt(bottone.getTag().toString())))),
					appCtx);

			// Unchecking the previous box keeps exactly one box checked.
			if (lastbut != null) lastbut.setImageResource(R.drawable.check_off_white);
			bottone.setImageResource(R.drawable.check_on_white);
			lastbut = bottone;
		}
	}

	public void initAlimentsArray() {
		// An empty default means "es" is matched only when that language was stored.
		String lang = FxUtils.getString(getApplicationContext(), "language", "");
		// VEGETARIANO "0" builds 21 entries (20 for "es", without PANE). Any other value builds 6
		// entries, or 4 for "es" (LATTE, FETTE_BISCOTTATE, PASTA, RISO).
		int vegetari = (utils.read("VEGETARIANO", appCtx).equals("0") ? 0 : 1);

		if (vegetari == 0) {
			alimentsArray.add(getResources().getString(R.string.CARNI_BIANCHE));
			alimentsArray.add(getResources().getString(R.string.CARNI_ROSSE));
			alimentsArray.add(getResources().getString(R.string.AFFETTATI));
			alimentsArray.add(getResources().getString(R.string.PESCE));
			alimentsArray.add(getResources().getString(R.string.MOLLUSCHI));
			alimentsArray.add(getResources().getString(R.string.LATTE));
			alimentsArray.add(getResources().getString(R.string.YOGURT));
			alimentsArray.add(getResources().getString(R.string.FORMAGGI));
			alimentsArray.add(getResources().getString(R.string.UOVA));
			alimentsArray.add(getResources().getString(R.string.VERDURE_COTTE_LESSE));
			alimentsArray.add(getResources().getString(R.string.VERDURE_COTTE_ALLA_GRIGLIA));
			alimentsArray.add(getResources().getString(R.string.VERDURE_IN_PADELLA));
			alimentsArray.add(getResources().getString(R.string.INSALATA));
			alimentsArray.add(getResources().getString(R.string.LEGUMI));
			alimentsArray.add(getResources().getString(R.string.MINESTRA));
			alimentsArray.add(getResources().getString(R.string.PASSATO_DI_VERDURE));
			alimentsArray.add(getResources().getString(R.string.PASTA_E_LEGUMI));
			if(!lang.equalsIgnoreCase("es")) alimentsArray.add(getResources().getString(R.string.PANE));
			alimentsArray.add(getResources().getString(R.string.FETTE_BISCOTTATE));
			alimentsArray.add(getResources().getString(R.string.RISO));
			alimentsArray.add(getResources().getString(R.string.PASTA));
		} else {
			if(!lang.equalsIgnoreCase("es")) alimentsArray.add(getResources().getString(R.string.PASTA_E_LEGUMI));
			if(!lang.equalsIgnoreCase("es")) alimentsArray.add(getResources().getString(R.string.PASSATO_DI_VERDURE));
			if(!lang.equalsIgnoreCase("es")) alimentsArray.add(getResources().getString(R.string.PANE));
			if(lang.equalsIgnoreCase("es")) alimentsArray.add(getResources().getString(R.string.LATTE));
			alimentsArray.add(getResources().getString(R.string.FETTE_BISCOTTATE));
			alimentsArray.add(getResources().getString(R.string.PASTA));
			alimentsArray.add(getResources().getString(R.string.RISO));
		}
	}

	/**
	 * Maps a displayed name to a fixed ID by comparing it with the current resource strings,
	 * testing in order so the first match wins. The soups share 15 with fractions .1 to .3. FRUTTA
	 * is mapped although neither list adds it. The stored IDs stay the same whatever the language,
	 * because they are derived from the text on display.
	 */
	public double getAlimentID_byString(String string) {

		if (string.equals(getResources().getString(R.string.CARNI_BIANCHE))) {
			return 1;
		}
		if (string.equals(getResources().getString(R.string.CARNI_ROSSE))) {
			return 2;
		}
		if (string.equals(getResources().getString(R.string.AFFETTATI))) {
			return 3;
		}
		if (string.equals(getResources().getString(R.string.PESCE))) {
			return 4;
		}
		if (string.equals(getResources().getString(R.string.MOLLUSCHI))) {
			return 5;
		}
		if (string.equals(getResources().getString(R.string.LATTE))) {
			return 6;
		}
		if (string.equals(getResources().getString(R.string.YOGURT))) {
			return 7;
		}
		if (string.equals(getResources().getString(R.string.FORMAGGI))) {
			return 8;
		}
		if (string.equals(getResources().getString(R.string.UOVA))) {
			return 9;
		}

		if (string.equals(getResources().getString(R.string.VERDURE_COTTE_LESSE))) {
			return 10;
		}
		if (string.equals(getResources().getString(R.string.VERDURE_COTTE_ALLA_GRIGLIA))) {
			return 11;
		}
		if (string.equals(getResources().getString(R.string.VERDURE_IN_PADELLA))) {
			return 12;
		}
		if (string.equals(getResources().getString(R.string.INSALATA))) {
			return 13;
		}
		if (string.equals(getResources().getString(R.string.LEGUMI))) {
			return 14;
		}

		if (string.equals(getResources().getString(R.string.MINESTRA))) {
			return 15.1;
		}
		if (string.equals(getResources().getString(R.string.PASSATO_DI_VERDURE))) {
			return 15.2;
		}
		if (string.equals(getResources().getString(R.string.PASTA_E_LEGUMI))) {
			return 15.3;
		}

		if (string.equals(getResources().getString(R.string.PANE))) {
			return 16;
		}
		if (string.equals(getResources().getString(R.string.FETTE_BISCOTTATE))) {
			return 17;
		}
		if (string.equals(getResources().getString(R.string.RISO))) {
			return 18;
		}
		if (string.equals(getResources().getString(R.string.PASTA))) {
			return 19;
		}
		if (string.equals(getResources().getString(R.string.FRUTTA))) {
			return 20;
		}
		
		// Returned for any name not listed above.
		return 9999;

	}
}
