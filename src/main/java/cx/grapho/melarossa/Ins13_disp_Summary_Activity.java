/*
 * Shows the end-of-setup diet summary: target date, target weight and daily calories, all read
 * from stored preferences, plus a Facebook share checkbox that only paying users see. When opened
 * from the weekend-activity step on a fresh start, it first POSTs the body data and activity data
 * to calculateEnergia, and draws the results once the callback has stored the new calorie values.
 * Otherwise it draws at once. Next either continues to the privacy screen or, in an update mode,
 * POSTs the profile and moves to the main drawer once the server confirms. bSaveInProgress is
 * shared by onNext, http_UpdateProfile and its callback so that a second submit is ignored.
 */
package cx.grapho.melarossa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxFacebook;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class Ins13_disp_Summary_Activity extends FxFacebook
{
	final static String TAG = "DEBUG";									// Debug TAG
	/**
	 * Sent as the FROM extra so that the screen started next can tell it was opened from here.
	 */
	final static String FROM = "INS13";

	Context appCtx;
	/**
	 * Date text and whole target kilograms used in the share message; displayResult fills them
	 * only for paying users.
	 */
	String fb_data;
	int fb_kg;
	Utils utils = null;
	
	/**
	 * True while a profile update is pending; onNext returns early while it is set, and
	 * http_UpdateProfile and its callback clear it on their exit paths.
	 */
	private boolean bSaveInProgress = false;
	ArrayList<String> AMonthstring = new ArrayList<String>();


	// onCreate():                                                                          
	//==========================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ins13_summary);
		
		appCtx = getApplicationContext();
		utils = new Utils(this);
		
		// Smart Banner:
		//--------------------------------------------------------
		utils.display_AdBanner();
		utils.setTestButton();
		
		// Title & Header
    	//-------------------------------------------
		utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, getResources().getString( R.string.ins13_title_1 ));
    	utils.setTextView(R.id.v21_title_2, R.style.V21_Title_white, getResources().getString( R.string.ins13_title_2 ));
    	
    	// In any of the four update modes the button is labelled Validate, which matches onNext:
    	// in those modes it submits the profile instead of continuing to the privacy screen.
    	String updateMode = FxUtils.getString(appCtx, "updateMode", "");
		if( updateMode.equals("VEGAN") || updateMode.equals("COUNTRY") || updateMode.equals("RESTART") || updateMode.equals("UPDATE")  )
    		utils.setTextView( R.id.v21_button_next, R.style.V21_Title_white, getResources().getString( R.string.v21_button_validate ));
		else
			utils.setTextView( R.id.v21_button_next, R.style.V21_Title_white, getResources().getString( R.string.v21_button_continue ));
		
    	utils.goneFromViewHeader( R.id.fxProgressBarDots );
    	
    	// Unpack some Toolbar views to make handling events easier
		ImageView backButton = (ImageView)findViewById(R.id.v21_button_back);
		TextView  nextButton = (TextView )findViewById(R.id.v21_button_next);
		
		View.OnClickListener handleClick;
		handleClick = new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if(v.getId() == R.id.v21_button_back)
					onBackPressed();
				
				if(v.getId() == R.id.v21_button_next)
					onNext();
			}
		};

		backButton.setOnClickListener( handleClick );
		nextButton.setOnClickListener( handleClick );
		
		// Only a fresh start can trigger the server calculation; a recreated activity just redraws
		// from stored values, so a rotation does not repeat the POST.
		if(savedInstanceState == null)
    	{
			String pathFrom = FxUtils.getExtraAsString(getIntent(), "FROM");
    		// Only arrival from the weekend-activity step recomputes calories; any other origin,
    		// including a return from the privacy screen, draws the stored values.
    		if( pathFrom.equals("WKEND") )
    		{
    			// Next stays disabled until the calorie calculation has finished or failed and
    			// re-enabled it.
    			nextButton.setEnabled( false );
    			http_CalculateKcalDay();
    		}
    		else
    			displayResult();
    	}
    	else
			displayResult();
    }
	

    // onStart():                                                                          
	//==========================================================================================
	@Override
	public void onStart()
	{
		super.onStart();
		
		// Google Analytics:
      	//-----------------------------------
	    EasyTracker.getInstance(this).activityStart(this);
	}
		
	// onStop():                                                                          
	//==========================================================================================
	@Override
	public void onStop() 
	{
		super.onStop();
	      
	    // Stop the analytics tracking
		try
		{
			// Failures while stopping analytics are printed and swallowed so that onStop always
			// completes.
			EasyTracker.getInstance(this).activityStop(this);
		}
		catch( Exception e)
		{
			e.printStackTrace();
		}
	}
	
    // onDestroy():                                                                          
	//==========================================================================================
    @Override
    public void onDestroy()
    {
        super.onDestroy();
	      
	    // Destroy AdBannersAdView:
        try
		{
        	// A failure while tearing down the banner is printed and swallowed so that onDestroy
        	// completes.
        	utils.destroyAdBanner();
		}
		catch( Exception e)
		{
			e.printStackTrace();
		}
    }
    
    @Override
    protected void onSwipeRight()
    {
    	if( APP.FLAG_SWIPE ) onBackPressed();
    }
    
    @Override
    protected void onSwipeLeft()
    {
    	if( APP.FLAG_SWIPE )
    	{
    		String updateMode = FxUtils.getString(appCtx, "updateMode", "");
    		// In an update mode a left swipe only shows a toast, so the profile is submitted only
    		// by an explicit tap on the Validate button.
    		if( updateMode.equals("VEGAN") || updateMode.equals("COUNTRY") || updateMode.equals("RESTART") || updateMode.equals("UPDATE")  )
    			utils.toast( getResources().getString( R.string.ins13_confirm_toast ));
    		else
    			onNext();
    	}
    }

    // onBackPressed():                                                                     
	//==========================================================================================
	@Override
	public void onBackPressed()
	{
 		Intent intent = null; 
 		
 		String pathFrom = FxUtils.getExtraAsString(getIntent(),"FROM");
 		// Back returns to whichever step led here: the activities screen in its weekend view, or
 		// the food screen in its preferences view.
 		if( pathFrom.equals("WKEND") )
	    {
			intent = new Intent(this, Ins07_getActivities_Activity.class);
	        intent.putExtra("FROM", FROM );
	        intent.putExtra("SWITCH_ACTIVITY", "WKEND");
	        startActivity( intent );
	        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
	    }
 		else
 		{
	        intent = new Intent(this, Ins12_getAliments_Activity.class);
	        intent.putExtra("FROM", FROM );
	        intent.putExtra("SWITCH_FOOD", "PREFE");
	        startActivity( intent );
	        overridePendingTransition( R.anim.pull_in_left, R.anim.push_out_right );
 		}

        // This screen is finished because going back is done by explicitly starting the earlier
        // screen, not by popping the stack.
        finish();	
	}
	
	// onNext():                                                                            
	//==========================================================================================
	public void onNext()
	{
		// Ignores taps while a profile update is in flight.
		if( bSaveInProgress )
			return;
		
		// fb_data and fb_kg come from displayResult; the text is shared only when the stored
		// preference is exactly YES.
		String textToShare = "Oggi ho iniziato la dieta di Melarossa e il " + fb_data + " peserò " + fb_kg + " kg!";
		if( "YES".equals(utils.read("FACEBOOK_SHARE", appCtx)) ) FacebookShareText( textToShare );
		
		String updateMode = FxUtils.getString(appCtx, "updateMode", "" );
		if( updateMode.equals("VEGAN") || updateMode.equals("COUNTRY") || updateMode.equals("RESTART") || updateMode.equals("UPDATE")  )
			http_UpdateProfile(getResources().getString( R.string.MELAROSSA ), getResources().getString( R.string.AGGIORNANDO_DATI ));
		else
		{
			Intent intent = new Intent(this, Ins14_Privacy_Activity.class);
			intent.putExtra("FROM", FROM );
			startActivity( intent );
			overridePendingTransition( R.anim.pull_in_right, R.anim.push_out_left );
			finish();
		}
	}
	
	
	/**
	 * Fills the date, target and calorie views from stored values and sets up the share checkbox;
	 * it also runs after every outcome of the calorie calculation.
	 */
	public void displayResult()
    {	
		Float targetKg  = FxUtils.getFloat(FxUtils.getValueNum(appCtx, "OBBIETTIVOPESO", "0"), 0.0f);
		Float currentKg = FxUtils.getFloat(FxUtils.getValueNum(appCtx, "PESO", "0"), 0.0f);
		// Allows one week per kilogram of difference: a target of 60 and a current weight of 65.4
		// give |-5.4|, which rounds to 5 weeks, so 35 days are added to today for the shown date.
		int weeksToTarget = Math.round( Math.abs(targetKg  - currentKg));
		int daysToTarget = weeksToTarget * 7;
		
		String dataString = FxUtils.getLocalized_Date(appCtx, FxUtils.addDaysToDate(FxUtils.getToday(), daysToTarget));
		utils.setTextView(R.id.textView_date, R.style.V21_Title_black_bold, dataString );
		
		// The target weight is shown as a whole number of kilograms.
		String resultString = String.format("%d Kg",FxUtils.getInt(utils.read("OBBIETTIVOPESO", appCtx)));
		utils.setTextView(R.id.textView_result, R.style.V21_Text_white, resultString );
		
		// KCALDIET is written by the calorie callback, so on the weekend path this shows the
		// freshly computed value.
		int iKCAL = FxUtils.getInt( FxUtils.getString(appCtx, "KCALDIET", "") );
		String calorieString =  String.format(getResources().getString( R.string.RIASSUNTOCALORIE ), iKCAL);
		utils.setTextView(R.id.textView_calorie, R.style.V21_Text_white, calorieString );

		
		// Check his facebook preference from previous session: default should be [NO]:
		String fbPref = utils.read("FACEBOOK_SHARE", appCtx);
		// Storing the default means that later reads, such as the one in onNext, find a saved
		// value.
		if( fbPref == null ) { utils.save( "FACEBOOK_SHARE", "NO", appCtx ); fbPref = "NO"; }
		
		// FACEBOOK PREFERENCES: show ONLY for the paying users:
    	//--------------------------------------------------------------------------------------------
    	if( utils.isUserPaying() )
    	{
    		fb_kg   = targetKg.intValue();
    		fb_data = dataString;
    		
    		// The box starts checked only when the saved preference is YES.
    		if( fbPref.equals("YES") )
    			( (CheckBox) findViewById(R.id.facebook)).setChecked(true);
    	}
    	else
    	{
    		( (CheckBox) findViewById(R.id.facebook)).setVisibility(View.GONE );
    		( (ImageView) findViewById(R.id.facebookIcon) ).setVisibility(View.GONE );
    	}
    }
	
    /**
     * Lets another view toggle the checkbox: performClick flips its checked state and runs its
     * click handling, just as a real tap would.
     */
    public void facebookSwitch(View view)
	{
    	( (CheckBox) findViewById(R.id.facebook)).performClick();
	}

	/**
	 * Click handler for the checkbox: checking it saves YES and also starts the Facebook
	 * connection, while unchecking it only saves NO.
	 */
	public void facebookEvent(View view)										// facebookSW: ATTIVA LA CONNESSIONE A FACEBOOK
	{
		CheckBox facebook = (CheckBox) view;
		
		Log.i(TAG, "" + facebook.isChecked() );

		if( facebook.isChecked() )
		{
			utils.save( "FACEBOOK_SHARE", "YES", appCtx );
			FacebookConnect();
		}
		else
		{
			utils.save( "FACEBOOK_SHARE", "NO", appCtx );
		}
	}
	

	// http_UpdateProfile():                                                                               
	//==========================================================================================
	public void http_UpdateProfile(String sTitle, String sMessage)
	{
		// Set first so that onNext ignores repeat taps; each branch that does not start the POST
		// clears it again, and otherwise the callback clears it.
		bSaveInProgress = true;
		
		try
		{
			JSONObject json_request = utils.getJSON_Profile();
			// With no profile JSON there is nothing to send, so the method returns without a
			// message.
			if(json_request == null )
			{
				bSaveInProgress = false;
				return;
			}
			
			// The stored user UUID must be valid before the update is sent; otherwise only an
			// error dialog is shown.
			String userPassword = FxUtils.getString(appCtx, "userUUID", "");
			boolean isValid = FxUtils.isValidUUID( userPassword );
			if( !isValid )
			{
				utils.dialog_OK(getResources().getString( R.string.ATTENZIONE ), getResources().getString( R.string.ERRORE_GENERICO_SCONOSCIUTO ), this);
				bSaveInProgress = false;
			}
			else
			{
				// Callback to [updateProfile_PostExecute] on task completion 
				if( FxUtils.isConnected(getApplicationContext()) )
					new FxHttpPOST("updateProfile", "", json_request, sTitle, sMessage, new updateProfile_PostExecute(), this, 40).execute();
				else
				{
					utils.dialog_OK( getResources().getString( R.string.ATTENZIONE ), getResources().getString( R.string.ERRORE_GENERICO_SCONOSCIUTO ), this);
					bSaveInProgress = false;
				}

			}
		}
		catch( Exception e )
		{
			APP.logErr(TAG, "[***ERROR***] ---: Ins13_disp_Summary_Activity.http_updateDiet(): " + e.getMessage());
			bSaveInProgress = false;
			String sERROR = getResources().getString( R.string.ERRORE );
			String sERROR_MESSAGE = getResources().getString( R.string.ERRORE_GENERICO_SCONOSCIUTO );
			utils.dialog_OK( sERROR, sERROR_MESSAGE );
		}
	}
	
	
	
	
	// @POST: http_CalculateKcalDay()
	//==========================================================================================
	public void http_CalculateKcalDay()
	{
		JSONObject json_request = new JSONObject();
		try
		{
			// Gender is sent as 1 when the stored SESSO is "0", and as 2 for any other value.
			String SESSO = utils.read("SESSO", getApplicationContext()).equals("0") ? "1":"2";	
	    	String bornDate = utils.getDateBornFormatted();
		
			// ===========================================================================================================
			json_request.put("userGender",               SESSO                                      );   
			json_request.put("userDoB",                  bornDate                                   );
		
			json_request.put("BMI",                      FxUtils.getValueNum(appCtx, "IMC", "")         	    );
			json_request.put("weight",                   FxUtils.getValueNum(appCtx, "CHECKPESO_0", "") );
			json_request.put("targetWeight",             FxUtils.getValueNum(appCtx, "OBBIETTIVOPESO", "")  );
			json_request.put("height",                   FxUtils.getValueNum(appCtx, "STATURA", "")          	);
		
			// ACTIVITY DATA: ==============================================================================================
			for(int i=0; i<(APP.ATTIVITA_NB+1); i++)
			{
				if( i == APP.ATTIVITA_DA_SALTARE )
				{
					json_request.put("actDay" + FxUtils.toString(i+1), 0                                                                                  );
			 		json_request.put("actVac" + FxUtils.toString(i+1), 0                                                                                  );
				}
				else if( i > APP.ATTIVITA_DA_SALTARE )
				{
			 		json_request.put("actDay" + FxUtils.toString(i+1), FxUtils.getInt(FxUtils.getString(appCtx, "ATTIVITA_0_" + FxUtils.toString(i-1), ""))  );
			 		json_request.put("actVac" + FxUtils.toString(i+1), FxUtils.getInt(FxUtils.getString(appCtx, "ATTIVITA_1_" + FxUtils.toString(i-1), ""))  );
				}
				else
				{
			 		json_request.put("actDay" + FxUtils.toString(i+1), FxUtils.getInt(FxUtils.getString(appCtx, "ATTIVITA_0_" + FxUtils.toString(i), "")  )  );
			 		json_request.put("actVac" + FxUtils.toString(i+1), FxUtils.getInt(FxUtils.getString(appCtx, "ATTIVITA_1_" + FxUtils.toString(i), "")  )  );
				}
			}
			
			// When offline, the stored values are shown without a recalculation.
			if( FxUtils.isConnected(appCtx) )
			{
				String MESSAGE_SENDING  = getResources().getString( R.string.ins08_calculating_KCALDay );
				new FxHttpPOST("calculateEnergia", "", json_request, getResources().getString( R.string.MELAROSSA ), MESSAGE_SENDING, new calculateKcalDay_PostExecute(), this).execute();
			}
			else
			{
				utils.dialog_OK( getResources().getString( R.string.ATTENZIONE ), getResources().getString( R.string.ERRORE_GENERICO_SCONOSCIUTO ), this);
				displayResult();
			}
		}
		catch( Exception e )
		{
			// On any failure while building or sending the request, Next is re-enabled and the
			// stored values are shown, so the screen is not left blocked.
			APP.logErr("http_CalculateKcalDay", "[***ERROR***] ---: " + e.getMessage());
			findViewById(R.id.v21_button_next).setEnabled( true );
			displayResult();
		}
	}
	
	/**
	 * Opens the main drawer screen and finishes this one; overridePendingTransition(0, 0) switches
	 * without animation.
	 */
	public void call_DrawerMain_Activity()
	{

		try
		{
            Intent intent = new Intent(this, DrawerMain_Activity_IAB_Impl.class);
    		intent.putExtra("FROM", "INS13");
            startActivity( intent );
            overridePendingTransition(0, 0);
            
            finish();
		}
		catch(Exception e)
		{
			APP.logErr(TAG, "Ins13_disp_Summary_Activity.call_DrawerMain_Activity(): [***ERROR***] EXCEPTION: " + e); 
		}
	}
	
	//====================================================
	public class calculateKcalDay_PostExecute implements FxHttpPOST.OnTaskCompleted
	{
		/**
		 * Handles the calculateEnergia response; sClassName only labels the log lines.
		 */
		String sClassName = getClass().getName();
		
		// onTaskCompleted()
		//-------------------------------------------------------
	    public void onTaskCompleted( Context context, String url, JSONObject JSONresult ) 
	    {
	    	APP.logInf( TAG, sClassName + " --> ENTER!");
	    	
	    	try
			{
				// A response without "data" throws here, so nothing below runs and the catch
				// shows the stored values instead.
				JSONObject data = JSONresult.getJSONObject("data");
				// A missing errorCode falls back to 991, so only an explicit "0" counts as
				// success.
				String errorCode = JSONresult.optString("errorCode", "991");
				String action    = data.optString("value", "");
				
				// If OK: save the values!  If Error: --> dialog_ERROR!
				//-------------------------------------------------------				
				if( errorCode.equals("0") )
				{			
					// These saves must come before the displayResult call below, which reads
					// KCALDIET.
					FxUtils.saveString(context, "KCALDAY" , data.optString("kcalDay", ""));
					FxUtils.saveString(context, "KCALDIET", data.optString("kcalDiet", ""));
					FxUtils.saveString(context, "MB" , data.optString("MB", ""));
				}
				else
				{
					String sERROR = context.getResources().getString(R.string.ERROR_990);
					String error_msg = JSONresult.optString("message", sERROR);

					APP.logErr(TAG, getClass().getName() + " ERROR: [" + errorCode + "] - " + error_msg);
					
		    		String sTitle = context.getResources().getString( R.string.ERRORE );
					String sMessage = context.getResources().getString( R.string.ERRORE_GENERICO_SCONOSCIUTO );
					
					// The dialog's OK button only dismisses it; the stored values are still
					// displayed and Next re-enabled right after.
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle( sTitle );
					builder.setMessage( sMessage );
					builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener()
					{
				           public void onClick(DialogInterface dialog, int which)
				           {
				        	   
				           }
				       });
					AlertDialog message = builder.create();
					message.show();
				}
	    		
	    		// Display:
	    		displayResult();
	    		
	    		// Resume button:
	    		TextView nextButton = (TextView )findViewById(R.id.v21_button_next);
	    		nextButton.setEnabled( true );
			}
			catch( Exception e)
			{
				APP.logErr(TAG, sClassName + " [***ERROR***] EXCEPTION: " + e);
				findViewById(R.id.v21_button_next).setEnabled( true );
				displayResult();
			}
	    }
	}

	//=========================================
	// http_UPDATE_PROFILE: [POST] [FxAsyncTask] 
	public class updateProfile_PostExecute implements FxHttpPOST.OnTaskCompleted
	{
		/**
		 * Handles the updateProfile response. On success it stores the server dates and clears
		 * updateMode, so later visits no longer take the update branch, then opens the main
		 * drawer.
		 */
		String sClassName = getClass().getName();
		
		// onTaskCompleted()
		//----------------------------------------------------------
		public void onTaskCompleted( Context context, String url, JSONObject JSONresult ) 
		{
			APP.logInf( TAG, sClassName + " --> ENTER!");
				
			try
			{			 
				JSONObject data      = JSONresult.getJSONObject("data");
				String     errorCode = JSONresult.optString("errorCode", "991");
				
				// If Update: OK!  If Error: --> displayERROR!
				//--------------------------------------------------------------------------		
				if( errorCode.equals("0") )
				{
					APP.logInf( TAG, sClassName + "Update: SUCCESS!");
					
					// Stamp the [dateLastUpdate] coming from the SERVER RESPONSE in the APP: VERY IMPORTANT!!!
					//------------------------------------------------------------------------------------------
					FxUtils.saveString(appCtx, "dateLastUpdate" , data.optString("dateLastUpdate", ""));
					FxUtils.saveString(appCtx, "dateDietUpdated", data.optString("dateDietUpdated", ""));
					
					// RESET ==> updateMode (IMPORTANTE!)
					//-------------------------------------
					FxUtils.saveString(appCtx, "updateMode", "");
					
					bSaveInProgress = false;
					call_DrawerMain_Activity();
				}
				else
				{
					// Any non-zero code is shown through http_displayERROR, and the user stays on
					// this screen.
					utils.http_displayERROR(JSONresult, sClassName);
				}
				
			}
			catch(Exception e)
			{
				APP.logErr(TAG, sClassName + "[***ERROR***] EXCEPTION: " + e);
			}
			
			APP.logInf( TAG, sClassName + " --> EXIT!");
			// Cleared after every outcome, including exceptions, so the button works again.
			bSaveInProgress = false;
		}
	}
}
