/*
 * Progress dialog that appears only after a delay, so short tasks end without showing it;
 * cancelling before the delay removes the pending show.
 */
package cx.grapho.melarossa.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

public class FxDelayedProgressDialog extends ProgressDialog {
    static String TAG = "DEBUG";
	private static Handler dialogHandler = new Handler();

	private Runnable runner;

	public FxDelayedProgressDialog(Context context) {
		super(context);
	}

	public static ProgressDialog show(Context context, CharSequence title, CharSequence message, long rdelayBeforeShowing) {
		final FxDelayedProgressDialog pd = new FxDelayedProgressDialog(context);

		pd.setTitle(title);
		pd.setMessage(message);
		pd.setCancelable(true);
		pd.runner = new Runnable() {

			public void run() {
				// Showing happens later on the handler's thread, so a failure there is logged, not
				// thrown.
				try {
					pd.show();
				} catch (Exception e) {
					APP.logErr(TAG, "FxDelayedProgressDialog [***ERROR***] EXCEPTION: " + e);
				}
			}
		};

		// Example: delay 500 ms and cancel at 200 ms, and the dialog never appears.
		dialogHandler.postDelayed(pd.runner, rdelayBeforeShowing);

		return pd;
	}

	public void cancel() {
		dialogHandler.removeCallbacks(runner);
		super.cancel();
	}

}
