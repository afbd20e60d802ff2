// Stand-in for the support library's activity base class.
package b.b.k

open class h : android.app.Activity()
