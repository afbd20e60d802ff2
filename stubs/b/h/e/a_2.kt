// Stand-in for the support library's activity compat helper.
package b.h.e

import android.app.Activity

object a_2 {
    fun k(activity: Activity, permissions: Array<String>, requestCode: Int) =
        activity.requestPermissions(permissions, requestCode)
}
