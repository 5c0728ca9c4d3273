/*
 * Shows the privacy text and three consent rows, each a checkbox image whose state mirrors the
 * stored PRIVACY0, PRIVACY1 or PRIVACY2 value. Tapping a row's image calls select, which flips the
 * stored value and the image together, so the screen and storage stay in step. onNext continues to
 * the disclaimer screen unless PRIVACY2 reads "0"; in that case it shows a dialog asking for that
 * consent. Back returns to the summary screen when utils.isGoingBackOK allows it, and otherwise
 * shows the cancel-update dialog.
 */
package cx.grapho.melarossa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

public class Ins14_Privacy_Activity extends AppSwipeActivity
{
	final static String TAG = "DEBUG";									// Debug TAG
	/**
	 * Sent as FROM; the summary screen redisplays stored values for any origin other than WKEND,
	 * so returning from here does not recompute calories.
	 */
	final static String FROM = "INS14";
	
	Context appCtx;
	LinearLayout scrollView_content;
	Utils utils = null;

	
	// onCreate():                                                                          
	//==========================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ins14_privacy);
		
		appCtx = getApplicationContext();
		utils = new Utils(this);
		
		// Smart Banner:
		//--------------------------------------------------------
		utils.display_AdBanner();
		utils.setTestButton();
		
		// Title & Header
    	//-------------------------------------------
		utils.setTextView(R.id.v21_title_1, R.style.V21_Title_black, getResources().getString( R.string.ins14_title_1 ));
		utils.setTextView(R.id.v21_title_2, R.style.V21_Title_black, "" );
    	utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white, getResources().getString( R.string.v21_button_continue ));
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

		// Content = Privacy Text:
		utils.setTextView(R.id.textView_content, R.style.V21_Text_black, getResources().getString( R.string.TESTO_PRIVACY ));

		// Dynamic templates [check boxes]
		//------------------------------------------------------------
		scrollView_content = (LinearLayout)findViewById(R.id.scrollView_content);
    	
		// One row per consent; i is both the row's tag and the digit in its PRIVACY key, so row 1
		// is stored as PRIVACY1.
		for(int i=0; i<3; i++)
	    {
			LayoutInflater inflater = getLayoutInflater();
	    	// Each row is inflated without a parent and appended by addView at the end of the
	    	// loop, so the rows appear in order 0, 1, 2.
	    	View templateForm = inflater.inflate(R.layout.ins14_checkbox_template, null);
	    	TextView tv  = (TextView) templateForm.findViewById(R.id.textView_template);
	    	if( i == 0 ) utils.setTextView(R.id.textView_template, R.style.V21_Text_black, getResources().getString( R.string.CHECK_PRIVACY_1), templateForm);
	    	if( i == 1 ) utils.setTextView(R.id.textView_template, R.style.V21_Text_black, getResources().getString( R.string.CHECK_PRIVACY_2), templateForm);
	    	if( i == 2 ) utils.setTextView(R.id.textView_template, R.style.V21_Text_black, getResources().getString( R.string.CHECK_PRIVACY_3), templateForm);
	    	    	
	    	ImageView imageView = (ImageView) templateForm.findViewById(R.id.imageView_checkbox);
	    	// The index is kept as a string tag so that select can parse it back.
	    	imageView.setTag( ""+i );
	    	
	    	String PRIVACY_x = utils.read(String.format("PRIVACY%d", i), appCtx);
	    	// Only "1" draws as checked; any other stored value draws the empty box.
	    	if( PRIVACY_x.equals("1") ) imageView.setImageResource(R.drawable.check_on_black  );
	    	else                        imageView.setImageResource(R.drawable.check_off_black );
	    	
	    	imageView.setOnClickListener(new View.OnClickListener()
	    	{
	    		public void onClick(View v)
	    		{
	    			select( (ImageView) v );
	    		}
	    	});
	    	
	    	scrollView_content.addView(templateForm);
	    }
		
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
    	if( APP.FLAG_SWIPE ) onNext();
    }

    // onBackPressed():                                                                       
	//==========================================================================================
	@Override
	public void onBackPressed()
	{
		// Going back is gated by isGoingBackOK; when it refuses, the cancel-update dialog is shown
		// instead of leaving.
		if( utils.isGoingBackOK(FROM) )
	    {
	        Intent intent = new Intent(this, Ins13_disp_Summary_Activity.class);
			intent.putExtra("FROM", FROM );
			startActivity( intent );
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
	        finish();
	    }
		else
			utils.dialog_cancelUpdate( FROM );
	}
	
	// onNext():                                                                            
	//==========================================================================================
	public void onNext()
	{
		String PRIVACY_2 = utils.read("PRIVACY2", appCtx);
		// Only the third consent blocks progress; the first two may stay unchecked.
		if( PRIVACY_2.equals("0") )
 		{
 			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle( R.string.ATTENZIONE );
			builder.setMessage( R.string.CONFERMA_OBBLIGATORIA_PRIVACY );
			// OK only dismisses the dialog, which leaves the user here to tick the box.
			builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener()
			{
		           public void onClick(DialogInterface dialog, int which)
		           {
		        	   
		           }
		       });
			AlertDialog message = builder.create();
			message.show();
 		}
		else
		{
			Intent intent = new Intent(this, Ins15_Disclaimer_Activity.class);
			intent.putExtra("FROM", FROM );
			startActivity( intent );
			overridePendingTransition( R.anim.pull_in_right, R.anim.push_out_left );
			
			// Finished so that this screen leaves the back stack.
			finish();
		}
	}
	
	public void select(ImageView view)
	{		
		// The tag set in onCreate gives the row index: tag "2" selects the key PRIVACY2.
		int i = FxUtils.getInt(view.getTag().toString());
		
		String PRIVACY_x = utils.read(String.format("PRIVACY%d", i), appCtx);
		
		// A stored "1" becomes "0", and anything else, including "0", becomes "1"; the image is
		// swapped to match.
		if( PRIVACY_x.equals("1") )
		{
			utils.save(String.format("PRIVACY%d", i), "0", appCtx);
			view.setImageResource(R.drawable.check_off_black  );
		}
		else
		{
			utils.save(String.format("PRIVACY%d", i), "1", appCtx);
			view.setImageResource(R.drawable.check_on_black );
		}	
	}
}
