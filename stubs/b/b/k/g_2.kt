// Stand-in for the support library's alert dialog; its builder hands on to the framework's.
package b.b.k

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

class g_2 {
    class a_2(val context: Context) {
        val a = Params()

        fun a(): Dialog = AlertDialog.Builder(context).setMessage(a.h)
            .setPositiveButton(a.i, a.j).setNegativeButton(a.k, a.l).create()
    }

    // The builder's parameters: message, positive and negative texts and listeners.
    class Params {
        var h: CharSequence? = null
        var i: CharSequence? = null
        var j: DialogInterface.OnClickListener? = null
        var k: CharSequence? = null
        var l: DialogInterface.OnClickListener? = null
    }
}
