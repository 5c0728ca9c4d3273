/*
 * Shows a second evaluation page for the weight and height received as PESO and STATURA extras. It
 * displays the same IMC figure and circle colour as the calculation screen, but takes its comment
 * from the VitaFianchi table. onCreate computes the IMC, saves it and a weight range to
 * preferences, and overrides that range from IMCRagazzi for ages 10 to 17. Only then does it build
 * the comment, whose placeholders are filled from the saved MINIMO and MASSIMO, so this order
 * matters. Back, whether by button, key or right swipe, returns to C03_IMCCalculateActivity with
 * the same weight and height.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.DataBaseHelper;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import java.io.IOException;

/*
 *        Nome: C03B_IMCEvaluationActivity
 * Package Pro:         cx.grapho.melarossa
 */

public class C03B_IMCEvaluationActivity extends AppSwipeActivity implements View.OnClickListener{
    // ====== var costanti
    final static String TAG = "DEBUG";
    final static String FROM = "INS05_EVAL";
    // ====== var new
    ImageView circleImageView;
    TextView  imcValueLabel, titleLabel, commentLabel, base1, base2, base3, base4;

    View backButton, evaluationButton;
    Context appCtx;
    /**
     * These hold the values from the intent so onBackPressed can pass them back unchanged to the
     * calculation screen.
     */
    private double height, weight;
    // ===== other class
    Utils utils = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imc__view_);
        AppGlobal.setLightColorDecoration(this, R.color.white);
        // ===== context
        this.appCtx = this.getApplicationContext();

        this.utils = new Utils(this);

        // ===== UI

        this.circleImageView = (ImageView) this.findViewById(R.id.circleImageView);
        this.imcValueLabel = (TextView) this.findViewById(R.id.imcValueLabel);
        this.commentLabel = (TextView) this.findViewById(R.id.commentLabel);

        this.backButton = (View) findViewById(R.id.backButton);
        this.backButton.setOnClickListener(this);

        // ====== Getting Data

        Intent intent = getIntent();
        // Missing extras fall back to the APP defaults, so the screen still renders when it is
        // opened without data.
        this.weight = intent.getDoubleExtra("PESO", APP.M_PESO_DEFAULT);
        this.height = intent.getDoubleExtra("STATURA", APP.M_STATURA_DEFAULT);

        // ====== IMC CALCOLO + Save 4 Nutrition
        double imcDouble = FxUtils.getIMC(this.weight, this.height);
        // The value is formatted to one decimal with the default locale, so the separator may be a
        // comma; getIMCComentFromDB turns it into a dot before querying.
        String imcString = String.format("%.1f", imcDouble);

        FxUtils.saveString(this.appCtx, "IMC", imcString);

        // calculate min and max weight 4 IMC 18.5 - 25
        FxUtils.saveString(this.appCtx, "MINIMO", String.valueOf(Math.round(18.5 * Math.pow((this.height / 100.0), 2))));
        // Each limit is converted with weight = limit × (height / 100)² and rounded. For 170 cm,
        // 1.7² = 2.89, so 18.5 × 2.89 = 53.465 gives 53 and 25 × 2.89 = 72.25 gives 72.
        FxUtils.saveString(this.appCtx, "MASSIMO", String.valueOf(Math.round(25.0 * Math.pow((this.height / 100.0), 2))));

        // ====== data analisys

        // ===== age >= 10 && < 18
        int myAge = FxUtils.getInt(this.utils.getAgeFromBorn());

        // ===== Scambio i dati anche in base
        // ===== age >= 10 && < 18
        if(myAge >= 10 && myAge < 18){
            // This runs after the default range is saved, so for these ages it overwrites MINIMO
            // and MASSIMO before getIMCComentFromDB reads them.
            this.minimoEMassimoMinorenni();
        }

        // ===== display IMC string
        this.imcValueLabel.setText(imcString);
        // ===== display circle color
        this.circleImageView.setColorFilter(FxUtils.getIMCCircleColor(imcDouble));
        // ===== get User Comment from Database
        this.commentLabel.setText(getIMCComentFromDB(imcString));

    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            EasyTracker.getInstance(this).activityStart(this);
        }
        catch (Exception e) {
            // In test mode a tracker failure is also shown in a dialog; otherwise it is only
            // printed and the screen carries on.
            if(APP.TEST_Mode) utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), "ins05 onStart(): " + e.getMessage(), this);
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            EasyTracker.getInstance(this).activityStop(this);
        }
        catch (Exception e) {
            if(APP.TEST_Mode) utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), "ins05 onStop(): " + e.getMessage(), this);
            e.printStackTrace();
        }
    }

    @Override
    protected void onSwipeRight() {
        // A right swipe acts as back only when APP.FLAG_SWIPE is set.
        if(APP.FLAG_SWIPE) this.onBackPressed();
    }

    @Override
    protected void onSwipeLeft() {
        if(APP.FLAG_SWIPE);
    }

    @Override
    public void onClick(View view) {
        // ====== back button
        if(view == this.backButton){
            this.onBackPressed();
        }


    }

    // ====== on back pressed
    @Override
    public void onBackPressed() {
        // Back rebuilds the calculation screen with the same weight and height extras so it shows
        // the same result, and this screen is finished.
        Intent intent = new Intent(this, C03_IMCCalculateActivity.class);
        intent.putExtra("PESO", weight);
        intent.putExtra("STATURA", height);

        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

    // ===== GET COMMENT FROM DATABASE FROM IMC STRING
    public String getIMCComentFromDB(String imcString){

        String commentFromDB = "";
        // A value formatted as 24,2 becomes 24.2, so the bound parameter uses a dot separator.
        imcString = imcString.replace(",", ".");

        // ===== aggiunge il database al progetto
        DataBaseHelper myDbHelper = new DataBaseHelper(this);
        try {
            myDbHelper.createDataBase();
        }
        catch (Exception e) {
            this.utils.dialog_debug("ins05 getIMCComentFromDB().createDB: ", e, true);
        }

        Cursor query_IMC = null;

        // ===== Apre il database al progetto
        try {myDbHelper.openDataBase();}
        catch(Exception e) {
            this.utils.dialog_debug("ins05 getIMCComentFromDB().openDB: ", e, false);
            // A failed open is reported and then passed on to the caller, so onCreate fails
            // instead of querying an unopened database.
            throw e;
        }

        // ===== get tips comment 4 IMC
        try {
            // Both placeholders bind the same value, selecting the rows whose band min ≤ value <
            // max contains it.
            query_IMC = myDbHelper.rawQuery("SELECT Commento FROM VitaFianchi WHERE ? >= min AND ? < max", new String[]{imcString, imcString});

        }
        catch (Exception e){
            this.utils.dialog_debug("ins05 getIMCComentFromDB().rawQuery: ", e, true);
        }

        try {
            // Each matching row overwrites the comment, so the last row's text is returned; with
            // no row, the empty string is returned.
            while (query_IMC.moveToNext()) {

                // default
                commentFromDB = query_IMC.getString(0);

                // read stored min, max and weight
                int minAccettabile = FxUtils.getInt(this.utils.read("MINIMO", this.appCtx));
                int maxAccettabile = FxUtils.getInt(this.utils.read("MASSIMO", this.appCtx));

                int peso_reale = FxUtils.getInt(this.utils.read("PESO", this.appCtx));


                // Insert user data in comments
                commentFromDB = commentFromDB.replace("#3", String.valueOf(minAccettabile));
                commentFromDB = commentFromDB.replace("#4", String.valueOf(maxAccettabile));

                // The placeholders get derived numbers. With MINIMO 53, MASSIMO 72 and stored PESO
                // 80: #3 → 53, #4 → 72, #1 → 53 − 80 = −27, #6 → 8, #2 → 54, #5 → 71, #7 → 7. PESO
                // comes from preferences, not from the weight extra.
                commentFromDB = commentFromDB.replace("#1", String.valueOf(minAccettabile - peso_reale));
                commentFromDB = commentFromDB.replace("#6", String.valueOf(peso_reale - maxAccettabile));

                commentFromDB = commentFromDB.replace("#2", String.valueOf(minAccettabile + 1));
                commentFromDB = commentFromDB.replace("#5", String.valueOf(maxAccettabile - 1));
                commentFromDB = commentFromDB.replace("#7", String.valueOf((peso_reale - maxAccettabile) - 1));
            }
        }
        catch (Exception e){
            this.utils.dialog_debug("ins05 getIMCComentFromDB().while: ", e, true);
        }

        // ===== re-encode comment as UTF8
        try{
            commentFromDB = new String(commentFromDB.getBytes(), "UTF8");

        }
        catch (Exception e){
            this.utils.dialog_debug("ins05 getIMCComentFromDB().UTF8: ", e, false);
        }

        try {
            query_IMC.close();
            // The cursor, the helper's database and the helper are all closed here; a failure is
            // only reported and the comment is still returned.
            myDbHelper.myDataBase.close();
            myDbHelper.close();
        }
        catch (Exception e){
            this.utils.dialog_debug("ins05 getIMCComentFromDB().close: ", e, false);
        }

        return commentFromDB;
    }

    // get Min - Max Weight
    public void minimoEMassimoMinorenni(){

        // ===== aggiunge il database al progetto
        DataBaseHelper myDbHelper = new DataBaseHelper(this);
        try {
            myDbHelper.createDataBase();
        }
        catch (IOException e) {
            this.utils.dialog_debug("ins05 minMax().createDB: ", e, true);
        }

        Cursor query_IMC_Child = null;

        // ===== Apre il database al progetto
        try {myDbHelper.openDataBase();}
        catch(SQLException e) {
            this.utils.dialog_debug("ins05 minMax().openDB: ", e, true);
        }

        // ===== get IMC limits for age and sex
        try {
            // Rows are chosen by the age string from getAgeFromBorn and the stored SESSO value.
            // With no matching row, the range saved in onCreate stays in place.
            query_IMC_Child = myDbHelper.rawQuery("SELECT imc3,imc4 FROM IMCRagazzi WHERE eta = ? AND sesso = ?", new String[]{this.utils.getAgeFromBorn(), this.utils.read("SESSO", this.appCtx)});
        }
        catch (Exception e){
            this.utils.dialog_debug("ins05 minMax().rawQuery: ", e, true);
        }

        try {
            while (query_IMC_Child.moveToNext()) {
                // Height here is the stored STATURA preference, not the extra, and imc3 and imc4
                // replace 18.5 and 25. For example, 160 cm with imc3 = 17 gives round(17 × 2.56 =
                // 43.52) = 44.
                double h = (Double.parseDouble(this.utils.read("STATURA", this.appCtx)) / 100.0);
                FxUtils.saveString(this.appCtx, "MINIMO", String.valueOf(Math.round(query_IMC_Child.getDouble(0) *  Math.pow(h, 2))));
                FxUtils.saveString(this.appCtx, "MASSIMO", String.valueOf(Math.round(query_IMC_Child.getDouble(1) *  Math.pow(h, 2))));

            }
        }
        catch (Exception e){
            this.utils.dialog_debug("ins05 minMax().while: ", e, false);
        }


        try {
            // The cursor can still be null here if the query step failed, hence the check before
            // closing.
            if (query_IMC_Child != null) query_IMC_Child.close();
            myDbHelper.myDataBase.close();
            myDbHelper.close();
        }
        catch (Exception e){
            this.utils.dialog_debug("ins05 minMax().close: ", e, false);
        }
    }
}
