/*
 * Lets the user pick one cuisine from a fixed list and stores its two-letter code under
 * "dietType". The stored "updateMode" selects the role. Normally the screen is an onboarding step
 * whose next action moves on to the vegetarian screen. In "COUNTRY" mode, the next action posts
 * the whole profile to the server and, on success, opens DrawerMain_Activity_IAB_Impl. onCreate
 * inflates one checkbox row per entry of countriesArray, and onCheckbox_Clicked keeps at most one
 * box checked through lastCheckbox. isSelected and isValidated gate the left swipe, and
 * bSaveInProgress blocks further submits while a request is pending.
 */
package cx.grapho.melarossa;

import android.content.Context;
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
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class Ins09_getCuisine_Activity extends AppSwipeActivity {

    /***************************************************************************
     ***************************************************************************
     * CLASS FACTORs
     ***************************************************************************
     **************************************************************************/

    /**  ===============================================
     * DEVELOPER CONFIG
     *  ===============================================
     */
    //------------------------------------
    // DEBUG
    //------------------------------------
    static final String TAG   = "DEBUG";

    //------------------------------------
    // LOCAL COSTANTs
    //------------------------------------
    static final String FROM = "INS09";


    /**  ===============================================
     * STANDARD VARs
     *  ===============================================
     */
    Context         appCtx;
    /** Utils class instance */
    Utils utils  = null;
    /**
     * True once a box is checked, or when the screen opens with the stored validated flag set;
     * cleared when the checked box is clicked again.
     */
    boolean isSelected  = false;
    /**
     * Mirrors the stored "IS_VAL_INS09" flag at start and is reset by any checkbox click. A left
     * swipe therefore proceeds only when the screen opens already validated and no box has been
     * touched.
     */
    boolean isValidated  = false;

    /**  ===============================================
     * CLASS MEMORY vars
     *  ===============================================
     */
    private boolean     bSaveInProgress = false;
    /**
     * Scroll content that receives one inflated row per country.
     */
    LinearLayout        contentView;
    /**
     * The box currently shown as checked, or null when none is; compared by reference against
     * clicked views.
     */
    ImageView           lastCheckbox;
    boolean             preferibilmente;

    /**
     * Display names in row order; getCountryCode maps each back to the code stored as that row's
     * tag.
     */
    ArrayList<String>		countriesArray  = new ArrayList<String>();
    ArrayList<ImageView>	bottonsArray    = new ArrayList<ImageView>();
    ArrayList<View>			templatesArray  = new ArrayList<View>();


    /**  =====================================
     * ANDROID CALLBACK
     *  =====================================
     */
    /** INITIALIZATION */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ins09_get_cuisine);
        appCtx  = getApplicationContext();

        //------------------------------------
        // REQUIRED
        //------------------------------------
        // Save instance of this activity for Utils class
        utils = new Utils(this);

        //------------------------------------
        // Display the Ad at screen top
        //------------------------------------
        utils.display_AdBanner();
        utils.setTestButton();

        //------------------------------------
        // Impostazione Componenti
        //------------------------------------
        utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, getResources().getString(R.string.ins09_cuisine_title_1));
        utils.setTextView(R.id.v21_title_2, R.style.V21_Title_white, getResources().getString(R.string.ins09_cuisine_title_2));

        String sUpdateMode = FxUtils.getString(appCtx, "updateMode","");

        // In "COUNTRY" mode the next control reads as a validate button and the step dots are
        // hidden. Otherwise it reads "next" and the progress bar for this step is shown.
        if(sUpdateMode.equals("COUNTRY")){
            utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white, getResources().getString(R.string.v21_button_validate));
            utils.goneFromViewHeader(R.id.fxProgressBarDots);
        }else{
            utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white, getResources().getString(R.string.v21_button_next));
            utils.display_ProgressBar(FROM);
        }


        //------------------------------------
        // label button_click handler
        //------------------------------------
        // <ImageButton>
        ImageView	 button_back = (ImageView)findViewById(R.id.v21_button_back);
        // <TextView>
        TextView  button_next = (TextView)findViewById(R.id.v21_button_next);
        View.OnClickListener button_click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.v21_button_back) onBackPressed();
                if (v.getId() == R.id.v21_button_next) onNext();
            }
        };

        // Register button_click handlers
        button_back.setOnClickListener(button_click);
        button_next.setOnClickListener(button_click);


        //------------------------------------
        // MELAROSSA
        //------------------------------------
        utils.setTextView(R.id.label_top, R.style.V21_Text_black, getResources().getString(R.string.ins09_label_top));

        // Must run before the loop below, which builds one row per entry.
        initCountriesArray();

        LayoutInflater mInflater;
        contentView = (LinearLayout)findViewById(R.id.scrollView_content);

        for(int i=0; i< countriesArray.size(); i++){
            View 			template;
            mInflater = getLayoutInflater();
            // Inflated without a parent; the row is attached by addView at the end of each pass.
            template  = mInflater.inflate(R.layout.ins09_get_cuisine_template, null);

            // label
            utils.setTextView(R.id.textView_name,R.style.V21_Text_black, countriesArray.get(i), template);
            // The code ("AR", "MX" or "ES") becomes the checkbox tag, which a click stores as
            // dietType.
            String tag = getCountryCode(countriesArray.get(i));

            // check
            ImageView btnCheck = (ImageView)template.findViewById(R.id.imageView_checkbox);
            btnCheck.setTag(tag);

            // Restores the check from a saved dietType, ignoring case. A value such as "IT", saved
            // by the assessment screen for Italian, matches no row, so every box starts unchecked.
            if(FxUtils.getString(appCtx, "dietType", "").equalsIgnoreCase(tag) && btnCheck.isEnabled()){
                lastCheckbox = btnCheck;
                btnCheck.setImageResource(R.drawable.check_on_white);
            }

            btnCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCheckbox_Clicked((ImageView)view);
                }
            });

            contentView.addView(template);
        }


        // Restores the validated state; a validated screen counts as selected even if no box is
        // checked.
        isValidated = FxUtils.getBoolean(FxUtils.getString(appCtx, "IS_VAL_INS09", "N"));
        if(isValidated)     isSelected = true;
    }

    /** START */
    @Override
    public void onStart() {
        super.onStart();

        // FX - Send Analytics to GoogleAnalytics ...
        EasyTracker.getInstance(this).activityStart(this);
    }

    /** STOP */
    @Override
    public void onStop() {
        super.onStop();
        try{
            // FX - Send Analytics to GoogleAnalytics ...
            EasyTracker.getInstance(this).activityStop(this);
        }catch (Exception e) {       e.printStackTrace();  }
    }

    /** WINDOW CLOSING */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try { utils.destroyAdBanner(); } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    protected void onSwipeRight() {
        if(APP.FLAG_SWIPE)
            onBackPressed();
    }

    @Override
    protected void onSwipeLeft() {
        if(APP.FLAG_SWIPE){

            // In "COUNTRY" mode a swipe never submits; the toast points the user to the confirm
            // button, so the profile is posted only through the button.
            String sUpdateMode = FxUtils.getString(appCtx, "updateMode","");
            if(sUpdateMode.equals("COUNTRY")){
                utils.toast(getResources().getString(R.string.ins13_confirm_toast));
            }else{
                // Both the selection and the validated flag are needed; right after any checkbox
                // click isValidated is false, so the swipe refuses.
                if(!isSelected)	{
                    utils.toast (getResources().getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE));
                }else{
                    if(!isValidated)	{
                        utils.toast (getResources().getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE));
                    }else {
                        onNext();
                    }
                }
            }

        }
    }

    /** ButtonBars = BACK */
    @Override
    public void onBackPressed() {

        // Check if user can go back ...
        if(utils.isGoingBackOK(FROM)){

            // Reached only when utils.isGoingBackOK allows it; returns to the assessment screen.
            Intent iInt;
            iInt = new Intent(this, Ins08_disp3_Assessment_Activity.class);
            iInt.putExtra("FROM",FROM);
            startActivity(iInt);
            // ANIMATION
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            finish();

        }else{
            // User cannot go back
            utils.dialog_cancelUpdate(FROM);
        }

    }

    /** ButtonBars = NEXT */
    public void onNext(){
        // Continuo all'Assessment
        if(bSaveInProgress) return;

        // The bSaveInProgress check just above drops repeat presses while a profile update is
        // pending. Without a selection, the toast asks for one.
        if(!isSelected)
        {
            utils.toast (getResources().getString(R.string.SELEZIONA_PRIMA_DI_CONTINUARE));
            return;
        }else{

            // Marked validated before either branch, so in "COUNTRY" mode the flag is "Y" even if
            // the request later fails.
            FxUtils.saveString(appCtx, "IS_VAL_INS09","Y");

            String sUpdateMode = FxUtils.getString(appCtx, "updateMode","");

            if(sUpdateMode.equals("COUNTRY")){
                // Sends the profile with the MELAROSSA and AGGIORNANDO_DATI strings as title and
                // message; navigation then waits for updateProfile_PostExecute.
                http_UpdateProfile(getResources().getString(R.string.MELAROSSA), getResources().getString(R.string.AGGIORNANDO_DATI));
            }else{
                // Salvo la tipologia e procedo nell'Assessment
                Intent iInt = new Intent(this, Ins10_getVegetarian_Activity.class);
                iInt.putExtra("FROM",FROM);
                startActivity(iInt);
                // ANIMATION
                overridePendingTransition( R.anim.pull_in_right,R.anim.push_out_left);
                finish();
            }
        }
    }



    /**  ===============================================
     * METODI
     *  ===============================================
     */

    public void onCheckbox_Clicked(ImageView view){

        // A click that checks a box counts as a selection, one that unchecks clears it; either way
        // a fresh confirmation through onNext is needed.
        isSelected  = (lastCheckbox != view);
        isValidated = false;

        // Clicking the checked box again unchecks it and clears dietType. Clicking another box
        // stores its tag, unchecks the previous one if any, and checks the new one. E.g. Mexico
        // then Spain leaves dietType "ES"; Spain clicked twice leaves it empty.
        if(lastCheckbox == view){
            lastCheckbox.setImageResource(R.drawable.check_off_white);
            FxUtils.saveString(appCtx, "dietType","");
            lastCheckbox    = null;
        }else{
            FxUtils.saveString(appCtx, "dietType", view.getTag().toString());
            if(lastCheckbox!=null)
                lastCheckbox.setImageResource(R.drawable.check_off_white);
            view.setImageResource(R.drawable.check_on_white);
            lastCheckbox = view;
        }
    }

    /**
     * Appends, so the row order is Argentina, Mexico, Spain; a second call would add the three
     * names again.
     */
    public void initCountriesArray(){
        String sArgentina  = getResources().getString(R.string.ins09_cuisine_argentina);
        String sMexico     = getResources().getString(R.string.ins09_cuisine_mexico);
        String sSpain      = getResources().getString(R.string.ins09_cuisine_spain);

        countriesArray.add(sArgentina);
        countriesArray.add(sMexico);
        countriesArray.add(sSpain);
    }

    /**
     * Compares against the same localized strings used to build the rows, so each row name maps to
     * a code; any other name gives an empty string.
     */
    public String getCountryCode(String sCountryName){

        String sArgentina  = getResources().getString(R.string.ins09_cuisine_argentina);
        String sMexico     = getResources().getString(R.string.ins09_cuisine_mexico);
        String sSpain      = getResources().getString(R.string.ins09_cuisine_spain);

        if(sCountryName.equals(sArgentina)) return "AR";
        if(sCountryName.equals(sMexico ))   return "MX";
        if(sCountryName.equals(sSpain  ))   return "ES";

        return "";

    }

    /**
     * Sets bSaveInProgress first so onNext ignores repeats. Each path that ends without starting a
     * request clears it again, while a started request leaves it set until the callback runs.
     */
    public void http_UpdateProfile(String title, String message) {
        bSaveInProgress = true;
        String sErrorMsg;
        sErrorMsg = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
        try {

            JSONObject jsonInput;
            jsonInput = utils.getJSON_Profile();
            // A null profile from utils.getJSON_Profile ends the attempt with no message.
            if (jsonInput == null) {
                bSaveInProgress = false;
                return;
            }

            String userUUID = FxUtils.getString(appCtx, "userUUID", "");
            // An invalid stored user id and a missing connection both show the same generic error
            // dialog.
            if (!FxUtils.isValidUUID(userUUID)) {
                utils.dialog_OK(getResources().getString(R.string.ATTENZIONE),sErrorMsg, this);
                bSaveInProgress = false;
            } else {
                if (FxUtils.isConnected(getApplicationContext()) == true) {
                    // Runs the "updateProfile" request through FxHttpPOST; its result arrives in
                    // updateProfile_PostExecute.
                    new FxHttpPOST("updateProfile", "", jsonInput, title, message, new updateProfile_PostExecute(),this,40).execute();
                }else {
                    utils.dialog_OK(getResources().getString(R.string.ATTENZIONE),sErrorMsg, this);
                    bSaveInProgress = false;
                }
            }

        } catch (Exception e) {
            APP.logErr(TAG, "[***ERROR***] ---: Ins09_getCuisine_Activity.http_updateDiet(): "+e.getMessage());
            // Mostro alert
            sErrorMsg = getResources().getString(R.string.ERRORE);
            String sTitle = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
            // Any exception above is logged and shown as an error dialog, and the busy flag is
            // released.
            utils.dialog_OK(sErrorMsg, sTitle);
            bSaveInProgress = false;
        }
    }

    public class updateProfile_PostExecute implements FxHttpPOST.OnTaskCompleted {
        /**
         * Holds this callback class's name, used as the prefix of its log lines.
         */
        String sClassName = getClass().getName();

        @Override
        public void onTaskCompleted(Context appCtx, String sResponseID, JSONObject jsonResponse) {
            JSONObject jsonData;
            APP.logInf(TAG, sClassName + " --> ENTER!");

            try {
                // Read before errorCode is checked, so a response without a "data" object goes
                // straight to the catch and is only logged.
                jsonData   = jsonResponse.getJSONObject("data");
                // An absent errorCode falls back to a non-zero value, so only an explicit "0"
                // counts as success.
                String sErrorCode   = jsonResponse.optString("errorCode","991");

                if (sErrorCode.equals("0")) {
                    APP.logInf(TAG, sClassName + "Update: SUCCESS!");

                    // The server's update dates are stored, then updateMode is cleared so later
                    // visits to this screen run in normal onboarding mode.
                    FxUtils.saveString(Ins09_getCuisine_Activity.this.appCtx, "dateLastUpdate", 	jsonData.optString("dateLastUpdate",""));
                    FxUtils.saveString(Ins09_getCuisine_Activity.this.appCtx, "dateDietUpdated" , jsonData.optString("dateDietUpdated",""));
                    FxUtils.saveString(Ins09_getCuisine_Activity.this.appCtx, "updateMode", "");

                    bSaveInProgress	= false;

                    // Starts the main drawer screen and finishes this one.
                    call_DrawerMain_Activity();

                }else{
                    utils.http_displayERROR(jsonResponse, sClassName);
                }
            } catch (Exception e) {
                APP.logErr(TAG, sClassName + "[***ERROR***] EXCEPTION: " + e);
            }
            APP.logInf(TAG, sClassName + " --> EXIT!");
            // Cleared on every path, including errors, so the next control works again after a
            // failed request.
            bSaveInProgress	= false;
        }
    }


    public void call_DrawerMain_Activity(){
        try {
            Intent iInt;
            iInt = new Intent(this, DrawerMain_Activity_IAB_Impl.class);
            iInt.putExtra("FROM",FROM);
            startActivity(iInt);

            // ANIMATION
            overridePendingTransition(0, 0);
            finish();

        } catch (Exception e) {
            APP.logErr(TAG, "Ins09_getCuisine_Activity.call_DrawerMain_Activity(): [***ERROR***] EXCEPTION: " + e);
        }

    }
}
