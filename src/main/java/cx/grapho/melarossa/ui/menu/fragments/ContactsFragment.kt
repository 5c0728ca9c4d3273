/*
 * Shows the contact screen: an HTML message whose contact email becomes a tinted, tappable link
 * that opens an email chooser, plus a back button that pops the navigation stack. onCreateView
 * must assign the binding before setupView, which reads it.
 */
package cx.grapho.melarossa.ui.menu.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController

import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.FragmentContactsBinding
import cx.grapho.melarossa.ui.base.BaseFragment
import cx.grapho.melarossa.views.extensions.safeGetActivity

class ContactsFragment : BaseFragment() {

    private lateinit var binding: FragmentContactsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContactsBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    private fun setupView() {

        val email = getString(R.string.CONTACT_EMAIL)

        val message = String.format(getString(R.string.CONTACT_MESSAGE), email)



        // The formatted string is parsed as HTML, so the offsets below refer to the rendered plain
        // text, not the raw markup.
        val sequence = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT)

        // Both sides are lowercased so the email is found whatever its case in the message; if it
        // starts at offset 9 and is 5 characters long, the span covers 9 up to 14, end exclusive.
        val intIndexStartEmail = sequence.toString().lowercase().indexOf(email.lowercase())
        val intIndexEndEmail = intIndexStartEmail + email.length

        val spannable = Spannable.Factory.getInstance().newSpannable(sequence)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                //Open email Dialog
                val intent = Intent(
                    Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "app@mailbox.example", null
                    )
                )
                startActivity(Intent.createChooser(intent, "Send email..."))
            }

            // The link colour is set only while the fragment still has an activity to resolve the
            // colour resource; otherwise the default link paint stays.
            override fun updateDrawState(drawState: TextPaint) {
                val activity = this@ContactsFragment.safeGetActivity()
                if (activity != null) {
                    drawState.color = ContextCompat.getColor(activity, R.color.contact_email_pink)
                }

            }
        }

        spannable.setSpan(clickableSpan,
            intIndexStartEmail,
            intIndexEndEmail,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.contactsMessageTextView.text = spannable

        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, so
        // tapping the email would do nothing.
        binding.contactsMessageTextView.movementMethod = LinkMovementMethod.getInstance()

        binding.contactsBackButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }

}
