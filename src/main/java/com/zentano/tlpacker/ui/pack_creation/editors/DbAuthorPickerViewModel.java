/*
 * Supplies an author picker with the author list flow from the database's author DAO, together
 * with the request key the caller passed through saved state.
 */
package com.zentano.tlpacker.ui.pack_creation.editors;

import com.zentano.tlpacker.db.AppDatabase;

import java.util.List;

import unnamed.AuthorEntity;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class DbAuthorPickerViewModel extends ViewModel {
    public final AppDatabase appDatabase;
    public final String requestKey;
    public final Flow<List<AuthorEntity>> authors;

    public DbAuthorPickerViewModel(
            AppDatabase appDatabase,
            SavedStateHandle savedStateHandle
    ) {
        super();
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.appDatabase = appDatabase;
        // request_key is required: a missing value throws from checkNotNull, and a value that is
        // not a String fails the cast.
        Object key = savedStateHandle.get("request_key");
        Intrinsics.checkNotNull(key);
        requestKey = (String) key;
        // The DAO flow is created once here and exposed unchanged, so collectors get each list it
        // emits.
        authors = appDatabase.authorDao().observeAll();
    }
}
