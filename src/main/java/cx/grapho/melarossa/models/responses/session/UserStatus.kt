/*
 * Models a user status response whose nested data holds profile, diet, subscription and unit
 * fields. Each of the four body measures keeps its raw value in a backing field. Its getter clamps
 * that value into a fixed range, or uses a default when unset, then passes the result to clear
 * and, for weight only, to roundToHalf.
 */
package cx.grapho.melarossa.models.responses.session

import cx.grapho.melarossa.utils.math.clear
import cx.grapho.melarossa.utils.math.roundToHalf

data class UserStatus(
    val errorCode: Int,
    val message: String,
    val data: Data
) {
    data class Data(
        val lastBMI: Double?,
        val userGender: String?,
        val userFirstName: String?,
        val userLastName: String?,
        val userDoB: String?,
        val dateCreated: String?,
        val dateLastUpdate: String?,
        val dateLastLogged: String?,
        val isVerified: Boolean?,
        val appRequiresUpdate: Boolean?,
        val subPreview: Boolean?,
        val isSubscribed: Boolean?,
        val activeDiet: String?,
        val dietDateCreated: String?,
        val dietDateLastUpdate: String?,
        val dateDietDayValidity: String?,
        val dateDietDayLastUpdate: String?,
        val dateGroceryLastUpdate: String?,
        val kcalDiet: String?,
        val kcalDay: String?,
        val isFollowup: String?,
        val weightMeasureUnit: String?,
        val lengthMeasureUnit: String?,
        val flags: List<String>?
    ) {
        // Measures below are clamped to a fixed range, with a default when missing
        var lastWeight: Double? = null
        get() {
            // Copies the backing field into a local so the null check and every comparison see one
            // value.
            val lastWeight = field
            // Example: unset reads as 90.0, 35.0 becomes 40.0, 172.5 becomes 160.0, and 75.0 goes
            // on as is to clear and roundToHalf.
            val measure = if (lastWeight == null)
                90.0
            else if (lastWeight!! < 40.0)
                40.0
            else if (lastWeight!! > 160.0)
                160.0
            else lastWeight!!
            return roundToHalf(clear(measure, 1))
        }

        var lastHeight: Double? = null
        get() {
            val lastHeight = field
            // The default of 160.0 lies inside the 120.0 to 220.0 range, and clear gets 2 here
            // where weight uses 1.
            val measure = if (lastHeight == null)
                160.0
            else if (lastHeight!! < 120.0)
                120.0
            else if (lastHeight!! > 220.0)
                220.0
            else lastHeight!!
            return clear(measure, 2)
        }

        var lastWaist: Double? = null
        get() {
            val lastWaist = field
            // Unset waist defaults to 40.0, its lower bound, so missing and too-small values read
            // alike.
            val measure = if (lastWaist == null)
                40.0
            else if (lastWaist!! < 40.0)
                40.0
            else if (lastWaist!! > 130.0)
                130.0
            else lastWaist!!
            return clear(measure, 2)
        }

        var lastHip: Double? = null
        get() {
            val lastHip = field
            // Hip also defaults to its lower bound, 70.0, so 50.0 and unset both read as 70.0.
            val measure = if (lastHip == null)
                70.0
            else if (lastHip!! < 70.0)
                70.0
            else if (lastHip!! > 200.0)
                200.0
            else lastHip!!
            return clear(measure, 2)
        }
    }
}
