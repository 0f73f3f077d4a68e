/*
 * Holds the state of a profile photo grid and runs two jobs on it: face detection on a chosen
 * image through ML Kit, and photo upload. savePhoto collects the upload use case's result flow on
 * the IO dispatcher. A loading result puts the image's URI string into uploadedImages, publishes a
 * copy as profilePhotos and may move currentIndex. Success or failure lowers that slot's flag and
 * the overall uploading flag.
 */
package app.cache.clear

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.UploadImageHolder
import app.chat.ImageStorageDeleter
import app.media.LoadResult
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.avatar.ProfileImageRemover
import app.avatar.UploadImageUseCase

class PhotoUploadViewModel(
    private val savePhotoUseCase: UploadImageUseCase,
    internal val removePhotoUseCase: ProfileImageRemover,
    private val analyzeImageUseCase: UploadImageHolder,
) : ViewModel() {

    internal val _isPhotoUploading = MutableStateFlow(false)
    val isPhotoUploading: StateFlow<Boolean> = _isPhotoUploading
    /**
     * URI strings in slot order. The same list is passed to the upload use case and edited in the
     * loading branch, so both work on one list.
     */
    internal val uploadedImages: MutableList<String> = mutableListOf()
    /**
     * One flag per slot, six slots. savePhoto only lowers them and indexes them directly, so its
     * index must be 0..5 when a success or failure arrives.
     */
    val photoUploadingStates = listOf(
        MutableStateFlow(false),
        MutableStateFlow(false),
        MutableStateFlow(false),
        MutableStateFlow(false),
        MutableStateFlow(false),
        MutableStateFlow(false)
    )
    private val _uploadSuccess = MutableStateFlow(false)
    val uploadSuccess: StateFlow<Boolean> = _uploadSuccess
    internal val mutableProfilePhotos = MutableStateFlow<List<String>>(emptyList())
    val profilePhotos: StateFlow<List<String>>
        get() = mutableProfilePhotos
    internal val _currentIndex = MutableStateFlow(0)
    val currentIndex: StateFlow<Int> = _currentIndex


    fun detectFaces(imageUri: Uri, callback: (List<Face>?, Exception?) -> Unit) {
        // The detector needs a Context, which is reached only through this cast of the holder's
        // repository; the cast throws ClassCastException if the repository is another type.
        val repository = analyzeImageUseCase.uploadImageRepository as ImageStorageDeleter
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .build()

        // Only an IOException from reading the URI is caught here; detection errors come later
        // through the failure listener, so the callback gets either faces or an exception.
        try {
            InputImage.fromFilePath(repository.context, imageUri).also { image ->
                val detector = FaceDetection.getClient(options)
                // The detector is closed once the task completes, whether it succeeded or failed.
                detector.process(image)
                    .addOnSuccessListener { faces -> callback(faces, null) }
                    .addOnFailureListener { e -> callback(null, e) }
                    .addOnCompleteListener { detector.close() }
            }
        } catch (e: IOException) {
            callback(null, e)
        }
    }


    fun savePhoto(imageUri: Uri, index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _isPhotoUploading.emit(true)
            _uploadSuccess.value = false

            savePhotoUseCase.execute(imageUri, uploadedImages, index).collect(object :
                FlowCollector<LoadResult<String>> {
                override suspend fun emit(value: LoadResult<String>) {

                    // Example: with ["a","b"], index 1 replaces "b"; index 2, or a slot holding an
                    // empty string, appends instead, so the URI lands at the end rather than at
                    // index.
                    when (value) {
                        is LoadResult.Loading -> {
                            // Replace a filled slot, otherwise append the image
                            uploadedImages.getOrNull(index)?.takeIf { it.isNotEmpty() }?.let {
                                uploadedImages[index] = imageUri.toString()
                            } ?: run {
                                uploadedImages.add(imageUri.toString())
                                // Emitted only on append, as the new size, for example 3 after a
                                // third photo; a replacement leaves it unchanged.
                                _currentIndex.emit(uploadedImages.size)
                            }
                            // A copy: the flow holding this very list would see no change when it is
                            // mutated again (a removal, the next photo), and the page would not hear of it.
                            mutableProfilePhotos.value = uploadedImages.toList()
                        }

                        is LoadResult.Success<String> -> {
                            // Only success raises uploadSuccess; failure leaves it at the false
                            // set when the job began.
                            photoUploadingStates[index].emit(false)
                            _isPhotoUploading.emit(false)
                            _uploadSuccess.emit(true)
                        }

                        is LoadResult.Failure -> {
                            photoUploadingStates[index].emit(false)
                            _isPhotoUploading.emit(false)
                        }
                    }
                }
            })
        }
    }


}
