package cx.grapho.melarossa.xTest;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cx.grapho.melarossa.util.Utils;

/**
 * Test screen of the hidden test menus: shows the dump of the stored preferences.
 */
public class xTest_DisplayStore_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView dump = new TextView(this);
        dump.setTextIsSelectable(true);
        dump.setText(new Utils(this).fx_DumpV2(getApplicationContext()));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(dump);
        setContentView(scroll);
    }
}
