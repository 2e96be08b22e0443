package unnamed

import android.app.Application
import com.zentano.tlpacker.logic.SettingsProvider
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PackArchiverTest {
    private val context = RuntimeEnvironment.getApplication()

    // Built as AppComponent builds them.
    private val temp = TempDirectoryProvider(context)
    private val archiver: PackFormat = PackArchiver(temp, ConfigFileStore(temp), SettingsProvider(context, true))

    private fun file(text: String) = temp.createTempFile().apply { writeText(text) }

    private fun gif(text: String) = file("GIF89a$text")

    private fun pack(icon: File) = PackData(
        icon, "Title", "Строка 1\nстрока 2", "Line 1\nline 2", UUID.randomUUID(), 3,
        setOf(PredefinedTag.ANIMATED_GUI, PredefinedTag.SCRIPTS_MODS), true, BonusType(2),
        listOf(gif("preview 1"), gif("preview 2")),
        listOf(GuiItem(file("gui"), "Images/UI/Bar", true, 4, 100, false)),
        listOf(MapItem(file("map"), 7, "World", 2, 4200, 1200)),
        listOf(Mod(temp.createDirectory().apply { resolve("scripts").mkdirs(); resolve("scripts/main.lua").writeText("mod") }, UUID.randomUUID(), true)),
        listOf(FontItem(file("font"), "Fonts/Item_Stack", false, 0, 0, true)),
        listOf(AudioItem(file("ID3audio"), "Music_1")),
        listOf(TextureItem(file("texture"), "Content/Images/Item_12", true, 2, 50, false)),
        listOf(CharacterItem(file("character"), "Hero")),
        listOf(TranslationItem(file("{}"), "Deutsch", 3)),
        listOf(AuthorItem(gif("author"), "Ann", 0x7F123456, "https://example.org", 90), AuthorItem(File(""), "Bob", -1, "", 70))
    )

    private fun write(pack: PackData) = ByteArrayOutputStream().also { archiver.write(pack, it) }.toByteArray()

    private fun zip(vararg entries: Pair<String, String>) = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { zip -> entries.forEach { (name, text) -> zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()) } }
    }.toByteArray()

    private fun File.byContent(): File = when {
        isDirectory -> File(walkTopDown().filter { it.isFile }.joinToString { it.toRelativeString(this) + "=" + it.readText() })
        exists() -> File(readText())
        else -> this
    }

    private fun PackData.byContent() = copy(
        icon = icon.byContent(), previews = previews.map { it.byContent() },
        gui = gui.map { it.copy(file = it.file.byContent()) }, maps = maps.map { it.copy(file = it.file.byContent()) },
        mods = mods.map { it.copy(file = it.file.byContent()) }, fonts = fonts.map { it.copy(file = it.file.byContent()) },
        audio = audio.map { it.copy(file = it.file.byContent()) }, textures = textures.map { it.copy(file = it.file.byContent()) },
        characters = characters.map { it.copy(file = it.file.byContent()) },
        translations = translations.map { it.copy(file = it.file.byContent()) },
        authors = authors.map { it.copy(imageFile = it.imageFile.byContent()) }
    )

    @Test
    fun writtenPackReadsBackEqual() {
        val pack = pack(gif("icon"))
        val read = archiver.read(ByteArrayInputStream(write(pack)))
        assertEquals(pack.byContent(), read.byContent())
    }

    @Test
    fun zipWithoutSettingsIsNoPack() {
        assertThrows(PackFormat.PackException::class.java) {
            archiver.read(ByteArrayInputStream(zip("Icon.png" to "\u0089PNG")))
        }
    }

    @Test
    fun entryOutsideTheFolderIsRefused() {
        val error = assertThrows(PackFormat.PackException::class.java) {
            archiver.read(ByteArrayInputStream(zip("../escaped.txt" to "x", "Settings.json" to "{}")))
        }
        assertEquals("Invalid entry name in pack: ../escaped.txt", error.message)
        assertFalse(File(context.cacheDir, "temp/escaped.txt").exists())
    }

    @Test
    fun legacySettingsReadTheirAuthors() {
        val settings = """{"format":15,"title":"Old","guid":"${UUID(1, 2)}","description_russian":"","description_english":"",
            "authors":"name=Ann|color=#FF112233|file=1.gif|link=https://example.org<->name=Bob|color=bad|file=|link=","version":1}"""
        val read = archiver.read(ByteArrayInputStream(zip("Settings.json" to settings, "Icon.png" to "\u0089PNG", "Authors/1.gif" to "GIF89a")))
        assertEquals(
            listOf(AuthorItem(File("GIF89a"), "Ann", 0xFF112233.toInt(), "https://example.org", 70), AuthorItem(File(""), "Bob", -1, "", 70)),
            read.byContent().authors
        )
    }

    @Test
    fun packWithoutIconIsNotWritten() {
        val error = assertThrows(Exception::class.java) { write(pack(File(""))) }
        assertEquals("No pack icon found", error.message)
    }
}
