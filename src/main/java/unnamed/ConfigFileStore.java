/*
 * Converts content items between files on disk and item objects, with each kind of item paired
 * with a JSON config file. The read methods decode the config with the shared decoder, copy the
 * content file or directory to a fresh temporary location, and build the item from that copy plus
 * the config fields. The targetFor methods go the other way: they encode the item's fields into a
 * new temporary JSON file, copy its content, and return both as a TargetFile. All copying goes
 * through copyRecursively, which takes each new location from the injected provider, so callers
 * always receive copies and never the source paths.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ConfigFileStore implements FileTargetResolver {

    /**
     *
     * Provider for a temporary file.
     *
     */
    public final TempDirectoryProvider tempFileProvider;

    /**
     *
     * Construct a ConfigFileStore object with the given temporary file provider.
     *
     * @param tempFileProvider the provider for a temporary file
     */
    public ConfigFileStore(TempDirectoryProvider tempFileProvider) {
        // A null provider fails here with NullPointerException at construction, not later on first
        // use.
        Intrinsics.checkNotNullParameter(tempFileProvider,"tempFileProvider");
        this.tempFileProvider = tempFileProvider;
    }

    @Override
    public final TranslationItem readTranslation(int flags,
                                               File file,
                                               File configFile) throws Exception {
        TranslationConfig config = null;
        // A missing config file leaves config null, which the branch below turns into an
        // exception, so no content copy is made without a config.
        if (configFile.exists()) {
            config = JsonSerializers.decoder.decode(
                    TranslationConfig.Serializer.INSTANCE, FileUtils.readText(configFile)
            );
        }
        if (config == null) {
            throw new Exception("No config for `" + TranslationConfig.class.getName() + "` found");
        } else {
            // The copy is made only after the config has decoded, so a failed read leaves no
            // temporary copy behind.
            File copyFile = this.copyRecursively(file);
            String name = config.getName();
            int id = config.getId();
            return new TranslationItem(copyFile, name, id
            );
        }
    }

    @Override
    public final MapItem readMap(int flags,File file,File configFile) throws Exception {
        PreviewConfig config = null;
        if (configFile.exists()) {
            config = JsonSerializers.decoder
                    .decode(PreviewConfig.Serializer.INSTANCE, FileUtils.readText(configFile));
        }
        if (config == null) {
            throw new Exception("No config for `" + PreviewConfig.class.getName() + "` found");
        } else {
            // The map item takes its id, name, size, width and height from the preview config;
            // only the file comes from the copy.
            File copyFile = this.copyRecursively(file);
            int id = config.getId();
            String name = config.getName();
            int size = config.getSize();
            int width = config.getWidth();
            int height = config.getHeight();
            return new MapItem(copyFile, id, name, size, width, height);
        }
    }

    @Override
    public final AudioItem readAudio(int flags,
                                        File file,
                                        File configFile) throws Exception {
        AudioConfig config = null;
        if (configFile.exists()) {
            config = JsonSerializers.decoder
                    .decode(AudioConfig.Serializer.INSTANCE, FileUtils.readText(configFile));
        }
        if (config == null) {
            throw new Exception("No config for `" + AudioConfig.class.getName() + "` found");
        } else {
            // Only the config's id is carried into the audio item.
            File copyFile = this.copyRecursively(file);
            return new AudioItem(copyFile, config.getId());
        }
    }

    @Override
    public final FontItem readFont(int flags,File file,File configFile) throws Exception {
        FontConfig config = null;
        if (configFile.exists()) {
            config = JsonSerializers.decoder
                    .decode(FontConfig.Serializer.INSTANCE, FileUtils.readText(configFile));
        }
        if (config == null) {
            throw new Exception("No config for `" + FontConfig.class.getName() + "` found");
        } else {
            File copyFile = this.copyRecursively(file);
            String entryName = config.getEntryName();
            boolean animated = config.getAnimated();
            int horizontalFrames = config.getHorizontalFrames();
            // The frame time is read as a long and narrowed to int when FontItem is built.
            long ms = config.getMillisecondsPerFrame();
            boolean applyOriginalSize = config.getApplyOriginalSize();
            return new FontItem(copyFile, entryName, animated, horizontalFrames, (int) ms,
                    applyOriginalSize
            );
        }
    }

    @Override
    public final GuiItem readGui(int flags,File file,File configFile) throws Exception {
        GuiConfig config = null;
        if (configFile.exists()) {
            config = JsonSerializers.decoder
                    .decode(GuiConfig.Serializer.INSTANCE, FileUtils.readText(configFile));
        }
        if (config == null) {
            throw new Exception("No config for `" + GuiConfig.class.getName() + "` found");
        } else {
            File copyFile = this.copyRecursively(file);
            // Unlike readFont, the frame time is passed through without a cast.
            return new GuiItem(copyFile, config.getEntryName(), config.getAnimated(), config.getNumberOfHorizontalFrames(),
                    config.getMillisecondsPerFrame(), config.getApplyOriginalSize());
        }
    }

    @Override
    public final Mod readMod(int flags,File file,File configFile) throws Exception {
        ModConfig config = null;
        if (configFile.exists()) {
            config = JsonSerializers.decoder
                    .decode(ModConfig.Serializer.INSTANCE, FileUtils.readText(configFile));
        }
        if (config == null) {
            throw new Exception("No config for `" + ModConfig.class.getName() + "` found");
        } else {
            // The copy is made before the id is parsed.
            File copyFile = this.copyRecursively(file);
            // UUID.fromString throws IllegalArgumentException for a malformed id, and that happens
            // after the content has already been copied.
            UUID id = UUID.fromString(config.getId());
            Intrinsics.checkNotNullExpressionValue(id, "fromString(jsonConfig.id)");
            boolean enabled = config.getEnabled();
            return new Mod(copyFile, id, enabled);
        }
    }

    /**
     * This is the only reader that accepts a missing or nameless config: the copy is always made
     * and the name falls back to the file name.
     */
    @Override
    public final CharacterItem readCharacter(int flags,File file,File configFile) throws IOException {
        CharacterConfig config = null;
        if (configFile.exists()) {
            config = JsonSerializers.decoder
                    .decode(CharacterConfig.Serializer.INSTANCE, FileUtils.readText(configFile));
        }
        File copyFile = this.copyRecursively(file);
        String name = config == null ? null : config.getName();
        if (name == null) {
            name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "name");
            // The name is cut at the first dot, so "hero.tar.gz" becomes "hero", "README" stays
            // unchanged, and ".hidden" becomes the empty string.
            int index = StringsKt.indexOf(
                    name, ".", 0, false
            );
            if (index != -1) {
                name = name.substring(0, index);
                Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            }
        }
        return new CharacterItem(copyFile, name);
    }

    @Override
    public final TextureItem readTexture(int flags,
                                             File file,
                                             File configFile) throws Exception {
        TextureConfig config = null;
        if (configFile.exists()) {
            config = JsonSerializers.decoder
                    .decode(TextureConfig.Serializer.INSTANCE, FileUtils.readText(configFile));
        }
        if (config != null) {
            File copyFile = this.copyRecursively(file);
            // For type 5 the path is built from the index, so index 12 gives
            // "Content/Images/Item_12"; any other type uses the config's own path.
            String ban = config.getType() == 5 ? "Content/Images/Item_" + config.getIndex() : config.getPath();
            boolean animated = config.getAnimated();
            int horizontalFrames = config.getNumberOfHorizontalFrames();
            int ms = config.getMillisecondsPerFrame();
            boolean applyOriginalSize = config.getApplyOriginalSize();
            return new TextureItem(copyFile, ban, animated, horizontalFrames, ms, applyOriginalSize);
        } else {
            throw new Exception("No config for `" + TextureConfig.class.getName() + "` found");
        }
    }



    @Override
    public final FileTargetResolver.TargetFile targetForMod(Mod source) {
        String id = source.getId().toString();
        Intrinsics.checkNotNullExpressionValue(id, "source.id.toString()");
        // The UUID is stored in its string form, the form readMod parses back.
        ModConfig jsonConfig = new ModConfig(id, source.getEnabled());
        File copyFile = this.copyRecursively(source.getFile());
        // The config file is a separate new temporary file, created after the content copy and
        // filled with UTF-8 JSON.
        File destFile = this.tempFileProvider.createTempFile();
        FilesKt.writeText(destFile, JsonSerializers.encoder
                        .encode(ModConfig.Serializer.INSTANCE, jsonConfig), Charsets.UTF_8
        );
        return new FileTargetResolver.TargetFile(copyFile, destFile);
    }

    @Override
    public final FileTargetResolver.TargetFile targetForGui(GuiItem source) {
        File destFile;
        // The config is built from the item's name, animation flag, frame count, frame time and
        // original-size flag.
        GuiConfig jsonConfig = new GuiConfig(source.getName(), source.getAnimated(), source.getHorizontalFrames(),
                source.getMillisecondsPerFrame(), source.getApplyOriginalSize());
        File copyFile = this.copyRecursively(source.getFile());
        destFile = this.tempFileProvider.createTempFile();
        FilesKt.writeText(
                destFile, JsonSerializers.encoder
                        .encode(GuiConfig.Serializer.INSTANCE, jsonConfig), Charsets.UTF_8
        );
        return new FileTargetResolver.TargetFile(copyFile, destFile);
    }

    @Override
    public final FileTargetResolver.TargetFile targetForTranslation(TranslationItem source) {
        // The translation config carries the item's name and id, the same two values that
        // readTranslation reads back.
        TranslationConfig jsonConfig = new TranslationConfig(source.getName(), source.getId());
        File copyFile = this.copyRecursively(source.getFile());
        File destFile = this.tempFileProvider.createTempFile();
        FilesKt.writeText(destFile, JsonSerializers.encoder
                        .encode(TranslationConfig.Serializer.INSTANCE, jsonConfig), Charsets.UTF_8
        );
        return new FileTargetResolver.TargetFile(copyFile, destFile);
    }

    @Override
    public final FileTargetResolver.TargetFile targetForMap(MapItem source) {
        // All five preview fields come from the item, matching the set that readMap reads.
        PreviewConfig jsonConfig = new PreviewConfig(
                source.getId(), source.getName(), source.getSize(), source.getWidth(), source.getHeight()
        );
        File copyFile = this.copyRecursively(source.getFile());
        File destFile = this.tempFileProvider.createTempFile();
        String text = JsonSerializers.encoder.encode(PreviewConfig.Serializer.INSTANCE, jsonConfig);
        FilesKt.writeText(destFile, text, Charsets.UTF_8);
        return new FileTargetResolver.TargetFile(copyFile, destFile);
    }

    @Override
    public final FileTargetResolver.TargetFile targetForCharacter(CharacterItem source) {
        // The character config holds only the name; the item's file is copied separately.
        CharacterConfig jsonConfig = new CharacterConfig(source.getName());
        File copyFile = this.copyRecursively(source.getFile());
        File destFile = this.tempFileProvider.createTempFile();
        FilesKt.writeText(destFile, JsonSerializers.encoder
                        .encode(CharacterConfig.Serializer.INSTANCE, jsonConfig), Charsets.UTF_8
        );
        return new FileTargetResolver.TargetFile(copyFile, destFile);
    }

    @Override
    public final FileTargetResolver.TargetFile targetForTexture(TextureItem source) {
        // Two of the config's fields are fixed at 0 rather than taken from the item; readTexture
        // picks its path from the config by type, with type 5 as the special case.
        TextureConfig jsonConfig = new TextureConfig(
                0, source.getName(),
                0, source.getAnimated(), source.getHorizontalFrames(),
                source.getMillisecondsPerFrame(), source.getApplyOriginalSize()
        );
        File copyFile = this.copyRecursively(source.getFile());
        File destFile = this.tempFileProvider.createTempFile();
        FilesKt.writeText(destFile, JsonSerializers.encoder
                .encode(TextureConfig.Serializer.INSTANCE, jsonConfig), Charsets.UTF_8
        );
        return new FileTargetResolver.TargetFile(copyFile, destFile);
    }

    @Override
    public final TargetFile targetForAudio(AudioItem source) {
        // The audio config is built from a single value, the item's name.
        AudioConfig jsonConfig = new AudioConfig(source.getName());
        File copyFile = this.copyRecursively(source.getFile());
        File destFile = this.tempFileProvider.createTempFile();
        FilesKt.writeText(destFile, JsonSerializers.encoder
                .encode(AudioConfig.Serializer.INSTANCE, jsonConfig), Charsets.UTF_8
        );
        return new TargetFile(copyFile, destFile);
    }

    @Override
    public final FileTargetResolver.TargetFile targetForFont(FontItem source) {
        // The font config takes the name, animation flag, frame count, frame time and
        // original-size flag from the item.
        FontConfig jsonConfig = new FontConfig(
                source.getName(),
                source.getAnimated(),
                source.getHorizontalFrames(),
                source.getMillisecondsPerFrame(),
                source.getApplyOriginalSize()
        );
        File copyFile = this.copyRecursively(source.getFile());
        File destFile = this.tempFileProvider.createTempFile();
        String text = JsonSerializers.encoder.encode(FontConfig.Serializer.INSTANCE, jsonConfig);
        FilesKt.writeText(destFile, text, Charsets.UTF_8);
        return new FileTargetResolver.TargetFile(copyFile, destFile);
    }

    /**
     * Recursively copies the source to a new temporary file or directory.
     */
    public final File copyRecursively(File source) {
        // A directory becomes a new temporary directory filled by kotlin.io's recursive copy;
        // anything else becomes a new temporary file filled by copyTo.
        File destFile;
        if (source.isDirectory()) {
            destFile = this.tempFileProvider.createDirectory();
            final CopyErrorHandler onError = CopyErrorHandler.INSTANCE;
            Intrinsics.checkNotNullParameter(source, "<this>");
            Intrinsics.checkNotNullParameter(destFile, "target");
            Intrinsics.checkNotNullParameter(onError, "onError");
            // isDirectory is already false for a path that does not exist, so this check only
            // fires if the source vanished between the two calls.
            if (!source.exists()) {
                onError.handle(source, new FileOperationException(source, null, "The source file doesn't exist.", 2));
                // If handle returns instead of throwing, throw null raises a NullPointerException,
                // so execution never continues past a missing source.
                throw null;
            }
            // The walk is kotlin.io's copyRecursively, replacing existing targets and stopping at
            // the first error, which onError rethrows.
            FilesKt.copyRecursively(source, destFile, true, onError);
        } else {
            // A non-directory source that does not exist makes copyTo throw NoSuchFileException;
            // overwrite is true because the provider's file may already exist.
            destFile = this.tempFileProvider.createTempFile();
            FilesKt.copyTo(source, destFile, true, ConstantsKt.DEFAULT_BUFFER_SIZE);
        }
        return destFile;
    }
}
