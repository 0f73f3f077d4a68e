/*
 * Turns each upload state into a flow of results. On success it writes the new image into the list
 * and saves the whole list for the user.
 */
package app.avatar

import app.media.LoadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The images list is changed in place, so the caller's list sees each stored image.
 */
class UpdateImageListAction (
    private val images: MutableList<String>,
    private val index: Int,
    private val useCase: UploadImageUseCase,
) : suspend (LoadResult<String>) -> Flow<LoadResult<String>> {
    override suspend operator fun invoke(state: LoadResult<String>): Flow<LoadResult<String>> =
        when (state) {
            is LoadResult.Loading -> flow {
                emit(LoadResult.Loading)
            }

            is LoadResult.Success -> {
                // Replace the image at the given slot if one is there, otherwise append it
                if (images.getOrNull(index).isNullOrEmpty()) {
                    images.add(state.value)
                } else {
                    images[index] = state.value
                }
                // The save happens while invoke runs, before the returned flow is collected.
                useCase.userDataRepository.setProfileImages(
                    useCase.uid,
                    images
                )
                flow {
                    emit(LoadResult.Success(state.value))
                }
            }

            is LoadResult.Failure -> flow {
                emit(state)
            }

            else -> flow {
                emit(LoadResult.Loading)
            }
        }
}
