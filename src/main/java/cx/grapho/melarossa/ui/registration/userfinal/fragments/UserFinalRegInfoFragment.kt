/*
 * Shows the finalization info screen, and its next button moves on to the birthdate-and-gender
 * step or straight to final data. The choice is made from the session's user status flags at click
 * time, not when the view is built.
 */
package cx.grapho.melarossa.ui.registration.userfinal.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import cx.grapho.melarossa.NavigationUserFinalRegistrationDirections
import cx.grapho.melarossa.databinding.FragmentUserFinalRegInfoBinding
import cx.grapho.melarossa.models.enums.status.StatusFlag
import cx.grapho.melarossa.models.enums.status.has
import cx.grapho.melarossa.ui.base.BaseFragment

class UserFinalRegInfoFragment : BaseFragment() {
    private lateinit var binding: FragmentUserFinalRegInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentUserFinalRegInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    private fun setupView() {
        setupInfoApple(false, "", "")

        binding.nextButton.setOnClickListener {
            // Each tap rebuilds the action, so a status change during the screen's life is
            // respected.
            val action = if (skipGenderScreen()) {
                NavigationUserFinalRegistrationDirections.gotToUserFinalData()
            } else {
                NavigationUserFinalRegistrationDirections.gotToBirthdateAndGender()
            }
            findNavController().navigate(action)
        }
    }

    private fun skipGenderScreen(): Boolean {
        // Any null link in the status chain leaves flags null, and has is then called on that
        // nullable value as is.
        val flags = sessionManager.userStatus?.data?.flags
        return flags.has(StatusFlag.FINALIZATION_SKIP_GENDER)
    }
}
