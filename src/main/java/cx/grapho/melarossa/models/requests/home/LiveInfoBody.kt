/*
 * Carries the getLiveInfo action with a bare Any instance as data.
 */
package cx.grapho.melarossa.models.requests.home

data class LiveInfoBody(
    private val act: String = "getLiveInfo",
    val data: Any = Any()
)
