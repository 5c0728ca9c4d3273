/*
 * Collects the birth date as the first data step of the sign-up flow. onCreate calls Utils to
 * initialize user and diet data, loads the DatePicker with the stored "DATANASCITA" value or
 * today, and restores the validated state from "IS_VAL_INS01". Two flags gate moving on:
 * isSelected becomes true on any date change or when the step was already validated, and
 * isValidated is cleared on every date change. onNext computes the age in completed calendar years
 * and rejects out-of-range ages with a dialog. A valid age stores the date as a millisecond
 * string, marks the step valid and opens Ins02_getSex_Activity, while back returns to
 * Ins00_Welcome_Activity.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import java.util.Calendar;

public class Ins01_getAge_Activity extends AppSwipeActivity {

    final static String TAG = "DEBUG";
    final static String FROM = "INS01";

    Context appCtx;

    Utils utils = null;

    /**
     * True once the picker has been changed, or when this step was validated earlier. onNext
     * refuses to proceed while it is false.
     */
    boolean isSelected     = false;
    /**
     * Loaded from "IS_VAL_INS01" and cleared by any date change. A left swipe needs both flags,
     * but the Next button needs only isSelected.
     */
    boolean isValidated    = false;

    /**
     * Holds the date first shown in the picker. The month is zero-based, as in Calendar.
     */
    private DatePicker datePicker;
    private int m_year;
    private int m_month;
    private int m_day;


    // ------------------------------------------------------------------------
    // CLASS
    // ------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ins01_get_age);

        appCtx = this.getApplicationContext();

        // UTILS
        utils = new Utils(this);

        // ADMOB
        utils.display_AdBanner();
        utils.setTestButton();

        // -----------------------------------------------------------------------------------------
        // UI
        // -----------------------------------------------------------------------------------------

        utils.setTextView(R.id.v21_title_1, R.style.V21_Title_black, getResources().getString(R.string.ins01_title_1));
        utils.setTextView(R.id.v21_title_2, R.style.V21_Title_black, getResources().getString(R.string.ins01_title_2));
        utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white, getResources().getString(R.string.v21_button_next));
        // FROM tells the progress bar which step of the flow this is.
        utils.display_ProgressBar(FROM);

        // GO
        ImageView button_back    = (ImageView)  findViewById(R.id.v21_button_back);
        TextView button_next     = (TextView)  findViewById(R.id.v21_button_next);

        View.OnClickListener onClickListener        = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // back
                if(v.getId() == R.id.v21_button_back) onBackPressed();

                if(v.getId() == R.id.v21_button_next) onNext();
            }
        };

        // listener
        button_back.setOnClickListener(onClickListener);
        button_next.setOnClickListener(onClickListener);

        // -----------------------------------------------------------------------------------------
        // RESET STORAGE
        // -----------------------------------------------------------------------------------------

        resetStorage();

        // -----------------------------------------------------------------------------------------
        // DATE
        // -----------------------------------------------------------------------------------------

        // get a reference for the DatePicker
        setCurrentDateOnView();

        // A missing key falls back to "N", so on a first visit neither flag is set and the user
        // must touch the picker before Next works.
        isValidated = FxUtils.getBoolean(FxUtils.getString(appCtx, "IS_VAL_INS01", "N")) ;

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
        // Swiping does nothing unless APP.FLAG_SWIPE is set.
        if(APP.FLAG_SWIPE) onBackPressed();
    }

    @Override
    protected void onSwipeLeft() {
        if(APP.FLAG_SWIPE) {
            // The toasts are checked in order: first whether a date was chosen, then whether it
            // was validated. Only when both pass does the swipe call onNext.
            if(!isSelected) utils.toast(getResources().getString(R.string.ins01_isSelected_toast));
            else if(!isValidated) utils.toast(getResources().getString(R.string.ins01_isValidated_toast));
            else onNext();
        }
    }
    // -----------------------------------------------------------------------------------------
    // END - SWIPE MANAGER
    // -----------------------------------------------------------------------------------------

    // ------------------------------------------------------------------------------

    public void onBackPressed() {

        // Ins00_Welcome_Activity
        Intent intent = new Intent(this, Ins00_Welcome_Activity.class);
        // Going back starts a new welcome screen with a left-to-right slide and finishes this one.
        intent.putExtra("FROM", FROM);
        this.startActivity(intent);

        this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

        this.finish();

    }


    public void onNext() {
        if(!isSelected) utils.toast(getResources().getString(R.string.ins01_isSelected_toast));
        else {
                // The picker's year, month and day are combined with the current time of day, so
                // userDate and today differ only by whole days.
                Long userDate = getDateFromDatePicker(datePicker);
                Long today = Calendar.getInstance().getTimeInMillis();
                long millis = today - userDate;

        // eta' in anni compiuti (anni di calendario)
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(userDate);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(today);
        // Starts from the year difference and subtracts one if this year's birthday has not come
        // yet. For example, with a year difference of 30, a birth on the 20th and today the 19th
        // of the same month, ok becomes 29.
        long ok = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if(now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) ok--;

                // The age counts completed calendar years, so a day short of a birthday still
                // counts the lower age, and on the birthday itself the new age applies.
                // Over 99 is rejected, and so is anything below APP.ETA_MIN.
                if(ok>99) {
                    // Ins01_getAge_Activity
                    utils.dialog_OK(getResources().getString(R.string.MELAROSSA), getResources().getString(R.string.DATA_TROPPO_VECCHIA), this);

                } else if(ok<APP.ETA_MIN) {
                    // Ins01_getAge_Activity
                    utils.dialog_OK(getResources().getString(R.string.MELAROSSA), String.format(getResources().getString(R.string.DATA_TROPPO_NUOVA), APP.ETA_MIN), this);

                } else {

                    // VALIDATE
                    FxUtils.saveString(appCtx, "IS_VAL_INS01", "Y");

                    // DATA
                    FxUtils.saveString(appCtx, "DATANASCITA", getDateFromDatePicker(datePicker).toString());

                    // Ins02_getSex_Activity
                    Intent intent = new Intent(this, Ins02_getSex_Activity.class);
                    // Reached only for an accepted age. The date is stored as epoch milliseconds,
                    // which setCurrentDateOnView reads back with Long.parseLong.
                    intent.putExtra("FROM", FROM);
                    this.startActivity(intent);

                    this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

                    this.finish();
                }
        }    // END - } else {							// avanti - check DATA

    }


    // -----------------------------------------------------------------------------------------
    // DATA
    // -----------------------------------------------------------------------------------------

    // display current or saved date on the DatePicker
    public void setCurrentDateOnView() {

        // The stored "DATANASCITA" must be a plain long string, or Long.parseLong throws while the
        // screen is being created.
        datePicker = (DatePicker) findViewById(R.id.datePicker);

        // Get current date by calender
        final Calendar c = Calendar.getInstance();

        // if saved
        if(utils.read("DATANASCITA", appCtx) != null) c.setTimeInMillis(Long.parseLong(utils.read("DATANASCITA", appCtx)));

        m_year = c.get(Calendar.YEAR);
        m_month = c.get(Calendar.MONTH);
        m_day = c.get(Calendar.DAY_OF_MONTH);
        // The listener treats any change as a new selection that still needs validating, which is
        // why swiping forward is blocked again until Next is pressed.
        datePicker.init(m_year, m_month, m_day, new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                isSelected = true;
                isValidated = false;
            }
        });

    }

    // DatePicker
    public Long getDateFromDatePicker(DatePicker datePicker){
        // DatePicker months are zero-based like Calendar's, so the month passes straight to
        // Calendar.set. Hour, minute, second and millisecond keep their current values.
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }


    // -----------------------------------------------------------------------------------------
    // RESET STORAGE
    // -----------------------------------------------------------------------------------------

    public void resetStorage() {

        // reset
        utils.initialize_User();
        utils.initialize_Diet();
    }


}
