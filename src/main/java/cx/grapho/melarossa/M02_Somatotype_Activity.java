/*
 * Shows the user's body-shape type as a large picture above two rows of six small icons, and
 * highlights the one the server picks. onCreate binds the views, shows type 1 for the gender from
 * the launching intent, then calls http_loadSomatotype. That method posts waist, hips, gender and
 * IMC to "getSomatotype"; the reply reaches loadSomatotype_PostExecute, which stores the help text
 * in info and calls loadSomatotype with the returned index. Back, swipes and the info button leave
 * for other screens, and showInfo opens only once a reply has set info.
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
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity to show the user's somatotype, as returned by the server
 * for the given waist, hips, gender and IMC.
 */
public class M02_Somatotype_Activity 
	extends AppSwipeActivity 
	implements View.OnClickListener 
{
	final static String TAG         = "DEBUG";
	/**
	 * Same value that onNext puts in the "FROM" extra.
	 */
	final static String FROM        = "INS05_SOMA";
	
	Utils     utils  = null;
	Context   appCtx = null;
	
	/**
	 * Read once from the intent extra "SESSO": 0 picks the male drawables, and any other value
	 * picks the female ones.
	 */
	private int    sex;
	/**
	 * Help text from the server reply; it stays null until a successful reply carries a "comment".
	 */
	private String info = null;
	
	/**
	 * The m icons get gender-specific images in onCreate; the b icons only change alpha in
	 * loadSomatotype.
	 */
	ImageView mainImage, m1Icon, m2Icon, m3Icon, m4Icon, m5Icon, m6Icon, b1Icon, b2Icon, b3Icon, b4Icon, b5Icon, b6Icon;
	TextView  titleLabel;
	View      infoButton;
	View      backButton;
	

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.m02_somatotype_layout);
		AppGlobal.setLightColorDecoration(this, R.color.white);
		
		appCtx = getApplicationContext();
		utils  = new Utils(M02_Somatotype_Activity.this);
			
		titleLabel = (TextView)this.findViewById(R.id.somaTitleLabel);
		titleLabel.setText( getString(R.string.SOMATOTYPE_VIEW_CONTROLLER_TITLE) );
		
		backButton  = (View)findViewById(R.id.backButton);
		backButton.setOnClickListener( this );
		infoButton  = (View)findViewById(R.id.infoButton);
		infoButton.setOnClickListener( this );
		
		mainImage  = (ImageView)findViewById(R.id.somaMainImage);
		m1Icon = (ImageView)findViewById(R.id.somaM1Icon);
		m2Icon = (ImageView)findViewById(R.id.somaM2Icon);
		m3Icon = (ImageView)findViewById(R.id.somaM3Icon);
		m4Icon = (ImageView)findViewById(R.id.somaM4Icon);
		m5Icon = (ImageView)findViewById(R.id.somaM5Icon);
		m6Icon = (ImageView)findViewById(R.id.somaM6Icon);
		b1Icon = (ImageView)findViewById(R.id.somaB1Icon);
		b2Icon = (ImageView)findViewById(R.id.somaB2Icon);
		b3Icon = (ImageView)findViewById(R.id.somaB3Icon);
		b4Icon = (ImageView)findViewById(R.id.somaB4Icon);
		b5Icon = (ImageView)findViewById(R.id.somaB5Icon);
		b6Icon = (ImageView)findViewById(R.id.somaB6Icon);
		
		Intent intent = getIntent();
		// A missing extra gives 0, so the male images are shown.
		sex = intent.getIntExtra("SESSO", 0);
		
		if (0 == sex){	// set some default icons for the male gender
			// Type 1 stays on screen until the server reply arrives, and for good if the device is
			// offline or the request fails.
			mainImage.setImageResource(R.drawable.somalarge_m_1);
			m1Icon.setImageResource(R.drawable.somasmall_m_1);
			m2Icon.setImageResource(R.drawable.somasmall_m_2);
			m3Icon.setImageResource(R.drawable.somasmall_m_3);
			m4Icon.setImageResource(R.drawable.somasmall_m_4);
			m5Icon.setImageResource(R.drawable.somasmall_m_5);
			m6Icon.setImageResource(R.drawable.somasmall_m_6);
		}
		else {			// set some default icons for the female gender
			mainImage.setImageResource(R.drawable.somalarge_f_1);
			m1Icon.setImageResource(R.drawable.somasmall_f_1);
			m2Icon.setImageResource(R.drawable.somasmall_f_2);
			m3Icon.setImageResource(R.drawable.somasmall_f_3);
			m4Icon.setImageResource(R.drawable.somasmall_f_4);
			m5Icon.setImageResource(R.drawable.somasmall_f_5);
			m6Icon.setImageResource(R.drawable.somasmall_f_6);
		}
		
		// set the appropriate  image based on the calculated IMC index
		http_loadSomatotype(); 
	} // .onCreate()


	/**
	 * Input value is : {1, 2, 3, 4, 5, 6}
	 * @param id
	 */
	void loadSomatotype (int id) {
		// An id outside 1..6 leaves the main image unchanged; for example, index "0" (the default
		// when "index" is missing) changes no picture.
		switch( id ) {
		case 1:
			mainImage.setImageResource( (sex == 0 ? R.drawable.somalarge_m_1 : R.drawable.somalarge_f_1) );
			break;
		case 2:
			mainImage.setImageResource( (sex == 0 ? R.drawable.somalarge_m_2 : R.drawable.somalarge_f_2) );
			break;
		case 3:
			mainImage.setImageResource( (sex == 0 ? R.drawable.somalarge_m_3 : R.drawable.somalarge_f_3) );
			break;
		case 4:
			mainImage.setImageResource( (sex == 0 ? R.drawable.somalarge_m_4 : R.drawable.somalarge_f_4) );
			break;
		case 5:
			mainImage.setImageResource( (sex == 0 ? R.drawable.somalarge_m_5 : R.drawable.somalarge_f_5) );
			break;	
		case 6:
			mainImage.setImageResource( (sex == 0 ? R.drawable.somalarge_m_6 : R.drawable.somalarge_f_6) );
			break;
		}
		
		// shows the currently selected somatotype
		// the others should be partially transparent
		m1Icon.setAlpha( (id == 1) ? 1f : 0.5f );
		m2Icon.setAlpha( (id == 2) ? 1f : 0.5f );
		m3Icon.setAlpha( (id == 3) ? 1f : 0.5f );
		m4Icon.setAlpha( (id == 4) ? 1f : 0.5f );
		m5Icon.setAlpha( (id == 5) ? 1f : 0.5f );
		m6Icon.setAlpha( (id == 6) ? 1f : 0.5f );
		b1Icon.setAlpha( (id == 1) ? 1f : 0.5f );
		b2Icon.setAlpha( (id == 2) ? 1f : 0.5f );
		b3Icon.setAlpha( (id == 3) ? 1f : 0.5f );
		b4Icon.setAlpha( (id == 4) ? 1f : 0.5f );
		b5Icon.setAlpha( (id == 5) ? 1f : 0.5f );
		b6Icon.setAlpha( (id == 6) ? 1f : 0.5f );
	}
	
	// =========================================================================
	/**
	 * Usual Action buttons behaviour
	 */
	@Override
	public void onClick(View v) 
	{
		// Two separate checks; a view can match at most one field, so at most one action runs.
		if (v == backButton)	{
			onBackPressed();
		}
		if (v == infoButton)	{
			showInfo();
		}
	} // .onClick()
	
	
	/**
	 * Swipe right : go back
	 */
	@Override
	protected void onSwipeRight() {
		// Swipes act only while APP.FLAG_SWIPE is set.
		if (APP.FLAG_SWIPE) {
			onBackPressed();
		}
	}


	/**
	 * Swipe left : go to {Register Profile}
	 */
	@Override
	protected void onSwipeLeft() {
		if (APP.FLAG_SWIPE) {
			onNext();
		}
	}
	
	
	// =========================================================================
	/**
	 * Handle the Android Back event 
	 */
	@Override
	public void onBackPressed()  {
		// Opens M00_MyMelarossa instead of returning to whatever screen is below, then finishes so
		// this screen leaves the back stack.
		startActivity(new Intent(this, M00_MyMelarossa.class));
		overridePendingTransition( R.anim.pull_in_left, R.anim.push_out_right );
		finish();
	}

	
	/**
	 * Open the Info View to show the Help text
	 */
	public void showInfo() {
		// Before a successful reply, or when the reply had no "comment", the info button does
		// nothing.
		if (info == null){
			return;
		}
		
		Intent intent = new Intent(this, InfoActivity.class);
		intent.putExtra( "title", getString(R.string.SOMATOTYPE_TITLE) );
		intent.putExtra( "info", info );
		
		startActivity(intent); 
	}
	
	
	/**
	 * Go to the Register Profile view
	 */
	public void onNext () {	
		Intent intent = new Intent(this, B06_RegisterProfileActivity.class);
		intent.putExtra("FROM", "INS05_SOMA");
		
		startActivity(intent); 
		overridePendingTransition( R.anim.pull_in_right, R.anim.push_out_left );
		
		// Finishing means a back press on the next screen won't return here.
		finish();
	}
	
	
	/**
	 * Sends waist, hips, gender and IMC to the server,
	 * which returns the somatotype to load
	 */
	void http_loadSomatotype () {	
		Intent intent = getIntent();
		
		// Waist, hips, weight and height come from the launching intent, with APP constants as
		// defaults when an extra is missing.
		int vita        = intent.getIntExtra("VITA",     APP.VITA_MIN);
		int fianchi     = intent.getIntExtra("FIANCHI",  APP.FIANCHI_MIN);
		double peso     = (double)intent.getDoubleExtra("PESO",    APP.M_PESO_DEFAULT);
		double statura  = (double)intent.getDoubleExtra("STATURA", APP.M_STATURA_DEFAULT);
		// Gender for the request is read from stored "SESSO", not from the intent extra used for
		// the images, so the two can disagree.
		int    sesso    = FxUtils.getInt(utils.read("SESSO", appCtx));
		double imc      = FxUtils.getIMC(peso, statura);
			
		// Only the put calls can throw JSONException here; if one does, it is logged and no
		// request is sent.
		try {
			JSONObject postData = new JSONObject();
			postData.put("waist",	vita);
			postData.put("hips",	fianchi);
			postData.put("gender",	(sesso == 0 ? "m" : "f"));
			postData.put("imc",		imc);
			
			if (FxUtils.isConnected(getApplicationContext()))
			{
				FxHttpPOST bkTask = new FxHttpPOST("getSomatotype", "", postData, new loadSomatotype_PostExecute(), M02_Somatotype_Activity.this);
				bkTask.execute();
			} else {
				// Offline, only an OK dialog is shown; no retry is made and the default images
				// stay.
				utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), M02_Somatotype_Activity.this);
			}
		}
		catch (JSONException je) {
			APP.logErr("http_loadSomatotype","[***ERROR***] ---: " + je.getMessage());
		}
	}

	
	/**
	 * Receives the "getSomatotype" reply and applies it to this activity's fields and views.
	 */
	public class loadSomatotype_PostExecute 
		implements FxHttpPOST.OnTaskCompleted
	{
		@Override
		public void onTaskCompleted(Context actContext, String oper, JSONObject response) {
			try  {
				// A reply without "errorCode" is treated as error "991" and ends in the alert
				// branch.
				String retCode  = response.optString("errorCode", "991");
				// A missing "data" object throws here, before the code is checked, so such a reply
				// shows no alert and only prints the stack trace.
				JSONObject data = response.getJSONObject("data");
				
				// Example reply: errorCode "0", data index "4", comment "text" sets info to "text"
				// and shows type 4 with icons 4 highlighted.
				if (retCode.equals("0")) {
					String index = data.optString("index","0");
					info = data.optString("comment",null);

					int id=Integer.parseInt(index);
					loadSomatotype(id);
				}
				else {
					// The title carries the server code, e.g. "<ERRORE> 12"; the message is always
					// the generic unknown-error string.
					String alertTitle = getResources().getString(R.string.ERRORE) + " " + retCode;
					String alertMsg   = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
					showAlertError(alertTitle,alertMsg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	} // .loadSomatotype_PostExecute


	/**
	 * 
	 * @param title The message title on the alert dialog
	 * @param message  The message to show
	 */
	void showAlertError(String title, String message) {
		// A one-button dialog; OK just dismisses it, and nothing else changes on the screen.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.OK,
	        new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	                dialog.dismiss();
	            }
	         });
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	
	/**
	 *  Google analytics
	 */
	@Override
	public void onStart() {
		// Paired with activityStop in onStop so the tracker sees when this screen becomes visible
		// and hidden.
		super.onStart();
		// Get an Analytics tracker to report app starts and uncaught exceptions etc.
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	
	/**
	 *  Google analytics
	 */
	@Override
	public void onStop() {
		super.onStop();
		try {
			// Failures from the tracker are printed and never stop the activity from stopping.
			EasyTracker.getInstance(this).activityStop(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
		
} // . M02SomatotypeActivity.java
