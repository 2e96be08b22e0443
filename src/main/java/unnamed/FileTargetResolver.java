/*
 * Converts between item objects and the files that back them. Each read method takes a resource
 * version plus a data file and a config file and builds one typed item, such as a texture, map,
 * font or mod. Each targetFor method goes the other way, mapping one item to a TargetFile that
 * pairs the data file with its config file. TargetFile is a small value type with equality over
 * both files, so pairs can be compared or used as keys.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public interface FileTargetResolver {
    TargetFile targetForTexture(TextureItem config);

    TargetFile targetForTranslation(TranslationItem config);

    TargetFile targetForAudio(AudioItem config);

    TargetFile targetForGui(GuiItem config);

    /**
     * Unlike the other read methods, only this one declares IOException rather than Exception, so
     * callers catching it see a narrower failure type.
     */
    CharacterItem readCharacter(int resourceVersion, File file, File config) throws IOException;

    TargetFile targetForFont(FontItem config);

    MapItem readMap(int resourceVersion, File file, File config) throws Exception;

    TargetFile targetForMap(MapItem config);

    GuiItem readGui(int resourceVersion, File file, File config) throws Exception;

    Mod readMod(int resourceVersion, File file, File config) throws Exception;

    TextureItem readTexture(int resourceVersion, File file, File config) throws Exception;

    FontItem readFont(int resourceVersion, File file, File config) throws Exception;

    TargetFile targetForMod(Mod config);

    TargetFile targetForCharacter(CharacterItem config);

    TranslationItem readTranslation(int resourceVersion, File file, File config) throws Exception;

    AudioItem readAudio(int resourceVersion, File file, File config) throws Exception;

    /**
     * Pairs a data file with its config file; both fields are final, so a pair never changes after
     * construction.
     */
    public static final class TargetFile {
        public final File file;

        public final File config;

        public TargetFile(File file, File config) {
            this.file = file;
            this.config = config;
        }

        /**
         * Two pairs are equal only when both the data file and the config file compare equal,
         * using the null-tolerant Intrinsics.areEqual.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TargetFile)) {
                return false;
            }
            TargetFile targetFile = (TargetFile) other;
            if (!Intrinsics.areEqual(this.file, targetFile.file)) {
                return false;
            }
            return Intrinsics.areEqual(this.config, targetFile.config);
        }

        @Override
        public int hashCode() {
            // Combines the two file hashes with the multiplier 31, so pairs that are equal under
            // equals get the same hash.
            return (this.file.hashCode() * 31) + this.config.hashCode();
        }

        @Override
        public String toString() {
            return "TargetFile(file=" + this.file + ", config=" + this.config + ')';
        }
    }
}
