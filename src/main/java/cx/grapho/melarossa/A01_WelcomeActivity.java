/*
 * Implements the welcome screen. It sends the user to onboarding, to login, or opens a popup menu
 * of language, server and test options. On creation it blanks the saved "PRICESTRING" value,
 * cancels the app's notifications and wires one click listener to three views. Whether the
 * language items and the popup itself are shown depends on the stored "updateMode" value being
 * "CREATE" or on APP.TEST_Mode. Every choice that changes state restarts this activity through
 * reload_Ins00_Welcome, and every exit calls finish() after starting the next screen.
 */
package cx.grapho.melarossa;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;
import cx.grapho.melarossa.xTest.xTest_DisplayStore_Activity;

/**
 * Holds only the app context and a Utils helper; all other state is read from storage or from
 * static APP fields each time it is needed.
 */
public class A01_WelcomeActivity extends AppCompatActivity {

    /**
     * Sent as the "FROM" extra by each of the three navigation methods, so the started activity
     * can tell the request came from this screen.
     */
    public static final String FROM = "INS00_WELCOME";
    public static final String TAG = "DEBUG";
    /**
     * Set in onCreate before any listener is attached, so click handlers and menu code can use it
     * for intents and FxUtils reads.
     */
    Context appCtx;
    /**
     * Stays null until onCreate, so onBackPressed and the menu code depend on onCreate having run
     * first.
     */
    Utils utils = null;

    public A01_WelcomeActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a01_welcome);
        AppGlobal.setLightColorDecoration(this,android.R.color.white);
        appCtx = this.getApplicationContext();
        utils = new Utils(this);
        // Runs on every creation, including the restarts from reload_Ins00_Welcome, so the stored
        // price string is blanked again after each language or server change.
        utils.save("PRICESTRING", "");
        NotificationManager notificationManager =(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();


        TextView button_next = (TextView) findViewById(R.id.v21_button_next);
        TextView textViewExistingAccountAccess = (TextView) findViewById(R.id.txt_account_access);
        ImageView imageViewLanguageToggle = (ImageView) findViewById(R.id.button_lang_menu);

        // Builds a two-colour line: the first string in black, a space, then the second string in
        // an accent colour; Html.fromHtml turns the font tags into styled text.
        String strHtmlExistingAccountAccess = "<font color=#000000>" + getResources().getString(R.string.WELCOME_PAGE_EXISTING_ACC) + "</font>" + " " + "<font color=#E99579>" + getResources().getString(R.string.WELCOME_PAGE_EXISTING_ACCESS) + "</font>";
        textViewExistingAccountAccess.setText(Html.fromHtml(strHtmlExistingAccountAccess));
        // One listener serves all three views and dispatches on view id; each check is a separate
        // if, and a view has only one id, so exactly one action runs per click.
        View.OnClickListener myOnClickListener = new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.v21_button_next) {
                    launchOnboarding();
                }
                if (view.getId() == R.id.txt_account_access) {
                    switchToLoginActivity();
                }
                if (view.getId() == R.id.button_lang_menu) {
                    showLanguageMenu(view);
                }
            }
        };
        button_next.setOnClickListener(myOnClickListener);
        textViewExistingAccountAccess.setOnClickListener(myOnClickListener);
        imageViewLanguageToggle.setOnClickListener(myOnClickListener);

        // Mark the InvitoPro as shown today and reset the subscription check date
        FxUtils.getString(appCtx, "updateMode", "");
        ((AppGlobal) getApplicationContext()).invitoProVisualizzato = utils.getTodayDate();
        ((AppGlobal) getApplicationContext()).abbonamentoCheckedDate = "" ;


    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back does not close the activity directly; the
        // response is left to utils.dialog_EXIT().
        utils.dialog_EXIT();
    }

    /**
     * A new PopupMenu is inflated on every tap, so checked marks are not remembered between
     * openings; they are rebuilt from utils.getLang() and updateMode each time.
     */
    public void showLanguageMenu(View v) {
        final PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onPopupMenuItemClick(item);
                return false;
            }
        });
        popup.inflate(R.menu.menu_welcome);

        Menu menu = popup.getMenu();

        // A missing value reads as "", which fails every "CREATE" comparison below and so takes
        // the hidden branches.
        String updateMode = FxUtils.getString(appCtx, "updateMode", "");
        MenuItem menu_right_item_lang_it = menu.findItem(R.id.menu_right_item_lang_it);
        MenuItem menu_right_item_lang_es = menu.findItem(R.id.menu_right_item_lang_es);
        MenuItem menu_right_item_lang_pt = menu.findItem(R.id.menu_right_item_lang_pt);
        // Example: language "es" with updateMode "CREATE" checks the Spanish item, shows Italian
        // and Spanish and hides Portuguese. Only "pt" shows all three. Any other updateMode hides
        // all three. A language outside these three cases leaves the items as inflated.
        switch (utils.getLang()) {
            case "it":if (updateMode.equalsIgnoreCase("CREATE"))  {menu_right_item_lang_it.setChecked(true); menu_right_item_lang_it.setVisible(true); menu_right_item_lang_es.setVisible(true); menu_right_item_lang_pt.setVisible(false);} else {menu_right_item_lang_it.setVisible(false); menu_right_item_lang_es.setVisible(false); menu_right_item_lang_pt.setVisible(false);}; break;
            case "es":if (updateMode.equalsIgnoreCase("CREATE"))  {menu_right_item_lang_es.setChecked(true); menu_right_item_lang_it.setVisible(true); menu_right_item_lang_es.setVisible(true); menu_right_item_lang_pt.setVisible(false);} else {menu_right_item_lang_it.setVisible(false); menu_right_item_lang_es.setVisible(false); menu_right_item_lang_pt.setVisible(false);}; break;
            case "pt":if (updateMode.equalsIgnoreCase("CREATE"))  {menu_right_item_lang_pt.setChecked(true); menu_right_item_lang_it.setVisible(true); menu_right_item_lang_es.setVisible(true); menu_right_item_lang_pt.setVisible(true);} else {menu_right_item_lang_it.setVisible(false); menu_right_item_lang_es.setVisible(false); menu_right_item_lang_pt.setVisible(false);}; break;
        }

        MenuItem menu_right_item_switch_server = menu.findItem(R.id.menu_right_item_switch_server);
        // The server-switch item is always hidden here, whatever the mode.
        menu_right_item_switch_server.setVisible(false);

        MenuItem menu_right_item_test = menu.findItem(R.id.menu_right_item_test);
        ImageView imageViewLanguageToggle = (ImageView) findViewById(R.id.button_lang_menu);
        // In test mode the popup always opens. Otherwise it opens only for "CREATE"; in any other
        // mode nothing is shown and the icon becomes invisible, so it disappears after its first
        // tap.
        if (APP.TEST_Mode) {
            menu_right_item_test.setVisible(true);
            imageViewLanguageToggle.setVisibility(View.VISIBLE);
            popup.show();
        }
        else {
            menu_right_item_test.setVisible(false);
            if (updateMode.equalsIgnoreCase("CREATE"))  {
                imageViewLanguageToggle.setVisibility(View.VISIBLE);
                popup.show();
            }
            else {
                imageViewLanguageToggle.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * For language and server items, tapping the already-checked item only unchecks it. Tapping an
     * unchecked one checks it, applies its setting and restarts the screen. Known ids return true
     * and unknown ids return false.
     */
    public boolean onPopupMenuItemClick(MenuItem item) {

        String updateMode = FxUtils.getString(appCtx, "updateMode", "");

        switch (item.getItemId()) {
            case R.id.menu_right_item_lang_it:
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                    // The scratch privacy data is reset only during account creation; in other
                    // modes the language items are hidden anyway.
                    if (updateMode.equalsIgnoreCase("CREATE")) utils.initializeScratch_UserPrivacy();
                    if (APP.TEST_Mode) Toast.makeText(this, "Lang: Italian", Toast.LENGTH_LONG).show();
                    this.reload_Ins00_Welcome();
                }
                return true;
            case R.id.menu_right_item_lang_es:
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                    if (updateMode.equalsIgnoreCase("CREATE")) utils.initializeScratch_UserPrivacy();
                    if (APP.TEST_Mode) Toast.makeText(this, "Lang: Spanish", Toast.LENGTH_LONG).show();
                    this.reload_Ins00_Welcome();
                }
                return true;
            case R.id.menu_right_item_lang_pt:
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                    if (updateMode.equalsIgnoreCase("CREATE")) utils.initializeScratch_UserPrivacy();
                    if (APP.TEST_Mode) Toast.makeText(this, "Lang: Portuguese", Toast.LENGTH_LONG).show();
                    this.reload_Ins00_Welcome();
                }
                return true;
            // These ids have no action of their own and are only consumed.
            case R.id.menu_right_item_test:
                return true;
            case R.id.menu_right_item_test_dump:
                Intent dmpIntent = new Intent(this, xTest_DisplayStore_Activity.class);
                startActivity(dmpIntent);
                return true;
            case R.id.menu_right_item_test_disable:
                // The flag is cleared before the restart, so the rebuilt menu hides the test item
                // and the icon follows the updateMode rule.
                APP.TEST_Mode = false;
                this.reload_Ins00_Welcome();
                return true;
            case R.id.menu_right_item_switch_server:
                return true;
            case R.id.menu_right_item_server_prod:
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                    // Overwrites the static APP host and path fields in place; the toast shown in
                    // test mode joins them with "/" to display the choice.
                    APP.RESTAppHost = "https://services.example";
                    APP.RESTAppPath = "/melaservices";
                    if (APP.TEST_Mode) Toast.makeText(this, "Server: " + APP.RESTAppHost + "/" + APP.RESTAppPath, Toast.LENGTH_LONG).show();
                    this.reload_Ins00_Welcome();
                }
                return true;
            case R.id.menu_right_item_server_test:
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                    APP.RESTAppHost = "https://services.example";
                    // Same host as the production item; only the path differs.
                    APP.RESTAppPath = "/melaservicestest";
                    if (APP.TEST_Mode) Toast.makeText(this, "Server: " + APP.RESTAppHost + "/" + APP.RESTAppPath, Toast.LENGTH_LONG).show();
                    this.reload_Ins00_Welcome();
                }
                return true;
            case R.id.menu_right_item_server_dev:
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                    APP.RESTAppHost = "https://services.example";
                    // Same host again; the dev choice differs only in its path.
                    APP.RESTAppPath = "/melaservicesdev";
                    if (APP.TEST_Mode) Toast.makeText(this, "Server: " + APP.RESTAppHost + "/" + APP.RESTAppPath, Toast.LENGTH_LONG).show();
                    this.reload_Ins00_Welcome();
                }
                return true;
            default:
                return false;
        }
    }
    /**
     * finish() removes the welcome screen, so pressing back on the login screen does not return
     * here.
     */
    public void switchToLoginActivity() {
        Intent ins02Intent = new Intent(appCtx, A02_LoginActivity.class);
        ins02Intent.putExtra("FROM", FROM);
        startActivity(ins02Intent);
        finish();
    }

    public void launchOnboarding() {
        Intent myIntent = new Intent(appCtx, B01_GetAgeSexActivity.class);
        myIntent.putExtra("FROM", FROM);
        startActivity(myIntent);
        // Must follow startActivity to apply the slide-in-from-right animation to this transition
        // before the welcome screen finishes.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        finish();
    }

    /**
     * Starts a fresh instance of this activity and finishes the current one, so onCreate runs
     * again and re-reads the language, updateMode and test flags.
     */
    public void reload_Ins00_Welcome() {
        Intent myIntent = new Intent(this, A01_WelcomeActivity.class);
        myIntent.putExtra("FROM", FROM);
        startActivity(myIntent);
        // Zero animations make the restart look like an in-place refresh rather than a move to a
        // new screen.
        overridePendingTransition(0, 0);
        finish();
    }
}
