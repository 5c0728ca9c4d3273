/*
 * Models a response with an error code, a message and a data wrapper holding a list of card items.
 */
package cx.grapho.melarossa.models.responses.home

import com.google.gson.annotations.SerializedName

data class LiveInfo(
    val errorCode: Int,
    val message: String,
    val data: DataList,
) {
    /**
     * The list is nullable, so callers must handle it being absent.
     */
    data class DataList(
        val list: List<Item>?,
    )

    /**
     * SerializedName maps snake_case JSON keys onto these camelCase properties.
     */
    data class Item(
        val id: String?,
        val url: String?,
        @SerializedName("card_title") val cardTitle: String?,
        @SerializedName("card_img") val cardImage: String?,
        @SerializedName("section_name") val sectionName: String?,
    )
}
