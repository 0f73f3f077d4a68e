package app.cache.clear

suspend fun updateImages(viewModel: PhotoUploadViewModel, images: List<String>) {

    // The index follows the photo count, so 3 photos give index 3.
    viewModel.mutableProfilePhotos.value = images

    viewModel._currentIndex.emit(images.size)

}
