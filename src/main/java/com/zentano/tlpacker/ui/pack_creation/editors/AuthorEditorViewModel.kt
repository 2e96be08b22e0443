package com.zentano.tlpacker.ui.pack_creation.editors

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentano.tlpacker.db.AppDatabase
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.AppStorageHelper
import unnamed.AuthorEntity
import unnamed.AuthorItem
import unnamed.ImageFormatDetector
import unnamed.MapConfigStateFlow
import unnamed.StateProjection
import unnamed.PackData
import unnamed.StreamCopyUtils
import unnamed.TempDirectoryProvider
import unnamed.copy
import unnamed.replaceAt

class AuthorEditorViewModel(
    private val sessionDataHolder: MapConfigStateFlow,
    savedStateHandle: SavedStateHandle,
    private val tempFileProvider: TempDirectoryProvider,
    private val appDatabase: AppDatabase,
    private val appStorageHelper: AppStorageHelper
) : ViewModel() {
    private class CurrentAuthorFlow(source: StateFlow<PackData>, private val model: AuthorEditorViewModel) : StateProjection<PackData, AuthorItem>(source) {
        override fun map(value: PackData) = value.authors[model.authorIndex]
    }

    private class AuthorIconFlow(source: StateFlow<AuthorItem>) : StateProjection<AuthorItem, File?>(source) {
        override fun map(value: AuthorItem) = value.imageFile
    }

    private class AuthorNameFlow(source: StateFlow<AuthorItem>) : StateProjection<AuthorItem, String?>(source) {
        override fun map(value: AuthorItem) = value.name
    }

    private class AuthorColorFlow(source: StateFlow<AuthorItem>) : StateProjection<AuthorItem, Int?>(source) {
        override fun map(value: AuthorItem) = value.color
    }

    private class AuthorLinkFlow(source: StateFlow<AuthorItem>) : StateProjection<AuthorItem, String?>(source) {
        override fun map(value: AuthorItem) = value.link
    }

    private class AuthorIconHeightFlow(source: StateFlow<AuthorItem>) : StateProjection<AuthorItem, Int?>(source) {
        override fun map(value: AuthorItem) = value.iconHeightDp
    }

    private class PositiveCountFlow(
        private val upstream: Flow<Int>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(PositiveCountCollector(collector))
        }

        private class PositiveCountCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                collector.emit(value > 0)
            }
        }
    }

    /**
     * The `!!` throws if "author_index" was never saved. This is declared before authorFlow, whose
     * map reads it.
     */
    private val authorIndex = savedStateHandle.get<Number>("author_index")!!.toInt()
    private val authorFlow = CurrentAuthorFlow(sessionDataHolder.flow, this)
    // Typed as public flows (the mapping classes are private); an author's fields are never null.
    @Suppress("UNCHECKED_CAST")
    val iconFileFlow: StateFlow<File> = AuthorIconFlow(authorFlow) as StateFlow<File>
    @Suppress("UNCHECKED_CAST")
    val nameFlow: StateFlow<String> = AuthorNameFlow(authorFlow) as StateFlow<String>
    @Suppress("UNCHECKED_CAST")
    val colorFlow: StateFlow<Int> = AuthorColorFlow(authorFlow) as StateFlow<Int>
    @Suppress("UNCHECKED_CAST")
    val linkFlow: StateFlow<String> = AuthorLinkFlow(authorFlow) as StateFlow<String>
    @Suppress("UNCHECKED_CAST")
    val iconHeightFlow: StateFlow<Int> = AuthorIconHeightFlow(authorFlow) as StateFlow<Int>
    /**
     * Emits true while the stored author count is above zero, once per count from the DAO.
     */
    val hasAuthors: Flow<Boolean> = PositiveCountFlow(appDatabase.authorDao().count())

    /**
     * The stream is copied into a fresh temp file before the session value is read, and only this
     * author's icon changes.
     */
    fun setIconFromStream(fileStream: InputStream) {
        val tempFile = tempFileProvider.createTempFile()
        StreamCopyUtils.copy(fileStream, tempFile, true)
        val packData = sessionDataHolder.flow.value
        val authors = packData.authors
        // Builds a new list with the edited author in place of the old one
        val newAuthors = authors.replaceAt(authorIndex, authors[authorIndex].copy(imageFile = tempFile))
        // Storing a new PackData copy publishes the change to every flow mapped from the session
        // and keeps the other fields.
        sessionDataHolder.update(packData.copy(
            authors = newAuthors
        ))
    }

    /** Request keys of the saved-authors picker the fragment is asked to show. */
    val pickerRequests = MutableSharedFlow<String>(extraBufferCapacity = 1)

    private fun updateAuthor(change: (AuthorItem) -> AuthorItem) {
        val packData = sessionDataHolder.flow.value
        val authors = packData.authors.toMutableList()
        authors[authorIndex] = change(authors[authorIndex])
        sessionDataHolder.update(packData.copy(authors = authors))
    }

    fun setName(name: String) = updateAuthor { it.copy(name = name) }

    fun setLink(link: String) = updateAuthor { it.copy(link = link) }

    fun setColor(color: Int) = updateAuthor { it.copy(color = color) }

    fun setIconHeight(height: Int) = updateAuthor { it.copy(iconHeightDp = height) }

    /** Takes a png, jpeg, webp or gif as the icon; any other file leaves the icon as it was. */
    fun pickImage(stream: InputStream) {
        val old = authorFlow.value.imageFile
        setIconFromStream(stream)
        if (runCatching { ImageFormatDetector.detect(authorFlow.value.imageFile) }.isFailure) {
            updateAuthor { it.copy(imageFile = old) }
        }
    }

    fun fillFromSaved() {
        pickerRequests.tryEmit("fill_from_saved")
    }

    fun openSavedSelector() {
        pickerRequests.tryEmit("save_to_existing")
    }

    private fun entityOf(item: AuthorItem, id: Int) =
        AuthorEntity(id, copyIconToTempFile(this, item), item.name, item.color, item.link, item.iconHeightDp)

    fun saveAsNew() {
        val item = authorFlow.value
        viewModelScope.launch(Dispatchers.IO) { appDatabase.authorDao().insert(entityOf(item, 0)) }
    }

    /** Writes the author over the saved one picked, keeping its id. */
    fun saveToExistingCallback(entity: AuthorEntity?) {
        entity ?: return
        val item = authorFlow.value
        viewModelScope.launch(Dispatchers.IO) { appDatabase.authorDao().update(entityOf(item, entity.id)) }
    }

    /** Fills the author from the saved one picked, with a copy of its icon. */
    fun fillFromSavedCallback(entity: AuthorEntity?) {
        entity ?: return
        val stored = File(appStorageHelper.directory, entity.iconFileName)
        val icon = if (entity.iconFileName.isNotEmpty() && stored.exists()) {
            tempFileProvider.createTempFile().also { stored.copyTo(it, overwrite = true) }
        } else {
            File("")
        }
        updateAuthor { AuthorItem(icon, entity.name, entity.color, entity.link, entity.iconHeightDp) }
    }

    /** The content picked for the icon; content that cannot be opened leaves the icon as it was. */
    fun pickImage(uri: Uri) {
        tempFileProvider.openInputStream(uri)?.use { pickImage(it) }
    }

    companion object {
        @JvmStatic
        fun copyIconToTempFile(
            authorEditorViewModel: AuthorEditorViewModel,
            item: AuthorItem
        ): String {
            val iconIsRegistered = item.imageFile.exists()
            // A missing icon file yields an empty string instead of a copy.
            return if (iconIsRegistered) {
                // An empty suffix gives names like "author_<random>" with no ".tmp" ending.
                val tempFilePath = File.createTempFile(
                    "author_",
                    "",
                    authorEditorViewModel.appStorageHelper.directory
                )
                // overwrite is required because createTempFile has already created the empty
                // target, so copyTo would otherwise fail with FileAlreadyExistsException.
                item.imageFile.copyTo(tempFilePath, overwrite = true)
                // Only the bare file name is returned, so callers must resolve it against
                // appStorageHelper.directory.
                return tempFilePath.name
            } else {
                ""
            }
        }
    }
}
