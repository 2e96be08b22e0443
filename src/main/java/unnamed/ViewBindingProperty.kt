package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** An activity's view binding: inflated with the activity's layout inflater on first read, then kept. */
class ViewBindingProperty<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : ReadOnlyProperty<Activity, VB> {
    private var binding: VB? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): VB =
        binding ?: inflate(thisRef.layoutInflater, null, false).also { binding = it }
}
