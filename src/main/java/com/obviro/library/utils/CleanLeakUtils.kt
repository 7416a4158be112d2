/*
 * Clears InputMethodManager's private view fields by reflection when they hold a view of the given
 * context, so that context can be garbage collected once destroyed.
 */
package com.obviro.library.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 修复 InputMethodanager 导致的内存泄露
 */
object CleanLeakUtils {
    fun fixInputMethodaManagerLeak(destContext: Context) {
        val imm = destContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val arr = arrayOf("mCurRootView", "mServedView", "mNextServedView")
        for (i in 0..2) {
            val param = arr[i]
            try {
                val f = imm.javaClass.getDeclaredField(param)
                if (!f.isAccessible()) {
                    f.setAccessible(true)
                }
                val obj_get: Any = f.get(imm)
                if (obj_get is View) {
                    if (obj_get.context == destContext) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null) // 置空，破坏掉path to gc节点
                    } else { // 不是想要目标销毁的，即为又进了另一层界面了，不要处理，避免影响原逻辑,也就不用继续for循环了
                        // A view from another context means a newer screen owns input, so the
                        // remaining fields are left untouched.
                        break
                    }
                }
            } catch (e: Exception) {
                // Any reflection failure is logged, and the loop moves on to the next field.
                e.printStackTrace()
            }
        }
    }
}
