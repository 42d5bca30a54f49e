/*
 * Asks the photo API to authorize uploads from each image's size and dimensions, then streams
 * authorized buckets to Firebase Storage at their bucket and path. The single-bucket upload
 * returns the bucket id or a failure. The list upload starts every task before awaiting any, so
 * uploads overlap, and it returns the ids of those that succeeded. A failed upload is read from
 * its snapshot's error rather than thrown.
 */
package com.alvotec.modelnow.viewModel.viewModels.helper

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import com.alvotec.modelnow.core.network.apiServices.PhotoApiService
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.Problem
import com.alvotec.modelnow.models.core.ImageMetaData
import com.alvotec.modelnow.models.network.requests.PhotoAuthRequest
import com.alvotec.modelnow.models.network.responses.BucketResponse
import com.alvotec.modelnow.models.useCase.network.BucketResponseDTO
import kotlinx.coroutines.tasks.await

class PhotoUploadHelper(
    private val photoApiService: PhotoApiService
) {

    suspend fun authorizePhotos(imagesMetadata: List<ImageMetaData>): NetResult<ArrayList<BucketResponse>> {
        val photoAuthRequests = imagesMetadata.map { PhotoAuthRequest(it.size, it.width, it.height) }
        return photoApiService.authorizePhotos(photoAuthRequests)
    }

    suspend fun uploadToFirebaseStorage(bucket: BucketResponseDTO): NetResult<String> {

        // A bucket lacking bucket, path or stream gets no task, so the snapshot is null and the
        // result is a failure with an empty description and no exception.
        val taskSnapshot = createUploadTask(bucket)?.awaitSnapshot()
        return if (taskSnapshot?.task?.isSuccessful == true) {
            NetResult.Success(bucket.id)
        } else {
            NetResult.Error.Failure(
                statusCode = null,
                errorResponse = Problem("", errorDescription = taskSnapshot?.error?.localizedMessage.orEmpty()),
                exception = taskSnapshot?.error
            )
        }
    }

    suspend fun uploadToFirebaseStorage(bucketsList: List<BucketResponseDTO>): NetResult<ArrayList<String>> {

        // Buckets that actually got an upload task, in the same order as the tasks
        val uploadedBuckets = ArrayList<BucketResponseDTO>()
        val tasks: ArrayList<UploadTask> = ArrayList<UploadTask>().apply {
            bucketsList.forEach { bucket ->
                createUploadTask(bucket)?.let {
                    add(it)
                    uploadedBuckets.add(bucket)
                }
            }
        }
        val tasksSnapshots: ArrayList<UploadTask.TaskSnapshot> = ArrayList<UploadTask.TaskSnapshot>().apply {
            tasks.forEach { task ->
                add(task.awaitSnapshot())
            }
        }
        val successfulUploadsPath = ArrayList<String>()
        // With an empty list, or when every bucket is skipped, the result is a success with no
        // ids.
        var defaultResult: NetResult<ArrayList<String>> = NetResult.Success(arrayListOf())

        tasksSnapshots.forEachIndexed { index, taskSnapshot ->
            if (taskSnapshot.task.isSuccessful) {
                successfulUploadsPath.add(uploadedBuckets[index].id.orEmpty())
            } else {
                // Only the last failure is kept, and it is returned only if nothing succeeded. For
                // example, with three uploads and one success, the result is a success holding one
                // id.
                defaultResult = NetResult.Error.Failure(
                    statusCode = null,
                    errorResponse = Problem("", errorDescription = taskSnapshot.error?.localizedMessage.orEmpty()),
                    exception = taskSnapshot.error
                )
            }
        }
        return if (successfulUploadsPath.isNotEmpty()) {
            NetResult.Success(successfulUploadsPath)
        } else {
            defaultResult
        }
    }

    private suspend fun UploadTask.awaitSnapshot(): UploadTask.TaskSnapshot =
        try {
            await()
        } catch (e: Exception) {
            // await throws when the task fails. A completed task's snapshot still carries the
            // error, but an incomplete one rethrows.
            if (!isComplete) throw e
            snapshot
        }

    private fun createUploadTask(bucketDTO: BucketResponseDTO): UploadTask? {
        val bucket = bucketDTO.bucket
        val path = bucketDTO.path
        val uriInputStream = bucketDTO.uriInputStream
        return if (bucket != null && path != null && uriInputStream != null) {
            FirebaseStorage.getInstance("gs://$bucket/")
                .reference
                .child(path)
                .putStream(uriInputStream)
        } else {
            null
        }
    }
}
