/*
 * Last screen of the event flow, opened after the profile has reached the watch; its button leaves
 * the flow for one of two screens, depending on whether a user code is stored.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class We_Step3Activity extends Activity {

    static final String TAG = "DEBUG";
    Utils utils = new Utils();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.we_step3);
    }

    public void fineEvent(View view) {
        // A valid stored USERCODE leads to ImpostazioniActivity, otherwise to StartActivity; in
        // both cases this screen closes.
        if(utils.isValidString(utils.read("USERCODE",getApplicationContext()))) {
            Intent myIntent = new Intent(this, ImpostazioniActivity.class);
            startActivityForResult(myIntent, 0);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            finish();
        } else {
            Intent myIntent = new Intent(this, StartActivity.class);
            startActivityForResult(myIntent, 0);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            finish();
        }
    }
}
