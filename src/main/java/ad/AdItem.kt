package ad

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import adsdk.AdManager

/**
 * One advert of an [AdInfo]: its image (address, and the drawable when the ad manager has
 * already loaded it) and the page a click opens.
 */
class AdItem(
    @JvmField val imageUrl: String? = null,
    @JvmField val link: String? = null,
    @JvmField val drawable: Drawable? = null
) {
    /** The image address; the service dialog loads it as the QR code picture. */
    val url: String?
        get() = imageUrl

    fun click(activity: Activity, adMgr: AdManager?) {
        onClick(activity, adMgr)
    }

    /**
     * Opens [link] in whatever app handles it; an advert without a link, or with no app to open
     * it, does nothing.
     */
    fun onClick(context: Context, adMgr: AdManager?) {
        val target = link
        if (target.isNullOrBlank()) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(target))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // nothing can show the page
        }
    }

    override fun toString(): String = "AdItem(imageUrl=$imageUrl, link=$link, drawable=$drawable)"
}
