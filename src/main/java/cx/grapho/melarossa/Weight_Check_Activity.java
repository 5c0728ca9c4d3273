/*
 * Shows a weekly weight check-in screen where the user picks a weight on two wheels, one for whole
 * kilograms and one for tenths labelled as etti, and then sends it to the server. onCreate seeds
 * the stored weight if none exists and copies it into the working keys PESOTEMP and CHECKETTI. It
 * then builds and positions the wheels. The next button writes the wheel selection into those
 * working keys, and http_UploadWeight posts them. uploadWeight_PostExecute handles the reply: only
 * on success does it copy the working keys into PESO and PESOETTI, stamp LASTCHECK, record a
 * per-week history entry and refresh the screen through setWheelVisibilityAndMessage.
 */
package cx.grapho.melarossa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import cx.grapho.melarossa.widget.WheelView;
import cx.grapho.melarossa.widget.adapters.ArrayWheelAdapter;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * Extends FxFacebook, which supplies the FacebookConnect and FacebookShareText calls used below.
 */
public class Weight_Check_Activity extends FxFacebook
{

	static final String TAG = "DEBUG";

	Context appCtx;

	WheelView picker_Kg;
	WheelView picker_Dg;
	
	/**
	 * These are filled only by the upload callback: kgLost is the previous stored kilograms minus
	 * the new ones, and weeks is the absolute kilogram gap to the goal weight, used in the share
	 * text.
	 */
	int kgLost, kgCurrent, weeks;

	Utils utils = null;
	
	/**
	 * The adapters are kept as fields so that setWheelVisibilityAndMessage can recolour the wheel
	 * text after creation.
	 */
	ArrayWheelAdapter<String> wheelAdapter_Kg;
	ArrayWheelAdapter<String> wheelAdapter_Dg;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
		setContentView(R.layout.weight_check_activity);
		appCtx = getApplicationContext();
		utils = new Utils(this);

		utils.display_AdBanner();
		utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, getResources().getString(R.string.weight_check_title));
		utils.setTextView(R.id.label_top, R.style.V21_Title_black, getResources().getString(R.string.weight_check_label_top));
		utils.setTextView(R.id.label_graphic, R.style.V21_Text_black_bold, getResources().getString(R.string.weight_check_label_graphic));
		// This text is overwritten when setWheelVisibilityAndMessage runs at the end of onCreate.
		utils.setTextView(R.id.label_comments, R.style.V21_Text_black_medium, "gaga");
		
		final ImageView v21_button_back		= (ImageView) findViewById(R.id.v21_button_back);
		final TextView v21_button_next		= (TextView) findViewById(R.id.v21_button_next);
		final ImageView button_graphic		= (ImageView) findViewById(R.id.button_graphic);
		final TextView label_graphic		= (TextView) findViewById(R.id.label_graphic);
		
        // One listener serves four views and dispatches by view id: back leaves the screen, next
        // uploads, and both the graph icon and its label open the weight graph.
        View.OnClickListener folderHandler = new View.OnClickListener()
        {
            public void onClick(View v)
            {
		      	// Call Activity Dietday...
            	if (v.getId() == R.id.v21_button_back) onBackPressed();
      
            	// Upload the selected weight...
            	if (v.getId() == R.id.v21_button_next) call_HttpUploadWeight();
           
       	      	// Call Activity Weight graphic...
            	if (v.getId() == R.id.button_graphic) call_PesoGraficoActivity();

       	      	// Call Activity Weight graphic...
            	if (v.getId() == R.id.label_graphic) call_PesoGraficoActivity();
          }
        };		
		
		// Listeners
        v21_button_back.setOnClickListener(folderHandler);
        v21_button_next.setOnClickListener(folderHandler);
        button_graphic.setOnClickListener(folderHandler);
        label_graphic.setOnClickListener(folderHandler);
        
        
        // Facebook...
        if (utils.getLang().equalsIgnoreCase("it") )
        {
        	// The share preference is read only for the Italian locale; a missing value is stored
        	// as NO, and YES re-ticks the box and reconnects to Facebook.
        	String s = utils.read("FACEBOOK_SHARE", appCtx);
        	if (s == null) { utils.save("FACEBOOK_SHARE", "NO", getApplicationContext()); s = "NO"; }
        	if (s.equals("YES")) { ((CheckBox)findViewById(R.id.facebook)).setChecked(true); FacebookConnect(); }
        }
        else
        {
            ((ImageView)findViewById(R.id.facebookLogo)).setVisibility(View.GONE);
            ((CheckBox)findViewById(R.id.facebook)).setVisibility(View.GONE);
        }
        
        
        // Check last peso corrente
 		if (! Utils.isValidString( FxUtils.getString(getApplicationContext(), "PESO", "")) )
        {
    		// With no saved PESO, the week-0 history entry CHECKPESO_0 is split at the dot into
    		// kilograms (left part) and tenths (right part).
    		final String sPesoCheckCurrent = FxUtils.getValueNum(getApplicationContext(), String.format("CHECKPESO_%d", 0), "");
    		if (Utils.isValidString(sPesoCheckCurrent))
    		{
            	String sKg =  FxUtils.getLeft(sPesoCheckCurrent, sPesoCheckCurrent, ".");
            	String sDg =  FxUtils.getRight(sPesoCheckCurrent, "0", ".");

    			FxUtils.saveString(getApplicationContext(), "PESO", sKg);
    			FxUtils.saveString(getApplicationContext(), "PESOETTI", sDg);
    		}
    		else
    		{
    			// With no history either, the weight falls back to APP.PESO_DEFAULT kilograms and
    			// zero tenths.
    			FxUtils.saveString(getApplicationContext(), "PESO", String.format("%d", APP.PESO_DEFAULT));
    			FxUtils.saveString(getApplicationContext(), "PESOETTI", "0");
    		}
       	}

    	// The working pair starts as a copy of the stored weight; the wheels are positioned from
    	// it, and it is copied back into PESO and PESOETTI only after a successful upload.
    	utils.save("PESOTEMP", utils.read("PESO", appCtx), appCtx);
    	utils.save("CHECKETTI", utils.read("PESOETTI", appCtx), appCtx);
		
 		String sPesoPersona  = FxUtils.getValueNum(getApplicationContext(), "PESO", "");
  		String sPesoPersona_Dg = FxUtils.getValueNum(getApplicationContext(), "PESOETTI", "");
 
        
		// Index i shows PESO_MIN + i, so PESO_MAX itself is not offered; with a minimum of 40,
		// index 0 reads "40 kg" and index 32 reads "72 kg".
		String[] arrayKg = new String[APP.PESO_MAX - APP.PESO_MIN];

		for (int i = 0; i < APP.PESO_MAX - APP.PESO_MIN; i++) 
		{
			arrayKg[i] = String.valueOf(APP.PESO_MIN + i) + " kg";
		}        
        
		// There are ten tenth steps, 0 to 9, and the wheel index equals the tenth value.
		String[] arrayDg = new String[10];
		for (int i = 0; i < 10; i++)  arrayDg[i] = String.valueOf(i) + " " + getResources().getString(R.string.ETTI);
        
		picker_Kg = (WheelView) findViewById(R.id.numberPickerKG);
        picker_Dg = (WheelView) findViewById(R.id.numberPickerDG);

        wheelAdapter_Kg = new ArrayWheelAdapter<String>(this, arrayKg);
        picker_Kg.setViewAdapter(wheelAdapter_Kg);
        picker_Kg.setVisibleItems(5);
        wheelAdapter_Kg.setTextSize(18);
        
        wheelAdapter_Dg = new ArrayWheelAdapter<String>(this, arrayDg);
        picker_Dg.setViewAdapter(wheelAdapter_Dg);
        picker_Dg.setVisibleItems(5);
        wheelAdapter_Dg.setTextSize(18);
        
        
    	// The wheel index is the stored kilograms minus PESO_MIN, the inverse of the mapping in
    	// call_HttpUploadWeight; the tenths value is used as the index directly.
    	int iKg = FxUtils.getInt(utils.read("PESOTEMP", appCtx)) - APP.PESO_MIN;
    	int iDg = FxUtils.getInt(utils.read("CHECKETTI", appCtx));
    	
        picker_Kg.setCurrentItem(iKg);
        picker_Dg.setCurrentItem(iDg);
        
    	// This must run after both adapters exist, since it recolours their text.
    	setWheelVisibilityAndMessage();
	}

	
	
	
	@Override
	public void onStart() 
	{
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this); 
	}
	
	
	
	
	/**
	 * Back does not pop the stack: it opens the main drawer screen and finishes this activity.
	 */
	@Override
	public void onBackPressed()
	{
		call_DietDayActivity("");
	}

	
	
	
	@Override
	public void onStop() 
	{
		super.onStop(); 

		try
		{
			EasyTracker.getInstance(this).activityStop(this); 
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	
	
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();

		try
		{
			utils.destroyAdBanner();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Tags the launch with FROM=WEIGHT_CHECK and adds ACTION only when it is non-empty
	 * (showAlertCongrats passes REFRESH); this activity then finishes.
	 */
	public void call_DietDayActivity(String cAction)
	{	
		Intent intent = new Intent(this, DrawerMain_Activity_IAB_Impl.class);
		intent.putExtra("FROM", "WEIGHT_CHECK");
		if (!cAction.isEmpty()) intent.putExtra("ACTION", cAction);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		this.finish();
	}
	
	
	
	
    /**
     * Opens the weight graph with the same FROM tag, and this activity finishes right after the
     * launch.
     */
    public void call_PesoGraficoActivity()
    {
 	  	Intent intent = new Intent(this, Weight_Graphic_Activity.class);
	   	intent.putExtra("FROM", "WEIGHT_CHECK");

		startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
     
        this.finish();
    } 	
	
    
    
    
	/**
	 * The selection must be saved first, because http_UploadWeight reads PESOTEMP and CHECKETTI
	 * back from storage; kilograms are stored as the wheel index plus PESO_MIN.
	 */
	public void call_HttpUploadWeight() 
	{
		utils.save("PESOTEMP", String.valueOf(picker_Kg.getCurrentItem() + APP.PESO_MIN), appCtx);
		utils.save("CHECKETTI", String.valueOf(picker_Dg.getCurrentItem()), appCtx);

		http_UploadWeight(getResources().getString(R.string.CHECK_DEL_PESO), getResources().getString(R.string.INVIANDO_CHECK));
	}	

	
	
    /**
     * Tapping the logo forwards to the checkbox's performClick, so the box toggles and its click
     * handling runs as if it had been tapped.
     */
    public void facebookSwitch(View v)
    {
   		final CheckBox facebook_cBox = (CheckBox)findViewById(R.id.facebook);

   		facebook_cBox.performClick();
   	}	


    
    
    /**
     * Persists the share choice, and connects to Facebook only when the box is ticked; the upload
     * callback checks the box again before sharing.
     */
    public void facebookEvent(View v)
    {
        if (((CheckBox)v).isChecked())
        {
        	utils.save("FACEBOOK_SHARE", "YES", getApplicationContext());
			FacebookConnect();
       	}
        else
        {
        	utils.save("FACEBOOK_SHARE", "NO", getApplicationContext());
       	}
    }


    
    
/**
 * setWheelVisibilityAndMessage - gestisce le info del check peso settimanale
 */
    
	public void setWheelVisibilityAndMessage()
	{
		TextView nextButton = (TextView)findViewById(R.id.v21_button_next);

		// Only when a new check is allowed are the wheels enabled and the next button shown;
		// maintenance mode and a check that is not yet due both lock the wheels and grey their
		// text.
		if (utils.isMaintenanceMode())
		{
			nextButton.setVisibility(View.INVISIBLE);
			picker_Kg.setEnabled(false);	
			picker_Dg.setEnabled(false);
			wheelAdapter_Kg.setTextColor(Color.argb(150, 155, 155, 155));
			wheelAdapter_Dg.setTextColor(Color.argb(150, 155, 155, 155));
		}
		else if (utils.canCheckNewWeight())
		{
			nextButton.setVisibility(View.VISIBLE);
			picker_Kg.setEnabled(true);	
			picker_Dg.setEnabled(true);	
			wheelAdapter_Kg.setTextColor(Color.BLACK);
			wheelAdapter_Dg.setTextColor(Color.BLACK);
		}
		else
		{
			nextButton.setVisibility(View.INVISIBLE);
			picker_Kg.setEnabled(false);	
			picker_Dg.setEnabled(false);	
			wheelAdapter_Kg.setTextColor(Color.argb(150, 155, 155, 155));
			wheelAdapter_Dg.setTextColor(Color.argb(150, 155, 155, 155));
		}
		
		// --- Default message...
        TextView label_comments = utils.setTextView(R.id.label_comments, R.style.V21_Text_black_bold, "");
        
        // Any exception while building the message is only printed, leaving the label with the
        // empty text set just above.
        try
        {
        	// LASTCHECK holds epoch milliseconds as a string; a missing value becomes 0L before it
        	// is converted to a date.
        	String s_LastCheck = FxUtils.getDateFromMillis(FxUtils.getLong(FxUtils.getString(appCtx, "LASTCHECK", ""), 0L));
        	String s_DateCompare = utils.getNextCheckWeightDate();
        	String messShouldCheck = getString(R.string.weight_check_shouldcheck);
        	String messNextCheckDate = getString(R.string.weight_check_nextcheckdate);
        	

		  	// In maintenance mode the goal-reached text replaces the whole message.
		  	if (utils.isMaintenanceMode())
		  	{
		       	label_comments.setText( getResources().getString(R.string.OBBIETTIVO_RAGGIUNTO) );  		  			
		  	}
		  	else
		  	{
	        	String s_Message = "";
		  		if ( utils.shouldCheckNewWeight() )
		  		{
		  			s_Message = messShouldCheck;
		  		}
		  		else
		  		{
				  	// When no check is due, the next check date is shown only if isDateNewer
				  	// reports it newer than the last check; otherwise the message stays empty.
				  	if (FxUtils.isDateNewer(s_DateCompare, s_LastCheck))
				  	{
					  	s_Message = messNextCheckDate + ":" + System.getProperty("line.separator") + FxUtils.getLocalized_Date(appCtx, s_DateCompare);
				 	}
		        }
					
        		
            	// Ultimo check effettuato...
    		  	if (utils.read("LASTCHECK", appCtx) == null) 
            	{
                	// Without a recorded LASTCHECK the message stands alone; otherwise a localized
                	// last-check line is placed above it.
                	label_comments.setText( s_Message );
    		  	}
    		  	else
    		  	{
                	String lastSeen = FxUtils.getLocalized_Date(appCtx, s_LastCheck);
                	label_comments.setText(String.format(getResources().getString(R.string.ULTIMO_CHECK), lastSeen) + System.getProperty("line.separator") + s_Message);
    		  	}
		  	}
        }
        catch (Exception e) 
        {
			e.printStackTrace();
		}      
     }



	public void showAlert(String title, String message) 
	{
	  	utils.dialog_OK(title, message, this);
	}    
	 

	
	
	
    /**
     * This dialog is not cancelable, so the only way out is OK, which returns to the diet day
     * screen with ACTION=REFRESH.
     */
    public void showAlertCongrats(String title, String message) 
    {
  	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	    
  	    builder.setTitle(title);
  	    builder.setMessage(message);

  	    builder.setCancelable(false);
        builder.setPositiveButton(R.string.OK,new DialogInterface.OnClickListener() 
        {
            public void onClick(DialogInterface dialog,int id) 
            {	
       	  		call_DietDayActivity("REFRESH");
            }
        });
        
        AlertDialog alert = builder.create();
        alert.show();      
    }
    
    
    
    	

/**
 * It is an inner class, so the callback can use the activity's utils, appCtx and views directly.
 */
public class uploadWeight_PostExecute implements FxHttpPOST.OnTaskCompleted 
{
	String sClassName = getClass().getName();

	@Override
	public void onTaskCompleted(Context ctx, String json, JSONObject joIn) 
	{
	   	APP.logInf(TAG, sClassName + " --> ENTER!");
	   
	   	try
	   	{
	   		// A reply without errorCode is treated as code 991, which falls into the generic error
	   		// branch.
	   		String cErrCode = joIn.optString("errorCode", "991");
	   		// On success this throws when "data" is absent; the catch below only logs it and no
	   		// dialog is shown. The error path does not read "data".
	   		JSONObject joData = cErrCode.equals("0") ? joIn.getJSONObject("data") : new JSONObject();

	   		// data.value is the server's message text; it is both shown in the alert and matched
	   		// against fixed phrases to pick the share text.
	   		String lblTitle3 = joData.optString("value", "0");
	   	  	
	   		if (cErrCode.equals("0"))
	   		{
	   			String sPesoTemp = utils.read("PESOTEMP", appCtx);
	   			String sPesoPersona = utils.read("PESO", appCtx);
	   	       	String sObbiettivoP = utils.read("OBBIETTIVOPESO",  appCtx);
	    		
	            // Only whole kilograms count, and PESO still holds the previous weight here
	            // because it is overwritten further down; going from 80 to 78 with a goal of 70
	            // gives kgLost 2 and weeks 8.
	            kgLost = FxUtils.getInt(sPesoPersona) - FxUtils.getInt(sPesoTemp);
	            kgCurrent = FxUtils.getInt(sPesoTemp);
	            weeks = Math.abs(FxUtils.getInt(sPesoTemp) - FxUtils.getInt(sObbiettivoP));
	     
				String sFacebook_Txt = "";	 
				// A "Bene," or "Bien!" reply yields the kilograms-lost text only when kgLost is
				// positive; a congratulation reply yields the goal text and stores MANTENIMENTO as
				// "1".
				if ( lblTitle3.contains("Bene,") || lblTitle3.contains("Bien!"))
				{
				    if (kgLost > 0)
				    {
				    	sFacebook_Txt = getString(R.string.weight_check_facebook_kg1) + kgLost + getString(R.string.weight_check_facebook_kg2);
		  	        }
				}
				else if (lblTitle3.contains("Complimenti!") || lblTitle3.contains("Enhorabuena!"))
				{
					sFacebook_Txt = getString(R.string.weight_check_facebook_done);
					utils.save("MANTENIMENTO", "1", getApplicationContext());
				}
	    		  
				// Any case left without text, including a "Bene," reply with no loss, falls back
				// to the text built from weeks.
				if (sFacebook_Txt.length() == 0)
				{
					sFacebook_Txt = getString(R.string.weight_check_facebook_more1) + weeks + getString(R.string.weight_check_facebook_more2);
	    		}
	    		
				CheckBox cBox = (CheckBox)findViewById(R.id.facebook);
	    		// Sharing happens only when the Facebook box is ticked at the moment the reply
	    		// arrives.
	    		if (sFacebook_Txt.length() > 0 && cBox.isChecked()) FacebookShareText(sFacebook_Txt);
	    			
	            // The working pair is promoted to the stored weight only here, after the server
	            // has accepted it.
	            utils.save("PESO", utils.read("PESOTEMP", appCtx), appCtx);
	            utils.save("PESOETTI", utils.read("CHECKETTI", appCtx), appCtx);

            	// The check time is stamped as the current epoch milliseconds;
            	// setWheelVisibilityAndMessage reads it back as LASTCHECK.
            	utils.save("LASTCHECK", String.valueOf(Calendar.getInstance().getTimeInMillis()), getApplicationContext());
	            
				// The history entry is keyed CHECKPESO_<current week> and holds "kg.tenths", so 78
				// and 4 are stored as "78.4".
				String sTmpKey = String.format("%s.%s", utils.read("PESOTEMP", getApplicationContext()) , utils.read("CHECKETTI", getApplicationContext()));
	    		utils.save( String.format("CHECKPESO_%d", utils.getCurrentWeek()) , sTmpKey, getApplicationContext());
	         
	    		// The wheels and message are refreshed from the new LASTCHECK before the alert
	    		// appears.
	    		setWheelVisibilityAndMessage();
	    			
	    		String AlertTitle = getResources().getString(R.string.MELAROSSA);
	    		String AlertText = FxUtils.convertFromHtmlEntities(lblTitle3);
	    			
	    		// In maintenance mode the congratulation dialog leads away from this screen;
	    		// otherwise a plain OK dialog leaves the user here.
	    		if (utils.isMaintenanceMode())
	    		{
	    			showAlertCongrats(AlertTitle, AlertText);
	    		}
	    		else
	    		{
	    			showAlert(AlertTitle, AlertText);
	    		}
	    	}
	    	else
	    	{
				// The server message, or the ERROR_990 string, is only logged; the user sees fixed
				// text chosen from the code.
				String sErrMessage = joIn.optString("message", getResources().getString(R.string.ERROR_990));
		    	APP.logErr(TAG, sClassName  + " ERROR: [" + cErrCode +"] - " + sErrMessage);

		    	// The dialog is built on the context handed back by the HTTP task rather than on
		    	// the activity.
		    	AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

			    String sError_Title;
		    	String sError_Message; 
			    // Code 6006 maps to "account not registered", any code starting with 702 maps to
			    // "weight upload failed", and all other codes map to the generic error.
			    if (cErrCode.equals("6006"))
			    {
			    	sError_Title = getResources().getString(R.string.ERRORE);
			    	sError_Message = getResources().getString(R.string.ACCOUNT_NON_REGISTRATO);
				}
			    else if (cErrCode.startsWith("702")) 
			    {
			    	sError_Title = getResources().getString(R.string.ERRORE);
			    	sError_Message = getResources().getString(R.string.INVIO_PESO_FALLITO);
			    }
			    else
			    {
			    	sError_Title = getResources().getString(R.string.ERRORE);
			    	sError_Message = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
			    }
			    
			    builder.setTitle(sError_Title);
			    builder.setMessage(sError_Message);
		        builder.setPositiveButton(R.string.OK,new DialogInterface.OnClickListener() 
		        {
		            public void onClick(DialogInterface dialog,int id) 
		            {	
		     	  		// nothing
		            }
		        });
		        
		        AlertDialog alert = builder.create();
		        alert.show();
	    	}
	    
	   	}
	   	catch (Exception e)
	   	{
			// Any failure, such as a success reply without "data", is only logged, and no dialog
			// is shown.
			APP.logErr(TAG, sClassName + " [***ERROR***] EXCEPTION: " + e);
		}
	   	
	   	APP.logInf(TAG, sClassName + "--> EXIT!");
	}
}	

	
	
	
	/**
	 * Builds the request body from the stored working pair plus userUUID and gmsToken, and sends
	 * it to the checkPeso endpoint through FxHttpPOST together with the two strings passed in and
	 * the success callback.
	 */
	public void http_UploadWeight(String mainJob, String message2)
	{
		JSONObject jsonObject = new JSONObject();

		try
		{
			String sPesoKILO = utils.read("PESOTEMP", getApplicationContext());
			String sPesoETTI = utils.read("CHECKETTI", getApplicationContext());

	    	// The weight is sent as a string joining kilograms and tenths with a dot, so PESOTEMP
	    	// 78 and CHECKETTI 4 become "78.4".
	    	String PESO = sPesoKILO + "." + sPesoETTI;
 			jsonObject.put("userUUID", FxUtils.getString(appCtx, "userUUID", ""));
			jsonObject.put("gmsToken", FxUtils.getString(appCtx, "NOTIFICATION_TOKEN", ""));
	
			jsonObject.put("weight", PESO);
			
			// When there is no connection, no request is made and a generic error dialog is shown
			// instead.
			if (FxUtils.isConnected(getApplicationContext()))
			{
				new FxHttpPOST("checkPeso", "", jsonObject, mainJob, message2, new uploadWeight_PostExecute(), this).execute();
	    	}
	    	else
	    	{
				utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
	    	}
	    } 
		catch (Exception e)
		{
			// Exceptions raised while building the JSON are only logged, and the user receives no
			// feedback.
			APP.logErr("http_UploadWeight", "[***ERROR***] ---: " + e.getMessage());
		}
	}	
}
