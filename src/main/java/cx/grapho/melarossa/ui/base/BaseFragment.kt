/*
 * Abstract fragment base that gives subclasses the app's session manager and preferences, and
 * forwards session and user-status broadcasts to overridable hooks. A receiver is registered on
 * the host activity in onCreate and unregistered in onDestroy. Broadcasts with its two actions go
 * to onSessionChange or onUserStatusChange, which are empty by default. Helpers show loading,
 * alert, confirm and share dialogs, hide the keyboard and set up registration help. The confirm
 * and keyboard helpers cast the host to BaseActivity, so they need the fragment hosted by one.
 */
package cx.grapho.melarossa.ui.base

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cx.grapho.melarossa.MelaApp
import cx.grapho.melarossa.R
import cx.grapho.melarossa.managers.preferences.Preferences
import cx.grapho.melarossa.managers.session.SessionManager
import cx.grapho.melarossa.ui.registration.base.activities.BaseRegistrationActivity
import cx.grapho.melarossa.views.extensions.safeGetActivity

abstract class BaseFragment : Fragment() {

    /** MelaApp instance */
    val app: MelaApp get() = MelaApp.instance
    /** Session manager */
    internal val sessionManager: SessionManager by lazy { app.sessionManager }
    /** User preferences */
    val preferences: Preferences get() = app.preferences

    /**
     * Set by showLoading and replaced on each call, so it refers only to the most recent loading
     * dialog.
     */
    var loadingDialog: Dialog? = null

    /** Session broadcast receiver */
    private val  sessionBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            // A null intent or any other action falls through without effect.
            when (intent?.action) {
                "SessionBroadcast_Action" -> {
                    // If the status extra is missing or is not a SessionStatus, the broadcast is
                    // dropped and no hook runs.
                    val status =
                        intent.getSerializableExtra("extra_status") as? SessionManager.SessionStatus
                            ?: return
                    this@BaseFragment.onSessionChange(status)
                }
                "UserStatusBroadcast_Action" -> {
                    this@BaseFragment.onUserStatusChange()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration uses the host activity. If safeGetActivity gives null here, no receiver is
        // registered and the hooks never fire.
        configureSessionReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the same activity used in onCreate, so the receiver is released with
        // the fragment.
        teardownSessionReceiver()
    }

    /** Session state has changed */
    open fun onSessionChange(status: SessionManager.SessionStatus) {}
    /** User status has changed */
    open fun onUserStatusChange() {}

    /** Show a dialog while the activity is working */
    internal fun showLoading() {
        // Without an activity nothing is shown and loadingDialog keeps its previous value.
        safeGetActivity()?.let { activity ->
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null)
            loadingDialog  = Dialog(activity).apply {
                setContentView(dialogView)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Back press and outside taps cannot close it, so code must dismiss it through
                // loadingDialog.
                setCancelable(false)
            }
            loadingDialog?.show()
        }
    }

    /** Show a dialog with a custom message */
    internal fun showAlert(title: String, message: String, dismissListener: () -> Unit = {}) {
        var activity = safeGetActivity()

        // The alert is shown only when both a context and an activity exist. dismissListener runs
        // only when OK is pressed, not when the alert is closed any other way.
        context?.let { context ->
            activity?.let {
                MaterialAlertDialogBuilder(context).setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.OK) { dialog, _ ->
                        dialog.dismiss()
                        dismissListener()
                    }.create().show()
            }
        }
    }

    /** Show a confirm dialog with a custom message */
    internal fun showConfirmDialog(title: String, message: String,
                                   cancelListener: () -> Unit = {},
                                   confirmListener: () -> Unit = {}) {
        // The cast throws if there is no activity or the host is not a BaseActivity.
        var activity = safeGetActivity()
        (activity as BaseActivity).showConfirmDialog(title, message, cancelListener, confirmListener)
    }

    /** Show allowed ways to share content */
    internal fun showShareDialog(email: String, subject: String, content: String) {

        safeGetActivity()?.let { activity ->
            val options = arrayOf(
                getString(R.string.INVIA_PER_MAIL),
                getString(R.string.COPIA_NEGLI_APPUNTI)
            )

            MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.CONDIVIDI)
                .setPositiveButton(R.string.OK) { dialog, _ ->
                    dialog.dismiss()
                }.setItems(options) { dialog, wich ->
                    dialog.dismiss()
                    // The index follows the order of options: 0 sends by mail and 1 copies to the
                    // clipboard.
                    when (wich) {
                        0 -> { // send by mail
                            // Subject and body are percent-encoded, so a subject of "a b" becomes
                            // "a%20b". The address is inserted unencoded.
                            val uri = Uri.parse("mailto:${email}?subject=${Uri.encode(subject)}&body=${Uri.encode(content)}")

                            val emailIntent = Intent(Intent.ACTION_SENDTO)
                            emailIntent.data = uri
                            // ACTION_SENDTO with a mailto URI lets only mail apps appear in the
                            // chooser.
                            startActivity(Intent.createChooser(emailIntent, "Email:"))
                        }
                        1 -> { //copy
                            val clipboard: ClipboardManager =
                                activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // The clip label is the app name string, and the shared content is the
                            // clip text.
                            clipboard.setPrimaryClip(
                                ClipData.newPlainText(
                                    activity.getString(R.string.MELAROSSA),
                                    content
                                )
                            )
                            // The short toast confirms the copy, using the OK string.
                            Toast.makeText(activity, getText(R.string.OK), Toast.LENGTH_SHORT)
                                .show();
                        }
                    }
                }.create().show()
        }
    }

    /** Show Apple registration mode help button */
    internal fun setupInfoApple(show: Boolean, title: String, text: String) {
        safeGetActivity()?.let {
            // Hosts other than registration activities are ignored, so the call does nothing
            // there.
            if (it is BaseRegistrationActivity) {
                // Clicking the help button shows the given title and text through onInfoClick.
                it.setupInfoApple(show) { it.onInfoClick(title, text) }
            }
        }

    }

    /** Close the virtual keyboard */
    internal fun hideKeyboard() {
        var activity = safeGetActivity()
        (activity as BaseActivity).hideKeyboard()
    }

    private fun configureSessionReceiver() {
        val filters = IntentFilter()
        filters.addAction("SessionBroadcast_Action")
        filters.addAction("UserStatusBroadcast_Action")

        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from within the app.
        safeGetActivity()?.let {
            ContextCompat.registerReceiver(
                it,
                sessionBroadcastReceiver,
                filters,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    private fun teardownSessionReceiver() {
        // This must match the registration in configureSessionReceiver, so the same activity is
        // used.
        safeGetActivity()?.let {
            it.unregisterReceiver(sessionBroadcastReceiver)
        }
    }

}
