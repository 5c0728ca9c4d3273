/*
 * Fetches the user's weight history from the server, stores it in app storage and draws it as
 * hand-placed pairs of bars inside a scrolling layout. Drawing waits for the first window focus.
 * At that point display_Graph reads the scroll view's measured size into the layout fields and
 * calls http_getHistogram. That request's callback, getHistogram_PostExecute, writes the entries
 * through save_Histogram and then calls display_Histogram. display_Histogram reads the entries
 * back by index, fills weights_array, dates_array, max_value and min_value, and sizes every bar
 * through returnFixedValue. When the device is offline, entries stored by an earlier fetch are
 * drawn directly.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.ImageViewPro;
import cx.grapho.melarossa.util.TextViewPro;
import cx.grapho.melarossa.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Weight_Graphic_Activity extends Activity {

    Context 					appCtx;
    Utils                       utils = null;
    final static String         TAG	= "DEBUG";
    int                         state = 99;

    ImageButton					butm;
    ImageButton					butf;
    /**
     * Running maximum and minimum of every plotted value. They start at 0 and 9999 so the first
     * value replaces both, and returnFixedValue scales each bar between them.
     */
    float						max_value					= 0;
    float						min_value					= 9999;
    /**
     * Receives every bar and label as an absolutely framed child; this class adds children to it
     * but never removes any.
     */
    RelativeLayout				viewGrafico;

    /**
     * Appended to on each draw and not cleared in this class; the draw loops read them by slot
     * index.
     */
    ArrayList<String> weights_array = new ArrayList<String>();
    ArrayList<String> dates_array   = new ArrayList<String>();

    int MAX_VISIBLE_WEEK	= 5;
    int VISIBLE_WEEK		= 999;
    /**
     * Replaced by the scroll view's height in display_Graph, so 240 only holds until then. Bars
     * stand on a baseline STACCO_LABEL_H above the bottom of this height, and the date or week
     * labels fill the strip below it.
     */
    int MAX_SPACE_FOR_GRAPH	= 240;                                      // PARAMETRO DI PROPORZIONE
    /**
     * Height of the value label drawn just above each bar.
     */
    int ETICHETTE_H	        = 20;
    int STACCO_LABEL_H 		= 20;
    /**
     * Scroll view width, which stays 0 until display_Graph reads it; SPAZIO and COLONNA_W are
     * integer fractions of it.
     */
    int DEVICE_MAX_W        = 0;
    int COLOR_EFFECTIVE;
    int COLOR_IDEAL;
    int COLOR_EMPTY;
    /**
     * Parsed with Color.parseColor at draw time. COLORE_IDEALE fills measured-weight bars,
     * COLORE_EFFETTIVI fills target-line bars and COLORE_VUOTO fills placeholder slots.
     */
    String COLORE_IDEALE	= "#FF15337C";
    String COLORE_EFFETTIVI	= "#FF4293B0";
    String COLORE_VUOTO		= "#11000000";

    /**
     * Lets display_Graph run its size read and server request only once, although window focus can
     * be gained many times.
     */
    boolean                      mInitDone = false;


    //================================================================================
    // Activity subRoutines:
    //================================================================================

	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        appCtx          = getApplicationContext();                                           // Get the application context
        // Utils must exist before selectLayout, which asks it for the device height.
        utils           = new Utils(this);                                            // Utilities functions
        // Sets the content view, so it must come before the findViewById and setTextView calls
        // below.
        selectLayout();
        utils.display_AdBanner();

        utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, getResources().getString(R.string.weight_check_title));
        utils.setTextView(R.id.label_top, R.style.V21_Text_black_medium, getResources().getString(R.string.weight_graphic_label_top));
        utils.setTextView(R.id.label_effective, R.style.V21_Text_black_medium, getResources().getString(R.string.weight_graphic_label_effective));
        utils.setTextView(R.id.label_ideal, R.style.V21_Text_black_medium, getResources().getString(R.string.weight_graphic_label_ideal));

        final ImageView vBackBtn = (ImageView ) findViewById(R.id.v21_button_back);
        // The back arrow goes through onBackPressed, so both ways out open the weight check
        // screen.
        vBackBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch(v.getId())
                {
                    case R.id.v21_button_back:
                        onBackPressed();
                        break;
                    default:
                        break;
                }
            }
        });

        COLOR_EFFECTIVE = ContextCompat.getColor(appCtx, R.color.mela_graphic_effective);
        COLOR_IDEAL = ContextCompat.getColor(appCtx, R.color.mela_graphic_ideal);
        COLOR_EMPTY = ContextCompat.getColor(appCtx, R.color.mela_graphic_empty);

        VISIBLE_WEEK				= MAX_VISIBLE_WEEK;

    } // end: onCreate()


	@Override
	public void onStart()
	{
		 super.onStart();	
		 // Paired with activityStop in onStop.
		 EasyTracker.getInstance(this).activityStart(this);
	}
	
	//-----------------------------------------------------------------------------------------------
	@Override
	public void onResume()
	{
		super.onResume();
	}

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Views have no measured size until the window is laid out, so graph setup starts on focus
        // and not in onCreate.
        if (hasFocus) {
            display_Graph();
        }
    }

    //-----------------------------------------------------------------------------------------------
	@Override
	public void onBackPressed()
	{
        // Leaves by hiding the main layout, starting the weight check screen with a slide
        // transition and finishing, so this activity is not left on the back stack.
        LinearLayout layout = (LinearLayout) findViewById(R.id.layoutMain);

        layout.setVisibility(View.GONE);
        Intent intent = new Intent(Weight_Graphic_Activity.this, Weight_Check_Activity.class);
        // Passes FROM=WEIGHT_GRAPHIC as an extra to the started activity.
        intent.putExtra("FROM", "WEIGHT_GRAPHIC");
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        finish();
    }
	//-----------------------------------------------------------------------------------------------
	@Override
    public void onPause()
    {	
        super.onPause();
    }
	//-----------------------------------------------------------------------------------------------
	@Override
	public void onStop()
	{
		super.onStop();
		 // A failure to stop the tracker is printed and swallowed, so onStop always completes.
		 try {
				EasyTracker.getInstance(this).activityStop(this);
			}
		 	catch (Exception e) {
		 		e.printStackTrace();
            }		
	}    

	//-----------------------------------------------------------------------------------------------
	@Override
	public void onDestroy()
	{
		super.onDestroy();

		try {

			// Any exception while tearing down the banner is printed and swallowed after
			// super.onDestroy has already run.
			utils.destroyAdBanner();
		}
		catch (Exception 	e)
		{
			e.printStackTrace();
    	}

	}

    //================================================================================

    // Small and standard layout
    public void selectLayout()
    {
        int height = utils.getDeviceHeight();

        // Heights below 1000 select the compact layout; for example, 960 picks
        // weight_graphic_activity_small and 1920 picks the standard one.
        if (height < 1000)
        {
            setContentView(R.layout.weight_graphic_activity_small);
            APP.logErr(TAG, "Weight_Graphic_Activity: Using: weight_graphic_activity_small - " + "SCREEN Height: [" + height + "]");
        }
        else
        {
            setContentView(R.layout.weight_graphic_activity);
            APP.logErr(TAG, "Weight_Graphic_Activity: Using: weight_graphic_activity - " + "SCREEN Height: [" + height + "]");
        }

    } // end: selectLayout()

    /**
     * Builds the graph once per activity instance: it reads the scroll view's size into the layout
     * fields, then starts the request whose callback draws the bars.
     */
    public void display_Graph() {

        if (!mInitDone){
            viewGrafico  = (RelativeLayout	) findViewById(R.id.layoutGrafico);

            HorizontalScrollView mRelativeLayout_scrollview = (HorizontalScrollView) findViewById(R.id.scrollView);
            DEVICE_MAX_W             = mRelativeLayout_scrollview.getWidth();
            MAX_SPACE_FOR_GRAPH      = mRelativeLayout_scrollview.getHeight();


            // Label heights scale with the scroll view height; a 600 pixel view gives ETICHETTE_H
            // 80 (600 / 7.5) and STACCO_LABEL_H 85 (integer 600 / 7).
            ETICHETTE_H				 = (int)((double)mRelativeLayout_scrollview.getHeight() / 7.5);                                            // PARAMETRO DI PROPORZIONE
            STACCO_LABEL_H			 = (mRelativeLayout_scrollview.getHeight() / 7);

            // Set before the request starts, so a focus change while the request runs does not
            // start a second one.
            mInitDone = true;

            http_getHistogram();
        }
    }

    /**
     * Draws the graph from locally saved CHECKPESO_n values. It makes one slot per week up to the
     * current week, with at least five slots. Slot 0 is labelled with the INIZIO string and later
     * slots with a week number.
     */
    public void display_V2Grafico()
    {

        // The week count is taken for tomorrow's date, today plus one day.
        int current_week =    (int)Utils.getWeeksFromDate(appCtx, FxUtils.addDaysToDate(FxUtils.getToday(), 1));

        Log.v(TAG, String.format("getCurrentWeek: %d", current_week));

        int weeks = 0;

        if (current_week < 5) weeks =  5; else weeks = current_week;


        // Walking upward fills each missing week with the previous week's value, so a run of
        // missing weeks all inherit the last saved weight.
        for (int w = 0; w < current_week; w++) {

            String wn = String.format("CHECKPESO_%d", w);
            String value =  utils.read(wn, getApplicationContext());

            if (value == null)
            {
                String wn1 =  String.format("CHECKPESO_%d", w-1);
                String value1 =  utils.read(wn1, getApplicationContext());

                utils.save(wn, value1, getApplicationContext());

            }
        }

        // Collects each week's weight and widens max_value and min_value to cover it. It also
        // covers a line that starts at week 0's weight and moves one unit per week toward
        // OBBIETTIVOPESO. Float.parseFloat throws on a missing or non-numeric value.
        for (int o = 0; o < current_week; o++) {

            String on = String.format("CHECKPESO_%d", o);

            float value = 0;

            float inizio =  Float.parseFloat( utils.read("CHECKPESO_0", appCtx));
            float ideale = Float.parseFloat( utils.read("OBBIETTIVOPESO", appCtx));

            weights_array.add(utils.read(on, appCtx));

            value = Float.parseFloat(weights_array.get(weights_array.size()-1 ));


            if (max_value < value) max_value = value;
            if (min_value > value ) min_value = value;

            float stacco = inizio - ideale;
            float value_try  = 0;

            if (stacco < 0 ) // numbers are being growing
            {
                value_try = inizio + o;
            }
            else {
                //numbers are being smaller

                value_try = inizio - o;
            }

            if (max_value < value_try) max_value = value_try;
            if (min_value > value_try ) min_value = value_try;

        }

        Log.v(TAG,String.format("max_value: %f min_value: %f", max_value, min_value ));


        Log.v(TAG,"------ stampa array fixato");

        // Integer division on the width; for example, 1080 gives SPAZIO 43 and COLONNA_W 108.
        float SPAZIO = DEVICE_MAX_W / 25;

        float COLONNA_W = DEVICE_MAX_W / 10;

        Log.v(TAG,"COLONNA_W: " + COLONNA_W + " SPAZIO: " + SPAZIO);

        Log.v(TAG,String.format("MAX_SPACE_FOR_GRAPH: %d - STACCO_LABEL_H: %d = %d", MAX_SPACE_FOR_GRAPH, STACCO_LABEL_H, MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H ));

        // COLONNE VUOTE PER ESTETICA!
        for (int i = 0; i < weeks; i++) {

            // Each slot holds a measured bar, a target bar COLONNA_W to its right, a value label
            // above each bar and one week label under the pair.
            ImageViewPro imgview = new ImageViewPro(this, null);

            if (i < current_week) {

                Log.v(TAG,"colonna piena effettivi" );

                imgview.setBackgroundColor( Color.parseColor(COLORE_IDEALE)) ;
                imgview.setProFrame(      (int)( i * ( SPAZIO + COLONNA_W * 2) + SPAZIO ),
                                          (int)( MAX_SPACE_FOR_GRAPH  - STACCO_LABEL_H -  returnFixedValue (Float.parseFloat(weights_array.get(i))) ),
                                          (int)( COLONNA_W - 1 ) ,
                                          (int)( returnFixedValue(Float.parseFloat(weights_array.get(i)))  ) );



                Log.v(TAG, String.format("imgview.setProFrame(%d,%d,%d,%d)",
                        (int) (i * (SPAZIO + COLONNA_W * 2) + SPAZIO),
                        (int) (MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H - returnFixedValue(Float.parseFloat(weights_array.get(i)))),
                        (int) (COLONNA_W - 1),
                        (int) returnFixedValue( Float.parseFloat(weights_array.get(i)))));


            }
            else {

                Log.v(TAG,"colonna vuota effettivi" );


                imgview.setPadding(1 , 1, 1, 1);
                imgview.setBackgroundColor(Color.parseColor(COLORE_VUOTO));
                imgview.setProFrame(      (int)( i * ( COLONNA_W * 2 + SPAZIO ) + SPAZIO ),
                                           0,
                                           (int)( COLONNA_W  - 1 ),
                                           MAX_SPACE_FOR_GRAPH  - STACCO_LABEL_H);


                Log.v(TAG, String.format("imgview.setProFrame(%d,%d,%d,%d)",
                        (int) (i * (COLONNA_W * 2 + SPAZIO) + SPAZIO),
                        0,
                        (int) (COLONNA_W - 1),
                        MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H));

            }

            viewGrafico.addView(imgview);


            // IMMAGINE DI EFFETTIVI UPPER LABEL
            Log.v(TAG,"generazione etichetta valori effettivi i: " + i );



            TextViewPro labelValue = new TextViewPro( getApplicationContext() );

            labelValue.setProFrame(  imgview.x(),
                                     imgview.y() - ETICHETTE_H ,
                                     (int)COLONNA_W,
                                     ETICHETTE_H);

            labelValue.setText("");

            labelValue.setGravity(Gravity.CENTER);

            labelValue.setTextAppearance(this, android.R.style.TextAppearance_Small);

            labelValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            labelValue.setTextColor(Color.BLACK);

            if (i < current_week) {

                if (weights_array.get(i) != null)
                    labelValue.setText(weights_array.get(i));
            }


            viewGrafico.addView(labelValue);


            // IMMAGINE DI EFFETTIVI

            float inizio =  Float.parseFloat( utils.read("CHECKPESO_0", getApplicationContext()));
            // Start weight and goal define the target line drawn in the right-hand bar of each
            // slot.
            float ideale = Float.parseFloat( utils.read("OBBIETTIVOPESO", getApplicationContext()));

            Log.v(TAG,"generazione colonna valori ideali i: " + i );

            ImageViewPro imgview2 = new ImageViewPro(this, null);

            if (i < current_week) {

                imgview2.setBackgroundColor( Color.parseColor(COLORE_EFFETTIVI));

                Log.v(TAG,"colonna piena ideali" );

                float stacco = inizio - ideale;
                float value2  = 0;

                // The goal is above the start, so the line rises one unit per week and stops at
                // the goal; for example, start 70 and goal 72 give 70, 71, 72, 72.
                if (stacco < 0 ) // numbers are being growing
                {
                    value2 = inizio + i;

                    if  (value2 >= ideale)
                    {
                        imgview2.setProFrame( (int)( i * ( COLONNA_W * 2 + SPAZIO) + SPAZIO + COLONNA_W ),
                                (int)( MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H -  returnFixedValue (ideale)  ),
                                (int)( COLONNA_W   ) ,
                                (int)returnFixedValue(ideale));
                    }
                    else {

                        imgview2.setProFrame( (int)( i * ( SPAZIO + COLONNA_W * 2) + SPAZIO + COLONNA_W ),
                                (int)( MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H -  returnFixedValue (value2)  ),
                                (int)( COLONNA_W   ) ,

                                (int)returnFixedValue(value2));

                    }
                }
                else {
                    //numbers are being smaller

                    value2 = inizio - i;

                    if  (value2 <= ideale)
                    {
                        imgview2.setProFrame( (int)( i * ( COLONNA_W * 2 + SPAZIO) + SPAZIO + COLONNA_W ),
                                (int)( MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H -  returnFixedValue (ideale)  ),
                                (int)( COLONNA_W   ) ,
                                (int)returnFixedValue(ideale));
                    }
                    else {


                        imgview2.setProFrame( (int)( i * ( COLONNA_W * 2 + SPAZIO) + SPAZIO + COLONNA_W ),
                                (int)( MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H -  returnFixedValue (value2)  ),
                                (int)( COLONNA_W   ) ,

                                (int)returnFixedValue(value2));

                    }
                    }

            }
            else {


                Log.v(TAG,"colonna vuota ideali" );

                imgview2.setPadding(1 , 1, 1, 1);
                imgview2.setBackgroundColor(Color.parseColor(COLORE_VUOTO));
                imgview2.setProFrame(      (int)( i * ( COLONNA_W * 2 + SPAZIO ) + SPAZIO + COLONNA_W ),
                        MAX_SPACE_FOR_GRAPH - MAX_SPACE_FOR_GRAPH,
                        (int)( COLONNA_W - 1 ),
                        MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H);
            }


            viewGrafico.addView(imgview2);

            // IMMAGINE DI FINE UPPER LABEL (OPPURE VUOTO SE fine del cerchietto precedente)
            Log.v(TAG,"generazione etichetta valori ideali i: " + i );


            TextViewPro labelValue_2 = new TextViewPro( getApplicationContext() );

            labelValue_2.setProFrame(imgview2.x(),
                    (int) (imgview2.y() - ETICHETTE_H),
                    (int) COLONNA_W,
                    ETICHETTE_H);

            labelValue_2.setGravity(Gravity.CENTER);

            labelValue_2.setTextAppearance(this, android.R.style.TextAppearance_Small);

            labelValue_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            labelValue_2.setText("");
            labelValue_2.setTextColor(Color.BLACK);



            if (i < current_week) {

                if (inizio - ideale < 0) {

                    if  (inizio + i  >= ideale)
                    {
                        labelValue_2.setText(String.format("%s", ideale));


                    }
                    else {

                        labelValue_2.setText(String.format("%s", inizio + i));

                    }

                }

                else {

                    if ((inizio - i)<= ideale)
                    {
                        labelValue_2.setText(String.format("%s", ideale));

                    }
                    else {

                        labelValue_2.setText(String.format("%s", inizio - i));
                    }
                }
            }


            viewGrafico.addView(labelValue_2);

            Log.v(TAG,"generazione labelsettimana i: " + i + " ");
            Log.v(TAG,String.format("imgview2.getHeight(): %d", imgview2.getHeight()));

            // settimana
            TextViewPro labelWeek = new TextViewPro( getApplicationContext() );



            // Centred under the pair: it starts SPAZIO/2 left of the measured bar and spans
            // 2*COLONNA_W+SPAZIO.
            labelWeek.setProFrame( (int)(imgview2.x() - COLONNA_W - SPAZIO / 2),
                    MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H,
                    (int)((COLONNA_W * 2) + SPAZIO) ,
                    STACCO_LABEL_H);

            labelWeek.setGravity(Gravity.CENTER);

            labelWeek.setTextAppearance(this, android.R.style.TextAppearance_Small);

            labelWeek.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            labelWeek.setText(String.format("%d^ %s", i, getResources().getString(R.string.SETTIMANA) ));

            // The first slot shows the start label instead of a week number.
            if (i ==0) labelWeek.setText(getResources().getString(R.string.INIZIO));
            labelWeek.setTextColor(Color.BLACK);

            viewGrafico.addView(labelWeek);
        }

    }

    /**
     * Draws the stored histogram entries with at least five slots. Slots past the stored count get
     * full-height placeholder frames with empty value labels and no date label.
     */
    public void display_Histogram()
    {
        // Counts stored entries up to the first index whose date is invalid.
        int vsize = getVectorSize();
        // For example, 3 stored entries give 5 slots, the last 2 of them placeholders; 8 entries
        // give 8 slots.
        int weeks = (vsize < 5) ? 5 : vsize;

        // Loading dato check-in in RAM
        for (int i=0; i<vsize; i++)
        {
            // Keys are suffixed with the index, matching what save_Histogram wrote; absent keys
            // come back as empty strings.
            String dateValidity = FxUtils.getString(appCtx, "histogram_date_" + FxUtils.toString(i), "");
            String weight       = FxUtils.getString(appCtx, "histogram_weight_" + FxUtils.toString(i), "");
            String expected     = FxUtils.getString(appCtx, "histogram_expected_" + FxUtils.toString(i), "");

            weights_array.add(weight);
            dates_array.add(dateValidity);

            FxUtils.getFloat(weight, 0);
            float expect    = FxUtils.getFloat(expected, 0);

            // A start weight or a weight that does not parse counts as 0.
            float inizio 	= FxUtils.getFloat(utils.read("CHECKPESO_0", appCtx), 0);
            // mvalue is the weight just appended for index i.
            float mvalue 	= FxUtils.getFloat(weights_array.get(weights_array.size()-1), 0);

            float  value_try = 0;

            if (max_value < mvalue)		max_value = mvalue;
            if (min_value > mvalue)		min_value = mvalue;

            // The line's direction here comes from the entry's server-side expected value, while
            // the drawn target bars use OBBIETTIVOPESO. value_try is not capped at the goal, so
            // the range can reach past it; with start 80, expected 75 and i=7, value_try 73 lowers
            // min_value to 73.
            float stacco = inizio - expect;

            if (stacco < 0 ) {

                value_try = inizio + i;

            }
            else {

                value_try = inizio - i;
            }

            if (max_value < value_try)		        max_value = value_try;
            if (min_value > value_try)		        min_value = value_try;

        }

        // With DEVICE_MAX_W 1080 these are 43 and 108. Slot i's measured bar starts at x =
        // i*259+43 and its target bar 108 further right, so slot 4's target bar starts at 1187,
        // past the 1080 width.
        float SPAZIO             = DEVICE_MAX_W / 25;
        float COLONNA_W          = DEVICE_MAX_W / 10;

        // COLONNE VUOTE PER ESTETICA!
        for (int i=0; i<weeks; i++)
        {
            ImageViewPro imgview = new ImageViewPro(this, null);

            if (i < vsize)
            {
                // Bars grow upward from the baseline: the top is MAX_SPACE_FOR_GRAPH -
                // STACCO_LABEL_H - height. An unparsable weight counts as 0.
                int yoffs = (int)(MAX_SPACE_FOR_GRAPH  - STACCO_LABEL_H -  returnFixedValue(FxUtils.getFloat(weights_array.get(i), 0)));
                int height = (int)( returnFixedValue(FxUtils.getFloat(weights_array.get(i), 0)));
                imgview.setBackgroundColor( Color.parseColor(COLORE_IDEALE)) ;
                imgview.setProFrame((int)( i * (SPAZIO + COLONNA_W * 2) + SPAZIO ),
                                    yoffs,
                                    (int)( COLONNA_W - 1 ) ,
                                    height );
            }
            else
            {
                // A placeholder fills everything from the top down to the baseline.
                int height = MAX_SPACE_FOR_GRAPH  - STACCO_LABEL_H;

                imgview.setPadding(1 , 1, 1, 1);
                imgview.setBackgroundColor(Color.parseColor(COLORE_VUOTO));

                imgview.setProFrame((int)( i * ( COLONNA_W * 2 + SPAZIO ) + SPAZIO ),
                                    0,
                                    (int)( COLONNA_W  - 1 ),
                                    height);
            }

            viewGrafico.addView(imgview);

            // IMMAGINE DI EFFETTIVI UPPER LABEL
            TextViewPro labelValue = new TextViewPro( getApplicationContext() );
            // The label sits ETICHETTE_H above the bar's top, using the position just framed on
            // the bar.
            labelValue.setProFrame( imgview.x(),
                                    imgview.y() - ETICHETTE_H ,
                                    (int)COLONNA_W,
                                    ETICHETTE_H);
            labelValue.setText("");
            labelValue.setGravity(Gravity.CENTER);
            labelValue.setTextAppearance(this, android.R.style.TextAppearance_Small);
            labelValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            labelValue.setTextColor(Color.BLACK);

            if (i < vsize)
            {
                // The text is reformatted through getFloat, so "72.5" shows as "72.5" and
                // unparsable text as "0.0".
                if (weights_array.get(i) != null)
                    labelValue.setText(String.format("%s", FxUtils.getFloat(weights_array.get(i), 0)));
            }
            viewGrafico.addView(labelValue);

            // IMMAGINE DI EFFETTIVI
            float inizio =  FxUtils.getFloat( utils.read("CHECKPESO_0", getApplicationContext()), 0);
            // Float.parseFloat throws on a missing or non-numeric goal, which ends the draw
            // partway with earlier views already added.
            float ideale = Float.parseFloat( utils.read("OBBIETTIVOPESO", getApplicationContext()));

            ImageViewPro imgview2 = new ImageViewPro(this, null);

            if (i < vsize)
            {
                float stacco = inizio - ideale;
                float value2 = 0;
                int xoffs, yoffs, height;

                // The target moves one unit per slot from the start weight toward the goal and is
                // held at the goal once reached. For example, start 80 and goal 75 give 80, 79,
                // 78, 77, 76, 75, 75 for slots 0 to 6.
                if (stacco < 0 ) // numbers are being growing
                {
                    value2 = inizio + i;

                    if  (value2 >= ideale)
                    {
                        xoffs = (int)(i * (COLONNA_W * 2 + SPAZIO) + SPAZIO + COLONNA_W);
                        yoffs = (int)(MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H - returnFixedValue(ideale));
                        height = (int)(returnFixedValue(ideale));
                    }
                    else
                    {
                        xoffs = (int)(i * (SPAZIO + COLONNA_W * 2) + SPAZIO + COLONNA_W);
                        yoffs = (int)(MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H - returnFixedValue(value2));
                        height = (int)returnFixedValue(value2);
                    }
                }
                else
                {
                    //numbers are being smaller
                    value2 = inizio - i;

                    if  (value2 <= ideale)
                    {
                        xoffs = (int)(i * (COLONNA_W * 2 + SPAZIO) + SPAZIO + COLONNA_W);
                        yoffs = (int)(MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H - returnFixedValue(ideale));
                        height = (int)returnFixedValue(ideale);
                    }
                    else
                    {
                        xoffs = (int)(i * (COLONNA_W * 2 + SPAZIO) + SPAZIO + COLONNA_W);
                        yoffs = (int)(MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H - returnFixedValue(value2));
                        height = (int)returnFixedValue(value2);
                    }
                }

                imgview2.setBackgroundColor( Color.parseColor(COLORE_EFFETTIVI));
                // The target bar is a full COLONNA_W wide, while the measured bar uses COLONNA_W -
                // 1.
                imgview2.setProFrame(xoffs, yoffs, (int)COLONNA_W, height);
            }
            else
            {
                int height = MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H;

                imgview2.setPadding(1 , 1, 1, 1);
                imgview2.setBackgroundColor(Color.parseColor(COLORE_VUOTO));
                imgview2.setProFrame((int)( i * ( COLONNA_W * 2 + SPAZIO ) + SPAZIO + COLONNA_W ),
                                      MAX_SPACE_FOR_GRAPH - MAX_SPACE_FOR_GRAPH,
                                      (int)( COLONNA_W - 1 ),
                                      height);
            }
            viewGrafico.addView(imgview2);

            // IMMAGINE DI FINE UPPER LABEL (OPPURE VUOTO SE fine del cerchietto precedente
            TextViewPro labelValue_2 = new TextViewPro( getApplicationContext() );

            labelValue_2.setProFrame(imgview2.x(),
                                    (int) (imgview2.y() - ETICHETTE_H),
                                    (int) COLONNA_W,
                                    ETICHETTE_H);

            labelValue_2.setGravity(Gravity.CENTER);
            labelValue_2.setTextAppearance(this, android.R.style.TextAppearance_Small);
            labelValue_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            labelValue_2.setText("");
            labelValue_2.setTextColor(Color.BLACK);

            // Shows the same clamped target value as text; formatting a float with %s yields, for
            // example, "78.0".
            if (i < vsize)
            {
                if (inizio - ideale < 0) {

                    if (inizio + i >= ideale) {
                        labelValue_2.setText(String.format("%s", ideale));
                    } else {

                        labelValue_2.setText(String.format("%s", inizio + i));
                    }
                } else {
                    if ((inizio - i) <= ideale) {
                        labelValue_2.setText(String.format("%s", ideale));
                    } else {
                        labelValue_2.setText(String.format("%s", inizio - i));
                    }
                }
            }
            viewGrafico.addView(labelValue_2);

            // Date labels are drawn only for stored entries, formatted from that entry's stored
            // dateValidity.
            if (i < vsize)
            {
                // Label date
                int xoffs = (int)(imgview2.x() - COLONNA_W - SPAZIO / 2);
                // The date label fills the strip below the baseline, under both bars of the pair.
                int yoffs = MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H;
                int width = (int)((COLONNA_W * 2) + SPAZIO);
                int height= STACCO_LABEL_H;
                TextViewPro labelWeek = new TextViewPro( getApplicationContext() );

                labelWeek.setProFrame(xoffs, yoffs, width , height);
                labelWeek.setGravity(Gravity.CENTER);
                labelWeek.setTextAppearance(this, android.R.style.TextAppearance_Small);
                labelWeek.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                labelWeek.setText(FxUtils.getLocalized_Day_Month(appCtx, dates_array.get(i)));
                labelWeek.setTextColor(Color.BLACK);
                viewGrafico.addView(labelWeek);
            }
        }
    }

    /**
     * Maps a value to a bar height in pixels. minx is 95% of min_value truncated to an int, and
     * gfx_delta is MAX_SPACE_FOR_GRAPH minus an integer quarter of it, so max_value maps to
     * gfx_delta. With height 400, min 70 and max 80: minx 66, gfx_delta 300, 80 maps to 300 and 70
     * to 4*300/14, about 85.7. Because minx sits below min_value, the smallest value still gets a
     * nonzero height.
     */
    public float returnFixedValue(float input)
    {
        float minx = (int)(.95 * (double)min_value);
        int gfx_delta = MAX_SPACE_FOR_GRAPH-(int)((float)MAX_SPACE_FOR_GRAPH / 4);

        return (float)(((input - minx) * (gfx_delta)) / (max_value - minx));
    }

    /**
     * Posts the stored userUUID and NOTIFICATION_TOKEN (sent as gmsToken) to the getHistogram
     * call, passing the wait-dialog title and text. Drawing happens in the callback when online,
     * or right here from stored data when offline.
     */
    public void http_getHistogram()
    {
        APP.logInf(TAG, "Weight_Graphic_Activity.http_synchronize() --> ENTER!");
        boolean drawn = false;
  	
  		JSONObject  post_data   = new JSONObject();

     	try
     	{
     		post_data.put("userUUID", FxUtils.getString(appCtx, "userUUID", ""));
            post_data.put("gmsToken", FxUtils.getString(appCtx, "NOTIFICATION_TOKEN", ""));
	     		
	     	String sDialog_Title = getResources().getString(R.string.MELAROSSA);
	     	String sDialog_Text = getResources().getString(R.string.pro_substi_wait);
	     	
	     	// Offline, the user sees a generic error dialog and the graph is drawn from entries
	     	// stored by an earlier fetch.
	     	if (FxUtils.isConnected(getApplicationContext()))
	     	{
	     		FxHttpPOST get_response = new FxHttpPOST("getHistogram", "", post_data, sDialog_Title, sDialog_Text,
                                         new getHistogram_PostExecute(),
                                         this,
                                         40);
	     		get_response.execute();
	     	}
	     	else
	     	{
                utils.dialog_OK(getResources().getString(R.string.ATTENZIONE), getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO), this);
                // drawn is set before drawing, so if display_Histogram throws, the catch does not
                // draw again and add a second set of views.
                drawn = true;
                display_Histogram();
	     	}
    	}
     	catch (Exception e)
     	{
            // A failure before any drawing, such as while building the request, still draws the
            // stored entries.
            if (!drawn) display_Histogram();
	  		APP.logErr(TAG, "Weight_Graphic_Activity.http_getHistogram(): [***ERROR***] ---: " + e.getMessage());
     	}
     	APP.logInf(TAG, "Weight_Graphic_Activity.http_getHistogram() --> EXIT!");
    }

    /**
     * Stores each entry's dateValidity, weight and expected under histogram_date_i,
     * histogram_weight_i and histogram_expected_i; a missing field is saved as an empty string.
     */
    public void save_Histogram(JSONArray histogram_array)
    {
        APP.logInf(TAG, "save_Histogram(): --> ENTER");
        try {
            int len = histogram_array.length();

            for (int i=0; i<len; i++)
            {
                JSONObject arr = histogram_array.getJSONObject(i);

                String dateValidity = arr.optString("dateValidity", "");
                String weight       = arr.optString("weight", "");
                String expected     = arr.optString("expected", "");

                // At FIRST reading it initialize the histogram to default empty values
                // to reset the state of the controls.
                if (i <= 0)
                {
                    APP.logInf(TAG, "save_Histogram(): --> Initialize_Scratch START");
                    utils.initializeScratch_Histogram();
                    APP.logInf(TAG, "save_Histogram(): --> Initialize_Scratch END");
                }

                FxUtils.saveString(appCtx, "histogram_date_" + FxUtils.toString(i), dateValidity);
                FxUtils.saveString(appCtx, "histogram_weight_" + FxUtils.toString(i), weight);
                FxUtils.saveString(appCtx, "histogram_expected_" + FxUtils.toString(i), expected);

            } // For len
        }
        catch (Exception ex) {
            // A malformed element stops the loop; entries written before it stay stored.
            APP.logErr(TAG, "save_Histogram() [***ERROR***] EXCEPTION: " + ex);
        }
        APP.logInf(TAG, "save_Histogram(): --> EXIT");
    }

    /**
     * Counts stored entries from index 0 up to the first date that isValidString rejects, capped
     * at APP.POSSIBILI_CHECK_PESO; a gap ends the count even if later indexes hold data.
     */
    private int getVectorSize()
    {
        int size = 0;
        for (int i=0; i<APP.POSSIBILI_CHECK_PESO; i++)
        {
            String dateval = FxUtils.getString(appCtx, "histogram_date_" + FxUtils.toString(i), "");
            if (utils.isValidString(dateval) == false)
                break;
            FxUtils.getString(appCtx, "histogram_weight_" + FxUtils.toString(i), "");
            size++;
        }
        return size;
    }

    /**
     * Returns stored dates for the first size indexes; stopping at an invalid date leaves the
     * remaining array slots null.
     */
    private String[] getXAxisValues(int size)
    {
        String[] xAxis = new String[size];
        for (int i=0; i<size; i++)
        {
            String dateval = FxUtils.getString(appCtx, "histogram_date_" + FxUtils.toString(i), "");
            if (utils.isValidString(dateval) == false)
                break;
            xAxis[i] = dateval;
        }
        return xAxis;
    }

    /**
     * Builds an MPAndroidChart bar set of stored weights keyed by index, stopping at the first
     * invalid date; unparsable weights become 0.
     */
    private BarDataSet getDataSet_Weight(int size)
    {
        List<BarEntry> entries = new ArrayList<BarEntry>();
        for (int i=0; i<size; i++)
        {
            String dateval = FxUtils.getString(appCtx, "histogram_date_" + FxUtils.toString(i), "");
            if (utils.isValidString(dateval) == false)
                break;
            String weight = FxUtils.getString(appCtx, "histogram_weight_" + FxUtils.toString(i), "");
            float value = FxUtils.getFloat(weight, 0);
            entries.add(new BarEntry(i, value));
        }
        BarDataSet depenses = new BarDataSet(entries, "Weight");
        depenses.setColor(Color.rgb(0, 155, 0));
        return depenses;
    }

    /**
     * Same as getDataSet_Weight but reads the expected values and uses a different colour.
     */
    private BarDataSet getDataSet_Expected(int size)
    {
        List<BarEntry> entries = new ArrayList<BarEntry>();
        for (int i=0; i<size; i++)
        {
            String dateval = FxUtils.getString(appCtx, "histogram_date_" + FxUtils.toString(i), "");
            if (utils.isValidString(dateval) == false)
                break;
            String expected = FxUtils.getString(appCtx, "histogram_expected_" + FxUtils.toString(i), "");
            float value = FxUtils.getFloat(expected, 0);
            entries.add(new BarEntry(i, value));
        }
        BarDataSet depenses = new BarDataSet(entries, "Weight");
        depenses.setColor(Color.rgb(140, 155, 0));
        return depenses;
    }

    // ==================================================================================================================================
    // getHistogram_PostExecute - callback run by the fxHttpPost object with the server response.
    // It stores the received histogram and redraws the graph.
    // ==================================================================================================================================

    public class getHistogram_PostExecute implements FxHttpPOST.OnTaskCompleted
    {
        /**
         * Class name used as the prefix of this callback's log lines.
         */
        String sClassName = this.getClass().getName();      // For logging purpose.
        @Override
        public void onTaskCompleted(Context ctx, String postURL, JSONObject response)
        {
            APP.logInf(TAG, sClassName + " --> ENTER!");
            boolean drawn = false;
            String errorCode 	= "";
            String message		= "";
            try
            {
                // "data" is read first, so a response without a data object jumps to the catch,
                // which draws stored entries without the error dialog. errorCode falls back to
                // "991", so only an explicit "0" saves new entries.
                JSONObject data              = response.getJSONObject("data");
                errorCode               = response.optString("errorCode", "991");

                if (errorCode.equals("0"))
                {
                    JSONArray histogram_array    = data.getJSONArray("histogram");
                    save_Histogram(histogram_array);
                }
                else
                {
    			    // The server's message is only logged; the dialog shows generic text.
    			    message = response.optString("message", ctx.getResources().getString(R.string.ERROR_990));
                    APP.logErr(TAG, sClassName +" ERROR: [" + errorCode + "] - " + message);

                    String sTitle = ctx.getResources().getString(R.string.ERRORE);
                    String sMessage= ctx.getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);

                    AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                    builder.setTitle(sTitle);
                    builder.setMessage(sMessage);
                    // The OK button only closes the dialog.
                    builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {}} );
    			    AlertDialog alert = builder.create();
    			    alert.show();
                }
                // Update display
                drawn = true;
                // Runs after both a save and a server error, so stored entries always get drawn;
                // drawn is set first so a throw inside this draw is not retried by the catch.
                display_Histogram();
            }
            catch (Exception ex)
            {
                // Display no data available
                if (!drawn) display_Histogram();

                APP.logErr(TAG, sClassName + " [***ERROR***] EXCEPTION: " + ex);
            }
            APP.logInf(TAG, sClassName + " --> EXIT!");
        }

    }

}
