/*
 * Loads the saved diet or shopping-list HTML into a WebView with JavaScript enabled and a bridge
 * registered as AndroidFunction, so the page can call mostraRicetta and mostraVideo. A missing
 * file, or the reload button, hands over to DownloadActivity and finishes this screen. Subscribers
 * (ABBONATO "1") get the Pro navbar and have the ad view and subscription banner hidden. Otherwise
 * the banner, or the ACQUISTAPRO extra, starts acquistaPro.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import cx.grapho.melarossa.inappbilling.google.BillingClientImpl;

import java.util.List;

/**
 * Shows the downloaded diet (extra DIETA "1") or shopping list, whose recipes and videos call
 * AndroidFunction (CustomJavascriptInterface); ACQUISTAPRO "1" starts the Pro purchase.
 */
public class HTMLActivity extends Activity {

	static final String TAG = "DEBUG";
	static final String SKU_PRO = "dietamelarossa_2";
	Utils utils = new Utils();
	WebView webView;
	String pagina;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html);
		utils.passaActivity(this);
		utils.createBanner();
		utils.assegnaAzioniPerTabBar(1, this);

		View abbonamento = findViewById(R.id.abbonamentolayout);
		// read returns null for a key never saved, so the null check must come before equals.
		if (utils.read("ABBONATO", getApplicationContext()) != null && utils.read("ABBONATO", getApplicationContext()).equals("1")) {
			((ImageView) findViewById(R.id.navbar)).setImageDrawable(getResources().getDrawable(R.drawable.navbar_pro));
			findViewById(R.id.pelvoZoTopAdView).setVisibility(View.GONE);
			abbonamento.setVisibility(View.GONE);
		}
		abbonamento.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				acquistaPro();
			}
		});

		// Any DIETA value other than "1", including none, selects the shopping list.
		String file = "1".equals(getIntent().getStringExtra("DIETA")) ? utils.NOME_HTML_DIETA : utils.NOME_HTML_SPESA;
		if (!utils.fileExist(file, getApplicationContext())) {
			scarica();
			// Returns before the WebView and buttons are set up, so pagina stays null on this
			// path; the activity is already finishing.
			return;
		}
		pagina = utils.readFromFile(file, getApplicationContext());

		CustomJavascriptInterface javascript = new CustomJavascriptInterface();
		javascript.main = this;
		webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(javascript, "AndroidFunction");
		// The asset base URL lets relative links in the page resolve against the app's bundled
		// assets.
		webView.loadDataWithBaseURL("file:///android_asset/", pagina, "text/html", "utf-8", null);

		findViewById(R.id.butreload).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				scarica();
			}
		});
		findViewById(R.id.butcondividi).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				// Html.fromHtml strips the markup, so the page is shared as plain text.
				share.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(pagina).toString());
				startActivity(Intent.createChooser(share, getResources().getString(R.string.MELAROSSA)));
			}
		});

		// Only reached when the file existed; a missing file goes to the download instead of the
		// purchase.
		if ("1".equals(getIntent().getStringExtra("ACQUISTAPRO"))) {
			acquistaPro();
		}
	}

	void scarica() {
		startActivity(new Intent(this, DownloadActivity.class));
		// Zero animations make the swap look immediate, and finish keeps this screen off the back
		// stack.
		overridePendingTransition(0, 0);
		finish();
	}

	/** A recipe's text, from the page's AndroidFunction.ricetta. */
	public void mostraRicetta(final String testo) {
		// WebView calls bridge methods off the UI thread, so the dialog is posted to it.
		runOnUiThread(new Runnable() {
			public void run() {
				utils.simpleAlert(getResources().getString(R.string.MELAROSSA), testo, HTMLActivity.this);
			}
		});
	}

	/** A recipe's video, from the page's AndroidFunction.video. */
	public void mostraVideo(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** Buys the Pro subscription from the store; the subscription itself is what the server reports (ABBONATO). */
	void acquistaPro() {
		final BillingClientImpl billing = new BillingClientImpl(this);
		billing.setOnPurchaseResultListener(new BillingClientImpl.OnPurchaseResultListener() {
			public void onPurchaseResultReady(BillingResult result, List<Purchase> purchases) {
				if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && purchases.size() > 0) {
					// Only the first purchase's token is kept, together with the SKU. A non-OK
					// result, a null list or an empty list saves nothing.
					utils.save("SKU", SKU_PRO);
					utils.save("TOKEN", purchases.get(0).getPurchaseToken());
				}
			}
		});
		billing.startSetup(new BillingClientImpl.OnBillingSetupFinishedListener() {
			public void onBillingSetupFinished(BillingResult setup) {
				// The lookup runs whatever the setup result was; only this response decides
				// between launching the flow and showing the not-available alert.
				billing.getSkuDetails(SKU_PRO, new SkuDetailsResponseListener() {
					public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details) {
						if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null && details.size() > 0) {
							billing.launchBillingFlow(SKU_PRO);
						} else {
							utils.simpleAlert(getResources().getString(R.string.ERRORE), getResources().getString(R.string.g1_pro_non_disponibile), HTMLActivity.this);
						}
					}
				});
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back goes to the exit dialog instead of the default finish.
		utils.esciAlert();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		utils.destroyBanner();
	}
}
