/*
 * Registration step that collects gender and birth date into the user model shared through the
 * host activity's view model. The date picker starts 18 years and one day before today. The gender
 * buttons swap their images and store a numeric code. The next button checks the date, stores it
 * as text and then navigates. The destination depends on the host: inside
 * UserFinalRegistrationActivity it goes straight to the final data screen, otherwise the view
 * model chooses.
 */
package cx.grapho.melarossa.ui.registration.user.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import cx.grapho.melarossa.NavigationUserFinalRegistrationDirections
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.FragmentRegGenderBirthdateBinding
import cx.grapho.melarossa.ui.base.BaseFragment
import cx.grapho.melarossa.ui.login.activities.LoginActivity
import cx.grapho.melarossa.ui.registration.base.activities.BaseRegistrationActivity
import cx.grapho.melarossa.ui.registration.userdiet.viewmodels.UserDietRegistrationViewModel
import cx.grapho.melarossa.ui.registration.userfinal.activities.UserFinalRegistrationActivity
import cx.grapho.melarossa.utils.date.getAgeFromDob
import cx.grapho.melarossa.views.extensions.safeGetActivity

import java.text.SimpleDateFormat
import java.util.Calendar

class RegGenderAndBirthDateFragment : BaseFragment() {

	private lateinit var binding: FragmentRegGenderBirthdateBinding
	/**
	 * Resolved lazily because the activity is reachable only once the fragment is attached; the
	 * cast throws ClassCastException if the host is not a BaseRegistrationActivity, and every step
	 * reads and writes that activity's userModel.
	 */
	private val viewModel by lazy { (safeGetActivity() as BaseRegistrationActivity).viewModel }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentRegGenderBirthdateBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupView()
	}

	private fun setupView() {
		setupInfoApple(false, "", "")
		binding.birthdatePicker.apply {
			// Go back 18 years and then one more day, so the preset date sits just past the
			// 18-year mark.
			Calendar.getInstance().run {
				add(Calendar.YEAR, -18)
				add(Calendar.DAY_OF_MONTH, -1)
				this
			}.let {
				// Calendar.MONTH is zero-based, like the month argument of DatePicker.updateDate,
				// so it passes through unchanged.
				updateDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH))
			}
		}
		binding.femaleButtonImageView.setOnClickListener { setGender(2) }
		binding.maleButtonImageView.setOnClickListener { setGender(1) }
		binding.nextButton.setOnClickListener { next() }
		// The "already has account" row appears only in the diet registration flow, which is
		// detected by the view model's runtime type.
		binding.alreadyHasAccountLayout.visibility = if (viewModel is UserDietRegistrationViewModel) View.VISIBLE else View.GONE
		binding.loginTextView.setOnClickListener {
			// Finishes the registration activity and then opens login, so back navigation does not
			// return to this screen.
			safeGetActivity()?.let{
				it.finish()
				it.startActivity(Intent(it, LoginActivity::class.java))
			}
		}
	}

	/**
	 * The female button passes 2 and the male button 1; the matching image switches to its
	 * selected drawable and the other reverts, so only one looks chosen.
	 */
	private fun setGender(sGender: Int) {
		binding.femaleButtonImageView.setImageResource(if (sGender == 2) R.drawable.button_f_selected else R.drawable.button_f)
		binding.maleButtonImageView.setImageResource(if (sGender == 1) R.drawable.button_m_selected else R.drawable.button_m)
		viewModel.userModel.gender = sGender
	}

	private fun next() {
		val year = binding.birthdatePicker.year
		val month = binding.birthdatePicker.month
		val day = binding.birthdatePicker.dayOfMonth
		val calendar = Calendar.getInstance()
		// The picker's month is zero-based, matching Calendar, and the time of day keeps the
		// current clock values.
		calendar.set(year, month, day)
		val currentCalendar = Calendar.getInstance()
		// Today or any future date is rejected first, then any date that getAgeFromDob reports as
		// under 18; each case shows an alert built from the same NON_VALIDA format.
		if (!calendar.time.before(currentCalendar.time)) {
			showAlert(getString(R.string.ATTENZIONE), String.format(getString(R.string.NON_VALIDA), getString(R.string.PAGE_AGE_SEX_BIRTHDAY)))
		} else if (getAgeFromDob(calendar) < 18) {
			showAlert(getString(R.string.ATTENZIONE), String.format(getString(R.string.NON_VALIDA), getString(R.string.AGE_MINOR_18_POPUP)))
		} else {
			// SimpleDateFormat writes MM one-based, so a picker month of 0 is stored as 01.
			viewModel.userModel.birthdate = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
			if (safeGetActivity() is UserFinalRegistrationActivity) {
				findNavController().navigate(NavigationUserFinalRegistrationDirections.gotToUserFinalData())
			} else {
				// If the view model returns no direction, the user stays on this screen.
				viewModel.nextFromGenderAndBirthdateFragment()?.let {
					findNavController().navigate(it)
				}
			}
		}
	}

}
