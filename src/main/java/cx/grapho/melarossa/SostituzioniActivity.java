/*
 * Lists substitute dishes for one recipe. onCreate reads the recipe name, ID, kcal level and a
 * SOSTITUZIONI flag from the Intent. When the flag is "1", it finds the recipe's category in
 * v3_piatti and lists every recipe code in that category. It then loads the ingredients of each
 * code except the base one from v3_ricette, reading the column for that kcal level. The loaded
 * recipes collect in ARicette and become one inflated cell each inside contentView. Every database
 * method opens its own DataBaseHelper, queries, and closes both the database and the helper before
 * returning, so the methods can be called in any order. A second path maps a recipe and a quantity
 * level to substitution pairs in the sostituzioni table and loads those recipes from the ricette
 * table.
 */
package cx.grapho.melarossa;

import cx.grapho.melarossa.util.DataBaseHelper;
import android.app.Activity;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvozo.android.sdk.AdView;
import com.webtrekk.android.tracking.Webtrekk;

import java.io.IOException;
import java.util.ArrayList;

public class SostituzioniActivity extends Activity {

	Utils utils = new Utils();
	/**
	 * Filled by onCreate before the cell loop runs, so cells are built only from recipes gathered
	 * in the same onCreate call.
	 */
	ArrayList<Ricetta> ARicette = new ArrayList<Ricetta>();
	LinearLayout contentView;
	static final String TAG = "DEBUG";
	
	/**
	 * Maps a quantity level 0..5 to the letter stored in the Quantita column, for example 3 gives
	 * "d"; any other number gives an empty string.
	 */
	public String fromNumberQTAToLetterFieldQTA(int qtanumber){
		
		String qtastring = new String();
		
		switch (qtanumber){
		case 0: qtastring = "a"; break;
		case 1: qtastring = "b"; break;
		case 2: qtastring = "c"; break;
		case 3: qtastring = "d"; break;
		case 4: qtastring = "e"; break;
		case 5: qtastring = "f"; break;
		default: qtastring = ""; break;
		}
		
		return qtastring;
		
	}
	
	/**
	 * Returns the category of the first v3_piatti row for the recipe code, or "" when no row
	 * matches.
	 */
	public String getCategoriaByRicetta(int idRicetta) {
		
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		
		String ret = "";
		
		try {

			// The database must be created before it is opened; an IOException here becomes an
			// unchecked Error that ends the activity.
			myDbHelper.createDataBase();

		} catch (IOException ioe) {

			throw new Error("Unable to create database");

		}
 
		try {
 
			myDbHelper.openDataBase();
 
		}catch(SQLException sqle){
 
			throw sqle;

		}
		
		Cursor cursor = myDbHelper.myDataBase.rawQuery("SELECT categoria FROM v3_piatti WHERE codice_ricetta = ?", new String[] {Integer.toString(idRicetta)});
		
		if(cursor.moveToNext()) {
			
			ret = cursor.getString(0);
				
		}
		
		cursor.close();
		myDbHelper.myDataBase.close();
		myDbHelper.close();

		
		return ret;
		
	}
	
	/**
	 * Builds one Ricetta from every v3_ricette row with the given code; each row overwrites nome
	 * and appends one ingredient, so with no rows the name stays unset and the list stays empty.
	 */
	public Ricetta getRicetta(int piatto, int kcal) {
		
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		
		
		try {

			myDbHelper.createDataBase();

		} catch (IOException ioe) {

			throw new Error("Unable to create database");

		}
 
		try {
 
			myDbHelper.openDataBase();
 
		}catch(SQLException sqle){
 
			throw sqle;

		}
		
		// The kcal value picks the column by name, for example 1500 reads kcal1500; it is
		// formatted into the SQL because a column name cannot be a bound parameter, and %d only
		// ever yields digits.
		String stringasql = String.format("select ricetta, ingrediente, unita, kcal%d from v3_ricette where codice = ?", kcal);
		Cursor cursor = myDbHelper.myDataBase.rawQuery(stringasql, new String[] {Integer.toString(piatto)});
		
		
		Ricetta ricetta = new Ricetta();
		ricetta.AIngredienti = new ArrayList<Ingrediente>();
		
		while(cursor.moveToNext()) {
			
				
				ricetta.nome = cursor.getString(0);
				
				//1.1 Ingrediente
				Ingrediente ingrediente = new Ingrediente();
				ingrediente.nome = cursor.getString(1);
				String unit = cursor.getString(2);
				// Amount and unit are joined with a space, for example "80" and "g" give "80 g"; a
				// null part appears as "null".
				ingrediente.grammi = cursor.getString(3) + " "+unit;
				Log.e(TAG, " ingrediente.grammi: "+ ingrediente.grammi);
				
				
				ricetta.AIngredienti.add(ingrediente);
					
				
				
				
			}
			
		cursor.close();
		myDbHelper.myDataBase.close();
		myDbHelper.close();
		
		Log.e(TAG, "ricetta:"+ricetta);
		return ricetta;
		
	}
	
	/**
	 * Returns every recipe code in the category in cursor order, including the recipe whose
	 * category was looked up; onCreate skips that one itself.
	 */
	public ArrayList<Integer> getPiattiByCategoria(String categoria) {
		
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		
		ArrayList<Integer> ret = new ArrayList<Integer>();

		try {

			myDbHelper.createDataBase();

		} catch (IOException ioe) {

			throw new Error("Unable to create database");

		}
 
		try {
 
			myDbHelper.openDataBase();
 
		}catch(SQLException sqle){
 
			throw sqle;

		}
		
		Cursor cursor = myDbHelper.myDataBase.rawQuery("select codice_ricetta from v3_piatti where categoria = ?", new String[] {categoria});
		while(cursor.moveToNext()) {
			
			int codice_ricetta = cursor.getInt(0);
			ret.add(codice_ricetta);
				
		}
		
		
		cursor.close();
		myDbHelper.myDataBase.close();
		myDbHelper.close();
		
		return ret;
		
	}
	
	/**
	 * Reads the substitution rows for a recipe and quantity letter, then turns their non-empty
	 * cells into (recipe ID, quantity column) pairs.
	 */
	public ArrayList<Sostituzione> returnSostituzioniByIDandQTA(int id, int qtaqwe){
		
		
		ArrayList<String> Array = new ArrayList<String>();
		
		Log.e(TAG,"returnSostituzioniByIDandQTA");
		
		//apriamo il database
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		
		try {
	 
	        myDbHelper.createDataBase();
	 
	 	} catch (IOException ioe) {
	 
	 		throw new Error("Unable to create database");
	 
	 	}
		
		try {
	 
	        myDbHelper.openDataBase();
	 
		}catch(SQLException sqle){
	 
			throw sqle;
	 
		}
		

		//convertiamo il numero delle qta in lettera
		
		
		String qtastring = fromNumberQTAToLetterFieldQTA(qtaqwe);
		
		
		Cursor cursor = myDbHelper.myDataBase.rawQuery("SELECT * FROM sostituzioni WHERE codice_ricetta = ? AND Quantita = ?", new String[] {String.valueOf(id), qtastring});
		
		while(cursor.moveToNext()) {
			
			
			// Columns 4 to 17 of SELECT * are read in table order; the first four columns are
			// skipped, and null cells and cells equal to "0" are dropped.
			for(int i = 0; i < 14; i++){
			
				if(cursor.getString(i+4) != null && cursor.getString(i+4).equals("0") != true) {
					
					Array.add(cursor.getString(i+4));
									
				}
				
			}
			
		}
		
		cursor.close();
		
		myDbHelper.myDataBase.close();
		myDbHelper.close();
		
		ArrayList<Sostituzione> trueArray = new ArrayList<Sostituzione>();
		
		Sostituzione sostituzione = null;
		
		// The flat list alternates recipe ID and quantity column. For example [12, b, 40, c] gives
		// the pairs (12, b) and (40, c). With an odd count, the last ID never gets a quantity and
		// is not added.
		for(int i=0;i<Array.size();i++) {
			
			
			if(i%2==0){
				
				sostituzione = new Sostituzione();
				sostituzione.idRicetta= Array.get(i);
				
			}
			else{
				sostituzione.qta= Array.get(i);	
				
				trueArray.add(sostituzione);
				
				Log.e(TAG,"sostituzione: "+sostituzione.idRicetta+sostituzione.qta);
			}
				
			
		}
		
		return trueArray;
	}

	/**
	 * Produces one Ricetta per substitution, in the same order; each lookup opens and closes the
	 * database on its own.
	 */
	public ArrayList<Ricetta> returnRicetteBySostituzioni(ArrayList<Sostituzione> asostituzioni){
		
		Log.e(TAG,"returnRicetteBySostituzioni");
		
		ArrayList<Ricetta> ArrayRicette = new ArrayList<Ricetta>();
		
		
		for(int i=0;i<asostituzioni.size();i++) {
			
			Sostituzione sostituzione = asostituzioni.get(i);
			
			ArrayRicette.add(returnRicettaBySostituzione(sostituzione));		
			
		}
		
		return ArrayRicette;
		
	}
	
	/**
	 * The substitution's qta names the ricette column that holds the amounts. A row with a
	 * non-null Nome_Ricetta starts a new Ricetta, so the first row must carry a name. Only the
	 * last recipe started, together with the ingredients from its rows onward, is returned.
	 */
	public Ricetta returnRicettaBySostituzione(Sostituzione sostituzione){
		
		Ricetta ricetta = null;

		//apriamo il database
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		
		try {
			
	        myDbHelper.createDataBase();
	 
	 	} catch (IOException ioe) {
	 
	 		throw new Error("Unable to create database");
	 
	 	}
		
		try {
	 
	        myDbHelper.openDataBase();
	 
		}catch(SQLException sqle){
	 
			throw sqle;
	 
		}
		
		// qta is formatted in as a column name, while the recipe ID stays a bound parameter.
		String stringasql = String.format("SELECT Nome_Ricetta,Ingrediente,%s FROM ricette WHERE codice_ricetta = ?", sostituzione.qta);
		Cursor cursor = myDbHelper.myDataBase.rawQuery(stringasql, new String[] {sostituzione.idRicetta});
		
		
		
		while(cursor.moveToNext()) {
		
			//1.0 Ricetta
			if(cursor.getString(0) != null){
				
				ricetta = new Ricetta();
				ricetta.AIngredienti = new ArrayList<Ingrediente>();
				ricetta.nome = cursor.getString(0);
				
			}	
			
			
			//1.1 Ingrediente
			Ingrediente ingrediente = new Ingrediente();
			if(cursor.getString(1) == null) {
				
				// A row without an ingredient name is listed under the dish's own name.
				ingrediente.nome = ricetta.nome; //prende il nome del piatto già definito
			
			}
			else {
			
				ingrediente.nome = cursor.getString(1);

			}
				
			ingrediente.grammi = cursor.getString(2);
			Log.e(TAG, " ingrediente.grammi: "+ ingrediente.grammi);
			
				
			ricetta.AIngredienti.add(ingrediente);
					
				
				
				
			}
			
		cursor.close();
		myDbHelper.myDataBase.close();
		myDbHelper.close();
		
		Log.e(TAG, "ricetta:"+ricetta);
		return ricetta;
		
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sostituzioni);
				
		utils.passaActivity(this);
		utils.assegnaAzioniPerTabBar(4, this);
		
		/// AdView banner //

		if (utils.read("ABBONATO", getApplicationContext()).equals("1")) {
			AdView ad = (AdView) findViewById(R.id.pelvoZoTopAdView);
			ViewGroup viewParent = (ViewGroup) ad.getParent();
			viewParent.removeView(ad);
		}
		
		String ricettaName = getIntent().getStringExtra("RICETTANAME");
		// Integer.valueOf throws a NumberFormatException if RICETTAID or KCAL is missing or not
		// numeric, so callers must pass both as numeric strings.
		int ricettaID = Integer.valueOf(getIntent().getStringExtra("RICETTAID"));
		int kcal = Integer.valueOf(getIntent().getStringExtra("KCAL"));
		
		// The SOSTITUZIONI extra must be present. When it is anything other than "1", ARicette
		// stays empty and only the header is shown.
		if (getIntent().getStringExtra("SOSTITUZIONI").equals("1")) {

			
			//1. prendiamo la categoria del piatto
			String categoria = getCategoriaByRicetta(ricettaID);
			
			//2. prendiamo le ricette nella stessa categoria
			ArrayList<Integer> piatti = getPiattiByCategoria(categoria);
			
			for (Integer p : piatti) {
				
				//3. prendiamo i nomi dei piatti per il relativo kcal
				
				//3.1. Controlliamo che il piatto non sia quello base
				if (ricettaID != p ) {
				
					Ricetta r = getRicetta(p, kcal);
					
					ARicette.add(r);
					
				}
					
			}
			
			Log.i("debug", "categoria: "+categoria);
			
			
		}
		
		//inizializza il piatto base
		
		TextView textViewRicettaOriginale = (TextView) findViewById(R.id.textViewRicettaOriginale);
		// The header shows the base recipe name and kcal level, for example "Sostituzioni
		// disponibili per:\nPasta (1500 Kcal)".
		textViewRicettaOriginale.setText(String.format("Sostituzioni disponibili per:\n%s (%s Kcal)", ricettaName, kcal));
				
	
		//inizializza le celle
		
		contentView = (LinearLayout) findViewById(R.id.contentView);
		
		// Each recipe's ingredients are joined one per line as "name (amount)", for example "Pasta
		// (80 g)\nOlio (10 g)".
		for (int j=0; j<ARicette.size(); j++) {
		
			new View(this);
			LayoutInflater li = getLayoutInflater();		
			// Inflated with no parent, so the cell gets its layout params when addView attaches
			// it.
			View cella = li.inflate(R.layout.cella_sostituzioni, null); 
			
			Ricetta ricetta = ARicette.get(j);
			String stringaIngredienti = "";
			
			for (int i=0; i<ricetta.AIngredienti.size(); i++) {
				
				Ingrediente ing = ricetta.AIngredienti.get(i);
				String stringaquantita;
				
				stringaquantita = ing.grammi;
				
				if (i==0) {
					stringaIngredienti = String.format("%s (%s)", ing.nome, stringaquantita);
				}
				else {
					stringaIngredienti = String.format("%s\n%s (%s)", stringaIngredienti, ing.nome, stringaquantita);
				}
					
				
			}
			
			TextView textViewTitolo = (TextView) cella.findViewById(R.id.textViewTitolo);
			TextView textViewTesto = (TextView) cella.findViewById(R.id.textViewTesto);
			textViewTitolo.setText(ricetta.nome);
			textViewTesto.setText(stringaIngredienti);
			
			contentView.addView(cella);
	
			
		}
		
		Log.e("DEBUG", "for fine");

	}
	
	
	/**
	 * Plays the slide-back animation, releases the banner and finishes this screen.
	 */
	public void onBackPressed() {
		
		super.onBackPressed();
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

		utils.destroyBanner();
		
		finish();
	}

	/**
	 * Returns true only when Integer.parseInt accepts the text: "42" is true, while "4.2", "" and
	 * null are false, since parseInt(null) also throws NumberFormatException.
	 */
	public static boolean checkIfNumber(String in) {

		  try{
		    int i = Integer.parseInt(in);
		  }catch(NumberFormatException ex){
		    return false;
		  }

		  return true;
		}
	
	@Override
	 public void onDestroy() {
	    super.onDestroy();
	    utils.destroyBanner();
	}
	
	@Override
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
        Webtrekk.activityStart(this);
        Webtrekk.trackPage("melarossa.app.android.Sostituzioni",Utils.getWebTrackParameters());
    }

   
    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
        Webtrekk.activityStop(this);
    }
	
}
