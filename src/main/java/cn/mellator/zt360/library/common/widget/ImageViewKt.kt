/*
 * Extension functions load images into an ImageView with Glide, from a URL or a resource id. The
 * two loadImg variants center-crop and round corners through RadiusTransformation, and a null URL
 * clears the image instead of loading. loadImgWithNoFlicking skips animation and sets the drawable
 * in its own target, then calls back.
 */
package cn.mellator.zt360.library.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.Glide

import transformation.RadiusTransformation

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

import kotlin.math.max

fun ImageView.loadImg(context: Context, url: String?, radius: Int = 16) {
    if (url == null) {
        setImageBitmap(null)
    } else {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.centerCropTransform().transform(RadiusTransformation(max(1, radius))))
            .into(this)
    }
}

fun ImageView.loadImgWithNoFlicking(
    context: Context,
    url: String?,
    radius: Int = 16,
    result: (Boolean) -> Unit
) {
    if (url == null) {
        setImageBitmap(null)
    } else {
        Glide.with(context)
            .load(url)
            .apply(
                RequestOptions()
                    .dontAnimate()
                    .skipMemoryCache(false)
            )
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    setImageDrawable(resource)
                    // Only onResourceReady invokes result, always with true; a null URL clears the
                    // image without calling it.
                    result.invoke(true)
                }
            })
    }
}

fun ImageView.loadImg(context: Context, resId: Int, radius: Int = 16) {
    Glide.with(context)
        .load(resId)
        .apply(RequestOptions.centerCropTransform().transform(RadiusTransformation(max(1, radius))))
        .into(this)
}
