/*
 * Shows the user's dashboard: the last saved weight and its date, the diet kcal, and a
 * weight-check button whose state depends on maintenance mode or on a server reply. It also has
 * buttons that open the weight graph, IMC, somatotype, nutritional needs and settings screens.
 * onCreate binds the views, then loadValues fills them from stored values and shows the check
 * button as disabled. canCheckWeight then either sets the maintenance state or posts a request,
 * and the callback synchronize_PostExecute calls updateCheckButtonState again. The navigation
 * methods pass the loaded weight, height, gender or kcal as extras and finish this screen.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import org.json.JSONObject;

/**
 * Acts as its own click listener, and onClick picks the action by comparing the clicked view with
 * the stored view fields.
 */
public class M00_MyMelarossa extends AppCompatActivity
		implements View.OnClickListener
{
	Context appCtx;
	Context appCtxThis;
	View backButton;

	TextView titleLabel;
	TextView weightCheckLabel;
	TextView ultimoCheckLabel;
	TextView dateLabel;
	TextView kgLabel;
	TextView kcalLabel;

	TextView weightBtnLabel;
	TextView imcBtnLabel;
	TextView somatotipoBtnLabel;
	TextView fabbisognoBtnLabel;
	TextView settingsLabel;
	View weightGraphButton, imcButton, somatotipoButton, fabbisognoButton, settingsButton;

	Utils utils = null;

	/**
	 * Starts at APP.PESO_MIN and keeps it if no stored weight is found; it is sent as the PESO
	 * extra to the IMC, somatotype and needs screens.
	 */
	private double lastWeightCheck = APP.PESO_MIN;
	/**
	 * Height from the STATURA value, falling back to APP.STATURA_DEFAULT; it is sent to the IMC
	 * and somatotype screens.
	 */
	private double userHeight = APP.STATURA_DEFAULT;
	/**
	 * Daily kcal read from KCALDAY, used only as an extra for the nutritional-needs screen.
	 */
	private int kcalDay = 0;
	/**
	 * Diet kcal read from KCALDIET, used only to fill kcalLabel.
	 */
	private int kcalDiet = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m00_mymelarossa_layout);

		//set status bar to light mode
		AppGlobal.setLightColorDecoration(M00_MyMelarossa.this, R.color.white);

		//application context
		this.appCtx = getApplicationContext();
		this.appCtxThis = M00_MyMelarossa.this;
		//utils
		this.utils = new Utils(M00_MyMelarossa.this);

		//title
		this.titleLabel = (TextView)findViewById(R.id.m00TileLabel);
		this.titleLabel.setText(this.getString(R.string.MY_MELAROSSA_TITLE));

		//labels
		this.weightCheckLabel = (TextView)findViewById(R.id.m00WightCheckLabel);
		// weightCheckLabel, bound just above, gets no listener here; only updateCheckButtonState
		// attaches or removes it, depending on whether a check is allowed.
		this.ultimoCheckLabel = (TextView)findViewById(R.id.m00UltimoLabel);
		this.dateLabel = (TextView)findViewById(R.id.m00DateLabel);
		this.kgLabel = (TextView)findViewById(R.id.m00KgLabel);
		this.kcalLabel = (TextView)findViewById(R.id.m00KcalLabel);

		this.weightBtnLabel = (TextView)findViewById(R.id.m00WeightGraphBtnLabel);
		this.weightBtnLabel.setText(this.getString(R.string.DIAGRAM_BUTTON_TITLE));
		this.imcBtnLabel = (TextView)findViewById(R.id.m00ImcBtnLabel);
		this.imcBtnLabel.setText(this.getString(R.string.IMC_BUTTON_TITLE));
		this.somatotipoBtnLabel = (TextView)findViewById(R.id.m00SomatotipoBtnLabel);
		this.somatotipoBtnLabel.setText(this.getString(R.string.SOMATOTYPE_BUTTON_TITLE));
		this.fabbisognoBtnLabel = (TextView)findViewById(R.id.m00FabbisognoBtnLabel);
		this.fabbisognoBtnLabel.setText(this.getString(R.string.NEEDS_BUTTON_TITLE));
		this.settingsLabel = (TextView)findViewById(R.id.m00SettingsBtnLabel);
		this.settingsLabel.setText(this.getString(R.string.MENU_MODIFICA_DATI));

		//buttons
		this.backButton = this.findViewById(R.id.backButton);
		this.backButton.setOnClickListener(this);

		this.weightGraphButton = this.findViewById(R.id.m00WeightGraphButton);
		this.weightGraphButton.setOnClickListener(this);
		this.imcButton = this.findViewById(R.id.m00ImcButton);
		this.imcButton.setOnClickListener(this);
		this.somatotipoButton = this.findViewById(R.id.m00SomatotipoButton);
		this.somatotipoButton.setOnClickListener(this);
		this.fabbisognoButton = this.findViewById(R.id.m00FabbisognoButton);
		this.fabbisognoButton.setOnClickListener(this);
		this.settingsButton = this.findViewById(R.id.m00SettingsButton);
		// This is the last listener set. The steps after it run loadValues before canCheckWeight,
		// so the check button first appears disabled and changes only for maintenance mode or when
		// the server answer arrives.
		this.settingsButton.setOnClickListener(this);


		//load last saved values
		this.loadValues();

		//CHECK IF THE WEIGHT CAN BE MODIFIED
		this.canCheckWeight();
	}




	//----------------------------------------------------------------------------------------------
	// CHANGE DRAWABLE COLOR
	//----------------------------------------------------------------------------------------------
	public Drawable changeDrawableColor(int newColor) {
		// A new Drawable is fetched from the same button resource on every call, so each state
		// change gets its own tint. If the lookup yields null, null is returned and used as the
		// background.
		Drawable unwrappedDrawable = ContextCompat.getDrawable(M00_MyMelarossa.this, R.drawable.m00_weightcheck_button_red);
		Drawable wrappedDrawable = (unwrappedDrawable);
		if (wrappedDrawable != null) {
			wrappedDrawable = (unwrappedDrawable);
			// SRC_IN keeps the drawable's shape and alpha but replaces its colour with newColor,
			// so one resource serves every button state.
			wrappedDrawable.setColorFilter(new PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN));
		}

		return wrappedDrawable;
	}




	/**
	 * Each branch compares the clicked view by identity. weightCheckLabel only reaches here while
	 * updateCheckButtonState has given it this listener, which happens only when a check is
	 * allowed now.
	 */
	@Override
	public void onClick(View V) {

		//TOOLBAR
		if (V == this.backButton) {
			this.onBackPress();
		}

		//WEIGHT
		if (V == this.weightCheckLabel) {
			this.callWightCheckView();
		}

		//WEIGHT GRAPH
		if (V == this.weightGraphButton) {
			this.callWightGraphView();
		}

		//IMC
		if (V == this.imcButton) {
			this.callImcView();
		}

		//SOMATOTYPE
		if (V == this.somatotipoButton) {
			this.callSomatotipoView();
		}

		//FABBISOGNO
		if (V == this.fabbisognoButton) {
			this.callFabbisognoView();
		}

		//SETTINGS
		if (V == this.settingsButton) {
			this.callSettingsView();
		}

	}







	//----------------------------------------------------------------------------------------------
	// CAN CHECK WEIGHT
	//----------------------------------------------------------------------------------------------
	void canCheckWeight() {

		// Maintenance mode skips the network call and shows the fixed maintenance state. Otherwise
		// the button stays disabled until the POST callback updates it.
		if (this.utils.isMaintenanceMode()) {
			this.updateCheckButtonState (null, false, true);
		} else {
			this.http_getNextCheckDate();
		}

	}




	//----------------------------------------------------------------------------------------------
	// LOAD LAST SAVED PARAMETERS
	//----------------------------------------------------------------------------------------------
	void loadValues() {

		//set button state
		this.updateCheckButtonState (null, false, false);

		//LAST DATE
		this.dateLabel.setText(FxUtils.getLastWeightCheckDate(M00_MyMelarossa.this));

		//LAST WEIGHT CHECK
		this.utils.save("PESOTEMP", this.utils.read("PESO", this.appCtx), this.appCtx);
		// PESO is first copied into PESOTEMP and the copy is read back. A null read means no
		// weight is stored, so APP.PESO_MIN applies; it is also the fallback given to
		// FxUtils.getDouble.
		if (this.utils.read("PESOTEMP", this.appCtx) != null) {
			this.lastWeightCheck = FxUtils.getDouble(this.utils.read("PESOTEMP", appCtx), APP.PESO_MIN);
		} else {
			// The chosen weight is shown with %s, so 72.5 displays as "72.5 kg" and a whole 70 as
			// "70.0 kg".
			this.lastWeightCheck = APP.PESO_MIN;
		}

		//DISPLAY LAST WEIGHT CHECK
		kgLabel.setText(String.format("%s kg", this.lastWeightCheck));

		//USER HEIGHT
		String sUserHeight = FxUtils.getString(this.appCtx, "STATURA", FxUtils.toString(APP.STATURA_DEFAULT));
		// Height is read as a string whose default is APP.STATURA_DEFAULT turned to text by
		// FxUtils.toString, then parsed with the same default. The kcal values below use an
		// empty-string default before FxUtils.getInt, and the diet figure fills the
		// KCAL_DIET_ANDROID template and is rendered as HTML.
		this.userHeight = FxUtils.getDouble(sUserHeight, APP.STATURA_DEFAULT);

		//DAILY KCAL
		this.kcalDay = FxUtils.getInt(FxUtils.getString(this.appCtx, "KCALDAY", ""));

		//KCAL DIET
		this.kcalDiet = FxUtils.getInt(FxUtils.getString(this.appCtx, "KCALDIET", ""));

		//kcal
		kcalLabel.setText(Html.fromHtml(String.format(this.getString(R.string.KCAL_DIET_ANDROID), this.kcalDiet)));

	}




	//----------------------------------------------------------------------------------------------
	// UPDATE WEIGHTCHECK BUTTON STATE
	// nextCheck = the date of next weight check, <null> if not available
	// canCheck = true if the user can check the weight now
	// mandate = true if the user is in maintenance mode
	//----------------------------------------------------------------------------------------------
	void updateCheckButtonState (String nextCheck, boolean canCheck, boolean mandate) {

		// Picks the heading over the date. When FxUtils.areLastCheckAndRegDateEqual holds, with
		// mandate passed through, the registration wording is used. Otherwise maintenance mode
		// gives the target-reached wording, and any other case the last-check wording.
		if (FxUtils.areLastCheckAndRegDateEqual(M00_MyMelarossa.this, mandate)) {
			this.ultimoCheckLabel.setText(this.getString(R.string.REGISTERED_SINCE, ""));
		} else {
			if (this.utils.isMaintenanceMode()) {
				this.ultimoCheckLabel.setText(this.getString(R.string.TARGET_REACHED_DAY, ""));
			} else {
				this.ultimoCheckLabel.setText(this.getString(R.string.LAST_WEIGHT_CHECK));
			}
		}

		// There are three states: maintenance, with fixed text and no listener; not allowed yet,
		// with no listener and the next date if known; and allowed, with the listener attached.
		// The maintenance text keeps only what comes before the first colon of IN_MANTENIMENTO, so
		// "A: B" becomes "A", and a string without a colon is used whole.
		if (mandate) {

			//----------------------------------------------------------------------------------------------
			// USER IN MANTENIMENTO
			//----------------------------------------------------------------------------------------------
			this.weightCheckLabel.setText(this.getString(R.string.IN_MANTENIMENTO).split(":")[0]);
			this.weightCheckLabel.setOnClickListener(null);
			//change drawable options
			this.weightCheckLabel.setBackground(changeDrawableColor(Color.parseColor("#7b9d85")));

		} else {

			//----------------------------------------------------------------------------------------------
			// USER CAN'T CHECK WEIGHT NOW
			//----------------------------------------------------------------------------------------------
			if (!canCheck) {
				if (nextCheck != null) {
					// The raw server date is reformatted by FxUtils.getNextCheckDate before it
					// fills the WEIGHT_CHECK_AVAILABLE_FROM template. With null, as loadValues
					// passes, the generic CHECK_PESO text is shown instead.
					nextCheck = FxUtils.getNextCheckDate(nextCheck, false);
					this.weightCheckLabel.setText(String.format(this.getString(R.string.WEIGHT_CHECK_AVAILABLE_FROM), nextCheck));
				} else {
					this.weightCheckLabel.setText(this.getString(R.string.CHECK_PESO));
				}
				this.weightCheckLabel.setOnClickListener(null);
				//change drawable options
				this.weightCheckLabel.setBackground(changeDrawableColor(Color.parseColor("#7d7d7d")));


				//----------------------------------------------------------------------------------------------
				// USER CAN CHECK WEIGHT NOW
				//----------------------------------------------------------------------------------------------
			} else {

				this.weightCheckLabel.setText(this.getString(R.string.WEIGHT_BUTTON_TITLE));
				// Only this branch attaches the listener, so the label becomes clickable only
				// after the server replies with "0".
				this.weightCheckLabel.setOnClickListener(this);
				//change drawable options
				this.weightCheckLabel.setBackground(changeDrawableColor(Color.parseColor("#7b9d85")));
			} //~ if (!canCheck) {


		} //~ if (mandate) {

	}	//~ void updateCheckButtonState (String nextCheck, boolean canCheck, boolean mandate) {




	//----------------------------------------------------------------------------------------------
	// CHECK WEIGHT
	//----------------------------------------------------------------------------------------------
	void callWightCheckView() {
		// Each navigation method starts its target screen, applies the same slide transition right
		// after startActivity, and finishes this activity, so the dashboard does not stay on the
		// back stack.
		Intent callActivity = new Intent(M00_MyMelarossa.this, C01_WeightCheckActivity.class);
		this.startActivity(callActivity);
		//animation
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		finish();
	}




	//----------------------------------------------------------------------------------------------
	// WEIGHT GRAPH VIEW
	//----------------------------------------------------------------------------------------------
	void callWightGraphView() {
		Intent callActivity = new Intent(M00_MyMelarossa.this, C01B_WeightGraphActivity.class);
		this.startActivity(callActivity);
		//animation
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		finish();
	}




	//----------------------------------------------------------------------------------------------
	// IMC CALCULATION
	//----------------------------------------------------------------------------------------------
	void callImcView() {
		// Weight and height go out as doubles under PESO and STATURA, so the receiving screen has
		// to read them as doubles.
		Intent callActivity = new Intent(M00_MyMelarossa.this, C03_IMCCalculateActivity.class);
		//"peso" and "altezza" parameter
		callActivity.putExtra("PESO", this.lastWeightCheck);
		callActivity.putExtra("STATURA", this.userHeight);
		this.startActivity(callActivity);
		//animation
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		finish();
	}




	//----------------------------------------------------------------------------------------------
	// SOMATOTYPE
	//----------------------------------------------------------------------------------------------
	void callSomatotipoView() {
		// Gender is read from the stored SESSO value and parsed by FxUtils.getInt, then sent as an
		// int extra with the double weight and height.
		int userGender = FxUtils.getInt(this.utils.read("SESSO", this.appCtx));

		Intent callActivity = new Intent(M00_MyMelarossa.this, C04_GetHipWaistActivity.class);
		//"sesso" + "peso" + "altezza" parameter
		callActivity.putExtra("SESSO", userGender);
		callActivity.putExtra("PESO", this.lastWeightCheck);
		callActivity.putExtra("STATURA", this.userHeight);
		this.startActivity(callActivity);
		//animation
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		finish();
	}




	//----------------------------------------------------------------------------------------------
	// NUTRITIONAL NEEDS
	//----------------------------------------------------------------------------------------------
	void callFabbisognoView() {
		// The needs list receives the int KCALDAY and the double PESO loaded by loadValues.
		Intent callActivity = new Intent(M00_MyMelarossa.this, M01_VitaminsListActivity.class);
		//"KcalDay" + "PESO"  parameter
		callActivity.putExtra("KCALDAY", this.kcalDay);
		callActivity.putExtra("PESO", this.lastWeightCheck);
		this.startActivity(callActivity);
		//animation
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		finish();
	}




	//----------------------------------------------------------------------------------------------
	// SETTINGS
	//----------------------------------------------------------------------------------------------
	void callSettingsView() {
		Intent callActivity = new Intent(M00_MyMelarossa.this, C02_Update_Menu_Activity.class);
		this.startActivity(callActivity);
		//animation
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		finish();
	}





	/**
	 * Called from the toolbar back button. It only finishes, with no transition override, unlike
	 * the navigation methods.
	 */
	void onBackPress() {
		//close activity
		finish();
	}








	//----------------------------------------------------------------------------------------------
	// HTTP NEXT CHECK DATE
	//----------------------------------------------------------------------------------------------
	public void http_getNextCheckDate() {

		//@PARAM POST
		JSONObject postDataParams = new JSONObject();

		// The request body holds only userUUID, read with an empty default. The POST runs as a
		// separate task and its answer arrives in synchronize_PostExecute. Without a connection,
		// or if building the JSON throws, a generic error dialog is shown and the button keeps the
		// disabled state from loadValues.
		try {

			//set POST param
			postDataParams.put("userUUID", FxUtils.getString (this.appCtx, "userUUID", ""));

			//CHECK INTERNET
			if (FxUtils.isConnected(this.getApplicationContext())) {

				//call HTTP TASK POST
				new FxHttpPOST("getNextCheckPesoDate", "", postDataParams, "", "",
						new synchronize_PostExecute(), M00_MyMelarossa.this, 40).execute();

			} else {

				utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO),
						M00_MyMelarossa.this);

			} //~if (FxUtils.isConnected(getApplicationContext())) {


		} catch (Exception e) {

			utils.dialog_OK(getResources().getString(R.string.ATTENZIONE),
					getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), M00_MyMelarossa.this);

		} //~try {


	} //~ http_getNextCheckDate













	//----------------------------------------------------------------------------------------------
	//----------------------------------------------------------------------------------------------
	//----------------------------------------------------------------------------------------------
	//
	// CALLBACK FROM HTTP TASK
	//
	//----------------------------------------------------------------------------------------------
	//----------------------------------------------------------------------------------------------
	//----------------------------------------------------------------------------------------------















	//----------------------------------------------------------------------------------------------
	// SYNCRONIZE
	//----------------------------------------------------------------------------------------------
	public class synchronize_PostExecute implements FxHttpPOST.OnTaskCompleted {

		@Override
		public void onTaskCompleted (Context context, String errorMessage, JSONObject jFullData) {

			// A null jFullData or a missing data object throws inside this block. The exception is
			// only printed, leaving the button as it was.
			try {

				// A missing errorCode counts as "991", so only an explicit "0" is treated as
				// success.
				String errorNumber = jFullData.optString("errorCode", "991");


				if (errorNumber.equals("0")) {
					JSONObject jData = jFullData.getJSONObject("data");
					String strNextCheckDate = jData.optString("value");

					// Under data, value "0" means the check is allowed now. Any other value is
					// treated as the next check date; optString gives an empty string if value is
					// absent, which also lands in the date branch.
					if (strNextCheckDate.equals("0")) {
						//----------------------------------------------------------------------------------------------
						// USER CAN CHECK WEIGHT NOW
						//----------------------------------------------------------------------------------------------
						M00_MyMelarossa.this.updateCheckButtonState (null, true, false);
					} else {
						//----------------------------------------------------------------------------------------------
						// USER CAN'T CHECK WEIGHT UNTIL strNextCheckDate
						//----------------------------------------------------------------------------------------------
						M00_MyMelarossa.this.updateCheckButtonState (strNextCheckDate, false, false);
					}

				} else {
					// On failure the server's message is shown, or ERROR_990 if there is none, and
					// the button state is left unchanged.
					String serverMessage = jFullData.optString("message", M00_MyMelarossa.this.getResources().getString(R.string.ERROR_990));
					M00_MyMelarossa.this.utils.dialog_OK("", serverMessage);

				} //~if (errorNumber.equals("0")) {


			} catch (Exception e) { e.printStackTrace(); }


		}	//~	public void onTaskCompleted (Context context, String errorMessage, JSONObject
		//~ jFullData) {


	} //~ END PostExecute





} //~ end Activity
