/*
 * Edits one category's list inside the shared pack. files mirrors that list from the session flow,
 * mappedItems filters it by searchQuery, and every change goes through updateFiles, which rebuilds
 * the pack with withFiles and hands it to the holder. Picked files enter through onFilesPicked:
 * depending on the prefix mode they are copied at once, or parked in selectedUris until the prefix
 * dialog is confirmed or cancelled. Copying runs on the IO dispatcher one uri at a time, and a
 * failure becomes a message on errorMessages instead of an exception.
 */
package com.zentano.tlpacker.ui.pack_creation.steps

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentano.tlpacker.R
import com.zentano.tlpacker.logic.PrefixMode
import com.zentano.tlpacker.logic.SettingsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.AudioFileTypes
import unnamed.AudioItem
import unnamed.CharacterItem
import unnamed.FontItem
import unnamed.GuiItem
import unnamed.GuiPrefixes
import unnamed.MapConfigStateFlow
import unnamed.MapItem
import unnamed.Mod
import unnamed.PackData
import unnamed.PackFile
import unnamed.ResourceType
import unnamed.StringsProvider
import unnamed.TempDirectoryProvider
import unnamed.TexturePrefixes
import unnamed.TextureItem
import unnamed.TranslationItem
import unnamed.copy
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID

/**
 * The files of one category (argument `files_category`): search, add (with the common name prefix
 * the settings ask for), delete.
 */
class Step3ModifiedFilesViewModel(
    private val sessionData: MapConfigStateFlow,
    savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val stringsProvider: StringsProvider,
    private val tempDirectoryProvider: TempDirectoryProvider,
    private val settingsProvider: SettingsProvider,
) : ViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException at construction when the argument is absent.
     */
    @JvmField
    val category: ResourceType = requireNotNull(savedStateHandle["files_category"])

    /**
     * Started eagerly with the current pack's list as its initial value, so value is right before
     * the first emission.
     */
    @JvmField
    val files: StateFlow<List<PackFile>> = sessionData.flow.map { it.filesOf(category) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, sessionData.flow.value.filesOf(category))

    @JvmField
    val searchQuery = MutableStateFlow("")

    @JvmField
    val isSearchActive = MutableStateFlow(false)

    /** The files shown: those whose name holds the search text. */
    @JvmField
    val mappedItems: StateFlow<List<PackFile>> = combine(files, searchQuery) { list, query ->
        if (query.isEmpty()) list else list.filter { it.name.contains(query, ignoreCase = true) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, files.value)

    /** Files picked and waiting for the common prefix. */
    private val selectedUris = MutableStateFlow<List<Uri>>(emptyList())

    /**
     * True while picked uris wait for a prefix; onCommonPrefixConfirmed and
     * onCommonPrefixCancelled both clear it.
     */
    @JvmField
    val hasSelectedUris: StateFlow<Boolean> = selectedUris.map { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    @JvmField
    val commonPrefix = MutableStateFlow("")

    /**
     * Fixed at construction from the category and exposed read-only; categories other than these
     * three get no suggestions.
     */
    @JvmField
    val commonPrefixSuggestions: StateFlow<List<String>> = MutableStateFlow(
        when (category) {
            ResourceType.GUI -> GuiPrefixes.prefixes
            ResourceType.Texture -> TexturePrefixes.prefixes
            ResourceType.Audio -> AudioFileTypes.prefixes
            else -> emptyList()
        }
    )

    /**
     * The buffer lets emit return without suspending until 16 undelivered messages pile up; with
     * no collector a SharedFlow without replay drops each message.
     */
    private val errors = MutableSharedFlow<String>(extraBufferCapacity = 16)

    @JvmField
    val errorMessages: Flow<String> = errors

    fun onFilesPicked(uris: List<Uri>) {
        if (uris.isEmpty()) return
        // For example, under ONLY_WHEN_MULTIPLE_FILES a single uri is added at once with an empty
        // prefix, while three uris are parked for the dialog.
        val askForPrefix = when (settingsProvider.prefixMode.value) {
            PrefixMode.NEVER -> false
            PrefixMode.ONLY_WHEN_MULTIPLE_FILES -> uris.size > 1
            PrefixMode.ALWAYS -> true
        }
        if (askForPrefix) {
            // The prefix is cleared before the uris are published, so the dialog does not open
            // with the last prefix.
            commonPrefix.value = ""
            selectedUris.value = uris
        } else {
            addFiles(uris, "")
        }
    }

    fun onCommonPrefixConfirmed() {
        // The uris are read and cleared before adding, so a second confirm finds an empty list and
        // adds nothing.
        val uris = selectedUris.value
        selectedUris.value = emptyList()
        addFiles(uris, commonPrefix.value)
    }

    fun onCommonPrefixCancelled() {
        selectedUris.value = emptyList()
    }

    fun deleteFile(file: PackFile) {
        // filterNot drops every element equal to file, so entries that are equal by equals all go
        // together.
        updateFiles { list -> list.filterNot { it == file } }
    }

    private fun addFiles(uris: List<Uri>, prefix: String) {
        // The uris are handled in order; an exception for one is caught inside the loop, so the
        // rest are still added.
        viewModelScope.launch(Dispatchers.IO) {
            for (uri in uris) {
                try {
                    val name = displayName(uri)
                    val file = copyToTemp(uri, prefix, name)
                    // One at a time, so a new map or translation id follows the one added before.
                    updateFiles { it + newEntry(file, prefix + name.substringBeforeLast('.')) }
                } catch (e: Exception) {
                    // An exception without a message still yields the error text, with an empty
                    // detail.
                    errors.emit(stringsProvider.format(R.string.unable_to_use_file_error, e.message.orEmpty()))
                }
            }
        }
    }

    /** Copies the picked file (or, for a mod, folder) into temp storage; a mod's folder takes the prefix. */
    private fun copyToTemp(uri: Uri, prefix: String, name: String): File {
        // Only a mod's folder name carries the prefix; other files keep the picked name, and the
        // prefix goes only into the entry name.
        val target = File(tempDirectoryProvider.createDirectory(), if (category == ResourceType.Mod) prefix + name else name)
        if (category == ResourceType.Mod) {
            // A mod's uri is read as a document tree, and the copy starts from the tree's root
            // document.
            copyTree(uri, DocumentsContract.getTreeDocumentId(uri), target)
        } else {
            copyFile(uri, target)
        }
        return target
    }

    private fun copyFile(uri: Uri, target: File) {
        // A null stream becomes FileNotFoundException, which addFiles turns into an error message.
        val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
    }

    private fun copyTree(tree: Uri, documentId: String, target: File) {
        target.mkdirs()
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(tree, documentId)
        val columns = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
        )
        // The three columns are read by position below: 0 the id, 1 the name, 2 the MIME type.
        val cursor = context.contentResolver.query(children, columns, null, null, null)
            ?: throw FileNotFoundException(tree.toString())
        cursor.use {
            while (it.moveToNext()) {
                // Only the last path part of the display name is kept, so each child is written
                // directly inside target.
                val file = File(target, File(it.getString(1)).name)
                // Folders recurse with their own document id and their own subfolder; everything
                // else is copied as a single file.
                if (it.getString(2) == DocumentsContract.Document.MIME_TYPE_DIR) {
                    copyTree(tree, it.getString(0), file)
                } else {
                    copyFile(DocumentsContract.buildDocumentUriUsingTree(tree, it.getString(0)), file)
                }
            }
        }
    }

    private fun displayName(uri: Uri): String {
        // A mod's tree uri is turned into the uri of its root document, which is what the name
        // query is made against.
        val documentUri = if (category == ResourceType.Mod) {
            DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri))
        } else {
            uri
        }
        // A failed query, a null cursor or an empty result falls back to the uri: a last segment
        // "primary:Music/song.mp3" becomes "song.mp3", and "primary:song.ogg" becomes "song.ogg".
        val name = runCatching {
            context.contentResolver.query(documentUri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null }
        }.getOrNull() ?: uri.lastPathSegment.orEmpty().substringAfterLast('/').substringAfterLast(':')
        // Only the last path part is kept, and an empty result falls back to "file".
        return File(name).name.ifEmpty { "file" }
    }

    /** The entry of a picked file: it carries no config, so it gets its plain defaults. */
    private fun newEntry(file: File, name: String): PackFile {
        // Read inside updateFiles's synchronized block, so the ids below follow the entries
        // already added.
        val pack = sessionData.flow.value
        return when (category) {
            // The next id is one past the highest: ids 2 and 5 give 6, and an empty list gives 1.
            ResourceType.Map -> MapItem(file, (pack.maps.maxOfOrNull { it.id } ?: 0) + 1, name, 0, 0, 0)
            // A mod ignores the name and gets a fresh random UUID.
            ResourceType.Mod -> Mod(file, UUID.randomUUID(), true)
            ResourceType.GUI -> GuiItem(file, name, false, 0, 0, true)
            ResourceType.Font -> FontItem(file, name, false, 0, 0, true)
            ResourceType.Audio -> AudioItem(file, name)
            ResourceType.Texture -> TextureItem(file, name, false, 0, 0, true)
            ResourceType.Character -> CharacterItem(file, name)
            ResourceType.Translation -> TranslationItem(file, name, (pack.translations.maxOfOrNull { it.id } ?: 0) + 1)
        }
    }

    /**
     * Synchronized makes the read, transform and update of this view model's calls run one at a
     * time, whether they come from the IO coroutine or from deleteFile.
     */
    @Synchronized
    private fun updateFiles(transform: (List<PackFile>) -> List<PackFile>) {
        val pack = sessionData.flow.value
        sessionData.update(pack.withFiles(category, transform(pack.filesOf(category))))
    }
}

/**
 * filesOf and withFiles list every category without an else, so a new category must be added to
 * both and to newEntry.
 */
private fun PackData.filesOf(category: ResourceType): List<PackFile> = when (category) {
    ResourceType.Map -> maps
    ResourceType.Mod -> mods
    ResourceType.GUI -> gui
    ResourceType.Font -> fonts
    ResourceType.Audio -> audio
    ResourceType.Texture -> textures
    ResourceType.Character -> characters
    ResourceType.Translation -> translations
}

/**
 * The casts are unchecked because of erasure; they hold as long as a list holds only entries of
 * its category, since a wrong element fails only when it is later read as that type.
 */
@Suppress("UNCHECKED_CAST")
private fun PackData.withFiles(category: ResourceType, files: List<PackFile>): PackData = when (category) {
    ResourceType.Map -> copy(maps = files as List<MapItem>)
    ResourceType.Mod -> copy(mods = files as List<Mod>)
    ResourceType.GUI -> copy(gui = files as List<GuiItem>)
    ResourceType.Font -> copy(fonts = files as List<FontItem>)
    ResourceType.Audio -> copy(audio = files as List<AudioItem>)
    ResourceType.Texture -> copy(textures = files as List<TextureItem>)
    ResourceType.Character -> copy(characters = files as List<CharacterItem>)
    ResourceType.Translation -> copy(translations = files as List<TranslationItem>)
}
