/*
 * Settings screen whose buttons open other screens, start a purchase or send a 'destroy' user
 * request to the server after confirmation. ripristina shows a progress dialog and runs
 * ripristina2 on a worker thread, which builds and sends the request, parses the reply and posts
 * either an alert or ripristina3 back to the UI thread. Alert text crosses threads through
 * appoggioTitolo and appoggioMessaggio, which are set before showalertwith is posted. On creation
 * it also binds GearService and, after two one-second delays, shows the watch button if a peer was
 * detected. Subscribers (ABBONATO equal to "1") get no banner and no purchase button.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.webtrekk.android.tracking.Webtrekk;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class ImpostazioniActivity extends Activity {
	static final String TAG = "DEBUG";

	Utils utils = new Utils();
	ProgressDialog progressDialog;
	WebView webView;
	/**
	 * Title and message for the next showalertwith call; written on the worker thread before the
	 * alert is posted to the UI thread.
	 */
	String appoggioTitolo;
	String appoggioMessaggio;
	/**
	 * True only while a bindService call has succeeded and not been undone; every unbindService
	 * call here is guarded by it, so the connection is released at most once.
	 */
	private boolean mIsBound = false;
	/**
	 * Set when the binder arrives, which happens asynchronously after bindService; stays null
	 * until then.
	 */
	private GearService mConsumerService = null;

	private final ServiceConnection mConnection = new ServiceConnection() {

		public void onServiceConnected(ComponentName className,
				IBinder iservice) {
			mConsumerService = ((GearService.LocalBinder) iservice)
					.getService();
		}

		// Clearing mIsBound here makes later closeConnectionToGear calls skip unbindService.
		public void onServiceDisconnected(ComponentName className) {
			mConsumerService = null;
			mIsBound = false;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.impostazioni);
		utils.passaActivity(this);
		utils.createBanner();

		// Only the exact value "1" counts as a subscriber; read must return a non-null string,
		// since equals is called on it directly.
		if (utils.read("ABBONATO", getApplicationContext()).equals("1")) {
			// Diventa Pro
			RelativeLayout layouttuoibutton = (RelativeLayout) findViewById(R.id.BannerContainer);
			layouttuoibutton.setVisibility(RelativeLayout.GONE);

			ImageView navBar = (ImageView) findViewById(R.id.navbar);
			navBar.setImageDrawable(getResources().getDrawable(
					R.drawable.navbar_pro));
		}

		TextView textView = (TextView) findViewById(R.id.textView);
		textView.setText(getResources().getString(
				R.string.DESCRIZIONE_IMPOSTAZIONI));

		ImageView butmodifica = (ImageView) findViewById(R.id.ImageView1);
		ImageView butripristina = (ImageView) findViewById(R.id.ImageView2);
		ImageView butpro = (ImageView) findViewById(R.id.ImageView4);
		ImageView butwatch = (ImageView) findViewById(R.id.buttonWatch);

		if (utils.read("ABBONATO", getApplicationContext()).equals("1")) {
			butpro.setVisibility(ImageView.INVISIBLE);
		}

		String lang = utils.read("language", this);
		// Defaulting to an empty string lets the equals check below run when no language was
		// saved.
		if (lang == null) {
			lang = "";
		}
		// The purchase button is made invisible, not removed, for subscribers and for language
		// "es"; an invisible view takes no taps, so its listener is never reached.
		if (lang.equals("es")) {
			butpro.setVisibility(ImageView.INVISIBLE);
		}

		// One listener serves all four buttons and dispatches on the clicked view's id; every
		// branch leaves this screen except preripristina, which only opens a dialog.
		View.OnClickListener listener = new View.OnClickListener() {

			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.ImageView1:
					modifica();
					break;
				case R.id.ImageView2:
					preripristina();
					break;
				case R.id.ImageView4:
					AcquistaAbbonamento();
					break;
				case R.id.buttonWatch: {
					Intent myIntent = new Intent(v.getContext(),
							We_Step1Activity.class);
					startActivity(myIntent);
					overridePendingTransition(0, 0);
					finish();
				}
					break;
				default:
					break;
				}
			}
		};

		butmodifica.setOnClickListener(listener);
		butripristina.setOnClickListener(listener);
		butpro.setOnClickListener(listener);

		butwatch.setOnClickListener(listener);

		utils.assegnaAzioniPerTabBar(3, this);

		// Any non-null AGGIORNAMENTO extra, whatever its value, shows the update-succeeded alert.
		if (getIntent().getStringExtra("AGGIORNAMENTO") != null) {
			utils.simpleAlert(
					getResources().getString(R.string.MELAROSSA),
					getResources().getString(R.string.AGGIORNAMENTO_RIUSCITO),
					this);
		}

		// If binding throws, the exception is dropped, mIsBound keeps its initial false and no
		// Gear check is scheduled, so the watch button keeps its layout visibility.
		try {
			mIsBound = bindService(new Intent(ImpostazioniActivity.this,
					GearService.class), mConnection, Context.BIND_AUTO_CREATE);
			requestConnectionToGear();
		} catch (Exception e1) {
		}
	}

	/**
	 * Runs once, one second after onCreate; if the binder has not arrived yet it does nothing and
	 * no retry follows. Otherwise it starts a peer search, waits one more second, unbinds and
	 * shows the watch button only when the service reports detected, so the button appears about
	 * two seconds after creation at the earliest.
	 */
	void checkConnectionToGear() {

		Log.i("info", "Check if Gear is connected");

		if (mIsBound && mConsumerService != null) {
			mConsumerService.findPeers();

			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					// mIsBound may already be false if onStop or onServiceDisconnected ran during
					// the wait, and then unbinding is skipped.
					if (mIsBound) {
						unbindService(mConnection);
					}
					mIsBound = false;

					if (mConsumerService.detected) {
						Log.i("info", "Detected!");
						ImageView butwatch = (ImageView) findViewById(R.id.buttonWatch);
						butwatch.setVisibility(View.VISIBLE);
					}
				}
			}, 1000);
		}
	}

	/**
	 * new Handler() attaches to the thread that creates it, here the UI thread in onCreate, so the
	 * check runs on the main thread.
	 */
	void requestConnectionToGear() {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				checkConnectionToGear();
			}
		}, 1000);
	}

	// ////////////////////
	// CLICK PULSANTI //
	// ////////////////////

	void AcquistaAbbonamento() {
		// Opens HTMLActivity with DIETA and ACQUISTAPRO set to "1" and closes this screen; passing
		// 0, 0 turns off the transition animation.
		Intent myIntent = new Intent(ImpostazioniActivity.this,
				HTMLActivity.class);
		myIntent.putExtra("DIETA", "1");
		myIntent.putExtra("ACQUISTAPRO", "1");
		ImpostazioniActivity.this.startActivityForResult(myIntent, 0);
		overridePendingTransition(0, 0);
		finish();
	}

	public void closeProgressDialog() {
		// progressDialog is assigned only in ripristina, so this must not run before it; all
		// callers here come after that point.
		progressDialog.dismiss();
	}

	public void modifica() {
		Intent myIntent = new Intent(ImpostazioniActivity.this,
				AttivitaActivity.class);
		myIntent.putExtra("FESTIVI", "0");
		ImpostazioniActivity.this.startActivityForResult(myIntent, 0);
		overridePendingTransition(0, 0);
		finish();
	}

	/**
	 * Nothing is sent until the user confirms: only the positive button reaches ripristina, and
	 * the empty negative handler just lets the dialog close.
	 */
	public void preripristina() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				ImpostazioniActivity.this);
		builder.setTitle(R.string.RIPRISTINO);
		builder.setMessage(getResources()
				.getString(R.string.CONFERMA_RIPRISTINO));
		builder.setPositiveButton(R.string.SI,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						ripristina();
					}
				});
		builder.setNegativeButton(R.string.NO,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Must be called on the UI thread, because it creates the progress dialog before handing the
	 * request to the worker thread.
	 */
	public void ripristina() {

		progressDialog = ProgressDialog
				.show(ImpostazioniActivity.this, getResources().getString(
						R.string.RIPRISTINO), getResources().getString(
						R.string.RIPRISTINANDO));

		// The server call runs off the UI thread; the progress dialog stays up until ripristina2,
		// ripristina3 or the catch below closes it.
		Thread temp = new Thread(new Runnable() {

			public void run() {
				// Any exception escaping ripristina2 lands here, including a NumberFormatException
				// when the server's code is not an integer; the user then sees the restore-failed
				// alert.
				try {
					ripristina2();
				} catch (Exception e) {
					e.printStackTrace();
					appoggioTitolo = getResources().getString(R.string.ERRORE);
					appoggioMessaggio = getResources().getString(
							R.string.RIPRISTINO_FALLITO);
					runOnUiThread(new Runnable() {

						public void run() {
							closeProgressDialog();
							showalertwith();
						}
					});
				}
			}
		});
		temp.start();
	}

	/**
	 * Gives a 12-digit string: four digits of year, then month, day, minutes and seconds, two
	 * digits each.
	 */
	public String returnDateNow() {
		Calendar date2 = Calendar.getInstance();
		DateFormat df = new DateFormat();
		return df.format("yyyyMMddmmss", date2).toString();
	}

	/**
	 * Runs on the worker thread, so each UI change goes through runOnUiThread. The request is an
	 * XML document built line by line, each String.format appending a newline and the next tag:
	 * melarossa, mymela, user with action='destroy', one self-closing account element, then the
	 * closing tags in reverse order.
	 */
	public void ripristina2() {
		String now = returnDateNow();

		String XML = "<melarossa>";

		XML = String.format("%s\n<mymela>", XML);

		XML = String.format("%s\n<user action='destroy'>", XML);

		// With utils.TESTACCOUNT set, fixed test credentials replace the ones saved under USERID
		// and PASSWORD.
		if (utils.TESTACCOUNT) {
			XML = String.format("%s\n<account userid='%s' password='%s'/>",
					XML, utils.TESTNAME, utils.TESTPASSWORD);
		} else {
			XML = String.format("%s\n<account userid='%s' password='%s'/>",
					XML, utils.read("USERID", getApplicationContext()),
					utils.read("PASSWORD", getApplicationContext()));
		}

		XML = String.format("%s\n</user>", XML);
		XML = String.format("%s\n</mymela>", XML);
		XML = String.format("%s\n</melarossa>", XML);

		Log.v(TAG, String.format("[url no encode]:\n'%s'",
				utils.MELASERVER));

		String encodedURL = "";
		try {
			// UTF-8 is always available in Java, so the catch only rewraps a checked exception;
			// encoding turns < into %3C, ' into %27 and spaces into +.
			encodedURL = URLEncoder.encode(XML, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}

		// The encoded XML is appended straight after MELASERVER, followed by a percambiare
		// parameter holding returnDateNow, so requests made a second apart get different URLs.
		String stringa = String.format("%s%s&percambiare=%s",
				utils.MELASERVER, encodedURL, now);

		String code = "";
		String message = "";
		boolean success = true;

		try {
			URL rssUrl = new URL(stringa);

			SAXParserFactory mySAXParserFactory = SAXParserFactory
					.newInstance();
			SAXParser mySAXParser = mySAXParserFactory.newSAXParser();
			XMLReader myXMLReader = mySAXParser.getXMLReader();
			// nessuna entita' esterna nella risposta del server
			try {
				myXMLReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				myXMLReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
			}
			Parser myRSSHandler = new Parser();
			myRSSHandler.setForDownload(true);
			myRSSHandler.setContext(getApplicationContext());
			myXMLReader.setContentHandler(myRSSHandler);

			// openStream makes the network request; the finally block closes the stream whether
			// parsing succeeds or throws.
			InputStream myStream = rssUrl.openStream();
			try {
				InputSource myInputSource = new InputSource(myStream);
				myXMLReader.parse(myInputSource);
			} finally {
				try {
					myStream.close();
				} catch (IOException e) {
				}
			}

			// If any exception below is caught, code and message stay empty, but success is then
			// false and they are not used for branching.
			code = myRSSHandler.getCode();
			message = myRSSHandler.getMessage();

		} catch (MalformedURLException e) {
			Log.v(TAG, "ERROR: MalformedURLException");
			success = false;
		} catch (ParserConfigurationException e) {
			Log.v(TAG, "ERROR: ParserConfigurationException");
			success = false;
		} catch (SAXException e) {
			Log.v(TAG, "ERROR: SAXException");
			success = false;
		} catch (IOException e) {
			Log.v(TAG, "ERROR: IOException");
			success = false;
		}

		Log.v(TAG, "code: " + code);
		Log.v(TAG, "message: " + message);
		Log.v(TAG, "success: " + success);

		// Outcomes: code "-1" is a refusal, split by whether the message contains "login failed";
		// any other code that parses to 0 or more is success (for example "2" gives 2); a negative
		// code other than -1 is an unknown failure.
		if (success) {
			if (utils.isValidString(utils.read("USERCODE", getApplicationContext()))) {
				if (code.equals("-1")) {
					runOnUiThread(new Runnable() {

						public void run() {
							closeProgressDialog();
						}
					});
					// closeProgressDialog is posted before the alert, and the UI queue runs posted
					// runnables in order, so the dialog is gone before the alert appears.
					if (message.contains("login failed")) {
						// ACCOUNT INESISTENTE
						appoggioTitolo = getResources().getString(
								R.string.ERRORE);
						appoggioMessaggio = getResources().getString(
								R.string.ACCOUNT_NON_REGISTRATO);
						runOnUiThread(new Runnable() {

							public void run() {
								showalertwith();
							}
						});
						Log.v(TAG, "ERRORE ACCOUNT NON REGISTRATO");
					} else {
						appoggioTitolo = getResources().getString(
								R.string.ERRORE);
						appoggioMessaggio = getResources().getString(
								R.string.RIPRISTINO_FALLITO);
						runOnUiThread(new Runnable() {

							public void run() {
								showalertwith();
							}
						});
						Log.v(TAG, "ERRORE RIPRISTINO");
					}
				} else {
					// On success the NOME_HTML_DIETA and NOME_HTML_SPESA files are deleted if
					// present; ripristina3 closes the dialog itself, so this branch posts no
					// separate closeProgressDialog.
					if (Integer.parseInt(code) >= 0) {

						Log.v(TAG, "PRIPRISTINO EFFETTUATO CON SUCCESSO");

						// SE ESISTONO CANCELLO I VECCHI FILE HTML:
						if (utils.fileExist(utils.NOME_HTML_DIETA,
								getApplicationContext())) {
							utils.deleteFile(utils.NOME_HTML_DIETA);
						}
						if (utils.fileExist(utils.NOME_HTML_SPESA,
								getApplicationContext())) {
							utils.deleteFile(utils.NOME_HTML_SPESA);
						}

						runOnUiThread(new Runnable() {

							public void run() {
								ripristina3();
							}
						});

					} else {
						runOnUiThread(new Runnable() {

							public void run() {
								closeProgressDialog();
							}
						});

						appoggioTitolo = getResources().getString(R.string.ERRORE);
						appoggioMessaggio = getResources().getString(R.string.RIPRISTINO_FALLITO);
						runOnUiThread(new Runnable() {

							public void run() {
								showalertwith();
							}
						});
						Log.v(TAG, "ERRORE RIPRISTINO SCONOSCIUTO");
					}
				}
			} else {
				Log.v(TAG,
						"ERRORE IMPOSSIBILE: NON PUO NON AVERE USERCODE SE SI STA NEL MENU PER RIPRISTINARE");
			}
		} else {
			runOnUiThread(new Runnable() {

				public void run() {
					closeProgressDialog();
				}
			});

			// This message covers URL, parser and network failures, distinct from the
			// RIPRISTINO_FALLITO text used when the server answers with an error code.
			appoggioTitolo = getResources().getString(R.string.ERRORE);
			appoggioMessaggio = getResources().getString(
					R.string.ERRORE_GENERICO_SCONOSCIUTO);
			runOnUiThread(new Runnable() {

				public void run() {
					showalertwith();
				}
			});
			Log.v(TAG, "PARSING FALLITO");
		}
	}

	/**
	 * Runs on the UI thread after a successful request: closes the dialog and restarts at
	 * StartActivity with RESET "1", using the pull_in_left and push_out_right animations.
	 */
	public void ripristina3() {
		closeProgressDialog();
		Intent myIntent = new Intent(ImpostazioniActivity.this,
				StartActivity.class);
		myIntent.putExtra("RESET", "1");
		ImpostazioniActivity.this.startActivityForResult(myIntent, 0);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		finish();
	}

	public void showalertwith() {
		utils.simpleAlert(appoggioTitolo, appoggioMessaggio,
				ImpostazioniActivity.this);
	}

	@Override
	public void onBackPressed() {
		// Back never leaves this screen directly; it defers to utils.esciAlert.
		utils.esciAlert();
	}

	/**
	 * closeConnectionToGear also runs in onStop; the mIsBound guard turns the later call into a
	 * no-op.
	 */
	public void onDestroy() {
		super.onDestroy();
		utils.destroyBanner();

		closeConnectionToGear();
	}

	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
		Webtrekk.activityStart(this);
		Webtrekk.trackPage("melarossa.app.android.Impostazioni",
				Utils.getWebTrackParameters());
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
		Webtrekk.activityStop(this);

		// Binding happens only in onCreate, so after a stop the screen does not rebind GearService
		// when it is shown again.
		closeConnectionToGear();
	}

	void closeConnectionToGear() {
		if (mIsBound) {
			unbindService(mConnection);
			mIsBound = false;
		}
	}

}
