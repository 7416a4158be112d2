/*
 * Preference is a Kotlin property delegate: reading a delegated property calls
 * getSharedPreferences with the key and default, and writing it calls putSharedPreferences. Every
 * instance stores into the same private SharedPreferences file, which is opened lazily through
 * LibApplication.context, so that context must be set before the first read or write. Longs,
 * Strings, Ints, Booleans, Floats and Sets use the matching typed call, and any other value is
 * Java-serialized into a URL-encoded string. On read, the runtime type of the default decides
 * which getter is used, so each key must be written and read with the same type.
 */
package com.obviro.library.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.obviro.library.app.LibApplication
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KProperty

/**
 * 用于保存对象至 SharedPreferences
 */
class Preference<T>(val name: String, private val default: T) {

    /**
     * Lazy, so the context is not touched until the first access; each instance holds its own
     * handle to the one shared file.
     */
    private val prefs: SharedPreferences by lazy {
        LibApplication.context.getSharedPreferences(file_name, Context.MODE_PRIVATE)
    }

    /**
     * thisRef and property are ignored, so the key is always name and never the property's own
     * name.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
        getSharedPreferences(name, default)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
        putSharedPreferences(name, value)

    @SuppressLint("CommitPrefEdits")
    fun putSharedPreferences(name: String, value: T)
            = with(prefs.edit()) {
        // Each branch ends in a put call that returns the editor, so .apply() runs on the when
        // result and writes asynchronously; for example, a value of 5 takes the Int branch and is
        // stored with putInt.
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            is Set<*> -> {
                // Elements are turned into strings with a template, so setOf(1, 2) is stored as
                // {"1", "2"} and reads back as strings, not Ints.
                val set  = HashSet<String>()
                for (i in value)
                    set.add("$i")
                putStringSet(name, set)
            }
            else -> putString(name, serialize(value))
        }.apply()
    }

    fun getSharedPreferences(name: String, default: T): T = with(prefs) {
        // For the else branch, the default is serialized as the fallback string, so a missing key
        // deserializes into a new object equal to the default rather than returning the default
        // itself.
        val res: Any? = when (default) {
            is Long -> getLong(name, default)
            is String -> getString(name, default)
            is Int -> getInt(name, default)
            is Boolean -> getBoolean(name, default)
            is Float -> getFloat(name, default)
            is Set<*> -> getStringSet(name, default as MutableSet<String>)
            else -> deSerialization(getString(name, serialize(default)) ?: "")
        }
        // Unchecked cast: if the stored value's type does not match T, the failure shows up where
        // the result is used, not here.
        res as T
    }

    /**
     * Removes every key in the shared file, not only this instance's name, and applies
     * asynchronously.
     */
    fun clearPreference() {
        prefs.edit().clear().apply()
    }

    /**
     * Removes only the given key, which may differ from this instance's name.
     */
    fun clearPreference(key: String) {
        prefs.edit().remove(key).apply()
    }

    /**
     * Object bytes are decoded as ISO-8859-1, which maps each byte to exactly one char, so the
     * exact bytes can be rebuilt later; the URL encoding then makes the text safe to store, for
     * example a space byte 0x20 becomes "+".
     */
    private fun <A> serialize(obj: A): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(obj)
        val serialStr = byteArrayOutputStream.toString("ISO-8859-1")
        val result = URLEncoder.encode(serialStr, "UTF-8")
        objectOutputStream.close()
        byteArrayOutputStream.close()
        return result
    }

    /**
     * Reverses serialize step by step: URL-decode, encode back to ISO-8859-1 to recover the
     * original bytes, then read the object; the stored class must still be Serializable and
     * loadable.
     */
    private fun <A> deSerialization(str: String): A {
        val redStr = URLDecoder.decode(str, "UTF-8")
        val byteArrayInputStream = ByteArrayInputStream(redStr.toByteArray(charset("ISO-8859-1")))
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val result = objectInputStream.readObject()
        objectInputStream.close()
        byteArrayInputStream.close()
        return result as A
    }

    fun contains(key: String): Boolean = prefs.contains(key)

    fun getAll(): Map<String, *> = prefs.all

    /**
     * Uses commit, not apply, so the file is already empty when this returns;
     * PreferenceUtil.logout relies on this before it writes values back.
     */
    fun clearAll() {
        val editor = prefs.edit()
        editor.clear()
        editor.commit()
    }

    companion object {
        /**
         * One file name for every instance, which is why any instance can read, clear or overwrite
         * keys written through another.
         */
        private const val file_name = "yqzd_file"


        /**个人标签信息**/
        const val PERSONAL_PROFILE = "PERSONAL_PROFILE"
        /**录播点播课程推荐(相册)**/
        const val ALBUM_REDIRECT = "ALBUM_REDIRECT"
        /**直播课提示消息规则**/
        const val ALBUM_PRICE_EXPLAIN = "ALBUM_PRICE_EXPLAIN"
        /**看段视频介绍在线直播机构**/
        const val ALBUM_PURCHASE_INTRODUCTION = "ALBUM_PURCHASE_INTRODUCTION"
        /**录播点播课**/
        const val ALBUM_COLLECTION_PACKAGE = "ALBUM_COLLECTION_PACKAGE"
        /**考勤未识别人脸提示信息**/
        const val ATTENDANCE_SEARCH_FACE_TIPS = "ATTENDANCE_SEARCH_FACE_TIPS"
        /**体测规则说明**/
        const val PHYSICAL_EXAMINATION_INTRO = "PHYSICAL_EXAMINATION_INTRO"
        /**驻地评优**/
        const val GUARDIAN_REMARK_TIP = "GUARDIAN_REMARK_TIP"
        /**学生签到规则**/
        const val STUDENT_ATTENDANCE_PUSH = "STUDENT_ATTENDANCE_PUSH"
        /**学生考勤 单个考勤页面**/
        const val STUDENT_ATTENDANCE = "STUDENT_ATTENDANCE"
        /**我的挂件跳转地址**/
        const val MY_BADGE_JUMP_ADDRESS = "MY_BADGE_JUMP_ADDRESS"
        /**页面展示挂件跳转地址**/
        const val SEND_BADGE_JUMP_ADDRESS = "SEND_BADGE_JUMP_ADDRESS"

        /**栏目跳转至相应的界面**/
        const val TERM_RECORD_ACTIVITY = "TERM_RECORD_ACTIVITY"

        /**帮助中心地址**/
        const val HELP_CENTER_URL = "HELP_CENTER_URL"

        /**班级相册提示（老师）**/
        const val TEACHER_ACTIVITY_TIPS = "TEACHER_ACTIVITY_TIPS"
        /**班级相册提示（老师弹覆盖层）**/
        const val TEACHER_ACTIVITY_POPUP_TIPS_1 = "TEACHER_ACTIVITY_POPUP_TIPS_1"
        /**班级相册提示（老师弹覆盖层_1）**/
        const val TEACHER_ACTIVITY_POPUP_TIPS_2 = "TEACHER_ACTIVITY_POPUP_TIPS_2"
        /**学生我的徽章**/
        const val MY_MEDAL = "MY_MEDAL"

        /**家长毕业季活动**/
        const val GUARDIAN_GRADUATION_SEASON = "GUARDIAN_GRADUATION_SEASON"
        /**家长毕业季点赞页面抽奖次数规则**/
        const val GUARDIAN_GRADUATION_SEASON_LOTTERY_TERM = "GUARDIAN_GRADUATION_SEASON_LOTTERY_TERM"

        /**家长毕业季点赞页面 特殊名称**/
        const val GUARDIAN_GRADUATION_SEASON_SPECIAL_TITLE = "GUARDIAN_GRADUATION_SEASON_SPECIAL_TITLE"

        /**家长毕业季点赞页面人员列表**/
        const val GUARDIAN_GRADUATION_SEASON_ACTIVITY_LIST = "GUARDIAN_GRADUATION_SEASON_ACTIVITY_LIST"
        /**毕业留言**/
        const val GUARDIAN_GRADUATION_CLASSMATE_MESSAGE = "GUARDIAN_GRADUATION_CLASSMATE_MESSAGE"

        /**同伴玩转提示**/
        const val GROWTH_BOOK_GUIDE_TIP = "GROWTH_BOOK_GUIDE_TIP"
        /**同伴新专题话题展示**/
        const val COMPANION_THEME_INTRO_URL = "COMPANION_THEME_INTRO_URL"
        /**国庆节同伴新专题话题展示**/
        const val NATIONAL_DAY_COMPANION_THEME_PAGE_URL = "NATIONAL_DAY_COMPANION_THEME_PAGE_URL"
        /**同伴新专题无USB话题展示**/
        const val COMPANION_THEME_PAGE_URL = "COMPANION_THEME_PAGE_URL"

        /**家长消息评课提示**/
        const val GUARDIAN_EVALUATION_TIP = "GUARDIAN_EVALUATION_TIP"
        /**学生生长考勤记录**/
        const val GUARDIAN_EXTERNAL_ATTENDANCE = "GUARDIAN_EXTERNAL_ATTENDANCE"
        /**学生生长我的毕业季**/
        const val NEW_GUARDIAN_GRADUATION_SEASON = "NEW_GUARDIAN_GRADUATION_SEASON"
        /**乐豆卖出数量**/
        const val YOUZAN_COUPON = "YOUZAN_COUPON"
        /**有赞订单详情**/
        const val YOUZAN_ORDER_LIST_URL = "YOUZAN_ORDER_LIST_URL"
        /**积分订单详情**/
        const val KID_ORDER_LIST_URL = "KID_ORDER_LIST_URL"

        /**删除学生提示**/
        const val REMOVE_STUDENT_QUESTION = "REMOVE_STUDENT_QUESTION"

        /**附件预览**/
        const val ATTACHMENT_PREVIEW = "ATTACHMENT_PREVIEW"

        /**
         * 毕业季家长点赞，老师素颜不出现的提醒
         */
        const val GRADUATION_NOTICE = "GRADUATION_NOTICE"
        const val GRADUATION_NOTICE_V1 = "GRADUATION_NOTICE_V1"

        /**当选择素颜并且没有为老师上传USB生成年纪照片，私信提示框**/
        const val GRADUATION_NONE_USB_ANNUAL = "GRADUATION_NONE_USB_ANNUAL"
        /**当上传USB时，提示使用USB生成年纪照片**/
        const val GRADUATION_USB_ANNUAL = "GRADUATION_USB_ANNUAL"

        /**
         * Unlike the other keys, its value is not the same as its name; PreferenceUtil.logout
         * keeps it across a wipe.
         */
        const val WELCOME_H5_GUIDE_SHOWN = "welcomeH5GuideShown"
    }
}
