/*
 * Registration step that reads weight and height from sliders into the shared user model, then
 * moves on to the user data screen. The base fragment reaches the sliders through the
 * slidersLayout override. The target-weight part of that layout is hidden here.
 */
package cx.grapho.melarossa.ui.registration.user.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import cx.grapho.melarossa.NavigationUserRegistrationDirections
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.FragmentRegWeightHeightBinding
import cx.grapho.melarossa.databinding.LayoutRegWeightHeightTargetBinding
import cx.grapho.melarossa.ui.registration.base.activities.BaseRegistrationActivity
import cx.grapho.melarossa.ui.registration.base.fragments.RegBaseWeightHeightFragment
import cx.grapho.melarossa.views.extensions.safeGetActivity

class RegWeightHeightFragment : RegBaseWeightHeightFragment() {

	private lateinit var binding: FragmentRegWeightHeightBinding
	/**
	 * The cast requires the host to be a BaseRegistrationActivity; the userModel is shared with
	 * the other registration steps.
	 */
	private val viewModel by lazy { (safeGetActivity() as BaseRegistrationActivity).viewModel }

	/**
	 * Backed by the binding, so the base class may read this only after onCreateView has inflated
	 * it.
	 */
	override val slidersLayout: LayoutRegWeightHeightTargetBinding
		get() = binding.fragmentR002InputsContainer

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentRegWeightHeightBinding.inflate(inflater, container, false)
		// The user is bound before the view is returned, so the slider layout starts from the
		// model's current values.
		binding.fragmentR002InputsContainer.setUser(viewModel.userModel)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupView()
	}

	private fun setupView() {
		setupInfoApple(true, "", getString(R.string.INFORMATION_TARGET_WEIGHT))
		slidersLayout.regTargetWeightLayout.visibility = View.GONE
		binding.fragmentR002NextButton.setOnClickListener {
			viewModel.userModel.apply {
				weight = slidersLayout.regWeightSlider.value
				// toInt truncates, so a slider value of 175.8 is stored as a height of 175.
				height = slidersLayout.regHeightSlider.value.toInt()
			}
			// Navigates by the graph-level action rather than a fragment-specific one.
			findNavController().navigate(NavigationUserRegistrationDirections.goToUserData())
		}
	}
}
