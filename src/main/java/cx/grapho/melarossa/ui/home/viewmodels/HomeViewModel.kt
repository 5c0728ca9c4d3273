/*
 * Builds the home screen state: a header derived from the user status, and a paged list of cards.
 * Live news cards come only from the live info cached in preferences, which loadLiveCards
 * refreshes from the repository. Service cards are fixed entries plus extras that depend on the
 * session. loadPages rebuilds both card lists from that cache and the session state and posts them
 * as one success result, so it reflects only what was cached when it runs. getStatus fills the
 * header from the cached status before any refresh.
 */
package cx.grapho.melarossa.ui.home.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.repository.ListRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.firebase.events.FirebaseEventHelper
import cx.grapho.melarossa.managers.session.SessionManager
import cx.grapho.melarossa.models.enums.services.ServiceCardAction
import cx.grapho.melarossa.models.enums.status.StatusFlag
import cx.grapho.melarossa.models.enums.status.has
import cx.grapho.melarossa.models.responses.home.LiveInfo
import cx.grapho.melarossa.models.responses.session.UserStatus
import cx.grapho.melarossa.ui.base.BaseViewModel
import cx.grapho.melarossa.ui.home.mappers.HomeHeaderMapper
import cx.grapho.melarossa.ui.home.uiitems.HomeCardItem
import cx.grapho.melarossa.ui.home.uiitems.HomeHeaderItem
import cx.grapho.melarossa.ui.home.uiitems.HomeNewsCardItem
import cx.grapho.melarossa.ui.home.uiitems.HomeServiceCardItem
import cx.grapho.melarossa.utils.resources.ResourcesUtils
import javax.inject.Inject
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val headerMapper: HomeHeaderMapper,
    private val listRepository: ListRepository,
    private val firebaseEventHelper: FirebaseEventHelper
) : BaseViewModel() {

    //Private
    private val liveCards = mutableListOf<HomeCardItem>()
    /**
     * Both card lists are kept across calls and are cleared and refilled by each loadPages, not
     * replaced.
     */
    private val servicesCards = mutableListOf<HomeCardItem>()

    //Public
    private val header = MutableLiveData<HomeHeaderItem>()
    fun onHeader(): MutableLiveData<HomeHeaderItem> { return header }
    private val pages = MutableLiveData<Result<List<List<HomeCardItem>>>>()
    fun onPages(): MutableLiveData<Result<List<List<HomeCardItem>>>> { return pages }

    fun loadPages() {
        getLiveCards()
        getServiceCards()
        // With cached live cards the result has two pages, live first and then services; with
        // none, it has only the services page.
        pages.value = Result.Success(if (liveCards.isNotEmpty()) listOf(liveCards, servicesCards) else listOf(servicesCards))
    }

    fun loadLiveCards(onReady: () -> Unit = {}) {
        //Show loading only when there are no cached live cards
        val liveCards = preferences.liveCards
        // A null preferences value, null data or an empty list all count as having no cache, so
        // only then does the screen show loading.
        if ((liveCards?.data?.list.isNullOrEmpty())) {
            pages.value = Result.Loading()
        }

        //Loading live cards
        viewModelScope.launch {
            //Live cards
            val result = listRepository.getLiveInfo()
            // On failure the old cache is kept. onReady still runs after the request whatever the
            // outcome, so the caller decides when to rebuild pages.
            if (result is Result.Success) {
                preferences.liveCards = result.data
            }
            onReady()
        }

    }

    //region UserStatus
    override fun getStatus(onFailure: () -> Unit, onUserStatus: (UserStatus) -> Unit) {
        // Without a valid session the header is mapped from null and no status request is made, so
        // neither callback is called.
        if (session.sessionStatus != SessionManager.SessionStatus.VALID) {
            header.value = headerMapper.map(null)
        } else {
            // The cached status is shown first so the header is filled before the base class
            // request returns; the callback then remaps it with the fresh status.
            if (session.userStatus != null) {
                header.value = headerMapper.map(session.userStatus)
            }
            super.getStatus(onFailure) {
                header.value = headerMapper.map(it)
                onUserStatus(it)
            }
        }
    }
    //endregion

    //region Analytics
    fun sendLiveContentClickEvent(card: HomeNewsCardItem) {
        // The clicked card is matched by its action against the cached live item urls. The first
        // match is sent, and nothing is sent if the cache no longer holds that url.
        preferences.liveCards?.data?.list?.firstOrNull { card.action == it.url }?.let { item ->
            firebaseEventHelper.sendLiveContentEvent(item)
        }
    }
    //endregion

    fun needsDataUsagePermission(): Boolean {
        return session.userStatus?.data?.flags.has(StatusFlag.REQUIRES_DATA_USAGE_PERMISSION)
    }

    //region Private
    private fun getLiveCards() {
        liveCards.clear()
        // An image value starting with "@" names a bundled resource: for "@banner" the loader gets
        // "banner", while imgUrl keeps the full value.
        preferences.liveCards?.data?.list?.also { cards ->
            liveCards.addAll(
                    cards.map { card ->
                        HomeNewsCardItem(
                                action = card.url,
                                imageResId = card.cardImage?.takeIf { it.startsWith("@", true) }
                                        ?.let { ResourcesUtils.loadResource(it.substring(1)) },
                                title = card.cardTitle,
                                imgUrl = card.cardImage
                        )
                    }
            )
        }
    }

    private fun getServiceCards() {
        //Services
        val serviceCards = mutableListOf<HomeCardItem>()
        // The four base services always appear. A valid session adds the nutritional list, and an
        // active diet also adds the IMC evaluation, giving 4, 5 or 6 cards.
        serviceCards.addAll(listOf(
            HomeServiceCardItem(action = ServiceCardAction.ACTIVITIES_CALORIE_COUNTER, imageResId = R.drawable.icon_calc_act, textResId = R.string.CONTA_CALORIE_ATTIVITA),
            HomeServiceCardItem(action = ServiceCardAction.FOOD_CALORIE_COUNTER, imageResId = R.drawable.icon_calc_food, textResId = R.string.CONTA_CALORIE_ALIMENTI),
            HomeServiceCardItem(action = ServiceCardAction.ADVICES_FOR_YOUR_DIET, imageResId = R.drawable.icon_suggestions, textResId = R.string.CONSIGLI_DIETA),
            HomeServiceCardItem(action = ServiceCardAction.SOMATOTYPE, imageResId = R.drawable.icon_somatotype, textResId = R.string.SOMATOTYPE_BUTTON_TITLE)
        ))
        if (session.sessionStatus == SessionManager.SessionStatus.VALID) {
            serviceCards.add(HomeServiceCardItem(action = ServiceCardAction.NUTRITIONAL_LIST, imageResId = R.drawable.icon_energy, textResId = R.string.NEEDS_BUTTON_TITLE))
            if (session.hasActiveDiet()) {
                serviceCards.add(HomeServiceCardItem(action = ServiceCardAction.IMC_EVALUATION, imageResId = R.drawable.icon_bmi_risk, textResId = R.string.VALUTAZIONE_IMC))
            }
        }
        // The cards are built in a local list first and then copied into the shared list.
        servicesCards.clear()
        servicesCards.addAll(serviceCards)
    }
    //endregion

}
