/*
 * Collects two centimetre values, VITA and FIANCHI, through two seek bars and forwards them, along
 * with SESSO, PESO and STATURA from the incoming intent, to M02_Somatotype_Activity. onCreate sets
 * each bar's progress as an offset from its minimum and restores the stored value, or the default
 * when none is stored. The listeners update the labels and the isSelected and isValidated flags,
 * which decide whether swiping left moves on. Back or swipe right always returns to MainActivity
 * with FROM set to "INS04".
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import cx.grapho.melarossa.system.AppSwipeActivity;
import cx.grapho.melarossa.util.APP;
import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.EasyTracker;
import cx.grapho.melarossa.util.FxUtils;
import cx.grapho.melarossa.util.Utils;

public class C04_GetHipWaistActivity extends AppSwipeActivity implements OnClickListener {
	
	static final String TAG = "DEBUG";
	static final String FROM = "INS04";
	
	Context appCtx;
	
	TextView titleLabel;
	
	TextView vitaLabel;
	TextView fianchiLabel;
	
	TextView vitaValueLabel;
	TextView fianchiValueLabel;
	
	SeekBar vitaSeekBar;
	SeekBar fianchiSeekBar;
	
	View backButton;
	View confirmValueButton;
	
	Utils utils = null;
	
	/**
	 * isSelected becomes true once the user drags either bar or the stored flag is set.
	 * isValidated comes only from the stored flag, and any drag clears it.
	 */
	boolean isSelected = false;
	boolean isValidated = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.c04_gethipwaist_layout);
		
		AppGlobal.setLightColorDecoration(this, R.color.white);
		
		appCtx = getApplicationContext();
		
		utils = new Utils(C04_GetHipWaistActivity.this);
		
		titleLabel = (TextView) findViewById(R.id.titleLabel);
		titleLabel.setText(getResources().getString(R.string.WAIST_HIPS_VIEW_CONTROLLER_TITLE));
		
		vitaLabel = (TextView) findViewById(R.id.vitaLabel);
		vitaLabel.setText(getResources().getString(R.string.VITA));
		
		fianchiLabel = (TextView) findViewById(R.id.fianchiLabel);
		fianchiLabel.setText(getResources().getString(R.string.FIANCHI));
		
		vitaValueLabel = (TextView) findViewById(R.id.vitaValueLabel);
		fianchiValueLabel = (TextView) findViewById(R.id.fianchiValueLabel);
		
		// Seek bar progress is the offset from the minimum value
		vitaSeekBar = (SeekBar) findViewById(R.id.vitaSeekBar);
		// The bar range is the span of allowed values. For example, with a minimum of 50 and a
		// maximum of 150 the bar's max is 100, and progress 30 means 80 cm.
		vitaSeekBar.setMax(APP.VITA_MAX - APP.VITA_MIN);
		
		fianchiSeekBar = (SeekBar) findViewById(R.id.fianchiSeekBar);
		fianchiSeekBar.setMax(APP.FIANCHI_MAX - APP.FIANCHI_MIN);
		
		backButton = findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		
		confirmValueButton = findViewById(R.id.confirmValueButton);
		confirmValueButton.setOnClickListener(this);
		
		// A stored value is shown as is on the label, while its progress is the value minus the
		// minimum. SeekBar clamps progress to its range, so an out-of-range stored value would
		// leave the label and the bar disagreeing.
		if (utils.read("VITA", appCtx) != null) {
			int lastVita = FxUtils.getInt(utils.read("VITA", appCtx));
			vitaValueLabel.setText(String.format("cm %d", lastVita));
			vitaSeekBar.setProgress(lastVita - APP.VITA_MIN);
		} else {
			vitaValueLabel.setText(String.format("cm %d", APP.VITA_DEFAULT));
			vitaSeekBar.setProgress(APP.VITA_DEFAULT - APP.VITA_MIN);
		}
		
		if (utils.read("FIANCHI", this.getApplicationContext()) != null) {
			int lastFianchi = FxUtils.getInt(utils.read("FIANCHI", appCtx));
			fianchiValueLabel.setText(String.format("cm %d", lastFianchi));
			fianchiSeekBar.setProgress(lastFianchi - APP.FIANCHI_MIN);
		} else {
			fianchiValueLabel.setText(String.format("cm %d", APP.FIANCHI_DEFAULT));
			fianchiSeekBar.setProgress(APP.FIANCHI_DEFAULT - APP.FIANCHI_MIN);
		}

		// Reads the flag stored under "IS_VAL_INS04", with "N" when it is absent. The same result
		// sets both isValidated and isSelected.
		isValidated = FxUtils.getBoolean(FxUtils.getString(appCtx, "IS_VAL_INS04", "N"));
		if( isValidated ) {
			isSelected = true;
		} else {
			isSelected = false;
		}
	
		vitaSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					// getMin exists only from API 26. On older versions the lower bound is 0, so
					// the range guard branches on the SDK level.
					if(Build.VERSION.SDK_INT>=26){
						if (progress < seekBar.getMin() || progress > seekBar.getMax()) {
							return;
						}	
					} else {
						if (progress < 0 || progress > seekBar.getMax()) {
							return;
						}
					}
					isSelected = true;
					isValidated = false;
					// Adds the minimum back to turn the progress offset into centimetres. This
					// mirrors the subtraction in onCreate and onNext.
					final int vitaInt = progress + APP.VITA_MIN;
					vitaValueLabel.setText(String.format("cm %d", vitaInt));
				}
			}
		});
		
		fianchiSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					if(Build.VERSION.SDK_INT>=26){
						if (progress < seekBar.getMin() || progress > seekBar.getMax()) {
							return;
						}	
					} else {
						if (progress < 0 || progress > seekBar.getMax()) {
							return;
						}
					}
					isSelected = true;
					isValidated = false;
					final int fianchiInt = progress + APP.FIANCHI_MIN;
					fianchiValueLabel.setText(String.format("cm %d", fianchiInt));
				}
			}
		});
	}
	
	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// A failure in the tracker's stop call is printed rather than thrown, so onStop completes.
		try {
			EasyTracker.getInstance(this).activityStop(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onSwipeRight() {
		if (APP.FLAG_SWIPE) onBackPressed();	
	}

	@Override
	protected void onSwipeLeft() {
		if (APP.FLAG_SWIPE) {
			// The missing-value prompt is checked before the check-values prompt. After any drag,
			// a swipe left therefore shows the check prompt until the flag is set again.
			if(!isSelected) {
				utils.toast(getResources().getString(R.string.PROMPT_INSERT_WAISTHIPS));
			} else if (!isValidated) {
				utils.toast(getResources().getString(R.string.PROMPT_CHECK_WAISTHIPS));
			} else {
				onNext();
			}
		}
	}
	
	@Override
	public void onClick(final View v) {
		
		// The two checks are independent, but a clicked view can match only one of them.
		if (v == backButton) 
			onBackPressed();
		if (v == confirmValueButton) {
			onNext(); 	
		}
	}
	
	@Override
    public void onBackPressed() {
        // Starts MainActivity instead of returning to the previous screen. finish removes this
        // screen from the stack.
        final Intent intent = new Intent(C04_GetHipWaistActivity.this, MainActivity.class);
        intent.putExtra("FROM", FROM);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }
	
	public void onNext() { 
		
		// Only isSelected is checked here, so the confirm button moves on even when isValidated is
		// false, unlike onSwipeLeft.
		if (!isSelected) 
			utils.toast(getResources().getString(R.string.PROMPT_INSERT_WAISTHIPS));
		else
		{
			
			Intent intent1 = getIntent();
			// SESSO defaults to 0, and PESO and STATURA default to the APP constants when the
			// caller did not supply them.
			final int SESSO = intent1.getIntExtra("SESSO", 0);
			final double PESO = intent1.getDoubleExtra("PESO", APP.M_PESO_DEFAULT);
			final double STATURA = intent1.getDoubleExtra("STATURA", APP.M_STATURA_DEFAULT);
						
			final Intent intent = new Intent(C04_GetHipWaistActivity.this, M02_Somatotype_Activity.class);
			intent.putExtra("SESSO", SESSO);
			// Values are recomputed from the bar progress rather than read from the labels.
			// Nothing is written back through utils on this screen.
			intent.putExtra("VITA", vitaSeekBar.getProgress() + APP.VITA_MIN);
			intent.putExtra("FIANCHI", fianchiSeekBar.getProgress() + APP.FIANCHI_MIN);
			intent.putExtra("PESO", PESO);
			intent.putExtra("STATURA", STATURA);
			
			startActivity(intent);
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
			finish();
		}
	}
	
	
	
}
