/*
 * Runs a disclaimer step in a sequence of screens. It sets up the title, the continue button, the
 * disclaimer text, an optional logo and a checkbox row inside the scrolling content. The checkbox
 * state lives in the stored "DISCLAIMER" value, which defaults to "1". select toggles that value,
 * and onNext reads it to decide between an alert and moving on to the profile screen. Back goes to
 * the privacy screen. Both moves carry FROM as an extra and finish this activity.
 */
package cx.grapho.melarossa;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

public class Ins15_Disclaimer_Activity extends AppSwipeActivity {

	Context appCtx;
	Utils utils = null;

	LinearLayout scrollView_content;


	/**
	 * Put as the "FROM" extra on both outgoing intents, identifying this screen to the next one.
	 */
	static final String FROM = "INS15";
	static final String TAG = "DEBUG";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ins15_disclaimer);

		appCtx = getApplicationContext();

		utils = new Utils(this);
		// The banner shown here is released in onDestroy.
		utils.display_AdBanner();
		utils.setTestButton();

		utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, getResources()
				.getString(R.string.ins15_title_1));
		utils.setTextView(R.id.v21_title_2, R.style.V21_Title_white, "");

		utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white,
				getResources().getString(R.string.v21_button_continue));

		utils.goneFromViewHeader(R.id.fxProgressBarDots);

		// WIDGET VIEW
		ImageView v21_button_back = ((ImageView) findViewById(R.id.v21_button_back));
		TextView v21_button_next = ((TextView) findViewById(R.id.v21_button_next));

		// LISTENER
		OnClickListener oclBtn = new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.v21_button_back) {
					onBackPressed();
				}
				if (v.getId() == R.id.v21_button_next) {
					onNext();
				}
			}
		};

		// ON-CLICK LISTENER
		v21_button_back.setOnClickListener(oclBtn);
		v21_button_next.setOnClickListener(oclBtn);

		// DISCLAIMER TEXT
		utils.setTextView(R.id.textView_content, R.style.V21_Text_black,
				getResources().getString(R.string.TESTO_DISCLAIMER));

		scrollView_content = ((LinearLayout) findViewById(R.id.scrollView_content));

		// CHECKBOX
		LayoutInflater lInflater_CHK = getLayoutInflater();
		// Inflated without a parent because it is attached to scrollView_content at the end of
		// onCreate.
		View viewCHK = lInflater_CHK.inflate(R.layout.ins14_checkbox_template, null);

		utils.setTextView(R.id.textView_template, R.style.V21_Text_black,
				getResources().getString(R.string.CHECK_DISCLAIMER), viewCHK);

		ImageView imageView_checkbox = (ImageView) viewCHK
				.findViewById(R.id.imageView_checkbox);
		// set default
		if (FxUtils.getString(appCtx, "DISCLAIMER", "1").equals("1")) {
			imageView_checkbox.setImageResource(R.drawable.check_on_white);
		} else {
			imageView_checkbox.setImageResource(R.drawable.check_off_white);
		}
		// LISTENER
		OnClickListener oclCHK = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is set only on the checkbox image, so the cast holds.
				select((ImageView) v);
			}
		};
		imageView_checkbox.setOnClickListener(oclCHK);

		// SISA LOGO
		if (!utils.getLang().equalsIgnoreCase("es")) {
			ImageView imageView = new ImageView(this);
			imageView.setImageResource(R.drawable.logo_sisa);
			scrollView_content.addView(imageView);
		}

		// Added last, so the checkbox row sits below the disclaimer text and any logo.
		scrollView_content.addView(viewCHK);

	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// A failure from the tracker is printed and ignored, so stopping continues.
		try {
			EasyTracker.getInstance(this).activityStop(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			utils.destroyAdBanner();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// swipe
	@Override
	protected void onSwipeRight() {
		// Swipes navigate only while APP.FLAG_SWIPE is true; otherwise they do nothing.
		if (APP.FLAG_SWIPE) {
			onBackPressed();
		}
	}

	@Override
	protected void onSwipeLeft() {
		if (APP.FLAG_SWIPE) {
			onNext();
		}
	}

	// back & next
	@Override
	public void onBackPressed() {
		// go to the previous activity
		Intent intent = new Intent(Ins15_Disclaimer_Activity.this, Ins14_Privacy_Activity.class);
		intent.putExtra("FROM", FROM);
		startActivity(intent);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		finish();
	}

	public void onNext() {
		// Only an explicit "0" (unchecked) blocks progress. Any other stored value, including the
		// default, advances.
		if (FxUtils.getString(appCtx, "DISCLAIMER", "1").equals("0")) {

			// alertdialog
			Builder alert = new AlertDialog.Builder(this);
			alert.setTitle(R.string.ATTENZIONE);
			alert.setMessage(R.string.CONFERMA_OBBLIGATORIA_DISCLAIMER);
			// The OK button only dismisses the dialog, leaving the user on this screen to tick the
			// box.
			alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// do nothing
				}
			});
			alert.create().show();

		} else {
			// go to the next activity
			Intent intent = new Intent(Ins15_Disclaimer_Activity.this, Ins16_getProfile_Activity.class);
			intent.putExtra("FROM", FROM);
			startActivity(intent);
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
			finish();
		}
	}

	public void select(ImageView imgCHK) {
		// Toggles the stored value and the icon together. For example, on a first run the read
		// gives the default "1", so "0" is saved and the off icon is shown. Tapping again reads
		// "0" and saves "1".
		if (FxUtils.getString(appCtx, "DISCLAIMER", "1").equals("1")) {
			// save value
			utils.save("DISCLAIMER", "0", appCtx);
			// set on/off
			imgCHK.setImageResource(R.drawable.check_off_white);
		} else {
			// save value
			utils.save("DISCLAIMER", "1", appCtx);
			// set on/off
			imgCHK.setImageResource(R.drawable.check_on_white);
		}
	}

}
