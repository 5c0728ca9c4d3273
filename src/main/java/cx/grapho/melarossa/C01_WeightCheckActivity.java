/*
 * Lets the user record their current weight with a slider or plus/minus buttons and sends it to
 * the backend. On creation it makes sure a stored weight exists and sets the slider from it. It
 * then either goes straight to the message panel in maintenance mode or asks the server whether a
 * new check is allowed, which decides between the input panel and the locked message panel. The
 * selected weight lives in finalProgress and sliderProgress, which every input path updates
 * together at two slider notches per kilogram. Sending first stores the selection as PESOTEMP and
 * posts it; on success it promotes it to PESO, records LASTCHECK and the weekly CHECKPESO entry,
 * then repeats the next-date query so the screen switches to its locked result view.
 */
package cx.grapho.melarossa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxFacebook;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Handles its own view clicks; the HTTP callbacks are inner classes so they can update this
 * activity's fields and views directly.
 */
public class C01_WeightCheckActivity extends FxFacebook implements View.OnClickListener {

    /**
     * Sent as the FROM extra to M00_MyMelarossa in call_DietDayActivity.
     */
    static final String FROM = "WEIGHT_CHECK";
    static final String TAG = "DEBUG";
    Context appCtx;
    Context appCtxThis;

    Utils utils = null;

    TextView labelResponseValue;
    TextView labelCommentsNext;
    TextView labelCommentsLast;
    TextView checkDayLabel;
    TextView weightValueView;

    ImageView prevButton;
    ImageView incrementValueButton;
    ImageView decrementValueButton;
    LottieAnimationView weightCheckAnimation;

    double stepWeight = 1.0d;
    int minWeight = APP.PESO_MIN;
    int maxWeight = 149;
    /**
     * Slider progress counts half kilograms above APP.PESO_MIN, so a weight of PESO_MIN + 10 kg
     * sits at progress 20; since minWeight equals PESO_MIN, the lower bound is always 0.
     */
    int minWeightSeekBar = (minWeight - APP.PESO_MIN) * 2;
    int maxWeightSeekBar = (maxWeight - APP.PESO_MIN) * 2;
    /**
     * sliderProgress follows floor(finalProgress * 2) measured from PESO_MIN, and finalProgress is
     * the weight in kilograms shown in weightValueView; both input paths change them together.
     */
    int sliderProgress = 0;
    float finalProgress = 0;

    SeekBar seekBarWeightCheck;

    View checkButton;
    View updateLayout;
    View messageLayout;
    TextView labelCheckWeight;


    private String evColor = "0"; // colore peso: rosso, verde, ecc...
    private String valResponse = null;
    /**
     * Set once a weight upload succeeds; after that loadViewsAndVisibilities keeps the input
     * disabled even if the server reports that a check is allowed.
     */
    private boolean postUploadWeight = false;
    /**
     * Derived from the stored weights in uploadWeight_PostExecute on each successful upload.
     */
    int kgLost;
    int kgCurrent;
    int weeks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weight_check_activity);
        AppGlobal.setLightColorDecoration(this, R.color.white);

        appCtx = getApplicationContext();
        appCtxThis = C01_WeightCheckActivity.this;

        utils = new Utils(this);

        prevButton = findViewById(R.id.buttonBack);
        prevButton.setOnClickListener(this);
        checkButton = findViewById(R.id.buttonCheck);
        checkButton.setOnClickListener(this);
        // Same id as checkButton, so this is the same view seen as a TextView; setting its text
        // relabels the send button.
        labelCheckWeight = findViewById(R.id.buttonCheck);
        updateLayout = (View) findViewById(R.id.updateLayout);
        messageLayout = (View) findViewById(R.id.messageLayout);

        seekBarWeightCheck = (SeekBar) findViewById(R.id.seekbar_weight);
        // setMin exists only from API 26; on older devices the slider keeps its default minimum of
        // 0, which matches minWeightSeekBar here.
        seekBarWeightCheck.setMax(maxWeightSeekBar);
        if (Build.VERSION.SDK_INT >= 26) {
            seekBarWeightCheck.setMin(minWeightSeekBar);
        }
        checkDayLabel = findViewById(R.id.checkDayLabel);
        // day of month followed by the full month name
        String day;
        // Uses the device locale for the month name and lowercases the whole label, so "5 March"
        // is shown as "5 march".
        Calendar c = Calendar.getInstance();
        int date = c.get(Calendar.DATE);
        day = c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        checkDayLabel.setText(String.format("%d %s",
                date,
                day).toLowerCase());

        weightValueView = findViewById(R.id.weightValueView);
        incrementValueButton = findViewById(R.id.incrementWeightValue);
        incrementValueButton.setOnClickListener(this);
        decrementValueButton = findViewById(R.id.decrementWeightValue);
        decrementValueButton.setOnClickListener(this);
        labelResponseValue = findViewById(R.id.labelResponseValue);
        labelCommentsLast = findViewById(R.id.labelCommentsLast);
        labelCommentsNext = findViewById(R.id.labelCommentsNext);
        weightCheckAnimation = (LottieAnimationView) findViewById(R.id.weighCheckAnimation);

        // Only user drags are handled; the setProgress calls made by this code arrive with
        // fromUser false and return at once, so the handler does not re-enter itself.
        seekBarWeightCheck.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                updateSeekBarProgress(seekBar);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Makes sure PESO holds a value, taken first from CHECKPESO_0 and otherwise from
        // APP.PESO_DEFAULT, so the slider always has a starting weight.
        if (!Utils.isValidString(FxUtils.getString(getApplicationContext(), "PESO", ""))) {
            String oldWeightData = FxUtils.getValueNum(getApplicationContext(), "CHECKPESO_0", "");
            if (Utils.isValidString(oldWeightData)) {
                FxUtils.saveString(getApplicationContext(), "PESO", oldWeightData);
            } else {
                FxUtils.saveString(getApplicationContext(), "PESO", String.format("%d", APP.PESO_DEFAULT));
            }
        }

        // PESOTEMP is the working copy that the screen edits and the upload sends; it starts equal
        // to the saved PESO.
        utils.save("PESOTEMP", utils.read("PESO", appCtx), appCtx);
        if (utils.read("PESOTEMP", appCtx) != null) {
            // The stored weight is cut to whole kilograms, so "72.6" starts the screen at 72.0 and
            // progress (72 - PESO_MIN) * 2.
            finalProgress = (int) FxUtils.getDouble(utils.read("PESOTEMP", appCtx), APP.PESO_MIN);
            sliderProgress = (((int) finalProgress) - minWeight) * 2;
            seekBarWeightCheck.setProgress(sliderProgress);
        } else {
            finalProgress = APP.PESO_MIN;
            sliderProgress = 0;
            seekBarWeightCheck.setProgress(sliderProgress);
            weightValueView.setText(String.format(Locale.ITALIAN, "%s kg", APP.PESO_MIN));

        }
        // The float is printed through %s, so the label reads "72.0 kg" with a dot whatever locale
        // is passed.
        weightValueView.setText(String.format(Locale.ITALIAN, "%s kg", finalProgress));
        canCheckWeight();
    }

    /**
     * In maintenance mode the message panel is shown with no network call; otherwise the choice of
     * panel waits for the getNextCheckPesoDate reply.
     */
    void canCheckWeight() {

        if (utils.isMaintenanceMode()) {
            loadViewsAndVisibilities(null, false, true);
        } else {
            http_getNextCheckDate();
        }
    }

    /**
     * Moves at most one notch (0.5 kg) per callback, whatever the jump in the drag. If the thumb
     * jumps from 40 to 44, it is pulled back to 41 and the weight rises by 0.5; each later drag
     * event moves it one more notch. Positions outside the allowed range are ignored.
     */
    void updateSeekBarProgress(SeekBar seekBar) {

        int newProgress = seekBar.getProgress();
        if (newProgress < minWeightSeekBar || newProgress > maxWeightSeekBar) {
            return;
        }

        if (newProgress > sliderProgress) {
            sliderProgress += 1;
            // incrementAndClearFloat works in tenths, so 5 adds 0.5 kg and 72.0 becomes 72.5.
            finalProgress = incrementAndClearFloat(finalProgress, 5);
        } else if (newProgress < sliderProgress) {
            sliderProgress -= 1;
            finalProgress = incrementAndClearFloat(finalProgress, -5);
        }

        seekBar.setProgress(sliderProgress);
        weightValueView.setText(String.format(Locale.ITALIAN, "%s kg", finalProgress));
    }

    /**
     * Each button press changes the weight by 0.1 kg and stops at maxWeight or minWeight. The
     * slider moves one notch only when the value crosses a half-kilogram boundary, from x.4 or x.9
     * going up, or from x.5 or x.0 going down.
     */
    void updateButtonProgress(SeekBar seekBar, boolean isIncrement) {

        if (finalProgress >= maxWeight && isIncrement) {
            return;
        }
        if (finalProgress <= minWeight && !isIncrement) {
            return;
        }

        // tenths of a kilogram past the last half-kilogram notch
        int decimalValue = Math.round(finalProgress * 10) % 5;

        // Rounding first keeps a float product just off a whole tenth from giving the wrong digit.
        // For example, 72.4 gives 724 % 5 = 4, so an increment moves the slider a notch and the
        // value to 72.5. 72.5 gives 0, so a decrement drops the slider a notch and the value to
        // 72.4. A value such as 72.2 only changes the number.
        if (decimalValue >= 4 && isIncrement) {
            sliderProgress += 1;
            finalProgress = incrementAndClearFloat(finalProgress, 1);
        } else if (decimalValue <= 0 && !isIncrement) {
            sliderProgress -= 1;

            finalProgress = incrementAndClearFloat(finalProgress, -1);
        } else {
            finalProgress = incrementAndClearFloat(finalProgress, isIncrement ? 1 : -1);
        }

        int newProgress = sliderProgress;
        seekBar.setProgress(newProgress);
        weightValueView.setText(String.format(Locale.ITALIAN, "%s kg", finalProgress));
    }

    @Override
    public void onStart() {

        super.onStart();
        // GA2: START TRACKING
        EasyTracker easyT = EasyTracker.getInstance(this);
        // Paired with activityStop in onStop.
        easyT.activityStart(this);
    }

    @Override
    public void onBackPressed() {
        // Back always navigates to M00_MyMelarossa with no action and finishes this screen,
        // instead of popping the back stack.
        call_DietDayActivity("");
    }

    @Override
    public void onStop() {

        super.onStop();
        // A tracker failure on stop is only printed, so it cannot interrupt the activity's stop.
        try {
            // GA2: END TRACKING
            EasyTracker easyT = EasyTracker.getInstance(this);
            easyT.activityStop(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        if(v == prevButton) {
            onBackPressed();
        }

        if (v == checkButton) {
            call_HttpUploadWeight();
        }

        if (v == incrementValueButton) {
            updateButtonProgress(seekBarWeightCheck, true);
        }

        if (v == decrementValueButton) {
            updateButtonProgress(seekBarWeightCheck, false);
        }

    }

    /**
     * action must not be null, since isEmpty is called on it; an empty string sends no ACTION
     * extra. Finishing afterwards keeps this screen from staying underneath the new one.
     */
    public void call_DietDayActivity(String action) {

        Intent intent = new Intent(this, M00_MyMelarossa.class);
        intent.putExtra("FROM", FROM);
        if (!action.isEmpty()) {
            intent.putExtra("ACTION", action);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

    public void call_HttpUploadWeight() {
        // PRIMA VIENE SALVATA LA SELEZIONE DEL PESO, POI SI CHIAMA IL BACKEND
        utils.save("PESOTEMP", String.valueOf(finalProgress), appCtx);
        // http_UploadWeight reads the weight back from PESOTEMP, so the save above must come
        // first.
        http_UploadWeight(getResources().getString(R.string.CHECK_DEL_PESO), getResources().getString(R.string.INVIANDO_CHECK));
    }


    /**
     * The locked branch runs when the server refuses a check or when a weight has already been
     * sent from this activity. Both branches refresh the labels, and the animation may play only
     * in the locked one.
     */
    public void loadViewsAndVisibilities(String nextCheckDate, boolean canCheck, boolean isMaintenanceMode) {

        if (!canCheck || postUploadWeight) {
            updateLayout.setVisibility(View.INVISIBLE);
            messageLayout.setVisibility(View.VISIBLE);
            seekBarWeightCheck.setEnabled(false);
            checkButton.setEnabled(false);
            loadAnimation(true);
            loadMessagesAndLabels(nextCheckDate, isMaintenanceMode);
        } else {
            updateLayout.setVisibility(View.VISIBLE);
            messageLayout.setVisibility(View.INVISIBLE);
            seekBarWeightCheck.setEnabled(true);
            checkButton.setEnabled(true);
            loadAnimation(false);
            loadMessagesAndLabels(nextCheckDate, isMaintenanceMode);
        }
    }

    /**
     * Rewinds to the first frame each time. It plays only when the last upload's evalColor
     * contains "green" and the panel is locked; otherwise it stays paused on frame 0.
     */
    void loadAnimation(boolean animate) {
        weightCheckAnimation.setFrame(0);
        if (evColor.contains("green") && animate) {
            weightCheckAnimation.playAnimation();
        } else {
            weightCheckAnimation.pauseAnimation();
        }
    }

    /**
     * Any exception while reading preferences or formatting dates is printed and leaves the labels
     * only partly updated.
     */
    public void loadMessagesAndLabels(String nextCheckDate, boolean isMaintenanceMode) {
        try {

            // In maintenance mode only the response label shows, with the server's last reply if
            // there is one and the goal-reached text if not.
            if (isMaintenanceMode) {
                labelResponseValue.setText(valResponse == null ? getResources().getString(R.string.OBBIETTIVO_RAGGIUNTO) : valResponse);
                labelResponseValue.setVisibility(View.VISIBLE);
                labelCommentsLast.setVisibility(View.GONE);
                labelCommentsNext.setVisibility(View.GONE);
                return;
            } else {
                if (valResponse != null && !valResponse.isEmpty()) {
                    labelResponseValue.setText(valResponse);
                    labelResponseValue.setVisibility(View.VISIBLE);
                } else {
                    labelResponseValue.setVisibility(View.GONE);
                }

                String currentCheckDate = FxUtils.getString(appCtx, "LASTCHECK", "");

                // LASTCHECK holds epoch milliseconds; when it is empty the registration date is
                // parsed instead, with 0 as the fallback passed to getLong.
                currentCheckDate = FxUtils.getDateFromMillis(FxUtils.getLong(currentCheckDate == null || currentCheckDate.isEmpty() ? FxUtils.getString(appCtx, "UserRegDate", "") : currentCheckDate, 0));
                String nextCheck;
                // A date string from the server takes priority; without one the next date is
                // computed by Utils.
                if (nextCheckDate != null) {
                    nextCheck = FxUtils.getNextCheckDate(nextCheckDate, true);
                } else {
                    nextCheck = utils.getNextCheckWeightDate();
                }

                boolean canCheckWeight = utils.shouldCheckNewWeight();

                String lblCheckPeso = getResources().getString(R.string.CHECK_PESO);
                String lastCheckDate = FxUtils.getLocalized_Date(appCtx, currentCheckDate);
                String strLastCheck = String.format(getResources().getString(R.string.ULTIMO_CHECK), lastCheckDate);
                String strNextCheck = String.format("%s: \n %s", getString(R.string.NEXT_CHECK_ANDROID), FxUtils.getLocalized_Date(appCtx, nextCheck));

                // When a new check is due, the send button gets the check label. Otherwise the
                // next-date line appears only if that date is after the last check, and is blanked
                // if not.
                if (canCheckWeight) {
                    labelCheckWeight.setText(lblCheckPeso);
                } else {
                    boolean isDateNewer = FxUtils.isDateNewer(nextCheck, currentCheckDate);
                    if (isDateNewer) {
                        labelCommentsNext.setText(strNextCheck);
                    } else {
                        labelCommentsNext.setText("");
                    }
                }

                // The last-check line stays hidden until a check has been recorded under
                // LASTCHECK.
                if (utils.read("LASTCHECK", appCtx) == null) {
                    labelCommentsLast.setVisibility(View.GONE);
                } else {
                    labelCommentsLast.setText(strLastCheck);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built on the passed context, which for upload errors is the context the HTTP task hands
     * back.
     */
    public void showAlertError(String title, String message, Context cts) {
        AlertDialog.Builder alert = new AlertDialog.Builder(cts);
        alert.setTitle(title);
        alert.setMessage(message);
        alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        alert.create().show();
    }

    /**
     * Adds increment tenths of a kilogram: (72.4 * 10 + 1) / 10 = 72.5, and an increment of 5 adds
     * half a kilogram.
     */
    float incrementAndClearFloat(float value, int increment) {

        float nextFloat = (value * 10) + increment;
        nextFloat = nextFloat / 10;
        return nextFloat;
    }


    /***************************/
    /*********** HTTP **********/
    /***************************/

    public void http_getNextCheckDate() {

        // Sends only the user's UUID, and synchronize_PostExecute picks the panel from the reply.
        // If there is no connection or the request cannot be built, a generic error dialog is
        // shown instead.
        JSONObject jsonSend = new JSONObject();

        try {

            jsonSend.put("userUUID", FxUtils.getString(appCtx, "userUUID", ""));

            if (FxUtils.isConnected(getApplicationContext())) {
                new FxHttpPOST("getNextCheckPesoDate", "", jsonSend, "", "", new synchronize_PostExecute(), this, 40).execute();
            } else {
                utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), C01_WeightCheckActivity.this);
            }
        } catch (Exception e) {
            utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), C01_WeightCheckActivity.this);
        }
    }

    /**
     * Posts userUUID, the notification token as gmsToken and the PESOTEMP weight to checkPeso,
     * handing message and ProgressText to FxHttpPOST along with the request. With no connection it
     * shows the generic error dialog; exceptions while building the JSON are only logged.
     */
    public void http_UploadWeight(String message, String ProgressText) {

        JSONObject jsonSend = new JSONObject();
        try {

            // recupero tempPesoUtente
            String pesoTemp = utils.read("PESOTEMP", getApplicationContext());

            jsonSend.put("userUUID", FxUtils.getString(appCtx, "userUUID", ""));
            jsonSend.put("gmsToken", FxUtils.getString(appCtx, "NOTIFICATION_TOKEN", ""));
            jsonSend.put("weight", pesoTemp);

            if (FxUtils.isConnected(getApplicationContext())) {
                new FxHttpPOST("checkPeso", "", jsonSend, message, ProgressText, new uploadWeight_PostExecute(), this).execute();
            } else {
                utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), C01_WeightCheckActivity.this);
            }
        } catch (Exception e) {
            APP.logErr("http_UploadWeight", "[***ERROR***] ---: " + e.getMessage());
        }
    }


    /**
     * Handles the checkPeso reply. A missing errorCode counts as "991", so any reply without one
     * is treated as an error.
     */
    public class uploadWeight_PostExecute implements FxHttpPOST.OnTaskCompleted {

        String sClassName = getClass().getName();

        @Override
        public void onTaskCompleted(Context ctx, String requestName, JSONObject response) {
            APP.logInf(TAG, sClassName + " --> ENTER!");

            try {

                String errorCode = response.optString("errorCode", "991");
                // An error response may carry no "data", so it is read only on success.
                JSONObject data = errorCode.equals("0") ? response.getJSONObject("data") : new JSONObject();
                String responseValue = data.optString("value", "0");
                String evalColor = data.optString("evalColor", "0");

                if (!errorCode.equals("0")) { // error

                    String strMessage = response.optString("message", getResources().getString(R.string.ERROR_990));
                    String errorTitle;
                    String errorMessage;
                    APP.logErr(TAG, sClassName + " ERROR: [" + errorCode + "] - " + strMessage);
                    // Code 6006 and any code starting with 702 get specific messages; every other
                    // code is shown with the code appended to the title.
                    if (errorCode.equals("6006")) {
                        errorTitle = getResources().getString(R.string.ERRORE);
                        errorMessage = getResources().getString(R.string.ACCOUNT_NON_REGISTRATO);
                    } else if (errorCode.startsWith("702")) {
                        errorTitle = getResources().getString(R.string.ERRORE);
                        errorMessage = getResources().getString(R.string.INVIO_PESO_FALLITO);
                    } else {
                        errorTitle = getResources().getString(R.string.ERRORE) + " " + errorCode;
                        errorMessage = getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);
                    }

                    showAlertError(errorTitle, errorMessage, ctx); // worth showing alert? more of a notification maybe

                } else {

                    // Kept in fields so loadAnimation and loadMessagesAndLabels can show the
                    // evaluation after the refresh.
                    evColor = evalColor;
                    valResponse = responseValue;

                    String weightTemp = utils.read("PESOTEMP", appCtx);
                    String weightUser = utils.read("PESO", appCtx);
                    String weightGoal = utils.read("OBBIETTIVOPESO", appCtx);
                    // Computed before PESO is overwritten below. For example, PESO 80, PESOTEMP 78
                    // and goal 70 give kgLost 2, kgCurrent 78 and weeks 8.
                    kgLost = FxUtils.getInt(weightUser) - FxUtils.getInt(weightTemp);
                    kgCurrent = FxUtils.getInt(weightTemp);
                    weeks = Math.abs(FxUtils.getInt(weightTemp) - FxUtils.getInt(weightGoal));

                    String stringToSend = "";
                    // The share text is chosen by matching phrases in the server's reply, and the
                    // goal-reached phrases also set MANTENIMENTO to "1". If nothing matched, or no
                    // weight was lost, the text built from weeks is used.
                    if (responseValue.contains("Bene,") || responseValue.contains("Bien!")) {
                        if (kgLost > 0) {
                            stringToSend = getString(R.string.SHARE_FACEBOOK_MESSAGE) + " " + kgLost + getString(R.string.SHARE_FACEBOOK_MESSAGE_2);
                        }

                    } else if (responseValue.contains("Complimenti!") || responseValue.contains("Enhorabuena!")) {

                        // SE SIAMO ENTRATI QUI VUOL DIRE CHE L'UTENTE HA RAGGIUNTO L'OBIETTIVO,
                        // PERTANTO SALVIAMO QUESTO DATO IN PREFERENCES

                        stringToSend = getString(R.string.SHARE_FACEBOOK_MESSAGE_COMPLETED);
                        utils.save("MANTENIMENTO", "1", getApplicationContext());
                    }

                    if (stringToSend.length() == 0) {
                        stringToSend = getString(R.string.SHARE_FACEBOOK_MESSAGE_MORE1) + weeks + getString(R.string.SHARE_FACEBOOK_MESSAGE_MORE2);
                    }

                    // save new weight user
                    utils.save("PESO", utils.read("PESOTEMP", appCtx), appCtx);
                    // After PESO takes the sent weight, LASTCHECK records the current time in
                    // milliseconds, which loadMessagesAndLabels later formats as the last check
                    // date.
                    utils.save("LASTCHECK", String.valueOf(Calendar.getInstance().getTimeInMillis()), getApplicationContext());

                    // The weight is also stored under CHECKPESO_ followed by the current week
                    // number from Utils.
                    long weekResId = utils.getCurrentWeek();

                    String checkPeso = String.format("%s", utils.read("PESOTEMP", getApplicationContext()));
                    // SALVA IL NUOVO PESO, SOSTITUISCE QUELLO VECCHIO

                    utils.save(String.format("CHECKPESO_%d", weekResId), checkPeso, getApplicationContext());

                    // Must be set before the refresh, because synchronize_PostExecute goes through
                    // loadViewsAndVisibilities, which reads it to lock the input.
                    postUploadWeight = true;

                    http_getNextCheckDate();
                }

            } catch (Exception e) {
                // Any saves that ran before a failure stay in place; the error is only logged.
                APP.logErr(TAG, sClassName + " [***ERROR***] EXCEPTION: " + e);
            }

            APP.logInf(TAG, sClassName + "--> EXIT!");
        }
    }

    /**
     * Handles getNextCheckPesoDate replies, both at start-up and after a successful upload.
     */
    public class synchronize_PostExecute implements FxHttpPOST.OnTaskCompleted {

        @Override
        public void onTaskCompleted(Context ctx, String requestName, JSONObject response) {

            try {

                String errorCode = response.optString("errorCode", "991");
                String responseValue = "";

                if (!errorCode.equals("0")) { // error

                    String messageErr = response.optString("message", getResources().getString(R.string.ERROR_990));
                    // On error only a dialog is shown, and the panels are not switched.
                    utils.dialog_OK("", messageErr);

                } else {

                    JSONObject data = response.getJSONObject("data");
                    responseValue = data.optString("value");

                    // il metodo ritorna 0 se è possibile effettuare il check di un nuovo peso
                    if (responseValue.equals("0")) {
                        loadViewsAndVisibilities(null, true, utils.isMaintenanceMode());
                    } else {
                        // Any value other than "0" is taken as the next check date and passed on
                        // for display.
                        loadViewsAndVisibilities(responseValue, false, utils.isMaintenanceMode());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens InfoActivity with the weight-check title and message in its title and info extras.
     */
    public void onInfoClick(View v) {
        Intent intent = new Intent(this, InfoActivity.class);
        intent.putExtra("title", getString(R.string.CHECK_WEIGHT_INFO_TITLE));
        intent.putExtra("info", getString(R.string.CHECK_WEIGHT_INFO_MESSAGE));
        startActivity(intent);

    }
}
