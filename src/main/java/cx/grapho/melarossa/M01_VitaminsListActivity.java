/*
 * Activity that lists fourteen daily nutritional requirements (energy, protein and twelve
 * nutrients) for the stored user, each row with a coloured icon, a value, a unit and an info
 * button. onCreate reads the KCALDAY and PESO extras and starts http_CalculateKcalDay; the server
 * callback, or the offline branch directly, then calls displayResult. displayResult fills
 * arrVitaminValues in a fixed order: energy, then protein from the proteine table, then twelve
 * values from the larn table. Both tables are looked up by age in months and by sex. Row i shows
 * element i of that list, so the append order is what matches each value to its name and unit.
 */
package cx.grapho.melarossa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.DataBaseHelper;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class M01_VitaminsListActivity extends AppSwipeActivity implements View.OnClickListener{

	/**
	 * Sent as the FROM extra to every activity started from here.
	 */
	static final String	FROM			= "INS08_CALC";
	static final String	TAG			    = "DEBUG";
	/**
	 * Row count, compared against an int loop counter; it matches the fourteen indices 0 to 13
	 * handled by getVitaminName and getVitaminDesc.
	 */
	static final float	FABBISOGNI		= 14.f;
	static final float 	MAX_MINUTI = 1440.0f;
	Context appCtx;
	Utils utils = null;
	/**
	 * Index 0 holds energy, 1 protein, and 2 to 13 the larn columns in SELECT order, so CAL lands
	 * on the calcium row. displayResult expects the list to be empty when it starts.
	 */
	ArrayList<String> arrVitaminValues = new ArrayList<String>();
	/**
	 * Decimal text of the KCALDAY int extra, or "0" when the extra is absent; it is shown as the
	 * energy value.
	 */
	private String 	kcalDay				= "0";
	/**
	 * Body weight that calcolaProteine multiplies by the per-kilogram protein factor.
	 */
	private double weight				= 0.0d;

	TextView titleLabel;
	View backButton;
	View m01bButton;
	LinearLayout contentView;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m01_vitamins_list_layout);
		AppGlobal.setLightColorDecoration(this, R.color.white);
		appCtx = getApplicationContext();
		utils = new Utils(this);
		Intent myIntent = getIntent();
		kcalDay = "" + myIntent.getIntExtra("KCALDAY", 0);
		weight = myIntent.getDoubleExtra("PESO", APP.M_PESO_DEFAULT);
		APP.logInf(TAG, "Ins08_disp1_Vitamins_Activity ===> ENTER ==> From: " + FxUtils.getExtraAsString(getIntent(), "FROM"));

		if (savedInstanceState == null) {
			APP.logInf(TAG, "Ins08_disp1_Vitamins_Activity ===> saveInstance is NULL");
		} else {
			APP.logInf(TAG, "Ins08_disp1_Vitamins_Activity ===> saveInstance is something");
		}
		
		
		titleLabel = (TextView) findViewById(R.id.vlistTitleLabel);
		titleLabel.setText(getString(R.string.FOOD_REQUIREMENTS_VIEW_CONTROLLER_TITLE));
		
		backButton = (View) findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		
		m01bButton = (View) findViewById(R.id.vListM01bButton);
		m01bButton.setOnClickListener(this);
		
		
		contentView = (LinearLayout) findViewById(R.id.vListContentView);
		
		// Rows are built later, by the POST callback or the offline branch, not here.
		http_CalculateKcalDay();
	}


	public void onStart() {
		super.onStart();
		// Analytics start, paired with activityStop in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	public void onStop() {

		super.onStop();
		try{
			// Wrapped so an analytics failure cannot interrupt onStop.
			EasyTracker.getInstance(this).activityStop(this);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	// Swipes activation
	protected void onSwipeRight() {
		// Swipe navigation happens only when the global flag is set.
		if (APP.FLAG_SWIPE)
			onBackPressed();
	}

	protected void onSwipeLeft() {
		if (APP.FLAG_SWIPE)
			onNext();
	}

	
	@Override
	public void onClick(View v){
		
		/** Back **/
		if (v == backButton){
			onBackPressed();
		} 
		
		if (v == m01bButton){
			onNext();
		}
	}// onClick
	

	// INFO: gestione tasto Indietro
	public void onBackPressed(){
		
		// ---> BACK_MIO_MELAROSSA
		Intent myIntent = new Intent(this, M00_MyMelarossa.class);
		// Opens M00_MyMelarossa explicitly instead of returning through the back stack.
		startActivity(myIntent);
		
		// Must directly follow startActivity for the slide animation to apply to this transition.
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		// Removes this activity so going back does not return to it.
		finish();
	} // onBackPressed()
	
	
	// INFO: gestione aciton next
	public void onNext (){
		
	 // ---> m01c_vitaminsAssessment_Activity
	 Intent quiz1 = new Intent(this, M01C_VitaminsAssessmentActivity.class);
	 quiz1.putExtra("FROM", FROM);
	 startActivityForResult(quiz1, 0);
		
	} // onNext
	
	
	public void call_disp_Vitamin_details_activity (int index){
		
		// ---> m01b_vitaminDetails_Activity
		Intent vitaminDetails = new Intent(this, M01B_VitaminDetailsActivity.class);
		vitaminDetails.putExtra("FROM", FROM);
		// The row index is passed as a String extra, not an int.
		vitaminDetails.putExtra("INDEX", FxUtils.toString(index));
		startActivityForResult(vitaminDetails, 0);
		
	} // call_disp_Vitamin_details_activity
	

	public void displayResult() {
		
		// Energy and protein must be added before calcolaValori appends the twelve larn values, so
		// that list index equals row index.
		arrVitaminValues.add(kcalDay);
		arrVitaminValues.add(calcolaProteine());
		calcolaValori();
		Resources res = getResources();
		LayoutInflater inflater = getLayoutInflater();
		// Colour cycles from 1 to 7: rows 0 to 6 get colours 1 to 7, row 7 wraps to 1, and row 13
		// gets 7.
		int color = 1;
		
		for (int i = 0; i < FABBISOGNI; i++) {
			View rowView = inflater.inflate(R.layout.m01_vitamins_item_layout, null);
			
			int colorint = getItemColor(color, res);
			ImageView imageView = (ImageView) rowView.findViewById(R.id.vItemCircleIcon);
			imageView.setColorFilter(colorint);
			
			TextView textLabel = (TextView) rowView.findViewById(R.id.vItemNameLabel);
			textLabel.setText(getVitaminName(getResources(), i));
			// String concatenation, not addition; for example, row 3 gets the tag "3100".
			textLabel.setTag(i + "100");
			
			TextView valueLabel = (TextView) rowView.findViewById(R.id.vItemValueLabel);
			// If the larn query matched no row, the list holds only two entries and get(2) throws
			// on the third row.
			valueLabel.setText(arrVitaminValues.get(i));
			
			TextView unitLabel = (TextView) rowView.findViewById(R.id.vItemUnitLabel);
			unitLabel.setText(getVitaminUnit(i));
			
			ImageView infoImageView = (ImageView) rowView.findViewById(R.id.vItemInfoIcon);
			infoImageView.setColorFilter(colorint);
			
			infoImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// Reads the tag assigned just below; it is set before the row can be clicked,
					// and "5" opens details for index 5.
					call_disp_Vitamin_details_activity(FxUtils.getInt(view.getTag().toString()));
				}
				
			});
			infoImageView.setTag(i + "");
			contentView.addView(rowView);
			if (color==7) {
				color = 1;
			} else {
				color++;
			}
		}
		
	} // displayResult();
	
	
	// INFO: right color for each vitamin
	private int getItemColor(int color, Resources res) {
		
		// Stays 0 for any colour outside 1 to 7.
		int colorReturned = 0;
		switch (color) {
		
			case 1:
				colorReturned = res.getColor(R.color.m01_color_blue);
			break;
			case 2:
				colorReturned = res.getColor(R.color.m01_color_dark_blue);
			break;
			case 3:
				colorReturned = res.getColor(R.color.m01_color_yellow);
			break;
			case 4:
				colorReturned = res.getColor(R.color.m01_color_red);
			break;
			case 5:
				colorReturned = res.getColor(R.color.m01_color_purple);
			break;
			case 6:
				colorReturned = res.getColor(R.color.m01_color_green);
			break;
			case 7:
				colorReturned = res.getColor(R.color.m01_color_dark_green);
			break;
		}
		
		return colorReturned;
	}
	

	// INFO: right names of vitamins
	public static String getVitaminName(Resources res, int index) {
		
		// Returns an empty string for any index outside 0 to 13.
		String vitaminName = "";
		
		switch (index) {
		
			case 0: vitaminName = res.getString(R.string.ENERGIA);			break;
			case 1: vitaminName = res.getString(R.string.PROTEINE);			break;
			case 2: vitaminName = res.getString(R.string.CALCIO);			break;
			case 3: vitaminName = res.getString(R.string.FERRO);			break;
			case 4: vitaminName = res.getString(R.string.ZINCO);			break;
			case 5: vitaminName = res.getString(R.string.VITAMINA_B6);		break;
			case 6: vitaminName = res.getString(R.string.TIAMINA);			break;
			case 7: vitaminName = res.getString(R.string.RIBOFLAVINA);		break;
			case 8: vitaminName = res.getString(R.string.NIACINA);			break;
			case 9: vitaminName = res.getString(R.string.FOLACINA);			break;
			case 10: vitaminName = res.getString(R.string.ACIDO_ASCORBICO);	break;
			case 11: vitaminName = res.getString(R.string.RETINOLO);		break;
			case 12: vitaminName = res.getString(R.string.VITAMINA_D);		break;
			case 13: vitaminName = res.getString(R.string.VITAMINA_E);		break;
		}
		
		return vitaminName;
		
	}
	
	public static String getVitaminDesc(Resources res, int index) {
		
		String	vitaminDesc = "";
		
		switch (index) {
		
			case 0: vitaminDesc = res.getString(R.string.INFO_ENERGIA);				break;
			case 1: vitaminDesc = res.getString(R.string.INFO_PROTEINE);			break;
			case 2: vitaminDesc = res.getString(R.string.INFO_CALCIO);				break;
			case 3: vitaminDesc = res.getString(R.string.INFO_FERRO);				break;
			case 4: vitaminDesc = res.getString(R.string.INFO_ZINCO);				break;
			case 5: vitaminDesc = res.getString(R.string.INFO_VITAMINA_B6);			break;
			case 6: vitaminDesc = res.getString(R.string.INFO_TIAMINA);				break;
			case 7: vitaminDesc = res.getString(R.string.INFO_RIBOFLAVINA);			break;
			case 8: vitaminDesc = res.getString(R.string.INFO_NIACINA);				break;
			case 9: vitaminDesc = res.getString(R.string.INFO_FOLACINA);			break;
			case 10: vitaminDesc = res.getString(R.string.INFO_ACIDO_ASCORBICO);	break;
			case 11: vitaminDesc = res.getString(R.string.INFO_RETINOLO);			break;
			case 12: vitaminDesc = res.getString(R.string.INFO_VITAMINA_D);			break;
			case 13: vitaminDesc = res.getString(R.string.INFO_VITAMINA_E);			break;
		}
		
		return vitaminDesc;
		
	}
	
	
	public static String getVitaminUnit(int index){
		
		// "mg" is the default; the listed indices keep it, while any index outside 0 to 13 falls
		// to default and gets "".
		String vitaminUnit = "mg";
		switch (index){
			
			case 0: vitaminUnit = "kcal";				break; // CALORIES
			case 1: vitaminUnit = "g"; 				break; // PROTEINE
			case 9: vitaminUnit = "mcg"; 			break; // FOLACINA
			case 11: vitaminUnit = "mcg";			break; // RETINOLO
			case 12: vitaminUnit = "mcg";			break; // VITAMINA_D
			case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 10: case 13:
				break;
			default: vitaminUnit = "";				break;
		}
		return vitaminUnit;
	}
	
	
	public void calcolaValori() {
		// DataBaseHelper per importare il DB in locale
		DataBaseHelper databaseHelper = new DataBaseHelper(this);
		
		// Preparo il DB per l'utilizzo
		try {
			// Copies or prepares the local database; an IOException becomes an unchecked Error
			// that ends the calculation.
			databaseHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		// Apro il DB
		try {
			databaseHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		
		String months = getMonthFromBorn();
		// A stored SESSO of "0" maps to "M"; any other value maps to "F".
		String sex = utils.read("SESSO", getApplicationContext()).equals("0") ? "M" : "F";
		String sql = "SELECT " +
				"CAL,FER,ZIN,B6,TIA,RIB,NIA,FOL,C,A,D,E " +
				"FROM larn " +
				"WHERE ? >= minimo AND ? <= massimo AND sesso = ?";
		
		// The month count is bound twice so that the minimo and massimo bounds both include it.
		Cursor cursor = databaseHelper.rawQuery(sql, new String[]{months,months, sex});
		// Each matching row appends twelve values, so more than one match would push the later
		// values past the fourteen displayed rows.
		while (cursor.moveToNext()) {
			for (int i=0; i<12; i++) {
				// Converts to a decimal comma; for example, 800.0 becomes "800,0" and 1.5 becomes
				// "1,5".
				String value = String.valueOf(cursor.getDouble(i)).replace(".", ","); 
				arrVitaminValues.add(value);
				Log.v(TAG, "value: " + arrVitaminValues.get((arrVitaminValues.size()-1)));
			}
		}
		cursor.close();
		// Closes the helper's database field before closing the helper itself.
		databaseHelper.myDataBase.close();
		databaseHelper.close();
	
	} //calcolaValori
	
	
	public String getMonthFromBorn () {
		Calendar rightNow = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        // DATANASCITA is read as epoch milliseconds in text form; a non-numeric value makes
        // parseLong throw NumberFormatException.
        born.setTimeInMillis(Long.parseLong(utils.read("DATANASCITA", getApplicationContext())));
        long delta = (rightNow.getTimeInMillis() - born.getTimeInMillis());
        
        
        Log.v(TAG, "now: " + rightNow.getTimeInMillis() + "  born: " + born.getTimeInMillis() + " differance: " + delta);
        // months counted as 30-day periods
        int months = (int) (delta / 2592000000L);
        
		// 2592000000 ms is 30 days, and integer division truncates: a 360-day delta gives "12",
		// and 59 days gives "1".
		return String.valueOf(months);
	} // getMonthFromBorn()
	
	
	public String calcolaProteine () {
		
		// DataBaseHelper per importare il DB in locale
		DataBaseHelper databaseHelper = new DataBaseHelper(this);
		// Stays 0 when no row matches, so the protein value formats as zero.
		Double value = 0d;
		
		// Preparo il DB per l'utilizzo
		try {
			databaseHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		// Apro il DB
		try {
			databaseHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		String months = getMonthFromBorn();
		String sex = utils.read("SESSO", getApplicationContext()).equals("0") ? "M" : "F";
		
		String sql = "SELECT fattore FROM proteine WHERE ? >= minimo AND ? <= massimo AND sesso = ?";
		
		Cursor cursor = databaseHelper.rawQuery(sql, new String[]{months,months, sex});
		while (cursor.moveToNext()) {
			// If several rows match, the last one read wins.
			value = cursor.getDouble(0);
		}
		cursor.close();
		databaseHelper.myDataBase.close();
		databaseHelper.close();
		
		// Uses the default locale's decimal separator; for example, factor 0.9 and weight 70 give
		// 63, shown as "63.0" or "63,0".
		return String.format("%.1f", value * weight);
		
	} //calcolaProteine
	
	
	public void http_CalculateKcalDay() {
		
		// INFO: Impostazione dei parametri da inviare
		JSONObject loginJSON = new JSONObject();
		try {
			// Stored user id, or "" when none is saved.
			loginJSON.put("userUUID", FxUtils.getString(this, "userUUID", ""));
			if (FxUtils.isConnected(appCtx)) {
				String message 	= getResources().getString(R.string.CALCULATING_ENERGY);
				// Asynchronous POST; displayResult runs only when calculateKcalDay_PostExecute
				// receives the answer.
				new FxHttpPOST("calculateEnergia", "", loginJSON, getResources().getString(R.string.MELAROSSA), message, new calculateKcalDay_PostExecute(),this).execute();	
		
			} else {
				// Mostro un popup di connessione assente
				utils.dialog_OK(this.getResources().getString(R.string.ATTENZIONE), this.getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
				// Offline, the rows are still built from the intent extras and the local database.
				displayResult();
			}
		} catch (Exception e) {
			APP.logErr("http_CalculateKcalDay", "[***ERROR***] ---: " + e.getMessage());
		}
	} // http_CalculateKcalDay
	
	
	/**
	 * Handles the calculateEnergia answer, then builds the list and enables the next button.
	 */
	public class calculateKcalDay_PostExecute implements FxHttpPOST.OnTaskCompleted {
		String sClassName = getClass().getName();
		public void onTaskCompleted(Context context, String httpCode, JSONObject answerJSON) {
			APP.logInf(TAG, sClassName + " --> ENTER!");
			try {
				
				// A missing "data" object throws here and is caught below, so the rows are not
				// built.
				JSONObject data = answerJSON.getJSONObject("data");
				// A missing errorCode defaults to "991" and is handled as an error.
				String 	errCode		= answerJSON.optString("errorCode", "991");
				String 	value		= data.optString("value", "");
				if (errCode.equals("0")) {
					
					// On success, only the MB field is stored; the value shown for energy still
					// comes from the KCALDAY extra.
					FxUtils.saveString(context, "MB", data.optString("MB", ""));

				} else {
					String message	= answerJSON.optString("message", context.getResources().getString(R.string.ERROR_990));
					final String msg;
					final String title;

					APP.logErr(TAG, sClassName + " ERROR: [" + errCode + "] - " + message);
				
					// The title is the localized error word plus the server code, for example
					// "<error> 12".
					title  = getResources().getString(R.string.ERRORE) + " " + errCode;
					msg = context.getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
					
					AlertDialog.Builder alert = new AlertDialog.Builder(context);
					alert.setTitle(title);
					alert.setMessage(msg);
					// The OK button only dismisses the dialog.
					alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					});
					alert.create().show();
				}
				
				// Runs for both success and server error, so the list appears either way.
				displayResult();
				// Runs after displayResult, so an exception here is caught below with the rows
				// already added.
				utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white, getResources().getString(R.string.CONTINUA)).setEnabled(true);
				
			} catch (Exception e) {
				APP.logErr(TAG, sClassName + " [***ERROR***] EXCEPTION: " + e);
			}
		} // onTaskCompleted
	}
	

	
	//INFO: onInfoClick
	public void onInfoClick(View v) {
		// Behaves the same as the next button and opens the assessment quiz.
		onNext();
	}
	
	
} // M01_VitaminsListActivity
