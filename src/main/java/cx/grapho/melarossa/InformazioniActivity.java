/*
 * Info screen showing a bundled HTML page in a WebView: info_es.htm when the saved language is
 * "es", otherwise info.htm. Links open inside the WebView except mailto links, which go to a mail
 * app, and Back walks the WebView history before leaving. Subscribers get the pro navbar and lose
 * the ad view; the share, reload and subscription controls are hidden for all users.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvozo.android.sdk.AdView;
import com.webtrekk.android.tracking.Webtrekk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class InformazioniActivity extends Activity {
	static final String TAG = "DEBUG";

	Utils utils = new Utils();
	WebView webView;
	String INFO_HTML_FILENAME = "info.htm";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		utils.passaActivity(this);
		String lang = utils.read("language", this);
		if (lang == null)
			lang = "";
		
		if (lang.equals("es"))
		{
			INFO_HTML_FILENAME = "info_es.htm";
		}

		this.setContentView(R.layout.html);

		utils.createBanner();

		utils.assegnaAzioniPerTabBar(4, InformazioniActivity.this);

		if (utils.read("ABBONATO", getApplicationContext()).equals("1")) { // DIVENTA PRO
			ImageView navBar = (ImageView) findViewById(R.id.navbar);
			navBar.setImageDrawable(getResources().getDrawable(R.drawable.navbar_pro));


			// ///////// NASCONDO CONTENUTO DOT ANDMEDIA X ABBONATI
			AdView ad = (AdView) findViewById(R.id.pelvoZoTopAdView);
			// The ad view is removed from its parent rather than hidden, so it no longer takes
			// part in layout.
			ViewGroup viewParent = (ViewGroup) ad.getParent();
			viewParent.removeView(ad);

		}

		ImageView btnrefresh = (ImageView) findViewById(R.id.butcondividi);
		btnrefresh.setVisibility(View.GONE);

		LinearLayout layouttuoibutton = (LinearLayout) findViewById(R.id.abbonamentolayout);
		layouttuoibutton.setVisibility(View.INVISIBLE);

		webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/" + INFO_HTML_FILENAME);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Returning true in every case stops the WebView from navigating by itself; this
				// method either loads the URL in the same view or hands a mailto link to
				// ACTION_SENDTO.
				if (url.startsWith("mailto:")) {
					Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
					try {
						startActivity(i);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				} else {
					view.loadUrl(url);
				}

				return true;
			}
		});

		// TRASPARENZA DELLA WEBVIEW
		webView.setBackgroundColor(0x00000000);
		// setLayerType is looked up by reflection so this still runs where the method is absent;
		// NoSuchMethodException is ignored and the WebView keeps its default layer type, while
		// other reflection errors are only logged.
		try {
			Method m = webView.getClass().getMethod("setLayerType",
					int.class, Paint.class);
			m.invoke(webView, View.LAYER_TYPE_SOFTWARE, null);
		} catch (NoSuchMethodException exs) {
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		ImageView btnreload = (ImageView) findViewById(R.id.butreload);
		btnreload.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onBackPressed() {
		// Back first pops WebView history; only on the first page do subscribers return to
		// AltroActivity, while others get utils.esciAlert.
		if (webView.canGoBack() == true) {
			webView.goBack();
		} else {
			if (utils.read("ABBONATO", getApplicationContext()).equals("1")) // DIVENTA
																		// PRO
			{
				Intent myIntent = new Intent(this, AltroActivity.class);
				utils.destroyBanner();
				startActivityForResult(myIntent, 0);
				overridePendingTransition(R.anim.pull_in_left,
						R.anim.push_out_right);
				finish();
			} else {
				utils.esciAlert();
			}
		}
	}

	public void onDestroy() {
		super.onDestroy();
		utils.destroyBanner();
	}

	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
		Webtrekk.activityStart(this);
		Webtrekk.trackPage("melarossa.app.android.Informazioni",
				Utils.getWebTrackParameters());
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
		Webtrekk.activityStop(this);
	}
}
