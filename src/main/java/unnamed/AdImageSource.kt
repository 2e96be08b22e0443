package unnamed

import android.net.Uri

// An image of a native ad: the image, its uri, scale and size.
interface AdImageSource {
    fun getImage(): ObjectWrapper<*>?

    fun getUri(): Uri?

    fun getScale(): Double

    fun getWidth(): Int

    fun getHeight(): Int
}
