package cx.grapho.melarossa.utils.wearable

/**
 * Task Listener for Wearable Communication
 */
interface TaskListener {
    /**
     * Result code values are defined by each implementation.
     */
    fun onTaskCompleted(resultCode: Int)
}
