// Stands in for ViewPager2's page-aware accessibility provider (private in the served ViewPager2):
// the pager it serves.
package pager

import androidx.viewpager2.widget.ViewPager2

class PagerAccessibility(val pager: ViewPager2)
