/*
 * Shows one day of a diet plan as a page of the host activity's ViewPager. The displayed date is
 * the reference date shifted by the gap between this page's requested position and a reference
 * position. That day's stored JSON (mode 1) and HTML (mode 2) files are read, and the HTML is
 * rendered in a JavaScript-enabled WebView whose registered interface object holds a reference
 * back to this fragment. A recipe substitution saves the WebView scroll position, launches another
 * activity for a result, and on an OK result rewrites the matching recipe in the day's JSON. It
 * then regenerates and overwrites both files and asks the host DrawerMain_Activity, which owns the
 * pager, adapter and saved scroll position, to rebuild the grocery list and redisplay.
 */
package cx.grapho.melarossa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;

import cx.grapho.melarossa.object.DietDayFiles;
import cx.grapho.melarossa.object.Recipe;
import cx.grapho.melarossa.object.V21JavascriptInterface;
import cx.grapho.melarossa.ui.common.activities.YouTubeActivity;
import cx.grapho.melarossa.ui.common.uiitems.YoutubeUiItem;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Method;

/**
 * One instance per pager position; the three KEY_ constants name the arguments that create stores
 * and onCreate reads back.
 */
public class DietDay_Fragment extends Fragment {
    public static final String KEY_POSITION          = "position";
    public static final String KEY_REFERENCE_DATE    = "refDate";
    public static final String KEY_REFERENCE_POSITION= "refPosition";
    /**
     * Sent as the FROM extra to the substitution activity so it can tell which screen launched it.
     */
    static final String FROM = "DIET_DAY";
    static final String TAG = "DEBUG";
    static String language;
    static String gender;
    FirebaseAnalytics mFirebaseAnalytics;
    WebView webView;
    /**
     * Not owned here: taken from the host activity in onCreateView, and moveBack/moveNext only
     * change its current item.
     */
    public ViewPager mPager;
    View view_hint;
    /**
     * The displayed day is this date plus (requested position minus reference position) days, e.g.
     * reference position 5 and requested position 3 give two days before this date.
     */
    private String mPagerReferenceDate = "";
    private int mPagerReferencePosition = 0;
    private int mPagerRequestedPosition = 0;
    private Context appCtx = null;
    private Activity activity = null;
    Utils utils=null;
    ImageView button_back = null;
    ImageView button_next = null;
    ImageView button_share  = null;
    ImageView imagHideButton = null;
    ImageView imgHint = null;
    ImageView imgTittle = null;
    TextView txtDescription = null;

    /**
     * These two fields remember which recipe a pending substitution targets, because
     * onActivityResult only receives the new recipe data; replaceRecipe matches on both and resets
     * the ID to 0 when done.
     */
    public String mealName = "";
    public int recipeID_to_replace = 0;
    String textResponse = "";

    /** The activity this page belongs to. */
    Activity getLifecycleActivity() { return getActivity(); }

    //INIZIO: Istanzia un nuovo fragment
    public static DietDay_Fragment create(String refDate, int refPosition, int position) {
        // Values go into the arguments Bundle rather than constructor fields because the framework
        // re-creates fragments with the no-argument constructor and restores only the arguments.
        DietDay_Fragment fragment = new DietDay_Fragment();
        Bundle args = new Bundle();
        args.putString(KEY_REFERENCE_DATE, refDate);
        args.putInt(KEY_REFERENCE_POSITION, refPosition);
        args.putInt(KEY_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }
    //INIZIO: onCreate
    @Override public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Requires an attached host and arguments set by create; without arguments, getArguments()
        // returns null and these reads throw.
        appCtx = getLifecycleActivity().getApplicationContext();
        activity = getLifecycleActivity();
        utils = new Utils(activity);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        mPagerReferenceDate     = getArguments().getString(KEY_REFERENCE_DATE);
        mPagerReferencePosition = getArguments().getInt(KEY_REFERENCE_POSITION);
        mPagerRequestedPosition = getArguments().getInt(KEY_POSITION);
    }
    //FINE: onCreate

    @SuppressLint("SetJavaScriptEnabled") @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup v = null;
        try {
            // The whole view setup shares one try block: if any step throws, the trace is printed
            // and the partly built view is returned, or null if inflation itself failed.
            v = (ViewGroup) inflater.inflate(R.layout.diet_day_fragment, container, false);
            // Assumes the host is DrawerMain_Activity; any other host throws here and the outer
            // catch skips all remaining setup.
            mPager = ((DrawerMain_Activity) getLifecycleActivity()).mPager;
            webView = (WebView)v.findViewById(R.id.webView);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setBackgroundColor(0xFFFFFFFF);
            // Clearing the cache, including disk files, makes each page build start without
            // previously cached resources.
            webView.clearCache(true);
            WebSettings settings = webView.getSettings();
            settings.setDefaultTextEncodingName("utf-8"); //UTF-8, ISO-8859-1
            // Masking uiMode keeps only the night-mode bits; forced dark rendering is requested
            // only from API 29, where setForceDark exists.
            int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES)
            {
                if(Build.VERSION.SDK_INT >= 29) {settings.setForceDark(WebSettings.FORCE_DARK_ON);}
            }
            webView.clearHistory();
            // The interface is registered under the name AndroidFunction before
            // loadDataWithBaseURL at the end of this method, so the injected object is present
            // when the diet HTML loads.
            V21JavascriptInterface jsInterface = new V21JavascriptInterface();
            jsInterface.dietDayFragment = this;
            webView.addJavascriptInterface(jsInterface, "AndroidFunction");
            try
            {
                // setLayerType is invoked through reflection to switch the WebView to software
                // rendering; a failure is only printed and setup continues.
                Method method = webView.getClass().getMethod("setLayerType", int.class, Paint.class);
                method.invoke(webView, View.LAYER_TYPE_SOFTWARE, null);
            }
            catch (Exception nsme)
            {
                nsme.printStackTrace();
            }

            webView.setClickable(true);
            webView.setWebViewClient(new WebViewClient()
            {
                // Restores the scroll position stored in the host: call_Pro_Substitution_Activity
                // saves it before leaving and moveBack/moveNext zero it, so a redisplay after a
                // substitution returns to the same spot while a day change opens at the top.
                @Override public void onPageFinished(WebView view, String url)
                {
                    super.onPageFinished(view, url);
                    try
                    {
                        int x = ((DrawerMain_Activity) activity).getRecipeScrollX();
                        int y = ((DrawerMain_Activity) activity).getRecipeScrollY();
                        webView.scrollTo(x, y);
                    } catch (Exception e) {e.printStackTrace();}
                }

                // Load errors are only logged; the user sees whatever the WebView shows.
                @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
                {
                    APP.logErr("DietDay_Fragment", description);
                }
            });

            webView.setWebChromeClient(new WebChromeClient());

            //buttons to move to the previous / next day
            button_back = (ImageView) v.findViewById(R.id.button_back);
            button_next = (ImageView) v.findViewById(R.id.button_next);
            button_share = (ImageView) v.findViewById(R.id.button_share);
            // One listener serves both arrows by checking the clicked view's id.
            final View.OnClickListener clickListener = new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.button_back) {moveBack();}
                    if (v.getId() == R.id.button_next) {moveNext();}
                }
            };
            button_back.setOnClickListener(clickListener);
            button_next.setOnClickListener(clickListener);

            String provinceCode = FxUtils.getString(appCtx, "PROVINCE_CODE", "");
            String KEYPROVINCE_CODE = FxUtils.getString(appCtx, "PROVINCE_CODE", "");

            if (activity != null && activity instanceof DrawerMain_Activity)
            {
                try
                {
                    // Hides the next arrow on the last page and the back arrow on the first, e.g.
                    // with 10 pages, position 9 hides next and position 0 hides back; any
                    // exception leaves the layout's default visibility.
                    int nbr_Pages = ((DrawerMain_Activity) getLifecycleActivity()).mPagerAdapter.getCount();
                    int x = mPager.getCurrentItem();
                    if (mPagerRequestedPosition == nbr_Pages-1) {button_next.setVisibility(View.INVISIBLE);}
                    else {button_next.setVisibility(View.VISIBLE);}
                    if (mPagerRequestedPosition<=0) { button_back.setVisibility(View.INVISIBLE);}
                    else {button_back.setVisibility(View.VISIBLE);}
                }catch(Exception e) { }
            }

            // Same offset rule as getDisplayed_dateRef, e.g. reference position 5 and requested
            // position 7 give offset +2, two days after the reference date; the result is
            // formatted for the title.
            int dateOffset = mPagerRequestedPosition - mPagerReferencePosition;
            String currentFile_DateFragment = FxUtils.addDaysToDate(mPagerReferenceDate, dateOffset);
            String currentDayDate = FxUtils.getLocalized_Date(appCtx, currentFile_DateFragment);

            //displays the date and the kcal of the diet
            TextView dDietDescription = (TextView) v.findViewById(R.id.diet_title);
            dDietDescription.setText(currentDayDate);
            // If the day's JSON file is missing or empty, getDisplayed_content returns "", new
            // JSONObject("") throws, and the catch skips the kcal text and the HTML load.
            String kcals = new JSONObject(getDisplayed_content(1, appCtx)).optString("kcalDiet", "");
            TextView diet_kcal = (TextView)v.findViewById(R.id.diet_kcal);
            diet_kcal.setText(currentDayDate);
            diet_kcal.setText(String.format("(%s kcal)", kcals ));

            //load the HTML diet
            String htmlToLoad= getDisplayed_content(2, appCtx);
            // Empty base and history URLs; the page is loaded from the string, not from a file
            // path.
            webView.loadDataWithBaseURL("", htmlToLoad, "text/html", "UTF-8", "");
        }
        catch (Exception e) {e.printStackTrace();}
        return v;
    }
    //FINE: onCreateView

    @Override public void onStart()
    {
        super.onStart();
        // Registers this page as the host's current fragment only if it is the user-visible one,
        // so the host's reference follows the page on screen.
        if(getUserVisibleHint()) {((DrawerMain_Activity) getLifecycleActivity()).currentDietDayFragment = this;}
    }

    /**
     * The pager calls this as pages gain or lose visibility; registration happens only once
     * resumed, because before that onStart does it, and becoming invisible leaves the old
     * reference in place until another page claims it.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Make sure that we are currently visible
        if (this.isResumed())
        {
            // If we are becoming invisible, then...
            if (!isVisibleToUser) {/*FRAGMENT NOT VISIBLE*/}
            else {((DrawerMain_Activity) getLifecycleActivity()).currentDietDayFragment = this;}
        }
    }

    /**
     * Mode picks the file: 1 is parsed as JSON by callers and 2 is loaded as HTML. Read errors are
     * logged and yield "". The context argument is used only for the language lookup, while the
     * file is read through appCtx. For Spanish, replaceAll treats "q.b." as a regular expression,
     * so each dot matches any character.
     */
    public String getDisplayed_content(int mode, Context context)
    {
        String data = "";
        try
        {
            String displayed_fileName = getDisplayed_fileName(mode);
            String fileData = FxUtils.Assert(utils.readFromFile(displayed_fileName, appCtx), "");
            if (FxUtils.getString(context, "language", "").equalsIgnoreCase("es")) { data = fileData.replaceAll("q.b.", "al gusto"); }
            else { data = fileData; }
        }catch(Exception e){APP.logErr(TAG, "DietDay_Fragment.getDisplayed_content()"+e.toString());}
        return data;
    }

    /**
     * The file name depends only on the displayed date and the mode, so reads and writes for the
     * same day and mode hit the same file.
     */
    public String getDisplayed_fileName(int mode)
    {
        String displayed_dateRef = getDisplayed_dateRef();
        return DietDayFiles.getDietDay_fileName(displayed_dateRef, mode);
    }

    public String getDisplayed_dateRef()
    {
        File filesDirectory = appCtx.getFilesDir();
        // Offset 0 returns the reference date unchanged; any other offset shifts it by that many
        // days, matching the date shown in the title.
        int dateOffset = mPagerRequestedPosition - mPagerReferencePosition;
        String displayed_dateRef = mPagerReferenceDate;
        if ( dateOffset == 0 ) { displayed_dateRef = mPagerReferenceDate;}
        else { displayed_dateRef = FxUtils.addDaysToDate(mPagerReferenceDate, dateOffset);}
        return displayed_dateRef;
    }

    /**
     * Zeroing the stored scroll first makes the neighbouring page's onPageFinished open at the
     * top; ViewPager keeps the target inside its item range, and any exception is ignored.
     */
    public void moveBack()
    {
        try
        {
            ((DrawerMain_Activity) getLifecycleActivity()).setRecipeScrollX(0);
            ((DrawerMain_Activity) getLifecycleActivity()).setRecipeScrollY(0);
            mPager.setCurrentItem(mPager.getCurrentItem() - 1);
        } catch (Exception e) {}
    }

    /**
     * Mirror of moveBack, one page forward.
     */
    public void moveNext()
    {
        try
        {
            ((DrawerMain_Activity) getLifecycleActivity()).setRecipeScrollX(0);
            ((DrawerMain_Activity) getLifecycleActivity()).setRecipeScrollY(0);
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        } catch (Exception e) {}
    }


    public void openParentShareMenu()
    {
        //Opens the share menu of the parent activity for the displayed day
        if (activity != null && activity instanceof DrawerMain_Activity)
        {
            // Passes the displayed date, not the reference date, so the host shares the day on
            // screen.
            try {((DrawerMain_Activity) getLifecycleActivity()).openShareMenu(getDisplayed_dateRef()); } catch (Exception e) {}
        }

    }

    //Display Recipe
    public void displayRecipe(String name, String procedure)
    {
        // Analytics are sent only in the production environment; the dialog with the recipe
        // procedure appears either way.
        if (APP.isConnectedToProdEnvironment())
        {
            Bundle bundle_FBA = new Bundle();
            bundle_FBA.putString("recipe_title", String.valueOf(name));
            mFirebaseAnalytics.logEvent("recipe_click", bundle_FBA);
        }

        utils.dialog_OK(name, procedure, getLifecycleActivity());
    }

    //Display Video
    public void displayVideo(String videoId)
    {
        if (APP.isConnectedToProdEnvironment())
        {
            Bundle bundle_FBA = new Bundle();
            // The watch URL is built only for the analytics event; playback goes through
            // YouTubeActivity, which receives the video id inside a YoutubeUiItem.
            String URL_el = "youtube.com/watch?v=" + videoId;
            bundle_FBA.putString("youtube_link", URL_el);
            bundle_FBA.putString("youtube_id", String.valueOf(videoId));
            mFirebaseAnalytics.logEvent("videorecipe_click", bundle_FBA);
        }
        Intent intent = new Intent(getLifecycleActivity(), YouTubeActivity.class);
        intent.putExtra(YouTubeActivity.EXTRAS_UI_ITEM, new YoutubeUiItem(null, videoId));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //call_Pro_Substitution_Activity Activity
    public void call_Pro_Substitution_Activity(String meal_Name, String recipe_ID, String recipe_Name, String recipe_Kcal, String recipe_Cuisine)
    {
        // Works only when connected. It stores the meal name and parsed recipe ID for
        // onActivityResult and saves the WebView scroll in the host. It then sends the displayed
        // date and recipe details as string extras; String.valueOf turns a null argument into the
        // text "null".
        if (FxUtils.isConnected(appCtx))
        {
            mealName =  meal_Name;
            recipeID_to_replace =  FxUtils.getInt(recipe_ID);

            //TI PASSO ANCHE LA SCROLL POS DEL WEBVIEW, COSŒ NEL CASO TORNI INDIETRO, IL WEB0VIEW MI PERMETTE DI ARRIVARE DOVE MI SONO LASCIATO
            int x = webView.getScrollX();
            int y = webView.getScrollY();
            ((DrawerMain_Activity) getLifecycleActivity()).setRecipeScrollX(x);
            ((DrawerMain_Activity) getLifecycleActivity()).setRecipeScrollY(y);
            String oldRecipe_fileName = getDisplayed_fileName(1);
            String recipe_dateRef = getDisplayed_dateRef();
            // This cast requires the host to be DrawerMain_Activity_IAB_Impl, not just
            // DrawerMain_Activity.
            DrawerMain_Activity_IAB_Impl mainActivity = (DrawerMain_Activity_IAB_Impl) getLifecycleActivity();
            Intent myIntent = new Intent(mainActivity, Pro_Substitution_Activity.class);
            myIntent.putExtra("FROM", FROM);
            myIntent.putExtra("DATE_VALIDITY", String.valueOf(recipe_dateRef));
            myIntent.putExtra("MEAL_NAME", String.valueOf(meal_Name));
            myIntent.putExtra("RECIPE_ID", String.valueOf(recipe_ID));
            myIntent.putExtra("RECIPE_NAME", String.valueOf(recipe_Name));
            myIntent.putExtra("RECIPE_KCAL", String.valueOf(recipe_Kcal));
            myIntent.putExtra("RECIPE_CUISINE", String.valueOf(recipe_Cuisine));
            if (APP.isConnectedToProdEnvironment())
            {
                Bundle bundle_FBA = new Bundle();
                bundle_FBA.putString("from_recipe_name", String.valueOf(recipe_Name));
                mFirebaseAnalytics.logEvent("substitution_click", bundle_FBA);
            }
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult with this request code.
            startActivityForResult(myIntent, DrawerMain_Activity.FOR_RESULT_Pro_Substitution);
            ((DrawerMain_Activity) getLifecycleActivity()).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }
        else
        {
            // Offline path: logs the click with recipe name "ERROR" in production and shows the
            // generic error dialog.
            if (APP.isConnectedToProdEnvironment())
            {
                Bundle bundle_FBA = new Bundle();
                bundle_FBA.putString("from_recipe_name", "ERROR");
                mFirebaseAnalytics.logEvent("substitution_click", bundle_FBA);
            }
            utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), activity);
        }

    }




    //onActivityResult
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // check that it is the substitution activity with an OK result
        if (requestCode == DrawerMain_Activity.FOR_RESULT_Pro_Substitution)
        {
            // Only an OK result with a non-blank RESULT extra triggers replacement, using the meal
            // name saved before launch.
            if (resultCode == Activity.RESULT_OK)
            {
                String recipeData = FxUtils.getExtraAsString(data,"RESULT");
                if (recipeData.trim().length() > 0) { replaceRecipe(mealName, recipeData);}
            }
        }
    }
    //onActivityResult


    public void replaceRecipe(String mealToReplace, String recipeToInject_String) {
        // Parses the new recipe, rewrites the old one inside the day's JSON, regenerates the HTML
        // and overwrites both day files. It then rebuilds the grocery list and redisplays; any
        // exception logs the error and leaves both files untouched.
        try
        {
            Recipe newRecipe = new Recipe(appCtx, recipeToInject_String);
            if (APP.isConnectedToProdEnvironment())
            {
                Bundle bundle_FBA = new Bundle();
                bundle_FBA.putString("to_recipe_name", newRecipe.recipe_Name);
                mFirebaseAnalytics.logEvent("substitution_done", bundle_FBA);
            }

            //STEP-1)I get the actual DIET
            String oldRecipe_Data = getDisplayed_content(1, appCtx);
            //STEP-2)I reconvert this string in a diet object
            JSONObject JSON_oldDiet = new JSONObject(oldRecipe_Data);

            String dayName = JSON_oldDiet.optString("dayName", "");
            String date = JSON_oldDiet.optString("date", "");
            String lang = JSON_oldDiet.optString("lang", utils.getLang());
            String created_dietType = JSON_oldDiet.optString("dietType", FxUtils.getString(appCtx, "dietType", ""));
            String kcalDiet = JSON_oldDiet.optString("kcalDiet", "");
            String uuid = JSON_oldDiet.optString("UUID", "");


            // A day without a meals array, or a meal without recipes, throws here and aborts the
            // whole replacement.
            JSONArray mealsinjson = JSON_oldDiet.getJSONArray("meals");//Get all the meals in diet of the day
            int mealslength = mealsinjson.length();//Get legth of meals

            // The local mealName shadows the field; the field's value arrives here as
            // mealToReplace.
            for (int c = 0; c < mealslength; c++)
            {
                JSONObject meal = mealsinjson.getJSONObject(c);//Get the single meal
                String mealName =  meal.optString("name", "???");
                JSONArray recipesinjson = meal.getJSONArray("recipes"); //Get the recipe of the meal
                int recipelength = recipesinjson.length();

                for (int e = 0; e < recipelength; e++)
                {
                    JSONObject recipe = recipesinjson.getJSONObject(e); //Get the single recipe
                    Recipe recipe_decoded = new Recipe(appCtx, recipe);
                    int recipeID = recipe_decoded.recipe_ID;
                    // Both the case-insensitive meal name and the recipe ID must match, e.g. meal
                    // "Lunch" with ID 12 replaces only recipe 12 inside "Lunch"; break stops after
                    // the first match within a meal, but later meals are still scanned.
                    if (mealName.equalsIgnoreCase(mealToReplace) && recipeID == recipeID_to_replace)
                    {
                        // Set before toJSON so the injected entry carries the blue colour marker.
                        newRecipe.recipe_Color = "blue";
                        recipesinjson.put(e, newRecipe.toJSON());
                        break;
                    }
                }
            }
            String newDiet = JSON_oldDiet.toString();
            // The HTML is produced by the host from the updated JSON with mode 2, the same mode
            // used to name the HTML file below.
            String newDiet_HTML = ((DrawerMain_Activity) getLifecycleActivity()).convertDietDay_toHtml(newDiet, 2);

            
            // JSON is written before HTML; both names come from the displayed date, so the files
            // read at the start are overwritten.
            utils.writeToFile(newDiet, getDisplayed_fileName(1), appCtx);
            utils.writeToFile(newDiet_HTML, getDisplayed_fileName(2), appCtx);
            
            //------ Updates the grocery list
            ((DrawerMain_Activity) getLifecycleActivity()).buildFile_GroceryList();
            //------ Updates the layout fragment
            getLifecycleActivity().getIntent().putExtra("ACTION", getDisplayed_dateRef());
            ((DrawerMain_Activity) getLifecycleActivity()).displayDailyDiet("FROM DietDay_Fragment.replaceRecipe()");
            // Cleared only after a successful rewrite so a later result cannot match a stale ID.
            recipeID_to_replace = 0;
        }
        catch (Exception e) {APP.logErr(TAG, "[***ERROR***] ---: convertDietDay_toHtml(): " +e.getMessage());}
    }


    //HTTP FUNCTIONS
    public void http_SaveSubstitution(String displayed_dateRef, int oldRecipeID, int newRecipeID, String dialogTitle, String dialogMessage)
    {
        // Builds the POST body from the stored user UUID, the date, both recipe IDs and format 0.
        // It sends it only when connected, with the result handled by
        // saveSubstitution_PostExecute; offline or on an exception it shows the generic error
        // dialog.
        JSONObject POST_Params = new JSONObject();
        try
        {
            APP.logErr(TAG, "DietDay_Fragment.http_SaveSubstitution --> ENTER!");
            // The body takes the user UUID from stored preferences.
            POST_Params.put("userUUID", FxUtils.getString(appCtx, "userUUID", ""));
            POST_Params.put("dateDietDayValidity", displayed_dateRef);
            POST_Params.put("oldRecipeID", oldRecipeID);
            POST_Params.put("newRecipeID", newRecipeID);
            POST_Params.put("format", 0);
            if (FxUtils.isConnected(appCtx))
            {
                new FxHttpPOST("saveSubstitution", "", POST_Params, dialogTitle, dialogMessage,
                        new saveSubstitution_PostExecute(), activity, 40).execute();
            }
            //DISCONNECTED
            else {utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), activity);}
        }
        catch (Exception e)
        {
            APP.logErr("FxHttpClient", "[***ERROR***] ---: http_SaveSubstitution(): " +e.getMessage());
            utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), activity);
        }
    }

    //INIZIO: saveSubstitution_PostExecute
    public class saveSubstitution_PostExecute implements FxHttpPOST.OnTaskCompleted
    {
        /**
         * Holds the inner class's runtime name, used as a prefix in its log lines.
         */
        String sClassName = getClass().getName();

        @Override public void onTaskCompleted(Context context, String sJsonResult, JSONObject jResult)
        {
            try
            {
                // A missing errorCode defaults to "991" and counts as failure.
                // getJSONObject("data") throws when data is absent, even for an error reply, which
                // sends control to the catch instead of http_displayERROR.
                String errorCode   = jResult.optString("errorCode", "991");
                JSONObject jData   = jResult.getJSONObject("data");
                String valueReturn = jData.optString("value", "");
                if (errorCode.equals("0"))
                {
                    APP.logInf(TAG, sClassName+"Success!");
                    Drawable picture = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.defa);
                }
                else {utils.http_displayERROR(jResult, sClassName);}
            }
            catch (Exception e) {APP.logErr(TAG, sClassName + " [***ERROR***] EXCEPTION: "+e);}
        }
    }
    //FINE: saveSubstitution_PostExecute



}
