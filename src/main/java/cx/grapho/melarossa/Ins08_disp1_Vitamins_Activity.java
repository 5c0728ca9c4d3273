/*
 * Shows a list of daily needs for the user. Energy comes from the stored KCALDAY, protein from a
 * weight-based factor, and twelve more values from the larn table of a local database, chosen by
 * the user's age in months and sex. Each value gets one inflated row with an info icon. On a fresh
 * start with FROM set to WKEND, Next stays disabled while an asynchronous POST fetches the kcal
 * figure; its callback saves the figure and then draws the list. Other starts draw straight from
 * stored values. Next continues only once KCALDAY is stored, Back returns to the activities
 * screen, and each info icon opens the details screen at that row's index.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.DataBaseHelper;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * 
 * MELAROSSA APP - User-Interface - INSERIMENTO - Assessment
 * 
 */
public class Ins08_disp1_Vitamins_Activity extends AppSwipeActivity {

    static final String TAG = "DEBUG";
    static final String FROM = "INS08_CALC";

    static final float MAX_MINUTI = 24 * 60; // Un giorno in minuti
    /**
     * Row count used by displayResult: energy, protein and the twelve larn columns, matching
     * indices 0–13 of the static name, description and unit lookups.
     */
    static final float FABBISOGNI = 14; // Numero di vitamine
    // Variabili di contesto
    Context appCtx;
    // Utilita'
    Utils utils = null;

    LinearLayout contentView;

    /**
     * Display strings in row order: index 0 is KCALDAY, 1 is protein, 2–13 are the larn columns;
     * entries are only ever appended, by displayResult and calcolaValori.
     */
    ArrayList<String> arrVitaminValues = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ins08_disp1_vitamins);

        // Keep a reference to this Application context
        appCtx = getApplicationContext();

        // Inizializzazioni di utilita'
        utils = new Utils(this);

        APP.logInf(TAG, "Ins08_disp1_Vitamins_Activity ===> ENTER ==>" + " From: " + FxUtils.getExtraAsString(getIntent(), "FROM"));

        if(savedInstanceState == null){
            APP.logInf(TAG, "Ins08_disp1_Vitamins_Activity ===> saveInstance is NULL");


        } else {
            APP.logInf(TAG, "Ins08_disp1_Vitamins_Activity ===> saveInstance is something");
        }


        // Layout handlers
        utils.display_AdBanner(); // Eye-candy per revenues
        utils.setTestButton(); // Button di test
        utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, getResources().getString(R.string.ins08_title_vit_1));
        utils.setTextView(R.id.v21_title_2, R.style.V21_Title_white, getResources().getString(R.string.ins08_title_vit_2));

        TextView bnext = utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white, getResources().getString(R.string.v21_button_continue));
        utils.goneFromViewHeader(R.id.fxProgressBarDots);

        ImageView bback = (ImageView)findViewById(R.id.v21_button_back);

        // Dichiarazione
        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back
                if(v.getId() == R.id.v21_button_back){
                    onBackPressed();
                }

                // Next
                if (v.getId() == R.id.v21_button_next){
                    onNext();
                }
            }
        };
        // Settaggio OnClickListener
        bback.setOnClickListener(ocl);
        bnext.setOnClickListener(ocl);

        // Only a fresh creation may trigger the network fetch; a recreated activity, for example
        // after rotation, draws from the stored values instead.
        if(savedInstanceState == null){


            // Next stays disabled until the calculateKcalDay_PostExecute callback or the exception
            // path of http_CalculateKcalDay re-enables it, so the user cannot continue before
            // KCALDAY is refreshed.
            if( FxUtils.getExtraAsString(getIntent(), "FROM").equals("WKEND") ){
                bnext.setEnabled(false);

                http_CalculateKcalDay();

            } else {
                displayResult();
            }

        } else {
            displayResult();
        }

    }

    @Override
    public void onStart(){
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this); // GA tracking
    }

    @Override
    public void onStop(){
        super.onStop();
        try {
            // GA tracking
            EasyTracker.getInstance(this).activityStop(this);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Distrugge il caricamento del banner per attrezzistica
        try {
            utils.destroyAdBanner();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onSwipeRight() {
        // Action on swipe right
        //  Swipe right:  -->
        if(APP.FLAG_SWIPE){
            // Swipes act only while APP.FLAG_SWIPE is set; a right swipe mirrors Back and a left
            // swipe mirrors Next.
            onBackPressed();
        }
    }

    @Override
    protected void onSwipeLeft() {
        // Action on swipe left


        //  Swipe left:  <---
        if(APP.FLAG_SWIPE){
            onNext();
        }
    }

    @Override
    public void onBackPressed() {
        // Back starts the activities screen explicitly instead of popping the stack, passing FROM
        // and SWITCH_ACTIVITY set to WKEND, then finishes this screen.
        Intent intent = new Intent(this, Ins07_getActivities_Activity.class);
        intent.putExtra("FROM", FROM);
        intent.putExtra("SWITCH_ACTIVITY", "WKEND");
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

        finish();
    }

    public void onNext() {
        // Vado alla pagina successiva

        if ( Utils.isValidString(FxUtils.getString(appCtx, "KCALDAY", "")) ) {
            // Reached only when KCALDAY is stored and passes Utils.isValidString; otherwise a
            // generic error dialog is shown and the user stays on this screen.
            Intent intent = new Intent(this, Ins08_disp3_Assessment_Activity.class);
            intent.putExtra("FROM", FROM);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

            finish();

        } else {
            utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
        }
    }

    /**
     * Opens the details screen for one row; INDEX travels as a string and is parsed back there.
     * This screen is not finished, so Back on the details screen returns here.
     */
    public void call_disp_Vitamin_details_activity(int index){

        Intent intent = new Intent(this, Ins08_disp2_Vitamin_details_Activity.class);
        intent.putExtra("FROM", FROM);

        intent.putExtra("INDEX", FxUtils.toString(index));


        startActivityForResult(intent,0);
    }

    /**
     * Fills arrVitaminValues in the fixed order KCALDAY, protein, then the larn values, and
     * inflates one template row per index 0–13. Each row reads arrVitaminValues.get(i) up to index
     * 13, so the larn query needs to yield a row of twelve values.
     */
    public void displayResult(){

        // Calcola e aggiunge il Kcal giornaliere dai Preferences
        arrVitaminValues.add( FxUtils.getString(appCtx, "KCALDAY", "") );

        // Calcola e aggiunge la proteine dai dati raccolti nei Preferences
        arrVitaminValues.add( calcolaProteine() );

        // calcolo Vitamine
        calcolaValori();

        contentView = (LinearLayout) findViewById(R.id.layout_content);

        for (int i = 0; i < FABBISOGNI; i++) {
            View v = getLayoutInflater().inflate(R.layout.ins08_disp1_vitamins_template, null);

            TextView tv = utils.setTextView(R.id.textView_name, R.style.V21_Text_black, getVitaminName(getResources(), i), v);
            // The name view's tag is the index followed by the text "100", so index 3 gives
            // "3100".
            tv.setTag(i + "100");

            utils.setTextView(R.id.textView_value, R.style.V21_Text_black, arrVitaminValues.get(i), v);
            utils.setTextView(R.id.textView_unit, R.style.V21_Text_black, getVitaminUnit(i), v);
            ImageView iv = (ImageView)v.findViewById(R.id.imageView_button_info);


            // ONCLICK
            iv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The icon's tag holds the row index as text, set just below, so clicking the
                    // icon of row 5 opens the details screen with INDEX 5.
                    call_disp_Vitamin_details_activity(FxUtils.getInt(v.getTag().toString()));
                }
            });
            // Setting the tag after the listener is harmless, because the tag is only read when
            // the icon is clicked.
            iv.setTag(i+"");

            contentView.addView(v);
        }
    }

    /**
     * Maps a row index 0–13 to its localized name; indices 2–13 follow the column order of the
     * larn query. Any other index yields an empty string.
     */
    public static String getVitaminName(Resources myResources, int index) {

        String result = "";
        switch (index) {
            case 0:
                result = myResources.getString(R.string.ENERGIA);
                break;
            case 1:
                result = myResources.getString(R.string.PROTEINE);
                break;
            case 2:
                result = myResources.getString(R.string.CALCIO);
                break;
            case 3:
                result = myResources.getString(R.string.FERRO);
                break;
            case 4:
                result = myResources.getString(R.string.ZINCO);
                break;
            case 5:
                result = myResources.getString(R.string.VITAMINA_B6);
                break;
            case 6:
                result = myResources.getString(R.string.TIAMINA);
                break;
            case 7:
                result = myResources.getString(R.string.RIBOFLAVINA);
                break;
            case 8:
                result = myResources.getString(R.string.NIACINA);
                break;
            case 9:
                result = myResources.getString(R.string.FOLACINA);
                break;
            case 10:
                result = myResources.getString(R.string.ACIDO_ASCORBICO);
                break;
            case 11:
                result = myResources.getString(R.string.RETINOLO);
                break;
            case 12:
                result = myResources.getString(R.string.VITAMINA_D);
                break;
            case 13:
                result = myResources.getString(R.string.VITAMINA_E);
                break;
            default:
                break;
        }

        return result;

    }
    /**
     * Uses the same index scheme as getVitaminName but returns the long description; the details
     * screen reads both.
     */
    public static String getVitaminDesc(Resources myResources, int index) {

        String result = "";

        switch (index) {
            case 0:
                result = myResources.getString(R.string.INFO_ENERGIA);
                break;
            case 1:
                result = myResources.getString(R.string.INFO_PROTEINE);
                break;
            case 2:
                result = myResources.getString(R.string.INFO_CALCIO);
                break;
            case 3:
                result = myResources.getString(R.string.INFO_FERRO);
                break;
            case 4:
                result = myResources.getString(R.string.INFO_ZINCO);
                break;
            case 5:
                result = myResources.getString(R.string.INFO_VITAMINA_B6);
                break;
            case 6:
                result = myResources.getString(R.string.INFO_TIAMINA);
                break;
            case 7:
                result = myResources.getString(R.string.INFO_RIBOFLAVINA);
                break;
            case 8:
                result = myResources.getString(R.string.INFO_NIACINA);
                break;
            case 9:
                result = myResources.getString(R.string.INFO_FOLACINA);
                break;
            case 10:
                result = myResources.getString(R.string.INFO_ACIDO_ASCORBICO);
                break;
            case 11:
                result = myResources.getString(R.string.INFO_RETINOLO);
                break;
            case 12:
                result = myResources.getString(R.string.INFO_VITAMINA_D);
                break;
            case 13:
                result = myResources.getString(R.string.INFO_VITAMINA_E);
                break;
            default:
                break;
        }

        return result;

    }


    /**
     * Opens the database through DataBaseHelper and appends every value of each larn row that
     * matches the user's age in months and sex.
     */
    public void calcolaValori(){

        DataBaseHelper dbHelper = new DataBaseHelper(this);

        try {
            dbHelper.createDataBase();
        }
        catch (IOException ioe)
        {
            // A failed database creation becomes an unchecked Error that ends the caller's flow,
            // while a SQLException from opening is rethrown unchanged.
            throw new Error("Unable to create database");
        }


        try
        {
            dbHelper.openDataBase();
        }catch(SQLException sqle)
        {
            throw sqle;
        }

        // Eta' in mesi per la ricerca nella tabella larn
        String monthFromBorn = getMonthFromBorn();

        // The age is bound twice so it must fall within the inclusive minimo–massimo range. A
        // stored SESSO of "0" selects M and anything else selects F. The column order here fixes
        // list indices 2–13.
        Cursor cursor = dbHelper.rawQuery("SELECT CAL,FER,ZIN,B6,TIA,RIB,NIA,FOL,C,A,D,E FROM larn WHERE ? >= minimo AND ? <= massimo AND sesso = ?", new String[]{monthFromBorn, monthFromBorn, ((utils.read( "SESSO", getApplicationContext() ).equals("0")) ? "M" : "F") });

        while(cursor.moveToNext())
        {
            for (int i = 0; i < 12; i++) {

                // The decimal point becomes a comma for display, so 1000.0 becomes "1000,0"; each
                // matching row adds twelve entries.
                String value = String.valueOf(cursor.getDouble(i)).replace(".", ",");
                arrVitaminValues.add(value);

                Log.v("DEBUG", "value: "+arrVitaminValues.get(arrVitaminValues.size()-1));
            }
        }

        cursor.close();
        // The cursor is closed first, then the helper's myDataBase, then the helper itself.
        dbHelper.myDataBase.close();
        dbHelper.close();
    }

    /**
     * Returns age in whole 30-day months, as text, from the birth time in milliseconds stored
     * under DATANASCITA; a non-numeric value makes Long.parseLong throw.
     */
    public String getMonthFromBorn(){

        Calendar calendar = Calendar.getInstance();

        Calendar bornDate = Calendar.getInstance();
        bornDate.setTimeInMillis(Long.parseLong(utils.read( "DATANASCITA", getApplicationContext() ) ));

        // 2592000000 ms is 30 days, so a difference of 365 days (31536000000 ms) divides to about
        // 12.17 and truncates to 12.
        long difference = calendar.getTimeInMillis() - bornDate.getTimeInMillis();

        Log.v("DEBUG", "now: "+calendar.getTimeInMillis()+"  born: "+bornDate.getTimeInMillis() + " differance: "+ difference);

        // Mesi di 30 giorni
        return String.valueOf( (int) (difference / 2592000000L));
    }

    /**
     * Protein need is the table factor for the user's age and sex times the stored PESO, read as
     * an integer. With several matching rows the last factor wins; with none the result is 0.0.
     */
    public String calcolaProteine(){
        Double proteina = 0.0;

        DataBaseHelper dbHelper = new DataBaseHelper(this);

        try
        {
            dbHelper.createDataBase();
        }
        catch (IOException ioe)
        {
            throw new Error("Unable to create database");
        }


        try
        {
            dbHelper.openDataBase();
        }catch(SQLException sqle)
        {
            throw sqle;
        }

        // Eta' in mesi per la ricerca del fattore proteico
        String monthFromBorn = getMonthFromBorn();

        Cursor cursor = dbHelper.rawQuery("SELECT fattore FROM proteine WHERE ? >= minimo AND ? <= massimo AND sesso = ?", new String[]{monthFromBorn, monthFromBorn, ((utils.read( "SESSO", getApplicationContext() ).equals("0")) ? "M" : "F") });

        while(cursor.moveToNext())
        {

            proteina = cursor.getDouble(0);
        }

        cursor.close();
        dbHelper.myDataBase.close();
        dbHelper.close();

        // Formatted to one decimal in the default locale: a factor of 0.9 and a weight of 70 give
        // 63.0, shown as "63,0" where the locale uses a comma.
        return String.format("%.1f", proteina * Double.valueOf(FxUtils.getInt(utils.read("PESO", appCtx))));
    }

    /**
     * Builds a profile JSON from stored preferences and posts it to calculateEnergia; the result
     * arrives later in calculateKcalDay_PostExecute.
     */
    public void http_CalculateKcalDay(){

        JSONObject newProfile = new JSONObject();
        try {
            // Sex is recoded for the server: a stored "0" sends 1 and anything else sends 2.
            newProfile.put("userGender", (utils.read("SESSO", getApplicationContext()).equals("0") ? "1" : "2"));
            newProfile.put("userDoB", utils.getDateBornFormatted());
            newProfile.put("BMI", FxUtils.getValueNum(appCtx, "IMC", ""));
            newProfile.put("weight", FxUtils.getValueNum(appCtx, "CHECKPESO_0", ""));
            newProfile.put("targetWeight", FxUtils.getValueNum(appCtx, "OBBIETTIVOPESO", ""));


            newProfile.put("height", FxUtils.getValueNum(appCtx, "STATURA", ""));
            // Sends ATTIVITA_NB+1 slots with keys numbered from 1. The slot at
            // APP.ATTIVITA_DA_SALTARE always gets zeros and has no stored entry, so later slots
            // read stored index i-1. With the skipped slot at 2, i=3 writes actDay4 from
            // ATTIVITA_0_2, and actVac4 from ATTIVITA_1_2.
            for (int i = 0; i < (APP.ATTIVITA_NB + 1); i++) {
                // Transcodifica internal index -> DB index
                if (i == APP.ATTIVITA_DA_SALTARE) {
                    newProfile.put("actDay" + FxUtils.toString((i + 1)), 0);
                    newProfile.put("actVac" + FxUtils.toString((i + 1)), 0);

                } else if (i > APP.ATTIVITA_DA_SALTARE) {
                    newProfile.put("actDay" + FxUtils.toString((i + 1)), FxUtils.getInt(FxUtils.getString(appCtx, "ATTIVITA_0_" + FxUtils.toString((i - 1)), "")));
                    newProfile.put("actVac" + FxUtils.toString((i + 1)), FxUtils.getInt(FxUtils.getString(appCtx, "ATTIVITA_1_" + FxUtils.toString((i - 1)), "")));

                } else {
                    newProfile.put("actDay" + FxUtils.toString((i + 1)), FxUtils.getInt(FxUtils.getString(appCtx, "ATTIVITA_0_" + FxUtils.toString(i), "")));
                    newProfile.put("actVac" + FxUtils.toString((i + 1)), FxUtils.getInt(FxUtils.getString(appCtx, "ATTIVITA_1_" + FxUtils.toString(i), "")));
                }


            }


            // Without a connection a dialog is shown and the list is drawn from whatever KCALDAY
            // is already stored.
            if(FxUtils.isConnected(appCtx)){

                String ttl = getResources().getString(R.string.MELAROSSA);
                String msg = getResources().getString(R.string.ins08_calculating_KCALDay);

                //actions, sync, jsonRequest, titolo, messaggio, OnTaskCompleted, context
                new FxHttpPOST("calculateEnergia", "", newProfile, ttl, msg, new calculateKcalDay_PostExecute(), this).execute();


            } else {
                utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
                displayResult();

            }

        } catch (Exception e) {
            // Any failure while building or sending the request re-enables Next and draws the list
            // from the stored values.
            APP.logErr("http_CalculateKcalDay", "[***ERROR***] ---: " + e.getMessage());
            findViewById(R.id.v21_button_next).setEnabled(true);
            displayResult();
        }
    }

    /**
     * Callback for the calculateEnergia POST. On errorCode 0 it stores KCALDAY, KCALDIET and MB;
     * otherwise it shows an error dialog. Either way it then draws the list and enables Next.
     */
    public class calculateKcalDay_PostExecute implements FxHttpPOST.OnTaskCompleted {

        String  sClassName = this.getClass().getName();

        @Override
        public void onTaskCompleted(Context appContext, String returnAction, JSONObject jResponse) {

            APP.logInf(TAG, ""+ sClassName + " --> ENTER!");
            try {

                // A missing "data" object throws into the catch below, which then draws the list
                // from the stored KCALDAY and enables Next.
                JSONObject jData = jResponse.getJSONObject("data");


                // A missing errorCode defaults to 991, so only an explicit "0" counts as success.
                String errorCode = jResponse.optString("errorCode", "991");
                String mvalue = jData.optString("value", "");

                if(errorCode.equals("0")){

                    // Saved before displayResult runs below, so the energy row shows the new
                    // value.
                    FxUtils.saveString(appContext, "KCALDAY", jData.optString("kcalDay", ""));
                    FxUtils.saveString(appContext, "KCALDIET", jData.optString("kcalDiet", ""));
                    FxUtils.saveString(appContext, "MB", jData.optString("MB", ""));

                } else {
                    String errorMssg = jResponse.optString("message", appContext.getResources().getString(R.string.ERROR_990));
                    APP.logErr(TAG, sClassName + " ERROR: ["+errorCode+"] - "+errorMssg);



                    String dlg_title = appContext.getResources().getString(R.string.ERRORE);
                    String dlg_mssg = appContext.getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);


                    // The dialog is built on the context handed over by FxHttpPOST, and its OK
                    // button has an empty handler.
                    AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
                    builder.setTitle(dlg_title);
                    builder.setMessage(dlg_mssg);
                    builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {}
                    });
                    // Create the AlertDialog object and show it
                    builder.create().show();
                }

                // Runs on both branches, so the list appears whether or not the calculation
                // succeeded.
                displayResult();


                // Abilita il pulsante next all'ottenimento della KCALDAY
                TextView tv = utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white, getResources().getString(R.string.v21_button_continue));
                tv.setEnabled(true);


            } catch (Exception e) {
                APP.logErr(TAG, "" + sClassName + " [***ERROR***] EXCEPTION: " + e);
                findViewById(R.id.v21_button_next).setEnabled(true);
                displayResult();
            }
        }
    }


    /**
     * Returns the unit for a row index, using the same scheme as getVitaminName: kcal for energy,
     * g for protein, mcg for indices 9, 11 and 12, and mg for the rest. Any other index gives an
     * empty string.
     */
    public static String getVitaminUnit (int index) {
        String result = "";
        switch (index) {
            case 0:
                result = "kcal";
                break;
            case 1:
                result = "g";
                break;
            case 2:
                result = "mg";
                break;
            case 3:
                result = "mg";
                break;
            case 4:
                result = "mg";
                break;
            case 5:
                result = "mg";
                break;
            case 6:
                result = "mg";
                break;
            case 7:
                result = "mg";
                break;
            case 8:
                result = "mg";
                break;
            case 9:
                result = "mcg";
                break;
            case 10:
                result = "mg";
                break;
            case 11:
                result = "mcg";
                break;
            case 12:
                result = "mcg";
                break;
            case 13:
                result = "mg";
                break;
            default:
                break;
        }

        return result;

    }





}
