/*
 * Shows the evaluation comment for the stored body measurements. Commento divides the stored VITA
 * value by FIANCHI and picks class 0 or 1 against a sex-dependent threshold. It then looks up the
 * VitaFianchi row whose min..max range holds the stored IMC for that class, and saves its
 * somatotipo under SOMATOTIPO. The button tagged 99 moves on to SomatotipoActivity, and back
 * returns to VitaFianchiActivity. onStart and onStop set and clear the background image.
 */
package cx.grapho.melarossa;

import cx.grapho.melarossa.util.DataBaseHelper;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.webtrekk.android.tracking.Webtrekk;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class ValutazioneActivity extends Activity {
	static final String TAG = "DEBUG";
	Utils utils = new Utils();
	Context context;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getApplicationContext();
		setContentView(R.layout.valutazione);
		utils.passaActivity(this);
		
		utils.createBanner();
		
		TextView textView = (TextView) findViewById(R.id.textView);
		
		String stringa = Commento();
		try {
			// Encodes with the platform default charset and decodes as UTF-8; with a UTF-8 default
			// this gives back the same text.
			stringa = new String (stringa.getBytes(),"UTF8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		textView.setText(stringa);
		
		ImageView butnext = (ImageView) findViewById(R.id.butCancella);
		// The tag is what the click switch matches; a view with any other tag does nothing.
		butnext.setTag(99);
		View.OnClickListener listenerbutnext = new View.OnClickListener() {
		    
			@Override
		    public void onClick(View v) {
		    	switch((Integer) v.getTag()){
			    	case 99:
			    		next();
			    		break;
		    	}
		    }
		};
		butnext.setOnClickListener(listenerbutnext);
	}
	
	/**
	 * The ratio is computed in double. SESSO "0" uses a threshold of 1, and any other value uses
	 * 0.8. For example, 80/100 = 0.8 gives class 1 for the second case and class 0 for "0".
	 * FIANCHI 0 gives Infinity and class 1, while 0/0 gives NaN, which fails both tests, so the
	 * else branch logs and class stays 0. Integer.valueOf throws if either value is missing or not
	 * numeric.
	 */
	public String Commento()
	{
		Log.v(TAG, "Commento");
		String commento = "errore";
		int classe=0;
		double rapporto = ((double) Integer.valueOf(utils.read("VITA", getApplicationContext())).intValue() / Integer.valueOf(utils.read("FIANCHI", getApplicationContext())).intValue());
		if("0".equals(utils.read("SESSO", getApplicationContext())))
		{
			if(rapporto<1)
				classe=0;
			else if(rapporto>=1)
				classe=1;
			else
			   	Log.v(TAG, "non previsto");
		}
		else
		{
			if(rapporto<0.8)
				classe=0;
			else if(rapporto>=0.8)
				classe=1;
			else
			   	Log.v(TAG, "non previsto");
		}
		
		Log.v(TAG, "rapporto: "+rapporto+" classe: "+classe);
		
		//ora facciamo prendere il commento alla query in base al rapporto IMC-classe
		String IMC = utils.read("IMC", getApplicationContext()).replace(",", ".");
	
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
				
		// Every matching row overwrites the comment and saves its somatotipo, so the last row
		// wins; with no match, "errore" is returned and SOMATOTIPO is left as it was.
		Cursor cursor = myDbHelper.myDataBase.rawQuery("SELECT Commento,somatotipo FROM VitaFianchi WHERE ? >= min AND ? <= max AND Classe = ?", new String[] { IMC, IMC, String.valueOf(classe)});
		while(cursor.moveToNext()) {
		    commento = cursor.getString(0).replace("asidhisa", "aushduad");
		    int somatotipo = cursor.getInt(1);
		    utils.save("SOMATOTIPO", String.valueOf(somatotipo), getApplicationContext());
		    Log.v(TAG, "commento: "+commento+"somatotipo: "+somatotipo);
		}
		cursor.close();

		myDbHelper.myDataBase.close();
		myDbHelper.close();
		
		return commento;
	}
	

	
	
	public void next(){
		// Moves forward to SomatotipoActivity and finishes this screen, so back from there does
		// not return here.
		Intent myIntent = new Intent(this, SomatotipoActivity.class);
		startActivityForResult(myIntent, 0);
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		finish();
	}
	
	/**
	 * Back goes explicitly to VitaFianchiActivity with the reverse animation, instead of relying
	 * on the back stack.
	 */
	public void onBackPressed() {
		Intent myIntent = new Intent(this, VitaFianchiActivity.class);
		startActivityForResult(myIntent, 0);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		finish();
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
        Webtrekk.trackPage("melarossa.app.android.Valutazione",Utils.getWebTrackParameters());

		// The background is set on every start; onStop swaps in the empty drawable until the next
		// start.
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.sfondo);
		Drawable drawable = getResources().getDrawable(R.drawable.sfondo);
		rl.setBackgroundDrawable(drawable);
    }
   
    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
        Webtrekk.activityStop(this);
        
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.sfondo);
		Drawable drawable = getResources().getDrawable(R.drawable.vuoto);
		rl.setBackgroundDrawable(drawable);
    }
}
