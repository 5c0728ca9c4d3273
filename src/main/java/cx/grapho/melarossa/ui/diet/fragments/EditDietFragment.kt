/*
 * Shows the user's current diet settings and lets them reset the diet or change activities, diet
 * type or food preferences by opening the diet registration screen in a chosen mode. Once the view
 * exists, it observes two view model streams. The modify data is bound straight into the layout,
 * while the diet info drives a loading dialog and decides whether the three update options are
 * enabled. Those options start grey and answer taps with an alert until the diet info reports that
 * updates are allowed. When the registration screen returns OK, status is requested and the modify
 * data is fetched again.
 */
package cx.grapho.melarossa.ui.diet.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentEditDietBinding
import cx.grapho.melarossa.models.enums.editdietmode.EditDietModeType
import cx.grapho.melarossa.models.responses.diet.DietResInfo
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.diet.uiitems.ModifyDietUiItem
import cx.grapho.melarossa.ui.diet.viewmodels.DietViewModel
import cx.grapho.melarossa.ui.registration.diet.activities.DietRegistrationActivity
import cx.grapho.melarossa.views.extensions.safeGetActivity

class EditDietFragment : InjectionFragment() {

    private lateinit var binding: FragmentEditDietBinding
    private val viewModel: DietViewModel by viewModels { viewModelFactory }

    /**
     * Registered as a property initializer so it exists before the fragment starts. Only a
     * RESULT_OK return triggers a reload, so a cancelled registration leaves the screen unchanged.
     */
    private val dietRegistrationActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The refetch is passed as a block to getStatus rather than called here, so when
                // it runs is up to getStatus.
                viewModel.getStatus {
                    viewModel.getModifyDietData()
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEditDietBinding.inflate(inflater, container, false)
        // Runs before the root is returned, so the reset listener and the greyed options are in
        // place before any diet info arrives.
        setupView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onModifyData().observe(viewLifecycleOwner) { onDataReady(it) }
        viewModel.onDietInfo().observe(viewLifecycleOwner) { onDietInfo(it) }

        viewModel.getModifyDietData()
        viewModel.getDietInfo()
    }

    private fun setupView() {
        binding.dietHeaderContainer.dietTitleTextView.text = getText(R.string.LA_TUA_DIETA)
        binding.editDietResetDietTextView.setOnClickListener {
            callUpdateFlow(EditDietModeType.RESET_FROM_ZERO)
        }
        loadEditButtons(false)
    }

    /**
     * Colours and listeners are replaced on every call, and nothing changes while context is null.
     * Each listener captures updateAllowed as of this call, so a later call with true rewires all
     * three taps to open the registration flow.
     */
    private fun loadEditButtons(updateAllowed: Boolean) {
        context?.let {
            val color = ContextCompat.getColor(it, if (updateAllowed) R.color.black else R.color.gray)
            binding.editDietModifyActivityTextView.setTextColor(color)
            binding.editDietModifyActivityTextView.setOnClickListener {
                if (updateAllowed) callUpdateFlow(EditDietModeType.UPDATE_ACTIVITIES)
                else showAlert(getString(R.string.ATTENZIONE), getString(R.string.DIET_UPDATE_NOT_ALLOWED))
            }
            binding.editDietModifyTypeTextView.setTextColor(color)
            binding.editDietModifyTypeTextView.setOnClickListener {
                if (updateAllowed) callUpdateFlow(EditDietModeType.UPDATE_DIET_PREFS)
                else showAlert(getString(R.string.ATTENZIONE), getString(R.string.DIET_UPDATE_NOT_ALLOWED))
            }
            binding.editDietFoodPrefsTextView.setTextColor(color)
            binding.editDietFoodPrefsTextView.setOnClickListener {
                if (updateAllowed) callUpdateFlow(EditDietModeType.UPDATE_FOOD_PREFS)
                else showAlert(getString(R.string.ATTENZIONE), getString(R.string.DIET_UPDATE_NOT_ALLOWED))
            }
        }
    }

    private fun callUpdateFlow(mode: EditDietModeType) {
        val intent = Intent(safeGetActivity() as Context, DietRegistrationActivity::class.java)
        // The chosen mode travels to the registration activity as an extra under this literal key.
        intent.putExtra("diet_registration_extra_key", mode)
        dietRegistrationActivityLauncher.launch(intent)
    }

    private fun onDataReady(result: ModifyDietUiItem?) {
        binding.setData(result)
        binding.executePendingBindings()
    }

    private fun onDietInfo(result: Result<DietResInfo>) {
        when(result) {
            is Result.Loading -> showLoading()
            is Result.Success -> {
                loadingDialog?.dismiss()
                // Only an explicit true enables updates. A false or null updateAllowed keeps the
                // options grey and alerting. Loading shows the dialog, and both success and error
                // dismiss it.
                loadEditButtons(result.data.data.updateAllowed == true)
            }
            is Result.Error -> loadingDialog?.dismiss()
        }
    }
}
