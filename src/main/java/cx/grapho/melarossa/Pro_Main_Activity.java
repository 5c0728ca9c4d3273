/*
 * Shows a menu of three tiles, each of which opens Pro_Kcal_Activity in a different mode by
 * passing one of the PRO_ACTION constants as the ACTION extra, and then finishes this screen. On
 * creation it copies the bundled database unless DB_V2 is already saved. If the copy throws,
 * nothing is saved and the next creation tries again. The substitution tile is hidden unless
 * utils.getLang returns it. Back hands a result to whichever screen started this one.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cx.grapho.melarossa.util.DataBaseHelper;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.Utils;

import java.util.ArrayList;

public class Pro_Main_Activity extends Activity {

    static final String TAG = "DEBUG";
    Utils utils = null;
    private Context appCtx = null;
    static final String FROM = "PRO_SUBSTI";

    /** incoming type **/
    public final static String	PRO_ACTION_FOOD                 = "food";
    public final static String	PRO_ACTION_RECIPE               = "recipe";
    public final static String  PRO_ACTION_ACTIVITY 			= "activity";
    public final static String  PRO_ACTION_SUBSTITUTION         = "substitution";

    ArrayList<ImageView> AButton = new ArrayList<ImageView>();
    ImageView button_back;
    RelativeLayout button_countFood, button_countActivity, button_substitution;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro_main_layout);

        appCtx = getApplicationContext();
        utils = new Utils(this);

        utils.display_AdBanner();

        utils.setTextView(R.id.v21_title_1, R.style.V21_Title_white, getResources().getString(R.string.pro_main_title));

        /**  */
        button_back		        = (ImageView)findViewById(R.id.v21_button_back);
        button_countFood        = (RelativeLayout)findViewById(R.id.layout_countFood);
        button_countActivity    = (RelativeLayout)findViewById(R.id.layout_countActivity);
        button_substitution     = (RelativeLayout)findViewById(R.id.layout_substitution);

        View.OnClickListener OnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(v.getId() == R.id.v21_button_back) {
                    onBackPressed();
                }

                if (v.getId() == R.id.layout_countFood)
                {
                    call_Pro_KcalActivity(PRO_ACTION_FOOD);
                }

                if (v.getId() == R.id.layout_countActivity)
                {
                    call_Pro_KcalActivity(PRO_ACTION_ACTIVITY);
                }

                if (v.getId() == R.id.layout_substitution)
                {
                    call_Pro_KcalActivity(PRO_ACTION_SUBSTITUTION);
                }
            }
        };

        button_back.setOnClickListener(OnClickListener);
        button_countFood. setOnClickListener(OnClickListener);
        button_countActivity.setOnClickListener(OnClickListener);
        button_substitution.setOnClickListener(OnClickListener);

        String DB_Initialize = utils.read("DB_V2", this);
        if(DB_Initialize == null) {
            DataBaseHelper myDbHelper = new DataBaseHelper(this);

            try {
                myDbHelper.copyDataBase();
                utils.save("DB_V2", "OK");
            } catch (Exception e) {}
        }

        String lenguage = utils.getLang();

        if (lenguage.equalsIgnoreCase("it") == false) {

            // INVISIBLE keeps the tile's space in the layout, so the other tiles do not move.
            button_substitution.setVisibility(RelativeLayout.INVISIBLE);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onBackPressed() {
        callback_DrawerMain_activity("");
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
    public void onDestroy() {
        super.onDestroy();
        try {
            utils.destroyAdBanner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * Call Pro_Kcal_Activity
     *
     * */
    public void call_Pro_KcalActivity(String action) {
        /** */
        Intent i 			= new Intent(this, Pro_Kcal_Activity.class);
        i.putExtra("FROM", Pro_Main_Activity.FROM);

        // An empty action sends no ACTION extra.
        if(!action.isEmpty()) {
            i.putExtra("ACTION", action);
        }

        // This screen finishes right after launching, so Pro_Kcal_Activity starts a new menu on
        // back instead of returning to this one.
        startActivity(i);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

        finish();      // Fatto fin quì. Torno al mio precedente.
    }

    /**
     *
     * Ritorna alla pagina iniziale
     *
     * */
    public void callback_DrawerMain_activity(String action) {

        {
            // The incoming intent itself is reused as result data, so its extras go back with FROM
            // and an empty RESULT added; onBackPressed passes an empty action, so no ACTION is
            // added.
            Intent data = getIntent();

            data.putExtra("FROM", Pro_Main_Activity.FROM);
            data.putExtra("RESULT", "");

            if(!action.isEmpty()) {
                data.putExtra("ACTION", action);
            }

            setResult(RESULT_OK, data);
        }

        finish();      // Fatto fin quì. Torno al mio precedente.
    }

    public void call_DrawerMain_activity(String action) {

        /** */
        Intent i = new Intent(this, DrawerMain_Activity_IAB_Impl.class);
        // Opens DrawerMain_Activity_IAB_Impl with FROM and an optional ACTION, then finishes this
        // screen.
        i.putExtra("FROM", Pro_Main_Activity.FROM);

        if(!action.isEmpty()) {
            i.putExtra("ACTION", action);
        }

        startActivity(i);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

        finish();      // Fatto fin quì. Torno al mio precedente.
    }
}
