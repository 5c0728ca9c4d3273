package cx.grapho.melarossa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;

/**
 * The oldest screens' Utils: util.Utils, with what those screens call and it lacks. Their read
 * gives null for a key never saved (util.Utils gives ""), which their checks rely on.
 */
public class Utils extends cx.grapho.melarossa.util.Utils {

	/** The XML server, to which the URL-encoded request is appended; melarossa.baseUrl points a run at another one. */
	public String MELASERVER = (System.getProperty("melarossa.baseUrl") != null ? System.getProperty("melarossa.baseUrl") : "https://services.dietservice.example/") + "melarossa.php?xml=";
	public String CHECK_DEL_PESO = MELASERVER;
	public boolean TESTACCOUNT = false;
	public boolean FORCEREGISTRATION = false;
	public String TESTNAME = "";
	public String TESTPASSWORD = "";
	public String SENDER_ID = "000000000000";
	public String NOME_HTML_DIETA = APP.NOME_HTML_DIETA;
	public String NOME_HTML_SPESA = APP.NOME_HTML_SPESA;

	public void passaActivity(Activity activity) {
		this.activity = activity;
		appCtx = activity.getApplicationContext();
		((AppGlobal) activity.getApplication()).setCurrentActivity(activity);
	}

	@Override
	public String read(String key, Context context) {
		return context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString(key, null);
	}

	/** The banner is the layout's AdView; there is no ad network to fill it. */
	public void createBanner() {
	}

	public void destroyBanner() {
	}

	/** Tab bar: 1 diet, 2 weight, 3 settings, 4 other services; the current tab is shown selected. */
	public void assegnaAzioniPerTabBar(int selected, final Activity activity) {
		final int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
		final Class<?>[] screens = {HTMLActivity.class, PesoActivity.class, ImpostazioniActivity.class, AltroActivity.class};
		for (int i = 0; i < tabs.length; i++) {
			final int tab = i;
			ImageView view = (ImageView) activity.findViewById(tabs[i]);
			view.setSelected(i + 1 == selected);
			if (i + 1 == selected) continue;
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent myIntent = new Intent(activity, screens[tab]);
					myIntent.putExtra("DIETA", "1");
					activity.startActivity(myIntent);
					activity.overridePendingTransition(0, 0);
					activity.finish();
				}
			});
		}
	}

	public void esciAlert() {
		dialog_EXIT();
	}

	public void simpleAlert(String title, String message, Activity activity) {
		dialog_OK(title, message, activity);
	}

	public void salvaToken(Context context) {
		http_UploadGMSToken();
	}

	/** Preference keys of UltimiDatiActivity's fields, by index. */
	public String returnCampoKeyByIndex(int index) {
		String[] keys = {"NOME", "COGNOME", "EMAIL", "TELEFONO", "PROVINCIA"};
		return keys[index];
	}
}
