// Stands in for the accessibility command interface of ViewPager2's page-aware provider: the
// page-left/right action a pager registers on its view.
package accessibility

import android.view.View

interface ViewCommand {
    fun scrollToPreviousPage(targetView: View): Boolean
}
