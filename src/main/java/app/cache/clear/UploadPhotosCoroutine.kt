package app.cache.clear

suspend fun uploadPhotos(
    viewModel: PhotoUploadViewModel,
    imageIndex: Int) {
    // The flag clears only once removeImageAndSync returns, and the index becomes the remaining
    // count.
    viewModel._isPhotoUploading.emit(true)
  viewModel.removePhotoUseCase.removeImageAndSync(viewModel.uploadedImages, imageIndex).let {
      // A copy: the list is the one the uploads keep, and the flow only tells a new list.
      viewModel.mutableProfilePhotos.value = it.toList()
      viewModel._isPhotoUploading.emit(false)
      viewModel._currentIndex.emit(it.size)
  }

}
