/*
 * Shows the wearable layout under a white light decoration and makes its back image act like the
 * system back button. It loads no data.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.Utils;

public class WearableActivity extends AppCompatActivity {

	private Context appCtx				= null;

	Utils utils = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wearable_layout);


		// Passes the platform's white colour resource rather than the app's own R.color.white.
		AppGlobal.setLightColorDecoration(this, android.R.color.white);


		appCtx = getApplicationContext();
		utils = new Utils(this);

		// @ ----------------------------------------------------------------------------------------
		ImageView btnBack = (ImageView) findViewById(R.id.v21_button_back);


		View.OnClickListener onClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The listener branches on the view id, so it reacts only to the back button.
				if(view.getId() == R.id.v21_button_back) {onBackPressed();}
			}
		};

		btnBack.setOnClickListener(onClickListener);
	}



}
