// Stand-in for the Facebook SDK's user settings.
package c.c

import java.util.concurrent.atomic.AtomicBoolean

object f0 {
    val a = AtomicBoolean(false)
    val c_4 = Setting()
    var stored: Setting? = null

    fun g(setting: Setting) {
        stored = setting
    }

    fun b() {
        if (a.compareAndSet(false, true)) g(c_4)
    }

    // The auto-init setting: its value and when it was set.
    class Setting {
        var b: Boolean? = null
        var d: Long = 0
    }
}
