/*
 * Shows a privacy text loaded from an HTML asset picked by the stored language in a WebView,
 * between a back button and a continue button. Links inside the page stay in the same WebView,
 * except mailto links, which go to an email app. Back first walks the WebView history and only
 * then returns to the welcome screen. Continue opens Ins01_getAge_Activity.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import java.lang.reflect.Method;

public class Ins00_Privacy_Activity extends AppCompatActivity {
	static final String TAG = "DEBUG";

	/**
	 * onCreate joins these as PATH_ASSET for the base URL and HTMLFileRoot plus an optional
	 * "_language" plus SUFFIX_HTML for the asset name.
	 */
	public static final String PATH_ASSET = "file:///android_asset/";
	public static final String HTMLFileRoot   = "privacy";
	public static final String SUFFIX_HTML    = ".htm";

    String mHTMLFileName = "";
	WebView webView;
	
	Utils utils = null;
	private Context appCtx = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ins00_privacy);

		appCtx = getApplicationContext();
		utils = new Utils(this);
		
		utils.setTestButton();
		
		utils.setTextView(R.id.v21_title_1, R.style.V21_Title_black, "");
		utils.setTextView(R.id.textView_comment, R.style.V21_Text_black, getResources().getString(R.string.ins00_privacy_comment));

		utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white, getResources().getString(R.string.v21_button_continue));

		ImageView backButton = (ImageView) findViewById(R.id.v21_button_back);
		TextView nextButton = (TextView) findViewById(R.id.v21_button_next);

		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.v21_button_back)
					Ins00_Privacy_Activity.this.onBackPressed();

				if (v.getId() == R.id.v21_button_next)
					call_Ins01_getAge_Activity();
			}
		};
		backButton.setOnClickListener(listener);
		nextButton.setOnClickListener(listener);

		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setBackgroundColor(android.graphics.Color.TRANSPARENT);

        // Returning true for every URL keeps navigation inside this WebView. Pages loaded through
        // view.loadUrl build the history that onBackPressed walks.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("mailto:")) {
                    Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    try {
                        // If no app can handle the mailto intent, the exception is printed and the
                        // page stays as it is.
                        startActivity(i);
                    } catch (android.content.ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });


		try {
			// Rendering software (LAYER_TYPE_SOFTWARE) invocato via reflection
		    Method method = webView.getClass().getMethod("setLayerType", new Class[] {int.class, Paint.class });
		    method.invoke(webView, 1, null);
		} catch (Exception e) {
			e.printStackTrace();
		}		

        String language = FxUtils.getString(getApplicationContext(), "language", "");
        mHTMLFileName = HTMLFileRoot;
		// "it" maps to privacy.htm and "en" to privacy_en.htm; an empty stored language gives
		// privacy_.htm.
		if (!(language).equalsIgnoreCase("it")) mHTMLFileName +="_"+language;
        mHTMLFileName += SUFFIX_HTML;
        // The asset base URL lets relative links and images in the page resolve against the app's
        // assets.
        webView.loadDataWithBaseURL(PATH_ASSET, utils.readFromAssets(mHTMLFileName, appCtx), "text/html", "utf-8", "");
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// Goes back through pages opened from links before leaving the screen.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			call_Ins00_Welcome("");
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
    	super.onDestroy();
	}

	// =========================================
	// ===
	// ===     CALL BACK
	// ===
	// =========================================
	public void call_Ins00_Welcome(String strCalledFrom) {
		Intent callIntent = new Intent(this, Ins00_Welcome_Activity.class);
		callIntent.putExtra("FROM","INS00_PRIVACY");
		startActivity(callIntent);
		// The slide animations match those used when moving forward to the age screen.
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		finish();
	}	

	// =========================================
	// ===
	// ===     CALL
	// ===
	// =========================================
	
	public void call_Ins01_getAge_Activity() {

		// --- CALL --> Ins01_getAge_Activity
		Intent callIntent = null;
		// The intent is built with the application context, and finish() drops this screen from
		// the back stack.
		callIntent = new Intent(appCtx, Ins01_getAge_Activity.class);
		callIntent.putExtra("FROM","INS00_PRIVACY");
		startActivity(callIntent);
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		finish();
	}
}
