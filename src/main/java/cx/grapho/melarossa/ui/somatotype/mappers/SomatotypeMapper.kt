/*
 * Turns a somatotype evaluation response into a UI item. It copies the error code, message and
 * comment, and adds a drawable id chosen from the index combined with the user gender held in the
 * app's session manager.
 */
package cx.grapho.melarossa.ui.somatotype.mappers

import cx.grapho.melarossa.MelaApp
import cx.grapho.melarossa.R
import cx.grapho.melarossa.models.responses.diet.SomatotypeEvalInfo
import cx.grapho.melarossa.models.responses.session.UserStatus
import cx.grapho.melarossa.ui.somatotype.uiitems.SomatotypeUiItem
import cx.grapho.melarossa.utils.mapper.Mapper
import javax.inject.Inject

class SomatotypeMapper @Inject constructor() : Mapper<SomatotypeEvalInfo, SomatotypeUiItem> {
    override fun map(t: SomatotypeEvalInfo): SomatotypeUiItem {
        // The index is null-safely converted to Int. The same converted value is stored and also
        // picks the image, so the two always match.
        return SomatotypeUiItem(t.errorCode, t.message,
            SomatotypeUiItem.Data(t.data.comment,t.data.index?.toInt(),getSelectedType(t.data.index?.toInt())))

    }

    // Picks the gender-specific somatotype image for the given index (1..6)
    private fun getSelectedType(index:Int?):Int?{
        // Gender is read from the global session when map runs, not from the response. A missing
        // status, data or gender yields null, as does any gender other than "M" or "F". For
        // example, "F" with index 3 gives somalarge_f_3, while index 0 or 7 gives null.
        return MelaApp.instance.sessionManager.userStatus?.data?.userGender?.let {
            when(it){
                "M"->{
                    when(index){
                        1->R.drawable.somalarge_m_1
                        2->R.drawable.somalarge_m_2
                        3->R.drawable.somalarge_m_3
                        4->R.drawable.somalarge_m_4
                        5->R.drawable.somalarge_m_5
                        6->R.drawable.somalarge_m_6
                        else->null
                    }
                }
                "F"->{
                    when(index){
                        1->R.drawable.somalarge_f_1
                        2->R.drawable.somalarge_f_2
                        3->R.drawable.somalarge_f_3
                        4->R.drawable.somalarge_f_4
                        5->R.drawable.somalarge_f_5
                        6->R.drawable.somalarge_f_6
                        else->null
                    }
                }
                else -> null
            }
        }
    }
}
