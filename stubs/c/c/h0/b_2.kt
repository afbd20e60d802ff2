// Stand-in for the Facebook SDK's deferred app link, an ad attribution service: it answers
// with the link registered for this install (set by whoever runs the app), or null.
package c.c.h0

import android.content.Context
import android.net.Uri

class b_2(val a: Uri?) {
    interface a_2 {
        fun a(linkData: b_2?)
    }

    companion object {
        var registered: Uri? = null

        fun b(context: Context, callback: a_2) = callback.a(registered?.let { b_2(it) })
    }
}
