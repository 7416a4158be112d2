/*
 * Chooses one manufacturer-specific badge implementation, once, from Build.MANUFACTURER. Every set
 * or clear is forwarded to that implementation and also to ShortcutBadger. The last count is
 * stored in a "badgeNumber" preference.
 */
package com.obviro.parent.badge

import android.os.Build

import com.obviro.library.utils.Preference
import com.obviro.parent.global.IApplication

import me.leolin.shortcutbadger.ShortcutBadger

import java.util.Locale

object BadgeManager : BadgeInterface {
    private val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())

    private var mBadgeNumber: Int by Preference("badgeNumber", 0)

    /**
     * Each brand constant is lowercased before the comparison so it matches the lowercased
     * manufacturer. Xiaomi and unmatched makers both get BadgeDefaultImpl.
     * IApplication.getInstance() must be ready when this object first initializes.
     */
    private val IMPL: BadgeInterface = when {
        manufacturer == MobileBrand.HUAWEI.lowercase(Locale.getDefault()) -> {
            BadgeHuaWeiImpl(IApplication.getInstance())
        }
        manufacturer == MobileBrand.XIAOMI.lowercase(Locale.getDefault()) -> {
            BadgeDefaultImpl(IApplication.getInstance())
        }
        manufacturer == MobileBrand.VIVO.lowercase(Locale.getDefault()) -> {
            BadgeVIVOImpl(IApplication.getInstance())
        }
        manufacturer == MobileBrand.OPPO.lowercase(Locale.getDefault()) -> {
            BadgeOPPOImpl(IApplication.getInstance())
        }
        else -> {
            BadgeDefaultImpl(IApplication.getInstance())
        }
    }

    override fun setBadgeNumber(number: Int) {
        mBadgeNumber = number

        // 手机生产厂商设置适配
        IMPL.setBadgeNumber(number)

        // Xiaomi, Samsung ...
        ShortcutBadger.applyCount(IApplication.getInstance(), number)
    }

    /**
     * Clearing stores zero and sends zero through IMPL.setBadgeNumber instead of calling
     * IMPL.removeBadge, then removes the ShortcutBadger count.
     */
    override fun removeBadge() {
        mBadgeNumber = 0

        // 手机生产厂商设置适配
        IMPL.setBadgeNumber(mBadgeNumber)

        // Xiaomi, Samsung ...
        ShortcutBadger.removeCount(IApplication.getInstance())
    }

}
