/*
 * Renders a file path as a horizontal row of clickable crumbs, each tagged with the FileDirItem of
 * the folder it stands for. setBreadcrumb rebuilds the row from scratch. A crumb's click reports
 * its position, which getItem turns back into that folder.
 */
package com.welbetor.genralpart.watch

import android.content.Context
import android.os.Environment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.BreadCrumbsBinding
import com.welbetor.genralpart.databinding.BreadCrumbsFirstBinding
import com.welbetor.genralpart.poser.FileDirItem

/** The path of the file picker, one crumb a folder; a tap on a crumb reports its index. */
open class Breadcrumbs(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {
    private val itemsLayout = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val inflater = LayoutInflater.from(context)
    var listener: ((index: Int) -> Unit)? = null

    init {
        isHorizontalScrollBarEnabled = false
        addView(itemsLayout)
    }

    /** Shows [fullPath] as crumbs: the storage root first, then one crumb per folder below it. */
    fun setBreadcrumb(fullPath: String) {
        itemsLayout.removeAllViews()
        val internal = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')
        // Paths under the external storage root start from that root, shown with the
        // internal-storage label; any other path starts from "/". For example, with root
        // /storage/emulated/0, the path /storage/emulated/0/DCIM/Camera gives crumbs for the root,
        // …/DCIM and …/DCIM/Camera, while /mnt/usb gives "/", /mnt and /mnt/usb.
        val basePath = if (fullPath.startsWith(internal)) internal else ""
        val rootName = if (basePath.isEmpty()) "/" else context.getString(R.string.internal)

        val first = BreadCrumbsFirstBinding.inflate(inflater, itemsLayout, false)
        first.breadcrumbText.text = rootName
        addCrumb(first.root, FileDirItem(basePath.ifEmpty { "/" }, rootName, true))

        var currPath = basePath
        // Empty segments from leading, trailing or doubled slashes are dropped.
        fullPath.removePrefix(basePath).split('/').filter { it.isNotEmpty() }.forEach { dir ->
            currPath = "$currPath/$dir"
            val crumb = BreadCrumbsBinding.inflate(inflater, itemsLayout, false)
            crumb.breadcrumbText.text = "> $dir"
            addCrumb(crumb.root, FileDirItem(currPath, dir, true))
        }
        // Posted so the scroll happens after the new crumbs are laid out, leaving the deepest
        // folder visible.
        post { fullScroll(View.FOCUS_RIGHT) }
    }

    private fun addCrumb(view: View, item: FileDirItem) {
        // Taken before addView, so it equals the crumb's position in the row and matches the index
        // getItem expects.
        val index = itemsLayout.childCount
        view.tag = item
        view.setOnClickListener { listener?.invoke(index) }
        itemsLayout.addView(view)
    }

    fun getItem(index: Int) = itemsLayout.getChildAt(index).tag as FileDirItem

    fun getLastItem() = getItem(itemsLayout.childCount - 1)

    fun getItemCount() = itemsLayout.childCount
}
