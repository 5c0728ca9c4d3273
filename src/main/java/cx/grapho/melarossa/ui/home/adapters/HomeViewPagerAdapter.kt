/*
 * Supplies one HomeViewPagerFragment per inner card list to a ViewPager2.
 */
package cx.grapho.melarossa.ui.home.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cx.grapho.melarossa.ui.home.fragments.HomeViewPagerFragment
import cx.grapho.melarossa.ui.home.uiitems.HomeCardItem

class HomeViewPagerAdapter(
    fragment: Fragment,
    var pages: List<List<HomeCardItem>>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int) = HomeViewPagerFragment.create(pages[position])

    /**
     * A list's hashCode depends on its contents, so an edited page gets a new ID and its fragment
     * is recreated. Pages with equal contents share an ID.
     */
    override fun getItemId(position: Int) = pages[position].hashCode().toLong()

    override fun containsItem(itemId: Long) = pages.any { it.hashCode().toLong() == itemId }
}
