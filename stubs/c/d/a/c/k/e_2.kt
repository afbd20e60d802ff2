// Stand-in for the Firebase tasks library's success listener.
package c.d.a.c.k

interface e_2<T> {
    fun d(result: T)
}
