/*
 * Onboarding screen where the user enters body weight, height and a target weight on three
 * sliders, with plus and minus buttons for fine steps on weight and height. Weight moves in tenths
 * of a kilo on the buttons and half-kilo steps on the slider, and height in whole centimetres.
 * Each height change reruns calculateMinAndMax, which re-bounds the target slider. Most weight,
 * height and target changes refresh the estimated arrival date through returnWeeks. onCreate
 * restores saved values before attaching the slider listeners, and onNext checks the entry, saves
 * it and moves on through OnboardingNav.
 */
package cx.grapho.melarossa;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.OnboardingNav;
import cx.grapho.melarossa.util.Utils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class B02_WeightHeightTargetActivity extends AppSwipeActivity implements View.OnClickListener {

    static final String TAG = "DEBUG";
    SeekBar seekBarWeight;
    SeekBar seekBarHeight;
    SeekBar seekBarTargetWeight;
    TextView textviewWeight;
    TextView textviewHeight;
    TextView textviewTargetWeight;
    TextView textViewWeeks;
    TextView textView11;
    Context appCtx;

    Utils utils = null;
    String FROM = "INS02";

    /**
     * isSelected means the user has an entry that can be submitted, and isValidated means it
     * matches the stored saved flag; every slider change sets the first and clears the second.
     */
    boolean isSelected = false;
    boolean isValidated = false;
    /**
     * Set while a finger is dragging any of the three sliders and cleared on release.
     */
    boolean isSeekBar = false;
    /**
     * Once the target slider has been moved, height changes keep the chosen target weight instead
     * of the slider position, as done in setTargetSliderPosition.
     */
    boolean isTargetSelected = false;

    int maxWeight = APP.PESO_MAX;
    int minWeight = APP.PESO_MIN;
    /**
     * The weight slider counts half-kilo steps, so each kilo of range needs two progress units.
     */
    int maxWeightSlider = (maxWeight - minWeight) * 2;

    int maxHeight = APP.STATURA_MAX;
    int minHeight = APP.STATURA_MIN;
    /**
     * The height slider counts one unit per centimetre, since heights are held in centimetres.
     */
    int maxHeightSlider = (maxHeight - minHeight);

    /**
     * Starting bounds only; calculateMinAndMax overwrites both in onCreate before they are read.
     */
    int maxTargetValue = 120;
    int minTargetValue = 60;

    /**
     * Progress the code treats as current; the update methods compare the slider's new progress
     * against these to tell the direction of a move.
     */
    int currentWeightSliderProgress = 0;
    int currentHeightSliderProgress = 0;
    float currentWeight = 0;
    float currentHeight = 0;
    int currentTarget = 0;

    /**
     * Height is shown in metres with two decimals, weight in kilos with one.
     */
    DecimalFormat heightDecimalFormat = new DecimalFormat("0.00");
    DecimalFormat weightDecimalFormat = new DecimalFormat("0.0");

    View decrementWeightButton, incrementWeightButton, decrementHeightButton, incrementHeightButton;

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b02_weightheight_target_layout);

        AppGlobal.setLightColorDecoration(this, android.R.color.white);

        seekBarWeight = findViewById(R.id.seekbar_weight);
        seekBarHeight = findViewById(R.id.seekbar_height);
        seekBarTargetWeight = findViewById(R.id.seekbar_target_weight);

        //seekbar colors
        seekBarWeight.getProgressDrawable().setColorFilter(getResources().getColor(R.color.ins02_seekbar_weight), PorterDuff.Mode.MULTIPLY);
        seekBarWeight.getThumb().setColorFilter(getResources().getColor(R.color.ins02_seekbar_weight), PorterDuff.Mode.MULTIPLY);
        seekBarHeight.getProgressDrawable().setColorFilter(getResources().getColor(R.color.ins02_seekbar_height), PorterDuff.Mode.MULTIPLY);
        seekBarHeight.getThumb().setColorFilter(getResources().getColor(R.color.ins02_seekbar_height), PorterDuff.Mode.MULTIPLY);
        seekBarTargetWeight.getProgressDrawable().setColorFilter(getResources().getColor(R.color.ins02_seekbar_target_weight), PorterDuff.Mode.MULTIPLY);
        seekBarTargetWeight.getThumb().setColorFilter(getResources().getColor(R.color.ins02_seekbar_target_weight), PorterDuff.Mode.MULTIPLY);

        seekBarWeight.setMax(maxWeightSlider);
        seekBarHeight.setMax(maxHeightSlider);
        seekBarTargetWeight.setMax(100);

        textviewWeight = findViewById(R.id.textview_weight);
        textviewHeight = findViewById(R.id.textview_height);
        textviewTargetWeight = findViewById(R.id.textview_target_weight);
        textViewWeeks = findViewById(R.id.textViewWeeks);
        textView11 = findViewById(R.id.textView11);

        appCtx = getApplicationContext();

        utils = new Utils(this);

        //control for edit value
        if (utils.read("PESO", appCtx) != null) {
            // Progress is the distance above the minimum in half kilos; for example, a saved
            // weight 20.5 kg above the minimum gives progress 41.
            double savedWeight = FxUtils.getDouble(utils.read("PESO", appCtx), minWeight);
            currentWeight = (float) savedWeight;
            currentWeightSliderProgress = (int) ((savedWeight - minWeight) * 2);
        } else {
            currentWeight = minWeight;
            currentWeightSliderProgress = 0;
            seekBarWeight.setProgress(currentWeightSliderProgress);
            textviewWeight.setText(weightDecimalFormat.format(minWeight));
        }

        seekBarWeight.setProgress(currentWeightSliderProgress);
        textviewWeight.setText(weightDecimalFormat.format(currentWeight));

        //control for edit value
        if (utils.read("STATURA", appCtx) != null) {
            double savedHeight = FxUtils.getDouble(utils.read("STATURA", appCtx), minHeight);
            currentHeight = (float) savedHeight;
            // Height progress is whole centimetres above the minimum; the cast drops any fraction
            // of a centimetre.
            currentHeightSliderProgress = (int) (savedHeight - minHeight);
        } else {
            currentHeight = minHeight;
            currentHeightSliderProgress = 0;
        }

        seekBarHeight.setProgress(currentHeightSliderProgress);
        // Dividing by 100 turns centimetres into metres for the label.
        textviewHeight.setText(heightDecimalFormat.format(currentHeight / 100));

        // set sliders max and min target values
        calculateMinAndMax(seekBarHeight.getProgress());

        //control for edit value
        if (utils.read("OBBIETTIVOPESO", appCtx) != null) {
            // The target's progress is measured from the minimum just computed for the restored
            // height; for example, a saved target of 67 with a minimum of 57 gives progress 10.
            currentTarget = FxUtils.getInt(utils.read("OBBIETTIVOPESO", appCtx), minTargetValue);
            seekBarTargetWeight.setProgress(currentTarget - minTargetValue);
            textviewTargetWeight.setText(String.valueOf(currentTarget));
        } else {
            seekBarTargetWeight.setProgress(0);
            textviewTargetWeight.setText(String.valueOf(minTargetValue));
        }

        utils.setTestButton();

        ImageView buttonBack = (ImageView) findViewById(R.id.v21_button_back);
        buttonBack.setOnClickListener(this);

        ImageView buttonInfo = (ImageView) findViewById(R.id.v21_button_info);
        buttonInfo.setOnClickListener(this);

        LottieAnimationView buttonNext = (LottieAnimationView) findViewById(R.id.v21_button_next);
        buttonNext.setOnClickListener(this);

        LottieAnimationView bullets = (LottieAnimationView) findViewById(R.id.imageView5);
        if (OnboardingNav.Instance.inUpdate()) {
            bullets.setVisibility(View.GONE);
        }

        decrementWeightButton = findViewById(R.id.decrementWeightButton);
        decrementWeightButton.setOnClickListener(this);
        incrementWeightButton = findViewById(R.id.incrementWeightButton);
        incrementWeightButton.setOnClickListener(this);

        decrementHeightButton = findViewById(R.id.decrementHeightButton);
        decrementHeightButton.setOnClickListener(this);
        incrementHeightButton = findViewById(R.id.incrementHeightButton);
        incrementHeightButton.setOnClickListener(this);

        // A stored IS_VAL_INS02 of yes means these values were already confirmed, so the screen
        // starts both selected and validated.
        if (FxUtils.getBoolean(FxUtils.getString(appCtx, "IS_VAL_INS02", "N"))) {
            isValidated = true;
            isSelected = true;
        } else {
            isValidated = false;
            isSelected = false;
        }

        // The listeners are attached only after the restore above, so the setProgress calls made
        // while restoring do not run these handlers or clear the flags.
        seekBarWeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekBar = false;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                if ((progress >= 0) && (progress <= seekBar.getMax())) {
                    isSelected = true;
                    isValidated = false;
                    // updateWeightProgress moves the stored weight at most one step and puts the
                    // slider back to match, so each callback advances the value by a single
                    // half-kilo boundary.
                    updateWeightProgress(seekBar);
                    returnWeeks();
                }
            }
        });

        seekBarHeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekBar = false;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                if ((progress >= 0) && (progress <= seekBar.getMax())) {
                    isSelected = true;
                    isValidated = false;
                    updateHeightProgress(seekBar);
                    // The old minimum must be captured before calculateMinAndMax replaces it, so
                    // setTargetSliderPosition can work out how far the range moved.
                    int previousMinTargetValue = minTargetValue;
                    calculateMinAndMax(progress);
                    setTargetSliderPosition(previousMinTargetValue);
                    returnWeeks();
                }

            }
        });

        seekBarTargetWeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekBar = false;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Marking the target as chosen makes later height changes preserve this exact
                // target weight.
                isSelected = true;
                isValidated = false;
                isTargetSelected = true;
                updateTargetData(progress);
            }
        });

        // Fills the date label once, since restoring the sliders fired no listener.
        returnWeeks();
    }

    /**
     * Reads the tenths digit from the weight's text form and returns how many tenths reach the
     * next half-kilo boundary in the given direction. With highValue 5: a digit of 3 gives 2 going
     * up (to .5) or 3 going down (to .0); a digit of 7 gives 3 going up (to the next whole kilo)
     * or 2 going down (to .5). Any other digit, including 0 and 5, gives a full step of highValue.
     */
    int getWeightIncDecValue(boolean positive, int highValue) {
        String[] weightStr = String.valueOf(currentWeight).split("\\.");
        int decimalWeight = Integer.parseInt(weightStr[1]);

        //clear int part
        if (decimalWeight >0 && decimalWeight< highValue)
            return positive ? (highValue-decimalWeight) : (decimalWeight);

        else if (decimalWeight>highValue && decimalWeight<=9)
            return positive ?  (10-decimalWeight): (decimalWeight - highValue);

        else return highValue;
    }

    void updateWeightProgress(SeekBar seekBar) {
        boolean offsetSeekbarPositive;
        boolean offsetSeekbarNegative;
        int progress = seekBar.getProgress();
        int previousProgress = currentWeightSliderProgress;
        offsetSeekbarPositive = progress > previousProgress;
        offsetSeekbarNegative = progress < previousProgress;
        // Computed before the direction is known; when the slider has not moved the value goes
        // unused.
        int value = getWeightIncDecValue(offsetSeekbarPositive,5);

        // Only one unit is taken, however far the slider jumped, keeping
        // currentWeightSliderProgress in step with the weight.
        if (offsetSeekbarPositive) {
            currentWeightSliderProgress += 1;
        } else if (offsetSeekbarNegative) {
            currentWeightSliderProgress -= 1;
        }

        if (offsetSeekbarPositive || offsetSeekbarNegative) {
            currentWeight = incrementAndClearFloat(currentWeight, value, offsetSeekbarPositive, minWeight, maxWeight);
        }

        // Resetting the slider fires its listener again with the new progress. That nested call
        // finds progress equal to the stored value, so it changes nothing further.
        seekBar.setProgress(currentWeightSliderProgress);
        textviewWeight.setText(weightDecimalFormat.format(currentWeight));
    }

    /**
     * Buttons move the weight by one tenth of a kilo, returning early at either bound.
     */
    void incDecWeight(boolean positive) {
        int value = 1;
        if (positive && currentWeight >= maxWeight) {
            return;
        }
        if (!positive && currentWeight <= minWeight) {
            return;
        }

        String[] weightStr = String.valueOf(currentWeight).split("\\.");
        int decimalWeight = Integer.parseInt(weightStr[1]);
        // The slider moves one unit only when the weight passes a .5 or whole-kilo mark: up from
        // .5 or .9, down from .0 or .6. Between those marks it stays put.
        if (positive && (decimalWeight == 9 || decimalWeight == 5)) {
            currentWeightSliderProgress += 1; //handling 0,9+1 case and 0,5+1
        } else if (!positive && (decimalWeight == 0 || decimalWeight == 6)) {
            currentWeightSliderProgress -= 1; //handling 0,0-1 case and 0,6-1
        }
        currentWeight = incrementAndClearFloat(currentWeight, value, positive, minWeight, maxWeight);
        // When the progress actually changes, the weight listener runs but finds it equal to the
        // stored progress. It only sets the flags and refreshes the date.
        seekBarWeight.setProgress(currentWeightSliderProgress);
        textviewWeight.setText(weightDecimalFormat.format(currentWeight));
    }


    /**
     * Same one-step scheme as updateWeightProgress, but each unit is exactly one centimetre, so no
     * boundary calculation is needed.
     */
    void updateHeightProgress(SeekBar seekBar) {
        boolean offsetSeekbarPositive;
        boolean offsetSeekbarNegative;

        int progress = seekBar.getProgress();
        int previousProgress = currentHeightSliderProgress;
        offsetSeekbarPositive = progress > previousProgress;
        offsetSeekbarNegative = progress < previousProgress;

        if (offsetSeekbarPositive) {
            currentHeightSliderProgress += 1;
        } else if (offsetSeekbarNegative) {
            currentHeightSliderProgress -= 1;
        }

        if (offsetSeekbarPositive || offsetSeekbarNegative) {
            // Ten tenths is one whole centimetre, because incrementAndClearFloat works in tenths
            // of the value.
            currentHeight = incrementAndClearFloat(currentHeight, 10, offsetSeekbarPositive, minHeight, maxHeight);
        }

        seekBar.setProgress(currentHeightSliderProgress);
        textviewHeight.setText(heightDecimalFormat.format(currentHeight / 100));
    }

    /**
     * Every button press changes the progress. The height listener therefore runs and, with no
     * offset left to apply, recomputes the target range and the date.
     */
    void incDecHeight(boolean positive) {
        if (positive && currentHeight >= maxHeight) {
            return;
        }
        if (!positive && currentHeight <= minHeight) {
            return;
        }

        if (positive) {
            currentHeightSliderProgress += 1;
        } else {
            currentHeightSliderProgress -= 1;
        }

        currentHeight = incrementAndClearFloat(currentHeight, 10, positive, minHeight, maxHeight);
        seekBarHeight.setProgress(currentHeightSliderProgress);
        textviewHeight.setText(heightDecimalFormat.format(currentHeight / 100));
    }

    /**
     * The target range is BMI 18.5 to 25 at the height that the slider progress stands for. For
     * example, progress 55 is 1.75 m, giving round(56.66) = 57 to round(76.56) = 77, so the target
     * slider runs from 0 to 20.
     */
    void calculateMinAndMax(int heightProgress) {
        double height = (heightProgress + minHeight) / 100.0;
        // These locals hide the weight fields of the same name, which stay unchanged.
        long minWeight = Math.round(18.5 * Math.pow(height, 2.0));
        long maxWeight = Math.round(25.0 * Math.pow(height, 2.0));
        minTargetValue = (int) minWeight;
        maxTargetValue = (int) maxWeight;
        int maxTargetValueSlider = maxTargetValue - minTargetValue;
        seekBarTargetWeight.setMax(maxTargetValueSlider);
    }

    /**
     * Shifts the slider by the change in minimum so the absolute target stays the same. Example:
     * minimum 57 at progress 10 is 67; if the minimum becomes 58, progress becomes 9, and 58 + 9
     * is still 67. If the user never chose a target, the position is kept and the target follows
     * the new minimum.
     */
    void setTargetSliderPosition(int previousMinTargetValue) {
        //keep the same target weight after the minimum moved
        int targetValue = seekBarTargetWeight.getProgress() + previousMinTargetValue - minTargetValue;

        if (isTargetSelected) {
            updateTargetData(targetValue);
            seekBarTargetWeight.setProgress(targetValue);
        } else {
            updateTargetData(seekBarTargetWeight.getProgress());
        }
    }

    /**
     * Clamps progress to the slider's current range, then derives the target as minimum plus
     * progress; for example, minimum 57 and progress 25 on a slider of max 20 give 77.
     */
    void updateTargetData(int progress) {
        if (progress < 0) progress = 0;
        int maxTargetValueSlider = seekBarTargetWeight.getMax();
        if (progress > maxTargetValueSlider) progress = maxTargetValueSlider;
        currentTarget = minTargetValue + progress;
        textviewTargetWeight.setText(String.valueOf(currentTarget));
        returnWeeks();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        // The navigation buttons are matched by id, while the four step buttons are matched
        // against the stored views below.
        switch (v.getId()) {
            case R.id.v21_button_back:
                onBackPressed();
                break;
            case R.id.v21_button_info:
                onInfoClick();
                break;
            case R.id.v21_button_next:
                onNext();
                break;
        }

        if (v == decrementWeightButton) {
            incDecWeight(false);
        }

        if (v == incrementWeightButton) {
            incDecWeight(true);
        }

        if (v == decrementHeightButton) {
            incDecHeight(false);
        }

        if (v == incrementHeightButton) {
            incDecHeight(true);
        }
    }

    @Override
    protected void onSwipeLeft() {
        // isValidated becomes true only in onCreate, so a left swipe advances only when the stored
        // entry is untouched; after any slider change the user must press next.
        if (APP.FLAG_SWIPE) {
            if (!isSelected) {
                utils.toast(getResources().getString(R.string.PROMPT_INSERT_WEIGHTHEIGHT));
                return;
            } else if (!isValidated) {
                utils.toast(getResources().getString(R.string.PROMPT_CHECK_WEIGHTHEIGHT));
            } else onNext();
        }
    }

    @Override
    protected void onSwipeRight() {
        if (APP.FLAG_SWIPE)
            onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Tracker failures are printed and swallowed so they cannot break the activity's stop.
        try {
            EasyTracker.getInstance(this).activityStop(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onNext() {
        if (!isSelected) {
            utils.toast(getResources().getString(R.string.PROMPT_INSERT_WEIGHTHEIGHT));
        } else {
            // Weight and target must differ by at least one kilo; 70.5 against 70 gives 0.5 and is
            // refused with a dialog.
            double difference = currentWeight - currentTarget;
            if ((difference < 1) && (difference > -1)) {
                utils.dialog_OK("", getResources().getString(R.string.OBBIETTIVO_PESO_NON_VALIDO));
            } else {
                // The confirmed flag and all three values are saved before navigation, so
                // reopening the screen restores them and starts validated.
                FxUtils.saveString(appCtx, "IS_VAL_INS02", "Y");
                utils.save("PESO", String.valueOf(currentWeight), appCtx);
                utils.save("STATURA", String.valueOf(currentHeight), appCtx);
                utils.save("OBBIETTIVOPESO", String.valueOf(currentTarget), appCtx);

                // The target is read back and must not be a dash before the weight stored under
                // PESO, read through FxUtils, is copied to CHECKPESO_0 and the flow continues.
                if ((utils.read("OBBIETTIVOPESO", appCtx) != null) && (!utils.read("OBBIETTIVOPESO", appCtx).equalsIgnoreCase("-"))) {
                    String swp = FxUtils.getString(appCtx, "PESO", "");
                    utils.save("CHECKPESO_0", swp);

                    OnboardingNav.Instance.next(this, B03_ActivitiesListActivity.class);
                } else
                    utils.toast(getResources().getString(R.string.DETERMINE) + " " + getResources().getString(R.string.OBJECTIVE_WEIGHT));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the age and sex screen through the onboarding navigator rather than the
        // default finish.
        OnboardingNav.Instance.back(this, B01_GetAgeSexActivity.class);
    }

    public void returnWeeks() {
        try {
            // Works from slider positions rather than currentWeight. The weight progress is halved
            // with integer division, giving whole kilos above the minimum, and the target is
            // minimum plus its progress. For example, 80 against 67 gives 13.
            int diff = (seekBarWeight.getProgress() / 2 + minWeight) - (minTargetValue + seekBarTargetWeight.getProgress());

            // one week per kilo of difference
            int days = Math.abs(diff * 7);

            int day = 0;
            String month = "";
            int year = 0;

            Date now = Calendar.getInstance().getTime();
            Calendar nowCal = Calendar.getInstance();
            nowCal.setTime(now);
            // A point one year from now; the estimate is compared against it to choose the date
            // format and label.
            nowCal.add(Calendar.YEAR, 1);

            Calendar cal = Calendar.getInstance();
            cal.setTime(now);
            cal.add(Calendar.DAY_OF_YEAR, days);

            day = cal.get(Calendar.DAY_OF_MONTH);
            month = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
            year = cal.get(Calendar.YEAR);

            // Both calendars derive from the same captured instant, so they are equal only when
            // the estimate lands exactly a year ahead; that case and later dates show the year,
            // and nearer dates show only day and month.
            if (cal.compareTo(nowCal) == 0) { //Equals
                textViewWeeks.setText(day + " " + month + " " + year);
            } else if (cal.compareTo(nowCal) > 0) { //is After
                textViewWeeks.setText(day + " " + month + " " + year);
            } else if (cal.compareTo(nowCal) < 0) { //is Before
                textViewWeeks.setText(day + " " + month);
            }

            //from one year ahead on use the alternative label
            if (cal.compareTo(nowCal) >= 0) {
                textView11.setText(getString(R.string.THIS_WEIGHT_AT_NOPROSIMO));
            } else {
                textView11.setText(getString(R.string.THIS_WEIGHT_AT));
            }

        } catch (NumberFormatException nfe) {
            textViewWeeks.setText("-");
        }
    }

    private void onInfoClick() {
        // Opens the info screen with an empty title and the target weight explanation.
        Intent int1 = new Intent(B02_WeightHeightTargetActivity.this, InfoActivity.class);
        int1.putExtra("title", "");
        int1.putExtra("info", getString(R.string.INFORMATION_TARGET_WEIGHT));
        startActivity(int1);
    }

    float incrementAndClearFloat(float floatVal, int incValue, boolean isInc, float min, float max) {
        //work in tenths
        floatVal *= 10;
        // The value is scaled to tenths, shifted by incValue tenths and scaled back; for example,
        // 70.3 up by 2 gives 703 + 2 = 705, which is 70.5. The result is clamped to the bounds,
        // with the maximum checked first.
        floatVal = isInc ? (floatVal + incValue) : (floatVal - incValue);
        floatVal /= 10;

        //limit to max
        if (floatVal >= max) return max;

        //limit to min
        if (floatVal <= min) return min;

        return floatVal;
    }
}
