/*
 * Shows the user's weight history as a horizontally scrolling bar chart, with each entry drawn as
 * a pair of columns: the recorded weight, and an ideal weight that moves one kilogram per entry
 * from the starting weight toward the goal. The first time the window gains focus, display_Graph
 * measures the scroll view and calls http_getHistogram, which posts the user identifiers to the
 * getHistogram request. The getHistogram_PostExecute callback stores the returned entries as
 * numbered histogram_* preference strings through save_Histogram, then display_Histogram reads
 * them back. display_Histogram computes the shared max_value and min_value bounds, scales each bar
 * through returnFixedValue and adds positioned views to graphViewLayout. The measured sizes and
 * the min/max bounds are fields, so they must be set before any column is placed.
 */
package cx.grapho.melarossa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxHttpPOST;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.ImageViewPro;
import cx.grapho.melarossa.util.TextViewPro;
import cx.grapho.melarossa.util.Utils;
import cx.grapho.melarossa.widget.VerticalSeekBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class C01B_WeightGraphActivity extends AppCompatActivity
{
    final static String     TAG = "DEBUG";

    // Context
    Context                 appCtx;
    Utils                   utils = null;
    int                     state = 99;
    /**
     * Bounds start at the sentinels 0 and 9999, so the first weight compared replaces both;
     * returnFixedValue divides by their spread.
     */
    float                   max_value=0;
    float                   min_value=9999;
    /**
     * These lists are filled by the display methods and never cleared, so the index of an entry in
     * them matches its slot number only because drawing runs once per activity instance.
     */
    ArrayList<String>       weights_array = new ArrayList<String>();
    ArrayList<String>       dates_array = new ArrayList<String>();
    ArrayList<String>       barColor_array = new ArrayList<String>();
    int                     COLOR_EFFECTIVE;
    int                     COLOR_IDEAL;
    int                     COLOR_EMPTY;
    int                     MAX_VISIBLE_WEEK = 5;
    int                     VISIBLE_WEEK = 999;
    /**
     * Default only; display_Graph replaces it with the measured scroll view height, which then
     * serves as the pixel height of the whole chart.
     */
    int                     MAX_SPACE_FOR_GRAPH = 240;
    /**
     * Height of the value label drawn above each column; display_Graph sets it to one seventh of
     * the chart height.
     */
    int                     ETICHETTE_H = 20;
    /**
     * Height of the strip kept free under the columns for the date or week label; display_Graph
     * sets it to one eighth of the chart height.
     */
    int                     STACCO_LABEL_H = 20;
    
    // Objects
    TextView                titleLabel;
    TextView                topLabel;
    TextView                effectiveLabel;
    TextView                idealLabel;
    View                    backButton;
    RelativeLayout          graphViewLayout;
    HorizontalScrollView    horizontalScrollView;

    /**
     * Measured scroll view width in pixels; the column width and the gap between column pairs are
     * fixed fractions of it.
     */
    int                     DEVICE_MAX_W = 0;
    /**
     * Colour strings handed to VerticalSeekBar.updateView for full columns, ideal columns and
     * empty placeholder columns.
     */
    String                  COLORE_IDEALE = "#FF15337C";
    String                  COLORE_EFFETTIVI = "#FF4293B0";
    String                  COLORE_VUOTO = "#11000000";
    
    /**
     * Guards display_Graph so that measuring and the server request run once, even though window
     * focus can be gained many times.
     */
    boolean                 mInitDone = false;

    /**
    * On Create
    */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        
        // --- Context
        appCtx = getApplicationContext();

        // --- Objects
        utils = new Utils(this);
        
        // --- Layout
        setContentView(R.layout.weight_graphic_activity);
        AppGlobal.setLightColorDecoration(this, R.color.white );

        // --- Labels
        titleLabel = (TextView) findViewById(R.id.titleLabel);
        titleLabel.setText(getString(R.string.CHECK_PESO));

        topLabel = (TextView) findViewById(R.id.topLabel);
        topLabel.setText(getString(R.string.TESTO_GRAFICO));
        
        effectiveLabel = (TextView) findViewById(R.id.effectiveLabel);
        effectiveLabel.setText(getString(R.string.ANDAMENTO_DIETA));

        idealLabel = (TextView) findViewById(R.id.idealLabel);
        idealLabel.setText(getString(R.string.ANDAMENTO_IDEALE));
        
        // --- Objects
        horizontalScrollView = (HorizontalScrollView)findViewById(R.id.horizontalScrollLayout);
        graphViewLayout = (RelativeLayout) findViewById(R.id.graphViewLayout);

        // --- Buttons
        backButton = (View) findViewById(R.id.backButton);
        // The on-screen back button goes through onBackPressed, so both ways of leaving share the
        // same navigation and transition.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        
        // --- Load the chart colors
        COLOR_EFFECTIVE = ContextCompat.getColor(appCtx, R.color.mela_graphic_effective);
        COLOR_IDEAL = ContextCompat.getColor(appCtx, R.color.mela_graphic_ideal);
        COLOR_EMPTY = ContextCompat.getColor(appCtx, R.color.mela_graphic_empty);

        VISIBLE_WEEK = MAX_VISIBLE_WEEK;

    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with activityStop in onStop.
        EasyTracker.getInstance(this).activityStart(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus is gained after layout, so the scroll view has its real width and height here; in
        // onCreate they would still be zero.
        if (hasFocus) {
            display_Graph();
        }
    }

    @Override
    public void onBackPressed() {

        // Back always opens M00_MyMelarossa explicitly with a slide-in-from-left animation and
        // finishes this screen, instead of returning to whatever was below it in the stack.
        Intent intent  = new Intent(C01B_WeightGraphActivity.this, M00_MyMelarossa.class);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

        C01B_WeightGraphActivity.this.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        // A failure while stopping the tracker is printed and ignored so that onStop always
        // completes.
        try {
            EasyTracker.getInstance(this).activityStop(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //========================================================================================
    // - Disegna il grafico
    //========================================================================================
    public void display_Graph() {

        if (!mInitDone) {

            // All chart geometry derives from the scroll view size; for example, a height of 700
            // px gives labels of 100 px and a bottom strip of 87 px (integer division).
            DEVICE_MAX_W = horizontalScrollView.getWidth();
            MAX_SPACE_FOR_GRAPH = horizontalScrollView.getHeight();
            ETICHETTE_H = horizontalScrollView.getHeight() / 7;
            STACCO_LABEL_H = horizontalScrollView.getHeight() / 8;

            // Set before the request is sent, so a focus change while the request runs cannot send
            // a second one.
            mInitDone = true;

            // Drawing is not done here; it happens in the request callback once the entries are
            // stored.
            http_getHistogram();

        }
    }

    //======================================================================================
    // --- Displays the graphic
    //======================================================================================
    public void display_V2Grafico() {

        //
        // Grafico V2
        //

        //
        // --- Tutti i check devono essere inizializzati per potere avere funzioni
        // --- piu fluide.
        //
        // Recupera qual'è la settimana odierna
        int currentWeek = (int) Utils.getWeeksFromDate( appCtx, FxUtils.addDaysToDate(FxUtils.getToday(), 1) );
        // currentWeek counts weeks up to tomorrow's date, and every loop below treats indices 0 to
        // currentWeek-1 as weeks that have a recorded weight.
        Log.v(TAG, String.format( "getCurrentWeek: %d", currentWeek) );

        // Numero di colonne da disegnare: almeno 5
        int weeksToShow = 5;
        // At least five column pairs are always drawn; weeks past currentWeek become empty
        // placeholder columns.
        if ( currentWeek >= 5 ) weeksToShow = currentWeek;

        // Ciclo per aggiungere a mano gli elementi mancanti
        for (int i = 0; i< currentWeek; i++) {
            String weightCurrent = utils.read(String.format("CHECKPESO_%d", i), getApplicationContext());
            // A week without a stored weight gets the previous week's value and is saved back, so
            // the parse loop below finds a value for each week it reads.
            if (weightCurrent == null) {
                weightCurrent = utils.read( String.format("CHECKPESO_%d", i-1), getApplicationContext() );
                utils.save(String.format("CHECKPESO_%d", i), weightCurrent, getApplicationContext());
            }

        }

        // Fix all checks
        for (int i = 0; i< currentWeek; i++) {

            // Read the user's weekset
            String weightCurrent = utils.read( String.format("CHECKPESO_%d", i), appCtx );
            // The start weight is slot 0 and the goal is OBBIETTIVOPESO; a missing or non-numeric
            // value makes Float.parseFloat throw, and nothing in this method catches it.
            float weight_start = Float.parseFloat( utils.read( String.format( "CHECKPESO_%d", 0 ), appCtx ));
            float weight_end = Float.parseFloat( utils.read( "OBBIETTIVOPESO", appCtx ) );

            // Get the new points
            weights_array.add( weightCurrent);
            // The value just appended is parsed from the list, so the bounds use exactly what the
            // columns will draw.
            float weight_current = Float.parseFloat( weights_array.get(weights_array.size()-1) );

            // Find the max
            if ( max_value < weight_current ) max_value = weight_current;
            if ( min_value > weight_current ) min_value = weight_current;

            // Get ghost min and max
            float ideal_weight_up, ideal_weight_down;

            // Ideal weight will be same as these values
            ideal_weight_up = weight_start - (i);
            ideal_weight_down = weight_start - (i);

            // Caso particolare: obiettivo superiore al peso di partenza
            if ( ( weight_start - weight_end ) < 0 ) {
                ideal_weight_up = weight_start + (i);
                ideal_weight_down = weight_start + (i);
            }

            // Find the max
            if ( max_value < ideal_weight_up ) max_value = ideal_weight_up;
            if ( min_value > ideal_weight_down ) min_value = ideal_weight_down;
        }
        Log.v(TAG, String.format("max_value: %f min_value: %f", max_value, min_value));
        Log.v(TAG, "------ stampa array fixato");


        int SEZMENTI = 25;   // previsti
        // Calcola lo spazio tra le colonnine
        float COLONNA_W = DEVICE_MAX_W / 10;
        float SPAZIO = DEVICE_MAX_W / SEZMENTI;
        Log.v(TAG, "COLONNA_W: " + COLONNA_W + " SPAZIO: " + SPAZIO);

        // Mostra le dimensioni possibili del grafico
        Log.v(TAG, String.format("MAX_SPACE_FOR_GRAPH: %d - STACCO_LABEL_H: %d = %d", MAX_SPACE_FOR_GRAPH, STACCO_LABEL_H, MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H));


        // Disegna le colonnine degli effettivi
        for (int i = 0; i < weeksToShow; i++) {

            VerticalSeekBar imgview = new VerticalSeekBar(this);

            // A week up to currentWeek gets a column scaled to its weight; later weeks get a
            // full-height empty column.
            if ( i < currentWeek ) {

                Log.v(TAG, "colonna piena effettivi");
                // The top is measured down from the chart top, so the bottom of each column sits
                // on the line at MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H, just above the label strip.
                int top = (int)(MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H - returnFixedValue(Float.parseFloat(weights_array.get(i))));
                int width = (int) (COLONNA_W - 1);
                int height = (int)(returnFixedValue( Float.parseFloat(weights_array.get(i)) ));
                // Pairs repeat every 2 * COLONNA_W + SPAZIO pixels after one leading gap: with 108
                // px columns and a 43 px gap, pair 2 starts at 43 + 2 * 259 = 561.
                int left = (int) ((SPAZIO) + (i * (COLONNA_W * 2 + SPAZIO)));

                imgview.updateView(left, top, width, height, COLORE_IDEALE, i, false, "");
                Log.v(TAG, String.format("imgview.setProFrame(%d,%d,%d,%d)", left, (int)(MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H - returnFixedValue(Float.parseFloat(weights_array.get(i)))), width, (int)(returnFixedValue(Float.parseFloat(weights_array.get(i))))));
            } else {

                Log.v(TAG,  "colonna vuota effettivi");
                int rightX = (int)((SPAZIO) + (i * (COLONNA_W * 2 + SPAZIO)));
                imgview.updateView(rightX, 0, (int)(COLONNA_W - 1), MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H, COLORE_VUOTO, i, false, "");
                Log.v(TAG, String.format("imgview.setProFrame(%d,%d,%d,%d)", rightX, 0, (int)(COLONNA_W - 1), MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H));
            }

            graphViewLayout.addView(imgview);

            // - generazione etichetta valori effettivi
            Log.v(TAG, "generazione etichetta valori effettivi i: " + i);
            TextViewPro label =  new TextViewPro(getApplicationContext());
            // The label sits ETICHETTE_H pixels above the top of its column, and its x and y come
            // from the column view it belongs to.
            label.setProFrame(imgview.x(), imgview.y() - ETICHETTE_H, (int)COLONNA_W,  ETICHETTE_H);
            label.setText("");
            label.setGravity(Gravity.CENTER);
            label.setTextAppearance(this, android.R.style.TextAppearance_Small);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            label.setTextColor(Color.BLACK);
            if ( i < currentWeek ) {
                if (weights_array.get(i) != null) {
                    label.setText( weights_array.get(i) );
                }
            }
            graphViewLayout.addView(label);


            // Recupera qual'è il punto di partenza
            float weight_start = Float.parseFloat( utils.read( "CHECKPESO_0", getApplicationContext() ));
            float weight_end = Float.parseFloat( utils.read( "OBBIETTIVOPESO", getApplicationContext() ) );


            // Genera la colonna dietro con le SETTIMANE IDEALI
            // - per ogni i:settimana colonna nr.i
            Log.v(TAG, "generazione colonna valori ideali i: " + i);
            VerticalSeekBar imgview2 = new VerticalSeekBar(this);
            if ( i < currentWeek ) {
                Log.v(TAG, "colonna piena ideali");
                // Goal above start: the ideal is start + i, capped at the goal once it reaches it.
                if ( ( weight_start - weight_end ) < 0 ) {
                    // Example: start 70, goal 73; week 2 shows 72, and week 4 would be 74, so it
                    // shows 73.
                    if ( (weight_start + i) >= weight_end ) {
                        int top = (int) (MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H - returnFixedValue(weight_end));
                        int left = (int) ((SPAZIO) + (i * (COLONNA_W * 2 + SPAZIO) + COLONNA_W));
                        imgview2.updateView(left, top, (int)COLONNA_W , (int)returnFixedValue(weight_end), COLORE_IDEALE, i, true, "");
                    } else {
                        int top = (int) (MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H - returnFixedValue(weight_start + i));
                        int left = (int) ((SPAZIO) + (i * (COLONNA_W * 2 + SPAZIO) + COLONNA_W));
                        imgview2.updateView(left, top, (int)COLONNA_W , (int)returnFixedValue(weight_start+i), COLORE_IDEALE, i, true, "");
                    }
                } else {
                    // Goal at or below start: the ideal is start - i, floored at the goal.
                    // Example: start 90, goal 85; week 3 shows 87, and week 7 shows 85.
                    if ( (weight_start - i) <= weight_end ) {
                        int top = (int) (MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H - returnFixedValue(weight_end));
                        int left = (int) ((SPAZIO) + (i * (COLONNA_W * 2 + SPAZIO) + COLONNA_W));
                        imgview2.updateView(left, top, (int)COLONNA_W , (int)returnFixedValue(weight_end), COLORE_IDEALE, i, true, "");
                    } else {
                        int top = (int) (MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H - returnFixedValue(weight_start - i));
                        int left = (int) ((SPAZIO) + (i * (COLONNA_W * 2 + SPAZIO) + COLONNA_W));
                        imgview2.updateView(left, top, (int)COLONNA_W , (int)returnFixedValue(weight_start-i), COLORE_IDEALE, i, true, "");
                    }
                }
            } else {
                Log.v(TAG, "colonna vuota ideali");
                // Empty ideal columns start at the chart top (this expression is zero) and fill
                // the height above the label strip.
                int top = MAX_SPACE_FOR_GRAPH - MAX_SPACE_FOR_GRAPH;
                int left = (int) ((SPAZIO) + (i * (COLONNA_W * 2 + SPAZIO) + COLONNA_W));
                imgview2.updateView(left, top, (int)(COLONNA_W - 1) , MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H, COLORE_VUOTO, i, true, "");
            }

            graphViewLayout.addView(imgview2);

            // - generazione etichetta valori ideali
            Log.v(TAG, "generazione etichetta valori ideali i: " + i);
            TextViewPro label2 =  new TextViewPro(getApplicationContext());
            // Uses the same label geometry as the weight column, placed above the ideal column.
            label2.setProFrame(imgview2.x(), imgview2.y() - ETICHETTE_H, (int)COLONNA_W,  ETICHETTE_H);
            label2.setGravity(Gravity.CENTER);
            label2.setTextAppearance(this, android.R.style.TextAppearance_Small);
            label2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            label2.setText("");
            label2.setTextColor(Color.BLACK);
            if ( i < currentWeek ) {
                if ( ( weight_start - weight_end ) < 0 ) {
                    if ( (weight_start + i) >= weight_end ) {
                        label2.setText(String.format("%s", weight_end));
                    } else {
                        label2.setText(String.format("%s", (weight_start + i)));
                    }
                } else {
                    if ( (weight_start - i) <= weight_end ) {
                        label2.setText(String.format("%s", weight_end));
                    } else {
                        label2.setText(String.format("%s", (weight_start - i)));
                    }
                }
            }
            graphViewLayout.addView(label2);

            // - etichetta settimana
            Log.v(TAG, "generazione labelsettimana i: " + i + " ");
            Log.v(TAG, String.format("imgview2.getHeight(): %d", imgview2.getHeight()));
            TextViewPro tvLabelSettimana =  new TextViewPro(getApplicationContext());
            // The week label is centred under the pair: it starts COLONNA_W plus half a gap left
            // of the ideal column and spans both columns and one gap.
            int left = (int)(imgview2.x() - COLONNA_W - (SPAZIO / 2));
            int top = MAX_SPACE_FOR_GRAPH;
            int width = (int)((2 * COLONNA_W) + SPAZIO);
            int height = STACCO_LABEL_H;

            // The label fills the bottom strip of the chart, from MAX_SPACE_FOR_GRAPH -
            // STACCO_LABEL_H down to MAX_SPACE_FOR_GRAPH.
            tvLabelSettimana.setProFrame( left, top - height  , width, height );
            tvLabelSettimana.setGravity(Gravity.CENTER);
            tvLabelSettimana.setTextAppearance(this, android.R.style.TextAppearance_Small);
            tvLabelSettimana.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            tvLabelSettimana.setText(String.format("%d^ %s", (i), getResources().getString(R.string.SETTIMANA)));
            // Column 0 is the starting point, so it gets the INIZIO text instead of a week number.
            if ( i==0 ) tvLabelSettimana.setText(getResources().getString(R.string.INIZIO));
            tvLabelSettimana.setTextColor(Color.BLACK);
            graphViewLayout.addView(tvLabelSettimana);
        }
    }

    /**
     * Maps a weight to a column height in pixels, linear between a floor of 95% of min_value
     * (truncated to a whole number) and max_value.
     */
    public float returnFixedValue(float value) {

        // Lowering the floor below the smallest value keeps the shortest column visibly above zero
        // height.
        float min = (int) (min_value * 0.95d);

        // Only three quarters of the chart height are used, which leaves room above the tallest
        // column for its label. Example: height 700, min 80, max 90 gives floor 76 and scale 525
        // (700 - 175), so 85 kg maps to 525 * 9 / 14 = 337.5 px.
        return (MAX_SPACE_FOR_GRAPH - (MAX_SPACE_FOR_GRAPH/4)) * (value-min) / (max_value-min);
    }

    //
    //--- --- Versione Histogram
    //
    public void display_Histogram() {

        // Recupera il vettore dei dati salvati
        String date, weight, expected, barColor;
        // Only the leading run of slots with a valid date is drawn, as counted by getVectorSize.
        int current_size = getVectorSize();

        // Recupera la dimensione del font attualmente utilizzata
        int fontSizeInt;
        // With an enlarged system font scale the labels drop to 8 sp so that the two-line text
        // still fits the column width; otherwise they use 12 sp.
        float fontSize = getResources().getConfiguration().fontScale;
        if ( fontSize > 1) fontSizeInt = 8;
        else fontSizeInt = 12;

        // First pass: fills the arrays and widens max_value and min_value before any column is
        // scaled, because returnFixedValue needs the final bounds.
        for (int i = 0; i< current_size; i++) {

            // Recupera i dati
            date        = FxUtils.getString(appCtx, "histogram_date_" + FxUtils.toString(i), "");
            weight      = FxUtils.getString(appCtx, "histogram_weight_" + FxUtils.toString(i), "");
            expected    = FxUtils.getString(appCtx, "histogram_expected_" + FxUtils.toString(i),"");
            barColor    = FxUtils.getString(appCtx, "histogram_barColor_" + FxUtils.toString(i),"");

            // Aggiorna Array Peso
            weights_array.add( weight );
            dates_array.add( date );
            barColor_array.add( barColor );

            // Read the user's weekset
            float weight_current = FxUtils.getFloat( weight, 0 );
            // The expected value of each entry is used here only to choose whether the ideal line
            // rises or falls.
            float weight_end = FxUtils.getFloat( expected, 0 );

            // Peso di partenza
            float weight_start = FxUtils.getFloat( utils.read( "CHECKPESO_0", appCtx ), 0 );

            // Find the max by the weight array; min
            float weight_final = weight_current;
            // Bounds take the recorded weights first.
            if ( max_value < weight_final ) max_value = weight_final;
            if ( min_value > weight_final ) min_value = weight_final;

            // Find the max by the expected weight array; min
            float max_expected_min, max_expected_max;
            // The ideal value for bound purposes is start ∓ i without the cap at the goal, so the
            // scale can extend past the goal line.
            max_expected_min = weight_start - ( i );
            max_expected_max = weight_start - ( i );

            // Caso particolare: atteso superiore al peso di partenza
            if ( ( weight_start - weight_end ) < 0 ) {
                max_expected_min = weight_start + ( i );
                max_expected_max = weight_start + ( i );
            }

            // Find the max for grafico
            if ( max_value < max_expected_min ) max_value = max_expected_min;
            if ( min_value > max_expected_max ) min_value = max_expected_max;

        }

        int SEZMENTI = 15;   // previsti
        // Calcola lo spazio tra le colonnine
        float COLONNA_W = DEVICE_MAX_W / 12;
        // SPAZIO is both the leading margin and the gap between consecutive column pairs.
        float SPAZIO = DEVICE_MAX_W / SEZMENTI;

        // Disegna le colonnine degli effettivi kg
        for (int i = 0; i < current_size; i++) {

            // Crea la colonna alta di "kg"
            VerticalSeekBar imgview = new VerticalSeekBar(this);

            // Inside this loop i is always below current_size, so every entry gets a scaled
            // column.
            if ( i < current_size ) {

                // The top is the baseline minus the scaled height, so all columns share the bottom
                // line just above the date strip.
                int top = (int) (MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H - returnFixedValue(FxUtils.getFloat(weights_array.get(i), 0)));
                int width = (int) (COLONNA_W - 1);
                int height = (int) (returnFixedValue(FxUtils.getFloat(weights_array.get(i), 0)));
                // With 90 px columns and a 72 px gap, pair 2 starts at 72 + 2 * 252 = 576 px and
                // its ideal column at 666 px.
                int left = (int) ((SPAZIO) + (i * (COLONNA_W * 2 + SPAZIO)));

                // The entry's barColor string from the server is passed along with the default
                // colour.
                imgview.updateView(left, top, width, height, COLORE_IDEALE, i, false, barColor_array.get(i));
            } else {

                int rightX = (int)((SPAZIO) + (i * (COLONNA_W * 2 + SPAZIO)));
                int height = MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H;

                imgview.updateView(rightX, 0, (int)(COLONNA_W - 1), height, COLORE_VUOTO, i, false, barColor_array.get(i));
            }

            graphViewLayout.addView(imgview);

            // - generazione etichetta valori effettivi
            TextViewPro label =  new TextViewPro(getApplicationContext());
            // The weight label is placed ETICHETTE_H above its column, positioned from the column
            // view's own coordinates.
            label.setProFrame(imgview.x(), imgview.y() - ETICHETTE_H, (int)COLONNA_W,  ETICHETTE_H);
            label.setText("");
            label.setGravity( Gravity.CENTER );
            label.setTextAppearance(this, android.R.style.TextAppearance_Small);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeInt);
            label.setTextColor(Color.BLACK);
            label.setTypeface(null, Typeface.BOLD);

            if ( i < current_size ) {
                if ( weights_array.get(i)!= null ) {
                    // The label shows one decimal. A weight that does not parse shows as 0.0.
                    String text = String.format("kg\n%.1f", FxUtils.getFloat( weights_array.get(i), 0) );
                    label.setText( text);
                }
            }
            graphViewLayout.addView(label);

            // Genera la colonna dietro con le SETTIMANE IDEALI
            // - per ogni i:settimana colonna nr.i

            // Recupera qual'è il punto di partenza
            float weight_start2 = FxUtils.getFloat( utils.read( "CHECKPESO_0", getApplicationContext() ), 0 );
            float weight_end2 = Float.parseFloat( utils.read( "OBBIETTIVOPESO", getApplicationContext() ) );

            VerticalSeekBar imgview2 = new VerticalSeekBar(this);

            if ( i < current_size ) {
                // Goal above start: the ideal is start + i, capped at the goal.
                if ( ( weight_start2 - weight_end2 ) < 0 ) {
                    // Example: start 70, goal 72.5; entry 2 shows 72 and entry 3 shows 72.5.
                    if ( (weight_start2 + i) >= weight_end2 ) {
                        int top = (int) (MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H - returnFixedValue(weight_end2));
                        int left = (int) ((SPAZIO) + (i * (COLONNA_W * 2 + SPAZIO) + COLONNA_W));
                        imgview2.updateView(left, top, (int)COLONNA_W , (int)returnFixedValue(weight_end2), COLORE_EFFETTIVI, i, true, "");
                    } else {
                        int top = (int) (MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H - returnFixedValue(weight_start2 + i));
                        int left = (int) ((SPAZIO) + (i * (COLONNA_W * 2 + SPAZIO) + COLONNA_W));
                        imgview2.updateView(left, top, (int)COLONNA_W , (int)returnFixedValue(weight_start2+i), COLORE_EFFETTIVI, i, true, "");
                    }
                } else {
                    // Goal at or below start: the ideal is start - i, floored at the goal.
                    // Example: start 90, goal 85; entry 3 gives 87 and entry 6 gives 85.
                    if ( (weight_start2 - i) <= weight_end2 ) {
                        int top = (int) (MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H - returnFixedValue(weight_end2));
                        int left = (int) ((SPAZIO) + (i * (COLONNA_W * 2 + SPAZIO) + COLONNA_W));
                        imgview2.updateView(left, top, (int)COLONNA_W , (int)returnFixedValue(weight_end2), COLORE_EFFETTIVI, i, true, "");
                    } else {
                        int top = (int) (MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H - returnFixedValue(weight_start2 - i));
                        int left = (int) ((SPAZIO) + (i * (COLONNA_W * 2 + SPAZIO) + COLONNA_W));
                        imgview2.updateView(left, top, (int)COLONNA_W , (int)returnFixedValue(weight_start2 - i), COLORE_EFFETTIVI, i, true, "");
                    }
                }
            } else {
                int top = MAX_SPACE_FOR_GRAPH - MAX_SPACE_FOR_GRAPH;
                int left = (int) ((SPAZIO) + (i * (COLONNA_W * 2 + SPAZIO) + COLONNA_W));
                imgview2.updateView(left, top, (int)(COLONNA_W - 1) , MAX_SPACE_FOR_GRAPH - STACCO_LABEL_H, COLORE_VUOTO, i, true, "");
            }

            graphViewLayout.addView(imgview2);

            // - generazione etichetta valori ideali
            TextViewPro label2 =  new TextViewPro(getApplicationContext());
            // The ideal label sits above the ideal column, like the weight label does for the
            // weight column.
            label2.setProFrame(imgview2.x(), imgview2.y() - ETICHETTE_H, (int)COLONNA_W,  ETICHETTE_H);
            label2.setGravity(Gravity.CENTER);
            label2.setTextAppearance(this, android.R.style.TextAppearance_Small);
            label2.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeInt);
            label2.setText("");
            label2.setTextColor(Color.BLACK);
            label2.setTypeface(null, Typeface.BOLD);
            // Label text follows the same cap and floor as the column height, printed with one
            // decimal.
            if ( i < current_size ) {
                if ( ( weight_start2 - weight_end2 ) < 0 ) {
                    if ( (weight_start2 + i) >= weight_end2 ) {
                        String text = String.format("kg\n%.1f", weight_end2);
                        label2.setText( text);
                    } else {
                        String text = String.format("kg\n%.1f", (weight_start2 + i));
                        label2.setText( text);
                    }
                } else {
                    if ( (weight_start2 - i) <= weight_end2 ) {
                        String text = String.format("kg\n%.1f", weight_end2);
                        label2.setText( text);
                    } else {
                        String text = String.format("kg\n%.1f", (weight_start2 - i));
                        label2.setText( text);
                    }
                }
            }
            graphViewLayout.addView(label2);

            // - etichetta data
            if ( i < current_size ) {

                // The date label starts COLONNA_W plus half a gap left of the ideal column, which
                // centres it under the pair.
                int left = (int) (imgview2.x() - COLONNA_W - (SPAZIO / 2));
                int top = MAX_SPACE_FOR_GRAPH;
                // Width covers both columns plus one gap; with a 1080 px width that is 2 * 90 + 72
                // = 252 px.
                int width = (int) ((2 * COLONNA_W) + SPAZIO);
                int height = STACCO_LABEL_H;

                TextViewPro tvLabelSettimana = new TextViewPro(getApplicationContext());
                tvLabelSettimana.setProFrame(left, top - height, width, height);
                tvLabelSettimana.setGravity(Gravity.CENTER);
                tvLabelSettimana.setTextAppearance(this, android.R.style.TextAppearance_Small);
                tvLabelSettimana.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeInt);
                // The stored dateValidity string is turned into a localized day and month for
                // display.
                tvLabelSettimana.setText(FxUtils.getLocalized_Day_Month(appCtx, dates_array.get(i)));
                tvLabelSettimana.setTypeface(null, Typeface.BOLD);
                tvLabelSettimana.setTextColor(Color.BLACK);
                graphViewLayout.addView(tvLabelSettimana);
            }

            // Every pair after the first gets a small vertical divider drawn in the gap before it.
            if (( i > 0 )&&( i < current_size )) {

                // se non è la prima, mettiamo una "barretta" per separare al mezzo quadratino
                int left = (int)(imgview2.x() - COLONNA_W - (SPAZIO / 2));
                // The divider starts one third of the chart height above the bottom and is one
                // fifth of the height tall; for 700 px that is top 467 and height 140.
                int top = MAX_SPACE_FOR_GRAPH - MAX_SPACE_FOR_GRAPH / 3;
                int height = MAX_SPACE_FOR_GRAPH / 5;
                ImageViewPro divisoria = new ImageViewPro(this, null);
                divisoria.setBackgroundColor(getResources().getColor(R.color.weight_graph_first_color));
                // The divider is 10 px wide and placed at the left edge of the date label area.
                divisoria.setProFrame(left, top, 10, height);
                graphViewLayout.addView(divisoria);

            }

        }

        // Scroll all'ultimo grafico necessario
        horizontalScrollView.post(new Runnable() {
            @Override
            public void run() {
                // The scroll runs in a posted Runnable, after the views added above have been laid
                // out, so the newest entries at the right end are shown first.
                horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
            }
        });

    }

    //------------------------------------------------------------------------------
    // --- Call to Cloud
    //------------------------------------------------------------------------------
    public void http_getHistogram() {

        APP.logInf(TAG, "Weight_Graphic_Activity.checkExistingAccount() --> ENTER!");

        JSONObject postData = new JSONObject();

        try {

            // Reset scratch
            utils.initializeScratch_Histogram();

            // Build
            postData.put( "userUUID"      , FxUtils.getString(appCtx, "userUUID"     , ""));
            // The request carries the stored user UUID and notification token, each defaulting to
            // an empty string when not stored.
            postData.put( "gmsToken"      , FxUtils.getString(appCtx, "NOTIFICATION_TOKEN", ""));

            //--- Connecting
            String alertTitle = this.getResources().getString(R.string.MELAROSSA);
            String progressMsg = this.getResources().getString(R.string.PLEASE_WAIT);

            // Call
            if ( FxUtils.isConnected(getApplicationContext()) ) {
                // getHistogram_PostExecute receives the response and does both the storing and the
                // drawing; the 40 is passed straight to FxHttpPOST.
                new FxHttpPOST("getHistogram", "", postData, alertTitle, progressMsg, new getHistogram_PostExecute(), this, 40).execute();
            } else {
                // Without a connection no request is sent, so nothing is drawn and only the
                // generic error dialog appears.
                showGenericErrorDialog();
            }

        } catch (Exception e) {
            // Any exception while building the request also ends with the generic error dialog and
            // no chart.
            showGenericErrorDialog();
            APP.logErr( TAG, "Weight_Graphic_Activity.http_getHistogram(): [***ERROR***] ---: " + e.getMessage()  );
        }

        APP.logInf(TAG, "Weight_Graphic_Activity.http_getHistogram() --> EXIT!");
    }

    /**
     * Handles the getHistogram response: it stores the histogram array on success, shows an error
     * dialog for other codes and then draws from the stored slots.
     */
    public class getHistogram_PostExecute implements FxHttpPOST.OnTaskCompleted {

        /**
         * The runtime class name is used as the prefix of every log line from this callback.
         */
        String sClassName = this.getClass().getName();

        @Override
        public void onTaskCompleted(Context context, String whichRequest, JSONObject jsonObj) {

            APP.logInf(TAG, sClassName + " --> ENTER!");

            JSONObject jsonData;

            try {

                // -- ACTION ON HTTP-REQUEST
                jsonData    = jsonObj.getJSONObject("data");
                // A missing "data" object throws from getJSONObject before the code is read, which
                // skips drawing and shows the generic error; a missing errorCode is treated as
                // "991".
                String errorCode = jsonObj.optString("errorCode", "991");           // Default ERROR 991

                // Only "0" saves new entries; in both branches display_Histogram runs afterwards
                // and draws whatever histogram_* slots are currently stored.
                switch(errorCode) {

                    case "0":   // Good: salva

                        // Aggiorna il vettore del grafico
                        JSONArray exceptionList = jsonData.getJSONArray("histogram");
                        // A missing "histogram" array throws here, so neither saving nor drawing
                        // happens and the catch below shows the generic error.
                        save_Histogram( exceptionList );

                        break;

                    default:

                        // The server message only goes to the log; the user sees the generic
                        // unknown-error text, with the code in the title.
                        final String errorMessage = jsonObj.optString("message", context.getResources().getString(R.string.ERROR_990));
                        APP.logErr( TAG, sClassName + " ERROR: [" + errorCode + "] - "+ errorMessage  );

                        final String title = context.getResources().getString(R.string.ERRORE) + " " + errorCode;
                        final String message = context.getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO);

                        AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(context);
                        alertDialogBuilder.setTitle( title );
                        alertDialogBuilder.setMessage( message );
                        alertDialogBuilder.setPositiveButton(R.string.OK,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // nothing
                            }
                        });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                        break;

                }

                // Adesso carica gli elementi dalle preferenze
                display_Histogram();

            } catch (Exception e) {
                // Any exception here, including a parse failure inside display_Histogram, ends
                // drawing and shows the generic dialog.
                showGenericErrorDialog();
                APP.logErr( TAG, sClassName + " [***ERROR***] EXCEPTION: " + e );
            }

            APP.logInf(TAG, sClassName + " --> EXIT!");
        }
    }

    /**
     * Writes the received entries into preference slots 0 to n-1 under histogram_date_,
     * histogram_weight_, histogram_expected_ and histogram_barColor_, keeping at most
     * APP.POSSIBILI_CHECK_PESO entries.
     */
    public void save_Histogram (JSONArray exceptionList) {

        APP.logInf(TAG, "save_Histogram(): --> ENTER");
        int length;

        try {

            // For an empty array no branch writes anything and initializeScratch_Histogram is not
            // called here, so the slots keep their earlier values.
            length = exceptionList.length();

            // Controlla se l'array è piu lungo di 100 elementi, in caso prende solo gli ultimi 100 elementi
            if ( exceptionList.length() > APP.POSSIBILI_CHECK_PESO) {

                // Recupera l'indice di partenza per i 100 elementi
                int index = Math.abs(APP.POSSIBILI_CHECK_PESO - length);

                // When the array is longer than the limit, only its last entries are kept: with a
                // limit of N and length L, index is L - N, so array entries L-N to L-1 land in
                // slots 0 to N-1.
                for (int i = 0; i < APP.POSSIBILI_CHECK_PESO; i++) {
                    // Example: limit 100 and 130 entries give index 30, so array entry 30 goes to
                    // slot 0 and entry 129 to slot 99.
                    JSONObject obj          = exceptionList.getJSONObject(index + i);

                    String dateValidity   	= obj.optString("dateValidity", "");                // data della settimana

                    String weight           = obj.optString("weight", ""); 	    		        // valore del peso/kgs
                    String expected         = obj.optString("expected", ""); 	    	        // valore atteso
                    String barColor         = obj.optString("barColor", "");

                    // alla prima cancella tutto
                    if ( i <= 0 ) {
                        // Svuota i dati salvati in precedenza
                        APP.logInf(TAG, "save_Histogram(): --> Initialize_Scratch START");
                        // Runs once, on the first entry, before any slot is written.
                        utils.initializeScratch_Histogram();
                        APP.logInf(TAG, "save_Histogram(): --> Initialize_Scratch END");
                    }

                    // Missing fields are stored as empty strings; an empty date ends the run that
                    // getVectorSize counts, so later slots are not drawn.
                    FxUtils.saveString(appCtx, "histogram_date_" 	+ FxUtils.toString(i), dateValidity);
                    FxUtils.saveString(appCtx, "histogram_weight_" + FxUtils.toString(i), weight);
                    FxUtils.saveString(appCtx, "histogram_expected_" + FxUtils.toString(i), expected);
                    FxUtils.saveString(appCtx, "histogram_barColor_" + FxUtils.toString(i), barColor);

                }

            } else {

                // Recupera tutti gli elementi che sono in totale meno di 100
                for (int i = 0; i < length; i++) {

                    // With no more entries than the limit, entry i goes straight to slot i.
                    JSONObject obj = exceptionList.getJSONObject(i);

                    String dateValidity   	= obj.optString("dateValidity", "");                // data della settimana

                    String weight           = obj.optString("weight", ""); 	    		        // valore del peso/kgs
                    String expected         = obj.optString("expected", ""); 	    	        // valore atteso
                    String barColor         = obj.optString("barColor", "");

                    // alla prima cancella tutto
                    if ( i <= 0 ) {
                        // Svuota i dati salvati in precedenza
                        APP.logInf(TAG, "save_Histogram(): --> Initialize_Scratch START");
                        // As in the other branch, this runs only before slot 0 is written.
                        utils.initializeScratch_Histogram();
                        APP.logInf(TAG, "save_Histogram(): --> Initialize_Scratch END");
                    }

                    // Each slot's four keys are written together, so a slot's date, weight,
                    // expected value and colour always come from the same entry.
                    FxUtils.saveString(appCtx, "histogram_date_" 	+ FxUtils.toString(i), dateValidity);
                    FxUtils.saveString(appCtx, "histogram_weight_" + FxUtils.toString(i), weight);
                    FxUtils.saveString(appCtx, "histogram_expected_" + FxUtils.toString(i), expected);
                    FxUtils.saveString(appCtx, "histogram_barColor_" + FxUtils.toString(i), barColor);

                }

            }



        } catch (Exception e) {
            // A failure is only logged; slots already written stay stored, and the caller goes on
            // to draw them.
            APP.logErr(TAG, "save_Histogram() [***ERROR***] EXCEPTION: " + e);
        }

        APP.logInf(TAG, "save_Histogram(): --> EXIT");

    }

    /**
     * Counts how many slots from 0 in a row hold a valid date, stopping at the first gap, and
     * never more than APP.POSSIBILI_CHECK_PESO.
     */
    private int getVectorSize() {

        int size = 0;
        String date, weight;

        for (int i = 0; i < APP.POSSIBILI_CHECK_PESO; i++) {

            // Recupera i dati
            date    = FxUtils.getString(appCtx, "histogram_date_"   + FxUtils.toString(i), "");
            weight  = FxUtils.getString(appCtx, "histogram_weight_" + FxUtils.toString(i), "");

            // Stopping at the first invalid date means a gap hides every later slot, even if those
            // slots hold data.
            if ( Utils.isValidString(date) ) size++; else break;

        }

        return size;
    }

    /**
     * Builds one x-axis label per slot from the stored dates.
     */
    private String[] getXAxisValues(int vectorSize) {

        String[] xAxis = new String[vectorSize];
        String date;

        for (int i = 0; i < vectorSize; i++) {

            // Recupera i dati
            date = FxUtils.getString(appCtx, "histogram_date_" + FxUtils.toString(i), "");

            // At the first invalid date the loop stops, and the remaining array elements stay
            // null.
            if ( Utils.isValidString(date) )
                xAxis[i] = date;
            else
                break;
        }

        return xAxis;
    }

    /**
     * Builds an MPAndroidChart bar data set of stored weights, with the slot index as x value.
     */
    private BarDataSet getDataSet_Weight(int vectorSize) {

        float internalCalcParam;

        // Genera l'array dei dati
        BarDataSet barDataSet = null;
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        String date, weight;

        for (int i = 0; i < vectorSize; i++) {

            // Recupera i dati
            date    = FxUtils.getString(appCtx, "histogram_date_"   + FxUtils.toString(i), "");
            weight  = FxUtils.getString(appCtx, "histogram_weight_" + FxUtils.toString(i), "");

            // Entries stop at the first slot without a valid date, so the set can hold fewer than
            // vectorSize bars.
            if ( !Utils.isValidString(date) ) break;

            // An empty or unparseable weight becomes a bar of height 0.
            internalCalcParam = FxUtils.getFloat(weight, 0.0f);
            barEntries.add(new BarEntry(i, internalCalcParam));
        }

        // The set is labelled "Weight" and coloured green.
        barDataSet = new BarDataSet(barEntries, "Weight");
        barDataSet.setColor( Color.rgb(0, 155, 0));
        return barDataSet;
    }

    /**
     * Same construction as getDataSet_Weight, but reads the expected values, again with a bar of 0
     * for any that do not parse.
     */
    private BarDataSet getDataSet_Expected(int vectorSize) {

        float internalCalcParam;

        BarDataSet barDataSet = null;
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        String date, expected;

        for (int i = 0; i < vectorSize; i++) {

            // Recupera i dati
            date        = FxUtils.getString(appCtx, "histogram_date_" 	 + FxUtils.toString(i), "");
            expected    = FxUtils.getString(appCtx, "histogram_expected_" + FxUtils.toString(i), "");

            if ( !Utils.isValidString(date) ) break;

            internalCalcParam = FxUtils.getFloat(expected, 0.0f);
            barEntries.add(new BarEntry(i, internalCalcParam));
        }

        // This set is also labelled "Weight", with an olive colour instead of green.
        barDataSet = new BarDataSet(barEntries, "Weight");
        barDataSet.setColor( Color.rgb(140, 155, 0));
        return barDataSet;
    }

    //------------------------------------------------------------------------------
    // --- Show a generic (unknown) error message
    //------------------------------------------------------------------------------
    private void showGenericErrorDialog() {

        // The dialog uses the ATTENZIONE title and the unknown-error text, and is built through
        // Utils.dialog_OK with this activity as context.
        utils.dialog_OK(
            this.getResources().getString(R.string.ATTENZIONE),
            this.getResources().getString(R.string.ERRORE_GENERICO_SCONOSCIUTO),
            C01B_WeightGraphActivity.this );

    }
}
