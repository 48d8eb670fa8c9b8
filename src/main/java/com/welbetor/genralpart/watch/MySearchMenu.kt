/*
 * Runs a search bar whose left icon and text field drive one open/closed state held in
 * isSearchOpen. setupMenu has to be called once after construction: it sets the icon's click
 * listener, posts a task that runs after the current UI message, and adds a text watcher that
 * passes every edit through onQueryChanged to onSearchTextChangedListener. openSearch and
 * closeSearch flip the flag, call the matching listener and swap the icon. The static companion
 * handlers take the menu as their first argument and act only through its public members.
 */
package com.welbetor.genralpart.watch

import app.dispatch.ClickDispatcher
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.dispatch.FocusChangeRouter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.MenuSearchBinding
import app.dispatch.TaskDispatcher

/** The search bar: a toolbar with a search field (menu_search). */
open class MySearchMenu(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs) {
    /**
     * Set before the listeners run in openSearch and closeSearch, so they already see the new
     * state.
     */
    var isSearchOpen = false
    /**
     * When true, the icon stays an arrow after a search closes, and a tap on it with no open
     * search goes to onNavigateBackClickListener.
     */
    var useArrowIcon = false
    var onSearchOpenListener: (() -> Unit)? = null
    var onSearchClosedListener: (() -> Unit)? = null
    var onSearchTextChangedListener: ((text: String) -> Unit)? = null
    var onNavigateBackClickListener: (() -> Unit)? = null

    val binding = MenuSearchBinding.inflate(LayoutInflater.from(context), this, true)

    fun getToolbar(): MaterialToolbar = binding.topToolbar

    fun setupMenu() {
        binding.topToolbarSearchIcon.setOnClickListener(ClickDispatcher(this, 11))
        post(TaskDispatcher(this, 26))
        binding.topToolbarSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onQueryChanged(this@MySearchMenu, s.toString())
            }
        })
    }

    fun focusView() {
        binding.topToolbarSearch.requestFocus()
    }

    fun getCurrentQuery() = binding.topToolbarSearch.text.toString()

    fun updateHintText(text: String) {
        binding.topToolbarSearch.hint = text
    }

    fun openSearch() {
        isSearchOpen = true
        onSearchOpenListener?.invoke()
        binding.topToolbarSearchIcon.setImageResource(R.drawable.ic_arrow_left_vector)
    }

    fun closeSearch() {
        isSearchOpen = false
        onSearchClosedListener?.invoke()
        // Clearing the field fires the text watcher, so onSearchTextChangedListener gets an empty
        // query after onSearchClosedListener has run.
        binding.topToolbarSearch.setText("")
        if (!useArrowIcon) {
            binding.topToolbarSearchIcon.setImageResource(R.drawable.ic_search_placeholder)
        }
        // Focus is dropped after isSearchOpen is already false; onSearchFocusChange ignores a loss
        // of focus, so this does not reopen the search.
        binding.topToolbarSearch.clearFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.topToolbarSearch.windowToken, 0)
    }

    companion object {
        /** The icon left of the field: closes an open search, goes back, or opens the search. */
        @JvmStatic
        fun onViewClicked(menu: MySearchMenu, view: View?) {
            when {
                menu.isSearchOpen -> menu.closeSearch()
                // With an arrow icon but no back listener, the tap falls through to focusing the
                // field.
                menu.useArrowIcon && menu.onNavigateBackClickListener != null -> menu.onNavigateBackClickListener!!.invoke()
                else -> {
                    menu.binding.topToolbarSearch.requestFocus()
                    (menu.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(menu.binding.topToolbarSearch, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }

        /** Once laid out, the field opens the search when it gets the focus. */
        @JvmStatic
        fun onPosted(menu: MySearchMenu) {
            menu.binding.topToolbarSearch.setOnFocusChangeListener(FocusChangeRouter(menu, 1))
            if (menu.useArrowIcon) {
                menu.binding.topToolbarSearchIcon.setImageResource(R.drawable.ic_arrow_left_vector)
            }
        }

        @JvmStatic
        fun onSearchFocusChange(menu: MySearchMenu, view: View, hasFocus: Boolean) {
            // Only a gain of focus while closed opens the search, so focusing again while open
            // does not call onSearchOpenListener a second time.
            if (hasFocus && !menu.isSearchOpen) {
                menu.openSearch()
            }
        }

        @JvmStatic
        fun onQueryChanged(menu: MySearchMenu, text: String?): Any {
            // A null edit reaches the listener as an empty string.
            menu.onSearchTextChangedListener?.invoke(text ?: "")
            return Unit
        }
    }
}
