// Stand-in for the permission-request library (an XXPermissions-style request API; not
// served): the outcome of a PermissionRequest.
package permissionrequest

interface PermissionCallback {
    /**
     * [permissions] are the granted ones; [allGranted] is false for a partial grant, which gets no
     * onPermissionDenied call.
     */
    fun onPermissionGranted(permissions: ArrayList<String?>, allGranted: Boolean)

    /**
     * Nothing was granted. [permanentlyDenied] is true when the system will not ask again for any
     * of [permissions], so only the settings screen can grant them.
     */
    fun onPermissionDenied(permissions: ArrayList<String?>, permanentlyDenied: Boolean)
}
