/*
 * Builds the page address from a fixed base plus a suffix from Utils. The page loads only when a
 * connection is available; otherwise the NO_REACHABILITY string is shown as inline HTML. After
 * each finished load, the page's markup is sent back through a JavaScript bridge into pageHtml,
 * and the copy and mail actions later read that field. Link taps go through a WebViewClient that
 * hands the support mailto link to a mail app and lets the WebView follow all other links. Intent
 * extras set the title, the logo shown in onStart and whether the share button is visible, and
 * closing the screen returns the launching intent as an OK result.
 */
package cx.grapho.melarossa;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

/**
 * Shows the privacy policy page in a WebView. Back walks the page history before the screen
 * closes, and an optional share menu uses the page markup held in pageHtml.
 */
public class PrivacyPolicyView_Activity extends AppCompatActivity {
	final static String TAG = "DEBUG";
	/**
	 * Written into the result intent as FROM so the caller can tell which screen returned.
	 */
	final static String FROM = "DISPLAY_HTML";

	WebView 		browser;
	
	String urlWeb ;
	/**
	 * Volatile because the WebView calls processHTML on one of its own background threads, while
	 * the share actions read the field on the UI thread; it stays null until the bridge has run
	 * once.
	 */
	volatile String pageHtml;

	Utils utils = null;

	private Context appCtx				= null;
	
	/**
	 * Taken from the DISPLAY_BUTTON extra; when false the share button is hidden.
	 */
	boolean m_bButtonPro = false;
	
	String m_sTitle1 = "";
	String m_sBackground = "";
	String m_sLogo_img = "";
	/**
	 * Cleared when the mailto link is intercepted and set again on each finished page or other
	 * followed link.
	 */
	boolean openEmail = true;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_policy_activity);

		AppGlobal.setLightColorDecoration(this, R.color.white);

		appCtx = getApplicationContext();
		utils = new Utils(this);
		
		String MELAROSSA_HOME_PAGE = "https://services.diet-app.example/webviews/privacy_policy";

		// Locale Language
		urlWeb = MELAROSSA_HOME_PAGE + utils.getToFillUrl();

		browser = findViewById(R.id.webView);
		browser.setBackgroundColor(Color.TRANSPARENT);

		WebSettings webSettings = browser.getSettings();
		// JavaScript must be enabled for the javascript: URL injected in onPageFinished to run and
		// reach the HTMLOUT bridge.
		webSettings.setJavaScriptEnabled(true);
		// Only methods marked @JavascriptInterface on this object can be called from page scripts.
		class MyJavaScriptInterface {
			@JavascriptInterface
			public void processHTML(String html) {
				// process the html as needed by the app
				pageHtml = html ;
			}
		}

		// The name HTMLOUT is how the injected script reaches this object, as window.HTMLOUT.
		browser.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");

		// A WebView holds one client at a time, so the next setWebViewClient call replaces this
		// one.
		browser.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				openEmail = true;
				// Sends the html element's inner markup, wrapped in '<head>'...'</head>', to
				// processHTML so that pageHtml holds the page content.
				browser.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
			}
		});
		
		// Replaces the previous client; while this one is set, an SSL certificate error asks the
		// user and then either proceeds with or cancels the load, depending on the button tapped.
		browser.setWebViewClient(new WebViewClient()
	    {

	        @Override
	        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error )
	        {

	            AlertDialog.Builder builder = new AlertDialog.Builder( PrivacyPolicyView_Activity.this );
	            builder.setMessage(R.string.NOTIFICATION_ERROR_SSL_CERT_INVALID);
	            builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int which) {
	                    handler.proceed();
	                }
	            });
	            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int which) {
	                    handler.cancel();
	                }
	            });
	            final AlertDialog dialog = builder.create();
	            dialog.show();
	        }
	    });
		
		// ===========================================================================================================
		if (FxUtils.isConnected(this)){
			// openEmail still holds its initial true here, so a connected device loads urlWeb.
			if (openEmail){
				browser.loadUrl(urlWeb);
			}
		}else{
			// When offline, the NO_REACHABILITY string itself is rendered as the page content.
			browser.loadData(this.getString(R.string.NO_REACHABILITY), "text/html; charset=utf-8", "UTF-8");
		}
		
		// This is the client left in place after onCreate; it repeats the markup capture on every
		// finished page and also intercepts link taps.
		browser.setWebViewClient(new WebViewClient()
	    {
	        @Override
	        public void onPageFinished(WebView view, String url) {
	            openEmail = true;
	            browser.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
	        }

	        @Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url)
	        {
	            // Only this exact address matches, ignoring case; any other link, including other
	            // mailto links, goes to the else branch and is loaded by the WebView.
	            if( url.equalsIgnoreCase("mailto:info@diet-app.example") )
	            {
	                openEmail = false;
	                // ACTION_SENDTO with a mailto URI targets mail apps; if none is installed, the
	                // exception is printed and the page stays as it is.
	                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
	                try {
	                    startActivity(intent);
	                } catch (android.content.ActivityNotFoundException e) {
	                    e.printStackTrace();
	                }
	                // Returning true stops the WebView from trying to load the mailto URL itself.
	                return true;
	            }
	            else
	            {
	                openEmail = true;
	                return false; // let the WebView load it
	            }
	        }
	    });		

		

		// These three extras set the title below, the share button's visibility and the logo
		// chosen in onStart.
		m_bButtonPro = FxUtils.getExtraAsBoolean(getIntent(), "DISPLAY_BUTTON");
		m_sTitle1 = FxUtils.getExtraAsString(getIntent(), "TITLE_1");
		m_sLogo_img = FxUtils.getExtraAsString(getIntent(), "LOGO");
		// ===========================================================================================================
		utils.setTextView(R.id.v21_title_1, R.style.V21_Title_black, m_sTitle1);


		// ===========================================================================================================
		ImageView btnBack = (ImageView) findViewById(R.id.v21_button_back);
		ImageView btnShare = (ImageView) findViewById(R.id.button_share);

		View.OnClickListener onClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// One listener serves both buttons and branches on the id of the tapped view.
				if(view.getId() == R.id.v21_button_back) {
					// Goes through the override below, so a tap on back first walks the WebView
					// history.
					onBackPressed();
				}

				if(view.getId() == R.id.button_share) {
					openShareMenu();
				}
			}
		};

		btnBack.setOnClickListener(onClickListener);
		btnShare.setOnClickListener(onClickListener);
		
		if (!m_bButtonPro){
			btnShare.setVisibility(View.GONE);
		}
		
		browser.setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        // The hit test reports the type of the element under the touch and its extra, such
		        // as a link's URL; it is only logged.
		        WebView.HitTestResult hr = ((WebView)v).getHitTestResult();
		        Log.i("DEBUG", "getExtra = "+ hr.getExtra() + "\t\t Type=" + hr.getType());  
		        
		        // Returning false leaves the touch unconsumed, so the WebView still scrolls and
		        // follows links.
		        return false;
		    }
		});

		
	} // ---- E N D -------------------------------------------------------------------------------	
	
	
	
	
	// @OVERRIDE ==============================================================
	@Override
	public void onStart() {
		super.onStart();
				
		// ===========================================================================================================
		EasyTracker.getInstance(this).activityStart(this);

		// Logo Immagine-------------------------------------------------------------
		if (FxUtils.Assert(m_sLogo_img, "").length()>0) {
			ImageView imageView_logo = (ImageView) findViewById(R.id.imageView_logo);
			// Looks up the drawable by the resource name given in the LOGO extra; getIdentifier
			// returns 0 when no drawable has that name.
			int layoutResourceId = getResources().getIdentifier(m_sLogo_img, "drawable", getPackageName());
			imageView_logo.setImageResource(layoutResourceId);			
		}else{
			// Nascondi layout logo
			LinearLayout layout_logo = (LinearLayout) findViewById(R.id.layout_logo);
			// With no logo name, the whole logo row is hidden rather than left empty.
			layout_logo.setVisibility(View.GONE);
		}		
		
		// ===========================================================================================================
	}

	@Override
	public void onResume() {
		super.onResume();

	} // --- E N D ------------------------------

	@Override
	public void onBackPressed(){

		// ===========================================================================================================
			if (browser.canGoBack()) {
				// Back first steps through pages visited inside the WebView; the screen closes
				// with a result only when there is no history left.
				browser.goBack();
			} else {
				// An empty action means no ACTION extra is added to the result.
				callback_DrawerMain_activity("");
			}
		
	}
	@Override
	public void onStop() {
		super.onStop();
		// A tracker failure is printed and swallowed so it cannot crash the stop.
		try {
			EasyTracker.getInstance(this).activityStop(this);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	// =============================================================
	public void openShareMenu(){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.CONDIVIDI);
		// Item order matters: the click handler maps index 0 to copying and index 1 to mailing.
		CharSequence[] items_res = new CharSequence[2];
		items_res[0] = this.getResources().getString(R.string.COPIA_NEGLI_APPUNTI);
		items_res[1] = this.getResources().getString(R.string.INVIA_PER_MAIL);

		builder.setItems(items_res, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		        if (which == 0) {
		        	// pageHtml is null until a page has finished loading and the bridge has run.
		        	copyToClipBoard(pageHtml);
		        }
		        if (which == 1) {
		            shareWithEmail();
		        } 
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	
	// Share with Email (Share button) ================================================================
	public void shareWithEmail(){
		String sAppName = appCtx.getResources().getString(R.string.APP_NAME);
		// The same captured markup is passed as both of the first two arguments.
		utils.shareWithEmail(this.pageHtml,this.pageHtml, sAppName, true);
	}

	
	public void copyToClipBoard(String html){
		
		
		// Utils reformats the markup first; the result goes on the clipboard as plain text
		// labelled with the MELAROSSA string.
		String good_html = utils.formatForClipBoard(html);
		
		try {
			ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText(this.getString(R.string.MELAROSSA), good_html);
			clipboard.setPrimaryClip(clip);
		} catch (Exception e) {
			// Any clipboard failure is logged, and the copy is skipped.
			APP.logErr(TAG,"Utils.copyToClipBoard(): Exception: " + e );
		}

	}	
	
	// GO TO Activity ========================================	
	public void callback_DrawerMain_activity(String action){

		// Reuses the launching intent, so its original extras go back with FROM set to
		// DISPLAY_HTML and RESULT empty.
		Intent intent = this.getIntent();
		intent.putExtra("FROM", FROM);
		intent.putExtra("RESULT", "");	  
        if (!action.isEmpty()){intent.putExtra("ACTION", action);}
		// -1 is Activity.RESULT_OK.
		setResult(-1, intent); 	
		finish(); 	
	}	
	
	public void call_DrawerMain_activity(String action){
		
		// Unlike the callback above, this opens the main drawer screen as a new activity with a
		// slide animation and then finishes without setting a result.
		Intent intent = new Intent(this, DrawerMain_Activity_IAB_Impl.class);
		intent.putExtra("FROM", FROM);
		if (!action.isEmpty()){intent.putExtra("ACTION", action);}
		startActivity(intent);
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		finish(); 				
	}		
	
}
