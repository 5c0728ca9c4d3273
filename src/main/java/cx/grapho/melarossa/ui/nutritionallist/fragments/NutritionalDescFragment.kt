/*
 * Shows a nutrition evaluation text that arrives through navigation arguments. The binding is
 * inflated first, then setupView reads the arguments and fills the single text view before the
 * root view is returned.
 */
package cx.grapho.melarossa.ui.nutritionallist.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import cx.grapho.melarossa.databinding.FragmentNutritionalDescBinding
import cx.grapho.melarossa.ui.base.BaseFragment

class NutritionalDescFragment : BaseFragment() {

    private lateinit var binding: FragmentNutritionalDescBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNutritionalDescBinding.inflate(inflater, container, false)

        setupView()

        return binding.root
    }

    private fun setupView() {
        // navArgs reads and parses the fragment's arguments bundle lazily, on first access.
        val args: NutritionalDescFragmentArgs by navArgs()
        binding.nutritionDescriptionView.text = args.evaluation
    }
}
