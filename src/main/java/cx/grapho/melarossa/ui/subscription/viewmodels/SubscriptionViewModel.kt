/*
 * Sends a store purchase token to the backend through SubscriptionRepository and exposes the
 * outcome as one LiveData stream. Each subscribe call launches in viewModelScope, posts Loading,
 * builds a platform-specific request body, and then posts Success or Error. The Google and Huawei
 * flows share subscriptionData, so a later call overwrites an earlier call's states for anyone
 * observing onSubscribe. When the server reports errorCode 0, the result is posted only from
 * inside the getStatus callback inherited from BaseViewModel.
 */
package cx.grapho.melarossa.ui.subscription.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cx.grapho.melarossa.data.repository.SubscriptionRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.models.requests.subscription.GoogleSubscriptionBody
import cx.grapho.melarossa.models.requests.subscription.HuaweiSubscriptionBody
import cx.grapho.melarossa.models.responses.subscription.SubscriptionInfo
import cx.grapho.melarossa.ui.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class SubscriptionViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository
) : BaseViewModel() {

    private val subscriptionData: MutableLiveData<Result<SubscriptionInfo>> = MutableLiveData()
    /**
     * Observers follow the Loading, Success and Error states of both purchase flows through this
     * one object.
     */
    fun onSubscribe(): MutableLiveData<Result<SubscriptionInfo>> = subscriptionData

    fun subscribeWithGoogle(token: String, sku: String) {
        viewModelScope.launch {
            // Loading is posted before the repository call suspends, so the UI can react while the
            // request is in flight.
            subscriptionData.value = Result.Loading()
            val data = GoogleSubscriptionBody.Data(
                subReceipt = token,
                sku = sku
            )
            val body = GoogleSubscriptionBody(data = data)

            // A Result that is neither Success nor Error goes to the else branch, which leaves the
            // Loading value in place.
            when (val result = subscriptionRepository.subscribeWithGoogle(body)) {
                is Result.Success -> {
                    // A successful subscription refreshes the user status before publishing the result
                    if (result.data.errorCode == 0) {
                        getStatus { subscriptionData.value = Result.Success(result.data) }
                    } else {
                        // A nonzero errorCode still arrives as Success, so observers must check
                        // errorCode to tell a rejected purchase from an accepted one.
                        subscriptionData.value = Result.Success(result.data)
                    }
                }
                is Result.Error -> {
                    subscriptionData.value = Result.Error(result.error)
                }
                else -> Unit
            }
        }
    }

    fun subscribeWithHuawei(
        token: String,
        expirationDate: String,
        subscriptionId: String
    ) {
        viewModelScope.launch {
            subscriptionData.value = Result.Loading()
            // Unlike the Google body, this one also carries the expiration date and subscription
            // id, passed through as strings without parsing.
            val data = HuaweiSubscriptionBody.Data(
                subReceipt = token,
                subDateEnd = expirationDate,
                subscriptionId = subscriptionId
            )
            val body = HuaweiSubscriptionBody(data = data)

            when (val result = subscriptionRepository.subscribeWithHuawei(body)) {
                is Result.Success -> {
                    // A successful subscription refreshes the user status before publishing the result
                    if (result.data.errorCode == 0) {
                        // The order matches the Google flow: the Success value is posted only when
                        // getStatus runs this callback.
                        getStatus { subscriptionData.value = Result.Success(result.data) }
                    } else {
                        subscriptionData.value = Result.Success(result.data)
                    }
                }
                is Result.Error -> {
                    subscriptionData.value = Result.Error(result.error)
                }
                else -> Unit
            }
        }
    }
}
