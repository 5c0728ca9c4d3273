package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.DataBaseHelper;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import java.io.IOException;

/**
 * Onboarding screen that computes BMI from the stored weight and height and saves it with a
 * healthy weight range in kg. It draws a colored circle and shows a comment from the database.
 * Adults go on to the evaluation screen; ages 17 and under skip to the target weight screen.
 */
public class Ins05_disp1_IMC_Calcul_Activity extends AppSwipeActivity {
	static final String FROM = "INS05_CALC";
	static final String TAG = "DEBUG";

	Utils utils = null;
	Context appCtx = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ins05_imc_calculate);		
		
		appCtx = getApplicationContext();		
		utils = new Utils(this);
		utils.display_AdBanner();
			utils.setTestButton();	

		utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, getResources().getString(R.string.ins05_title_imc_1));
		utils.setTextView(R.id.v21_title_2, R.style.V21_Title_white, getResources().getString(R.string.ins05_title_imc_2));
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

		//*******************************************************************************************
		// carica i valori di peso, Statura e calcola il imc
		String savedPeso = 	 FxUtils.getString(appCtx,"PESO",  FxUtils.toString(APP.PESO_DEFAULT)); //uso Helper
		String savedStatura =FxUtils.getString(appCtx,"STATURA",FxUtils.toString(APP.STATURA_DEFAULT)); //uso Helper
		double peso    =     FxUtils.getDouble(savedPeso,   APP.PESO_DEFAULT);
		double statura =     FxUtils.getDouble(savedStatura,APP.STATURA_DEFAULT);
		double imc=(peso / Math.pow((statura/100),2));
		// "%.1f" rounds to one decimal and follows the default locale, so the saved IMC may read
		// "22,9" rather than "22.9". Code that reads IMC has to replace the comma.
		String tmp_imc = String.format("%.1f",imc);
		FxUtils.saveString(appCtx,"IMC",tmp_imc);
		
		// in caso di minore, modifica minimo e massimo in base allo sviluppo da diagramma
		FxUtils.saveString(appCtx, "MINIMO", String.valueOf(Math.round(18.5 * (Math.pow((statura/100),2) ))));
		FxUtils.saveString(appCtx, "MASSIMO",String.valueOf(Math.round(25.0 * (Math.pow((statura/100),2) ))));
		// Ages 10 to 17 overwrite MINIMO and MASSIMO from the age table. This must run before the
		// comment lookup below, which reads them back.
		if (FxUtils.getInt(utils.getAgeFromBorn()) >= 10 && FxUtils.getInt(utils.getAgeFromBorn()) < 18){
			minimoEMassimoMinorenni();
		}

		//*******************************************************************************************
		// disegna il cerchio colorato
		TextView imcCirclePrint= (TextView) findViewById(R.id.textView_imc_circle);
		imcCirclePrint.setText(tmp_imc);
		
		ImageView imcCircle= (ImageView) findViewById(R.id.imageView_imc_circle);
		// The bitmap side is 260 px, so a centre at (130, 130) with radius 130 makes the circle
		// touch all four edges.
		int V = 130; int mi1 = V*2;  //lato della bitmap = diametro del cerchio
		
		Bitmap bitmap = Bitmap.createBitmap( mi1, mi1, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap); Paint paint = new Paint();
		
		imcCircle.setImageBitmap(bitmap);
		paint.setColor( utils.getBMIColor(imc)); //colore diverso in base al peso
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		//canvas.drawCircle(centro x, centro y, raggio, paint)
		canvas.drawCircle(V, V, V, paint);
		
		//*******************************************************************************************
		//cerca nel DB il commento giusto e stampa a video
		utils.setTextView(R.id.textView_comment, R.style.V21_Text_black, getIMCComentFromDB(tmp_imc));
		
	} //end OnCreate	

	//On Start - da qui inizia l'activity
	@Override
	public void onStart() {
		super.onStart();
		// Tracking errors are caught so the screen still opens; the dialog appears only in test
		// mode.
		try{
			EasyTracker.getInstance(this).activityStart(this);			
		} catch (Exception e) {
			if (APP.TEST_Mode)	utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), "ins05 onStart(): " +e.getMessage(), this);
			e.printStackTrace();
		}
	} //end onStart

	
	@Override
	public void onStop() {
		super.onStop();
		try {
			EasyTracker.getInstance(this).activityStop(this);		
		} catch (Exception e) {
			if (APP.TEST_Mode)  utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), "ins05 onStop(): " +e.getMessage(), this);
			e.printStackTrace();
		}
	} //end onStop

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			utils.destroyAdBanner();		
		} catch (Exception e) {
			if (APP.TEST_Mode) utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), "ins05 onDestroy(): " +e.getMessage(), this);
			e.printStackTrace();
		}
	} //end onDestroy

	@Override
	protected void onSwipeRight() {	if (APP.FLAG_SWIPE)	onBackPressed(); }
		
	@Override
	protected void onSwipeLeft() {	if (APP.FLAG_SWIPE)	onNext();	}
	
	
	//torna a indietro
	@Override
	public void onBackPressed() {
		Intent nextIntent = null;
		try{
		// A non-numeric age makes Integer.valueOf throw, and the catch leaves this screen open.
		// Minors go back to the weight and height screen, adults to the hip and waist screen.
		if (Integer.valueOf(utils.getAgeFromBorn()) <= 17){
			nextIntent = new Intent(this, cx.grapho.melarossa.Ins03_getWeight_Height_Activity.class);
		}else{
			nextIntent = new Intent(this, cx.grapho.melarossa.Ins04_getHip_Waist_Activity.class);
		}
		nextIntent.putExtra("FROM", FROM);
		startActivity(nextIntent);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		finish();
		} catch (Exception e)	{
			if (APP.TEST_Mode)  utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), "ins05 onBackPressed(): " +e.getMessage(), this);
			e.printStackTrace();
		}
	}//end onBackPressed()
	
	//apre la prossima activity
	public void onNext(){
		Intent nextIntent;
		try{
			// Users under 10 also take this branch, though the range table lookup applies only
			// from age 10.
			if (Integer.valueOf(utils.getAgeFromBorn()) <= 17){
				nextIntent = new Intent(this, cx.grapho.melarossa.Ins06_getWeightTarget_Activity.class);
			}else{
				nextIntent = new Intent(this, cx.grapho.melarossa.Ins05_disp2_IMC_Evaluate_Activity.class);
			}
			nextIntent.putExtra("FROM", FROM);
			startActivity(nextIntent);
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
			finish();	
		}catch (Exception e) { utils.dialog_debug("ins05 onNext(): ", e , true);}
	}
		
	//funzione per recuperare un commento dal database in base al IMC
	public String getIMCComentFromDB(String n){
		String tmp = "";
		
		// la stringa in entrata può avere la virgola, quindi va convertita in punto
		String myPath = n.replace(",", ".");

		DataBaseHelper myDbHelper = new DataBaseHelper(this);

		// creo il database o la sostituisco
		try 	{myDbHelper.createDataBase();}	
		catch (Exception e){
			utils.dialog_debug("ins05 getIMCComentFromDB().createDB: ", e , true);
		}
		//apro il database da leggere
		try 	{myDbHelper.openDataBase();}	
		catch (Exception e){
			utils.dialog_debug("ins05 getIMCComentFromDB().openDB: ", e , true);
		}

		Cursor cursor = null;
		try{
			// min is inclusive and max exclusive, so a value on a boundary falls in the band whose
			// min it equals. If several rows match, the last one wins.
			cursor = myDbHelper.rawQuery("SELECT Commento FROM IMC WHERE ? >= min AND ? < max", new String[] {myPath,myPath});
			
		}catch(Exception e){
			utils.dialog_debug("ins05 getIMCComentFromDB().rawQuery: ", e , true);
		}		
		try{
			while (cursor.moveToNext()) {
				tmp = cursor.getString(0);
				//leggere quanti Kg sopra o sotto per rimanere o ricadere nel grafico in base al sesso
				int min =  FxUtils.getInt(utils.read("MINIMO",appCtx)); 	//convert str in int
				int max =  FxUtils.getInt(utils.read("MASSIMO",appCtx));;	
				int peso = FxUtils.getInt(utils.read("PESO",appCtx));;
				
				//tokenizzazione del messaggio con i int calcolati
				tmp = tmp.replace("#3", String.valueOf(min)); //   perdita
				tmp = tmp.replace("#4", String.valueOf(max)); //   guadagno 
				tmp = tmp.replace("#1", String.valueOf(min - peso)); //   perdita
				tmp = tmp.replace("#6", String.valueOf(peso - max )); //   guadagno  a
				tmp = tmp.replace("#2", String.valueOf(min + 1 )); //   perdita
				tmp = tmp.replace("#5", String.valueOf(max - 1)); //   guadagno  b
				tmp = tmp.replace("#7", String.valueOf(peso - max - 1)); //   guadagno  b-a
				
			}
		} catch (Exception e) {utils.dialog_debug("ins05 getIMCComentFromDB().while: ", e , true);}

		
		try{
			//la stringa da restituire contiene i caratteri accentati, quindi serve una conversione
			byte[] responseBytes;
			responseBytes = tmp.getBytes();
			String nuovo = new String(responseBytes, "UTF8");			
			tmp = nuovo.toString();
		} catch (Exception e) {utils.dialog_debug("ins05 getIMCComentFromDB().UTF8: ", e , false);
		}

		//chiudo DB e cursore
		try{
			// Closes the cursor, then the opened database, then the helper. Errors here are only
			// reported.
			cursor.close();
			myDbHelper.myDataBase.close();
			myDbHelper.close();
		} catch (Exception e) {utils.dialog_debug("ins05 getIMCComentFromDB().close: ", e , false);
		}
		
		return tmp;	
	}
	
	//cerca il minimo e il massimo per i minori
	public void minimoEMassimoMinorenni (){
		Cursor cursor = null;
		
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		
		// creo il database o la sostituisco
		try 	{myDbHelper.createDataBase();}	
		catch (IOException e) {utils.dialog_debug("ins05 minMax().createDB: ", e , true);	}
		//apro il database da leggere
		try 	{myDbHelper.openDataBase();}	
		catch (SQLException e){utils.dialog_debug("ins05 minMax().openDB: ", e , true);	}
		
		//dalla tabella IMCRagazzi prendo i valori imc3 e imc4 per età e sesso
		try{
			// Age and sex are bound as strings and must match the eta and sesso values stored in
			// the table.
			cursor = myDbHelper.rawQuery("SELECT imc3,imc4 FROM IMCRagazzi WHERE eta = ? AND sesso = ?" ,new String[] {utils.getAgeFromBorn(), utils.read("SESSO", appCtx)});
		}catch(Exception e){utils.dialog_debug("ins05 minMax().rawQuery: ", e , true); }

		try{
			while (cursor.moveToNext()) {
				double statura = Double.parseDouble(utils.read("STATURA", appCtx));
				FxUtils.saveString(appCtx, "MINIMO", String.valueOf(Math.round(cursor.getDouble(0) * (Math.pow((statura/100),2) ))));
				FxUtils.saveString(appCtx, "MASSIMO",String.valueOf(Math.round(cursor.getDouble(1) * (Math.pow((statura/100),2) ))));
			}
		} catch (Exception e) {
			utils.dialog_debug("ins05 minMax().while: ", e , false);
		}

		//chiudo DB
		try{
			if (cursor != null) cursor.close();
			myDbHelper.myDataBase.close();
			myDbHelper.close();		
		}catch(Exception e){utils.dialog_debug("ins05 minMax().close: ", e , false);}
	}
} //end Ins05_disp1_IMC_Calcul_Activity
