package app.profile.edit

import android.net.Uri
import app.cache.clear.AudioPlayerViewModel
import app.cache.clear.PhotoUploadViewModel
import app.profile.sync.ProfileEditViewModel

// The profile edit screen reaches its delegates' members under these names.

/** The voice recording's player (its isPlaying state drives the question's play button). */
val ProfileEditViewModel.recordingModel get() = audioPlayDelegate

val AudioPlayerViewModel.photoState get() = isPlaying

val PhotoUploadViewModel.isPhotoUploadingFlow get() = isPhotoUploading

/** Face check with a yes/no answer: true when at least one face was found in the photo. */
fun PhotoUploadViewModel.detectFaces(imageUri: Uri, onResult: (Boolean) -> Unit) =
    detectFaces(imageUri) { faces, _ -> onResult(!faces.isNullOrEmpty()) }

/** Uploads into the given slot, or (index null) into the selected one: the tapped photo, else the next free slot. */
fun PhotoUploadViewModel.uploadProfileImages(uri: Uri, index: Int?) = savePhoto(uri, index ?: currentIndex.value)

/** Selects the photo slot the menu or the cropper acts on. */
fun PhotoUploadViewModel.selectImage(index: Int) {
    _currentIndex.value = index
}
