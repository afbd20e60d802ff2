// Stand-in for Firestore's query result and its documents.
package c.d.c.l

class q(private val documents: List<Document>) : Iterable<Document> {
    override fun iterator() = documents.iterator()
}

class Document(private val fields: Map<String, Any>) {
    fun b() = fields
}
