/*
 * Maps a provinces response to registration state items, one per data map entry, with the key as
 * code and the value as name.
 */
package cx.grapho.melarossa.ui.registration.user.mappers

import cx.grapho.melarossa.models.responses.register.ProvincesInfo
import cx.grapho.melarossa.ui.registration.user.uiitems.StateUiItem
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class ProvinceMapper @Inject constructor() : Mapper<ProvincesInfo, List<StateUiItem>> {
    override fun map(t: ProvincesInfo): List<StateUiItem> {
        return when (t.data.size) {
            // a single entry is treated the same as no provinces at all
            0, 1 -> arrayListOf()
                else -> { val response = arrayListOf<StateUiItem>()
                // Items keep the map's key order, and getValue never throws here since each key is
                // read from that same map.
                for (province in t.data.keys) {
                        response.add(StateUiItem(province, t.data.getValue(province)))
                    }
                 response}
            }
        }
}
