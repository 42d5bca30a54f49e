/*
 * Wraps ModelApiService calls in cold Flows that each emit the service's NetResult once when
 * collected; nothing runs until collection, and each new collection repeats the network calls. The
 * two upload paths chain three steps. First, PhotoUploadHelper authorizes image metadata and
 * returns bucket responses. Second, the helper uploads the streams to Firebase Storage and returns
 * image ids. Third, the API is told which ids to attach. Each step runs only after a
 * NetResult.Success with non-null data from the step before it, and NetResult.Error values from
 * any step are emitted unchanged.
 */
package com.alvotec.modelnow.viewModel.repositories

import android.net.Uri
import com.canhub.cropper.CropImageView
import com.alvotec.modelnow.core.network.apiServices.ModelApiService
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.core.ImageMetaData
import com.alvotec.modelnow.models.isSuccessful
import com.alvotec.modelnow.models.network.requests.LoveImageRequest
import com.alvotec.modelnow.models.network.requests.ModelsFeedFilterRequest
import com.alvotec.modelnow.models.network.responses.BucketResponse
import com.alvotec.modelnow.models.network.responses.FavoriteModelsResponse
import com.alvotec.modelnow.models.network.responses.InviteModelResponse
import com.alvotec.modelnow.models.network.responses.LoveModelImageResponse
import com.alvotec.modelnow.models.network.responses.LovedImagesResponse
import com.alvotec.modelnow.models.network.responses.ModelDetailsResponse
import com.alvotec.modelnow.models.network.responses.ModelFeedResponse
import com.alvotec.modelnow.models.network.responses.ModelImageUploadResponse
import com.alvotec.modelnow.models.network.responses.RateModelImagesResponse
import com.alvotec.modelnow.models.useCase.network.toBucketResponseDto
import com.alvotec.modelnow.utils.extentions.getAppContext
import com.alvotec.modelnow.utils.extentions.getImageFileMetadata
import com.alvotec.modelnow.viewModel.viewModels.helper.PhotoUploadHelper
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ModelRepository(
    private val modelApiService: ModelApiService,
    private val photoUploadHelper: PhotoUploadHelper,
    private val preference: Preference,
) {

    /**
     * A null filter sends every filter parameter as null, leaving only page and limit. The
     * filter's ageMax/ageMin, heightMax/heightMin and shoesMax/shoesMin go out under the same names.
     */
    suspend fun fetchModels(
        page: Int,
        limit : Int,
        modelsFeedFilterRequest : ModelsFeedFilterRequest?,
    ): Flow<NetResult<ModelFeedResponse>> = flow {
        emit(
            modelApiService.fetchModels(
                page = page,
                limit = limit,
                countryIso =  modelsFeedFilterRequest?.countryIso,
                latitude =  modelsFeedFilterRequest?.latitude,
                longitude  = modelsFeedFilterRequest?.longitude,
                radius =  modelsFeedFilterRequest?.radius,
                gender = modelsFeedFilterRequest?.gender,
                ageMax =  modelsFeedFilterRequest?.ageMax,
                ageMin =   modelsFeedFilterRequest?.ageMin,
                disciplines =  modelsFeedFilterRequest?.disciplines,
                ethnicityIds =  modelsFeedFilterRequest?.ethnicityIds,
                hairIds =  modelsFeedFilterRequest?.hairIds,
                heightMax =  modelsFeedFilterRequest?.heightMax,
                heightMin =  modelsFeedFilterRequest?.heightMin,
                shoesMax =  modelsFeedFilterRequest?.shoesMax,
                shoesMin =   modelsFeedFilterRequest?.shoesMin,
            )
        )
    }

    /**
     * Emits whatever the service returns for the id, error results included, with no extra checks.
     */
    suspend fun fetchModelDetails(
        modelId: String,
    ): Flow<NetResult<ModelDetailsResponse>> = flow {
        emit(
            modelApiService.fetchModelDetails(modelId = modelId)
        )
    }

    /**
     * Page defaults to 1 and is the only parameter sent.
     */
    suspend fun fetchLovedModelImages(
        page: Int = 1,
    ): Flow<NetResult<LovedImagesResponse?>> = flow {
        emit(modelApiService.fetchLovedImages(page = page))
    }

    /**
     * Maps the filter field for field exactly as fetchModels does. Page has a default but limit
     * does not, so callers that skip page must pass limit by name.
     */
    suspend fun fetchFavoriteModelImages(
        page: Int = 1,
        limit : Int,
        modelsFeedFilterRequest: ModelsFeedFilterRequest?
    ): Flow<NetResult<FavoriteModelsResponse?>> = flow {
        emit(
            modelApiService.fetchFavoriteModels(
                page = page,
                limit = limit,
                countryIso =  modelsFeedFilterRequest?.countryIso,
                latitude =  modelsFeedFilterRequest?.latitude,
                longitude  = modelsFeedFilterRequest?.longitude,
                radius =  modelsFeedFilterRequest?.radius,
                gender = modelsFeedFilterRequest?.gender,
                ageMax =  modelsFeedFilterRequest?.ageMax,
                ageMin =   modelsFeedFilterRequest?.ageMin,
                disciplines =  modelsFeedFilterRequest?.disciplines,
                ethnicityIds =  modelsFeedFilterRequest?.ethnicityIds,
                hairIds =  modelsFeedFilterRequest?.hairIds,
                heightMax =  modelsFeedFilterRequest?.heightMax,
                heightMin =  modelsFeedFilterRequest?.heightMin,
                shoesMax =  modelsFeedFilterRequest?.shoesMax,
                shoesMin =   modelsFeedFilterRequest?.shoesMin,
            )
        )
    }

    /**
     * The whole list goes out in a single request, and the emitted result carries a nullable list
     * of responses.
     */
    suspend fun loveImage(
        loveModelRequestList: List<LoveImageRequest>
    ): Flow<NetResult<ArrayList<LoveModelImageResponse>?>> = flow {
        emit(modelApiService.loveModelImage(loveModelRequestList))
    }


    /**
     * The casting id goes in the path.
     */
    suspend fun inviteToCasting(
        castingId: String, modelId: String
    ): Flow<NetResult<InviteModelResponse>> = flow {
        emit(
            modelApiService.inviteToCasting(
                castingId = castingId,
                modelId = modelId
            )
        )
    }

    suspend fun favoriteModel(
        userId: String,
    ): Flow<NetResult<Any?>> = flow {
        emit(
            modelApiService.favoriteModel(
                userId = userId
            )
        )
    }


    /**
     * The list of ids is forwarded under the service parameter named userId.
     */
    suspend fun unFavoriteModels(
        userIds: List<String>,
    ): Flow<NetResult<Any?>> = flow {
        emit(
            modelApiService.unFavoriteModels(
               userId = userIds
            )
        )
    }

    /**
     * A null imageId is passed through to the service as is.
     */
    suspend fun reportImage(
        imageId: String?,
    ): Flow<NetResult<Any?>> = flow {
        emit(
            modelApiService.reportImage(
                imageId = imageId
            )
        )
    }

    /**
     * Page is the only parameter sent and is passed positionally.
     */
    suspend fun fetchRateModelImages(
        page: Int = 1,
    ): Flow<NetResult<RateModelImagesResponse?>> = flow {
        emit(
            modelApiService.fetchRateModelImages(page)
        )
    }

    suspend fun uploadAvatarPicture(
       result : CropImageView.CropResult,
        stream: InputStream?,
        fileSize: Long
    ): Flow<NetResult<Boolean>> = flow {
        // If either rectangle is missing, the flow completes without emitting anything. Collectors
        // must therefore treat an empty flow as a possible outcome.
        val cropSize = result.cropRect ?: return@flow
        val wholeImage = result.wholeImageRect ?: return@flow

        // Authorization receives exactly one ImageMetaData, built from the whole image's width and
        // height plus the caller's fileSize. The crop rectangle is used only later, in
        // updateAvatar.
        val apiResponse = photoUploadHelper.authorizePhotos(
            listOf(
                ImageMetaData(
                    wholeImage.width(),
                    wholeImage.height(),
                    fileSize
                )
            )
        )

        (apiResponse as? NetResult.Success<ArrayList<BucketResponse>>)?.data?.let {
            // Only the first bucket is used, matching the single metadata entry sent. An empty
            // list makes first() throw NoSuchElementException.
            val bucketResponseDto = it.first().toBucketResponseDto(stream)

            val uploadResult = photoUploadHelper.uploadToFirebaseStorage(bucketResponseDto)

            (uploadResult as? NetResult.Success<String>)?.data?.let {

                // The id returned by the upload is sent with the crop as an offset and a size. For
                // example, a crop Rect(100, 50, 600, 550) sends pointX 100, pointY 50, cropWidth
                // 500 and cropHeight 500.
                val apiPostImageResponse = modelApiService.updateAvatar(
                    imageId = it,
                    pointX = cropSize.left,
                    pointY = cropSize.top,
                    cropWidth = cropSize.width(),
                    cropHeight = cropSize.height(),
                )

                // On success the analytics event is logged before true is emitted. A result that
                // is neither successful nor a NetResult.Error emits nothing.
                if (apiPostImageResponse.isSuccessful()) {
                    AnalyticsTags.logFirebaseEvent(AnalyticEvents.PROFILE_PICTURE_CHANGED)
                    emit(NetResult.Success(true))
                } else if (apiPostImageResponse is NetResult.Error) {
                    emit(apiPostImageResponse)
                }
            }

            // Runs after the success branch. That branch needs a Success with data, so at most one
            // of the two branches emits.
            uploadResult.let { result ->
                if (result is NetResult.Error) {
                    emit(result)
                }
            }
        }

        // The authorization error is checked last. A Success with null data skips every branch, so
        // the flow ends with no value.
        apiResponse.let {
            if (apiResponse is NetResult.Error) {
                emit(apiResponse)
            }
        }
    }


    suspend fun uploadModelPhotos(
        photoUris: List<Uri>,
        stream: List<InputStream?>
    ): Flow<NetResult<ModelImageUploadResponse?>> = flow {
        // Metadata is read for each Uri through the application context, keeping the list order.
        // The stream list is handed separately to toBucketResponseDto together with all the
        // buckets.
        val imageMetaData = photoUris.map {
              getAppContext().getImageFileMetadata(it)
        }

        val apiResponse = photoUploadHelper.authorizePhotos(imageMetaData)

        (apiResponse as? NetResult.Success<ArrayList<BucketResponse>>)?.data?.let {
            val bucketResponseDto = it.toBucketResponseDto(stream)
            val uploadResult = photoUploadHelper.uploadToFirebaseStorage(bucketResponseDto)

            (uploadResult as? NetResult.Success<ArrayList<String>>)?.data?.let {
                // Builds form-style keys from each id's position in the list. For example, ids
                // ["a", "b"] become image_ids[0]=a and image_ids[1]=b. A null entry is skipped but
                // still uses up its index, so the keys after it keep their original numbers.
                val apiBodyImageIds = HashMap<String, String>().apply {
                    for ((index, imageId) in it.withIndex()) {
                        imageId?.let {
                            put("image_ids[$index]", imageId)
                        }
                    }
                }

                val apiPostImageResponse = modelApiService.updateModelPhotos(
                    imageIds = apiBodyImageIds
                )
                // Unlike the avatar path, the API result is emitted whatever it is, success or
                // error, with no analytics event.
                emit(apiPostImageResponse)
            }

            // Only an upload error is emitted here, since the branch above has already handled a
            // Success with data.
            uploadResult.let { result ->
                if (result is NetResult.Error) {
                    emit(result)
                }
            }
        }

        // An authorization error is emitted last. For a Success with null data, the flow completes
        // without emitting.
        apiResponse.let {
            if (apiResponse is NetResult.Error) {
                emit(apiResponse)
            }
        }

    }

}
