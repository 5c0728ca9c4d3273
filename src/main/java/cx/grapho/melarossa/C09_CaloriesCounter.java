/*
 * Computes calories for a food by weight or for an activity by duration, and offers a dish search
 * for substitution; the mode comes from the "ACTION" extra. Each edit in the search box reruns a
 * LIKE query on a bundled SQLite database and refills the result list. Picking a row stores it in
 * selectedFood, resets the wheel and recomputes the result. updatePicker builds the wheel labels,
 * calculateSelectedWeight turns a wheel position into selectedWeight, and calcolaRisultato
 * multiplies that by the row's Kcal into valueLabel. openSearch swaps between the result list and
 * the wheel and result panels.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cx.grapho.melarossa.object.Alimento;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.DataBaseHelper;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;
import cx.grapho.melarossa.widget.OnWheelChangedListener;
import cx.grapho.melarossa.widget.OnWheelScrollListener;
import cx.grapho.melarossa.widget.WheelView;
import cx.grapho.melarossa.widget.adapters.ArrayWheelAdapter;

import java.io.IOException;
import java.util.ArrayList;

public class C09_CaloriesCounter extends AppCompatActivity implements View.OnClickListener
{
	static final String TAG = "DEBUG";

	View backButton;
	
	TextView titleLabel;
	TextView topLabel;
	
	ImageView topImage;
	ImageView bottomImage;
	
	ImageView searchIcon;
	ImageView cancelIcon;
	
	EditText searchInput;
	
	ListView searchResultList;
	
	WheelView valuePicker;
	TextView valueLabel;
	TextView kcalLabel;
	
	View infoTopLayout;
	View searchResultLayout;
	View bottomImageLayout;
	View wheelAndValueLayout;
	
	InputMethodManager inputManager;
	
	/**
	 * Set only while the user drags the wheel, so onChanged recomputes for user scrolls and
	 * ignores position changes made from code.
	 */
	boolean wheelScrolled;
	int background_piker_ID;
	
	Utils utils=null;
	private Context appCtx=null;

	/**
	 * Weight wheel bounds in grams: (1000 - 10) / 10 gives 99 entries, from 10 g to 990 g in steps
	 * of 10.
	 */
	int GRAMMI_MIN = 10;
	int GRAMMI_MAX = 1000;
	int GRAMMI_STEPS = 10;
	int GRAMMI_START_FIRST = 200;
	int selectedWeight;
	
	/**
	 * Duration labels for activity mode, one per quarter hour.
	 */
	ArrayList<String> ATacche = new ArrayList<String>() ;
	/**
	 * Rows of the last query, all Alimento objects; positions in searchResultList index this list
	 * directly.
	 */
	ArrayList<Object> AAlimenti = new ArrayList<Object>() ;

	/**
	 * Starts as an empty Alimento rather than null, so calcolaRisultato works from its default
	 * fields until a row is picked.
	 */
	Alimento selectedFood = new Alimento();
	
	/**
	 * 1 is food, 2 activity and 3 substitution.
	 */
	int typeEngine = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c09_caloriescounter_layout);
		AppGlobal.setLightColorDecoration(this, R.color.white);

		appCtx=getApplicationContext();
		utils=new Utils(C09_CaloriesCounter.this);

		String action = FxUtils.getExtraAsString(getIntent(), "ACTION");
		// An ACTION that matches none of the three checks, such as "recipe", keeps the default
		// typeEngine of 1.
		if(action.equalsIgnoreCase("food")) {
			typeEngine = 1;
		}
		if(action.equalsIgnoreCase("activity")) {
			typeEngine = 2;
		}
		if(action.equalsIgnoreCase("substitution")) {
			typeEngine = 3;
		}
		backButton = findViewById(R.id.backButton);
		backButton.setOnClickListener(this);   
		
		titleLabel = (TextView)findViewById(R.id.kcalTitle);  
		topLabel = (TextView)findViewById(R.id.kcalLabelTop); 

		topImage = (ImageView)findViewById(R.id.kcalImageTop); 
		bottomImage = (ImageView)findViewById(R.id.kcalBottomImage);  
		
		searchIcon = (ImageView)findViewById(R.id.kcalSearchIcon); 
		cancelIcon = (ImageView)findViewById(R.id.kcalCancelSearchIcon);  
		cancelIcon.setOnClickListener(this); 
		cancelIcon.setVisibility(View.INVISIBLE);
		
		searchInput = (EditText)findViewById(R.id.kcalSearchInput); 
		
		searchResultList = (ListView) findViewById(R.id.kcalSearchList);  
		
		valuePicker = (WheelView) findViewById(R.id.kcalValuePicker);  
		valuePicker.useVersion2();
		valueLabel = (TextView)findViewById(R.id.kcalValueLabel);  
		kcalLabel = (TextView)findViewById(R.id.kcalLabel); 
		
		infoTopLayout = findViewById(R.id.infoTopLayout);
		infoTopLayout.setVisibility(View.VISIBLE);
		
		searchResultLayout = findViewById(R.id.kcalListResultLayout);
		searchResultLayout.setVisibility(View.GONE);
		
		wheelAndValueLayout = findViewById(R.id.kcalWheelAndValueLayout);
		bottomImageLayout = findViewById(R.id.kcalBottomImageLayout);
		
		searchInput.setOnTouchListener(new View.OnTouchListener() 
		{
		    @Override
		    public boolean onTouch(View v, MotionEvent event){
		        //TOUCH DOWN
		        if (event.getAction() == MotionEvent.ACTION_DOWN) 
		        {        
		            // Touching the box hides the info and wheel panels and shows the list;
		            // returning false lets the EditText still take focus and place the cursor.
		            openSearch(true);
		        }
		        return false; // pass on to other listeners. 
		    }
		});
		
		searchInput.addTextChangedListener(new TextWatcher() 
		{
			@Override
		    public void onTextChanged(CharSequence s, int start, int before, int count) {}

		    @Override
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {} 

		    @Override
		    public void afterTextChanged(Editable s) 
		    {
		    	// Every edit updates the clear icon and requeries the database with the new text.
		    	cancelIcon.setVisibility( (searchInput.length() == 0) ? View.INVISIBLE : View.VISIBLE );
		        updateListView();
		    }
		});
		
		searchResultList.setOnTouchListener(new View.OnTouchListener() 
		{
		    @Override
		    public boolean onTouch(View v, MotionEvent event){
		        //TOUCH DOWN
		        if (event.getAction() == MotionEvent.ACTION_DOWN) 
		        {        
		        	// The keyboard is hidden when the list is touched, and returning false still
		        	// passes the touch on to the list.
		        	inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
		        }
		        return false; // pass on to other listeners. 
		    }
		});
		
		searchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				// The position matches an index in AAlimenti because updateListView builds the
				// adapter rows in the same order.
				selectedFood = (Alimento) AAlimenti.get(position);
				
				searchInput.setText(selectedFood.nome);
				openSearch(false);
				
				inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
				
				// Substitution mode rebuilds the wheel from the stored diet kcal; otherwise the
				// wheel goes back to its first entry (10 g or 0:15 h). The weight is then reset by
				// hand because the change listener ignores moves made from code.
				if( (typeEngine == 3) || (typeEngine == 4) )
					updatePicker();
				else
					valuePicker.setCurrentItem(0);
				
				calculateSelectedWeight(0); 
				calcolaRisultato();
			}
		});

		ATacche = new ArrayList<String>() ;
		
		// Builds 48 labels from "0:15" to "12:00"; minutes roll over at 60 and print as "h:00", so
		// i = 3 gives "1:00".
		int h = 0;
		int m = 15;
		for (int i = 0; i < 48; i++) 
		{
			if(m==0) ATacche.add( String.format ("%d:00", h) );
			else ATacche.add( String.format ("%d:%d", h,m) );
			
			m += 15;
			if(m == 60)
			{ h++; m = 0; }
		}
		
		// Runs after typeEngine is set because the labels depend on the mode.
		updatePicker();
		valuePicker.addScrollingListener(new OnWheelScrollListener()
        {
            public void onScrollingStarted(WheelView wheel)
            {
            	wheelScrolled = true;
            }

            public void onScrollingFinished(WheelView wheel)
            {
            	wheelScrolled = false;
            }
        });

		valuePicker.addChangingListener(new OnWheelChangedListener() 
        {
            public void onChanged(WheelView wheel, int oldValue, int newValue) 
            {
            	if(wheelScrolled)
            	{
	            	calculateSelectedWeight(newValue);
	            	calcolaRisultato();
            	}
            }
        });
		
        // Substitution mode changes only the two texts, so its images stay as set in the layout.
        switch (typeEngine)
		{
			case 1: { loadFoodScreen(); break; }
			case 2: { loadActivityScreen(); break; }
			case 3: { loadSubscriptionScreen(); break; }
		}
        
        // Fetched last; it is used only from listener callbacks, which run after onCreate returns.
        inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	void loadFoodScreen()
	{
		titleLabel.setText(getString(R.string.CONTA_CALORIE_ALIMENTI));
		topLabel.setText(getString(R.string.SCEGLI_ALIMENTO));
		topImage.setImageDrawable((Drawable)getResources().getDrawable(R.drawable.c09_icon_scale));
		bottomImage.setImageDrawable((Drawable)getResources().getDrawable(R.drawable.c09_foods_picture));
	}
	
	void loadActivityScreen()
	{
		titleLabel.setText(getString(R.string.CONTA_CALORIE_ATTIVITA));
		topLabel.setText(getString(R.string.SCEGLI_ATTIVITA));
		topImage.setImageDrawable((Drawable)getResources().getDrawable(R.drawable.c09_icon_clock));
		bottomImage.setImageDrawable((Drawable)getResources().getDrawable(R.drawable.c09_activities_picture));
	}
	
	void loadSubscriptionScreen()
	{
		titleLabel.setText(getString(R.string.SOSTITUISCI_UN_PIATTO));
		topLabel.setText(getString(R.string.INSERISCI_PIATTO_CHE_VUOI_SOSTITUIRE));
	}
	
	@Override
	public void onBackPressed() 
	{	
    	// Back always reopens the menu screen with a FROM marker and finishes this one, instead of
    	// returning to whatever started it.
    	Intent intent = new Intent(this, C09_CaloriesMainMenu.class);
		intent.putExtra("FROM", "PRO_KCAL");
		startActivityForResult(intent, 0);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		this.finish();	
	}
	
	@Override
	public void onStart()
	{
	    super.onStart();
	    EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	public void onStop()
	{
	    super.onStop();
	    // Tracking errors on stop are caught and printed, so they do not propagate out of onStop.
	    try 
	    {
	    	EasyTracker.getInstance(this).activityStop(this);
        } 
	    catch (Exception e) 
        {
			e.printStackTrace();
		}
	}
	
	@Override
		public void finish() 
		{
			super.finish();
		}
	
	@Override
	public void onClick(View v) 
	{
		if(v == backButton)
		{
			onBackPressed();
		}
		
		if(v == cancelIcon)
		{
			action_cancel();
		}
	}
	
	public void action_cancel() 
	{
		// Clearing the text makes the text watcher hide the clear icon and requery the full list;
		// the keyboard is then shown and the non-search panels restored.
		searchInput.requestFocus();
		searchInput.setText("");
		inputManager.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
		openSearch(false);
	}
	
	/**
	 * Food mode gives grams, e.g. pos 19 gives 10 + 19 * 10 = 200 g. Activity mode gives minutes,
	 * e.g. pos 3 gives 4 * 15 = 60. Other modes leave selectedWeight unchanged.
	 */
	public void calculateSelectedWeight(int pos) 
	{
		if(typeEngine == 1)
			selectedWeight = (GRAMMI_MIN + (pos * GRAMMI_STEPS));
		else if(typeEngine == 2)
			selectedWeight = ( (pos + 1) * 15);
	}
	
	public void updatePicker() 
	{
		String[] pickerValues = null;
		
		// Substitution labels run from "1100 kcal" to "2500 kcal" in 15 steps of 100.
		if( (typeEngine == 3) || (typeEngine == 4) )
		{
			pickerValues = new String[15]; 
			for(int p = 0; p < pickerValues.length; p++) { pickerValues[p] = ( (11 * 100) + (p * 100) ) + " kcal"; }
		}
		else
		{
			// The array is sized for weights first and then replaced to fit the mode.
			pickerValues = new String[(GRAMMI_MAX - GRAMMI_MIN) / GRAMMI_STEPS]; 
			if(typeEngine == 1)	
				pickerValues = new String[(GRAMMI_MAX - GRAMMI_MIN) / GRAMMI_STEPS]; 
			else if(typeEngine == 2)	
				pickerValues = new String[ATacche.size()]; 
			
			for(int p = 0; p < pickerValues.length; p++)
			{
				if(typeEngine == 1)
					pickerValues[p] = String.valueOf(GRAMMI_MIN + (p * GRAMMI_STEPS)) + " g";
				else if(typeEngine == 2)
					pickerValues[p] = String.valueOf(ATacche.get(p)) + " h";
			} 
		}
		
		// The start position comes from the stored diet kcal, with a default of "1100": "1500"
		// gives 15 - 11 = 4, the "1500 kcal" entry. The index passes through FxUtils.Assert with
		// bounds 0 and 14 and is applied to the wheel in every mode.
		String KcalDieta = FxUtils.getString(getApplicationContext(), "KCALDIET", "1100");
		int Kcal_intDieta = FxUtils.getInt(KcalDieta);
		int indexSubstitution = (Kcal_intDieta / 100 ) - 11;
		
		indexSubstitution = FxUtils.Assert(indexSubstitution, 0, 14, 0);
		
		ArrayWheelAdapter<String> mAdapter = new ArrayWheelAdapter<String>(this, pickerValues);
		valuePicker.setViewAdapter( mAdapter );
		valuePicker.setVisibleItems(6);

		if(pickerValues.length > 0)
			valuePicker.setCurrentItem(indexSubstitution);
		
		mAdapter.setTextSize(18);
	}
	
	/**
	 * Substitution mode leaves valueLabel untouched. Food mode gives weight / 100 * Kcal, so 200 g
	 * of a row with Kcal 52 gives 104. Activity mode gives minutes * Kcal, so 60 with 5.5 gives
	 * 330. Results print with no decimals.
	 */
	public void calcolaRisultato() 
	{
		if( (typeEngine == 3) || (typeEngine == 4) ) return;
		
		String result = "";
		if (selectedFood == null)
		{
			result = getString(R.string.SELEZIONA_ALIMENTO);
		}
		else
		{
			if (typeEngine == 1) 
			{
				double cal = selectedWeight / 100d * selectedFood.Kcal;
				result = String.format("%.0f", cal);
			}
			
			if (typeEngine == 2) 
			{
				double cal = (double)selectedWeight * selectedFood.Kcal;
				result = String.format("%.0f", cal);
			}
		}

		valueLabel.setText(result);
	}
	
	public void call_SubstitutionActivity() 
	{ 
		// Uses the same mapping as the substitution labels, so position 4 gives 1500 kcal.
		int posto = valuePicker.getCurrentItem();
		int kcal = 1100 + (posto * 100); 
		
		Intent intent = new Intent(this, Pro_Substitution_Activity.class);
		intent.putExtra("FROM", "PRO_KCAL");
		intent.putExtra("RECIPE_ID", String.valueOf(selectedFood.id));
		intent.putExtra("RECIPE_NAME", String.valueOf(selectedFood.nome));
		intent.putExtra("RECIPE_KCAL", String.valueOf(kcal));
		
		startActivityForResult(intent, 0);
		overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);	
	}
	
	/**
	 * Replaces AAlimenti along with the adapter, so item clicks line up with the new rows.
	 */
	public void updateListView()
	{
		String filter = searchInput.getText().toString();
		AAlimenti = returnAlimentiLikeString(filter,typeEngine);

		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < AAlimenti.size(); i++)
		{
			Alimento f = (Alimento) AAlimenti.get(i);
			list.add(f.nome);
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.pro_kcal_template,android.R.id.text1, list );
		searchResultList.setAdapter(adapter);
	}
	
	public void openSearch(boolean open)
	{
		// Closing toggles the soft keyboard, while opening leaves the keyboard to the touch that
		// made the call.
		if(!open)
			inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

		infoTopLayout.setVisibility(open ? View.GONE : View.VISIBLE);
		wheelAndValueLayout.setVisibility( open ? View.INVISIBLE : View.VISIBLE);
		bottomImage.setVisibility(open ? View.INVISIBLE : View.VISIBLE);
		bottomImageLayout.setVisibility( open ? View.INVISIBLE : View.VISIBLE);
		searchResultLayout.setVisibility(open ? View.VISIBLE : View.GONE);
		
		updateListView();
	}
	
	/**
	 * Opens the bundled database on each call, runs one query for the mode and maps each row to an
	 * Alimento. Column 0 is the id and column 1 the name; outside dish mode column 2 is the kcal
	 * value. The cursor and database are closed before returning.
	 */
	public ArrayList<Object> returnAlimentiLikeString(String fil,int searchType) 
	{
		ArrayList<Object> listaRisultante = new ArrayList<Object>();
		
		Cursor CUR = null;
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		
		// A failure to create the database is rethrown as an Error and is not caught here.
		try { myDbHelper.createDataBase(); } 
		catch (IOException ioe) {throw new Error("Unable to create database");}			
        try { myDbHelper.openDataBase(); } 
        catch(SQLException sqle){throw sqle;}
        
    	if(fil != null &&  !fil.equals("")) 
		{
			fil = fil.replace("'", "'");
		}
		
		// A stored "0" selects the male kcal column, and any other value selects the female one.
		String sesso = utils.read("SESSO", getApplicationContext()).equals("0") ? "M":"F";
		
		if(searchType == 1){ /// alimento
			if(fil == null ||  fil.equals(""))
			{
				String sql_t="SELECT * FROM Contacalorie";
				CUR = myDbHelper.rawQuery (sql_t, null);	
			}
			else
			{
				String sql_t="SELECT * FROM Contacalorie WHERE Alimento LIKE ?";
				// The filter is bound as a parameter and wrapped in %, so it matches anywhere in
				// the name.
				CUR = myDbHelper.rawQuery (sql_t, new String[] { "%"+fil+"%" });
			}
		}
		else if(searchType == 2) { ///attivita
			if(sesso.equals("M")) {
				
				if(fil == null ||  fil.equals(""))
				{
					String sql_t="SELECT id,Attivita,Maschio FROM ContaAttivita";
					CUR = myDbHelper.rawQuery (sql_t, null);
				}
				else
				{
					String sql_t="SELECT id,Attivita,Maschio FROM ContaAttivita WHERE Attivita LIKE ?";
					CUR = myDbHelper.rawQuery (sql_t, new String[] { "%"+fil+"%" });
				}
			}
			else if(sesso.equals("F")) {
				
				if(fil == null ||  fil.equals(""))
				{
					String sql_t="SELECT id,Attivita,Femmina FROM ContaAttivita";
					CUR = myDbHelper.rawQuery (sql_t, null);
				}
				else
				{
					String sql_t="SELECT id,Attivita,Femmina FROM ContaAttivita WHERE Attivita LIKE ?";
					CUR = myDbHelper.rawQuery (sql_t, new String[] { "%"+fil+"%" });
				}
			}
		}
		else if(searchType == 3 || searchType == 4) { /// piatti
			// Dish queries return only code and name, so Kcal is left unset for these rows.
			if(fil == null ||  fil.equals("")) 
			{
				String sql_t = "SELECT DISTINCT codice_ricetta, nome FROM v3_piatti ORDER BY name";
				
				CUR = myDbHelper.rawQuery (sql_t, null);
			}
			else
			{
				String sql_t = "SELECT DISTINCT codice_ricetta, nome FROM v3_piatti WHERE name LIKE ? ORDER BY name";
				
				CUR = myDbHelper.rawQuery (sql_t, new String[] { "%"+fil+"%" });
			}
		}
		
		while (CUR.moveToNext()) 
		{ 
			Alimento f = new Alimento();
			
			f.id = CUR.getInt(0);
			
			if(searchType == 3 || searchType == 4)
			{
				f.nome = CUR.getString(1);
			}
			else
			{
				f.nome = CUR.getString(1); 
				f.Kcal = CUR.getDouble(2); 
			}
			
			listaRisultante.add(f);
		}
		
		CUR.close();
		myDbHelper.myDataBase.close();
		myDbHelper.close();
		
		return listaRisultante;
	}
}
