/*
 * Runs the opening screen of a sign-up flow. On creation it cancels the app's notifications,
 * styles the title, comment and start button, and wires three views to one click listener. It also
 * writes today's date and an empty check date into the shared AppGlobal application object. The
 * start button opens Ins01_getAge_Activity and the login link opens Ins00_Login_Activity, and both
 * finish this screen. A popup from the language button changes the language, the REST host and
 * path in APP, or test mode, and each applied change restarts this activity through
 * reload_Ins00_Welcome so onCreate runs again.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;
import cx.grapho.melarossa.xTest.xTest_DisplayStore_Activity;

public class Ins00_Welcome_Activity extends Activity {

    public final static String TAG = "DEBUG";
    /**
     * Sent as the "FROM" extra in every intent this activity starts.
     */
    public final static String FROM = "INS00_WELCOME";

    /**
     * Application context, set in onCreate and used for preference reads and for the intents to
     * the login and age screens.
     */
    Context appCtx;

    /**
     * Stays null until onCreate, and onBackPressed and the menu handlers all use it, so none of
     * them may run before onCreate.
     */
    Utils utils = null;

    // ------------------------------------------------------------------------
    // CLASS
    // ------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ins00_welcome);
        appCtx = this.getApplicationContext();

        // UTILS
        utils = new Utils(this);

        // ADMOB
        utils.updateAdServer();

        // -----------------------------------------------------------------------------------------
        // NOTFICATION - CANCEL ALL NOTIFICATION
        // -----------------------------------------------------------------------------------------

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationManager.cancelAll removes every notification this app has posted, each time
        // this screen is created.
        notificationManager.cancelAll();

        // -----------------------------------------------------------------------------------------
        // UI
        // -----------------------------------------------------------------------------------------

        utils.setTextView(R.id.v21_title_1, R.style.V21_Title_big_black, getResources().getString(R.string.ins00_welcome_title_1));
        utils.setTextView(R.id.textView_comment, R.style.V21_Text_black, getResources().getString(R.string.ins00_welcome_comment));

        // The width decides the button text size. For example, a width of 480 takes the small
        // style, while 600 or more takes the regular one.
        int w = utils.getDeviceWidth();

        if (w < 600) {
            utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white_small, getResources().getString(R.string.v21_button_start));
            APP.logErr(TAG, "Ins00_Welcome_Activity: Using: V21_Title_white font - SCREEN Width: [" + w + "]");
        } else {
            utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white, getResources().getString(R.string.v21_button_start));
            APP.logErr(TAG, "Ins00_Welcome_Activity: Using: V21_Title_white font - SCREEN Width: [" + w + "]");
        }

        // The start button is a TextView, so the click listener below is attached to it like the
        // login link.
        TextView welcome  = (TextView)  findViewById(R.id.v21_button_next);
        TextView login    = (TextView)  findViewById(R.id.ins00_link_login);
        ImageView button_lang_menu = (ImageView)  findViewById(R.id.button_lang_menu);

        // One listener serves three views and picks the action by view id. Each id is distinct, so
        // a click runs at most one branch.
        View.OnClickListener onClickListener        = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.v21_button_next) {
                    call_Ins01_getAge_Activity();
                }
                if (v.getId() == R.id.ins00_link_login) {
                    call_Ins00_Login();
                }
                if (v.getId() == R.id.button_lang_menu) {
                    showLanguageMenu(v);
                }
            }
        };

        // listener
        login.setOnClickListener(onClickListener);
        // The listener is attached here, in onCreate, so the popup can only be opened after
        // onCreate has finished.
        welcome.setOnClickListener(onClickListener);
        button_lang_menu.setOnClickListener(onClickListener);

        // Set language button
        String updateMode = FxUtils.getString(appCtx, "updateMode", "");

        // equalsIgnoreCase also accepts "create". A missing key reads as "", which hides the
        // button. INVISIBLE keeps the button's layout space, so the rest of the screen does not
        // shift.
        if(updateMode.equalsIgnoreCase("CREATE")) {  // new user -- display menu
            button_lang_menu.setVisibility(View.VISIBLE);
        } else {
            button_lang_menu.setVisibility(View.INVISIBLE);     // invisible
        }


        // -------------------------------------------------------------------------------------
        // CONTROLLI
        // -------------------------------------------------------------------------------------

        String today = utils.getTodayDate();
        ((AppGlobal)getApplicationContext()).invitoProVisualizzato = today; 		    // data ultimo invito PRO
        ((AppGlobal)getApplicationContext()).abbonamentoCheckedDate = ""; // vuoto

    }

    /**
     * The onStart, onStop and onDestroy overrides only delegate to the superclass.
     */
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

    /**
     * The back key does not close this screen directly. It always hands over to utils.dialog_EXIT.
     */
    public void onBackPressed() {
        utils.dialog_EXIT();
    }


    // ------------------------------------------------------------------------------
    // LANG
    // ------------------------------------------------------------------------------

    public void showLanguageMenu(View view){
        // The popup is anchored to the tapped view, and every item click is forwarded to
        // onPopupMenuItemClick.
        PopupMenu popup = new PopupMenu(this, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()  {
            public boolean onMenuItemClick(MenuItem item) {
                onPopupMenuItemClick(item);
                return false;
            }
        });
        // The menu must be inflated before findItem, or the lookups below would return null.
        popup.inflate(R.menu.menu_welcome);

        // select checkbox
        Menu menu = popup.getMenu();
        MenuItem item_lang_it = menu.findItem(R.id.menu_right_item_lang_it);
        MenuItem item_lang_es = menu.findItem(R.id.menu_right_item_lang_es);
        MenuItem item_lang_pt = menu.findItem(R.id.menu_right_item_lang_pt);

        // updateMode is read again here instead of being kept from onCreate, so the menu reflects
        // the stored value at the moment it opens.
        String updateMode = FxUtils.getString(appCtx, "updateMode","");

        String currentLang = utils.getLang();
        // Only "it", "es" and "pt" are handled, and any other code leaves the items as inflated.
        // In CREATE mode the current language is checked, Italian and Spanish are always shown,
        // and Portuguese appears only when it is already current. Otherwise all three are hidden.
        switch(currentLang){
            case "it":
                if(updateMode.equalsIgnoreCase("CREATE")) {  // new user -- display menu
                    item_lang_it.setChecked(true);
                    item_lang_it.setVisible(true);
                    item_lang_es.setVisible(true);
                    item_lang_pt.setVisible(false);
                } else {
                    item_lang_it.setVisible(false);
                    item_lang_es.setVisible(false);
                    item_lang_pt.setVisible(false);
                }
                break;
            case "es":
                if (updateMode.equalsIgnoreCase("CREATE")) {  // new user -- display menu
                    item_lang_es.setChecked(true);
                    item_lang_it.setVisible(true);
                    item_lang_es.setVisible(true);
                    item_lang_pt.setVisible(false);
                } else {
                    item_lang_it.setVisible(false);
                    item_lang_es.setVisible(false);
                    item_lang_pt.setVisible(false);
                }
                break;
            case "pt":
                if (updateMode.equalsIgnoreCase("CREATE")) {  // new user -- display menu
                    item_lang_pt.setChecked(true);
                    item_lang_it.setVisible(true);
                    item_lang_es.setVisible(true);
                    item_lang_pt.setVisible(true);
                } else {
                    item_lang_it.setVisible(false);
                    item_lang_es.setVisible(false);
                    item_lang_pt.setVisible(false);
                }
                break;
        }

        // Server Item Switch
        MenuItem item_switch_server = menu.findItem(R.id.menu_right_item_switch_server);
        MenuItem item_server_prod   = menu.findItem(R.id.menu_right_item_server_prod);
        MenuItem item_server_test   = menu.findItem(R.id.menu_right_item_server_test);
        MenuItem item_server_dev    = menu.findItem(R.id.menu_right_item_server_dev);

        // The server submenu appears only when both flags are set. An item is checked only if the
        // current host and path match its pair exactly, so an unknown pair leaves none checked.
        if(APP.TEST_Mode && APP.TARGET_SERVER_DEV) {
            item_switch_server.setVisible(true);
            if(APP.RESTAppHost.equals("http://services.example") && APP.RESTAppPath.equals("/appservices")) item_server_prod.setChecked(true);
            if(APP.RESTAppHost.equals("http://services.example") && APP.RESTAppPath.equals("/appservicestest")) item_server_test.setChecked(true);
            if(APP.RESTAppHost.equals("http://203.0.113.10:9080") && APP.RESTAppPath.equals("/appservices")) item_server_dev.setChecked(true);
        }else{
            item_switch_server.setVisible(false);
        }

        // Test Item Set
        MenuItem item_test         = menu.findItem(R.id.menu_right_item_test);
        MenuItem item_test_disable = menu.findItem(R.id.menu_right_item_test_disable);
        MenuItem item_test_db_dump = menu.findItem(R.id.menu_right_item_test_dump);

        ImageView button_lang_menu = (ImageView)  findViewById(R.id.button_lang_menu);
        // Test mode always shows the popup and forces the button visible. Otherwise the popup
        // opens only in CREATE mode, and in any other mode the tap just hides the button again.
        if(APP.TEST_Mode){

            item_test.setVisible(true);
            button_lang_menu.setVisibility(View.VISIBLE);

            // show
            popup.show();

        }else{

            item_test.setVisible(false);

            if(updateMode.equalsIgnoreCase("CREATE")) {  // new user -- display menu
                button_lang_menu.setVisibility(View.VISIBLE);
                popup.show();

            } else {
                button_lang_menu.setVisibility(View.INVISIBLE);         // nascosto
            }

        }

    }	// END - public void showLanguageMenu(View view){

    /**
     * Returns true for every handled id and false for unknown ids. For each language or server
     * item, tapping an already checked item only unchecks it, while an unchecked item applies its
     * change and restarts the screen.
     */
    public boolean onPopupMenuItemClick(MenuItem item) {


        // Read once per click, because the language cases call initializeScratch_UserPrivacy only
        // in CREATE mode.
        String updateMode = FxUtils.getString(appCtx, "updateMode","");

        switch (item.getItemId()) {

            // -----------------------------------------------------------------------------------------------------------------
            // LANG POPUP - MENU LANGS - SET LANG
            // -----------------------------------------------------------------------------------------------------------------

            case R.id.menu_right_item_lang_it: {

                if (item.isChecked()) item.setChecked(false);
                else {
                    item.setChecked(true);

                    utils.setUI_Lang("it");

                    // se cambio lingua in ins00_welcome reimposta i dati utente, solo per nuovo utente

                    if(updateMode.equalsIgnoreCase("CREATE")) {  // new user
                        utils.initializeScratch_UserPrivacy();
                    }

                    if (APP.TEST_Mode) Toast.makeText(this, "Lang: Italian", Toast.LENGTH_LONG).show();

                    // Restarting runs onCreate again, so every string and style set there is
                    // looked up afresh after the language call.
                    reload_Ins00_Welcome();
                }

                return true;
            }


            case R.id.menu_right_item_lang_es: {

                if (item.isChecked()) item.setChecked(false);
                else {
                    item.setChecked(true);

                    // Same sequence as the Italian case, with the code "es".
                    utils.setUI_Lang("es");

                    // se cambio lingua in ins00_welcome reimposta i dati utente, solo per nuovo utente

                    if(updateMode.equalsIgnoreCase("CREATE")) {  // new user
                        utils.initializeScratch_UserPrivacy();
                    }


                    if (APP.TEST_Mode) Toast.makeText(this, "Lang: Spanish", Toast.LENGTH_LONG).show();

                    reload_Ins00_Welcome();
                }

                return true;
            }

            // -----------------------------------------------------------------------------------------------------------------
            // LANG POPUP - MENU LANGS - SET LANG
            // -----------------------------------------------------------------------------------------------------------------

            case R.id.menu_right_item_lang_pt: {

                if (item.isChecked()) item.setChecked(false);
                else {
                    item.setChecked(true);

                    // Same sequence as the Italian case, with the code "pt".
                    utils.setUI_Lang("pt");

                    // se cambio lingua in ins00_welcome reimposta i dati utente, solo per nuovo utente

                    if(updateMode.equalsIgnoreCase("CREATE")) {  // new user
                        utils.initializeScratch_UserPrivacy();
                    }

                    if (APP.TEST_Mode) Toast.makeText(this, "Lang: Portuguese", Toast.LENGTH_LONG).show();

                    reload_Ins00_Welcome();
                }

                return true;
            }


            // -----------------------------------------------------------------------------------------------------------------
            // SWITCH SERVER - DEV
            // -----------------------------------------------------------------------------------------------------------------

            case R.id.menu_right_item_server_dev: {

                if (item.isChecked()) item.setChecked(false);
                else {
                    item.setChecked(true);

                    // CHANGE SERVER
                    APP.RESTAppHost = "http://203.0.113.10:9080";
                    APP.RESTAppPath = "/appservices";
                    APP.TARGET_SERVER_TEST = false;
                    // TARGET_SERVER_DEV stays true here, so the server submenu is still offered
                    // the next time the popup opens.
                    APP.TARGET_SERVER_DEV  = true;

                    if (APP.TEST_Mode) Toast.makeText(this, "Server: " + APP.RESTAppHost + "/" + APP.RESTAppPath, Toast.LENGTH_LONG).show();

                    reload_Ins00_Welcome();
                }

                return true;
            }

            // -----------------------------------------------------------------------------------------------------------------
            // SWITCH SERVER - PRODUCTION
            // -----------------------------------------------------------------------------------------------------------------

            case R.id.menu_right_item_server_prod: {

                if (item.isChecked()) item.setChecked(false);
                else {
                    item.setChecked(true);

                    // CHANGE SERVER
                    APP.RESTAppHost = "http://services.example";
                    APP.RESTAppPath = "/appservices";
                    APP.TARGET_SERVER_TEST = false;
                    // Clearing TARGET_SERVER_DEV hides the server submenu in later popups, because
                    // showLanguageMenu requires it.
                    APP.TARGET_SERVER_DEV  = false;

                    if (APP.TEST_Mode) Toast.makeText(this, "Server: " + APP.RESTAppHost + "/" + APP.RESTAppPath, Toast.LENGTH_LONG).show();

                    reload_Ins00_Welcome();
                }

                return true;
            }

            // -----------------------------------------------------------------------------------------------------------------
            // SWITCH SERVER - TEST
            // -----------------------------------------------------------------------------------------------------------------

            case R.id.menu_right_item_server_test: {

                if (item.isChecked()) item.setChecked(false);
                else {
                    item.setChecked(true);

                    // CHANGE SERVER
                    APP.RESTAppHost = "http://services.example";
                    APP.RESTAppPath = "/appservicestest";
                    APP.TARGET_SERVER_TEST = true;
                    // Like the production case, this clears TARGET_SERVER_DEV, so the server
                    // submenu is hidden in later popups.
                    APP.TARGET_SERVER_DEV = false;

                    if (APP.TEST_Mode) Toast.makeText(this, "Server: " + APP.RESTAppHost + "/" + APP.RESTAppPath, Toast.LENGTH_LONG).show();

                    reload_Ins00_Welcome();
                }

                return true;
            }

            // -----------------------------------------------------------------------------------------------------------------
            // SWITCH SERVER
            // -----------------------------------------------------------------------------------------------------------------

            case R.id.menu_right_item_switch_server: {
                // Both of these submenu parent ids break out of the switch and reach the final
                // return true, so the click is consumed with no other action.
                break;
            }

            case R.id.menu_right_item_test: {
                break;
            }

            // -----------------------------------------------------------------------------------------------------------------
            // TEST DUMP DB
            // -----------------------------------------------------------------------------------------------------------------

            case R.id.menu_right_item_test_dump: {

                // The store viewer is started without finishing this activity, so going back from
                // it returns to this welcome screen.
                Intent intent = new Intent(this, xTest_DisplayStore_Activity.class);
                startActivity(intent);
                return true;
            }

            case R.id.menu_right_item_test_disable: {

                // Only the static flag changes. The reload then rebuilds the screen, and the next
                // popup is built without the test item.
                APP.TEST_Mode = false;
                reload_Ins00_Welcome();
                break;
            }

            // Unknown ids return false, so they are not reported as handled.
            default:
                return false;
        }

        return true;
    }	// END - public boolean onPopupMenuItemClick(MenuItem item) {


    // ------------------------------------------------------------------------------

    public void call_Ins00_Login() {

        // Finishing right after the start means this welcome screen is not left underneath the
        // login screen.
        Intent intent = new Intent(appCtx, Ins00_Login_Activity.class);
        intent.putExtra("FROM", FROM);
        this.startActivity(intent);

        this.finish();
    }

    /**
     * Opens the first data-entry step with a right-to-left slide, then finishes this screen. Ins01
     * later returns here by starting a new instance.
     */
    public void call_Ins01_getAge_Activity() {

        Intent intent = new Intent(appCtx, Ins01_getAge_Activity.class);
        intent.putExtra("FROM", FROM);
        this.startActivity(intent);

        // slide

        this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

        this.finish();
    }

    /**
     * Starts a fresh copy of this screen and finishes the old one. The 0, 0 transition removes the
     * animation, so the restart shows no transition.
     */
    public void reload_Ins00_Welcome() {

        Intent intent = new Intent(this, Ins00_Welcome_Activity.class);
        intent.putExtra("FROM", FROM);
        this.startActivity(intent);

        this.overridePendingTransition( 0, 0 );

        this.finish();

    }


}
