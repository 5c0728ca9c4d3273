/*
 * Gson-mapped response in which an error code and message wrap nutrient rows plus an optional
 * evaluation text.
 */
package cx.grapho.melarossa.models.responses.diet

import com.google.gson.annotations.SerializedName

data class NutritionalListInfo (
    val errorCode: Int,
    val message: String,
    val data: Data
) {
    data class Data (
        val list: List<Nutrition>?,
        val evaluation: String?
    ) {
        /**
         * Gson fills value from the JSON key val, via SerializedName.
         */
        data class Nutrition (
            val name: String?,
            @SerializedName("val")
            val value: String?,
            val unit: String?,
            val desc: String?
        )
    }
}
