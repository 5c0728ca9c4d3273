/*
 * Shows the user's somatotype in two steps, driven by the shared view model. When the view is
 * created, the fragment registers observers and then requests the user status. The status reply
 * picks the male or female image set, and only then is the somatotype evaluation requested. That
 * ordering lets the gender defaults be applied before the evaluation replaces the main image. The
 * evaluation result shows loading, highlights the matching thumbnail and wires the info button, or
 * shows an alert whose action leaves the screen.
 */
package cx.grapho.melarossa.ui.somatotype.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentSomatotypeBinding
import cx.grapho.melarossa.models.responses.session.UserStatus
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.common.activities.InfoActivity
import cx.grapho.melarossa.ui.common.uiitems.InfoUiItem
import cx.grapho.melarossa.ui.somatotype.activities.SomatotypeActivity
import cx.grapho.melarossa.ui.somatotype.uiitems.SomatotypeUiItem
import cx.grapho.melarossa.ui.somatotype.viewmodels.SomatotypeViewModel
import cx.grapho.melarossa.views.extensions.safeGetActivity

class SomatotypeFragment : InjectionFragment() {

    private lateinit var binding: FragmentSomatotypeBinding
    /**
     * Scoped to the host activity, so fragments of the same SomatotypeActivity share one instance;
     * the cast throws if another activity hosts this fragment.
     */
    private val viewModel: SomatotypeViewModel by viewModels({activity as SomatotypeActivity}, factoryProducer = {viewModelFactory})

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false because the fragment manager attaches the returned root to the container
        // itself.
        binding = FragmentSomatotypeBinding.inflate(inflater,container,false)
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the request so the status reply has a receiver.
        setupObservers()
        viewModel.getUserStatus()

    }


    private fun setupObservers(){
        // Tying both observers to the view lifecycle stops callbacks once the view is destroyed,
        // so the binding is not touched afterwards.
        viewModel.onUserStatus().observe(this.viewLifecycleOwner){onUserStatus(it)}
        viewModel.onSomatotype().observe(this.viewLifecycleOwner){onSomatotypeEval(it)}
    }



    private fun setupMale(){
        // The first large picture stays as the main image until an evaluation supplies another
        // one.
        binding.mainImageView.setImageResource(R.drawable.somalarge_m_1)
        binding.small1ImageView.setImageResource(R.drawable.somasmall_m_1)
        binding.small2ImageView.setImageResource(R.drawable.somasmall_m_2)
        binding.small3ImageView.setImageResource(R.drawable.somasmall_m_3)
        binding.small4ImageView.setImageResource(R.drawable.somasmall_m_4)
        binding.small5ImageView.setImageResource(R.drawable.somasmall_m_5)
        binding.small6ImageView.setImageResource(R.drawable.somasmall_m_6)
    }

    private fun setupFemale(){
        binding.mainImageView.setImageResource(R.drawable.somalarge_f_1)
        binding.small1ImageView.setImageResource(R.drawable.somasmall_f_1)
        binding.small2ImageView.setImageResource(R.drawable.somasmall_f_2)
        binding.small3ImageView.setImageResource(R.drawable.somasmall_f_3)
        binding.small4ImageView.setImageResource(R.drawable.somasmall_f_4)
        binding.small5ImageView.setImageResource(R.drawable.somasmall_f_5)
        binding.small6ImageView.setImageResource(R.drawable.somasmall_f_6)


    }



    /**
     * Keeps the gender default main image when selectedImage is null. Thumbnails are matched on
     * index: for example, index 3 leaves the third at full opacity and dims the other five to 0.4,
     * while an index outside 1..6 dims all six.
     */
    private fun selectSomatotype(item: SomatotypeUiItem){
        item.data.selectedImage?.let {
            binding.mainImageView.setImageResource(it)
        }


        val tmpList = loadImages()
        tmpList.forEach {
            it.setState(it.index == item.data.index)
        }


        // Replaced on every selection, so the button always opens the comment of the latest
        // evaluation.
        binding.somatotypeInfoButton.setOnClickListener {
           safeGetActivity()?.let { activity ->
                val intent = Intent(activity,InfoActivity::class.java)
                intent.putExtra("info_view_activity_ui_item", InfoUiItem(getString(R.string.SOMATOTYPE_TITLE),item.data.comment))
                startActivity(intent)
            }

        }



    }


    private fun onUserStatus(user: UserStatus){
        // For any other gender value, the layout's own images are kept, but the evaluation is
        // still requested.
        when(user.data.userGender){
            "M" -> setupMale()
            "F" -> setupFemale()
            else -> {}
        }
        // Requested only here so the gender image set is in place before selectSomatotype runs.
        viewModel.getSomatotype()
    }


    private fun onSomatotypeEval(result: Result<SomatotypeUiItem>){

        when(result){
            is Result.Loading -> {showLoading()}
            is Result.Success -> {

                // Dismisses the dialog shown on Loading, whichever errorCode arrives.
                loadingDialog?.dismiss()
                val data = result.data

                data.let {item ->
                    when (item.errorCode){
                        // An errorCode of 0 means the evaluation is usable; any other code shows
                        // item.message and goes back once the alert is acted on.
                        0 -> {
                            selectSomatotype(item)
                        }
                        else ->{
                            showAlert(getString(R.string.ATTENZIONE),item.message) {
                                safeGetActivity()?.onBackPressed()
                            }
                        }
                    }

                }
            }

            is Result.Error -> {
                loadingDialog?.dismiss()
                // If the error or its message is null, the loading dialog is only dismissed and no
                // alert appears.
                result.error?.message?.let {
                    showAlert(getString(R.string.ATTENZIONE),it) {
                        safeGetActivity()?.onBackPressed()
                    }
                }
            }
        }
    }



    /**
     * Fresh holders are built on each call, pairing indices 1 to 6 with their thumbnail and bullet
     * views; these numbers are compared against item.data.index.
     */
    private fun loadImages():List<TempImgHolder>{
        return ArrayList<TempImgHolder>().apply {
            this.add(TempImgHolder( 1,binding.small1ImageView,binding.bullet1ImageView))
            this.add(TempImgHolder( 2,binding.small2ImageView,binding.bullet2ImageView))
            this.add(TempImgHolder( 3,binding.small3ImageView,binding.bullet3ImageView))
            this.add(TempImgHolder( 4,binding.small4ImageView,binding.bullet4ImageView))
            this.add(TempImgHolder( 5,binding.small5ImageView,binding.bullet5ImageView))
            this.add(TempImgHolder( 6,binding.small6ImageView,binding.bullet6ImageView))
        }
    }


    /**
     * Groups one thumbnail and its bullet so both are dimmed or highlighted together.
     */
    class TempImgHolder(val index: Int,val smallImg: ImageView,val bulletImg: ImageView){
        // Full opacity for the selected somatotype, dimmed for the others
        fun setState(currentType: Boolean) {
            smallImg.alpha = if (currentType) 1.0f else 0.4f
            bulletImg.alpha = if (currentType) 1.0f else 0.4f
        }
    }





}
