/*
 * Drives the authors step of the pack creator through its real UI under Robolectric and checks
 * each action against the edited pack held in the app's component. Every test first loads a pack
 * into the shared editedPack holder, then starts PackCreationActivity and moves its pager to the
 * authors page. Clicks and key presses go through views, and idle() drains the main looper after
 * each one so that state flows, list diffs and fragment transactions settle before the assertions
 * run. Work done off the main thread, such as database access, is waited for with await, which
 * polls a condition under a ten-second deadline.
 */
package com.zentano.tlpacker.ui.authors

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.zentano.tlpacker.PackerApp
import com.zentano.tlpacker.R
import com.zentano.tlpacker.ui.pack_creation.PackCreationActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.AppComponent
import unnamed.AuthorColorEditorFragment
import unnamed.AuthorEditorFragment
import unnamed.AuthorItem
import unnamed.BonusType
import unnamed.DbAuthorPickerFragment
import unnamed.PackData
import unnamed.AuthorsFragment

/** Step 4 (the pack's authors) and its dialogs, from the pack creation screen as the app opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AuthorsScreenTest {
    /**
     * Cast to PackerApp because Robolectric builds the application named in the manifest; its
     * component supplies the same singletons the screens use.
     */
    private val app = RuntimeEnvironment.getApplication() as PackerApp
    private val component = app.generatedComponent() as AppComponent
    /**
     * Shared holder of the pack being edited: tests write into it before starting the activity and
     * read its flow to see what the screen changed.
     */
    private val editedPack = component.editedPack.get()
    private val temp = component.tempDirectoryProvider.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until check holds (work on the IO dispatcher and Room's executor). */
    private fun await(check: () -> Boolean) {
        // Polls every 20 ms; check fails the test with "timed out" after ten seconds rather than
        // letting it hang.
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Idling between checks delivers results that background threads have posted to the
            // main thread; the sleep gives those threads time to run.
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * Builds a 4-pixel-high PNG of one colour whose width identifies it later; for example, png(6,
     * BLUE) decodes to a bitmap 6 pixels wide.
     */
    private fun png(width: Int, color: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    private fun icon(width: Int) = temp.createTempFile().apply { writeBytes(png(width, Color.RED)) }

    /**
     * File("") means an author with no icon; the last argument is the value the icon_height field
     * edits, so typing 40 there stores 40.
     */
    private fun author(name: String, icon: File = File(""), color: Int = Color.BLACK) = AuthorItem(icon, name, color, "", 70)

    /** The main screen's "new pack" sets the pack and starts the creator; step 4 is the pager's page 3. */
    private fun openStep4(vararg authors: AuthorItem): PackCreationActivity {
        // The pack has an icon and a title but empty lists everywhere except its authors.
        editedPack.update(PackData(icon(4), "T", "", "", UUID.randomUUID(), 1, emptySet(), false, BonusType.DEFAULT,
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), authors.toList()))
        val activity = Robolectric.buildActivity(PackCreationActivity::class.java).setup().get()
        // Jumping to page 3 without smooth scrolling creates the AuthorsFragment at once; the idle
        // that follows lets its list bind.
        activity.requireViewById<ViewPager2>(R.id.steps_pager).setCurrentItem(3, false)
        idle()
        return activity
    }

    /**
     * single() fails if the fragment is absent or present twice, so each lookup also asserts that
     * exactly one such fragment is attached.
     */
    private inline fun <reified T : Fragment> PackCreationActivity.shown(): T = supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun PackCreationActivity.rows(): RecyclerView = shown<AuthorsFragment>().requireView().requireViewById(R.id.authors_list)

    /**
     * A view holder exists only once the list has laid out that position; the !! turns a missing
     * row into an immediate failure.
     */
    private fun PackCreationActivity.row(index: Int): View = rows().findViewHolderForAdapterPosition(index)!!.itemView

    private fun PackCreationActivity.editor(): View = shown<AuthorEditorFragment>().requireView()

    private fun View.click(id: Int) {
        requireViewById<View>(id).performClick()
        idle()
    }

    /**
     * Sets the text without idling, so text listeners run synchronously while anything they post
     * waits for the next idle.
     */
    private fun View.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)

    /** Types into the hex field and leaves it, which is when it is checked. */
    private fun View.typeHex(text: String) {
        val hex = requireViewById<EditText>(R.id.color_text)
        hex.requestFocus()
        hex.setText(text)
        requireViewById<EditText>(R.id.link).requestFocus()
    }

    /**
     * Names of the pack's authors in order, read from the holder rather than from the list, so
     * removals are checked on the data.
     */
    private fun names() = editedPack.flow.value.authors.map { it.name }

    @Test
    fun listShowsEachAuthorsIconAndNameInItsColour() {
        val activity = openStep4(author("Ann", icon(6), Color.BLUE), author("Bob"))
        val ann = activity.row(0)
        assertEquals("Ann", ann.requireViewById<TextView>(R.id.name).text.toString())
        assertEquals(Color.BLUE, ann.requireViewById<TextView>(R.id.name).currentTextColor)
        assertEquals(6, ann.requireViewById<ImageView>(R.id.image).drawable.intrinsicWidth)
        assertNotNull(activity.row(1).requireViewById<ImageView>(R.id.image).drawable)
    }

    @Test
    fun addedAuthorEditedInTheEditorIsThePacksNewAuthor() {
        val activity = openStep4(author("Ann"))
        activity.shown<AuthorsFragment>().requireView().click(R.id.add)
        // The new author takes the palette's colour of its place (md_pink_700 is the second).
        val pink = app.getColor(R.color.md_pink_700)
        // The new author is appended at index 1 as soon as add is pressed, before anything is
        // typed, with empty icon, name and link.
        assertEquals(AuthorItem(File(""), "", pink, "", 70), editedPack.flow.value.authors[1])
        val editor = activity.editor()
        editor.type(R.id.name, "Bob")
        editor.type(R.id.link, "https://b.example")
        editor.type(R.id.icon_height, "40")
        // Five hex digits do not make an RGB colour, so the field shows the error and the author's
        // colour stays pink.
        editor.typeHex("#12345")
        val hexLayout = editor.requireViewById<View>(R.id.color_text).parent.parent as TextInputLayout
        assertEquals(app.getString(R.string.value_must_be_an_rgb_hex_color), hexLayout.error)
        assertEquals(pink, editedPack.flow.value.authors[1].color)
        // Six digits are accepted and stored as an opaque colour: #112233 becomes 0xFF112233, and
        // the error clears.
        editor.typeHex("#112233")
        idle()
        assertEquals(null, hexLayout.error)
        // All three typed fields reach the pack, and Ann at index 0 is left as she was.
        assertEquals(listOf(author("Ann"), AuthorItem(File(""), "Bob", 0xFF112233.toInt(), "https://b.example", 40)), editedPack.flow.value.authors)
        assertEquals("Bob", (activity.row(1).requireViewById<TextView>(R.id.name)).text.toString())
    }

    @Test
    fun rowEditOpensTheEditorOfThatAuthor() {
        val activity = openStep4(author("Ann"), author("Bob"))
        // Editing row 1 must open Bob and not the first author, so the editor has to be bound to
        // the row's position.
        activity.row(1).click(R.id.edit)
        assertEquals("Bob", activity.editor().requireViewById<EditText>(R.id.name).text.toString())
    }

    @Test
    fun colourPickedInTheColourDialogIsTheAuthorsColour() {
        val activity = openStep4(author("Ann", color = 0xFF102030.toInt()))
        activity.row(0).click(R.id.edit)
        // The colour button opens the colour dialog for the author being edited.
        activity.editor().click(R.id.color)
        val picker = activity.shown<AuthorColorEditorFragment>().requireView()
        assertEquals("Ann", picker.requireViewById<TextView>(R.id.author_name).text.toString())
        // A key press moves the red bar by its step, 255 / 20 rounded.
        picker.requireViewById<View>(R.id.red).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        idle()
        // Worked step: 255 / 20 = 12.75 rounds to 13 (0x0D), so red moves from 0x10 to 0x1D while
        // green and blue stay at 0x20 and 0x30.
        assertEquals(0xFF1D2030.toInt(), editedPack.flow.value.authors[0].color)
        assertEquals(0xFF1D2030.toInt(), (picker.requireViewById<View>(R.id.color).background as ColorDrawable).color)
        // The editor's hex field follows the dialog, written in lower case and without alpha.
        assertEquals("#1d2030", activity.editor().requireViewById<EditText>(R.id.color_text).text.toString())
    }

    @Test
    fun deleteAsksAndYesRemovesTheRightAuthorAfterAnEarlierDelete() {
        // Authors with icons are the same items to the list's diff: rows move without being bound again.
        val activity = openStep4(author("Ann", icon(4)), author("Bob", icon(4)), author("Cid", icon(4)))
        // Delete only asks; nothing is removed until the dialog's positive button is pressed.
        activity.row(0).click(R.id.delete)
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ask.isShowing)
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("Bob", "Cid"), names())
        // Cid now sits at position 1 but was bound at position 2, so removing Cid and keeping Bob
        // shows that delete acts on the row's current position.
        activity.row(1).click(R.id.delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("Bob"), names())
    }

    @Test
    fun noOrDismissKeepsTheAuthor() {
        val activity = openStep4(author("Ann"), author("Bob"))
        activity.row(1).click(R.id.delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        activity.row(1).click(R.id.delete)
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        ask.cancel()
        idle()
        assertEquals(listOf("Ann", "Bob"), names())
        // Cancelling also dismisses the dialog.
        assertEquals(false, ask.isShowing)
    }

    /** Opens the saved-author picker with button and picks the saved author named name. */
    private fun PackCreationActivity.pickSaved(button: Int, name: String) {
        // button is either fill_from_saved or save_to_existing; both open a
        // DbAuthorPickerFragment.
        editor().requireViewById<View>(button).performClick()
        idle()
        val list = shown<DbAuthorPickerFragment>().requireView().requireViewById<ListView>(R.id.authors)
        // Saved authors load off the main thread, so the list has no adapter or no rows until they
        // arrive.
        await { list.adapter != null && list.adapter.count > 0 }
        // Finds the row whose item equals name; first throws if no saved author has that name.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == name }
        // Passing the row's own view to performItemClick delivers a tap on that row to the list's
        // listener.
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
        idle()
    }

    @Test
    fun savedAuthorIsOfferedByThePickerAndFillsTheEditor() {
        val activity = openStep4(author("Ann", icon(5), Color.GREEN), author("Bob"))
        activity.row(0).click(R.id.edit)
        // save_as_new stores Ann, with her icon and colour, in the database.
        activity.editor().click(R.id.save_as_new)
        activity.row(1).click(R.id.edit)
        // The button's visibility changes asynchronously after the save, so the test polls for it
        // before clicking.
        await { activity.editor().requireViewById<View>(R.id.fill_from_saved).visibility == View.VISIBLE }
        activity.pickSaved(R.id.fill_from_saved, "Ann")
        val filled = editedPack.flow.value.authors[1]
        assertEquals(listOf("Ann", Color.GREEN), listOf(filled.name, filled.color))
        // The filled author's image file decodes 5 pixels wide, the width of Ann's icon.
        assertEquals(5, BitmapFactory.decodeFile(filled.imageFile.path).width)
        assertEquals("Ann", activity.editor().requireViewById<EditText>(R.id.name).text.toString())
    }

    @Test
    fun savingOverASavedAuthorKeepsItsId() {
        val activity = openStep4(author("Ann"))
        activity.row(0).click(R.id.edit)
        activity.editor().click(R.id.save_as_new)
        val dao = component.appDatabase.get().authorDao()
        // Room answers blocking calls off the main thread only.
        fun saved() = runBlocking(Dispatchers.IO) { dao.getAll() }
        await { saved().size == 1 }
        // The id assigned at the first save is the one that saving over the author must keep.
        val id = saved().single().id
        activity.editor().type(R.id.name, "Ann 2")
        // save_to_existing writes the editor's current values, here the name Ann 2, over the saved
        // author chosen in the picker.
        activity.pickSaved(R.id.save_to_existing, "Ann")
        await { saved().single().name == "Ann 2" }
        assertEquals(id, saved().single().id)
    }

    @Test
    fun iconPickedFromAPngIsSetAndExportedWithThePack() {
        val activity = openStep4(author("Ann"))
        activity.row(0).click(R.id.edit)
        // Each pick clicks the icon button, answers the GET_CONTENT request with a content URI and
        // lets the result be handled.
        fun pick(bytes: ByteArray) {
            activity.editor().click(R.id.icon)
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            // A random path makes every URI distinct, so a stream registered for an earlier pick
            // is never read again.
            val uri = Uri.parse("content://images/${UUID.randomUUID()}")
            shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
            idle()
        }
        // A yellow PNG 7 pixels wide: its width identifies it in the pack and in the editor, and
        // its colour identifies it in the exported pack.
        pick(png(7, Color.YELLOW))
        // Content that is no image leaves the icon as it was.
        pick("not an image".toByteArray())
        val icon = editedPack.flow.value.authors[0].imageFile
        assertEquals(7, BitmapFactory.decodeFile(icon.path).width)
        assertEquals(7, (activity.editor().requireViewById<ImageView>(R.id.icon).drawable as BitmapDrawable).bitmap.width)
        val format = component.packArchiver.get()
        // Writing the pack and reading it back through the archiver shows whether the author icon
        // survives export; the colour of pixel (0, 0) shows the PNG content came through.
        val written = ByteArrayOutputStream().also { format.write(editedPack.flow.value, it) }.toByteArray()
        val exported = format.read(ByteArrayInputStream(written)).authors.single()
        assertEquals(Color.YELLOW, BitmapFactory.decodeFile(exported.imageFile.path).getPixel(0, 0))
    }
}
