/*
 * Feeds a ViewPager2 one DietWeeklyPagerFragment per DietWeeklyUiItem, building each page's
 * fragment from the item at its position.
 */
package cx.grapho.melarossa.ui.diet.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cx.grapho.melarossa.ui.diet.fragments.DietWeeklyPagerFragment
import cx.grapho.melarossa.ui.diet.uiitems.DietWeeklyUiItem

class DietWeeklyPagerAdapter(
    fragment: Fragment,
    var items: List<DietWeeklyUiItem>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment {
        return DietWeeklyPagerFragment.create(items[position])
    }
}
