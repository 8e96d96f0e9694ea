/*
 * Runs submitted tasks one at a time, in submission order, on a wrapped executor. Each task is
 * queued inside a wrapper whose finally block starts the next one, so a task that throws still
 * lets the queue move on. active is non-null while a task is handed off or running, and null when
 * the queue is idle.
 */
package unnamed

import java.util.ArrayDeque
import java.util.concurrent.Executor

internal class SerialExecutor(private val executor: Executor) : Executor {
   private val lock: Any = Any()
   private val tasks: ArrayDeque<Runnable> = ArrayDeque()
   private var active: Runnable? = null

   /**
    * Polls under the lock; when the queue is empty, active becomes null, which lets the next
    * execute call restart the chain.
    */
   fun scheduleNext() {
      synchronized(lock) {
         val next = tasks.poll()
         active = next
         if (next != null) {
            executor.execute(next)
         }
      }
   }

   public override fun execute(command: Runnable) {
      synchronized(lock) {
         tasks.offer(Runnable {
            try {
               command.run()
            } finally {
               scheduleNext()
            }
         })
         // Only an idle executor starts a task here; otherwise the running task's wrapper picks
         // this one up when it finishes.
         if (active == null) {
            scheduleNext()
         }
      }
   }
}
