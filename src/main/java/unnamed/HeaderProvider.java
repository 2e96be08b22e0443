/*
 * Redeclares getResponseHeaders as a map from each header name to its values.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface HeaderProvider extends ResponseSource {
    @Override
    Map<String, List<String>> getResponseHeaders();
}
