/*
 * Holds an UploadImageRepository as a public property and declares no behavior.
 */
package app.cache

import app.chat.UploadImageRepository

class UploadImageHolder(
    val uploadImageRepository: UploadImageRepository
)
