/*
 * Shows the data-editing menu with four choices and a back button, and sends each tap either into
 * a matching OnboardingNav update flow or back to the main M00_MyMelarossa screen. onCreate fills
 * the labels from string resources and registers this activity as the click listener for every
 * button. onClick then dispatches by comparing the tapped view with the stored button fields. Each
 * update method first saves a marker under the preference key updateMode, then calls
 * startUpdateFlow with its FLOW value and this activity. Resetting the diet asks for confirmation
 * first, and editing activity is refused while the stored MANTENIMENTO value is 1.
 */
package cx.grapho.melarossa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.OnboardingNav;
import cx.grapho.melarossa.util.Utils;

/*
 *        Nome: C02_Update_Menu_Activity
 *  Descrizione: Classe per la gestione del menu rapido di modifica dati
 * Package Pro:         cx.grapho.melarossa
 */

public class C02_Update_Menu_Activity extends AppCompatActivity implements View.OnClickListener  {
    // ====== var costanti
    final static String TAG = "DEBUG";
    // ====== var UI
    TextView updateActivityBtnLabel, updatePrefBtnLabel, updateProfileBtnLabel,
            titleLabel, resetDietBtnLabel, updateContentLabel;
    /**
     * The button views are kept as fields so onClick can match the tapped view by identity; each
     * is assigned in onCreate before its listener is set.
     */
    View updateActivityButton, updatePrefButton, updateProfileButton, backButton, resetDietButton;
    // ====== var object
    Utils utils = null;
    // ====== var context
    private Context appCtx = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c02_update_menu_layout);

        AppGlobal.setLightColorDecoration(this, R.color.white);

        // =====  set context
        appCtx = getApplicationContext();

        // ===== object declaration
        this.utils = new Utils(this);

        // ===== UI declaration
        this.titleLabel = (TextView) this.findViewById(R.id.titleLabel);
        this.titleLabel.setText(this.getResources().getString(R.string.MODIFICA_DATI));

        this.updateProfileBtnLabel = (TextView) this.findViewById(R.id.updateProfileLabel);
        this.updateProfileBtnLabel.setText(this.getResources().getString(R.string.EDIT_PROFILE));

        this.updateActivityBtnLabel = (TextView) this.findViewById(R.id.updateActivityLabel);
        this.updateActivityBtnLabel.setText(this.getResources().getString(R.string.EDIT_ACTIVITY));

        this.updatePrefBtnLabel = (TextView) this.findViewById(R.id.updatePreferencesLabel);
        this.updatePrefBtnLabel.setText(this.getResources().getString(R.string.EDIT_DIET_TYPE));

        this.resetDietBtnLabel = (TextView) this.findViewById(R.id.resetDietLabel);
        this.resetDietBtnLabel.setText(this.getResources().getString(R.string.RIPRISTINA_DA_ZERO));

        this.updateContentLabel = (TextView) this.findViewById(R.id.updateContentLabel);
        this.updateContentLabel.setText(this.getResources().getString(R.string.DESCRIZIONE_IMPOSTAZIONI));

        this.backButton = (View) this.findViewById(R.id.backButton);
        this.backButton.setOnClickListener(this);

        this.updateProfileButton = (View) this.findViewById(R.id.updateProfileButton);
        this.updateProfileButton.setOnClickListener(this);

        this.updateActivityButton = (View) this.findViewById(R.id.updateActivityButton);
        this.updateActivityButton.setOnClickListener(this);

        this.updatePrefButton = (View) this.findViewById(R.id.updatePreferencesButton);
        this.updatePrefButton.setOnClickListener(this);

        this.resetDietButton = (View) this.findViewById(R.id.resetDietButton);
        this.resetDietButton.setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracking starts here and stops in onStop, so start and stop are paired with the time the
        // screen is visible.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // ================================================================ back
    @Override
    public void onBackPressed() {
        // Back always leaves for the main screen through call_DrawerMain_Activity instead of the
        // default back-stack behaviour.
        this.call_DrawerMain_Activity("");
    }

    // ================================================================ stop
    @Override
    public void onStop() {
        super.onStop();

        try {
            EasyTracker.getInstance(this).activityStop(this);
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public void onClick(View v) {
        // These are separate ifs rather than else-ifs, so a tap runs every branch whose field is
        // the same object as v.
        if(v == this.backButton){
            this.onBackPressed();
        }

        if(v == this.updateProfileButton){
            this.Ins06_Register_Privacy_Activity();
        }

        if(v == this.updateActivityButton){
            this.Ins03_getDaily_Weeks_Activity();
        }

        if(v == this.updatePrefButton){
            this.Ins04_chose_diet_Activity();
        }

        if(v == this.resetDietButton){
            this.restartDietDialog();
        }
    }


    // ================================================================ behavior

    public void restartDietDialog(){

        // Nothing is saved until the user confirms: only the positive button leads to
        // call_Ins01_getAge_Activity, which writes updateMode and starts the reset flow.
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setTitle(R.string.RIPRISTINO);
        build.setMessage(this.getResources().getString(R.string.CONFERMA_RIPRISTINO));

        build.setPositiveButton(R.string.SI, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                call_Ins01_getAge_Activity();
            }
        });

        build.setNegativeButton(R.string.NO, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing
            }
        });


        AlertDialog alert = build.create();
        alert.show();

    }

    // ================================================================ call next

    public void call_DrawerMain_Activity(String type){
        // The menu is finished after the main screen is started, so it does not remain underneath
        // it.
        startActivity(new Intent(C02_Update_Menu_Activity.this, M00_MyMelarossa.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

    // Ripristino dieta da zero
    public void call_Ins01_getAge_Activity() {

        // Any exception from saving the marker or starting the flow is printed and swallowed,
        // which leaves the user on this menu.
        try {
            // ===== set update mode and start flow
            FxUtils.saveString(this.appCtx, "updateMode", "RESTART");

            OnboardingNav.Instance.startUpdateFlow(
                    OnboardingNav.FLOW.UPDATE_RESET_FROM_ZERO,
                    C02_Update_Menu_Activity.this
            );
        }
        catch (Exception e) {e.printStackTrace();}

    }

    // Aggiornamento ACTIVITY
    public void Ins03_getDaily_Weeks_Activity() {

        // Editing activity is blocked while MANTENIMENTO reads 1 in any letter case. When the key
        // is absent the default 0 applies, so the edit is allowed. The null test guards the
        // equalsIgnoreCase call on the second read.
        if(FxUtils.getString(this.appCtx, "MANTENIMENTO", "0") != null &&
                FxUtils.getString(this.appCtx, "MANTENIMENTO", "0").equalsIgnoreCase("1")){

            this.utils.dialog_OK(
                    this.getResources().getString(R.string.MELAROSSA),
                    this.getResources().getString(R.string.DIET_IN_MAINTENANCE),
                    this
            );
        }
        else {
            // The EDITACTIVITIES marker is saved before startUpdateFlow, in the same order the
            // other update methods use.
            FxUtils.saveString(this.appCtx, "updateMode", "EDITACTIVITIES");


            OnboardingNav.Instance.startUpdateFlow(
                    OnboardingNav.FLOW.UPDATE_ACTIVITY,
                    C02_Update_Menu_Activity.this
            );
        }

    }


    // Aggiornamento PREFERENCES
    public void Ins04_chose_diet_Activity() {

        // The preferences edit stores VEGAN as its updateMode marker and then opens the
        // UPDATE_DIET flow.
        FxUtils.saveString(this.appCtx, "updateMode", "VEGAN");

        OnboardingNav.Instance.startUpdateFlow(
                OnboardingNav.FLOW.UPDATE_DIET,
                C02_Update_Menu_Activity.this
        );

    }

    // Aggiornamento PROFILE
    public void Ins06_Register_Privacy_Activity() {

        // Profile editing stores EDITPROFILE and opens the UPDATE_PROFILE flow; unlike the
        // activity edit, it has no maintenance check.
        FxUtils.saveString(this.appCtx, "updateMode", "EDITPROFILE");


        OnboardingNav.Instance.startUpdateFlow(
                OnboardingNav.FLOW.UPDATE_PROFILE,
                C02_Update_Menu_Activity.this
        );

    }


}
