/*
 * Runs the home screen: it inflates the layout, sets up a paged card carousel with dot indicators,
 * and sends taps on the profile icon and the diet card to login, menu, registration, subscription
 * or diet screens based on session and subscription state. Data flows one way. The view model's
 * header and page LiveData are observed and written into the binding and the pager adapter.
 * onResume and the session and user-status callbacks ask the view model to reload. The activity
 * result launcher is registered as a field, so it exists before the fragment starts, as the
 * activity result API requires.
 */
package cx.grapho.melarossa.ui.home.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentHomeBinding
import cx.grapho.melarossa.managers.session.SessionManager
import cx.grapho.melarossa.ui.diet.activities.DietActivity
import cx.grapho.melarossa.ui.home.adapters.HomeViewPagerAdapter
import cx.grapho.melarossa.ui.home.uiitems.HomeCardItem
import cx.grapho.melarossa.ui.home.uiitems.HomeHeaderItem
import cx.grapho.melarossa.ui.home.viewmodels.HomeViewModel
import cx.grapho.melarossa.ui.login.activities.LoginActivity
import cx.grapho.melarossa.ui.menu.activities.UserMenuActivity
import cx.grapho.melarossa.ui.registration.diet.activities.DietRegistrationActivity
import cx.grapho.melarossa.ui.registration.userdiet.activities.UserDietRegistrationActivity
import cx.grapho.melarossa.ui.registration.userfinal.activities.UserFinalRegistrationActivity
import cx.grapho.melarossa.ui.wearable.fragments.WearableSyncBaseFragment
import cx.grapho.melarossa.views.extensions.safeGetActivity

class HomeFragment : WearableSyncBaseFragment() {

    /**
     * The factory is the inherited viewModelFactory, and the instance is scoped to this fragment.
     */
    private val viewModel: HomeViewModel by viewModels { viewModelFactory }

    private lateinit var binding: FragmentHomeBinding

    /**
     * Stays null until setupViewPager runs, so pagesObserver and the layout listener reach it only
     * through safe calls.
     */
    private var viewPagerAdapter: HomeViewPagerAdapter? = null

    /**
     * Used when the diet card is tapped without a session. A RESULT_OK refreshes status first and
     * then picks the diet or subscription screen. The fbCode result first goes through final
     * registration and then makes the same choice. Any other result code does nothing.
     */
    val userDietRegisterActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // If the session is still not VALID after RESULT_OK, nothing is opened.
            if (sessionManager.sessionStatus == SessionManager.SessionStatus.VALID) {
                viewModel.getStatus {
                    // Only an explicit true opens the diet; a null userStatus or a false value
                    // leads to subscription.
                    if (sessionManager.userStatus?.data?.isSubscribed == true) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                DietActivity::class.java
                            )
                        )
                    } else {
                        val action = HomeFragmentDirections.goToSubscription()
                        findNavController().navigate(action)
                    }
                }
            }
        } else if (activityResult.resultCode == UserDietRegistrationActivity.fbCode) {
            // The block passed to userFinalizationLauncher holds the follow-up choice, and the
            // returned launcher starts UserFinalRegistrationActivity.
            userFinalizationLauncher {
                if (sessionManager.userStatus?.data?.isSubscribed == true) {
                    startActivity(
                        Intent(
                            requireActivity(),
                            DietActivity::class.java
                        )
                    )
                } else {
                    val action = HomeFragmentDirections.goToSubscription()
                    findNavController().navigate(action)
                }
            }.launch(Intent(safeGetActivity(), UserFinalRegistrationActivity::class.java))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        // The observers write into binding, so binding must be inflated before they are attached.
        setupObservers()

        setupView()

        startSynchronization()

        // Pages are built only after the live cards have loaded, inside the completion callback.
        viewModel.loadLiveCards { viewModel.loadPages() }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes status each time the screen returns to the foreground, for example after
        // leaving UserMenuActivity or DietActivity.
        viewModel.getStatus()
    }

    override fun onSessionChange(status: SessionManager.SessionStatus) {
        super.onSessionChange(status)
        // A session change can change which cards apply, so the pages are rebuilt.
        viewModel.loadPages()
    }

    override fun onUserStatusChange() {
        super.onUserStatusChange()
        viewModel.loadPages()
    }

    // SETUP //
    private fun setupView() {
        setupViewPager()

        // If the session status is neither INVALID nor VALID, the tap is ignored.
        binding.a001HomeHeaderContainer.a001HomeProfileIconContainer.setOnClickListener {
            if (sessionManager.sessionStatus == SessionManager.SessionStatus.INVALID) {
                activity?.apply {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            } else if (sessionManager.sessionStatus == SessionManager.SessionStatus.VALID) {
                activity?.apply {
                    startActivity(Intent(this, UserMenuActivity::class.java))
                }
            }
        }

        // The checks run in order and the first match wins. Example: a valid session, permission
        // already granted, an active diet and isSubscribed null fall through to the else branch
        // and open DietActivity, because only an explicit false leads to subscription.
        binding.a001HomeGoToDietCardContainer.root.setOnClickListener {
            if (sessionManager.sessionStatus == SessionManager.SessionStatus.INVALID) {
                userDietRegisterActivityLauncher.launch(
                    Intent(
                        requireContext(),
                        UserDietRegistrationActivity::class.java
                    )
                )
            } else if (viewModel.needsDataUsagePermission()) {
                userFinalizationLauncher {
                    // After finalization, the card is clicked again so this chain re-runs against
                    // the updated state.
                    binding.a001HomeGoToDietCardContainer.root.performClick()
                }.launch(Intent(safeGetActivity(), UserFinalRegistrationActivity::class.java))
            } else if (!sessionManager.hasActiveDiet()) {
                startActivity(Intent(requireActivity(), DietRegistrationActivity::class.java))
            } else if (sessionManager.userStatus?.data?.isSubscribed == false) {
                val action = HomeFragmentDirections.goToSubscription()
                findNavController().navigate(action)
            } else {
                startActivity(Intent(requireActivity(), DietActivity::class.java))
            }
        }
    }

    private fun setupViewPager() {
        with(binding.a001HomeServiceCardsContainer.a001HomeViewPager) {
            // Keeps two pages on each side of the current one alive.
            offscreenPageLimit = 2
            viewPagerAdapter = HomeViewPagerAdapter(this@HomeFragment, listOf())
            adapter = viewPagerAdapter
            // Set initial selected page
            setCurrentItem(0, false)
            // With autoRefresh true, the mediator rebuilds the dots when the adapter's data
            // changes. The empty configuration callback leaves the tabs without labels.
            TabLayoutMediator(
                binding.a001HomeServiceCardsContainer.a001HomeDotsTabLayout,
                this, true
            ) { _, _ -> }.attach()
            // Dots are hidden when there are zero or one pages; for example, a single page of
            // cards shows no indicator. The check runs on every layout change of the pager rather
            // than when the pages are set.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                binding.a001HomeServiceCardsContainer.a001HomeDotsTabLayout.visibility =
                    if ((viewPagerAdapter?.pages?.size ?: 0) <= 1) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
        }
    }


    private fun setupObservers() {
        // Bound to viewLifecycleOwner, so no updates reach binding after the view is destroyed.
        viewModel.onHeader().observe(viewLifecycleOwner, headerObserver)
        viewModel.onPages().observe(viewLifecycleOwner, pagesObserver)
    }

    // --- OBESERVERS ---
    private val headerObserver = Observer<HomeHeaderItem> { header ->
        binding.a001HomeHeaderContainer.a001HomeProfileImageView
            .setImageResource(header.profilePicResId)
        binding.a001HomeHeaderContainer.a001HomeNameTextView.text = header.name
    }

    /**
     * Each inner list holds one page's cards. Loading shows the dialog, and Success replaces the
     * whole page list. Any other result only dismisses the dialog and keeps the pages already
     * shown.
     */
    private val pagesObserver = Observer<Result<List<List<HomeCardItem>>>> { result ->
        if (result is Result.Loading) {
            showLoading()
        } else if (result is Result.Success) {
            viewPagerAdapter?.let { viewPagerAdapter ->
                viewPagerAdapter.pages = result.data
                // The whole data set is rebound because the page list is replaced wholesale.
                viewPagerAdapter.notifyDataSetChanged()
            }
            loadingDialog?.dismiss()
        } else {
            loadingDialog?.dismiss()
        }
    }

    /**
     * The dialog is shown at most once: a null flag counts as not yet shown, and it is offered
     * only when the session is INVALID.
     */
    private fun showFirstTimeLoginHint() {
        if (preferences.dietFirstTimeLoaded != true) {
            if (sessionManager.sessionStatus == SessionManager.SessionStatus.INVALID) {
                activity?.let {
                        AlertDialog.Builder(it)
                            .setMessage(R.string.FIRST_TIME_LOGIN_HINT)
                            .setTitle(R.string.ATTENZIONE)
                            .setNegativeButton(R.string.ANNULLA, null)
                            .setPositiveButton(R.string.ACCESS) { dialog, which ->
                                activity?.apply {
                                    startActivity(
                                        Intent(this, LoginActivity::class.java)
                                    )
                                }
                            }
                            .setCancelable(false)
                    }?.create()
                    .also {
                        // getButton returns null until the dialog is shown, so the buttons are
                        // recoloured after show.
                        it?.show()
                        // Guards requireContext, which would throw if the fragment were detached.
                        if (context != null) {
                            it?.getButton(AlertDialog.BUTTON_NEGATIVE)
                                ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                            it?.getButton(AlertDialog.BUTTON_POSITIVE)
                                ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                        }
                    }
            }
            // Set even when the session is valid, so later calls never show the hint.
            preferences.dietFirstTimeLoaded = true
        }
    }
}
