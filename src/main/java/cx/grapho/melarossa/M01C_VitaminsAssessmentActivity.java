/*
 * Builds one assessment sentence about nutritional needs from stored values and shows it in
 * commentLabel. The first step compares daily kcal with MB and picks one of two texts. The second
 * step wraps that text in an age-specific template for users 65 or older or aged 10 to 17. Each
 * step has its own try block, so a failure leaves the earlier text, or the literal fallback, in
 * place. Swipes act only when APP.FLAG_SWIPE is set.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

public class M01C_VitaminsAssessmentActivity extends AppSwipeActivity
        implements View.OnClickListener
{
	static final String FROM = "INS08_ASSESS";
	static final String TAG = "DEBUG";

	Context appCtx;

	TextView titleLabel;
	TextView commentLabel;
	View backButton;

	Utils utils = null;



	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m01c_vitamins_assessment_layout);

		//set status bar to light mode
		AppGlobal.setLightColorDecoration(M01C_VitaminsAssessmentActivity.this, R.color.white);

		//application context
		this.appCtx = getApplicationContext();

		this.utils = new Utils(M01C_VitaminsAssessmentActivity.this);

		//Toolbar
		this.backButton = this.findViewById(R.id.backButton);
		this.backButton.setOnClickListener(this);

		//title label
		this.titleLabel = (TextView)findViewById(R.id.vaTitleLabel);
		this.titleLabel.setText(this.getString(R.string.VALUTAZIONE_FABBISOGNO));

		//label
		this.commentLabel = (TextView)findViewById(R.id.vaCommentLabel);

		//ERROR STRING
		String sErrore = "errore";






		//-----------------------------------------------------------------
		// START CALC
		//-----------------------------------------------------------------
		try {

			// Both values are stored strings, parsed to int by FxUtils.getInt.
			int kcalDayInt = FxUtils.getInt(this.utils.read("KCALDAY", this.appCtx));
			int mbInt = FxUtils.getInt(this.utils.read("MB", this.appCtx));

			// The ratio uses float division, so an MB of zero gives Infinity, or NaN when kcal is
			// also zero, rather than an exception. NaN fails both tests below and keeps the
			// fallback text.
			float temp = (float)kcalDayInt / (float)mbInt;


			// The threshold is 1.6. For example, 2400 kcal over an MB of 1500 gives 1.6 and
			// selects text 2, while 2000 over 1500 gives about 1.33 and selects text 1.
			if (temp < 1.6) {
				sErrore = this.getResources().getString(R.string.VALUTAZIONE_FABBISOGNO_1);
			}

			if (temp >= 1.6) {
				sErrore = this.getResources().getString(R.string.VALUTAZIONE_FABBISOGNO_2);
			}


		} catch (Exception e) { e.printStackTrace(); }


		//PART 2
		try {
			// The age from the stored birth date goes through Integer.valueOf. If that throws, the
			// catch keeps the first-step text unchanged.
			int eta = Integer.valueOf(this.utils.getAgeFromBorn ());

			// The two age ranges don't overlap, so at most one template wraps the first-step text.
			// Ages under 10 or from 18 to 64 keep that text as it is.
			if (eta >= 65) {
				sErrore = String.format(this.getResources().getString(R.string.VALUTAZIONE_FABBISOGNO_PART2_1), sErrore);
			}
			if (eta >= 10 && eta < 18) {
				sErrore = String.format(this.getResources().getString(R.string.VALUTAZIONE_FABBISOGNO_PART2_2), sErrore);
			}


		} catch (Exception e) { e.printStackTrace(); }


		this.commentLabel.setText(sErrore);

	} //~ public void onCreate (Bundle savedInstanceState) {




	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(M01C_VitaminsAssessmentActivity.this).activityStart(M01C_VitaminsAssessmentActivity.this);
	}

	@Override
	public void onStop() {
		super.onStop();
		try {
			EasyTracker.getInstance(M01C_VitaminsAssessmentActivity.this).activityStop(M01C_VitaminsAssessmentActivity.this);
		} catch (Exception e) {e.printStackTrace();}
	}



	//------------------------------------------------------------------------------------------
	// ON SWIPE LEFT
	//------------------------------------------------------------------------------------------
	protected void onSwipeLeft() {
		// A left swipe is routed to onNext and a right swipe closes the screen, both only when
		// APP.FLAG_SWIPE is set.
		if (APP.FLAG_SWIPE) onNext();
	}




	//------------------------------------------------------------------------------------------
	// ON SWIPE RIGHT
	//------------------------------------------------------------------------------------------
	protected void onSwipeRight() {
		if (APP.FLAG_SWIPE) onBackPressed();
	}




	@Override
	public void onClick(View neutralButton) {

		//Toolbar BACK BUTTON
		if (neutralButton == this.backButton) {
			this.onBackPressed();
		}


	}





	//----------------------------------------------------------------------------------------------
	// BACK ANDROID BUTTON
	//----------------------------------------------------------------------------------------------
	@Override public void onBackPressed() {
		//close activity
		this.finish();
	}







	//------------------------------------------------------------------------------------------
	// ON NEXT
	//------------------------------------------------------------------------------------------
	public void onNext () {


	}








}   //~end Activity
