/*
 * Shows the signed-in user's menu: a header with name, email and picture, above a list whose item
 * clicks are dispatched by their action. When the view is created, it registers observers on the
 * view model's user-info and logout streams, then builds the views, then asks the view model to
 * load the user info. Both result handlers share the inherited loading dialog: Loading calls
 * showLoading, while Success and Error dismiss the dialog. Menu actions either navigate through
 * UserMenuFragmentDirections, start WebViewActivity or WearableActivity, or trigger logout, whose
 * outcome comes back through the logout observer.
 */
package cx.grapho.melarossa.ui.menu.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentUserMenuBinding
import cx.grapho.melarossa.models.enums.usermenu.UserMenuItemAction
import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.common.activities.WebViewActivity
import cx.grapho.melarossa.ui.common.uiitems.WebViewUiItem
import cx.grapho.melarossa.ui.menu.adapters.UserMenuAdapter
import cx.grapho.melarossa.ui.menu.uiitems.UserMenuInfo
import cx.grapho.melarossa.ui.menu.uiitems.UserMenuItem
import cx.grapho.melarossa.ui.menu.viewmodels.UserMenuViewModel
import cx.grapho.melarossa.ui.wearable.activities.WearableActivity
import cx.grapho.melarossa.utils.webview.WebViewURL
import cx.grapho.melarossa.views.extensions.safeGetActivity
import cx.grapho.melarossa.views.extensions.safeNavigation

class UserMenuFragment: InjectionFragment() {

    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    private lateinit var binding: FragmentUserMenuBinding
    /**
     * Scoped to this fragment and built with the inherited viewModelFactory.
     */
    private val viewModel: UserMenuViewModel by viewModels { viewModelFactory }

    /**
     * Created on first access in setupView, so the menu items are read from the view model only
     * then. The same adapter stays with the fragment instance even if its view is recreated.
     */
    private val userMenuAdapter: UserMenuAdapter by lazy {
        UserMenuAdapter(viewModel.getMenuItems(), object : UserMenuAdapter.UserMenuListener {
            override fun onItemClicked(item: UserMenuItem) {
                onMenuItemClicked(item)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop receiving results once the view
        // is destroyed.
        setupObservers()
        setupView()
        viewModel.loadUserInfo()
    }

    private fun setupObservers() {
        viewModel.onUserInfo().observe(viewLifecycleOwner) {
            onUserInfo(it)
        }
        viewModel.onLogout().observe(viewLifecycleOwner) {
            onLogout(it)
        }
    }

    private fun setupView() {
        binding.userPmBackButton.setOnClickListener {
            // Back closes the whole hosting activity instead of popping the navigation stack.
            activity?.finish()
        }
        binding.userMenuRecyclerView.apply {
            setHasFixedSize(true)
            adapter = userMenuAdapter
        }
    }

    private fun onMenuItemClicked(menuItem: UserMenuItem) {
        when(menuItem.action) {
            UserMenuItemAction.PERSONAL_DATA -> {
                safeNavigation(UserMenuFragmentDirections.gotToEditData())
            }
            UserMenuItemAction.RESET_PASSWORD -> {
                safeNavigation(UserMenuFragmentDirections.gotToEditPassword())
            }
            UserMenuItemAction.EDIT_PRIVACY -> {
                safeNavigation(UserMenuFragmentDirections.gotToEditPrivacy())
            }
            UserMenuItemAction.TERMS_AND_CONDITIONS -> {
                // The extra key must match the key WebViewActivity reads. If safeGetActivity
                // returns null, the intent is built but never started.
                val intent = Intent(safeGetActivity(), WebViewActivity::class.java)
                    .putExtra("web_view_activity_ui_item", WebViewUiItem(
                            getString(R.string.AVVERTENZE_PRIVACY),
                            R.drawable.icon_advices,
                            WebViewURL.conditionUrl
                    ))
                safeGetActivity()?.apply {
                    startActivity(intent)
                }
            }
            UserMenuItemAction.CONTACT -> {
                safeNavigation(UserMenuFragmentDirections.gotToContactUs())
            }
            UserMenuItemAction.WEARABLE -> {
                // requireActivity throws if the fragment has no activity, unlike the null-checked
                // path used for terms.
                startActivity(Intent(requireActivity(), WearableActivity::class.java))
            }
            UserMenuItemAction.DISCONNECT -> {
                // Nothing happens here after the request; the result arrives through the onLogout
                // observer.
                viewModel.logout()
            }
        }
    }

    private fun onUserInfo(result: Result<UserMenuInfo>) {
        when(result) {
            is Result.Loading -> {
                showLoading()
            }
            is Result.Success -> {
                loadingDialog?.dismiss()
                onUserInfoReady(result.data)
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                // Inside apply, this is the message string. An Error with no error or no message
                // only closes the dialog and shows no alert.
                result.error?.message?.apply {
                    showAlert(getString(R.string.ATTENZIONE), this)
                }
            }
        }
    }

    private fun onUserInfoReady(userInfo: UserMenuInfo) {
        binding.userNameTextView.text = userInfo.userName
        binding.userEmailTextView.text = userInfo.userEmail
        // The image comes from the resource id carried in the info.
        binding.userGenderImageView.setImageResource(userInfo.userPictureResId)
    }

    private fun onLogout(result: Result<BaseResponse>) {
        when(result) {
            is Result.Loading -> {
                showLoading()
            }
            is Result.Success -> {
                loadingDialog?.dismiss()
                // Only errorCode 0 counts as success and closes the activity. Any other code, for
                // example 3, keeps the user on the menu and shows the server's message.
                if (result.data.errorCode == 0) {
                    activity?.apply {
                        finish()
                    }
                } else {
                    showAlert(getString(R.string.ATTENZIONE), result.data.message)
                }
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                result.error?.message?.apply {
                    showAlert(getString(R.string.ATTENZIONE), this)
                }
            }
        }
    }

}
