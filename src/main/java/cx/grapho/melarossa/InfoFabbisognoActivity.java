/*
 * Shows a title and body text taken from the launching intent's TITOLO and TESTO extras, with a
 * banner created and destroyed through Utils. The sfondo drawable is set as the background in
 * onStart and replaced by the vuoto drawable in onStop, so the background image is attached only
 * while the screen is started.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.webtrekk.android.tracking.Webtrekk;

public class InfoFabbisognoActivity extends Activity {
	static final String TAG = "DEBUG";

	Utils utils = new Utils();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.info_fabbisogno);
		utils.passaActivity(InfoFabbisognoActivity.this);
		
		utils.createBanner();
		
		TextView titolo = (TextView) findViewById(R.id.titolo);
		// A missing extra yields null, which TextView displays as empty text.
		titolo.setText(getIntent().getStringExtra("TITOLO"));

		TextView testo = (TextView) findViewById(R.id.testo);
		testo.setText(getIntent().getStringExtra("TESTO"));

	}

	public void onDestroy() {
		super.onDestroy();
		utils.destroyBanner();
	}

	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
		Webtrekk.activityStart(this);
		Webtrekk.trackPage("melarossa.app.android.InfoFabbisogno",
				Utils.getWebTrackParameters());

		RelativeLayout rl;
		rl = (RelativeLayout) this.findViewById(R.id.sfondo);
		Drawable drawable = this.getResources().getDrawable(R.drawable.sfondo);
		rl.setBackgroundDrawable(drawable);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
		Webtrekk.activityStop(this);

		RelativeLayout rl;
		rl = (RelativeLayout) this.findViewById(R.id.sfondo);
		Drawable drawable = this.getResources().getDrawable(R.drawable.vuoto);
		rl.setBackgroundDrawable(drawable);
	}
}
