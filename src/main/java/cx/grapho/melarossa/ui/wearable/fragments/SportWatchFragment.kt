package cx.grapho.melarossa.ui.wearable.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cx.grapho.melarossa.databinding.FragmentSportWatchBinding
import cx.grapho.melarossa.ui.wearable.viewmodels.WearableViewModel

/**
 * Turns the smartwatch synchronization on or off and shows what was last sent to the watch.
 */
class SportWatchFragment : WearableSyncBaseFragment() {

    private lateinit var binding: FragmentSportWatchBinding
    private val viewModel: WearableViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSportWatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user's name and last weight, as read for the watch by the synchronization.
        viewModel.onWeightInfo().observe(viewLifecycleOwner) {
            binding.sportWatchStatusTextView.text = "${it.name}\n${it.lastWeight} kg"
        }
        binding.sportWatchSyncCheckBox.apply {
            // Set before the listener, so restoring the stored state saves nothing.
            isChecked = preferences.p2pWearableSyncEnabled == true
            setOnCheckedChangeListener { _, checked ->
                preferences.p2pWearableSyncEnabled = checked
                startSynchronization()
            }
        }
        // Does nothing while the synchronization is off.
        startSynchronization()
    }
}
