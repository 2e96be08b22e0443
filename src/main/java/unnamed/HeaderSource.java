/*
 * DataReader that also exposes headers as a map from name to value lists.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface HeaderSource extends DataReader {
    Map<String, List<String>> getHeaders();
}
