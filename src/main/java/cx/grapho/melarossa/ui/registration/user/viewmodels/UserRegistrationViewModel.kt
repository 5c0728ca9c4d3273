/*
 * Drives the user registration screens by exposing LiveData streams for the registration result,
 * the finalization result, countries, states and the user. The country list is built on the device
 * from the ISO country codes. The state list is fetched through ListRepository for the chosen
 * country. registerUser first gets a Firebase messaging token, except on the Huawei flavor, then
 * sends either an OAuth or an email request built from userModel and posts Loading, then Success
 * or Error. userModel must be filled in before registerUser or finalRegisterUser is called, and
 * loadCountries must run before getCountryByCode can find anything.
 */
package cx.grapho.melarossa.ui.registration.user.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.google.firebase.messaging.FirebaseMessaging

import cx.grapho.melarossa.NavigationUserRegistrationDirections
import cx.grapho.melarossa.data.repository.ListRepository
import cx.grapho.melarossa.data.repository.UserRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.managers.environment.EnvironmentManager
import cx.grapho.melarossa.models.registration.RegisterResponse
import cx.grapho.melarossa.models.requests.register.StateBody
import cx.grapho.melarossa.models.requests.register.UserFinalizationBody
import cx.grapho.melarossa.models.requests.session.RegisterBody
import cx.grapho.melarossa.ui.registration.base.viewmodels.BaseRegistrationViewModel
import cx.grapho.melarossa.ui.registration.user.mappers.ProvinceMapper
import cx.grapho.melarossa.ui.registration.user.mappers.RegisterMapper
import cx.grapho.melarossa.ui.registration.user.uiitems.CountryUiItem
import cx.grapho.melarossa.ui.registration.user.uiitems.StateUiItem
import cx.grapho.melarossa.ui.registration.user.uiitems.UserRegUiItem

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

class UserRegistrationViewModel @Inject constructor(private val userRepository: UserRepository,
                                                    private val listRepository: ListRepository,
                                                    private val mapper: ProvinceMapper,
                                                    private val registerMapper: RegisterMapper) : BaseRegistrationViewModel() {

    /**
     * Set to Loading right away in registerUser, before the token request, and later to Success or
     * Error by continueUserRegister.
     */
    private val userRegisterLiveData = MutableLiveData<Result<RegisterResponse>>()
    private val userFinalRegisterLiveData = MutableLiveData<Result<RegisterResponse>>()
    private val countries = MutableLiveData<List<CountryUiItem>>()
    private val states = MutableLiveData<List<StateUiItem>>()
    private val user = MutableLiveData<UserRegUiItem>()
    /**
     * Screens fill this in step by step, and it is read only when a request body is built inside
     * the coroutine. So fields changed while the Firebase token is still pending are still
     * included in the request.
     */
    override var userModel: UserRegUiItem = UserRegUiItem()

    override fun onUserRegister(): MutableLiveData<Result<RegisterResponse>> {
        return userRegisterLiveData
    }

    fun onUserFinalRegister(): MutableLiveData<Result<RegisterResponse>> {
        return userFinalRegisterLiveData
    }

    override fun onCountries(): MutableLiveData<List<CountryUiItem>> {
        return countries
    }

    override fun onStates(): MutableLiveData<List<StateUiItem>> {
        return states
    }

    override fun onUser(): MutableLiveData<UserRegUiItem> {
        return user
    }

    /**
     * Returns null while countries is unloaded or when no code matches. An empty code matches the
     * placeholder entry added by loadCountries.
     */
    override fun getCountryByCode(code: String): CountryUiItem? {
        return countries.value?.firstOrNull { country ->
            country.code == code
        }
    }

    override fun loadCountries(default: String) {
        val tmp = ArrayList<CountryUiItem>()
        // Each ISO code becomes an item named in the device's default locale, so "IT" gets the
        // display name that Locale("", "IT") reports.
        Locale.getISOCountries().forEach {
            val locale = Locale("", it)
            tmp.add(CountryUiItem(it, locale.displayCountry))
        }
        if (tmp.size > 1) {
            // Sorting is by display name, not by code, so the order follows the current language.
            tmp.sortBy {
                it.name
            }
        }
        // The placeholder has an empty code and the caller's label, and it is added after sorting
        // so it always stays first.
        val newList = arrayListOf<CountryUiItem>(CountryUiItem("", default))
        newList.addAll(tmp)
        countries.value = newList
    }

    override fun getStateByCode(code: String): StateUiItem? {
        return states.value?.firstOrNull { state ->
            state.code == code
        }
    }

    override fun loadStates(default: String, country: CountryUiItem) {
        viewModelScope.launch {
            // Clears the states of any previously chosen country at once, so they are not shown
            // while the new request runs.
            states.value = ArrayList()
            val result =
                listRepository.getStateProvinces(StateBody(data = StateBody.Data(country.code)))
            if (result is Result.Success) {
                val tmp = mapper.map(result.data)
                // The placeholder is added only when real states exist. A country with no states
                // ends up with an empty list rather than a lone placeholder.
                if (tmp.isNotEmpty()) {
                    val newList = arrayListOf(StateUiItem("", default))
                    newList.addAll(tmp)
                    states.value = newList
                } else {
                    states.value = ArrayList()
                }
            } else if (result is Result.Error) {
                // A failed request also gives an empty list, and the error itself is not passed to
                // observers.
                states.value = ArrayList()
            }
        }
    }

    override fun registerUser(fromFb: Boolean) {
        userRegisterLiveData.value = Result.Loading()

        // Huawei builds register without a Firebase token
        if(EnvironmentManager.isHuaweiFlavor())
        {
            continueUserRegister(fromFb)
            return
        }

        val firebaseInstance =  FirebaseMessaging.getInstance()
        // The listener runs whether the token request succeeds or fails. A failure or a blank
        // token gives a null token, and registration goes on without it.
        firebaseInstance.token.addOnCompleteListener { task ->
            var fireBaseToken : String? = null

            if (task.isSuccessful) {
                val token = task.result
                if(!token.isNullOrBlank())
                    fireBaseToken = token
            }

            continueUserRegister(fromFb, fireBaseToken)
        }
    }

    private fun continueUserRegister(fromFb :Boolean, firebaseToken: String? = null)
    {
        viewModelScope.launch {
            // The act string picks the server operation. The OAuth body carries only the Facebook
            // token, the Firebase token, the birthdate and the gender.
            val type = if (fromFb) "createUserOAuth" else "createUser"
            val data = if (fromFb) {
                RegisterBody.FBData(
                    facebookToken = userModel.facebookToken,
                    firebaseToken = firebaseToken,
                    userDoB = userModel.birthdate,
                    userGender = userModel.gender,
                )
            } else {
                RegisterBody.Data(
                    userFirstName = userModel.firstName,
                    userLastName = userModel.lastName,
                    userEmail = userModel.email,
                    userPWD = userModel.password,
                    userGender = userModel.gender,
                    userDoB = userModel.birthdate,
                    geoCountry = userModel.country,
                    geoState = userModel.state,
                    isPrivacy1 = userModel.isPrivacy1,
                    isPrivacy2 = userModel.isPrivacy2,
                    isPrivacy3 = userModel.isPrivacy3,
                    firebaseToken = firebaseToken,
                )
            }

            val result = userRepository.register(RegisterBody(act = type, data = data))
            // The raw response is stored in the session before the mapped result is posted, so
            // observers of Success already find userInfo set. An error clears it. Any other result
            // type leaves both the session and the LiveData unchanged.
            if(result is Result.Success) {
                session.userInfo = result.data
                userRegisterLiveData.value = Result.Success(registerMapper.map(result.data))
            } else if(result is Result.Error) {
                session.userInfo = null
                userRegisterLiveData.value = Result.Error((result.error))
            }
        }
    }

    /**
     * Sends only profile and privacy fields, with no name, email, password or Firebase token, and
     * it does not touch the session.
     */
    fun finalRegisterUser() {
        viewModelScope.launch {
            userFinalRegisterLiveData.value = Result.Loading()
            val result = userRepository.userFinalizationRegister(
                UserFinalizationBody(
                    data = UserFinalizationBody.Data(
                        userDoB = userModel.birthdate,
                        geoCountry = userModel.country,
                        geoState = userModel.state,
                        userGender = userModel.gender,
                        isPrivacy1 = userModel.isPrivacy1,
                        isPrivacy2 = userModel.isPrivacy2,
                        isPrivacy3 = userModel.isPrivacy3,
                    )
                ),
            )
            if(result is Result.Success) {
                userFinalRegisterLiveData.value = Result.Success(registerMapper.map(result.data))
            } else if(result is Result.Error) {
                userFinalRegisterLiveData.value = Result.Error((result.error))
            }
        }
    }

    override fun nextFromGenderAndBirthdateFragment(): NavDirections {
        // Always leads to the user data destination, whatever userModel holds.
        return NavigationUserRegistrationDirections.goToUserData()
    }
}
