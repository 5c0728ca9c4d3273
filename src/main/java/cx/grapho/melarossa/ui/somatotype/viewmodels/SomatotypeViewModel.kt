/*
 * Backs the somatotype screen: it sends waist and hip or weight and height updates through
 * UserRepository, loads the somatotype evaluation, and publishes each outcome as LiveData that
 * first holds Loading and then Success or Error. Both update flows follow the same path: when the
 * response's errorCode is 0, they call getStatus and publish only inside its callback, so
 * observers hear of success after that call. The two form UI items are built once, from
 * session.userStatus as it is when the view model is created.
 */
package cx.grapho.melarossa.ui.somatotype.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cx.grapho.melarossa.data.repository.UserRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.models.enums.somatotype.SomatotypeAction
import cx.grapho.melarossa.models.requests.updatemeasurements.UpdateWaistAndHipBody
import cx.grapho.melarossa.models.requests.updatemeasurements.UpdateWeightAndHeightBody
import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.models.responses.session.UserStatus
import cx.grapho.melarossa.ui.base.BaseViewModel
import cx.grapho.melarossa.ui.somatotype.mappers.SomatotypeMapper
import cx.grapho.melarossa.ui.somatotype.mappers.UpdateMeasurementsMapper
import cx.grapho.melarossa.ui.somatotype.mappers.WaistHipUiMapper
import cx.grapho.melarossa.ui.somatotype.mappers.WeightHeightUiMapper
import cx.grapho.melarossa.ui.somatotype.uiitems.SomatotypeUiItem
import cx.grapho.melarossa.ui.somatotype.uiitems.WaistHipUiItem
import cx.grapho.melarossa.ui.somatotype.uiitems.WeightHeightInsertionUiItem
import javax.inject.Inject
import kotlinx.coroutines.launch

class SomatotypeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val updateMeasurementsMapper: UpdateMeasurementsMapper,
    private val mapper: WaistHipUiMapper,
    private val weightHeightUiMapper: WeightHeightUiMapper,
    private val somatotypeMapper: SomatotypeMapper

) : BaseViewModel() {

    internal var somatotypeAction : SomatotypeAction ?= null
    val waistHipMeasurementsLiveData = MutableLiveData<Result<BaseResponse>>()
    val weightHeightMeasurementsLiveData = MutableLiveData<Result<BaseResponse>>()

    private val userStatusLivData = MutableLiveData<UserStatus>()
    private val somatotypeLiveData = MutableLiveData<Result<SomatotypeUiItem>>()

    /**
     * Returns the mutable LiveData itself, so callers can also post values to it.
     */
    fun onUserStatus() : MutableLiveData<UserStatus> = userStatusLivData

    fun onSomatotype() : MutableLiveData<Result<SomatotypeUiItem>> = somatotypeLiveData

    /**
     * Kotlin evaluates this once during construction. A later status refresh does not rebuild this
     * item or weightHeightUiItem.
     */
    internal val waistHipUiItem : WaistHipUiItem = mapper.map(session.userStatus)

    internal val weightHeightUiItem : WeightHeightInsertionUiItem = weightHeightUiMapper.map(session.userStatus)

    /**
     * This overload is picked by its (Int, Int) parameters. The other overload takes (Float, Int).
     * The numbers are sent as strings built by interpolation, so a waist of 70 is sent as "70".
     */
    fun updateMeasurements(lastWaist : Int, lastHip : Int) {
        viewModelScope.launch {
            // Posting Loading before the repository call lets observers show progress while the
            // coroutine is suspended.
            waistHipMeasurementsLiveData.value = Result.Loading()
            val body = UpdateWaistAndHipBody(
                data = UpdateWaistAndHipBody.Data(
                    lastWaist = "$lastWaist",
                    lastHip = "$lastHip"
                )
            )
            val result = userRepository.updateMeasurements(body)
            when(result) {
                is Result.Success -> {
                    val data = result.data
                    // A response with a non-zero errorCode is still published as Result.Success
                    // carrying the mapped data. Observers must therefore check the mapped content
                    // to tell a server-side rejection from an accepted update. Result.Error covers
                    // only failures reported by the repository.
                    if(data.errorCode == 0) {
                        // Refresh the user status before publishing the successful update
                        getStatus{
                            waistHipMeasurementsLiveData.value = Result.Success(updateMeasurementsMapper.map(data))
                        }
                    } else {
                        waistHipMeasurementsLiveData.value = Result.Success(updateMeasurementsMapper.map(data))
                    }
                }
                is Result.Error -> {
                    waistHipMeasurementsLiveData.value = Result.Error(result.error)
                }
            }
        }
    }

    fun updateMeasurements(lastWeight : Float, lastHeight : Int) {
        viewModelScope.launch {
            weightHeightMeasurementsLiveData.value = Result.Loading()
            // Float interpolation always includes a decimal part, so 72.5f becomes "72.5" and 72f
            // becomes "72.0". The height stays an integer string.
            val body = UpdateWeightAndHeightBody(
                data = UpdateWeightAndHeightBody.Data(
                   lastWeight = "$lastWeight",
                   lastHeight = "$lastHeight"
                )
            )
            val result = userRepository.updateMeasurements(body)
            when(result) {
                is Result.Success -> {
                    val data = result.data
                    // Here the status refresh runs before weightHeightMeasurementsLiveData
                    // receives Success. If the callback passed to getStatus never runs, the
                    // LiveData stays in Loading.
                    if(data.errorCode == 0) {
                        // Refresh the user status before publishing the successful update
                        getStatus{
                            weightHeightMeasurementsLiveData.value = Result.Success(updateMeasurementsMapper.map(data))
                        }
                    } else {
                        weightHeightMeasurementsLiveData.value = Result.Success(updateMeasurementsMapper.map(data))
                    }
                }
                is Result.Error -> {
                    weightHeightMeasurementsLiveData.value = Result.Error(result.error)
                }
            }
        }
    }

    /**
     * Reads the cached session status without a network call. When that status is null, nothing is
     * posted and observers keep whatever value they had.
     */
    fun getUserStatus()  {
        val userStatus = session.userStatus
        if(userStatus != null) {
            userStatusLivData.value = userStatus
        }
    }

    /**
     * Each call starts a new coroutine and resets somatotypeLiveData to Loading. Overlapping calls
     * each post their own result, in the order their responses arrive.
     */
    fun getSomatotype() {

        viewModelScope.launch {

            somatotypeLiveData.value = Result.Loading()
            val result = userRepository.getSomatotypeEval()
            when(result) {
                is Result.Success -> {
                    val data = result.data
                    somatotypeLiveData.value = Result.Success(somatotypeMapper.map(data))
                }
                is Result.Error -> {
                    somatotypeLiveData.value = Result.Error(result.error)
                }
            }

        }

    }

}
