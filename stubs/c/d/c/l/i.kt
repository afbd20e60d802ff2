// Stand-in for the Firestore component: instances by database name, and what makes one.
// The in-process store needs no context, auth or metadata, so they stay null.
package c.d.c.l

import c.d.c.c_2

class i(val b_4: c_2) {
    val a = HashMap<String, f_2>()
    val c: Any? = null
    val d: Any? = null
    val e: Any? = null
}
