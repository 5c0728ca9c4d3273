/*
 * Declares the contract for point-to-point exchange with a paired wearable. Implementations check
 * authorization, find paired devices and report the outcome through PingListener. They push user,
 * weight, diet and grocery data as messages or files, and each send reports a result code to a
 * TaskListener. checkPermissions is the only method with a default body.
 */
package cx.grapho.melarossa.utils.wearable

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import cx.grapho.melarossa.models.responses.diet.DietDailyInfo
import cx.grapho.melarossa.models.responses.diet.GroceriesListInfo
import java.util.Date

/**
 * Point To Point Interface for Wearable Communication
 */
interface P2PWearable {
    fun checkAuth(context: Context)
    /**
     * Must run before the fragment is started, because registerForActivityResult throws
     * IllegalStateException when it is called later in the lifecycle.
     */
    fun checkPermissions(fragment: Fragment) {

        val checkPermission = ActivityCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED

        val requestPermissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
        }

        if (!checkPermission) {
            requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    }

    fun fetchPairedDevices(fragment: Fragment, listener: PingListener)

    fun sendDataAsFile(context: Context, data: String, filename: String, listener: TaskListener)

    fun sendDataAsMessage(context: Context, data: String, listener: TaskListener)

    fun sendUserData(context: Context, name: String, gender: String, listener: TaskListener)

    fun sendWeightData(
        context: Context,
        lastDate: Date,
        lastWeight: Double,
        nextDate: Date?,
        unlocked: Boolean,
        isFollowUp: Boolean,
        noWeightChecksInserted: Boolean,
        listener: TaskListener
    )

    fun sendDietData(context: Context, dietDate: Date, jDietDay: DietDailyInfo.Data.DietDays, listener: TaskListener)

    fun sendGroceryData(context: Context, dateFirst: Date, dateLast: Date, jGroceryList: GroceriesListInfo.Data.Groceries?, listener: TaskListener)

    companion object {
        const val TAG = "WEARABLE_UTILS"
    }
}
