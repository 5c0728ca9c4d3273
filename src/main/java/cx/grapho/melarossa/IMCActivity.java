/*
 * Computes the body mass index from the stored PESO and STATURA, with STATURA divided by 100
 * before squaring. It stores the result with one decimal as IMC and shows an image picked by its
 * integer part, plus a comment text taken from a bundled SQLite database. It also stores MINIMO
 * and MASSIMO weights, as 18.5 and 25 times the squared height. For ages 10 to 17,
 * minimoEMassimoMinorenni replaces them with factors from the IMCRagazzi table. CommentoFromIMC
 * reads IMC, MINIMO and MASSIMO back from storage, so onCreate must save all three before calling
 * it. The next button routes by age, and the back key returns to PesoAltezzaActivity.
 */
package cx.grapho.melarossa;

import cx.grapho.melarossa.util.DataBaseHelper;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.webtrekk.android.tracking.Webtrekk;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class IMCActivity extends Activity {
	static final String TAG  = "DEBUG";
	
	Utils utils = new Utils();
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imc);
        
    
        utils.passaActivity(this);
        utils.createBanner();
        
        // For PESO 70 and STATURA 175: 175/100 = 1.75, squared 3.0625, giving an IMC of about
        // 22.9.
        final double IMCf = 	Double.parseDouble(utils.read("PESO", getApplicationContext())) 
        		/ Math.pow((Double.parseDouble(utils.read("STATURA", getApplicationContext())) / 100),2);
        
        Log.v(TAG,"IMC: "+IMCf);
        
        // "%.1f" follows the default locale, so the stored string can use a comma. For that reason
        // CommentoFromIMC replaces "," with "." before querying.
        utils.save("IMC", String.format("%.1f",IMCf) , getApplicationContext());
      
        // The cast truncates, so 22.9 becomes 22 and selects image "h".
        int IMC = (int)IMCf;
        
        
        // Values of 15 or less map to "a", each integer from 16 to 39 maps to the next letter in
        // order, and 40 or more maps to "z".
        String imagename ="z";
        if( IMC<=15 )	imagename = "a";
        else if( IMC==16 ) imagename = "b";
        else if( IMC==17 ) imagename = "c";
        else if( IMC==18 ) imagename = "d";
        else if( IMC==19 ) imagename = "e";
        else if( IMC==20 ) imagename = "f";
        else if( IMC==21 ) imagename = "g";
        else if( IMC==22 ) imagename = "h";
        else if( IMC==23 ) imagename = "i";
        else if( IMC==24 ) imagename = "j";
        else if( IMC==25 ) imagename = "k";
        else if( IMC==26 ) imagename = "l";
        else if( IMC==27 ) imagename = "m";
        else if( IMC==28 ) imagename = "n";
        else if( IMC==29 ) imagename = "o";
        else if( IMC==30 ) imagename = "p";
        else if( IMC==31 ) imagename = "q";
        else if( IMC==32 ) imagename = "r";
        else if( IMC==33 ) imagename = "s";
        else if( IMC==34 ) imagename = "t";
        else if( IMC==35 ) imagename = "u";
        else if( IMC==36 ) imagename = "v";
        else if( IMC==37 ) imagename = "w";
        else if( IMC==38 ) imagename = "x";
        else if( IMC==39 ) imagename = "y";
        else if( IMC>=40 ) imagename = "z";
        
        Log.v(TAG,"imagename: "+imagename+".jpg");
        
        
		// The drawable is looked up by name at runtime. getIdentifier returns 0 when no drawable
		// has that name.
		int idimage = getResources().getIdentifier(imagename, "drawable", getPackageName());
		
		
		
		ImageView imageView = (ImageView) findViewById(R.id.imageViewIMC);
		imageView.setImageResource(idimage);
        
		TextView textViewIMC = (TextView) findViewById(R.id.textViewIMC);
		textViewIMC.setText(Html.fromHtml(getResources().getString(R.string.IL_TUO_IMC)+" <font color=\"red\">" +String.format("%.1f" , IMCf)+ "</font>" ));
		
		
		double statura = Double.parseDouble(utils.read("STATURA", getApplicationContext()));
		
        // Math.round returns a long, so the stored values are whole numbers. For a STATURA of 175,
        // 3.0625*18.5 = 56.66 is stored as 57 and 3.0625*25 = 76.56 as 77.
        utils.save("MINIMO", String.valueOf(Math.round(Math.pow(statura/100, 2)*18.5)), getApplicationContext());
		utils.save("MASSIMO", String.valueOf(Math.round(Math.pow(statura/100, 2)*25)), getApplicationContext());
		
		
		// Only ages 10 to 17 replace the adult values just saved, and both values must already be
		// stored before the comment is built below.
		if(Integer.parseInt(utils.getAgeFromBorn()) >= 10 &&  Integer.parseInt(utils.getAgeFromBorn()) < 18){
			minimoEMassimoMinorenni();
		}
		
		TextView textView = (TextView) findViewById(R.id.textView);
    	
		String stringa = CommentoFromIMC();
			
		try {
			// The text is encoded with the platform default charset and then decoded as UTF-8. The
			// exception can only come from the charset name.
			stringa = new String(stringa.getBytes(), "UTF8");
		} catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		}
	        	
		textView.setText(stringa);
        
        ImageView butnext = (ImageView) findViewById(R.id.butCancella);
        // The tag routes the click in the listener's switch. A view with any other tag does
        // nothing.
        butnext.setTag(99);
     
        View.OnClickListener listener =  new View.OnClickListener() {
		    public void onClick(View v) {
		    	switch((Integer)(v.getTag())){
	
				    case 99:
				    	next();
				   	break;
			        
				   
				}
		    }
	    };
        butnext.setOnClickListener(listener);
       
    }
    
    public String CommentoFromIMC(){
    	
    	String commento = "";
    	String IMC = utils.read("IMC", getApplicationContext());
    	Log.v(TAG,"cristo: "+IMC);
    	IMC= IMC.replace(",", ".");
    	DataBaseHelper myDbHelper;
	    myDbHelper = new DataBaseHelper(this); 
    	 try {		 		 
		      // The database is created before it is opened. An IOException is turned into an
		      // Error, and an SQLException is passed on unchanged.
		      myDbHelper.createDataBase();
		}catch (IOException ioe){
		      throw new Error("Unable to create database");
		}
		try {
	         myDbHelper.openDataBase();
		}catch(SQLException sqle){
	         throw sqle;
		}

    	// The bound IMC string is compared against the table's min (inclusive) and max
    	// (exclusive). If several rows match, the last one wins because each pass overwrites
    	// commento. If none match, an empty string is returned.
    	Cursor cursor = myDbHelper.myDataBase.rawQuery("SELECT Commento FROM IMC WHERE ? >= min AND ? < max", new String[] {IMC,IMC});
    	 
    	while (cursor.moveToNext()) {
    		 
		 commento = cursor.getString(0);
		    	
		 // All three values are truncated to int before they are substituted.
		 int minimo = (int) Double.parseDouble(utils.read("MINIMO", getApplicationContext()));
		 int massimo = (int) Double.parseDouble(utils.read("MASSIMO", getApplicationContext()));
		 int peso = (int) Double.parseDouble(utils.read("PESO", getApplicationContext()));
		        	    	
		 Log.v(TAG,"valori: "+minimo+" "+massimo+" "+peso);
		      
		// The placeholders are filled in as follows: #3 and #4 are the bounds, #1 is how far below
		// the minimum the weight is, #6 is how far above the maximum, #2 and #5 are the bounds
		// moved one inward, and #7 is the excess minus one. For a minimum of 57, a maximum of 77
		// and a weight of 80, #6 becomes 3 and #7 becomes 2.
		commento= commento.replace("#3", String.valueOf(minimo));
		commento= commento.replace("#4", String.valueOf(massimo));
		commento= commento.replace("#1", String.valueOf(minimo - peso));
		commento= commento.replace("#6", String.valueOf((peso) - massimo));
		    	
		commento= commento.replace("#2", String.valueOf(minimo + 1));
		commento= commento.replace("#5", String.valueOf(massimo - 1));
		    	
		commento= commento.replace("#7", String.valueOf((peso) - massimo - 1)); 
		      	    	 
		Log.v(TAG,"commento: "+commento);
		    	
    	}
    	// The cursor is closed before the database and the helper, because it reads from that
    	// connection.
    	cursor.close();
    	myDbHelper.myDataBase.close();
    	myDbHelper.close();	
    	
    	return commento;
    }
    public void minimoEMassimoMinorenni(){
    	
    	
    	DataBaseHelper myDbHelper;
	    myDbHelper = new DataBaseHelper(this);
	    
	    Log.v(TAG,"minimoEMassimoMinorenni2");
    	
	    try {		 		 
		      myDbHelper.createDataBase();
		}catch (IOException ioe){
		      throw new Error("Unable to create database");
		}
		try {
	         myDbHelper.openDataBase();
		}catch(SQLException sqle){
	         throw sqle;
		}

    	// Rows are matched on the age string from getAgeFromBorn and on the stored SESSO. Each
    	// matching row overwrites MINIMO and MASSIMO with the squared height times imc3 and imc4.
    	// If no row matches, the adult values saved in onCreate stay in place.
    	Cursor cursor = myDbHelper.myDataBase.rawQuery("SELECT imc3,imc4 FROM IMCRagazzi WHERE eta = ? AND sesso = ?", new String[]{utils.getAgeFromBorn(),utils.read("SESSO", getApplicationContext())});

	    while (cursor.moveToNext()) {
	
	    	double statura = Double.parseDouble(utils.read("STATURA", getApplicationContext()));
		
	    	utils.save("MINIMO", String.valueOf(Math.round(Math.pow(statura/100, 2)*cursor.getDouble(0))), getApplicationContext());
			utils.save("MASSIMO", String.valueOf(Math.round(Math.pow(statura/100, 2)*cursor.getDouble(1))), getApplicationContext());
	    
		}
		
		Log.v(TAG,"minimoEMassimoMinorenni5: sesso: "+utils.read("SESSO", getApplicationContext()));
		// chiusura database
		cursor.close();
		myDbHelper.myDataBase.close();
		myDbHelper.close();	
    	
    }
    
	public void next(){
		
		// Create the Intent object for this specific activity
		
		if( ( Integer.valueOf(utils.getAgeFromBorn()) <= 17) ){
			Intent myIntent = new Intent(IMCActivity.this, ObbiettivoActivity.class); 
			startActivityForResult(myIntent, 0);   
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
			finish();
		
		}else{
			Intent myIntent = new Intent(IMCActivity.this, VitaFianchiActivity.class); 
			startActivityForResult(myIntent, 0);   
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
			finish();
			
		}
				
	
	}
	@Override
	public void onBackPressed() {
		
		// Back uses the reverse slide animation. The banner is released here, and onDestroy
		// releases it again.
		Intent myIntent = new Intent(IMCActivity.this, PesoAltezzaActivity.class); 
		startActivityForResult(myIntent, 0);   
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		utils.destroyBanner();

		finish();
	}
	@Override
	public void onDestroy() {
	    super.onDestroy();
		utils.destroyBanner();

	}
	
	@Override
	public void onStart(){
		super.onStart();
		
		// Start the analytics tracking
        EasyTracker.getInstance(this).activityStart(this);
        
        Webtrekk.activityStart(this);
        Webtrekk.trackPage("melarossa.app.android.IMC", Utils.getWebTrackParameters());
		
        // The background is set on every start and swapped for the vuoto drawable in onStop, so it
        // is only attached while the activity is visible.
        RelativeLayout rl = (RelativeLayout)findViewById(R.id.sfondo);
    	Drawable drawable = getResources().getDrawable(R.drawable.sfondo);
    	rl.setBackgroundDrawable(drawable);
	}
	@Override
	public void onStop(){
		super.onStop();
		
		// Stop the analytics tracking
        EasyTracker.getInstance(this).activityStop(this);
        
        Webtrekk.activityStop(this);
        
        RelativeLayout rl = (RelativeLayout)findViewById(R.id.sfondo);
    	Drawable drawable = getResources().getDrawable(R.drawable.vuoto);
    	rl.setBackgroundDrawable(drawable);
	}
}
