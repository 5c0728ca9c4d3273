/*
 * Holds a somatotype result for display: status, message, and the comment, index and chosen image
 * id.
 */
package cx.grapho.melarossa.ui.somatotype.uiitems

data class SomatotypeUiItem(
    val errorCode:Int,
    val message:String,
    val data:Data
){
    data class Data(
        val comment:String?,
        val index:Int?,
        val selectedImage:Int?
    )
}
