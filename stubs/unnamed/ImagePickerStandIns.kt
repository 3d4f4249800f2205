/*
 * Stand-ins for SSImagePicker's models (com.app.imagepickerlibrary), which is not served: the
 * types that ImagePickerViewModel, a copy of its view model, names, with the members it uses.
 */
package unnamed

class LoadedState

sealed class PickerConfig {
    object Default : PickerConfig()
}

class PickedImage(val id: Long)
