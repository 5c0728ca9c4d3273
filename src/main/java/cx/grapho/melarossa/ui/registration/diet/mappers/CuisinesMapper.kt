/*
 * Converts a cuisines response into a UI item. The error code and message are copied as they are,
 * and the raw data map becomes one Cuisine per top-level key, in the map's key order.
 */
package cx.grapho.melarossa.ui.registration.diet.mappers

import cx.grapho.melarossa.models.responses.register.CuisinesInfo
import cx.grapho.melarossa.ui.registration.diet.uiitems.CuisinesUiItem
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class CuisinesMapper @Inject constructor(): Mapper<CuisinesInfo, CuisinesUiItem> {

    override fun map(t: CuisinesInfo): CuisinesUiItem  =
        CuisinesUiItem(t.errorCode, t.message, cuisines =  getCuisinesList(t.data))



    @Suppress("UNCHECKED_CAST")
    private fun getCuisinesList(json: Map<String, Any>): List<CuisinesUiItem.Cuisine>{

        val cuisines: MutableList<CuisinesUiItem.Cuisine> = mutableListOf()
        for (key in json.keys) {
            // Each value must be a map with string "text" and "language" entries; otherwise the
            // cast or getValue throws, and the whole mapping fails.
            val subMap = json[key] as Map<String, Any>
            val text = subMap.getValue("text") as String
            val lang = subMap.getValue("language") as String
            cuisines.add(CuisinesUiItem.Cuisine(key, text,lang))
        }
        return cuisines
    }

}
