/*
 * Runs one of several background jobs chosen by an integer action id, with the target cast to
 * whatever that id expects. Id 0 drains a task runner: it repeatedly takes the next task, runs it
 * and times the run when fine logging is on, stopping once no task is left. Id 1 calls c on its
 * target with a timeout exception and warns when that returns true, and the remaining ids forward
 * single calls to their targets.
 */
package task

import util.TaskLogger

import android.util.Log

import b5.l_2

import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

import x4.C_2
import x4.q_2

class TaskRunnable(val actionId: Int, val target: Any) : Runnable {

    override fun run() {
        when (actionId) {
            0 -> {
                while (true) {
                    val runner = target as TaskRunner
                    // Taking the next task while synchronized on the runner keeps threads that
                    // share it from claiming the same task; a null result ends the loop.
                    val task = synchronized(runner) { runner.nextTask() } ?: break
                    // A task handed out here must already belong to a queue, since a null queue
                    // throws.
                    val queue = task.queue!!
                    val taskRunner = target as TaskRunner

                    val loggable = TaskRunner.logger.isLoggable(Level.FINE)
                    val startNanos = if (loggable) {
                        System.nanoTime().also { TaskLogger.log(task, queue, "starting") }
                    } else {
                        -1L // Not used.
                    }

                    var completedNormally = false
                    try {
                        TaskRunner.runTask(taskRunner, task)
                        completedNormally = true
                    } finally {
                        if (completedNormally) {
                            if (loggable) {
                                TaskLogger.log(
                                    task,
                                    queue,
                                    "finished run in " + TaskLogger.formatDuration(System.nanoTime() - startNanos),
                                )
                            }
                        } else {
                            // When the task throws, this runnable is handed back to the backend
                            // executor so the remaining tasks still get drained, and the exception
                            // then leaves run.
                            try {
                                (taskRunner.backend.executor as ThreadPoolExecutor).execute(this)
                            } finally {
                                if (loggable) {
                                    TaskLogger.log(
                                        task,
                                        queue,
                                        "failed a run in " + TaskLogger.formatDuration(System.nanoTime() - startNanos),
                                    )
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                val timeoutException = IOException("TIMEOUT")
                if ((target as l_2).c(timeoutException)) {
                    Log.w("Rpc", "No response")
                }
            }

            2 -> (target as q_2).h()
            3 -> {
                val client = ((target as e2.d_2).n as q_2).d
                client.d(client.javaClass.name + " disconnecting because it was signed out.")
            }

            else -> {
                (target as C_2).j.d(com.google.android.gms.common.b_2(4))
            }
        }
    }
}
