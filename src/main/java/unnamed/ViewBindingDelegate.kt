package unnamed

import android.app.Activity
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/** An activity's view binding property, as MainActivity holds it. */
interface ViewBindingDelegate<T : ViewBinding> : ReadOnlyProperty<Activity, T>
