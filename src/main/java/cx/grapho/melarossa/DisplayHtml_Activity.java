/*
 * Shows a web page whose URL arrives in the webview_url_key extra, under a title and optional logo
 * taken from other extras, and lets the user share the page's HTML. JavaScript is enabled so that
 * after each page load a script sends the document markup through the HTMLOUT bridge into
 * pageHtml. The share menu then copies that text to the clipboard or passes it to Utils for email.
 * Without a connection a bundled offline message is shown instead of the URL. Back walks the
 * WebView history first and, once it is empty, returns an OK result to the caller and finishes.
 */
package cx.grapho.melarossa;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

public class DisplayHtml_Activity extends AppCompatActivity
{
    /**
     * Sent back in the FROM extra so the caller can tell which screen answered.
     */
    static final String FROM = "DISPLAY_HTML";
    static final String TAG  = "DEBUG";

    WebView browser;
    /**
     * Holds the page HTML passed in through the HTMLOUT bridge. It stays null
     * until the first page finishes loading.
     */
    volatile String pageHtml;
    String urlWeb;
    Utils utils = null;

    private Context appCtx = null;

    /**
     * True when the DISPLAY_BUTTON extra asks for the share button; when false the button is
     * removed from the layout.
     */
    boolean m_bButtonPro = false;
    String m_sTitle1 = "";
    String m_sBackground = "";
    String m_sLogo_img = "";
    /**
     * Set false when the WebView is asked to open the intercepted mail link, and back to true on
     * any other navigation or finished page.
     */
    boolean openEmail = true;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_html_layout);
        AppGlobal.setLightColorDecoration(this, R.color.white);

        appCtx = this.getApplicationContext();
        utils = new Utils(this);

        //read parameters............................................................................//
        urlWeb = getIntent().getStringExtra("webview_url_key");
        //............................................................................................//

        browser = findViewById(R.id.webView);
        browser.setBackgroundColor(Color.TRANSPARENT);                // disegna il background del webView
        browser.getSettings().setJavaScriptEnabled(true);

        // Bridge object exposed to page scripts as HTMLOUT; processHTML runs on a WebView
        // background thread rather than the UI thread, so it writes into the volatile pageHtml.
        class MyJavaScriptInterface
        {
            @JavascriptInterface
            public void processHTML(String headFragment)
            {
                pageHtml = headFragment;
            }
        }

        browser.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
        browser.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                // After every finished page, the page's html innerHTML, wrapped in head tags, is
                // pushed into processHTML, so pageHtml always follows the latest page.
                openEmail = true;
                // hands the page HTML over to the HTMLOUT interface
                browser.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {

                // Returning true cancels the load so the WebView does not open that link itself;
                // returning false below lets the WebView load any other URL normally.
                if (url.equalsIgnoreCase("mailto:info@mailbox.example"))
                {
                    // the mail link is swallowed
                    openEmail = false;
                    return true;
                }

                openEmail = true;
                return false; // then it is not handled by default action
            }
        });

        // Offline, the NO_REACHABILITY string is loaded as UTF-8 HTML in place of the URL.
        if(FxUtils.isConnected(this))
        {
            if(openEmail)
                browser.loadUrl(urlWeb);
        }
        else
            browser.loadData(getString(R.string.NO_REACHABILITY),"text/html; charset=utf-8", "UTF-8");

        m_bButtonPro = FxUtils.getExtraAsBoolean(this.getIntent(), "DISPLAY_BUTTON");                    //User can see button

        // read parameters
        m_sTitle1                       = (FxUtils.getExtraAsString(this.getIntent(),     "TITLE_1"));
        m_sLogo_img                     = (FxUtils.getExtraAsString(this.getIntent(),     "LOGO"));

        //textView
        TextView textView_title = (TextView) findViewById(R.id.v21_title_1);
        textView_title.setText(m_sTitle1);

        //images
        ImageView imageView_button_back  = (ImageView) findViewById(R.id.v21_button_back);
        ImageView imageView_button_rec   = (ImageView) findViewById(R.id.button_share);

        ///////////////////////////////////////////////////////////
        // callbacks
        ///////////////////////////////////////////////////////////
        View.OnClickListener onClickListener = new View.OnClickListener()
        {
            public void onClick(View arg0)
            {
                if(arg0.getId() == R.id.v21_button_back)   DisplayHtml_Activity.this.onBackPressed();
                if(arg0.getId() == R.id.button_share)      DisplayHtml_Activity.this.openShareMenu();
            }
        };

        imageView_button_back.setOnClickListener(onClickListener);
        imageView_button_rec.setOnClickListener(onClickListener);

        // GONE removes the share button from the layout entirely when the caller did not request
        // it.
        if(!m_bButtonPro)
            imageView_button_rec.setVisibility(View.GONE);

        /////////////////////////////////////////////////////////////////
        // onTouch: log the touched web element
        /////////////////////////////////////////////////////////////////
        browser.setOnTouchListener(new View.OnTouchListener()
        {
            // Logs the type and extra of the element under each touch; returning false leaves the
            // event unconsumed, so the WebView still scrolls and follows links.
            public boolean onTouch(View v, MotionEvent event)
            {
                WebView.HitTestResult hr = ((WebView) v).getHitTestResult();
                Log.i(TAG, "getExtra = " + hr.getExtra() + "\t\t Type=" + hr.getType());
                return false;
            }
        });

    }//END onCreate

    @Override
    public void onStart()
    {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);

        // A non-empty LOGO value is taken as a drawable name and resolved in this package at
        // runtime; otherwise the whole logo row is removed with GONE.
        if(FxUtils.Assert(m_sLogo_img,  "").length() > 0)
        {
            ImageView imageView_logo = (ImageView) findViewById(R.id.imageView_logo);
            imageView_logo.setImageResource(getResources().getIdentifier(m_sLogo_img, "drawable", getPackageName()));
        }
        else
        {
            LinearLayout logo_container = (LinearLayout) findViewById(R.id.layout_logo);
            logo_container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Back first steps through pages opened inside the WebView; only when there is no history left
     * does it return the result and close the screen.
     */
    @Override
    public void onBackPressed()
    {
        ///////////////////////////////////////////////////////////
        if(browser.canGoBack())
            browser.goBack();
        else
            callback_DrawerMain_activity("");
            //////////////////////////////////////////////////////////
    }//END onBackPressed

    @Override
    public void onStop()
    {
        super.onStop();
        // Tracker failures on stop are printed rather than thrown.
        try
        {
            EasyTracker.getInstance(this).activityStop(this);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /****************************************************************************/
    /* ACTIONS                                                                  */
    /****************************************************************************/
    public void openShareMenu()
    {
        // Offers two actions on the captured HTML: index 0 copies it to the clipboard and index 1
        // hands it to shareWithEmail. pageHtml is still null if no page has finished loading yet.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.CONDIVIDI);
        CharSequence[] items = new CharSequence[2];
        items[0] = getResources().getString(R.string.COPIA_NEGLI_APPUNTI);
        items[1] = getResources().getString(R.string.INVIA_PER_MAIL);

        // User pressed an item, then you call the function respective to the item being pressed
        builder.setItems(items,new DialogInterface.OnClickListener()
        {
        public void onClick(DialogInterface dialog, int which)
        {
            if (which == 0)
                copyToClipBoard(pageHtml);
            if (which == 1)
                shareWithEmail();
            }
        });

        // create alert dialog
        AlertDialog alertDialog = builder.create();

        // show it
        alertDialog.show();

    }//END openShareMenu

    public void shareWithEmail()
    {
        // The same captured HTML is passed twice to Utils.shareWithEmail together with the app
        // name; how each argument is used is decided inside Utils.
        String sAppName     = appCtx.getResources().getString(R.string.APP_NAME);
        utils.shareWithEmail(pageHtml, pageHtml, sAppName, true);

    }//END shareWithEmail
    ////////////////////////////////////////////////////////
    // CopyToClipboard
    ////////////////////////////////////////////////////////
    public void copyToClipBoard(String data)
    {
        // Utils.formatForClipBoard turns the raw HTML into the text that is copied; any failure
        // while reaching the clipboard is logged instead of thrown.
        String sMessage = utils.formatForClipBoard(data);

        // Gets a handle to the clipboard service.
        try
        {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Creates a new text clip to put on the clipboard
            final String label = this.getString(R.string.MELAROSSA);
            // The clip is plain text labelled with the MELAROSSA string.
            final ClipData clip = ClipData.newPlainText(label, sMessage);
            // Set the clipboard's primary clip.
            clipboard.setPrimaryClip(clip);
        }
        catch(Exception ex)
        {
            APP.logErr(TAG, "Utils.copyToClipBoard(): Exception: " + ex);
        }

    }//END copyToClipBoard

    public void callback_DrawerMain_activity(String sInfo)
    {
        // Reuses the launching intent as the result, so its original extras go back along with
        // FROM, an empty RESULT and an ACTION only when sInfo is non-empty.
        Intent returnIntent = getIntent();
        returnIntent.putExtra("FROM",     FROM);
        returnIntent.putExtra("RESULT",   "");
        if (!sInfo.isEmpty())
            returnIntent.putExtra("ACTION", sInfo);
        setResult(RESULT_OK, returnIntent);
        finish();

    }//END callback_DrawerMain_activity

    public void call_DrawerMain_activity(String sInfo)
    {
        // Starts DrawerMain_Activity_IAB_Impl as a new screen with FROM and an optional ACTION,
        // slides it in, and closes this one.
        Intent intent = new Intent(this, DrawerMain_Activity_IAB_Impl.class);
        intent.putExtra("FROM", FROM);
        if (!sInfo.isEmpty())
            intent.putExtra("ACTION", sInfo);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        finish();

    }//END call_DrawerMain_activity

}//END class DisplayHtml_Activity
