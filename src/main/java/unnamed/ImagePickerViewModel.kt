/*
 * Keeps the picker's selected images in a private list and signals changes through event flows.
 * handleSelection edits that list by image id inside viewModelScope, then emits true, so
 * collectors can re-read the selection after each call. The state flows start from LoadedState()
 * and PickerConfig.Default.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ImagePickerViewModel(application: Application) : AndroidViewModel(application) {
    private val selectedImageState = MutableStateFlow(LoadedState())
    val selectedImageFlow = selectedImageState.asStateFlow()

    private val pickerConfigState = MutableStateFlow<PickerConfig>(PickerConfig.Default)
    val pickerConfigFlow = pickerConfigState.asStateFlow()

    private val cameraEvents = MutableSharedFlow<Boolean>()
    val cameraEventFlow = cameraEvents.asSharedFlow()

    private val galleryEvents = MutableSharedFlow<Boolean>()
    val galleryEventFlow = galleryEvents.asSharedFlow()

    /**
     * A replay of 1 lets a collector that subscribes later still receive the last preview event.
     */
    private val previewEvents = MutableSharedFlow<Boolean>(1)
    val previewEventFlow = previewEvents.asSharedFlow()

    private val folderEvents = MutableSharedFlow<Boolean>()
    val folderEventFlow = folderEvents.asSharedFlow()

    private val selectedImages = arrayListOf<PickedImage>()

    private val selectionEvents = MutableSharedFlow<Boolean>()
    val selectionEventFlow = selectionEvents.asSharedFlow()

    private val errorEvents = MutableSharedFlow<Boolean>()
    val errorEventFlow = errorEvents.asSharedFlow()


    fun handleSelection(imagePicked: PickedImage, isChecked: Boolean) {
        viewModelScope.launch {
            val imageExists = selectedImages.any { it.id == imagePicked.id }
            val imageIndex = selectedImages.indexOfFirst { it.id == imagePicked.id }

            when {
                // Matching is by id. Unchecking removes the match if there is one, and checking
                // adds only when the id is absent. For example, [A, B] checked with B again stays
                // [A, B], and unchecked with B becomes [A].
                !isChecked -> if (imageExists && imageIndex != -1) selectedImages.removeAt(imageIndex)
                !imageExists -> selectedImages.add(imagePicked)
            }

            // This is emitted even when the list did not change. With no collector subscribed, the
            // event is dropped.
            selectionEvents.emit(true)
        }
    }
}
