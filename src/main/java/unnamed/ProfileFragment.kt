/*
 * Builds the profile screen at runtime and keeps it in step with the stored account. When a user
 * is stored, onViewCreated inflates an avatar header and a column of label/value rows into
 * binding.container. It keeps the avatar and nickname views in fields so updateProfileView can
 * refill them from AppConfig's system user. Picking an avatar image leads to onImagePick, which
 * uploads the file, parses the reply into an avatar URL and hands it to syncProfile. syncProfile
 * then either logs in again from saved credentials or syncs the existing system user in the
 * fragment's lifecycleScope. Failed uploads and unusable replies send the user to the login
 * screen.
 */
package unnamed

import android.net.Uri
import app.popup.ChangePasswordPopup
import app.popup.InputConfirmPopup
import com.lxj.xpopup.XPopup
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ggg.dd.databinding.FragmentProfileBinding
import kotlinx.coroutines.launch
import movie.free.hd.asia.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import timber.log.Timber
import unnamed.RequestHandlers.sIRequestHandler

class ProfileFragment : BaseBindingFragment<FragmentProfileBinding>(), ProfileCallback {
    /**
     * Read once when the fragment is constructed, so later changes in AppConfig are not seen here;
     * onViewCreated decides the whole layout from this value.
     */
    var user: UserInfo? = AppConfig.getAppUser()?.user
    var visitor: UserInfo? = AppConfig.getVisitor()
    var avatar: ImageView? = null
    /**
     * Lazy, so requireActivity is only called when the view model is first used, after the
     * fragment is attached; the fragment itself is passed in as the ProfileCallback.
     */
    private val viewModel: ProfileViewModel by lazy {
        ProfileViewModel(
            this,
            requireActivity()
        )
    }
    var rwNick: TextView? = null

    /**
     * Both view fields are null-checked, so when no user was stored and the header and nickname
     * row were never inflated, this call changes nothing on screen.
     */
    fun updateProfileView() {
        val sysUser = AppConfig.getAppUser()?.sysUser
        Timber.d("sysUser: $sysUser")
        if (sysUser != null) {
            avatar?.run {
                Glide.with(this@ProfileFragment).applyDefaultRequestOptions(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .circleCrop()
                ).load(sysUser.avatar).placeholder(R.drawable.mh)
                    .into(this)
            }
        }

        // A blank or missing real name still shows the marker alone; a realname of "Ann" becomes
        // "Ann >".
        if (sysUser?.realname.isNullOrBlank()) {
            rwNick?.text = " >"
        } else {
            rwNick?.text = sysUser?.realname?.plus(" >")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a stored user no rows are built; only the logout listener and the final
        // updateProfileView call still run.
        if (user == null) {
            sIRequestHandler.toLogin()
        } else {
            // The header holds the avatar, which starts image picking through the view model, and
            // a second view that opens the login screen.
            layoutInflater.inflate(R.layout.dt, null).apply {
                avatar = this.findViewById(R.id.d7)
                avatar?.setOnClickListener { viewModel.pickImage() }

                this.findViewById<View>(R.id.d8).setOnClickListener {
                    navigateToLogin(this@ProfileFragment)
                }

                binding.container.addView(this)
            }


            // Each row is stored as "label|value" and split back at the pipe into its two text
            // views below.
            val gg = ArrayList<String>()
            gg.add(getString(R.string.user_name) + "|" + user?.mobile)
            gg.add(getString(R.string.vip_lever) + "|" + visitor?.vip)
            // A forever VIP uses the fixed constant instead of the stored VIP time, and either
            // value is multiplied by 1000 before it is formatted.
            gg.add(
                getString(R.string.vip_expire) + "|" + (LinkUtils.formatDate(
                    (if (AppConfig.isForeverVip()) 7258089599L else AppConfig.getVipTime()) * 1000L
                ))
            );

            gg.forEach {
                layoutInflater.inflate(R.layout.ev, null).apply {
                    this.findViewById<TextView>(R.id.n2).text = it.split("|")[0]
                    this.findViewById<TextView>(R.id.rw).text = it.split("|")[1]
                    binding.container.addView(this)
                }
            }
            layoutInflater.inflate(R.layout.ev, null).apply {
                this.findViewById<TextView>(R.id.n2).text = getString(R.string.nick_name)
                // Kept in a field so updateProfileView, both at the end of this method and after
                // the nickname popup closes, can write the name into this row.
                this@ProfileFragment.rwNick = this.findViewById(R.id.rw)

                this.setOnClickListener {
                    XPopup.Builder(context).setPopupCallback { updateProfileView() }
                        .asCustom(InputConfirmPopup(context)).show()
                }
                binding.container.addView(this)
            }

            layoutInflater.inflate(R.layout.ev, null).apply {
                this.findViewById<TextView>(R.id.rw).text = ">"
                this.findViewById<TextView>(R.id.n2).text = (getString(R.string.change_pwd))

                this.setOnClickListener {
                    if (AppConfig.isLogined) {
                        XPopup.Builder(context)
                            .asCustom(ChangePasswordPopup(activity ?: return@setOnClickListener)).show()
                    } else {
                        binding.root.context.showToast(binding.root.context.getString(R.string.you_are_not_logged))
                    }
                }

                binding.container.addView(this)
            }
        }
        binding.btnLogout.setOnClickListener {
            if (AppConfig.isLogined) {
                logout(this)
            } else {
                binding.root.context.showToast(binding.root.context.getString(R.string.you_are_not_logged))
            }
        }

        // Runs after rwNick and avatar are assigned, so the first render fills the views just
        // inflated.
        updateProfileView()
    }

    companion object {
        const val DEFAULT_STATE = 0

        fun navigateToLogin(fragment: ProfileFragment) {
            fragment.lifecycleScope.launch {
                showLoginScreen(fragment)
            }
        }

        /**
         * Without a stored system user, this logs in again from the saved user name and password;
         * if either is blank, nothing happens. Otherwise it syncs the existing system user with
         * the new avatar URL.
         */
        fun syncProfile(fragment: ProfileFragment, avatarUrl: String?) {
            val appUser = AppConfig.getAppUser()
            val sysUser = appUser?.sysUser
            Timber.d("sysUser: $sysUser")
            if (sysUser == null) {
                val userName = AppConfig.getUserName()
                val passwd = AppConfig.getPasswd()
                if (!userName.isNullOrBlank() && !passwd.isNullOrBlank()) {
                    val phoneAreaEntity = AppConfig.getPhoneAreaEntity()
                    val code = phoneAreaEntity.phone_code
                    var mobile = userName
                    // The area code is prefixed unless it is "+86" or already present; with code
                    // "+60" and user name "123", mobile becomes "+60123".
                    if (code != "+86" && !userName.startsWith(code)) {
                        mobile = phoneAreaEntity.phone_code + userName
                    }
                    val appPasswd = passwd.trim().toString()
                    val devicesno = DeviceUtils.getUniqueDeviceId()
                    val pid =
                        AppConfig.getMNewPid()
                    val loginRequest =
                        LoginRequest(
                            username = mobile,
                            password = appPasswd,
                            devicesno = devicesno,
                            pid = pid
                        )
                    fragment.lifecycleScope.launch { loginAndSync(loginRequest, fragment, avatarUrl) }
                }
            } else {
                fragment.lifecycleScope.launch { syncSysUser(sysUser, avatarUrl, fragment) }
            }
        }
    }

    override fun onSessionExpired() {
        Timber.d("onSessionExpired")
    }

    override fun onDataReset() {
    }


    /**
     * The loading dialog is shown before the upload starts. The outer try only covers converting
     * the URI to a file and starting the upload; reply handling has its own try.
     */
    override fun onImagePick(uri: Uri) {
        Timber.d("onImagePick: $uri")
        lifecycleScope.launch {
            showLoading("正在上传数据，请稍等...", false)
            try {
                val file = FileUtils.toFile(uri)
                UserRepository.uploadAvatar(
                    file, object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            navigateToLogin(this@ProfileFragment)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            try {
                                // Only status 201 counts as success. Any other status closes the
                                // response and redirects to login, as do a blank parsed result and
                                // any exception while reading or parsing.
                                if (response.code == 201) {
                                    val body = response.body!!.string()
                                    val parseKey = AppConfig.getImageParseKey()!!
                                    val s = LinkUtils.parseResponse(
                                        body, parseKey
                                    )
                                    Timber.d(s)
                                    if (s.isNullOrBlank()) {
                                        navigateToLogin(this@ProfileFragment)
                                    } else {
                                        // The parsed string is passed on as the new avatar URL.
                                        ProfileFragment.syncProfile(this@ProfileFragment, s)
                                    }
                                } else {
                                    response.close()
                                    navigateToLogin(this@ProfileFragment)
                                }
                            } catch (e: Exception) {
                                Timber.e(e)
                                navigateToLogin(this@ProfileFragment)
                            }
                        }
                    })
            } catch (e: Exception) {
                Timber.e(e)
            }

        }
    }


}
