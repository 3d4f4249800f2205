package unnamed

import android.content.Context
import movie.free.hd.asia.R
import unnamed.RequestHandlers.sIRequestHandler

/** Sends the user to the sign-in screen. */
fun showLoginScreen(fragment: BaseBindingFragment<*>) {
    fragment.hideLoading()
    sIRequestHandler.toLogin()
}

/** Forgets the signed-in user, closes the page and asks for a sign-in again. */
fun logout(fragment: BaseBindingFragment<*>) {
    AppConfig.logout()
    fragment.activity?.finish()
    sIRequestHandler.toLogin()
}

/** Signs in again with the stored credentials, then saves the avatar. */
suspend fun loginAndSync(request: LoginRequest, fragment: ProfileFragment, avatarUrl: String?) {
    val result = try {
        UserRepository.login(request)
    } catch (e: Exception) {
        null
    }
    val user = result?.data
    if (user == null) {
        showLoginScreen(fragment)
    } else {
        AppConfig.setAppUser(user)
        syncSysUser(user.sysUser ?: SysUser(), avatarUrl, fragment)
    }
}

/** Saves the new avatar of the user's profile and shows it. */
suspend fun syncSysUser(sysUser: SysUser, avatarUrl: String?, fragment: ProfileFragment) {
    val result = try {
        UserRepository.updateProfile(sysUser.realname, avatarUrl)
    } catch (e: Exception) {
        null
    }
    fragment.hideLoading()
    if (result?.data == null) {
        fragment.requireContext().showToast(result?.msg ?: fragment.getString(R.string.net_error))
    }
    fragment.updateProfileView()
}

fun Context.showToast(text: String) {
    ToastUtils.show(text)
}
