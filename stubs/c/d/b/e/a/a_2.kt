// Stand-in for the Google services library's preconditions.
package c.d.b.e.a

object a_2 {
    fun <T> n(ref: T?, message: Any): T = ref ?: throw NullPointerException(message.toString())
}
