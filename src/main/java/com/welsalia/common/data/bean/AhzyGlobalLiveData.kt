/*
 * Holds one app-wide user LiveData that pages update and observe to share sign-in state.
 */
package com.welsalia.common.data.bean

import androidx.lifecycle.MutableLiveData

/** App-wide observable state. */
object AhzyGlobalLiveData {
    /** The signed-in user, or null. */
    class AhzyUserLiveData : MutableLiveData<User?>()

    @JvmStatic
    val oAhzyUserLiveData = AhzyUserLiveData()
}
