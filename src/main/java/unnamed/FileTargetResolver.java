package unnamed;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads each kind of entry from a file and its config file, and writes an entry back as the pair
 * of files it targets.
 */
public interface FileTargetResolver {
    MapItem readMap(int format, File file, File config) throws Exception;

    Mod readMod(int format, File file, File config) throws Exception;

    GuiItem readGui(int format, File file, File config) throws Exception;

    FontItem readFont(int format, File file, File config) throws Exception;

    AudioItem readAudio(int format, File file, File config) throws Exception;

    TextureItem readTexture(int format, File file, File config) throws Exception;

    CharacterItem readCharacter(int format, File file, File config) throws Exception;

    TranslationItem readTranslation(int format, File file, File config) throws Exception;

    TargetFile writeMap(MapItem item);

    TargetFile writeMod(Mod item);

    TargetFile writeGui(GuiItem item);

    TargetFile writeFont(FontItem item);

    TargetFile writeAudio(AudioItem item);

    TargetFile writeTexture(TextureItem item);

    TargetFile writeCharacter(CharacterItem item);

    TargetFile writeTranslation(TranslationItem item);

    /**
     * Value pair of a resource file and its config file; equality compares both.
     */
    public static final class TargetFile {
        public final File file;

        public final File config;

        public TargetFile(File file, File config) {
            this.file = file;
            this.config = config;
        }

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
            // Both files must be non-null here: equals accepts nulls, but this dereferences them.
            // The result is 31 times the file hash plus the config hash.
            return (this.file.hashCode() * 31) + this.config.hashCode();
        }

        @Override
        public String toString() {
            return "TargetFile(file=" + this.file + ", config=" + this.config + ')';
        }
    }
}
