// Stand-in for the Facebook SDK: its "fully initialised" flag.
package c.c

object k {
    var p_3 = false
}
