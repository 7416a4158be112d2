/*
 * Adapts a title and two icon values to the tab layout library's CustomTabEntity, returning the
 * selected or unselected icon as asked.
 */
package com.obviro.parent.bean

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity(var title: String, private val selectedIcon: Int, private val unSelectedIcon: Int) :
    CustomTabEntity {

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }

    override fun getTabTitle(): String {
        return title
    }

}
