/*
 * Drives the profile screen: it reads the session's user data into a form item, sends edits to the
 * repository and can disable the account. Each action publishes to its own LiveData. The edit and
 * disable paths wrap results in Result and, only when the server reports error code 0, update the
 * shared session first, so later reads of session data match what was sent. getUserData runs
 * synchronously and does nothing when the session holds no user data.
 */
package cx.grapho.melarossa.ui.profile.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cx.grapho.melarossa.data.repository.UserRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.models.requests.profile.EditPersonalDataBody
import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.models.responses.session.DisableUserInfo
import cx.grapho.melarossa.ui.base.BaseViewModel
import cx.grapho.melarossa.ui.profile.mappers.EditPMResponseMapper
import cx.grapho.melarossa.ui.profile.mappers.EditPersonalDataMapper
import cx.grapho.melarossa.ui.profile.uiitems.UserDataUiItem

import javax.inject.Inject

import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userDataMapper: EditPersonalDataMapper,
    private val pmResponseMapper: EditPMResponseMapper
): BaseViewModel() {

    private val userDataLiveData = MutableLiveData<UserDataUiItem>()
    fun onUserData(): MutableLiveData<UserDataUiItem> = userDataLiveData

    private val editDataLiveData = MutableLiveData<Result<BaseResponse>>()
    fun onEditUserData(): MutableLiveData<Result<BaseResponse>> = editDataLiveData

    private val disableUserLiveData = MutableLiveData<Result<DisableUserInfo>>()
    fun onDisableUser(): MutableLiveData<Result<DisableUserInfo>> = disableUserLiveData

    fun getUserData() {

        // With no user data in the session the LiveData is left unchanged, so observers keep their
        // previous value or receive nothing.
        session.userData?.let {
            userDataLiveData.value = userDataMapper.map(it)
        }

    }

    fun saveUserData(userData: UserDataUiItem) {

        viewModelScope.launch {

            val body = EditPersonalDataBody(
                data = EditPersonalDataBody.Data(
                    userFirstName = userData.name,
                    userLastName = userData.surname,
                    userEmail = userData.email,
                    geoCountry = userData.country,
                    geoState = userData.province
                )
            )

            // Unlike disableUser, no Loading is posted before the call, so Loading reaches
            // observers only if the repository itself returns it.
            when(val result = userRepository.editPersonalData(body)) {

                is Result.Loading -> editDataLiveData.value = Result.Loading()
                is Result.Success -> {

                    // Only error code 0 updates the session copy from the sent body, and the
                    // nested copy keeps every other user data field as it was.
                    if(result.data.errorCode == 0) {

                        session.userData?.let {

                            val data = body.data

                            session.userData = it.copy(
                                data = it.data.copy(
                                    userFirstName = data.userFirstName,
                                    userLastName = data.userLastName,
                                    userEmail = data.userEmail,
                                    geoCountry = data.geoCountry,
                                    geoState = data.geoState
                                )
                            )
                        }
                    }

                    // A Success is published even for a nonzero error code, so observers must
                    // check the mapped errorCode themselves.
                    editDataLiveData.value = Result.Success(pmResponseMapper.map(result.data))

                }
                is Result.Error -> editDataLiveData.value = Result.Error(result.error)

            }

        }

    }

    fun disableUser() {

        viewModelScope.launch {

            disableUserLiveData.value = Result.Loading()

            when(val result = userRepository.disableUser()) {

                is Result.Success -> {

                    with(result.data) {

                        // On error code 0 the session's user, status, data, diet and groceries
                        // entries are cleared before observers are notified, so screens reacting
                        // to Success see an emptied session.
                        if(errorCode == 0) {
                            session.userInfo = null
                            session.userStatus = null
                            session.userData = null
                            session.dietDaily = null
                            session.groceriesListInfo = null
                        }

                        disableUserLiveData.value = Result.Success(this)
                    }

                }
                is Result.Error -> disableUserLiveData.value = Result.Error(result.error)

            }

        }

    }

}
