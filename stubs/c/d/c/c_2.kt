// Stand-in for the Firebase app: the default app and its component registry.
package c.d.c

class c_2 private constructor() {
    val d = Registry(this)

    // The stand-in app is never deleted.
    fun a() = Unit

    class Registry(app: c_2) {
        private val components = mapOf<Class<*>, Any>(c.d.c.l.i::class.java to c.d.c.l.i(app))

        fun <T> a(type: Class<T>): T = type.cast(components[type])
    }

    companion object {
        private val default = c_2()

        fun c() = default
    }
}
