/*
 * Maps network bucket responses into DTOs, adding a stream passed by the caller or matched by list
 * position.
 */
package com.alvotec.modelnow.models.useCase.network

import com.alvotec.modelnow.models.network.responses.BucketResponse
import java.io.InputStream

fun BucketResponse.toBucketResponseDto(
    uriInputStream: InputStream? = null
): BucketResponseDTO {
    return BucketResponseDTO(
        this.bucket,
        this.id,
        this.path,
        uriInputStream
    )
}

fun List<BucketResponse>.toBucketResponseDto(
    uriInputStream: List<InputStream?> = listOf()
): List<BucketResponseDTO> {
    return this.mapIndexed { index, it ->
        BucketResponseDTO(
            it.bucket,
            it.id,
            it.path,
            uriInputStream.getOrNull(index)
        )
    }
}
