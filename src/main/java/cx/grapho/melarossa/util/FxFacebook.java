/*
 * Activity base for Facebook features: it shares a text quote with a fixed link through the share
 * dialog, starts a Facebook login when no session exists, and logs the app's signing-key hashes.
 * Swipe gestures inherited from AppSwipeActivity do nothing here. After a child activity returns,
 * it registers itself again as AppGlobal's current activity.
 */
package cx.grapho.melarossa.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import org.apache.commons.codec.binary.Base64;

import cx.grapho.melarossa.system.AppSwipeActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FxFacebook extends AppSwipeActivity {
    static final String TAG = "DEBUG";
    @Override
	protected void onSwipeLeft() {
	}

	@Override
	protected void onSwipeRight() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// The super call comes first so that parent handling, such as Facebook callbacks, runs
			// before this activity is registered again.
			super.onActivityResult(requestCode, resultCode, data);
			((AppGlobal) getApplication()).setCurrentActivity(this);		// returning from a child activity
		} catch (Exception e) {
            Log.e(TAG,"FxFacebook.onActivityResult: ERROR: exception:" + e.toString());
		}
	}

	/**
	 * context must be an Activity, because the share dialog is built from it.
	 */
	public final static void FacebookShareText(String TitleMsg, Context context) {

		CallbackManager callbackManager = null;
		callbackManager = CallbackManager.Factory.create();

		ShareDialog shareDialog = new ShareDialog((Activity)context);

		ShareLinkContent content = new ShareLinkContent.Builder()
				.setQuote(TitleMsg)
				.setContentUrl(Uri.parse("https://www.sample-app.example"))
				.build();

		// If the share dialog can't show link content, nothing happens and the caller gets no
		// signal.
		if(ShareDialog.canShow(ShareLinkContent.class)) {
			shareDialog.show(content);
		}

	}

	/** Asks Facebook to log in (the share dialog needs it) unless a Facebook session is already open. */
	public void FacebookConnect() {
		if (com.facebook.AccessToken.getCurrentAccessToken() == null)
			com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(this, java.util.Arrays.asList("public_profile"));
	}

	public void FacebookShareText(String TitleMsg) {
		FacebookShareText(TitleMsg, this);
	}

    public void getPackageInfo()  {
        try {
            // Each signing certificate is hashed with SHA (SHA-1) and Base64-encoded, the key-hash
            // format Facebook asks for, and logged once per signature.
            PackageInfo info = getPackageManager().getPackageInfo("cx.grapho.melarossa", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e(TAG,"Info:" + new String(Base64.encodeBase64(md.digest())));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG,"ERROR: name not found: " + e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG,"ERROR: no such an algorithm: " + e.toString());
        } catch (Exception e) {
            Log.e(TAG,"ERROR: exception: " + e.toString());
        }

    }

}
