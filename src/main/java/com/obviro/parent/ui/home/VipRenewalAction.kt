/*
 * Opens the renewal screen, choosing how to start it from the child's graduation status.
 */
package com.obviro.parent.ui.home

import com.obviro.library.api.type.GraduationStatusEnum
import com.obviro.parent.ui.vip.RenewalActivity

private class VipRenewalAction(
    private val graduationStatusWithoutVip: GraduationStatusEnum,
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        // Graduated this year uses the default start; any other status, for example not graduated,
        // passes false.
        if (graduationStatusWithoutVip == GraduationStatusEnum.GRADUATED_THIS_YEAR) {
            RenewalActivity.start(fragment.context)
        } else {
            RenewalActivity.start(fragment.context, false)
        }
    }
}
