/*
 * Holds pager pages in two parallel lists that addPage keeps in step, so index i yields both the
 * fragment and its tab title; the pager reads getCount, getItem and getPageTitle by that shared
 * index.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of a ViewPager with their tab titles, in the order they are added.
 */
class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    fun addPage(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
        // Notifying after each append makes the pager re-read the count and titles.
        notifyDataSetChanged()
    }

    fun getFragments(): List<Fragment> = fragments

    fun getTitles(): List<String> = titles

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
