package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.DataBaseHelper;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Shows a comment and stores a body type, both chosen from the saved BMI and the waist to hip
 * ratio class.
 */
public class Ins05_disp2_IMC_Evaluate_Activity extends AppSwipeActivity {
	static final String FROM = "INS05_EVAL";
	static final String TAG = "DEBUG";
	
	Utils utils = null;
	Context appCtx;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ins05_imc_evaluate);		
		
		appCtx = getApplicationContext();		
		utils = new Utils(this);
		utils.display_AdBanner();
			utils.setTestButton();	

		utils.setTextView(R.id.v21_title_1, R.style.V21_Title_black, getResources().getString(R.string.ins05_title_eval_1));
		utils.setTextView(R.id.v21_title_2, R.style.V21_Title_black, getResources().getString(R.string.ins05_title_eval_2));
		utils.setTextView(R.id.v21_button_next, R.style.V21_Title_white, getResources().getString(R.string.v21_button_continue));
		utils.goneFromViewHeader(R.id.fxProgressBarDots);  //barra dei dots non attiva
		
		ImageView v21_button_back	= (ImageView) findViewById(R.id.v21_button_back);
		TextView  v21_button_next	= (TextView)  findViewById(R.id.v21_button_next);
				
		// dichiarazione dei listener per gli eventi
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(v.getId() == R.id.v21_button_back){	onBackPressed();}
				if(v.getId() == R.id.v21_button_next){  onNext();}
			}
		};
		// assegnamento dei listener agli elementi desiderati della schermata
		v21_button_back.setOnClickListener(listener);
		v21_button_next.setOnClickListener(listener);
		
		utils.setTextView(R.id.textView_comment, R.style.V21_Text_black, getIMCComentFromDB());
	
	} //end OnCreate		

	//On Start - da qui inizia l'activity
	@Override
	public void onStart() {	super.onStart();	EasyTracker.getInstance(this).activityStart(this); } //end onStart

	@Override
	public void onStop() {
		super.onStop();
		try {	EasyTracker.getInstance(this).activityStop(this);	}
		catch (Exception e) { e.printStackTrace();}
	} //end onStop

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {	utils.destroyAdBanner();	}
		catch (Exception e) {	e.printStackTrace();}
	} //end onDestroy

	@Override
	protected void onSwipeRight() {	if (APP.FLAG_SWIPE)	onBackPressed(); }
		
	@Override
	protected void onSwipeLeft() {	if (APP.FLAG_SWIPE)	onNext();	}
	
	
	//torna a indietro
	@Override
	public void onBackPressed() {
		Intent nextIntent = new Intent(this, cx.grapho.melarossa.Ins05_disp1_IMC_Calcul_Activity.class);
		nextIntent.putExtra("FROM", FROM);
		startActivity(nextIntent);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		finish();
	}//end onBackPressed()
	
	//apre la prossima activity
	public void onNext(){

		Intent nextIntent = new Intent(this, cx.grapho.melarossa.Ins05_disp3_Somatotype_Activity.class);
		nextIntent.putExtra("FROM", FROM);
		startActivity(nextIntent);
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		finish();			
	}
	
	//funzione per recuperare un commento dal database in base al IMC
	public String getIMCComentFromDB(){
		// Returned unchanged when no row matches.
		String tmp = "errore";
		
		int classe = 0;
		
		// Held as double so vita / fianchi is not integer division: 85 / 100 gives 0.85, not 0. A
		// non-numeric stored value makes Integer.valueOf throw.
		double vita = Integer.valueOf(utils.read("VITA", getApplicationContext()));  
		double fianchi = Integer.valueOf(utils.read("FIANCHI", getApplicationContext())); 

		//Calcola la classe in base al rapporto vita/fianchi
		//Rapporto Vita/Fianchi indice ottimale
		//Uomini < 1
		//Donne  < 0,80
		if ("0".equals(utils.read("SESSO", getApplicationContext())) ){
			//se maschio
			if ( (vita/fianchi) <  1) {
				// SESSO "0" uses the limit 1.0 and any other value uses 0.8. A ratio of 0.85 is
				// class 0 for "0" and class 1 otherwise. Only a NaN ratio, as when both values are
				// 0, fails both tests; classe then stays 0 and the case is only logged.
				classe = 0;}
			else if ( (vita/fianchi) >=  1) {
				classe = 1;}
			else{Log.v(TAG, "non previsto");}				
		}else{
			//se femmina
			if ( (vita/fianchi) < 0.8) {
				classe = 0;}
			else if ( (vita/fianchi) >= 0.8) {
				classe = 1;}
			else{Log.v(TAG, "non previsto");}		
		}	
		//legge l'IMC
		String myPath = utils.read("IMC", getApplicationContext());
		//la stringa in entrata ha la virgola, quindi va convertita in punto
		myPath=myPath.replace(",", ".");
		
		DataBaseHelper myDbHelper = new DataBaseHelper(this);

		// creo il database o la sostituisco
		try 	{myDbHelper.createDataBase();}
		catch (IOException ioe){throw new Error("Unable to create database");}
		//apro il database da leggere
		try 	{myDbHelper.openDataBase();}
		catch (SQLException sqle){throw sqle;}		
		// Unlike the BMI screen, both bounds here are inclusive. Failures in the database setup
		// above propagate out of onCreate. Each matching row overwrites the comment and
		// SOMATOTIPO. With no match, SOMATOTIPO keeps its earlier value, which the next screen
		// reads.
		Cursor cursor =myDbHelper.rawQuery("SELECT Commento,somatotipo FROM VitaFianchi WHERE ? >= min AND ? <= max AND Classe = ?", new String[] {myPath,myPath, String.valueOf(classe) }  );
		
		while (cursor.moveToNext()) {
			tmp = cursor.getString(0);
			//recupero il tipo di somatotipo in base al IMC
			int somatotipo = cursor.getInt(1);
			utils.save("SOMATOTIPO", String.valueOf(somatotipo), getApplicationContext());
			Log.v(TAG, "comments: " +tmp +" --somatotipo: " +somatotipo);
		}
		
		//la stringa da restituire contiene i caratteri accentati, quindi serve una conversione
		try
		{
		        byte[] responseBytes;
		        responseBytes = tmp.getBytes();
				String nuovo = new String(responseBytes, "UTF8");			
				tmp = nuovo.toString();
		} catch (UnsupportedEncodingException e) {
		       e.printStackTrace();
		}

		//chiudo DB e cursore
		cursor.close();
		myDbHelper.myDataBase.close();
		myDbHelper.close();
		
		return tmp;	
	}
	
} //end Ins05_disp2_IMC_Evaluate_Activity
