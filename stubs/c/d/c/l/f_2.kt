// Stand-in for Firestore, over the in-process DocumentStore.
package c.d.c.l

import c.d.a.c.k.Task
import c.d.c.c_2

class f_2 private constructor() {
    fun a(path: String) = Collection(path)

    class Collection(val path: String) {
        fun a() = Task(q(DocumentStore.collections[path].orEmpty().map { Document(it) }))
    }

    companion object {
        fun b(context: Any?, app: c_2, auth: Any?, database: String, registry: i, metadata: Any?) = f_2()
    }
}
