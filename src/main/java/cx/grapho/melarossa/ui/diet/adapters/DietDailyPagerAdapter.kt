/*
 * Supplies a ViewPager2 with one DietDailyPagerFragment per diet day, built from the day at that
 * position. FragmentStateAdapter keeps and restores those fragments as pages move in and out.
 */
package cx.grapho.melarossa.ui.diet.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cx.grapho.melarossa.models.responses.diet.DietDailyInfo
import cx.grapho.melarossa.ui.base.BaseFragment
import cx.grapho.melarossa.ui.diet.fragments.DietDailyPagerFragment

class DietDailyPagerAdapter(
    val fragment: BaseFragment,
    var items: List<DietDailyInfo.Data.DietDays>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment {
        return DietDailyPagerFragment.create(items[position])
    }
}
