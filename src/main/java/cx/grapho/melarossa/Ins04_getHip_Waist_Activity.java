/*
 * Runs the onboarding screen for waist and hip measurements on two wheels. onCreate fills each
 * wheel with MIN-based centimetre ranges, restores saved values or defaults, and reads whether the
 * page was confirmed before. Any wheel scroll or change marks the page as selected and
 * unconfirmed. onNext saves both values, marks the page confirmed, and always opens the BMI
 * screen. Back and right-swipe rebuild the weight/height screen.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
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

public class Ins04_getHip_Waist_Activity extends AppSwipeActivity {

    // Intent
    static final String FROM = "INS04";
    static final String TAG = "DEBUG";

    // Inizializzo
    WheelView picker_waist;
    WheelView picker_hips;

    Context appCtx;
    Utils utils = null;

    boolean isSelected    = false;   // Si setta a TRUE quando si muove un ruotino
    boolean isValidated   = false;   // TRUE se la pagina e' gia' stata confermata in precedenza
    //--------------------------------------------------------------------------------------------------
    // On Create
    //--------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ins04_get_waist_hips);
        appCtx = getApplicationContext();
        utils  = new Utils(Ins04_getHip_Waist_Activity.this);
        //------------------------------------------------------------------
        utils.display_AdBanner();
        utils.setTestButton();
        utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white,getResources().getString(R.string.ins04_title_1));
        utils.setTextView(R.id.v21_title_2, R.style.V21_Title_white,getResources().getString(R.string.ins04_title_2));
        utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white,getResources().getString(R.string.v21_button_next));
        utils.display_ProgressBar(FROM);
        //----------------------------------------------------------
        // OnClick Listener
        ImageView BACK = (ImageView)findViewById(R.id.v21_button_back);
        TextView NEXT  = (TextView)findViewById(R.id.v21_button_next);

        // Shared listener for Back and Next, told apart by view id. This screen has no test-mode
        // filler.
        View.OnClickListener btnClick = new View.OnClickListener() {
            public void onClick(View v) {
                if (v.getId() == R.id.v21_button_back) {
                    onBackPressed();
                }
                if (v.getId() == R.id.v21_button_next) {
                    onNext();
                }
            }
        };
        BACK.setOnClickListener(btnClick);
        NEXT.setOnClickListener(btnClick);
        //-----------------------------------------------------------------------------------
        //obj------------------------------------------------------------
        picker_waist = (WheelView)findViewById(R.id.picker_waist);
        picker_hips  = (WheelView)findViewById(R.id.picker_hips);
        //---------------------------------------------------------------
        // Inizio il riempimento del ruotino
        String[] waistRange = new String[APP.VITA_MAX    -APP.VITA_MIN];
        // Each range holds MAX - MIN entries, showing MIN up to MAX - 1 centimetres.
        String[] hipsRange = new String[APP.FIANCHI_MAX -APP.FIANCHI_MIN];

        // Index i shows MIN + i cm. For example, with a VITA_MIN of 50, index 25 reads "75 cm".
        // Restore subtracts MIN and onNext adds it back.
        for (int i = 0; i<APP.VITA_MAX    -APP.VITA_MIN;i++)    waistRange[i] = String.valueOf(APP.VITA_MIN + i) + " cm";
        for (int i = 0; i<APP.FIANCHI_MAX -APP.FIANCHI_MIN;i++) hipsRange[i]  = String.valueOf(APP.FIANCHI_MIN + i) + " cm";

        //------------------------------------------------------------------
        ArrayWheelAdapter<String> waistadapter = new ArrayWheelAdapter<String>(this, waistRange);
        picker_waist.setViewAdapter(waistadapter);
        picker_waist.setVisibleItems(5);
        picker_waist.addChangingListener(changedListener);
        picker_waist.addScrollingListener(scrolledListener);
        waistadapter.setTextSize(18);

        ArrayWheelAdapter<String> hipsadapter = new ArrayWheelAdapter<String>(this, hipsRange);
        picker_hips.setViewAdapter(hipsadapter);
        picker_hips.setVisibleItems(5);
        picker_hips.addChangingListener(changedListener);
        picker_hips.addScrollingListener(scrolledListener);
        hipsadapter.setTextSize(18);
        //--------------------------------------------------------------------

        if (utils.read("VITA", appCtx) != null)  {
            // FxUtils.getInt turns the saved string into the number whose offset from VITA_MIN is
            // the wheel index; an absent key selects VITA_DEFAULT instead.
            int VITA = FxUtils.getInt (utils.read("VITA", appCtx));
            picker_waist.setCurrentItem(VITA - APP.VITA_MIN);
        } else picker_waist.setCurrentItem(APP.VITA_DEFAULT - APP.VITA_MIN);

        if (utils.read("FIANCHI", getApplicationContext()) != null)
            picker_hips.setCurrentItem(FxUtils.getInt(utils.read("FIANCHI", appCtx)) - APP.FIANCHI_MIN);
         else picker_hips.setCurrentItem(APP.FIANCHI_DEFAULT - APP.FIANCHI_MIN);

        // Controllo se e' gia' stato selezionato in precedenza, in tal caso lo setto a true
        isValidated = FxUtils.getBoolean(FxUtils.getString(appCtx, "IS_VAL_INS04", "N"));

        // The "IS_VAL_INS04" flag defaults to "N" when absent. A previously confirmed page counts
        // as selected, so Next works at once.
        if (isValidated) isSelected = true;
        else isSelected = false;
    }
    //--------------------------------------------------------------------------------------------------

    OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
        // Any drag or value change clears the confirmation, so left-swipe then shows the
        // validation toast until Next is pressed.
        public void onScrollingStarted(WheelView wheel) {
            isSelected = true;
            isValidated = false;
        }
        public void onScrollingFinished(WheelView wheel) {
        }
    };
    private OnWheelChangedListener changedListener = new OnWheelChangedListener() {
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            isSelected = true;
            isValidated = false;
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
        // Tracker stop and banner teardown failures are printed and ignored so the lifecycle call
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
        // Left-swipe advances only when the page is both selected and still confirmed; Next needs
        // only isSelected.
        if (APP.FLAG_SWIPE) {
            if (!isSelected)  utils.toast(getResources().getString(R.string.ins04_isSelected_toast));
            else if(!isValidated) utils.toast(getResources().getString(R.string.ins04_isValidated_toast));
            else onNext();
        }
    }

    @Override
    public void onBackPressed() {
        // Back recreates the weight/height screen, which restores its wheels from the saved
        // values, and finishes this activity.
        Intent intent = new Intent(Ins04_getHip_Waist_Activity.this, Ins03_getWeight_Height_Activity.class);
        intent.putExtra("FROM", FROM);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

    public void onNext() {
        // Until a wheel has moved or the page was confirmed earlier, only a toast is shown and
        // nothing is saved.
        if (!isSelected)  utils.toast(getResources().getString(R.string.ins04_isSelected_toast));
        else {
            // Confirmation is stored before the measurements, and both are saved as displayed
            // centimetres (index + MIN).
            FxUtils.saveString(appCtx, "IS_VAL_INS04", "Y");  // Restore di isValidated = TRUE
            // SALVA VITA
            String VITA = String.valueOf(picker_waist.getCurrentItem() + APP.VITA_MIN);
            utils.save("VITA", String.valueOf(picker_waist.getCurrentItem() + APP.VITA_MIN), appCtx);
            utils.save("FIANCHI", String.valueOf(picker_hips.getCurrentItem() + APP.FIANCHI_MIN), appCtx);
            // Every adult path ends here on the BMI screen; users aged 17 or under reach it
            // directly from the weight/height screen.
            Intent intent = new Intent(Ins04_getHip_Waist_Activity.this, Ins05_disp1_IMC_Calcul_Activity.class);
            intent.putExtra("FROM", FROM);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            finish();
        }
    }
    //-----------------------------------------------------------------------------------
}
