/*
 * Works out the basal metabolism from the saved weight, height, age and sex. It then scales that
 * by a mean daily activity factor, built from the minutes saved for each activity on weekdays and
 * on holidays. Both results are rounded, saved and shown. The image button moves on to
 * ValutazioneFabbisognoActivity, and back returns to AttivitaActivity.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Energy needs: the basal metabolism (MB, Mifflin-St Jeor) and the daily energy (ENERGIA) from
 * the minutes of the weekday and holiday activities, stored for ValutazioneFabbisognoActivity.
 */
public class FabbisognoActivity extends Activity {

	static final String TAG = "DEBUG";
	Utils utils = new Utils();

	// MET of the activities in the order of table ATTIVITA (ATTIVITA_<0|1>_<index>)
	static final float[] MET = {0.95f, 1.3f, 1.5f, 2.0f, 2.0f, 3.0f, 3.5f, 3.0f, 5.5f, 9.0f, 7.0f, 7.0f, 5.0f, 7.0f, 5.0f};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.valutazione_fabbisogno);
		utils.passaActivity(this);
		utils.createBanner();

		// PESO and STATURA must already be saved: this Utils returns null for a key never written,
		// and parsing null throws.
		float peso = Float.parseFloat(utils.read("PESO", getApplicationContext()));
		float statura = Float.parseFloat(utils.read("STATURA", getApplicationContext()));
		int age = Integer.valueOf(utils.getAgeFromBorn());
		// Example: 70 kg, 175 cm, age 30, SESSO "0" gives 700 + 1093.75 − 150 + 5 = 1648.75. Any
		// other SESSO value subtracts 161 instead of adding 5.
		float MB = 10 * peso + 6.25f * statura - 5 * age + (utils.read("SESSO", getApplicationContext()).equals("0") ? 5 : -161);

		// a week is 5 weekdays and 2 holidays; the minutes not given are spent at rest (MET 1)
		float met = 0;
		for (int festivi = 0; festivi < 2; festivi++) {
			float minuti = 0, somma = 0;
			for (int i = 0; i < MET.length; i++) {
				String valore = utils.read(String.format("ATTIVITA_%d_%d", festivi, i), getApplicationContext());
				// A missing or invalid entry counts as 0 minutes of that activity.
				float m = utils.isValidString(valore) ? Float.parseFloat(valore) : 0;
				minuti += m;
				somma += m * MET[i];
			}
			// A day's factor is its MET-minutes plus one per unlogged minute, over 1440. For
			// example, 60 minutes at MET 3.0 give (180 + 1380) / 1440 ≈ 1.083, counted 5 times for
			// weekdays. Past 1440 logged minutes the rest term stays 0.
			met += (festivi == 0 ? 5 : 2) * (somma + Math.max(0, 1440 - minuti)) / 1440;
		}
		// Dividing the weekly sum by 7 gives the mean daily factor. With nothing logged it is
		// exactly 1, so ENERGIA equals MB.
		float energia = MB * met / 7;

		utils.save("MB", String.valueOf(Math.round(MB)), getApplicationContext());
		utils.save("ENERGIA", String.valueOf(Math.round(energia)), getApplicationContext());

		TextView testo = (TextView) findViewById(R.id.textView);
		testo.setText(String.format(getResources().getString(R.string.g1_fabbisogno), Math.round(MB), Math.round(energia)));

		ImageView butnext = (ImageView) findViewById(R.id.butCancella);
		butnext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(FabbisognoActivity.this, ValutazioneFabbisognoActivity.class));
				overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
				finish();
			}
		});
	}

	@Override
	public void onBackPressed() {
		Intent myIntent = new Intent(this, AttivitaActivity.class);
		// FESTIVI "1" matches the holiday index used in the loop above.
		myIntent.putExtra("FESTIVI", "1");
		startActivity(myIntent);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		utils.destroyBanner();
	}
}
