package unnamed;

import androidx.appcompat.widget.SearchView;

/** SearchView's query listener under the compiled short names: a = onQueryTextChange, b = onQueryTextSubmit. */
public abstract class SearchQueryListener implements SearchView.OnQueryTextListener {
    public abstract boolean a(String query);

    public abstract boolean b(String query);

    @Override
    public boolean onQueryTextChange(String newText) {
        return a(newText);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return b(query);
    }
}
