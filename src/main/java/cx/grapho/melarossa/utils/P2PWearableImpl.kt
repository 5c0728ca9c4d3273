/*
 * Supplies a P2PWearable whose overrides all return without doing anything, apart from
 * checkPermissions, which only forwards to the interface's default body. No PingListener or
 * TaskListener is ever invoked, so callers waiting on one get no reply.
 */
package cx.grapho.melarossa.utils

import android.content.Context
import androidx.fragment.app.Fragment
import cx.grapho.melarossa.models.responses.diet.DietDailyInfo
import cx.grapho.melarossa.models.responses.diet.GroceriesListInfo
import cx.grapho.melarossa.utils.wearable.P2PWearable
import cx.grapho.melarossa.utils.wearable.PingListener
import cx.grapho.melarossa.utils.wearable.TaskListener
import java.util.Date

/**
 * Each call builds a new anonymous object that holds no state, so any two instances behave the
 * same.
 */
fun p2pWearableImpl() = object : P2PWearable {
    override fun checkAuth(context: Context) {
    }

    override fun checkPermissions(fragment: Fragment) {
        // Runs the default implementation declared in P2PWearable, so whatever that default does
        // still happens here.
        super.checkPermissions(fragment)
    }

    override fun fetchPairedDevices(fragment: Fragment, listener: PingListener) {
    }

    override fun sendDataAsFile(
        context: Context,
        data: String,
        filename: String,
        listener: TaskListener
    ) {

    }

    override fun sendDataAsMessage(context: Context, data: String, listener: TaskListener) {
    }

    override fun sendDietData(
        context: Context,
        dietDate: Date,
        jDietDay: DietDailyInfo.Data.DietDays,
        listener: TaskListener
    ) {
    }


    override fun sendGroceryData(
        context: Context,
        dateFirst: Date,
        dateLast: Date,
        jGroceryList: GroceriesListInfo.Data.Groceries?,
        listener: TaskListener
    ) {
    }


    override fun sendUserData(context: Context, name: String, gender: String, listener: TaskListener) {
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
    }
}
