/*
 * Base fragment that exposes stored user, child and class settings as Preference-backed
 * properties. It reports page start and end to Umeng analytics around resume and pause. It returns
 * a layout that subclasses supply through setContentView. It passes permission results to
 * EasyPermissions after MediaPermissionUtils normalizes the grant results.
 */
package com.obviro.parent.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obviro.library.app.LibApplication
import com.obviro.library.utils.Preference
import com.obviro.parent.utils.MediaPermissionUtils
import com.umeng.analytics.MobclickAgent
import pub.devrel.easypermissions.EasyPermissions

open class BaseFragment : Fragment(), EasyPermissions.PermissionCallbacks {
    private var mContentView: View? = null
    private var container: ViewGroup? = null

    var childJson:String by Preference("childInfo","")
    var userId by Preference("userId","")
    var childId by Preference("childId","")
    var studentId by Preference("studentId","")
    var clazzId by Preference("clazzId","")
    var currentGuardianPhone by Preference("currentGuardianPhone","")
    var currentChildName by Preference("currentChildName","")
    var currentUserRole by Preference("currentUserRole","")
    var growthBookUrl by Preference("GROWTH_BOOK_GUIDE_TIP","")
    /**
     * The key is built once, when the fragment is constructed, from the studentId and userId read
     * at that moment, so a later change to either does not move this property to another key;
     * nimToken follows the same rule.
     */
    var nimAccid by Preference("nimAccid"+studentId+userId,"")  //带上studentId+userId
    var nimToken by Preference("nimToken"+studentId+userId,"") //云信token
    var currentTermId by Preference("termId","")
    var kindergartenId by Preference("kindergarten_id","")
    var needRefreshClazzFeed by Preference("needRefreshClazzFeed",false)
    var isOpenAiSearch by Preference("isOpenAiSearch",false)
    // Java-style accessors for the Kotlin callers written against getters
    @JvmName("childJsonOf") fun getChildJson() = childJson
    @JvmName("userIdOf") fun getUserId() = userId
    @JvmName("childIdOf") fun getChildId() = childId
    @JvmName("studentIdOf") fun getStudentId() = studentId
    @JvmName("clazzIdOf") fun getClazzId() = clazzId
    @JvmName("currentChildNameOf") fun getCurrentChildName() = currentChildName
    @JvmName("currentTermIdOf") fun getCurrentTermId() = currentTermId
    @JvmName("isOpenAiSearchOf") fun isOpenAiSearch() = isOpenAiSearch

    /**
     * Read once on first access and cached, so it keeps the pixel size of that moment.
     */
    protected val mScreenWidth by lazy {
        LibApplication.getInstance().getResources().getDisplayMetrics().widthPixels
    }
    protected val mScreenHeight by lazy {
        LibApplication.getInstance().getResources().getDisplayMetrics().heightPixels
    }

    override  fun onResume(){
        super.onResume()
        // Paired with onPageEnd under the same class name so the SDK can match start and end.
        MobclickAgent.onPageStart(javaClass.name) // 统计页面
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(javaClass.name)
    }

    override  fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.container = container
        // The view is returned only if setContentView ran before this point; otherwise the
        // Fragment default is used.
        if(getContentView()==null){
            return super.onCreateView(inflater, container, savedInstanceState)
        }else{
            return mContentView
        }
    }

    /**
     * container is assigned only in onCreateView, so a call made earlier inflates without a parent
     * and the root's layout params are dropped.
     */
    fun setContentView(viewId:Int){
        mContentView= LayoutInflater.from(activity).inflate(viewId, container, false)// 传入container但不附加，保留根布局参数
        mContentView= activity!!.layoutInflater.inflate(viewId, container, false)
    }

    private fun getContentView():View?{
        return mContentView
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions,
            MediaPermissionUtils.normalizeVisualMediaGrantResults(permissions, grantResults), this
        )
    }

    /**
     * Empty by default so subclasses override only the outcome they need.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }
}
