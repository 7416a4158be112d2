/*
 * Stores and reads small pieces of app state through Hawk, the key-value store. Each value sits
 * under a key built by filling an id into one of the templates below, so every kind, user, child,
 * student or task gets its own entry. Getters for objects return null when nothing was saved.
 * Boolean flags fall back to false. Hawk has to be initialized before any of these calls.
 */
package com.obviro.parent.manager

import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.bean.PublishData
import com.obviro.parent.bean.ClazzFeedEdge
import com.obviro.parent.bean.EntranceData
import com.orhanobut.hawk.Hawk

object SpManager {

    /**
     * The %s slots are filled with String.format, so kindId "7" gives the key
     * "kind_7_third_party_app".
     */
    private const val KEY_THIRD_PARTY_APP = "kind_%s_third_party_app"
    private const val KEY_HOME_PAGE_ICON = "kind_%s_home_page_icon"
    private const val KEY_CLAZZ_FEED_LIST = "clazz_feed_list_%s"
    /**
     * This template has no separator before the id, so childId "5" gives "account_cancellation5".
     */
    private const val KEY_ACCOUNT_CANCELLATION = "account_cancellation%s"
    /**
     * This key takes no id, so it holds one value for the whole app, and each save overwrites the
     * previous image id.
     */
    private const val KEY_LAST_ALBUM_GUIDE = "last_album_guide"
    /**
     * These two-slot keys are filled in argument order, so swapping userId and studentId reads or
     * writes a different entry.
     */
    private const val KEY_CREATE_WORKSHOP_FLAG = "create_workshow_flag_%s_%s"
    private const val KEY_PUBLISH_DATA_DRAFT = "publish_data_%s_%s"
    private const val KEY_ONLINE_EDUCATION_AD = "had_click_online_education_ad_%s_%s"
    private const val KEY_TERM_FEED_GUIDE = "had_click_term_feed_guide_%s_%s"

    /**
     * Replaces any list saved earlier for the same kind.
     */
    fun saveThirdAppEntracneDataList(kindId: String, data: ArrayList<EntranceData>) {
        Hawk.put(String.format(KEY_THIRD_PARTY_APP, kindId), data)
    }

    fun getThirdAppEntracneDataList(kindId: String): ArrayList<EntranceData>? {
        // Returns null if nothing was saved for this kind. The stored value is cast to the
        // declared type without a check.
        return Hawk.get(String.format(KEY_THIRD_PARTY_APP, kindId))
    }

    fun saveHomeIconEntracneData(kindId: String, data: EntranceData?) {
        Hawk.put(String.format(KEY_HOME_PAGE_ICON, kindId), data)
    }

    fun getHomeIconEntracneData(kindId: String): EntranceData? {
        return Hawk.get(String.format(KEY_HOME_PAGE_ICON, kindId))
    }

    fun saveClazzFeedList(userId: String, data: ArrayList<ClazzFeedEdge>) {
        Hawk.put(String.format(KEY_CLAZZ_FEED_LIST, userId), data)
    }

    fun getClazzFeedList(userId: String): ArrayList<ClazzFeedEdge>? {
        return Hawk.get(String.format(KEY_CLAZZ_FEED_LIST, userId))
    }

    fun saveAccountCancellation(childId: String, data: ChildFragment.AccountCancellation?) {
        Hawk.put(String.format(KEY_ACCOUNT_CANCELLATION, childId), data)
    }

    fun getAccountCancellation(childId: String): ChildFragment.AccountCancellation? {
        return Hawk.get(String.format(KEY_ACCOUNT_CANCELLATION, childId))
    }

    fun saveLastAlbumGuide(imageId: String) {
        Hawk.put(KEY_LAST_ALBUM_GUIDE, imageId)
    }

    /**
     * Reads from Hawk on every access, with no cached copy in this object.
     */
    val lastAlbumGuide: String?
        get() = Hawk.get(KEY_LAST_ALBUM_GUIDE)

    fun setCreateWorkshowFlag(userId: String, studentId: String, hadShow: Boolean) {
        Hawk.put(String.format(KEY_CREATE_WORKSHOP_FLAG, userId, studentId), hadShow)
    }

    fun getCreateWorkshowFlag(userId: String, studentId: String): Boolean {
        // The false default covers a pair that was never set, so the flag reads as not yet shown.
        return Hawk.get(String.format(KEY_CREATE_WORKSHOP_FLAG, userId, studentId), false)
    }

    fun savePublishDataDraft(userId: String, taskId: String, data: PublishData) {
        Hawk.put(String.format(KEY_PUBLISH_DATA_DRAFT, userId, taskId), data)
    }

    fun getPublishDataDraft(userId: String, taskId: String): PublishData? {
        return Hawk.get(String.format(KEY_PUBLISH_DATA_DRAFT, userId, taskId))
    }

    /**
     * After this call, getPublishDataDraft returns null for the same user and task pair.
     */
    fun deletePublishDataDraft(userId: String, taskId: String) {
        Hawk.delete(String.format(KEY_PUBLISH_DATA_DRAFT, userId, taskId))
    }

    fun saveClickOnlineEducationAd(id: String, studentId: String) {
        // Only true is ever written here. Nothing in this object clears the flag except deleteAll.
        Hawk.put(String.format(KEY_ONLINE_EDUCATION_AD, id, studentId), true)
    }

    fun getClickOnlineEducationAd(id: String, studentId: String): Boolean {
        return Hawk.get(String.format(KEY_ONLINE_EDUCATION_AD, id, studentId), false)
    }

    fun saveClickTermGuide(termId: String, studentId: String) {
        Hawk.put(String.format(KEY_TERM_FEED_GUIDE, termId, studentId), true)
    }

    fun getClickTermGuide(termId: String, studentId: String): Boolean {
        return Hawk.get(String.format(KEY_TERM_FEED_GUIDE, termId, studentId), false)
    }

    fun deleteAll() {
        // Removes every entry in Hawk storage, not only the keys defined above.
        Hawk.deleteAll()
    }
}
