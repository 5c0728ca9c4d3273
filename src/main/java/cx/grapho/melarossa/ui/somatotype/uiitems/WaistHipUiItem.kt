/*
 * Carries waist and hip values with localized titles, plus the value ranges and step sizes shared
 * by somatotype screens.
 */
package cx.grapho.melarossa.ui.somatotype.uiitems

import cx.grapho.melarossa.MelaApp
import cx.grapho.melarossa.R
import java.util.Locale

data class WaistHipUiItem(
    val waist:Int = defaultWaist,
    val hip:Int = defaultHip,
    val waistTitle:String = MelaApp.instance.getString(R.string.VITA).capitalize(Locale.getDefault()),
    val hipTitle:String = MelaApp.instance.getString(R.string.FIANCHI).capitalize(Locale.getDefault())
) {
    /**
     * Defaults equal the minimums, so an item without readings starts at the bottom of each range.
     */
    companion object{
        const val defaultWaist = 40
        const val defaultHip = 70
        const val minWaist = 40
        const val minHip = 70
        const val maxWaist = 130
        const val maxHip = 200
        const val stepSizeWaist = 0.01f
        const val stepSizeHip = 0.01f
    }
}
