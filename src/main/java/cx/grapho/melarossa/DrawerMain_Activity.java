/*
 * Runs the main diet screen: a navigation-drawer activity that shows a swipeable pager of daily
 * diet pages when the user may see the diet, a subscription page when not, and a download page
 * while data is fetched. onCreate builds the drawer and pager, shows whatever diet files are
 * stored, then on first creation asks the server for status. The status reply may start a profile
 * sync or a diet download. The download reply writes per-day JSON and HTML files, rebuilds the
 * grocery list files and redisplays the pager. Subclasses supply billing, upgrade and rating
 * popups.
 */
package cx.grapho.melarossa;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import cx.grapho.melarossa.object.DietDayFiles;
import cx.grapho.melarossa.object.Ingredient;
import cx.grapho.melarossa.object.Ingredients;
import cx.grapho.melarossa.object.Recipe;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;
import cx.grapho.melarossa.xTest.xTest_DisplayStore_Activity;

import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Abstract base: billing, upgrade checks and the rating popup come from the abstract methods at
 * the end. The pager, drawer, menu and server flows are all driven from here.
 */
public abstract class DrawerMain_Activity extends AppCompatActivity {

    /**
     * Obtained in onCreate; used only in displayDailyDiet to log a one-time event the first time
     * the diet pager is shown.
     */
    FirebaseAnalytics mFirebaseAnalytics;

    static final String TAG = "DEBUG";

    /**
     * Drawer widgets, all bound in initDrawerMenu. updateDrawerKcalDiet returns early while
     * navigation is still null.
     */
    NavigationView navigation;
    DrawerLayout drawerLayout;
    /**
     * Created in initDrawerMenu during onCreate, so it exists before onPostCreate and
     * onConfigurationChanged call into it.
     */
    ActionBarDrawerToggle drawerToggle;

    /**
     * Built in onCreate before any other step, because updatePriceTag, initDrawerMenu and
     * displayDailyDiet all read through it.
     */
    Utils utils = null;
    protected Context appCtx = null;

    /**
     * Hint banner views bound in onCreate. The hint request and hinTextImage fill them, and
     * switchViewTo hides the banner while downloading.
     */
    ImageView imagHideButton = null;
    TextView txtDescription = null;
    ImageView imgHint = null;
    LinearLayout linearLayouHintView = null;
    /**
     * Static, so values set by http_HintReQuest survive across instances. gender keeps its
     * previous value (null before any assignment) when the stored SESSO is neither "0" nor "1".
     */
    static String language ;
    static String gender ;

    /**
     * Pager state written by displayDailyDiet from DietDayFiles and read by DietDayPagerAdapter
     * each time the pager asks for an item or the count. mPagerCount also decides whether the
     * calendar and share menu items are visible.
     */
    private String mPagerReferenceDate = "";
    private int mPagerReferencePosition = 0;
    private int mPagerCount = 0;
    /**
     * Recipe scroll offsets kept on the activity. They are reset to 0 when the calendar opens,
     * when a download finishes, and when the view switches to the subscription or download page.
     */
    public int recipe_scrollX = 0;
    public int recipe_scrollY = 0;

    /**
     * Handlers are created lazily, so they stay null unless a delayed popup was scheduled. finish
     * clears any pending callbacks on them.
     */
    Handler delayedRateHandler = null;
    Handler delayedUpgradeHandler = null;
    /**
     * Background drawable used by every switchViewTo state; it is passed to other screens by
     * resource entry name.
     */
    private int background_raw_Id = R.drawable.background_raw;

    public int getRecipeScrollX() { return recipe_scrollX; } ;

    public int getRecipeScrollY() { return recipe_scrollY; } ;

    public void setRecipeScrollX(int scroll) { this.recipe_scrollX = scroll; } ;

    public void setRecipeScrollY(int scroll) { this.recipe_scrollY = scroll; } ;

    Menu mMenuRight;
    /**
     * These stay null until onCreateOptionsMenu runs, which is why displayDailyDiet and onResume
     * check them for null before touching them.
     */
    MenuItem menuRight_ItemClose;
    MenuItem menuRight_ItemReload;
    MenuItem menuRight_ItemShare;
    MenuItem menuRight_ItemCalendar;

    /**
     * The pager gets its adapter again on every displayDailyDiet call, so a changed page count is
     * picked up.
     */
    public ViewPager mPager;
    public PagerAdapter mPagerAdapter;

    /**
     * Set when the user taps the close item within the allowed first hour. It lets
     * displayDailyDiet show the diet even though isUserAllowedToSeeDiet is false, and hides the
     * close item in onCreateOptionsMenu.
     */
    private boolean tempDietDisplay = false;
    /**
     * Only true after a first onPause, so onResume rechecks access on returns to the screen but
     * not on the first resume after onCreate.
     */
    private boolean wasPaused = false;
    /**
     * Tracks whether the drawer is open or opening. switchColor skips repainting the bars while it
     * is true, so the white drawer colors are not overwritten.
     */
    private boolean drawerOpened = false;
    /**
     * Keys for switchViewTo. That method compares them case-insensitively, and an unknown key
     * changes nothing.
     */
    static final String SWITCH_TO_DIET_PAGER = "DIET_PAGER";
    static final String SWITCH_TO_IAB = "IAB";
    static final String SWITCH_TO_DOWNLOAD = "DOWNLOAD";
    static final String SWITCH_TO_DIET_LIST = "DIET_LIST";

    /**
     * Request codes for started activities. onActivityResult only acts on
     * FOR_RESULT_Display_Calendar; the other codes only tag the launch.
     */
    static final int FOR_RESULT_DisplayHtml_DietList = 100;
    static final int FOR_RESULT_DisplayHtml_Info = 101;
    static final int FOR_RESULT_DisplayHtml_Contact = 102;
    static final int FOR_RESULT_DisplayHtml_Privacy = 103;
    static final int FOR_RESULT_DisplayHtml_Wearable = 104;
    static final int FOR_RESULT_Display_Calendar = 120;
    static final int FOR_RESULT_Display_GroceryList = 130;
    static final int FOR_RESULT_Pro_Main_Activity = 110;
    static final int FOR_RESULT_Pro_Substitution = 111;

    /**
     * The share menu item forwards to this fragment and does nothing while it is null.
     */
    DietDay_Fragment currentDietDayFragment;

    /**
     * Last color requested through switchColor. animateFromMenuColor returns the bars to it when
     * the drawer closes.
     */
    private int lastColorID;
    /**
     * Always records the color, but only applies it at once when the drawer is closed. While the
     * drawer is open, the color is applied later by the close animation.
     */
    private void switchColor(int colorID) {

        lastColorID = colorID;
        if (!drawerOpened) {
          AppGlobal.setLightColorDecoration(this, colorID);
        }

    }
    /**
     * Animates from the current navigation bar color to white. ValueAnimator.ofArgb interpolates
     * each ARGB channel, and every frame writes the same value to the navigation bar, the status
     * bar and the action bar. ofArgb needs API 21, which is why the callers check for LOLLIPOP
     * first.
     */
    private void animateToMenuColor() {
        ValueAnimator statusbarColorAnim = ValueAnimator.ofArgb(getWindow().getNavigationBarColor(),
                ContextCompat.getColor(this, R.color.white));
        statusbarColorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                 getWindow().setNavigationBarColor((int) animation.getAnimatedValue());
                 getWindow().setStatusBarColor((int) animation.getAnimatedValue());
                if (getSupportActionBar() != null)
                    getSupportActionBar().setBackgroundDrawable(new ColorDrawable((int) animation.getAnimatedValue()));
            }
        });
        statusbarColorAnim.start();
    }//animateToMenuColor

    /**
     * Same animation in reverse: from the current navigation bar color to the color resource
     * given, used with lastColorID when the drawer closes.
     */
    private void animateFromMenuColor(int colorID) {
        ValueAnimator statusbarColorAnim = ValueAnimator.ofArgb(getWindow().getNavigationBarColor(),
                ContextCompat.getColor(this, colorID));
        statusbarColorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                 getWindow().setNavigationBarColor((int) animation.getAnimatedValue());
                getWindow().setStatusBarColor((int) animation.getAnimatedValue());
                if (getSupportActionBar() != null)
                    getSupportActionBar().setBackgroundDrawable(new ColorDrawable((int) animation.getAnimatedValue()));
            }
        });
        statusbarColorAnim.start();
    }//animateFromMenuColor

    //********************************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    //********************************************************************************
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, including the price text views
        // that updatePriceTag fills.
        setContentView(R.layout.drawer_main_layout);

        // Removes the action bar shadow so it blends with the colored status and navigation bars.
        if (getSupportActionBar() != null)
            getSupportActionBar().setElevation(0);

        // The application context outlives this activity and is used for all FxUtils storage reads
        // and writes.
        appCtx = getApplicationContext();
        utils = new Utils(this);
        // Shows a price stored by an earlier billing query; if none was stored, the layout text is
        // left as is.
        updatePriceTag();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Resets bar decoration before any view state is chosen; switchViewTo later applies white
        // through switchColor.
        AppGlobal.setLightColorDecoration(this, 0);

        // FROM is only logged here; other screens set it to tell where a launch came from.
        String FROM = FxUtils.getExtraAsString(getIntent(), "FROM");
        APP.logInf(TAG, "DrawerMain_Activity ===> ENTER ==> From: "+FROM);

        // Clears every notification of the app once the main screen opens.
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        //**** DRAWER ****
        initDrawerMenu();
        // Must come after the layout is set, because initFab looks up the floating button.
        initFab();

        // Pager and hint views are looked up once here and kept in fields for later calls.
        mPager = (ViewPager)findViewById(R.id.pager);
        imagHideButton = (ImageView)findViewById(R.id.imagHideButton);
        linearLayouHintView=(LinearLayout) findViewById(R.id.view_hint);

        // The adapter reads mPagerReferenceDate, mPagerReferencePosition and mPagerCount lazily,
        // so it can be built before displayDailyDiet fills them.
        mPagerAdapter = new DietDayPagerAdapter(getSupportFragmentManager());

        imgHint = (ImageView) findViewById(R.id.imgHint);
        txtDescription = (TextView) findViewById(R.id.txtDescription);

        // Only onPageSelected acts: it invalidates the options menu so onCreateOptionsMenu runs
        // again for the new page.
        mPager.addOnPageChangeListener (
            new ViewPager.OnPageChangeListener () {
                @Override
                public void onPageScrollStateChanged (int arg0) { }
                @Override
                public void onPageScrolled (int arg0, float arg1, int arg2) { }
                @Override
                public void onPageSelected (int n) {
                    invalidateOptionsMenu();
                }//onPageSelected
            }
        );

        // Tapping hide lets Utils record the current system time and then decide the banner's
        // visibility from it.
        imagHideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.hintViewHideShow(getApplicationContext(), Utils.getSysTime());
                Utils.checkHideShow(linearLayouHintView, getApplicationContext(), Utils.getSysTime());
            }});

        // Shows stored diet files at once, without waiting for the network. The next line records
        // today as the last subscription check date, and a status request follows only when there
        // is no saved state, so recreating after rotation does not call the server again.
        displayDailyDiet("From onCreate()");
        ((AppGlobal)getApplicationContext()).abbonamentoCheckedDate = utils.getTodayDate();

        //RE-LOG to check abbonamento if it is the first run
        if (savedInstanceState == null)
            http_CheckStatus(false, false);

    }//onCreate


    //********************************************************************************
    @Override
    public void onStart() {
    //********************************************************************************
        super.onStart();
        // Paired with activityStop in onStop.
        EasyTracker.getInstance(this).activityStart(this);

        // Subclasses decide whether an upgrade is needed and how to show it.
        if (checkShouldUpgrade()) {
            displayUpgradePopup();
        }
        // firstLaunchTime has three states: missing (first start, so it is set to now), -1 (the
        // rating prompt was already scheduled), or a time in milliseconds waiting to reach
        // fourteen days.
        String firstLaunchTime = utils.read("firstLaunchTime", getApplicationContext());
        if (Utils.isValidString(firstLaunchTime)) {
            // Parsed with Long.parseLong, which throws if the stored text is not a number.
            long firsTime = Long.parseLong(firstLaunchTime);
            if (firsTime != -1) {
                GregorianCalendar cal = new GregorianCalendar();
                // Fourteen days is 1000*60*60*24*14 = 1,209,600,000 ms, which still fits in an
                // int. Example: a first launch fifteen days ago gives a difference of
                // 1,296,000,000 ms, so the prompt is scheduled.
                long currentTime = cal.getTimeInMillis();

                //14 days
                if (currentTime - firsTime > (1000 * 60 * 60 * 24 * 14)) {
                    // Storing -1 before scheduling means the rating popup is set up only once,
                    // even if onStart runs again.
                    utils.save("firstLaunchTime", String.valueOf(-1));
                    // The null check keeps a second onStart from adding another callback. The
                    // popup appears after 1000 * 10 = 10,000 ms unless finish removes it first.
                    if (delayedRateHandler == null) {
                        delayedRateHandler = new Handler();
                        delayedRateHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                displayRatingPopup();
                            }
                        }, 1000 * 10);
                    }
                }
            }
        } else {
            // First start: records the current time as the start of the fourteen-day count.
            GregorianCalendar cal = new GregorianCalendar();
            utils.save("firstLaunchTime", String.valueOf(cal.getTimeInMillis()));
        }
    }

    //********************************************************************************
    @Override
    public void onResume() {
    //********************************************************************************
        super.onResume();

        // After a pause, rechecks access. If the user may no longer see the diet, the subscription
        // page replaces it and the close item is offered only within the first hour.
        if (wasPaused && !utils.isUserAllowedToSeeDiet()) {
            if (menuRight_ItemClose != null)
                menuRight_ItemClose.setVisible(FxUtils.lessThan1Hour(this));
            // Switches to the subscription view and starts billing setup through the abstract
            // initializeIAB.
            displaySubscriptionPage();
        }
    }//onResume

    //********************************************************************************
    @Override
    public void onPause() {
    //********************************************************************************
          wasPaused = true;
          // The flag is set before super so that the next onResume rechecks access.
          super.onPause();
    }//onPause

    //********************************************************************************
    @Override
    public void onBackPressed() {
    //********************************************************************************
        //ask for exit
        utils.dialog_EXIT();
        //NOT CALLING SUPER
    }//onBackPressed

    //********************************************************************************
    @Override
    public void onStop() {
    //********************************************************************************
        super.onStop();

        // Closes an open drawer when the screen goes away, so it is not shown open with white bars
        // on return.
        if (drawerLayout != null) {
            if(drawerOpened) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        }

        // Stop the analytics tracking
        try {
            // Any exception from the tracker is printed and ignored so onStop still completes.
            EasyTracker.getInstance(this).activityStop(this);
        } catch (Exception e ) {
            e.printStackTrace();
        }
    }//onStop

    //********************************************************************************
    @Override
    public void finish() {
    //********************************************************************************
        APP.logVbo(TAG, "DrawerMain_Activity.finish() --> EXIT!");

        // Drops pending rating or upgrade callbacks so no dialog is posted against a finishing
        // activity. Passing null removes all callbacks and messages.
        try {
            if (delayedRateHandler != null)
                delayedRateHandler.removeCallbacksAndMessages(null);
            if (delayedUpgradeHandler != null)
                delayedUpgradeHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // super.finish runs even when removing the callbacks threw.
        super.finish();
    }//finish

    //********************************************************************************
    @Override
    public void onDestroy() {
    //********************************************************************************
        super.onDestroy();
    }//onDestroy

    //********************************************************************************
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    //********************************************************************************
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a successful calendar result is handled. The chosen date comes back in the ACTION
        // extra.
        if ((requestCode == FOR_RESULT_Display_Calendar) && (resultCode == RESULT_OK)) {
            String jSelectedDate = FxUtils.getExtraAsString(intent, "ACTION");
            // A blank result leaves the current pager unchanged.
            if (jSelectedDate.trim().length() > 0) {
                // The date is stored on this activity's own intent because displayDailyDiet reads
                // ACTION from getIntent to find the reference day.
                getIntent().putExtra("ACTION", jSelectedDate);
                displayDailyDiet("FROM DrawerMain_Activity.onActivityResult_Display_Calendar()");
            }
        }

        //set current activity reference in the globals
        ((AppGlobal)getApplication()).setCurrentActivity(this);

    }//onActivityResult

    //*************************************************************************************************************************
    private void initDrawerMenu() {
    //*************************************************************************************************************************
        getSupportActionBar().setHomeButtonEnabled(true);
        // Shows the up arrow that drawerToggle turns into the drawer icon.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        drawerLayout = (DrawerLayout) findViewById(R.id.mainDrawerLayout);

        // The same string serves as the open and close accessibility descriptions.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.MAIN_LISTVIEW_TITLE,  R.string.MAIN_LISTVIEW_TITLE);
        // The toggle is registered as a listener so its icon follows the drawer's position.
        drawerLayout.addDrawerListener(drawerToggle);
        // A second listener keeps drawerOpened and the bar colors in step with the drawer.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Opened and closed events only update the flag; colors change in
                // onDrawerStateChanged.
                drawerOpened = true;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerOpened = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // At the start of settling the drawer has not yet changed its open state. Not open
                // means it is opening, so the bars turn white; already open means it is closing,
                // so they return to lastColorID. Both branches also set drawerOpened, because
                // switchColor depends on it.
                if (newState == DrawerLayout.STATE_SETTLING) {
                    boolean lollipopOrAfter = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
                    boolean drawerIsOpen = drawerLayout.isDrawerOpen(GravityCompat.START);
                    if (lollipopOrAfter && !drawerIsOpen) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            animateToMenuColor();
                        // Applies the light decoration for white bars while the drawer is shown.
                        AppGlobal.setLightColorDecoration(DrawerMain_Activity.this, R.color.white);
                        drawerOpened = true;
                    } else if (lollipopOrAfter && drawerIsOpen) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            animateFromMenuColor(lastColorID);
                        // Passing 0 restores the default decoration, the same value onCreate uses.
                        AppGlobal.setLightColorDecoration(DrawerMain_Activity.this, 0);
                        drawerOpened = false;
                    }
                } else if (newState == DrawerLayout.STATE_IDLE && drawerOpened
                        && !drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    // A drag released before opening settles back closed without onDrawerClosed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        animateFromMenuColor(lastColorID);
                    // Same restore as in the closing branch above.
                    AppGlobal.setLightColorDecoration(DrawerMain_Activity.this, 0);
                    drawerOpened = false;
                }//SETTLING
            }//onDrawerStateChanged

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }
        });

        navigation = (NavigationView) findViewById(R.id.mainDrawerView);

        // A null tint list makes NavigationView draw the item icons in their own colors instead of
        // a single tint.
        navigation.setItemIconTintList(null);

        // The pro item is shown only when the language from utils is Italian ("it", compared
        // case-insensitively).
        MenuItem mmProMenuItem = (MenuItem) navigation.getMenu().findItem(R.id.drawer_menu_item_pro);
        if (utils.getLang().equalsIgnoreCase("it")) {
            mmProMenuItem.setVisible(true);
        } else {
            mmProMenuItem.setVisible(false);
        }

        // Every case returns false, so NavigationView never marks the tapped item as selected.
        // Each launch uses the same slide transition.
        navigation.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener()
                {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item)
                    {
                        switch (item.getItemId())
                        {
                            // The cases below start their screens for a result, but
                            // onActivityResult acts only on the calendar request code.
                            case R.id.drawer_menu_item_wearable:
                                Intent apiIntent1 = new Intent(DrawerMain_Activity.this, WearableActivity.class);
                                apiIntent1.putExtra("FROM", "DRAWER");
                                startActivityForResult(apiIntent1, FOR_RESULT_DisplayHtml_Wearable);
                                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                                return false;

                            case R.id.drawer_menu_item_mmelarossa:
                                Intent apiIntent2 = new Intent(DrawerMain_Activity.this, M00_MyMelarossa.class);
                                apiIntent2.putExtra("FROM", "DRAWER");
                                // Uses the same request code as the pro item below.
                                startActivityForResult(apiIntent2, FOR_RESULT_Pro_Main_Activity);
                                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                                return false;

                            case R.id.drawer_menu_item_pro:
                                Intent apiIntent3 = new Intent(DrawerMain_Activity.this, C09_CaloriesMainMenu.class);
                                apiIntent3.putExtra("FROM", "DRAWER");
                                startActivityForResult(apiIntent3, FOR_RESULT_Pro_Main_Activity);
                                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                                return false;

                            case R.id.drawer_menu_item_grocerylist:
                                Intent apiIntent4 = new Intent(DrawerMain_Activity.this, C06_GroceryListActivity.class);
                                apiIntent4.putExtra("FROM", "DRAWER");
                                // The grocery screen gets DISPLAY_BUTTON "YES" only when the user
                                // may see video.
                                if (utils.isUserAllowedToSeeVideo())
                                    apiIntent4.putExtra("DISPLAY_BUTTON", "YES");
                                else
                                    apiIntent4.putExtra("DISPLAY_BUTTON", "NO");
                                startActivityForResult(apiIntent4, FOR_RESULT_Display_GroceryList);
                                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                                return false;

                            case R.id.drawer_menu_item_information:
                                Intent apiIntent5 = new Intent(DrawerMain_Activity.this, DisplayHtml_Activity.class);
                                apiIntent5.putExtra("FROM", "DRAWER");
                                apiIntent5.putExtra("TITLE_1", getString(R.string.CONSIGLI_DIETA));
                                apiIntent5.putExtra("BACKGROUND", getResources().getResourceEntryName(background_raw_Id));
                                apiIntent5.putExtra("DISPLAY_BUTTON", "NO");
                                apiIntent5.putExtra("HTML_FILE_ROOT", "info");
                                // Besides the local HTML root, the info screen gets a web address
                                // built from a fixed base, the page name and the suffix from
                                // utils.getToFillUrl.
                                apiIntent5.putExtra("webview_url_key", "https://services.dietservice.example/webviews/" + "info" + utils.getToFillUrl());
                                startActivityForResult(apiIntent5, FOR_RESULT_DisplayHtml_Info);
                                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                                return false;

                            case R.id.drawer_menu_item_contact:
                                Intent apiIntent6 = new Intent(DrawerMain_Activity.this, C07_ContactActivity.class);
                                apiIntent6.putExtra("FROM", "DRAWER");
                                apiIntent6.putExtra("TITLE_1", getString(R.string.CONTATTACI));
                                apiIntent6.putExtra("LOGO", getResources().getResourceEntryName(R.drawable.icon_contact));
                                apiIntent6.putExtra("DISPLAY_BUTTON", "NO");
                                apiIntent6.putExtra("HTML_FILE_ROOT", "contatti");
                                // The contact screen gets its own title, logo and page name in the
                                // same way.
                                apiIntent6.putExtra("webview_url_key", "https://services.dietservice.example/webviews/" + "contatti" + utils.getToFillUrl());
                                startActivityForResult(apiIntent6, FOR_RESULT_DisplayHtml_Contact);
                                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                                return false;

                            case R.id.drawer_menu_item_privacy:
                                Intent apiIntent7 = new Intent(DrawerMain_Activity.this, DisplayHtml_Activity.class);
                                apiIntent7.putExtra("FROM", "DRAWER");
                                apiIntent7.putExtra("TITLE_1", getString(R.string.AVVERTENZE_PRIVACY));
                                apiIntent7.putExtra("LOGO", getResources().getResourceEntryName(R.drawable.icon_advices));
                                apiIntent7.putExtra("DISPLAY_BUTTON", "YES");
                                apiIntent7.putExtra("HTML_FILE_ROOT", "privacy");
                                apiIntent7.putExtra("webview_url_key", "https://services.dietservice.example/webviews/" + "advices" + utils.getToFillUrl());
                                startActivityForResult(apiIntent7, FOR_RESULT_DisplayHtml_Privacy);
                                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                                return false;

                            // Logoff asks for confirmation before anything is cleared.
                            case R.id.menu_right_item_logoff:
                                call_logoff_action();
                                return false;

                            default:
                                return false;

                        }//switch
                    }//onNavigationItemSelected
                }
        );//navigation.setNavigationItemSelectedListener

        //set text on header
        View headerView = navigation.getHeaderView(0);
        // Header texts are read from stored values: the alias falls back to EMAIL and then to an
        // empty string, and the weight target is shown in kg.
        TextView header_alias = (TextView) headerView.findViewById(R.id.drawer_header_alias);
        TextView header_weight = (TextView) headerView.findViewById(R.id.drawer_header_weight);
        header_alias.setText(FxUtils.getString(appCtx, "Alias", FxUtils.getString(appCtx, "EMAIL", "")));
        header_weight.setText(getString(R.string.TARGET_WITH_COLON)+" "+FxUtils.getString(appCtx, "OBBIETTIVOPESO", "")+" kg");

        // The kcal line is also refreshed later from the download thread through runOnUiThread.
        updateDrawerKcalDiet();

    }//initDrawerMenu

    //********************************************************************************
    private void updateDrawerKcalDiet() {
    //********************************************************************************
        if (navigation == null)
            return;
        // Each check returns quietly, so a call before initDrawerMenu or without a header view
        // does nothing.
        if (navigation.getMenu() == null)
            return;
        View headerView = navigation.getHeaderView(0);
        if (headerView == null)
            return;
        TextView header_energia = (TextView) headerView.findViewById(R.id.drawer_header_kcalDiet);
        // Shows the stored KCALDIET value, or an empty string if no download has saved one yet.
        header_energia.setText(getString(R.string.VALORE_ENERGETICO_ANDROID)+" "+FxUtils.getString(appCtx, "KCALDIET", "")+" "+getString(R.string.KCAL_LABEL));
    }//updateDrawerKcalDiet

    //********************************************************************************
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
    //********************************************************************************
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }//onPostCreate

    //********************************************************************************
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    //********************************************************************************
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggls
        drawerToggle.onConfigurationChanged(newConfig);
    }//onConfigurationChanged

    //********************************************************************************
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    //********************************************************************************

        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // Rebuilt on each invalidateOptionsMenu, for example after every page change, so all
        // visibility rules below are applied again.
        inflater.inflate(R.menu.menu_right, menu);
        mMenuRight=menu;

        // The close item is kept in a field because onResume and displayDailyDiet change its
        // visibility outside this method.
        menuRight_ItemClose = menu.findItem(R.id.menu_right_item_close);
        // Close is offered only to users without diet access who have not yet used it, and only
        // while FxUtils.lessThan1Hour holds.
        if (!utils.isUserAllowedToSeeDiet() && !tempDietDisplay)

            menuRight_ItemClose.setVisible(FxUtils.lessThan1Hour(this));
        else
            menuRight_ItemClose.setVisible(false);

        menuRight_ItemReload = menu.findItem(R.id.menu_right_item_reload);
        // Reload is always available.
        menuRight_ItemReload.setVisible(true);

        menuRight_ItemShare = menu.findItem(R.id.menu_right_item_share);
        menuRight_ItemCalendar = menu.findItem(R.id.menu_right_item_calendar);
        // Calendar and share only make sense when the pager has at least one day. displayDailyDiet
        // repeats this rule when the count changes after the menu exists.
        if (mPagerCount > 0) {
            menuRight_ItemCalendar.setVisible(true);
            menuRight_ItemShare.setVisible(true);
        } else {
            menuRight_ItemCalendar.setVisible(false);
            menuRight_ItemShare.setVisible(false);
        }

        // Share returns true to consume the click whether or not a fragment is set.
        menuRight_ItemShare.setOnMenuItemClickListener(
                new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (currentDietDayFragment != null)
                            currentDietDayFragment.openParentShareMenu();
                        return true;
                    }//onMenuItemClick
                }
        );

        final MenuItem menuRightItemSwitchLangMenu = menu.findItem(R.id.menu_right_item_switch_lang);
        final MenuItem menuRightItemLangIt = menu.findItem(R.id.menu_right_item_lang_it);
        final MenuItem menuRightItemLangEs = menu.findItem(R.id.menu_right_item_lang_es);
        final MenuItem menuRightItemLangPt = menu.findItem(R.id.menu_right_item_lang_pt);

        // In test mode the language submenu check mark follows utils.getLang(); other language
        // codes leave every item unchecked.
        if (APP.TEST_Mode) {
            menuRightItemSwitchLangMenu.setVisible(true);
            String lang = utils.getLang();
            switch(lang) {
                case "it":
                    menuRightItemLangIt.setChecked(true);
                    break;
                case "pt":
                    menuRightItemLangPt.setChecked(true);
                    break;
                case "es":
                    menuRightItemLangEs.setChecked(true);
                    break;
            }
        } else {
            menuRightItemSwitchLangMenu.setVisible(false);
        }

        menuRightItemSwitchLangMenu.setVisible(false);

        // Server choices are looked up so their clicks can be handled in onOptionsItemSelected.
        final MenuItem menuRightItemSwitchServerMenu = menu.findItem(R.id.menu_right_item_switch_server);
        final MenuItem menuRightItemServerProd = menu.findItem(R.id.menu_right_item_server_prod);
        final MenuItem menuRightItemServerTest = menu.findItem(R.id.menu_right_item_server_test);
        final MenuItem menuRightItemServerDev = menu.findItem(R.id.menu_right_item_server_dev);

        menuRightItemSwitchServerMenu.setVisible(false);

        final MenuItem menuRightItemTestMenu = menu.findItem(R.id.menu_right_item_test);
        final MenuItem menuRightItemTestDisable = menu.findItem(R.id.menu_right_item_test_disable);
        final MenuItem menuRightItemTestDump = menu.findItem(R.id.menu_right_item_test_dump);
        final MenuItem menuRightItemTestAds = menu.findItem(R.id.menu_right_item_test_ads);
        final MenuItem menuRightItemTestIsFree = menu.findItem(R.id.menu_right_item_test_isfree);
        final MenuItem menuRightItemTestIsPaying = menu.findItem(R.id.menu_right_item_test_ispaying);
        final MenuItem menuRightItemTestMaintenance = menu.findItem(R.id.menu_right_item_test_maintenance);
        final MenuItem menuRightItemTestRelog = menu.findItem(R.id.menu_right_item_test_relog);
        final MenuItem menuRightItemTestDietStartPlus = menu.findItem(R.id.menu_right_item_test_dietstart_p);
        final MenuItem menuRightItemTestDietStartMinus = menu.findItem(R.id.menu_right_item_test_dietstart_m);

        // In test mode, each check box mirrors a static APP flag. Relog and diet-start shifts are
        // hidden, and disable and dump are plain actions, not check boxes.
        if (APP.TEST_Mode) {
            menuRightItemTestMenu.setVisible(true);
            menuRightItemTestDisable.setCheckable(false);
            menuRightItemTestDump.setCheckable(false);
            menuRightItemTestAds.setChecked(APP.FORCE_DISPLAY_ADS);
            menuRightItemTestIsFree.setChecked(APP.FORCE_IS_FREE);
            menuRightItemTestIsPaying.setChecked(APP.FORCE_IS_PAYING);
            menuRightItemTestMaintenance.setChecked(APP.FORCE_MAINTENANCE);
            menuRightItemTestRelog.setVisible(false);
            menuRightItemTestDietStartPlus.setVisible(false);
            menuRightItemTestDietStartMinus.setVisible(false);
        } else {
            menuRightItemTestMenu.setVisible(false);
        }

        menuRightItemTestMenu.setVisible(false);

        // Returning true displays the menu.
        return true;

    }//onCreateOptionsMenu

    //********************************************************************************
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    //********************************************************************************

        if (drawerToggle.onOptionsItemSelected(item)) {
            // The toggle consumes the home button when it opens or closes the drawer; the home
            // case below runs only when it does not.
            return true;
        }

        Intent intent;

        switch (item.getItemId())
        {
            // Goes up to MainActivity with FROM set to DRAWER.
            case android.R.id.home:
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("FROM", "DRAWER");
                NavUtils.navigateUpTo(this, intent);
                return true;

            // Opens the week calendar for a result; the chosen date comes back through
            // onActivityResult. Scroll offsets are reset so the new day starts at the top.
            case R.id.menu_right_item_calendar:
                Intent apiIntent = new Intent(DrawerMain_Activity.this, DietDisplayWeek_Activity.class);
                apiIntent.putExtra("FROM", "DRAWER");
                startActivityForResult(apiIntent, FOR_RESULT_Display_Calendar);
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                setRecipeScrollX(0);
                setRecipeScrollY(0);
                break;

            // Close works only within the first hour. It hides itself, sets tempDietDisplay so
            // displayDailyDiet will show the diet, and downloads the diet days.
            case R.id.menu_right_item_close:
                if (FxUtils.lessThan1Hour(this)) {
                    item.setVisible(false);
                    tempDietDisplay = true;
                    call_Download_DietDays_FromServer();
                }
                break;

            case R.id.menu_right_item_logoff:
                call_logoff_action();
                return true;

            case R.id.menu_right_item_reload:
                // Writing the epoch date to both markers makes the next download request ask from
                // the earliest date. http_CheckStatus(true, false) then downloads even when the
                // server reports no change.
                FxUtils.saveString(appCtx, "dateDietDayValidity", "1970-01-01");
                FxUtils.saveString(appCtx, "dateDietDayLastUpdate", "1970-01-01");
                switchViewTo(SWITCH_TO_DOWNLOAD);
                http_CheckStatus(true, false);
                return true;

            case R.id.drawer_menu_item_contact:
                intent = new Intent(this, DisplayHtml_Activity.class);
                intent.putExtra("FROM", "DRAWER");
                intent.putExtra("TITLE_1", getString(R.string.CONTATTACI));
                intent.putExtra("BACKGROUND", getResources().getResourceEntryName(R.drawable.contact_background));
                intent.putExtra("LOGO", getResources().getResourceEntryName(R.drawable.icon_contact));
                intent.putExtra("DISPLAY_BUTTON", "NO");
                intent.putExtra("HTML_FILE_ROOT", "contatti");
                startActivityForResult(intent, FOR_RESULT_DisplayHtml_Contact);
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                break;

            case R.id.drawer_menu_item_privacy:
                intent = new Intent(this, DisplayHtml_Activity.class);
                intent.putExtra("FROM", "DRAWER");
                intent.putExtra("TITLE_1", getString(R.string.AVVERTENZE_PRIVACY));
                intent.putExtra("BACKGROUND", getResources().getResourceEntryName(background_raw_Id));
                intent.putExtra("LOGO", getResources().getResourceEntryName(R.drawable.icon_privacy));
                intent.putExtra("DISPLAY_BUTTON", "YES");
                intent.putExtra("HTML_FILE_ROOT", "privacy");
                startActivityForResult(intent, FOR_RESULT_DisplayHtml_Privacy);
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                break;

            case R.id.drawer_menu_item_wearable:
                intent = new Intent(this, WearableActivity.class);
                intent.putExtra("FROM", "DRAWER");
                startActivityForResult(intent, FOR_RESULT_DisplayHtml_Wearable);
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                break;

            // Language items toggle their check mark. Checking one shows the chosen name in test
            // mode and reloads the activity; unchecking only clears the mark.
            case R.id.menu_right_item_lang_it:
            case R.id.menu_right_item_lang_es:
            case R.id.menu_right_item_lang_pt:
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                    String langName;
                    if (item.getItemId() == R.id.menu_right_item_lang_es) {
                        langName = "Spanish";
                    } else if (item.getItemId() == R.id.menu_right_item_lang_pt) {
                        langName = "Portuguese";
                    } else {
                        langName = "Italian";
                    }
                    if (APP.TEST_Mode)
                        Toast.makeText(this, "Lang: "+langName, Toast.LENGTH_LONG).show();
                    reload_DrawerMain_Activity();
                }
                return true;

            // Checking a server item rewrites the static host and path in APP, which later
            // requests read, and then reloads. Unchecking only clears the mark.
            case R.id.menu_right_item_server_prod:
            case R.id.menu_right_item_server_test:
            case R.id.menu_right_item_server_dev:
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                    if (item.getItemId() == R.id.menu_right_item_server_dev) {
                        APP.RESTAppHost = "https://services.dietservice.example";
                        APP.RESTAppPath = "/appservicesdev";
                    } else if (item.getItemId() == R.id.menu_right_item_server_test) {
                        APP.RESTAppHost = "https://services.dietservice.example";
                        APP.RESTAppPath = "/appservicestest";
                    } else {
                        APP.RESTAppHost = "https://services.dietservice.example";
                        APP.RESTAppPath = "/appservices";
                    }
                    if (APP.TEST_Mode)
                        Toast.makeText(this, "Server: " + (APP.RESTAppHost + "/" + APP.RESTAppPath), Toast.LENGTH_LONG).show();
                    reload_DrawerMain_Activity();
                }
                return true;

            //*****************************************************
            case R.id.menu_right_item_switch_lang:
            case R.id.menu_right_item_switch_server:
            case R.id.menu_right_item_test:
                return true;

            // Leaves test mode; the reload rebuilds the menu without the test submenu.
            case R.id.menu_right_item_test_disable:
                APP.TEST_Mode = false;
                reload_DrawerMain_Activity();
                return true;

            // Opens the storage dump screen. The break then passes the item on to the superclass.
            case R.id.menu_right_item_test_dump:
                Intent apiIntent9 = new Intent(DrawerMain_Activity.this, xTest_DisplayStore_Activity.class);
                startActivity(apiIntent9);
                break;

            // Flips the forced-ads flag from the current check state, shows it on the item, and
            // reloads so the change takes effect.
            case R.id.menu_right_item_test_ads:
                if (item.isChecked()) {
                    APP.FORCE_DISPLAY_ADS = false;
                } else {
                    APP.FORCE_DISPLAY_ADS = true;
                }
                item.setChecked(APP.FORCE_DISPLAY_ADS);
                if (APP.TEST_Mode)
                    Toast.makeText(this, "Test ADS: "+FxUtils.toString(APP.FORCE_DISPLAY_ADS), Toast.LENGTH_LONG).show();
                reload_DrawerMain_Activity();
                return true;

            // Forcing free clears forced paying, so at most one of the two is set at a time. The
            // paying case below mirrors this.
            case R.id.menu_right_item_test_isfree:
                if (item.isChecked()) {
                    APP.FORCE_IS_FREE = false;
                } else {
                    APP.FORCE_IS_FREE = true;
                    APP.FORCE_IS_PAYING = false;
                }
                item.setChecked(APP.FORCE_IS_FREE);
                if (APP.TEST_Mode)
                    Toast.makeText(this, "Test IsFree: "+FxUtils.toString(APP.FORCE_IS_FREE), Toast.LENGTH_LONG).show();
                reload_DrawerMain_Activity();
                return true;

            case R.id.menu_right_item_test_ispaying:
                if (item.isChecked()) {
                    APP.FORCE_IS_PAYING = false;
                } else {
                    APP.FORCE_IS_PAYING = true;
                    APP.FORCE_IS_FREE = false;
                }
                item.setChecked(APP.FORCE_IS_PAYING);
                if (APP.TEST_Mode)
                    Toast.makeText(this, "Test IsPaying: "+FxUtils.toString(APP.FORCE_IS_PAYING), Toast.LENGTH_LONG).show();
                reload_DrawerMain_Activity();
                return true;

            // Flips the forced-maintenance flag and reloads, in the same way as the other test
            // flags.
            case R.id.menu_right_item_test_maintenance:
                if (item.isChecked()) {
                    APP.FORCE_MAINTENANCE = false;
                } else {
                    APP.FORCE_MAINTENANCE = true;
                }
                item.setChecked(APP.FORCE_MAINTENANCE);
                if (APP.TEST_Mode)
                    Toast.makeText(this, "Test Maintenance: "+FxUtils.toString(APP.FORCE_MAINTENANCE), Toast.LENGTH_LONG).show();
                reload_DrawerMain_Activity();
                return true;

            // Re-login clears stored data except the credentials and opens the login screen.
            case R.id.menu_right_item_test_relog:
                call_Ins00_ReLog();
                if (APP.TEST_Mode)
                    Toast.makeText(this, "Reloging...", Toast.LENGTH_LONG).show();
                return true;

            // DATAREGISTRAZIONE holds the diet start in milliseconds. One day is 1000*3600*24 =
            // 86,400,000 ms, which fits in an int. Adding it moves the start one day later; the
            // minus case moves it one day earlier. A missing or unreadable value counts as 0.
            case R.id.menu_right_item_test_dietstart_p:
                long dateStart = FxUtils.getLong(FxUtils.getString(appCtx, "DATAREGISTRAZIONE", ""), 0);
                dateStart += (1000*3600*24);
                FxUtils.saveString(appCtx, "DATAREGISTRAZIONE", FxUtils.toString(dateStart));
                String dateDietStart = FxUtils.getDateTimeFromMillis(FxUtils.getLong(FxUtils.getString(appCtx, "DATAREGISTRAZIONE", "0")));
                if (APP.TEST_Mode)
                    Toast.makeText(this, "dateDietStart: "+dateDietStart, Toast.LENGTH_LONG).show();
                reload_DrawerMain_Activity();
                return true;

            case R.id.menu_right_item_test_dietstart_m:
                long dateStartMinus = FxUtils.getLong(FxUtils.getString(appCtx, "DATAREGISTRAZIONE", ""), 0);
                dateStartMinus -= (1000*3600*24);
                FxUtils.saveString(appCtx, "DATAREGISTRAZIONE", FxUtils.toString(dateStartMinus));
                String dateDietStartMinus = FxUtils.getDateTimeFromMillis(FxUtils.getLong(FxUtils.getString(appCtx, "DATAREGISTRAZIONE", "0")));
                if (APP.TEST_Mode)
                Toast.makeText(this, "dateDietStart: "+dateDietStartMinus, Toast.LENGTH_LONG).show();
                reload_DrawerMain_Activity();
                return true;

            default:
                // Unknown items are reported as not handled; only the cases that break reach the
                // superclass call below.
                return false;

        }//switch

        return super.onOptionsItemSelected(item);

    }//onOptionsItemSelected

    //********************************************************************************
    private void initFab() {
    //********************************************************************************
        View fab = findViewById(R.id.mainFabButton);

        // The button is only changed in test mode. Otherwise it keeps its layout visibility until
        // switchViewTo hides it.
        if (APP.TEST_Mode) {
            if (utils.shouldCheckNewWeight()) {
                fab.setVisibility(View.VISIBLE);
                fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent apiIntent = new Intent(DrawerMain_Activity.this, C01_WeightCheckActivity.class);
                        apiIntent.putExtra("FROM", "DRAWER_FAB");
                        startActivity(apiIntent);
                        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                        // The activity finishes after starting the weight check, so back does not
                        // return here.
                        finish();
                        Snackbar.make(view, "FAB Clicked", Snackbar.LENGTH_SHORT).show();
                    }//onClick
                });
            } else {
                fab.setVisibility(View.INVISIBLE);
            }
        }
    }//initFab

    //********************************************************************************
    public void displayDailyDiet(String from) {
    //********************************************************************************
        APP.logVbo(TAG, "DrawerMain_Activity.displayDailyDiet() --> ENTER! ["+from+"]");

        // The diet is shown either when the user may see it or when the one-hour close item was
        // used; otherwise the subscription page is shown.
        if (utils.isUserAllowedToSeeDiet() || tempDietDisplay) {
            if (menuRight_ItemClose != null)
              menuRight_ItemClose.setVisible(false);
            // ACTION may carry a date chosen in the calendar. DietDayFiles uses it to pick the
            // reference day.
            String ACTION = FxUtils.getExtraAsString(getIntent(), "ACTION");

            // DietDayFiles gives the reference date, the pager position of that date and the
            // number of days to display. These feed the pager adapter.
            DietDayFiles dietDayFiles = new DietDayFiles(appCtx, ACTION);
            mPagerReferenceDate = dietDayFiles.getReferenceDate();
            mPagerReferencePosition = dietDayFiles.getReferencePosition();
            mPagerCount = dietDayFiles.getDaysToDisplay();

            // With no displayable day, both sync dates are reset to the epoch, the same values the
            // reload item writes.
            if (mPagerCount <= 0) {
                FxUtils.saveString(appCtx, "dateDietDayValidity", "1970-01-01");
                FxUtils.saveString(appCtx, "dateDietDayLastUpdate", "1970-01-01");
            }

            // The calendar and share items are checked only when the menu has been built;
            // otherwise onCreateOptionsMenu applies the same rule later.
            if (menuRight_ItemCalendar != null) {
              menuRight_ItemCalendar.setVisible((mPagerCount > 0));
              menuRight_ItemShare.setVisible((mPagerCount > 0));
            }

            //L'utente apre la dieta giornaliera per la prima volta
            if (!Utils.isValidString(utils.read("sentFirstLoadDietEvent", getApplicationContext()))) {
                // The event is logged once: a stored "true" flag keeps it from being sent again.
                mFirebaseAnalytics.logEvent("first_load_diet", null /* no params */);
                utils.save("sentFirstLoadDietEvent", "true", getApplicationContext());
            }

            // The pager is made visible before the hint check and before it is re-bound.
            switchViewTo(SWITCH_TO_DIET_PAGER);
            checkTimeOfHint();

            // Setting the adapter again makes the pager read the new count and rebuild its pages
            // from the fields set above.
            mPager.setAdapter(mPagerAdapter);
            // Opens on the reference day rather than page 0.
            mPager.setCurrentItem(mPagerReferencePosition);

        } else {
            if (menuRight_ItemClose != null)
              menuRight_ItemClose.setVisible(FxUtils.lessThan1Hour(this));
            displaySubscriptionPage();
        }
        
    }//displayDailyDiet

    //********************************************************************************
    public void openShareMenu(final String dateRef) {
    //********************************************************************************
        final CharSequence[] items = {
                getResources().getString(R.string.COPIA_NEGLI_APPUNTI),
                getResources().getString(R.string.INVIA_PER_MAIL)
        };

        // A two-item list: index 0 copies the day to the clipboard, index 1 sends it by mail.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.CONDIVIDI);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    copyToClipBoard(dateRef);
                }//if
                if (item == 1) {
                    shareWithEmail(dateRef);
                }//if
            }//onClick
        });
        AlertDialog alert = builder.create();
        alert.show();

    }//openShareMenu

    //********************************************************************************
    public void shareWithEmail(String dateRef) {
    //********************************************************************************
        String subject = appCtx.getResources().getString(R.string.APP_NAME)+": "+FxUtils.getLocalized_Date(appCtx, dateRef);
        // Kind 1 is the JSON file the download step writes for each day, so the mail is rebuilt
        // from the raw JSON. Format 3 gives the HTML body and format 4 the plain-text body.
        String szFileName = DietDayFiles.getDietDay_fileName(dateRef, 1);
        String sjSon = utils.readFromFile(szFileName, appCtx);
        String sHtmlBody = convertDietDay_toHtml(sjSon, 3);
        String sTextBody = convertDietDay_toHtml(sjSon, 4);
        utils.shareWithEmail(sHtmlBody, sTextBody, subject, false);

    }//shareWithEmail

    //********************************************************************************
    public void copyToClipBoard(String dateRef) {
    //********************************************************************************
        String szFileName = DietDayFiles.getDietDay_fileName(dateRef, 1);
        // The clipboard uses the plain-text format 4 built from the same JSON file.
        String sjSon = utils.readFromFile(szFileName, appCtx);
        String sTextBody = convertDietDay_toHtml(sjSon, 4);
        utils.copyToClipBoard(sTextBody, false);

    }//copyToClipBoard

    //********************************************************************************
    public void http_CheckStatus(boolean andThenDownload, boolean secondTry) {
    //Get server dateLastUpdate, dateDietDayValidity & dateDietDayLastUpdate for latestDietDay
    //********************************************************************************
        APP.logInf(TAG, "DrawerMain_Activity.http_CheckStatus() --> ENTER!");
        // The request carries the user id and the notification token taken from storage.
        JSONObject jsonInput = new JSONObject();
        try {
            jsonInput.put("userUUID", FxUtils.getString(appCtx, "userUUID", ""));
            jsonInput.put("gmsToken", FxUtils.getString(appCtx, "NOTIFICATION_TOKEN", ""));
            jsonInput.put("appVersion", "4.4.11");
            // Offline, no request is made and the stored days are shown directly.
            if (FxUtils.isConnected(getApplicationContext())) {
                new FxHttpPOST("getStatusV21", "", jsonInput, new checkStatus_PostExecute(andThenDownload, secondTry), this).execute();
            } else {
                displayDailyDiet("FROM: http_CheckStatus(). Direct display because there is no internet connection");
            }
        } catch (Exception e) {
            // JSON or request setup failures are only logged; no display follows in that case.
            APP.logErr(TAG, "DrawerMain_Activity.http_CheckStatus(): [***ERROR***] ---: "+e.getMessage());
        }
        APP.logDbg(TAG, "DrawerMain_Activity.http_CheckStatus() --> EXIT!");

    }//http_CheckStatus

    //********************************************************************************
    public class checkStatus_PostExecute implements FxHttpPOST.OnTaskCompleted {
    //********************************************************************************
        String sClassName = this.getClass().getName();

        /**
         * andThenDownload forces a download after a successful check. secondTry marks a repeat
         * check after a sync and keeps the check-and-sync cycle from running again.
         */
        boolean andThenDownload = false;
        boolean secondTry = false;

        public checkStatus_PostExecute(boolean _andThenDownload, boolean _secondTry) {
            andThenDownload = _andThenDownload;
            secondTry = _secondTry;
        }

        @Override
        public void onTaskCompleted(Context fxContext, String method, JSONObject jsonObj) {
            APP.logInf(TAG, sClassName+" --> ENTER!");
            boolean dietNeedsUpdate = false;
            // Both start from the stored value. ABBONATO_OLD keeps it unchanged, and ABBONATO is
            // replaced by the server's value, so a change can be detected at the end.
            String ABBONATO_OLD = FxUtils.getString(fxContext, "ABBONATO", "0"); //USED TO CHECK IF IT REALLY CHANGED WHILE RECEIVING NEW DATA
            String ABBONATO = FxUtils.getString(fxContext, "ABBONATO", "0");
            try {
                // A missing errorCode counts as "991", a failure. A missing data object makes
                // getJSONObject throw, which the catch below turns into a plain redisplay.
                String errorCode = jsonObj.optString("errorCode", "991");
                JSONObject jdata = jsonObj.getJSONObject("data");
                if (errorCode.equals("0")) {
                    //*****************************************************************************
                    String dateLastUpdate = FxUtils.Assert(jdata.optString("dateLastUpdate", ""), "");
                    // The server's profile date is compared with the local copy. Newer means the
                    // profile must be synced first.
                    String dateLastUpdate_scratch = FxUtils.getString(fxContext, "dateLastUpdate", "");
                    //*****************************************************************************
                    if ((dateLastUpdate.length() > 0) && FxUtils.isDateTimeNewer(dateLastUpdate, dateLastUpdate_scratch)) {
                        // After a sync, the sync callback checks status again with secondTry set.
                        // Passing false on the second try stops that callback from starting
                        // another check. Example: reload calls check(true, false), then
                        // sync(true), then check(true, true); if the profile still looks newer,
                        // sync(false) runs and the cycle ends.
                        if (secondTry)
                            http_synchronize(false);
                        else
                            http_synchronize(andThenDownload);
                        // Returning here skips the subscription update and the download decision;
                        // the sync path takes over.
                        return;
                    }
                    //*****************************************************************************
                    ABBONATO = jdata.optString("isPaying", "0");
                    APP.logInf(TAG, sClassName + " OK: Server isPayingUser? = ["+ABBONATO+"]");
                    // The paying and follow-up flags are always overwritten with the server's
                    // values ("0" when absent).
                    FxUtils.saveString(fxContext, "ABBONATO", jdata.optString("isPaying", "0"));
                    FxUtils.saveString(fxContext, "MANTENIMENTO", jdata.optString("isFollowup", "0"));
                    // Body measurements are taken from the server only when the local value is
                    // missing or not positive, so local entries win.
                    updateStorageKeyNum(fxContext, "STATURA", jdata.optString("height", "0"));
                    updateStorageKeyNum(fxContext, "VITA", jdata.optString("waist", "0"));
                    updateStorageKeyNum(fxContext, "FIANCHI", jdata.optString("hip", "0"));
                    updateStorageKeyNum(fxContext, "IMC", jdata.optString("bmi", "0"));
                    updateStorageKeyNum(fxContext, "KCALDAY", jdata.optString("kcalDay", "0"));
                    FxUtils.saveString(fxContext, "dateDietCreated", jdata.optString("dateDietCreated", ""));
                    FxUtils.saveString(fxContext, "dateDietUpdated", jdata.optString("dateDietUpdated", ""));
                    // Both start dates are cut to the part before the first space and converted to
                    // milliseconds. The server date replaces the stored DATAREGISTRAZIONE only
                    // when it is positive and differs, so an absent server date keeps the local
                    // one.
                    String dsStart = FxUtils.Assert(jdata.optString("dateDietStart", ""), "");
                    String dbStart = FxUtils.getString(fxContext, "DATAREGISTRAZIONE", "");
                    dsStart = FxUtils.getLeft(dsStart, dsStart, " ");
                    dbStart = FxUtils.getDateTimeFromMillis(FxUtils.getLong(dbStart, (long)0));
                    dbStart = FxUtils.getLeft(dbStart, dbStart, " ");
                    long lds = FxUtils.getDateInMillis(dsStart);
                    long ldb = FxUtils.getDateInMillis(dbStart);
                    if ((lds > 0) && (lds != ldb))
                        FxUtils.saveString(fxContext, "DATAREGISTRAZIONE", FxUtils.toString(lds));
                    //*****************************************************************************
                    boolean dietDayValidity = false;
                    boolean dietDayLastUpdate = false;
                    boolean groceryLastUpdate = false;
                    // Validity is compared as a date and last-update as a date-time. A missing
                    // server value becomes "0". If either is newer than the stored value, the diet
                    // needs a new download.
                    String dDietDayValidity_backend = FxUtils.Assert(jdata.optString("dateDietDayValidity", ""), "0");
                    String dDietDayValidity_scratch = FxUtils.getString(fxContext, "dateDietDayValidity", "0");
                    if (FxUtils.isDateNewer(dDietDayValidity_backend, dDietDayValidity_scratch))
                        dietDayValidity = true;
                    String dDietDayLastUpdate_backend = FxUtils.Assert(jdata.optString("dateDietDayLastUpdate", ""), "0");
                    String dDietDayLastUpdate_scratch = FxUtils.getString(fxContext, "dateDietDayLastUpdate", "0");
                    if (FxUtils.isDateTimeNewer(dDietDayLastUpdate_backend, dDietDayLastUpdate_scratch))
                        dietDayLastUpdate = true;
                    //*****************************************************************************
                    String dGroceryLastUpdate_server = FxUtils.Assert(jdata.optString("dateGroceryLastUpdate", ""), "0");
                    String dGroceryLastUpdate_local = FxUtils.getString(fxContext, "dateGroceryLastUpdate", "0");
                    if (FxUtils.isDateNewer(dGroceryLastUpdate_server, dGroceryLastUpdate_local))
                        groceryLastUpdate = true;
                    //***************************************************************************************************
                    if (dietDayLastUpdate || dietDayValidity)
                        dietNeedsUpdate = true;
                    //***************************************************************************************************
                } else {
                    APP.logInf(TAG, sClassName+" ERROR: CheckStatus = [" + errorCode + "]");
                    int iErrorCode = FxUtils.getInt(errorCode, -1);
                    // Server error codes from 1510 to 1519 clear the stored user id, switch to
                    // CREATE mode and open the welcome screen, which finishes this activity.
                    if ((iErrorCode >= 1510) && (iErrorCode <= 1519)) {
                        FxUtils.saveString(appCtx, "userUUID", "");
                        FxUtils.saveString(appCtx, "updateMode", "CREATE");
                        call_Ins00_Welcome_activity();
                    }
                    // On any other error the stored subscription flag is read again, so nothing
                    // counts as changed.
                    ABBONATO = FxUtils.getString(fxContext, "ABBONATO", "0");
                }//if - else
                //*******************************************************************************************************
                if (dietNeedsUpdate) {
                    call_Download_DietDays_FromServer();
                } else {
                    if (andThenDownload) {
                        call_Download_DietDays_FromServer();
                    } else {
                        if (!ABBONATO_OLD.equalsIgnoreCase(ABBONATO)) {
                            if (ABBONATO.equals("1")) {
                                displayDailyDiet("FROM: checkStatus_PostExecute(). ABBONATO=1");
                            } else {
                                displayDailyDiet("FROM: checkStatus_PostExecute(). ABBONATO=0");
                            }
                        }
                    }
                    // Storage is dumped after the no-download branch.
                    utils.fx_DumpV2(fxContext);
                }
            } catch (Exception e) {
                APP.logErr(TAG, sClassName+"[***ERROR***] EXCEPTION: "+e);
                // Any exception in the reply still refreshes the screen from stored files.
                displayDailyDiet("FROM: checkStatus_PostExecute(). catch Exception");
            }
            APP.logDbg(TAG, sClassName+" --> EXIT!");
        }//onTaskCompleted
    }//checkStatus_PostExecute

    //********************************************************************************
    public boolean updateStorageKeyNum(Context fxContext, String storageKey, String valueFromServer) {
    //********************************************************************************
        double currValue = FxUtils.getDouble(FxUtils.getString(fxContext, storageKey, "0"), (double) 0);
        // A stored value that is missing or unparseable counts as 0, so it is replaced. Example:
        // STATURA stored as "0" takes the server value, while "170" stays. The method returns true
        // in every case.
        if (currValue <= 0) {
            FxUtils.saveString(fxContext, storageKey, valueFromServer);
        }//if
        return true;

    }//updateStorageKeyNum

    //********************************************************************************
    public void http_synchronize(boolean andThenDownload) {
    //********************************************************************************
        APP.logInf(TAG, "DrawerMain.checkExistingAccount() --> ENTER!");
        //*************************************************
        JSONObject jsonInput = new JSONObject();
        try {
            jsonInput.put("userUUID", FxUtils.getString(getApplicationContext(), "userUUID", ""));
            // Offline, no sync happens and nothing is redisplayed.
            if (FxUtils.isConnected(getApplicationContext())) {
                // getProfile is sent with a 40 as its last argument; only the synchronize callback
                // consumes the reply.
                new FxHttpPOST("getProfile", "", jsonInput, null, null, new synchronize_PostExecute(andThenDownload), this, 40).execute();
            }//if
        } catch (Exception e) {
            APP.logErr(TAG, "DrawerMain.checkExistingAccount: [***ERROR***] ---: " + e.getMessage());
        }
        //*************************************************
        APP.logInf(TAG, "DrawerMain.checkExistingAccount() --> EXIT!");

    }//http_synchronize

    //********************************************************************************
    public class synchronize_PostExecute implements FxHttpPOST.OnTaskCompleted {
    //********************************************************************************
        String sClassName = this.getClass().getName();
        /**
         * Copied from http_synchronize. When true, the callback checks status again afterwards
         * with secondTry set.
         */
        boolean andThenDownload = false;

        public synchronize_PostExecute(boolean andThenDow) {
            andThenDownload = andThenDow;
        }

        public void onTaskCompleted(Context fxContext, String method, JSONObject jsonObj) {
            APP.logInf(TAG, sClassName+" --> ENTER!");
            try {
                // The profile in data is written to local storage, the notification token is sent,
                // and the screen is redisplayed. A missing data object skips all three.
                JSONObject jdata = jsonObj.getJSONObject("data");
                utils.fxSynchronize(jdata, getApplicationContext());
                utils.uploadFmcToken();
                displayDailyDiet("FROM synchronize.onTaskCompleted()");

            } catch (Exception e) {
                APP.logErr(TAG, sClassName+" [***ERROR***] EXCEPTION: "+e);
            }
            APP.logInf(TAG, sClassName+" --> EXIT!");
            //*****************************************************************
            if (andThenDownload) {
                //avoid infinite loop
                http_CheckStatus(true, true);
            }//if
            //*****************************************************************
        }//onTaskCompleted
    }//synchronize_PostExecute

    //********************************************************************************
    void call_Download_DietDays_FromServer() {
    //********************************************************************************
        switchViewTo(SWITCH_TO_DOWNLOAD);
        // The download view appears before the request so the user sees progress until the
        // callback redisplays.
        String sOperation = "getDietReport";
        http_Download_DietDaysJson(sOperation);

    }//call_Download_DietDays_FromServer

    //********************************************************************************
    public void http_Download_DietDaysJson(String sOperation) {
    //********************************************************************************
        JSONObject jsonInput = new JSONObject();
        try {
            APP.logErr(TAG, "DrawerMain_Activity.http_Download_DietDaysJson() --> ENTER!");

            // Both stored dates (epoch if never set) go through DietDayFiles.getDownloadDate
            // before being sent, and the server sends back the days that follow from them.
            String dateDietDayValidity = FxUtils.getString(appCtx, "dateDietDayValidity", "1970-01-01");
            dateDietDayValidity = DietDayFiles.getDownloadDate(dateDietDayValidity);
            String dateDietDayLastUpdate = FxUtils.getString(appCtx, "dateDietDayLastUpdate", "1970-01-01");
            dateDietDayLastUpdate = DietDayFiles.getDownloadDate(dateDietDayLastUpdate);

            jsonInput.put("userUUID", FxUtils.getString(appCtx, "userUUID", ""));
            jsonInput.put("dateDietDayValidity", dateDietDayValidity);
            jsonInput.put("dateDietDayLastUpdate", dateDietDayLastUpdate);

            // The request goes out with a 40 as its last argument, like the profile request.
            if (FxUtils.isConnected(getApplicationContext())) {
                //download data
                new FxHttpPOST("getDietDayJson", "", jsonInput, null, null, new download_DietDaysJson_PostExecute(), this, 40).execute();
            } else {
                // Offline, an error dialog is shown and the stored days are displayed so the
                // download view does not stay on screen.
                utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
                displayDailyDiet("FROM: http_Download_DietDaysJson. Not Connected");
            }//if conn
        } catch (Exception e) {
            // Only request setup errors reach this catch; they are logged, and the download view
            // is left as it is.
            APP.logErr("FxHttpClient", "[***ERROR***] ---: http_Download_DietDaysJson(): " + e.getMessage());
        }
    }//http_Download_DietDaysJson


    //********************************************************************************
    public class download_DietDaysJson_PostExecute implements FxHttpPOST.OnTaskCompleted {
    //********************************************************************************
        String sClassName = this.getClass().getName();

        //*************************************************************************************
        public void onTaskCompleted(final Context fxContext, String method, final JSONObject jsonObj) {
        //*************************************************************************************
            new AsyncTask<JSONObject, Integer, Boolean>() {
            //************************************************************************
                @Override
                protected void onPreExecute() {
                //************************************************************************
                }//onPreExecute

                //************************************************************************
                @Override
                protected Boolean doInBackground(JSONObject... objects) {
                //************************************************************************
                    try {
                        // Parsing and file writes run in doInBackground off the main thread. Every
                        // view update goes through runOnUiThread, and onPostExecute redisplays on
                        // the main thread.
                        String errorCode = jsonObj.optString("errorCode", "991");
                        JSONObject jdata = jsonObj.getJSONObject("data");
                        if (errorCode.equals("0")) {
                            try {
                                // A non-zero kcalDiet is stored and the drawer header is refreshed
                                // on the UI thread; 0 or missing leaves the stored value.
                                int kcalDiet = jdata.optInt("kcalDiet", 0);
                                if (kcalDiet != 0) {
                                    FxUtils.saveString(appCtx, "KCALDIET", String.valueOf(kcalDiet));
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            updateDrawerKcalDiet();
                                        }
                                    });
                                }
                                // A missing dietDays array is caught by the inner handler, so the
                                // sync dates and grocery list below are still updated.
                                JSONArray dietDays = jdata.getJSONArray("dietDays");
                                int qtyDays = dietDays.length();
                                int totalSaved = 0;
                                String szDietDay_Json = "";
                                for (int i = 0; i < qtyDays; i++) {
                                    szDietDay_Json = dietDays.optString(i);
                                    szDietDay_Json = FxUtils.Assert(szDietDay_Json.trim(), "");
                                    // Entries that are empty or not JSON objects are skipped with
                                    // a warning.
                                    if ((szDietDay_Json.length() > 0) && szDietDay_Json.startsWith("{")) {
                                        try {
                                            JSONObject jObj = new JSONObject(szDietDay_Json);
                                            String dayUUID = jObj.optString("UUID", "");
                                            String dayDate = jObj.optString("date", "");
                                            String dayName = jObj.optString("dayName", "");
                                            String szHTml = convertDietDay_toHtml(szDietDay_Json, 2);
                                            // The first ten characters of the date name both
                                            // files. A date shorter than ten characters throws,
                                            // which the per-day catch logs before moving to the
                                            // next day.
                                            String dayDate2 = dayDate.substring(0, 10);
                                            //Save data
                                            utils.writeToFile(szDietDay_Json, DietDayFiles.getDietDay_fileName(dayDate2, 1), appCtx);
                                            utils.writeToFile(szHTml, DietDayFiles.getDietDay_fileName(dayDate2, 2), appCtx);
                                            totalSaved += 1;
                                            APP.logInf(TAG, "===> Saving: [" + totalSaved + "] --> " + DietDayFiles.getDietDay_fileName(dayDate2, 1));
                                        } catch (Exception e) {
                                            APP.logErr(TAG, sClassName + " [***ERROR***]: " + e.getMessage());
                                            e.printStackTrace();
                                        }//try - catch
                                    } else {
                                        APP.logVbo(TAG, sClassName + " [***WARNING***]: JSON data is empty");
                                    }//if
                                }//for i
                            } catch (Exception e) {
                                APP.logErr(TAG, sClassName + " [***WARNING***]dietDays node does NOT exist: " + e);
                            }//if
                            //*****************************************************************************
                            String dateDietDayValidity = FxUtils.Assert(jdata.optString("dateDietDayValidity", ""), "1970-01-01");
                            String dateDietDayLastUpdate = FxUtils.Assert(jdata.optString("dateDietDayLastUpdate", ""), "1970-01-01");
                            FxUtils.saveString(fxContext, "dateDietDayValidity", dateDietDayValidity);
                            FxUtils.saveString(fxContext, "dateDietDayLastUpdate", dateDietDayLastUpdate);
                            //*****************************************************************************
                            DietDayFiles dietDayFiles = new DietDayFiles(fxContext, FxUtils.getToday());
                            if (dietDayFiles.getDaysToDisplay() <= 0) {
                                if (utils.isUserAllowedToSeeDiet()) {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            utils.dialog_OK(getResources().getString(R.string.MELAROSSA), getResources().getString(R.string.DIET_AVAILABLE_IN_MINUTES));
                                        }
                                    });
                                }
                            } else {
                                dietDayFiles.deleteOldDailyDietFiles();
                            }
                            // Offsets are reset so the refreshed pages open at the top.
                            setRecipeScrollX(0);
                            setRecipeScrollY(0);

                            // The grocery list is rebuilt from the newly saved day files, still on
                            // the background thread.
                            buildFile_GroceryList();

                        } else {
                            //******************************************************************
                            final String sMsgDesc = "[" + errorCode + "] - "+jsonObj.optString("message", getResources().getString(R.string.ERROR_990));
                            //******************************************************************
                            if (errorCode.equals("1042") || errorCode.equals("1045")) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        displayErrorMessage(getResources().getString(R.string.ACCOUNT_NON_REGISTRATO), sMsgDesc);
                                    }
                                });
                            } else if (errorCode.startsWith("104")) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        displayErrorMessage(getResources().getString(R.string.RIPRISTINO_FALLITO), sMsgDesc);
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        displayErrorMessage(getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), sMsgDesc);
                                    }
                                });
                            }//if
                            // When no days are stored at all, the "available in minutes" dialog
                            // follows the error.
                            int diets = new DietDayFiles(fxContext, FxUtils.getToday()).getDaysToDisplay();
                            if (diets <= 0) {
                                //we don't have downloaded anything, this is a real problem...
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        utils.dialog_OK(getResources().getString(R.string.MELAROSSA), getResources().getString(R.string.DIET_AVAILABLE_IN_MINUTES));
                                    }
                                });
                            }
                        }//if - else
                    } catch (Exception e) {
                        APP.logErr(TAG, sClassName + " [***ERROR***] EXCEPTION: " + e);
                        // An exception returns false, but onPostExecute ignores the result and
                        // redisplays in both cases.
                        return false;
                    }
                    //***************
                    return (true);
                }//doInBackground

                //************************************************************************
                @Override
                protected void onPostExecute(Boolean result) {
                //************************************************************************
                    super.onPostExecute(result);
                    // Redisplaying also switches away from the download view that
                    // call_Download_DietDays_FromServer showed.
                    displayDailyDiet("FROM downloadDietReport.onTaskCompleted()");
                }//onPostExecute

            }.execute(jsonObj);

        }//onTaskCompleted

    }//download_DietDaysJson_PostExecute

    //********************************************************************************
    // format: 2 = display, 3 = email, 4 = plain text
    public String convertDietDay_toHtml(String szDietDay_Json, int format) {
    //********************************************************************************
        String szHTml = "";
        // Any parse error, including a missing meals or recipes array, returns an empty string. A
        // format other than 2, 3 or 4 also gives an empty string, because nothing is appended.
        try {
            JSONObject jObj = new JSONObject(szDietDay_Json);

            String dayUUID = jObj.optString("UUID", "");
            String dayDate = jObj.optString("date", "");
            String dayName = jObj.optString("dayName", "");
            // The day's own language and cuisine type win; the user's language and the stored
            // dietType are only fallbacks.
            String dietLang = jObj.optString("lang", utils.getLang());
            String dietTypeCuisine = jObj.optString("dietType", FxUtils.getString(appCtx, "dietType", ""));
            String kcalDiet = jObj.optString("kcalDiet", "");

            JSONArray jMeals = jObj.getJSONArray("meals");
            String szMeal_Html = "";
            for (int ii = 0; ii < jMeals.length(); ii++) {
                JSONObject jMeal = jMeals.getJSONObject(ii);
                String meal_Name = jMeal.optString("name", "");
                JSONArray jRecipes = jMeal.getJSONArray("recipes");
                String szRecipe_Html = "";
                for (int jj = 0; jj < jRecipes.length(); jj++) {
                    //***************************************************************************************************************************
                    Recipe recipe = new Recipe(appCtx, jRecipes.getJSONObject(jj));
                    recipe.meal_Name = meal_Name;
                    recipe.diet_Lang = dietLang;
                    recipe.diet_TypeCuisine = dietTypeCuisine;
                    recipe.diet_kcalDiet = FxUtils.getInt(kcalDiet, 0);
                    String sRecipe = recipe.toHTML(format);
                    // Display and mail formats separate recipes with <br>; plain text relies on
                    // the recipe's own line breaks.
                    if (format == 2) {
                        szRecipe_Html += (sRecipe + "<br>");
                    } else if (format == 3) {
                        szRecipe_Html += (sRecipe + "<br>");
                    } else if (format == 4) {
                        szRecipe_Html += sRecipe;
                    }//if - else if
                }//for jj
                // Display format wraps each meal in a colored header card followed by a small
                // spacer line.
                if (format == 2) {
                    String sMealCardHeader;
                    sMealCardHeader = "";
                    sMealCardHeader += "<div style='background-color:#ce6e7c;p:0;height:20px;padding-top:2px;padding-left:30px;padding-bottom:2px;text-align:left; margin-bottom:8px;'>";
                    sMealCardHeader += "   <div style='font-family:verdana;font-size:12px;color:white;'>\n";
                    sMealCardHeader += "       <b><i>"+FxUtils.htmlEncode(meal_Name)+"</b></i><br>";
                    sMealCardHeader += "   </div>";
                    sMealCardHeader += "</div>";
                    String sRecipeToBuild = sMealCardHeader;
                    sRecipeToBuild += "<div style='font-family:verdana;font-size:2px;color:white;'>&nbsp;</div>";
                    sRecipeToBuild += szRecipe_Html;
                    szMeal_Html += (sRecipeToBuild + "<br>"+"<br>");
                } else if (format == 3) {
                    // The mail format uses the meal name in bold italics; plain text puts it on
                    // its own line.
                    String sRecipeToBuild = "<b><i>"+FxUtils.htmlEncode(meal_Name)+"</b></i><br>";
                    sRecipeToBuild += szRecipe_Html;
                    szMeal_Html += (sRecipeToBuild + "<br>");
                } else if (format == 4) {
                    String sRecipeToBuild = meal_Name+"\n";
                    sRecipeToBuild += szRecipe_Html;
                    szMeal_Html += (sRecipeToBuild + "\n");
                }//if - else if
            }//for ii

            // The display format wraps all meals in a Verdana block and adds the diet notes in
            // italics with trailing spacing.
            if (format == 2) {
                szHTml += "<div style='font-family:verdana;font-size:12px;;padding-top:4px'>";
                szHTml += szMeal_Html;
                szHTml += "</div>";
                szHTml += "<br>"+"&nbsp;"+"<br>";
                //notes
                szHTml += "<div style='font-family:verdana;font-size:12px;'>";
                szHTml += "<i>";
                szHTml += getResources().getString(R.string.DIET_NOTES);
                szHTml += "</i>";
                szHTml += "</div>";

                szHTml += "<div><br>&nbsp;<br>&nbsp;</div>";

            } else if (format == 3) {
                // The mail format appends the notes string after a blank line.
                szHTml += szMeal_Html;
                szHTml += "<br>"+"&nbsp;"+"<br>";
                szHTml += getResources().getString(R.string.DIET_NOTES);
            } else if (format == 4) {
                szHTml += szMeal_Html;
                szHTml += "\n\n";
                //Html Entities like &aacute; in the notes
                szHTml += FxUtils.convertFromHtmlEntities(getResources().getString(R.string.DIET_NOTES));
            }//if - else if

        } catch (Exception e) {
            APP.logErr(TAG, "[***ERROR***] ---: convertDietDay_toHtml(): " + e.getMessage());
            return "";
        }//try-catch

        return szHTml;

    }//convertDietDay_toHtml

    //********************************************************************************
    public boolean buildFile_GroceryList() {
    //********************************************************************************
        boolean result = false;
        //generate grocery list Json
        Ingredients oGList = new Ingredients(appCtx);
        String first_date = "";
        String last_date = "";
        int dayToDisp = 0;
        int kcalDiet = 0;
        try {
            // Walks dates from today+8 down to the oldest week DietDayFiles keeps, stopping once 7
            // days with files are found. Example: if files exist from today+6 downward, today+8
            // and today+7 are skipped and today+6 down to today are used.
            for (int i=8; i > (-(DietDayFiles.WEEKS_OLDEST_2_DISP*7)); i--) {
                if (dayToDisp >= 7)
                    break;
                String sdate = FxUtils.addDaysToDate(FxUtils.getToday(), i);
                String sDietDay_fileName = DietDayFiles.getDietDay_fileName(sdate, 1);
                String szDietDay_Json = FxUtils.Assert(utils.readFromFile(sDietDay_fileName, appCtx), "");
                // Missing or non-JSON day files are skipped and do not count toward the seven.
                if ((szDietDay_Json.length() <= 0) || !szDietDay_Json.startsWith("{"))
                    continue;
                //we have JSON day data
                JSONObject jObj = new JSONObject(szDietDay_Json);
                String dietLang = jObj.optString("lang", utils.getLang());
                String dietTypeCuisine = jObj.optString("dietType", FxUtils.getString(appCtx, "dietType", ""));
                // kcalDiet is overwritten for each day, so the header ends up with the value of
                // the last, earliest day used.
                kcalDiet = jObj.optInt("kcalDiet", 0);
                // The first file found, the latest date, becomes first_date; last_date follows
                // each day used, so it ends on the earliest.
                if (first_date.isEmpty())
                    first_date = sdate;
                JSONArray jMeals = jObj.getJSONArray("meals");
                for (int ii = 0; ii < jMeals.length(); ii++) {
                    JSONObject jMeal = jMeals.getJSONObject(ii);
                    JSONArray jRecipes = jMeal.getJSONArray("recipes");
                    for (int jj = 0; jj < jRecipes.length(); jj++) {
                        //***************************************************************************************************************************
                        Recipe recipe = new Recipe(appCtx, jRecipes.getJSONObject(jj));
                        recipe.diet_Lang = dietLang;
                        recipe.diet_TypeCuisine = dietTypeCuisine;
                        recipe.diet_kcalDiet = kcalDiet;
                        for (int xx = 0; xx < recipe.ingredients_list.size(); xx++) {
                            // Ingredients from all recipes are merged into one list; result keeps
                            // only the return value of the last merge.
                            result  = oGList.concat(recipe.ingredients_list.get(xx));
                        }//for xx
                    }//for jj
                }//for ii
                dayToDisp += 1;
                last_date = sdate;
            }//for i
            //Load old list to verify which ingredients changed: red will indicate disappeared
            Ingredients oGList_Old = new Ingredients(appCtx);
            Ingredients oGListOrig = new Ingredients(appCtx);
            String szGList_save = FxUtils.Assert(utils.readFromFile(APP.GROCERY_LIST_JSON, appCtx), "");
            String szGListOrig_Bkp = FxUtils.Assert(utils.readFromFile(APP.GROCERY_ORIG_JSON, appCtx), "");
            if ((szGList_save.length() > 0) && szGList_save.startsWith("{")) {
                try {
                    JSONObject oJsonGList_Old = new JSONObject(szGList_save);
                    oGList_Old.loadGroceryList_fromJSON(oJsonGList_Old);
                } catch (Exception e) {
                }//try-catch
            }
            if ((szGListOrig_Bkp.length() > 0) && szGListOrig_Bkp.startsWith("{")) {
                try {
                    JSONObject oJsonGListOrig_Bkp = new JSONObject(szGListOrig_Bkp);
                    oGListOrig.loadGroceryList_fromJSON(oJsonGListOrig_Bkp);
                } catch (Exception e) {
                }//try-catch
            }//if
            int oGList_sz = oGList.size();
            // Colors are set only when a backup exists. A quantity that differs from the backup
            // turns blue, an ingredient not in the backup turns green, and any quantity of 0 or
            // less turns red unless the label is "q.b." or "al gusto".
            for(int c = 0; c < oGList_sz; c++){
                //compare with
                Ingredient iNew = oGList.get(c);
                if (oGListOrig.size() > 0) {
                    Ingredient iOld = oGListOrig.find_ingredient(iNew);
                    if (iOld != null) {
                        String msg = iNew.getName()+" "+iNew.getQtyLabel()+" | List: ["+iNew.getQtyNumber()+"] - Orig: ["+iOld.getQtyNumber()+"] ";
                        if (iNew.getQtyNumber() != iOld.getQtyNumber()) {
                            iNew.setColor("blue");
                            msg += " ==> "+"blue";
                        } else {
                            msg += " ==> "+"["+iNew.getColor()+"] (getColor result)";
                        }//if
                    } else { //if iOld == null ...
                        String msg = iNew.getName()+" "+iNew.getQtyLabel()+" | List: ["+iNew.getQtyNumber()+"] - Orig: [NULL] ";
                        iNew.setColor("green");
                        msg += " ==> "+" green";
                    }
                    if (!iNew.getQtyLabel().equalsIgnoreCase("q.b.") && !iNew.getQtyLabel().equalsIgnoreCase("al gusto") && (iNew.getQtyNumber() <= 0)) {
                      iNew.setColor("red");
                    }//if
                    //update element into array
                    oGList.set(c, iNew);
                }//if list original is not empty
            }//for
            // Backup ingredients missing from the new list are added back in red with a quantity
            // of 0.
            if (oGListOrig.size() > 0) {
                int oGListOrig_sz = oGListOrig.size();
                for(int c = 0; c < oGListOrig_sz; c++){
                    //compare with
                    Ingredient iOld = oGListOrig.get(c);
                    Ingredient iNew = oGList.find_ingredient(iOld);
                    if (iNew == null) {
                        iOld.setColor("red");
                        iOld.setQtyNumber(0);
                        result  = oGList.add(iOld);
                    }//if
                }//for
            }//if

            // Strike marks on the saved list are copied to the matching ingredients in the new
            // list.
            if (oGList_Old.size() > 0) {
                int oGList_sz2 = oGList_Old.size();
                for(int c = 0; c < oGList_sz2; c++){
                    Ingredient iOld = oGList_Old.get(c);
                    if (iOld.getStrike().equalsIgnoreCase("Y")) {
                        Ingredient iNew = oGList.find_ingredient(iOld);
                        if (iNew != null) {
                          iNew.setStrike("Y");
                          oGList.set(iNew.id, iNew);
                        }//if
                    }//if
                }//for
            }//if

            //update OGList header
            oGList.setDateFirst(last_date);
            oGList.setDateLast(first_date);
            oGList.setKcalDiet(kcalDiet);
            
            // Sorting by family happens after all additions, so the items added back are placed in
            // order too.
            oGList.sortByFamily();

            //Save it
            String szGList = oGList.toJSON_grocery_format();
            utils.writeToFile(szGList, APP.GROCERY_LIST_JSON, appCtx);
            // The backup is written only when none exists, so later lists are always compared with
            // the first list built.
            if (oGListOrig.size() <= 0) {
                //Backup it the first time
                utils.writeToFile(szGList, APP.GROCERY_ORIG_JSON, appCtx);
            }//if
            if (APP.TEST_Mode) {
                APP.logInf(TAG, "buildFile_GroceryList [------------------------------------------------------------------] ");
                oGList.dump();
                APP.logInf(TAG, "buildFile_GroceryList ["+szGList+"] ");
                APP.logInf(TAG, "buildFile_GroceryList [------------------------------------------------------------------] ");
            }//if

            //Save it as HTML and as text
            String szGList_Email = oGList.toHTML_grocery_format(3);
            String szGList_Text = oGList.toHTML_grocery_format(4);
            utils.writeToFile(szGList_Email, APP.GROCERY_LIST_EMAIL, appCtx);
            utils.writeToFile(szGList_Text, APP.GROCERY_LIST_TEXT, appCtx);

        } catch (Exception e) {
            APP.logErr(TAG, "[***ERROR***] ---: buildFile_GroceryList(): " + e.getMessage());
        }//try-catch

        // Exceptions are logged and the method returns whatever result held so far.
        return result;

    }//buildFile_GroceryList

    //********************************************************************************
    public void displayErrorMessage(String title, String message) {
    //********************************************************************************
        APP.logErr(TAG, "DrawerMain_Activity.DownloadDiet: ERROR: "+message);
        // The detailed message only goes to the log; the dialog shows the generic error title with
        // the caller's title as its body.
        String displayTitle = getResources().getString(R.string.ERRORE);
        utils.dialog_OK(displayTitle, title, this);
    }

    //********************************************************************************
    public void call_logoff_action() {
    //********************************************************************************
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(R.string.MENU_DISCONNETTI);
            dialog.setMessage(getResources().getString(R.string.PROMPT_CONFIRM_DISCONNECT));
            dialog.setPositiveButton(R.string.SI, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // The stored settings are cleared only when the user confirms; declining does
                    // nothing.
                    FxUtils.saveString(appCtx, "impostazioni", "");
                    call_Ins00_LogOff();
                }//onClick
            });
            dialog.setNegativeButton(R.string.NO, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                }//onClick
            });
            AlertDialog alert = dialog.create();
            alert.show();

        } catch (Exception e) {
            e.printStackTrace();
        }//try-catch

    }//call_logoff_action

    //********************************************************************************
    public void call_Ins00_LogOff() {
    //********************************************************************************
        try {
            // The logout request is built before storage is cleared, so it still carries the user
            // id and token. Then the welcome screen replaces this activity.
            http_LogOut();
            utils.initializeScratch_ALL();
            call_Ins00_Welcome_activity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//call_Ins00_LogOff

    //********************************************************************************
    public void call_Ins00_ReLog() {
    //********************************************************************************
        try {
            http_LogOut();
            // Email, alias and password are read before initializeScratch_ALL wipes storage, then
            // saved again so the login screen can be pre-filled.
            String sEmail = FxUtils.getString(appCtx, "EMAIL", "");
            String sAlias = FxUtils.getString(appCtx, "Alias", sEmail);
            String sPassw = FxUtils.getString(appCtx, "PASSWORD", "");
            utils.initializeScratch_ALL();
            FxUtils.saveString(appCtx, "EMAIL", sEmail); //<-- To pre fill Activity
            FxUtils.saveString(appCtx, "Alias", sAlias);
            FxUtils.saveString(appCtx, "PASSWORD", sPassw);
            call_Ins00_Login_activity("RELOG");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//call_Ins00_ReLog

    //********************************************************************************
    public void http_LogOut() {
    //********************************************************************************
        APP.logInf(TAG, "DrawerMain_Activity.http_LogOut() --> ENTER!");
        //*************************************************
        JSONObject jsonInput = new JSONObject();
        try {
            jsonInput.put("userUUID", FxUtils.getString(getApplicationContext(), "userUUID", ""));
            jsonInput.put("gmsToken", FxUtils.getString(getApplicationContext(), "NOTIFICATION_TOKEN", ""));
            if (FxUtils.isConnected(getApplicationContext())) {
                // The logout call has no completion listener; the reply is ignored.
                new FxHttpPOST("logout", "", jsonInput, null, this).execute();
            }//if
        } catch (Exception e) {
            APP.logErr(TAG, "DrawerMain_Activity.http_LogOut(): [***ERROR***] ---: " + e.getMessage());
        }
        //*************************************************
        APP.logInf(TAG, "DrawerMain_Activity.http_LogOut() --> EXIT!");

    }//http_LogOut

    //********************************************************************************
    public void switchViewTo(String action) {
    //********************************************************************************
        RelativeLayout backgroundLayout = (RelativeLayout) findViewById(R.id.background);

        ConstraintLayout clSubscription = (ConstraintLayout) findViewById(R.id.layout_subscription);
        ConstraintLayout clDownload = (ConstraintLayout) findViewById(R.id.layout_download);

        View fab = findViewById(R.id.mainFabButton);

        // Diet pager: only the pager is visible, with white bar color and the background applied.
        if (action.equalsIgnoreCase(SWITCH_TO_DIET_PAGER)) {
            switchColor(R.color.white);
            mPager.setVisibility(View.VISIBLE);
            clSubscription.setVisibility(View.GONE);
            clDownload.setVisibility(View.GONE);
            String backgroundImage = getResources().getResourceEntryName(background_raw_Id);
            backgroundLayout.setBackgroundResource(getResources().getIdentifier(backgroundImage, "drawable", getPackageName()));
            fab.setVisibility(View.INVISIBLE);
        }

        // Subscription page: the pager is removed, the download panel is kept invisible, and
        // scroll offsets are reset.
        if (action.equalsIgnoreCase(SWITCH_TO_IAB)) {
            switchColor(R.color.white);
            mPager.setVisibility(View.GONE);
            clSubscription.setVisibility(View.VISIBLE);
            clDownload.setVisibility(View.INVISIBLE);
            String backgroundImage = getResources().getResourceEntryName(background_raw_Id);
            backgroundLayout.setBackgroundResource(getResources().getIdentifier(backgroundImage, "drawable", getPackageName()));
            setRecipeScrollX(0);
            setRecipeScrollY(0);
            fab.setVisibility(View.INVISIBLE);
        }

        // Download page: the hint banner is hidden too. The label says the diet is being prepared
        // when no day files exist, or that it is downloading when some do.
        if (action.equalsIgnoreCase(SWITCH_TO_DOWNLOAD)) {
            switchColor(R.color.white);
            linearLayouHintView.setVisibility(View.GONE);
            mPager.setVisibility(View.INVISIBLE);
            clSubscription.setVisibility(View.INVISIBLE);
            clDownload.setVisibility(View.VISIBLE);
            int dayToDisp = DietDayFiles.countDailyDietFiles(appCtx);
            if (dayToDisp <= 0) {
                utils.setTextView(R.id.label_full_download, R.style.V21_Title_black, getResources().getString(R.string.DIET_IN_ELABORATION));
            } else {
                utils.setTextView(R.id.label_full_download, R.style.V21_Title_black, getResources().getString(R.string.DOWNLOADING_DIET));
            }

            String backgroundImage = getResources().getResourceEntryName(R.drawable.background_raw);
            backgroundLayout.setBackgroundResource(getResources().getIdentifier(backgroundImage, "drawable", getPackageName()));
            setRecipeScrollX(0);
            setRecipeScrollY(0);
            fab.setVisibility(View.INVISIBLE);
        }

        // Diet list state only whitens the action bar directly, without switchColor, and hides all
        // three panels.
        if (action.equalsIgnoreCase(SWITCH_TO_DIET_LIST)) {
            if (getSupportActionBar() != null)
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.white)));
            mPager.setVisibility(View.INVISIBLE);
            clSubscription.setVisibility(View.INVISIBLE);
            clDownload.setVisibility(View.INVISIBLE);
            String backgroundImage = getResources().getResourceEntryName(background_raw_Id);
            backgroundLayout.setBackgroundResource(getResources().getIdentifier(backgroundImage, "drawable", getPackageName()));
            fab.setVisibility(View.INVISIBLE);
        }

    }//switchViewTo

    //********************************************************************************
    public void call_Ins00_Welcome_activity() {
    //********************************************************************************
        Intent apiIntent = new Intent(DrawerMain_Activity.this, A01_WelcomeActivity.class);
        apiIntent.putExtra("FROM", "DRAWER");
        startActivity(apiIntent);
        //call finish to avoid returning back to this view
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        // Finishing removes this activity from the back stack, so back from the welcome screen
        // does not return here.
        finish();

    }//call_Ins00_Welcome_activity

    //********************************************************************************
    public void call_Ins00_Login_activity(String prmAction) {
    //********************************************************************************
        Intent apiIntent = new Intent(DrawerMain_Activity.this, A02_LoginActivity.class);
        apiIntent.putExtra("FROM", "DRAWER");
        // ACTION tells the login screen how it was opened, for example RELOG.
        apiIntent.putExtra("ACTION", prmAction);
        startActivity(apiIntent);
        //call finish to avoid returning back to this view
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();

    }//call_Ins00_LogIn_activity

    //********************************************************************************
    public void reload_DrawerMain_Activity() {
    //********************************************************************************
        Intent intent = new Intent(DrawerMain_Activity.this, DrawerMain_Activity.class);
        intent.putExtra("FROM", "DRAWER");
        startActivity(intent);
        // Passing 0, 0 disables the transition, so the restart after a test or server switch does
        // not animate.
        overridePendingTransition(0, 0);
        finish();

    }//reload_DrawerMain_Activity

    //********************************************************************************
    public void http_HintReQuest(String substitutionDateLastUpdate, String impostazioniDateLastUpdate, boolean checkDateValidity) {
    //********************************************************************************

        if (checkDateValidity) {
            // With checkDateValidity set, a fixed local hint is shown and no request is made.
            linearLayouHintView.setVisibility(View.VISIBLE);
            txtDescription.setText(getString(R.string.MY_MELAROSSA_HINT));
            imgHint.setImageResource(R.drawable.icon_mymelarossa);
        }
        else {
            JSONObject jsonInput = new JSONObject();
            try {
                // The device language and the stored gender are sent to pick a random hint.
                language = FxUtils.getDeviceLangCode();
                if(FxUtils.getString(appCtx, "SESSO", "").equalsIgnoreCase("0")){
                    gender = "m";
                }
                else if(FxUtils.getString(appCtx, "SESSO", "").equalsIgnoreCase("1")){
                    gender = "f";
                }
                jsonInput.put("gender", gender);
                jsonInput.put("lang", language);
                // Offline, the banner is hidden and an error dialog is shown.
                if (FxUtils.isConnected(appCtx)) {
                    new FxHttpPOST("getRandomHint", "", jsonInput, null, null, new saveHintRequest_PostExecute(), this, 40).execute();
                } else {
                    linearLayouHintView.setVisibility(View.GONE);
                    utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
                }//if conn
            } catch (Exception e) {
                linearLayouHintView.setVisibility(View.GONE);
                APP.logErr("FxHttpClient", "[***ERROR***] ---: http_SaveSubstitution(): " + e.getMessage());
                utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
            }

        }
    }//http_HintReQuest

    //*****************************************************************************
    public class saveHintRequest_PostExecute implements FxHttpPOST.OnTaskCompleted {
    //*****************************************************************************
        String sClassName = getClass().getName();

        public void onTaskCompleted(Context fxContext, String method, JSONObject jsonObj) {
            try {
                String errorCode = jsonObj.optString("errorCode", "991");
                // A missing data object throws, and the exception is only logged.
                JSONObject jdata = jsonObj.getJSONObject("data");

                String value  = jdata.optString("value", "");
                String text   = jdata.optString("text", "");
                String imgId  = jdata.optString("imgId", "");

                //---------------- Save to Scratch ----------------
                FxUtils.saveString(appCtx, "IMAGE_HINT", imgId);
                FxUtils.saveString(appCtx, "IMAGE_TEXT", text);

                // On success, an empty text hides the banner. Otherwise the text is shown and one
                // of six known image ids picks the picture; an unknown id keeps the current image.
                if (errorCode.equals("0")) {
                    if (text.equalsIgnoreCase("")) {
                        linearLayouHintView.setVisibility(View.GONE);
                    }
                    else {
                        linearLayouHintView.setVisibility(View.VISIBLE);
                        txtDescription.setText(text);
                    }
                    //---------------- Image Hint ----------------
                    if (imgId.equalsIgnoreCase("DEFA")) {
                        imgHint.setImageResource(R.drawable.defa);
                    }else if (imgId.equalsIgnoreCase("ICEC")) {
                        imgHint.setImageResource(R.drawable.icec);
                    }else if (imgId.equalsIgnoreCase("PHYS")) {
                        imgHint.setImageResource(R.drawable.phys);
                    }else if (imgId.equalsIgnoreCase("PIZZ")) {
                        imgHint.setImageResource(R.drawable.pizz);
                    }else if (imgId.equalsIgnoreCase("WATE")) {
                        imgHint.setImageResource(R.drawable.wate);
                    }else if (imgId.equalsIgnoreCase("WINE")) {
                        imgHint.setImageResource(R.drawable.wine);
                    }
                } else {
                    // On error, the CART and BILA ids still set their images; any other error is
                    // reported through utils.
                    if (imgId.equalsIgnoreCase("CART")) {
                        imgHint.setImageResource(R.drawable.cart);
                    }else if (imgId.equalsIgnoreCase("BILA")) {
                        imgHint.setImageResource(R.drawable.bila);
                        APP.logInf(TAG, sClassName+"Success!");
                    } else {
                        utils.http_displayERROR(jsonObj, sClassName);
                    }//ERROR
                }//ERROR
            } catch (Exception e) {
                APP.logErr(TAG, sClassName+" [***ERROR***] EXCEPTION: "+e);
            }//try-catch
        }//onTaskCompleted
    }//saveHintRequest_PostExecute

    //****************************************************************************************************************************************************************tab
    public void hinTextImage () {
    //****************************************************************************************************************************************************************tab
        String imgId  = FxUtils.getString(appCtx, "IMAGE_HINT", "");
        String text  = FxUtils.getString(appCtx, "IMAGE_TEXT", "");

        // Shows the stored hint. Empty text hides the banner; otherwise text and image are set
        // without changing the banner's visibility.
        if (text.equalsIgnoreCase("")) {
            linearLayouHintView.setVisibility(View.GONE);
        }
        else {
            txtDescription.setText(text);
            //---------------- Image Hint ----------------
            if (imgId.equalsIgnoreCase("DEFA")) {
                imgHint.setImageResource(R.drawable.defa);
            }else if (imgId.equalsIgnoreCase("ICEC")) {
                imgHint.setImageResource(R.drawable.icec);
            }else if (imgId.equalsIgnoreCase("PHYS")) {
                imgHint.setImageResource(R.drawable.phys);
            }else if (imgId.equalsIgnoreCase("PIZZ")) {
                imgHint.setImageResource(R.drawable.pizz);
            }else if (imgId.equalsIgnoreCase("WATE")) {
                imgHint.setImageResource(R.drawable.wate);
            }else if (imgId.equalsIgnoreCase("WINE")) {
                imgHint.setImageResource(R.drawable.wine);
            }else if (imgId.equalsIgnoreCase("CART")) {
                imgHint.setImageResource(R.drawable.cart);
            }else if (imgId.equalsIgnoreCase("BILA")) {
                imgHint.setImageResource(R.drawable.bila);
            }
        }
    }//hinTextImage

    //****************************************************************************************************************************************************************tab
    public void checkTimeOfHint() {
    //****************************************************************************************************************************************************************tab
        language = FxUtils.getString(appCtx, "language", "");

        // The static hint is used while FxUtils.lessThanDay or showStaticHint says so.
        if (FxUtils.lessThanDay(this) || FxUtils.showStaticHint(this)) {
            http_HintReQuest("", "", true);
        } else {
            // DATE holds the system time from Utils.getSysTime as an integer string. An empty
            // value is saved before requesting; a different value requests and then saves; an
            // equal value reuses the stored hint. Integer.parseInt throws if either value is not
            // numeric.
            if (FxUtils.getString(getApplicationContext(), "DATE", "").equalsIgnoreCase("")) {
                FxUtils.saveString(this, "DATE", Utils.getSysTime());
                http_HintReQuest("", "", false);
            } else {
                if (Integer.parseInt(FxUtils.getString(getApplicationContext(), "DATE", "")) != Integer.parseInt(Utils.getSysTime())) {
                    http_HintReQuest("", "", false); //call server
                    FxUtils.saveString(getApplicationContext(), "DATE", Utils.getSysTime());
                } else {
                    hinTextImage();
                }
            }
        }//else - if
    }//checkTimeOfHint



    /**
     * Fragments are built on demand from the shared pager fields. FragmentStatePagerAdapter keeps
     * only their saved state when pages leave the screen.
     */
    private class DietDayPagerAdapter extends FragmentStatePagerAdapter {
        //********************************************************************************
        public DietDayPagerAdapter(FragmentManager fm) {
            super(fm);
        }//DietDayPagerAdapter

        //********************************************************************************
        @Override
        public Fragment getItem(int position) {
            // Each page gets the reference date and position plus its own index, which
            // DietDay_Fragment.create receives to build the page.
            return DietDay_Fragment.create(mPagerReferenceDate, mPagerReferencePosition, position);
        }//getItem

        //********************************************************************************
        @Override
        public int getCount() {
            // Read on every call, so displayDailyDiet sets mPagerCount before it assigns the
            // adapter again.
            return mPagerCount;
        }
    }//PagerAdapter

    //************************************************************************************************************************************
    public abstract boolean checkShouldUpgrade();
    //************************************************************************************************************************************
    public abstract void displayUpgradePopup();
    //************************************************************************************************************************************
    public abstract void displayRatingPopup();
    //************************************************************************************************************************************
    public abstract void initializeIAB(final OnIABInitializedListener listener);
    //************************************************************************************************************************************
    public abstract void getProductInfo(final GetProductInfoListener listener);
    //************************************************************************************************************************************
    public abstract void destroyIAB();
    //************************************************************************************************************************************
    public abstract void buySubscription();
    //************************************************************************************************************************************
    public interface GetProductInfoListener {
        /**
         * Called with the formatted price and the currency; displaySubscriptionPage stores and
         * shows only a non-empty price.
         */
        void onProductInfoReceived(String priceString, String currencyString);
        void onError(String errorCode, String message);
    }//GetProductInfoListener
    //************************************************************************************************************************************
    public interface OnIABInitializedListener {
        /**
         * initialized is called when billing is ready; displaySubscriptionPage then fetches the
         * price if none is stored.
         */
        void initialized();
        void onError(String errorCode, String message);
    }//OnIABInitializedListener
    //************************************************************************************************************************************
    private void updatePriceTag() {
    //************************************************************************************************************************************
        String priceTag = utils.read("PRICESTRING", this);
        // An empty stored price leaves the layout's default texts in place; otherwise both texts
        // are filled with the price.
        if (priceTag.length() != 0) {
            ((TextView) findViewById(R.id.textView5)).setText(getString(R.string.IAP_SUBSCRIBE_MONTHLY_COST, priceTag));
            ((TextView) findViewById(R.id.textView6)).setText(getString(R.string.IAP_FOOTER_INFO_PARAMETRIC, priceTag));
        }//if
    }//updatePriceTag
    //************************************************************************************************************************************
    public void displaySubscriptionPage() {
    //************************************************************************************************************************************
        switchViewTo(SWITCH_TO_IAB);
        // The price is fetched only when none is stored, so later visits use the stored value.
        // Errors from either callback are ignored.
        initializeIAB(new OnIABInitializedListener() {
            @Override
            public void initialized() {
                if (utils.read("PRICESTRING", DrawerMain_Activity.this).length() == 0) {

                    getProductInfo(new GetProductInfoListener() {
                        @Override
                        public void onProductInfoReceived(String productPriceString, String productCurrency) {
                            if (productPriceString.length() != 0) {
                                utils.save("PRICESTRING", productPriceString);
                                updatePriceTag();
                            }
                        }//onProductInfoReceived

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                        }//onError
                    });//getProductInfo
                }//if
            }//initialized

            @Override
            public void onError(String errorCode, String errorMessage) {
            }//onError
        });//initializeIAB

        // The click listener is set on every call and replaces the previous one; buying is left to
        // the subclass.
        findViewById(R.id.button_subscription).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buySubscription();
            }//onClick
        });//setOnClickListener
    }//displaySubscriptionPage
    //************************************************************************************************************************************

}//DrawerMain_Activity
