/*
 * Carries a bucket reference's fields together with an optional input stream.
 */
package com.alvotec.modelnow.models.useCase.network

import java.io.InputStream

data class BucketResponseDTO(
    val bucket: String?,
    val id: String?,
    val path: String?,
    val uriInputStream: InputStream?,
)
