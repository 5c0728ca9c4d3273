/*
 * Shows the user's grocery list as family headers followed by ingredient rows, fetched from the
 * server when online and otherwise read from a local JSON file. onCreate starts
 * http_GetGroceryList, whose getGroceryList_PostExecute callback saves the server list into four
 * local files and draws it through display_GroceryList; on failure it falls back to
 * display_local_GroceryList. Tapping a row goes through userSelectedIngred, which toggles that
 * ingredient's strike flag in the local file, redraws the list and reports the change with
 * http_SaveSelection. The flags bLoadInProgress and bSaveSuccess are shared between these paths,
 * so taps are ignored until a server load has completed successfully. The share menu reads the
 * email and text files written by that load.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cx.grapho.melarossa.object.Ingredient;
import cx.grapho.melarossa.object.Ingredients;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import org.json.JSONObject;

public class GroceryList_Activity extends Activity {

	final static String TAG   = "DEBUG";

	/**
	 * Sent back in the result intent under "FROM" so the parent can tell which screen returned.
	 */
	final static String FROM = "GROCERY_LIST";

	ProgressBar progressBar;

	Utils utils = null;
	
	private Context  appCtx   = null;
	private Activity activity = null;

	/**
	 * Read from the "DISPLAY_BUTTON" extra; when false the share button is hidden in onCreate.
	 */
	boolean m_bButtonPro     = false;
	String  m_sHtmlFileName  = "";
	String  m_sTitle1        = "";
	String  m_sBackground    = "";

	/**
	 * Set just before the getGroceryList request is launched and cleared first thing in its
	 * callback; while true, userSelectedIngred ignores taps.
	 */
	boolean bLoadInProgress = false;
	/**
	 * Becomes true only after a server list has been parsed, saved and drawn in
	 * getGroceryList_PostExecute, and is never reset, so row toggling stays disabled in any
	 * activity instance whose load failed.
	 */
	boolean bSaveSuccess    = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grocery_layout);
		appCtx   = getApplicationContext();
		activity = this;

		utils = new Utils(this);
		// Display ADs
		utils.display_AdBanner();

		// Retrieve Attributes from LAUNCHER Intent
		Intent intent      = getIntent();
		m_bButtonPro       = FxUtils.getExtraAsBoolean(intent, "DISPLAY_BUTTON");
		m_sHtmlFileName    = APP.GROCERY_LIST_JSON;
		m_sTitle1          = getString(R.string.drawer_page_title_dietlist);
		// Stores the drawable's resource name, not its id; onStart turns the name back into an id
		// with getIdentifier.
		m_sBackground      = getResources().getResourceEntryName(R.drawable.background_raw);

		// Retrieve and Display TITLEs from XML
		utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, m_sTitle1);  // Title

		ImageView  ibClose = (ImageView)findViewById(R.id.v21_button_back);
		ImageView  ibShare = (ImageView)findViewById(R.id.button_share);
		View.OnClickListener ibListener = new View.OnClickListener() {
			public void onClick(View v) {
				// Process "CLOSE" Button
				if ( v.getId() == R.id.v21_button_back ) {
					onBackPressed();
				}	//if(v.getId() )
				// Process "Share" Button
				if ( v.getId() == R.id.button_share ) {
					openShareMenu();
				}	//if(v.getId() )
			}
		};
		ibClose.setOnClickListener(ibListener);
		ibShare.setOnClickListener(ibListener);
		// The click listener is still attached, but the button cannot be reached while GONE.
		if ( !m_bButtonPro )  ibShare.setVisibility(View.GONE);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// Hidden at start; the only later change is in saveSelection_PostExecute, which hides it
		// again.
		progressBar.setVisibility(View.GONE);

		// GetGroceryList from Server
		if ( FxUtils.isConnected(appCtx) ) {
			// Online: the list is drawn later by the async callback, not here.
			http_GetGroceryList(getResources().getString(R.string.MELAROSSA), getResources().getString(R.string.pro_substi_wait));
		} else {
			// Offline: draws whatever list the earlier download left in GROCERY_LIST_JSON, then
			// warns the user.
			display_local_GroceryList();
			utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO));
		}	//if ( FxUtils.isConnected(appCtx) )

	} 	//Activity.onCreate()

	@Override
	public void onStart() {
		super.onStart();  // Always call the superclass method first (IMPORTANT for TRACKING)

		// GOOGLE Analytics
		EasyTracker.getInstance(this).activityStart(this);

		//INSERTED FOR HTML FORMAT
		LinearLayout layout = (LinearLayout)findViewById(R.id.background);
		// Falls back to the default background name when m_sBackground is not usable, so
		// getIdentifier below always gets a name to resolve.
		String sBackground = FxUtils.Assert(m_sBackground, getResources().getResourceEntryName(R.drawable.background_raw));
		// getIdentifier maps the name to a drawable id in this package; an unknown name gives 0.
		layout.setBackgroundResource(getResources().getIdentifier(sBackground, "drawable", getPackageName()));

	}	//Activity.onStart()

	@Override
	public void onResume() {
		super.onResume();

	} 	//Activity.onResume()

	// Override the Default BACK button behaviour
	@Override
	public void onBackPressed() {
		// Call Back to Parent (DrawerMain_Activity)
		callback_DrawerMain_activity("");
	}	//Activity.onBackPressed()

	@Override
	public void onStop() {
		super.onStop();  // Always call the superclass method first (IMPORTANT)

		// GOOGLE Analytics
		try {
			EasyTracker.getInstance(this).activityStop(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	} 	//Activity.onStop()

	public void onDestroy() {
		super.onDestroy();

		// DESTROY Banner ADs
		try {
			utils.destroyAdBanner();
		} catch(Exception e) {e.printStackTrace();}
	}	//Activity.onDestroy()

	// Strike grocery_item TextView
	public void userSelectedIngred(View view) {
		// Guards in order: offline shows a dialog, a load still running or a load that never
		// succeeded makes the tap do nothing. Because the file is rewritten and the server is
		// notified in one pass, toggling must wait for a successful load.
		if ( !FxUtils.isConnected(appCtx) ) {
			utils.dialog_OK(getResources().getString(R.string.ATTENZIONE),
					getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO));
			return;
		} else if ( bLoadInProgress) {
			return;
		} else if ( !bSaveSuccess ) {
			return;
		}

		try {
			// The tag is the row index stored as a string by display_GroceryList; an unparsable
			// tag gives -1 and the tap is dropped.
			String strIdx = view.getTag().toString();
			int    idx   = FxUtils.getInt(strIdx, -1);

			if ( idx >= 0 ) {
				// Read the current JSON
				String jsonContent = utils.readFromFile(APP.GROCERY_LIST_JSON, appCtx);

				// Load JSON into Ingredient structures
				JSONObject json = new JSONObject(jsonContent);
				// The list is reloaded from the file, not kept in memory, so idx refers to the
				// same order that display_GroceryList used when it drew the rows from the same
				// data.
				Ingredients  ingredients = new Ingredients(appCtx);
				ingredients.loadGroceryList_fromJSON(json);
				Ingredient item = ingredients.get(idx);

				// Toggle the STRIKE attribute (does not exist ==> set STRIKE = Y)
				String strike = item.strike;
				// Toggle rule: "N" becomes "Y", an empty value becomes "Y", and any other value
				// becomes "N". For example "n" gives "Y", while "y" gives "N" because only the "N"
				// test ignores case.
				if ( strike.length() > 0 ) {
					if ( strike.equalsIgnoreCase("N") )  item.strike = "Y";
					else  item.strike = "N";
				} else {
					item.strike = "Y";
				}

				// Update the list
				ingredients.set(idx, item);

				// Write into GROCERY_LIST_JSON
				String result = ingredients.toJSON_grocery_format();
				// Written back before redrawing, so the next tap reads the updated strike value.
				utils.writeToFile(result, APP.GROCERY_LIST_JSON, appCtx);

				// refresh grocery list
				((LinearLayout) findViewById(R.id.scrollView_content)).removeAllViews();
				// The views are cleared first because display_GroceryList only appends rows.
				display_GroceryList(ingredients);

				// The server call runs after the local change; its result is only logged or shown
				// as an error and never rolls back the file.
				http_SaveSelection(item.name, item.strike, getResources().getString(R.string.MELAROSSA), getResources().getString(R.string.pro_substi_wait));
			}
		} 	//try
		catch(Exception ex) {
			APP.logErr(TAG, "[***ERROR***] ---: userSelectedIngred(): " + ex.getMessage());
		}
	}	//userSelectedIngred()

	/**
	 * Appends to scrollView_content a header with the validity dates and kcal, then one row per
	 * ingredient, inserting a family header each time the family changes. It does not clear
	 * existing views, so callers that redraw must remove them first. The deprecated one-argument
	 * Html.fromHtml is used for SDK levels below 24.
	 */
	@SuppressWarnings("deprecation")
	public void display_GroceryList(Ingredients ingredients) {
		try {

			LinearLayout scrollContnt = (LinearLayout)findViewById(R.id.scrollView_content);

			// The header is built as HTML: grey labels in font tags, bold localized dates, and the
			// kcal value in brackets, then shown in white.
			String dateFirst = ingredients.getDateFirst();
			String dateLast  = ingredients.getDateLast();
			int    kcalDiet  = ingredients.getKcalDiet();

			String styGroceryOther_color = "black";

			// Build the HTML header line
			String htmlHeader = "<font color='" + styGroceryOther_color + "'>";  // ADD style
			htmlHeader += appCtx.getResources().getString(R.string.grocery_validity);
			htmlHeader += "</font>";  // CLOSE style
			htmlHeader += " <b> " + FxUtils.getLocalized_Date(appCtx, dateFirst) + " </b> ";  // first date
			htmlHeader += "<font color='" + styGroceryOther_color + "'>";  // ADD style
			htmlHeader += appCtx.getResources().getString(R.string.label_to);
			htmlHeader += "</font>";  // CLOSE style
			htmlHeader += " <b> " + FxUtils.getLocalized_Date(appCtx, dateLast) + " </b> ";  // last date
			htmlHeader += "<font color='" + styGroceryOther_color + "'>";  // ADD style
			htmlHeader += " (" + kcalDiet + " " + appCtx.getResources().getString(R.string.label_kcal);
			htmlHeader += ")</font>";

			// Add HTML formatted header
			TextView textView_header = (TextView)findViewById(R.id.textView_header);
			textView_header.setTextColor(Color.parseColor("#FFFFFF"));  // White
			// FROM_HTML_MODE_LEGACY exists only from API 24; older devices use the one-argument
			// form.
			if (Build.VERSION.SDK_INT >= 24) {
				textView_header.setText(Html.fromHtml(htmlHeader, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
			} else {
				textView_header.setText(Html.fromHtml(htmlHeader), TextView.BufferType.SPANNABLE);
			}	//if (Build.VERSION.SDK_INT >= 24)

			int itemsCount = ingredients.size();
			String strLabel    = "";
			String strLastFam  = "";

			// Counts the "q.b." or "al gusto" items; only the value 0 matters, so the grocery_also
			// header row is added once, before the first such item. Example: the first match adds
			// the header and ends at 2, later matches only increment.
			int    bItemNotAdded = 0;

			for (int i=0; i<itemsCount; i++) {
				try {
					// Read ingredient
					Ingredient item  = (Ingredient)ingredients.get(i);
					String name  = item.name;
					String qty   = item.qty_label;
					String fami  = item.family.trim();
					String unit = item.unit.trim();
					String color = item.color;
					String strike = item.strike;

					if ( (unit.equalsIgnoreCase("q.b.")) || (unit.equalsIgnoreCase("al gusto")) ) {

						if ( bItemNotAdded == 0 ) {
							LayoutInflater inflater = getLayoutInflater();
							View gridView = inflater.inflate(R.layout.grocery_template_other, null);
							String sQ = appCtx.getResources().getString(R.string.grocery_also);
							utils.setTextView(R.id.textView_other, R.style.V21_Text_black_bold, sQ, gridView);
							bItemNotAdded++;

							scrollContnt.addView(gridView);
						}	//if ( (bItemNotAdded == 0) )

						bItemNotAdded++;
					}	//if ( (unit.equalsIgnoreCase("q.b.")) || (unit.equalsIgnoreCase("al gusto")) )

					// FORMAT section
					String uiName = name + (APP.TEST_Mode && APP.TARGET_SERVER_DEV ? " ("+fami+")" : "");
					// Only the first character is checked: a family starting with "1" to "6" is
					// replaced by its group label, e.g. "3x" becomes "CARNE, PESCE, UOVA";
					// anything else is kept as written. uiName above already captured the raw
					// value.
					if ( fami.length() >= 1 ) {
						if ( fami.substring(0, 1).equals("1") )  fami = "FRUTTA, VERDURA, PATATE";
						if ( fami.substring(0, 1).equals("2") )  fami = "PANE, PASTA, RISO, CEREALI";
						if ( fami.substring(0, 1).equals("3") )  fami = "CARNE, PESCE, UOVA";
						if ( fami.substring(0, 1).equals("4") )  fami = "LATTE, FORMAGGI";
						if ( fami.substring(0, 1).equals("5") )  fami = "LEGUMI, DERIVATI";
						if ( fami.substring(0, 1).equals("6") )  fami = "CONDIMENTI, AROMI, SPEZIE";
					}	//if ( fami.length() >= 1 )

					// 1st CELL = Family name
					if ( !fami.equalsIgnoreCase(strLastFam) ) {
						// A header is added whenever the family differs from the previous row's,
						// compared case-insensitively, so one header per family appears only if
						// the list arrives grouped by family.
						LayoutInflater inflater = getLayoutInflater();
						View gridView = inflater.inflate(R.layout.grocery_template_family, null);

						strLabel   = fami;
						strLastFam = fami;

						utils.setTextView(R.id.textView_family, R.style.V21_Text_black_bold, strLabel, gridView);

						scrollContnt.addView(gridView);
					} 	//if ( !fami.equalsIgnoreCase(strLastFam) )

					// Each ingredient row shows name and quantity, plus a checkbox and an image
					// that both reflect the strike state.
					LayoutInflater inflater = getLayoutInflater();
					View gridView = inflater.inflate(R.layout.grocery_template_ingred, null);

					TextView textView_name = utils.setTextView(R.id.textView_ingredient, R.style.V21_Text_black_medium, uiName, gridView);
					utils.setTextView(R.id.textView_quantity, R.style.V21_Text_black_medium, qty, gridView);

					// Display correct IMAGE Box / CheckBox state
					CheckBox cbGroceryItem = (CheckBox) gridView.findViewById(R.id.checkBox_ingredient);
					ImageView ibGroceryItem = (ImageView) gridView.findViewById(R.id.imageBox_ingredient);

					// Strike-through? checked? image?
					if ( strike.equalsIgnoreCase("Y") ) {
						// Strike-out
						textView_name.setPaintFlags(textView_name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

						// Check checkBox
						cbGroceryItem.setChecked(true);

						// Use Checked ICON
						ibGroceryItem.setImageResource(R.drawable.icon_grocery_checked);
					} else {
						// Clear Strike-out
						textView_name.setPaintFlags(textView_name.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

						// Uncheck checkBox
						cbGroceryItem.setChecked(false);

						// Use UnChecked icon
						ibGroceryItem.setImageResource(R.drawable.icon_grocery_unchecked);
					}	//if ( strike.equalsIgnoreCase("Y") )

					// Set text color
					switch(color.toLowerCase()) {
						// The color value is lowercased before matching, so "Green" and "GREEN"
						// both give SeaGreen; any other value gives black.
						case "green":
							textView_name.setTextColor(Color.parseColor("#2E8B57"));  // SeaGreen
							break;
						case "orange":
							textView_name.setTextColor(Color.parseColor("#FF8500"));  // Orange
							break;
						case "red":
							textView_name.setTextColor(Color.parseColor("#FF0000"));  // Red
							break;
						case "blue":
							textView_name.setTextColor(Color.parseColor("#0000FF"));  // Blue
							break;
						default:
							textView_name.setTextColor(Color.parseColor("#000000"));  // Black
					}	//switch(color.toLowerCase

					// GroceryList_Activity callback
					View.OnClickListener lvListener = new View.OnClickListener() {
						// The name, checkbox and image all lead to the same toggle handler; the id
						// tests pick out which of the three views was tapped.
						public void onClick(View v) {
							// Process Saving of grocery_list item
							if ( v.getId() == R.id.textView_ingredient ) {
								userSelectedIngred(v);
							}
							if ( v.getId() == R.id.checkBox_ingredient ) {
								userSelectedIngred(v);
							}
							if ( v.getId() == R.id.imageBox_ingredient ) {
								userSelectedIngred(v);
							}
						}	//onClick()

						public void onRemove(View v) {
							APP.logErr(TAG, "display_GroceryList: view Removed ");
						}	//onRemove()
					};	//lvListener

					textView_name.setOnClickListener(lvListener);
					// All three views carry the row index as a string tag, which
					// userSelectedIngred parses back to find the ingredient.
					textView_name.setTag(FxUtils.toString(i));

					cbGroceryItem.setOnClickListener(lvListener);
					cbGroceryItem.setTag(FxUtils.toString(i));

					ibGroceryItem.setOnClickListener(lvListener);
					ibGroceryItem.setTag(FxUtils.toString(i));

					// MUST BE LAST!!!
					scrollContnt.addView(gridView);

				} 	//try {
				catch(Exception ex) {
					// Per-item catch: a row that throws is skipped and the loop continues. Since
					// addView is the last step, a failing row adds no partial view, though its
					// family header may already have been added.
					APP.logErr(TAG, "display_GroceryList: [***WARNING***] dietDays node does NOT exist: " + ex);
				}
			} 	//for (int i=0; i<itemsCount; i++)

		} 	//try {
		catch(Exception ex) {
			APP.logErr(TAG, "display_GroceryList [***ERROR***] EXCEPTION: " + ex);
		}
	} 	//Activity.display_GroceryList()

	/**
	 * Draws the list stored in GROCERY_LIST_JSON after clearing the container; a missing or
	 * unparsable file is logged and leaves the list empty.
	 */
	public void display_local_GroceryList() {
		try {
			String jsonContent = utils.readFromFile(APP.GROCERY_LIST_JSON, appCtx);
			JSONObject json = new JSONObject(jsonContent);
			Ingredients  ingredients = new Ingredients(appCtx);
			ingredients.loadGroceryList_fromJSON(json);

			((LinearLayout) findViewById(R.id.scrollView_content)).removeAllViews();
			display_GroceryList(ingredients);
		} 	//try
		catch(Exception ex) {
			APP.logErr(TAG, "[***ERROR***] ---: display_local_GroceryList(): " + ex.getMessage());
		}
	}	//display_local_GroceryList()

	// Method to show a Popup Menu
	@SuppressWarnings("deprecation")
	public void openShareMenu() {

		// Builds a two-item dialog; the items' order fixes the which values handled below.
		AlertDialog.Builder d = new AlertDialog.Builder(this);
		d.setTitle(R.string.CONDIVIDI);

		CharSequence[] options = { getResources().getString(R.string.COPIA_NEGLI_APPUNTI), getResources().getString(R.string.INVIA_PER_MAIL) };
		d.setItems(options, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// zero-indexed	position of the option selected

				if( which == 0 ) {
					// Index 0 is the first option (copy), index 1 the second (email).
					copyToClipBoard();
				}	//if( which == 0 )
				if( which == 1 ) {
					shareWithEmail();
				}	//if( which == 1 )
			}	//onClick()
		});	//new DialogInterface.OnClickListener()
		AlertDialog alert = d.create();
		alert.show();
	}	//openShareMenu()

	/**
	 * Sends the email and text versions saved by the last successful load in
	 * getGroceryList_PostExecute.
	 */
	public void shareWithEmail() {

		String subject =  appCtx.getResources().getString(R.string.app_name);
		String html    = utils.readFromFile(APP.GROCERY_LIST_EMAIL, appCtx);
		String text    = utils.readFromFile(APP.GROCERY_LIST_TEXT, appCtx);
		utils.shareWithEmail(html, text, subject, false);
	}	//shareWithEmail()

	/**
	 * Copies the plain text version saved by the last successful load.
	 */
	public void copyToClipBoard() {
		String text = utils.readFromFile(APP.GROCERY_LIST_TEXT, appCtx);
		utils.copyToClipBoard(text, false);
	}	//copyToClipBoard()

	// Return to parent (DrawerMain_Activity)
	public void callback_DrawerMain_activity(String sACTION) {
		// The launching intent is reused as the result, so its original extras go back to the
		// parent along with FROM and an empty RESULT.
		Intent myIntent = getIntent();  // Get the ORIGINAL Intent
		myIntent.putExtra("FROM", FROM);
		myIntent.putExtra("RESULT", "");
		// ACTION is added only when non-empty; onBackPressed passes "", so it is left out.
		if ( !sACTION.isEmpty() ) {
			myIntent.putExtra("ACTION", sACTION);
		}
		setResult(Activity.RESULT_OK, myIntent);
		// finish runs after setResult, so the parent receives this result.
		finish();
	}	//callback_DrawerMain_activity()

	/**************************************************
	 * getGroceryList_PostExecute() : callback called by FxHttpPOST
	 *************************************************/
	public class getGroceryList_PostExecute implements FxHttpPOST.OnTaskCompleted {
		/**
		 * Holds the name of this inner class and is used as a prefix in its log messages.
		 */
		String sClassName = getClass().getName();

		/**
		 * Handles the getGroceryList reply. It clears bLoadInProgress first so the flag drops on
		 * every path, then checks errorCode and the required fields. On success it saves and draws
		 * the list and sets bSaveSuccess; every failure path falls back to the local file, but
		 * only if the activity is still running.
		 */
		@Override
		public void onTaskCompleted(Context context, String taskName, JSONObject json_in) {

			// reset LoadInProgress flag
			bLoadInProgress = false;

			try {
				final String ERROR_CODE_OK = "0";

				final String ERROR_CODE = "errorCode";
				final String DATA       = "data";
				JSONObject  json_data;

				final String ERROR_CODE_UNKNOWN_ERROR       = "991";

				// A reply without errorCode is treated as the code "991", which fails the success
				// check.
				String sErrorCode = json_in.optString(ERROR_CODE, ERROR_CODE_UNKNOWN_ERROR);  // Retrieve the ErrorCode
				// getJSONObject throws when "data" is missing, even for error replies; that lands
				// in the outer catch, which shows a dialog and draws the local list.
				json_data = json_in.getJSONObject(DATA);
				json_data.optString("value", "");

				// ERROR_CODE = SUCCESS = 0 ==> ERROR_CODE_OK
				if ( sErrorCode.equals(ERROR_CODE_OK) ) {
					APP.logInf(TAG, sClassName + "Success!");
				} 	//if (errorCode.equals(ERROR_CODE_OK))
				else {
					// Server-reported error: shows it, then draws the cached list so the screen is
					// not left empty.
					utils.http_displayERROR(json_in, sClassName);
					if ( utils.isActivityRunning(activity) )  display_local_GroceryList();
					else  APP.logErr(TAG, sClassName + "[***ERROR***]: ACTIVITY is FINISHED!!!");
					return;
				}	//(errorCode.equals(ERROR_CODE_OK))

				// getString throws on any missing field, sending control to the catch below; the
				// values themselves are not used here.
				try {
					// Required fields (throw if missing)
					json_data.getString("dateFirst");
					json_data.getString("dateLast");
					json_data.getString("kcalDiet");
					json_data.getString("lang");

					String sGroceryList = json_data.optString("groceryList").trim();
					String sGroceryOrig = json_data.optString("groceryOrig").trim();

					sGroceryList = FxUtils.Assert(sGroceryList, "");
					sGroceryOrig = FxUtils.Assert(sGroceryOrig, "");

					// Both lists must be non-empty and start with "{" to be parsed as JSON
					// objects; otherwise the cached list is shown.
					if ( (sGroceryList.length() > 0) && sGroceryList.startsWith("{") && (sGroceryOrig.length() > 0) && sGroceryOrig.startsWith("{") ) {
						// Load JSON into Ingredient structures
						try {
							// Both lists are parsed into Ingredients and reserialized. The current
							// list is also turned into an HTML version (format 3) and a text
							// version (format 4). Four files are written, the list is drawn, and
							// only then is bSaveSuccess set, so a throw anywhere here leaves
							// toggling disabled.
							JSONObject json = new JSONObject(sGroceryList);
							JSONObject json_orig = new JSONObject(sGroceryOrig);
							Ingredients ingredients = new Ingredients(appCtx);
							Ingredients ingredients_orig = new Ingredients(appCtx);
							ingredients.loadGroceryList_fromJSON(json);
							ingredients_orig.loadGroceryList_fromJSON(json_orig);

							// Convert to STRING JSON format
							String result = ingredients.toJSON_grocery_format();
							String result_orig = ingredients_orig.toJSON_grocery_format();

							// Convert grocery_list into HTML table format for EMAIL
							String grocery_list_EMAIL = ingredients.toHTML_grocery_format(3);

							// Convert grocery_list into TEXT format
							String grocery_list_TEXT = ingredients.toHTML_grocery_format(4);

							// Write into GROCERY_LIST_JSON
							utils.writeToFile(result, APP.GROCERY_LIST_JSON, appCtx);
							// Write into GROCERY_ORIG_JSON
							utils.writeToFile(result_orig, APP.GROCERY_ORIG_JSON, appCtx);

							// Save GroceryList in EMAIL format ==> GROCERY_LIST_EMAIL
							utils.writeToFile(grocery_list_EMAIL, APP.GROCERY_LIST_EMAIL, appCtx);

							// Save GroceryList in TEXT format ==> GROCERY_LIST_TEXT
							utils.writeToFile(grocery_list_TEXT, APP.GROCERY_LIST_TEXT, appCtx);

							// Display Formatted GROCERY_LIST
							display_GroceryList(ingredients);

							// STATUS can be changed
							bSaveSuccess = true;
						} 	//try {
						catch(Exception ex) {
							// Parsing or writing failed: logs, warns the user and shows the list
							// from the local file.
							APP.logErr(TAG, sClassName + "[***ERROR***]: " + ex.getMessage());
							ex.printStackTrace();

							utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO));
							if ( utils.isActivityRunning(activity) )  display_local_GroceryList();
							else  APP.logErr(TAG, sClassName + "[***ERROR***]: ACTIVITY is FINISHED!!!");
						}	//try {
					} 	//if (sGroceryList.length() > 0)
					else {
						// A missing or non-object list does not set bSaveSuccess; the cached list
						// is shown instead.
						APP.logVbo(TAG, sClassName + " [***WARNING***]: JSON data sGroceryList is empty");
						if ( utils.isActivityRunning(activity) )  display_local_GroceryList();
						else  APP.logErr(TAG, sClassName + "[***ERROR***]: ACTIVITY is FINISHED!!!");
					}	//(sGroceryList.length() > 0)
				} 	//try {
				catch(Exception ex) {
					// Reached when one of the required fields is missing.
					APP.logErr(TAG, sClassName + " [***WARNING***]dietDays node does NOT exist: " + ex);

					utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO));
					if ( utils.isActivityRunning(activity) )  display_local_GroceryList();
					else  APP.logErr(TAG, sClassName + "[***ERROR***]: ACTIVITY is FINISHED!!!");
				}	//try {
			} 	//try {
			catch(Exception ex) {
				// Outer catch: covers a missing "data" object and any other error before the field
				// checks.
				APP.logErr(TAG, sClassName + " [***ERROR***] EXCEPTION: " + ex);

				utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO));
				if ( utils.isActivityRunning(activity) )  display_local_GroceryList();
				else  APP.logErr(TAG, sClassName + "[***ERROR***]: ACTIVITY is FINISHED!!!");
			}	//try {

		}	//onTaskCompleted()
	}	//getGroceryList_PostExecute

	/**************************************************
	 * saveSelection_PostExecute() : callback called by FxHttpPOST
	 *************************************************/
	public class saveSelection_PostExecute implements FxHttpPOST.OnTaskCompleted {
		/**
		 * Holds the name of this inner class and is used as a prefix in its log messages.
		 */
		String sClassName = getClass().getName();

		@Override
		public void onTaskCompleted(Context context, String taskName, JSONObject json_in) {

			// The progress bar is hidden whatever the result.
			progressBar.setVisibility(View.GONE);

			try {
				final String ERROR_CODE_OK = "0";

				final String ERROR_CODE = "errorCode";
				final String DATA       = "data";
				JSONObject  json_data;

				final String ERROR_CODE_UNKNOWN_ERROR       = "991";

				String sErrorCode = json_in.optString(ERROR_CODE, ERROR_CODE_UNKNOWN_ERROR);  // Retrieve the ErrorCode
				// Unlike the load callback, "data" is read only on success, so an error reply
				// without it does not throw.
				json_data = sErrorCode.equals(ERROR_CODE_OK) ? json_in.getJSONObject(DATA) : new JSONObject();
				json_data.optString("value", "");

				// ERROR_CODE = SUCCESS = 0 ==> ERROR_CODE_OK
				if ( sErrorCode.equals(ERROR_CODE_OK) ) {
					APP.logInf(TAG, sClassName + "  ==> Success!");
				} 	//if (errorCode.equals(ERROR_CODE_OK))
				else {
					// A failed save is only reported; the local file keeps the toggled value.
					utils.http_displayERROR(json_in, sClassName);
				}	//(errorCode.equals(ERROR_CODE_OK))

			} 	//try {
			catch(Exception ex) {
				APP.logErr(TAG, sClassName + " [***ERROR***] EXCEPTION: " + ex);
			}	//try {

		}	//onTaskCompleted()
	}	//saveSelection_PostExecute

	/**************************************************
	 * http_GetGroceryList() : Load the grocery list from the server
	 *************************************************/
	public void http_GetGroceryList(String sTitle, String sMessage) {

		// Servlet name passed to FxHttpPOST; the reply goes to getGroceryList_PostExecute.
		final String SERVLET   = "getGroceryList";

		JSONObject json = new JSONObject();

		try {
			APP.logErr(TAG, "GroceryList_Activity.http_GetGroceryList() --> ENTER!");

			// The user id is read from stored settings and defaults to "" when absent; "format" is
			// sent as 1.
			json.put("userUUID", FxUtils.getString(appCtx, "userUUID", ""));
			json.put("format", 1);

			if ( FxUtils.isConnected(appCtx) ) {
				// Set before execute so taps arriving before the callback are ignored.
				bLoadInProgress = true;
				// Timeout in seconds: 5 in test mode, otherwise 15.
				int iTimeOutSEC = (APP.TEST_Mode ? 5 : 15);
				new FxHttpPOST(SERVLET, "", json, sTitle, sMessage, new getGroceryList_PostExecute(), this, iTimeOutSEC).execute();
			} 	//if (FxUtils.isConnected(this))
			else {
				// Offline at request time: warns and draws the cached list instead.
				utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
				display_local_GroceryList();
			}	//if (FxUtils.isConnected(this))
		} 	//try {
		catch(Exception ex) {
			// Building the request failed: warns, logs and shows the cached list.
			utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);

			APP.logErr("FxHttpClient", "[***ERROR***] ---: GroceryList_Activity.http_GetGroceryList(): " + ex.getMessage());
			display_local_GroceryList();
		}	//try {

	}	//http_GetGroceryList()

	/**************************************************
	 * http_SaveSelection() : Send the strike state of an ingredient to the server
	 *************************************************/
	public void http_SaveSelection(String sName, String strike, String sTitle, String sMessage) {

		// Servlet name passed to FxHttpPOST; the reply goes to saveSelection_PostExecute.
		final String SERVLET   = "saveSelection";

		JSONObject json = new JSONObject();

		try {
			APP.logErr(TAG, "GroceryList_Activity.http_SaveSelection() --> ENTER!");

			json.put("userUUID", FxUtils.getString(appCtx, "userUUID", ""));
			json.put("ingredientName", sName);
			json.put("strike", strike);
			// Sends the ingredient name and its new strike value, with "format" 0.
			json.put("format", 0);

			if ( FxUtils.isConnected(appCtx) ) {
				int iTimeOutSEC = (APP.TEST_Mode ? 5 : 15);
				// No in-progress flag is set here, so further taps can start more saves while this
				// one is running.
				new FxHttpPOST(SERVLET, "", json, sTitle, sMessage, new saveSelection_PostExecute(), this, iTimeOutSEC).execute();
			} 	//if (FxUtils.isConnected(this))
			else {
				// Offline: warns only; the local file already holds the change.
				utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
			}	//if (FxUtils.isConnected(this))
		} 	//try {
		catch(Exception ex) {
			APP.logErr("FxHttpClient", "[***ERROR***] ---: http_SaveSelection(): " + ex.getMessage());
			utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
		}	//try {

	}	//http_SaveSelection()

}	//Activity{}
