/*
 * Feeds a ViewPager with one page per medium, plus ad pages placed at fixed pager positions. For a
 * position in adsPositions, getItem builds an ad fragment. For any other position, it subtracts
 * the number of ad slots below that position to find the medium, then picks a video or photo
 * fragment. instantiateItem and destroyItem keep a map of live fragments by pager position, which
 * toggleFullscreen and getCurrentFragment read.
 */
package com.welbetor.gallery.pro.converters

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welbetor.gallery.pro.events.LookEvent
import com.welbetor.gallery.pro.poser.Medium
import com.welbetor.gallery.pro.rubble.AdRubble
import com.welbetor.gallery.pro.rubble.PhotoRubble
import com.welbetor.gallery.pro.rubble.ShowPageRubble
import com.welbetor.gallery.pro.rubble.VideoRubble

/**
 * adsPositions holds pager positions, not media indices, and each one adds one page to getCount.
 */
class MyPagerConverter(fm: FragmentManager, val activity: LookEvent, val media: List<Medium>, val adsPositions: Set<Int>) :
    FragmentStatePagerAdapter(fm) {
    /**
     * Holds only attached pages: instantiateItem adds each one and destroyItem removes it.
     */
    private val fragments = HashMap<Int, Fragment>()
    /**
     * Copied into each new page's arguments under should_init_fragment; changing it affects only
     * pages built afterwards.
     */
    var shouldInitFragment = true

    override fun getItem(position: Int): Fragment {
        // Проверяем, является ли текущая позиция позицией рекламы
        if (adsPositions.contains(position)) {
            return AdRubble()
        }

        val bundle = Bundle()
        bundle.putBoolean("should_init_fragment", shouldInitFragment)
        // Example: with ads at {2, 5} and position 6, two ad slots lie below 6, so realPosition is
        // 4; position 3 maps to medium 2.
        val realPosition = position - adsPositions.count { it < position }
        val medium = media[realPosition]
        bundle.putSerializable("medium", medium)

        val fragment = if (medium.isVideo()) VideoRubble() else PhotoRubble()
        fragment.arguments = bundle

        fragment.setListener(activity)
        return fragment
    }

    /**
     * Example: 10 media and ads at {2, 5} give 12 pages.
     */
    override fun getCount() = media.size + adsPositions.count()

    // это условие ключевое, возвращение POSITION_NONE означает, что элементу нам нужно обновить
    override fun getItemPosition(item: Any): Int = POSITION_NONE

    // Запоминаем созданный фрагмент по его позиции
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The cast holds because getItem returns a Fragment for every position.
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments[position] = fragment
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // The page leaves the map before super detaches it, so the map lists only live pages.
        fragments.remove(position)
        super.destroyItem(container, position, any)
    }

    fun toggleFullscreen(isFullscreen: Boolean) {
        // Pages that are not ShowPageRubble instances are skipped.
        for (fragment in fragments) {
            if (fragment.value is ShowPageRubble) {
                (fragment.value as ShowPageRubble).fullscreenToggled(isFullscreen)
            }
        }
    }

    /**
     * Returns null when the page at that position is not currently instantiated.
     */
    fun getCurrentFragment(position: Int) = fragments[position]

    // Не сохраняем состояния фрагментов
    override fun saveState(): Parcelable? {
        // super returns null when there is nothing to save; the ?. call then passes that null on
        // unchanged.
        val bundle = super.saveState() as Bundle?
        bundle?.putParcelableArray("states", null)
        return bundle
    }

}
