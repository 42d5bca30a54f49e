package com.alvotec.modelnow.models.useCase

/**
 * One of my photos picked for a casting application: its id (sent with the application) and the
 * image URL shown in the grid. Empty strings stand for the add tile's placeholder.
 */
data class ApplyImageObject(
    val id: String,
    val uri: String
)
