/*
 * Shows one adjustable bar per activity row read from the ATTIVITA table, in the order of its
 * Ordine column, so the user can say how long each activity takes per day. Each bar step is 15
 * minutes. The SWITCH_ACTIVITY extra picks the weekday (WKDAY) or weekend set: it sets the titles
 * and colours and chooses the preference keys ATTIVITA_0_i or ATTIVITA_1_i. Every bar change
 * recomputes and saves all values and refreshes the totals. Next accepts a total between 12 and 24
 * hours and asks for confirmation. The weekday screen then reopens this activity in weekend mode,
 * and the weekend screen moves on to the summary or the vitamins step.
 */
package cx.grapho.melarossa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.DataBaseHelper;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class Ins07_getActivities_Activity extends AppSwipeActivity {
	/**
	 * Minutes in one day (1440); onNext uses it as the upper limit and half of it (720) as the
	 * lower limit.
	 */
	static final float MAX_MINUTI = 24f * 60f;
	public static final String TAG = "DEBUG";

	Context appCtx;
	Utils utils = null;
	public static final String INS07_WEEKDAY = "WKDAY";
	public static final String INS07_WEEKEND = "WKEND";
	/**
	 * isSelected and isValidated gate a left swipe; isSeekBar is true while a bar is being
	 * dragged, so swipes are ignored during a drag.
	 */
	boolean isSelected = false;
	boolean isValidated = false;
	boolean isSeekBar = false;
	
	/**
	 * Parallel lists indexed by row position: entry i of each belongs to the i-th database row,
	 * and a bar's tag holds that index.
	 */
	ArrayList<TextView> ATVTempo = new ArrayList<TextView>();
	ArrayList<SeekBar> ASeekBar = new ArrayList<SeekBar>();
	
	int nIndex = 0;
	/**
	 * Sum of all bars in minutes, recomputed by update_TimeTotal.
	 */
	int nTotalMin = 0;
	TextView textView_time_remaining;
	TextView textView_time_selected;


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ins07_get_activities);

		/* Context */
		appCtx=getApplicationContext();

		/* Utils initialization */
		utils = new Utils(this);

		/* Set ad banner */
		utils.display_AdBanner();
		utils.setTestButton();
		
		/* Set title */
		if (FxUtils.getExtraAsString(getIntent(), "SWITCH_ACTIVITY").equals(INS07_WEEKDAY)) {
			utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, getResources().getString(R.string.ins07_title_1));
			utils.setTextView(R.id.v21_title_2, R.style.V21_Title_white, getResources().getString(R.string.ins07_title_2_weekday));
		} else {
			utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, getResources().getString(R.string.ins07_title_1));
			utils.setTextView(R.id.v21_title_2, R.style.V21_Title_white, getResources().getString(R.string.ins07_title_2_weekend));
		}

		/* Set Next */
		utils.setTextView(R.id.v21_button_next ,R.style.V21_Title_white,getResources().getString(R.string.v21_button_next));

		/* Progress bar */
		utils.display_ProgressBar(FxUtils.getExtraAsString(getIntent(), "SWITCH_ACTIVITY"));
	
		/* Back/Next */
		ImageView backButton = (ImageView)findViewById(R.id.v21_button_back);
		TextView nextButton = (TextView)findViewById(R.id.v21_button_next);
		View.OnClickListener mGlobal_OnClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				if ( v.getId() == R.id.v21_button_back ) 
					onBackPressed();
				if ( v.getId() == R.id.v21_button_next ) 
					onNext();
			}
		};
		backButton.setOnClickListener(mGlobal_OnClickListener);
		nextButton.setOnClickListener(mGlobal_OnClickListener);	
		
		
		/* Time Text */
		utils.setTextView(R.id.label_time_selected,R.style.V21_Text_black,getResources().getString(R.string.TOT_TEMPO_SPECIFICATO));
		utils.setTextView(R.id.label_time_remaining,R.style.V21_Text_black,getResources().getString(R.string.TOT_TEMPO_NON_SPECIFICATO));
		textView_time_selected = utils.setTextView(R.id.textView_time_selected,R.style.V21_Text_black,"0");
		textView_time_remaining= utils.setTextView(R.id.textView_time_remaining,R.style.V21_Text_black,"0");
		
		/* Is Weekend empty copy from Weekday */
		copy_WeekdayToWeekend();
		
		/* Populate Activities */
		LinearLayout ll = (LinearLayout)findViewById(R.id.scrollView_content);

		// Row counter, used for the tags, the list positions and the preference key suffix.
		nIndex = 0;
		
		// Database
		DataBaseHelper dbHelper = new DataBaseHelper(this);
		try {
			dbHelper.createDataBase();
		} catch (IOException ioe) {
			// A failed database copy is turned into an Error, which stops the activity from being
			// created.
			throw new Error("Unable to create database");
		}
		try {
			dbHelper.openDataBase();
		}catch(SQLException sqle){
			throw sqle;
		}
		// Query
		Cursor cursor = dbHelper.rawQuery("SELECT nome FROM ATTIVITA ORDER BY Ordine", null);
		// One inflated row per activity name; nIndex advances at the end of each pass.
		while (cursor.moveToNext()) {
			String nome = cursor.getString(0);

			LayoutInflater li = getLayoutInflater();
			View inflatedLayout = null;
			inflatedLayout = li.inflate( R.layout.ins07_get_activity_template,null);

			// Cell Background
			LinearLayout layout = (LinearLayout)inflatedLayout.findViewById(R.id.background);
			if (FxUtils.getExtraAsString(getIntent(), "SWITCH_ACTIVITY").equals(INS07_WEEKDAY)) {
				layout.setBackgroundColor(ContextCompat.getColor(appCtx, R.color.mela_ins07_activity_template1));
			} else {
				layout.setBackgroundColor(ContextCompat.getColor(appCtx, R.color.mela_ins07_activity_template2));
			}
				
			// Description
			utils.setTextView(R.id.textView_description,R.style.V21_Text_black,nome,inflatedLayout);
			
			// Time
			TextView textView_time = utils.setTextView(R.id.textView_time,R.style.V21_Text_black,"",inflatedLayout);
			// String concatenation, so row 3 gets the tag "3100"; nothing in this class reads that
			// tag back.
			textView_time.setTag(nIndex + "100");
			
			// Seek bar
			final SeekBar seekbar = (SeekBar)inflatedLayout.findViewById(R.id.seekbar);
			// update_TimeInCell parses this tag to find the matching time label in ATVTempo.
			seekbar.setTag(nIndex + "");
		
			/* populate activities from SharedPref */
			String HistoryName;
			if (FxUtils.getExtraAsString(getIntent(), "SWITCH_ACTIVITY").equals(INS07_WEEKDAY))
				HistoryName = String.format("ATTIVITA_0_%d",nIndex);
			else
				HistoryName = String.format("ATTIVITA_1_%d",nIndex);
		
			// Stored values are minutes, so "90" restores progress 6; without a stored value the
			// bar keeps its layout default.
			if ( utils.read(HistoryName,appCtx)!=null)
				seekbar.setProgress(FxUtils.getInt(utils.read(HistoryName, appCtx))/15);
			
			// Runs once, just before the first draw, when the bar can be measured; it then removes
			// itself.
			seekbar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
	                Resources res = getResources();
	                Drawable back = res.getDrawable(R.drawable.ins07_activities_cursor);
	                
	                // Measuring with unspecified size (0, 0) gives the bar's natural height even
	                // before layout.
	                seekbar.measure(0, 0);
	                
	                int divisor = 5;
	                // The thumb is a square one fifth of the bar's height, so a 100 px bar gets a
	                // 20 px thumb.
	                int nHeight = seekbar.getMeasuredHeight() / divisor;
	                
	                // The cast needs the cursor drawable to be a bitmap resource.
	                Bitmap bitmap = ((BitmapDrawable) back).getBitmap();
	                Bitmap newbitmap = Bitmap.createScaledBitmap(bitmap, nHeight, nHeight, true);
	            	Drawable mDrawable = new BitmapDrawable(res,newbitmap);
	            	mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
	            	seekbar.setThumb(mDrawable);
					
	                seekbar.getViewTreeObserver().removeOnPreDrawListener(this);
	                return true;
				}
			});
			
			/* Add TextView and SeekBar to the arrays */
			ATVTempo.add(textView_time);
			ASeekBar.add(seekbar);
			
			/* Update the Time cell */
			update_TimeInCell(seekbar.getProgress(),seekbar);
			
			/* Add the cell */
			ll.addView(inflatedLayout);
			
			/* seekbar Change listener */
			seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {		
				@Override
				public void onStartTrackingTouch(SeekBar arg0)
				{
					isSeekBar = true;
				}

				@Override
				public void onStopTrackingTouch(SeekBar arg0)
				{
					isSeekBar = false;
				}

				@Override
				public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
					// Only user drags count; restoring progress in code does not re-save values or
					// reset validation.
					if ( (fromUser) && (progress>=0) && (progress<=seekbar.getMax())) {
						update_TimeTotal();
						// Any change clears the stored validation flag, so the screen must be
						// confirmed again.
						FxUtils.saveString(appCtx, "IS_VAL_INS07", "N");
						
						update_TimeInCell(progress,seekbar);
					}
				}
			});
			
			nIndex++;			
		}
		cursor.close();
		dbHelper.myDataBase.close();
		dbHelper.close();
		
		// Shows the totals and also writes every bar's current value back to preferences.
		update_TimeTotal();

		/* already validated? */
		isValidated = FxUtils.getBoolean(FxUtils.getString(appCtx, "IS_VAL_INS07",  "N"));
		if ( isValidated )
			isSelected = true;
	}


	/* ***************************************************** onStart */
	@Override
	public void onStart() {
		super.onStart();

		EasyTracker.getInstance(this).activityStart(this);

		/* Background Resource */
		int img;
		LinearLayout ll = (LinearLayout)findViewById(R.id.background);
		// The background id is found again by looking up the drawable's entry name.
		if (FxUtils.getExtraAsString(getIntent(), "SWITCH_ACTIVITY").equals(INS07_WEEKDAY)) {
			String resName = getResources().getResourceEntryName(R.drawable.ins07_activities_weekday_background);
			img  = getResources().getIdentifier(resName, "drawable", getPackageName());
		} else {
			String resName = getResources().getResourceEntryName(R.drawable.ins07_activities_weekend_background);
			img  = getResources().getIdentifier(resName, "drawable", getPackageName());
		}
		ll.setBackgroundResource(img);
	}


	/* ***************************************************** onStop */
	@Override
	public void onStop() {
		super.onStop();
		try {
			EasyTracker.getInstance(this).activityStop(this);
		}
		catch( Exception e ) 
		{
			e.printStackTrace(); 
		}
	}


	/* *****************************************************  */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			utils.destroyAdBanner();
		}
		catch( Exception e ) 
		{
			e.printStackTrace(); 
		}
	}

	
	

	/* **************************** Swipe Events ************************** */
	@Override
	protected void onSwipeRight() {
		if ( APP.FLAG_SWIPE )
			if (!isSeekBar)
				onBackPressed();
	}

	@Override
	protected void onSwipeLeft() {
		// A left swipe goes straight to next2 only after both flags are set; it shows no range
		// check and no confirmation dialog.
		if ( APP.FLAG_SWIPE )
			if (!isSeekBar) {
				if (!isSelected )
					utils.toast(getResources().getString(R.string.ins07_isSelected_toast));
				else if (!isValidated)
					utils.toast(getResources().getString(R.string.ins07_isValidated_toast));
				else
					next2();
			}
	}
	/* ******************************************************** */

	
	
	/* ************************************************* BACK */
	@Override
	public void onBackPressed() 
	{
		Intent intentNext;
		// On the weekday screen, back leaves for the target weight step or opens a cancel-update
		// dialog. On the weekend screen, it reopens this activity in weekday mode.
		if (FxUtils.getExtraAsString(getIntent(), "SWITCH_ACTIVITY").equals(INS07_WEEKDAY)) {
			if ( utils.isGoingBackOK(INS07_WEEKDAY)) {
				intentNext = new Intent(this, Ins06_getWeightTarget_Activity.class);
				intentNext.putExtra("FROM", INS07_WEEKDAY);
				this.startActivity(intentNext);
				overridePendingTransition (R.anim.pull_in_left,R.anim.push_out_right);
				finish();
			}
			else 
				utils.dialog_cancelUpdate(INS07_WEEKDAY);
		} else {

			intentNext = new Intent(this, Ins07_getActivities_Activity.class);
			intentNext.putExtra("FROM", INS07_WEEKEND);
			intentNext.putExtra("SWITCH_ACTIVITY", INS07_WEEKDAY);
			this.startActivity(intentNext);
			overridePendingTransition (R.anim.pull_in_left,R.anim.push_out_right);
			finish();
		}
	}
	

	/* ***************** NEXT*/
	public void onNext() 
	{
		// For example, 1500 minutes shows the "too many minutes" dialog, 600 (under 720) asks for
		// more hours, and 900 reaches the confirmation.
		if (nTotalMin>MAX_MINUTI) {
			/* max 24h */
			AlertDialog.Builder builder;
			builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.ATTENZIONE);
			builder.setMessage(R.string.TROPPI_MINUTI);
			builder.setPositiveButton(R.string.OK,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {}
					});
			AlertDialog alert = builder.create();
			alert.show();
		}
		else if (nTotalMin<(MAX_MINUTI/2)) {
			/* not less than 12h */
			AlertDialog.Builder builder;
			builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.ATTENZIONE);
			builder.setMessage(R.string.SPECIFICARE_ALMENO_N_ORE);
			builder.setPositiveButton(R.string.OK,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {}
					});
			AlertDialog alert = builder.create();
			alert.show();
		}
		else { // display a dialog
			if (FxUtils.getExtraAsString(getIntent(), "SWITCH_ACTIVITY").equals(INS07_WEEKEND)) {
				AlertDialog.Builder builder;
				builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.MELAROSSA);
				builder.setMessage(R.string.CONFERMA_GIORNI_FESTIVI);
				builder.setPositiveButton(R.string.SI_SONO_SICURO,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								next2();
							}
						});
				builder.setNegativeButton(R.string.ANNULLA,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {}
						});
				AlertDialog alert = builder.create();
				alert.show();
			} else {
				AlertDialog.Builder builder;
				builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.MELAROSSA);
				builder.setMessage(R.string.CONFERMA_GIORNI_FERIALI);
				builder.setPositiveButton(R.string.SI_SONO_SICURO,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								next2();
							}
						});
				builder.setNegativeButton(R.string.ANNULLA,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {}
						});
				AlertDialog alert = builder.create();
				alert.show();
			}
		}
	}
	/**
	 * Marks this screen as validated and picks the next screen. Weekday goes to the weekend copy
	 * of this activity. Weekend goes to the summary when updateMode is "UPDATE", and to the
	 * vitamins step otherwise.
	 */
	public void next2() {
		String updateMode;
		Intent intentNext;
		
		if (!isSelected) {
			utils.toast(getResources().getString(R.string.ins07_isSelected_toast));
			return;
		}
			
		/* Save */
		FxUtils.saveString(appCtx, "IS_VAL_INS07", "Y");
		
		/* Next Activity */
		updateMode = FxUtils.getString(appCtx, "updateMode", "");
		if (FxUtils.getExtraAsString(getIntent(), "SWITCH_ACTIVITY").equals(INS07_WEEKEND)) {
			if ( updateMode.equals("UPDATE") ) {
				intentNext = new Intent(Ins07_getActivities_Activity.this, Ins13_disp_Summary_Activity.class);
				intentNext.putExtra("FROM", INS07_WEEKEND);
			} else {
				intentNext = new Intent(Ins07_getActivities_Activity.this, Ins08_disp1_Vitamins_Activity.class);
				intentNext.putExtra("FROM", INS07_WEEKEND);
			}
		} else {
			intentNext = new Intent(Ins07_getActivities_Activity.this, Ins07_getActivities_Activity.class);
			intentNext.putExtra("FROM", INS07_WEEKDAY);
			intentNext.putExtra("SWITCH_ACTIVITY", INS07_WEEKEND);
		}
		startActivity(intentNext);
		overridePendingTransition (R.anim.pull_in_right,R.anim.push_out_left);
		finish();
	}

	
	/* Copia dai dati orig il caricoMin nei Giorni feriali ai giorni festivi */
	public void copy_WeekdayToWeekend() {
		// Only the weekend screen copies. Any weekend value other than "0" stops the copy, so
		// values the user already entered are kept.
		if (FxUtils.getExtraAsString(getIntent(), "SWITCH_ACTIVITY").equals(INS07_WEEKEND)) {
			for (int i=0; i < APP.ATTIVITA_NB; i++)
				
				/* is Weekend empty? */
				if (!utils.read(String.format("ATTIVITA_1_%d",i) ,appCtx).equals("0"))
					return;
			
			for (int i=0; i < APP.ATTIVITA_NB; i++) {
				utils.save(String.format("ATTIVITA_1_%d",i), utils.read(String.format("ATTIVITA_0_%d",i) ,appCtx) ,appCtx);
			}
		}
	}
	
	
	/* Update total time summary */
	public void update_TimeTotal() {
		
		isSelected = true;
		isValidated = false;
		
		String HistoryName;
		
		nTotalMin = 0;
		SeekBar seekbar;
		// Expects ASeekBar to hold at least APP.ATTIVITA_NB bars, one per database row.
		for (int i=0; i < APP.ATTIVITA_NB; i++) {
			
			seekbar = ASeekBar.get(i);
			nTotalMin += (seekbar.getProgress() * 15);
			
			if (FxUtils.getExtraAsString(getIntent(), "SWITCH_ACTIVITY").equals(INS07_WEEKDAY))
				HistoryName = String.format("ATTIVITA_0_%d",i);
			else
				HistoryName = String.format("ATTIVITA_1_%d",i);
			utils.save(HistoryName, String.valueOf(seekbar.getProgress()*15), appCtx);
		}
		textView_time_selected.setText(String.format(getResources().getString(R.string.VALORE_TEMPO), nTotalMin/60,nTotalMin%60));
		
		
		// Over the limit, the remainder is negative: 1500 minutes gives -60, shown as -1 hours and
		// 0 minutes.
		textView_time_remaining.setText(String.format(getResources().getString(R.string.VALORE_TEMPO),
				((int)(MAX_MINUTI-nTotalMin))/60,
				((int)(MAX_MINUTI-nTotalMin))%60));
		if ((MAX_MINUTI-nTotalMin)<0)
		{
			textView_time_selected.setTextColor(Color.parseColor("#FF0000"));
			textView_time_remaining.setTextColor(Color.parseColor("#FF0000"));
			
		} else {
			textView_time_selected.setTextColor(Color.parseColor("#000000"));
			textView_time_remaining.setTextColor(Color.parseColor("#000000"));
		}
		fix_TimeInCell(textView_time_selected);
		fix_TimeInCell(textView_time_remaining);
	}

	
	/* Update activitie time cell */
	public void update_TimeInCell(int progress,SeekBar seekbar) {
		/* Update the TextView time for the current seekbar */
		TextView tmp = ATVTempo.get(FxUtils.getInt(seekbar.getTag().toString()));
		int nMin = progress * 15;
		tmp.setText( (nMin/60) + ":" + (nMin%60) );
		fix_TimeInCell(tmp);
		
		/* fix */
		if ( !tmp.getText().toString().contains(":") ) {
			tmp.setText( tmp.getText().toString() + ":00");
		}
	}

	
	/* remove ":0" */
	public void fix_TimeInCell(TextView tv) {
		// Removes every ":0" in the text, not only a trailing one.
		String s = tv.getText().toString();
		s = s.replace(":0", "");
		tv.setText(s);
	}

	
}
