package com.zentano.tlpacker.ui.pack_creation.editors

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zentano.tlpacker.db.AppDatabase
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import unnamed.AppStorageHelper
import unnamed.AuthorItem
import unnamed.MapConfigStateFlow
import unnamed.MappedStateFlow
import unnamed.PackData
import unnamed.StreamCopyUtils
import unnamed.TempDirectoryProvider
import unnamed.replaceAt

class AuthorEditorViewModel(
    private val sessionDataHolder: MapConfigStateFlow,
    savedStateHandle: SavedStateHandle,
    private val tempFileProvider: TempDirectoryProvider,
    private val appDatabase: AppDatabase,
    private val appStorageHelper: AppStorageHelper
) : ViewModel() {
    private class CurrentAuthorFlow(source: StateFlow<PackData>, private val model: AuthorEditorViewModel) : MappedStateFlow<PackData, AuthorItem>(source) {
        override fun transform(value: PackData) = value.authors[model.authorIndex]
    }

    private class AuthorIconFlow(source: StateFlow<AuthorItem>) : MappedStateFlow<AuthorItem, File?>(source) {
        override fun transform(value: AuthorItem) = value.icon
    }

    private class AuthorNameFlow(source: StateFlow<AuthorItem>) : MappedStateFlow<AuthorItem, String?>(source) {
        override fun transform(value: AuthorItem) = value.name
    }

    private class AuthorFirstNumberFlow(source: StateFlow<AuthorItem>) : MappedStateFlow<AuthorItem, Int?>(source) {
        override fun transform(value: AuthorItem) = value.firstNumber
    }

    private class AuthorSecondNameFlow(source: StateFlow<AuthorItem>) : MappedStateFlow<AuthorItem, String?>(source) {
        override fun transform(value: AuthorItem) = value.secondName
    }

    private class AuthorSecondNumberFlow(source: StateFlow<AuthorItem>) : MappedStateFlow<AuthorItem, Int?>(source) {
        override fun transform(value: AuthorItem) = value.secondNumber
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
     * transform reads it.
     */
    private val authorIndex = savedStateHandle.get<Number>("author_index")!!.toInt()
    private val authorFlow = CurrentAuthorFlow(sessionDataHolder.flow, this)
    val iconFileFlow = AuthorIconFlow(authorFlow)
    val firstNameFlow = AuthorNameFlow(authorFlow)
    val firstNumberFlow = AuthorFirstNumberFlow(authorFlow)
    val secondNameFlow = AuthorSecondNameFlow(authorFlow)
    val secondNumberFlow = AuthorSecondNumberFlow(authorFlow)
    /**
     * Emits true while the stored author count is above zero, once per count from the DAO.
     */
    val hasAuthors = PositiveCountFlow(appDatabase.authorDao.count())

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
        val newAuthors = authors.replaceAt(authorIndex, authors[authorIndex].copy(icon = tempFile))
        // Assigning a new PackData copy publishes the change to every flow mapped from the session
        // and keeps the other fields.
        sessionDataHolder.value = packData.copy(
            authors = newAuthors
        )
    }

    companion object {
        @JvmStatic
        fun copyIconToTempFile(
            authorEditorViewModel: AuthorEditorViewModel,
            item: AuthorItem
        ): String {
            val iconIsRegistered = item.icon.exists()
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
                item.icon.copyTo(tempFilePath, overwrite = true)
                // Only the bare file name is returned, so callers must resolve it against
                // tempDirectory.
                return tempFilePath.name
            } else {
                ""
            }
        }
    }
}
