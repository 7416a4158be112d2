/*
 * Holds a child's profile, class, kindergarten, term and login state in mutable fields. Every
 * field has a default, so Child() builds an instance that can be filled in later. Serializable
 * allows it to be written with Java serialization.
 */
package com.obviro.parent.bean

import com.obviro.library.api.fragment.StudentStatusFragment
import com.obviro.library.api.type.GenderEnum
import com.obviro.library.api.type.StudentLoginFailureReasonEnum
import java.io.Serializable

/**
 * Most defaults are null, but gradeLevel is nullable and still starts at 0. probationCanUsed and
 * canLogin start true, so a fresh instance counts as usable. isInit, kindDisabled and refused
 * start false. Data-class equality compares every field, including childJson.
 */
data class Child(
         var avatarUrl: String?=null, //头像链接
         var birthday: String?=null, //出生日期
         var gender: GenderEnum?=null, //性别
         var childId: String?=null, //家庭宝宝id
         var clazzId: String?=null, //班级id
         var isInit: Boolean=false,
         var clazzName: String?=null, //班级名称
         var kindergartenId: String?=null, //幼儿园id
         var kindergartenName: String?=null, //幼儿园名称
         var studentId: String?=null, //学生id
         var childName: String?=null, //宝宝姓名
         var childJson: String? =null,//最新的一个宝贝json
         var termId: String?=null, //学期id
         var gradeLevel: Int? = 0, //识字进度id
         var role: String?=null, //角色类型
         var status: StudentStatusFragment?=null, // 学生当前状态
         var kindDisabled: Boolean = false, //幼儿园是否停用
         var probationCanUsed: Boolean = true, //是否过了试用期(true:未过  false:已过）
         var canLogin: Boolean = true, //判断是否可用登录app（true:可登录  false:不可登录）
         var loginFailStatus: StudentLoginFailureReasonEnum?=null,
         var refused:Boolean=false //判断是否拒过家园同步


) : Serializable{

}
