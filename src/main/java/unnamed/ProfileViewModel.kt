package unnamed

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

/**
 * Picks an image for the profile and hands it to the callback.
 */
class ProfileViewModel(private val callback: ProfileCallback, private val activity: FragmentActivity) {
    private val picker = activity.activityResultRegistry.register("profile_image", ActivityResultContracts.GetContent()) { uri ->
        uri?.let { callback.onImagePick(it) }
    }

    fun pickImage() {
        picker.launch("image/*")
    }
}
