/*
 * Runs a Retrofit call that returns a raw body and unwraps a JSON envelope with code, msg and data
 * fields. Parsing happens inside the Retrofit callback. Every outcome, success or failure, is
 * posted to the main looper and dropped if the owner's lifecycle is DESTROYED by the time it runs.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object NetworkUtils {
    /**
     * Runs the call and hands its answer ({code, msg, data}) to the callback on the main thread,
     * unless the owner is gone by then.
     */
    fun <T> enqueue(owner: LifecycleOwner, call: Call<ResponseBody>, callback: CoinCallback<T>) {
        val main = Handler(Looper.getMainLooper())
        fun deliver(action: () -> Unit) = main.post {
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) action()
        }
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val answer = try {
                    // A null body, unreadable text or JSON that is not an object all end in the
                    // catch and yield null.
                    JsonParser.parseString(response.body()!!.string()).asJsonObject
                } catch (e: Exception) {
                    null
                }
                // A missing "code" falls back to the HTTP status, e.g. a 500 with a non-JSON body
                // reports 500 with a null msg.
                val code = answer?.get("code")?.asInt ?: response.code()
                if (answer != null && code == 0) {
                    val data: T = Gson().fromJson(answer.get("data"), callback.responseType())
                    deliver { callback.onSuccess(data) }
                } else {
                    deliver { callback.onFailure(code, answer?.get("msg")?.asString) }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                deliver { callback.onFailure(-1, null) }
            }
        })
    }
}
