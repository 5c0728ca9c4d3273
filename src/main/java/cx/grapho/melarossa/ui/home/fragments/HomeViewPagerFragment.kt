/*
 * Shows the home cards in a two-column grid and turns each card tap into a navigation step. The
 * host hands over the card list through create, and the lazily built adapter reports taps back to
 * onNewsCardClick or onServiceCardClick. Most service actions first pass through
 * openUserFinalizationActivity, which may show a registration screen before running the follow-up.
 * The somatotype path may also require login through onCheckSession. Results from launched screens
 * return to the launcher callbacks, which refresh status through the view model and may then
 * navigate or run the stored onLoginCallback.
 */
package cx.grapho.melarossa.ui.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import cx.grapho.melarossa.NavigationMainDirections
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.FragmentHomeViewPagerBinding
import cx.grapho.melarossa.managers.session.SessionManager
import cx.grapho.melarossa.models.enums.caloriecounter.CalorieCounterType
import cx.grapho.melarossa.models.enums.services.ServiceCardAction
import cx.grapho.melarossa.models.enums.somatotype.SomatotypeAction
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.caloriecounter.activities.CalorieCounterActivity
import cx.grapho.melarossa.ui.common.activities.WebViewActivity
import cx.grapho.melarossa.ui.common.uiitems.WebViewUiItem
import cx.grapho.melarossa.ui.home.adapters.HomeCardsAdapter
import cx.grapho.melarossa.ui.home.uiitems.HomeCardItem
import cx.grapho.melarossa.ui.home.uiitems.HomeNewsCardItem
import cx.grapho.melarossa.ui.home.uiitems.HomeServiceCardItem
import cx.grapho.melarossa.ui.home.viewmodels.HomeViewModel
import cx.grapho.melarossa.ui.login.activities.LoginActivity
import cx.grapho.melarossa.ui.nutritionallist.activities.NutritionalListActivity
import cx.grapho.melarossa.ui.registration.diet.activities.DietRegistrationActivity
import cx.grapho.melarossa.ui.registration.userfinal.activities.UserFinalRegistrationActivity
import cx.grapho.melarossa.ui.somatotype.activities.SomatotypeActivity
import cx.grapho.melarossa.utils.webview.WebViewURL
import cx.grapho.melarossa.views.decorators.GridSpacingItemDecoration
import cx.grapho.melarossa.views.extensions.safeGetActivity

class HomeViewPagerFragment : InjectionFragment() {

	companion object {
		/**
		 * The list is set on the instance, not through arguments, so it must be assigned before
		 * the view is created, because the adapter reads it then.
		 */
		fun create(cards: List<HomeCardItem>): HomeViewPagerFragment {
			val fragment = HomeViewPagerFragment()
			fragment.cards = cards
			return fragment
		}
	}

	private lateinit var binding: FragmentHomeViewPagerBinding
	private val viewModel: HomeViewModel by viewModels() {
		viewModelFactory
	}
	var cards = emptyList<HomeCardItem>()

	// Invoked once the user has logged in from the login screen
	var onLoginCallback: () -> Unit = {}

	/**
	 * Built on first access in setupView and holding the cards list of that moment, so reassigning
	 * cards later does not reach the adapter.
	 */
	private val cardsAdapter by lazy {
		HomeCardsAdapter(cards, object : HomeCardsAdapter.A001HomeAdapterListener {
			override fun onNewsCardClick(card: HomeNewsCardItem) {
				this@HomeViewPagerFragment.onNewsCardClick(card)
			}

			override fun onServiceCardClick(card: HomeServiceCardItem) {
				this@HomeViewPagerFragment.onServiceCardClick(card)
			}
		})
	}

	/**
	 * Every launcher is registered as a property initializer because the Activity Result API
	 * requires registration before the fragment is started. This default one only refreshes status
	 * on RESULT_OK.
	 */
	private val somatotypeActivityDefaultLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
			if (result.resultCode == AppCompatActivity.RESULT_OK) {
				viewModel.getStatus()
			}
		}
	private val dietRegActivityLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
			if (result.resultCode == AppCompatActivity.RESULT_OK && sessionManager.sessionStatus == SessionManager.SessionStatus.VALID) {
				startActivity(
					Intent(
						safeGetActivity(),
						NutritionalListActivity::class.java
					)
				)
			}
		}
	private val somatotypeActivityLauncherBMI =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
			if (result.resultCode == AppCompatActivity.RESULT_OK && sessionManager.sessionStatus == SessionManager.SessionStatus.VALID) {
				// Navigation to the BMI screen runs as the completion callback of getStatus, so it
				// happens only after the status request finishes.
				viewModel.getStatus {
					findNavController().navigate(NavigationMainDirections.goToImc())
				}
			}
		}
	private val loginActivityLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
			if (result.resultCode == AppCompatActivity.RESULT_OK && sessionManager.sessionStatus == SessionManager.SessionStatus.VALID) {
				// Runs whichever callback onCheckSession stored last, and only after the status
				// refresh completes.
				viewModel.getStatus {
					onLoginCallback.invoke()
				}
			}
		}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = FragmentHomeViewPagerBinding.inflate(inflater, container, false).also {
		// The binding must be assigned before setupView, which reads it.
		binding = it
		setupView()
	}.root

	private fun setupView() {
		binding.a001HomeViewPagerRecyclerView.apply {
			setHasFixedSize(true)
			// Uses the same count of 2 as the grid's span count set below.
			addItemDecoration(
				GridSpacingItemDecoration(2, resources.getDimension(R.dimen.app_vertical_spacing).toInt(), false)
			)
			layoutManager = GridLayoutManager(context, 2)
			adapter = cardsAdapter
		}
	}

	private fun onNewsCardClick(card: HomeNewsCardItem) {
		// A news card with a null action is ignored entirely: no click event is sent and no web
		// view opens.
		card.action?.let {
			viewModel.sendLiveContentClickEvent(card)
			openWebViewActivity(url = it)
		}
	}

	private fun onServiceCardClick(card: HomeServiceCardItem) {
		// Actions not listed here fall to the else branch and do nothing.
		when (card.action) {
			ServiceCardAction.ACTIVITIES_CALORIE_COUNTER -> {
				openCalorieCounterActivity(CalorieCounterType.ACTIVITY_CALORIE_COUNTER)
			}
			ServiceCardAction.ADVICES_FOR_YOUR_DIET -> {
				openWebViewActivity(titleResId = card.textResId, url = WebViewURL.advicesUrl)
			}
			ServiceCardAction.FOOD_CALORIE_COUNTER -> {
				openCalorieCounterActivity(CalorieCounterType.FOOD_CALORIE_COUNTER)
			}
			ServiceCardAction.IMC_EVALUATION -> {
				// After optional finalization, opens the somatotype screen in BMI mode, whose
				// result returns to somatotypeActivityLauncherBMI instead of the default launcher.
				openUserFinalizationActivity(needsDataUsagePermission = viewModel.needsDataUsagePermission()) {
					onCheckBMI()
				}
			}
			ServiceCardAction.NUTRITIONAL_LIST -> {
				openUserFinalizationActivity(needsDataUsagePermission = viewModel.needsDataUsagePermission()) {
					onFabbisognoCardClick()
				}
			}
			ServiceCardAction.SOMATOTYPE -> {
				openUserFinalizationActivity(needsDataUsagePermission = viewModel.needsDataUsagePermission()) {
					// Both branches open the somatotype screen: directly when the session is
					// usable, or through onLoginCallback after a successful login.
					onCheckSession(
						onValidSession = {
							openSomatoTypeActivity()
						}, loginCallback = {
							openSomatoTypeActivity()
						})
				}
			}
			else -> {}
		}
	}

	private fun openWebViewActivity(titleResId: Int? = null, url: String, noMargins: Boolean = false) {
		safeGetActivity()?.startActivity(
			Intent(safeGetActivity(), WebViewActivity::class.java).apply {
				// The title resource is resolved here, so a null titleResId yields a null title.
				putExtra("web_view_activity_ui_item",
					WebViewUiItem(title = titleResId?.let { getString(it) }, url = url, notMargins = noMargins)
				)
			}
		)
	}

	private fun onFabbisognoCardClick() {
		// Without an active diet, the user must confirm the dialog to start diet registration,
		// whose result goes to dietRegActivityLauncher. With a diet, the list opens at once.
		if (!sessionManager.hasActiveDiet()) {
			showConfirmDialog(
				title = getString(R.string.ATTENZIONE),
				message = getString(R.string.ENERGY_NO_ACTIVE_DIET_POPUP),
				confirmListener = {
					dietRegActivityLauncher.launch(
						Intent(safeGetActivity(), DietRegistrationActivity::class.java)
					)
				}
			)
		} else {
			startActivity(
				Intent(safeGetActivity(), NutritionalListActivity::class.java)
			)
		}
	}

	// Runs the callback directly, or after the user has completed the data usage registration
	private fun openUserFinalizationActivity(needsDataUsagePermission: Boolean, callback: () -> Unit) {
		// For example, when true the callback is handed to userFinalizationLauncher with the
		// registration screen. When false it runs synchronously in this call.
		if (needsDataUsagePermission) {
			userFinalizationLauncher(callback).launch(
				Intent(safeGetActivity(), UserFinalRegistrationActivity::class.java)
			)
		} else {
			callback.invoke()
		}
	}

	private fun openSomatoTypeActivity(
		action: SomatotypeAction = SomatotypeAction.SHOW_SOMATOTYPE, launcher: ActivityResultLauncher<Intent>? = null
	) {
		(launcher ?: somatotypeActivityDefaultLauncher).launch(
			Intent(safeGetActivity(), SomatotypeActivity::class.java).apply {
				putExtra("somatotype_extra_key", action)
			})
	}

	private fun openCalorieCounterActivity(screen: CalorieCounterType) {
		startActivity(
			Intent(safeGetActivity(), CalorieCounterActivity::class.java)
				.apply {
					putExtra("calorie_counter_extra_key", screen)
				}
		)
	}

	private fun onCheckBMI() {
		openSomatoTypeActivity(SomatotypeAction.SHOW_BMI, somatotypeActivityLauncherBMI)
	}

	private fun onCheckSession(
		onValidSession: () -> Unit, loginCallback: () -> Unit
	) {
		// Stored before the session check, so a valid session still overwrites any earlier
		// callback. The stored callback runs only from loginActivityLauncher.
		onLoginCallback = loginCallback
		// Only INVALID triggers login. Any other status runs onValidSession immediately.
		if (sessionManager.sessionStatus == SessionManager.SessionStatus.INVALID) {
			loginActivityLauncher.launch(
				Intent(safeGetActivity(), LoginActivity::class.java)
			)
		} else {
			onValidSession.invoke()
		}
	}
}
