/*
 * Runs the onboarding screen where the user picks body weight (whole kilos plus a fractional step)
 * and height on three wheels. onCreate fills the wheels, restores saved values or defaults, and
 * reads whether the page was confirmed before. The wheel listeners mark the page as touched and
 * unconfirmed. onNext saves the values and opens the next screen: straight to the BMI screen for
 * users aged 17 or under, otherwise the waist/hip screen. Back and right-swipe rebuild the sex
 * screen. In test mode a top label can show the live BMI.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;
import cx.grapho.melarossa.widget.OnWheelChangedListener;
import cx.grapho.melarossa.widget.OnWheelScrollListener;
import cx.grapho.melarossa.widget.WheelView;
import cx.grapho.melarossa.widget.adapters.ArrayWheelAdapter;

public class Ins03_getWeight_Height_Activity extends AppSwipeActivity  {

    // Intent
    static final String FROM = "INS03";
    static final String TAG = "DEBUG";

    // Inizializzo  variabili
    WheelView picker_KG;
    /**
     * picker_GM offers ten fractional steps labelled with the ETTI string, and its index is saved
     * as is, with no MIN offset, unlike the kg and cm wheels.
     */
    WheelView picker_GM;
    WheelView picker_CM;

    Context appCtx;
    Utils utils = null;

    /**
     * onNext only shows a toast while this is false; left-swipe also needs isValidated.
     */
    boolean isSelected    = false;   // Si setta a TRUE quando si muove un ruotino
    boolean isValidated   = false;   // TRUE se la pagina e' gia' stata confermata in precedenza
    /**
     * Set by the first forced onTest call and never cleared, so later wheel changes keep
     * refreshing the BMI label.
     */
    boolean isTestFlag    = false;   // true -> mostra l'IMC ad ogni cambio, si attiva toccando la scritta di test
    //--------------------------------------------------------------------------------------------------
    // On Create
    //--------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ins03_get_weight_height);
        appCtx = getApplicationContext();
        utils  = new Utils(Ins03_getWeight_Height_Activity.this);
        //------------------------------------------------------------------
        utils.display_AdBanner();
        utils.setTestButton();
        utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white,getResources().getString(R.string.ins03_title_1));
        utils.setTextView(R.id.v21_title_2, R.style.V21_Title_white,getResources().getString(R.string.ins03_title_2));
        utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white,getResources().getString(R.string.v21_button_next));
        utils.display_ProgressBar(FROM);
        //----------------------------------------------------------
        // OnClick Listener
        ImageView BACK = (ImageView)findViewById(R.id.v21_button_back);
        TextView NEXT  = (TextView)findViewById(R.id.v21_button_next);

        // One listener serves every clickable view and tells them apart by view id; the filler id
        // only gets this listener when APP.TEST_Mode is on.
        View.OnClickListener btnClick = new View.OnClickListener() {
            public void onClick(View v) {
                if (v.getId() == R.id.v21_button_back) {
                    onBackPressed();
                }
                if (v.getId() == R.id.v21_button_next) {
                    onNext();
                }
                if (v.getId() == R.id.filler_verTop) {
                    onTest(true);
                }
            }
        };
        BACK.setOnClickListener(btnClick);
        NEXT.setOnClickListener(btnClick);

        // The filler label is only made clickable in test mode, so outside it onTest is reached
        // only through wheel changes, where it does nothing.
        if (APP.TEST_Mode) {
            TextView filler = utils.setTextView(R.id.filler_verTop, R.style.V21_Title_black_bold, "");
            filler.setOnClickListener(btnClick);
        }
        //-----------------------------------------------------------------------------------
        //------------------------------------------------------------------
        picker_KG = (WheelView) findViewById(R.id.numberpicker_KG);
        picker_GM = (WheelView) findViewById(R.id.numberpicker_GM);
        picker_CM = (WheelView) findViewById(R.id.numberpicker_CM);
        //-------------------------------------------------------------------
        // Inizio il riempimento del ruotino
        String[] pesoValues    = new String[APP.PESO_MAX   - APP.PESO_MIN];
        // Arrays hold MAX - MIN entries, so the last selectable value is MAX - 1, not MAX.
        String[] statureValues = new String[APP.STATURA_MAX- APP.STATURA_MIN];
        String[] etti          = new String[10];
        // Index i shows MIN + i. For example, with a PESO_MIN of 30, index 40 reads "70 kg".
        // Restoring subtracts the same MIN and onNext adds it back, so the three places must stay
        // in step.
        for (int i = 0; i < APP.PESO_MAX - APP.PESO_MIN; i++) {
            pesoValues[i] = String.valueOf(APP.PESO_MIN + i) + " kg";
        }
        for (int i = 0; i < APP.STATURA_MAX - APP.STATURA_MIN; i++) {
            statureValues[i] = String.valueOf(APP.STATURA_MIN + i) + " cm";
        }
        for (int i = 0; i < 10; i++) {
            etti[i] = String.valueOf(i) + " "+ getResources().getString(R.string.ETTI);
        }


        // Each wheel gets the same change and scroll listeners, so touching any wheel invalidates
        // the whole page.
        ArrayWheelAdapter<String> pesoAdapter    = new ArrayWheelAdapter<String>(this, pesoValues);
        pesoAdapter.setTextSize(18);
        picker_KG.setViewAdapter(pesoAdapter);
        picker_KG.setVisibleItems(5);
        picker_KG.addChangingListener(changedListener);
        picker_KG.addScrollingListener(scrolledListener);

        ArrayWheelAdapter<String> ettiAdapter    = new ArrayWheelAdapter<String>(this,  etti);
        ettiAdapter.setTextSize(18);
        picker_GM.setViewAdapter(ettiAdapter);
        picker_GM.setVisibleItems(5);
        picker_GM.addChangingListener(changedListener);
        picker_GM.addScrollingListener(scrolledListener);

        ArrayWheelAdapter<String> statureAdapter = new ArrayWheelAdapter<String>(this, statureValues);
        statureAdapter.setTextSize(18);
        picker_CM.setViewAdapter(statureAdapter);
        picker_CM.setVisibleItems(5);
        picker_CM.addChangingListener(changedListener);
        picker_CM.addScrollingListener(scrolledListener);

        // Controllo se vi sono parametri salvati
        if (utils.read("PESO", appCtx) != null)
          picker_KG.setCurrentItem(FxUtils.getInt (utils.read("PESO", appCtx)) - APP.PESO_MIN);
        else picker_KG.setCurrentItem(APP.PESO_DEFAULT - APP.PESO_MIN);

        // Saved kg and cm values become indexes by subtracting their MIN, while the fraction is
        // stored as an index already. Absent keys fall back to the DEFAULT constants, or to index
        // 0 for the fraction.
        if (utils.read("PESOETTI", appCtx) != null)
            picker_GM.setCurrentItem(FxUtils.getInt(utils.read("PESOETTI", appCtx)));
        else picker_GM.setCurrentItem(0);

        if (utils.read("STATURA", appCtx) != null)
            picker_CM.setCurrentItem(FxUtils.getInt(utils.read("STATURA", appCtx)) - APP.STATURA_MIN);
        else picker_CM.setCurrentItem(APP.STATURA_DEFAULT - APP.STATURA_MIN);

        // Controllo se e' gia' stato selezionato in precedenza, in tal caso lo setto a true
        isValidated = FxUtils.getBoolean(FxUtils.getString(appCtx, "IS_VAL_INS03", "N"));
        // The confirmation flag is read with "N" as the default when nothing is stored, and onNext
        // stores "Y". A confirmed page counts as selected, so Next works without touching a wheel.
        if (isValidated)  isSelected = true;
        else isSelected = false;

    }
    //--------------------------------------------------------------------------------------------------

    OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
        // Starting a drag counts as a new choice: it drops the earlier confirmation, so left-swipe
        // refuses until Next is pressed again.
        public void onScrollingStarted(WheelView wheel) {
            isSelected = true;
            isValidated = false;
        }
        public void onScrollingFinished(WheelView wheel) {
        }
    };
    private OnWheelChangedListener changedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Programmatic setCurrentItem in onCreate may also reach this listener. onCreate reads
            // the saved flag only after restoring the wheels, which overrides anything set here.
            isSelected = true;
            isValidated = false;
            // Passing false means the BMI label only refreshes once test mode has been switched on
            // by a tap.
            onTest(false);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Tracker and banner teardown failures are printed and swallowed so the lifecycle call
        // still completes.
        try {
            EasyTracker.getInstance(this).activityStop(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            utils.destroyAdBanner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Detect when swipe left or right
    @Override
    protected void onSwipeRight() {
        if (APP.FLAG_SWIPE) {
            onBackPressed();
        }
    }
    @Override
    protected void onSwipeLeft() {
        // Left-swipe moves on only when the page was confirmed and left untouched since; otherwise
        // a toast explains which condition failed. Pressing Next only needs isSelected.
        if (APP.FLAG_SWIPE) {
            if (!isSelected) utils.toast(getResources().getString(R.string.ins03_isSelected_toast));
            else if (!isValidated) utils.toast(getResources().getString(R.string.ins03_isValidated_toast));
            else onNext();
        }
    }

    @Override
    public void onBackPressed() {
        // Back starts the previous step as a new activity with FROM set, and finishes this one
        // instead of popping the stack.
        Intent intent = new Intent(Ins03_getWeight_Height_Activity.this, Ins02_getSex_Activity.class);
        intent.putExtra("FROM", FROM);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

    public void onNext() {
        // Guard: until a wheel moves or the page was confirmed before, only a toast is shown.
        if (!isSelected) utils.toast(getResources().getString(R.string.ins03_isSelected_toast));
        else {
            // Written before the values so that returning to this screen restores it as confirmed.
            FxUtils.saveString(appCtx, "IS_VAL_INS03", "Y");  // Restore di isValidated = TRUE
            // SALVA STATURA
            String stura = String.valueOf(picker_CM.getCurrentItem() + APP.STATURA_MIN);
            // Stored values are the displayed numbers (index + MIN), not wheel indexes, except
            // PESOETTI.
            utils.save("STATURA", String.valueOf(picker_CM.getCurrentItem() + APP.STATURA_MIN), appCtx);
            utils.save("PESO",    String.valueOf(picker_KG.getCurrentItem() + APP.PESO_MIN), appCtx);
            utils.save("PESOETTI",String.valueOf(picker_GM.getCurrentItem()), appCtx);

            // Per tenere traccia dei pesi
            String full_peso = String.format("%s.%s",FxUtils.getString(appCtx, "PESO", "") , FxUtils.getString(appCtx, "PESOETTI", ""));
            // Records the weight as "kg.fraction", e.g. 70 kg and fraction 5 give "70.5", built
            // from the PESO and PESOETTI values read back through FxUtils.getString.
            utils.save("CHECKPESO_0", full_peso);
            // If <= 17
            Intent intent;
            // getAgeFromBorn must yield a numeric string for Integer.valueOf. Ages 17 and under
            // skip the waist/hip screen, so VITA and FIANCHI are not collected for them.
            if (Integer.valueOf(utils.getAgeFromBorn()) <= 17 ) intent = new Intent(Ins03_getWeight_Height_Activity.this, Ins05_disp1_IMC_Calcul_Activity.class);
            else intent = new Intent(Ins03_getWeight_Height_Activity.this, Ins04_getHip_Waist_Activity.class);

            intent.putExtra("FROM", FROM);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            finish();
        }
    }

    //------------------------------------------------------------------------------
    // FUNZIONE PER CHECK VELOCE CALCOLO IMC CON RELATIVE CONVERSIONI COLORE
    public void onTest(boolean forced) {
        // Runs only in test mode, and only when forced by the filler tap or after the first tap
        // has set isTestFlag.
        if (APP.TEST_Mode && (isTestFlag || forced == true)) {
            isTestFlag = true;
            String IMC_peso   = String.valueOf(picker_KG.getCurrentItem() + APP.PESO_MIN);
            String IMC_altezza= String.valueOf(picker_CM.getCurrentItem() + APP.STATURA_MIN);

            double peso     = FxUtils.getDouble(IMC_peso, APP.PESO_DEFAULT);
            double altezza  = FxUtils.getDouble(IMC_altezza, APP.STATURA_DEFAULT);
            // BMI = kg / (m)^2. For example, 70 kg and 175 cm give 70 / 1.75^2 = 70 / 3.0625 ≈
            // 22.86, formatted as "22.9" with the default locale's decimal sign.
            double bmi = (double) (peso / Math.pow(  (altezza / 100.0), 2));

            String BMI = String.format("%.1f", bmi);

            //------------------------------------------------
            // Converto il valore di BMI in color
            float bAdj=(((float) bmi -16.0f) * 2.5f);
            float s = 1.0f;
            float h = (1.0f - bAdj / 100.0f) * 120.0f;
            float bgColor[] = new float[]{h, s, 1.f };
            // Converto il valore new bgcolor
            Color.HSVToColor(bgColor);
            // setta color BG
            TextView filler = utils.setTextView(R.id.filler_verTop, R.style.V21_Title_black_bold, BMI);
            // The label colour comes from utils.getBMIColor for the exact BMI, while the label
            // text shows the one-decimal value.
            filler.setBackgroundColor(utils.getBMIColor(bmi));
            //------------------------------------------------
        }
    }
    //-----------------------------------------------------------------------------------
} //fine
