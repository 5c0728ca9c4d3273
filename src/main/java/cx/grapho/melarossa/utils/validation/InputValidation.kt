/*
 * Form checks for a BaseFragment. Each text check reads an EditText. On failure it shows an alert
 * titled with ATTENZIONE and returns false. On success it passes the text to ref and returns true.
 * phoneValid accepts an empty field, which the other text checks reject.
 */
package cx.grapho.melarossa.utils.validation

import android.widget.EditText
import android.widget.Spinner
import cx.grapho.melarossa.R
import cx.grapho.melarossa.ui.base.BaseFragment
import java.util.regex.Pattern

fun BaseFragment.fieldValid(
    field: EditText,
    error: Int,
    ref: (String) -> Unit
): Boolean {
    val s = field.text.toString()
    // Only a completely empty string fails; whitespace such as " " passes and is given to ref.
    return when (s) {
        "" -> {
            showAlert(getString(R.string.ATTENZIONE), getString(error))
            false
        }
        else -> {
            ref(s)
            true
        }
    }
}

fun BaseFragment.emailValid(
    field: EditText,
    ref: (String) -> Unit
): Boolean {
    val s = field.text.toString()
    val pattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}\$", Pattern.CASE_INSENSITIVE)
    val matcher = pattern.matcher(s)
    val matches = s.isNotEmpty() && matcher.matches()

    return when {
        matches -> {
            ref(s)
            true
        }
        else -> {
            showAlert(
                getString(R.string.ATTENZIONE),
                String.format(
                    getString(R.string.NON_VALIDA),
                    getString(R.string.INSERISCI_EMAIL)
                )
            )
            false
        }
    }
}

fun BaseFragment.passwordValid(
    field: EditText,
    confField: EditText,
    ref: (String) -> Unit
): Boolean {
    val s = field.text.toString()
    // The password needs 8 to 32 characters, no space characters, at least one digit and at least
    // one letter. "abc12345" passes, while "abcdefgh" fails for lacking a digit.
    val pattern = Pattern.compile("^(?=.*[0-9]+.*)(?=.*[a-zA-Z]+.*)[^ ]{8,32}\$")
    val matcher = pattern.matcher(s)
    val matches = s.isNotEmpty() && matcher.matches()

    return when {
        !matches -> {
            showAlert(
                getString(R.string.ATTENZIONE),
                getString(R.string.PASSWORD_NON_ACCETTATA)
            )
            false
        }
        // The confirmation is compared only after the format check passes, so a badly formed
        // password shows only the format alert.
        s != confField.text.toString() -> {
            showAlert(
                getString(R.string.ATTENZIONE),
                getString(R.string.LE_PASSWORDS_NON_CORRISPONDONO)
            )
            false
        }
        else -> {
            ref(s)
            true
        }
    }
}

fun BaseFragment.phoneValid(
    field: EditText,
    ref: (String) -> Unit
): Boolean {
    val s = field.text.toString()
    val pattern = Pattern.compile("^[+]*[(]{0,1}[0-9]{1,4}[)]{0,1}[-\\s\\.0-9]*\$")
    val matcher = pattern.matcher(s)
    val matches = matcher.matches()

    return when {
        s.isNotEmpty() && !matches -> {
            showAlert(
                getString(R.string.ATTENZIONE),
                getString(R.string.PHONE_NON_VALIDA)
            )
            false
        }
        else -> {
            ref(s)
            true
        }
    }
}

fun BaseFragment.spinnerValid(spinner: Spinner): Boolean =
    when {
        // Position 0 counts as no selection, so the user must pick a later item.
        spinner.selectedItemPosition == 0 -> {
            showAlert(getString(R.string.ATTENZIONE), getString(R.string.INSERISCI_DATI))
            false
        }
        else -> true
    }
