package cx.grapho.melarossa;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.samsung.gear.GearWatch;

/**
 * Bound service that talks to the Gear watch: findPeers looks for it (detected tells whether one
 * was found), sendData sends it a message, closeConnection drops it.
 */
public class GearService extends Service {

	static final String TAG = "DEBUG";

	public boolean detected = false;
	private GearWatch peer = null;
	private final IBinder mBinder = new LocalBinder();

	public class LocalBinder extends Binder {
		public GearService getService() {
			return GearService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	public void findPeers() {
		peer = GearWatch.find();
		detected = peer != null;
		Log.i(TAG, "GearService.findPeers: detected=" + detected);
	}

	public void sendData(String data) {
		if (peer != null) {
			peer.receive(data);
		}
	}

	public void closeConnection() {
		peer = null;
	}
}
