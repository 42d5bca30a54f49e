/*
 * Wraps the casting calls of CastingApiService in cold flows. Each flow makes its request only
 * when collected and emits at most one NetResult. Feed filters are split into separate query
 * arguments, and applicant decisions are folded into one map. Image uploads run in three steps:
 * read metadata, get authorization through PhotoUploadHelper, then upload. The signed-in user and
 * payment-type labels are read from Preference without any network call.
 */
package com.alvotec.modelnow.viewModel.repositories

import android.net.Uri
import com.alvotec.modelnow.core.network.apiServices.CastingApiService
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.core.ImageMetaData
import com.alvotec.modelnow.models.network.requests.CastingsFeedFilterRequest
import com.alvotec.modelnow.models.network.requests.CreateCastingRequest
import com.alvotec.modelnow.models.network.responses.ApplicantResponse
import com.alvotec.modelnow.models.network.responses.CastingApplyResponse
import com.alvotec.modelnow.models.network.responses.CastingDetailsResponse
import com.alvotec.modelnow.models.network.responses.CastingsFeedResponse
import com.alvotec.modelnow.models.network.responses.CreateCastingResponse
import com.alvotec.modelnow.models.network.responses.MyCastingResponse
import com.alvotec.modelnow.models.network.responses.UpdateApplicantResponse
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.models.useCase.network.toBucketResponseDto
import com.alvotec.modelnow.utils.extentions.getAppContext
import com.alvotec.modelnow.utils.extentions.getImageFileMetadata
import com.alvotec.modelnow.viewModel.viewModels.helper.PhotoUploadHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.InputStream

/**
 * Keeps no mutable state of its own; every method delegates to the API service, the upload helper
 * or the preference store.
 */
class CastingRepository(
    private val castingApiService: CastingApiService,
    private val photoUploadHelper: PhotoUploadHelper,
    private val preference: Preference

    )
{
    /**
     * The request runs again on each collection of the returned flow. A null filter sends only
     * page and limit, with every filter argument null.
     */
    suspend fun fetchCastings(page:Int, limit:Int, castingsFeedFilterRequest: CastingsFeedFilterRequest?) : Flow<NetResult<CastingsFeedResponse?>> {
        return flow {
            emit(castingApiService.fetchCastings(
                page= page,
                limit= limit,
                countryIso = castingsFeedFilterRequest?.countryIso,
                latitude= castingsFeedFilterRequest?.latitude?: null,
                longitude= castingsFeedFilterRequest?.longitude?: null,
                gender = castingsFeedFilterRequest?.gender,
                jobType = castingsFeedFilterRequest?.jobType,
                paymentType = castingsFeedFilterRequest?.paymentType
            ))
        }
    }

    /**
     * The parameter is named modelId but is passed as the only argument to fetchCastingDetails.
     */
    suspend fun fetchCastingDetails(modelId: String) : Flow<NetResult<CastingDetailsResponse?>> {
        return flow {
            emit(castingApiService.fetchCastingDetails(modelId))
        }
    }


    suspend fun fetchMyCastingApplicants(castingId: String) : Flow<NetResult<ApplicantResponse?>> {
        return flow {
            emit(castingApiService.fetchMyCastingApplicants(castingId))
        }
    }


    /**
     * Takes the same arguments as fetchCastings but calls fetchMyCastings and yields
     * MyCastingResponse.
     */
    suspend fun fetchMyCastings(page:Int, limit:Int, castingsFeedFilterRequest: CastingsFeedFilterRequest?) : Flow<NetResult<MyCastingResponse?>> {
        return flow {
            emit(castingApiService.fetchMyCastings(
                page= page,
                limit= limit,
                countryIso = castingsFeedFilterRequest?.countryIso,
                latitude= castingsFeedFilterRequest?.latitude?: null,
                longitude= castingsFeedFilterRequest?.longitude?: null,
                gender = castingsFeedFilterRequest?.gender,
                jobType = castingsFeedFilterRequest?.jobType,
                paymentType = castingsFeedFilterRequest?.paymentType
            ))
        }
    }

    suspend fun fetchMyCastingDetails(castingId: String) : Flow<NetResult<CastingDetailsResponse?>> {
        return flow {
            emit(castingApiService.fetchMyCastingDetails(castingId))
        }
    }

    /**
     * Each request field is passed as its own argument. The request's preferences field goes to
     * the parameter named preference.
     */
    suspend fun postCasting(castingRequest: CreateCastingRequest) : Flow<NetResult<CreateCastingResponse?>> {
        return flow {
            emit(castingApiService.postCasting(
                title = castingRequest.title,
                description = castingRequest.description,
                countryName= castingRequest.countryName,
                countryIso= castingRequest.countryIso,
                cityName= castingRequest.cityName,
                stateName= castingRequest.stateName,
                countyName= castingRequest.countyName,
                continentIso= castingRequest.continentIso,
                latitude= castingRequest.latitude,
                longitude= castingRequest.longitude,
                castingEndDate= castingRequest.castingEndDate,
                paymentType= castingRequest.paymentType,
                paymentDescription= castingRequest.paymentDescription,
                imageIds= castingRequest.imageIds,
                preference= castingRequest.preferences,
                modelId = castingRequest.modelId
            ))
        }
    }

    /**
     * The image ids are passed unchanged in their list order.
     */
    suspend fun applyToCasting(castingId: String, imageIds: List<String>) : Flow<NetResult<CastingApplyResponse?>> {
        return flow {
            emit(castingApiService.applyToCasting(castingId, imageIds))
        }
    }

    /**
     * Keys are built as "models[id]=", so approving applicant id 42 stores "models[42]=" -> 1. The
     * declined set is written after the approved set, so an applicant in both sets ends up as 0.
     * If both sets are null, an empty map is still sent.
     */
    fun updateCastingApplicants(castingId: String, approvedApplicantsSet: LinkedHashSet<ApplicantResponse.ApplicantItemResponse>?, declinedApplicantsSet: LinkedHashSet<ApplicantResponse.ApplicantItemResponse>?): Flow<NetResult<UpdateApplicantResponse>> {
        return flow {
            // 1 marks an approved applicant, 0 a declined one
            val applicantsMap = HashMap<String, Int>()

            approvedApplicantsSet?.forEach { applicant:ApplicantResponse.ApplicantItemResponse ->
                applicantsMap["models[${applicant.id}]="] = 1
            }

            declinedApplicantsSet?.forEach { applicant:ApplicantResponse.ApplicantItemResponse ->
                applicantsMap["models[${applicant.id}]="] = 0
            }

            emit(castingApiService.updateCastingApplicants(castingId, applicantsMap))
        }
    }

    /**
     * Metadata is read through the app context for every Uri, in list order, before authorization
     * is requested. The stream list is handed to toBucketResponseDto as it is.
     */
    suspend fun uploadCastingImages(photoUris: List<Uri>, stream: List<InputStream?>): Flow<NetResult<ArrayList<String>>> {
        return flow {
            val listOfImageFileMetaData = ArrayList<ImageMetaData>()

            photoUris.forEach { uri ->
                listOfImageFileMetaData.add(getAppContext().getImageFileMetadata(uri))
            }

            photoUploadHelper.authorizePhotos(listOfImageFileMetaData)
                .let {  response ->
                    if(response is NetResult.Success) {
                        // If authorization succeeds but carries null data, the flow completes
                        // without emitting anything.
                        response.data?.let { bucketResponse ->
                            emit(photoUploadHelper.uploadToFirebaseStorage(bucketResponse.toBucketResponseDto(stream)))
                        }
                    }

                    // An Error from authorization is passed straight to the collector, and no
                    // upload is attempted. Any other result type emits nothing.
                    if(response is NetResult.Error){
                        emit(response)
                    }
                }
        }
    }

    /**
     * Returns whatever user record Preference currently holds, or null if none is stored.
     */
    fun getSignedInUser(): CurrentUserPO? {
        return preference.userData
    }
    /**
     * Returns null, not false, when no user is signed in, so callers must handle three cases.
     */
    fun isModel(): Boolean? {
        return getSignedInUser()?.isModel()
    }

    /**
     * Returns the value of the first configured casting payment type whose key equals paymentType.
     * It yields null when the filters or their payment types are missing, or when no key matches.
     */
    fun findPaymentTypeValue(paymentType: String?): String? {
        return preference.filtersAndConfigurations?.castingFilters?.paymentTypes?.find {
            it.key == paymentType
        }?.value
    }
}
