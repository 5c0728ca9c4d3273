/*
 * Shows the name and description of one row of the needs list, taken from the static lookups of
 * Ins08_disp1_Vitamins_Activity at the index passed as the INDEX extra. Swipes step to
 * neighbouring indices within 0–13 and redraw in place. Back simply finishes, returning to the
 * list screen that started this one.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

/**
 * 
 * MELAROSSA APP - User-Interface - INSERIMENTO - Assessment
 * 
 */
public class Ins08_disp2_Vitamin_details_Activity extends AppSwipeActivity {

    static final String TAG = "DEBUG";
    static final String FROM = "INS08_DETAILS";

    // Variabili di contesto
    Context appCtx;
    // Utilita'
    Utils utils = null;

    /**
     * Current row index, kept between 0 and 13 by the swipe handlers.
     */
    int index = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ins08_disp2_vitamin_details);

        // Keep a reference to this Application context
        appCtx = getApplicationContext();
        // Inizializzazioni di utilita'
        utils = new Utils(this);

        // Layout handlers
        utils.display_AdBanner(); // Eye-candy per revenues
        utils.setTestButton(); // Button di test

        // INDEX arrives as a string and is parsed with FxUtils.getInt before the first draw.
        index = FxUtils.getInt(FxUtils.getExtraAsString(getIntent(), "INDEX"));
        dispVitamin(index);

        ImageView bback = (ImageView) findViewById(R.id.v21_button_back);

        // Dichiarazione
        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back
                if(v.getId() == R.id.v21_button_back){
                    onBackPressed();
                }
            }
        };
        // Settaggio OnClickListener
        bback.setOnClickListener(ocl);
    }

    @Override
    public void onStart(){
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this); // GA tracking
    }

    @Override
    public void onStop(){
        super.onStop();
        try {
            // GA tracking
            EasyTracker.getInstance(this).activityStop(this);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Distrugge il caricamento del banner per attrezzistica
        try {
            utils.destroyAdBanner();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onSwipeRight() {
        // Action on swipe right

        if(index > 0){
            index--;
            dispVitamin(index);
        }

    }

    @Override
    protected void onSwipeLeft() {
        // Action on swipe left

        if(index <= 12){
            index++;
            dispVitamin(index);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing pops back to the list screen, which stayed on the stack when it opened this
        // one.
        finish();
    }

    /**
     * Rewrites only the title and comment views for the given index; the rest of the screen stays
     * unchanged between rows.
     */
    public void dispVitamin(int index){

        String name = Ins08_disp1_Vitamins_Activity.getVitaminName(getResources(), index);
        String desc = Ins08_disp1_Vitamins_Activity.getVitaminDesc(getResources(), index);

        utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white_bold, name);
        utils.setTextView(R.id.textView_comment, R.style.V21_Text_black, desc);

    }

}
