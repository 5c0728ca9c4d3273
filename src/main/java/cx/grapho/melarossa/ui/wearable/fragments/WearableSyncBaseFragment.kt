/*
 * Runs a one-way, step-by-step push of the user's data to a paired wearable from a fragment.
 * startSynchronization first pings paired devices, and each later step starts only from the
 * previous step's completion callback: user data, then weight, then the current diet day, then
 * groceries. Weight, diet and grocery data come from WearableViewModel, and the results reach this
 * class through three LiveData observers registered in onViewCreated. Every P2PWearable call is
 * handed to a single delegate. If any step sends nothing or throws, the chain stops there.
 */
package cx.grapho.melarossa.ui.wearable.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import cx.grapho.melarossa.models.responses.diet.DietDailyInfo
import cx.grapho.melarossa.models.responses.diet.GroceriesListInfo
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.wearable.uiitems.WearableUiItem
import cx.grapho.melarossa.ui.wearable.viewmodels.WearableViewModel
import cx.grapho.melarossa.utils.p2pWearableImpl
import cx.grapho.melarossa.utils.date.isCurrentDay
import cx.grapho.melarossa.utils.date.parseDate
import cx.grapho.melarossa.utils.wearable.P2PWearable
import cx.grapho.melarossa.utils.wearable.PingListener
import cx.grapho.melarossa.utils.wearable.TaskListener
import java.util.Date

abstract class WearableSyncBaseFragment : InjectionFragment(),
    P2PWearable {

    private val viewModel by viewModels<WearableViewModel> { viewModelFactory }

    /** P2PWearable delegate: all P2PWearable calls are forwarded to the shared impl from p2pWearableImpl(). */
    private val p2pDelegate: P2PWearable = p2pWearableImpl()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    /**
     * Runs only when the preference is explicitly true; a null preference is treated the same as
     * false. Everything that follows happens inside the ping listener.
     */
    fun startSynchronization() {
        preferences.p2pWearableSyncEnabled?.let {
            if (it) {
                fetchPairedDevices(this, onDevicePingListener())
            }
        }
    }

    override fun checkAuth(context: Context) {
        p2pDelegate.checkAuth(context)
    }

    override fun checkPermissions(fragment: Fragment) {
        p2pDelegate.checkPermissions(fragment)
    }

    override fun fetchPairedDevices(fragment: Fragment, listener: PingListener) {
        p2pDelegate.fetchPairedDevices(fragment, listener)
    }

    override fun sendDataAsFile(
        context: Context,
        data: String,
        filename: String,
        listener: TaskListener
    ) {
        p2pDelegate.sendDataAsFile(context, data, filename, listener)
    }

    override fun sendDataAsMessage(context: Context, data: String, listener: TaskListener) {
        p2pDelegate.sendDataAsMessage(context, data, listener)
    }

    override fun sendDietData(
        context: Context,
        dietDate: Date,
        jDietDay: DietDailyInfo.Data.DietDays,
        listener: TaskListener
    ) {
        p2pDelegate.sendDietData(context, dietDate, jDietDay, listener)
    }

    override fun sendGroceryData(
        context: Context,
        dateFirst: Date,
        dateLast: Date,
        jGroceryList: GroceriesListInfo.Data.Groceries?,
        listener: TaskListener
    ) {
        p2pDelegate.sendGroceryData(context, dateFirst, dateLast, jGroceryList, listener)
    }

    override fun sendUserData(
        context: Context,
        name: String,
        gender: String,
        listener: TaskListener
    ) {
        p2pDelegate.sendUserData(context, name, gender, listener)
    }

    override fun sendWeightData(
        context: Context,
        lastDate: Date,
        lastWeight: Double,
        nextDate: Date?,
        unlocked: Boolean,
        isFollowUp: Boolean,
        noWeightChecksInserted: Boolean,
        listener: TaskListener
    ) {
        p2pDelegate.sendWeightData(context, lastDate, lastWeight, nextDate, unlocked, isFollowUp, noWeightChecksInserted, listener)
    }

    /**
     * Subclasses may override this listener. If the override does not call requestWeightInfo on
     * success, the whole chain never starts.
     */
    protected open fun onDevicePingListener() : PingListener {
        return object : PingListener {
            override fun onPingSucceded() {
                requestWeightInfo()
            }

            override fun onPingError(code: Int) {
                Log.d("WearableSync", "wear sync error: $code")
            }
        }
    }


    /**
     * These open hooks link the steps together: user, weight, diet day, then groceries. An
     * override that skips the super call cuts the chain off after that step.
     */
    protected open fun onUserDataSyncComplete() {
        sendWeightData()
    }

    protected open fun onWeightDataSyncComplete() {
        sendDietDayData()
    }

    protected open fun onDietDayDataSyncComplete() {
        sendGroceriesData()
    }

    protected open fun onGroceriesDataSyncComplete() {

    }

    /**
     * Only requests weight info. The user data is sent by the onWeightInfo observer once that info
     * arrives.
     */
    protected fun requestWeightInfo() {
        viewModel.getWeightInfo()
    }

    /**
     * Reads the weight info already cached in the LiveData rather than fetching it again. If that
     * value or its lastDate is null, nothing is sent and the later steps never run. The next date
     * is fixed to null, and the unlocked and no-weight-checks flags are fixed to false.
     */
    protected fun sendWeightData() {
        val weightData = viewModel.onWeightInfo().value
        if (weightData != null && weightData.lastDate != null) {

            sendWeightData(requireContext(), weightData.lastDate, weightData.lastWeight, null, false,
                weightData.isFollowUp, false, object : TaskListener {
                    // The result code is ignored, so the chain moves on whatever code the send
                    // reports.
                    override fun onTaskCompleted(code: Int) {
                        onWeightDataSyncComplete();
                    }
                }
            )
        }
    }

    protected fun sendDietDayData() {
        viewModel.loadDietDay()
    }

    protected fun sendGroceriesData() {
        viewModel.loadGroceries()
    }

    /**
     * The observers are tied to viewLifecycleOwner. LiveData delivers its latest value again when
     * a new view becomes active, so a recreated view sends the user data again and restarts the
     * chain from that point.
     */
    private fun setupObservers() {
        viewModel.onWeightInfo().observe(viewLifecycleOwner, onWeightInfo)
        viewModel.onDietDay().observe(viewLifecycleOwner, dietDayObserver)
        viewModel.onGroceries().observe(viewLifecycleOwner, groceriesObserver)
    }

    /**
     * Gets weight info, yet sends only the name and gender. The weight itself is sent later by
     * sendWeightData, once the user-data send has completed.
     */
    private val onWeightInfo = Observer<WearableUiItem> {
        try {
            sendUserData(requireContext(), it.name, it.gender, object : TaskListener {
                override fun onTaskCompleted(code: Int) {
                    onUserDataSyncComplete();
                }
            })
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    private val dietDayObserver = Observer<DietDailyInfo> {
        try {
            if (it != null) {
                var currentDays: DietDailyInfo.Data.DietDays? = null
                // Takes the first day whose parsed date is today. For example, if the days run
                // from Monday to Sunday and today is Wednesday, the Wednesday entry is sent. If no
                // entry matches today, nothing is sent and groceries are never loaded.
                for (day in it.data.dietDays) {
                    if (isCurrentDay(parseDate(day.date))) {
                        currentDays = day
                        break;
                    }
                }
                if (currentDays != null) {
                    sendDietData(
                        requireContext(),
                        Date(System.currentTimeMillis()),
                        currentDays,
                        object : TaskListener {
                            override fun onTaskCompleted(code: Int) {
                                onDietDayDataSyncComplete();
                            }
                        }
                    )
                }
            }
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    private val groceriesObserver = Observer<GroceriesListInfo> {
        try {
            if (it != null) {
                // Both range dates are parsed from strings. A parse failure that throws is caught
                // below and stops the sync.
                sendGroceryData(
                    requireContext(), parseDate(it.data.dateFirst),
                    parseDate(it.data.dateLast), it.data.groceryList, object : TaskListener {
                        override fun onTaskCompleted(code: Int) {
                            onGroceriesDataSyncComplete();
                        }
                    })
            }
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Permissions are checked on attach, before any view exists, so this happens ahead of any
        // startSynchronization call.
        checkPermissions(this)
    }
}
