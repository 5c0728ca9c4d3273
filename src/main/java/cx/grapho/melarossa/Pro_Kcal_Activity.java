/*
 * Looks up a food, a physical activity or a dish in a local SQLite database, then either shows a
 * calorie figure or opens a substitution screen; onCreate picks the mode from the ACTION extra.
 * Each edit of the search field runs returnAlimentiLikeString through updateListView, which
 * refills AAlimenti and the list adapter in the same order. Tapping a row stores the matching
 * Alimento in selectedFood, swaps the list for a wheel picker and computes a first result. Later
 * wheel scrolls go through calculateSelectedWeight, which sets selectedWeight, and then
 * calcolaRisultato, which writes the text. typeEngine is set once and decides labels, wheel
 * content, query and formula throughout.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cx.grapho.melarossa.object.Alimento;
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

public class Pro_Kcal_Activity extends Activity {

    static final String TAG = "DEBUG";
    Utils utils = null;
    private Context appCtx = null;

    /** counter Food UI */
    ImageView button_back;
    ImageView button_cancel, logo_img;
    WheelView picker;
    TextView button_substitution, text_noResult, text_resultCalcul;
    ListView listview;
    LinearLayout background_img, layout_kcal_wheel;
    EditText editText;
    RelativeLayout layout_search_rltlist;

    /** drawable resources for background and logo */
    int background_ID, logo_ID, background_piker_ID;

    /** define wheel values **/
    boolean wheelScrolled;
    /**
     * Weight wheel bounds in grams: labels start at GRAMMI_MIN and rise by GRAMMI_STEPS, giving
     * (1000-10)/10 = 99 entries, so the last label is 990 g.
     */
    int GRAMMI_MIN      = 10;
    int GRAMMI_MAX      = 1000;
    int GRAMMI_STEPS    = 10;
    int GRAMMI_START_FIRST = 200;

    /**
     *
     * Value Activity
     *
     * */
    ArrayList<String> ATacche = new ArrayList<String>();

    /**
     *
     * Dichiarazione di oggetti (classi)
     *
     * */
    ArrayList<Object> AAlimenti = new ArrayList<Object>();
    /**
     * Row chosen from the search list; its Kcal feeds calcolaRisultato and its id and name feed
     * call_SubstitutionActivity.
     */
    Alimento           selectedFood = new Alimento();
    InputMethodManager inputManager;
    /**
     * typeEngine is 1 for food, 2 for activity and 3 for substitution, and stays 1 when ACTION
     * matches none of the three; selectedWeight holds grams in mode 1 and a count of minutes in
     * mode 2, taken from the wheel labels.
     */
    int selectedWeight, typeEngine = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro_kcal_layout);

        appCtx = getApplicationContext();
        utils = new Utils(this);

        // ACTION is set by Pro_Main_Activity.call_Pro_KcalActivity; the three comparisons below
        // map it to typeEngine.
        String intentType = FxUtils.getExtraAsString(getIntent(),  "ACTION");

        if(intentType.equalsIgnoreCase(Pro_Main_Activity.PRO_ACTION_FOOD)) {
            typeEngine  = 1;
        }

        if(intentType.equalsIgnoreCase(Pro_Main_Activity.PRO_ACTION_ACTIVITY)) {
            typeEngine  = 2;
        }

        if(intentType.equalsIgnoreCase(Pro_Main_Activity.PRO_ACTION_SUBSTITUTION)) {
            typeEngine  = 3;
        }

        utils.display_AdBanner();

        if(typeEngine == 1) {

            utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, getResources().getString(R.string.pro_kcal_food_title));
            utils.setTextView(R.id.label_top,   R.style.V21_Text_white, getResources().getString(R.string.pro_kcal_food_label_top));

            // The entry name is turned back into an id with getIdentifier, giving the drawable id
            // used for the background.
            String background_RES = getResources().getResourceEntryName(R.drawable.pro_kcal_food_background);
            background_ID        = getResources().getIdentifier(background_RES,  "drawable", getPackageName());

            String logo_RES = getResources().getResourceEntryName(R.drawable.icon_pro_kcal_food);
            logo_ID         = getResources().getIdentifier(logo_RES,  "drawable", getPackageName());
        }

        if(typeEngine == 2) {

            utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, getResources().getString(R.string.pro_kcal_actv_title));
            utils.setTextView(R.id.label_top,   R.style.V21_Text_white, getResources().getString(R.string.pro_kcal_actv_label_top));

            String background_RES = getResources().getResourceEntryName(R.drawable.pro_kcal_activity_background);
            background_ID        = getResources().getIdentifier(background_RES,  "drawable", getPackageName());

            String logo_RES = getResources().getResourceEntryName(R.drawable.icon_pro_kcal_activity);
            logo_ID         = getResources().getIdentifier(logo_RES,  "drawable", getPackageName());
        }

        if(typeEngine == 3) {

            utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, getResources().getString(R.string.pro_kcal_subt_title));
            utils.setTextView(R.id.label_top,   R.style.V21_Text_white, getResources().getString(R.string.pro_kcal_subt_label_top));

            String background_RES = getResources().getResourceEntryName(R.drawable.pro_kcal_substitution_background);
            background_ID        = getResources().getIdentifier(background_RES,  "drawable", getPackageName());

            String logo_RES = getResources().getResourceEntryName(R.drawable.icon_pro_services_main);
            logo_ID         = getResources().getIdentifier(logo_RES,  "drawable", getPackageName());
        }

        background_img = (LinearLayout)findViewById(R.id.background);
        background_img.setBackgroundResource(background_ID);

        logo_img = (ImageView) findViewById(R.id.imageView_logo);
        logo_img.setImageResource(logo_ID);

        //---------------------------------------------------------------------------------//
        /**  Interface Piker */
        background_piker_ID     = background_ID;
        //---------------------------------------------------------------------------------//

        button_back         = (ImageView)findViewById(R.id.v21_button_back);
        button_cancel       = (ImageView)findViewById(R.id.button_cancel);
        button_substitution = utils.setTextView(R.id.button_substitution, R.style.V21_Text_white, getResources().getString(R.string.pro_kcal_subt_button) );

        // One listener serves all three buttons and dispatches on the view id.
        View.OnClickListener OnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (v.getId() == R.id.v21_button_back)
                {
                    onBackPressed();
                }

                if (v.getId() == R.id.button_substitution)
                {
                    call_SubstitutionActivity();
                }

                if (v.getId() == R.id.button_cancel)
                {
                    action_cancel();
                }
            }
        };

        button_back.setOnClickListener(OnClickListener);
        button_substitution.setOnClickListener(OnClickListener);
        button_cancel.setOnClickListener(OnClickListener);


        /*** ***/
        inputManager = (InputMethodManager)	getSystemService(Context.INPUT_METHOD_SERVICE);
        layout_search_rltlist   = (RelativeLayout)findViewById(R.id.layout_search_result_list);
        layout_kcal_wheel       = (LinearLayout)findViewById(R.id.layout_kcal_wheel);
        text_noResult           = (TextView)findViewById(R.id.textView_noResult);
        text_resultCalcul       = (TextView)findViewById(R.id.textView_result_calculation);

        /** Initial Setup **/
        layout_search_rltlist.setVisibility(LinearLayout.INVISIBLE);
        layout_kcal_wheel.setVisibility(LinearLayout.INVISIBLE);

        // Substitution modes show the button that opens the substitution screen in place of the
        // calorie result text; the other modes do the reverse.
        if(typeEngine == 3 || typeEngine == 4) {
            button_substitution.setVisibility(View.VISIBLE);
            text_resultCalcul.setVisibility(View.GONE);
        } else {
            button_substitution.setVisibility(View.GONE);
            text_resultCalcul.setVisibility(View.VISIBLE);
        }
        // Cancel stays hidden until the field holds text; the TextWatcher below toggles it.
        button_cancel.setVisibility(ImageView.INVISIBLE);

        /** editText **/
        editText = (EditText)findViewById(R.id.editTextSearchInput);
        editText.setFocusable(true);

        // A press on the field reopens the search list even after a row was chosen; returning
        // false lets the EditText still take focus and place the cursor.
        editText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    openSearch();
                }

                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher(){
            public void afterTextChanged(Editable s) {

                // Every edit, whether typed or set from code, queries the database again and
                // rebuilds the list.
                boolean isEmpty = editText.length() == 0;

                if(isEmpty) {
                    button_cancel.setVisibility(ImageView.INVISIBLE);
                } else {
                    button_cancel.setVisibility(ImageView.VISIBLE);
                }

                updateListView();
            }
            public void  beforeTextChanged(CharSequence s, int start, int count, int after){

            }

            public void  onTextChanged(CharSequence s, int start, int before, int count){

            }
        });

        /* TOUCH LISTVIEW */
        listview = (ListView)findViewById(R.id.listView_search);

        // Touching the list hides the keyboard so it does not cover results; returning false keeps
        // scrolling and item clicks working.
        listview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }

                return false;
            }
        });


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> _parent, View view, int position, long id) {

                // position indexes AAlimenti directly, which holds because updateListView builds
                // the adapter's names from AAlimenti in the same order.
                selectedFood = (Alimento)AAlimenti.get(position);
                // setText fires the TextWatcher, which runs updateListView and replaces AAlimenti;
                // selectedFood was already read, so it keeps the chosen row.
                editText.setText(selectedFood.nome);

                layout_search_rltlist.setVisibility(LinearLayout.INVISIBLE);
                layout_kcal_wheel.setVisibility(LinearLayout.VISIBLE);
                inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                background_img.setBackgroundResource(background_piker_ID);

                /** Trigger Actions **/
                if(typeEngine == 3 || typeEngine == 4) {
                    updatePicker();
                } else {
                    picker.setCurrentItem(0);
                }

                calculateSelectedWeight(0);
                calcolaRisultato();
            }
        });

        /***
         ** tacche orarie ogni 15 minuti (0:15 - 12:00)
         **/

        for(int i=0,h=0,m=15;i<48;i++) {
            // Builds 48 quarter-hour labels: i=0 gives 0:15 and i=2 gives 0:45, then m reaches 60
            // so h becomes 1 and i=3 gives 1:00; the last, i=47, gives 12:00.
            if(m == 0) {
                ATacche.add(String.format("%d:00", h));
            } else {
                ATacche.add(String.format("%d:%d", h, m));
            }

            m+=15;

            if(m == 60) {
                h++;
                m=0;
            }
        }

        // The wheel must be filled here because onItemClick in food and activity modes calls
        // setCurrentItem on it.
        picker = (WheelView) findViewById(R.id.numberPickerKG);
        updatePicker();

        // attach listners
        picker.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
                wheelScrolled = true;
            }
            public void onScrollingFinished(WheelView wheel) {
                wheelScrolled = false;
            }
        });

        // wheelScrolled is true only between the scrolling listener's start and finish, so this
        // recalculates only while such a scroll is in progress.
        picker.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (!wheelScrolled) {   } else {
                    calculateSelectedWeight(newValue);
                    calcolaRisultato();
                }
            }
        });

    } // -> End onCreate

    @Override
    public void onBackPressed() {

        // Returns to the menu by starting it again with FROM=PRO_KCAL and finishing this screen,
        // because Pro_Main_Activity finished itself when it opened this one.
        Intent i = new Intent(this, Pro_Main_Activity.class);
        i.putExtra("FROM", "PRO_KCAL");
        startActivityForResult(i, 0);
        /** */
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with activityStop in onStop.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            EasyTracker.getInstance(this).activityStop(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception while releasing the banner is caught and printed, so teardown goes on.
            utils.destroyAdBanner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clearing the text fires the TextWatcher, which hides the cancel button and refreshes the
     * list; openSearch then shows the list and refreshes it once more.
     */
    public void action_cancel () {
        editText.requestFocus();
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        editText.setText("");
        openSearch();
    }


    /**
     * In substitution modes nothing is set here; call_SubstitutionActivity reads the wheel index
     * directly.
     */
    public void calculateSelectedWeight(int index) {

        if(typeEngine == 1) {

            // Grams from the index, e.g. index 19 gives 10 + 19×10 = 200 g, matching the wheel
            // label.
            selectedWeight      = GRAMMI_MIN + (index * GRAMMI_STEPS);
        }

        if(typeEngine == 2) {

            // Quarter hours as minutes, e.g. index 3 (label 1:00 h) gives (3+1)×15 = 60.
            selectedWeight = (index+1)*15;
        }
    }

    public void updatePicker() {

        String[] value = null;
        int start_first = 0;

        if(typeEngine == 3 || typeEngine == 4) {

            // Substitution wheel: 15 diet levels from 1100 to 1100+14×100 = 2500 kcal.
            value = new String[15];

            for(int i=0; i<value.length; i++) {

                value[i] = (1100+(i*100)) + " kcal";
            }

        } else {

            // Food and activity sizes are set again below for each mode; this first array is kept
            // only if typeEngine is neither 1 nor 2.
            value = new String[(GRAMMI_MAX-GRAMMI_MIN)/GRAMMI_STEPS];

            if(typeEngine == 1) {

                value = new String[(GRAMMI_MAX-GRAMMI_MIN)/GRAMMI_STEPS];
            }

            if(typeEngine == 2) {

                // The activity wheel has one entry per ATacche label, 48 in all.
                value = new String[ATacche.size()];
            }

            for(int i=0; i<value.length;i++) {

                if(typeEngine == 1) {

                    value[i] = String.valueOf(GRAMMI_MIN + (GRAMMI_STEPS * i))+" g";
                }

                if(typeEngine == 2) {

                    value[i] = String.valueOf(ATacche.get(i))+" h";
                }
            }
        }

        {   /** posizione iniziale dalle kcal della dieta salvata */

            // Start index comes from the saved KCALDIET preference, with 1100 as the default: 1500
            // gives 15, minus 11 gives index 4, the 1500 kcal label; Assert gets 0 and 14, the
            // first and last index of the substitution wheel. In food and activity modes
            // onItemClick later sets index 0.
            int kcal = 1100;
            kcal     = FxUtils.getInt(FxUtils.getString(getApplicationContext(), "KCALDIET", String.valueOf(kcal)));
            kcal     = kcal/100;

            kcal = FxUtils.Assert((kcal-11),0,14,0);
            start_first = kcal;

        }

        ArrayWheelAdapter adapter = new ArrayWheelAdapter<String>(this, value);
        picker.setViewAdapter(adapter);
        picker.setVisibleItems(6);

        // setCurrentItem is skipped when the array is empty.
        if(value.length>0) {

            picker.setCurrentItem(start_first);
        }

        adapter.setTextSize(18);
    }


    public void calcolaRisultato() {

        String kcal_total   = "";

        // Substitution modes compute no figure; their result view is hidden in onCreate.
        if(typeEngine == 3 || typeEngine == 4) {
            return;
        }

        if(selectedFood == null) {

            kcal_total = getString(R.string.pro_kcal_food_select);

        } else {

            if(typeEngine == 1) {

                // Nome Alimento      Kcal (100 g) x quantita (uso grammi)
                double moltiplicazione = 0.0;
                // Kcal counts per 100 g: 200 g of a row with Kcal 52 gives 200/100×52 = 104,
                // printed with no decimals.
                moltiplicazione = ((double)selectedWeight / 100) * (selectedFood.Kcal);

                kcal_total = String.format("%.0f",moltiplicazione);
            }


            if(typeEngine == 2) {

                double moltiplicazione = 0.0;
                // Minutes times the row's value, e.g. 60 × 4.5 = 270, printed with no decimals.
                moltiplicazione = (double)selectedWeight * (selectedFood.Kcal);

                kcal_total = String.format("%.0f",moltiplicazione);
            }
        }

        text_resultCalcul.setText(kcal_total);
    }

   // WIZARD SUBTITUTION
    public void call_SubstitutionActivity() {

        /** Ottengo Dieta da 1100, passo 100 **/
        int kcal = 1100 + (picker.getCurrentItem() * 100);

        // The diet level comes from the wheel index and matches the labels from updatePicker:
        // index 4 gives 1100+400 = 1500. Recipe id and name come from the row chosen in the list.
        Intent i = new Intent(this, Pro_Substitution_Activity.class);
        i.putExtra("FROM",              "PRO_KCAL");
        i.putExtra("RECIPE_ID",		    String.valueOf(selectedFood.id));
        i.putExtra("RECIPE_NAME", 	    String.valueOf(selectedFood.nome));
        i.putExtra("RECIPE_KCAL", 	    String.valueOf(kcal));

        startActivityForResult(i, 0);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    /**
     *
     * funzioni di supporto
     *
     * */

    public void	updateListView() {

        // Runs a fresh query on each call with the current text and mode; AAlimenti is replaced,
        // not added to.
        AAlimenti = returnAlimentiLikeString(editText.getText().toString(), typeEngine);

        if(AAlimenti.size() == 0) {
            text_noResult.setText("Nessun Risultato");
        } else {
            text_noResult.setText("");
        }

        // Names are copied in AAlimenti order so that list positions map back to rows.
        ArrayList<String> cities = new ArrayList<String>();

        for(int r=0; r<AAlimenti.size(); r++) {

            cities.add(((Alimento)AAlimenti.get(r)).nome);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>( this, R.layout.pro_kcal_template, android.R.id.text1, cities );
        listview.setAdapter(adapter);
    }

    public void openSearch() {

        // Shows the list, hides the wheel and restores the mode's background, then queries again
        // with the current text.
        layout_search_rltlist.setVisibility(LinearLayout.VISIBLE);
        layout_kcal_wheel.setVisibility(LinearLayout.INVISIBLE);
        background_img.setBackgroundResource(background_ID);
        updateListView();
    }


    /**
     * Opens the bundled database on every call and runs one query chosen by TypeID and the saved
     * sex setting. It copies the rows into Alimento objects, then closes the cursor and the
     * database.
     */
    public ArrayList<Object> returnAlimentiLikeString(String likeSTR, int TypeID) {

        ArrayList <Object> AA = new ArrayList <Object>();
        DataBaseHelper myDbHelper = new DataBaseHelper(this);

        try {
            // An IOException from createDataBase becomes an Error, so the search ends instead of
            // returning an empty list.
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }

        try {
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        // Appostrofo
        if (likeSTR!=null && !likeSTR.equals("")){
            likeSTR = likeSTR.replace("'", "\'");
        }

        String selectType = null;
        // SESSO "0" selects the male column of ContaAttivita; any other value selects the female
        // column.
        String SESSO      = utils.read("SESSO", getApplicationContext()); // 0=Uomo,1=Donna

        if(SESSO.equals("0")) {
            selectType = "M";
        } else {
            selectType = "F";
        }

        Cursor cursor = null;

        if(TypeID == 1) {

            // Empty or null text lists every row; otherwise the text is bound as a parameter
            // wrapped in %, so it matches anywhere in the name.
            if (likeSTR!=null && !likeSTR.equals("")){

                String[] myArray = {"%" + likeSTR + "%"};
                cursor = myDbHelper.rawQuery("SELECT * FROM Contacalorie WHERE Alimento LIKE ?",myArray);
            } else 	{
                cursor = myDbHelper.rawQuery("SELECT * FROM Contacalorie", null);
            }

        } else if(TypeID == 2) {

            if(selectType.equals("M")) {

                if (likeSTR!=null && !likeSTR.equals("")){
                    String[] myArray = {"%" + likeSTR + "%"};
                    cursor = myDbHelper.rawQuery("SELECT id,Attivita,Maschio FROM ContaAttivita WHERE Attivita LIKE ?",myArray);
                } else   {
                    cursor = myDbHelper.rawQuery("SELECT id,Attivita,Maschio FROM ContaAttivita", null);
                }

            } else {

                if (likeSTR!=null && !likeSTR.equals("")){
                    String[] myArray = {"%" + likeSTR + "%"};
                    cursor = myDbHelper.rawQuery("SELECT id,Attivita,Femmina FROM ContaAttivita WHERE Attivita LIKE ?",myArray);
                } else 	{
                    cursor = myDbHelper.rawQuery("SELECT id,Attivita,Femmina FROM ContaAttivita", null);
                }
            }

        } else if(TypeID == 3) {
            if (likeSTR!=null && !likeSTR.equals("")){
                String[] myArray = {"%" + likeSTR + "%"};
                // Dishes are de-duplicated by code and name and sorted by name.
                cursor = myDbHelper.rawQuery("SELECT DISTINCT codice_ricetta, nome FROM v3_piatti WHERE name LIKE ? ORDER BY name", myArray);
            } else 	{
                cursor = myDbHelper.rawQuery("SELECT DISTINCT codice_ricetta, nome FROM v3_piatti ORDER BY name", null);
            }

        } else if(TypeID == 4) {

            if (likeSTR!=null && !likeSTR.equals("")){

                String[] myArray = {"%" + likeSTR + "%"};
                cursor = myDbHelper.rawQuery("SELECT DISTINCT codice_ricetta, nome FROM v3_piatti WHERE name LIKE ? ORDER BY name", myArray);
            } else 	{
                cursor = myDbHelper.rawQuery("SELECT DISTINCT codice_ricetta, nome FROM v3_piatti ORDER BY name", null);
            }
        }

        // In every query column 0 is the id and column 1 the name; column 2, the calorie value, is
        // read only for foods and activities, since dish queries return two columns.
        while(cursor.moveToNext()) {

            Alimento oA		= new Alimento ();
            oA.id		= cursor.getInt(0);

            if(TypeID == 3 || TypeID == 4) {
                oA.nome		= cursor.getString(1);

            } else {
                oA.nome		= cursor.getString(1);
                oA.Kcal		= cursor.getDouble(2);
            }

            AA.add(oA); // Aggiungi gli oggetti nell'arraylist.
        }

        cursor.close();

        // Both the underlying database and the helper are closed, so each call leaves no
        // connection open.
        myDbHelper.myDataBase.close();
        myDbHelper.close();

        return AA;
    }

}
