// Stand-in for the Facebook SDK's app events logger: events go to android.util.Log.
package c.c.g0

import android.content.Context
import android.os.Bundle
import android.util.Log

class m private constructor() {
    val a = Impl()

    class Impl {
        fun f(name: String, params: Bundle?) {
            Log.i("AppEvents", name + (params?.let { " $it" } ?: ""))
        }
    }

    companion object {
        fun f(context: Context) = m()
    }
}
