/*
 * Shows the name and description of one vitamin, looked up by index through static getters of
 * M01_VitaminsListActivity. The starting index comes from the INDEX extra. Swipes reported by
 * AppSwipeActivity step the index down or up and redraw both labels through dispVitamin. onStart
 * and onStop report the screen to EasyTracker.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

public class M01B_VitaminDetailsActivity extends AppSwipeActivity {
	static final String FROM = "INS08_DETAILS";
	static final String TAG = "DEBUG";

	Context appCtx;

	TextView nameLabel;
	TextView descriptionLabel;
	View backButton;

	Utils utils = null;

	/**
	 * Current vitamin position; the swipe handlers keep it from 0 up to 13 once it is in that
	 * range.
	 */
	int index = 0;


	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m01b_vitamin_details_layout);

		//set status bar to light mode
		AppGlobal.setLightColorDecoration(M01B_VitaminDetailsActivity.this, R.color.white);

		//application context;
		this.appCtx = this.getApplicationContext();



		this.utils = new Utils(M01B_VitaminDetailsActivity.this);

		//Toolbar
		this.backButton = this.findViewById(R.id.backButton);
		this.backButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				M01B_VitaminDetailsActivity.this.onBackPressed();
			}
		});

		//label
		this.nameLabel = (TextView)findViewById(R.id.vdNameLabel);
		this.descriptionLabel = (TextView)findViewById(R.id.vdDescriptionLabel);

		//get parameter
		this.index = FxUtils.getInt(FxUtils.getExtraAsString(this.getIntent(), "INDEX"));

		// INDEX is read as a string and converted by FxUtils.getInt before the first display.
		this.dispVitamin (index);

	} //~ public void onCreate (Bundle savedInstanceState) {




	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(M01B_VitaminDetailsActivity.this).activityStart(M01B_VitaminDetailsActivity.this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Any exception from EasyTracker while stopping is printed and swallowed, so onStop still
		// completes.
		try {
			EasyTracker.getInstance(M01B_VitaminDetailsActivity.this).activityStop(M01B_VitaminDetailsActivity.this);
		} catch (Exception e) {e.printStackTrace();}
	}

















	//----------------------------------------------------------------------------------------------
	// on SWIPE
	//----------------------------------------------------------------------------------------------
	@Override
	protected void onSwipeRight() {
		//----------------------------------------------------------------------------------------------
		//
		// RIGHT >>>
		//
		//----------------------------------------------------------------------------------------------
		if (this.index > 0) {
			// A right swipe moves back one entry and stops at 0, so swiping never makes the index
			// negative.
			this.index -= 1;
			this.dispVitamin(this.index);
		}
	}




	@Override
	protected void onSwipeLeft() {
		//----------------------------------------------------------------------------------------------
		//
		// <<< LEFT
		//
		//----------------------------------------------------------------------------------------------
		if (this.index <= 12) {
			// A left swipe moves forward while the index is 12 or less, so the largest reachable
			// value is 13. From 12 it becomes 13, and from 13 nothing happens.
			this.index += 1;
			this.dispVitamin(this.index);
		}
	}






	//----------------------------------------------------------------------------------------------
	// BACK ANDROID BUTTON
	//----------------------------------------------------------------------------------------------
	@Override public void onBackPressed() {
		//close activity
		this.finish();
	}




	//----------------------------------------------------------------------------------------------
	// DISPLAY ONE VITAMIN
	//----------------------------------------------------------------------------------------------
	public void dispVitamin (int number) {

		//VITAMIN NAME
		String vName = M01_VitaminsListActivity.getVitaminName(this.getResources(), number);
		// Both labels are set from the same number, so the name and description shown belong to
		// one index.
		this.nameLabel.setText(vName);

		//VITAMIN DESC
		String vDesc = M01_VitaminsListActivity.getVitaminDesc(this.getResources(), number);
		this.descriptionLabel.setText(vDesc);


	}






}   //~end Activity
