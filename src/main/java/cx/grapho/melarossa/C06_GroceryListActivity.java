/*
 * Shows the user's grocery list and lets them strike items off it. On start it asks the server for
 * the list when a connection is available. On success it caches four files (the list, an untouched
 * copy, and two rendered forms) and then draws the list. When offline, or on any failure, it
 * redraws from the cached JSON file instead. Tapping an item flips that item's strike flag in the
 * cached file, redraws the whole list and posts that single change to the server. The flags
 * bLoadInProgress and bSaveSuccess gate taps, so items can be toggled only after a download has
 * completed successfully in this activity.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cx.grapho.melarossa.object.Ingredient;
import cx.grapho.melarossa.object.Ingredients;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import org.json.JSONObject;

@SuppressWarnings("unused")
public class C06_GroceryListActivity extends AppCompatActivity 
{
    /**
     * Sent back as the "FROM" extra in the result intent, so the calling activity can tell which
     * screen returned.
     */
    static final String FROM   = "GROCERY_LIST";

    /**
     * Log tag for every log call in this class except the network-error logs in the two http_
     * methods, which use "FxHttpClient".
     */
    static final String TAG    = "DEBUG";
    ProgressBar progressBar;
    Utils utils = null;
    private Context  appCtx = null; 
    private Activity activity = null;    
    /**
     * Read from the "DISPLAY_BUTTON" intent extra; when false, the share button is hidden and the
     * share menu cannot be opened from this screen.
     */
    boolean m_bButtonPro = false;
    String m_sHtmlFileName = "";
    String m_sTitle1 = "";
    String m_sBackground = "";
    /**
     * True from the moment a getGroceryList request is sent until its callback runs. While it is
     * true, taps on items are ignored, so the cached file is not edited while a fresh copy is on
     * its way.
     */
    boolean bLoadInProgress = false;
    /**
     * Becomes true only after a downloaded list has been parsed, cached and drawn. Until then
     * userSelectedIngred returns without doing anything, so a list shown after an offline start or
     * a failed load is read-only.
     */
    boolean bSaveSuccess = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.grocery_layout);
      AppGlobal.setLightColorDecoration(this, R.color.white);

      appCtx = getApplicationContext();
      activity = this;
      utils = new Utils(this);
      m_bButtonPro = FxUtils.getExtraAsBoolean(getIntent(), "DISPLAY_BUTTON");
      m_sHtmlFileName = APP.GROCERY_LIST_JSON;
      m_sTitle1 = getString(R.string.LISTA_SPESA);

      m_sBackground = getResources().getResourceEntryName(R.drawable.background_raw);

      ImageView   button_back = (ImageView)findViewById(R.id.v21_button_back);
      ImageView   button_share = (ImageView)findViewById(R.id.button_share);
      // One listener serves both header buttons and tells them apart by view id.
      View.OnClickListener clickListener = new View.OnClickListener() 
      {
         @Override
         public void onClick(View view) 
         {
            if (view.getId()==R.id.v21_button_back)
              onBackPressed();

            if (view.getId()==R.id.button_share)
              openShareMenu();
         }
      };
      button_back.setOnClickListener(clickListener);
      button_share.setOnClickListener(clickListener);

      // ---------------
      // share button only when requested by the caller
      // ---------------
      if(!m_bButtonPro)
        button_share.setVisibility(View.GONE);

      // ---------------
      // progress bar for network connection 
      // ---------------
      progressBar = (ProgressBar) findViewById(R.id.progressBar);
      // Hidden at start; the only other place that touches it is the saveSelection callback, which
      // hides it again.
      progressBar.setVisibility(View.GONE);

      // ---------------
      // get GroceryList from the internet, or from the local filesystem when offline
      // ---------------
      if(FxUtils.isConnected(appCtx))
        http_GetGroceryList(getResources().getString(R.string.MELAROSSA), getResources().getString(R.string.PLEASE_WAIT));
      else
      {
        // Offline start: the last cached list is drawn first, then the warning dialog appears over
        // it. Taps stay disabled because no download has set bSaveSuccess.
        display_local_GroceryList();
        utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO));
      }
    }

    @Override
    public void onStart() 
    {
      super.onStart();

      // Paired with activityStop in onStop.
      EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onResume() 
    {
        super.onResume();
    }

    /**
     * Finishes with an empty requested page, so the result intent carries no "ACTION" extra.
     */
    @Override
    public void onBackPressed() 
    {
      // this is mapped to v21_button_back
      callback_DrawerMain_activity("");
    }

    @Override
    public void onStop() 
    {
      super.onStop();

      // Wrapped so that a tracker failure cannot keep onStop from completing.
      try { EasyTracker.getInstance(this).activityStop(this); }
      catch (Exception e) { e.printStackTrace(); }
    }
    
    // ----------------------------------------------------
    // called when user taps anywhere on the ingredient
    // we send this information to the server
    // ----------------------------------------------------
    public void userSelectedIngred(View v)
    {
      // Needs a connection, no load in flight and an earlier successful download. If any of these
      // is missing, the call ends without changing anything; only the offline case shows a dialog.
      if(!FxUtils.isConnected(appCtx))
      { 
        utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO));
        return;
      }
      if(bLoadInProgress)
        return;
      if(bSaveSuccess == false)
        return;
      
      try
      {
         // Each row's name, checkbox and icon carry the row's position as a string tag, set in
         // display_GroceryList. A tag that is not a number parses to -1 and is ignored by the
         // check below.
         String sListIndex = v.getTag().toString();
         int iIndex = FxUtils.getInt(sListIndex, -1);
         if(iIndex >= 0)
         {
           // The list is re-read from the cache file rather than kept in memory, so the tag index
           // is looked up in the list as last written to that file.
           String sGroceryList_JSON = utils.readFromFile(APP.GROCERY_LIST_JSON, appCtx);
           JSONObject jObject = new JSONObject(sGroceryList_JSON);
           Ingredients ingreds = new Ingredients(appCtx);
           ingreds.loadGroceryList_fromJSON(jObject);

           Ingredient ingred = ingreds.get(iIndex);

           // Toggle rule: an empty flag becomes "Y", "N" in any case becomes "Y", and any other
           // value becomes "N". For example "Y" → "N", "n" → "Y", "" → "Y".
           if(ingred.strike.length() > 0)
           {
             if(ingred.strike.equalsIgnoreCase("N"))
               ingred.strike = "Y";
             else
               ingred.strike = "N";
           }
           else
             ingred.strike = "Y";

           ingreds.set(iIndex, ingred);
           
           // update the local storage
           sGroceryList_JSON = ingreds.toJSON_grocery_format();
           // The local file is rewritten before the server call, so the change stays on the device
           // even if the save request later fails.
           utils.writeToFile(sGroceryList_JSON, APP.GROCERY_LIST_JSON, appCtx);

           // refresh display
           LinearLayout llayout = (LinearLayout)findViewById(R.id.scrollView_content);
           // display_GroceryList only appends views, so the old rows must be removed first or the
           // list would appear twice.
           llayout.removeAllViews();
           display_GroceryList(ingreds);
           
           // update the remote storage
           http_SaveSelection(ingred.name, ingred.strike, getResources().getString(R.string.MELAROSSA), getResources().getString(R.string.PLEASE_WAIT));
         }
      }
      catch (Exception e) { APP.logErr(TAG, "[***ERROR***] ---: userSelectedIngred(): " + e.getMessage()); }
    }    

    // ----------------------------------------------------
    // show the GroceryList to the user
    // ----------------------------------------------------
    public void display_GroceryList(Ingredients ingreds)
    {
      // Fills the scroll container in list order. First comes an HTML header with the date range
      // and calorie target. Then, for each ingredient, it adds an optional family heading, the
      // one-time "other" heading where it applies, and a row with name, quantity, checkbox and
      // icon. It never clears the container itself; callers that redraw must do that.
      try
      {
        // prep variables
        LinearLayout llayout = (LinearLayout)findViewById(R.id.scrollView_content);
        //
        String sDateFirst = ingreds.getDateFirst();
        String sDateLast = ingreds.getDateLast();
        int iKcalDiet = ingreds.getKcalDiet();
        // The bold date and kcal parts carry no font tag, so they take the red color set on the
        // text view below, while the labels are forced to black.
        String sHeader = "<font color='black'>" + appCtx.getResources().getString(R.string.GROCERY_TITLE) + "</font> <b> ";
        sHeader += FxUtils.getLocalized_Date(appCtx, sDateFirst) + " </b> <font color='black'>" + appCtx.getResources().getString(R.string.GROCERY_TITLE_2) + "</font> ";
        sHeader += "<b> " + FxUtils.getLocalized_Date(appCtx, sDateLast)  + " </b> <font color='black'> (" + iKcalDiet + " " + appCtx.getResources().getString(R.string.KCAL_LABEL) + ")</font>";
        
        // display header
        TextView textView = (TextView)findViewById(R.id.textView_header);
        textView.setTextColor(Color.parseColor("#E43F3F"));
        // Html.fromHtml with a mode flag exists only from API 24 (N); older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) 
          textView.setText(Html.fromHtml(sHeader, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
        else
          textView.setText(Html.fromHtml(sHeader), TextView.BufferType.SPANNABLE);

        // display contents
        View    v = null;
        View    v_other = null;
        String  color = "";
        String  sOldFamily = "";
        boolean bOther = false;
        // Each ingredient has its own try, so one malformed ingredient is logged and skipped while
        // the rest still render.
        for (int i = 0; i < ingreds.size(); i++) 
        {
          try
          {
            Ingredient ingred = ingreds.get(i);
            String name= ingred.name;
            String qty = ingred.qty_label;
            String family = ingred.family.trim();
            String unit = ingred.unit.trim();
            color = ingred.color;
            String  strike = ingred.strike;             
            
            // The first ingredient whose unit is "q.b." or "al gusto" (any case) inserts the
            // "other" heading; bOther stops any repeat. The heading therefore sits above all such
            // items only when they come after the measured ones in the list.
            if((unit.equalsIgnoreCase("q.b.") || unit.equalsIgnoreCase("al gusto")) && !bOther)
            {
              v_other = getLayoutInflater().inflate(R.layout.grocery_template_other, null);
              String sTextOther = appCtx.getResources().getString(R.string.E_INOLTRE);
              utils.setTextView(R.id.textView_other, R.style.V21_Text_black_bold, sTextOther, v_other);  
              bOther = true;
              llayout.addView(v_other);
              bOther = true;
            }
            
            String  sDisplayName = "" + name;
                                      
            // map the family code to its display name
            if(family.length() >= 1)
            {
              // Only the first character of the family code is checked. Codes starting with 1 to 6
              // are replaced by a fixed Italian heading, e.g. "3" and "31" both become "CARNE,
              // PESCE, UOVA". Any other non-empty code is shown as it is.
              if (family.substring(0, 1).equals("1"))
                family = "FRUTTA, VERDURA, PATATE";

              if (family.substring(0, 1).equals("2"))
                family = "PANE, PASTA, RISO, CEREALI";

              if (family.substring(0, 1).equals("3"))
                family = "CARNE, PESCE, UOVA";

              if (family.substring(0, 1).equals("4"))
                family = "LATTE, FORMAGGI";

              if (family.substring(0, 1).equals("5"))
                family = "LEGUMI, DERIVATI";

              if (family.substring(0, 1).equals("6"))
                family = "CONDIMENTI, AROMI, SPEZIE";
            }            
            
            // A heading is added whenever the mapped family differs, ignoring case, from the
            // previous item's, so a list sorted by family gets one heading per group. sOldFamily
            // starts empty, so leading items with an empty family get no heading.
            if (!family.equalsIgnoreCase(sOldFamily)) 
            {
              // here we display the FAMILY
              v = getLayoutInflater().inflate(R.layout.grocery_template_family, null);
              utils.setTextView(R.id.textView_family, R.style.V21_Text_black_bold, family, v);  
              sOldFamily = family;
         
              llayout.addView(v);
            }

            // here we display the INGRED, and just below the QTY_LABEL
            v = getLayoutInflater().inflate(R.layout.grocery_template_ingred, null);
            // setTextView returns the name view, which is then struck through, colored, given the
            // listener and tagged below.
            TextView   tvWho = utils.setTextView(R.id.textView_ingredient, R.style.V21_Text_black_medium, sDisplayName, v);  
            utils.setTextView(R.id.textView_quantity, R.style.V21_Text_black_medium, qty, v);
            CheckBox   ckbIngredient = (CheckBox) v.findViewById(R.id.checkBox_ingredient);
            ImageView   imgIngredient = (ImageView)v.findViewById(R.id.imageBox_ingredient);
            
            // strike through the selected ingredients
            if(strike.equalsIgnoreCase("Y"))
            {
              // The strike-through is added with a bitwise OR, or removed with AND-NOT, on the
              // existing paint flags, so the other flags are kept. The checkbox and icon mirror
              // the same state.
              tvWho.setPaintFlags(tvWho.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
              ckbIngredient.setChecked(true);
              imgIngredient.setImageResource(R.drawable.icon_grocery_checked);
            }
            else
            {
              tvWho.setPaintFlags(tvWho.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
              ckbIngredient.setChecked(false);
              imgIngredient.setImageResource(R.drawable.icon_grocery_unchecked);
            }
               
            
            // colori delle etichette
            // green, orange, red, blue,
            switch(color.toLowerCase())
            {
              // Color names are matched after lowercasing, and any unrecognised value, including
              // an empty one, falls back to black. A null color throws here, and the per-item
              // catch skips that ingredient.
              case "green":  tvWho.setTextColor(Color.parseColor("#2E8B57"));  break; 
              case "orange": tvWho.setTextColor(Color.parseColor("#FF8500"));  break; 
              case "red":    tvWho.setTextColor(Color.RED); break; 
              case "blue":   tvWho.setTextColor(Color.BLUE); break;             
              default:       tvWho.setTextColor(Color.BLACK); break; 
            }
            
            // trap events
            View.OnClickListener clickListener = new View.OnClickListener() 
            {
               @Override
               public void onClick(View view) 
               {
                  if (view.getId()==R.id.textView_ingredient)
                    userSelectedIngred(view);

                  if (view.getId()==R.id.checkBox_ingredient)
                    userSelectedIngred(view);
                  if (view.getId()==R.id.imageBox_ingredient)
                    userSelectedIngred(view);
               }
               
               public void onRemove(View view) 
               {
                 APP.logErr(TAG, "display_GroceryList: view Removed ");
               }
            };
            // All three views share the listener and the same position tag, so tapping the name,
            // the checkbox or the icon has the same effect.
            tvWho.setOnClickListener(clickListener);
            tvWho.setTag(FxUtils.toString(i));
            ckbIngredient.setOnClickListener(clickListener);
            ckbIngredient.setTag(FxUtils.toString(i));
            imgIngredient.setOnClickListener(clickListener);
            imgIngredient.setTag(FxUtils.toString(i));
            llayout.addView(v);
          }   
          catch (Exception e) 
          { 
             APP.logErr(TAG, "display_GroceryList: [***WARNING***] dietDays node does NOT exist: " + e); 
          }           

        } // for each ingredient ...

      }// try
      catch(Exception e) 
      { 
        APP.logErr(TAG, "display_GroceryList [***ERROR***] EXCEPTION: " + e); 
      }
    }

    // ----------------------------------------------------
    // get the GroceryList from local storage
    // ----------------------------------------------------
    public void display_local_GroceryList()
    {
      try
      {
        // If the cached text is not valid JSON, the JSONObject constructor throws and the method
        // only logs, leaving the container as it was.
        String sGroceryList_JSON = utils.readFromFile(APP.GROCERY_LIST_JSON, appCtx);
        JSONObject jObject = new JSONObject(sGroceryList_JSON);

        Ingredients ingreds = new Ingredients(appCtx);
        ingreds.loadGroceryList_fromJSON(jObject);

        LinearLayout llayout = (LinearLayout)findViewById(R.id.scrollView_content);
        // Cleared first because display_GroceryList appends.
        llayout.removeAllViews();        
        display_GroceryList(ingreds);
      }
      catch (Exception e) { APP.logErr(TAG, "[***ERROR***] ---: display_local_GroceryList(): " + e.getMessage()); }      
    }

    // ---------------------------------------------------------------------------------------------------------------------------------------------- 
    // share menu (copy text, e-mail)
    // ---------------------------------------------------------------------------------------------------------------------------------------------- 
    public void openShareMenu()
    {
      // Two-item chooser; the position passed to the click handler follows the order of the
      // options array, 0 for clipboard and 1 for e-mail.
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      //
      builder.setTitle(R.string.CONDIVIDI);
      CharSequence[] options = {getResources().getString(R.string.COPIA_NEGLI_APPUNTI), getResources().getString(R.string.INVIA_PER_MAIL)};
      builder.setItems(options, new DialogInterface.OnClickListener() 
      {
         @Override
         public void onClick(DialogInterface dialog, int which) 
         {
            if(which == 0)  // copia negli appunti
              copyToClipBoard();
            if(which == 1)  // e-mail
              shareWithEmail();
         }
      });
      //
      AlertDialog dialog = builder.create();
      dialog.show();
    }

    // ---------------------------------------------------------------------------------------------------------------------------------------------- 
    // share with e-mail
    // ---------------------------------------------------------------------------------------------------------------------------------------------- 
    public void shareWithEmail()
    {
      String appName = appCtx.getResources().getString(R.string.APP_NAME);
      // Both files are written in this class only by the getGroceryList success path. The shared
      // content therefore reflects the last download, not strikes toggled since then.
      String sHTMLText = utils.readFromFile(APP.GROCERY_LIST_EMAIL, appCtx);                                                      
      String sTxtText  = utils.readFromFile(APP.GROCERY_LIST_TEXT, appCtx);
      utils.shareWithEmail(sHTMLText, sTxtText, appName, false);
    }

    // ---------------------------------------------------------------------------------------------------------------------------------------------- 
    // save into clipboard
    // ---------------------------------------------------------------------------------------------------------------------------------------------- 
    public void copyToClipBoard()
    {
      // Copies the plain-text rendering that was cached at download time.
      String sTxtText = utils.readFromFile(APP.GROCERY_LIST_TEXT, appCtx);
      utils.copyToClipBoard(sTxtText, false);                                                      
    }
    
    // callback activity
    public void callback_DrawerMain_activity(String sRequestedPage) 
    {
      // Reuses the intent that started this activity as the result carrier, adding "FROM" and an
      // empty "RESULT".
      Intent intent = getIntent(); // returning to the object that invoked me
      intent.putExtra("FROM", FROM);
      intent.putExtra("RESULT", "");
      // "ACTION" is added only for a non-empty page name; back navigation passes "" and so never
      // sets it.
      if(!sRequestedPage.isEmpty())
        intent.putExtra("ACTION", sRequestedPage);
      setResult(Activity.RESULT_OK, intent);
      finish(); // return to object (~_activity) that called me
    }    
    
        // ---------------------------------------------
        // get the grocery list from the remote server
        // ---------------------------------------------
        public void http_GetGroceryList(final String sTitle, final String sMessage)
        {
          // Builds the request from the stored user UUID and starts an asynchronous POST, whose
          // result goes to getGroceryList_PostExecute. If offline, or if building the request
          // throws, it warns and draws the cached list instead.
          JSONObject jobj = new JSONObject();

          try 
          {
             APP.logErr(TAG, "GroceryList_Activity.http_GetGroceryList() --> ENTER!"); 

             // ---------------
             // request parameters
             // ---------------
             jobj.put("userUUID", FxUtils.getString(appCtx, "userUUID", ""));
             jobj.put("format",1);

             // ---------------
             // now execute the network communication in a separate Thread, and get informed on GUI Thread when RESULT is ready --- 
             // ---------------
             if(FxUtils.isConnected(appCtx))
             {
               // Set before executing, so taps stay blocked until the callback clears the flag.
               bLoadInProgress = true;
               // A shorter timeout in test mode, 5 instead of 15, passed to FxHttpPOST unchanged.
               int iTimeout = APP.TEST_Mode ? 5 : 15;
               FxHttpPOST sendURLPOST = new FxHttpPOST("getGroceryList", "", jobj, sTitle, sMessage, new getGroceryList_PostExecute(), activity, iTimeout);
               sendURLPOST.execute();
             }
             else
             {
               // Connectivity is checked again here, beyond the check in onCreate; when it fails,
               // the warning is shown and the cached list is drawn.
               utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), activity);
               display_local_GroceryList();
             }
          }
          catch (Exception e) 
          { 
            utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), activity);
            APP.logErr("FxHttpClient", "[***ERROR***] ---: GroceryList_Activity.http_GetGroceryList(): " + e.getMessage()); 
            display_local_GroceryList();
          }
        }

        // ---------------------------------------------
        // save the selection back to the server
        // ---------------------------------------------
        public void http_SaveSelection(final String sIngredientName, final String sStrike, final String sTitle, final String sMessage)
        {
          // Sends the ingredient name and its new strike value asynchronously. Unlike the load
          // request it does not set bLoadInProgress, so further taps can start more saves while
          // one is pending.
          JSONObject jobj = new JSONObject();

          try 
          {
             APP.logErr(TAG, "GroceryList_Activity.http_SaveSelection() --> ENTER!"); 

             // ---------------
             // request parameters
             // ---------------
             jobj.put("userUUID", FxUtils.getString(appCtx, "userUUID", ""));
             jobj.put("ingredientName", sIngredientName);
             jobj.put("strike", sStrike);
             jobj.put("format",0);

             // ---------------
             // now execute the network communication in a separate Thread, and get informed on GUI Thread when RESULT is ready --- 
             // ---------------
             if(FxUtils.isConnected(appCtx))
             {
               // Same timeout rule as the load request: 5 in test mode, otherwise 15.
               int iTimeout = APP.TEST_Mode ? 5 : 15;
               FxHttpPOST sendURLPOST = new FxHttpPOST("saveSelection", "", jobj, sTitle, sMessage, new saveSelection_PostExecute(), activity, iTimeout);
               sendURLPOST.execute();
             }
             else
               utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), activity);
          }
          catch (Exception e) 
          { 
             APP.logErr("FxHttpClient", "[***ERROR***] ---: http_SaveSelection(): " + e.getMessage()); 
             utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), activity);
          }
        }
        
        //    ---------------------------------------------------------------------------------------------------------------------------------------------- 
        //    after saveSelection
        //    ---------------------------------------------------------------------------------------------------------------------------------------------- 
        public class saveSelection_PostExecute implements FxHttpPOST.OnTaskCompleted 
        {
          /**
           * The runtime class name, used as a prefix in this callback's log lines.
           */
          String sClassName = this.getClass().getName();

          @Override
          public void onTaskCompleted(Context c, String sTask, JSONObject jsonResponse) 
          {
             // The progress bar is hidden first, whatever the outcome.
             progressBar.setVisibility(View.GONE); 
             try 
             {
               // success/error path
               String errorCode = jsonResponse.optString("errorCode", "991");
               // "data" is optional here (optJSONObject), unlike in the load callback, where a
               // missing "data" throws.
               JSONObject jdata = jsonResponse.optJSONObject("data");
               String value = jdata != null ? jdata.optString("value", "") : ""; 

               // Only "0" counts as success. A missing errorCode falls back to a non-zero default,
               // so it is treated as a failure and passed to http_displayERROR.
               if(errorCode.equals("0")) 
               {
                 APP.logInf(TAG, sClassName + "  ==> Success!" );
               }
               else 
               {
                 // utility JSON validation FIRST and report ERROR
                 utils.http_displayERROR(jsonResponse, sClassName);
               }
             }
             catch (Exception e) 
             {
               APP.logErr(TAG, sClassName + " [***ERROR***] EXCEPTION: " + e); 
             }
          }    
        }

        //    ---------------------------------------------------------------------------------------------------------------------------------------------- 
        //    after getGroceryList
        //    ---------------------------------------------------------------------------------------------------------------------------------------------- 
        public class getGroceryList_PostExecute implements FxHttpPOST.OnTaskCompleted 
        {
          /**
           * The runtime class name, used as a prefix in this callback's log lines.
           */
          String sClassName = this.getClass().getName();

          @Override
          public void onTaskCompleted(Context c, String sTask, JSONObject jsonResponse) 
          {
             // Cleared first, so that every outcome, including exceptions, unblocks item taps.
             bLoadInProgress = false;
             try 
             {
               // success/error path
               String errorCode = jsonResponse.optString("errorCode", "991");
               // getJSONObject throws when "data" is absent or not an object. Control then goes to
               // the outer catch, which warns and draws the cached list.
               JSONObject jdata = jsonResponse.getJSONObject("data");
               String value = jdata.optString("value", ""); 

               if(errorCode.equals("0")) 
               {
                 APP.logInf(TAG, sClassName + "Success!" );  

                 try 
                 {
                   // These four fields are required: if any is missing, getString throws and the
                   // inner catch warns and draws the cached list.
                   String sDateFirst = jdata.getString("dateFirst");   
                   String sDateLast = jdata.getString("dateLast");
                   String sKcalDiet = jdata.getString("kcalDiet");
                   String sLang = jdata.getString("lang");

                   // Both payloads arrive as JSON text inside strings. They are parsed only if
                   // both are non-empty and start with "{"; otherwise the cached list is drawn
                   // with no dialog.
                   String sGroceryList = FxUtils.Assert(jdata.optString("groceryList").trim(), "");
                   String sGroceryOrig = FxUtils.Assert(jdata.optString("groceryOrig").trim(), "");

                   if( sGroceryList.length() > 0   && sGroceryList.startsWith("{") &&
                       sGroceryOrig.length() > 0   && sGroceryOrig.startsWith("{"))
                   {
                     try 
                     {
                       // Each payload is parsed into Ingredients and re-serialized, so the cache
                       // holds the format produced by toJSON_grocery_format, which
                       // userSelectedIngred later reads back.
                       JSONObject jgroceryList = new JSONObject(sGroceryList);
                       JSONObject jgroceryOrig = new JSONObject(sGroceryOrig);

                       Ingredients groceryList = new Ingredients(appCtx);
                       Ingredients groceryOrig = new Ingredients(appCtx);
                       groceryList.loadGroceryList_fromJSON(jgroceryList);
                       groceryOrig.loadGroceryList_fromJSON(jgroceryOrig);
                       String sGroceryList_JSON = groceryList.toJSON_grocery_format();
                       String sGroceryOrig_JSON = groceryOrig.toJSON_grocery_format();
                       // Arguments 3 and 4 produce the two renderings that shareWithEmail and
                       // copyToClipBoard later read from GROCERY_LIST_EMAIL and GROCERY_LIST_TEXT.
                       String sGroceryList_EmailHTML = groceryList.toHTML_grocery_format(3);
                       String sGroceryList_TextHTML  = groceryList.toHTML_grocery_format(4);
                       
                       // write to the LOCAL filesystem
                       utils.writeToFile(sGroceryList_JSON, APP.GROCERY_LIST_JSON, appCtx);
                       // All four files are written before drawing, so any tap enabled after this
                       // point edits the freshly cached list.
                       utils.writeToFile(sGroceryOrig_JSON, APP.GROCERY_ORIG_JSON, appCtx);
                       utils.writeToFile(sGroceryList_EmailHTML, APP.GROCERY_LIST_EMAIL, appCtx);
                       utils.writeToFile(sGroceryList_TextHTML, APP.GROCERY_LIST_TEXT, appCtx);
                       
                       // display
                       display_GroceryList(groceryList);
                       
                       // Set last, so if parsing, writing or drawing throws, taps stay disabled
                       // unless an earlier load in this activity already enabled them.
                       bSaveSuccess = true;
                     }
                     catch (Exception e) 
                     { 
                       APP.logErr(TAG, sClassName + "[***ERROR***]: " + e.getMessage()); 
                       e.printStackTrace();

                       utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO));

                       // The callback can arrive after the activity has finished; in that case
                       // redrawing is skipped and only a log line is written.
                       if(utils.isActivityRunning(activity))
                         display_local_GroceryList();                                        
                       else
                         APP.logErr(TAG, sClassName + "[***ERROR***]: ACTIVITY is FINISHED!!!");
                     }
                   }
                   else
                   {
                     // Logged at verbose level only; the user sees the cached list with no
                     // warning.
                     APP.logVbo(TAG, sClassName + " [***WARNING***]: JSON data sGroceryList is empty");

                     if(utils.isActivityRunning(activity))
                       display_local_GroceryList();
                     else
                       APP.logErr(TAG, sClassName + "[***ERROR***]: ACTIVITY is FINISHED!!!");
                   }
                 }
                 catch (Exception e) 
                 { 
                   APP.logErr(TAG, sClassName + " [***WARNING***]dietDays node does NOT exist: " + e); 
                   
                   utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO));
                   
                   if(utils.isActivityRunning(activity))
                     display_local_GroceryList();
                   else
                     APP.logErr(TAG, sClassName + "[***ERROR***]: ACTIVITY is FINISHED!!!");
                 }
               }
               else 
               {
                 // utility JSON validation FIRST and report ERROR
                 utils.http_displayERROR(jsonResponse, sClassName);

                 // On a server-reported failure, http_displayERROR reports it first, then the
                 // cached list is drawn if the activity is still running.
                 if(utils.isActivityRunning(activity))
                   display_local_GroceryList();
                 else
                   APP.logErr(TAG, sClassName + "[***ERROR***]: ACTIVITY is FINISHED!!!");
               }
             }
             catch (Exception e) 
             {
               // Any other exception ends here, such as a missing "data" object or a null
               // response; it shows the warning and falls back to the cached list.
               APP.logErr(TAG, sClassName + " [***ERROR***] EXCEPTION: " + e); 

               utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO));
               
               if(utils.isActivityRunning(activity))
                 display_local_GroceryList();
               else
                 APP.logErr(TAG, sClassName + "[***ERROR***]: ACTIVITY is FINISHED!!!");
             }
          }    
        }    
    //    ---------------------------------------------------------------------------------------------------------------------------------------------- 
    //    http_API end
    //    ---------------------------------------------------------------------------------------------------------------------------------------------- 
    public void onInfoClick(View view) 
    {
        // Opens InfoActivity with the grocery list title and its help text as the "title" and
        // "info" extras.
        final Intent i = new Intent(this, InfoActivity.class);
        i.putExtra("title", getString(R.string.LISTA_SPESA));
        i.putExtra("info", getString(R.string.INFO_GROCERIES));
        startActivity(i);
    }

}
