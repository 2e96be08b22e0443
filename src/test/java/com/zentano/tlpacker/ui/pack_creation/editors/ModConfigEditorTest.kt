package com.zentano.tlpacker.ui.pack_creation.editors

import com.zentano.tlpacker.R
import org.junit.Assert.assertEquals
import java.io.ByteArrayInputStream
import java.io.File
import java.util.UUID
import java.util.zip.ZipInputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.Mod
import unnamed.ResourceType
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ModConfigEditorTest {
    private val id = UUID.randomUUID()
    private val screen = EditorScreen(ResourceType.Mod) {
        val folder = File(it.parentFile, "mod").apply { mkdirs(); resolve("mod.json").writeText("{}") }
        copy(mods = listOf(Mod(folder, id, true)))
    }

    @Test
    fun switchedOffModReachesThePackAndItsFolderIsSavedAsZip() {
        assertEquals(id.toString(), screen.text(R.id.mod_id))
        screen.check(R.id.enabled, false)
        val (type, name, bytes) = screen.saveToFile()
        assertEquals("application/zip" to "$id.zip", type to name)
        assertEquals("mod.json", ZipInputStream(ByteArrayInputStream(bytes)).nextEntry?.name)
        screen.close()
        assertEquals(false, screen.pack.mods[0].enabled)
    }
}
