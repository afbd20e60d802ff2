// Stand-in for the Firebase tasks library's task: a finished result handed to a success listener.
package c.d.a.c.k

import java.util.concurrent.Executor

class Task<T>(val result: T) {
    fun d(executor: Executor, listener: e_2<T>): Task<T> {
        executor.execute { listener.d(result) }
        return this
    }
}
