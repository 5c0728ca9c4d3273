/*
 * Second data step of the sign-up flow, where the user picks female or male. Each tap immediately
 * stores "SESSO" ("1" for female, "0" for male), sets "IS_VAL_INS02" to "N" and restyles both
 * buttons through selectSexButton. selectSexButton gives the chosen button the big white style and
 * the other the black style. As in Ins01, isSelected and isValidated gate moving forward. Next
 * stores "Y" and opens Ins03_getWeight_Height_Activity, while back returns to
 * Ins01_getAge_Activity.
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

public class Ins02_getSex_Activity extends AppSwipeActivity {

    final static String TAG = "DEBUG";
    final static String FROM = "INS02";

    Context appCtx;

    Utils utils = null;

    /**
     * True after a button tap, or when "IS_VAL_INS02" was already "Y". Next refuses to proceed
     * while it is false.
     */
    boolean isSelected     = false;
    /**
     * Cleared by every tap. A left swipe also needs it, while Next does not.
     */
    boolean isValidated    = false;

    /**
     * Kept as fields so that the listener can be attached to them. The styling goes through utils
     * by view id.
     */
    TextView button_female;
    TextView button_male;


    // ------------------------------------------------------------------------
    // CLASS
    // ------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ins02_get_sex);

        appCtx = this.getApplicationContext();

        // UTILS
        utils = new Utils(this);

        // ADMOB
        utils.display_AdBanner();
        utils.setTestButton();

        // -----------------------------------------------------------------------------------------
        // UI
        // -----------------------------------------------------------------------------------------

        utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, getResources().getString(R.string.ins02_title_1));
        utils.setTextView(R.id.v21_title_2, R.style.V21_Title_white, getResources().getString(R.string.ins02_title_2));
        utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white, getResources().getString(R.string.v21_button_next));
        utils.display_ProgressBar(FROM);

        // GO
        ImageView button_back   = (ImageView)  findViewById(R.id.v21_button_back);
        TextView  button_next   = (TextView)  findViewById(R.id.v21_button_next);
        button_female           = (TextView)  findViewById(R.id.button_female);
        button_male             = (TextView)    findViewById(R.id.button_male);

        View.OnClickListener onClickListener        = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // back
                if(v.getId() == R.id.v21_button_back) onBackPressed();

                if(v.getId() == R.id.v21_button_next) onNext();

                // The order matters here: "SESSO" must be saved before selectSexButton runs,
                // because that method reads the choice back from storage to decide the highlight.
                if(v.getId() == R.id.button_female) {
                    isSelected = true;
                    isValidated = false;
                    FxUtils.saveString(appCtx, "IS_VAL_INS02", "N");
                    FxUtils.saveString(appCtx, "SESSO", "1");
                    selectSexButton();
                }

                if(v.getId() == R.id.button_male) {
                    isSelected = true;
                    isValidated = false;
                    FxUtils.saveString(appCtx, "IS_VAL_INS02", "N");
                    FxUtils.saveString(appCtx, "SESSO", "0");
                    selectSexButton();
                }

            }
        };

        // listener
        button_back.setOnClickListener(onClickListener);
        button_next.setOnClickListener(onClickListener);
        button_female.setOnClickListener(onClickListener);
        button_male.setOnClickListener(onClickListener);

        // -----------------------------------------------------------------------------------------
        // sex
        // -----------------------------------------------------------------------------------------

        selectSexButton();

        // A missing key falls back to "N". The buttons are already styled above, so a female
        // highlight on a first visit does not by itself make isSelected true.
        isValidated = FxUtils.getBoolean(FxUtils.getString(appCtx, "IS_VAL_INS02", "N")) ;

        if(isValidated) { isSelected = true; }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with activityStop in onStop. The stop call is wrapped in try so that a failure is
        // only printed.
        EasyTracker.getInstance(this).activityStart(this);

    }

    @Override
    public void onStop() {
        super.onStop();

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
            // Wrapped in try so that a failure while releasing the banner does not interrupt
            // activity teardown.
            utils.destroyAdBanner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // -----------------------------------------------------------------------------------------
    // SWIPE  MANAGER
    // -----------------------------------------------------------------------------------------

    @Override
    protected void onSwipeRight() {
        if(APP.FLAG_SWIPE) onBackPressed();
    }

    @Override
    protected void onSwipeLeft() {
        if(APP.FLAG_SWIPE) {
            // The toasts are checked in order: first whether a choice was made, then whether it
            // was validated. Only when both pass does the swipe call onNext.
            if(!isSelected) utils.toast(getResources().getString(R.string.ins02_isSelected_toast));
            else if(!isValidated) utils.toast(getResources().getString(R.string.ins02_isValidated_toast));
            else onNext();
        }
    }
    // -----------------------------------------------------------------------------------------
    // END - SWIPE MANAGER
    // -----------------------------------------------------------------------------------------

    // ------------------------------------------------------------------------------

    public void onBackPressed() {

        // Ins01_getAge_Activity
        Intent intent = new Intent(this, Ins01_getAge_Activity.class);
        // Going back starts a new age screen with a left-to-right slide. Ins01 runs its
        // resetStorage again when it is created.
        intent.putExtra("FROM", FROM);
        this.startActivity(intent);

        this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

        this.finish();

    }


    /**
     * Only isSelected is checked here. Pressing Next is what marks the step valid, before moving
     * on with a right-to-left slide.
     */
    public void onNext() {
        if(!isSelected) utils.toast(getResources().getString(R.string.ins02_isSelected_toast));
        else {

            // VALIDATE
            FxUtils.saveString(appCtx, "IS_VAL_INS02", "Y");

            // Ins03_getWeight_Height_Activity
            Intent intent = new Intent(this, Ins03_getWeight_Height_Activity.class);
            intent.putExtra("FROM", FROM);
            this.startActivity(intent);

            this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

            this.finish();
        }

    }

    // -----------------------------------------------------------------------------------------
    // SEX BUTTON
    // -----------------------------------------------------------------------------------------

    public void selectSexButton() {

        try {
            // A missing key defaults to "1", so female is highlighted at first. Any value other
            // than 1 is styled as male.
            int sesso  = FxUtils.getInt(FxUtils.getString(appCtx, "SESSO", "1"));

            if(sesso==1) {
                utils.setTextView(R.id.button_female, R.style.V21_Button_white_big, getResources().getString(R.string.ins02_she));
                utils.setTextView(R.id.button_male  , R.style.V21_Button_black    , getResources().getString(R.string.ins02_him));
            } else {
                utils.setTextView(R.id.button_female, R.style.V21_Button_black    , getResources().getString(R.string.ins02_she));
                utils.setTextView(R.id.button_male  , R.style.V21_Button_white_big, getResources().getString(R.string.ins02_him));
            }

            // Writes the value back in normalized form, so that "SESSO" exists after the first
            // display. For example, a missing key becomes "1".
            FxUtils.saveString(appCtx, "SESSO", FxUtils.toString(sesso));
        } catch (Exception e){
            e.printStackTrace();
        }

    }

}
