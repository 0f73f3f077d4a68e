package app.cache.clear

suspend fun updateImages(viewModel: PhotoUploadViewModel, images: List<String>) {

    // The index follows the photo count, so 3 photos give index 3.
    viewModel.mutableProfilePhotos.value = images
    // The upload list follows the stored photos, so a later upload keeps them in users/{uid}.face.
    viewModel.uploadedImages.clear()
    viewModel.uploadedImages.addAll(images)

    viewModel._currentIndex.emit(images.size)

}
