/*
 * Calculates an IMC figure from the weight and height received as PESO and STATURA extras. It
 * shows the figure with a coloured circle and four lower-cased scale labels, and picks a comment
 * from the IMC table of a bundled database. Before the comment is built, onCreate saves IMC,
 * MINIMO and MASSIMO to preferences, replacing the range with age-specific limits from IMCRagazzi
 * for ages 10 to 17; the comment then reads those saved values. The evaluation button, onInfoClick
 * or a left swipe hands the same weight and height to C03B_IMCEvaluationActivity. Back or a right
 * swipe opens M00_MyMelarossa, and both paths finish this screen.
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
 *        Nome: C03_IMCCalculateActivity
 *  Descrizione: IMC
 * Package Pro:         cx.grapho.melarossa
 */

public class C03_IMCCalculateActivity extends AppSwipeActivity implements View.OnClickListener {
    // ====== var costanti
    final static String TAG = "DEBUG";
    final static String FROM = "INS05_CALC";
    // ====== var new
    ImageView circleImageView;
    TextView  imcValueLabel, titleLabel, commentLabel, base1, base2, base3, base4;

    View backButton, evaluationButton;
    Context appCtx;
    private double height, weight;
    // ===== other class
    Utils utils = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c03_imccalculate_layout);
        AppGlobal.setLightColorDecoration(this, R.color.white);
        // ===== context
        this.appCtx = this.getApplicationContext();

        this.utils = new Utils(this);

        // ===== UI
        this.circleImageView = (ImageView) this.findViewById(R.id.circleImageView);
        this.imcValueLabel = (TextView) this.findViewById(R.id.imcValueLabel);

        this.base1 = (TextView) this.findViewById(R.id.base1);
        // The four scale captions come from string resources and are lower-cased using the default
        // locale.
        this.base1.setText(this.getString(R.string.MOLTO_BASSO).toLowerCase());

        this.base2 = (TextView) this.findViewById(R.id.base2);
        this.base2.setText(this.getString(R.string.MODERATO).toLowerCase());

        this.base3 = (TextView) this.findViewById(R.id.base3);
        this.base3.setText(this.getString(R.string.ALTO).toLowerCase());

        this.base4 = (TextView) this.findViewById(R.id.base4);
        this.base4.setText(this.getString(R.string.ALTISSIMO).toLowerCase());

        this.commentLabel = (TextView) this.findViewById(R.id.commentLabel);

        this.backButton = (View) findViewById(R.id.backButton);
        this.backButton.setOnClickListener(this);

        this.evaluationButton = (View) findViewById(R.id.evaluationButton);
        this.evaluationButton.setOnClickListener(this);

        // ====== Getting Data

        Intent intent = getIntent();
        // PESO and STATURA are read as doubles, and absent extras use the APP defaults. STATURA is
        // divided by 100 below, so it is taken as centimetres.
        this.weight = intent.getDoubleExtra("PESO", APP.M_PESO_DEFAULT);
        this.height = intent.getDoubleExtra("STATURA", APP.M_STATURA_DEFAULT);

        // ====== IMC CALCOLO + Save 4 Nutrition
        double imcDouble = FxUtils.getIMC(this.weight, this.height);
        // %.1f rounds to one decimal in the default locale, for example 24.21 → 24.2 or 24,2; the
        // saved IMC string keeps that separator.
        String imcString = String.format("%.1f", imcDouble);

        FxUtils.saveString(this.appCtx, "IMC", imcString);

        // calculate min and max weight 4 IMC 18.5 - 25
        FxUtils.saveString(this.appCtx, "MINIMO", String.valueOf(Math.round(18.5 * Math.pow((this.height / 100.0), 2))));
        // For 180 cm, 1.8² = 3.24, so MINIMO = round(18.5 × 3.24 = 59.94) = 60 and MASSIMO =
        // round(25 × 3.24 = 81.0) = 81.
        FxUtils.saveString(this.appCtx, "MASSIMO", String.valueOf(Math.round(25.0 * Math.pow((this.height / 100.0), 2))));

        // ====== data analisys

        // ===== age >= 10 && < 18
        int myAge = FxUtils.getInt(this.utils.getAgeFromBorn());

        // ===== Scambio i dati anche in base
        // ===== age >= 10 && < 18
        if(myAge >= 10 && myAge < 18){
            // Only ages 10 through 17 are replaced. This must run before getIMCComentFromDB, which
            // fills the comment from the stored range.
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
            // Tracker start and stop failures are caught so a tracking problem does not stop the
            // screen; in test mode they are also shown in a dialog.
            EasyTracker.getInstance(this).activityStart(this);
        }
        catch (Exception e) {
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
        if(APP.FLAG_SWIPE) this.onBackPressed();
    }

    @Override
    protected void onSwipeLeft() {
        // A left swipe moves on to the evaluation screen and a right swipe goes back, both only
        // when APP.FLAG_SWIPE is set.
        if(APP.FLAG_SWIPE) onNext();
    }

    @Override
    public void onClick(View view) {
        // ====== back button
        if(view == this.backButton){
            this.onBackPressed();
        }

        // ====== next
        if(view == this.evaluationButton){
            this.onNext();
        }
    }

    // ====== on back pressed
    @Override
    public void onBackPressed() {
        // Back does not return through the stack: it always opens M00_MyMelarossa and finishes
        // this screen.
        startActivity(new Intent(C03_IMCCalculateActivity.this, M00_MyMelarossa.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

    // ====== on next
    public void onNext() {
        // Forwarding the original weight and height lets the evaluation screen repeat the same
        // calculation and pass the values back here.
        Intent intent = new Intent(this, C03B_IMCEvaluationActivity.class);
        intent.putExtra("PESO", weight);
        intent.putExtra("STATURA", height);

        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        finish();
    }

    // ===== GET COMMENT FROM DATABASE FROM IMC STRING
    public String getIMCComentFromDB(String imcString){

        String commentFromDB = "";
        // The comma-to-dot change undoes the locale formatting from onCreate, so 22,8 becomes 22.8
        // before it is bound in the query.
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
            // Open failures are rethrown after reporting, so the query never runs on an unopened
            // database.
            throw e;
        }

        // ===== get tips comment 4 IMC
        try {
            // The same bound value fills both parameters. A row matches when min ≤ value < max, so
            // a value equal to a row's max belongs to the next band.
            query_IMC = myDbHelper.rawQuery("SELECT Commento FROM IMC WHERE ? >= min AND ? < max", new String[]{imcString, imcString});

        }
        catch (Exception e){
            this.utils.dialog_debug("ins05 getIMCComentFromDB().rawQuery: ", e, true);
        }

        try {
            // Every matching row replaces the comment, leaving the last one; when no row matches,
            // the empty initial string is returned.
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

                // For MINIMO 60, MASSIMO 81 and stored PESO 55: #1 = 60 − 55 = 5, #6 = 55 − 81 =
                // −26, #2 = 61, #5 = 80 and #7 = −27, while #3 and #4 become 60 and 81.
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
            // All three resources are released before the comment is returned; a failure here is
            // reported and does not change the returned text.
            query_IMC.close();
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
            // Age and sex select the row of limits, and imc3 and imc4 take the place of 18.5 and
            // 25 in the weight formula.
            query_IMC_Child = myDbHelper.rawQuery("SELECT imc3,imc4 FROM IMCRagazzi WHERE eta = ? AND sesso = ?", new String[]{this.utils.getAgeFromBorn(), this.utils.read("SESSO", this.appCtx)});
        }
        catch (Exception e){
            this.utils.dialog_debug("ins05 minMax().rawQuery: ", e, true);
        }

        try {
            while (query_IMC_Child.moveToNext()) {
                // STATURA comes from preferences here rather than from the extra. For 150 cm and
                // imc3 of 16, MINIMO = round(16 × 2.25 = 36.0) = 36.
                double h = (Double.parseDouble(this.utils.read("STATURA", this.appCtx)) / 100.0);
                FxUtils.saveString(this.appCtx, "MINIMO", String.valueOf(Math.round(query_IMC_Child.getDouble(0) *  Math.pow(h, 2))));
                FxUtils.saveString(this.appCtx, "MASSIMO", String.valueOf(Math.round(query_IMC_Child.getDouble(1) *  Math.pow(h, 2))));

            }
        }
        catch (Exception e){
            this.utils.dialog_debug("ins05 minMax().while: ", e, false);
        }


        try {
            // The null check is needed because the cursor stays null when the query step failed.
            if (query_IMC_Child != null) query_IMC_Child.close();
            myDbHelper.myDataBase.close();
            myDbHelper.close();
        }
        catch (Exception e){
            this.utils.dialog_debug("ins05 minMax().close: ", e, false);
        }
    }

    public void onInfoClick(View view) {
        // The info click leads to the same evaluation screen as the evaluation button and a left
        // swipe.
        this.onNext();
    }
}
