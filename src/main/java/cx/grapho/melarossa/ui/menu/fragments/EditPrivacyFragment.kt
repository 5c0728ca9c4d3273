/*
 * Shows a screen with three checkboxes that the user can change, plus a privacy text that opens a
 * web page when tapped. When the view is created, it wires up the back and confirm buttons, builds
 * the partly clickable text and asks the view model to load the current settings, which are then
 * bound to the layout's data variable. Confirm reads the checkboxes into a new item and hands it
 * to the view model. The view model's edit result then drives the loading dialog, an alert, or a
 * return to the previous screen.
 */
package cx.grapho.melarossa.ui.menu.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentEditPrivacyBinding
import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.common.activities.WebViewActivity
import cx.grapho.melarossa.ui.common.uiitems.WebViewUiItem
import cx.grapho.melarossa.ui.menu.uiitems.EditPrivacyUiItem
import cx.grapho.melarossa.ui.menu.viewmodels.EditPrivacyViewModel
import cx.grapho.melarossa.utils.webview.WebViewURL
import cx.grapho.melarossa.views.extensions.safeGetActivity

class EditPrivacyFragment : InjectionFragment() {

    // region Variables

    /** Private Variables */

    private lateinit var binding: FragmentEditPrivacyBinding

    /**
     * Fragment-scoped view model, built with the factory inherited from the base class.
     */
    private val viewModel: EditPrivacyViewModel by viewModels { viewModelFactory }

    // endregion

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot is required, because the fragment manager adds the
        // returned root to the container itself.
        binding = FragmentEditPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // The load is requested before the observers are attached in onActivityCreated, so its
        // result is delivered once they subscribe.
        viewModel.loadPrivacy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner ties both observers to the view, so they stop when the
        // view is destroyed.
        viewModel.onPrivacy().observe(viewLifecycleOwner) {
            onPrivacy(it)
        }
        viewModel.onPrivacyEdit().observe(viewLifecycleOwner) {
            onPrivacyEdit(it)
        }
    }

    // endregion

    // region Setup

    private fun setupView() {
        binding.editPrivacyBackButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.editPrivacyNextButton.setOnClickListener {
            changePrivacy()
        }

        setSpannableTextView(
            binding.privacyTextView,
            R.string.INFO_PRIVACY_TEXT_PRE,
            R.string.INFO_PRIVACY_TEXT_CLICK,
            R.string.INFO_PRIVACY_TEXT_POST
        ) { activity ->
            val intent = Intent(activity, WebViewActivity::class.java).apply {
                // The item travels under this string key, so WebViewActivity must read the same
                // key.
                putExtra(
                    "web_view_activity_ui_item",
                    WebViewUiItem(
                        title = getString(R.string.PRIVACY_VIEW_CONTROLLER_TITLE),
                        url = WebViewURL.privacyUrl
                    )
                )
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Joins three string resources into one text, where only the middle part is red and tappable.
     */
    private fun setSpannableTextView(
        view: TextView,
        resPre: Int,
        resClick: Int,
        resPost: Int,
        click: (Activity) -> Unit
    ) {
        // The span calls click only when safeGetActivity returns a non-null activity. Otherwise
        // the tap does nothing.
        val clickableSpan = object: ClickableSpan() {
            override fun onClick(textView: View) {
                safeGetActivity()?.let {
                    click(it)
                }
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The span keeps the default link drawing but drops the underline, so the red
                // color alone marks the link.
                ds.isUnderlineText = false
            }
        }

        val pre = SpannableString(getString(resPre))
        val clickable = SpannableString(getString(resClick))
        val post = SpannableString(getString(resPost))
        // Each span covers the whole of its own string, from 0 to its length. With the three parts
        // "A", "B" and "C", the text shown is "A B C" with only "B" clickable.
        pre.setSpan(ForegroundColorSpan(Color.BLACK), 0, pre.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        post.setSpan(ForegroundColorSpan(Color.BLACK), 0, post.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        clickable.setSpan(clickableSpan, 0, clickable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        clickable.setSpan(ForegroundColorSpan(Color.RED), 0, clickable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        view.text = pre
        view.append(" ")
        view.append(clickable)
        view.append(" ")
        view.append(post)
        // A ClickableSpan gets taps only when the TextView uses LinkMovementMethod.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.isClickable = true
    }

    // endregion

    // region Observers

    /** Private Observers */

    private fun onPrivacy(privacy: EditPrivacyUiItem) {
        binding.data = privacy
    }

    private fun onPrivacyEdit(result: Result<BaseResponse>) {
        when(result) {
            is Result.Loading -> showLoading()
            is Result.Success -> {
                loadingDialog?.dismiss()
                // An errorCode of 0 counts as success and closes the screen. Any other code keeps
                // the user here and shows the server message.
                if (result.data.errorCode == 0) {
                    findNavController().popBackStack()
                } else {
                    showAlert(
                        getString(R.string.ATTENZIONE),
                        result.data.message
                    )
                }
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                val error = result.error
                val message = error?.message
                // An error without a message only dismisses the dialog, so the screen stays open
                // with no alert.
                if (message != null) {
                    showAlert(
                        getString(R.string.ATTENZIONE),
                        message
                    )
                }
            }
        }
    }

    // endregion

    // region Private Actions

    /** Private Actions */

    private fun changePrivacy() {
        // Each checkbox maps to 1 when checked and 0 when not.
        val eventoByCellulare = if (binding.privacy1Checkbox.isChecked) 1 else 0
        val eventoBySms = if (binding.privacy2Checkbox.isChecked) 1 else 0
        val eventoByEmail = if (binding.privacy3Checkbox.isChecked) 1 else 0

        // The arguments are passed in the order email, SMS, cellulare. The first comes from the
        // third checkbox and the last from the first.
        viewModel.onPrivacyChange(
            EditPrivacyUiItem(
                eventoByEmail,
                eventoBySms,
                eventoByCellulare
            )
        )
    }

    // endregion

}
