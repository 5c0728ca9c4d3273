/*
 * Shows a list of foods, one selectable marker per row, and stores the numeric ID of the single
 * chosen food, in two phases set by the PREFERIBILMENTE intent extra. With the extra false or
 * missing, the choice is saved under ASSOLUTAMENTE. With "true" it is saved under PREFERIBILMENTE,
 * and when PANINO is "0" the food saved under ASSOLUTAMENTE is dimmed and disabled. onCreate
 * builds the list from VEGETARIANO and the language setting, fills the marker matching the stored
 * ID and wires each marker to selectalimento. next goes from the first phase to the second and
 * then to RiassuntoActivity; back walks that chain in reverse.
 */
package cx.grapho.melarossa;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvozo.android.sdk.AdView;
import com.webtrekk.android.tracking.Webtrekk;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PreferenzeActivity extends Activity {

	LinearLayout contentView;
	Utils utils = new Utils();
	/**
	 * True in the second phase. It decides which key selectalimento writes, which rows are dimmed,
	 * the background image, and where next and back go.
	 */
	boolean preferibilmente;
	/**
	 * Food display names in row order; a row's marker tag is its index in this list.
	 */
	ArrayList<String> AAlimenti = new ArrayList<String>();
	ArrayList<ImageView> ABottoni = new ArrayList<ImageView>();
	ArrayList<View> ACelle = new ArrayList<View>();
	/**
	 * The marker currently showing the filled image, or null if none; selectalimento uses it to
	 * toggle a choice and to empty the previous marker.
	 */
	ImageView lastbut;
	static final float MAX_MINUTI=24*60;
	static final float FABBISOGNI=14;
	static final String TAG = "DEBUG";

	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 

		setContentView(R.layout.preferenze);
		utils.passaActivity(this);
		utils.createBanner();

		// Subscribers with ABBONATO "1" get the ad view hidden and the pro navigation bar image.
		if(utils.read("ABBONATO", getApplicationContext()).equals("1")){
			AdView adView = (AdView) this.findViewById(R.id.pelvoZoTopAdView);
			adView.setVisibility(View.GONE);
			ImageView navBar = (ImageView) this.findViewById(R.id.navbar);
			navBar.setImageDrawable(this.getResources().getDrawable(R.drawable.navbar_pro));
		}

		ImageView sfondo = (ImageView) findViewById(R.id.sfondo);
		// parseBoolean yields false for a missing extra, so a plain start opens the first phase.
		preferibilmente = Boolean.parseBoolean(this.getIntent().getStringExtra("PREFERIBILMENTE")); 
		Log.v(TAG, "preferibilmente: "+preferibilmente);
		if(preferibilmente)
			sfondo.setImageResource(R.drawable.sfondopreferenzepre);
		else
			sfondo.setImageResource(R.drawable.sfondopreferenzeass);

		// A missing language reads as the empty string so the equals checks below can run.
		String lang = this.utils.read("language", this);
		if (lang == null)
			lang = "";

		// Non-vegetarian users get 21 foods, or 20 when the language is es, since PANE is left
		// out. Vegetarian users get 10 foods, or 4 with es, where only LATTE, FETTE_BISCOTTATE,
		// PASTA and RISO remain.
		if(utils.read("VEGETARIANO", getApplicationContext()).equals("0")){
			AAlimenti.add(getResources().getString(R.string.CARNI_BIANCHE));
			AAlimenti.add(getResources().getString(R.string.CARNI_ROSSE));
			AAlimenti.add(getResources().getString(R.string.AFFETTATI));
			AAlimenti.add(getResources().getString(R.string.PESCE));
			AAlimenti.add(getResources().getString(R.string.MOLLUSCHI));
			AAlimenti.add(getResources().getString(R.string.LATTE));
			AAlimenti.add(getResources().getString(R.string.YOGURT));
			AAlimenti.add(getResources().getString(R.string.FORMAGGI));
			AAlimenti.add(getResources().getString(R.string.UOVA));
			AAlimenti.add(getResources().getString(R.string.VERDURE_COTTE_LESSE));
			AAlimenti.add(getResources().getString(R.string.VERDURE_COTTE_ALLA_GRIGLIA));
			AAlimenti.add(getResources().getString(R.string.VERDURE_IN_PADELLA));
			AAlimenti.add(getResources().getString(R.string.INSALATA));
			AAlimenti.add(getResources().getString(R.string.LEGUMI));
			AAlimenti.add(getResources().getString(R.string.MINESTRA));
			AAlimenti.add(getResources().getString(R.string.PASSATO_DI_VERDURE));
			AAlimenti.add(getResources().getString(R.string.PASTA_E_LEGUMI));
			if (lang.equals("es") == false)
				AAlimenti.add(getResources().getString(R.string.PANE));
			AAlimenti.add(getResources().getString(R.string.FETTE_BISCOTTATE));
			AAlimenti.add(getResources().getString(R.string.RISO));
			AAlimenti.add(getResources().getString(R.string.PASTA));
		}else{
			if (lang.equals("es") == false)
				AAlimenti.add(getResources().getString(R.string.PASTA_E_LEGUMI));
			if (lang.equals("es") == false)
				AAlimenti.add(getResources().getString(R.string.PASSATO_DI_VERDURE));
			if (lang.equals("es") == false)
				AAlimenti.add(getResources().getString(R.string.VERDURE_COTTE_LESSE));
			if (lang.equals("es") == false)
				AAlimenti.add(getResources().getString(R.string.VERDURE_COTTE_ALLA_GRIGLIA));
			if (lang.equals("es") == false)
				AAlimenti.add(getResources().getString(R.string.VERDURE_IN_PADELLA));
			if (lang.equals("es") == false)
				AAlimenti.add(getResources().getString(R.string.INSALATA));
			if (lang.equals("es") == false)
				AAlimenti.add(getResources().getString(R.string.PANE));
			if (lang.equals("es") == true)
				AAlimenti.add(getResources().getString(R.string.LATTE));
			AAlimenti.add(getResources().getString(R.string.FETTE_BISCOTTATE));
			AAlimenti.add(getResources().getString(R.string.PASTA));
			AAlimenti.add(getResources().getString(R.string.RISO));
		}

		contentView = (LinearLayout) findViewById(R.id.contentView);

		for(int i=0; i<AAlimenti.size(); i++){
			Log.v(TAG, "for 1");
			View separatore = new View(this);
			View cella = getLayoutInflater().inflate(R.layout.cella_preferenze, null);
			ACelle.add(cella);
			TextView textView1 = (TextView)cella.findViewById(R.id.textView1);
			textView1.setText(AAlimenti.get(i));

			ImageView butinfo = (ImageView)cella.findViewById(R.id.butinfo);
			// The tag holds the row index as a string; selectalimento parses it back to find the
			// food name and then its ID.
			butinfo.setTag(""+i);
			ABottoni.add(butinfo);

			Log.v(TAG, "for 2");
			// IDs are compared as floats against the stored strings. PESCE gives 4.0, and a stored
			// "15.1" parses to the same float as (float)15.1, so the decimal IDs match too.
			float alimentoCorrente = (float) returnAlimentoIDByString(AAlimenti.get(i));
			Log.v(TAG, "alimentoCorrente: "+alimentoCorrente
					+" PREFERIBILEMNTE trasfomrato in flat: "+Float.valueOf(utils.read("PREFERIBILMENTE", getApplicationContext())));
			// Dimming happens only in the second phase and only when PANINO is "0"; with PANINO
			// "1" every row stays enabled.
			if(preferibilmente
					&& alimentoCorrente==Float.valueOf(utils.read("ASSOLUTAMENTE", getApplicationContext()))
					&& (utils.read("PANINO", getApplicationContext()).equals("0"))
					){ // se sono nel caso del preferiblmente, allora devo colorare opachi i cibi scelti ad assoluto nella fase precendete
				butinfo.setEnabled(false);
				// il codice opacizza la vista
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB){
					final AlphaAnimation aa = new AlphaAnimation(0.4f,0.4f);
					aa.setDuration(5000);
					cella.startAnimation(aa);
				}
				else{ cella.setAlpha(0.4f);
				}
				
				
			}
			// The row whose ID equals the value stored for the current phase gets the filled
			// marker and becomes lastbut, which restores the earlier choice. The 99.0 written on
			// deselection matches no ID, so in that case no row is filled.
			if(
					(preferibilmente
							&& alimentoCorrente==Float.valueOf(utils.read("PREFERIBILMENTE", getApplicationContext())) 
							&& utils.isValidString(utils.read("PREFERIBILMENTE", getApplicationContext())))
							|| (!preferibilmente 
									&& alimentoCorrente==Float.valueOf(utils.read("ASSOLUTAMENTE", getApplicationContext()))
									&& utils.isValidString(utils.read("ASSOLUTAMENTE", getApplicationContext())))
					)
			{

				// i cibi opacizzati non vengono selezionati
				if(butinfo.isEnabled()){
					if(preferibilmente){
						lastbut = butinfo;
						butinfo.setImageResource(R.drawable.pieno);
					} else {
						lastbut = butinfo;
						butinfo.setImageResource(R.drawable.pieno);
					}
				}
			}

			Log.v(TAG, "for 3");

			// Each row's marker gets its own listener, which passes the tapped marker to
			// selectalimento.
			View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.v(TAG, "onClick 1");
					selectalimento((ImageView) v);
					Log.v(TAG, "onClick 2");
				}
			};

			butinfo.setOnClickListener(listener);

			contentView.addView(cella);
			Log.v(TAG, "for 4 fine");
		}

		// The forward button is tagged 99 and is the only view using this listener, so its taps
		// reach next.
		ImageView butnext = (ImageView)findViewById(R.id.butCancella);
		butnext.setTag(99);
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if((Integer)v.getTag() == 99)
				{
					next();
				}
			}
		};
		butnext.setOnClickListener(listener);

	}
	/**
	 * Keeps at most one marker filled. Tapping the filled marker empties it and stores 99.0 for
	 * the current phase. Tapping another stores that food's ID, empties the previous marker and
	 * fills the new one.
	 */
	public void selectalimento(ImageView but){
		Log.v(TAG, "cristo");
		if(lastbut == but){
			Log.v(TAG, "cristo.1");
			//rimuovi immagine
			lastbut.setImageResource(R.drawable.vuoto);
			if(preferibilmente)
				utils.save("PREFERIBILMENTE", "99.0", getApplicationContext());
			else
				utils.save("ASSOLUTAMENTE", "99.0", getApplicationContext());

			lastbut = null;
			Log.v(TAG, "cristo.2");
		}else{
			Log.v(TAG, "cristo.3");
			// The stored value is String.valueOf of the double ID, for example "4.0" for PESCE or
			// "15.3" for PASTA_E_LEGUMI, which onCreate parses back with Float.valueOf.
			if(preferibilmente)
				utils.save("PREFERIBILMENTE", String.valueOf(returnAlimentoIDByString(
						AAlimenti.get(Integer.parseInt(but.getTag().toString())))),
						getApplicationContext());
			else
				utils.save("ASSOLUTAMENTE", String.valueOf(returnAlimentoIDByString(
						AAlimenti.get(Integer.parseInt(but.getTag().toString())))),
						getApplicationContext());
			Log.v(TAG, "PREFERIBILEMTNTE: "+utils.read("PREFERIBILMENTE", getApplicationContext()));
			Log.v(TAG, "ASSOLUTAMENTE: "+utils.read("ASSOLUTAMENTE", getApplicationContext()));

			if(lastbut!=null)
				lastbut.setImageResource(R.drawable.vuoto);

			but.setImageResource(R.drawable.pieno);

			lastbut = but;
			Log.v(TAG, "cristo.4");
		}
	}

	/**
	 * Maps a displayed food name to its numeric ID by comparing it with each localized string
	 * resource in turn, so IDs stay the same in every language. The first match wins, and a name
	 * matching none returns 9999.0. FRUTTA has an ID although neither list in onCreate adds it.
	 */
	public double returnAlimentoIDByString(String string){

		if(string.equals(getResources().getString(R.string.CARNI_BIANCHE))) return 1.0;
		if(string.equals(getResources().getString(R.string.CARNI_ROSSE)))  return 2.0;
		if(string.equals(getResources().getString(R.string.AFFETTATI)))  return 3.0;
		if(string.equals(getResources().getString(R.string.PESCE)))  return 4.0;
		if(string.equals(getResources().getString(R.string.MOLLUSCHI)))  return 5.0;
		if(string.equals(getResources().getString(R.string.LATTE)))  return 6.0;
		if(string.equals(getResources().getString(R.string.YOGURT)))  return 7.0;
		if(string.equals(getResources().getString(R.string.FORMAGGI)))  return 8.0;
		if(string.equals(getResources().getString(R.string.UOVA)))  return 9.0;
		if(string.equals(getResources().getString(R.string.VERDURE_COTTE_LESSE)))  return 10.0;
		if(string.equals(getResources().getString(R.string.VERDURE_COTTE_ALLA_GRIGLIA)))  return 11.0;
		if(string.equals(getResources().getString(R.string.VERDURE_IN_PADELLA)))  return 12.0;
		if(string.equals(getResources().getString(R.string.INSALATA)))  return 13.0;
		if(string.equals(getResources().getString(R.string.LEGUMI)))  return 14.0;
		if(string.equals(getResources().getString(R.string.MINESTRA)))  return 15.1;
		if(string.equals(getResources().getString(R.string.PASSATO_DI_VERDURE)))  return 15.2;
		if(string.equals(getResources().getString(R.string.PASTA_E_LEGUMI)))  return 15.3;
		if(string.equals(getResources().getString(R.string.PANE)))  return 16.0;
		if(string.equals(getResources().getString(R.string.FETTE_BISCOTTATE)))  return 17.0;
		if(string.equals(getResources().getString(R.string.RISO)))  return 18.0;
		if(string.equals(getResources().getString(R.string.PASTA)))  return 19.0;
		if(string.equals(getResources().getString(R.string.FRUTTA)))  return 20.0;
		return 9999.0; // numero reale molto grande, per errori
	}

	/**
	 * From the first phase, the same activity is reopened with PREFERIBILMENTE "true"; from the
	 * second, the flow moves to RiassuntoActivity. This instance finishes in both cases.
	 */
	public void next(){

		if(!preferibilmente){ // Sono in assoluto
			final Intent myIntent = new Intent(PreferenzeActivity.this, PreferenzeActivity.class);
			myIntent.putExtra("PREFERIBILMENTE", "true");
			startActivityForResult(myIntent, 0); 
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left); 
			finish();  
		}
		else {
			final Intent myIntent = new Intent(PreferenzeActivity.this, RiassuntoActivity.class);
			startActivityForResult(myIntent, 0); 
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left); 
			finish();  
		}
	}
	/**
	 * Back from the first phase goes to PaninoActivity for non-vegetarian users and to
	 * VegetarianoActivity otherwise. From the second phase it goes to PaninoActivity when PANINO
	 * is "1", and otherwise reopens the first phase with the extra "false".
	 */
	public void onBackPressed() {
		if(!preferibilmente) // Sono in assoluto
		{
			if(utils.read("VEGETARIANO", getApplicationContext()).equals("0")){
				final Intent myIntent = new Intent(PreferenzeActivity.this, PaninoActivity.class);
				startActivityForResult(myIntent, 0); 
				overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right); 
				finish();
			}else{
				final Intent myIntent = new Intent(PreferenzeActivity.this, VegetarianoActivity.class);
				startActivityForResult(myIntent, 0); 
				overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right); 
				finish();
				
			}
			
				
		}else {
			if(utils.read("PANINO", getApplicationContext()).equals("1"))
			{
				final Intent myIntent = new Intent(PreferenzeActivity.this, PaninoActivity.class);
				startActivityForResult(myIntent, 0);
				overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right); 
				finish();
			}
			else{
				final Intent myIntent = new Intent(PreferenzeActivity.this, PreferenzeActivity.class); // se non mangia panino
				myIntent.putExtra("PREFERIBILMENTE", "false");
				startActivityForResult(myIntent, 0);
				overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right); 
				finish();
			}
		}
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		utils.destroyBanner();

	}

	@Override
	public void onStart() {
		super.onStart();

		EasyTracker.getInstance(this).activityStart(this);
		Webtrekk.activityStart(this);

		// The background is chosen again from preferibilmente because onStop replaces it with the
		// vuoto drawable.
		ImageView sfondo = (ImageView)findViewById(R.id.sfondo);
		if(preferibilmente)
			sfondo.setImageResource(R.drawable.sfondopreferenzepre);
		else
			sfondo.setImageResource(R.drawable.sfondopreferenzeass);
		Webtrekk.trackPage("melarossa.app.android.Preferenze",
                Utils.getWebTrackParameters());
	}

	@Override
	public void onStop() {
		super.onStop();

		EasyTracker.getInstance(this).activityStop(this);
		Webtrekk.activityStop(this);

		ImageView sfondo = (ImageView)findViewById(R.id.sfondo);
		sfondo.setImageResource(R.drawable.vuoto);
	}

}
