/*
 * Collects a birth date and a sex choice during onboarding, checks the age and moves on to the
 * weight and height step, or, in update mode, lets the user leave after reloading the profile from
 * the server. onCreate restores any stored date and sex, wires the buttons and sets the two flags
 * isSelected and isValidated, which the date picker, the sex buttons and the navigation handlers
 * all read and change. onNext turns the picker date into completed years, rejects ages outside the
 * allowed range, then saves the date and a validation flag before navigating. Back in update mode
 * asks for confirmation, then http_synchronize posts to getProfile and its callback stores the
 * reply and returns to the welcome screen.
 */
package cx.grapho.melarossa;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.OnboardingNav;
import cx.grapho.melarossa.util.Utils;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class B01_GetAgeSexActivity extends AppSwipeActivity {

    Context appCtx;
    ImageView button_female, button_male;
    static final String TAG = "DEBUG";
    private int m_month;
    private int m_day;
    private int m_year;
    private DatePicker datePicker;
    Utils utils = null;
    String FROM = "INS01";
    /**
     * isSelected means a date or sex has been chosen; isValidated means this step already passed
     * onNext. Swipe-left needs both, while the Next button needs only isSelected. redoInProgress
     * is true only while a getProfile request is pending.
     */
    boolean isSelected = false, isValidated = false, redoInProgress = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b01_agesex_layout);

        AppGlobal.setLightColorDecoration(this, android.R.color.white);

        appCtx = getApplicationContext();
        utils = new Utils(this);
        utils.setTestButton();

        Calendar calendar = Calendar.getInstance();
        calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());

        ImageView bBack = (ImageView) findViewById(R.id.v21_button_back);
        LottieAnimationView bNext = (LottieAnimationView) findViewById(R.id.v21_button_next);
        LottieAnimationView bullets = (LottieAnimationView) findViewById(R.id.imageView5);
        // In update mode the progress bullets are hidden, because the screen is reached from an
        // existing profile rather than from the onboarding sequence.
        if (OnboardingNav.Instance.inUpdate()) {
            bullets.setVisibility(View.INVISIBLE);
        }

        final LottieAnimationView anim = (LottieAnimationView) findViewById(R.id.imageView8);

        // Mette in pausa l'animazione a metà dei frame
        anim.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator va) {
                // The cast applies to getMaxFrame before the integer division, so a max frame of
                // 121.0 gives 121 / 2 = 60, and playback pauses at the first update whose frame is
                // 60 or more.
                if (anim.getFrame() >= (int)anim.getMaxFrame() / 2) {
                    anim.pauseAnimation();
                }
            }
        });

        // Se non siamo in update, azzeriamo lo stoccaggio 'volatile'.
        if (!OnboardingNav.Instance.inUpdate()) {
            // This runs before setCurrentDateOnView and setGenderOnView, so the stored DATANASCITA
            // and SESSO those methods read are the values left after this reset.
            resetStorage();
        }

        button_female = (ImageView) findViewById(R.id.button_female);
        button_male = (ImageView) findViewById(R.id.button_male);

        button_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSex(v);
            }
        });

        button_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSex(v);
            }
        });

        // gestione click
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.v21_button_back) {
                    onBackPressed();
                }

                if (view.getId() == R.id.v21_button_next) {
                    onNext();
                }
            }
        };

        bBack.setOnClickListener(listener);
        bNext.setOnClickListener(listener);

        setCurrentDateOnView();
        setGenderOnView();

        // IS_VAL_INS01 is written as Y by onNext once an age passes. Reading it back lets a
        // returning user swipe forward without touching the date again.
        isValidated = FxUtils.getBoolean(FxUtils.getString(appCtx, "IS_VAL_INS01", "N"));
        if (isValidated) {
            isSelected = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // start tracker
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop(){
        super.onStop();

        // stop tracker
        try {
            EasyTracker.getInstance(this).activityStop(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSwipeRight() {
        if (APP.FLAG_SWIPE) {
            onBackPressed();
        }
    }

    @Override
    protected void onSwipeLeft() {
        // Swiping forward needs both a choice (isSelected) and a passed check (isValidated).
        // Otherwise it shows the prompt that matches the missing state and stays on this screen.
        if (APP.FLAG_SWIPE) {
            if (isSelected) {
                if (isValidated) {
                    onNext();
                } else {
                    utils.toast(getResources().getString(R.string.PROMPT_CHECK_BIRTHDATE));
                }
            } else {
                utils.toast(getResources().getString(R.string.PROMPT_INSERT_BIRTHDATE));
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Any configuration change clears the shared preferences and closes every activity instead
        // of letting this screen be rebuilt with its state.
        Utils.clearSharedPrefs();
        Utils.killAllActivities(this);
    }

    @Override
    public void onBackPressed(){
        // In update mode, confirming does not navigate here. Navigation happens only in
        // synchronize_PostExecute after a successful getProfile reply, so a failed request leaves
        // the user on this screen.
        if (OnboardingNav.Instance.inUpdate()) {
            AlertDialog.Builder b = new AlertDialog.Builder(this);

            b.setTitle(R.string.MELAROSSA);
            b.setMessage(R.string.CONFERMA_USCITA_MODIFICA);
            b.setPositiveButton(R.string.SI_SONO_SICURO, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                    http_synchronize();
                }
            });

            b.setNegativeButton(R.string.ANNULLA, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                }
            });

            AlertDialog alertDialog = b.create();
            alertDialog.show();
        } else {
            OnboardingNav.Instance.back(this, A01_WelcomeActivity.class);
        }
    }

    public void onNext() {
        if (isSelected) {
            long time;
            long today;
            long ageMillis;
            long ageYears;

            // Data entered
            time = getDateFromDatePicker(datePicker);

            today = Calendar.getInstance().getTimeInMillis();
            ageMillis = today - time;
            // età in anni compiuti, secondo il calendario
            Calendar birth = Calendar.getInstance();
            birth.setTimeInMillis(time);
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(today);
            // Example: born 15 June 2006 and checked on 14 June 2024, the years give 2024 - 2006 =
            // 18. The months are equal and 14 < 15, so the count drops to 17.
            ageYears = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                ageYears--;
            }

            // ageYears counts completed years by calendar date: a birth date one day short of
            // 18 years gives 17. Ages from 100 upward are rejected,
            // and so are ages below APP.ETA_MIN.
            if (ageYears > 99L) {
                utils.dialog_OK(getResources().getString(R.string.MELAROSSA), getResources().getString(R.string.DATA_TROPPO_VECCHIA), this);
            } else if (ageYears < APP.ETA_MIN) {
                // APP.ETA_MIN is cast to int so it fills the integer placeholder in the
                // DATA_TROPPO_NUOVA text.
                utils.dialog_OK(getResources().getString(R.string.MELAROSSA), String.format(getResources().getString(R.string.DATA_TROPPO_NUOVA), (int)APP.ETA_MIN), this);
            } else {
                FxUtils.saveString(appCtx, "IS_VAL_INS01", "Y");
                // The date is stored as a decimal string of epoch milliseconds, the form
                // setCurrentDateOnView parses with Long.parseLong.
                FxUtils.saveString(appCtx, "DATANASCITA", getDateFromDatePicker(datePicker).toString());

                // Apriamo la pagina succesiva
                OnboardingNav.Instance.next(this, B02_WeightHeightTargetActivity.class);
            }
        } else {
            utils.toast(getResources().getString(R.string.PROMPT_INSERT_BIRTHDATE));
        }
    }

    // display current date
    public void setCurrentDateOnView() {
        // The picker starts on today's date unless a stored DATANASCITA is found. The value read
        // must be a plain millisecond count, or Long.parseLong throws NumberFormatException.
        datePicker = (DatePicker) findViewById(R.id.datePicker);
        utils.colorizeDatePicker(datePicker);
        Calendar calendar = Calendar.getInstance();
        if (utils.read("DATANASCITA", appCtx) != null) {
            calendar.setTimeInMillis(Long.parseLong(utils.read("DATANASCITA", appCtx)));
        }

        m_year = calendar.get(Calendar.YEAR);
        m_month = calendar.get(Calendar.MONTH);
        m_day = calendar.get(Calendar.DAY_OF_MONTH);

        // Any date change marks the step as chosen but not yet checked, so onNext must run again
        // before swipe-left will advance.
        datePicker.init(m_year, m_month, m_day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                isSelected = true;
                isValidated = false;
            }
        });
    }

    private void setGenderOnView() {
        // SESSO 0 highlights the male button and 1 the female button. Any other stored value also
        // highlights female. If no value is stored, the layout's own images stay as they are.
        if (utils.read("SESSO", appCtx) != null) {
            if (utils.read("SESSO", appCtx).equalsIgnoreCase("0")) {
                button_female.setImageResource(R.drawable.button_f);
                button_male.setImageResource(R.drawable.button_m_selected);
            } else if (utils.read("SESSO", appCtx).equalsIgnoreCase("1")){
                button_female.setImageResource(R.drawable.button_f_selected);
                button_male.setImageResource(R.drawable.button_m);
            } else {
                button_female.setImageResource(R.drawable.button_f_selected);
                button_male.setImageResource(R.drawable.button_m);
            }
        }
    }

    public Long getDateFromDatePicker(DatePicker datePicker){
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year =  datePicker.getYear();

        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, matching DatePicker.getMonth. set leaves the hour,
        // minute and second of the current time unchanged, so the result is the chosen day at the
        // current time of day.
        calendar.set(year, month, day);

        return calendar.getTimeInMillis();
    }

    public void resetStorage() {
        // cancella tutte le informazioni salvate
        utils.initialize_User();
        utils.initialize_Diet();
    }

    public void selectSexButton() {
        try {
            // si ricaricano le variabili
            int sesso = FxUtils.getInt(FxUtils.getString(appCtx, "SESSO", "1"));

            // grafica
            if (sesso == 1) {
                utils.setTextView(R.id.button_female, R.style.V21_Button_white_big, getResources().getString(R.string.LEI));
                utils.setTextView(R.id.button_male, R.style.V21_Button_black, getResources().getString(R.string.LUI));
            } else {
                utils.setTextView(R.id.button_female, R.style.V21_Button_black, getResources().getString(R.string.LEI));
                utils.setTextView(R.id.button_male, R.style.V21_Button_white_big, getResources().getString(R.string.LUI));
            }

            // FxUtils.toString re-saves the value as parsed, so whatever getInt read is stored
            // back under SESSO.
            FxUtils.saveString(appCtx, "SESSO", FxUtils.toString(sesso));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clickSex(View v) {
        // Female stores SESSO 1 and male stores 0, the same coding setGenderOnView and
        // selectSexButton use. Each tap also sets IS_VAL_INS02 to N and clears isValidated, so the
        // age check must run again.
        if (v.getId() == R.id.button_female) {
            isSelected = true;
            isValidated = false;

            FxUtils.saveString(appCtx, "IS_VAL_INS02", "N");

            // grafica
            button_female.setImageResource(R.drawable.button_f_selected);
            button_male.setImageResource(R.drawable.button_m);

            // salvataggio
            FxUtils.saveString(appCtx, "SESSO", "1");

            selectSexButton();
        }
        if (v.getId() == R.id.button_male) {
            isSelected = true;
            isValidated = false;

            FxUtils.saveString(appCtx, "IS_VAL_INS02", "N");

            // grafica
            button_female.setImageResource(R.drawable.button_f);
            button_male.setImageResource(R.drawable.button_m_selected);

            // salvataggio
            FxUtils.saveString(appCtx, "SESSO", "0");

            selectSexButton();
        }
    }

    public void http_synchronize(){
        // si imposta l'interruzione
        redoInProgress = true;

        String url;
        JSONObject params = new JSONObject();

        try {
            params.put("userUUID", FxUtils.getString(appCtx, "userUUID", ""));

            if (FxUtils.isConnected(getApplicationContext())) {
                url = "getProfile";
                // The request body carries only userUUID, sent as an empty string when none is
                // stored. The reply is handled by synchronize_PostExecute.
                new FxHttpPOST(url, "", params, "", "", new synchronize_PostExecute(), this, 40).execute();
            } else {
                // Prima di uscire, si azzera l'interruzione
                redoInProgress = false;

                // mostriamo un alert
                utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
            }
        } catch (Exception e) {
            // Prima di uscire, si azzera l'interruzione
            redoInProgress = false;

            // log
            APP.logErr(TAG, "checkExistingAccount: [***ERROR***] ---: "+e.getMessage());

            // mostriamo un alert
            utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
        }
    }

    /**
     * Runs when the getProfile POST finishes. It stores the facebookId if present, then on
     * errorCode 0 syncs the data, rewrites the local dump, uploads the token and returns to the
     * welcome screen.
     */
    public class synchronize_PostExecute implements FxHttpPOST.OnTaskCompleted{
        String sClassName = getClass().getName();

        @Override
        public void onTaskCompleted(Context context, String finalResult, JSONObject totalLines) {
            redoInProgress = false;
            JSONObject res = null;

            try {
                // If data is missing, res stays null and the JSONException branch below stores an
                // empty FACEBOOK_ID.
                res = totalLines.getJSONObject("data");

                String facebookId = totalLines.getJSONObject("data").getJSONObject("userArray").getString("facebookId");
                FxUtils.saveString(appCtx, "FACEBOOK_ID", facebookId);
            } catch (JSONException e) {
                e.printStackTrace();

                // Facebook Id non trovato è opzionale
                FxUtils.saveString(appCtx, "FACEBOOK_ID", "");
            }

            try {
                // A reply with no errorCode counts as code 991, so only an explicit "0" is treated
                // as success. Any other code is only logged, and the user stays on this screen.
                if (totalLines.optString("errorCode","991").equals("0")) {
                    // Si ricevono i dati
                    utils.fxSynchronize(res, getApplicationContext());

                    // si riscrive il file
                    utils.fx_DumpV2(getApplicationContext());

                    // Si aggiorna il token
                    utils.uploadFmcToken();

                    // si torna indietro
                    OnboardingNav.Instance.back(B01_GetAgeSexActivity.this, A01_WelcomeActivity.class);
                } else {
                    String error_code = totalLines.optString("message",getResources().getString(R.string.ERROR_990));
                    APP.logErr(TAG, sClassName+"[***ERROR***] EXCEPTION: "+error_code);
                }
            } catch (Exception e) {
                APP.logErr(TAG, sClassName+"[***ERROR***] EXCEPTION: "+e);
            }
        }
    }
}
