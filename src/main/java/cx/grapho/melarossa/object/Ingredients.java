/*
 * Holds an ordered list of Ingredient rows for a grocery list, plus the diet's date range and kcal
 * target, and converts that state to and from JSON, HTML and plain text. Rows arrive through
 * addIngredient, concat or the JSON loaders, are optionally ordered by sort or sortByFamily, and
 * are then rendered by toJSON, toJSON_grocery_format or toHTML_grocery_format. The renderers read
 * the rows in list order, so the family headings in the HTML and text output are only grouped when
 * sortByFamily has run first. A row whose unit is "q.b." or "al gusto" is routed to a separate
 * "other" section.
 */
package cx.grapho.melarossa.object;

import android.content.Context;

import cx.grapho.melarossa.R;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Ingredients{

	// PRIVATE CLASS INFO
	private ArrayList<Ingredient> 	ar_Ingredients 	= new ArrayList<Ingredient>();
	/**
	 * Needed by toHTML_grocery_format to read the localized title strings and to format the dates.
	 */
	private Context 				appCtx 			= null;
	Utils utils = null;

	/**
	 * Headings for family codes: a family whose first character is "1" to "6" is shown as the
	 * matching constant, and any other family is shown as its trimmed text.
	 */
	public final static String FAMILY_1= "FRUTTA, VERDURA, PATATE";
	public final static String FAMILY_2= "PANE, PASTA, RISO, CEREALI";
	public final static String FAMILY_3= "CARNE, PESCE, UOVA";
	public final static String FAMILY_4= "LATTE, FORMAGGI";
	public final static String FAMILY_5= "LEGUMI, DERIVATI";
	public final static String FAMILY_6= "CONDIMENTI, AROMI, SPEZIE";

	// PUBLIC CLASS INFO
	public String 	m_dateFirst			="";
	public String 	m_dateLast			="";
	public int 	   	m_kcalDiet			=0;		// n.kcals (integer number)
	public String 	m_lang				="";
	public String 	m_dateCreated		="";
	public String 	m_dateLastUpdate	="";

	// LOG TAGS
	static final String TAG = "DEBUG";

	// CONSTRUCTOR
	public Ingredients(Context context){

		utils	= new Utils(context);
		appCtx 	= context;
		ar_Ingredients = new ArrayList<Ingredient>();
	}

	// ARRAYLIST LIB
	public int  			size() 							{return ar_Ingredients.size(); } // ArrayList syntax
	public Ingredient		get(int index)					{return ar_Ingredients.get(index); }
	public Ingredient		set(int index,Ingredient item)	{return ar_Ingredients.set(index,item); }
	public boolean        	add(Ingredient element)    		{return ar_Ingredients.add(element); }
	public void           	clear()                 		{ar_Ingredients.clear(); }
	/**
	 * Later rows shift down one index, so the id stored on those rows is stale until a find method
	 * sets it again.
	 */
	public void           	remove(int index)       		{ar_Ingredients.remove(index); }
	// PUBLIC CLASS LIB
	public String 	getDateFirst()			{return this.m_dateFirst; }
	public String 	getDateLast()			{return this.m_dateLast; }
	public int 		getKcalDiet()			{return this.m_kcalDiet; }
	public String 	getLang()				{return this.m_lang; }
	public String 	getDateCreated()		{return this.m_dateCreated; }
	public String 	getDateLastUpdate()		{return this.m_dateLastUpdate; }
	public void 	setDateFirst(String x)	{this.m_dateFirst = x; }
	public void 	setDateLast(String x)	{this.m_dateLast = x; }
	public void 	setKcalDiet(int x)		{this.m_kcalDiet = x; }
	public void 	setLang(String x)		{this.m_lang = x; }
	public void 	setDateCreated(String x){this.m_dateCreated = x; }
	public void 	setDateLastUpdate(String x){this.m_dateLastUpdate = x; }


	public boolean addIngredient(String name, String qty, String qty_number, String unit, String family, String strike, String color){

		boolean ret;
		// The seven fields are handed over as strings, including qty_number, so any conversion to
		// a number happens inside Ingredient.add.
		Ingredient newElement = new Ingredient();	newElement.add(name, qty , qty_number, unit,family, strike, color );
		// size() is read before the add, so the id equals the index the new row will occupy, for
		// example 3 when the list already holds three rows.
		newElement.id= size(); // arraylist index of the new element
		ret = add(newElement);
		return ret;
	}

	/**
	 * Searches by name, ignoring case, and returns the first match, so with duplicate names only
	 * the earliest is found. As a side effect it writes the match's current index into its id,
	 * which concat relies on.
	 */
	public Ingredient find_ingredient(Ingredient in){
		int      idx    = 0;
		Ingredient searchRow = null;
		while (idx < size() ) {    
			searchRow = this.get(idx);
			if( searchRow.name.equalsIgnoreCase( in.name)){
				searchRow.id = idx;
				return searchRow;// return the found row, with id set to its arraylist index
			}
			idx++;
		}
		return null;              // not found
	}
	/**
	 * Same search as find_ingredient but takes a bare name; a name that matches no row returns
	 * null.
	 */
	public Ingredient find_ingredient_byName( String thisName ){
		int      idx    = 0;
		Ingredient searchRow = null;
		while (idx < size() ) {    
			searchRow = this.get(idx);
			if( searchRow.name.equalsIgnoreCase( thisName )){
				searchRow.id = idx;
				return searchRow;// return the found row, with id set to its arraylist index
			}
			idx++;
		}
		return null;              // not found
	}

	/**
	 * Merges by name: a new name is appended as a row, while a known name adds its qty_number to
	 * the existing row. For example, "Mele" with 200 merged into a row "mele" with 300 leaves one
	 * row with 300 + 200 = 500. Unit is not compared, so quantities in different units are summed
	 * as they are.
	 */
	public boolean concat(Ingredient ingredient){
		boolean ret = false;
		Ingredient mg = find_ingredient( ingredient ); 

		if( mg == null ) {
			ret = add( ingredient );
		} else {
			mg.qty_number += ingredient.qty_number;
			set( mg.id, mg );
			ret = true;
		}
		return ret;
	}

	/**
	 * Appends rows and never clears first, so loading twice duplicates the rows. The result comes
	 * from the last addIngredient only, so an empty array returns false. If element i throws, the
	 * rows before i stay added and the rest are skipped.
	 */
	public boolean  loadIngredients_fromJSON(JSONArray jArray){
		boolean ret=false;
		try {
			for(int i=0; i<jArray.length(); i++) {

				JSONObject jIngredient= jArray.getJSONObject(i);
				ret= addIngredient( jIngredient.optString("name", ""),
						jIngredient.optString("qty", ""),
						jIngredient.optString("qty_number", ""),
						jIngredient.optString("unit", ""),
						jIngredient.optString("family", ""),
						jIngredient.optString("strike", "N"),
						jIngredient.optString("color", "black") );
			}
		}
		catch (Exception e) {
			APP.logErr(TAG,  "[***ERROR***] ---: loadIngredients_fromJSON(): " + e.getMessage());
		}
		return ret;
	}	

	public boolean  loadGroceryList_fromJSON(JSONObject jObject){

		try {

			String aux,aux_b;
			//=======================
			// LOAD: INGREDIENTS
			//=======================
			aux_b 	= jObject.optString("ingredientsMain");
			aux 	= FxUtils.Assert(aux_b.trim(),"");
			JSONArray jArray= new JSONArray(aux);
			//================================
			// LOAD: INOLTRE INGREDIENTS
			//================================
			aux_b 	= jObject.optString("ingredientsOther");
			aux 	= FxUtils.Assert(aux_b.trim(),"");
			JSONArray jArray_b= new JSONArray(aux);
			//================================
			// (re)-build <this> from json..
			//================================
			loadIngredients_fromJSON(jArray);
			loadIngredients_fromJSON(jArray_b);
			// getString and getInt throw when a key is missing, which returns false even though
			// the rows above are already added.
			setDateFirst( jObject.getString("dateFirst") );
			setDateLast( jObject.getString("dateLast") );
			setKcalDiet( jObject.getInt("kcalDiet") );
			return true;
		}
		catch (Exception e) {
			APP.logErr(TAG,  "[***ERROR***] ---: loadGroceryList_fromJSON(): " + e.getMessage());
		}
		return false;
	}	

	/**
	 * Returns one JSON object per row in list order, or null if building fails; an empty list
	 * gives an empty array.
	 */
	public JSONArray  toJSON(){
		try {
			JSONArray jResult = new JSONArray();

			JSONObject jResultRec;
			int idx=0;
			while (idx < size()){

				Ingredient il = this.get(idx);

				//--------------------- BUILD this ingredient as: JSON
				jResultRec  = new JSONObject();

				jResultRec.put( "name", 		il.name);
				// "qty" holds the formatted label, not the raw input; the numeric amount travels
				// separately as "qty_number".
				jResultRec.put( "qty", 		il.format_label() );
				jResultRec.put( "qty_number", il.qty_number);
				jResultRec.put( "unit", 		il.unit);
				jResultRec.put( "family", 	il.family);
				jResultRec.put( "strike", 	il.strike);
				jResultRec.put( "color", 	il.color);
				jResult.put(jResultRec);
				idx++;
			}
			return jResult;
		}
		catch (Exception e) {
			APP.logErr(TAG,  "[***ERROR***] ---: Ingredients_toJSON(): " + e.getMessage());
			return null;
		}
	}
	/**
	 * Produces the string that loadGroceryList_fromJSON reads back, with the same key names, and
	 * returns "" on failure. Because "other" rows are reloaded after the main ones, a round trip
	 * moves them to the end of the list.
	 */
	public String toJSON_grocery_format( ){
		try {
			JSONArray jResult = new JSONArray();
			JSONArray jResult_b = new JSONArray();

			JSONObject jResultRec;
			int idx=0;
			String aux;

			while (idx < size()){

				Ingredient il = this.get(idx);
				// The unit is trimmed and compared ignoring case, so " Q.B. " also counts as
				// "q.b.".
				aux=il.unit.trim();
				//--------------------- BUILD this ingredient as: JSON
				jResultRec  = new JSONObject();

				jResultRec.put( "name", 		il.name);
				jResultRec.put( "qty", 			il.format_label() );
				jResultRec.put( "qty_number", 	il.qty_number);
				jResultRec.put( "unit", 		il.unit);
				jResultRec.put( "family", 		il.family);
				jResultRec.put( "strike", 		il.strike);
				jResultRec.put( "color", 		il.color);

				if(    aux.equalsIgnoreCase("q.b.")
						|| aux.equalsIgnoreCase("al gusto") ){
					jResult_b.put(jResultRec);
				} else {
					jResult.put(jResultRec);
				}
				idx++;
			}
			// ...............................................
			// build a single JSON string, final result
			// ...............................................
			JSONObject jObject = new JSONObject();
			jObject.put( "dateFirst",	m_dateFirst );
			jObject.put( "dateLast",	m_dateLast );
			jObject.put( "kcalDiet",	m_kcalDiet );
			jObject.put( "ingredientsMain",		jResult );
			jObject.put( "ingredientsOther",	jResult_b );
			return jObject.toString();
		}
		catch (Exception e) {
			APP.logErr(TAG,  "[***ERROR***] ---: toJSON_grocery_format(): " + e.getMessage());
			return "";
		}
	}

	/**
	 * Only fmt 2, 3 and 4 produce output; for any other value every row adds nothing and the
	 * result is "". Rows build two buffers, main and other, which are framed by the localized
	 * title, dates and kcal target.
	 */
	public String toHTML_grocery_format( int fmt ){
		try {
			String result=""; 
			String aux_family="", last_family="";
			String aux_s="", s1="";		
			String aux_main="";			
			String aux_other="";	

			int idx=0;
			while (idx < size()){

				Ingredient il = this.get(idx);
				aux_s=il.unit.trim();
				aux_family=il.family.trim();
				// ---------------------------------------
				// format ingredient family from 1,2,3,..
				// ---------------------------------------
				if( aux_family.length() >=1){
					// Only the first character decides the mapping: for example "3" and "3-carne"
					// both become FAMILY_3.
					if( aux_family.substring(0,1).equals("1") ){
						aux_family= Ingredients.FAMILY_1;
					}
					if( aux_family.substring(0,1).equals("2") ){
						aux_family= Ingredients.FAMILY_2;
					}
					if( aux_family.substring(0,1).equals("3") ){
						aux_family= Ingredients.FAMILY_3;
					}
					if( aux_family.substring(0,1).equals("4") ){
						aux_family= Ingredients.FAMILY_4;
					}
					if( aux_family.substring(0,1).equals("5") ){
						aux_family= Ingredients.FAMILY_5;
					}
					if( aux_family.substring(0,1).equals("6") ){
						aux_family= Ingredients.FAMILY_6;
					}
				}
				// -------------------------------------------
				// output formats:
				//   fmt=2 html, <span id=..> text for each ingredient row
				//   fmt=3 simple html
				//   fmt=4 plain text
				// -------------------------------------------
				s1= "";
				if( fmt == 2){
					// last_family is a single variable for both sections, so a heading is written
					// only when the family differs from the row just before it in list order,
					// whichever section that row went to.
					if( ! aux_family.equalsIgnoreCase(last_family)	){
						last_family=aux_family;
						s1= "<br><b>"+ aux_family + "</b><br>";			
					}
					String aux_strike="none";
					// Only "Y", in either case, strikes the name; any other value, including the
					// default "N", leaves it plain.
					if( il.strike.equalsIgnoreCase("Y")){
						aux_strike="line-through";
					}
					String aux_color="black";
					// An empty color falls back to black instead of producing an empty CSS color.
					if( il.color.length() > 0){
						aux_color=il.color;
					}
					String aux_id="$nIdx";
					s1+= "<div style='width:100%;overflow:hidden;padding-top:2px;'>"+
							"<div style='width:60%; float:left;'>"+
							"<span id='"+ aux_id + "' style='text-decoration:" + aux_strike + "; color:"+ aux_color + "; '>"+ FxUtils.htmlEncode(il.name) + "</span>"+
							"</div><div style='margin-left:60%;'>"+
							FxUtils.htmlEncode(il.format_label()) + "</div>"+
							"</div>";
				}
				// ---------------------------------------
				// simple html format
				// ---------------------------------------
				if( fmt == 3){
					if( ! aux_family.equalsIgnoreCase(last_family)	){
						last_family=aux_family;
						s1= "<br><b>"+ aux_family + "</b><br>";					
					}
					// Names and labels are HTML-encoded for the two HTML formats but written raw
					// in the plain-text format below.
					s1+= "    "+ FxUtils.htmlEncode(il.name) + " " + FxUtils.htmlEncode(il.format_label()) + "<br>";
				}
				// ---------------------------------------
				// plain text format
				// ---------------------------------------
				if( fmt == 4){
					if( ! aux_family.equalsIgnoreCase(last_family)	){
						last_family=aux_family;
						s1= "\n"+ aux_family + "\n";					
					}
					s1+=  "    "+ il.name +" " + il.format_label() + "\n";
				}
				// ---------------------------------------		
				if( aux_s.equalsIgnoreCase("q.b.") 
						|| aux_s.equalsIgnoreCase("al gusto") ){
					aux_other+= s1;
				} else {
					aux_main+= s1;
				}
				idx++;
			}
			// ----- html layout format ----
			if( fmt == 2 ){
				result="<html><head></head><body>"+
						"<div style='background-color:#6D7AA4; p:0; padding-top:2px;padding-left:2px; '>"+ 
						"<div style='height:10px;'></div>"+
						"<div style='font-family:verdana; font-size:16px; color:white; text-align:center;'>"+
						"<b style='color:black;'>"+ appCtx.getResources().getString(R.string.GROCERY_TITLE)+ "</b>"+
						"<b style='color:white;'> "+ FxUtils.getLocalized_Date(appCtx, m_dateFirst) + "</b>"+
						"<b style='color:black;'> "+ appCtx.getResources().getString(R.string.GROCERY_TITLE_2)+ "</b>"+
						"<b style='color:white;'> "+ FxUtils.getLocalized_Date(appCtx, m_dateLast) + "</b>"+
						"<b style='color:black;'> ("+ m_kcalDiet + " "+ appCtx.getResources().getString(R.string.KCAL_LABEL)+ ")"+
						"</b></div>"+
						"<div style='height:10px;'></div>"+
						"</div>"+ 
						"<div style='height:10px;'></div>"+
						"<div style='padding-left:20px;font-family:verdana;font-size:12px;text-align:left;color:black;'>"+
						aux_main +  
						"</div>"+
						"<div style='height:20px;'></div>"+				
						"<div style='height:20px;padding-top:2px;padding-left:10px;padding-bottom:2px;text-align:left;'>"+
						"<b>" + appCtx.getResources().getString(R.string.E_INOLTRE)+ "</b></div>"+
						"<div style='padding-left:20px;font-family:verdana;font-size:12px;text-align:left;color:black;'>"+
						aux_other + 
						"</div>"+
						"<div style='height:20px;'></div>"+				
						"</body></html>";
			} else if( fmt == 3 ){
				result="<html><head></head><body><b style='color:black;'>"+ appCtx.getResources().getString(R.string.GROCERY_TITLE)+ "</b>"+
						"<b style='color:white;'> "+ FxUtils.getLocalized_Date(appCtx, m_dateFirst) + "</b>"+
						"<b style='color:black;'> "+ appCtx.getResources().getString(R.string.GROCERY_TITLE_2)+ "</b>"+
						"<b style='color:white;'> "+ FxUtils.getLocalized_Date(appCtx, m_dateLast) + "</b>"+
						"<b style='color:black;'> ("+ m_kcalDiet + " "+ appCtx.getResources().getString(R.string.KCAL_LABEL)+ ")"+
						"</b><br><br>"+
						aux_main+  
						"<br><br><b>" + appCtx.getResources().getString(R.string.E_INOLTRE)+ "</b><br>"+
						aux_other + 
						"</body></html>";
			} else if( fmt == 4 ){
				result= 
						appCtx.getResources().getString(R.string.GROCERY_TITLE)+ " "+ FxUtils.getLocalized_Date(appCtx, m_dateFirst) + " "+
								appCtx.getResources().getString(R.string.GROCERY_TITLE_2)+ " "+ FxUtils.getLocalized_Date(appCtx, m_dateLast) +
								" ("+ m_kcalDiet + " "+ appCtx.getResources().getString(R.string.KCAL_LABEL)+ ")\n\n"+
								aux_main +  
								   "\n\n"+
									FxUtils.convertFromHtmlEntities(appCtx.getResources().getString(R.string.E_INOLTRE))+ "\n"+
								aux_other ;
			}
			return result;
		} catch (Exception e) {
			APP.logErr(TAG,  "[***ERROR***] ---: toHTML_grocery_format(): " + e.getMessage());
			return "";
		}
	}


	/**
	 * Insertion sort on the trimmed name, ignoring case. For example, names b, A, c: at i=1 the
	 * key is A and "b" > "A", so b shifts to index 1 and A is placed at index 0, giving A, b, c.
	 * The comparison is strict, so equal names keep their order.
	 */
	public void sort(){		
		int i,j;
		Ingredient key, aux2;
		String aux,aux_key;

		for(i=0; i<size(); i++) {			//--- INSERTION SORT ALGORITHM		

			key= this.get(i);;				
			// A placeholder for i=0, where there is no previous row; in that case j is -1, so the
			// while loop never compares against it.
			aux2=new Ingredient();	

			j= i-1;			    	
			if( j>=0 ){						//--- get previous element
				aux2= this.get(j);
			}
			aux=aux2.name.trim();			//--- compare String:aux with String:aux_key

			aux_key= key.name.trim();

			while((j >= 0) &&
					( aux.compareToIgnoreCase(aux_key) > 0 ) ){
				// Shifts the larger element one slot right; the key itself is held in a local
				// variable and written once the loop ends.
				this.set(j + 1,aux2);
				j= j-1;

				if( j >= 0 ){
					aux2=this.get(j);
					aux=aux2.name.trim();
				}
			}
			j=j+1;
			this.set(j, key);
		}
	}


	/**
	 * Sorts by name first, then runs a stable insertion sort on family, so each family's rows stay
	 * alphabetical. Families compare as strings, so "10" sorts before "2".
	 */
	public void sortByFamily(){		
		int i,j;
		Ingredient key, aux2;
		String aux_family;
		String aux_family_key;

		this.sort();

		for(i=0; i<size(); i++) {		//--- INSERTION SORT ALGORITHM

			key= this.get(i);;				
			aux2=new Ingredient();	

			j= i-1;			    	
			if( j>=0 ){						//--- get previous element
				aux2= this.get(j);
			}
			aux_family = aux2.family.trim();		//--- compare String:aux_family with String:aux_family_key
			aux_family_key = key.family.trim();	


			while((j >= 0) &&
					( aux_family.compareToIgnoreCase(aux_family_key) > 0 ) ){
				this.set(j + 1,aux2);
				j= j-1;

				if( j >= 0 ){
					aux2=this.get(j);
					aux_family = aux2.family.trim();
				}
			}
			j=j+1;
			this.set(j, key);
		}
	}

	/**
	 * Logs each row's name, label, quantity, unit, family, strike and color, one line per row,
	 * without changing the list.
	 */
	public void  dump(){
		int idx=0;
		while (idx < size()){
			Ingredient il = this.get(idx);
			
			String aux_name=il.name;
			String aux_qty_label=il.qty_label;
			double aux_qty_number=il.qty_number;
			String aux_unit=il.unit.trim();
			String aux = il.format_label() ;
			String aux_family=il.family;
			String aux_strike=il.strike;
			String aux_color=il.color;
			APP.logInf(TAG,"buildFile_GroceryList ["+ aux_name+ "] "+ aux + " ["+ FxUtils.toString(aux_qty_number) + " "+ aux_unit+ "]"+"  ["+ aux_family+ " "+aux_strike + " " + aux_color + "]");
			idx++;
		}
	}


}
