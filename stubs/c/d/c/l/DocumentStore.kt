// Stands in for Firestore's server: collection name -> documents, each a field map.
// Whoever runs the app fills it, as the Firebase console would.
package c.d.c.l

object DocumentStore {
    val collections = HashMap<String, List<Map<String, Any>>>()
}
