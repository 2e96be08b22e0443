package com.zentano.tlpacker.ui.pack_creation.editors

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.zentano.tlpacker.PackerApp
import com.zentano.tlpacker.R
import com.zentano.tlpacker.ui.pack_creation.PackCreationActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppComponent
import unnamed.EditFileDialog
import unnamed.PackData
import unnamed.PackFilesAdapter
import unnamed.ResourceType
import unnamed.Step3Fragment
import unnamed.Step3ModifiedFilesFragment

/**
 * A pack holding one entry, opened as the app opens it (the pack in the holder, PackCreationActivity,
 * step 3), and the entry's editor opened by the edit on its row in the entry's category.
 */
class EditorScreen(category: ResourceType, fill: PackData.(File) -> PackData) {
    private val app = RuntimeEnvironment.getApplication() as PackerApp
    private val component = app.generatedComponent() as AppComponent
    private val editedPack = component.editedPack.get()
    private val activity: PackCreationActivity
    private val step3: Step3Fragment

    /** The entry's file: a real PNG, as the image entries hold. */
    val file: File = component.tempDirectoryProvider.get().createTempFile().apply {
        outputStream().use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    val pack: PackData get() = editedPack.flow.value

    val editor: DialogFragment

    init {
        editedPack.update(editedPack.flow.value.fill(file))
        activity = Robolectric.buildActivity(PackCreationActivity::class.java).setup().get()
        activity.findViewById<ViewPager2>(R.id.steps_pager)!!.setCurrentItem(2, false)
        idle()
        step3 = activity.supportFragmentManager.fragments.first { it is Step3Fragment } as Step3Fragment
        // The category's click handler and the row's edit (onEditFile), called as Step 3's rows call them.
        Step3Fragment.SectionClickHandler(step3).invoke(category)
        idle()
        Step3ModifiedFilesFragment.onEditFile(files, files.viewModel.files.value[0])
        idle()
        editor = step3.childFragmentManager.fragments.first { it is EditFileDialog } as DialogFragment
    }

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /** Step 3's list of the category's files. */
    private val files get() = step3.childFragmentManager.findFragmentByTag("Step3ModifiedFilesFragment") as Step3ModifiedFilesFragment

    /** Runs the main looper, with the frame that lays the views out. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    fun <T : View> view(id: Int): T = editor.requireView().find(id)

    fun string(id: Int) = app.getString(id)

    fun text(id: Int) = view<TextView>(id).text.toString()

    fun type(id: Int, text: String) {
        val field = view<EditText>(id)
        if (field is AutoCompleteTextView) field.setText(text, false) else field.setText(text)
        idle()
    }

    fun check(id: Int, checked: Boolean) {
        view<CompoundButton>(id).isChecked = checked
        idle()
    }

    /** The error the number field's input layout shows, or null. */
    fun error(id: Int) = (view<View>(id).parent.parent as TextInputLayout).error?.toString()

    /** Closes the editor as the user does (back or a touch outside cancels the dialog). */
    fun close() {
        editor.requireDialog().cancel()
        idle()
    }

    /** The name Step 3 shows on the entry's row, once it is [name] (the list's diff runs off the main thread) or after 5 s. */
    fun rowName(name: String): String {
        val list = files.requireView().find<RecyclerView>(R.id.files_list).adapter as PackFilesAdapter
        val deadline = System.currentTimeMillis() + 5_000
        while (list.currentList[0].name != name && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        return list.currentList[0].name
    }

    /**
     * Presses save to file and creates the document in the picker that opens: the document's MIME
     * type and suggested name, and the bytes the editor wrote into it.
     */
    fun saveToFile(): Triple<String?, String?, ByteArray> {
        view<View>(R.id.save_to_file).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        val uri = Uri.parse("content://documents/created")
        val document = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(uri, document)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        return Triple(picker.intent.type, picker.intent.getStringExtra(Intent.EXTRA_TITLE), document.toByteArray())
    }
}
