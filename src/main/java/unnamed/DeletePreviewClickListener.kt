package unnamed

import android.view.View
import java.io.File

/** A preview's delete button: hands the row's file to the adapter's onDelete. */
class DeletePreviewClickListener(private val adapter: Step2Fragment.PreviewAdapter, private val file: File) :
    View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onDelete.invoke(file)
    }
}
