/*
 * Gathers compile-time constants shared across the app: intent extra keys, slider format patterns,
 * gender codes, a timeout and broadcast action names.
 */
package cx.grapho.melarossa.utils.constants

class Constants private constructor() {
    /**
     * Throws even if reflection reaches the private constructor, so no instance can ever exist.
     */
    init {
        throw IllegalStateException("Constants class: constructor called!")
    }

    companion object {
        const val CALORIE_COUNTER_EXTRA_KEY = "calorie_counter_extra_key"
        const val DIET_REGISTRATION_EXTRA_KEY = "diet_registration_extra_key"
        const val SOMATOTYPE_EXTRA_KEY: String = "somatotype_extra_key"

        const val SLIDER_HEIGHT_FORMAT = "0.00"
        const val SLIDER_WEIGHT_FORMAT = "0.0"

        const val MALE = "M"
        const val FEMALE = "F"

        const val TIMEOUT: Long = 10000

        const val ON_CHANGE_USER_STATUS_BROADCAST_RECEIVER_ACTION = "UserStatusBroadcast_Action"
        const val ON_CHANGE_SESSION_STATUS_BROADCAST_RECEIVER_ACTION = "SessionBroadcast_Action"
    }
}
