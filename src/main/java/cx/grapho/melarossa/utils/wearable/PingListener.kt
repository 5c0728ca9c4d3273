package cx.grapho.melarossa.utils.wearable

/**
 * Ping Listener for Wearable Communication
 */
interface PingListener {
    fun onPingSucceded()
    /**
     * Code values are defined by the implementation, not here.
     */
    fun onPingError(code: Int)
}
