package unnamed

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import java.io.File

/** Loads an image file as a drawable; GIF and WebP animations play where the system can decode them. */
object ImageLoader {
    fun loadDrawable(resources: Resources, file: File): Drawable =
        if (Build.VERSION.SDK_INT >= 28) ImageDecoder.decodeDrawable(ImageDecoder.createSource(file))
        else BitmapDrawable(resources, BitmapFactory.decodeFile(file.path))
}
