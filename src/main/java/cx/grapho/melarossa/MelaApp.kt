/*
 * Holds the process-wide application object. onCreate publishes it through the companion, logs a
 * hash of each signing certificate, and then builds Preferences and a SessionManager over them.
 * applicationInjector builds the Dagger component from this object and its FirebaseAnalytics
 * instance.
 */
package cx.grapho.melarossa

import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import cx.grapho.melarossa.dagger.components.ApplicationComponent
import cx.grapho.melarossa.dagger.components.DaggerApplicationComponent
import cx.grapho.melarossa.managers.preferences.Preferences
import cx.grapho.melarossa.managers.session.SessionManager
import cx.grapho.melarossa.util.AppGlobal
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class MelaApp : AppGlobal() {
	/**
	 * Preferences
	 */
	lateinit var preferences: Preferences
	/**
	 * Session Manager
	 */
	lateinit var sessionManager: SessionManager

	companion object {
		/**
		 * This returns the same object as instance. If it is called before onCreate has set that
		 * value, the lateinit read throws UninitializedPropertyAccessException.
		 */
		@Synchronized
		fun getInstance(): MelaApp {
			return instance
		}

		// Read from Kotlin as MelaApp.instance; getInstance() above is the same value.
		@get:JvmName("instanceValue")
		lateinit var instance: MelaApp
			private set
		private fun setInstance(app: MelaApp) {
			instance = app
		}
	}

	override fun applicationInjector(): ApplicationComponent {
		return DaggerApplicationComponent.builder().application(this).firebaseAnalytics(FirebaseAnalytics.getInstance(this)).build()
	}

	override fun onCreate() {
		super.onCreate()
		// The value is set right after super.onCreate, so later reads of instance see this object.
		setInstance(this)
		try {
			// This reads this app's own package with its signatures, digests each one with SHA,
			// and logs the result as Base64.
			val info = packageManager.getPackageInfo("cx.grapho.melarossa", PackageManager.GET_SIGNATURES)
			for (signature in info.signatures) {
				val md = MessageDigest.getInstance("SHA")
				md.update(signature.toByteArray())
				Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
			}
		} catch (e: PackageManager.NameNotFoundException) {
		} catch (e: NoSuchAlgorithmException) {
		}
		//Init Preferences etc
		setupPreferences()
		// This must run after setupPreferences, because SessionManager is built from the
		// preferences field.
		setupSessionManager()
	}

	private fun setupPreferences() {
		preferences = Preferences()
		preferences.withInit(this)
	}

	private fun setupSessionManager() {
		sessionManager = SessionManager(preferences)
	}
}
