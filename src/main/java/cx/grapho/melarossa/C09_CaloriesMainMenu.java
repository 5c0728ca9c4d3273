/*
 * Entry menu for the calorie counter. The food and activity buttons start C09_CaloriesCounter with
 * the matching ACTION extra and close this screen, while back hands a result to the caller and
 * finishes. On creation it copies the bundled database, guarded by a stored "DB_V2" flag so the
 * copy does not repeat after one succeeds.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.DataBaseHelper;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.Utils;

import java.util.ArrayList;

public class C09_CaloriesMainMenu extends AppCompatActivity implements View.OnClickListener
{
	public static final String PRO_ACTION_FOOD = "food";
	public static final String PRO_ACTION_RECIPE = "recipe";
	public static final String PRO_ACTION_ACTIVITY = "activity";
	public static final String PRO_ACTION_SUBSTITUTION = "substitution";
	
	static final String TAG = "DEBUG";

	/**
	 * Sent as the FROM extra by each navigation method here.
	 */
	static final String FROM = "PRO_SUBSTI";
	
	TextView titleLabel; 
	
	TextView foodLabel; 
	TextView activityLabel; 

	View backButton;
	
	View foodButton;
	View activityButton;
	
	ArrayList<ImageView> AButton = new ArrayList<ImageView>() ;
	
	Utils utils=null;
	private Context appCtx=null;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c09_caloriesmainmenu_layout);
		AppGlobal.setLightColorDecoration(this, R.color.white);

		appCtx=getApplicationContext();
		utils=new Utils(C09_CaloriesMainMenu.this);
		
		titleLabel = (TextView)findViewById(R.id.proTitleLabel);  
		titleLabel.setText(getString(R.string.CONTA_CALORIE)); 
		
		foodLabel = (TextView)findViewById(R.id.foodLabel);  
		foodLabel.setText(getString(R.string.FOOD)); 
		
		activityLabel = (TextView)findViewById(R.id.activityLabel);  
		activityLabel.setText(getString(R.string.ACTIVITY));  
		
		backButton = findViewById(R.id.backButton);
		backButton.setOnClickListener(this);   
		
		foodButton = findViewById(R.id.foodLayoutButton);
		foodButton.setOnClickListener(this);   
		
		activityButton = findViewById(R.id.activityLayoutButton);
		activityButton.setOnClickListener(this);   
		
		// The copy runs only when no DB_V2 value is stored. The flag is saved only after
		// copyDataBase returns, and any exception is swallowed, so a failed copy is tried again on
		// the next creation.
		String v2 = (String) utils.read("DB_V2", this);
    	if(v2 == null)
    	{
			DataBaseHelper myDbHelper = new DataBaseHelper(this);
			try { myDbHelper.copyDataBase(); utils.save("DB_V2", "OK"); } 
			catch(Exception ioe){}
    	}
	}
	
	@Override
	public void onStart()
	{
	    super.onStart();
	    EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	public void onBackPressed() 
	{	
		callback_DrawerMain_activity("");
	}
	
	@Override
	public void onStop()
	{
	    // Tracking errors on stop are caught and printed, so they do not propagate out of onStop.
	    super.onStop();
	    try {
	    	EasyTracker.getInstance(this).activityStop(this);
        } catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View v) 
	{
		if(v == backButton)
		{
			onBackPressed();
		}
		
		if(v == foodButton)
		{
			call_Pro_KcalActivity(PRO_ACTION_FOOD);
		}
		
		if(v == activityButton)
		{ 
			call_Pro_KcalActivity(PRO_ACTION_ACTIVITY);  
		}
	}
	
	public void call_Pro_KcalActivity(String action) 
	{
		Intent intent = new Intent(this, C09_CaloriesCounter.class);
		intent.putExtra("FROM", FROM);
		// An empty action sends no ACTION extra.
		if(!action.isEmpty()) intent.putExtra("ACTION", action);
		startActivity(intent);
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);	
		this.finish();
	}
	
	public void callback_DrawerMain_activity(String action) 
	{
		// Reuses the launching intent, with FROM and an empty RESULT added, as the result for the
		// activity that started this one.
		Intent intent = getIntent();
		intent.putExtra("FROM", FROM);
		intent.putExtra("RESULT", "");
		if(!action.isEmpty()) intent.putExtra("ACTION", action);
		setResult(Activity.RESULT_OK, intent);
		this.finish();
	}
	
	public void call_DrawerMain_activity(String action) 
	{
		// Unlike callback_DrawerMain_activity, this starts the drawer screen as a new activity and
		// then finishes this one.
		Intent intent = new Intent(this, DrawerMain_Activity_IAB_Impl.class);
		intent.putExtra("FROM", FROM);
		if(!action.isEmpty()) intent.putExtra("ACTION", action);
		startActivity(intent);
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);	
		this.finish();
	}
	
}
