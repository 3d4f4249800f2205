package page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * A page that shows an address, or HTML text, under a title.
 */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val content = intent.getStringExtra("content").orEmpty()
        setContentView(WebView(this).apply {
            if (content.startsWith("http")) loadUrl(content) else loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        })
    }

    companion object {
        /** Opens the page with an address (http...) or HTML text. */
        @JvmStatic
        fun start(context: Context, content: String?, title: String?) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("content", content).putExtra("title", title))
        }
    }
}
