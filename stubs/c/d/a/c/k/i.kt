// Stand-in for the Firebase tasks library's main-thread executor.
package c.d.a.c.k

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object i {
    val a = Executor { Handler(Looper.getMainLooper()).post(it) }
}
