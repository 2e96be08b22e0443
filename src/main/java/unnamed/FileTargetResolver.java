package unnamed;

import java.io.File;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads each kind of resource config from a file and its config file, and maps a config to the
 * pair of files it targets.
 */
public interface FileTargetResolver {
    TargetFile targetForTexture(TextureItem config);

    TargetFile targetForTranslation(TranslationItem config);

    TargetFile targetForSound(SoundConfig config);

    TargetFile targetForAnimation(AnimationConfig config);

    SpriteConfig readSpriteConfig(int resourceVersion, File file, File config) throws IOException;

    TargetFile targetForMusic(MusicConfig config);

    TileConfig readTileConfig(int resourceVersion, File file, File config) throws Exception;

    TargetFile targetForTile(TileConfig config);

    AnimationConfig readAnimationConfig(int resourceVersion, File file, File config) throws Exception;

    ItemConfig readItemConfig(int resourceVersion, File file, File config) throws Exception;

    TextureItem readTextureConfig(int resourceVersion, File file, File config) throws Exception;

    MusicConfig readMusicConfig(int resourceVersion, File file, File config) throws Exception;

    TargetFile targetForItem(ItemConfig config);

    TargetFile targetForSprite(SpriteConfig config);

    TranslationItem readTranslationConfig(int resourceVersion, File file, File config) throws Exception;

    SoundConfig readSoundConfig(int resourceVersion, File file, File config) throws Exception;

    // The same eight reads and eight writes under ConfigFileStore's names.

    TranslationItem openIndexFile(int flags, File file, File configFile) throws Exception;

    MapItem openMetaFile(int flags, File file, File configFile) throws Exception;

    AudioItem openBlobFile(int flags, File file, File configFile) throws Exception;

    FontItem openPackFile(int flags, File file, File configFile) throws Exception;

    GuiItem openBundleFile(int flags, File file, File configFile) throws Exception;

    Mod openHeaderFile(int flags, File file, File configFile) throws Exception;

    CharacterItem openRecordFile(int flags, File file, File configFile) throws IOException;

    TextureItem openRequestFile(int flags, File file, File configFile) throws Exception;

    TargetFile buildFromHeader(Mod source);

    TargetFile buildFromBundle(GuiItem source);

    TargetFile buildFromIndex(TranslationItem source);

    TargetFile buildFromMeta(MapItem source);

    TargetFile buildFromRecord(CharacterItem source);

    TargetFile buildFromRequest(TextureItem source);

    TargetFile buildFromBlob(AudioItem source);

    TargetFile buildFromPack(FontItem source);

    // The reads under PackArchiver's names, by resource type.

    default MapItem readMap(int format, File file, File config) throws Exception {
        return openMetaFile(format, file, config);
    }

    default Mod readMod(int format, File file, File config) throws Exception {
        return openHeaderFile(format, file, config);
    }

    default GuiItem readGui(int format, File file, File config) throws Exception {
        return openBundleFile(format, file, config);
    }

    default FontItem readFont(int format, File file, File config) throws Exception {
        return openPackFile(format, file, config);
    }

    default AudioItem readAudio(int format, File file, File config) throws Exception {
        return openBlobFile(format, file, config);
    }

    default TextureItem readTexture(int format, File file, File config) throws Exception {
        return openRequestFile(format, file, config);
    }

    default CharacterItem readCharacter(int format, File file, File config) throws Exception {
        return openRecordFile(format, file, config);
    }

    default TranslationItem readTranslation(int format, File file, File config) throws Exception {
        return openIndexFile(format, file, config);
    }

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
