/*
 * Exposes the terms and privacy texts from the API service as cold flows, each emitting one
 * NetResult<String> unchanged.
 */
package com.alvotec.modelnow.viewModel.repositories

import com.alvotec.modelnow.core.network.apiServices.BasicApiService
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.models.NetResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BasicRepository constructor(
    private val basicApiService: BasicApiService,
    private val preference: Preference
) {
    /**
     * The API call runs only when the flow is collected, once per collection.
     */
    suspend fun fetchTermsContent(): Flow<NetResult<String>> = flow { emit(basicApiService.fetchTermsContent()) }

    suspend fun fetchPrivacyContent(): Flow<NetResult<String>> = flow { emit(basicApiService.fetchPrivacyContent()) }
}
