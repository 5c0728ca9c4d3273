/*
 * Runs one of four search-and-pick screens chosen by the integer MOTORE extra: modes 1 and 2
 * compute calories from a food portion or an activity duration, and modes 3 and 4 pick a dish and
 * a calorie level and then open SostituzioniActivity. Every change to the search text queries the
 * local database through aggiornaListView and returnAlimentiLikeString, and the rows fill both
 * AAlimenti and the list. Tapping a row stores it in alimentoScelto and swaps the list for the
 * wheel picker. The wheel position becomes pesoscelto through valorizzaPesoScelto, and
 * calcolaRisultato then writes the total. aggiornaPicker must run after ATacche is filled, because
 * the mode 2 labels come from it.
 */
package cx.grapho.melarossa;

import cx.grapho.melarossa.util.DataBaseHelper;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.webtrekk.android.tracking.Webtrekk;

import cx.grapho.melarossa.widget.OnWheelChangedListener;
import cx.grapho.melarossa.widget.OnWheelScrollListener;
import cx.grapho.melarossa.widget.WheelView;
import cx.grapho.melarossa.widget.adapters.ArrayWheelAdapter;

import java.io.IOException;
import java.util.ArrayList;

public class MotoreActivity extends Activity {
    static final String TAG = "DEBUG";
    Utils utils = new Utils();
    /**
     * Time labels for mode 2, filled in onCreate with 48 quarter-hour steps from "0:15" to
     * "12:00"; wheel index i stands for (i+1)*15 minutes.
     */
    ArrayList<String>ATacche = new ArrayList<String>();
    /**
     * Mode 1 wheel bounds in grams: (1000-10)/10 gives 99 entries, labelled 10 g to 990 g.
     */
    int GRAMMI_MIN = 10;
    int GRAMMI_MAX = 1000;
    int GRAMMI_START_FIRST = 200;
    int GRAMMI_STEPS = 10;
    /**
     * True only while the user drags the wheel, so the changing listener ignores change events
     * raised by setCurrentItem in code.
     */
    boolean wheelScrolled;
    RelativeLayout listaLayout;
    LinearLayout pickeretestoLayout;
    EditText editText;
    WheelView picker;
    ImageView imgsfondo;
    /**
     * Drawable ids for the search background and the picker background of the current mode,
     * resolved by name in onCreate; they stay 0 for a mode outside 1 to 4.
     */
    int idsfondo;
    ImageView butCancella;
    int idsfondopicker;
    int tipomotore;
    ListView listview;
    /**
     * Chosen amount: grams in mode 1, minutes in mode 2; it is not set in modes 3 and 4.
     */
    int pesoscelto;
    /**
     * Rows of the last query, in the same order as the list entries, so a click position indexes
     * straight into it.
     */
    ArrayList<Object> AAlimenti = new ArrayList<Object>();
    Alimento alimentoScelto = new Alimento();
    InputMethodManager imm;
    String appoggioTitolo;
    String appoggioMessaggio;
    TextView textViewNessunRisultato;
    TextView textViewRisultato;
  
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        	
        
        // A stored ABBONATO value of "1" selects the motore_sb layout and any other value selects
        // motore; both layouts must contain every view id looked up below.
        if(utils.read("ABBONATO",getApplicationContext()).equals("1")){
        	setContentView(R.layout.motore_sb);	
        }else{
        	setContentView(R.layout.motore);	
        }
    	utils.passaActivity(this);
        utils.assegnaAzioniPerTabBar(4,this);
                
       
        // The mode arrives as a string extra; Integer.valueOf throws if it is absent or not
        // numeric.
        tipomotore = Integer.valueOf(getIntent().getStringExtra("MOTORE"));
        imgsfondo = (ImageView) findViewById(R.id.sfondo);
        butCancella = (ImageView) findViewById(R.id.butCancella);
        // The results list, the picker panel and the clear button start hidden; the first touch on
        // the search field shows the list.
        butCancella.setVisibility(View.GONE);
        imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        listaLayout = (RelativeLayout) findViewById(R.id.listaLayout);
        listaLayout.setVisibility(View.GONE);
        pickeretestoLayout = (LinearLayout) findViewById(R.id.pickeretestoLayout);
        pickeretestoLayout.setVisibility(View.GONE);
        textViewNessunRisultato = (TextView)findViewById(R.id.textViewNessunRisultato);
        textViewRisultato = (TextView)findViewById(R.id.textViewRisultato);
        
        ImageView butinvia = (ImageView) findViewById(R.id.butinvia);
        butinvia.setVisibility(View.GONE);
        // Only modes 3 and 4 lead to another screen, so they show the send button and hide the
        // calorie result.
        if(tipomotore == 3 || tipomotore == 4){
             butinvia.setVisibility(View.VISIBLE);
        	 textViewRisultato.setVisibility(View.GONE);
        }
        
        if(tipomotore == 1){        	
            idsfondo = getResources().getIdentifier("sfondo_contacal_alimenti2","drawable", getPackageName());
            idsfondopicker = getResources().getIdentifier("sfondo_contacal_alimenti_picker2","drawable", getPackageName());
        }else if(tipomotore == 2){
        	 idsfondo = getResources().getIdentifier("sfondo_contacal_attivita2","drawable", getPackageName());
             idsfondopicker = getResources().getIdentifier("sfondo_contacal_attivita_picker2","drawable", getPackageName());
        }else if(tipomotore == 3){
        	idsfondo = getResources().getIdentifier("sfondo_sostituzione_piatti2","drawable", getPackageName());
            idsfondopicker = getResources().getIdentifier("sfondo_sostituzione_piatti_picker2","drawable", getPackageName());
        }else if(tipomotore == 4){
        	idsfondo = getResources().getIdentifier("sfondo_ricette2","drawable", getPackageName());
            idsfondopicker = getResources().getIdentifier("sfondo_ricette_picker2","drawable", getPackageName());
        }
        imgsfondo.setImageResource(idsfondo);
       
        editText = (EditText)findViewById(R.id.editText1);
        editText.setFocusable(true);
        // Returning false leaves focus and cursor handling to the EditText, while the list is
        // opened on touch down.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                	Log.v(TAG,"onTouch editText");
                	apriRicerca();
                }
                return false;
            }
        });
        
        editText.addTextChangedListener(new TextWatcher() {
		      public void onTextChanged(CharSequence s, int start, int before, int count) {
		      }				     
		      public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		      }				     
		      public void afterTextChanged(Editable s) 
		      		{		    	 
		    	    // Runs on every edit, including setText from a row click or from clear, so
		    	    // each change triggers a new database query.
		    	    if(editText.length()==0)
		    	    	butCancella.setVisibility(View.GONE);
		    	    else
		    	    	butCancella.setVisibility(View.VISIBLE);
		    		    aggiornaListView();
		    		  }	      
		 });
        
       

       
        listview = (ListView) findViewById(R.id.listView1);
        // Hides the keyboard when the user starts touching the list; returning false keeps the
        // list's own scrolling.
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                	Log.v(TAG,"ACTION_DOWN ON LISTVIEW --> hide keyboard");
                	imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                return false;
            }
        });	
        
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	    @Override
        	    public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
        	        Log.v(TAG,"CLICK ON CELLA: " + position);   
        	        // The position matches AAlimenti because aggiornaListView builds the adapter
        	        // from it in the same order.
        	        alimentoScelto = (Alimento)AAlimenti.get(position);
            	    editText.setText(alimentoScelto.nome);
            	    listaLayout.setVisibility(View.GONE);
            	    pickeretestoLayout.setVisibility(View.VISIBLE);
            	    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            	    imgsfondo.setImageResource(idsfondopicker);
            	    // Modes 3 and 4 rebuild the kcal wheel, which also resets it to the first
            	    // item; modes 1 and 2 only move back to item 0.
            	    if(tipomotore == 3 || tipomotore == 4){
            	    	aggiornaPicker();
            	    }else{
            	    	picker.setCurrentItem(0);
            	    }
            	    // The changing listener ignores programmatic moves, so the amount and result
            	    // are set here for index 0: 10 g in mode 1, 15 minutes in mode 2.
            	    valorizzaPesoScelto(0);
            	    calcolaRisultato();
        	    }
        	});
        	
        	
        /* 
         * Valorizzo attività
         */
       
        ATacche = new ArrayList<String>();
        
        int ore = 0;
        int minuti = 15;
        // Trace: "0:15", "0:30", "0:45", then minuti reaches 60 and the next label is "1:00";
        // minutes print without padding, and after 48 steps the last label is "12:00".
        for(int i=0; i < 48; i++){
        	if(minuti == 0){
            	ATacche.add(String.format("%d:00",ore));
        	}else{
            	ATacche.add(String.format("%d:%d",ore,minuti));
        	}
        	minuti += 15;
        	if(minuti == 60){
        		ore++;
        		minuti = 0;
        	}
        }
    
    /*
     * Valorizzo Peso
     */
        
        picker=(WheelView) findViewById(R.id.numberpicker1);
         
        // Must follow the ATacche loop, because the mode 2 labels are read from it.
        aggiornaPicker();
        
        picker.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				wheelScrolled = true;

			}
			public void onScrollingFinished(WheelView wheel) {
				wheelScrolled = false;
			}

		});
        
        picker.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue,int newValue) {
				// Only user scrolling updates the amount and the result.
				if (!wheelScrolled) {
			       } else {
			    	   valorizzaPesoScelto(newValue);
			    	   calcolaRisultato();
			       }
			}

		});
        
        
        View.OnClickListener listener = new View.OnClickListener(){
        @Override
	    public void onClick(View view) {  
    		 // One listener serves both buttons and branches on the view id.
    		 if(view.getId() == R.id.butinvia){
				   mostraSostituzioni(); 
			   }
         	 if(view.getId() == R.id.butCancella){
        		 clear();  
			   }
            } 
        };
        
        
        butinvia.setOnClickListener(listener);
        butCancella.setOnClickListener(listener);
        	  
    }
    
    /**
     * setText("") fires afterTextChanged, which hides the clear button and runs a query;
     * apriRicerca then shows the list and queries again with the empty text, which returns the
     * whole table.
     */
    public void clear(){
    	editText.requestFocus();
    	imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    	editText.setText("");
		apriRicerca();
    }
    
    /**
     * Converts a wheel index to an amount: mode 1 gives 10 + 10*raw grams (index 14 gives 150 g),
     * and mode 2 gives (raw+1)*15 minutes (index 3 gives 60). Other modes leave pesoscelto
     * unchanged.
     */
    public void valorizzaPesoScelto(int raw){
    	if(tipomotore == 1){
	    	pesoscelto =  GRAMMI_MIN + (GRAMMI_STEPS*raw);
    	}else if(tipomotore == 2){
    		pesoscelto = (raw+1)*15;
    	}   
    }
    
  
    /**
     * Builds the wheel labels for the current mode, installs a new adapter that shows six rows,
     * and moves to the first entry.
     */
    public void aggiornaPicker(){
    	String[] strs;
    	// Modes 3 and 4 get 15 calorie levels from 1100 to 2500 in steps of 100, matching the kcal
    	// formula in mostraSostituzioni.
    	if(tipomotore == 3 || tipomotore == 4){
    		strs =  new String[15];
    		for(int i=0; i < strs.length; i ++){
    			strs[i] = (1100 + (i*100)) + " kcal";
    		}
    	}else{
	    	 strs =  new String[(GRAMMI_MAX - GRAMMI_MIN) / GRAMMI_STEPS];
	         if(tipomotore == 1){
	             strs =  new String[(GRAMMI_MAX - GRAMMI_MIN) / GRAMMI_STEPS];
	         }else if(tipomotore == 2){
	        	 // Mode 2 uses one label per ATacche entry, so an empty ATacche gives an empty
	        	 // wheel and the current item is not set.
	        	 strs =  new String[ATacche.size()];
	          }
	         for(int i=0; i < strs.length; i ++){
		             if(tipomotore == 1){
		            	 strs[i] = String.valueOf(GRAMMI_MIN + (GRAMMI_STEPS*i)) + " g";
		             }else if(tipomotore == 2){
		            	 strs[i] = String.valueOf(ATacche.get(i)) + " h";
		             }
	         }
    	}
         ArrayWheelAdapter<String> adapter = 
	        		new ArrayWheelAdapter<String>(this, strs);
	      
	      picker.setViewAdapter(adapter);
	      picker.setVisibleItems(6);
	      if(strs.length > 0 )
	    	  picker.setCurrentItem(0);
	      adapter.setTextSize(18);   
    }
    
    /**
     * Only modes 1 and 2 show a number. Mode 1 treats Kcal as per 100 g, so 150 g of a row with
     * Kcal 52 gives 1.5*52 = 78. Mode 2 multiplies minutes by Kcal, so 60 minutes at 4.5 gives
     * 270. %.0f rounds to a whole number.
     */
    public void calcolaRisultato(){
    	Log.v(TAG,"calcolaRisultato");
    	if(!(tipomotore == 3 || tipomotore == 4)){
	    	if(alimentoScelto == null){
	    		textViewRisultato.setText("Seleziona un alimento");
	    	}else{
	    	    if(tipomotore == 1)
	    	    	textViewRisultato.setText(String.format("%.0f", ((((double)pesoscelto) / 100) * alimentoScelto.Kcal )));
	    		if(tipomotore == 2)
	    			textViewRisultato.setText(String.format("%.0f", ((double)pesoscelto) * alimentoScelto.Kcal ));
	    	}
    	}
    }
    
    public void mostraSostituzioni(){
    	// Turns the wheel index back into calories: index 4 gives 1100 + 400 = 1500.
    	int kcal = 1100 + (picker.getCurrentItem()*100);
    	Log.v(TAG,"mostraSostituzioni per alimento):" + alimentoScelto.id  + " " + kcal + " kcal");
        Intent myIntent = new Intent(this, SostituzioniActivity.class);
        myIntent.putExtra("RICETTAID", String.valueOf(alimentoScelto.id));
        myIntent.putExtra("RICETTANAME", String.valueOf(alimentoScelto.nome));
        myIntent.putExtra("KCAL", String.valueOf(kcal));
        // Mode 4 sends SOSTITUZIONI "0" and mode 3 sends "1"; every extra is sent as a string.
        if(tipomotore == 4)
            myIntent.putExtra("SOSTITUZIONI", "0");
        else
        	 myIntent.putExtra("SOSTITUZIONI", "1");
        startActivityForResult(myIntent, 0);
    	overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
    
    /**
     * Runs a fresh query for the current text and replaces the list adapter; AAlimenti is replaced
     * too, so click positions stay in line with the names shown.
     */
    public void aggiornaListView(){
    	     	
    	AAlimenti = returnAlimentiLikeString(editText.getText().toString(),tipomotore);
    	Log.v(TAG, "aggiornaListView AAlimenti size: " + AAlimenti.size());
      	if(AAlimenti.size() == 0){
    		textViewNessunRisultato.setText("Nessun Risultato");
    	}else{
    		textViewNessunRisultato.setText("");
    	}
    	// Add the Alimenti to a List.
  		ArrayList<String> ARisultati = new ArrayList<String>();
  		for (int i = 0; i < AAlimenti.size(); i++) {
  			ARisultati.add(((Alimento)AAlimenti.get(i)).nome);
  		}   
  		     
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,R.layout.custom_list_item,android.R.id.text1,ARisultati);
    	listview.setAdapter(arrayAdapter);
    }
    
    
    /**
     * Switches to the search state: shows the list, hides the picker, restores the search
     * background and refreshes the results.
     */
    public void apriRicerca(){
    	listaLayout.setVisibility(View.VISIBLE);
	    pickeretestoLayout.setVisibility(View.GONE);
	    imgsfondo.setImageResource(idsfondo);
    	aggiornaListView();
    }
    
    /**
 	 *  Quest'oggetto ritorna un ArrayList di Alimenti filtrato in base a un like texte a seconda del tipo di motore.
	 * @param liketext
	 * @param tipomotore
	 * @return ArrayList Alimenti
	 */
	public ArrayList<Object> returnAlimentiLikeString(String liketext,int tipomotore){
		
		Log.v(TAG,"returnAlimentiLikeString");
		
		ArrayList< Object> AAlimentiqwe = new ArrayList<Object>();

 		// Creates and opens the database on each call and closes it before returning, so each
 		// search opens and closes it once.
 		DataBaseHelper myDbHelper = new DataBaseHelper(this);
 		try {
 			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			// A creation failure becomes an unchecked Error; an open failure is rethrown as
			// SQLException.
			throw new Error("Unable to create database");
		}		
		try {
			myDbHelper.openDataBase();
		}catch(SQLException sqle){
		    throw sqle;
		} 
		
		if(liketext != null){
			if(!liketext.equals(""))
				liketext = liketext.replace("'", "'");
			}
		
		Cursor cursor = null;
		
		String SESSO;
		// A stored SESSO of "0" selects the Maschio calorie column for activities; any other value
		// selects Femmina.
		if(utils.read("SESSO", getApplicationContext()).equals("0")){
		 	 SESSO = "M";
		}else{
			 SESSO = "F";
		}
		

		if(tipomotore == 1){
			// A null or empty text lists the whole table; otherwise the text is bound as a
			// parameter wrapped in % to match it anywhere in the name.
			if(liketext != null && !liketext.equals("")){
				cursor = myDbHelper.myDataBase.rawQuery("SELECT * FROM Contacalorie WHERE Alimento LIKE ?", new String[]{'%' + liketext + '%'});
			}else{
				cursor = myDbHelper.myDataBase.rawQuery("SELECT * FROM Contacalorie",null);
			}
		}else if(tipomotore == 2){
			if(SESSO.equals("M")){
				if(liketext != null && !liketext.equals("")){
					cursor = myDbHelper.myDataBase.rawQuery("SELECT id,Attivita,Maschio FROM ContaAttivita WHERE Attivita LIKE ?", new String[]{'%' + liketext + '%'});
				}else{
					cursor = myDbHelper.myDataBase.rawQuery("SELECT id,Attivita,Maschio FROM ContaAttivita",null);
				}
			}else{
				if(liketext != null && !liketext.equals("")){
					cursor = myDbHelper.myDataBase.rawQuery("SELECT id,Attivita,Femmina FROM ContaAttivita WHERE Attivita LIKE ?", new String[]{'%' + liketext + '%'});
				}else{
					cursor = myDbHelper.myDataBase.rawQuery("SELECT id,Attivita,Femmina FROM ContaAttivita",null);
				}
			}
		}else if(tipomotore == 3 || tipomotore == 4){
			if(liketext != null && !liketext.equals("")){
				// DISTINCT keeps one row per recipe code and name pair, sorted by name.
				cursor = myDbHelper.myDataBase.rawQuery("SELECT DISTINCT codice_ricetta, nome FROM v3_piatti WHERE nome LIKE ? ORDER BY nome", new String[]{'%' + liketext + '%'});
			}else{
				cursor = myDbHelper.myDataBase.rawQuery("SELECT DISTINCT codice_ricetta, nome FROM v3_piatti ORDER BY nome",null);
			}
		}
			
		// In every query column 0 is the id and column 1 the name; column 2, the calorie value,
		// exists only in modes 1 and 2.
		while (cursor.moveToNext())
		{
			Alimento alimento = new Alimento();
			alimento.id = cursor.getInt(0);	
			if(tipomotore == 3 || tipomotore == 4){
				alimento.nome = cursor.getString(1);
			}else{
				alimento.nome = cursor.getString(1);
				alimento.Kcal = cursor.getDouble(2);
			}				
			AAlimentiqwe.add(alimento);
		}
		cursor.close();
		
		// Both the database handle and the helper are closed, so no connection outlives the call.
		myDbHelper.myDataBase.close();
		myDbHelper.close();
		
		return AAlimentiqwe;
	}
    
  
    
    @Override
    public void finish() {   
    	super.finish();
    }
    
    @Override
    public void onBackPressed()
    {
       	// Back does not return to the previous screen: it opens AltroActivity with a leftward
       	// slide and finishes this one.
       	Intent myIntent = new Intent(this, AltroActivity.class);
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
		// Tracking starts here and stops in onStop, so each visible period is counted, and the
		// page name is sent on every start.
		EasyTracker.getInstance(this).activityStart(this); 
		Webtrekk.activityStart(this);
		Webtrekk.trackPage("melarossa.app.android.Motore",Utils.getWebTrackParameters());
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this); 
		Webtrekk.activityStop(this);
	}
    
          
}
