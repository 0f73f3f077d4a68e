// Stand-in written for this project, not ML Kit face detection: it finds one face, covering the
// whole picture, in an image that decodes at 100x100 pixels or more, and none otherwise.
package com.google.mlkit.vision.face

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import standin.StandInTasks

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}

class FaceDetector internal constructor(val options: FaceDetectorOptions) {
    /**
     * The options never change the result, and the Face given back offers only a bounding box.
     */
    fun process(image: InputImage): Task<List<Face>> = StandInTasks.call {
        if (image.width >= MIN_SIZE && image.height >= MIN_SIZE) listOf(Face(Rect(0, 0, image.width, image.height))) else emptyList()
    }

    /**
     * This stub has an empty body. ML Kit's close releases the detector's resources.
     */
    fun close() {}

    private companion object {
        const val MIN_SIZE = 100
    }
}

class Face internal constructor(val boundingBox: Rect)

class FaceDetectorOptions private constructor(val performanceMode: Int, val classificationMode: Int, val landmarkMode: Int) {

    class Builder {
        private var performanceMode = PERFORMANCE_MODE_FAST
        private var classificationMode = CLASSIFICATION_MODE_NONE
        private var landmarkMode = LANDMARK_MODE_NONE

        fun setPerformanceMode(mode: Int) = apply { performanceMode = mode }
        fun setClassificationMode(mode: Int) = apply { classificationMode = mode }
        fun setLandmarkMode(mode: Int) = apply { landmarkMode = mode }
        fun build() = FaceDetectorOptions(performanceMode, classificationMode, landmarkMode)
    }

    companion object {
        const val PERFORMANCE_MODE_FAST = 1
        const val PERFORMANCE_MODE_ACCURATE = 2
        const val CLASSIFICATION_MODE_NONE = 1
        const val CLASSIFICATION_MODE_ALL = 2
        const val LANDMARK_MODE_NONE = 1
        const val LANDMARK_MODE_ALL = 2
    }
}
