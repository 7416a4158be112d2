/*
 * Creates a new TeacherDetailPresenter over the shared TeacherDetailModel on each call.
 */
package com.obviro.parent.ui.detail.teacher

internal object PresenterFactory : () -> TeacherDetailPresenter {
    override fun invoke(): TeacherDetailPresenter {
        return TeacherDetailPresenter(TeacherDetailModel)
    }
}
