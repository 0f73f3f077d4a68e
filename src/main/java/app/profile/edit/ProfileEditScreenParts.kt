package app.profile.edit

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.cache.clear.AudioPlayerViewModel
import app.cache.clear.PhotoUploadViewModel
import app.profile.sync.ProfileEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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

/** Removes the selected photo from users/{uid}.face and from storage. */
fun PhotoUploadViewModel.removeSelectedImage() {
    val images = profilePhotos.value.toMutableList()
    val index = currentIndex.value
    if (index !in images.indices) return
    viewModelScope.launch(Dispatchers.IO) {
        val left = removePhotoUseCase.removeImageAndSync(images, index)
        uploadedImages.clear()
        uploadedImages.addAll(left)
        mutableProfilePhotos.value = left.toList()
        _currentIndex.value = left.size
    }
}
