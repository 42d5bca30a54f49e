// Stand-in for Firebase Storage (com.google.firebase:firebase-storage): file store. An upload to
// gs://<bucket>/<path> is sent on a background thread as an HTTP PUT of the bytes to the backend
// stand-in at <base URL>storage/<bucket>/<path>, the base URL being the system property
// "modelnow.baseUrl" (default http://127.0.0.1:8080/). The returned UploadTask completes with the
// outcome; its listeners run on the main Looper unless given an executor.
package com.google.firebase.storage

import android.app.Activity
import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor

class FirebaseStorage private constructor(val bucket: String) {

    val reference: StorageReference
        get() = StorageReference(this, "")

    companion object {
        /** url is "gs://<bucket>/" (a bare bucket name is accepted too). */
        @JvmStatic
        fun getInstance(url: String): FirebaseStorage =
            FirebaseStorage(url.removePrefix("gs://").trim('/'))
    }
}

class StorageReference internal constructor(val storage: FirebaseStorage, val path: String) {

    fun child(pathString: String): StorageReference {
        val childPath = pathString.trim('/')
        return StorageReference(storage, if (path.isEmpty()) childPath else "$path/$childPath")
    }

    /** Reads the whole stream (and closes it) on a background thread and uploads the bytes. */
    fun putStream(stream: InputStream): UploadTask = UploadTask(this, stream).also { it.start() }

    internal fun uploadUrl(): URL {
        val baseUrl = System.getProperty("modelnow.baseUrl", "http://127.0.0.1:8080/")
        val base = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        val encodedPath = path.split('/').joinToString("/") { Uri.encode(it) }
        return URL("${base}storage/${Uri.encode(storage.bucket)}/$encodedPath")
    }
}

class UploadTask internal constructor(
    private val reference: StorageReference,
    private val stream: InputStream
) : Task<UploadTask.TaskSnapshot>() {

    private val source = TaskCompletionSource<TaskSnapshot>()

    /**
     * Carries only the error and its task. Firebase's TaskSnapshot also reports bytes transferred,
     * total byte count, metadata and the storage reference.
     */
    inner class TaskSnapshot internal constructor(val error: Exception?) {
        val task: UploadTask
            get() = this@UploadTask
    }

    internal fun start() {
        Thread({
            try {
                val bytes = stream.use { it.readBytes() }
                val connection = reference.uploadUrl().openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "PUT"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/octet-stream")
                    connection.setFixedLengthStreamingMode(bytes.size)
                    connection.outputStream.use { it.write(bytes) }
                    val code = connection.responseCode
                    if (code !in 200..299) throw IOException("Upload of ${reference.path} failed: HTTP $code")
                } finally {
                    connection.disconnect()
                }
                source.setResult(TaskSnapshot(null))
            } catch (e: Exception) {
                // Listeners get the raw exception here, such as an IOException for a reply outside
                // 2xx. Firebase Storage reports upload failures as a StorageException.
                source.setException(e)
            }
        }, "firebase-storage-upload").start()
    }

    /** The upload's state now: after a failure it carries the error. */
    val snapshot: TaskSnapshot
        get() = if (source.task.isSuccessful) source.task.result else TaskSnapshot(source.task.exception)

    override fun isComplete(): Boolean = source.task.isComplete

    override fun isSuccessful(): Boolean = source.task.isSuccessful

    /**
     * Always false in this stub, since nothing cancels the source and there is no cancel, pause or
     * resume as on Firebase's UploadTask.
     */
    override fun isCanceled(): Boolean = source.task.isCanceled

    override fun getResult(): TaskSnapshot = source.task.result

    override fun <X : Throwable> getResult(exceptionType: Class<X>): TaskSnapshot = source.task.getResult(exceptionType)

    override fun getException(): Exception? = source.task.exception

    override fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>): Task<TaskSnapshot> =
        apply { source.task.addOnSuccessListener(listener) }

    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in TaskSnapshot>): Task<TaskSnapshot> =
        apply { source.task.addOnSuccessListener(activity, listener) }

    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in TaskSnapshot>): Task<TaskSnapshot> =
        apply { source.task.addOnSuccessListener(executor, listener) }

    override fun addOnFailureListener(listener: OnFailureListener): Task<TaskSnapshot> =
        apply { source.task.addOnFailureListener(listener) }

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<TaskSnapshot> =
        apply { source.task.addOnFailureListener(activity, listener) }

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<TaskSnapshot> =
        apply { source.task.addOnFailureListener(executor, listener) }

    // Complete listeners are handed this task, not the inner one.
    override fun addOnCompleteListener(listener: OnCompleteListener<TaskSnapshot>): Task<TaskSnapshot> =
        apply { source.task.addOnCompleteListener { listener.onComplete(this) } }

    override fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<TaskSnapshot>): Task<TaskSnapshot> =
        apply { source.task.addOnCompleteListener(activity) { listener.onComplete(this) } }

    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TaskSnapshot>): Task<TaskSnapshot> =
        apply { source.task.addOnCompleteListener(executor) { listener.onComplete(this) } }
}
