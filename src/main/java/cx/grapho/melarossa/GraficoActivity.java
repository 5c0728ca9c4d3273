/*
 * Draws a weekly weight chart: for each week up to the current one, it places a pair of columns,
 * first the weight stored under CHECKPESO_i and then an ideal weight that moves one unit per week
 * from CHECKPESO_0 toward OBBIETTIVOPESO and stops at that goal. Each column gets a value label
 * above it, and each pair gets a week label underneath. onCreate only sets up the banner and tab
 * bar. onWindowFocusChanged reads the scroll view's size into the layout fields and then calls
 * creaGrafico once. creaGrafico fills in missing weeks, finds min_value and max_value over both
 * series, and only then places views, because returnFixedValue scales heights with those two
 * fields.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.webtrekk.android.tracking.Webtrekk;

import java.util.ArrayList;

public class GraficoActivity extends Activity {
	
	Utils utils = new Utils();
	
	static final String TAG  = "DEBUG";
	RelativeLayout viewGrafico;
	ImageButton butm,butf;
	int state=99;
	
	/**
	 * Start values that the first weight will replace. They are fields, so creaGrafico adds to
	 * them and returnFixedValue reads them.
	 */
	float max_value = 0.0f;
	float min_value = 9999.0f;
	
	/**
	 * Weight strings indexed by week, filled by creaGrafico and read back by index when columns
	 * and labels are drawn.
	 */
	ArrayList<String> Apesi = new ArrayList<String>();
	/**
	 * Set before the first build, so later focus changes do not add a second set of views.
	 */
	boolean graficoCreato = false;
	
	int MAX_VISIBLE_WEEK = 5;
	int VISIBLE_WEEK = 999; //inizializzato dentro
	/**
	 * Replaced by the scroll view height in onWindowFocusChanged, so 240 only stands until then.
	 */
	int MAX_SPACE_FOR_GRAPH = 240; // default Define the top of the graph

	/**
	 * These three are also replaced from the scroll view size. For a height of 300, ETICHETTE_H
	 * becomes 40 (300/7.5) and STACCO_LABEL_H becomes 42 (300/7, truncated).
	 */
	int ETICHETTE_H = 20;
	int STACCO_LABEL_H = 20;
	int DEVICE_MAX_W =0;
	
	/**
	 * ARGB colour strings for Color.parseColor. COLORE_VUOTO has an alpha of 0x11, so empty
	 * columns are nearly transparent.
	 */
	String COLORE_EFFETTIVI = "#FF975D9E";
	String COLORE_IDEALE = "#FF00B1E7";
	String COLORE_VUOTO = "#11000000";
    
	
	public void simulaProva(){
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState){
       super.onCreate(savedInstanceState);          
       setContentView(R.layout.grafico);
       
       utils.passaActivity(this);
       utils.createBanner();
       VISIBLE_WEEK = MAX_VISIBLE_WEEK;
       
       utils.assegnaAzioniPerTabBar(2,this);
    }

	/**
	 * Sizes are read here and not in onCreate, because the scroll view has no width or height
	 * until layout has run. The chart is built on the first focus change only.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		super.onWindowFocusChanged(hasFocus); 
			if(graficoCreato) return;
			viewGrafico = (RelativeLayout)findViewById(R.id.layoutGrafico);
			
			RelativeLayout layoutGrafico = (RelativeLayout)findViewById(R.id.BannerContainer);
			HorizontalScrollView scrollView = (HorizontalScrollView)findViewById(R.id.scrollView);
			
			// When the stored ABBONATO value is "1", the banner container is hidden and the navbar
			// image is swapped. This call compares the stored value directly with equals.
			if(utils.read("ABBONATO", getApplicationContext()).equals("1")){
				layoutGrafico.setVisibility(View.GONE);
	        
				ImageView navbar = (ImageView)findViewById(R.id.navbar);
				navbar.setImageDrawable(getResources().getDrawable( R.drawable.navbar_pro ));
			}

			DEVICE_MAX_W = scrollView.getWidth();
			MAX_SPACE_FOR_GRAPH = scrollView.getHeight();
			ETICHETTE_H = (int)(scrollView.getHeight()/7.5);
			STACCO_LABEL_H = (int)(scrollView.getHeight()/7);
			
			Log.v(TAG,String.format("DEVICE_MAX_W: %d MAX_SPACE_FOR_GRAPH: %d",DEVICE_MAX_W,MAX_SPACE_FOR_GRAPH));
			
			// The flag is set before building. A focus change that arrives while or after the
			// chart is built returns at the guard above.
			graficoCreato = true;
			creaGrafico();
	}
	
	public void creaGrafico(){
		
		/*prendo il valore zero lo stampo 
		 * ogni volta che visualizzao il grafico vado a vedere se iul peso uno esite, 
		 * se non esitste lo creo altrimenti no */
	

		Log.v(TAG,String.format("getCurrentWeek: %d",utils.getCurrentWeek()));
		
		
		// At least five column pairs are always drawn. With a current week of 2, columns for weeks
		// 0 to 4 are created and weeks 2, 3 and 4 are left empty.
		int maxSize = (int)utils.getCurrentWeek();
		if(maxSize <5){
			maxSize = 5;
		}
		
		//diagnostic the array
		/* sulla base di utile.getCurrentWeek() controllo l'esistenza delle settiMane */
		for(int i=0;i<utils.getCurrentWeek();i++){
			
			// Weeks are visited in ascending order, so a run of missing weeks copies forward. If
			// weeks 2 and 3 are both missing, week 2 takes week 1's value, then week 3 takes that
			// new week 2 value.
			String result =  utils.read(String.format("CHECKPESO_%d",i), getApplicationContext());
			if(result == null){ 
				/* se non esite lo prendo dalla settimana prima() /*la creo uguale alla settimana prima*/
				
				utils.save(String.format("CHECKPESO_%d",i), utils.read(String.format("CHECKPESO_%d",i-1), getApplicationContext()), getApplicationContext());
			}
		}
		
		// Cleared so that a repeated call does not append a second copy of every week.
		Apesi.clear();
		//here we wil compute  max and min value for the graph rappresentation
		for(int i=0;i<utils.getCurrentWeek();i++){
			
			String peso =  utils.read(String.format("CHECKPESO_%d",i), getApplicationContext());
			// These two values are re-read and parsed on every pass. A stored value that is not
			// numeric makes Float.parseFloat throw.
			float checkzero = Float.parseFloat(utils.read("CHECKPESO_0", getApplicationContext()));
			float obbiettivopeso = Float.parseFloat(utils.read("OBBIETTIVOPESO", getApplicationContext()));
			
			Apesi.add(peso);
			
			float APesi_i = Float.parseFloat(Apesi.get(Apesi.size()-1));
			
			if(max_value < APesi_i) max_value = APesi_i;
			if(min_value > APesi_i) min_value = APesi_i;
			
			/* diminuzione ideale */
			float value= (checkzero - obbiettivopeso < 0) ? (checkzero + i) : (checkzero - i);
				
			if(max_value < value) max_value = value;
			if(min_value > value) min_value = value;
			
		}
		
		Log.v(TAG,String.format("max_value: %f min_value: %f",max_value,min_value));
		
		Log.v(TAG,"------ stampa array fixato");
		
		
		// Integer division on DEVICE_MAX_W. For a width of 1080, SPAZIO is 43 and COLONNA_W is
		// 108, so each pair takes 2*108+43 = 259 px and week i starts at i*259+43.
		float SPAZIO = DEVICE_MAX_W/25;
		float COLONNA_W = DEVICE_MAX_W/10;
		
		Log.v(TAG,"COLONNA_W: "+COLONNA_W+" SPAZIO: "+SPAZIO);
		
		Log.v(TAG,String.format("MAX_SPACE_FOR_GRAPH: %d - STACCO_LABEL_H: %d = %d",MAX_SPACE_FOR_GRAPH,STACCO_LABEL_H,MAX_SPACE_FOR_GRAPH-STACCO_LABEL_H));
		
		
		for(int i=0;i<maxSize;i++){
			
			ImageViewPro imgview = new ImageViewPro(this,null);
			
			if(i < utils.getCurrentWeek() ){
				Log.v(TAG,"colonna piena effettivi");
				imgview.setBackgroundColor(Color.parseColor(COLORE_IDEALE));
				
				// The bottom of the bar sits at MAX_SPACE_FOR_GRAPH-STACCO_LABEL_H, which leaves a
				// strip for the week label. The top is that baseline minus the scaled height. The
				// width is COLONNA_W-1, which leaves a one-pixel gap before the ideal bar.
				imgview.setProFrame( (int)( (i*(COLONNA_W*2 + SPAZIO) + SPAZIO ) ) , 
						(int)  ( (MAX_SPACE_FOR_GRAPH-STACCO_LABEL_H) - returnFixedValue(Float.parseFloat(Apesi.get(i))) ),
						(int)( (COLONNA_W -1) ) , (int)  (returnFixedValue(Float.parseFloat(Apesi.get(i)))  ) );
		    
				Log.v(TAG,String.format("imgview.setProFrame(%d,%d,%d,%d)",
						(int)( (i*(COLONNA_W*2 + SPAZIO) + SPAZIO ) ) , 
						(int)  ( (MAX_SPACE_FOR_GRAPH-STACCO_LABEL_H) - returnFixedValue(Float.parseFloat(Apesi.get(i))) ),
						(int)( (COLONNA_W -1) ) , (int)  (returnFixedValue(Float.parseFloat(Apesi.get(i)))  ) ));
			
			}else{
				Log.v(TAG,"colonna vuota effettivi");
				imgview.setPadding(1, 1, 1, 1);
				imgview.setBackgroundColor(Color.parseColor(COLORE_VUOTO));
	    
				// Placeholder columns run from the top of the view down to the baseline, at full
				// height.
				imgview.setProFrame( (int)( (i*(COLONNA_W*2 + SPAZIO) + SPAZIO ) ) , 0,
						(int)( (COLONNA_W -1) ) , (int)(  (MAX_SPACE_FOR_GRAPH-STACCO_LABEL_H) ) );
			
				Log.v(TAG,String.format("imgview.setProFrame(%d,%d,%d,%d)",
						(int)( (i*(COLONNA_W*2 + SPAZIO) + SPAZIO ) ) , 0,
						(int)( (COLONNA_W -1) ) , (int)(  (MAX_SPACE_FOR_GRAPH-STACCO_LABEL_H) ) ));
			}
			
			viewGrafico.addView(imgview);
			
			Log.v(TAG,"generazione etichetta valori effettivi i: "+i);
			
			TextViewPro labeletichetta = new TextViewPro(getApplicationContext());
			
			// The label is placed ETICHETTE_H above the top of its bar and uses the bar's
			// coordinates, so it must be set after the bar's frame.
			labeletichetta.setProFrame(imgview.x(),imgview.y() - ETICHETTE_H,(int)COLONNA_W,ETICHETTE_H);
			labeletichetta.setText("");
			labeletichetta.setGravity(Gravity.CENTER);
			
			labeletichetta.setTextAppearance(this,android.R.style.TextAppearance_Small);
			labeletichetta.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
			
			labeletichetta.setTextColor(Color.BLACK);
			
			// Only filled weeks get text. The labels above empty columns stay blank.
			if(i < utils.getCurrentWeek()){
				if(Apesi.get(i) != null)labeletichetta.setText(Apesi.get(i));
			}
			
			viewGrafico.addView(labeletichetta);
			
			float checkzero = Float.parseFloat(utils.read("CHECKPESO_0", getApplicationContext()));
			float obbiettivopeso = Float.parseFloat(utils.read("OBBIETTIVOPESO", getApplicationContext()));
			
			Log.v(TAG,"generazione colonna valori ideali i: "+i);
			
			ImageViewPro imgview2 = new ImageViewPro(this,null);
			
			if(i < utils.getCurrentWeek()) {
				imgview2.setBackgroundColor(Color.parseColor(COLORE_EFFETTIVI));
				Log.v(TAG,"colonna piena ideali");
				
				
				// The ideal bar is offset by COLONNA_W to sit right of the weight bar, and it is
				// clamped at the goal. For a start of 80 and a goal of 70, week 12 gives 68, which
				// is at or below 70, so the bar is drawn at 70.
				if(checkzero - obbiettivopeso < 0){
					
					if((checkzero + i)  >= obbiettivopeso){
						
						imgview2.setProFrame((int) ( (i*(COLONNA_W*2 + SPAZIO) + SPAZIO + COLONNA_W) ) , 
								(int)  ( (MAX_SPACE_FOR_GRAPH-STACCO_LABEL_H) - returnFixedValue(obbiettivopeso) ),	
								(int)( (COLONNA_W) ) , (int)  (returnFixedValue(obbiettivopeso)  ) );
						
					}else{
						
						imgview2.setProFrame((int) ( (i*(COLONNA_W*2 + SPAZIO) + SPAZIO + COLONNA_W) ) , 
							(int)  ( (MAX_SPACE_FOR_GRAPH-STACCO_LABEL_H) - returnFixedValue((checkzero + i) ) ),
							(int)( (COLONNA_W) ) , (int)  (returnFixedValue((checkzero + i))  ) );
				
					}
					
				}else{
					
					if( (checkzero - i)<=obbiettivopeso){
						
						imgview2.setProFrame((int) ( (i*(COLONNA_W*2 + SPAZIO) + SPAZIO + COLONNA_W) ) , 
								(int)  ( (MAX_SPACE_FOR_GRAPH-STACCO_LABEL_H) - returnFixedValue(obbiettivopeso) ),	
								(int)( (COLONNA_W) ) , (int)  (returnFixedValue(obbiettivopeso)  ) );
					}else{

						imgview2.setProFrame((int) ( (i*(COLONNA_W*2 + SPAZIO) + SPAZIO + COLONNA_W) ) , 
								(int)  ( (MAX_SPACE_FOR_GRAPH-STACCO_LABEL_H) - returnFixedValue( (checkzero - i)) ),
								(int)( (COLONNA_W) ) , (int)  (returnFixedValue((checkzero - i))  ) );
				
					}
				}
			
			}else{
				
				Log.v(TAG,"colonna vuota ideali");
				imgview2.setPadding(1, 1, 1, 1);
				imgview2.setBackgroundColor(Color.parseColor(COLORE_VUOTO));
				
				// The top comes out as 0. Like the empty weight column, it spans down to the
				// baseline.
				imgview2.setProFrame((int) ( (i*(COLONNA_W*2 + SPAZIO) + SPAZIO + COLONNA_W) ) , 
						(int)  ( (MAX_SPACE_FOR_GRAPH-(MAX_SPACE_FOR_GRAPH) ) ),	
						(int)( (COLONNA_W-1) ) , (int)  ( (MAX_SPACE_FOR_GRAPH-STACCO_LABEL_H) ) );
			}

			
			viewGrafico.addView(imgview2);
			
			
			Log.v(TAG,"generazione etichetta valori ideali i: "+i);
			
			TextViewPro labeletichetta2 = new TextViewPro(getApplicationContext());
			
			labeletichetta2.setProFrame(imgview2.x(),imgview2.y() - ETICHETTE_H,(int)COLONNA_W,ETICHETTE_H);

			labeletichetta2.setGravity(Gravity.CENTER);
			labeletichetta2.setTextAppearance(this,android.R.style.TextAppearance_Small);
			labeletichetta2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
			labeletichetta2.setText("");
			labeletichetta2.setTextColor(Color.BLACK);
			
			if(i < utils.getCurrentWeek()){
				
				// This repeats the clamp used for the bar height, so the label matches its bar.
				// Because "%s" formats a float, 77 is shown as "77.0".
				if(checkzero - obbiettivopeso < 0){
					
					if((checkzero + i)  >= obbiettivopeso){
						labeletichetta2.setText(String.format("%s" , obbiettivopeso));
					
					}else{
						labeletichetta2.setText(String.format("%s" , (checkzero + i) ));
					}
					
				}else{
					
					if( (checkzero - i)<=obbiettivopeso){
						labeletichetta2.setText(String.format("%s" , obbiettivopeso ));
					}else{
						labeletichetta2.setText(String.format("%s" , (checkzero - i) ));
					}
				}				
			}
			
			viewGrafico.addView(labeletichetta2);
			
			Log.v(TAG,"generazione labelsettimana i: "+i);
			
			Log.v(TAG,String.format("imgview2.getHeight(): %d", imgview2.getHeight()));
			
			
			TextViewPro labelsettimana = new TextViewPro(getApplicationContext());
			// This works out to x = i*(2*COLONNA_W+SPAZIO) + SPAZIO/2 with a width of
			// 2*COLONNA_W+SPAZIO. The label is centred under the pair and extends half a gap past
			// each side.
			labelsettimana.setProFrame( (int) (imgview2.x() - COLONNA_W - (SPAZIO/2) ),
					(MAX_SPACE_FOR_GRAPH-STACCO_LABEL_H) ,
					(int) (COLONNA_W*2+SPAZIO),STACCO_LABEL_H);
			
			labelsettimana.setGravity(Gravity.CENTER);
			labelsettimana.setTextAppearance(this,android.R.style.TextAppearance_Small);
			labelsettimana.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
			labelsettimana.setText(String.format("%d^ %s" ,i,getResources().getString(R.string.SETTIMANA)));
			// Week 0 shows the INIZIO string instead of a week number.
			if(i==0){
				labelsettimana.setText(getResources().getString(R.string.INIZIO));

			}
			labelsettimana.setTextColor(Color.BLACK);
			
			viewGrafico.addView(labelsettimana);
			
		}
		
	}
	
	/**
	 * Maps a weight to a bar height in pixels, linearly. The floor is 95% of min_value truncated
	 * to an integer, and max_value maps to three quarters of MAX_SPACE_FOR_GRAPH. Example: a
	 * height of 300 gives 225 px, min 70 gives a floor of 66, and max is 80. Then 75 kg maps to
	 * 225*(75-66)/(80-66), about 144.6 px. The result is only meaningful after creaGrafico has set
	 * the min and max fields.
	 */
	public float returnFixedValue(float kg){

		int MIN_FIX = (int)(min_value*0.95);
		
		
		return ( ( (MAX_SPACE_FOR_GRAPH - MAX_SPACE_FOR_GRAPH/4)*(kg - MIN_FIX ) ) / ( max_value - MIN_FIX ) );
	}

	
	@Override
	public void onBackPressed() {
		// Back goes to PesoActivity with no transition animation, and this activity is finished
		// instead of kept on the stack.
		Intent myIntent = new Intent(GraficoActivity.this, PesoActivity.class); 
		startActivityForResult(myIntent, 0);  	
		overridePendingTransition(0,0);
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
        
        // Each start of this screen is recorded as a page view, and onStop closes the activity for
        // the same tracker.
        Webtrekk.activityStart(this);
        Webtrekk.trackPage("melarossa.app.android.Grafico", Utils.getWebTrackParameters());
		
	}
	@Override
	public void onStop(){
		super.onStop();
		
		// Stop the analytics tracking
        EasyTracker.getInstance(this).activityStop(this);
        
        Webtrekk.activityStop(this);
	}
	
}
