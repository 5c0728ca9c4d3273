/*
 * Lets the user pick a replacement for one recipe of a meal. onCreate reads the meal, date and
 * recipe from the intent extras and posts getSubstiList. The reply's recipes are inflated one row
 * each, and each title is tagged with its recipe's JSON. Tapping a title, when the screen was
 * opened FROM DIET_DAY, stores that JSON in sNew_jsonRecipe and posts saveSubstitution; on
 * errorCode "0" it returns the stored JSON as RESULT and closes. The wait dialog in pDialog is
 * shared by the tap handler, the save callback and onPause.
 */
package cx.grapho.melarossa;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cx.grapho.melarossa.object.Recipe;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxDelayedProgressDialog;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Pro_Substitution_Activity extends AppCompatActivity {

	final static String TAG = "DEBUG";
	/**
	 * Written into intents sent back or started from here; returnSelectedRecipe uses a local FROM
	 * that holds the caller's value instead.
	 */
	final static String FROM = "PRO_SUBSTI";

	LinearLayout				contentView;

	private Context appCtx				= null;


	Utils utils = null;


	ArrayList<Recipe> arr_Recipes = new ArrayList<Recipe>();

	/**
	 * These are kept from onCreate so the save request, built later from a tapped row, can still
	 * name the date, meal and replaced recipe.
	 */
	public String mealName				= "";
	public String dateValidity			= "";
	public int recipeID_to_replace		= 0;

	/**
	 * Set just before the save request and read by its callback to build the result, so it must be
	 * assigned before http_SaveSubstitution is called.
	 */
	public String sNew_jsonRecipe = "";

	public ProgressDialog pDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pro_substitution_layout);
		AppGlobal.setLightColorDecoration(this,R.color.white);

		appCtx = getApplicationContext();

		utils = new Utils(this);

		// ===========================================================================================================
		String sTitleScreen1 = this.getResources().getString(R.string.SOSTITUISCI_UN_PIATTO);
		utils.setTextView(R.id.v21_title_1, R.style.V21_Title_black, sTitleScreen1);
		// ===========================================================================================================
		ImageView btnBack = (ImageView) findViewById(R.id.v21_button_back);
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
    			if(view.getId() == R.id.v21_button_back) {onBackPressed();} 
			}
		};
		btnBack.setOnClickListener(onClickListener);

		// ===========================================================================================================
				
		contentView			= (LinearLayout) findViewById(R.id.scrollView_content);				
		
		dateValidity = FxUtils.getExtraAsString(getIntent(), "DATE_VALIDITY"); 
		mealName = FxUtils.getExtraAsString(getIntent(), "MEAL_NAME"); 
		
		String recipeName = FxUtils.getExtraAsString(getIntent(), "RECIPE_NAME"); 
		// The recipe id and kcal arrive as string extras and are converted with FxUtils.getInt.
		recipeID_to_replace =  FxUtils.getInt(FxUtils.getExtraAsString(getIntent(), "RECIPE_ID")); 
		int recipeKcal = FxUtils.getInt(FxUtils.getExtraAsString(getIntent(), "RECIPE_KCAL")); 
		String cuisine = FxUtils.getExtraAsString(getIntent(), "RECIPE_CUISINE"); 
		
		
		// For example, with RECIPE_NAME Pasta and RECIPE_KCAL 350, the second line reads "Pasta
		// (350 Kcal)".
		String sTitle = getResources().getString(R.string.SOSTITUISCI_DISPONIBILI)+"\n"+recipeName+" ("+ FxUtils.toString(recipeKcal)+" Kcal)";
		utils.setTextView(R.id.label_top, R.style.V21_Text_black, sTitle);
		
		// The request runs asynchronously; its reply is drawn by getSubstitutionsList_PostExecute.
		http_GetSubstitutionList(mealName, recipeID_to_replace, recipeKcal, cuisine);
		
		
		
		
	} // ---- E N D -------------------------------------------------------------------------------

	
	// @OVERRIDE ==============================================================
	@Override
	public void onStart() {
		super.onStart();

		// ===========================================================================================================
		EasyTracker.getInstance(this).activityStart(this);
		
		
		
	}
	@Override
	public void onBackPressed(){
		
		// A DIET_DAY caller gets a result back; any other caller is replaced by a new calories
		// counter screen started with ACTION substitution.
		if (FxUtils.getExtraAsString(getIntent(), "FROM").equals("DIET_DAY")){	// RETURN SUBSTITUTION

			// Reusing the launching intent keeps its extras but overwrites FROM with PRO_SUBSTI
			// and empties RESULT, so the caller can tell a back press from a saved substitution,
			// which keeps the caller's FROM.
			Intent intent = this.getIntent();
			intent.putExtra("FROM", FROM);
			intent.putExtra("RESULT", "");
			setResult(-1, intent);
			
		} else {  // CALL
			Intent intent = new Intent(this, C09_CaloriesCounter.class);
			intent.putExtra("FROM", FROM);
			intent.putExtra("ACTION", "substitution");
			startActivity(intent);
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);			
		}
		// Runs on both branches, so the screen always closes on back.
		finish(); 

	}
	@Override
	public void onStop() {
		super.onStop();
		try {
			EasyTracker.getInstance(this).activityStop(this);
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancels the wait dialog so it does not stay attached once the activity leaves the
		// foreground.
		if (pDialog != null) {
			if (pDialog.isShowing()) {pDialog.cancel();}
		}
	}
	
	
	
	
	// =============================================================
	public void display_RecipesList(JSONArray arr) {

		try {
			int ii;

			// ================================================
			// Imposta lista ricette
			for (ii = 0; ii < arr.length(); ii++) {

				// One row is built per array element; an exception on any element ends the loop,
				// keeps the rows already added, and is only logged.
				LayoutInflater myInflater = getLayoutInflater();

				// Inflated without a parent, then appended to contentView at the end of each pass.
				View view = myInflater.inflate(R.layout.pro_substitution_template, null);
				contentView = (LinearLayout) findViewById(R.id.scrollView_content);

				
				TextView textView_title = (TextView) view.findViewById(R.id.textView_title);
				

				// The handler passes the tapped title view itself, whose tag carries the recipe
				// JSON.
				textView_title.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (view.getId() == R.id.textView_title) { returnSelectedRecipe(view);}
					}
				});
				
	        	// Parsing ric
	        	Recipe recipe = new Recipe(appCtx,arr.getJSONObject(ii));
	        	// The Recipe parsed from this element supplies the row's name and ingredient list.
	        	String sIngredients = recipe.getIngredients_asList();	        		

				// Assegna dati campi text View
				TextView tv_title = (TextView) view.findViewById(R.id.textView_title);
				TextView tv_ingredients = (TextView) view.findViewById(R.id.textView_ingredients);
				

				tv_title.setText(recipe.recipe_Name);
				tv_ingredients.setText(sIngredients);
				

				// The tag holds the full recipe JSON as a string; returnSelectedRecipe reads it
				// back and parses it again for the id.
				textView_title.setTag(arr.getJSONObject(ii).toString());
				contentView.addView(view);
				
			}//-- FINE ciclo FOR --------------------------------------	
			
			
		} catch (Exception e) {
			APP.logErr("DEBUG", "display_RecipesList() [***ERROR***] EXCEPTION: " + e);
		}

	}
	
	
	public void returnSelectedRecipe(View view){
		
		// This local shadows the class constant and holds the caller's FROM extra.
		String FROM = FxUtils.getExtraAsString(getIntent(), "FROM");
		
		// Wait message
		String sWait = getResources().getString(R.string.PLEASE_WAIT);
		// The dialog is shown before any check, so each path below dismisses it: at once when
		// offline or not DIET_DAY, and on the save path through the save callback or the exception
		// handler.
		pDialog =  FxDelayedProgressDialog.show(this,sWait,getResources().getString(R.string.PLEASE_WAIT));

		
		if (FxUtils.isConnected(appCtx)){
		
			// Callers other than DIET_DAY get no save; the dialog closes and the tap has no
			// further effect.
			if (!FROM.equals("DIET_DAY")) { dismissWait(); }
			if (FROM.equals("DIET_DAY")) { 
				try {
					
					sNew_jsonRecipe = view.getTag().toString();
					
					// Parses the tagged JSON again to get the id of the replacement recipe.
					int recipeID_substitution = getRecipe_ID( sNew_jsonRecipe);
					
					// Salva sostituzione
					String sAppName = getResources().getString(R.string.MELAROSSA);
					String sWaitMessage = getResources().getString(R.string.PLEASE_WAIT);

					http_SaveSubstitution(this.dateValidity,this.mealName,this.recipeID_to_replace,recipeID_substitution,sAppName,sWaitMessage);

				} catch (Exception e) {
					APP.logErr("DEBUG", "[***ERROR***] ---: returnSelectedRecipe(): " + e.getMessage());
					dismissWait();
				}
				
				
				
			}
			
			
		}else{
			String sMessage = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
			dismissWait();
			utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), sMessage);
		}
		
	}
	
	private void dismissWait() {
		// Checks for null and visibility so it can be called from several paths without failing.
		if (pDialog != null && pDialog.isShowing()) { pDialog.dismiss(); }
	}

	public int getRecipe_ID(String jsonRecipe){
		// Builds a full Recipe from the JSON string only to read its id.
		return new Recipe(appCtx, jsonRecipe).recipe_ID;
	}
	
	/**
	 * RESULT carries the chosen recipe's JSON, while FROM keeps the caller's value because the
	 * launching intent is reused.
	 */
	public void returnResult(String aloneMeal){
		
		Intent intent = this.getIntent();
		intent.putExtra("RESULT", aloneMeal);		
		setResult(-1, intent); 			
		finish();
	}
	
	// HTTP ****************************************************************************************	
	public void http_GetSubstitutionList(String dietMeal,int recipeID, int kcalDiet, String dietType) {
		
		JSONObject jSend = new JSONObject();

        try {

			
			// The user id comes from FxUtils.getString, with an empty default.
			jSend.put("userUUID", FxUtils.getString(appCtx, "userUUID", ""));
			jSend.put("mealName", dietMeal);
			// The id and kcal go out as strings here, whereas the save request sends its recipe
			// ids as JSON numbers.
			jSend.put("recipeID", FxUtils.toString(recipeID));
			jSend.put("kcalDiet", FxUtils.toString(kcalDiet));
			jSend.put("dietType", dietType);

			if (FxUtils.isConnected(appCtx)) {
				
				String sAppName = getResources().getString(R.string.MELAROSSA);
				String sWaitMessage = getResources().getString(R.string.PLEASE_WAIT);

				// Posts getSubstiList; the reply goes to getSubstitutionsList_PostExecute.
				new FxHttpPOST("getSubstiList", "", jSend, sAppName,sWaitMessage, new getSubstitutionsList_PostExecute(), this).execute();
			} else {

				String sMessage = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
				utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), sMessage, this);
				
			}

		} catch (Exception e) {
			APP.logErr("http_GetSubstitutionList", "[***ERROR***] ---: " + e.getMessage());
		}
	}	
	
	public void http_SaveSubstitution(String sDataValidity, String sMealName,int iRecipeID_to_replace, int iRecipeID_substitution,String appName, String Message) {

		JSONObject jSend = new JSONObject();

		try {

			APP.logErr("DEBUG", "DietDay_Fragment.http_SaveSubstitution --> ENTER!" );
			
			jSend.put("userUUID", FxUtils.getString(appCtx, "userUUID", ""));
			jSend.put("dateDietDayValidity", sDataValidity);
			jSend.put("mealName", sMealName);
			jSend.put("oldRecipeID", iRecipeID_to_replace);
			jSend.put("newRecipeID", iRecipeID_substitution);
			jSend.put("format", 0);
			

			if (FxUtils.isConnected(appCtx)) {
				// The reply goes to saveSubstitution_PostExecute, which closes the wait dialog
				// before reading it.
				new FxHttpPOST("saveSubstitution", "", jSend, appName,Message, new saveSubstitution_PostExecute(), this, 40).execute();
			} else {
				String sMessage = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
				utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), sMessage, this);				
			}

		} catch (Exception e) {
			APP.logErr("FxHttpClient", "[***ERROR***] ---: http_SaveSubstitution(): " + e.getMessage());
			dismissWait();
			String sMessage = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
			utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), sMessage, this);	
			
		}
	}
	
	public class saveSubstitution_PostExecute implements FxHttpPOST.OnTaskCompleted {

		/**
		 * The inner class's name is used as a prefix in log lines.
		 */
		String sClassName = getClass().getName();

		@Override
		public void onTaskCompleted(Context context, String message, JSONObject jObj) {

			try {

				// A missing errorCode falls back to "991", so only an explicit "0" counts as
				// success; any other code is reported through Utils.http_displayERROR.
				dismissWait();
				// errorCode return
				String errorCode = jObj.optString("errorCode", "991");

				// Nel caso di errore, apri un popUp
				if (errorCode.equals("0")) {
					
					APP.logInf(TAG, sClassName + "Success!");
					JSONObject resp = jObj.getJSONObject("data");
					String value = resp.optString("value", "");
					
					// Returns the JSON stored at tap time, not anything taken from the reply.
					returnResult(sNew_jsonRecipe);

	        							
				} else {
					// Errore generale
					utils.http_displayERROR(jObj, sClassName);
				}

			
			} catch (Exception e) {
				// Exceptions, such as a JSONException from a missing data object, are only logged,
				// and the screen stays open.
				APP.logErr(TAG, sClassName + " [***ERROR***] EXCEPTION: " + e);
			}

		}
	}	
	
	
	public class getSubstitutionsList_PostExecute implements FxHttpPOST.OnTaskCompleted {

		String sClassName = getClass().getName();

		@Override
		public void onTaskCompleted(Context context, String message, JSONObject jObj) {
			
			APP.logInf(TAG, sClassName + " --> ENTER!");

			try {

				// errorCode return
				String errorCode = jObj.optString("errorCode", "991");

				// Nel caso di errore, apri un popUp
				if (errorCode.equals("0")) {
					// getJSONObject and getJSONArray throw when data or recipes is absent, which
					// lands in the catch below with nothing drawn.
					JSONObject resp = jObj.getJSONObject("data");
					// Array recipes
					JSONArray recipes = resp.getJSONArray("recipes");					
					display_RecipesList(recipes);
					


				} else {
					// The server's message, or ERROR_990 when absent, only goes to the log; the
					// user sees the generic text under a title made of the ERRORE string and the
					// code.
					String errorMessage = jObj.optString("message", context.getResources().getString(R.string.ERROR_990));

					// Log dell'errore
					APP.logErr(TAG, sClassName + " ERROR: [" + errorCode + "] - " + errorMessage);

					// Mostra all'utente le info sull'errore
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					String errorTitle = context.getResources().getString(R.string.ERRORE) + " " + errorCode;

					String generic = context.getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
					builder.setTitle(errorTitle);
					builder.setMessage(generic);
					// OK only closes the dialog.
					builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

						}
					});
					AlertDialog alert = builder.create();
					alert.show();
				}

			} catch (Exception e) {
				APP.logErr(TAG, sClassName + " [***ERROR***] EXCEPTION: " + e);
			}

		}
	}	
	
}
