/*
 * Base for activities: exposes the app singleton with its preferences and session manager, and
 * offers a two-button confirmation dialog and keyboard hiding.
 */
package cx.grapho.melarossa.ui.base

import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cx.grapho.melarossa.MelaApp
import cx.grapho.melarossa.R
import cx.grapho.melarossa.managers.preferences.Preferences
import cx.grapho.melarossa.managers.session.SessionManager

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Looked up through MelaApp.getInstance() on every access; nothing is cached here.
     */
    val app: MelaApp
        get() = MelaApp.getInstance()

    val preferences: Preferences
        get() = app.preferences

    val session: SessionManager
        get() = app.sessionManager

    /**
     * Both listeners default to no-ops, so callers can pass only the one they need; each runs
     * after its dialog is dismissed.
     */
    internal fun showConfirmDialog(
        title: String,
        message: String,
        cancelListener: () -> Unit = { },
        confirmListener: () -> Unit = { }
    ) {
        val builder = MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(R.string.NO) { dialog, _ ->
                dialog.dismiss()
                cancelListener.invoke()
            }
            .setPositiveButton(R.string.OK) { dialog, _ ->
                dialog.dismiss()
                confirmListener.invoke()
            }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    internal fun hideKeyboard() {
        // Does nothing when no view has focus, because the window token comes from the focused
        // view.
        this.currentFocus?.also {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

}
