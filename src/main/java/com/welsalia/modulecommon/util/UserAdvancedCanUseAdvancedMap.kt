/*
 * Implements androidx's Function so it can be passed wherever a User-to-Boolean mapping of that
 * type is expected.
 */
package com.welsalia.modulecommon.util

import androidx.arch.core.util.Function
import com.welsalia.common.data.bean.User

/**
 * Maps the signed-in user to whether the advanced (VIP) features are open to them: only a VIP
 * user's are.
 */
class UserAdvancedCanUseAdvancedMap : Function<User?, Boolean> {
    /**
     * A null user, or one whose vip is not true, maps to false.
     */
    override fun apply(user: User?): Boolean = user?.vip == true
}
