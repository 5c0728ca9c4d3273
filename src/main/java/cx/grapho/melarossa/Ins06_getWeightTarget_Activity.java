/*
 * An onboarding step where the user picks a target weight on a wheel whose range comes from the
 * MINIMO and MASSIMO values stored by the previous screen. The next button checks the choice
 * against the stored PESO and asks for confirmation in a dialog, while a left swipe goes forward
 * only if the goal is already validated. Both paths end in next2, which stores OBBIETTIVOPESO,
 * sets IS_VAL_INS06 to "Y" and opens the activities screen. The flags isSelected and isValidated
 * are shared by the wheel listeners, the swipe handler and onNext.
 */
package cx.grapho.melarossa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import cx.grapho.melarossa.widget.OnWheelChangedListener;
import cx.grapho.melarossa.widget.OnWheelScrollListener;
import cx.grapho.melarossa.widget.WheelView;
import cx.grapho.melarossa.widget.adapters.ArrayWheelAdapter;

public class Ins06_getWeightTarget_Activity extends AppSwipeActivity {

	static final String FROM = "INS06";

	Utils utils = null;	
	Context appCtx;
	static final String TAG = "DEBUG";

	WheelView picker;

	int minimo;
	int massimo;
	/**
	 * isSelected allows the next button to proceed; isValidated must also be true for a left swipe
	 * to skip the confirmation dialog.
	 */
	boolean isSelected = false;
	boolean isValidated = false;


	@Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ins06_get_weight_target);
		appCtx = getApplicationContext();

		utils = new Utils(this);
		utils.display_AdBanner();
		utils.setTestButton();

		utils.setTextView(R.id.v21_title_1,	 	 R.style.V21_Title_white, 	getResources().getString(R.string.ins06_title_1));
		utils.setTextView(R.id.v21_title_2,	 	 R.style.V21_Title_white, 	getResources().getString(R.string.ins06_title_2));
		utils.setTextView(R.id.v21_button_next,	 R.style.V21_Title_white, 	getResources().getString(R.string.v21_button_next));

		utils.display_ProgressBar(FROM);

		ImageView button_back 	= (ImageView)findViewById(R.id.v21_button_back);
		TextView button_next 	= (TextView) findViewById(R.id.v21_button_next);
		View.OnClickListener handler = new View.OnClickListener() {
			public void onClick(View v) {
				if (v.getId()==R.id.v21_button_back)	onBackPressed();
				if (v.getId()==R.id.v21_button_next)	onNext();
			}
		};
		button_back.setOnClickListener(handler);
		button_next.setOnClickListener(handler);

		// MIN/MAX Rilevati da Activity precedente
		String ins06_isValidata = FxUtils.getString(appCtx, "IS_VAL_INS06", "N");
		// These bounds define the whole wheel: item index i shows minimo+i kg, so every
		// index-to-weight conversion adds minimo.
		minimo  = FxUtils.getInt(FxUtils.getString(appCtx, "MINIMO", ""));
		massimo = FxUtils.getInt(FxUtils.getString(appCtx, "MASSIMO", ""));

		// The wheel holds massimo-minimo entries, from minimo up to massimo-1. For example, minimo
		// 50 and massimo 60 give ten labels, "50 kg" through "59 kg".
		final String strings[] = new String[massimo-minimo];
		for (int i=0; i<massimo-minimo; i++) {
			String peso = String.valueOf(minimo+i);
			strings[i]  = peso+" kg";
		}

		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
				this, strings);
		adapter.setTextSize(18);
		picker = (WheelView) findViewById(R.id.picker_weight);
		picker.setViewAdapter(adapter);
		picker.setVisibleItems(5);

		picker.addChangingListener(changedListener);
		picker.addScrollingListener(scrolledListener);

		// Se già modificato, leggi preferenze
		if ( utils.read("OBBIETTIVOPESO", appCtx)!=null ) {
			// The saved goal is a weight in kg, so minimo is subtracted to turn it back into a
			// wheel index.
			picker.setCurrentItem(FxUtils.getInt(utils.read("OBBIETTIVOPESO", appCtx))-minimo);
		}
		// oppure posiziona a metà range min-max
		else {
			// Starts at the middle of the range. With 50 and 60 this gives (110/2)-50 = 5, which
			// is the "55 kg" item.
			picker.setCurrentItem((massimo + minimo)/2 - minimo);
		}

		// Writes back the flag just read, so the key exists with "N" when nothing was stored
		// before.
		FxUtils.saveString(appCtx, "IS_VAL_INS06", ins06_isValidata);
		// A step that was validated earlier also counts as selected, so the next button works
		// without touching the wheel.
		isValidated = FxUtils.getBoolean(ins06_isValidata);
		if (isValidated) isSelected=true;
	}

	/**
	 * Starting a scroll counts as a choice but cancels any earlier validation, so the new goal has
	 * to be confirmed again.
	 */
	OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
		public void onScrollingStarted(WheelView wheel) {
			isSelected  = true;
			isValidated = false;
		}
		public void onScrollingFinished(WheelView wheel) {
		}
	};

	/**
	 * Every index change, including setCurrentItem calls made in onCreate, marks the wheel as
	 * selected and clears validation.
	 */
	private OnWheelChangedListener changedListener = new OnWheelChangedListener() {
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			isSelected  = true;
			isValidated = false;
		}
	};


	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// The tracker stop is wrapped so that a failure there cannot break the activity's stop
		// sequence.
		try { 
			EasyTracker.getInstance(this).activityStop(this);
		} catch (Exception e) {e.printStackTrace();}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try { 
			utils.destroyAdBanner(); 
		} catch (Exception e) {e.printStackTrace();}
	}


	@Override
	protected void onSwipeRight() {
		if (APP.FLAG_SWIPE) onBackPressed();
	}
	
	/**
	 * A swipe only moves forward when the goal has already been confirmed. Otherwise a toast
	 * explains which condition is missing.
	 */
	@Override
	protected void onSwipeLeft() {
		if (APP.FLAG_SWIPE) {
			if (!isSelected)  {
				utils.toast(getResources().getString(R.string.ins06_isSelected_toast));
				return;
			}
			if (!isValidated) {
				utils.toast(getResources().getString(R.string.ins06_isValidated_toast));
				return;
			}
			next2();
		}
	}


	/**
	 * Goes back to the BMI calculation screen for ages 17 and under, and to the somatotype screen
	 * for everyone else. This screen is then finished.
	 */
	@Override
	public void onBackPressed() {
		// Dev younger, vai a INS05_disp1_IMC_Calcul
		if (Integer.valueOf(utils.getAgeFromBorn())<=17) {
			Intent i = new Intent(this, Ins05_disp1_IMC_Calcul_Activity.class);
			i.putExtra("FROM", FROM);
			startActivity(i);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
			finish();			
		}
		// Dev older, vai a INS05_disp3_Somatotype
		else {
			Intent i = new Intent(this, Ins05_disp3_Somatotype_Activity.class);
			i.putExtra("FROM", FROM);
			startActivity(i);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
			finish();			
		}
	}


	public void onNext() {
		if (!isSelected) {
			utils.toast(getResources().getString(R.string.ins06_isSelected_toast));
			return;
		}

		// The distance to the goal is shown as an absolute value, whether the aim is to lose or
		// gain. With PESO 70 and the wheel on 65 kg, pesoVaria is "5".
		int pesoAttuale  = FxUtils.getInt(utils.read("PESO", appCtx));
		int pesoSelected = picker.getCurrentItem()+minimo;
		String pesoVaria = String.valueOf(Math.abs(pesoAttuale-pesoSelected));

		// A goal equal to the current weight is rejected with a plain dialog, and nothing is
		// saved.
		if (pesoSelected==pesoAttuale) {							// uguale attuale
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.MELAROSSA);
			builder.setMessage(R.string.OBBIETTIVO_PESO_NON_VALIDO);
			builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
		else {														// minore o maggiore attuale

			// Scegli Obbiettivo
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.TEMPI );
			
			String stringaDaEstrarre = getResources().getString(R.string.AVVISO_OBBIETTIVO);
			// The resource text is a format string that receives the kilogram difference.
			String stringaDaMostrare = String.format(stringaDaEstrarre, pesoVaria);
			builder.setMessage(stringaDaMostrare);

			builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Valido obbiettivo
					next2();
				}
			});
			builder.setNegativeButton(R.string.ANNULLA, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Nulla, torna al wheel del peso
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	/**
	 * Saves the weight at the wheel's current position, not a copy taken when the dialog opened.
	 * It then marks the step as validated and calls finish, so this screen does not stay on the
	 * back stack.
	 */
	public void next2() {
		FxUtils.saveString(appCtx, "OBBIETTIVOPESO", String.valueOf(picker.getCurrentItem()+minimo));
		FxUtils.saveString(appCtx, "IS_VAL_INS06",   "Y");

		Intent i = new Intent(this, Ins07_getActivities_Activity.class);
		i.putExtra("FROM", FROM);
		i.putExtra("SWITCH_ACTIVITY", "WKDAY");
		startActivity(i);
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		finish();
	}

}
